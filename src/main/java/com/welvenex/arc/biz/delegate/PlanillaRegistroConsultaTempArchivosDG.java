package com.welvenex.arc.biz.delegate;

import com.welvenex.arc.biz.PlanillaRegistroConsultaTempArchivosSvc;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoDTOAbstract;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.exception.ApplicationException;

/**
 * Clase que implementa la interfaz de la capa logica y hace el llamado de los 
 * EJB`s en la clase service.
 */
public class PlanillaRegistroConsultaTempArchivosDG extends CommonDGExt implements PlanillaRegistroConsultaTempArchivosSvc {

	/**
	 * Atributo que referencia el objeto remoto de {@link com.welvenex.arc.biz.PlanillaRegistroConsultaTempArchivosSvc}.
	 */
	private PlanillaRegistroConsultaTempArchivosSvc planillaRegistroConsultaTempArchivosSvc = null;

	/**
	 * Constructor
	 */
	public PlanillaRegistroConsultaTempArchivosDG(){

		// The remote service is looked up once in the constructor using the interface's fully
		// qualified name as the key and kept for the life of this delegate. A failed lookup or a
		// wrong type stops construction, so no method below runs without a reference.
		planillaRegistroConsultaTempArchivosSvc = (PlanillaRegistroConsultaTempArchivosSvc) super.getBeanLookup(PlanillaRegistroConsultaTempArchivosSvc.class.getName());
	}

	/**
	 * @param idPlanilla
	 * @return
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.PlanillaRegistroConsultaTempArchivosSvc#consultarObligatoriedadTotales(java.lang.Long)
	 */
	public ObligatoriedadTotalesDTO consultarObligatoriedadTotales(Long idPlanilla)
			throws ApplicationException {
		// Every method here forwards its arguments unchanged; no null checks, defaults or caching
		// are added, and ApplicationException propagates from the service as thrown.
		return planillaRegistroConsultaTempArchivosSvc.consultarObligatoriedadTotales(idPlanilla);
	}
	/**
	 * @param idSoiPlanilla
	 * @return
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.PlanillaRegistroConsultaTempArchivosSvc#consultarTotalesPlanilla(java.lang.Long)
	 */
	public PlanillaTotalesDTO consultarTotalesPlanilla(Long idSoiPlanilla)
		throws ApplicationException {
		return planillaRegistroConsultaTempArchivosSvc.consultarTotalesPlanilla(idSoiPlanilla);
	}

	/**
	 * @param planillaAportanteDTO
	 * @param planillaTotalesDTO
	 * @return
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.PlanillaRegistroConsultaTempArchivosSvc#guardarPlanillaTemporalAportante(com.welvenex.pla.biz.transfer.PlanillaAportanteDTO, com.welvenex.pla.biz.transfer.PlanillaTotalesDTO)
	 */
	public Long guardarPlanillaTemporalAportante(
			PlanillaAportanteDTO planillaAportanteDTO,
			PlanillaTotalesDTO planillaTotalesDTO)
			throws ApplicationException {
		// The id returned for the saved temporary planilla comes straight from the service; this
		// delegate does not keep or reuse it.
		return planillaRegistroConsultaTempArchivosSvc.guardarPlanillaTemporalAportante(planillaAportanteDTO, planillaTotalesDTO);
	}

	/**
	 * @param idSoiPlanilla
	 * @return
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.PlanillaRegistroConsultaTempArchivosSvc#consultarPlanilla(java.lang.Long)
	 */
	public PlanillaConsultadaDTO consultarPlanilla(Long idSoiPlanilla)
			throws ApplicationException {
		return planillaRegistroConsultaTempArchivosSvc.consultarPlanilla(idSoiPlanilla);
	}

	/**
	 * @param archivoNotificacionDTO
	 * @param usuario
	 * @param planillaTotalesDTO
	 * @param periodoLiqSalud
	 * @param periodoLiqNOSalud
	 * @param codigoSucursal
	 * @return
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.PlanillaRegistroConsultaTempArchivosSvc#guardarPlanillaDefinitivaAportante(com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO, com.welvenex.seg.biz.transfer.UsuarioAutenticadoDTOAbstract, com.welvenex.pla.biz.transfer.PlanillaTotalesDTO, java.lang.String, java.lang.String, java.lang.String)
	 */
	public ArchivoNotificacionDTO guardarPlanillaDefinitivaAportante(
			ArchivoNotificacionDTO archivoNotificacionDTO,
			UsuarioAutenticadoDTOAbstract usuario, PlanillaTotalesDTO planillaTotalesDTO,
			String periodoLiqSalud, String periodoLiqNOSalud, String codigoSucursal)
			throws ApplicationException {
		// All six arguments, including both liquidation periods and the branch code, are passed in
		// the same order the service declares; swapping the two period strings would compile yet
		// send the wrong values.
		return planillaRegistroConsultaTempArchivosSvc.guardarPlanillaDefinitivaAportante(archivoNotificacionDTO, 
				usuario, planillaTotalesDTO, periodoLiqSalud, periodoLiqNOSalud, codigoSucursal);
	}

	/**
	 * @param idPlanilla
	 * @param obligatoriedadTotalesDTO
	 * @param obligatoriedadTotalesRiesgosProfesionalesDTO
	 * @return
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.PlanillaRegistroConsultaTempArchivosSvc#validarObligatoriedadRiesgos(java.lang.Long, com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO, com.welvenex.pla.biz.transfer.ObligatoriedadTotalesRiesgosProfesionalesDTO)
	 */
	public ObligatoriedadTotalesDTO validarObligatoriedadRiesgos(
			Long idPlanilla, ObligatoriedadTotalesDTO obligatoriedadTotalesDTO,
			ObligatoriedadTotalesRiesgosProfesionalesDTO obligatoriedadTotalesRiesgosProfesionalesDTO)
			throws ApplicationException{
		// This overload omits the planillaMN flag and calls the service's three-argument variant,
		// so which default applies is decided by the service, not here.
		return planillaRegistroConsultaTempArchivosSvc.validarObligatoriedadRiesgos(idPlanilla, obligatoriedadTotalesDTO, 
				obligatoriedadTotalesRiesgosProfesionalesDTO);
	}
	
	/**
	 * @param idPlanilla
	 * @param obligatoriedadTotalesDTO
	 * @param obligatoriedadTotalesRiesgosProfesionalesDTO
	 * @param planillaMN
	 * @return
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.PlanillaRegistroConsultaTempArchivosSvc#validarObligatoriedadRiesgos(java.lang.Long, com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO, com.welvenex.pla.biz.transfer.ObligatoriedadTotalesRiesgosProfesionalesDTO, boolean)
	 */
	public ObligatoriedadTotalesDTO validarObligatoriedadRiesgos(
			Long idPlanilla, ObligatoriedadTotalesDTO obligatoriedadTotalesDTO,
			ObligatoriedadTotalesRiesgosProfesionalesDTO obligatoriedadTotalesRiesgosProfesionalesDTO,boolean planillaMN)
			throws ApplicationException{
		// The boolean overload forwards planillaMN to the service's four-argument variant; keep
		// both overloads in step with the interface.
		return planillaRegistroConsultaTempArchivosSvc.validarObligatoriedadRiesgos(idPlanilla, obligatoriedadTotalesDTO, 
				obligatoriedadTotalesRiesgosProfesionalesDTO,planillaMN);
	}

	/**
	 * @param idPlanilla
	 * @param obligatoriedadTotalesDTO
	 * @param obligatoriedadTotalesSaludDTO
	 * @return
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.PlanillaRegistroConsultaTempArchivosSvc#validarObligatoriedadSalud(java.lang.Long, com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO, com.welvenex.pla.biz.transfer.ObligatoriedadTotalesSaludDTO)
	 */
	public ObligatoriedadTotalesDTO validarObligatoriedadSalud(Long idPlanilla, ObligatoriedadTotalesDTO obligatoriedadTotalesDTO,
			ObligatoriedadTotalesSaludDTO obligatoriedadTotalesSaludDTO)
			throws ApplicationException {
		// As with the risk validation, this overload leaves the planillaMN choice to the service's
		// own three-argument method.
		return planillaRegistroConsultaTempArchivosSvc.validarObligatoriedadSalud(idPlanilla, obligatoriedadTotalesDTO, 
				obligatoriedadTotalesSaludDTO);
	}
	
	/**
	 * @param idPlanilla
	 * @param obligatoriedadTotalesDTO
	 * @param obligatoriedadTotalesSaludDTO
	 * @param planillaMN
	 * @return
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.PlanillaRegistroConsultaTempArchivosSvc#validarObligatoriedadSalud(java.lang.Long, com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO, com.welvenex.pla.biz.transfer.ObligatoriedadTotalesSaludDTO, boolean)
	 */
	public ObligatoriedadTotalesDTO validarObligatoriedadSalud(Long idPlanilla, ObligatoriedadTotalesDTO obligatoriedadTotalesDTO,
			ObligatoriedadTotalesSaludDTO obligatoriedadTotalesSaludDTO, boolean planillaMN)
			throws ApplicationException {
		return planillaRegistroConsultaTempArchivosSvc.validarObligatoriedadSalud(idPlanilla, obligatoriedadTotalesDTO, 
				obligatoriedadTotalesSaludDTO, planillaMN);
	}
	
	/**
	 * @param idSoiPlanilla
	 * @param idSoiAportante
	 * @param codigoFilial
	 * @param idSoiFilial
	 * @param idFormaPresentacion
	 * @param numeroElectronicoPlanilla
	 * @throws ApplicationException
	 * @see com.welvenex.arc.biz.PlanillaRegistroConsultaTempArchivosSvc#notificarAUsuariosQueLaPlanillaEstaDisponibleParaPago(java.lang.Long, java.lang.Long, java.lang.String, java.lang.Long, java.lang.Integer, java.lang.String)
	 */
	public void notificarAUsuariosQueLaPlanillaEstaDisponibleParaPago(
			Long idSoiPlanilla, Long idSoiAportante, String codigoFilial,
			Long idSoiFilial, Integer idFormaPresentacion,
			String numeroElectronicoPlanilla) throws ApplicationException {
		// Notification is fire-and-forget from this layer: nothing is returned, and only an
		// exception signals failure.
		planillaRegistroConsultaTempArchivosSvc.notificarAUsuariosQueLaPlanillaEstaDisponibleParaPago(
				idSoiPlanilla, idSoiAportante, codigoFilial, idSoiFilial, 
				idFormaPresentacion, numeroElectronicoPlanilla);
	}
	
	/**
	 * Changes the contributor class on a temporary planilla by forwarding the internal id and the
	 * class code to the service unchanged; both identify the same class.
	 */
	public void modificarClaseAportantePlanillaU(Long idTmpPlanilla, Long idSoiClaseApte, String codClaseApte)
		throws ApplicationException{
		planillaRegistroConsultaTempArchivosSvc.modificarClaseAportantePlanillaU(idTmpPlanilla, idSoiClaseApte, codClaseApte);
	}
}
