/*
 * Labels the five SENA columns (administradora, days, IBC, tarifa and contribution) and marks all
 * five required. The PnllaJ variant requires only administradora and contribution.
 */
package com.welvenex.pla.biz.validatorcfgs.cotizante;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

/**
 * Configuration of validation rules for the SENA.
 */
public class CotizanteAporteSENAValidatorCfg extends ValidatorConfiguration
{
	public CotizanteAporteSENAValidatorCfg()
	{
		defineColumnDescription("codAdmSENA", "Administradora SENA");
		defineColumnDescription("nroDiasSENA", "Número días SENA");
		defineColumnDescription("ibcSENA", "IBC SENA");
		defineColumnDescription("tarifaSENA", "Tarifa SENA");
		defineColumnDescription("valorAporteSENA", "Cotización SENA");
		
		// Required names repeat the codAdm-prefixed keys above exactly, so a mismatch would
		// require a column that has no label.
		addRequiredValidator("codAdmSENA");
		addRequiredValidator("nroDiasSENA");
		addRequiredValidator("ibcSENA");
		addRequiredValidator("tarifaSENA");
		addRequiredValidator("valorAporteSENA");
	}
}
