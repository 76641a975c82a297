package com.welvenex.apt.biz.type;

import java.io.Serializable;

/**
 * Dominio de los posibles tipos de eventos que registran el historico de cambios
 * de una filial.
 */
public enum EventoFilialApteType implements Serializable {
   
    /**
     * Constant names are the only data, so renaming one changes its name() value.
     */
    ACTUALIZADA,    
    ELIMINADA,    
    AGREGADA;    
   
}
