/*
 * Holds one set of limits as a serializable value object: maximum and minimum amounts as
 * BigDecimal, maximum and minimum day counts, a validity window of two Calendar dates with a flag
 * and an end cause, a type code and three identifiers. Callers fill it through setters and read it
 * through getters. No method in this class checks fields against each other, so a minimum above
 * its maximum is stored as given. clone, equals, hashCode and toString all cover the same twelve
 * fields, so equal objects hash alike and a clone equals its source.
 */
package com.welvenex.apt.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Objects;

/**
 * Declared final, so the instanceof test in equals matches only this exact class and equality
 * stays symmetric.
 */
public final class ObligatoriedadTipoCotizanteVO implements Serializable {

	/**
	 * Fixed at 1 so streams written before a compatible field change can still be read; a change
	 * that breaks old streams calls for a new value.
	 */
	private static final long serialVersionUID = 1L;

	/** VALORES **/
	@Validador(nombre = "maxIbcCotizadoCantSmmlv", longitud = 10, requerido = true)
	private BigDecimal maxIbcCotizadoCantSmmlv; 
	
	@Validador(nombre = "minIbcCotizadoCantSmmlv", longitud = 10, requerido = true)
	private BigDecimal minIbcCotizadoCantSmmlv;
	
	@Validador(nombre = "maxCantDiaCotizado", longitud = 3, requerido = true)
	private Integer maxCantDiaCotizado;
	
	@Validador(nombre = "minCantDiaCotizado", longitud = 3, requerido = true)
	private Integer minCantDiaCotizado;

	@Validador(nombre = "causaFinVigencia", longitud = 100, requerido = false)
	private String causaFinVigencia;
	
	/**
	 * The end date and its cause are the optional part of the validity window (requerido = false),
	 * so either may be null; clone, equals, hashCode and toString all accept null here.
	 */
	@Validador(nombre = "fechaFinVigencia", longitud = 7, requerido = false)
	private Calendar fechaFinVigencia;
	
	@Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
	private Calendar fechaInicioVigencia; 
	
	@Validador(nombre = "vigente", longitud = 1, requerido = true)
	private Integer vigente;
	
	@Validador(nombre = "tpObligatoriedad", longitud = 1, requerido = true)
	private String tpObligatoriedad;
	
	@Validador(nombre = "idSoiSubsistema", longitud = 3, requerido = true)
	private Integer idSoiSubsistema;

	@Validador(nombre = "idSoiTpCotizante", longitud = 3, requerido = true)
	private Integer idSoiTpCotizante;
	
	private Long idSoiOblgTpCotizante;

	public BigDecimal getMaxIbcCotizadoCantSmmlv() {
		return maxIbcCotizadoCantSmmlv;
	}

	public BigDecimal getMinIbcCotizadoCantSmmlv() {
		return minIbcCotizadoCantSmmlv;
	}

	public Integer getMaxCantDiaCotizado() {
		return maxCantDiaCotizado;
	}

	public Integer getMinCantDiaCotizado() {
		return minCantDiaCotizado;
	}

	public String getCausaFinVigencia() {
		return causaFinVigencia;
	}


	/**
	 * Returns the stored Calendar itself, so changing the returned object changes this one and its
	 * hashCode; use clone when an independent copy is needed.
	 */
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

	public Integer getIdSoiSubsistema() {
		return idSoiSubsistema;
	}

	public Integer getIdSoiTpCotizante() {
		return idSoiTpCotizante;
	}

	public Long getIdSoiOblgTpCotizante() {
		return idSoiOblgTpCotizante;
	}

	public void setMaxIbcCotizadoCantSmmlv(BigDecimal maxIbcCotizadoCantSmmlv) {
		this.maxIbcCotizadoCantSmmlv = maxIbcCotizadoCantSmmlv;
	}

	public void setMinIbcCotizadoCantSmmlv(BigDecimal minIbcCotizadoCantSmmlv) {
		this.minIbcCotizadoCantSmmlv = minIbcCotizadoCantSmmlv;
	}

	public void setMaxCantDiaCotizado(Integer maxCantDiaCotizado) {
		this.maxCantDiaCotizado = maxCantDiaCotizado;
	}

	public void setMinCantDiaCotizado(Integer minCantDiaCotizado) {
		this.minCantDiaCotizado = minCantDiaCotizado;
	}

	public void setCausaFinVigencia(String causaFinVigencia) {
		this.causaFinVigencia = causaFinVigencia;
	}

	/**
	 * Stores the caller's Calendar instance, so later changes the caller makes to it show up here.
	 */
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

	public void setIdSoiSubsistema(Integer idSoiSubsistema) {
		this.idSoiSubsistema = idSoiSubsistema;
	}

	public void setIdSoiTpCotizante(Integer idSoiTpCotizante) {
		this.idSoiTpCotizante = idSoiTpCotizante;
	}

	public void setIdSoiOblgTpCotizante(Long idSoiOblgTpCotizante) {
		this.idSoiOblgTpCotizante = idSoiOblgTpCotizante;
	}

	@Override
	public String toString()
	{
		// Each field is printed as [name=value] in declaration order, and a null field prints as
		// the text null, e.g. "[maxIbcCotizadoCantSmmlv=null][minIbcCotizadoCantSmmlv=1.5]...".
		final StringBuilder sb = new StringBuilder();
		sb.append("[maxIbcCotizadoCantSmmlv="+this.maxIbcCotizadoCantSmmlv + "]");
		sb.append("[minIbcCotizadoCantSmmlv="+this.minIbcCotizadoCantSmmlv + "]");
		sb.append("[maxCantDiaCotizado="+this.maxCantDiaCotizado + "]");
		sb.append("[minCantDiaCotizado="+this.minCantDiaCotizado + "]");
		sb.append("[causaFinVigencia="+this.causaFinVigencia + "]");
		sb.append("[fechaFinVigencia="+this.fechaFinVigencia + "]");
		sb.append("[fechaInicioVigencia="+this.fechaInicioVigencia + "]");
		sb.append("[vigente="+this.vigente + "]");
		sb.append("[tpObligatoriedad="+this.tpObligatoriedad + "]");
		sb.append("[idSoiSubsistema="+this.idSoiSubsistema + "]");
		sb.append("[idSoiTpCotizante="+this.idSoiTpCotizante + "]");
		sb.append("[idSoiOblgTpCotizante="+this.idSoiOblgTpCotizante + "]");
	      return sb.toString();
	}

	@Override
	public Object clone() throws CloneNotSupportedException
	{
		// Builds the copy with new rather than super.clone(): the class does not implement
		// Cloneable, so Object.clone would throw CloneNotSupportedException.
		final ObligatoriedadTipoCotizanteVO object = new ObligatoriedadTipoCotizanteVO();
		if (this.maxIbcCotizadoCantSmmlv != null)
			object.maxIbcCotizadoCantSmmlv = this.maxIbcCotizadoCantSmmlv;
		else
			object.maxIbcCotizadoCantSmmlv = null;
		if (this.minIbcCotizadoCantSmmlv != null)
			object.minIbcCotizadoCantSmmlv = this.minIbcCotizadoCantSmmlv;
		else
			object.minIbcCotizadoCantSmmlv = null;
		// Integer, String and Long values are immutable, so sharing the same references between
		// source and copy is enough.
		object.maxCantDiaCotizado = this.maxCantDiaCotizado;
		object.minCantDiaCotizado = this.minCantDiaCotizado;
		object.causaFinVigencia = this.causaFinVigencia;
		// Calendar is mutable, so each date is cloned; otherwise a change to one object's date
		// would show through in the other.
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
		object.idSoiSubsistema = this.idSoiSubsistema;
		object.idSoiTpCotizante = this.idSoiTpCotizante;
		object.idSoiOblgTpCotizante = this.idSoiOblgTpCotizante;
		return object;
	}

	@Override
	public boolean equals(Object obj)
	{
		// instanceof is false for null, so equals(null) returns false here without a
		// NullPointerException.
		if (!(obj instanceof ObligatoriedadTipoCotizanteVO))
			return false;
		final ObligatoriedadTipoCotizanteVO object = (ObligatoriedadTipoCotizanteVO)obj;
		// Objects.equals treats two nulls as equal. BigDecimal.equals compares scale as well as
		// value, so 1.0 and 1.00 in maxIbcCotizadoCantSmmlv make two objects unequal.
		if (Objects.equals(object.maxIbcCotizadoCantSmmlv, this.maxIbcCotizadoCantSmmlv) &&
			Objects.equals(object.minIbcCotizadoCantSmmlv, this.minIbcCotizadoCantSmmlv) &&
			Objects.equals(object.maxCantDiaCotizado, this.maxCantDiaCotizado) &&
			Objects.equals(object.minCantDiaCotizado, this.minCantDiaCotizado) &&
			Objects.equals(object.causaFinVigencia, this.causaFinVigencia) &&
			Objects.equals(object.fechaFinVigencia, this.fechaFinVigencia) &&
			Objects.equals(object.fechaInicioVigencia, this.fechaInicioVigencia) &&
			Objects.equals(object.vigente, this.vigente) &&
			Objects.equals(object.tpObligatoriedad, this.tpObligatoriedad) &&
			Objects.equals(object.idSoiSubsistema, this.idSoiSubsistema) &&
			Objects.equals(object.idSoiTpCotizante, this.idSoiTpCotizante) &&
			Objects.equals(object.idSoiOblgTpCotizante, this.idSoiOblgTpCotizante))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public int hashCode()
	{
		// Uses the same twelve fields as equals, so equal objects give equal hashes. An object's
		// hash changes if a field or a shared Calendar is changed after the object goes into a
		// hash-based set or map.
		return Objects.hash(maxIbcCotizadoCantSmmlv, minIbcCotizadoCantSmmlv, maxCantDiaCotizado,
			minCantDiaCotizado, causaFinVigencia, fechaFinVigencia, fechaInicioVigencia, vigente,
			tpObligatoriedad, idSoiSubsistema, idSoiTpCotizante, idSoiOblgTpCotizante);
	}
}
