package com.welvenex.pla.biz;

import com.welvenex.pla.biz.transfer.ResultadoConsultaBduaDTO;
import com.welvenex.pla.biz.transfer.ResultadoValidacionBduaDTO;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Servicio con la logica de validaciones contra el repositorio de BDUA 
 */
public interface ValidacionBduaSvc {
	
	/**
	 * Valida un registro contra el repositorio de BDUA
	 * 
	 * @param resultadoBdUaDTO datos del cotizante en BDUA
	 * 
	 * @param periodoPagoAMin mes en amin
	 * 
	 * @param periodoPagoAMin1 mes en amin+1
	 * 
	 * @return Datos de validación del cotizante en BDUA
	 */
	public abstract ResultadoValidacionBduaDTO validarCotizanteBdua(
			ResultadoConsultaBduaDTO resultadoBdUaDTO,
			Calendar periodoPagoAMin,
			Calendar periodoPagoAMin1)
					throws ApplicationException ;
	
	/**
	 * Valida el UPC interno del operador. Retorna true si el UPC existe, false en caso contrario
	 * @param upc es el UPC interno del operador
	 * @param periodoParametro es el periodo del Parametro de Operador a consultar
	 * @return indicador de UPC valido (true) o invalido (false)
	 */
	public abstract boolean validarUPC(BigDecimal upc, Calendar periodoParametro) throws ApplicationException;
}
