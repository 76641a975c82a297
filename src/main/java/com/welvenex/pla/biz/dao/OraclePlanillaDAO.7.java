package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PlanillaVO;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * Reads SOI_PLANILLA rows and maps them into PlanillaVO objects.
 */
public class OraclePlanillaDAO extends CommonDAO {

    private static final Logger logger = Logger.getLogger(OraclePlanillaDAO.class.getName());

    /**
     * Looks up the current row for the id carried by planillaVO. Returns null when no row with
     * VIGENTE=1 matches. A SQLException is logged with the SQL and the input, then rethrown as a
     * SystemException.
     */
    public PlanillaVO findByPk(PlanillaVO planillaVO)
            throws ApplicationException {

        PreparedStatement ps = null;
        ResultSet rst = null;
        PlanillaVO planillaVOFound = null;

        StringBuilder sb = new StringBuilder();
        sb.append("SELECT ");
        sb.append("SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, ");
        sb.append("SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, ");
        sb.append("SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, ");
        sb.append("SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, ");
        sb.append("SOI_PLANILLA.CALCULAR_MORA calcularMora, ");
        sb.append("SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, ");
        sb.append(
                "SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, ");
        sb.append("SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, ");
        sb.append(
                "SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, ");
        sb.append(
                "SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, ");
        sb.append(
                "SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, ");
        sb.append(
                "SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, ");
        sb.append(
                "SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, ");
        sb.append(
                "SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, ");
        sb.append(
                "SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, ");
        sb.append(
                "SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, ");
        sb.append("SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, ");
        sb.append("SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, ");
        sb.append("SOI_PLANILLA.IP_MODIFICACION ipModificacion, ");
        sb.append(
                "SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, ");
        sb.append(
                "SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, ");
        sb.append("SOI_PLANILLA.FECHA_CREACION fechaCreacion, ");
        sb.append(
                "SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, ");
        sb.append(
                "SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, ");
        sb.append("SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, ");
        sb.append("SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, ");
        sb.append("SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, ");
        sb.append("SOI_PLANILLA.VALOR_MORA valorMora, ");
        sb.append("SOI_PLANILLA.TASA_MORA tasaMora, ");
        sb.append("SOI_PLANILLA.DIAS_MORA diasMora, ");
        sb.append("SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, ");
        sb.append("SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, ");
        sb.append("SOI_PLANILLA.IVA_COMISION ivaComision, ");
        sb.append("SOI_PLANILLA.COMISION comision, ");
        sb.append("SOI_PLANILLA.ID_FILIAL idFilial, ");
        sb.append(
                "SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, ");
        sb.append("SOI_PLANILLA.ID_ESTADO idEstado, ");
        sb.append(
                "SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, ");
        sb.append("SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, ");
        sb.append(
                "SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, ");
        sb.append("SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, ");
        sb.append("SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, ");
        sb.append(
                "SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, ");
        sb.append("SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, ");
        sb.append("SOI_PLANILLA.CODIGO_FILIAL codigoFilial, ");
        sb.append("SOI_PLANILLA.VALOR_TOTAL valorTotal, ");
        sb.append(
                "SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, ");
        sb.append(
                "SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, ");
        sb.append(
                "SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, ");
        sb.append("SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, ");
        sb.append("SOI_PLANILLA.MODALIDAD modalidad, ");
        sb.append("SOI_PLANILLA.PERIODO_OTROS periodoOtros, ");
        sb.append("SOI_PLANILLA.PERIODO_SALUD periodoSalud, ");
        sb.append(
                "SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, ");
        sb.append("SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, ");
        sb.append("SOI_PLANILLA.SECUENCIA secuencia, ");
        sb.append("SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, ");
        // This column is not qualified with the table name. It is read back below under the label
        // idTmpPlanilla, and JDBC label lookup ignores case, so this alias must keep the same
        // letters.
        sb.append("ID_TMP_PLANILLA idtmpplanilla, ");
        sb.append("SOI_PLANILLA.IP_CREACION ipCreacion, ");
        sb.append("SOI_PLANILLA.USUARIO_CREACION usuarioCreacion ");

        sb.append("FROM SOI_PLANILLA ");
        sb.append("WHERE ");
        // This uses a named marker, not a plain JDBC '?'. The SQL text and
        // bindSelectStatementValues must agree on how the marker is bound.
        sb.append(
                "SOI_PLANILLA.ID_SOI_PLANILLA = :idSoiPlanilla ");
        // Only current rows count. A planilla with no VIGENTE=1 row is treated as not found.
        sb.append("AND SOI_PLANILLA.VIGENTE=1 ");

        sb.append("ORDER BY ");

        sb.append("idSoiPlanilla");

        try {

            Connection conn = getConnection();

            ps = conn.prepareStatement(sb.toString());

            bindSelectStatementValues(ps, planillaVO);

            rst = ps.executeQuery();

            // Only the first row is mapped, and any later rows are ignored.
            if (rst.next()) {
                planillaVOFound = new PlanillaVO();
                buildVOForSelects(rst, planillaVOFound);
                // getLong returns 0 for SQL NULL. Checking getBigDecimal first keeps a NULL column
                // from being stored as id 0.
                if (rst.getBigDecimal("idTmpPlanilla") != null) {
                    planillaVOFound.setIdTmpPlanilla(rst.getLong("idTmpPlanilla"));
                }
            }

            // This is logged only after the query succeeds. Failures are logged at error level
            // instead.
            logger.debug("[OraclePlanillaDAO.findByPk(PlanillaVO)]["
                    + sb.toString() + "][" + planillaVO + "]");

        } catch (SQLException se) {

            logger.error("[ERROR][OraclePlanillaDAO.findByPk(PlanillaVO)]["
                    + sb.toString() + "][" + planillaVO + "]", se);

            throw new SystemException(0, se);

        } finally {
            // The result set is closed before its statement. A failed close is only logged, so it
            // cannot replace the return value or the exception already being thrown.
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

        return planillaVOFound;
    }

}
