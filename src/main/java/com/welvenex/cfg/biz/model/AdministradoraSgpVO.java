/*
 * Mutable value object holding a record's creation and modification audit data (IP, user, Calendar
 * date), an Integer id, a code string and a Long id. Every field except the Long id carries
 * @Validador metadata for an external validator. The getters and setters read and write fields
 * directly with no checks. toString, clone, equals and hashCode each cover all nine fields in the
 * same order, so a new field must be added to all four to keep them consistent.
 */
package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

public final class AdministradoraSgpVO implements Serializable {
	/**
	 * Fixed serialization id; a stream written with a different value fails to deserialize into
	 * this class.
	 */
	private static final long		serialVersionUID			= 1L;

	@Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
	private String					ipModificacion;
	@Validador(nombre = "usuarioModificacion", longitud = 20, requerido = false)
	private String					usuarioModificacion;
	@Validador(nombre = "fechaModificacion", longitud = 7, requerido = false)
	private Calendar				fechaModificacion;
	@Validador(nombre = "ipCreacion", longitud = 50, requerido = true)
	private String					ipCreacion;
	@Validador(nombre = "usuarioCreacion", longitud = 20, requerido = true)
	private String					usuarioCreacion;
	@Validador(nombre = "fechaCreacion", longitud = 7, requerido = true)
	private Calendar				fechaCreacion;
	@Validador(nombre = "idSoiAdministrdora", longitud = 4, requerido = true)
	private Integer					idSoiAdministrdora;
	@Validador(nombre = "codigoSgp", longitud = 6, requerido = true)
	private String					codigoSgp;
	private Long					idSoiAdmonSgp;

	/**
	 * @return the ipModificacion
	 */
	public String getIpModificacion() {
		return ipModificacion;
	}

	/**
	 * @return the usuarioModificacion
	 */
	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}

	/**
	 * @return the fechaModificacion
	 */
	public Calendar getFechaModificacion() {
		return fechaModificacion;
	}

	/**
	 * @return the ipCreacion
	 */
	public String getIpCreacion() {
		return ipCreacion;
	}

	/**
	 * @return the usuarioCreacion
	 */
	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}

	/**
	 * @return the fechaCreacion
	 */
	public Calendar getFechaCreacion() {
		return fechaCreacion;
	}

	/**
	 * @return the idSoiAdministrdora
	 */
	public Integer getIdSoiAdministrdora() {
		return idSoiAdministrdora;
	}

	/**
	 * @return the codigoSgp
	 */
	public String getCodigoSgp() {
		return codigoSgp;
	}

	/**
	 * @return the idSoiAdmonSgp
	 */
	public Long getIdSoiAdmonSgp() {
		return idSoiAdmonSgp;
	}

	/**
	 * @param ipModificacion
	 *            the ipModificacion to set
	 */
	public void setIpModificacion(final String ipModificacion) {
		this.ipModificacion = ipModificacion;
	}

	/**
	 * @param usuarioModificacion
	 *            the usuarioModificacion to set
	 */
	public void setUsuarioModificacion(final String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}

	/**
	 * @param fechaModificacion
	 *            the fechaModificacion to set
	 */
	public void setFechaModificacion(final Calendar fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}

	/**
	 * @param ipCreacion
	 *            the ipCreacion to set
	 */
	public void setIpCreacion(final String ipCreacion) {
		this.ipCreacion = ipCreacion;
	}

	/**
	 * @param usuarioCreacion
	 *            the usuarioCreacion to set
	 */
	public void setUsuarioCreacion(final String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}

	/**
	 * @param fechaCreacion
	 *            the fechaCreacion to set
	 */
	public void setFechaCreacion(final Calendar fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	/**
	 * @param idSoiAdministrdora
	 *            the idSoiAdministrdora to set
	 */
	public void setIdSoiAdministrdora(final Integer idSoiAdministrdora) {
		this.idSoiAdministrdora = idSoiAdministrdora;
	}

	/**
	 * @param codigoSgp
	 *            the codigoSgp to set
	 */
	public void setCodigoSgp(final String codigoSgp) {
		this.codigoSgp = codigoSgp;
	}

	/**
	 * @param idSoiAdmonSgp
	 *            the idSoiAdmonSgp to set
	 */
	public void setIdSoiAdmonSgp(final Long idSoiAdmonSgp) {
		this.idSoiAdmonSgp = idSoiAdmonSgp;
	}

	/**
	 * Builds one bracketed segment per field; null fields print as "null", e.g.
	 * "[ipModificacion=null]", and dates use Calendar's own long toString output.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("[ipModificacion=" + ipModificacion + "]");
		sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
		sb.append("[fechaModificacion=" + fechaModificacion + "]");
		sb.append("[ipCreacion=" + ipCreacion + "]");
		sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
		sb.append("[fechaCreacion=" + fechaCreacion + "]");
		sb.append("[idSoiAdministrdora=" + idSoiAdministrdora + "]");
		sb.append("[codigoSgp=" + codigoSgp + "]");
		sb.append("[idSoiAdmonSgp=" + idSoiAdmonSgp + "]");
		return sb.toString();
	}

	/**
	 * Builds a fresh instance rather than calling Object.clone, which would throw here because the
	 * class does not implement Cloneable.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		final AdministradoraSgpVO object = new AdministradoraSgpVO();
		object.ipModificacion = this.ipModificacion;
		object.usuarioModificacion = this.usuarioModificacion;
		// Calendar is mutable, so it is copied; otherwise changing a date on the copy would change
		// the original. The null check is needed because calling clone on a null field would throw
		// NullPointerException.
		if (this.fechaModificacion != null) {
			object.fechaModificacion = (Calendar) this.fechaModificacion.clone();
		} else {
			object.fechaModificacion = null;
		}
		// Strings and boxed numbers are immutable, so sharing their references between the copies
		// is harmless.
		object.ipCreacion = this.ipCreacion;
		object.usuarioCreacion = this.usuarioCreacion;
		if (this.fechaCreacion != null) {
			object.fechaCreacion = (Calendar) this.fechaCreacion.clone();
		} else {
			object.fechaCreacion = null;
		}
		object.idSoiAdministrdora = this.idSoiAdministrdora;
		object.codigoSgp = this.codigoSgp;
		object.idSoiAdmonSgp = this.idSoiAdmonSgp;
		return object;
	}

	@Override
	public boolean equals(final Object obj) {
		// Also returns false for null. Because the class is final, instanceof matches only this
		// exact type, which keeps the comparison symmetric.
		if (!(obj instanceof AdministradoraSgpVO)) {
			return false;
		}
		final AdministradoraSgpVO object = (AdministradoraSgpVO) obj;
		// Objects.equals treats two nulls as equal. Calendar.equals compares both the instant and
		// calendar settings such as time zone, so the same moment in different zones counts as
		// unequal.
		if (Objects.equals(object.ipModificacion, ipModificacion) && Objects.equals(object.usuarioModificacion, usuarioModificacion) && Objects.equals(object.fechaModificacion, fechaModificacion) && Objects.equals(object.ipCreacion, ipCreacion) && Objects.equals(object.usuarioCreacion, usuarioCreacion) && Objects.equals(object.fechaCreacion, fechaCreacion)
				&& Objects.equals(object.idSoiAdministrdora, idSoiAdministrdora) && Objects.equals(object.codigoSgp, codigoSgp) && Objects.equals(object.idSoiAdmonSgp, idSoiAdmonSgp)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Hashes the same nine fields that equals compares, so equal objects get equal hashes.
		// Changing a field after the object is stored in a hash-based collection changes its hash
		// and can make it unfindable.
		return Objects.hash(ipModificacion, usuarioModificacion, fechaModificacion, ipCreacion, usuarioCreacion, fechaCreacion, idSoiAdministrdora, codigoSgp, idSoiAdmonSgp);
	}

}
