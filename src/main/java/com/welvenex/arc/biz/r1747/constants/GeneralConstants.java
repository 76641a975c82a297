package com.welvenex.arc.biz.r1747.constants;

/**
 * Interface que contiene los temas generales que componen el archivo
 * 
 */
public interface GeneralConstants {

	/**
	 * Nombre del bean del registro T00 de acuerdo a la planilla vigente.
	 */
	public String T00_NOMBRE_BEAN = "planillaRegArchivoT01";

	/**
	 * Nombre del bean de un registro T01 de acuerdo a la planilla vigente.
	 */
	public String T01_NOMBRE_BEAN = "planillaRegT01";

	/**
	 * Nombre del bean de un registro T02 de acuerdo a la planilla vigente.
	 */
	public String T02_NOMBRE_BEAN = "planillaRegT02";

	/**
	 * Nombre del bean de un registro T03 de acuerdo a la planilla vigente.
	 */
	public String T03_NOMBRE_BEAN = "planillaRegT03";

	/**
	 * Nombre del bean de un registro T04 de acuerdo a la planilla vigente.
	 */
	public String T04_NOMBRE_BEAN = "planillaRegT04";

	/**
	 * Nombre del bean de un registro T05 de acuerdo a la planilla vigente.
	 */
	public String T05_NOMBRE_BEAN = "planillaRegT05";

	/**
	 * Nombre del bean de un registro T06 de acuerdo a la planilla vigente.
	 */
	public String T06_NOMBRE_BEAN = "planillaRegT06";

	/**
	 * Nombre del bean de un registro T07 de acuerdo a la planilla vigente.
	 */
	public String T07_NOMBRE_BEAN = "planillaRegT07";

	/**
	 * Nombre del bean de un registro T08 de acuerdo a la planilla vigente.
	 */
	public String T08_NOMBRE_BEAN = "planillaRegT08";

	/**
	 * Nombre del bean de un registro T09 de acuerdo a la planilla vigente.
	 */
	public String T09_NOMBRE_BEAN = "planillaRegT09";

	/**
	 * Nombre del bean de un registro T10 de acuerdo a la planilla vigente.
	 */
	public String T10_NOMBRE_BEAN = "planillaRegT10";

	/**
	 * Nombre del bean de un registro T11 de acuerdo a la planilla vigente.
	 */
	public String T11_NOMBRE_BEAN = "planillaRegT11";

	/**
	 * Nombre del bean de un registro T12 de acuerdo a la planilla vigente.
	 */
	public String T12_NOMBRE_BEAN = "planillaRegT12";

}
