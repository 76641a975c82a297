/*
 * Holds one record of thirteen fields: who created and last modified it, from which IP and when, a
 * validity period with start date, optional end date, end cause and an integer flag, two Long
 * amounts and a Long id. Every field except the id carries a Validador annotation giving its name,
 * a length and whether it is required. clone, equals and hashCode each cover all thirteen fields,
 * so a clone compares equal to its source until one of them is changed.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

/**
 * Declared final, so no subclass can exist and the instanceof test in equals cannot mix this type
 * with a subtype.
 */
public final class ListIbcMadreComVO implements Serializable {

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
	 * Only vigente, fechaInicioVigencia, valorAporteSalud and valorIbcSalud are annotated
	 * requerido = true; every other annotated field is optional.
	 */
	@Validador(nombre = "vigente", longitud = 1, requerido = true)
	private Integer vigente;

	@Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
	private Calendar fechaInicioVigencia;

	@Validador(nombre = "valorAporteSalud", longitud = 8, requerido = true)
	private Long valorAporteSalud;

	@Validador(nombre = "valorIbcSalud", longitud = 8, requerido = true)
	private Long valorIbcSalud;

	/**
	 * This is the only field without a Validador annotation.
	 */
	private Long idSoiListIbcMadreCom;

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

	public String getCausaFinVigencia() {
		return causaFinVigencia;
	}

	public Calendar getFechaFinVigencia() {
		return fechaFinVigencia;
	}

	public Integer getVigente() {
		return vigente;
	}

	public Calendar getFechaInicioVigencia() {
		return fechaInicioVigencia;
	}

	public Long getValorAporteSalud() {
		return valorAporteSalud;
	}

	public Long getValorIbcSalud() {
		return valorIbcSalud;
	}

	public Long getIdSoiListIbcMadreCom() {
		return idSoiListIbcMadreCom;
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

	public void setCausaFinVigencia(String causaFinVigencia) {
		this.causaFinVigencia = causaFinVigencia;
	}

	public void setFechaFinVigencia(Calendar fechaFinVigencia) {
		this.fechaFinVigencia = fechaFinVigencia;
	}

	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}

	public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
		this.fechaInicioVigencia = fechaInicioVigencia;
	}

	public void setValorAporteSalud(Long valorAporteSalud) {
		this.valorAporteSalud = valorAporteSalud;
	}

	public void setValorIbcSalud(Long valorIbcSalud) {
		this.valorIbcSalud = valorIbcSalud;
	}

	public void setIdSoiListIbcMadreCom(Long idSoiListIbcMadreCom) {
		this.idSoiListIbcMadreCom = idSoiListIbcMadreCom;
	}

	@Override
	public String toString() {
		// Fields are written back to back as [name=value] with no separator; a null field prints
		// as "null", and Calendar fields print Calendar's own long toString.
		StringBuilder sb = new StringBuilder();

		sb.append("[ipModificacion=" + ipModificacion + "]");
		sb.append("[fechaModificacion=" + fechaModificacion + "]");
		sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
		sb.append("[ipCreacion=" + ipCreacion + "]");
		sb.append("[fechaCreacion=" + fechaCreacion + "]");
		sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
		sb.append("[causaFinVigencia=" + causaFinVigencia + "]");
		sb.append("[fechaFinVigencia=" + fechaFinVigencia + "]");
		sb.append("[vigente=" + vigente + "]");
		sb.append("[fechaInicioVigencia=" + fechaInicioVigencia + "]");
		sb.append("[valorAporteSalud=" + valorAporteSalud + "]");
		sb.append("[valorIbcSalud=" + valorIbcSalud + "]");
		sb.append("[idSoiListIbcMadreCom=" + idSoiListIbcMadreCom + "]");

		return sb.toString();
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Builds the copy with new instead of super.clone(), so the class needs no Cloneable and
		// this method never actually throws CloneNotSupportedException.
		ListIbcMadreComVO object = new ListIbcMadreComVO();

		object.ipModificacion = this.ipModificacion;
		// Calendar is mutable, so each of the four dates is cloned to keep changes to the copy's
		// dates from reaching this object; the String, Integer and Long fields are immutable and
		// are shared.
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
		object.valorAporteSalud = this.valorAporteSalud;
		object.valorIbcSalud = this.valorIbcSalud;
		object.idSoiListIbcMadreCom = this.idSoiListIbcMadreCom;
		return object;
	}

	@Override
	public boolean equals(Object obj) {
		// A null argument fails instanceof, so equals(null) returns false without a cast.
		if (!(obj instanceof ListIbcMadreComVO)) {
			return false;
		}
		ListIbcMadreComVO object = (ListIbcMadreComVO) obj;
		// Objects.equals counts two nulls as equal. Calendar.equals also compares calendar
		// parameters such as time zone, so two dates for the same instant in different zones are
		// not equal.
		if (Objects.equals(object.ipModificacion, this.ipModificacion)
				&& Objects.equals(object.fechaModificacion, this.fechaModificacion)
				&& Objects.equals(object.usuarioModificacion, this.usuarioModificacion)
				&& Objects.equals(object.ipCreacion, this.ipCreacion)
				&& Objects.equals(object.fechaCreacion, this.fechaCreacion)
				&& Objects.equals(object.usuarioCreacion, this.usuarioCreacion)
				&& Objects.equals(object.causaFinVigencia, this.causaFinVigencia)
				&& Objects.equals(object.fechaFinVigencia, this.fechaFinVigencia)
				&& Objects.equals(object.vigente, this.vigente)
				&& Objects.equals(object.fechaInicioVigencia, this.fechaInicioVigencia)
				&& Objects.equals(object.valorAporteSalud, this.valorAporteSalud)
				&& Objects.equals(object.valorIbcSalud, this.valorIbcSalud)
				&& Objects.equals(object.idSoiListIbcMadreCom, this.idSoiListIbcMadreCom)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Hashes the same thirteen fields that equals compares, so equal objects get equal hashes;
		// changing a field after the object is put in a hash-based collection changes its hash.
		return Objects.hash(ipModificacion, fechaModificacion, usuarioModificacion, ipCreacion, fechaCreacion,
				usuarioCreacion, causaFinVigencia, fechaFinVigencia, vigente, fechaInicioVigencia, valorAporteSalud,
				valorIbcSalud, idSoiListIbcMadreCom);
	}
}
