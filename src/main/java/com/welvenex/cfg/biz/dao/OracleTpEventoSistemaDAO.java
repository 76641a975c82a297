/*
 * Reads and writes rows of the SOI_TP_EVENTO_SISTEMA table on the connection given to the
 * constructor, binding Oracle named placeholders by name instead of by position. Each public
 * method prepares one of the three SQL constants, fills it through the matching private bind
 * helper, runs it, and closes the statement and any result set in a finally block. Any
 * SQLException is wrapped in a SystemException. Text columns are always written upper-cased, and
 * inserts take their key from a sequence rather than from the value object.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.TpEventoSistemaVO;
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

public class OracleTpEventoSistemaDAO extends CommonDAO {
	private final static Logger logger = Logger.getLogger(OracleTpEventoSistemaDAO.class.getName());

	/**
	 * The key column is filled by SEQ_SOI_TP_EVENTO_SISTEMA.NEXTVAL, so any id already set on the
	 * value object is ignored on insert; :descripcion and :nombre are bound by name through
	 * OraclePreparedStatement.
	 */
	private static final String SQL_INS =
			"INSERT INTO SOI_TP_EVENTO_SISTEMA (DESCRIPCION, NOMBRE, ID_SOI_TP_EVENTO_SISTEMA) " +
			"VALUES (:descripcion, :nombre, SEQ_SOI_TP_EVENTO_SISTEMA.NEXTVAL)";	private static final String SQL_UPD_BY_PK =
			"UPDATE SOI_TP_EVENTO_SISTEMA SET " +
			"DESCRIPCION = :descripcion, " +
			"NOMBRE = :nombre " +
			"WHERE ID_SOI_TP_EVENTO_SISTEMA = :idSoiTpEventoSistema";	private static final String SQL_SEL_BY_PK =
			"SELECT " +
			"SOI_TP_EVENTO_SISTEMA.DESCRIPCION descripcion, " +
			"SOI_TP_EVENTO_SISTEMA.NOMBRE nombre, " +
			"SOI_TP_EVENTO_SISTEMA.ID_SOI_TP_EVENTO_SISTEMA idSoiTpEventoSistema " +
			"FROM SOI_TP_EVENTO_SISTEMA " +
			"WHERE SOI_TP_EVENTO_SISTEMA.ID_SOI_TP_EVENTO_SISTEMA = :idSoiTpEventoSistema ";
	
	public OracleTpEventoSistemaDAO(Connection conn) {
		super(conn);
	}
	
	/**
	 * Upper-cases each non-null text before binding, so "alarma" is stored as "ALARMA"; a null
	 * field binds SQL NULL typed VARCHAR. The statement must really be an OraclePreparedStatement,
	 * or the cast throws ClassCastException.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, TpEventoSistemaVO tpEventoSistemaVO) throws SQLException{
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (tpEventoSistemaVO.getDescripcion() != null) {
			stm.setStringAtName("descripcion", tpEventoSistemaVO.getDescripcion().toUpperCase());
		} else {
			stm.setNullAtName("descripcion", Types.VARCHAR);
		}
		if (tpEventoSistemaVO.getNombre() != null) {
			stm.setStringAtName("nombre", tpEventoSistemaVO.getNombre().toUpperCase());
		} else {
			stm.setNullAtName("nombre", Types.VARCHAR);
		}

	}	
	/**
	 * Binds the same two texts as the insert, plus the key; a null id binds NULL, and since ID =
	 * NULL is never true in SQL, the update then matches no row.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, TpEventoSistemaVO tpEventoSistemaVO) throws SQLException{
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (tpEventoSistemaVO.getDescripcion() != null) {
			stm.setStringAtName("descripcion", tpEventoSistemaVO.getDescripcion().toUpperCase());
		} else {
			stm.setNullAtName("descripcion", Types.VARCHAR);
		}
		if (tpEventoSistemaVO.getNombre() != null) {
			stm.setStringAtName("nombre", tpEventoSistemaVO.getNombre().toUpperCase());
		} else {
			stm.setNullAtName("nombre", Types.VARCHAR);
		}
		if (tpEventoSistemaVO.getIdSoiTpEventoSistema() != null) {
			stm.setIntAtName("idSoiTpEventoSistema", tpEventoSistemaVO.getIdSoiTpEventoSistema().intValue());
		} else {
			stm.setNullAtName("idSoiTpEventoSistema", Types.NUMERIC);
		}

	}
	private void bindSelectStatementValues(PreparedStatement ps, TpEventoSistemaVO tpEventoSistemaVO) throws SQLException{
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
			// No null check on the id, so a value object without one throws NullPointerException
			// here before any query runs.
			stm.setIntAtName("idSoiTpEventoSistema", tpEventoSistemaVO.getIdSoiTpEventoSistema().intValue());

	}
	/**
	 * Columns are read by the lower-case aliases declared in SQL_SEL_BY_PK. A NULL text column
	 * skips its setter, leaving the object's own value, while getInt turns a NULL id into 0.
	 */
	private void buildVOForSelects(ResultSet rst, TpEventoSistemaVO tpEventoSistemaVO) throws SQLException {
		if (rst.getString("descripcion") != null) {
			tpEventoSistemaVO.setDescripcion(rst.getString("descripcion"));
		}
		if (rst.getString("nombre") != null) {
			tpEventoSistemaVO.setNombre(rst.getString("nombre"));
		}
		tpEventoSistemaVO.setIdSoiTpEventoSistema(Integer.valueOf(rst.getInt("idSoiTpEventoSistema")));
	}

	/**
	 * Fills in the generated id on the same object it receives and returns that object.
	 */
	public TpEventoSistemaVO insertar(TpEventoSistemaVO tpEventoSistemaVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		
		try {
			Connection conn = getConnection();
			// Naming the key column asks the driver to return it, so getGeneratedKeys below yields
			// the value the sequence produced.
			ps = conn.prepareStatement(SQL_INS, new String[]{"ID_SOI_TP_EVENTO_SISTEMA"});
			
			bindInsertStatementValues(ps, tpEventoSistemaVO);
			
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			
			// If the driver returns no key row, the object's id is left as it was.
			if (rst.next()) {
				tpEventoSistemaVO.setIdSoiTpEventoSistema(Integer.valueOf(rst.getInt(1)));
			}
			
			logger.debug("[OracleTpEventoSistemaDAO.insertar(TpEventoSistemaVO)][" + SQL_INS + "][" + tpEventoSistemaVO + "]");			
			return tpEventoSistemaVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleTpEventoSistemaDAO.insertar(TpEventoSistemaVO)][" + SQL_INS + "][" + tpEventoSistemaVO + "]", se);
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
	
	/**
	 * Inserts every element with one statement through the shared insert binding. Unlike the
	 * single insert, the generated ids are never read back, so the elements' ids stay unchanged.
	 */
	public void insertar(Collection<TpEventoSistemaVO> elementCollection) throws ApplicationException {
		OraclePreparedStatement ps = null;
		// An empty collection returns at once and opens no statement; a null collection throws
		// NullPointerException here.
		if (elementCollection.isEmpty()) {
			return;
		}
		
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[]{"ID_SOI_TP_EVENTO_SISTEMA"});
			// Oracle-style batching sized to the whole collection, so each executeUpdate below
			// only queues its row and nothing reaches the database until sendBatch. An empty
			// collection returns before reaching this point.
			ps.setExecuteBatch(elementCollection.size());
			
			for (TpEventoSistemaVO tpEventoSistemaVO : elementCollection) {
				bindInsertStatementValues(ps, tpEventoSistemaVO);
				logger.debug("[OracleTpEventoSistemaDAO.insertar(Collection<TpEventoSistemaVO>)][" + SQL_INS + "][" + tpEventoSistemaVO + "]");
				ps.executeUpdate();
			}
			// Flushes every row queued by the executeUpdate calls above in one round trip.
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
	 * Returns the same object it received. The count of updated rows is not checked, so an id that
	 * matches no row still returns normally.
	 */
	public TpEventoSistemaVO updateByPK(TpEventoSistemaVO tpEventoSistemaVO)
		throws ApplicationException {
		PreparedStatement ps = null;		
		
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			
			bindUpdateStatementValues(ps, tpEventoSistemaVO);
			
			ps.executeUpdate();
			logger.debug("[OracleTpEventoSistemaDAO.updateByPK(TpEventoSistemaVO)][" + SQL_UPD_BY_PK + "][" + tpEventoSistemaVO + "]");
			return tpEventoSistemaVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleTpEventoSistemaDAO.updateByPK(TpEventoSistemaVO)][" + SQL_UPD_BY_PK + "][" + tpEventoSistemaVO + "]", se);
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
	 * Only the id of the argument is used; the result is a fresh object built from the row, or
	 * null when no row has that id.
	 */
	public TpEventoSistemaVO findByPk(TpEventoSistemaVO tpEventoSistemaVO)
		throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		TpEventoSistemaVO tpEventoSistemaVOFound = null;
		
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			
			bindSelectStatementValues(ps, tpEventoSistemaVO);
			
			rst = ps.executeQuery();
			
			// At most one row is read, since the query filters on the key column.
			if (rst.next()) {
				tpEventoSistemaVOFound = new TpEventoSistemaVO();
				buildVOForSelects(rst, tpEventoSistemaVOFound);
			}
			logger.debug("[OracleTpEventoSistemaDAO.findByPk(TpEventoSistemaVO)][" + SQL_SEL_BY_PK + "][" + tpEventoSistemaVO + "]");
			return tpEventoSistemaVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleTpEventoSistemaDAO.findByPk(TpEventoSistemaVO)][" + SQL_SEL_BY_PK + "][" + tpEventoSistemaVO + "]", se);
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
