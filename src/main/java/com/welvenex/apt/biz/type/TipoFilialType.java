package com.welvenex.apt.biz.type;

import java.io.Serializable;

/**
 * Dominio con todos los tipo de filiales de una EA Empleadora.
 */
public enum TipoFilialType implements Serializable {

    /**
     * One-letter codes S and D identify the branch type.
     */
    SUCURSAL("S"),
    DEPENDENCIA("D");

    private String codigoTipoFilial;

    TipoFilialType(String code) {
        this.codigoTipoFilial = code;
    }

    public String getCodigoTipoFilial() {
        return codigoTipoFilial;
    }
}
