/*
 * Sets up validation for four contributor-form fields, giving each one a display label and marking
 * each as required.
 */
package com.welvenex.arc.biz.validatorcfgs;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

public class PlanillaAportanteValidatorCfg extends ValidatorConfiguration {

	public PlanillaAportanteValidatorCfg() {

		defineColumnDescription("codigoSoiTpPlanilla", "Código tipo planilla");
		defineColumnDescription("numeroTotalEmpleados", "Número total empleados");
		defineColumnDescription("codSoiFormaPresentacion", "Código forma presentación");
		defineColumnDescription("modalidadPlanilla", "Modalidad planilla");

		// The required checks reuse the exact keys described above, so renaming a field means
		// changing both lines.
		addRequiredValidator("codigoSoiTpPlanilla");
		addRequiredValidator("numeroTotalEmpleados");
		addRequiredValidator("codSoiFormaPresentacion");
		addRequiredValidator("modalidadPlanilla");

	}

}
