/*
 * Labels the five ESAP columns (administradora, days, IBC, tarifa and contribution) and marks all
 * five required, with no conditions or parameters.
 */
package com.welvenex.pla.biz.validatorcfgs.cotizante;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

/**
 * Configuration of validation rules for the ESAP.
 */
public class CotizanteAporteESAPValidatorCfg extends ValidatorConfiguration
{
	public CotizanteAporteESAPValidatorCfg()
	{
		defineColumnDescription("codAdmESAP", "Administradora ESAP");
		defineColumnDescription("nroDiasESAP", "Número días ESAP");
		defineColumnDescription("ibcESAP", "IBC ESAP");
		defineColumnDescription("tarifaESAP", "Tarifa ESAP");
		defineColumnDescription("valorAporteESAP", "Cotización ESAP");
		
		// ESAP keys use the codAdm prefix, not the codigoAdm prefix used by the CCF configuration,
		// and the required names repeat these exact keys.
		addRequiredValidator("codAdmESAP");
		addRequiredValidator("nroDiasESAP");
		addRequiredValidator("ibcESAP");
		addRequiredValidator("tarifaESAP");
		addRequiredValidator("valorAporteESAP");
	}
}
