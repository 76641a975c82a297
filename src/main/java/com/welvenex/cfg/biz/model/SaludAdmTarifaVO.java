/*
 * Holds one tarifa record for an administradora, optionally narrowed by idSoiTpCotizante and
 * idSoiSubtpCotizante, with a validity window (fechaInicioVigencia, fechaFinVigencia,
 * causaFinVigencia, vigente) and creation and modification audit fields. Callers fill it through
 * the setters. Fourteen of its fifteen instance fields carry @Validador metadata (nombre,
 * longitud, requerido) for the code that reads that annotation. equals and hashCode both use all
 * fifteen fields, and clone gives a copy whose Calendar fields can be changed without touching the
 * source.
 */
package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Objects;

public final class SaludAdmTarifaVO implements Serializable{

	/**
	 * Held fixed at 1, so Java serialization keeps accepting older streams after fields are added
	 * or removed: added fields read back as null and removed ones are ignored.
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
	/**
	 * fechaInicioVigencia, vigente, tarifa and idSoiAdministradora are the only fields declared
	 * requerido = true; the other annotated fields are optional to the validator.
	 */
	@Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
	private Calendar fechaInicioVigencia;
	@Validador(nombre = "vigente", longitud = 1, requerido = true)
	private Integer vigente;
	/**
	 * BigDecimal keeps the scale it was built with, and that scale counts in equals and hashCode
	 * below, so a tarifa of 10.5 and one of 10.50 make two unequal records.
	 */
	@Validador(nombre = "tarifa", longitud = 10, requerido = true)
	private BigDecimal tarifa;
	@Validador(nombre = "idSoiSubtpCotizante", longitud = 3, requerido = false)
	private Integer idSoiSubtpCotizante;
	@Validador(nombre = "idSoiTpCotizante", longitud = 3, requerido = false)
	private Integer idSoiTpCotizante;
	@Validador(nombre = "idSoiAdministradora", longitud = 4, requerido = true)
	private Integer idSoiAdministradora;
	private Long	idSoiSaludAdmTarifa;

	public String getIpModificacion() {
		return this.ipModificacion;
	}
	
	/**
	 * Returns the stored Calendar itself rather than a copy, so a caller that mutates it changes
	 * this object too; use clone when an independent date is needed.
	 */
	public Calendar getFechaModificacion() {
		return this.fechaModificacion;
	}
	
	public String getUsuarioModificacion() {
		return this.usuarioModificacion;
	}
	
	public String getIpCreacion() {
		return this.ipCreacion;
	}
	
	public Calendar getFechaCreacion() {
		return this.fechaCreacion;
	}
	
	public String getUsuarioCreacion() {
		return this.usuarioCreacion;
	}
	
	public String getCausaFinVigencia() {
		return this.causaFinVigencia;
	}
	
	public Calendar getFechaFinVigencia() {
		return this.fechaFinVigencia;
	}
	
	public Calendar getFechaInicioVigencia() {
		return this.fechaInicioVigencia;
	}
	
	public Integer getVigente() {
		return this.vigente;
	}
	
	public BigDecimal getTarifa() {
		return this.tarifa;
	}
	
	public Integer getIdSoiSubtpCotizante() {
		return this.idSoiSubtpCotizante;
	}
	
	public Integer getIdSoiTpCotizante() {
		return this.idSoiTpCotizante;
	}
	
	public Integer getIdSoiAdministradora() {
		return this.idSoiAdministradora;
	}
	
	public Long getIdSoiSaludAdmTarifa() {
		return this.idSoiSaludAdmTarifa;
	}

	public void setIpModificacion(String ipModificacion) {
		this.ipModificacion = ipModificacion;
	}
	
	/**
	 * Keeps the caller's Calendar reference, so later changes the caller makes to that Calendar
	 * show up in this object and in its equals and hashCode.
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
	
	public void setTarifa(BigDecimal tarifa) {
		this.tarifa = tarifa;
	}
	
	public void setIdSoiSubtpCotizante(Integer idSoiSubtpCotizante) {
		this.idSoiSubtpCotizante = idSoiSubtpCotizante;
	}
	
	public void setIdSoiTpCotizante(Integer idSoiTpCotizante) {
		this.idSoiTpCotizante = idSoiTpCotizante;
	}
	
	public void setIdSoiAdministradora(Integer idSoiAdministradora) {
		this.idSoiAdministradora = idSoiAdministradora;
	}
	
	public void setIdSoiSaludAdmTarifa(Long idSoiSaludAdmTarifa) {
		this.idSoiSaludAdmTarifa = idSoiSaludAdmTarifa;
	}
	
	/**
	 * Appends one bracketed name=value segment per field in declaration order, e.g.
	 * [vigente=1][tarifa=10.50]. A null field prints as null, and a Calendar field prints the
	 * Calendar's own long toString dump rather than a formatted date.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		
		sb.append("[ipModificacion=" + this.ipModificacion + "]");
		sb.append("[fechaModificacion=" + this.fechaModificacion + "]");
		sb.append("[usuarioModificacion=" + this.usuarioModificacion + "]");
		sb.append("[ipCreacion=" + this.ipCreacion + "]");
		sb.append("[fechaCreacion=" + this.fechaCreacion + "]");
		sb.append("[usuarioCreacion=" + this.usuarioCreacion + "]");
		sb.append("[causaFinVigencia=" + this.causaFinVigencia + "]");
		sb.append("[fechaFinVigencia=" + this.fechaFinVigencia + "]");
		sb.append("[fechaInicioVigencia=" + this.fechaInicioVigencia + "]");
		sb.append("[vigente=" + this.vigente + "]");
		sb.append("[tarifa=" + this.tarifa + "]");
		sb.append("[idSoiSubtpCotizante=" + this.idSoiSubtpCotizante + "]");
		sb.append("[idSoiTpCotizante=" + this.idSoiTpCotizante + "]");
		sb.append("[idSoiAdministradora=" + this.idSoiAdministradora + "]");
		sb.append("[idSoiSaludAdmTarifa=" + this.idSoiSaludAdmTarifa + "]");
		
		return sb.toString();
	}
	
	/**
	 * Builds the copy through the constructor instead of Object.clone, so the class needs no
	 * Cloneable and nothing in this body throws the declared CloneNotSupportedException. Calendar
	 * fields are cloned because Calendar is mutable; Strings, Integers, the Long id and the
	 * BigDecimal are immutable, so sharing their references is enough.
	 */
	public Object clone() throws CloneNotSupportedException {
		SaludAdmTarifaVO object = new SaludAdmTarifaVO();
		
		object.ipModificacion = this.ipModificacion;
		if(fechaModificacion != null) {
			// Cloning the Calendar means a later add or set on the copy's date leaves this
			// object's date unchanged; a null date stays null in the copy.
			object.fechaModificacion = (java.util.Calendar) this.fechaModificacion.clone();
		}else {
			object.fechaModificacion = null;
		}
		object.usuarioModificacion = this.usuarioModificacion;
		object.ipCreacion = this.ipCreacion;
		if(fechaCreacion != null) {
			object.fechaCreacion = (java.util.Calendar) this.fechaCreacion.clone();
		}else {
			object.fechaCreacion = null;
		}
		object.usuarioCreacion = this.usuarioCreacion;
		object.causaFinVigencia = this.causaFinVigencia;
		if(fechaFinVigencia != null) {
			object.fechaFinVigencia = (java.util.Calendar) this.fechaFinVigencia.clone();
		}else {
			object.fechaFinVigencia = null;
		}
		if(fechaInicioVigencia != null) {
			object.fechaInicioVigencia = (java.util.Calendar) this.fechaInicioVigencia.clone();
		}else {
			object.fechaInicioVigencia = null;
		}
		object.vigente = this.vigente;
		// tarifa is shared by reference, not copied, which holds because BigDecimal is immutable.
		if(tarifa != null) {
			object.tarifa = this.tarifa;
		}else {
			object.tarifa = null;
		}
		object.idSoiSubtpCotizante = this.idSoiSubtpCotizante;
		object.idSoiTpCotizante = this.idSoiTpCotizante;
		object.idSoiAdministradora = this.idSoiAdministradora;
		object.idSoiSaludAdmTarifa = this.idSoiSaludAdmTarifa;
		return object;
	}
	
	/**
	 * Every one of the fifteen fields must match under Objects.equals, where two nulls count as
	 * equal, so records that differ only in an audit field such as usuarioModificacion are
	 * unequal. Calendar.equals needs both the same instant and the same calendar settings such as
	 * time zone, and BigDecimal.equals needs the same scale.
	 */
	public boolean equals(Object obj) {
		SaludAdmTarifaVO object = (SaludAdmTarifaVO) obj;
		
		if(Objects.equals(object.ipModificacion, this.ipModificacion)
		&& Objects.equals(object.fechaModificacion, this.fechaModificacion)
		&& Objects.equals(object.usuarioModificacion, this.usuarioModificacion)
		&& Objects.equals(object.ipCreacion, this.ipCreacion)
		&& Objects.equals(object.fechaCreacion, this.fechaCreacion)
		&& Objects.equals(object.usuarioCreacion, this.usuarioCreacion)
		&& Objects.equals(object.causaFinVigencia, this.causaFinVigencia)
		&& Objects.equals(object.fechaFinVigencia, this.fechaFinVigencia)
		&& Objects.equals(object.fechaInicioVigencia, this.fechaInicioVigencia)
		&& Objects.equals(object.vigente, this.vigente)
		&& Objects.equals(object.tarifa, this.tarifa)
		&& Objects.equals(object.idSoiSubtpCotizante, this.idSoiSubtpCotizante)
		&& Objects.equals(object.idSoiTpCotizante, this.idSoiTpCotizante)
		&& Objects.equals(object.idSoiAdministradora, this.idSoiAdministradora)
		&& Objects.equals(object.idSoiSaludAdmTarifa, this.idSoiSaludAdmTarifa)
		) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Objects.hash folds the same fifteen fields as 31 * h + field hash starting from 1, with null
	 * adding 0, so objects that equals accepts hash alike. Any setter call changes the result, so
	 * an instance should not be modified while it is a key in a hash-based map or set.
	 */
	public int hashCode() {
		return Objects.hash(ipModificacion, fechaModificacion, usuarioModificacion, ipCreacion,
				fechaCreacion, usuarioCreacion, causaFinVigencia, fechaFinVigencia,
				fechaInicioVigencia, vigente, tarifa, idSoiSubtpCotizante, idSoiTpCotizante,
				idSoiAdministradora, idSoiSaludAdmTarifa);
	}
	
}
