/*
 * Carries url, username, password and factory for a remote JNDI context. It has no setters and no
 * constructor arguments, so none of its own methods assign these fields.
 */
package com.raltetix.common.jee.model;

import java.io.Serializable;

/**
 * Datos para crear un contexto JNDI remoto.
 */
public class JNDIInformationDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String url;
	private String username;
	private String password;
	private String factory;

	public String getUrl() {
		return url;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public String getFactory() {
		return factory;
	}
}
