/*
 * Maps each of the two states to its Integer id, 0 and 1; no lookup from an id back to a constant
 * is defined here.
 */
package com.welvenex.pla.biz.type;

import java.io.Serializable;

/**
 * Estado de una liquidaci&oacute;n de planilla (SOI_PNLLA_LIQUIDACION.ESTADO_LIQUIDACION).
 */
public enum EstadoLiquidacionType implements Serializable {

	PENDIENTE_LIQUIDACION(0),
	LIQUIDADA(1);

	private final Integer idEstado;

	private EstadoLiquidacionType(Integer idEstado) {
		this.idEstado = idEstado;
	}

	public Integer getIdEstado() {
		return idEstado;
	}
}
