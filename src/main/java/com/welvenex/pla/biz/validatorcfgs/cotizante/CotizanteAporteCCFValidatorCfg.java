/*
 * Labels the five Caja Compensación columns (administradora, days, IBC, tarifa and contribution)
 * and marks every one required. The PnllaJ variant labels the same columns but requires only two
 * of them.
 */
package com.welvenex.pla.biz.validatorcfgs.cotizante;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

/**
 * Configuration of validation rules for the Caja Compensation.
 */
public class CotizanteAporteCCFValidatorCfg extends ValidatorConfiguration
{
	public CotizanteAporteCCFValidatorCfg()
	{
		defineColumnDescription("codigoAdmCCF", "Administradora Caja Compensación");
		defineColumnDescription("nroDiasCCF", "Número días Caja Compensación");
		defineColumnDescription("ibcCCF", "IBC Caja Compensación");
		defineColumnDescription("tarifaCCF", "Tarifa Caja Compensación");
		defineColumnDescription("valorAporteCCF", "Cotización Caja Compensación");

		// Required names repeat the keys passed to defineColumnDescription above, so renaming a
		// column means changing both calls.
		addRequiredValidator("codigoAdmCCF");
		addRequiredValidator("nroDiasCCF");
		addRequiredValidator("ibcCCF");
		addRequiredValidator("tarifaCCF");
		addRequiredValidator("valorAporteCCF");
	}
}
