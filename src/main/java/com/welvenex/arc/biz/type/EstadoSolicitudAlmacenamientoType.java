/*
 * Defines three ordered states whose integer ids 0, 1 and 2 are set explicitly and read through
 * getIdEstado.
 */
package com.welvenex.arc.biz.type;

public enum EstadoSolicitudAlmacenamientoType {

    PENDIENTE(0), 
    EN_PROCESO(1),
    PROCESADO(2);
    
    private int idEstado;
    
    private EstadoSolicitudAlmacenamientoType(int idEstado) {
        this.idEstado = idEstado;
    }

    public int getIdEstado() {
        return idEstado;
    }

}
