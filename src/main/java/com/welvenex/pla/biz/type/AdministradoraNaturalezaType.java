/*
 * Pairs each nature of an administrator with a two-letter code; no lookup from a code back to its
 * constant is offered.
 */
package com.welvenex.pla.biz.type;

import java.io.Serializable;

/**
 * Naturaleza de las administradoras
 */
public enum AdministradoraNaturalezaType implements Serializable {

    /** P&uacute;blica. */
    PUBLICA("PU"),

    /** Privada. */
    PRIVADA("PR"),

    /** Mixta. */
    MIXTA("MI");

    /**
     * Set once for each constant by the constructor below.
     */
    private String codigoNaturaleza;

    private AdministradoraNaturalezaType(String codigoNaturaleza) {
        this.codigoNaturaleza = codigoNaturaleza;
    }

    public String getCodigoNaturaleza() {
        return this.codigoNaturaleza;
    }
}
