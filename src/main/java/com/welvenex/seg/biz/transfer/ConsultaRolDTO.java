/*
 * Serializable holder for one role with its application id and description, plus a selection flag
 * and a flag that decides whether parameters are shown. Only isMostrarParametros has logic: it
 * derives the display flag from the application id when read.
 */
package com.welvenex.seg.biz.transfer;

import com.welvenex.seg.biz.type.TipoAplicacionType;

import java.io.Serializable;

/**
 * Clase DTO que permite transportar los datos del rol
 * indicado como parametro.
 * 
 */
public class ConsultaRolDTO implements Serializable{

	private static final long serialVersionUID = 1L;

	private Integer idSegRol;
		
	private Integer idSegAplicacion;	

	private String descripcionAplicacion;

	private String descripcionRol;

	private String observacionRol;

	private Integer rolVigente;

	private boolean seleccionado = false;
	
	/**
	 * Starts false; isMostrarParametros may switch it to true as a side effect of being read.
	 */
	private boolean mostrarParametros = false;
	
	public ConsultaRolDTO(){
		super();
	}

	

	

	public void setSeleccionado(boolean seleccionado) {
		this.seleccionado = seleccionado;
	}




	public boolean isSeleccionado() {
		return seleccionado;
	}




	public Integer getIdSegAplicacion() {
		return idSegAplicacion;
	}

	public void setIdSegAplicacion(Integer idSegAplicacion) {
		this.idSegAplicacion = idSegAplicacion;
	}

	public String getDescripcionAplicacion() {
		return descripcionAplicacion;
	}

	public void setDescripcionAplicacion(String descripcionAplicacion) {
		this.descripcionAplicacion = descripcionAplicacion;
	}

	public String getDescripcionRol() {
		return descripcionRol;
	}

	public void setDescripcionRol(String descripcionRol) {
		this.descripcionRol = descripcionRol;
	}

	public String getObservacionRol() {
		return observacionRol;
	}

	public void setObservacionRol(String observacionRol) {
		this.observacionRol = observacionRol;
	}

	public Integer getRolVigente() {
		return rolVigente;
	}

	public void setRolVigente(Integer rolVigente) {
		this.rolVigente = rolVigente;
	}




	public Integer getIdSegRol() {
		return idSegRol;
	}




	public void setIdSegRol(Integer idSegRol) {
		this.idSegRol = idSegRol;
	}




	/**
	 * With idSegAplicacion equal to the GESTION_EMPRESA id the call stores true and returns true;
	 * with any other id it returns the stored value unchanged. It never writes false, so a flag
	 * once set true stays true unless setMostrarParametros(false) is called. idSegAplicacion must
	 * be non-null here, because equals is invoked on it.
	 */
	public boolean isMostrarParametros() {
		if(idSegAplicacion.equals(TipoAplicacionType.GESTION_EMPRESA.getIdTipoAplicacion())) {
			this.mostrarParametros = true;
		}			
		return mostrarParametros;
	}




	/**
	 * A false set here is replaced by true on the next read while the application id matches
	 * GESTION_EMPRESA.
	 */
	public void setMostrarParametros(boolean mostrarParametros) {
		this.mostrarParametros = mostrarParametros;
	}

	

	

	

	

	

	

	

}
