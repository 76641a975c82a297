/*
 * Login bean that extends UsuarioAplicacionDTO with an account, a password, attempt and session
 * counters and the aportante's identification; the account is either stored as given or built from
 * an identification type id and a number through generarCuenta.
 */
package com.welvenex.seg.biz.transfer;

import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.common.biz.transfer.UsuarioAplicacionDTO;

public class LoginDTO extends UsuarioAplicacionDTO {

	private static final long serialVersionUID = 1L;

	private String cuenta = null;

	private String contrasena = null;

	/**
	 * Both counters start at 0 on each new instance and, being primitive int, are never null.
	 */
	private int intentos = 0;

	private int sesiones = 0;

	private String numeroIdentificacionAportante;

	private Integer idTipoIdentificacionAportante;

	public String getCuenta() {
		return cuenta;
	}

	/**
	 * Overload that derives the account through generarCuenta instead of storing a ready-made
	 * string.
	 */
	public void setCuenta(Integer idTipoIdentificacion,
			String nmrIdentificacion) {
		this.cuenta = generarCuenta(idTipoIdentificacion, nmrIdentificacion);
	}
	
	public void setCuenta(String cuenta) {
		this.cuenta = cuenta;
	}

	/**
	 * Looks up the identification type by its id and appends its code directly before the number
	 * with no separator: a type with code AB and number 123 gives AB123, and a null number appends
	 * the text null.
	 */
	public static String generarCuenta(Integer idTipoIdentificacion,
			String nmrIdentificacion) {
		StringBuilder cuenta = new StringBuilder();
		TipoIdentificacionType tipoIdentificacionType = TipoIdentificacionType
				.getTipoIdentificacionXId(idTipoIdentificacion);
		cuenta.append(tipoIdentificacionType.getCodTpIdentificacion());
		cuenta.append(nmrIdentificacion);
		return cuenta.toString();
	}

	public String getContrasena() {
		return contrasena;
	}

	public void setContrasena(String contrasena) {
		this.contrasena = contrasena;
	}

	public int getIntentos() {
		return intentos;
	}

	public void setIntentos(int intentos) {
		this.intentos = intentos;
	}

	public int getSesiones() {
		return sesiones;
	}

	public void setSesiones(int sesiones) {
		this.sesiones = sesiones;
	}

	public String getNumeroIdentificacionAportante() {
		return numeroIdentificacionAportante;
	}

	public void setNumeroIdentificacionAportante(String numeroIdentificacionAportante) {
		this.numeroIdentificacionAportante = numeroIdentificacionAportante;
	}

	public Integer getIdTipoIdentificacionAportante() {
		return idTipoIdentificacionAportante;
	}

	public void setIdTipoIdentificacionAportante(Integer idTipoIdentificacionAportante) {
		this.idTipoIdentificacionAportante = idTipoIdentificacionAportante;
	}
	
	

}
