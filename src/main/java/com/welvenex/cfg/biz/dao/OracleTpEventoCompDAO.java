/*
 * Reads and writes rows of SOI_TP_EVENTO_COMP through the connection supplied by CommonDAO, using
 * Oracle named bind placeholders such as :idSoiTpEventoComp. Each public method prepares one
 * statement, passes the VO to the private bind helper whose names match that statement's
 * placeholders, executes it, and closes the result set and statement it opened in finally. Any
 * SQLException during the work is turned into a SystemException carrying the general system code.
 * Inserts let SEQ_SOI_TP_EVENTO_COMP supply the primary key, and the single-row insert reads that
 * key back into the VO. The connection itself is not closed here.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.TpEventoCompVO;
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

public class OracleTpEventoCompDAO extends CommonDAO {
	private static final Logger logger = Logger.getLogger(OracleTpEventoCompDAO.class.getName());
	
	public OracleTpEventoCompDAO( Connection conn) {
		super(conn);
	}
	
	/**
	 * The primary key column is filled by the sequence and is never bound, so any id already held
	 * by the VO is ignored on insert.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_TP_EVENTO_COMP "
		+ "(ID_SOI_COMPONENTE_SISTEMA, ID_SOI_TP_EVENTO_SISTEMA, ID_SOI_TP_EVENTO_COMP) VALUES "
		+ "(:idSoiComponenteSistema, :idSoiTpEventoSistema, SEQ_SOI_TP_EVENTO_COMP.NEXTVAL)";
	/**
	 * All three placeholders are bound by bindUpdateStatementValues; if the key is null it is
	 * bound as NULL, and since NULL equals nothing in SQL the statement then changes no row.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_TP_EVENTO_COMP SET "
		+ "ID_SOI_COMPONENTE_SISTEMA = :idSoiComponenteSistema, "
		+ "ID_SOI_TP_EVENTO_SISTEMA = :idSoiTpEventoSistema "
		+ "WHERE ID_SOI_TP_EVENTO_COMP = :idSoiTpEventoComp";
	
	/**
	 * The column aliases are the exact labels buildVOForSelects reads, so renaming one here means
	 * changing it there too.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT "
		+ "SOI_TP_EVENTO_COMP.ID_SOI_COMPONENTE_SISTEMA idSoiComponenteSistema, "
		+ "SOI_TP_EVENTO_COMP.ID_SOI_TP_EVENTO_SISTEMA idSoiTpEventoSistema, "
		+ "SOI_TP_EVENTO_COMP.ID_SOI_TP_EVENTO_COMP idSoiTpEventoComp "
		+ "FROM SOI_TP_EVENTO_COMP "
		+ "WHERE SOI_TP_EVENTO_COMP.ID_SOI_TP_EVENTO_COMP = :idSoiTpEventoComp ";
		
	/**
	 * The cast works only when the connection hands out Oracle driver statements, because the
	 * named setters setIntAtName and setNullAtName exist only on OraclePreparedStatement.
	 */
	private void bindInsertStatementValues( PreparedStatement ps, TpEventoCompVO tpEventoCompVO ) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
	
		if (tpEventoCompVO.getIdSoiComponenteSistema() != null) {
			stm.setIntAtName("idSoiComponenteSistema",tpEventoCompVO.getIdSoiComponenteSistema());
		} else {
			// A null wrapper is stored as a NUMBER NULL rather than being unboxed.
			stm.setNullAtName("idSoiComponenteSistema",Types.NUMERIC);
		}
		
		if (tpEventoCompVO.getIdSoiTpEventoSistema() != null) {
			stm.setIntAtName("idSoiTpEventoSistema",tpEventoCompVO.getIdSoiTpEventoSistema());
		} else {
			stm.setNullAtName("idSoiTpEventoSistema",Types.NUMERIC);
		}
	}
	
	private void bindUpdateStatementValues( PreparedStatement ps, TpEventoCompVO tpEventoCompVO ) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		
		if (tpEventoCompVO.getIdSoiComponenteSistema() != null) {
			stm.setIntAtName("idSoiComponenteSistema",tpEventoCompVO.getIdSoiComponenteSistema());
		} else {
			stm.setNullAtName("idSoiComponenteSistema",Types.NUMERIC);
		}
		
		if (tpEventoCompVO.getIdSoiTpEventoSistema() != null) {
			stm.setIntAtName("idSoiTpEventoSistema",tpEventoCompVO.getIdSoiTpEventoSistema());
		} else {
			stm.setNullAtName("idSoiTpEventoSistema",Types.NUMERIC);
		}
		
		if (tpEventoCompVO.getIdSoiTpEventoComp() != null) {
			stm.setIntAtName("idSoiTpEventoComp",tpEventoCompVO.getIdSoiTpEventoComp());
		} else {
			stm.setNullAtName("idSoiTpEventoComp",Types.NUMERIC);
		}
	}
	
	/**
	 * Binds only the key, and unlike the other binders it has no NULL branch, so the VO's key must
	 * be set before calling findByPk.
	 */
	private void bindSelectStatementValues( PreparedStatement ps, TpEventoCompVO tpEventoCompVO ) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		stm.setIntAtName("idSoiTpEventoComp",tpEventoCompVO.getIdSoiTpEventoComp());
	}
	
	/**
	 * ResultSet.getInt returns 0 for a SQL NULL, so a null column comes back in the VO as 0 rather
	 * than null.
	 */
	private void buildVOForSelects(ResultSet rst, TpEventoCompVO tpEventoCompVO) throws SQLException {
		
		tpEventoCompVO.setIdSoiComponenteSistema((rst.getInt("idSoiComponenteSistema")));
		tpEventoCompVO.setIdSoiTpEventoSistema((rst.getInt("idSoiTpEventoSistema")));
		tpEventoCompVO.setIdSoiTpEventoComp((rst.getInt("idSoiTpEventoComp")));

	}
	
	public TpEventoCompVO insertar(TpEventoCompVO tpEventoCompVO) throws ApplicationException {
		
		PreparedStatement ps = null;
		ResultSet rst = null;
		
		try {
			Connection conn = getConnection();
			
			// Naming the key column makes the driver return the sequence value through
			// getGeneratedKeys after executeUpdate.
			ps = conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_TP_EVENTO_COMP"});
			
			bindInsertStatementValues(ps,tpEventoCompVO);
			
			ps.executeUpdate();
			
			rst = ps.getGeneratedKeys();
			
			// If the driver returns no key row, the VO keeps whatever id it already had.
			if (rst.next()) {
				tpEventoCompVO.setIdSoiTpEventoComp(rst.getInt(1));
			}
			logger.debug("[OracleTpEventoCompDAO.insertar(TpEventoCompVO)]["+SQL_INS+"]["+tpEventoCompVO+"]");
			// The same instance passed in is returned, now carrying the generated key.
			return tpEventoCompVO;
		} catch (SQLException se) {
			logger.error("[ERROR]["+"OracleTpEventoCompDAO.insertar(TpEventoCompVO)]["+SQL_INS+"]["+tpEventoCompVO+"]",se);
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
	 * Inserts every VO with one statement, but unlike the single insert it does not read generated
	 * keys back, so the VOs keep their previous ids.
	 */
	public void insertar(Collection<TpEventoCompVO> elementCollection) throws ApplicationException {
		OraclePreparedStatement ps = null;
		
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_TP_EVENTO_COMP"});
			// With Oracle batching set to the collection size, each executeUpdate only queues its
			// row; for three elements the third call reaches the batch value and sends all three
			// at once.
			ps.setExecuteBatch(elementCollection.size());
			for (TpEventoCompVO tpEventoCompVO: elementCollection) {
				bindInsertStatementValues(ps,tpEventoCompVO);
				logger.debug("[OracleTpEventoCompDAO.insertar(Collection<TpEventoCompVO>)]["+SQL_INS+"]["+tpEventoCompVO+"]");
				ps.executeUpdate();
			}
			// Flushes any rows still queued so none are left unsent when the statement closes.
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
	 * The affected-row count from executeUpdate is not checked, so a key that matches no row still
	 * returns the VO as if updated.
	 */
	public TpEventoCompVO updateByPK(TpEventoCompVO tpEventoCompVO) throws ApplicationException {
		PreparedStatement ps = null;
		
		try {
			Connection conn = getConnection();

			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			
			bindUpdateStatementValues(ps,tpEventoCompVO);
			
			ps.executeUpdate();
			
			logger.debug("[OracleTpEventoCompDAO.updateByPK(TpEventoCompVO)]["+SQL_UPD_BY_PK+"]["+tpEventoCompVO+"]");
			
			return tpEventoCompVO;
		} catch (SQLException se) {
			logger.error("[ERROR]["+"OracleTpEventoCompDAO.updateByPK(TpEventoCompVO)]["+SQL_UPD_BY_PK+"]["+tpEventoCompVO+"]",se);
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
	 * Only the key is read from the argument; the result is a new VO filled from the row, or null
	 * when no row matches.
	 */
	public TpEventoCompVO findByPk(TpEventoCompVO tpEventoCompVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		TpEventoCompVO tpEventoCompVOFound = null;
		try {
			Connection conn = getConnection();

			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			
			bindSelectStatementValues(ps,tpEventoCompVO);
	
			rst = ps.executeQuery();
			
			// The lookup is by primary key, so at most one row is expected and only the first is
			// mapped.
			if (rst.next()) {                
				tpEventoCompVOFound = new TpEventoCompVO();
				
				buildVOForSelects(rst,tpEventoCompVOFound);
			}
			logger.debug("[OracleTpEventoCompDAO.findByPk(TpEventoCompVO)]["+SQL_SEL_BY_PK+"]["+tpEventoCompVO+"]");
			
		    return tpEventoCompVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR]["+"OracleTpEventoCompDAO.findByPk(TpEventoCompVO)]["+SQL_SEL_BY_PK+"]["+tpEventoCompVO+"]",se);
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
