/*
 * Builds pension rules that depend on the subtype. Administradora, tarifa and contribution are
 * labelled and required unless the subtype equals the STC_6 value from SubTipoCotizanteType. Days
 * and IBC are labelled and required in every case.
 */
package com.welvenex.pla.biz.validatorcfgs.cotizante;

import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.raltetix.common.validator.test.model.ValidatorConfiguration;

/**
 * Configuration of validation rules for the Pension aportes.
 */
public class CotizanteAportePensionValidatorCfg extends ValidatorConfiguration
{
	public CotizanteAportePensionValidatorCfg(Integer idSubtipoCotizante)
	{

		// The null test comes first, so a missing subtype takes the full-rules branch instead of
		// calling compareTo on null.
		if (idSubtipoCotizante == null || idSubtipoCotizante.compareTo(SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante()) != 0)
		{
			defineColumnDescription("codigoAdmPension", "Administradora pensión");
			defineColumnDescription("tarifaPension", "Tarifa pensión");
			defineColumnDescription("valorAportePensionObligatoria", "Cotización pensión");

			addRequiredValidator("codigoAdmPension");
			addRequiredValidator("tarifaPension");
			addRequiredValidator("valorAportePensionObligatoria");
		}

		defineColumnDescription("nroDiasPension", "Número días pensión");
		defineColumnDescription("ibcPension", "IBC pensión");

		addRequiredValidator("nroDiasPension");
		addRequiredValidator("ibcPension");
	}
}
