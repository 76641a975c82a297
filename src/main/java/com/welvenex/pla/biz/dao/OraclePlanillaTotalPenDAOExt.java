/*
 * Writes mora amounts onto the pension total row of one planilla and administradora, in either the
 * SOI table or its TMP counterpart, and counts the cotizantes that make that administradora apply
 * to a planilla. Each method takes the connection held by CommonDAO through getConnection,
 * prepares an Oracle statement with named binds and closes its statement and result set in
 * finally, leaving the connection open. An SQLException is logged and rethrown as a
 * SystemException with the general system code. The only state shared between calls is that
 * connection and the static SQL text.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PlanillaTotalPenVO;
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

public final class OraclePlanillaTotalPenDAOExt extends CommonDAO{

	private static final Logger logger = Logger.getLogger(OraclePlanillaTotalPenDAOExt.class.getName());

	/**
	 * The three MORA columns are overwritten, but the same bound values are also added onto
	 * VALOR_TOTAL_PAGO, so each run adds to the total again: total 1000 with moras 10, 20 and 30
	 * becomes 1060, and a second run with the same values gives 1120. The tab runs at the start of
	 * the WHERE and AND pieces are the only whitespace between the concatenated tokens.
	 */
	private static final String SQL_UPD_MORA_BY_PLANILLA_ADM ="UPDATE SOI_PLANILLA_TOTAL_PEN " +
																"\t\t\t\t\t\t\t\t\t\t\t\t\tSET MORA_FSP_SUBSISTENCIA = :moraFspSubsistencia, " +
																"\t\t\t\t\t\t\t\t\t\t\t\t\t\tMORA_FSP_SOLIDARIDAD = :moraFspSolidaridad, " +
																"\t\t\t\t\t\t\t\t\t\t\t\t\t\tMORA_COTIZACION_OBLG = :moraCotizacionOblg, " +
																"\t\t\t\t\t\t\t\t\t\t\t\t\t\tVALOR_TOTAL_PAGO = VALOR_TOTAL_PAGO+:moraFspSubsistencia+:moraFspSolidaridad+:moraCotizacionOblg " +
																"\t\t\t\t\t\t\t\t\t\t\t\t\tWHERE ID_SOI_PLANILLA = :idSoiPlanilla" + 
																"\t\t\t\t\t\t\t\t\t\t\t\t\tAND ID_SOI_ADMINISTRADORA = :idSoiAdministradora ";
	
	/**
	 * Same statement against TMP_PLANILLA_TOTAL_PEN, filtered by ID_TMP_PLANILLA but still bound
	 * through the name idSoiPlanilla, so both update methods bind identical names.
	 */
	private static final String SQL_UPD_MORA_BY_PLANILLA_ADM_TMP ="UPDATE TMP_PLANILLA_TOTAL_PEN " +
																"\t\t\t\t\t\t\t\t\t\t\t\t\tSET MORA_FSP_SUBSISTENCIA = :moraFspSubsistencia, " +
																"\t\t\t\t\t\t\t\t\t\t\t\t\t\tMORA_FSP_SOLIDARIDAD = :moraFspSolidaridad, " +
																"\t\t\t\t\t\t\t\t\t\t\t\t\t\tMORA_COTIZACION_OBLG = :moraCotizacionOblg, " +
																"\t\t\t\t\t\t\t\t\t\t\t\t\t\tVALOR_TOTAL_PAGO = VALOR_TOTAL_PAGO+:moraFspSubsistencia+:moraFspSolidaridad+:moraCotizacionOblg " +
																"\t\t\t\t\t\t\t\t\t\t\t\t\tWHERE ID_TMP_PLANILLA = :idSoiPlanilla" + 
																"\t\t\t\t\t\t\t\t\t\t\t\t\tAND ID_SOI_ADMINISTRADORA = :idSoiAdministradora ";								 

	/**
	 * Counts contributor rows under the administradora for cotizantes of the planilla marked
	 * CORRECCION_MN 'R'; the query is only used with SQL_EXIST_CANTIDAD_COT appended, since that
	 * fragment begins with AND.
	 */
	private static final String SQL_SEL_CANTIDAD_COT =" SELECT count(0) cantidad " + 
	                                                    "  FROM SOI_PLANILLA_CZTE_SS SPCS, SOI_PLANILLA_CZTE SPC " +
	                                                    " WHERE SPCS.ID_SOI_PLANILLA_CZTE = SPC.ID_SOI_PLANILLA_CZTE " +  
	                                                    "   AND SPC.ID_SOI_PLANILLA = :idSoiPlanilla " +
	                                                    "   AND SPC.CORRECCION_MN = 'R' " +   
	                                                    "   AND SPCS.ID_ADMINISTRADORA_AFP = :idSoiAdmin "; 

	/**
	 * A row qualifies if APORTE_AFP is positive, or if the same person (same identification type
	 * and number, same planilla) has novedades on 'C' rows that do not also appear on 'A' rows,
	 * found with MINUS. It refers to the outer alias SPC, so it cannot run alone.
	 */
	private static final String SQL_EXIST_CANTIDAD_COT=  
	                                                    "   AND (SPCS.APORTE_AFP > 0 or (EXISTS  \t\t" +
	                                                    "(SELECT CN.ID_NOVEDAD " + 
	                                                    "          FROM SOI_PLANILLA_CZTE_NV CN, SOI_PLANILLA_CZTE SPC1 " +
	                                                    "         WHERE CN.ID_SOI_PLANILLA_CZTE = SPC1.ID_SOI_PLANILLA_CZTE " + 
	                                                    "           AND SPC1.ID_SOI_TP_IDENTIFICACION = SPC.ID_SOI_TP_IDENTIFICACION " + 
	                                                    "           AND SPC1.NUMERO_IDENTIFICACION = SPC.NUMERO_IDENTIFICACION " + 
	                                                    "           AND SPC1.CORRECCION_MN = 'C' " +
								    					"\t\t\tAND SPC1.ID_SOI_PLANILLA = SPC.ID_SOI_PLANILLA " +  
	                                                    "        MINUS " +  
	                                                    "        SELECT CN.ID_NOVEDAD " + 
	                                                    "          FROM SOI_PLANILLA_CZTE_NV CN, SOI_PLANILLA_CZTE SPC1 " +
	                                                    "         WHERE CN.ID_SOI_PLANILLA_CZTE = SPC1.ID_SOI_PLANILLA_CZTE " + 
	                                                    "           AND SPC1.ID_SOI_TP_IDENTIFICACION = SPC.ID_SOI_TP_IDENTIFICACION " + 
	                                                    "           AND SPC1.NUMERO_IDENTIFICACION = SPC.NUMERO_IDENTIFICACION " + 
	                                                    "           AND SPC1.CORRECCION_MN = 'A'"+
								    					"\t\t\tAND SPC1.ID_SOI_PLANILLA = SPC.ID_SOI_PLANILLA ))) ";

	/**
	 * The connection is kept by CommonDAO and read back in each method through getConnection.
	 */
	public OraclePlanillaTotalPenDAOExt(Connection conn) {
		super(conn);
	}	
	
	/**
	 * Binds the VO's three moras and both ids, then runs SQL_UPD_MORA_BY_PLANILLA_ADM; the
	 * affected row count is ignored, so a pair with no matching row passes without error.
	 */
	public void updateMorasByAdmYPlanilla(PlanillaTotalPenVO planillaTotalPenVO) throws ApplicationException {
		
		OraclePreparedStatement ps = null;
		
		try{	
			
			Connection conn = getConnection();
		   
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_UPD_MORA_BY_PLANILLA_ADM);			
			
			// A null mora is bound as zero because adding SQL NULL in the VALOR_TOTAL_PAGO sum
			// would turn the whole total NULL.
			ps.setBigDecimalAtName("moraFspSubsistencia",(planillaTotalPenVO.getMoraFspSubsistencia()!=null?planillaTotalPenVO.getMoraFspSubsistencia():BigDecimal.ZERO));
			ps.setBigDecimalAtName("moraFspSolidaridad",(planillaTotalPenVO.getMoraFspSolidaridad()!=null?planillaTotalPenVO.getMoraFspSolidaridad():BigDecimal.ZERO));
			// A null cotizacion obligatoria also becomes zero, for the same reason.
			ps.setBigDecimalAtName("moraCotizacionOblg",(planillaTotalPenVO.getMoraCotizacionOblg()!=null?planillaTotalPenVO.getMoraCotizacionOblg():BigDecimal.ZERO));  
			ps.setIntAtName("idSoiAdministradora", planillaTotalPenVO.getIdSoiAdministradora());
			ps.setLongAtName("idSoiPlanilla", planillaTotalPenVO.getIdSoiPlanilla());
		
			// The debug line comes after execution, so it records only updates that did not throw.
			ps.executeUpdate();				
				
			logger.debug("[OraclePlanillaTotalPenDAOExt.updateMorasByAdmYPlanilla(PlanillaTotalPenVO)][" + SQL_UPD_MORA_BY_PLANILLA_ADM + "][" + planillaTotalPenVO + "]") ;

		} catch (SQLException se) {
			logger.error("[ERROR][OraclePlanillaTotalPenDAO.updateMorasByAdmYPlanilla(PlanillaTotalPenVO)][" + SQL_UPD_MORA_BY_PLANILLA_ADM + "][" + planillaTotalPenVO + "]", se);
			// The finally block still closes the statement before this exception leaves the
			// method.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally{
			if(ps!=null){
				try {
					ps.close();
				} catch (SQLException se) {
					// A failure while closing is only logged, so it cannot replace the
					// SystemException above or turn a successful update into an error.
					logger.warn("Excepci?n al cerrar statement: ",se);
				}	
			}			
		}
	}
	
	/**
	 * Like updateMorasByAdmYPlanilla, every null mora is defaulted to zero, so none binds SQL
	 * NULL.
	 */
	public void updateMorasByAdmYPlanillaTmp(PlanillaTotalPenVO planillaTotalPenVO) throws ApplicationException {
		
		OraclePreparedStatement ps = null;
		
		try{	
			
			Connection conn = getConnection();
		   
			// Binds exactly as updateMorasByAdmYPlanilla does; only the target table and its key
			// column differ.
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_UPD_MORA_BY_PLANILLA_ADM_TMP);			
			
			ps.setBigDecimalAtName("moraFspSubsistencia",(planillaTotalPenVO.getMoraFspSubsistencia()!=null?planillaTotalPenVO.getMoraFspSubsistencia():BigDecimal.ZERO));
			ps.setBigDecimalAtName("moraFspSolidaridad",(planillaTotalPenVO.getMoraFspSolidaridad()!=null?planillaTotalPenVO.getMoraFspSolidaridad():BigDecimal.ZERO));
			ps.setBigDecimalAtName("moraCotizacionOblg",(planillaTotalPenVO.getMoraCotizacionOblg()!=null?planillaTotalPenVO.getMoraCotizacionOblg():BigDecimal.ZERO));   
			ps.setIntAtName("idSoiAdministradora", planillaTotalPenVO.getIdSoiAdministradora());
			ps.setLongAtName("idSoiPlanilla", planillaTotalPenVO.getIdSoiPlanilla());
		
			ps.executeUpdate();				
				
			logger.debug("[OraclePlanillaTotalPenDAOExt.updateMorasByAdmYPlanillaTmp(PlanillaTotalPenVO)][" + SQL_UPD_MORA_BY_PLANILLA_ADM_TMP + "][" + planillaTotalPenVO + "]") ;

		} catch (SQLException se) {
			logger.error("[ERROR][OraclePlanillaTotalPenDAO.updateMorasByAdmYPlanillaTmp(PlanillaTotalPenVO)][" + SQL_UPD_MORA_BY_PLANILLA_ADM_TMP + "][" + planillaTotalPenVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally{
			if(ps!=null){
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ",se);
				}	
			}			
		}
	}
	
	/**
	 * Cuenta los cotizantes de la planilla original marcados con la administradora
	 * que tienen aporte AFP o novedades agregadas en las correcciones.
	 */
	public Integer findAplicaAdministradora(Integer idSoiAdministradora, Long idSoiPlanilla) throws ApplicationException{
		
		PreparedStatement ps = null;
		ResultSet rst = null;
		StringBuilder sql = new StringBuilder();
		// Starts at zero so the method returns 0 rather than null if no row is read.
		Integer cantidad = 0;
		
		try {	
			
			Connection conn = getConnection();
			sql.append(SQL_SEL_CANTIDAD_COT);
			// The existence fragment must follow the base query, because it opens with AND and
			// continues the base WHERE clause.
			sql.append(SQL_EXIST_CANTIDAD_COT);
			ps = conn.prepareStatement(sql.toString());
			// The cast gives access to the named-bind setters; ps and stm are the same statement
			// object.
			OraclePreparedStatement stm = (OraclePreparedStatement) ps;
			stm.setLongAtName("idSoiPlanilla", idSoiPlanilla);
			stm.setIntAtName("idSoiAdmin", idSoiAdministradora);
			rst = ps.executeQuery();
			
			// COUNT without GROUP BY returns exactly one row, so this loop reads the value once.
			while(rst.next()){
				cantidad = rst.getInt("cantidad");
			}
			logger.debug("[OraclePlanillaTotalPenDAOExt.findAplicaAdministradora(Integer idSoiAdministradora, Integer idSoiSubsistema, Long idSoiPlanilla)][" + idSoiAdministradora + "]["
					+ idSoiPlanilla + "]");
			
			
		} catch (SQLException se) {
			// The SQLException is not passed to this log call; it travels inside the
			// SystemException as its cause.
			logger.error("[ERROR][OraclePlanillaTotalPenDAOExt.findAplicaAdministradora(Integer idSoiAdministradora, Integer idSoiSubsistema, Long idSoiPlanilla)][" + idSoiAdministradora + "]["
					+ idSoiPlanilla + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {

			// The result set is closed before its statement, and each close has its own try so one
			// failure does not skip the other.
			if(rst!=null){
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
		
		// Callers get a count rather than a flag; any value above zero means at least one
		// cotizante met the conditions.
		return cantidad;
	}

	
}
