package com.welvenex.seg.biz.type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Estados de una cuenta de usuario (columna ESTADO de SEG_USUARIO, SEG_USUARIO_INTERNO y los
 * estados de usuario de aportante, banco, administradora y soporte).
 */
public enum EstadoUsuarioType implements Serializable {

	/**
	 * getEstadoPorId matches against the ids 0, 1 and 2. Renumbering changes which stored value
	 * maps to each constant.
	 */
	INACTIVO(0, "Inactivo"),
	ACTIVO(1, "Activo"),
	BLOQUEADO(2, "Bloqueado");

	private final int idEstadoUsuario;

	private final String nombreEstado;

	EstadoUsuarioType(int idEstadoUsuario, String nombreEstado) {
		this.idEstadoUsuario = idEstadoUsuario;
		this.nombreEstado = nombreEstado;
	}

	public int getIdEstadoUsuario() {
		return idEstadoUsuario;
	}

	public String getNombreEstado() {
		return nombreEstado;
	}

	/**
	 * Returns INACTIVO, ACTIVO or BLOQUEADO, not the display name.
	 */
	public String getDescripcion() {
		return name();
	}

	/**
	 * Each call builds a new modifiable list in declaration order, so a caller may change it
	 * without affecting other callers.
	 */
	public static Collection<EstadoUsuarioType> getEstadosUsuario() {
		Collection<EstadoUsuarioType> estados = new ArrayList<EstadoUsuarioType>();
		for (EstadoUsuarioType estadoUsuarioType : EstadoUsuarioType.values()) {
			estados.add(estadoUsuarioType);
		}
		return estados;
	}

	/**
	 * Ids que no son de ningun estado retornan null.
	 */
	public static EstadoUsuarioType getEstadoPorId(long idEstado) {
		for (EstadoUsuarioType estadoUsuarioType : EstadoUsuarioType.values()) {
			if (estadoUsuarioType.getIdEstadoUsuario() == idEstado) {
				return estadoUsuarioType;
			}
		}
		return null;
	}
}
