/*
 * Labels the four Solidaridad FSP columns (days, IBC, tarifa and contribution) and requires all
 * four. No administradora column appears here, unlike the CCF, ESAP, ICBF, MINEDU and SENA
 * configurations.
 */
package com.welvenex.pla.biz.validatorcfgs.cotizante;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

/**
 * Configuration of validation rules for the Solidaridad FSP.
 */
public class CotizanteAporteFSPSolidaridadValidatorCfg extends ValidatorConfiguration
{
	public CotizanteAporteFSPSolidaridadValidatorCfg()
	{
		defineColumnDescription("nroDiasFSPSol", "Número días FSP solidaridad");
		defineColumnDescription("ibcFSPSol", "IBC FSP solidaridad");
		defineColumnDescription("tarifaFSPSol", "Tarifa FSP solidaridad");
		defineColumnDescription("valorAporteFSPSolidaridad", "Cotización FSP solidaridad");
		
		// Short keys such as nroDiasFSPSol sit beside the longer valorAporteFSPSolidaridad, so
		// each required name must be copied exactly from its description key.
		addRequiredValidator("nroDiasFSPSol");
		addRequiredValidator("ibcFSPSol");
		addRequiredValidator("tarifaFSPSol");
		addRequiredValidator("valorAporteFSPSolidaridad");
	}
}
