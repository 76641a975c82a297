/*
 * Maps the T07 record fields to String keys "1" to "10", in ascending order with no gaps.
 */
package com.welvenex.arc.biz.r1747.constants;

public class PlanillaRegT07Constants {

	public static final String TIPO_DE_REGISTRO1="1";
	public static final String SECUENCIA2="2";
	/**
	 * This name joins CODIGO and CCF without an underscore, unlike the NIT and check-digit names
	 * below.
	 */
	public static final String CODIGOCCF3="3";
	public static final String NUMERO_DE_IDENTIFICACION_NIT_DE_LA_CCF4="4";
	public static final String DIGITO_DE_VERIFICACION_DE_LA_CCF5="5";
	public static final String VALOR_APORTE_A_ESA_CAJA6="6";
	public static final String NUMERO_DE_DIAS_DE_MORA_LIQUIDADOS7="7";
	public static final String VALOR_INTERESES_DE_MORA_SOBRE_EL_APORTE8="8";
	public static final String TOTAL_A_PAGAR_A_LA_CCF9="9";
	public static final String TOTAL_AFILIADOS_POR_CCF10="10";


}
