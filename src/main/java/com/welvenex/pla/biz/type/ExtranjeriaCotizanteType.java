/*
 * Maps two foreign-status categories of a contributor to the ids 7 and 8 and to the codes "7" and
 * "8", and resolves a code string back to its constant.
 */
package com.welvenex.pla.biz.type;

import java.io.Serializable;

public enum ExtranjeriaCotizanteType implements Serializable {

    COLOMBIANO_RESIDENTE_EXTERIOR(7,"7"),
    EXTRANJERO_NO_OBLIGADO_COTIZAR_PENSIONES(8,"8");
    
    
    private Integer idExtranjeriaCotizante;
    private String codExtranjeriaCotizante;
    
    private ExtranjeriaCotizanteType(Integer idExtranjeriaCotizante,String codExtranjeriaCotizante){
        this.codExtranjeriaCotizante = codExtranjeriaCotizante;
        this.idExtranjeriaCotizante = idExtranjeriaCotizante;
    }

    /** Consulta el tipo de extranjeria del cotizante por su codigo. **/
    public static ExtranjeriaCotizanteType getExtranjeriaCotizanteTypePorCodigo(String codExtranjeriaCotizante) {
        // The argument is the receiver of equalsIgnoreCase, so a null code throws
        // NullPointerException; the codes are checked in declaration order, and "7" returns the
        // first constant.
        if (codExtranjeriaCotizante.equalsIgnoreCase(COLOMBIANO_RESIDENTE_EXTERIOR.getCodExtranjeriaCotizante())) {
            return COLOMBIANO_RESIDENTE_EXTERIOR;
        } else if 
            (codExtranjeriaCotizante.equalsIgnoreCase(EXTRANJERO_NO_OBLIGADO_COTIZAR_PENSIONES.getCodExtranjeriaCotizante())) {
            return EXTRANJERO_NO_OBLIGADO_COTIZAR_PENSIONES;
        }
        // Any other code, such as "9", yields null.
        return null;
    }
    
    
    /**
     * @return Retorna el atributo idExtranjeriaCotizante.
     */
    public Integer getIdExtranjeriaCotizante() {
        return idExtranjeriaCotizante;
    }

    /**
     * @return Retorna el atributo codExtranjeriaCotizante.
     */
    public String getCodExtranjeriaCotizante() {
        return codExtranjeriaCotizante;
    }
}
