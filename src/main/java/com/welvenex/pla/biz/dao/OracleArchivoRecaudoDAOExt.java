/*
 * Deletes rows of bat_pnlla_arch_recaudo linked to planillas, either for one planilla id bound as
 * a named parameter or for a comma-separated id list placed into an IN clause. Both methods take
 * their connection from CommonDAO, log the SQL at debug level, turn any SQLException into a
 * SystemException with the general code, and close the statement in finally.
 */
package com.welvenex.pla.biz.dao;

import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Operaciones de BD para ArchivoRecaudo
 *
 */
public final class OracleArchivoRecaudoDAOExt extends CommonDAO{
    
    /**
     * Logger por defecto para la clase
     */
    private static final Logger logger = Logger.getLogger(OracleArchivoRecaudoDAOExt.class.getName());
    
    //Eliminar archivos de recaudo con planilla
    private static final String SQL_DELETE_BY_ID_PNLLA = "delete from bat_pnlla_arch_recaudo t " 
                                     + "where t.id_soi_planilla = :PIdSoiPlanilla";

    /**
     * Left open on purpose: eliminarArchRecaudoPorColPlanilla appends the id list and the closing
     * parenthesis to complete it.
     */
    private static final String SQL_DELETE_BY_COL_ID_PNLLA = "delete from bat_pnlla_arch_recaudo t " 
            + "where t.id_soi_planilla in(";
    
    /**
     * Contructor por defecto
     *
     * @param conn
     *            Conexion a la base de datos.
     */
    public OracleArchivoRecaudoDAOExt(Connection conn) {
        super(conn);
    }
    
    /**
     * Se elimina el archivo de recaudo con planilla asignada
     *
     * @param idSoiPlanilla
     *            Planilla para eliminar archivo de recaudo
     */
    public void eliminarArchRecaudoPorPlanilla(Long idSoiPlanilla) throws ApplicationException {
        OraclePreparedStatement ps = null;
        ResultSet rst = null;
        try {
            Connection conn = getConnection();
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_DELETE_BY_ID_PNLLA);
            // The :PIdSoiPlanilla placeholder is bound by name; the Long is unboxed to long here,
            // so the caller must pass a non-null id.
            ps.setLongAtName("PIdSoiPlanilla", idSoiPlanilla);
            // The count of deleted rows is ignored, so a planilla with no recaudo files finishes
            // without error.
            ps.executeUpdate();
            logger.debug("[OracleArchivoRecaudoDAOExt.eliminarArchRecaudoPorPlanilla(TpPlanillaVO)]"
                    + "[" + SQL_DELETE_BY_ID_PNLLA + "]"
                    + "[" + idSoiPlanilla + "]");
        } catch (SQLException se) {
            logger.error("[ERROR][OracleArchivoRecaudoDAOExt.eliminarArchRecaudoPorPlanilla(TpPlanillaVO)]"
                    + "[" + SQL_DELETE_BY_ID_PNLLA + "]"
                    + "[" + idSoiPlanilla + "]", se);
            // Logs the failing statement and id before wrapping, so callers only see
            // SystemException.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (rst != null) {
                try {
                    rst.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar resultset: ", se);
                }
            }
            // A failure on close is only logged, so it cannot hide the exception already being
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
     * Se eliminan los archivos de recaudo de las planillas indicadas
     *
     * @param planillas
     *            Planillas para eliminar archivos de recaudo
     */
    public void eliminarArchRecaudoPorColPlanilla(String planillas) throws ApplicationException {
        OraclePreparedStatement ps = null;
        ResultSet rst = null;
        StringBuilder sql = new StringBuilder();
        try {
            Connection conn = getConnection();
            // Solo se admiten identificadores numericos separados por coma
            if (planillas != null && !planillas.matches("[0-9,\\s-]*")) {
                throw new SQLException("Lista de planillas invalida");
            }
            // The list is concatenated into the text rather than bound, which is why it is checked
            // first. For example, "12,34" gives "delete ... where t.id_soi_planilla in(12,34)".
            sql.append(SQL_DELETE_BY_COL_ID_PNLLA).append(planillas).append(")");
            ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
            ps.executeUpdate();
            logger.debug("[OracleArchivoRecaudoDAOExt.eliminarArchRecaudoPorPlanilla(TpPlanillaVO)]"
                    + "[" + sql + "]"
                    + "[" + planillas + "]");
        } catch (SQLException se) {
            // sql is declared outside the try, so the log shows whatever was built; it is empty
            // when the list check rejected the input.
            logger.error("[ERROR][OracleArchivoRecaudoDAOExt.eliminarArchRecaudoPorPlanilla(TpPlanillaVO)]"
                    + "[" + sql + "]"
                    + "[" + planillas + "]", se);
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
}
