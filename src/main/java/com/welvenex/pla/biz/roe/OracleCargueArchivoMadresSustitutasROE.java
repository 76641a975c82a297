/*
 * Reads and updates surrogate-mother file loads in Oracle through named-bind JDBC statements: one
 * row per load period in soi_periodo_madre_sust, with its detail rows in soi_detalle_madre_sust.
 * Each public method prepares one statement on the connection given to the constructor, binds
 * values by name, maps any rows into DTOs or VOs, and closes its result set and statement in a
 * finally block. The connection itself is never closed here. A period counts as current when
 * vigente = 1: actualizarEstadoCargue sets that flag on the period row, and
 * actualizarRegistrosCargueReemplazado clears it on every detail row of the period. The paged
 * listing and the count share the same optional period filter, and both detail queries feed a
 * single row mapper.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.pla.biz.model.DetalleMadreSustVO;
import com.welvenex.pla.biz.transfer.CargueArchivoMadresSustitutasDTO;
import com.welvenex.pla.biz.type.EstadoCargueMadresSustitutasType;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * -----------------------------------------------------------------------<br>
 * <b>Nombre: OracleCargueArchivoMadresSustitutasROE.java</b> Gestiona las
 * consultas y transacciones en la base de datos de los cargues de archivos de
 * Madre Sustituta.<br>
 * -----------------------------------------------------------------------<br>
 */
public class OracleCargueArchivoMadresSustitutasROE extends CommonROE {
	/**
	 * Instancia del Objeto Logger
	 */
	private static final Logger logger = Logger.getLogger(OracleCargueArchivoMadresSustitutasROE.class.getName());
	
	//	PAGINADO DE RESULTADOS
	private static final String SQL_PAGINADO_INICIAL = "SELECT id_soi_periodo_madre_sust,  periodo_liquidacion, " +
			"nombre_archivo, estado, fecha_cargue, usuario_cargue, numero_registros  " +
			"FROM( SELECT rownum rn, id_soi_periodo_madre_sust,  periodo_liquidacion, nombre_archivo, estado, " +
			"fecha_cargue, usuario_cargue, numero_registros  FROM( ";
	
	/**
	 * This orders the inner query by its key and closes it as b. ROWNUM caps the upper bound at the middle level, and the
	 * lower bound is applied outside against the copied alias rn. Oracle assigns ROWNUM as rows
	 * are produced, so a direct "rownum > n" would never match. Both named binds PRegFinal and
	 * PRegInicial must always be set.
	 */
	private static final String SQL_PAGINADO_FINAL = "\t\t order by id_soi_periodo_madre_sust) b  " +
			"\t\tWHERE rownum <= :PRegFinal)  WHERE rn > :PRegInicial ";
	
	/**
	 * Número de registros encontrados en la consulta de cargue de archivos
	 */
	private static final String SQL_COUNT_CARGUE_ARCHIVO = "SELECT COUNT (*) NUMERO_REGISTROS  " +
			"FROM soi_periodo_madre_sust ";
	
	/**
	 * Sentencia utilizada para validar si ya se encuentra un archivo cargado 
	 * en el período dado.
	 */
	private final String SQL_PERIODO_CARGUE_ARCHIVO = " select ID_SOI_PERIODO_MADRE_SUST " +
								   "from soi_periodo_madre_sust " +
								   "where trunc(periodo_liquidacion) = trunc(:periodo)  " +
								   "and vigente = 1 ";
	
	/**
	 * Actualizar el estado en la sentencia
	 */
	private final String SQL_ACTUALIZAR_ESTADO_CARGUE_ARCHIVO = " update soi_periodo_madre_sust set estado = :estado, vigente = :vigente " +
																",USUARIO_MODIFICACION=:usuario, IP_MODIFICACION=:ip, FECHA_MODIFICACION=:fecha ";
	
	/**
	 * Condición de la sentencia de actualización del estado
	 */
	private final String SQL_ACTUALIZAR_ESTADO_CARGUE_ARCHIVO2 = " where ID_SOI_PERIODO_MADRE_SUST =  :idSoiPeriodoMadreSust";
	
	/**
	 * Sentencia utilizada para actualizar los registros de un período en
	 * estado reemplazado.
	 */
	private final String SQL_ACTUALIZAR_REGISTROS_CARGUE_REEMPLAZADO = " update soi_detalle_madre_sust set vigente = :vigente " +
														" ,USUARIO_MODIFICACION=:usuario, IP_MODIFICACION=:ip, " +
														"FECHA_MODIFICACION=:fecha " +
														"where ID_SOI_PERIODO_MADRE_SUST =  :idSoiPeriodoMadreSust";
	
	/**
	 * Sentencia para consultar el cargue de archivos
	 */
	private final String SQL_CONSULTA_CARGUE_ARCHIVO = "select id_soi_periodo_madre_sust, " +
													   " periodo_liquidacion, nombre_archivo, " +
													   "estado, fecha_cargue, usuario_cargue, " +
													   "numero_registros "+
													   " from soi_periodo_madre_sust ";
	
	/**
	 * Sentencia para consultar una madre sustituta por período vigente y documento
	 */
	private static final String SQL_SEL_CONSULTARMADRESUSTITUTA = "SELECT " +
				"SOI_DETALLE_MADRE_SUST.IP_MODIFICACION ipModificacion, " +
				"SOI_DETALLE_MADRE_SUST.FECHA_MODIFICACION fechaModificacion, " +
				"SOI_DETALLE_MADRE_SUST.USUARIO_MODIFICACION usuarioModificacion, " +
				"SOI_DETALLE_MADRE_SUST.IP_CREACION ipCreacion, " +
				"SOI_DETALLE_MADRE_SUST.FECHA_CREACION fechaCreacion, " +
				"SOI_DETALLE_MADRE_SUST.USUARIO_CREACION usuarioCreacion, " +
				"SOI_DETALLE_MADRE_SUST.CAUSA_FIN_VIGENCIA causaFinVigencia, " +
				"SOI_DETALLE_MADRE_SUST.FECHA_FIN_VIGENCIA fechaFinVigencia, " +
				"SOI_DETALLE_MADRE_SUST.VIGENTE vigente, " +
				"SOI_DETALLE_MADRE_SUST.FECHA_INICIO_VIGENCIA fechaInicioVigencia, " +
				"SOI_DETALLE_MADRE_SUST.VALOR_BECA valorBeca, " +
				"SOI_DETALLE_MADRE_SUST.FECHA_FIN_ACTIVIDAD fechaFinActividad, " +
				"SOI_DETALLE_MADRE_SUST.FECHA_INI_ACTIVIDAD fechaIniActividad, " +
				"SOI_DETALLE_MADRE_SUST.SEGUNDO_NOMBRE segundoNombre, " +
				"SOI_DETALLE_MADRE_SUST.PRIMER_NOMBRE primerNombre, " +
				"SOI_DETALLE_MADRE_SUST.SEGUNDO_APELLIDO segundoApellido, " +
				"SOI_DETALLE_MADRE_SUST.PRIMER_APELLIDO primerApellido, " +
				"SOI_DETALLE_MADRE_SUST.NUM_IDENT_CZTE numIdentCzte, " +
				"SOI_DETALLE_MADRE_SUST.COD_TP_DOC_CZTE codTpDocCzte, " +
				"SOI_DETALLE_MADRE_SUST.ID_SOI_PERIODO_MADRE_SUST idSoiPeriodoMadreSust, " +
				"SOI_DETALLE_MADRE_SUST.ID_SOI_DETALLE_MADRE_SUST idSoiDetalleMadreSust " +
				"FROM SOI_DETALLE_MADRE_SUST, SOI_PERIODO_MADRE_SUST WHERE SOI_PERIODO_MADRE_SUST.ID_SOI_PERIODO_MADRE_SUST= SOI_DETALLE_MADRE_SUST.ID_SOI_PERIODO_MADRE_SUST "+  
				"AND TRUNC(SOI_PERIODO_MADRE_SUST.PERIODO_LIQUIDACION) = TRUNC(:periodoConsulta) "+
				"AND SOI_PERIODO_MADRE_SUST.VIGENTE = 1 " +
				"AND SOI_DETALLE_MADRE_SUST.COD_TP_DOC_CZTE            = :codTpDocCzte " +
				"AND SOI_DETALLE_MADRE_SUST.NUM_IDENT_CZTE             = :numIdentCzte";
	
	/**
	 * Sentencia para consultar el detalle de un período para generar archivo
	 */
	private static final String SQL_GENERAR_ARCHIVO = "SELECT " +
				"SOI_DETALLE_MADRE_SUST.IP_MODIFICACION ipModificacion, " +
				"SOI_DETALLE_MADRE_SUST.FECHA_MODIFICACION fechaModificacion, " +
				"SOI_DETALLE_MADRE_SUST.USUARIO_MODIFICACION usuarioModificacion, " +
				"SOI_DETALLE_MADRE_SUST.IP_CREACION ipCreacion, " +
				"SOI_DETALLE_MADRE_SUST.FECHA_CREACION fechaCreacion, " +
				"SOI_DETALLE_MADRE_SUST.USUARIO_CREACION usuarioCreacion, " +
				"SOI_DETALLE_MADRE_SUST.CAUSA_FIN_VIGENCIA causaFinVigencia, " +
				"SOI_DETALLE_MADRE_SUST.FECHA_FIN_VIGENCIA fechaFinVigencia, " +
				"SOI_DETALLE_MADRE_SUST.VIGENTE vigente, " +
				"SOI_DETALLE_MADRE_SUST.FECHA_INICIO_VIGENCIA fechaInicioVigencia, " +
				"SOI_DETALLE_MADRE_SUST.VALOR_BECA valorBeca, " +
				"SOI_DETALLE_MADRE_SUST.FECHA_FIN_ACTIVIDAD fechaFinActividad, " +
				"SOI_DETALLE_MADRE_SUST.FECHA_INI_ACTIVIDAD fechaIniActividad, " +
				"SOI_DETALLE_MADRE_SUST.SEGUNDO_NOMBRE segundoNombre, " +
				"SOI_DETALLE_MADRE_SUST.PRIMER_NOMBRE primerNombre, " +
				"SOI_DETALLE_MADRE_SUST.SEGUNDO_APELLIDO segundoApellido, " +
				"SOI_DETALLE_MADRE_SUST.PRIMER_APELLIDO primerApellido, " +
				"SOI_DETALLE_MADRE_SUST.NUM_IDENT_CZTE numIdentCzte, " +
				"SOI_DETALLE_MADRE_SUST.COD_TP_DOC_CZTE codTpDocCzte, " +
				"SOI_DETALLE_MADRE_SUST.ID_SOI_PERIODO_MADRE_SUST idSoiPeriodoMadreSust, " +
				"SOI_DETALLE_MADRE_SUST.ID_SOI_DETALLE_MADRE_SUST idSoiDetalleMadreSust " +
				"FROM SOI_DETALLE_MADRE_SUST " +
				"WHERE SOI_DETALLE_MADRE_SUST.ID_SOI_PERIODO_MADRE_SUST = :idSoiPeriodoMadreSust ";

    /**
	 * Constructor de <code>OracleCargueArchivoMadresSustitutasROE</code>
	 * @param conn Conexión a la base de datos
	 */
	public OracleCargueArchivoMadresSustitutasROE(Connection conn) { 
		// The superclass keeps this connection and hands it back through getConnection(). No
		// method here closes it or commits, so its lifetime and any commit belong to the caller.
		super(conn);
	}

	/**
	 * Validar período de cargue.
	 * @param periodo Período por el cual se valida.
	 * @return Id del período vigente cargado, o null si no existe
	 * @throws ApplicationException Excepción de aplicación lanzada por el ROE
	 */
	public Long validarPeriodoCargueArchivo(Calendar periodo) throws ApplicationException{
		OraclePreparedStatement stm = null;
		ResultSet rst = null;
		StringBuilder sql = new StringBuilder(SQL_PERIODO_CARGUE_ARCHIVO);
		Long idSoiPeriodoMadreSust = null;
		try {		        		        
			Connection conn = getConnection();
	        stm = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
	        // trunc on both sides compares calendar days only, so a periodo at any hour of the
	        // stored day matches.
	        stm.setTimestampAtName("periodo", CalendarConverter.getSqlTimestampFromCalendar(periodo));
	        rst = stm.executeQuery();
			
			// Only the first row is read. If several current periods fall on the same day, the id
			// returned is not fixed, because the query has no ORDER BY. With no row the result
			// stays null, meaning nothing current is loaded for that day.
			if (rst.next()) {
				idSoiPeriodoMadreSust = rst.getLong("ID_SOI_PERIODO_MADRE_SUST");
			}
			return idSoiPeriodoMadreSust;
		} catch (SQLException se) {			
			// Any SQL failure is wrapped in a SystemException with the general system code, and
			// the SQLException is kept as its cause.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
            // The result set is closed before its statement. A failure while closing is only
            // logged as a warning, so it cannot replace the id being returned or the exception
            // already thrown.
            if (rst != null) {
                try {
                    rst.close();
                } catch (SQLException se) {
                    logger.warn(se);
                }
            }
            if (stm != null) {
                try {
                    stm.close();
                } catch (SQLException se) {
                    logger.warn(se);
                }
            }   			
        }			
	}

	/**
	 * Actualizar el estado del cargue de archivos
	 * @param cargueArchivo Información del cargue de archivos para modificar estado.
	 * @throws ApplicationException Excepción de aplicación lanzada por el ROE
	 */
	public void actualizarEstadoCargue(CargueArchivoMadresSustitutasDTO cargueArchivo) throws ApplicationException {				
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		String consulta = null;
		try {
			Connection conn = getConnection();
			// The UPDATE is built in three pieces so an optional SET item can go before the WHERE
			// clause. For CARGADO it becomes "set estado, vigente, audit columns, numero_registros
			// where id = :idSoiPeriodoMadreSust".
			consulta = SQL_ACTUALIZAR_ESTADO_CARGUE_ARCHIVO;
			// getEstado() is dereferenced here, so a null state throws NullPointerException before
			// any SQL runs. The state is compared as the type's description text and stored as
			// that same text.
			if(cargueArchivo.getEstado().equals(EstadoCargueMadresSustitutasType.CARGADO.getDescEstadoCargue())){
				consulta += ", numero_registros=:numeroRegistros ";
			}
			consulta += SQL_ACTUALIZAR_ESTADO_CARGUE_ARCHIVO2;
			ps = (OraclePreparedStatement) conn.prepareStatement(consulta);
			ps.setStringAtName("estado", cargueArchivo.getEstado());
			ps.setLongAtName("idSoiPeriodoMadreSust", cargueArchivo.getIdSoiPeriodoMadreSust());
			// The modification date comes from the current clock at call time, not from the DTO.
			ps.setTimestampAtName("fecha", CalendarConverter.getSqlTimestampFromCalendar(Calendar.getInstance()));
			ps.setStringAtName("ip", cargueArchivo.getIpModificacion());
			ps.setStringAtName("usuario", cargueArchivo.getUsuarioModificacion());
			
			// REEMPLAZADO and ERROR turn the period off (vigente 0). Every other state, CARGADO
			// included, marks it current (vigente 1). validarPeriodoCargueArchivo and
			// findConsultarMadreSustituta filter on this flag, so a replaced or failed load is no
			// longer found by them.
			if(cargueArchivo.getEstado().equals(EstadoCargueMadresSustitutasType.REEMPLAZADO.getDescEstadoCargue()) ||
					cargueArchivo.getEstado().equals(EstadoCargueMadresSustitutasType.ERROR.getDescEstadoCargue()))	{
				ps.setStringAtName("vigente", String.valueOf(0));
			}else	{
				ps.setStringAtName("vigente", String.valueOf(1));
			}
			// This must repeat the test that added the numeroRegistros placeholder. Binding the
			// name without the placeholder, or leaving the placeholder unbound, makes the
			// statement fail with an SQLException.
			if(cargueArchivo.getEstado().equals(EstadoCargueMadresSustitutasType.CARGADO.getDescEstadoCargue())){
				ps.setLongAtName("numeroRegistros", cargueArchivo.getTotalRegistros());
			}
            // The count of updated rows is never read, so an id that matches no period raises
            // nothing here.
            rst = ps.executeQuery(); 
		} catch (SQLException se) {			
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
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
		
	}

	/**
	 * Actualizar registros reemplazados del cargue de archivos.
	 * @param cargueArchivo Información del cargue de archivos a actualizar
	 * @throws ApplicationException Excepción de aplicación lanzada por el ROE
	 */
	public void actualizarRegistrosCargueReemplazado(CargueArchivoMadresSustitutasDTO cargueArchivo) 
																throws ApplicationException {				
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = getConnection();
			// Clears vigente on every detail row of the period in one statement. The period row
			// itself is not touched here; it gets its flag from actualizarEstadoCargue. The id, IP
			// and user come from the DTO, and the date from the current clock.
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_ACTUALIZAR_REGISTROS_CARGUE_REEMPLAZADO);	
			ps.setLongAtName("idSoiPeriodoMadreSust", cargueArchivo.getIdSoiPeriodoMadreSust());
			ps.setTimestampAtName("fecha", CalendarConverter.getSqlTimestampFromCalendar(Calendar.getInstance()));
			ps.setStringAtName("ip", cargueArchivo.getIpModificacion());
			ps.setStringAtName("usuario", cargueArchivo.getUsuarioModificacion());
			// The flag is bound as the text "0", the same way actualizarEstadoCargue binds it.
			ps.setStringAtName("vigente", String.valueOf(0));
            rst = ps.executeQuery();			
		} catch (SQLException se) {			
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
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
	}

	/**
	 * Consultar cargue de archivos de madres sustitutas
	 * @param periodoConsulta Período por el que se consulta
	 * @param paginaSolicitada Página solicitada
	 * @param registrosXPagina Registros por página
	 * @return Colección de Objetos DTO
	 * @throws ApplicationException Excepción de aplicación lanzada por el ROE
	 */
	public Collection<CargueArchivoMadresSustitutasDTO> consultarCargueArchivo(Calendar periodoConsulta,
                                                                               Integer paginaSolicitada,
                                                                               Integer registrosXPagina) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<CargueArchivoMadresSustitutasDTO> collection = new ArrayList<CargueArchivoMadresSustitutasDTO>();
		// The query nests in this order: paging prefix, base select, optional filter, then the
		// suffix. The filter must come before the suffix, because the suffix opens with the ORDER
		// BY of the innermost query and then closes both outer levels.
		StringBuilder sql =  new StringBuilder(SQL_PAGINADO_INICIAL);
		try {
			sql.append(SQL_CONSULTA_CARGUE_ARCHIVO);
			// With no period, every load is listed, whether current or not. contarCargueArchivo
			// uses the same null rule, so its total matches these pages.
			if(periodoConsulta != null){
				sql.append(" where trunc(periodo_liquidacion) = trunc(:periodoConsulta)");
			}
			sql.append(SQL_PAGINADO_FINAL);
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());	
			// The placeholder and its bind are both guarded by the same null test. Either one
			// without the other would make the statement fail.
			if(periodoConsulta != null){
				ps.setTimestampAtName("periodoConsulta", CalendarConverter.getSqlTimestampFromCalendar(periodoConsulta));
			}
			// Pages start at 1. Page 3 with 10 per page gives regFinal 30 and regInicial 20, so
			// rownum <= 30 and rn > 20 return rows 21 to 30 in id order; page 1 gives 10 and 0. A
			// null page or size throws NullPointerException on unboxing. Page 0 gives regFinal 0,
			// so no rows come back.
			int regFinal   = paginaSolicitada * registrosXPagina;
			int regInicial = registrosXPagina * (paginaSolicitada -1);			

			ps.setIntAtName("PRegFinal", regFinal);
			ps.setIntAtName("PRegInicial", regInicial);
            rst = ps.executeQuery();	
            
            // Each row becomes one DTO. getLong returns 0 for a NULL numero_registros, so such a
            // load reports zero records instead of null.
            while (rst.next()) {
            	CargueArchivoMadresSustitutasDTO cargueArchivo = new CargueArchivoMadresSustitutasDTO();
            	cargueArchivo.setIdSoiPeriodoMadreSust(rst.getLong("id_soi_periodo_madre_sust"));
            	// Column and property names differ here: periodo_liquidacion fills periodoCargue,
            	// usuario_cargue fills usuario, and numero_registros fills totalRegistros.
            	cargueArchivo.setPeriodoCargue(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodo_liquidacion")));
            	cargueArchivo.setNombreArchivo(rst.getString("nombre_archivo"));
            	cargueArchivo.setEstado(rst.getString("estado"));
            	cargueArchivo.setFechaCargue(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_cargue")));
            	cargueArchivo.setUsuario(rst.getString("usuario_cargue"));
            	cargueArchivo.setTotalRegistros(rst.getLong("numero_registros"));
            	collection.add(cargueArchivo);
			}
		    // The logged SQL shows the named placeholders, not the values bound to them.
		    logger.debug("[OracleCargueArchivoMadresSustitutasROE.consultarCargueArchivo()][" +sql+"]");
		}catch (SQLException se) {	
			logger.error("[ERROR][OracleCargueArchivoMadresSustitutasROE.consultarCargueArchivo()][" +sql+"]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);			
		}finally {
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
	    // The return comes after the finally block has closed everything. A page with no rows
	    // gives an empty list, never null.
	    return collection;	
	}
	
	/**
	 * Contar los cargues de archivos de madres sustitutas
	 * @param periodoConsulta Período por el que se consulta
	 * @return Número de cargues encontrados
	 * @throws ApplicationException Excepción de aplicación lanzada por el ROE
	 */
	public Long contarCargueArchivo(Calendar periodoConsulta) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Long cantidadRegistros = null;
		StringBuilder sql =  new StringBuilder();
		try {
			sql.append(SQL_COUNT_CARGUE_ARCHIVO);
			if(periodoConsulta != null){
				// This filter text matches the one in consultarCargueArchivo, so the count and the
				// paged rows cover the same loads.
				sql.append(" WHERE trunc(periodo_liquidacion) = trunc(:periodoConsulta)");
			}
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());	
			if(periodoConsulta != null){
				ps.setTimestampAtName("periodoConsulta", CalendarConverter.getSqlTimestampFromCalendar(periodoConsulta));
			}	
            rst = ps.executeQuery();	
            
            // COUNT(*) without GROUP BY always returns exactly one row, so with no matching loads
            // the result is 0. The null starting value would only survive if that row were
            // missing.
            if (rst.next()) {
            	cantidadRegistros = rst.getLong("NUMERO_REGISTROS");
			}
		    logger.debug("[OracleCargueArchivoMadresSustitutasROE.consultarCargueArchivo()][" +sql+"]");
		}catch (SQLException se) {	
			logger.error("[ERROR][OracleCargueArchivoMadresSustitutasROE.consultarCargueArchivo()][" +sql+"]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);			
		}finally {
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
	    return cantidadRegistros;	
	}	

	/**
	 * Consultar madre sustituta
	 * @param periodoConsulta Período por el que se consulta
	 * @param codTpidentificacion Código del tipo de documento
	 * @param numeroIdentificacion Número de identificación
	 * @return Colección de Objetos VO encontrados
	 * @throws ApplicationException Excepción de aplicación lanzada por el ROE
	 */
	public Collection<DetalleMadreSustVO> findConsultarMadreSustituta(Calendar periodoConsulta,
																	  String codTpidentificacion,
																	  String numeroIdentificacion) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;			
		Collection<DetalleMadreSustVO> detalleMadreSustVOFound = new ArrayList<DetalleMadreSustVO>();
		try {
			Connection conn = getConnection();
			
			// Joins each detail row to its period and keeps only periods with vigente = 1 on the
			// same day as periodoConsulta, then narrows to one document type and number. The
			// detail row's own vigente is not filtered; it is returned inside the VO instead.
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_CONSULTARMADRESUSTITUTA);
			// Unlike the listing methods, there is no null branch for periodoConsulta here, so the
			// period filter is always part of the query.
			ps.setTimestampAtName("periodoConsulta", CalendarConverter.getSqlTimestampFromCalendar(periodoConsulta));
            ps.setStringAtName("codTpDocCzte", codTpidentificacion);
            ps.setStringAtName("numIdentCzte", numeroIdentificacion);
            		
            rst = ps.executeQuery();		
            
            // One VO per matching row. When nothing matches, the collection is empty, never null.
            while (rst.next()) {
                DetalleMadreSustVO detalleMadreSustVOElement = new DetalleMadreSustVO();
                // buildVOForSelects reads columns by alias, which is why
                // SQL_SEL_CONSULTARMADRESUSTITUTA and SQL_GENERAR_ARCHIVO alias every column the
                // same way. Renaming an alias in one query breaks the mapper for it.
                buildVOForSelects(rst, detalleMadreSustVOElement);
                detalleMadreSustVOFound.add(detalleMadreSustVOElement);
            }
		    logger.debug("[OracleDetalleMadreSustDAO.findConsultarMadreSustituta(DetalleMadreSustVO)]["+SQL_SEL_CONSULTARMADRESUSTITUTA+"]["+numeroIdentificacion+"]");
		}catch (SQLException se) {	
			logger.error("[ERROR][OracleDetalleMadreSustDAO.findConsultarMadreSustituta(DetalleMadreSustVO)]["+SQL_SEL_CONSULTARMADRESUSTITUTA+"]["+numeroIdentificacion+"]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);			
		}finally {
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
	    return detalleMadreSustVOFound;	
	}
	
	/**
	 * Se construye cada uno de los Objetos VO para los resultados
	 * que arroja la consulta.
	 * @param rst Objeto ResultSet con el resultado de la consulta
	 * @param detalleMadreSustVO Objeto VO a llenar con los datos del
	 * ResultSet
	 * @throws SQLException Excepción de SQL al no poder recuperar los
	 * datos en el RSet
	 */
    private void buildVOForSelects(ResultSet rst, DetalleMadreSustVO detalleMadreSustVO) throws SQLException {
    	// Nullable text and date columns are set only when they are not NULL, so the VO keeps its
    	// own default for the rest. Each such column is read twice, once to test it and once to
    	// set it.
    	if (rst.getString("ipModificacion") != null) {
        	detalleMadreSustVO.setIpModificacion(rst.getString("ipModificacion"));
        }
        if (rst.getTimestamp("fechaModificacion") != null) {
        	detalleMadreSustVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
        }
        if (rst.getString("usuarioModificacion") != null) {
        	detalleMadreSustVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
        }
        if (rst.getString("ipCreacion") != null) {
        	detalleMadreSustVO.setIpCreacion(rst.getString("ipCreacion"));
        }
        if (rst.getTimestamp("fechaCreacion") != null) {
        	detalleMadreSustVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
        }
        if (rst.getString("usuarioCreacion") != null) {
        	detalleMadreSustVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
        }
        if (rst.getString("causaFinVigencia") != null) {
        	detalleMadreSustVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
        }
        if (rst.getTimestamp("fechaFinVigencia") != null) {
        	detalleMadreSustVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
        }
        // getInt and getLong return 0 for SQL NULL under JDBC, so vigente, valorBeca and the two
        // ids are always set, with NULL showing up as 0.
        detalleMadreSustVO.setVigente(rst.getInt("vigente"));
        if (rst.getTimestamp("fechaInicioVigencia") != null) {
        	detalleMadreSustVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
        }
        detalleMadreSustVO.setValorBeca(rst.getLong("valorBeca"));
        if (rst.getTimestamp("fechaFinActividad") != null) {
        	detalleMadreSustVO.setFechaFinActividad(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinActividad")));
        }
        if (rst.getTimestamp("fechaIniActividad") != null) {
        	detalleMadreSustVO.setFechaIniActividad(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaIniActividad")));
        }
        if (rst.getString("segundoNombre") != null) {
        	detalleMadreSustVO.setSegundoNombre(rst.getString("segundoNombre"));
        }
        if (rst.getString("primerNombre") != null) {
        	detalleMadreSustVO.setPrimerNombre(rst.getString("primerNombre"));
        }
        if (rst.getString("segundoApellido") != null) {
        	detalleMadreSustVO.setSegundoApellido(rst.getString("segundoApellido"));
        }
        if (rst.getString("primerApellido") != null) {
        	detalleMadreSustVO.setPrimerApellido(rst.getString("primerApellido"));
        }
        if (rst.getString("numIdentCzte") != null) {
        	detalleMadreSustVO.setNumIdentCzte(rst.getString("numIdentCzte"));
        }
        if (rst.getString("codTpDocCzte") != null) {
        	detalleMadreSustVO.setCodTpDocCzte(rst.getString("codTpDocCzte"));
        }
        // Both ids are copied without a NULL test, so a NULL id would reach the VO as 0.
        detalleMadreSustVO.setIdSoiPeriodoMadreSust(rst.getLong("idSoiPeriodoMadreSust"));
        detalleMadreSustVO.setIdSoiDetalleMadreSust(rst.getLong("idSoiDetalleMadreSust"));
	}

    /**
     * Validar información de un período específico para generar 
     * archivo
     * @param idSoiPeriodoMadreSust Id del período del que se requiere 
     * generar archivo
     * @return Collection<DetalleMadreSustVO> Detalle de madres sustitutas del período
     * @throws ApplicationException Excepción de aplicación lanzada por el ROE
     */
	public Collection<DetalleMadreSustVO> consultaGenerarArchivo(Long idSoiPeriodoMadreSust) throws ApplicationException {
		ResultSet rst = null;
		Collection<DetalleMadreSustVO> detalleMadreSustVO = new ArrayList<DetalleMadreSustVO>();
		DetalleMadreSustVO detalleMadre = null;
		OraclePreparedStatement stm = null;
		// Lists every detail row of one period by its id, with no vigente filter at either level.
		// Rows cleared by actualizarRegistrosCargueReemplazado, and rows of a non-current period,
		// are included too.
		StringBuilder sql = new StringBuilder(SQL_GENERAR_ARCHIVO);
		try {		        		        
			Connection conn = getConnection();
	        stm = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
	        stm.setLongAtName("idSoiPeriodoMadreSust", idSoiPeriodoMadreSust);
	        rst = stm.executeQuery();
			
			// Each row goes through the shared mapper into one VO. An id with no detail rows gives
			// an empty collection.
			while (rst.next()) {
				detalleMadre = new DetalleMadreSustVO();
                buildVOForSelects(rst, detalleMadre);
				detalleMadreSustVO.add(detalleMadre);
			}
			// Returning from inside try still runs the finally block. The rows are already copied
			// into VOs, so closing the result set afterwards does not affect the returned list.
			return detalleMadreSustVO;
		} catch (SQLException se) {			
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
            if (rst != null) {
                try {
                    rst.close();
                } catch (SQLException se) {
                    logger.warn(se);
                }
            }
            // As in the other methods, close failures are only logged, so a finished list is still
            // returned even if the statement fails to close.
            if (stm != null) {
                try {
                    stm.close();
                } catch (SQLException se) {
                    logger.warn(se);
                }
            }   			
        }
	}	

}
