/*
 * Counts the rows of TMP_PLANILLA_CZTE that belong to one planilla id, using the connection handed
 * to the constructor and kept by CommonROE. countCotizantesPorIdPlanilla binds the id as the
 * Oracle named parameter PIdSoiPlanilla and reads the single COUNT value. It closes its result set
 * and statement but not the connection, and wraps SQL errors in ApplicationException.
 */
package com.welvenex.arc.biz.roe;

import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleTmpPlanillaCotizanteROE extends CommonROE {
	private static final Logger			logger										= Logger.getLogger(OracleTmpCorrErrorFase1ROE.class.getName());
	private final String		SQL_COUNT_COTIZANTES_POR_ID_PLANILLA								=" select count(1) from TMP_PLANILLA_CZTE where id_soi_planilla =:PIdSoiPlanilla ";
	
	public OracleTmpPlanillaCotizanteROE(Connection conn) {
		super(conn);
	}
	
	
		public Long countCotizantesPorIdPlanilla(Long idSoiPlanilla) throws ApplicationException {
		
		OraclePreparedStatement ps = null;
		Connection connection = null;
		ResultSet rst = null;
		// Stays null only if the query returns no row; a COUNT without GROUP BY always returns one
		// row, so a planilla with no rows yields 0.
		Long resultado = null ;
		
		try {
			connection = getConnection();
			ps = (OraclePreparedStatement) connection.prepareStatement(SQL_COUNT_COTIZANTES_POR_ID_PLANILLA);
			ps.setLongAtName("PIdSoiPlanilla", idSoiPlanilla);
			
			rst = ps.executeQuery();
			if (rst.next()) {
				// The count is read as an int, then cast to long and boxed.
				resultado = (long) rst.getInt(1);
			}
			logger.debug("[OracleTmpPlanillaCotizanteROE.countCotizantesPorIdPlanilla(Long)]["+SQL_COUNT_COTIZANTES_POR_ID_PLANILLA);
		} catch (SQLException ex) {
			logger.error("OracleTmpPlanillaCotizanteROE.countCotizantesPorIdPlanilla(Long) "+SQL_COUNT_COTIZANTES_POR_ID_PLANILLA+ex.getSQLState()+"][Error="+ex.getErrorCode()+"]",ex);
			throw new ApplicationException(SysExceptionCodesConstants.UNHANDLED_SYSTEM_EXCEPTION,ex);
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
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
		return resultado;
	}	
	
}
