/*
 * Maps the T09 record fields to String keys "1" to "9", in ascending order with no gaps.
 */
package com.welvenex.arc.biz.r1747.constants;

public class PlanillaRegT09Constants {

	public static final String TIPO_DE_REGISTRO1="1";
	public static final String SECUENCIA2="2";
	public static final String NUMERO_DE_IDENTIFICACION_NIT_DEL_OBLIGATORIO_ICBF3="3";
	public static final String DIGITO_DE_VERIFICACION_DEL_ICBF4="4";
	public static final String VALOR_APORTES5="5";
	/**
	 * The suffix here follows an underscore, _6, but the key is still "6".
	 */
	public static final String NUMERO_DE_DIAS_DE_MORA_LIQUIDADOS_6="6";
	public static final String VALOR_INTERESES_DE_MORA7="7";
	public static final String TOTAL_A_PAGAR8="8";
	public static final String NUMERO_DE_PERSONAS9="9";

}
