package com.welvenex.intOpe.biz;

import com.raltetix.exception.ApplicationException;

import java.util.Collection;

/**
 * Servicio de interoperabilidad con la plataforma SOI-1 para las planillas asistidas de otros
 * canales. Lo presta SOI-1, un sistema externo a este codigo.
 */
public interface InteroperabilidadOtrosCanalesSvc {

	/**
	 * Pide a SOI-1 un numero nuevo de planilla asistida para el operador.
	 *
	 * @param codigoOperador codigo PILA del operador.
	 * @return numero de planilla asignado.
	 */
	public String consultarNumeroPlanillaEnSoi1(String codigoOperador) throws ApplicationException;

	/**
	 * Consulta en SOI-1 las planillas liquidadas del aportante pendientes de pago.
	 *
	 * @return una fila por planilla: {numero, fecha de liquidacion dd/MM/yyyy, fecha de vencimiento
	 *         dd/MM/yyyy, valor entero}.
	 */
	public Collection<String[]> consultarVencimientosPlanillaSOI1(Integer idSoiTpIdentificacion,
			String numeroIdentificacion) throws ApplicationException;
}
