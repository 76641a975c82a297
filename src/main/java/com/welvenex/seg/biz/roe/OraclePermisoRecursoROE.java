/*
 * Lists the resources of type 4 configured for one application, reading seg_recurso alone without
 * looking at users, roles or permissions. findAccionesSegurasPorAplicacion binds the application
 * id, maps each row through buildRecursoVo and returns the list. Any SQLException comes back
 * wrapped in SystemException.
 */
package com.welvenex.seg.biz.roe;

import com.welvenex.seg.biz.model.RecursoVO;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OraclePermisoRecursoROE extends CommonROE {

	/**
	 * logger
	 */
	private final static Logger logger = Logger
			.getLogger(OraclePermisoRecursoROE.class.getName());

	/**
	 * Sentencia sql de consultar acciones seguras por aplicacion.
	 */
	private static final String SQL_ACCIONES_SEGURAS_POR_APP = "select rec.id_seg_recurso, " +
			"    rec.descripcion, " +
			"    rec.accion, " +
			"    rec.observacion, " +
			"    rec.observacion, " +
			"    rec.id_seg_aplicacion, " +
			"    rec.tp_recurso, " +
			"    rec.id_seg_recurso_padre " +
			" from seg_recurso rec" +
			"\t where rec.id_seg_aplicacion = :PIdAplicacion and rec.tp_recurso = 4";
		
	/**
	 * @param conn
	 */
	public OraclePermisoRecursoROE(final Connection conn) {
		super(conn);
	}

	/**
	 * Consulta las acciones seguras configuradas para una aplicacion
	 * @param idSoiAplicacion, id de la aplicacion
	 *     
	 * @return Collection<RecursoVO>, lista de recurso vo relacionados 
	 * con la aplicacion 
	 *   
	 * @throws ApplicationException
	 * 
	 */
	public Collection<RecursoVO> findAccionesSegurasPorAplicacion(Integer idSoiAplicacion) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		// Created before the query runs, so an application with no type-4 resources yields an
		// empty list, never null.
		Collection<RecursoVO> recursos = new ArrayList<RecursoVO>();
		try {
			
			/*Obtiene la conexion*/
			Connection conn = this.getConnection();			
			
			// The Oracle statement type is needed for setIntAtName, which binds the :PIdAplicacion
			// placeholder by name.
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_ACCIONES_SEGURAS_POR_APP);
			ps.setIntAtName("PIdAplicacion", idSoiAplicacion);
		
			
			rst =ps.executeQuery();
			while (rst.next()) {
				recursos.add(buildRecursoVo(rst));				
			}
			
			logger.debug(new StringBuilder()
			.append(
			"[OraclePermisoRecursoROE.findAccionesSegurasPorAplicacion()][")
			.append(SQL_ACCIONES_SEGURAS_POR_APP).append("]")
			.append("[PIdAplicacion=").append(idSoiAplicacion)
			.append("]").toString());
			
			return recursos;
		} catch(SQLException se){
			logger.error(
					new StringBuilder()
					.append(
							"[ERROR][OraclePermisoRecursoROE.findAccionesSegurasPorAplicacion()][")
							.append(SQL_ACCIONES_SEGURAS_POR_APP).append("]")
					.append("[PIdAplicacion=")
					.append(idSoiAplicacion).append("]").toString(), se);
			// The SQL and the application id are logged with the cause first, and the cause is
			// kept inside the SystemException.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {

			// Only the result set and the statement are closed here. The connection from
			// getConnection() stays open, and close failures are logged as warnings so they cannot
			// mask the result or the exception.
			if (null != rst) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (null != ps) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
	}
	
	/**
	 * Permite crear el vo a partir del result set
	 * @param rst, result set a copiar
	 * 
	 * @return RecursoVO
	 * @throws  SQLException
	 */
	private RecursoVO buildRecursoVo(ResultSet rst) throws SQLException {
		// Reads the raw column names, since this query defines no aliases.
		RecursoVO vo = new RecursoVO();
		vo.setAccion(rst.getString("accion"));
		vo.setDescripcion(rst.getString("descripcion"));
		// The getBigDecimal check keeps SQL NULL as null, where getInt or getLong alone would turn
		// a missing application or parent id into 0. The resource id is read without that check,
		// so a null there becomes 0.
		vo.setIdSegAplicacion(rst.getBigDecimal("id_seg_aplicacion")!= null?rst.getInt("id_seg_aplicacion"):null);
		vo.setIdSegRecurso(rst.getLong("id_seg_recurso"));
		vo.setIdSegRecursoPadre(rst.getBigDecimal("id_seg_recurso_padre")!=null?rst.getLong("id_seg_recurso_padre"):null);
		vo.setObservacion(rst.getString("observacion"));
		// The query filters on tp_recurso = 4, so every object built here has type 4.
		vo.setTpRecurso(rst.getInt("tp_recurso"));
		return vo;
	}
}
