/*
 * Defines the fixed set of action types, each with a string code, an integer id and a display
 * name. The two static lookups scan values() in declaration order and return the first constant
 * whose id or code matches, or null when none does.
 */
package com.welvenex.cfg.biz.type;

import java.io.Serializable;

public enum TipoAccionType implements Serializable{
       
    CONCORDATO("1",1,"CONCORDATO"),
   
    REESTRUCTURACION("2",2,"REESTRUCTURACION"),
    
    LIQUIDACION("3",3,"LIQUIDACION"),
    
    CESE_ACTIVIDADES("4",4,"CESE DE ACTIVIDADES"),
    
    NORMAL("5",5,"NORMAL");
    
    private final String codigoTpAccion ;

    private final Integer idTpAccion ;
    
    private final String nombreMostrar;

    private TipoAccionType(final String codigoTpAccion, final Integer idTpAccion, String nombreMostrar) {
	    this.codigoTpAccion = codigoTpAccion;
        this.idTpAccion = idTpAccion;
        this.nombreMostrar = nombreMostrar;
    };
    
    /**
     * Matches with Integer.compareTo, so ids 1 to 5 resolve: 3 gives LIQUIDACION and 6 gives null.
     * A null argument throws NullPointerException, so callers must pass a non-null id.
     */
    public static TipoAccionType getTipoAccionType(Integer idTpAccion){
    	
        for(TipoAccionType tipoAccionType : TipoAccionType.values()){
            if(tipoAccionType.getIdTpAccion().compareTo(idTpAccion) == 0){
                return tipoAccionType;
            }
        }
        return null;
    }

	/**
	 * The comparison is exact and case-sensitive: "4" gives CESE_ACTIVIDADES and "04" gives null.
	 * A null code throws NullPointerException.
	 */
	public static TipoAccionType getTipoAccionTypeByCodigo(String codigo) {
        for(TipoAccionType tipoAccionType : TipoAccionType.values()){
            if(tipoAccionType.getCodigoTpAccion().compareTo(codigo) == 0){
                return tipoAccionType;
            }
        }
		return null;
	}
    
    public String getCodigoTpAccion() {
		return codigoTpAccion;
	}

	public Integer getIdTpAccion() {
		return idTpAccion;
	}

	public String getNombreMostrar() {
        return nombreMostrar;
    }

}
