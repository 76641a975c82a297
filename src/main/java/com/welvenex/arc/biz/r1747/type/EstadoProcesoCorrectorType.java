/*
 * States of the correction process, each with a numeric id from 0 to 13 and a text description.
 * Ids 1 to 3 cover phase 1 results and ids 4 to 6 cover phase 2 results, while the rest mark
 * failure, BDUA validation and count mismatches. The static lookup turns a stored id back into a
 * constant.
 */
package com.welvenex.arc.biz.r1747.type;

import java.io.Serializable;

public enum EstadoProcesoCorrectorType implements Serializable {

    INICIADO(0,"INICIADO"),
    FASE_1_SIN_ERRRORES(1,"FASE 1 SIN ERRRORES"),
    FASE_1_ERRRORES_NO_CORREGIBLES(2,"FASE 1 ERRRORES NO CORREGIBLES"),
    FASE_1_ERRRORES_CORREGIBLES(3,"FASE 1 ERRRORES CORREGIBLES"),
    FASE_2_SIN_ERRRORES(4,"FASE 2 SIN ERRRORES"),
    FASE_2_ERRRORES_NO_CORREGIBLES(5,"FASE 2 ERRRORES NO CORREGIBLES"),
    FASE_2_ERRRORES_CORREGIBLES(6,"FASE 2 ERRRORES CORREGIBLES"),
    FALLIDO(7,"FALLIDO"),
    FASE_2_NUMERO_MAXIMO_ERRORES_SUPERADO(8,"FASE_2_NUMERO_MAXIMO_ERRORES_SUPERADO"),
    NO_EXISTE_REGISTRO_TP2(9,"NO EXISTE REGISTROS TP 2"),
    INICIO_VALIDACION_BDUA(10,"INICIO_VALIDACION_BDUA"),
    ADVERTENCIAS_VALIDACION_BDUA(11,"ADVERTENCIAS_VALIDACION_BDUA"),

    /**
     * The descriptions of ids 12 and 13 leave out the FASE_2_ERRRORES_CORREGIBLES prefix that
     * their constant names carry.
     */
    FASE_2_ERRRORES_CORREGIBLES_TOTAL_EMP_ING_PANTALLA_INFERIOR_CONTADO(12, 
    		"TOTAL_EMP_ING_PANTALLA_INFERIOR_CONTADO"),
    
    FASE_2_ERRRORES_CORREGIBLES_TOTAL_EMP_DIFERENTE_CONTADO(13, 
    		"TOTAL_EMP_DIFERENTE_CONTADO");
    
    private final Integer idEstadoProcesoCorreccion;
    private final String descripcion;

    EstadoProcesoCorrectorType(Integer idEstadoProcesoCorreccion, String descripcion) {
        this.idEstadoProcesoCorreccion = idEstadoProcesoCorreccion;
        this.descripcion = descripcion;
    }

    /**
     * Scans all constants and compares ids with equals. For example, 8 gives
     * FASE_2_NUMERO_MAXIMO_ERRORES_SUPERADO. An unknown id or a null argument matches nothing and
     * returns null.
     */
    public static EstadoProcesoCorrectorType getEstadoProcesoCorrectorPorId(Integer idEstadoProcesoCorreccion) {
        for (EstadoProcesoCorrectorType type : values()) {
            if (type.getIdEstadoProcesoCorreccion().equals(idEstadoProcesoCorreccion)) return type;
        }
        return null;
    }

    public Integer getIdEstadoProcesoCorreccion() {
        return idEstadoProcesoCorreccion;
    }

    public String getDescripcion() {
        return descripcion;
    }

}
