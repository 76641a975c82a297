package com.welvenex.pla.biz.validatorcfgs.cotizante;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

/**
 * Configuration of validation rules for the Caja Compensation; only the
 * administradora and the cotización are required.
 */
public class CotizanteAporteCCFValidatorCfgPnllaJ extends ValidatorConfiguration
{
	/**
	 * Describes the same five CCF columns as the full configuration, so messages read alike.
	 */
	public CotizanteAporteCCFValidatorCfgPnllaJ()
	{
		defineColumnDescription("codigoAdmCCF", "Administradora Caja Compensación");
		defineColumnDescription("nroDiasCCF", "Número días Caja Compensación");
		defineColumnDescription("ibcCCF", "IBC Caja Compensación");
		defineColumnDescription("tarifaCCF", "Tarifa Caja Compensación");
		defineColumnDescription("valorAporteCCF", "Cotización Caja Compensación");

		// Only the administradora and the cotización are required; days, IBC and tarifa may be
		// left empty.
		addRequiredValidator("codigoAdmCCF");
		addRequiredValidator("valorAporteCCF");
	}
}
