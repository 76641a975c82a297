package com.welvenex.cfg.biz.transfer;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Filtro con las llaves para manejar el cache de tarifas
 * 
 */
public class TarifasCacheFilterDTO implements Serializable, Cloneable {

	/** Constant serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** name: idSoiTpCotizante */
	private Integer idSoiTpCotizante;

	/** name: idSoiSubtpCotizante */
	private Integer idSoiSubtpCotizante;

	/** name: idSoiExtranjeria */
	private Integer idSoiExtranjeria;

	/** name: idSoiAportante */
	private Long idSoiAportante;

	/** name: vigente */
	private Integer vigente;

	/** name: fechaVigencia */
	private Calendar fechaVigencia;

	/** name: idAdministradora */
	private Integer idAdministradora;

	/** name: filtroTipoSubtipoCot */
	private boolean filtroTipoSubtipoCot;
	
	/** name: idSoiTpDocAportante */
	private Integer idSoiTpDocAportante;
	
	/** name: numDocAportante */
	private String numDocAportante;

	/**
	 * @return the filtroTipoSubtipoCot
	 */
	public boolean isFiltroTipoSubtipoCot() {
		return filtroTipoSubtipoCot;
	}

	/**
	 * @param filtroTipoSubtipoCot
	 *            the filtroTipoSubtipoCot to set
	 */
	public void setFiltroTipoSubtipoCot(boolean filtroTipoSubtipoCot) {
		this.filtroTipoSubtipoCot = filtroTipoSubtipoCot;
	}

	/**
	 * @return the idSoiTpCotizante
	 */
	public Integer getIdSoiTpCotizante() {
		return idSoiTpCotizante;
	}

	/**
	 * @param idSoiTpCotizante
	 *            the idSoiTpCotizante to set
	 */
	public void setIdSoiTpCotizante(Integer idSoiTpCotizante) {
		this.idSoiTpCotizante = idSoiTpCotizante;
	}

	/**
	 * @return the idSoiSubtpCotizante
	 */
	public Integer getIdSoiSubtpCotizante() {
		return idSoiSubtpCotizante;
	}

	/**
	 * @param idSoiSubtpCotizante
	 *            the idSoiSubtpCotizante to set
	 */
	public void setIdSoiSubtpCotizante(Integer idSoiSubtpCotizante) {
		this.idSoiSubtpCotizante = idSoiSubtpCotizante;
	}

	/**
	 * @return the idSoiExtranjeria
	 */
	public Integer getIdSoiExtranjeria() {
		return idSoiExtranjeria;
	}

	/**
	 * @param idSoiExtranjeria
	 *            the idSoiExtranjeria to set
	 */
	public void setIdSoiExtranjeria(Integer idSoiExtranjeria) {
		this.idSoiExtranjeria = idSoiExtranjeria;
	}

	/**
	 * @return the idSoiAportante
	 */
	public Long getIdSoiAportante() {
		return idSoiAportante;
	}

	/**
	 * @param idSoiAportante
	 *            the idSoiAportante to set
	 */
	public void setIdSoiAportante(Long idSoiAportante) {
		this.idSoiAportante = idSoiAportante;
	}

	/**
	 * @return the vigente
	 */
	public Integer getVigente() {
		return vigente;
	}

	/**
	 * @param vigente
	 *            the vigente to set
	 */
	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}

	/**
	 * @return the fechaVigencia
	 */
	public Calendar getFechaVigencia() {
		return fechaVigencia;
	}

	/**
	 * @param fechaVigencia
	 *            the fechaVigencia to set
	 */
	public void setFechaVigencia(Calendar fechaVigencia) {
		this.fechaVigencia = fechaVigencia;
	}

	/**
	 * @return the idAdministradora
	 */
	public Integer getIdAdministradora() {
		return idAdministradora;
	}

	/**
	 * @param idAdministradora the idAdministradora to set
	 */
	public void setIdAdministradora(Integer idAdministradora) {
		this.idAdministradora = idAdministradora;
	}

	/**
	 * @return the idSoiTpDocAportante
	 */
	public Integer getIdSoiTpDocAportante() {
		return idSoiTpDocAportante;
	}

	/**
	 * @param idSoiTpDocAportante the idSoiTpDocAportante to set
	 */
	public void setIdSoiTpDocAportante(Integer idSoiTpDocAportante) {
		this.idSoiTpDocAportante = idSoiTpDocAportante;
	}

	/**
	 * @return the numDocAportante
	 */
	public String getNumDocAportante() {
		return numDocAportante;
	}

	/**
	 * @param numDocAportante the numDocAportante to set
	 */
	public void setNumDocAportante(String numDocAportante) {
		this.numDocAportante = numDocAportante;
	}
	
	
}
