/*
 * Defines the two person types for financial entities, each with a one-letter code, a description
 * and a codParaAllus value. The name getTipoPersonaEntidadFinanciera is overloaded: with no
 * argument it lists both constants, and with a String it resolves one constant by code.
 */
package com.welvenex.cfg.biz.type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public enum TipoPersonaEntidadFinancieraType implements Serializable{
	
	JURIDICA("J", "JURIDICA", "PERSONA_JURIDICA"),
	
	NATURAL("N", "NATURAL", "PERSONA_NATURAL");
	
	private String codigo;
	private String descripcion;
	private String codParaAllus;
	
	private TipoPersonaEntidadFinancieraType(String codigo, String descripcion, String codParaAllus){
		this.codigo 	 = codigo;
		this.descripcion = descripcion;
		this.codParaAllus = codParaAllus;
	}
	
	/**
	 * Returns a new list holding JURIDICA and then NATURAL on every call.
	 */
	public static Collection<TipoPersonaEntidadFinancieraType> getTipoPersonaEntidadFinanciera(){
		ArrayList<TipoPersonaEntidadFinancieraType> listadoElementos = new ArrayList<TipoPersonaEntidadFinancieraType>();
		listadoElementos.add(JURIDICA);
		listadoElementos.add(NATURAL);
		return listadoElementos;
	}
	
	/**
	 * The match ignores case, so "n" gives NATURAL. A null or unknown code returns null without
	 * throwing.
	 */
	public static TipoPersonaEntidadFinancieraType getTipoPersonaEntidadFinanciera(String codigoTipoPersona){
		if(JURIDICA.getCodigo().equalsIgnoreCase(codigoTipoPersona)){
			return JURIDICA;
		}else if (NATURAL.getCodigo().equalsIgnoreCase(codigoTipoPersona)){
			return NATURAL;
		}else{
			return null;
		}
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
