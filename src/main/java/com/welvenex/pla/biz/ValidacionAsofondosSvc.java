package com.welvenex.pla.biz;

import com.welvenex.pla.biz.transfer.ResultadoConsultaAsofondosDTO;
import com.welvenex.pla.biz.transfer.ResultadoValidacionAsofondosDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Calendar;

/**
 * Servicio con la logica de validaciones contra el repositorio de Asofondos 
 */
public interface ValidacionAsofondosSvc {
	
	/**
	 * Carga en el cache de Asofondos cotizantes nsoi
	 */
	public abstract void cargarCacheAsofondoNsoi() throws ApplicationException;

	/**
	 * Valida un registro contra el repositorio de Asofondos 
	 * 
	 * @param resultadoConsultaAsofondosDTO datos del cotizante en Asofondos
	 * 
	 * @param periodoPago mes en amin+1
	 * 
	 * @return Datos de validación del cotizante en Asofondos
	 */
	public abstract ResultadoValidacionAsofondosDTO validarCotizanteAsofondos(
			ResultadoConsultaAsofondosDTO resultadoConsultaAsofondosDTO, Calendar periodoPago) throws ApplicationException;
	
}
