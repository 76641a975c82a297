/*
 * Inserts one row into SOI_PLANILLA_CZTE_SS from a PlanillaCzteSsVO and stores the
 * sequence-generated key in that VO. insertar prepares SQL_INS and requests
 * ID_SOI_PLANILLA_CZTE_SS back. It lets bindInsertStatementValues copy each VO field onto its
 * named placeholder, executes once, and reads the key from getGeneratedKeys. The connection given
 * to the constructor is used but not closed or committed, which leaves the transaction to the
 * caller.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PlanillaCzteSsVO;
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
 * DAO de la tabla SOI_PLANILLA_CZTE_SS. La llave se toma de SEQ_SOI_PLANILLA_CZTE_SS.
 */
public class OraclePlanillaCzteSsDAO extends CommonDAO {

	/**
	 * Shared by all instances for the insert debug trace, the error log and close warnings.
	 */
	private static final Logger logger = Logger.getLogger(OraclePlanillaCzteSsDAO.class.getName());

	/**
	 * Columns and VALUES line up by position. 55 named placeholders are set from the VO, and
	 * ID_SOI_PLANILLA_CZTE_SS takes SEQ_SOI_PLANILLA_CZTE_SS.nextval. Inserting or removing a
	 * column therefore means editing both lists at the same position plus the matching bind.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_PLANILLA_CZTE_SS (IND_TARIFA_ESPECIAL_PENSION, CODIGO_AFP_REPORTADA, INCLUIR_ARCH_SALIDA_ARP, INCLUIR_ARCH_SALIDA_EPS, INCLUIR_ARCH_SALIDA_AFP, SUBSISTEMA_EDICION_DIA, SUBSISTEMA_EDICION_IBC, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, TOTAL_SS, TOTAL_ARP, TOTAL_EPS, TOTAL_AFP, NIT_ADMINISTRADORA_ARP, NIT_ADMINISTRADORA_EPS, NIT_ADMINISTRADORA_AFP, APORTE_ARP, TARIFA_ARP, COD_RIESGO_CLASE, ID_SOI_RIESGO_CLASE, IBC_ARP, NUMERO_DIAS_ARP, CENTRO_TRABAJO, COD_ADMINISTRADORA_ARP, ID_ADMINISTRADORA_ARP, VLR_AUTORIZACION_LMA, NRO_AUTORIZACION_LMA, VLR_AUTORIZACION_IGE, NRO_AUTORIZACION_IGE, APORTE_EPS, UPC_EPS, TARIFA_EPS, IBC_EPS, NUMERO_DIAS_EPS, COD_ADMINISTRADORA_EPS, ID_ADMINISTRADORA_EPS, APORTE_FSSUB, TARIFA_FSSUB, IBC_FSSUB, NUMERO_DIAS_FSSUB, APORTE_FSSOL, TARIFA_FSSOL, IBC_FSSOL, NUMERO_DIAS_FSSOL, APORTE_AFP, TARIFA_AFP, IBC_AFP, NUMERO_DIAS_AFP, COD_ADMINISTRADORA_AFP, ID_ADMINISTRADORA_AFP, ID_SOI_PLANILLA_CZTE, ID_SOI_PLANILLA_CZTE_SS) VALUES (:indTarifaEspecialPension, :codigoAfpReportada, :incluirArchSalidaArp, :incluirArchSalidaEps, :incluirArchSalidaAfp, :subsistemaEdicionDia, :subsistemaEdicionIbc, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :totalSs, :totalArp, :totalEps, :totalAfp, :nitAdministradoraArp, :nitAdministradoraEps, :nitAdministradoraAfp, :aporteArp, :tarifaArp, :codRiesgoClase, :idSoiRiesgoClase, :ibcArp, :numeroDiasArp, :centroTrabajo, :codAdministradoraArp, :idAdministradoraArp, :vlrAutorizacionLma, :nroAutorizacionLma, :vlrAutorizacionIge, :nroAutorizacionIge, :aporteEps, :upcEps, :tarifaEps, :ibcEps, :numeroDiasEps, :codAdministradoraEps, :idAdministradoraEps, :aporteFssub, :tarifaFssub, :ibcFssub, :numeroDiasFssub, :aporteFssol, :tarifaFssol, :ibcFssol, :numeroDiasFssol, :aporteAfp, :tarifaAfp, :ibcAfp, :numeroDiasAfp, :codAdministradoraAfp, :idAdministradoraAfp, :idSoiPlanillaCzte, SEQ_SOI_PLANILLA_CZTE_SS.nextval)";

	/**
	 * The connection goes to CommonDAO and stays open after each insert, so several inserts can
	 * share it.
	 */
	public OraclePlanillaCzteSsDAO(Connection conn) {
		super(conn);
	}

	/**
	 * Works by name, not index, so these setters need not follow the SQL order, but a placeholder
	 * left unbound makes executeUpdate fail. Null fields are bound as SQL NULL with the column
	 * type rather than skipped. An explicit NULL also means no column default in the table is
	 * applied.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, PlanillaCzteSsVO planillaCzteSsVO) throws SQLException {
		// The AtName setters belong to the Oracle driver's statement type; a statement from any
		// other driver fails this cast.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// IND_TARIFA_ESPECIAL_PENSION and CODIGO_AFP_REPORTADA are text columns; a null indicator
		// becomes VARCHAR NULL, not an empty string.
		if (planillaCzteSsVO.getIndTarifaEspecialPension() != null) {
			stm.setStringAtName("indTarifaEspecialPension", planillaCzteSsVO.getIndTarifaEspecialPension());
		} else {
			stm.setNullAtName("indTarifaEspecialPension", Types.VARCHAR);
		}
		if (planillaCzteSsVO.getCodigoAfpReportada() != null) {
			stm.setStringAtName("codigoAfpReportada", planillaCzteSsVO.getCodigoAfpReportada());
		} else {
			stm.setNullAtName("codigoAfpReportada", Types.VARCHAR);
		}
		// The ARP, EPS and AFP inclusion flags are unboxed to int only after the null check, so a
		// missing flag never becomes 0.
		if (planillaCzteSsVO.getIncluirArchSalidaArp() != null) {
			stm.setIntAtName("incluirArchSalidaArp", planillaCzteSsVO.getIncluirArchSalidaArp());
		} else {
			stm.setNullAtName("incluirArchSalidaArp", Types.NUMERIC);
		}
		if (planillaCzteSsVO.getIncluirArchSalidaEps() != null) {
			stm.setIntAtName("incluirArchSalidaEps", planillaCzteSsVO.getIncluirArchSalidaEps());
		} else {
			stm.setNullAtName("incluirArchSalidaEps", Types.NUMERIC);
		}
		if (planillaCzteSsVO.getIncluirArchSalidaAfp() != null) {
			stm.setIntAtName("incluirArchSalidaAfp", planillaCzteSsVO.getIncluirArchSalidaAfp());
		} else {
			stm.setNullAtName("incluirArchSalidaAfp", Types.NUMERIC);
		}
		// The two SUBSISTEMA_EDICION values are strings and fall back to VARCHAR NULL.
		if (planillaCzteSsVO.getSubsistemaEdicionDia() != null) {
			stm.setStringAtName("subsistemaEdicionDia", planillaCzteSsVO.getSubsistemaEdicionDia());
		} else {
			stm.setNullAtName("subsistemaEdicionDia", Types.VARCHAR);
		}
		if (planillaCzteSsVO.getSubsistemaEdicionIbc() != null) {
			stm.setStringAtName("subsistemaEdicionIbc", planillaCzteSsVO.getSubsistemaEdicionIbc());
		} else {
			stm.setNullAtName("subsistemaEdicionIbc", Types.VARCHAR);
		}
		// Audit values are written exactly as the VO holds them; this DAO does not fill in user,
		// IP or time.
		if (planillaCzteSsVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", planillaCzteSsVO.getIpModificacion());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		// Calendar dates go through CalendarConverter to a SQL Timestamp; a null date is bound
		// with Types.TIMESTAMP.
		if (planillaCzteSsVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(planillaCzteSsVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if (planillaCzteSsVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", planillaCzteSsVO.getUsuarioModificacion());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if (planillaCzteSsVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", planillaCzteSsVO.getIpCreacion());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if (planillaCzteSsVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(planillaCzteSsVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if (planillaCzteSsVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", planillaCzteSsVO.getUsuarioCreacion());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		// TOTAL_SS and the ARP, EPS and AFP totals are each bound as longs from their own fields;
		// no sum is recomputed here.
		if (planillaCzteSsVO.getTotalSs() != null) {
			stm.setLongAtName("totalSs", planillaCzteSsVO.getTotalSs());
		} else {
			stm.setNullAtName("totalSs", Types.NUMERIC);
		}
		if (planillaCzteSsVO.getTotalArp() != null) {
			stm.setLongAtName("totalArp", planillaCzteSsVO.getTotalArp());
		} else {
			stm.setNullAtName("totalArp", Types.NUMERIC);
		}
		if (planillaCzteSsVO.getTotalEps() != null) {
			stm.setLongAtName("totalEps", planillaCzteSsVO.getTotalEps());
		} else {
			stm.setNullAtName("totalEps", Types.NUMERIC);
		}
		if (planillaCzteSsVO.getTotalAfp() != null) {
			stm.setLongAtName("totalAfp", planillaCzteSsVO.getTotalAfp());
		} else {
			stm.setNullAtName("totalAfp", Types.NUMERIC);
		}
		// In this table the three administradora NITs sit together, apart from their subsystem
		// blocks.
		if (planillaCzteSsVO.getNitAdministradoraArp() != null) {
			stm.setStringAtName("nitAdministradoraArp", planillaCzteSsVO.getNitAdministradoraArp());
		} else {
			stm.setNullAtName("nitAdministradoraArp", Types.VARCHAR);
		}
		if (planillaCzteSsVO.getNitAdministradoraEps() != null) {
			stm.setStringAtName("nitAdministradoraEps", planillaCzteSsVO.getNitAdministradoraEps());
		} else {
			stm.setNullAtName("nitAdministradoraEps", Types.VARCHAR);
		}
		if (planillaCzteSsVO.getNitAdministradoraAfp() != null) {
			stm.setStringAtName("nitAdministradoraAfp", planillaCzteSsVO.getNitAdministradoraAfp());
		} else {
			stm.setNullAtName("nitAdministradoraAfp", Types.VARCHAR);
		}
		// The ARP block binds more than aporte, tarifa, IBC and days: it also binds the risk class
		// code and id, the work center, and the administradora code and id.
		if (planillaCzteSsVO.getAporteArp() != null) {
			stm.setLongAtName("aporteArp", planillaCzteSsVO.getAporteArp());
		} else {
			stm.setNullAtName("aporteArp", Types.NUMERIC);
		}
		if (planillaCzteSsVO.getTarifaArp() != null) {
			stm.setBigDecimalAtName("tarifaArp", planillaCzteSsVO.getTarifaArp());
		} else {
			stm.setNullAtName("tarifaArp", Types.NUMERIC);
		}
		if (planillaCzteSsVO.getCodRiesgoClase() != null) {
			stm.setStringAtName("codRiesgoClase", planillaCzteSsVO.getCodRiesgoClase());
		} else {
			stm.setNullAtName("codRiesgoClase", Types.VARCHAR);
		}
		// The risk class is bound twice, as a code string and as an int id, each taken straight
		// from the VO.
		if (planillaCzteSsVO.getIdSoiRiesgoClase() != null) {
			stm.setIntAtName("idSoiRiesgoClase", planillaCzteSsVO.getIdSoiRiesgoClase());
		} else {
			stm.setNullAtName("idSoiRiesgoClase", Types.NUMERIC);
		}
		if (planillaCzteSsVO.getIbcArp() != null) {
			stm.setLongAtName("ibcArp", planillaCzteSsVO.getIbcArp());
		} else {
			stm.setNullAtName("ibcArp", Types.NUMERIC);
		}
		if (planillaCzteSsVO.getNumeroDiasArp() != null) {
			stm.setIntAtName("numeroDiasArp", planillaCzteSsVO.getNumeroDiasArp());
		} else {
			stm.setNullAtName("numeroDiasArp", Types.NUMERIC);
		}
		if (planillaCzteSsVO.getCentroTrabajo() != null) {
			stm.setStringAtName("centroTrabajo", planillaCzteSsVO.getCentroTrabajo());
		} else {
			stm.setNullAtName("centroTrabajo", Types.VARCHAR);
		}
		if (planillaCzteSsVO.getCodAdministradoraArp() != null) {
			stm.setStringAtName("codAdministradoraArp", planillaCzteSsVO.getCodAdministradoraArp());
		} else {
			stm.setNullAtName("codAdministradoraArp", Types.VARCHAR);
		}
		if (planillaCzteSsVO.getIdAdministradoraArp() != null) {
			stm.setIntAtName("idAdministradoraArp", planillaCzteSsVO.getIdAdministradoraArp());
		} else {
			stm.setNullAtName("idAdministradoraArp", Types.NUMERIC);
		}
		// LMA and IGE each pair a long value with a string authorization number, and either half
		// may be NULL on its own.
		if (planillaCzteSsVO.getVlrAutorizacionLma() != null) {
			stm.setLongAtName("vlrAutorizacionLma", planillaCzteSsVO.getVlrAutorizacionLma());
		} else {
			stm.setNullAtName("vlrAutorizacionLma", Types.NUMERIC);
		}
		if (planillaCzteSsVO.getNroAutorizacionLma() != null) {
			stm.setStringAtName("nroAutorizacionLma", planillaCzteSsVO.getNroAutorizacionLma());
		} else {
			stm.setNullAtName("nroAutorizacionLma", Types.VARCHAR);
		}
		if (planillaCzteSsVO.getVlrAutorizacionIge() != null) {
			stm.setLongAtName("vlrAutorizacionIge", planillaCzteSsVO.getVlrAutorizacionIge());
		} else {
			stm.setNullAtName("vlrAutorizacionIge", Types.NUMERIC);
		}
		if (planillaCzteSsVO.getNroAutorizacionIge() != null) {
			stm.setStringAtName("nroAutorizacionIge", planillaCzteSsVO.getNroAutorizacionIge());
		} else {
			stm.setNullAtName("nroAutorizacionIge", Types.VARCHAR);
		}
		// EPS adds UPC_EPS, an extra long amount, to the usual aporte, tarifa, IBC, days, code and
		// id.
		if (planillaCzteSsVO.getAporteEps() != null) {
			stm.setLongAtName("aporteEps", planillaCzteSsVO.getAporteEps());
		} else {
			stm.setNullAtName("aporteEps", Types.NUMERIC);
		}
		if (planillaCzteSsVO.getUpcEps() != null) {
			stm.setLongAtName("upcEps", planillaCzteSsVO.getUpcEps());
		} else {
			stm.setNullAtName("upcEps", Types.NUMERIC);
		}
		if (planillaCzteSsVO.getTarifaEps() != null) {
			stm.setBigDecimalAtName("tarifaEps", planillaCzteSsVO.getTarifaEps());
		} else {
			stm.setNullAtName("tarifaEps", Types.NUMERIC);
		}
		if (planillaCzteSsVO.getIbcEps() != null) {
			stm.setLongAtName("ibcEps", planillaCzteSsVO.getIbcEps());
		} else {
			stm.setNullAtName("ibcEps", Types.NUMERIC);
		}
		if (planillaCzteSsVO.getNumeroDiasEps() != null) {
			stm.setIntAtName("numeroDiasEps", planillaCzteSsVO.getNumeroDiasEps());
		} else {
			stm.setNullAtName("numeroDiasEps", Types.NUMERIC);
		}
		if (planillaCzteSsVO.getCodAdministradoraEps() != null) {
			stm.setStringAtName("codAdministradoraEps", planillaCzteSsVO.getCodAdministradoraEps());
		} else {
			stm.setNullAtName("codAdministradoraEps", Types.VARCHAR);
		}
		if (planillaCzteSsVO.getIdAdministradoraEps() != null) {
			stm.setIntAtName("idAdministradoraEps", planillaCzteSsVO.getIdAdministradoraEps());
		} else {
			stm.setNullAtName("idAdministradoraEps", Types.NUMERIC);
		}
		// FSSUB and FSSOL bind four columns each (aporte, tarifa, IBC, days), with no
		// administradora code or id.
		if (planillaCzteSsVO.getAporteFssub() != null) {
			stm.setLongAtName("aporteFssub", planillaCzteSsVO.getAporteFssub());
		} else {
			stm.setNullAtName("aporteFssub", Types.NUMERIC);
		}
		if (planillaCzteSsVO.getTarifaFssub() != null) {
			stm.setBigDecimalAtName("tarifaFssub", planillaCzteSsVO.getTarifaFssub());
		} else {
			stm.setNullAtName("tarifaFssub", Types.NUMERIC);
		}
		if (planillaCzteSsVO.getIbcFssub() != null) {
			stm.setLongAtName("ibcFssub", planillaCzteSsVO.getIbcFssub());
		} else {
			stm.setNullAtName("ibcFssub", Types.NUMERIC);
		}
		if (planillaCzteSsVO.getNumeroDiasFssub() != null) {
			stm.setIntAtName("numeroDiasFssub", planillaCzteSsVO.getNumeroDiasFssub());
		} else {
			stm.setNullAtName("numeroDiasFssub", Types.NUMERIC);
		}
		if (planillaCzteSsVO.getAporteFssol() != null) {
			stm.setLongAtName("aporteFssol", planillaCzteSsVO.getAporteFssol());
		} else {
			stm.setNullAtName("aporteFssol", Types.NUMERIC);
		}
		if (planillaCzteSsVO.getTarifaFssol() != null) {
			stm.setBigDecimalAtName("tarifaFssol", planillaCzteSsVO.getTarifaFssol());
		} else {
			stm.setNullAtName("tarifaFssol", Types.NUMERIC);
		}
		if (planillaCzteSsVO.getIbcFssol() != null) {
			stm.setLongAtName("ibcFssol", planillaCzteSsVO.getIbcFssol());
		} else {
			stm.setNullAtName("ibcFssol", Types.NUMERIC);
		}
		if (planillaCzteSsVO.getNumeroDiasFssol() != null) {
			stm.setIntAtName("numeroDiasFssol", planillaCzteSsVO.getNumeroDiasFssol());
		} else {
			stm.setNullAtName("numeroDiasFssol", Types.NUMERIC);
		}
		// The AFP block binds six columns; its NIT was bound earlier with the other NITs.
		if (planillaCzteSsVO.getAporteAfp() != null) {
			stm.setLongAtName("aporteAfp", planillaCzteSsVO.getAporteAfp());
		} else {
			stm.setNullAtName("aporteAfp", Types.NUMERIC);
		}
		if (planillaCzteSsVO.getTarifaAfp() != null) {
			stm.setBigDecimalAtName("tarifaAfp", planillaCzteSsVO.getTarifaAfp());
		} else {
			stm.setNullAtName("tarifaAfp", Types.NUMERIC);
		}
		if (planillaCzteSsVO.getIbcAfp() != null) {
			stm.setLongAtName("ibcAfp", planillaCzteSsVO.getIbcAfp());
		} else {
			stm.setNullAtName("ibcAfp", Types.NUMERIC);
		}
		if (planillaCzteSsVO.getNumeroDiasAfp() != null) {
			stm.setIntAtName("numeroDiasAfp", planillaCzteSsVO.getNumeroDiasAfp());
		} else {
			stm.setNullAtName("numeroDiasAfp", Types.NUMERIC);
		}
		if (planillaCzteSsVO.getCodAdministradoraAfp() != null) {
			stm.setStringAtName("codAdministradoraAfp", planillaCzteSsVO.getCodAdministradoraAfp());
		} else {
			stm.setNullAtName("codAdministradoraAfp", Types.VARCHAR);
		}
		if (planillaCzteSsVO.getIdAdministradoraAfp() != null) {
			stm.setIntAtName("idAdministradoraAfp", planillaCzteSsVO.getIdAdministradoraAfp());
		} else {
			stm.setNullAtName("idAdministradoraAfp", Types.NUMERIC);
		}
		// The VO must already hold ID_SOI_PLANILLA_CZTE, since this DAO does not look it up; a
		// null stores the row with that link empty.
		if (planillaCzteSsVO.getIdSoiPlanillaCzte() != null) {
			stm.setLongAtName("idSoiPlanillaCzte", planillaCzteSsVO.getIdSoiPlanillaCzte());
		} else {
			stm.setNullAtName("idSoiPlanillaCzte", Types.NUMERIC);
		}
	}

	/**
	 * Inserta el registro y deja en el VO la llave generada.
	 */
	public PlanillaCzteSsVO insertar(PlanillaCzteSsVO planillaCzteSsVO) throws ApplicationException {
		// Kept outside the try so finally can close only what was actually opened.
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = this.getConnection();
			// Naming the key column makes getGeneratedKeys return the sequence value written to
			// ID_SOI_PLANILLA_CZTE_SS.
			ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_PLANILLA_CZTE_SS" });
			this.bindInsertStatementValues(ps, planillaCzteSsVO);
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			// With no key row the VO keeps its previous id and is returned unchanged in that
			// field.
			if (rst.next()) {
				planillaCzteSsVO.setIdSoiPlanillaCzteSs(rst.getLong(1));
			}
			// Runs only after a successful execute and prints the VO's toString, so debug output
			// contains every inserted value.
			logger.debug("[OraclePlanillaCzteSsDAO.insertar(PlanillaCzteSsVO)][" + SQL_INS + "][" + planillaCzteSsVO + "]");
			return planillaCzteSsVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePlanillaCzteSsDAO.insertar(PlanillaCzteSsVO)][" + SQL_INS + "][" + planillaCzteSsVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Close failures are logged as warnings and swallowed so they cannot hide the result
			// or the exception already in flight.
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepci\u00f3n al cerrar resultset: ", se);
				}
			}
			// The statement is closed after the result set and still closed if that earlier close
			// failed.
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
