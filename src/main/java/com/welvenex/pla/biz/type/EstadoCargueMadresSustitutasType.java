package com.welvenex.pla.biz.type;

import java.io.Serializable;

/**
 * Estados para el cargue de valores vigentes para Madres Sustitutas.
 */
public enum EstadoCargueMadresSustitutasType implements Serializable {

    /**
     * Constante (EN PROCESO).
     **/
    EN_PROCESO(1, "EN PROCESO"),

    /**
     * Constante (CARGADO).
     **/
    CARGADO(2, "CARGADO"),

    /**
     * Constante (ERROR).
     **/
    ERROR(3, "ERROR"),

    /**
     * Constante (Reemplazado).
     **/
    REEMPLAZADO(4, "REEMPLAZADO");

    /** Id estado del cargue. */
    private Integer idEstadoCargue;
    /** Descripci&oacute;n del estado del cargue. */
    private String descEstadoCargue;

    /**
     * Constructor por defecto.
     * 
     * @param idEstadoCargue
     *            {@link Integer}
     * @param descEstadoCargue
     *            {@link String}
     */
    private EstadoCargueMadresSustitutasType(Integer idEstadoCargue, String descEstadoCargue) {
        // Ids run from 1 to 4 in declaration order. The description matches the constant name,
        // with a space instead of the underscore.
        this.idEstadoCargue = idEstadoCargue;
        this.descEstadoCargue = descEstadoCargue;
    }

    /**
     * Obtiene idEstadoCargue.
     * 
     * @return idEstadoCargue
     */
    public Integer getIdEstadoCargue() {
        return this.idEstadoCargue;
    }

    /**
     * Obtiene descEstadoCargue.
     * 
     * @return descEstadoCargue
     */
    public String getDescEstadoCargue() {
        return this.descEstadoCargue;
    }
}
