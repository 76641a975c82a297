package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Criteria for looking up parafiscal data by municipality, effective date and cotizante type. The
 * reference fields start null, meaning the criterion is not set.
 */
public class CriterioDatosParafiscalesDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long idMunicipio = null;

	/**
	 * The Calendar is stored by reference, so changing it after it is set also changes these
	 * criteria.
	 */
	private Calendar fechaVigencia = null;
	
	private Integer idTpCotizante = null;

	/**
	 * Primitive flag that defaults to false, so it never carries an unset state the way the null
	 * reference fields do.
	 */
	private boolean esapMinedu = false;

	/**
	 * @return the idMunicipio
	 */
	public Long getIdMunicipio() {
		return this.idMunicipio;
	}

	/**
	 * @param idMunicipio
	 *            the idMunicipio to set
	 */
	public void setIdMunicipio(Long idMunicipio) {
		this.idMunicipio = idMunicipio;
	}

	/**
	 * @return the fechaVigencia
	 */
	public Calendar getFechaVigencia() {
		return this.fechaVigencia;
	}

	/**
	 * @param fechaVigencia
	 *            the fechaVigencia to set
	 */
	public void setFechaVigencia(Calendar fechaVigencia) {
		this.fechaVigencia = fechaVigencia;
	}
	
	/**
	 * @return the idTpCotizante
	 */
	public Integer getIdTpCotizante() {
		return this.idTpCotizante;
	}

	/**
	 * @param idTpCotizante
	 *            the idTpCotizante to set
	 */
	public void setIdTpCotizante(Integer idTpCotizante) {
		this.idTpCotizante = idTpCotizante;
	}

	/**
	 * Retorna el valor de esapMinedu
	 * @return esapMinedu
	 */
	public boolean isEsapMinedu() {
		return esapMinedu;
	}

	/**
	 * Establece el valor de esapMinedu
	 * @param esapMinedu
	 */
	public void setEsapMinedu(boolean esapMinedu) {
		this.esapMinedu = esapMinedu;
	}

	
}
