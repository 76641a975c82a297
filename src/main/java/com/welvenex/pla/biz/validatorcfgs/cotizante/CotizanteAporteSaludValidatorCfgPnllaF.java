/*
 * Labels the same five keys as CotizanteAporteSaludValidatorCfg but passes only two of them to
 * addRequiredValidator, so the constructor leaves three keys described without an
 * addRequiredValidator call.
 */
package com.welvenex.pla.biz.validatorcfgs.cotizante;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

public class CotizanteAporteSaludValidatorCfgPnllaF extends ValidatorConfiguration {

	/**
	 * Constructor
	 */
	public CotizanteAporteSaludValidatorCfgPnllaF() {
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
