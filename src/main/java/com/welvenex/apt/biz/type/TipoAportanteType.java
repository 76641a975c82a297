/*
 * Enumerates the two contributor types, each with a numeric id and a display name, and can hand
 * back every constant as a fresh collection.
 */
package com.welvenex.apt.biz.type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public enum TipoAportanteType implements Serializable{
	
	EMPRESA(1,"APORTANTE TIPO EMPRESA"),
	INDEPENDIENTE(2,"APORTANTE TIPO INDEPENDIENTE");

	private final int idTipoAportante;
	
	private final String nombreTipoAportante;
	
	TipoAportanteType(int idTipoAportante, String nombreTipoAportante){
		this.idTipoAportante=idTipoAportante;
		this.nombreTipoAportante=nombreTipoAportante;
	}
	
	public int getIdTipoAportante(){
		return idTipoAportante;
	}
	
	public String getNombreTipoAportante()	{
		return nombreTipoAportante;
	}
        
    /**
     * Gives the constant name, for example "EMPRESA", rather than the longer display name.
     */
    public String getDescripcion() {
        return name();
    }    
        
        /**
         * Builds a new ArrayList in declaration order (EMPRESA, then INDEPENDIENTE) on each call,
         * so callers may change the result without touching the enum.
         */
        public static Collection<TipoAportanteType> getTipoAportante() {
        Collection<TipoAportanteType> tipoAportanteCollection = new ArrayList<TipoAportanteType>();
        for (TipoAportanteType pagoType : TipoAportanteType.values()) {
            tipoAportanteCollection.add(pagoType);
        }
        return tipoAportanteCollection;
    }
	
}
