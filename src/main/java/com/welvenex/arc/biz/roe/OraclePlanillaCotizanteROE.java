package com.welvenex.arc.biz.roe;

import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * ROE de oracle para datos de cada planilla
 */
public class OraclePlanillaCotizanteROE extends CommonROE {
	/* Variables de clase */
    private static final Logger logger = Logger.getLogger(OracleTmpCorrErrorFase1ROE.class.getName());
    
    /* Variables finales de la clase */
    private final String SQL_COUNT_COTIZANTES_POR_ID_PLANILLA = " select count(1) from SOI_PLANILLA_CZTE " +
            "where id_soi_planilla =:PIdSoiPlanilla ";
	
	/**
	 * Constructor
	 * @param conn Conexion
	 */
	public OraclePlanillaCotizanteROE(final Connection conn) {
		// The connection is handed to CommonROE and read back through getConnection; this class
		// never closes it.
		super(conn);
	}
	
	/**
     * Metodo que obtiene el total de cotizantes para una planilla
     *
     * @param idSoiPlanilla Identificador de la planilla
     * @return resultado con el total de cotizantes de la planilla
     * @throws ApplicationException Excepcion de aplicacion
     **/
    public Long countCotizantesPorIdPlanilla(Long idSoiPlanilla) throws ApplicationException {
        OraclePreparedStatement ps = null;
        Connection connection = null;
        ResultSet rst = null;
        Long resultado = null;
        try {
            connection = getConnection();
            ps = (OraclePreparedStatement) connection.prepareStatement(SQL_COUNT_COTIZANTES_POR_ID_PLANILLA);
            // The named bind PIdSoiPlanilla must match the :PIdSoiPlanilla placeholder in the SQL
            // text, because setLongAtName binds by name.
            ps.setLongAtName("PIdSoiPlanilla", idSoiPlanilla);
            rst = ps.executeQuery();
            if (rst.next()) {
                // The count is read as an int and widened to long, so counts above
                // Integer.MAX_VALUE do not fit the value that is read.
                resultado = (long) rst.getInt(1);
            }
            logger.debug("[OraclePlanillaCotizanteROE.countCotizantesPorIdPlanilla(Long)][" + SQL_COUNT_COTIZANTES_POR_ID_PLANILLA);
        } catch (SQLException ex) {
            logger.error("OraclePlanillaCotizanteROE.countCotizantesPorIdPlanilla(Long)" + SQL_COUNT_COTIZANTES_POR_ID_PLANILLA + ex.getSQLState() + "][Error=" + ex.getErrorCode() + "]", ex);
            // SQL failures are logged with state and error code and rethrown as an application
            // exception with code -1, wrapping the cause.
            throw new ApplicationException(SysExceptionCodesConstants.UNHANDLED_SYSTEM_EXCEPTION, ex);
        } finally {
            // The result set and statement are closed here while the connection is left open for
            // the owner. Close failures are only logged, so they never hide the result or the
            // original exception.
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
