/*
 * Holds one role record as a mutable, serializable value object with its identifier and
 * application id, a description and observations, a vigente flag, four Calendar fields and
 * creation and modification audit strings. Every field except idSegRol carries @Validador
 * settings, and only fechaInicioVigencia, vigente, idSegAplicacion and descripcion have requerido
 * = true. Accessors hand Calendar references in and out unchanged, so dates are shared with
 * callers, while clone gives the copy its own Calendar instances. equals, hashCode, toString and
 * clone each cover the same fourteen fields, so a new field must be added to all four.
 */
package com.welvenex.seg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

@SuppressWarnings("serial")
public final class RolVO implements Serializable  {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	@Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
	private String ipModificacion;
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
	@Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
	private Calendar fechaInicioVigencia;
	@Validador(nombre = "vigente", longitud = 1, requerido = true)
	private Integer vigente;
	@Validador(nombre = "idSegAplicacion", longitud = 3, requerido = true)
	private Integer idSegAplicacion;
	@Validador(nombre = "observaciones", longitud = 500, requerido = false)
	private String observaciones;
	@Validador(nombre = "descripcion", longitud = 100, requerido = true)
	private String descripcion;
	private Long idSegRol;

	public String getIpModificacion() {
		return ipModificacion;
	}

	/**
	 * Hands out the stored Calendar, not a copy, so set or add calls on the result alter this role
	 * and its hash code.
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

	public Integer getIdSegAplicacion() {
		return idSegAplicacion;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public Long getIdSegRol() {
		return idSegRol;
	}

	public void setIpModificacion(String ipModificacion) {
		this.ipModificacion = ipModificacion;
	}

	/**
	 * Stores the caller's Calendar reference, so later edits to that Calendar by the caller change
	 * this role too.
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

	public void setIdSegAplicacion(Integer idSegAplicacion) {
		this.idSegAplicacion = idSegAplicacion;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public void setIdSegRol(Long idSegRol) {
		this.idSegRol = idSegRol;
	}

	
	/**
	 * Metodo que devuelve informacion de la clase en tipo String, para
	 * propositos de DEBUG.
	 *
	 * @return informacion de la clase
	 */
	public String toString() {
		// Writes fields in declaration order as "[name=value]" segments, so a role with only
		// descripcion = "Admin" set ends with "[descripcion=Admin][idSegRol=null]"; Calendar
		// fields print their long internal field listing.
		StringBuilder sb = new StringBuilder();
		sb.append("[ipModificacion=" + ipModificacion + "]");
		sb.append("[fechaModificacion=" + fechaModificacion + "]");
		sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
		sb.append("[ipCreacion=" + ipCreacion + "]");
		sb.append("[fechaCreacion=" + fechaCreacion + "]");
		sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
		sb.append("[causaFinVigencia=" + causaFinVigencia + "]");
		sb.append("[fechaFinVigencia=" + fechaFinVigencia + "]");
		sb.append("[fechaInicioVigencia=" + fechaInicioVigencia + "]");
		sb.append("[vigente=" + vigente + "]");
		sb.append("[idSegAplicacion=" + idSegAplicacion + "]");
		sb.append("[observaciones=" + observaciones + "]");
		sb.append("[descripcion=" + descripcion + "]");
		sb.append("[idSegRol=" + idSegRol + "]");
		return sb.toString();
	}

	/**
	 * Metodo para clonar el objeto
	 */
	public Object clone() throws CloneNotSupportedException {
		// Uses the constructor rather than Object.clone, so the declared
		// CloneNotSupportedException is never thrown.
		RolVO object = new RolVO();

		object.ipModificacion = this.ipModificacion;
		// Calendars are cloned one by one so the copy's dates are independent, and the null check
		// keeps a missing date null instead of throwing NullPointerException.
		if (this.fechaModificacion != null) {
			object.fechaModificacion = (Calendar) this.fechaModificacion
					.clone();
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
		object.causaFinVigencia = this.causaFinVigencia;
		if (this.fechaFinVigencia != null) {
			object.fechaFinVigencia = (Calendar) this.fechaFinVigencia.clone();
		} else {
			object.fechaFinVigencia = null;
		}
		if (this.fechaInicioVigencia != null) {
			object.fechaInicioVigencia = (Calendar) this.fechaInicioVigencia
					.clone();
		} else {
			object.fechaInicioVigencia = null;
		}
		// The remaining fields are immutable Strings and boxed numbers, so copying references is
		// enough.
		object.vigente = this.vigente;
		object.idSegAplicacion = this.idSegAplicacion;
		object.observaciones = this.observaciones;
		object.descripcion = this.descripcion;
		object.idSegRol = this.idSegRol;
		return object;
	}

	/**
	 * Metodo para comparar con objetos iguales
	 */
	public boolean equals(Object obj) {
		// instanceof returns false for null, and the final class means only RolVO instances pass,
		// keeping equals symmetric.
		if (!(obj instanceof RolVO)) {
			return false;
		}
		RolVO object = (RolVO) obj;
		// Objects.equals treats two nulls as equal, and Calendar.equals also compares time zone
		// and week settings, so the same instant held in differently configured Calendars counts
		// as different.
		if (Objects.equals(object.ipModificacion, ipModificacion)
				&& Objects.equals(object.fechaModificacion, fechaModificacion)
				&& Objects.equals(object.usuarioModificacion, usuarioModificacion)
				&& Objects.equals(object.ipCreacion, ipCreacion)
				&& Objects.equals(object.fechaCreacion, fechaCreacion)
				&& Objects.equals(object.usuarioCreacion, usuarioCreacion)
				&& Objects.equals(object.causaFinVigencia, causaFinVigencia)
				&& Objects.equals(object.fechaFinVigencia, fechaFinVigencia)
				&& Objects.equals(object.fechaInicioVigencia, fechaInicioVigencia)
				&& Objects.equals(object.vigente, vigente)
				&& Objects.equals(object.idSegAplicacion, idSegAplicacion)
				&& Objects.equals(object.observaciones, observaciones)
				&& Objects.equals(object.descripcion, descripcion)
				&& Objects.equals(object.idSegRol, idSegRol)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Metodo que devuelve el codigo hash, coherente con equals
	 */
	public int hashCode() {
		// Covers the fourteen fields compared in equals, so equal roles share a code; changing any
		// field, or mutating a shared Calendar, while the role is a HashMap key or HashSet member
		// strands it under its old code.
		return Objects.hash(ipModificacion, fechaModificacion, usuarioModificacion,
				ipCreacion, fechaCreacion, usuarioCreacion, causaFinVigencia,
				fechaFinVigencia, fechaInicioVigencia, vigente, idSegAplicacion,
				observaciones, descripcion, idSegRol);
	}

}
