/*
 * Runs state-change SQL on SOI_PLANILLA through the connection supplied by CommonDAO, using Oracle
 * named binds. One path links or unlinks a comma-separated list of planillas to a consolidated
 * planilla by building an IN list with one named placeholder per id. Another moves every planilla
 * in a given state to a new state once a number of calendar days has passed since its last change,
 * and a companion query counts candidates for that move. Each method prepares, binds, runs and
 * closes its own statement, and logs then wraps any SQLException in a SystemException.
 */
package com.welvenex.pla.biz.dao;

import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OraclePlanillaDAOExt extends CommonDAO {
	
	private final static Logger        logger = Logger.getLogger(OraclePlanillaDAOExt.class.getName());
	
	/**
	 * Moves rows from estadoActual to nuevoEstado and stamps the modification date. A row
	 * qualifies once its last change plus diasCalendario days, truncated to the day, is not after
	 * today. With 30 days, a row changed exactly 30 days ago at any hour is updated and one
	 * changed 29 days ago is not.
	 */
	private static final String SQL_UPD_ESTADO_PNLLA = "UPDATE SOI_PLANILLA SET ID_ESTADO=:nuevoEstado, "
		+ "FECHA_MODIFICACION=(sysdate) WHERE ID_ESTADO=:estadoActual AND trunc(FECHA_MODIFICACION+(:diasCalendario)) <= trunc(SYSDATE)";
	
	/**
	 * Counts rows with the same day arithmetic placed on the other side of the comparison, and
	 * also requires vigente=1, which the update does not. countActualizarEstadoPnlla reads the
	 * result through the alias cantidad.
	 */
	private static final String SQL_COUNT_ESTADO_PNLLA = "select count(0) cantidad from SOI_PLANILLA where "
		+ "SOI_PLANILLA.ID_ESTADO=:estadoActual and trunc(sysdate) >= trunc(SOI_PLANILLA.fecha_modificacion)+ :diasCalendario AND SOI_PLANILLA.vigente=1";
	
	/**
	 * Prefix for linking: copies the current state into ID_ESTADO_ANTERIOR before overwriting it,
	 * so a later unlink can restore it. The caller appends the placeholder list and the closing
	 * parenthesis.
	 */
	private static final String SQL_UPD_MARCAR_PLANILLAS_ASOCIADAS_CONSOLIDACION = "UPDATE SOI_PLANILLA SET ID_ESTADO_ANTERIOR=ID_ESTADO,"
			+"ID_SOI_PLANILLA_UNIFICADA =:idSoiPlanillaConsolidada, ID_ESTADO=:idEstado"
			+" WHERE ID_SOI_PLANILLA in (";
	
	/**
	 * Prefix for unlinking: restores the saved state and sets the consolidated id, which is bound
	 * as NULL when the caller passes null. It has no :idEstado placeholder.
	 */
	private static final String SQL_UPD_DESMARCAR_PLANILLAS_ASOCIADAS_CONSOLIDACION = "UPDATE SOI_PLANILLA SET ID_ESTADO=ID_ESTADO_ANTERIOR,"
		+"ID_SOI_PLANILLA_UNIFICADA =:idSoiPlanillaConsolidada"
		+" WHERE ID_SOI_PLANILLA in (";
	
	/**
	 * Sums modalidad over the planillas linked to one consolidated planilla. With no linked rows
	 * SUM yields NULL, which getInt reads as 0.
	 */
	private static final String SQL_CONTIENE_ASISTIDAS  = " select sum(sp.modalidad) contieneAsistidas from soi_planilla sp"
	+ " where sp.id_soi_planilla_unificada = :idSoiPlanillaConsolidada ";

	/**
	 * @param conn Conexion por defecto
	 */
	public OraclePlanillaDAOExt(Connection conn) {
		super(conn);
	}

	
	/**
	 * Links the listed planillas when vieneDeConsolidacion is true and unlinks them otherwise. The
	 * state argument is forwarded only when linking, because the unlink statement has no
	 * placeholder for it.
	 */
	public void marcarPlanillasAsociadasConsolidada( String idPlanillas, Long idSoiPlanillaUnificada, Integer idEstadoActualizar
			,boolean vieneDeConsolidacion) throws ApplicationException {
		PreparedStatement       ps=null;
		StringBuilder           sql=null;
		if (vieneDeConsolidacion)
			sql = new StringBuilder(SQL_UPD_MARCAR_PLANILLAS_ASOCIADAS_CONSOLIDACION);
		else 
			sql = new StringBuilder(SQL_UPD_DESMARCAR_PLANILLAS_ASOCIADAS_CONSOLIDACION);
		
		try {
			// Parsed before the SQL is prepared, so a null or non-numeric list fails as an
			// SQLException, reaches the catch and surfaces as a SystemException.
			long[] ids = parsearIdsPlanillas(idPlanillas);
			for (int i = 0; i < ids.length; i++) {
				if (i > 0)
					sql.append(",");
				// One named placeholder per id, so "5, 7" yields IN (:idPlanilla0,:idPlanilla1),
				// and each id is bound rather than concatenated into the SQL.
				sql.append(":idPlanilla").append(i);
			}
			sql.append(")");
			Connection conn=getConnection();
			ps=conn.prepareStatement(sql.toString());
			bindMarcarPlanillasAsociadasConsolidada(ps,idSoiPlanillaUnificada,vieneDeConsolidacion ? idEstadoActualizar : null);
			OraclePreparedStatement stm=(OraclePreparedStatement)ps;
			// These names must match the placeholders appended above, index for index.
			for (int i = 0; i < ids.length; i++)
				stm.setLongAtName("idPlanilla" + i, ids[i]);
			ps.executeUpdate();
			logger.debug("[DEBUG][OraclePlanillaDAOExt.marcarPlanillasAsociadasConsolidada(String, Long, Integer, boolean)]["+ sql + "][" +  idPlanillas + "," + idSoiPlanillaUnificada + " , " + idEstadoActualizar + " , " + vieneDeConsolidacion + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePlanillaDAOExt.marcarPlanillasAsociadasConsolidada(String, Long, Integer, boolean)]["+ sql + "][" +  idPlanillas + "," + idSoiPlanillaUnificada + " , " + idEstadoActualizar + " , " + vieneDeConsolidacion + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		} finally {
			if (ps!=null) {
				try { ps.close(); }catch (SQLException se) { logger.warn("Excepción al cerrar statement: ",se); }
			}
		}
	}

	/**
	 * Splits on commas and trims each part. Null throws, and an empty string splits into one empty
	 * part whose parse fails, so an empty list also throws.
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
	 * Binds by name through OraclePreparedStatement, so the statement must come from the Oracle
	 * driver.
	 */
	private void bindMarcarPlanillasAsociadasConsolidada(PreparedStatement ps,
			Long idSoiPlanillaConsolidada, Integer idEstado) throws SQLException {
		OraclePreparedStatement stm=(OraclePreparedStatement)ps;
		if (idSoiPlanillaConsolidada != null)
			stm.setLongAtName("idSoiPlanillaConsolidada", idSoiPlanillaConsolidada);
		else
			stm.setNullAtName("idSoiPlanillaConsolidada", OracleTypes.NUMBER);				
		// idEstado is left unbound when null, which matches the unlink statement because it lacks
		// that placeholder.
		if (idEstado !=null)
			stm.setIntAtName("idEstado", idEstado.intValue());
	}

	
	/**
	 * Runs the age-based state update and does not return the number of rows changed.
	 */
	public void actualizarEstadoPnlla(int diasCalendario, int estadoActual, int nuevoEstado) throws ApplicationException {
		PreparedStatement       ps=null;
		try {
			Connection conn=getConnection();
			ps=conn.prepareStatement(SQL_UPD_ESTADO_PNLLA);
			bindActualizarEstadoPnlla(ps,diasCalendario, estadoActual, nuevoEstado);
			ps.executeUpdate();
			logger.debug("[OraclePlanillaDAOExt.actualizarEstadoPnlla(int, int, int)]["+ SQL_UPD_ESTADO_PNLLA + "][" + diasCalendario + "," + estadoActual + "," + nuevoEstado +"]");
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePlanillaDAOExt.actualizarEstadoPnlla(int, int, int)]["+ SQL_UPD_ESTADO_PNLLA + "][" + diasCalendario + "," + estadoActual + "," + nuevoEstado +"]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		} finally {
			if (ps!=null) {
				try { ps.close(); }catch (SQLException se) { logger.warn("Excepci?n al cerrar statement: ",se); }
			}
		}
	}

	/**
	 * Returns the count as a Long, or 0 when the query yields no row. estadoActual and
	 * diasParametro play the same roles as in the update.
	 */
	public Long countActualizarEstadoPnlla(int estadoActual, int diasParametro)	throws ApplicationException {
		PreparedStatement       ps=null;
		ResultSet               rst=null;
		long					planillasACambiarEstado=0;
		try {
			Connection conn=getConnection();
			ps=(OraclePreparedStatement) conn.prepareStatement(SQL_COUNT_ESTADO_PNLLA);
			((OraclePreparedStatement) ps).setIntAtName("estadoActual", estadoActual);
			((OraclePreparedStatement) ps).setIntAtName("diasCalendario", diasParametro);
			rst = ps.executeQuery();
			if (rst.next())
				planillasACambiarEstado = rst.getLong("cantidad");
			
			logger.debug("[OraclePlanillaDAOExt.countActualizarEstadoPnlla(int, int)]["+ SQL_COUNT_ESTADO_PNLLA + "][" + estadoActual + "," + diasParametro +"]");
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePlanillaDAOExt.countActualizarEstadoPnlla(int, int)]["+ SQL_COUNT_ESTADO_PNLLA + "]["+ estadoActual + "," + diasParametro +",]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		} finally {
			if (ps!=null) {
				try { ps.close(); }catch (SQLException se) { logger.warn("Excepci?n al cerrar statement: ",se); }
			}
			if (rst!=null) {
				try { rst.close(); }catch (SQLException se) { logger.warn(se); }
			}
		}
		return planillasACambiarEstado;
	}


	/**
	 * Returns the sum of modalidad for the planillas linked to the consolidated id, or 0 when none
	 * are linked. The id must be non-null because it is unboxed before binding.
	 */
	public Integer contienePlanillasAsistidas (Long idSoiPlanillaUnificada) throws ApplicationException {
		PreparedStatement       ps=null;
		ResultSet               rst=null;
		int contieneAsistidas=0;
		try {
			Connection conn=getConnection();
			ps=(OraclePreparedStatement) conn.prepareStatement(SQL_CONTIENE_ASISTIDAS);
			((OraclePreparedStatement) ps).setLongAtName("idSoiPlanillaConsolidada", idSoiPlanillaUnificada.longValue());
			rst = ps.executeQuery();
			if (rst.next())
				contieneAsistidas = rst.getInt("contieneAsistidas");
			
		    logger.debug("[DEBUG][OraclePlanillaDAOExt.contienePlanillasAsistidas(Long)][" + SQL_CONTIENE_ASISTIDAS + "][" + idSoiPlanillaUnificada +"]");
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePlanillaDAOExt.contienePlanillasAsistidas(Long)][" + SQL_CONTIENE_ASISTIDAS + "][" + idSoiPlanillaUnificada +"]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		} finally {
			if (ps!=null) {
				try { ps.close(); }catch (SQLException se) { logger.warn("Excepci?n al cerrar statement: ",se); }
			}
			if (rst!=null) {
				try { rst.close(); }catch (SQLException se) { logger.warn(se); }
			}
		}
		return contieneAsistidas;
	}
	

	private void bindActualizarEstadoPnlla(PreparedStatement ps, int diasCalendario, int estadoActual, int nuevoEstado) throws SQLException {
		OraclePreparedStatement stm=(OraclePreparedStatement)ps;
		stm.setIntAtName("nuevoEstado", nuevoEstado);
		stm.setIntAtName("estadoActual", estadoActual);
		stm.setIntAtName("diasCalendario", diasCalendario);
	}
}
