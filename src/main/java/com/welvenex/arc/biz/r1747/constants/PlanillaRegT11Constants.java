package com.welvenex.arc.biz.r1747.constants;

/**
 * Guarda las constantes para los campos de un Registro de Transacciones 11 (Datos de interes y sanciones por mora).
 */
public class PlanillaRegT11Constants {

	/**
	 * Each value is the field's position within a type 11 record, in the order the fields appear
	 * in the line.
	 */
	public static final String TIPO_DE_REGISTRO1 = "1";
	public static final String SECUENCIA2 = "2";
	public static final String NUMERO_DE_IDENTIFICACION_NIT_DE_MEN3 = "3";
	public static final String DIGITO_DE_VERIFICACION_DEL_MEN4 = "4";
	public static final String VALOR_A_PAGAR5 = "5";
	public static final String NUMERO_DE_DIAS_DE_MORA_LIQUIDADOS6 = "6";
	public static final String VALOR_INTERESES_DE_MORA7 = "7";
	public static final String TOTAL_A_PAGAR_8 = "8";
}
