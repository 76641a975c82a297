/*
 * Holds four strings for one user row of an XLS report: email, origin IP, recipient name and user
 * name, all stored and returned unchanged.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;

/**
 * Usuario autorizado para pago unificado, para el reporte XLS.
 */
public class UsuarioXLSDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * All fields start null; nothing validates the email or IP format, so the report gets whatever
	 * text was set.
	 */
	private String correoElectronico;
	private String ipOrigen;
	private String nombreDestinatario;
	private String usuario;

	public String getCorreoElectronico() {
		return correoElectronico;
	}

	public void setCorreoElectronico(String correoElectronico) {
		this.correoElectronico = correoElectronico;
	}

	public String getIpOrigen() {
		return ipOrigen;
	}

	public void setIpOrigen(String ipOrigen) {
		this.ipOrigen = ipOrigen;
	}

	public String getNombreDestinatario() {
		return nombreDestinatario;
	}

	public void setNombreDestinatario(String nombreDestinatario) {
		this.nombreDestinatario = nombreDestinatario;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}
}
