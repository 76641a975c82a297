/*
 * Sets up validation for the contributor header record when there is no ARP code column. Twelve
 * column keys get labels, which is the PlanillaRegT01Validator set without codARPType. Each of
 * them except periodoNoSaludType is then registered as required through addRequiredValidator.
 */
package com.welvenex.arc.biz.r1747.validatorcfg;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

/**
 * Definicion de validadores
 */
public class PlanillaRegT01SinARPValidator extends ValidatorConfiguration {

    public PlanillaRegT01SinARPValidator() {
        
        defineColumnDescription("modalidadType", "Modalidad");
        defineColumnDescription("secuenciaType", "Secuencia");
        defineColumnDescription("nombreType", "Nombre o razón social aportante");
        defineColumnDescription("tipoDocType", "Codigo tipo documento");
        defineColumnDescription("nroDocType", "Numero documento");
        defineColumnDescription("tipoPlanillaType", "Tipo planilla");
        defineColumnDescription("fmaPresentacionType", "Forma de presentación");
        // periodoNoSaludType is the only labeled column here that is not added to the required
        // list below.
        defineColumnDescription("periodoNoSaludType", "Periodo no salud");
        defineColumnDescription("periodoSaludType", "Periodo salud");
        defineColumnDescription("nroEmpleadosType", "Numero total empleados");
        defineColumnDescription("vlrTotalNominaType", "Valor total nómina");
        defineColumnDescription("tpAportanteType", "Tipo de aportante");
        
        // Unlike PlanillaRegT01PlanillaUValidator, modalidad, nombre and forma de presentación are
        // required in this configuration.
        addRequiredValidator("modalidadType");
        addRequiredValidator("secuenciaType");
        addRequiredValidator("nombreType");
        addRequiredValidator("tipoDocType");
        addRequiredValidator("nroDocType");
        addRequiredValidator("tipoPlanillaType");
        addRequiredValidator("fmaPresentacionType");
        addRequiredValidator("tipoPlanillaType");
        addRequiredValidator("periodoSaludType");
        addRequiredValidator("nroEmpleadosType");
        addRequiredValidator("vlrTotalNominaType");
        addRequiredValidator("tpAportanteType");
    }
}
