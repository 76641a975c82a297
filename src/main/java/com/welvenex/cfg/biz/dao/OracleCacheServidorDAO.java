/*
 * Reads and writes rows of the SOI_CACHE_SERVIDOR table through Oracle named bind parameters
 * (":name"), one row per CacheServidorVO. Each public method gets the connection from
 * getConnection, prepares one of the SQL constants, fills it through a private bind helper and
 * executes it. Statements and result sets are closed in finally blocks, but the connection itself
 * is never closed by these methods. Any SQLException is rethrown as a SystemException carrying
 * GENERAL_SYSTEM_EXCEPTION. Inserts take the key from the SEQ_SOI_CACHE_SERVIDOR sequence, and
 * lookups build a fresh VO from the aliased columns.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.CacheServidorVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleCacheServidorDAO extends CommonDAO {
	
	private static final Logger logger = Logger.getLogger(OracleCacheServidorDAO.class.getName());
	
	/**
	 * The key is never bound from the VO. Oracle fills it from SEQ_SOI_CACHE_SERVIDOR.NEXTVAL, and
	 * insertar reads it back as a generated key. Each ":name" here must match a name used by
	 * bindInsertStatementValues, or binding fails.
	 */
	private static final String SQL_INS 			= "INSERT INTO SOI_CACHE_SERVIDOR (ACTIVO, IP_MODIFICACION, USUARIO_MODIFICACION, FECHA_MODIFICACION, IP_CREACION, USUARIO_CREACION, FECHA_CREACION, CLASE_JNDI_FACTORY, CLAVE, USUARIO, URL, ID_SOI_CACHE_SERVIDOR) VALUES (:activo, :ipModificacion, :usuarioModificacion, :fechaModificacion, :ipCreacion, :usuarioCreacion, :fechaCreacion, :claseJndiFactory, :clave, :usuario, :url, SEQ_SOI_CACHE_SERVIDOR.NEXTVAL)";
	/**
	 * Rewrites every column of the row, including the creation audit columns, so a VO field left
	 * null stores NULL over the current value.
	 */
	private static final String SQL_UPD_BY_PK		= "UPDATE SOI_CACHE_SERVIDOR SET ACTIVO = :activo, IP_MODIFICACION = :ipModificacion, USUARIO_MODIFICACION = :usuarioModificacion, FECHA_MODIFICACION = :fechaModificacion, IP_CREACION = :ipCreacion, USUARIO_CREACION = :usuarioCreacion, FECHA_CREACION = :fechaCreacion, CLASE_JNDI_FACTORY = :claseJndiFactory, CLAVE = :clave, USUARIO = :usuario, URL = :url WHERE ID_SOI_CACHE_SERVIDOR = :idSoiCacheServidor";
	/**
	 * The column aliases are the labels that buildVOForSelects reads, so renaming an alias here
	 * means changing it there as well.
	 */
	private static final String SQL_SEL_BY_PK 		= "SELECT " + 
														"SOI_CACHE_SERVIDOR.ACTIVO activo, " +
														"SOI_CACHE_SERVIDOR.IP_MODIFICACION ipModificacion, " +
														"SOI_CACHE_SERVIDOR.USUARIO_MODIFICACION usuarioModificacion, " +
														"SOI_CACHE_SERVIDOR.FECHA_MODIFICACION fechaModificacion, " +
														"SOI_CACHE_SERVIDOR.IP_CREACION ipCreacion, " +
														"SOI_CACHE_SERVIDOR.USUARIO_CREACION usuarioCreacion, " +
														"SOI_CACHE_SERVIDOR.FECHA_CREACION fechaCreacion, " +
														"SOI_CACHE_SERVIDOR.CLASE_JNDI_FACTORY claseJndiFactory, " +
														"SOI_CACHE_SERVIDOR.CLAVE clave, " +
														"SOI_CACHE_SERVIDOR.USUARIO usuario, " +
														"SOI_CACHE_SERVIDOR.URL url, " +
														"SOI_CACHE_SERVIDOR.ID_SOI_CACHE_SERVIDOR idSoiCacheServidor " +
													"FROM " +
														"SOI_CACHE_SERVIDOR " +
													"WHERE " +
														"SOI_CACHE_SERVIDOR.ID_SOI_CACHE_SERVIDOR = :idSoiCacheServidor ";
	/**
	 * Touches only CLAVE. This lets a caller change that one column without reloading and
	 * rewriting the whole row as SQL_UPD_BY_PK would.
	 */
	private static final String SQL_UPD_CLAVEPORPK	= "UPDATE SOI_CACHE_SERVIDOR SET CLAVE = :clave WHERE ID_SOI_CACHE_SERVIDOR = :idSoiCacheServidor";
	
	public OracleCacheServidorDAO(Connection conn) {
		super(conn);
	}
	
	/**
	 * Binds every parameter of SQL_INS except the key, turning each null field into a typed SQL
	 * NULL. IP and user audit values are upper-cased, so "admin" is stored as "ADMIN". CLAVE,
	 * USUARIO, URL and the factory class are stored as given. The cast needs the statement to be
	 * an Oracle driver statement, since only OraclePreparedStatement has the *AtName setters.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, CacheServidorVO cacheServidorVO) throws SQLException { 
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		
		// getActivo is compared with null, so it is an object type, and the null test must come
		// before setIntAtName unboxes it.
		if(cacheServidorVO.getActivo() != null) { stm.setIntAtName("activo", cacheServidorVO.getActivo()); }
		else { stm.setNullAtName("activo", Types.NUMERIC); }
		if(cacheServidorVO.getIpModificacion() != null) { stm.setStringAtName("ipModificacion", cacheServidorVO.getIpModificacion().toUpperCase()); }
		else { stm.setNullAtName("ipModificacion", Types.VARCHAR); }
		if(cacheServidorVO.getUsuarioModificacion() != null) { stm.setStringAtName("usuarioModificacion", cacheServidorVO.getUsuarioModificacion().toUpperCase()); }
		else { stm.setNullAtName("usuarioModificacion", Types.VARCHAR); }
		// Calendar values are turned into java.sql.Timestamp by CalendarConverter before binding,
		// and the same converter is used in reverse when reading.
		if(cacheServidorVO.getFechaModificacion() != null) { stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(cacheServidorVO.getFechaModificacion())); }
		else { stm.setNullAtName("fechaModificacion", Types.TIMESTAMP); }
		if(cacheServidorVO.getIpCreacion() != null) { stm.setStringAtName("ipCreacion", cacheServidorVO.getIpCreacion().toUpperCase()); }
		else { stm.setNullAtName("ipCreacion", Types.VARCHAR); }
		if(cacheServidorVO.getUsuarioCreacion() != null) { stm.setStringAtName("usuarioCreacion", cacheServidorVO.getUsuarioCreacion().toUpperCase()); }
		else { stm.setNullAtName("usuarioCreacion", Types.VARCHAR); }
		if(cacheServidorVO.getFechaCreacion() != null) { stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(cacheServidorVO.getFechaCreacion())); }
		else { stm.setNullAtName("fechaCreacion", Types.TIMESTAMP); }
		if(cacheServidorVO.getClaseJndiFactory() != null) { stm.setStringAtName("claseJndiFactory", cacheServidorVO.getClaseJndiFactory()); }
		else { stm.setNullAtName("claseJndiFactory", Types.VARCHAR); }
		if(cacheServidorVO.getClave() != null) { stm.setStringAtName("clave", cacheServidorVO.getClave()); }
		else { stm.setNullAtName("clave", Types.VARCHAR); }
		if(cacheServidorVO.getUsuario() != null) { stm.setStringAtName("usuario", cacheServidorVO.getUsuario()); }
		else { stm.setNullAtName("usuario", Types.VARCHAR); }
		if(cacheServidorVO.getUrl() != null) { stm.setStringAtName("url", cacheServidorVO.getUrl()); }
		else { stm.setNullAtName("url", Types.VARCHAR); }
	}
	
	/**
	 * Uses the same binding rules as bindInsertStatementValues, plus the key for the WHERE clause.
	 * A null id binds NULL, and since "ID = NULL" matches nothing in SQL, the update then changes
	 * no rows.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, CacheServidorVO cacheServidorVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		
		if(cacheServidorVO.getActivo() != null) { stm.setIntAtName("activo", cacheServidorVO.getActivo()); }
		else { stm.setNullAtName("activo", Types.NUMERIC); }
		if(cacheServidorVO.getIpModificacion() != null) { stm.setStringAtName("ipModificacion", cacheServidorVO.getIpModificacion().toUpperCase()); }
		else { stm.setNullAtName("ipModificacion", Types.VARCHAR); }
		if(cacheServidorVO.getUsuarioModificacion() != null) { stm.setStringAtName("usuarioModificacion", cacheServidorVO.getUsuarioModificacion().toUpperCase()); }
		else { stm.setNullAtName("usuarioModificacion", Types.VARCHAR); }
		if(cacheServidorVO.getFechaModificacion() != null) { stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(cacheServidorVO.getFechaModificacion())); }
		else { stm.setNullAtName("fechaModificacion", Types.TIMESTAMP); }
		if(cacheServidorVO.getIpCreacion() != null) { stm.setStringAtName("ipCreacion", cacheServidorVO.getIpCreacion().toUpperCase()); }
		else { stm.setNullAtName("ipCreacion", Types.VARCHAR); }
		if(cacheServidorVO.getUsuarioCreacion() != null) { stm.setStringAtName("usuarioCreacion", cacheServidorVO.getUsuarioCreacion().toUpperCase()); }
		else { stm.setNullAtName("usuarioCreacion", Types.VARCHAR); }
		if(cacheServidorVO.getFechaCreacion() != null) { stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(cacheServidorVO.getFechaCreacion())); }
		else { stm.setNullAtName("fechaCreacion", Types.TIMESTAMP); }
		if(cacheServidorVO.getClaseJndiFactory() != null) { stm.setStringAtName("claseJndiFactory", cacheServidorVO.getClaseJndiFactory()); }
		else { stm.setNullAtName("claseJndiFactory", Types.VARCHAR); }
		if(cacheServidorVO.getClave() != null) { stm.setStringAtName("clave", cacheServidorVO.getClave()); }
		else { stm.setNullAtName("clave", Types.VARCHAR); }
		if(cacheServidorVO.getUsuario() != null) { stm.setStringAtName("usuario", cacheServidorVO.getUsuario()); }
		else { stm.setNullAtName("usuario", Types.VARCHAR); }
		if(cacheServidorVO.getUrl() != null) { stm.setStringAtName("url", cacheServidorVO.getUrl()); }
		else { stm.setNullAtName("url", Types.VARCHAR); }
		if(cacheServidorVO.getIdSoiCacheServidor() != null) { stm.setIntAtName("idSoiCacheServidor", cacheServidorVO.getIdSoiCacheServidor()); }
		else { stm.setNullAtName("idSoiCacheServidor", Types.NUMERIC); }
	}
	
	/**
	 * Binds only the key. The VO's id must be non-null, because it is unboxed straight into
	 * setIntAtName with no null check.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, CacheServidorVO cacheServidorVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		stm.setIntAtName("idSoiCacheServidor", cacheServidorVO.getIdSoiCacheServidor());
	}
	
	/**
	 * activo and the id are read with getInt, which returns 0 for SQL NULL, so both are always
	 * set. Every other field is set only when its column is non-null, which leaves the VO's own
	 * default in place otherwise.
	 */
	private void buildVOForSelects(ResultSet rst, CacheServidorVO cacheServidorVO) throws SQLException {
		cacheServidorVO.setActivo( rst.getInt("activo") );
		if(rst.getString("ipModificacion") != null) { cacheServidorVO.setIpModificacion( rst.getString("ipModificacion") ); }
		if(rst.getString("usuarioModificacion") != null) { cacheServidorVO.setUsuarioModificacion( rst.getString("usuarioModificacion") ); }
		if(rst.getTimestamp("fechaModificacion") != null) { cacheServidorVO.setFechaModificacion( CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")) ); }
		if(rst.getString("ipCreacion") != null) { cacheServidorVO.setIpCreacion( rst.getString("ipCreacion") ); }
		if(rst.getString("usuarioCreacion") != null) { cacheServidorVO.setUsuarioCreacion( rst.getString("usuarioCreacion") ); }
		if(rst.getTimestamp("fechaCreacion") != null) { cacheServidorVO.setFechaCreacion( CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")) ); }
		if(rst.getString("claseJndiFactory") != null) { cacheServidorVO.setClaseJndiFactory( rst.getString("claseJndiFactory") ); }
		if(rst.getString("clave") != null) { cacheServidorVO.setClave( rst.getString("clave") ); }
		if(rst.getString("usuario") != null) { cacheServidorVO.setUsuario( rst.getString("usuario") ); }
		if(rst.getString("url") != null) { cacheServidorVO.setUrl( rst.getString("url") ); }
		cacheServidorVO.setIdSoiCacheServidor( rst.getInt("idSoiCacheServidor") );
	}
	
	/**
	 * Inserts one row and writes the sequence-generated key back into the same VO instance, which
	 * is then returned. If the driver returns no key row, the id the VO already had is kept.
	 */
	public CacheServidorVO insertar(CacheServidorVO cacheServidorVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		
		try {
			Connection conn = getConnection();
			// The column-name array asks the driver to return ID_SOI_CACHE_SERVIDOR through
			// getGeneratedKeys. Without it, the NEXTVAL value would not be readable after the
			// insert.
			ps = conn.prepareStatement(OracleCacheServidorDAO.SQL_INS,new String[]{"ID_SOI_CACHE_SERVIDOR"});
			bindInsertStatementValues(ps,cacheServidorVO);
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			if(rst.next()) { cacheServidorVO.setIdSoiCacheServidor(rst.getInt(1)); }
			logger.debug("[OracleCacheServidorDAO.insertar(CacheServidorVO)][" + OracleCacheServidorDAO.SQL_INS + "][" + cacheServidorVO + "]");
			return cacheServidorVO;
		}
		catch(SQLException se) {
			// The failing SQL and the VO are logged before wrapping, since the SystemException
			// carries only the generic code and the cause.
			logger.error("[ERROR][OracleCacheServidorDAO.insertar(CacheServidorVO)][" + OracleCacheServidorDAO.SQL_INS + "][" + cacheServidorVO + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		}
		finally {
			// The result set is closed before its statement, and each close has its own try. A
			// failure closing one is only logged and does not stop the other close or hide the
			// original exception.
			if(rst != null) {
				try {
					rst.close();
				}
				catch(SQLException se) {
					logger.warn("Excepci?n al cerrar resultset: ",se);
				}
			}
			if(ps != null) {
				try {
					ps.close();
				}
				catch(SQLException se) { 
					logger.warn("Excepci?n al cerrar statement: ",se);
				}
			}
		}
	}
	
	/**
	 * Inserts all given VOs with one prepared statement using Oracle update batching. Unlike the
	 * single-row insertar, it does not read generated keys back, so the VOs' ids are left as they
	 * were. On SQLException it wraps the error without logging it first.
	 */
	public void insertar(Collection<CacheServidorVO> elementCollection) throws ApplicationException {
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(OracleCacheServidorDAO.SQL_INS,new String[]{"ID_SOI_CACHE_SERVIDOR"});
			// With the batch value set to the collection size n, each executeUpdate below queues
			// its row. The driver sends the rows to the database once n of them are pending, so
			// for three VOs the third call sends all three.
			ps.setExecuteBatch(elementCollection.size());
			
			for(CacheServidorVO cacheServidorVO : elementCollection) {
				// Binding again right after executeUpdate is fine under Oracle batching, because
				// the earlier row's values are already queued.
				bindInsertStatementValues(ps,cacheServidorVO);
				logger.debug("[OracleCacheServidorDAO.insertar(Collection<CacheServidorVO>)][" + OracleCacheServidorDAO.SQL_INS + "][" + cacheServidorVO + "]");
				ps.executeUpdate();
			}
			// Sends any rows still pending so that none stay queued when the statement is closed.
			ps.sendBatch();
		}
		catch(SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		}
		finally {
			if(ps != null) {
				try {
					ps.close();
				}
				catch(SQLException se) { 
					logger.warn("Excepci?n al cerrar statement: ",se); 
				}
			}
		}
	}
	
	/**
	 * Runs the full-row update keyed by the VO's id and returns the same VO unchanged. The
	 * affected-row count is ignored, so an id with no matching row still returns normally.
	 */
	public CacheServidorVO updateByPK(CacheServidorVO cacheServidorVO) throws ApplicationException {
		PreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(OracleCacheServidorDAO.SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps,cacheServidorVO);
			ps.executeUpdate();
			logger.debug("[OracleCacheServidorDAO.updateByPK(CacheServidorVO)][" + OracleCacheServidorDAO.SQL_UPD_BY_PK + "][" + cacheServidorVO + "]");
			return cacheServidorVO;
		}
		catch(SQLException se) {
			logger.error("[ERROR][OracleCacheServidorDAO.updateByPK(CacheServidorVO)][" + OracleCacheServidorDAO.SQL_UPD_BY_PK + "][" + cacheServidorVO + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		}
		finally {
			if(ps != null) { 
				try { 
					ps.close(); 
				} 
				catch(SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ",se); 
				}
			}
		}
	}
	
	/**
	 * Looks up a row by the id of the given VO and never modifies that argument. It returns a new
	 * VO built from the row, or null when no row matches; the key is the primary key, so at most
	 * one row is read.
	 */
	public CacheServidorVO findByPk(CacheServidorVO cacheServidorVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		CacheServidorVO cacheServidorVOFound = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(OracleCacheServidorDAO.SQL_SEL_BY_PK);
			bindSelectStatementValues(ps,cacheServidorVO);
			rst = ps.executeQuery();
			// Only the first row is read, because the WHERE clause on the primary key cannot yield
			// more than one.
			if(rst.next()) {
				cacheServidorVOFound = new CacheServidorVO();
				buildVOForSelects(rst,cacheServidorVOFound);
			}
			logger.debug("[OracleCacheServidorDAO.findByPk(CacheServidorVO)][" + OracleCacheServidorDAO.SQL_SEL_BY_PK + "][" + cacheServidorVO + "]");
			return cacheServidorVOFound;
		}
		catch(SQLException se) {
			logger.error("[ERROR][OracleCacheServidorDAO.findByPk(CacheServidorVO)][" + OracleCacheServidorDAO.SQL_SEL_BY_PK + "][" + cacheServidorVO + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		}
		finally {
			if(rst != null) { 
				try { 
					rst.close(); 
				} 
				catch(SQLException se) { 
					// Only the exception is logged here, without the message text the other
					// finally blocks use.
					logger.warn(se); 
				} 
			}
			if(ps != null) { 
				try { 
					ps.close(); 
				} 
				catch(SQLException se) { 
					logger.warn(se); 
				} 
			}
		}
	}
	
	/**
	 * Changes only CLAVE for the row whose id is in the VO; every other field of the VO is
	 * ignored. Unlike the other writers, it logs before executing, so the debug line also appears
	 * when the update then fails.
	 */
	public void updateClavePorPk(CacheServidorVO cacheServidorVO) throws ApplicationException {
		PreparedStatement ps = null;
		try{
			Connection conn = getConnection();
			ps = conn.prepareStatement(OracleCacheServidorDAO.SQL_UPD_CLAVEPORPK);
			bindUpdateStatementClavePorPk(ps,cacheServidorVO);
			logger.debug("[OracleCacheServidorDAO.updateupdateClavePorPk(CacheServidorVO)][" + OracleCacheServidorDAO.SQL_UPD_CLAVEPORPK + "][" + cacheServidorVO + "]");
			ps.executeUpdate();
		}
		catch(SQLException se) {
			logger.error("[ERROR][OracleCacheServidorDAO.updateupdateClavePorPk(CacheServidorVO)][" + OracleCacheServidorDAO.SQL_UPD_CLAVEPORPK + "][" + cacheServidorVO + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		}
		finally {
			if(ps != null) {
				try {
					ps.close();
				}
				catch(SQLException se) { 
					logger.warn("Excepci?n al cerrar statement: ",se); 
				}
			}
		}
	}
	
	/**
	 * Binds a null clave as SQL NULL, but binds the key only when it is present. A caller must
	 * therefore set the id, or the statement runs with :idSoiCacheServidor never bound.
	 */
	private void bindUpdateStatementClavePorPk(PreparedStatement ps, CacheServidorVO cacheServidorVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		
		if(cacheServidorVO.getClave() != null) { stm.setStringAtName("clave", cacheServidorVO.getClave()); }
		else { stm.setNullAtName("clave", Types.VARCHAR); }
		if(cacheServidorVO.getIdSoiCacheServidor() != null) { stm.setIntAtName("idSoiCacheServidor", cacheServidorVO.getIdSoiCacheServidor()); }
	}
	
}
