package com.welvenex.cfg.biz.type;

import java.io.Serializable;

/**
 * Tipo de dato del valor de un parametro: el codigo guardado en TIPO_DATO y el texto que se
 * muestra.
 */
public enum TipoDatoValorParametroType implements Serializable {

	NUMERICO("N", "Num\u00e9rico"),
	CADENA("C", "Cadena"),
	FECHA("F", "Fecha"),
	HORA("H", "Hora");

	/**
	 * id is the one-letter code matched against TIPO_DATO; descripcion is only display text.
	 */
	private final String id;

	private final String descripcion;

	TipoDatoValorParametroType(String id, String descripcion) {
		this.id = id;
		this.descripcion = descripcion;
	}

	public String getId() {
		return id;
	}

	public String getDescripcion() {
		return descripcion;
	}
}
