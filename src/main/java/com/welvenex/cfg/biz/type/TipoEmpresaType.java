/*
 * Lists the company types, each with an integer id, a matching string code and a description. It
 * offers lookups by id and by code, a test for the public category, and a fixed subset used for
 * class D contributors.
 */
package com.welvenex.cfg.biz.type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public enum TipoEmpresaType implements Serializable {
	
    PUBLICA(1,"1","PUBLICA"),
    
    PRIVADA(2,"2","PRIVADA"),
    
    MIXTA(3,"3","MIXTA"),
    
    ORGANISMOS_MULTILATERALES(4,"4","ORGANISMOS MULTILATERALES"),
    
    ENTIDADES_DERECHO_PUBLICO(5,"5","ENTIDADES DE DERECHO PUBLICO NO SOMETIDOS A LA LEGISLACION COLOMBIANA");
    
    /**
     * These fields are not final, and their null initialisers are replaced by the constructor for
     * every constant.
     */
    private Integer id = null;
    
    private String codigo = null;
    
    private String descripcion = null;
    
    private TipoEmpresaType(Integer id, String codigo, String descripcion) {
    	this.id = id;
    	this.descripcion = descripcion;
    	this.codigo = codigo;
    }

	public Integer getId() {
		return id;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public String getCodigo() {
		return codigo;
	}
	
	/**
	 * Compares the int values of the ids, so the result is true only for PUBLICA, whose id is 1.
	 */
	public boolean isCategoriaPublica(){
		return id.intValue()==TipoEmpresaType.PUBLICA.getId().intValue();
	}
	
	/**
	 * There is no break, so the last match would win, but the ids 1 to 5 are distinct, so at most
	 * one constant matches. A null id throws NullPointerException from compareTo, and an unknown
	 * id returns null.
	 */
	public static TipoEmpresaType buscarTipoEmpresaTypePorId(final Integer id){
		TipoEmpresaType tipoEmpresaType = null;
		for(TipoEmpresaType tipoEmpresa : TipoEmpresaType.values()){
			if(tipoEmpresa.getId().compareTo(id) == 0){
				tipoEmpresaType = tipoEmpresa;
			}
		}
		return tipoEmpresaType; 
	}
	
	/**
	 * The comparison ignores case, and a null code matches nothing and returns null.
	 */
	public static TipoEmpresaType buscarTipoEmpresaTypePorCodigo(final String codigo){
		TipoEmpresaType tipoEmpresaType = null;
		for(TipoEmpresaType tipoEmpresa : TipoEmpresaType.values()){
			if(tipoEmpresa.getCodigo().equalsIgnoreCase(codigo)){
				tipoEmpresaType = tipoEmpresa;
			}
		}
		return tipoEmpresaType; 
	}
	
	/**
	 * Returns a new list holding PRIVADA and then MIXTA on every call. PUBLICA and the other types
	 * are never included.
	 */
	public static Collection<TipoEmpresaType> buscarTipoEmpresasAportanteClaseD(){
		Collection<TipoEmpresaType> tipoEmpresas = new ArrayList<TipoEmpresaType>();
		tipoEmpresas.add(TipoEmpresaType.PRIVADA);
		tipoEmpresas.add(TipoEmpresaType.MIXTA);

		return tipoEmpresas;
	}
	
}
