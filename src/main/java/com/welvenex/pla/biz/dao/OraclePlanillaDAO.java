/*
 * Maps planilla data between PlanillaVO objects and the SOI_PLANILLA table, and moves the table's
 * stored file body between a blob column and the local file system. Writes pass through two
 * binders that turn each VO field into an Oracle named parameter or a typed NULL. Row reads pass
 * through one mapper, buildVOForSelects, which pulls every column by its SQL alias. Each public
 * method prepares, binds and executes its own statement against the connection held by the
 * CommonDAO base. The paged lookups come with count queries over the same filter, so a caller can
 * size pages before fetching them.
 */
package com.welvenex.pla.biz.dao;
import com.raltetix.common.jee.persistence.CommonDAO;

import org.apache.log4j.Logger;
import com.welvenex.pla.biz.model.PlanillaVO;
import com.raltetix.common.converters.CalendarConverter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import oracle.jdbc.OraclePreparedStatement;
import java.sql.ResultSet;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;
import java.util.Collection;
import java.util.ArrayList;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.Blob;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Holds the SQL text for the SOI_PLANILLA table. All four statements use Oracle named parameters
 * of the form :name. A parameter name that appears in more than one statement must keep the same
 * spelling in each.
 *
 * SQL statements for planilla queries: paged and associated-planilla selects with their
 * counts, reading and updating the flat file, and disabling assisted planillas.
 *
 * Data access for planilla rows over an Oracle connection. Binding uses Oracle named parameters,
 * so every statement this class binds must come from the Oracle driver.
 *
 * Oracle-specific data access for PlanillaVO. Parameters are bound by name, so each name used here
 * must match a placeholder of the same name in the SQL the statement was prepared with.
 *
 * Data access for the SOI_PLANILLA table. New row ids come from the Oracle sequence
 * SEQ_SOI_PLANILLA, not from the caller. SQL failures are logged and rethrown wrapped in
 * SystemException.
 *
 * Writes SOI_PLANILLA rows through the Oracle JDBC driver: a batched insert of many rows and an
 * update of one row by its key.
 *
 * Reads SOI_PLANILLA rows and maps them into PlanillaVO objects.
 *
 * Data access for SOI_PLANILLA rows through Oracle JDBC. Every method takes its connection from
 * getConnection() but closes only the statement and result set it opens. The connection itself is
 * left open.
 *
 * Data access for SOI_PLANILLA rows with VIGENTE=1. It uses Oracle JDBC named binds, so every
 * statement must come from an Oracle driver connection.
 *
 * Reads and writes the flat file of a SOI_PLANILLA row; every query here only sees rows with
 * VIGENTE=1.
 *
 * Reads SOI_PLANILLA rows that point to a given unified planilla through
 * ID_SOI_PLANILLA_UNIFICADA, keeping only rows with VIGENTE=1. Binding uses Oracle's
 * named-parameter API, so statements must implement OraclePreparedStatement.
 */
public class OraclePlanillaDAO extends CommonDAO {

	//-----------------------------------------------------
	// static section
	//-----------------------------------------------------
	private static final Logger logger = Logger.getLogger(OraclePlanillaDAO.class.getName());

	/**
	 * The column list and the VALUES list are paired by position. A new column must go at the same
	 * place in both lists, with a matching branch in bindInsertStatementValues for its named
	 * parameter. ID_SOI_PLANILLA is the only column without a parameter: it takes
	 * SEQ_SOI_PLANILLA.nextval inside the statement, which is why neither insert binds
	 * idSoiPlanilla. insertar(PlanillaVO) and insertar(Collection) prepare the same text written
	 * inline.
	 */
	private static final String SQL_INS = 
			"INSERT INTO SOI_PLANILLA " + 
			"(ACEPTA_PYMES, ID_SOI_SOPORTE_USUARIO, ID_ESTADO_ANTERIOR, ID_SOI_PLANILLA_UNIFICADA, CALCULAR_MORA," +
			"ID_SOI_ENT_FIN_NUM_OC, ID_SOI_OPERADOR_NUM_OC, " + 
			"ID_SOI_ADMRA_ARP_REF, COD_SOI_ADMRA_ARP_REF, " + 
			"ID_SOI_RESP_LIQUI_APTE, " + 
			"NUMERO_PLANILLA_REFERIDA, CONFIRMACION_RETROACTIVOS, " + 
			"CONFIRMACION_REFERIDA, CODIGO_TP_PLANILLA_REF, " + 
			"ID_SOI_TP_PLANILLA_REF, GUARDADA_COMPLETAMENTE, " + 
			"CANTIDAD_COTIZANTE, ARCHIVO_PLANO, IP_MODIFICACION, " + 
			"FECHA_MODIFICACION, USUARIO_MODIFICACION, FECHA_CREACION, " + 
			"PERIODO_OTROS_VAL, PERIODO_SALUD_VAL, ID_FILIAL_VAL, " + 
			"NOMBRE_FILIAL_VAL, CODIGO_FILIAL_VAL, VALOR_MORA, " + 
			"TASA_MORA, DIAS_MORA, CODIGO_ADMRA_CCF, " + 
			"ID_SOI_ADMRA_CCF, IVA_COMISION, COMISION, " + 
			"ID_FILIAL, FORMA_ELABORACION, ID_ESTADO, " + 
			"CODIGO_OPERADOR_PILA, NUMERO_EMPLEADOS, FECHA_PLANILLA_REFERIDA, " + 
			"CODIGO_ADMRA_ARP, ID_SOI_ADMRA_ARP, CODIGO_TP_PLANILLA, " + 
			"NOMBRE_FILIAL, CODIGO_FILIAL, VALOR_TOTAL, " + 
			"FECHA_PAGO_EFECTIVA, FECHA_PAGO_CALENDARIO, ID_SOI_OPERADOR_PILA, " + 
			"ID_SOI_TP_PLANILLA, MODALIDAD, PERIODO_OTROS, " + 
			"PERIODO_SALUD, NUMERO_ELECTRONICA, NUMERO_ASISTIDA, " + 
			"SECUENCIA, IP_CREACION, USUARIO_CREACION, ID_SOI_PLANILLA) " + 
			"VALUES (:aceptaPymes,:idSoiSoporteUsuario, :idEstadoAnterior, :idSoiPlanillaUnificada, :calcularMora," +
			":idSoiEntFinNumOc, :idSoiOperadorNumOc, :idSoiAdmraArpRef, " + 
			":codSoiAdmraArpRef, :idSoiRespLiquiApte, :numeroPlanillaReferida, " + 
			":confirmacionRetroactivos, :confirmacionReferida, :codigoTpPlanillaRef, " + 
			":idSoiTpPlanillaRef, :guardadaCompletamente, :cantidadCotizante, " + 
			":archivoPlano, :ipModificacion, :fechaModificacion, " + 
			":usuarioModificacion, :fechaCreacion, :periodoOtrosVal, " + 
			":periodoSaludVal, :idFilialVal, :nombreFilialVal, " + 
			":codigoFilialVal, :valorMora, :tasaMora, " + 
			":diasMora, :codigoAdmraCcf, :idSoiAdmraCcf, " + 
			":ivaComision, :comision, :idFilial, " + 
			":formaElaboracion, :idEstado, :codigoOperadorPila, " + 
			":numeroEmpleados, :fechaPlanillaReferida, :codigoAdmraArp, " + 
			":idSoiAdmraArp, :codigoTpPlanilla, :nombreFilial, " + 
			":codigoFilial, :valorTotal, :fechaPagoEfectiva, " + 
			":fechaPagoCalendario, :idSoiOperadorPila, :idSoiTpPlanilla, " + 
			":modalidad, :periodoOtros, :periodoSalud, " + 
			":numeroElectronica, :numeroAsistida, :secuencia, " + 
			":ipCreacion, :usuarioCreacion, SEQ_SOI_PLANILLA.nextval)";

	/**
	 * Rewrites every column of the insert except the key, so a VO field left null stores NULL over
	 * whatever the row held; there is no partial update. That includes FECHA_CREACION, IP_CREACION
	 * and USUARIO_CREACION. The WHERE clause matches on ID_SOI_PLANILLA alone and has no VIGENTE
	 * test, unlike the selects. updateByPK prepares the same text inline, and
	 * bindUpdateStatementValues binds its names, idSoiPlanilla included.
	 */
	private static final String SQL_UPD_BY_PK =
			"UPDATE SOI_PLANILLA SET " + 
			"ACEPTA_PYMES = :aceptaPymes, " + 
			"ID_SOI_SOPORTE_USUARIO = :idSoiSoporteUsuario, " + 
			"ID_ESTADO_ANTERIOR = :idEstadoAnterior, " + 
			"ID_SOI_PLANILLA_UNIFICADA = :idSoiPlanillaUnificada, " + 
			"CALCULAR_MORA =:calcularMora, " + 
			"ID_SOI_ENT_FIN_NUM_OC = :idSoiEntFinNumOc, " + 
			"ID_SOI_OPERADOR_NUM_OC = :idSoiOperadorNumOc, " + 
			"ID_SOI_ADMRA_ARP_REF = :idSoiAdmraArpRef, " + 
			"COD_SOI_ADMRA_ARP_REF = :codSoiAdmraArpRef, " + 
			"ID_SOI_RESP_LIQUI_APTE = :idSoiRespLiquiApte, " + 
			"NUMERO_PLANILLA_REFERIDA = :numeroPlanillaReferida, " + 
			"CONFIRMACION_RETROACTIVOS = :confirmacionRetroactivos, " + 
			"CONFIRMACION_REFERIDA = :confirmacionReferida, " + 
			"CODIGO_TP_PLANILLA_REF = :codigoTpPlanillaRef, " + 
			"ID_SOI_TP_PLANILLA_REF = :idSoiTpPlanillaRef, " + 
			"GUARDADA_COMPLETAMENTE = :guardadaCompletamente, " + 
			"CANTIDAD_COTIZANTE = :cantidadCotizante, " + 
			"ARCHIVO_PLANO = :archivoPlano, " + 
			"IP_MODIFICACION = :ipModificacion, " + 
			"FECHA_MODIFICACION = :fechaModificacion, " + 
			"USUARIO_MODIFICACION = :usuarioModificacion, " + 
			"FECHA_CREACION = :fechaCreacion, " + 
			"PERIODO_OTROS_VAL = :periodoOtrosVal, " + 
			"PERIODO_SALUD_VAL = :periodoSaludVal, " + 
			"ID_FILIAL_VAL = :idFilialVal, " + 
			"NOMBRE_FILIAL_VAL = :nombreFilialVal, " + 
			"CODIGO_FILIAL_VAL = :codigoFilialVal, " + 
			"VALOR_MORA = :valorMora, " + 
			"TASA_MORA = :tasaMora, " + 
			"DIAS_MORA = :diasMora, " + 
			"CODIGO_ADMRA_CCF = :codigoAdmraCcf, " + 
			"ID_SOI_ADMRA_CCF = :idSoiAdmraCcf, " + 
			"IVA_COMISION = :ivaComision, " + 
			"COMISION = :comision, " + 
			"ID_FILIAL = :idFilial, " + 
			"FORMA_ELABORACION = :formaElaboracion, " + 
			"ID_ESTADO = :idEstado, " + 
			"CODIGO_OPERADOR_PILA = :codigoOperadorPila, " + 
			"NUMERO_EMPLEADOS = :numeroEmpleados, " + 
			"FECHA_PLANILLA_REFERIDA = :fechaPlanillaReferida, " + 
			"CODIGO_ADMRA_ARP = :codigoAdmraArp, " + 
			"ID_SOI_ADMRA_ARP = :idSoiAdmraArp, " + 
			"CODIGO_TP_PLANILLA = :codigoTpPlanilla, " + 
			"NOMBRE_FILIAL = :nombreFilial, " + 
			"CODIGO_FILIAL = :codigoFilial, " + 
			"VALOR_TOTAL = :valorTotal, " + 
			"FECHA_PAGO_EFECTIVA = :fechaPagoEfectiva, " + 
			"FECHA_PAGO_CALENDARIO = :fechaPagoCalendario, " + 
			"ID_SOI_OPERADOR_PILA = :idSoiOperadorPila, " + 
			"ID_SOI_TP_PLANILLA = :idSoiTpPlanilla, " + 
			"MODALIDAD = :modalidad, " + 
			"PERIODO_OTROS = :periodoOtros, " + 
			"PERIODO_SALUD = :periodoSalud, " + 
			"NUMERO_ELECTRONICA = :numeroElectronica, " + 
			"NUMERO_ASISTIDA = :numeroAsistida, " + 
			"SECUENCIA = :secuencia, " + 
			"IP_CREACION = :ipCreacion, " + 
			"USUARIO_CREACION = :usuarioCreacion " + 
			"WHERE ID_SOI_PLANILLA = :idSoiPlanilla";
	
	/**
	 * Every column gets a camel-case alias because buildVOForSelects reads results by alias, not
	 * by column name. Renaming an alias here without changing the mapper makes the read fail with
	 * SQLException for an unknown label. ID_TMP_PLANILLA, selected without the table prefix,
	 * appears only in this key lookup, and findByPk reads it itself after the shared mapper.
	 * findByPk builds the same text with a StringBuilder on each call.
	 */
	private static final String SQL_SEL_BY_PK =
			"SELECT " + 
			"SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, " +
			"SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, " + 
			"SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, " + 
			"SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, " + 
			"SOI_PLANILLA.CALCULAR_MORA calcularMora, " +
			"SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, " + 
			"SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, " + 
			"SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, " + 
			"SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, " + 
			"SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, " + 
			"SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, " + 
			"SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, " + 
			"SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, " + 
			"SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, " + 
			"SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, " + 
			"SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, " + 
			"SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, " + 
			"SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, " + 
			"SOI_PLANILLA.IP_MODIFICACION ipModificacion, " + 
			"SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, " + 
			"SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, " + 
			"SOI_PLANILLA.FECHA_CREACION fechaCreacion, " + 
			"SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, " + 
			"SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, " + 
			"SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, " + 
			"SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, " + 
			"SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, " + 
			"SOI_PLANILLA.VALOR_MORA valorMora, " + 
			"SOI_PLANILLA.TASA_MORA tasaMora, " + 
			"SOI_PLANILLA.DIAS_MORA diasMora, " + 
			"SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, " + 
			"SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, " + 
			"SOI_PLANILLA.IVA_COMISION ivaComision, " + 
			"SOI_PLANILLA.COMISION comision, " + 
			"SOI_PLANILLA.ID_FILIAL idFilial, " + 
			"SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, " + 
			"SOI_PLANILLA.ID_ESTADO idEstado, " + 
			"SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, " + 
			"SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, " + 
			"SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, " + 
			"SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, " + 
			"SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, " + 
			"SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, " + 
			"SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, " + 
			"SOI_PLANILLA.CODIGO_FILIAL codigoFilial, " + 
			"SOI_PLANILLA.VALOR_TOTAL valorTotal, " + 
			"SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, " + 
			"SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, " + 
			"SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, " + 
			"SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, " + 
			"SOI_PLANILLA.MODALIDAD modalidad, " + 
			"SOI_PLANILLA.PERIODO_OTROS periodoOtros, " + 
			"SOI_PLANILLA.PERIODO_SALUD periodoSalud, " + 
			"SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, " + 
			"SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, " + 
			"SOI_PLANILLA.SECUENCIA secuencia, " +
			"SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, " +
			"ID_TMP_PLANILLA idtmpplanilla, " +
			"SOI_PLANILLA.IP_CREACION ipCreacion, " + 
			"SOI_PLANILLA.USUARIO_CREACION usuarioCreacion " +
		"FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA = :idSoiPlanilla AND SOI_PLANILLA.VIGENTE=1 ORDER BY idSoiPlanilla";
	
	/**
	 * Same filter and aliases as SQL_SEL_BY_PK, minus ID_TMP_PLANILLA. Despite the name it sets no
	 * row limits and returns every match; the limited form is
	 * SQL_SEL_PAG_CONSULTARPLANILLAPAGINADO. The one-argument findconsultarPlanillaPaginado
	 * prepares the same text inline.
	 */
	private static final String SQL_SEL_CONSULTARPLANILLAPAGINADO =
			"SELECT " + 
			"SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, " +
			"SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, " + 
			"SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, " + 
			"SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, " + 
			"SOI_PLANILLA.CALCULAR_MORA calcularMora," +
			"SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, " + 
			"SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, " + 
			"SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, " + 
			"SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, " + 
			"SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, " + 
			"SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, " + 
			"SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, " + 
			"SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, " + 
			"SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, " + 
			"SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, " + 
			"SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, " + 
			"SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, " + 
			"SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, " + 
			"SOI_PLANILLA.IP_MODIFICACION ipModificacion, " + 
			"SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, " + 
			"SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, " + 
			"SOI_PLANILLA.FECHA_CREACION fechaCreacion, " + 
			"SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, " + 
			"SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, " + 
			"SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, " + 
			"SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, " + 
			"SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, " + 
			"SOI_PLANILLA.VALOR_MORA valorMora, " + 
			"SOI_PLANILLA.TASA_MORA tasaMora, " + 
			"SOI_PLANILLA.DIAS_MORA diasMora, " + 
			"SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, " + 
			"SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, " + 
			"SOI_PLANILLA.IVA_COMISION ivaComision, " + 
			"SOI_PLANILLA.COMISION comision, " + 
			"SOI_PLANILLA.ID_FILIAL idFilial, " + 
			"SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, " + 
			"SOI_PLANILLA.ID_ESTADO idEstado, " + 
			"SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, " + 
			"SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, " + 
			"SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, " + 
			"SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, " + 
			"SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, " + 
			"SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, " + 
			"SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, " + 
			"SOI_PLANILLA.CODIGO_FILIAL codigoFilial, " + 
			"SOI_PLANILLA.VALOR_TOTAL valorTotal, " + 
			"SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, " + 
			"SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, " + 
			"SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, " + 
			"SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, " + 
			"SOI_PLANILLA.MODALIDAD modalidad, " + 
			"SOI_PLANILLA.PERIODO_OTROS periodoOtros, " + 
			"SOI_PLANILLA.PERIODO_SALUD periodoSalud, " + 
			"SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, " + 
			"SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, " + 
			"SOI_PLANILLA.SECUENCIA secuencia, " +
			"SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, " +
			"SOI_PLANILLA.IP_CREACION ipCreacion, " + 
			"SOI_PLANILLA.USUARIO_CREACION usuarioCreacion " +
		"FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA = :idSoiPlanilla  AND SOI_PLANILLA.VIGENTE=1 ORDER BY idSoiPlanilla";

	/**
	 * Three placeholders, in this order: the named :idSoiPlanilla in the innermost WHERE, then the
	 * question mark for rownum's upper bound, then the one for the lower bound on rn. The paging
	 * binder therefore addresses the question marks as positions 2 and 3, counting the named
	 * placeholder as position 1. Example: page 2 with 10 rows per page binds 20 and 10, so rows
	 * numbered 11 to 20 of the sorted inner result come back. The outer select list drops rn, so
	 * the mapper sees the same aliases as in the unpaged query.
	 */
	private static final String SQL_SEL_PAG_CONSULTARPLANILLAPAGINADO = "SELECT " 
+ "aceptaPymes, " 
+ "idSoiSoporteUsuario, " 
+ "idEstadoAnterior, " 
+ "idSoiPlanillaUnificada, " 
+ "calcularMora," 
+ "idSoiEntFinNumOc, " 
+ "idSoiOperadorNumOc, " 
+ "idSoiAdmraArpRef, " 
+ "codSoiAdmraArpRef, " 
+ "idSoiRespLiquiApte, " 
+ "numeroPlanillaReferida, " 
+ "confirmacionRetroactivos, " 
+ "confirmacionReferida, " 
+ "codigoTpPlanillaRef, " 
+ "idSoiTpPlanillaRef, " 
+ "guardadaCompletamente, " 
+ "cantidadCotizante, " 
+ "archivoPlano, " 
+ "ipModificacion, " 
+ "fechaModificacion, " 
+ "usuarioModificacion, " 
+ "fechaCreacion, " 
+ "periodoOtrosVal, " 
+ "periodoSaludVal, " 
+ "idFilialVal, " 
+ "nombreFilialVal, " 
+ "codigoFilialVal, " 
+ "valorMora, " 
+ "tasaMora, " 
+ "diasMora, " 
+ "codigoAdmraCcf, " 
+ "idSoiAdmraCcf, " 
+ "ivaComision, " 
+ "comision, " 
+ "idFilial, " 
+ "formaElaboracion, " 
+ "idEstado, " 
+ "codigoOperadorPila, " 
+ "numeroEmpleados, " 
+ "fechaPlanillaReferida, " 
+ "codigoAdmraArp, " 
+ "idSoiAdmraArp, " 
+ "codigoTpPlanilla, " 
+ "nombreFilial, " 
+ "codigoFilial, " 
+ "valorTotal, " 
+ "fechaPagoEfectiva, " 
+ "fechaPagoCalendario, " 
+ "idSoiOperadorPila, " 
+ "idSoiTpPlanilla, " 
+ "modalidad, " 
+ "periodoOtros, " 
+ "periodoSalud, " 
+ "numeroElectronica, " 
+ "numeroAsistida, " 
+ "secuencia, " 
+ "idSoiPlanilla, " 
+ "ipCreacion, " 
+ "usuarioCreacion " 
+ "FROM ( " 
+ "SELECT rownum rn, " 
+ "aceptaPymes, " 
+ "idSoiSoporteUsuario, " 
+ "idEstadoAnterior,  " 
+ "idSoiPlanillaUnificada, " 
+ "calcularMora," 
+ "idSoiEntFinNumOc, " 
+ "idSoiOperadorNumOc, " 
+ "idSoiAdmraArpRef, " 
+ "codSoiAdmraArpRef, " 
+ "idSoiRespLiquiApte, " 
+ "numeroPlanillaReferida, " 
+ "confirmacionRetroactivos, " 
+ "confirmacionReferida, " 
+ "codigoTpPlanillaRef, " 
+ "idSoiTpPlanillaRef, " 
+ "guardadaCompletamente, " 
+ "cantidadCotizante, " 
+ "archivoPlano, " 
+ "ipModificacion, " 
+ "fechaModificacion, " 
+ "usuarioModificacion, " 
+ "fechaCreacion, " 
+ "periodoOtrosVal, " 
+ "periodoSaludVal, " 
+ "idFilialVal, " 
+ "nombreFilialVal, " 
+ "codigoFilialVal, " 
+ "valorMora, " 
+ "tasaMora, " 
+ "diasMora, " 
+ "codigoAdmraCcf, " 
+ "idSoiAdmraCcf, " 
+ "ivaComision, " 
+ "comision, " 
+ "idFilial, " 
+ "formaElaboracion, " 
+ "idEstado, " 
+ "codigoOperadorPila, " 
+ "numeroEmpleados, " 
+ "fechaPlanillaReferida, " 
+ "codigoAdmraArp, " 
+ "idSoiAdmraArp, " 
+ "codigoTpPlanilla, " 
+ "nombreFilial, " 
+ "codigoFilial, " 
+ "valorTotal, " 
+ "fechaPagoEfectiva, " 
+ "fechaPagoCalendario, " 
+ "idSoiOperadorPila, " 
+ "idSoiTpPlanilla, " 
+ "modalidad, " 
+ "periodoOtros, " 
+ "periodoSalud, " 
+ "numeroElectronica, " 
+ "numeroAsistida, " 
+ "secuencia, " 
+ "idSoiPlanilla, " 
+ "ipCreacion, " 
+ "usuarioCreacion " 
+ "FROM ( " 
+ "SELECT " 
+ "SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, " 
+ "SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, " 
+ "SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, " 
+ "SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, " 
+ "SOI_PLANILLA.CALCULAR_MORA calcularMora,"
+ "SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, " 
+ "SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, " 
+ "SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, " 
+ "SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, " 
+ "SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, " 
+ "SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, " 
+ "SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, " 
+ "SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, " 
+ "SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, " 
+ "SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, " 
+ "SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, " 
+ "SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, " 
+ "SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, " 
+ "SOI_PLANILLA.IP_MODIFICACION ipModificacion, " 
+ "SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, " 
+ "SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, " 
+ "SOI_PLANILLA.FECHA_CREACION fechaCreacion, " 
+ "SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, " 
+ "SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, " 
+ "SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, " 
+ "SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, " 
+ "SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, " 
+ "SOI_PLANILLA.VALOR_MORA valorMora, " 
+ "SOI_PLANILLA.TASA_MORA tasaMora, " 
+ "SOI_PLANILLA.DIAS_MORA diasMora, " 
+ "SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, " 
+ "SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, " 
+ "SOI_PLANILLA.IVA_COMISION ivaComision, " 
+ "SOI_PLANILLA.COMISION comision, " 
+ "SOI_PLANILLA.ID_FILIAL idFilial, " 
+ "SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, " 
+ "SOI_PLANILLA.ID_ESTADO idEstado, " 
+ "SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, " 
+ "SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, " 
+ "SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, " 
+ "SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, " 
+ "SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, " 
+ "SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, " 
+ "SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, " 
+ "SOI_PLANILLA.CODIGO_FILIAL codigoFilial, " 
+ "SOI_PLANILLA.VALOR_TOTAL valorTotal, " 
+ "SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, " 
+ "SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, " 
+ "SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, " 
+ "SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, " 
+ "SOI_PLANILLA.MODALIDAD modalidad, " 
+ "SOI_PLANILLA.PERIODO_OTROS periodoOtros, " 
+ "SOI_PLANILLA.PERIODO_SALUD periodoSalud, " 
+ "SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, " 
+ "SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, " 
+ "SOI_PLANILLA.SECUENCIA secuencia, " 
+ "SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, " 
+ "SOI_PLANILLA.IP_CREACION ipCreacion, " 
+ "SOI_PLANILLA.USUARIO_CREACION usuarioCreacion " 
+ "FROM SOI_PLANILLA " 
+ "WHERE " 
+ "SOI_PLANILLA.ID_SOI_PLANILLA = :idSoiPlanilla " 
+ " AND SOI_PLANILLA.VIGENTE=1 "
+ "ORDER BY idSoiPlanilla " 
+ ") b " 
+ "WHERE rownum <= ?" 
+ ") " 
+ "WHERE rn > ?";

	/**
	 * Uses the same WHERE clause as the paged key query, so its result is the number of rows that
	 * query pages over. Example: a count of 25 with 10 rows per page means three pages, the last
	 * holding 5 rows. COUNT returns exactly one row, so the count methods read a single value.
	 */
	private static final String SQL_SEL_PAG_COUNT_CONSULTARPLANILLAPAGINADO = "SELECT COUNT(1) FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA = :idSoiPlanilla "
+ " AND SOI_PLANILLA.VIGENTE=1 ";

	/**
	 * Selects by ID_SOI_PLANILLA_UNIFICADA instead of by key. Its bind name keeps a leading P,
	 * :PidSoiPlanillaUnificada, and every binder for this filter uses that exact spelling with the
	 * value of getIdSoiPlanillaUnificada. The text has no ORDER BY, so row order is left to the
	 * database. findconsultarPlanillasAsociadasByIdSoiPlanillaConsolidada(PlanillaVO) prepares the
	 * same text inline.
	 */
	private static final String SQL_SEL_CONSULTARPLANILLASASOCIADASBYIDSOIPLANILLACONSOLIDADA = "SELECT " 
+ "SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, " 
+ "SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, " 
+ "SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, " 
+ "SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, " 
+ "SOI_PLANILLA.CALCULAR_MORA calcularMora," 
+ "SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, " 
+ "SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, " 
+ "SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, " 
+ "SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, " 
+ "SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, " 
+ "SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, " 
+ "SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, " 
+ "SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, " 
+ "SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, " 
+ "SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, " 
+ "SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, " 
+ "SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, " 
+ "SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, " 
+ "SOI_PLANILLA.IP_MODIFICACION ipModificacion, " 
+ "SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, " 
+ "SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, " 
+ "SOI_PLANILLA.FECHA_CREACION fechaCreacion, " 
+ "SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, " 
+ "SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, " 
+ "SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, " 
+ "SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, " 
+ "SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, " 
+ "SOI_PLANILLA.VALOR_MORA valorMora, " 
+ "SOI_PLANILLA.TASA_MORA tasaMora, " 
+ "SOI_PLANILLA.DIAS_MORA diasMora, " 
+ "SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, " 
+ "SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, " 
+ "SOI_PLANILLA.IVA_COMISION ivaComision, " 
+ "SOI_PLANILLA.COMISION comision, " 
+ "SOI_PLANILLA.ID_FILIAL idFilial, " 
+ "SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, " 
+ "SOI_PLANILLA.ID_ESTADO idEstado, " 
+ "SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, " 
+ "SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, " 
+ "SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, " 
+ "SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, " 
+ "SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, " 
+ "SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, " 
+ "SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, " 
+ "SOI_PLANILLA.CODIGO_FILIAL codigoFilial, " 
+ "SOI_PLANILLA.VALOR_TOTAL valorTotal, " 
+ "SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, " 
+ "SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, " 
+ "SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, " 
+ "SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, " 
+ "SOI_PLANILLA.MODALIDAD modalidad, " 
+ "SOI_PLANILLA.PERIODO_OTROS periodoOtros, " 
+ "SOI_PLANILLA.PERIODO_SALUD periodoSalud, " 
+ "SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, " 
+ "SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, " 
+ "SOI_PLANILLA.SECUENCIA secuencia, " 
+ "SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, " 
+ "SOI_PLANILLA.IP_CREACION ipCreacion, " 
+ "SOI_PLANILLA.USUARIO_CREACION usuarioCreacion " 
+ "FROM SOI_PLANILLA " 
+ "WHERE " 
+ "SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA = :PidSoiPlanillaUnificada and VIGENTE=1";

	/**
	 * Fetches two columns of one current row. ARCHIVO_PLANO is treated by consultarArchivoPlano as
	 * the output file path, and ARCHIVO_PLANO_BLOB holds the bytes written to it. The bind name
	 * id_soi_planilla uses underscores, unlike the camel-case names elsewhere, and
	 * consultarArchivoPlano binds that exact spelling. The text lives in a static StringBuilder
	 * read through toString(), so anything appended to it would change the SQL for every later
	 * call in the JVM.
	 */
	private static final StringBuilder SQL_CONSULTAR_ARCHIVO_PLANO = new StringBuilder()
	.append(" SELECT ARCHIVO_PLANO, ARCHIVO_PLANO_BLOB FROM SOI_PLANILLA ")
	.append(" WHERE ID_SOI_PLANILLA = :id_soi_planilla  AND VIGENTE=1 ");

	/**
	 * Uses positional placeholders, not named ones: the blob is position 1 and the id is position
	 * 2, which is how ingresarArchivoPlano binds them. Only ARCHIVO_PLANO_BLOB is written; the
	 * path column ARCHIVO_PLANO is left as it is. A row whose VIGENTE is not 1 is not touched, so
	 * the update count is then 0. Like the select above, the text is a shared static
	 * StringBuilder.
	 */
	private static final StringBuilder SQL_UPDATE_ARCHIVO = new StringBuilder()  
	.append(" UPDATE SOI_PLANILLA SET ARCHIVO_PLANO_BLOB =? ")  
	.append(" WHERE ID_SOI_PLANILLA = ?  AND VIGENTE=1");

	/**
	 * Paged form of the unified-planilla select, nested the same way as the key-based paged query.
	 * The named :PidSoiPlanillaUnificada comes first, followed by two question marks for the upper
	 * rownum bound and the lower rn bound. Example: page 3 of 5 rows binds 15 and 10 and keeps
	 * rows 11 to 15.
	 */
	private static final String SQL_SEL_PAG_CONSULTARPLANILLASASOCIADASBYIDSOIPLANILLACONSOLIDADA = "SELECT " 
+ "aceptaPymes, " 
+ "idSoiSoporteUsuario, " 
+ "idEstadoAnterior, " 
+ "idSoiPlanillaUnificada, " 
+ "calcularMora," 
+ "idSoiEntFinNumOc, " 
+ "idSoiOperadorNumOc, " 
+ "idSoiAdmraArpRef, " 
+ "codSoiAdmraArpRef, " 
+ "idSoiRespLiquiApte, " 
+ "numeroPlanillaReferida, " 
+ "confirmacionRetroactivos, " 
+ "confirmacionReferida, " 
+ "codigoTpPlanillaRef, " 
+ "idSoiTpPlanillaRef, " 
+ "guardadaCompletamente, " 
+ "cantidadCotizante, " 
+ "archivoPlano, " 
+ "ipModificacion, " 
+ "fechaModificacion, " 
+ "usuarioModificacion, " 
+ "fechaCreacion, " 
+ "periodoOtrosVal, " 
+ "periodoSaludVal, " 
+ "idFilialVal, " 
+ "nombreFilialVal, " 
+ "codigoFilialVal, " 
+ "valorMora, " 
+ "tasaMora, " 
+ "diasMora, " 
+ "codigoAdmraCcf, " 
+ "idSoiAdmraCcf, " 
+ "ivaComision, " 
+ "comision, " 
+ "idFilial, " 
+ "formaElaboracion, " 
+ "idEstado, " 
+ "codigoOperadorPila, " 
+ "numeroEmpleados, " 
+ "fechaPlanillaReferida, " 
+ "codigoAdmraArp, " 
+ "idSoiAdmraArp, " 
+ "codigoTpPlanilla, " 
+ "nombreFilial, " 
+ "codigoFilial, " 
+ "valorTotal, " 
+ "fechaPagoEfectiva, " 
+ "fechaPagoCalendario, " 
+ "idSoiOperadorPila, " 
+ "idSoiTpPlanilla, " 
+ "modalidad, " 
+ "periodoOtros, " 
+ "periodoSalud, " 
+ "numeroElectronica, " 
+ "numeroAsistida, " 
+ "secuencia, " 
+ "idSoiPlanilla, " 
+ "ipCreacion, " 
+ "usuarioCreacion " 
+ "FROM ( " 
+ "SELECT rownum rn, " 
+ "aceptaPymes, " 
+ "idSoiSoporteUsuario, " 
+ "idEstadoAnterior,  " 
+ "idSoiPlanillaUnificada, " 
+ "calcularMora," 
+ "idSoiEntFinNumOc, " 
+ "idSoiOperadorNumOc, " 
+ "idSoiAdmraArpRef, " 
+ "codSoiAdmraArpRef, " 
+ "idSoiRespLiquiApte, " 
+ "numeroPlanillaReferida, " 
+ "confirmacionRetroactivos, " 
+ "confirmacionReferida, " 
+ "codigoTpPlanillaRef, " 
+ "idSoiTpPlanillaRef, " 
+ "guardadaCompletamente, " 
+ "cantidadCotizante, " 
+ "archivoPlano, " 
+ "ipModificacion, " 
+ "fechaModificacion, " 
+ "usuarioModificacion, " 
+ "fechaCreacion, " 
+ "periodoOtrosVal, " 
+ "periodoSaludVal, " 
+ "idFilialVal, " 
+ "nombreFilialVal, " 
+ "codigoFilialVal, " 
+ "valorMora, " 
+ "tasaMora, " 
+ "diasMora, " 
+ "codigoAdmraCcf, " 
+ "idSoiAdmraCcf, " 
+ "ivaComision, " 
+ "comision, " 
+ "idFilial, " 
+ "formaElaboracion, " 
+ "idEstado, " 
+ "codigoOperadorPila, " 
+ "numeroEmpleados, " 
+ "fechaPlanillaReferida, " 
+ "codigoAdmraArp, " 
+ "idSoiAdmraArp, " 
+ "codigoTpPlanilla, " 
+ "nombreFilial, " 
+ "codigoFilial, " 
+ "valorTotal, " 
+ "fechaPagoEfectiva, " 
+ "fechaPagoCalendario, " 
+ "idSoiOperadorPila, " 
+ "idSoiTpPlanilla, " 
+ "modalidad, " 
+ "periodoOtros, " 
+ "periodoSalud, " 
+ "numeroElectronica, " 
+ "numeroAsistida, " 
+ "secuencia, " 
+ "idSoiPlanilla, " 
+ "ipCreacion, " 
+ "usuarioCreacion " 
+ "FROM ( " 
+ "SELECT " 
+ "SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, " 
+ "SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, " 
+ "SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, " 
+ "SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, " 
+ "SOI_PLANILLA.CALCULAR_MORA calcularMora,"
+ "SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, " 
+ "SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, " 
+ "SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, " 
+ "SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, " 
+ "SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, " 
+ "SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, " 
+ "SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, " 
+ "SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, " 
+ "SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, " 
+ "SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, " 
+ "SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, " 
+ "SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, " 
+ "SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, " 
+ "SOI_PLANILLA.IP_MODIFICACION ipModificacion, " 
+ "SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, " 
+ "SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, " 
+ "SOI_PLANILLA.FECHA_CREACION fechaCreacion, " 
+ "SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, " 
+ "SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, " 
+ "SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, " 
+ "SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, " 
+ "SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, " 
+ "SOI_PLANILLA.VALOR_MORA valorMora, " 
+ "SOI_PLANILLA.TASA_MORA tasaMora, " 
+ "SOI_PLANILLA.DIAS_MORA diasMora, " 
+ "SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, " 
+ "SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, " 
+ "SOI_PLANILLA.IVA_COMISION ivaComision, " 
+ "SOI_PLANILLA.COMISION comision, " 
+ "SOI_PLANILLA.ID_FILIAL idFilial, " 
+ "SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, " 
+ "SOI_PLANILLA.ID_ESTADO idEstado, " 
+ "SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, " 
+ "SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, " 
+ "SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, " 
+ "SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, " 
+ "SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, " 
+ "SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, " 
+ "SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, " 
+ "SOI_PLANILLA.CODIGO_FILIAL codigoFilial, " 
+ "SOI_PLANILLA.VALOR_TOTAL valorTotal, " 
+ "SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, " 
+ "SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, " 
+ "SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, " 
+ "SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, " 
+ "SOI_PLANILLA.MODALIDAD modalidad, " 
+ "SOI_PLANILLA.PERIODO_OTROS periodoOtros, " 
+ "SOI_PLANILLA.PERIODO_SALUD periodoSalud, " 
+ "SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, " 
+ "SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, " 
+ "SOI_PLANILLA.SECUENCIA secuencia, " 
+ "SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, " 
+ "SOI_PLANILLA.IP_CREACION ipCreacion, " 
+ "SOI_PLANILLA.USUARIO_CREACION usuarioCreacion " 
+ "FROM SOI_PLANILLA " 
+ "WHERE " 
+ "SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA = :PidSoiPlanillaUnificada " 
+ " and VIGENTE=1 " 
+ ") b " 
+ "WHERE rownum <= ?" 
+ ") " 
+ "WHERE rn > ?";

	/**
	 * Counts the rows attached to one unified planilla under the same filter as the paged and
	 * unpaged lists, so it equals the size of the unpaged list while the data does not change
	 * between calls. getCountByconsultarPlanillasAsociadasByIdSoiPlanillaConsolidada prepares this
	 * text inline.
	 */
	private static final String SQL_SEL_PAG_COUNT_CONSULTARPLANILLASASOCIADASBYIDSOIPLANILLACONSOLIDADA = "SELECT COUNT(1) FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA = :PidSoiPlanillaUnificada and VIGENTE=1";

	// The list of ids and the closing parenthesis are appended by the caller.
	private static final String SQL_SEL_DESHABILITAR_ASISTIDAS_X_APTE = "update soi_planilla pla set pla.id_estado=1 where pla.id_soi_planilla in (";

	/**
	 * Opening part of a query that joins soi_planilla to soi_planilla_apte on the planilla id and
	 * filters by aportante and by vigente. It ends at an open in( list, so a list of id_estado
	 * values and a closing parenthesis must be appended before it can be prepared.
	 * consultarGuardadas and deshabilitarPlanillasAsistidas write out full texts of this shape
	 * inline, closing the list with 1 and with 2,3,5,6 respectively.
	 */
	private static final String SQL_SEL_PNLLAS = "select "
		  +  "pnlla.id_soi_planilla idPlanilla "
		+ "from "
		+  "soi_planilla pnlla, "
		+  "soi_planilla_apte apte "
		+ "where "
		+ "pnlla.id_soi_planilla = apte.id_soi_planilla "
		+ "and apte.id_soi_aportante=: idSoiAportante "
		+ "and vigente=: vigente "
		+ "and pnlla.id_estado in( ";

	/**
	 * Keeps the given connection in CommonDAO for getConnection() to return. No method here
	 * commits, rolls back or closes it, so transaction boundaries and the connection's lifetime
	 * stay with whoever built this DAO.
	 */
	public OraclePlanillaDAO(Connection conn) {
		super(conn);
	}

	/*
	 * Binds the values of a PlanillaVO to the named parameters of an Oracle
	 * insert statement.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, PlanillaVO planillaVO) throws SQLException {
		// Named binding (the ...AtName setters) exists only on OraclePreparedStatement, so the
		// statement is cast first. A statement from another driver fails here with
		// ClassCastException, which is not an SQLException and so passes through the callers'
		// catch blocks unwrapped.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// Every field follows one pattern. A non-null value goes to the typed setter under its
		// placeholder name, and null goes to setNullAtName with the matching java.sql.Types code:
		// NUMERIC for numbers, VARCHAR for text, TIMESTAMP for dates. The separate null branch is
		// required because setIntAtName and setLongAtName take primitives, and a null wrapper
		// would throw NullPointerException on unboxing. Because binding is by name, these branches
		// need not follow the column order of the SQL.
		if (planillaVO.getAceptaPymes() != null) {
			stm.setIntAtName("aceptaPymes", planillaVO.getAceptaPymes());
		} else {
			stm.setNullAtName("aceptaPymes", java.sql.Types.NUMERIC);
		}
		// This value goes through setLongAtName while others use setIntAtName. Each setter matches
		// the primitive its getter unboxes to, so changing a VO field's type means changing the
		// setter here and in bindUpdateStatementValues.
		if (planillaVO.getIdSoiSoporteUsuario() != null) {
			stm.setLongAtName("idSoiSoporteUsuario", planillaVO.getIdSoiSoporteUsuario());
		} else {
			stm.setNullAtName("idSoiSoporteUsuario", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getIdEstadoAnterior() != null) {
			stm.setIntAtName("idEstadoAnterior", planillaVO.getIdEstadoAnterior());
		} else {
			stm.setNullAtName("idEstadoAnterior", java.sql.Types.NUMERIC);
		}
		// This column is the one the unified-planilla queries filter on. A NULL here keeps the row
		// out of findconsultarPlanillasAsociadasByIdSoiPlanillaConsolidada and its count.
		if (planillaVO.getIdSoiPlanillaUnificada() != null) {
			stm.setLongAtName("idSoiPlanillaUnificada", planillaVO.getIdSoiPlanillaUnificada());
		} else {
			stm.setNullAtName("idSoiPlanillaUnificada", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getCalcularMora() != null) {
			stm.setIntAtName("calcularMora", planillaVO.getCalcularMora());
		} else {
			stm.setNullAtName("calcularMora", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getIdSoiEntFinNumOc() != null) {
			stm.setIntAtName("idSoiEntFinNumOc", planillaVO.getIdSoiEntFinNumOc());
		} else {
			stm.setNullAtName("idSoiEntFinNumOc", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getIdSoiOperadorNumOc() != null) {
			stm.setIntAtName("idSoiOperadorNumOc", planillaVO.getIdSoiOperadorNumOc());
		} else {
			stm.setNullAtName("idSoiOperadorNumOc", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getIdSoiAdmraArpRef() != null) {
			stm.setIntAtName("idSoiAdmraArpRef", planillaVO.getIdSoiAdmraArpRef());
		} else {
			stm.setNullAtName("idSoiAdmraArpRef", java.sql.Types.NUMERIC);
		}
		// Code and name strings are upper-cased before binding, so a lowercase value in the VO is
		// stored in capitals and comes back in capitals from buildVOForSelects. toUpperCase()
		// without a Locale uses the JVM default locale, so under a Turkish locale a lowercase i
		// becomes a dotted capital İ rather than I.
		if (planillaVO.getCodSoiAdmraArpRef() != null) {
			stm.setStringAtName("codSoiAdmraArpRef", planillaVO.getCodSoiAdmraArpRef().toUpperCase());
		} else {
			stm.setNullAtName("codSoiAdmraArpRef", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getIdSoiRespLiquiApte() != null) {
			stm.setLongAtName("idSoiRespLiquiApte", planillaVO.getIdSoiRespLiquiApte());
		} else {
			stm.setNullAtName("idSoiRespLiquiApte", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getNumeroPlanillaReferida() != null) {
			stm.setStringAtName("numeroPlanillaReferida", planillaVO.getNumeroPlanillaReferida().toUpperCase());
		} else {
			stm.setNullAtName("numeroPlanillaReferida", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getConfirmacionRetroactivos() != null) {
			stm.setIntAtName("confirmacionRetroactivos", planillaVO.getConfirmacionRetroactivos());
		} else {
			stm.setNullAtName("confirmacionRetroactivos", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getConfirmacionReferida() != null) {
			stm.setIntAtName("confirmacionReferida", planillaVO.getConfirmacionReferida());
		} else {
			stm.setNullAtName("confirmacionReferida", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getCodigoTpPlanillaRef() != null) {
			stm.setStringAtName("codigoTpPlanillaRef", planillaVO.getCodigoTpPlanillaRef().toUpperCase());
		} else {
			stm.setNullAtName("codigoTpPlanillaRef", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getIdSoiTpPlanillaRef() != null) {
			stm.setIntAtName("idSoiTpPlanillaRef", planillaVO.getIdSoiTpPlanillaRef());
		} else {
			stm.setNullAtName("idSoiTpPlanillaRef", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getGuardadaCompletamente() != null) {
			stm.setIntAtName("guardadaCompletamente", planillaVO.getGuardadaCompletamente());
		} else {
			stm.setNullAtName("guardadaCompletamente", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getCantidadCotizante() != null) {
			stm.setLongAtName("cantidadCotizante", planillaVO.getCantidadCotizante());
		} else {
			stm.setNullAtName("cantidadCotizante", java.sql.Types.NUMERIC);
		}
		// The flat-file path is bound as given, without upper-casing. consultarArchivoPlano later
		// opens this value as a file path, and on a case-sensitive file system a change of case
		// would name a different file.
		if (planillaVO.getArchivoPlano() != null) {
			stm.setStringAtName("archivoPlano", planillaVO.getArchivoPlano());
		} else {
			stm.setNullAtName("archivoPlano", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getIpModificacion() != null) {
			// The IP is upper-cased like the other strings. A dotted IPv4 address has no letters
			// and is unchanged, while the hexadecimal letters of an IPv6 address become capitals.
			stm.setStringAtName("ipModificacion", planillaVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getFechaModificacion() != null) {
			// Calendar fields are turned into java.sql.Timestamp by
			// CalendarConverter.getSqlTimestampFromCalendar and bound as timestamps.
			// buildVOForSelects applies the reverse conversion, getCalendarFromSqlTimestamp, when
			// reading.
			stm.setTimestampAtName("fechaModificacion",
					CalendarConverter.getSqlTimestampFromCalendar(planillaVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", java.sql.Types.TIMESTAMP);
		}
		if (planillaVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", planillaVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion",
					CalendarConverter.getSqlTimestampFromCalendar(planillaVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", java.sql.Types.TIMESTAMP);
		}
		if (planillaVO.getPeriodoOtrosVal() != null) {
			stm.setTimestampAtName("periodoOtrosVal",
					CalendarConverter.getSqlTimestampFromCalendar(planillaVO.getPeriodoOtrosVal()));
		} else {
			stm.setNullAtName("periodoOtrosVal", java.sql.Types.TIMESTAMP);
		}
		if (planillaVO.getPeriodoSaludVal() != null) {
			stm.setTimestampAtName("periodoSaludVal",
					CalendarConverter.getSqlTimestampFromCalendar(planillaVO.getPeriodoSaludVal()));
		} else {
			stm.setNullAtName("periodoSaludVal", java.sql.Types.TIMESTAMP);
		}
		if (planillaVO.getIdFilialVal() != null) {
			stm.setLongAtName("idFilialVal", planillaVO.getIdFilialVal());
		} else {
			stm.setNullAtName("idFilialVal", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getNombreFilialVal() != null) {
			stm.setStringAtName("nombreFilialVal", planillaVO.getNombreFilialVal().toUpperCase());
		} else {
			stm.setNullAtName("nombreFilialVal", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getCodigoFilialVal() != null) {
			stm.setStringAtName("codigoFilialVal", planillaVO.getCodigoFilialVal().toUpperCase());
		} else {
			stm.setNullAtName("codigoFilialVal", java.sql.Types.VARCHAR);
		}
		// Money and rate values are bound as BigDecimal, so their digits and scale reach the
		// database without passing through double.
		if (planillaVO.getValorMora() != null) {
			stm.setBigDecimalAtName("valorMora", planillaVO.getValorMora());
		} else {
			stm.setNullAtName("valorMora", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getTasaMora() != null) {
			stm.setBigDecimalAtName("tasaMora", planillaVO.getTasaMora());
		} else {
			stm.setNullAtName("tasaMora", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getDiasMora() != null) {
			stm.setLongAtName("diasMora", planillaVO.getDiasMora());
		} else {
			stm.setNullAtName("diasMora", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getCodigoAdmraCcf() != null) {
			stm.setStringAtName("codigoAdmraCcf", planillaVO.getCodigoAdmraCcf().toUpperCase());
		} else {
			stm.setNullAtName("codigoAdmraCcf", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getIdSoiAdmraCcf() != null) {
			stm.setIntAtName("idSoiAdmraCcf", planillaVO.getIdSoiAdmraCcf());
		} else {
			stm.setNullAtName("idSoiAdmraCcf", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getIvaComision() != null) {
			stm.setBigDecimalAtName("ivaComision", planillaVO.getIvaComision());
		} else {
			stm.setNullAtName("ivaComision", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getComision() != null) {
			stm.setBigDecimalAtName("comision", planillaVO.getComision());
		} else {
			stm.setNullAtName("comision", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getIdFilial() != null) {
			stm.setLongAtName("idFilial", planillaVO.getIdFilial());
		} else {
			stm.setNullAtName("idFilial", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getFormaElaboracion() != null) {
			stm.setIntAtName("formaElaboracion", planillaVO.getFormaElaboracion());
		} else {
			stm.setNullAtName("formaElaboracion", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getIdEstado() != null) {
			stm.setIntAtName("idEstado", planillaVO.getIdEstado());
		} else {
			stm.setNullAtName("idEstado", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getCodigoOperadorPila() != null) {
			stm.setStringAtName("codigoOperadorPila", planillaVO.getCodigoOperadorPila().toUpperCase());
		} else {
			stm.setNullAtName("codigoOperadorPila", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getNumeroEmpleados() != null) {
			stm.setLongAtName("numeroEmpleados", planillaVO.getNumeroEmpleados());
		} else {
			stm.setNullAtName("numeroEmpleados", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getFechaPlanillaReferida() != null) {
			stm.setTimestampAtName("fechaPlanillaReferida",
					CalendarConverter.getSqlTimestampFromCalendar(planillaVO.getFechaPlanillaReferida()));
		} else {
			stm.setNullAtName("fechaPlanillaReferida", java.sql.Types.TIMESTAMP);
		}
		if (planillaVO.getCodigoAdmraArp() != null) {
			stm.setStringAtName("codigoAdmraArp", planillaVO.getCodigoAdmraArp().toUpperCase());
		} else {
			stm.setNullAtName("codigoAdmraArp", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getIdSoiAdmraArp() != null) {
			stm.setIntAtName("idSoiAdmraArp", planillaVO.getIdSoiAdmraArp());
		} else {
			stm.setNullAtName("idSoiAdmraArp", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getCodigoTpPlanilla() != null) {
			stm.setStringAtName("codigoTpPlanilla", planillaVO.getCodigoTpPlanilla().toUpperCase());
		} else {
			stm.setNullAtName("codigoTpPlanilla", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getNombreFilial() != null) {
			stm.setStringAtName("nombreFilial", planillaVO.getNombreFilial().toUpperCase());
		} else {
			stm.setNullAtName("nombreFilial", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getCodigoFilial() != null) {
			stm.setStringAtName("codigoFilial", planillaVO.getCodigoFilial().toUpperCase());
		} else {
			stm.setNullAtName("codigoFilial", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getValorTotal() != null) {
			stm.setBigDecimalAtName("valorTotal", planillaVO.getValorTotal());
		} else {
			stm.setNullAtName("valorTotal", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getFechaPagoEfectiva() != null) {
			stm.setTimestampAtName("fechaPagoEfectiva",
					CalendarConverter.getSqlTimestampFromCalendar(planillaVO.getFechaPagoEfectiva()));
		} else {
			stm.setNullAtName("fechaPagoEfectiva", java.sql.Types.TIMESTAMP);
		}
		if (planillaVO.getFechaPagoCalendario() != null) {
			stm.setTimestampAtName("fechaPagoCalendario",
					CalendarConverter.getSqlTimestampFromCalendar(planillaVO.getFechaPagoCalendario()));
		} else {
			stm.setNullAtName("fechaPagoCalendario", java.sql.Types.TIMESTAMP);
		}
		if (planillaVO.getIdSoiOperadorPila() != null) {
			stm.setIntAtName("idSoiOperadorPila", planillaVO.getIdSoiOperadorPila());
		} else {
			stm.setNullAtName("idSoiOperadorPila", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getIdSoiTpPlanilla() != null) {
			stm.setIntAtName("idSoiTpPlanilla", planillaVO.getIdSoiTpPlanilla());
		} else {
			stm.setNullAtName("idSoiTpPlanilla", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getModalidad() != null) {
			stm.setIntAtName("modalidad", planillaVO.getModalidad());
		} else {
			stm.setNullAtName("modalidad", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getPeriodoOtros() != null) {
			stm.setTimestampAtName("periodoOtros",
					CalendarConverter.getSqlTimestampFromCalendar(planillaVO.getPeriodoOtros()));
		} else {
			stm.setNullAtName("periodoOtros", java.sql.Types.TIMESTAMP);
		}
		if (planillaVO.getPeriodoSalud() != null) {
			stm.setTimestampAtName("periodoSalud",
					CalendarConverter.getSqlTimestampFromCalendar(planillaVO.getPeriodoSalud()));
		} else {
			stm.setNullAtName("periodoSalud", java.sql.Types.TIMESTAMP);
		}
		if (planillaVO.getNumeroElectronica() != null) {
			stm.setStringAtName("numeroElectronica", planillaVO.getNumeroElectronica().toUpperCase());
		} else {
			stm.setNullAtName("numeroElectronica", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getNumeroAsistida() != null) {
			stm.setStringAtName("numeroAsistida", planillaVO.getNumeroAsistida().toUpperCase());
		} else {
			stm.setNullAtName("numeroAsistida", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getSecuencia() != null) {
			stm.setIntAtName("secuencia", planillaVO.getSecuencia());
		} else {
			stm.setNullAtName("secuencia", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", planillaVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", java.sql.Types.VARCHAR);
		}
		// No idSoiPlanilla is bound after this last field, because the insert text fills
		// ID_SOI_PLANILLA from SEQ_SOI_PLANILLA.nextval. Any id already in the VO is therefore
		// ignored on insert, and insertar(PlanillaVO) reads the new value back as a generated key.
		if (planillaVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", planillaVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", java.sql.Types.VARCHAR);
		}
	}

    /**
     * Binds the update's placeholders with the same value-or-NULL rule as
     * bindInsertStatementValues, plus idSoiPlanilla for the WHERE clause. The two binders repeat
     * the same branches, so a column added to the table needs a branch in each. Because nulls
     * become NULL in the row, a caller that wants to change one field must start from a complete
     * VO, for instance one returned by findByPk.
     */
    private void bindUpdateStatementValues(PreparedStatement ps1, PlanillaVO planilla) throws SQLException {
        OraclePreparedStatement ps = (OraclePreparedStatement) ps1;
        // The branches mirror those of bindInsertStatementValues one for one, with the same setter
        // types and the same upper-casing, so an insert and a later update from the same VO write
        // identical values.
        if (null != planilla.getAceptaPymes()) {
            ps.setIntAtName("aceptaPymes", planilla.getAceptaPymes());
        } else {
            ps.setNullAtName("aceptaPymes", java.sql.Types.NUMERIC);
        }

        if (null != planilla.getIdSoiSoporteUsuario()) {
            ps.setLongAtName("idSoiSoporteUsuario", planilla.getIdSoiSoporteUsuario());
        } else {
            ps.setNullAtName("idSoiSoporteUsuario", java.sql.Types.NUMERIC);
        }

        if (null != planilla.getIdEstadoAnterior()) {
            ps.setIntAtName("idEstadoAnterior", planilla.getIdEstadoAnterior());
        } else {
            ps.setNullAtName("idEstadoAnterior", java.sql.Types.NUMERIC);
        }

        if (null != planilla.getIdSoiPlanillaUnificada()) {
            ps.setLongAtName("idSoiPlanillaUnificada", planilla.getIdSoiPlanillaUnificada());
        } else {
            ps.setNullAtName("idSoiPlanillaUnificada", java.sql.Types.NUMERIC);
        }

        if (null != planilla.getCalcularMora()) {
            ps.setIntAtName("calcularMora", planilla.getCalcularMora());
        } else {
            ps.setNullAtName("calcularMora", java.sql.Types.NUMERIC);
        }

        if (null != planilla.getIdSoiEntFinNumOc()) {
            ps.setIntAtName("idSoiEntFinNumOc", planilla.getIdSoiEntFinNumOc());
        } else {
            ps.setNullAtName("idSoiEntFinNumOc", java.sql.Types.NUMERIC);
        }

        if (null != planilla.getIdSoiOperadorNumOc()) {
            ps.setIntAtName("idSoiOperadorNumOc", planilla.getIdSoiOperadorNumOc());
        } else {
            ps.setNullAtName("idSoiOperadorNumOc", java.sql.Types.NUMERIC);
        }

        if (null != planilla.getIdSoiAdmraArpRef()) {
            ps.setIntAtName("idSoiAdmraArpRef", planilla.getIdSoiAdmraArpRef());
        } else {
            ps.setNullAtName("idSoiAdmraArpRef", java.sql.Types.NUMERIC);
        }

        if (null != planilla.getCodSoiAdmraArpRef()) {
            ps.setStringAtName("codSoiAdmraArpRef", planilla.getCodSoiAdmraArpRef().toUpperCase());
        } else {
            ps.setNullAtName("codSoiAdmraArpRef", java.sql.Types.VARCHAR);
        }

        if (null != planilla.getIdSoiRespLiquiApte()) {
            ps.setLongAtName("idSoiRespLiquiApte", planilla.getIdSoiRespLiquiApte());
        } else {
            ps.setNullAtName("idSoiRespLiquiApte", java.sql.Types.NUMERIC);
        }

        if (null != planilla.getNumeroPlanillaReferida()) {
            ps.setStringAtName("numeroPlanillaReferida", planilla.getNumeroPlanillaReferida().toUpperCase());
        } else {
            ps.setNullAtName("numeroPlanillaReferida", java.sql.Types.VARCHAR);
        }
        if (null != planilla.getConfirmacionRetroactivos()) {
            // Calling intValue() explicitly has the same effect as the automatic unboxing the
            // other branches rely on.
            ps.setIntAtName("confirmacionRetroactivos", planilla.getConfirmacionRetroactivos().intValue());
        } else {
            ps.setNullAtName("confirmacionRetroactivos", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getConfirmacionReferida()) {
            ps.setIntAtName("confirmacionReferida", planilla.getConfirmacionReferida());
        } else {
            ps.setNullAtName("confirmacionReferida", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getCodigoTpPlanillaRef()) {
            ps.setStringAtName("codigoTpPlanillaRef", planilla.getCodigoTpPlanillaRef().toUpperCase());
        } else {
            ps.setNullAtName("codigoTpPlanillaRef", java.sql.Types.VARCHAR);
        }
        if (null != planilla.getIdSoiTpPlanillaRef()) {
            ps.setIntAtName("idSoiTpPlanillaRef", planilla.getIdSoiTpPlanillaRef());
        } else {
            ps.setNullAtName("idSoiTpPlanillaRef", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getGuardadaCompletamente()) {
            ps.setIntAtName("guardadaCompletamente", planilla.getGuardadaCompletamente());
        } else {
            ps.setNullAtName("guardadaCompletamente", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getCantidadCotizante()) {
            ps.setLongAtName("cantidadCotizante", planilla.getCantidadCotizante());
        } else {
            ps.setNullAtName("cantidadCotizante", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getArchivoPlano()) {
            ps.setStringAtName("archivoPlano", planilla.getArchivoPlano());
        } else {
            ps.setNullAtName("archivoPlano", java.sql.Types.VARCHAR);
        }
        if (null != planilla.getIpModificacion()) {
            ps.setStringAtName("ipModificacion", planilla.getIpModificacion().toUpperCase());
        } else {
            ps.setNullAtName("ipModificacion", java.sql.Types.VARCHAR);
        }
        if (null != planilla.getFechaModificacion()) {
            ps.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(planilla.getFechaModificacion()));
        } else {
            ps.setNullAtName("fechaModificacion", java.sql.Types.TIMESTAMP);
        }
        if (null != planilla.getUsuarioModificacion()) {
            ps.setStringAtName("usuarioModificacion", planilla.getUsuarioModificacion().toUpperCase());
        } else {
            ps.setNullAtName("usuarioModificacion", java.sql.Types.VARCHAR);
        }

        // Creation fields are rewritten on every update too. A VO built without FECHA_CREACION,
        // IP_CREACION and USUARIO_CREACION copied from the stored row blanks them.
        if (null != planilla.getFechaCreacion()) {
            ps.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(planilla.getFechaCreacion()));
        } else {
            ps.setNullAtName("fechaCreacion", java.sql.Types.TIMESTAMP);
        }
        if (null != planilla.getPeriodoOtrosVal()) {
            ps.setTimestampAtName("periodoOtrosVal", CalendarConverter.getSqlTimestampFromCalendar(planilla.getPeriodoOtrosVal()));
        } else {
            ps.setNullAtName("periodoOtrosVal", java.sql.Types.TIMESTAMP);
        }
        if (null != planilla.getPeriodoSaludVal()) {
            ps.setTimestampAtName("periodoSaludVal", CalendarConverter.getSqlTimestampFromCalendar(planilla.getPeriodoSaludVal()));
        } else {
            ps.setNullAtName("periodoSaludVal", java.sql.Types.TIMESTAMP);
        }
        if (null != planilla.getIdFilialVal()) {
            ps.setLongAtName("idFilialVal", planilla.getIdFilialVal());
        } else {
            ps.setNullAtName("idFilialVal", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getNombreFilialVal()) {
            ps.setStringAtName("nombreFilialVal", planilla.getNombreFilialVal().toUpperCase());
        } else {
            ps.setNullAtName("nombreFilialVal", java.sql.Types.VARCHAR);
        }
        if (null != planilla.getCodigoFilialVal()) {
            ps.setStringAtName("codigoFilialVal", planilla.getCodigoFilialVal().toUpperCase());
        } else {
            ps.setNullAtName("codigoFilialVal", java.sql.Types.VARCHAR);
        }
        if (null != planilla.getValorMora()) {
            ps.setBigDecimalAtName("valorMora", planilla.getValorMora());
        } else {
            ps.setNullAtName("valorMora", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getTasaMora()) {
            ps.setBigDecimalAtName("tasaMora", planilla.getTasaMora());
        } else {
            ps.setNullAtName("tasaMora", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getDiasMora()) {
            ps.setLongAtName("diasMora", planilla.getDiasMora());
        } else {
            ps.setNullAtName("diasMora", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getCodigoAdmraCcf()) {
            ps.setStringAtName("codigoAdmraCcf", planilla.getCodigoAdmraCcf().toUpperCase());
        } else {
            ps.setNullAtName("codigoAdmraCcf", java.sql.Types.VARCHAR);
        }
        if (null != planilla.getIdSoiAdmraCcf()) {
            ps.setIntAtName("idSoiAdmraCcf", planilla.getIdSoiAdmraCcf());
        } else {
            ps.setNullAtName("idSoiAdmraCcf", java.sql.Types.NUMERIC);
        }

        if (null != planilla.getIvaComision()) {
            ps.setBigDecimalAtName("ivaComision", planilla.getIvaComision());
        } else {
            ps.setNullAtName("ivaComision", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getComision()) {
            ps.setBigDecimalAtName("comision", planilla.getComision());
        } else {
            ps.setNullAtName("comision", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getIdFilial()) {
            ps.setLongAtName("idFilial", planilla.getIdFilial());
        } else {
            ps.setNullAtName("idFilial", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getFormaElaboracion()) {
            ps.setIntAtName("formaElaboracion", planilla.getFormaElaboracion());
        } else {
            ps.setNullAtName("formaElaboracion", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getIdEstado()) {
            ps.setIntAtName("idEstado", planilla.getIdEstado());
        } else {
            ps.setNullAtName("idEstado", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getCodigoOperadorPila()) {
            ps.setStringAtName("codigoOperadorPila", planilla.getCodigoOperadorPila().toUpperCase());
        } else {
            ps.setNullAtName("codigoOperadorPila", java.sql.Types.VARCHAR);
        }
        if (null != planilla.getNumeroEmpleados()) {
            ps.setLongAtName("numeroEmpleados", planilla.getNumeroEmpleados());
        } else {
            ps.setNullAtName("numeroEmpleados", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getFechaPlanillaReferida()) {
            ps.setTimestampAtName("fechaPlanillaReferida", CalendarConverter.getSqlTimestampFromCalendar(planilla.getFechaPlanillaReferida()));
        } else {
            ps.setNullAtName("fechaPlanillaReferida", java.sql.Types.TIMESTAMP);
        }
        if (null != planilla.getCodigoAdmraArp()) {
            ps.setStringAtName("codigoAdmraArp", planilla.getCodigoAdmraArp().toUpperCase());
        } else {
            ps.setNullAtName("codigoAdmraArp", java.sql.Types.VARCHAR);
        }
        if (null != planilla.getIdSoiAdmraArp()) {
            ps.setIntAtName("idSoiAdmraArp", planilla.getIdSoiAdmraArp());
        } else {
            ps.setNullAtName("idSoiAdmraArp", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getCodigoTpPlanilla()) {
            ps.setStringAtName("codigoTpPlanilla", planilla.getCodigoTpPlanilla().toUpperCase());
        } else {
            ps.setNullAtName("codigoTpPlanilla", java.sql.Types.VARCHAR);
        }

        if (null != planilla.getNombreFilial()) {
            ps.setStringAtName("nombreFilial", planilla.getNombreFilial().toUpperCase());
        } else {
            ps.setNullAtName("nombreFilial", java.sql.Types.VARCHAR);

        }
        if (null != planilla.getCodigoFilial()) {
            ps.setStringAtName("codigoFilial", planilla.getCodigoFilial().toUpperCase());
        } else {
            ps.setNullAtName("codigoFilial", java.sql.Types.VARCHAR);

        }

        if (null != planilla.getValorTotal()) {
            ps.setBigDecimalAtName("valorTotal", planilla.getValorTotal());
        } else {
            ps.setNullAtName("valorTotal", java.sql.Types.NUMERIC);
        }

        if (null != planilla.getFechaPagoEfectiva()) {
            ps.setTimestampAtName("fechaPagoEfectiva", CalendarConverter.getSqlTimestampFromCalendar(planilla.getFechaPagoEfectiva()));
        } else {
            ps.setNullAtName("fechaPagoEfectiva", java.sql.Types.TIMESTAMP);
        }
        if (null != planilla.getFechaPagoCalendario()) {
            ps.setTimestampAtName("fechaPagoCalendario", CalendarConverter.getSqlTimestampFromCalendar(planilla.getFechaPagoCalendario()));
        } else {
            ps.setNullAtName("fechaPagoCalendario", java.sql.Types.TIMESTAMP);
        }
        if (null != planilla.getIdSoiOperadorPila()) {
            ps.setIntAtName("idSoiOperadorPila", planilla.getIdSoiOperadorPila());
        } else {
            ps.setNullAtName("idSoiOperadorPila", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getIdSoiTpPlanilla()) {
            ps.setIntAtName("idSoiTpPlanilla", planilla.getIdSoiTpPlanilla());
        } else {
            ps.setNullAtName("idSoiTpPlanilla", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getModalidad()) {
            ps.setIntAtName("modalidad", planilla.getModalidad());
        } else {
            ps.setNullAtName("modalidad", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getPeriodoOtros()) {
            ps.setTimestampAtName("periodoOtros", CalendarConverter.getSqlTimestampFromCalendar(planilla.getPeriodoOtros()));
        } else {
            ps.setNullAtName("periodoOtros", java.sql.Types.TIMESTAMP);
        }
        if (null != planilla.getPeriodoSalud()) {
            ps.setTimestampAtName("periodoSalud", CalendarConverter.getSqlTimestampFromCalendar(planilla.getPeriodoSalud()));
        } else {
            ps.setNullAtName("periodoSalud", java.sql.Types.TIMESTAMP);
        }
        if (null != planilla.getNumeroElectronica()) {
            ps.setStringAtName("numeroElectronica", planilla.getNumeroElectronica().toUpperCase());
        } else {
            ps.setNullAtName("numeroElectronica", java.sql.Types.VARCHAR);
        }
        if (null != planilla.getNumeroAsistida()) {
            ps.setStringAtName("numeroAsistida", planilla.getNumeroAsistida().toUpperCase());
        } else {
            ps.setNullAtName("numeroAsistida", java.sql.Types.VARCHAR);
        }
        if (null != planilla.getSecuencia()) {
            ps.setIntAtName("secuencia", planilla.getSecuencia());
        } else {
            ps.setNullAtName("secuencia", java.sql.Types.NUMERIC);
        }
        // The key is bound like the other fields but is used only in the WHERE clause. A null id
        // binds NULL, and ID_SOI_PLANILLA = NULL is never true in SQL, so the update then matches
        // no row and updateByPK still returns normally.
        if (null != planilla.getIdSoiPlanilla()) {
            ps.setLongAtName("idSoiPlanilla", planilla.getIdSoiPlanilla());
        } else {
            ps.setNullAtName("idSoiPlanilla", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getIpCreacion()) {
            ps.setStringAtName("ipCreacion", planilla.getIpCreacion().toUpperCase());
        } else {
            ps.setNullAtName("ipCreacion", java.sql.Types.VARCHAR);
        }
        if (null != planilla.getUsuarioCreacion()) {
            ps.setStringAtName("usuarioCreacion", planilla.getUsuarioCreacion().toUpperCase());
        } else {
            ps.setNullAtName("usuarioCreacion", java.sql.Types.VARCHAR);
        }
    }

    /**
     * Binds only the key that findByPk filters on. setLongAtName takes a primitive long, so a VO
     * without an id fails here with NullPointerException on unboxing, before any SQL runs, and
     * that exception is not wrapped in SystemException.
     */
    private void bindSelectStatementValues(PreparedStatement ps1, PlanillaVO planilla) throws SQLException {
        OraclePreparedStatement ps = (OraclePreparedStatement) ps1;
        ps.setLongAtName("idSoiPlanilla", planilla.getIdSoiPlanilla());
    }

    /**
     * Maps the single column returned by consultarGuardadas, whose alias is idPlanilla rather than
     * idSoiPlanilla. Every other VO field stays as the PlanillaVO constructor left it, so those
     * VOs carry nothing but the id.
     */
    private void buildForSelectConsultaId(ResultSet rs, PlanillaVO planilla) throws SQLException {
        planilla.setIdSoiPlanilla(rs.getLong("idPlanilla"));
    }

    /********************************************************************
     * buildVOForSelects.
     * *************************************************************** */

    private void buildVOForSelects(ResultSet rst, PlanillaVO planillaVO)
    throws SQLException {

        // Columns are read by alias, so every query passed here must select all the aliases this
        // method names, or the driver throws SQLException for the missing label. Nullable columns
        // are tested first: when getBigDecimal, getString or getTimestamp returns null, the column
        // is skipped and the VO field is left untouched. The remaining columns use getInt or
        // getLong directly, and those return 0 for SQL NULL.
        if (rst.getBigDecimal("idSoiSoporteUsuario") != null) {
            planillaVO.setIdSoiSoporteUsuario(rst.getLong("idSoiSoporteUsuario"));
        }
        if (rst.getBigDecimal("idEstadoAnterior") != null) {
            planillaVO.setIdEstadoAnterior(rst.getInt("idEstadoAnterior"));
        }
        if (rst.getBigDecimal("idSoiPlanillaUnificada") != null) {
            planillaVO.setIdSoiPlanillaUnificada(rst.getLong("idSoiPlanillaUnificada"));
        }
        // Several int and long columns from here on are read without a null test. A NULL in
        // ID_SOI_ENT_FIN_NUM_OC, CALCULAR_MORA and the like arrives as 0 and is passed to the
        // setter as 0, not null, so on reading these columns a NULL and a stored 0 look the same.
        planillaVO.setIdSoiEntFinNumOc(rst.getInt("idSoiEntFinNumOc"));
        planillaVO.setCalcularMora(rst.getInt("calcularMora"));
        planillaVO.setIdSoiOperadorNumOc(rst.getInt("idSoiOperadorNumOc"));
        planillaVO.setIdSoiAdmraArpRef(rst.getInt("idSoiAdmraArpRef"));
        // Text columns are read twice, once for the null test and once for the value. A NULL
        // leaves the VO field unset rather than assigning null, which only matters when the VO
        // already held a value.
        if (rst.getString("codSoiAdmraArpRef") != null) {
            planillaVO.setCodSoiAdmraArpRef(rst.getString("codSoiAdmraArpRef"));
        }
        planillaVO.setIdSoiRespLiquiApte(rst.getLong("idSoiRespLiquiApte"));
        if (rst.getString("numeroPlanillaReferida") != null) {
            planillaVO.setNumeroPlanillaReferida(rst.getString("numeroPlanillaReferida"));
        }
        planillaVO.setConfirmacionRetroactivos(rst.getInt("confirmacionRetroactivos"));
        planillaVO.setConfirmacionReferida(rst.getInt("confirmacionReferida"));
        if (rst.getString("codigoTpPlanillaRef") != null) {
            planillaVO.setCodigoTpPlanillaRef(rst.getString("codigoTpPlanillaRef"));
        }
        planillaVO.setIdSoiTpPlanillaRef(rst.getInt("idSoiTpPlanillaRef"));
        planillaVO.setGuardadaCompletamente(rst.getInt("guardadaCompletamente"));
        planillaVO.setCantidadCotizante(rst.getLong("cantidadCotizante"));
        // The stored path is copied as read; no case change is applied on the way out either.
        if (rst.getString("archivoPlano") != null) {
            planillaVO.setArchivoPlano(rst.getString("archivoPlano"));
        }
        if (rst.getString("ipModificacion") != null) {
            planillaVO.setIpModificacion(rst.getString("ipModificacion"));
        }
        // Each timestamp is tested for NULL before conversion, so getCalendarFromSqlTimestamp only
        // ever receives a non-null value here. A NULL date leaves the Calendar field unset.
        if (rst.getTimestamp("fechaModificacion") != null) {
            planillaVO.setFechaModificacion(CalendarConverter
                    .getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
        }
        if (rst.getString("usuarioModificacion") != null) {
            planillaVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
        }
        if (rst.getTimestamp("fechaCreacion") != null) {
            planillaVO.setFechaCreacion(CalendarConverter
                    .getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
        }
        if (rst.getTimestamp("periodoOtrosVal") != null) {
            planillaVO.setPeriodoOtrosVal(CalendarConverter
                    .getCalendarFromSqlTimestamp(rst.getTimestamp("periodoOtrosVal")));
        }
        if (rst.getTimestamp("periodoSaludVal") != null) {
            planillaVO.setPeriodoSaludVal(CalendarConverter
                    .getCalendarFromSqlTimestamp(rst.getTimestamp("periodoSaludVal")));
        }
        // idFilialVal is read with getLong and no null test, so NULL becomes 0.
        // idSoiSoporteUsuario above, by contrast, goes through a getBigDecimal test first and
        // stays unset on NULL.
        planillaVO.setIdFilialVal(rst.getLong("idFilialVal"));
        if (rst.getString("nombreFilialVal") != null) {
            planillaVO.setNombreFilialVal(rst.getString("nombreFilialVal"));
        }
        if (rst.getString("codigoFilialVal") != null) {
            planillaVO.setCodigoFilialVal(rst.getString("codigoFilialVal"));
        }
        // Amounts keep the scale the driver returns. A NULL amount leaves the field unset instead
        // of becoming zero, so here, unlike with the int columns, a missing amount and a zero
        // amount stay distinct.
        if (rst.getBigDecimal("valorMora") != null) {
            planillaVO.setValorMora(rst.getBigDecimal("valorMora"));
        }
        if (rst.getBigDecimal("tasaMora") != null) {
            planillaVO.setTasaMora(rst.getBigDecimal("tasaMora"));
        }
        planillaVO.setDiasMora(rst.getLong("diasMora"));
        if (rst.getString("codigoAdmraCcf") != null) {
            planillaVO.setCodigoAdmraCcf(rst.getString("codigoAdmraCcf"));
        }
        planillaVO.setIdSoiAdmraCcf(rst.getInt("idSoiAdmraCcf"));
        if (rst.getBigDecimal("ivaComision") != null) {
            planillaVO.setIvaComision(rst.getBigDecimal("ivaComision"));
        }
        if (rst.getBigDecimal("comision") != null) {
            planillaVO.setComision(rst.getBigDecimal("comision"));
        }
        // idFilial, formaElaboracion and idEstado come back as 0 when the column is NULL. Code
        // that tests idEstado against specific values after a read sees 0 for a row whose state
        // was never set.
        planillaVO.setIdFilial(rst.getLong("idFilial"));
        planillaVO.setFormaElaboracion(rst.getInt("formaElaboracion"));
        planillaVO.setIdEstado(rst.getInt("idEstado"));
        if (rst.getString("codigoOperadorPila") != null) {
            planillaVO.setCodigoOperadorPila(rst.getString("codigoOperadorPila"));
        }
        planillaVO.setNumeroEmpleados(rst.getLong("numeroEmpleados"));
        if (rst.getTimestamp("fechaPlanillaReferida") != null) {
            planillaVO.setFechaPlanillaReferida(CalendarConverter
                    .getCalendarFromSqlTimestamp(rst.getTimestamp("fechaPlanillaReferida")));
        }
        if (rst.getString("codigoAdmraArp") != null) {
            planillaVO.setCodigoAdmraArp(rst.getString("codigoAdmraArp"));
        }
        planillaVO.setIdSoiAdmraArp(rst.getInt("idSoiAdmraArp"));
        if (rst.getString("codigoTpPlanilla") != null) {
            planillaVO.setCodigoTpPlanilla(rst.getString("codigoTpPlanilla"));
        }
        if (rst.getString("nombreFilial") != null) {
            planillaVO.setNombreFilial(rst.getString("nombreFilial"));
        }
        if (rst.getString("codigoFilial") != null) {
            planillaVO.setCodigoFilial(rst.getString("codigoFilial"));
        }
        if (rst.getBigDecimal("valorTotal") != null) {
            planillaVO.setValorTotal(rst.getBigDecimal("valorTotal"));
        }
        if (rst.getTimestamp("fechaPagoEfectiva") != null) {
            planillaVO.setFechaPagoEfectiva(CalendarConverter
                    .getCalendarFromSqlTimestamp(rst.getTimestamp("fechaPagoEfectiva")));
        }
        if (rst.getTimestamp("fechaPagoCalendario") != null) {
            planillaVO.setFechaPagoCalendario(CalendarConverter
                    .getCalendarFromSqlTimestamp(rst.getTimestamp("fechaPagoCalendario")));
        }
        // The same 0-for-NULL rule applies to the operator, type and modalidad columns.
        planillaVO.setIdSoiOperadorPila(rst.getInt("idSoiOperadorPila"));
        planillaVO.setIdSoiTpPlanilla(rst.getInt("idSoiTpPlanilla"));
        planillaVO.setModalidad(rst.getInt("modalidad"));
        if (rst.getTimestamp("periodoOtros") != null) {
            planillaVO.setPeriodoOtros(CalendarConverter
                    .getCalendarFromSqlTimestamp(rst.getTimestamp("periodoOtros")));
        }
        if (rst.getTimestamp("periodoSalud") != null) {
            planillaVO.setPeriodoSalud(CalendarConverter
                    .getCalendarFromSqlTimestamp(rst.getTimestamp("periodoSalud")));
        }
        if (rst.getString("numeroElectronica") != null) {
            planillaVO.setNumeroElectronica(rst.getString("numeroElectronica"));
        }
        if (rst.getString("numeroAsistida") != null) {
            planillaVO.setNumeroAsistida(rst.getString("numeroAsistida"));
        }
        planillaVO.setSecuencia(rst.getInt("secuencia"));
        // The key is set from the idSoiPlanilla alias. idTmpPlanilla is selected only by the key
        // lookup, so it is left to findByPk to read.
        planillaVO.setIdSoiPlanilla(rst.getLong("idSoiPlanilla"));
        if (rst.getString("ipCreacion") != null) {
            planillaVO.setIpCreacion(rst.getString("ipCreacion"));
        }
        if (rst.getString("usuarioCreacion") != null) {
            planillaVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
        }
    }

    /********************************************************************
     * insertar.
     * *************************************************************** */


    public PlanillaVO insertar(final PlanillaVO planillaVO) throws ApplicationException {

        // Inserts one row and writes the id produced by SEQ_SOI_PLANILLA into the VO passed in,
        // which is also the return value, so the caller's object is changed in place. A null VO
        // makes the binder throw NullPointerException after the statement is prepared. That
        // exception is not caught, but the finally block still closes the statement.
        PreparedStatement ps = null;
        ResultSet rst = null;

        try {
            Connection conn = getConnection();
            
            // The text is the same as SQL_INS, written out inside the method; this local copy is
            // what gets prepared.
            final String stmt =
                "INSERT INTO SOI_PLANILLA " +
                "(ACEPTA_PYMES, ID_SOI_SOPORTE_USUARIO, ID_ESTADO_ANTERIOR, " +
                "ID_SOI_PLANILLA_UNIFICADA, CALCULAR_MORA," +
                "ID_SOI_ENT_FIN_NUM_OC, ID_SOI_OPERADOR_NUM_OC, ID_SOI_ADMRA_ARP_REF, " +
                "COD_SOI_ADMRA_ARP_REF, ID_SOI_RESP_LIQUI_APTE, NUMERO_PLANILLA_REFERIDA, " +
                "CONFIRMACION_RETROACTIVOS, CONFIRMACION_REFERIDA, CODIGO_TP_PLANILLA_REF, " +
                "ID_SOI_TP_PLANILLA_REF, GUARDADA_COMPLETAMENTE, CANTIDAD_COTIZANTE, " +
                "ARCHIVO_PLANO, IP_MODIFICACION, FECHA_MODIFICACION, " +
                "USUARIO_MODIFICACION, FECHA_CREACION, PERIODO_OTROS_VAL, " +
                "PERIODO_SALUD_VAL, ID_FILIAL_VAL, NOMBRE_FILIAL_VAL, " +
                "CODIGO_FILIAL_VAL, VALOR_MORA, TASA_MORA, " +
                "DIAS_MORA, CODIGO_ADMRA_CCF, ID_SOI_ADMRA_CCF, " +
                "IVA_COMISION, COMISION, ID_FILIAL, " +
                "FORMA_ELABORACION, ID_ESTADO, CODIGO_OPERADOR_PILA, " +
                "NUMERO_EMPLEADOS, FECHA_PLANILLA_REFERIDA, CODIGO_ADMRA_ARP, " +
                "ID_SOI_ADMRA_ARP, CODIGO_TP_PLANILLA, NOMBRE_FILIAL, " +
                "CODIGO_FILIAL, VALOR_TOTAL, FECHA_PAGO_EFECTIVA, " +
                "FECHA_PAGO_CALENDARIO, ID_SOI_OPERADOR_PILA, ID_SOI_TP_PLANILLA, " +
                "MODALIDAD, PERIODO_OTROS, PERIODO_SALUD, " +
                "NUMERO_ELECTRONICA, NUMERO_ASISTIDA, SECUENCIA, " +
                "IP_CREACION, USUARIO_CREACION, ID_SOI_PLANILLA) " +

                "VALUES " +
                "(:aceptaPymes," +
                ":idSoiSoporteUsuario, :idEstadoAnterior, :idSoiPlanillaUnificada, :calcularMora," +
                ":idSoiEntFinNumOc, :idSoiOperadorNumOc, :idSoiAdmraArpRef, " +
                ":codSoiAdmraArpRef, :idSoiRespLiquiApte, :numeroPlanillaReferida, " +
                ":confirmacionRetroactivos, :confirmacionReferida, :codigoTpPlanillaRef, " +
                ":idSoiTpPlanillaRef, :guardadaCompletamente, :cantidadCotizante, " +
                ":archivoPlano, :ipModificacion, :fechaModificacion, " +
                ":usuarioModificacion, :fechaCreacion, :periodoOtrosVal, " +
                ":periodoSaludVal, :idFilialVal, :nombreFilialVal, " +
                ":codigoFilialVal, :valorMora, :tasaMora, " +
                ":diasMora, :codigoAdmraCcf, :idSoiAdmraCcf, " +
                ":ivaComision, :comision, :idFilial, " +
                ":formaElaboracion, :idEstado, :codigoOperadorPila, " +
                ":numeroEmpleados, :fechaPlanillaReferida, :codigoAdmraArp, " +
                ":idSoiAdmraArp, :codigoTpPlanilla, :nombreFilial, " +
                ":codigoFilial, :valorTotal, :fechaPagoEfectiva, " +
                ":fechaPagoCalendario, :idSoiOperadorPila, :idSoiTpPlanilla, " +
                ":modalidad, :periodoOtros, :periodoSalud, " +
                ":numeroElectronica, :numeroAsistida, :secuencia, " +
                ":ipCreacion, :usuarioCreacion, SEQ_SOI_PLANILLA.nextval)";
            
            // The second argument names ID_SOI_PLANILLA as the column to return after the insert.
            // Naming it here is what lets getGeneratedKeys below hand back the value the sequence
            // produced inside the statement.
            ps =
                conn.prepareStatement(
                    stmt, new String[] {"ID_SOI_PLANILLA"});
            bindInsertStatementValues(ps, planillaVO);
            ps.executeUpdate();
            
            // The id comes from the sequence, so read it back as a generated key
            rst = ps.getGeneratedKeys();

            // If the driver returns no key row, the VO keeps the id it came with, possibly null,
            // and the method still returns it without error. rst.getLong(1) reads the first
            // returned column, the one named in the array above.
            if (rst.next()) {
                planillaVO.setIdSoiPlanilla(rst.getLong(1));
            }

            // The debug line shows placeholder names, not bound values; the values appear only
            // through the VO's toString().
            logger.debug("[OraclePlanillaDAO.insertar(PlanillaVO)][" +
                         stmt + "][" + planillaVO + "]");

            return planillaVO;

        } catch (SQLException se) {
            logger.error("[ERROR][OraclePlanillaDAO.insertar(PlanillaVO)][" +
                         "INSERT INTO SOI_PLANILLA " +
                         "(ACEPTA_PYMES, ID_SOI_SOPORTE_USUARIO, ID_ESTADO_ANTERIOR, " +
                         "ID_SOI_PLANILLA_UNIFICADA, CALCULAR_MORA," +
                         "ID_SOI_ENT_FIN_NUM_OC, ID_SOI_OPERADOR_NUM_OC, ID_SOI_ADMRA_ARP_REF, " +
                         "COD_SOI_ADMRA_ARP_REF, ID_SOI_RESP_LIQUI_APTE, NUMERO_PLANILLA_REFERIDA, " +
                         "CONFIRMACION_RETROACTIVOS, CONFIRMACION_REFERIDA, CODIGO_TP_PLANILLA_REF, " +
                         "ID_SOI_TP_PLANILLA_REF, GUARDADA_COMPLETAMENTE, CANTIDAD_COTIZANTE, " +
                         "ARCHIVO_PLANO, IP_MODIFICACION, FECHA_MODIFICACION, " +
                         "USUARIO_MODIFICACION, FECHA_CREACION, PERIODO_OTROS_VAL, " +
                         "PERIODO_SALUD_VAL, ID_FILIAL_VAL, NOMBRE_FILIAL_VAL, " +
                         "CODIGO_FILIAL_VAL, VALOR_MORA, TASA_MORA, " +
                         "DIAS_MORA, CODIGO_ADMRA_CCF, ID_SOI_ADMRA_CCF, " +
                         "IVA_COMISION, COMISION, ID_FILIAL, " +
                         "FORMA_ELABORACION, ID_ESTADO, CODIGO_OPERADOR_PILA, " +
                         "NUMERO_EMPLEADOS, FECHA_PLANILLA_REFERIDA, CODIGO_ADMRA_ARP, " +
                         "ID_SOI_ADMRA_ARP, CODIGO_TP_PLANILLA, NOMBRE_FILIAL, " +
                         "CODIGO_FILIAL, VALOR_TOTAL, FECHA_PAGO_EFECTIVA, " +
                         "FECHA_PAGO_CALENDARIO, ID_SOI_OPERADOR_PILA, ID_SOI_TP_PLANILLA, " +
                         "MODALIDAD, PERIODO_OTROS, PERIODO_SALUD, " +
                         "NUMERO_ELECTRONICA, NUMERO_ASISTIDA, SECUENCIA, " +
                         "IP_CREACION, USUARIO_CREACION, ID_SOI_PLANILLA) " +

                        "VALUES " +
                        "(:aceptaPymes," +
                        ":idSoiSoporteUsuario, :idEstadoAnterior, :idSoiPlanillaUnificada, :calcularMora," +
                        ":idSoiEntFinNumOc, :idSoiOperadorNumOc, :idSoiAdmraArpRef, " +
                        ":codSoiAdmraArpRef, :idSoiRespLiquiApte, :numeroPlanillaReferida, " +
                        ":confirmacionRetroactivos, :confirmacionReferida, :codigoTpPlanillaRef, " +
                        ":idSoiTpPlanillaRef, :guardadaCompletamente, :cantidadCotizante, " +
                        ":archivoPlano, :ipModificacion, :fechaModificacion, " +
                        ":usuarioModificacion, :fechaCreacion, :periodoOtrosVal, " +
                        ":periodoSaludVal, :idFilialVal, :nombreFilialVal, " +
                        ":codigoFilialVal, :valorMora, :tasaMora, " +
                        ":diasMora, :codigoAdmraCcf, :idSoiAdmraCcf, " +
                        ":ivaComision, :comision, :idFilial, " +
                        ":formaElaboracion, :idEstado, :codigoOperadorPila, " +
                        ":numeroEmpleados, :fechaPlanillaReferida, :codigoAdmraArp, " +
                        ":idSoiAdmraArp, :codigoTpPlanilla, :nombreFilial, " +
                        ":codigoFilial, :valorTotal, :fechaPagoEfectiva, " +
                        ":fechaPagoCalendario, :idSoiOperadorPila, :idSoiTpPlanilla, " +
                        ":modalidad, :periodoOtros, :periodoSalud, " +
                        ":numeroElectronica, :numeroAsistida, :secuencia, " +
                        ":ipCreacion, :usuarioCreacion, SEQ_SOI_PLANILLA.nextval)]["
                         + planillaVO + "]", se);
            // Only SQLException is caught here, and it is wrapped with the code
            // GENERAL_SYSTEM_EXCEPTION. A ClassCastException or NullPointerException from binding
            // is not caught and propagates unchanged.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // The result set is closed before its statement. Close failures are logged at warn
            // level and swallowed, so they neither replace an exception already propagating nor
            // cancel the return value.
            if (rst != null) {
                try {
                    rst.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar resultset: ", se);
                }
            }
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }
    }

	/**
	 * Inserts every VO of the collection through one statement using Oracle update batching.
	 * Unlike insertar(PlanillaVO), it never reads generated keys, so the VOs keep whatever
	 * idSoiPlanilla they held before the call. An empty collection prepares the statement, queues
	 * nothing and returns.
	 */
	public void insertar(Collection<PlanillaVO> elementCollection) throws ApplicationException {

		// Declared as OraclePreparedStatement because setExecuteBatch and sendBatch, used below,
		// belong to that interface and not to PreparedStatement.
		OraclePreparedStatement ps = null;

		try {

			Connection conn = getConnection();
			// The insert text is the same as SQL_INS, given inline as one string.
			ps =
				(OraclePreparedStatement)conn.prepareStatement("INSERT INTO SOI_PLANILLA (ACEPTA_PYMES, ID_SOI_SOPORTE_USUARIO, ID_ESTADO_ANTERIOR, ID_SOI_PLANILLA_UNIFICADA, CALCULAR_MORA,ID_SOI_ENT_FIN_NUM_OC, ID_SOI_OPERADOR_NUM_OC, ID_SOI_ADMRA_ARP_REF, COD_SOI_ADMRA_ARP_REF, ID_SOI_RESP_LIQUI_APTE, NUMERO_PLANILLA_REFERIDA, CONFIRMACION_RETROACTIVOS, CONFIRMACION_REFERIDA, CODIGO_TP_PLANILLA_REF, ID_SOI_TP_PLANILLA_REF, GUARDADA_COMPLETAMENTE, CANTIDAD_COTIZANTE, ARCHIVO_PLANO, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, FECHA_CREACION, PERIODO_OTROS_VAL, PERIODO_SALUD_VAL, ID_FILIAL_VAL, NOMBRE_FILIAL_VAL, CODIGO_FILIAL_VAL, VALOR_MORA, TASA_MORA, DIAS_MORA, CODIGO_ADMRA_CCF, ID_SOI_ADMRA_CCF, IVA_COMISION, COMISION, ID_FILIAL, FORMA_ELABORACION, ID_ESTADO, CODIGO_OPERADOR_PILA, NUMERO_EMPLEADOS, FECHA_PLANILLA_REFERIDA, CODIGO_ADMRA_ARP, ID_SOI_ADMRA_ARP, CODIGO_TP_PLANILLA, NOMBRE_FILIAL, CODIGO_FILIAL, VALOR_TOTAL, FECHA_PAGO_EFECTIVA, FECHA_PAGO_CALENDARIO, ID_SOI_OPERADOR_PILA, ID_SOI_TP_PLANILLA, MODALIDAD, PERIODO_OTROS, PERIODO_SALUD, NUMERO_ELECTRONICA, NUMERO_ASISTIDA, SECUENCIA, IP_CREACION, USUARIO_CREACION, ID_SOI_PLANILLA) VALUES (:aceptaPymes,:idSoiSoporteUsuario, :idEstadoAnterior, :idSoiPlanillaUnificada, :calcularMora,:idSoiEntFinNumOc, :idSoiOperadorNumOc, :idSoiAdmraArpRef, :codSoiAdmraArpRef, :idSoiRespLiquiApte, :numeroPlanillaReferida, :confirmacionRetroactivos, :confirmacionReferida, :codigoTpPlanillaRef, :idSoiTpPlanillaRef, :guardadaCompletamente, :cantidadCotizante, :archivoPlano, :ipModificacion, :fechaModificacion, :usuarioModificacion, :fechaCreacion, :periodoOtrosVal, :periodoSaludVal, :idFilialVal, :nombreFilialVal, :codigoFilialVal, :valorMora, :tasaMora, :diasMora, :codigoAdmraCcf, :idSoiAdmraCcf, :ivaComision, :comision, :idFilial, :formaElaboracion, :idEstado, :codigoOperadorPila, :numeroEmpleados, :fechaPlanillaReferida, :codigoAdmraArp, :idSoiAdmraArp, :codigoTpPlanilla, :nombreFilial, :codigoFilial, :valorTotal, :fechaPagoEfectiva, :fechaPagoCalendario, :idSoiOperadorPila, :idSoiTpPlanilla, :modalidad, :periodoOtros, :periodoSalud, :numeroElectronica, :numeroAsistida, :secuencia, :ipCreacion, :usuarioCreacion, SEQ_SOI_PLANILLA.nextval)", new String[] {
					"ID_SOI_PLANILLA"
				});

			// The batch value is the collection size, so each executeUpdate below only queues its
			// row and the rows go to the database together rather than one round trip per row.
			// Oracle refuses a batch value of 0, so an empty collection uses 1 and inserts nothing. A
			// null collection fails here with a NullPointerException, which is not wrapped in
			// SystemException.
			ps.setExecuteBatch(Math.max(1, elementCollection.size()));

			// Each pass rebinds every named parameter through bindInsertStatementValues before
			// queuing the row, replacing the previous row's values, so nothing carries over from
			// one VO to the next. A null element makes the binder throw NullPointerException,
			// which is not caught here.
			for (PlanillaVO planillaVO : elementCollection) {
				bindInsertStatementValues(ps, planillaVO);
				// One debug line is written per element, with the full statement text and the
				// element's toString(), so a large collection produces one log line per row at
				// debug level.
				logger.debug("[OraclePlanillaDAO.insertar(Collection<PlanillaVO>)][INSERT INTO SOI_PLANILLA (ACEPTA_PYMES, ID_SOI_SOPORTE_USUARIO, ID_ESTADO_ANTERIOR, ID_SOI_PLANILLA_UNIFICADA, CALCULAR_MORA,ID_SOI_ENT_FIN_NUM_OC, ID_SOI_OPERADOR_NUM_OC, ID_SOI_ADMRA_ARP_REF, COD_SOI_ADMRA_ARP_REF, ID_SOI_RESP_LIQUI_APTE, NUMERO_PLANILLA_REFERIDA, CONFIRMACION_RETROACTIVOS, CONFIRMACION_REFERIDA, CODIGO_TP_PLANILLA_REF, ID_SOI_TP_PLANILLA_REF, GUARDADA_COMPLETAMENTE, CANTIDAD_COTIZANTE, ARCHIVO_PLANO, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, FECHA_CREACION, PERIODO_OTROS_VAL, PERIODO_SALUD_VAL, ID_FILIAL_VAL, NOMBRE_FILIAL_VAL, CODIGO_FILIAL_VAL, VALOR_MORA, TASA_MORA, DIAS_MORA, CODIGO_ADMRA_CCF, ID_SOI_ADMRA_CCF, IVA_COMISION, COMISION, ID_FILIAL, FORMA_ELABORACION, ID_ESTADO, CODIGO_OPERADOR_PILA, NUMERO_EMPLEADOS, FECHA_PLANILLA_REFERIDA, CODIGO_ADMRA_ARP, ID_SOI_ADMRA_ARP, CODIGO_TP_PLANILLA, NOMBRE_FILIAL, CODIGO_FILIAL, VALOR_TOTAL, FECHA_PAGO_EFECTIVA, FECHA_PAGO_CALENDARIO, ID_SOI_OPERADOR_PILA, ID_SOI_TP_PLANILLA, MODALIDAD, PERIODO_OTROS, PERIODO_SALUD, NUMERO_ELECTRONICA, NUMERO_ASISTIDA, SECUENCIA, IP_CREACION, USUARIO_CREACION, ID_SOI_PLANILLA) VALUES (:aceptaPymes,:idSoiSoporteUsuario, :idEstadoAnterior, :idSoiPlanillaUnificada, :calcularMora,:idSoiEntFinNumOc, :idSoiOperadorNumOc, :idSoiAdmraArpRef, :codSoiAdmraArpRef, :idSoiRespLiquiApte, :numeroPlanillaReferida, :confirmacionRetroactivos, :confirmacionReferida, :codigoTpPlanillaRef, :idSoiTpPlanillaRef, :guardadaCompletamente, :cantidadCotizante, :archivoPlano, :ipModificacion, :fechaModificacion, :usuarioModificacion, :fechaCreacion, :periodoOtrosVal, :periodoSaludVal, :idFilialVal, :nombreFilialVal, :codigoFilialVal, :valorMora, :tasaMora, :diasMora, :codigoAdmraCcf, :idSoiAdmraCcf, :ivaComision, :comision, :idFilial, :formaElaboracion, :idEstado, :codigoOperadorPila, :numeroEmpleados, :fechaPlanillaReferida, :codigoAdmraArp, :idSoiAdmraArp, :codigoTpPlanilla, :nombreFilial, :codigoFilial, :valorTotal, :fechaPagoEfectiva, :fechaPagoCalendario, :idSoiOperadorPila, :idSoiTpPlanilla, :modalidad, :periodoOtros, :periodoSalud, :numeroElectronica, :numeroAsistida, :secuencia, :ipCreacion, :usuarioCreacion, SEQ_SOI_PLANILLA.nextval)][" + planillaVO + "]");
				ps.executeUpdate();
			}

			// Flushes whatever rows are still queued. With the batch value equal to the collection
			// size, the last executeUpdate reaches that value and sends the rows itself, so in
			// that case this call finds nothing pending and serves as the final flush.
			ps.sendBatch();

		} catch (SQLException se) {
			// A failure from executeUpdate or from the final flush arrives here as SQLException
			// and is wrapped with no error log entry.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Writes every column of one row from the VO and returns the same VO instance unchanged. The
	 * update count from executeUpdate is not checked, so an id with no row behind it changes
	 * nothing and still returns normally. The return value does not tell whether a row was
	 * updated.
	 */
	public PlanillaVO updateByPK(PlanillaVO planillaVO) throws ApplicationException {

		PreparedStatement ps = null;
		try {

			Connection conn = getConnection();
			// Same text as SQL_UPD_BY_PK, written inline; this copy is the one prepared.
			ps = conn.prepareStatement("UPDATE SOI_PLANILLA SET ACEPTA_PYMES = :aceptaPymes, ID_SOI_SOPORTE_USUARIO = :idSoiSoporteUsuario, ID_ESTADO_ANTERIOR = :idEstadoAnterior, ID_SOI_PLANILLA_UNIFICADA = :idSoiPlanillaUnificada, CALCULAR_MORA =:calcularMora, ID_SOI_ENT_FIN_NUM_OC = :idSoiEntFinNumOc, ID_SOI_OPERADOR_NUM_OC = :idSoiOperadorNumOc, ID_SOI_ADMRA_ARP_REF = :idSoiAdmraArpRef, COD_SOI_ADMRA_ARP_REF = :codSoiAdmraArpRef, ID_SOI_RESP_LIQUI_APTE = :idSoiRespLiquiApte, NUMERO_PLANILLA_REFERIDA = :numeroPlanillaReferida, CONFIRMACION_RETROACTIVOS = :confirmacionRetroactivos, CONFIRMACION_REFERIDA = :confirmacionReferida, CODIGO_TP_PLANILLA_REF = :codigoTpPlanillaRef, ID_SOI_TP_PLANILLA_REF = :idSoiTpPlanillaRef, GUARDADA_COMPLETAMENTE = :guardadaCompletamente, CANTIDAD_COTIZANTE = :cantidadCotizante, ARCHIVO_PLANO = :archivoPlano, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, FECHA_CREACION = :fechaCreacion, PERIODO_OTROS_VAL = :periodoOtrosVal, PERIODO_SALUD_VAL = :periodoSaludVal, ID_FILIAL_VAL = :idFilialVal, NOMBRE_FILIAL_VAL = :nombreFilialVal, CODIGO_FILIAL_VAL = :codigoFilialVal, VALOR_MORA = :valorMora, TASA_MORA = :tasaMora, DIAS_MORA = :diasMora, CODIGO_ADMRA_CCF = :codigoAdmraCcf, ID_SOI_ADMRA_CCF = :idSoiAdmraCcf, IVA_COMISION = :ivaComision, COMISION = :comision, ID_FILIAL = :idFilial, FORMA_ELABORACION = :formaElaboracion, ID_ESTADO = :idEstado, CODIGO_OPERADOR_PILA = :codigoOperadorPila, NUMERO_EMPLEADOS = :numeroEmpleados, FECHA_PLANILLA_REFERIDA = :fechaPlanillaReferida, CODIGO_ADMRA_ARP = :codigoAdmraArp, ID_SOI_ADMRA_ARP = :idSoiAdmraArp, CODIGO_TP_PLANILLA = :codigoTpPlanilla, NOMBRE_FILIAL = :nombreFilial, CODIGO_FILIAL = :codigoFilial, VALOR_TOTAL = :valorTotal, FECHA_PAGO_EFECTIVA = :fechaPagoEfectiva, FECHA_PAGO_CALENDARIO = :fechaPagoCalendario, ID_SOI_OPERADOR_PILA = :idSoiOperadorPila, ID_SOI_TP_PLANILLA = :idSoiTpPlanilla, MODALIDAD = :modalidad, PERIODO_OTROS = :periodoOtros, PERIODO_SALUD = :periodoSalud, NUMERO_ELECTRONICA = :numeroElectronica, NUMERO_ASISTIDA = :numeroAsistida, SECUENCIA = :secuencia, IP_CREACION = :ipCreacion, USUARIO_CREACION = :usuarioCreacion WHERE ID_SOI_PLANILLA = :idSoiPlanilla");
			bindUpdateStatementValues(ps, planillaVO);
			ps.executeUpdate();
			// Logged only after a successful update, with placeholder names and the VO's
			// toString().
			logger.debug("[OraclePlanillaDAO.updateByPK(PlanillaVO)][UPDATE SOI_PLANILLA SET ACEPTA_PYMES = :aceptaPymes, ID_SOI_SOPORTE_USUARIO = :idSoiSoporteUsuario, ID_ESTADO_ANTERIOR = :idEstadoAnterior, ID_SOI_PLANILLA_UNIFICADA = :idSoiPlanillaUnificada, CALCULAR_MORA =:calcularMora, ID_SOI_ENT_FIN_NUM_OC = :idSoiEntFinNumOc, ID_SOI_OPERADOR_NUM_OC = :idSoiOperadorNumOc, ID_SOI_ADMRA_ARP_REF = :idSoiAdmraArpRef, COD_SOI_ADMRA_ARP_REF = :codSoiAdmraArpRef, ID_SOI_RESP_LIQUI_APTE = :idSoiRespLiquiApte, NUMERO_PLANILLA_REFERIDA = :numeroPlanillaReferida, CONFIRMACION_RETROACTIVOS = :confirmacionRetroactivos, CONFIRMACION_REFERIDA = :confirmacionReferida, CODIGO_TP_PLANILLA_REF = :codigoTpPlanillaRef, ID_SOI_TP_PLANILLA_REF = :idSoiTpPlanillaRef, GUARDADA_COMPLETAMENTE = :guardadaCompletamente, CANTIDAD_COTIZANTE = :cantidadCotizante, ARCHIVO_PLANO = :archivoPlano, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, FECHA_CREACION = :fechaCreacion, PERIODO_OTROS_VAL = :periodoOtrosVal, PERIODO_SALUD_VAL = :periodoSaludVal, ID_FILIAL_VAL = :idFilialVal, NOMBRE_FILIAL_VAL = :nombreFilialVal, CODIGO_FILIAL_VAL = :codigoFilialVal, VALOR_MORA = :valorMora, TASA_MORA = :tasaMora, DIAS_MORA = :diasMora, CODIGO_ADMRA_CCF = :codigoAdmraCcf, ID_SOI_ADMRA_CCF = :idSoiAdmraCcf, IVA_COMISION = :ivaComision, COMISION = :comision, ID_FILIAL = :idFilial, FORMA_ELABORACION = :formaElaboracion, ID_ESTADO = :idEstado, CODIGO_OPERADOR_PILA = :codigoOperadorPila, NUMERO_EMPLEADOS = :numeroEmpleados, FECHA_PLANILLA_REFERIDA = :fechaPlanillaReferida, CODIGO_ADMRA_ARP = :codigoAdmraArp, ID_SOI_ADMRA_ARP = :idSoiAdmraArp, CODIGO_TP_PLANILLA = :codigoTpPlanilla, NOMBRE_FILIAL = :nombreFilial, CODIGO_FILIAL = :codigoFilial, VALOR_TOTAL = :valorTotal, FECHA_PAGO_EFECTIVA = :fechaPagoEfectiva, FECHA_PAGO_CALENDARIO = :fechaPagoCalendario, ID_SOI_OPERADOR_PILA = :idSoiOperadorPila, ID_SOI_TP_PLANILLA = :idSoiTpPlanilla, MODALIDAD = :modalidad, PERIODO_OTROS = :periodoOtros, PERIODO_SALUD = :periodoSalud, NUMERO_ELECTRONICA = :numeroElectronica, NUMERO_ASISTIDA = :numeroAsistida, SECUENCIA = :secuencia, IP_CREACION = :ipCreacion, USUARIO_CREACION = :usuarioCreacion WHERE ID_SOI_PLANILLA = :idSoiPlanilla][" + planillaVO + "]");

		} catch (SQLException se) {
			logger.error(
				"[ERROR][OraclePlanillaDAO.updateByPK(PlanillaVO)][UPDATE SOI_PLANILLA SET ACEPTA_PYMES = :aceptaPymes, ID_SOI_SOPORTE_USUARIO = :idSoiSoporteUsuario, ID_ESTADO_ANTERIOR = :idEstadoAnterior, ID_SOI_PLANILLA_UNIFICADA = :idSoiPlanillaUnificada, CALCULAR_MORA =:calcularMora, ID_SOI_ENT_FIN_NUM_OC = :idSoiEntFinNumOc, ID_SOI_OPERADOR_NUM_OC = :idSoiOperadorNumOc, ID_SOI_ADMRA_ARP_REF = :idSoiAdmraArpRef, COD_SOI_ADMRA_ARP_REF = :codSoiAdmraArpRef, ID_SOI_RESP_LIQUI_APTE = :idSoiRespLiquiApte, NUMERO_PLANILLA_REFERIDA = :numeroPlanillaReferida, CONFIRMACION_RETROACTIVOS = :confirmacionRetroactivos, CONFIRMACION_REFERIDA = :confirmacionReferida, CODIGO_TP_PLANILLA_REF = :codigoTpPlanillaRef, ID_SOI_TP_PLANILLA_REF = :idSoiTpPlanillaRef, GUARDADA_COMPLETAMENTE = :guardadaCompletamente, CANTIDAD_COTIZANTE = :cantidadCotizante, ARCHIVO_PLANO = :archivoPlano, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, FECHA_CREACION = :fechaCreacion, PERIODO_OTROS_VAL = :periodoOtrosVal, PERIODO_SALUD_VAL = :periodoSaludVal, ID_FILIAL_VAL = :idFilialVal, NOMBRE_FILIAL_VAL = :nombreFilialVal, CODIGO_FILIAL_VAL = :codigoFilialVal, VALOR_MORA = :valorMora, TASA_MORA = :tasaMora, DIAS_MORA = :diasMora, CODIGO_ADMRA_CCF = :codigoAdmraCcf, ID_SOI_ADMRA_CCF = :idSoiAdmraCcf, IVA_COMISION = :ivaComision, COMISION = :comision, ID_FILIAL = :idFilial, FORMA_ELABORACION = :formaElaboracion, ID_ESTADO = :idEstado, CODIGO_OPERADOR_PILA = :codigoOperadorPila, NUMERO_EMPLEADOS = :numeroEmpleados, FECHA_PLANILLA_REFERIDA = :fechaPlanillaReferida, CODIGO_ADMRA_ARP = :codigoAdmraArp, ID_SOI_ADMRA_ARP = :idSoiAdmraArp, CODIGO_TP_PLANILLA = :codigoTpPlanilla, NOMBRE_FILIAL = :nombreFilial, CODIGO_FILIAL = :codigoFilial, VALOR_TOTAL = :valorTotal, FECHA_PAGO_EFECTIVA = :fechaPagoEfectiva, FECHA_PAGO_CALENDARIO = :fechaPagoCalendario, ID_SOI_OPERADOR_PILA = :idSoiOperadorPila, ID_SOI_TP_PLANILLA = :idSoiTpPlanilla, MODALIDAD = :modalidad, PERIODO_OTROS = :periodoOtros, PERIODO_SALUD = :periodoSalud, NUMERO_ELECTRONICA = :numeroElectronica, NUMERO_ASISTIDA = :numeroAsistida, SECUENCIA = :secuencia, IP_CREACION = :ipCreacion, USUARIO_CREACION = :usuarioCreacion WHERE ID_SOI_PLANILLA = :idSoiPlanilla][" + planillaVO + "]",
				se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
		// Returned after the finally block. On failure the throw in the catch block means this
		// line is never reached.
		return planillaVO;
	}

    /**
     * Looks up one current row by the id in the argument and returns a new PlanillaVO for it, or
     * null when no row matches. The argument is read only for its id and is not filled in, so
     * callers must use the returned object.
     */
    public PlanillaVO findByPk(PlanillaVO planillaVO)
            throws ApplicationException {

        PreparedStatement ps = null;
        ResultSet rst = null;
        PlanillaVO planillaVOFound = null;

        // The query is rebuilt with a StringBuilder on each call. It matches SQL_SEL_BY_PK,
        // including ID_TMP_PLANILLA, which no other select here returns.
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT ");
        sb.append("SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, ");
        sb.append("SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, ");
        sb.append("SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, ");
        sb.append("SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, ");
        sb.append("SOI_PLANILLA.CALCULAR_MORA calcularMora, ");
        sb.append("SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, ");
        sb.append(
                "SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, ");
        sb.append("SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, ");
        sb.append(
                "SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, ");
        sb.append(
                "SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, ");
        sb.append(
                "SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, ");
        sb.append(
                "SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, ");
        sb.append(
                "SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, ");
        sb.append(
                "SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, ");
        sb.append(
                "SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, ");
        sb.append(
                "SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, ");
        sb.append("SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, ");
        sb.append("SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, ");
        sb.append("SOI_PLANILLA.IP_MODIFICACION ipModificacion, ");
        sb.append(
                "SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, ");
        sb.append(
                "SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, ");
        sb.append("SOI_PLANILLA.FECHA_CREACION fechaCreacion, ");
        sb.append(
                "SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, ");
        sb.append(
                "SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, ");
        sb.append("SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, ");
        sb.append("SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, ");
        sb.append("SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, ");
        sb.append("SOI_PLANILLA.VALOR_MORA valorMora, ");
        sb.append("SOI_PLANILLA.TASA_MORA tasaMora, ");
        sb.append("SOI_PLANILLA.DIAS_MORA diasMora, ");
        sb.append("SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, ");
        sb.append("SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, ");
        sb.append("SOI_PLANILLA.IVA_COMISION ivaComision, ");
        sb.append("SOI_PLANILLA.COMISION comision, ");
        sb.append("SOI_PLANILLA.ID_FILIAL idFilial, ");
        sb.append(
                "SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, ");
        sb.append("SOI_PLANILLA.ID_ESTADO idEstado, ");
        sb.append(
                "SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, ");
        sb.append("SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, ");
        sb.append(
                "SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, ");
        sb.append("SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, ");
        sb.append("SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, ");
        sb.append(
                "SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, ");
        sb.append("SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, ");
        sb.append("SOI_PLANILLA.CODIGO_FILIAL codigoFilial, ");
        sb.append("SOI_PLANILLA.VALOR_TOTAL valorTotal, ");
        sb.append(
                "SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, ");
        sb.append(
                "SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, ");
        sb.append(
                "SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, ");
        sb.append("SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, ");
        sb.append("SOI_PLANILLA.MODALIDAD modalidad, ");
        sb.append("SOI_PLANILLA.PERIODO_OTROS periodoOtros, ");
        sb.append("SOI_PLANILLA.PERIODO_SALUD periodoSalud, ");
        sb.append(
                "SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, ");
        sb.append("SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, ");
        sb.append("SOI_PLANILLA.SECUENCIA secuencia, ");
        sb.append("SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, ");
        // The alias is written idtmpplanilla but read below as idTmpPlanilla. Oracle folds
        // unquoted aliases to upper case, and JDBC matches column labels without regard to case,
        // so both spellings name the same column.
        sb.append("ID_TMP_PLANILLA idtmpplanilla, ");
        sb.append("SOI_PLANILLA.IP_CREACION ipCreacion, ");
        sb.append("SOI_PLANILLA.USUARIO_CREACION usuarioCreacion ");

        sb.append("FROM SOI_PLANILLA ");
        sb.append("WHERE ");
        sb.append(
                "SOI_PLANILLA.ID_SOI_PLANILLA = :idSoiPlanilla ");
        // Rows with VIGENTE other than 1 are invisible to this lookup, so findByPk returns null
        // for them even though updateByPK can still change them.
        sb.append("AND SOI_PLANILLA.VIGENTE=1 ");

        sb.append("ORDER BY ");

        sb.append("idSoiPlanilla");

        try {

            Connection conn = getConnection();

            ps = conn.prepareStatement(sb.toString());

            bindSelectStatementValues(ps, planillaVO);

            rst = ps.executeQuery();

            // An if rather than a loop maps only the first row; any further rows with the same id
            // are ignored.
            if (rst.next()) {
                planillaVOFound = new PlanillaVO();
                buildVOForSelects(rst, planillaVOFound);
                // idTmpPlanilla is not part of buildVOForSelects, so it is read here with the same
                // getBigDecimal null test the mapper uses for nullable numbers. A NULL leaves the
                // field unset.
                if (rst.getBigDecimal("idTmpPlanilla") != null) {
                    planillaVOFound.setIdTmpPlanilla(rst.getLong("idTmpPlanilla"));
                }
            }

            logger.debug("[OraclePlanillaDAO.findByPk(PlanillaVO)]["
                    + sb.toString() + "][" + planillaVO + "]");

        } catch (SQLException se) {

            logger.error("[ERROR][OraclePlanillaDAO.findByPk(PlanillaVO)]["
                    + sb.toString() + "][" + planillaVO + "]", se);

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

        // Null when no current row has the id, so callers must test for it before use.
        return planillaVOFound;
    }

	/**
	 * Despite its name, this overload sets no row limits. It returns every current row whose id
	 * equals the VO's idSoiPlanilla, each mapped into a new PlanillaVO. The list is created before
	 * the query, so no match yields an empty ArrayList, never null.
	 */
	public Collection<PlanillaVO> findconsultarPlanillaPaginado(PlanillaVO planillaVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<PlanillaVO> planillaVOFound = new ArrayList<PlanillaVO>();
		
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement("SELECT " + "SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, " + "SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, " + "SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, " + "SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, " + "SOI_PLANILLA.CALCULAR_MORA calcularMora," + "SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, "+ "SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, "+ "SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, "+ "SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, "+ "SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, "+ "SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, "+ "SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, "+ "SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, "+ "SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, "+ "SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, "+ "SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, "+ "SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, "+ "SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, "+ "SOI_PLANILLA.IP_MODIFICACION ipModificacion, "+ "SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, "  + "SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, " +"SOI_PLANILLA.FECHA_CREACION fechaCreacion, "+ "SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, " + "SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, " + "SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, " + "SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, "+"SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, "+ "SOI_PLANILLA.VALOR_MORA valorMora, "+ "SOI_PLANILLA.TASA_MORA tasaMora, "+ "SOI_PLANILLA.DIAS_MORA diasMora, "+ "SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, " + "SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, " + "SOI_PLANILLA.IVA_COMISION ivaComision, " + "SOI_PLANILLA.COMISION comision, " + "SOI_PLANILLA.ID_FILIAL idFilial, " + "SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, " + "SOI_PLANILLA.ID_ESTADO idEstado, " + "SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, " + "SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, " + "SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, " +"SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, "+"SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, " + "SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, " +"SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, "+"SOI_PLANILLA.CODIGO_FILIAL codigoFilial, "+ "SOI_PLANILLA.VALOR_TOTAL valorTotal, " + "SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, " + "SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, " + "SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, " +"SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, "+"SOI_PLANILLA.MODALIDAD modalidad, "+ "SOI_PLANILLA.PERIODO_OTROS periodoOtros, " + "SOI_PLANILLA.PERIODO_SALUD periodoSalud, " + "SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, " + "SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, " + "SOI_PLANILLA.SECUENCIA secuencia, " + "SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, " +"SOI_PLANILLA.IP_CREACION ipCreacion, "  + "SOI_PLANILLA.USUARIO_CREACION usuarioCreacion " + "FROM SOI_PLANILLA " + "WHERE SOI_PLANILLA.ID_SOI_PLANILLA = :idSoiPlanilla " + " AND SOI_PLANILLA.VIGENTE=1 ORDER BY idSoiPlanilla");
			// Binds :idSoiPlanilla from the VO; a null id fails on unboxing before the query runs.
			bindSelectStatementconsultarPlanillaPaginado(ps,planillaVO);
			rst = ps.executeQuery();
			// Each row gets its own VO, so the list elements share no state.
			while (rst.next()) {
				PlanillaVO planillaVOElement = new PlanillaVO();
				buildVOForSelects(rst,planillaVOElement);
				planillaVOFound.add(planillaVOElement);
			}
			logger.debug("[OraclePlanillaDAO.findconsultarPlanillaPaginado(PlanillaVO)][SELECT SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, SOI_PLANILLA.CALCULAR_MORA calcularMora,SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, SOI_PLANILLA.IP_MODIFICACION ipModificacion, SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA.FECHA_CREACION fechaCreacion, SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, SOI_PLANILLA.VALOR_MORA valorMora, SOI_PLANILLA.TASA_MORA tasaMora, SOI_PLANILLA.DIAS_MORA diasMora, SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, SOI_PLANILLA.IVA_COMISION ivaComision, SOI_PLANILLA.COMISION comision, SOI_PLANILLA.ID_FILIAL idFilial, SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, SOI_PLANILLA.ID_ESTADO idEstado, SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, SOI_PLANILLA.CODIGO_FILIAL codigoFilial, SOI_PLANILLA.VALOR_TOTAL valorTotal, SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, SOI_PLANILLA.MODALIDAD modalidad, SOI_PLANILLA.PERIODO_OTROS periodoOtros, SOI_PLANILLA.PERIODO_SALUD periodoSalud, SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, SOI_PLANILLA.SECUENCIA secuencia, SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA.IP_CREACION ipCreacion, SOI_PLANILLA.USUARIO_CREACION usuarioCreacion FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA = :idSoiPlanilla  AND SOI_PLANILLA.VIGENTE=1 ORDER BY idSoiPlanilla]["+planillaVO+"]");
			return planillaVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePlanillaDAO.findconsultarPlanillaPaginado(PlanillaVO)][SELECT SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, SOI_PLANILLA.CALCULAR_MORA calcularMora,SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, SOI_PLANILLA.IP_MODIFICACION ipModificacion, SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA.FECHA_CREACION fechaCreacion, SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, SOI_PLANILLA.VALOR_MORA valorMora, SOI_PLANILLA.TASA_MORA tasaMora, SOI_PLANILLA.DIAS_MORA diasMora, SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, SOI_PLANILLA.IVA_COMISION ivaComision, SOI_PLANILLA.COMISION comision, SOI_PLANILLA.ID_FILIAL idFilial, SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, SOI_PLANILLA.ID_ESTADO idEstado, SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, SOI_PLANILLA.CODIGO_FILIAL codigoFilial, SOI_PLANILLA.VALOR_TOTAL valorTotal, SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, SOI_PLANILLA.MODALIDAD modalidad, SOI_PLANILLA.PERIODO_OTROS periodoOtros, SOI_PLANILLA.PERIODO_SALUD periodoSalud, SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, SOI_PLANILLA.SECUENCIA secuencia, SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA.IP_CREACION ipCreacion, SOI_PLANILLA.USUARIO_CREACION usuarioCreacion FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA = :idSoiPlanilla  AND SOI_PLANILLA.VIGENTE=1 ORDER BY idSoiPlanilla]["+planillaVO+"]", se);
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
	}

	/**
	 * Lists the planillas linked to an aportante through soi_planilla_apte whose id_estado is 1
	 * and whose vigente equals the bound value 1. The returned VOs carry only their id, set by
	 * buildForSelectConsultaId. A null idSoiAportante fails on unboxing in setLongAtName before
	 * the query runs.
	 */
	public Collection<PlanillaVO> consultarGuardadas(Long idSoiAportante) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<PlanillaVO> planillaVOFound = new ArrayList<PlanillaVO>();
		
		try {
			Connection conn = getConnection();
			// The id_estado list is written into the text as a literal; only the aportante and
			// vigente values are bound. vigente carries no table alias, so Oracle accepts it only
			// while exactly one of the two joined tables has a column of that name.
			String consulta="select pnlla.id_soi_planilla idPlanilla from soi_planilla pnlla, soi_planilla_apte apte where pnlla.id_soi_planilla = apte.id_soi_planilla and apte.id_soi_aportante=: idSoiAportante and vigente=: vigente and pnlla.id_estado in(  1 ) ";
			ps = conn.prepareStatement(consulta);
			// The cast gives access to named binding; the query's placeholders are matched by the
			// names passed below.
			OraclePreparedStatement stm = (OraclePreparedStatement)ps;
			stm.setLongAtName("idSoiAportante", idSoiAportante);
			// vigente is bound as an int here and as a long in deshabilitarPlanillasAsistidas;
			// both bind the number 1.
			stm.setIntAtName("vigente", 1);
			rst = ps.executeQuery();
			while (rst.next()) {
				PlanillaVO planillaVOElement = new PlanillaVO();
				buildForSelectConsultaId(rst,planillaVOElement);
				planillaVOFound.add(planillaVOElement);
			}
			logger.debug("[OraclePlanillaDAO.consultarGuardadas(idSoiAportante)][select pnlla.id_soi_planilla idPlanilla from soi_planilla pnlla, soi_planilla_apte apte where pnlla.id_soi_planilla = apte.id_soi_planilla and apte.id_soi_aportante=: idSoiAportante and vigente=: vigente and pnlla.id_estado in( ]["+idSoiAportante+"]");
			return planillaVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePlanillaDAO.consultarGuardadas(idSoiAportante)][select pnlla.id_soi_planilla idPlanilla from soi_planilla pnlla, soi_planilla_apte apte where pnlla.id_soi_planilla = apte.id_soi_planilla and apte.id_soi_aportante=: idSoiAportante and vigente=: vigente and pnlla.id_estado in( ]["+idSoiAportante+"]",se);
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
	}

	/**
	 * Sets id_estado to 1 on every planilla linked to the aportante whose id_estado is 2, 3, 5 or
	 * 6 and whose vigente is 1. Selection and change happen in one UPDATE with a subquery, so no
	 * rows are read into Java. The number of rows changed is not returned, and zero matches is not
	 * an error.
	 */
	public void deshabilitarPlanillasAsistidas(Long idSoiAportante) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		
		try {
			Connection conn = getConnection();
			
			 // Same join and filters as consultarGuardadas, with the state list 2,3,5,6 instead of
			 // 1.
			 String sql_sel_pnllas ="select pnlla.id_soi_planilla idPlanilla from soi_planilla pnlla, soi_planilla_apte apte where pnlla.id_soi_planilla = apte.id_soi_planilla " +
					"and apte.id_soi_aportante=: idSoiAportante and vigente=: vigente and pnlla.id_estado in( 2,3,5,6 )";
			
			 // The subquery is pasted inside the IN list, so its named placeholders become
			 // placeholders of the outer UPDATE and are bound directly on this statement.
			 String consulta="update soi_planilla pla set pla.id_estado=1 where pla.id_soi_planilla in (" + sql_sel_pnllas + ")";
			ps = conn.prepareStatement(consulta);
			OraclePreparedStatement stm = (OraclePreparedStatement)ps;
			stm.setLongAtName("idSoiAportante", idSoiAportante);
			stm.setLongAtName("vigente", 1L);

			// The update count returned by executeUpdate is discarded.
			ps.executeUpdate();
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePlanillaDAO.consultarPlanillasAsistidas(idSoiAportante)][update soi_planilla pla set pla.id_estado=1 where pla.id_soi_planilla in (][" +idSoiAportante+"]",se);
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
	}

	/**
	 * Returns one page of the current rows with the VO's id. numPag counts pages from 1 and recPag
	 * is the page size; both are turned into row-number bounds before the query is prepared.
	 */
	public Collection<PlanillaVO> findconsultarPlanillaPaginado(PlanillaVO planillaVO, Integer numPag, Integer recPag)
			throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<PlanillaVO> planillaVOFound = new ArrayList<PlanillaVO>();
		try {
			// Example: numPag 3 and recPag 10 give regFinal 30 and regInicial 20, so rows 21 to 30
			// of the sorted result come back. numPag 0 gives regFinal 0, and the query returns
			// nothing. Both Integer arguments are unboxed here, so a null throws
			// NullPointerException, which the SQLException catch does not handle. A product above
			// Integer.MAX_VALUE wraps to a negative number.
			int regFinal = numPag * recPag;
			int regInicial = recPag * (numPag - 1);
			Connection conn = getConnection();
			// Same text as SQL_SEL_PAG_CONSULTARPLANILLAPAGINADO, written inline.
			ps = conn
					.prepareStatement("SELECT aceptaPymes, idSoiSoporteUsuario, idEstadoAnterior, idSoiPlanillaUnificada, calcularMora,idSoiEntFinNumOc, idSoiOperadorNumOc, idSoiAdmraArpRef, codSoiAdmraArpRef, idSoiRespLiquiApte, numeroPlanillaReferida, confirmacionRetroactivos, confirmacionReferida, codigoTpPlanillaRef, idSoiTpPlanillaRef, guardadaCompletamente, cantidadCotizante, archivoPlano, ipModificacion, fechaModificacion, usuarioModificacion, fechaCreacion, periodoOtrosVal, periodoSaludVal, idFilialVal, nombreFilialVal, codigoFilialVal, valorMora, tasaMora, diasMora, codigoAdmraCcf, idSoiAdmraCcf, ivaComision, comision, idFilial, formaElaboracion, idEstado, codigoOperadorPila, numeroEmpleados, fechaPlanillaReferida, codigoAdmraArp, idSoiAdmraArp, codigoTpPlanilla, nombreFilial, codigoFilial, valorTotal, fechaPagoEfectiva, fechaPagoCalendario, idSoiOperadorPila, idSoiTpPlanilla, modalidad, periodoOtros, periodoSalud, numeroElectronica, numeroAsistida, secuencia, idSoiPlanilla, ipCreacion, usuarioCreacion FROM ( SELECT rownum rn, aceptaPymes, idSoiSoporteUsuario, idEstadoAnterior,  idSoiPlanillaUnificada, calcularMora,idSoiEntFinNumOc, idSoiOperadorNumOc, idSoiAdmraArpRef, codSoiAdmraArpRef, idSoiRespLiquiApte, numeroPlanillaReferida, confirmacionRetroactivos, confirmacionReferida, codigoTpPlanillaRef, idSoiTpPlanillaRef, guardadaCompletamente, cantidadCotizante, archivoPlano, ipModificacion, fechaModificacion, usuarioModificacion, fechaCreacion, periodoOtrosVal, periodoSaludVal, idFilialVal, nombreFilialVal, codigoFilialVal, valorMora, tasaMora, diasMora, codigoAdmraCcf, idSoiAdmraCcf, ivaComision, comision, idFilial, formaElaboracion, idEstado, codigoOperadorPila, numeroEmpleados, fechaPlanillaReferida, codigoAdmraArp, idSoiAdmraArp, codigoTpPlanilla, nombreFilial, codigoFilial, valorTotal, fechaPagoEfectiva, fechaPagoCalendario, idSoiOperadorPila, idSoiTpPlanilla, modalidad, periodoOtros, periodoSalud, numeroElectronica, numeroAsistida, secuencia, idSoiPlanilla, ipCreacion, usuarioCreacion FROM ( SELECT SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, SOI_PLANILLA.CALCULAR_MORA calcularMora,SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, SOI_PLANILLA.IP_MODIFICACION ipModificacion, SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA.FECHA_CREACION fechaCreacion, SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, SOI_PLANILLA.VALOR_MORA valorMora, SOI_PLANILLA.TASA_MORA tasaMora, SOI_PLANILLA.DIAS_MORA diasMora, SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, SOI_PLANILLA.IVA_COMISION ivaComision, SOI_PLANILLA.COMISION comision, SOI_PLANILLA.ID_FILIAL idFilial, SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, SOI_PLANILLA.ID_ESTADO idEstado, SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, SOI_PLANILLA.CODIGO_FILIAL codigoFilial, SOI_PLANILLA.VALOR_TOTAL valorTotal, SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, SOI_PLANILLA.MODALIDAD modalidad, SOI_PLANILLA.PERIODO_OTROS periodoOtros, SOI_PLANILLA.PERIODO_SALUD periodoSalud, SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, SOI_PLANILLA.SECUENCIA secuencia, SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA.IP_CREACION ipCreacion, SOI_PLANILLA.USUARIO_CREACION usuarioCreacion FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA = :idSoiPlanilla  AND SOI_PLANILLA.VIGENTE=1 ORDER BY idSoiPlanilla ) b WHERE rownum <= ?) WHERE rn > ?");
			// The bounds are passed as (regInicial, regFinal), and the binder places them in the
			// order the SQL needs.
			bindSelectStatementPagingconsultarPlanillaPaginado(ps, planillaVO,
					regInicial, regFinal);
			rst = ps.executeQuery();

			// Rows arrive in the inner query's idSoiPlanilla order and are added to the list in
			// that order.
			while (rst.next()) {
				PlanillaVO planillaVOElement = new PlanillaVO();
				buildVOForSelects(rst, planillaVOElement);
				planillaVOFound.add(planillaVOElement);
			}
			logger.debug("[OraclePlanillaDAO.findconsultarPlanillaPaginado(PlanillaVO, int, int)][SELECT SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, SOI_PLANILLA.CALCULAR_MORA calcularMora,SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, SOI_PLANILLA.IP_MODIFICACION ipModificacion, SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA.FECHA_CREACION fechaCreacion, SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, SOI_PLANILLA.VALOR_MORA valorMora, SOI_PLANILLA.TASA_MORA tasaMora, SOI_PLANILLA.DIAS_MORA diasMora, SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, SOI_PLANILLA.IVA_COMISION ivaComision, SOI_PLANILLA.COMISION comision, SOI_PLANILLA.ID_FILIAL idFilial, SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, SOI_PLANILLA.ID_ESTADO idEstado, SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, SOI_PLANILLA.CODIGO_FILIAL codigoFilial, SOI_PLANILLA.VALOR_TOTAL valorTotal, SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, SOI_PLANILLA.MODALIDAD modalidad, SOI_PLANILLA.PERIODO_OTROS periodoOtros, SOI_PLANILLA.PERIODO_SALUD periodoSalud, SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, SOI_PLANILLA.SECUENCIA secuencia, SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA.IP_CREACION ipCreacion, SOI_PLANILLA.USUARIO_CREACION usuarioCreacion FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA = :idSoiPlanilla  AND SOI_PLANILLA.VIGENTE=1 ORDER BY idSoiPlanilla]["
					+ planillaVO + "]");

			return planillaVOFound;
		} catch (SQLException se) {
			logger.error(
					"[ERROR][OraclePlanillaDAO.findconsultarPlanillaPaginado(PlanillaVO, int, int)][SELECT SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, SOI_PLANILLA.CALCULAR_MORA calcularMora,SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, SOI_PLANILLA.IP_MODIFICACION ipModificacion, SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA.FECHA_CREACION fechaCreacion, SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, SOI_PLANILLA.VALOR_MORA valorMora, SOI_PLANILLA.TASA_MORA tasaMora, SOI_PLANILLA.DIAS_MORA diasMora, SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, SOI_PLANILLA.IVA_COMISION ivaComision, SOI_PLANILLA.COMISION comision, SOI_PLANILLA.ID_FILIAL idFilial, SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, SOI_PLANILLA.ID_ESTADO idEstado, SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, SOI_PLANILLA.CODIGO_FILIAL codigoFilial, SOI_PLANILLA.VALOR_TOTAL valorTotal, SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, SOI_PLANILLA.MODALIDAD modalidad, SOI_PLANILLA.PERIODO_OTROS periodoOtros, SOI_PLANILLA.PERIODO_SALUD periodoSalud, SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, SOI_PLANILLA.SECUENCIA secuencia, SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA.IP_CREACION ipCreacion, SOI_PLANILLA.USUARIO_CREACION usuarioCreacion FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA = :idSoiPlanilla  AND SOI_PLANILLA.VIGENTE=1 ORDER BY idSoiPlanilla]["
					+ planillaVO + "]", se);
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
	}

	/**
	 * Binds the named key at position 1, then regFinal to the first question mark (rownum <= ?,
	 * position 2) and regInicial to the second (rn > ?, position 3). The parameters arrive as
	 * (regInicial, regFinal) but are bound in reverse, matching their order in the SQL.
	 */
	private void bindSelectStatementPagingconsultarPlanillaPaginado(
			PreparedStatement ps, PlanillaVO planillaVO, int regInicial,
			int regFinal) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setLongAtName("idSoiPlanilla", planillaVO.getIdSoiPlanilla());
		stm.setInt(2, regFinal);
		stm.setInt(3, regInicial);
	}

	/**
	 * Counts the current rows with the VO's id, reading the count with getInt and widening it to
	 * long. COUNT returns exactly one row, so the result is the count itself; the initial 0 stays
	 * only if no row came back.
	 */
	public long getCountByconsultarPlanillaPaginado(
			PlanillaVO planillaVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		long numeroRegistros = 0;
		try {
			Connection conn = getConnection();
			ps = conn
					.prepareStatement("SELECT COUNT(1) FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA = :idSoiPlanilla  AND SOI_PLANILLA.VIGENTE=1 ");
			// The count text has only the named :idSoiPlanilla, so it reuses the binder of the
			// unpaged select.
			bindSelectStatementconsultarPlanillaPaginado(ps, planillaVO);
			rst = ps.executeQuery();
			if (rst.next()) {
				numeroRegistros = rst.getInt(1);
			}

		} catch (SQLException se) {
			logger.error(
					"[ERROR][OraclePlanillaDAO.getCountByconsultarPlanillaPaginado(PlanillaVO)][SELECT COUNT(1) FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA = :idSoiPlanilla  AND SOI_PLANILLA.VIGENTE=1 ]["
					+ planillaVO + "]");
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
		// Reached only when no exception was thrown, because the catch block always throws.
		return numeroRegistros;
	}

	/**
	 * Binds the one named key used by both the unpaged select and its count; a VO without an id
	 * fails here on unboxing.
	 */
	private void bindSelectStatementconsultarPlanillaPaginado(PreparedStatement ps, PlanillaVO planillaVO) throws SQLException{
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setLongAtName("idSoiPlanilla", planillaVO.getIdSoiPlanilla());
	}

	/*
	 * Método para consultar el archivo Plano y generarlo en la ruta almacenada
	 */
	public void consultarArchivoPlano(Long idSoiPlanilla) {

		// Writes the stored blob of the current row with this id to the file path held in
		// ARCHIVO_PLANO, and returns nothing. The method declares no checked exceptions yet throws
		// SystemException, so SystemException must be unchecked, and the compiler does not force
		// callers to handle it.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Blob blob = null;
		String pathNombre = null;

		try {
			// A null id is logged at error level and the method returns quietly, with no exception
			// and no file written.
			if (idSoiPlanilla == null) {
				logger.error("El idSoiPlanilla enviado para " +
						"OraclePlanillaDAO.consultarArchivoPlano es nulo.");
				return;
			}

			Connection conn = getConnection();

			ps = (OraclePreparedStatement) conn
					.prepareStatement(SQL_CONSULTAR_ARCHIVO_PLANO.toString());
			// Bound under the underscore name used in SQL_CONSULTAR_ARCHIVO_PLANO.
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			rst = ps.executeQuery();

			// A loop rather than a single test: if more than one current row matched, each would
			// be written in turn to its own path, and a later row with the same path would replace
			// the earlier file.
			while (rst.next()) {
				blob = rst.getBlob("ARCHIVO_PLANO_BLOB");
				pathNombre = rst.getString("ARCHIVO_PLANO");
				// A row whose blob is NULL produces no file. A non-null blob with a NULL path
				// makes generarArchivoAlmacenadoEnBlob throw NullPointerException, which the catch
				// below wraps like any other exception.
				if (blob != null){
					// The blob is written while the result set is still open; the finally block
					// closes the result set only after the loop has finished.
					generarArchivoAlmacenadoEnBlob(blob, idSoiPlanilla, pathNombre);
				}
			}
		} catch (Exception se) {
			// Catches Exception, not only SQLException, so file-system errors from the write and
			// runtime exceptions are wrapped in SystemException as well. Nothing is logged first.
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

	}

	/**
	 * Escribe el contenido del blob en el archivo indicado por pathNombre.
	 * 
	 * @param blob
	 * @param idSoiPlanilla
	 * @param pathNombre
	 * @throws Exception
	 */
    private void generarArchivoAlmacenadoEnBlob(Blob blob, Long idSoiPlanilla, String pathNombre) throws Exception{
        // The branch is chosen by the last three characters of the path, compared without regard
        // to case. Example: a path ending in planilla.txt gives txt and takes the character
        // branch, while planilla.zip takes the byte-copy branch. The path must be at least three
        // characters long, or substring throws StringIndexOutOfBoundsException.
        InputStream is = blob.getBinaryStream();  
        String extension = "";
    	extension = pathNombre.substring(pathNombre.length()-3);
        
        
        // Character branch: the blob is decoded with the platform default charset, held whole in
        // memory in a StringWriter, and written back with FileWriter, which also uses the default
        // charset. Bytes that are not valid in that charset can change on the way through, unlike
        // in the byte branch.
        if (extension.equalsIgnoreCase("TXT")){              
	        if (is != null){
				Writer writer = new StringWriter();
                // FileWriter creates or truncates the file at once but does not create missing
                // directories. A missing parent directory throws here, before the try, and the
                // exception reaches consultarArchivoPlano.
                BufferedWriter out = new BufferedWriter(new FileWriter(pathNombre));
                char[] buffer = new char[1024];
                
                try {
                    Reader reader = new BufferedReader(
                        new InputStreamReader(is));
                    int n;
                    // Copies in chunks of up to 1024 characters into the StringWriter. n is the
                    // number of characters actually read, so only that many are appended on each
                    // pass.
                    while ((n = reader.read(buffer)) != -1) {
				        writer.write(buffer, 0, n);
				    }
				    // The whole text goes out in one write, but through a BufferedWriter, so it is
				    // only certain to be in the file once out is closed in the finally block.
				    out.write(writer.toString());
				}finally{
					// The input stream is closed before the writer. Errors while closing either
					// one are logged and not rethrown, so a failure in the final flush on
					// out.close() is not reported to consultarArchivoPlano.
					if (is != null){
						try {
							is.close();
						} catch (Exception e) {
							logger.error("Error al cerrar archivo -- blob" + pathNombre,e);
						}
					}
					if (out != null){
						try {
							out.close();
						} catch (Exception e) {
							logger.error("Error al cerrar archivo" + pathNombre,e);
						}
					}
				}
	        }
		}
        else
        {           
        	// Byte branch: copies the blob as raw bytes in 1024-byte chunks, so binary content is
        	// kept exactly. FileOutputStream also replaces any existing file at the path.
        	FileOutputStream fos = null;
    		File archivoGenerado = null;
    		try {
    			archivoGenerado = new File(pathNombre);
    			fos = new FileOutputStream(archivoGenerado);
    			byte[] b =new byte[1024];
    			int leidos;
    			// read returns the number of bytes read, or -1 at the end; only the first leidos
    			// bytes of the buffer are written each time.
    			while ((leidos = is.read(b))!=-1){
    				fos.write(b, 0, leidos);		
    			}
    		} finally {
    			// Only the output file is closed here, and a close failure is logged rather than
    			// thrown.
    			if (fos != null){
    				try {
    					fos.close();
    				} catch (Exception e) {
    					logger.error("Error al cerrar archivo" + archivoGenerado,e);
    				}
    			}
    		}        }        
    }

    /**
	 * @param idPlanilla primaryKey 
	 * @param is contenido del archivo plano
     * @return flag de confirmación
     * @throws ApplicationException 
	 */
    public boolean ingresarArchivoPlano(Long idPlanilla, InputStream is) 
    		throws ApplicationException {

		// Holds the Oracle-typed statement, though the binding below is positional and uses the
		// standard setBinaryStream and setLong.
		OraclePreparedStatement stm = null;
		boolean bReturn = false;
		
		try {
			// Null arguments return false before any statement is prepared, so the return value
			// alone does not tell a null argument from an id that matched no row.
			if (idPlanilla == null || is == null) {
				return false;
			}
			Connection conn = getConnection();

			stm = (OraclePreparedStatement) conn
					.prepareStatement(SQL_UPDATE_ARCHIVO.toString());
			// setBinaryStream without a length lets the driver read the stream to its end. This
			// method does not close the stream, so the caller keeps ownership and should close it
			// after the call returns.
			stm.setBinaryStream(1, is);
			// The id is unboxed to a primitive long here; the null check above guarantees the
			// unboxing succeeds.
			stm.setLong(2, idPlanilla);
			
			// The flag is true when the update changed a row, false when the id has no current row.
			bReturn = stm.executeUpdate() > 0;

			logger.debug(new StringBuilder()
					.append("[ingresarArchivoPlano(Long idPlanilla,InputStream is)][")
					.append(SQL_UPDATE_ARCHIVO)
					.append("][")
					.append(""));
			return bReturn;
			
		} catch (Exception se) {
			logger.error(new StringBuilder()
				.append("[ingresarArchivoPlano(Long idPlanilla,InputStream is)][")
				.append(SQL_UPDATE_ARCHIVO)
				.append("][")
				.append(""), se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		} finally {
			if (stm != null) {
				try {
					stm.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	
	}

	/**
	 * Find and return list of planillas Ach.
	 * @param planillaVO PlanillaVO.
	 * @return Collection of PlanillaVO
	 * @throws ApplicationException
	 */
	public Collection<PlanillaVO> findconsultarPlanillasAsociadasByIdSoiPlanillaConsolidada(PlanillaVO planillaVO)
			throws ApplicationException {

		// Returns all current rows attached to the VO's idSoiPlanillaUnificada, each in a new
		// PlanillaVO. They come in whatever order the database returns them, since the text has no
		// ORDER BY. No match yields an empty list.
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<PlanillaVO> planillaVOFound = new ArrayList<PlanillaVO>();
		try {
			Connection conn = getConnection();

			// Same text as SQL_SEL_CONSULTARPLANILLASASOCIADASBYIDSOIPLANILLACONSOLIDADA, written
			// inline.
			ps = conn.prepareStatement(
					"SELECT SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, SOI_PLANILLA.CALCULAR_MORA calcularMora,SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, SOI_PLANILLA.IP_MODIFICACION ipModificacion, SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA.FECHA_CREACION fechaCreacion, SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, SOI_PLANILLA.VALOR_MORA valorMora, SOI_PLANILLA.TASA_MORA tasaMora, SOI_PLANILLA.DIAS_MORA diasMora, SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, SOI_PLANILLA.IVA_COMISION ivaComision, SOI_PLANILLA.COMISION comision, SOI_PLANILLA.ID_FILIAL idFilial, SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, SOI_PLANILLA.ID_ESTADO idEstado, SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, SOI_PLANILLA.CODIGO_FILIAL codigoFilial, SOI_PLANILLA.VALOR_TOTAL valorTotal, SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, SOI_PLANILLA.MODALIDAD modalidad, SOI_PLANILLA.PERIODO_OTROS periodoOtros, SOI_PLANILLA.PERIODO_SALUD periodoSalud, SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, SOI_PLANILLA.SECUENCIA secuencia, SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA.IP_CREACION ipCreacion, SOI_PLANILLA.USUARIO_CREACION usuarioCreacion FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA = :PidSoiPlanillaUnificada and VIGENTE=1");
			// Binds the P-prefixed name from getIdSoiPlanillaUnificada; a VO with no unified id
			// fails on unboxing before the query runs.
			bindSelectStatementconsultarPlanillasAsociadasByIdSoiPlanillaConsolidada(ps, planillaVO);

			rst = ps.executeQuery();

			while (rst.next()) {
				PlanillaVO planillaVOElement = new PlanillaVO();
				buildVOForSelects(rst, planillaVOElement);
				planillaVOFound.add(planillaVOElement);
			}
			// The debug message is built with a StringBuilder even when debug logging is off,
			// since logger.debug receives the finished String.
			logger.debug(new StringBuilder()
					.append("[OraclePlanillaDAO.findconsultarPlanillasAsociadasByIdSoiPlanillaConsolidada(PlanillaVO)][")
					.append("SELECT SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, SOI_PLANILLA.CALCULAR_MORA calcularMora,SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, SOI_PLANILLA.IP_MODIFICACION ipModificacion, SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA.FECHA_CREACION fechaCreacion, SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, SOI_PLANILLA.VALOR_MORA valorMora, SOI_PLANILLA.TASA_MORA tasaMora, SOI_PLANILLA.DIAS_MORA diasMora, SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, SOI_PLANILLA.IVA_COMISION ivaComision, SOI_PLANILLA.COMISION comision, SOI_PLANILLA.ID_FILIAL idFilial, SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, SOI_PLANILLA.ID_ESTADO idEstado, SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, SOI_PLANILLA.CODIGO_FILIAL codigoFilial, SOI_PLANILLA.VALOR_TOTAL valorTotal, SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, SOI_PLANILLA.MODALIDAD modalidad, SOI_PLANILLA.PERIODO_OTROS periodoOtros, SOI_PLANILLA.PERIODO_SALUD periodoSalud, SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, SOI_PLANILLA.SECUENCIA secuencia, SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA.IP_CREACION ipCreacion, SOI_PLANILLA.USUARIO_CREACION usuarioCreacion FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA = :PidSoiPlanillaUnificada and VIGENTE=1")
					.append("][")
					.append(planillaVO)
					.append("]").toString());
			return planillaVOFound;
		} catch (SQLException se) {
			logger.error(new StringBuilder()
					.append("[ERROR][OraclePlanillaDAO.findconsultarPlanillasAsociadasByIdSoiPlanillaConsolidada(PlanillaVO)][")
					.append("SELECT SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, SOI_PLANILLA.CALCULAR_MORA calcularMora,SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, SOI_PLANILLA.IP_MODIFICACION ipModificacion, SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA.FECHA_CREACION fechaCreacion, SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, SOI_PLANILLA.VALOR_MORA valorMora, SOI_PLANILLA.TASA_MORA tasaMora, SOI_PLANILLA.DIAS_MORA diasMora, SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, SOI_PLANILLA.IVA_COMISION ivaComision, SOI_PLANILLA.COMISION comision, SOI_PLANILLA.ID_FILIAL idFilial, SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, SOI_PLANILLA.ID_ESTADO idEstado, SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, SOI_PLANILLA.CODIGO_FILIAL codigoFilial, SOI_PLANILLA.VALOR_TOTAL valorTotal, SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, SOI_PLANILLA.MODALIDAD modalidad, SOI_PLANILLA.PERIODO_OTROS periodoOtros, SOI_PLANILLA.PERIODO_SALUD periodoSalud, SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, SOI_PLANILLA.SECUENCIA secuencia, SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA.IP_CREACION ipCreacion, SOI_PLANILLA.USUARIO_CREACION usuarioCreacion FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA = :PidSoiPlanillaUnificada and VIGENTE=1")
					.append("][")
					.append(planillaVO)
					.append("]")
					.toString(), se);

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
	}

	//-----------------------------------------------------
	// statement methods
	//-----------------------------------------------------
	/**
	 * Trae las planillas asociadas a la unificada
	 * @param planillaVO
	 * @param numPag
	 * @param recPag
	 * @return
	 * @throws ApplicationException
	 */
	public Collection<PlanillaVO> findconsultarPlanillasAsociadasByIdSoiPlanillaConsolidada(PlanillaVO planillaVO,Integer numPag, Integer recPag)throws ApplicationException
	{
		// Returns one page of the current rows attached to the VO's unified planilla. Rows are
		// numbered after sorting by idSoiPlanilla, so a page boundary falls at the same row on
		// each call while the data does not change.
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<PlanillaVO> planillaVOFound = new ArrayList<PlanillaVO>();

		try
		{
			// The (int) cast applies to numPag and only unboxes it. Example: numPag 2 and recPag
			// 25 give regFinal 50 and regInicial 25, so rows 26 to 50 come back. A null argument
			// throws NullPointerException here.
			int regFinal= (int)numPag*recPag;
			int regInicial=recPag*(numPag-1);
			Connection conn = this.getConnection();

			//Paginado
			ps = conn.prepareStatement("SELECT aceptaPymes, idSoiSoporteUsuario, idEstadoAnterior, idSoiPlanillaUnificada, calcularMora,idSoiEntFinNumOc, idSoiOperadorNumOc, idSoiAdmraArpRef, codSoiAdmraArpRef, idSoiRespLiquiApte, numeroPlanillaReferida, confirmacionRetroactivos, confirmacionReferida, codigoTpPlanillaRef, idSoiTpPlanillaRef, guardadaCompletamente, cantidadCotizante, archivoPlano, ipModificacion, fechaModificacion, usuarioModificacion, fechaCreacion, periodoOtrosVal, periodoSaludVal, idFilialVal, nombreFilialVal, codigoFilialVal, valorMora, tasaMora, diasMora, codigoAdmraCcf, idSoiAdmraCcf, ivaComision, comision, idFilial, formaElaboracion, idEstado, codigoOperadorPila, numeroEmpleados, fechaPlanillaReferida, codigoAdmraArp, idSoiAdmraArp, codigoTpPlanilla, nombreFilial, codigoFilial, valorTotal, fechaPagoEfectiva, fechaPagoCalendario, idSoiOperadorPila, idSoiTpPlanilla, modalidad, periodoOtros, periodoSalud, numeroElectronica, numeroAsistida, secuencia, idSoiPlanilla, ipCreacion, usuarioCreacion FROM ( SELECT rownum rn, aceptaPymes, idSoiSoporteUsuario, idEstadoAnterior,  idSoiPlanillaUnificada, calcularMora,idSoiEntFinNumOc, idSoiOperadorNumOc, idSoiAdmraArpRef, codSoiAdmraArpRef, idSoiRespLiquiApte, numeroPlanillaReferida, confirmacionRetroactivos, confirmacionReferida, codigoTpPlanillaRef, idSoiTpPlanillaRef, guardadaCompletamente, cantidadCotizante, archivoPlano, ipModificacion, fechaModificacion, usuarioModificacion, fechaCreacion, periodoOtrosVal, periodoSaludVal, idFilialVal, nombreFilialVal, codigoFilialVal, valorMora, tasaMora, diasMora, codigoAdmraCcf, idSoiAdmraCcf, ivaComision, comision, idFilial, formaElaboracion, idEstado, codigoOperadorPila, numeroEmpleados, fechaPlanillaReferida, codigoAdmraArp, idSoiAdmraArp, codigoTpPlanilla, nombreFilial, codigoFilial, valorTotal, fechaPagoEfectiva, fechaPagoCalendario, idSoiOperadorPila, idSoiTpPlanilla, modalidad, periodoOtros, periodoSalud, numeroElectronica, numeroAsistida, secuencia, idSoiPlanilla, ipCreacion, usuarioCreacion FROM ( SELECT SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, SOI_PLANILLA.CALCULAR_MORA calcularMora,SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, SOI_PLANILLA.IP_MODIFICACION ipModificacion, SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA.FECHA_CREACION fechaCreacion, SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, SOI_PLANILLA.VALOR_MORA valorMora, SOI_PLANILLA.TASA_MORA tasaMora, SOI_PLANILLA.DIAS_MORA diasMora, SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, SOI_PLANILLA.IVA_COMISION ivaComision, SOI_PLANILLA.COMISION comision, SOI_PLANILLA.ID_FILIAL idFilial, SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, SOI_PLANILLA.ID_ESTADO idEstado, SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, SOI_PLANILLA.CODIGO_FILIAL codigoFilial, SOI_PLANILLA.VALOR_TOTAL valorTotal, SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, SOI_PLANILLA.MODALIDAD modalidad, SOI_PLANILLA.PERIODO_OTROS periodoOtros, SOI_PLANILLA.PERIODO_SALUD periodoSalud, SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, SOI_PLANILLA.SECUENCIA secuencia, SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA.IP_CREACION ipCreacion, SOI_PLANILLA.USUARIO_CREACION usuarioCreacion FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA = :PidSoiPlanillaUnificada  and VIGENTE=1 ORDER BY idSoiPlanilla ) b WHERE rownum <= ?) WHERE rn > ?");

			// The statement nests three queries. The inner query sorts by idSoiPlanilla, so every
			// page sees the same order. The middle query applies rownum <= regFinal and
			// exposes rownum as rn. The outer query then keeps rn > regInicial. Oracle's rownum
			// cannot be filtered with > in the query that assigns it, which is why the lower bound
			// is on the aliased rn one level up.
			bindSelectStatementPagingconsultarPlanillasAsociadasByIdSoiPlanillaConsolidada(ps, planillaVO,regInicial,regFinal);

			rst = ps.executeQuery() ;

			while(rst.next())
			{
				PlanillaVO planillaVOElement = new PlanillaVO();
				this.buildVOForSelects(rst, planillaVOElement);
				planillaVOFound.add(planillaVOElement); //add the new record to the collection

			}
			logger.debug("[OraclePlanillaDAO.findconsultarPlanillasAsociadasByIdSoiPlanillaConsolidada(PlanillaVO, int, int)][SELECT SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, SOI_PLANILLA.CALCULAR_MORA calcularMora,SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, SOI_PLANILLA.IP_MODIFICACION ipModificacion, SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA.FECHA_CREACION fechaCreacion, SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, SOI_PLANILLA.VALOR_MORA valorMora, SOI_PLANILLA.TASA_MORA tasaMora, SOI_PLANILLA.DIAS_MORA diasMora, SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, SOI_PLANILLA.IVA_COMISION ivaComision, SOI_PLANILLA.COMISION comision, SOI_PLANILLA.ID_FILIAL idFilial, SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, SOI_PLANILLA.ID_ESTADO idEstado, SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, SOI_PLANILLA.CODIGO_FILIAL codigoFilial, SOI_PLANILLA.VALOR_TOTAL valorTotal, SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, SOI_PLANILLA.MODALIDAD modalidad, SOI_PLANILLA.PERIODO_OTROS periodoOtros, SOI_PLANILLA.PERIODO_SALUD periodoSalud, SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, SOI_PLANILLA.SECUENCIA secuencia, SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA.IP_CREACION ipCreacion, SOI_PLANILLA.USUARIO_CREACION usuarioCreacion FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA = :PidSoiPlanillaUnificada and VIGENTE=1]["
					+ planillaVO + "]");

			return planillaVOFound;

		}
		catch(SQLException se)
		{
			logger.error("[ERROR][OraclePlanillaDAO.findconsultarPlanillasAsociadasByIdSoiPlanillaConsolidada(PlanillaVO, int, int)][SELECT SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, SOI_PLANILLA.CALCULAR_MORA calcularMora,SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, SOI_PLANILLA.IP_MODIFICACION ipModificacion, SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA.FECHA_CREACION fechaCreacion, SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, SOI_PLANILLA.VALOR_MORA valorMora, SOI_PLANILLA.TASA_MORA tasaMora, SOI_PLANILLA.DIAS_MORA diasMora, SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, SOI_PLANILLA.IVA_COMISION ivaComision, SOI_PLANILLA.COMISION comision, SOI_PLANILLA.ID_FILIAL idFilial, SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, SOI_PLANILLA.ID_ESTADO idEstado, SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, SOI_PLANILLA.CODIGO_FILIAL codigoFilial, SOI_PLANILLA.VALOR_TOTAL valorTotal, SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, SOI_PLANILLA.MODALIDAD modalidad, SOI_PLANILLA.PERIODO_OTROS periodoOtros, SOI_PLANILLA.PERIODO_SALUD periodoSalud, SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, SOI_PLANILLA.SECUENCIA secuencia, SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA.IP_CREACION ipCreacion, SOI_PLANILLA.USUARIO_CREACION usuarioCreacion FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA = :PidSoiPlanillaUnificada and VIGENTE=1]["
					+ planillaVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);

		}
		finally
		{
			if(rst  != null) {
				try{rst.close();}catch(SQLException se){logger.warn(se);}
			}
			if(ps != null) {
				try{ps.close();}catch(SQLException se){logger.warn(se);}
			}
		}
	}

	/**
	 * Same binding layout as the key-based paging binder. :PidSoiPlanillaUnificada goes at
	 * position 1, regFinal at position 2 for rownum <= ?, and regInicial at position 3 for rn > ?.
	 * The extra braces only open a block and change nothing.
	 */
	private void bindSelectStatementPagingconsultarPlanillasAsociadasByIdSoiPlanillaConsolidada(PreparedStatement ps, PlanillaVO planillaVO,int regInicial,int regFinal )throws SQLException
	{
		OraclePreparedStatement stm  = (OraclePreparedStatement) ps;

		{
		stm.setLongAtName("PidSoiPlanillaUnificada", planillaVO.getIdSoiPlanillaUnificada());
		}

		stm.setInt(2,regFinal);
		stm.setInt(3,regInicial);

	}

	/**
	 * Counts the current rows attached to the VO's unified planilla; the result matches what the
	 * unpaged list would return at the same moment. Dividing it by the page size and rounding up
	 * gives the page count. Example: 26 rows at 25 per page make two pages, the second holding one
	 * row.
	 */
	public long getCountByconsultarPlanillasAsociadasByIdSoiPlanillaConsolidada(PlanillaVO planillaVO)throws ApplicationException
			{
				PreparedStatement ps = null;
				ResultSet rst = null;
				long numeroRegistros = 0;

				try
				{
					Connection conn = this.getConnection();

					ps = conn.prepareStatement("SELECT COUNT(1) FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA = :PidSoiPlanillaUnificada and VIGENTE=1");

					// Shares the binder with the unpaged list because both texts have only the
					// P-prefixed named placeholder.
					bindSelectStatementconsultarPlanillasAsociadasByIdSoiPlanillaConsolidada(ps, planillaVO);

					rst = ps.executeQuery() ;

					if(rst.next()){
						numeroRegistros = rst.getInt(1);
					}

					// Returned from inside the try, so the finally block runs after the value is
					// fixed and before the caller receives it.
					return numeroRegistros;

				}
				catch(SQLException se)
				{
					logger.error("[ERROR][OraclePlanillaDAO.getCountByconsultarPlanillasAsociadasByIdSoiPlanillaConsolidada(PlanillaVO)][SELECT COUNT(1) FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA = :PidSoiPlanillaUnificada and VIGENTE=1]["
							+ planillaVO + "]", se);
					throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);

				}
				finally
				{
					if(rst  != null) {
						try{rst.close();}catch(SQLException se){logger.warn(se);}
					}
					if(ps != null) {
						try{ps.close();}catch(SQLException se){logger.warn(se);}
					}
				}
			}

	/**
	 * Binds :PidSoiPlanillaUnificada for the unpaged list and its count; a VO with no unified id
	 * fails here on unboxing.
	 */
	private void bindSelectStatementconsultarPlanillasAsociadasByIdSoiPlanillaConsolidada(PreparedStatement ps, PlanillaVO planillaVO)throws SQLException
	{
		OraclePreparedStatement stm  = (OraclePreparedStatement) ps;

		{
		stm.setLongAtName("PidSoiPlanillaUnificada", planillaVO.getIdSoiPlanillaUnificada());
		}
	}

}
