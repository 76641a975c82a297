/*
 * Counts the rows of SOI_CFG_MORA using the connection passed to the constructor, which it leaves
 * open; the statement and result set are closed in the finally block, and any SQLException is
 * rethrown inside a SystemException.
 */
package com.welvenex.pla.biz.dao;

import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleCfgMoraDAOExt extends CommonDAO {
	
	private static final Logger logger = Logger.getLogger(OracleCfgMoraDAOExt.class.getName()) ;

	
	private static final String SQL_COUNT_TODOS = "SELECT count(1) contador FROM SOI_CFG_MORA ";
	

	public OracleCfgMoraDAOExt(Connection conn) {
		super(conn);
	}

	/**
	 * contarTodos
	 *
	 * @return number of rows in SOI_CFG_MORA
	 * @throws ApplicationException
	 */
	public Integer contarTodos() throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Integer resultado = null;
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_COUNT_TODOS);

			rst = ps.executeQuery();
			// count(1) without GROUP BY yields exactly one row, with 0 for an empty table, so the
			// loop assigns once; resultado stays null only if no row comes back.
			while (rst.next()) {
				resultado = rst.getInt("contador");
			}
			logger.debug("[OracleCfgMoraDAO.contarTodos()][" + SQL_COUNT_TODOS+"]");
			return resultado;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleCfgMoraDAO.contarTodos()][" + SQL_COUNT_TODOS+"]", se);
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
