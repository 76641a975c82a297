/*
 * Enumerates the error types for a Clase D contributor file, each with a numeric id from 1 to 11
 * and a Spanish message. Some messages cover load-time field checks and others cover the checks
 * made when Clase D or an exception is applied to a NIT already in the system.
 */
package com.welvenex.apt.biz.type;

import java.io.Serializable;

public enum TipoErroresArchivoApteClaseDType implements Serializable{
    
    IDENT_NO_VALIDA(1,"Error de cargue de archivo: NIT debe ser numérico."),
    FORMATO_FECHA_NO_VALIDA(2,"Error de cargue de archivo: Fecha de registro mercantil no tiene un formato válido aaaa-mm-dd."), 
    DEPTO_NO_VALIDO(3,"Error de cargue de archivo: Código de departamento no es válido (según Divipola)."),  
    TIPO_ORG_IGUAL_CERO(4,"Error de cargue de archivo: Motivo por el cual se niega el beneficio debe tener valor, ya que tipOrg es igual a 0."),
    TIPO_ORG_INVALIDO(5,"Error de cargue de archivo: Campo tipOrg  es diferente de 1 ó 0."),
    TIPO_APTE_INVALIDO(6,"Error de aplicación de Clase D: NIT existe en el sistema pero no es un tipo de aportante 1-Empleador."),
    TIPO_EMPRESA_INVALIDO(7,"Error de aplicación de excepción: NIT existe en el sistema pero con tipo de empresa pública."),
    CLASE_APTE_A_I(8,"Error de aplicación de excepción: NIT existe en el sistema pero con clase de aportante A o I."),
    /**
     * The message ends with a colon and a space, so the reason text can be appended straight after
     * it.
     */
    TIPORG_NOMESTADO(9,"Error de aplicación de excepción: NIT existe en el sistema pero el campo TipOrg es O, Motivo por el cual se niega el beneficio: "),
    /**
     * Ends with a space after "campo", and LONG_INVALIDA2 starts with a space, so the two texts
     * can be placed around a field name to build one length message.
     */
    LONG_INVALIDA1(10,
		"Error de cargue de archivo: La longitud del valor para el campo "), 
    LONG_INVALIDA2(11," excede el tamaño permitido "); 
    
    private final Integer idTipoError;
    private final String desTipoError;

    public Integer getIdTipoError() {
        return idTipoError;
    }

    public String getDesTipoError() {
        return desTipoError;
    }
    
    
    TipoErroresArchivoApteClaseDType(Integer idTipoError, String desTipoError){
        this.idTipoError=idTipoError;
        this.desTipoError=desTipoError;
    }
}
