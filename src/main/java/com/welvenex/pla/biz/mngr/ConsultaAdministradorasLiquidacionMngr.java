package com.welvenex.pla.biz.mngr;

import com.welvenex.cfg.biz.comparator.AdministradoraSortComparator;
import com.welvenex.cfg.biz.mngr.CfgAdministradorasCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.transfer.AdministradoraCacheFilterDTO;
import com.welvenex.cfg.biz.type.AdministradoraNaturalezaType;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.transfer.NormatividadFilterDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.pla.biz.validator.CotizanteValidator;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Clase que contiene los m√©todos necesarios para proveer una o varias administradoras dado un cotizante.
 */
public class ConsultaAdministradorasLiquidacionMngr extends CommonMngr {

	/**
	 * Builds the pension administradora filter from the aportante and cotizante. The validity and
	 * period rules are added only when the cotizante is not a planilla N registration; otherwise
	 * the query runs with identity filters alone.
	 */
	public Collection<AdministradoraVO> consultarAFPsPermitidasAportePension(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {

		CfgAdministradorasCoherence administradorasSvc = new CfgAdministradorasCoherence();
		AdministradoraCacheFilterDTO filtro = new AdministradoraCacheFilterDTO();

		Long idAportante = planilla.getInformacionAportantePlanillaDTO().getIdSoiAportante();
		PeriodoType periodoVigencia = planilla.getPeriodoLiquidacionNoSalud();

		// Inicializar el filtro
		filtro.setIdSoiAportante(idAportante);
		filtro.setIdSoiTpCotizante(cotizante.getIdTipoCotizante());
		filtro.setIdSoiSubtpCotizante(cotizante.getIdSubtipoCotizante());
		filtro.setIdSoiExtranjeria(cotizante.getIdSCExtranjeria());
		filtro.setIdSoiTpDocAportante(planilla.getInformacionAportantePlanillaDTO().getIdSoiTpIdentificacion());
		filtro.setNumDocAportante(planilla.getInformacionAportantePlanillaDTO().getNumeroIdentificacion());

		// Aplicar la regla de cotizante vigente para este proceso
		boolean cotAPlanillaN = CotizanteValidator.isCotizanteRegistroAPlanillaN(cotizante, planilla);
		// periodoVigencia is read only inside this branch, so a missing no-salud period matters
		// only when the validity rules apply.
		if (!cotAPlanillaN) { // Cuando es suficiente, avanzar con el procesamiento de validacion

			filtro.setVigente(1);

			com.welvenex.common.biz.transfer.PeriodoType periodoVigenciaCommon = new com.welvenex.common.biz.transfer.PeriodoType(
					periodoVigencia.getPeriodoCalendar());
			filtro.setPeriodoVigencia(periodoVigenciaCommon);

			// A voluntary contribution novelty limits the choice to private administradoras. This
			// happens only inside the validity branch, so planilla N registrations are not limited
			// this way.
			if (cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.AVPAporteVoluntario) != null) {
				filtro.setNaturaleza(AdministradoraNaturalezaType.PRIVADA);
			}
		}

		return administradorasSvc.consultarAdministradorasPension(filtro);
	}

	/**
	 * Returns health administradoras. The result holds the normal query and, for N and M
	 * planillas, any extra administradoras from a second query, sorted with
	 * AdministradoraSortComparator.
	 */
	public Collection<AdministradoraVO> consultarEPSsPermitidasAporteSalud(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {

		CfgAdministradorasCoherence administradorasSvc = new CfgAdministradorasCoherence();
		AdministradoraCacheFilterDTO filtro = new AdministradoraCacheFilterDTO();

		NormatividadFilterDTO normatividadFilterDTO = new NormatividadFilterDTO();
		normatividadFilterDTO.setIdSoiAportante(planilla.getInformacionAportantePlanillaDTO().getIdSoiAportante());
		normatividadFilterDTO.setIdSoiFormaPresentacion(planilla.getInformacionAportantePlanillaDTO().getIdSoiFormaPresentacion());
		normatividadFilterDTO.setIdSoiFilial(planilla.getIdSucursal());
		if (planilla.getPeriodoLiquidacionSalud() != null) {
			normatividadFilterDTO.setPeriodoVigencia(planilla.getPeriodoLiquidacionSalud().getPeriodoCalendar());
		}
		PlanillaConsultaCoherence planillaConsultaCoherence = new PlanillaConsultaCoherence();

		Map<NormatividadType, Boolean> normatividad = planillaConsultaCoherence.aportanteRegistradoEnNormatividad(normatividadFilterDTO);
		Boolean existeNormatividadCambioObligatoriedad = normatividad.get(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS);

		// If the aportante is registered under this normatividad and the cotizante is type 30, two
		// fixed administradoras are returned by code. This skips every filter and the sort.
		// Boolean.TRUE is needed because the map may have no entry.
		if (existeNormatividadCambioObligatoriedad != null && existeNormatividadCambioObligatoriedad == true
				&& cotizante.getIdTipoCotizante().equals(TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getIdTpCotizante())) {
			Collection<AdministradoraVO> administradoras = new ArrayList();
			administradoras.add(administradorasSvc.consultarAdministradoraXCodigo("MIN001"));
			administradoras.add(administradorasSvc.consultarAdministradoraXCodigo("MIN002"));
			return administradoras;

		}

		Long idAportante = planilla.getInformacionAportantePlanillaDTO().getIdSoiAportante();
		PeriodoType periodoVigencia = planilla.getPeriodoLiquidacionSalud();

		// Inicializar el filtro
		filtro.setIdSoiAportante(idAportante);
		filtro.setIdSoiTpCotizante(cotizante.getIdTipoCotizante());
		filtro.setIdSoiSubtpCotizante(cotizante.getIdSubtipoCotizante());

		filtro.setIdSoiTpDocAportante(planilla.getInformacionAportantePlanillaDTO().getIdSoiTpIdentificacion());
		filtro.setNumDocAportante(planilla.getInformacionAportantePlanillaDTO().getNumeroIdentificacion());

		// For type 30 cotizantes with the resident-abroad extranjeria subtype, the extranjeria
		// criterion is cleared, so the query does not restrict by it.
		if (cotizante.getIdTipoCotizante().equals(TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getIdTpCotizante())
				&& cotizante.getIdSCExtranjeria() != null
				&& cotizante.getIdSCExtranjeria().equals(SubTipoCotizanteType.STC_7_COLOMBIANO_RESIDENTE_EN_EL_EXTERIOR.getIdSubTpCotizante())) {
			filtro.setIdSoiExtranjeria(null);
		} else {
			filtro.setIdSoiExtranjeria(cotizante.getIdSCExtranjeria());
		}

		// Aplicar la regla de cotizante vigente para este proceso
		boolean cotAPlanillaN = CotizanteValidator.isCotizanteRegistroAPlanillaN(cotizante, planilla);
		if (!cotAPlanillaN) { // Cuando es suficiente, avanzar con el procesamiento de validacion

			// The first query excludes correction-only administradoras. The second query below
			// flips this to 1 on the same filter object.
			filtro.setAplicaPnllaCorrecciones(0);
			filtro.setVigente(1);

			com.welvenex.common.biz.transfer.PeriodoType periodoVigenciaCommon = new com.welvenex.common.biz.transfer.PeriodoType(
					periodoVigencia.getPeriodoCalendar());
			filtro.setPeriodoVigencia(periodoVigenciaCommon);
		}

		// Consultar las administradoras de acuerdo con el filtro
		Collection<AdministradoraVO> administradoras = administradorasSvc.consultarAdministradorasSalud(filtro);

		// Revisar para planillas de correcciones y mora.
		if (planilla.getIdSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla())
				|| planilla.getIdSoiTpPlanilla().equals(TipoPlanillaType.M_MORA.getIdTpPlanilla())) {

			// Only N planillas drop the validity requirement. M planillas keep vigente = 1 when it
			// was set above.
			if (planilla.getIdSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla())) {
				// Quitar el filtro de vigente.
				filtro.setVigente(null);
			}

			// Aplicar planillas de correcciones de la administradora
			filtro.setAplicaPnllaCorrecciones(1);

			com.welvenex.common.biz.transfer.PeriodoType periodoVigenciaCommon = new com.welvenex.common.biz.transfer.PeriodoType(
					periodoVigencia.getPeriodoCalendar());
			filtro.setPeriodoVigencia(periodoVigenciaCommon);

			// Consultar las administradoras que aplican para correcciones.
			Collection<AdministradoraVO> administradorasNYM = administradorasSvc.consultarAdministradorasSalud(filtro);

			// Completar las listas, para que tenga las administradoras de nomrmal, mas mora y correcciones.
			if (administradorasNYM != null) {
				// Results are merged by administradora id, so an administradora from both queries
				// appears once. The first query's entry is kept.
				for (AdministradoraVO administradora : administradorasNYM) {
					if (!contiene(administradora, administradoras)) {
						administradoras.add(administradora);
					}
				}
			}
		}

		// Organizar la lista de administradoras salida.
		Collections.sort((List) administradoras, new AdministradoraSortComparator());

		return administradoras;
	}

	/**
	 * Membership is decided by getIdSoiAdministradora equality, not by object identity.
	 */
	private boolean contiene(AdministradoraVO admi, Collection<AdministradoraVO> administradoras) {
		for (AdministradoraVO administradora : administradoras) {
			if (administradora.getIdSoiAdministradora().equals(admi.getIdSoiAdministradora()))
				return true;
		}
		return false;
	}

	public Collection<AdministradoraVO> consultarARPsPermitidasAporteRiesgo(Integer idARP, PlanillaAportanteDTO planilla,
			PlanillaCotizanteDTO cotizante) throws ApplicationException {

		// The period is converted before the ARP lookup, so a null no-salud period fails even when
		// the ARP id is not found.
		PeriodoType periodoVigencia = planilla.getPeriodoLiquidacionNoSalud();
		com.welvenex.common.biz.transfer.PeriodoType periodoVigenciaCommon = new com.welvenex.common.biz.transfer.PeriodoType(
				periodoVigencia.getPeriodoCalendar());

		CfgAdministradorasCoherence cfgAdministradoras = new CfgAdministradorasCoherence();
		AdministradoraVO admARP = cfgAdministradoras.consultarAdministradoraXId(idARP);

		boolean aplicaMultipleArp = false;
		// Only I (independientes) planillas may choose among several ARPs.
		if (planilla.getIdSoiTpPlanilla() != null && TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla().equals(planilla.getIdSoiTpPlanilla())) {
			aplicaMultipleArp = true;
		}

		Collection<AdministradoraVO> ARPs = null;
		// Si la arp de la planilla permite multiples ARP, traer aquellas que son NO multiple-ARP.
		if (admARP != null && aplicaMultipleArp) {

			AdministradoraCacheFilterDTO filtro = new AdministradoraCacheFilterDTO();
			// With multiple ARPs allowed, the choices are all administradoras flagged as not
			// multiple-ARP, not just the planilla's own ARP.
			filtro.setMultipleArp(0);

			boolean cotAPlanillaN = CotizanteValidator.isCotizanteRegistroAPlanillaN(cotizante, planilla);
			if (!cotAPlanillaN) { // Cuando es suficiente, avanzar con el procesamiento de validacion

				filtro.setVigente(1);
				filtro.setPeriodoVigencia(periodoVigenciaCommon);
			}

			ARPs = cfgAdministradoras.consultarAdministradorasARP(filtro);
		}
		// Si se obtuvo una arp para la planilla y NO permite multiples ARPs, usar solo la que tiene.
		else if (admARP != null) {
			ARPs = new ArrayList<AdministradoraVO>();
			ARPs.add(admARP);
		}

		// Si no se obtuvo una arp para la planilla, retornar null.
		return ARPs;
	}

	/**
	 * Returns caja administradoras for the municipio. The period filter is always set, but vigente
	 * is added only when the cotizante is not a planilla N registration.
	 */
	public Collection<AdministradoraVO> consultarCCFsPermitidasAporteCCF(Integer idMunicipio, PlanillaAportanteDTO planilla,
			PlanillaCotizanteDTO cotizante) throws ApplicationException {

		CfgAdministradorasCoherence cfgAdministradoras = new CfgAdministradorasCoherence();

		// Obtener el perido vigencia de la planilla.
		PeriodoType periodoVigencia = planilla.getPeriodoLiquidacionNoSalud();
		com.welvenex.common.biz.transfer.PeriodoType periodoVigenciaCmn = new com.welvenex.common.biz.transfer.PeriodoType(
				periodoVigencia.getPeriodoCalendar());

		// Filtrado de las administradoras teniendo en cuenta la regla de cotizante vigente para la propuesta.
		boolean cotAPlanillaN = CotizanteValidator.isCotizanteRegistroAPlanillaN(cotizante, planilla);

		// Consultar el cache de administradoras teniendo en cuenta vigencia para el periodo y el municipio del cotizante.
		AdministradoraCacheFilterDTO filtro = new AdministradoraCacheFilterDTO();
		filtro.setPeriodoVigencia(periodoVigenciaCmn);

		if (!cotAPlanillaN) { // Cuando es suficiente, avanzar con el procesamiento de validacion
			filtro.setVigente(1);
		}

		Collection<AdministradoraVO> CCFs = cfgAdministradoras.consultarAdministradorasCcf(filtro, idMunicipio);

		return CCFs;
	}

	public Collection<AdministradoraVO> consultarAdminsPermitidasParafiscales(Map<TipoSubSistemasType, AdministradoraVO> admPfs,
			com.welvenex.common.biz.transfer.PeriodoType periodo, TipoSubSistemasType subsistema) throws ApplicationException {

		Map<TipoSubSistemasType, AdministradoraVO> adminsParafiscales = admPfs;
		// A null or empty map causes the parafiscal administradoras to be reloaded for the period.
		// A non-empty map is used as given, even if it lacks the requested subsystem.
		if (adminsParafiscales == null || adminsParafiscales.isEmpty()) {

			CfgAdministradorasCoherence cfgAdministradoras = new CfgAdministradorasCoherence();
			adminsParafiscales = cfgAdministradoras.consultarMapaAdministradorasParafiscales(periodo);
		}

		Collection<AdministradoraVO> resultado = new ArrayList<AdministradoraVO>(1);
		// A null subsistema throws here.
		switch (subsistema) {

		case SUBSISTEMA_ICBF:
		case SUBSISTEMA_SENA:
		case SUBSISTEMA_ESAP:
		case SUBSISTEMA_MINEDU:
			// Adicionar la administradora retornada en la consulta.
			AdministradoraVO admin = adminsParafiscales.get(subsistema);
			// If the map has no entry for the subsystem, a null element is added, so callers may
			// receive a one-element list holding null.
			resultado.add(admin);
		// Other subsystems get an empty list.
		default:
			// Sin resultados para procesar aqui.
			break;
		}

		return resultado;
	}
}
