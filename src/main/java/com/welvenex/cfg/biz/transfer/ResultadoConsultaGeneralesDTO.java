/*
 * Holds a tabular result as text: a collection of column headings and a collection of rows, each
 * row itself a collection of cell strings. Both start empty, so callers can add to them straight
 * away. Neither the setters nor the class ties the number of cells in a row to the number of
 * headings.
 */
package com.welvenex.cfg.biz.transfer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class ResultadoConsultaGeneralesDTO implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;
	private Collection<String> encabezados;
	private Collection<Collection<String>> resultados;

	/**
	 * Starts both collections as empty ArrayLists, so the getters return usable, mutable
	 * collections unless a setter has replaced them with null.
	 */
	public ResultadoConsultaGeneralesDTO() {
		encabezados = new ArrayList<String>();
		resultados = new ArrayList<Collection<String>>();
	}

	public Collection<Collection<String>> getResultados() {
		return resultados;
	}

	public void setResultados(Collection<Collection<String>> resultados) {
		this.resultados = resultados;
	}

	public Collection<String> getEncabezados() {
		return encabezados;
	}

	public void setEncabezados(Collection<String> encabezados) {
		this.encabezados = encabezados;
	}

}
