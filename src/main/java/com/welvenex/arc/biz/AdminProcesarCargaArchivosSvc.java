package com.welvenex.arc.biz;

import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.arc.biz.model.ValidacionArchivoVO;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.arc.biz.transfer.ArchivoCotizantesEnProcesoDTO;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoConsultaDTO;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionResultadoDTO;
import com.welvenex.arc.biz.transfer.PlanillaArchivoEstadoAlmacenamientoDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.raltetix.exception.ApplicationException;

import java.util.Collection;

/**
 * INTERFAZ PARA GESTION DE ADMINISTRADOR ASINCRONO.
 * 
 */
public interface AdminProcesarCargaArchivosSvc {

	/**
	 * Inicia el proceso de validar y guardar planilla definitiva desde archivo
	 * plano.
	 * 
	 * @param archivoNotificacion
	 * @return
	 * @throws ApplicationException
	 */
	public ArchivoNotificacionResultadoDTO notificarNuevoProcesoValidaryGuardarArchivo(ArchivoNotificacionDTO archivoNotificacion) throws ApplicationException;

	/**
	 * Consulta el resultado de validar y guardar planilla desde archivo plano.
	 * 
	 * @param archivoEnProcesoConsulta
	 * @return
	 * @throws ApplicationException
	 */
	public ArchivoEnProcesoConsultaDTO consultarProcesoValidarYGuardarArchivo(ArchivoEnProcesoConsultaDTO archivoEnProcesoConsulta) throws ApplicationException;

	/**
	 * Busca en el sistema de archivos el archivo cuyos cotizantes se van a
	 * guardar y notifica su almacenamiento.
	 * 
	 * @param archivoCotizantesEnProceso
	 * @return
	 * @throws ApplicationException
	 */
	public ArchivoCotizantesEnProcesoDTO notificarGuardarCotizantesDeUnArchivo(ArchivoCotizantesEnProcesoDTO archivoCotizantesEnProceso)
			throws ApplicationException;

	/**
	 * Notifica una nueva planilla a guardar por archivo
	 * 
	 * @param archivoNotificacion
	 * @return
	 * @throws ApplicationException
	 */
	public ArchivoCotizantesEnProcesoDTO notificarGuardarCotizantesDeUnArchivo(ArchivoNotificacionDTO archivoNotificacion) throws ApplicationException;

	/**
	 * Actualiza el proceso sobre una planilla por Archivo.
	 * 
	 * @param archivoEnProcesoConsulta
	 * @throws ApplicationException
	 */
	public void actualizarProcesoSobreUnaPlanillaPorArchivo(ArchivoEnProcesoConsultaDTO archivoEnProcesoConsulta) throws ApplicationException;

	/**
	 * Registra que ocurrio un error en el proceso que se realiza al guardar
	 * los cotizantes por archivo.
	 * 
	 * @param archivoEnProcesoConsulta
	 * @throws ApplicationException
	 */
	public void actualizarProcesoOcurrioUnErrorSobreUnaPlanillaPorArchivo(ArchivoEnProcesoConsultaDTO archivoEnProcesoConsulta) throws ApplicationException;

	/**
	 * Actualiza el nombre del aportante a partir del archivo plano.
	 * @param idAportante
	 * @param numeroIdentificacion
	 * @param archivoNotificacion
	 * @return
	 * @throws ApplicationException
	 */
	public AportanteVO actualizarNombreAportante(Long idAportante, String numeroIdentificacion, ArchivoNotificacionDTO archivoNotificacion)
			throws ApplicationException;

	/**
	 * 
	 * Almacena cotizantes por archivo plano en la base de datos, las planillas
	 * validas del archivo estan en PlanillaCotizantes.
	 * 
	 * @param planillaCotizantes
	 * @param archivoCotizantesEnProceso
	 * @param vo
	 * @throws ApplicationException
	 */
	public void almacenarCotizantes(Collection planillaCotizantes, ArchivoCotizantesEnProcesoDTO archivoCotizantesEnProceso, ValidacionArchivoVO vo)
			throws ApplicationException;

	/**
	 * Actualiza el estado a '1' de una planilla validada con errores y con
	 * cotizantes guardados completamente
	 */
	public void actualizarPlanillaArchivoGuardadaCompletamente(PlanillaArchivoEstadoAlmacenamientoDTO planillaArchivoEstadoAlmacenamiento)
			throws ApplicationException;

	/*
	 * Para sistema de archivos
	 * 
	 * @param nombreArchivo
	 * 
	 * @return
	 */
	public String obtenerSubDirectorioTemporalCarguePlanilla(String nombreArchivo) throws ApplicationException;

    /**
     * Actualiza los cotizantes existentes para unificar el numero de documento de la tabla planilla_cotizante
     * @param cotizantesNuevos
     * @param cotizantesExistentes
     * @param planillaAportante
     * @return
     * @throws ApplicationException
     */
    public String actualizarCotizantesArchivoPlano(Collection cotizantesNuevos, Collection cotizantesExistentes, PlanillaAportanteDTO planillaAportante) throws ApplicationException;

    /**
     * Metodo que para una planilla que no es nueva valida si el registro T01 del archivo es igual al de BD 
     * @param planillaAportante
     * @param usuario
     * @param rutaArchivoPlano
     * @return
     * @throws ApplicationException
     */
    public String validarRegistroT01NuevoArchivo(PlanillaAportanteDTO planillaAportante, UsuarioVO usuario, String rutaArchivoPlano) throws ApplicationException;
    
    /**
     * Metodo que agrega a la planilla los cotizantes del archivo plano
     * @param archivoPlanoNombreRuta
     * @param planillaAportante
     * @return mensaje de que cotizantes no se almacenaron
     * @throws ApplicationException
     */
    public String agregarCotizantesArchivoPlano(String archivoPlanoNombreRuta, PlanillaAportanteDTO planillaAportante) throws ApplicationException;

    /**
     * Metodo que captura la lista de cotizantes de una planilla de archivo plano
     * @param rutaArchivoPlano
     * @param planillaAportante
     * @return Collection<PlanillaCotizanteDTO>
     * @throws ApplicationException
     */
    public Collection<PlanillaCotizanteDTO> obtenerListaCotizantesArchivo(String rutaArchivoPlano, PlanillaAportanteDTO planillaAportante) throws ApplicationException;

    /**
     * Metodo que se encarga de devolver el ValidacionArchivoDataSource para trabajar en las validaciones en el archivo plano
     * @param planillaAportante
     * @return ValidacionArchivoDataSource
     * @throws ApplicationException
     */
    public ValidacionArchivoDataSource obtenerConfiguracionParaValidacionArchivoPlano(PlanillaAportanteDTO planillaAportante) throws ApplicationException;

    /**
     * Metodo que se encarga de convertir un objeto PlanillaRegT01 a PlanillaAportanteDTO
     * @param planillaRegT01
     * @param idAportante
     * @param idPlanillaU02
     * @return PlanillaAportanteDTO
     * @throws ApplicationException
     */
    public PlanillaAportanteDTO getPlanillaAportanteDTOFromRegT01(PlanillaRegT01 planillaRegT01, Long idAportante, Long idPlanillaU02) throws ApplicationException;
    
}
