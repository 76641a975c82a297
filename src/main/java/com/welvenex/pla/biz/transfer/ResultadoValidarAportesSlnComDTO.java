package com.welvenex.pla.biz.transfer;

import java.io.Serializable;

/**
 * Resultado de validar los aportes de un cotizante de planilla F (no se leen sus datos).
 */
public class ResultadoValidarAportesSlnComDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
