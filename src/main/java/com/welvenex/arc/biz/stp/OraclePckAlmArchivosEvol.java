/*
 * Wraps the procedures of PCK_ALM_ARCHIVOS_EVOL plus one count query over tmp_planilla_czte, all
 * run on the connection passed to the constructor. Each procedure method prepares a
 * CallableStatement, binds arguments by position with SQL NULL for null references, executes, and
 * closes the statement in finally. Only prcGuardarPlanilla and prcConsultarIdsPlanillaAct read out
 * values; the latter packs an id range and a record count into one semicolon-joined string.
 * prcBorradoCotizantesPag and prcInsertarPlaCotPag take such bounds as separate arguments. No
 * method calls another, so any ordering is left to the caller. The class keeps no state beyond the
 * connection, and none of its methods commits.
 */
package com.welvenex.arc.biz.stp;

import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

public class OraclePckAlmArchivosEvol extends CommonDAO {

    /**
     * 
     * OraclePckAlmArchivosEvol at ...arc.biz.stp
     * 
     * @param conn
     */
    public OraclePckAlmArchivosEvol(Connection conn) {
        super(conn);
    }

    /** logger */
    private static final Logger logger = Logger
            .getLogger(OraclePckAlmArchivosEvol.class.getName());

    /**
     * In each block, the number of placeholders must match the positions bound in its method; for
     * example, PRC_INSERTAR_PLA_COT_PAG has seven and prcInsertarPlaCotPag binds 1 to 7.
     */
    private static String PRC_GUARDAR_PLANILLA_SQL = "begin PCK_ALM_ARCHIVOS_EVOL.PRC_GUARDAR_PLANILLA(?,?,?,?,?,?); end;";
    private static String PRC_BORRADO_TOTALES_SQL = "begin PCK_ALM_ARCHIVOS_EVOL.PRC_BORRADO_TOTALES(?); end;";
    private static String PRC_BORRADO_COTIZANTES_PAG_SQL = "begin PCK_ALM_ARCHIVOS_EVOL.PRC_BORRADO_COTIZANTES_PAG(?,?,?); end;";
    private static String PRC_INSERTAR_PLA_COT_PAG_SQL = "begin PCK_ALM_ARCHIVOS_EVOL.PRC_INSERTAR_PLA_COT_PAG(?,?,?,?,?,?,?); end;";
    private static String PRC_CONSULTAR_IDS_PLANILLA_ACT_SQL = "begin PCK_ALM_ARCHIVOS_EVOL.PRC_CONSULTAR_IDS_PLANILLA_ACT(?,?,?,?); end;";
    private static String PRC_ACTUALIZAR_ID_SOI_COTIZANTE_R_SQL = "begin PCK_ALM_ARCHIVOS_EVOL.ACTUALIZAR_ID_SOI_COTIZANTE_R(?); end;";

    /**
     * Uses the Oracle named bind :idTmpPlanilla instead of a question mark, which is why
     * countRegsPlanillaTmp binds by name through OraclePreparedStatement. An aggregate with no
     * GROUP BY returns one row even when nothing matches, in that case with cantidad 0.
     */
    private static String CONTAR_REGISTROS_TMP_SQL = "select count(0) cantidad from "
            + "tmp_planilla_czte c " + "where " + "c.id_soi_planilla=:idTmpPlanilla";

    /**
     * 
     * prcGuardarPlanilla
     * 
     * @param idTmpPlanilla
     * @param idPlanillaGuardada
     * @param sobreescribirPlanilla
     * @param numeroCotizantes
     * @param usuarioCreacion
     * @param ipCreacion
     * @return
     * @throws ApplicationException
     */
    public Long prcGuardarPlanilla(Long idTmpPlanilla, Long idPlanillaGuardada,
            boolean sobreescribirPlanilla, Long numeroCotizantes,
            String usuarioCreacion, String ipCreacion) throws ApplicationException {

        // Same bindings, out parameter and error mapping as guardarPlanillaArchivoCompleta, but
        // the call goes to PRC_GUARDAR_PLANILLA in this package.
        Long idNuevoPlanilla = null;

        CallableStatement stmt = null;

        try {

            stmt = getConnection().prepareCall(PRC_GUARDAR_PLANILLA_SQL);

            // 1 - idTmpPlanilla - in
            if (idTmpPlanilla != null) {
                stmt.setLong(1, idTmpPlanilla);
            }
            else {
                stmt.setNull(1, Types.NUMERIC);
            }

            // 2 - idPlanillaGuardada - in
            if (idPlanillaGuardada != null) {
                stmt.setLong(2, idPlanillaGuardada);
            }
            else {
                stmt.setNull(2, Types.NUMERIC);
            }

            // 3 - sobreescribirPlanilla - in
            if (sobreescribirPlanilla) {
                // The procedure takes the flag as a number: true is sent as 1 and false as 0.
                stmt.setLong(3, 1);
            }
            else {
                stmt.setLong(3, 0);
            }

            // 4 - usuarioCreacion - in
            if (usuarioCreacion != null) {
                stmt.setString(4, usuarioCreacion);
            }
            else {
                stmt.setNull(4, Types.VARCHAR);
            }

            // 5 - ipCreacion - in
            if (ipCreacion != null) {
                stmt.setString(5, ipCreacion);
            }
            else {
                stmt.setNull(5, Types.VARCHAR);
            }

            // 6 - idNuevoPlanilla - out
            stmt.registerOutParameter(6, Types.NUMERIC);

            stmt.execute();

            // If the procedure leaves the out value NULL, getLong returns 0, so the caller
            // receives 0 rather than null.
            idNuevoPlanilla = stmt.getLong(6);

            return idNuevoPlanilla;
        }
        catch (SQLException se) {
            // Oracle's user-defined error numbers arrive here as positive codes; 20001 and 20002
            // put the temporary id into the message, while 20003 carries no arguments.
            int errorCode = se.getErrorCode();
            if (errorCode == 20001) {
                throw new ApplicationException(
                        PlanillaValidadorExceptionCodes.ID_DE_PLANILLA_NO_SE_ENCUENTRA_EN_DB,
                        new Object[] { String.valueOf(idTmpPlanilla) });
            }
            if (errorCode == 20002) {
                throw new ApplicationException(
                        PlanillaValidadorExceptionCodes.PLANILLA_NO_PUEDE_SER_ELIMINADA_ESTADO_DIFERENTE_DE_GUARDADA,
                        new Object[] { String.valueOf(idTmpPlanilla) });
            }
            if (errorCode == 20003) {
                throw new ApplicationException(
                        PlanillaValidadorExceptionCodes.PLANILLA_ARCHIVO_REPETIDA);
            }
            // Any other code, including a failed prepareCall, is wrapped with the SQLException as
            // its cause.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);

        }
        finally {
            // stmt is null when prepareCall failed. A failed close is only logged, so it never
            // hides the outcome of the call itself.
            if (stmt != null) {
                try {
                    stmt.close();
                }
                catch (SQLException se) {
                    logger.warn("Excepcion al cerrar CallableStatement: ", se);
                }
            }
        }
    }

    /**
     * 
     * prcBorradoTotales
     * 
     * @param idSoiPlanilla
     * @throws ApplicationException
     */
    public void prcBorradoTotales(Long idSoiPlanilla) throws ApplicationException {

        // Calls PRC_BORRADO_TOTALES with a single planilla id, or SQL NULL. No error code is
        // checked, so every SQLException becomes a SystemException.
        CallableStatement stmt = null;

        try {

            stmt = getConnection().prepareCall(PRC_BORRADO_TOTALES_SQL);

            // 1 - idSoiPlanilla - in
            if (idSoiPlanilla != null) {
                stmt.setLong(1, idSoiPlanilla);
            }
            else {
                stmt.setNull(1, Types.NUMERIC);
            }

            stmt.execute();
        }
        catch (SQLException se) {
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally {
            if (stmt != null) {
                try {
                    stmt.close();
                }
                catch (SQLException se) {
                    logger.warn("Excepcion al cerrar CallableStatement: ", se);
                }
            }
        }

    }

    /**
     * 
     * prcActualizarIdSoiCotizanteR
     * 
     * @param idSoiPlanilla
     * @throws ApplicationException
     */
    public void prcActualizarIdSoiCotizanteR(Long idSoiPlanilla) throws ApplicationException {

        // Same shape as prcBorradoTotales: one id in, nothing read back, every SQL error turned
        // into SystemException.
        CallableStatement stmt = null;

        try {

            stmt = getConnection().prepareCall(PRC_ACTUALIZAR_ID_SOI_COTIZANTE_R_SQL);

            // 1 - idSoiPlanilla - in
            if (idSoiPlanilla != null) {
                stmt.setLong(1, idSoiPlanilla);
            }
            else {
                stmt.setNull(1, Types.NUMERIC);
            }

            stmt.execute();
        }
        catch (SQLException se) {
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally {
            if (stmt != null) {
                try {
                    stmt.close();
                }
                catch (SQLException se) {
                    logger.warn("Excepcion al cerrar CallableStatement: ", se);
                }
            }
        }

    }

    /**
     * 
     * prcBorradoCotizantesPag
     * 
     * @param idSoiPlanilla
     * @param idInicial
     * @param idFinal
     * @throws ApplicationException
     */
    public void prcBorradoCotizantesPag(Long idSoiPlanilla, Long idInicial, Long idFinal)
            throws ApplicationException {

        // Sends the planilla id and the bounds idInicial and idFinal. A null bound reaches the
        // procedure as SQL NULL, and the database decides how to treat it.
        CallableStatement stmt = null;

        try {

            stmt = getConnection().prepareCall(PRC_BORRADO_COTIZANTES_PAG_SQL);

            // 1 - idSoiPlanilla - in
            if (idSoiPlanilla != null) {
                stmt.setLong(1, idSoiPlanilla);
            }
            else {
                stmt.setNull(1, Types.NUMERIC);
            }
            // 2 - idInicial - in
            if (idInicial != null) {
                stmt.setLong(2, idInicial);
            }
            else {
                stmt.setNull(2, Types.NUMERIC);
            }
            // 3 - idFinal - in
            if (idFinal != null) {
                stmt.setLong(3, idFinal);
            }
            else {
                stmt.setNull(3, Types.NUMERIC);
            }

            stmt.execute();
        }
        catch (SQLException se) {
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally {
            if (stmt != null) {
                try {
                    stmt.close();
                }
                catch (SQLException se) {
                    logger.warn("Excepcion al cerrar CallableStatement: ", se);
                }
            }
        }
    }

    /**
     * 
     * prcInsertarPlaCotPag
     * 
     * @param idSoiPlanillaTmp
     * @param idSoiPlanilla
     * @param numeroCotizantes
     * @param idxInicial
     * @param idxFinal
     * @param usuarioCreacion
     * @param ipCreacion
     * @throws ApplicationException
     */
    public void prcInsertarPlaCotPag(Long idSoiPlanillaTmp, Long idSoiPlanilla,
            Integer numeroCotizantes, Integer idxInicial, Integer idxFinal,
            String usuarioCreacion, String ipCreacion) throws ApplicationException {

        // Seven inputs: temporary and definitive planilla ids, the contributor count, and the
        // index bounds idxInicial and idxFinal, followed by user and IP. The Integer values are
        // bound with setInt, and nulls go in as NUMERIC nulls.
        CallableStatement stmt = null;

        try {

            stmt = getConnection().prepareCall(PRC_INSERTAR_PLA_COT_PAG_SQL);

            // 1 - idSoiPlanillaTmp - in
            if (idSoiPlanillaTmp != null) {
                stmt.setLong(1, idSoiPlanillaTmp);
            }
            else {
                stmt.setNull(1, Types.NUMERIC);
            }
            // 2 - idSoiPlanilla - in
            if (idSoiPlanilla != null) {
                stmt.setLong(2, idSoiPlanilla);
            }
            else {
                stmt.setNull(2, Types.NUMERIC);
            }
            // 3 - numeroCotizantes - in
            if (numeroCotizantes != null) {
                stmt.setInt(3, numeroCotizantes);
            }
            else {
                stmt.setNull(3, Types.NUMERIC);
            }
            // 4 - idxInicial - in
            if (idxInicial != null) {
                stmt.setInt(4, idxInicial);
            }
            else {
                stmt.setNull(4, Types.NUMERIC);
            }
            // 5 - idxFinal - in
            if (idxFinal != null) {
                stmt.setInt(5, idxFinal);
            }
            else {
                stmt.setNull(5, Types.NUMERIC);
            }
            // 6 - usuarioCreacion - in
            if (usuarioCreacion != null) {
                stmt.setString(6, usuarioCreacion);
            }
            else {
                stmt.setNull(6, Types.VARCHAR);
            }
            // 7 - ipCreacion - in
            if (ipCreacion != null) {
                stmt.setString(7, ipCreacion);
            }
            else {
                stmt.setNull(7, Types.VARCHAR);
            }

            stmt.execute();
        }
        catch (SQLException se) {
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally {
            if (stmt != null) {
                try {
                    stmt.close();
                }
                catch (SQLException se) {
                    logger.warn("Excepcion al cerrar CallableStatement: ", se);
                }
            }
        }

    }

    /**
     * 
     * prcConsultarIdsPlanillaAct
     * 
     * @param idSoiPlanilla
     * @return
     * @throws ApplicationException
     */
    public String prcConsultarIdsPlanillaAct(Long idSoiPlanilla) throws ApplicationException {

        CallableStatement stmt = null;

        // Holds the three out values joined by semicolons.
        StringBuilder result = new StringBuilder();

        try {

            stmt = getConnection().prepareCall(PRC_CONSULTAR_IDS_PLANILLA_ACT_SQL);

            // 1 - idSoiPlanilla - in
            if (idSoiPlanilla != null) {
                stmt.setLong(1, idSoiPlanilla);
            }
            else {
                stmt.setNull(1, Types.NUMERIC);
            }
            // 2 - idInicial - out
            // 3 - idFinal - out
            // 4 - cantidadRegistros - out
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.NUMERIC);

            // All three out values are registered before this call, and they are read only after
            // it returns.
            stmt.execute();

            // getLong and getInt return 0 for SQL NULL, so a NULL out value shows up as 0 in the
            // result string.
            Long idInicial = stmt.getLong(2);
            Long idFinal = stmt.getLong(3);
            Integer cantidadRegistros = stmt.getInt(4);

            // Resulting format is idInicial;idFinal;cantidadRegistros; for example, ids 100 and
            // 250 with 151 records give "100;250;151", which callers must split on semicolons.
            result.append(idInicial).append(";").append(idFinal).append(";")
                    .append(cantidadRegistros);

            return result.toString();
        }
        catch (SQLException se) {
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally {
            if (stmt != null) {
                try {
                    stmt.close();
                }
                catch (SQLException se) {
                    logger.warn("Excepcion al cerrar CallableStatement: ", se);
                }
            }
        }

    }

    /**
     * 
     * Cuenta registros de planilla
     * 
     * @param idTmpPlanilla
     * @return
     * @throws ApplicationException
     */
    public Integer countRegsPlanillaTmp(Long idTmpPlanilla) throws ApplicationException {
        OraclePreparedStatement ps = null;
        ResultSet rst = null;
        // Starts at 0 so that a query returning no row still yields 0.
        Integer count = 0;

        try {
            Connection conn = getConnection();
            // The cast succeeds only when the connection returns the Oracle driver's statement
            // type, which setLongAtName requires.
            ps = (OraclePreparedStatement) conn.prepareStatement(CONTAR_REGISTROS_TMP_SQL);

            // The name has to match the :idTmpPlanilla variable in CONTAR_REGISTROS_TMP_SQL.
            ps.setLongAtName("idTmpPlanilla", idTmpPlanilla);

            rst = ps.executeQuery();

            if (rst.next()) {
                count = rst.getInt("cantidad");
            }

            return count;
        }
        catch (SQLException se) {
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally {
            // The result set is closed before its statement. Each close has its own try, so a
            // failure closing one is logged and the other is still closed.
            if (rst != null) {
                try {
                    rst.close();
                }
                catch (SQLException se) {
                    logger.warn(se);
                }
            }
            if (ps != null) {
                try {
                    ps.close();
                }
                catch (SQLException se) {
                    logger.warn(se);
                }
            }
        }
    }
}
