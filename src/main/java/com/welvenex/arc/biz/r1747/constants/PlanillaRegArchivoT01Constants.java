/*
 * Maps each field of the aportante header record to a position key held as a String. The keys run
 * from "1" to "34", one constant per number, with no gaps. GeneralConstants names the T00 record
 * bean "planillaRegArchivoT01", which is this class name with a lower-case first letter.
 */
package com.welvenex.arc.biz.r1747.constants;

/**
 * Clase constante de un registro T00 de acuerdo a la planilla
 * R1747 vigente
 * 
 */
public class PlanillaRegArchivoT01Constants {
	
	/**
	 * Keys are text, so a lookup by String equality finds "1" but not "01" or the int 1.
	 */
	public static final String NOMBRE_APORTANTE = "1";
	public static final String TIPO_DOC_APORTANTE = "2";
	public static final String NUMERO_IDEN_APORTANTE = "3";
	public static final String DIGITO_VERIFICACION = "4";
	public static final String CODIGO_SUCURSAL = "5";
	public static final String NOMBRE_SUCURSAL = "6";
	public static final String CLASE_APORTANTE = "7";
	public static final String NATURALEZA_JURIDICA = "8";
	public static final String TIPO_PERSONA = "9";
	public static final String FORMA_PRESENTACION = "10";
	public static final String DIRRECION = "11";
	public static final String CODIGO_MUNICIPIO = "12";
	/**
	 * This is a different key from CODIGO_DEL_DEPARTAMENTO, which is "32". The two
	 * department-named fields sit at different positions, so pick by name with care.
	 */
	public static final String CODIGO_DEPARTAMENTO = "13";
	public static final String CODIGO_DANE = "14";
	public static final String TELEFONO = "15";
	public static final String FAX = "16";
	public static final String CORREO_ELECTRONICO = "17";
	public static final String NUMERO_REPRESENTANTE = "18";
	public static final String DIGITO_VERIFICACION_REPRESENTANTE = "19";
	public static final String TIPO_IDENTIFICACION_REPRESENTANTE = "20";
	public static final String PRIMER_APELLIDO_REPRESENTANTE = "21";
	public static final String SEGUNDO_APELLIDO_REPRESENTANTE = "22";
	public static final String PRIMER_NOMBRE_REPRESENTANTE = "23";
	public static final String SEGUNDO_NOMBRE_REPRESENTANTE = "24";
	public static final String FECHA_INICIO_CONCORDATO = "25";
	public static final String TIPO_ACCION = "26";
	public static final String FECHA_TERMINO_ACTIVIDADES = "27";
	public static final String CODIGO_OPERADOR = "28";
	public static final String PERIODO_PAGO = "29";
	public static final String TIPO_APORTANTE = "30";
	public static final String FECHA_MATRICULA = "31";
	public static final String CODIGO_DEL_DEPARTAMENTO = "32";
	/**
	 * Keys 33 and 34 are the highest in the range.
	 */
	public static final String APORTANTE_EXONERADO = "33";
	public static final String APORTANTE_LEY_1429 = "34";

}
