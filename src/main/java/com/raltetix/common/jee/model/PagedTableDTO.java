/*
 * An ArrayList that also carries a separate long count, numeroRegistros, which the caller sets and
 * which never follows the list's size.
 */
package com.raltetix.common.jee.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PagedTableDTO <E> extends ArrayList<E> implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private long numeroRegistros;

	public long getNumeroRegistros() {
		return numeroRegistros;
	}
	public void setNumeroRegistros(long numeroRegistros) {
		this.numeroRegistros = numeroRegistros;
	}

}
