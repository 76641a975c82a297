package com.welvenex.pla.biz.validatorcfgs.cotizante;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

/**
 * Configuration of validation rules for the ESAP; only the administradora
 * and the cotización are required.
 */
public class CotizanteAporteESAPValidatorCfgPnllaJ extends ValidatorConfiguration
{
	/**
	 * The descriptions match the full ESAP configuration so both variants name columns the same
	 * way.
	 */
	public CotizanteAporteESAPValidatorCfgPnllaJ()
	{
		defineColumnDescription("codAdmESAP", "Administradora ESAP");
		defineColumnDescription("nroDiasESAP", "Número días ESAP");
		defineColumnDescription("ibcESAP", "IBC ESAP");
		defineColumnDescription("tarifaESAP", "Tarifa ESAP");
		defineColumnDescription("valorAporteESAP", "Cotización ESAP");
		
		// Days, IBC and tarifa are described but left optional.
		addRequiredValidator("codAdmESAP");
		addRequiredValidator("valorAporteESAP");
	}
}
