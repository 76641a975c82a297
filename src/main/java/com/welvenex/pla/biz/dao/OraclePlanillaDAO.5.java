package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PlanillaVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * Data access for the SOI_PLANILLA table. New row ids come from the Oracle sequence
 * SEQ_SOI_PLANILLA, not from the caller. SQL failures are logged and rethrown wrapped in
 * SystemException.
 */
public class OraclePlanillaDAO extends CommonDAO {

    private static final Logger logger =
        Logger.getLogger(OraclePlanillaDAO.class.getName());


    /********************************************************************
     * buildVOForSelects.
     * *************************************************************** */

    private void buildVOForSelects(ResultSet rst, PlanillaVO planillaVO)
    throws SQLException {

        // Copies one result set row into the given VO. Every column label read here must be
        // present in the select, or JDBC throws SQLException. For a numeric column, getLong and
        // getInt return 0 when the value is SQL NULL, so NULL cannot be told apart from a stored
        // zero. The BigDecimal check runs first so that NULL leaves the VO field untouched instead
        // of setting it to 0.
        if (rst.getBigDecimal("idSoiSoporteUsuario") != null) {
            planillaVO.setIdSoiSoporteUsuario(rst.getLong("idSoiSoporteUsuario"));
        }
        if (rst.getBigDecimal("idEstadoAnterior") != null) {
            planillaVO.setIdEstadoAnterior(rst.getInt("idEstadoAnterior"));
        }
        if (rst.getBigDecimal("idSoiPlanillaUnificada") != null) {
            planillaVO.setIdSoiPlanillaUnificada(rst.getLong("idSoiPlanillaUnificada"));
        }
        // These numeric columns are read with no null check, so a NULL in the row arrives in the
        // VO as 0.
        planillaVO.setIdSoiEntFinNumOc(rst.getInt("idSoiEntFinNumOc"));
        planillaVO.setCalcularMora(rst.getInt("calcularMora"));
        planillaVO.setIdSoiOperadorNumOc(rst.getInt("idSoiOperadorNumOc"));
        planillaVO.setIdSoiAdmraArpRef(rst.getInt("idSoiAdmraArpRef"));
        // String and timestamp setters are only called when the column is non-null. On NULL the VO
        // keeps whatever value it already had, so pass a fresh VO if stale values must not
        // survive.
        if (rst.getString("codSoiAdmraArpRef") != null) {
            planillaVO.setCodSoiAdmraArpRef(rst.getString("codSoiAdmraArpRef"));
        }
        planillaVO.setIdSoiRespLiquiApte(rst.getLong("idSoiRespLiquiApte"));
        if (rst.getString("numeroPlanillaReferida") != null) {
            planillaVO.setNumeroPlanillaReferida(rst.getString("numeroPlanillaReferida"));
        }
        planillaVO.setConfirmacionRetroactivos(rst.getInt("confirmacionRetroactivos"));
        planillaVO.setConfirmacionReferida(rst.getInt("confirmacionReferida"));
        if (rst.getString("codigoTpPlanillaRef") != null) {
            planillaVO.setCodigoTpPlanillaRef(rst.getString("codigoTpPlanillaRef"));
        }
        planillaVO.setIdSoiTpPlanillaRef(rst.getInt("idSoiTpPlanillaRef"));
        planillaVO.setGuardadaCompletamente(rst.getInt("guardadaCompletamente"));
        planillaVO.setCantidadCotizante(rst.getLong("cantidadCotizante"));
        if (rst.getString("archivoPlano") != null) {
            planillaVO.setArchivoPlano(rst.getString("archivoPlano"));
        }
        if (rst.getString("ipModificacion") != null) {
            planillaVO.setIpModificacion(rst.getString("ipModificacion"));
        }
        // Only non-null timestamps are passed to CalendarConverter. The value is converted to a
        // Calendar before it is stored.
        if (rst.getTimestamp("fechaModificacion") != null) {
            planillaVO.setFechaModificacion(CalendarConverter
                    .getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
        }
        if (rst.getString("usuarioModificacion") != null) {
            planillaVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
        }
        if (rst.getTimestamp("fechaCreacion") != null) {
            planillaVO.setFechaCreacion(CalendarConverter
                    .getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
        }
        if (rst.getTimestamp("periodoOtrosVal") != null) {
            planillaVO.setPeriodoOtrosVal(CalendarConverter
                    .getCalendarFromSqlTimestamp(rst.getTimestamp("periodoOtrosVal")));
        }
        if (rst.getTimestamp("periodoSaludVal") != null) {
            planillaVO.setPeriodoSaludVal(CalendarConverter
                    .getCalendarFromSqlTimestamp(rst.getTimestamp("periodoSaludVal")));
        }
        planillaVO.setIdFilialVal(rst.getLong("idFilialVal"));
        if (rst.getString("nombreFilialVal") != null) {
            planillaVO.setNombreFilialVal(rst.getString("nombreFilialVal"));
        }
        if (rst.getString("codigoFilialVal") != null) {
            planillaVO.setCodigoFilialVal(rst.getString("codigoFilialVal"));
        }
        // Money and rate columns stay BigDecimal so their scale is kept exactly as stored.
        if (rst.getBigDecimal("valorMora") != null) {
            planillaVO.setValorMora(rst.getBigDecimal("valorMora"));
        }
        if (rst.getBigDecimal("tasaMora") != null) {
            planillaVO.setTasaMora(rst.getBigDecimal("tasaMora"));
        }
        planillaVO.setDiasMora(rst.getLong("diasMora"));
        if (rst.getString("codigoAdmraCcf") != null) {
            planillaVO.setCodigoAdmraCcf(rst.getString("codigoAdmraCcf"));
        }
        planillaVO.setIdSoiAdmraCcf(rst.getInt("idSoiAdmraCcf"));
        if (rst.getBigDecimal("ivaComision") != null) {
            planillaVO.setIvaComision(rst.getBigDecimal("ivaComision"));
        }
        if (rst.getBigDecimal("comision") != null) {
            planillaVO.setComision(rst.getBigDecimal("comision"));
        }
        planillaVO.setIdFilial(rst.getLong("idFilial"));
        planillaVO.setFormaElaboracion(rst.getInt("formaElaboracion"));
        planillaVO.setIdEstado(rst.getInt("idEstado"));
        if (rst.getString("codigoOperadorPila") != null) {
            planillaVO.setCodigoOperadorPila(rst.getString("codigoOperadorPila"));
        }
        planillaVO.setNumeroEmpleados(rst.getLong("numeroEmpleados"));
        if (rst.getTimestamp("fechaPlanillaReferida") != null) {
            planillaVO.setFechaPlanillaReferida(CalendarConverter
                    .getCalendarFromSqlTimestamp(rst.getTimestamp("fechaPlanillaReferida")));
        }
        if (rst.getString("codigoAdmraArp") != null) {
            planillaVO.setCodigoAdmraArp(rst.getString("codigoAdmraArp"));
        }
        planillaVO.setIdSoiAdmraArp(rst.getInt("idSoiAdmraArp"));
        if (rst.getString("codigoTpPlanilla") != null) {
            planillaVO.setCodigoTpPlanilla(rst.getString("codigoTpPlanilla"));
        }
        if (rst.getString("nombreFilial") != null) {
            planillaVO.setNombreFilial(rst.getString("nombreFilial"));
        }
        if (rst.getString("codigoFilial") != null) {
            planillaVO.setCodigoFilial(rst.getString("codigoFilial"));
        }
        if (rst.getBigDecimal("valorTotal") != null) {
            planillaVO.setValorTotal(rst.getBigDecimal("valorTotal"));
        }
        if (rst.getTimestamp("fechaPagoEfectiva") != null) {
            planillaVO.setFechaPagoEfectiva(CalendarConverter
                    .getCalendarFromSqlTimestamp(rst.getTimestamp("fechaPagoEfectiva")));
        }
        if (rst.getTimestamp("fechaPagoCalendario") != null) {
            planillaVO.setFechaPagoCalendario(CalendarConverter
                    .getCalendarFromSqlTimestamp(rst.getTimestamp("fechaPagoCalendario")));
        }
        planillaVO.setIdSoiOperadorPila(rst.getInt("idSoiOperadorPila"));
        planillaVO.setIdSoiTpPlanilla(rst.getInt("idSoiTpPlanilla"));
        planillaVO.setModalidad(rst.getInt("modalidad"));
        if (rst.getTimestamp("periodoOtros") != null) {
            planillaVO.setPeriodoOtros(CalendarConverter
                    .getCalendarFromSqlTimestamp(rst.getTimestamp("periodoOtros")));
        }
        if (rst.getTimestamp("periodoSalud") != null) {
            planillaVO.setPeriodoSalud(CalendarConverter
                    .getCalendarFromSqlTimestamp(rst.getTimestamp("periodoSalud")));
        }
        if (rst.getString("numeroElectronica") != null) {
            planillaVO.setNumeroElectronica(rst.getString("numeroElectronica"));
        }
        if (rst.getString("numeroAsistida") != null) {
            planillaVO.setNumeroAsistida(rst.getString("numeroAsistida"));
        }
        planillaVO.setSecuencia(rst.getInt("secuencia"));
        // idSoiPlanilla is read without a null check, so a row with no id sets it to 0.
        planillaVO.setIdSoiPlanilla(rst.getLong("idSoiPlanilla"));
        if (rst.getString("ipCreacion") != null) {
            planillaVO.setIpCreacion(rst.getString("ipCreacion"));
        }
        if (rst.getString("usuarioCreacion") != null) {
            planillaVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
        }
    }

    /********************************************************************
     * insertar.
     * *************************************************************** */


    public PlanillaVO insertar(final PlanillaVO planillaVO) throws ApplicationException {

        PreparedStatement ps = null;
        ResultSet rst = null;

        try {
            Connection conn = getConnection();
            
            // The column list and the VALUES list are paired by position. To add a column, add its
            // placeholder at the same position in both lists and bind it in
            // bindInsertStatementValues. Also update the copy of this text in the error log below.
            // ID_SOI_PLANILLA is the last column and is filled by SEQ_SOI_PLANILLA.nextval rather
            // than a bound value. Any id already set on the VO is therefore ignored by the insert.
            final String stmt =
                "INSERT INTO SOI_PLANILLA " +
                "(ACEPTA_PYMES, ID_SOI_SOPORTE_USUARIO, ID_ESTADO_ANTERIOR, " +
                "ID_SOI_PLANILLA_UNIFICADA, CALCULAR_MORA," +
                "ID_SOI_ENT_FIN_NUM_OC, ID_SOI_OPERADOR_NUM_OC, ID_SOI_ADMRA_ARP_REF, " +
                "COD_SOI_ADMRA_ARP_REF, ID_SOI_RESP_LIQUI_APTE, NUMERO_PLANILLA_REFERIDA, " +
                "CONFIRMACION_RETROACTIVOS, CONFIRMACION_REFERIDA, CODIGO_TP_PLANILLA_REF, " +
                "ID_SOI_TP_PLANILLA_REF, GUARDADA_COMPLETAMENTE, CANTIDAD_COTIZANTE, " +
                "ARCHIVO_PLANO, IP_MODIFICACION, FECHA_MODIFICACION, " +
                "USUARIO_MODIFICACION, FECHA_CREACION, PERIODO_OTROS_VAL, " +
                "PERIODO_SALUD_VAL, ID_FILIAL_VAL, NOMBRE_FILIAL_VAL, " +
                "CODIGO_FILIAL_VAL, VALOR_MORA, TASA_MORA, " +
                "DIAS_MORA, CODIGO_ADMRA_CCF, ID_SOI_ADMRA_CCF, " +
                "IVA_COMISION, COMISION, ID_FILIAL, " +
                "FORMA_ELABORACION, ID_ESTADO, CODIGO_OPERADOR_PILA, " +
                "NUMERO_EMPLEADOS, FECHA_PLANILLA_REFERIDA, CODIGO_ADMRA_ARP, " +
                "ID_SOI_ADMRA_ARP, CODIGO_TP_PLANILLA, NOMBRE_FILIAL, " +
                "CODIGO_FILIAL, VALOR_TOTAL, FECHA_PAGO_EFECTIVA, " +
                "FECHA_PAGO_CALENDARIO, ID_SOI_OPERADOR_PILA, ID_SOI_TP_PLANILLA, " +
                "MODALIDAD, PERIODO_OTROS, PERIODO_SALUD, " +
                "NUMERO_ELECTRONICA, NUMERO_ASISTIDA, SECUENCIA, " +
                "IP_CREACION, USUARIO_CREACION, ID_SOI_PLANILLA) " +

                "VALUES " +
                "(:aceptaPymes," +
                ":idSoiSoporteUsuario, :idEstadoAnterior, :idSoiPlanillaUnificada, :calcularMora," +
                ":idSoiEntFinNumOc, :idSoiOperadorNumOc, :idSoiAdmraArpRef, " +
                ":codSoiAdmraArpRef, :idSoiRespLiquiApte, :numeroPlanillaReferida, " +
                ":confirmacionRetroactivos, :confirmacionReferida, :codigoTpPlanillaRef, " +
                ":idSoiTpPlanillaRef, :guardadaCompletamente, :cantidadCotizante, " +
                ":archivoPlano, :ipModificacion, :fechaModificacion, " +
                ":usuarioModificacion, :fechaCreacion, :periodoOtrosVal, " +
                ":periodoSaludVal, :idFilialVal, :nombreFilialVal, " +
                ":codigoFilialVal, :valorMora, :tasaMora, " +
                ":diasMora, :codigoAdmraCcf, :idSoiAdmraCcf, " +
                ":ivaComision, :comision, :idFilial, " +
                ":formaElaboracion, :idEstado, :codigoOperadorPila, " +
                ":numeroEmpleados, :fechaPlanillaReferida, :codigoAdmraArp, " +
                ":idSoiAdmraArp, :codigoTpPlanilla, :nombreFilial, " +
                ":codigoFilial, :valorTotal, :fechaPagoEfectiva, " +
                ":fechaPagoCalendario, :idSoiOperadorPila, :idSoiTpPlanilla, " +
                ":modalidad, :periodoOtros, :periodoSalud, " +
                ":numeroElectronica, :numeroAsistida, :secuencia, " +
                ":ipCreacion, :usuarioCreacion, SEQ_SOI_PLANILLA.nextval)";
            
            // Naming ID_SOI_PLANILLA here asks the driver to return that column as a generated key
            // after the insert. Without it, getGeneratedKeys would not expose the sequence value.
            ps =
                conn.prepareStatement(
                    stmt, new String[] {"ID_SOI_PLANILLA"});
            bindInsertStatementValues(ps, planillaVO);
            ps.executeUpdate();
            
            // The id comes from the sequence, so read it back as a generated key
            rst = ps.getGeneratedKeys();

            // If the driver returns no key row, the VO keeps the id it had before the call.
            if (rst.next()) {
                // Column 1 is the only key requested above, ID_SOI_PLANILLA.
                planillaVO.setIdSoiPlanilla(rst.getLong(1));
            }

            // Logged only after a successful insert, with the VO already carrying its new id.
            logger.debug("[OraclePlanillaDAO.insertar(PlanillaVO)][" +
                         stmt + "][" + planillaVO + "]");

            return planillaVO;

        } catch (SQLException se) {
            // stmt is declared inside the try block and is not in scope here. The SQL is therefore
            // repeated in full and must match the text above to log what actually ran.
            logger.error("[ERROR][OraclePlanillaDAO.insertar(PlanillaVO)][" +
                         "INSERT INTO SOI_PLANILLA " +
                         "(ACEPTA_PYMES, ID_SOI_SOPORTE_USUARIO, ID_ESTADO_ANTERIOR, " +
                         "ID_SOI_PLANILLA_UNIFICADA, CALCULAR_MORA," +
                         "ID_SOI_ENT_FIN_NUM_OC, ID_SOI_OPERADOR_NUM_OC, ID_SOI_ADMRA_ARP_REF, " +
                         "COD_SOI_ADMRA_ARP_REF, ID_SOI_RESP_LIQUI_APTE, NUMERO_PLANILLA_REFERIDA, " +
                         "CONFIRMACION_RETROACTIVOS, CONFIRMACION_REFERIDA, CODIGO_TP_PLANILLA_REF, " +
                         "ID_SOI_TP_PLANILLA_REF, GUARDADA_COMPLETAMENTE, CANTIDAD_COTIZANTE, " +
                         "ARCHIVO_PLANO, IP_MODIFICACION, FECHA_MODIFICACION, " +
                         "USUARIO_MODIFICACION, FECHA_CREACION, PERIODO_OTROS_VAL, " +
                         "PERIODO_SALUD_VAL, ID_FILIAL_VAL, NOMBRE_FILIAL_VAL, " +
                         "CODIGO_FILIAL_VAL, VALOR_MORA, TASA_MORA, " +
                         "DIAS_MORA, CODIGO_ADMRA_CCF, ID_SOI_ADMRA_CCF, " +
                         "IVA_COMISION, COMISION, ID_FILIAL, " +
                         "FORMA_ELABORACION, ID_ESTADO, CODIGO_OPERADOR_PILA, " +
                         "NUMERO_EMPLEADOS, FECHA_PLANILLA_REFERIDA, CODIGO_ADMRA_ARP, " +
                         "ID_SOI_ADMRA_ARP, CODIGO_TP_PLANILLA, NOMBRE_FILIAL, " +
                         "CODIGO_FILIAL, VALOR_TOTAL, FECHA_PAGO_EFECTIVA, " +
                         "FECHA_PAGO_CALENDARIO, ID_SOI_OPERADOR_PILA, ID_SOI_TP_PLANILLA, " +
                         "MODALIDAD, PERIODO_OTROS, PERIODO_SALUD, " +
                         "NUMERO_ELECTRONICA, NUMERO_ASISTIDA, SECUENCIA, " +
                         "IP_CREACION, USUARIO_CREACION, ID_SOI_PLANILLA) " +

                        "VALUES " +
                        "(:aceptaPymes," +
                        ":idSoiSoporteUsuario, :idEstadoAnterior, :idSoiPlanillaUnificada, :calcularMora," +
                        ":idSoiEntFinNumOc, :idSoiOperadorNumOc, :idSoiAdmraArpRef, " +
                        ":codSoiAdmraArpRef, :idSoiRespLiquiApte, :numeroPlanillaReferida, " +
                        ":confirmacionRetroactivos, :confirmacionReferida, :codigoTpPlanillaRef, " +
                        ":idSoiTpPlanillaRef, :guardadaCompletamente, :cantidadCotizante, " +
                        ":archivoPlano, :ipModificacion, :fechaModificacion, " +
                        ":usuarioModificacion, :fechaCreacion, :periodoOtrosVal, " +
                        ":periodoSaludVal, :idFilialVal, :nombreFilialVal, " +
                        ":codigoFilialVal, :valorMora, :tasaMora, " +
                        ":diasMora, :codigoAdmraCcf, :idSoiAdmraCcf, " +
                        ":ivaComision, :comision, :idFilial, " +
                        ":formaElaboracion, :idEstado, :codigoOperadorPila, " +
                        ":numeroEmpleados, :fechaPlanillaReferida, :codigoAdmraArp, " +
                        ":idSoiAdmraArp, :codigoTpPlanilla, :nombreFilial, " +
                        ":codigoFilial, :valorTotal, :fechaPagoEfectiva, " +
                        ":fechaPagoCalendario, :idSoiOperadorPila, :idSoiTpPlanilla, " +
                        ":modalidad, :periodoOtros, :periodoSalud, " +
                        ":numeroElectronica, :numeroAsistida, :secuencia, " +
                        ":ipCreacion, :usuarioCreacion, SEQ_SOI_PLANILLA.nextval)]["
                         + planillaVO + "]", se);
            // The SQLException is kept as the cause, so the driver's error code and message stay
            // reachable from the caller.
            throw new SystemException(0, se);
        } finally {
            // The result set is closed before the statement that produced it.
            if (rst != null) {
                try {
                    rst.close();
                } catch (SQLException se) {
                    // Close failures are only logged as warnings. This way they neither replace
                    // the original exception nor stop a successful insert from returning.
                    logger.warn("Excepci?n al cerrar resultset: ", se);
                }
            }
            // The statement is closed even when executeUpdate or getGeneratedKeys failed, since ps
            // is set as soon as prepareStatement succeeds.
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
