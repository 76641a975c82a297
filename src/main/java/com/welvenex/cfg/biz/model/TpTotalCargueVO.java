/*
 * Holds a record's nombre, descripcion, Long id and creation/modification audit data (IP, user and
 * Calendar date) as a mutable, serializable bean. Callers fill it through the setters and read it
 * through the getters, and no value is checked when it is set. The length and required limits
 * exist only in the @Validador annotations. clone copies both Calendars so a copy can be changed
 * without touching the source. equals and hashCode cover all nine fields using the null rule in
 * iguales.
 */
package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Clase que representa el objeto de datos
 * 
 */
public final class TpTotalCargueVO implements Serializable {

	/**
	 * Set explicitly so the serialized form keeps the same identifier when fields change; changing
	 * this number makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	@Validador(nombre = "ipModificacion",longitud = 50,requerido = false)
	private String ipModificacion;

	@Validador(nombre = "fechaModificacion",longitud = 7,requerido = false)
	private Calendar fechaModificacion;

	@Validador(nombre = "usuarioModificacion",longitud = 100,requerido = false)
	private String usuarioModificacion;

	@Validador(nombre = "ipCreacion",longitud = 50,requerido = false)
	private String ipCreacion;

	@Validador(nombre = "fechaCreacion",longitud = 7,requerido = false)
	private Calendar fechaCreacion;

	@Validador(nombre = "usuarioCreacion",longitud = 100,requerido = false)
	private String usuarioCreacion;

	@Validador(nombre = "descripcion",longitud = 200,requerido = true)
	private String descripcion;

	@Validador(nombre = "nombre",longitud = 50,requerido = true)
	private String nombre;

	private Long idSoiTpTotalCargue;

	public String getIpModificacion() {
		return ipModificacion;
	}

	/**
	 * Returns the stored Calendar itself, not a copy, so changing the result changes this object
	 * and its hashCode.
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

	public String getDescripcion() {
		return descripcion;
	}

	public String getNombre() {
		return nombre;
	}

	public Long getIdSoiTpTotalCargue() {
		return idSoiTpTotalCargue;
	}

	public void setIpModificacion(String ipModificacion) {
		this.ipModificacion = ipModificacion;
	}

	/**
	 * Stores the caller's Calendar by reference. Later changes the caller makes to it show through
	 * here, and also shift the hash of an instance held in a hash-based collection.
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

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public void setIdSoiTpTotalCargue(Long idSoiTpTotalCargue) {
		this.idSoiTpTotalCargue = idSoiTpTotalCargue;
	}

	/**
	 * Writes every field as a [name=value] block in declaration order, and null fields print as
	 * null. Calendar fields print through Calendar.toString, which dumps the internal fields
	 * rather than a formatted date.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[ipModificacion=" + ipModificacion + "]");
		sb.append("[fechaModificacion=" + fechaModificacion + "]");
		sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
		sb.append("[ipCreacion=" + ipCreacion + "]");
		sb.append("[fechaCreacion=" + fechaCreacion + "]");
		sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
		sb.append("[descripcion=" + descripcion + "]");
		sb.append("[nombre=" + nombre + "]");
		sb.append("[idSoiTpTotalCargue=" + idSoiTpTotalCargue + "]");
		return sb.toString();
	}

	/**
	 * Builds the copy with the no-argument constructor rather than Object.clone, so the class
	 * needs no Cloneable. Strings and the Long id are shared because they are immutable, and each
	 * non-null Calendar is cloned so the copy's dates are independent.
	 */
	public Object clone() throws CloneNotSupportedException {
		TpTotalCargueVO object = new TpTotalCargueVO();
		object.ipModificacion = this.ipModificacion;
		if (this.fechaModificacion != null) {
			object.fechaModificacion = (Calendar) this.fechaModificacion.clone();
		} else {
			object.fechaModificacion = null;
		}
		object.usuarioModificacion = this.usuarioModificacion;
		object.ipCreacion = this.ipCreacion;
		if (this.fechaCreacion != null) {
			object.fechaCreacion = (Calendar) this.fechaCreacion.clone();
		} else {
			object.fechaCreacion = null;
		}
		object.usuarioCreacion = this.usuarioCreacion;
		object.descripcion = this.descripcion;
		object.nombre = this.nombre;
		object.idSoiTpTotalCargue = this.idSoiTpTotalCargue;
		return object;
	}

	/**
	 * The argument must be an instance of this class, otherwise the result is false. Null fields
	 * are equal only to null fields. Every field takes part in the comparison,
	 * including the audit IPs, users and dates, so two records with the same id but different
	 * audit data are not equal.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof TpTotalCargueVO)) {
			return false;
		}
		TpTotalCargueVO object = (TpTotalCargueVO) obj;
		if (iguales(object.ipModificacion, this.ipModificacion)
				&& iguales(object.fechaModificacion, this.fechaModificacion)
				&& iguales(object.usuarioModificacion, this.usuarioModificacion)
				&& iguales(object.ipCreacion, this.ipCreacion)
				&& iguales(object.fechaCreacion, this.fechaCreacion)
				&& iguales(object.usuarioCreacion, this.usuarioCreacion)
				&& iguales(object.descripcion, this.descripcion)
				&& iguales(object.nombre, this.nombre)
				&& iguales(object.idSoiTpTotalCargue, this.idSoiTpTotalCargue)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Hashes the same nine fields that equals compares, so equal objects get equal hashes.
	 * Arrays.hashCode starts at 1 and computes 31*result plus each element's hash, counting null
	 * as 0. An object with every field null therefore hashes to 31 to the ninth power, wrapped to
	 * int.
	 */
	public int hashCode() {
		return Arrays.hashCode(new Object[] {ipModificacion, fechaModificacion, usuarioModificacion,
			ipCreacion, fechaCreacion, usuarioCreacion, descripcion, nombre, idSoiTpTotalCargue});
	}

	/**
	 * Two nulls match, and a null never matches a value; otherwise a.equals(b) decides. For
	 * Calendars this also compares the time zone and other settings, so the same instant in two
	 * zones does not match.
	 */
	private static boolean iguales(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
