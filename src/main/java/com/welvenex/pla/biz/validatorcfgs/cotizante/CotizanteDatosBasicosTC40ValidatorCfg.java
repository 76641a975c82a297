/*
 * Labels seven identification and cotizante-type keys and passes every one to addRequiredValidator
 * in the same order, all from the constructor. It shares its first five keys with
 * CotizanteDatosBasicosValidatorCfg but has the principal's identification type and number in
 * place of idDepartamento and idMunicipio, and it extends ValidatorConfiguration directly rather
 * than that class.
 */
package com.welvenex.pla.biz.validatorcfgs.cotizante;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

public class CotizanteDatosBasicosTC40ValidatorCfg extends ValidatorConfiguration {

	/**
	 * Constructor
	 */
	public CotizanteDatosBasicosTC40ValidatorCfg() {
		// Define descriptive names for columns
		defineColumnDescription("idTipoIdentificacion", "Código tipo de identificación");
		defineColumnDescription("nroIdentificacion", "Número de identificación");
		defineColumnDescription("primerNombre", "Primer nombre");
		defineColumnDescription("primerApellido", "Primer apellido");
		defineColumnDescription("idTipoCotizante", "Tipo cotizante");
		defineColumnDescription("idTipoIdentificacionPrinc", "Código tipo de identificación Principal");
		defineColumnDescription("nroIdentificacionPrinc", "El Tipo y número de identificación del cotizante principal");

		// Add required column validators
		addRequiredValidator("idTipoIdentificacion");
		addRequiredValidator("nroIdentificacion");
		addRequiredValidator("primerNombre");		
		addRequiredValidator("primerApellido");
		addRequiredValidator("idTipoCotizante");
		// Both principal keys are required alongside the cotizante's own identification keys.
		addRequiredValidator("idTipoIdentificacionPrinc");		
		addRequiredValidator("nroIdentificacionPrinc");		
	}

}
