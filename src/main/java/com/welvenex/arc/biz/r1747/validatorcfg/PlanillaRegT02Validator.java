/*
 * Sets up validation for the type-2 (cotizante) record. Eighteen column keys each receive a label
 * and are then all registered as required, in the same order. The result is a strict one-to-one
 * pairing: every labeled column is mandatory, and no column is required without a label.
 */
package com.welvenex.arc.biz.r1747.validatorcfg;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;

/**
 * Definicion de validadores
 */
public class PlanillaRegT02Validator extends ValidatorConfiguration {

    public PlanillaRegT02Validator() {
        defineColumnDescription("secuencia2Type", "Secuencia");
        defineColumnDescription("tpDocumentoCotizante3Type", "Tipo documento del cotizante"); 
        // The label string is passed as written, including its internal runs of spaces, so any
        // message built from it shows them too.
        defineColumnDescription("numeroIdentificacionCotizante4Type", "Número      de    identificación del cotizante"); 
        defineColumnDescription("tpCotizante5Type", "Tipo cotizante");
        defineColumnDescription("subTpCotizante6Type", "Subtipo de cotizante");
        defineColumnDescription("codDepUbicacionLaboral9Type", "Código del Departamento de la ubicación laboral");
        defineColumnDescription("codMunUbicacionLaboral10Type", "Código del Municipio de ubicación laboral");
        defineColumnDescription("primerApellido11Type", "Primer apellido");
        defineColumnDescription("primerNombre13Type", "Primer nombre");
        defineColumnDescription("numDiasCotizadosPension36Type", "Número de dias cotizados a Pensión");
        defineColumnDescription("numDiasCotizadosEPS37Type", "Número de dias cotizados a Salud");
        defineColumnDescription("numDiasARP38Type", "Número de dias cotizados a Riesgos Profesionales");
        defineColumnDescription("numDiasCCF39Type", "Número de dias cotizados a Cajas de Compensación");
        // The label text sets what users are told about this column. It does not change how the
        // value is read.
        defineColumnDescription("salarioBasico40Type", "Salario básico (sin centavos)");
        defineColumnDescription("IBCPension42Type", "IBC Pensión");
        defineColumnDescription("IBCSalud43Type", "IBC Salud");
        defineColumnDescription("IBCRiesgosProfesionales44Type", "IBC Riesgos Profesionales");
        defineColumnDescription("IBCCCF45Type", "IBC CCF");        
        
        // The keys below repeat the labeled keys one for one. If a column is added or removed,
        // both lists need the change to keep every labeled column required.
        addRequiredValidator("secuencia2Type");
        addRequiredValidator("tpDocumentoCotizante3Type"); 
        addRequiredValidator("numeroIdentificacionCotizante4Type"); 
        addRequiredValidator("tpCotizante5Type");
        addRequiredValidator("subTpCotizante6Type");
        addRequiredValidator("codDepUbicacionLaboral9Type");
        addRequiredValidator("codMunUbicacionLaboral10Type");
        addRequiredValidator("primerApellido11Type");
        addRequiredValidator("primerNombre13Type");
        // The four day-count columns (pension, health, risk, compensation fund) are all mandatory.
        // None of them may be omitted, even when another one is filled in.
        addRequiredValidator("numDiasCotizadosPension36Type");
        addRequiredValidator("numDiasCotizadosEPS37Type");
        addRequiredValidator("numDiasARP38Type");
        addRequiredValidator("numDiasCCF39Type");
        addRequiredValidator("salarioBasico40Type");
        // The four IBC columns follow the same order as the day counts above: pension, health,
        // risk, then CCF.
        addRequiredValidator("IBCPension42Type");
        addRequiredValidator("IBCSalud43Type");
        addRequiredValidator("IBCRiesgosProfesionales44Type");
        addRequiredValidator("IBCCCF45Type");

    }
}
