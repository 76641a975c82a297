package com.welvenex.pla.biz.type;

import java.io.Serializable;

/**
 * Tipo de notificacion que genera cuando se intenta agregar un archivo en proceso de cargue.
 */
public enum NotificacionDeArchivoEnProcesoType implements Serializable {
    
    /** Crear una nueva notificacion. */
    NUEVA_NOTIFICACION,
    
    /** Sobreescribir una notificacion existente. */
    SOBREESCRIBIR_NOTIFICACION;

}
