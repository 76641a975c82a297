/*
 * Inserts one row into SOI_PLANILLA_CZTE_PF from a PlanillaCztePfVO and writes the generated key
 * back into that VO. insertar prepares SQL_INS and asks the driver to return
 * ID_SOI_PLANILLA_CZTE_PF. It lets bindInsertStatementValues fill every named placeholder from the
 * VO, executes once, and reads the key from getGeneratedKeys. The connection comes from the
 * constructor through CommonDAO and is neither closed nor committed here, so the caller owns the
 * transaction.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PlanillaCztePfVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * DAO de la tabla SOI_PLANILLA_CZTE_PF. La llave se toma de SEQ_SOI_PLANILLA_CZTE_PF.
 */
public class OraclePlanillaCztePfDAO extends CommonDAO {

	/**
	 * Shared by all instances; carries the debug trace of each insert, the error log and the
	 * warnings raised while closing resources.
	 */
	private static final Logger logger = Logger.getLogger(OraclePlanillaCztePfDAO.class.getName());

	/**
	 * The VALUES list pairs with the column list by position, not by name. Adding a column means
	 * adding its placeholder at the same position and a matching bind call. 55 placeholders are
	 * bound by name, and the last value, the primary key, is produced in the database by
	 * SEQ_SOI_PLANILLA_CZTE_PF.nextval.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_PLANILLA_CZTE_PF (HORAS_LABORADAS, IBC_OTROS_PARAFISCALES, INCLUIR_ARCH_SALIDA_MEN, INCLUIR_ARCH_SALIDA_ESAP, INCLUIR_ARCH_SALIDA_ICBF, INCLUIR_ARCH_SALIDA_SENA, INCLUIR_ARCH_SALIDA_CCF, SUBSISTEMA_EDICION_DIA, SUBSISTEMA_EDICION_IBC, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, TOTAL_SENA, TOTAL_ICBF, TOTAL_CCF, TOTAL_PF, APORTE_MEN, TARIFA_MEN, IBC_MEN, NUMERO_DIAS_MEN, NIT_ADMINISTRADORA_MEN, COD_ADMINISTRADORA_MEN, ID_ADMINISTRADORA_MEN, APORTE_ESAP, TARIFA_ESAP, IBC_ESAP, NRO_DIAS_ESAP, NIT_ADMINISTRADORA_ESAP, COD_ADMINISTRADORA_ESAP, ID_ADMINISTRADORA_ESAP, APORTE_ICBF, TARIFA_ICBF, IBC_ICBF, NUMERO_DIAS_ICBF, NIT_ADMINISTRADORA_ICBF, COD_ADMINISTRADORA_ICBF, ID_ADMINISTRADORA_ICBF, APORTE_SENA, TARIFA_SENA, IBC_SENA, NUMERO_DIAS_SENA, NIT_ADMINISTRADORA_SENA, COD_ADMINISTRADORA_SENA, ID_ADMINISTRADORA_SENA, APORTE_CCF, TARIFA_CCF, IBC_CCF, NUMERO_DIAS_CCF, NIT_ADMINISTRADORA_CCF, COD_ADMINISTRADORA_CCF, ID_ADMINISTRADORA_CCF, ID_SOI_PLANILLA_CZTE, ID_SOI_PLANILLA_CZTE_PF) VALUES (:horasLaboradas, :ibcOtrosParafiscales, :incluirArchSalidaMen, :incluirArchSalidaEsap, :incluirArchSalidaIcbf, :incluirArchSalidaSena, :incluirArchSalidaCcf, :subsistemaEdicionDia, :subsistemaEdicionIbc, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :totalSena, :totalIcbf, :totalCcf, :totalPf, :aporteMen, :tarifaMen, :ibcMen, :numeroDiasMen, :nitAdministradoraMen, :codAdministradoraMen, :idAdministradoraMen, :aporteEsap, :tarifaEsap, :ibcEsap, :nroDiasEsap, :nitAdministradoraEsap, :codAdministradoraEsap, :idAdministradoraEsap, :aporteIcbf, :tarifaIcbf, :ibcIcbf, :numeroDiasIcbf, :nitAdministradoraIcbf, :codAdministradoraIcbf, :idAdministradoraIcbf, :aporteSena, :tarifaSena, :ibcSena, :numeroDiasSena, :nitAdministradoraSena, :codAdministradoraSena, :idAdministradoraSena, :aporteCcf, :tarifaCcf, :ibcCcf, :numeroDiasCcf, :nitAdministradoraCcf, :codAdministradoraCcf, :idAdministradoraCcf, :idSoiPlanillaCzte, SEQ_SOI_PLANILLA_CZTE_PF.nextval)";

	/**
	 * Hands the connection to CommonDAO; since insertar never closes it, one DAO can run several
	 * inserts on that same connection.
	 */
	public OraclePlanillaCztePfDAO(Connection conn) {
		super(conn);
	}

	/**
	 * Binds by placeholder name, so the order of the calls below does not matter. Every
	 * placeholder in SQL_INS must still get a value or an explicit NULL before executeUpdate, or
	 * the driver rejects the statement. Each field follows one pattern: a non-null value is
	 * unboxed into the typed setter, and a null becomes setNullAtName with the column's SQL type.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, PlanillaCztePfVO planillaCztePfVO) throws SQLException {
		// The AtName setters exist only on OraclePreparedStatement, so the connection must hand
		// out Oracle driver statements; any other PreparedStatement fails this cast with
		// ClassCastException.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// Example: horasLaboradas 8 is bound as int 8, while a null stores NULL in HORAS_LABORADAS
		// rather than 0, because unboxing is only reached after the null check.
		if (planillaCztePfVO.getHorasLaboradas() != null) {
			stm.setIntAtName("horasLaboradas", planillaCztePfVO.getHorasLaboradas());
		} else {
			stm.setNullAtName("horasLaboradas", Types.NUMERIC);
		}
		// Amount columns bound with setLongAtName (IBC, totals, aportes) carry whole numbers only.
		if (planillaCztePfVO.getIbcOtrosParafiscales() != null) {
			stm.setLongAtName("ibcOtrosParafiscales", planillaCztePfVO.getIbcOtrosParafiscales());
		} else {
			stm.setNullAtName("ibcOtrosParafiscales", Types.NUMERIC);
		}
		// The five INCLUIR_ARCH_SALIDA flags are bound as ints; a null flag stays NULL instead of
		// becoming 0 or 1.
		if (planillaCztePfVO.getIncluirArchSalidaMen() != null) {
			stm.setIntAtName("incluirArchSalidaMen", planillaCztePfVO.getIncluirArchSalidaMen());
		} else {
			stm.setNullAtName("incluirArchSalidaMen", Types.NUMERIC);
		}
		if (planillaCztePfVO.getIncluirArchSalidaEsap() != null) {
			stm.setIntAtName("incluirArchSalidaEsap", planillaCztePfVO.getIncluirArchSalidaEsap());
		} else {
			stm.setNullAtName("incluirArchSalidaEsap", Types.NUMERIC);
		}
		if (planillaCztePfVO.getIncluirArchSalidaIcbf() != null) {
			stm.setIntAtName("incluirArchSalidaIcbf", planillaCztePfVO.getIncluirArchSalidaIcbf());
		} else {
			stm.setNullAtName("incluirArchSalidaIcbf", Types.NUMERIC);
		}
		if (planillaCztePfVO.getIncluirArchSalidaSena() != null) {
			stm.setIntAtName("incluirArchSalidaSena", planillaCztePfVO.getIncluirArchSalidaSena());
		} else {
			stm.setNullAtName("incluirArchSalidaSena", Types.NUMERIC);
		}
		if (planillaCztePfVO.getIncluirArchSalidaCcf() != null) {
			stm.setIntAtName("incluirArchSalidaCcf", planillaCztePfVO.getIncluirArchSalidaCcf());
		} else {
			stm.setNullAtName("incluirArchSalidaCcf", Types.NUMERIC);
		}
		// Both SUBSISTEMA_EDICION columns are text and are bound as VARCHAR NULL when absent.
		if (planillaCztePfVO.getSubsistemaEdicionDia() != null) {
			stm.setStringAtName("subsistemaEdicionDia", planillaCztePfVO.getSubsistemaEdicionDia());
		} else {
			stm.setNullAtName("subsistemaEdicionDia", Types.VARCHAR);
		}
		if (planillaCztePfVO.getSubsistemaEdicionIbc() != null) {
			stm.setStringAtName("subsistemaEdicionIbc", planillaCztePfVO.getSubsistemaEdicionIbc());
		} else {
			stm.setNullAtName("subsistemaEdicionIbc", Types.VARCHAR);
		}
		// Audit columns for creation and modification are copied from the VO as given; this DAO
		// stamps no user, IP or time itself, so a missing value is written as NULL.
		if (planillaCztePfVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", planillaCztePfVO.getIpModificacion());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		// Dates pass through CalendarConverter to a SQL Timestamp, keeping the time of day; a
		// missing date is bound as TIMESTAMP NULL.
		if (planillaCztePfVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(planillaCztePfVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if (planillaCztePfVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", planillaCztePfVO.getUsuarioModificacion());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if (planillaCztePfVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", planillaCztePfVO.getIpCreacion());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if (planillaCztePfVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(planillaCztePfVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if (planillaCztePfVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", planillaCztePfVO.getUsuarioCreacion());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		// The SENA, ICBF and CCF totals and the overall TOTAL_PF are each bound from their own VO
		// field, with no sum recomputed here.
		if (planillaCztePfVO.getTotalSena() != null) {
			stm.setLongAtName("totalSena", planillaCztePfVO.getTotalSena());
		} else {
			stm.setNullAtName("totalSena", Types.NUMERIC);
		}
		if (planillaCztePfVO.getTotalIcbf() != null) {
			stm.setLongAtName("totalIcbf", planillaCztePfVO.getTotalIcbf());
		} else {
			stm.setNullAtName("totalIcbf", Types.NUMERIC);
		}
		if (planillaCztePfVO.getTotalCcf() != null) {
			stm.setLongAtName("totalCcf", planillaCztePfVO.getTotalCcf());
		} else {
			stm.setNullAtName("totalCcf", Types.NUMERIC);
		}
		if (planillaCztePfVO.getTotalPf() != null) {
			stm.setLongAtName("totalPf", planillaCztePfVO.getTotalPf());
		} else {
			stm.setNullAtName("totalPf", Types.NUMERIC);
		}
		// The MEN block and the four that follow (ESAP, ICBF, SENA, CCF) each bind seven columns:
		// aporte and IBC as long, tarifa as BigDecimal, days and administradora id as int, and NIT
		// and code as strings.
		if (planillaCztePfVO.getAporteMen() != null) {
			stm.setLongAtName("aporteMen", planillaCztePfVO.getAporteMen());
		} else {
			stm.setNullAtName("aporteMen", Types.NUMERIC);
		}
		// Tarifas go through setBigDecimalAtName, so a rate such as 0.04 keeps its exact decimal
		// value instead of passing through a double.
		if (planillaCztePfVO.getTarifaMen() != null) {
			stm.setBigDecimalAtName("tarifaMen", planillaCztePfVO.getTarifaMen());
		} else {
			stm.setNullAtName("tarifaMen", Types.NUMERIC);
		}
		if (planillaCztePfVO.getIbcMen() != null) {
			stm.setLongAtName("ibcMen", planillaCztePfVO.getIbcMen());
		} else {
			stm.setNullAtName("ibcMen", Types.NUMERIC);
		}
		if (planillaCztePfVO.getNumeroDiasMen() != null) {
			stm.setIntAtName("numeroDiasMen", planillaCztePfVO.getNumeroDiasMen());
		} else {
			stm.setNullAtName("numeroDiasMen", Types.NUMERIC);
		}
		if (planillaCztePfVO.getNitAdministradoraMen() != null) {
			stm.setStringAtName("nitAdministradoraMen", planillaCztePfVO.getNitAdministradoraMen());
		} else {
			stm.setNullAtName("nitAdministradoraMen", Types.VARCHAR);
		}
		if (planillaCztePfVO.getCodAdministradoraMen() != null) {
			stm.setStringAtName("codAdministradoraMen", planillaCztePfVO.getCodAdministradoraMen());
		} else {
			stm.setNullAtName("codAdministradoraMen", Types.VARCHAR);
		}
		if (planillaCztePfVO.getIdAdministradoraMen() != null) {
			stm.setIntAtName("idAdministradoraMen", planillaCztePfVO.getIdAdministradoraMen());
		} else {
			stm.setNullAtName("idAdministradoraMen", Types.NUMERIC);
		}
		if (planillaCztePfVO.getAporteEsap() != null) {
			stm.setLongAtName("aporteEsap", planillaCztePfVO.getAporteEsap());
		} else {
			stm.setNullAtName("aporteEsap", Types.NUMERIC);
		}
		if (planillaCztePfVO.getTarifaEsap() != null) {
			stm.setBigDecimalAtName("tarifaEsap", planillaCztePfVO.getTarifaEsap());
		} else {
			stm.setNullAtName("tarifaEsap", Types.NUMERIC);
		}
		if (planillaCztePfVO.getIbcEsap() != null) {
			stm.setLongAtName("ibcEsap", planillaCztePfVO.getIbcEsap());
		} else {
			stm.setNullAtName("ibcEsap", Types.NUMERIC);
		}
		// The ESAP days placeholder is nroDiasEsap (column NRO_DIAS_ESAP), unlike the numeroDias
		// names in the other blocks, so a rename has to touch the SQL text and this bind together.
		if (planillaCztePfVO.getNroDiasEsap() != null) {
			stm.setIntAtName("nroDiasEsap", planillaCztePfVO.getNroDiasEsap());
		} else {
			stm.setNullAtName("nroDiasEsap", Types.NUMERIC);
		}
		if (planillaCztePfVO.getNitAdministradoraEsap() != null) {
			stm.setStringAtName("nitAdministradoraEsap", planillaCztePfVO.getNitAdministradoraEsap());
		} else {
			stm.setNullAtName("nitAdministradoraEsap", Types.VARCHAR);
		}
		if (planillaCztePfVO.getCodAdministradoraEsap() != null) {
			stm.setStringAtName("codAdministradoraEsap", planillaCztePfVO.getCodAdministradoraEsap());
		} else {
			stm.setNullAtName("codAdministradoraEsap", Types.VARCHAR);
		}
		if (planillaCztePfVO.getIdAdministradoraEsap() != null) {
			stm.setIntAtName("idAdministradoraEsap", planillaCztePfVO.getIdAdministradoraEsap());
		} else {
			stm.setNullAtName("idAdministradoraEsap", Types.NUMERIC);
		}
		// The ICBF block repeats the MEN layout with its own placeholder names; each one must
		// match its SQL_INS spelling exactly.
		if (planillaCztePfVO.getAporteIcbf() != null) {
			stm.setLongAtName("aporteIcbf", planillaCztePfVO.getAporteIcbf());
		} else {
			stm.setNullAtName("aporteIcbf", Types.NUMERIC);
		}
		if (planillaCztePfVO.getTarifaIcbf() != null) {
			stm.setBigDecimalAtName("tarifaIcbf", planillaCztePfVO.getTarifaIcbf());
		} else {
			stm.setNullAtName("tarifaIcbf", Types.NUMERIC);
		}
		if (planillaCztePfVO.getIbcIcbf() != null) {
			stm.setLongAtName("ibcIcbf", planillaCztePfVO.getIbcIcbf());
		} else {
			stm.setNullAtName("ibcIcbf", Types.NUMERIC);
		}
		if (planillaCztePfVO.getNumeroDiasIcbf() != null) {
			stm.setIntAtName("numeroDiasIcbf", planillaCztePfVO.getNumeroDiasIcbf());
		} else {
			stm.setNullAtName("numeroDiasIcbf", Types.NUMERIC);
		}
		if (planillaCztePfVO.getNitAdministradoraIcbf() != null) {
			stm.setStringAtName("nitAdministradoraIcbf", planillaCztePfVO.getNitAdministradoraIcbf());
		} else {
			stm.setNullAtName("nitAdministradoraIcbf", Types.VARCHAR);
		}
		if (planillaCztePfVO.getCodAdministradoraIcbf() != null) {
			stm.setStringAtName("codAdministradoraIcbf", planillaCztePfVO.getCodAdministradoraIcbf());
		} else {
			stm.setNullAtName("codAdministradoraIcbf", Types.VARCHAR);
		}
		if (planillaCztePfVO.getIdAdministradoraIcbf() != null) {
			stm.setIntAtName("idAdministradoraIcbf", planillaCztePfVO.getIdAdministradoraIcbf());
		} else {
			stm.setNullAtName("idAdministradoraIcbf", Types.NUMERIC);
		}
		if (planillaCztePfVO.getAporteSena() != null) {
			stm.setLongAtName("aporteSena", planillaCztePfVO.getAporteSena());
		} else {
			stm.setNullAtName("aporteSena", Types.NUMERIC);
		}
		if (planillaCztePfVO.getTarifaSena() != null) {
			stm.setBigDecimalAtName("tarifaSena", planillaCztePfVO.getTarifaSena());
		} else {
			stm.setNullAtName("tarifaSena", Types.NUMERIC);
		}
		if (planillaCztePfVO.getIbcSena() != null) {
			stm.setLongAtName("ibcSena", planillaCztePfVO.getIbcSena());
		} else {
			stm.setNullAtName("ibcSena", Types.NUMERIC);
		}
		if (planillaCztePfVO.getNumeroDiasSena() != null) {
			stm.setIntAtName("numeroDiasSena", planillaCztePfVO.getNumeroDiasSena());
		} else {
			stm.setNullAtName("numeroDiasSena", Types.NUMERIC);
		}
		if (planillaCztePfVO.getNitAdministradoraSena() != null) {
			stm.setStringAtName("nitAdministradoraSena", planillaCztePfVO.getNitAdministradoraSena());
		} else {
			stm.setNullAtName("nitAdministradoraSena", Types.VARCHAR);
		}
		if (planillaCztePfVO.getCodAdministradoraSena() != null) {
			stm.setStringAtName("codAdministradoraSena", planillaCztePfVO.getCodAdministradoraSena());
		} else {
			stm.setNullAtName("codAdministradoraSena", Types.VARCHAR);
		}
		if (planillaCztePfVO.getIdAdministradoraSena() != null) {
			stm.setIntAtName("idAdministradoraSena", planillaCztePfVO.getIdAdministradoraSena());
		} else {
			stm.setNullAtName("idAdministradoraSena", Types.NUMERIC);
		}
		// CCF is the last of the five subsystem blocks; its total was already bound with the
		// others as totalCcf.
		if (planillaCztePfVO.getAporteCcf() != null) {
			stm.setLongAtName("aporteCcf", planillaCztePfVO.getAporteCcf());
		} else {
			stm.setNullAtName("aporteCcf", Types.NUMERIC);
		}
		if (planillaCztePfVO.getTarifaCcf() != null) {
			stm.setBigDecimalAtName("tarifaCcf", planillaCztePfVO.getTarifaCcf());
		} else {
			stm.setNullAtName("tarifaCcf", Types.NUMERIC);
		}
		if (planillaCztePfVO.getIbcCcf() != null) {
			stm.setLongAtName("ibcCcf", planillaCztePfVO.getIbcCcf());
		} else {
			stm.setNullAtName("ibcCcf", Types.NUMERIC);
		}
		if (planillaCztePfVO.getNumeroDiasCcf() != null) {
			stm.setIntAtName("numeroDiasCcf", planillaCztePfVO.getNumeroDiasCcf());
		} else {
			stm.setNullAtName("numeroDiasCcf", Types.NUMERIC);
		}
		if (planillaCztePfVO.getNitAdministradoraCcf() != null) {
			stm.setStringAtName("nitAdministradoraCcf", planillaCztePfVO.getNitAdministradoraCcf());
		} else {
			stm.setNullAtName("nitAdministradoraCcf", Types.VARCHAR);
		}
		if (planillaCztePfVO.getCodAdministradoraCcf() != null) {
			stm.setStringAtName("codAdministradoraCcf", planillaCztePfVO.getCodAdministradoraCcf());
		} else {
			stm.setNullAtName("codAdministradoraCcf", Types.VARCHAR);
		}
		if (planillaCztePfVO.getIdAdministradoraCcf() != null) {
			stm.setIntAtName("idAdministradoraCcf", planillaCztePfVO.getIdAdministradoraCcf());
		} else {
			stm.setNullAtName("idAdministradoraCcf", Types.NUMERIC);
		}
		// ID_SOI_PLANILLA_CZTE must already be in the VO, since this DAO does not look it up; a
		// null is stored as NULL.
		if (planillaCztePfVO.getIdSoiPlanillaCzte() != null) {
			stm.setLongAtName("idSoiPlanillaCzte", planillaCztePfVO.getIdSoiPlanillaCzte());
		} else {
			stm.setNullAtName("idSoiPlanillaCzte", Types.NUMERIC);
		}
	}

	/**
	 * Inserta el registro y deja en el VO la llave generada.
	 */
	public PlanillaCztePfVO insertar(PlanillaCztePfVO planillaCztePfVO) throws ApplicationException {
		// Declared outside the try so finally can close whatever was opened; both stay null if
		// prepareStatement throws.
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = this.getConnection();
			// Naming the key column asks the driver to return the value the sequence assigned to
			// that column; without it, getGeneratedKeys would not carry ID_SOI_PLANILLA_CZTE_PF.
			ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_PLANILLA_CZTE_PF" });
			this.bindInsertStatementValues(ps, planillaCztePfVO);
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			// If no key row comes back, the VO keeps whatever id it already had and is still
			// returned.
			if (rst.next()) {
				// Column 1 is the only column requested, the new primary key.
				planillaCztePfVO.setIdSoiPlanillaCztePf(rst.getLong(1));
			}
			// Logged only after a successful execute; it includes the VO's toString, so debug logs
			// hold the inserted values.
			logger.debug("[OraclePlanillaCztePfDAO.insertar(PlanillaCztePfVO)][" + SQL_INS + "][" + planillaCztePfVO + "]");
			return planillaCztePfVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePlanillaCztePfDAO.insertar(PlanillaCztePfVO)][" + SQL_INS + "][" + planillaCztePfVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Closes the result set before the statement; a close failure is logged as a warning
			// and swallowed, so it cannot replace the return value or the exception already
			// thrown.
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepci\u00f3n al cerrar resultset: ", se);
				}
			}
			// Runs even when closing the result set failed, because that failure was caught just
			// above.
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci\u00f3n al cerrar statement: ", se);
				}
			}
		}
	}
}
