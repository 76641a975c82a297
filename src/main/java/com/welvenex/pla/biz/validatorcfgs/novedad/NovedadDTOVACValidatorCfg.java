/*
 * Sets up the same three keys and labels as NovedadDTOCommonValidatorCfg, each also passed to
 * addRequiredValidator, but extends ValidatorConfiguration directly, so edits to the common class
 * do not reach it.
 */
package com.welvenex.pla.biz.validatorcfgs.novedad;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

public class NovedadDTOVACValidatorCfg extends  ValidatorConfiguration {

	/**
	 * Constructor
	 */
	public NovedadDTOVACValidatorCfg() {
		// Define descriptive names for columns
		defineColumnDescription("diaInicial", "Dia inicial");
		defineColumnDescription("diaFinal", "Dia final");		
		defineColumnDescription("ibcNovedad", "IBC Novedad");		
		
		// Add required column validators
		addRequiredValidator("diaInicial");
		addRequiredValidator("diaFinal");		
		addRequiredValidator("ibcNovedad");
	}

}
