package com.welvenex.cfg.biz.transfer;

import java.io.Serializable;

/**
 * Subtipo de cotizante con el nombre a mostrar
 */
public class SubTpCotizanteDTO implements Serializable {

	/** Constant serialVersionUID */
	private static final long serialVersionUID = 1L;
	
	/**
	 * The display name is carried next to the id so that a list can show it without another
	 * lookup.
	 */
	private String nombreMostrar;
	/**
	 * This holds the identifier of the cotizante subtype that the display name belongs to.
	 */
	private Integer idSoiSubTpCotizante;
	
	/**
	 * @return the nombreMostrar
	 */
	public String getNombreMostrar() {
		return nombreMostrar;
	}
	/**
	 * @param nombreMostrar the nombreMostrar to set
	 */
	public void setNombreMostrar(String nombreMostrar) {
		this.nombreMostrar = nombreMostrar;
	}
	/**
	 * @return the idSoiSubTpCotizante
	 */
	public Integer getIdSoiSubTpCotizante() {
		return idSoiSubTpCotizante;
	}
	/**
	 * @param idSoiSubTpCotizante the idSoiSubTpCotizante to set
	 */
	public void setIdSoiSubTpCotizante(Integer idSoiSubTpCotizante) {
		this.idSoiSubTpCotizante = idSoiSubTpCotizante;
	}
	
}
