/*
 * Maps the application ids 1, 2 and 3 of SEG_APLICACION to constants and back.
 */
package com.welvenex.seg.biz.type;

import java.io.Serializable;

/**
 * Aplicaciones de seguridad (ID_SEG_APLICACION de SEG_APLICACION).
 */
public enum TipoAplicacionType implements Serializable {

	PORTAL_EMPRESA(1),
	GESTION_EMPRESA(2),
	SOPORTE_APORTANTE(3);

	private final Integer idTipoAplicacion;

	TipoAplicacionType(int idTipoAplicacion) {
		this.idTipoAplicacion = Integer.valueOf(idTipoAplicacion);
	}

	public Integer getIdTipoAplicacion() {
		return idTipoAplicacion;
	}

	/**
	 * Ids que no son de ninguna aplicacion retornan null.
	 */
	public static TipoAplicacionType getAplicacionPorId(long idAplicacion) {
		for (TipoAplicacionType tipoAplicacionType : TipoAplicacionType.values()) {
			// Compares through longValue so the boxed Integer id matches the long argument by
			// value: getAplicacionPorId(2) returns GESTION_EMPRESA, while 0 or 4 reach the null
			// below.
			if (tipoAplicacionType.getIdTipoAplicacion().longValue() == idAplicacion) {
				return tipoAplicacionType;
			}
		}
		return null;
	}
}
