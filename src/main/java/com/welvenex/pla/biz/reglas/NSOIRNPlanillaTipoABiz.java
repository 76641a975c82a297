/*
 * Applies business rules to a type A planilla: a related type E planilla for the same period, the
 * presentation form, a salud period equal to the current month, the elaboration day against the
 * timely payment day, the salud period compared with the other subsystems' period, and each
 * cotizante's ingreso novelty. validarRN05PagoDePlanillaTipoEMismoPeriodo queries type E planillas
 * into the inherited planillaAportanteDTOCollection, and
 * validarRN06NoPermitirFormaPresentacionDiferenteAPlanillaTipoE iterates whatever that call left
 * there, so RN05 has to run before RN06 on the same instance. Every rule reports failure by
 * throwing ApplicationException with a PlanillaValidadorExceptionCodes code.
 */
package com.welvenex.pla.biz.reglas;

import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.pla.biz.mngr.PlanillaConsultaCoherence;
import com.welvenex.pla.biz.transfer.DiaPagoOportunoDTO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteFilterDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.exception.ApplicationException;

import java.util.Calendar;
import java.util.Map;

import org.apache.log4j.Logger;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

public class NSOIRNPlanillaTipoABiz extends NSOIRNPlanillaTipoBiz {

	/**
	 * Set to true when validarRN05PagoDePlanillaTipoEMismoPeriodo finishes without throwing,
	 * whether or not any type E planilla was found.
	 */
	private boolean rn05Validada = false;

	private static final Logger logger = Logger.getLogger(NSOIRNPlanillaTipoABiz.class.getName());

	/** RN05 - validarRN05PagoDePlanillaTipoEMismoPeriodo Regla de negocio RN05 */
	public void validarRN05PagoDePlanillaTipoEMismoPeriodo(PlanillaAportanteFilterDTO planillaAportanteFilterDTO) throws ApplicationException {
		logger.debug("Regla de negocio RN05 Para Planilla Tipo A [ Que exista planilla Tipo E para el mismo periodo");

		// The caller's filter is mutated here, so after this call it searches for type E planillas
		// if the caller reuses it.
		planillaAportanteFilterDTO.setIdTipoPlanilla(TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getIdTpPlanilla().intValue());

		planillaConsultaSvc = getPlanillaConsultaSvc();

		logger.debug("Buscar tipo planilla E relacionada a la tipo A con base en filtro : " + planillaAportanteFilterDTO);
		// Stored in the inherited field rather than a local so that the RN06 method can later
		// iterate the same result.
		planillaAportanteDTOCollection = planillaConsultaSvc.consultarPlanillasDeAportante(planillaAportanteFilterDTO);

		if (planillaAportanteDTOCollection != null && planillaAportanteDTOCollection.size() > 0) {

			PlanillaAportanteDTO planillaApDTO = null;

			// Only the last element in iteration order survives the loop; with three planillas
			// returned, only the third is checked below.
			for (PlanillaAportanteDTO vPlanillaApDTO : planillaAportanteDTOCollection) {
				planillaApDTO = vPlanillaApDTO;
			}

			if (planillaApDTO != null) {
				// The form comparison runs only for a PAGADA planilla and only when the filter
				// carries a presentation form; an unpaid planilla or a null form passes without
				// error, and a mismatch is reported with the RN06 code.
				if (EstadoPlanillaType.PAGADA.compareTo(planillaApDTO.getEstadoPlanilla()) == 0) {
					if (planillaAportanteFilterDTO.getIdFormaPresentacion() != null) {
						if (planillaAportanteFilterDTO.getIdFormaPresentacion().compareTo(planillaApDTO.getIdSoiFormaPresentacion()) != 0) {
							throw new ApplicationException(PlanillaValidadorExceptionCodes.RN06_PLANILLA_TIPO_A_FORMA_PRESENTACION_DIFERENTE_A_PLANILLA_TIPO_E);
						}
					}
				}
			}
		}
		rn05Validada = true;
	}

	/**
	 * Logs the filter and then always throws the RN05 code; it never returns normally.
	 */
	private void notificarMensajePlanillaTipoADebeTenerTipoEPagada(PlanillaAportanteFilterDTO planillaAportanteFilterDTO) throws ApplicationException {

		logger.debug("Tipo planilla E relacionada a la tipo A con base en filtro : " + planillaAportanteFilterDTO + " No Fue encontrada se lanza excepcion"
			+ " PlanillaValidadorExceptionCodes.RN05_PLANILLA_TIPO_A_DEBE_TENER_PLANILLA_TIPO_E_PAGADA");

		throw new ApplicationException(PlanillaValidadorExceptionCodes.RN05_PLANILLA_TIPO_A_DEBE_TENER_PLANILLA_TIPO_E_PAGADA);
	}

	/** RN06 - Regla de negocio RN06.- No permite la forma de presentacion diferente a la planilla E */
	public void validarRN06NoPermitirFormaPresentacionDiferenteAPlanillaTipoE(	PlanillaAportanteFilterDTO planillaAportanteFilterDTO,
																				TipoFormasPresentacionType tipoFormasPresentacionType) throws ApplicationException {
		// Every planilla from the last RN05 query must share the given presentation form; the
		// first mismatch throws, and an empty collection passes.
		for (PlanillaAportanteDTO planillaAportanteDTO : planillaAportanteDTOCollection) {
			if (tipoFormasPresentacionType.getIdFormaPresentacion().compareTo(planillaAportanteDTO.getIdSoiFormaPresentacion()) != 0) {
				throw new ApplicationException(PlanillaValidadorExceptionCodes.RN06_PLANILLA_TIPO_A_FORMA_PRESENTACION_DIFERENTE_A_PLANILLA_TIPO_E);
			}
		}
	}

	/**
	 * validarRN09PeriodoDeLiquidacionDeSaludMesEnCurso - regla de negocio que valida que el periodo
	 * ingresado para salud sea el actual.
	 * 
	 * @param periodoSalud
	 * @throws ApplicationException
	 */
	public void validarRN09PeriodoDeLiquidacionDeSaludMesEnCurso(PeriodoType periodoSalud) throws ApplicationException {
		// The current period comes from the system clock, so the salud period must match both its
		// year and its month.
		Calendar fechaEnCurso = Calendar.getInstance();
		PeriodoType periodoEnCurso = new PeriodoType(fechaEnCurso);

		// The empty branch means a matching period simply returns; any other period falls to the
		// else and throws.
		if ((periodoSalud.getAno() == periodoEnCurso.getAno()) && (periodoSalud.getMes() == periodoEnCurso.getMes())) {

		} else {// /error, el periodo seleccionado debe ser el actual.
			throw new ApplicationException(PlanillaValidadorExceptionCodes.RN09_PLANILLA_TIPO_A_PERIODO_SALUD_MES_EN_CURSO);
		}
	}

	/**
	 * validarRN10VerificarFechaDeElaboracion - regla de negocio para Planilla tipo A.
	 * 
	 * @param periodoSalud
	 * @param planillaAportanteDTO
	 * @throws ApplicationException
	 */
	public void validarRN10VerificarFechaDeElaboracion(	PeriodoType periodoSalud,
														PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {

		Calendar fechaComparar = null;
		NSOIRNPlanillaBiz nsoiRNPlanillaBiz = new NSOIRNPlanillaBiz();
		PlanillaConsultaCoherence planillaConsultaCoherence = new PlanillaConsultaCoherence();
		ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaCoherence = new ConfiguracionGeneralConsultaCoherence();
		// Each call to Calendar.getInstance() reads the clock separately, so fechaActual and the
		// date passed to consultarParametro can differ slightly.
		Calendar fechaActual = Calendar.getInstance();
		// se obtiene la hora de cierre
		ParametroDTO parametroPseDTO = configuracionGeneralConsultaCoherence.consultarParametro(ParametrosType.HORA_CIERRE_PSE.getIdSoiParametro(),
																								Calendar.getInstance());
		int diaNextDay = 0;
		// The parameter's time of day is kept and only its date is moved to today, giving today's
		// closing instant.
		Calendar fechaCierrePSE = parametroPseDTO.getValorFecha();
		fechaCierrePSE.set(Calendar.DAY_OF_MONTH, fechaActual.get(Calendar.DAY_OF_MONTH));
		fechaCierrePSE.set(Calendar.MONTH, fechaActual.get(Calendar.MONTH));
		fechaCierrePSE.set(Calendar.YEAR, fechaActual.get(Calendar.YEAR));
		// fecha actual ya paso de la hora de cierre? se crea un dia mas
		if (fechaCierrePSE.compareTo(fechaActual) <= 0) {
			diaNextDay = 1;
		}
		// obtengo el dia calculado para la fecha de pago.
		DiaPagoOportunoDTO diaPagoOportuno = nsoiRNPlanillaBiz.calcularRN010FechaDePagoOportuna(	planillaAportanteDTO.getPeriodoLiquidacionSalud(),
																									planillaAportanteDTO.getInformacionAportantePlanillaDTO().getNumeroIdentificacion(),
																									TipoClaseAportanteType.getTipoClaseAportanteTypeXId(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante()),
																									TipoFormasPresentacionType.getTipoFormasPresentacionXId(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiFormaPresentacion()));

		// obtengo la fecha de pago en dia habil.
		fechaComparar = planillaConsultaCoherence.obtenerDiaHabil(	planillaAportanteDTO.getPeriodoLiquidacionSalud().clone(),
																	diaPagoOportuno.getDiaPagoOportuno());

		// si el dia actual + un dia (si tiene la bandera activa) no supera el dia de pago
		// se lanza la excepcion.
		if (Integer.valueOf(fechaActual.get(Calendar.DAY_OF_MONTH) + diaNextDay).compareTo(fechaComparar.get(Calendar.DAY_OF_MONTH)) <= 0) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.RN10_PLANILLA_TIPO_A_SOBREPASO_NUMERO_DE_DIAS);
		}
	}

	/**
	 * validarRN11PeriodoDeLiquidacionSaludMesAdelanteQueOtrosPeriodos - regla de negocio para periodo
	 * de la planilla tipo a.
	 * 
	 * @param periodoSalud
	 * @param periodoOtros
	 * @throws ApplicationException
	 */
	public void validarRN11PeriodoDeLiquidacionSaludMesAdelanteQueOtrosPeriodos(	PeriodoType periodoSalud,
																					PeriodoType periodoOtros) throws ApplicationException {
		// Delegates entirely to the inherited comparison of the two periods.
		valirdarPeriodoDeLiquidacionSaludMesAdelanteQueOtrosPeriodos(	periodoSalud,
																	periodoOtros);
	}

	/**
	 * RN012 - El cotizante debe reportar la novedad de ingreso o tener registrada la novedad SLN. El
	 * numero de dias se toma del parametro NUMERO_DIAS_NV_ING_PLA_TP_A (por defecto 7).
	 * 
	 * @param planillaCotizanteDTO
	 * @throws ApplicationException
	 */
	public static void validarRN12CotizanteDebeReportarNovedadIngresoConBaseEnDias(PlanillaCotizanteDTO planillaCotizanteDTO) throws ApplicationException {

		// Cotizantes flagged as type 51 skip every check below.
		if (planillaCotizanteDTO.isCotizanteTipo51()) {
			// Las validaciones se saltan cuando, cotizantes pertenece a un aportante del tipo 51.
			return;
		}

		ConfiguracionGeneralConsultaCoherence conf = new ConfiguracionGeneralConsultaCoherence();
		// The parameter is queried with a null date, and DIAS_MAX stays at 7 when the parameter or
		// its numeric value is missing.
		ParametroDTO parametroDTO = conf.consultarParametro(ParametrosType.NUMERO_DIAS_NV_ING_PLA_TP_A.getIdSoiParametro(),
															null);
		int DIAS_MAX = 7;
		if (parametroDTO != null && parametroDTO.getValorNumerico() != null) {
			// DIAS_MAX feeds only the message arguments; the condition below does not use it.
			DIAS_MAX = parametroDTO.getValorNumerico().intValue();
		}

		Map<NovedadesCotizanteEnPlanillaType, NovedadDTO> mpNovedades = planillaCotizanteDTO.getMapaNovedades();
		NovedadDTO novedadING = mpNovedades.get(NovedadesCotizanteEnPlanillaType.INGIngreso);
		String tipoid = planillaCotizanteDTO.getNombreTipoIdentificacion();
		// When the type name is empty, it is looked up from the identification code; if the lookup
		// fails, tipoid stays null or empty in the message.
		if (tipoid == null || tipoid.length() <= 0) {
			String codTipoId = planillaCotizanteDTO.getCodTipoIdentificacion();
			TipoIdentificacionType tipoIdType = TipoIdentificacionType.getTipoIdentificacionXId(codTipoId);
			if (tipoIdType != null) {
				tipoid = tipoIdType.getNombreTpIdentificacion();
			}
		}
		// The exception and its arguments (identification number, type name, days) are built
		// before the check even though they are thrown only on failure.
		ApplicationException appEx = new ApplicationException(PlanillaValidadorExceptionCodes.RN12_PLANILLA_TIPO_A_COT_DEBE_TENER_NV_ING,
																new Object[] { planillaCotizanteDTO.getNroIdentificacion(), tipoid, Integer.valueOf(DIAS_MAX) });

		// Passes when either an INGIngreso novelty is in the map or an SLN novelty is registered;
		// it throws only when both are absent.
		if (novedadING == null && !planillaCotizanteDTO.isExisteNovedadSLN()) {
			throw appEx;
		}

	}// validarRN12CotizanteDebeReportarNovedadIngresoConBaseEnDias

	/**
	 * Valida que el periodo de salud y el de otros subsistemas sean iguales.
	 * 
	 * @param planillaAportanteDTO
	 * @throws ApplicationException
	 */
	public void validarPeriodosIguales(PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		logger.debug("Para Planilla Tipo I [ El periodo de salud y otros subsistemas debe ser el mismo ]");

		PeriodoType periodoSalud = planillaAportanteDTO.getPeriodoLiquidacionSalud();
		PeriodoType periodoOtros = planillaAportanteDTO.getPeriodoLiquidacionNoSalud();
		logger.debug("Periodo Salud " + (periodoSalud != null ? periodoSalud.getPeriodoString() : null));
		logger.debug("Periodo Otros " + (periodoOtros != null ? periodoOtros.getPeriodoString() : null));
		// If either period is null, nothing is compared and the method returns without error.
		if (periodoSalud != null && periodoOtros != null) {
			// The periods are compared through their string forms, ignoring case, and the
			// exception carries both strings for the message.
			if (!periodoSalud.getPeriodoString().equalsIgnoreCase(periodoOtros.getPeriodoString())) {
				throw new ApplicationException(PlanillaValidadorExceptionCodes.RN08_PLANILLA_TIPO_Y_DIFERENTE_PERIODO,
												new String[] { periodoSalud.getPeriodoString(), periodoOtros.getPeriodoString() });
			}
		}

	}
}
