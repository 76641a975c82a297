/*
 * Calls the Oracle stored procedure PCK_ALMACENAMIENTO_ARCHIVOS.PRC_ADD_CTZE_FALTANTES on a
 * connection the caller supplies, passing a temporary planilla id, a SOI planilla id, and the
 * creating user and IP. The caller owns the connection. This class only prepares, executes and
 * closes one callable statement per call. SQL failures are rethrown as SystemException.
 */
package com.welvenex.arc.biz.dao;

import com.welvenex.arc.biz.r1747.model.ErrorCorrectorVO;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OracleCallableStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleAgregarCotizantesFaltantesSTP {

    /**
     * conexion a la base de datos que será usada para el procedimiento.
     **/
    private Connection connection;

    private static final Logger logger = Logger.getLogger(OracleAgregarCotizantesFaltantesSTP.class.getName());

    /**
     * Create a new OracleAgregarCotizantesFaltantesSTP object.
     * 
     * @param connection, conexion a la base de datos que será usada para el procedimiento.
     */
    public OracleAgregarCotizantesFaltantesSTP(Connection connection) {
        super();
        this.connection = connection;
    }

    private static String ORACLE_QUERY = "begin PCK_ALMACENAMIENTO_ARCHIVOS.PRC_ADD_CTZE_FALTANTES(?, ?, ?, ?); end;";

    public Collection<ErrorCorrectorVO> agregarCotizantesFaltantes(Long idTmpPlanilla, Long idSoiPlanilla, String usuarioCreacion,
            String ipCreacion) {
        OracleCallableStatement stmt = null;
        Collection<ErrorCorrectorVO> errorArchivoExcelSet = new ArrayList<ErrorCorrectorVO>();
        try {
            // The cast requires the Oracle JDBC driver's statement; a statement from any other
            // driver or wrapper throws ClassCastException, which the SQLException handler does not
            // catch.
            stmt = (OracleCallableStatement) connection.prepareCall(ORACLE_QUERY);
            // Asignacion de parametros y ejecucion de procedimiento almacenado
            stmt.setLong(1, idTmpPlanilla);
            stmt.setLong(2, idSoiPlanilla);
            stmt.setString(3, usuarioCreacion);
            stmt.setString(4, ipCreacion);
            stmt.execute();
        } catch (SQLException se) {
            // The method declares no checked exceptions, so SQL errors from prepare or execute
            // reach callers wrapped under the general system code.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException se) {
                    // A close failure is only logged, so it cannot hide the return value or an
                    // exception already leaving the try block.
                    logger.warn("Excepcion al cerrar CallableStatement: ", se);
                }
            }
        }
        return errorArchivoExcelSet;
    }
}
