/*
 * Holds one record linking idAdministradora to idMunicipio, with its own id. It also carries a
 * validity window (start date, end date, vigente flag, end cause) and audit data for creation and
 * modification (user, IP, date). Everything is written and read through plain accessors. clone
 * returns a copy whose four Calendars are independent. equals and hashCode cover all thirteen
 * fields with matching rules, so two records that differ only in audit data are not equal.
 */
package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;

public final class AdmCoberturaVO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The three modification audit fields are optional, while the three creation fields below are
	 * required, so these may stay null.
	 */
	@Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
	private String ipModificacion;

	@Validador(nombre = "fechaModificacion", longitud = 7, requerido = false)
	private Calendar fechaModificacion;

	@Validador(nombre = "usuarioModificacion", longitud = 100, requerido = false)
	private String usuarioModificacion;

	@Validador(nombre = "ipCreacion", longitud = 50, requerido = true)
	private String ipCreacion;

	@Validador(nombre = "fechaCreacion", longitud = 7, requerido = true)
	private Calendar fechaCreacion;

	@Validador(nombre = "usuarioCreacion", longitud = 100, requerido = true)
	private String usuarioCreacion;

	@Validador(nombre = "causaFinVigencia", longitud = 100, requerido = false)
	private String causaFinVigencia;

	/**
	 * Only the start date and vigente are marked required in the validity window; fechaFinVigencia
	 * and causaFinVigencia may be left null.
	 */
	@Validador(nombre = "fechaFinVigencia", longitud = 7, requerido = false)
	private Calendar fechaFinVigencia;

	@Validador(nombre = "vigente", longitud = 1, requerido = true)
	private Integer vigente;

	@Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
	private Calendar fechaInicioVigencia;

	@Validador(nombre = "idMunicipio", longitud = 5, requerido = true)
	private Long idMunicipio;

	@Validador(nombre = "idAdministradora", longitud = 4, requerido = true)
	private Integer idAdministradora;

	/**
	 * The only field without a Validador annotation, so no length or required rule is declared for
	 * this id.
	 */
	private Long idSoiAdmCobertura;

	/**
	 * Obtener ipModificacion
	 * 
	 * @return ipModificacion ipModificacion
	 */
	public String getIpModificacion() {
		return this.ipModificacion;
	}

	/**
	 * Obtener fechaModificacion
	 * 
	 * @return fechaModificacion fechaModificacion
	 */
	public Calendar getFechaModificacion() {
		// Returns the stored Calendar itself, not a copy, so a caller that changes it also changes
		// what equals and hashCode see. The other three Calendar getters behave the same way.
		return this.fechaModificacion;
	}

	/**
	 * Obtener usuarioModificacion
	 * 
	 * @return usuarioModificacion usuarioModificacion
	 */
	public String getUsuarioModificacion() {
		return this.usuarioModificacion;
	}

	/**
	 * Obtener ipCreacion
	 * 
	 * @return ipCreacion ipCreacion
	 */
	public String getIpCreacion() {
		return this.ipCreacion;
	}

	/**
	 * Obtener fechaCreacion
	 * 
	 * @return fechaCreacion fechaCreacion
	 */
	public Calendar getFechaCreacion() {
		return this.fechaCreacion;
	}

	/**
	 * Obtener usuarioCreacion
	 * 
	 * @return usuarioCreacion usuarioCreacion
	 */
	public String getUsuarioCreacion() {
		return this.usuarioCreacion;
	}

	/**
	 * Obtener causaFinVigencia
	 * 
	 * @return causaFinVigencia causaFinVigencia
	 */
	public String getCausaFinVigencia() {
		return this.causaFinVigencia;
	}

	/**
	 * Obtener fechaFinVigencia
	 * 
	 * @return fechaFinVigencia fechaFinVigencia
	 */
	public Calendar getFechaFinVigencia() {
		return this.fechaFinVigencia;
	}

	/**
	 * Metodo para obtener vigente
	 * 
	 * @return vigente vigente
	 */
	public Integer getVigente() {
		return this.vigente;
	}

	/**
	 * Obtener fechaInicioVigencia
	 * 
	 * @return fechaInicioVigencia fechaInicioVigencia
	 */
	public Calendar getFechaInicioVigencia() {
		return this.fechaInicioVigencia;
	}

	/**
	 * Obtener idMunicipio
	 * 
	 * @return idMunicipio idMunicipio
	 */
	public Long getIdMunicipio() {
		return this.idMunicipio;
	}

	/**
	 * Metodo para obtener idAdministradora
	 * 
	 * @return idAdministradora idAdministradora
	 */
	public Integer getIdAdministradora() {
		return this.idAdministradora;
	}

	/**
	 * Obtener idSoiAdmCobertura
	 * 
	 * @return idSoiAdmCobertura idSoiAdmCobertura
	 */
	public Long getIdSoiAdmCobertura() {
		return this.idSoiAdmCobertura;
	}

	/**
	 * Establecer ipModificacion
	 * 
	 * @param ipModificacion
	 *            ipModificacion
	 */
	public void setIpModificacion(final String ipModificacion) {
		this.ipModificacion = ipModificacion;
	}

	/**
	 * Establecer fechaModificacion
	 * 
	 * @param fechaModificacion
	 *            fechaModificacion
	 */
	public void setFechaModificacion(final Calendar fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}

	/**
	 * Establecer usuarioModificacion
	 * 
	 * @param usuarioModificacion
	 *            usuarioModificacion
	 */
	public void setUsuarioModificacion(final String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}

	/**
	 * Establecer ipCreacion
	 * 
	 * @param ipCreacion
	 *            ipCreacion
	 */
	public void setIpCreacion(final String ipCreacion) {
		this.ipCreacion = ipCreacion;
	}

	/**
	 * Establecer fechaCreacion
	 * 
	 * @param fechaCreacion
	 *            fechaCreacion
	 */
	public void setFechaCreacion(final Calendar fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	/**
	 * Establecer usuarioCreacion
	 * 
	 * @param usuarioCreacion
	 *            usuarioCreacion
	 */
	public void setUsuarioCreacion(final String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}

	/**
	 * Establecer causaFinVigencia
	 * 
	 * @param causaFinVigencia
	 *            causaFinVigencia
	 */
	public void setCausaFinVigencia(final String causaFinVigencia) {
		this.causaFinVigencia = causaFinVigencia;
	}

	/**
	 * Establecer fechaFinVigencia
	 * 
	 * @param fechaFinVigencia
	 *            fechaFinVigencia
	 */
	public void setFechaFinVigencia(final Calendar fechaFinVigencia) {
		this.fechaFinVigencia = fechaFinVigencia;
	}

	/**
	 * Metodo para establecer vigente
	 * 
	 * @param vigente
	 *            vigente
	 */
	public void setVigente(final Integer vigente) {
		this.vigente = vigente;
	}

	/**
	 * Establecer fechaInicioVigencia
	 * 
	 * @param fechaInicioVigencia
	 *            fechaInicioVigencia
	 */
	public void setFechaInicioVigencia(final Calendar fechaInicioVigencia) {
		this.fechaInicioVigencia = fechaInicioVigencia;
	}

	/**
	 * Establecer idMunicipio
	 * 
	 * @param idMunicipio
	 *            idMunicipio
	 */
	public void setIdMunicipio(final Long idMunicipio) {
		this.idMunicipio = idMunicipio;
	}

	/**
	 * Metodo para establecer idAdministradora
	 * 
	 * @param idAdministradora
	 *            idAdministradora
	 */
	public void setIdAdministradora(final Integer idAdministradora) {
		this.idAdministradora = idAdministradora;
	}

	/**
	 * Establecer idSoiAdmCobertura
	 * 
	 * @param idSoiAdmCobertura
	 *            idSoiAdmCobertura
	 */
	public void setIdSoiAdmCobertura(final Long idSoiAdmCobertura) {
		this.idSoiAdmCobertura = idSoiAdmCobertura;
	}

	/**
	 * to string
	 */
	public String toString() {
		// Appends one [name=value] block per field in declaration order, with null printed as the
		// text null. For example, a record with only vigente=1 set contains [vigente=1] between
		// [fechaFinVigencia=null] and [fechaInicioVigencia=null].
		StringBuilder sb = new StringBuilder();
		sb.append("[" + "ipModificacion=" + this.ipModificacion + "]");
		sb.append("[" + "fechaModificacion=" + this.fechaModificacion + "]");
		sb.append("[" + "usuarioModificacion=" + this.usuarioModificacion + "]");
		sb.append("[" + "ipCreacion=" + this.ipCreacion + "]");
		sb.append("[" + "fechaCreacion=" + this.fechaCreacion + "]");
		sb.append("[" + "usuarioCreacion=" + this.usuarioCreacion + "]");
		sb.append("[" + "causaFinVigencia=" + this.causaFinVigencia + "]");
		sb.append("[" + "fechaFinVigencia=" + this.fechaFinVigencia + "]");
		sb.append("[" + "vigente=" + this.vigente + "]");
		sb.append("[" + "fechaInicioVigencia=" + this.fechaInicioVigencia + "]");
		sb.append("[" + "idMunicipio=" + this.idMunicipio + "]");
		sb.append("[" + "idAdministradora=" + this.idAdministradora + "]");
		sb.append("[" + "idSoiAdmCobertura=" + this.idSoiAdmCobertura + "]");
		return sb.toString();
	}

	/**
	 * clone
	 */
	public Object clone() throws CloneNotSupportedException {
		// Builds the copy with the constructor instead of Object.clone, so Cloneable is not
		// required. Strings, Integers and Longs are immutable and are shared; only the Calendars
		// need their own instances.
		AdmCoberturaVO object = new AdmCoberturaVO();
		object.ipModificacion = this.ipModificacion;
		// Each Calendar is cloned only when present, because calling clone on null would throw
		// NullPointerException. Cloning keeps a later setTime on the copy from moving the
		// original's date.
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
		object.causaFinVigencia = this.causaFinVigencia;
		if (this.fechaFinVigencia != null) {
			object.fechaFinVigencia = (Calendar) this.fechaFinVigencia.clone();
		} else {
			object.fechaFinVigencia = null;
		}
		object.vigente = this.vigente;
		if (this.fechaInicioVigencia != null) {
			object.fechaInicioVigencia = (Calendar) this.fechaInicioVigencia.clone();
		} else {
			object.fechaInicioVigencia = null;
		}
		object.idMunicipio = this.idMunicipio;
		object.idAdministradora = this.idAdministradora;
		object.idSoiAdmCobertura = this.idSoiAdmCobertura;
		return object;
	}

	/**
	 * equals
	 */
	public boolean equals(Object obj) {
		// instanceof rejects both null and other types, so those cases return false without a
		// cast.
		if (!(obj instanceof AdmCoberturaVO)) {
			return false;
		}
		AdmCoberturaVO object = (AdmCoberturaVO) obj;
		// A single differing field, audit data included, makes the objects unequal, and && stops
		// at the first mismatch. Calendars compare with Calendar.equals, which also compares time
		// zone and leniency, not only the instant.
		if (iguales(object.ipModificacion, this.ipModificacion) && iguales(object.fechaModificacion, this.fechaModificacion)
				&& iguales(object.usuarioModificacion, this.usuarioModificacion)
				&& iguales(object.ipCreacion, this.ipCreacion) && iguales(object.fechaCreacion, this.fechaCreacion)
				&& iguales(object.usuarioCreacion, this.usuarioCreacion)
				&& iguales(object.causaFinVigencia, this.causaFinVigencia)
				&& iguales(object.fechaFinVigencia, this.fechaFinVigencia) && iguales(object.vigente, this.vigente)
				&& iguales(object.fechaInicioVigencia, this.fechaInicioVigencia)
				&& iguales(object.idMunicipio, this.idMunicipio)
				&& iguales(object.idAdministradora, this.idAdministradora)
				&& iguales(object.idSoiAdmCobertura, this.idSoiAdmCobertura)) {
			return true;
		}
		return false;
	}

	/**
	 * Two nulls match, and a null against a value does not; otherwise a.equals(b) decides. So
	 * iguales(null, 3) is false and iguales(3, 3) is true.
	 */
	private static boolean iguales(final Object a, final Object b) {
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * hash code
	 */
	public int hashCode() {
		// Arrays.hashCode starts at 1 and folds each element as 31*h plus its hash, with 0 for
		// null, over the same thirteen fields that equals checks. Objects equal by equals
		// therefore hash alike; a field added to one method must be added to the other.
		return Arrays.hashCode(new Object[] { this.ipModificacion, this.fechaModificacion, this.usuarioModificacion,
				this.ipCreacion, this.fechaCreacion, this.usuarioCreacion, this.causaFinVigencia,
				this.fechaFinVigencia, this.vigente, this.fechaInicioVigencia, this.idMunicipio,
				this.idAdministradora, this.idSoiAdmCobertura });
	}

}
