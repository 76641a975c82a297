/*
 * Labels the days, tarifa and IBC columns and marks all three required.
 * OpcionDiasIBCSaludValidatorCfg extends this class, so its constructor runs this one first.
 */
package com.welvenex.pla.biz.validatorcfgs;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

public class OpcionDiasIBCCommonValidatorCfg extends ValidatorConfiguration {
	
	public OpcionDiasIBCCommonValidatorCfg() {
		defineColumnDescription("dias", "Número de dias cotizados");
		defineColumnDescription("tarifaActual", "Tarifa");
		defineColumnDescription("IBC", "IBC");
		
		addRequiredValidator("dias");
		addRequiredValidator("tarifaActual");
		addRequiredValidator("IBC");
	}
}
