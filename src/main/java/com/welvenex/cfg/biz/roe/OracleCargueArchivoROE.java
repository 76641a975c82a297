package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.transfer.TotalesCargueArchivoDTO;
import com.welvenex.cfg.biz.type.EstadoProcesoCargueArchivoType;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Implementación con Oracle de las operaciones sobre el <code>ROE</code> concerniente a
 * la entidad de negocio <code>CargueArchivo</code>.
 * 
 *
 */
public class OracleCargueArchivoROE extends CommonROE {

	public OracleCargueArchivoROE(final Connection conn) {
		super(conn);
	}

	private final static Logger logger = Logger.getLogger(OracleCargueArchivoROE.class
			.getName());
	
	/**
	 * Consulta por llave primaria {@link CargueArchivo#getIdSoiCargueArchivo()} un cargue cuyo
	 * estado del proceso {@link SoiCargueArchivo#getEstadoProceso()} no sea en ejecución,
	 * regresa un {@link TotalesCargueArchivoDTO} con el estado del proceso y, si el cargue ha
	 * terminado, con los totales del cargue; <code>null</code> en caso contrario.
	 * 
	 * @param idSoiCargueArchivo - La llave primaria de {@link CargueArchivo}.  Es un campo requerido.
	 * @return un {@link TotalesCargueArchivoDTO} si el cargue existe y no está en ejecución, de lo contrario
	 * regresa <code>null</code>.
	 * @throws {@link ApplicationException }
	 */
	private static final String SQL_SEL_RESULTADO_CARGUE_BY_PK = "select " 
		+ "cargue.nombre_archivo, "
		+ " cargue.nombre_arch_errores, "
		+ "  cargue.estado_proceso "
		+ "   from soi_cargue_archivo cargue "
		+ "   where cargue.id_soi_cargue_archivo = :idSoiCargueArchivo "
		+ "  and cargue.estado_proceso<>:estadoProceso";
	
	private static final String SQL_SEL_TOTALES_CARGUE_ARCHIVO =
		" select total.id_soi_tp_total_cargue, total.valor "
		+ " from soi_total_cargue_arch total "
		+ "  where total.id_soi_cargue_archivo = :idSoiCargueArchivo "
		+ " ORDER BY total.id_soi_cargue_archivo ";
	
	/**
	 * Returns null both when no row exists and when the upload is still running, because the query
	 * excludes the running state. Callers cannot tell those two cases apart from the result.
	 */
	public TotalesCargueArchivoDTO consultarResultadoCargueArchivo(final Long idSoiCargueArchivo)
	throws ApplicationException{
		TotalesCargueArchivoDTO dto = null;
		ResultSet rst = null;
		ResultSet rst1 = null;
		Connection conn = null;
		OraclePreparedStatement ps = null;
		OraclePreparedStatement ps1 = null;
		Integer estadoProceso = null;
		Map<Long, Long> totalesProceso = null;
		try{
			conn = getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_SEL_RESULTADO_CARGUE_BY_PK);
			// setLongAtName takes a primitive long, so a null id fails on unboxing before the
			// query runs.
			ps.setLongAtName("idSoiCargueArchivo", idSoiCargueArchivo);
			ps.setIntAtName("estadoProceso", EstadoProcesoCargueArchivoType.EN_EJECUCION.getId());
			rst = ps.executeQuery();
			if(rst.next()){
				// getInt reads a NULL estado_proceso as 0, so such a row never matches TERMINADO
				// and is returned with state 0.
				estadoProceso = rst.getInt("estado_proceso"); 
				dto = new TotalesCargueArchivoDTO();
				dto.setEstadoProceso(estadoProceso);
				// Only a finished upload gets file names and totals. Any other non-running state
				// yields a DTO that holds just the state, with names and totals left unset.
				if(estadoProceso
						.equals(EstadoProcesoCargueArchivoType.TERMINADO.getId())){
					totalesProceso = new HashMap<Long, Long>();
					dto.setNombreArchErrores(rst.getString("nombre_arch_errores"));
					dto.setNombreArchivo(rst.getString("nombre_archivo"));
					ps1 = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_TOTALES_CARGUE_ARCHIVO);
					ps1.setLongAtName("idSoiCargueArchivo", idSoiCargueArchivo);
					rst1 = ps1.executeQuery();
					while(rst1.next()){
						// Totals are keyed by total type. If two rows share a type, the later row
						// overwrites the earlier one. A finished upload with no total rows gets an
						// empty map, not null.
						totalesProceso.put(rst1.getLong("id_soi_tp_total_cargue"), rst1.getLong("valor"));
					}
					dto.setTotalesCargueArchivo(totalesProceso);
				}
			}
		}catch(SQLException se){
			// Every SQL failure surfaces as SystemException with code 0, and the cause is kept.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally{
			// Child result sets and statements are closed before their parents. A close failure is
			// only logged, so it cannot hide the original exception. The connection is not closed
			// here because it is obtained through getConnection.
			if(rst1 != null){
				try{
					rst1.close();
				}catch(SQLException se){
					logger.warn(se);
				}
			}
			if(ps1 != null){
				try{
					ps1.close();
				}catch(SQLException se){
					logger.warn(se);
				}
			}
			if(rst != null){
				try{
					rst.close();
				}catch(SQLException se){
					logger.warn(se);
				}
			}
			if(ps != null){
				try{
					ps.close();
				}catch(SQLException se){
					logger.warn(se);
				}
			}
		}
		return dto;
	}
	
	/**
	 * Consulta la ruta del archivo con los errores obtenidos después de realizar el proceso
	 * de cargue del archivo.
	 * 
	 * @param idSoiCargueArchivo - El identificador del archivo cargado.  Es un campo requerido.
	 * @return ruta de archivo con los errores obtenidos para el cargue procesado, o <code>null</code>
	 * si no existe.
	 * @throws {@link ApplicationException } si se presenta un error al consultar los errores
	 * del cargue.
	 */
	private static final String SQL_SEL_ARCHIVO_ERRORES = "select " 
		+ "cargue.nombre_arch_errores, "
		+ "  cargue.url_archivo_errores "
		+ "   from soi_cargue_archivo cargue "
		+ "   where cargue.id_soi_cargue_archivo = :idSoiCargueArchivo ";
	
	/**
	 * Returns the stored error-file URL for the upload, or null if the upload row is missing or
	 * the URL column is NULL.
	 */
	public String generarArchivoTemporalErroresDescarga(final Long idSoiCargueArchivo, 
			final String rutaTemporalArchivo) throws ApplicationException{
		ResultSet rst = null;
		Connection conn = null;
		OraclePreparedStatement ps = null;
		String rutaArchivo = null;
		try{
			conn = getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_SEL_ARCHIVO_ERRORES);
			ps.setLongAtName("idSoiCargueArchivo", idSoiCargueArchivo);
			rst = ps.executeQuery();
			// The URL is read twice: once to test for NULL and once to assign it. A row with a
			// NULL URL leaves the result null, the same as a missing row.
			if(rst.next() &&
					rst.getString("url_archivo_errores") != null){
				rutaArchivo = rst.getString("url_archivo_errores");
			}
		}catch(SQLException se){
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally{
			if(rst != null){
				try{
					rst.close();
				}catch(SQLException se){
					logger.warn(se);
				}
			}
			if(ps != null){
				try{
					ps.close();
				}catch(SQLException se){
					logger.warn(se);
				}
			}
		}
		return rutaArchivo;
	}
}
