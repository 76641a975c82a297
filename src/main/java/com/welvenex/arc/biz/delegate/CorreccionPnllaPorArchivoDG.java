package com.welvenex.arc.biz.delegate;

import com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc;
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
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Collection;

/**
 * Clase que implementa la interfaz de la capa logica y hace el llamado de los 
 * EJB`s en la clase service.
 */
public class CorreccionPnllaPorArchivoDG extends CommonDGExt implements CorreccionPnllaPorArchivoSvc {

	/**
	 * Atributo que referencia el objeto remoto de {@link com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc}.
	 */
	private CorreccionPnllaPorArchivoSvc correccionPnllaPorArchivoSvc = null;

	/**
	 * Constructor
	 */
	public CorreccionPnllaPorArchivoDG(){
		// The service reference is resolved once, here, through the inherited bean lookup keyed by
		// the interface's fully qualified name, so every method below shares it. If the lookup
		// fails or returns an object of another type, the cast or the lookup throws at
		// construction, before any delegated call is possible.
		correccionPnllaPorArchivoSvc = (CorreccionPnllaPorArchivoSvc) super.getBeanLookup(CorreccionPnllaPorArchivoSvc.class.getName());
	}

	/**
	 * @param archivoEnProcesoDTO
	 * @return
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc#corregirErroresEstructuraPlanillaPorArchivo(com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO)
	 */
	public ResultadoCorreccionEstructuraArchDTO corregirErroresEstructuraPlanillaPorArchivo(ArchivoEnProcesoDTO archivoEnProcesoDTO)
			throws ApplicationException {
		// Pure pass-through: no arguments are checked, copied or defaulted here, so null handling
		// and every ApplicationException come from the service implementation unchanged.
		return correccionPnllaPorArchivoSvc.corregirErroresEstructuraPlanillaPorArchivo(archivoEnProcesoDTO);
	}
	
	/**
	 * @param idTmpCorrector
	 * @return
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc#consultarEstadoProcesoCorreccionPlanilla(java.lang.Long)
	 */
	public Integer consultarEstadoProcesoCorreccionPlanilla(Long idTmpCorrector)	throws ApplicationException {
		// The returned Integer is whatever the service reports for the corrector id; this delegate
		// adds no mapping of status codes, so callers must interpret the value against the
		// service's own contract.
		return correccionPnllaPorArchivoSvc.consultarEstadoProcesoCorreccionPlanilla(idTmpCorrector);
	}
	
	/**
	 * @param errorCorrFase1VO
	 * @param regPorPagina
	 * @param numPagina
	 * @return
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc#consultarListadoErroresFase1(com.welvenex.arc.biz.model.ErrorCorrFase1VO, java.lang.Integer, java.lang.Integer)
	 */
	public PagedTableDTO<ErrorCorrFase1VO> consultarListadoErroresFase1(ErrorCorrFase1VO errorCorrFase1VO, Integer regPorPagina, 
			Integer numPagina) throws ApplicationException {
		// Paging arguments are forwarded as boxed Integers without validation; a null, zero or
		// negative page size or page number reaches the service as given.
		return correccionPnllaPorArchivoSvc.consultarListadoErroresFase1(errorCorrFase1VO, regPorPagina, numPagina);
	}
	
	/**
	 * @param idTmpCorrector
	 * @param esCorregible
	 * @return
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc#descargarErroresFase1(java.lang.Long, boolean)
	 */
	public String descargarErroresFase1(Long idTmpCorrector, boolean esCorregible) throws ApplicationException {
		// The esCorregible flag selects which error set the service exports; the delegate passes
		// the primitive through, so it can never be null here.
		return correccionPnllaPorArchivoSvc.descargarErroresFase1(idTmpCorrector, esCorregible);
	}
	
	/**
	 * @param registroTp2
	 * @param idTmpCorrRegistroTp2
	 * @param idTmpRegistroErrorSln
	 * @return
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc#consultarDatosCorreccionManualFase2(java.lang.String, java.lang.Long, java.lang.Long)
	 */
	public PlanillaRegT02 consultarDatosCorreccionManualFase2(String registroTp2, Long idTmpCorrRegistroTp2, 
			Long idTmpRegistroErrorSln) throws ApplicationException {
		// Both ids and the raw type 2 record string travel to the service untouched; the delegate
		// keeps no state between this lookup and a later flattening call.
		return correccionPnllaPorArchivoSvc.consultarDatosCorreccionManualFase2(registroTp2, idTmpCorrRegistroTp2, idTmpRegistroErrorSln);
	}
	/**
	 * @param planillaRegT02
	 * @return
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc#aplanarRegistroTp2(com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02)
	 */
	public String aplanarRegistroTp2(PlanillaRegT02 planillaRegT02) throws ApplicationException {
		// Flattening of type 1, 2, 5 and 6 records is delegated one type per method, so adding a
		// record type means adding a matching method both to the service interface and here.
		return correccionPnllaPorArchivoSvc.aplanarRegistroTp2(planillaRegT02);
	}	
	/**
	 * @param resultadoCorreccionEstructuraArchDTO
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc#registrarResultadosFase1EnBd(com.welvenex.arc.biz.transfer.ResultadoCorreccionEstructuraArchDTO)
	 */
	public void registrarResultadosFase1EnBd(ResultadoCorreccionEstructuraArchDTO resultadoCorreccionEstructuraArchDTO)
			throws ApplicationException {
		// Persisting phase 1 results happens entirely in the service; any transaction boundary
		// belongs to the remote bean, not to this delegate.
		correccionPnllaPorArchivoSvc.registrarResultadosFase1EnBd(resultadoCorreccionEstructuraArchDTO);
	}
	
	/**
	 * @param idTmpCorrector
	 * @param regPorPagina
	 * @param numPagina
	 * @return
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc#consultarErroresCorregiblesFase2(java.lang.Long, java.lang.Integer, java.lang.Integer)
	 */
	public PagedTableDTO<CorreccionCampoR1747DTO> consultarErroresCorregiblesFase2(Long idTmpCorrector, Integer regPorPagina,
			Integer numPagina) throws ApplicationException {
		return correccionPnllaPorArchivoSvc.consultarErroresCorregiblesFase2(idTmpCorrector, regPorPagina, numPagina);
	}

	/**
	 * @param planillaRegT01
	 * @return
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc#aplanarRegistroTp1(com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01)
	 */
	public String aplanarRegistroTp1(PlanillaRegT01 planillaRegT01)	throws ApplicationException {
		return correccionPnllaPorArchivoSvc.aplanarRegistroTp1(planillaRegT01);
	}
	
	/**
	 * @param planillaRegT05
	 * @return
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc#aplanarRegistroTp5(com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT05)
	 */
	public String aplanarRegistroTp5(PlanillaRegT05 planillaRegT05) throws ApplicationException {
		return correccionPnllaPorArchivoSvc.aplanarRegistroTp5(planillaRegT05);
	}
	
	/**
	 * @param planillaRegT06
	 * @return
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc#aplanarRegistroTp6(com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT06)
	 */
	public String aplanarRegistroTp6(PlanillaRegT06 planillaRegT06)	throws ApplicationException {
		return correccionPnllaPorArchivoSvc.aplanarRegistroTp6(planillaRegT06);
	}
	
	/**
	 * @param idTmpCorrector
	 * @param planillaRegT02
	 * @param archivoNotificacionDTO
	 * @return
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc#validarRegistro2Individual(java.lang.Long, com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02, com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO)
	 */
	public ResultadoValidacionRegistro2DTO validarRegistro2Individual(Long idTmpCorrector, PlanillaRegT02 planillaRegT02,
			ArchivoNotificacionDTO archivoNotificacionDTO) throws ApplicationException{
		return correccionPnllaPorArchivoSvc.validarRegistro2Individual(idTmpCorrector, planillaRegT02, archivoNotificacionDTO);
	}
	
	/**
	 * @param archivoNotificacionDTO
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc#aceptarCorreccionesAutomaticas(com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO)
	 */
	public void aceptarCorreccionesAutomaticas(ArchivoNotificacionDTO archivoNotificacionDTO)
			throws ApplicationException {
		// Accepting automatic corrections returns nothing; failures surface only as
		// ApplicationException propagated from the service.
		correccionPnllaPorArchivoSvc.aceptarCorreccionesAutomaticas(archivoNotificacionDTO);
	}
	/**
	 * @param idTmpCorrector
	 * @param esCorregible
	 * @return
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc#descargarErroresFase2(java.lang.Long, boolean)
	 */
	public String descargarErroresFase2(Long idTmpCorrector, boolean esCorregible) throws ApplicationException {
		return correccionPnllaPorArchivoSvc.descargarErroresFase2(idTmpCorrector, esCorregible);
	}
	
	/**
	 * @param correccionCampoR1747DTO
	 * @param regPorPagina
	 * @param numPagina
	 * @return
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc#consultarErroresNoCorregiblesFase2(com.welvenex.arc.biz.transfer.CorreccionCampoR1747DTO, java.lang.Integer, java.lang.Integer)
	 */
	public PagedTableDTO<CorreccionCampoR1747DTO> consultarErroresNoCorregiblesFase2(CorreccionCampoR1747DTO correccionCampoR1747DTO,  
				Integer regPorPagina, Integer numPagina) throws ApplicationException {
		return correccionPnllaPorArchivoSvc.consultarErroresNoCorregiblesFase2(correccionCampoR1747DTO, regPorPagina, numPagina);
	}
	/**
	 * @param cotizantesEliminar
	 * @param idTmpCorrector
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc#eliminarCotizantesCorrecciones(java.util.Collection, java.lang.Long)
	 */
	public void eliminarCotizantesCorrecciones(Collection cotizantesEliminar, Long idTmpCorrector)	throws ApplicationException {
		// The collection is a raw type, so element types are not checked at compile time; whatever
		// the caller puts in reaches the service as is.
		correccionPnllaPorArchivoSvc.eliminarCotizantesCorrecciones(cotizantesEliminar, idTmpCorrector);
	}
	
	/**
	 * @param datosEscrituraArchEntrada
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc#crearArchivoPlanoCorregido(com.welvenex.arc.biz.r1747.model.bean.DatosEscrituraArchEntrada)
	 */
	public void crearArchivoPlanoCorregido(DatosEscrituraArchEntrada datosEscrituraArchEntrada) throws ApplicationException {
		// Writing the corrected flat file is done by the service; this method neither returns a
		// path nor reports success beyond the absence of an exception.
		correccionPnllaPorArchivoSvc.crearArchivoPlanoCorregido(datosEscrituraArchEntrada);
	}
	
	/**
	 * @param idTmpCorrRegistroTp2
	 * @param regPorPagina
	 * @param numPagina
	 * @return
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc#consultarErroresFase2(java.lang.Long, java.lang.Integer, java.lang.Integer)
	 */
	public PagedTableDTO<CorrErrorFase2VO> consultarErroresFase2(Long idTmpCorrRegistroTp2, Integer regPorPagina, 
			Integer numPagina) throws ApplicationException{
		return correccionPnllaPorArchivoSvc.consultarErroresFase2(idTmpCorrRegistroTp2, regPorPagina, numPagina);
	}
	
	/**
	 * @param idTmpCorrector
	 * @return
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc#consultarCantidadErroresFase2(java.lang.Long)
	 */
	public Long consultarCantidadErroresFase2(Long idTmpCorrector) throws ApplicationException{
		return correccionPnllaPorArchivoSvc.consultarCantidadErroresFase2(idTmpCorrector);
	}
	
	/**
	 * @param idTmpCorrector
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc#rechazarCorreccionAutomaticasFase2(java.lang.Long)
	 */
	public void rechazarCorreccionAutomaticasFase2(Long idTmpCorrector) throws ApplicationException {
		// Rejection is keyed only by the corrector id, with no further confirmation or argument
		// checks in this layer.
		correccionPnllaPorArchivoSvc.rechazarCorreccionAutomaticasFase2(idTmpCorrector);
	}
	
	/**
	 * @param idTmpCorrector
	 * @return
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc#consultarCantidadErroresNoCorregiblesFase2(java.lang.Long)
	 */
	public Long consultarCantidadErroresNoCorregiblesFase2(Long idTmpCorrector) throws ApplicationException {
		return correccionPnllaPorArchivoSvc.consultarCantidadErroresNoCorregiblesFase2(idTmpCorrector);
	}
	
	/**
	 * @param idTmpCorrector
	 * @return
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc#consultarDatosCreacionArchivoPlano(java.lang.Long)
	 */
	public DatosEscrituraArchEntrada consultarDatosCreacionArchivoPlano(Long idTmpCorrector) throws ApplicationException {
		return correccionPnllaPorArchivoSvc.consultarDatosCreacionArchivoPlano(idTmpCorrector);
	}
	
	/**
	 * @param resultadoCorreccionEstructuraArchDTO
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc#insertarActualizarRegistrosArchivoEnTemporales(com.welvenex.arc.biz.transfer.ResultadoCorreccionEstructuraArchDTO)
	 */
	public void insertarActualizarRegistrosArchivoEnTemporales(ResultadoCorreccionEstructuraArchDTO resultadoCorreccionEstructuraArchDTO)
			throws ApplicationException {
		// Insert-or-update of temporary records is delegated as a single call, so partial failure
		// behaviour is defined by the service.
		correccionPnllaPorArchivoSvc.insertarActualizarRegistrosArchivoEnTemporales(resultadoCorreccionEstructuraArchDTO);
	}
}
