/*
 * Filter for phase 2 results: with errors (0), without errors (1) or all (2). Each option has a
 * display description.
 */
package com.welvenex.arc.biz.r1747.type;

import java.io.Serializable;

public enum FiltroEstadoFase2CorrectorType implements Serializable {

    CON_ERRORES(0,"Con Error"),SIN_ERRRORES(1,"Sin Error"),
    TODOS(2,"Todos");

    private final Integer idFiltro;
    private final String descripcion;

    FiltroEstadoFase2CorrectorType(Integer idFiltro, String descripcion) {
        this.idFiltro = idFiltro;
        this.descripcion = descripcion;
    }

    public static FiltroEstadoFase2CorrectorType getById(Integer idFiltro){
        for(FiltroEstadoFase2CorrectorType type : values()){
            if(type.getIdFiltro().equals(idFiltro)) return type;
        }
        return null;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public Integer getIdFiltro() {
        return idFiltro;
    }
}
