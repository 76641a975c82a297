/*
 * Labels the same four Solidaridad FSP columns as the full configuration but requires only the
 * contribution value. Days, IBC and tarifa keep their labels without being required.
 */
package com.welvenex.pla.biz.validatorcfgs.cotizante;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

/**
 * Configuration of validation rules for the Solidaridad FSP; only the
 * cotización is required.
 */
public class CotizanteAporteFSPSolidaridadValidatorCfgPnllaJ extends ValidatorConfiguration
{
	public CotizanteAporteFSPSolidaridadValidatorCfgPnllaJ()
	{
		defineColumnDescription("nroDiasFSPSol", "Número días FSP solidaridad");
		defineColumnDescription("ibcFSPSol", "IBC FSP solidaridad");
		defineColumnDescription("tarifaFSPSol", "Tarifa FSP solidaridad");
		defineColumnDescription("valorAporteFSPSolidaridad", "Cotización FSP solidaridad");
		
		// This is the only required key, so the other three columns may be left empty.
		addRequiredValidator("valorAporteFSPSolidaridad");
	}
}
