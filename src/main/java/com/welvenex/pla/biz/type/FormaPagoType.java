package com.welvenex.pla.biz.type;

import java.io.Serializable;

/**
 * Formas de pago de la planilla.
 */
public enum FormaPagoType implements Serializable {

	/**
	 * PSE.
	 **/
	PSE(1, "FORMA DE PAGO POR PSE"),

	/**
	 * Otros canales.
	 **/
	OTROS_CANALES(2, "FORMA DE PAGO POR OTROS CANALES"),

	/**
	 * Pago electr&oacute;nico por otros canales.
	 **/
        PAGO_ELECTRONICO_OTROS_CANALES(3, "PAGO ELECTRONICO OTROS CANALES");

	/** Id forma de pago. */
	private Integer idFormaPago;

	/** Descripci&oacute;n de la forma de pago. */
	private String descFormaPago;

	/**
	 * Constructor por defecto.
	 * 
	 * @param idFormaPago
	 *            {@link Integer}
	 * @param descFormaPago
	 *            {@link String}
	 */
	private FormaPagoType(Integer idFormaPago, String descFormaPago) {
		// Ids run from 1 to 3. The description is free text, not a code.
		this.idFormaPago = idFormaPago;
		this.descFormaPago = descFormaPago;
	}

	/**
	 * Obtiene idFormaPago.
	 * 
	 * @return idFormaPago
	 */
	public Integer getIdFormaPago() {
		return this.idFormaPago;
	}

	/**
	 * Obtiene descFormaPago.
	 * 
	 * @return descFormaPago
	 */
	public String getDescFormaPago() {
		return this.descFormaPago;
	}
}
