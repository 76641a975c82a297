/*
 * Gives callers the administrator configuration operations: lookups of current administrators,
 * codes, coverages, contributor and pension types and rates, plus the save operations. Each method
 * makes one call, with the same arguments, to a ConfiguracionAdministradorasSvc resolved once per
 * delegate through the inherited bean lookup. The delegate holds no state beyond that reference.
 * It adds no filtering, paging, caching or exception handling, so results and ApplicationException
 * reach the caller as the service produced them.
 */
package com.welvenex.cfg.biz.delegate;

import com.welvenex.cfg.biz.ConfiguracionAdministradorasSvc;
import com.welvenex.cfg.biz.model.AdmCodServicioVO;
import com.welvenex.cfg.biz.model.AdministradoraSgpVO;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.PenSubsistemaVO;
import com.welvenex.cfg.biz.model.SubsistemaVO;
import com.welvenex.cfg.biz.transfer.AdmCodServicioDTO;
import com.welvenex.cfg.biz.transfer.AdministradoraDTO;
import com.welvenex.cfg.biz.transfer.CoberturaAdministradoraDTO;
import com.welvenex.cfg.biz.transfer.ConsAdministradoraReq;
import com.welvenex.cfg.biz.transfer.SubTpCotizanteDTO;
import com.welvenex.cfg.biz.transfer.TarifasAdministradoraDTO;
import com.welvenex.cfg.biz.transfer.TpCotizanteDTO;
import com.welvenex.cfg.biz.transfer.TpPensionDTO;
import com.welvenex.cfg.biz.transfer.TpPensionadoDTO;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Calendar;
import java.util.Collection;

@SuppressWarnings("unused")
public class ConfiguracionAdministradorasDG extends CommonDGExt implements ConfiguracionAdministradorasSvc {
	/**
	 * Resolved by the fully qualified interface name when the delegate is constructed, after the
	 * CommonDGExt constructor has run. If the lookup returns an object of another type, the cast
	 * throws ClassCastException. If it returns null, construction succeeds, but each later
	 * forwarded call throws NullPointerException.
	 */
	private final ConfiguracionAdministradorasSvc svc = ((ConfiguracionAdministradorasSvc) super.getBeanLookup(ConfiguracionAdministradorasSvc.class.getName()));

	/**
	 * The body is empty because the field initializer has already done the lookup before it runs.
	 */
	public ConfiguracionAdministradorasDG() {
	}

	@Override
	public Collection<AdministradoraVO> consultarAdministradorasPorSubsistema(Integer idSoiSubsistema) throws ApplicationException {
		return svc.consultarAdministradorasPorSubsistema(idSoiSubsistema);
	}

	@Override
	public Collection<AdministradoraVO> consultarAdministradorasPorSubsistemaVigentes(Integer idSoiSubsistema)
			throws ApplicationException {
		return svc.consultarAdministradorasPorSubsistemaVigentes(idSoiSubsistema);
	}

	@Override
	public Collection<AdministradoraVO> consultarAdministradorasARPVigentes() throws ApplicationException {
		return svc.consultarAdministradorasARPVigentes();
	}

	@Override
	public Collection<AdministradoraVO> consultarAdministradorasCCFVigentes(Integer idSoiMunicipio)
			throws ApplicationException {
		return svc.consultarAdministradorasCCFVigentes(idSoiMunicipio);
	}

	/**
	 * This overload takes an explicit validity date and goes to the matching two-argument service
	 * method. The one-argument version leaves the choice of date to the service.
	 */
	@Override
	public Collection<AdministradoraVO> consultarAdministradorasPorSubsistemaVigentes(Integer idSoiSubsistema,
			Calendar fechaVigencia) throws ApplicationException {
		return svc.consultarAdministradorasPorSubsistemaVigentes(idSoiSubsistema, fechaVigencia);
	}

	@Override
	public Collection<AdministradoraVO> consultarAdministradorasVigentes() throws ApplicationException {
		return svc.consultarAdministradorasVigentes();
	}

	public PagedTableDTO<AdministradoraVO> consultaAdministradorasByFilter(ConsAdministradoraReq request)
			throws ApplicationException {
		return svc.consultaAdministradorasByFilter(request);
	}

	public AdministradoraVO consultaAdministradora(Integer idAdministradora) throws ApplicationException {
		return svc.consultaAdministradora(idAdministradora);
	}

	public Collection<AdministradoraSgpVO> consultarCodigosSgp(Integer idAdministradora) throws ApplicationException {
		return svc.consultarCodigosSgp(idAdministradora);
	}

	public Collection<CoberturaAdministradoraDTO> consultarCoberturasCCFByAdmon(Integer idAdministradora)
			throws ApplicationException {
		return svc.consultarCoberturasCCFByAdmon(idAdministradora);
	}

	public Collection<AdmCodServicioVO> consultarCodigosServicioByAdmon(Integer idAdministradora)
			throws ApplicationException {
		return svc.consultarCodigosServicioByAdmon(idAdministradora);
	}

	public String generarReporteAdmon(PagedTableDTO<AdministradoraVO> administradoras) throws ApplicationException {
		return svc.generarReporteAdmon(administradoras);
	}

	/**
	 * The DTO returned is the one the service hands back, and the delegate does nothing to the
	 * argument before or after the call.
	 */
	public AdministradoraDTO guardarInfoBasicaAdministradora(AdministradoraDTO administradora)
			throws ApplicationException {
		return svc.guardarInfoBasicaAdministradora(administradora);
	}

	public Collection<AdmCodServicioDTO> guardarCodigosServicio(AdministradoraDTO administradora)
			throws ApplicationException {
		return svc.guardarCodigosServicio(administradora);
	}

	/**
	 * This call returns the same element type as consultarCoberturasCCFByAdmon but goes to a
	 * separate service method; the delegate neither merges nor picks between the two.
	 */
	public Collection<CoberturaAdministradoraDTO> consultarCoberturasCCFByAdmonVO(Integer idAdministradora)
			throws ApplicationException {

		return svc.consultarCoberturasCCFByAdmonVO(idAdministradora);
	}

	/**
	 * Both ids go to the service in the order received. Swapping them at the call site would query
	 * a different subsystem pair, and nothing here would stop it.
	 */
	@Override
	public Collection<AdministradoraVO> consultarAdminPorSubsistemasVigentes(Integer idSoiSubsistema,
			Integer idSoiPenSubsistema) throws ApplicationException {
		return svc.consultarAdminPorSubsistemasVigentes(idSoiSubsistema, idSoiPenSubsistema);
	}

	public Collection<TpCotizanteDTO> getTpCotizanteVigente() throws ApplicationException {
		return svc.getTpCotizanteVigente();
	}

	public Collection<SubTpCotizanteDTO> getSubTpCotizanteVigente() throws ApplicationException {
		return svc.getSubTpCotizanteVigente();
	}

	public TarifasAdministradoraDTO guardarTarifasAdministradora(TarifasAdministradoraDTO tarifas)
			throws ApplicationException {
		return svc.guardarTarifasAdministradora(tarifas);
	}

	public Collection<TpPensionDTO> getTpPensionVigente() throws ApplicationException {
		return svc.getTpPensionVigente();
	}

	public Collection<TpPensionadoDTO> getTpPensionadoVigente() throws ApplicationException {
		return svc.getTpPensionadoVigente();
	}

	/**
	 * The tarifasNuevas flag is passed through as given, and the delegate supplies no default.
	 */
	public TarifasAdministradoraDTO getTarifasAdministradora(Integer idAdministradora, boolean tarifasNuevas)
			throws ApplicationException {
		return svc.getTarifasAdministradora(idAdministradora, tarifasNuevas);
	}

	public Collection<SubsistemaVO> getSubsistemasActivosVigentes() throws ApplicationException {
		return svc.getSubsistemasActivosVigentes();
	}

	public Collection<PenSubsistemaVO> getSubsistemasPensionadosVigentes() throws ApplicationException {
		return svc.getSubsistemasPensionadosVigentes();
	}
	/**
	 * The name is kept as it stands, because it must match the interface method it forwards to.
	 */
	@Override
	public Collection<AdministradoraVO> findconsultarAdministradorasConciliacion() throws ApplicationException {
		return svc.findconsultarAdministradorasConciliacion();
	}
}
