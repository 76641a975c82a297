package com.welvenex.pla.biz.validatorcfgs.cotizante;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

/**
 * Configuration of validation rules for the ICBF; only the administradora
 * and the cotización are required.
 */
public class CotizanteAporteICBFvalidatorCfgPnllaJ extends ValidatorConfiguration
{
	/**
	 * The descriptions match the full ICBF configuration so messages read the same under both.
	 */
	public CotizanteAporteICBFvalidatorCfgPnllaJ()
	{
		defineColumnDescription("codAdmICBF", "Código administradora ICBF");
		defineColumnDescription("nroDiasICBF", "Número días ICBF");
		defineColumnDescription("ibcICBF", "IBC ICBF");
		defineColumnDescription("tarifaICBF", "Tarifa ICBF");
		defineColumnDescription("valorAporteICBF", "Cotización ICBF");
		
		// Days, IBC and tarifa are described but not required.
		addRequiredValidator("codAdmICBF");
		addRequiredValidator("valorAporteICBF");
	}
}
