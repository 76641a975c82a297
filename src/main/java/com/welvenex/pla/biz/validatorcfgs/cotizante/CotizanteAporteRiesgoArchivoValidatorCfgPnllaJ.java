/*
 * Labels the same five columns and requires the same five as
 * CotizanteAporteRiesgoArchivoValidatorCfg. Unlike the other PnllaJ configurations, it makes none
 * of its fields optional.
 */
package com.welvenex.pla.biz.validatorcfgs.cotizante;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

/**
 * Configuration of validation rules for the total contribution for risk for planillas file.
 */
public class CotizanteAporteRiesgoArchivoValidatorCfgPnllaJ extends ValidatorConfiguration
{
    public CotizanteAporteRiesgoArchivoValidatorCfgPnllaJ()
    {
	defineColumnDescription("codigoAdmARP", "Código administradora riesgo");
	defineColumnDescription("nroDiasRiesgo", "Número días riesgo");
	defineColumnDescription("ibcRiesgo", "IBC riesgo");
	defineColumnDescription("tarifaRiesgo", "Tarifa riesgo");
	defineColumnDescription("valorAporteRiesgo", "Cotización riesgo");
	
	// The two archivo classes share no code, so changing the required set here leaves the other
	// one unchanged.
	addRequiredValidator("codigoAdmARP");
	addRequiredValidator("nroDiasRiesgo");
	addRequiredValidator("ibcRiesgo");
	addRequiredValidator("tarifaRiesgo");
	addRequiredValidator("valorAporteRiesgo");
    }
}
