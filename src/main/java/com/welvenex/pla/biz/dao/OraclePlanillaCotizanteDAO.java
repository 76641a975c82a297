/*
 * Deletes contributor (cotizante) data and totals of a payroll sheet (planilla) from Oracle
 * tables, through the connection held by CommonDAO, binding values by parameter name. Each
 * contributor delete removes rows from the three detail tables (NV, PF, SS) before the matching
 * rows of SOI_PLANILLA_CZTE, and the per-planilla totals are cleared by a separate method. No
 * method commits, rolls back or closes the connection, so grouping these calls into one unit of
 * work is left to whoever owns that connection. Any SQLException is logged and rethrown as a
 * SystemException, and deletes that already ran before the failure are not undone here.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OraclePlanillaCotizanteDAO extends CommonDAO 
{
	/**
	 * Objeto para el log
	 */
	private static final Logger logger = Logger.getLogger(OraclePlanillaCotizanteDAO.class.getName());
	/**
	 * SQL para eliminar un cotizante.
	 */
	private String DELETE_CZTE_NV = "delete from SOI_PLANILLA_CZTE_NV" +
	" where id_soi_planilla_czte=:id_soi_planilla_czte";
	private String DELETE_CZTE_PF = "delete from SOI_PLANILLA_CZTE_PF" +
	" where id_soi_planilla_czte=:id_soi_planilla_czte";
	private String DELETE_CZTE_SS = "delete from SOI_PLANILLA_CZTE_SS" +
	" where id_soi_planilla_czte=:id_soi_planilla_czte";
	/**
	 * Unlike the three detail deletes above, which match only the cotizante id, this one also
	 * requires the planilla id, so the parent row is removed only when the cotizante belongs to
	 * the given planilla.
	 */
	private String DELETE_CZTE = "delete from SOI_PLANILLA_CZTE" +
	" where id_soi_planilla=:id_soi_planilla and id_soi_planilla_czte=:id_soi_planilla_czte";

	/**
	 * SQL para eliminar los totales de una planilla
	 */
	private String DELETE_PLANILLA_ARP = "delete from SOI_PLANILLA_TOTAL_ARP where id_soi_planilla=:id_soi_planilla";
	private String DELETE_PLANILLA_PEN = "delete from SOI_PLANILLA_TOTAL_PEN where id_soi_planilla=:id_soi_planilla";
	private String DELETE_PLANILLA_PF = "delete from SOI_PLANILLA_TOTAL_PF where id_soi_planilla=:id_soi_planilla";
	private String DELETE_PLANILLA_SAL = "delete from SOI_PLANILLA_TOTAL_SAL where id_soi_planilla=:id_soi_planilla";

	/**
	 * SQL para eliminar los cotizantes de una planilla
	 */
	private StringBuilder DELETE_CZTE_PLANILLA_1 = new StringBuilder()
	.append("DELETE FROM (select a.* from soi_planilla_czte_nv a,soi_planilla_czte b where ")
	.append("a.id_soi_planilla_czte=b.id_soi_planilla_czte and b.id_soi_planilla=:id_soi_planilla)");

	/**
	 * Same join-view pattern as the query above: the inner select joins a detail table to
	 * soi_planilla_czte so that a delete keyed only by planilla id can reach detail rows that
	 * carry just the cotizante id; the delete is aimed at the detail table aliased a.
	 */
	private StringBuilder DELETE_CZTE_PLANILLA_2 = new StringBuilder()
	.append("DELETE FROM (select a.* from SOI_PLANILLA_CZTE_PF a,soi_planilla_czte b where ")
	.append("a.id_soi_planilla_czte=b.id_soi_planilla_czte and b.id_soi_planilla=:id_soi_planilla)");

	private StringBuilder DELETE_CZTE_PLANILLA_3 = new StringBuilder()
	.append("DELETE FROM (select a.* from SOI_PLANILLA_CZTE_SS a,soi_planilla_czte b where ")
	.append("a.id_soi_planilla_czte=b.id_soi_planilla_czte and b.id_soi_planilla=:id_soi_planilla)");

	/**
	 * Runs last in eliminarCotizantesPlanilla because the three join-view deletes above find their
	 * detail rows through soi_planilla_czte; removing these rows first would leave those joins
	 * nothing to match and the detail rows would stay.
	 */
	private StringBuilder DELETE_CZTE_PLANILLA_4 = new StringBuilder()
	.append("DELETE FROM soi_planilla_czte where id_soi_planilla=:id_soi_planilla ");

	/**
	 * SQL para eliminar los cotizantes de una planilla por tipo y numero de identificacion
	 */
	private StringBuilder DELETE_CZTE_PLA_1 = new StringBuilder()
	.append("DELETE FROM (select a.* from soi_planilla_czte_nv a,soi_planilla_czte b where ")
	.append("a.id_soi_planilla_czte=b.id_soi_planilla_czte and b.id_soi_planilla=:id_soi_planilla ")
	.append("and b.cod_tp_identificacion=:cod_tp_identificacion ")
	.append("AND b.numero_identificacion=:numero_identificacion)");

	private StringBuilder DELETE_CZTE_PLA_2 = new StringBuilder()
	.append("DELETE FROM (select a.* from soi_planilla_czte_pf a,soi_planilla_czte b where ")
	.append("a.id_soi_planilla_czte=b.id_soi_planilla_czte and b.id_soi_planilla=:id_soi_planilla ")
	.append("and b.cod_tp_identificacion=:cod_tp_identificacion ")
	.append("AND b.numero_identificacion=:numero_identificacion)");

	private StringBuilder DELETE_CZTE_PLA_3 = new StringBuilder()
	.append("DELETE FROM (select a.* from soi_planilla_czte_ss a,soi_planilla_czte b where ")
	.append("a.id_soi_planilla_czte=b.id_soi_planilla_czte and b.id_soi_planilla=:id_soi_planilla ")
	.append("and b.cod_tp_identificacion=:cod_tp_identificacion ")
	.append("AND b.numero_identificacion=:numero_identificacion)");

	/**
	 * Same rule for the identification-filtered set: this parent delete must follow
	 * DELETE_CZTE_PLA_1 to 3, which locate their rows by joining on these same soi_planilla_czte
	 * rows.
	 */
	private StringBuilder DELETE_CZTE_PLA_4 = new StringBuilder()
	.append("DELETE FROM soi_planilla_czte where id_soi_planilla=:id_soi_planilla and ")
	.append("cod_tp_identificacion=:cod_tp_identificacion and numero_identificacion=:numero_identificacion");

	/**
	 * Constructor
	 * @param conn Conexi&oacute;n a la base de datos
	 */
	public OraclePlanillaCotizanteDAO(Connection conn) {
		// CommonDAO keeps this connection; every method here fetches it with getConnection() and
		// none of them closes it.
		super(conn);
	} 

	/**
	 * Elimina un cotizante y todas sus relaciones
	 * @param idSoiPlanilla identificador de la planilla
	 * @param planillaCotizanteDTO cotizante de la planilla a eliminar
	 */
	public void eliminarCotizantePlanilla(Long idSoiPlanilla,PlanillaCotizanteDTO planillaCotizanteDTO)
	{
		// Only one statement is open at a time; this variable holds the latest one so the finally
		// block can close it if a step fails.
		OraclePreparedStatement preparedStatament = null;
		try {
			// With no cotizante id there is nothing to match, so no delete runs, yet the debug
			// line below is still written. A null planillaCotizanteDTO fails here with a
			// NullPointerException before any SQL is sent.
			if(planillaCotizanteDTO.getIdSoiCotizante()!=null){
				Connection conn = this.getConnection();
				// The cast relies on the driver returning Oracle's statement class, which provides
				// the setXxxAtName methods that bind the :name placeholders in the SQL fields.
				preparedStatament=(OraclePreparedStatement)conn.prepareStatement(DELETE_CZTE_NV);
				// setLongAtName takes a primitive long, so the Long is unboxed here; the same
				// holds for idSoiPlanilla in every method, which must therefore be non-null.
				preparedStatament.setLongAtName("id_soi_planilla_czte", planillaCotizanteDTO.getIdSoiCotizante());
				preparedStatament.executeUpdate();
				// Closed right away because the variable is reused for the next statement; when
				// the finally block closes an already closed statement, JDBC makes that call a
				// no-op.
				preparedStatament.close();
				preparedStatament=(OraclePreparedStatement)conn.prepareStatement(DELETE_CZTE_PF);
				preparedStatament.setLongAtName("id_soi_planilla_czte", planillaCotizanteDTO.getIdSoiCotizante());
				preparedStatament.executeUpdate();
				preparedStatament.close();
				preparedStatament=(OraclePreparedStatement)conn.prepareStatement(DELETE_CZTE_SS);
				preparedStatament.setLongAtName("id_soi_planilla_czte", planillaCotizanteDTO.getIdSoiCotizante());
				preparedStatament.executeUpdate();
				preparedStatament.close();
				// Detail rows for the cotizante are gone by now, so the parent row in
				// SOI_PLANILLA_CZTE is deleted last, with both ids bound.
				preparedStatament=(OraclePreparedStatement)conn.prepareStatement(DELETE_CZTE);
				preparedStatament.setLongAtName("id_soi_planilla", idSoiPlanilla);
				preparedStatament.setLongAtName("id_soi_planilla_czte", planillaCotizanteDTO.getIdSoiCotizante());
				preparedStatament.executeUpdate();
				preparedStatament.close();
			}
			logger.debug("[OraclePlanillaCotizanteDAO.eliminarCotizantePlanilla(idSoiPlanilla, planillaCotizanteDTO)]" +
			"[" + idSoiPlanilla  + "]" + "[" + planillaCotizanteDTO.getIdSoiCotizante()+ "]");
		} catch (SQLException se) {
			logger.error("[OraclePlanillaCotizanteDAO.eliminarCotizantePlanilla(idSoiPlanilla, planillaCotizanteDTO)]"+ 
			"[" + idSoiPlanilla + "]"+ "[" + planillaCotizanteDTO.getIdSoiCotizante() + "]", se);
			// The method declares no throws clause, so SystemException must be unchecked; deletes
			// that ran earlier in this call stay applied unless the owner of the connection rolls
			// back.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se); 
		} finally {
			// Covers the statement that was open when an exception interrupted the sequence.
			if (preparedStatament != null) {
				try {
					preparedStatament.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Elimina los totales de una planilla
	 * @param idSoiPlanilla identificador de la planilla
	 */
	public void eliminarTotalesPlanilla(Long idSoiPlanilla)
	{
		OraclePreparedStatement preparedStatament = null;
		try {
			Connection conn = this.getConnection();
			// Each totals delete filters only on id_soi_planilla; a planilla with no rows in a
			// totals table simply deletes zero rows there and the sequence continues.
			preparedStatament=(OraclePreparedStatement)conn.prepareStatement(DELETE_PLANILLA_ARP);
			preparedStatament.setLongAtName("id_soi_planilla", idSoiPlanilla);
			preparedStatament.executeUpdate();
			preparedStatament.close();

			preparedStatament=(OraclePreparedStatement)conn.prepareStatement(DELETE_PLANILLA_PEN);
			preparedStatament.setLongAtName("id_soi_planilla", idSoiPlanilla);
			preparedStatament.executeUpdate();
			preparedStatament.close();

			preparedStatament=(OraclePreparedStatement)conn.prepareStatement(DELETE_PLANILLA_PF);
			preparedStatament.setLongAtName("id_soi_planilla", idSoiPlanilla);
			preparedStatament.executeUpdate();
			preparedStatament.close();

			preparedStatament=(OraclePreparedStatement)conn.prepareStatement(DELETE_PLANILLA_SAL);
			preparedStatament.setLongAtName("id_soi_planilla", idSoiPlanilla);
			preparedStatament.executeUpdate();
			preparedStatament.close();
		} catch (SQLException se) {
			logger.error("[OraclePlanillaCotizanteDAO.eliminarPlanilla(idSoiPlanilla)]["+idSoiPlanilla+"]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (preparedStatament != null) {
				try {
					preparedStatament.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Elimina los cotizantes de una planilla
	 * @param idSoiPlanilla identificador de la planilla
	 */
	public void eliminarCotizantesPlanilla(Long idSoiPlanilla)
	{
		OraclePreparedStatement preparedStatament = null;
		try {
			Connection conn = this.getConnection();
			// Example: for planilla 10 with cotizantes 1 and 2, these three join-view deletes
			// remove the NV, PF and SS rows of 1 and 2, then DELETE_CZTE_PLANILLA_4 removes both
			// of their rows from soi_planilla_czte.
			preparedStatament=(OraclePreparedStatement)conn.prepareStatement(DELETE_CZTE_PLANILLA_1.toString());
			preparedStatament.setLongAtName("id_soi_planilla", idSoiPlanilla);
			preparedStatament.executeUpdate();
			preparedStatament.close();

			preparedStatament=(OraclePreparedStatement)conn.prepareStatement(DELETE_CZTE_PLANILLA_2.toString());
			preparedStatament.setLongAtName("id_soi_planilla", idSoiPlanilla);
			preparedStatament.executeUpdate();
			preparedStatament.close();

			preparedStatament=(OraclePreparedStatement)conn.prepareStatement(DELETE_CZTE_PLANILLA_3.toString());
			preparedStatament.setLongAtName("id_soi_planilla", idSoiPlanilla);
			preparedStatament.executeUpdate();
			preparedStatament.close();

			// Parent rows go last, after the joins above have used them to find the detail rows.
			preparedStatament=(OraclePreparedStatement)conn.prepareStatement(DELETE_CZTE_PLANILLA_4.toString());
			preparedStatament.setLongAtName("id_soi_planilla", idSoiPlanilla);
			preparedStatament.executeUpdate();
			preparedStatament.close();
		} catch (SQLException se) {
			logger.error("[OraclePlanillaCotizanteDAO.eliminarCotizantesPlanilla(idSoiPlanilla)]["+idSoiPlanilla+"]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (preparedStatament != null) {
				try {
					preparedStatament.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Elimina los cotizantes de una planilla con el tipo y numero de identificacion dados
	 * @param idSoiPlanilla identificador de la planilla
	 * @param codigoIdentificacion codigo del tipo de identificacion
	 * @param numeroIdentificacion numero de identificacion
	 */
	public void eliminarCotizantesPlanilla(Long idSoiPlanilla,String codigoIdentificacion,String numeroIdentificacion)
	{
		OraclePreparedStatement preparedStatament = null;
		try {
			Connection conn = this.getConnection();
			// The same three values are bound on each of the four statements, because each is
			// prepared separately and named binds do not carry over from one statement to the
			// next.
			preparedStatament=(OraclePreparedStatement)conn.prepareStatement(DELETE_CZTE_PLA_1.toString());
			preparedStatament.setLongAtName("id_soi_planilla", idSoiPlanilla);
			// Identification type and number narrow the delete to that person's cotizante rows
			// within the planilla; if several rows share them, all of them are removed.
			preparedStatament.setStringAtName("cod_tp_identificacion", codigoIdentificacion);
			preparedStatament.setStringAtName("numero_identificacion", numeroIdentificacion);
			preparedStatament.executeUpdate();
			preparedStatament.close();

			preparedStatament=(OraclePreparedStatement)conn.prepareStatement(DELETE_CZTE_PLA_2.toString());
			preparedStatament.setLongAtName("id_soi_planilla", idSoiPlanilla);
			preparedStatament.setStringAtName("cod_tp_identificacion", codigoIdentificacion);
			preparedStatament.setStringAtName("numero_identificacion", numeroIdentificacion);
			preparedStatament.executeUpdate();
			preparedStatament.close();

			preparedStatament=(OraclePreparedStatement)conn.prepareStatement(DELETE_CZTE_PLA_3.toString());
			preparedStatament.setLongAtName("id_soi_planilla", idSoiPlanilla);
			preparedStatament.setStringAtName("cod_tp_identificacion", codigoIdentificacion);
			preparedStatament.setStringAtName("numero_identificacion", numeroIdentificacion);
			preparedStatament.executeUpdate();
			preparedStatament.close();

			// Parent rows matching the identification are deleted only after the three detail
			// deletes have joined on them.
			preparedStatament=(OraclePreparedStatement)conn.prepareStatement(DELETE_CZTE_PLA_4.toString());
			preparedStatament.setLongAtName("id_soi_planilla", idSoiPlanilla);
			preparedStatament.setStringAtName("cod_tp_identificacion", codigoIdentificacion);
			preparedStatament.setStringAtName("numero_identificacion", numeroIdentificacion);
			preparedStatament.executeUpdate();
			preparedStatament.close();
		} catch (SQLException se) {
			logger.error("[OraclePlanillaCotizanteDAO.eliminarCotizantesPlanilla()]["+idSoiPlanilla+"]["+codigoIdentificacion+"]["+numeroIdentificacion+"]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (preparedStatament != null) {
				try {
					preparedStatament.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}
}
