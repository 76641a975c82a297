/*
 * Holds the result of validating one identification record whose errors are typed by
 * TipoErroresArchivoCooperativasType: the identification, its row number, validity flags and the
 * ids of related aportante records. It has only getters and setters and no logic. The three
 * boolean flags start with fixed values, so a new instance reads as valid, of valid type and with
 * no existing aportante until callers change them. It is Serializable with serialVersionUID 1.
 */
package com.welvenex.apt.biz.transfer;

import com.welvenex.apt.biz.type.TipoErroresArchivoCooperativasType;

import java.io.Serializable;
import java.util.Collection;

public class ResultadoValidacionNitCooperativaDTO implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private Integer idSoiTpIdentificacion; 
	private String numeroIdentificacion;
	private TipoErroresArchivoCooperativasType typeErrores;
	private boolean registroValido = true;
	private Integer numeroFila;
	private Long idSoiAportanteLey1233;
	/**
	 * Starts true and is kept apart from registroValido. Setting either one false leaves the other
	 * unchanged.
	 */
	private boolean esTipoAptValido = true;
	private boolean existeAportante = false;
	/**
	 * Coleccion idSoiAportante
	 */
	private Collection idSoiAportantes;
	
	private Long idSoiApteNormatividad;
	
	public Long getIdSoiApteNormatividad() {
		return idSoiApteNormatividad;
	}
	public void setIdSoiApteNormatividad(Long idSoiApteNormatividad) {
		this.idSoiApteNormatividad = idSoiApteNormatividad;
	}
	public boolean isExisteAportante() {
		return existeAportante;
	}
	public void setExisteAportante(boolean existeAportante) {
		this.existeAportante = existeAportante;
	}
	public boolean isEsTipoAptValido() {
		return esTipoAptValido;
	}
	public void setEsTipoAptValido(boolean esTipoAptValido) {
		this.esTipoAptValido = esTipoAptValido;
	}
	public Collection getIdSoiAportantes() {
		return idSoiAportantes;
	}
	public void setIdSoiAportantes(Collection idSoiAportantes) {
		this.idSoiAportantes = idSoiAportantes;
	}
	public Long getIdSoiAportanteLey1233() {
		return idSoiAportanteLey1233;
	}
	public void setIdSoiAportanteLey1233(Long idSoiAportanteLey1233) {
		this.idSoiAportanteLey1233 = idSoiAportanteLey1233;
	}
	public boolean isRegistroValido() {
		return registroValido;
	}
	public void setRegistroValido(boolean registroValido) {
		this.registroValido = registroValido;
	}
	
	public Integer getNumeroFila() {
		return numeroFila;
	}
	public void setNumeroFila(Integer numeroFila) {
		this.numeroFila = numeroFila;
	}
	
	
	public Integer getIdSoiTpIdentificacion() {
		return idSoiTpIdentificacion;
	}
	public void setIdSoiTpIdentificacion(Integer idSoiTpIdentificacion) {
		this.idSoiTpIdentificacion = idSoiTpIdentificacion;
	}
	public String getNumeroIdentificacion() {
		return numeroIdentificacion;
	}
	public void setNumeroIdentificacion(String numeroIdentificacion) {
		this.numeroIdentificacion = numeroIdentificacion;
	}
	public TipoErroresArchivoCooperativasType getTypeErrores() {
		return typeErrores;
	}
	public void setTypeErrores(TipoErroresArchivoCooperativasType typeErrores) {
		this.typeErrores = typeErrores;
	}
	
	
	

}
