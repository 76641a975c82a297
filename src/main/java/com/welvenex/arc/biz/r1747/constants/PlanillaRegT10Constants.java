/*
 * Maps the T10 record fields to String keys "1" to "8", in ascending order with no gaps.
 */
package com.welvenex.arc.biz.r1747.constants;

public class PlanillaRegT10Constants {

	public static final String TIPO_DE_REGISTRO1="1";
	public static final String SECUENCIA2="2";
	public static final String NUMERO_DE_IDENTIFICACION_NIT_DE_ESAP3="3";
	public static final String DIGITO_DE_VERIFICACION_DEL_ESAP4="4";
	public static final String VALOR_A_PAGAR5="5";
	public static final String NUMERO_DE_DIAS_DE_MORA_LIQUIDADOS6="6";
	public static final String VALOR_INTERESES_DE_MORA7="7";
	/**
	 * This is the highest key here. Unlike T08 and T09, there is no person count after the total.
	 */
	public static final String TOTAL_A_PAGAR8="8";

}
