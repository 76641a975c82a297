package com.welvenex.pla.biz.validatorcfgs.cotizante;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

/**
 * Configuration of validation rules for the SENA; only the administradora
 * and the cotización are required.
 */
public class CotizanteAporteSENAValidatorCfgPnllaJ extends ValidatorConfiguration
{
	/**
	 * The descriptions match the full SENA configuration so messages read alike under both.
	 */
	public CotizanteAporteSENAValidatorCfgPnllaJ()
	{
		defineColumnDescription("codAdmSENA", "Administradora SENA");
		defineColumnDescription("nroDiasSENA", "Número días SENA");
		defineColumnDescription("ibcSENA", "IBC SENA");
		defineColumnDescription("tarifaSENA", "Tarifa SENA");
		defineColumnDescription("valorAporteSENA", "Cotización SENA");
		
		// Days, IBC and tarifa are described but left optional.
		addRequiredValidator("codAdmSENA");
		addRequiredValidator("valorAporteSENA");
	}
}
