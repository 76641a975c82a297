/*
 * Persists and reads SEG_TP_LOG rows over a JDBC connection supplied at construction, binding
 * Oracle named parameters (the :name markers) rather than positions. Each public method prepares
 * one SQL constant, fills it through the matching bind helper, runs it and closes its own
 * statement and result set in finally. The connection is never closed or committed here, so the
 * caller owns the transaction. SQLExceptions are rethrown as SystemException with the general
 * system code, and close failures only produce warnings so they cannot replace the real outcome.
 */
package com.welvenex.seg.biz.dao;

import com.welvenex.seg.biz.model.TpLogVO;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public final class OracleTpLogDAO extends CommonDAO {

	private static final Logger logger = Logger.getLogger(OracleTpLogDAO.class
			.getName());

	/**
	 * The id comes from the sequence's NEXTVAL, so an id already set on the VO is ignored;
	 * insertar reads the new one back as a generated key.
	 */
	private static final String SQL_INS = "INSERT INTO SEG_TP_LOG (OBSERVACION, DESCRIPCION, ID_SEG_TP_LOG) VALUES (:observacion, :descripcion, SEQ_SEG_TO_LOG.NEXTVAL)";

	private static final String SQL_UPD_BY_PK = "UPDATE SEG_TP_LOG SET OBSERVACION = :observacion, DESCRIPCION = :descripcion WHERE ID_SEG_TP_LOG = :idSegTpLog";

	/**
	 * These aliases are the labels buildVOForSelects reads, so renaming one side requires renaming
	 * the other.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SEG_TP_LOG.OBSERVACION observacion, SEG_TP_LOG.DESCRIPCION descripcion, SEG_TP_LOG.ID_SEG_TP_LOG idSegTpLog FROM SEG_TP_LOG WHERE SEG_TP_LOG.ID_SEG_TP_LOG = :idSegTpLog ";

	public OracleTpLogDAO(Connection conn) {
		super(conn);
	}

	/**
	 * The cast needs the driver's own statement class for by-name binding. Text is stored
	 * upper-case, e.g. "fallo de red" becomes "FALLO DE RED", while the VO keeps its original
	 * case; a null field binds a VARCHAR-typed NULL.
	 */
	private void bindInsertStatementValues(PreparedStatement ps,
			TpLogVO tpLogVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (tpLogVO.getObservacion() != null) {
			stm.setStringAtName("observacion", tpLogVO.getObservacion()
					.toUpperCase());
		} else {
			stm.setNullAtName("observacion", OracleTypes.VARCHAR);
		}

		if (tpLogVO.getDescripcion() != null) {
			stm.setStringAtName("descripcion", tpLogVO.getDescripcion()
					.toUpperCase());
		} else {
			stm.setNullAtName("descripcion", OracleTypes.VARCHAR);
		}
	}

	/**
	 * Follows the same upper-casing and null rules as the insert binder, plus the WHERE key; a
	 * null id binds NULL, which matches no row, so nothing is updated.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps,
			TpLogVO tpLogVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (tpLogVO.getObservacion() != null) {
			stm.setStringAtName("observacion", tpLogVO.getObservacion()
					.toUpperCase());
		} else {
			stm.setNullAtName("observacion", OracleTypes.VARCHAR);
		}

		if (tpLogVO.getDescripcion() != null) {
			stm.setStringAtName("descripcion", tpLogVO.getDescripcion()
					.toUpperCase());
		} else {
			stm.setNullAtName("descripcion", OracleTypes.VARCHAR);
		}

		if (tpLogVO.getIdSegTpLog() != null) {
			stm.setLongAtName("idSegTpLog", tpLogVO.getIdSegTpLog());
		} else {
			stm.setNullAtName("idSegTpLog", OracleTypes.NUMBER);
		}
	}

	/**
	 * setLongAtName takes a primitive long, so the VO's id must be non-null or unboxing throws
	 * NullPointerException before the query runs.
	 */
	private void bindSelectStatementValues(PreparedStatement ps,
			TpLogVO tpLogVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		stm.setLongAtName("idSegTpLog", tpLogVO.getIdSegTpLog());
	}

	/**
	 * Null text columns leave the VO's fields as they were, which on the fresh VO from findByPk
	 * means unset; getLong yields 0 for a NULL id.
	 */
	private void buildVOForSelects(ResultSet rst, TpLogVO tpLogVO)
			throws SQLException {
		if (rst.getString("observacion") != null) {
			tpLogVO.setObservacion(rst.getString("observacion"));
		}

		if (rst.getString("descripcion") != null) {
			tpLogVO.setDescripcion(rst.getString("descripcion"));
		}

		tpLogVO.setIdSegTpLog(rst.getLong("idSegTpLog"));
	}

	public TpLogVO insertar(TpLogVO tpLogVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = getConnection();

			// Naming ID_SEG_TP_LOG makes the driver return that column's sequence value for the
			// inserted row through getGeneratedKeys.
			ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SEG_TP_LOG" });
			bindInsertStatementValues(ps, tpLogVO);

			ps.executeUpdate();

			rst = ps.getGeneratedKeys();
			// The key is written into the caller's VO, which is also the return value; with no key
			// row the id keeps its prior value.
			if (rst.next()) {
				tpLogVO.setIdSegTpLog(rst.getLong(1));
			}

			logger.debug("[OracleTpLogDAO.insertar(TpLogVO)][" + SQL_INS
					+ "][" + tpLogVO + "]");

			return tpLogVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleTpLogDAO.insertar(TpLogVO)][" + SQL_INS
					+ "][" + tpLogVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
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

	public void insertar(Collection<TpLogVO> elementCollection)
			throws ApplicationException {
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();

			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS,
					new String[] { "ID_SEG_TP_LOG" });
			// Uses Oracle update batching: each executeUpdate below queues its row, and the driver
			// sends the rows once the collection's size is reached; sendBatch flushes any
			// remainder. Ids are not read back into the VOs.
			ps.setExecuteBatch(elementCollection.size());
			for (TpLogVO tpLogVO : elementCollection) {
				bindInsertStatementValues(ps, tpLogVO);

				logger.debug("[OracleTpLogDAO.insertar(Collection<TpLogVO>)]["
						+ SQL_INS + "][" + tpLogVO + "]");

				ps.executeUpdate();
			}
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

	public TpLogVO updateByPK(TpLogVO tpLogVO) throws ApplicationException {
		PreparedStatement ps = null;
		try {
			Connection conn = getConnection();

			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, tpLogVO);

			// The affected-row count is not checked, so an id that matches no row returns
			// normally.
			ps.executeUpdate();

			logger.debug("[OracleTpLogDAO.updateByPK(TpLogVO)][" + SQL_UPD_BY_PK
					+ "][" + tpLogVO + "]");

			return tpLogVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleTpLogDAO.updateByPK(TpLogVO)]["
					+ SQL_UPD_BY_PK + "][" + tpLogVO + "]", se);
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

	public TpLogVO findByPk(TpLogVO tpLogVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		TpLogVO tpLogVOFound = null;
		try {
			Connection conn = getConnection();

			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, tpLogVO);

			rst = ps.executeQuery();

			// Only the first row is read; with no match the method returns null rather than an
			// empty VO.
			if (rst.next()) {
				tpLogVOFound = new TpLogVO();
				buildVOForSelects(rst, tpLogVOFound);
			}

			logger.debug("[OracleTpLogDAO.findByPk(TpLogVO)][" + SQL_SEL_BY_PK
					+ "][" + tpLogVO + "]");

			return tpLogVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleTpLogDAO.findByPk(TpLogVO)]["
					+ SQL_SEL_BY_PK + "][" + tpLogVO + "]", se);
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

}
