/*
 * Lists the ways a filing can be presented, each with a one-letter code, an integer id and a
 * display name. Two lookups resolve a constant by id or by code, scan in declaration order and
 * return null when nothing matches.
 */
package com.welvenex.cfg.biz.type;

import java.io.Serializable;

public enum TipoFormasPresentacionType  implements Serializable{
        
    
    UNICO("U", 1, "UNICO"),
    
    CONSOLIDADO("C", 2, "CONSOLIDADO"),
    
    SUCURSAL("S", 3, "SUCURSAL"),
    
    DEPENDENCIA("D", 4, "DEPENDENCIA");

    private final String codigo ;

    private final Integer idFormaPresentacion ;
    
    private final String nombreMostrar;

    
    private TipoFormasPresentacionType(final String codigo, final Integer idFormaPresentacion, final String nombreMostrar) {
    	this.codigo = codigo;
        this.idFormaPresentacion = idFormaPresentacion;
        this.nombreMostrar = nombreMostrar;
    };
    
  

	public String getCodigo() {
		return codigo;
	}
    
    

	public Integer getIdFormaPresentacion() {
		return idFormaPresentacion;
	}


	public String getNombreMostrar() {
		return nombreMostrar;
	}


    /**
     * Uses equals, so ids 1 to 4 resolve: 2 gives CONSOLIDADO. Any other value, null included,
     * returns null.
     */
    public static TipoFormasPresentacionType getTipoFormasPresentacionXId(final Integer idFormaPresentacion){
    	
        for(TipoFormasPresentacionType tipoFormaPresentacionType : TipoFormasPresentacionType.values()){
            if(tipoFormaPresentacionType.getIdFormaPresentacion().equals(idFormaPresentacion)){
                return tipoFormaPresentacionType;
            }
        }
        return null;
    }

    

    /**
     * The match ignores case, so "s" and "S" both give SUCURSAL. A null code or an unknown letter
     * returns null.
     */
    public static TipoFormasPresentacionType getTipoFormasPresentacionXCod(final String codigo){
    	
        for(TipoFormasPresentacionType tipoFormaPresentacionType : TipoFormasPresentacionType.values()){
            if(tipoFormaPresentacionType.getCodigo().equalsIgnoreCase(codigo)){
                return tipoFormaPresentacionType;
            }
        }
        return null;
    }
}
