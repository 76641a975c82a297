package com.welvenex.apt.biz.type;

import java.io.Serializable;

/**
 * Enumerates the error types for a MiPymes file, each with an id and a Spanish message. They cover
 * the NIT characters, the start date format (dd/mm/aaaa) and checks on a NIT already in the
 * system, such as contributor type 5, ESAP and MINEDU contributions, and class A.
 */
public enum TipoErroresArchivoMiPymesType implements Serializable{
    
    IDENT_NO_VALIDA(1,"Error de cargue de archivo: NIT debe contener solo letras de A-Z y los dígitos de 0-9."),
    /**
     * This file expects dd/mm/aaaa, unlike the Clase D file, which expects aaaa-mm-dd.
     */
    FORMATO_FECHA_NO_VALIDA(2,"Error de cargue de archivo: Fecha de inicio de actividad no tiene un formato válido dd/mm/aaaa."),
    ERROR_TP_APORTANTE(3,"Error de aplicación de excepción: NIT existe en el sistema pero es un tipo de aportante 5."),
    APORTA_ESAP_MINEDU(4,"Error de aplicación de excepción: NIT existe en el sistema realiza aportes a ESAP y MINEDU."),
    CLASE_APTE_A(5,"Error de aplicación de excepción: NIT existe en el sistema pero es clase de aportante A."),
    CLASE_APTE_INVALIDA(5,"Error de aplicación de excepción: NIT existe en el sistema pero es una clase de aportante inválida.");
    
    private final Integer idTipoError;
    private final String desTipoError;

    public Integer getIdTipoError() {
        return idTipoError;
    }

    public String getDesTipoError() {
        return desTipoError;
    }
    
    
    TipoErroresArchivoMiPymesType(Integer idTipoError, String desTipoError){
        this.idTipoError=idTipoError;
        this.desTipoError=desTipoError;
    }
}
