/*
 * Holds one percentage row for a subsystem and a contributor type, with its validity start and end
 * dates, an Integer vigente value and dias cotizados. It is a serializable bean whose getters and
 * setters only store and return values, with no checks or derived values.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Porcentaje de aporte por subsistema para un tipo de cotizante.
 */
public class PorcentajeSubsitemaTpCzteDTO implements Serializable {

	/**
	 * Java serialization compares this fixed value rather than one computed from the fields, so
	 * adding or removing fields does not change it.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The Calendar fields are stored and returned as the same instance, so a caller that changes a
	 * returned Calendar also changes this object.
	 */
	private Calendar fechaInicioVigencia;
	private Long idSoiPorcSubsTpCot;
	private BigDecimal porcentaje;
	/**
	 * vigente is an Integer, not a boolean, so it can be null; any value is accepted and nothing
	 * here checks that the start date comes before the end date.
	 */
	private Integer vigente;
	private Integer diasCotizados;
	private Calendar fechaFinVigencia;
	private Integer idSoiSubsistema;
	private Integer idSoiTpCotizante;

	public Calendar getFechaInicioVigencia() {
		return fechaInicioVigencia;
	}

	public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
		this.fechaInicioVigencia = fechaInicioVigencia;
	}

	public Long getIdSoiPorcSubsTpCot() {
		return idSoiPorcSubsTpCot;
	}

	public void setIdSoiPorcSubsTpCot(Long idSoiPorcSubsTpCot) {
		this.idSoiPorcSubsTpCot = idSoiPorcSubsTpCot;
	}

	public BigDecimal getPorcentaje() {
		return porcentaje;
	}

	public void setPorcentaje(BigDecimal porcentaje) {
		this.porcentaje = porcentaje;
	}

	public Integer getVigente() {
		return vigente;
	}

	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}

	public Integer getDiasCotizados() {
		return diasCotizados;
	}

	public void setDiasCotizados(Integer diasCotizados) {
		this.diasCotizados = diasCotizados;
	}

	public Calendar getFechaFinVigencia() {
		return fechaFinVigencia;
	}

	public void setFechaFinVigencia(Calendar fechaFinVigencia) {
		this.fechaFinVigencia = fechaFinVigencia;
	}

	public Integer getIdSoiSubsistema() {
		return idSoiSubsistema;
	}

	public void setIdSoiSubsistema(Integer idSoiSubsistema) {
		this.idSoiSubsistema = idSoiSubsistema;
	}

	public Integer getIdSoiTpCotizante() {
		return idSoiTpCotizante;
	}

	public void setIdSoiTpCotizante(Integer idSoiTpCotizante) {
		this.idSoiTpCotizante = idSoiTpCotizante;
	}
}
