/*
 * STAND-IN: no es codigo del proyecto. Reemplazo minimo de la libreria flatworm (com.blackbear.flatworm),
 * que no se publica en Maven Central: opcion de conversion de un campo (atributo del campo en el layout).
 */
package com.blackbear.flatworm;

public class ConversionOption {

	private final String valor;

	ConversionOption(String valor) {
		this.valor = valor;
	}

	public String getValue() {
		return valor;
	}
}
