/*
 * STAND-IN: no es codigo del proyecto. Reemplazo minimo de la libreria flatworm (com.blackbear.flatworm),
 * que no se publica en Maven Central: registro leido (nombre del registro y su bean).
 */
package com.blackbear.flatworm;

import java.util.Map;

public class MatchedRecord {

	private final String nombreRegistro;

	private final Map<String, Object> beans;

	MatchedRecord(String nombreRegistro, Map<String, Object> beans) {
		this.nombreRegistro = nombreRegistro;
		this.beans = beans;
	}

	public String getRecordName() {
		return nombreRegistro;
	}

	public Object getBean(String nombreBean) {
		return beans.get(nombreBean);
	}
}
