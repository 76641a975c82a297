/*
 * Maps each field of a type-12 transaction record to its field key, the strings "1" to "15". The
 * record carries the totals to pay per subsystem, a grand total and counts of reported entities.
 */
package com.welvenex.arc.biz.r1747.constants;

/**
 * Guarda las constantes para los campos de una sección Registro de Transacciones 12 (Establece el total a pagar por el aportante).
 */
public class PlanillaRegT12Constants {

	public static final String TIPO_DE_REGISTRO1 = "1";
	public static final String TOTAL_A_PAGAR_A_PENSIONES2 = "2";
	public static final String TOTAL_A_PAGAR_A_FSP3 = "3";
	/**
	 * From this constant on, the key is one higher than the digit that ends the name. For example,
	 * TOTAL_A_PAGAR_A_SALUD3 is field "4", so lookups must rely on the value and not on that
	 * digit.
	 */
	public static final String TOTAL_A_PAGAR_A_SALUD3 = "4";
	public static final String TOTAL_A_PAGAR_A_RIESGOS_PROFESIONALES4 = "5";
	public static final String TOTAL_A_PAGAR_A_CAJAS_DE_COMPENSACION5 = "6";
	public static final String TOTAL_A_PAGAR_AL_SENA6 = "7";
	public static final String TOTAL_A_PAGAR_AL_ICBF7 = "8";
	public static final String TOTAL_A_PAGAR_A_LA_ESAP8 = "9";
	public static final String TOTAL_A_PAGAR_AL_MINISTERIO_DE_EDUCACION9 = "10";
	public static final String GRAN_TOTAL_A_PAGAR10 = "11";
	public static final String NUMERO_DE_ADMINISTRADORAS_DE_PENSIONES_REPORTADAS11 = "12";
	public static final String NUMERO_DE_EPS_EOC_O_REGIMENES12 = "13";
	public static final String NUMERO_DE_ARP_REPORTADAS13 = "14";
	public static final String NUMERO_DE_CCF_REPORTADAS14 = "15";
}
