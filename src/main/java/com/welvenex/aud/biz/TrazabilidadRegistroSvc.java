package com.welvenex.aud.biz;

import com.welvenex.aud.biz.transfer.PlanillaLogDTO;
import com.welvenex.aud.biz.transfer.RegistroMultiplePlanillaLogDTO;

/**
 * Registro de la trazabilidad (eventos) de las planillas. Los errores de base de datos salen como
 * SystemException.
 */
public interface TrazabilidadRegistroSvc {

	/**
	 * Guarda un evento de planilla con sus atributos.
	 */
	public void registrarEventoPlanilla(PlanillaLogDTO planillaLogDTO);

	/**
	 * Guarda, en la misma transaccion, todos los eventos de la coleccion.
	 */
	public void registrarEventoPlanilla(RegistroMultiplePlanillaLogDTO registroMultiplePlanillaLogDTO);
}
