/*
 * Holds one catalog entry as a serializable value object: a required code and name, an optional
 * display name and an extra optional code, a validity window of two Calendar dates with a flag and
 * an end cause, and an identifier. Callers fill it through setters and read it through getters.
 * clone, equals, hashCode and toString all cover the same nine fields.
 */
package com.welvenex.apt.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

/**
 * Declared final, so no subclass can add fields that these overrides would miss.
 */
public final class TipoAccionVO implements Serializable {

	private static final long serialVersionUID = 1L;

	/** VALORES **/
	@Validador(nombre = "codTpAccionAllus", longitud = 100, requerido = false)
	private String codTpAccionAllus;
	
	@Validador(nombre = "causaFinVigencia", longitud = 100, requerido = false)
	private String causaFinVigencia; 
	
	@Validador(nombre = "fechaFinVigencia", longitud = 7, requerido = false)
	private Calendar fechaFinVigencia;
	
	@Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
	private Calendar fechaInicioVigencia;
	
	@Validador(nombre = "vigente", longitud = 1, requerido = true)
	private Integer vigente; 
	
	/**
	 * nombreMostrar is optional with length 50, while nombre is required with length 100, so a
	 * display name may be absent while a name is present.
	 */
	@Validador(nombre = "nombreMostrar", longitud = 50, requerido = false)
	private String nombreMostrar; 
		
	@Validador(nombre = "nombre", longitud = 100, requerido = true)
	private String nombre;
	
	@Validador(nombre = "codigo", longitud = 5, requerido = true)
	private String codigo;
	
	private Integer idSoiTpAccion;

	public String getCodTpAccionAllus() {
		return codTpAccionAllus;
	}

	public String getCausaFinVigencia() {
		return causaFinVigencia;
	}

	public Calendar getFechaFinVigencia() {
		return fechaFinVigencia;
	}

	/**
	 * Returns the stored Calendar itself, so changing the returned object also changes this one;
	 * clone gives an independent copy.
	 */
	public Calendar getFechaInicioVigencia() {
		return fechaInicioVigencia;
	}

	public Integer getVigente() {
		return vigente;
	}

	public String getNombreMostrar() {
		return nombreMostrar;
	}

	public String getNombre() {
		return nombre;
	}

	public String getCodigo() {
		return codigo;
	}

	public Integer getIdSoiTpAccion() {
		return idSoiTpAccion;
	}

	public void setCodTpAccionAllus(String codTpAccionAllus) {
		this.codTpAccionAllus = codTpAccionAllus;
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

	public void setIdSoiTpAccion(Integer idSoiTpAccion) {
		this.idSoiTpAccion = idSoiTpAccion;
	}

	@Override
	public String toString()
	{
		// Fields are printed as [name=value] in declaration order, nulls as the text null, e.g.
		// "[codTpAccionAllus=null][causaFinVigencia=null]...".
		final StringBuilder sb = new StringBuilder();
		sb.append("[codTpAccionAllus="+this.codTpAccionAllus + "]");
		sb.append("[causaFinVigencia="+this.causaFinVigencia + "]");
		sb.append("[fechaFinVigencia="+this.fechaFinVigencia + "]");
		sb.append("[fechaInicioVigencia="+this.fechaInicioVigencia + "]");
		sb.append("[vigente="+this.vigente + "]");
		sb.append("[nombreMostrar="+this.nombreMostrar + "]");
		sb.append("[nombre="+this.nombre + "]");
		sb.append("[codigo="+this.codigo + "]");
		sb.append("[idSoiTpAccion="+this.idSoiTpAccion + "]");
	      return sb.toString();
	}

	@Override
	public Object clone() throws CloneNotSupportedException
	{
		// Builds the copy with new rather than super.clone(): the class does not implement
		// Cloneable, so Object.clone would throw CloneNotSupportedException.
		final TipoAccionVO object = new TipoAccionVO();
		object.codTpAccionAllus = this.codTpAccionAllus;
		object.causaFinVigencia = this.causaFinVigencia;
		// The two Calendar fields are cloned because Calendar is mutable. Strings and Integers are
		// immutable and are shared by reference.
		if (this.fechaFinVigencia != null)
			object.fechaFinVigencia = (Calendar)this.fechaFinVigencia.clone();
		else
			object.fechaFinVigencia = null;
		if (this.fechaInicioVigencia != null)
			object.fechaInicioVigencia = (Calendar)this.fechaInicioVigencia.clone();
		else
			object.fechaInicioVigencia = null;
		object.vigente = this.vigente;
		object.nombreMostrar = this.nombreMostrar;
		object.nombre = this.nombre;
		object.codigo = this.codigo;
		object.idSoiTpAccion = this.idSoiTpAccion;
		return object;
	}

	@Override
	public boolean equals(Object obj)
	{
		final TipoAccionVO object = (TipoAccionVO)obj;
		// Two entries are equal when all nine fields match in pairs through Objects.equals, where
		// two nulls count as a match.
		if (Objects.equals(object.codTpAccionAllus, this.codTpAccionAllus) &&
			Objects.equals(object.causaFinVigencia, this.causaFinVigencia) &&
			Objects.equals(object.fechaFinVigencia, this.fechaFinVigencia) &&
			Objects.equals(object.fechaInicioVigencia, this.fechaInicioVigencia) &&
			Objects.equals(object.vigente, this.vigente) &&
			Objects.equals(object.nombreMostrar, this.nombreMostrar) &&
			Objects.equals(object.nombre, this.nombre) &&
			Objects.equals(object.codigo, this.codigo) &&
			Objects.equals(object.idSoiTpAccion, this.idSoiTpAccion))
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
		// Hashes the same nine fields that equals compares, so equal entries give equal hashes.
		return Objects.hash(codTpAccionAllus, causaFinVigencia, fechaFinVigencia, fechaInicioVigencia,
			vigente, nombreMostrar, nombre, codigo, idSoiTpAccion);
	}
}
