package com.welvenex.arc.biz.validator;

import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.raltetix.exception.ApplicationException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Each validarRnCotizanteNN method checks one row of type PlanillaRegT02 against the rules for the
 * contributor type in its name. It gathers every violation before throwing, so a single call
 * reports all the offending fields at once instead of stopping at the first.
 */
public class PlanillaArcCotizanteValidator {

	/**
	 * Si el campo 21 o 23 o 24 o 25 o 26 o 28 tiene valor, generar error
	 * 
	 * @param planillaRegT02
	 * @throws ApplicationException
	 */

	public void validarRnCotizante51(final PlanillaRegT02 planillaRegT02)
			throws ApplicationException {
		// Violations collect here and are passed together to
		// AdicionarAppException.verificaryLanzarException at the end of the method. If the list
		// stays empty, that call is the only exit path left, and the method returns normally.
		final Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		String valorMarca = null;

		valorMarca = planillaRegT02.getVSPVariacionPermanenteSalario21Type();
		if (esValorMarcado(valorMarca)) {
			// Every error in this class uses code 20069 with the same four arguments in this
			// order: the field object, its field name, the value that broke the rule, and the
			// contributor type code. Any message template bound to 20069 depends on that order.
			excepciones.add(
					new ApplicationException(20069,
							new Object[] { planillaRegT02.getVSPVariacionPermanenteSalario21(),
									planillaRegT02.getVSPVariacionPermanenteSalario21()
											.getNombreCampo(),
									valorMarca,
									TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013
											.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getVSTVariacionTransitoriaSalario23Type();
		if (esValorMarcado(valorMarca)) {
			excepciones.add(
					new ApplicationException(20069,
							new Object[] { planillaRegT02.getVSTVariacionTransitoriaSalario23(),
									planillaRegT02.getVSTVariacionTransitoriaSalario23()
											.getNombreCampo(),
									valorMarca,
									TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013
											.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getSLNSuspensionTmpContrato24Type();
		if (esValorMarcado(valorMarca)) {
			excepciones.add(
					new ApplicationException(20069,
							new Object[] { planillaRegT02.getSLNSuspensionTmpContrato24(),
									planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(),
									valorMarca,
									TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013
											.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getIGEIncapacidadTmpEnfermedadG25Type();
		if (esValorMarcado(valorMarca)) {
			excepciones.add(
					new ApplicationException(20069,
							new Object[] { planillaRegT02.getIGEIncapacidadTmpEnfermedadG25(),
									planillaRegT02.getIGEIncapacidadTmpEnfermedadG25()
											.getNombreCampo(),
									valorMarca,
									TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013
											.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getLMALicenciaMaternidad26Type();
		if (esValorMarcado(valorMarca)) {
			excepciones.add(
					new ApplicationException(20069,
							new Object[] { planillaRegT02.getLMALicenciaMaternidad26(),
									planillaRegT02.getLMALicenciaMaternidad26().getNombreCampo(),
									valorMarca,
									TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013
											.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getAVPAporteVoluntario28Type();
		if (esValorMarcado(valorMarca)) {
			excepciones.add(
					new ApplicationException(20069,
							new Object[] { planillaRegT02.getAVPAporteVoluntario28(),
									planillaRegT02.getAVPAporteVoluntario28().getNombreCampo(),
									valorMarca,
									TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013
											.getCodTpCotizante() }));
		}

		// Borra datos campos f17 y f18
		valorMarca = planillaRegT02.getTDETrasladoEPS17Type();
		// The clearing steps below do not add errors. They null every value slot of the field on
		// the row passed in. This happens before the final throw, so the row is changed even when
		// the call ends in an ApplicationException.
		if (esValorMarcado(valorMarca)) {
			// All six value slots are nulled, not just the raw one. Whatever code reads the field
			// afterwards then finds no leftover value in any slot.
			planillaRegT02.getTDETrasladoEPS17().setValorCrudo(null);
			planillaRegT02.getTDETrasladoEPS17().setValorAlfanumerico(null);
			planillaRegT02.getTDETrasladoEPS17().setValorDecimal(null);
			planillaRegT02.getTDETrasladoEPS17().setValorEsperado(null);
			planillaRegT02.getTDETrasladoEPS17().setValorFecha(null);
			planillaRegT02.getTDETrasladoEPS17().setValorNumerico(null);
		}

		// Field 18 follows the same rule as field 17. Each one is checked and cleared on its own,
		// so only the marked field is emptied.
		valorMarca = planillaRegT02.getTAETrasladoEPS18Type();
		if (esValorMarcado(valorMarca)) {
			planillaRegT02.getTAETrasladoEPS18().setValorCrudo(null);
			planillaRegT02.getTAETrasladoEPS18().setValorAlfanumerico(null);
			planillaRegT02.getTAETrasladoEPS18().setValorDecimal(null);
			planillaRegT02.getTAETrasladoEPS18().setValorEsperado(null);
			planillaRegT02.getTAETrasladoEPS18().setValorFecha(null);
			planillaRegT02.getTAETrasladoEPS18().setValorNumerico(null);
		}

		// Borra datos campo f41
		valorMarca = planillaRegT02.getSalarioIntegral41Type();
		// Field 41 is cleared in place the same way, and nothing is reported for it.
		if (esValorMarcado(valorMarca)) {
			planillaRegT02.getSalarioIntegral41().setValorCrudo(null);
			planillaRegT02.getSalarioIntegral41().setValorAlfanumerico(null);
			planillaRegT02.getSalarioIntegral41().setValorDecimal(null);
			planillaRegT02.getSalarioIntegral41().setValorEsperado(null);
			planillaRegT02.getSalarioIntegral41().setValorFecha(null);
			planillaRegT02.getSalarioIntegral41().setValorNumerico(null);
		}

		// This runs only after all the checks and clearings above, so every clearing has already
		// been applied when this call throws.
		AdicionarAppException.verificaryLanzarException(excepciones);
	}

	/**
	 * Si el campo 19 o 20 o 23 o 24 o 27 o 28 o 29 tiene valor, generar error. Si el campo 30
	 * tiene valor mayor a 0, generar error
	 * 
	 * @param planillaRegT02
	 * @throws ApplicationException
	 */
	public void validarRnCotizante56(final PlanillaRegT02 planillaRegT02)
			throws ApplicationException {
		// Same collect-then-throw pattern as validarRnCotizante51, with contributor type 56 in
		// every error.
		final Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		String valorMarca = null;

		valorMarca = planillaRegT02.getTDPTrasladoPension19Type();
		if (esValorMarcado(valorMarca)) {
			excepciones.add(
					new ApplicationException(20069,
							new Object[] { planillaRegT02.getTDPTrasladoPension19(),
									planillaRegT02.getTDPTrasladoPension19().getNombreCampo(),
									valorMarca,
									TipoCotizanteType.TC_56_PREPENSIONADO_CON_APORTE_VOLUNTARIO_EN_SALUD
											.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getTAPTrasladoPension20Type();
		if (esValorMarcado(valorMarca)) {
			excepciones.add(
					new ApplicationException(20069,
							new Object[] { planillaRegT02.getTAPTrasladoPension20(),
									planillaRegT02.getTAPTrasladoPension20().getNombreCampo(),
									valorMarca,
									TipoCotizanteType.TC_56_PREPENSIONADO_CON_APORTE_VOLUNTARIO_EN_SALUD
											.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getVSTVariacionTransitoriaSalario23Type();
		if (esValorMarcado(valorMarca)) {
			excepciones.add(
					new ApplicationException(20069,
							new Object[] { planillaRegT02.getVSTVariacionTransitoriaSalario23(),
									planillaRegT02.getVSTVariacionTransitoriaSalario23()
											.getNombreCampo(),
									valorMarca,
									TipoCotizanteType.TC_56_PREPENSIONADO_CON_APORTE_VOLUNTARIO_EN_SALUD
											.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getSLNSuspensionTmpContrato24Type();
		if (esValorMarcado(valorMarca)) {
			excepciones.add(
					new ApplicationException(20069,
							new Object[] { planillaRegT02.getSLNSuspensionTmpContrato24(),
									planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(),
									valorMarca,
									TipoCotizanteType.TC_56_PREPENSIONADO_CON_APORTE_VOLUNTARIO_EN_SALUD
											.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getVACVacaciones27Type();
		// Field 27 is tested with esValorMarcadoVac and not esValorMarcado. Keep that predicate
		// when editing this check.
		if (esValorMarcadoVac(valorMarca)) {
			excepciones.add(
					new ApplicationException(20069,
							new Object[] { planillaRegT02.getVACVacaciones27(),
									planillaRegT02.getVACVacaciones27().getNombreCampo(),
									valorMarca,
									TipoCotizanteType.TC_56_PREPENSIONADO_CON_APORTE_VOLUNTARIO_EN_SALUD
											.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getAVPAporteVoluntario28Type();
		if (esValorMarcado(valorMarca)) {
			excepciones.add(
					new ApplicationException(20069,
							new Object[] { planillaRegT02.getAVPAporteVoluntario28(),
									planillaRegT02.getAVPAporteVoluntario28().getNombreCampo(),
									valorMarca,
									TipoCotizanteType.TC_56_PREPENSIONADO_CON_APORTE_VOLUNTARIO_EN_SALUD
											.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getVCTVariacionCentrosTrabajo29Type();
		if (esValorMarcado(valorMarca)) {
			excepciones.add(
					new ApplicationException(20069,
							new Object[] { planillaRegT02.getVCTVariacionCentrosTrabajo29(),
									planillaRegT02.getVCTVariacionCentrosTrabajo29().getNombreCampo(),
									valorMarca,
									TipoCotizanteType.TC_56_PREPENSIONADO_CON_APORTE_VOLUNTARIO_EN_SALUD
											.getCodTpCotizante() }));
		}

		// Field 30 is numeric, unlike the marker strings above. The getter returns a Long, so this
		// check needs its own null handling.
		Long valor = planillaRegT02.getIRPIncapacidad30Type();
		// A null or zero value passes. Only a value strictly greater than 0 is an error. For
		// example, 0 passes and 3 fails. The offending number itself goes into the error
		// arguments.
		if (valor != null && (valor.compareTo(Long.valueOf(0L)) > 0)) {
			excepciones.add(
					new ApplicationException(20069,
							new Object[] { planillaRegT02.getIRPIncapacidad30(),
									planillaRegT02.getIRPIncapacidad30().getNombreCampo(), valor,
									TipoCotizanteType.TC_56_PREPENSIONADO_CON_APORTE_VOLUNTARIO_EN_SALUD
											.getCodTpCotizante() }));
		}

		// Borra datos campo f41
		valorMarca = planillaRegT02.getSalarioIntegral41Type();
		// For type 56 only field 41 is cleared, not fields 17 and 18. The clearing still happens
		// before the possible throw at the end.
		if (esValorMarcado(valorMarca)) {
			planillaRegT02.getSalarioIntegral41().setValorCrudo(null);
			planillaRegT02.getSalarioIntegral41().setValorAlfanumerico(null);
			planillaRegT02.getSalarioIntegral41().setValorDecimal(null);
			planillaRegT02.getSalarioIntegral41().setValorEsperado(null);
			planillaRegT02.getSalarioIntegral41().setValorFecha(null);
			planillaRegT02.getSalarioIntegral41().setValorNumerico(null);
		}

		// Reports all the violations found for type 56 at once, if there are any.
		AdicionarAppException.verificaryLanzarException(excepciones);
	}

	/**
	 * Si el campo 24 o 27 tiene valor, generar error
	 * 
	 * @param planillaRegT02
	 * @throws ApplicationException
	 */

	public void validarRnCotizante57(final PlanillaRegT02 planillaRegT02)
			throws ApplicationException {
		// Checks for contributor type 57. Only fields 24 and 27 are tested, and nothing on the row
		// is changed.
		final Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		String valorMarca = null;

		valorMarca = planillaRegT02.getSLNSuspensionTmpContrato24Type();
		// Field 24 counts as violating when either predicate accepts the marker. Both predicates
		// read the same value, and a single error is added even if both match.
		if (esValorMarcadoSln(valorMarca) || esValorMarcadoCom(valorMarca)) {
			excepciones.add(new ApplicationException(
					20069,
					new Object[] { planillaRegT02.getSLNSuspensionTmpContrato24(),
							planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(),
							valorMarca,
							TipoCotizanteType.TC_57_INDEPENDIENTE_VOLUNTARIO_SISTEMA_RIESGOS_LABORALES
									.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getVACVacaciones27Type();
		// As with type 56, field 27 goes through esValorMarcadoVac.
		if (esValorMarcadoVac(valorMarca)) {
			excepciones.add(new ApplicationException(
					20069,
					new Object[] { planillaRegT02.getVACVacaciones27(),
							planillaRegT02.getVACVacaciones27().getNombreCampo(), valorMarca,
							TipoCotizanteType.TC_57_INDEPENDIENTE_VOLUNTARIO_SISTEMA_RIESGOS_LABORALES
									.getCodTpCotizante() }));
		}

		// The method returns normally only when neither field 24 nor field 27 added an error.
		AdicionarAppException.verificaryLanzarException(excepciones);
	}

	/**
	 * Si el campo 23 o 24 o 27 o 28 tiene valor, generar error
	 * 
	 * @param planillaRegT02
	 * @throws ApplicationException
	 */
	public void validarRnCotizante58(final PlanillaRegT02 planillaRegT02)
			throws ApplicationException {
		// Checks for contributor type 58, which covers fields 23, 24, 27 and 28. Like type 57,
		// this method reports errors only and never changes the row.
		final Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		String valorMarca = null;

		valorMarca = planillaRegT02.getVSTVariacionTransitoriaSalario23Type();
		if (esValorMarcado(valorMarca)) {
			excepciones.add(
					new ApplicationException(20069,
							new Object[] { planillaRegT02.getVSTVariacionTransitoriaSalario23(),
									planillaRegT02.getVSTVariacionTransitoriaSalario23()
											.getNombreCampo(),
									valorMarca,
									TipoCotizanteType.TC_58_ESTUDIANTE_DE_PRACTICA_LABORAL_EN_EL_SECTOR_PUBLICO
											.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getSLNSuspensionTmpContrato24Type();
		// Field 24 is rejected when either esValorMarcado or esValorMarcadoCom accepts the marker.
		// Only one error is recorded for the field.
		if (esValorMarcado(valorMarca) || esValorMarcadoCom(valorMarca)) {
			excepciones.add(new ApplicationException(
					20069,
					new Object[] { planillaRegT02.getSLNSuspensionTmpContrato24(),
							planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(),
							valorMarca,
							TipoCotizanteType.TC_58_ESTUDIANTE_DE_PRACTICA_LABORAL_EN_EL_SECTOR_PUBLICO
									.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getVACVacaciones27Type();
		// Field 27 again uses the vacation-specific predicate.
		if (esValorMarcadoVac(valorMarca)) {
			excepciones.add(new ApplicationException(
					20069,
					new Object[] { planillaRegT02.getVACVacaciones27(),
							planillaRegT02.getVACVacaciones27().getNombreCampo(), valorMarca,
							TipoCotizanteType.TC_58_ESTUDIANTE_DE_PRACTICA_LABORAL_EN_EL_SECTOR_PUBLICO
									.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getAVPAporteVoluntario28Type();
		if (esValorMarcado(valorMarca)) {
			excepciones.add(
					new ApplicationException(20069,
							new Object[] { planillaRegT02.getAVPAporteVoluntario28(),
									planillaRegT02.getAVPAporteVoluntario28().getNombreCampo(),
									valorMarca,
									TipoCotizanteType.TC_58_ESTUDIANTE_DE_PRACTICA_LABORAL_EN_EL_SECTOR_PUBLICO
											.getCodTpCotizante() }));
		}

		// All the violations found for type 58 are raised together here.
		AdicionarAppException.verificaryLanzarException(excepciones);
	}

	/**
	 * Si el campo 24 o 27 tiene valor, generar error
	 * 
	 * @param planillaRegT02
	 * @throws ApplicationException
	 */
	public void validarRnCotizante59(final PlanillaRegT02 planillaRegT02)
			throws ApplicationException {
		// Checks for contributor type 59, on fields 24 and 27 only. The row is not changed.
		final Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		String valorMarca = null;

		valorMarca = planillaRegT02.getSLNSuspensionTmpContrato24Type();
		// As with type 58, field 24 fails when either predicate accepts the marker.
		if (esValorMarcado(valorMarca) || esValorMarcadoCom(valorMarca)) {
			excepciones.add(new ApplicationException(
					20069,
					new Object[] { planillaRegT02.getSLNSuspensionTmpContrato24(),
							planillaRegT02.getSLNSuspensionTmpContrato24().getNombreCampo(),
							valorMarca,
							TipoCotizanteType.TC_59_INDEPENDIENTE_CONTRATO_PRESTACION_SERVICIOS_SUPERIOR_1_MES
									.getCodTpCotizante() }));
		}

		valorMarca = planillaRegT02.getVACVacaciones27Type();
		// Field 27 uses esValorMarcadoVac, as in the other methods.
		if (esValorMarcadoVac(valorMarca)) {
			excepciones.add(new ApplicationException(
					20069,
					new Object[] { planillaRegT02.getVACVacaciones27(),
							planillaRegT02.getVACVacaciones27().getNombreCampo(), valorMarca,
							TipoCotizanteType.TC_59_INDEPENDIENTE_CONTRATO_PRESTACION_SERVICIOS_SUPERIOR_1_MES
									.getCodTpCotizante() }));
		}

		// Raises the collected errors for type 59, if there are any.
		AdicionarAppException.verificaryLanzarException(excepciones);
	}

}
