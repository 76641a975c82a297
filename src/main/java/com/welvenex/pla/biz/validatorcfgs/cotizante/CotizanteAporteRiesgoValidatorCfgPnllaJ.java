package com.welvenex.pla.biz.validatorcfgs.cotizante;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

/**
 * Configuration of validation rules for the total contribution for risk; only
 * the administradora and the cotización are required.
 */
public class CotizanteAporteRiesgoValidatorCfgPnllaJ extends ValidatorConfiguration
{
	/**
	 * Clase de riesgo is described but never required, and there are no flags for centro de
	 * trabajo.
	 */
	public CotizanteAporteRiesgoValidatorCfgPnllaJ()
	{
		defineColumnDescription("codigoAdmARP", "Administradora riesgo");
		defineColumnDescription("nroDiasRiesgo", "Número días riesgo");
		defineColumnDescription("ibcRiesgo", "IBC riesgo");
		defineColumnDescription("tarifaRiesgo", "Tarifa riesgo");
		defineColumnDescription("valorAporteRiesgo", "Cotización riesgo");
		defineColumnDescription("codClaseRiesgo", "Clase de riesgo");
		
		// Only the administradora and the cotización are required; days, IBC, tarifa and clase may
		// be empty.
		addRequiredValidator("codigoAdmARP");
		addRequiredValidator("valorAporteRiesgo");
		
	}
}
