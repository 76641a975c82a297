/*
 * Adds a labelled, required company-type column on top of the three inherited required columns.
 */
package com.welvenex.pla.biz.validatorcfgs;

public class OpcionDiasIBCSaludValidatorCfg extends OpcionDiasIBCCommonValidatorCfg {
	
	public OpcionDiasIBCSaludValidatorCfg() {
		defineColumnDescription("idTpEmpresa", "Id tipo de empresa");
		
		addRequiredValidator("idTpEmpresa");
	}
}
