/*
 * Maps the T06 record fields to String keys "1" to "18", ascending with no gaps, and each name
 * ends in its own key.
 */
package com.welvenex.arc.biz.r1747.constants;

public class PlanillaRegT06Constants {

	public static final String TIPO_DE_REGISTRO1="1";
	public static final String SECUENCIA2="2";
	public static final String CODIGO_ARP3="3";
	public static final String NUMERO_DE_IDENTIFICACION_NIT_DE_LA_ARP4="4";
	public static final String DIGITO_DE_VERIFICACION_DE_LA_ARP5="5";
	public static final String VALOR_TOTAL_COTIZACIONES_REPORTADAS_A_ESA_ADMINISTRADORA6="6";
	/**
	 * There is no equivalent of T05's additional UPC field at 7, so the incapacity authorisation
	 * and value sit at 7 and 8 rather than 8 and 9.
	 */
	public static final String NUMERO_DE_LA_AUTORIZACION_DE_PAGO_DE_LAS_INCAPACIDADES7="7";
	public static final String VALOR_TOTAL_DE_LAS_INCAPACIDADES_PAGADAS8="8";
	public static final String VALOR_APORTES_PAGADOS_A_OTROS_SISTEMAS9="9";
	public static final String VALOR_NETO_APORTES_COTIZACION10="10";
	public static final String NUMERO_DE_DIAS_DE_MORA_LIQUIDADOS11="11";
	public static final String VALOR_INTERESES_DE_MORA_SOBRE_LAS_COTIZACIONES_OBLIGATORIAS12="12";
	public static final String SUBTOTAL_APORTES_COTIZACION13="13";
	public static final String NO_DEL_FORMULARIO_UNICO_O_PLANILLA_INTEGRADA_INICIAL_OBJETO_DE_SALDO_A_FAVOR_DEL_EMPLEADOR14="14";
	public static final String VALOR_DEL_SALDO_A_FAVOR_DEL_PERIODO15="15";
	/**
	 * The total to pay is 16, ahead of the fund value at 17 and the member count at 18.
	 */
	public static final String TOTAL_A_PAGAR_A_LA_ADMINISTRADORA16="16";
	public static final String FONDO_DE_RIESGOS_PROFESIONALES17="17";
	public static final String TOTAL_AFILIADOS_POR_ADMINISTRADORA18="18";

}
