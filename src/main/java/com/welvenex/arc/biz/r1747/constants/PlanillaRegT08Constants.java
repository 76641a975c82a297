/*
 * Maps the T08 record fields to String keys "1" to "9", in ascending order with no gaps.
 */
package com.welvenex.arc.biz.r1747.constants;

public class PlanillaRegT08Constants {

	public static final String TIPO_DE_REGISTRO1="1";
	public static final String SECUENCIA2="2";
	/**
	 * With no administrator code field, the NIT takes key 3, not 4 as in T03 to T07.
	 */
	public static final String NUMERO_DE_IDENTIFICACION_NIT_DEL_SENA3="3";
	public static final String DIGITO_DE_VERIFICACION_DEL_SENA4="4";
	public static final String VALOR_DEL_APORTE_PARAFISCAL5="5";
	public static final String NUMERO_DE_DIAS_DE_MORA_LIQUIDADOS6="6";
	public static final String VALOR_INTERESES_DE_MORA_SOBRE_EL_APORTE7="7";
	public static final String TOTAL_A_PAGAR_AL_SENA8="8";
	public static final String NUMERO_DE_PERSONAS9="9";

}
