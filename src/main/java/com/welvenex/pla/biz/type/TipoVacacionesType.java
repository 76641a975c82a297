package com.welvenex.pla.biz.type;

import java.io.Serializable;

/**
 * Valor de la novedad VAC en el archivo plano: X vacaciones, L licencia remunerada.
 */
public enum TipoVacacionesType implements Serializable {

	VACACIONES("X"),
	LICENCIA_REMUNERADA("L");

	private final String codigo;

	private TipoVacacionesType(String codigo) {
		this.codigo = codigo;
	}

	public String getCodigo() {
		return codigo;
	}

	/**
	 * @return el tipo con ese c&oacute;digo (sin distinguir may&uacute;sculas), o null
	 */
	public static TipoVacacionesType getTipoVacacionesByCodigo(String codigo) {
		for (TipoVacacionesType tipo : values()) {
			// equalsIgnoreCase on null is false, so null returns null. "x" finds VACACIONES, but "
			// X" does not, since nothing is trimmed.
			if (tipo.getCodigo().equalsIgnoreCase(codigo)) {
				return tipo;
			}
		}
		return null;
	}
}
