/*
 * Labels the five risk columns used for planilla files and requires all five. Unlike
 * CotizanteAporteRiesgoValidatorCfg, it takes no flags and has no clase de riesgo or centro de
 * trabajo column.
 */
package com.welvenex.pla.biz.validatorcfgs.cotizante;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

/**
 * Configuration of validation rules for the total contribution for risk for planillas file.
 */
public class CotizanteAporteRiesgoArchivoValidatorCfg extends ValidatorConfiguration
{
    public CotizanteAporteRiesgoArchivoValidatorCfg()
    {
	defineColumnDescription("codigoAdmARP", "Código administradora riesgo");
	defineColumnDescription("nroDiasRiesgo", "Número días riesgo");
	defineColumnDescription("ibcRiesgo", "IBC riesgo");
	defineColumnDescription("tarifaRiesgo", "Tarifa riesgo");
	defineColumnDescription("valorAporteRiesgo", "Cotización riesgo");
	
	// The administradora key is codigoAdmARP, the same key used by both other risk configurations.
	addRequiredValidator("codigoAdmARP");
	addRequiredValidator("nroDiasRiesgo");
	addRequiredValidator("ibcRiesgo");
	addRequiredValidator("tarifaRiesgo");
	addRequiredValidator("valorAporteRiesgo");
    }
}
