/*
 * Kinds of correction applied to a line or field. Each has an integer id, a description and a flag
 * saying whether the problem can be corrected. Ids 2 to 14 are correctable edits such as removing
 * spaces or replacing characters. Ids 15 to 19 are errors that cannot be corrected, such as a
 * wrong line length or record type. No lookup by id is defined, so callers must get the id from a
 * constant.
 */
package com.welvenex.arc.biz.r1747.type;

import java.io.Serializable;

public enum TipoCorreccion1747Type implements Serializable{

    /**
     * Ids start at 2, and no constant uses 0 or 1.
     */
    ELIMINACION_ESPACIO(2,"ELIMINACION DE CARACTER ESPACIO",true),
    COMPLEMENTO_RELLENO(3,"COMPLEMENTO DE CARACTERES DE RELLENO",true),
    REEMPLAZO_VOCALES_CON_TILDE(4,"REEMPLAZO DE VOCALES CON TILDE",true),
    ELIMINACION_CARACTER_PUNTO(5,"ELIMINACION DE CARACTER PUNTO",true),
    CAMBIO_CARACTER_MAYUSCULA(6,"CAMBIO CARACTER A MAYUSCULA",true),
    REEMPLAZO_CARACTER(7,"REEMPLAZO CARACTER",true),
    ELIMINACION_CARACTERES_INVALIDOS(8,"ELIMINACION DE CARACTERES INVALIDOS",true),
    CORRECCION_POSICION_PUNTO(9,"CORRECCION POSICION DE CARACTER '.'",true),
    REEMPLAZO_CARACTER_COMA_POR_PUNTO(10,"REEMPLAZO CARACTER ',' POR '.'",true),
    ELIMINACION_LINEA_INVALIDA(11,"ELIMINACION LINEA INVALIDA",true),
    ELIMINACION_ESPACIO_SOBRANTE(12,"ELIMINACION ESPACIO SOBRANTE",true),
    CORRECCION_VALOR_TARIFA(13,"CORRECCION VALOR TARIFA",true),
    CAMBIO_POR_ESPACIO_BLANCO(14,"CAMBIO POR ESPACIO EN BLANCO",true),
    /**
     * From this constant on, esCorregible is false, and the description states the error rather
     * than an edit.
     */
    FORMA_PRESENTACION_NO_ESTABLECIDA(15,"EL VALOR ENCONTRADO EN EL CAMPO FORMA PRESENTACION ES INCORRECTO",false),
    TIPO_COTIZANTE_NO_ESTABLECIDO(16,"EL VALOR ENCONTRADO EN EL CAMPO TIPO COTIZANTE ES INCORRECTO",false),
    SUBTIPO_COTIZANTE_NO_ESTABLECIDO(17,"EL VALOR ENCONTRADO EN EL CAMPO SUBTIPO COTIZANTE ES INCORRECTO",false),
    TAMANO_LINEA_INCORRECTO(18,"LA LONGITUD DE LA LINEA ES INCORRECTA",false),
    TIPO_REGISTRO_INCORRECTO(19,"EL TIPO DE REGISTRO ES INCORRECTO",false);

    private final int idTipoCorreccion;
    private final String descripcion;
    private final boolean esCorregible;

    public int getIdTipoCorreccion() {
        return idTipoCorreccion;
    }

    public String getDescripcion() {
        return descripcion;
    }

    TipoCorreccion1747Type(int idTipoCorreccion, String descripcion, boolean esCorregible) {
        this.idTipoCorreccion = idTipoCorreccion;
        this.descripcion = descripcion;
        this.esCorregible = esCorregible;
    }

    /**
     * Returns true only for ids 2 to 14.
     */
    public boolean isEsCorregible() {
        return esCorregible;
    }

}
