/*
 * Writes and reads rows of the SOI_OBLG_TP_COTIZANTE table on an Oracle connection, moving values
 * between ObligatoriedadTipoCotizanteVO objects and the named bind variables of the SQL constants
 * below. Every public method prepares one of those constants and hands the statement to a private
 * binder, which casts it to OraclePreparedStatement and fills each :name placeholder. Read methods
 * then pass each result row to buildVOForSelects. SQLExceptions are wrapped in SystemException
 * with the general system code. Statements and result sets are closed in finally blocks, but the
 * connection taken from the CommonDAO superclass is never closed here.
 */
package com.welvenex.apt.biz.dao;

import com.welvenex.apt.biz.model.ObligatoriedadTipoCotizanteVO;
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
 * DAO de BD para la entidad ObligatoriedadTipoCotizante.
 * 
 * @see ObligatoriedadTipoCotizanteVO
 */
public final class OracleObligatoriedadTipoCotizanteDAO extends CommonDAO {
	// [VARIABLES]--------------------------------------------------------------
	private static final Logger logger = Logger
			.getLogger(OracleObligatoriedadTipoCotizanteDAO.class.getName());

	/**
	 * Twelve columns but only eleven bind variables: the primary key is taken from
	 * seq_soi_oblg_tp_cotizante.nextval inside the statement, so callers never supply it. The
	 * generated value is not read back into the VO.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_OBLG_TP_COTIZANTE (MAX_IBC_COTIZADO_CANT_SMMLV, MIN_IBC_COTIZADO_CANT_SMMLV, MAX_CANT_DIA_COTIZADO, MIN_CANT_DIA_COTIZADO, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, TP_OBLIGATORIEDAD, ID_SOI_SUBSISTEMA, ID_SOI_TP_COTIZANTE, ID_SOI_OBLG_TP_COTIZANTE) VALUES (:maxIbcCotizadoCantSmmlv, :minIbcCotizadoCantSmmlv, :maxCantDiaCotizado, :minCantDiaCotizado, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :tpObligatoriedad, :idSoiSubsistema, :idSoiTpCotizante, seq_soi_oblg_tp_cotizante.nextval)";
	/**
	 * Overwrites every non-key column, so a null field in the VO sets that column to NULL rather
	 * than leaving it unchanged. The row is chosen only by :idSoiOblgTpCotizante.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_OBLG_TP_COTIZANTE SET MAX_IBC_COTIZADO_CANT_SMMLV = :maxIbcCotizadoCantSmmlv, MIN_IBC_COTIZADO_CANT_SMMLV = :minIbcCotizadoCantSmmlv, MAX_CANT_DIA_COTIZADO = :maxCantDiaCotizado, MIN_CANT_DIA_COTIZADO = :minCantDiaCotizado, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, TP_OBLIGATORIEDAD = :tpObligatoriedad, ID_SOI_SUBSISTEMA = :idSoiSubsistema, ID_SOI_TP_COTIZANTE = :idSoiTpCotizante WHERE ID_SOI_OBLG_TP_COTIZANTE = :idSoiOblgTpCotizante";

	/**
	 * The column aliases are the exact labels buildVOForSelects reads by name, so renaming an
	 * alias here breaks the mapping there.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT "
			+ "SOI_OBLG_TP_COTIZANTE.MAX_IBC_COTIZADO_CANT_SMMLV maxIbcCotizadoCantSmmlv, SOI_OBLG_TP_COTIZANTE.MIN_IBC_COTIZADO_CANT_SMMLV minIbcCotizadoCantSmmlv, SOI_OBLG_TP_COTIZANTE.MAX_CANT_DIA_COTIZADO maxCantDiaCotizado, SOI_OBLG_TP_COTIZANTE.MIN_CANT_DIA_COTIZADO minCantDiaCotizado, SOI_OBLG_TP_COTIZANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_OBLG_TP_COTIZANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_OBLG_TP_COTIZANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_OBLG_TP_COTIZANTE.VIGENTE vigente, SOI_OBLG_TP_COTIZANTE.TP_OBLIGATORIEDAD tpObligatoriedad, SOI_OBLG_TP_COTIZANTE.ID_SOI_SUBSISTEMA idSoiSubsistema, SOI_OBLG_TP_COTIZANTE.ID_SOI_TP_COTIZANTE idSoiTpCotizante, SOI_OBLG_TP_COTIZANTE.ID_SOI_OBLG_TP_COTIZANTE idSoiOblgTpCotizante "
			+ "FROM SOI_OBLG_TP_COTIZANTE "
			+ "WHERE SOI_OBLG_TP_COTIZANTE.ID_SOI_OBLG_TP_COTIZANTE = :idSoiOblgTpCotizante ";

	/**
	 * Has no WHERE clause, so it returns every row of the table, and its binder has nothing to
	 * set. It shares the same alias list with SQL_SEL_BY_PK so that both can use
	 * buildVOForSelects.
	 */
	private static final String SQL_SEL_CONSULTAROBLIGATORIEDADSUBTIPOCOTIZANTEVIGENTES = "SELECT "
			+ "SOI_OBLG_TP_COTIZANTE.MAX_IBC_COTIZADO_CANT_SMMLV maxIbcCotizadoCantSmmlv, SOI_OBLG_TP_COTIZANTE.MIN_IBC_COTIZADO_CANT_SMMLV minIbcCotizadoCantSmmlv, SOI_OBLG_TP_COTIZANTE.MAX_CANT_DIA_COTIZADO maxCantDiaCotizado, SOI_OBLG_TP_COTIZANTE.MIN_CANT_DIA_COTIZADO minCantDiaCotizado, SOI_OBLG_TP_COTIZANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_OBLG_TP_COTIZANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_OBLG_TP_COTIZANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_OBLG_TP_COTIZANTE.VIGENTE vigente, SOI_OBLG_TP_COTIZANTE.TP_OBLIGATORIEDAD tpObligatoriedad, SOI_OBLG_TP_COTIZANTE.ID_SOI_SUBSISTEMA idSoiSubsistema, SOI_OBLG_TP_COTIZANTE.ID_SOI_TP_COTIZANTE idSoiTpCotizante, SOI_OBLG_TP_COTIZANTE.ID_SOI_OBLG_TP_COTIZANTE idSoiOblgTpCotizante "
			+ "FROM SOI_OBLG_TP_COTIZANTE " + " ";

	// [CONSTRUCTORES]----------------------------------------------------------
	/**
	 * Constructor de la clase.
	 * 
	 * @param conn
	 *            conexi?n a la base de datos.
	 */
	public OracleObligatoriedadTipoCotizanteDAO(final Connection conn) {
		// The connection is kept by CommonDAO and fetched back through getConnection() in each
		// method.
		super(conn);
	}

	// [M?TODOS]----------------------------------------------------------------
	private void bindInsertStatementValues(final PreparedStatement ps,
			final ObligatoriedadTipoCotizanteVO obligatoriedadTipoCotizanteVO)
			throws SQLException {
		// The setXxxAtName calls exist only on Oracle's statement type, so the connection must
		// produce OraclePreparedStatement instances or this cast throws ClassCastException.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// Each field follows the same rule: a non-null value is bound with its typed setter and a
		// null is bound as SQL NULL of the matching JDBC type. Every placeholder in SQL_INS
		// therefore gets a value, whatever the VO holds.
		if (obligatoriedadTipoCotizanteVO.getMaxIbcCotizadoCantSmmlv() != null) {
			stm.setBigDecimalAtName("maxIbcCotizadoCantSmmlv",
					obligatoriedadTipoCotizanteVO.getMaxIbcCotizadoCantSmmlv());
		} else {
			stm.setNullAtName("maxIbcCotizadoCantSmmlv", Types.NUMERIC);
		}

		if (obligatoriedadTipoCotizanteVO.getMinIbcCotizadoCantSmmlv() != null) {
			stm.setBigDecimalAtName("minIbcCotizadoCantSmmlv",
					obligatoriedadTipoCotizanteVO.getMinIbcCotizadoCantSmmlv());
		} else {
			stm.setNullAtName("minIbcCotizadoCantSmmlv", Types.NUMERIC);
		}

		// The wrapper value is unboxed into setIntAtName's int parameter, which is why the null
		// check must come first.
		if (obligatoriedadTipoCotizanteVO.getMaxCantDiaCotizado() != null) {
			stm.setIntAtName("maxCantDiaCotizado",
					obligatoriedadTipoCotizanteVO.getMaxCantDiaCotizado());
		} else {
			stm.setNullAtName("maxCantDiaCotizado", Types.NUMERIC);
		}

		if (obligatoriedadTipoCotizanteVO.getMinCantDiaCotizado() != null) {
			stm.setIntAtName("minCantDiaCotizado",
					obligatoriedadTipoCotizanteVO.getMinCantDiaCotizado());
		} else {
			stm.setNullAtName("minCantDiaCotizado", Types.NUMERIC);
		}

		// Stored in upper case, so "retiro" is written as "RETIRO", and a later read returns the
		// upper-case form, not what the caller set.
		if (obligatoriedadTipoCotizanteVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia",
					obligatoriedadTipoCotizanteVO.getCausaFinVigencia()
							.toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}

		// The VO holds a Calendar, and CalendarConverter turns it into the Timestamp that
		// setTimestampAtName expects. buildVOForSelects reverses this on read.
		if (obligatoriedadTipoCotizanteVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia",
					CalendarConverter
							.getSqlTimestampFromCalendar(obligatoriedadTipoCotizanteVO
									.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}

		if (obligatoriedadTipoCotizanteVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName(
					"fechaInicioVigencia",
					CalendarConverter
							.getSqlTimestampFromCalendar(obligatoriedadTipoCotizanteVO
									.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}

		if (obligatoriedadTipoCotizanteVO.getVigente() != null) {
			stm.setIntAtName("vigente", obligatoriedadTipoCotizanteVO
					.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}

		if (obligatoriedadTipoCotizanteVO.getTpObligatoriedad() != null) {
			stm.setStringAtName("tpObligatoriedad",
					obligatoriedadTipoCotizanteVO.getTpObligatoriedad()
							.toUpperCase());
		} else {
			stm.setNullAtName("tpObligatoriedad", Types.VARCHAR);
		}

		if (obligatoriedadTipoCotizanteVO.getIdSoiSubsistema() != null) {
			stm.setIntAtName("idSoiSubsistema",
					obligatoriedadTipoCotizanteVO.getIdSoiSubsistema());
		} else {
			stm.setNullAtName("idSoiSubsistema", Types.NUMERIC);
		}

		if (obligatoriedadTipoCotizanteVO.getIdSoiTpCotizante() != null) {
			stm.setIntAtName("idSoiTpCotizante",
					obligatoriedadTipoCotizanteVO.getIdSoiTpCotizante());
		} else {
			stm.setNullAtName("idSoiTpCotizante", Types.NUMERIC);
		}
	}

	/**
	 * Binds the same eleven values as bindInsertStatementValues, with the same upper-casing and
	 * NULL handling, plus the key used in the WHERE clause of SQL_UPD_BY_PK.
	 */
	private void bindUpdateStatementValues(final PreparedStatement ps,
			final ObligatoriedadTipoCotizanteVO obligatoriedadTipoCotizanteVO)
			throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		if (obligatoriedadTipoCotizanteVO.getMaxIbcCotizadoCantSmmlv() != null) {
			stm.setBigDecimalAtName("maxIbcCotizadoCantSmmlv",
					obligatoriedadTipoCotizanteVO.getMaxIbcCotizadoCantSmmlv());
		} else {
			stm.setNullAtName("maxIbcCotizadoCantSmmlv", Types.NUMERIC);
		}

		if (obligatoriedadTipoCotizanteVO.getMinIbcCotizadoCantSmmlv() != null) {
			stm.setBigDecimalAtName("minIbcCotizadoCantSmmlv",
					obligatoriedadTipoCotizanteVO.getMinIbcCotizadoCantSmmlv());
		} else {
			stm.setNullAtName("minIbcCotizadoCantSmmlv", Types.NUMERIC);
		}

		if (obligatoriedadTipoCotizanteVO.getMaxCantDiaCotizado() != null) {
			stm.setIntAtName("maxCantDiaCotizado",
					obligatoriedadTipoCotizanteVO.getMaxCantDiaCotizado());
		} else {
			stm.setNullAtName("maxCantDiaCotizado", Types.NUMERIC);
		}

		if (obligatoriedadTipoCotizanteVO.getMinCantDiaCotizado() != null) {
			stm.setIntAtName("minCantDiaCotizado",
					obligatoriedadTipoCotizanteVO.getMinCantDiaCotizado());
		} else {
			stm.setNullAtName("minCantDiaCotizado", Types.NUMERIC);
		}

		if (obligatoriedadTipoCotizanteVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia",
					obligatoriedadTipoCotizanteVO.getCausaFinVigencia()
							.toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}

		if (obligatoriedadTipoCotizanteVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia",
					CalendarConverter
							.getSqlTimestampFromCalendar(obligatoriedadTipoCotizanteVO
									.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}

		if (obligatoriedadTipoCotizanteVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName(
					"fechaInicioVigencia",
					CalendarConverter
							.getSqlTimestampFromCalendar(obligatoriedadTipoCotizanteVO
									.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}

		if (obligatoriedadTipoCotizanteVO.getVigente() != null) {
			stm.setIntAtName("vigente", obligatoriedadTipoCotizanteVO
					.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}

		if (obligatoriedadTipoCotizanteVO.getTpObligatoriedad() != null) {
			stm.setStringAtName("tpObligatoriedad",
					obligatoriedadTipoCotizanteVO.getTpObligatoriedad()
							.toUpperCase());
		} else {
			stm.setNullAtName("tpObligatoriedad", Types.VARCHAR);
		}

		if (obligatoriedadTipoCotizanteVO.getIdSoiSubsistema() != null) {
			stm.setIntAtName("idSoiSubsistema",
					obligatoriedadTipoCotizanteVO.getIdSoiSubsistema());
		} else {
			stm.setNullAtName("idSoiSubsistema", Types.NUMERIC);
		}

		if (obligatoriedadTipoCotizanteVO.getIdSoiTpCotizante() != null) {
			stm.setIntAtName("idSoiTpCotizante",
					obligatoriedadTipoCotizanteVO.getIdSoiTpCotizante());
		} else {
			stm.setNullAtName("idSoiTpCotizante", Types.NUMERIC);
		}

		// A null key binds NULL, and WHERE ID = NULL matches no row, so the update then changes
		// nothing and raises no error.
		if (obligatoriedadTipoCotizanteVO.getIdSoiOblgTpCotizante() != null) {
			stm.setLongAtName("idSoiOblgTpCotizante",
					obligatoriedadTipoCotizanteVO.getIdSoiOblgTpCotizante());
		} else {
			stm.setNullAtName("idSoiOblgTpCotizante", Types.NUMERIC);
		}
	}

	private void bindSelectStatementValues(final PreparedStatement ps,
			final ObligatoriedadTipoCotizanteVO obligatoriedadTipoCotizanteVO)
			throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// The key is unboxed into a long with no null check, so findByPk needs a VO whose id is
		// set, or a NullPointerException is thrown before the query runs.
		stm.setLongAtName("idSoiOblgTpCotizante",
				obligatoriedadTipoCotizanteVO.getIdSoiOblgTpCotizante());
	}

	/**
	 * Fills an existing VO from the current row, using the alias names of the select constants.
	 * Decimal, string and date fields are set only when the column is non-null. The int and long
	 * fields go through getInt/getLong, which return 0 for a SQL NULL, so a NULL day count or id
	 * reaches the VO as 0, not null.
	 */
	private void buildVOForSelects(
			final ResultSet rst,
			final ObligatoriedadTipoCotizanteVO obligatoriedadTipoCotizanteVO)
			throws SQLException {

		// The column is read twice, once for the test and once for the value. Both reads stay on
		// the same row, so they give the same result.
		if (rst.getBigDecimal("maxIbcCotizadoCantSmmlv") != null) {
			obligatoriedadTipoCotizanteVO.setMaxIbcCotizadoCantSmmlv(rst
					.getBigDecimal("maxIbcCotizadoCantSmmlv"));
		}

		if (rst.getBigDecimal("minIbcCotizadoCantSmmlv") != null) {
			obligatoriedadTipoCotizanteVO.setMinIbcCotizadoCantSmmlv(rst
					.getBigDecimal("minIbcCotizadoCantSmmlv"));
		}

		// Without a null check, a NULL MAX_CANT_DIA_COTIZADO comes back as 0.
		obligatoriedadTipoCotizanteVO.setMaxCantDiaCotizado(rst
				.getInt("maxCantDiaCotizado"));

		obligatoriedadTipoCotizanteVO.setMinCantDiaCotizado(rst
				.getInt("minCantDiaCotizado"));

		if (rst.getString("causaFinVigencia") != null) {
			obligatoriedadTipoCotizanteVO.setCausaFinVigencia(rst
					.getString("causaFinVigencia"));
		}

		if (rst.getTimestamp("fechaFinVigencia") != null) {
			obligatoriedadTipoCotizanteVO.setFechaFinVigencia(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaFinVigencia")));
		}

		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			obligatoriedadTipoCotizanteVO
					.setFechaInicioVigencia(CalendarConverter
							.getCalendarFromSqlTimestamp(rst
									.getTimestamp("fechaInicioVigencia")));
		}

		// A NULL VIGENTE also becomes 0 here, the same as a stored 0.
		obligatoriedadTipoCotizanteVO.setVigente(rst.getInt("vigente"));

		if (rst.getString("tpObligatoriedad") != null) {
			obligatoriedadTipoCotizanteVO.setTpObligatoriedad(rst
					.getString("tpObligatoriedad"));
		}

		obligatoriedadTipoCotizanteVO.setIdSoiSubsistema(rst
				.getInt("idSoiSubsistema"));

		obligatoriedadTipoCotizanteVO.setIdSoiTpCotizante(rst
				.getInt("idSoiTpCotizante"));

		// The key column comes from the sequence on insert; read through getLong, so the VO's id
		// type must accept a long.
		obligatoriedadTipoCotizanteVO.setIdSoiOblgTpCotizante(rst
				.getLong("idSoiOblgTpCotizante"));
	}

	/**
	 * Inserts one row and returns the same VO instance it was given. Its id field is not filled by
	 * this method, because the key is generated by the sequence in SQL_INS.
	 */
	public ObligatoriedadTipoCotizanteVO insertar(
			final ObligatoriedadTipoCotizanteVO obligatoriedadTipoCotizanteVO)
			throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_INS);

			bindInsertStatementValues(ps, obligatoriedadTipoCotizanteVO);
			// The update count is ignored; a failed insert shows up only as an SQLException.
			ps.executeUpdate();

			logger.debug("[OracleObligatoriedadTipoCotizanteDAO.insertar(ObligatoriedadTipoCotizanteVO)]["
					+ SQL_INS + "][" + obligatoriedadTipoCotizanteVO + "]");
			return obligatoriedadTipoCotizanteVO;
		} catch (SQLException se) {
			logger.error(
					"[ERROR][OracleObligatoriedadTipoCotizanteDAO.insertar(ObligatoriedadTipoCotizanteVO)]["
							+ SQL_INS + "][" + obligatoriedadTipoCotizanteVO
							+ "]", se);
			// The SQLException is logged with the SQL and the VO, then wrapped as the cause, so
			// callers see only SystemException.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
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
	 * Inserts a whole collection through one statement, using Oracle update batching instead of
	 * the standard JDBC addBatch/executeBatch pair.
	 */
	public void insertar(
			final Collection<ObligatoriedadTipoCotizanteVO> elementCollection)
			throws ApplicationException {
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS);
			// With the batch size equal to the collection size, each executeUpdate only queues its
			// row. The rows are sent together when the count is reached, which is on the last
			// element, so for 3 VOs the third call sends all three.
			ps.setExecuteBatch(elementCollection.size());

			for (ObligatoriedadTipoCotizanteVO obligatoriedadTipoCotizanteVO : elementCollection) {
				bindInsertStatementValues(ps, obligatoriedadTipoCotizanteVO);

				logger.debug("[OracleObligatoriedadTipoCotizanteDAO.insertar(Collection<ObligatoriedadTipoCotizanteVO>)]["
						+ SQL_INS + "][" + obligatoriedadTipoCotizanteVO + "]");
				// Must follow the binding: each call queues the values bound just before it, and
				// the next iteration's binding replaces them.
				ps.executeUpdate();
			}

			// Sends any rows still queued. After the loop the count has already been reached, so
			// this normally has nothing left to send, but it keeps rows from being left unsent.
			ps.sendBatch();
		} catch (SQLException se) {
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
	 * Updates the row with the VO's id and returns the same instance. A key that matches no row is
	 * not reported as an error.
	 */
	public ObligatoriedadTipoCotizanteVO updateByPK(
			final ObligatoriedadTipoCotizanteVO obligatoriedadTipoCotizanteVO)
			throws ApplicationException {
		PreparedStatement ps = null;

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);

			bindUpdateStatementValues(ps, obligatoriedadTipoCotizanteVO);
			// The number of affected rows is not checked, so 0 and 1 both count as success.
			ps.executeUpdate();

			logger.debug("[OracleObligatoriedadTipoCotizanteDAO.updateByPK(ObligatoriedadTipoCotizanteVO)]["
					+ SQL_UPD_BY_PK + "][" + obligatoriedadTipoCotizanteVO + "]");
			return obligatoriedadTipoCotizanteVO;
		} catch (SQLException se) {
			logger.error(
					"[ERROR][OracleObligatoriedadTipoCotizanteDAO.updateByPK(ObligatoriedadTipoCotizanteVO)]["
							+ SQL_UPD_BY_PK + "]["
							+ obligatoriedadTipoCotizanteVO + "]", se);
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
	 * Looks up one row by the id in the argument VO and builds a new VO from it, leaving the
	 * argument unchanged. It returns null when no row matches.
	 */
	public ObligatoriedadTipoCotizanteVO findByPk(
			final ObligatoriedadTipoCotizanteVO obligatoriedadTipoCotizanteVO)
			throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		ObligatoriedadTipoCotizanteVO obligatoriedadTipoCotizanteVOFound = null;

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);

			bindSelectStatementValues(ps, obligatoriedadTipoCotizanteVO);

			rst = ps.executeQuery();

			// Only the first row is read. The lookup is by primary key, so at most one row is
			// expected.
			if (rst.next()) {
				obligatoriedadTipoCotizanteVOFound = new ObligatoriedadTipoCotizanteVO();

				buildVOForSelects(rst, obligatoriedadTipoCotizanteVOFound);
			}

			logger.debug("[OracleObligatoriedadTipoCotizanteDAO.findByPk(ObligatoriedadTipoCotizanteVO)]["
					+ SQL_SEL_BY_PK + "][" + obligatoriedadTipoCotizanteVO + "]");
		} catch (SQLException se) {
			logger.error(
					"[ERROR][OracleObligatoriedadTipoCotizanteDAO.findByPk(ObligatoriedadTipoCotizanteVO)]["
							+ SQL_SEL_BY_PK + "]["
							+ obligatoriedadTipoCotizanteVO + "]", se);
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
		// Stays null when rst.next() was false.
		return obligatoriedadTipoCotizanteVOFound;
	}

	/**
	 * Returns every row of the table as new VOs, in the order the database returns them. The
	 * argument is only passed to the empty binder and written to the debug log. The result is an
	 * empty list, never null, when the table has no rows.
	 */
	public Collection<ObligatoriedadTipoCotizanteVO> findconsultarObligatoriedadsubTipoCotizanteVigentes(
			ObligatoriedadTipoCotizanteVO obligatoriedadTipoCotizanteVO)
			throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		// Created before the query so that a table with no rows still gives an empty list.
		Collection<ObligatoriedadTipoCotizanteVO> obligatoriedadTipoCotizanteVOFound = new ArrayList<ObligatoriedadTipoCotizanteVO>();

		try {
			Connection conn = getConnection();
			ps = conn
					.prepareStatement(SQL_SEL_CONSULTAROBLIGATORIEDADSUBTIPOCOTIZANTEVIGENTES);

			// Kept so that this query is bound the same way as the others, even though
			// SQL_SEL_CONSULTAROBLIGATORIEDADSUBTIPOCOTIZANTEVIGENTES has no placeholders.
			bindSelectStatementconsultarObligatoriedadsubTipoCotizanteVigentes(
					ps, obligatoriedadTipoCotizanteVO);

			rst = ps.executeQuery();

			// Each row gets a fresh VO, because buildVOForSelects leaves fields untouched when the
			// column is null. Reusing one instance would carry values over from earlier rows.
			while (rst.next()) {
				ObligatoriedadTipoCotizanteVO obligatoriedadTipoCotizanteVOElement = new ObligatoriedadTipoCotizanteVO();

				buildVOForSelects(rst, obligatoriedadTipoCotizanteVOElement);

				obligatoriedadTipoCotizanteVOFound
						.add(obligatoriedadTipoCotizanteVOElement);
			}

			logger.debug("[OracleObligatoriedadTipoCotizanteDAO.findconsultarObligatoriedadsubTipoCotizanteVigentes(ObligatoriedadTipoCotizanteVO)]["
					+ SQL_SEL_CONSULTAROBLIGATORIEDADSUBTIPOCOTIZANTEVIGENTES
					+ "][" + obligatoriedadTipoCotizanteVO + "]");
		} catch (SQLException se) {
			logger.error(
					"[ERROR][OracleObligatoriedadTipoCotizanteDAO.findconsultarObligatoriedadsubTipoCotizanteVigentes(ObligatoriedadTipoCotizanteVO)]["
							+ SQL_SEL_CONSULTAROBLIGATORIEDADSUBTIPOCOTIZANTEVIGENTES
							+ "][" + obligatoriedadTipoCotizanteVO + "]", se);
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
		return obligatoriedadTipoCotizanteVOFound;
	}

	/**
	 * Binder for the unfiltered select. Both parameters are accepted only to match the other
	 * binders' signature.
	 */
	private void bindSelectStatementconsultarObligatoriedadsubTipoCotizanteVigentes(
			final PreparedStatement ps,
			final ObligatoriedadTipoCotizanteVO obligatoriedadTipoCotizanteVO)
			throws SQLException {
		// The cast still runs, so a non-Oracle statement would fail here even though nothing is
		// bound.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// La consulta no tiene par?metros que enlazar.
	}
}
