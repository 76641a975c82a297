/*
 * Carries an aportante code with a minimum and a maximum count of cotizantes. Both bounds are
 * Integer wrappers, so either reads null until set, and nothing here checks that the minimum stays
 * at or below the maximum.
 */
package com.welvenex.arc.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

public class LimiteApteDTO extends CommonDTO {
		
	/**
	 * Serial 
	 */
	private static final long serialVersionUID = 1L;
	
	/** String codigoAportante. */
	private String CodAportante;
		
	/** Cantidad mínima de cotizantes. */
	private Integer minCotizantes;
	
	/** Cantidad máxima de cotizantes. */
	private Integer maxCotizantes;

	public String getCodAportante() {
		return CodAportante;
	}

	public void setCodAportante(String codAportante) {
		CodAportante = codAportante;
	}

	public Integer getMinCotizantes() {
		return minCotizantes;
	}

	public void setMinCotizantes(Integer minCotizantes) {
		this.minCotizantes = minCotizantes;
	}

	public Integer getMaxCotizantes() {
		return maxCotizantes;
	}

	public void setMaxCotizantes(Integer maxCotizantes) {
		this.maxCotizantes = maxCotizantes;
	}
}
