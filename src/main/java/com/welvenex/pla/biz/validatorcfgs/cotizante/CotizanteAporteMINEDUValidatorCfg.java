/*
 * Labels the five MINEDU columns (administradora, days, IBC, tarifa and contribution) and marks
 * all five required. The PnllaJ variant keeps all five labels but requires only administradora and
 * contribution.
 */
package com.welvenex.pla.biz.validatorcfgs.cotizante;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

/**
 * Configuration of validation rules for the MINEDU.
 */
public class CotizanteAporteMINEDUValidatorCfg extends ValidatorConfiguration
{
	public CotizanteAporteMINEDUValidatorCfg()
	{
		defineColumnDescription("codAdmMINEDU", "Administradora MINEDU");
		defineColumnDescription("nroDiasMINEDU", "Número días MINEDU");
		defineColumnDescription("ibcMINEDU", "IBC MINEDU");
		defineColumnDescription("tarifaMINEDU", "Tarifa MINEDU");
		defineColumnDescription("valorAporteMINEDU", "Cotización MINEDU");
		
		// Each required name matches a key described above; adding a required column here without
		// a description would leave it unlabelled.
		addRequiredValidator("codAdmMINEDU");
		addRequiredValidator("nroDiasMINEDU");
		addRequiredValidator("ibcMINEDU");
		addRequiredValidator("tarifaMINEDU");
		addRequiredValidator("valorAporteMINEDU");
	}
}
