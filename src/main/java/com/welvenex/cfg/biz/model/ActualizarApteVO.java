/*
 * Carries the state of one update record: a status, an update Calendar, an identification number
 * and type code, and three ids. Accessors pass references straight through. clone detaches the
 * Calendar so that a copy can be changed on its own. equals compares the same seven fields through
 * the null-tolerant iguales helper, and hashCode feeds those fields to Arrays.hashCode, so equal
 * objects get equal hashes.
 */
package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;

public final class ActualizarApteVO implements Serializable{

	private static final long serialVersionUID = 1L;

	@Validador(nombre = "estado", longitud = 3, requerido = true)
	private Integer estado;

	/**
	 * The only mutable field. The getter and setter hand over the same Calendar instance, so
	 * changing the returned Calendar changes this object and its hash.
	 */
	@Validador(nombre = "fechaActualizacion", longitud = 7, requerido = true)
	private Calendar fechaActualizacion;

	@Validador(nombre = "numIdentificacion", longitud = 20, requerido = false)
	private String numIdentificacion;

	@Validador(nombre = "codTpIdentificacion", longitud = 4, requerido = false)
	private String codTpIdentificacion;

	@Validador(nombre = "idSoiTpAportante", longitud = 3, requerido = false)
	private Integer idSoiTpAportante;

	@Validador(nombre = "idSoiAportante", longitud = 10, requerido = false)
	private Long idSoiAportante;

	/**
	 * The one required id. idSoiTpAportante and idSoiAportante may stay null.
	 */
	@Validador(nombre = "idSoiActualizarApte", longitud = 10, requerido = true)
	private Long idSoiActualizarApte;

	/**
	 * Obtener estado
	 * @return estado estado
	 */
	public Integer getEstado() {
		return this.estado;
	}

	/**
	 * Obtener fechaActualizacion
	 * @return fechaActualizacion fechaActualizacion
	 */
	public Calendar getFechaActualizacion() {
		return this.fechaActualizacion;
	}

	/**
	 * Obtener numIdentificacion
	 * @return numIdentificacion numIdentificacion
	 */
	public String getNumIdentificacion() {
		return this.numIdentificacion;
	}

	/**
	 * Obtener codTpIdentificacion
	 * @return codTpIdentificacion codTpIdentificacion
	 */
	public String getCodTpIdentificacion() {
		return this.codTpIdentificacion;
	}

	/**
	 * Obtener idSoiTpAportante
	 * @return idSoiTpAportante idSoiTpAportante
	 */
	public Integer getIdSoiTpAportante() {
		return this.idSoiTpAportante;
	}

	/**
	 * Obtener idSoiAportante
	 * @return idSoiAportante idSoiAportante
	 */
	public Long getIdSoiAportante() {
		return this.idSoiAportante;
	}

	/**
	 * Obtener idSoiActualizarApte
	 * @return idSoiActualizarApte idSoiActualizarApte
	 */
	public Long getIdSoiActualizarApte() {
		return this.idSoiActualizarApte;
	}

	/**
	 * Establecer estado
	 * @param estado estado
	 */
	public void setEstado(final Integer estado) {
		this.estado = estado;
	}

	/**
	 * Establecer fechaActualizacion
	 * @param fechaActualizacion fechaActualizacion
	 */
	public void setFechaActualizacion(final Calendar fechaActualizacion) {
		this.fechaActualizacion = fechaActualizacion;
	}

	/**
	 * Establecer numIdentificacion
	 * @param numIdentificacion numIdentificacion
	 */
	public void setNumIdentificacion(final String numIdentificacion) {
		this.numIdentificacion = numIdentificacion;
	}

	/**
	 * Establecer codTpIdentificacion
	 * @param codTpIdentificacion codTpIdentificacion
	 */
	public void setCodTpIdentificacion(final String codTpIdentificacion) {
		this.codTpIdentificacion = codTpIdentificacion;
	}

	/**
	 * Establecer idSoiTpAportante
	 * @param idSoiTpAportante idSoiTpAportante
	 */
	public void setIdSoiTpAportante(final Integer idSoiTpAportante) {
		this.idSoiTpAportante = idSoiTpAportante;
	}

	/**
	 * Establecer idSoiAportante
	 * @param idSoiAportante idSoiAportante
	 */
	public void setIdSoiAportante(final Long idSoiAportante) {
		this.idSoiAportante = idSoiAportante;
	}

	/**
	 * Establecer idSoiActualizarApte
	 * @param idSoiActualizarApte idSoiActualizarApte
	 */
	public void setIdSoiActualizarApte(final Long idSoiActualizarApte) {
		this.idSoiActualizarApte = idSoiActualizarApte;
	}

	/**
	 * to string
	 */
	public String toString() {
		// Appends one [name=value] block per field in declaration order. With estado=2 and nothing
		// else set, the result begins [estado=2][fechaActualizacion=null]. A set Calendar prints
		// through Calendar.toString, which lists all its internal fields.
		StringBuilder sb = new StringBuilder();
		sb.append("["+"estado="+this.estado+"]");
		sb.append("["+"fechaActualizacion="+this.fechaActualizacion+"]");
		sb.append("["+"numIdentificacion="+this.numIdentificacion+"]");
		sb.append("["+"codTpIdentificacion="+this.codTpIdentificacion+"]");
		sb.append("["+"idSoiTpAportante="+this.idSoiTpAportante+"]");
		sb.append("["+"idSoiAportante="+this.idSoiAportante+"]");
		sb.append("["+"idSoiActualizarApte="+this.idSoiActualizarApte+"]");
		return sb.toString();
	}

	/**
	 * clone
	 */
	public Object clone() throws CloneNotSupportedException {
		// Builds the copy through the constructor rather than Object.clone, so no Cloneable is
		// needed. The Calendar is cloned because it is mutable: sharing it would let setTime on
		// the copy move the original's date. Integers, Longs and Strings are immutable and can be
		// shared as they are.
		ActualizarApteVO object = new ActualizarApteVO();
		object.estado = this.estado;
		// The null check is required because calling clone on a null Calendar would throw
		// NullPointerException. An unset date simply stays null in the copy.
		if(this.fechaActualizacion != null) { 
			object.fechaActualizacion = (Calendar)this.fechaActualizacion.clone(); 
		} else {
			object.fechaActualizacion = null;
		}
		object.numIdentificacion = this.numIdentificacion;
		object.codTpIdentificacion = this.codTpIdentificacion;
		object.idSoiTpAportante = this.idSoiTpAportante;
		object.idSoiAportante = this.idSoiAportante;
		object.idSoiActualizarApte = this.idSoiActualizarApte;
		return object;
	}

	/**
	* equals
	*/
	public boolean equals(Object obj) {
		ActualizarApteVO object = (ActualizarApteVO) obj;
		// Compares all seven fields; two null values count as equal.
		if(
				iguales(object.estado, this.estado) &&
				iguales(object.fechaActualizacion, this.fechaActualizacion) &&
				iguales(object.numIdentificacion, this.numIdentificacion) &&
				iguales(object.codTpIdentificacion, this.codTpIdentificacion) &&
				iguales(object.idSoiTpAportante, this.idSoiTpAportante) &&
				iguales(object.idSoiAportante, this.idSoiAportante) &&
				iguales(object.idSoiActualizarApte, this.idSoiActualizarApte)
		) {
			return true;
		}
		return false;
	}

	/**
	* hashCode
	*/
	public int hashCode() {
		// Arrays.hashCode starts at 1 and folds each element as 31*h plus the element's hash, with
		// 0 for null. It uses the same seven fields that equals compares, so objects equal by
		// equals hash alike. Any field added to equals must be added here too.
		return Arrays.hashCode(new Object[] {
				this.estado, this.fechaActualizacion, this.numIdentificacion,
				this.codTpIdentificacion, this.idSoiTpAportante,
				this.idSoiAportante, this.idSoiActualizarApte });
	}

	/**
	 * Two nulls match, and a null against a value does not; otherwise the left value's equals
	 * decides. So iguales(null, 5L) is false and iguales(5L, 5L) is true, while iguales(5, 5L) is
	 * false because Integer and Long are never equal.
	 */
	private static boolean iguales(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

}
