/*
 * Defines the two person types, juridical and natural, each with a one-letter code, a description
 * and a codParaAllus value. It offers a list of both constants and a lookup by code.
 */
package com.welvenex.cfg.biz.type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public enum TipoPersonaType implements Serializable{
	
	JURIDICA("J", "JURIDICA", "JURIDICA" ),
	
	NATURAL("N", "NATURAL"	, "NATURAL");

	private String codigo;
	private String descripcion;
	private String codParaAllus;
	
	private TipoPersonaType(String codigo, String descripcion, String codParaAllus){
		this.codigo = codigo;
		this.descripcion = descripcion;
		this.codParaAllus = codParaAllus;
	}
	
	public static Collection<TipoPersonaType> getTipoPersona(){
		ArrayList<TipoPersonaType> listadoElementos = new ArrayList<TipoPersonaType>();
		listadoElementos.add(JURIDICA);
		listadoElementos.add(NATURAL);
		return listadoElementos;
	}
	
	/**
	 * Unlike the financial-entity variant, this match is case-sensitive: "J" gives JURIDICA but
	 * "j" gives null. A null code throws NullPointerException from compareTo. The loop keeps the
	 * last match, but the codes differ, so at most one is found.
	 */
	public static TipoPersonaType getTipoPersonaTypeByCodigo(final String codigo){
		
		TipoPersonaType tipoPersonaType = null;
		for(TipoPersonaType tipoPersona : TipoPersonaType.values()){
			if(tipoPersona.getCodigo().compareTo(codigo) == 0){
				tipoPersonaType = tipoPersona;
			}
		} 
		return tipoPersonaType;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getDescripcion() {
		return descripcion;
	}
	
	public String getCodParaAllus() {
		return codParaAllus;
	}
	
}
