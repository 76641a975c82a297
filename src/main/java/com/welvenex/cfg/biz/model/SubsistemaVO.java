/*
 * Holds one subsistema: a codigo, a nombre and a nombreMostrar, a validity window and an Integer
 * id. Values go in and out through plain setters and getters that share references. clone
 * deep-copies both Calendar fields, and equals compares all eight fields after turning away null.
 */
package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

public final class SubsistemaVO implements Serializable{

	private static final long serialVersionUID = 1L;
	
	@Validador(nombre = "causaFinVigencia", longitud = 100, requerido = false)
	private String causaFinVigencia;
	@Validador(nombre = "fechaFinVigencia", longitud = 7, requerido = false)
	private Calendar fechaFinVigencia;
	/**
	 * fechaInicioVigencia, vigente and nombre are the only fields declared requerido = true;
	 * codigo is limited to longitud 5 and nombreMostrar to 50.
	 */
	@Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
	private Calendar fechaInicioVigencia;
	@Validador(nombre = "vigente", longitud = 1, requerido = true)
	private Integer vigente;
	@Validador(nombre = "nombreMostrar", longitud = 50, requerido = false)
	private String nombreMostrar;
	@Validador(nombre = "nombre", longitud = 100, requerido = true)
	private String nombre;
	@Validador(nombre = "codigo", longitud = 5, requerido = false)
	private String codigo;
	/**
	 * Not annotated, so no length or required rule is declared for the id.
	 */
	private Integer idSoiSubsistema;

	public String getCausaFinVigencia() {
		return this.causaFinVigencia;
	}
	
	public Calendar getFechaFinVigencia() {
		return this.fechaFinVigencia;
	}
	
	public Calendar getFechaInicioVigencia() {
		return this.fechaInicioVigencia;
	}
	
	public Integer getVigente() {
		return this.vigente;
	}
	
	public String getNombreMostrar() {
		return this.nombreMostrar;
	}
	
	public String getNombre() {
		return this.nombre;
	}
	
	public String getCodigo() {
		return this.codigo;
	}
	
	public Integer getIdSoiSubsistema() {
		return this.idSoiSubsistema;
	}

	public void setCausaFinVigencia(String causaFinVigencia) {
		this.causaFinVigencia = causaFinVigencia;
	}
	
	public void setFechaFinVigencia(Calendar fechaFinVigencia) {
		this.fechaFinVigencia = fechaFinVigencia;
	}
	
	public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
		this.fechaInicioVigencia = fechaInicioVigencia;
	}
	
	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}
	
	public void setNombreMostrar(String nombreMostrar) {
		this.nombreMostrar = nombreMostrar;
	}
	
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	
	public void setIdSoiSubsistema(Integer idSoiSubsistema) {
		this.idSoiSubsistema = idSoiSubsistema;
	}
	
	/**
	 * Emits the eight fields as bracketed name=value segments in declaration order, with nulls
	 * shown as null.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		
		sb.append("[causaFinVigencia=" + this.causaFinVigencia + "]");
		sb.append("[fechaFinVigencia=" + this.fechaFinVigencia + "]");
		sb.append("[fechaInicioVigencia=" + this.fechaInicioVigencia + "]");
		sb.append("[vigente=" + this.vigente + "]");
		sb.append("[nombreMostrar=" + this.nombreMostrar + "]");
		sb.append("[nombre=" + this.nombre + "]");
		sb.append("[codigo=" + this.codigo + "]");
		sb.append("[idSoiSubsistema=" + this.idSoiSubsistema + "]");
		
		return sb.toString();
	}
	
	/**
	 * The two Calendar fields are cloned so that changing the copy's dates leaves this object's
	 * dates unchanged. The String and Integer fields are immutable and shared by reference.
	 */
	public Object clone() throws CloneNotSupportedException {
		SubsistemaVO object = new SubsistemaVO();
		
		object.causaFinVigencia = this.causaFinVigencia;
		if(fechaFinVigencia != null) {
			object.fechaFinVigencia = (java.util.Calendar) this.fechaFinVigencia.clone();
		}else {
			object.fechaFinVigencia = null;
		}
		if(fechaInicioVigencia != null) {
			object.fechaInicioVigencia = (java.util.Calendar) this.fechaInicioVigencia.clone();
		}else {
			object.fechaInicioVigencia = null;
		}
		object.vigente = this.vigente;
		object.nombreMostrar = this.nombreMostrar;
		object.nombre = this.nombre;
		object.codigo = this.codigo;
		object.idSoiSubsistema = this.idSoiSubsistema;
		return object;
	}
	
	/**
	 * Returns false for null before the cast. Otherwise all eight fields must match under
	 * Objects.equals, where two nulls match and Calendar pairs need the same instant and the same
	 * calendar settings such as time zone.
	 */
	public boolean equals(Object obj) {
		if(obj == null) {
			return false;
		}
		SubsistemaVO object = (SubsistemaVO) obj;
		
		if(Objects.equals(object.causaFinVigencia, this.causaFinVigencia)
		&& Objects.equals(object.fechaFinVigencia, this.fechaFinVigencia)
		&& Objects.equals(object.fechaInicioVigencia, this.fechaInicioVigencia)
		&& Objects.equals(object.vigente, this.vigente)
		&& Objects.equals(object.nombreMostrar, this.nombreMostrar)
		&& Objects.equals(object.nombre, this.nombre)
		&& Objects.equals(object.codigo, this.codigo)
		&& Objects.equals(object.idSoiSubsistema, this.idSoiSubsistema)
		) {
			return true;
		}
		
		return false;
	}
	
}
