/*
 * Calls PCK_ALMACENAMIENTO_ARCHIVOS.PRC_CALCULAR_REG_R_PLA_TP_N on the constructor's connection
 * with nine inputs and no outputs. Before the call it builds a text describing the statement and
 * every argument except the retroactivos flag. On success that text is logged at debug level with
 * the elapsed milliseconds; on SQL failure it is logged behind an [ERROR] prefix. Error codes
 * 20001 and 20002 become ApplicationException carrying the temporary planilla id, any other SQL
 * error becomes SystemException, and the statement is closed in finally either way.
 */
package com.welvenex.arc.biz.stp;

import com.welvenex.pla.biz.type.PeriodoType;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Calendar;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

public class OracleCalcularRegRPlanillaTPNSTP extends CommonDAO {

    /**
     * 
     * OracleCalcularRegRPlanillaTPNSTP at ...arc.biz.stp
     * 
     * @param conn
     */
    public OracleCalcularRegRPlanillaTPNSTP(Connection conn) {
        super(conn);
    }

    private static final Logger logger = Logger
            .getLogger(OracleCalcularRegRPlanillaTPNSTP.class.getName());
    /**
     * Nine placeholders, all inputs, bound in this order: temporary id, user, IP, real payment
     * date, health period, contributor number, contributor-class id, presentation-form id,
     * retroactive flag.
     */
    private static String ORACLE_QUERY =
            "begin PCK_ALMACENAMIENTO_ARCHIVOS.PRC_CALCULAR_REG_R_PLA_TP_N"
                    + "(?,?,?,?,?,?,?,?,?); end;";

    /**
     * 
     * calcularRegistroRParaPlaTipoN, Calcula el registro tipo R para una planilla tipo N.
     * 
     * @param idTmpPlanilla
     * @param usuarioCreacion
     * @param ipCreacion
     * @param fechaPagoReal
     * @param periodoSalud
     * @param numeroIdAportante
     * @param idSoiClaseAportante
     * @param idSoiFormaPresentacion
     * @param retroactivos
     * @throws ApplicationException
     */
    public void calcularRegistroRParaPlaTipoN(Long idTmpPlanilla,
            String usuarioCreacion, String ipCreacion, Calendar fechaPagoReal,
            PeriodoType periodoSalud, String numeroIdAportante, Integer idSoiClaseAportante,
            Integer idSoiFormaPresentacion, Boolean retroactivos)
            throws ApplicationException {
        CallableStatement stmt = null;
        StringBuilder logSb = null;
        // Taken before the try, so the logged time covers preparing as well as running the call.
        // For example, a start at 1000 ms and an end at 1250 ms log TIEMPO=[250].
        Long tiempoInicial = System.currentTimeMillis();
        try {

            // Built first in the try, before any JDBC call can throw, so it is already set when
            // the catch block uses it. The ternaries keep a null date or period from failing while
            // the text is built.
            logSb = new StringBuilder("[OracleCalcularRegRPlanillaTPNSTP.calcularRegistroRParaPlaTipoN(Long idTmpPlanilla,")
            .append("String usuarioCreacion, String ipCreacion,Calendar fechaPagoReal")
            .append("PeriodoType periodoSalud,String numeroIdAportante,Integer idSoiClaseAportante,")
            .append("Integer idSoiFormaPresentacion][")
            .append(ORACLE_QUERY)
            .append("][idTmpPlanilla,").append(idTmpPlanilla)
            .append("][usuarioCreacion,").append(usuarioCreacion)
            .append("][ipCreacion,").append(ipCreacion)
            .append("][fechaPagoReal,").append(fechaPagoReal != null ? fechaPagoReal.getTime() : null)
            .append("][periodoSalud,").append(periodoSalud != null ? periodoSalud.getPeriodoString() : null)
            .append("][numeroIdAportante,").append(numeroIdAportante)
            .append("][idSoiClaseAportante,").append(idSoiClaseAportante)
            .append("][idSoiFormaPresentacion,")
            .append(idSoiFormaPresentacion)
            .append("]]");

            stmt = getConnection().prepareCall(ORACLE_QUERY);

            if (idTmpPlanilla != null) {
                stmt.setLong(1, idTmpPlanilla);
            }
            else {
                stmt.setNull(1, Types.NUMERIC);
            }
            if (usuarioCreacion != null) {
                stmt.setString(2, usuarioCreacion);
            }
            else {
                stmt.setNull(2, Types.VARCHAR);
            }
            if (ipCreacion != null) {
                stmt.setString(3, ipCreacion);
            }
            else {
                stmt.setNull(3, Types.VARCHAR);
            }
            // The Calendar is converted to a SQL Timestamp by CalendarConverter; a missing date is
            // sent as a TIMESTAMP null.
            if (fechaPagoReal != null) {
                stmt.setTimestamp(4,
                        CalendarConverter
                                .getSqlTimestampFromCalendar(fechaPagoReal));
            }
            else {
                stmt.setNull(4, Types.TIMESTAMP);
            }
            // The procedure receives the period's Calendar form; the string form from
            // getPeriodoString appears only in the log text.
            if (periodoSalud != null) {
                stmt.setTimestamp(5, CalendarConverter
                        .getSqlTimestampFromCalendar(periodoSalud
                                .getPeriodoCalendar()));
            }
            else {
                stmt.setNull(5, Types.TIMESTAMP);
            }
            if (numeroIdAportante != null) {
                stmt.setString(6, numeroIdAportante);
            }
            else {
                stmt.setNull(6, Types.VARCHAR);
            }
            // The Integer ids are widened to long for setLong, and go in as NUMERIC nulls when
            // absent.
            if (idSoiClaseAportante != null) {
                stmt.setLong(7, idSoiClaseAportante);
            }
            else {
                stmt.setNull(7, Types.NUMERIC);
            }
            if (idSoiFormaPresentacion != null) {
                stmt.setLong(8, idSoiFormaPresentacion);
            }
            else {
                stmt.setNull(8, Types.NUMERIC);
            }
            // Unlike every other argument, a null flag is not sent as SQL NULL: it becomes 0, the
            // same as false, and true becomes 1.
            if (retroactivos != null) {
                if (retroactivos) {
                    stmt.setInt(9, 1);
                }
                else {
                    stmt.setInt(9, 0);
                }
            }
            else {
                stmt.setInt(9, 0);
            }

            stmt.execute();

            // Reached only after execute returns normally, so a failed call never logs an elapsed
            // time.
            logger.debug(logSb.append("TIEMPO=[")
                    .append((System.currentTimeMillis() - tiempoInicial)).append("]"));

        }
        catch (SQLException se) {
            int errorCode = se.getErrorCode();
            // The failure path logs the argument description without a time before the error code
            // is examined.
            logger.debug(new StringBuilder("[ERROR]").append(logSb));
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
            // Codes other than 20001 and 20002 have no application meaning here and are wrapped
            // together with the original SQLException.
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
}
