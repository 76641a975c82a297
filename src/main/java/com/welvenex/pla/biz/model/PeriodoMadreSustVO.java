/*
 * Holds one PeriodoMadreSust record as a mutable bean of seventeen private fields, each reached
 * through a plain getter and setter pair that neither checks nor copies its value. Every field
 * except idSoiPeriodoMadreSust carries a @Validador giving a name, a length and whether it is
 * required. With only the default constructor, a new instance starts with every field null and is
 * filled through setters. clone builds a copy whose Calendar fields are duplicated, equals
 * compares all seventeen fields through Objects.equals, and toString prints each field in
 * declaration order.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

/**
 *
 * ValueObject general para la creación de los objetos relacionados a la entidad
 * PeriodoMadreSust
 *
 */
public final class PeriodoMadreSustVO implements Serializable {	

	/**
	 * Fixed serialization version: a stream written by an instance is read back only by a class
	 * declaring the same value, so it stays 1L unless old serialized data must be refused.
	 */
	private static final long serialVersionUID = 1L;

	@Validador(nombre = "numeroRegistros", longitud = 6, requerido = false)
	private Long numeroRegistros;
	@Validador(nombre = "usuarioCargue", longitud = 50, requerido = false)
	private String usuarioCargue;
	@Validador(nombre = "fechaCargue", longitud = 7, requerido = false)
	private Calendar fechaCargue;
	@Validador(nombre = "estado", longitud = 20, requerido = false)
	private String estado;
	@Validador(nombre = "nombreArchivo", longitud = 100, requerido = false)
	private String nombreArchivo;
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
	 * Boxed Integer with longitud 1. It is null until setVigente is called, even though its
	 * annotation marks it required, because nothing in this class enforces the annotation.
	 */
	@Validador(nombre = "vigente", longitud = 1, requerido = true)
	private Integer vigente;
	@Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
	private Calendar fechaInicioVigencia;
	@Validador(nombre = "periodoLiquidacion", longitud = 7, requerido = false)
	private Calendar periodoLiquidacion;

	private Long idSoiPeriodoMadreSust;

	public Long getNumeroRegistros() {
		return this.numeroRegistros;
	}

	public String getUsuarioCargue() {
		return this.usuarioCargue;
	}

	/**
	 * Returns the stored Calendar itself, not a copy, so a caller that changes it changes this
	 * object too; the same holds for every Calendar getter here.
	 */
	public Calendar getFechaCargue() {
		return this.fechaCargue;
	}

	public String getEstado() {
		return this.estado;
	}

	public String getNombreArchivo() {
		return this.nombreArchivo;
	}

	public String getIpModificacion() {
		return this.ipModificacion;
	}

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

	public Integer getVigente() {
		return this.vigente;
	}

	public Calendar getFechaInicioVigencia() {
		return this.fechaInicioVigencia;
	}

	public Calendar getPeriodoLiquidacion() {
		return this.periodoLiquidacion;
	}

	public Long getIdSoiPeriodoMadreSust() {
		return this.idSoiPeriodoMadreSust;
	}

	public void setNumeroRegistros(Long numeroRegistros) {
		this.numeroRegistros = numeroRegistros;
	}

	public void setUsuarioCargue(String usuarioCargue) {
		this.usuarioCargue = usuarioCargue;
	}

	/**
	 * Stores the caller's Calendar reference as given and accepts null, so later changes the
	 * caller makes to that Calendar show up in this object.
	 */
	public void setFechaCargue(Calendar fechaCargue) {
		this.fechaCargue = fechaCargue;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public void setNombreArchivo(String nombreArchivo) {
		this.nombreArchivo = nombreArchivo;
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

	public void setPeriodoLiquidacion(Calendar periodoLiquidacion) {
		this.periodoLiquidacion = periodoLiquidacion;
	}

	public void setIdSoiPeriodoMadreSust(Long idSoiPeriodoMadreSust) {
		this.idSoiPeriodoMadreSust = idSoiPeriodoMadreSust;
	}

	@Override
	public String toString() {
		// Builds one bracketed segment per field in declaration order, with null fields printing
		// as "null". For example, numeroRegistros 5 with usuarioCargue unset starts the text as
		// "[numeroRegistros=5][usuarioCargue=null]"; Calendar fields print through
		// Calendar.toString, which is long.
		StringBuilder sb = new StringBuilder();
		sb.append("[numeroRegistros=" + numeroRegistros + "]");
		sb.append("[usuarioCargue=" + usuarioCargue + "]");
		sb.append("[fechaCargue=" + fechaCargue + "]");
		sb.append("[estado=" + estado + "]");
		sb.append("[nombreArchivo=" + nombreArchivo + "]");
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
		sb.append("[periodoLiquidacion=" + periodoLiquidacion + "]");
		sb.append("[idSoiPeriodoMadreSust=" + idSoiPeriodoMadreSust + "]");

		return sb.toString();
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// The copy is created with new and filled field by field, so it is always exactly a
		// PeriodoMadreSustVO, and a field added to the class but not assigned below stays null in
		// the copy.
		PeriodoMadreSustVO object = new PeriodoMadreSustVO();

		// Long, Integer and String values are immutable, so sharing the same instances between
		// this object and the copy is enough.
		object.numeroRegistros = this.numeroRegistros;
		object.usuarioCargue = this.usuarioCargue;

		// Calendar is mutable, so each non-null date is cloned to give the copy its own instance;
		// moving the copy's fechaCargue forward a day leaves this object's date unchanged, and
		// null stays null.
		if (this.fechaCargue != null) {
			object.fechaCargue = (Calendar) this.fechaCargue.clone();
		} else {
			object.fechaCargue = null;
		}
		object.estado = this.estado;
		object.nombreArchivo = this.nombreArchivo;
		object.ipModificacion = this.ipModificacion;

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

		if (( this.periodoLiquidacion != null )) {
			object.periodoLiquidacion = (Calendar) this.periodoLiquidacion.clone();

		} else {
			object.periodoLiquidacion = null;
		}

		object.idSoiPeriodoMadreSust = this.idSoiPeriodoMadreSust;

		return object;

	}

	@Override
	public boolean equals(Object obj) {
		// instanceof is false for null, so equals(null) returns false, and since the class is
		// final this also rules out subclass instances.
		if (!(obj instanceof PeriodoMadreSustVO)) {
			return false;
		}
		PeriodoMadreSustVO object = (PeriodoMadreSustVO) obj;

		// All seventeen fields, the id included, must match through Objects.equals, which treats
		// two nulls as equal. Calendar.equals compares the instant and the calendar settings such
		// as time zone, so two records holding the same moment in different zones are not equal.
		if (Objects.equals(object.numeroRegistros, this.numeroRegistros) && Objects.equals(object.usuarioCargue, this.usuarioCargue)
				&& Objects.equals(object.fechaCargue, this.fechaCargue) && Objects.equals(object.estado, this.estado)
				&& Objects.equals(object.nombreArchivo, this.nombreArchivo) && Objects.equals(object.ipModificacion, this.ipModificacion)
				&& Objects.equals(object.fechaModificacion, this.fechaModificacion)
				&& Objects.equals(object.usuarioModificacion, this.usuarioModificacion)
				&& Objects.equals(object.ipCreacion, this.ipCreacion) && Objects.equals(object.fechaCreacion, this.fechaCreacion)
				&& Objects.equals(object.usuarioCreacion, this.usuarioCreacion)
				&& Objects.equals(object.causaFinVigencia, this.causaFinVigencia)
				&& Objects.equals(object.fechaFinVigencia, this.fechaFinVigencia) && Objects.equals(object.vigente, this.vigente)
				&& Objects.equals(object.fechaInicioVigencia, this.fechaInicioVigencia)
				&& Objects.equals(object.periodoLiquidacion, this.periodoLiquidacion)
				&& Objects.equals(object.idSoiPeriodoMadreSust, this.idSoiPeriodoMadreSust)) {
			return true;
		} else {
			return false;
		}
	}
        
}
