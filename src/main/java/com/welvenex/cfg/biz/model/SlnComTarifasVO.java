/*
 * Holds one tarifa record tied to both an administradora and a subsistema, optionally narrowed by
 * cotizante type and subtype, with a validity window and creation and modification audit fields.
 * Fifteen of its sixteen instance fields carry @Validador metadata; idSoiSlnComTarifa has none.
 * Values go in and out through plain setters and getters that share references. clone deep-copies
 * the four Calendar fields. equals checks the type, then compares all sixteen fields through the
 * private null-safe helper iguales, and hashCode uses those same sixteen fields.
 */
package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;

public final class SlnComTarifasVO implements Serializable{

	/**
	 * Held fixed at 1, so serialized forms stay readable after field changes, with added fields
	 * read back as null.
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
	 * In this class fechaInicioVigencia and vigente are optional; only tarifa, idSoiSubsistema and
	 * idSoiAdministradora are declared requerido = true.
	 */
	@Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = false)
	private Calendar fechaInicioVigencia;
	@Validador(nombre = "vigente", longitud = 1, requerido = false)
	private Integer vigente;
	/**
	 * The scale of the BigDecimal counts in equals and hashCode, so 10.5 and 10.50 give unequal
	 * records.
	 */
	@Validador(nombre = "tarifa", longitud = 10, requerido = true)
	private BigDecimal tarifa;
	@Validador(nombre = "idSoiSubtpCotizante", longitud = 3, requerido = false)
	private Integer idSoiSubtpCotizante;
	@Validador(nombre = "idSoiTpCotizante", longitud = 3, requerido = false)
	private Integer idSoiTpCotizante;
	/**
	 * Required, and carried through toString, clone, equals and hashCode like the other fields.
	 */
	@Validador(nombre = "idSoiSubsistema", longitud = 3, requerido = true)
	private Integer idSoiSubsistema;
	@Validador(nombre = "idSoiAdministradora", longitud = 4, requerido = true)
	private Integer idSoiAdministradora;
	private Long	idSoiSlnComTarifa;

	public String getIpModificacion() {
		return this.ipModificacion;
	}
	
	/**
	 * Returns the stored Calendar itself, so mutating the result changes this object; clone gives
	 * an independent date.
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
	
	public Integer getIdSoiSubsistema() {
		return this.idSoiSubsistema;
	}
	
	public Integer getIdSoiAdministradora() {
		return this.idSoiAdministradora;
	}
	
	public Long getIdSoiSlnComTarifa() {
		return this.idSoiSlnComTarifa;
	}

	public void setIpModificacion(String ipModificacion) {
		this.ipModificacion = ipModificacion;
	}
	
	/**
	 * Stores the caller's Calendar reference, so the caller's later changes to it are visible
	 * here.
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
	
	public void setIdSoiSubsistema(Integer idSoiSubsistema) {
		this.idSoiSubsistema = idSoiSubsistema;
	}
	
	public void setIdSoiAdministradora(Integer idSoiAdministradora) {
		this.idSoiAdministradora = idSoiAdministradora;
	}
	
	public void setIdSoiSlnComTarifa(Long idSoiSlnComTarifa) {
		this.idSoiSlnComTarifa = idSoiSlnComTarifa;
	}
	
	/**
	 * Appends one bracketed name=value segment per field in declaration order, e.g.
	 * [idSoiSubsistema=3]; nulls print as null and Calendars print their full toString dump.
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
		sb.append("[idSoiSubsistema=" + this.idSoiSubsistema + "]");
		sb.append("[idSoiAdministradora=" + this.idSoiAdministradora + "]");
		sb.append("[idSoiSlnComTarifa=" + this.idSoiSlnComTarifa + "]");
		
		return sb.toString();
	}
	
	/**
	 * Builds the copy through the constructor, so no Cloneable is needed and this body throws no
	 * CloneNotSupportedException. Only the mutable Calendar fields are cloned; Strings, Integers,
	 * the Long and the BigDecimal are immutable and shared.
	 */
	public Object clone() throws CloneNotSupportedException {
		SlnComTarifasVO object = new SlnComTarifasVO();
		
		object.ipModificacion = this.ipModificacion;
		if(fechaModificacion != null) {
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
		// tarifa is shared rather than copied, which holds because BigDecimal is immutable.
		if(tarifa != null) {
			object.tarifa = this.tarifa;
		}else {
			object.tarifa = null;
		}
		object.idSoiSubtpCotizante = this.idSoiSubtpCotizante;
		object.idSoiTpCotizante = this.idSoiTpCotizante;
		object.idSoiSubsistema = this.idSoiSubsistema;
		object.idSoiAdministradora = this.idSoiAdministradora;
		object.idSoiSlnComTarifa = this.idSoiSlnComTarifa;
		return object;
	}
	
	/**
	 * The instanceof test returns false for null and for any other type, so the cast below always
	 * succeeds.
	 */
	public boolean equals(Object obj) {
		if(!(obj instanceof SlnComTarifasVO)) {
			return false;
		}
		SlnComTarifasVO object = (SlnComTarifasVO) obj;
		
		// All sixteen fields must match, audit fields included, and the && chain stops at the
		// first mismatch. Calendar pairs also need the same time zone and calendar settings, not
		// only the same instant.
		if(iguales(object.ipModificacion, this.ipModificacion)
		&& iguales(object.fechaModificacion, this.fechaModificacion)
		&& iguales(object.usuarioModificacion, this.usuarioModificacion)
		&& iguales(object.ipCreacion, this.ipCreacion)
		&& iguales(object.fechaCreacion, this.fechaCreacion)
		&& iguales(object.usuarioCreacion, this.usuarioCreacion)
		&& iguales(object.causaFinVigencia, this.causaFinVigencia)
		&& iguales(object.fechaFinVigencia, this.fechaFinVigencia)
		&& iguales(object.fechaInicioVigencia, this.fechaInicioVigencia)
		&& iguales(object.vigente, this.vigente)
		&& iguales(object.tarifa, this.tarifa)
		&& iguales(object.idSoiSubtpCotizante, this.idSoiSubtpCotizante)
		&& iguales(object.idSoiTpCotizante, this.idSoiTpCotizante)
		&& iguales(object.idSoiSubsistema, this.idSoiSubsistema)
		&& iguales(object.idSoiAdministradora, this.idSoiAdministradora)
		&& iguales(object.idSoiSlnComTarifa, this.idSoiSlnComTarifa)
		) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Arrays.hashCode folds the sixteen values as 31 * h + element hash starting from 1, with null
	 * adding 0, so it gives the same value Objects.hash would for these arguments. It uses the
	 * same fields as equals, so equal objects hash alike; reordering the array changes every hash
	 * without breaking that rule.
	 */
	public int hashCode() {
		return Arrays.hashCode(new Object[] {ipModificacion, fechaModificacion, usuarioModificacion,
				ipCreacion, fechaCreacion, usuarioCreacion, causaFinVigencia, fechaFinVigencia,
				fechaInicioVigencia, vigente, tarifa, idSoiSubtpCotizante, idSoiTpCotizante,
				idSoiSubsistema, idSoiAdministradora, idSoiSlnComTarifa});
	}
	
	/**
	 * Null-safe equality: two nulls match, a null on the left matches only a null, and otherwise
	 * a.equals(b) decides. For example iguales(null, 5) is false and iguales(5, 5) is true.
	 */
	private static boolean iguales(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
	
}
