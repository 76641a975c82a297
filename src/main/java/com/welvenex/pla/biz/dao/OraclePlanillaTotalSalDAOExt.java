/*
 * Writes late-payment interest into the per-administrator total rows of a payroll, and counts the
 * contributor rows that make an administrator apply to a payroll, using Oracle named binds on a
 * connection from the CommonDAO base. The two update methods differ only in the table and key
 * column they target: the permanent table or its TMP counterpart. Both also add the interest to
 * the stored total payment. The count query is built from two fragments at call time. Each
 * SQLException is logged and rethrown as a SystemException with the general code, statements and
 * result sets are closed in finally blocks, and the connection is left open.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PlanillaTotalSalVO;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public final class OraclePlanillaTotalSalDAOExt extends CommonDAO {

	private static final Logger logger = Logger.getLogger(OraclePlanillaTotalSalDAOExt.class
	    .getName());

	/**
	 * Sets the interest column and adds the same amount to VALOR_TOTAL_PAGO in one statement; the
	 * name moraCotizacionOblg appears twice and is filled by a single by-name bind. Running it
	 * twice for the same row adds the amount to the total twice.
	 */
	private static final String SQL_UPD_MORA_BY_PLANILLA_ADM = "UPDATE SOI_PLANILLA_TOTAL_SAL \t\t\t\t\t\t\t\t\t\t\t\t\tSET MORA_COTIZACION_OBLG = :moraCotizacionOblg, \t\t\t \t\t\t\t\t\t\t\t\t\t\tVALOR_TOTAL_PAGO = VALOR_TOTAL_PAGO+:moraCotizacionOblg \t\t\t\t\t\t\t\t\t\t\t\t\tWHERE ID_SOI_PLANILLA = :idSoiPlanilla\t\t\t\t\t\t\t\t\t\t\t\t\tAND ID_SOI_ADMINISTRADORA = :idSoiAdministradora ";

	/**
	 * Same update on TMP_PLANILLA_TOTAL_SAL, keyed by ID_TMP_PLANILLA but still bound through the
	 * name idSoiPlanilla, so both update methods use identical binding code.
	 */
	private static final String SQL_UPD_MORA_BY_PLANILLA_ADM_TMP = "UPDATE TMP_PLANILLA_TOTAL_SAL \t\t\t\t\t\t\t\t\t\t\t\t\tSET MORA_COTIZACION_OBLG = :moraCotizacionOblg, \t\t\t \t\t\t\t\t\t\t\t\t\t\tVALOR_TOTAL_PAGO = VALOR_TOTAL_PAGO+:moraCotizacionOblg \t\t\t\t\t\t\t\t\t\t\t\t\tWHERE ID_TMP_PLANILLA = :idSoiPlanilla\t\t\t\t\t\t\t\t\t\t\t\t\tAND ID_SOI_ADMINISTRADORA = :idSoiAdministradora ";

	/**
	 * Base of the count: joins contributor detail rows to their header rows for one payroll and
	 * one administrator, keeping only headers marked 'R'. It has no closing clause, so
	 * SQL_EXIST_CANTIDAD_COT can be appended.
	 */
	private static final String SQL_SEL_CANTIDAD_COT = " SELECT count(0) cantidad "
	    + "  FROM SOI_PLANILLA_CZTE_SS SPCS, SOI_PLANILLA_CZTE SPC "
	    + " WHERE SPCS.ID_SOI_PLANILLA_CZTE = SPC.ID_SOI_PLANILLA_CZTE "
	    + "   AND SPC.ID_SOI_PLANILLA = :idSoiPlanilla "
	    + "   AND SPC.CORRECCION_MN = 'R' "
	    + "   AND SPCS.ID_ADMINISTRADORA_EPS = :idSoiAdmin ";

	/**
	 * Extra filter appended after the base query: a row counts when APORTE_EPS is positive, or
	 * when the same person in the same payroll has a novelty id under a 'C' header that is not
	 * also under an 'A' header (MINUS is set difference). For example, novelties {1,2} on 'C' and
	 * {1} on 'A' leave {2}, so EXISTS is true even with zero contribution. It depends on the SPC
	 * alias of the base query.
	 */
	private static final String SQL_EXIST_CANTIDAD_COT = "   AND (SPCS.APORTE_EPS > 0 "
	    + "or (EXISTS "
	    + " "
	    + "\t\t(SELECT CN.ID_NOVEDAD "
	    + "          FROM SOI_PLANILLA_CZTE_NV CN, SOI_PLANILLA_CZTE SPC1 "
	    + "         WHERE CN.ID_SOI_PLANILLA_CZTE = SPC1.ID_SOI_PLANILLA_CZTE "
	    + "           AND SPC1.ID_SOI_TP_IDENTIFICACION = SPC.ID_SOI_TP_IDENTIFICACION "
	    + "           AND SPC1.NUMERO_IDENTIFICACION = SPC.NUMERO_IDENTIFICACION "
	    + "           AND SPC1.CORRECCION_MN = 'C' "
	    + "\t\t\tAND SPC1.ID_SOI_PLANILLA = SPC.ID_SOI_PLANILLA "
	    + "        MINUS "
	    + "        SELECT CN.ID_NOVEDAD "
	    + "          FROM SOI_PLANILLA_CZTE_NV CN, SOI_PLANILLA_CZTE SPC1 "
	    + "         WHERE CN.ID_SOI_PLANILLA_CZTE = SPC1.ID_SOI_PLANILLA_CZTE "
	    + "           AND SPC1.ID_SOI_TP_IDENTIFICACION = SPC.ID_SOI_TP_IDENTIFICACION "
	    + "           AND SPC1.NUMERO_IDENTIFICACION = SPC.NUMERO_IDENTIFICACION "
	    + "           AND SPC1.CORRECCION_MN = 'A'"
	    + "\t\t\tAND SPC1.ID_SOI_PLANILLA = SPC.ID_SOI_PLANILLA ))) ";

	public OraclePlanillaTotalSalDAOExt(Connection conn) {
		super(conn);
	}

	public void updateMorasByAdmYPlanilla(PlanillaTotalSalVO planillaTotalSalVO)
	    throws ApplicationException {
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_UPD_MORA_BY_PLANILLA_ADM);

			// A null interest is bound as zero, so the column becomes 0 and the total is
			// unchanged; with total 1000 and interest 50, the row ends with interest 50 and total
			// 1050.
			ps.setBigDecimalAtName("moraCotizacionOblg", (planillaTotalSalVO.getMoraCotizacionOblg() != null
			    ? planillaTotalSalVO.getMoraCotizacionOblg() : BigDecimal.ZERO));
			ps.setIntAtName("idSoiAdministradora", planillaTotalSalVO.getIdSoiAdministradora());
			ps.setLongAtName("idSoiPlanilla", planillaTotalSalVO.getIdSoiPlanilla());

			// The updated row count is not checked, so a payroll and administrator pair with no
			// row updates nothing and raises no error.
			ps.executeUpdate();
			logger
			    .debug("[OraclePlanillaTotalSalDAOExt.updateMorasByAdmYPlanilla(PlanillaTotalPenVO)]["
			        + SQL_UPD_MORA_BY_PLANILLA_ADM + "][" + planillaTotalSalVO + "]");
		} catch (SQLException se) {
			logger.error(
			    "[ERROR][OraclePlanillaTotalSalDAOExt.updateMorasByAdmYPlanilla(PlanillaTotalPenVO)]["
			        + SQL_UPD_MORA_BY_PLANILLA_ADM + "][" + planillaTotalSalVO + "]", se);
			// Converts the SQL failure into the system exception with the general code, keeping
			// the original as cause.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					// A close failure is only logged, so it cannot replace an exception already
					// thrown from the try block.
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}

			}
		}
	}

	public void updateMorasByAdmYPlanillaTmp(PlanillaTotalSalVO planillaTotalSalVO)
	    throws ApplicationException {
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_UPD_MORA_BY_PLANILLA_ADM_TMP);

			// Same null-to-zero rule as the permanent-table update.
			ps.setBigDecimalAtName("moraCotizacionOblg", (planillaTotalSalVO.getMoraCotizacionOblg() != null
			    ? planillaTotalSalVO.getMoraCotizacionOblg() : BigDecimal.ZERO));
			ps.setIntAtName("idSoiAdministradora", planillaTotalSalVO.getIdSoiAdministradora());
			ps.setLongAtName("idSoiPlanilla", planillaTotalSalVO.getIdSoiPlanilla());

			ps.executeUpdate();
			logger
			    .debug("[OraclePlanillaTotalSalDAOExt.updateMorasByAdmYPlanillaTmp(planillaTotalSalVO)]["
			        + SQL_UPD_MORA_BY_PLANILLA_ADM_TMP
			        + "][" + planillaTotalSalVO + "]");
		} catch (SQLException se) {
			logger.error(
			    "[ERROR][OraclePlanillaTotalSalDAOExt.updateMorasByAdmYPlanillaTmp(planillaTotalSalVO)]["
			        + SQL_UPD_MORA_BY_PLANILLA_ADM_TMP + "][" + planillaTotalSalVO + "]",
			    se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}

			}
		}
	}

	/**
	 * Metodo que consulta si una administradora (su id) aplica o no
	 * dentro de la planilla indicada.
	 * 
	 * @param idSoiAdministradora
	 *            id de la administradora
	 * @param idSoiPlanilla
	 *            id de la planilla
	 * @return cantidad de regs que cumple con la condicion
	 * @throws ApplicationException
	 */
	public Integer findAplicaAdministradora(final Integer idSoiAdministradora,
	    final Long idSoiPlanilla) throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;

		StringBuilder sql = new StringBuilder();
		// Starts at 0 so that an empty result would return 0; COUNT returns one row, so the loop
		// reads it once.
		Integer cantidad = 0;
		try {
			Connection conn = getConnection();

			// Order matters: the EXISTS fragment continues the base query's WHERE clause and
			// refers to its alias.
			sql.append(SQL_SEL_CANTIDAD_COT);
			sql.append(SQL_EXIST_CANTIDAD_COT);

			ps = conn.prepareStatement(sql.toString());
			// The cast gives access to Oracle by-name binding; the same statement object is then
			// executed through ps.
			OraclePreparedStatement stm = (OraclePreparedStatement) ps;
			stm.setLongAtName("idSoiPlanilla", idSoiPlanilla);
			stm.setIntAtName("idSoiAdmin", idSoiAdministradora);

			rst = ps.executeQuery();
			while (rst.next()) {
				cantidad = rst.getInt("cantidad");
			}
			logger
			    .debug("[OraclePlanillaTotalSalDAOExt.findAplicaAdministradora(Integer idSoiAdministradora, Integer idSoiSubsistema, Long idSoiPlanilla)]["
			        + idSoiAdministradora + "][" + idSoiPlanilla + "]");
			return cantidad;
		} catch (SQLException se) {
			logger
			    .error("[ERROR][OraclePlanillaTotalSalDAOExt.findAplicaAdministradora(Integer idSoiAdministradora, Integer idSoiSubsistema, Long idSoiPlanilla)]["
			        + idSoiAdministradora + "][" + idSoiPlanilla + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement, and each close failure is only
			// logged.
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
