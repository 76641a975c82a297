/*
 * Writes late-payment amounts into ARP total rows and counts which contributor rows of a planilla
 * apply to a given ARP administradora. It uses Oracle statements with named parameters on the
 * connection held by CommonDAO. The two update methods run the same SQL shape, one against the SOI
 * table and one against the TMP table. The count method joins two SQL fragments before running
 * them. Every method closes its statement in finally and rethrows any SQLException as a
 * SystemException.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PlanillaTotalArpVO;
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

public final class OraclePlanillaTotalArpDAOExt extends CommonDAO {

	private final static Logger logger = Logger.getLogger(OraclePlanillaTotalArpDAOExt.class
			.getName());

	/**
	 * MORA_COTIZACION_OBLG is overwritten, but the same value is added onto VALOR_TOTAL_PAGO. For
	 * example, a total of 1000 with mora 50 becomes 1050, and a second call with 50 gives 1100, so
	 * repeated calls pile up on the total.
	 */
	private final static String SQL_UPD_MORA_BY_PLANILLA_ADM =
		"UPDATE SOI_PLANILLA_TOTAL_ARP " +
				"\t\t\t\t\t\t\t\t\t\t\t\t\tSET MORA_COTIZACION_OBLG = :moraCotizacionOblg, " +
				"\t\t\t \t\t\t\t\t\t\t\t\t\t\tVALOR_TOTAL_PAGO = VALOR_TOTAL_PAGO+:moraCotizacionOblg " +
				"\t\t\t\t\t\t\t\t\t\t\t\t\tWHERE ID_SOI_PLANILLA = :idSoiPlanilla\t" +
				"\t\t\t\t\t\t\t\t\t\t\t\tAND ID_SOI_ADMINISTRADORA = :idSoiAdministradora ";
	
	/**
	 * Same statement against TMP_PLANILLA_TOTAL_ARP, keyed by ID_TMP_PLANILLA. The bind name stays
	 * idSoiPlanilla, so both update methods bind identical names.
	 */
	private final static String SQL_UPD_MORA_BY_PLANILLA_ADM_TMP =
		"UPDATE TMP_PLANILLA_TOTAL_ARP " +
				"\t\t\t\t\t\t\t\t\t\t\t\t\tSET MORA_COTIZACION_OBLG = :moraCotizacionOblg, " +
				"\t\t\t \t\t\t\t\t\t\t\t\t\t\tVALOR_TOTAL_PAGO = VALOR_TOTAL_PAGO+:moraCotizacionOblg " +
				"\t\t\t\t\t\t\t\t\t\t\t\t\tWHERE ID_TMP_PLANILLA = :idSoiPlanilla\t" +
				"\t\t\t\t\t\t\t\t\t\t\t\tAND ID_SOI_ADMINISTRADORA = :idSoiAdministradora ";
	
	// case tipo correccion 'R'
	private final static String SQL_SEL_CANTIDAD_COT = 
			" SELECT count(0) cantidad " +
			"  FROM SOI_PLANILLA_CZTE_SS SPCS, SOI_PLANILLA_CZTE SPC " +
			" WHERE SPCS.ID_SOI_PLANILLA_CZTE = SPC.ID_SOI_PLANILLA_CZTE " +
			"   AND SPC.ID_SOI_PLANILLA = :idSoiPlanilla " +
			"   AND SPC.CORRECCION_MN = 'R' " +
			"   AND SPCS.ID_ADMINISTRADORA_ARP = :idSoiAdmin ";							
	
								
	/**
	 * This fragment starts with AND and uses the SPC and SPCS aliases, so it only works appended
	 * after SQL_SEL_CANTIDAD_COT. A row counts if its ARP contribution is positive. It also counts
	 * if the same person (same id type and number) in the same planilla has a novedad on a 'C' row
	 * that no 'A' row also has. The MINUS drops those shared novedades.
	 */
	private final static String SQL_EXIST_CANTIDAD_COT = 
			"   AND (SPCS.APORTE_ARP > 0 or (EXISTS ".concat(
					" (SELECT CN.ID_NOVEDAD " +
					"           FROM SOI_PLANILLA_CZTE_NV CN, SOI_PLANILLA_CZTE SPC1 " +
					"          WHERE CN.ID_SOI_PLANILLA_CZTE = SPC1.ID_SOI_PLANILLA_CZTE " +
					"            AND SPC1.ID_SOI_TP_IDENTIFICACION = SPC.ID_SOI_TP_IDENTIFICACION " +
					"            AND SPC1.NUMERO_IDENTIFICACION = SPC.NUMERO_IDENTIFICACION " +
					"            AND SPC1.CORRECCION_MN = 'C' " +
					"			AND SPC1.ID_SOI_PLANILLA = SPC.ID_SOI_PLANILLA " +
					"         MINUS " +
					"         SELECT CN.ID_NOVEDAD " +
					"           FROM SOI_PLANILLA_CZTE_NV CN, SOI_PLANILLA_CZTE SPC1 " +
					"          WHERE CN.ID_SOI_PLANILLA_CZTE = SPC1.ID_SOI_PLANILLA_CZTE " +
					"            AND SPC1.ID_SOI_TP_IDENTIFICACION = SPC.ID_SOI_TP_IDENTIFICACION " +
					"            AND SPC1.NUMERO_IDENTIFICACION = SPC.NUMERO_IDENTIFICACION " +
					"            AND SPC1.CORRECCION_MN = 'A'" +
					"			AND SPC1.ID_SOI_PLANILLA = SPC.ID_SOI_PLANILLA ))) ".concat(
			""));

									
	
	/**
	 * The connection goes to CommonDAO, and the methods read it back through getConnection. No
	 * method here closes it.
	 */
	public OraclePlanillaTotalArpDAOExt(Connection conn) {
		super(conn);
	}

	public void updateMorasByAdmYPlanilla(PlanillaTotalArpVO planillaTotalArpVO)
			throws ApplicationException {

		OraclePreparedStatement ps = null;
		try {
			// Obtener conexion
			final Connection conn = getConnection();
			// Crear PreparedStatement
			ps = (OraclePreparedStatement) conn
					.prepareStatement(SQL_UPD_MORA_BY_PLANILLA_ADM);
			// :moraCotizacionOblg appears twice in the SQL, and this one named bind fills both
			// places. A null mora binds zero, which sets the column to 0 and leaves the total
			// unchanged.
			ps.setBigDecimalAtName("moraCotizacionOblg", (planillaTotalArpVO.getMoraCotizacionOblg() != null ? planillaTotalArpVO.getMoraCotizacionOblg() : BigDecimal.ZERO));
			ps.setIntAtName("idSoiAdministradora", planillaTotalArpVO.getIdSoiAdministradora());
			ps.setLongAtName("idSoiPlanilla", planillaTotalArpVO.getIdSoiPlanilla());
			
			// Ejecutar el Update
			ps.executeUpdate();

			// The affected-row count is not checked, so a planilla and administradora pair with no
			// matching row completes without error.
			logger.debug("[OraclePlanillaTotalArpDAOExt.updateMorasByAdmYPlanilla(PlanillaTotalArpVO)]["
					+ SQL_UPD_MORA_BY_PLANILLA_ADM + "][" + planillaTotalArpVO + "]");		

		} catch (SQLException se) {
			logger.error("[ERROR][OraclePlanillaTotalArpDAOExt.updateMorasByAdmYPlanilla(PlanillaTotalArpVO)]["
					+ SQL_UPD_MORA_BY_PLANILLA_ADM + "][" + planillaTotalArpVO + "]" , se);
			// The SQLException is kept as the cause, so callers see a single SystemException type.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// A failure on close is only logged, so it cannot replace the update result or the
			// exception already being thrown.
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
	 * Same steps as updateMorasByAdmYPlanilla, but against the TMP table.
	 */
	public void updateMorasByAdmYPlanillaTmp(PlanillaTotalArpVO planillaTotalArpVO)
	throws ApplicationException {

		OraclePreparedStatement ps = null;
		try {
			// Obtener conexion
			final Connection conn = getConnection();
			// Crear PreparedStatement
			ps = (OraclePreparedStatement) conn
					.prepareStatement(SQL_UPD_MORA_BY_PLANILLA_ADM_TMP);
			ps.setBigDecimalAtName("moraCotizacionOblg", (planillaTotalArpVO.getMoraCotizacionOblg() != null ? planillaTotalArpVO.getMoraCotizacionOblg() : BigDecimal.ZERO));
			ps.setIntAtName("idSoiAdministradora", planillaTotalArpVO.getIdSoiAdministradora());
			ps.setLongAtName("idSoiPlanilla", planillaTotalArpVO.getIdSoiPlanilla());
			
			// Ejecutar el Update
			ps.executeUpdate();
			
			logger.debug("[OraclePlanillaTotalArpDAOExt.updateMorasByAdmYPlanillaTmp(PlanillaTotalArpVO)]["
					+ SQL_UPD_MORA_BY_PLANILLA_ADM_TMP + "][" + planillaTotalArpVO + "]");			
			
			
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePlanillaTotalArpDAOExt.updateMorasByAdmYPlanillaTmp(PlanillaTotalArpVO)]["
					+ SQL_UPD_MORA_BY_PLANILLA_ADM_TMP + "][" + planillaTotalArpVO + "]" , se);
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
	 * Returns how many of the planilla's 'R' correction rows for this administradora meet the
	 * contribution-or-novedad rule. Zero means none qualify.
	 */
	public Integer findAplicaAdministradora(Integer idSoiAdministradora, Long idSoiPlanilla) throws ApplicationException {		
		
		PreparedStatement ps = null;
		ResultSet rst = null;
		StringBuilder sql = new StringBuilder();
		
		Integer cantidad = 0;
		
		try {
			// Obtener conexion
			final Connection conn = getConnection();
			
			sql.append(SQL_SEL_CANTIDAD_COT);
			
			// This must follow SQL_SEL_CANTIDAD_COT, because the fragment continues that WHERE
			// clause.
			sql.append(SQL_EXIST_CANTIDAD_COT);				

			
			ps = conn.prepareStatement(sql.toString());
			
			// Named binding exists only on the Oracle statement type. stm and ps are the same
			// object, so executing ps uses these binds.
			OraclePreparedStatement stm = (OraclePreparedStatement)ps;
			stm.setLongAtName("idSoiPlanilla", idSoiPlanilla);
			stm.setIntAtName("idSoiAdmin", idSoiAdministradora);
			
			rst = ps.executeQuery();
			
			// An ungrouped COUNT returns exactly one row, so the loop assigns once.
			while (rst.next()){
				cantidad = rst.getInt("cantidad");
			}
			
			logger.debug("[OraclePlanillaTotalArpDAOExt.findAplicaAdministradora(Integer idSoiAdministradora, Integer idSoiSubsistema, Long idSoiPlanilla)]["
					+ idSoiAdministradora + "][" + idSoiPlanilla + "]");

		} catch (SQLException se) {
			logger.error("[ERROR][OraclePlanillaTotalArpDAOExt.findAplicaAdministradora(Integer idSoiAdministradora, Integer idSoiSubsistema, Long idSoiPlanilla)]["
					+ idSoiAdministradora + "][" + idSoiPlanilla + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement. Each close is guarded separately, so
			// one failure does not skip the other.
			if (rst != null){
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

		return cantidad;

	}	
	

}
