package com.welvenex.cfg.biz.type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Representa el tipo de estado de parametro_modulo.
 * 
 * 
 * 
 */
public enum EstadoParametroType implements Serializable {


	
	/**
	 * ACTIVO is 1 and INACTIVO is 0, so the declaration order does not follow the numeric ids.
	 */
	ACTIVO(1, "Activo"),
	
	INACTIVO(0, "Inactivo");

	private final int idEstadoParametro;
	private final String nombreEstado;



	EstadoParametroType(int idEstadoParametro, String nombreEstado) {
		this.idEstadoParametro = idEstadoParametro;
		this.nombreEstado = nombreEstado;
	}


	/**
	 * Retorna un {@code Collection} con todos los estados de parametros existentes.
	 * 
	 * @return {@code Collection}.
	 */
	public static Collection<EstadoParametroType> getEstadosParametro() {
		Collection<EstadoParametroType> estadosParametroCollection = new ArrayList<EstadoParametroType>();
		for (EstadoParametroType estadoUsuarioType : EstadoParametroType.values()) {
			estadosParametroCollection.add(estadoUsuarioType);
		}
		return estadosParametroCollection;
	}
	
	/**
	 * Retorna el estado correspondiente al identificador enviado.
	 * 
	 * @param idEstado
	 *            - Identificador del estado a obtener.
	 * @return {@code EstadoParametroType} si existe de lo contrario <code>null</code>.
	 */
	public static EstadoParametroType getEstadoPorId(final Long idEstado) {
		// The int id is widened to Long because Long.equals returns false for an Integer argument;
		// 1L equals Long.valueOf(1) but not Integer 1.
		int estado;
		for (EstadoParametroType estadoUsuarioType : EstadoParametroType.values()) {
			estado = estadoUsuarioType.getIdEstadoParametro();
			// A null idEstado throws NullPointerException here, since equals is called on the
			// argument.
			if (idEstado.equals(Long.valueOf(estado))) {
				return estadoUsuarioType;
			}
		}
		// An id other than 0 or 1 returns null.
		return null;
	}



	/**
	 * Obtiene el IdEstadoParametro.
	 * 
	 * @return El IdEstadoParametro.
	 */
	public int getIdEstadoParametro() {
		return idEstadoParametro;
	}


	/**
	 * Obtiene el NombreEstado.
	 * 
	 * @return El NombreEstado.
	 */
	public String getNombreEstado() {
		return nombreEstado;
	}

}
