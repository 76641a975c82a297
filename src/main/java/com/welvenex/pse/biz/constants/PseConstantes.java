package com.welvenex.pse.biz.constants;

/**
 * Constantes de los pagos de planillas (PSE y otros canales).
 */
public class PseConstantes {

	/** Forma de pago "otros canales" (columna FORMA_PAGO de SOI_PLANILLA_PAGO). */
	public static final Integer FORMA_PAGO_OTROS_CANALES = Integer.valueOf(2);

	/**
	 * Private constructor: the class only holds constants and is never instantiated.
	 */
	private PseConstantes() {
	}
}
