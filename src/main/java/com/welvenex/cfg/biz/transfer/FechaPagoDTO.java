package com.welvenex.cfg.biz.transfer;

import com.raltetix.exception.ApplicationException;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Transfer object utilizado para la obtencion de la fecha habil de pago.
 */
public class FechaPagoDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The computed business payment date. It stays null if the computation did not produce one.
	 */
	private Calendar fechaPagoHabil;

	/**
	 * Lets the caller receive an error in the result object instead of catching a thrown
	 * exception.
	 */
	private ApplicationException applicationException;

	/**
	 * @return the applicationException
	 */
	public ApplicationException getApplicationException() {
		return applicationException;
	}

	/**
	 * @param applicationException
	 *            the applicationException to set
	 */
	public void setApplicationException(
			ApplicationException applicationException) {
		this.applicationException = applicationException;
	}

	/**
	 * @return the fechaPagoHabil
	 */
	public Calendar getFechaPagoHabil() {
		return fechaPagoHabil;
	}

	/**
	 * @param fechaPagoHabil
	 *            the fechaPagoHabil to set
	 */
	public void setFechaPagoHabil(Calendar fechaPagoHabil) {
		this.fechaPagoHabil = fechaPagoHabil;
	}
}
