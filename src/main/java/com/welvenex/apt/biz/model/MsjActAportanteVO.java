/*
 * Holds one message record for aportantes as a serializable value object. It has a descripcion of
 * up to 400 characters, a display window from fechaDesde to fechaHasta, two Integer flags
 * (soporteAportantes and portalEmpresas), and creation and modification audit data. Every
 * annotated field is marked requerido false, so an object with only its id set is acceptable as
 * far as these annotations go. toString, clone, equals and hashCode all walk the same twelve
 * fields. A clone therefore compares equal to its source while owning separate Calendar instances.
 */
package com.welvenex.apt.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

public final class MsjActAportanteVO implements Serializable {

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

	/**
	 * soporteAportantes and portalEmpresas are Integers with longitud 1, so each holds a
	 * single-digit value or null.
	 */
	@Validador(nombre = "soporteAportantes", longitud = 1, requerido = false)
	private Integer soporteAportantes;

	@Validador(nombre = "portalEmpresas", longitud = 1, requerido = false)
	private Integer portalEmpresas;

	/**
	 * fechaHasta is declared before fechaDesde, and every method below keeps that order; nothing
	 * here checks that fechaDesde comes before fechaHasta.
	 */
	@Validador(nombre = "fechaHasta", longitud = 7, requerido = false)
	private Calendar fechaHasta;

	@Validador(nombre = "fechaDesde", longitud = 7, requerido = false)
	private Calendar fechaDesde;

	/**
	 * descripcion allows up to 400 characters, the widest limit in this class.
	 */
	@Validador(nombre = "descripcion", longitud = 400, requerido = false)
	private String descripcion;

	private Long idSoiMsjActAportante;

	public String getIpModificacion() {
		return ipModificacion;
	}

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

	public Integer getSoporteAportantes() {
		return soporteAportantes;
	}

	public Integer getPortalEmpresas() {
		return portalEmpresas;
	}

	public Calendar getFechaHasta() {
		return fechaHasta;
	}

	public Calendar getFechaDesde() {
		return fechaDesde;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public Long getIdSoiMsjActAportante() {
		return idSoiMsjActAportante;
	}

	public void setIpModificacion(String ipModificacion) {
		this.ipModificacion = ipModificacion;
	}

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

	public void setSoporteAportantes(Integer soporteAportantes) {
		this.soporteAportantes = soporteAportantes;
	}

	public void setPortalEmpresas(Integer portalEmpresas) {
		this.portalEmpresas = portalEmpresas;
	}

	public void setFechaHasta(Calendar fechaHasta) {
		this.fechaHasta = fechaHasta;
	}

	public void setFechaDesde(Calendar fechaDesde) {
		this.fechaDesde = fechaDesde;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public void setIdSoiMsjActAportante(Long idSoiMsjActAportante) {
		this.idSoiMsjActAportante = idSoiMsjActAportante;
	}

	/**
	 * Emits [name=value] blocks in declaration order, and nulls print as "null". A long
	 * descripcion is included in full, so the output grows with it.
	 */
	@Override
	public String toString()  {
		StringBuilder sb = new StringBuilder();
		sb.append("[ipModificacion=" + this.ipModificacion + "]");
		sb.append("[fechaModificacion=" + this.fechaModificacion + "]");
		sb.append("[usuarioModificacion=" + this.usuarioModificacion + "]");
		sb.append("[ipCreacion=" + this.ipCreacion + "]");
		sb.append("[fechaCreacion=" + this.fechaCreacion + "]");
		sb.append("[usuarioCreacion=" + this.usuarioCreacion + "]");
		sb.append("[soporteAportantes=" + this.soporteAportantes + "]");
		sb.append("[portalEmpresas=" + this.portalEmpresas + "]");
		sb.append("[fechaHasta=" + this.fechaHasta + "]");
		sb.append("[fechaDesde=" + this.fechaDesde + "]");
		sb.append("[descripcion=" + this.descripcion + "]");
		sb.append("[idSoiMsjActAportante=" + this.idSoiMsjActAportante + "]");
		return sb.toString();
	}

	/**
	 * Builds a new MsjActAportanteVO directly, so the declared CloneNotSupportedException never
	 * comes from this body. Each of the four Calendars is cloned when present and stays null when
	 * absent, so shifting fechaDesde on the copy leaves the source unchanged. Strings and boxed
	 * Integers and Longs are immutable and are shared.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException  {
		MsjActAportanteVO object = new MsjActAportanteVO();
		object.ipModificacion = ipModificacion;
		if(this.fechaModificacion != null) {
			object.fechaModificacion = (Calendar)this.fechaModificacion.clone();
		} else {
			object.fechaModificacion = null;
		}
		object.usuarioModificacion = usuarioModificacion;
		object.ipCreacion = ipCreacion;
		if(this.fechaCreacion != null) {
			object.fechaCreacion = (Calendar)this.fechaCreacion.clone();
		} else {
			object.fechaCreacion = null;
		}
		object.usuarioCreacion = usuarioCreacion;
		object.soporteAportantes = soporteAportantes;
		object.portalEmpresas = portalEmpresas;
		if(this.fechaHasta != null) {
			object.fechaHasta = (Calendar)this.fechaHasta.clone();
		} else {
			object.fechaHasta = null;
		}
		if(this.fechaDesde != null) {
			object.fechaDesde = (Calendar)this.fechaDesde.clone();
		} else {
			object.fechaDesde = null;
		}
		object.descripcion = descripcion;
		object.idSoiMsjActAportante = idSoiMsjActAportante;
		return object;
	}

	/**
	 * A null or non-MsjActAportanteVO argument yields false. Otherwise all twelve fields must
	 * match under Objects.equals, where two nulls are equal. Calendar equality also compares
	 * settings such as time zone, so the same instant held in different zones is unequal.
	 */
	@Override
	public boolean equals(Object obj)  {

		if (!(obj instanceof MsjActAportanteVO)) {
			return false;
		}
		MsjActAportanteVO object = (MsjActAportanteVO)obj;

		if (Objects.equals(object.ipModificacion, this.ipModificacion) &&
				Objects.equals(object.fechaModificacion, this.fechaModificacion) &&
				Objects.equals(object.usuarioModificacion, this.usuarioModificacion) &&
				Objects.equals(object.ipCreacion, this.ipCreacion) &&
				Objects.equals(object.fechaCreacion, this.fechaCreacion) &&
				Objects.equals(object.usuarioCreacion, this.usuarioCreacion) &&
				Objects.equals(object.soporteAportantes, this.soporteAportantes) &&
				Objects.equals(object.portalEmpresas, this.portalEmpresas) &&
				Objects.equals(object.fechaHasta, this.fechaHasta) &&
				Objects.equals(object.fechaDesde, this.fechaDesde) &&
				Objects.equals(object.descripcion, this.descripcion) &&
				Objects.equals(object.idSoiMsjActAportante, this.idSoiMsjActAportante)) {
			return true;
		}
		return false;
	}

	/**
	 * Hashes exactly the twelve fields that equals compares, which keeps the equals and hashCode
	 * contract for use in hash-based collections.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(ipModificacion, fechaModificacion, usuarioModificacion, ipCreacion,
				fechaCreacion, usuarioCreacion, soporteAportantes, portalEmpresas, fechaHasta,
				fechaDesde, descripcion, idSoiMsjActAportante);
	}
}
