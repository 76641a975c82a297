package com.welvenex.arc.biz;

import com.welvenex.arc.biz.model.CorrErrorFase2VO;
import com.welvenex.arc.biz.model.ErrorCorrFase1VO;
import com.welvenex.arc.biz.r1747.model.bean.DatosEscrituraArchEntrada;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT05;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT06;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO;
import com.welvenex.arc.biz.transfer.CorreccionCampoR1747DTO;
import com.welvenex.arc.biz.transfer.ResultadoCorreccionEstructuraArchDTO;
import com.welvenex.arc.biz.transfer.ResultadoValidacionRegistro2DTO;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Collection;

/**
 * Servicio de negocio para el componente de correcciones de planilla por
 * archivo plano
 * 
 */
public interface CorreccionPnllaPorArchivoSvc {

	// -------------- Inicio Correccion Archivo Plano Fase 1

	/**
	 * Ejecuta las validaciones y correcciones automaticas sobre la estructura
	 * del archivo.
	 * 
	 * @param archivoEnProceso
	 * @return
	 */
	public ResultadoCorreccionEstructuraArchDTO corregirErroresEstructuraPlanillaPorArchivo(ArchivoEnProcesoDTO archivoEnProceso) throws ApplicationException;

	// -------------- Fin Correccion Archivo Plano Fase 1

	// -------------- Inicio Correccion Archivo Plano Fase 2

	/**
	 * Consulta el estado actual del proceso de correccion. La respuesta la da
	 * en un Integer, el cual tiene la siguiente informacion:
	 * 
	 * <ul>
	 * <li>1: Se encuentra en el paso "Errores de Estructura Corregidos -
	 * Iniciar Fase 2"</li>
	 * <li>2: Se encuentra en el paso "Errores en Datos Abr/Actualizar
	 * Registros"</li>
	 * <li>3: Se encuentra en el paso "Ver errores"</li>
	 * <li>4: Se encuentran en el paso "Fin de correción de planilla"</li>
	 * </ul>
	 * 
	 * @param idPlanilla
	 * @return
	 */
	public Integer consultarEstadoProcesoCorreccionPlanilla(final Long idPlanilla) throws ApplicationException;

	/**
	 * Consulta los errores de la fase 1. Pueden ser corregidos automaticamente
	 * o no. Estos errores estan asociados a un problema en la estructura misma
	 * del archivo y no al valor de los campos.
	 * 
	 * @param errorFase1VO
	 * @param numeroPagina
	 * @param tamanoPagina
	 * @return
	 */
	public PagedTableDTO<ErrorCorrFase1VO> consultarListadoErroresFase1(ErrorCorrFase1VO errorFase1VO, Integer numeroPagina, Integer tamanoPagina)
			throws ApplicationException;

	/**
	 * Descarga todos los errores de estructura generados en la primera fase de
	 * correcciones.
	 * 
	 * @param idPlanilla
	 * @param esArchivoErroresLimpio
	 * @return
	 * @throws ApplicationException
	 */
	public String descargarErroresFase1(final Long idPlanilla, final boolean esArchivoErroresLimpio) throws ApplicationException;

	/**
	 * Consulta los datos necesarios para presentar en el wizard de correcciones
	 * Fase 2 de la planilla relacionada al tipo de registro, planilla y ubicacion del registro en el archivo
	 * 
	 * @param tipoRegistro
	 * @param idPlanilla
	 * @param idRegistro
	 * @return
	 * @throws ApplicationException
	 */
	public PlanillaRegT02 consultarDatosCorreccionManualFase2(String tipoRegistro, Long idPlanilla, Long idRegistro)
			throws ApplicationException;

	/**
	 * Aplana registro T1
	 * 
	 * @param registroT01
	 * @return
	 * @throws ApplicationException
	 */
	public String aplanarRegistroTp1(PlanillaRegT01 registroT01) throws ApplicationException;

	/**
	 * Aplana registro T2
	 * 
	 * @param registroT02
	 * @return
	 * @throws ApplicationException
	 */
	public String aplanarRegistroTp2(PlanillaRegT02 registroT02) throws ApplicationException;

	/**
	 * Aplana registro T5
	 * 
	 * @param registroT05
	 * @return
	 * @throws ApplicationException
	 */
	public String aplanarRegistroTp5(PlanillaRegT05 registroT05) throws ApplicationException;

	/**
	 * Aplana registro T6
	 * 
	 * @param registroT06
	 * @return
	 * @throws ApplicationException
	 */
	public String aplanarRegistroTp6(PlanillaRegT06 registroT06) throws ApplicationException;

	/**
	 * Crear objeto que encapsula la validacion de planilla (usando el
	 * componente de correcciones)
	 * 
	 * @param idPlanilla
	 * @param registroT02
	 * @param archivoNotificacion
	 * @return
	 */
	public ResultadoValidacionRegistro2DTO validarRegistro2Individual(final Long idPlanilla, final PlanillaRegT02 registroT02,
                                                                      final ArchivoNotificacionDTO archivoNotificacion)
			throws ApplicationException;

	/**
	 * Acepta todas las correcciones de estructura
	 * 
	 * @param archivoNotificacion
	 */
	public void aceptarCorreccionesAutomaticas(ArchivoNotificacionDTO archivoNotificacion) throws ApplicationException;

	/**
	 * Consulta en BD los registros de correcciones de errores en datos hechos
	 * por el aportante
	 * 
	 * @param idPlanilla
	 * @param esArchivoErroresLimpio
	 * @return
	 */
	public String descargarErroresFase2(final Long idPlanilla, final boolean esArchivoErroresLimpio) throws ApplicationException;

	/**
	 * Obtiene los datos de un registro de planilla que contiene en sus campos
	 * las secuencias que indican si el registro fue o no corregido. Si el
	 * identificador de registro llega vacio, consulta todos los errores no
	 * corregibles
	 * 
	 * @param correccionCampoR1747DTO
	 * @param numeroPagina
	 * @param tamanoPagina
	 * @return
	 * @throws ApplicationException
	 */
	public PagedTableDTO<CorreccionCampoR1747DTO> consultarErroresNoCorregiblesFase2(CorreccionCampoR1747DTO correccionCampoR1747DTO,
			Integer numeroPagina, Integer tamanoPagina) throws ApplicationException;

	/**
	 * Consulta los registros de planilla que deben corregir los campos con
	 * error.
	 * 
	 * @param idPlanilla
	 * @param numeroPagina
	 * @param tamanoPagina
	 * @return
	 */
	public PagedTableDTO<CorreccionCampoR1747DTO> consultarErroresCorregiblesFase2(Long idPlanilla, Integer numeroPagina, Integer tamanoPagina)
			throws ApplicationException;

	/**
	 * Elimina los cotizantes de la planilla original que nunca fueron
	 * guardados.
	 * 
	 * @param idCotizantesValidados
	 * @param idPlanilla
	 */
	public void eliminarCotizantesCorrecciones(Collection idCotizantesValidados, final Long idPlanilla) throws ApplicationException;

	/**
	 * Obtiene los datos para poder crear el archivo plano corregido
	 * 
	 * @param idPlanilla
	 * @return
	 */
	public DatosEscrituraArchEntrada consultarDatosCreacionArchivoPlano(Long idPlanilla) throws ApplicationException;

	/**
	 * Crea y guarda el archivo API con el contenido real de la planilla
	 * corregida con el contenido ya corregido.
	 * 
	 * @param datosEscrituraArchEntrada
	 * @throws ApplicationException
	 */
	public void crearArchivoPlanoCorregido(DatosEscrituraArchEntrada datosEscrituraArchEntrada) throws ApplicationException;

	/**
	 * Consulta los errores de la fase 2. Pueden ser corregidos automaticamente
	 * o no. Estos errores estan asociados a un problema en el valor de los
	 * campos.
	 * 
	 * @param idPlanilla
	 * @param numeroPagina
	 * @param tamanoPagina
	 * @return
	 */
	public PagedTableDTO<CorrErrorFase2VO> consultarErroresFase2(final Long idPlanilla, Integer numeroPagina, Integer tamanoPagina)
			throws ApplicationException;

	/**
	 * Consulta la cantidad de errores de todos los tipos presentes en una
	 * planilla
	 * 
	 * @param idPlanilla
	 * @return
	 * @throws ApplicationException
	 */
	public Long consultarCantidadErroresFase2(final Long idPlanilla) throws ApplicationException;

	/**
	 * Consulta la cantidad de errores no corregibles presentes en una
	 * planilla
	 * 
	 * @param idPlanilla
	 * @return
	 * @throws ApplicationException
	 */
	public Long consultarCantidadErroresNoCorregiblesFase2(final Long idPlanilla) throws ApplicationException;

	/**
	 * Rechaza las correcciones automaticas de la fase 2
	 * 
	 * @param idPlanilla
	 * @throws ApplicationException
	 */
	public void rechazarCorreccionAutomaticasFase2(final Long idPlanilla) throws ApplicationException;

	/**
	 * Inserta o actualiza los registros de la planilla en temporales (BD).
	 * 
	 * @param resultadoCorreccionEstructuraArchDTO
	 * @throws ApplicationException
	 */
	public void insertarActualizarRegistrosArchivoEnTemporales(final ResultadoCorreccionEstructuraArchDTO resultadoCorreccionEstructuraArchDTO)
			throws ApplicationException;

	/**
	 * Inserta la lista de errores de la fase 1 en la BD.
     * 
     * @param resultadoCorreccionEstructuraArchDTO
     * @throws ApplicationException
     */
	public void registrarResultadosFase1EnBd(final ResultadoCorreccionEstructuraArchDTO resultadoCorreccionEstructuraArchDTO)
			throws ApplicationException;

	// -------------- Fin Correccion Archivo Plano Fase 2

}
