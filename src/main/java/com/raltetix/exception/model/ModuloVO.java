package com.raltetix.exception.model;

import java.io.Serializable;

/**
 * Módulo al que pertenece un mensaje de excepción; su abreviatura encabeza el mensaje.
 */
public class ModuloVO implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Null until set. The DAO fills it from ABREVIATURA_MODULO, which may be SQL NULL.
	 */
	private String abreviatura;

	public String getAbreviatura() {
		return abreviatura;
	}

	public void setAbreviatura(String abreviatura) {
		this.abreviatura = abreviatura;
	}
}
