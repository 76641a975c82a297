/*
 * Maps each field of the T02 detail record to a position key held as a String. The constants are
 * declared in descending order from "97" down to "2", one per number with no gaps. No constant
 * here carries "1". Most names end in the digits of their own key, so SECUENCIA2 is "2".
 * FECHA_RADICACION_EXT has no suffix, and COTIZANTE_EXONERADO_LEY160776 ends in more digits than
 * its key "76".
 */
package com.welvenex.arc.biz.r1747.constants;

/**
 * Clase constante de un registro T02 de acuerdo a la planilla R1747 vigente.
 * 
 */
public class PlanillaRegT02Constants {
	
	/**
	 * This is the highest key in the class. It, NUMERO_HORAS_LABORADAS96 and
	 * IBC_OTROS_PARAFISCALES95 come after the date fields, which use keys 80 to 94.
	 */
	public final static String FECHA_RADICACION_EXT = "97";
	public final static String NUMERO_HORAS_LABORADAS96 = "96";
	public final static String IBC_OTROS_PARAFISCALES95 = "95";
	/**
	 * Each novelty date pair puts its start key just below its end key: IRL 93/94, VCT 91/92, VAC
	 * 89/90, LMA 87/88, IGE 85/86 and SLN 83/84.
	 */
	public final static String FECHA_DE_FIN_IRL94 = "94";
	public final static String FECHA_DE_INICIO_IRL93 = "93";
	public final static String FECHA_DE_FIN_VCT92 = "92";
	public final static String FECHA_DE_INICIO_VCT91 = "91";
	public final static String FECHA_DE_FIN_VAC90 = "90";
	public final static String FECHA_DE_INICIO_VAC89 = "89";
	public final static String FECHA_DE_FIN_LMA88 = "88";
	public final static String FECHA_DE_INICIO_LMA87 = "87";
	public final static String FECHA_DE_FIN_IGE86 = "86";
	public final static String FECHA_DE_INICIO_IGE85 = "85";
	public final static String FECHA_DE_FIN_SLN84 = "84";
	public final static String FECHA_DE_INICIO_SLN83 = "83";
	/**
	 * VSP has only a start-date key, 82, with no matching end key. The entry and retirement dates
	 * take 80 and 81.
	 */
	public final static String FECHA_DE_INICIO_VSP82 = "82";
	public final static String FECHA_DE_RETIRO81 = "81";
	public final static String FECHA_DE_INGRESO80 = "80";
	public final static String INDICADOR_TARIFA_ESPECIAL_PEN79 = "79";
	public final static String CLASE_RIESGOS_LAB78 = "78";
	public final static String CODIGO_ADMIN_RIESGOS_LAB77 = "77";
	public final static String COTIZANTE_EXONERADO_LEY160776 = "76";
	public final static String NUMERO_ID_COTIZANTE_PRINCIPAL75 = "75";
	public final static String TP_ID_COTIZANTE_PRINCIPAL74 = "74";
	/**
	 * From 64 to 73, each rate key is even and the value key after it is odd, for example
	 * TARIFA_SENA66 "66" then VALOR_AP_SENA67 "67".
	 */
	public final static String VALOR_AP_MEN73 = "73";
	public final static String TARIFA_MEN72 = "72";
	public final static String VALOR_ESAP71 = "71";
	public final static String TARIFA_ESAP70 = "70";
	public final static String VALOR_AP_ICBF69 = "69";
	public final static String TARIFA_ICBF68 = "68";
	public final static String VALOR_AP_SENA67 = "67";
	public final static String TARIFA_SENA66 = "66";
	public final static String VALOR_AP_CCF65 = "65";
	public final static String TARIFA_CCF64 = "64";
	public final static String COT_OBL_ARP63 = "63";
	public final static String CT62 = "62";
	public final static String TARIFA_ARP61 = "61";
	public final static String VALOR_AUT_LICENCIA_MATERNIDAD60 = "60";
	public final static String NO_AUT_LICENCIA_MATERNIDAD59 = "59";
	public final static String VALOR_AUT_ENFERMEDAD_GENRAL58 = "58";
	public final static String NO_AUT_ENFERMEDAD_GENRAL57 = "57";
	public final static String UPCS_ALUD56 = "56";
	public final static String COTIZACION_OBL_SALUD55 = "55";
	public final static String TARIFA_SALUD54 = "54";
	public final static String VALOR_NO_RET_AP_VOL53 = "53";
	public final static String AP_FONDO_SOLIDARIDAD_PENSIONAL_SUBSISTENCIA52 = "52";
	public final static String AP_FONDO_SOLIDARIDAD_PENSIONAL_SUBSOLIDARIDAD51 = "51";
	public final static String TOTAL_COTIZACION50 = "50";
	public final static String COT_VOL_APORTANTE_PENSION_OBL49 = "49";
	public final static String AP_VOL_AFILIADO_PENSION_OBL48 = "48";
	public final static String COTIZACION_OBLIGATORIA47 = "47";
	public final static String TARIFA_APORTES_PENSION46 = "46";
	/**
	 * IBC keys 42 to 45 cover pension, health, occupational risk and CCF. The only other IBC key,
	 * for other parafiscal contributions, is 95.
	 */
	public final static String IBC_CCF45 = "45";
	public final static String IBC_RIESGOS_PROFESIONALES44 = "44";
	public final static String IBC_SALUD43 = "43";
	public final static String IBC_PENSION42 = "42";
	public final static String SALARIO_INTEGRAL41 = "41";
	public final static String SALARIO_BASICO40 = "40";
	/**
	 * Day-count keys run 36 for pension, 37 for EPS, 38 for ARP and 39 for CCF.
	 */
	public final static String NUM_DIAS_CCF39 = "39";
	public final static String NUM_DIAS_ARP38 = "38";
	public final static String NUM_DIAS_COTIZADOS_EPS37 = "37";
	public final static String NUM_DIAS_COTIZADOS_PENSION36 = "36";
	public final static String COD_CCF35 = "35";
	/**
	 * Each transfer code sits one key after the current code: EPS is 33 then 34, and the pension
	 * administrator is 31 then 32.
	 */
	public final static String COD_EPS_TRASLADO34 = "34";
	public final static String COD_EPS33 = "33";
	public final static String COD_ADM_PENSION_TRASLADO32 = "32";
	public final static String COD_ADM_PENSION31 = "31";
	/**
	 * Keys 15 to 30 are the novelty indicators, from ING_INGRESO15 up to IRP_INCAPACIDAD30.
	 */
	public final static String IRP_INCAPACIDAD30 = "30";
	public final static String VCT_VARIACION_CENTROS_TRABAJO29 = "29";
	public final static String AVP_APORTE_VOLUNTARIO28 = "28";
	public final static String VAC_VACACIONES27 = "27";
	public final static String LMA_LICENCIA_MATERNIDAD26 = "26";
	public final static String IGE_INCAPACIDAD_TMP_ENFERMEDADG25 = "25";
	public final static String SLN_SUSPENSION_TMP_CONTRATO24 = "24";
	public final static String VST_VARIACION_TRANSITORIA_SALARIO23 = "23";
	/**
	 * CORRECCIONES22 lies inside the novelty indicator range, between VSP at 21 and VST at 23.
	 */
	public final static String CORRECCIONES22 = "22";
	public final static String VSP_VARIACION_PERMANENTE_SALARIO21 = "21";
	public final static String TAP_TRASLADO_PENSION20 = "20";
	public final static String TDP_TRANSLADO_PENSION19 = "19";
	public final static String TAE_TRASALDO_EPS18 = "18";
	public final static String TDE_TRASLADO_EPS17 = "17";
	public final static String RET_RETIRO16 = "16";
	public final static String ING_INGRESO15 = "15";
	/**
	 * Names take keys 11 to 14: first surname, second surname, first name, then second name.
	 */
	public final static String SEGUNDO_NOMBRE14 = "14";
	public final static String PRIMER_NOMBRE13 = "13";
	public final static String SEGUNDO_APELLIDO12 = "12";
	public final static String PRIMERA_PELLIDO11 = "11";
	public final static String MUN_UBICACION_LABORAL10 = "10";
	public final static String COD_DEP_UBICACION_LABORAL9 = "9";
	public final static String COL_RES_EXT8 = "8";
	public final static String EXT_NO_OBL_COT_PENSION7 = "7";
	public final static String SUBTP_COTIZANTE6 = "6";
	public final static String TP_COTIZANTE5 = "5";
	public final static String NUMERO_IDENTIFICACION_COTIZANTE4 = "4";
	public final static String TP_DOCUMENTO_COTIZANTE3 = "3";
	/**
	 * This is the lowest key in the class. T03 to T10 start instead with TIPO_DE_REGISTRO1 at "1".
	 */
	public final static String SECUENCIA2 = "2";

}
