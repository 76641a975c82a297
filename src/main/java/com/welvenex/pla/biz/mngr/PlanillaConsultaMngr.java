/*
 * Answers plan (planilla) and contributor (cotizante) queries by building a fresh ROE, DAO or
 * helper manager on the connection from getConnection() for each call and returning its result.
 * Catalog lookups (aplicabilidad, FSP tariffs, risk classes) and the business-day count need no
 * connection. Totals follow one path: the planilla header and the stored totals are read, then
 * passed to a new TotalizadorPlanillaMngr for a given date, with or without recalculating mora.
 * Consolidated totals are folded with unificarTotales, which sums by reflection. The general-query
 * Excel is produced asynchronously: a JMS message carries the filter, and
 * inicioDeProcesoGenerarArchivoConsultaGeneral builds the file, zips it and mails it.
 */
package com.welvenex.pla.biz.mngr;

import com.raltetix.common.jee.jms.JMSConnectionFactory;
import com.raltetix.common.jee.jms.JMSQueueConnection;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.common.util.UtilidadesFile;
import com.raltetix.common.util.ZipFileUtil;
import com.raltetix.exception.SystemException;
import com.welvenex.common.biz.mail.EmailPropertiesConfiguration;
import com.welvenex.common.biz.mail.MailSender;
import com.welvenex.common.biz.model.EmailVO;
import com.welvenex.pla.biz.model.DatosBasicosCotizanteVO;
import com.welvenex.pla.biz.roe.OracleTmpPlanillaConsultadaROE;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.welvenex.pla.biz.util.SetMailVOConstantes;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import com.welvenex.apt.biz.dao.OracleObligatoriedadAportanteDAO;
import com.welvenex.apt.biz.dao.OracleObligatoriedadSubTipoCotizanteDAO;
import com.welvenex.apt.biz.dao.OracleObligatoriedadTipoCotizanteDAO;
import com.welvenex.apt.biz.model.ObligatoriedadAportanteVO;
import com.welvenex.apt.biz.model.ObligatoriedadSubTipoCotizanteVO;
import com.welvenex.apt.biz.model.ObligatoriedadTipoCotizanteVO;
import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.cfg.biz.mngr.CfgTarifasCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.RiesgoClaseVO;
import com.welvenex.cfg.biz.transfer.NumeracionOperadorDTO;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.cfg.biz.util.DiasHabilesBiz;
import com.welvenex.pla.biz.PlanillaConsultaSvc;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.pla.biz.cache.AdmFspCacheMngr;
import com.welvenex.pla.biz.cache.AplicabilidadCacheMngr;
import com.welvenex.pla.biz.cache.AsofondosNsoiCacheMngr;
import com.welvenex.pla.biz.cache.BduaNsoiCacheMngr;
import com.welvenex.pla.biz.cache.TasasMoraCacheMngr;
import com.welvenex.pla.biz.cache.ValoresIbcCotMadresComunitariasCacheMngr;
import com.welvenex.pla.biz.cache.ValoresPorcentajeSubsistemaTpCzteCacheMngr;
import com.welvenex.pla.biz.dao.OraclePeriodoMadreSustDAO;
import com.welvenex.pla.biz.dao.OraclePlanillaDAO;
import com.welvenex.pla.biz.dao.OracleSubTipoCotizanteDAO;
import com.welvenex.pla.biz.dao.OracleTipoCotizanteDAO;
import com.welvenex.pla.biz.model.PeriodoMadreSustVO;
import com.welvenex.pla.biz.roe.OracleCargueArchivoMadresSustitutasROE;
import com.welvenex.pla.biz.roe.OraclePlanillaCotizanteTmpROE;
import com.welvenex.pla.biz.roe.OraclePlanillaObligatoriedadTotalesROE;
import com.welvenex.pla.biz.roe.OraclePlanillaResponsableROE;
import com.welvenex.pla.biz.roe.OracleTmpPlanillaObligatoriedadTotalesROE;
import com.welvenex.pla.biz.util.GeneradorXLSArchivoConsultaGeneral;
import com.welvenex.pla.biz.dao.OracleCfgMoraDAO;
import com.welvenex.pla.biz.mngr.totalizador.TotalizadorPlanillaMngr;
import com.welvenex.pla.biz.model.CfgMoraVO;
import com.welvenex.pla.biz.model.DetalleMadreSustVO;
import com.welvenex.pla.biz.model.PlanillaVO;
import com.welvenex.pla.biz.model.SubTipoCotizanteVO;
import com.welvenex.pla.biz.model.TipoCotizanteVO;
import com.welvenex.pla.biz.model.TpPlanillaVO;
import com.welvenex.pla.biz.roe.AdministradorasPensionROE;
import com.welvenex.pla.biz.roe.AdministradorasSaludROE;
import com.welvenex.pla.biz.roe.NormatividadROE;
import com.welvenex.pla.biz.roe.OracleConsultaDiasPagoOportuno;
import com.welvenex.pla.biz.roe.OracleConsultaPlanillaAportanteIDROE;
import com.welvenex.pla.biz.roe.OracleConsultaPlanillaAportanteNoIDROE;
import com.welvenex.pla.biz.roe.OracleCotizanteRegistradosROE;
import com.welvenex.pla.biz.roe.OracleEntidadFinancieraOC;
import com.welvenex.pla.biz.roe.OraclePlanillaConsolidadaROE;
import com.welvenex.pla.biz.roe.OraclePlanillaConsultadaROE;
import com.welvenex.pla.biz.roe.OraclePlanillaConsultadaSoporteROE;
import com.welvenex.pla.biz.roe.OraclePlanillaCotizanteROE;
import com.welvenex.pla.biz.roe.OracleReporteCuadroDiarioROE;
import com.welvenex.pla.biz.roe.OracleTpPlanillaROE;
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
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.jms.JMSException;
import javax.jms.ObjectMessage;
import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Consultas de planillas y cotizantes sobre los ROE de planilla (OraclePlanillaConsultadaROE, OraclePlanillaCotizanteROE, ...).
 */
public class PlanillaConsultaMngr extends CommonMngr implements PlanillaConsultaSvc {

	/**
	 * Used only to log a failure to close the queue connection in
	 * notificarGeneracionArchivoConsultaGeneralPlanillasXLS.
	 */
	private static final Logger logger = Logger.getLogger(PlanillaConsultaMngr.class.getName());

	/**
	 * No connection is passed in. The cache-backed queries and obtenerDiaHabil(Calendar, int) do
	 * not call getConnection(), so they work on an instance built this way.
	 */
	public PlanillaConsultaMngr() {
		super();
	}

	/**
	 * The connection given here is what getConnection() hands to each ROE and DAO built by this
	 * instance, so all its queries run on it. jmsconnection stays null.
	 */
	public PlanillaConsultaMngr(Connection conn) {
		super(conn);
	}

	/**
	 * Read from the aplicabilidad catalog with the given conditions; no database connection is
	 * used.
	 */
	public Collection<AplicabilidadDTO> consultarExtranjeria(AplicabilidadDTO conditions) throws ApplicationException {
		return new CfgAplicabilidadCoherence().consultarTiposExtranjeria(conditions);
	}

	/**
	 * Hashtable rejects null keys, so records without an extranjeria id are skipped instead of
	 * making put throw. If two records share an id, the later one replaces the earlier.
	 */
	public Hashtable<Integer, AplicabilidadDTO> consultarMapaExtranjeria(AplicabilidadDTO conditions) throws ApplicationException {
		Hashtable<Integer, AplicabilidadDTO> mapa = new Hashtable<Integer, AplicabilidadDTO>();
		for (AplicabilidadDTO registro : consultarExtranjeria(conditions)) {
			if (registro.getIdSoiExtranjeria() != null) {
				mapa.put(registro.getIdSoiExtranjeria(), registro);
			}
		}
		return mapa;
	}

	/**
	 * Plan types applicable under the conditions, read from the aplicabilidad catalog.
	 */
	public Collection<AplicabilidadDTO> consultarTiposPlanilla(AplicabilidadDTO conditions) throws ApplicationException {
		return new CfgAplicabilidadCoherence().consultarTiposPlanilla(conditions);
	}

	/**
	 * Contributor types applicable under the conditions, read from the same catalog.
	 */
	public Collection<AplicabilidadDTO> consultarTiposCotizante(AplicabilidadDTO conditions) throws ApplicationException {
		return new CfgAplicabilidadCoherence().consultarTiposCotizante(conditions);
	}

	/**
	 * Same keyed-map construction as consultarMapaExtranjeria, keyed by the tipo de cotizante id.
	 * Null ids are skipped and the last duplicate wins.
	 */
	public Hashtable<Integer, AplicabilidadDTO> consultarMapaTiposCotizante(AplicabilidadDTO conditions) throws ApplicationException {
		Hashtable<Integer, AplicabilidadDTO> mapa = new Hashtable<Integer, AplicabilidadDTO>();
		for (AplicabilidadDTO registro : consultarTiposCotizante(conditions)) {
			if (registro.getIdSoiTipoCotizante() != null) {
				mapa.put(registro.getIdSoiTipoCotizante(), registro);
			}
		}
		return mapa;
	}

	/**
	 * Contributor subtypes from the aplicabilidad catalog; the catalog method is
	 * consultarSubTiposCotizante.
	 */
	public Collection<AplicabilidadDTO> consultarSubtiposCotizante(AplicabilidadDTO conditions) throws ApplicationException {
		return new CfgAplicabilidadCoherence().consultarSubTiposCotizante(conditions);
	}

	/**
	 * Keyed by the subtipo id with the same null-skip and last-wins rules as the other map
	 * builders.
	 */
	public Hashtable<Integer, AplicabilidadDTO> consultarMapaSubtiposCotizante(AplicabilidadDTO conditions) throws ApplicationException {
		Hashtable<Integer, AplicabilidadDTO> mapa = new Hashtable<Integer, AplicabilidadDTO>();
		for (AplicabilidadDTO registro : consultarSubtiposCotizante(conditions)) {
			if (registro.getIdSoiSubTipoCotizante() != null) {
				mapa.put(registro.getIdSoiSubTipoCotizante(), registro);
			}
		}
		return mapa;
	}

	/**
	 * Obligatoriedad de cada subsistema para el cotizante de las condiciones (tipo, subtipo y extranjeria) del aportante
	 * en el periodo de la fecha de vigencia, con la regla de LiquidacionCotizanteMngr.obtenerOpcionesObligatoriedadCotizante.
	 * Con la normatividad 3006 la secretaria (cotizante 30 subtipo 6) cotiza pension y fondo de solidaridad pensional de
	 * forma opcional; con FSM10 el pensionado (subtipo 2) aporta al fondo de subsistencia de forma opcional.
	 */
	public Collection<ObligatoriedadDTO> consultarObligatoriedadSubsistemas(ObligatoriedadDTO conditions, Map<NormatividadType, Boolean> normatividades) throws ApplicationException {
		// The obligatoriedad rule takes a cotizante and a planilla. Both are built here holding
		// just the type, subtype, extranjeria, aportante id and period from conditions.
		DatosBasicosCotizanteVO datos = new DatosBasicosCotizanteVO();
		datos.setIdTipoCotizante(conditions.getIdSoiTpCotizante());
		datos.setIdSubtipoCotizante(conditions.getIdSoiSubtpCotizante());
		datos.setIdSCExtranjeria(conditions.getIdSoiExtranjeria());
		PlanillaCotizanteDTO cotizante = new PlanillaCotizanteDTO();
		cotizante.setDatosBasicosCotizanteVO(datos);
		InformacionAportantePlanillaDTO aportante = new InformacionAportantePlanillaDTO();
		aportante.setIdSoiAportante(conditions.getIdSoiAportante());
		PlanillaAportanteDTO planilla = new PlanillaAportanteDTO();
		planilla.setInformacionAportantePlanillaDTO(aportante);
		// Both the health and the non-health periods are set from the same fechaVigencia, so the
		// rule evaluates a single month for every subsystem.
		planilla.setPeriodoLiquidacionSalud(new PeriodoType(conditions.getFechaVigencia()));
		planilla.setPeriodoLiquidacionNoSalud(new PeriodoType(conditions.getFechaVigencia()));
		// The shared rule runs on a new LiquidacionCotizanteMngr over this instance's connection.
		// The DTOs it returns are the ones adjusted below and returned.
		Collection<ObligatoriedadDTO> obligatoriedades = new LiquidacionCotizanteMngr(getConnection()).obtenerOpcionesObligatoriedadCotizante(cotizante, planilla);
		// Boolean.TRUE.equals makes a missing or null normatividad entry count as false. Calling
		// equals on the enum's id keeps a null id in conditions from throwing.
		boolean secretaria = Boolean.TRUE.equals(normatividades.get(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS))
				&& TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getIdTpCotizante().equals(conditions.getIdSoiTpCotizante())
				&& SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante().equals(conditions.getIdSoiSubtpCotizante());
		// Only the subtype is checked here; the contributor type plays no part in the pensionado
		// case.
		boolean pensionado = Boolean.TRUE.equals(normatividades.get(NormatividadType.FSM10_OPCIONAL_PENSIONADOS))
				&& SubTipoCotizanteType.STC_2_INDEPENDIENTE_PENSIONADO_VEJEZ_ACTIVO.getIdSubTpCotizante().equals(conditions.getIdSoiSubtpCotizante());
		// Because && binds tighter than ||, the test reads (secretaria and pension, solidaridad or
		// subsistencia) or (pensionado and subsistencia). With secretaria true, three subsystems
		// are set to O; with only pensionado true, just subsistencia is. The DTOs are changed in
		// place.
		for (ObligatoriedadDTO obligatoriedad : obligatoriedades) {
			TipoSubSistemasType subsistema = TipoSubSistemasType.getTipoSubSistemasXId(obligatoriedad.getIdSoiSubsistema());
			if (secretaria && (subsistema == TipoSubSistemasType.SUBSISTEMA_PENSION || subsistema == TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD
					|| subsistema == TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA)
					|| pensionado && subsistema == TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA) {
				obligatoriedad.setTpObligatoriedad(TipoObligatoriedadType.O);
			}
		}
		return obligatoriedades;
	}

	/**
	 * One aportante plan located by branch or by another presentation form, as the ROE resolves
	 * the filter.
	 */
	public PlanillaAportanteDTO consultarPlanillaAportantePorSucursalOPorOtraFormaPresentacion(PlanillaAportanteFilterDTO conditions) throws ApplicationException {
		return new OracleConsultaPlanillaAportanteNoIDROE(getConnection()).buscarPlanillaAportantePorSucursalOPorOtraFormaPresentacion(conditions);
	}

	/**
	 * Plans of the aportante for the filter's period.
	 */
	public Collection<PlanillaAportanteDTO> consultarPlanillasDeAportante(PlanillaAportanteFilterDTO conditions) throws ApplicationException {
		return new OracleConsultaPlanillaAportanteNoIDROE(getConnection()).buscarplanillaAportantePlanillaPeriodo(conditions);
	}

	/**
	 * Paged listing. page and pageSize go to the ROE unchanged.
	 */
	public PagedTableDTO<PlanillaConsultadaListadoDTO> consultarListadoPlanilla(ConsultarPlanillaFilterDTO conditions, Integer page, Integer pageSize) throws ApplicationException {
		return new OraclePlanillaConsultadaROE(getConnection()).consultarListadoPlanilla(conditions, page, pageSize);
	}

	/**
	 * Full consulted plan by its number.
	 */
	public PlanillaConsultadaDTO consultarPlanilla(Long nroPlanilla) throws ApplicationException {
		return new OraclePlanillaConsultadaROE(getConnection()).consultarPlanilla(nroPlanilla);
	}

	/**
	 * The risk classes are evaluated at the current moment, so the result follows the clock. The
	 * first argument is passed as the fixed value 1.
	 */
	public Collection<RiesgoClaseVO> consultarClaseRiesgosVigentes() throws ApplicationException {
		return new CfgTarifasCoherence().consultarClasesRiesgo(Integer.valueOf(1), Calendar.getInstance());
	}

	/**
	 * Passing the planilla lets totalesPlanilla skip reading the header by id. The totals
	 * themselves are still read with plantillaFutura, so both must refer to the same plan.
	 */
	public PlanillaTotalesDTO consultarTotalesPlanilla(PlanillaAportanteDTO planilla, Long plantillaFutura) throws ApplicationException {
		return totalesPlanilla(planilla, plantillaFutura, true, Calendar.getInstance());
	}

	/**
	 * Null planilla: totalesPlanilla reads the header by id, recalculates mora and totals at the
	 * current time.
	 */
	public PlanillaTotalesDTO consultarTotalesPlanilla(Long plantillaFutura) throws ApplicationException {
		return totalesPlanilla(null, plantillaFutura, true, Calendar.getInstance());
	}

	/**
	 * Same as the previous overload, but mora is evaluated at fechaCalculo instead of now.
	 */
	public PlanillaTotalesDTO consultarTotalesPlanilla(Long plantillaFutura, Calendar fechaCalculo) throws ApplicationException {
		return totalesPlanilla(null, plantillaFutura, true, fechaCalculo);
	}

	/**
	 * Passes false, so the totalizer keeps the stored mora instead of recalculating it; the date
	 * is the current time.
	 */
	public PlanillaTotalesDTO consultarTotalesPlanillaSinReCalcularMora(Long plantilla) throws ApplicationException {
		return totalesPlanilla(null, plantilla, false, Calendar.getInstance());
	}

	/**
	 * Contributor detail by plan number.
	 */
	public PlanillaCotizanteDTO consultarPlanillaCotizante(final Long numeroPlanilla) throws ApplicationException {
		return new OraclePlanillaCotizanteROE(getConnection()).consultarPlanillaCotizante(numeroPlanilla);
	}

	/**
	 * Editing mode. Health obligations come from the stored-plan ROE, and labour-risk obligations
	 * from the ARP entry of the stored totals. If that entry is absent, get yields null and
	 * obligatoriedadesRiesgos returns an empty table.
	 */
	public ObligatoriedadTotalesDTO consultarObligatoriedadTotalesEdicion(PlanillaAportanteDTO planilla, Long plantillaFutura) throws ApplicationException {
		ObligatoriedadTotalesDTO totales = new ObligatoriedadTotalesDTO();
		totales.setTotalesSalud(new OraclePlanillaObligatoriedadTotalesROE(getConnection()).consultarPlanilla(plantillaFutura));
		totales.setTotalesRiesgosProfesionales(obligatoriedadesRiesgos(new OraclePlanillaConsultadaROE(getConnection()).consultarTotalesPlanilla(plantillaFutura)
				.getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_ARP)));
		return totales;
	}

	/**
	 * Same as the previous method, but health obligations come from consultarPlanillaEdicion for
	 * the plan number.
	 */
	public ObligatoriedadTotalesDTO consultarObligatoriedadTotalesEdicion(final Long numeroPlanilla) throws ApplicationException {
		ObligatoriedadTotalesDTO totales = new ObligatoriedadTotalesDTO();
		totales.setTotalesSalud(new OraclePlanillaObligatoriedadTotalesROE(getConnection()).consultarPlanillaEdicion(numeroPlanilla));
		totales.setTotalesRiesgosProfesionales(obligatoriedadesRiesgos(new OraclePlanillaConsultadaROE(getConnection()).consultarTotalesPlanilla(numeroPlanilla)
				.getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_ARP)));
		return totales;
	}

	/**
	 * Creation mode reads from the Tmp ROEs instead of the stored-plan ones, both for health
	 * obligations and for the risk totals.
	 */
	public ObligatoriedadTotalesDTO consultarObligatoriedadTotalesCreacion(Long plantillaFutura) throws ApplicationException {
		ObligatoriedadTotalesDTO totales = new ObligatoriedadTotalesDTO();
		totales.setTotalesSalud(new OracleTmpPlanillaObligatoriedadTotalesROE(getConnection()).consultarPlanilla(plantillaFutura));
		totales.setTotalesRiesgosProfesionales(obligatoriedadesRiesgos(new OracleTmpPlanillaConsultadaROE(getConnection()).consultarTotalesRiesgos(plantillaFutura)));
		return totales;
	}

	/**
	 * Obligatoriedad de riesgos laborales de cada administradora con los totales de riesgos de la planilla (como
	 * PlanillaRegistroConsultaTempArchivosMngr.consultarObligatoriedadTotales).
	 */
	private static Hashtable<String, ObligatoriedadTotalesRiesgosProfesionalesDTO> obligatoriedadesRiesgos(Map<String, ?> totalesRiesgos) {
		// Null input yields an empty table, not null, so callers can iterate without checks.
		// Entries are keyed by ARP code. A total with a null code would make Hashtable.put throw
		// NullPointerException, and a repeated code keeps the last total.
		Hashtable<String, ObligatoriedadTotalesRiesgosProfesionalesDTO> riesgos = new Hashtable<String, ObligatoriedadTotalesRiesgosProfesionalesDTO>();
		if (totalesRiesgos == null) {
			return riesgos;
		}
		// The map is typed with a wildcard, so each value is cast. A value of another class throws
		// ClassCastException.
		for (Object valor : totalesRiesgos.values()) {
			PlanillaTotalRiesgosProfesionalesDTO total = (PlanillaTotalRiesgosProfesionalesDTO) valor;
			ObligatoriedadTotalesRiesgosProfesionalesDTO riesgo = new ObligatoriedadTotalesRiesgosProfesionalesDTO();
			riesgo.setIdAdministradora(total.getIdSoiAdministradora());
			riesgo.setNombreAdministradora(total.getNombreAdministradora());
			riesgo.setCodigoAdministradora(total.getCodigoARP());
			riesgo.setCotizacionObligatoria(total.getVlrTotalCotizacionReportada());
			riesgo.setNumeroAutorizacionIrp(total.getNumeroAutorizacionPagoIncapacidades());
			riesgo.setValorIncapacidadIrp(total.getVlrTotalIncapacidadesPagadas());
			riesgo.setPagoOtrosRiesgosIrp(total.getVlrAportesPagadosOtrosSistemas());
			riesgo.setNumeroPlanillaSaldoFavor(total.getNumeroFormularioUnico());
			riesgo.setSaldoPlanillaFavor(total.getVlrSaldoPeriodoAnterior());
			riesgo.setTotalMora(total.getValorInteresMoraLiquidacionObligatoria());
			riesgos.put(total.getCodigoARP(), riesgo);
		}
		return riesgos;
	}

	public PagedTableDTO<ResumenPlanillaCotizanteDTO> consultarResumenCotizantePlanilla(ResumenCotizantePlanillaFilterDTO conditions, Integer page, Integer pageSize) throws ApplicationException {
		return new OraclePlanillaCotizanteROE(getConnection()).consultarResumenCotizantePlanilla(conditions, page, pageSize);
	}

	public InformacionConfiguracionCotizanteDTO consultarInformacionConfiguracionCotizante(InformacionConfiguracionCotizanteDTO conditions) throws ApplicationException {
		// Each part is filled only when its id is given and the row is found. Otherwise its fields
		// stay as in a new DTO, so callers see nulls.
		InformacionConfiguracionCotizanteDTO informacion = new InformacionConfiguracionCotizanteDTO();
		if (conditions.getIdSoiTipoCotizante() != null) {
			TipoCotizanteVO tipo = new TipoCotizanteVO();
			tipo.setIdSoiTpCotizante(conditions.getIdSoiTipoCotizante());
			// findByPk returns the row or null, and null leaves the type fields unset.
			tipo = new OracleTipoCotizanteDAO(getConnection()).findByPk(tipo);
			if (tipo != null) {
				informacion.setIdSoiTipoCotizante(tipo.getIdSoiTpCotizante());
				informacion.setMinSbCantSalarioTipoCotizante(tipo.getMinSbCantSmmlv());
				informacion.setMaxSbCantSalarioTipoCotizante(tipo.getMaxSbCantSmmlv());
				informacion.setNecesitaRegistroTipoCotizante(tipo.getNecesitaRegistroPrevio());
				informacion.setObligarSbMayorCero(tipo.getObligarSbMayorCero());
			}
		}
		// subtipoCotizante returns null for a null id without querying, which skips this block.
		SubTipoCotizanteVO subtipo = subtipoCotizante(conditions.getIdSoiSubTipoCotizante());
		if (subtipo != null) {
			informacion.setIdSoiSubTipoCotizante(subtipo.getIdSoiSubtpCotizante());
			informacion.setMinSbCantSalarioSubtipoCotizante(subtipo.getMinSbCantSmmlv());
			informacion.setMaxSbCantSalarioSubtipoCotizante(subtipo.getMaxSbCantSmmlv());
			informacion.setNecesitaRegistroSubtipoCotizante(subtipo.getNecesitaRegistroPrevio());
		}
		// La extranjeria es un subtipo de cotizante marcado como extranjeria.
		SubTipoCotizanteVO extranjeria = subtipoCotizante(conditions.getIdSoiExtranjeria());
		if (extranjeria != null) {
			informacion.setIdSoiExtranjeria(extranjeria.getIdSoiSubtpCotizante());
			informacion.setMinSbCantSalarioExtranjeria(extranjeria.getMinSbCantSmmlv());
			informacion.setMaxSbCantSalarioExtranjeria(extranjeria.getMaxSbCantSmmlv());
			informacion.setNecesitaRegistroExtranjeria(extranjeria.getNecesitaRegistroPrevio());
		}
		return informacion;
	}

	/**
	 * Health administrators matching the filter; the next method reads their rates with the same
	 * filter type.
	 */
	public Collection<AdministradoraVO> consultarAdministradorasSalud(AdministradoraSaludFilterDTO filtro) throws ApplicationException {
		return new AdministradorasSaludROE(getConnection()).consultarAdministradoras(filtro);
	}

	public Collection<BigDecimal> consultarTarifasSalud(AdministradoraSaludFilterDTO filtro) throws ApplicationException {
		return new AdministradorasSaludROE(getConnection()).consultarTarifasSalud(filtro);
	}

	/**
	 * Pension administrators and, in the next method, their rates for the same filter type.
	 */
	public Collection<AdministradoraVO> consultarAdministradorasPension(AdministradoraPensionFilterDTO filtro) throws ApplicationException {
		return new AdministradorasPensionROE(getConnection()).consultarAdministradoras(filtro);
	}

	public Collection<BigDecimal> consultarTarifasPension(AdministradoraPensionFilterDTO filtro) throws ApplicationException {
		return new AdministradorasPensionROE(getConnection()).consultarTarifaPension(filtro);
	}

	/**
	 * FSP tariffs from the catalog; no database connection is used.
	 */
	public Collection<FspTarifaDTO> consultarFspTarifas(FspTarifaDTO filtro) throws ApplicationException {
		return new CfgFspCoherence().consultarFspTarifas(filtro);
	}

	/**
	 * The second value is passed through to the catalog unchanged as the minimum-wage amount used
	 * for the tariff bounds.
	 */
	public FspTarifaDTO consultarFspTarifa(FspTarifaDTO filtro, BigDecimal number) throws ApplicationException {
		return new CfgFspCoherence().consultarFspTarifa(filtro, number);
	}

	/**
	 * Map of normatividad flags for the filter, as consultarObligatoriedadSubsistemas expects.
	 */
	public Map<NormatividadType, Boolean> aportanteRegistradoEnNormatividad(NormatividadFilterDTO filtro) throws ApplicationException {
		return new NormatividadROE(getConnection()).consultarNormatividades(filtro);
	}

	/**
	 * Deletes and then re-reads with the same filter on the same connection, so the returned map
	 * shows the state after the deletion.
	 */
	public Map<NormatividadType, Boolean> eliminarRegistroNormativad(NormatividadFilterDTO filtro) throws ApplicationException {
		NormatividadROE normatividadROE = new NormatividadROE(getConnection());
		normatividadROE.eliminarRegistroNormativad(filtro);
		return normatividadROE.consultarNormatividades(filtro);
	}

	/**
	 * Reads the plan's contributors by plan number.
	 */
	public Collection<PlanillaCotizanteDTO> consultarCotizantesDeUnaPlanillaParaExportarAXLS(Long numeroPlanilla, UsuarioAutenticadoDTOAbstract usuarioParaTrazabilidadExportarPlanillaSupervisado) throws ApplicationException {
		return new OraclePlanillaCotizanteROE(getConnection()).consultarPlanillaCotizantePorPlanilla(numeroPlanilla);
	}

	/**
	 * Support listing, paged by the ROE.
	 */
	public PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> consultarListadoPlanillaSoporte(ConsultarPlanillaSoporteFilterDTO conditions, Integer page, Integer pageSize) throws ApplicationException {
		return new OraclePlanillaConsultadaSoporteROE(getConnection()).consultarListadoPlanilla(conditions, page, pageSize);
	}

	/**
	 * The result depends only on the class, the presentation form and the identification number
	 * through diaPagoOportuno. It is null when no configured row matches.
	 */
	public DiaPagoOportunoDTO consultarDiasAdicionalesParaElPago(PeriodoType periodoLiquidacion, String nit, TipoClaseAportanteType clase, TipoFormasPresentacionType tipoFormaPresentacion) throws ApplicationException {
		return diaPagoOportuno(clase, tipoFormaPresentacion, nit);
	}

	/**
	 * True when the ROE finds the contributor registered.
	 */
	public boolean validarCotizanteRegistrado(CotizanteRegistradoDTO cotizante) throws ApplicationException {
		return new OracleCotizanteRegistradosROE(getConnection()).consultarCotizanteRegistrado(cotizante);
	}

	/**
	 * Defaults to the recalculated mode (calculoInteresesEstatico false).
	 */
	public Collection<InformacionMoraDTO> consultarInformacionMoraPlanilla(PlanillaAportanteDTO planilla, Long plantillaFutura) throws ApplicationException {
		return consultarInformacionMoraPlanilla(planilla, plantillaFutura, false);
	}

	public Collection<InformacionMoraDTO> consultarInformacionMoraPlanilla(PlanillaAportanteDTO planilla, Long plantillaFutura, boolean calculoInteresesEstatico) throws ApplicationException {
		Collection<InformacionMoraDTO> moras = new ArrayList<InformacionMoraDTO>();
		// Static mode returns the mora stored with the plan: a list of zero or one element.
		if (calculoInteresesEstatico) {
			// La mora almacenada con la planilla.
			InformacionMoraDTO mora = new OraclePlanillaConsultadaROE(getConnection()).consultarMoraPlanilla(plantillaFutura);
			if (mora != null) {
				moras.add(mora);
			}
			return moras;
		}
		// La mora a hoy, recalculada por el totalizador.
		Calendar hoy = Calendar.getInstance();
		// The same hoy instance is used for the calculation and for fechaPago, so both share one
		// instant. The list holds exactly one entry in this mode.
		PlanillaTotalesDTO totales = totalesPlanilla(planilla, plantillaFutura, true, hoy);
		InformacionMoraDTO mora = new InformacionMoraDTO();
		mora.setFechaPago(hoy);
		mora.setDiasMora(totales.getDiasDeMora());
		mora.setValorMora(totales.getVlrGranTotalMora());
		mora.setValorPagar(totales.getVlrGranTotal());
		moras.add(mora);
		return moras;
	}

	/**
	 * Contributors as paid, by plan number.
	 */
	public Collection<PlanillaCotizanteDTO> consultarCotizantesDePlanillaPagada(Long numeroPlanilla) throws ApplicationException {
		return new OraclePlanillaCotizanteROE(getConnection()).consultarPlanillaPagadaCotizantePorPlanilla(numeroPlanilla);
	}

	/**
	 * Contributors of the plan by id.
	 */
	public Collection<PlanillaCotizanteDTO> consultarCotizantesDePlanilla(Long plantillaFutura) throws ApplicationException {
		return new OraclePlanillaCotizanteROE(getConnection()).consultarPlanillaCotizantePorPlanilla(plantillaFutura);
	}

	/**
	 * Aportante plan found by plan number.
	 */
	public PlanillaAportanteDTO consultarPlanillaAportanteDTOPorNumeroDePlanilla(ConsultarPlanillaAportanteDTOFilterDTO filtro) throws ApplicationException {
		return new OracleConsultaPlanillaAportanteNoIDROE(getConnection()).buscarplanillaAportantePorNumeroDePlanilla(filtro);
	}

	/**
	 * Aportante plan found by internal id.
	 */
	public PlanillaAportanteDTO consultarPlanillaAportanteDTOPorIdPlanilla(Long plantillaFutura) throws ApplicationException {
		return new OracleConsultaPlanillaAportanteNoIDROE(getConnection()).buscarplanillaAportantePorIdDePlanilla(plantillaFutura);
	}

	/**
	 * Aportante plan shaped for correction, by plan number.
	 */
	public PlanillaAportanteParaCorreccionDTO consultarPlanillaAportanteDTOParaSerCorregida(ConsultarPlanillaAportanteDTOFilterDTO filtro) throws ApplicationException {
		return new OracleConsultaPlanillaAportanteNoIDROE(getConnection()).buscarplanillaAportanteParaCorreccionPorNumeroDePlanilla(filtro);
	}

	/**
	 * Nothing is read from the database. The given totals go through a new totalizer with mora
	 * recalculation off.
	 */
	public PlanillaTotalesDTO obtenerTotalesPlanillaSinMora(PlanillaAportanteDTO planillaAportanteDTO, PlanillaTotalesDTO totalesPlanilla) throws ApplicationException {
		return new TotalizadorPlanillaMngr(planillaAportanteDTO, totalesPlanilla).getPlanillaTotalesDTO(false);
	}

	/**
	 * Uses the jmsconnection field, which only the three-argument constructor sets. Built
	 * otherwise, the field is null and the call fails.
	 */
	public void notificarGeneracionArchivoCotizantesDeUnaPlanillaXLS(ArchivoCotizantesXLSDTO archivo) throws ApplicationException {
		enviarMensaje(jmsconnection, archivo);
	}

	/**
	 * The JMSException is wrapped in an unchecked SystemException, so callers see no checked
	 * error. The payload must be Serializable to go into an ObjectMessage.
	 */
	private static void enviarMensaje(JMSQueueConnection cola, Serializable mensaje) {
		try {
			ObjectMessage msg = cola.getQueueSession().createObjectMessage(mensaje);
			cola.getQueueSender().send(msg);
		} catch (JMSException ex) {
			throw new SystemException("Error al intentar crear el mensaje :", ex);
		}
	}

	/**
	 * String result from the ROE's same-period check for the aportante.
	 */
	public String validarPlanillaPeriodoAportante(PlanillaAportanteDTO planilla) throws ApplicationException {
		return new OraclePlanillaConsultadaROE(getConnection()).consultarPlanillaMismoPeriodoAportante(planilla);
	}

	/**
	 * Contributors of the plan with the given identification.
	 */
	public Collection<PlanillaCotizanteDTO> consultarCotizantesPorPlanillaIdentificacion(Long plantillaFutura, String tipoIdentificacion) throws ApplicationException {
		return new OraclePlanillaCotizanteROE(getConnection()).consultarCotizantePorPlanillaNumIdentificacion(plantillaFutura, tipoIdentificacion);
	}

	/**
	 * Existing plan as found by consultarPlanillaMNExiste.
	 */
	public PlanillaAportanteDTO consultarPlanillaMNExiste(PlanillaAportanteDTO planilla) throws ApplicationException {
		return new OraclePlanillaConsultadaROE(getConnection()).consultarPlanillaMNExiste(planilla);
	}

	/**
	 * The liquidation caches refresh first, then the two affiliation caches. An exception from any
	 * refresh stops the remaining ones.
	 */
	public void limpiarCacheCompleto() throws ApplicationException {
		cargarCacheLiquidacionActivos();
		BduaNsoiCacheMngr.getInstance().refrescarCache();
		AsofondosNsoiCacheMngr.getInstance().refrescarCache();
	}

	/**
	 * Only the cotizantes of the result are set, read as paid for the id of the given plan.
	 */
	public ResultadoConsultaCztesPlanillaPagada consultarCotizantesDePlanillaPagadaReliquidar(final PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		ResultadoConsultaCztesPlanillaPagada resultado = new ResultadoConsultaCztesPlanillaPagada();
		resultado.setCotizantes(new OraclePlanillaCotizanteROE(getConnection()).consultarPlanillaPagadaCotizantePorPlanilla(planillaAportante.getIdSoiPlanilla()));
		return resultado;
	}

	/**
	 * Filters in memory. A null vigente or any value other than 1 is left out.
	 */
	public Collection<TpPlanillaVO> consultarTiposDePlanillaVigentes() throws ApplicationException {
		Collection<TpPlanillaVO> vigentes = new ArrayList<TpPlanillaVO>();
		for (TpPlanillaVO tipo : consultarTiposDePlanillaVigentesNoVigentes()) {
			if (tipo.getVigente() != null && tipo.getVigente().intValue() == 1) {
				vigentes.add(tipo);
			}
		}
		return vigentes;
	}

	/**
	 * Filter object with vigente 1 for the DAO query.
	 */
	public Collection<TipoCotizanteVO> consultarTipoCotizantes() throws ApplicationException {
		TipoCotizanteVO filtro = new TipoCotizanteVO();
		filtro.setVigente(Integer.valueOf(1));
		return new OracleTipoCotizanteDAO(getConnection()).findconsultarTipoCotizantesVigente(filtro);
	}

	/**
	 * Same filtering for subtypes.
	 */
	public Collection<SubTipoCotizanteVO> consultarSubtipoCotizantes() throws ApplicationException {
		SubTipoCotizanteVO filtro = new SubTipoCotizanteVO();
		filtro.setVigente(Integer.valueOf(1));
		return new OracleSubTipoCotizanteDAO(getConnection()).findconsultarSubTipoCotizantesVigente(filtro);
	}

	/**
	 * The period must be non-null; its Calendar goes to the Calendar overload.
	 */
	public Calendar obtenerDiaHabil(PeriodoType periodo, int dia) throws ApplicationException {
		return obtenerDiaHabil(periodo.getPeriodoCalendar(), dia);
	}

	/**
	 * Id from the ROE check for a previous plan of the type in the given states.
	 */
	public Long validarExistenciaPlanillaPrevia(PlanillaAportanteDTO planillaAportante, TipoPlanillaType tipoPlanillaType, EstadoPlanillaType[] estados) throws ApplicationException {
		return new OraclePlanillaConsultadaROE(getConnection()).validarExistenciaPlanillaPrevia(planillaAportante, tipoPlanillaType, estados);
	}

	/**
	 * Same as consultarObligatoriedadAportante.
	 */
	public Collection<ObligatoriedadAportanteVO> consultarObligatoriedadesAportante(Long idAportante) throws ApplicationException {
		return consultarObligatoriedadAportante(idAportante);
	}

	/**
	 * Responsible for the liquidation by plan, plan type and aportante centre.
	 */
	public ResponsableDTO consultarResponsableLiquidacion(final Long idPlanilla, final Integer idTipoPlanilla, final String centroAportante) throws ApplicationException {
		return new OraclePlanillaResponsableROE(getConnection()).consultarResponsableLiquidacion(idPlanilla, idTipoPlanilla, centroAportante);
	}

	/**
	 * Responsible by plan id only.
	 */
	public ResponsableDTO consultarResponsableLiquidacion(final Long idPlanilla) throws ApplicationException {
		return new OraclePlanillaResponsableROE(getConnection()).consultarResponsableLiquidacion(idPlanilla);
	}

	/**
	 * Header read by id; mora recalculated at fechaCalculo.
	 */
	public PlanillaTotalesDTO recalcularTotalesParaFecha(Long idPlanilla, Calendar fechaCalculo) throws ApplicationException {
		return totalesPlanilla(null, idPlanilla, true, fechaCalculo);
	}

	public boolean consultarCotizantePorDocumentoIdPlanilla(Long idPlanilla, Long idCotizanteActivo, Integer tipoDocumento, String numeroDocumento) throws ApplicationException {
		return new OraclePlanillaCotizanteROE(getConnection()).consultarCotizantePorDocumentoIdPlanilla(idPlanilla, idCotizanteActivo, tipoDocumento, numeroDocumento);
	}

	/**
	 * One count query per plan of the period, skipping the given plan types. A null array or a
	 * null count adds nothing. For example, plans with counts 3 and null give 3.
	 */
	public Integer getNumeroCotizantesPorPeriodoLiquidacionSalud(Long idAportante, Calendar periodoLiquidacion, TipoPlanillaType[] ignorarTipo) throws ApplicationException {
		OraclePlanillaConsultadaROE roe = new OraclePlanillaConsultadaROE(getConnection());
		int numero = 0;
		Long[] planillas = roe.consultarPlanillasPorPeriodoAportante(idAportante, periodoLiquidacion, ignorarTipo);
		if (planillas != null) {
			for (Long idPlanilla : planillas) {
				Integer cotizantes = roe.numeroCotizantesPorPlanilla(idPlanilla);
				if (cotizantes != null) {
					numero += cotizantes.intValue();
				}
			}
		}
		return Integer.valueOf(numero);
	}

	/**
	 * True when the ROE finds a previous N plan.
	 */
	public boolean validarExistenciaPlanillaNPrevia(PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		return new OraclePlanillaConsultadaROE(getConnection()).validarExistenciaPlanillaNPrevia(planillaAportante);
	}

	/**
	 * True when the ROE finds a previous F plan.
	 */
	public boolean validarExistenciaPlanillaFPrevia(PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		return new OraclePlanillaConsultadaROE(getConnection()).validarExistenciaPlanillaFPrevia(planillaAportante);
	}

	/**
	 * Operator id for the financial entity.
	 */
	public Integer consultarOperadorPorEntidadFinanciera(Integer idEntidadFinanciera) throws ApplicationException {
		return new OracleEntidadFinancieraOC(getConnection()).consultarOperadorPorEntidadFinanciera(idEntidadFinanciera);
	}

	/**
	 * Plans of the aportante by health period.
	 */
	public Collection<PlanillaAportanteDTO> consultarPlanillasDeAportantePorPeriodoSalud(PlanillaAportanteFilterDTO conditions) throws ApplicationException {
		return new OracleConsultaPlanillaAportanteNoIDROE(getConnection()).buscarplanillaAportantePlanillaPeriodoSalud(conditions);
	}

	/**
	 * Plans of the aportante by period, with the ROE's own filter.
	 */
	public Collection<PlanillaAportanteDTO> consultarPlanillasDeAportantePeriodo(PlanillaAportanteFilterDTO filtro) throws ApplicationException {
		return new OracleConsultaPlanillaAportanteNoIDROE(getConnection()).consultarPlanillasDeAportantePeriodo(filtro);
	}

	/**
	 * Like totalesPlanilla, but the totalizer is built with the given mora configuration and
	 * evaluates mora at fechaEvaluacionMora.
	 */
	public PlanillaTotalesDTO consultarTotalesPlanillaConMoraDefinida(Long idPlanilla,Calendar fechaEvaluacionMora, CfgMoraVO mora) throws ApplicationException {
		PlanillaAportanteDTO planilla = new OracleConsultaPlanillaAportanteIDROE(getConnection()).buscarPlanillaPorID(idPlanilla);
		PlanillaTotalesDTO totales = new OraclePlanillaConsultadaROE(getConnection()).consultarTotalesPlanilla(idPlanilla);
		return new TotalizadorPlanillaMngr(planilla, totales, mora).getPlanillaTotalesDTO(true, fechaEvaluacionMora);
	}

	/**
	 * Refreshes five caches in order. An exception stops the rest, and limpiarCacheCompleto runs
	 * this first.
	 */
	public void cargarCacheLiquidacionActivos() throws ApplicationException {
		AplicabilidadCacheMngr.getInstance().refrescarCache();
		AdmFspCacheMngr.getInstance().refrescarCache();
		TasasMoraCacheMngr.getInstance().refrescarCache();
		ValoresIbcCotMadresComunitariasCacheMngr.getInstance().refrescarCache();
		ValoresPorcentajeSubsistemaTpCzteCacheMngr.getInstance().refrescarCache();
	}

	public PlanillaCotizanteDTO consultarTmpPlanillaCotizante(Long idSoiPlanilla, Integer tpIdentificacion, String numIdentificacion, Long secuencia) throws ApplicationException {
		// El ROE recibe el codigo del tipo de identificacion.
		String codTpIdentificacion = tpIdentificacion == null ? null : TipoIdentificacionType.getTipoIdentificacionXId(tpIdentificacion).getCodTpIdentificacion();
		return new OraclePlanillaCotizanteTmpROE(getConnection()).consultarPlanillaCotizante(idSoiPlanilla, codTpIdentificacion, numIdentificacion, secuencia);
	}

	/**
	 * idTipoPlanilla turns a null plan type into a null id for the ROE.
	 */
	public PlanillaTotalesDTO consultarTotalesPlanillaComprobanteAnual(Integer anio, Long idAportante,TipoPlanillaType tpPlanilla,Integer idOperador) throws ApplicationException {
		return new OraclePlanillaConsultadaROE(getConnection()).consultarTotalesComprobanteAnual(anio, idAportante, idTipoPlanilla(tpPlanilla), idOperador);
	}

	/**
	 * Per-subsystem totals for the annual report of the year, aportante, plan type and operator.
	 */
	public HashMap<TipoSubSistemasType, Collection<PlanillaTotalSubSistemaDTO>> consultarTotalesSubsistemaReporteDian(Integer anio, Long idAportante,TipoPlanillaType tpPlanilla,Integer idOperador) throws ApplicationException {
		return new OraclePlanillaConsultadaROE(getConnection()).consultarTotalesSubSistemaReporteAnualDian(anio, idAportante, idTipoPlanilla(tpPlanilla), idOperador);
	}

	/**
	 * Summarised form of the same per-subsystem totals.
	 */
	public HashMap<TipoSubSistemasType, Collection<PlanillaTotalSubSistemaDTO>> consultarResumenTotalesSubsistemaReporteDian(Integer anio, Long idAportante,TipoPlanillaType tpPlanilla,Integer idOperador) throws ApplicationException {
		return new OraclePlanillaConsultadaROE(getConnection()).consultarResumenTotalesSubSistemaReporteAnualDian(anio, idAportante, idTipoPlanilla(tpPlanilla), idOperador);
	}

	/**
	 * Afiliacion BDUA del cotizante en los periodos de la planilla (ver consultarCotizanteBduaSoloPeriodos); el cotizante
	 * es el del documento dado.
	 */
	public ResultadoConsultaBduaDTO consultarCotizanteBdua(String codTpDocumento, String numeroDocumento, PlanillaAportanteDTO planillaAportante, PlanillaCotizanteDTO planillaCotizante) throws ApplicationException {
		// Only the two periods are taken from the aportante plan; the contributor is identified by
		// the document values.
		return consultarCotizanteBduaSoloPeriodos(codTpDocumento, numeroDocumento, planillaAportante.getPeriodoLiquidacionSalud(),
				planillaAportante.getPeriodoLiquidacionNoSalud());
	}

	/**
	 * Afiliacion BDUA del cotizante vigente en los periodos: la EPS afiliada despues del periodo de salud y la AFP
	 * afiliada despues del periodo de pension no son las del periodo y no se devuelven (como ValidacionBduaMngr compara
	 * las fechas de afiliacion con los periodos).
	 */
	public ResultadoConsultaBduaDTO consultarCotizanteBduaSoloPeriodos(String codTpDocumento, String numeroDocumento, PeriodoType periodoLiquidacionSalud, PeriodoType periodoLiquidacionPension) throws ApplicationException {
		// No affiliation found gives null, and the period checks below are skipped.
		ResultadoConsultaBduaDTO afiliacion = new ValidacionBduaMngr(getConnection()).consultarCotizanteBduaNsoi(codTpDocumento, numeroDocumento);
		if (afiliacion == null) {
			return null;
		}
		try {
			// Copia: la afiliacion puede venir del cache.
			afiliacion = (ResultadoConsultaBduaDTO) afiliacion.clone();
		} catch (CloneNotSupportedException e) {
			// A failed clone is wrapped in an unchecked SystemException.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, e);
		}
		// The EPS code and date are cleared together when the affiliation month is later than the
		// health period. The pension check below uses the pension period for the AFP.
		if (afiliadoDespues(afiliacion.getFechaAfiliacionEps(), periodoLiquidacionSalud)) {
			afiliacion.setCodigoEps(null);
			afiliacion.setFechaAfiliacionEps(null);
		}
		if (afiliadoDespues(afiliacion.getFechaAfiliacionAfp(), periodoLiquidacionPension)) {
			afiliacion.setCodigoAfp(null);
			afiliacion.setFechaAfiliacionAfp(null);
		}
		return afiliacion;
	}

	/** Fecha de afiliacion (yyyyMMdd) de un mes posterior al periodo. */
	private static boolean afiliadoDespues(String fechaAfiliacion, PeriodoType periodo) {
		// Compares yyyyMM of the date with the period string as numbers. An affiliation in the
		// same month as the period is not later; one in the next month is. A null date or period
		// gives false, so the data is kept. The date needs at least six characters, or substring
		// throws.
		return fechaAfiliacion != null && periodo != null
				&& Long.valueOf(fechaAfiliacion.substring(0, 6)).compareTo(Long.valueOf(periodo.getPeriodoString())) > 0;
	}

	/**
	 * True when at least one base plan, paid or saved, is counted.
	 */
	public boolean validarExistenciaPlanillasBase(PlanillaAportanteDTO planillaAportante, Integer idSoiAplicacion) throws ApplicationException {
		return new OraclePlanillaConsultadaROE(getConnection()).contarPlanillasBasePagadaGuardada(planillaAportante, idSoiAplicacion) > 0;
	}

	/**
	 * Two queries fill the page and the total count, so callers can compute page navigation.
	 */
	public PagedTableDTO<InformacionPlanillaDTO> consultarPlanillasBase(PlanillaAportanteDTO planillaAportante, Integer idSoiAplicacion, Integer numPagina, Integer regPagina) throws ApplicationException {
		OraclePlanillaConsultadaROE roe = new OraclePlanillaConsultadaROE(getConnection());
		PagedTableDTO<InformacionPlanillaDTO> resultado = new PagedTableDTO<InformacionPlanillaDTO>();
		resultado.addAll(roe.consultarPlanillasBase(planillaAportante, idSoiAplicacion, numPagina, regPagina));
		resultado.setNumeroRegistros(roe.contarPlanillasBasePagadaGuardada(planillaAportante, idSoiAplicacion));
		return resultado;
	}

	/**
	 * Types with vigente and non-vigente rows; consultarTiposDePlanillaVigentes filters this list.
	 */
	public Collection<TpPlanillaVO> consultarTiposDePlanillaVigentesNoVigentes() throws ApplicationException {
		return new OracleTpPlanillaROE(getConnection()).findTiposPlanilla();
	}

	/**
	 * Support listing by numbers, paged; the second ROE argument is passed as null.
	 */
	public PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> consultarPlanillasXNro(ArrayList<String> numeroPlanilla, Integer primerRegistro,Integer numeroRegistros) throws ApplicationException {
		return new OraclePlanillaConsultadaSoporteROE(getConnection()).consultarListadoPlanillaXNro(numeroPlanilla, null, primerRegistro, numeroRegistros);
	}

	/**
	 * Unpaged support listing, used by generarArchivoConsultaGeneral.
	 */
	public PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> consultarPnillaFiltroSinPaginar(ConsultarPlanillaSoporteFilterDTO conditions) throws ApplicationException {
		return new OraclePlanillaConsultadaSoporteROE(getConnection()).consultarPnillaFiltroSinPaginar(conditions);
	}

	/**
	 * Unpaged listing by plan numbers.
	 */
	public PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> consultarPnillaXNroSinPaginar(ArrayList<String> numeroPlanilla) throws ApplicationException {
		return new OraclePlanillaConsultadaSoporteROE(getConnection()).consultarPnillaXNroSinPaginar(numeroPlanilla);
	}

	/**
	 * Listing by numbers, operator and financial entity, paged.
	 */
	public PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> consultarPlanillasPB(ArrayList<String> nroPlantilla, Long idSoiOperador, Long idEntidadFinanciera, Integer primerRegistro, Integer numeroRegistros) throws ApplicationException {
		return new OraclePlanillaConsultadaSoporteROE(getConnection()).consultarListadoPlanillasPb(nroPlantilla, idSoiOperador, idEntidadFinanciera, primerRegistro, numeroRegistros);
	}

	/**
	 * The file is built by GenerarArchivoXLSPlanillasPB on this connection, and its returned
	 * string is passed back.
	 */
	public String generarReportePlanillasPB(ArrayList<String> nroPlantilla,Long idAportante, Long idUsuario) throws ApplicationException {
		return new GenerarArchivoXLSPlanillasPB(getConnection()).generarReportePlanillasPB(nroPlantilla, idAportante, idUsuario);
	}

	/**
	 * Daily balance values between the two payment dates.
	 */
	public ResultadoReporteCuadreDiarioDTO consultarValoresReporteCuadreDiario(Calendar fechaPagoInicial,Calendar fechaPagoFinal) throws ApplicationException {
		return new OracleReporteCuadroDiarioROE(getConnection()).consultarReporteCuadreDiario(fechaPagoInicial, fechaPagoFinal);
	}

	/**
	 * Totals of paid plans by financial entity over the range.
	 */
	public Collection<ItemReporteEntidadFinancieraDTO> consultarValoresReporteTotalesPorEntidadFinanciera(Calendar fechaPagoInicial, Calendar fechaPagoFinal, Integer idEntidadFinanciera) throws ApplicationException {
		return new OracleReporteCuadroDiarioROE(getConnection()).consultarTotalesPlanillasPagadasPorOperador(fechaPagoInicial, fechaPagoFinal, idEntidadFinanciera);
	}

	public String generarArchivoConsultaGeneral(ConsultarPlanillaSoporteFilterDTO filtro, String cuentaUsuario) throws ApplicationException {
		// Synchronous: the whole unpaged listing goes into one file. ponerFinal and guardaryCerrar
		// must run in that order before the path is read.
		GeneradorXLSArchivoConsultaGeneral generador = new GeneradorXLSArchivoConsultaGeneral(cuentaUsuario);
		generador.generarArchivoConsultaGeneral(consultarPnillaFiltroSinPaginar(filtro));
		generador.ponerFinal();
		generador.guardaryCerrar();
		return generador.getPathArchivoGenerado().toString();
	}

	/**
	 * Deja en la cola com.welvenex.pla.biz.PlanillaConsultaSvcConsultaGeneralQueue el filtro de la consulta (destinatario:
	 * ConsultarPlanillaSoporteFilterDTO o ConsultarPlanillaFilterDTO), la identificacion de quien la pide y la cuenta con
	 * que se genera el archivo; el consumidor lo genera y lo envia por correo (inicioDeProcesoGenerarArchivoConsultaGeneral).
	 */
	public void notificarGeneracionArchivoConsultaGeneralPlanillasXLS(Object destinatario,String identificacion, String rutaGeneracionArchivo) throws ApplicationException {
		// A new queue connection is opened for each call. The queue name is the service
		// interface's name plus the suffix.
		JMSQueueConnection cola = JMSConnectionFactory.getQueueConnection(PlanillaConsultaSvc.class.getName() + "ConsultaGeneralQueue");
		try {
			// The array order (destinatario, identificacion, ruta) matches the parameters of
			// inicioDeProcesoGenerarArchivoConsultaGeneral.
			enviarMensaje(cola, new Object[] { destinatario, identificacion, rutaGeneracionArchivo });
		} finally {
			// Closes in finally, even when sending throws. A close failure is only logged, so it
			// neither hides a send error nor fails a successful send.
			try {
				cola.close();
			} catch (Exception e) {
				logger.warn(e);
			}
		}
	}

	/**
	 * Archivo de la consulta general pedido por la cola: generarArchivoConsultaGeneral con el filtro de soporte o
	 * generarArchivoConsultaGeneralPE con el del portal, comprimido y enviado al correo del filtro.
	 */
	public void inicioDeProcesoGenerarArchivoConsultaGeneral(Object destinatario, String identificacion, String rutaGeneracionArchivo) throws ApplicationException {
		String archivo;
		String correo;
		// Any destinatario that is not a ConsultarPlanillaFilterDTO is cast to the support filter.
		// Another type throws ClassCastException. The third value is given to the generators as
		// their account argument.
		if (destinatario instanceof ConsultarPlanillaFilterDTO) {
			archivo = generarArchivoConsultaGeneralPE((ConsultarPlanillaFilterDTO) destinatario, rutaGeneracionArchivo);
			correo = ((ConsultarPlanillaFilterDTO) destinatario).getEmailUsuarioOrigen();
		} else {
			archivo = generarArchivoConsultaGeneral((ConsultarPlanillaSoporteFilterDTO) destinatario, rutaGeneracionArchivo);
			correo = ((ConsultarPlanillaSoporteFilterDTO) destinatario).getEmailUsuarioOrigen();
		}
		// The zip name is the file path with its extension replaced, so consulta.xls becomes
		// consulta.zip. The path must contain a dot, or substring gets -1 and throws.
		File comprimido = new File(archivo.substring(0, archivo.lastIndexOf('.')) + ".zip");
		EmailPropertiesConfiguration emailPropertiesConfiguration = EmailPropertiesConfiguration.getInstance();
		// The template name is read before the try block so it can appear in the error.
		String templateFileName = emailPropertiesConfiguration.getValorPropiedad("consulta.general.planillas.template");
		String mensaje;
		try {
			// The zip is written before the template is read. An IOException from either becomes a
			// SystemException that names the template.
			ZipFileUtil.dozipWrite(Collections.singletonList(new File(archivo)), comprimido, "");
			// The template file is resolved inside the directory given by the base.template
			// property.
			mensaje = UtilidadesFile.readFile(new File(emailPropertiesConfiguration.getValorPropiedad("base.template"), templateFileName)).toString();
		} catch (IOException ex) {
			throw new SystemException(1003, new Object[] { templateFileName }, ex);
		}
		// The sender comes from a configuration parameter; without it, the from address is an
		// empty string.
		ParametroDTO parametroCorreo = new ConfiguracionGeneralConsultaCoherence().consultarParametro(
				ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO.getIdSoiParametro(), null);
		EmailVO emailVO = new EmailVO();
		emailVO.setFromAddress(parametroCorreo != null ? parametroCorreo.getValorCadena() : "");
		emailVO.setSubject(emailPropertiesConfiguration.getValorPropiedad("consulta.general.planillas.titulo"));
		// The {identificacion} placeholder is replaced; String.valueOf renders a null
		// identificacion as the text null.
		emailVO.setText(mensaje.replace("{identificacion}", String.valueOf(identificacion)));
		// One recipient (the filter's e-mail) and one attachment (the zip), each in a new
		// ArrayList.
		emailVO.setToAddresses(new ArrayList<String>(Collections.singletonList(correo)));
		emailVO.setArchivosAdjuntos(new ArrayList<File>(Collections.singletonList(comprimido)));
		SetMailVOConstantes.setMailVOConstantes(emailVO);
		MailSender.sendMail(emailVO);
	}

	public String generarArchivoConsultaGeneralPE(ConsultarPlanillaFilterDTO filtro, String cuentaUsuario) throws ApplicationException {
		// Writes the listing in pages of REGISTROS_PAGINA_ARCHIVO, starting at page 1, with the
		// same filter each time.
		GeneradorXLSArchivoConsultaGeneral generador = new GeneradorXLSArchivoConsultaGeneral(cuentaUsuario);
		OraclePlanillaConsultadaROE roe = new OraclePlanillaConsultadaROE(getConnection());
		long escritas = 0;
		int pagina = 1;
		PagedTableDTO<PlanillaConsultadaListadoDTO> planillas = roe.consultarListadoPlanilla(filtro, pagina, REGISTROS_PAGINA_ARCHIVO);
		// Stops on a null or empty page, or once the rows written reach the total count. With 450
		// rows: pages of 200, 200 and 50 bring the count to 450, and the loop breaks without a
		// fourth query.
		while (planillas != null && !planillas.isEmpty()) {
			generador.generarArchivoConsultaGeneral(planillas);
			escritas += planillas.size();
			if (escritas >= planillas.getNumeroRegistros()) {
				break;
			}
			// The pre-increment asks for the next page number.
			planillas = roe.consultarListadoPlanilla(filtro, ++pagina, REGISTROS_PAGINA_ARCHIVO);
		}
		generador.ponerFinal();
		generador.guardaryCerrar();
		return generador.getPathArchivoGenerado().toString();
	}

	/**
	 * Validity days for plans from other channels, as stored.
	 */
	public int obtenerdiasVigenciaPlanillaOtrosCanales() throws ApplicationException {
		return new OraclePlanillaConsultadaROE(getConnection()).obtenerDiasVigenciaPlanillaOtrosCanales();
	}

	/**
	 * Totals stored for the consolidated plan, not recalculated.
	 */
	public PlanillaTotalesDTO consultarTotalesPlanillaConsolidada(Long idPlanilla) throws ApplicationException {
		return new OraclePlanillaConsultadaROE(getConnection()).consultarTotalesPlanillaConsolidada(idPlanilla);
	}

	/**
	 * Totales de la planilla consolidada a la fecha dada: los de cada planilla asociada recalculados a
	 * esa fecha (como recalcularTotalesParaFecha) y unificados (como consolidarPlanillas).
	 */
	public PlanillaTotalesDTO consultarTotalesPlanillaConsolidada(Long idPlanilla, Calendar fechaCalculo) throws ApplicationException {
		// The associated plans are found by their idSoiPlanillaUnificada.
		PlanillaVO filtro = new PlanillaVO();
		filtro.setIdSoiPlanillaUnificada(idPlanilla);
		PlanillaTotalesDTO acumulado = null;
		for (PlanillaVO asociada : new OraclePlanillaDAO(getConnection()).findconsultarPlanillasAsociadasByIdSoiPlanillaConsolidada(filtro)) {
			// Each associated plan is recalculated at fechaCalculo with mora and folded in. The
			// first fold returns that plan's totals object, which later folds then change. No
			// associated plans gives null.
			acumulado = unificarTotales(acumulado, totalesPlanilla(null, asociada.getIdSoiPlanilla(), true, fechaCalculo));
		}
		return acumulado;
	}

	/**
	 * Numbering threshold for the operator's numbering.
	 */
	public PlanillaVO consultarUmbralNumeracionPlanilla(NumeracionOperadorDTO numeracionOperador) throws ApplicationException {
		return new OraclePlanillaConsultadaROE(getConnection()).consultarUmbralNumeracionPlanilla(numeracionOperador);
	}

	/**
	 * Consolidated listing paged by first index and size.
	 */
	public PagedTableDTO<PlanillaConsolidadaListadoDTO> consultarListadoPlanillaConsolidadas(ConsultarPlanillaUnificadaFilterDTO filtro, Integer firstResultIndex,Integer maxResults) throws ApplicationException {
		return new OraclePlanillaConsolidadaROE(getConnection()).consultarListadoPlanillaConsolidadas(filtro, firstResultIndex, maxResults);
	}

	/**
	 * True when the ROE finds a plan for the document in the active or pensioner group.
	 */
	public boolean consultarPlanillaPerteneceActivosPensionados(String nroDocumentoCotizante, boolean esPensionado) throws ApplicationException {
		return new OracleConsultaPlanillaAportanteNoIDROE(getConnection()).consultarPlanillaPerteneceActivosPensionados(nroDocumentoCotizante, esPensionado);
	}

	/**
	 * Cotizantes de la exportacion de la planilla con los editados por el usuario: cada editado reemplaza al registro de
	 * la planilla con su mismo id, y los que no estan en la planilla se agregan al final.
	 */
	public Collection<PlanillaCotizanteDTO> consultarCotizantesDeUnaPlanillaParaExportarAXLSEdicionArchivo(Long numeroPlanilla, UsuarioAutenticadoDTOAbstract usuarioParaTrazabilidadExportarPlanillaSupervisado, ArrayList<PlanillaCotizanteDTO> planillaEditada) throws ApplicationException {
		// LinkedHashMap keeps the plan's order while letting edited rows replace by id. Duplicate
		// ids in the plan keep the position of the first and the value of the last.
		Map<Long, PlanillaCotizanteDTO> cotizantes = new LinkedHashMap<Long, PlanillaCotizanteDTO>();
		for (PlanillaCotizanteDTO cotizante : consultarCotizantesDeUnaPlanillaParaExportarAXLS(numeroPlanilla, usuarioParaTrazabilidadExportarPlanillaSupervisado)) {
			cotizantes.put(cotizante.getIdSoiCotizante(), cotizante);
		}
		Collection<PlanillaCotizanteDTO> nuevos = new ArrayList<PlanillaCotizanteDTO>();
		for (PlanillaCotizanteDTO editado : planillaEditada) {
			// An edited row with a null id or one not in the plan is appended. Example: plan
			// [1,2,3] with edits [2',5] gives [1,2',3,5].
			if (editado.getIdSoiCotizante() != null && cotizantes.containsKey(editado.getIdSoiCotizante())) {
				cotizantes.put(editado.getIdSoiCotizante(), editado);
			} else {
				nuevos.add(editado);
			}
		}
		Collection<PlanillaCotizanteDTO> resultado = new ArrayList<PlanillaCotizanteDTO>(cotizantes.values());
		resultado.addAll(nuevos);
		return resultado;
	}

	public DetalleMadreSustVO validarMadreSustituta(String codTpDocumento, String numeroDocumento, Integer tipoCotizante, PlanillaAportanteDTO planilla) throws ApplicationException {
		// Search by the non-health period and the document.
		Collection<DetalleMadreSustVO> madres = new OracleCargueArchivoMadresSustitutasROE(getConnection())
				.findConsultarMadreSustituta(planilla.getPeriodoLiquidacionNoSalud().getPeriodoCalendar(), codTpDocumento, numeroDocumento);
		// The first row, in the ROE's order, or null when none.
		return madres.isEmpty() ? null : madres.iterator().next();
	}

	public boolean validarPeriodosMadresSutitutas(Calendar periodo) throws ApplicationException {
		// True when at least one vigente period row exists for the given period.
		PeriodoMadreSustVO filtro = new PeriodoMadreSustVO();
		filtro.setPeriodoLiquidacion(periodo);
		filtro.setVigente(Integer.valueOf(1));
		return !new OraclePeriodoMadreSustDAO(getConnection()).findConsultarPeriodos(filtro).isEmpty();
	}

	public boolean validarCotizantesIBCMayorIgual5SMMLV(ArrayList<PlanillaCotizanteDTO> planillacotizantes,Calendar periodo) throws ApplicationException {
		// Uses the SMMLV parameter of the period. If it is missing or has no numeric value, the
		// result is false.
		ParametroDTO smmlv = new ConfiguracionGeneralConsultaCoherence().consultarParametro(ParametrosType.SMMLV.getIdSoiParametro(), periodo);
		if (smmlv == null || smmlv.getValorNumerico() == null) {
			return false;
		}
		// Threshold of five times SMMLV, compared with >=. With SMMLV 1000 the threshold is 5000:
		// an IBC of 5000 returns true and 4999 does not.
		BigDecimal cincoSmmlv = smmlv.getValorNumerico().multiply(new BigDecimal(5));
		for (PlanillaCotizanteDTO cotizante : planillacotizantes) {
			// Null IBC values are skipped; the first match ends the loop.
			if (cotizante.getIbcSalud() != null && cotizante.getIbcSalud().compareTo(cincoSmmlv) >= 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Number of contributors in the plan.
	 */
	public Long consultarCantidadDeCotizantes(Long numeroPlanilla) throws ApplicationException {
		return new OraclePlanillaCotizanteROE(getConnection()).consultarCantidadDeCotizantes(numeroPlanilla);
	}

	public Collection<PlanillaCotizanteDTO> consultarListaPlanillaCotizante(ArrayList<Long> ids) throws ApplicationException {
		// Joins the ids with commas, so [7, 9, 12] becomes "7,9,12". An empty list gives an empty
		// string.
		StringBuilder idsLista = new StringBuilder();
		for (Long id : ids) {
			if (idsLista.length() > 0) {
				idsLista.append(",");
			}
			idsLista.append(id);
		}
		return new OraclePlanillaCotizanteROE(getConnection()).consultarListaPlanillaCotizante(idsLista.toString());
	}

	/**
	 * Basic contributor data, page by page.
	 */
	public Collection<InformacionBasicaCotizanteDTO> consultarInformacionBasicaCotizantesPorPlanilla(Long idPlanilla, int pagina, int registros) throws ApplicationException {
		return new OraclePlanillaCotizanteROE(getConnection()).consultarInfoBasicaCotizantePlanilla(idPlanilla, pagina, registros);
	}


	/** Planillas por pagina al escribir el archivo de la consulta general. */
	private static final int REGISTROS_PAGINA_ARCHIVO = 200;

	/** Subtipo de cotizante por id, o null. */
	private SubTipoCotizanteVO subtipoCotizante(Integer idSubtipo) throws ApplicationException {
		// A null id returns null without a query. Both the subtype and the extranjeria lookups in
		// consultarInformacionConfiguracionCotizante go through here.
		if (idSubtipo == null) {
			return null;
		}
		SubTipoCotizanteVO subtipo = new SubTipoCotizanteVO();
		subtipo.setIdSoiSubtpCotizante(idSubtipo);
		return new OracleSubTipoCotizanteDAO(getConnection()).findByPk(subtipo);
	}

	/**
	 * Lets the report queries accept a null plan type.
	 */
	private static Integer idTipoPlanilla(TipoPlanillaType tipo) {
		return tipo == null ? null : tipo.getIdTpPlanilla();
	}

	/** Conexion a la cola de la generacion asincrona del Excel de cotizantes (la da el bean). */
	private JMSQueueConnection jmsconnection = null;

	/**
	 * The only way jmsconnection gets set. The connection is not closed anywhere in this class.
	 */
	public PlanillaConsultaMngr(Connection conn, JMSQueueConnection jmsconnection) {
		super(conn);
		this.jmsconnection = jmsconnection;
	}
	/**
	 * Totales de la planilla leidos de la base de datos y totalizados (mora, comision, subtotales)
	 * a la fecha dada; sin planilla dada se lee la del id.
	 */
	private PlanillaTotalesDTO totalesPlanilla(PlanillaAportanteDTO planilla, Long idPlanilla, boolean recalcularMora, Calendar fecha)
			throws ApplicationException {
		// A given planilla skips this read, but the totals below are still read by idPlanilla, so
		// the two must match.
		if (planilla == null) {
			planilla = new OracleConsultaPlanillaAportanteIDROE(getConnection()).buscarPlanillaPorID(idPlanilla);
		}
		PlanillaTotalesDTO totales = new OraclePlanillaConsultadaROE(getConnection()).consultarTotalesPlanilla(idPlanilla);
		// A new totalizer on each call; mora is recalculated at fecha only when recalcularMora is
		// true.
		return new TotalizadorPlanillaMngr(planilla, totales).getPlanillaTotalesDTO(recalcularMora, fecha);
	}

	/**
	 * Totales de la planilla a la fecha dada con el totalizador de la liquidacion.
	 */
	public PlanillaTotalesDTO consultarTotalesPlanilla(PlanillaAportanteDTO planillaAportanteDTO, PlanillaTotalesDTO planillaTotalesDTO,
			PlanillaVO planillaVO, TotalizadorPlanillaMngr totalizadorPlanillaMngr, Calendar fecha) throws ApplicationException {
		// Uses the caller's totalizer and replaces its totals, so the caller's object is changed.
		// The other arguments are not read.
		totalizadorPlanillaMngr.setPlanillaTotalesDTO(planillaTotalesDTO);
		return totalizadorPlanillaMngr.getPlanillaTotalesDTO(fecha);
	}

	/**
	 * Totales de la planilla a la fecha dada, recalculando la mora o no.
	 */
	public PlanillaTotalesDTO consultarTotalesPlanilla(PlanillaAportanteDTO planillaAportanteDTO, PlanillaTotalesDTO planillaTotalesDTO,
			PlanillaVO planillaVO, boolean recalcularMora, Calendar fecha) throws ApplicationException {
		// Builds a new totalizer from the given header and totals; nothing is read from the
		// database.
		return new TotalizadorPlanillaMngr(planillaAportanteDTO, planillaTotalesDTO).getPlanillaTotalesDTO(recalcularMora, fecha);
	}

	/**
	 * Dia de pago oportuno vigente para la clase de aportante, la forma de presentacion y los
	 * ultimos digitos de la identificacion (una fila sin clase, forma o digitos vale para todas).
	 */
	private DiaPagoOportunoDTO diaPagoOportuno(TipoClaseAportanteType clase, TipoFormasPresentacionType forma, String nit)
			throws ApplicationException {
		// The first row, in the ROE's order, whose three criteria all match wins. A null or 0
		// class or form matches any value, and null digits match any number. Example: a row with
		// class 0, form null and digits "5" matches identification "9005".
		for (DiaPagoOportunoDTO dia : new OracleConsultaDiasPagoOportuno(getConnection()).buscarDiasDePagoOportuno()) {
			boolean claseOk = dia.getIdClaseAportante() == null || dia.getIdClaseAportante().intValue() == 0
					|| (clase != null && dia.getIdClaseAportante().equals(clase.getIdSoiClaseAportante()));
			boolean formaOk = dia.getIdSoiFormaPresentacion() == null || dia.getIdSoiFormaPresentacion().intValue() == 0
					|| (forma != null && dia.getIdSoiFormaPresentacion().equals(forma.getIdFormaPresentacion()));
			// The number and the digits are trimmed and compared as a text suffix, not as numbers.
			boolean digitoOk = dia.getDigitosDeVerifiacion() == null
					|| (nit != null && nit.trim().endsWith(dia.getDigitosDeVerifiacion().trim()));
			if (claseOk && formaOk && digitoOk) {
				return dia;
			}
		}
		return null;
	}

	/**
	 * Todas las tasas de mora configuradas (para el cache de tasas de mora).
	 */
	public Collection<CfgMoraVO> consultarTodasTasas() throws ApplicationException {
		// Every configured rate row, with no date filter.
		return new OracleCfgMoraDAO(getConnection()).obtenerTodos();
	}

	public int contarTodasTasas() throws ApplicationException {
		// contarCfgMora exige el rango de fechas de su consulta; todas las tasas son las de obtenerTodos.
		return new OracleCfgMoraDAO(getConnection()).obtenerTodos().size();
	}

	/**
	 * Suma los totales de una planilla a los acumulados de la consolidacion (null la primera vez).
	 */
	public PlanillaTotalesDTO unificarTotales(PlanillaTotalesDTO acumulado, PlanillaTotalesDTO totales) throws ApplicationException {
		// If either side is null, the other is returned, so the first fold takes the plan's totals
		// as they are. Otherwise acumulado is changed in place and returned.
		if (acumulado == null || totales == null) {
			return acumulado == null ? totales : acumulado;
		}
		// Por subsistema y administradora (la clave de la consolidada: una fila por administradora).
		if (totales.getTotalesSubsistema() != null) {
			if (acumulado.getTotalesSubsistema() == null) {
				acumulado.setTotalesSubsistema(new Hashtable<TipoSubSistemasType, Hashtable<String, Object>>());
			}
			for (Map.Entry<TipoSubSistemasType, Hashtable<String, Object>> subsistema : totales.getTotalesSubsistema().entrySet()) {
				Hashtable<String, Object> administradoras = acumulado.getTotalesSubsistema().get(subsistema.getKey());
				if (administradoras == null) {
					// A subsystem new to acumulado takes the plan's own table as it is, so later
					// folds write their sums into that table.
					acumulado.getTotalesSubsistema().put(subsistema.getKey(), subsistema.getValue());
					continue;
				}
				for (Map.Entry<String, Object> administradora : subsistema.getValue().entrySet()) {
					// An administrator not yet in the table gives get null, and sumarTotales then
					// returns the incoming object.
					administradoras.put(administradora.getKey(), sumarTotales(administradoras.get(administradora.getKey()), administradora.getValue()));
				}
			}
		}
		// The DTO-level totals are summed field by field through sumarTotales.
		acumulado.setPlanillaTotalEsapDTO(sumarTotales(acumulado.getPlanillaTotalEsapDTO(), totales.getPlanillaTotalEsapDTO()));
		acumulado.setPlanillaTotalIcbfDTO(sumarTotales(acumulado.getPlanillaTotalIcbfDTO(), totales.getPlanillaTotalIcbfDTO()));
		acumulado.setPlanillaTotalMinEducacionDTO(sumarTotales(acumulado.getPlanillaTotalMinEducacionDTO(), totales.getPlanillaTotalMinEducacionDTO()));
		acumulado.setPlanillaTotalSenaDTO(sumarTotales(acumulado.getPlanillaTotalSenaDTO(), totales.getPlanillaTotalSenaDTO()));
		acumulado.setSubtotalPension(sumarTotales(acumulado.getSubtotalPension(), totales.getSubtotalPension()));
		acumulado.setSubtotalSalud(sumarTotales(acumulado.getSubtotalSalud(), totales.getSubtotalSalud()));
		acumulado.setSubtotalRiesgosProfesionales(sumarTotales(acumulado.getSubtotalRiesgosProfesionales(), totales.getSubtotalRiesgosProfesionales()));
		acumulado.setSubtotalCajasCompensacion(sumarTotales(acumulado.getSubtotalCajasCompensacion(), totales.getSubtotalCajasCompensacion()));
		acumulado.setSubTotalParafiscales(sumarTotales(acumulado.getSubTotalParafiscales(), totales.getSubTotalParafiscales()));
		// Valores de la planilla que se guardan en la consolidada (total, mora, comision, iva) y los de pago por subsistema.
		acumulado.setVlrPagarPensiones(sumar(acumulado.getVlrPagarPensiones(), totales.getVlrPagarPensiones()));
		acumulado.setVlrPagarSalud(sumar(acumulado.getVlrPagarSalud(), totales.getVlrPagarSalud()));
		acumulado.setVlrPagarRiesgosProfesionales(sumar(acumulado.getVlrPagarRiesgosProfesionales(), totales.getVlrPagarRiesgosProfesionales()));
		acumulado.setVlrCajasCompensacion(sumar(acumulado.getVlrCajasCompensacion(), totales.getVlrCajasCompensacion()));
		acumulado.setVlrPagarSena(sumar(acumulado.getVlrPagarSena(), totales.getVlrPagarSena()));
		acumulado.setVlrPagarICBF(sumar(acumulado.getVlrPagarICBF(), totales.getVlrPagarICBF()));
		acumulado.setVlrPagarESAP(sumar(acumulado.getVlrPagarESAP(), totales.getVlrPagarESAP()));
		acumulado.setVlrPagarMinisterioEducacion(sumar(acumulado.getVlrPagarMinisterioEducacion(), totales.getVlrPagarMinisterioEducacion()));
		acumulado.setVlrGranTotal(sumar(acumulado.getVlrGranTotal(), totales.getVlrGranTotal()));
		acumulado.setVlrGranTotalMora(sumar(acumulado.getVlrGranTotalMora(), totales.getVlrGranTotalMora()));
		acumulado.setValorSubTotal(sumar(acumulado.getValorSubTotal(), totales.getValorSubTotal()));
		acumulado.setValorComision(sumar(acumulado.getValorComision(), totales.getValorComision()));
		acumulado.setIvaComision(sumar(acumulado.getIvaComision(), totales.getIvaComision()));
		return acumulado;
	}

	private static BigDecimal sumar(BigDecimal a, BigDecimal b) {
		// A null side returns the other, so both null gives null rather than zero.
		return a == null ? b : (b == null ? a : a.add(b));
	}

	/**
	 * Suma en el primero los valores (BigDecimal) y cantidades de afiliados (Long) del segundo, de la
	 * misma clase de totales de administradora; los demas campos quedan los del primero.
	 */
	private static <T> T sumarTotales(T acumulado, T totales) throws ApplicationException {
		// The null rule of sumar also applies here. When neither is null, the first object is
		// changed in place.
		if (acumulado == null || totales == null) {
			return acumulado == null ? totales : acumulado;
		}
		try {
			// Properties are read with getters from acumulado's class, so totales must be of that
			// class or a subclass, or invoke fails. The class property has no setter and is
			// skipped by the check below.
			for (java.beans.PropertyDescriptor campo : java.beans.Introspector.getBeanInfo(acumulado.getClass()).getPropertyDescriptors()) {
				if (campo.getReadMethod() == null || campo.getWriteMethod() == null) {
					continue;
				}
				Object a = campo.getReadMethod().invoke(acumulado);
				Object b = campo.getReadMethod().invoke(totales);
				// Exact type matching: BigDecimal and Long properties are summed, for example 3
				// plus 4 affiliates gives 7. Primitive long, Integer, String and other types keep
				// acumulado's value.
				if (campo.getPropertyType() == BigDecimal.class) {
					campo.getWriteMethod().invoke(acumulado, sumar((BigDecimal) a, (BigDecimal) b));
				} else if (campo.getPropertyType() == Long.class && b != null) {
					campo.getWriteMethod().invoke(acumulado, a == null ? b : Long.valueOf(((Long) a).longValue() + ((Long) b).longValue()));
				}
			}
		} catch (Exception e) {
			// Any reflective failure becomes an unchecked SystemException.
			throw new SystemException("Error al unificar los totales de la planilla", e);
		}
		return acumulado;
	}

	/**
	 * An empty VO is passed as the filter.
	 */
	public Collection<ObligatoriedadTipoCotizanteVO> consultarObligatoriedadTiposCotizante() throws ApplicationException {
		return new OracleObligatoriedadTipoCotizanteDAO(getConnection())
				.findconsultarObligatoriedadsubTipoCotizanteVigentes(new ObligatoriedadTipoCotizanteVO());
	}

	/**
	 * An empty VO is passed as the filter; consultarObligatoriedadExtranjeriaCotizante filters
	 * this result.
	 */
	public Collection<ObligatoriedadSubTipoCotizanteVO> consultarObligatoriedadSubTiposCotizante() throws ApplicationException {
		return new OracleObligatoriedadSubTipoCotizanteDAO(getConnection())
				.findconsultarObligatoriedadsubTipoCotizanteVigentes(new ObligatoriedadSubTipoCotizanteVO());
	}

	/**
	 * Obligatoriedades vigentes del aportante.
	 */
	public Collection<ObligatoriedadAportanteVO> consultarObligatoriedadAportante(Long idAportante) throws ApplicationException {
		// Filters by aportante id and vigente 1.
		ObligatoriedadAportanteVO filtro = new ObligatoriedadAportanteVO();
		filtro.setIdSoiAportante(idAportante);
		filtro.setVigente(1);
		return new OracleObligatoriedadAportanteDAO(getConnection()).findporAportanteVigencia(filtro);
	}

	/**
	 * El dia habil numero "dia" del mes del periodo (cuenta desde el primer dia del mes).
	 */
	public Calendar obtenerDiaHabil(Calendar periodo, int dia) throws ApplicationException {
		// Works on a clone, so the caller's Calendar is left unchanged.
		Calendar fecha = (Calendar) periodo.clone();
		fecha.set(Calendar.DAY_OF_MONTH, 1);
		// Day 1 counts as the first business day when it is one. For dia=3 with day 1 a business
		// day, two steps reach the third. With day 1 not a business day, the first step gives the
		// first business day. A dia of 0 or less returns the 1st.
		int habiles = DiasHabilesBiz.verificarSiElDiaEsHabil(fecha) ? 1 : 0;
		while (habiles < dia) {
			fecha = DiasHabilesBiz.calcularSiguienteDiaHabil(fecha);
			habiles++;
		}
		return fecha;
	}

	public Collection<ObligatoriedadSubTipoCotizanteVO> consultarObligatoriedadExtranjeriaCotizante() throws ApplicationException {
		// Las extranjerias son los subtipos de cotizante vigentes marcados como extranjeria.
		SubTipoCotizanteVO filtro = new SubTipoCotizanteVO();
		filtro.setVigente(Integer.valueOf(1));
		filtro.setExtranjeria(Integer.valueOf(1));
		Collection<Integer> extranjerias = new ArrayList<Integer>();
		// Ids of the vigente subtypes marked as extranjeria.
		for (SubTipoCotizanteVO extranjeria : new OracleSubTipoCotizanteDAO(getConnection()).findconsultarSubTipoCotizantesExtranjeriaVigente(filtro)) {
			extranjerias.add(extranjeria.getIdSoiSubtpCotizante());
		}
		Collection<ObligatoriedadSubTipoCotizanteVO> obligatoriedades = new ArrayList<ObligatoriedadSubTipoCotizanteVO>();
		// Keeps the subtype obligations whose subtype id is in that list. ArrayList.contains
		// compares Integer values with equals, not by reference.
		for (ObligatoriedadSubTipoCotizanteVO obligatoriedad : consultarObligatoriedadSubTiposCotizante()) {
			if (extranjerias.contains(obligatoriedad.getIdSoiSubtpCotizante())) {
				obligatoriedades.add(obligatoriedad);
			}
		}
		return obligatoriedades;
	}

}
