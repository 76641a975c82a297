/*
 * Applies the same rules as the PnllaF configuration. For a null subtype or a subtype other than
 * STC_6, three pension columns are labelled and two are required; otherwise nothing is added.
 */
package com.welvenex.pla.biz.validatorcfgs.cotizante;

import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.raltetix.common.validator.test.model.ValidatorConfiguration;

/**
 * Configuration of validation rules for the Pension aportes; only the
 * administradora and the cotización are required.
 */
public class CotizanteAportePensionValidatorCfgPnllaJ extends ValidatorConfiguration
{

	public CotizanteAportePensionValidatorCfgPnllaJ(Integer idSubtipoCotizante)
	{

		// compareTo returning 0 means the subtype equals STC_6; only then is the branch skipped.
		if (idSubtipoCotizante == null || idSubtipoCotizante.compareTo(SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante()) != 0)
		{
			defineColumnDescription("codigoAdmPension", "Administradora pensión");
			defineColumnDescription("tarifaPension", "Tarifa pensión");
			defineColumnDescription("valorAportePensionObligatoria", "Cotización pensión");

			addRequiredValidator("codigoAdmPension");
			addRequiredValidator("valorAportePensionObligatoria");
		}
	}
}
