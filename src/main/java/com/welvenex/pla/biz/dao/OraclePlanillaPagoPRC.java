/*
 * Changes the state of soi_planilla_pago rows from an expected previous state to a new one, for a
 * single planilla or for a comma-separated list of planilla ids, using Oracle named binds on the
 * CommonDAO connection. The state codes come from EstadoPlanillaPagoType. When no row matches,
 * both methods throw an ApplicationException with ERROR_ACTUALIZACION_PLANILLA_PAGO, so callers
 * learn that the planilla was not in the expected state. SQL failures are logged and wrapped in a
 * SystemException.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.type.EstadoPlanillaPagoType;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;
import com.welvenex.pla.biz.exception.PlanillaRegistroExceptionCodes;

public class OraclePlanillaPagoPRC extends CommonDAO {
	
	private final static Logger        logger = Logger.getLogger(OraclePlanillaPagoPRC.class.getName());

	/**
	 * @param conn Conexion por defecto
	 */
	public OraclePlanillaPagoPRC(Connection conn) {
		super(conn);
	}
	
    /**
     * Per-instance templates: the single-planilla statement is used whole, while the list
     * statement is only a prefix that the caller copies and then extends with placeholders.
     */
    private StringBuilder SQL_UPDATE_PLANILLA_PAGO = new StringBuilder("update soi_planilla_pago set estado=:nuevo_estado where estado=:anterior_estado and id_soi_planilla=:id_soi_planilla");
    private StringBuilder SQL_UPDATE_PLANILLA_PAGO_COL_PLANILLAS = new StringBuilder("update soi_planilla_pago set estado=:nuevo_estado where estado=:anterior_estado and id_soi_planilla in(");
	
	/**
	 * The condition on the previous state makes the change conditional. A row already in another
	 * state is left untouched and counts as zero updated rows, and the resulting
	 * ApplicationException is not caught by the SQLException handler.
	 */
	public void actualizarEstadoPlanillaPago(EstadoPlanillaPagoType nuevoEstado,EstadoPlanillaPagoType anteriorEstado,Long idSoiPlanilla) throws ApplicationException{
		OraclePreparedStatement ps=null;
		try{
			Connection conn = getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_UPDATE_PLANILLA_PAGO.toString());
			ps.setIntAtName("nuevo_estado", nuevoEstado.getIdEstadoPlanillaPago());
			ps.setIntAtName("anterior_estado", anteriorEstado.getIdEstadoPlanillaPago());
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			int numRegistrosModifcados = ps.executeUpdate();
			if(numRegistrosModifcados <= 0)
				throw new ApplicationException(PlanillaRegistroExceptionCodes.ERROR_ACTUALIZACION_PLANILLA_PAGO);
		} catch(SQLException se){
			logger.error("[ERROR][OraclePlanillaPagoPRC.actualizarEstadoPlanillaPago()]["+SQL_UPDATE_PLANILLA_PAGO+"]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		} finally {
			if (ps!=null) {
				try { 
					ps.close(); 
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ",se); 
				}
			}
		}
	}
	
	/**
	 * Null, empty or non-numeric parts throw an SQLException, which the caller wraps in a
	 * SystemException.
	 */
	private static long[] parsearIdsPlanillas(String ids) throws SQLException {
		if (ids == null)
			throw new SQLException("Lista de planillas vacia");
		String[] partes = ids.split(",");
		long[] valores = new long[partes.length];
		for (int i = 0; i < partes.length; i++) {
			try {
				valores[i] = Long.parseLong(partes[i].trim());
			} catch (NumberFormatException nfe) {
				throw new SQLException("Identificador de planilla no valido: " + partes[i]);
			}
		}
		return valores;
	}
	
	/**
	 * Updates each listed planilla whose row is in anteriorEstado. The exception is raised only
	 * when none match, so updating three of five listed planillas still succeeds.
	 */
	public void actualizarEstadoColleccionPlanillaPago(EstadoPlanillaPagoType nuevoEstado,EstadoPlanillaPagoType anteriorEstado,String planillas) throws ApplicationException{
		OraclePreparedStatement ps=null;
		try{
			Connection conn = getConnection();
			// Copia local para no acumular la lista en la plantilla compartida
			StringBuilder sql = new StringBuilder(SQL_UPDATE_PLANILLA_PAGO_COL_PLANILLAS);
			long[] ids = parsearIdsPlanillas(planillas);
			for (int i = 0; i < ids.length; i++) {
				if (i > 0)
					sql.append(",");
				// Builds IN (:id_planilla_0,:id_planilla_1,...), and each id is bound below under
				// the same name.
				sql.append(":id_planilla_").append(i);
			}
			sql.append(")");
			ps = (OraclePreparedStatement)conn.prepareStatement(sql.toString());
			ps.setIntAtName("nuevo_estado", nuevoEstado.getIdEstadoPlanillaPago());
			ps.setIntAtName("anterior_estado", anteriorEstado.getIdEstadoPlanillaPago());
			for (int i = 0; i < ids.length; i++)
				ps.setLongAtName("id_planilla_" + i, ids[i]);
			int numRegistrosModifcados = ps.executeUpdate();
			if(numRegistrosModifcados <= 0)
				throw new ApplicationException(PlanillaRegistroExceptionCodes.ERROR_ACTUALIZACION_PLANILLA_PAGO);
		} catch(SQLException se){
			logger.error("[ERROR][OraclePlanillaPagoPRC.actualizarEstadoPlanillaPago()]["+SQL_UPDATE_PLANILLA_PAGO+"]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		} finally {
			if (ps!=null) {
				try { 
					ps.close(); 
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ",se); 
				}
			}
		}		
	}
}
