/*
 * Holds a usuario and clave pair linked to an idWebService, plus its own id, an activo value and
 * creation/modification audit data, as a mutable, serializable bean. The setters store values
 * unchecked, and the declared lengths and required flags exist only in the @Validador annotations.
 * toString masks clave, but clone, equals and hashCode all use its real value. clone copies both
 * Calendars, and equals and hashCode apply the java.util.Objects null rule across all eleven
 * fields.
 */
package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

/**
 * Clase que representa el objeto de datos
 * 
 */
public final class UsuWebServiceVO implements Serializable {

	/**
	 * Set explicitly so the serialized identifier stays fixed when fields change; a different
	 * value makes older serialized instances fail to load.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Annotated as required with length 1, yet setActivo stores any Integer it is given, null
	 * included.
	 */
	@Validador(nombre = "activo",longitud = 1,requerido = true)
	private Integer activo;

	@Validador(nombre = "ipModificacion",longitud = 50,requerido = false)
	private String ipModificacion;

	@Validador(nombre = "usuarioModificacion",longitud = 50,requerido = false)
	private String usuarioModificacion;

	@Validador(nombre = "fechaModificacion",longitud = 7,requerido = false)
	private Calendar fechaModificacion;

	@Validador(nombre = "ipCreacion",longitud = 50,requerido = false)
	private String ipCreacion;

	@Validador(nombre = "usuarioCreacion",longitud = 50,requerido = false)
	private String usuarioCreacion;

	@Validador(nombre = "fechaCreacion",longitud = 7,requerido = false)
	private Calendar fechaCreacion;

	@Validador(nombre = "idWebService",longitud = 4,requerido = true)
	private Integer idWebService;

	/**
	 * Kept as a plain String that getClave returns unchanged. Because the field is not transient,
	 * Java serialization writes it with the rest of the object.
	 */
	@Validador(nombre = "clave",longitud = 100,requerido = true)
	private String clave;

	@Validador(nombre = "usuario",longitud = 100,requerido = true)
	private String usuario;

	/**
	 * This class annotates its own id as required with length 4, while the other value objects
	 * here leave their own id unannotated.
	 */
	@Validador(nombre = "idSoiUsuWebService",longitud = 4,requerido = true)
	private Integer idSoiUsuWebService;

	public Integer getActivo() {
		return activo;
	}

	public String getIpModificacion() {
		return ipModificacion;
	}

	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}

	/**
	 * Returns the stored Calendar, not a copy, so mutating it alters this object's equality and
	 * hash.
	 */
	public Calendar getFechaModificacion() {
		return fechaModificacion;
	}

	public String getIpCreacion() {
		return ipCreacion;
	}

	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}

	public Calendar getFechaCreacion() {
		return fechaCreacion;
	}

	public Integer getIdWebService() {
		return idWebService;
	}

	public String getClave() {
		return clave;
	}

	public String getUsuario() {
		return usuario;
	}

	public Integer getIdSoiUsuWebService() {
		return idSoiUsuWebService;
	}

	public void setActivo(Integer activo) {
		this.activo = activo;
	}

	public void setIpModificacion(String ipModificacion) {
		this.ipModificacion = ipModificacion;
	}

	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}

	/**
	 * Keeps the caller's Calendar reference; only clone makes an independent copy.
	 */
	public void setFechaModificacion(Calendar fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}

	public void setIpCreacion(String ipCreacion) {
		this.ipCreacion = ipCreacion;
	}

	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}

	public void setFechaCreacion(Calendar fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	public void setIdWebService(Integer idWebService) {
		this.idWebService = idWebService;
	}

	public void setClave(String clave) {
		this.clave = clave;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public void setIdSoiUsuWebService(Integer idSoiUsuWebService) {
		this.idSoiUsuWebService = idSoiUsuWebService;
	}

	/**
	 * Lists the fields as [name=value] blocks in declaration order, and null fields print as null.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[activo=" + activo + "]");
		sb.append("[ipModificacion=" + ipModificacion + "]");
		sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
		sb.append("[fechaModificacion=" + fechaModificacion + "]");
		sb.append("[ipCreacion=" + ipCreacion + "]");
		sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
		sb.append("[fechaCreacion=" + fechaCreacion + "]");
		sb.append("[idWebService=" + idWebService + "]");
		// la clave no se expone en texto plano
		sb.append("[clave=" + (clave != null ? "****" : null) + "]");
		sb.append("[usuario=" + usuario + "]");
		sb.append("[idSoiUsuWebService=" + idSoiUsuWebService + "]");
		return sb.toString();
	}

	/**
	 * Creates the copy through the constructor, so it needs no Cloneable and throws nothing in
	 * practice. Integers and Strings are shared as immutable values, including clave, and each
	 * non-null Calendar is cloned.
	 */
	public Object clone() throws CloneNotSupportedException {
		UsuWebServiceVO object = new UsuWebServiceVO();
		object.activo = this.activo;
		object.ipModificacion = this.ipModificacion;
		object.usuarioModificacion = this.usuarioModificacion;
		if (this.fechaModificacion != null) {
			object.fechaModificacion = (Calendar) this.fechaModificacion.clone();
		} else {
			object.fechaModificacion = null;
		}
		object.ipCreacion = this.ipCreacion;
		object.usuarioCreacion = this.usuarioCreacion;
		if (this.fechaCreacion != null) {
			object.fechaCreacion = (Calendar) this.fechaCreacion.clone();
		} else {
			object.fechaCreacion = null;
		}
		object.idWebService = this.idWebService;
		object.clave = this.clave;
		object.usuario = this.usuario;
		object.idSoiUsuWebService = this.idSoiUsuWebService;
		return object;
	}

	/**
	 * Every field takes part, including clave and the audit data, so two objects with the same ids
	 * but a different modification IP are not equal. Objects.equals treats two nulls as equal and
	 * otherwise calls equals on its first argument.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof UsuWebServiceVO)) {
			return false;
		}
		UsuWebServiceVO object = (UsuWebServiceVO) obj;
		if (Objects.equals(object.activo, this.activo)
				&& Objects.equals(object.ipModificacion, this.ipModificacion)
				&& Objects.equals(object.usuarioModificacion, this.usuarioModificacion)
				&& Objects.equals(object.fechaModificacion, this.fechaModificacion)
				&& Objects.equals(object.ipCreacion, this.ipCreacion)
				&& Objects.equals(object.usuarioCreacion, this.usuarioCreacion)
				&& Objects.equals(object.fechaCreacion, this.fechaCreacion)
				&& Objects.equals(object.idWebService, this.idWebService)
				&& Objects.equals(object.clave, this.clave)
				&& Objects.equals(object.usuario, this.usuario)
				&& Objects.equals(object.idSoiUsuWebService, this.idSoiUsuWebService)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Objects.hash puts the same eleven fields into an array and applies Arrays.hashCode, so equal
	 * objects hash alike. The hash changes whenever any field, or a stored Calendar, changes.
	 */
	public int hashCode() {
		return Objects.hash(activo, ipModificacion, usuarioModificacion, fechaModificacion, ipCreacion,
				usuarioCreacion, fechaCreacion, idWebService, clave, usuario, idSoiUsuWebService);
	}
}
