package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PlanillaVO;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;

/**
 * Data access for SOI_PLANILLA rows through Oracle JDBC. Every method takes its connection from
 * getConnection() but closes only the statement and result set it opens. The connection itself is
 * left open.
 */
public class OraclePlanillaDAO extends CommonDAO {
	private static final Logger logger = Logger.getLogger(OraclePlanillaDAO.class.getName());

	/**
	 * Returns the current (VIGENTE=1) rows of SOI_PLANILLA whose ID_SOI_PLANILLA equals the bound
	 * id, one PlanillaVO per row. No match gives an empty list, never null. SQL errors are logged
	 * with the query and the argument, then rethrown wrapped in SystemException.
	 */
	public Collection<PlanillaVO> findconsultarPlanillaPaginado(PlanillaVO planillaVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<PlanillaVO> planillaVOFound = new ArrayList<PlanillaVO>();
		
		try {
			Connection conn = getConnection();
			// Each alias becomes the column label of the result set, so renaming one changes what
			// buildVOForSelects sees. The :idSoiPlanilla placeholder is filled by
			// bindSelectStatementconsultarPlanillaPaginado, so the query and that binder must
			// change together. ORDER BY refers to the select alias, which Oracle accepts.
			ps = conn.prepareStatement("SELECT " + "SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, " + "SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, " + "SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, " + "SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, " + "SOI_PLANILLA.CALCULAR_MORA calcularMora," + "SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, "+ "SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, "+ "SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, "+ "SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, "+ "SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, "+ "SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, "+ "SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, "+ "SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, "+ "SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, "+ "SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, "+ "SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, "+ "SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, "+ "SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, "+ "SOI_PLANILLA.IP_MODIFICACION ipModificacion, "+ "SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, "  + "SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, " +"SOI_PLANILLA.FECHA_CREACION fechaCreacion, "+ "SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, " + "SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, " + "SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, " + "SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, "+"SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, "+ "SOI_PLANILLA.VALOR_MORA valorMora, "+ "SOI_PLANILLA.TASA_MORA tasaMora, "+ "SOI_PLANILLA.DIAS_MORA diasMora, "+ "SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, " + "SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, " + "SOI_PLANILLA.IVA_COMISION ivaComision, " + "SOI_PLANILLA.COMISION comision, " + "SOI_PLANILLA.ID_FILIAL idFilial, " + "SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, " + "SOI_PLANILLA.ID_ESTADO idEstado, " + "SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, " + "SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, " + "SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, " +"SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, "+"SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, " + "SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, " +"SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, "+"SOI_PLANILLA.CODIGO_FILIAL codigoFilial, "+ "SOI_PLANILLA.VALOR_TOTAL valorTotal, " + "SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, " + "SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, " + "SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, " +"SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, "+"SOI_PLANILLA.MODALIDAD modalidad, "+ "SOI_PLANILLA.PERIODO_OTROS periodoOtros, " + "SOI_PLANILLA.PERIODO_SALUD periodoSalud, " + "SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, " + "SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, " + "SOI_PLANILLA.SECUENCIA secuencia, " + "SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, " +"SOI_PLANILLA.IP_CREACION ipCreacion, "  + "SOI_PLANILLA.USUARIO_CREACION usuarioCreacion " + "FROM SOI_PLANILLA " + "WHERE SOI_PLANILLA.ID_SOI_PLANILLA = :idSoiPlanilla " + " AND SOI_PLANILLA.VIGENTE=1 ORDER BY idSoiPlanilla");
			bindSelectStatementconsultarPlanillaPaginado(ps,planillaVO);
			rst = ps.executeQuery();
			while (rst.next()) {
				PlanillaVO planillaVOElement = new PlanillaVO();
				buildVOForSelects(rst,planillaVOElement);
				planillaVOFound.add(planillaVOElement);
			}
			// The logged text is a hand-kept copy of the statement above, not the statement
			// itself. Edit both when the query changes.
			logger.debug("[OraclePlanillaDAO.findconsultarPlanillaPaginado(PlanillaVO)][SELECT SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, SOI_PLANILLA.CALCULAR_MORA calcularMora,SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, SOI_PLANILLA.IP_MODIFICACION ipModificacion, SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA.FECHA_CREACION fechaCreacion, SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, SOI_PLANILLA.VALOR_MORA valorMora, SOI_PLANILLA.TASA_MORA tasaMora, SOI_PLANILLA.DIAS_MORA diasMora, SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, SOI_PLANILLA.IVA_COMISION ivaComision, SOI_PLANILLA.COMISION comision, SOI_PLANILLA.ID_FILIAL idFilial, SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, SOI_PLANILLA.ID_ESTADO idEstado, SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, SOI_PLANILLA.CODIGO_FILIAL codigoFilial, SOI_PLANILLA.VALOR_TOTAL valorTotal, SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, SOI_PLANILLA.MODALIDAD modalidad, SOI_PLANILLA.PERIODO_OTROS periodoOtros, SOI_PLANILLA.PERIODO_SALUD periodoSalud, SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, SOI_PLANILLA.SECUENCIA secuencia, SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA.IP_CREACION ipCreacion, SOI_PLANILLA.USUARIO_CREACION usuarioCreacion FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA = :idSoiPlanilla  AND SOI_PLANILLA.VIGENTE=1 ORDER BY idSoiPlanilla]["+planillaVO+"]");
			return planillaVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePlanillaDAO.findconsultarPlanillaPaginado(PlanillaVO)][SELECT SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, SOI_PLANILLA.CALCULAR_MORA calcularMora,SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, SOI_PLANILLA.IP_MODIFICACION ipModificacion, SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA.FECHA_CREACION fechaCreacion, SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, SOI_PLANILLA.VALOR_MORA valorMora, SOI_PLANILLA.TASA_MORA tasaMora, SOI_PLANILLA.DIAS_MORA diasMora, SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, SOI_PLANILLA.IVA_COMISION ivaComision, SOI_PLANILLA.COMISION comision, SOI_PLANILLA.ID_FILIAL idFilial, SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, SOI_PLANILLA.ID_ESTADO idEstado, SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, SOI_PLANILLA.CODIGO_FILIAL codigoFilial, SOI_PLANILLA.VALOR_TOTAL valorTotal, SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, SOI_PLANILLA.MODALIDAD modalidad, SOI_PLANILLA.PERIODO_OTROS periodoOtros, SOI_PLANILLA.PERIODO_SALUD periodoSalud, SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, SOI_PLANILLA.SECUENCIA secuencia, SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA.IP_CREACION ipCreacion, SOI_PLANILLA.USUARIO_CREACION usuarioCreacion FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA = :idSoiPlanilla  AND SOI_PLANILLA.VIGENTE=1 ORDER BY idSoiPlanilla]["+planillaVO+"]", se);
			throw new SystemException(0, se);
		} finally {
			// Close failures are only logged at warn, so they cannot replace the list being
			// returned or an exception already in flight. The result set is closed before its
			// statement.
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
	
	
	
	/**
	 * Returns only the ids of current planillas linked to the aportante through SOI_PLANILLA_APTE
	 * whose state is 1. Each element carries just that id, set by buildForSelectConsultaId. The
	 * list is empty when nothing matches.
	 */
	public Collection<PlanillaVO> consultarGuardadas(Long idSoiAportante) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<PlanillaVO> planillaVOFound = new ArrayList<PlanillaVO>();
		
		try {
			Connection conn = getConnection();
			String consulta="select pnlla.id_soi_planilla idPlanilla from soi_planilla pnlla, soi_planilla_apte apte where pnlla.id_soi_planilla = apte.id_soi_planilla and apte.id_soi_aportante=: idSoiAportante and vigente=: vigente and pnlla.id_estado in(  1 ) ";
			ps = conn.prepareStatement(consulta);
			// The named-parameter setters exist only on OraclePreparedStatement. This cast
			// therefore needs the connection to return the driver's own statement class. A wrapped
			// statement would fail here with ClassCastException.
			OraclePreparedStatement stm = (OraclePreparedStatement)ps;
			// setLongAtName takes a primitive long, so a null idSoiAportante throws
			// NullPointerException on unboxing here. That exception is not caught by the
			// SQLException handler.
			stm.setLongAtName("idSoiAportante", idSoiAportante);
			stm.setIntAtName("vigente", 1);
			rst = ps.executeQuery();
			while (rst.next()) {
				PlanillaVO planillaVOElement = new PlanillaVO();
				buildForSelectConsultaId(rst,planillaVOElement);
				planillaVOFound.add(planillaVOElement);
			}
			logger.debug("[OraclePlanillaDAO.consultarGuardadas(idSoiAportante)][select pnlla.id_soi_planilla idPlanilla from soi_planilla pnlla, soi_planilla_apte apte where pnlla.id_soi_planilla = apte.id_soi_planilla and apte.id_soi_aportante=: idSoiAportante and vigente=: vigente and pnlla.id_estado in( ]["+idSoiAportante+"]");
			return planillaVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePlanillaDAO.consultarGuardadas(idSoiAportante)][select pnlla.id_soi_planilla idPlanilla from soi_planilla pnlla, soi_planilla_apte apte where pnlla.id_soi_planilla = apte.id_soi_planilla and apte.id_soi_aportante=: idSoiAportante and vigente=: vigente and pnlla.id_estado in( ]["+idSoiAportante+"]",se);
			throw new SystemException(0, se);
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
	
	/**
	 * Moves the aportante's current planillas in states 2, 3, 5 or 6 back to state 1. Afterwards
	 * they are returned by consultarGuardadas, whose selection differs only in the state filter.
	 * No commit is issued here. Zero matching rows is not an error, and the update count is
	 * ignored.
	 */
	public void deshabilitarPlanillasAsistidas(Long idSoiAportante) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		
		try {
			Connection conn = getConnection();
			
			 String sql_sel_pnllas ="select pnlla.id_soi_planilla idPlanilla from soi_planilla pnlla, soi_planilla_apte apte where pnlla.id_soi_planilla = apte.id_soi_planilla " +
					"and apte.id_soi_aportante=: idSoiAportante and vigente=: vigente and pnlla.id_estado in( 2,3,5,6 )";
			
			 // The selection is nested as a subquery so the state filter and the update run in one
			 // statement. Its named placeholders are bound on this outer statement.
			 String consulta="update soi_planilla pla set pla.id_estado=1 where pla.id_soi_planilla in (" + sql_sel_pnllas + ")";
			ps = conn.prepareStatement(consulta);
			OraclePreparedStatement stm = (OraclePreparedStatement)ps;
			// As in consultarGuardadas, a null idSoiAportante fails on unboxing with
			// NullPointerException before any SQL runs.
			stm.setLongAtName("idSoiAportante", idSoiAportante);
			stm.setLongAtName("vigente", 1L);

			ps.executeUpdate();
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePlanillaDAO.consultarPlanillasAsistidas(idSoiAportante)][update soi_planilla pla set pla.id_estado=1 where pla.id_soi_planilla in (][" +idSoiAportante+"]",se);
			throw new SystemException(0, se);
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
