/*
 * Sort options for a query, each with an integer id from 1 to 9.
 */
package com.welvenex.arc.biz.r1747.type;

import java.io.Serializable;

public enum OrdenamientoConsultaNoCorrType implements Serializable{

    NUMERO_IDENTIFICACION_ORDEN_ASCENDENTE(1),
    NUMERO_IDENTIFICACION_ORDEN_DESCENDENTE(2),
    TIPO_COTIZANTE_ORDEN_ASCENDENTE(3),
    TIPO_COTIZANTE_ORDEN_DESCENDENTE(4),
    NUMERO_LINEA_ORDEN_ASCENDENTE(5),
    NUMERO_LINEA_ORDEN_DESCENDENTE(6),
    /**
     * Id 9 is declared before ids 7 and 8. As a result, ordinal() and values() order do not follow
     * id order.
     */
    ID_REGISTRO_ASCENDENTE(9),
    NOVEDAD_ORDEN_ASCENDENTE(7),
    NOVEDAD_ORDEN_DESCENDENTE(8);
    
    private final int idOrdenamiento;

    OrdenamientoConsultaNoCorrType(int idOrdenamiento) {
        this.idOrdenamiento = idOrdenamiento;
    }

    public int getIdOrdenamiento() {
        return idOrdenamiento;
    }
}
