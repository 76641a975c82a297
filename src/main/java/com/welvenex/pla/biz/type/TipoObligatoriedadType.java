package com.welvenex.pla.biz.type;

import java.io.Serializable;

/**
 * Tipo de obligatoriedad de un subsistema para un tipo de cotizante (columna TP_OBLIGATORIEDAD).
 */
public enum TipoObligatoriedadType implements Serializable {

	/** Opcional: se aporta si se reportan administradora o tarifa. */
	O("O"),
	/** Requerido: el aporte es obligatorio. */
	R("R"),
	/** No aplica. */
	N("N");

	/**
	 * Each code equals its constant name, so valueOf(code) resolves it too; there is no other
	 * lookup by code.
	 */
	private final String codigoObligatoriedad;

	private TipoObligatoriedadType(String codigoObligatoriedad) {
		this.codigoObligatoriedad = codigoObligatoriedad;
	}

	public String getCodigoObligatoriedad() {
		return codigoObligatoriedad;
	}
}
