/*
 * Reads and writes rows of the SOI_CONVER_SUBS_TARIFA table, mapping each column to a field of
 * ConverSubsTarifaVO through Oracle named bind parameters. Each public method prepares one of the
 * three SQL constants on the connection held by the parent class. It fills that statement through
 * the matching bind helper, and the lookup turns its result row back into a new value object with
 * buildVOForSelects. SQLExceptions are rethrown wrapped in a SystemException. Statements and
 * result sets are closed in finally blocks, while the connection itself is left open.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.ConverSubsTarifaVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleConverSubsTarifaDAO extends CommonDAO {

	/**
	 * Shared by all instances. Each statement is logged with its VO at debug level, and most
	 * failures are logged at error level before being wrapped.
	 */
	private static final Logger logger = Logger
			.getLogger(OracleConverSubsTarifaDAO.class.getName());

	/**
	 * The primary key is not bound: the database fills it from SEQ_SOI_CONVER_SUBS_TARIFA.NEXTVAL,
	 * and the insert methods ask the driver to return that column as a generated key. Placeholders
	 * use Oracle's :name syntax, which is why the bind helpers call the setXxxAtName methods
	 * rather than positional setters. A name added here needs a matching bind call, or the
	 * statement fails.
	 */
	private static final String	SQL_INS	= "INSERT INTO SOI_CONVER_SUBS_TARIFA "
												+
												"(IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, TARIFA_NUEVA, TARIFA_BASE, ID_SOI_SUBTP_COTIZANTE, ID_SOI_TP_COTIZANTE, ID_SOI_SUBSISTEMA, ID_SOI_CONVER_SUBS_TARIFA) VALUES "
												+
												"(:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :tarifaNueva, :tarifaBase, :idSoiSubtpCotizante, :idSoiTpCotizante, :idSoiSubsistema, SEQ_SOI_CONVER_SUBS_TARIFA.NEXTVAL)";

	/**
	 * Every column, including the creation audit fields, is rewritten from the VO, so a null field
	 * in the VO sets its column to NULL. A partial change therefore needs a VO that already holds
	 * the full row, for example one returned by findByPk.
	 */
	private static final String	SQL_UPD_BY_PK	= "UPDATE SOI_CONVER_SUBS_TARIFA "
												+
												"SET IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, TARIFA_NUEVA = :tarifaNueva, TARIFA_BASE = :tarifaBase, ID_SOI_SUBTP_COTIZANTE = :idSoiSubtpCotizante, ID_SOI_TP_COTIZANTE = :idSoiTpCotizante, ID_SOI_SUBSISTEMA = :idSoiSubsistema "
												+
												"WHERE ID_SOI_CONVER_SUBS_TARIFA = :idSoiConverSubsTarifa";

	/**
	 * Each column is aliased to the VO field name, and buildVOForSelects reads the result set by
	 * those aliases, so renaming an alias here requires the same change there.
	 */
	private static final String	SQL_SEL_BY_PK	= "SELECT SOI_CONVER_SUBS_TARIFA.IP_MODIFICACION ipModificacion, SOI_CONVER_SUBS_TARIFA.FECHA_MODIFICACION fechaModificacion, SOI_CONVER_SUBS_TARIFA.USUARIO_MODIFICACION usuarioModificacion, SOI_CONVER_SUBS_TARIFA.IP_CREACION ipCreacion, SOI_CONVER_SUBS_TARIFA.FECHA_CREACION fechaCreacion, SOI_CONVER_SUBS_TARIFA.USUARIO_CREACION usuarioCreacion, SOI_CONVER_SUBS_TARIFA.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_CONVER_SUBS_TARIFA.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_CONVER_SUBS_TARIFA.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_CONVER_SUBS_TARIFA.VIGENTE vigente, SOI_CONVER_SUBS_TARIFA.TARIFA_NUEVA tarifaNueva, SOI_CONVER_SUBS_TARIFA.TARIFA_BASE tarifaBase, SOI_CONVER_SUBS_TARIFA.ID_SOI_SUBTP_COTIZANTE idSoiSubtpCotizante, SOI_CONVER_SUBS_TARIFA.ID_SOI_TP_COTIZANTE idSoiTpCotizante, SOI_CONVER_SUBS_TARIFA.ID_SOI_SUBSISTEMA idSoiSubsistema, SOI_CONVER_SUBS_TARIFA.ID_SOI_CONVER_SUBS_TARIFA idSoiConverSubsTarifa "
												+
												"FROM SOI_CONVER_SUBS_TARIFA "
												+
												"WHERE SOI_CONVER_SUBS_TARIFA.ID_SOI_CONVER_SUBS_TARIFA = :idSoiConverSubsTarifa ";

	/**
	 * The connection is handed to CommonDAO and fetched back with getConnection in each method.
	 * Nothing in this class closes, commits or rolls it back.
	 */
	public OracleConverSubsTarifaDAO(Connection conn) {
		super(conn);
	}

	/**
	 * Binds the fifteen non-key placeholders of SQL_INS. Each field is checked first and is either
	 * bound with its value or bound as a SQL NULL of the column's JDBC type. The explicit null
	 * branch keeps toUpperCase and int unboxing from throwing NullPointerException.
	 */
	private void bindInsertStatementValues(PreparedStatement ps,
			final ConverSubsTarifaVO converSubsTarifaVO) throws SQLException {
		// The cast requires the statement to come from the Oracle JDBC driver; a statement of any
		// other class throws ClassCastException here.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// Text columns are stored upper-cased, so "abc" is written as "ABC", and findByPk later
		// returns "ABC" rather than what the caller passed in.
		if (converSubsTarifaVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", converSubsTarifaVO
					.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}

		// Calendars go through CalendarConverter to a java.sql.Timestamp; a null calendar is bound
		// as a TIMESTAMP-typed null.
		if (converSubsTarifaVO.getFechaModificacion() != null) {

			stm.setTimestampAtName("fechaModificacion", CalendarConverter
					.getSqlTimestampFromCalendar(converSubsTarifaVO
							.getFechaModificacion()));

		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}

		if (converSubsTarifaVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", converSubsTarifaVO
					.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}

		if (converSubsTarifaVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", converSubsTarifaVO
					.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}

		if (converSubsTarifaVO.getFechaCreacion() != null) {

			stm.setTimestampAtName("fechaCreacion", CalendarConverter
					.getSqlTimestampFromCalendar(converSubsTarifaVO
							.getFechaCreacion()));

		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}

		if (converSubsTarifaVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", converSubsTarifaVO
					.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}

		if (converSubsTarifaVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", converSubsTarifaVO
					.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}

		if (converSubsTarifaVO.getFechaFinVigencia() != null) {

			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter
					.getSqlTimestampFromCalendar(converSubsTarifaVO
							.getFechaFinVigencia()));

		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}

		if (converSubsTarifaVO.getFechaInicioVigencia() != null) {

			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter
					.getSqlTimestampFromCalendar(converSubsTarifaVO
							.getFechaInicioVigencia()));

		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}

		// VIGENTE and the three id fields are unboxed and bound as int, so only a null field
		// becomes a NUMERIC NULL.
		if (converSubsTarifaVO.getVigente() != null) {
			stm.setIntAtName("vigente", converSubsTarifaVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}

		// The two rates are bound as BigDecimal, keeping their scale; for example 0.125 is sent as
		// 0.125 rather than through a double.
		if (converSubsTarifaVO.getTarifaNueva() != null) {
			stm.setBigDecimalAtName("tarifaNueva", converSubsTarifaVO
					.getTarifaNueva());
		} else {
			stm.setNullAtName("tarifaNueva", Types.NUMERIC);
		}

		if (converSubsTarifaVO.getTarifaBase() != null) {
			stm.setBigDecimalAtName("tarifaBase", converSubsTarifaVO
					.getTarifaBase());
		} else {
			stm.setNullAtName("tarifaBase", Types.NUMERIC);
		}

		if (converSubsTarifaVO.getIdSoiSubtpCotizante() != null) {
			stm.setIntAtName("idSoiSubtpCotizante", converSubsTarifaVO
					.getIdSoiSubtpCotizante());
		} else {
			stm.setNullAtName("idSoiSubtpCotizante", Types.NUMERIC);
		}

		if (converSubsTarifaVO.getIdSoiTpCotizante() != null) {
			stm.setIntAtName("idSoiTpCotizante", converSubsTarifaVO
					.getIdSoiTpCotizante());
		} else {
			stm.setNullAtName("idSoiTpCotizante", Types.NUMERIC);
		}

		if (converSubsTarifaVO.getIdSoiSubsistema() != null) {
			stm.setIntAtName("idSoiSubsistema", converSubsTarifaVO
					.getIdSoiSubsistema());
		} else {
			stm.setNullAtName("idSoiSubsistema", Types.NUMERIC);
		}
	}

	/**
	 * Binds the same fifteen fields as bindInsertStatementValues, with identical upper-casing and
	 * null handling, plus the key used in the WHERE clause. A column added to both statements
	 * needs a bind call in both helpers.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps,
			final ConverSubsTarifaVO converSubsTarifaVO) throws SQLException {

		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		if (converSubsTarifaVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", converSubsTarifaVO
					.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}

		if (converSubsTarifaVO.getFechaModificacion() != null) {

			stm.setTimestampAtName("fechaModificacion", CalendarConverter
					.getSqlTimestampFromCalendar(converSubsTarifaVO
							.getFechaModificacion()));

		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}

		if (converSubsTarifaVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", converSubsTarifaVO
					.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}

		if (converSubsTarifaVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", converSubsTarifaVO
					.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}

		if (converSubsTarifaVO.getFechaCreacion() != null) {

			stm.setTimestampAtName("fechaCreacion", CalendarConverter
					.getSqlTimestampFromCalendar(converSubsTarifaVO
							.getFechaCreacion()));

		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}

		if (converSubsTarifaVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", converSubsTarifaVO
					.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}

		if (converSubsTarifaVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", converSubsTarifaVO
					.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}

		if (converSubsTarifaVO.getFechaFinVigencia() != null) {

			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter
					.getSqlTimestampFromCalendar(converSubsTarifaVO
							.getFechaFinVigencia()));

		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}

		if (converSubsTarifaVO.getFechaInicioVigencia() != null) {

			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter
					.getSqlTimestampFromCalendar(converSubsTarifaVO
							.getFechaInicioVigencia()));

		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}

		if (converSubsTarifaVO.getVigente() != null) {
			stm.setIntAtName("vigente", converSubsTarifaVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}

		if (converSubsTarifaVO.getTarifaNueva() != null) {
			stm.setBigDecimalAtName("tarifaNueva", converSubsTarifaVO
					.getTarifaNueva());
		} else {
			stm.setNullAtName("tarifaNueva", Types.NUMERIC);
		}

		if (converSubsTarifaVO.getTarifaBase() != null) {
			stm.setBigDecimalAtName("tarifaBase", converSubsTarifaVO
					.getTarifaBase());
		} else {
			stm.setNullAtName("tarifaBase", Types.NUMERIC);
		}

		if (converSubsTarifaVO.getIdSoiSubtpCotizante() != null) {
			stm.setIntAtName("idSoiSubtpCotizante", converSubsTarifaVO
					.getIdSoiSubtpCotizante());
		} else {
			stm.setNullAtName("idSoiSubtpCotizante", Types.NUMERIC);
		}

		if (converSubsTarifaVO.getIdSoiTpCotizante() != null) {
			stm.setIntAtName("idSoiTpCotizante", converSubsTarifaVO
					.getIdSoiTpCotizante());
		} else {
			stm.setNullAtName("idSoiTpCotizante", Types.NUMERIC);
		}

		if (converSubsTarifaVO.getIdSoiSubsistema() != null) {
			stm.setIntAtName("idSoiSubsistema", converSubsTarifaVO
					.getIdSoiSubsistema());
		} else {
			stm.setNullAtName("idSoiSubsistema", Types.NUMERIC);
		}

		// A null id is bound as NULL, and since a comparison with NULL matches no row in SQL, the
		// update then changes nothing and raises no error.
		if (converSubsTarifaVO.getIdSoiConverSubsTarifa() != null) {
			stm.setLongAtName("idSoiConverSubsTarifa", converSubsTarifaVO
					.getIdSoiConverSubsTarifa());
		} else {
			stm.setNullAtName("idSoiConverSubsTarifa", Types.NUMERIC);
		}
	}

	/**
	 * Binds only the key placeholder of SQL_SEL_BY_PK; every other field of the VO is ignored.
	 */
	private void bindSelectStatementValues(PreparedStatement ps,
			final ConverSubsTarifaVO converSubsTarifaVO) throws SQLException {

		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// The id must be set: unboxing a null id for setLongAtName throws NullPointerException
		// before the query runs.
		stm.setLongAtName("idSoiConverSubsTarifa", converSubsTarifaVO
				.getIdSoiConverSubsTarifa());

	}

	/**
	 * Copies one row into the given VO by alias. Each nullable column is checked first, so a SQL
	 * NULL skips the setter and leaves that field as it was, which for the fresh VO from findByPk
	 * is its initial value.
	 */
	private void buildVOForSelects(final ResultSet rst,
			ConverSubsTarifaVO converSubsTarifaVO) throws SQLException {

		// getString and getTimestamp already return null for a SQL NULL, so these checks only skip
		// the setter, and the CalendarConverter call for dates.
		if (rst.getString("ipModificacion") != null) {
			converSubsTarifaVO
					.setIpModificacion((rst.getString("ipModificacion")));
		}

		if (rst.getTimestamp("fechaModificacion") != null) {
			converSubsTarifaVO.setFechaModificacion(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaModificacion")));
		}

		if (rst.getString("usuarioModificacion") != null) {
			converSubsTarifaVO.setUsuarioModificacion(rst
					.getString("usuarioModificacion"));
		}

		if (rst.getString("ipCreacion") != null) {
			converSubsTarifaVO.setIpCreacion((rst.getString("ipCreacion")));
		}

		if (rst.getTimestamp("fechaCreacion") != null) {
			converSubsTarifaVO.setFechaCreacion(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaCreacion")));
		}

		if (rst.getString("usuarioCreacion") != null) {
			converSubsTarifaVO.setUsuarioCreacion(rst
					.getString("usuarioCreacion"));
		}

		if (rst.getString("causaFinVigencia") != null) {
			converSubsTarifaVO.setCausaFinVigencia(rst
					.getString("causaFinVigencia"));
		}

		if (rst.getTimestamp("fechaFinVigencia") != null) {
			converSubsTarifaVO.setFechaFinVigencia(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaFinVigencia")));
		}

		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			converSubsTarifaVO.setFechaInicioVigencia(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaInicioVigencia")));
		}

		// getInt returns 0 for a NULL column, so VIGENTE is read only when present and a null stays unset;
		// the same holds for the three cotizante and subsistema ids below.
		if (rst.getObject("vigente") != null) {
			converSubsTarifaVO.setVigente(rst.getInt("vigente"));
		}

		// getBigDecimal also returns null for a SQL NULL, so unlike the int columns no getObject
		// probe is needed.
		if (rst.getBigDecimal("tarifaNueva") != null) {
			converSubsTarifaVO.setTarifaNueva(rst.getBigDecimal("tarifaNueva"));
		}

		if (rst.getBigDecimal("tarifaBase") != null) {
			converSubsTarifaVO.setTarifaBase(rst.getBigDecimal("tarifaBase"));
		}

		if (rst.getObject("idSoiSubtpCotizante") != null) {
			converSubsTarifaVO.setIdSoiSubtpCotizante(rst
					.getInt("idSoiSubtpCotizante"));
		}

		if (rst.getObject("idSoiTpCotizante") != null) {
			converSubsTarifaVO.setIdSoiTpCotizante(rst.getInt("idSoiTpCotizante"));
		}

		if (rst.getObject("idSoiSubsistema") != null) {
			converSubsTarifaVO.setIdSoiSubsistema(rst.getInt("idSoiSubsistema"));
		}

		// The key is read without a null check; as the primary key the query searched on, it is
		// present in any row returned.
		converSubsTarifaVO.setIdSoiConverSubsTarifa(rst
				.getLong("idSoiConverSubsTarifa"));
	}

	/**
	 * Inserts one row and writes the sequence-generated key back into the same VO, which is also
	 * the return value. The passed object is changed in place, not copied.
	 */
	public ConverSubsTarifaVO insertar(final ConverSubsTarifaVO converSubsTarifaVO)
			throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;

		try {
			Connection conn = getConnection();

			// Naming ID_SOI_CONVER_SUBS_TARIFA here makes the driver return that column through
			// getGeneratedKeys; without it the value taken from NEXTVAL could not be read back.
			ps = conn.prepareStatement(SQL_INS,
					new String[] { "ID_SOI_CONVER_SUBS_TARIFA" });
			bindInsertStatementValues(ps, converSubsTarifaVO);
			ps.executeUpdate();

			rst = ps.getGeneratedKeys();
			// If the driver returns no key row, the VO keeps whatever id it held before the call.
			if (rst.next()) {
				converSubsTarifaVO
						.setIdSoiConverSubsTarifa(rst.getLong(1));
			}

			// Logged only after success, with the VO already carrying its new id.
			logger
					.debug("[OracleConverSubsTarifaDAO.insertar(ConverSubsTarifaVO)]["
							+ SQL_INS + "][" + converSubsTarifaVO + "]");

			return converSubsTarifaVO;

		} catch (SQLException se) {

			logger
					.error(
							"[ERROR][OracleConverSubsTarifaDAO.insertar(ConverSubsTarifaVO)]["
									+ SQL_INS + "][" + converSubsTarifaVO + "]",
							se);
			// The SQLException is kept as the cause. The caller sees only a SystemException with
			// the general code.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {

			// The result set is closed before its statement. Close failures are only logged, so
			// they never replace the exception or the return value of the try block.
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
	 * Inserts every VO in the collection through one statement using Oracle's own update batching.
	 * Unlike the single-row insertar, it reads no generated keys, so the VOs' ids are left as they
	 * were, and failures are wrapped without an error log.
	 */
	public void insertar(
			final Collection<ConverSubsTarifaVO> elementCollection)
			throws ApplicationException {

		OraclePreparedStatement ps = null;

		try {
			Connection conn = getConnection();

			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS,
					new String[] { "ID_SOI_CONVER_SUBS_TARIFA" });
			// The Oracle batch size equals the collection size, so the driver holds every row and
			// sends them all in one round trip at sendBatch; an empty collection passes 1 here.
			ps.setExecuteBatch(Math.max(1, elementCollection.size()));

			// Each pass binds the next VO into the same statement and queues it; the bind helper
			// overwrites every placeholder, so no value carries over from the previous row.
			for (ConverSubsTarifaVO converSubsTarifaVO : elementCollection) {

				bindInsertStatementValues(ps, converSubsTarifaVO);
				logger
						.debug("[OracleConverSubsTarifaDAO.insertar(Collection<ConverSubsTarifaVO>)]["
								+ SQL_INS + "][" + converSubsTarifaVO + "]");
				// With Oracle batching, executeUpdate adds the bound row to the driver's pending
				// batch instead of running it on its own.
				ps.executeUpdate();
			}

			// Pushes any rows still pending to the database. For an empty collection the loop
			// never runs and there is nothing to send.
			ps.sendBatch();

		} catch (SQLException se) {

			// Rows the driver already sent are not undone here; any rollback is left to whoever
			// owns the connection.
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
	 * Overwrites every column of the row whose id matches the VO's id and returns the same VO
	 * unchanged. The update count from executeUpdate is ignored, so an id that matches no row
	 * still returns normally.
	 */
	public ConverSubsTarifaVO updateByPK(final ConverSubsTarifaVO converSubsTarifaVO)
			throws ApplicationException {
		PreparedStatement ps = null;

		try {

			Connection conn = getConnection();

			// No generated key is needed here, so the plain prepareStatement form is used; the
			// cast inside the bind helper still requires an Oracle statement.
			ps = conn.prepareStatement(SQL_UPD_BY_PK);

			bindUpdateStatementValues(ps, converSubsTarifaVO);
			ps.executeUpdate();

			logger
					.debug("[OracleConverSubsTarifaDAO.updateByPK(ConverSubsTarifaVO)]["
							+ SQL_UPD_BY_PK + "][" + converSubsTarifaVO + "]");

			return converSubsTarifaVO;

		} catch (SQLException se) {

			logger
					.error(
							"[ERROR][OracleConverSubsTarifaDAO.updateByPK(ConverSubsTarifaVO)]["
									+ SQL_UPD_BY_PK + "]["
									+ converSubsTarifaVO + "]", se);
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
	 * Looks up a row by the id in the given VO and returns a new VO built from it, or null when no
	 * row matches. Only the id of the argument is read, and the argument is not modified.
	 */
	public ConverSubsTarifaVO findByPk(
			final ConverSubsTarifaVO converSubsTarifaVO)
			throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;

		ConverSubsTarifaVO converSubsTarifaVOFound = null;

		try {

			Connection conn = getConnection();

			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, converSubsTarifaVO);

			rst = ps.executeQuery();

			// The WHERE clause compares the primary key, so at most one row can match and a single
			// next call is enough.
			if (rst.next()) {

				converSubsTarifaVOFound = new ConverSubsTarifaVO();
				buildVOForSelects(rst, converSubsTarifaVOFound);

			}

			logger
					.debug("[OracleConverSubsTarifaDAO.findByPk(ConverSubsTarifaVO)]["
							+ SQL_SEL_BY_PK + "][" + converSubsTarifaVO + "]");

			return converSubsTarifaVOFound;

		} catch (SQLException se) {

			logger
					.error(
							"[ERROR][OracleConverSubsTarifaDAO.findByPk(ConverSubsTarifaVO)]["
									+ SQL_SEL_BY_PK + "]["
									+ converSubsTarifaVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {

			// Close failures here are logged with the exception alone and never rethrown, so the
			// found VO or the wrapped exception still reaches the caller.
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

}
