/*
 * Stores and reads rows of the SOI_PLANILLA_CZTE table over JDBC, using the Oracle driver's named
 * bind parameters. Every write passes through a bind helper that copies the value object's fields
 * into the named placeholders of one SQL text. Null fields become typed SQL NULLs and strings are
 * upper-cased. Every read binds the row key, runs a query whose column aliases match the value
 * object's property names, and maps each row back through buildVOForSelects. Inserts take the key
 * from a sequence and read it back as a generated key. Each public method closes its own statement
 * and result set and rethrows any SQLException as a SystemException with a general code.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PlanillaCzteVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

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
 * Holds no per-call state beyond the connection handed to the base class, so every public method
 * works on whatever connection getConnection() returns at call time.
 */
public class OraclePlanillaCzteDAO extends CommonDAO {

	/**
	 * Debug and error lines written through this logger embed the full SQL text and the value
	 * object's string form, so their size grows with the statement.
	 */
	private final static Logger logger = Logger.getLogger(OraclePlanillaCzteDAO.class.getName());

	/**
	 * The key column is filled by SEQ_SOI_PLANILLA_CZTE.NEXTVAL inside the statement rather than
	 * by a bind, so callers never supply it on insert. Every :name here must be bound by
	 * bindInsertStatementValues under exactly the same spelling; adding a column means adding both
	 * the placeholder and the bind.
	 */
	private final static String SQL_INS =
		"INSERT INTO SOI_PLANILLA_CZTE (FECHA_RADICACION_EXT, LIQUIDACION_SOLO_FSP, COTIZANTE_LEY1607, ID_SOI_COTIZANTE_R, " + 
		"IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, " + 
		"FECHA_CREACION, USUARIO_CREACION, CORRECCION_MN, SALARIO_INTEGRAL, " +
		"SALARIO, SEGUNDO_APELLIDO, SEGUNDO_NOMBRE, PRIMER_APELLIDO, PRIMER_NOMBRE, " + 
		"COD_MUNICIPIO, ID_SOI_MUNICIPIO, COD_SOI_DPTO, ID_SOI_DEPARTAMENTO, " + 
		"COD_SUBTP_COTIZANTE_EXT, ID_SOI_SUBTP_COTIZANTE_EXT, COD_SUBTP_COTIZANTE, ID_SOI_SUBTP_COTIZANTE, " + 
		"COD_TP_COTIZANTE, ID_SOI_TP_COTIZANTE, NUMERO_IDENTIFICACION, NUMERO_IDENTIFICACION_PRINC, " + 
		"COD_TP_IDENTIFICACION, COD_TP_IDENTIFICACION_PRINC, ID_SOI_TP_IDENTIFICACION, ID_SOI_TP_IDENTIFICACION_PRINC, " +
		"ID_SOI_PLANILLA, ID_GRUPO_COTIZANTE, SECUENCIA, ID_SOI_PLANILLA_CZTE) VALUES (:fechaRadicacionExt, :liquidacionSolofsp, " + 
		":cotizanteLey1607, :idSoiCotizanteR, :ipModificacion, :fechaModificacion, " + 
		":usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, " + 
		":correccionMn, :salarioIntegral, :salario, :segundoApellido, " + 
		":segundoNombre, :primerApellido, :primerNombre, :codMunicipio, " + 
		":idSoiMunicipio, :codSoiDpto, :idSoiDepartamento, :codSubtpCotizanteExt, " + 
		":idSoiSubtpCotizanteExt, :codSubtpCotizante, :idSoiSubtpCotizante, :codTpCotizante, " + 
		":idSoiTpCotizante, :numeroIdentificacion, :numeroIdentificacionPrinc, :codTpIdentificacion, " + 
		":codTpIdentificacionPrinc, :idSoiTpIdentificacion, :idSoiTpIdentificacionPrinc, :idSoiPlanilla, :idGrupoCotizante, :secuencia, SEQ_SOI_PLANILLA_CZTE.NEXTVAL)";
		
	/**
	 * Overwrites every listed column from the value object, including the creation audit columns,
	 * so a value object with a null creation date writes NULL over the stored one. SECUENCIA is
	 * not in this SET list and is therefore never changed by an update. Only the row whose key
	 * equals :idSoiPlanillaCzte is touched.
	 */
	private final static String SQL_UPD_BY_PK =
		"UPDATE SOI_PLANILLA_CZTE SET FECHA_RADICACION_EXT = :fechaRadicacionExt, LIQUIDACION_SOLO_FSP = :liquidacionSolofsp, " + 
		"COTIZANTE_LEY1607 = :cotizanteLey1607, ID_SOI_COTIZANTE_R = :idSoiCotizanteR, " +
		"IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, " + 
		"USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, " +
		"FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, " + 
		"CORRECCION_MN = :correccionMn, SALARIO_INTEGRAL = :salarioIntegral, " +
		"SALARIO = :salario, SEGUNDO_APELLIDO = :segundoApellido, " + 
		"SEGUNDO_NOMBRE = :segundoNombre, PRIMER_APELLIDO = :primerApellido, " +
		"PRIMER_NOMBRE = :primerNombre, COD_MUNICIPIO = :codMunicipio, " + 
		"ID_SOI_MUNICIPIO = :idSoiMunicipio, COD_SOI_DPTO = :codSoiDpto, " + 
		"ID_SOI_DEPARTAMENTO = :idSoiDepartamento, COD_SUBTP_COTIZANTE_EXT = :codSubtpCotizanteExt, " + 
		"ID_SOI_SUBTP_COTIZANTE_EXT = :idSoiSubtpCotizanteExt, COD_SUBTP_COTIZANTE = :codSubtpCotizante, " + 
		"ID_SOI_SUBTP_COTIZANTE = :idSoiSubtpCotizante, COD_TP_COTIZANTE = :codTpCotizante, " + 
		"ID_SOI_TP_COTIZANTE = :idSoiTpCotizante, NUMERO_IDENTIFICACION = :numeroIdentificacion, " + 
		"NUMERO_IDENTIFICACION_PRINC = :numeroIdentificacionPrinc, COD_TP_IDENTIFICACION = :codTpIdentificacion, " + 
		"COD_TP_IDENTIFICACION_PRINC = :codTpIdentificacionPrinc, ID_SOI_TP_IDENTIFICACION = :idSoiTpIdentificacion, " + 
		"ID_SOI_TP_IDENTIFICACION_PRINC = :idSoiTpIdentificacionPrinc, ID_SOI_PLANILLA = :idSoiPlanilla, "+
		"ID_GRUPO_COTIZANTE = :idGrupoCotizante WHERE ID_SOI_PLANILLA_CZTE = :idSoiPlanillaCzte";

	/**
	 * The camelCase aliases are the labels buildVOForSelects reads by name; renaming an alias
	 * without changing that method makes the lookup fail with an SQLException. The ORDER BY sorts
	 * on the same key the WHERE clause fixes.
	 */
	private final static String SQL_SEL_BY_PK =
		"SELECT SOI_PLANILLA_CZTE.FECHA_RADICACION_EXT fechaRadicacionExt, " + 
		"SOI_PLANILLA_CZTE.LIQUIDACION_SOLO_FSP liquidacionSolofsp, SOI_PLANILLA_CZTE.COTIZANTE_LEY1607 cotizanteLey1607, " + 
		"SOI_PLANILLA_CZTE.ID_SOI_COTIZANTE_R idSoiCotizanteR, SOI_PLANILLA_CZTE.IP_MODIFICACION ipModificacion, " + 
		"SOI_PLANILLA_CZTE.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA_CZTE.USUARIO_MODIFICACION usuarioModificacion, " + 
		"SOI_PLANILLA_CZTE.IP_CREACION ipCreacion, SOI_PLANILLA_CZTE.FECHA_CREACION fechaCreacion, " + 
		"SOI_PLANILLA_CZTE.USUARIO_CREACION usuarioCreacion, SOI_PLANILLA_CZTE.CORRECCION_MN correccionMn, " + 
		"SOI_PLANILLA_CZTE.SALARIO_INTEGRAL salarioIntegral, SOI_PLANILLA_CZTE.SALARIO salario, " + 
		"SOI_PLANILLA_CZTE.SEGUNDO_APELLIDO segundoApellido, SOI_PLANILLA_CZTE.SEGUNDO_NOMBRE segundoNombre, " + 
		"SOI_PLANILLA_CZTE.PRIMER_APELLIDO primerApellido, SOI_PLANILLA_CZTE.PRIMER_NOMBRE primerNombre, " + 
		"SOI_PLANILLA_CZTE.COD_MUNICIPIO codMunicipio, SOI_PLANILLA_CZTE.ID_SOI_MUNICIPIO idSoiMunicipio, " + 
		"SOI_PLANILLA_CZTE.COD_SOI_DPTO codSoiDpto, SOI_PLANILLA_CZTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, " + 
		"SOI_PLANILLA_CZTE.COD_SUBTP_COTIZANTE_EXT codSubtpCotizanteExt, SOI_PLANILLA_CZTE.ID_SOI_SUBTP_COTIZANTE_EXT idSoiSubtpCotizanteExt, " + 
		"SOI_PLANILLA_CZTE.COD_SUBTP_COTIZANTE codSubtpCotizante, SOI_PLANILLA_CZTE.ID_SOI_SUBTP_COTIZANTE idSoiSubtpCotizante, " + 
		"SOI_PLANILLA_CZTE.COD_TP_COTIZANTE codTpCotizante, SOI_PLANILLA_CZTE.ID_SOI_TP_COTIZANTE idSoiTpCotizante, " + 
		"SOI_PLANILLA_CZTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_PLANILLA_CZTE.NUMERO_IDENTIFICACION_PRINC numeroIdentificacionPrinc, " + 
		"SOI_PLANILLA_CZTE.COD_TP_IDENTIFICACION codTpIdentificacion, SOI_PLANILLA_CZTE.COD_TP_IDENTIFICACION_PRINC codTpIdentificacionPrinc, " + 
		"SOI_PLANILLA_CZTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_PLANILLA_CZTE.ID_SOI_TP_IDENTIFICACION_PRINC idSoiTpIdentificacionPrinc, " + 
		"SOI_PLANILLA_CZTE.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA_CZTE.ID_GRUPO_COTIZANTE idGrupoCotizante, " +
		"SOI_PLANILLA_CZTE.ID_SOI_PLANILLA_CZTE idSoiPlanillaCzte FROM SOI_PLANILLA_CZTE WHERE SOI_PLANILLA_CZTE.ID_SOI_PLANILLA_CZTE = :idSoiPlanillaCzte ORDER BY idSoiPlanillaCzte";

	/**
	 * Has the same column list and the same single-key filter as SQL_SEL_BY_PK, and no row limit
	 * of its own, so it returns whatever rows carry that key.
	 */
	private final static String SQL_SEL_CONSULTARPLANILLACZTEPAGINADO =
		"SELECT SOI_PLANILLA_CZTE.FECHA_RADICACION_EXT fechaRadicacionExt, SOI_PLANILLA_CZTE.LIQUIDACION_SOLO_FSP liquidacionSolofsp, " + 
		"SOI_PLANILLA_CZTE.COTIZANTE_LEY1607 cotizanteLey1607, SOI_PLANILLA_CZTE.ID_SOI_COTIZANTE_R idSoiCotizanteR, " + 
		"SOI_PLANILLA_CZTE.IP_MODIFICACION ipModificacion, SOI_PLANILLA_CZTE.FECHA_MODIFICACION fechaModificacion, " + 
		"SOI_PLANILLA_CZTE.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA_CZTE.IP_CREACION ipCreacion, " + 
		"SOI_PLANILLA_CZTE.FECHA_CREACION fechaCreacion, SOI_PLANILLA_CZTE.USUARIO_CREACION usuarioCreacion, " + 
		"SOI_PLANILLA_CZTE.CORRECCION_MN correccionMn, SOI_PLANILLA_CZTE.SALARIO_INTEGRAL salarioIntegral, " + 
		"SOI_PLANILLA_CZTE.SALARIO salario, SOI_PLANILLA_CZTE.SEGUNDO_APELLIDO segundoApellido, " + 
		"SOI_PLANILLA_CZTE.SEGUNDO_NOMBRE segundoNombre, SOI_PLANILLA_CZTE.PRIMER_APELLIDO primerApellido, " + 
		"SOI_PLANILLA_CZTE.PRIMER_NOMBRE primerNombre, SOI_PLANILLA_CZTE.COD_MUNICIPIO codMunicipio, " + 
		"SOI_PLANILLA_CZTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_PLANILLA_CZTE.COD_SOI_DPTO codSoiDpto, " + 
		"SOI_PLANILLA_CZTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_PLANILLA_CZTE.COD_SUBTP_COTIZANTE_EXT codSubtpCotizanteExt, " + 
		"SOI_PLANILLA_CZTE.ID_SOI_SUBTP_COTIZANTE_EXT idSoiSubtpCotizanteExt, SOI_PLANILLA_CZTE.COD_SUBTP_COTIZANTE codSubtpCotizante, " + 
		"SOI_PLANILLA_CZTE.ID_SOI_SUBTP_COTIZANTE idSoiSubtpCotizante, SOI_PLANILLA_CZTE.COD_TP_COTIZANTE codTpCotizante, " + 
		"SOI_PLANILLA_CZTE.ID_SOI_TP_COTIZANTE idSoiTpCotizante, SOI_PLANILLA_CZTE.NUMERO_IDENTIFICACION numeroIdentificacion, " + 
		"SOI_PLANILLA_CZTE.NUMERO_IDENTIFICACION_PRINC numeroIdentificacionPrinc, SOI_PLANILLA_CZTE.COD_TP_IDENTIFICACION codTpIdentificacion, " + 
		"SOI_PLANILLA_CZTE.COD_TP_IDENTIFICACION_PRINC codTpIdentificacionPrinc, SOI_PLANILLA_CZTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, " + 
		"SOI_PLANILLA_CZTE.ID_SOI_TP_IDENTIFICACION_PRINC idSoiTpIdentificacionPrinc, SOI_PLANILLA_CZTE.ID_SOI_PLANILLA idSoiPlanilla, " + 
		"SOI_PLANILLA_CZTE.ID_GRUPO_COTIZANTE idGrupoCotizante, SOI_PLANILLA_CZTE.ID_SOI_PLANILLA_CZTE idSoiPlanillaCzte FROM SOI_PLANILLA_CZTE WHERE SOI_PLANILLA_CZTE.ID_SOI_PLANILLA_CZTE = :idSoiPlanillaCzte ORDER BY idSoiPlanillaCzte";

	/**
	 * Uses the nested rownum pattern for Oracle paging: the innermost query filters and orders,
	 * the middle level numbers the ordered rows and stops at rownum <= the first positional bind,
	 * and the outer level keeps rows whose number rn exceeds the second positional bind. Ordering
	 * must be applied inside before rownum is assigned, which is why three levels are needed. The
	 * bind order in the text is the named key first, then the upper bound, then the lower bound.
	 */
	private final static String SQL_SEL_PAG_CONSULTARPLANILLACZTEPAGINADO =
		"SELECT fechaRadicacionExt, liquidacionSolofsp, cotizanteLey1607, idSoiCotizanteR, ipModificacion, " + 
		"fechaModificacion, usuarioModificacion, ipCreacion, fechaCreacion, usuarioCreacion, correccionMn, salarioIntegral, " + 
		"salario, segundoApellido, segundoNombre, primerApellido, primerNombre, codMunicipio, idSoiMunicipio, codSoiDpto, " + 
		"idSoiDepartamento, codSubtpCotizanteExt, idSoiSubtpCotizanteExt, codSubtpCotizante, idSoiSubtpCotizante, codTpCotizante, " + 
		"idSoiTpCotizante, numeroIdentificacion, numeroIdentificacionPrinc, codTpIdentificacion, codTpIdentificacionPrinc, " + 
		"idSoiTpIdentificacion, idSoiTpIdentificacionPrinc, idSoiPlanilla, idGrupoCotizante, idSoiPlanillaCzte FROM ( "+
		"SELECT rownum rn, fechaRadicacionExt, liquidacionSolofsp, cotizanteLey1607, idSoiCotizanteR, ipModificacion, " + 
		"fechaModificacion, usuarioModificacion, ipCreacion, fechaCreacion, usuarioCreacion, correccionMn, salarioIntegral, " + 
		"salario, segundoApellido, segundoNombre, primerApellido, primerNombre, codMunicipio, idSoiMunicipio, codSoiDpto, " + 
		"idSoiDepartamento, codSubtpCotizanteExt, idSoiSubtpCotizanteExt, codSubtpCotizante, idSoiSubtpCotizante, codTpCotizante, " + 
		"idSoiTpCotizante, numeroIdentificacion, numeroIdentificacionPrinc, codTpIdentificacion, codTpIdentificacionPrinc, " + 
		"idSoiTpIdentificacion, idSoiTpIdentificacionPrinc, idSoiPlanilla, idGrupoCotizante, idSoiPlanillaCzte FROM ( " + 
		"SELECT SOI_PLANILLA_CZTE.FECHA_RADICACION_EXT fechaRadicacionExt, SOI_PLANILLA_CZTE.LIQUIDACION_SOLO_FSP liquidacionSolofsp, " + 
		"SOI_PLANILLA_CZTE.COTIZANTE_LEY1607 cotizanteLey1607, SOI_PLANILLA_CZTE.ID_SOI_COTIZANTE_R idSoiCotizanteR, " + 
		"SOI_PLANILLA_CZTE.IP_MODIFICACION ipModificacion, SOI_PLANILLA_CZTE.FECHA_MODIFICACION fechaModificacion, " + 
		"SOI_PLANILLA_CZTE.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA_CZTE.IP_CREACION ipCreacion, " + 
		"SOI_PLANILLA_CZTE.FECHA_CREACION fechaCreacion, SOI_PLANILLA_CZTE.USUARIO_CREACION usuarioCreacion, " + 
		"SOI_PLANILLA_CZTE.CORRECCION_MN correccionMn, SOI_PLANILLA_CZTE.SALARIO_INTEGRAL salarioIntegral, " + 
		"SOI_PLANILLA_CZTE.SALARIO salario, SOI_PLANILLA_CZTE.SEGUNDO_APELLIDO segundoApellido, " + 
		"SOI_PLANILLA_CZTE.SEGUNDO_NOMBRE segundoNombre, SOI_PLANILLA_CZTE.PRIMER_APELLIDO primerApellido, " + 
		"SOI_PLANILLA_CZTE.PRIMER_NOMBRE primerNombre, SOI_PLANILLA_CZTE.COD_MUNICIPIO codMunicipio, " + 
		"SOI_PLANILLA_CZTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_PLANILLA_CZTE.COD_SOI_DPTO codSoiDpto, " + 
		"SOI_PLANILLA_CZTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_PLANILLA_CZTE.COD_SUBTP_COTIZANTE_EXT codSubtpCotizanteExt, " + 
		"SOI_PLANILLA_CZTE.ID_SOI_SUBTP_COTIZANTE_EXT idSoiSubtpCotizanteExt, SOI_PLANILLA_CZTE.COD_SUBTP_COTIZANTE codSubtpCotizante, " + 
		"SOI_PLANILLA_CZTE.ID_SOI_SUBTP_COTIZANTE idSoiSubtpCotizante, SOI_PLANILLA_CZTE.COD_TP_COTIZANTE codTpCotizante, " + 
		"SOI_PLANILLA_CZTE.ID_SOI_TP_COTIZANTE idSoiTpCotizante, SOI_PLANILLA_CZTE.NUMERO_IDENTIFICACION numeroIdentificacion, " + 
		"SOI_PLANILLA_CZTE.NUMERO_IDENTIFICACION_PRINC numeroIdentificacionPrinc, SOI_PLANILLA_CZTE.COD_TP_IDENTIFICACION codTpIdentificacion, " + 
		"SOI_PLANILLA_CZTE.COD_TP_IDENTIFICACION_PRINC codTpIdentificacionPrinc, SOI_PLANILLA_CZTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, " + 
		"SOI_PLANILLA_CZTE.ID_SOI_TP_IDENTIFICACION_PRINC idSoiTpIdentificacionPrinc, SOI_PLANILLA_CZTE.ID_SOI_PLANILLA idSoiPlanilla, " + 
		"SOI_PLANILLA_CZTE.ID_GRUPO_COTIZANTE idGrupoCotizante, SOI_PLANILLA_CZTE.ID_SOI_PLANILLA_CZTE idSoiPlanillaCzte FROM SOI_PLANILLA_CZTE WHERE SOI_PLANILLA_CZTE.ID_SOI_PLANILLA_CZTE = :idSoiPlanillaCzte ORDER BY idSoiPlanillaCzte"+
		" ) b WHERE rownum <= ?) WHERE rn > ?";

	/**
	 * Counts rows under the same key filter used by the two listing queries. Only the named key
	 * placeholder appears, so it can share the plain key binder.
	 */
	private final static String SQL_SEL_PAG_COUNT_CONSULTARPLANILLACZTEPAGINADO =
		"SELECT COUNT(1) FROM SOI_PLANILLA_CZTE WHERE SOI_PLANILLA_CZTE.ID_SOI_PLANILLA_CZTE = :idSoiPlanillaCzte";

	/**
	 * The connection passed here is held by CommonDAO and later fetched through getConnection() by
	 * each data method.
	 */
	public OraclePlanillaCzteDAO(Connection conn) {
		super(conn);
	}

	/**
	 * Binds every insert placeholder by name on the statement passed in. The cast to
	 * OraclePreparedStatement works only when the object is the Oracle driver's statement type,
	 * because named binding is an Oracle extension and not part of plain JDBC. For each field, a
	 * non-null value is bound with a setter matching its Java type and a null value gets
	 * setNullAtName with an explicit SQL type, so the driver knows the column type even without a
	 * value.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, PlanillaCzteVO planillaCzteVO) throws SQLException {

		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		// Calendar values are turned into SQL timestamps by CalendarConverter before binding; the
		// null branch binds Types.TIMESTAMP so the column still receives a typed NULL.
		if (planillaCzteVO.getFechaRadicacionExt() != null) {
			stm.setTimestampAtName("fechaRadicacionExt", CalendarConverter.getSqlTimestampFromCalendar(planillaCzteVO.getFechaRadicacionExt()));
		} else {
			stm.setNullAtName("fechaRadicacionExt", java.sql.Types.TIMESTAMP);
		}
		// The null check comes first because the getter's boxed value is unboxed to int by
		// setIntAtName, and unboxing a null would throw before any SQL ran.
		if (planillaCzteVO.getLiquidacionSolofsp() != null) {
			stm.setIntAtName("liquidacionSolofsp", planillaCzteVO.getLiquidacionSolofsp());
		} else {
			stm.setNullAtName("liquidacionSolofsp", java.sql.Types.NUMERIC);
		}
		if (planillaCzteVO.getCotizanteLey1607() != null) {
			stm.setIntAtName("cotizanteLey1607", planillaCzteVO.getCotizanteLey1607());
		} else {
			stm.setNullAtName("cotizanteLey1607", java.sql.Types.NUMERIC);
		}
		if (planillaCzteVO.getIdSoiCotizanteR() != null) {
			stm.setLongAtName("idSoiCotizanteR", planillaCzteVO.getIdSoiCotizanteR());
		} else {
			stm.setNullAtName("idSoiCotizanteR", java.sql.Types.NUMERIC);
		}
		// Strings are stored upper-cased; String.toUpperCase() with no argument follows the JVM's
		// default locale, so the stored text, and what later reads return, is the upper-case form.
		if (planillaCzteVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", planillaCzteVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(planillaCzteVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", java.sql.Types.TIMESTAMP);
		}
		if (planillaCzteVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", planillaCzteVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", planillaCzteVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(planillaCzteVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", java.sql.Types.TIMESTAMP);
		}
		if (planillaCzteVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", planillaCzteVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getCorreccionMn() != null) {
			stm.setStringAtName("correccionMn", planillaCzteVO.getCorreccionMn().toUpperCase());
		} else {
			stm.setNullAtName("correccionMn", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getSalarioIntegral() != null) {
			stm.setIntAtName("salarioIntegral", planillaCzteVO.getSalarioIntegral());
		} else {
			stm.setNullAtName("salarioIntegral", java.sql.Types.NUMERIC);
		}
		// The salary is bound as a BigDecimal, so its scale and digits reach the NUMERIC column
		// without a floating-point step.
		if (planillaCzteVO.getSalario() != null) {
			stm.setBigDecimalAtName("salario", planillaCzteVO.getSalario());
		} else {
			stm.setNullAtName("salario", java.sql.Types.NUMERIC);
		}
		if (planillaCzteVO.getSegundoApellido() != null) {
			stm.setStringAtName("segundoApellido", planillaCzteVO.getSegundoApellido().toUpperCase());
		} else {
			stm.setNullAtName("segundoApellido", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getSegundoNombre() != null) {
			stm.setStringAtName("segundoNombre", planillaCzteVO.getSegundoNombre().toUpperCase());
		} else {
			stm.setNullAtName("segundoNombre", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getPrimerApellido() != null) {
			stm.setStringAtName("primerApellido", planillaCzteVO.getPrimerApellido().toUpperCase());
		} else {
			stm.setNullAtName("primerApellido", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getPrimerNombre() != null) {
			stm.setStringAtName("primerNombre", planillaCzteVO.getPrimerNombre().toUpperCase());
		} else {
			stm.setNullAtName("primerNombre", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getCodMunicipio() != null) {
			stm.setStringAtName("codMunicipio", planillaCzteVO.getCodMunicipio().toUpperCase());
		} else {
			stm.setNullAtName("codMunicipio", java.sql.Types.VARCHAR);
		}
		// The value is taken through intValue() and then widened to long by setLongAtName, so what
		// is bound is the int form of the field.
		if (planillaCzteVO.getIdSoiMunicipio() != null) {
			stm.setLongAtName("idSoiMunicipio", planillaCzteVO.getIdSoiMunicipio().intValue());
		} else {
			stm.setNullAtName("idSoiMunicipio", java.sql.Types.NUMERIC);
		}
		if (planillaCzteVO.getCodSoiDpto() != null) {
			stm.setStringAtName("codSoiDpto", planillaCzteVO.getCodSoiDpto().toUpperCase());
		} else {
			stm.setNullAtName("codSoiDpto", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getIdSoiDepartamento() != null) {
			stm.setIntAtName("idSoiDepartamento", planillaCzteVO.getIdSoiDepartamento());
		} else {
			stm.setNullAtName("idSoiDepartamento", java.sql.Types.NUMERIC);
		}
		if (planillaCzteVO.getCodSubtpCotizanteExt() != null) {
			stm.setStringAtName("codSubtpCotizanteExt", planillaCzteVO.getCodSubtpCotizanteExt().toUpperCase());
		} else {
			stm.setNullAtName("codSubtpCotizanteExt", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getIdSoiSubtpCotizanteExt() != null) {
			stm.setIntAtName("idSoiSubtpCotizanteExt", planillaCzteVO.getIdSoiSubtpCotizanteExt());
		} else {
			stm.setNullAtName("idSoiSubtpCotizanteExt", java.sql.Types.NUMERIC);
		}
		if (planillaCzteVO.getCodSubtpCotizante() != null) {
			stm.setStringAtName("codSubtpCotizante", planillaCzteVO.getCodSubtpCotizante().toUpperCase());
		} else {
			stm.setNullAtName("codSubtpCotizante", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getIdSoiSubtpCotizante() != null) {
			stm.setIntAtName("idSoiSubtpCotizante", planillaCzteVO.getIdSoiSubtpCotizante());
		} else {
			stm.setNullAtName("idSoiSubtpCotizante", java.sql.Types.NUMERIC);
		}
		if (planillaCzteVO.getCodTpCotizante() != null) {
			stm.setStringAtName("codTpCotizante", planillaCzteVO.getCodTpCotizante().toUpperCase());
		} else {
			stm.setNullAtName("codTpCotizante", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getIdSoiTpCotizante() != null) {
			stm.setIntAtName("idSoiTpCotizante", planillaCzteVO.getIdSoiTpCotizante());
		} else {
			stm.setNullAtName("idSoiTpCotizante", java.sql.Types.NUMERIC);
		}
		if (planillaCzteVO.getNumeroIdentificacion() != null) {
			stm.setStringAtName("numeroIdentificacion", planillaCzteVO.getNumeroIdentificacion().toUpperCase());
		} else {
			stm.setNullAtName("numeroIdentificacion", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getNumeroIdentificacionPrinc() != null) {
			stm.setStringAtName("numeroIdentificacionPrinc", planillaCzteVO.getNumeroIdentificacionPrinc().toUpperCase());
		} else {
			stm.setNullAtName("numeroIdentificacionPrinc", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getCodTpIdentificacion() != null) {
			stm.setStringAtName("codTpIdentificacion", planillaCzteVO.getCodTpIdentificacion().toUpperCase());
		} else {
			stm.setNullAtName("codTpIdentificacion", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getCodTpIdentificacionPrinc() != null) {
			stm.setStringAtName("codTpIdentificacionPrinc", planillaCzteVO.getCodTpIdentificacionPrinc().toUpperCase());
		} else {
			stm.setNullAtName("codTpIdentificacionPrinc", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getIdSoiTpIdentificacion() != null) {
			stm.setIntAtName("idSoiTpIdentificacion", planillaCzteVO.getIdSoiTpIdentificacion());
		} else {
			stm.setNullAtName("idSoiTpIdentificacion", java.sql.Types.NUMERIC);
		}
		if (planillaCzteVO.getIdSoiTpIdentificacionPrinc() != null) {
			stm.setIntAtName("idSoiTpIdentificacionPrinc", planillaCzteVO.getIdSoiTpIdentificacionPrinc());
		} else {
			stm.setNullAtName("idSoiTpIdentificacionPrinc", java.sql.Types.NUMERIC);
		}
		// The parent reference is bound as a long; a null here becomes NUMERIC NULL like the other
		// optional numbers.
		if (planillaCzteVO.getIdSoiPlanilla() != null) {
			stm.setLongAtName("idSoiPlanilla", planillaCzteVO.getIdSoiPlanilla());
		} else {
			stm.setNullAtName("idSoiPlanilla", java.sql.Types.NUMERIC);
		}
		if (planillaCzteVO.getIdGrupoCotizante() != null) {
			stm.setLongAtName("idGrupoCotizante", planillaCzteVO.getIdGrupoCotizante().intValue());
		} else {
			stm.setNullAtName("idGrupoCotizante", java.sql.Types.NUMERIC);
		}		
		// SECUENCIA is bound only on insert; the update statement has no such placeholder, so this
		// value is fixed once the row exists.
		if (planillaCzteVO.getSecuencia() != null) {
			stm.setLongAtName("secuencia", planillaCzteVO.getSecuencia());
		} else {
			stm.setNullAtName("secuencia", java.sql.Types.NUMERIC);
		}
		
	}

	/**
	 * Binds the update statement: the same field-by-field pattern as the insert binder, minus
	 * secuencia, plus the row key for the WHERE clause. Any placeholder in SQL_UPD_BY_PK without a
	 * matching bind here leaves the statement unable to execute.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, PlanillaCzteVO planillaCzteVO) throws SQLException {

		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		// Each null field becomes a NULL in the stored row, since the update statement sets every
		// column unconditionally.
		if (planillaCzteVO.getFechaRadicacionExt() != null) {
			stm.setTimestampAtName("fechaRadicacionExt", CalendarConverter.getSqlTimestampFromCalendar(planillaCzteVO.getFechaRadicacionExt()));
		} else {
			stm.setNullAtName("fechaRadicacionExt", java.sql.Types.TIMESTAMP);
		}
		if (planillaCzteVO.getLiquidacionSolofsp() != null) {
			stm.setIntAtName("liquidacionSolofsp", planillaCzteVO.getLiquidacionSolofsp());
		} else {
			stm.setNullAtName("liquidacionSolofsp", java.sql.Types.NUMERIC);
		}
		if (planillaCzteVO.getCotizanteLey1607() != null) {
			stm.setIntAtName("cotizanteLey1607", planillaCzteVO.getCotizanteLey1607());
		} else {
			stm.setNullAtName("cotizanteLey1607", java.sql.Types.NUMERIC);
		}
		if (planillaCzteVO.getIdSoiCotizanteR() != null) {
			stm.setLongAtName("idSoiCotizanteR", planillaCzteVO.getIdSoiCotizanteR());
		} else {
			stm.setNullAtName("idSoiCotizanteR", java.sql.Types.NUMERIC);
		}
		if (planillaCzteVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", planillaCzteVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(planillaCzteVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", java.sql.Types.TIMESTAMP);
		}
		if (planillaCzteVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", planillaCzteVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", planillaCzteVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(planillaCzteVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", java.sql.Types.TIMESTAMP);
		}
		if (planillaCzteVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", planillaCzteVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", java.sql.Types.VARCHAR);
		}
		// Like every other string here, the value is upper-cased before binding, so update and
		// insert store text the same way.
		if (planillaCzteVO.getCorreccionMn() != null) {
			stm.setStringAtName("correccionMn", planillaCzteVO.getCorreccionMn().toUpperCase());
		} else {
			stm.setNullAtName("correccionMn", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getSalarioIntegral() != null) {
			stm.setIntAtName("salarioIntegral", planillaCzteVO.getSalarioIntegral());
		} else {
			stm.setNullAtName("salarioIntegral", java.sql.Types.NUMERIC);
		}
		if (planillaCzteVO.getSalario() != null) {
			stm.setBigDecimalAtName("salario", planillaCzteVO.getSalario());
		} else {
			stm.setNullAtName("salario", java.sql.Types.NUMERIC);
		}
		if (planillaCzteVO.getSegundoApellido() != null) {
			stm.setStringAtName("segundoApellido", planillaCzteVO.getSegundoApellido().toUpperCase());
		} else {
			stm.setNullAtName("segundoApellido", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getSegundoNombre() != null) {
			stm.setStringAtName("segundoNombre", planillaCzteVO.getSegundoNombre().toUpperCase());
		} else {
			stm.setNullAtName("segundoNombre", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getPrimerApellido() != null) {
			stm.setStringAtName("primerApellido", planillaCzteVO.getPrimerApellido().toUpperCase());
		} else {
			stm.setNullAtName("primerApellido", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getPrimerNombre() != null) {
			stm.setStringAtName("primerNombre", planillaCzteVO.getPrimerNombre().toUpperCase());
		} else {
			stm.setNullAtName("primerNombre", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getCodMunicipio() != null) {
			stm.setStringAtName("codMunicipio", planillaCzteVO.getCodMunicipio().toUpperCase());
		} else {
			stm.setNullAtName("codMunicipio", java.sql.Types.VARCHAR);
		}
		// Goes through intValue() and then to long, matching the insert binder.
		if (planillaCzteVO.getIdSoiMunicipio() != null) {
			stm.setLongAtName("idSoiMunicipio", planillaCzteVO.getIdSoiMunicipio().intValue());
		} else {
			stm.setNullAtName("idSoiMunicipio", java.sql.Types.NUMERIC);
		}
		if (planillaCzteVO.getCodSoiDpto() != null) {
			stm.setStringAtName("codSoiDpto", planillaCzteVO.getCodSoiDpto().toUpperCase());
		} else {
			stm.setNullAtName("codSoiDpto", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getIdSoiDepartamento() != null) {
			stm.setIntAtName("idSoiDepartamento", planillaCzteVO.getIdSoiDepartamento());
		} else {
			stm.setNullAtName("idSoiDepartamento", java.sql.Types.NUMERIC);
		}
		if (planillaCzteVO.getCodSubtpCotizanteExt() != null) {
			stm.setStringAtName("codSubtpCotizanteExt", planillaCzteVO.getCodSubtpCotizanteExt().toUpperCase());
		} else {
			stm.setNullAtName("codSubtpCotizanteExt", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getIdSoiSubtpCotizanteExt() != null) {
			stm.setIntAtName("idSoiSubtpCotizanteExt", planillaCzteVO.getIdSoiSubtpCotizanteExt());
		} else {
			stm.setNullAtName("idSoiSubtpCotizanteExt", java.sql.Types.NUMERIC);
		}
		if (planillaCzteVO.getCodSubtpCotizante() != null) {
			stm.setStringAtName("codSubtpCotizante", planillaCzteVO.getCodSubtpCotizante().toUpperCase());
		} else {
			stm.setNullAtName("codSubtpCotizante", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getIdSoiSubtpCotizante() != null) {
			stm.setIntAtName("idSoiSubtpCotizante", planillaCzteVO.getIdSoiSubtpCotizante());
		} else {
			stm.setNullAtName("idSoiSubtpCotizante", java.sql.Types.NUMERIC);
		}
		if (planillaCzteVO.getCodTpCotizante() != null) {
			stm.setStringAtName("codTpCotizante", planillaCzteVO.getCodTpCotizante().toUpperCase());
		} else {
			stm.setNullAtName("codTpCotizante", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getIdSoiTpCotizante() != null) {
			stm.setIntAtName("idSoiTpCotizante", planillaCzteVO.getIdSoiTpCotizante());
		} else {
			stm.setNullAtName("idSoiTpCotizante", java.sql.Types.NUMERIC);
		}
		if (planillaCzteVO.getNumeroIdentificacion() != null) {
			stm.setStringAtName("numeroIdentificacion", planillaCzteVO.getNumeroIdentificacion().toUpperCase());
		} else {
			stm.setNullAtName("numeroIdentificacion", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getNumeroIdentificacionPrinc() != null) {
			stm.setStringAtName("numeroIdentificacionPrinc", planillaCzteVO.getNumeroIdentificacionPrinc().toUpperCase());
		} else {
			stm.setNullAtName("numeroIdentificacionPrinc", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getCodTpIdentificacion() != null) {
			stm.setStringAtName("codTpIdentificacion", planillaCzteVO.getCodTpIdentificacion().toUpperCase());
		} else {
			stm.setNullAtName("codTpIdentificacion", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getCodTpIdentificacionPrinc() != null) {
			stm.setStringAtName("codTpIdentificacionPrinc", planillaCzteVO.getCodTpIdentificacionPrinc().toUpperCase());
		} else {
			stm.setNullAtName("codTpIdentificacionPrinc", java.sql.Types.VARCHAR);
		}
		if (planillaCzteVO.getIdSoiTpIdentificacion() != null) {
			stm.setIntAtName("idSoiTpIdentificacion", planillaCzteVO.getIdSoiTpIdentificacion());
		} else {
			stm.setNullAtName("idSoiTpIdentificacion", java.sql.Types.NUMERIC);
		}
		if (planillaCzteVO.getIdSoiTpIdentificacionPrinc() != null) {
			stm.setIntAtName("idSoiTpIdentificacionPrinc", planillaCzteVO.getIdSoiTpIdentificacionPrinc());
		} else {
			stm.setNullAtName("idSoiTpIdentificacionPrinc", java.sql.Types.NUMERIC);
		}
		if (planillaCzteVO.getIdSoiPlanilla() != null) {
			stm.setLongAtName("idSoiPlanilla", planillaCzteVO.getIdSoiPlanilla());
		} else {
			stm.setNullAtName("idSoiPlanilla", java.sql.Types.NUMERIC);
		}
		// Same int-then-long path as in the insert binder.
		if (planillaCzteVO.getIdGrupoCotizante() != null) {
			stm.setLongAtName("idGrupoCotizante", planillaCzteVO.getIdGrupoCotizante().intValue());
		} else {
			stm.setNullAtName("idGrupoCotizante", java.sql.Types.NUMERIC);
		}

		// The key feeds only the WHERE clause. If it is null, the comparison ID_SOI_PLANILLA_CZTE
		// = NULL is never true in SQL, so the update matches no row and raises no error.
		if (planillaCzteVO.getIdSoiPlanillaCzte() != null) {
			stm.setLongAtName("idSoiPlanillaCzte", planillaCzteVO.getIdSoiPlanillaCzte());
		} else {
			stm.setNullAtName("idSoiPlanillaCzte", java.sql.Types.NUMERIC);
		}
	}

	/**
	 * Binds only the key. The getter's value is unboxed to long here, so a value object with a
	 * null key throws NullPointerException before the query runs; callers must set the key first.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, PlanillaCzteVO planillaCzteVO) throws SQLException {

		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		stm.setLongAtName("idSoiPlanillaCzte", planillaCzteVO.getIdSoiPlanillaCzte());
	}

	/**
	 * Copies one result row into the given value object, reading each column by its alias.
	 * Strings, timestamps and the salary are copied only when non-null, so those fields keep
	 * whatever the object already held. The numeric getters getInt and getLong return 0 for SQL
	 * NULL, so those fields receive 0 instead of null. For example, a row with NULL
	 * ID_SOI_MUNICIPIO yields idSoiMunicipio 0, and passing that object to updateByPK writes 0
	 * back.
	 */
	private void buildVOForSelects(ResultSet rst, PlanillaCzteVO planillaCzteVO) throws SQLException {

		// getTimestamp is called twice, once to test and once to convert; both calls read the same
		// column of the current row.
		if (rst.getTimestamp("fechaRadicacionExt") != null) planillaCzteVO.setFechaRadicacionExt(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaRadicacionExt")));
		// No null check: a NULL in this column arrives as 0 through getInt.
		planillaCzteVO.setLiquidacionSolofsp(rst.getInt("liquidacionSolofsp"));
		planillaCzteVO.setCotizanteLey1607(rst.getInt("cotizanteLey1607"));
		planillaCzteVO.setIdSoiCotizanteR(rst.getLong("idSoiCotizanteR"));
		if (rst.getString("ipModificacion") != null) planillaCzteVO.setIpModificacion(rst.getString("ipModificacion"));
		if (rst.getTimestamp("fechaModificacion") != null) planillaCzteVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		if (rst.getString("usuarioModificacion") != null) planillaCzteVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		if (rst.getString("ipCreacion") != null) planillaCzteVO.setIpCreacion(rst.getString("ipCreacion"));
		if (rst.getTimestamp("fechaCreacion") != null) planillaCzteVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		if (rst.getString("usuarioCreacion") != null) planillaCzteVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		if (rst.getString("correccionMn") != null) planillaCzteVO.setCorreccionMn(rst.getString("correccionMn"));
		planillaCzteVO.setSalarioIntegral(rst.getInt("salarioIntegral"));
		// Only the salary, among the numeric fields, is read through a null-returning getter, so
		// it is the one number that stays unset when the column is NULL.
		if (rst.getBigDecimal("salario") != null) planillaCzteVO.setSalario(rst.getBigDecimal("salario"));
		if (rst.getString("segundoApellido") != null) planillaCzteVO.setSegundoApellido(rst.getString("segundoApellido"));
		if (rst.getString("segundoNombre") != null) planillaCzteVO.setSegundoNombre(rst.getString("segundoNombre"));
		if (rst.getString("primerApellido") != null) planillaCzteVO.setPrimerApellido(rst.getString("primerApellido"));
		if (rst.getString("primerNombre") != null) planillaCzteVO.setPrimerNombre(rst.getString("primerNombre"));
		if (rst.getString("codMunicipio") != null) planillaCzteVO.setCodMunicipio(rst.getString("codMunicipio"));
		planillaCzteVO.setIdSoiMunicipio(rst.getInt("idSoiMunicipio"));
		if (rst.getString("codSoiDpto") != null) planillaCzteVO.setCodSoiDpto(rst.getString("codSoiDpto"));
		planillaCzteVO.setIdSoiDepartamento(rst.getInt("idSoiDepartamento"));
		if (rst.getString("codSubtpCotizanteExt") != null) planillaCzteVO.setCodSubtpCotizanteExt(rst.getString("codSubtpCotizanteExt"));
		planillaCzteVO.setIdSoiSubtpCotizanteExt(rst.getInt("idSoiSubtpCotizanteExt"));
		if (rst.getString("codSubtpCotizante") != null) planillaCzteVO.setCodSubtpCotizante(rst.getString("codSubtpCotizante"));
		planillaCzteVO.setIdSoiSubtpCotizante(rst.getInt("idSoiSubtpCotizante"));
		if (rst.getString("codTpCotizante") != null) planillaCzteVO.setCodTpCotizante(rst.getString("codTpCotizante"));
		planillaCzteVO.setIdSoiTpCotizante(rst.getInt("idSoiTpCotizante"));
		if (rst.getString("numeroIdentificacion") != null) planillaCzteVO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
		if (rst.getString("numeroIdentificacionPrinc") != null) planillaCzteVO.setNumeroIdentificacionPrinc(rst.getString("numeroIdentificacionPrinc"));
		if (rst.getString("codTpIdentificacion") != null) planillaCzteVO.setCodTpIdentificacion(rst.getString("codTpIdentificacion"));
		if (rst.getString("codTpIdentificacionPrinc") != null) planillaCzteVO.setCodTpIdentificacionPrinc(rst.getString("codTpIdentificacionPrinc"));
		planillaCzteVO.setIdSoiTpIdentificacion(rst.getInt("idSoiTpIdentificacion"));
		planillaCzteVO.setIdSoiTpIdentificacionPrinc(rst.getInt("idSoiTpIdentificacionPrinc"));
		// Boxed explicitly with Long.valueOf; a NULL parent id still arrives as 0 first.
		planillaCzteVO.setIdSoiPlanilla(Long.valueOf(rst.getLong("idSoiPlanilla")));
		// The same rule applies here: a NULL group id is boxed as Integer 0.
		planillaCzteVO.setIdGrupoCotizante(Integer.valueOf(rst.getInt("idGrupoCotizante")));
		// The key is always written, so the built object can be passed straight to updateByPK or
		// findByPk.
		planillaCzteVO.setIdSoiPlanillaCzte(rst.getLong("idSoiPlanillaCzte"));
	}

	/**
	 * Inserts one row and returns the same object it received, with its key set from the sequence
	 * value the database assigned. Fields are taken as they are; the object's own key is ignored
	 * on the way in.
	 */
	public PlanillaCzteVO insertar(PlanillaCzteVO planillaCzteVO) throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;

		try {
			Connection conn = getConnection();
			// Naming ID_SOI_PLANILLA_CZTE in the column array asks the driver to return that
			// column's value after the insert, which is how the NEXTVAL result becomes visible to
			// Java.
			ps = conn.prepareStatement(SQL_INS,new String[]{"ID_SOI_PLANILLA_CZTE"});
			bindInsertStatementValues(ps, planillaCzteVO);
			ps.executeUpdate();
			// The generated-keys result set holds the returned key column, read below by position
			// 1.
			rst = ps.getGeneratedKeys();
			// If the driver returns no key row, the object keeps whatever key it had before the
			// call.
			if (rst.next()) {
			planillaCzteVO.setIdSoiPlanillaCzte(rst.getLong(1));
		}
			// Logged only after a successful execute, so the logged object already carries its new
			// key.
			logger.debug("[OraclePlanillaCzteDAO.insertar(PlanillaCzteVO)][" + SQL_INS + "][" + planillaCzteVO + "]");
			return planillaCzteVO;

		} catch (SQLException se) {
			// The error is logged with the SQL and the object before it is rethrown, so the cause
			// survives both in the log and as the wrapped exception.
			logger.error("[ERROR][OraclePlanillaCzteDAO.insertar(PlanillaCzteVO)][" + SQL_INS + "][" + planillaCzteVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement. A failure to close is only logged as
			// a warning and does not replace an exception already in flight.
			if (rst != null)
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar resultset: ", se);
				}
			if (ps != null)
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
		}
	}

	/**
	 * Inserts many rows through one statement using the Oracle driver's own batching. The batch
	 * size is set to the collection size, so executeUpdate calls are queued rather than sent one
	 * by one. Generated keys are not read back on this path, so the passed objects keep the keys
	 * they had. Unlike the single-row insert, this path rethrows without writing an error log.
	 */
	public void insertar(Collection<PlanillaCzteVO> elementCollection) throws ApplicationException {

		OraclePreparedStatement ps = null;

		try {
			Connection conn = getConnection();
			// The result is cast to OraclePreparedStatement because setExecuteBatch and sendBatch
			// belong to the Oracle statement type, not plain JDBC.
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_PLANILLA_CZTE"});
			// With the batch value equal to the number of elements, the driver holds rows until
			// that many executeUpdate calls have been made.
			ps.setExecuteBatch(elementCollection.size());

			for (PlanillaCzteVO planillaCzteVO : elementCollection) {
				// Rebinding on each pass replaces the previous element's values before the row is
				// queued.
				bindInsertStatementValues(ps, planillaCzteVO);
				logger.debug("[OraclePlanillaCzteDAO.insertar(Collection<PlanillaCzteVO>)][" + SQL_INS + "][" + planillaCzteVO + "]");
				// With Oracle batching, this call queues the row; it is sent when the pending
				// count reaches the batch value or sendBatch is called.
				ps.executeUpdate();
			}
			// Flushes any rows still pending, so no queued row is lost if the count never reached
			// the batch value.
			ps.sendBatch();
		} catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Only the statement is closed; no result set is opened on this path.
			if (ps != null)
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
		}
	}

	/**
	 * Rewrites the row identified by the object's key with every field of the object and returns
	 * the same object unchanged. Fields left null in the object become NULL in the row.
	 */
	public PlanillaCzteVO updateByPK(PlanillaCzteVO planillaCzteVO) throws ApplicationException {

		PreparedStatement ps = null;

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, planillaCzteVO);
			// The affected-row count is not checked, so updating a key that does not exist
			// completes silently and returns normally.
			ps.executeUpdate();
			logger.debug("[OraclePlanillaCzteDAO.updateByPK(PlanillaCzteVO)][" + SQL_UPD_BY_PK + "][" + planillaCzteVO + "]");
			return planillaCzteVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePlanillaCzteDAO.updateByPK(PlanillaCzteVO)][" + SQL_UPD_BY_PK + "][" + planillaCzteVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null)
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
		}
	}

	/**
	 * Looks up one row by the key taken from the argument and returns a new value object built
	 * from it, or null when no row matches. The argument supplies only the key and is not
	 * modified.
	 */
	public PlanillaCzteVO findByPk(PlanillaCzteVO planillaCzteVO) throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;
		PlanillaCzteVO planillaCzteVOFound = null;

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			// Fails with NullPointerException if the argument's key is null, as
			// bindSelectStatementValues unboxes it.
			bindSelectStatementValues(ps, planillaCzteVO);
			rst = ps.executeQuery();
			// Only the first row is read; with the key filter there is at most one row per key
			// value in the result.
			if (rst.next()) {
				planillaCzteVOFound = new PlanillaCzteVO();
				buildVOForSelects(rst, planillaCzteVOFound);
			}
			// Logs the input object rather than the found one, so the log shows the key that was
			// searched.
			logger.debug("[OraclePlanillaCzteDAO.findByPk(PlanillaCzteVO)][" + SQL_SEL_BY_PK + "][" + planillaCzteVO + "]");
			return planillaCzteVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePlanillaCzteDAO.findByPk(PlanillaCzteVO)][" + SQL_SEL_BY_PK + "][" + planillaCzteVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null)
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			if (ps != null)
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
		}
	}

	/**
	 * Runs the unpaged listing query for the argument's key and returns every matching row as a
	 * new value object. The result is an ArrayList created up front, so a search with no match
	 * returns an empty collection rather than null.
	 */
	public Collection<PlanillaCzteVO> findconsultarPlanillaCztePaginado(PlanillaCzteVO planillaCzteVO) throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<PlanillaCzteVO> planillaCzteVOFound = new ArrayList<PlanillaCzteVO>();

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_CONSULTARPLANILLACZTEPAGINADO);
			bindSelectStatementconsultarPlanillaCztePaginado(ps, planillaCzteVO);
			rst = ps.executeQuery();
			// A fresh object per row keeps rows from sharing the fields that buildVOForSelects
			// skips on null.
			while (rst.next()) {
				PlanillaCzteVO planillaCzteVOElement = new PlanillaCzteVO();
				buildVOForSelects(rst, planillaCzteVOElement);
				planillaCzteVOFound.add(planillaCzteVOElement);
			}
			logger.debug("[OraclePlanillaCzteDAO.findconsultarPlanillaCztePaginado(PlanillaCzteVO)][" + SQL_SEL_CONSULTARPLANILLACZTEPAGINADO + "][" + planillaCzteVO + "]");
			return planillaCzteVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePlanillaCzteDAO.findconsultarPlanillaCztePaginado(PlanillaCzteVO)][" + SQL_SEL_CONSULTARPLANILLACZTEPAGINADO + "][" + planillaCzteVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null)
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			if (ps != null)
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
		}
	}

	/**
	 * Returns one page of the listing query, with numPag as a 1-based page number and recPag as
	 * rows per page. Both arguments are unboxed before the try block, so a null for either throws
	 * NullPointerException rather than a SystemException.
	 */
	public Collection<PlanillaCzteVO> findconsultarPlanillaCztePaginado(PlanillaCzteVO planillaCzteVO, Integer numPag, Integer recPag) throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<PlanillaCzteVO> planillaCzteVOFound = new ArrayList<PlanillaCzteVO>();
		// The upper row bound, inclusive. For numPag 3 and recPag 10 this gives 30.
		int regFinal = numPag.intValue() * recPag.intValue();
		// The lower row bound, exclusive. For numPag 3 and recPag 10 this gives 20, so the query
		// keeps rows numbered 21 through 30. For numPag 1 it is 0, which starts the page at row 1.
		int regInicial = recPag.intValue() * (numPag.intValue() - 1);

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_PAG_CONSULTARPLANILLACZTEPAGINADO);
			// Passes the bounds in the order the helper expects, lower first, even though the SQL
			// uses the upper bound first.
			bindSelectStatementPagingconsultarPlanillaCztePaginado(ps, planillaCzteVO, regInicial, regFinal);
			rst = ps.executeQuery();
			while (rst.next()) {
				PlanillaCzteVO planillaCzteVOElement = new PlanillaCzteVO();
				buildVOForSelects(rst, planillaCzteVOElement);
				planillaCzteVOFound.add(planillaCzteVOElement);
			}
			// The log line shows the SQL text of the unpaged listing query, not the paged one that
			// was run.
			logger.debug("[OraclePlanillaCzteDAO.findconsultarPlanillaCztePaginado(PlanillaCzteVO, int, int)][" + SQL_SEL_CONSULTARPLANILLACZTEPAGINADO + "][" + planillaCzteVO + "]");
			return planillaCzteVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePlanillaCzteDAO.findconsultarPlanillaCztePaginado(PlanillaCzteVO, int, int)][" + SQL_SEL_CONSULTARPLANILLACZTEPAGINADO + "][" + planillaCzteVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null)
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			if (ps != null)
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
		}
	}

	/**
	 * Binds the key by name, then the two row bounds by position. The positions count every
	 * placeholder in the SQL text: the named key is position 1, rownum <= ? is position 2 and rn >
	 * ? is position 3.
	 */
	private void bindSelectStatementPagingconsultarPlanillaCztePaginado(PreparedStatement ps, PlanillaCzteVO planillaCzteVO, int regInicial, int regFinal) throws SQLException {

		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		stm.setLongAtName("idSoiPlanillaCzte", planillaCzteVO.getIdSoiPlanillaCzte());
		// Position 2 is the middle query's rownum <= ? cut-off, so it takes the inclusive upper
		// bound.
		stm.setInt(2, regFinal);
		// Position 3 is the outer query's rn > ? filter, so it takes the exclusive lower bound.
		stm.setInt(3, regInicial);
	}

	/**
	 * Counts the rows the listing queries would return for the argument's key, which callers can
	 * use to size pages. Returns 0 if the count query yields no row.
	 */
	public long getCountByconsultarPlanillaCztePaginado(PlanillaCzteVO planillaCzteVO) throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;
		long numeroRegistros = 0;

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_PAG_COUNT_CONSULTARPLANILLACZTEPAGINADO);
			// Reuses the plain key binder because the count SQL has only the named key placeholder
			// and no row bounds.
			bindSelectStatementconsultarPlanillaCztePaginado(ps, planillaCzteVO);
			rst = ps.executeQuery();
			if (rst.next()) {
				// COUNT(1) is read as an int and widened into the long result.
				numeroRegistros = rst.getInt(1);
			}
		} catch (SQLException se) {
			// Unlike the other methods, this error log does not pass the SQLException to the
			// logger; the cause travels only inside the rethrown SystemException.
			logger.error("[ERROR][OraclePlanillaCzteDAO.getCountByconsultarPlanillaCztePaginado(PlanillaCzteVO)][" + SQL_SEL_PAG_COUNT_CONSULTARPLANILLACZTEPAGINADO + "][" + planillaCzteVO + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null)
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			if (ps != null)
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
		}
		// Returned after the finally block, so the statement and result set are already closed
		// when the caller gets the count.
		return numeroRegistros;
	}

	/**
	 * Binds only the named key, the single placeholder in both the unpaged listing SQL and the
	 * count SQL. The key is unboxed to long, so it must not be null.
	 */
	private void bindSelectStatementconsultarPlanillaCztePaginado(PreparedStatement ps, PlanillaCzteVO planillaCzteVO) throws SQLException {

		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		stm.setLongAtName("idSoiPlanillaCzte", planillaCzteVO.getIdSoiPlanillaCzte());
	}

}
