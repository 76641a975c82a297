/*
 * Deletes the phase-1 error rows stored for one corrector id, through the connection given to the
 * constructor. The method binds the id, runs the delete, logs the SQL and wraps any SQLException
 * in an ApplicationException; only the statement is closed in finally, and the connection is not
 * closed here.
 */
package com.welvenex.arc.biz.roe;

import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleTmpCorrErrorFase1ROE extends CommonROE {
	/* Variables de clase */
    private static final Logger logger = Logger.getLogger(OracleTmpCorrErrorFase1ROE.class.getName());
    
    /* Variables finales de la clase */
    private final String SQL_ELIMINAR_ERRORES_FASE1_POR_ID_CORRECTOR = " delete from tmp_error_corr_fase1 where id_tmp_corrector=:PIdTmpCorrector ";
	
	/**
	 * Constructor
	 * @param conn Conexion
	 */
	public OracleTmpCorrErrorFase1ROE(final Connection conn) {
		super(conn);
	}
	
	/**
     * Metodo que elimina todos los registros de errores de fase 1 de un corrector
     *
     * @param idTmpCorrector Identificador del corrector
     * @throws ApplicationException Excepcion de aplicacion
     **/
    public void eliminarErroresFase1PorIdCorrector(Long idTmpCorrector) throws ApplicationException {
        OraclePreparedStatement ps = null;
        Connection connection = null;
        try {
            connection = getConnection();
            ps = (OraclePreparedStatement) connection.prepareStatement(SQL_ELIMINAR_ERRORES_FASE1_POR_ID_CORRECTOR);
            // Oracle's named binding requires this name to match :PIdTmpCorrector in the SQL text
            // exactly.
            ps.setLongAtName("PIdTmpCorrector", idTmpCorrector);
            // The affected row count is ignored, so an id with no rows is not an error.
            ps.executeUpdate();

            logger.debug("[OracleTmpCorrErrorFase1ROE.eliminarErroresFase1PorIdCorrector(Long)][" + SQL_ELIMINAR_ERRORES_FASE1_POR_ID_CORRECTOR);
        } catch (SQLException ex) {
            logger.error("OracleTmpCorrErrorFase1ROE.eliminarErroresFase1PorIdCorrector(Long)" + SQL_ELIMINAR_ERRORES_FASE1_POR_ID_CORRECTOR + ex.getSQLState() + "][Error=" + ex.getErrorCode() + "]", ex);
            throw new ApplicationException(SysExceptionCodesConstants.UNHANDLED_SYSTEM_EXCEPTION, ex);
        } finally {
            // ps stays null when prepareStatement fails, so this check keeps cleanup from throwing
            // a NullPointerException.
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException se) {
                    // A failure to close is only logged and never replaces the outcome of the
                    // delete.
                    logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }
    }
}
