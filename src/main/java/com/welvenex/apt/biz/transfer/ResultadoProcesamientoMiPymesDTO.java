/*
 * Reports for one MiPymes record whether a registered contributor already exists, that
 * contributor's id, and whether the record is valid. Both flags start false and the id starts
 * null.
 */
package com.welvenex.apt.biz.transfer;

import java.io.Serializable;

/**
 * Resultado del procesamiento de un registro MiPymes.
 */
public class ResultadoProcesamientoMiPymesDTO implements Serializable{

	private static final long serialVersionUID = 1L;
	
	boolean existeRegistroApteRegistrado;
	/**
	 * Set separately from existeRegistroApteRegistrado; the class does not derive one from the
	 * other.
	 */
	Long idSoiApteRegistrado;
	boolean registroValido = false;
	
	
	public boolean isExisteRegistroApteRegistrado() {
		return existeRegistroApteRegistrado;
	}
	public void setExisteRegistroApteRegistrado(boolean existeRegistroApteRegistrado) {
		this.existeRegistroApteRegistrado = existeRegistroApteRegistrado;
	}
	public Long getIdSoiApteRegistrado() {
		return idSoiApteRegistrado;
	}
	public void setIdSoiApteRegistrado(Long idSoiApteRegistrado) {
		this.idSoiApteRegistrado = idSoiApteRegistrado;
	}
	
	public boolean isRegistroValido() {
		return registroValido;
	}
	public void setRegistroValido(boolean registroValido) {
		this.registroValido = registroValido;
	}
	
	
	
	
	
	
	
	
	

}
