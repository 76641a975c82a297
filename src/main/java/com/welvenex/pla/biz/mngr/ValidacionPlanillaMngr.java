/*
 * Runs the checks on a planilla's header, its per-administradora salud and riesgos totals, and its
 * cotizantes' affiliation, and fills and reads the planilla previa report. Header checks hand new
 * PlanillaAportanteFilterDTO objects to rule classes chosen by planilla type. Totals checks do not
 * throw on rule failures. They gather every failure into one ApplicationException stored on the
 * ObligatoriedadTotalesDTO, and recompute subtotals only when there were none. Affiliation checks
 * add one spreadsheet row per mismatch and save the file only if it holds rows. Database work goes
 * through getConnection(), so a manager built with a Connection keeps the rules, delegates and
 * procedure that receive it on that connection.
 */
package com.welvenex.pla.biz.mngr;

import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.factory.ExceptionManagerFactory;
import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.arc.biz.r1747.model.ErrorArchivoExcelVO;
import com.welvenex.arc.biz.r1747.util.GeneradorArchivoXLSErroresASOFONDO;
import com.welvenex.arc.biz.r1747.util.GeneradorArchivoXLSErroresBDUA;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoEmpresaType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.ValidacionPlanillaSvc;
import com.welvenex.pla.biz.calculator.CotizanteCalculator;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.dao.OracleAlmacenadoReportePlanillaSTP;
import com.welvenex.pla.biz.mngr.totalizador.TotalizadorPlanillaSubtotalizador;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.reglas.NSOIRNPlanillaBiz;
import com.welvenex.pla.biz.reglas.NSOIRNPlanillaTipoABiz;
import com.welvenex.pla.biz.reglas.NSOIRNPlanillaTipoBiz;
import com.welvenex.pla.biz.reglas.NSOIRNPlanillaTipoEBiz;
import com.welvenex.pla.biz.reglas.NSOIRNPlanillaTipoJBiz;
import com.welvenex.pla.biz.reglas.NSOIRNPlanillaTipoMBiz;
import com.welvenex.pla.biz.reglas.NSOIRNPlanillaTipoNBiz;
import com.welvenex.pla.biz.reglas.NSOIRNPlanillaTipoYBiz;
import com.welvenex.pla.biz.roe.OracleTmpCotizantePlanillaReporteROE;
import com.welvenex.pla.biz.transfer.InforArchErrorPlanillaDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteFilterDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteTmpReporteDTO;
import com.welvenex.pla.biz.transfer.PlanillaReporteDTO;
import com.welvenex.pla.biz.transfer.ResultadoConsultaAsofondosDTO;
import com.welvenex.pla.biz.transfer.ResultadoConsultaBduaDTO;
import com.welvenex.pla.biz.transfer.ResultadoValidacionAsofondosDTO;
import com.welvenex.pla.biz.transfer.ResultadoValidacionBduaDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.seg.biz.type.TipoAplicacionType;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import org.apache.log4j.Logger;
import com.welvenex.pla.biz.exception.PlanillaConsultaExceptionCodes;

/**
 * Validacion de una planilla de aportante. La revalidacion de cotizantes la hace RevalidacionCotizantesMngr, las fechas
 * de la planilla tipo A NSOIRNPlanillaTipoABiz (RN09, RN10), la obligatoriedad de salud y riesgos las mismas reglas que
 * PlanillaRegistroConsultaTempArchivosMngr con el subtotalizador (el almacenamiento de los totales lo hace
 * PlanillaRegistroSvc.actualizarInformacionTotales), la planilla previa el procedimiento PCK_VALIDACION_PLANILLA.
 * El encabezado de la planilla se valida con las reglas por tipo de planilla (NSOIRNPlanillaTipo*Biz) y la afiliacion
 * de los cotizantes contra BDUA y Asofondos con ValidacionBduaMngr y ValidacionAsofondosMngr, como la validacion de un
 * archivo de planilla, con los errores en los archivos de errores BDUA y Asofondos.
 */
public class ValidacionPlanillaMngr extends CommonMngr implements ValidacionPlanillaSvc {

	private static final Logger logger = Logger.getLogger(ValidacionPlanillaMngr.class.getName());

	public ValidacionPlanillaMngr() {
		super();
	}

	/**
	 * Passes the caller's connection to CommonMngr. getConnection() then hands it to the M and N
	 * rules, to revalidation, to the BDUA and Asofondos managers and to the report procedure, so
	 * their queries run on it.
	 */
	public ValidacionPlanillaMngr(Connection conn) {
		super(conn);
	}

	/**
	 * Reglas del encabezado de la planilla: periodo de liquidacion y forma de presentacion frente a las planillas del
	 * aportante (RN01 a RN04), las reglas del tipo de planilla y la Ley 1233 de las cooperativas, en el orden de la
	 * prevalidacion de un archivo (LiquidacionPlanillaXArchivoPreValidacionMngr).
	 */
	public PlanillaAportanteDTO validarPlanillaAportante(PlanillaAportanteDTO planilla, TipoAplicacionType tipoAplicacion) throws ApplicationException {
		// The switch below needs a non-null tipo, since switching on a null enum throws
		// NullPointerException before any case runs.
		TipoPlanillaType tipo = TipoPlanillaType.getTipoPlanillaXID(planilla.getIdSoiTpPlanilla());
		TipoClaseAportanteType clase = TipoClaseAportanteType.getTipoClaseAportanteTypeXId(planilla.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante());
		// Keeps null when the planilla has no employee count, so RN06 gets null rather than zero;
		// intValue drops any fractional part.
		Integer empleados = planilla.getNumeroTotalEmpleados() != null ? Integer.valueOf(planilla.getNumeroTotalEmpleados().intValue()) : null;
		PeriodoType salud = planilla.getPeriodoLiquidacionSalud();
		PeriodoType otros = planilla.getPeriodoLiquidacionNoSalud();
		NSOIRNPlanillaTipoBiz reglas = new NSOIRNPlanillaTipoBiz();
		// RN01 to RN04 run for every type before the type rules. Each call gets its own filter
		// from filtroPlanillas, so a change one rule makes to its filter cannot reach the next.
		reglas.verificarRN01YRN02NoPermitirPlanillaParaElMismoPeriodoLiquidacion(filtroPlanillas(planilla));
		reglas.verficiarRN03yRN04NoPermitirPlanillasConDiferenteFormaDePresentacionEnPeriodo(filtroPlanillas(planilla));
		// Types without a case fall to default and get only the shared rules above and the
		// cooperative rule after the switch.
		switch (tipo) {
		case E_EMPLEADOS_EMPRESAS:
			NSOIRNPlanillaTipoEBiz reglasE = new NSOIRNPlanillaTipoEBiz();
			reglasE.valirdarRN05PeriodoDeLiquidacionSaludMesAdelanteQueOtrosPeriodos(salud, otros);
			reglasE.validarRN06TotalEmpleados(clase, empleados);
			break;
		case A_EMPLEADOS_ADICIONALES:
			// RN06 usa las planillas E que consulto RN05.
			NSOIRNPlanillaTipoABiz reglasA = new NSOIRNPlanillaTipoABiz();
			// Type A is the only case where one filter object is shared by two rules. Keep RN05
			// first, because RN06 must see the filter as RN05 left it.
			PlanillaAportanteFilterDTO filtroE = filtroPlanillas(planilla);
			reglasA.validarRN05PagoDePlanillaTipoEMismoPeriodo(filtroE);
			reglasA.validarRN06NoPermitirFormaPresentacionDiferenteAPlanillaTipoE(filtroE,
					TipoFormasPresentacionType.getTipoFormasPresentacionXId(planilla.getIdSoiFormaPresentacion()));
			// RN09 and RN10 run between RN06 and RN11, through the same public method callers can
			// use on its own.
			validarFechaPlanillaTipoA(planilla);
			reglasA.validarRN11PeriodoDeLiquidacionSaludMesAdelanteQueOtrosPeriodos(salud, otros);
			break;
		case Y_INDEPENDIENTES_EMPRESAS:
			NSOIRNPlanillaTipoYBiz reglasY = new NSOIRNPlanillaTipoYBiz();
			reglasY.validarRN05PagoDePlanillaTipoEMismoPeriodo(filtroPlanillas(planilla));
			reglasY.validarRN08PeriodosIguales(planilla);
			break;
		case I_INDEPENDIENTES:
			new NSOIRNPlanillaTipoABiz().validarPeriodosIguales(planilla);
			break;
		case H_MADRES_COMUNITARIAS:
			NSOIRNPlanillaTipoEBiz reglasH = new NSOIRNPlanillaTipoEBiz();
			// Type H rules read only the planilla itself: first equal periods, then creation
			// dates.
			reglasH.validarRN05PeriodosIgualesH(planilla);
			reglasH.validarFchCreacionPlanillasH(planilla);
			break;
		case J_SENTENCIA_JUDICIAL:
			// For type J, the static mora confirmation runs first on the certification flag boxed
			// as a Boolean. RN06 then runs before RN05, the reverse of type E.
			NSOIRNPlanillaTipoJBiz.confirmarCalculoDeMora(Boolean.valueOf(planilla.isCertificaCalculoInteresesMora()));
			NSOIRNPlanillaTipoJBiz reglasJ = new NSOIRNPlanillaTipoJBiz();
			reglasJ.validarRN06TotalEmpleados(clase, empleados);
			reglasJ.valirdarRN05PeriodoDeLiquidacionSaludMesAdelanteQueOtrosPeriodos(salud, otros);
			break;
		case M_MORA:
			// Type M checks creation dates first. It then asks the M rule, on this manager's
			// connection, whether the referenced planilla exists for the aportante and is paid,
			// passing the planilla's acceptance flag.
			new NSOIRNPlanillaTipoEBiz().validarFchCreacionPlanillasM(planilla);
			new NSOIRNPlanillaTipoMBiz().validarRN01QueExistaParaElAportanteYQueEstePagada(planilla,
					planilla.isUsuarioAceptaPlanillaMNPagadaPorEsteOperador(), getConnection());
			break;
		case N_CORRECCIONES:
			// Type N runs the same existence and payment check. It then runs the static
			// public-company check with the company type found from the aportante's id and the
			// planilla's retroactive answer.
			new NSOIRNPlanillaTipoNBiz().validarRN01QueExistaParaElAportanteYQueEstePagada(planilla,
					planilla.isUsuarioAceptaPlanillaMNPagadaPorEsteOperador(), getConnection());
			NSOIRNPlanillaTipoNBiz.verificarParaEmpresaPublicaSiSeExoneraDeMorasPorRetroactivos(
					TipoEmpresaType.buscarTipoEmpresaTypePorId(planilla.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa()),
					planilla.getPlanillaPublicaPreguntarSiEsRetroactivo());
			break;
		default:
			break;
		}
		// Runs for every type, default included, after the type rules. The planilla passed in is
		// returned as the same object, not a copy.
		new NSOIRNPlanillaBiz().validacionCooperativasLey1233(planilla);
		return planilla;
	}

	/**
	 * Aportante, periodos, tipo, forma de presentacion y sucursal de la planilla, para las reglas que consultan las
	 * planillas del aportante (las de tipo A y Y cambian el tipo del filtro).
	 */
	private static PlanillaAportanteFilterDTO filtroPlanillas(PlanillaAportanteDTO planilla) {
		// Copies the aportante id, both periods, type, forma de presentacion and both branch
		// fields. A new object is built on each call, so callers may change it freely.
		PlanillaAportanteFilterDTO filtro = new PlanillaAportanteFilterDTO();
		filtro.setIdSoiAportante(planilla.getInformacionAportantePlanillaDTO().getIdSoiAportante());
		filtro.setPeriodoSaludVal(planilla.getPeriodoLiquidacionSalud());
		filtro.setPeriodoOtrosVal(planilla.getPeriodoLiquidacionNoSalud());
		filtro.setIdTipoPlanilla(planilla.getIdSoiTpPlanilla());
		filtro.setIdFormaPresentacion(planilla.getIdSoiFormaPresentacion());
		filtro.setIdFilialVal(planilla.getIdSucursal());
		filtro.setCodigoFilialVal(planilla.getCodigoSucursal());
		return filtro;
	}

	/**
	 * Both rules read the salud period. If RN09 throws, RN10 is not reached.
	 */
	public void validarFechaPlanillaTipoA(PlanillaAportanteDTO planilla) throws ApplicationException {
		NSOIRNPlanillaTipoABiz reglasTipoA = new NSOIRNPlanillaTipoABiz();
		reglasTipoA.validarRN09PeriodoDeLiquidacionDeSaludMesEnCurso(planilla.getPeriodoLiquidacionSalud());
		reglasTipoA.validarRN10VerificarFechaDeElaboracion(planilla.getPeriodoLiquidacionSalud(), planilla);
	}

	public String revalidarCotizantesEnPlanilla(PlanillaAportanteDTO planilla, Collection<PlanillaCotizanteDTO> listaCotizantes) throws ApplicationException {
		// Builds RevalidacionCotizantesMngr on this manager's connection and returns its String
		// result unchanged.
		return new RevalidacionCotizantesMngr(getConnection()).revalidarCotizantesPlanilla(planilla, listaCotizantes);
	}

	public ObligatoriedadTotalesDTO validarObligatoriedadSalud(PlanillaAportanteDTO planillaAportante, Long soiPeriodoOracle, ObligatoriedadTotalesDTO totalesPlanilla, ObligatoriedadTotalesSaludDTO totalesSalud, boolean validarObligatoriedadNovedad) throws ApplicationException {
		// A null period id throws first, then a null administradora id. Both are thrown, while
		// rule failures below are only recorded on totalesPlanilla. totalesSalud must be non-null.
		if (soiPeriodoOracle == null)
			throw new ApplicationException(PlanillaConsultaExceptionCodes.ID_PLANILLA_NULL);
		if (totalesSalud.getIdAdministradora() == null)
			throw new ApplicationException(PlanillaConsultaExceptionCodes.ID_ADMINISTRADORA_NULL);
		Collection<ApplicationException> mensajesException = validarSaludDTO(totalesSalud);
		// Rule failures are bundled into one exception on totalesPlanilla, which is returned
		// rather than thrown, and the subtotals stay as they were. On success the exception is
		// cleared so a stale one does not linger.
		if (mensajesException.size() > 0) {
			totalesPlanilla.setApplicationException(new ApplicationException(mensajesException));
		} else {
			totalesPlanilla.setApplicationException(null);
			// The incoming totals replace an entry only when its administradora code is already a
			// key. A code not in the map is not added, yet the subtotals are still recomputed from
			// the map.
			if (totalesPlanilla.getTotalesSalud().containsKey(totalesSalud.getCodigoAdministradora())) {
				totalesPlanilla.getTotalesSalud().put(totalesSalud.getCodigoAdministradora(), totalesSalud);
			}
			new TotalizadorPlanillaSubtotalizador().subtotalizarSaludObligatoriedades(totalesPlanilla);
		}
		return totalesPlanilla;
	}

	public ObligatoriedadTotalesDTO validarObligatoriedadRiesgos(Long soiPeriodoOracle, ObligatoriedadTotalesDTO totalesPlanilla, ObligatoriedadTotalesRiesgosProfesionalesDTO totalesRiesgos, boolean aplicaNovedad) throws ApplicationException {
		// Same order and outcomes as validarObligatoriedadSalud, using the riesgos map, the
		// riesgos rules and the ARP subtotal.
		if (soiPeriodoOracle == null)
			throw new ApplicationException(PlanillaConsultaExceptionCodes.ID_PLANILLA_NULL);
		if (totalesRiesgos.getIdAdministradora() == null)
			throw new ApplicationException(PlanillaConsultaExceptionCodes.ID_ADMINISTRADORA_NULL);
		Collection<ApplicationException> mensajesException = validarRiesgoDTO(totalesRiesgos);
		if (mensajesException.size() > 0) {
			totalesPlanilla.setApplicationException(new ApplicationException(mensajesException));
		} else {
			totalesPlanilla.setApplicationException(null);
			// As with salud, only an existing administradora code is replaced; an unknown code
			// leaves the map unchanged.
			if (totalesPlanilla.getTotalesRiesgosProfesionales().containsKey(totalesRiesgos.getCodigoAdministradora())) {
				totalesPlanilla.getTotalesRiesgosProfesionales().put(totalesRiesgos.getCodigoAdministradora(), totalesRiesgos);
			}
			new TotalizadorPlanillaSubtotalizador().subtotalizarARPObligatoriedades(totalesPlanilla);
		}
		return totalesPlanilla;
	}

	/**
	 * Reglas de los datos de salud y de riesgos de todas las administradoras de la planilla: con errores quedan en los
	 * totales y los subtotales siguen siendo los de antes; sin errores los subtotales se calculan de nuevo.
	 */
	public ObligatoriedadTotalesDTO validarPrePostSubtotales(PlanillaAportanteDTO planilla, ObligatoriedadTotalesDTO totalesObli) throws ApplicationException {
		// Failures from every salud and riesgos entry go into one list, so a single call reports
		// all administradoras at once. A null map is skipped rather than treated as an error.
		Collection<ApplicationException> mensajesException = new ArrayList<ApplicationException>();
		if (totalesObli.getTotalesSalud() != null) {
			for (ObligatoriedadTotalesSaludDTO salud : totalesObli.getTotalesSalud().values()) {
				mensajesException.addAll(validarSaludDTO(salud));
			}
		}
		if (totalesObli.getTotalesRiesgosProfesionales() != null) {
			for (ObligatoriedadTotalesRiesgosProfesionalesDTO riesgos : totalesObli.getTotalesRiesgosProfesionales().values()) {
				mensajesException.addAll(validarRiesgoDTO(riesgos));
			}
		}
		if (mensajesException.size() > 0) {
			totalesObli.setApplicationException(new ApplicationException(mensajesException));
		} else {
			totalesObli.setApplicationException(null);
			// Salud is subtotalled only when its map exists. The ARP subtotal runs in every
			// error-free case, whatever the riesgos map holds.
			TotalizadorPlanillaSubtotalizador subtotalizador = new TotalizadorPlanillaSubtotalizador();
			if (totalesObli.getTotalesSalud() != null) {
				subtotalizador.subtotalizarSaludObligatoriedades(totalesObli);
			}
			subtotalizador.subtotalizarARPObligatoriedades(totalesObli);
		}
		return totalesObli;
	}

	/**
	 * Afiliacion de los cotizantes con aporte a salud o pension contra la BDUA (como
	 * LiquidacionPlanillaXArchivoEvolMngr.validaBdua): el cotizante que no esta (13083), la EPS (13081), los nombres
	 * (13082) o el valor UPC (13115) que la BDUA contradice van al archivo de errores BDUA, cuya ruta se devuelve.
	 */
	public InforArchErrorPlanillaDTO validarAfiliacionCotizantesBDUA(Collection<PlanillaCotizanteDTO> listaPlanillaCot, PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		// A new BDUA manager and error file generator are made on each call. The file header comes
		// from archivoErrores and its directory from the ruta.local.rpt property.
		ValidacionBduaMngr validacionBduaMngr = new ValidacionBduaMngr(getConnection());
		GeneradorArchivoXLSErroresBDUA generador = new GeneradorArchivoXLSErroresBDUA(archivoErrores(planillaAportanteDTO),
				PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.local.rpt"));
		// Both periods are read before the loop, so a planilla missing either fails even with an
		// empty cotizante list. The same two Calendars go to every lookup.
		Calendar periodoSalud = planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar();
		Calendar periodoNoSalud = planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getPeriodoCalendar();
		for (PlanillaCotizanteDTO cotizante : listaPlanillaCot) {
			AporteSubsistemaVO salud = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
			AporteSubsistemaVO pension = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
			// A cotizante is looked up only if it pays salud (positive aporte or positive UPC) or
			// pension (positive aporte with an administradora code). For example, salud aporte 0,
			// UPC 0 and pension aporte 50 with no code is skipped and gets no result set.
			boolean aportaSalud = salud != null && (positivo(salud.getValorAporteSubsistema()) || positivo(salud.getValorUPC()));
			boolean aportaPension = pension != null && positivo(pension.getValorAporteSubsistema()) && pension.getCodigoAdministradora() != null;
			if (!aportaSalud && !aportaPension) {
				continue;
			}
			ResultadoConsultaBduaDTO filtro = new ResultadoConsultaBduaDTO();
			filtro.setCodTpIdentificacion(cotizante.getCodTipoIdentificacion());
			filtro.setNumeroIdentificacion(cotizante.getNroIdentificacion());
			filtro.setPrimerNombre(cotizante.getPrimerNombre());
			filtro.setSegundoNombre(cotizante.getSegundoNombre());
			filtro.setPrimerApellido(cotizante.getPrimerApellido());
			filtro.setSegundoApellido(cotizante.getSegundoApellido());
			// The EPS code is sent whenever a salud entry exists, even if its values are zero,
			// once the cotizante passed the check above. longValue drops the UPC's decimals, so
			// 1234.56 is sent as 1234.
			if (salud != null) {
				filtro.setCodigoEps(salud.getCodigoAdministradora());
				if (salud.getValorUPC() != null) {
					filtro.setValorUpc(Long.valueOf(salud.getValorUPC().longValue()));
				}
			}
			// The AFP code is set only when pension qualified, so a zero pension aporte or a
			// missing code leaves it unset.
			if (aportaPension) {
				filtro.setCodigoAfp(pension.getCodigoAdministradora());
			}
			ResultadoValidacionBduaDTO resultado = validacionBduaMngr.validarCotizanteBdua(filtro, periodoSalud, periodoNoSalud);
			// The result is stored on the cotizante even when null, replacing any earlier one.
			cotizante.setResultadoValidacionBduaDTO(resultado);
			// No BDUA match adds only the not-found row and skips the comparisons below, which all
			// read the result.
			if (resultado == null) {
				generador.adicionarError(errorCotizante(cotizante, 13083, cotizante.getNroIdentificacion(), null));
				continue;
			}
			// One match can add several rows, one per flag found, in the order EPS, names, UPC.
			if (resultado.isPresentaDiferenciaCodEps()) {
				generador.adicionarError(errorCotizante(cotizante, 13081, filtro.getCodigoEps(), resultado.getNombreEpsBdua()));
			}
			if (resultado.isPresentaDiferenciaNombres()) {
				// Both sides are turned into full names by nombreCompleto, so the row shows the
				// planilla's name beside the BDUA's.
				generador.adicionarError(errorCotizante(cotizante, 13082,
						nombreCompleto(filtro.getPrimerNombre(), filtro.getSegundoNombre(), filtro.getPrimerApellido(), filtro.getSegundoApellido()),
						nombreCompleto(resultado.getPrimerNombre(), resultado.getSegundoNombre(), resultado.getPrimerApellido(), resultado.getSegundoApellido())));
			}
			if (resultado.isPresentaValorUpcInvalido()) {
				// The value shown is the truncated long sent to BDUA, not the planilla's decimal
				// UPC.
				generador.adicionarError(errorCotizante(cotizante, 13115, String.valueOf(filtro.getValorUpc()), null));
			}
		}
		InforArchErrorPlanillaDTO informacion = new InforArchErrorPlanillaDTO();
		// The file is written only when at least one row was added. Otherwise the returned DTO has
		// no BDUA path set.
		if (generador.contieneErrores()) {
			informacion.setPathErroresBdua(generador.guardarYCerrar());
		}
		return informacion;
	}

	/**
	 * Afiliacion de los cotizantes con aporte a pension contra Asofondos (como
	 * LiquidacionPlanillaXArchivoEvolMngr.validaAsofondo, que no aplica a las planillas M y N): el cotizante que no
	 * esta (13093) o cuya AFP Asofondos contradice (13094) van al archivo de errores Asofondos, cuya ruta se devuelve;
	 * null sin errores.
	 */
	public String validarAfiliacionCotizantesAsofondos(Collection<PlanillaCotizanteDTO> listaCotUpc, PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		// M and N planillas return null before any lookup or file is made, the same result as a
		// planilla with no Asofondos errors.
		if (TipoPlanillaType.M_MORA.getIdTpPlanilla().equals(planillaAportanteDTO.getIdSoiTpPlanilla())
				|| TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla().equals(planillaAportanteDTO.getIdSoiTpPlanilla())) {
			return null;
		}
		ValidacionAsofondosMngr validacionAsofondosMngr = new ValidacionAsofondosMngr(getConnection());
		GeneradorArchivoXLSErroresASOFONDO generador = new GeneradorArchivoXLSErroresASOFONDO(archivoErrores(planillaAportanteDTO),
				PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.local.rpt"));
		for (PlanillaCotizanteDTO cotizante : listaCotUpc) {
			AporteSubsistemaVO pension = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
			// Only a positive pension aporte triggers a lookup. Unlike the BDUA check, a missing
			// administradora code does not skip the cotizante. The salud period is the date sent
			// to Asofondos.
			if (pension == null || !positivo(pension.getValorAporteSubsistema())) {
				continue;
			}
			ResultadoConsultaAsofondosDTO filtro = new ResultadoConsultaAsofondosDTO();
			filtro.setCodigoAfp(pension.getCodigoAdministradora());
			filtro.setCodTpIdentificacion(cotizante.getCodTipoIdentificacion());
			filtro.setNumeroIdentificacion(cotizante.getNroIdentificacion());
			ResultadoValidacionAsofondosDTO resultado = validacionAsofondosMngr.validarCotizanteAsofondos(filtro,
					planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar());
			// Not found and a differing AFP exclude each other, so each cotizante adds at most one
			// row.
			if (resultado == null) {
				generador.adicionarError(errorCotizante(cotizante, 13093, cotizante.getNroIdentificacion(), null));
			} else if (resultado.isPresentaDiferenciaCodAfp()) {
				generador.adicionarError(errorCotizante(cotizante, 13094, pension.getCodigoAdministradora(), resultado.getNombreAfpAsofondo()));
			}
		}
		return generador.contieneErrores() ? generador.guardarYCerrar() : null;
	}

	private static boolean positivo(BigDecimal valor) {
		// Null counts as not positive. compareTo ignores scale, so 0.00 is not positive and 0.01
		// is.
		return valor != null && valor.compareTo(BigDecimal.ZERO) > 0;
	}

	/**
	 * Encabezado de los archivos de errores: aportante, tipo, periodos y numero de la planilla (en lugar del nombre
	 * del archivo).
	 */
	private static ArchivoEnProcesoDTO archivoErrores(PlanillaAportanteDTO planilla) {
		// Document fields come from the aportante, and the planilla id as text takes the place of
		// a file name.
		ArchivoEnProcesoDTO archivo = new ArchivoEnProcesoDTO();
		archivo.setNombreAportante(planilla.getInformacionAportantePlanillaDTO().getNombre());
		archivo.setCodTpDocAportante(planilla.getInformacionAportantePlanillaDTO().getCodSoiTpIdentificacion());
		archivo.setNroDocAportante(planilla.getInformacionAportantePlanillaDTO().getNumeroIdentificacion());
		archivo.setCodTipoPlanilla(planilla.getCodigoSoiTpPlanilla());
		archivo.setPeriodoSalud(planilla.getPeriodoLiquidacionSalud());
		archivo.setPeriodoNoSalud(planilla.getPeriodoLiquidacionNoSalud());
		archivo.setNombreArchivo(String.valueOf(planilla.getIdSoiPlanilla()));
		return archivo;
	}

	/**
	 * Fila del archivo de errores: documento del cotizante, valor de la planilla, valor esperado y mensaje del codigo.
	 */
	private static ErrorArchivoExcelVO errorCotizante(PlanillaCotizanteDTO cotizante, int codigo, String encontrado, String esperado) {
		// Only encontrado is passed as the message argument. esperado fills its own column but
		// does not appear in the message text.
		ErrorArchivoExcelVO error = new ErrorArchivoExcelVO();
		error.setCodigoTipoDoc(cotizante.getCodTipoIdentificacion());
		error.setNumeroDoc(cotizante.getNroIdentificacion());
		error.setValorEncontrado(encontrado);
		error.setValorEsperado(esperado);
		error.setCodigoExcepcion(codigo);
		error.setMensajeFuncional(ExceptionManagerFactory.getInstance().create()
				.manejarException(new ApplicationException(codigo, new Object[] { encontrado })).getMensaje());
		return error;
	}

	private static String nombreCompleto(String primerNombre, String segundoNombre, String primerApellido, String segundoApellido) {
		// Trims each part, skips null or blank ones and joins the rest with single spaces. For
		// example, ANA, null, " PEREZ " and "" give "ANA PEREZ".
		StringBuilder nombre = new StringBuilder();
		for (String parte : new String[] { primerNombre, segundoNombre, primerApellido, segundoApellido }) {
			if (parte != null && parte.trim().length() > 0) {
				nombre.append(nombre.length() > 0 ? " " : "").append(parte.trim());
			}
		}
		return nombre.toString();
	}

	public Collection<PlanillaCotizanteTmpReporteDTO> ejecutarProcedimientoPlanillaPrevia(PlanillaReporteDTO planillaReporteDTO) throws ApplicationException {
		// El procedimiento llena una tabla temporal que el ROE lee luego: misma conexion y en este orden.
		new OracleAlmacenadoReportePlanillaSTP(getConnection()).ejecutarProcedimiento(planillaReporteDTO);
		return new OracleTmpCotizantePlanillaReporteROE(getConnection()).consultarCzteReporte();
	}


	public void validarExistenciaParametrosSMMLV(PeriodoType periodo) throws ApplicationException {
		// Builds a new ConfiguracionGeneralConsultaCoherence on each call and passes it the
		// period's Calendar, so the period must be non-null.
		new ConfiguracionGeneralConsultaCoherence().validarExistenciaParametrosSMMLV(periodo.getPeriodoCalendar());
	}

	/**
	 * Reglas de los datos de salud (las de PlanillaRegistroConsultaTempArchivosMngr.validarSaludDTO).
	 */
	private Collection<ApplicationException> validarSaludDTO(ObligatoriedadTotalesSaludDTO salud) throws ApplicationException {
		// Each rule adds its own entry, so one DTO can yield several, even with the same code
		// twice. With both incapacity flags set, a number but no value adds
		// NUMERO_VALOR_INCAPACIDAD_REQUERIDA from the flag rule and again from the pairing rule.
		Collection<ApplicationException> mensajesException = new ArrayList<ApplicationException>();
		// When both flags of a kind are set, number and value are both required. The pairing rules
		// below apply whatever the flags, requiring the two to be both present or both absent.
		if (salud.isIncapacidadGeneralNumero() && salud.isIncapacidadGeneralValor()) {
			if (salud.getNumeroIncapacidad() == null || salud.getValorIncapacidad() == null)
				mensajesException.add(new ApplicationException(PlanillaConsultaExceptionCodes.NUMERO_VALOR_INCAPACIDAD_REQUERIDA));
		}
		if (salud.isLicenciaMaternidadNumero() && salud.isLicenciaMaternidadValor()) {
			if (salud.getNumeroLicencia() == null || salud.getValorLicencia() == null)
				mensajesException.add(new ApplicationException(PlanillaConsultaExceptionCodes.NUMERO_VALOR_LICENCIA_REQUERIDA));
		}
		if ((salud.getNumeroIncapacidad() != null && salud.getValorIncapacidad() == null)
				|| (salud.getNumeroIncapacidad() == null && salud.getValorIncapacidad() != null))
			mensajesException.add(new ApplicationException(PlanillaConsultaExceptionCodes.NUMERO_VALOR_INCAPACIDAD_REQUERIDA));
		if ((salud.getNumeroLicencia() != null && salud.getValorLicencia() == null)
				|| (salud.getNumeroLicencia() == null && salud.getValorLicencia() != null))
			mensajesException.add(new ApplicationException(PlanillaConsultaExceptionCodes.NUMERO_VALOR_LICENCIA_REQUERIDA));
		// && binds tighter than ||, so this reads as a number without a balance, or a balance
		// without a number.
		if (salud.getNumeroPlanillaSaldoFavor() != null && salud.getSaldoPlanillaFavor() == null
				|| salud.getNumeroPlanillaSaldoFavor() == null && salud.getSaldoPlanillaFavor() != null)
			mensajesException.add(new ApplicationException(PlanillaConsultaExceptionCodes.NUMERO_VALOR_SALDOFAVOR_REQUERIDA));
		// Descuentos may not exceed what is left of aportes plus mora after the FOSYGA percentage,
		// compared as doubles. getTotalDescuentos must be non-null.
		BigDecimal maximo = maximoDescuentos(ParametrosType.PORC_APORTE_FOSYGA, salud.getTotalAportes(), salud.getTotalMora());
		if (salud.getTotalDescuentos().doubleValue() > maximo.doubleValue())
			mensajesException.add(new ApplicationException(PlanillaConsultaExceptionCodes.SUMA_DESCUENTOS_SALUD_SUPERA_VALOR_PERMITIDO));
		return mensajesException;
	}

	/**
	 * Reglas de los datos de riesgos profesionales (las de PlanillaRegistroConsultaTempArchivosMngr.validarRiesgoDTO).
	 */
	private Collection<ApplicationException> validarRiesgoDTO(ObligatoriedadTotalesRiesgosProfesionalesDTO riesgos) throws ApplicationException {
		Collection<ApplicationException> mensajesException = new ArrayList<ApplicationException>();
		// If any of the three IRP fields is present, all three must be; all three absent passes.
		if ((riesgos.getNumeroAutorizacionIrp() != null || riesgos.getValorIncapacidadIrp() != null || riesgos.getPagoOtrosRiesgosIrp() != null)
				&& (riesgos.getNumeroAutorizacionIrp() == null || riesgos.getValorIncapacidadIrp() == null || riesgos.getPagoOtrosRiesgosIrp() == null))
			mensajesException.add(new ApplicationException(PlanillaConsultaExceptionCodes.NUMERO_AUTORIZACION_IRP));
		if (riesgos.getNumeroPlanillaSaldoFavor() != null && riesgos.getSaldoPlanillaFavor() == null
				|| riesgos.getNumeroPlanillaSaldoFavor() == null && riesgos.getSaldoPlanillaFavor() != null)
			mensajesException.add(new ApplicationException(PlanillaConsultaExceptionCodes.NUMERO_VALOR_SALDOFAVOR_REQUERIDA));
		BigDecimal maximo = maximoDescuentos(ParametrosType.PORC_APORTE_ARP, riesgos.getTotalAportes(), riesgos.getTotalMora());
		// Both sides are compared after longValue truncation, so fractions are ignored. Descuentos
		// of 100.9 against a maximum of 100.2 compare as 100 with 100 and pass.
		if (riesgos.getTotalDescuentos().longValue() > maximo.longValue())
			mensajesException.add(new ApplicationException(PlanillaConsultaExceptionCodes.SUMA_DESCUENTOS_ARP_SUPERA_VALOR_PERMITIDO));
		return mensajesException;
	}

	/**
	 * (100 - porcentaje del parametro) * (aportes + mora) / 100.
	 */
	private BigDecimal maximoDescuentos(ParametrosType parametro, BigDecimal totalAportes, BigDecimal totalMora) throws ApplicationException {
		// Null aportes or mora count as zero, so a DTO with neither gets a maximum of zero.
		BigDecimal totalSinDescuentos = BigDecimal.ZERO;
		if (totalAportes != null)
			totalSinDescuentos = totalSinDescuentos.add(totalAportes);
		if (totalMora != null)
			totalSinDescuentos = totalSinDescuentos.add(totalMora);
		// Reads the percentage parameter on each call, so validating several administradoras
		// queries it once per DTO.
		ParametroDTO porcentaje = new ConfiguracionGeneralConsultaDG().consultarParametro(parametro.getIdSoiParametro(), null);
		// For example, a percentage of 8 with aportes 1000 and mora 200 gives (100 - 8) * 1200 /
		// 100 = 1104.
		BigDecimal maximo = BigDecimal.valueOf(100).add(porcentaje.getValorNumerico().negate());
		// The multiply and the divide each round to the significant digits set by
		// CotizanteCalculator.CONFIGURACION_PRECISION.
		maximo = maximo.multiply(totalSinDescuentos, CotizanteCalculator.CONFIGURACION_PRECISION);
		return maximo.divide(BigDecimal.valueOf(100), CotizanteCalculator.CONFIGURACION_PRECISION);
	}

}
