/*
 * Maps each field of the T03 record to a position key held as a String. The keys run from "1" to
 * "16" in ascending order with no gaps, and each name ends in its own key.
 */
package com.welvenex.arc.biz.r1747.constants;

public class PlanillaRegT03Constants {

	private static final long serialVersionUID = 1L;
	public static final String TIPO_DE_REGISTRO1="1";
	public static final String SECUENCIA2="2";
	public static final String CODIGO_ADMINISTRADORA_DE_PENSIONES3="3";
	public static final String NUMERO_DE_IDENTIFICACION_NIT_DE_LA_ADMINISTRADORA_DE_PENSIONES4="4";
	public static final String DIGITO_DE_VERIFICACION_DE_LA_ADMINISTRADORA_DE_PENSIONES5="5";
	public static final String VALOR_TOTAL_COTIZACIONES_OBLIGATORIAS_REPORTADAS6="6";
	public static final String VALOR_TOTAL_COTIZACIONES_VOLUNTARIAS_REALIZADAS_POR_LOS_AFILIADOS7="7";
	public static final String VALOR_TOTAL_COTIZACIONES_VOLUNTARIAS_REALIZADAS_POR_EL_APORTANTE8="8";
	public static final String VALOR_TOTAL_APORTES_A_FONDO_DE_SOLIDARIDAD_PENSIONAL_SUBCUENTA_DE_SOLIDARIDAD9="9";
	public static final String VALOR_TOTAL_APORTES_A_FONDO_DE_SOLIDARIDAD_PENSIONAL_SUBCUENTA_DE_SUBSISTENCIA10="10";
	/**
	 * Mora days sit at 11 here but at 7 in T04 and T07, so a shared field name does not mean a
	 * shared key.
	 */
	public static final String NUMERO_DE_DIAS_DE_MORA_LIQUIDADOS11="11";
	public static final String VALOR_INTERESES_DE_MORA_SOBRE_EL_VALOR_TOTAL_DE_LAS_COTIZACIONES_DEL_PERIODO_LIQUIDADO12="12";
	public static final String VALOR_INTERESES_DE_MORA_SOBRE_EL_VALOR_TOTAL_APORTE_FONDO_DE_SOLIDARIDAD_PENSIONAL_SUBCUENTA_DE_SOLIDARIDAD13="13";
	public static final String VALOR_INTERESES_DE_MORA_SOBRE_EL_VALOR_TOTAL_APORTE_FONDO_DE_SOLIDARIDAD_PENSIONAL_SUBCUENTA_DE_SUBSISTENCIA14="14";
	/**
	 * The total to pay is 15 here, 9 in T04, 23 in T05 and 16 in T06.
	 */
	public static final String TOTAL_A_PAGAR_A_LA_ADMINISTRADORA15="15";
	public static final String TOTAL_AFILIADOS_POR_ADMINISTRADORA16="16";


}
