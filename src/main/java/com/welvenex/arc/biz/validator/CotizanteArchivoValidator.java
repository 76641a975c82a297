/*
 * Validates one contributor (cotizante) of a payroll sheet against business rules: required basic
 * data, novelty (novedad) consistency, transfer administrators, social-security and parafiscal
 * contribution fields, salary, and the dates that go with each novelty. The validation methods run
 * several independent checks and catch each ApplicationException. They gather the individual
 * errors into one list and throw a single ApplicationException holding them all, so a caller sees
 * every problem of the record at once. The checks read two views of the same record: the parsed
 * PlanillaCotizanteDTO and the raw row PlanillaRegT02, whose typed getters are tested for null
 * before use. validarDatosNovedadesCotizante is the main novelty entry point; it calls the
 * configuration, NEC161 and period-date checks defined further down.
 */
package com.welvenex.arc.biz.validator;

import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoAportantesType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.common.biz.util.CalendarUtil;
import com.welvenex.pla.biz.model.ResultadoSalarioBasicoVO;
import com.welvenex.pla.biz.reglas.NSOIRNCotizante;
import com.welvenex.pla.biz.reglas.RNNovedades;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.pla.biz.validator.CotizanteValidator;
import com.welvenex.pla.biz.validatorcfgs.cotizante.CotizanteAporteCCFValidatorCfg;
import com.welvenex.pla.biz.validatorcfgs.cotizante.CotizanteAporteESAPValidatorCfg;
import com.welvenex.pla.biz.validatorcfgs.cotizante.CotizanteAporteICBFvalidatorCfg;
import com.welvenex.pla.biz.validatorcfgs.cotizante.CotizanteAporteMINEDUValidatorCfg;
import com.welvenex.pla.biz.validatorcfgs.cotizante.CotizanteAportePensionValidatorCfg;
import com.welvenex.pla.biz.validatorcfgs.cotizante.CotizanteAporteRiesgoArchivoValidatorCfg;
import com.welvenex.pla.biz.validatorcfgs.cotizante.CotizanteAporteSENAValidatorCfg;
import com.welvenex.pla.biz.validatorcfgs.cotizante.CotizanteAporteSaludUPCValidatorCfg;
import com.welvenex.pla.biz.validatorcfgs.cotizante.CotizanteAporteSaludValidatorCfg;
import com.raltetix.common.validator.ValidadorUtil;
import com.raltetix.common.validator.test.model.ValidatorConfiguration;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Locale;
import com.welvenex.arc.biz.exception.ClavesMensajesArchivoConstants;
import com.welvenex.pla.biz.exception.NovedadesExceptionCodes;

/**
 * All members are static and the class declares no fields, so concurrent calls share nothing
 * beyond the objects passed in. The date formatters are created inside each call.
 */
public class CotizanteArchivoValidator {

	/**
	 * Valida obligatoriedad de los datos básicos
	 * 
	 * @param cotizante
	 * @return Excepcion con errores de negocio
	 */
	public static Collection<ApplicationException> validarDatosBasicosRequeridos(PlanillaCotizanteDTO cotizante) {
		// This starts as null rather than as an empty list. The method returns null when
		// validation passes and returns a collection only when ValidadorUtil throws, so callers
		// must test for null before iterating.
		Collection<ApplicationException> excepciones = null;
		try {

			// The configuration is built from the same cotizante it validates, so the rules it
			// applies can depend on that record's own values.
			CotizanteArchivoValidatorCfg cotArcValCfg = new CotizanteArchivoValidatorCfg(cotizante);
			ValidadorUtil.validarObjeto(cotizante, cotArcValCfg);

		} catch (ApplicationException ae) {
			// Only the inner errors of the thrown exception are returned, not the wrapping
			// exception itself.
			excepciones = ae.getAppExceptionSet();
		}
		return excepciones;
	}

	/**
	 * Validar Novedades Tambien valida obligatoriedad aportes de los
	 * subsistemas
	 * 
	 * @param cotizante
	 * @param planilla
	 * @throws ApplicationException
	 */
	private static void validarNovedadesConfiguracion(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		// Errors from both checks below go into this list, so a failure in the first check does
		// not hide errors found by the second.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		Collection<ObligatoriedadDTO> obls = cotizante.getOpcionesObligatoriedad();

		try {

			// The obligatoriedad options are passed exactly as the cotizante returns them; how an
			// empty list is treated is decided inside RNNovedades.
			RNNovedades.validarNovedadesPermitidasObligatoriedad(obls, cotizante.getNovedades());

		} catch (ApplicationException ae) {
			excepciones.addAll(ae.getAppExceptionSet());
		}

		try {

			validacionesIndividualesNovedad(cotizante, obls);

		} catch (ApplicationException ae) {
			excepciones.addAll(ae.getAppExceptionSet());
		}

		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Validaciones Especificas para Novedades
	 *
	 * @param cotizante
	 * @param obligatoriedades
	 * @throws ApplicationException
	 */
	private static void validacionesIndividualesNovedad(PlanillaCotizanteDTO cotizante,
			Collection<ObligatoriedadDTO> obligatoriedades) throws ApplicationException {
		// One list collects errors for all novelties, so every AVP and RET novelty is checked even
		// after an earlier one failed.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		for (NovedadDTO nov : cotizante.getNovedades()) {
			// Only AVP and RET novelties have extra checks here; every other type falls to the
			// default branch and passes.
			switch (nov.getTipoNovedad()) {
			case AVPAporteVoluntario:
				try {
					RNNovedades.validarAportesVoluntarios(nov);
				} catch (ApplicationException ae) {
					excepciones.addAll(ae.getAppExceptionSet());
				}
				break;
			case RETRetiro:
				try {
					RNNovedades.validarSubsistemaNovedadRET(nov, cotizante.getIdTipoCotizante(), obligatoriedades);
				} catch (ApplicationException ae) {
					// Unlike the AVP branch, the caught RET exception is stored as a single entry.
					// Its nested errors therefore stay grouped inside it instead of being copied
					// one by one into this list.
					excepciones.add(ae);
				}
				break;
			default:
				// do nothing
				break;
			}
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Validar Novedades del cotizante
	 * 
	 * @param planillaRegT02
	 * @param cotizante
	 * @param planilla
	 * @throws ApplicationException
	 */
	public static void validarDatosNovedadesCotizante(PlanillaRegT02 planillaRegT02, PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planilla) throws ApplicationException {

		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		// This flag is set for cotizante types TC_4 and TC_23, which may exceed 30 IRP days
		// without error. A null type id leaves the flag false.
		boolean esCotizanteTp = false;
		if (cotizante.getIdTipoCotizante() != null
				&& (cotizante.getIdTipoCotizante().equals(TipoCotizanteType.TC_4_MADRE_COMUNITARIA.getIdTpCotizante())
						|| cotizante.getIdTipoCotizante()
								.equals(TipoCotizanteType.TC_23_ESTUDIANTES.getIdTpCotizante()))) {
			esCotizanteTp = true;
		}

		// Novedad IRP (campo 30)
		NovedadDTO novedadIrp = cotizante.getNovedadForTipo(
				NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional);

		// The whole IRP block runs only when the cotizante has an IRP novelty; without one, no IRP
		// day count is computed.
		if (novedadIrp != null) {
			try {

				// validarRangoPermitidoDia takes a collection, so the single IRP novelty is
				// wrapped in a one-element list. If that call throws, the 30-day check below is
				// skipped and control goes to the catch, which relabels the errors.
				Collection<NovedadDTO> novedadesValidar = new ArrayList<NovedadDTO>(1);
				novedadesValidar.add(novedadIrp);
				RNNovedades.validarRangoPermitidoDia(novedadesValidar);

				// The starting count is 0 when the row belongs to the absence-novelty group,
				// otherwise the IRP novelty's final day. getDiaFinal must be non-null in that
				// second case, because intValue is called on it.
				int numeroDiasRiesgo = planillaRegT02.isGrupoCztesNovAusentismo() ? 0
						: novedadIrp.getDiaFinal().intValue();
				// Each absence novelty present (IGE, LMA, VAC, SLN) adds exactly one to this
				// counter, however many days it covers. The four checks are independent, so the
				// counter ends between 0 and 4.
				int diasAusentismo = 0;

				// 25 - Incapacidad Temporal por Enfermedad General
				if (cotizante.getNovedadForTipo(
						NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad) != null) {
					diasAusentismo++;
				}

				// 26 - Licencia de Maternidad o Paternidad
				if (cotizante.getNovedadForTipo(
						NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad) != null) {
					diasAusentismo++;
				}

				// 27 - Vacaciones
				if (cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VACVacaciones) != null) {
					diasAusentismo++;
				}

				// 24 - Suspensión Temporal del Contrato
				if (cotizante
						.getNovedadForTipo(
								NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null) {
					diasAusentismo++;
				}

				// Numero de Dias Acumulados por ARP
				if (cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP) != null
						&& cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)
								.getNroDiasSubsistema() != null) {
					// ARP subsystem days are added only when both the ARP aporte and its day count
					// exist; if either is missing, ARP contributes nothing.
					numeroDiasRiesgo += cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)
							.getNroDiasSubsistema().intValue();
				}

				// numero Dias novedades de ausentismo
				numeroDiasRiesgo += diasAusentismo;

				// Example: IRP final day 10, 20 ARP days and a VAC novelty give 10 + 20 + 1 = 31.
				// That exceeds 30 and raises NUMERO_DIAS_IRP_MAYOR_30 unless the type is TC_4 or
				// TC_23. In the absence group the same row gives 0 + 20 + 1 = 21, which passes.
				if (numeroDiasRiesgo > 30 && !esCotizanteTp) {
					excepciones.add(
							new ApplicationException(ClavesMensajesArchivoConstants.NUMERO_DIAS_IRP_MAYOR_30,
									new Object[] { planillaRegT02.getIRPIncapacidad30() }));
				}
			} catch (ApplicationException ae) {
				// Se asocian los errores de rango al campo de la novedad IRP
				for (ApplicationException exception : ae.getAppExceptionSet()) {
					// Each range error keeps its code but gets new arguments: the row's raw IRP
					// field and the IRP abbreviation, so the message points at the IRP column. The
					// error's original arguments are dropped.
					excepciones.add(new ApplicationException(exception.getCodigo(),
							new Object[] { planillaRegT02.getIRPIncapacidad30(),
									NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional
											.getAbreviatura() }));
				}
			}
		}

		try {

			// Transfer novelties are checked against the planilla type. Their errors are merged
			// into the list, and the remaining checks still run.
			RNNovedades.validarTrasladosNoPermitidoTipoPlanilla(cotizante.getNovedades(), planilla.getIdSoiTpPlanilla());

		} catch (ApplicationException ae) {
			excepciones.addAll(ae.getAppExceptionSet());
		}

		/* Validar segun configuracion novedad */
		try {

			// Runs the allowed-novelty rules and the per-novelty rules defined above; their
			// combined errors are flattened into this method's list.
			validarNovedadesConfiguracion(cotizante, planilla);

		} catch (ApplicationException ae) {
			excepciones.addAll(ae.getAppExceptionSet());
		}

		try {

			// The date-presence checks of validarFechaNovedadesNEC161 are skipped for the
			// U_UGPP_PAGO_TERCEROS planilla type; the period-range checks that follow run for
			// every type. getIdSoiTpPlanilla must be non-null, since equals is called on it.
			if (!planilla.getIdSoiTpPlanilla().equals(TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getIdTpPlanilla())) {
				validarFechaNovedadesNEC161(cotizante, planillaRegT02);
			}

		} catch (ApplicationException ae) {
			excepciones.addAll(ae.getAppExceptionSet());
		}

		try {

			// Novelty dates are checked against the non-health liquidation period, so
			// getPeriodoLiquidacionNoSalud must return a period for any planilla reaching this
			// point.
			validarFechaNovedadesXPeriodoOtrosSubsistemasNEC161(planillaRegT02,
					planilla.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());

		} catch (ApplicationException ae) {
			excepciones.addAll(ae.getAppExceptionSet());
		}
		
		// A COR novelty is accepted only in an N_CORRECCIONES planilla. In any other type, the
		// error is attached to the row's corrections field.
		if(cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.CORCorreccion) != null 
				&& !planilla.getIdSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla())){
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_CORRECCION_PLANILLA_NO_N,
					new Object[] { planillaRegT02.getCorrecciones22() }));
		}

		// Because the exception is thrown only at the end, one call reports IRP, transfer,
		// configuration, date and correction errors together.
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}

	}

	/**
	 * Rejects a transfer whose destination administrator is the one the cotizante already pays.
	 * TAE is compared with the health administrator and TAP with the pension administrator; other
	 * novelty types are ignored. If either id is null, the comparison is skipped. Each error names
	 * the row's transfer-destination field and the novelty abbreviation, and all errors are thrown
	 * together after the loop.
	 */
	public static void validarAdministradoraTrasladoArchivo(PlanillaCotizanteDTO cotizante,
			PlanillaRegT02 planillaRegT02) throws ApplicationException {

		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		for (NovedadDTO nov : cotizante.getNovedades()) {

			// Reset for each novelty, so an administrator id from a previous iteration never
			// carries over.
			Integer idAdmAporte = null;

			switch (nov.getTipoNovedad()) {
			case TAETrasladoAOtraEPSoEOC:
				idAdmAporte = cotizante.getIdAdmSalud();

				if (idAdmAporte != null && nov.getIdAdministradora() != null) {
					// Integer.equals compares values, so two separate Integer objects holding the
					// same id count as the same administrator.
					if (nov.getIdAdministradora().equals(idAdmAporte)) {
						excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_ADM_NOVEDAD_TRASLADO_IGUAL_ADM_APORTE,
								new Object[] { planillaRegT02.getCodEPSTraslado34(),
										nov.getTipoNovedad().getAbreviatura() }));
					}
				}

				break;
			case TAPTransladoAOtraAdminPensiones:
				idAdmAporte = cotizante.getIdAdmPension();

				if (idAdmAporte != null && nov.getIdAdministradora() != null) {
					if (nov.getIdAdministradora().equals(idAdmAporte)) {
						excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_ADM_NOVEDAD_TRASLADO_IGUAL_ADM_APORTE,
								new Object[] { planillaRegT02.getCodAdmPensionTraslado32(),
										nov.getTipoNovedad().getAbreviatura() }));
					}
				}

				break;
			default:
				// Do nothing
				break;
			}
		}

		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}

	}

	/**
	 * Valida las administradoras destino de las novedades de traslado
	 * 
	 * @param planillaRegT02
	 * @param cotizante
	 * @param planilla
	 * @throws ApplicationException
	 */
	public static void validarAdministradorasTraslados(PlanillaRegT02 planillaRegT02, PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planilla) throws ApplicationException {
		// Applies the same checks as validarAdministradoraTrasladoArchivo, with the arguments in a
		// different order.
		validarAdministradoraTrasladoArchivo(cotizante, planillaRegT02);
	}

	/**
	 * For each obligatoriedad, picks the validator configuration of its subsystem (pension, health
	 * or ARP) and applies it according to the obligation type. R always validates. O validates
	 * only when the record carries an administrator or a rate for that subsystem. Any other type
	 * skips. Other subsystems are ignored here; errors from all subsystems are flattened into one
	 * list.
	 */
	private static void validarDatosRequeridosAportesSS(PlanillaCotizanteDTO cotizante) throws ApplicationException {

		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		ValidatorConfiguration vc;

		for (ObligatoriedadDTO obl : cotizante.getOpcionesObligatoriedad()) {

			// Cleared on each iteration, so a configuration chosen for an earlier subsystem is
			// never reused for one that matches none of the branches below.
			vc = null;

			// Subsystem ids are compared with equals, so every obligatoriedad must carry a
			// non-null subsystem id.
			if (obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_PENSION.getIdSubsistema())) {

				// The pension configuration is built from the cotizante's subtype, so records with
				// different subtypes can face different pension rules.
				vc = new CotizanteAportePensionValidatorCfg(cotizante.getIdSubtipoCotizante());

				switch (obl.getTpObligatoriedad()) {
				case R:
					try {
						ValidadorUtil.validarObjeto(cotizante, vc);
					} catch (ApplicationException ae) {
						excepciones.addAll(ae.getAppExceptionSet());
					}
					break;
				// Example: an optional pension with no administrator and no rate skips validation
				// entirely. If only the rate is present, the full pension configuration still
				// runs.
				case O:
					// CUando es optativo y no hay informacion no necesita
					// validar
					if (cotizante.getIdAdmPension() == null && cotizante.getTarifaPension() == null) {
						break;
					}
					try {
						ValidadorUtil.validarObjeto(cotizante, vc);
					} catch (ApplicationException ae) {
						excepciones.addAll(ae.getAppExceptionSet());
					}
					break;
				default:
					// Do nothing
					break;
				}
			} else if (obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_SALUD.getIdSubsistema())) {
				// Cotizante type TC_40 uses the UPC health configuration, and every other type
				// uses the standard one. getIdTipoCotizante must be non-null here, since equals is
				// called on it.
				if (!cotizante.getIdTipoCotizante()
						.equals(TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante())) {
					vc = new CotizanteAporteSaludValidatorCfg();
				} else {
					vc = new CotizanteAporteSaludUPCValidatorCfg();
				}

				switch (obl.getTpObligatoriedad()) {
				case R:
					try {
						ValidadorUtil.validarObjeto(cotizante, vc);
					} catch (ApplicationException ae) {
						excepciones.addAll(ae.getAppExceptionSet());
					}
					break;
				case O:
					// CUando es optativo y no hay informacion no necesita
					// validar
					if (cotizante.getIdAdmSalud() == null && cotizante.getTarifaSalud() == null) {
						break;
					}
					try {
						ValidadorUtil.validarObjeto(cotizante, vc);
					} catch (ApplicationException ae) {
						excepciones.addAll(ae.getAppExceptionSet());
					}
					break;
				default:
					// Do nothing
					break;
				}
			} else if (obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_ARP.getIdSubsistema())) {

				// ARP uses its own configuration, which takes no arguments and is applied under
				// the same R and O rules as the other subsystems.
				vc = new CotizanteAporteRiesgoArchivoValidatorCfg();

				switch (obl.getTpObligatoriedad()) {
				case R:
					try {
						ValidadorUtil.validarObjeto(cotizante, vc);
					} catch (ApplicationException ae) {
						excepciones.addAll(ae.getAppExceptionSet());
					}
					break;
				case O:
					// CUando es optativo y no hay informacion no necesita
					// validar
					if (cotizante.getIdAdmARP() == null && cotizante.getTarifaRiesgo() == null) {
						break;
					}
					try {
						ValidadorUtil.validarObjeto(cotizante, vc);
					} catch (ApplicationException ae) {
						excepciones.addAll(ae.getAppExceptionSet());
					}
					break;
				default:
					// Do nothing
					break;
				}
			}
		}
		// Thrown once after all obligatoriedades have been processed, so errors in one subsystem
		// never stop the others from being checked.
		if (excepciones.size() > 0) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Valida los datos de aportes que tienen que ver con seguridad social
	 * 
	 * @param cotizante
	 * @param planilla
	 * @throws ApplicationException
	 */
	public static void validarDatosAportesSS(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {

		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		// Centro de trabajo cuando riesgos es requerido
		try {
			// getObligatoriedadForSubsistema must return an entry for ARP, because its type is
			// read without a null check. When ARP is R, the work-centre rule
			// NSOIRNCotizante.validarRN030CentroDeTrabajo is applied with the planilla.
			ObligatoriedadDTO obl = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP);

			if (obl.getTpObligatoriedad().equals(TipoObligatoriedadType.R)) {
				NSOIRNCotizante.validarRN030CentroDeTrabajo(cotizante, planilla);
			}

		} catch (ApplicationException ae) {
			// This exception is added whole. The block below instead flattens multi-error
			// exceptions and adds single ones as they are.
			excepciones.add(ae);
		}

		// Validaciones de obligatoriedad
		try {
			validarDatosRequeridosAportesSS(cotizante);
		} catch (ApplicationException ae) {
			// isMultiple separates an aggregate, whose inner errors are copied one by one, from a
			// single error, which is added directly. This keeps the final list one level deep.
			if (ae.isMultiple()) {
				excepciones.addAll(ae.getAppExceptionSet());
			} else {
				excepciones.add(ae);
			}
		}

		if (excepciones.size() > 0) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Validar obligatoriedad de los campos de aportes parafiscales
	 * 
	 * @param cotizante
	 * @throws ApplicationException
	 */
	private static void validarDatosRequeridosAportesPF(PlanillaCotizanteDTO cotizante) throws ApplicationException {

		// Follows the same pattern as the social-security method, but for the five parafiscal
		// subsystems: CCF, ICBF, SENA, ESAP and MINEDU. Here an optional (O) subsystem is
		// validated only when its contribution value is non-null and non-zero.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		ValidatorConfiguration vc;

		for (ObligatoriedadDTO obl : cotizante.getOpcionesObligatoriedad()) {

			vc = null;

			if (obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_CCF.getIdSubsistema())) {

				vc = new CotizanteAporteCCFValidatorCfg();

				switch (obl.getTpObligatoriedad()) {
				case R:
					try {
						ValidadorUtil.validarObjeto(cotizante, vc);
					} catch (ApplicationException ae) {
						excepciones.addAll(ae.getAppExceptionSet());
					}
					break;
				// compareTo ignores scale, so 0 and 0.00 both count as no contribution. Example:
				// optional CCF with value 0.00 skips validation, while value 1 triggers the CCF
				// configuration. ICBF, SENA, ESAP and MINEDU below use the same test.
				case O:
					// CUando es optativo y no hay informacion no necesita
					// validar
					if (cotizante.getValorAporteCCF() == null
							|| cotizante.getValorAporteCCF().compareTo(BigDecimal.ZERO) == 0) {
						break;
					}
					try {
						ValidadorUtil.validarObjeto(cotizante, vc);
					} catch (ApplicationException ae) {
						excepciones.addAll(ae.getAppExceptionSet());
					}
					break;
				default:
					// Do nothing
					break;
				}
			} else if (obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_ICBF.getIdSubsistema())) {

				vc = new CotizanteAporteICBFvalidatorCfg();

				switch (obl.getTpObligatoriedad()) {
				case R:
					try {
						ValidadorUtil.validarObjeto(cotizante, vc);
					} catch (ApplicationException ae) {
						excepciones.addAll(ae.getAppExceptionSet());
					}
					break;
				case O:
					// CUando es optativo y no hay informacion no necesita
					// validar
					if (cotizante.getValorAporteICBF() == null
							|| cotizante.getValorAporteICBF().compareTo(BigDecimal.ZERO) == 0) {
						break;
					}
					try {
						ValidadorUtil.validarObjeto(cotizante, vc);
					} catch (ApplicationException ae) {
						excepciones.addAll(ae.getAppExceptionSet());
					}
					break;
				default:
					// Do nothing
					break;
				}
			} else if (obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_SENA.getIdSubsistema())) {

				vc = new CotizanteAporteSENAValidatorCfg();

				switch (obl.getTpObligatoriedad()) {
				case R:
					try {
						ValidadorUtil.validarObjeto(cotizante, vc);
					} catch (ApplicationException ae) {
						excepciones.addAll(ae.getAppExceptionSet());
					}
					break;
				case O:
					// CUando es optativo y no hay informacion no necesita
					// validar
					if (cotizante.getValorAporteSENA() == null
							|| cotizante.getValorAporteSENA().compareTo(BigDecimal.ZERO) == 0) {
						break;
					}
					try {
						ValidadorUtil.validarObjeto(cotizante, vc);
					} catch (ApplicationException ae) {
						excepciones.addAll(ae.getAppExceptionSet());
					}
					break;
				default:
					// Do nothing
					break;
				}
			} else if (obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_ESAP.getIdSubsistema())) {

				vc = new CotizanteAporteESAPValidatorCfg();

				switch (obl.getTpObligatoriedad()) {
				case R:
					try {
						ValidadorUtil.validarObjeto(cotizante, vc);
					} catch (ApplicationException ae) {
						excepciones.addAll(ae.getAppExceptionSet());
					}
					break;
				case O:
					// CUando es optativo y no hay informacion no necesita
					// validar
					if (cotizante.getValorAporteESAP() == null
							|| cotizante.getValorAporteESAP().compareTo(BigDecimal.ZERO) == 0) {
						break;
					}
					try {
						ValidadorUtil.validarObjeto(cotizante, vc);
					} catch (ApplicationException ae) {
						excepciones.addAll(ae.getAppExceptionSet());
					}
					break;
				default:
					// Do nothing
					break;
				}
			} else if (obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_MINEDU.getIdSubsistema())) {

				vc = new CotizanteAporteMINEDUValidatorCfg();

				switch (obl.getTpObligatoriedad()) {
				case R:
					try {
						ValidadorUtil.validarObjeto(cotizante, vc);
					} catch (ApplicationException ae) {
						excepciones.addAll(ae.getAppExceptionSet());
					}
					break;
				case O:
					// CUando es optativo y no hay informacion no necesita
					// validar
					if (cotizante.getValorAporteMINEDU() == null
							|| cotizante.getValorAporteMINEDU().compareTo(BigDecimal.ZERO) == 0) {
						break;
					}
					try {
						ValidadorUtil.validarObjeto(cotizante, vc);
					} catch (ApplicationException ae) {
						excepciones.addAll(ae.getAppExceptionSet());
					}
					break;
				default:
					// Do nothing
					break;
				}
			}
		}
		if (excepciones.size() > 0) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Valida los datos de aportes que tienen que ver con parafiscales
	 * 
	 * @param cotizante
	 * @param planilla
	 * @throws ApplicationException
	 */
	public static void validarDatosAportesPF(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {

		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		// Validaciones de obligatoriedad
		try {

			// If the required-field check throws, the CCF IBC check below is skipped, because both
			// share this try block.
			validarDatosRequeridosAportesPF(cotizante);

			// Con dias de CCF el IBC de CCF no puede ser cero
			if (cotizante.getNroDiasCCF().compareTo(0) > 0 && cotizante.getIbcCCF().equals(BigDecimal.ZERO)) {
				// Thrown as a single error, which the catch below adds directly because it is not
				// multiple.
				throw new ApplicationException(ClavesMensajesArchivoConstants.IBC_CERO_CUANDO_DIAS_MAYOR_CERO,
						new Object[] { TipoSubSistemasType.SUBSISTEMA_CCF.getNombre() });
			}

		} catch (ApplicationException ae) {
			if (ae.isMultiple()) {
				excepciones.addAll(ae.getAppExceptionSet());
			} else {
				excepciones.add(ae);
			}
		}

		if (excepciones.size() > 0) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Validar salario
	 * 
	 * @param cotizante
	 * @param planilla
	 * @return
	 * @throws ApplicationException
	 */
	public static ResultadoSalarioBasicoVO validarSalario(PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planilla) throws ApplicationException {

		// The non-health liquidation period is the reference date for the salary rule and for the
		// parameter lookup.
		Calendar periodoNoSalud = planilla.getPeriodoLiquidacionNoSalud().getPeriodoCalendar();

		/* Se consulta el SMMLV vigente para el periodo */
		ConfiguracionGeneralConsultaCoherence mngr;
		mngr = new ConfiguracionGeneralConsultaCoherence();
		mngr.consultarParametro(ParametrosType.SMMLV.getIdSoiParametro(), periodoNoSalud).getValorNumerico();

		// The result comes from CotizanteValidator.validarSalario, using the cotizante's basic
		// data, the non-health period, the planilla's form of elaboration and whether it is a type
		// J planilla. It is returned unchanged.
		ResultadoSalarioBasicoVO resultado = CotizanteValidator.validarSalario(cotizante.getDatosBasicosCotizanteVO(),
				periodoNoSalud, planilla.getFormaElaboracionPlanilla(), planilla.isPlanillaTipoJ());

		return resultado;

	}

	/**
	 * Crear True or False si un tipo cotizante y un arhivo_tipo de aportante
	 * realize una accion especial
	 * 
	 * @param codTipoCotizante
	 * @param IdSoiTpAportante
	 * @return
	 */
	public static boolean realizarAccionesParaCooperativasYoPrecoperativas(String codTipoCotizante,
			Integer IdSoiTpAportante) {
		// Resolves the cotizante type by code and the aportante type by id, then defers to the
		// enum-based overload. That overload returns false when the cotizante type resolves to
		// null.
		TipoCotizanteType tpCzte = TipoCotizanteType.getTipoCotizanteXCod(codTipoCotizante);
		TipoAportantesType tpApo = TipoAportantesType.getTipoAportantesXId(IdSoiTpAportante);

		return realizarAccionesParaCooperativasYoPrecoperativas(tpCzte, tpApo);
	}

	/**
	 * Crear True or False si un tipo cotizante y un arhivo_tipo de aportante
	 * realize una accion especial
	 * 
	 * @param idTipoCotizante
	 * @param IdSoiTpAportante
	 * @return
	 */
	public static boolean realizarAccionesParaCooperativasYoPrecoperativas(Integer idTipoCotizante,
			Integer IdSoiTpAportante) {
		// Same as the code-based overload, except that the cotizante type is resolved from its
		// numeric id.
		TipoCotizanteType tpCzte = TipoCotizanteType.getTipoCotizanteXID(idTipoCotizante);
		TipoAportantesType tpApo = TipoAportantesType.getTipoAportantesXId(IdSoiTpAportante);

		return realizarAccionesParaCooperativasYoPrecoperativas(tpCzte, tpApo);
	}

	/**
	 * Crear True or False si un tipo cotizante y un arhivo_tipo de aportante
	 * realize una accion especial
	 * 
	 * @param tpCzte
	 * @param tpApo
	 * @return
	 */
	public static boolean realizarAccionesParaCooperativasYoPrecoperativas(TipoCotizanteType tpCzte,
			TipoAportantesType tpApo) {
		// Returns true only when the cotizante is TC_31 and the aportante is
		// COOPERATIVAS_Y_PRECOOPERAIVAS_DE_TRABAJO_ASOCIADO; a null cotizante type gives false.
		// Enum.compareTo throws NullPointerException on null, so tpApo must be non-null whenever
		// the cotizante is TC_31.
		if (tpCzte != null) {
			if (TipoCotizanteType.TC_31_COOPERADOS_O_PRECOOPERATIVAS_TRABAJO_ASOCIADO.compareTo(tpCzte) == 0) {
				if (TipoAportantesType.COOPERATIVAS_Y_PRECOOPERAIVAS_DE_TRABAJO_ASOCIADO.compareTo(tpApo) == 0) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * For each novelty marked in the raw row, checks several things about its dates. Each date
	 * must be valid text and fall inside the non-health period. An end must not be before its
	 * start. A start must not be before the entry date, and an end must not be after the exit
	 * date. A novelty is checked only when its flag and required dates are all present; missing
	 * dates are handled by validarFechaNovedadesNEC161.
	 */
	public static void validarFechaNovedadesXPeriodoOtrosSubsistemasNEC161(PlanillaRegT02 planillaRegT02, Calendar periodoOtrosSubsistemas)throws ApplicationException{
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		
		// Formats the period as month/year only for the message arguments; it plays no part in the
		// comparisons.
		SimpleDateFormat formatter = new SimpleDateFormat("MM/yyyy", new Locale("ES", "CO"));
		
		// Cloned so that setting the day does not alter the caller's Calendar, which also serves
		// as the range start. fechaMaxima is the last day of the period's month: day 30 for a
		// 30-day month, day 31 for a 31-day month, and getActualMaximum also handles leap-year
		// February.
		Calendar fechaMaxima = (Calendar)periodoOtrosSubsistemas.clone();	
		fechaMaxima.set(Calendar.DAY_OF_MONTH, periodoOtrosSubsistemas.getActualMaximum(Calendar.DAY_OF_MONTH));
		
		if(planillaRegT02.getINGIngreso15Type() != null && planillaRegT02.getFechaDeIngreso80Type() != null){
			// The text check runs first; the range check in the else branch is reached only when
			// the raw text is a valid yyyy-MM-dd date.
			if(!isFechaValida(planillaRegT02.getFechaDeIngreso80().getValorCrudo()))
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CAMPO_FORMATO_FECHA_INVALIDO,
								new Object[] { planillaRegT02.getFechaDeIngreso80(), "Fecha Ingreso" }));
			else if(!CalendarUtil.fechaEstaEnRango(planillaRegT02.getFechaDeIngreso80Type(),periodoOtrosSubsistemas,fechaMaxima))
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_INGRESO_NO_APLICA_PERIODO,
						new Object[] { planillaRegT02.getFechaDeIngreso80(), formatter.format(periodoOtrosSubsistemas.getTime()) }));
		}
		
		if(planillaRegT02.getRETRetiro16Type() != null && planillaRegT02.getFechaDeRetiro81Type() != null){
			if(!isFechaValida(planillaRegT02.getFechaDeRetiro81().getValorCrudo()))
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CAMPO_FORMATO_FECHA_INVALIDO,
								new Object[] { planillaRegT02.getFechaDeRetiro81(), "Fecha Retiro" }));
			else if(!CalendarUtil.fechaEstaEnRango(planillaRegT02.getFechaDeRetiro81Type(),periodoOtrosSubsistemas,fechaMaxima))
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_RETIRO_NO_APLICA_PERIODO,
						new Object[] { planillaRegT02.getFechaDeRetiro81(), formatter.format(periodoOtrosSubsistemas.getTime()) }));
		}
		
		if(planillaRegT02.getVSPVariacionPermanenteSalario21Type() != null && planillaRegT02.getFechaDeInicioVSP82Type() != null){
			if(!isFechaValida(planillaRegT02.getFechaDeInicioVSP82().getValorCrudo()))
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CAMPO_FORMATO_FECHA_INVALIDO,
								new Object[] { planillaRegT02.getFechaDeInicioVSP82(), "Fecha Inicio VSP" }));
			else if(!CalendarUtil.fechaEstaEnRango(planillaRegT02.getFechaDeInicioVSP82Type(),periodoOtrosSubsistemas,fechaMaxima))
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_INICIO_NO_APLICA_PERIODO,
					new Object[] { planillaRegT02.getFechaDeInicioVSP82(), NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario.getAbreviatura(),
								   formatter.format(periodoOtrosSubsistemas.getTime()) }));
		}
		
		if(planillaRegT02.getSLNSuspensionTmpContrato24Type() != null && 
				planillaRegT02.getFechaDeInicioSLN83Type() != null && 
				planillaRegT02.getFechaDeFinSLN84Type() != null)
		{
			
			// The start and end texts are checked separately, so both errors can be reported. The
			// else below pairs only with the end-date check.
			if(!isFechaValida(planillaRegT02.getFechaDeInicioSLN83().getValorCrudo()))
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CAMPO_FORMATO_FECHA_INVALIDO,
								new Object[] { planillaRegT02.getFechaDeInicioSLN83(), "Fecha Inicio SLN" }));
			if(!isFechaValida(planillaRegT02.getFechaDeFinSLN84().getValorCrudo()))
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CAMPO_FORMATO_FECHA_INVALIDO,
								new Object[] { planillaRegT02.getFechaDeFinSLN84(), "Fecha Fin SLN" }));
			else{			
				// This block runs whenever the end-date text is valid, whatever the start-date
				// check reported. before is strict, so a start and end on the same day pass.
				if(planillaRegT02.getFechaDeFinSLN84Type().before(planillaRegT02.getFechaDeInicioSLN83Type()))
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_FIN_MAYOR_FECHA_INICIO,
							new Object[] { planillaRegT02.getFechaDeFinSLN84(), NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada.getAbreviatura() }));
				if(!CalendarUtil.fechaEstaEnRango(planillaRegT02.getFechaDeInicioSLN83Type(),periodoOtrosSubsistemas,fechaMaxima))
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_INICIO_NO_APLICA_PERIODO,
						new Object[] { planillaRegT02.getFechaDeInicioSLN83(), NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada.getAbreviatura(),
									   formatter.format(periodoOtrosSubsistemas.getTime()) }));
				if(!CalendarUtil.fechaEstaEnRango(planillaRegT02.getFechaDeFinSLN84Type(),periodoOtrosSubsistemas,fechaMaxima))
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_FIN_NO_APLICA_PERIODO,
						new Object[] { planillaRegT02.getFechaDeFinSLN84(), NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada.getAbreviatura(),
									   formatter.format(periodoOtrosSubsistemas.getTime()) }));
				// The suspension start must not be before the entry date. This is checked only
				// when the row has both an ING flag and an entry date.
				if(planillaRegT02.getINGIngreso15Type() != null && planillaRegT02.getFechaDeIngreso80Type() != null){
					if(planillaRegT02.getFechaDeInicioSLN83Type().before(planillaRegT02.getFechaDeIngreso80Type()))
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_ING_MENOR_OTRAS_NOVEDADES,
										new Object[] { planillaRegT02.getFechaDeIngreso80()}));
				}
				// The exit date must not fall before the suspension end; equal dates pass, since
				// before is strict.
				if(planillaRegT02.getRETRetiro16Type() != null && planillaRegT02.getFechaDeRetiro81Type() != null){
					if(planillaRegT02.getFechaDeRetiro81Type().before(planillaRegT02.getFechaDeFinSLN84Type()))
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_RET_MAYOR_OTRAS_NOVEDADES,
										new Object[] {planillaRegT02.getFechaDeRetiro81()}));
				}
			}
		}
		
		// IGE dates go through the same sequence as SLN: text of both dates, then order, both
		// period ranges, and the entry and exit bounds.
		if(planillaRegT02.getIGEIncapacidadTmpEnfermedadG25Type() != null &&
				planillaRegT02.getFechaDeInicioIGE85Type() != null && 
				planillaRegT02.getFechaDeFinIGE86Type() != null)
		{
			if(!isFechaValida(planillaRegT02.getFechaDeInicioIGE85().getValorCrudo()))
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CAMPO_FORMATO_FECHA_INVALIDO,
								new Object[] { planillaRegT02.getFechaDeInicioIGE85(), "Fecha Inicio IGE" }));
			if(!isFechaValida(planillaRegT02.getFechaDeFinIGE86().getValorCrudo()))
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CAMPO_FORMATO_FECHA_INVALIDO,
								new Object[] { planillaRegT02.getFechaDeFinIGE86(), "Fecha Fin IGE" }));
			else{			
				if(planillaRegT02.getFechaDeFinIGE86Type().before(planillaRegT02.getFechaDeInicioIGE85Type()))
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_FIN_MAYOR_FECHA_INICIO,
							new Object[] { planillaRegT02.getFechaDeFinIGE86(), NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad.getAbreviatura() }));
				if(!CalendarUtil.fechaEstaEnRango(planillaRegT02.getFechaDeInicioIGE85Type(),periodoOtrosSubsistemas,fechaMaxima))
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_INICIO_NO_APLICA_PERIODO,
						new Object[] { planillaRegT02.getFechaDeInicioIGE85(), NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad.getAbreviatura(),
									   formatter.format(periodoOtrosSubsistemas.getTime()) }));
				if(!CalendarUtil.fechaEstaEnRango(planillaRegT02.getFechaDeFinIGE86Type(),periodoOtrosSubsistemas,fechaMaxima))
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_FIN_NO_APLICA_PERIODO,
						new Object[] { planillaRegT02.getFechaDeFinIGE86(), NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad.getAbreviatura(),
									   formatter.format(periodoOtrosSubsistemas.getTime()) }));
				if(planillaRegT02.getINGIngreso15Type() != null && planillaRegT02.getFechaDeIngreso80Type() != null){
					if(planillaRegT02.getFechaDeInicioIGE85Type().before(planillaRegT02.getFechaDeIngreso80Type()))
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_ING_MENOR_OTRAS_NOVEDADES,
										new Object[] { planillaRegT02.getFechaDeIngreso80()}));
				}
				if(planillaRegT02.getRETRetiro16Type() != null && planillaRegT02.getFechaDeRetiro81Type() != null){
					if(planillaRegT02.getFechaDeRetiro81Type().before(planillaRegT02.getFechaDeFinIGE86Type()))
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_RET_MAYOR_OTRAS_NOVEDADES,
										new Object[] {planillaRegT02.getFechaDeRetiro81()}));
				}
			}
		}
		
		// LMA dates go through the same sequence as SLN and IGE, with the LMA abbreviation in the
		// messages.
		if(planillaRegT02.getLMALicenciaMaternidad26Type() != null &&
				planillaRegT02.getFechaDeInicioLMA87Type() != null && 
				planillaRegT02.getFechaDeFinLMA88Type() != null)
		{
			if(!isFechaValida(planillaRegT02.getFechaDeInicioLMA87().getValorCrudo()))
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CAMPO_FORMATO_FECHA_INVALIDO,
								new Object[] { planillaRegT02.getFechaDeInicioLMA87(), "Fecha Inicio LMA" }));
			if(!isFechaValida(planillaRegT02.getFechaDeFinLMA88().getValorCrudo()))
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CAMPO_FORMATO_FECHA_INVALIDO,
								new Object[] { planillaRegT02.getFechaDeFinLMA88(), "Fecha Fin LMA" }));
			else{			
				if(planillaRegT02.getFechaDeFinLMA88Type().before(planillaRegT02.getFechaDeInicioLMA87Type()))
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_FIN_MAYOR_FECHA_INICIO,
							new Object[] { planillaRegT02.getFechaDeFinLMA88(), NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad.getAbreviatura() }));
				if(!CalendarUtil.fechaEstaEnRango(planillaRegT02.getFechaDeInicioLMA87Type(),periodoOtrosSubsistemas,fechaMaxima))
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_INICIO_NO_APLICA_PERIODO,
						new Object[] { planillaRegT02.getFechaDeInicioLMA87(), NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad.getAbreviatura(),
									   formatter.format(periodoOtrosSubsistemas.getTime()) }));
				if(!CalendarUtil.fechaEstaEnRango(planillaRegT02.getFechaDeFinLMA88Type(),periodoOtrosSubsistemas,fechaMaxima))
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_FIN_NO_APLICA_PERIODO,
						new Object[] { planillaRegT02.getFechaDeFinLMA88(), NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad.getAbreviatura(),
									   formatter.format(periodoOtrosSubsistemas.getTime()) }));
				if(planillaRegT02.getINGIngreso15Type() != null && planillaRegT02.getFechaDeIngreso80Type() != null){
					if(planillaRegT02.getFechaDeInicioLMA87Type().before(planillaRegT02.getFechaDeIngreso80Type()))
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_ING_MENOR_OTRAS_NOVEDADES,
										new Object[] { planillaRegT02.getFechaDeIngreso80()}));
				}
				if(planillaRegT02.getRETRetiro16Type() != null && planillaRegT02.getFechaDeRetiro81Type() != null){
					if(planillaRegT02.getFechaDeRetiro81Type().before(planillaRegT02.getFechaDeFinLMA88Type()))
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_RET_MAYOR_OTRAS_NOVEDADES,
										new Object[] {planillaRegT02.getFechaDeRetiro81()}));
				}
			}
		}
		
		// VAC dates go through the same sequence, with the VAC abbreviation in the messages.
		if(planillaRegT02.getVACVacaciones27Type() != null &&
				planillaRegT02.getFechaDeInicioVAC89Type() != null && 
				planillaRegT02.getFechaDeFinVAC90Type() != null)
		{
			if(!isFechaValida(planillaRegT02.getFechaDeInicioVAC89().getValorCrudo()))
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CAMPO_FORMATO_FECHA_INVALIDO,
								new Object[] { planillaRegT02.getFechaDeInicioVAC89(), "Fecha Inicio VAC" }));
			if(!isFechaValida(planillaRegT02.getFechaDeFinVAC90().getValorCrudo()))
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CAMPO_FORMATO_FECHA_INVALIDO,
								new Object[] { planillaRegT02.getFechaDeFinVAC90(), "Fecha Fin VAC" }));
			else{			
				if(planillaRegT02.getFechaDeFinVAC90Type().before(planillaRegT02.getFechaDeInicioVAC89Type()))
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_FIN_MAYOR_FECHA_INICIO,
							new Object[] { planillaRegT02.getFechaDeFinVAC90(), NovedadesCotizanteEnPlanillaType.VACVacaciones.getAbreviatura() }));
				if(!CalendarUtil.fechaEstaEnRango(planillaRegT02.getFechaDeInicioVAC89Type(),periodoOtrosSubsistemas,fechaMaxima))
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_INICIO_NO_APLICA_PERIODO,
						new Object[] { planillaRegT02.getFechaDeInicioVAC89(), NovedadesCotizanteEnPlanillaType.VACVacaciones.getAbreviatura(),
									   formatter.format(periodoOtrosSubsistemas.getTime()) }));
				if(!CalendarUtil.fechaEstaEnRango(planillaRegT02.getFechaDeFinVAC90Type(),periodoOtrosSubsistemas,fechaMaxima))
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_FIN_NO_APLICA_PERIODO,
						new Object[] { planillaRegT02.getFechaDeFinVAC90(), NovedadesCotizanteEnPlanillaType.VACVacaciones.getAbreviatura(),
									   formatter.format(periodoOtrosSubsistemas.getTime()) }));
				if(planillaRegT02.getINGIngreso15Type() != null && planillaRegT02.getFechaDeIngreso80Type() != null){
					if(planillaRegT02.getFechaDeInicioVAC89Type().before(planillaRegT02.getFechaDeIngreso80Type()))
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_ING_MENOR_OTRAS_NOVEDADES,
										new Object[] { planillaRegT02.getFechaDeIngreso80()}));
				}
				if(planillaRegT02.getRETRetiro16Type() != null && planillaRegT02.getFechaDeRetiro81Type() != null){
					if(planillaRegT02.getFechaDeRetiro81Type().before(planillaRegT02.getFechaDeFinVAC90Type()))
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_RET_MAYOR_OTRAS_NOVEDADES,
										new Object[] {planillaRegT02.getFechaDeRetiro81()}));
				}
			}
		}
		
		// VCT needs only a start date to be checked; its end date is optional and handled
		// separately. The start-date checks form an else-if chain, so at most one error is raised
		// for the start. The entry-date comparison runs only after the start passes the text and
		// range checks.
		if(planillaRegT02.getVCTVariacionCentrosTrabajo29Type() != null && planillaRegT02.getFechaDeInicioVCT91Type() != null){
			if(!isFechaValida(planillaRegT02.getFechaDeInicioVCT91().getValorCrudo()))
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CAMPO_FORMATO_FECHA_INVALIDO,
								new Object[] { planillaRegT02.getFechaDeInicioVCT91(), "Fecha Inicio VCT" }));
			else if(!CalendarUtil.fechaEstaEnRango(planillaRegT02.getFechaDeInicioVCT91Type(),periodoOtrosSubsistemas,fechaMaxima))
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_INICIO_NO_APLICA_PERIODO,
						new Object[] { planillaRegT02.getFechaDeInicioVCT91(), NovedadesCotizanteEnPlanillaType.VCTVariacionCentrosDeTrabajo.getAbreviatura(),
									   formatter.format(periodoOtrosSubsistemas.getTime()) }));
			else if(planillaRegT02.getINGIngreso15Type() != null && planillaRegT02.getFechaDeIngreso80Type() != null){
				if(planillaRegT02.getFechaDeInicioVCT91Type().before(planillaRegT02.getFechaDeIngreso80Type()))
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_ING_MENOR_OTRAS_NOVEDADES,
									new Object[] { planillaRegT02.getFechaDeIngreso80()}));
			}
			// The end-date checks also stop at the first failure, in this order: text, order
			// against the start, period range, then the exit date.
			if(planillaRegT02.getFechaDeFinVCT92Type() != null)	{	
				if(!isFechaValida(planillaRegT02.getFechaDeFinVCT92().getValorCrudo()))
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CAMPO_FORMATO_FECHA_INVALIDO,
									new Object[] { planillaRegT02.getFechaDeFinVCT92(), "Fecha Fin VCT" }));
				else if(planillaRegT02.getFechaDeFinVCT92Type().before(planillaRegT02.getFechaDeInicioVCT91Type()))
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_FIN_MAYOR_FECHA_INICIO,
							new Object[] { planillaRegT02.getFechaDeFinVCT92(), NovedadesCotizanteEnPlanillaType.VCTVariacionCentrosDeTrabajo.getAbreviatura() }));
				else if(!CalendarUtil.fechaEstaEnRango(planillaRegT02.getFechaDeFinVCT92Type(),periodoOtrosSubsistemas,fechaMaxima))
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_FIN_NO_APLICA_PERIODO,
						new Object[] { planillaRegT02.getFechaDeFinVCT92(), NovedadesCotizanteEnPlanillaType.VCTVariacionCentrosDeTrabajo.getAbreviatura(),
									   formatter.format(periodoOtrosSubsistemas.getTime()) }));
				else if(planillaRegT02.getRETRetiro16Type() != null && planillaRegT02.getFechaDeRetiro81Type() != null){
					if(planillaRegT02.getFechaDeRetiro81Type().before(planillaRegT02.getFechaDeFinVCT92Type()))
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_RET_MAYOR_OTRAS_NOVEDADES,
										new Object[] {planillaRegT02.getFechaDeRetiro81()}));
				}
			}
		}	
		
		// Here IRP only needs its flag to be non-null, whereas validarFechaNovedadesNEC161 also
		// treats a zero flag as no IRP.
		if(planillaRegT02.getIRPIncapacidad30Type() != null &&
				planillaRegT02.getFechaDeInicioIRL93Type() != null && 
				planillaRegT02.getFechaDeFinIRL94Type() != null)
		{
			if(!isFechaValida(planillaRegT02.getFechaDeInicioIRL93().getValorCrudo()))
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CAMPO_FORMATO_FECHA_INVALIDO,
								new Object[] { planillaRegT02.getFechaDeInicioIRL93(), "Fecha Inicio IRP" }));
			if(!isFechaValida(planillaRegT02.getFechaDeFinIRL94().getValorCrudo()))
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CAMPO_FORMATO_FECHA_INVALIDO,
								new Object[] { planillaRegT02.getFechaDeFinIRL94(), "Fecha Fin IRP" }));
			else{			
				if(planillaRegT02.getFechaDeFinIRL94Type().before(planillaRegT02.getFechaDeInicioIRL93Type()))
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_FIN_MAYOR_FECHA_INICIO,
							new Object[] { planillaRegT02.getFechaDeFinIRL94(), NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional.getAbreviatura() }));
				if(!CalendarUtil.fechaEstaEnRango(planillaRegT02.getFechaDeInicioIRL93Type(),periodoOtrosSubsistemas,fechaMaxima))
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_INICIO_NO_APLICA_PERIODO,
						new Object[] { planillaRegT02.getFechaDeInicioIRL93(), NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional.getAbreviatura(),
									   formatter.format(periodoOtrosSubsistemas.getTime()) }));
				if(!CalendarUtil.fechaEstaEnRango(planillaRegT02.getFechaDeFinIRL94Type(),periodoOtrosSubsistemas,fechaMaxima))
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_FIN_NO_APLICA_PERIODO,
						new Object[] { planillaRegT02.getFechaDeFinIRL94(), NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional.getAbreviatura(),
									   formatter.format(periodoOtrosSubsistemas.getTime()) }));
				if(planillaRegT02.getINGIngreso15Type() != null && planillaRegT02.getFechaDeIngreso80Type() != null){
					if(planillaRegT02.getFechaDeInicioIRL93Type().before(planillaRegT02.getFechaDeIngreso80Type()))
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_ING_MENOR_OTRAS_NOVEDADES,
										new Object[] { planillaRegT02.getFechaDeIngreso80()}));
				}
				if(planillaRegT02.getRETRetiro16Type() != null && planillaRegT02.getFechaDeRetiro81Type() != null){
					if(planillaRegT02.getFechaDeRetiro81Type().before(planillaRegT02.getFechaDeFinIRL94Type()))
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_RET_MAYOR_OTRAS_NOVEDADES,
										new Object[] {planillaRegT02.getFechaDeRetiro81()}));
				}					
			}
		}
		if(excepciones.size() > 0)
			throw new ApplicationException(excepciones);
	}

	/**
	 * Accepts only text of the exact form yyyy-MM-dd that is a real calendar date. Strict parsing
	 * rejects impossible values such as month 13 or day 32. The split-and-length check then
	 * rejects forms the parser still accepts: a one-digit month or day, a five-digit year, or
	 * extra characters after the day, which parse ignores but which lengthen the third part. Only
	 * ParseException is caught, so a null argument is not handled here.
	 */
	public static boolean isFechaValida(String fecha) {
		try {
			SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyy-MM-dd" );  
			// Without setLenient(false), a day 31 in a 30-day month would roll over into the next
			// month and be accepted.
			formatoFecha.setLenient(false);
			Calendar fechap = Calendar.getInstance();			
			fechap.setTime(formatoFecha.parse(fecha));   
			String[] fechaVector = fecha.split("-");    
			// Returns true only for exactly three parts of lengths 4, 2 and 2; every other path
			// returns false.
			if(fechaVector.length == 3) {		    	
				if(fechaVector[0].length()==4){		    		
					if(fechaVector[1].length()==2){		    			
						if(fechaVector[2].length()==2)		    				
							return true;    		    			
							else		    				
							return false;    		    		
							}    		    		
					else    		    		
						return false;    		    	
					}    		    	
				else    		    		
					return false;		    	
				}    		    
			else    		    	
				return false;		    
			} catch (ParseException e) {    
				// Any text the strict parser cannot read is reported as invalid rather than thrown
				// to the caller.
				return false;    
				}
		
	}
	
	/**
	 * Checks that each novelty flag and its date fields appear together in the raw row. A date
	 * without its novelty gives a NO_APLICA error. A novelty with only one of its two dates gives
	 * a VACIA error for the missing one. A novelty with neither date raises nothing here.
	 */
	public static void validarFechaNovedadesNEC161(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 planillaRegT02)throws ApplicationException{
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		
		// ING, RET and VSP have only the not-applicable check, so a flag present without its date
		// is not reported by this method.
		if(planillaRegT02.getINGIngreso15Type() == null && planillaRegT02.getFechaDeIngreso80Type() != null)
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_INGRESO_NO_APLICA,
					new Object[] { planillaRegT02.getFechaDeIngreso80() }));
		if(planillaRegT02.getRETRetiro16Type() == null && planillaRegT02.getFechaDeRetiro81Type() != null)
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_RETIRO_NO_APLICA,
					new Object[] { planillaRegT02.getFechaDeRetiro81() }));
		
		// The message arguments are the row field followed by the novelty abbreviation, which is
		// repeated in the second and third positions.
		if(planillaRegT02.getVSPVariacionPermanenteSalario21Type() == null && planillaRegT02.getFechaDeInicioVSP82Type() != null)
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_INICIO_NO_APLICA,
					new Object[] { planillaRegT02.getFechaDeInicioVSP82(), 
								   NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario.getAbreviatura(),
								   NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario.getAbreviatura() }));
		
		// The outer test limits the empty-date errors to rows that give at least one SLN date; a
		// flag with no dates reports nothing. The inner tests repeat the flag check, so inside
		// this block they hold whenever the date is missing.
		if(planillaRegT02.getSLNSuspensionTmpContrato24Type() !=null && (planillaRegT02.getFechaDeInicioSLN83Type() != null || planillaRegT02.getFechaDeFinSLN84Type() != null)){
			// Example: an SLN flag with a start date and no end date yields only FECHA_FIN_VACIA.
			if(planillaRegT02.getSLNSuspensionTmpContrato24Type() != null && 
					planillaRegT02.getFechaDeInicioSLN83Type() == null)
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_INICIO_VACIA,
					new Object[] { planillaRegT02.getFechaDeInicioSLN83(), 
								   NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada.getAbreviatura(),
								   NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada.getAbreviatura() }));
			if(planillaRegT02.getSLNSuspensionTmpContrato24Type() != null && 
					planillaRegT02.getFechaDeFinSLN84Type() == null)
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_FIN_VACIA,
					new Object[] { planillaRegT02.getFechaDeFinSLN84(),
								   NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada.getAbreviatura(),
								   NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada.getAbreviatura() }));
		}
		
		// The not-applicable checks for start and end are independent, so a row with both dates
		// but no SLN flag gets two errors.
		if(planillaRegT02.getSLNSuspensionTmpContrato24Type() == null && planillaRegT02.getFechaDeInicioSLN83Type() != null)
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_INICIO_NO_APLICA,
				new Object[] { planillaRegT02.getFechaDeInicioSLN83(),
							   NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada.getAbreviatura(),
							   NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada.getAbreviatura() }));
		
		if(planillaRegT02.getSLNSuspensionTmpContrato24Type() == null && planillaRegT02.getFechaDeFinSLN84Type() != null)
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_FIN_NO_APLICA,
					new Object[] { planillaRegT02.getFechaDeFinSLN84(),
								   NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada.getAbreviatura(),
								   NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada.getAbreviatura() }));
		
		// IGE, LMA, VAC and VCT repeat the SLN pattern: empty-date errors only when at least one
		// date is given, and a not-applicable error for each date present without the flag.
		if(planillaRegT02.getIGEIncapacidadTmpEnfermedadG25Type() != null && 
				(planillaRegT02.getFechaDeInicioIGE85Type() != null || planillaRegT02.getFechaDeFinIGE86Type() != null))
		{
			if(planillaRegT02.getIGEIncapacidadTmpEnfermedadG25Type() != null && 
					planillaRegT02.getFechaDeInicioIGE85Type() == null)
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_INICIO_VACIA,
					new Object[] { planillaRegT02.getFechaDeInicioIGE85(),
								   NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad.getAbreviatura(),
								   NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad.getAbreviatura()}));
			
			if(planillaRegT02.getIGEIncapacidadTmpEnfermedadG25Type() != null && 
					planillaRegT02.getFechaDeFinIGE86Type() == null)
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_FIN_VACIA,
					new Object[] { planillaRegT02.getFechaDeFinIGE86(),
								   NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad.getAbreviatura(),
								   NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad.getAbreviatura()}));
		}
		
		if(planillaRegT02.getIGEIncapacidadTmpEnfermedadG25Type() == null && planillaRegT02.getFechaDeInicioIGE85Type() != null)
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_INICIO_NO_APLICA,
				new Object[] { planillaRegT02.getFechaDeInicioIGE85(),
							   NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad.getAbreviatura(),
							   NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad.getAbreviatura()}));
		
		if(planillaRegT02.getIGEIncapacidadTmpEnfermedadG25Type() == null && planillaRegT02.getFechaDeFinIGE86Type() != null)
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_FIN_NO_APLICA,
					new Object[] { planillaRegT02.getFechaDeFinIGE86(),
								   NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad.getAbreviatura(),
								   NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad.getAbreviatura()}));
				
		if(planillaRegT02.getLMALicenciaMaternidad26Type() != null && 
				(planillaRegT02.getFechaDeInicioLMA87Type() != null || planillaRegT02.getFechaDeFinLMA88Type() != null))
		{
			
			if(planillaRegT02.getLMALicenciaMaternidad26Type() != null && 
					planillaRegT02.getFechaDeInicioLMA87Type() == null)
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_INICIO_VACIA,
					new Object[] { planillaRegT02.getFechaDeInicioLMA87(),
								   NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad.getAbreviatura(),
								   NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad.getAbreviatura() }));
			
			if(planillaRegT02.getLMALicenciaMaternidad26Type() != null && 
					planillaRegT02.getFechaDeFinLMA88Type() == null)
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_FIN_VACIA,
					new Object[] { planillaRegT02.getFechaDeFinLMA88(),
								   NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad.getAbreviatura(),
								   NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad.getAbreviatura() }));
		}
		
		if(planillaRegT02.getLMALicenciaMaternidad26Type() == null && planillaRegT02.getFechaDeInicioLMA87Type() != null)
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_INICIO_NO_APLICA,
				new Object[] { planillaRegT02.getFechaDeInicioLMA87(),
							   NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad.getAbreviatura(),
							   NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad.getAbreviatura() }));
		
		if(planillaRegT02.getLMALicenciaMaternidad26Type() == null && planillaRegT02.getFechaDeFinLMA88Type() != null)
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_FIN_NO_APLICA,
					new Object[] { planillaRegT02.getFechaDeFinLMA88(),
								   NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad.getAbreviatura(),
								   NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad.getAbreviatura() }));
		
		if(planillaRegT02.getVACVacaciones27Type() != null && 
				(planillaRegT02.getFechaDeInicioVAC89Type() != null || planillaRegT02.getFechaDeFinVAC90Type() != null ))
		{
			if(planillaRegT02.getVACVacaciones27Type() != null && 
					planillaRegT02.getFechaDeInicioVAC89Type() == null)
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_INICIO_VACIA,
					new Object[] { planillaRegT02.getFechaDeInicioVAC89(),
								   NovedadesCotizanteEnPlanillaType.VACVacaciones.getAbreviatura(),
								   NovedadesCotizanteEnPlanillaType.VACVacaciones.getAbreviatura() }));
			
			if(planillaRegT02.getVACVacaciones27Type() != null && 
					planillaRegT02.getFechaDeFinVAC90Type() == null)
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_FIN_VACIA,
					new Object[] { planillaRegT02.getFechaDeFinVAC90(),
								   NovedadesCotizanteEnPlanillaType.VACVacaciones.getAbreviatura(),
								   NovedadesCotizanteEnPlanillaType.VACVacaciones.getAbreviatura() }));
		}
		
		if(planillaRegT02.getVACVacaciones27Type() == null && planillaRegT02.getFechaDeInicioVAC89Type() != null)
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_INICIO_NO_APLICA,
				new Object[] { planillaRegT02.getFechaDeInicioVAC89(),
							   NovedadesCotizanteEnPlanillaType.VACVacaciones.getAbreviatura(),
							   NovedadesCotizanteEnPlanillaType.VACVacaciones.getAbreviatura() }));
		
		if(planillaRegT02.getVACVacaciones27Type() == null && planillaRegT02.getFechaDeFinVAC90Type() != null)
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_FIN_NO_APLICA,
					new Object[] { planillaRegT02.getFechaDeFinVAC90(),
								   NovedadesCotizanteEnPlanillaType.VACVacaciones.getAbreviatura(),
								   NovedadesCotizanteEnPlanillaType.VACVacaciones.getAbreviatura() }));
		
		if(planillaRegT02.getVCTVariacionCentrosTrabajo29Type() != null && 
				(planillaRegT02.getFechaDeInicioVCT91Type() != null || planillaRegT02.getFechaDeFinVCT92Type() != null))
		{
			if(planillaRegT02.getVCTVariacionCentrosTrabajo29Type() != null && 
					planillaRegT02.getFechaDeInicioVCT91Type() == null)
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_INICIO_VACIA,
					new Object[] { planillaRegT02.getFechaDeInicioVCT91(),
								   NovedadesCotizanteEnPlanillaType.VCTVariacionCentrosDeTrabajo.getAbreviatura(),
								   NovedadesCotizanteEnPlanillaType.VCTVariacionCentrosDeTrabajo.getAbreviatura() }));
			
			if(planillaRegT02.getVCTVariacionCentrosTrabajo29Type() != null && 
					planillaRegT02.getFechaDeFinVCT92Type() == null)
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_FIN_VACIA,
					new Object[] { planillaRegT02.getFechaDeFinVCT92(),
								   NovedadesCotizanteEnPlanillaType.VCTVariacionCentrosDeTrabajo.getAbreviatura(),
								   NovedadesCotizanteEnPlanillaType.VCTVariacionCentrosDeTrabajo.getAbreviatura() }));
		}
		
		if(planillaRegT02.getVCTVariacionCentrosTrabajo29Type() == null && planillaRegT02.getFechaDeInicioVCT91Type() != null)
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_INICIO_NO_APLICA,
				new Object[] { planillaRegT02.getFechaDeInicioVCT91(),
							   NovedadesCotizanteEnPlanillaType.VCTVariacionCentrosDeTrabajo.getAbreviatura(),
							   NovedadesCotizanteEnPlanillaType.VCTVariacionCentrosDeTrabajo.getAbreviatura() }));
		
		if(planillaRegT02.getVCTVariacionCentrosTrabajo29Type() == null && planillaRegT02.getFechaDeFinVCT92Type() != null)
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_FIN_NO_APLICA,
					new Object[] { planillaRegT02.getFechaDeFinVCT92(),
								   NovedadesCotizanteEnPlanillaType.VCTVariacionCentrosDeTrabajo.getAbreviatura(),
								   NovedadesCotizanteEnPlanillaType.VCTVariacionCentrosDeTrabajo.getAbreviatura() }));
		
		// IRP counts as present only when its typed flag is non-null and not equal to zero. A zero
		// flag with dates therefore falls through to the not-applicable checks below.
		if(planillaRegT02.getIRPIncapacidad30Type() != null && !planillaRegT02.getIRPIncapacidad30Type().equals(0L) && 
				(planillaRegT02.getFechaDeInicioIRL93Type() != null || planillaRegT02.getFechaDeFinIRL94Type() != null))
		{
			if(planillaRegT02.getIRPIncapacidad30Type() != null && !planillaRegT02.getIRPIncapacidad30Type().equals(0L) && 
					planillaRegT02.getFechaDeInicioIRL93Type() == null)
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_INICIO_VACIA,
					new Object[] { planillaRegT02.getFechaDeInicioIRL93(),
								   NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional.getAbreviatura(),
								   NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional.getAbreviatura() }));
			
			if(planillaRegT02.getIRPIncapacidad30Type() != null && !planillaRegT02.getIRPIncapacidad30Type().equals(0L) && 
					planillaRegT02.getFechaDeFinIRL94Type() == null)
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_FIN_VACIA,
					new Object[] { planillaRegT02.getFechaDeFinIRL94(),
								   NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional.getAbreviatura(),
								   NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional.getAbreviatura() }));
		}
		
		// This mirrors the presence test above: a null or zero flag means no IRP, so any IRP start
		// date is reported as not applicable. Example: a flag of 0 with a start date gives
		// FECHA_INICIO_NO_APLICA.
		if((planillaRegT02.getIRPIncapacidad30Type() == null || planillaRegT02.getIRPIncapacidad30Type().longValue() == 0L) && planillaRegT02.getFechaDeInicioIRL93Type() != null)
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_INICIO_NO_APLICA,
				new Object[] { planillaRegT02.getFechaDeInicioIRL93(),
							   NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional.getAbreviatura(),
							   NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional.getAbreviatura() }));
		if((planillaRegT02.getIRPIncapacidad30Type() == null || planillaRegT02.getIRPIncapacidad30Type().longValue() == 0L) && planillaRegT02.getFechaDeFinIRL94Type() != null)
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.FECHA_FIN_NO_APLICA,
				new Object[] { planillaRegT02.getFechaDeFinIRL94(),
							   NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional.getAbreviatura(),
							   NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional.getAbreviatura() }));
		
		// All presence errors of the row are thrown together as one ApplicationException.
		if(excepciones.size()>0)
			throw new ApplicationException(excepciones);
		
	}

}
