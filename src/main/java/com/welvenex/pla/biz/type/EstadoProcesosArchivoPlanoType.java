package com.welvenex.pla.biz.type;

import java.io.Serializable;

/**
 * Estados finales para los procesos de carga de archivos planos.
 */
public enum EstadoProcesosArchivoPlanoType implements Serializable {

    /** Estados de cargue. */
    EN_PROCESO(1),

    /**
     * Ids here start at 1, unlike the consolidation states, which start at 0.
     */
    TERMINADO_SIN_ERRORES(2),
    
    TERMINADO_CON_ERRORES(3), 

    TERMINADO_CON_ERRORES_ALMACENAMIENTO(4), 
    
    ARCHIVO_NO_ENCONTRADO(5), 
    
    /**
     * Constante Estado para controlar el estado de un proceso que ya proceso las p&aacute;ginas y
     * terminado con cotizantes esperando a grabarse en base de datos.
     **/
    ALMACENANDO_COTIZANTES(6);
    
    /** Id del estado. */
    private Integer idEstadoProcesoArchivos;
    
    
    /**
     * Constructor por defecto.
     * 
     * @param idEstadoProcesoArchivos
     *            {@link Integer}
     */
    private EstadoProcesosArchivoPlanoType(Integer idEstadoProcesoArchivos) {
        this.idEstadoProcesoArchivos = idEstadoProcesoArchivos;
    }
    
    
    /**
     * Linear lookup by id. Unknown ids give null, and a null id throws NullPointerException from
     * compareTo.
     */
    public static EstadoProcesosArchivoPlanoType getEstadoProcesosArchivoPlanoTypeXId(Integer idEstadoProcesoArchivos) {
        EstadoProcesosArchivoPlanoType[] listaEstadoDatosBasicos = EstadoProcesosArchivoPlanoType.values();

        for (EstadoProcesosArchivoPlanoType estadoProcesosArchivoPlanoType : listaEstadoDatosBasicos) {
            if (estadoProcesosArchivoPlanoType.getIdEstadoProcesoArchivos().compareTo(idEstadoProcesoArchivos) == 0) {
                return estadoProcesosArchivoPlanoType;
            }
        }

        return null;
    }

    
    /**
     * @return Retorna el atributo idEstadoProcesoArchivos.
     */
    public Integer getIdEstadoProcesoArchivos() {
        return idEstadoProcesoArchivos;
    }


    /**
     * @param idEstadoProcesoArchivos El atributo idEstadoProcesoArchivos por asignar.
     */
    public void setIdEstadoProcesoArchivos(Integer idEstadoProcesoArchivos) {
        this.idEstadoProcesoArchivos = idEstadoProcesoArchivos;
    }
    
    
}
