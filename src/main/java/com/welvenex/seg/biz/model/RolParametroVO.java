/*
 * Holds one role-parameter record as a mutable, serializable value object with identifier fields,
 * a vigente flag, four Calendar fields and creation and modification audit strings. Every field
 * except idSegRolParametro carries @Validador settings, and only fechaInicioVigencia, vigente,
 * idSoiParametro and idSegRol have requerido = true. Getters and setters pass Calendar references
 * through unchanged, while clone copies each Calendar, so only clone gives an object whose dates
 * are independent of the original. equals, hashCode, toString and clone all cover the same
 * thirteen fields.
 */
package com.welvenex.seg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

@SuppressWarnings("serial")
public final class RolParametroVO implements Serializable  {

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
	@Validador(nombre = "idSoiParametro", longitud = 3, requerido = true)
	private Integer idSoiParametro;
	@Validador(nombre = "idSegRol", longitud = 8, requerido = true)
	private Long idSegRol;
	private Long idSegRolParametro;

	public String getIpModificacion() {
		return ipModificacion;
	}

	/**
	 * Returns the stored Calendar itself, not a copy; Calendar is mutable, so calling set or add
	 * on the result changes this object and its hash code.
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

	public Integer getIdSoiParametro() {
		return idSoiParametro;
	}

	public Long getIdSegRol() {
		return idSegRol;
	}

	public Long getIdSegRolParametro() {
		return idSegRolParametro;
	}

	public void setIpModificacion(String ipModificacion) {
		this.ipModificacion = ipModificacion;
	}

	/**
	 * Keeps the caller's Calendar reference, so later changes the caller makes to that Calendar
	 * show up here too.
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

	public void setIdSoiParametro(Integer idSoiParametro) {
		this.idSoiParametro = idSoiParametro;
	}

	public void setIdSegRol(Long idSegRol) {
		this.idSegRol = idSegRol;
	}

	public void setIdSegRolParametro(Long idSegRolParametro) {
		this.idSegRolParametro = idSegRolParametro;
	}

	/**
	 * Metodo que devuelve informacion de la clase en tipo String, para
	 * propositos de DEBUG.
	 *
	 * @return informacion de la clase
	 */
	public String toString() {
		// Calendar fields print through Calendar.toString, which lists the calendar's internal
		// fields rather than a formatted date, so output grows long once dates are set; nulls
		// print as null.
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
		sb.append("[idSoiParametro=" + idSoiParametro + "]");
		sb.append("[idSegRol=" + idSegRol + "]");
		sb.append("[idSegRolParametro=" + idSegRolParametro + "]");
		return sb.toString();
	}

	/**
	 * Metodo para clonar el objeto
	 */
	public Object clone() throws CloneNotSupportedException {
		// Built through the constructor, so the declared CloneNotSupportedException is never
		// thrown although the class does not implement Cloneable.
		RolParametroVO object = new RolParametroVO();

		// Strings and boxed numbers are immutable, so their references are shared as they are.
		object.ipModificacion = this.ipModificacion;
		// Each non-null Calendar is cloned so the copy's dates can change without touching the
		// original; a null stays null, since calling clone on it would throw NullPointerException.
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
		object.vigente = this.vigente;
		object.idSoiParametro = this.idSoiParametro;
		object.idSegRol = this.idSegRol;
		object.idSegRolParametro = this.idSegRolParametro;
		return object;
	}

	/**
	 * Metodo para comparar con objetos iguales
	 */
	public boolean equals(Object obj) {
		// Rejects null and every other type; with the class final, only RolParametroVO instances
		// get past this check.
		if (!(obj instanceof RolParametroVO)) {
			return false;
		}
		RolParametroVO object = (RolParametroVO) obj;
		// Calendar.equals compares the instant and also settings such as time zone and first day
		// of week, so two dates for the same moment in different zones make the records unequal.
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
				&& Objects.equals(object.idSoiParametro, idSoiParametro)
				&& Objects.equals(object.idSegRol, idSegRol)
				&& Objects.equals(object.idSegRolParametro, idSegRolParametro)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Metodo que devuelve el codigo hash, coherente con equals
	 */
	public int hashCode() {
		// Calendar.hashCode follows Calendar.equals, so objects equal above share a code; mutating
		// a stored Calendar after using this object as a hash key leaves it under a stale code.
		return Objects.hash(ipModificacion, fechaModificacion, usuarioModificacion,
				ipCreacion, fechaCreacion, usuarioCreacion, causaFinVigencia,
				fechaFinVigencia, fechaInicioVigencia, vigente, idSoiParametro,
				idSegRol, idSegRolParametro);
	}

}
