/*
 * Translates between financial entities and operators in both directions, each lookup running one
 * query through the connection given to the constructor. Both methods return the id from the first
 * row returned, or null when there is none. SQLException is rethrown as SystemException with
 * GENERAL_SYSTEM_EXCEPTION, and the result set and statement are closed in finally even when the
 * method returns from inside the try.
 */
package com.welvenex.pla.biz.roe;

import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleEntidadFinancieraOC extends CommonROE {

	public OracleEntidadFinancieraOC(Connection conn) {
		super(conn);
	}
	
	private static final Logger logger = Logger.getLogger(OracleEntidadFinancieraOC.class.getName());
	/**
	 * The join on id_soi_operador means an entity whose operator id has no row in soi_operador
	 * produces no result, so the caller gets null.
	 */
	private StringBuilder SQL_SEL_ENTIDAD_FINANCIERA_OC  = new StringBuilder()
                .append("select a.id_soi_operador from soi_entidad_financiera a, soi_operador b ")
                .append("where b.id_soi_operador=a.id_soi_operador and a.id_soi_entidad_financiera=:id_soi_entidad_financiera ");
        
        /**
         * Maps an operator codigo to an entity id; with no ORDER BY, if one operator has several
         * entities the row picked by the caller is whichever the database returns first.
         */
        private StringBuilder SQL_SEL_ENTIDAD_FINANCIERA_COD_OPE = new StringBuilder()
                .append("select sef.id_soi_entidad_financiera ")
                .append("from soi_operador so, soi_entidad_financiera sef ")
                .append("where so.id_soi_operador = sef.id_soi_operador ")
                .append("and so.codigo = :cod_operador ");
	
	public Integer consultarOperadorPorEntidadFinanciera(Integer idSoiEntidadFinanciera) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_ENTIDAD_FINANCIERA_OC.toString());
			// The Integer argument is unboxed into an int parameter, so null fails with a
			// NullPointerException before the query runs.
			ps.setIntAtName("id_soi_entidad_financiera", idSoiEntidadFinanciera);
			rst = ps.executeQuery();
			if (rst.next()) {
				// getInt turns a NULL column into 0, so a found row never yields null here;
				// returning from the try still runs the finally that closes the result set and
				// statement.
				return rst.getInt("id_soi_operador");
			}
			logger.debug("[EntidadFinancieraROE.consultarOperadorPorEntidadFinanciera()]" + "[" + SQL_SEL_ENTIDAD_FINANCIERA_OC.toString() + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][EntidadFinancieraROE.consultarOperadorPorEntidadFinanciera()]" + "[" + SQL_SEL_ENTIDAD_FINANCIERA_OC.toString() + "]", se);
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
		// Reached only when the query returned no row.
		return null;
	}
        
        public Integer consultarEntidadFinancieraPorCodOperador(String codOperador) throws ApplicationException{
            OraclePreparedStatement ps = null;
            ResultSet rst = null;
            try{
                Connection conn = getConnection();
                ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_ENTIDAD_FINANCIERA_COD_OPE.toString());
                ps.setStringAtName("cod_operador", codOperador);
                rst = ps.executeQuery();
                if(rst.next()){
                    // As in the other lookup, only the first row counts, and a NULL id arrives as
                    // 0 rather than null.
                    return rst.getInt("id_soi_entidad_financiera");
                }
		logger.debug("[EntidadFinancieraROE.consultarEntidadFinancieraPorCodOperador()]" + "[" + SQL_SEL_ENTIDAD_FINANCIERA_COD_OPE.toString() + "]");
            } catch (SQLException se) {
		logger.error("[ERROR][EntidadFinancieraROE.consultarEntidadFinancieraPorCodOperador()]" + "[" + SQL_SEL_ENTIDAD_FINANCIERA_COD_OPE.toString() + "]", se);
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
            // No operator with that code, or one with no linked entity, ends here with null.
            return null;
        }
}
