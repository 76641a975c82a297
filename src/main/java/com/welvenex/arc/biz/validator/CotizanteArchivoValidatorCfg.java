/*
 * Builds the validator configuration for one contributor record. It labels seven identification
 * and type columns and marks them required for every contributor. Unless the contributor type
 * resolved from the record's type id is TC_40_BENEFICIARIO_UPC_ADICIONAL, it also labels and
 * requires the four department and municipality columns. All of this happens in the constructor
 * through the inherited define and add methods, so the set of rules is fixed once the object
 * exists.
 */
package com.welvenex.arc.biz.validator;

import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.raltetix.common.validator.test.model.ValidatorConfiguration;

public class CotizanteArchivoValidatorCfg extends ValidatorConfiguration {

    /**
     * Define las columnas requeridas segun el tipo de cotizante.
     */
    public CotizanteArchivoValidatorCfg(PlanillaCotizanteDTO cotizante) {
        // The type is resolved from the record's id before any rule is added, because the switch
        // below depends on it.
        TipoCotizanteType tpCotizante = TipoCotizanteType.getTipoCotizanteXID(cotizante.getIdTipoCotizante());

        this.defineColumnDescription("idTipoIdentificacion", "Id tipo identificación");
        this.defineColumnDescription("codTipoIdentificacion", "Código del tipo de identificación");
        this.defineColumnDescription("nroIdentificacion", "Número de identificación");
        this.defineColumnDescription("primerNombre", "Primer nombre");
        this.defineColumnDescription("primerApellido", "Primer apellido");
        this.defineColumnDescription("idTipoCotizante", "Id tipo de cotizante");
        this.defineColumnDescription("codTipoCotizante", "Código tipo de cotizante");

        this.addRequiredValidator("idTipoIdentificacion");
        this.addRequiredValidator("codTipoIdentificacion");
        this.addRequiredValidator("nroIdentificacion");
        this.addRequiredValidator("primerNombre");
        this.addRequiredValidator("primerApellido");
        this.addRequiredValidator("idTipoCotizante");
        this.addRequiredValidator("codTipoCotizante");

        // Example: a TC_40 record ends with seven required columns, and any other type ends with
        // eleven.
        switch (tpCotizante) {
            case TC_40_BENEFICIARIO_UPC_ADICIONAL:

                break;

            default:
                this.defineColumnDescription("idDepartamento", "Id departamento");
                this.defineColumnDescription("codDepartamento", "Código departamento");
                this.defineColumnDescription("idMunicipio", "Id municipio");
                this.defineColumnDescription("codMunicipio", "Código municipio");

                this.addRequiredValidator("idDepartamento");
                this.addRequiredValidator("codDepartamento");
                this.addRequiredValidator("idMunicipio");
                this.addRequiredValidator("codMunicipio");

                break;
        }

    }
}
