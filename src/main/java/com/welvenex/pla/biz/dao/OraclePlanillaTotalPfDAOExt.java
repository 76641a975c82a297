/*
 * Updates MORA_COTIZACION_OBLG on a total PF row of a planilla and administradora, either in
 * SOI_PLANILLA_TOTAL_PF or in TMP_PLANILLA_TOTAL_PF, and counts the cotizantes of a planilla that
 * apply to an administradora for a given subsystem. Every statement uses Oracle named binds, so
 * the driver's statement is cast to OraclePreparedStatement. The connection comes from CommonDAO
 * through getConnection, and each method opens and closes only its own statement and result set.
 * Any SQLException is logged and rethrown as a SystemException.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.PlanillaTotalPfVO;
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

public final class OraclePlanillaTotalPfDAOExt extends CommonDAO {

	//********************************************************************
	// Atributos
	//********************************************************************
	private static final Logger logger = Logger.getLogger(OraclePlanillaTotalPfDAOExt.class.getName());
	
    /**
     * The tab-only strings add whitespace and nothing else. The same bind sets the mora and is
     * added onto VALOR_TOTAL_PAGO, so the update accumulates: with VALOR_TOTAL_PAGO at 1000 and a
     * mora of 50, one call leaves 1050 and a second leaves 1100, while MORA_COTIZACION_OBLG stays
     * 50.
     */
    private static final String SQL_UPD_MORA_BY_PLANILLA_ADM =	"UPDATE SOI_PLANILLA_TOTAL_PF " +
					"\t\t\t\t\t\t\t\t\t\t\t\t\t" +
					"SET MORA_COTIZACION_OBLG = :moraCotizacionOblg, " +
					"\t\t\t \t\t\t\t\t\t\t\t\t\t\t" +
					"VALOR_TOTAL_PAGO = VALOR_TOTAL_PAGO+:moraCotizacionOblg " +
					"\t\t\t\t\t\t\t\t\t\t\t\t\t" +
					"WHERE ID_SOI_PLANILLA = :idSoiPlanilla" +
					"\t\t\t\t\t\t\t\t\t\t\t\t\t" +
					"AND ID_SOI_ADMINISTRADORA = :idSoiAdministradora ";

    /**
     * Same update on the TMP table, keyed by ID_TMP_PLANILLA, but the bind keeps the name
     * idSoiPlanilla, so callers put the temporary planilla id in the VO's idSoiPlanilla.
     */
    private static final String SQL_UPD_MORA_BY_PLANILLA_ADM_TMP =	"UPDATE TMP_PLANILLA_TOTAL_PF " +
    		"\t\t\t\t\t\t\t\t\t\t\t\t\t" +
    		"SET MORA_COTIZACION_OBLG = :moraCotizacionOblg, " +
    		"\t\t\t \t\t\t\t\t\t\t\t\t\t\t" +
    		"VALOR_TOTAL_PAGO = VALOR_TOTAL_PAGO+:moraCotizacionOblg " +
    		"\t\t\t\t\t\t\t\t\t\t\t\t\t" +
    		"WHERE ID_TMP_PLANILLA = :idSoiPlanilla" +
    		"\t\t\t\t\t\t\t\t\t\t\t\t\t" +
    		"AND ID_SOI_ADMINISTRADORA = :idSoiAdministradora ";
    		
	/**
	 * Base count over rows with CORRECCION_MN 'R'. It is left open so that
	 * findAplicaAdministradora can append a subsystem filter that ends with an unclosed "(".
	 */
	private final static String SQL_SEL_CANTIDAD_COT = " SELECT count(0) cantidad " +
		  "  FROM SOI_PLANILLA_CZTE_PF SPCP, SOI_PLANILLA_CZTE SPC " +
		  " WHERE SPCP.ID_SOI_PLANILLA_CZTE = SPC.ID_SOI_PLANILLA_CZTE " +
		  "   AND SPC.ID_SOI_PLANILLA = :idSoiPlanilla " +
		  "   AND SPC.CORRECCION_MN = 'R' ";
	
	/**
	 * Begins with OR and ends with three closing parentheses, one for "OR (", one for "EXISTS ("
	 * and one closing the "(" opened by the appended aporte condition. A row therefore counts when
	 * its aporte is above zero, or when the same identification in the same planilla has a novedad
	 * on a 'C' row that no 'A' row also has.
	 */
	private final static String SQL_EXIST_CANTIDAD_COT = "" +
		  "   OR (EXISTS  " +
		  "\t\t(SELECT CN.ID_NOVEDAD " +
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
		  "           AND SPC1.CORRECCION_MN = 'A'" +
		  "\t\t\tAND SPC1.ID_SOI_PLANILLA = SPC.ID_SOI_PLANILLA ))) ";
	

	//********************************************************************
	// Constructor
	//********************************************************************
	/**
	 * Constructor
	 * 
	 * @param conn
	 */
	public OraclePlanillaTotalPfDAOExt(Connection conn) {
		super(conn);
	}

	//********************************************************************
	// Metodos
	//********************************************************************
	/**
	 * Actualiza la informacion de las moras
	 * 
	 * @param planillaTotalPfVO
	 * @throws ApplicationException
	 */
	public void updateMorasByAdmYPlanilla(PlanillaTotalPfVO planillaTotalPfVO) throws ApplicationException {

		OraclePreparedStatement ps = null;

		try	
		{
			Connection conn = getConnection();
			// The cast needs the Oracle driver's own statement; any other implementation throws
			// ClassCastException, which the SQLException handler does not catch.
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_UPD_MORA_BY_PLANILLA_ADM);
			
			// A null mora is bound as zero, so the row gets mora 0 and VALOR_TOTAL_PAGO is left
			// unchanged.
			ps.setBigDecimalAtName("moraCotizacionOblg", (planillaTotalPfVO.getMoraCotizacionOblg() != null ? planillaTotalPfVO.getMoraCotizacionOblg() : BigDecimal.ZERO));
			ps.setIntAtName("idSoiAdministradora", planillaTotalPfVO.getIdSoiAdministradora());
			ps.setLongAtName("idSoiPlanilla", planillaTotalPfVO.getIdSoiPlanilla());
			
			// The affected-row count is ignored, so a planilla/administradora pair with no row
			// completes without error.
			ps.executeUpdate();

			logger.debug("[OraclePlanillaTotalPfDAOExt.updateMorasByAdmYPlanilla(PlanillaTotalPenVO)][" 
					+ SQL_UPD_MORA_BY_PLANILLA_ADM 
					+ "][" + planillaTotalPfVO +"]");

		} 
		catch (SQLException se) 
		{
			logger.error("[ERROR][OraclePlanillaTotalPfDAOExt.updateMorasByAdmYPlanilla(PlanillaTotalPenVO)][" 
					+ SQL_UPD_MORA_BY_PLANILLA_ADM 
					+ "][" + planillaTotalPfVO +"]",se);
			
			// The SQL and the VO were logged first, so the wrapped exception keeps the cause and
			// the log keeps the input.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally 
		{
			// A failure while closing is only logged as a warning, so it cannot replace an
			// exception already in flight. The connection itself stays open.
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
	 * Actualiza la informacion de las moras
	 * 
	 * @param planillaTotalPfVO
	 * @throws ApplicationException
	 */
	public void updateMorasByAdmYPlanillaTmp(PlanillaTotalPfVO planillaTotalPfVO) throws ApplicationException {

		OraclePreparedStatement ps = null;

		try	
		{
			Connection conn = getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_UPD_MORA_BY_PLANILLA_ADM_TMP);
			
			// Same null-to-zero binding as the SOI update, applied to the TMP table.
			ps.setBigDecimalAtName("moraCotizacionOblg", (planillaTotalPfVO.getMoraCotizacionOblg() != null ? planillaTotalPfVO.getMoraCotizacionOblg() : BigDecimal.ZERO));
			ps.setIntAtName("idSoiAdministradora", planillaTotalPfVO.getIdSoiAdministradora());
			ps.setLongAtName("idSoiPlanilla", planillaTotalPfVO.getIdSoiPlanilla());
			
			ps.executeUpdate();

			logger.debug("[OraclePlanillaTotalPfDAOExt.updateMorasByAdmYPlanillaTmp(PlanillaTotalPenVO)][" 
					+ SQL_UPD_MORA_BY_PLANILLA_ADM_TMP 
					+ "][" + planillaTotalPfVO +"]");

		} 
		catch (SQLException se) 
		{
			logger.error("[ERROR][OraclePlanillaTotalPfDAOExt.updateMorasByAdmYPlanillaTmp(PlanillaTotalPenVO)][" 
					+ SQL_UPD_MORA_BY_PLANILLA_ADM_TMP 
					+ "][" + planillaTotalPfVO +"]",se);
			
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally 
		{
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
	 * Obtiene la cantidad de cotizantes de la planilla que aplican a la
	 * administradora del subsistema indicado
	 * @param idSoiAdministradora
	 * @param idSoiSubsistema
	 * @param idSoiPlanilla
	 * @return
	 * @throws ApplicationException
	 */
	public Integer findAplicaAdministradora(Integer idSoiAdministradora, Integer idSoiSubsistema, Long idSoiPlanilla) throws ApplicationException{
		PreparedStatement ps = null;
		ResultSet rst = null;
		StringBuilder sql = new StringBuilder();
		// Stays 0 only if the query returns no row; a COUNT query returns exactly one.
		Integer cantidad = 0;
		try { 
			Connection conn = getConnection();
			
			sql.append(SQL_SEL_CANTIDAD_COT);
			// idSoiSubsistema must be non-null and one of the five ids below. Only these branches
			// add :idSoiAdmin and the "(" that SQL_EXIST_CANTIDAD_COT closes. For SENA,
			// administradora 7 and planilla 100, the count is of 'R' rows of planilla 100 with
			// ID_ADMINISTRADORA_SENA = 7 and either APORTE_SENA > 0 or the novedad condition.
			if( idSoiSubsistema.equals(TipoSubSistemasType.SUBSISTEMA_CCF.getIdSubsistema()) ){
				sql.append(" AND SPCP.ID_ADMINISTRADORA_CCF = :idSoiAdmin ");
				sql.append(" AND (SPCP.APORTE_CCF > 0 ");   
			}else if( idSoiSubsistema.equals(TipoSubSistemasType.SUBSISTEMA_SENA.getIdSubsistema()) ){
				sql.append(" AND ID_ADMINISTRADORA_SENA = :idSoiAdmin ");
				sql.append(" AND (SPCP.APORTE_SENA > 0 ");
			}else if( idSoiSubsistema.equals(TipoSubSistemasType.SUBSISTEMA_ICBF.getIdSubsistema()) ){
				sql.append(" AND ID_ADMINISTRADORA_ICBF = :idSoiAdmin ");
				sql.append(" AND (SPCP.APORTE_ICBF > 0 ");
			}else if( idSoiSubsistema.equals(TipoSubSistemasType.SUBSISTEMA_ESAP.getIdSubsistema()) ){
				sql.append(" AND ID_ADMINISTRADORA_ESAP = :idSoiAdmin ");
				sql.append(" AND (SPCP.APORTE_ESAP > 0 ");
			}else if( idSoiSubsistema.equals(TipoSubSistemasType.SUBSISTEMA_MINEDU.getIdSubsistema()) ){
				sql.append(" AND ID_ADMINISTRADORA_MEN = :idSoiAdmin ");
				sql.append(" AND (SPCP.APORTE_MEN > 0 ");
			}
			
			// Appended after the branch, so the OR sits inside the aporte parenthesis and the
			// administradora filter applies to both alternatives.
			sql.append(SQL_EXIST_CANTIDAD_COT);
			
			ps   = conn.prepareStatement(sql.toString());	
			
			OraclePreparedStatement stm = (OraclePreparedStatement)ps;
			
			// Both named binds are set on the cast view of ps, which is the same statement that is
			// executed and closed through ps.
			stm.setLongAtName("idSoiPlanilla", idSoiPlanilla);
			stm.setIntAtName("idSoiAdmin", idSoiAdministradora);
            					
			rst = ps.executeQuery();

			// Reads the single count row; the loop form simply keeps the last value seen.
			while(rst.next()){
				cantidad = rst.getInt("cantidad");
			}
			
			logger.debug("[OraclePlanillaTotalPfDAOExt.findAplicaAdministradora(Integer idSoiAdministradora, Integer idSoiSubsistema, Long idSoiPlanilla)]" 
					+ "[" + idSoiAdministradora + "][" + idSoiSubsistema + "][" + idSoiPlanilla + "]" );
			
		} catch (SQLException sqle) {
			// The exception object is not passed to this log call; it travels only as the cause of
			// the SystemException.
			logger.error("[ERROR][OraclePlanillaTotalPfDAOExt.findAplicaAdministradora(Integer idSoiAdministradora, Integer idSoiSubsistema, Long idSoiPlanilla)]" 
					+ "[" + idSoiAdministradora + "][" + idSoiSubsistema + "][" + idSoiPlanilla + "]" );
			
			
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, sqle);
		} finally{
			// The result set is closed before its statement, and each close failure is logged
			// without hiding an earlier exception.
			if(rst!=null){
				try{
					rst.close();
				}catch (SQLException sqle) {
					logger.warn(sqle);
				}
			}
			if(ps!=null){
				try{
					ps.close();
				}catch (SQLException sqle) {
					logger.warn(sqle);
				}
			}
		}
		// Returns the number of matching cotizantes, and any value above zero means the
		// administradora applies to the planilla.
		return cantidad;
	}
		
		
}
