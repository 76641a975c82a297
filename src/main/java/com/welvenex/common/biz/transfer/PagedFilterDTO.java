/*
 * Filter for paged queries that adds code and description criteria to the inherited CommonDTO;
 * both are plain strings and stay null when not set.
 */
package com.welvenex.common.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

/**
 * Filtro de las consultas paginadas por codigo y descripcion.
 */
public class PagedFilterDTO extends CommonDTO {

	private static final long serialVersionUID = 1L;

	private String codigo;
	private String descripcion;

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
