/*
 * Maps the T04 record fields to String keys "1" to "10", in order with no gaps.
 */
package com.welvenex.arc.biz.r1747.constants;

public class PlanillaRegT04Constants {

	private static final long serialVersionUID = 1L;
	public static final String TIPO_DE_REGISTRO1="1";
	public static final String SECUENCIA2="2";
	/**
	 * This is the only name here that lacks its key as a suffix; its key is "3".
	 */
	public static final String CODIGO_ADMIN_DE_FSP="3";
	public static final String NUMERO_DE_IDENTIFICACION_NIT_DE_LA_ADMIN_DE_FSP4="4";
	public static final String DIGITO_DE_VERIFICACION_DE_LA_ADMIN_DE_FSP5="5";
	public static final String VALOR_TOTAL_COTIZACIONES_OBLIGATORIAS_REPORTADAS6="6";
	/**
	 * Without T03's voluntary and solidarity totals, mora days move up to key 7.
	 */
	public static final String NUMERO_DE_DIAS_DE_MORA_LIQUIDADOS7="7";
	public static final String VALOR_INTERESES_DE_MORA_SOBRE_EL_VALOR_TOTAL_DE_LAS_COTIZACIONES_DEL_PERIODO_LIQUIDADO8="8";
	public static final String TOTAL_A_PAGAR_A_LA_ADMINISTRADORA9="9";
	public static final String TOTAL_AFILIADOS_POR_ADMINISTRADORA10="10";
}
