/*
 * Labels three administradora keys, the id, code and name, and passes each to addRequiredValidator
 * in the same order, all within the constructor of this ValidatorConfiguration subclass.
 */
package com.welvenex.pla.biz.validatorcfgs.novedad;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

public class NovedadDTOTrasladosValidatorCfg extends ValidatorConfiguration {

	/**
	 * Constructor
	 */
	public NovedadDTOTrasladosValidatorCfg() {
		// Define descriptive names for columns
		defineColumnDescription("idAdministradora", "Id Administradora");
		defineColumnDescription("codAdministradora", "Código administradora");
		defineColumnDescription("nombreAdministradora", "Nombre administradora");

		// Add required column validators
		addRequiredValidator("idAdministradora");
		addRequiredValidator("codAdministradora");
		addRequiredValidator("nombreAdministradora");
	}

}
