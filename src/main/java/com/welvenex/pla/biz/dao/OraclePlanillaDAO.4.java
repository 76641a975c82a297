package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PlanillaVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

/**
 * Oracle-specific data access for PlanillaVO. Parameters are bound by name, so each name used here
 * must match a placeholder of the same name in the SQL the statement was prepared with.
 */
public class OraclePlanillaDAO extends CommonDAO {

    /**
     * Binds every named parameter of the update statement from the VO. Each name is bound on every
     * call, either to its value or to a typed NULL, so no placeholder is left unbound. Because
     * binding is by name, the order of the blocks below does not matter.
     */
    private void bindUpdateStatementValues(PreparedStatement ps1, PlanillaVO planilla) throws SQLException {
        // Named binding needs the Oracle driver's interface. The caller must pass a statement that
        // is an OraclePreparedStatement instance, or this cast throws ClassCastException.
        OraclePreparedStatement ps = (OraclePreparedStatement) ps1;
        // The explicit null checks are needed because the wrapper values are unboxed into
        // setIntAtName and setLongAtName, and unboxing null throws NullPointerException.
        if (null != planilla.getAceptaPymes()) {
            ps.setIntAtName("aceptaPymes", planilla.getAceptaPymes());
        } else {
            // A null value is bound as a typed SQL NULL. The declared type follows the column
            // kind: NUMERIC for numbers, VARCHAR for text and TIMESTAMP for dates.
            ps.setNullAtName("aceptaPymes", java.sql.Types.NUMERIC);
        }

        if (null != planilla.getIdSoiSoporteUsuario()) {
            ps.setLongAtName("idSoiSoporteUsuario", planilla.getIdSoiSoporteUsuario());
        } else {
            ps.setNullAtName("idSoiSoporteUsuario", java.sql.Types.NUMERIC);
        }

        if (null != planilla.getIdEstadoAnterior()) {
            ps.setIntAtName("idEstadoAnterior", planilla.getIdEstadoAnterior());
        } else {
            ps.setNullAtName("idEstadoAnterior", java.sql.Types.NUMERIC);
        }

        if (null != planilla.getIdSoiPlanillaUnificada()) {
            ps.setLongAtName("idSoiPlanillaUnificada", planilla.getIdSoiPlanillaUnificada());
        } else {
            ps.setNullAtName("idSoiPlanillaUnificada", java.sql.Types.NUMERIC);
        }

        if (null != planilla.getCalcularMora()) {
            ps.setIntAtName("calcularMora", planilla.getCalcularMora());
        } else {
            ps.setNullAtName("calcularMora", java.sql.Types.NUMERIC);
        }

        if (null != planilla.getIdSoiEntFinNumOc()) {
            ps.setIntAtName("idSoiEntFinNumOc", planilla.getIdSoiEntFinNumOc());
        } else {
            ps.setNullAtName("idSoiEntFinNumOc", java.sql.Types.NUMERIC);
        }

        if (null != planilla.getIdSoiOperadorNumOc()) {
            ps.setIntAtName("idSoiOperadorNumOc", planilla.getIdSoiOperadorNumOc());
        } else {
            ps.setNullAtName("idSoiOperadorNumOc", java.sql.Types.NUMERIC);
        }

        if (null != planilla.getIdSoiAdmraArpRef()) {
            ps.setIntAtName("idSoiAdmraArpRef", planilla.getIdSoiAdmraArpRef());
        } else {
            ps.setNullAtName("idSoiAdmraArpRef", java.sql.Types.NUMERIC);
        }

        if (null != planilla.getCodSoiAdmraArpRef()) {
            // Text values are stored in upper case. For example, "abc" is written as "ABC".
            ps.setStringAtName("codSoiAdmraArpRef", planilla.getCodSoiAdmraArpRef().toUpperCase());
        } else {
            ps.setNullAtName("codSoiAdmraArpRef", java.sql.Types.VARCHAR);
        }

        if (null != planilla.getIdSoiRespLiquiApte()) {
            ps.setLongAtName("idSoiRespLiquiApte", planilla.getIdSoiRespLiquiApte());
        } else {
            ps.setNullAtName("idSoiRespLiquiApte", java.sql.Types.NUMERIC);
        }

        if (null != planilla.getNumeroPlanillaReferida()) {
            ps.setStringAtName("numeroPlanillaReferida", planilla.getNumeroPlanillaReferida().toUpperCase());
        } else {
            ps.setNullAtName("numeroPlanillaReferida", java.sql.Types.VARCHAR);
        }
        if (null != planilla.getConfirmacionRetroactivos()) {
            // The value is unboxed with an explicit intValue() instead of autoboxing; the bound
            // int is the same either way.
            ps.setIntAtName("confirmacionRetroactivos", planilla.getConfirmacionRetroactivos().intValue());
        } else {
            ps.setNullAtName("confirmacionRetroactivos", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getConfirmacionReferida()) {
            ps.setIntAtName("confirmacionReferida", planilla.getConfirmacionReferida());
        } else {
            ps.setNullAtName("confirmacionReferida", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getCodigoTpPlanillaRef()) {
            ps.setStringAtName("codigoTpPlanillaRef", planilla.getCodigoTpPlanillaRef().toUpperCase());
        } else {
            ps.setNullAtName("codigoTpPlanillaRef", java.sql.Types.VARCHAR);
        }
        if (null != planilla.getIdSoiTpPlanillaRef()) {
            ps.setIntAtName("idSoiTpPlanillaRef", planilla.getIdSoiTpPlanillaRef());
        } else {
            ps.setNullAtName("idSoiTpPlanillaRef", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getGuardadaCompletamente()) {
            ps.setIntAtName("guardadaCompletamente", planilla.getGuardadaCompletamente());
        } else {
            ps.setNullAtName("guardadaCompletamente", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getCantidadCotizante()) {
            ps.setLongAtName("cantidadCotizante", planilla.getCantidadCotizante());
        } else {
            ps.setNullAtName("cantidadCotizante", java.sql.Types.NUMERIC);
        }
        // Unlike the other text fields, this one is bound exactly as given, without upper-casing.
        if (null != planilla.getArchivoPlano()) {
            ps.setStringAtName("archivoPlano", planilla.getArchivoPlano());
        } else {
            ps.setNullAtName("archivoPlano", java.sql.Types.VARCHAR);
        }
        if (null != planilla.getIpModificacion()) {
            ps.setStringAtName("ipModificacion", planilla.getIpModificacion().toUpperCase());
        } else {
            ps.setNullAtName("ipModificacion", java.sql.Types.VARCHAR);
        }
        if (null != planilla.getFechaModificacion()) {
            // The VO date is converted to java.sql.Timestamp by CalendarConverter before binding,
            // so it keeps its time of day as well as its date.
            ps.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(planilla.getFechaModificacion()));
        } else {
            ps.setNullAtName("fechaModificacion", java.sql.Types.TIMESTAMP);
        }
        if (null != planilla.getUsuarioModificacion()) {
            ps.setStringAtName("usuarioModificacion", planilla.getUsuarioModificacion().toUpperCase());
        } else {
            ps.setNullAtName("usuarioModificacion", java.sql.Types.VARCHAR);
        }

        // The creation audit values are bound here too. If the update SQL uses them, a null in the
        // VO overwrites the stored value with NULL.
        if (null != planilla.getFechaCreacion()) {
            ps.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(planilla.getFechaCreacion()));
        } else {
            ps.setNullAtName("fechaCreacion", java.sql.Types.TIMESTAMP);
        }
        if (null != planilla.getPeriodoOtrosVal()) {
            ps.setTimestampAtName("periodoOtrosVal", CalendarConverter.getSqlTimestampFromCalendar(planilla.getPeriodoOtrosVal()));
        } else {
            ps.setNullAtName("periodoOtrosVal", java.sql.Types.TIMESTAMP);
        }
        if (null != planilla.getPeriodoSaludVal()) {
            ps.setTimestampAtName("periodoSaludVal", CalendarConverter.getSqlTimestampFromCalendar(planilla.getPeriodoSaludVal()));
        } else {
            ps.setNullAtName("periodoSaludVal", java.sql.Types.TIMESTAMP);
        }
        if (null != planilla.getIdFilialVal()) {
            ps.setLongAtName("idFilialVal", planilla.getIdFilialVal());
        } else {
            ps.setNullAtName("idFilialVal", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getNombreFilialVal()) {
            ps.setStringAtName("nombreFilialVal", planilla.getNombreFilialVal().toUpperCase());
        } else {
            ps.setNullAtName("nombreFilialVal", java.sql.Types.VARCHAR);
        }
        if (null != planilla.getCodigoFilialVal()) {
            ps.setStringAtName("codigoFilialVal", planilla.getCodigoFilialVal().toUpperCase());
        } else {
            ps.setNullAtName("codigoFilialVal", java.sql.Types.VARCHAR);
        }
        if (null != planilla.getValorMora()) {
            // Money and rate values are bound as BigDecimal, so the exact scale the VO carries
            // reaches the database.
            ps.setBigDecimalAtName("valorMora", planilla.getValorMora());
        } else {
            ps.setNullAtName("valorMora", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getTasaMora()) {
            ps.setBigDecimalAtName("tasaMora", planilla.getTasaMora());
        } else {
            ps.setNullAtName("tasaMora", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getDiasMora()) {
            ps.setLongAtName("diasMora", planilla.getDiasMora());
        } else {
            ps.setNullAtName("diasMora", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getCodigoAdmraCcf()) {
            ps.setStringAtName("codigoAdmraCcf", planilla.getCodigoAdmraCcf().toUpperCase());
        } else {
            ps.setNullAtName("codigoAdmraCcf", java.sql.Types.VARCHAR);
        }
        if (null != planilla.getIdSoiAdmraCcf()) {
            ps.setIntAtName("idSoiAdmraCcf", planilla.getIdSoiAdmraCcf());
        } else {
            ps.setNullAtName("idSoiAdmraCcf", java.sql.Types.NUMERIC);
        }

        if (null != planilla.getIvaComision()) {
            ps.setBigDecimalAtName("ivaComision", planilla.getIvaComision());
        } else {
            ps.setNullAtName("ivaComision", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getComision()) {
            ps.setBigDecimalAtName("comision", planilla.getComision());
        } else {
            ps.setNullAtName("comision", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getIdFilial()) {
            ps.setLongAtName("idFilial", planilla.getIdFilial());
        } else {
            ps.setNullAtName("idFilial", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getFormaElaboracion()) {
            ps.setIntAtName("formaElaboracion", planilla.getFormaElaboracion());
        } else {
            ps.setNullAtName("formaElaboracion", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getIdEstado()) {
            ps.setIntAtName("idEstado", planilla.getIdEstado());
        } else {
            ps.setNullAtName("idEstado", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getCodigoOperadorPila()) {
            ps.setStringAtName("codigoOperadorPila", planilla.getCodigoOperadorPila().toUpperCase());
        } else {
            ps.setNullAtName("codigoOperadorPila", java.sql.Types.VARCHAR);
        }
        if (null != planilla.getNumeroEmpleados()) {
            ps.setLongAtName("numeroEmpleados", planilla.getNumeroEmpleados());
        } else {
            ps.setNullAtName("numeroEmpleados", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getFechaPlanillaReferida()) {
            ps.setTimestampAtName("fechaPlanillaReferida", CalendarConverter.getSqlTimestampFromCalendar(planilla.getFechaPlanillaReferida()));
        } else {
            ps.setNullAtName("fechaPlanillaReferida", java.sql.Types.TIMESTAMP);
        }
        if (null != planilla.getCodigoAdmraArp()) {
            ps.setStringAtName("codigoAdmraArp", planilla.getCodigoAdmraArp().toUpperCase());
        } else {
            ps.setNullAtName("codigoAdmraArp", java.sql.Types.VARCHAR);
        }
        if (null != planilla.getIdSoiAdmraArp()) {
            ps.setIntAtName("idSoiAdmraArp", planilla.getIdSoiAdmraArp());
        } else {
            ps.setNullAtName("idSoiAdmraArp", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getCodigoTpPlanilla()) {
            ps.setStringAtName("codigoTpPlanilla", planilla.getCodigoTpPlanilla().toUpperCase());
        } else {
            ps.setNullAtName("codigoTpPlanilla", java.sql.Types.VARCHAR);
        }

        if (null != planilla.getNombreFilial()) {
            ps.setStringAtName("nombreFilial", planilla.getNombreFilial().toUpperCase());
        } else {
            ps.setNullAtName("nombreFilial", java.sql.Types.VARCHAR);

        }
        if (null != planilla.getCodigoFilial()) {
            ps.setStringAtName("codigoFilial", planilla.getCodigoFilial().toUpperCase());
        } else {
            ps.setNullAtName("codigoFilial", java.sql.Types.VARCHAR);

        }

        if (null != planilla.getValorTotal()) {
            ps.setBigDecimalAtName("valorTotal", planilla.getValorTotal());
        } else {
            ps.setNullAtName("valorTotal", java.sql.Types.NUMERIC);
        }

        if (null != planilla.getFechaPagoEfectiva()) {
            ps.setTimestampAtName("fechaPagoEfectiva", CalendarConverter.getSqlTimestampFromCalendar(planilla.getFechaPagoEfectiva()));
        } else {
            ps.setNullAtName("fechaPagoEfectiva", java.sql.Types.TIMESTAMP);
        }
        if (null != planilla.getFechaPagoCalendario()) {
            ps.setTimestampAtName("fechaPagoCalendario", CalendarConverter.getSqlTimestampFromCalendar(planilla.getFechaPagoCalendario()));
        } else {
            ps.setNullAtName("fechaPagoCalendario", java.sql.Types.TIMESTAMP);
        }
        if (null != planilla.getIdSoiOperadorPila()) {
            ps.setIntAtName("idSoiOperadorPila", planilla.getIdSoiOperadorPila());
        } else {
            ps.setNullAtName("idSoiOperadorPila", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getIdSoiTpPlanilla()) {
            ps.setIntAtName("idSoiTpPlanilla", planilla.getIdSoiTpPlanilla());
        } else {
            ps.setNullAtName("idSoiTpPlanilla", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getModalidad()) {
            ps.setIntAtName("modalidad", planilla.getModalidad());
        } else {
            ps.setNullAtName("modalidad", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getPeriodoOtros()) {
            ps.setTimestampAtName("periodoOtros", CalendarConverter.getSqlTimestampFromCalendar(planilla.getPeriodoOtros()));
        } else {
            ps.setNullAtName("periodoOtros", java.sql.Types.TIMESTAMP);
        }
        if (null != planilla.getPeriodoSalud()) {
            ps.setTimestampAtName("periodoSalud", CalendarConverter.getSqlTimestampFromCalendar(planilla.getPeriodoSalud()));
        } else {
            ps.setNullAtName("periodoSalud", java.sql.Types.TIMESTAMP);
        }
        if (null != planilla.getNumeroElectronica()) {
            ps.setStringAtName("numeroElectronica", planilla.getNumeroElectronica().toUpperCase());
        } else {
            ps.setNullAtName("numeroElectronica", java.sql.Types.VARCHAR);
        }
        if (null != planilla.getNumeroAsistida()) {
            ps.setStringAtName("numeroAsistida", planilla.getNumeroAsistida().toUpperCase());
        } else {
            ps.setNullAtName("numeroAsistida", java.sql.Types.VARCHAR);
        }
        if (null != planilla.getSecuencia()) {
            ps.setIntAtName("secuencia", planilla.getSecuencia());
        } else {
            ps.setNullAtName("secuencia", java.sql.Types.NUMERIC);
        }
        // The row identifier is bound by name like any other value. Its position at the end of the
        // method has no effect on which row is matched.
        if (null != planilla.getIdSoiPlanilla()) {
            ps.setLongAtName("idSoiPlanilla", planilla.getIdSoiPlanilla());
        } else {
            ps.setNullAtName("idSoiPlanilla", java.sql.Types.NUMERIC);
        }
        if (null != planilla.getIpCreacion()) {
            ps.setStringAtName("ipCreacion", planilla.getIpCreacion().toUpperCase());
        } else {
            ps.setNullAtName("ipCreacion", java.sql.Types.VARCHAR);
        }
        if (null != planilla.getUsuarioCreacion()) {
            ps.setStringAtName("usuarioCreacion", planilla.getUsuarioCreacion().toUpperCase());
        } else {
            ps.setNullAtName("usuarioCreacion", java.sql.Types.VARCHAR);
        }
    }

    /**
     * Binds only the key of the select. idSoiPlanilla must not be null, because it is unboxed to
     * long here without a check and a null value throws NullPointerException.
     */
    private void bindSelectStatementValues(PreparedStatement ps1, PlanillaVO planilla) throws SQLException {
        OraclePreparedStatement ps = (OraclePreparedStatement) ps1;
        ps.setLongAtName("idSoiPlanilla", planilla.getIdSoiPlanilla());
    }

    /**
     * Reads the column aliased "idPlanilla" into idSoiPlanilla. The result set must already be
     * positioned on a row. getLong returns 0 when the column is SQL NULL, so an id of 0 can also
     * mean no value.
     */
    private void buildForSelectConsultaId(ResultSet rs, PlanillaVO planilla) throws SQLException {
        planilla.setIdSoiPlanilla(rs.getLong("idPlanilla"));
    }

}
