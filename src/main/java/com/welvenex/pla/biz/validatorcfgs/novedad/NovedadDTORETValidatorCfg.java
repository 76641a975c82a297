package com.welvenex.pla.biz.validatorcfgs.novedad;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

public class NovedadDTORETValidatorCfg extends ValidatorConfiguration {

	/**
	 * Constructor
	 */
	public NovedadDTORETValidatorCfg() {
		// Define descriptive names for columns
		defineColumnDescription("tipoRET", "Tipo de retiro");
		defineColumnDescription("diaRET", "Dia retiro");

		// Add required column validators
		addRequiredValidator("tipoRET");
		addRequiredValidator("diaRET");
	}

}
