/*
 * Sets up validation for the contributor header record in this planilla variant. Thirteen column
 * keys receive readable labels, and eight of them are then registered as required through the
 * inherited addRequiredValidator. The label calls come first, then the required calls, each keyed
 * by the same plain string.
 */
package com.welvenex.arc.biz.r1747.validatorcfg;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

/**
 * Definicion de validadores
 */
public class PlanillaRegT01PlanillaUValidator extends ValidatorConfiguration {

    public PlanillaRegT01PlanillaUValidator() {
        
        defineColumnDescription("modalidadType", "Modalidad");
        defineColumnDescription("secuenciaType", "Secuencia");
        defineColumnDescription("nombreType", "Nombre o razón social aportante");
        defineColumnDescription("tipoDocType", "Codigo tipo documento");
        defineColumnDescription("nroDocType", "Numero documento");
        defineColumnDescription("tipoPlanillaType", "Tipo planilla");
        defineColumnDescription("fmaPresentacionType", "Forma de presentación");
        defineColumnDescription("codARPType", "Código de la ARP");
        defineColumnDescription("periodoNoSaludType", "Periodo no salud");
        defineColumnDescription("periodoSaludType", "Periodo salud");
        defineColumnDescription("nroEmpleadosType", "Numero total empleados");
        defineColumnDescription("vlrTotalNominaType", "Valor total nómina");
        defineColumnDescription("tpAportanteType", "Tipo de aportante");
        
        // modalidadType, nombreType, fmaPresentacionType, codARPType and periodoNoSaludType have a
        // label above but are not added here as required. This makes the variant looser than
        // PlanillaRegT01Validator, which requires all of them except periodoNoSaludType.
        addRequiredValidator("secuenciaType");
        addRequiredValidator("tipoDocType");
        addRequiredValidator("nroDocType");
        addRequiredValidator("tipoPlanillaType");
        addRequiredValidator("periodoSaludType");
        addRequiredValidator("nroEmpleadosType");
        addRequiredValidator("vlrTotalNominaType");
        addRequiredValidator("tpAportanteType");
        
    }
}
