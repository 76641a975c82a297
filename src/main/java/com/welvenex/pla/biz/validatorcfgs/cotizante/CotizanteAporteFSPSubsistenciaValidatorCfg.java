/*
 * Labels the four Subsistencia FSP columns (days, IBC, tarifa and contribution) and requires all
 * four. As in the Solidaridad configuration, there is no administradora column.
 */
package com.welvenex.pla.biz.validatorcfgs.cotizante;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

/**
 * Configuration of validation rules for the Subsistencia FSP.
 */
public class CotizanteAporteFSPSubsistenciaValidatorCfg extends ValidatorConfiguration
{
	public CotizanteAporteFSPSubsistenciaValidatorCfg()
	{
		defineColumnDescription("nroDiasFSPSub", "Número días FSP subsistencia");
		defineColumnDescription("ibcFSPSub", "IBC FSP subsistencia");
		defineColumnDescription("tarifaFSPSub", "Tarifa FSP subsistencia");
		defineColumnDescription("valorAporteFSPSubsistencia", "Cotización FSP subsistencia");
		
		// Keys carry the FSPSub suffix, except the contribution, which spells out FSPSubsistencia;
		// required names must match them exactly.
		addRequiredValidator("nroDiasFSPSub");
		addRequiredValidator("ibcFSPSub");
		addRequiredValidator("tarifaFSPSub");
		addRequiredValidator("valorAporteFSPSubsistencia");
	}
}
