package com.raltetix.common.jee.email;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * Entrega a la sesión de correo el usuario y la contraseña configurados.
 */
public class EmailAuthenticator extends Authenticator {

	private String usuario;
	private String contrasena;

	public EmailAuthenticator(String usuario, String contrasena) {
		this.usuario = usuario;
		this.contrasena = contrasena;
	}

	@Override
	protected PasswordAuthentication getPasswordAuthentication() {
		// A new PasswordAuthentication is built on each request from the values given at
		// construction.
		return new PasswordAuthentication(usuario, contrasena);
	}
}
