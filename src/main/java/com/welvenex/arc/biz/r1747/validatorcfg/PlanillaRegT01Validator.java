/*
 * Sets up validation for the full contributor header record, including the ARP code column.
 * Thirteen column keys get readable labels. Then every labeled key except periodoNoSaludType is
 * registered as required. The key names and labels match PlanillaRegT01PlanillaUValidator, but the
 * required set is wider: modalidad, nombre, forma de presentación and codARP are also required
 * here.
 */
package com.welvenex.arc.biz.r1747.validatorcfg;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

/**
 * Definicion de validadores
 */
public class PlanillaRegT01Validator extends ValidatorConfiguration {

    public PlanillaRegT01Validator() {
        defineColumnDescription("modalidadType", "Modalidad");
        defineColumnDescription("secuenciaType", "Secuencia");
        defineColumnDescription("nombreType", "Nombre o razón social aportante");
        defineColumnDescription("tipoDocType", "Codigo tipo documento");
        defineColumnDescription("nroDocType", "Numero documento");
        defineColumnDescription("tipoPlanillaType", "Tipo planilla");
        defineColumnDescription("fmaPresentacionType", "Forma de presentación");
        // codARPType is the one column that separates this configuration from
        // PlanillaRegT01SinARPValidator; everything else is labeled the same way.
        defineColumnDescription("codARPType", "Código de la ARP");
        defineColumnDescription("periodoNoSaludType", "Periodo no salud");
        defineColumnDescription("periodoSaludType", "Periodo salud");
        defineColumnDescription("nroEmpleadosType", "Numero total empleados");
        defineColumnDescription("vlrTotalNominaType", "Valor total nómina");
        defineColumnDescription("tpAportanteType", "Tipo de aportante");

        addRequiredValidator("modalidadType");
        addRequiredValidator("secuenciaType");
        addRequiredValidator("nombreType");
        addRequiredValidator("tipoDocType");
        addRequiredValidator("nroDocType");
        addRequiredValidator("tipoPlanillaType");
        addRequiredValidator("fmaPresentacionType");
        // Requiring codARPType is what makes this class fit records that carry an ARP code.
        // Records without that code are handled by the SinARP configuration.
        addRequiredValidator("codARPType");
        addRequiredValidator("tipoPlanillaType");
        addRequiredValidator("periodoSaludType");
        addRequiredValidator("nroEmpleadosType");
        addRequiredValidator("vlrTotalNominaType");
        addRequiredValidator("tpAportanteType");

    }
}
