package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.PenSubsistemaVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Clase con las operaciones para manipular objetos de la clase: PenSubsistemaVO.
 */

public class OraclePenSubsistemaDAO extends CommonDAO
{
	//	atributos privados 
	private static final Logger logger = Logger.getLogger( OraclePenSubsistemaDAO.class.getName() ) ;
	//	sentencias SQL de uso mas frecuente
	private static final String SQL_INS = "INSERT INTO SOI_PEN_SUBSISTEMA (IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, " +
		"IP_CREACION, FECHA_CREACION, USUARIO_CREACION, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, " +
		"NOMBRE_MOSTRAR, NOMBRE, CODIGO, ID_SOI_PEN_SUBSISTEMA) " +
		"VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, " +
		":ipCreacion, :fechaCreacion, :usuarioCreacion, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, " +
		":nombreMostrar, :nombre, :codigo, :idSoiPenSubsistema)" ;

	private static final String SQL_UPD_BY_PK = "UPDATE SOI_PEN_SUBSISTEMA SET IP_MODIFICACION = :ipModificacion, " +
		"FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, " +
		"FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, CAUSA_FIN_VIGENCIA = :causaFinVigencia, " +
		"FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, " +
		"NOMBRE_MOSTRAR = :nombreMostrar, NOMBRE = :nombre, CODIGO = :codigo " +
		"WHERE ID_SOI_PEN_SUBSISTEMA = :idSoiPenSubsistema" ;

	private static final String SQL_SEL_BY_PK = "SELECT " +
		"SOI_PEN_SUBSISTEMA.IP_MODIFICACION ipModificacion, SOI_PEN_SUBSISTEMA.FECHA_MODIFICACION fechaModificacion, " +
		"SOI_PEN_SUBSISTEMA.USUARIO_MODIFICACION usuarioModificacion, " +
		"SOI_PEN_SUBSISTEMA.IP_CREACION ipCreacion, SOI_PEN_SUBSISTEMA.FECHA_CREACION fechaCreacion, SOI_PEN_SUBSISTEMA.USUARIO_CREACION usuarioCreacion, " +
		"SOI_PEN_SUBSISTEMA.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_PEN_SUBSISTEMA.FECHA_FIN_VIGENCIA fechaFinVigencia, " +
		"SOI_PEN_SUBSISTEMA.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_PEN_SUBSISTEMA.VIGENTE vigente, " +
		"SOI_PEN_SUBSISTEMA.NOMBRE_MOSTRAR nombreMostrar, SOI_PEN_SUBSISTEMA.NOMBRE nombre, " +
		"SOI_PEN_SUBSISTEMA.CODIGO codigo, SOI_PEN_SUBSISTEMA.ID_SOI_PEN_SUBSISTEMA idSoiPenSubsistema " + 
		"FROM SOI_PEN_SUBSISTEMA " +
		"WHERE SOI_PEN_SUBSISTEMA.ID_SOI_PEN_SUBSISTEMA = :idSoiPenSubsistema " ;
	
	private static final String SQL_SEL_SUBSISTEMASVIGENTES = "SELECT " +
		"SOI_PEN_SUBSISTEMA.IP_MODIFICACION ipModificacion, SOI_PEN_SUBSISTEMA.FECHA_MODIFICACION fechaModificacion, " +
		"SOI_PEN_SUBSISTEMA.USUARIO_MODIFICACION usuarioModificacion, " +
		"SOI_PEN_SUBSISTEMA.IP_CREACION ipCreacion, SOI_PEN_SUBSISTEMA.FECHA_CREACION fechaCreacion, SOI_PEN_SUBSISTEMA.USUARIO_CREACION usuarioCreacion, " +
		"SOI_PEN_SUBSISTEMA.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_PEN_SUBSISTEMA.FECHA_FIN_VIGENCIA fechaFinVigencia, " +
		"SOI_PEN_SUBSISTEMA.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_PEN_SUBSISTEMA.VIGENTE vigente, " +
		"SOI_PEN_SUBSISTEMA.NOMBRE_MOSTRAR nombreMostrar, SOI_PEN_SUBSISTEMA.NOMBRE nombre, " +
		"SOI_PEN_SUBSISTEMA.CODIGO codigo, SOI_PEN_SUBSISTEMA.ID_SOI_PEN_SUBSISTEMA idSoiPenSubsistema " + 
		"FROM SOI_PEN_SUBSISTEMA " +
		"WHERE SOI_PEN_SUBSISTEMA.VIGENTE = :vigente " ;
	
	//	constructores
		public OraclePenSubsistemaDAO (Connection con)
		{
			super (con) ;
		}

	//	metodos privados de clase
		/**
		 * Engasta los valores de los atributos del objeto recibido en la sentencia SQL pasada como parametro.
		 * 
		 * @param ps Sentencia SQL espec?fica para la inserci?n.
		 * @param oVO Objeto fuente de datos.
		 * 
		 * @throws java.sql.SQLException en caso de error con los datos.
		 */
		private void bindInsertStatementValues (PreparedStatement ps, PenSubsistemaVO oVO) throws SQLException
		{
			// All bind methods cast to OraclePreparedStatement because the SQL uses named
			// placeholders (":name") bound through setXxxAtName. The connection must come from the
			// Oracle JDBC driver, or this cast throws ClassCastException.
			OraclePreparedStatement stm = (OraclePreparedStatement) ps ;
			//  columna IP_MODIFICACION
			if (oVO.getIpModificacion () != null)
			{
				// Every non-null String is stored upper-cased, so data read back by
				// buildVOForSelects can differ in case from what the caller passed in.
				stm.setStringAtName ("ipModificacion", oVO.getIpModificacion ().toUpperCase ()) ;
			}
			else
			{
				stm.setNullAtName ("ipModificacion", Types.VARCHAR) ;
			}
			//  columna FECHA_MODIFICACION
			if (oVO.getFechaModificacion () != null)
			{
				stm.setTimestampAtName ("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar (oVO.getFechaModificacion ())) ;
			}
			else
			{
				stm.setNullAtName ("fechaModificacion", Types.TIMESTAMP) ;
			}
			//  columna USUARIO_MODIFICACION
			if (oVO.getUsuarioModificacion () != null)
			{
				stm.setStringAtName ("usuarioModificacion", oVO.getUsuarioModificacion ().toUpperCase ()) ;
			}
			else
			{
				stm.setNullAtName ("usuarioModificacion", Types.VARCHAR) ;
			}
			//  columna IP_CREACION
			if (oVO.getIpCreacion () != null)
			{
				stm.setStringAtName ("ipCreacion", oVO.getIpCreacion ().toUpperCase ()) ;
			}
			else
			{
				stm.setNullAtName ("ipCreacion", Types.VARCHAR) ;
			}
			//  columna FECHA_CREACION
			if (oVO.getFechaCreacion () != null)
			{
				stm.setTimestampAtName ("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar (oVO.getFechaCreacion ())) ;
			}
			else
			{
				stm.setNullAtName ("fechaCreacion", Types.TIMESTAMP) ;
			}
			//  columna USUARIO_CREACION
			if (oVO.getUsuarioCreacion () != null)
			{
				stm.setStringAtName ("usuarioCreacion", oVO.getUsuarioCreacion ().toUpperCase ()) ;
			}
			else
			{
				stm.setNullAtName ("usuarioCreacion", Types.VARCHAR) ;
			}
			//  columna CAUSA_FIN_VIGENCIA
			if (oVO.getCausaFinVigencia () != null)
			{
				stm.setStringAtName ("causaFinVigencia", oVO.getCausaFinVigencia ().toUpperCase ()) ;
			}
			else
			{
				stm.setNullAtName ("causaFinVigencia", Types.VARCHAR) ;
			}
			//  columna FECHA_FIN_VIGENCIA
			if (oVO.getFechaFinVigencia () != null)
			{
				stm.setTimestampAtName ("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar (oVO.getFechaFinVigencia ())) ;
			}
			else
			{
				stm.setNullAtName ("fechaFinVigencia", Types.TIMESTAMP) ;
			}
			//  columna FECHA_INICIO_VIGENCIA
			if (oVO.getFechaInicioVigencia () != null)
			{
				stm.setTimestampAtName ("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar (oVO.getFechaInicioVigencia ())) ;
			}
			else
			{
				stm.setNullAtName ("fechaInicioVigencia", Types.TIMESTAMP) ;
			}
			//  columna VIGENTE
			if (oVO.getVigente () != null)
			{
				// getVigente returns a wrapper type here (it is compared to null), so the null
				// branch below writes SQL NULL instead of an unboxing failure.
				stm.setIntAtName ("vigente", oVO.getVigente ()) ;
			}
			else
			{
				stm.setNullAtName ("vigente", Types.NUMERIC) ;
			}
			//  columna NOMBRE_MOSTRAR
			if (oVO.getNombreMostrar () != null)
			{
				stm.setStringAtName ("nombreMostrar", oVO.getNombreMostrar ().toUpperCase ()) ;
			}
			else
			{
				stm.setNullAtName ("nombreMostrar", Types.VARCHAR) ;
			}
			//  columna NOMBRE
			if (oVO.getNombre () != null)
			{
				stm.setStringAtName ("nombre", oVO.getNombre ().toUpperCase ()) ;
			}
			else
			{
				stm.setNullAtName ("nombre", Types.VARCHAR) ;
			}
			//  columna CODIGO
			if (oVO.getCodigo () != null)
			{
				stm.setStringAtName ("codigo", oVO.getCodigo ().toUpperCase ()) ;
			}
			else
			{
				stm.setNullAtName ("codigo", Types.VARCHAR) ;
			}
			//  columna ID_SOI_PEN_SUBSISTEMA
			if (oVO.getIdSoiPenSubsistema () != null)
			{
				// The primary key is bound from the VO just like any other column, so the caller
				// must assign the id before insertar. A null id is bound as SQL NULL.
				stm.setIntAtName ("idSoiPenSubsistema", oVO.getIdSoiPenSubsistema ()) ;
			}
			else
			{
				stm.setNullAtName ("idSoiPenSubsistema", Types.NUMERIC) ;
			}
		} //  bindInsertStatementValues
		
		/**
		 * Engasta los valores de los atributos del objeto recibido en la sentencia SQL pasada como parametro.
		 * 
		 * @param ps Sentencia SQL espec?fica para la actualizaci?n.
		 * @param oVO Objeto fuente de datos.
		 * 
		 * @throws java.sql.SQLException en caso de error con los datos.
		 */
		private void bindUpdateStatementValues (PreparedStatement ps, PenSubsistemaVO oVO) throws SQLException
		{
			// Binds the same names as the insert. SQL_UPD_BY_PK uses idSoiPenSubsistema only in
			// its WHERE clause, so a null id matches no row and the update changes nothing,
			// without an error.
			OraclePreparedStatement stm = (OraclePreparedStatement) ps ;
			//  columna IP_MODIFICACION
			if (oVO.getIpModificacion () != null)
			{
				// IP_CREACION, FECHA_CREACION and USUARIO_CREACION are also rewritten on update.
				// Null creation fields in the VO clear the stored values.
				stm.setStringAtName ("ipModificacion", oVO.getIpModificacion ().toUpperCase ()) ;
			}
			else
			{
				stm.setNullAtName ("ipModificacion", Types.VARCHAR) ;
			}
			//  columna FECHA_MODIFICACION
			if (oVO.getFechaModificacion () != null)
			{
				stm.setTimestampAtName ("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar (oVO.getFechaModificacion ())) ;
			}
			else
			{
				stm.setNullAtName ("fechaModificacion", Types.TIMESTAMP) ;
			}
			//  columna USUARIO_MODIFICACION
			if (oVO.getUsuarioModificacion () != null)
			{
				stm.setStringAtName ("usuarioModificacion", oVO.getUsuarioModificacion ().toUpperCase ()) ;
			}
			else
			{
				stm.setNullAtName ("usuarioModificacion", Types.VARCHAR) ;
			}
			//  columna IP_CREACION
			if (oVO.getIpCreacion () != null)
			{
				stm.setStringAtName ("ipCreacion", oVO.getIpCreacion ().toUpperCase ()) ;
			}
			else
			{
				stm.setNullAtName ("ipCreacion", Types.VARCHAR) ;
			}
			//  columna FECHA_CREACION
			if (oVO.getFechaCreacion () != null)
			{
				stm.setTimestampAtName ("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar (oVO.getFechaCreacion ())) ;
			}
			else
			{
				stm.setNullAtName ("fechaCreacion", Types.TIMESTAMP) ;
			}
			//  columna USUARIO_CREACION
			if (oVO.getUsuarioCreacion () != null)
			{
				stm.setStringAtName ("usuarioCreacion", oVO.getUsuarioCreacion ().toUpperCase ()) ;
			}
			else
			{
				stm.setNullAtName ("usuarioCreacion", Types.VARCHAR) ;
			}
			//  columna CAUSA_FIN_VIGENCIA
			if (oVO.getCausaFinVigencia () != null)
			{
				stm.setStringAtName ("causaFinVigencia", oVO.getCausaFinVigencia ().toUpperCase ()) ;
			}
			else
			{
				stm.setNullAtName ("causaFinVigencia", Types.VARCHAR) ;
			}
			//  columna FECHA_FIN_VIGENCIA
			if (oVO.getFechaFinVigencia () != null)
			{
				stm.setTimestampAtName ("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar (oVO.getFechaFinVigencia ())) ;
			}
			else
			{
				stm.setNullAtName ("fechaFinVigencia", Types.TIMESTAMP) ;
			}
			//  columna FECHA_INICIO_VIGENCIA
			if (oVO.getFechaInicioVigencia () != null)
			{
				stm.setTimestampAtName ("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar (oVO.getFechaInicioVigencia ())) ;
			}
			else
			{
				stm.setNullAtName ("fechaInicioVigencia", Types.TIMESTAMP) ;
			}
			//  columna VIGENTE
			if (oVO.getVigente () != null)
			{
				stm.setIntAtName ("vigente", oVO.getVigente ()) ;
			}
			else
			{
				stm.setNullAtName ("vigente", Types.NUMERIC) ;
			}
			//  columna NOMBRE_MOSTRAR
			if (oVO.getNombreMostrar () != null)
			{
				stm.setStringAtName ("nombreMostrar", oVO.getNombreMostrar ().toUpperCase ()) ;
			}
			else
			{
				stm.setNullAtName ("nombreMostrar", Types.VARCHAR) ;
			}
			//  columna NOMBRE
			if (oVO.getNombre () != null)
			{
				stm.setStringAtName ("nombre", oVO.getNombre ().toUpperCase ()) ;
			}
			else
			{
				stm.setNullAtName ("nombre", Types.VARCHAR) ;
			}
			//  columna CODIGO
			if (oVO.getCodigo () != null)
			{
				stm.setStringAtName ("codigo", oVO.getCodigo ().toUpperCase ()) ;
			}
			else
			{
				stm.setNullAtName ("codigo", Types.VARCHAR) ;
			}
			//  columna ID_SOI_PEN_SUBSISTEMA
			if (oVO.getIdSoiPenSubsistema () != null)
			{
				stm.setIntAtName ("idSoiPenSubsistema", oVO.getIdSoiPenSubsistema ()) ;
			}
			else
			{
				stm.setNullAtName ("idSoiPenSubsistema", Types.NUMERIC) ;
			}
		} //  bindUpdateStatementValues

		/**
		 * Engasta los valores de los atributos del objeto recibido en la sentencia SQL pasada como parametro.
		 * 
		 * @param ps Sentencia SQL espec?fica para la selecci?n.
		 * @param oVO Objeto fuente de datos.
		 * 
		 * @throws java.sql.SQLException en caso de error con los datos.
		 */
		private void bindSelectStatementValues (PreparedStatement ps, PenSubsistemaVO oVO) throws SQLException
		{
			// Only the key is bound. If getIdSoiPenSubsistema returns null, unboxing throws
			// NullPointerException here, which is outside the SQLException handling of findByPk.
			OraclePreparedStatement stm = (OraclePreparedStatement) ps ;
			//  columna ID_SOI_PEN_SUBSISTEMA
			stm.setIntAtName ("idSoiPenSubsistema", oVO.getIdSoiPenSubsistema ()) ;
		} //  bindSelectStatementValues

		/**
		 * Extrae los valores correspondientes al ResultSet llenando el objeto pasado como parametro.
		 * 
		 * @param rs ResultSet de la consulta.
		 * @param oVO Objeto destino.
		 * @exception java.sql.SQLException en caso de error con los datos.
		 */
		private void buildVOForSelects (ResultSet rs, PenSubsistemaVO oVO) throws SQLException
		{
			//  columna IP_MODIFICACION
				if (rs.getString ("ipModificacion") != null)
			{
				oVO.setIpModificacion (rs.getString ("ipModificacion")) ;
			}
			//  columna FECHA_MODIFICACION
				if (rs.getTimestamp ("fechaModificacion") != null)
			{
				oVO.setFechaModificacion (CalendarConverter.getCalendarFromSqlTimestamp (rs.getTimestamp ("fechaModificacion"))) ;
			}
			//  columna USUARIO_MODIFICACION
				if (rs.getString ("usuarioModificacion") != null)
			{
				oVO.setUsuarioModificacion (rs.getString ("usuarioModificacion")) ;
			}
			//  columna IP_CREACION
				if (rs.getString ("ipCreacion") != null)
			{
				oVO.setIpCreacion (rs.getString ("ipCreacion")) ;
			}
			//  columna FECHA_CREACION
				if (rs.getTimestamp ("fechaCreacion") != null)
			{
				oVO.setFechaCreacion (CalendarConverter.getCalendarFromSqlTimestamp (rs.getTimestamp ("fechaCreacion"))) ;
			}
			//  columna USUARIO_CREACION
				if (rs.getString ("usuarioCreacion") != null)
			{
				oVO.setUsuarioCreacion (rs.getString ("usuarioCreacion")) ;
			}
			//  columna CAUSA_FIN_VIGENCIA
				if (rs.getString ("causaFinVigencia") != null)
			{
				oVO.setCausaFinVigencia (rs.getString ("causaFinVigencia")) ;
			}
			//  columna FECHA_FIN_VIGENCIA
				if (rs.getTimestamp ("fechaFinVigencia") != null)
			{
				oVO.setFechaFinVigencia (CalendarConverter.getCalendarFromSqlTimestamp (rs.getTimestamp ("fechaFinVigencia"))) ;
			}
			//  columna FECHA_INICIO_VIGENCIA
				if (rs.getTimestamp ("fechaInicioVigencia") != null)
			{
				oVO.setFechaInicioVigencia (CalendarConverter.getCalendarFromSqlTimestamp (rs.getTimestamp ("fechaInicioVigencia"))) ;
			}
			//  columna VIGENTE
				oVO.setVigente (rs.getInt ("vigente")) ;
			//  columna NOMBRE_MOSTRAR
				if (rs.getString ("nombreMostrar") != null)
			{
				oVO.setNombreMostrar (rs.getString ("nombreMostrar")) ;
			}
			//  columna NOMBRE
				if (rs.getString ("nombre") != null)
			{
				oVO.setNombre (rs.getString ("nombre")) ;
			}
			//  columna CODIGO
				if (rs.getString ("codigo") != null)
			{
				oVO.setCodigo (rs.getString ("codigo")) ;
			}
			//  columna ID_SOI_PEN_SUBSISTEMA
				oVO.setIdSoiPenSubsistema (rs.getInt ("idSoiPenSubsistema")) ;
		} //  buildVOForSelects
		
	//	metodos publicos

		/**
		 * Inserta un nuevo registro con los datos obtenidos del objeto recibido como parametro.
		 *
     * @param oVO Objeto a insertar.
     *
     * @return Retorna el mismo objeto recibido como parametro.
		 */
		public PenSubsistemaVO insertar (final PenSubsistemaVO oVO) throws ApplicationException
		{
			PreparedStatement ps = null ;
			//  Manejo del objeto resultset 
			ResultSet rst = null ;
			// The single-row insertar never opens a ResultSet, so rst stays null and its close
			// branch in finally never runs.
			try
			{
				// The connection belongs to CommonDAO and is only borrowed, so it is never closed
				// here. Only the statement and result set opened by the method are closed in
				// finally.
				Connection conn = getConnection () ;
				
				ps = conn.prepareStatement (SQL_INS) ;
				
				bindInsertStatementValues (ps, oVO) ;
				
				// The affected-row count is ignored. The method returns the same object it
				// received, with any upper-casing applied only to the bound values, not to oVO.
				ps.executeUpdate () ;
				
				logger.debug ("[OraclePenSubsistemaDAO.insertar(PenSubsistemaVO)][" + SQL_INS + "][" + oVO + "]");
				return oVO ;
			}
			catch ( SQLException se )
			{
				logger.error("[ERROR][OraclePenSubsistemaDAO.insertar(PenSubsistemaVO)][" + SQL_INS + "][" + oVO + "]") ;
				// Wraps the SQLException in SystemException with code 0. Every public method here
				// wraps in the same way, so callers see one exception type for all data errors.
				throw new SystemException (SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se) ;
			}
			finally
			{
				if( rst != null )
				{
					try
					{
						rst.close ();
					}
					catch( SQLException se )
					{
						logger.warn ("Excepci?n al cerrar resultset: ", se) ;
					}
				}
				if( ps != null )
				{
					try
					{
						ps.close () ;
					}
					catch( SQLException se )
					{
						logger.warn ("Excepci?n al cerrar statement: ", se) ;
					}
				}
			}
		} //	insertar

		/**
		 * Inserta una colecci?n de objetos.
		 * @param elementCollection Colecci?n de valores a insertar.
     * 
     */
		public void insertar (final Collection<PenSubsistemaVO> elementCollection) throws ApplicationException
		{
			OraclePreparedStatement ps = null ;
			try
			{
				Connection conn = getConnection () ;
				
				ps = (OraclePreparedStatement) conn.prepareStatement (SQL_INS) ;
				
				// Oracle-style update batching: each executeUpdate below only queues the row, and
				// the driver sends the queued rows when the count reaches this size or sendBatch
				// is called. An empty collection has nothing to insert, so the method returns
				// before setting a batch size of 0.
				if (elementCollection.isEmpty ())
				{
					return ;
				}
				ps.setExecuteBatch (elementCollection.size ()) ;
				for (PenSubsistemaVO oVO : elementCollection)
				{
					bindInsertStatementValues (ps, oVO) ;
					logger.debug ("[OraclePenSubsistemaDAO.insertar(Collection<PenSubsistemaVO>)][" + SQL_INS + "][" + oVO + "]");
					ps.executeUpdate () ;
				}
				// Flushes the rows still queued by the driver. Without this call the last rows of
				// the batch would stay unsent when the statement is closed.
				ps.sendBatch () ;
			}
			catch ( SQLException se )
			{
				// Unlike the single-row insertar, the batch path logs no error before rethrowing,
				// so the failing row is visible only through the debug lines written before each
				// executeUpdate.
				throw new SystemException (SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se) ;
			}
			finally
			{
				if( ps != null )
				{
					try
					{
						ps.close () ;
					}
					catch( SQLException se )
					{
						logger.warn ("Excepci?n al cerrar statement: ", se) ;
					}
				}
			}
		} //  insertar
		
		/**
		 * Actualiza en la fuente de datos, el registro del objeto (pk) recibido como parametro.
		 * 
		 * @param oVO Objeto con los nuevos datos a insertar.
		 * 
		 */
		public PenSubsistemaVO updateByPK (final PenSubsistemaVO oVO) throws ApplicationException
		{
			PreparedStatement ps = null ;
			try
			{
				Connection conn = getConnection () ;
				
				ps = conn.prepareStatement (SQL_UPD_BY_PK) ;
				
				bindUpdateStatementValues (ps, oVO) ;
				
				// The update count is not checked, so a key that matches no row still returns oVO
				// as if it had been updated.
				ps.executeUpdate () ;
				
				logger.debug ("[OraclePenSubsistemaDAO.updateByPK(PenSubsistemaVO)][" + SQL_UPD_BY_PK + "][" + oVO + "]");
				return oVO ;
			}
			catch ( SQLException se )
			{
				logger.error("[ERROR][OraclePenSubsistemaDAO.updateByPK(PenSubsistemaVO)][" + SQL_UPD_BY_PK + "][" + oVO + "]") ;
				throw new SystemException (SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se) ;
			}
			finally
			{
				if( ps != null )
				{
					try
					{
						ps.close () ;
					}
					catch( SQLException se )
					{
						logger.warn ("Excepci?n al cerrar statement: ", se) ;
					}
				}
			}
		} //	updateByPK
		
		/**
		 * Carga en memoria un objeto con el registro correspondiente a la llave recibida como parametro (pk).
		 * 
		 * @param oVO Objeto con la llave de la tabla.
		 * @return Objeto con los datos encontrados.
		 * 
		 */
		public PenSubsistemaVO findByPk (final PenSubsistemaVO oVO) throws ApplicationException
		{
			// Manejo de los objetos Statement 
			PreparedStatement ps = null ;
			//  Manejo del objeto resultset 
			ResultSet rst = null ;
			//  valor a retornar
			PenSubsistemaVO oVOFound = null ;
			try
			{
				Connection conn = getConnection () ;
				
				ps = conn.prepareStatement (SQL_SEL_BY_PK) ;
				
				bindSelectStatementValues (ps, oVO) ;
				
				rst = ps.executeQuery () ;
				// At most one row is read, since the key is assumed to be unique. If nothing is
				// found, the method returns null rather than an empty object.
				if (rst.next ())
				{
					oVOFound = new PenSubsistemaVO ();
					buildVOForSelects (rst, oVOFound) ;
				}
				logger.debug ("[OraclePenSubsistemaDAO.findByPk(PenSubsistemaVO)][" + SQL_SEL_BY_PK + "][" + oVO +"]");
				return oVOFound ;
			}
			catch ( SQLException se )
			{
				logger.error("[ERROR][OraclePenSubsistemaDAO.findByPk(PenSubsistemaVO)][" + SQL_SEL_BY_PK + "][" + oVO +"]") ;
				throw new SystemException (SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se) ;
			}
			finally
			{
				if( rst != null )
				{
					try
					{
						rst.close () ;
					}
					catch( SQLException se )
					{
						logger.warn (se) ;
					}
				}
				if( ps != null )
				{
					try
					{
						ps.close () ;
					}
					catch( SQLException se )
					{
						logger.warn (se) ;
					}
				}
			}
		} //	findByPk

		
		/**
		 * Busca todos los subsistemas con el valor de vigencia del objeto recibido.
		 * 
		 * @param oVO Objeto con el valor de vigencia a consultar.
		 * @return Colecci?n con los datos encontrados.
		 * 
		 */
		public Collection<PenSubsistemaVO> findsubsistemasVigentes (final PenSubsistemaVO oVO) throws ApplicationException
		{
			// Manejo de los objetos Statement 
			PreparedStatement ps = null ;
			//  Manejo del objeto resultset 
			ResultSet rst = null ;
			//  valor a retornar
			Collection<PenSubsistemaVO> oVOFound = new ArrayList<PenSubsistemaVO>();
			try
			{
				Connection conn = getConnection () ;
				
				ps = conn.prepareStatement (SQL_SEL_SUBSISTEMASVIGENTES) ;
				
				bindSelectStatementsubsistemasVigentes (ps, oVO) ;
				
				rst = ps.executeQuery () ;
				
				while (rst.next ())
				{
					PenSubsistemaVO oVOElement = new PenSubsistemaVO ();

					buildVOForSelects (rst, oVOElement) ;
					
					oVOFound.add (oVOElement);
				}
				logger.debug ("[OraclePenSubsistemaDAO.findsubsistemasVigentes(PenSubsistemaVO)][" + SQL_SEL_SUBSISTEMASVIGENTES + "][" + oVO +"]");
				return oVOFound ;
			}
			catch ( SQLException se )
			{
				logger.error("[ERROR][OraclePenSubsistemaDAO.findsubsistemasVigentes(PenSubsistemaVO)][" + SQL_SEL_SUBSISTEMASVIGENTES + "][" + oVO +"]") ;
				throw new SystemException (SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se) ;
			}
			finally
			{
				if( rst != null )
				{
					try
					{
						rst.close () ;
					}
					catch( SQLException se )
					{
						logger.warn (se) ;
					}
				}
				if( ps != null )
				{
					try
					{
						ps.close () ;
					}
					catch( SQLException se )
					{
						logger.warn (se) ;
					}
				}
			}
		} //	findsubsistemasVigentes

		/**
		 * Engasta los valores de los atributos del objeto recibido en la sentencia SQL pasada como parametro.
		 * 
		 * @param ps PreparedStatement de la consulta.
		 * @param oVO Objeto a consultar.
		 * 
		 * @throws java.sql.SQLException en caso de error con los datos.
		 */
		private void bindSelectStatementsubsistemasVigentes (PreparedStatement ps, PenSubsistemaVO oVO) throws SQLException
		{
			OraclePreparedStatement stm = (OraclePreparedStatement) ps ;
			//  columna VIGENTE
			stm.setIntAtName ("vigente", oVO.getVigente ()) ;
			
		} //  bindSelectStatementsubsistemasVigentes
}
