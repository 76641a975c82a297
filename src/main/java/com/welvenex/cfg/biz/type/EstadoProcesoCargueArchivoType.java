package com.welvenex.cfg.biz.type;

import java.io.Serializable;

/**
 * Estado del proceso de cargue de un archivo (columna ESTADO_PROCESO de SOI_CARGUE_ARCHIVO).
 */
public enum EstadoProcesoCargueArchivoType implements Serializable {

	EN_EJECUCION(0),
	TERMINADO(1),
	FALLIDO(2);

	/**
	 * id is the stored ESTADO_PROCESO value, not ordinal(), so reordering the constants keeps the
	 * ids.
	 */
	private final int id;

	EstadoProcesoCargueArchivoType(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
