/*
 * Reads and writes rows of the SOI_CFG_IBC table over the JDBC connection given at construction,
 * using Oracle named bind parameters (:name) rather than positional ones. Each public method
 * prepares one of the three SQL constants and fills its placeholders through the matching bind
 * helper. It then runs the statement and wraps any SQLException in a SystemException with the
 * general system code. The caller supplies the primary key idSoiCfgIbc on insert, and nothing here
 * generates it. Statements and result sets are closed in finally blocks, while the connection from
 * getConnection is left open.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.CfgIbcVO;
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

public final class OracleCfgIbcDAO extends CommonDAO {

	private static final Logger logger = Logger.getLogger(OracleCfgIbcDAO.class.getName());
	/**
	 * Every column, the id included, comes from the value object, and the placeholder names must
	 * match the strings used in bindInsertStatementValues.
	 */
	private static final String SQL_INS =
			"INSERT INTO SOI_CFG_IBC (SALARIO, MINIMO_IBC, DIA, ID_SOI_CFG_IBC)" +
			" VALUES (:salario, :minimoIbc, :dia, :idSoiCfgIbc)";
	private static final String SQL_UPD_BY_PK =
			"UPDATE SOI_CFG_IBC SET SALARIO = :salario, MINIMO_IBC = :minimoIbc, DIA = :dia" +
			" WHERE ID_SOI_CFG_IBC = :idSoiCfgIbc";
	/**
	 * The column aliases match the names buildVOForSelects reads, so renaming only one side makes
	 * the read fail with an SQLException.
	 */
	private static final String SQL_SEL_BY_PK =
			"SELECT SOI_CFG_IBC.SALARIO salario," +
			" SOI_CFG_IBC.MINIMO_IBC minimoIbc," +
			" SOI_CFG_IBC.DIA dia," +
			" SOI_CFG_IBC.ID_SOI_CFG_IBC idSoiCfgIbc" +
			" FROM SOI_CFG_IBC" +
			" WHERE SOI_CFG_IBC.ID_SOI_CFG_IBC = :idSoiCfgIbc ";

	public OracleCfgIbcDAO(Connection conn) {
		super(conn);
	}

	/**
	 * Binds the four named placeholders of SQL_INS. A null field becomes SQL NULL typed NUMERIC
	 * instead of failing on unboxing. The cast requires the statement to come from an Oracle
	 * driver connection.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, 
			CfgIbcVO cfgIbcVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (cfgIbcVO.getSalario() != null) {
			stm.setBigDecimalAtName("salario", cfgIbcVO.getSalario());
		} else {
			stm.setNullAtName("salario", Types.NUMERIC);
		}
		if (cfgIbcVO.getMinimoIbc() != null) {
			stm.setLongAtName("minimoIbc", cfgIbcVO.getMinimoIbc());
		} else {
			stm.setNullAtName("minimoIbc", Types.NUMERIC);
		}
		if (cfgIbcVO.getDia() != null) {
			stm.setIntAtName("dia", cfgIbcVO.getDia());
		} else {
			stm.setNullAtName("dia", Types.NUMERIC);
		}
		if (cfgIbcVO.getIdSoiCfgIbc() != null) {
			stm.setLongAtName("idSoiCfgIbc", cfgIbcVO.getIdSoiCfgIbc());
		} else {
			stm.setNullAtName("idSoiCfgIbc", Types.NUMERIC);
		}
	}

	/**
	 * Same binding as for insert, but against SQL_UPD_BY_PK, where idSoiCfgIbc drives the WHERE
	 * clause. A null id binds NULL, and because ID = NULL is never true, the update then changes
	 * no row.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps,
			CfgIbcVO cfgIbcVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (cfgIbcVO.getSalario() != null) {
			stm.setBigDecimalAtName("salario", cfgIbcVO.getSalario());
		} else {
			stm.setNullAtName("salario", Types.NUMERIC);
		}
		if (cfgIbcVO.getMinimoIbc() != null) {
			stm.setLongAtName("minimoIbc", cfgIbcVO.getMinimoIbc());
		} else {
			stm.setNullAtName("minimoIbc", Types.NUMERIC);
		}
		if (cfgIbcVO.getDia() != null) {
			stm.setIntAtName("dia", cfgIbcVO.getDia());
		} else {
			stm.setNullAtName("dia", Types.NUMERIC);
		}
		if (cfgIbcVO.getIdSoiCfgIbc() != null) {
			stm.setLongAtName("idSoiCfgIbc", cfgIbcVO.getIdSoiCfgIbc());
		} else {
			stm.setNullAtName("idSoiCfgIbc", Types.NUMERIC);
		}
	}
	
	/**
	 * Binds only the key. The id is unboxed to long, so a VO with a null id throws
	 * NullPointerException before the query runs.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, 
			CfgIbcVO cfgIbcVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setLongAtName("idSoiCfgIbc", cfgIbcVO.getIdSoiCfgIbc());
	}

	/**
	 * minimoIbc and dia are read with the nullable readers of CommonDAO, so a NULL there
	 * comes back as null rather than 0; salario keeps its null too. A NULL idSoiCfgIbc still reads as 0.
	 */
	private void buildVOForSelects(ResultSet rst, CfgIbcVO cfgIbcVO) throws SQLException {
		if (rst.getBigDecimal("salario") != null) {
			cfgIbcVO.setSalario(rst.getBigDecimal("salario"));
		}
		cfgIbcVO.setMinimoIbc(getNullableLong(rst, "minimoIbc"));
		cfgIbcVO.setDia(getNullableInt(rst, "dia"));
		cfgIbcVO.setIdSoiCfgIbc(rst.getLong("idSoiCfgIbc"));
	}

	/**
	 * Inserts one row and returns the same VO it was given, unchanged, since the database
	 * generates no value for this table here.
	 */
	public CfgIbcVO insertar(CfgIbcVO cfgIbcVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_INS);
			bindInsertStatementValues(ps, cfgIbcVO);
			ps.executeUpdate();
			logger.debug("[OracleCfgIbcDAO.insertar(CfgIbcVO)][" + SQL_INS + "][" + cfgIbcVO + "]");
			return cfgIbcVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleCfgIbcDAO.insertar(CfgIbcVO)][" + SQL_INS + "][" + cfgIbcVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar resultset: ", se);
				}
			}
			// Close failures are logged as warnings and swallowed, so they neither replace an
			// SQLException already being thrown nor turn a successful insert into an error.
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
	 * Inserts all rows using Oracle update batching. With the batch size set to the collection
	 * size, each executeUpdate queues a row and the driver sends them together once the queue is
	 * full; sendBatch flushes whatever is still queued. Unlike the single-row insert, a failure is
	 * wrapped without an error log entry.
	 */
	public void insertar(Collection<CfgIbcVO> elementCollection) throws ApplicationException {
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS);
			ps.setExecuteBatch(elementCollection.size());
			for (CfgIbcVO cfgIbcVO : elementCollection) {
				bindInsertStatementValues(ps, cfgIbcVO);
				logger.debug("[OracleCfgIbcDAO.insertar(Collection<CfgIbcVO>)][" + SQL_INS + "][" + cfgIbcVO + "]");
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

	/**
	 * Overwrites salario, minimoIbc and dia of the row with the VO's id and returns the VO as
	 * given. The affected-row count is ignored, so an id that matches no row still returns
	 * normally.
	 */
	public CfgIbcVO updateByPK(CfgIbcVO cfgIbcVO) throws ApplicationException {
		PreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, cfgIbcVO);
			ps.executeUpdate();
			logger.debug("[OracleCfgIbcDAO.updateByPK(CfgIbcVO)][" + SQL_UPD_BY_PK + "][" + cfgIbcVO + "]");
			return cfgIbcVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleCfgIbcDAO.updateByPK(CfgIbcVO)][" + SQL_UPD_BY_PK + "][" + cfgIbcVO + "]", se);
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
	 * Looks up by the id of the given VO and returns a new VO built from the first row, or null
	 * when no row matches. The argument itself is not modified.
	 */
	public CfgIbcVO findByPk(CfgIbcVO cfgIbcVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		CfgIbcVO cfgIbcVOFound = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, cfgIbcVO);
			rst = ps.executeQuery();
			if (rst.next()) {
				cfgIbcVOFound = new CfgIbcVO();
				buildVOForSelects(rst, cfgIbcVOFound);
			}
			logger.debug("[OracleCfgIbcDAO.findByPk(CfgIbcVO)][" + SQL_SEL_BY_PK + "][" + cfgIbcVO + "]");
			return cfgIbcVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleCfgIbcDAO.findByPk(CfgIbcVO)][" + SQL_SEL_BY_PK + "][" + cfgIbcVO + "]", se);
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
