/*
 * Forwards each planilla query of the PlanillaConsultaSvc contract to a service implementation
 * found through the inherited bean lookup, so callers can code against the interface without
 * knowing how the implementation is located. The constructor resolves the service once and stores
 * it in one field that every method reads; no other state is kept between calls. Nearly every
 * method passes its arguments through untouched, returns the service's result as is and lets any
 * ApplicationException propagate. The one exception is the lookup by planilla number, which stamps
 * wall-clock times on its filter before and after the forwarded call.
 */
package com.welvenex.pla.biz.delegate;

import com.welvenex.apt.biz.model.ObligatoriedadAportanteVO;
import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.RiesgoClaseVO;
import com.welvenex.cfg.biz.transfer.NumeracionOperadorDTO;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.PlanillaConsultaSvc;
import com.welvenex.pla.biz.model.CfgMoraVO;
import com.welvenex.pla.biz.model.DetalleMadreSustVO;
import com.welvenex.pla.biz.model.PlanillaVO;
import com.welvenex.pla.biz.model.SubTipoCotizanteVO;
import com.welvenex.pla.biz.model.TipoCotizanteVO;
import com.welvenex.pla.biz.model.TpPlanillaVO;
import com.welvenex.pla.biz.transfer.AdministradoraPensionFilterDTO;
import com.welvenex.pla.biz.transfer.AdministradoraSaludFilterDTO;
import com.welvenex.pla.biz.transfer.AplicabilidadDTO;
import com.welvenex.pla.biz.transfer.ArchivoCotizantesXLSDTO;
import com.welvenex.pla.biz.transfer.ConsultarPlanillaAportanteDTOFilterDTO;
import com.welvenex.pla.biz.transfer.ConsultarPlanillaFilterDTO;
import com.welvenex.pla.biz.transfer.ConsultarPlanillaSoporteFilterDTO;
import com.welvenex.pla.biz.transfer.ConsultarPlanillaUnificadaFilterDTO;
import com.welvenex.pla.biz.transfer.CotizanteRegistradoDTO;
import com.welvenex.pla.biz.transfer.DiaPagoOportunoDTO;
import com.welvenex.pla.biz.transfer.FspTarifaDTO;
import com.welvenex.pla.biz.transfer.InformacionBasicaCotizanteDTO;
import com.welvenex.pla.biz.transfer.InformacionConfiguracionCotizanteDTO;
import com.welvenex.pla.biz.transfer.InformacionMoraDTO;
import com.welvenex.pla.biz.transfer.InformacionPlanillaDTO;
import com.welvenex.pla.biz.transfer.ItemReporteEntidadFinancieraDTO;
import com.welvenex.pla.biz.transfer.NormatividadFilterDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteFilterDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteParaCorreccionDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsolidadaListadoDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaListadoDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaSoporteListadoDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSubSistemaDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.welvenex.pla.biz.transfer.ResponsableDTO;
import com.welvenex.pla.biz.transfer.ResultadoConsultaBduaDTO;
import com.welvenex.pla.biz.transfer.ResultadoConsultaCztesPlanillaPagada;
import com.welvenex.pla.biz.transfer.ResultadoReporteCuadreDiarioDTO;
import com.welvenex.pla.biz.transfer.ResumenCotizantePlanillaFilterDTO;
import com.welvenex.pla.biz.transfer.ResumenPlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoDTOAbstract;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * The class both implements PlanillaConsultaSvc and wraps an instance of it. Every method added to
 * that interface therefore needs a forwarding method here, or this non-abstract class stops
 * compiling. Each forwarding call keeps the parameter order and static types of its own signature,
 * so Java overload resolution picks the matching overload on the service.
 */
public class PlanillaConsultaDG extends CommonDGExt implements PlanillaConsultaSvc {

	/**
	 * Holds the service that every method below calls. The constructor replaces the null
	 * initializer, so the field stays set for the life of an instance. If the lookup itself yields
	 * null, each forwarded call throws NullPointerException instead of an ApplicationException.
	 */
	private PlanillaConsultaSvc planillaConsultaSvc = null;

	/**
	 * Resolves the service by the fully qualified interface name, so moving or renaming
	 * PlanillaConsultaSvc changes the lookup key. The cast fails with ClassCastException while the
	 * delegate is being built, not on first use, if the returned object does not implement the
	 * interface. Each new delegate instance repeats the lookup.
	 */
	public PlanillaConsultaDG() {
		planillaConsultaSvc = ((PlanillaConsultaSvc) super.getBeanLookup(PlanillaConsultaSvc.class.getName()));
	}

	/**
	 * This and the next three queries share the AplicabilidadDTO filter type and differ only in
	 * which service method they reach. Each returns the collection reference the service hands
	 * back, with no filtering, sorting or null check here, so an empty or null result reaches the
	 * caller as is.
	 */
	@Override
	public Collection<AplicabilidadDTO> consultarExtranjeria(AplicabilidadDTO aplicabilidadDTO)
			throws ApplicationException {
		return planillaConsultaSvc.consultarExtranjeria(aplicabilidadDTO);
	}

	@Override
	public Collection<AplicabilidadDTO> consultarSubtiposCotizante(AplicabilidadDTO aplicabilidadDTO)
			throws ApplicationException {
		return planillaConsultaSvc.consultarSubtiposCotizante(aplicabilidadDTO);
	}

	@Override
	public Collection<AplicabilidadDTO> consultarTiposCotizante(AplicabilidadDTO aplicabilidadDTO)
			throws ApplicationException {
		return planillaConsultaSvc.consultarTiposCotizante(aplicabilidadDTO);
	}

	@Override
	public Collection<AplicabilidadDTO> consultarTiposPlanilla(AplicabilidadDTO aplicabilidadDTO)
			throws ApplicationException {
		return planillaConsultaSvc.consultarTiposPlanilla(aplicabilidadDTO);
	}

	/**
	 * The normatividad map has the same type as the result of aportanteRegistradoEnNormatividad,
	 * so that result can be passed straight in. Neither argument is checked here.
	 */
	@Override
	public Collection<ObligatoriedadDTO> consultarObligatoriedadSubsistemas(ObligatoriedadDTO obligatoriedadDTO,
			Map<NormatividadType, Boolean> normatividad) throws ApplicationException {
		return planillaConsultaSvc.consultarObligatoriedadSubsistemas(obligatoriedadDTO, normatividad);
	}

	/**
	 * Returns a single DTO, so a missing planilla shows up as whatever the service returns,
	 * possibly null; the delegate adds no not-found handling.
	 */
	@Override
	public PlanillaAportanteDTO consultarPlanillaAportantePorSucursalOPorOtraFormaPresentacion(
			PlanillaAportanteFilterDTO planillaAportanteFilterDTO) throws ApplicationException {
		return planillaConsultaSvc.consultarPlanillaAportantePorSucursalOPorOtraFormaPresentacion(
				planillaAportanteFilterDTO);
	}

	@Override
	public Collection<PlanillaAportanteDTO> consultarPlanillasDeAportante(
			PlanillaAportanteFilterDTO planillaAportanteFilterDTO) throws ApplicationException {
		return planillaConsultaSvc.consultarPlanillasDeAportante(planillaAportanteFilterDTO);
	}

	/**
	 * numPagina and numRegs are boxed and forwarded unchecked. A null, zero or negative page or
	 * size is left for the service to accept or reject.
	 */
	@Override
	public PagedTableDTO<PlanillaConsultadaListadoDTO> consultarListadoPlanilla(
			ConsultarPlanillaFilterDTO consultarPlanillaFilter, Integer numPagina, Integer numRegs)
			throws ApplicationException {
		return planillaConsultaSvc.consultarListadoPlanilla(consultarPlanillaFilter, numPagina, numRegs);
	}

	/**
	 * One of three consultarTotalesPlanilla overloads; the others take only the id or a
	 * PlanillaAportanteDTO plus the id. Each goes to the service overload with the same parameter
	 * list. recalcularTotalesParaFecha takes the same two arguments but reaches a different
	 * service method.
	 */
	@Override
	public PlanillaTotalesDTO consultarTotalesPlanilla(Long idSoiPlanilla, Calendar fechaPago)
			throws ApplicationException {
		return planillaConsultaSvc.consultarTotalesPlanilla(idSoiPlanilla, fechaPago);
	}

	@Override
	public PlanillaConsultadaDTO consultarPlanilla(Long idSoiPlanilla) throws ApplicationException {
		return planillaConsultaSvc.consultarPlanilla(idSoiPlanilla);
	}

	/**
	 * The three map queries return Hashtable keyed by Integer. Hashtable rejects null keys and
	 * values, so callers never see null entries in these results, though the map reference itself
	 * may still be null.
	 */
	@Override
	public Hashtable<Integer, AplicabilidadDTO> consultarMapaExtranjeria(AplicabilidadDTO aplicabilidadDTO)
			throws ApplicationException {
		return planillaConsultaSvc.consultarMapaExtranjeria(aplicabilidadDTO);
	}

	@Override
	public Hashtable<Integer, AplicabilidadDTO> consultarMapaTiposCotizante(AplicabilidadDTO aplicabilidadDTO)
			throws ApplicationException {
		return planillaConsultaSvc.consultarMapaTiposCotizante(aplicabilidadDTO);
	}

	@Override
	public Hashtable<Integer, AplicabilidadDTO> consultarMapaSubtiposCotizante(AplicabilidadDTO aplicabilidadDTO)
			throws ApplicationException {
		return planillaConsultaSvc.consultarMapaSubtiposCotizante(aplicabilidadDTO);
	}

	@Override
	public Collection<RiesgoClaseVO> consultarClaseRiesgosVigentes() throws ApplicationException {
		return planillaConsultaSvc.consultarClaseRiesgosVigentes();
	}

	/**
	 * The id-only overload; it differs from consultarTotalesPlanillaSinReCalcularMora below only
	 * in which service method it calls.
	 */
	@Override
	public PlanillaTotalesDTO consultarTotalesPlanilla(Long idSoiPlanilla) throws ApplicationException {
		return planillaConsultaSvc.consultarTotalesPlanilla(idSoiPlanilla);
	}

	@Override
	public PlanillaTotalesDTO consultarTotalesPlanillaSinReCalcularMora(Long idSoiPlanilla) throws ApplicationException {
		return planillaConsultaSvc.consultarTotalesPlanillaSinReCalcularMora(idSoiPlanilla);
	}

	@Override
	public PlanillaCotizanteDTO consultarPlanillaCotizante(Long idCotizante) throws ApplicationException {
		return planillaConsultaSvc.consultarPlanillaCotizante(idCotizante);
	}

	/**
	 * Two overloads of consultarObligatoriedadTotalesEdicion exist; the other one also takes a
	 * PlanillaAportanteDTO. The Creacion variant below takes the same single id but calls a
	 * different service method.
	 */
	@Override
	public ObligatoriedadTotalesDTO consultarObligatoriedadTotalesEdicion(Long idPlanilla) throws ApplicationException {
		return planillaConsultaSvc.consultarObligatoriedadTotalesEdicion(idPlanilla);
	}

	@Override
	public ObligatoriedadTotalesDTO consultarObligatoriedadTotalesCreacion(Long idPlanilla) throws ApplicationException {
		return planillaConsultaSvc.consultarObligatoriedadTotalesCreacion(idPlanilla);
	}

	/**
	 * Paged like consultarListadoPlanilla. The filter and both paging values go through unchanged,
	 * with the same boxed-Integer caveat on null paging values.
	 */
	@Override
	public PagedTableDTO<ResumenPlanillaCotizanteDTO> consultarResumenCotizantePlanilla(
			ResumenCotizantePlanillaFilterDTO resumenCotizantePlanillaFilterDTO, Integer numPagina, Integer numRegs)
			throws ApplicationException {
		return planillaConsultaSvc.consultarResumenCotizantePlanilla(resumenCotizantePlanillaFilterDTO, numPagina,
				numRegs);
	}

	@Override
	public InformacionConfiguracionCotizanteDTO consultarInformacionConfiguracionCotizante(
			InformacionConfiguracionCotizanteDTO informacionConfiguracionCotizanteDTO) throws ApplicationException {
		return planillaConsultaSvc.consultarInformacionConfiguracionCotizante(informacionConfiguracionCotizanteDTO);
	}

	/**
	 * The health and pension queries come in pairs that share a filter type: one pair returns
	 * administradoras, the other returns tariffs as BigDecimal values. The delegate does no
	 * rounding or scaling of those values.
	 */
	@Override
	public Collection<AdministradoraVO> consultarAdministradorasSalud(
			AdministradoraSaludFilterDTO administradoraSaludFilterDTO) throws ApplicationException {
		return planillaConsultaSvc.consultarAdministradorasSalud(administradoraSaludFilterDTO);
	}

	@Override
	public Collection<BigDecimal> consultarTarifasSalud(AdministradoraSaludFilterDTO administradoraSaludFilterDTO)
			throws ApplicationException {
		return planillaConsultaSvc.consultarTarifasSalud(administradoraSaludFilterDTO);
	}

	@Override
	public Collection<AdministradoraVO> consultarAdministradorasPension(
			AdministradoraPensionFilterDTO administradoraPensionFilterDTO) throws ApplicationException {
		return planillaConsultaSvc.consultarAdministradorasPension(administradoraPensionFilterDTO);
	}

	@Override
	public Collection<BigDecimal> consultarTarifasPension(AdministradoraPensionFilterDTO administradoraPensionFilterDTO)
			throws ApplicationException {
		return planillaConsultaSvc.consultarTarifasPension(administradoraPensionFilterDTO);
	}

	@Override
	public Collection<FspTarifaDTO> consultarFspTarifas(FspTarifaDTO fspTarifaDTO) throws ApplicationException {
		return planillaConsultaSvc.consultarFspTarifas(fspTarifaDTO);
	}

	/**
	 * The first parameter is named cantidadSmmlv but is typed FspTarifaDTO. Both arguments are
	 * handed on in declared order, so swapping them here would not compile, but mislabeling at the
	 * call site would go unnoticed.
	 */
	@Override
	public FspTarifaDTO consultarFspTarifa(FspTarifaDTO cantidadSmmlv, BigDecimal salarioMinimo)
			throws ApplicationException {
		return planillaConsultaSvc.consultarFspTarifa(cantidadSmmlv, salarioMinimo);
	}

	@Override
	public Map<NormatividadType, Boolean> aportanteRegistradoEnNormatividad(
			NormatividadFilterDTO normatividadFilterDTO) throws ApplicationException {
		return planillaConsultaSvc.aportanteRegistradoEnNormatividad(normatividadFilterDTO);
	}

	/**
	 * Returns the same Map type as aportanteRegistradoEnNormatividad. Whatever this call changes
	 * happens in the service; the delegate keeps no copy of the map.
	 */
	@Override
	public Map<NormatividadType, Boolean> eliminarRegistroNormativad(NormatividadFilterDTO normatividadFilterDTO)
			throws ApplicationException {
		return planillaConsultaSvc.eliminarRegistroNormativad(normatividadFilterDTO);
	}

	/**
	 * The authenticated user object is passed through as received; no check against it is made in
	 * this layer.
	 */
	@Override
	public Collection<PlanillaCotizanteDTO> consultarCotizantesDeUnaPlanillaParaExportarAXLS(Long idSoiPlanilla,
			UsuarioAutenticadoDTOAbstract usuarioAutenticadoDTO) throws ApplicationException {
		return planillaConsultaSvc.consultarCotizantesDeUnaPlanillaParaExportarAXLS(idSoiPlanilla,
				usuarioAutenticadoDTO);
	}

	@Override
	public PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> consultarListadoPlanillaSoporte(
			ConsultarPlanillaSoporteFilterDTO consultarPlanillaFilter, Integer numPagina, Integer numRegs)
			throws ApplicationException {
		return planillaConsultaSvc.consultarListadoPlanillaSoporte(consultarPlanillaFilter, numPagina, numRegs);
	}

	/**
	 * The four arguments are forwarded in the same order. The identification is a String and is
	 * not trimmed or validated here.
	 */
	@Override
	public DiaPagoOportunoDTO consultarDiasAdicionalesParaElPago(PeriodoType periodo, String numeroIdentificacion,
			TipoClaseAportanteType tipoClaseAportanteType, TipoFormasPresentacionType tipoFormasPresentacionType)
			throws ApplicationException {
		return planillaConsultaSvc.consultarDiasAdicionalesParaElPago(periodo, numeroIdentificacion,
				tipoClaseAportanteType, tipoFormasPresentacionType);
	}

	@Override
	public boolean validarCotizanteRegistrado(CotizanteRegistradoDTO cotizanteRegistradoDTO)
			throws ApplicationException {
		return planillaConsultaSvc.validarCotizanteRegistrado(cotizanteRegistradoDTO);
	}

	/**
	 * The two consultarInformacionMoraPlanilla overloads reach the service's matching overloads.
	 * The delegate does not pick a default for utilizarMoraAlmacenada in the two-argument form;
	 * the service's own two-argument method decides it.
	 */
	@Override
	public Collection<InformacionMoraDTO> consultarInformacionMoraPlanilla(PlanillaAportanteDTO planillaAportanteDTO,
			Long idSoiPlanilla) throws ApplicationException {
		return planillaConsultaSvc.consultarInformacionMoraPlanilla(planillaAportanteDTO, idSoiPlanilla);
	}

	@Override
	public Collection<InformacionMoraDTO> consultarInformacionMoraPlanilla(PlanillaAportanteDTO planillaAportanteDTO,
			Long idSoiPlanilla, boolean utilizarMoraAlmacenada) throws ApplicationException {
		return planillaConsultaSvc.consultarInformacionMoraPlanilla(planillaAportanteDTO, idSoiPlanilla,
				utilizarMoraAlmacenada);
	}

	@Override
	public Collection<PlanillaCotizanteDTO> consultarCotizantesDePlanillaPagada(Long idSoiPlanilla)
			throws ApplicationException {
		return planillaConsultaSvc.consultarCotizantesDePlanillaPagada(idSoiPlanilla);
	}

	@Override
	public Collection<PlanillaCotizanteDTO> consultarCotizantesDePlanilla(Long idSoiPlanilla)
			throws ApplicationException {
		return planillaConsultaSvc.consultarCotizantesDePlanilla(idSoiPlanilla);
	}

	/**
	 * Wraps the forwarded call with two timestamps on the caller's filter object, mutating it.
	 * Example: if time0Web is recorded as 1000 ms and the service returns 250 ms later, time1Web
	 * becomes 1250. The 250 ms gap then covers the service round trip as measured from this side.
	 * A null filter fails on the first setter with NullPointerException before any service call.
	 */
	@Override
	public PlanillaAportanteDTO consultarPlanillaAportanteDTOPorNumeroDePlanilla(
			ConsultarPlanillaAportanteDTOFilterDTO consultarPlanillaAportanteDTOFilterDTO)
			throws ApplicationException {
		// Set before the call so the start time is already on the filter when it is handed to the
		// service.
		consultarPlanillaAportanteDTOFilterDTO.setTime0Web(Calendar.getInstance().getTimeInMillis());

		PlanillaAportanteDTO result = planillaConsultaSvc
				.consultarPlanillaAportanteDTOPorNumeroDePlanilla(consultarPlanillaAportanteDTOFilterDTO);

		// Reached only when the service returns normally. If it throws, time1Web is never set, and
		// the filter keeps only the start stamp.
		consultarPlanillaAportanteDTOFilterDTO.setTime1Web(Calendar.getInstance().getTimeInMillis());

		return result;
	}

	@Override
	public PlanillaAportanteParaCorreccionDTO consultarPlanillaAportanteDTOParaSerCorregida(
			ConsultarPlanillaAportanteDTOFilterDTO consultarPlanillaAportanteDTOFilterDTO)
			throws ApplicationException {
		return planillaConsultaSvc.consultarPlanillaAportanteDTOParaSerCorregida(consultarPlanillaAportanteDTOFilterDTO);
	}

	/**
	 * Both DTOs are forwarded. The delegate does not assume the returned totals object is the same
	 * instance as the one passed in.
	 */
	@Override
	public PlanillaTotalesDTO obtenerTotalesPlanillaSinMora(PlanillaAportanteDTO planillaAportanteDTO,
			PlanillaTotalesDTO planillaTotalesDTO) throws ApplicationException {
		return planillaConsultaSvc.obtenerTotalesPlanillaSinMora(planillaAportanteDTO, planillaTotalesDTO);
	}

	/**
	 * Returns nothing, so failure is visible to the caller only through ApplicationException or an
	 * unchecked exception from the service.
	 */
	@Override
	public void notificarGeneracionArchivoCotizantesDeUnaPlanillaXLS(ArchivoCotizantesXLSDTO archivoCotizantesXLSDTO)
			throws ApplicationException {
		planillaConsultaSvc.notificarGeneracionArchivoCotizantesDeUnaPlanillaXLS(archivoCotizantesXLSDTO);
	}

	@Override
	public String validarPlanillaPeriodoAportante(PlanillaAportanteDTO planillaAportanteDTO)
			throws ApplicationException {
		return planillaConsultaSvc.validarPlanillaPeriodoAportante(planillaAportanteDTO);
	}

	@Override
	public Collection<PlanillaCotizanteDTO> consultarCotizantesPorPlanillaIdentificacion(Long idSoiPlanilla,
			String identificacion) throws ApplicationException {
		return planillaConsultaSvc.consultarCotizantesPorPlanillaIdentificacion(idSoiPlanilla, identificacion);
	}

	@Override
	public PlanillaAportanteDTO consultarPlanillaMNExiste(PlanillaAportanteDTO planillaAportanteDTO)
			throws ApplicationException {
		return planillaConsultaSvc.consultarPlanillaMNExiste(planillaAportanteDTO);
	}

	/**
	 * Cache maintenance runs entirely in the service; the delegate keeps no cache of its own, so
	 * this call and cargarCacheLiquidacionActivos affect only service-side state.
	 */
	@Override
	public void limpiarCacheCompleto() throws ApplicationException {
		planillaConsultaSvc.limpiarCacheCompleto();
	}

	@Override
	public ResultadoConsultaCztesPlanillaPagada consultarCotizantesDePlanillaPagadaReliquidar(
			PlanillaAportanteDTO planilla) throws ApplicationException {
		return planillaConsultaSvc.consultarCotizantesDePlanillaPagadaReliquidar(planilla);
	}

	@Override
	public Collection<TpPlanillaVO> consultarTiposDePlanillaVigentes() throws ApplicationException {
		return planillaConsultaSvc.consultarTiposDePlanillaVigentes();
	}

	/**
	 * numeroDias is a primitive int and can never be null; negative or zero counts go through
	 * unchanged.
	 */
	@Override
	public Calendar obtenerDiaHabil(PeriodoType periodo, int numeroDias) throws ApplicationException {
		return planillaConsultaSvc.obtenerDiaHabil(periodo, numeroDias);
	}

	/**
	 * The array of states is handed on as received, and a null or empty array is not special-cased
	 * here. The Long result is boxed, so callers that unbox it must allow for null.
	 */
	@Override
	public Long validarExistenciaPlanillaPrevia(PlanillaAportanteDTO planillaAportanteDTO,
			TipoPlanillaType tipoPlanillaType, EstadoPlanillaType[] estadoPlanillaType) throws ApplicationException {
		return planillaConsultaSvc.validarExistenciaPlanillaPrevia(planillaAportanteDTO, tipoPlanillaType,
				estadoPlanillaType);
	}

	@Override
	public Collection<ObligatoriedadAportanteVO> consultarObligatoriedadesAportante(Long idSoiAportante)
			throws ApplicationException {
		return planillaConsultaSvc.consultarObligatoriedadesAportante(idSoiAportante);
	}

	@Override
	public ObligatoriedadTotalesDTO consultarObligatoriedadTotalesEdicion(PlanillaAportanteDTO planillaAportanteDTO,
			Long idPlanilla) throws ApplicationException {
		return planillaConsultaSvc.consultarObligatoriedadTotalesEdicion(planillaAportanteDTO, idPlanilla);
	}

	/**
	 * Two overloads exist: this one locates the responsable by aportante and document, the other
	 * by a single id. Each reaches the service overload with the same parameter list.
	 */
	@Override
	public ResponsableDTO consultarResponsableLiquidacion(Long idSoiAportante, Integer idSoiTpIdentificacion,
			String numeroDocumento) throws ApplicationException {
		return planillaConsultaSvc.consultarResponsableLiquidacion(idSoiAportante, idSoiTpIdentificacion,
				numeroDocumento);
	}

	@Override
	public PlanillaAportanteDTO consultarPlanillaAportanteDTOPorIdPlanilla(Long idSoiPlanilla)
			throws ApplicationException {
		return planillaConsultaSvc.consultarPlanillaAportanteDTOPorIdPlanilla(idSoiPlanilla);
	}

	@Override
	public ResponsableDTO consultarResponsableLiquidacion(Long idResponsableLiqAportante) throws ApplicationException {
		return planillaConsultaSvc.consultarResponsableLiquidacion(idResponsableLiqAportante);
	}

	@Override
	public PlanillaTotalesDTO recalcularTotalesParaFecha(Long idSoiPlanilla, Calendar fechaPago)
			throws ApplicationException {
		return planillaConsultaSvc.recalcularTotalesParaFecha(idSoiPlanilla, fechaPago);
	}

	/**
	 * Returns a primitive boolean, matching the interface, so no unboxing happens in this layer.
	 */
	@Override
	public boolean consultarCotizantePorDocumentoIdPlanilla(Long idPlanilla, Long idAportante, Integer idTpId,
			String nroId) throws ApplicationException {
		return planillaConsultaSvc.consultarCotizantePorDocumentoIdPlanilla(idPlanilla, idAportante, idTpId, nroId);
	}

	/**
	 * The Integer result may be null, and unboxing it at the call site would then throw. The array
	 * of planilla types is forwarded as received.
	 */
	@Override
	public Integer getNumeroCotizantesPorPeriodoLiquidacionSalud(Long idSoiAportante,
			Calendar periodoLiquidacionSalud, TipoPlanillaType[] tiposPlanilla) throws ApplicationException {
		return planillaConsultaSvc.getNumeroCotizantesPorPeriodoLiquidacionSalud(idSoiAportante,
				periodoLiquidacionSalud, tiposPlanilla);
	}

	@Override
	public boolean validarExistenciaPlanillaNPrevia(PlanillaAportanteDTO planillaAportanteDTO)
			throws ApplicationException {
		return planillaConsultaSvc.validarExistenciaPlanillaNPrevia(planillaAportanteDTO);
	}

	@Override
	public Integer consultarOperadorPorEntidadFinanciera(Integer idSoiEntidadFinanciera) throws ApplicationException {
		return planillaConsultaSvc.consultarOperadorPorEntidadFinanciera(idSoiEntidadFinanciera);
	}

	/**
	 * The overload that also takes a PlanillaAportanteDTO; the id is passed second, matching the
	 * service signature.
	 */
	@Override
	public PlanillaTotalesDTO consultarTotalesPlanilla(PlanillaAportanteDTO planillaAportanteDTO,
			Long idSoiPlanilla) throws ApplicationException {
		return planillaConsultaSvc.consultarTotalesPlanilla(planillaAportanteDTO, idSoiPlanilla);
	}

	@Override
	public Collection<PlanillaAportanteDTO> consultarPlanillasDeAportantePorPeriodoSalud(
			PlanillaAportanteFilterDTO planillaAportanteFilterDTO) throws ApplicationException {
		return planillaConsultaSvc.consultarPlanillasDeAportantePorPeriodoSalud(planillaAportanteFilterDTO);
	}

	@Override
	public Collection<PlanillaAportanteDTO> consultarPlanillasDeAportantePeriodo(
			PlanillaAportanteFilterDTO planillaAportanteFilterDTO) throws ApplicationException {
		return planillaConsultaSvc.consultarPlanillasDeAportantePeriodo(planillaAportanteFilterDTO);
	}

	/**
	 * Differs from the date-only totals overload by an explicit CfgMoraVO argument, which goes to
	 * the service without a null check.
	 */
	@Override
	public PlanillaTotalesDTO consultarTotalesPlanillaConMoraDefinida(Long idSoiPlanilla, Calendar fechaPago,
			CfgMoraVO ultimaMoraAplicada) throws ApplicationException {
		return planillaConsultaSvc.consultarTotalesPlanillaConMoraDefinida(idSoiPlanilla, fechaPago,
				ultimaMoraAplicada);
	}

	@Override
	public void cargarCacheLiquidacionActivos() throws ApplicationException {
		planillaConsultaSvc.cargarCacheLiquidacionActivos();
	}

	@Override
	public Collection<TipoCotizanteVO> consultarTipoCotizantes() throws ApplicationException {
		return planillaConsultaSvc.consultarTipoCotizantes();
	}

	@Override
	public Collection<SubTipoCotizanteVO> consultarSubtipoCotizantes() throws ApplicationException {
		return planillaConsultaSvc.consultarSubtipoCotizantes();
	}

	/**
	 * Four identifying values, including the sequence, are forwarded in declared order with no
	 * normalization of the identification string.
	 */
	@Override
	public PlanillaCotizanteDTO consultarTmpPlanillaCotizante(Long idSoiPlanilla, Integer tpIdentificacion,
			String numIdentificacion, Long secuencia) throws ApplicationException {
		return planillaConsultaSvc.consultarTmpPlanillaCotizante(idSoiPlanilla, tpIdentificacion,
				numIdentificacion, secuencia);
	}

	@Override
	public boolean validarExistenciaPlanillaFPrevia(PlanillaAportanteDTO planillaAportanteDTO)
			throws ApplicationException {
		return planillaConsultaSvc.validarExistenciaPlanillaFPrevia(planillaAportanteDTO);
	}

	@Override
	public PlanillaTotalesDTO consultarTotalesPlanillaComprobanteAnual(Integer anoConsulta, Long idSoiAportante,
			TipoPlanillaType tipoPlanillaType, Integer idSubsistema) throws ApplicationException {
		return planillaConsultaSvc.consultarTotalesPlanillaComprobanteAnual(anoConsulta, idSoiAportante,
				tipoPlanillaType, idSubsistema);
	}

	/**
	 * This method and the next one return a HashMap grouped by TipoSubSistemasType. Unlike the
	 * Hashtable results above, a HashMap can hold null keys or values.
	 */
	@Override
	public HashMap<TipoSubSistemasType, Collection<PlanillaTotalSubSistemaDTO>> consultarTotalesSubsistemaReporteDian(
			Integer anoConsulta, Long idSoiAportante, TipoPlanillaType tipoPlanillaType, Integer idSubsistema)
					throws ApplicationException {
		return planillaConsultaSvc.consultarTotalesSubsistemaReporteDian(anoConsulta, idSoiAportante,
				tipoPlanillaType, idSubsistema);
	}

	@Override
	public HashMap<TipoSubSistemasType, Collection<PlanillaTotalSubSistemaDTO>> consultarResumenTotalesSubsistemaReporteDian(
			Integer anoConsulta, Long idSoiAportante, TipoPlanillaType tipoPlanillaType, Integer idSubsistema)
					throws ApplicationException {
		return planillaConsultaSvc.consultarResumenTotalesSubsistemaReporteDian(anoConsulta, idSoiAportante,
				tipoPlanillaType, idSubsistema);
	}

	/**
	 * Both period arguments are forwarded independently; the delegate does not require them to
	 * match.
	 */
	@Override
	public ResultadoConsultaBduaDTO consultarCotizanteBduaSoloPeriodos(String codTpDocumento,
			String numeroDocumento, PeriodoType periodoSalud, PeriodoType periodoNoSalud)
					throws ApplicationException {
		return planillaConsultaSvc.consultarCotizanteBduaSoloPeriodos(codTpDocumento, numeroDocumento, periodoSalud,
				periodoNoSalud);
	}

	@Override
	public ResultadoConsultaBduaDTO consultarCotizanteBdua(String codTpDocumento, String numeroDocumento,
			PlanillaAportanteDTO planillaAportanteDTO, PlanillaCotizanteDTO cotizante)
					throws ApplicationException {
		return planillaConsultaSvc.consultarCotizanteBdua(codTpDocumento, numeroDocumento, planillaAportanteDTO,
				cotizante);
	}

	@Override
	public boolean validarExistenciaPlanillasBase(PlanillaAportanteDTO planillaAportanteDTO, Integer idSoiAplicacion)
			throws ApplicationException {
		return planillaConsultaSvc.validarExistenciaPlanillasBase(planillaAportanteDTO, idSoiAplicacion);
	}

	/**
	 * Paged with regPagina as the size parameter. The other paged queries call it numRegs, but it
	 * is forwarded in the same position.
	 */
	@Override
	public PagedTableDTO<InformacionPlanillaDTO> consultarPlanillasBase(PlanillaAportanteDTO planillaAportanteDTO,
			Integer idSoiAplicacion, Integer numPagina, Integer regPagina) throws ApplicationException {
		return planillaConsultaSvc.consultarPlanillasBase(planillaAportanteDTO, idSoiAplicacion, numPagina,
				regPagina);
	}

	@Override
	public Collection<TpPlanillaVO> consultarTiposDePlanillaVigentesNoVigentes() throws ApplicationException {
		return planillaConsultaSvc.consultarTiposDePlanillaVigentesNoVigentes();
	}

	/**
	 * The parameter is the concrete ArrayList type, so callers holding another List implementation
	 * must convert before calling.
	 */
	@Override
	public PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> consultarPlanillasXNro(
			ArrayList<String> nrosPlanilla, Integer numPagina, Integer numRegs) throws ApplicationException {
		return planillaConsultaSvc.consultarPlanillasXNro(nrosPlanilla, numPagina, numRegs);
	}

	/**
	 * Despite the unpaged name, the result still comes wrapped in PagedTableDTO; how many rows it
	 * holds is decided by the service.
	 */
	@Override
	public PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> consultarPnillaFiltroSinPaginar(
			ConsultarPlanillaSoporteFilterDTO filtros) throws ApplicationException {
		return planillaConsultaSvc.consultarPnillaFiltroSinPaginar(filtros);
	}

	@Override
	public PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> consultarPnillaXNroSinPaginar(
			ArrayList<String> nrosPlanilla) throws ApplicationException {
		return planillaConsultaSvc.consultarPnillaXNroSinPaginar(nrosPlanilla);
	}

	@Override
	public PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> consultarPlanillasPB(ArrayList<String> nrosPlanillas,
			Long idSoiOperador, Long idEntidafinancera, Integer numPagina, Integer numRegs)
					throws ApplicationException {
		return planillaConsultaSvc.consultarPlanillasPB(nrosPlanillas, idSoiOperador, idEntidafinancera, numPagina,
				numRegs);
	}

	/**
	 * The String produced by the service is returned unchanged; nothing here inspects or stores
	 * it.
	 */
	@Override
	public String generarReportePlanillasPB(ArrayList<String> planillas, Long idSoiOperador, Long idEntidafinancera)
			throws ApplicationException {
		return planillaConsultaSvc.generarReportePlanillasPB(planillas, idSoiOperador, idEntidafinancera);
	}

	/**
	 * The date range is not checked here: null bounds or a start after the end reach the service
	 * as given.
	 */
	@Override
	public ResultadoReporteCuadreDiarioDTO consultarValoresReporteCuadreDiario(Calendar fechaInicio, Calendar fechaFin)
			throws ApplicationException {
		return planillaConsultaSvc.consultarValoresReporteCuadreDiario(fechaInicio, fechaFin);
	}

	@Override
	public Collection<ItemReporteEntidadFinancieraDTO> consultarValoresReporteTotalesPorEntidadFinanciera(
			Calendar fechaInicio, Calendar fechaFin, Integer idSoiOperador) throws ApplicationException {
		return planillaConsultaSvc.consultarValoresReporteTotalesPorEntidadFinanciera(fechaInicio, fechaFin,
				idSoiOperador);
	}

	@Override
	public String generarArchivoConsultaGeneral(ConsultarPlanillaSoporteFilterDTO filtros, String cuentaUsuario)
			throws ApplicationException {
		return planillaConsultaSvc.generarArchivoConsultaGeneral(filtros, cuentaUsuario);
	}

	/**
	 * The filter is declared as Object, so any type compiles at the call site, and a wrong type
	 * can only fail inside the service.
	 */
	@Override
	public void notificarGeneracionArchivoConsultaGeneralPlanillasXLS(Object filtro, String cuentaUsuario,
			String emailUsuario) throws ApplicationException {
		planillaConsultaSvc.notificarGeneracionArchivoConsultaGeneralPlanillasXLS(filtro, cuentaUsuario, emailUsuario);
	}

	@Override
	public String generarArchivoConsultaGeneralPE(ConsultarPlanillaFilterDTO filtros, String cuentaUsuario)
			throws ApplicationException {
		return planillaConsultaSvc.generarArchivoConsultaGeneralPE(filtros, cuentaUsuario);
	}

	/**
	 * Returns a primitive int, so the service cannot signal no value through null on this path.
	 */
	@Override
	public int obtenerdiasVigenciaPlanillaOtrosCanales() throws ApplicationException {
		return planillaConsultaSvc.obtenerdiasVigenciaPlanillaOtrosCanales();
	}

	@Override
	public PlanillaVO consultarUmbralNumeracionPlanilla(NumeracionOperadorDTO numeracionOperadorDTO)
			throws ApplicationException {
		return planillaConsultaSvc.consultarUmbralNumeracionPlanilla(numeracionOperadorDTO);
	}

	/**
	 * The boolean activos selects which check the service runs; the delegate passes it through
	 * without interpretation.
	 */
	@Override
	public boolean consultarPlanillaPerteneceActivosPensionados(String numeroPlanilla, boolean activos) throws ApplicationException {
		return planillaConsultaSvc.consultarPlanillaPerteneceActivosPensionados(numeroPlanilla, activos);
	}

	/**
	 * The two consolidated-totals overloads mirror consultarTotalesPlanilla: one takes only the
	 * unified id, the other also takes a payment date.
	 */
	@Override
	public PlanillaTotalesDTO consultarTotalesPlanillaConsolidada(Long idSoiPlanillaUnificada)
			throws ApplicationException {
		return planillaConsultaSvc.consultarTotalesPlanillaConsolidada(idSoiPlanillaUnificada);
	}

	@Override
	public PlanillaTotalesDTO consultarTotalesPlanillaConsolidada(Long idSoiPlanillaUnificada, Calendar fechaPago)
			throws ApplicationException {
		return planillaConsultaSvc.consultarTotalesPlanillaConsolidada(idSoiPlanillaUnificada, fechaPago);
	}

	@Override
	public PagedTableDTO<PlanillaConsolidadaListadoDTO> consultarListadoPlanillaConsolidadas(
			ConsultarPlanillaUnificadaFilterDTO consultarPlanillaUnificadaFilter, Integer numPagina, Integer numRegs)
					throws ApplicationException {
		return planillaConsultaSvc.consultarListadoPlanillaConsolidadas(consultarPlanillaUnificadaFilter, numPagina, numRegs);
	}

	/**
	 * The caller's list of cotizantes is handed on with the id and user, and no defensive copy is
	 * made in this layer.
	 */
	@Override
	public Collection<PlanillaCotizanteDTO> consultarCotizantesDeUnaPlanillaParaExportarAXLSEdicionArchivo(
			Long idSoiPlanilla, UsuarioAutenticadoDTOAbstract usuarioAutenticadoDTO,
			ArrayList<PlanillaCotizanteDTO> cotizantes) throws ApplicationException {
		return planillaConsultaSvc.consultarCotizantesDeUnaPlanillaParaExportarAXLSEdicionArchivo(idSoiPlanilla,
				usuarioAutenticadoDTO, cotizantes);
	}

	/**
	 * The four arguments are forwarded in order; the result is a VO, which may be null if the
	 * service finds nothing.
	 */
	@Override
	public DetalleMadreSustVO validarMadreSustituta(String codTpDocumento,
			String numeroDocumento, Integer idTipoCotizante, PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		return planillaConsultaSvc.validarMadreSustituta(codTpDocumento,
				numeroDocumento, idTipoCotizante,planillaAportanteDTO);
	}

	@Override
	public boolean validarPeriodosMadresSutitutas(Calendar periodoLiquidacion) throws ApplicationException{
		return planillaConsultaSvc.validarPeriodosMadresSutitutas(periodoLiquidacion);
	}


	/**
	 * Forwards the whole ArrayList and the health period. Whatever threshold the name implies is
	 * applied only inside the service.
	 */
	@Override
	public boolean validarCotizantesIBCMayorIgual5SMMLV(ArrayList<PlanillaCotizanteDTO> cotizantes,
			Calendar periodoLiquidacionSalud) throws ApplicationException {
		return planillaConsultaSvc.validarCotizantesIBCMayorIgual5SMMLV(cotizantes, periodoLiquidacionSalud);
	}

	@Override
	public Long consultarCantidadDeCotizantes(Long idSoiPlanilla) throws ApplicationException {
		return planillaConsultaSvc.consultarCantidadDeCotizantes(idSoiPlanilla);
	}

	@Override
	public Collection<PlanillaCotizanteDTO> consultarListaPlanillaCotizante(ArrayList<Long> idsCotizante)
			throws ApplicationException {
		return planillaConsultaSvc.consultarListaPlanillaCotizante(idsCotizante);
	}

	/**
	 * Paging values here are primitive ints and cannot be null, unlike the Integer-based paged
	 * queries above; zero or negative values still go through unchanged.
	 */
	@Override
	public Collection<InformacionBasicaCotizanteDTO> consultarInformacionBasicaCotizantesPorPlanilla(Long idSoiPlanilla, int numPagina, int numRegs) throws ApplicationException {
		return planillaConsultaSvc.consultarInformacionBasicaCotizantesPorPlanilla(idSoiPlanilla, numPagina, numRegs);
	}

}
