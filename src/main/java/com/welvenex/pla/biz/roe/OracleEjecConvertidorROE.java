/*
 * Deletes the SOI_EJEC_CONVERTIDOR rows that belong to one planilla, reporting database failures
 * as a checked ApplicationException; only the statement is closed, the connection is left to the
 * caller.
 */
package com.welvenex.pla.biz.roe;

import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleEjecConvertidorROE extends CommonROE {
    private static final Logger logger = Logger.getLogger(OracleEjecConvertidorROE.class.getName());

    public OracleEjecConvertidorROE(Connection conn) {
        super(conn);
    }

    private final String SQL_ELIMINAR_REG_SOI_EJEC_CONVERTIDOR = " DELETE FROM SOI_EJEC_CONVERTIDOR SEC WHERE SEC.ID_SOI_PLANILLA =:idPlanilla ";


    /**
     * Every row with the given planilla id is removed; if none match, the delete affects zero rows
     * and nothing is reported, because the update count is discarded.
     */
    public void eliminarRegistroEjecConvertidor (Long idPlanilla) throws ApplicationException  {
        OraclePreparedStatement ps = null;
        Connection connection = null;
        try {
            connection = this.getConnection();
            ps = (OraclePreparedStatement) connection.prepareStatement(SQL_ELIMINAR_REG_SOI_EJEC_CONVERTIDOR);
            // setLongAtName takes a primitive long, so a null idPlanilla fails on unboxing before
            // the statement runs.
            ps.setLongAtName("idPlanilla", idPlanilla);
            ps.executeUpdate();
            logger.debug("[OracleEjecConvertidorROE.eliminarRegistroEjecConvertidor(Long)][" +
                         SQL_ELIMINAR_REG_SOI_EJEC_CONVERTIDOR);

        } catch (SQLException ex) {
            // The log line carries the SQL state and vendor error code before the exception is
            // wrapped with UNHANDLED_SYSTEM_EXCEPTION.
            logger.error("OracleEjecConvertidorROE.eliminarRegistroEjecConvertidor(Long)" + SQL_ELIMINAR_REG_SOI_EJEC_CONVERTIDOR + ex.getSQLState() +
                         "][Error=" + ex.getErrorCode() + "]", ex);
            throw new ApplicationException(SysExceptionCodesConstants.UNHANDLED_SYSTEM_EXCEPTION, ex);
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
}
