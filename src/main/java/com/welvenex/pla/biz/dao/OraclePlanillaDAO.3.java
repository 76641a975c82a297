package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PlanillaVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

/**
 * Data access for planilla rows over an Oracle connection. Binding uses Oracle named parameters,
 * so every statement this class binds must come from the Oracle driver.
 */
public class OraclePlanillaDAO extends CommonDAO {

	/**
	 * This text stops inside an open "in(" list, so it is only a prefix. The estado ids and the
	 * closing parenthesis have to be appended before it is prepared, and idSoiAportante and
	 * vigente still need binding.
	 */
	private static final String SQL_SEL_PNLLAS = "select "
		  +  "pnlla.id_soi_planilla idPlanilla "
		+ "from "
		+  "soi_planilla pnlla, "
		+  "soi_planilla_apte apte "
		+ "where "
		+ "pnlla.id_soi_planilla = apte.id_soi_planilla "
		+ "and apte.id_soi_aportante=: idSoiAportante "
		+ "and vigente=: vigente "
		+ "and pnlla.id_estado in( ";

	public OraclePlanillaDAO(Connection conn) {
		super(conn);
	}

	/*
	 * Binds the values of a PlanillaVO to the named parameters of an Oracle
	 * insert statement.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, PlanillaVO planillaVO) throws SQLException {
		// The cast throws ClassCastException when the statement is not an Oracle one, such as a
		// wrapper that implements only PreparedStatement.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// Each parameter is bound in both branches, either with its value or as a typed SQL NULL,
		// so no name in the insert is left unbound. The null check must come first: the int and
		// long setters take primitives, and unboxing a null wrapper would throw
		// NullPointerException. Binding is by name, so the order of these blocks does not matter.
		// A new column needs only its own block, with a name that exactly matches its placeholder
		// in the statement.
		if (planillaVO.getAceptaPymes() != null) {
			stm.setIntAtName("aceptaPymes", planillaVO.getAceptaPymes());
		} else {
			stm.setNullAtName("aceptaPymes", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getIdSoiSoporteUsuario() != null) {
			stm.setLongAtName("idSoiSoporteUsuario", planillaVO.getIdSoiSoporteUsuario());
		} else {
			stm.setNullAtName("idSoiSoporteUsuario", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getIdEstadoAnterior() != null) {
			stm.setIntAtName("idEstadoAnterior", planillaVO.getIdEstadoAnterior());
		} else {
			stm.setNullAtName("idEstadoAnterior", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getIdSoiPlanillaUnificada() != null) {
			stm.setLongAtName("idSoiPlanillaUnificada", planillaVO.getIdSoiPlanillaUnificada());
		} else {
			stm.setNullAtName("idSoiPlanillaUnificada", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getCalcularMora() != null) {
			stm.setIntAtName("calcularMora", planillaVO.getCalcularMora());
		} else {
			stm.setNullAtName("calcularMora", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getIdSoiEntFinNumOc() != null) {
			stm.setIntAtName("idSoiEntFinNumOc", planillaVO.getIdSoiEntFinNumOc());
		} else {
			stm.setNullAtName("idSoiEntFinNumOc", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getIdSoiOperadorNumOc() != null) {
			stm.setIntAtName("idSoiOperadorNumOc", planillaVO.getIdSoiOperadorNumOc());
		} else {
			stm.setNullAtName("idSoiOperadorNumOc", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getIdSoiAdmraArpRef() != null) {
			stm.setIntAtName("idSoiAdmraArpRef", planillaVO.getIdSoiAdmraArpRef());
		} else {
			stm.setNullAtName("idSoiAdmraArpRef", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getCodSoiAdmraArpRef() != null) {
			// Codes, names, users and numbers are stored upper-cased. toUpperCase() follows the
			// JVM default locale, so the stored text depends on the locale the server runs with.
			stm.setStringAtName("codSoiAdmraArpRef", planillaVO.getCodSoiAdmraArpRef().toUpperCase());
		} else {
			stm.setNullAtName("codSoiAdmraArpRef", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getIdSoiRespLiquiApte() != null) {
			stm.setLongAtName("idSoiRespLiquiApte", planillaVO.getIdSoiRespLiquiApte());
		} else {
			stm.setNullAtName("idSoiRespLiquiApte", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getNumeroPlanillaReferida() != null) {
			stm.setStringAtName("numeroPlanillaReferida", planillaVO.getNumeroPlanillaReferida().toUpperCase());
		} else {
			stm.setNullAtName("numeroPlanillaReferida", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getConfirmacionRetroactivos() != null) {
			stm.setIntAtName("confirmacionRetroactivos", planillaVO.getConfirmacionRetroactivos());
		} else {
			stm.setNullAtName("confirmacionRetroactivos", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getConfirmacionReferida() != null) {
			stm.setIntAtName("confirmacionReferida", planillaVO.getConfirmacionReferida());
		} else {
			stm.setNullAtName("confirmacionReferida", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getCodigoTpPlanillaRef() != null) {
			stm.setStringAtName("codigoTpPlanillaRef", planillaVO.getCodigoTpPlanillaRef().toUpperCase());
		} else {
			stm.setNullAtName("codigoTpPlanillaRef", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getIdSoiTpPlanillaRef() != null) {
			stm.setIntAtName("idSoiTpPlanillaRef", planillaVO.getIdSoiTpPlanillaRef());
		} else {
			stm.setNullAtName("idSoiTpPlanillaRef", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getGuardadaCompletamente() != null) {
			stm.setIntAtName("guardadaCompletamente", planillaVO.getGuardadaCompletamente());
		} else {
			stm.setNullAtName("guardadaCompletamente", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getCantidadCotizante() != null) {
			stm.setLongAtName("cantidadCotizante", planillaVO.getCantidadCotizante());
		} else {
			stm.setNullAtName("cantidadCotizante", java.sql.Types.NUMERIC);
		}
		// archivoPlano is the only string bound unchanged, with no upper-casing. A null still
		// becomes a VARCHAR NULL.
		if (planillaVO.getArchivoPlano() != null) {
			stm.setStringAtName("archivoPlano", planillaVO.getArchivoPlano());
		} else {
			stm.setNullAtName("archivoPlano", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getIpModificacion() != null) {
			// Upper-casing also reaches addresses. An IPv6 value such as "fe80::1" is stored as
			// "FE80::1", while an IPv4 value has no letters and is unchanged.
			stm.setStringAtName("ipModificacion", planillaVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getFechaModificacion() != null) {
			// CalendarConverter is only called for a present Calendar. A missing one is bound as a
			// NULL of type TIMESTAMP and never reaches the converter.
			stm.setTimestampAtName("fechaModificacion",
					CalendarConverter.getSqlTimestampFromCalendar(planillaVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", java.sql.Types.TIMESTAMP);
		}
		if (planillaVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", planillaVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion",
					CalendarConverter.getSqlTimestampFromCalendar(planillaVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", java.sql.Types.TIMESTAMP);
		}
		if (planillaVO.getPeriodoOtrosVal() != null) {
			stm.setTimestampAtName("periodoOtrosVal",
					CalendarConverter.getSqlTimestampFromCalendar(planillaVO.getPeriodoOtrosVal()));
		} else {
			stm.setNullAtName("periodoOtrosVal", java.sql.Types.TIMESTAMP);
		}
		if (planillaVO.getPeriodoSaludVal() != null) {
			stm.setTimestampAtName("periodoSaludVal",
					CalendarConverter.getSqlTimestampFromCalendar(planillaVO.getPeriodoSaludVal()));
		} else {
			stm.setNullAtName("periodoSaludVal", java.sql.Types.TIMESTAMP);
		}
		if (planillaVO.getIdFilialVal() != null) {
			stm.setLongAtName("idFilialVal", planillaVO.getIdFilialVal());
		} else {
			stm.setNullAtName("idFilialVal", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getNombreFilialVal() != null) {
			stm.setStringAtName("nombreFilialVal", planillaVO.getNombreFilialVal().toUpperCase());
		} else {
			stm.setNullAtName("nombreFilialVal", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getCodigoFilialVal() != null) {
			stm.setStringAtName("codigoFilialVal", planillaVO.getCodigoFilialVal().toUpperCase());
		} else {
			stm.setNullAtName("codigoFilialVal", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getValorMora() != null) {
			// Amounts are bound as BigDecimal, which keeps the exact digits and scale. For
			// example, 1234.50 reaches the NUMERIC column without passing through a double.
			stm.setBigDecimalAtName("valorMora", planillaVO.getValorMora());
		} else {
			stm.setNullAtName("valorMora", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getTasaMora() != null) {
			stm.setBigDecimalAtName("tasaMora", planillaVO.getTasaMora());
		} else {
			stm.setNullAtName("tasaMora", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getDiasMora() != null) {
			stm.setLongAtName("diasMora", planillaVO.getDiasMora());
		} else {
			stm.setNullAtName("diasMora", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getCodigoAdmraCcf() != null) {
			stm.setStringAtName("codigoAdmraCcf", planillaVO.getCodigoAdmraCcf().toUpperCase());
		} else {
			stm.setNullAtName("codigoAdmraCcf", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getIdSoiAdmraCcf() != null) {
			stm.setIntAtName("idSoiAdmraCcf", planillaVO.getIdSoiAdmraCcf());
		} else {
			stm.setNullAtName("idSoiAdmraCcf", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getIvaComision() != null) {
			stm.setBigDecimalAtName("ivaComision", planillaVO.getIvaComision());
		} else {
			stm.setNullAtName("ivaComision", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getComision() != null) {
			stm.setBigDecimalAtName("comision", planillaVO.getComision());
		} else {
			stm.setNullAtName("comision", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getIdFilial() != null) {
			stm.setLongAtName("idFilial", planillaVO.getIdFilial());
		} else {
			stm.setNullAtName("idFilial", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getFormaElaboracion() != null) {
			stm.setIntAtName("formaElaboracion", planillaVO.getFormaElaboracion());
		} else {
			stm.setNullAtName("formaElaboracion", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getIdEstado() != null) {
			stm.setIntAtName("idEstado", planillaVO.getIdEstado());
		} else {
			stm.setNullAtName("idEstado", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getCodigoOperadorPila() != null) {
			stm.setStringAtName("codigoOperadorPila", planillaVO.getCodigoOperadorPila().toUpperCase());
		} else {
			stm.setNullAtName("codigoOperadorPila", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getNumeroEmpleados() != null) {
			stm.setLongAtName("numeroEmpleados", planillaVO.getNumeroEmpleados());
		} else {
			stm.setNullAtName("numeroEmpleados", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getFechaPlanillaReferida() != null) {
			stm.setTimestampAtName("fechaPlanillaReferida",
					CalendarConverter.getSqlTimestampFromCalendar(planillaVO.getFechaPlanillaReferida()));
		} else {
			stm.setNullAtName("fechaPlanillaReferida", java.sql.Types.TIMESTAMP);
		}
		if (planillaVO.getCodigoAdmraArp() != null) {
			stm.setStringAtName("codigoAdmraArp", planillaVO.getCodigoAdmraArp().toUpperCase());
		} else {
			stm.setNullAtName("codigoAdmraArp", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getIdSoiAdmraArp() != null) {
			stm.setIntAtName("idSoiAdmraArp", planillaVO.getIdSoiAdmraArp());
		} else {
			stm.setNullAtName("idSoiAdmraArp", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getCodigoTpPlanilla() != null) {
			stm.setStringAtName("codigoTpPlanilla", planillaVO.getCodigoTpPlanilla().toUpperCase());
		} else {
			stm.setNullAtName("codigoTpPlanilla", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getNombreFilial() != null) {
			stm.setStringAtName("nombreFilial", planillaVO.getNombreFilial().toUpperCase());
		} else {
			stm.setNullAtName("nombreFilial", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getCodigoFilial() != null) {
			stm.setStringAtName("codigoFilial", planillaVO.getCodigoFilial().toUpperCase());
		} else {
			stm.setNullAtName("codigoFilial", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getValorTotal() != null) {
			stm.setBigDecimalAtName("valorTotal", planillaVO.getValorTotal());
		} else {
			stm.setNullAtName("valorTotal", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getFechaPagoEfectiva() != null) {
			stm.setTimestampAtName("fechaPagoEfectiva",
					CalendarConverter.getSqlTimestampFromCalendar(planillaVO.getFechaPagoEfectiva()));
		} else {
			stm.setNullAtName("fechaPagoEfectiva", java.sql.Types.TIMESTAMP);
		}
		if (planillaVO.getFechaPagoCalendario() != null) {
			stm.setTimestampAtName("fechaPagoCalendario",
					CalendarConverter.getSqlTimestampFromCalendar(planillaVO.getFechaPagoCalendario()));
		} else {
			stm.setNullAtName("fechaPagoCalendario", java.sql.Types.TIMESTAMP);
		}
		if (planillaVO.getIdSoiOperadorPila() != null) {
			stm.setIntAtName("idSoiOperadorPila", planillaVO.getIdSoiOperadorPila());
		} else {
			stm.setNullAtName("idSoiOperadorPila", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getIdSoiTpPlanilla() != null) {
			stm.setIntAtName("idSoiTpPlanilla", planillaVO.getIdSoiTpPlanilla());
		} else {
			stm.setNullAtName("idSoiTpPlanilla", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getModalidad() != null) {
			stm.setIntAtName("modalidad", planillaVO.getModalidad());
		} else {
			stm.setNullAtName("modalidad", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getPeriodoOtros() != null) {
			stm.setTimestampAtName("periodoOtros",
					CalendarConverter.getSqlTimestampFromCalendar(planillaVO.getPeriodoOtros()));
		} else {
			stm.setNullAtName("periodoOtros", java.sql.Types.TIMESTAMP);
		}
		if (planillaVO.getPeriodoSalud() != null) {
			stm.setTimestampAtName("periodoSalud",
					CalendarConverter.getSqlTimestampFromCalendar(planillaVO.getPeriodoSalud()));
		} else {
			stm.setNullAtName("periodoSalud", java.sql.Types.TIMESTAMP);
		}
		if (planillaVO.getNumeroElectronica() != null) {
			stm.setStringAtName("numeroElectronica", planillaVO.getNumeroElectronica().toUpperCase());
		} else {
			stm.setNullAtName("numeroElectronica", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getNumeroAsistida() != null) {
			stm.setStringAtName("numeroAsistida", planillaVO.getNumeroAsistida().toUpperCase());
		} else {
			stm.setNullAtName("numeroAsistida", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getSecuencia() != null) {
			stm.setIntAtName("secuencia", planillaVO.getSecuencia());
		} else {
			stm.setNullAtName("secuencia", java.sql.Types.NUMERIC);
		}
		if (planillaVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", planillaVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", java.sql.Types.VARCHAR);
		}
		if (planillaVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", planillaVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", java.sql.Types.VARCHAR);
		}
	}
}
