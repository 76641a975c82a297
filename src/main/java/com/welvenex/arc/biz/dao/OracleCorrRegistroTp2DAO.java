/*
 * Reads and writes rows of the TMP_CORR_REGISTRO_TP2 table through the Oracle JDBC driver's
 * named-parameter binding, and maps each row to and from a CorrRegistroTp2VO. Each public method
 * prepares its own SQL on the connection from getConnection(). It passes the statement to a
 * private bind helper that copies VO fields into the :name parameters, then executes it. Queries
 * pass every row to buildVOForSelects. The SQL constants hold the same text as the prepared
 * literals and are used for log lines. SQLExceptions are rethrown as SystemException with the
 * general system code, and statements and result sets are closed in finally blocks while the
 * connection itself is never closed here.
 */
package com.welvenex.arc.biz.dao;

import com.welvenex.arc.biz.model.CorrRegistroTp2VO;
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
 * Data access object for a single table keyed by ID_TMP_CORR_REGISTRO_TP2, whose values come from
 * the sequence SEQ_TMP_CORR_REGISTRO_TP2. Rows can be searched by that key, by ID_TMP_CORRECTOR
 * (whole or in pages, plus a count), or by ID_TMP_REGISTRO_ERROR_SLN.
 */
public class OracleCorrRegistroTp2DAO extends CommonDAO {

	private static final Logger logger = Logger.getLogger(OracleCorrRegistroTp2DAO.class.getName());

	/**
	 * Insert text written into the insertar log lines; both insertar methods prepare an identical
	 * inline copy, so a column change must be made in both places to keep the logs truthful. The
	 * key column is filled by NEXTVAL on the server, never from the VO.
	 */
	private static final String SQL_INS = "INSERT INTO TMP_CORR_REGISTRO_TP2 ("
			+ "SEGUNDO_APELLIDO, " + "PRIMER_APELLIDO, " + "SEGUNDO_NOMBRE, " + "PRIMER_NOMBRE, " + "CODIGO_EPS, "
			+ "COD_AFP_REPORTADA, " + "REGISTRO_CORREGIDO, " + "EDITADO, " + "REGISTRO_TP2, " + "NUMERO_LINEA, "
			+ "COD_TP_COTIZANTE, " + "NUMERO_IDENTIFICACION, " + "COD_TP_IDENTIFICACION, " + "ID_TMP_CORRECTOR, "
			+ "NOVEDAD_SLN, " + "ID_TMP_CORR_REGISTRO_TP2" + ") VALUES (" + ":segundoApellido, " + ":primerApellido, "
			+ ":segundoNombre, " + ":primerNombre, " + ":codigoEps, " + ":codAfpReportada, " + ":registroCorregido, "
			+ ":editado, " + ":registroTp2, " + ":numeroLinea, " + ":codTpCotizante, " + ":numeroIdentificacion, "
			+ ":codTpIdentificacion, " + ":idTmpCorrector, " + ":novedadSln, " + "SEQ_TMP_CORR_REGISTRO_TP2.NEXTVAL"
			+ ")";

	/**
	 * Full-row update text used in updateByPK's log lines; unlike the insert it also writes
	 * ID_TMP_REGISTRO_ERROR_SLN, and it matches on the key, so it touches zero or one row.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE TMP_CORR_REGISTRO_TP2 SET "
			+ "SEGUNDO_APELLIDO = :segundoApellido, " + "PRIMER_APELLIDO = :primerApellido, "
			+ "SEGUNDO_NOMBRE = :segundoNombre, " + "PRIMER_NOMBRE = :primerNombre, " + "CODIGO_EPS = :codigoEps, "
			+ "COD_AFP_REPORTADA = :codAfpReportada, " + "REGISTRO_CORREGIDO = :registroCorregido, "
			+ "EDITADO = :editado, " + "REGISTRO_TP2 = :registroTp2, " + "NUMERO_LINEA = :numeroLinea, "
			+ "COD_TP_COTIZANTE = :codTpCotizante, " + "NUMERO_IDENTIFICACION = :numeroIdentificacion, "
			+ "COD_TP_IDENTIFICACION = :codTpIdentificacion, " + "ID_TMP_CORRECTOR = :idTmpCorrector, "
			+ "NOVEDAD_SLN = :novedadSln, " + "ID_TMP_REGISTRO_ERROR_SLN = :idTmpRegistroErrorSln" + " WHERE "
			+ "ID_TMP_CORR_REGISTRO_TP2 = :idTmpCorrRegistroTp2";

	/**
	 * Single-row select text logged by findByPk; each column is aliased to the camelCase name that
	 * buildVOForSelects reads with rst.getString/getLong, so renaming an alias breaks the mapping.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT " + "TMP_CORR_REGISTRO_TP2.SEGUNDO_APELLIDO segundoApellido, "
			+ "TMP_CORR_REGISTRO_TP2.PRIMER_APELLIDO primerApellido, "
			+ "TMP_CORR_REGISTRO_TP2.SEGUNDO_NOMBRE segundoNombre, "
			+ "TMP_CORR_REGISTRO_TP2.PRIMER_NOMBRE primerNombre, " + "TMP_CORR_REGISTRO_TP2.CODIGO_EPS codigoEps, "
			+ "TMP_CORR_REGISTRO_TP2.COD_AFP_REPORTADA codAfpReportada, "
			+ "TMP_CORR_REGISTRO_TP2.REGISTRO_CORREGIDO registroCorregido, " + "TMP_CORR_REGISTRO_TP2.EDITADO editado, "
			+ "TMP_CORR_REGISTRO_TP2.REGISTRO_TP2 registroTp2, "
			+ "TMP_CORR_REGISTRO_TP2.NUMERO_LINEA numeroLinea, "
			+ "TMP_CORR_REGISTRO_TP2.COD_TP_COTIZANTE codTpCotizante, "
			+ "TMP_CORR_REGISTRO_TP2.NUMERO_IDENTIFICACION numeroIdentificacion, "
			+ "TMP_CORR_REGISTRO_TP2.COD_TP_IDENTIFICACION codTpIdentificacion, "
			+ "TMP_CORR_REGISTRO_TP2.ID_TMP_CORRECTOR idTmpCorrector, "
			+ "TMP_CORR_REGISTRO_TP2.ID_TMP_CORR_REGISTRO_TP2 idTmpCorrRegistroTp2, "
			+ "TMP_CORR_REGISTRO_TP2.NOVEDAD_SLN novedadSln, "
			+ "TMP_CORR_REGISTRO_TP2.ID_TMP_REGISTRO_ERROR_SLN idTmpRegistroErrorSln " + "FROM TMP_CORR_REGISTRO_TP2 "
			+ "WHERE TMP_CORR_REGISTRO_TP2.ID_TMP_CORR_REGISTRO_TP2 = :idTmpCorrRegistroTp2 "
			+ "ORDER BY idTmpCorrRegistroTp2";

	/**
	 * Select by ID_TMP_CORRECTOR, logged by both findconsultarTodoByIdTmpCorrector overloads; the
	 * parameter is :PIdTmpCorrector, which is the name the matching bind helper uses.
	 */
	private static final String SQL_SEL_CONSULTARTODOBYIDTMPCORRECTOR = "SELECT "
			+ "TMP_CORR_REGISTRO_TP2.SEGUNDO_APELLIDO segundoApellido, "
			+ "TMP_CORR_REGISTRO_TP2.PRIMER_APELLIDO primerApellido, "
			+ "TMP_CORR_REGISTRO_TP2.SEGUNDO_NOMBRE segundoNombre, "
			+ "TMP_CORR_REGISTRO_TP2.PRIMER_NOMBRE primerNombre, "
			+ "TMP_CORR_REGISTRO_TP2.CODIGO_EPS codigoEps, "
			+ "TMP_CORR_REGISTRO_TP2.COD_AFP_REPORTADA codAfpReportada, "
			+ "TMP_CORR_REGISTRO_TP2.ID_TMP_REGISTRO_ERROR_SLN idTmpRegistroErrorSln,"
			+ "TMP_CORR_REGISTRO_TP2.REGISTRO_CORREGIDO registroCorregido, "
			+ "TMP_CORR_REGISTRO_TP2.EDITADO editado, " + "TMP_CORR_REGISTRO_TP2.REGISTRO_TP2 registroTp2, "
			+ "TMP_CORR_REGISTRO_TP2.NUMERO_LINEA numeroLinea, "
			+ "TMP_CORR_REGISTRO_TP2.COD_TP_COTIZANTE codTpCotizante, "
			+ "TMP_CORR_REGISTRO_TP2.NUMERO_IDENTIFICACION numeroIdentificacion, "
			+ "TMP_CORR_REGISTRO_TP2.COD_TP_IDENTIFICACION codTpIdentificacion, "
			+ "TMP_CORR_REGISTRO_TP2.ID_TMP_CORRECTOR idTmpCorrector, "
			+ "TMP_CORR_REGISTRO_TP2.ID_TMP_CORR_REGISTRO_TP2 idTmpCorrRegistroTp2, "
			+ "TMP_CORR_REGISTRO_TP2.NOVEDAD_SLN novedadSln " + "FROM TMP_CORR_REGISTRO_TP2 "
			+ "WHERE TMP_CORR_REGISTRO_TP2.ID_TMP_CORRECTOR = :PIdTmpCorrector " + "ORDER BY idTmpCorrRegistroTp2";

	/**
	 * Select by ID_TMP_REGISTRO_ERROR_SLN; unlike the other selects it has no NOVEDAD_SLN column,
	 * so rows read through it never carry novedadSln.
	 */
	private static final String SQL_SEL_CONSULTARTODOBYIDIDTMPREGISTROERRORSLN = "SELECT "
			+ "TMP_CORR_REGISTRO_TP2.SEGUNDO_APELLIDO segundoApellido, "
			+ "TMP_CORR_REGISTRO_TP2.PRIMER_APELLIDO primerApellido, "
			+ "TMP_CORR_REGISTRO_TP2.SEGUNDO_NOMBRE segundoNombre, "
			+ "TMP_CORR_REGISTRO_TP2.PRIMER_NOMBRE primerNombre, "
			+ "TMP_CORR_REGISTRO_TP2.CODIGO_EPS codigoEps, "
			+ "TMP_CORR_REGISTRO_TP2.COD_AFP_REPORTADA codAfpReportada, "
			+ "TMP_CORR_REGISTRO_TP2.ID_TMP_REGISTRO_ERROR_SLN idTmpRegistroErrorSln,"
			+ "TMP_CORR_REGISTRO_TP2.REGISTRO_CORREGIDO registroCorregido, "
			+ "TMP_CORR_REGISTRO_TP2.EDITADO editado, " + "TMP_CORR_REGISTRO_TP2.REGISTRO_TP2 registroTp2, "
			+ "TMP_CORR_REGISTRO_TP2.NUMERO_LINEA numeroLinea, "
			+ "TMP_CORR_REGISTRO_TP2.COD_TP_COTIZANTE codTpCotizante, "
			+ "TMP_CORR_REGISTRO_TP2.NUMERO_IDENTIFICACION numeroIdentificacion, "
			+ "TMP_CORR_REGISTRO_TP2.COD_TP_IDENTIFICACION codTpIdentificacion, "
			+ "TMP_CORR_REGISTRO_TP2.ID_TMP_CORRECTOR idTmpCorrector, "
			+ "TMP_CORR_REGISTRO_TP2.ID_TMP_CORR_REGISTRO_TP2 idTmpCorrRegistroTp2 "
			+ "FROM TMP_CORR_REGISTRO_TP2 " + "WHERE TMP_CORR_REGISTRO_TP2.ID_TMP_REGISTRO_ERROR_SLN = "
			+ ":PIdTmpRegistroErrorSln " + "ORDER BY idTmpCorrRegistroTp2";

	/**
	 * Oracle rownum paging in three levels: the innermost query sorts by key, the middle one
	 * numbers the sorted rows as rn and keeps those with rownum <= the first '?', and the outer
	 * one keeps rn > the second '?'. The sort must sit in the innermost query because Oracle
	 * assigns rownum before an ORDER BY at the same level.
	 */
	private static final String SQL_SEL_PAG_CONSULTARTODOBYIDTMPCORRECTOR = "SELECT "
			+ "segundoApellido, primerApellido, segundoNombre, primerNombre, codigoEps, codAfpReportada, "
			+ "idTmpRegistroErrorSln, registroCorregido, editado, registroTp2, numeroLinea, codTpCotizante, numeroIdentificacion, "
			+ "codTpIdentificacion, idTmpCorrector, idTmpCorrRegistroTp2, novedadSln " + "FROM ( "
			+ "SELECT rownum rn, segundoApellido, primerApellido, segundoNombre, primerNombre, codigoEps, codAfpReportada, "
			+ "idTmpRegistroErrorSln, registroCorregido, editado, registroTp2, numeroLinea, codTpCotizante, numeroIdentificacion, "
			+ "codTpIdentificacion, idTmpCorrector, idTmpCorrRegistroTp2, novedadSln FROM ( "
			+ "SELECT TMP_CORR_REGISTRO_TP2.SEGUNDO_APELLIDO segundoApellido, "
			+ "TMP_CORR_REGISTRO_TP2.PRIMER_APELLIDO primerApellido, "
			+ "TMP_CORR_REGISTRO_TP2.SEGUNDO_NOMBRE segundoNombre, "
			+ "TMP_CORR_REGISTRO_TP2.PRIMER_NOMBRE primerNombre, "
			+ "TMP_CORR_REGISTRO_TP2.CODIGO_EPS codigoEps, "
			+ "TMP_CORR_REGISTRO_TP2.COD_AFP_REPORTADA codAfpReportada, "
			+ "TMP_CORR_REGISTRO_TP2.ID_TMP_REGISTRO_ERROR_SLN idTmpRegistroErrorSln, "
			+ "TMP_CORR_REGISTRO_TP2.REGISTRO_CORREGIDO registroCorregido, "
			+ "TMP_CORR_REGISTRO_TP2.EDITADO editado, " + "TMP_CORR_REGISTRO_TP2.REGISTRO_TP2 registroTp2, "
			+ "TMP_CORR_REGISTRO_TP2.NUMERO_LINEA numeroLinea, "
			+ "TMP_CORR_REGISTRO_TP2.COD_TP_COTIZANTE codTpCotizante, "
			+ "TMP_CORR_REGISTRO_TP2.NUMERO_IDENTIFICACION numeroIdentificacion, "
			+ "TMP_CORR_REGISTRO_TP2.COD_TP_IDENTIFICACION codTpIdentificacion, "
			+ "TMP_CORR_REGISTRO_TP2.ID_TMP_CORRECTOR idTmpCorrector, "
			+ "TMP_CORR_REGISTRO_TP2.ID_TMP_CORR_REGISTRO_TP2 idTmpCorrRegistroTp2, "
			+ "TMP_CORR_REGISTRO_TP2.NOVEDAD_SLN novedadSln " + "FROM TMP_CORR_REGISTRO_TP2 "
			+ "WHERE TMP_CORR_REGISTRO_TP2.ID_TMP_CORRECTOR = :PIdTmpCorrector " + "ORDER BY idTmpCorrRegistroTp2 ) b "
			+ "WHERE rownum <= ?) " + "WHERE rn > ?";

	/**
	 * Count of rows for one ID_TMP_CORRECTOR, logged by getCountByconsultarTodoByIdTmpCorrector;
	 * it is typically paired with the paged select to work out the number of pages.
	 */
	private static final String SQL_SEL_PAG_COUNT_CONSULTARTODOBYIDTMPCORRECTOR = "SELECT COUNT(1) "
			+ "FROM TMP_CORR_REGISTRO_TP2 " + "WHERE TMP_CORR_REGISTRO_TP2.ID_TMP_CORRECTOR = :PIdTmpCorrector";

	/**
	 * Partial update used in updateRegistroCorregidoByPk's logs; it rewrites only the corrected
	 * record, the raw record text, the reported code, the four name fields and CODIGO_EPS, and
	 * leaves every other column as stored.
	 */
	private static final String SQL_UPD_REGISTROCORREGIDOBYPK = "UPDATE TMP_CORR_REGISTRO_TP2 SET "
			+ "REGISTRO_CORREGIDO = :registroCorregido, " + "REGISTRO_TP2 = :registroTp2,"
			+ " COD_AFP_REPORTADA=:codAfpReportada," + " SEGUNDO_APELLIDO = :segundoApellido, "
			+ "PRIMER_APELLIDO = :primerApellido, " + "SEGUNDO_NOMBRE = :segundoNombre, "
			+ "PRIMER_NOMBRE = :primerNombre, " + "CODIGO_EPS = :codigoEps " + "WHERE "
			+ "ID_TMP_CORR_REGISTRO_TP2 = :idTmpCorrRegistroTp2";

	/**
	 * Sets or clears the error link of one row by key; the value comes from
	 * :PIdTmpRegistroErrorSln, which may be bound to NULL.
	 */
	private static final String SQL_UPD_REGISTROERRORSLNBYPK = "UPDATE TMP_CORR_REGISTRO_TP2 SET "
			+ "ID_TMP_REGISTRO_ERROR_SLN = :PIdTmpRegistroErrorSln " + "WHERE "
			+ "ID_TMP_CORR_REGISTRO_TP2 = :idTmpCorrRegistroTp2";

	/**
	 * Detaches every row that points at a given ID_TMP_REGISTRO_ERROR_SLN by setting the column to
	 * null; it can change many rows at once.
	 */
	private static final String SQL_UPD_REGISTROERRORSLNBYIDTMPREGISTROERRORSLN = "UPDATE TMP_CORR_REGISTRO_TP2 SET "
			+ "ID_TMP_REGISTRO_ERROR_SLN = null " + "WHERE "
			+ "ID_TMP_REGISTRO_ERROR_SLN = :idTmpRegistroErrorSln";

	/**
	 * The connection is handed to CommonDAO; every method below fetches it back through
	 * getConnection() and leaves commit and closing to the caller.
	 */
	public OracleCorrRegistroTp2DAO(Connection conn) {
		super(conn);
	}

	/**
	 * Binds all fifteen named insert parameters from the VO. Null fields are bound as typed SQL
	 * NULLs (VARCHAR or NUMERIC) because a named parameter that is left unbound makes the
	 * execution fail.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, CorrRegistroTp2VO corrRegistroTp2VO)
			throws SQLException {
		// The cast requires the statement to come from the Oracle driver; with any other driver it
		// throws ClassCastException, since setStringAtName and setNullAtName exist only on
		// OraclePreparedStatement.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// String fields are stored upper-cased, so for example "Gómez" is written as "GÓMEZ".
		// toUpperCase() with no argument follows the JVM's default locale.
		if (corrRegistroTp2VO.getSegundoApellido() != null) {
			stm.setStringAtName("segundoApellido", corrRegistroTp2VO.getSegundoApellido().toUpperCase());
		} else {
			stm.setNullAtName("segundoApellido", java.sql.Types.VARCHAR);
		}
		if (corrRegistroTp2VO.getPrimerApellido() != null) {
			stm.setStringAtName("primerApellido", corrRegistroTp2VO.getPrimerApellido().toUpperCase());
		} else {
			stm.setNullAtName("primerApellido", java.sql.Types.VARCHAR);
		}
		if (corrRegistroTp2VO.getSegundoNombre() != null) {
			stm.setStringAtName("segundoNombre", corrRegistroTp2VO.getSegundoNombre().toUpperCase());
		} else {
			stm.setNullAtName("segundoNombre", java.sql.Types.VARCHAR);
		}
		if (corrRegistroTp2VO.getPrimerNombre() != null) {
			stm.setStringAtName("primerNombre", corrRegistroTp2VO.getPrimerNombre().toUpperCase());
		} else {
			stm.setNullAtName("primerNombre", java.sql.Types.VARCHAR);
		}
		if (corrRegistroTp2VO.getCodigoEps() != null) {
			stm.setStringAtName("codigoEps", corrRegistroTp2VO.getCodigoEps().toUpperCase());
		} else {
			stm.setNullAtName("codigoEps", java.sql.Types.VARCHAR);
		}
		if (corrRegistroTp2VO.getCodAfpReportada() != null) {
			stm.setStringAtName("codAfpReportada", corrRegistroTp2VO.getCodAfpReportada().toUpperCase());
		} else {
			stm.setNullAtName("codAfpReportada", java.sql.Types.VARCHAR);
		}
		if (corrRegistroTp2VO.getRegistroCorregido() != null) {
			stm.setStringAtName("registroCorregido", corrRegistroTp2VO.getRegistroCorregido().toUpperCase());
		} else {
			stm.setNullAtName("registroCorregido", java.sql.Types.VARCHAR);
		}
		// editado and the numeric fields are boxed in the VO; setIntAtName/setLongAtName unbox
		// them, which is why each one is null-checked first.
		if (corrRegistroTp2VO.getEditado() != null) {
			stm.setIntAtName("editado", corrRegistroTp2VO.getEditado());
		} else {
			stm.setNullAtName("editado", java.sql.Types.NUMERIC);
		}
		if (corrRegistroTp2VO.getRegistroTp2() != null) {
			stm.setStringAtName("registroTp2", corrRegistroTp2VO.getRegistroTp2().toUpperCase());
		} else {
			stm.setNullAtName("registroTp2", java.sql.Types.VARCHAR);
		}
		if (corrRegistroTp2VO.getNumeroLinea() != null) {
			stm.setLongAtName("numeroLinea", corrRegistroTp2VO.getNumeroLinea());
		} else {
			stm.setNullAtName("numeroLinea", java.sql.Types.NUMERIC);
		}
		if (corrRegistroTp2VO.getCodTpCotizante() != null) {
			stm.setStringAtName("codTpCotizante", corrRegistroTp2VO.getCodTpCotizante().toUpperCase());
		} else {
			stm.setNullAtName("codTpCotizante", java.sql.Types.VARCHAR);
		}
		if (corrRegistroTp2VO.getNumeroIdentificacion() != null) {
			stm.setStringAtName("numeroIdentificacion", corrRegistroTp2VO.getNumeroIdentificacion().toUpperCase());
		} else {
			stm.setNullAtName("numeroIdentificacion", java.sql.Types.VARCHAR);
		}
		if (corrRegistroTp2VO.getCodTpIdentificacion() != null) {
			stm.setStringAtName("codTpIdentificacion", corrRegistroTp2VO.getCodTpIdentificacion().toUpperCase());
		} else {
			stm.setNullAtName("codTpIdentificacion", java.sql.Types.VARCHAR);
		}
		if (corrRegistroTp2VO.getIdTmpCorrector() != null) {
			stm.setLongAtName("idTmpCorrector", corrRegistroTp2VO.getIdTmpCorrector());
		} else {
			stm.setNullAtName("idTmpCorrector", java.sql.Types.NUMERIC);
		}
		// novedadSln is the only text field bound exactly as given, without upper-casing, here and
		// in the full update.
		if (corrRegistroTp2VO.getNovedadSln() != null) {
			stm.setStringAtName("novedadSln", corrRegistroTp2VO.getNovedadSln());
		} else {
			stm.setNullAtName("novedadSln", java.sql.Types.VARCHAR);
		}
	}

	/**
	 * Binds the full-row update, which has the same fields as the insert plus
	 * idTmpRegistroErrorSln in the SET list and idTmpCorrRegistroTp2 in the WHERE clause. A null
	 * key is bound as NULL, and because "= NULL" is never true in SQL the update then matches no
	 * row.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, CorrRegistroTp2VO corrRegistroTp2VO)
			throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		if (corrRegistroTp2VO.getSegundoApellido() != null) {
			stm.setStringAtName("segundoApellido", corrRegistroTp2VO.getSegundoApellido().toUpperCase());
		} else {
			stm.setNullAtName("segundoApellido", java.sql.Types.VARCHAR);
		}
		if (corrRegistroTp2VO.getPrimerApellido() != null) {
			stm.setStringAtName("primerApellido", corrRegistroTp2VO.getPrimerApellido().toUpperCase());
		} else {
			stm.setNullAtName("primerApellido", java.sql.Types.VARCHAR);
		}
		if (corrRegistroTp2VO.getSegundoNombre() != null) {
			stm.setStringAtName("segundoNombre", corrRegistroTp2VO.getSegundoNombre().toUpperCase());
		} else {
			stm.setNullAtName("segundoNombre", java.sql.Types.VARCHAR);
		}
		if (corrRegistroTp2VO.getPrimerNombre() != null) {
			stm.setStringAtName("primerNombre", corrRegistroTp2VO.getPrimerNombre().toUpperCase());
		} else {
			stm.setNullAtName("primerNombre", java.sql.Types.VARCHAR);
		}
		if (corrRegistroTp2VO.getCodigoEps() != null) {
			stm.setStringAtName("codigoEps", corrRegistroTp2VO.getCodigoEps().toUpperCase());
		} else {
			stm.setNullAtName("codigoEps", java.sql.Types.VARCHAR);
		}
		if (corrRegistroTp2VO.getCodAfpReportada() != null) {
			stm.setStringAtName("codAfpReportada", corrRegistroTp2VO.getCodAfpReportada().toUpperCase());
		} else {
			stm.setNullAtName("codAfpReportada", java.sql.Types.VARCHAR);
		}
		if (corrRegistroTp2VO.getCodAfpReportada() != null) {
			stm.setStringAtName("codAfpReportada", corrRegistroTp2VO.getCodAfpReportada().toUpperCase());
		} else {
			stm.setNullAtName("codAfpReportada", java.sql.Types.VARCHAR);
		}
		// The error link is written on every full update, so a VO that arrives with a null
		// idTmpRegistroErrorSln clears the stored link.
		if (corrRegistroTp2VO.getIdTmpRegistroErrorSln() != null) {
			stm.setLongAtName("idTmpRegistroErrorSln", corrRegistroTp2VO.getIdTmpRegistroErrorSln());
		} else {
			stm.setNullAtName("idTmpRegistroErrorSln", java.sql.Types.NUMERIC);
		}
		if (corrRegistroTp2VO.getRegistroCorregido() != null) {
			stm.setStringAtName("registroCorregido", corrRegistroTp2VO.getRegistroCorregido().toUpperCase());
		} else {
			stm.setNullAtName("registroCorregido", java.sql.Types.VARCHAR);
		}
		if (corrRegistroTp2VO.getEditado() != null) {
			stm.setIntAtName("editado", corrRegistroTp2VO.getEditado());
		} else {
			stm.setNullAtName("editado", java.sql.Types.NUMERIC);
		}
		if (corrRegistroTp2VO.getRegistroTp2() != null) {
			stm.setStringAtName("registroTp2", corrRegistroTp2VO.getRegistroTp2().toUpperCase());
		} else {
			stm.setNullAtName("registroTp2", java.sql.Types.VARCHAR);
		}
		if (corrRegistroTp2VO.getNumeroLinea() != null) {
			stm.setLongAtName("numeroLinea", corrRegistroTp2VO.getNumeroLinea());
		} else {
			stm.setNullAtName("numeroLinea", java.sql.Types.NUMERIC);
		}
		if (corrRegistroTp2VO.getCodTpCotizante() != null) {
			stm.setStringAtName("codTpCotizante", corrRegistroTp2VO.getCodTpCotizante().toUpperCase());
		} else {
			stm.setNullAtName("codTpCotizante", java.sql.Types.VARCHAR);
		}
		if (corrRegistroTp2VO.getNumeroIdentificacion() != null) {
			stm.setStringAtName("numeroIdentificacion", corrRegistroTp2VO.getNumeroIdentificacion().toUpperCase());
		} else {
			stm.setNullAtName("numeroIdentificacion", java.sql.Types.VARCHAR);
		}
		if (corrRegistroTp2VO.getCodTpIdentificacion() != null) {
			stm.setStringAtName("codTpIdentificacion", corrRegistroTp2VO.getCodTpIdentificacion().toUpperCase());
		} else {
			stm.setNullAtName("codTpIdentificacion", java.sql.Types.VARCHAR);
		}
		if (corrRegistroTp2VO.getIdTmpCorrector() != null) {
			stm.setLongAtName("idTmpCorrector", corrRegistroTp2VO.getIdTmpCorrector());
		} else {
			stm.setNullAtName("idTmpCorrector", java.sql.Types.NUMERIC);
		}
		if (corrRegistroTp2VO.getNovedadSln() != null) {
			stm.setStringAtName("novedadSln", corrRegistroTp2VO.getNovedadSln());
		} else {
			stm.setNullAtName("novedadSln", java.sql.Types.VARCHAR);
		}
		if (corrRegistroTp2VO.getIdTmpCorrRegistroTp2() != null) {
			stm.setLongAtName("idTmpCorrRegistroTp2", corrRegistroTp2VO.getIdTmpCorrRegistroTp2());
		} else {
			stm.setNullAtName("idTmpCorrRegistroTp2", java.sql.Types.NUMERIC);
		}

	}

	/**
	 * Binds only the key; getIdTmpCorrRegistroTp2() is unboxed into setLongAtName, so the VO must
	 * carry a non-null key or a NullPointerException is thrown before any SQL runs.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, CorrRegistroTp2VO corrRegistroTp2VO)
			throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		stm.setLongAtName("idTmpCorrRegistroTp2", corrRegistroTp2VO.getIdTmpCorrRegistroTp2());

	}

	/**
	 * Copies one result row into the VO by column alias. Text columns are copied only when not
	 * null, so the VO's previous values survive a NULL column. The numeric reads use
	 * getLong/getInt, which return 0 for SQL NULL.
	 */
	private void buildVOForSelects(ResultSet rst, CorrRegistroTp2VO corrRegistroTp2VO) throws SQLException {

		if (rst.getString("segundoApellido") != null) {
			corrRegistroTp2VO.setSegundoApellido(rst.getString("segundoApellido"));
		}
		if (rst.getString("primerApellido") != null) {
			corrRegistroTp2VO.setPrimerApellido(rst.getString("primerApellido"));
		}
		if (rst.getString("segundoNombre") != null) {
			corrRegistroTp2VO.setSegundoNombre(rst.getString("segundoNombre"));
		}
		if (rst.getString("primerNombre") != null) {
			corrRegistroTp2VO.setPrimerNombre(rst.getString("primerNombre"));
		}
		if (rst.getString("codigoEps") != null) {
			corrRegistroTp2VO.setCodigoEps(rst.getString("codigoEps"));
		}
		if (rst.getString("codAfpReportada") != null) {
			corrRegistroTp2VO.setCodAfpReportada(rst.getString("codAfpReportada"));
		}
		if (rst.getString("registroCorregido") != null) {
			corrRegistroTp2VO.setRegistroCorregido(rst.getString("registroCorregido"));
		}
		// A stored NULL and a stored 0 both read as 0 here, and in both cases the VO's
		// idTmpRegistroErrorSln is left as it was, which is null for the fresh VOs the finders
		// create.
		if (rst.getLong("idTmpRegistroErrorSln") != 0) {
			corrRegistroTp2VO.setIdTmpRegistroErrorSln(rst.getLong("idTmpRegistroErrorSln"));
		}
		// Assigned unconditionally: a NULL EDITADO arrives in the VO as 0, not null. numeroLinea,
		// idTmpCorrector and the key below follow the same rule with 0L.
		corrRegistroTp2VO.setEditado(rst.getInt("editado"));
		if (rst.getString("registroTp2") != null) {
			corrRegistroTp2VO.setRegistroTp2(rst.getString("registroTp2"));
		}
		corrRegistroTp2VO.setNumeroLinea(rst.getLong("numeroLinea"));
		if (rst.getString("codTpCotizante") != null) {
			corrRegistroTp2VO.setCodTpCotizante(rst.getString("codTpCotizante"));
		}
		if (rst.getString("numeroIdentificacion") != null) {
			corrRegistroTp2VO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
		}
		if (rst.getString("codTpIdentificacion") != null) {
			corrRegistroTp2VO.setCodTpIdentificacion(rst.getString("codTpIdentificacion"));
		}
		corrRegistroTp2VO.setIdTmpCorrector(rst.getLong("idTmpCorrector"));
		corrRegistroTp2VO.setIdTmpCorrRegistroTp2(rst.getLong("idTmpCorrRegistroTp2"));
	}

	/**
	 * Inserts one row and writes the key generated by the sequence back into the same VO, which is
	 * returned. The caller can then use it for updateByPK or findByPk without another query.
	 */
	public CorrRegistroTp2VO insertar(CorrRegistroTp2VO corrRegistroTp2VO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;

		try {
			Connection conn = getConnection();
			// The String[] argument asks the driver to return ID_TMP_CORR_REGISTRO_TP2 as a
			// generated key, since its value is produced inside the statement by NEXTVAL and is
			// not known on the client.
			ps = conn.prepareStatement(
					"INSERT INTO TMP_CORR_REGISTRO_TP2 (SEGUNDO_APELLIDO, PRIMER_APELLIDO, SEGUNDO_NOMBRE, PRIMER_NOMBRE, CODIGO_EPS, COD_AFP_REPORTADA, REGISTRO_CORREGIDO, EDITADO, REGISTRO_TP2, NUMERO_LINEA, COD_TP_COTIZANTE, NUMERO_IDENTIFICACION, COD_TP_IDENTIFICACION, ID_TMP_CORRECTOR, NOVEDAD_SLN, ID_TMP_CORR_REGISTRO_TP2) VALUES (:segundoApellido, :primerApellido, :segundoNombre, :primerNombre, :codigoEps, :codAfpReportada, :registroCorregido, :editado, :registroTp2, :numeroLinea, :codTpCotizante, :numeroIdentificacion, :codTpIdentificacion, :idTmpCorrector, :novedadSln, SEQ_TMP_CORR_REGISTRO_TP2.NEXTVAL)",
					new String[] { "ID_TMP_CORR_REGISTRO_TP2" });
			bindInsertStatementValues(ps, corrRegistroTp2VO);
			ps.executeUpdate();

			rst = ps.getGeneratedKeys();
			// If the driver returns no key row, the VO's key is left unchanged and is not set to
			// null.
			if (rst.next()) {
				corrRegistroTp2VO.setIdTmpCorrRegistroTp2(rst.getLong(1));
			}

			// Logged only after a successful execute, so a failing insert shows up only in the
			// error line below.
			logger.debug("[OracleCorrRegistroTp2DAO.insertar(CorrRegistroTp2VO)][" + SQL_INS + "]["
					+ corrRegistroTp2VO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleCorrRegistroTp2DAO.insertar(CorrRegistroTp2VO)][" + SQL_INS + "]["
					+ corrRegistroTp2VO + "]", se);
			// The original SQLException is kept as the cause; the error line above also prints it
			// with its stack trace.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before the statement, and a failure while closing is only
			// logged so that it does not hide the result or the exception already being thrown.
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

		return corrRegistroTp2VO;
	}

	/**
	 * Inserts a collection of VOs in a single round trip using Oracle's own update batching. No
	 * generated keys are read back, so the VOs' idTmpCorrRegistroTp2 values stay as they were.
	 */
	public void insertar(Collection<CorrRegistroTp2VO> elementCollection) throws ApplicationException {
		OraclePreparedStatement ps = null;

		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(
					"INSERT INTO TMP_CORR_REGISTRO_TP2 (SEGUNDO_APELLIDO, PRIMER_APELLIDO, SEGUNDO_NOMBRE, PRIMER_NOMBRE, CODIGO_EPS, COD_AFP_REPORTADA, REGISTRO_CORREGIDO, EDITADO, REGISTRO_TP2, NUMERO_LINEA, COD_TP_COTIZANTE, NUMERO_IDENTIFICACION, COD_TP_IDENTIFICACION, ID_TMP_CORRECTOR, NOVEDAD_SLN, ID_TMP_CORR_REGISTRO_TP2) VALUES (:segundoApellido, :primerApellido, :segundoNombre, :primerNombre, :codigoEps, :codAfpReportada, :registroCorregido, :editado, :registroTp2, :numeroLinea, :codTpCotizante, :numeroIdentificacion, :codTpIdentificacion, :idTmpCorrector, :novedadSln, SEQ_TMP_CORR_REGISTRO_TP2.NEXTVAL)");
			// setExecuteBatch makes executeUpdate queue rows until this many are pending. Math.max
			// keeps the value at least 1, because an empty collection would otherwise give 0, and
			// the batch value must be positive. For example, 250 VOs give a batch value of 250, so
			// every row is queued.
			ps.setExecuteBatch(Math.max(1, elementCollection.size()));
			for (CorrRegistroTp2VO corrRegistroTp2VO : elementCollection) {
				bindInsertStatementValues(ps, corrRegistroTp2VO);
				logger.debug("[OracleCorrRegistroTp2DAO.insertar(Collection<CorrRegistroTp2VO>)][" + SQL_INS + "]["
						+ corrRegistroTp2VO + "]");

				// With the batch size equal to the collection size, this call normally only queues
				// the row; the rows are sent together when the count is reached or by sendBatch.
				ps.executeUpdate();
			}

			// Sends any rows still queued; without this call, rows below the batch threshold would
			// be lost when the statement is closed. An empty collection makes it a no-op.
			ps.sendBatch();
		} catch (SQLException se) {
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
	 * Overwrites every column of the row with the VO's key, upper-casing text as the insert does.
	 * It returns the same VO that was passed in, and the number of rows touched is not checked, so
	 * a key that matches nothing still completes normally.
	 */
	public CorrRegistroTp2VO updateByPK(CorrRegistroTp2VO corrRegistroTp2VO) throws ApplicationException {
		PreparedStatement ps = null;

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(
					"UPDATE TMP_CORR_REGISTRO_TP2 SET SEGUNDO_APELLIDO = :segundoApellido, PRIMER_APELLIDO = :primerApellido, SEGUNDO_NOMBRE = :segundoNombre, PRIMER_NOMBRE = :primerNombre, CODIGO_EPS = :codigoEps, COD_AFP_REPORTADA = :codAfpReportada, REGISTRO_CORREGIDO = :registroCorregido, EDITADO = :editado, REGISTRO_TP2 = :registroTp2, NUMERO_LINEA = :numeroLinea, COD_TP_COTIZANTE = :codTpCotizante, NUMERO_IDENTIFICACION = :numeroIdentificacion, COD_TP_IDENTIFICACION = :codTpIdentificacion, ID_TMP_CORRECTOR = :idTmpCorrector, NOVEDAD_SLN = :novedadSln, ID_TMP_REGISTRO_ERROR_SLN = :idTmpRegistroErrorSln WHERE ID_TMP_CORR_REGISTRO_TP2 = :idTmpCorrRegistroTp2");
			bindUpdateStatementValues(ps, corrRegistroTp2VO);
			ps.executeUpdate();
			logger.debug("[OracleCorrRegistroTp2DAO.updateByPK(CorrRegistroTp2VO)][" + SQL_UPD_BY_PK + "]["
					+ corrRegistroTp2VO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleCorrRegistroTp2DAO.updateByPK(CorrRegistroTp2VO)][" + SQL_UPD_BY_PK + "]["
					+ corrRegistroTp2VO + "]");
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

		return corrRegistroTp2VO;
	}

	/**
	 * Looks up one row by key and returns a new VO filled from it, or null when no row matches;
	 * the VO passed in supplies only its key.
	 */
	public CorrRegistroTp2VO findByPk(CorrRegistroTp2VO corrRegistroTp2VO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		CorrRegistroTp2VO corrRegistroTp2VOFound = null;

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(
					"SELECT TMP_CORR_REGISTRO_TP2.SEGUNDO_APELLIDO segundoApellido, TMP_CORR_REGISTRO_TP2.PRIMER_APELLIDO primerApellido, TMP_CORR_REGISTRO_TP2.SEGUNDO_NOMBRE segundoNombre, TMP_CORR_REGISTRO_TP2.PRIMER_NOMBRE primerNombre, TMP_CORR_REGISTRO_TP2.CODIGO_EPS codigoEps, TMP_CORR_REGISTRO_TP2.COD_AFP_REPORTADA codAfpReportada, TMP_CORR_REGISTRO_TP2.REGISTRO_CORREGIDO registroCorregido, TMP_CORR_REGISTRO_TP2.EDITADO editado, TMP_CORR_REGISTRO_TP2.REGISTRO_TP2 registroTp2, TMP_CORR_REGISTRO_TP2.NUMERO_LINEA numeroLinea, TMP_CORR_REGISTRO_TP2.COD_TP_COTIZANTE codTpCotizante, TMP_CORR_REGISTRO_TP2.NUMERO_IDENTIFICACION numeroIdentificacion, TMP_CORR_REGISTRO_TP2.COD_TP_IDENTIFICACION codTpIdentificacion, TMP_CORR_REGISTRO_TP2.ID_TMP_CORRECTOR idTmpCorrector, TMP_CORR_REGISTRO_TP2.ID_TMP_CORR_REGISTRO_TP2 idTmpCorrRegistroTp2, TMP_CORR_REGISTRO_TP2.NOVEDAD_SLN novedadSln, TMP_CORR_REGISTRO_TP2.ID_TMP_REGISTRO_ERROR_SLN idTmpRegistroErrorSln FROM TMP_CORR_REGISTRO_TP2 WHERE TMP_CORR_REGISTRO_TP2.ID_TMP_CORR_REGISTRO_TP2 = :idTmpCorrRegistroTp2 ORDER BY idTmpCorrRegistroTp2");
			bindSelectStatementValues(ps, corrRegistroTp2VO);
			rst = ps.executeQuery();

			if (rst.next()) {
				corrRegistroTp2VOFound = new CorrRegistroTp2VO();
				buildVOForSelects(rst, corrRegistroTp2VOFound);
				// buildVOForSelects does not read novedadSln, so each finder whose query selects
				// that column sets it separately; here a NULL is copied as null.
				corrRegistroTp2VOFound.setNovedadSln(rst.getString("novedadSln"));
			}

			logger.debug("[OracleCorrRegistroTp2DAO.findByPk(CorrRegistroTp2VO)][" + SQL_SEL_BY_PK + "]["
					+ corrRegistroTp2VO + "]");

			return corrRegistroTp2VOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleCorrRegistroTp2DAO.findByPk(CorrRegistroTp2VO)][" + SQL_SEL_BY_PK + "]["
					+ corrRegistroTp2VO + "]");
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
	 * Returns every row with the VO's idTmpCorrector in ascending key order, each as a new VO with
	 * novedadSln set. An empty list, never null, means no match, and the id must be non-null for
	 * the bind.
	 */
	public Collection<CorrRegistroTp2VO> findconsultarTodoByIdTmpCorrector(CorrRegistroTp2VO corrRegistroTp2VO)
			throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<CorrRegistroTp2VO> corrRegistroTp2VOFound = new ArrayList<CorrRegistroTp2VO>();

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(
					"SELECT TMP_CORR_REGISTRO_TP2.SEGUNDO_APELLIDO segundoApellido, TMP_CORR_REGISTRO_TP2.PRIMER_APELLIDO primerApellido, TMP_CORR_REGISTRO_TP2.SEGUNDO_NOMBRE segundoNombre, TMP_CORR_REGISTRO_TP2.PRIMER_NOMBRE primerNombre, TMP_CORR_REGISTRO_TP2.CODIGO_EPS codigoEps, TMP_CORR_REGISTRO_TP2.COD_AFP_REPORTADA codAfpReportada, TMP_CORR_REGISTRO_TP2.ID_TMP_REGISTRO_ERROR_SLN idTmpRegistroErrorSln,TMP_CORR_REGISTRO_TP2.REGISTRO_CORREGIDO registroCorregido, TMP_CORR_REGISTRO_TP2.EDITADO editado, TMP_CORR_REGISTRO_TP2.REGISTRO_TP2 registroTp2, TMP_CORR_REGISTRO_TP2.NUMERO_LINEA numeroLinea, TMP_CORR_REGISTRO_TP2.COD_TP_COTIZANTE codTpCotizante, TMP_CORR_REGISTRO_TP2.NUMERO_IDENTIFICACION numeroIdentificacion, TMP_CORR_REGISTRO_TP2.COD_TP_IDENTIFICACION codTpIdentificacion, TMP_CORR_REGISTRO_TP2.ID_TMP_CORRECTOR idTmpCorrector, TMP_CORR_REGISTRO_TP2.ID_TMP_CORR_REGISTRO_TP2 idTmpCorrRegistroTp2, TMP_CORR_REGISTRO_TP2.NOVEDAD_SLN novedadSln FROM TMP_CORR_REGISTRO_TP2 WHERE TMP_CORR_REGISTRO_TP2.ID_TMP_CORRECTOR = :PIdTmpCorrector ORDER BY idTmpCorrRegistroTp2");
			bindSelectStatementconsultarTodoByIdTmpCorrector(ps, corrRegistroTp2VO);
			rst = ps.executeQuery();

			while (rst.next()) {
				CorrRegistroTp2VO corrRegistroTp2VOElement = new CorrRegistroTp2VO();
				buildVOForSelects(rst, corrRegistroTp2VOElement);
				corrRegistroTp2VOElement.setNovedadSln(rst.getString("novedadSln"));
				corrRegistroTp2VOFound.add(corrRegistroTp2VOElement);
			}

			logger.debug(
					"[OracleCorrRegistroTp2DAO.findconsultarTodoByIdTmpCorrector(CorrRegistroTp2VO)]["
							+ SQL_SEL_CONSULTARTODOBYIDTMPCORRECTOR + "][" + corrRegistroTp2VO + "]");

			return corrRegistroTp2VOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleCorrRegistroTp2DAO.findconsultarTodoByIdTmpCorrector(CorrRegistroTp2VO)]["
					+ SQL_SEL_CONSULTARTODOBYIDTMPCORRECTOR + "][" + corrRegistroTp2VO + "]");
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
	 * Returns the rows linked to the VO's idTmpRegistroErrorSln in key order. Because the query
	 * has no NOVEDAD_SLN column, novedadSln is never set on these VOs.
	 */
	public Collection<CorrRegistroTp2VO> findconsultarTodoByIdTmpRegistroErrorSln(CorrRegistroTp2VO corrRegistroTp2VO)
			throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<CorrRegistroTp2VO> corrRegistroTp2VOFound = new ArrayList<CorrRegistroTp2VO>();

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(
					"SELECT TMP_CORR_REGISTRO_TP2.SEGUNDO_APELLIDO segundoApellido, TMP_CORR_REGISTRO_TP2.PRIMER_APELLIDO primerApellido, TMP_CORR_REGISTRO_TP2.SEGUNDO_NOMBRE segundoNombre, TMP_CORR_REGISTRO_TP2.PRIMER_NOMBRE primerNombre, TMP_CORR_REGISTRO_TP2.CODIGO_EPS codigoEps, TMP_CORR_REGISTRO_TP2.COD_AFP_REPORTADA codAfpReportada, TMP_CORR_REGISTRO_TP2.ID_TMP_REGISTRO_ERROR_SLN idTmpRegistroErrorSln,TMP_CORR_REGISTRO_TP2.REGISTRO_CORREGIDO registroCorregido, TMP_CORR_REGISTRO_TP2.EDITADO editado, TMP_CORR_REGISTRO_TP2.REGISTRO_TP2 registroTp2, TMP_CORR_REGISTRO_TP2.NUMERO_LINEA numeroLinea, TMP_CORR_REGISTRO_TP2.COD_TP_COTIZANTE codTpCotizante, TMP_CORR_REGISTRO_TP2.NUMERO_IDENTIFICACION numeroIdentificacion, TMP_CORR_REGISTRO_TP2.COD_TP_IDENTIFICACION codTpIdentificacion, TMP_CORR_REGISTRO_TP2.ID_TMP_CORRECTOR idTmpCorrector, TMP_CORR_REGISTRO_TP2.ID_TMP_CORR_REGISTRO_TP2 idTmpCorrRegistroTp2 FROM TMP_CORR_REGISTRO_TP2 WHERE TMP_CORR_REGISTRO_TP2.ID_TMP_REGISTRO_ERROR_SLN = :PIdTmpRegistroErrorSln ORDER BY idTmpCorrRegistroTp2");
			bindSelectStatementconsultarTodoByIdTmpRegistroErrorSln(ps, corrRegistroTp2VO);
			rst = ps.executeQuery();

			while (rst.next()) {
				CorrRegistroTp2VO corrRegistroTp2VOElement = new CorrRegistroTp2VO();
				buildVOForSelects(rst, corrRegistroTp2VOElement);
				// novedadSln is not set here, because calling rst.getString("novedadSln") on this
				// result set would fail with an unknown column.
				corrRegistroTp2VOFound.add(corrRegistroTp2VOElement);
			}

			logger.debug(
					"[OracleCorrRegistroTp2DAO.findconsultarTodoByIdTmpRegistroErrorSln(CorrRegistroTp2VO)]["
							+ SQL_SEL_CONSULTARTODOBYIDIDTMPREGISTROERRORSLN + "][" + corrRegistroTp2VO + "]");

			return corrRegistroTp2VOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleCorrRegistroTp2DAO.findconsultarTodoByIdTmpRegistroErrorSln(CorrRegistroTp2VO)]["
					+ SQL_SEL_CONSULTARTODOBYIDIDTMPREGISTROERRORSLN + "][" + corrRegistroTp2VO + "]", se);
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
	 * Binds the error-link id for the select; a null id throws NullPointerException on unboxing,
	 * so callers must set it first.
	 */
	private void bindSelectStatementconsultarTodoByIdTmpRegistroErrorSln(PreparedStatement ps,
			CorrRegistroTp2VO corrRegistroTp2VO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setLongAtName("PIdTmpRegistroErrorSln", corrRegistroTp2VO.getIdTmpRegistroErrorSln());
	}

	/**
	 * Returns one page of the rows for an idTmpCorrector. numPag counts from 1 and recPag is the
	 * page size, and both must be non-null because they are unboxed into ints.
	 */
	public Collection<CorrRegistroTp2VO> findconsultarTodoByIdTmpCorrector(CorrRegistroTp2VO corrRegistroTp2VO,
			Integer numPag, Integer recPag) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<CorrRegistroTp2VO> corrRegistroTp2VOFound = new ArrayList<CorrRegistroTp2VO>();

		try {
			// Last row number of the page (inclusive), for example numPag 3 and recPag 10 give 30.
			int regFinal = numPag * recPag;
			// Row number just before the page; with the same numbers this gives 20, so rows 21 to
			// 30 come back. Page 1 gives 0, so it starts at the first row.
			int regInicial = recPag * (numPag - 1);

			Connection conn = getConnection();
			ps = conn.prepareStatement(
					"SELECT segundoApellido, primerApellido, segundoNombre, primerNombre, codigoEps, codAfpReportada, idTmpRegistroErrorSln, registroCorregido, editado, registroTp2, numeroLinea, codTpCotizante, numeroIdentificacion, codTpIdentificacion, idTmpCorrector, idTmpCorrRegistroTp2, novedadSln FROM ( SELECT rownum rn, segundoApellido, primerApellido, segundoNombre, primerNombre, codigoEps, codAfpReportada, idTmpRegistroErrorSln, registroCorregido, editado, registroTp2, numeroLinea, codTpCotizante, numeroIdentificacion, codTpIdentificacion, idTmpCorrector, idTmpCorrRegistroTp2, novedadSln FROM ( SELECT TMP_CORR_REGISTRO_TP2.SEGUNDO_APELLIDO segundoApellido, TMP_CORR_REGISTRO_TP2.PRIMER_APELLIDO primerApellido, TMP_CORR_REGISTRO_TP2.SEGUNDO_NOMBRE segundoNombre, TMP_CORR_REGISTRO_TP2.PRIMER_NOMBRE primerNombre, TMP_CORR_REGISTRO_TP2.CODIGO_EPS codigoEps, TMP_CORR_REGISTRO_TP2.COD_AFP_REPORTADA codAfpReportada, TMP_CORR_REGISTRO_TP2.ID_TMP_REGISTRO_ERROR_SLN idTmpRegistroErrorSln, TMP_CORR_REGISTRO_TP2.REGISTRO_CORREGIDO registroCorregido, TMP_CORR_REGISTRO_TP2.EDITADO editado, TMP_CORR_REGISTRO_TP2.REGISTRO_TP2 registroTp2, TMP_CORR_REGISTRO_TP2.NUMERO_LINEA numeroLinea, TMP_CORR_REGISTRO_TP2.COD_TP_COTIZANTE codTpCotizante, TMP_CORR_REGISTRO_TP2.NUMERO_IDENTIFICACION numeroIdentificacion, TMP_CORR_REGISTRO_TP2.COD_TP_IDENTIFICACION codTpIdentificacion, TMP_CORR_REGISTRO_TP2.ID_TMP_CORRECTOR idTmpCorrector, TMP_CORR_REGISTRO_TP2.ID_TMP_CORR_REGISTRO_TP2 idTmpCorrRegistroTp2, TMP_CORR_REGISTRO_TP2.NOVEDAD_SLN novedadSln FROM TMP_CORR_REGISTRO_TP2 WHERE TMP_CORR_REGISTRO_TP2.ID_TMP_CORRECTOR = :PIdTmpCorrector ORDER BY idTmpCorrRegistroTp2 ) b WHERE rownum <= ?) WHERE rn > ?");
			// The limit and offset are passed in order (regInicial, regFinal) but bound in
			// reverse, because the SQL asks for the upper bound first.
			bindSelectStatementPagingconsultarTodoByIdTmpCorrector(ps, corrRegistroTp2VO, regInicial, regFinal);
			rst = ps.executeQuery();

			while (rst.next()) {
				CorrRegistroTp2VO corrRegistroTp2VOElement = new CorrRegistroTp2VO();
				buildVOForSelects(rst, corrRegistroTp2VOElement);
				corrRegistroTp2VOElement.setNovedadSln(rst.getString("novedadSln"));
				corrRegistroTp2VOFound.add(corrRegistroTp2VOElement);
			}

			logger.debug(
					"[OracleCorrRegistroTp2DAO.findconsultarTodoByIdTmpCorrector(CorrRegistroTp2VO, int, int)]["
							+ SQL_SEL_CONSULTARTODOBYIDTMPCORRECTOR + "][" + corrRegistroTp2VO + "]");

			return corrRegistroTp2VOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleCorrRegistroTp2DAO.findconsultarTodoByIdTmpCorrector(CorrRegistroTp2VO, int, int)]["
					+ SQL_SEL_CONSULTARTODOBYIDTMPCORRECTOR + "][" + corrRegistroTp2VO + "]");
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
	 * Binds the named id and then the two '?' markers by position, with 2 for "rownum <= ?" and 3
	 * for "rn > ?". The positions count the named :PIdTmpCorrector as parameter 1, so adding a
	 * parameter ahead of them shifts both indexes.
	 */
	private void bindSelectStatementPagingconsultarTodoByIdTmpCorrector(PreparedStatement ps,
			CorrRegistroTp2VO corrRegistroTp2VO, int regInicial, int regFinal) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		stm.setLongAtName("PIdTmpCorrector", corrRegistroTp2VO.getIdTmpCorrector());
		stm.setInt(2, regFinal);
		stm.setInt(3, regInicial);
	}

	/**
	 * Counts the rows for the VO's idTmpCorrector. It returns 0 when the query yields no row, and
	 * the result can be used with recPag to compute the page count for the paged finder.
	 */
	public long getCountByconsultarTodoByIdTmpCorrector(CorrRegistroTp2VO corrRegistroTp2VO)
			throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		long numeroRegistros = 0;

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(
					"SELECT COUNT(1) FROM TMP_CORR_REGISTRO_TP2 WHERE TMP_CORR_REGISTRO_TP2.ID_TMP_CORRECTOR = :PIdTmpCorrector");
			bindSelectStatementconsultarTodoByIdTmpCorrector(ps, corrRegistroTp2VO);
			rst = ps.executeQuery();

			if (rst.next()) {
				// COUNT(1) always yields exactly one row, so the 0 default only survives if no row
				// is returned; the value is read with getInt and widened to long.
				numeroRegistros = rst.getInt(1);
			}
		} catch (SQLException se) {
			logger.error("[ERROR][OracleCorrRegistroTp2DAO.getCountByconsultarTodoByIdTmpCorrector(CorrRegistroTp2VO)]["
					+ SQL_SEL_PAG_COUNT_CONSULTARTODOBYIDTMPCORRECTOR + "][" + corrRegistroTp2VO + "]");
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

		return numeroRegistros;
	}

	/**
	 * Shared by the unpaged finder and the count; the id is unboxed, so a null idTmpCorrector
	 * fails before execution.
	 */
	private void bindSelectStatementconsultarTodoByIdTmpCorrector(PreparedStatement ps,
			CorrRegistroTp2VO corrRegistroTp2VO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setLongAtName("PIdTmpCorrector", corrRegistroTp2VO.getIdTmpCorrector());
	}
	
	/**
	 * Sets the error link of a single row chosen by key, or clears it when the VO's
	 * idTmpRegistroErrorSln is null; the number of rows changed is not returned.
	 */
	public void updateRegistroErrorSlnByPk(CorrRegistroTp2VO corrRegistroTp2VO)
			throws ApplicationException {
		PreparedStatement ps = null;

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(
					"UPDATE TMP_CORR_REGISTRO_TP2 SET ID_TMP_REGISTRO_ERROR_SLN = :PIdTmpRegistroErrorSln WHERE ID_TMP_CORR_REGISTRO_TP2 = :idTmpCorrRegistroTp2");
			bindUpdateStatementRegistroErrorSlnByPk(ps, corrRegistroTp2VO);
			logger.debug(
					"[OracleCorrRegistroTp2DAO.updateRegistroErrorSlnByPk(CorrRegistroTp2VO)]["
							+ SQL_UPD_REGISTROERRORSLNBYPK + "][" + corrRegistroTp2VO + "]");
			// The debug line above is written before this call, so it also appears for statements
			// that then fail.
			ps.executeUpdate();

		} catch (SQLException se) {
			logger.error("[ERROR][OracleCorrRegistroTp2DAO.updateRegistroErrorSlnByPk(CorrRegistroTp2VO)]["
					+ SQL_UPD_REGISTROERRORSLNBYPK + "][" + corrRegistroTp2VO + "]", se);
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
	 * The link value may be null and is then bound as a NUMERIC NULL, which clears the column. The
	 * key has no such branch and must be non-null.
	 */
	private void bindUpdateStatementRegistroErrorSlnByPk(PreparedStatement ps, CorrRegistroTp2VO corrRegistroTp2VO)
			throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		if (corrRegistroTp2VO.getIdTmpRegistroErrorSln() != null) {
			stm.setLongAtName("PIdTmpRegistroErrorSln", corrRegistroTp2VO.getIdTmpRegistroErrorSln());
		} else {
			stm.setNullAtName("PIdTmpRegistroErrorSln", java.sql.Types.NUMERIC);
		}
		stm.setLongAtName("idTmpCorrRegistroTp2", corrRegistroTp2VO.getIdTmpCorrRegistroTp2());
	}
	
	/**
	 * Clears the link on all rows that reference the VO's idTmpRegistroErrorSln, for example
	 * before that error record is removed or replaced.
	 */
	public void updateRegistroErrorSlnByIdTmpRegistroErrorSln(CorrRegistroTp2VO corrRegistroTp2VO)
			throws ApplicationException {
		PreparedStatement ps = null;

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(
					"UPDATE TMP_CORR_REGISTRO_TP2 SET ID_TMP_REGISTRO_ERROR_SLN = null WHERE ID_TMP_REGISTRO_ERROR_SLN = :idTmpRegistroErrorSln");
			bindUpdateStatementRegistroErrorSlnByIdTmpRegistroErrorSln(ps, corrRegistroTp2VO);
			logger.debug(
					"[OracleCorrRegistroTp2DAO.updateRegistroErrorSlnByIdTmpRegistroErrorSln(CorrRegistroTp2VO)]["
							+ SQL_UPD_REGISTROERRORSLNBYIDTMPREGISTROERRORSLN + "][" + corrRegistroTp2VO + "]");
			ps.executeUpdate();

		} catch (SQLException se) {
			logger.error("[ERROR][OracleCorrRegistroTp2DAO.updateRegistroErrorSlnByIdTmpRegistroErrorSln(CorrRegistroTp2VO)]["
					+ SQL_UPD_REGISTROERRORSLNBYIDTMPREGISTROERRORSLN + "][" + corrRegistroTp2VO + "]", se);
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

	private void bindUpdateStatementRegistroErrorSlnByIdTmpRegistroErrorSln(PreparedStatement ps, CorrRegistroTp2VO corrRegistroTp2VO)
			throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// A null id is bound as NULL, and "ID_TMP_REGISTRO_ERROR_SLN = NULL" is never true in SQL,
		// so in that case no row is changed and no error is raised.
		if (corrRegistroTp2VO.getIdTmpRegistroErrorSln() != null) {
			stm.setLongAtName("idTmpRegistroErrorSln", corrRegistroTp2VO.getIdTmpRegistroErrorSln());
		} else {
			stm.setNullAtName("idTmpRegistroErrorSln", java.sql.Types.NUMERIC);
		}
	}
	
	/**
	 * Rewrites only the correction-related columns of one row by key. Unlike the insert and full
	 * update, text is stored exactly as given, without upper-casing.
	 */
	public void updateRegistroCorregidoByPk(CorrRegistroTp2VO corrRegistroTp2VO)
			throws ApplicationException {
		PreparedStatement ps = null;

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(
					"UPDATE TMP_CORR_REGISTRO_TP2 SET REGISTRO_CORREGIDO = :registroCorregido, REGISTRO_TP2 = :registroTp2, COD_AFP_REPORTADA=:codAfpReportada, SEGUNDO_APELLIDO = :segundoApellido, PRIMER_APELLIDO = :primerApellido, SEGUNDO_NOMBRE = :segundoNombre, PRIMER_NOMBRE = :primerNombre, CODIGO_EPS = :codigoEps WHERE ID_TMP_CORR_REGISTRO_TP2 = :idTmpCorrRegistroTp2");
			bindUpdateStatementRegistroCorregidoByPk(ps, corrRegistroTp2VO);		
			logger.debug(
					"[OracleCorrRegistroTp2DAO.updateRegistroCorregidoByPk(CorrRegistroTp2VO)]["
							+ SQL_UPD_REGISTROCORREGIDOBYPK + "][" + corrRegistroTp2VO + "]");
			ps.executeUpdate();

		} catch (SQLException se) {
			logger.error("[ERROR][OracleCorrRegistroTp2DAO.updateRegistroCorregidoByPk(CorrRegistroTp2VO)]["
					+ SQL_UPD_REGISTROCORREGIDOBYPK + "][" + corrRegistroTp2VO + "]");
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
 * Binds the eight named SET parameters and the key. The order of the setXxxAtName calls does not
 * matter, because the driver matches each value by name rather than position.
 */
private void bindUpdateStatementRegistroCorregidoByPk(PreparedStatement ps, CorrRegistroTp2VO corrRegistroTp2VO) throws SQLException{
		             OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		    
		                     		             // Null text fields become VARCHAR NULLs, so a VO
		                     		             // that leaves a name field unset erases what the row
		                     		             // stored for it.
		                     		             if (corrRegistroTp2VO.getRegistroCorregido()!= null) {
		                  stm.setStringAtName("registroCorregido", corrRegistroTp2VO.getRegistroCorregido());
		              } else {
		                  stm.setNullAtName("registroCorregido", java.sql.Types.VARCHAR);	
		              }
	    		 		if (corrRegistroTp2VO.getRegistroTp2()!= null) {
		                  stm.setStringAtName("registroTp2", corrRegistroTp2VO.getRegistroTp2());
		              } else {
		                  stm.setNullAtName("registroTp2", java.sql.Types.VARCHAR);	
		              }
	    
		              // The key is unboxed without a null check, so a VO without
		              // idTmpCorrRegistroTp2 throws NullPointerException before the update runs.
		              stm.setLongAtName("idTmpCorrRegistroTp2", corrRegistroTp2VO.getIdTmpCorrRegistroTp2());		
	    	 		if (corrRegistroTp2VO.getCodAfpReportada()!= null) {
		                  stm.setStringAtName("codAfpReportada", corrRegistroTp2VO.getCodAfpReportada());
		              } else {
		                  stm.setNullAtName("codAfpReportada", java.sql.Types.VARCHAR);	
		              }
	    	 		if (corrRegistroTp2VO.getPrimerNombre()!= null) {
		                  stm.setStringAtName("primerNombre", corrRegistroTp2VO.getPrimerNombre());
		              } else {
		                  stm.setNullAtName("primerNombre", java.sql.Types.VARCHAR);	
		              }
	    	 		if (corrRegistroTp2VO.getSegundoNombre()!= null) {
		                  stm.setStringAtName("segundoNombre", corrRegistroTp2VO.getSegundoNombre());
		              } else {
		                  stm.setNullAtName("segundoNombre", java.sql.Types.VARCHAR);	
		              }
	    	 		if (corrRegistroTp2VO.getPrimerApellido()!= null) {
		                  stm.setStringAtName("primerApellido", corrRegistroTp2VO.getPrimerApellido());
		              } else {
		                  stm.setNullAtName("primerApellido", java.sql.Types.VARCHAR);	
		              }
	    	 		if (corrRegistroTp2VO.getSegundoApellido()!= null) {
		                  stm.setStringAtName("segundoApellido", corrRegistroTp2VO.getSegundoApellido());
		              } else {
		                  stm.setNullAtName("segundoApellido", java.sql.Types.VARCHAR);	
		              }
	    	 		if (corrRegistroTp2VO.getCodigoEps()!= null) {
		                  stm.setStringAtName("codigoEps", corrRegistroTp2VO.getCodigoEps());
		              } else {
		                  stm.setNullAtName("codigoEps", java.sql.Types.VARCHAR);	
		              }

	}
}
