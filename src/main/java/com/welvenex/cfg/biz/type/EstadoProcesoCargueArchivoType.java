package com.welvenex.cfg.biz.type;

import java.io.Serializable;

/**
 * Estado del proceso de cargue de un archivo (columna ESTADO_PROCESO de SOI_CARGUE_ARCHIVO).
 */
public enum EstadoProcesoCargueArchivoType implements Serializable {

	EN_EJECUCION(0, "EN EJECUCION"),
	TERMINADO(1, "TERMINADO"),
	FALLIDO(2, "FALLIDO");

	private final int id;

	private final String descripcion;

	EstadoProcesoCargueArchivoType(int id, String descripcion) {
		this.id = id;
		this.descripcion = descripcion;
	}

	public int getId() {
		return id;
	}

	public String getDescripcion() {
		return descripcion;
	}
}
