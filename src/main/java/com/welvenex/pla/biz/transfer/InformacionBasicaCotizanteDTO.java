/*
 * Compact view of a contributor made of an id, an identification type code and name, an
 * identification number and one full-name string. Setters store and getters return values as
 * given, with no formatting or validation.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;

/**
 * Informaci&oacute;n b&aacute;sica de un cotizante de una planilla.
 */
public class InformacionBasicaCotizanteDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String codTipoIdentificacion;
	/**
	 * A primitive id, so an unfilled instance reports 0 rather than null.
	 */
	private long idCotizante;
	/**
	 * A single assembled string, unlike the four name parts of CotizanteRegistradoDTO; this class
	 * does not build it from parts.
	 */
	private String nombreCompleto;
	private String nombreTipoIdentificacion;
	private String numeroIdentificacion;

	public String getCodTipoIdentificacion() {
		return codTipoIdentificacion;
	}

	public void setCodTipoIdentificacion(String codTipoIdentificacion) {
		this.codTipoIdentificacion = codTipoIdentificacion;
	}

	public long getIdCotizante() {
		return idCotizante;
	}

	public void setIdCotizante(long idCotizante) {
		this.idCotizante = idCotizante;
	}

	public String getNombreCompleto() {
		return nombreCompleto;
	}

	public void setNombreCompleto(String nombreCompleto) {
		this.nombreCompleto = nombreCompleto;
	}

	public String getNombreTipoIdentificacion() {
		return nombreTipoIdentificacion;
	}

	public void setNombreTipoIdentificacion(String nombreTipoIdentificacion) {
		this.nombreTipoIdentificacion = nombreTipoIdentificacion;
	}

	public String getNumeroIdentificacion() {
		return numeroIdentificacion;
	}

	public void setNumeroIdentificacion(String numeroIdentificacion) {
		this.numeroIdentificacion = numeroIdentificacion;
	}
}
