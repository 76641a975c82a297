/*
 * Builds records of types 3 through 12 for one planilla by querying Oracle temp tables:
 * TMP_PLANILLA_TOTAL_PEN, TMP_PLANILLA_TOTAL_SAL, TMP_PLANILLA_TOTAL_ARP and
 * TMP_PLANILLA_TOTAL_PF, joined to TMP_PLANILLA. Each result row becomes a PlanillaRegTnn whose
 * fields are CampoLeido1747 objects, each raw value produced by
 * ManejoCamposCorrArchivo1747.rellenarCampo with a fixed width and a TipoDatoType.
 * consultarIdTmpPlanillaPorIdCorrector turns a tmp_corrector id into a TMP_PLANILLA id plus its
 * archivo_plano text. The record queries take such an id as idSoiPlanilla and filter on
 * ID_TMP_PLANILLA. Each query method prepares on the connection held by CommonROE, binds, reads
 * rows through a private llenar method and closes the result set and statement in finally, leaving
 * the connection open. Type 12 adds up VALOR_TOTAL_PAGO over the same temp tables in a single
 * summary row.
 */
package com.welvenex.arc.biz.roe;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT03;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT04;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT05;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT06;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT07;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT08;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT09;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT10;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT11;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT12;
import com.welvenex.arc.biz.r1747.type.TipoDatoType;
import com.welvenex.arc.biz.r1747.util.ManejoCamposCorrArchivo1747;
import com.welvenex.pla.biz.model.PlanillaVO;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * The public methods share no mutable state and can be called in any order, each using its own
 * statement. None of them commits or closes the connection, so transaction boundaries stay with
 * whoever created the instance. The only link between calls is the id:
 * consultarIdTmpPlanillaPorIdCorrector stores TMP_PLANILLA.ID_TMP_PLANILLA in idSoiPlanilla, and
 * that is the column every record query filters on.
 */
public class OracleCorrEscrituraArchivoPlanoROE extends CommonROE {

	/**
	 * Only used at warn level for SQLExceptions thrown while closing result sets and statements;
	 * failures of the queries themselves are rethrown rather than logged here.
	 */
	private static final Logger logger = Logger.getLogger(OracleCorrEscrituraArchivoPlanoROE.class.getName());

	/**
	 * Walks tmp_corrector to tmp_validacion_archivo to tmp_planilla through inner joins, so a
	 * corrector missing either linked row yields no result. Because of the join condition, the
	 * id_planilla column equals tmp_planilla.id_tmp_planilla. The Oracle named placeholder
	 * :idTmpCorrector is bound by name with setLongAtName, not by position.
	 */
	private final String SQL_OBTENER_ID_TMP_PLANILLA_POR_ID_CORRECTOR = " select tmp_validacion_archivo.id_planilla,"
			+ "tmp_planilla.archivo_plano " + "   from tmp_corrector, "
			+ "tmp_validacion_archivo , tmp_planilla " + "  where tmp_corrector.id_tmp_validacion_archivo ="
			+ "tmp_validacion_archivo.id_tmp_validacion_archivo " + "    and tmp_validacion_archivo.id_planilla = "
			+ "tmp_planilla.id_tmp_planilla " + "    and tmp_corrector.id_tmp_corrector = :idTmpCorrector ";

	/**
	 * Pension totals per administradora, excluding code 'FSP001', which SQL_REG_TIPO4 selects with
	 * the opposite test. Between them the two queries take each TMP_PLANILLA_TOTAL_PEN row of the
	 * planilla once; a row with a null code matches neither comparison and appears in neither
	 * type. The identification is trimmed and split: all characters but the last become
	 * NIT_ADMINISTRADORA and the last one DV_NIT_ADMINISTRADORA, so '123456789' gives '12345678'
	 * and '9'. DIAS_MORA comes from the single TMP_PLANILLA row, so every line of the planilla
	 * repeats it.
	 */
	private final String SQL_REG_TIPO3 = " SELECT '3' TIPO_REGISTRO, "
			+ "                                ROWNUM SECUENCIA, PEN.CODIGO_ADMINISTRADORA CODIGO_ADMINISTRADORA, "
			+ "                                SUBSTR(TRIM(PEN.NUMERO_IDENTIFICACION), "
			+ "                                       1, "
			+ "                                       LENGTH(TRIM(PEN.NUMERO_IDENTIFICACION)) - 1) NIT_ADMINISTRADORA, "
			+ "                                SUBSTR(TRIM(PEN.NUMERO_IDENTIFICACION), "
			+ "                                       LENGTH(TRIM(PEN.NUMERO_IDENTIFICACION)), "
			+ "                                       1) DV_NIT_ADMINISTRADORA, "
			+ "                                PEN.VALOR_COTIZACION_OBLG VALOR_COTIZACION_OBLG, "
			+ "                                PEN.VALOR_COTIZACION_VOL_CZTE VALOR_COTIZACION_VOL_CZTE, "
			+ "                                PEN.VALOR_COTIZACION_VOL_APTE VALOR_COTIZACION_VOL_APTE, "
			+ "                                PEN.VALOR_FSP_SOLIDARIDAD VALOR_FSP_SOLIDARIDAD, "
			+ "                                PEN.VALOR_FSP_SUBSISTENCIA VALOR_FSP_SUBSISTENCIA, "
			+ "                                PLA.DIAS_MORA DIAS_MORA, "
			+ "                                PEN.MORA_COTIZACION_OBLG MORA_COTIZACION_OBLG, "
			+ "                                PEN.MORA_FSP_SOLIDARIDAD MORA_FSP_SOLIDARIDAD, "
			+ "                                PEN.MORA_FSP_SUBSISTENCIA MORA_FSP_SUBSISTENCIA, "
			+ "                                PEN.VALOR_TOTAL_PAGO VALOR_TOTAL_PAGO, "
			+ "                                PEN.NUMERO_AFILIADOS NUMERO_AFILIADOS "
			+ "                            FROM TMP_PLANILLA_TOTAL_PEN PEN, TMP_PLANILLA PLA "
			+ "                           WHERE PEN.ID_TMP_PLANILLA = PLA.ID_TMP_PLANILLA "
			+ "                             AND PLA.ID_TMP_PLANILLA = ? "
			+ "  		   				   AND PEN.codigo_administradora <> 'FSP001'                          "
			+ 
			"ORDER BY PEN.ID_SOI_ADMINISTRADORA ";

	/**
	 * Same join, planilla filter and NIT split as type 3, but only for the 'FSP001'
	 * administradora, and without the voluntary or solidarity and subsistence columns. The ROWNUM
	 * column is not read by llenarRegistrosTipo4. Oracle assigns ROWNUM before ORDER BY is
	 * applied, and the line number written comes from a Java counter that follows the sorted
	 * result order.
	 */
	private final String SQL_REG_TIPO4 = " SELECT '4' TIPO_REGISTRO, "
			+ "                                ROWNUM SECUENCIA, PEN.CODIGO_ADMINISTRADORA CODIGO_ADMINISTRADORA, "
			+ "                                SUBSTR(TRIM(PEN.NUMERO_IDENTIFICACION), "
			+ "                                       1, "
			+ "                                       LENGTH(TRIM(PEN.NUMERO_IDENTIFICACION)) - 1) NIT_ADMINISTRADORA, "
			+ "                                SUBSTR(TRIM(PEN.NUMERO_IDENTIFICACION), "
			+ "                                       LENGTH(TRIM(PEN.NUMERO_IDENTIFICACION)), "
			+ "                                       1) DV_NIT_ADMINISTRADORA, "
			+ "                                PEN.VALOR_COTIZACION_OBLG VALOR_COTIZACION_OBLG, "
			+ "                                PLA.DIAS_MORA DIAS_MORA, "
			+ "                                PEN.MORA_COTIZACION_OBLG MORA_COTIZACION_OBLG, "
			+ "                                PEN.VALOR_TOTAL_PAGO VALOR_TOTAL_PAGO, "
			+ "                                PEN.NUMERO_AFILIADOS NUMERO_AFILIADOS "
			+ "                            FROM TMP_PLANILLA_TOTAL_PEN PEN, TMP_PLANILLA PLA "
			+ "                           WHERE PEN.ID_TMP_PLANILLA = PLA.ID_TMP_PLANILLA "
			+ "                             AND PLA.ID_TMP_PLANILLA = ? "
			+ "  		   				   AND PEN.codigo_administradora = 'FSP001'                          "
			+ 
			"ORDER BY PEN.ID_SOI_ADMINISTRADORA ";

	/**
	 * Health totals per administradora from TMP_PLANILLA_TOTAL_SAL, with UPC amounts carried
	 * beside the obligatory contribution amounts. The planilla filter is written on
	 * SAL.ID_TMP_PLANILLA rather than PLA's, which is equivalent under the join. Rows come back
	 * sorted by ID_SOI_ADMINISTRADORA, and that order decides the sequence numbers assigned in
	 * Java.
	 */
	private final String SQL_REG_TIPO5 = " SELECT '5' TIPO_REGISTRO, ROWNUM SECUENCIA,SAL.CODIGO_ADMINISTRADORA CODIGO_ADMINISTRADORA, "
			+ "                                SUBSTR(TRIM(SAL.NUMERO_IDENTIFICACION), "
			+ "                                       1, "
			+ "                                       LENGTH(TRIM(SAL.NUMERO_IDENTIFICACION)) - 1) NIT_ADMINISTRADORA, "
			+ "                                SUBSTR(TRIM(SAL.NUMERO_IDENTIFICACION), "
			+ "                                       LENGTH(TRIM(SAL.NUMERO_IDENTIFICACION)), "
			+ "                                       1) DV_NIT_ADMINISTRADORA, "
			+ "                                SAL.VALOR_COTIZACION_OBLG VALOR_COTIZACION_OBLG, "
			+ "                                SAL.VALOR_UPC VALOR_UPC, "
			+ "                                SAL.NUMERO_AUTORIZACION_INC NUMERO_AUTORIZACION_INC, "
			+ "                                SAL.VALOR_AUTORIZACION_INC VALOR_AUTORIZACION_INC, "
			+ "                                SAL.NUMERO_AUTORIZACION_LIC NUMERO_AUTORIZACION_LIC, "
			+ "                                SAL.VALOR_AUTORIZACION_LIC VALOR_AUTORIZACION_LIC, "
			+ "                                SAL.VALOR_NETO_APORTES VALOR_NETO_APORTES, "
			+ "                                PLA.DIAS_MORA DIAS_MORA, "
			+ "                                SAL.MORA_COTIZACION_OBLG MORA_COTIZACION_OBLG, "
			+ "                                SAL.MORA_UPC MORA_UPC, "
			+ "                                SAL.SUBTOTAL_APORTE_COTI SUBTOTAL_APORTE_COTI, "
			+ "                                SAL.SUBTOTAL_APORTE_UPC SUBTOTAL_APORTE_UPC, "
			+ "                                SAL.NUMERO_PLANILLA_SAF NUMERO_PLANILLA_SAF, "
			+ "                                SAL.VALOR_PLANILLA_SAF VALOR_PLANILLA_SAF, "
			+ "                                SAL.VALOR_SAF_UPC VALOR_SAF_UPC, "
			+ "                                SAL.PAGO_COTIZACION_OBLG PAGO_COTIZACION_OBLG, "
			+ "                                SAL.PAGO_UPC PAGO_UPC, "
			+ "                                SAL.VALOR_TOTAL_PAGO VALOR_TOTAL_PAGO, "
			+ "                                SAL.VALOR_FOSYGA VALOR_FOSYGA, "
			+ "                                SAL.NUMERO_AFILIADOS NUMERO_AFILIADOS "
			+ "                            FROM TMP_PLANILLA_TOTAL_SAL SAL, TMP_PLANILLA PLA "
			+ "                           WHERE SAL.ID_TMP_PLANILLA = PLA.ID_TMP_PLANILLA "
			+ "                             AND SAL.ID_TMP_PLANILLA = ? " +
			"ORDER BY SAL.ID_SOI_ADMINISTRADORA ";

	/**
	 * ARP totals per administradora from TMP_PLANILLA_TOTAL_ARP. Besides the amounts shared with
	 * the other types, it returns the incapacity authorization number and value,
	 * VALOR_APORTES_OTROS, the SAF planilla number and value, and VALOR_FRP. Column aliases must
	 * keep matching the names read in llenarRegistrosTipo6, because the mapping looks columns up
	 * by label.
	 */
	private final String SQL_REG_TIPO6 = " SELECT '6' TIPO_REGISTRO, ROWNUM SECUENCIA, ARP.CODIGO_ADMINISTRADORA CODIGO_ADMINISTRADORA, "
			+ "                                SUBSTR(TRIM(ARP.NUMERO_IDENTIFICACION), "
			+ "                                       1, "
			+ "                                       LENGTH(TRIM(ARP.NUMERO_IDENTIFICACION)) - 1) NIT_ADMINISTRADORA, "
			+ "                                SUBSTR(TRIM(ARP.NUMERO_IDENTIFICACION), "
			+ "                                       LENGTH(TRIM(ARP.NUMERO_IDENTIFICACION)), "
			+ "                                       1) DV_NIT_ADMINISTRADORA, "
			+ "                                ARP.VALOR_COTIZACION_OBLG VALOR_COTIZACION_OBLG, "
			+ "                                ARP.NUMERO_AUTORIZACION_INC NUMERO_AUTORIZACION_INC, "
			+ "                                ARP.VALOR_AUTORIZACION_INC VALOR_AUTORIZACION_INC, "
			+ "                                ARP.VALOR_APORTES_OTROS VALOR_APORTES_OTROS, "
			+ "                                ARP.VALOR_NETO_APORTES VALOR_NETO_APORTES, "
			+ "                                PLA.DIAS_MORA DIAS_MORA, "
			+ "                                ARP.MORA_COTIZACION_OBLG MORA_COTIZACION_OBLG, "
			+ "                                ARP.SUBTOTAL_APORTE_COTI SUBTOTAL_APORTE_COTI, "
			+ "                                ARP.NUMERO_PLANILLA_SAF NUMERO_PLANILLA_SAF, "
			+ "                                ARP.VALOR_PLANILLA_SAF VALOR_PLANILLA_SAF, "
			+ "                                ARP.VALOR_TOTAL_PAGO VALOR_TOTAL_PAGO, "
			+ "                                ARP.VALOR_FRP VALOR_FRP, "
			+ "                                ARP.NUMERO_AFILIADOS NUMERO_AFILIADOS "
			+ "                            FROM TMP_PLANILLA_TOTAL_ARP ARP, TMP_PLANILLA PLA "
			+ "                           WHERE ARP.ID_TMP_PLANILLA = PLA.ID_TMP_PLANILLA "
			+ "                             AND ARP.ID_TMP_PLANILLA = ? "
			+ "ORDER BY ARP.ID_SOI_ADMINISTRADORA ";

	/**
	 * Reads TMP_PLANILLA_TOTAL_PF rows whose administradora has ID_SOI_SUBSISTEMA 6 in
	 * SOI_ADMINISTRADORA; types 8 to 11 reuse this shape with subsystems 7, 8, 9 and 10. The
	 * subsystem is chosen through the inner join, so a PF row whose administradora is absent from
	 * SOI_ADMINISTRADORA appears in none of these types. Of types 7 to 11, only type 7 also
	 * returns CODIGO_ADMINISTRADORA.
	 */
	private final String SQL_REG_TIPO7 = " SELECT '7' TIPO_REGISTRO, ROWNUM SECUENCIA, CCF.CODIGO_ADMINISTRADORA CODIGO_ADMINISTRADORA, "
			+ "                                SUBSTR(TRIM(CCF.NUMERO_IDENTIFICACION), "
			+ "                                       1, "
			+ "                                       LENGTH(TRIM(CCF.NUMERO_IDENTIFICACION)) - 1) NIT_ADMINISTRADORA, "
			+ "                                SUBSTR(TRIM(CCF.NUMERO_IDENTIFICACION), "
			+ "                                       LENGTH(TRIM(CCF.NUMERO_IDENTIFICACION)), "
			+ "                                       1) DV_NIT_ADMINISTRADORA, "
			+ "                                CCF.VALOR_COTIZACION_OBLG VALOR_COTIZACION_OBLG, "
			+ "                                PLA.DIAS_MORA DIAS_MORA, "
			+ "                                CCF.MORA_COTIZACION_OBLG MORA_COTIZACION_OBLG, "
			+ "                                CCF.VALOR_TOTAL_PAGO VALOR_TOTAL_PAGO, "
			+ "                                CCF.NUMERO_AFILIADOS NUMERO_AFILIADOS "
			+ "                            FROM TMP_PLANILLA_TOTAL_PF CCF, "
			+ "                                 TMP_PLANILLA          PLA, "
			+ "                                 SOI_ADMINISTRADORA    ADM "
			+ "                           WHERE CCF.ID_TMP_PLANILLA = PLA.ID_TMP_PLANILLA "
			+ "                             AND CCF.ID_SOI_ADMINISTRADORA = "
			+ "                                 ADM.ID_SOI_ADMINISTRADORA "
			+ "                             AND CCF.ID_TMP_PLANILLA = ? "
			+ "                             AND ADM.ID_SOI_SUBSISTEMA = 6 " +
			"ORDER BY ADM.ID_SOI_ADMINISTRADORA";
	/**
	 * Subsystem 7 of TMP_PLANILLA_TOTAL_PF. It has no CODIGO_ADMINISTRADORA column, so
	 * llenarRegistrosTipo8 must not ask for one: getString on an unknown label throws
	 * SQLException, which the caller wraps as SystemException.
	 */
	private final String SQL_REG_TIPO8 = " SELECT '8' TIPO_REGISTRO, ROWNUM SECUENCIA, SUBSTR(TRIM(SEN.NUMERO_IDENTIFICACION), "
			+ "                                       1, "
			+ "                                       LENGTH(TRIM(SEN.NUMERO_IDENTIFICACION)) - 1) NIT_ADMINISTRADORA, "
			+ "                                SUBSTR(TRIM(SEN.NUMERO_IDENTIFICACION), "
			+ "                                       LENGTH(TRIM(SEN.NUMERO_IDENTIFICACION)), "
			+ "                                       1) DV_NIT_ADMINISTRADORA, "
			+ "                                SEN.VALOR_COTIZACION_OBLG VALOR_COTIZACION_OBLG, "
			+ "                                PLA.DIAS_MORA DIAS_MORA, "
			+ "                                SEN.MORA_COTIZACION_OBLG MORA_COTIZACION_OBLG, "
			+ "                                SEN.VALOR_TOTAL_PAGO VALOR_TOTAL_PAGO, "
			+ "                                SEN.NUMERO_AFILIADOS NUMERO_AFILIADOS "
			+ "                            FROM TMP_PLANILLA_TOTAL_PF SEN, "
			+ "                                 TMP_PLANILLA          PLA, "
			+ "                                 SOI_ADMINISTRADORA    ADM "
			+ "                           WHERE SEN.ID_TMP_PLANILLA = PLA.ID_TMP_PLANILLA "
			+ "                             AND SEN.ID_SOI_ADMINISTRADORA = "
			+ "                                 ADM.ID_SOI_ADMINISTRADORA " +
			"                             AND SEN.ID_TMP_PLANILLA = ? "
			+ "                             AND ADM.ID_SOI_SUBSISTEMA = 7 " +
			"ORDER BY ADM.ID_SOI_ADMINISTRADORA";
	/**
	 * Same text as type 8 apart from the TIPO_REGISTRO literal '9' and the subsystem filter 8.
	 * Sorting is on ADM.ID_SOI_ADMINISTRADORA, which under the join equals the PF row's own
	 * administradora id.
	 */
	private final String SQL_REG_TIPO9 = " SELECT '9' TIPO_REGISTRO, ROWNUM SECUENCIA, SUBSTR(TRIM(SEN.NUMERO_IDENTIFICACION), "
			+ "                                       1, "
			+ "                                       LENGTH(TRIM(SEN.NUMERO_IDENTIFICACION)) - 1) NIT_ADMINISTRADORA, "
			+ "                                SUBSTR(TRIM(SEN.NUMERO_IDENTIFICACION), "
			+ "                                       LENGTH(TRIM(SEN.NUMERO_IDENTIFICACION)), "
			+ "                                       1) DV_NIT_ADMINISTRADORA, "
			+ "                                SEN.VALOR_COTIZACION_OBLG VALOR_COTIZACION_OBLG, "
			+ "                                PLA.DIAS_MORA DIAS_MORA, "
			+ "                                SEN.MORA_COTIZACION_OBLG MORA_COTIZACION_OBLG, "
			+ "                                SEN.VALOR_TOTAL_PAGO VALOR_TOTAL_PAGO, "
			+ "                                SEN.NUMERO_AFILIADOS NUMERO_AFILIADOS "
			+ "                            FROM TMP_PLANILLA_TOTAL_PF SEN, "
			+ "                                 TMP_PLANILLA          PLA, "
			+ "                                 SOI_ADMINISTRADORA    ADM "
			+ "                           WHERE SEN.ID_TMP_PLANILLA = PLA.ID_TMP_PLANILLA "
			+ "                             AND SEN.ID_SOI_ADMINISTRADORA = "
			+ "                                 ADM.ID_SOI_ADMINISTRADORA " +
			"                             AND SEN.ID_TMP_PLANILLA = ? "
			+ "                             AND ADM.ID_SOI_SUBSISTEMA = 8 " +
			"ORDER BY ADM.ID_SOI_ADMINISTRADORA";
	/**
	 * Subsystem 9. Unlike types 7 to 9, it returns no NUMERO_AFILIADOS, and its TIPO_REGISTRO
	 * literal '10' already has two characters, the width llenarRegistrosTipo10 requests.
	 */
	private final String SQL_REG_TIPO10 = " SELECT '10' TIPO_REGISTRO, ROWNUM SECUENCIA, SUBSTR(TRIM(ESAP.NUMERO_IDENTIFICACION), "
			+ "                                       1, "
			+ "                                       LENGTH(TRIM(ESAP.NUMERO_IDENTIFICACION)) - 1) NIT_ADMINISTRADORA, "
			+ "                                SUBSTR(TRIM(ESAP.NUMERO_IDENTIFICACION), "
			+ "                                       LENGTH(TRIM(ESAP.NUMERO_IDENTIFICACION)), "
			+ "                                       1) DV_NIT_ADMINISTRADORA, "
			+ "                                ESAP.VALOR_COTIZACION_OBLG VALOR_COTIZACION_OBLG, "
			+ "                                PLA.DIAS_MORA DIAS_MORA, "
			+ "                                ESAP.MORA_COTIZACION_OBLG MORA_COTIZACION_OBLG, "
			+ "                                ESAP.VALOR_TOTAL_PAGO VALOR_TOTAL_PAGO "
			+ "                            FROM TMP_PLANILLA_TOTAL_PF ESAP, "
			+ "                                 TMP_PLANILLA          PLA, "
			+ "                                 SOI_ADMINISTRADORA    ADM "
			+ "                           WHERE ESAP.ID_TMP_PLANILLA = PLA.ID_TMP_PLANILLA "
			+ "                             AND ESAP.ID_SOI_ADMINISTRADORA = "
			+ "                                 ADM.ID_SOI_ADMINISTRADORA " +
			"                             AND ESAP.ID_TMP_PLANILLA = ? "
			+ "                             AND ADM.ID_SOI_SUBSISTEMA = 9 " +
			"ORDER BY ADM.ID_SOI_ADMINISTRADORA";

	/**
	 * Subsystem 10, with the same columns as type 10. Everything up to the planilla filter is one
	 * long literal, and clauses are separated only by the spaces inside it, so edits must keep a
	 * space at each join between pieces.
	 */
	private final String SQL_REG_TIPO11 = " SELECT  '11'                         TIPO_REGISTRO,   		                      ROWNUM                      SECUENCIA,      SUBSTR(TRIM(MEN.NUMERO_IDENTIFICACION), 1, LENGTH(TRIM(MEN.NUMERO_IDENTIFICACION)) -1)   		                                                              NIT_ADMINISTRADORA,   		                                  SUBSTR(TRIM(MEN.NUMERO_IDENTIFICACION), LENGTH(TRIM(MEN.NUMERO_IDENTIFICACION)), 1)         		                                                              DV_NIT_ADMINISTRADORA,    		                                  MEN.VALOR_COTIZACION_OBLG   VALOR_COTIZACION_OBLG,   		                                  PLA.DIAS_MORA               DIAS_MORA,   		                                  MEN.MORA_COTIZACION_OBLG    MORA_COTIZACION_OBLG,   		                                  MEN.VALOR_TOTAL_PAGO        VALOR_TOTAL_PAGO   		                          FROM    TMP_PLANILLA_TOTAL_PF       MEN,   		                                  TMP_PLANILLA PLA,   		                                  SOI_ADMINISTRADORA ADM   		                      WHERE   MEN.ID_TMP_PLANILLA = PLA.ID_TMP_PLANILLA    		                      AND     MEN.ID_SOI_ADMINISTRADORA = ADM.ID_SOI_ADMINISTRADORA   		                      AND     MEN.ID_TMP_PLANILLA = ? "
			+ "                            AND     ADM.ID_SOI_SUBSISTEMA = 10 "
			+ "                            ORDER BY ADM.ID_SOI_ADMINISTRADORA  ";

	/**
	 * Yields one summary row from nine single-row aggregate branches joined by UNION ALL. Each
	 * branch sums VALOR_TOTAL_PAGO of one group into its own column and puts 0 elsewhere; the
	 * outer SELECT then adds the branches column by column. An aggregate without GROUP BY returns
	 * one row, so the union has nine rows and the result exactly one. A branch matching nothing
	 * gives a null SUM, which the outer SUM skips, so an empty planilla yields 0 rather than null.
	 * TOTAL adds the nine amount columns. AFPS counts rows from both pension branches; SENA, ICBF,
	 * ESAP and MEN have no count.
	 */
	private final String SQL_REG_TIPO12 = " SELECT '12' TIPO_REGISTRO, "
			+ "        SUM(PENSION) PENSION, "
			+ " 		   SUM(FSP) FSP, "
			+ "        SUM(SALUD) SALUD, "
			+ "        SUM(ARP) ARP, "
			+ "        SUM(CCF) CCF, "
			+ "        SUM(SENA) SENA, "
			+ "        SUM(ICBF) ICBF, "
			+ "        SUM(ESAP) ESAP, "
			+ "        SUM(MEN) MEN, "
			+ "        SUM(PENSION) + SUM(FSP) + SUM(SALUD) + SUM(ARP) + SUM(CCF) + SUM(SENA) +        SUM(ICBF) + SUM(ESAP) + SUM(MEN) TOTAL, "
			+ "        SUM(AFPS) AFPS, "
			+ "        SUM(EPSS) EPSS, "
			+ "        SUM(ARPS) ARPS, "
			+ "        SUM(CCFS) CCFS "
			+ "   FROM (SELECT SUM(PEN.VALOR_TOTAL_PAGO) PENSION, "
			+ " 			   0 FSP, "
			+ "                0 SALUD, "
			+ "                0 ARP, "
			+ "                0 CCF, "
			+ "                0 SENA, "
			+ "                0 ICBF, "
			+ "                0 ESAP, "
			+ "                0 MEN, "
			+ "                COUNT(1) AFPS, "
			+ "                0 EPSS, "
			+ "                0 ARPS, "
			+ "                0 CCFS "
			+ "           FROM TMP_PLANILLA_TOTAL_PEN PEN "
			+ " 		  WHERE PEN.ID_TMP_PLANILLA = ? "
			+ " 		  AND PEN.codigo_administradora <> 'FSP001' "
			+ "        UNION ALL              "
			+ " 		SELECT 0 PENSION, "
			+ " 			   SUM(PEN.VALOR_TOTAL_PAGO) FSP, "
			+ "	                0 SALUD, "
			+ "                0 ARP, "
			+ "                0 CCF, "
			+ "                0 SENA, "
			+ "                0 ICBF, "
			+ "                0 ESAP, "
			+ "                0 MEN, "
			+ "                COUNT(1) AFPS, "
			+ "                0 EPSS, "
			+ "                0 ARPS, "
			+ "                0 CCFS "
			+ "           FROM TMP_PLANILLA_TOTAL_PEN PEN "
			+ " 		  WHERE PEN.ID_TMP_PLANILLA = ? "
			+ " 		  AND PEN.codigo_administradora = 'FSP001' "
			+ "        UNION ALL "
			+ "                   SELECT 0 PENSION, "
			+ " 			   0 FSP, "
			+ "                SUM(SAL.VALOR_TOTAL_PAGO) SALUD, "
			+ "                0 ARP, "
			+ "                0 CCF, "
			+ "                0 SENA, "
			+ " 			   0 ICBF, "
			+ "                0 ESAP, "
			+ "                0 MEN, "
			+ "                0 AFPS, "
			+ "                COUNT(1) EPSS, "
			+ "                0 ARPS, "
			+ "                0 CCFS "
			+ "           FROM TMP_PLANILLA_TOTAL_SAL SAL "
			+ "          WHERE SAL.ID_TMP_PLANILLA = ? "
			+ "                   UNION ALL "
			+ "                   SELECT 0 PENSION, "
			+ " 			   0 FSP, "
			+ "                0 SALUD, "
			+ "                SUM(ARP.VALOR_TOTAL_PAGO) ARP, "
			+ "                0 CCF, "
			+ "                0 SENA, "
			+ "                0 ICBF, "
			+ "                0 ESAP, "
			+ "                0 MEN, "
			+ "                0 AFPS, "
			+ "                0 EPSS, "
			+ "                COUNT(1) ARPS, "
			+ "                0 CCFS "
			+ "           FROM TMP_PLANILLA_TOTAL_ARP ARP "
			+ "          WHERE ARP.ID_TMP_PLANILLA = ? "
			+ "                   UNION ALL "
			+ "                   SELECT 0 PENSION, "
			+ " 			   0 FSP, "
			+ "                0 SALUD, "
			+ "                0 ARP, "
			+ "                SUM(CCF.VALOR_TOTAL_PAGO) CCF, "
			+ "                0 SENA, "
			+ "                0 ICBF, "
			+ "                0 ESAP, "
			+ "                0 MEN, "
			+ "                0 AFPS, "
			+ "                0 EPSS, "
			+ "                0 ARPS, "
			+ "                COUNT(1) CCFS "
			+ "           FROM TMP_PLANILLA_TOTAL_PF CCF "
			+ "          WHERE CCF.ID_SOI_SUBSISTEMA = 6 "
			+ "            AND CCF.ID_TMP_PLANILLA = ? "
			+ "                   UNION ALL "
			+ "                   SELECT 0 PENSION, "
			+ " 			   0 FSP, "
			+ "                0 SALUD, "
			+ "                0 ARP, "
			+ "                0 CCF, "
			+ "                SUM(SEN.VALOR_TOTAL_PAGO) SENA, "
			+ "                0 ICBF, "
			+ "                0 ESAP, "
			+ "                0 MEN, "
			+ "                0 AFPS, "
			+ "                0 EPSS, "
			+ "                0 ARPS, "
			+ "                0 CCFS "
			+ "           FROM TMP_PLANILLA_TOTAL_PF SEN "
			+ "          WHERE SEN.ID_SOI_SUBSISTEMA = 7 "
			+ "            AND SEN.ID_TMP_PLANILLA = ? "
			+ "                   UNION ALL "
			+ "                   SELECT 0 PENSION, "
			+ " 			   0 FSP, "
			+ "                0 SALUD, "
			+ "                0 ARP, "
			+ "                0 CCF, "
			+ "                0 SENA, "
			+ "                SUM(ICBF.VALOR_TOTAL_PAGO) ICBF, "
			+ "                0 ESAP, "
			+ "                0 MEN, "
			+ "                0 AFPS, "
			+ "                0 EPSS, "
			+ "                0 ARPS, "
			+ "                0 CCFS "
			+ "           FROM TMP_PLANILLA_TOTAL_PF ICBF "
			+ "          WHERE ICBF.ID_SOI_SUBSISTEMA = 8 "
			+ "            AND ICBF.ID_TMP_PLANILLA = ? "
			+ "                  UNION ALL "
			+ "                  SELECT 0 PENSION, "
			+ " 			   0 FSP, "
			+ "                0 SALUD, "
			+ "                0 ARP, "
			+ "                0 CCF, "
			+ "                0 SENA, "
			+ "                0 ICBF, "
			+ "                SUM(ESAP.VALOR_TOTAL_PAGO) ESAP, "
			+ "                0 MEN, "
			+ "                0 AFPS, "
			+ "                0 EPSS, "
			+ "                0 ARPS, "
			+ "                0 CCFS "
			+ "           FROM TMP_PLANILLA_TOTAL_PF ESAP "
			+ "          WHERE ESAP.ID_SOI_SUBSISTEMA = 9 "
			+ "            AND ESAP.ID_TMP_PLANILLA = ? "
			+ "                   UNION ALL "
			+ "                  SELECT 0 PENSION, "
			+ " 			   0 FSP, "
			+ "                0 SALUD, "
			+ "                0 ARP, "
			+ "                0 CCF, "
			+ "                0 SENA, "
			+ "                0 ICBF, "
			+ "                0 ESAP, "
			+ "                SUM(MEN.VALOR_TOTAL_PAGO) MEN, "
			+ "                0 AFPS, "
			+ "                0 EPSS, "
			+ "                0 ARPS, "
			+ "                0 CCFS "
			+ "           FROM TMP_PLANILLA_TOTAL_PF MEN "
			+ "          WHERE MEN.ID_SOI_SUBSISTEMA = 10 "
			+ "            AND MEN.ID_TMP_PLANILLA = ?) ";
	
	/**
	 * Uses named placeholders, so actualizarNumeroCotizantesPlanilla can bind them in any order
	 * regardless of where they appear in the text.
	 */
	private final String SQL_ACTUALIZAR_CANT_COTIZANTES_PLANILLA = "update tmp_planilla p "
			+ " set p.numero_empleados = :numeroEmpleados "
			+ "	where p.id_tmp_planilla = :idTmpPlanilla ";

	/**
	 * Passes the connection to CommonROE; the methods later fetch it through getConnection and
	 * never close it, so the caller keeps ownership of it and of any commit.
	 */
	public OracleCorrEscrituraArchivoPlanoROE(Connection conn) {
		super(conn);
	}

	/**
	 * Returns a PlanillaVO holding the planilla id and its archivo_plano text, or null when the
	 * corrector id matches no joined row. Only the two columns of the first row are copied;
	 * nothing else in the returned object is set by this method.
	 */
	public PlanillaVO consultarIdTmpPlanillaPorIdCorrector(Long idTmpCorrector) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		PlanillaVO planillaVO = null;
		try {
			Connection conn = getConnection();
			// The cast to OraclePreparedStatement is what provides setLongAtName; it holds only
			// when the connection returns Oracle driver statements, and otherwise fails with
			// ClassCastException before any query runs.
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_OBTENER_ID_TMP_PLANILLA_POR_ID_CORRECTOR);
			// setLongAtName takes a primitive long, so a null idTmpCorrector throws
			// NullPointerException on unboxing instead of matching nothing.
			ps.setLongAtName("idTmpCorrector", idTmpCorrector);
			rst = ps.executeQuery();
			// A single if, not a loop: if several rows matched, only the first in database order
			// would be used.
			if (rst.next()) {
				planillaVO = new PlanillaVO();
				// This value is TMP_PLANILLA.ID_TMP_PLANILLA by the join condition, and it is what
				// the record queries below expect as idSoiPlanilla. JDBC getLong returns 0 when
				// the column is SQL NULL.
				planillaVO.setIdSoiPlanilla(rst.getLong("id_planilla"));
				planillaVO.setArchivoPlano(rst.getString("archivo_plano"));
			}
		} catch (SQLException se) {
			// Any SQLException from preparing, binding, executing or reading is wrapped with the
			// general system code; no partially built PlanillaVO is returned.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Closes the result set before its statement. A close failure is only logged, so it
			// neither replaces the exception already in flight nor prevents the return.
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return planillaVO;
	}
	
	/**
	 * Writes cantidadCotizantes into numero_empleados of one tmp_planilla row. The update count is
	 * not checked, so an id that matches no row changes nothing and raises no error. The change is
	 * not committed here. Both arguments must be non-null because setLongAtName unboxes them.
	 */
	public void actualizarNumeroCotizantesPlanilla(Long idTmpPlanilla, Long cantidadCotizantes) throws ApplicationException {
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_ACTUALIZAR_CANT_COTIZANTES_PLANILLA);
			ps.setLongAtName("idTmpPlanilla", idTmpPlanilla);
			// The name here must match :numeroEmpleados in the SQL text exactly, otherwise the
			// driver reports an unknown bind name as a SQLException.
			ps.setLongAtName("numeroEmpleados", cantidadCotizantes);
			ps.executeUpdate();
		} catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// There is no result set in an update, so only the statement needs closing; a failure
			// there is logged and the method still returns normally.
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
	}

	/**
	 * Returns one PlanillaRegT03 per pension administradora row, in the query's ORDER BY order, or
	 * an empty list when the planilla has none. The list is created only after executeQuery
	 * succeeds, and a SQL failure throws, so the method never returns null.
	 */
	public Collection<PlanillaRegT03> consultarRegistrosTipo3(long idSoiPlanilla) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		StringBuilder sql = new StringBuilder();
		Collection <PlanillaRegT03> registrosTipo3 = null;
		try {
			
			// The builder only ever holds this one constant; the statement is prepared from its
			// toString.
			sql.append(SQL_REG_TIPO3);
			
			
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			bindSelectStatementRegTipo3(ps, idSoiPlanilla);

			// Line counter, reset on every call, so each record type numbers its own lines from 1.
			// It is incremented before each mapping, so the first row gets 1.
			Long consecutivo = 0L;
			rst = ps.executeQuery();
			registrosTipo3 = new ArrayList<PlanillaRegT03>();
			while (rst.next()) {
				// With three rows, llenarRegistrosTipo3 receives 1, 2 and 3 in turn; these become
				// the line sequence field regardless of the ROWNUM the query also returns.
				consecutivo++;
				registrosTipo3.add(llenarRegistrosTipo3(rst, consecutivo));
			}
		} catch (SQLException se) {
			// A failure partway through the loop discards the rows read so far, since the
			// exception leaves the method before the return.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return registrosTipo3;
	}

	/**
	 * SQL_REG_TIPO3 has one positional placeholder, the planilla id. setLong takes a primitive, so
	 * a null Long would throw NullPointerException; the public caller passes a primitive long,
	 * which is never null.
	 */
	private void bindSelectStatementRegTipo3(PreparedStatement ps, Long idSoiPlanilla) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setLong(1, idSoiPlanilla);
	}

	/**
	 * Maps the current row, without moving the cursor, into a PlanillaRegT03. Each field gets a
	 * fresh CampoLeido1747 whose raw value is the column text passed through rellenarCampo with a
	 * width and a TipoDatoType: N for numeric columns, A for the administradora code and NIT. The
	 * labels read must match the aliases of SQL_REG_TIPO3, since getString looks them up by name.
	 */
	private PlanillaRegT03 llenarRegistrosTipo3(ResultSet rst, Long consecutivo) throws SQLException {

		PlanillaRegT03 dto = new PlanillaRegT03();
		dto.setTipoRegistro(new CampoLeido1747());
		// TIPO_REGISTRO is the query literal '3', requested at width 2 as N.
		dto.getTipoRegistro().setValorCrudo(
				ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("TIPO_REGISTRO"), 2, TipoDatoType.N));
		dto.setSecuencia2(new CampoLeido1747());
		// The sequence comes from the Java counter, converted with toString and requested at width
		// 5.
		dto.getSecuencia2()
				.setValorCrudo(ManejoCamposCorrArchivo1747.rellenarCampo(consecutivo.toString(), 5, TipoDatoType.N));
		dto.setCodAdmpension3(new CampoLeido1747());
		// The administradora code is requested at width 6 as A, and the NIT without its check
		// digit at width 16 as A.
		dto.getCodAdmpension3().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("CODIGO_ADMINISTRADORA"), 6, TipoDatoType.A));
		dto.setNoIdNITAdmPension4(new CampoLeido1747());
		dto.getNoIdNITAdmPension4().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("NIT_ADMINISTRADORA"), 16, TipoDatoType.A));
		dto.setDigitoVerAdmPension5(new CampoLeido1747());
		// The check digit is the last character of the trimmed identification, requested at width
		// 1 as N.
		dto.getDigitoVerAdmPension5().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("DV_NIT_ADMINISTRADORA"), 1, TipoDatoType.N));
		dto.setVlrTotalCotOblRep6(new CampoLeido1747());
		// Amount widths in this record: 13 for the contribution, voluntary, solidarity,
		// subsistence and total values, 11 for each mora interest, 4 for DIAS_MORA and 8 for the
		// affiliate count.
		dto.getVlrTotalCotOblRep6().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("VALOR_COTIZACION_OBLG"), 13, TipoDatoType.N));
		dto.setVlrTotalCotVolAfiliado7(new CampoLeido1747());
		dto.getVlrTotalCotVolAfiliado7().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("VALOR_COTIZACION_VOL_CZTE"), 13, TipoDatoType.N));
		dto.setVlrTotalCotAportante8(new CampoLeido1747());
		dto.getVlrTotalCotAportante8().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("VALOR_COTIZACION_VOL_APTE"), 13, TipoDatoType.N));
		dto.setVlrTotalApFondoSolPensionSubSolidaridad9(new CampoLeido1747());
		dto.getVlrTotalApFondoSolPensionSubSolidaridad9().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("VALOR_FSP_SOLIDARIDAD"), 13, TipoDatoType.N));
		dto.setVlrTotalApFondoSolPensionalSubsistencia10(new CampoLeido1747());
		dto.getVlrTotalApFondoSolPensionalSubsistencia10().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("VALOR_FSP_SUBSISTENCIA"), 13, TipoDatoType.N));
		dto.setNoDiasMoraLiq11(new CampoLeido1747());
		dto.getNoDiasMoraLiq11()
				.setValorCrudo(ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("DIAS_MORA"), 4, TipoDatoType.N));
		dto.setVlrInteresesMoraTotalCot12(new CampoLeido1747());
		dto.getVlrInteresesMoraTotalCot12().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("MORA_COTIZACION_OBLG"), 11, TipoDatoType.N));
		dto.setVlrInteresesMoraSubSolidaridad13(new CampoLeido1747());
		dto.getVlrInteresesMoraSubSolidaridad13().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("MORA_FSP_SOLIDARIDAD"), 11, TipoDatoType.N));
		dto.setVlrInteresesMoraSubSubsistencia14(new CampoLeido1747());
		dto.getVlrInteresesMoraSubSubsistencia14().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("MORA_FSP_SUBSISTENCIA"), 11, TipoDatoType.N));
		dto.setTotalAPagarPension15(new CampoLeido1747());
		// The total to pay is read from VALOR_TOTAL_PAGO as stored; it is not recomputed from the
		// other amounts in this method.
		dto.getTotalAPagarPension15().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("VALOR_TOTAL_PAGO"), 13, TipoDatoType.N));
		dto.setTotalAflAdmPension16(new CampoLeido1747());
		dto.getTotalAflAdmPension16().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("NUMERO_AFILIADOS"), 8, TipoDatoType.N));
		return dto;
	}

	/**
	 * Same steps as consultarRegistrosTipo3, over the FSP001 administradora only; in practice that
	 * is usually zero or a few lines, each numbered from 1 by the local counter.
	 */
	public Collection<PlanillaRegT04> consultarRegistrosTipo4(long idSoiPlanilla) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		StringBuilder sql = new StringBuilder();
		Collection <PlanillaRegT04> registrosTipo4 = null;
		try {
			
			sql.append(SQL_REG_TIPO4);
			
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			// One positional placeholder, the planilla id, bound by bindSelectStatementRegTipo4.
			bindSelectStatementRegTipo4(ps, idSoiPlanilla);

			Long consecutivo = 0L;
			rst = ps.executeQuery();
			registrosTipo4 = new ArrayList<PlanillaRegT04>();
			while (rst.next()) {
				consecutivo++;
				registrosTipo4.add(llenarRegistrosTipo4(rst, consecutivo));
			}
		} catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return registrosTipo4;
	}

	private void bindSelectStatementRegTipo4(PreparedStatement ps, Long idSoiPlanilla) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setLong(1, idSoiPlanilla);
	}

	/**
	 * Maps a type 4 line. Code, NIT, check digit, mora days and their widths are the same as type
	 * 3. The amount fields are only the obligatory contribution (13), mora interest (11), total
	 * (13) and affiliate count (8), numbered 6 to 10 by the setter suffixes.
	 */
	private PlanillaRegT04 llenarRegistrosTipo4(ResultSet rst, Long consecutivo) throws SQLException {

		PlanillaRegT04 dto = new PlanillaRegT04();
		dto.setTipoRegistro(new CampoLeido1747());
		dto.getTipoRegistro().setValorCrudo(
				ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("TIPO_REGISTRO"), 2, TipoDatoType.N));
		dto.setSecuencia2(new CampoLeido1747());
		dto.getSecuencia2()
				.setValorCrudo(ManejoCamposCorrArchivo1747.rellenarCampo(consecutivo.toString(), 5, TipoDatoType.N));
		dto.setCodAdmFsp3(new CampoLeido1747());
		// The FSP administradora code is the 'FSP001' value the query filters on, requested at
		// width 6 as A.
		dto.getCodAdmFsp3().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("CODIGO_ADMINISTRADORA"), 6, TipoDatoType.A));
		dto.setNoIdNITAdmFsp4(new CampoLeido1747());
		dto.getNoIdNITAdmFsp4().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("NIT_ADMINISTRADORA"), 16, TipoDatoType.A));
		dto.setDigitoVerAdmFsp5(new CampoLeido1747());
		dto.getDigitoVerAdmFsp5().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("DV_NIT_ADMINISTRADORA"), 1, TipoDatoType.N));
		dto.setVlrTotalCotOblRep6(new CampoLeido1747());
		dto.getVlrTotalCotOblRep6().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("VALOR_COTIZACION_OBLG"), 13, TipoDatoType.N));
		dto.setNoDiasMoraLiq7(new CampoLeido1747());
		dto.getNoDiasMoraLiq7()
				.setValorCrudo(ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("DIAS_MORA"), 4, TipoDatoType.N));
		dto.setVlrInteresesMoraTotalCot8(new CampoLeido1747());
		dto.getVlrInteresesMoraTotalCot8().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("MORA_COTIZACION_OBLG"), 11, TipoDatoType.N));
		dto.setTotalAPagarFsp9(new CampoLeido1747());
		// VALOR_TOTAL_PAGO for this line is also the value the FSP branch of SQL_REG_TIPO12 sums
		// into the FSP column.
		dto.getTotalAPagarFsp9().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("VALOR_TOTAL_PAGO"), 13, TipoDatoType.N));
		dto.setTotalAflAdmFsp10(new CampoLeido1747());
		dto.getTotalAflAdmFsp10().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("NUMERO_AFILIADOS"), 8, TipoDatoType.N));
		return dto;
	}

	/**
	 * Same steps as type 3 over health rows; here the list and counter are created after
	 * executeQuery, which does not change the result.
	 */
	public Collection<PlanillaRegT05> consultarRegistrosTipo5(long idSoiPlanilla) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		StringBuilder sql = new StringBuilder();
		Collection <PlanillaRegT05> registrosTipo5 = null;
		try {
			
			sql.append(SQL_REG_TIPO5);
			
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			// Binds the single placeholder on SAL.ID_TMP_PLANILLA.
			bindSelectStatementRegTipo5(ps, idSoiPlanilla);
			rst = ps.executeQuery();
			registrosTipo5 = new ArrayList<PlanillaRegT05>();
			Long consecutivo = 0L ;
			while (rst.next()) {
				consecutivo++;
				registrosTipo5.add(llenarRegistrosTipo5(rst, consecutivo));
			}
		} catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return registrosTipo5;
	}

	private void bindSelectStatementRegTipo5(PreparedStatement ps, Long idSoiPlanilla) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setLong(1, idSoiPlanilla);
	}

	/**
	 * Maps a type 5 line. The setter suffixes jump (7 to 12, 17 to 21, 22 to 24), and each field
	 * is filled only from the column named in its call. Widths follow the other types: 13 for
	 * values, 11 for mora interest, 4 for mora days and 8 for the affiliate count.
	 */
	private PlanillaRegT05 llenarRegistrosTipo5(ResultSet rst, Long  consecutivo) throws SQLException {

		PlanillaRegT05 dto = new PlanillaRegT05();
		dto.setTipoRegistro(new CampoLeido1747());
		dto.getTipoRegistro().setValorCrudo(
				ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("TIPO_REGISTRO"), 2, TipoDatoType.N));
		dto.setSecuencia2(new CampoLeido1747());
		dto.getSecuencia2()
				.setValorCrudo(ManejoCamposCorrArchivo1747.rellenarCampo(consecutivo.toString(), 5, TipoDatoType.N));
		dto.setCodAdmSalud3(new CampoLeido1747());
		dto.getCodAdmSalud3().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("CODIGO_ADMINISTRADORA"), 6, TipoDatoType.A));
		dto.setNoNITEPS4(new CampoLeido1747());
		dto.getNoNITEPS4().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("NIT_ADMINISTRADORA"), 16, TipoDatoType.A));
		dto.setDigitoVerificacionEPS5(new CampoLeido1747());
		dto.getDigitoVerificacionEPS5().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("DV_NIT_ADMINISTRADORA"), 1, TipoDatoType.N));
		dto.setValorTotalCotizacionesObl6(new CampoLeido1747());
		dto.getValorTotalCotizacionesObl6().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("VALOR_COTIZACION_OBLG"), 13, TipoDatoType.N));
		dto.setValorTotalUPCAd7(new CampoLeido1747());
		// VALOR_UPC goes to field 7 at width 13, next to the obligatory contribution in field 6.
		dto.getValorTotalUPCAd7().setValorCrudo(
				ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("VALOR_UPC"), 13, TipoDatoType.N));
		dto.setValorNETOCotizacion12(new CampoLeido1747());
		// Field 12 is the net contribution, read from VALOR_NETO_APORTES.
		dto.getValorNETOCotizacion12().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("VALOR_NETO_APORTES"), 13, TipoDatoType.N));
		dto.setNumeroDiasLiq13(new CampoLeido1747());
		dto.getNumeroDiasLiq13()
				.setValorCrudo(ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("DIAS_MORA"), 4, TipoDatoType.N));
		dto.setValorInteresMoraCotizacion14(new CampoLeido1747());
		dto.getValorInteresMoraCotizacion14().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("MORA_COTIZACION_OBLG"), 11, TipoDatoType.N));
		dto.setValorInteresMoraUPC15(new CampoLeido1747());
		// MORA_UPC uses the 11-digit mora width, like MORA_COTIZACION_OBLG in field 14.
		dto.getValorInteresMoraUPC15().setValorCrudo(
				ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("MORA_UPC"), 11, TipoDatoType.N));
		dto.setSubTotalCotizacion16(new CampoLeido1747());
		dto.getSubTotalCotizacion16().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("SUBTOTAL_APORTE_COTI"), 13, TipoDatoType.N));
		dto.setSubTotalUPC17(new CampoLeido1747());
		dto.getSubTotalUPC17().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("SUBTOTAL_APORTE_UPC"), 13, TipoDatoType.N));
		dto.setTotalaPagar21(new CampoLeido1747());
		// Field 21 is filled from PAGO_COTIZACION_OBLG and field 22 from PAGO_UPC, each at width
		// 13.
		dto.getTotalaPagar21().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("PAGO_COTIZACION_OBLG"), 13, TipoDatoType.N));
		dto.setTotalaPagarUPC22(new CampoLeido1747());
		dto.getTotalaPagarUPC22().setValorCrudo(
				ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("PAGO_UPC"), 13, TipoDatoType.N));
		dto.setValorFondoSolidaridad24(new CampoLeido1747());
		// Field 24 is filled from VALOR_FOSYGA at width 13.
		dto.getValorFondoSolidaridad24().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("VALOR_FOSYGA"), 13, TipoDatoType.N));
		dto.setTotalAfiliadosAdm25(new CampoLeido1747());
		dto.getTotalAfiliadosAdm25().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("NUMERO_AFILIADOS"), 8, TipoDatoType.N));
		return dto;
	}

	/**
	 * Same steps as type 3 over TMP_PLANILLA_TOTAL_ARP rows, in ID_SOI_ADMINISTRADORA order.
	 */
	public Collection<PlanillaRegT06> consultarRegistrosTipo6(long idSoiPlanilla) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		StringBuilder sql = new StringBuilder();
		Collection <PlanillaRegT06> registrosTipo6 = null;
		try {
			
			sql.append(SQL_REG_TIPO6);
			
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			// One positional placeholder bound on ARP.ID_TMP_PLANILLA.
			bindSelectStatementRegTipo6(ps, idSoiPlanilla);

			Long consecutivo = 0L;
			rst = ps.executeQuery();
			registrosTipo6 = new ArrayList<PlanillaRegT06>();
			while (rst.next()) {
				consecutivo++;
				registrosTipo6.add(llenarRegistrosTipo6(rst, consecutivo));
			}
		} catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return registrosTipo6;
	}

	private void bindSelectStatementRegTipo6(PreparedStatement ps, Long idSoiPlanilla) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setLong(1, idSoiPlanilla);
	}

	/**
	 * Maps a type 6 line. It has the most fields after type 5: the incapacity authorization,
	 * payments to other subsystems, net value, subtotal, SAF number and value, total, VALOR_FRP
	 * and the affiliate count. Each is read by its alias from SQL_REG_TIPO6.
	 */
	private PlanillaRegT06 llenarRegistrosTipo6(ResultSet rst, Long consecutivo) throws SQLException {
		File  directorio  =  new  File ( "ruta directorio" );
		directorio.list();
		PlanillaRegT06 dto = new PlanillaRegT06();
		dto.setTipoRegistro(new CampoLeido1747());
		dto.getTipoRegistro().setValorCrudo(
				ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("TIPO_REGISTRO"), 2, TipoDatoType.N));
		dto.setSecuencia2(new CampoLeido1747());
		dto.getSecuencia2()
				.setValorCrudo(ManejoCamposCorrArchivo1747.rellenarCampo(consecutivo.toString(), 5, TipoDatoType.N));
		dto.setCodARP3(new CampoLeido1747());
		// The ARP code is requested at width 6 as A, like the other administradora codes.
		dto.getCodARP3().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("CODIGO_ADMINISTRADORA"), 6, TipoDatoType.A));
		dto.setNoNITARP4(new CampoLeido1747());
		dto.getNoNITARP4().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("NIT_ADMINISTRADORA"), 16, TipoDatoType.A));
		dto.setDigVerARP5(new CampoLeido1747());
		dto.getDigVerARP5().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("DV_NIT_ADMINISTRADORA"), 1, TipoDatoType.N));
		dto.setValorTotalCotizacion6(new CampoLeido1747());
		dto.getValorTotalCotizacion6().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("VALOR_COTIZACION_OBLG"), 13, TipoDatoType.N));
		dto.setNoAutIncapacidad7(new CampoLeido1747());
		// The authorization number is the only text field besides code and NIT, requested at width
		// 15 as A.
		dto.getNoAutIncapacidad7().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("NUMERO_AUTORIZACION_INC"), 15, TipoDatoType.A));
		dto.setValorTotalIncapacidad8(new CampoLeido1747());
		dto.getValorTotalIncapacidad8().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("VALOR_AUTORIZACION_INC"), 13, TipoDatoType.N));
		dto.setValorAportesPagadosOtrosSub9(new CampoLeido1747());
		// VALOR_APORTES_OTROS and VALOR_NETO_APORTES each use width 13.
		dto.getValorAportesPagadosOtrosSub9().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("VALOR_APORTES_OTROS"), 13, TipoDatoType.N));
		dto.setValorNetoCotizacion10(new CampoLeido1747());
		dto.getValorNetoCotizacion10().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("VALOR_NETO_APORTES"), 13, TipoDatoType.N));
		dto.setNoDiasMora11(new CampoLeido1747());
		dto.getNoDiasMora11()
				.setValorCrudo(ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("DIAS_MORA"), 4, TipoDatoType.N));
		dto.setValorInteresesMoraCot12(new CampoLeido1747());
		dto.getValorInteresesMoraCot12().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("MORA_COTIZACION_OBLG"), 11, TipoDatoType.N));
		dto.setSubTotalApCotizacion13(new CampoLeido1747());
		// The subtotal uses width 13, the same as the contribution and total values.
		dto.getSubTotalApCotizacion13().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("SUBTOTAL_APORTE_COTI"), 13, TipoDatoType.N));
		dto.setNoFormularioUnico14(new CampoLeido1747());
		// NUMERO_PLANILLA_SAF is requested at width 10 as N, and VALOR_PLANILLA_SAF just below at
		// width 11.
		dto.getNoFormularioUnico14().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("NUMERO_PLANILLA_SAF"), 10, TipoDatoType.N));
		dto.setValorSaldoFavorPeriodoAnt15(new CampoLeido1747());
		dto.getValorSaldoFavorPeriodoAnt15().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("VALOR_PLANILLA_SAF"), 11, TipoDatoType.N));
		dto.setTotalAPagarAdm16(new CampoLeido1747());
		dto.getTotalAPagarAdm16().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("VALOR_TOTAL_PAGO"), 13, TipoDatoType.N));
		dto.setFondoARP17(new CampoLeido1747());
		// VALOR_FRP uses width 11.
		dto.getFondoARP17().setValorCrudo(
				ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("VALOR_FRP"), 11, TipoDatoType.N));
		dto.setTotalAfiliadosAdm18(new CampoLeido1747());
		dto.getTotalAfiliadosAdm18(new CampoLeido1747()).setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("NUMERO_AFILIADOS"), 8, TipoDatoType.N));
		return dto;
	}

	/**
	 * Same steps as type 3 for subsystem 6 of TMP_PLANILLA_TOTAL_PF; only PF rows whose
	 * administradora appears in SOI_ADMINISTRADORA with that subsystem are returned.
	 */
	public Collection<PlanillaRegT07> consultarRegistrosTipo7(long idSoiPlanilla) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		StringBuilder sql = new StringBuilder();
		Collection <PlanillaRegT07> registrosTipo7 = null;
		try {
			
			sql.append(SQL_REG_TIPO7);
			
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			// The single placeholder filters CCF.ID_TMP_PLANILLA.
			bindSelectStatementRegTipo7(ps, idSoiPlanilla);
			rst = ps.executeQuery();
			registrosTipo7 = new ArrayList<PlanillaRegT07>();
			Long consecutivo = 0L;
			while (rst.next()) {
				consecutivo++;
				registrosTipo7.add(llenarRegistrosTipo7(rst, consecutivo));
			}
		} catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return registrosTipo7;
	}

	private void bindSelectStatementRegTipo7(PreparedStatement ps, Long idSoiPlanilla) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setLong(1, idSoiPlanilla);
	}

	/**
	 * Maps a type 7 line. It is the only PF-based type with an administradora code, followed by
	 * NIT, check digit, contribution (13), mora days (4), mora interest (11), total (13) and
	 * affiliate count (8).
	 */
	private PlanillaRegT07 llenarRegistrosTipo7(ResultSet rst, Long consecutivo) throws SQLException {

		PlanillaRegT07 dto = new PlanillaRegT07();
		dto.setTipoRegistro(new CampoLeido1747());
		dto.getTipoRegistro().setValorCrudo(
				ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("TIPO_REGISTRO"), 2, TipoDatoType.N));
		dto.setSecuencia2(new CampoLeido1747());
		dto.getSecuencia2()
				.setValorCrudo(ManejoCamposCorrArchivo1747.rellenarCampo(consecutivo.toString(), 5, TipoDatoType.N));
		dto.setCodigoCCF3(new CampoLeido1747());
		// CODIGO_ADMINISTRADORA exists only in the type 7 query among the PF types, so this read
		// must stay out of the type 8 to 11 mappings.
		dto.getCodigoCCF3().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("CODIGO_ADMINISTRADORA"), 6, TipoDatoType.A));
		dto.setNoIDNITCCF4(new CampoLeido1747());
		dto.getNoIDNITCCF4().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("NIT_ADMINISTRADORA"), 16, TipoDatoType.A));
		dto.setDigVerCCF5(new CampoLeido1747());
		dto.getDigVerCCF5().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("DV_NIT_ADMINISTRADORA"), 1, TipoDatoType.N));
		dto.setValorApCaja6(new CampoLeido1747());
		dto.getValorApCaja6().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("VALOR_COTIZACION_OBLG"), 13, TipoDatoType.N));
		dto.setNoDiasMora7(new CampoLeido1747());
		dto.getNoDiasMora7()
				.setValorCrudo(ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("DIAS_MORA"), 4, TipoDatoType.N));
		dto.setValorInteresesMoraAp8(new CampoLeido1747());
		dto.getValorInteresesMoraAp8().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("MORA_COTIZACION_OBLG"), 11, TipoDatoType.N));
		dto.setTotalAPagarCCF9(new CampoLeido1747());
		dto.getTotalAPagarCCF9().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("VALOR_TOTAL_PAGO"), 13, TipoDatoType.N));
		dto.setTotalAfCCF10(new CampoLeido1747());
		dto.getTotalAfCCF10().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("NUMERO_AFILIADOS"), 8, TipoDatoType.N));
		return dto;
	}

	/**
	 * Same steps as type 3 for subsystem 7; lines are numbered from 1 independently of the type 7
	 * lines.
	 */
	public Collection<PlanillaRegT08> consultarRegistrosTipo8(long idSoiPlanilla) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		StringBuilder sql = new StringBuilder();
		Collection <PlanillaRegT08> registrosTipo8 = null;
		try {
			
			sql.append(SQL_REG_TIPO8);
			
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			// The single placeholder filters SEN.ID_TMP_PLANILLA.
			bindSelectStatementRegTipo8(ps, idSoiPlanilla);
			rst = ps.executeQuery();
			registrosTipo8 = new ArrayList<PlanillaRegT08>();
			Long consecutivo = 0L;
			while (rst.next()) {
				consecutivo++;
				registrosTipo8.add(llenarRegistrosTipo8(rst, consecutivo));
			}
		} catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return registrosTipo8;
	}

	private void bindSelectStatementRegTipo8(PreparedStatement ps, Long idSoiPlanilla) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setLong(1, idSoiPlanilla);
	}

	/**
	 * Maps a type 8 line. There is no administradora code, so the NIT is field 3, and the
	 * remaining fields shift down by one compared with type 7 while keeping the same widths.
	 */
	private PlanillaRegT08 llenarRegistrosTipo8(ResultSet rst, Long consecutivo) throws SQLException {

		PlanillaRegT08 dto = new PlanillaRegT08();
		dto.setTipoRegistro(new CampoLeido1747());
		dto.getTipoRegistro().setValorCrudo(
				ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("TIPO_REGISTRO"), 2, TipoDatoType.N));
		dto.setSecuencia2(new CampoLeido1747());
		dto.getSecuencia2()
				.setValorCrudo(ManejoCamposCorrArchivo1747.rellenarCampo(consecutivo.toString(), 5, TipoDatoType.N));
		dto.setNoIdNITSENA3(new CampoLeido1747());
		// NIT without its check digit, requested at width 16 as A.
		dto.getNoIdNITSENA3().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("NIT_ADMINISTRADORA"), 16, TipoDatoType.A));
		dto.setDigVerSENA4(new CampoLeido1747());
		dto.getDigVerSENA4().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("DV_NIT_ADMINISTRADORA"), 1, TipoDatoType.N));
		dto.setValorApParafiscal5(new CampoLeido1747());
		dto.getValorApParafiscal5().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("VALOR_COTIZACION_OBLG"), 13, TipoDatoType.N));
		dto.setNoDiasMoraLiq6(new CampoLeido1747());
		dto
				.getNoDiasMoraLiq6()
				.setValorCrudo(
						ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("DIAS_MORA"), 4, TipoDatoType.N));
		dto.setValorIntMoraSobreAp7(new CampoLeido1747());
		dto.getValorIntMoraSobreAp7().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("MORA_COTIZACION_OBLG"), 11, TipoDatoType.N));
		dto.setTotalPagoSena8(new CampoLeido1747());
		dto.getTotalPagoSena8().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("VALOR_TOTAL_PAGO"), 13, TipoDatoType.N));
		dto.setNoPersonas9(new CampoLeido1747());
		// NUMERO_AFILIADOS still exists in SQL_REG_TIPO8; it is absent only from types 10 and 11.
		dto.getNoPersonas9().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("NUMERO_AFILIADOS"), 8, TipoDatoType.N));
		return dto;
	}

	/**
	 * Same steps as type 8 over subsystem 8.
	 */
	public Collection<PlanillaRegT09> consultarRegistrosTipo9(long idSoiPlanilla) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		StringBuilder sql = new StringBuilder();
		Collection <PlanillaRegT09> registrosTipo9 = null;
		try {
			
			sql.append(SQL_REG_TIPO9);
			
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			// The single placeholder filters SEN.ID_TMP_PLANILLA; the query reuses the alias SEN
			// from type 8.
			bindSelectStatementRegTipo9(ps, idSoiPlanilla);
			rst = ps.executeQuery();
			registrosTipo9 = new ArrayList<PlanillaRegT09>();
			Long consecutivo = 0L ;
			while (rst.next()) {
				consecutivo++;
				registrosTipo9.add(llenarRegistrosTipo9(rst, consecutivo));
			}
		} catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return registrosTipo9;
	}

	private void bindSelectStatementRegTipo9(PreparedStatement ps, Long idSoiPlanilla) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setLong(1, idSoiPlanilla);
	}

	/**
	 * Maps a type 9 line with the same layout as type 8: NIT at field 3, then check digit,
	 * contribution, mora days, mora interest, total and person count.
	 */
	private PlanillaRegT09 llenarRegistrosTipo9(ResultSet rst, Long consecutivo) throws SQLException {

		PlanillaRegT09 dto = new PlanillaRegT09();
		dto.setTipoRegistro(new CampoLeido1747());
		dto.getTipoRegistro().setValorCrudo(
				ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("TIPO_REGISTRO"), 2, TipoDatoType.N));
		dto.setSecuencia2(new CampoLeido1747());
		dto.getSecuencia2()
				.setValorCrudo(ManejoCamposCorrArchivo1747.rellenarCampo(consecutivo.toString(), 5, TipoDatoType.N));
		dto.setNoIdNITICBF3(new CampoLeido1747());
		dto.getNoIdNITICBF3().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("NIT_ADMINISTRADORA"), 16, TipoDatoType.A));
		dto.setDigVerICBF4(new CampoLeido1747());
		dto.getDigVerICBF4().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("DV_NIT_ADMINISTRADORA"), 1, TipoDatoType.N));
		dto.setValorAportes5(new CampoLeido1747());
		// VALOR_COTIZACION_OBLG goes to the contributions field at width 13.
		dto.getValorAportes5().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("VALOR_COTIZACION_OBLG"), 13, TipoDatoType.N));
		dto.setNoDiasMora6(new CampoLeido1747());
		dto.getNoDiasMora6()
				.setValorCrudo(
						ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("DIAS_MORA"), 4, TipoDatoType.N));
		dto.setValorInteresMora7(new CampoLeido1747());
		dto.getValorInteresMora7().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("MORA_COTIZACION_OBLG"), 11, TipoDatoType.N));
		dto.setTotalAPagar8(new CampoLeido1747());
		dto.getTotalAPagar8().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("VALOR_TOTAL_PAGO"), 13, TipoDatoType.N));
		dto.setNoPersonas9(new CampoLeido1747());
		dto.getNoPersonas9().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("NUMERO_AFILIADOS"), 8, TipoDatoType.N));
		return dto;
	}

	/**
	 * Same steps as type 8 over subsystem 9.
	 */
	public Collection<PlanillaRegT10> consultarRegistrosTipo10(long idSoiPlanilla) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		StringBuilder sql = new StringBuilder();
		Collection <PlanillaRegT10> registrosTipo10 = null;
		try {
			
			sql.append(SQL_REG_TIPO10);
			
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			// The single placeholder filters ESAP.ID_TMP_PLANILLA.
			bindSelectStatementRegTipo10(ps, idSoiPlanilla);
			rst = ps.executeQuery();
			registrosTipo10 = new ArrayList<PlanillaRegT10>();
			Long consecutivo = 0L;
			while (rst.next()) {
				consecutivo ++;
				registrosTipo10.add(llenarRegistrosTipo10(rst, consecutivo));
			}
		} catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return registrosTipo10;
	}

	private void bindSelectStatementRegTipo10(PreparedStatement ps, Long idSoiPlanilla) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setLong(1, idSoiPlanilla);
	}

	/**
	 * Maps a type 10 line: NIT, check digit, value to pay, mora days, mora interest and total.
	 * There is no person count, because SQL_REG_TIPO10 selects no NUMERO_AFILIADOS; reading it
	 * would throw SQLException.
	 */
	private PlanillaRegT10 llenarRegistrosTipo10(ResultSet rst, Long consecutivo) throws SQLException {

		PlanillaRegT10 dto = new PlanillaRegT10();
		dto.setTipoRegistro(new CampoLeido1747());
		dto.getTipoRegistro().setValorCrudo(
				ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("TIPO_REGISTRO"), 2, TipoDatoType.N));
		dto.setSecuencia2(new CampoLeido1747());
		dto.getSecuencia2()
				.setValorCrudo(ManejoCamposCorrArchivo1747.rellenarCampo(consecutivo.toString(), 5, TipoDatoType.N));
		dto.setNoIdNITESAP3(new CampoLeido1747());
		dto.getNoIdNITESAP3().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("NIT_ADMINISTRADORA"), 16, TipoDatoType.A));
		dto.setDigVerESAP4(new CampoLeido1747());
		dto.getDigVerESAP4().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("DV_NIT_ADMINISTRADORA"), 1, TipoDatoType.N));
		dto.setValorPagar5(new CampoLeido1747());
		// The value-to-pay field is filled from VALOR_COTIZACION_OBLG and the total field from
		// VALOR_TOTAL_PAGO, both at width 13.
		dto.getValorPagar5().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("VALOR_COTIZACION_OBLG"), 13, TipoDatoType.N));
		dto.setNoDiasMora6(new CampoLeido1747());
		dto
				.getNoDiasMora6()
				.setValorCrudo(
						ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("DIAS_MORA"), 4, TipoDatoType.N));
		dto.setValorIntMora7(new CampoLeido1747());
		dto.getValorIntMora7().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("MORA_COTIZACION_OBLG"), 11, TipoDatoType.N));
		dto.setTotalPagar8(new CampoLeido1747());
		dto.getTotalPagar8().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("VALOR_TOTAL_PAGO"), 13, TipoDatoType.N));
		return dto;
	}

	/**
	 * Same steps as type 8 over subsystem 10, using the single-literal query SQL_REG_TIPO11.
	 */
	public Collection<PlanillaRegT11> consultarRegistrosTipo11(long idSoiPlanilla) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		StringBuilder sql = new StringBuilder();
		Collection <PlanillaRegT11> registrosTipo11 = null;
		try {

			sql.append(SQL_REG_TIPO11);

			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			// The single placeholder filters MEN.ID_TMP_PLANILLA.
			bindSelectStatementRegTipo11(ps, idSoiPlanilla);
			rst = ps.executeQuery();
			registrosTipo11 = new ArrayList<PlanillaRegT11>();
			Long consecutivo = 0L ;
			while (rst.next()) {
				consecutivo++;
				registrosTipo11.add(llenarRegistrosTipo11(rst,consecutivo));
			}
		} catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return registrosTipo11;
	}

	private void bindSelectStatementRegTipo11(PreparedStatement ps, Long idSoiPlanilla) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setLong(1, idSoiPlanilla);
	}

	/**
	 * Maps a type 11 line with the same fields and widths as type 10, including the lack of a
	 * person count.
	 */
	private PlanillaRegT11 llenarRegistrosTipo11(ResultSet rst, Long consecutivo) throws SQLException {

		PlanillaRegT11 dto = new PlanillaRegT11();
		dto.setTipoRegistro(new CampoLeido1747());
		dto.getTipoRegistro().setValorCrudo(
				ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("TIPO_REGISTRO"), 2, TipoDatoType.N));
		dto.setSecuencia2(new CampoLeido1747());
		dto.getSecuencia2()
				.setValorCrudo(ManejoCamposCorrArchivo1747.rellenarCampo(consecutivo.toString(), 5, TipoDatoType.N));
		dto.setNoIdNITMEN3(new CampoLeido1747());
		// TIPO_REGISTRO '11' and the NIT are read by the same labels as in the other PF types, so
		// the aliases in the long literal must keep these names.
		dto.getNoIdNITMEN3().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("NIT_ADMINISTRADORA"), 16, TipoDatoType.A));
		dto.setDigVerMEN4(new CampoLeido1747());
		dto.getDigVerMEN4().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("DV_NIT_ADMINISTRADORA"), 1, TipoDatoType.N));
		dto.setValorPagar5(new CampoLeido1747());
		dto.getValorPagar5().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("VALOR_COTIZACION_OBLG"), 13, TipoDatoType.N));
		dto.setNoDiasMoraLiq6(new CampoLeido1747());
		dto.getNoDiasMoraLiq6()
				.setValorCrudo(
						ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("DIAS_MORA"), 4, TipoDatoType.N));
		dto.setValorIntMora7(new CampoLeido1747());
		dto.getValorIntMora7().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("MORA_COTIZACION_OBLG"), 11, TipoDatoType.N));
		dto.setTotalPagar8(new CampoLeido1747());
		dto.getTotalPagar8().setValorCrudo(ManejoCamposCorrArchivo1747
				.rellenarCampo(rst.getString("VALOR_TOTAL_PAGO"), 13, TipoDatoType.N));
		return dto;
	}

	/**
	 * Returns the single summary line. It would be null only if the query produced no row, which
	 * the aggregate shape of SQL_REG_TIPO12 does not do when it runs successfully. A SQL failure
	 * throws instead.
	 */
	public PlanillaRegT12 consultarRegistroTipo12(long idSoiPlanilla) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		StringBuilder sql = new StringBuilder();
		PlanillaRegT12 dtoRegTipo12 = null;
		try {
			
			sql.append(SQL_REG_TIPO12);
			
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			// All nine placeholders receive the same planilla id; see bindSelectStatementRegTipo12
			// for their order.
			bindSelectStatementRegTipo12(ps, idSoiPlanilla);
			rst = ps.executeQuery();
			dtoRegTipo12 = null;
			// Only the first row is read; the query yields exactly one row, so there is nothing
			// further to consume.
			if (rst.next()) {
				dtoRegTipo12 = llenarDTORegTipo12(rst);
			}
		} catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return dtoRegTipo12;
	}

	/**
	 * SQL_REG_TIPO12 has nine positional placeholders, one per UNION ALL branch: pension without
	 * FSP001, FSP001, health, ARP, then PF subsystems 6, 7, 8, 9 and 10. Adding or removing a
	 * branch means changing these calls to match, or execution fails over unbound or out-of-range
	 * parameters.
	 */
	private void bindSelectStatementRegTipo12(PreparedStatement ps, Long idSoiPlanilla) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setLong(1, idSoiPlanilla);
		stm.setLong(2, idSoiPlanilla);
		stm.setLong(3, idSoiPlanilla);
		stm.setLong(4, idSoiPlanilla);
		stm.setLong(5, idSoiPlanilla);
		stm.setLong(6, idSoiPlanilla);
		stm.setLong(7, idSoiPlanilla);
		stm.setLong(8, idSoiPlanilla);
		stm.setLong(9, idSoiPlanilla);
	}

	/**
	 * Maps the summary row. The nine amount columns and TOTAL are requested at width 15 and the
	 * four counts at width 10, all as N. There is no sequence field, since the record is a single
	 * line.
	 */
	private PlanillaRegT12 llenarDTORegTipo12(ResultSet rst) throws SQLException {

		PlanillaRegT12 dto = new PlanillaRegT12();
		dto.setTipoRegistro(new CampoLeido1747());
		dto.getTipoRegistro().setValorCrudo(
				ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("TIPO_REGISTRO"), 2, TipoDatoType.N));
		dto.setTotalPagarPension2(new CampoLeido1747());
		// PENSION holds only the non-FSP001 pension total; the FSP001 amount is in its own column,
		// read next.
		dto.getTotalPagarPension2().setValorCrudo(
				ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("PENSION"), 15, TipoDatoType.N));
		dto.setTotalPagarFsp3(new CampoLeido1747());
		dto.getTotalPagarFsp3().setValorCrudo(
				ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("FSP"), 15, TipoDatoType.N));
		dto.setTotalPagarSalud3(new CampoLeido1747());
		dto.getTotalPagarSalud3().setValorCrudo(
				ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("SALUD"), 15, TipoDatoType.N));
		dto.setTotalPagarARP4(new CampoLeido1747());
		dto.getTotalPagarARP4().setValorCrudo(
				ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("ARP"), 15, TipoDatoType.N));
		dto.setTotalPagarCCF5(new CampoLeido1747());
		dto.getTotalPagarCCF5().setValorCrudo(
				ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("CCF"), 15, TipoDatoType.N));
		dto.setTotalPagarSENA6(new CampoLeido1747());
		dto.getTotalPagarSENA6().setValorCrudo(
				ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("SENA"), 15, TipoDatoType.N));
		dto.setTotalPagarICBF7(new CampoLeido1747());
		dto.getTotalPagarICBF7().setValorCrudo(
				ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("ICBF"), 15, TipoDatoType.N));
		dto.setTotalPagarESAP8(new CampoLeido1747());
		dto.getTotalPagarESAP8().setValorCrudo(
				ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("ESAP"), 15, TipoDatoType.N));
		dto.setTotalPagarMEN9(new CampoLeido1747());
		dto.getTotalPagarMEN9().setValorCrudo(
				ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("MEN"), 15, TipoDatoType.N));
		dto.setGranTotalPagar10(new CampoLeido1747());
		// TOTAL is computed in SQL as the sum of the nine amounts. For example, pension 100, FSP
		// 10, health 50 and the rest 0 give 160; it is not re-added from the fields above.
		dto.getGranTotalPagar10().setValorCrudo(
				ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("TOTAL"), 15, TipoDatoType.N));
		dto.setNoAdmReportadasPension11(new CampoLeido1747());
		// AFPS counts TMP_PLANILLA_TOTAL_PEN rows from both pension branches, so it includes
		// FSP001 rows.
		dto.getNoAdmReportadasPension11().setValorCrudo(
				ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("AFPS"), 10, TipoDatoType.N));
		dto.setNoEPSORegimenes12(new CampoLeido1747());
		dto.getNoEPSORegimenes12().setValorCrudo(
				ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("EPSS"), 10, TipoDatoType.N));
		dto.setNoARPReportadas13(new CampoLeido1747());
		dto.getNoARPReportadas13().setValorCrudo(
				ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("ARPS"), 10, TipoDatoType.N));
		dto.setNoCCFReportadas14(new CampoLeido1747());
		// CCFS counts only PF rows with ID_SOI_SUBSISTEMA 6. The other PF subsystems add amounts
		// to TOTAL but contribute no count field.
		dto.getNoCCFReportadas14().setValorCrudo(
				ManejoCamposCorrArchivo1747.rellenarCampo(rst.getString("CCFS"), 10, TipoDatoType.N));
		return dto;
	}
}
