package com.welvenex.pla.biz.validatorcfgs.novedad;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

public class NovedadDTOINGValidatorCfg extends ValidatorConfiguration {

	/**
	 * Constructor
	 */
	public NovedadDTOINGValidatorCfg() {
		// Define descriptive names for columns		
		defineColumnDescription("tipoING", "Tipo de ingreso");
		defineColumnDescription("diaING", "Dia ingreso");
		
		// Add required column validators
		addRequiredValidator("tipoING");
		addRequiredValidator("diaING");				
	}

}
