package com.welvenex.pla.biz.mngr;

import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.cfg.biz.constants.ConfiguracionConstantes;
import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.cfg.biz.mngr.CfgAdministradorasCoherence;
import com.welvenex.cfg.biz.mngr.CfgTarifasCoherence;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.transfer.TarifasCacheFilterDTO;
import com.welvenex.cfg.biz.type.ComponenteLiquidacionDescuentoType;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.common.biz.util.CalendarUtil;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.constants.PlanillaConstantes;
import com.welvenex.pla.biz.model.DatosBasicosCotizanteVO;
import com.welvenex.pla.biz.transfer.FspTarifaDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

import org.apache.log4j.Logger;
import com.raltetix.exception.AppExceptionCodesConstants;

/**
 * <b>Descripcion:</b> Componente encargado de ofrecer las diferentes consultas
 * de tarifas para el calculo de los valores de liquidacion <br>
 * <b>Caso de Uso:</b> N/A<br>
 */
public class ConsultaTarifasLiquidacionMngr extends CommonMngr {

	private static final Logger logger = Logger.getLogger(ConsultaTarifasLiquidacionMngr.class.getName());

	/**
	 * Shared across all instances and threads: it is written only by
	 * consultarTarifasAdministradoraSalud and read by the SENA and ICBF queries, so those
	 * queries see the cotizante type of the last health query run on any instance.
	 */
	private static String tpCotizante = null;

	/**
	 * Consultar tarifas IGE.
	 * 
	 * @param periodoNoSalud
	 *            el periodo no salud
	 * @return Collection<BigDecimal>
	 * @throws ApplicationException
	 *             the application exception
	 */
	public Collection<BigDecimal> consultarTarifasIGE(Calendar periodoNoSalud) throws ApplicationException {
		ConfiguracionGeneralConsultaDG delegate = new ConfiguracionGeneralConsultaDG();
		Collection<ParametroDTO> params = delegate.consultarParametros(ParametrosType.TARIFAS_IGE.getIdSoiParametro(),
				periodoNoSalud);

		BigDecimal valor;
		Collection<BigDecimal> valores = new ArrayList<BigDecimal>(params.size());
		for (ParametroDTO param : params) {
			valor = param.getValorNumerico();
			valores.add(valor);
		}
		return valores;
	}

	/**
	 * Consultar tarifas SLN.
	 * 
	 * @param plaApteDto
	 *            the pla apte dto
	 * @return Collection<BigDecimal>
	 * @throws ApplicationException
	 *             the application exception
	 */
	public Collection<BigDecimal> consultarTarifasSLN(PlanillaAportanteDTO plaApteDto) throws ApplicationException {
		ConfiguracionGeneralConsultaDG delegate = new ConfiguracionGeneralConsultaDG();
		Collection<ParametroDTO> params = delegate.consultarParametros(ParametrosType.TARIFAS_SLN.getIdSoiParametro(),
				plaApteDto.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());

		BigDecimal valor;
		Collection<BigDecimal> valores = new ArrayList<BigDecimal>(params.size());
		for (ParametroDTO param : params) {
			valor = param.getValorNumerico();
			valores.add(valor);
		}

		if (plaApteDto.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante()
				.equals(TipoClaseAportanteType.CLASED.getIdSoiClaseAportante())) {
			String codDepto = plaApteDto.getInformacionAportantePlanillaDTO().getCodDepartamentoAportante();
			Calendar periodoSalud = plaApteDto.getPeriodoLiquidacionSalud().getPeriodoCalendar();
			Calendar fecRegistroMerc = plaApteDto.getInformacionAportantePlanillaDTO().getFechaRegistroMercantil();
			return obtenerTarifasDescuentosSLNApteD(valores, codDepto, periodoSalud, fecRegistroMerc);
		} else {
			return valores;
		}
	}

	/**
	 * Consultar tarifas SLN.
	 * 
	 * @param criterio
	 *            the criterio
	 * @param idAdministradora
	 *            the id administradora
	 * @param planillaApte
	 *            the planilla apte
	 * @param cotizante
	 *            the cotizante
	 * @return Collection<BigDecimal>
	 * @throws ApplicationException
	 *             the application exception
	 */
	public Collection<BigDecimal> consultarTarifasSLN(ObligatoriedadDTO criterio, Integer idAdministradora,
			PlanillaAportanteDTO planillaApte, PlanillaCotizanteDTO cotizante) throws ApplicationException {

		CfgTarifasCoherence tarifasCoherence = null;
		tarifasCoherence = new CfgTarifasCoherence();
		TarifasCacheFilterDTO filtro = new TarifasCacheFilterDTO();

		Collection<BigDecimal> resultado = null;

		filtro.setIdSoiAportante(criterio.getIdSoiAportante());
		filtro.setIdSoiTpCotizante(criterio.getIdSoiTpCotizante());
		filtro.setIdSoiTpDocAportante(planillaApte.getInformacionAportantePlanillaDTO().getIdSoiTpIdentificacion());
		filtro.setNumDocAportante(planillaApte.getInformacionAportantePlanillaDTO().getNumeroIdentificacion());
		// For health with cotizante types 44 and 45 the cache filter is widened by dropping
		// subtype and nationality, so their tariffs match regardless of those values.
		if (criterio.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_SALUD.getIdSubsistema())
				&& (criterio.getIdSoiTpCotizante()
						.equals(TipoCotizanteType.TC_44_CZTE_DEP_EMP_EM_DUR_MAYOR_MES.getIdTpCotizante())
						|| criterio.getIdSoiTpCotizante()
								.equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante()))) {
			filtro.setIdSoiSubtpCotizante(null);
			filtro.setIdSoiExtranjeria(null);
		} else {
			filtro.setIdSoiSubtpCotizante(criterio.getIdSoiSubtpCotizante());
			filtro.setIdSoiExtranjeria(criterio.getIdSoiExtranjeria());
		}

		filtro.setIdAdministradora(idAdministradora);
		// Only tariffs marked as current are requested from the cache.
		filtro.setVigente(1);
		// Para la administradora 215 se filtra por tipo y subtipo de cotizante
		if (filtro.getIdSoiExtranjeria() != null && filtro.getIdAdministradora().equals(ConfiguracionConstantes.FOSYGA_ADMINISTRADORA)
				&& filtro.getIdSoiTpCotizante()
						.equals(TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD
								.getIdTpCotizante())
				&& filtro.getIdSoiExtranjeria()
						.equals(SubTipoCotizanteType.STC_7_COLOMBIANO_RESIDENTE_EN_EL_EXTERIOR.getIdSubTpCotizante())) {
			filtro.setFiltroTipoSubtipoCot(true);
		}

		if (criterio.getIdSoiSubsistema().equals(ConfiguracionConstantes.SUBSISTEMA_PENSION)) {
			/* Si es sistema de pension sin afiliacion a la administradora */
			resultado = tarifasCoherence.consultarTarifasPensionSLNCOM(filtro);
			/* se agregan las tarifas especiales para una admin especifica */
			if (aplicaTarifasEspecialesAdmin(cotizante, planillaApte, idAdministradora)) {
				// Special tariffs are appended to the cache result, so the returned list can hold
				// duplicates.
				resultado.addAll(consultarTarifasEspeciales(true));

			}
		} else if (criterio.getIdSoiSubsistema().equals(ConfiguracionConstantes.SUBSISTEMA_SALUD)) {

			// When all three Ley 1607 conditions hold, health SLN tariffs come only from the
			// configured list, and the cache lookup and the class D discount below are skipped.
			if (planillaApte.isAportanteLey1607() && cotizante.isCotizanteLey1607()
					&& planillaApte.isTipoPlanillaAplicaLey1607()) {
				resultado = new ArrayList<BigDecimal>();
				String tarifasSaludLey1607 = PlaPropertiesConfiguration.getInstance()
						.getValorPropiedad("tarifas.sln.salud.ley1607");
				// A missing property is a configuration error, so it stops the calculation instead
				// of returning an empty list.
				if (tarifasSaludLey1607 == null) {
					throw new SystemException(
							"No se ha creado la configuracion de tarifas de sln ley 1607 para salud en el pla-config.properties: tarifas.sln.salud.ley1607");
				}

				// The property holds decimal values separated by semicolons, for example
				// "0.04;0.085" gives two tariffs; any entry that is not a number makes the
				// BigDecimal constructor throw NumberFormatException.
				String[] tarifasSalud = tarifasSaludLey1607.split(";");

				for (String tarifa : tarifasSalud) {
					resultado.add(new BigDecimal(tarifa));
				}

				return resultado;
			}

			/* Si es sistema de Salud sin afiliacion a la administradora */
			resultado = tarifasCoherence.consultarTarifasSaludSLNCOM(filtro);
			if (planillaApte != null) {
				boolean esAportanteD = planillaApte.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante()
						.equals(TipoClaseAportanteType.CLASED.getIdSoiClaseAportante());

				String deptoApte = planillaApte.getInformacionAportantePlanillaDTO().getCodDepartamentoAportante();
				Calendar periodoSaludCal = planillaApte.getPeriodoLiquidacionSalud().getPeriodoCalendar();
				Calendar fecRegistroMercantil = planillaApte.getInformacionAportantePlanillaDTO()
						.getFechaRegistroMercantil();
				boolean aplicaDctoApteD = false;
				/* se valida que el aportante sea de tipo D */
				Integer idSoiClaseApt = planillaApte.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante();
				TipoClaseAportanteType tpClsApt = TipoClaseAportanteType.getTipoClaseAportanteTypeXId(idSoiClaseApt);

				if (TipoClaseAportanteType.CLASED.compareTo(tpClsApt) == 0) {
					/* se valida si el tipo de cotizante aplica para el descuento */
					String tiposCotizantesValidos = PlaPropertiesConfiguration.getInstance()
							.getValorPropiedad("cztes.clase.d");
					// The cztes.clase.d property lists the cotizante type codes, separated by
					// semicolons, that can get the class D discount.
					String[] tpCotizantes = tiposCotizantesValidos.split(";");

					for (String tpCot : tpCotizantes) {
						if (tpCot.equals(cotizante.getCodTipoCotizante())) {
							aplicaDctoApteD = true;
							break;
						}
					}
				}

				// The discount needs both a class D aportante and a cotizante type found in the
				// configured list.
				if (esAportanteD && aplicaDctoApteD) {

					resultado = obtenerTarifasDescuentosSaludApteD(resultado, deptoApte, periodoSaludCal,
							fecRegistroMercantil);
				}
			}
		}
		return resultado;
	}

	/**
	 * Indica si el tipo de cotizante para ese aportante D aplica descuentos
	 * Ley 1429.
	 * 
	 * @param esClaseD
	 *            the es clase d
	 * @param tpCzte
	 *            the tp czte
	 * @return boolean
	 */
	private boolean descuentoApteDXCzte(boolean esClaseD, String tpCzte) {
		// Returns false at once for other classes; otherwise it checks the code against the
		// semicolon list in cztes.clase.d, the same rule used inside consultarTarifasSLN.
		boolean aplicaDctoApteDXCzte = false;
		if (esClaseD) {
			/* se valida si el tipo de cotizante aplica para el descuento */
			String tiposCotizantesValidos = PlaPropertiesConfiguration.getInstance().getValorPropiedad("cztes.clase.d");
			String[] tpCotizantes = tiposCotizantesValidos.split(";");
			for (String tpCot : tpCotizantes) {
				if (tpCot.equals(tpCzte)) {
					aplicaDctoApteDXCzte = true;
					break;
				}
			}
		}
		return aplicaDctoApteDXCzte;
	}

	/**
	 * Consultar tarifas administradora salud.
	 * 
	 * @param filtro
	 *            the filtro
	 * @param planillaApte
	 *            the planilla apte
	 * @param cotizante
	 *            the cotizante
	 * @return Collection<BigDecimal>
	 * @throws ApplicationException
	 *             the application exception
	 */
	private Collection<BigDecimal> consultarTarifasAdministradoraSalud(TarifasCacheFilterDTO filtro,
			PlanillaAportanteDTO planillaApte, PlanillaCotizanteDTO cotizante) throws ApplicationException {
		CfgTarifasCoherence tarifasCoherence = new CfgTarifasCoherence();
		Collection<BigDecimal> resultado = null;
		// Records the cotizante type for the later SENA and ICBF queries, which take no
		// cotizante argument and read this static field instead.
		tpCotizante = cotizante.getCodTipoCotizante();
		/* Se valida si aplica el descuento por Ley 1429 */
		boolean esAportanteD = planillaApte.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante()
				.equals(TipoClaseAportanteType.CLASED.getIdSoiClaseAportante());

		boolean aplicaDctoApteDXCzte = descuentoApteDXCzte(esAportanteD, cotizante.getCodTipoCotizante());

		ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaCoherence = new ConfiguracionGeneralConsultaCoherence();
		ParametroDTO parametroDTO = configuracionGeneralConsultaCoherence.consultarParametro(
				ParametrosType.PERIODO_APLICACION_REFORMA_TRIBUTARIA.getIdSoiParametro(), null);
		// Ley 1607 tariffs apply only from the tax reform start period onward, compared against
		// the health settlement period.
		if (planillaApte.isAportanteLey1607() && cotizante.isCotizanteLey1607()
				&& planillaApte.getPeriodoLiquidacionSalud().getPeriodoCalendar()
						.compareTo(parametroDTO.getValorFecha()) >= 0
				&& planillaApte.isTipoPlanillaAplicaLey1607()) {
			if (esAportanteD && aplicaDctoApteDXCzte) {
				resultado = tarifasCoherence.consultarTarifasSaludLey1607AportanteClaseD(filtro.getIdSoiExtranjeria());
			} else {
				resultado = tarifasCoherence.consultarTarifasSaludLey1607(filtro);
			}

			// If no Ley 1607 tariff is set up for this filter, the method falls back to the
			// regular administradora tariffs.
			if (resultado.isEmpty()) {
				resultado = tarifasCoherence.consultarTarifasAdministradoraSalud(filtro);
			}
		} else {
			resultado = tarifasCoherence.consultarTarifasAdministradoraSalud(filtro);
			/* se obtienen los datos requeridos para realizar el calculo */
			if (esAportanteD && aplicaDctoApteDXCzte) {

				String deptoApte = planillaApte.getInformacionAportantePlanillaDTO().getCodDepartamentoAportante();
				Calendar periodoSaludCal = planillaApte.getPeriodoLiquidacionSalud().getPeriodoCalendar();
				Calendar fecRegistroMercantil = planillaApte.getInformacionAportantePlanillaDTO()
						.getFechaRegistroMercantil();

				resultado = obtenerTarifasDescuentosSaludApteD(resultado, deptoApte, periodoSaludCal,
						fecRegistroMercantil);
			}
		}
		// Removes duplicates and keeps first-seen order. The comparison uses BigDecimal.equals,
		// which checks scale, so 0.04 and 0.040 both stay.
		Collection<BigDecimal> tarifasFiltradas = new ArrayList<BigDecimal>();
		for (BigDecimal tarifa : resultado) {
			if (!tarifasFiltradas.contains(tarifa)) {
				tarifasFiltradas.add(tarifa);
			}
		}
		return tarifasFiltradas;
	}

	/**
	 * Consultar tarifas administradora.
	 * 
	 * @param criterio
	 *            the criterio
	 * @param planillaApte
	 *            the planilla apte
	 * @param idAdministradora
	 *            the id administradora
	 * @param aFecha
	 *            the a fecha
	 * @param cotizante
	 *            the cotizante
	 * @return Collection<BigDecimal>
	 * @throws ApplicationException
	 *             the application exception
	 */
	public Collection<BigDecimal> consultarTarifasAdministradora(ObligatoriedadDTO criterio,
			PlanillaAportanteDTO planillaApte, Integer idAdministradora, Calendar aFecha,
			PlanillaCotizanteDTO cotizante) throws ApplicationException {

		// Tarifas especiales para TC 47 por planilla referida tipo T
		if (planillaApte != null
				&& planillaApte.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getCodTpPlanilla())
				&& planillaApte.getCodigoSoiTpPlanillaAsociada()
						.equals(TipoPlanillaType.T_PLANILLA_TIPO_T.getCodTpPlanilla())) {
			return consultarTarifasPlanillaReferidaTCotizante47(criterio, planillaApte);
		}

		CfgTarifasCoherence tarifasCoherence = new CfgTarifasCoherence();
		TarifasCacheFilterDTO filtro = new TarifasCacheFilterDTO();

		Collection<BigDecimal> resultado = null;
		Collection<BigDecimal> tarifasEscaladas = new ArrayList<BigDecimal>();

		filtro.setIdSoiAportante(criterio.getIdSoiAportante());
		filtro.setIdSoiTpCotizante(criterio.getIdSoiTpCotizante());
		filtro.setIdSoiSubtpCotizante(criterio.getIdSoiSubtpCotizante());
		filtro.setIdAdministradora(idAdministradora);
		filtro.setFechaVigencia(aFecha);
		filtro.setIdSoiTpDocAportante(planillaApte.getInformacionAportantePlanillaDTO().getIdSoiTpIdentificacion());
		filtro.setNumDocAportante(planillaApte.getInformacionAportantePlanillaDTO().getNumeroIdentificacion());
		// TC 30 RE salud residentes afuera
		if (cotizante != null && cotizante.isCotizanteLey1607() == false
				&& cotizante.getIdTipoCotizante().equals(
						TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getIdTpCotizante()))
		{
			if (cotizante.getIdSCExtranjeria() != null && cotizante.getIdSCExtranjeria()
					.compareTo(SubTipoCotizanteType.STC_7_COLOMBIANO_RESIDENTE_EN_EL_EXTERIOR.getIdSubTpCotizante()) == 0) {
				filtro.setIdSoiExtranjeria(null);
			}
			else {
				filtro.setIdSoiExtranjeria(criterio.getIdSoiExtranjeria());
			}
		}
		else
			filtro.setIdSoiExtranjeria(criterio.getIdSoiExtranjeria());
		if (criterio.getIdSoiSubsistema().equals(ConfiguracionConstantes.SUBSISTEMA_PENSION)) {
			resultado = tarifasCoherence.consultarTarifasAdministradoraPension(filtro);

			// The cotizante is dereferenced here without a null check, so pension queries need a
			// non-null cotizante even though the block above allows null.
			if (cotizante
					.getIdTipoCotizante().equals(
							TipoCotizanteType.TC_36_CONCEJAL_MUNICIPAL_O_DISTRITAL_QUE_PERCIBE_HONORARIOS_NO_AMPARADO_CON_POLIZA_DE_SALUD_BENEFICIARIO_DEL_FSP
									.getIdTpCotizante())) {
				String tarifaCotizante36 = PlaPropertiesConfiguration.getInstance()
						.getValorPropiedad("tp.czte.36.porcentaje.tarifa.pension");

				for (BigDecimal tarifa : resultado) {
					// Scales each tariff by the configured factor, for example 0.16 * 0.5 gives
					// 0.08. The product is computed in float, so the result can carry float
					// rounding digits.
					tarifa = new BigDecimal(Float.toString(tarifa.floatValue() * Float.parseFloat(tarifaCotizante36)));
					tarifasEscaladas.add(tarifa);
				}
				// The scaled values are copied back into the same collection returned by the cache
				// call rather than into a new list.
				resultado.clear();
				for (BigDecimal tarifa : tarifasEscaladas) {
					resultado.add(tarifa);
				}
			}
			/* se agregan las tarifas especiales para una admin especifica */
			if (aplicaTarifasEspecialesAdmin(cotizante, planillaApte, idAdministradora)) {
				resultado.addAll(consultarTarifasEspeciales(false));
			}

			DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
			Calendar fechaComparacion = Calendar.getInstance();

			try {
				// Cut-off date for the type 18 rule below; only settlement periods on or after it
				// are affected.
				fechaComparacion.setTime(df.parse("01/04/1994"));
			}
			catch (ParseException e) {
				throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION, e);
			}

			if ((planillaApte.getIdSoiTpPlanilla().equals(TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getIdTpPlanilla())
					|| planillaApte.getIdSoiTpPlanilla().equals(TipoPlanillaType.A_EMPLEADOS_ADICIONALES.getIdTpPlanilla())
					|| planillaApte.getIdSoiTpPlanilla().equals(TipoPlanillaType.J_SENTENCIA_JUDICIAL.getIdTpPlanilla())
					|| planillaApte.getIdSoiTpPlanilla().equals(TipoPlanillaType.M_MORA.getIdTpPlanilla())
					|| planillaApte.getIdSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla())
					|| planillaApte.getIdSoiTpPlanilla().equals(TipoPlanillaType.X_EMPRESA_LIQUIDADA.getIdTpPlanilla()))
					&& cotizante.getCodTipoCotizante().equals(
							TipoCotizanteType.TC_18_FUNCIONARIOS_PUBLICOS_SIN_TOPE_MAXIMO_EN_IBC.getCodTpCotizante())
					&& planillaApte.getPeriodoLiquidacionNoSalud().getPeriodoCalendar().compareTo(fechaComparacion) >= 0
					&& resultado != null) {
				// The loop runs over a copy so entries can be removed from resultado without a
				// ConcurrentModificationException. The match uses BigDecimal.equals, so only a
				// value stored with exactly the same scale as BigDecimal.valueOf(0.26) is removed.
				Collection<BigDecimal> copiaResultado = new ArrayList<BigDecimal>();
				copiaResultado.addAll(resultado);
				for (BigDecimal tarifa : copiaResultado) {
					if (tarifa.equals(BigDecimal.valueOf(0.26)))
						resultado.remove(tarifa);
				}
			}

		}
		else if (criterio.getIdSoiSubsistema().equals(ConfiguracionConstantes.SUBSISTEMA_SALUD)) {
			resultado = consultarTarifasAdministradoraSalud(filtro, planillaApte, cotizante);
		}

		return resultado;
	}

	/**
	 * Consulta tarifas para planilla tipo N que referencia a planilla tipo T.
	 * 
	 * @param criterio
	 *            the criterio
	 * @param planillaApte
	 *            the planilla apte
	 * @return Collection
	 * @throws ApplicationException
	 *             the application exception
	 */
	public Collection<BigDecimal> consultarTarifasPlanillaReferidaTCotizante47(ObligatoriedadDTO criterio,
			PlanillaAportanteDTO planillaApte) throws ApplicationException {
		// Pension uses one key; for health, a resident abroad (subtype 7) uses its own key, and
		// every other case falls back to the general health key.
		String propiedadKey = "";
		if (criterio.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_PENSION.getIdSubsistema())) {
			propiedadKey = "tarifas.planillaN.planillaReferidaT.pension";
		}
		else if (criterio.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_SALUD.getIdSubsistema())
				&& criterio.getIdSoiExtranjeria() != null && criterio.getIdSoiExtranjeria()
						.equals(SubTipoCotizanteType.STC_7_COLOMBIANO_RESIDENTE_EN_EL_EXTERIOR.getIdSubTpCotizante())) {
			propiedadKey = "tarifas.planillaN.planillaReferidaT.salud.residenteExterior";
		}
		else {
			propiedadKey = "tarifas.planillaN.planillaReferidaT.salud";
		}

		String valorPropiedad = PlaPropertiesConfiguration.getInstance().getValorPropiedad(propiedadKey);

		Collection<BigDecimal> listadoTarifas = new ArrayList<BigDecimal>();

		if (valorPropiedad == null) {
			throw new SystemException(
					"No se ha creado la configuracion de tarifas para planillas tipo N con planilla referida tipo T: "
							+ propiedadKey);
		}

		String[] lista = valorPropiedad.split(";");

		for (String str : lista) {
			listadoTarifas.add(new BigDecimal(str));
		}

		return listadoTarifas;
	}

	/**
	 * Obtiene las tarifas parafiscales con el descuento para pymes segun los
	 * anos de existencia de la empresa.
	 * 
	 * @param tarifas
	 *            the tarifas
	 * @param anosExistenciaEmpresa
	 *            the anos existencia empresa
	 * @param periodoNoSalud
	 *            the periodo no salud
	 * @param aceptoDescuentoMyPyme
	 *            the acepto descuento my pyme
	 * @return the tarifa con descuento
	 * @throws ApplicationException
	 *             the application exception
	 */
	public Collection<BigDecimal> obtenerTarifaDescuentoParafiscales(Collection<BigDecimal> tarifas,
			Integer anosExistenciaEmpresa, Calendar periodoNoSalud, boolean aceptoDescuentoMyPyme)
			throws ApplicationException {
		// Returns the same collection unchanged when the discount was not accepted.
		if (!aceptoDescuentoMyPyme) {
			return tarifas;
		}

		ConfiguracionGeneralConsultaCoherence mngrGen = new ConfiguracionGeneralConsultaCoherence();
		ParametroDTO parametroDTO = null;

		Collection<BigDecimal> tarifasDescuento = new ArrayList<BigDecimal>();

		for (BigDecimal tarifa : tarifas) {

			// The years-in-existence bands are checked in increasing order, so each tariff gets
			// the first band it falls into. Example: with a first-band parameter of 0.5, a tariff
			// of 0.02 becomes 0.02 * (1 - 0.5) = 0.01. Companies past the third band keep the full
			// tariff.
			if (anosExistenciaEmpresa.intValue() < PlanillaConstantes.NUMERO_ANO_PRIMER_ANO.intValue()) {
				parametroDTO = mngrGen.consultarParametro(ParametrosType.PORC_DESC_APTE_C_1.getIdSoiParametro(),
						periodoNoSalud);
				tarifasDescuento.add(tarifa.multiply(BigDecimal.ONE.subtract(parametroDTO.getValorNumerico()))
						.setScale(5, BigDecimal.ROUND_HALF_UP).stripTrailingZeros());
			}
			else if (anosExistenciaEmpresa.intValue() < PlanillaConstantes.NUMERO_ANO_SEGUNDO_ANO.intValue()) {
				parametroDTO = mngrGen.consultarParametro(ParametrosType.PORC_DESC_APTE_C_2.getIdSoiParametro(),
						periodoNoSalud);
				tarifasDescuento.add(tarifa.multiply(BigDecimal.ONE.subtract(parametroDTO.getValorNumerico()))
						.setScale(5, BigDecimal.ROUND_HALF_UP).stripTrailingZeros());
			}
			else if (anosExistenciaEmpresa.intValue() < PlanillaConstantes.NUMERO_ANO_TERCER_ANO.intValue()) {
				parametroDTO = mngrGen.consultarParametro(ParametrosType.PORC_DESC_APTE_C_3.getIdSoiParametro(),
						periodoNoSalud);
				tarifasDescuento.add(tarifa.multiply(BigDecimal.ONE.subtract(parametroDTO.getValorNumerico()))
						.setScale(5, BigDecimal.ROUND_HALF_UP).stripTrailingZeros());
			}
			else {
				tarifasDescuento.add(tarifa);
			}
		}
		return tarifasDescuento;
	}

	/**
	 * Obtiene el listado de las tarifas de salud con el descuento aplicado Ley
	 * 1429 a Aportantes Clase D.
	 * 
	 * @param tarifasSinDescuento
	 *            the tarifas sin descuento
	 * @param codDepto
	 *            the cod depto
	 * @param periodoSalud
	 *            the periodo salud
	 * @param fecRegistroMercantil
	 *            the fec registro mercantil
	 * @return the collection
	 * @throws ApplicationException
	 *             the application exception
	 */
	public Collection<BigDecimal> obtenerTarifasDescuentosSaludApteD(Collection<BigDecimal> tarifasSinDescuento,
			String codDepto, Calendar periodoSalud, Calendar fecRegistroMercantil) throws ApplicationException {

		ConfiguracionGeneralConsultaCoherence cfgConsulta = new ConfiguracionGeneralConsultaCoherence();
		Collection<BigDecimal> tarifasConDescuento = null;

		// The discount amount is the Fosyga contribution as a fraction times the Ley 1429
		// percentage. For example, 1.5 / 100 = 0.015, and 0.015 * 0.5 = 0.0075, so a tariff of
		// 0.085 becomes 0.0775.
		BigDecimal porcDescuentoFosyga = consultarPorcentajeDescuentoFosygaApteD(codDepto, periodoSalud,
				fecRegistroMercantil);

		// Obtiene la configuracion porcentaje Aporte Fosyga
		ParametroDTO parametroPorcFosyga = cfgConsulta.consultarParametro(
				ParametrosType.PORC_APORTE_FOSYGA.getIdSoiParametro(), periodoSalud);
		BigDecimal porcAporteFosyga = parametroPorcFosyga.getValorNumerico().divide(BigDecimal.valueOf(100))
				.setScale(5, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();

		BigDecimal descuento = porcAporteFosyga.multiply(porcDescuentoFosyga)
				.setScale(5, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();

		tarifasConDescuento = new ArrayList<BigDecimal>(tarifasSinDescuento.size());

		for (BigDecimal tfPlana : tarifasSinDescuento) {
			// A zero tariff stays zero, so the subtraction can never make it negative; compareTo
			// is used, so a zero with any scale is kept.
			if (tfPlana.compareTo(BigDecimal.ZERO) == 0) {
				tarifasConDescuento.add(tfPlana);
			}
			else {
				tarifasConDescuento.add(tfPlana.subtract(descuento).stripTrailingZeros());
			}
		}
		return tarifasConDescuento;
	}

	/**
	 * Consultar porcentaje descuento fosyga apte d.
	 * 
	 * @param codDepto
	 *            the cod depto
	 * @param periodoSalud
	 *            the periodo salud
	 * @param fecRegistroMercantil
	 *            the fec registro mercantil
	 * @return the big decimal
	 * @throws ApplicationException
	 *             the application exception
	 */
	public BigDecimal consultarPorcentajeDescuentoFosygaApteD(String codDepto, Calendar periodoSalud,
			Calendar fecRegistroMercantil) throws ApplicationException {

		CfgTarifasCoherence cfgTarifas = new CfgTarifasCoherence();

		// Obtener numero de meses de existencia
		Integer mesesExistencia = CalendarUtil.calcularNumeroMeses(fecRegistroMercantil, periodoSalud);
		// One month is subtracted from the count returned by calcularNumeroMeses before the
		// discount table is looked up; the same offset is used in every class D discount query
		// here.
		mesesExistencia = mesesExistencia - 1;
		logger.debug("<<descuentosApteD>> consultarPorcentajeDescuentoFosygaApteD() -> mesesExistencia="
				+ mesesExistencia);

		// Obtiene el porcentaje descuento a aplicar por Depto y meses de
		// existencia
		BigDecimal porcDescuentoFosyga = cfgTarifas.consultarDescuentoLey1429PorDeptoYExistencia(codDepto,
				mesesExistencia, ComponenteLiquidacionDescuentoType.PORCENTAJE_FOSYGA);

		return porcDescuentoFosyga;
	}

	/**
	 * Obtiene el listado de las tarifas de SLN con el descuento aplicado Ley
	 * 1429 a Aportantes Clase D.
	 * 
	 * @param tarifasSinDescuento
	 *            the tarifas sin descuento
	 * @param codDepto
	 *            the cod depto
	 * @param periodoSalud
	 *            the periodo salud
	 * @param fecRegistroMercantil
	 *            the fec registro mercantil
	 * @return the collection
	 * @throws ApplicationException
	 *             the application exception
	 */
	public Collection<BigDecimal> obtenerTarifasDescuentosSLNApteD(Collection<BigDecimal> tarifasSinDescuento,
			String codDepto, Calendar periodoSalud, Calendar fecRegistroMercantil) throws ApplicationException {

		ConfiguracionGeneralConsultaCoherence cfgConsulta = new ConfiguracionGeneralConsultaCoherence();
		CfgTarifasCoherence cfgTarifas = new CfgTarifasCoherence();

		// Obtener numero de meses de existencia
		Integer mesesExistencia = CalendarUtil.calcularNumeroMeses(fecRegistroMercantil, periodoSalud);
		mesesExistencia = mesesExistencia - 1;

		// Obtiene el porcentaje descuento por Depto y meses de existencia
		BigDecimal porcDescuentoSLN = cfgTarifas.consultarDescuentoLey1429PorDeptoYExistencia(codDepto,
				mesesExistencia, ComponenteLiquidacionDescuentoType.TARIFA_SLN);

		Collection<BigDecimal> tarifasConDescuento = null;

		// Obtiene la configuracion porcentaje Aporte Fosyga
		ParametroDTO parametroPorcFosyga = cfgConsulta.consultarParametro(
				ParametrosType.PORC_APORTE_FOSYGA.getIdSoiParametro(), periodoSalud);
		BigDecimal porcAporteFosyga = parametroPorcFosyga.getValorNumerico().divide(BigDecimal.valueOf(100))
				.setScale(5, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();

		BigDecimal descuento = porcAporteFosyga.multiply(porcDescuentoSLN)
				.setScale(5, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();

		tarifasConDescuento = new ArrayList<BigDecimal>(tarifasSinDescuento.size());

		for (BigDecimal tfPlana : tarifasSinDescuento) {
			// Unlike the health variant, this applies no zero guard, so any tariff smaller than
			// the discount ends up negative.
			tarifasConDescuento.add(tfPlana.subtract(descuento).stripTrailingZeros());
		}

		return tarifasConDescuento;
	}

	/**
	 * Obtiene el descuento aplicado a las tarifas parafiscales (Ley 1429) Para
	 * Aportantes Clase D.
	 * 
	 * @param tarifasSinDescuento
	 *            the tarifas sin descuento
	 * @param subsistema
	 *            the subsistema
	 * @param codDepto
	 *            the cod depto
	 * @param periodoOtrosSubs
	 *            the periodo otros subs
	 * @param fecRegistroMercantil
	 *            the fec registro mercantil
	 * @return the tarifas descuentos parafiscales apte d
	 * @throws ApplicationException
	 *             the application exception
	 */
	public Collection<BigDecimal> obtenerTarifasDescuentoParafiscalesApteD(Collection<BigDecimal> tarifasSinDescuento,
			TipoSubSistemasType subsistema, String codDepto, Calendar periodoOtrosSubs, Calendar fecRegistroMercantil)
			throws ApplicationException {

		// Obtenemos el porcentaje del descuento para la tarifa del Subsistema
		// indicado
		BigDecimal porcDescuento = consultarPorcentajeDescuentoParafiscalesApteD(subsistema, codDepto,
				periodoOtrosSubs, fecRegistroMercantil);

		return aplicarDescuentoATarifa(tarifasSinDescuento, porcDescuento);
	}

	/**
	 * Obtiene el porcentaje a aplicar el descuento (sobre las tarifas
	 * Parafiscales) segun el tipo de subsistema indicado.
	 * 
	 * @param subsistema
	 *            the subsistema
	 * @param codDepto
	 *            the cod depto
	 * @param periodoOtrosSubs
	 *            the periodo otros subs
	 * @param fecRegistroMercantil
	 *            the fec registro mercantil
	 * @return the big decimal
	 * @throws ApplicationException
	 *             the application exception
	 */
	public BigDecimal consultarPorcentajeDescuentoParafiscalesApteD(TipoSubSistemasType subsistema, String codDepto,
			Calendar periodoOtrosSubs, Calendar fecRegistroMercantil) throws ApplicationException {

		CfgTarifasCoherence cfgTarifas = new CfgTarifasCoherence();

		// Se define el tipo de descuento a consultar, segun Subsistema
		// solicitado
		ComponenteLiquidacionDescuentoType itemDescuento = null;

		// Only CCF, ICBF and SENA have a Ley 1429 parafiscal discount; any other subsistema is a
		// system error.
		switch (subsistema) {

			case SUBSISTEMA_CCF:
				itemDescuento = ComponenteLiquidacionDescuentoType.TARIFA_CCF;
				break;

			case SUBSISTEMA_ICBF:
				itemDescuento = ComponenteLiquidacionDescuentoType.TARIFA_ICBF;
				break;

			case SUBSISTEMA_SENA:
				itemDescuento = ComponenteLiquidacionDescuentoType.TARIFA_SENA;
				break;

			default:
				throw new SystemException("Subsistema solicitado no acepta descuentos");
		}
		// Obtener numero de meses de existencia
		Integer mesesExistencia = CalendarUtil.calcularNumeroMeses(fecRegistroMercantil, periodoOtrosSubs);
		mesesExistencia = mesesExistencia - 1;
		logger.debug("<<descuentosApteD>> consultarPorcentajeDescuentoParafiscalesApteD() -> mesesExistencia="
				+ mesesExistencia);

		return cfgTarifas.consultarDescuentoLey1429PorDeptoYExistencia(codDepto, mesesExistencia, itemDescuento);
	}

	/**
	 * <b>Descripcion:</b> Consulta las diferentes tarifas de SENA posibles
	 * <br>
	 * <b>Caso de Uso:</b> N/A<br>
	 * 
	 * @param aplicaESAP
	 *            indica si se consulta la tarifa de SENA con ESAP
	 * @param planillaApte
	 *            the planilla apte
	 * @return collection Las tarifas disponibles para SENA<br>
	 * @throws ApplicationException
	 *             excepción de aplicación
	 */
	public Collection<BigDecimal> consultarTarifasSENA(boolean aplicaESAP, PlanillaAportanteDTO planillaApte)
			throws ApplicationException {

		TipoClaseAportanteType claseAportante = TipoClaseAportanteType
				.getTipoClaseAportanteTypeXId(planillaApte.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante());

		Integer numAnosExistencia = planillaApte.getNumeroAnosExistenciaEmpresa();
		String codDepto = planillaApte.getInformacionAportantePlanillaDTO().getCodDepartamentoAportante();
		Calendar periodoNoSalud = planillaApte.getPeriodoLiquidacionNoSalud().getPeriodoCalendar();

		boolean aplicaDctoApteDXCzte = false;
		// Reads the static tpCotizante, so correct results depend on a health tariff query having
		// run first for the same cotizante.
		if (claseAportante.equals(TipoClaseAportanteType.CLASED)) {
			// Descuento Ley 1429 aportes parafiscales segun Tipo de
			// Cotizante.
			aplicaDctoApteDXCzte = descuentoApteDXCzte(true, tpCotizante);
		}

		ConfiguracionGeneralConsultaCoherence mngrGen = new ConfiguracionGeneralConsultaCoherence();
		ParametroDTO valor = null;
		if (aplicaESAP) {
			valor = mngrGen.consultarParametro(ParametrosType.TFA_SENA_CON_ESAP.getIdSoiParametro(), periodoNoSalud);
		}
		else {
			valor = mngrGen.consultarParametro(ParametrosType.TFA_SENA_SIN_ESAP.getIdSoiParametro(), periodoNoSalud);
		}

		Collection<BigDecimal> tarifasSENA = new ArrayList<BigDecimal>(2);
		tarifasSENA.add(valor.getValorNumerico());

		// PYME companies get the years-in-existence discount, which is itself skipped when the
		// user did not accept it; class D companies get the Ley 1429 discount only when their
		// cotizante type qualifies.
		if (claseAportante.equals(TipoClaseAportanteType.CPYME)) {

			tarifasSENA = obtenerTarifaDescuentoParafiscales(tarifasSENA, numAnosExistencia, periodoNoSalud,
					planillaApte.isUsuarioAceptaDescuentoPymes());
		}
		else if (claseAportante.equals(TipoClaseAportanteType.CLASED) && aplicaDctoApteDXCzte) {

			tarifasSENA = obtenerTarifasDescuentoParafiscalesApteD(tarifasSENA, TipoSubSistemasType.SUBSISTEMA_SENA,
					codDepto, planillaApte.getPeriodoLiquidacionNoSalud().getPeriodoCalendar(),
					planillaApte.getInformacionAportantePlanillaDTO().getFechaRegistroMercantil());
		}

		return tarifasSENA;
	}

	/**
	 * <b>Descripcion:</b> Consulta las diferentes tarifas posibles de ICBF
	 * <br>
	 * <b>Caso de Uso:</b> N/A<br>
	 * 
	 * @return collection Las tarifas disponibles para ICBF<br>
	 * @param planillaApte
	 *            the planilla apte
	 * @throws ApplicationException
	 *             the application exception
	 */
	public Collection<BigDecimal> consultarTarifasICBF(PlanillaAportanteDTO planillaApte) throws ApplicationException {

		TipoClaseAportanteType claseAportante = TipoClaseAportanteType
				.getTipoClaseAportanteTypeXId(planillaApte.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante());
		boolean aplicaDctoApteDXCzte = false;
		if (claseAportante.equals(TipoClaseAportanteType.CLASED)) {
			// Descuento Ley 1429 aportes parafiscales segun Tipo de
			// Cotizante.
			aplicaDctoApteDXCzte = descuentoApteDXCzte(true, tpCotizante);
		}

		Integer numAnosExistencia = planillaApte.getNumeroAnosExistenciaEmpresa();
		String codDepto = planillaApte.getInformacionAportantePlanillaDTO().getCodDepartamentoAportante();
		Calendar periodoNoSalud = planillaApte.getPeriodoLiquidacionNoSalud().getPeriodoCalendar();

		ConsultaTarifasLiquidacionMngr consultaTarifasMngr = new ConsultaTarifasLiquidacionMngr();
		ConfiguracionGeneralConsultaCoherence mngrGen = new ConfiguracionGeneralConsultaCoherence();

		Collection<ParametroDTO> valor = mngrGen.consultarParametros(ParametrosType.TFA_ICBF.getIdSoiParametro(),
				periodoNoSalud);

		Collection<BigDecimal> tarifasICBF = new ArrayList<BigDecimal>(2);
		for (ParametroDTO param : valor) {
			tarifasICBF.add(param.getValorNumerico());
		}

		// Unlike SENA and CCF, the PYME branch here also checks acceptance itself, which gives the
		// same result because obtenerTarifaDescuentoParafiscales returns the input unchanged when
		// acceptance is false.
		if (claseAportante.equals(TipoClaseAportanteType.CPYME) && planillaApte.isUsuarioAceptaDescuentoPymes()) {

			tarifasICBF = consultaTarifasMngr.obtenerTarifaDescuentoParafiscales(tarifasICBF, numAnosExistencia,
					periodoNoSalud, planillaApte.isUsuarioAceptaDescuentoPymes());
		}
		else if (claseAportante.equals(TipoClaseAportanteType.CLASED) && aplicaDctoApteDXCzte) {

			tarifasICBF = consultaTarifasMngr.obtenerTarifasDescuentoParafiscalesApteD(tarifasICBF,
					TipoSubSistemasType.SUBSISTEMA_ICBF, codDepto,
					planillaApte.getPeriodoLiquidacionNoSalud().getPeriodoCalendar(),
					planillaApte.getInformacionAportantePlanillaDTO().getFechaRegistroMercantil());
		}

		return tarifasICBF;
	}

	/**
	 * <b>Descripcion:</b> Consulta las diferentes tarifas posibles de CCF
	 * <br>
	 * <b>Caso de Uso:</b> N/A<br>
	 * 
	 * @param datosBasicos
	 *            the datos basicos
	 * @param planillaApte
	 *            the planilla apte
	 * @throws ApplicationException
	 *             excepción de aplicación
	 * @return collection Las tarifas disponibles para CCF<br>
	 */
	public Collection<BigDecimal> consultarTarifasCCF(DatosBasicosCotizanteVO datosBasicos,
			PlanillaAportanteDTO planillaApte) throws ApplicationException {

		TipoClaseAportanteType claseAportante = TipoClaseAportanteType
				.getTipoClaseAportanteTypeXId(planillaApte.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante());

		boolean aplicaDctoApteDXCzte = false;
		if (claseAportante.equals(TipoClaseAportanteType.CLASED)) {
			// Descuento Ley 1429 aportes parafiscales segun Tipo de
			// Cotizante.
			aplicaDctoApteDXCzte = descuentoApteDXCzte(true, datosBasicos.getCodTipoCotizante());
		}

		ConsultaTarifasLiquidacionMngr consultaTarifasMngr = new ConsultaTarifasLiquidacionMngr();
		Integer numAnosExistencia = planillaApte.getNumeroAnosExistenciaEmpresa();
		String codDepto = planillaApte.getInformacionAportantePlanillaDTO().getCodDepartamentoAportante();
		Calendar periodoNoSalud = planillaApte.getPeriodoLiquidacionNoSalud().getPeriodoCalendar();
		ConfiguracionGeneralConsultaCoherence mngrGen = new ConfiguracionGeneralConsultaCoherence();
		Collection<ParametroDTO> valor = null;
		// Consultar el tipo de cotizante
		if (datosBasicos.getIdTipoCotizante().equals(TipoCotizanteType.TC_3_INDEPENDIENTE.getIdTpCotizante())
				|| datosBasicos.getIdTipoCotizante()
						.equals(TipoCotizanteType.TC_57_INDEPENDIENTE_VOLUNTARIO_SISTEMA_RIESGOS_LABORALES.getIdTpCotizante())
				|| datosBasicos.getIdTipoCotizante()
						.equals(TipoCotizanteType.TC_59_INDEPENDIENTE_CONTRATO_PRESTACION_SERVICIOS_SUPERIOR_1_MES
								.getIdTpCotizante())) {
			valor = mngrGen.consultarParametros(ParametrosType.TFA_CCF_TC_03.getIdSoiParametro(), periodoNoSalud);
		}
		else {
			if (datosBasicos.getIdTipoCotizante().equals(TipoCotizanteType.TC_16_INDEPENDIENTE_AGREMIADO_O_ASOCIADO
					.getIdTpCotizante())
					|| datosBasicos.getIdTipoCotizante().equals(TipoCotizanteType.TC_4_MADRE_SUSTITUTA.getIdTpCotizante())) {
				valor = mngrGen.consultarParametros(ParametrosType.TFA_CCF_TC_16.getIdSoiParametro(), periodoNoSalud);
			}
			else {
				valor = mngrGen.consultarParametros(ParametrosType.TFA_CCF_GENERAL.getIdSoiParametro(), periodoNoSalud);
			}
		}

		Collection<BigDecimal> tarifasCCF = new ArrayList<BigDecimal>(2);

		for (ParametroDTO param : valor) {
			tarifasCCF.add(param.getValorNumerico());
		}

		if (claseAportante.equals(TipoClaseAportanteType.CPYME)) {

			tarifasCCF = consultaTarifasMngr.obtenerTarifaDescuentoParafiscales(tarifasCCF, numAnosExistencia,
					periodoNoSalud, planillaApte.isUsuarioAceptaDescuentoPymes());
		}
		else if (claseAportante.equals(TipoClaseAportanteType.CLASED) && aplicaDctoApteDXCzte) {

			tarifasCCF = consultaTarifasMngr.obtenerTarifasDescuentoParafiscalesApteD(tarifasCCF,
					TipoSubSistemasType.SUBSISTEMA_CCF, codDepto,
					planillaApte.getPeriodoLiquidacionNoSalud().getPeriodoCalendar(),
					planillaApte.getInformacionAportantePlanillaDTO().getFechaRegistroMercantil());
		}

		return tarifasCCF;
	}

	/**
	 * <b>Descripcion:</b> Consulta las diferentes tarifas posibles de ESAP
	 * <br>
	 * <b>Caso de Uso:</b> N/A<br>
	 * 
	 * @param periodo
	 *            the periodo
	 * @return collection Las tarifas disponibles para ESAP<br>
	 * @throws ApplicationException
	 *             the application exception
	 */
	public Collection<BigDecimal> consultarTarifasESAP(Calendar periodo) throws ApplicationException {

		ConfiguracionGeneralConsultaCoherence mngrParam = new ConfiguracionGeneralConsultaCoherence();
		ParametroDTO tarifa = mngrParam.consultarParametro(ParametrosType.TFA_ESAP.getIdSoiParametro(), periodo);
		Collection<BigDecimal> tarifasESAP = new ArrayList<BigDecimal>(1);
		tarifasESAP.add(tarifa.getValorNumerico());
		return tarifasESAP;
	}

	/**
	 * Consultar tarifas minedu.
	 * 
	 * @param periodo
	 *            the periodo
	 * @return Collection<BigDecimal>
	 * @throws ApplicationException
	 *             the application exception
	 */
	public Collection<BigDecimal> consultarTarifasMINEDU(Calendar periodo) throws ApplicationException {

		ConfiguracionGeneralConsultaCoherence mngrParam = new ConfiguracionGeneralConsultaCoherence();
		ParametroDTO tarifa = mngrParam.consultarParametro(ParametrosType.TFA_MINEDU.getIdSoiParametro(), periodo);
		Collection<BigDecimal> tarifasMINEDU = new ArrayList<BigDecimal>(1);
		tarifasMINEDU.add(tarifa.getValorNumerico());
		return tarifasMINEDU;
	}

	/**
	 * Retorna las tarifas FSP para la fecha, el subsistema y el IBC de pension
	 * indicados.
	 * 
	 * @param subsistema
	 *            - Subsistema para el cual se consulta la tarifa
	 * @param ibcPension
	 *            - Valor base de calculo
	 * @param fechaPlanilla
	 *            - Fecha para la cual obtener la tarifa
	 * @return Tarifas encontradas
	 * @throws ApplicationException
	 *             the application exception
	 */
	public Collection<BigDecimal> consultarTarifasFSP(TipoSubSistemasType subsistema, BigDecimal ibcPension,
			Calendar fechaPlanilla) throws ApplicationException {

		PlanillaConsultaCoherence mngr = new PlanillaConsultaCoherence();

		ConfiguracionGeneralConsultaCoherence confGral = new ConfiguracionGeneralConsultaCoherence();
		BigDecimal SMMLVGeneral = confGral
				.consultarParametro(ParametrosType.SMMLV.getIdSoiParametro(), fechaPlanilla)
				.getValorNumerico();

		// Crear parametros para consulta de tarifa
		FspTarifaDTO fspTarifaDTO = new FspTarifaDTO();
		fspTarifaDTO.setVigente(1);
		fspTarifaDTO.setFechaInicioVigencia(fechaPlanilla);
		fspTarifaDTO.setIbcPension(ibcPension);

		// Obtener tarifa fsp
		FspTarifaDTO tarifa = mngr.consultarFspTarifa(fspTarifaDTO, SMMLVGeneral);
		Collection<BigDecimal> tarifas = new ArrayList<BigDecimal>();
		// With no FSP row for this IBC, an empty list is returned. An unsupported subsistema
		// throws only when a row was found.
		if (tarifa != null) {
			tarifas = new ArrayList<BigDecimal>(1);
			switch (subsistema) {

				case SUBSISTEMA_SOLIDARIDAD:
					tarifas.add(tarifa.getTarifaSolidaridad());
					break;

				case SUBSISTEMA_SUBSISTENCIA:
					tarifas.add(tarifa.getTarifaSubsistencia());
					break;

				default:
					throw new SystemException("Subsistema no permitido para consulta de tarifas FSP");
			}
		}
		return tarifas;
	}

	/**
	 * Consultar tarifas FSP.
	 * 
	 * @param subsistema
	 *            the subsistema
	 * @param fechaPlanilla
	 *            the fecha planilla
	 * @return Collection<BigDecimal>
	 * @throws ApplicationException
	 *             the application exception
	 */
	public Collection<BigDecimal> consultarTarifasFSP(TipoSubSistemasType subsistema, Calendar fechaPlanilla)
			throws ApplicationException {

		PlanillaConsultaCoherence mngr = new PlanillaConsultaCoherence();

		// Crear parametros para consulta de tarifa
		FspTarifaDTO fspTarifaDTO = new FspTarifaDTO();
		fspTarifaDTO.setVigente(1);
		fspTarifaDTO.setFechaInicioVigencia(fechaPlanilla);
		Collection<FspTarifaDTO> tarifasDTO = mngr.consultarFspTarifas(fspTarifaDTO);
		/** Set para no repetir los valores de las tarifas */
		Collection<BigDecimal> tarifasSet = new HashSet<BigDecimal>();
		for (FspTarifaDTO tarifa : tarifasDTO) {
			if (tarifa != null) {

				switch (subsistema) {

					case SUBSISTEMA_SOLIDARIDAD:
						tarifasSet.add(tarifa.getTarifaSolidaridad());
						break;

					case SUBSISTEMA_SUBSISTENCIA:
						tarifasSet.add(tarifa.getTarifaSubsistencia());
						break;

					default:
						throw new SystemException("Subsistema no permitido para consulta de tarifas FSP");
				}
			}
		}

		Collection<BigDecimal> tarifas = new ArrayList<BigDecimal>();
		tarifas.addAll(tarifasSet);
		/** Se organizan las tarifas de menor a mayor */
		Collections.sort((ArrayList) tarifas);
		return tarifas;

	}

	/**
	 * Obtiene las tarifas con el descuento de la ley 1429 aplicado.
	 * 
	 * @param tarifasSinDescuento
	 *            the tarifas sin descuento
	 * @param porcentajeDescuento
	 *            the porcentaje descuento
	 * @return the collection
	 */
	private Collection<BigDecimal> aplicarDescuentoATarifa(Collection<BigDecimal> tarifasSinDescuento,
			BigDecimal porcentajeDescuento) {

		// equals also compares scale, so a zero stored as 0.00 does not take this early return; it
		// goes through the loop and gives the same values.
		if (porcentajeDescuento.equals(BigDecimal.ZERO)) {
			return tarifasSinDescuento;
		}
		else {
			Collection<BigDecimal> tarifasConDescuento = new ArrayList<BigDecimal>(tarifasSinDescuento.size());
			BigDecimal tarifaConDescuento = null;
			for (BigDecimal tarifaPlana : tarifasSinDescuento) {

				// A 100% discount returns a single zero entry regardless of how many tariffs came
				// in, because of the break.
				if (porcentajeDescuento.equals(BigDecimal.ONE)) {
					tarifasConDescuento.add(BigDecimal.ZERO);
					break;
				}
				else {
					// Tarifa = tarifaPlana * (1 - porcentajeDescuento)
					tarifaConDescuento = tarifaPlana.multiply(BigDecimal.ONE.subtract(porcentajeDescuento))
							.setScale(5, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
					tarifasConDescuento.add(tarifaConDescuento);
				}
			}
			return tarifasConDescuento;
		}
	}

	/**
	 * Consultar tarifas especiales.
	 * 
	 * @param esCotizanteSLN
	 *            the es cotizante sln
	 * @return Collection<BigDecimal>
	 * @throws ApplicationException
	 *             the application exception
	 */
	public Collection<BigDecimal> consultarTarifasEspeciales(boolean esCotizanteSLN) throws ApplicationException {

		String propiedadKey = null;
		if (esCotizanteSLN) {
			propiedadKey = "tarifas.especiales.sln";
		}
		else {
			propiedadKey = "tarifas.especiales.dl";
		}
		String valorPropiedad = PlaPropertiesConfiguration.getInstance().getValorPropiedad(propiedadKey);

		Collection<BigDecimal> listadoTarifas = new ArrayList<BigDecimal>();

		if (valorPropiedad == null) {
			throw new SystemException("No se ha creado la configuracion de tarifas especiales en el pla-config.properties: "
					+ propiedadKey);
		}

		String[] lista = valorPropiedad.split(";");

		for (String str : lista) {
			listadoTarifas.add(new BigDecimal(str));
		}

		return listadoTarifas;
	}

	/**
	 * Consultar admin tarifas especiales.
	 * 
	 * @return Collection<String>
	 * @throws ApplicationException
	 *             the application exception
	 */
	public Collection<String> consultarAdminTarifasEspeciales() throws ApplicationException {

		String propiedadKey = "admin.tarifas.especiales";

		String valorPropiedad = PlaPropertiesConfiguration.getInstance().getValorPropiedad(propiedadKey);

		Collection<String> listadoAdmin = new ArrayList<String>();

		if (valorPropiedad == null) {
			throw new SystemException(
					"No se ha creado la configuracion de administradoras con tarifas especiales en el pla-config.properties: "
							+ propiedadKey);
		}

		String[] lista = valorPropiedad.split(";");

		for (String str : lista) {
			listadoAdmin.add(str);
		}

		return listadoAdmin;
	}

	/**
	 * Aplica tarifas especiales admin.
	 * 
	 * @param cotizante
	 *            the cotizante
	 * @param planilla
	 *            the planilla
	 * @param listadoAdmins
	 *            the listado admins
	 * @param administradoraSel
	 *            the administradora sel
	 * @param idAdministradora
	 *            the id administradora
	 * @return boolean
	 * @throws ApplicationException
	 *             the application exception
	 */
	public boolean aplicaTarifasEspecialesAdmin(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla,
			Collection<String> listadoAdmins, AdministradoraVO administradoraSel, Integer idAdministradora)
			throws ApplicationException {

		// Null lists or a null administradora are loaded here, so callers can pass data they
		// already hold to avoid repeated lookups.
		Collection<String> listadoAdmin = listadoAdmins;
		if (listadoAdmins == null) {
			ConsultaTarifasLiquidacionMngr consultaTarifasMngr = new ConsultaTarifasLiquidacionMngr();
			listadoAdmin = consultaTarifasMngr.consultarAdminTarifasEspeciales();
		}
		AdministradoraVO administradoraVO = null;
		if (administradoraSel == null) {
			CfgAdministradorasCoherence cfgAdministradorasCoherence = new CfgAdministradorasCoherence();
			if (idAdministradora != null) {
				administradoraVO = cfgAdministradorasCoherence.consultarAdministradoraXId(idAdministradora);
			}
		}
		else {
			administradoraVO = administradoraSel;
		}

		// True only for type 1 dependents whose administradora code appears in
		// admin.tarifas.especiales and whose planilla carries the special tariffs rule; missing
		// data gives false rather than an exception.
		return cotizante != null && planilla != null
				&& cotizante.getIdTipoCotizante().equals(TipoCotizanteType.TC_1_DEPENDIENTE.getIdTpCotizante())
				&& listadoAdmin != null && administradoraVO != null
				&& listadoAdmin.contains(administradoraVO.getCodAdministradora()) && planilla.getNormatividad() != null
				&& planilla.getNormatividad().containsKey(NormatividadType.TARIFAS_ESPECIALES_COLPENSIONES);
	}

	/**
	 * Aplica tarifas especiales admin.
	 * 
	 * @param cotizante
	 *            the cotizante
	 * @param planilla
	 *            the planilla
	 * @param idAdministradora
	 *            the id administradora
	 * @return boolean
	 * @throws ApplicationException
	 *             the application exception
	 */
	public boolean aplicaTarifasEspecialesAdmin(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla,
			Integer idAdministradora) throws ApplicationException {

		// Forces the admin list and the administradora to be loaded from configuration and by id.
		return aplicaTarifasEspecialesAdmin(cotizante, planilla, null, null, idAdministradora);

	}

}
