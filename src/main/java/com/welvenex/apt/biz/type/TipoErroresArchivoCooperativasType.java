package com.welvenex.apt.biz.type;

import java.io.Serializable;

/**
 * Enumerates the two error types for a cooperatives file, a NIT that is not numeric and a NIT
 * whose contributor type is not 5, each with an id and a Spanish message.
 */
public enum TipoErroresArchivoCooperativasType implements Serializable{
    
    IDENT_NO_NUMERICA(1,"Error de cargue de archivo: NIT no es un valor numérico válido."),
    /**
     * Applies to a NIT that already exists in the system, unlike the load-time check on id 1.
     */
    ERROR_TP_APORTANTE(2,"Error de aplicación de excepción: NIT existe en el sistema pero no es un tipo de aportante 5.");
    
    private final Integer idTipoError;
    private final String desTipoError;

    public Integer getIdTipoError() {
        return idTipoError;
    }

    public String getDesTipoError() {
        return desTipoError;
    }
    
    TipoErroresArchivoCooperativasType(Integer idTipoError, String desTipoError){
        this.idTipoError=idTipoError;
        this.desTipoError=desTipoError;
    }
}
