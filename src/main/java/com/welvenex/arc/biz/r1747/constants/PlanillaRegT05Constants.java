/*
 * Maps the T05 record fields to String keys from "1" to "25", ascending with no gaps, and each
 * name ends in its own key.
 */
package com.welvenex.arc.biz.r1747.constants;

public class PlanillaRegT05Constants {

	private static final long serialVersionUID = 1L;
	public static final String TIPO_DE_REGISTRO1="1";
	public static final String SECUENCIA2="2";
	public static final String CODIGO_ADMINISTRADORA_DE_SALUD3="3";
	public static final String NUMERO_DE_IDENTIFICACION_NIT_DE_LA_EPS_O_EOC4="4";
	public static final String DIGITO_DE_VERIFICACION_DE_LA_EPS_O_EOC5="5";
	public static final String VALOR_TOTAL_COTIZACIONES_OBLIGATORIAS_APORTADAS_A_ESA_ADMINISTRADORA6="6";
	public static final String VALOR_TOTAL_UPC_ADICIONALES_APORTADAS_A_ESA_ADMINISTRADORA7="7";
	public static final String NUMERO_DE_LA_AUTORIZACION_DE_PAGO_DE_LAS_INCAPACIDADES8="8";
	public static final String VALOR_TOTAL_DE_LAS_INCAPACIDADES_PAGADAS9="9";
	public static final String NUMERO_DE_AUTORIZACIONES_DE_DESCUENTO_DE_LAS_LICENCIAS_DE_MATERNIDAD10="10";
	public static final String VALOR_TOTAL_DE_LAS_LICENCIAS_DE_MATERNIDAD_O_PATERNIDAD_PAGADAS11="11";
	/**
	 * Two names differ only in their suffix: VALOR_NETO_APORTES_COTIZACION12 is "12" and
	 * VALOR_NETO_APORTES_COTIZACION13 is "13". Code must pick between them by the suffix.
	 */
	public static final String VALOR_NETO_APORTES_COTIZACION12="12";
	public static final String VALOR_NETO_APORTES_COTIZACION13="13";
	/**
	 * From here on, mandatory-contribution and additional-UPC fields come in pairs with the
	 * cotización field first: mora interest is 14/15 and the subtotals are 16/17.
	 */
	public static final String VALOR_INTERESES_DE_MORA_COTIZACIONES_OBLIGATORIAS14="14";
	public static final String VALOR_INTERESES_DE_MORA_UPC_ADICIONALES15="15";
	public static final String SUBTOTAL_APORTES_COTIZACION16="16";
	public static final String SUBTOTAL_APORTES_UPC_ADICIONALES17="17";
	public static final String NO_DEL_FORMULARIO_UNICO_O_PLANILLA_INTEGRADA_INICIAL_OBJETO_DE_SALDO_A_FAVOR_DEL_EMPLEADOR18="18";
	/**
	 * The balance in favour and the totals to pay keep that pairing at 19/20 and 21/22, before the
	 * overall total at 23.
	 */
	public static final String VALOR_DEL_SALDO_A_FAVOR_DEL_PERIODO_ANTERIOR_CORRESPONDIENTE_A_LA_COTIZACION_OBLIGATORIA19="19";
	public static final String VALOR_DEL_SALDO_A_FAVOR_DEL_PERIODOANTERIOR_DE_LA_UPC_ADICIONAL20="20";
	public static final String TOTAL_A_PAGAR_POR_COTIZACION_OBLIGATORIA21="21";
	public static final String TOTAL_A_PAGAR_POR_UPC_ADICIONAL22="22";
	public static final String TOTAL_A_PAGAR_A_LA_ADMINISTRADORA23="23";
	public static final String VALOR_FONDO_DE_SOLIDARIDAD_Y_GARANTIA_FOSYGA24="24";
	/**
	 * The member count closes the record at 25, after the FOSYGA value at 24.
	 */
	public static final String TOTAL_AFILIADOS_POR_ADMINISTRADORA25="25";

}
