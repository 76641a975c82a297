/*
 * For a null subtype or any subtype other than STC_6, labels administradora, tarifa and
 * contribution but requires only administradora and contribution. Days and IBC are neither
 * labelled nor required, so subtype STC_6 leaves the configuration empty.
 */
package com.welvenex.pla.biz.validatorcfgs.cotizante;

import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.raltetix.common.validator.test.model.ValidatorConfiguration;

/**
 * Configuration of validation rules for the Pension aportes; only the
 * administradora and the cotización are required.
 */
public class CotizanteAportePensionValidatorCfgPnllaF extends ValidatorConfiguration
{
	public CotizanteAportePensionValidatorCfgPnllaF(Integer idSubtipoCotizante)
	{

		// A null subtype short-circuits the test before compareTo runs and takes the branch.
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
