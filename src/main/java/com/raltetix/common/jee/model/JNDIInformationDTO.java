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

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getFactory() {
		return factory;
	}

	public void setFactory(String factory) {
		this.factory = factory;
	}
}
