package com.welvenex.pla.biz.constants;

import java.math.BigDecimal;

/**
 * Interface para definir constantes de cotizante
 *
 */
public interface CotizanteConstantes {
	/*Limites de dias para generar cotizantes*/
	public static final int DIA_MINIMO_EN_LINEA = 1;
	/**
	 * File generation allows day 0 while online generation starts at day 1, so a zero-day
	 * contributor is only accepted through file loading.
	 */
	public static final int DIA_MINIMO_ARCHIVO = 0;
	
	//Dias estandar para el calculo sobre el salario
	public static final int PERIODO_ESTANDAR = 30;
	
	public static final int IBC_MINIMO_N = 0;
	public static final int COTIZACION_MINIMA_N = 0;
	
	// Limites inferiores y superiores de la tarifa para Salud
	public static final BigDecimal LIM_INF_SLN_SALUD = new BigDecimal("0.085");
	/**
	 * Health rates are read as fractions, so 0.125 is 12.5%; the upper bound applies to both the
	 * standard and the reduced lower limit.
	 */
	public static final BigDecimal LIM_SUP_SLN_SALUD = new BigDecimal("0.125");
	public static final BigDecimal LIM_INF_SLN_SALUD_EXT = new BigDecimal("0.015");
	// Tarifas de riesgos profesionales
	public static final BigDecimal TARIFA_ZERO = new BigDecimal("0.0");
	public static final BigDecimal TARIFA_12 = new BigDecimal("0.12");
	public static final BigDecimal TARIFA_22 = new BigDecimal("0.22");

	/**
	 * This is one day more than PERIODO_ESTANDAR, so a calculation based on it divides by 31
	 * instead of 30.
	 */
	public static final int PERIODO_ESTANDAR_RES2388 = 31; // Dias estandard para calculo segun Res 2388
	
	public static final String COD_CLASE_RIESGO_IV ="4";
	public static final String COD_CLASE_RIESGO_V="5";

}
