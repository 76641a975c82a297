/*
 * Labels seven keys covering identification, names, cotizante type and location, then passes each
 * to addRequiredValidator, all in the constructor. CotizanteDatosBasicosSalarioValidatorCfg
 * subclasses it, so anything changed here also changes what that subclass sets up before it adds
 * salario.
 */
package com.welvenex.pla.biz.validatorcfgs.cotizante;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

public class CotizanteDatosBasicosValidatorCfg extends ValidatorConfiguration {

	/**
	 * Constructor
	 */
	public CotizanteDatosBasicosValidatorCfg() {
		// Define descriptive names for columns
		defineColumnDescription("idTipoIdentificacion", "Código tipo de identificación");
		defineColumnDescription("nroIdentificacion", "Numero de identificación");
		defineColumnDescription("primerNombre", "Primer nombre");
		defineColumnDescription("primerApellido", "Primer apellido");
		defineColumnDescription("idTipoCotizante", "Tipo cotizante");
		defineColumnDescription("idDepartamento", "Departamento");
		defineColumnDescription("idMunicipio", "Municipio");

		// Add required column validators
		addRequiredValidator("idTipoIdentificacion");
		addRequiredValidator("nroIdentificacion");
		addRequiredValidator("primerNombre");		
		addRequiredValidator("primerApellido");
		addRequiredValidator("idTipoCotizante");
		// These two location keys are the ones that differ from the TC40 configuration.
		addRequiredValidator("idDepartamento");		
		addRequiredValidator("idMunicipio");		
	}

}
