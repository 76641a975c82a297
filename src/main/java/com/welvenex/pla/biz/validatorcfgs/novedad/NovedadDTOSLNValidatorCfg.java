package com.welvenex.pla.biz.validatorcfgs.novedad;

/**
 * SLN novedad: inherits the three required common columns.
 */
public class NovedadDTOSLNValidatorCfg extends NovedadDTOCommonValidatorCfg {

	/**
	 * Constructor
	 */
	public NovedadDTOSLNValidatorCfg() {
		// Define descriptive names for columns		
		defineColumnDescription("tarifaSalud", "Tarifa salud SLN");		
	}
}
