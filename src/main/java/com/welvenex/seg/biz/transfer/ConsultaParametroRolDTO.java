/*
 * Serializable holder for one role parameter with its name, description, parameter class and ids,
 * plus a selection flag and an insert flag that a caller can set; it only stores and returns its
 * fields.
 */
package com.welvenex.seg.biz.transfer;

import java.io.Serializable;

/**
 * Clase DTO que permite transportar los datos del rol
 * indicado como parametro.
 * 
 */
public class ConsultaParametroRolDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String nombre;

	private String descripcion;	

	private String claseParametro;
	
	/**
	 * Boxed Integer ids stay null until set, so null means no value was supplied, which is
	 * distinct from 0.
	 */
	private Integer idClaseParametro;

	/**
	 * The explicit false matches the Java default; the flag changes only through setSeleccionado.
	 */
	private boolean seleccionado = false;
	
	private Integer idSoiParametro;
	
	/**
	 * Reads false on a new instance until setInsertarParametro(true) is called.
	 */
	private boolean insertarParametro;
	
	
//	Parametros de entrada
	private Integer idSegRolParametro;

	
	
	
	public ConsultaParametroRolDTO(){
		super();
	}

	

	

	public void setSeleccionado(boolean seleccionado) {
		this.seleccionado = seleccionado;
	}




	public boolean isSeleccionado() {
		return seleccionado;
	}




	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}




	public String getClaseParametro() {
		return claseParametro;
	}

	public void setClaseParametro(String claseParametro) {
		this.claseParametro = claseParametro;
	}

	public Integer getIdClaseParametro() {
		return idClaseParametro;
	}




	public void setIdClaseParametro(Integer idClaseParametro) {
		this.idClaseParametro = idClaseParametro;
	}




	public Integer getIdSoiParametro() {
		return idSoiParametro;
	}




	public void setIdSoiParametro(Integer idSoiParametro) {
		this.idSoiParametro = idSoiParametro;
	}




	public boolean isInsertarParametro() {
		return insertarParametro;
	}




	public void setInsertarParametro(boolean insertarParametro) {
		this.insertarParametro = insertarParametro;
	}


	public Integer getIdSegRolParametro() {
		return idSegRolParametro;
	}




	public void setIdSegRolParametro(Integer idSegRolParametro) {
		this.idSegRolParametro = idSegRolParametro;
	}

	

}
