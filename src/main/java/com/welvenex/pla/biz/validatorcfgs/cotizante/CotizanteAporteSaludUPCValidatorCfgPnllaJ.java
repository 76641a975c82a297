/*
 * Configures the same two keys, labels and required validators as
 * CotizanteAporteSaludUPCValidatorCfg, entry for entry, but as a separate subclass of
 * ValidatorConfiguration, so changing one class does not change the other.
 */
package com.welvenex.pla.biz.validatorcfgs.cotizante;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

public class CotizanteAporteSaludUPCValidatorCfgPnllaJ extends ValidatorConfiguration {

	/**
	 * Constructor
	 */
	public CotizanteAporteSaludUPCValidatorCfgPnllaJ() {
		// Define descriptive names for columns
		defineColumnDescription("codigoAdmSalud", "Administradora salud");
		defineColumnDescription("valorUPC", "Número días salud");
		
		// Add required column validators
		addRequiredValidator("codigoAdmSalud");
		addRequiredValidator("valorUPC");		
	}

}
