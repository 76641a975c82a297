/*
 * Holds the link between an idSegUsuario and an idSoiFilial, with a validity window
 * (fechaInicioVigencia to fechaFinVigencia), a vigente flag and an optional causaFinVigencia. It
 * is a serializable value object filled through its setters. The @Validador annotations on the
 * fields record a name, a longitud and a requerido flag. toString, clone, equals and hashCode all
 * cover the same seven fields. As a result, objects that compare equal also hash alike, and a
 * clone compares equal to its source.
 */
package com.welvenex.apt.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

public final class FilialUsuarioVO implements Serializable {

	private static final long serialVersionUID = 1L;

	@Validador(nombre = "causaFinVigencia", longitud = 100, requerido = false)
	private String causaFinVigencia;

	@Validador(nombre = "fechaFinVigencia", longitud = 7, requerido = false)
	private Calendar fechaFinVigencia;

	@Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
	private Calendar fechaInicioVigencia;

	@Validador(nombre = "vigente", longitud = 1, requerido = true)
	private Integer vigente;

	@Validador(nombre = "idSegUsuario", longitud = 8, requerido = true)
	private Long idSegUsuario;

	/**
	 * idSoiFilial carries longitud 10, while idSegUsuario above carries 8, so the two ids have
	 * different declared limits.
	 */
	@Validador(nombre = "idSoiFilial", longitud = 10, requerido = true)
	private Long idSoiFilial;

	private Long idSoiFilialUsuario;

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

	public Long getIdSegUsuario() {
		return idSegUsuario;
	}

	public Long getIdSoiFilial() {
		return idSoiFilial;
	}

	public Long getIdSoiFilialUsuario() {
		return idSoiFilialUsuario;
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

	public void setIdSegUsuario(Long idSegUsuario) {
		this.idSegUsuario = idSegUsuario;
	}

	public void setIdSoiFilial(Long idSoiFilial) {
		this.idSoiFilial = idSoiFilial;
	}

	public void setIdSoiFilialUsuario(Long idSoiFilialUsuario) {
		this.idSoiFilialUsuario = idSoiFilialUsuario;
	}

	/**
	 * Each field is wrapped in its own brackets in declaration order, and a null field prints as
	 * "null". Calendars print through Calendar.toString, which produces a long dump of calendar
	 * state rather than a short date.
	 */
	@Override
	public String toString()  {
		StringBuilder sb = new StringBuilder();
		sb.append("[causaFinVigencia=" + this.causaFinVigencia + "]");
		sb.append("[fechaFinVigencia=" + this.fechaFinVigencia + "]");
		sb.append("[fechaInicioVigencia=" + this.fechaInicioVigencia + "]");
		sb.append("[vigente=" + this.vigente + "]");
		sb.append("[idSegUsuario=" + this.idSegUsuario + "]");
		sb.append("[idSoiFilial=" + this.idSoiFilial + "]");
		sb.append("[idSoiFilialUsuario=" + this.idSoiFilialUsuario + "]");
		return sb.toString();
	}

	/**
	 * Builds a fresh instance instead of calling super.clone, so the declared
	 * CloneNotSupportedException is never thrown from this body. Each Calendar is cloned so that
	 * changing a date on the copy leaves the source unchanged. The String, Integer and Long fields
	 * keep the same references, which is harmless because those types are immutable.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException  {
		FilialUsuarioVO object = new FilialUsuarioVO();
		object.causaFinVigencia = causaFinVigencia;
		if(this.fechaFinVigencia != null) {
			object.fechaFinVigencia = (Calendar)this.fechaFinVigencia.clone();
		} else {
			object.fechaFinVigencia = null;
		}
		if(this.fechaInicioVigencia != null) {
			object.fechaInicioVigencia = (Calendar)this.fechaInicioVigencia.clone();
		} else {
			object.fechaInicioVigencia = null;
		}
		object.vigente = vigente;
		object.idSegUsuario = idSegUsuario;
		object.idSoiFilial = idSoiFilial;
		object.idSoiFilialUsuario = idSoiFilialUsuario;
		return object;
	}

	/**
	 * Hashes exactly the fields that equals compares, in the same set, so two equal objects always
	 * produce the same hash.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(causaFinVigencia, fechaFinVigencia, fechaInicioVigencia, vigente,
				idSegUsuario, idSoiFilial, idSoiFilialUsuario);
	}

	/**
	 * Compares all seven fields with Objects.equals, where two nulls count as equal. Calendar
	 * equality also checks calendar settings such as the time zone, so the same instant held in
	 * two different zones makes the objects unequal.
	 */
	@Override
	public boolean equals(Object obj)  {

		FilialUsuarioVO object = (FilialUsuarioVO)obj;

		if (Objects.equals(object.causaFinVigencia, this.causaFinVigencia) &&
				Objects.equals(object.fechaFinVigencia, this.fechaFinVigencia) &&
				Objects.equals(object.fechaInicioVigencia, this.fechaInicioVigencia) &&
				Objects.equals(object.vigente, this.vigente) &&
				Objects.equals(object.idSegUsuario, this.idSegUsuario) &&
				Objects.equals(object.idSoiFilial, this.idSoiFilial) &&
				Objects.equals(object.idSoiFilialUsuario, this.idSoiFilialUsuario)) {
			return true;
		}
		return false;
	}
}
