package com.welvenex.cfg.biz.transfer;

import java.io.Serializable;

/**
 * Non-business day entry. It holds the day value and its identifier.
 */
public class DiasNoHabilesDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, so an unset day stays null rather than 0.
	 */
	private Integer dia;

	private Integer idDiaNoHabil;

	/**
	 * @return the dia
	 */
	public Integer getDia() {
		return dia;
	}

	/**
	 * @param dia
	 *            the dia to set
	 */
	public void setDia(Integer dia) {
		this.dia = dia;
	}

	/**
	 * @return the idDiaNoHabil
	 */
	public Integer getIdDiaNoHabil() {
		return idDiaNoHabil;
	}

	/**
	 * @param idDiaNoHabil
	 *            the idDiaNoHabil to set
	 */
	public void setIdDiaNoHabil(Integer idDiaNoHabil) {
		this.idDiaNoHabil = idDiaNoHabil;
	}
}
