/*
 * Checks the "novedades" (events such as ING, RET, VSP, VST, SLN, COM, IGE, LMA, VAC, LR, IRP, AVP
 * and the transfers) reported for one contributor in a planilla, and works out which subsystems an
 * ING or RET may target. Most public validators walk a collection of NovedadDTO, switch on
 * getTipoNovedad, gather every ApplicationException in a list and throw one ApplicationException
 * wrapping them all, so the caller gets every error in one pass. Private helpers throw their own
 * wrapped exception, which public callers unpack with getAppExceptionSet and merge into a flat
 * list. Every method is static and reads only its arguments, so calls need no particular order.
 */
package com.welvenex.pla.biz.reglas;

import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.RangoEnteroVO;
import com.welvenex.pla.biz.model.VariacionSalarioVO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.SubsistemasNovedadType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.pla.biz.validatorcfgs.novedad.NovedadDTOCommonValidatorCfg;
import com.welvenex.pla.biz.validatorcfgs.novedad.NovedadDTOIGEValidatorCfg;
import com.welvenex.pla.biz.validatorcfgs.novedad.NovedadDTOINGValidatorCfg;
import com.welvenex.pla.biz.validatorcfgs.novedad.NovedadDTORETValidatorCfg;
import com.welvenex.pla.biz.validatorcfgs.novedad.NovedadDTOTrasladosValidatorCfg;
import com.welvenex.pla.biz.validatorcfgs.novedad.NovedadDTOVACValidatorCfg;
import com.raltetix.common.validator.ValidadorUtil;
import com.raltetix.common.validator.test.model.ValidatorConfiguration;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import com.welvenex.pla.biz.exception.NovedadesExceptionCodes;

public class RNNovedades {
	private static final Integer ID_TP_COTIZANTE_RET = 3;

	public static Collection<SubsistemasNovedadType> getSubsistemasNovedadING(Integer idTpCotizante, Integer idTpPlanilla) {
		Collection<SubsistemasNovedadType> resultado = new ArrayList<SubsistemasNovedadType>();
		resultado.add(SubsistemasNovedadType.TODOS);
		// RIESGO is offered only to types 16, 57 and 59, and never on an A_EMPLEADOS_ADICIONALES
		// planilla.
		if ((idTpCotizante.equals(TipoCotizanteType.TC_16_INDEPENDIENTE_AGREMIADO_O_ASOCIADO.getIdTpCotizante()) || idTpCotizante.equals(TipoCotizanteType.TC_57_INDEPENDIENTE_VOLUNTARIO_SISTEMA_RIESGOS_LABORALES.getIdTpCotizante()) || idTpCotizante.equals(TipoCotizanteType.TC_59_INDEPENDIENTE_CONTRATO_PRESTACION_SERVICIOS_SUPERIOR_1_MES.getIdTpCotizante()))
				&& !idTpPlanilla.equals(TipoPlanillaType.A_EMPLEADOS_ADICIONALES.getIdTpPlanilla())) {
			resultado.add(SubsistemasNovedadType.RIESGO);
		}
		// CCF needs a planilla other than A_EMPLEADOS_ADICIONALES and one of eight contributor
		// types. Three of them (16, 57, 59) overlap the RIESGO set above.
		if (!idTpPlanilla.equals(TipoPlanillaType.A_EMPLEADOS_ADICIONALES.getIdTpPlanilla())
				&& (idTpCotizante.equals(TipoCotizanteType.TC_3_INDEPENDIENTE.getIdTpCotizante())
						|| idTpCotizante.equals(TipoCotizanteType.TC_4_MADRE_SUSTITUTA.getIdTpCotizante())
						|| idTpCotizante.equals(TipoCotizanteType.TC_16_INDEPENDIENTE_AGREMIADO_O_ASOCIADO.getIdTpCotizante())
						|| idTpCotizante.equals(TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD.getIdTpCotizante())
						|| idTpCotizante.equals(TipoCotizanteType.TC_35_CONCEJAL_MUNICIPAL_O_DISTRITAL_NO_AMPARADO_POR_POLIZA_DE_SALUD.getIdTpCotizante())
						|| idTpCotizante.equals(TipoCotizanteType.TC_53_AFILIADO_PARTICIPE.getIdTpCotizante())
						|| idTpCotizante.equals(TipoCotizanteType.TC_57_INDEPENDIENTE_VOLUNTARIO_SISTEMA_RIESGOS_LABORALES.getIdTpCotizante())
						|| idTpCotizante.equals(TipoCotizanteType.TC_59_INDEPENDIENTE_CONTRATO_PRESTACION_SERVICIOS_SUPERIOR_1_MES.getIdTpCotizante()))) {
			resultado.add(SubsistemasNovedadType.CCF);
		}

		return resultado;
	}

	public static void validarRN001NovedadING(NovedadDTO novING, Integer idTpCotizante) throws ApplicationException {
		if (!novING.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.INGIngreso)) {
			throw new SystemException("Novedad debe ser de tipo ingreso");
		}

		if (novING.getTipoING().equals(SubsistemasNovedadType.RIESGO)
				&& !idTpCotizante.equals(TipoCotizanteType.TC_16_INDEPENDIENTE_AGREMIADO_O_ASOCIADO.getIdTpCotizante())
				&& !idTpCotizante.equals(TipoCotizanteType.TC_57_INDEPENDIENTE_VOLUNTARIO_SISTEMA_RIESGOS_LABORALES.getIdTpCotizante())
				&& !idTpCotizante
						.equals(TipoCotizanteType.TC_59_INDEPENDIENTE_CONTRATO_PRESTACION_SERVICIOS_SUPERIOR_1_MES.getIdTpCotizante())) {
			throw new ApplicationException(NovedadesExceptionCodes.ING_SUBSISTEMA_INVALIDO_TP_COTIZANTE);
		}
	}

	/**
	 * Accepts any day from 1 to 31 inclusive. Because the Integer is unboxed for the comparison, a
	 * null day throws NullPointerException, so every caller in this class checks for null first.
	 */
	public static boolean validarDiaValido(Integer dia) {
		boolean resultado = true;

		if (dia < 1 || dia > 31) {
			resultado = false;
		}

		return resultado;
	}

	/**
	 * Same check as validarDiaValido but with a lower bound of 0, so 0 through 31 pass. It is used
	 * only by the RegistroAPlanillaN validators.
	 */
	public static boolean validarDiaValidoRegistroAPlanillaN(Integer dia) {
		boolean resultado = true;

		if (dia < 0 || dia > 31) {
			resultado = false;
		}

		return resultado;
	}

	/**
	 * Range-checks each salary variation of a VSP or VST novedad with validarDiaValido, skipping
	 * null days. One variation can add two errors, one for the start and one for the end. The
	 * novedad must be VSP or VST: for any other type vars stays null and the loop throws
	 * NullPointerException. A null variation list does the same.
	 */
	@SuppressWarnings("unchecked")
	private static void validarRangoPermitidoDiaVSP_VST(NovedadDTO novedad) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		Collection<VariacionSalarioVO> vars = null;
		switch (novedad.getTipoNovedad()) {
		case VSPVariacionPermanenteDeSalario:
			vars = novedad.getVariacionesVSP();
			break;
		case VSTVariacionTransitoriaDeSalario:
			vars = novedad.getVariacionesVST();
			break;
		default:
			break;
		}
		// An empty variation list adds nothing, so nothing is thrown.
		for (VariacionSalarioVO var : vars) {
			Integer diaInicial = var.getDiaInicial();
			Integer diaFinal = var.getDiaFinal();
			if (diaInicial != null && !validarDiaValido(diaInicial)) {
				excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_DIA_INICIAL_ENTRE_1_Y_30, new Object[] { novedad.getTipoNovedad().getAbreviatura() }));
			}
			if (diaFinal != null && !validarDiaValido(diaFinal)) {
				excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_DIA_FINAL_ENTRE_1_Y_30, new Object[] { novedad.getTipoNovedad().getAbreviatura() }));
			}
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Counterpart of validarRangoPermitidoDiaVSP_VST for the SLN and COM variation lists, with the
	 * same 1–31 rule and the same error codes. Any other novedad type leaves vars null, and the
	 * loop then throws NullPointerException.
	 */
	@SuppressWarnings("unchecked")
	private static void validarRangoPermitidoDiaSLN_COM(NovedadDTO novedad) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		Collection<VariacionSalarioVO> vars = null;
		switch (novedad.getTipoNovedad()) {
		case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
			vars = novedad.getVariacionesSLN();
			break;
		case COMComision:
			vars = novedad.getVariacionesCOM();
			break;
		default:
			break;
		}
		for (VariacionSalarioVO var : vars) {
			Integer diaInicial = var.getDiaInicial();
			Integer diaFinal = var.getDiaFinal();
			if (diaInicial != null && !validarDiaValido(diaInicial)) {
				excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_DIA_INICIAL_ENTRE_1_Y_30, new Object[] { novedad.getTipoNovedad().getAbreviatura() }));
			}
			if (diaFinal != null && !validarDiaValido(diaFinal)) {
				excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_DIA_FINAL_ENTRE_1_Y_30, new Object[] { novedad.getTipoNovedad().getAbreviatura() }));
			}
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Variant of validarRangoPermitidoDiaVSP_VST for N corrections. Days 0–31 pass, and failures
	 * use the 0_Y_30 codes. For example, a VSP variation running from day 0 to day 15 passes here
	 * but fails the 1–31 version.
	 */
	@SuppressWarnings("unchecked")
	private static void validarRangoPermitidoDiaVSP_VSTRegistroAPlanillaN(NovedadDTO novedad) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		Collection<VariacionSalarioVO> vars = null;
		switch (novedad.getTipoNovedad()) {
		case VSPVariacionPermanenteDeSalario:
			vars = novedad.getVariacionesVSP();
			break;
		case VSTVariacionTransitoriaDeSalario:
			vars = novedad.getVariacionesVST();
			break;
		default:
			break;
		}
		for (VariacionSalarioVO var : vars) {
			Integer diaInicial = var.getDiaInicial();
			Integer diaFinal = var.getDiaFinal();
			if (diaInicial != null && !validarDiaValidoRegistroAPlanillaN(diaInicial)) {
				excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_DIA_INICIAL_ENTRE_0_Y_30, new Object[] { novedad.getTipoNovedad().getAbreviatura() }));
			}
			if (diaFinal != null && !validarDiaValidoRegistroAPlanillaN(diaFinal)) {
				excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_DIA_FINAL_ENTRE_0_Y_30, new Object[] { novedad.getTipoNovedad().getAbreviatura() }));
			}
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Range-checks the days of every novedad against 1–31. Types that carry lists of variations
	 * (VSP, VST, SLN, COM) are handed to the private helpers. ING is checked on getDiaING, RET on
	 * getDiaRET, and IGE, LMA, VAC, LR and IRP on their own start and end days. Any other type is
	 * not checked. An empty collection throws nothing.
	 */
	public static void validarRangoPermitidoDia(Collection<NovedadDTO> novedades) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		for (NovedadDTO nov : novedades) {
			Integer diaInicial = null;
			Integer diaFinal = null;
			switch (nov.getTipoNovedad()) {
			case VSPVariacionPermanenteDeSalario:
			case VSTVariacionTransitoriaDeSalario:
				// The helper throws one wrapped exception. Unpacking it with getAppExceptionSet
				// keeps the final list flat, with no exception nested inside another.
				try {
					RNNovedades.validarRangoPermitidoDiaVSP_VST(nov);
				} catch (ApplicationException ae) {
					excepciones.addAll(ae.getAppExceptionSet());
				}
				break;
			case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
			case COMComision:
				try {
					RNNovedades.validarRangoPermitidoDiaSLN_COM(nov);
				} catch (ApplicationException ae) {
					excepciones.addAll(ae.getAppExceptionSet());
				}
				break;
			// ING has a single day, getDiaING, and it gets its own error code. A null day is
			// treated as absent and passes.
			case INGIngreso:
				diaInicial = nov.getDiaING();
				if (diaInicial != null && !validarDiaValido(diaInicial)) {
					excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_DIA_ENTRE_1_Y_30_ING, new Object[] { nov.getTipoNovedad().getAbreviatura() }));
				}
				break;
			case RETRetiro:
				diaInicial = nov.getDiaRET();
				if (diaInicial != null && !validarDiaValido(diaInicial)) {
					excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_DIA_ENTRE_1_Y_30_RET, new Object[] { nov.getTipoNovedad().getAbreviatura() }));
				}
				break;
			// These five types each carry one start day and one end day on the novedad itself.
			// Each day is checked on its own, so a novedad can add two errors.
			case IGEIncapacidadTemporalPorEnfermedad:
			case LMALicenciaDeMaternidadOPaternidad:
			case VACVacaciones:
			case LR_LICENCIAREMUNERADA:
			case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
				diaInicial = nov.getDiaInicial();
				diaFinal = nov.getDiaFinal();
				if (diaInicial != null && !validarDiaValido(diaInicial)) {
					excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_DIA_INICIAL_ENTRE_1_Y_30, new Object[] { nov.getTipoNovedad().getAbreviatura() }));
				}
				if (diaFinal != null && !validarDiaValido(diaFinal)) {
					excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_DIA_FINAL_ENTRE_1_Y_30, new Object[] { nov.getTipoNovedad().getAbreviatura() }));
				}
				break;
			default:
				break;
			}
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Version for planilla X. Only IRP days are range-checked, against 1–31, and every other type
	 * is ignored.
	 */
	public static void validarRangoPermitidoDiaPlanillaX(Collection<NovedadDTO> novedades) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		for (NovedadDTO nov : novedades) {
			Integer diaInicial = null;
			Integer diaFinal = null;
			switch (nov.getTipoNovedad()) {
			case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
				diaInicial = nov.getDiaInicial();
				diaFinal = nov.getDiaFinal();
				if (diaInicial != null && !validarDiaValido(diaInicial)) {
					excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_DIA_INICIAL_ENTRE_1_Y_30, new Object[] { nov.getTipoNovedad().getAbreviatura() }));
				}
				if (diaFinal != null && !validarDiaValido(diaFinal)) {
					excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_DIA_FINAL_ENTRE_1_Y_30, new Object[] { nov.getTipoNovedad().getAbreviatura() }));
				}
				break;
			default:
				break;
			}
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Version for N corrections, using validarDiaValidoRegistroAPlanillaN (0–31) and the 0_Y_30
	 * error codes. Only VSP and VST go through variation lists here. SLN is checked on the
	 * novedad's own start and end days, together with IGE, LMA, VAC, LR and IRP. COM falls to
	 * default and is not checked.
	 */
	public static void validarRangoPermitidoDiaRegistroAPlanillaN(Collection<NovedadDTO> novedades) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		for (NovedadDTO nov : novedades) {
			Integer diaInicial = null;
			Integer diaFinal = null;
			switch (nov.getTipoNovedad()) {
			case VSPVariacionPermanenteDeSalario:
			case VSTVariacionTransitoriaDeSalario:
				try {
					RNNovedades.validarRangoPermitidoDiaVSP_VSTRegistroAPlanillaN(nov);
				} catch (ApplicationException ae) {
					excepciones.addAll(ae.getAppExceptionSet());
				}
				break;
			case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
			case IGEIncapacidadTemporalPorEnfermedad:
			case LMALicenciaDeMaternidadOPaternidad:
			case VACVacaciones:
			case LR_LICENCIAREMUNERADA:
			case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
				diaInicial = nov.getDiaInicial();
				diaFinal = nov.getDiaFinal();
				if (diaInicial != null && !validarDiaValidoRegistroAPlanillaN(diaInicial)) {
					excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_DIA_INICIAL_ENTRE_0_Y_30, new Object[] { nov.getTipoNovedad().getAbreviatura() }));
				}
				if (diaFinal != null && !validarDiaValidoRegistroAPlanillaN(diaFinal)) {
					excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_DIA_FINAL_ENTRE_0_Y_30, new Object[] { nov.getTipoNovedad().getAbreviatura() }));
				}
				break;
			case INGIngreso:
				diaInicial = nov.getDiaING();
				if (diaInicial != null && !validarDiaValidoRegistroAPlanillaN(diaInicial)) {
					excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_DIA_ING_ENTRE_0_Y_30, new Object[] { nov.getTipoNovedad().getAbreviatura() }));
				}
				break;
			case RETRetiro:
				diaInicial = nov.getDiaRET();
				if (diaInicial != null && !validarDiaValidoRegistroAPlanillaN(diaInicial)) {
					excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_DIA_RET_ENTRE_0_Y_30, new Object[] { nov.getTipoNovedad().getAbreviatura() }));
				}
				break;
			default:
				break;
			}
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Requires every VSP or VST variation to start no later than it ends. Equal days pass, so 5..5
	 * is accepted while 5..3 adds an error. No null guard exists: a null start or end throws
	 * NullPointerException. As in the range helpers, a novedad of another type leaves vars null.
	 */
	@SuppressWarnings("unchecked")
	private static void validarDiaInicialMenorDiaFinalVSP_VST(NovedadDTO novedad) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		Collection<VariacionSalarioVO> vars = null;
		switch (novedad.getTipoNovedad()) {
		case VSPVariacionPermanenteDeSalario:
			vars = novedad.getVariacionesVSP();
			break;
		case VSTVariacionTransitoriaDeSalario:
			vars = novedad.getVariacionesVST();
			break;
		default:
			break;
		}
		for (VariacionSalarioVO var : vars) {
			Integer diaInicial = var.getDiaInicial();
			Integer diaFinal = var.getDiaFinal();
			// compareTo greater than zero means start after end. One error is added for each
			// offending variation.
			if (diaInicial.compareTo(diaFinal) > 0) {
				excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_DIA_INICIAL_DEBE_SER_MENOR_IGUAL_DIA_FINAL, new Object[] { novedad.getTipoNovedad().getAbreviatura() }));
			}
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Same start ≤ end rule applied to the SLN and COM variation lists. Null days or a type other
	 * than SLN or COM end in NullPointerException.
	 */
	@SuppressWarnings("unchecked")
	private static void validarDiaInicialMenorDiaFinalSLN_COM(NovedadDTO novedad) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		Collection<VariacionSalarioVO> vars = null;
		switch (novedad.getTipoNovedad()) {
		case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
			vars = novedad.getVariacionesSLN();
			break;
		case COMComision:
			vars = novedad.getVariacionesCOM();
			break;
		default:
			break;
		}
		for (VariacionSalarioVO var : vars) {
			Integer diaInicial = var.getDiaInicial();
			Integer diaFinal = var.getDiaFinal();
			if (diaInicial.compareTo(diaFinal) > 0) {
				excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_DIA_INICIAL_DEBE_SER_MENOR_IGUAL_DIA_FINAL, new Object[] { novedad.getTipoNovedad().getAbreviatura() }));
			}
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Checks start ≤ end for every novedad. List-based types are delegated to the helpers and
	 * leave the local days null. The five single-range types load their own days, which the shared
	 * test after the switch then compares. Types outside these groups also leave both days null.
	 */
	public static void validarDiaInicialMenorDiaFinal(Collection<NovedadDTO> novedades) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		for (NovedadDTO nov : novedades) {
			Integer diaInicial = null;
			Integer diaFinal = null;
			switch (nov.getTipoNovedad()) {
			case VSPVariacionPermanenteDeSalario:
			case VSTVariacionTransitoriaDeSalario:
				try {
					RNNovedades.validarDiaInicialMenorDiaFinalVSP_VST(nov);
				} catch (ApplicationException ae) {
					excepciones.addAll(ae.getAppExceptionSet());
				}
				break;
			case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
			case COMComision:
				try {
					RNNovedades.validarDiaInicialMenorDiaFinalSLN_COM(nov);
				} catch (ApplicationException ae) {
					excepciones.addAll(ae.getAppExceptionSet());
				}
				break;
			case IGEIncapacidadTemporalPorEnfermedad:
			case LMALicenciaDeMaternidadOPaternidad:
			case VACVacaciones:
			case LR_LICENCIAREMUNERADA:
			case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
				diaInicial = nov.getDiaInicial();
				diaFinal = nov.getDiaFinal();
				break;
			default:
				break;
			}
			// This test runs for every novedad but acts only when both days were loaded. That
			// happens only for IGE, LMA, VAC, LR and IRP, and only when neither day is null, so a
			// missing day passes silently.
			if (diaInicial != null && diaFinal != null && diaInicial.compareTo(diaFinal) > 0) {
				excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_DIA_INICIAL_DEBE_SER_MENOR_IGUAL_DIA_FINAL, new Object[] { nov.getTipoNovedad().getAbreviatura() }));
			}
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Version for planilla X. Only IRP is compared for start ≤ end, and only when both of its days
	 * are present.
	 */
	public static void validarDiaInicialMenorDiaFinalPlanillaX(Collection<NovedadDTO> novedades) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		for (NovedadDTO nov : novedades) {
			Integer diaInicial = null;
			Integer diaFinal = null;
			switch (nov.getTipoNovedad()) {
			case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
				diaInicial = nov.getDiaInicial();
				diaFinal = nov.getDiaFinal();
				break;
			default:
				break;
			}
			if (diaInicial != null && diaFinal != null && diaInicial.compareTo(diaFinal) > 0) {
				excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_DIA_INICIAL_DEBE_SER_MENOR_IGUAL_DIA_FINAL, new Object[] { nov.getTipoNovedad().getAbreviatura() }));
			}
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Checks that no other novedad starts before the contributor's entry day. Only the first ING
	 * in iteration order is used. With no ING nothing is checked and nothing is thrown. Day values
	 * are unboxed for comparison, so a null day on a checked novedad throws NullPointerException.
	 * The ING itself hits default and is skipped.
	 */
	public static void validarDiaInicialNovedadING(Collection<NovedadDTO> novedades) throws ApplicationException {
		NovedadDTO novING = null;
		for (NovedadDTO nov : novedades) {
			if (nov.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.INGIngreso)) {
				novING = nov;
				break;
			}
		}
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		// From here on, every comparison is against novING.getDiaING(), the day of that first ING.
		if (novING != null) {
			for (NovedadDTO nov : novedades) {
				switch (nov.getTipoNovedad()) {
				case VSPVariacionPermanenteDeSalario:
					for (VariacionSalarioVO var : nov.getVariacionesVSP()) {
						// One early variation is enough. The error is added once and the break
						// stops scanning that list, so each novedad adds at most one error. For
						// example, with ING on day 10, variations starting 8 and 9 give a single
						// error.
						if (var.getDiaInicial() < novING.getDiaING()) {
							excepciones.add(new ApplicationException(NovedadesExceptionCodes.ING_DIA_INICIAL_NOVEDAD_NO_MAYOR_A_DIA_ING, new Object[] { nov.getTipoNovedad()
									.getAbreviatura() }));
							break;
						}
					}
					break;
				case VSTVariacionTransitoriaDeSalario:
					for (VariacionSalarioVO var : nov.getVariacionesVST()) {
						if (var.getDiaInicial() < novING.getDiaING()) {
							excepciones.add(new ApplicationException(NovedadesExceptionCodes.ING_DIA_INICIAL_NOVEDAD_NO_MAYOR_A_DIA_ING, new Object[] { nov.getTipoNovedad()
									.getAbreviatura() }));
							break;
						}
					}
					break;
				case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
					for (VariacionSalarioVO var : nov.getVariacionesSLN()) {
						if (var.getDiaInicial() < novING.getDiaING()) {
							excepciones.add(new ApplicationException(NovedadesExceptionCodes.ING_DIA_INICIAL_NOVEDAD_NO_MAYOR_A_DIA_ING, new Object[] { nov.getTipoNovedad()
									.getAbreviatura() }));
							break;
						}
					}
					break;
				case COMComision:
					for (VariacionSalarioVO var : nov.getVariacionesCOM()) {
						if (var.getDiaInicial() < novING.getDiaING()) {
							excepciones.add(new ApplicationException(NovedadesExceptionCodes.ING_DIA_INICIAL_NOVEDAD_NO_MAYOR_A_DIA_ING, new Object[] { nov.getTipoNovedad()
									.getAbreviatura() }));
							break;
						}
					}
					break;
				case RETRetiro:
					boolean validar = novING.getTipoING().equals(nov.getTipoRET()) || novING.getTipoING().equals(SubsistemasNovedadType.TODOS)
							|| nov.getTipoRET().equals(SubsistemasNovedadType.TODOS);
					// A RET before the ING day fails, while a RET on the same day passes. With ING
					// on day 10, RET on day 9 fails and RET on day 10 passes. The message carries
					// both abbreviations.
					if ((nov.getDiaRET() < novING.getDiaING()) && validar) {
						excepciones.add(new ApplicationException(NovedadesExceptionCodes.ING_DIA_INICIAL_NOVEDAD_RETIRO_NO_MAYOR_A_DIA_ING, new Object[] { nov.getTipoNovedad().getAbreviatura(),
								novING.getTipoNovedad().getAbreviatura() }));
					}
					break;
				case IGEIncapacidadTemporalPorEnfermedad:
					// IGE may start on the ING day itself. With ING on day 10, IGE from day 10
					// passes and from day 9 fails.
					if (nov.getDiaInicial() < novING.getDiaING()) {
						excepciones.add(new ApplicationException(NovedadesExceptionCodes.ING_DIA_INICIAL_NOVEDAD_NO_MAYOR_IGUAL_A_DIA_ING, new Object[] { nov.getTipoNovedad().getAbreviatura() }));
					}
					break;
				case LMALicenciaDeMaternidadOPaternidad:
				case VACVacaciones:
				case LR_LICENCIAREMUNERADA:
				case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
					// These four types must start strictly after the ING day, because the test
					// uses <=. With ING on day 10, a VAC from day 10 fails and one from day 11
					// passes.
					if (nov.getDiaInicial() <= novING.getDiaING()) {
						excepciones.add(new ApplicationException(NovedadesExceptionCodes.ING_DIA_INICIAL_NOVEDAD_NO_MAYOR_A_DIA_ING, new Object[] { nov.getTipoNovedad().getAbreviatura() }));
					}
					break;
				default:
					break;
				}
			}
			if (!excepciones.isEmpty()) {
				throw new ApplicationException(excepciones);
			}
		}
	}

	public static Collection<SubsistemasNovedadType> getSubsistemasNovedadRET(Collection<ObligatoriedadDTO> obligatoriedades, Integer idTpCotizante,
			Integer idTpPlanilla) {
		Collection<SubsistemasNovedadType> subs = new ArrayList<SubsistemasNovedadType>();
		for (ObligatoriedadDTO obl : obligatoriedades) {
			if (obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_PENSION.getIdSubsistema())
					&& (obl.getTpObligatoriedad().equals(TipoObligatoriedadType.O) || obl.getTpObligatoriedad().equals(TipoObligatoriedadType.R))) {
				subs.add(SubsistemasNovedadType.PENSION);
			}
		}
		if ((idTpCotizante.equals(TipoCotizanteType.TC_16_INDEPENDIENTE_AGREMIADO_O_ASOCIADO.getIdTpCotizante()))
				|| (idTpCotizante.equals(TipoCotizanteType.TC_57_INDEPENDIENTE_VOLUNTARIO_SISTEMA_RIESGOS_LABORALES.getIdTpCotizante()))
				|| (idTpCotizante.equals(TipoCotizanteType.TC_59_INDEPENDIENTE_CONTRATO_PRESTACION_SERVICIOS_SUPERIOR_1_MES.getIdTpCotizante()))) {
			subs.add(SubsistemasNovedadType.RIESGO);
		}
		if (!idTpPlanilla.equals(TipoPlanillaType.A_EMPLEADOS_ADICIONALES.getIdTpPlanilla())
				&& (idTpCotizante.equals(TipoCotizanteType.TC_3_INDEPENDIENTE.getIdTpCotizante())
						|| idTpCotizante.equals(TipoCotizanteType.TC_4_MADRE_SUSTITUTA.getIdTpCotizante())
						|| idTpCotizante.equals(TipoCotizanteType.TC_16_INDEPENDIENTE_AGREMIADO_O_ASOCIADO.getIdTpCotizante())
						|| idTpCotizante.equals(TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD.getIdTpCotizante())
						|| idTpCotizante.equals(TipoCotizanteType.TC_35_CONCEJAL_MUNICIPAL_O_DISTRITAL_NO_AMPARADO_POR_POLIZA_DE_SALUD.getIdTpCotizante())
						|| idTpCotizante.equals(TipoCotizanteType.TC_53_AFILIADO_PARTICIPE.getIdTpCotizante())
						|| idTpCotizante.equals(TipoCotizanteType.TC_57_INDEPENDIENTE_VOLUNTARIO_SISTEMA_RIESGOS_LABORALES.getIdTpCotizante()) || idTpCotizante
							.equals(TipoCotizanteType.TC_59_INDEPENDIENTE_CONTRATO_PRESTACION_SERVICIOS_SUPERIOR_1_MES.getIdTpCotizante()))) {
			subs.add(SubsistemasNovedadType.CCF);
		}

		subs.add(SubsistemasNovedadType.TODOS);

		return subs;
	}

	public static void validarSubsistemaNovedadRET(NovedadDTO novRET, Integer idTpCotizante, Collection<ObligatoriedadDTO> obligatoriedades)
			throws ApplicationException {
		if (!novRET.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.RETRetiro)) {
			throw new SystemException("Novedad debe ser de tipo RETIRO");
		}

		switch (novRET.getTipoRET()) {
		case RIESGO:
			if (!idTpCotizante.equals(TipoCotizanteType.TC_3_INDEPENDIENTE.getIdTpCotizante())
					&& !idTpCotizante.equals(TipoCotizanteType.TC_16_INDEPENDIENTE_AGREMIADO_O_ASOCIADO.getIdTpCotizante())
					&& !idTpCotizante.equals(TipoCotizanteType.TC_57_INDEPENDIENTE_VOLUNTARIO_SISTEMA_RIESGOS_LABORALES.getIdTpCotizante())
					&& !idTpCotizante.equals(TipoCotizanteType.TC_59_INDEPENDIENTE_CONTRATO_PRESTACION_SERVICIOS_SUPERIOR_1_MES.getIdTpCotizante())) {
				throw new ApplicationException(NovedadesExceptionCodes.RET_SUBSISTEMA_INVALIDO_TP_COTIZANTE);
			}
			break;
		case PENSION:
			// Only the first pension obligatoriedad in iteration order is used. Later pension
			// entries are never looked at.
			ObligatoriedadDTO oblHallado = null;
			for (ObligatoriedadDTO obl : obligatoriedades) {
				if (obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_PENSION.getIdSubsistema())) {
					oblHallado = obl;
					break;
				}
			}
			// A contributor with no pension entry is rejected the same way as one whose pension
			// obligatoriedad is N.
			if (oblHallado == null || oblHallado.getTpObligatoriedad().equals(TipoObligatoriedadType.N)) {
				throw new ApplicationException(NovedadesExceptionCodes.RET_SUBSISTEMA_INVALIDO_TP_COTIZANTE);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Returns the largest diaFinal among the variations, starting from 0. For example, ends of 5,
	 * 12 and 8 give 12, and an empty list gives 0. Each end is unboxed, so a null diaFinal throws
	 * NullPointerException.
	 */
	private static int buscarUltimaVariacion(Collection<VariacionSalarioVO> variaciones) {
		int max = 0;
		for (VariacionSalarioVO var : variaciones) {
			if (var.getDiaFinal() > max) {
				max = var.getDiaFinal();
			}
		}
		return max;
	}

	/**
	 * Checks that no novedad runs past the day of the first RET. Without a RET nothing is checked
	 * or thrown. VSP must end exactly on the RET day. VST, SLN, COM, IGE, LMA, VAC and LR may end
	 * on or before it. IRP must end strictly before it. For example, with RET on day 20, a VSP
	 * ending 19 fails, an IGE ending 20 passes and an IRP ending 20 fails.
	 */
	public static void validarDiaFinalNovedadRET(Collection<NovedadDTO> novedades) throws ApplicationException {
		NovedadDTO novRET = null;
		for (NovedadDTO nov : novedades) {
			if (nov.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.RETRetiro)) {
				novRET = nov;
				break;
			}
		}
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		if (novRET != null) {
			for (NovedadDTO nov : novedades) {
				switch (nov.getTipoNovedad()) {
				case VSPVariacionPermanenteDeSalario:
					// buscarUltimaVariacion returns an int, so != unboxes getDiaRET and compares
					// numbers, not references. An empty VSP list yields 0 and therefore fails
					// unless the RET day is 0.
					if (buscarUltimaVariacion(nov.getVariacionesVSP()) != novRET.getDiaRET()) {
						excepciones.add(new ApplicationException(NovedadesExceptionCodes.RET_DIA_FINAL_NOVEDAD_NO_IGUAL_A_DIA_RET, new Object[] { nov.getTipoNovedad().getAbreviatura() }));
					}
					break;
				case VSTVariacionTransitoriaDeSalario:
					// Only the latest VST end matters here. With RET on day 20, ends of 10 and 21
					// fail and ends of 10 and 20 pass.
					if (buscarUltimaVariacion(nov.getVariacionesVST()) > novRET.getDiaRET()) {
						excepciones.add(new ApplicationException(NovedadesExceptionCodes.RET_DIA_FINAL_NOVEDAD_NO_MENOR_IGUAL_A_DIA_RET, new Object[] { nov.getTipoNovedad().getAbreviatura() }));
					}
					break;
				case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
					for (VariacionSalarioVO var : nov.getVariacionesSLN()) {
						// As with ING above, the first variation past the RET day adds one error,
						// and the break stops the scan of that list.
						if (var.getDiaFinal() > novRET.getDiaRET()) {
							excepciones.add(new ApplicationException(NovedadesExceptionCodes.RET_DIA_FINAL_NOVEDAD_NO_MENOR_IGUAL_A_DIA_RET, new Object[] { nov.getTipoNovedad().getAbreviatura() }));
							break;
						}
					}
					break;
				case COMComision:
					for (VariacionSalarioVO var : nov.getVariacionesCOM()) {
						if (var.getDiaFinal() > novRET.getDiaRET()) {
							excepciones.add(new ApplicationException(NovedadesExceptionCodes.RET_DIA_FINAL_NOVEDAD_NO_MENOR_IGUAL_A_DIA_RET, new Object[] { nov.getTipoNovedad().getAbreviatura() }));
							break;
						}
					}
					break;
				case IGEIncapacidadTemporalPorEnfermedad:
					if (nov.getDiaFinal() > novRET.getDiaRET()) {
						excepciones.add(new ApplicationException(NovedadesExceptionCodes.RET_DIA_FINAL_NOVEDAD_NO_MENOR_IGUAL_A_DIA_RET, new Object[] { nov.getTipoNovedad().getAbreviatura() }));
					}
					break;
				case LMALicenciaDeMaternidadOPaternidad:
				case VACVacaciones:
				case LR_LICENCIAREMUNERADA:
					if (nov.getDiaFinal() > novRET.getDiaRET()) {
						excepciones.add(new ApplicationException(NovedadesExceptionCodes.RET_DIA_FINAL_NOVEDAD_NO_MENOR_IGUAL_A_DIA_RET, new Object[] { nov.getTipoNovedad().getAbreviatura() }));
					}
					break;
				case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
					// >= makes the RET day itself invalid for IRP, and the error uses the strict
					// NO_MENOR_A code instead of NO_MENOR_IGUAL_A.
					if (nov.getDiaFinal() >= novRET.getDiaRET()) {
						excepciones.add(new ApplicationException(NovedadesExceptionCodes.RET_DIA_FINAL_NOVEDAD_NO_MENOR_A_DIA_RET, new Object[] { nov.getTipoNovedad().getAbreviatura() }));
					}
					break;
				default:
					break;
				}
			}
			if (!excepciones.isEmpty()) {
				throw new ApplicationException(excepciones);
			}
		}
	}

	/**
	 * Compares every ordered pair of distinct range objects and records [piv, var] whenever var's
	 * start or end lies inside piv, bounds included. Because both orders are tried, a partial
	 * overlap such as [1,5] with [5,9] is recorded twice. A containment such as [1,10] with [3,5]
	 * is recorded once, from the larger range's side. An empty or single-range input gives an
	 * empty result.
	 */
	public static Collection<RangoEnteroVO[]> validarInterseccionRangoEntero(Collection<RangoEnteroVO> rangos) {
		Collection<RangoEnteroVO[]> rangosError = new ArrayList<RangoEnteroVO[]>();
		for (RangoEnteroVO piv : rangos) {
			for (RangoEnteroVO var : rangos) {
				// Identity, not equals, is what excludes a range from being compared with itself.
				// Two distinct objects with the same bounds are still compared, and they overlap.
				if (piv == var) {
					continue;
				}
				// && binds tighter than ||, so this reads as: var's start is within piv, or var's
				// end is within piv. Touching endpoints count, so [1,5] and [5,9] overlap.
				if (var.getInicio() >= piv.getInicio() && var.getInicio() <= piv.getFin() || var.getFin() >= piv.getInicio() && var.getFin() <= piv.getFin()) {
					RangoEnteroVO[] log = { piv, var };
					rangosError.add(log);
				}
			}
		}
		return rangosError;
	}

	/**
	 * Single-pair check that returns at most one [rng1, rng2] entry, and nothing when both
	 * arguments are the same object. The third clause catches rng1 lying inside rng2, so
	 * containment is found in either direction in one call. For example, rng1 [3,5] and rng2
	 * [1,10] fail the first two clauses but match the third.
	 */
	public static Collection<RangoEnteroVO[]> validarInterseccionRangoEntero(RangoEnteroVO rng1, RangoEnteroVO rng2) {
		Collection<RangoEnteroVO[]> rangosError = new ArrayList<RangoEnteroVO[]>();
		if (rng1 == rng2) {
			return rangosError;
		}
		if (rng2.getInicio() >= rng1.getInicio() && rng2.getInicio() <= rng1.getFin() || rng2.getFin() >= rng1.getInicio()
				&& rng2.getFin() <= rng1.getFin() || rng1.getInicio() >= rng2.getInicio() && rng1.getFin() <= rng2.getFin()) {
			RangoEnteroVO[] log = { rng1, rng2 };
			rangosError.add(log);
		}
		return rangosError;
	}

	/**
	 * Rejects overlapping salary variations within one VSP or VST novedad; any other type throws
	 * SystemException. Each variation becomes a RangoEnteroVO, and all pairs go through
	 * validarInterseccionRangoEntero. Each reported pair becomes one error carrying the novedad
	 * type and both ranges, so a partial overlap usually produces two errors, one per order.
	 */
	public static void validarSuperpocisionVST_VSP(NovedadDTO novedad) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		Collection<VariacionSalarioVO> variaciones = null;
		switch (novedad.getTipoNovedad()) {
		case VSPVariacionPermanenteDeSalario:
			variaciones = novedad.getVariacionesVSP();
			break;
		case VSTVariacionTransitoriaDeSalario:
			variaciones = novedad.getVariacionesVST();
			break;
		default:
			throw new SystemException("La novedad no es VST o VSP");
		}

		// Null start or end days are copied into the ranges as they are, and the comparisons in
		// validarInterseccionRangoEntero then fail on them.
		Collection<RangoEnteroVO> rangos = new ArrayList<RangoEnteroVO>(variaciones.size());
		for (VariacionSalarioVO var : variaciones) {
			RangoEnteroVO rango = new RangoEnteroVO(var.getDiaInicial(), var.getDiaFinal());
			rangos.add(rango);
		}
		Collection<RangoEnteroVO[]> errores = RNNovedades.validarInterseccionRangoEntero(rangos);
		if (!errores.isEmpty()) {
			for (RangoEnteroVO[] rng : errores) {
				ApplicationException exc = new ApplicationException(NovedadesExceptionCodes.VSTVSP_INTERSECCION_RANGO_DIAS, new Object[] { novedad.getTipoNovedad(), rng[0].getInicio(), rng[0].getFin(),
						rng[1].getInicio(), rng[1].getFin() });
				excepciones.add(exc);
			}
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Returns true when any ARP obligatoriedad has type O or R. The loop does not stop at the
	 * first match, but the result is the same. An empty collection gives false.
	 */
	public static boolean incluirNovedadesRiesgos(Collection<ObligatoriedadDTO> obligatoriedades) {
		boolean incluir = false;
		for (ObligatoriedadDTO obl : obligatoriedades) {
			if (obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_ARP.getIdSubsistema())
					&& (obl.getTpObligatoriedad().equals(TipoObligatoriedadType.O) || obl.getTpObligatoriedad().equals(TipoObligatoriedadType.R))) {
				incluir = true;
			}
		}
		return incluir;
	}

	/**
	 * Reports overlapping day ranges between any two novedades of types SLN, IGE, LMA, VAC, LR or
	 * IRP, including two of the same type. Each one is compared on its own getDiaInicial and
	 * getDiaFinal. The two RangoEnteroVO objects are reused and overwritten for every pair. They
	 * are different objects, so the identity shortcut in validarInterseccionRangoEntero never
	 * fires, and self-comparison is blocked by the index test instead.
	 */
	public static void validarSuperposicionIRP_VAC_SLN_LMA_IGE(Collection<NovedadDTO> novedades) throws ApplicationException {
		RangoEnteroVO rangoO = new RangoEnteroVO();
		RangoEnteroVO rangoD = new RangoEnteroVO();

		Collection<RangoEnteroVO> rngs = new ArrayList<RangoEnteroVO>(2);
		rngs.add(rangoO);
		rngs.add(rangoD);

		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		Collection<String> yaValidadas = new ArrayList<String>();
		Integer indiceO = 0;
		Integer indiceD = 0;

		for (NovedadDTO novO : novedades) {
			// rangoO is filled for every novedad, even types the switch then ignores, so it always
			// holds the current outer novedad.
			rangoO.setInicio(novO.getDiaInicial());
			rangoO.setFin(novO.getDiaFinal());
			switch (novO.getTipoNovedad()) {
			case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
			case IGEIncapacidadTemporalPorEnfermedad:
			case LMALicenciaDeMaternidadOPaternidad:
			case VACVacaciones:
			case LR_LICENCIAREMUNERADA:
			case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
				// The inner index restarts for each outer novedad, so both indices count positions
				// in the same iteration order of the collection.
				indiceD = 0;
				for (NovedadDTO novD : novedades) {
					// Both orders of the key are built so that a pair already compared as (D, O)
					// is found when (O, D) comes up.
					String cmb1 = novO.getTipoNovedad().getAbreviatura() + indiceO.toString() + novD.getTipoNovedad().getAbreviatura() + indiceD.toString();
					String cmb2 = novD.getTipoNovedad().getAbreviatura() + indiceD.toString() + novO.getTipoNovedad().getAbreviatura() + indiceO.toString();
					// Pairs are keyed by type abbreviation and position, so novedades of the same
					// type are compared with each other and each unordered pair is compared once;
					// a novedad is not compared with itself.
					if (!indiceO.equals(indiceD) && !yaValidadas.contains(cmb1) && !yaValidadas.contains(cmb2)) {
						// Reusing rangoD works because each error below copies getInicio and
						// getFin into its argument array at once. Keeping the returned arrays for
						// later would show whatever values the next pair wrote.
						rangoD.setInicio(novD.getDiaInicial());
						rangoD.setFin(novD.getDiaFinal());
						Collection<RangoEnteroVO[]> errores = null;
						switch (novD.getTipoNovedad()) {
						case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
						case IGEIncapacidadTemporalPorEnfermedad:
						case LMALicenciaDeMaternidadOPaternidad:
						case VACVacaciones:
						case LR_LICENCIAREMUNERADA:
						case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
							errores = RNNovedades.validarInterseccionRangoEntero(rangoO, rangoD);
							// A pair is marked as done only when both sides are overlap types. A
							// pair with some other type is neither compared nor recorded.
							yaValidadas.add(cmb1);
							yaValidadas.add(cmb2);
							break;
						default:
							break;
						}
						if (errores != null && !errores.isEmpty()) {
							for (RangoEnteroVO[] rng : errores) {
								excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_INTERSECCCION_RANGO_DIAS, new Object[] { novO.getTipoNovedad().getAbreviatura(), rng[0].getInicio(),
										rng[0].getFin(), rng[1].getInicio(), rng[1].getFin(), novD.getTipoNovedad().getAbreviatura() }));
							}
						}
					}
					// The index advances for every inner novedad, skipped ones included, so it
					// stays equal to the element's position.
					indiceD++;
				}
				break;
			default:
				break;
			}
			// Likewise, the outer index advances for every novedad, including those outside the
			// overlap types.
			indiceO++;
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Same pairwise overlap check as validarSuperposicionIRP_VAC_SLN_LMA_IGE with COM added to
	 * both sides. COM, like SLN, is compared on the novedad's own start and end days, not on its
	 * variation list. For example, an IGE from 5 to 10 and a COM from 10 to 12 overlap on day 10
	 * and produce one error.
	 */
	public static void validarSuperposicionIRP_VAC_SLN_COM_LMA_IGE(Collection<NovedadDTO> novedades) throws ApplicationException {
		RangoEnteroVO rangoO = new RangoEnteroVO();
		RangoEnteroVO rangoD = new RangoEnteroVO();

		Collection<RangoEnteroVO> rngs = new ArrayList<RangoEnteroVO>(2);
		rngs.add(rangoO);
		rngs.add(rangoD);

		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		Collection<String> yaValidadas = new ArrayList<String>();
		Integer indiceO = 0;
		Integer indiceD = 0;

		for (NovedadDTO novO : novedades) {
			rangoO.setInicio(novO.getDiaInicial());
			rangoO.setFin(novO.getDiaFinal());
			switch (novO.getTipoNovedad()) {
			case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
			case COMComision:
			case IGEIncapacidadTemporalPorEnfermedad:
			case LMALicenciaDeMaternidadOPaternidad:
			case VACVacaciones:
			case LR_LICENCIAREMUNERADA:
			case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
				indiceD = 0;
				for (NovedadDTO novD : novedades) {
					String cmb1 = novO.getTipoNovedad().getAbreviatura() + indiceO.toString() + novD.getTipoNovedad().getAbreviatura() + indiceD.toString();
					String cmb2 = novD.getTipoNovedad().getAbreviatura() + indiceD.toString() + novO.getTipoNovedad().getAbreviatura() + indiceO.toString();
					// Skipped pairs are the self-pair and pairs already compared in either order.
					// The index must still advance here because each branch increments it
					// separately.
					if ((indiceO.equals(indiceD) || yaValidadas.contains(cmb1)) || yaValidadas.contains(cmb2)) {
						indiceD++;
					} else {
						rangoD.setInicio(novD.getDiaInicial());
						rangoD.setFin(novD.getDiaFinal());
						Collection<RangoEnteroVO[]> errores = null;
						switch (novD.getTipoNovedad()) {
						case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
						case COMComision:
						case IGEIncapacidadTemporalPorEnfermedad:
						case LMALicenciaDeMaternidadOPaternidad:
						case VACVacaciones:
						case LR_LICENCIAREMUNERADA:
						case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
							errores = RNNovedades.validarInterseccionRangoEntero(rangoO, rangoD);
							yaValidadas.add(cmb1);
							yaValidadas.add(cmb2);
							break;
						default:
							break;
						}
						if (errores != null && !errores.isEmpty()) {
							for (RangoEnteroVO[] rng : errores) {
								excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_INTERSECCCION_RANGO_DIAS, new Object[] { novO.getTipoNovedad().getAbreviatura(), rng[0].getInicio(),
										rng[0].getFin(), rng[1].getInicio(), rng[1].getFin(), novD.getTipoNovedad().getAbreviatura() }));
							}
						}
						indiceD++;
					}
				}
				break;
			default:
				break;
			}
			indiceO++;
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Rejects a transfer whose administradora matches the one the contributor already reports to:
	 * TDE and TAE are checked against getIdAdmSalud, and TDP and TAP against getIdAdmPension. If
	 * either id is null the novedad is not checked. Other novedad types are ignored.
	 */
	public static void validarAdministradoraTraslado(PlanillaCotizanteDTO cotizante) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		for (NovedadDTO nov : cotizante.getNovedades()) {
			Integer idAdmAporte = null;
			switch (nov.getTipoNovedad()) {
			case TDETrasladoDesdeOtraEPS:
			case TAETrasladoAOtraEPSoEOC:
				idAdmAporte = cotizante.getIdAdmSalud();
				break;
			case TDPTrasladoDesdeOtraAdminPensiones:
			case TAPTransladoAOtraAdminPensiones:
				idAdmAporte = cotizante.getIdAdmPension();
				break;
			default:
				break;
			}
			if (idAdmAporte != null && nov.getIdAdministradora() != null && nov.getIdAdministradora().equals(idAdmAporte)) {
				excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_ADM_NOVEDAD_TRASLADO_IGUAL_ADM_APORTE, new Object[] { nov.getTipoNovedad().getAbreviatura() }));
			}
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Version for planilla X. Only the outgoing transfers TAE and TAP are checked. TDE and TDP
	 * fall to default.
	 */
	public static void validarAdministradoraTrasladoPlanillaX(PlanillaCotizanteDTO cotizante) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		for (NovedadDTO nov : cotizante.getNovedades()) {
			Integer idAdmAporte = null;
			switch (nov.getTipoNovedad()) {
			case TAETrasladoAOtraEPSoEOC:
				idAdmAporte = cotizante.getIdAdmSalud();
				break;
			case TAPTransladoAOtraAdminPensiones:
				idAdmAporte = cotizante.getIdAdmPension();
				break;
			default:
				break;
			}
			if (idAdmAporte != null && nov.getIdAdministradora() != null && nov.getIdAdministradora().equals(idAdmAporte)) {
				excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_ADM_NOVEDAD_TRASLADO_IGUAL_ADM_APORTE, new Object[] { nov.getTipoNovedad().getAbreviatura() }));
			}
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Checks that each novedad is allowed by the contributor's obligatoriedad for the subsystem it
	 * touches. A subsystem is blocked when it has no entry or its type is N. IGE, LMA, TDE and TAE
	 * need health. TDP, TAP and AVP need pension. VCT needs ARP. RET needs pension only when it
	 * names PENSION. Every other type passes.
	 */
	public static void validarNovedadesPermitidasObligatoriedad(Collection<ObligatoriedadDTO> obligatoriedades, Collection<NovedadDTO> novedades)
			throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>(4);
		ObligatoriedadDTO oblSalud = null;
		ObligatoriedadDTO oblPension = null;
		ObligatoriedadDTO oblRiesgo = null;
		// Each subsystem keeps the last matching entry in iteration order, because the assignment
		// has no break. Entries for other subsystems are ignored.
		for (ObligatoriedadDTO obl : obligatoriedades) {
			if (obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_SALUD.getIdSubsistema())) {
				oblSalud = obl;
			} else if (obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_PENSION.getIdSubsistema())) {
				oblPension = obl;
			} else if (obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_ARP.getIdSubsistema())) {
				oblRiesgo = obl;
			}
		}
		for (NovedadDTO novedad : novedades) {
			switch (novedad.getTipoNovedad()) {
			case IGEIncapacidadTemporalPorEnfermedad:
				if (oblSalud == null || oblSalud.getTpObligatoriedad().equals(TipoObligatoriedadType.N)) {
					excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_NOVEDAD_NO_APLICA_OBLIGATORIEDAD, new Object[] { novedad.getTipoNovedad().getAbreviatura() }));
				}
				break;
			case LMALicenciaDeMaternidadOPaternidad:
			case TDETrasladoDesdeOtraEPS:
			case TAETrasladoAOtraEPSoEOC:
				if (oblSalud == null || oblSalud.getTpObligatoriedad().equals(TipoObligatoriedadType.N)) {
					excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_NOVEDAD_NO_APLICA_OBLIGATORIEDAD, new Object[] { novedad.getTipoNovedad().getAbreviatura() }));
				}
				break;				
			case TDPTrasladoDesdeOtraAdminPensiones:
			case TAPTransladoAOtraAdminPensiones:
				if (oblPension == null || oblPension.getTpObligatoriedad().equals(TipoObligatoriedadType.N)) {
					excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_NOVEDAD_NO_APLICA_OBLIGATORIEDAD, new Object[] { novedad.getTipoNovedad().getAbreviatura() }));
				}
				break;				
			case AVPAporteVoluntario:
				if (oblPension == null || oblPension.getTpObligatoriedad().equals(TipoObligatoriedadType.N)) {
					excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_NOVEDAD_NO_APLICA_OBLIGATORIEDAD, new Object[] { novedad.getTipoNovedad().getAbreviatura() }));
				}
				break;
			case VCTVariacionCentrosDeTrabajo:
				if (oblRiesgo == null || oblRiesgo.getTpObligatoriedad().equals(TipoObligatoriedadType.N)) {
					excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_NOVEDAD_NO_APLICA_OBLIGATORIEDAD, new Object[] { novedad.getTipoNovedad().getAbreviatura() }));
				}
				break;
			case RETRetiro:
				if ((oblPension == null || oblPension.getTpObligatoriedad().equals(TipoObligatoriedadType.N))
						&& novedad.getTipoRET().equals(SubsistemasNovedadType.PENSION)) {
					excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_NOVEDAD_NO_APLICA_OBLIGATORIEDAD, new Object[] { novedad.getTipoNovedad().getAbreviatura() }));
				}
				break;
			default:
				break;
			}
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Version for planilla X. Only TAE (health) and TAP (pension) are checked. All other novedad
	 * types pass whatever the obligatoriedades are.
	 */
	public static void validarNovedadesPermitidasObligatoriedadPlanillaX(Collection<ObligatoriedadDTO> obligatoriedades, Collection<NovedadDTO> novedades)
			throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>(4);
		ObligatoriedadDTO oblSalud = null;
		ObligatoriedadDTO oblPension = null;
		ObligatoriedadDTO oblRiesgo = null;
		for (ObligatoriedadDTO obl : obligatoriedades) {
			if (obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_SALUD.getIdSubsistema())) {
				oblSalud = obl;
			} else if (obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_PENSION.getIdSubsistema())) {
				oblPension = obl;
			} else if (obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_ARP.getIdSubsistema())) {
				oblRiesgo = obl;
			}
		}
		for (NovedadDTO novedad : novedades) {
			switch (novedad.getTipoNovedad()) {
			case TAETrasladoAOtraEPSoEOC:
				if (oblSalud == null || oblSalud.getTpObligatoriedad().equals(TipoObligatoriedadType.N)) {
					excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_NOVEDAD_NO_APLICA_OBLIGATORIEDAD, new Object[] { novedad.getTipoNovedad().getAbreviatura() }));
				}
				break;
			case TAPTransladoAOtraAdminPensiones:
				if (oblPension == null || oblPension.getTpObligatoriedad().equals(TipoObligatoriedadType.N)) {
					excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_NOVEDAD_NO_APLICA_OBLIGATORIEDAD, new Object[] { novedad.getTipoNovedad().getAbreviatura() }));
				}
				break;				
			default:
				break;
			}
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Version used for contributor type 04. All four transfers are checked: TDE and TAE against
	 * health, TDP and TAP against pension. All other novedades pass.
	 */
	public static void validarNovedadesPermitidasObligatoriedadTipoCot04(Collection<ObligatoriedadDTO> obligatoriedades, Collection<NovedadDTO> novedades)
			throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>(4);
		ObligatoriedadDTO oblSalud = null;
		ObligatoriedadDTO oblPension = null;
		ObligatoriedadDTO oblRiesgo = null;
		for (ObligatoriedadDTO obl : obligatoriedades) {
			if (obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_SALUD.getIdSubsistema())) {
				oblSalud = obl;
			} else if (obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_PENSION.getIdSubsistema())) {
				oblPension = obl;
			} else if (obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_ARP.getIdSubsistema())) {
				oblRiesgo = obl;
			}
		}
		for (NovedadDTO novedad : novedades) {
			switch (novedad.getTipoNovedad()) {
			case TDETrasladoDesdeOtraEPS:
			case TAETrasladoAOtraEPSoEOC:
				if (oblSalud == null || oblSalud.getTpObligatoriedad().equals(TipoObligatoriedadType.N)) {
					excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_NOVEDAD_NO_APLICA_OBLIGATORIEDAD, new Object[] { novedad.getTipoNovedad().getAbreviatura() }));
				}
				break;				
			case TDPTrasladoDesdeOtraAdminPensiones:
			case TAPTransladoAOtraAdminPensiones:
				if (oblPension == null || oblPension.getTpObligatoriedad().equals(TipoObligatoriedadType.N)) {
					excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_NOVEDAD_NO_APLICA_OBLIGATORIEDAD, new Object[] { novedad.getTipoNovedad().getAbreviatura() }));
				}
				break;				
			default:
				break;
			}
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}
	
	/**
	 * Rejects every transfer novedad (TAE, TAP, TDE, TDP) when the planilla is N_CORRECCIONES,
	 * adding one error per transfer. On any other planilla type nothing is reported.
	 */
	public static void validarTrasladosNoPermitidoTipoPlanilla(Collection<NovedadDTO> novedades, Integer idTpPlanilla) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		// Computed once before the loop. compareTo == 0 is a numeric equality test, and it throws
		// NullPointerException if idTpPlanilla is null.
		boolean esN = idTpPlanilla.compareTo(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla()) == 0;
		for (NovedadDTO nov : novedades) {
			switch (nov.getTipoNovedad()) {
			case TAETrasladoAOtraEPSoEOC:
			case TAPTransladoAOtraAdminPensiones:
			case TDETrasladoDesdeOtraEPS:
			case TDPTrasladoDesdeOtraAdminPensiones:
				if (esN) {
					excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_NOVEDAD_TRASLADO_NO_PERMITIDO_TIPO_PLANILLA, new Object[] { nov.getTipoNovedad().getAbreviatura() }));
				}
				break;			
			default:
				break;
			}
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Checks the IBC of SLN, COM, IGE, LMA, VAC, LR and IRP novedades. A null IBC is skipped, and
	 * other types are not read at all. VAC and LR only need at least 1. The rest need at least
	 * smmlv, which is also passed into the error message. BigDecimal.compareTo ignores scale, so
	 * 1.00 counts the same as 1.
	 */
	public static void validarMontosNovedades(Collection<NovedadDTO> novedades, BigDecimal smmlv) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		for (NovedadDTO novedad : novedades) {
			BigDecimal monto = null;
			switch (novedad.getTipoNovedad()) {
			case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
			case COMComision:
			case IGEIncapacidadTemporalPorEnfermedad:
			case LMALicenciaDeMaternidadOPaternidad:
			case VACVacaciones:
			case LR_LICENCIAREMUNERADA:
			case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
				monto = novedad.getIbcNovedad();
				break;
			default:
				break;
			}
			if (monto != null) {
				if (novedad.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.VACVacaciones)
						|| novedad.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.LR_LICENCIAREMUNERADA)) {
					// compareTo ONE < 0 rejects anything below 1. For example, 0.50 fails and 1
					// passes.
					if (monto.compareTo(BigDecimal.ONE) < 0) {
						excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_VALOR_MAYOR_CERO, new Object[] { novedad.getTipoNovedad().getAbreviatura() }));
					}
				} else {
					// For example, with smmlv 1000000 an IGE with IBC 999999 fails and one with
					// 1000000 passes. A null smmlv throws NullPointerException here.
					if (monto.compareTo(smmlv) < 0) {
						excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_IBC_NOVEDAD_MENOR_A_SMMLV, new Object[] { novedad.getTipoNovedad().getAbreviatura(), smmlv }));
					}
				}
			}
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Version for N corrections. It reads the novedades from the values of getMapaNovedades
	 * instead of a collection. Only SLN, IGE, LMA and IRP are checked, and their IBC only has to
	 * be above zero: 0 fails and 0.01 passes. A null IBC is skipped.
	 */
	public static void validarIBCsNovedadesRegistroAPlanillaN(PlanillaCotizanteDTO cotizante) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		for (NovedadDTO novedad : cotizante.getMapaNovedades().values()) {
			BigDecimal monto = null;
			switch (novedad.getTipoNovedad()) {
			case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
			case IGEIncapacidadTemporalPorEnfermedad:
			case LMALicenciaDeMaternidadOPaternidad:
			case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
				monto = novedad.getIbcNovedad();
				break;
			default:
				break;
			}
			if (monto != null) {
				if (monto.compareTo(BigDecimal.ZERO) <= 0) {
					excepciones.add(new ApplicationException(NovedadesExceptionCodes.NOV_IBC_MENOR_IGUAL_CERO, new Object[] { novedad.getTipoNovedad().getAbreviatura() }));
				}
			}
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Checks a voluntary contribution, treating each absent amount as 0. An error is raised when
	 * employer and employee amounts add up to exactly 0. A second error is raised when a
	 * non-retained value above 0 is given while the employee amount is 0. Both errors can be
	 * reported together. For example, aportante null, cotizante null and noRetenido 100 gives both
	 * errors.
	 */
	public static void validarAportesVoluntarios(NovedadDTO novAVP) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		long aporteAportante = novAVP.getAporteAportante() == null ? 0 : novAVP.getAporteAportante();
		long aporteCotizante = novAVP.getAporteCotizante() == null ? 0 : novAVP.getAporteCotizante();
		long valorNoRet = novAVP.getValorNoRetenido() == null ? 0 : novAVP.getValorNoRetenido();
		if (aporteAportante + aporteCotizante == 0) {
			excepciones.add(new ApplicationException(NovedadesExceptionCodes.AVP_APORTE_VOLUNTARIO_MENOR_IGUAL_CERO));
		}
		if (aporteCotizante == 0 && valorNoRet > 0) {
			excepciones.add(new ApplicationException(NovedadesExceptionCodes.AVP_VALOR_NO_RET_SIN_APORTE_CZTE));
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Checks that an AVP novedad has at least one amount and that every amount given is above 0.
	 * Unlike the other checks, it throws at the first failure and does not collect errors. Both
	 * amounts null raises code 20. A present amount of 0 or less raises code 23. For example,
	 * aportante null with cotizante 0 raises code 23.
	 */
	private static void validarDatosRequeridosNovedadAVP(NovedadDTO novedad) throws ApplicationException {
		if (novedad.getAporteAportante() == null && novedad.getAporteCotizante() == null) {
			throw new ApplicationException(20, new Object[] { "Aporte aportante o aporte cotizante" });
		}
		if (novedad.getAporteAportante() != null && novedad.getAporteAportante() <= 0) {
			throw new ApplicationException(23, new Object[] { "Aporte aportante o aporte cotizante", "0" });
		}
		if (novedad.getAporteCotizante() != null && novedad.getAporteCotizante() <= 0) {
			throw new ApplicationException(23, new Object[] { "Aporte aportante o aporte cotizante", "0" });
		}
	}

	/**
	 * Runs field-level validation for each novedad through ValidadorUtil.validarObjeto, using the
	 * ValidatorConfiguration chosen by its type. The four transfers share one configuration, as do
	 * LMA with IRP and VAC with LR. AVP is checked by validarDatosRequeridosNovedadAVP instead.
	 * Types with no configuration are not validated. All errors across all novedades are thrown
	 * together.
	 */
	public static void validarDatosRequeridosNovedades(Collection<NovedadDTO> novedades) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		for (NovedadDTO nov : novedades) {
			ValidatorConfiguration cfg = null;
			switch (nov.getTipoNovedad()) {
			case TDETrasladoDesdeOtraEPS:
			case TAETrasladoAOtraEPSoEOC:
			case TDPTrasladoDesdeOtraAdminPensiones:
			case TAPTransladoAOtraAdminPensiones:	
				cfg = new NovedadDTOTrasladosValidatorCfg();
				break;
			case INGIngreso:
				cfg = new NovedadDTOINGValidatorCfg();
				break;
			case RETRetiro:
				cfg = new NovedadDTORETValidatorCfg();
				break;
			case IGEIncapacidadTemporalPorEnfermedad:
				cfg = new NovedadDTOIGEValidatorCfg();
				break;
			case LMALicenciaDeMaternidadOPaternidad:
			case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
				cfg = new NovedadDTOCommonValidatorCfg();
				break;
			case VACVacaciones:
			case LR_LICENCIAREMUNERADA:
				cfg = new NovedadDTOVACValidatorCfg();
				break;
			case AVPAporteVoluntario:
				// validarDatosRequeridosNovedadAVP stops at the first problem, so an AVP novedad
				// adds at most one error.
				try {
					validarDatosRequeridosNovedadAVP(nov);
				} catch (ApplicationException ae) {
					excepciones.add(ae);
					// continue goes straight to the next novedad. cfg is still null here, so
					// skipping the block below changes nothing.
					continue;
				}
			// When the AVP check passes, control falls through into default and breaks with cfg
			// still null, so no further validation runs for AVP.
			default:
				break;
			}
			if (cfg != null) {
				try {
					ValidadorUtil.validarObjeto(nov, cfg);
				} catch (ApplicationException ae) {
					// A multiple exception is unpacked into its members so the final exception
					// holds a flat list. A single one is added as it is.
					if (ae.isMultiple()) {
						excepciones.addAll(ae.getAppExceptionSet());
					} else {
						excepciones.add(ae);
					}
				}
			}
		}
		if (excepciones.size() > 0) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Version for planilla X. Only TAE and TAP get the transfer configuration, and all other types
	 * are not validated.
	 */
	public static void validarDatosRequeridosNovedadesPlanillaX(Collection<NovedadDTO> novedades) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		for (NovedadDTO nov : novedades) {
			ValidatorConfiguration cfg = null;
			switch (nov.getTipoNovedad()) {
			case TAETrasladoAOtraEPSoEOC:
			case TAPTransladoAOtraAdminPensiones:
				cfg = new NovedadDTOTrasladosValidatorCfg();
				break;			
			default:
				break;
			}
			if (cfg != null) {
				try {
					ValidadorUtil.validarObjeto(nov, cfg);
				} catch (ApplicationException ae) {
					if (ae.isMultiple()) {
						excepciones.addAll(ae.getAppExceptionSet());
					} else {
						excepciones.add(ae);
					}
				}
			}
		}
		if (excepciones.size() > 0) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Version for contributor type 04. Only the four transfer types are validated, all with the
	 * transfer configuration.
	 */
	public static void validarDatosRequeridosNovedadesCotizanteTipo04(Collection<NovedadDTO> novedades) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		for (NovedadDTO nov : novedades) {
			ValidatorConfiguration cfg = null;
			switch (nov.getTipoNovedad()) {
			case TDETrasladoDesdeOtraEPS:
			case TAETrasladoAOtraEPSoEOC:
			case TDPTrasladoDesdeOtraAdminPensiones:
			case TAPTransladoAOtraAdminPensiones:	
				cfg = new NovedadDTOTrasladosValidatorCfg();
				break;
			default:
				break;
			}
			if (cfg != null) {
				try {
					ValidadorUtil.validarObjeto(nov, cfg);
				} catch (ApplicationException ae) {
					if (ae.isMultiple()) {
						excepciones.addAll(ae.getAppExceptionSet());
					} else {
						excepciones.add(ae);
					}
				}
			}
		}
		if (excepciones.size() > 0) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Version for contributor type 51. Only the pension transfers TDP and TAP are validated.
	 */
	public static void validarDatosRequeridosNovedadesCotizanteTipo51(Collection<NovedadDTO> novedades) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		for (NovedadDTO nov : novedades) {
			ValidatorConfiguration cfg = null;
			switch (nov.getTipoNovedad()) {
			case TDPTrasladoDesdeOtraAdminPensiones:
			case TAPTransladoAOtraAdminPensiones:	
				cfg = new NovedadDTOTrasladosValidatorCfg();
				break;
			default:
				break;
			}
			if (cfg != null) {
				try {
					ValidadorUtil.validarObjeto(nov, cfg);
				} catch (ApplicationException ae) {
					if (ae.isMultiple()) {
						excepciones.addAll(ae.getAppExceptionSet());
					} else {
						excepciones.add(ae);
					}
				}
			}
		}
		if (excepciones.size() > 0) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Builds an ING on day 30 and an IRP from day 2 to day 4 and attaches them to a new
	 * PlanillaCotizanteDTO, without calling any validator. Passed to validarDiaInicialNovedadING,
	 * this data would yield one error, because the IRP starts on day 2, which is not after day 30.
	 */
	public static void main(String[] args) throws ApplicationException {
		Collection<NovedadDTO> novs = new ArrayList<NovedadDTO>();

		NovedadDTO novedad = new NovedadDTO();
		novedad.setTipoNovedad(NovedadesCotizanteEnPlanillaType.INGIngreso);
		novedad.setDiaING(30);
		novedad.setDiaInicial(1);
		novedad.setDiaFinal(2);
		novs.add(novedad);

		novedad = new NovedadDTO();
		novedad.setTipoNovedad(NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional);
		novedad.setDiaInicial(2);
		novedad.setDiaFinal(4);		
		novs.add(novedad);

		PlanillaCotizanteDTO cotizante = new PlanillaCotizanteDTO();
		cotizante.setNovedades(novs);
	}
}
