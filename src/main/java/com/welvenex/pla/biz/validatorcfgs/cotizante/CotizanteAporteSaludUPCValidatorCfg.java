/*
 * Pairs two field keys, codigoAdmSalud and valorUPC, with display labels through
 * defineColumnDescription, then passes each key to addRequiredValidator, all within the
 * no-argument constructor.
 */
package com.welvenex.pla.biz.validatorcfgs.cotizante;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

public class CotizanteAporteSaludUPCValidatorCfg extends ValidatorConfiguration {

	/**
	 * Constructor
	 */
	public CotizanteAporteSaludUPCValidatorCfg() {
		// Define descriptive names for columns
		defineColumnDescription("codigoAdmSalud", "Administradora salud");
		defineColumnDescription("valorUPC", "Número días salud");
		
		// Add required column validators
		addRequiredValidator("codigoAdmSalud");
		addRequiredValidator("valorUPC");		
	}

}
