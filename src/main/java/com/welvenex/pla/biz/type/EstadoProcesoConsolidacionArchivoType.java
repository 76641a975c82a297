/*
 * Enumerates the states of a consolidation process, each with a numeric id from 0 to 4, and
 * resolves an id back to its constant by a linear scan of values(). The lookup and the getter read
 * the same id field, so changing that field through the setter also changes what the lookup
 * matches.
 */
package com.welvenex.pla.biz.type;

import java.io.Serializable;

/**
 * Estados finales para los procesos de consolidaci&oacute;n de planillas.
 */
public enum EstadoProcesoConsolidacionArchivoType implements Serializable {

    /** Estados de consolidaci&oacute;n. */
    INICIADO(0),

    TERMINADO_SIN_ERRORES(1),
    
    TERMINADO_CON_ERRORES(2),
    
    CANCELADO(3),
    
    TERMINADO_CON_ERRORES_DE_SISTEMA(4);
    
    /** Id del estado. */
    private Integer idEstadoProcesoConsolidacion;
    
    
    /**
     * Constructor por defecto.
     * 
     * @param idEstadoProcesoConsolidacion
     *            {@link Integer}
     */
    private EstadoProcesoConsolidacionArchivoType(Integer idEstadoProcesoConsolidacion) {
        this.idEstadoProcesoConsolidacion = idEstadoProcesoConsolidacion;
    }
    
    
    /**
     * Uses compareTo, so a null argument throws NullPointerException; an id outside 0 to 4, for
     * example 7, scans all five constants and falls through to null.
     */
    public static EstadoProcesoConsolidacionArchivoType getEstadoProcesosConsolidacionArchivoTypeXId(Integer idEstadoProcesoConsolidacion) {
        EstadoProcesoConsolidacionArchivoType[] listaEstadoDatosBasicos = EstadoProcesoConsolidacionArchivoType.values();

        for (EstadoProcesoConsolidacionArchivoType estadoProcesoConsolidacionArchivoType : listaEstadoDatosBasicos) {
            if (estadoProcesoConsolidacionArchivoType.getIdEstadoProcesoConsolidacion().compareTo(idEstadoProcesoConsolidacion) == 0) {
                return estadoProcesoConsolidacionArchivoType;
            }
        }

        // Reached only when no constant's id equals the argument.
        return null;
    }

    
    /**
     * @return Retorna el atributo idEstadoProcesoConsolidacion.
     */
    public Integer getIdEstadoProcesoConsolidacion() {
        return idEstadoProcesoConsolidacion;
    }


    /**
     * @param idEstadoProcesoConsolidacion El atributo idEstadoProcesoConsolidacion por asignar.
     */
    public void setIdEstadoProcesoConsolidacion(Integer idEstadoProcesoConsolidacion) {
        // Enum constants are single shared instances, so this change is seen by every caller that
        // holds the constant.
        this.idEstadoProcesoConsolidacion = idEstadoProcesoConsolidacion;
    }
    
    
}
