/*
 * Labels six risk columns and always requires five of them. Two flags add further required
 * columns, centroTrabajo and codClaseRiesgo. With both flags false, the clase de riesgo column is
 * labelled but optional.
 */
package com.welvenex.pla.biz.validatorcfgs.cotizante;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

/**
 * Configuration of validation rules for the total contribution for risk.
 */
public class CotizanteAporteRiesgoValidatorCfg extends ValidatorConfiguration
{
	public CotizanteAporteRiesgoValidatorCfg(boolean centroTrabajoRequerido, boolean claseRiesgoRequerido)
	{
		defineColumnDescription("codigoAdmARP", "Administradora riesgo");
		defineColumnDescription("nroDiasRiesgo", "Número días riesgo");
		defineColumnDescription("ibcRiesgo", "IBC riesgo");
		defineColumnDescription("tarifaRiesgo", "Tarifa riesgo");
		defineColumnDescription("valorAporteRiesgo", "Cotización riesgo");
		defineColumnDescription("codClaseRiesgo", "Clase de riesgo");
		
		addRequiredValidator("codigoAdmARP");
		addRequiredValidator("nroDiasRiesgo");
		addRequiredValidator("ibcRiesgo");
		addRequiredValidator("tarifaRiesgo");
		addRequiredValidator("valorAporteRiesgo");
		
		// centroTrabajo is required without a matching defineColumnDescription call, so it is the
		// only required key here that has no label.
		if (centroTrabajoRequerido){
			addRequiredValidator("centroTrabajo");
		}
		
		if (claseRiesgoRequerido){
			addRequiredValidator("codClaseRiesgo");
		}
	}
}
