package com.welvenex.pla.biz.validatorcfgs.novedad;

/**
 * IGE novedad: inherits the three required common columns.
 */
public class NovedadDTOIGEValidatorCfg extends NovedadDTOCommonValidatorCfg {

	/**
	 * Constructor
	 */
	public NovedadDTOIGEValidatorCfg() {
		// Define descriptive names for columns		
		defineColumnDescription("porcentajeIGE", "Porcentaje IGE");
	}

}
