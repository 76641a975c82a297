/*
 * Configures the inherited ValidatorConfiguration for a four-column contributor record. Each
 * column key gets a readable label through defineColumnDescription, and then all four keys are
 * passed to addRequiredValidator, so none of the four is left optional.
 */
package com.welvenex.arc.biz.r1747.validatorcfg;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

/**
 * Definicion de validadores
 */
public class PlanillaRegT01ArchTp1PlanillaUValidator extends
        ValidatorConfiguration {

    public PlanillaRegT01ArchTp1PlanillaUValidator() {
        defineColumnDescription("tipoDocumentoAportanteType", "Codigo tipo documento");
        defineColumnDescription("numeroIdentificacionAportanteType", "Numero documento");
        defineColumnDescription("tipoAportanteType", "Tipo de aportante");
        defineColumnDescription("claseAportanteType", "Clase aportante");

        addRequiredValidator("tipoDocumentoAportanteType");
        addRequiredValidator("numeroIdentificacionAportanteType");

        addRequiredValidator("claseAportanteType");
        addRequiredValidator("tipoAportanteType");

    }
}
