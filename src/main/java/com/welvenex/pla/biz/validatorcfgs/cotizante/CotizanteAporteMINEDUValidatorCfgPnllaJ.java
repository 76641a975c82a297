package com.welvenex.pla.biz.validatorcfgs.cotizante;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

/**
 * Configuration of validation rules for the MINEDU; only the administradora
 * and the cotización are required.
 */
public class CotizanteAporteMINEDUValidatorCfgPnllaJ extends ValidatorConfiguration
{
	/**
	 * The descriptions match the full MINEDU configuration so both variants name columns alike.
	 */
	public CotizanteAporteMINEDUValidatorCfgPnllaJ()
	{
		defineColumnDescription("codAdmMINEDU", "Administradora MINEDU");
		defineColumnDescription("nroDiasMINEDU", "Número días MINEDU");
		defineColumnDescription("ibcMINEDU", "IBC MINEDU");
		defineColumnDescription("tarifaMINEDU", "Tarifa MINEDU");
		defineColumnDescription("valorAporteMINEDU", "Cotización MINEDU");
		
		// Only these two rules apply; days, IBC and tarifa may be empty.
		addRequiredValidator("codAdmMINEDU");
		addRequiredValidator("valorAporteMINEDU");
	}
}
