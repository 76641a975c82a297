/*
 * Labels the same four Subsistencia FSP columns as the full configuration but requires only the
 * contribution value. Days, IBC and tarifa stay labelled but optional.
 */
package com.welvenex.pla.biz.validatorcfgs.cotizante;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

/**
 * Configuration of validation rules for the Subsistencia FSP; only the
 * cotización is required.
 */
public class CotizanteAporteFSPSubsistenciaValidatorCfgPnllaJ extends ValidatorConfiguration
{
	public CotizanteAporteFSPSubsistenciaValidatorCfgPnllaJ()
	{
		defineColumnDescription("nroDiasFSPSub", "Número días FSP subsistencia");
		defineColumnDescription("ibcFSPSub", "IBC FSP subsistencia");
		defineColumnDescription("tarifaFSPSub", "Tarifa FSP subsistencia");
		defineColumnDescription("valorAporteFSPSubsistencia", "Cotización FSP subsistencia");
		
		// This is the sole required key; dropping it would leave this configuration with labels
		// only.
		addRequiredValidator("valorAporteFSPSubsistencia");
	}
}
