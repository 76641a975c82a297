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
 * Data access for SOI_PLANILLA rows with VIGENTE=1. It uses Oracle JDBC named binds, so every
 * statement must come from an Oracle driver connection.
 */
public class OraclePlanillaDAO extends CommonDAO {

	private static final Logger logger = Logger
			.getLogger(OraclePlanillaDAO.class.getName());

	/**
	 * Returns one page of rows matching planillaVO's idSoiPlanilla. numPag counts from 1 and
	 * recPag is the page size. The result is an empty list, never null, when nothing matches. A
	 * null numPag or recPag throws NullPointerException on unboxing.
	 */
	public Collection<PlanillaVO> findconsultarPlanillaPaginado(PlanillaVO planillaVO, Integer numPag, Integer recPag)
			throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<PlanillaVO> planillaVOFound = new ArrayList<PlanillaVO>();
		try {
			// This is the last row number of the page. For example, page 3 with 20 rows per page
			// gives regFinal 60 and regInicial 40, so rows 41 to 60 are returned. Very large
			// arguments overflow int.
			int regFinal = numPag * recPag;
			// This is the count of rows before the page starts. It is an exclusive lower bound,
			// which is why the query keeps rn > regInicial.
			int regInicial = recPag * (numPag - 1);
			Connection conn = getConnection();
			// The query has three levels, and the nesting is required. The innermost level sorts,
			// the middle one numbers rows after sorting and cuts at regFinal, and the outer one
			// drops rows up to regInicial. ROWNUM is assigned before ORDER BY on the same level,
			// and "rownum > n" on one level never matches. That is why the bound is applied to the
			// aliased rn.
			ps = conn
					.prepareStatement("SELECT aceptaPymes, idSoiSoporteUsuario, idEstadoAnterior, idSoiPlanillaUnificada, calcularMora,idSoiEntFinNumOc, idSoiOperadorNumOc, idSoiAdmraArpRef, codSoiAdmraArpRef, idSoiRespLiquiApte, numeroPlanillaReferida, confirmacionRetroactivos, confirmacionReferida, codigoTpPlanillaRef, idSoiTpPlanillaRef, guardadaCompletamente, cantidadCotizante, archivoPlano, ipModificacion, fechaModificacion, usuarioModificacion, fechaCreacion, periodoOtrosVal, periodoSaludVal, idFilialVal, nombreFilialVal, codigoFilialVal, valorMora, tasaMora, diasMora, codigoAdmraCcf, idSoiAdmraCcf, ivaComision, comision, idFilial, formaElaboracion, idEstado, codigoOperadorPila, numeroEmpleados, fechaPlanillaReferida, codigoAdmraArp, idSoiAdmraArp, codigoTpPlanilla, nombreFilial, codigoFilial, valorTotal, fechaPagoEfectiva, fechaPagoCalendario, idSoiOperadorPila, idSoiTpPlanilla, modalidad, periodoOtros, periodoSalud, numeroElectronica, numeroAsistida, secuencia, idSoiPlanilla, ipCreacion, usuarioCreacion FROM ( SELECT rownum rn, aceptaPymes, idSoiSoporteUsuario, idEstadoAnterior,  idSoiPlanillaUnificada, calcularMora,idSoiEntFinNumOc, idSoiOperadorNumOc, idSoiAdmraArpRef, codSoiAdmraArpRef, idSoiRespLiquiApte, numeroPlanillaReferida, confirmacionRetroactivos, confirmacionReferida, codigoTpPlanillaRef, idSoiTpPlanillaRef, guardadaCompletamente, cantidadCotizante, archivoPlano, ipModificacion, fechaModificacion, usuarioModificacion, fechaCreacion, periodoOtrosVal, periodoSaludVal, idFilialVal, nombreFilialVal, codigoFilialVal, valorMora, tasaMora, diasMora, codigoAdmraCcf, idSoiAdmraCcf, ivaComision, comision, idFilial, formaElaboracion, idEstado, codigoOperadorPila, numeroEmpleados, fechaPlanillaReferida, codigoAdmraArp, idSoiAdmraArp, codigoTpPlanilla, nombreFilial, codigoFilial, valorTotal, fechaPagoEfectiva, fechaPagoCalendario, idSoiOperadorPila, idSoiTpPlanilla, modalidad, periodoOtros, periodoSalud, numeroElectronica, numeroAsistida, secuencia, idSoiPlanilla, ipCreacion, usuarioCreacion FROM ( SELECT SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, SOI_PLANILLA.CALCULAR_MORA calcularMora,SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, SOI_PLANILLA.IP_MODIFICACION ipModificacion, SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA.FECHA_CREACION fechaCreacion, SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, SOI_PLANILLA.VALOR_MORA valorMora, SOI_PLANILLA.TASA_MORA tasaMora, SOI_PLANILLA.DIAS_MORA diasMora, SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, SOI_PLANILLA.IVA_COMISION ivaComision, SOI_PLANILLA.COMISION comision, SOI_PLANILLA.ID_FILIAL idFilial, SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, SOI_PLANILLA.ID_ESTADO idEstado, SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, SOI_PLANILLA.CODIGO_FILIAL codigoFilial, SOI_PLANILLA.VALOR_TOTAL valorTotal, SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, SOI_PLANILLA.MODALIDAD modalidad, SOI_PLANILLA.PERIODO_OTROS periodoOtros, SOI_PLANILLA.PERIODO_SALUD periodoSalud, SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, SOI_PLANILLA.SECUENCIA secuencia, SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA.IP_CREACION ipCreacion, SOI_PLANILLA.USUARIO_CREACION usuarioCreacion FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA = :idSoiPlanilla  AND SOI_PLANILLA.VIGENTE=1 ORDER BY idSoiPlanilla ) b WHERE rownum <= ?) WHERE rn > ?");
			// The bind order must follow the markers in the SQL. The named idSoiPlanilla comes
			// first, then "rownum <= ?", then "rn > ?".
			bindSelectStatementPagingconsultarPlanillaPaginado(ps, planillaVO,
					regInicial, regFinal);
			rst = ps.executeQuery();

			// Each row becomes a new PlanillaVO, so the returned objects share no state.
			while (rst.next()) {
				PlanillaVO planillaVOElement = new PlanillaVO();
				buildVOForSelects(rst, planillaVOElement);
				planillaVOFound.add(planillaVOElement);
			}
			logger.debug("[OraclePlanillaDAO.findconsultarPlanillaPaginado(PlanillaVO, int, int)][SELECT SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, SOI_PLANILLA.CALCULAR_MORA calcularMora,SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, SOI_PLANILLA.IP_MODIFICACION ipModificacion, SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA.FECHA_CREACION fechaCreacion, SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, SOI_PLANILLA.VALOR_MORA valorMora, SOI_PLANILLA.TASA_MORA tasaMora, SOI_PLANILLA.DIAS_MORA diasMora, SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, SOI_PLANILLA.IVA_COMISION ivaComision, SOI_PLANILLA.COMISION comision, SOI_PLANILLA.ID_FILIAL idFilial, SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, SOI_PLANILLA.ID_ESTADO idEstado, SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, SOI_PLANILLA.CODIGO_FILIAL codigoFilial, SOI_PLANILLA.VALOR_TOTAL valorTotal, SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, SOI_PLANILLA.MODALIDAD modalidad, SOI_PLANILLA.PERIODO_OTROS periodoOtros, SOI_PLANILLA.PERIODO_SALUD periodoSalud, SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, SOI_PLANILLA.SECUENCIA secuencia, SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA.IP_CREACION ipCreacion, SOI_PLANILLA.USUARIO_CREACION usuarioCreacion FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA = :idSoiPlanilla  AND SOI_PLANILLA.VIGENTE=1 ORDER BY idSoiPlanilla]["
					+ planillaVO + "]");

			return planillaVOFound;
		} catch (SQLException se) {
			logger.error(
					"[ERROR][OraclePlanillaDAO.findconsultarPlanillaPaginado(PlanillaVO, int, int)][SELECT SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, SOI_PLANILLA.CALCULAR_MORA calcularMora,SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, SOI_PLANILLA.IP_MODIFICACION ipModificacion, SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA.FECHA_CREACION fechaCreacion, SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, SOI_PLANILLA.VALOR_MORA valorMora, SOI_PLANILLA.TASA_MORA tasaMora, SOI_PLANILLA.DIAS_MORA diasMora, SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, SOI_PLANILLA.IVA_COMISION ivaComision, SOI_PLANILLA.COMISION comision, SOI_PLANILLA.ID_FILIAL idFilial, SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, SOI_PLANILLA.ID_ESTADO idEstado, SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, SOI_PLANILLA.CODIGO_FILIAL codigoFilial, SOI_PLANILLA.VALOR_TOTAL valorTotal, SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, SOI_PLANILLA.MODALIDAD modalidad, SOI_PLANILLA.PERIODO_OTROS periodoOtros, SOI_PLANILLA.PERIODO_SALUD periodoSalud, SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, SOI_PLANILLA.SECUENCIA secuencia, SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA.IP_CREACION ipCreacion, SOI_PLANILLA.USUARIO_CREACION usuarioCreacion FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA = :idSoiPlanilla  AND SOI_PLANILLA.VIGENTE=1 ORDER BY idSoiPlanilla]["
					+ planillaVO + "]", se);
			// SQL failures reach the caller only as SystemException with code 0 wrapping the
			// cause. The same happens in the count method.
			throw new SystemException(0, se);
		} finally {
			// The result set is closed before its statement. A failed close is only logged, so it
			// cannot hide the value being returned or the exception being thrown. The connection
			// from getConnection is not closed here.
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
	 * Binds the id and the paging bounds for findconsultarPlanillaPaginado.
	 */
	private void bindSelectStatementPagingconsultarPlanillaPaginado(
			PreparedStatement ps, PlanillaVO planillaVO, int regInicial,
			int regFinal) throws SQLException {
		// This cast works only when getConnection hands out Oracle driver statements. A wrapped
		// statement would throw ClassCastException here.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setLongAtName("idSoiPlanilla", planillaVO.getIdSoiPlanilla());
		// Position 2 is the "rownum <= ?" marker and position 3 is the "rn > ?" marker. Swapping
		// the two values would make the upper bound smaller than the lower one and return no rows.
		stm.setInt(2, regFinal);
		stm.setInt(3, regInicial);
	}




	/**
	 * Counts the rows that findconsultarPlanillaPaginado can page over. It must use the same
	 * filter as the paged query, or the page counts derived from it will not match.
	 */
	public long getCountByconsultarPlanillaPaginado(
			PlanillaVO planillaVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		// This stays 0 if the query returns no row. COUNT without GROUP BY always returns one row.
		long numeroRegistros = 0;
		try {
			Connection conn = getConnection();
			ps = conn
					.prepareStatement("SELECT COUNT(1) FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA = :idSoiPlanilla  AND SOI_PLANILLA.VIGENTE=1 ");
			bindSelectStatementconsultarPlanillaPaginado(ps, planillaVO);
			rst = ps.executeQuery();
			if (rst.next()) {
				// The count is read as int and widened to long, so values above Integer.MAX_VALUE
				// would not come through intact.
				numeroRegistros = rst.getInt(1);
			}

		} catch (SQLException se) {
			logger.error(
					"[ERROR][OraclePlanillaDAO.getCountByconsultarPlanillaPaginado(PlanillaVO)][SELECT COUNT(1) FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA = :idSoiPlanilla  AND SOI_PLANILLA.VIGENTE=1 ]["
					+ planillaVO + "]");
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
		return numeroRegistros;
	}

	/**
	 * Binds only the id, because the count query has no paging markers.
	 */
	private void bindSelectStatementconsultarPlanillaPaginado(PreparedStatement ps, PlanillaVO planillaVO) throws SQLException{
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setLongAtName("idSoiPlanilla", planillaVO.getIdSoiPlanilla());
	}
}
