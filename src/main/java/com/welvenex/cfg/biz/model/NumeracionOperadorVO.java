/*
 * Holds a record tied to an operator through idSoiOperador, with a numbering code, alert mail and
 * threshold, an electronic flag, the validity window, and the user and date of the last change.
 * State is set and read through plain accessors that never check values. The @Validador
 * annotations only carry a name, length and required flag, and idSoiOperador is the only field
 * marked required. toString, clone and equals each cover all eleven fields in the same order, so a
 * new field must be added to each of them to be printed, copied and compared.
 */
package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

public final class NumeracionOperadorVO implements Serializable {

	/**
	 * Serialization version number. Keep it unchanged only while the field layout stays compatible
	 * with streams that were already written.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Fecha de modificacion o eliminacion.
	 **/
	@Validador(nombre = "fechaModificacion", longitud = 7, requerido = false)
	private Calendar fechaModificacion;

	/**
	 * Usuario de red que realizo la modificacion o eliminacion.
	 **/
	@Validador(nombre = "usuarioModificacion", longitud = 200, requerido = false)
	private String usuarioModificacion;

	/**
	 * Fecha de termino de la vigencia del cambio.
	 **/
	@Validador(nombre = "fechaFinVigencia", longitud = 7, requerido = false)
	private Calendar fechaFinVigencia;

	/**
	 * Fecha de inicio de vigencia del cambio.
	 **/
	@Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = false)
	private Calendar fechaInicioVigencia;

	/**
	 * Indica si la vigencia esta activa o no.
	 **/
	@Validador(nombre = "vigente", longitud = 8, requerido = false)
	private Long vigente;

	/**
	 * Optional text field, limited to 200 characters by its annotation.
	 */
	@Validador(nombre = "correoEnvioAlerta", longitud = 200, requerido = false)
	private String correoEnvioAlerta;

	/**
	 * Integer flag with longitud 1 in its annotation.
	 */
	@Validador(nombre = "esElectronica", longitud = 1, requerido = false)
	private Integer esElectronica;

	/**
	 * Long value with longitud 8 in its annotation. It is the same size as vigente, which is also
	 * a Long here.
	 */
	@Validador(nombre = "umbralAlerta", longitud = 8, requerido = false)
	private Long umbralAlerta;

	@Validador(nombre = "codigoNumeracion", longitud = 3, requerido = false)
	private Integer codigoNumeracion;

	/**
	 * Id del OPERADOR
	 **/
	@Validador(nombre = "idSoiOperador", longitud = 3, requerido = true)
	private Integer idSoiOperador;

	/**
	 * Id de la numeracion del operador.
	 **/
	private Long idSoiNumeracionOperador;

	/**
	 * 
	 * Retorna fechaModificacion
	 * */
	public Calendar getFechaModificacion() {
		// Returns the stored Calendar itself, not a copy, so changes the caller makes to it reach
		// this object.
		return fechaModificacion;
	}

	/**
	 * 
	 * Retorna usuarioModificacion
	 * */
	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}

	/**
	 * 
	 * Retorna fechaFinVigencia
	 * */
	public Calendar getFechaFinVigencia() {
		return fechaFinVigencia;
	}

	/**
	 * 
	 * Retorna fechaInicioVigencia
	 * */
	public Calendar getFechaInicioVigencia() {
		return fechaInicioVigencia;
	}

	/**
	 * 
	 * Retorna vigente
	 * */
	public Long getVigente() {
		return vigente;
	}

	/**
	 * 
	 * Retorna correoEnvioAlerta
	 * */
	public String getCorreoEnvioAlerta() {
		return correoEnvioAlerta;
	}

	/**
	 * 
	 * Retorna esElectronica
	 * */
	public Integer getEsElectronica() {
		return esElectronica;
	}

	/**
	 * 
	 * Retorna umbralAlerta
	 * */
	public Long getUmbralAlerta() {
		return umbralAlerta;
	}

	/**
	 * 
	 * Retorna codigoNumeracion
	 * */
	public Integer getCodigoNumeracion() {
		return codigoNumeracion;
	}

	/**
	 * 
	 * Retorna idSoiOperador
	 * */
	public Integer getIdSoiOperador() {
		return idSoiOperador;
	}

	/**
	 * 
	 * Retorna idSoiNumeracionOperador
	 * */
	public Long getIdSoiNumeracionOperador() {
		return idSoiNumeracionOperador;
	}

	/**
	 * Modifica fechaModificacion
	 * */
	public void setFechaModificacion(Calendar fechaModificacion) {
		// Stores the caller's Calendar reference as given, so the caller and this object share
		// that date from then on.
		this.fechaModificacion = fechaModificacion;
	}

	/**
	 * Modifica usuarioModificacion
	 * */
	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}

	/**
	 * Modifica fechaFinVigencia
	 * */
	public void setFechaFinVigencia(Calendar fechaFinVigencia) {
		this.fechaFinVigencia = fechaFinVigencia;
	}

	/**
	 * Modifica fechaInicioVigencia
	 * */
	public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
		this.fechaInicioVigencia = fechaInicioVigencia;
	}

	/**
	 * Modifica vigente
	 * */
	public void setVigente(Long vigente) {
		this.vigente = vigente;
	}

	/**
	 * Modifica correoEnvioAlerta
	 * */
	public void setCorreoEnvioAlerta(String correoEnvioAlerta) {
		this.correoEnvioAlerta = correoEnvioAlerta;
	}

	/**
	 * Modifica esElectronica
	 * */
	public void setEsElectronica(Integer esElectronica) {
		this.esElectronica = esElectronica;
	}

	/**
	 * Modifica umbralAlerta
	 * */
	public void setUmbralAlerta(Long umbralAlerta) {
		this.umbralAlerta = umbralAlerta;
	}

	/**
	 * Modifica codigoNumeracion
	 * */
	public void setCodigoNumeracion(Integer codigoNumeracion) {
		this.codigoNumeracion = codigoNumeracion;
	}

	/**
	 * Modifica idSoiOperador
	 * */
	public void setIdSoiOperador(Integer idSoiOperador) {
		this.idSoiOperador = idSoiOperador;
	}

	/**
	 * Modifica idSoiNumeracionOperador
	 * */
	public void setIdSoiNumeracionOperador(Long idSoiNumeracionOperador) {
		// Null is accepted and kept, since this id field has no annotation and no check.
		this.idSoiNumeracionOperador = idSoiNumeracionOperador;
	}

	/**
	 * Uses the same [name=value] format as NoticiaVO.toString, in declaration order. A null field
	 * prints as null, and a Calendar prints through its own toString.
	 */
	public String toString() {
		final StringBuilder sb = new StringBuilder();

		sb.append("[fechaModificacion=" + fechaModificacion + "]");
		sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
		sb.append("[fechaFinVigencia=" + fechaFinVigencia + "]");
		sb.append("[fechaInicioVigencia=" + fechaInicioVigencia + "]");
		sb.append("[vigente=" + vigente + "]");
		sb.append("[correoEnvioAlerta=" + correoEnvioAlerta + "]");
		sb.append("[esElectronica=" + esElectronica + "]");
		sb.append("[umbralAlerta=" + umbralAlerta + "]");
		sb.append("[codigoNumeracion=" + codigoNumeracion + "]");
		sb.append("[idSoiOperador=" + idSoiOperador + "]");
		sb.append("[idSoiNumeracionOperador=" + idSoiNumeracionOperador + "]");

		return sb.toString();
	}

	/**
	 * Copies into a new instance. The three Calendar fields are cloned when non-null, so either
	 * object's dates can change without touching the other. The immutable String, Integer and Long
	 * fields are shared.
	 */
	public Object clone() throws CloneNotSupportedException {
		final NumeracionOperadorVO object = new NumeracionOperadorVO();

		if (fechaModificacion != null) {
			object.fechaModificacion = (Calendar) fechaModificacion.clone();
		} else {
			object.fechaModificacion = null;
		}
		object.usuarioModificacion = usuarioModificacion;
		if (fechaFinVigencia != null) {
			object.fechaFinVigencia = (Calendar) fechaFinVigencia.clone();
		} else {
			object.fechaFinVigencia = null;
		}
		if (fechaInicioVigencia != null) {
			object.fechaInicioVigencia = (Calendar) fechaInicioVigencia.clone();
		} else {
			object.fechaInicioVigencia = null;
		}
		object.vigente = vigente;
		object.correoEnvioAlerta = correoEnvioAlerta;
		object.esElectronica = esElectronica;
		object.umbralAlerta = umbralAlerta;
		object.codigoNumeracion = codigoNumeracion;
		object.idSoiOperador = idSoiOperador;
		object.idSoiNumeracionOperador = idSoiNumeracionOperador;

		return object;
	}

	/**
	 * Compares all eleven fields with Objects.equals, so two nulls match, and the Calendar fields
	 * must agree on both instant and settings such as time zone.
	 */
	public boolean equals(Object obj) {
		final NumeracionOperadorVO object = (NumeracionOperadorVO) obj;
		// Example: two records equal in every field except umbralAlerta, 100 in one and 200 in the
		// other, are unequal. With umbralAlerta null in both, they are equal.
		if (Objects.equals(object.fechaModificacion, fechaModificacion) && Objects.equals(object.usuarioModificacion, usuarioModificacion)
				&& Objects.equals(object.fechaFinVigencia, fechaFinVigencia)
				&& Objects.equals(object.fechaInicioVigencia, fechaInicioVigencia) && Objects.equals(object.vigente, vigente)
				&& Objects.equals(object.correoEnvioAlerta, correoEnvioAlerta) && Objects.equals(object.esElectronica, esElectronica)
				&& Objects.equals(object.umbralAlerta, umbralAlerta) && Objects.equals(object.codigoNumeracion, codigoNumeracion)
				&& Objects.equals(object.idSoiOperador, idSoiOperador)
				&& Objects.equals(object.idSoiNumeracionOperador, idSoiNumeracionOperador)) {
			return true;
		} else {
			return false;
		}
	}
}
