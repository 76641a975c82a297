/*
 * Serializable holder for one permission with its application id, description, observation and
 * validity value, plus a selection flag and an insert flag; it only stores and returns values,
 * with no checks.
 */
package com.welvenex.seg.biz.transfer;

import java.io.Serializable;

/**
 * Clase DTO que permite transportar los datos del permiso
 * indicado como parametro.
 * 
 */
public class ConsultaPermisoDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer idSegAplicacion;

	private String descripcion;

	private String observacion;

	/**
	 * vigente is a boxed Integer, not a boolean, so it can be null when unset as well as any
	 * number the caller supplies.
	 */
	private Integer vigente;

	/**
	 * Both this flag and insertarPermiso start false and change only through their setters.
	 */
	private boolean seleccionado = false;
	
	/**
	 * Stays null until setIdSegPermiso is called.
	 */
	private Integer idSegPermiso;
	
	private boolean insertarPermiso;
	
	
//	Parametros de entrada
	private Integer idSegPermisoRol;
	
	
	
	public ConsultaPermisoDTO(){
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

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getObservacion() {
		return observacion;
	}

	public void setObservacion(String observacion) {
		this.observacion = observacion;
	}

	public Integer getVigente() {
		return vigente;
	}

	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}




	public Integer getIdSegPermiso() {
		return idSegPermiso;
	}




	public void setIdSegPermiso(Integer idSegPermiso) {
		this.idSegPermiso = idSegPermiso;
	}




	public boolean isInsertarPermiso() {
		return insertarPermiso;
	}




	public void setInsertarPermiso(boolean insertarPermiso) {
		this.insertarPermiso = insertarPermiso;
	}




	public Integer getIdSegPermisoRol() {
		return idSegPermisoRol;
	}




	public void setIdSegPermisoRol(Integer idSegPermisoRol) {
		this.idSegPermisoRol = idSegPermisoRol;
	}

	

}
