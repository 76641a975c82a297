/*
 * Holds one validity record as a serializable value object. Along with the start and end dates,
 * the flag, the end cause, a type code and two identifiers, it carries audit data: user, IP and
 * Calendar date for both creation and last change. Callers fill it through setters and read it
 * through getters. clone, equals, hashCode and toString cover all fourteen fields, audit fields
 * included, so a clone equals its source and equal objects hash alike.
 */
package com.welvenex.apt.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

/**
 * Declared final, so the instanceof test in equals matches only this exact class and equality
 * stays symmetric.
 */
public final class PenOblgAportanteVO implements Serializable {

	/**
	 * Fixed at 1 so streams written before a compatible field change can still be read; a change
	 * that breaks old streams calls for a new value.
	 */
	private static final long serialVersionUID = 1L;

	/** VALORES **/
	@Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
	private String ipModificacion;
	
	/**
	 * All six audit fields are optional (requerido = false), so a new object that has not yet been
	 * stored may carry nulls here.
	 */
	@Validador(nombre = "fechaModificacion", longitud = 7, requerido = false)
	private Calendar fechaModificacion;
	
	@Validador(nombre = "usuarioModificacion", longitud = 100, requerido = false)
	private String usuarioModificacion; 
	
	@Validador(nombre = "ipCreacion", longitud = 50, requerido = false)
	private String ipCreacion;
	
	@Validador(nombre = "fechaCreacion", longitud = 7, requerido = false)
	private Calendar fechaCreacion;
	
	@Validador(nombre = "usuarioCreacion", longitud = 100, requerido = false)
	private String usuarioCreacion;
	
	@Validador(nombre = "causaFinVigencia", longitud = 100, requerido = false)
	private String causaFinVigencia;
	
	@Validador(nombre = "fechaFinVigencia", longitud = 7, requerido = false)
	private Calendar fechaFinVigencia;
	
	/**
	 * The start date and the flag are required, while the end date and its cause may be null,
	 * leaving the validity window open-ended.
	 */
	@Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
	private Calendar fechaInicioVigencia;
	
	@Validador(nombre = "vigente", longitud = 1, requerido = true)
	private Integer vigente;
	
	@Validador(nombre = "tpObligatoriedad", longitud = 1, requerido = true)
	private String tpObligatoriedad;
	
	@Validador(nombre = "idSoiPenSubsistema", longitud = 3, requerido = true)
	private Integer idSoiPenSubsistema;
	
	/**
	 * The only Long among the annotated fields, with longitud 8 where the other identifier has 3.
	 */
	@Validador(nombre = "idSoiAportante", longitud = 8, requerido = true)
	private Long idSoiAportante;
	
	private Long idSoiPenOblgAportante;

	public String getIpModificacion() {
		return ipModificacion;
	}

	/**
	 * Returns the stored Calendar itself rather than a copy, so changing the returned object
	 * changes this object and its hashCode.
	 */
	public Calendar getFechaModificacion() {
		return fechaModificacion;
	}

	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}

	public String getIpCreacion() {
		return ipCreacion;
	}

	public Calendar getFechaCreacion() {
		return fechaCreacion;
	}

	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}

	public String getCausaFinVigencia() {
		return causaFinVigencia;
	}

	public Calendar getFechaFinVigencia() {
		return fechaFinVigencia;
	}

	public Calendar getFechaInicioVigencia() {
		return fechaInicioVigencia;
	}

	public Integer getVigente() {
		return vigente;
	}

	public String getTpObligatoriedad() {
		return tpObligatoriedad;
	}

	public Integer getIdSoiPenSubsistema() {
		return idSoiPenSubsistema;
	}

	public Long getIdSoiAportante() {
		return idSoiAportante;
	}

	public Long getIdSoiPenOblgAportante() {
		return idSoiPenOblgAportante;
	}

	public void setIpModificacion(String ipModificacion) {
		this.ipModificacion = ipModificacion;
	}

	/**
	 * Stores the caller's Calendar instance, so later changes the caller makes to it show up here.
	 */
	public void setFechaModificacion(Calendar fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}

	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}

	public void setIpCreacion(String ipCreacion) {
		this.ipCreacion = ipCreacion;
	}

	public void setFechaCreacion(Calendar fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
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

	public void setTpObligatoriedad(String tpObligatoriedad) {
		this.tpObligatoriedad = tpObligatoriedad;
	}

	public void setIdSoiPenSubsistema(Integer idSoiPenSubsistema) {
		this.idSoiPenSubsistema = idSoiPenSubsistema;
	}

	public void setIdSoiAportante(Long idSoiAportante) {
		this.idSoiAportante = idSoiAportante;
	}

	public void setIdSoiPenOblgAportante(Long idSoiPenOblgAportante) {
		this.idSoiPenOblgAportante = idSoiPenOblgAportante;
	}

	@Override
	public String toString()
	{
		// Fields are printed as [name=value] in declaration order, nulls as the text null. A
		// Calendar prints through its own toString, which can make the result long.
		final StringBuilder sb = new StringBuilder();
		sb.append("[ipModificacion="+this.ipModificacion + "]");
		sb.append("[fechaModificacion="+this.fechaModificacion + "]");
		sb.append("[usuarioModificacion="+this.usuarioModificacion + "]");
		sb.append("[ipCreacion="+this.ipCreacion + "]");
		sb.append("[fechaCreacion="+this.fechaCreacion + "]");
		sb.append("[usuarioCreacion="+this.usuarioCreacion + "]");
		sb.append("[causaFinVigencia="+this.causaFinVigencia + "]");
		sb.append("[fechaFinVigencia="+this.fechaFinVigencia + "]");
		sb.append("[fechaInicioVigencia="+this.fechaInicioVigencia + "]");
		sb.append("[vigente="+this.vigente + "]");
		sb.append("[tpObligatoriedad="+this.tpObligatoriedad + "]");
		sb.append("[idSoiPenSubsistema="+this.idSoiPenSubsistema + "]");
		sb.append("[idSoiAportante="+this.idSoiAportante + "]");
		sb.append("[idSoiPenOblgAportante="+this.idSoiPenOblgAportante + "]");
	      return sb.toString();
	}

	@Override
	public Object clone() throws CloneNotSupportedException
	{
		// Builds the copy with new rather than super.clone(): the class does not implement
		// Cloneable, so Object.clone would throw CloneNotSupportedException.
		final PenOblgAportanteVO object = new PenOblgAportanteVO();
		object.ipModificacion = this.ipModificacion;
		// All four Calendar fields are cloned because Calendar is mutable. The Strings, the
		// Integers and the Longs are immutable and are shared by reference.
		if (this.fechaModificacion != null)
			object.fechaModificacion = (Calendar)this.fechaModificacion.clone();
		else
			object.fechaModificacion = null;
		object.usuarioModificacion = this.usuarioModificacion;
		object.ipCreacion = this.ipCreacion;
		if (this.fechaCreacion != null)
			object.fechaCreacion = (Calendar)this.fechaCreacion.clone();
		else
			object.fechaCreacion = null;
		object.usuarioCreacion = this.usuarioCreacion;
		object.causaFinVigencia = this.causaFinVigencia;
		if (this.fechaFinVigencia != null)
			object.fechaFinVigencia = (Calendar)this.fechaFinVigencia.clone();
		else
			object.fechaFinVigencia = null;
		if (this.fechaInicioVigencia != null)
			object.fechaInicioVigencia = (Calendar)this.fechaInicioVigencia.clone();
		else
			object.fechaInicioVigencia = null;
		object.vigente = this.vigente;
		object.tpObligatoriedad = this.tpObligatoriedad;
		object.idSoiPenSubsistema = this.idSoiPenSubsistema;
		object.idSoiAportante = this.idSoiAportante;
		object.idSoiPenOblgAportante = this.idSoiPenOblgAportante;
		return object;
	}

	@Override
	public int hashCode()
	{
		// Hashes the same fourteen fields that equals compares, so equal objects hash alike. A
		// modification date set after the object goes into a hash-based set or map changes its
		// hash there.
		return Objects.hash(ipModificacion, fechaModificacion, usuarioModificacion, ipCreacion,
			fechaCreacion, usuarioCreacion, causaFinVigencia, fechaFinVigencia, fechaInicioVigencia,
			vigente, tpObligatoriedad, idSoiPenSubsistema, idSoiAportante, idSoiPenOblgAportante);
	}

	@Override
	public boolean equals(Object obj)
	{
		// instanceof is false for null, so equals(null) returns false here without a
		// NullPointerException.
		if (!(obj instanceof PenOblgAportanteVO))
			return false;
		final PenOblgAportanteVO object = (PenOblgAportanteVO)obj;
		// The audit fields take part, so two records that differ only in fechaModificacion are
		// unequal. Calendar.equals also compares settings such as time zone, so the same instant
		// held in two zones counts as a difference.
		if (Objects.equals(object.ipModificacion, this.ipModificacion) &&
			Objects.equals(object.fechaModificacion, this.fechaModificacion) &&
			Objects.equals(object.usuarioModificacion, this.usuarioModificacion) &&
			Objects.equals(object.ipCreacion, this.ipCreacion) &&
			Objects.equals(object.fechaCreacion, this.fechaCreacion) &&
			Objects.equals(object.usuarioCreacion, this.usuarioCreacion) &&
			Objects.equals(object.causaFinVigencia, this.causaFinVigencia) &&
			Objects.equals(object.fechaFinVigencia, this.fechaFinVigencia) &&
			Objects.equals(object.fechaInicioVigencia, this.fechaInicioVigencia) &&
			Objects.equals(object.vigente, this.vigente) &&
			Objects.equals(object.tpObligatoriedad, this.tpObligatoriedad) &&
			Objects.equals(object.idSoiPenSubsistema, this.idSoiPenSubsistema) &&
			Objects.equals(object.idSoiAportante, this.idSoiAportante) &&
			Objects.equals(object.idSoiPenOblgAportante, this.idSoiPenOblgAportante))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
}
