/*
 * Carries two Integer bounds, set together by the constructor or singly by the setters; nothing
 * here orders them, checks them or rejects null.
 */
package com.welvenex.pla.biz.model;

import java.io.Serializable;

/**
 * Rango cerrado de enteros (por ejemplo, d&iacute;as de una novedad).
 */
public class RangoEnteroVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer inicio;
	private Integer fin;

	/**
	 * Leaves both bounds null until they are set.
	 */
	public RangoEnteroVO() {
	}

	public RangoEnteroVO(Integer inicio, Integer fin) {
		this.inicio = inicio;
		this.fin = fin;
	}

	public Integer getInicio() {
		return inicio;
	}

	public void setInicio(Integer inicio) {
		this.inicio = inicio;
	}

	public Integer getFin() {
		return fin;
	}

	public void setFin(Integer fin) {
		this.fin = fin;
	}
}
