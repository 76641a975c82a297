/*
 * Adds a salario key to the parent's seven; the implicit super() call runs first, so salario is
 * labelled and required after all of them.
 */
package com.welvenex.pla.biz.validatorcfgs.cotizante;

public class CotizanteDatosBasicosSalarioValidatorCfg extends CotizanteDatosBasicosValidatorCfg {

	/**
	 * Constructor
	 */
	public CotizanteDatosBasicosSalarioValidatorCfg() {
		// Define descriptive names for columns
		defineColumnDescription("salario", "Salario");	
		
		addRequiredValidator("salario");
	}
}
