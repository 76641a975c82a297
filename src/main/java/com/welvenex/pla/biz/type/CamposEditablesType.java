package com.welvenex.pla.biz.type;

import java.io.Serializable;

/**
 * Tipos de campos editables.
 */
public enum CamposEditablesType implements Serializable {

    /** IBC. */
    IBC(1);

    /**
     * Constructor por defecto.
     * 
     * @param codigoInterno
     *            c&oacute;digo interno del campo
     */
    private CamposEditablesType(int codigoInterno) {
        // The internal code is the value exposed to callers. IBC is the only editable field, with
        // code 1.
        this.codigoInterno = codigoInterno;
    }

    /** C&oacute;digo interno. */
    private int codigoInterno;

    /**
     * @return Retorna el atributo codigoInterno.
     */
    public int getCodigoInterno() {
        return this.codigoInterno;
    }
}
