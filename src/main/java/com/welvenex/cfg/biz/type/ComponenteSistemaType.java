package com.welvenex.cfg.biz.type;

import java.io.Serializable;

/**
 * Enumerado que representa el componente del sistema.
 * 
 * 
 */
public enum ComponenteSistemaType implements Serializable{
	
	/**
	 * The id is held as a separate field, so it does not depend on the declaration order.
	 */
	LIQUIDACION_ACTIVOS(1);
	
	/** Identificador del componente del sistema. */ 
	private Integer idComponenteSistema;
	
	ComponenteSistemaType(Integer tipoOpcion) {
		this.idComponenteSistema = tipoOpcion;
	}

	public Integer getIdComponenteSistema() {
		return idComponenteSistema;
	}

	/**
	 * A call here changes the id globally for this singleton constant.
	 */
	public void setIdComponenteSistema(Integer idComponenteSistema) {
		this.idComponenteSistema = idComponenteSistema;
	}
	
}
