package com.raltetix.exception.model;

import java.io.Serializable;

/**
 * Configuración de un código de excepción (tabla EXC_MENSAJE): nivel de log, mensaje en formato
 * MessageFormat y módulo.
 */
public class ExceptionConfigVO implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive, so an unset code reads as 0 rather than null.
	 */
	private int codigo;
	private String nivel;
	private String msg;
	/**
	 * Null until set. crearVO in ExceptionConfigDAO always sets it, even when the abbreviation is
	 * null.
	 */
	private ModuloVO modulo;

	public int getCodigo() {
		return codigo;
	}

	public void setCodigo(int codigo) {
		this.codigo = codigo;
	}

	public String getNivel() {
		return nivel;
	}

	public void setNivel(String nivel) {
		this.nivel = nivel;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public ModuloVO getModulo() {
		return modulo;
	}

	public void setModulo(ModuloVO modulo) {
		this.modulo = modulo;
	}
}
