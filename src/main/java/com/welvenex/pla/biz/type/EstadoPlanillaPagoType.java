package com.welvenex.pla.biz.type;

import java.io.Serializable;

/**
 * Estados para el Pago de la planilla.
 */
public enum EstadoPlanillaPagoType implements Serializable {

    /**
     * Constante (PENDIENTE RESPUESTA).
     **/
    PENDIENTE_RESPUESTA(0, "PENDIENTE RESPUESTA"),

    /**
     * Constante (RESPONDIDO).
     **/
    RESPONDIDO(1, "RESPONDIDO"),
    
    /**
     * Constante (CANCELADO).
     **/
    CANCELADO(2, "CANCELADO");

    /** Id estado del pago de la planilla. */
    private Integer idEstadoPlanillaPago;
    /** Descripci&oacute;n del estado del pago de la planilla. */
    private String descEstadoPlanillaPago;

    /**
     * Constructor por defecto.
     * 
     * @param idEstadoPlanillaPago 
     *          {@link Integer}
     * @param descEstadoPlanillaPago
     *            {@link String}
     */
    private EstadoPlanillaPagoType(Integer idEstadoPlanillaPago, String descEstadoPlanillaPago) {
        // Ids start at 0 here, so an unset int field defaulting to 0 reads as PENDIENTE_RESPUESTA.
        this.idEstadoPlanillaPago = idEstadoPlanillaPago;
        this.descEstadoPlanillaPago = descEstadoPlanillaPago;
    }

    /**
     * Obtiene idEstadoPlanillaPago.
     * 
     * @return idEstadoPlanillaPago
     */
    public Integer getIdEstadoPlanillaPago() {
        return this.idEstadoPlanillaPago;
    }

    /**
     * Obtiene descEstadoPlanillaPago.
     * 
     * @return descEstadoPlanillaPago
     */
    public String getDescEstadoPlanillaPago() {
        return this.descEstadoPlanillaPago;
    }
}
