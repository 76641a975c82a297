/*
 * Records a contributor registered for a planilla: identification type and number, contributor
 * type and subtype ids, four name parts, a validity window and an int vigente value. Accessors
 * only store and return values. Nothing here builds a full name or checks vigente against the
 * dates.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Cotizante registrado en una planilla.
 */
public class CotizanteRegistradoDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Wrapper ids may be null when a type or subtype is unknown, while idSoiCzteRegistrado below
	 * is a primitive that reads 0 until set.
	 */
	private Integer idSoiSubtpCotizante;
	private Integer idSoiTpCotizante;
	private Integer idSoiTpIdentificacion;
	private String numeroIdentificacion;
	/**
	 * Calendars are kept by reference, so a caller that modifies one after setting it, or modifies
	 * the returned one, alters this record.
	 */
	private Calendar fechaFinVigencia;
	private Calendar fechaInicioVigencia;
	private long idSoiCzteRegistrado;
	/**
	 * Names are split into four parts with no joining logic here; a part never set, such as a
	 * missing second name, stays null.
	 */
	private String primerApellido;
	private String primerNombre;
	private String segundoApellido;
	private String segundoNombre;
	/**
	 * An int, not a boolean, so it can hold any number. Its value is not tied to
	 * fechaInicioVigencia or fechaFinVigencia.
	 */
	private int vigente;

	public Integer getIdSoiSubtpCotizante() {
		return idSoiSubtpCotizante;
	}

	public void setIdSoiSubtpCotizante(Integer idSoiSubtpCotizante) {
		this.idSoiSubtpCotizante = idSoiSubtpCotizante;
	}

	public Integer getIdSoiTpCotizante() {
		return idSoiTpCotizante;
	}

	public void setIdSoiTpCotizante(Integer idSoiTpCotizante) {
		this.idSoiTpCotizante = idSoiTpCotizante;
	}

	public Integer getIdSoiTpIdentificacion() {
		return idSoiTpIdentificacion;
	}

	public void setIdSoiTpIdentificacion(Integer idSoiTpIdentificacion) {
		this.idSoiTpIdentificacion = idSoiTpIdentificacion;
	}

	public String getNumeroIdentificacion() {
		return numeroIdentificacion;
	}

	public void setNumeroIdentificacion(String numeroIdentificacion) {
		this.numeroIdentificacion = numeroIdentificacion;
	}

	public Calendar getFechaFinVigencia() {
		return fechaFinVigencia;
	}

	public void setFechaFinVigencia(Calendar fechaFinVigencia) {
		this.fechaFinVigencia = fechaFinVigencia;
	}

	public Calendar getFechaInicioVigencia() {
		return fechaInicioVigencia;
	}

	public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
		this.fechaInicioVigencia = fechaInicioVigencia;
	}

	public long getIdSoiCzteRegistrado() {
		return idSoiCzteRegistrado;
	}

	public void setIdSoiCzteRegistrado(long idSoiCzteRegistrado) {
		this.idSoiCzteRegistrado = idSoiCzteRegistrado;
	}

	public String getPrimerApellido() {
		return primerApellido;
	}

	public void setPrimerApellido(String primerApellido) {
		this.primerApellido = primerApellido;
	}

	public String getPrimerNombre() {
		return primerNombre;
	}

	public void setPrimerNombre(String primerNombre) {
		this.primerNombre = primerNombre;
	}

	public String getSegundoApellido() {
		return segundoApellido;
	}

	public void setSegundoApellido(String segundoApellido) {
		this.segundoApellido = segundoApellido;
	}

	public String getSegundoNombre() {
		return segundoNombre;
	}

	public void setSegundoNombre(String segundoNombre) {
		this.segundoNombre = segundoNombre;
	}

	public int getVigente() {
		return vigente;
	}

	public void setVigente(int vigente) {
		this.vigente = vigente;
	}
}
