/*
 * Reads and writes rows of the SEG_ROL_PARAMETRO table as RolParametroVO objects, using the JDBC
 * connection passed to the constructor and fetched through getConnection on each call. Each public
 * method prepares one of the SQL constants, fills its named placeholders through a private bind
 * helper that casts to OraclePreparedStatement, and runs it. Queries copy each row into a fresh VO
 * with buildVOForSelects. Writes upper-case every string field, while reads return the stored text
 * unchanged. SQLExceptions become SystemException with the general code, and statements and result
 * sets are closed in finally blocks while the connection is left open.
 */
package com.welvenex.seg.biz.dao;

import com.welvenex.seg.biz.model.RolParametroVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Holds no per-call state, so one instance can run any sequence of these methods on the same
 * connection; no commit or rollback is issued here.
 */
public final class OracleRolParametroDAO extends CommonDAO{

	private final static Logger logger = Logger.getLogger(OracleRolParametroDAO.class.getName());

	/**
	 * The key is not taken from the VO but drawn from SEQ_SEG_ROL_PARAMETRO.NEXTVAL inside the
	 * statement, so any id already set on the VO is ignored and then replaced by the generated
	 * key.
	 */
	private static final String SQL_INS = "INSERT INTO SEG_ROL_PARAMETRO (IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, ID_SOI_PARAMETRO, ID_SEG_ROL, ID_SEG_ROL_PARAMETRO) VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :idSoiParametro, :idSegRol, SEQ_SEG_ROL_PARAMETRO.NEXTVAL)";
	/**
	 * Every column except the key is rewritten, including the creation audit columns, so the VO
	 * must be filled completely; any null field sets its column to NULL.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SEG_ROL_PARAMETRO SET IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, ID_SOI_PARAMETRO = :idSoiParametro, ID_SEG_ROL = :idSegRol WHERE ID_SEG_ROL_PARAMETRO = :idSegRolParametro";
	/**
	 * Each column is aliased to the camelCase label that buildVOForSelects reads by name, so
	 * renaming an alias here breaks the mapping.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SEG_ROL_PARAMETRO.IP_MODIFICACION ipModificacion, SEG_ROL_PARAMETRO.FECHA_MODIFICACION fechaModificacion, SEG_ROL_PARAMETRO.USUARIO_MODIFICACION usuarioModificacion, SEG_ROL_PARAMETRO.IP_CREACION ipCreacion, SEG_ROL_PARAMETRO.FECHA_CREACION fechaCreacion, SEG_ROL_PARAMETRO.USUARIO_CREACION usuarioCreacion, SEG_ROL_PARAMETRO.CAUSA_FIN_VIGENCIA causaFinVigencia, SEG_ROL_PARAMETRO.FECHA_FIN_VIGENCIA fechaFinVigencia, SEG_ROL_PARAMETRO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SEG_ROL_PARAMETRO.VIGENTE vigente, SEG_ROL_PARAMETRO.ID_SOI_PARAMETRO idSoiParametro, SEG_ROL_PARAMETRO.ID_SEG_ROL idSegRol, SEG_ROL_PARAMETRO.ID_SEG_ROL_PARAMETRO idSegRolParametro FROM SEG_ROL_PARAMETRO WHERE SEG_ROL_PARAMETRO.ID_SEG_ROL_PARAMETRO = :idSegRolParametro ";
	
	/**
	 * Same column list and aliases as SQL_SEL_BY_PK, but filtered by role id, so it can match many
	 * rows.
	 */
	private static final String SQL_SEL_PORIDSEGROL = "SELECT SEG_ROL_PARAMETRO.IP_MODIFICACION ipModificacion, SEG_ROL_PARAMETRO.FECHA_MODIFICACION fechaModificacion, SEG_ROL_PARAMETRO.USUARIO_MODIFICACION usuarioModificacion, SEG_ROL_PARAMETRO.IP_CREACION ipCreacion, SEG_ROL_PARAMETRO.FECHA_CREACION fechaCreacion, SEG_ROL_PARAMETRO.USUARIO_CREACION usuarioCreacion, SEG_ROL_PARAMETRO.CAUSA_FIN_VIGENCIA causaFinVigencia, SEG_ROL_PARAMETRO.FECHA_FIN_VIGENCIA fechaFinVigencia, SEG_ROL_PARAMETRO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SEG_ROL_PARAMETRO.VIGENTE vigente, SEG_ROL_PARAMETRO.ID_SOI_PARAMETRO idSoiParametro, SEG_ROL_PARAMETRO.ID_SEG_ROL idSegRol, SEG_ROL_PARAMETRO.ID_SEG_ROL_PARAMETRO idSegRolParametro FROM SEG_ROL_PARAMETRO WHERE SEG_ROL_PARAMETRO.ID_SEG_ROL = :idSegRol ";
			
	/**
	 * The connection is handed to CommonDAO and later obtained through getConnection; no method in
	 * this class closes it.
	 */
	public OracleRolParametroDAO(Connection conn) {
		super(conn);
	}

	/**
	 * Fills the twelve named placeholders of SQL_INS; the key has none because the sequence
	 * supplies it. Each non-null VO field is bound with a typed setter, and each null one with
	 * setNullAtName and the matching SQL type.
	 */
	private void bindInsertStatementValues(final PreparedStatement ps, final RolParametroVO rolParametroVO)
			throws SQLException {
		// The cast requires a statement from the Oracle driver; setXxxAtName is what binds the
		// ":name" placeholders by name instead of by position.
		final OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (rolParametroVO.getIpModificacion() != null) {
			// Strings are stored upper-cased, e.g. "admin" is written as "ADMIN"; the read side
			// does not reverse this.
			stm.setStringAtName("ipModificacion", rolParametroVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if (rolParametroVO.getFechaModificacion() != null) {
			// Calendar values are converted to java.sql.Timestamp by CalendarConverter before
			// binding; buildVOForSelects applies the reverse conversion.
			stm.setTimestampAtName("fechaModificacion",
					CalendarConverter.getSqlTimestampFromCalendar(rolParametroVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if (rolParametroVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", rolParametroVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if (rolParametroVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", rolParametroVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if (rolParametroVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion",
					CalendarConverter.getSqlTimestampFromCalendar(rolParametroVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if (rolParametroVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", rolParametroVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		if (rolParametroVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", rolParametroVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		if (rolParametroVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia",
					CalendarConverter.getSqlTimestampFromCalendar(rolParametroVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		if (rolParametroVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia",
					CalendarConverter.getSqlTimestampFromCalendar(rolParametroVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		if (rolParametroVO.getVigente() != null) {
			// vigente and idSoiParametro are bound as int and idSegRol as long; the null check
			// before each one keeps the unboxing from throwing.
			stm.setIntAtName("vigente", rolParametroVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		if (rolParametroVO.getIdSoiParametro() != null) {
			stm.setIntAtName("idSoiParametro", rolParametroVO.getIdSoiParametro());
		} else {
			stm.setNullAtName("idSoiParametro", Types.NUMERIC);
		}
		if (rolParametroVO.getIdSegRol() != null) {
			stm.setLongAtName("idSegRol", rolParametroVO.getIdSegRol());
		} else {
			stm.setNullAtName("idSegRol", Types.NUMERIC);
		}

	}

	/**
	 * Same bindings as for insert plus idSegRolParametro for the WHERE clause; a null key binds
	 * NULL, which equals no row, so the update then changes nothing.
	 */
	private void bindUpdateStatementValues(final PreparedStatement ps, final RolParametroVO rolParametroVO)
			throws SQLException {
		final OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (rolParametroVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", rolParametroVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if (rolParametroVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion",
					CalendarConverter.getSqlTimestampFromCalendar(rolParametroVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if (rolParametroVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", rolParametroVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if (rolParametroVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", rolParametroVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if (rolParametroVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion",
					CalendarConverter.getSqlTimestampFromCalendar(rolParametroVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if (rolParametroVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", rolParametroVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		if (rolParametroVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", rolParametroVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		if (rolParametroVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia",
					CalendarConverter.getSqlTimestampFromCalendar(rolParametroVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		if (rolParametroVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia",
					CalendarConverter.getSqlTimestampFromCalendar(rolParametroVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		if (rolParametroVO.getVigente() != null) {
			stm.setIntAtName("vigente", rolParametroVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		if (rolParametroVO.getIdSoiParametro() != null) {
			stm.setIntAtName("idSoiParametro", rolParametroVO.getIdSoiParametro());
		} else {
			stm.setNullAtName("idSoiParametro", Types.NUMERIC);
		}
		if (rolParametroVO.getIdSegRol() != null) {
			stm.setLongAtName("idSegRol", rolParametroVO.getIdSegRol());
		} else {
			stm.setNullAtName("idSegRol", Types.NUMERIC);
		}
		if (rolParametroVO.getIdSegRolParametro() != null) {
			stm.setLongAtName("idSegRolParametro", rolParametroVO.getIdSegRolParametro());
		} else {
			stm.setNullAtName("idSegRolParametro", Types.NUMERIC);
		}

	}

	/**
	 * Binds only the key for SQL_SEL_BY_PK. The VO must carry a non-null idSegRolParametro,
	 * because it is unboxed to long, and a null would throw NullPointerException before the query
	 * runs.
	 */
	private void bindSelectStatementValues(final PreparedStatement ps, final RolParametroVO rolParametroVO)
			throws SQLException {
		final OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setLongAtName("idSegRolParametro", rolParametroVO.getIdSegRolParametro());
	}

	/**
	 * Copies one result row into the given VO by alias name. Text and date columns are set only
	 * when non-null, so a NULL there leaves the VO field untouched.
	 */
	private void buildVOForSelects(final ResultSet rst, final RolParametroVO rolParametroVO)
			throws SQLException {
		if (rst.getString("ipModificacion") != null) {
			rolParametroVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		if (rst.getTimestamp("fechaModificacion") != null) {
			rolParametroVO.setFechaModificacion(
					CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		if (rst.getString("usuarioModificacion") != null) {
			rolParametroVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		if (rst.getString("ipCreacion") != null) {
			rolParametroVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		if (rst.getTimestamp("fechaCreacion") != null) {
			rolParametroVO.setFechaCreacion(
					CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}
		if (rst.getString("usuarioCreacion") != null) {
			rolParametroVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		if (rst.getString("causaFinVigencia") != null) {
			rolParametroVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}
		if (rst.getTimestamp("fechaFinVigencia") != null) {
			rolParametroVO.setFechaFinVigencia(
					CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}
		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			rolParametroVO.setFechaInicioVigencia(
					CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}
		// getInt and getLong return 0 for SQL NULL, so a NULL vigente, idSoiParametro or idSegRol
		// reaches the VO as 0 rather than null.
		rolParametroVO.setVigente(rst.getInt("vigente"));
		rolParametroVO.setIdSoiParametro(rst.getInt("idSoiParametro"));
		rolParametroVO.setIdSegRol(rst.getLong("idSegRol"));
		rolParametroVO.setIdSegRolParametro(rst.getLong("idSegRolParametro"));
	}

	/**
	 * Inserts one row and writes the sequence-generated key back into the same VO, which is also
	 * the return value.
	 */
	public RolParametroVO insertar(final RolParametroVO rolParametroVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			final Connection conn = getConnection();
			// Naming ID_SEG_ROL_PARAMETRO in the key-column array makes getGeneratedKeys return
			// that column's new value; without it the id drawn from the sequence could not be read
			// back here.
			ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SEG_ROL_PARAMETRO" });
			bindInsertStatementValues(ps, rolParametroVO);
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			// If the driver returns no key row, the VO keeps its previous idSegRolParametro; e.g.
			// if NEXTVAL yields 42, the returned VO has idSegRolParametro 42.
			if (rst.next()) {
				rolParametroVO.setIdSegRolParametro(rst.getLong(1));
			}
			logger.debug("[OracleRolParametroDAO.insertar(RolParametroVO)][" + SQL_INS + "]" + "[" + rolParametroVO
					+ "]");
			return rolParametroVO;
		} catch (final SQLException se) {
			logger.error("[ERROR][OracleRolParametroDAO.insertar(RolParametroVO)][" + SQL_INS + "]" + "[" + rolParametroVO
					+ "]", se);
			// The SQLException is logged with the statement and VO, then wrapped in
			// SystemException with the general code, so callers never see a raw SQLException.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Close failures are only logged as warnings, so they cannot replace the returned
			// value or an exception already being thrown.
			if (rst != null)
				try {
					rst.close();
				} catch (final SQLException se) {
					logger.warn("Excepci?n al cerrar resultset: ", se);
				}
			if (ps != null) {
				try {
					ps.close();
				} catch (final SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Inserts all elements using Oracle's statement-level batching. Unlike the single-row insert,
	 * it never reads generated keys, so each VO's idSegRolParametro is left as it was.
	 */
	public void insertar(final Collection<RolParametroVO> elementCollection) throws ApplicationException {
		// An empty collection returns before any statement is prepared, so no batch size of zero
		// is ever set.
		if (elementCollection.isEmpty()) {
			return;
		}
		OraclePreparedStatement ps = null;
		try {
			final Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] { "ID_SEG_ROL_PARAMETRO" });
			// With the batch size equal to the element count, each executeUpdate queues its row
			// until the count is reached; e.g. for 3 elements the first two calls only queue, and
			// the third sends all three in one round trip.
			ps.setExecuteBatch(elementCollection.size());
			for (final RolParametroVO rolParametroVO : elementCollection) {
				bindInsertStatementValues(ps, rolParametroVO);
				logger.debug("[OracleRolParametroDAO.insertar(Collection<RolParametroVO>)][" + SQL_INS + "]" + "["
						+ rolParametroVO + "]");
				// The bind helper overwrites every placeholder on each pass, so no values carry
				// over from the previous element.
				ps.executeUpdate();
			}
			// sendBatch sends any rows still queued, so nothing stays pending when the statement
			// is closed.
			ps.sendBatch();
		} catch (final SQLException se) {
			// Unlike the other methods, this path wraps the failure without logging the statement
			// or element first.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (final SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Writes every column from the VO to the row whose key matches and returns the same VO. The
	 * affected-row count from executeUpdate is not checked, so a key that matches no row still
	 * returns normally.
	 */
	public RolParametroVO updateByPK(final RolParametroVO rolParametroVO) throws ApplicationException {
		PreparedStatement ps = null;
		try {
			final Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, rolParametroVO);
			ps.executeUpdate();
			logger.debug("[OracleRolParametroDAO.updateByPK(RolParametroVO)][" + SQL_UPD_BY_PK + "]" + "["
					+ rolParametroVO + "]");
			return rolParametroVO;
		} catch (final SQLException se) {
			logger.error("[ERROR][OracleRolParametroDAO.updateByPK(RolParametroVO)][" + SQL_UPD_BY_PK + "]" + "["
					+ rolParametroVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (final SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Looks up one row by key; only the argument's key is read, and the result is a new VO, or
	 * null when no row matches.
	 */
	public RolParametroVO findByPk(final RolParametroVO rolParametroVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		RolParametroVO rolParametroVOFound = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, rolParametroVO);
			rst = ps.executeQuery();
			// Only the first row, if any, is read; rolParametroVOFound stays null otherwise.
			if (rst.next()) {
				rolParametroVOFound = new RolParametroVO();
				buildVOForSelects(rst, rolParametroVOFound);
			}
			logger.debug("[OracleRolParametroDAO.findByPk(RolParametroVO)][" + SQL_SEL_BY_PK + "]" + "["
					+ rolParametroVO + "]");
		} catch (final SQLException se) {
			logger.error("[ERROR][OracleRolParametroDAO.findByPk(RolParametroVO)][" + SQL_SEL_BY_PK + "]" + "["
					+ rolParametroVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null)
				try {
					rst.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			if (ps != null) {
				try {
					ps.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}
		}
		return rolParametroVOFound;
	}
	
	/**
	 * Returns every row for the argument's idSegRol as new VOs, in whatever order the database
	 * yields them, since the query has no ORDER BY.
	 */
	public Collection<RolParametroVO> findPorIdSegRol(final RolParametroVO rolParametroVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		// Created before the try, so the method returns an empty list, not null, when no rows
		// match.
		Collection<RolParametroVO> rolParametroVOFound = new ArrayList<RolParametroVO>();
		try {
		    final Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_PORIDSEGROL);
			bindSelectStatementPorIdSegRol(ps, rolParametroVO);
			rst = ps.executeQuery();
			while (rst.next()) {
				final RolParametroVO rolParametroVOElement = new RolParametroVO();
				buildVOForSelects(rst, rolParametroVOElement);
				rolParametroVOFound.add(rolParametroVOElement);
			}
			logger.debug("[OracleRolParametroDAO.findPorIdSegRol(RolParametroVO)][" + SQL_SEL_PORIDSEGROL + "]["
					+ rolParametroVO + "]");
		} catch (final SQLException se) {
			logger.error("[ERROR][OracleRolParametroDAO.findPorIdSegRol(RolParametroVO)][" + SQL_SEL_PORIDSEGROL
					+ "][" + rolParametroVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null)
				try {
					rst.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			if (ps != null) {
				try {
					ps.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}
		}
		return rolParametroVOFound;
	}
	
	/**
	 * Binds the role id for SQL_SEL_PORIDSEGROL. Like bindSelectStatementValues, it unboxes the
	 * id, so a null idSegRol throws NullPointerException before the query runs.
	 */
	private void bindSelectStatementPorIdSegRol(final PreparedStatement ps,
			final RolParametroVO rolParametroVO) throws SQLException {
		final OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setLongAtName("idSegRol", rolParametroVO.getIdSegRol());
	}
}
