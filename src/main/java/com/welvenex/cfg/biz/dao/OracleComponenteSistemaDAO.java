/*
 * Reads and writes rows of SOI_COMPONENTE_SISTEMA over the connection passed at construction, with
 * Oracle named bind parameters. The insert key is never bound: SQL_INS takes it from the sequence
 * SEQ_SOI_COMPONENTE_SISTEMA, and the single-row insert reads it back as a generated key into the
 * VO. Text fields are upper-cased on every write, so a nombre of "abc" is stored as "ABC", while
 * reads return the stored text as is. SQLExceptions are wrapped in a SystemException with the
 * general system code, and statements and result sets are closed in finally blocks.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.ComponenteSistemaVO;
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

public class OracleComponenteSistemaDAO extends CommonDAO {

	private static final Logger logger = Logger.getLogger(OracleComponenteSistemaDAO.class.getName());
	/**
	 * The id comes from SEQ_SOI_COMPONENTE_SISTEMA.NEXTVAL inside the statement, so callers cannot
	 * choose it, and bindInsertStatementValues binds only the two text columns.
	 */
	private static final String SQL_INS =
			"INSERT INTO SOI_COMPONENTE_SISTEMA (DESCRIPCION, NOMBRE, ID_SOI_COMPONENTE_SISTEMA)" +
			" VALUES (:descripcion, :nombre, SEQ_SOI_COMPONENTE_SISTEMA.NEXTVAL)";
	private static final String SQL_UPD_BY_PK =
			"UPDATE SOI_COMPONENTE_SISTEMA SET DESCRIPCION = :descripcion, NOMBRE = :nombre" +
			" WHERE ID_SOI_COMPONENTE_SISTEMA = :idSoiComponenteSistema";
	/**
	 * The aliases must match the names read in buildVOForSelects, or reading the row fails with an
	 * SQLException.
	 */
	private static final String SQL_SEL_BY_PK =
			"SELECT SOI_COMPONENTE_SISTEMA.DESCRIPCION descripcion," +
			" SOI_COMPONENTE_SISTEMA.NOMBRE nombre," +
			" SOI_COMPONENTE_SISTEMA.ID_SOI_COMPONENTE_SISTEMA idSoiComponenteSistema" +
			" FROM SOI_COMPONENTE_SISTEMA" +
			" WHERE SOI_COMPONENTE_SISTEMA.ID_SOI_COMPONENTE_SISTEMA = :idSoiComponenteSistema ";

	public OracleComponenteSistemaDAO(Connection conn) {
		super(conn);
	}

	/**
	 * A null text becomes SQL NULL typed VARCHAR. Otherwise the value is upper-cased by
	 * toUpperCase(), which uses the default locale.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, ComponenteSistemaVO componenteSistemaVO)
			throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (componenteSistemaVO.getDescripcion() != null) {
			stm.setStringAtName("descripcion", componenteSistemaVO.getDescripcion().toUpperCase());
		} else {
			stm.setNullAtName("descripcion", Types.VARCHAR);
		}
		if (componenteSistemaVO.getNombre() != null) {
			stm.setStringAtName("nombre", componenteSistemaVO.getNombre().toUpperCase());
		} else {
			stm.setNullAtName("nombre", Types.VARCHAR);
		}
	}

	/**
	 * Upper-cases the text the same way as the insert binder, so updated and inserted rows store
	 * the same form. A null id binds NULL, which no row matches in the WHERE clause, so nothing is
	 * updated.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps,
			ComponenteSistemaVO componenteSistemaVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (componenteSistemaVO.getDescripcion() != null) {
			stm.setStringAtName("descripcion", componenteSistemaVO.getDescripcion().toUpperCase());
		} else {
			stm.setNullAtName("descripcion", Types.VARCHAR);
		}
		if (componenteSistemaVO.getNombre() != null) {
			stm.setStringAtName("nombre", componenteSistemaVO.getNombre().toUpperCase());
		} else {
			stm.setNullAtName("nombre", Types.VARCHAR);
		}
		if (componenteSistemaVO.getIdSoiComponenteSistema() != null) {
			stm.setIntAtName("idSoiComponenteSistema", componenteSistemaVO.getIdSoiComponenteSistema());
		} else {
			stm.setNullAtName("idSoiComponenteSistema", Types.NUMERIC);
		}
	}

	/**
	 * The id is unboxed to int, so a VO with a null id throws NullPointerException before the
	 * query runs.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, ComponenteSistemaVO componenteSistemaVO)
			throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setIntAtName("idSoiComponenteSistema", componenteSistemaVO.getIdSoiComponenteSistema());
	}

	/**
	 * Text fields are set only when not NULL, so the fresh VO otherwise keeps its defaults. getInt
	 * returns 0 for a NULL key.
	 */
	private void buildVOForSelects(ResultSet rst, ComponenteSistemaVO componenteSistemaVO) throws SQLException {
		if (rst.getString("descripcion") != null) {
			componenteSistemaVO.setDescripcion(rst.getString("descripcion"));
		}
		if (rst.getString("nombre") != null) {
			componenteSistemaVO.setNombre(rst.getString("nombre"));
		}
		componenteSistemaVO.setIdSoiComponenteSistema(rst.getInt("idSoiComponenteSistema"));
	}

	/**
	 * Inserts one row, writes the sequence-generated id back into the given VO, and returns that
	 * same VO.
	 */
	public ComponenteSistemaVO insertar(ComponenteSistemaVO componenteSistemaVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = getConnection();
			// Naming the key column asks the driver to return ID_SOI_COMPONENTE_SISTEMA through
			// getGeneratedKeys. Without it, the value taken from the sequence could not be read
			// back.
			ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_COMPONENTE_SISTEMA" });
			bindInsertStatementValues(ps, componenteSistemaVO);
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			// If the driver returns no key row, the VO keeps whatever id it already had.
			if (rst.next()) {
				componenteSistemaVO.setIdSoiComponenteSistema(rst.getInt(1));
			}
			logger.debug("[OracleComponenteSistemaDAO.insertar(ComponenteSistemaVO)][" + SQL_INS + "][" + componenteSistemaVO + "]");
			return componenteSistemaVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleComponenteSistemaDAO.insertar(ComponenteSistemaVO)][" + SQL_INS + "][" + componenteSistemaVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar resultset: ", se);
				}
			}
			// Close failures are logged and swallowed so they do not replace an exception already
			// thrown from the try block.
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
	 * Inserts as an Oracle batch: each executeUpdate queues a row until the batch size is reached,
	 * and sendBatch flushes the rest. Generated ids are not read back, so the VOs in the
	 * collection keep their previous ids. A failure is wrapped without an error log entry.
	 */
	public void insertar(Collection<ComponenteSistemaVO> elementCollection) throws ApplicationException {
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_COMPONENTE_SISTEMA" });
			// The whole collection is sent as one batch; an empty collection still uses a batch size
			// of 1.
			ps.setExecuteBatch(Math.max(1, elementCollection.size()));
			for (ComponenteSistemaVO componenteSistemaVO : elementCollection) {
				bindInsertStatementValues(ps, componenteSistemaVO);
				logger.debug("[OracleComponenteSistemaDAO.insertar(Collection<ComponenteSistemaVO>)][" + SQL_INS + "][" + componenteSistemaVO + "]");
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
	 * Overwrites descripcion and nombre of the row with the VO's id and returns the VO as given.
	 * Its text is not upper-cased in memory, and the affected-row count is ignored.
	 */
	public ComponenteSistemaVO updateByPK(ComponenteSistemaVO componenteSistemaVO) throws ApplicationException {
		PreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, componenteSistemaVO);
			ps.executeUpdate();
			logger.debug("[OracleComponenteSistemaDAO.updateByPK(ComponenteSistemaVO)][" + SQL_UPD_BY_PK + "][" + componenteSistemaVO + "]");
			return componenteSistemaVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleComponenteSistemaDAO.updateByPK(ComponenteSistemaVO)][" + SQL_UPD_BY_PK + "][" + componenteSistemaVO + "]", se);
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
	 * Returns a new VO from the first matching row, or null when no row has the id. The given VO
	 * only supplies the key and is not modified.
	 */
	public ComponenteSistemaVO findByPk(ComponenteSistemaVO componenteSistemaVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		ComponenteSistemaVO componenteSistemaVOFound = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, componenteSistemaVO);
			rst = ps.executeQuery();
			if (rst.next()) {
				componenteSistemaVOFound = new ComponenteSistemaVO();
				buildVOForSelects(rst, componenteSistemaVOFound);
			}
			logger.debug("[OracleComponenteSistemaDAO.findByPk(ComponenteSistemaVO)][" + SQL_SEL_BY_PK + "][" + componenteSistemaVO + "]");
			return componenteSistemaVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleComponenteSistemaDAO.findByPk(ComponenteSistemaVO)][" + SQL_SEL_BY_PK + "][" + componenteSistemaVO + "]", se);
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
