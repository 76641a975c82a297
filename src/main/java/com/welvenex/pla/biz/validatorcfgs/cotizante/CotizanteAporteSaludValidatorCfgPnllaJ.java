/*
 * Matches CotizanteAporteSaludValidatorCfgPnllaF line for line: five keys get labels, and only
 * codigoAdmSalud and valorAporteSalud are passed to addRequiredValidator, all inside the
 * constructor.
 */
package com.welvenex.pla.biz.validatorcfgs.cotizante;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

public class CotizanteAporteSaludValidatorCfgPnllaJ extends ValidatorConfiguration {

	/**
	 * Constructor
	 */
	public CotizanteAporteSaludValidatorCfgPnllaJ() {
		// Define descriptive names for columns
		defineColumnDescription("codigoAdmSalud", "Administradora salud");
		defineColumnDescription("nroDiasSalud", "Número días salud");
		defineColumnDescription("ibcSalud", "IBC salud");
		defineColumnDescription("tarifaSalud", "Tarifa salud");
		defineColumnDescription("valorAporteSalud", "Cotización salud");		
		
		// Add required column validators
		addRequiredValidator("codigoAdmSalud");
		addRequiredValidator("valorAporteSalud");		
	}

}
