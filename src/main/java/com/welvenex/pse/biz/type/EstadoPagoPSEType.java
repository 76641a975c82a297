package com.welvenex.pse.biz.type;

/**
 * Resultado de la consulta (sonda) del estado de una transaccion PSE, guardado en la columna
 * RESPUESTA de SOI_PLANILLA_PAGO.
 */
public enum EstadoPagoPSEType {

	/** Transaccion aprobada. */
	RESULTADO_SONDA_OK(1),

	/** Transaccion pendiente de respuesta de la entidad financiera. */
	RESULTADO_SONDA_PENDING(2);

	/**
	 * This number is the code kept in RESPUESTA. It does not depend on declaration order, so
	 * reordering the constants leaves it unchanged.
	 */
	private Integer idRespuesta;

	private EstadoPagoPSEType(Integer idRespuesta) {
		this.idRespuesta = idRespuesta;
	}

	public Integer getIdRespuesta() {
		return idRespuesta;
	}
}
