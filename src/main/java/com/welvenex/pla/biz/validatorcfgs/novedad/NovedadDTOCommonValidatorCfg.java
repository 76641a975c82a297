/*
 * Labels and requires three period keys, diaInicial, diaFinal and ibcNovedad, in its constructor.
 * NovedadDTOIGEValidatorCfg and NovedadDTOSLNValidatorCfg extend it and each only add one label
 * after this constructor has run.
 */
package com.welvenex.pla.biz.validatorcfgs.novedad;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

public class NovedadDTOCommonValidatorCfg extends ValidatorConfiguration {

	/**
	 * Constructor
	 */
	public NovedadDTOCommonValidatorCfg() {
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
