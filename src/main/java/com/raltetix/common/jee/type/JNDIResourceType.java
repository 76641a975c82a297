package com.raltetix.common.jee.type;

/**
 * Tipos de recurso de jee-config.xml; el nombre de cada constante es el valor del atributo type.
 */
public enum JNDIResourceType {
	/**
	 * Each constant name is the literal type value in the xml, so renaming a constant changes the
	 * accepted value.
	 */
	session_bean,
	queue,
	topic,
	db_connection;

	public String getName() {
		return name();
	}
}
