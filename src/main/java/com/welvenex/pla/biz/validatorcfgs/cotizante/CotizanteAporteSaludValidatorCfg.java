/*
 * Labels five health-contribution field keys, then passes every one of them to
 * addRequiredValidator in the same order as the labels, all from the constructor.
 */
package com.welvenex.pla.biz.validatorcfgs.cotizante;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

public class CotizanteAporteSaludValidatorCfg extends ValidatorConfiguration {

	/**
	 * Constructor
	 */
	public CotizanteAporteSaludValidatorCfg() {
		// Define descriptive names for columns
		defineColumnDescription("codigoAdmSalud", "Administradora salud");
		defineColumnDescription("nroDiasSalud", "Número días salud");
		defineColumnDescription("ibcSalud", "IBC salud");		
		defineColumnDescription("tarifaSalud", "Tarifa salud");
		defineColumnDescription("valorAporteSalud", "Cotización salud");		
		
		// Add required column validators
		addRequiredValidator("codigoAdmSalud");
		addRequiredValidator("nroDiasSalud");
		addRequiredValidator("ibcSalud");		
		addRequiredValidator("tarifaSalud");
		addRequiredValidator("valorAporteSalud");
	}

}
