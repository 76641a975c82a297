/*
 * Labels the five ICBF columns (administradora code, days, IBC, tarifa and contribution) and marks
 * all five required. The PnllaJ variant keeps the labels but requires only administradora and
 * contribution.
 */
package com.welvenex.pla.biz.validatorcfgs.cotizante;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

/**
 * Configuration of validation rules for the ICBF.
 */
public class CotizanteAporteICBFvalidatorCfg extends ValidatorConfiguration
{
	public CotizanteAporteICBFvalidatorCfg()
	{
		defineColumnDescription("codAdmICBF", "Código administradora ICBF");
		defineColumnDescription("nroDiasICBF", "Número días ICBF");
		defineColumnDescription("ibcICBF", "IBC ICBF");
		defineColumnDescription("tarifaICBF", "Tarifa ICBF");
		defineColumnDescription("valorAporteICBF", "Cotización ICBF");
		
		// The ICBF administradora key is codAdmICBF, and the required names repeat each
		// description key verbatim.
		addRequiredValidator("codAdmICBF");
		addRequiredValidator("nroDiasICBF");
		addRequiredValidator("ibcICBF");
		addRequiredValidator("tarifaICBF");
		addRequiredValidator("valorAporteICBF");
	}
}
