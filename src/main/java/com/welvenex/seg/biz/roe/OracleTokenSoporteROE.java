/*
 * Looks up the id of an aportante (a soi_aportante row) by identification type and number through
 * the connection held by CommonROE. It uses a single query with Oracle named parameters. The
 * method returns the id from the first matching row, or null when no row matches, and turns
 * SQLException into a SystemException.
 */
package com.welvenex.seg.biz.roe;

import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Encapsula la consulta de aportantes (soi_aportante) por numero y
 * tipo de identificación.
 */
public class OracleTokenSoporteROE extends CommonROE {
    private static final Logger logger = Logger.getLogger(OracleTokenSoporteROE.class.getName());

    /**
     * Both conditions use named placeholders, which setIntAtName and setStringAtName fill by name
     * rather than by position.
     */
    private static final String SQL_CONSULTA_APORTANTE = "select apt.id_soi_aportante  " +
            "from soi_aportante apt  where apt.id_soi_tp_identificacion = :idSoiTpIdentificacion " +
            "  and apt.numero_identificacion = :numeroIdentificacion";
    
    public OracleTokenSoporteROE(Connection aConn){
        super(aConn);
    }
    
    /**
     * @return el identificador del aportante, o null si no existe
     */
    public Long consultarAportantePorNumeroYTipoId(Integer idSoiTpIdentificacion, String numeroIdentificacion) throws ApplicationException {
        OraclePreparedStatement ps = null;
        ResultSet rst = null;
        Connection conn = null;
        try {
            conn = getConnection();

            // The cast to OraclePreparedStatement is needed because the by-name setters belong to
            // the Oracle driver and not to plain JDBC.
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_CONSULTA_APORTANTE);

            // The Integer is unboxed to int here, so a null idSoiTpIdentificacion throws
            // NullPointerException instead of a SystemException.
            ps.setIntAtName("idSoiTpIdentificacion", idSoiTpIdentificacion);
            ps.setStringAtName("numeroIdentificacion", numeroIdentificacion);
            rst = ps.executeQuery();
            logger.debug("[OracleTokenSoporteROE.consultarAportantePorNumeroYTipoId()][" + SQL_CONSULTA_APORTANTE + "]" +
                    "[idSoiTpIdentificacion]" +idSoiTpIdentificacion+ " [numeroIdentificacion]"+numeroIdentificacion);
            
            // Only the first row is read, so if several rows match, the one returned depends on
            // the order in which the database delivers them.
            if(rst.next()){
                // getLong returns 0 for an SQL NULL, so a matching row with a null id gives 0L and
                // not null.
                return rst.getLong("id_soi_aportante");
            }

            return null;

        } catch (SQLException se) {
            logger.error("[ERROR][OracleTokenSoporteROE.consultarAportantePorNumeroYTipoId()][" + SQL_CONSULTA_APORTANTE + "]"+
                    "[idSoiTpIdentificacion]" +idSoiTpIdentificacion+ " [numeroIdentificacion]"+numeroIdentificacion, se);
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
