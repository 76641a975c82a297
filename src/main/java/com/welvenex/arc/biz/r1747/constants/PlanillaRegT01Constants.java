package com.welvenex.arc.biz.r1747.constants;

/**
 * Clase constante de un registro T01 de acuerdo a la planilla R1747 vigente
 * 
 */
public class PlanillaRegT01Constants {

	/**
	 * Tipo de registro.
	 */
	public final static String TIPO_REGISTRO = "1";

	/**
	 * Modalidad de archivo.
	 */
	public final static String MODALIDAD = "2A";

	/**
	 * Secuencia del archivo.
	 */
	public final static String SECUENCIA = "2B";

	/**
	 * Razón social del aportante.
	 */
	public final static String NOMBRE = "3";

	/**
	 * Tipo de documento del aportante.
	 */
	public final static String TIPODOC = "4";

	/**
	 * Numero de documento del aportante.
	 */
	public final static String NRODOC = "5";

	/**
	 * Dígito de verificación del aportante.
	 */
	public final static String DIGITO_VERIFICACION = "6";

	/**
	 * Tipo de planilla.
	 */
	public final static String TIPO_PLANILLA = "7";

	/**
	 * Número de planilla asociada.
	 */
	public final static String NRO_PLANILLA_ASOCIADA = "8";

	/**
	 * Fecha de pago planilla asociada.
	 */
	public final static String FCA_PAGO_PLANILLA_ASOCIADA = "9";

	/**
	 * Forma de presentación.
	 */
	public final static String FMA_PRESENTACION = "10";

	/**
	 * Código de la sucursal de la administradora.
	 */
	public final static String COD_SUCURSAL = "11";

	/**
	 * Nombre de la sucursal de la administradora.
	 */
	public final static String NM_SUCURSAL = "12";

	/**
	 * Código de la administradora de riesgos profesionales.
	 */
	public final static String COD_ARP = "13";

	/**
	 * Periodo de pago para administradoras distintas a salud.
	 */
	public final static String PERIODO_NO_SALUD = "14";

	/**
	 * Periodo de pago para administradora de salud.
	 */
	public final static String PERIODO_SALUD = "15";

	/**
	 * Número de planilla.
	 */
	public final static String NRO_PLANILLA = "16";

	/**
	 * Fecha de pago.
	 */
	public final static String FCA_PAGO = "17";

	/**
	 * Numero de empleados informado en la planilla.
	 */
	public final static String NRO_EMPLEADOS = "18";

	/**
	 * Valor total de la nómina.
	 */
	public final static String VLR_TOTAL_NOMINA = "19";

	/**
	 * Tipo de aportante.
	 */
	public final static String TPA_PORTANTE = "20";

	/**
	 * Codigo del operador de informacion.
	 */
	public final static String COD_OPERADOR = "21";

}
