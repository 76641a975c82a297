/*
 * Lists the states of a convertidor process, each constant carrying a numeric id from 1 to 8 that
 * is fixed when the constant is built.
 */
package com.welvenex.arc.biz.convertidor.type;

import java.io.Serializable;

public enum EstadoProcesoConvertidorType implements Serializable {
    
    EN_PROCESO(1),
    TERMINADO_SIN_ERRORES(2),
    TERMINADO_CON_ERRORES(3),
    CONSULTANDO_COTIZANTES(4),
    APLICANDO_REGLAS_DE_NEGOCIO(5),
    RELIQUIDANDO(6),
    PLANILLA_ALMACENADA(7),
    FALLIDO(8);
    
    private Integer idEstadoProcesoCovertidor;
    
    
    private EstadoProcesoConvertidorType(Integer idEstadoProcesoCovertidor) {
        this.idEstadoProcesoCovertidor = idEstadoProcesoCovertidor;
    }


    /**
     * @return the idEstadoProcesoCovertidor
     */
    public Integer getIdEstadoProcesoCovertidor() {
        return idEstadoProcesoCovertidor;
    }


    /**
     * @param idEstadoProcesoCovertidor the idEstadoProcesoCovertidor to set
     */
    public void setIdEstadoProcesoCovertidor(Integer idEstadoProcesoCovertidor) {
        // Each enum constant is a single shared instance, so calling this changes the id that
        // every user of that constant sees.
        this.idEstadoProcesoCovertidor = idEstadoProcesoCovertidor;
    }

}
