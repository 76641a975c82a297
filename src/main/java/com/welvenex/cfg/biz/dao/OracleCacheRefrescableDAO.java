/*
 * Reads and writes rows of the SOI_CACHE_REFRESCABLE table through Oracle named bind parameters: a
 * single or batch insert, an update by key and a select by key. Each public method takes the
 * connection from CommonDAO, prepares one of the three SQL constants, fills it through the
 * matching bind helper and runs it. A select row is copied into a new value object by
 * buildVOForSelects. Any SQLException is logged and rethrown wrapped in a SystemException, and
 * statements and result sets are closed in finally blocks where close failures are only logged.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.CacheRefrescableVO;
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

/**
 * Holds no per-call state besides the connection given to the constructor, so each method prepares
 * and closes its own statement.
 */
public class OracleCacheRefrescableDAO extends CommonDAO {

	private static final Logger logger = Logger.getLogger(OracleCacheRefrescableDAO.class.getName());
	/**
	 * The key column takes SEQ_SOI_CACHE_REFRESCABLE.NEXTVAL, so any id already set on the value
	 * object is ignored by an insert; the nine named parameters are filled by
	 * bindInsertStatementValues.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_CACHE_REFRESCABLE (IP_MODIFICACION, USUARIO_MODIFICACION, FECHA_MODIFICACION, IP_CREACION, USUARIO_CREACION, FECHA_CREACION, CLASE_JAVA_REFRESCO, DESCRIPCION, NOMBRE_CACHE, ID_SOI_CACHE_REFRESCABLE) VALUES (:ipModificacion, :usuarioModificacion, :fechaModificacion, :ipCreacion, :usuarioCreacion, :fechaCreacion, :claseJavaRefresco, :descripcion, :nombreCache, SEQ_SOI_CACHE_REFRESCABLE.NEXTVAL)";
	/**
	 * Overwrites every column, including the creation audit columns, so a value object with a null
	 * field turns that column into NULL instead of leaving it as it was.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_CACHE_REFRESCABLE SET IP_MODIFICACION = :ipModificacion, USUARIO_MODIFICACION = :usuarioModificacion, FECHA_MODIFICACION = :fechaModificacion, IP_CREACION = :ipCreacion, USUARIO_CREACION = :usuarioCreacion, FECHA_CREACION = :fechaCreacion, CLASE_JAVA_REFRESCO = :claseJavaRefresco, DESCRIPCION = :descripcion, NOMBRE_CACHE = :nombreCache WHERE ID_SOI_CACHE_REFRESCABLE = :idSoiCacheRefrescable";
	/**
	 * The column aliases are the exact labels buildVOForSelects reads, so renaming one here means
	 * renaming it there too.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_CACHE_REFRESCABLE.IP_MODIFICACION ipModificacion, SOI_CACHE_REFRESCABLE.USUARIO_MODIFICACION usuarioModificacion, SOI_CACHE_REFRESCABLE.FECHA_MODIFICACION fechaModificacion, SOI_CACHE_REFRESCABLE.IP_CREACION ipCreacion, SOI_CACHE_REFRESCABLE.USUARIO_CREACION usuarioCreacion, SOI_CACHE_REFRESCABLE.FECHA_CREACION fechaCreacion, SOI_CACHE_REFRESCABLE.CLASE_JAVA_REFRESCO claseJavaRefresco, SOI_CACHE_REFRESCABLE.DESCRIPCION descripcion, SOI_CACHE_REFRESCABLE.NOMBRE_CACHE nombreCache, SOI_CACHE_REFRESCABLE.ID_SOI_CACHE_REFRESCABLE idSoiCacheRefrescable FROM SOI_CACHE_REFRESCABLE WHERE SOI_CACHE_REFRESCABLE.ID_SOI_CACHE_REFRESCABLE = :idSoiCacheRefrescable ";

	/**
	 * The connection is handed to CommonDAO and read back through getConnection; no method in this
	 * class commits or closes it.
	 */
	public OracleCacheRefrescableDAO(Connection conn) {
		super(conn);
	}

	/**
	 * Setea los valores de un Prepared Statement.
	 * 
	 * @param ps
	 *            parametros.
	 * @param cacheRefrescableVO
	 *            vo.
	 * @throws SQLException
	 *             eception.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, CacheRefrescableVO cacheRefrescableVO) throws SQLException {
		// The cast needs a statement from the Oracle driver; any other driver fails with
		// ClassCastException, which is unchecked and so passes the SQLException handlers
		// unwrapped.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		if(cacheRefrescableVO.getIpModificacion()!=null){
			// Every non-null string except the refresh class name is upper-cased before it is
			// stored, so reads return the upper-case form and not what the caller passed in.
			stm.setStringAtName("ipModificacion", cacheRefrescableVO.getIpModificacion().toUpperCase());
		} else {
			// A null field is bound as an explicit typed NULL, so every named parameter is always
			// set and the statement can run.
			stm.setNullAtName("ipModificacion",Types.VARCHAR);
		}

		if(cacheRefrescableVO.getUsuarioModificacion()!=null){
			stm.setStringAtName("usuarioModificacion", cacheRefrescableVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion",Types.VARCHAR);
		}

		// Calendar fields are turned into SQL timestamps; a null calendar stores NULL in the
		// column.
		if(cacheRefrescableVO.getFechaModificacion()!=null){
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(cacheRefrescableVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion",Types.TIMESTAMP);
		}

		if(cacheRefrescableVO.getIpCreacion()!=null){
			stm.setStringAtName("ipCreacion", cacheRefrescableVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion",Types.VARCHAR);
		}

		if(cacheRefrescableVO.getUsuarioCreacion()!=null){
			stm.setStringAtName("usuarioCreacion", cacheRefrescableVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion",Types.VARCHAR);
		}

		if(cacheRefrescableVO.getFechaCreacion()!=null){
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(cacheRefrescableVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion",Types.TIMESTAMP);
		}

		if(cacheRefrescableVO.getClaseJavaRefresco()!=null){
			stm.setStringAtName("claseJavaRefresco", cacheRefrescableVO.getClaseJavaRefresco());
		} else {
			stm.setNullAtName("claseJavaRefresco",Types.VARCHAR);
		}

		if(cacheRefrescableVO.getDescripcion()!=null){
			stm.setStringAtName("descripcion", cacheRefrescableVO.getDescripcion().toUpperCase());
		} else {
			stm.setNullAtName("descripcion",Types.VARCHAR);
		}

		if(cacheRefrescableVO.getNombreCache()!=null){
			stm.setStringAtName("nombreCache", cacheRefrescableVO.getNombreCache().toUpperCase());
		} else {
			stm.setNullAtName("nombreCache",Types.VARCHAR);
		}

	}

	/**
	 * Setea los valores de un Prepared Statement.
	 * 
	 * @param ps
	 *            parametros.
	 * @param cacheRefrescableVO
	 *            vo.
	 * @throws SQLException
	 *             eception.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, CacheRefrescableVO cacheRefrescableVO) throws SQLException {
		// Binds the same nine columns as the insert helper, with the same upper-casing, plus the
		// key for the WHERE clause.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		if(cacheRefrescableVO.getIpModificacion()!=null){
			stm.setStringAtName("ipModificacion", cacheRefrescableVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion",Types.VARCHAR);
		}

		if(cacheRefrescableVO.getUsuarioModificacion()!=null){
			stm.setStringAtName("usuarioModificacion", cacheRefrescableVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion",Types.VARCHAR);
		}

		if(cacheRefrescableVO.getFechaModificacion()!=null){
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(cacheRefrescableVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion",Types.TIMESTAMP);
		}

		if(cacheRefrescableVO.getIpCreacion()!=null){
			stm.setStringAtName("ipCreacion", cacheRefrescableVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion",Types.VARCHAR);
		}

		if(cacheRefrescableVO.getUsuarioCreacion()!=null){
			stm.setStringAtName("usuarioCreacion", cacheRefrescableVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion",Types.VARCHAR);
		}

		if(cacheRefrescableVO.getFechaCreacion()!=null){
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(cacheRefrescableVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion",Types.TIMESTAMP);
		}

		if(cacheRefrescableVO.getClaseJavaRefresco()!=null){
			stm.setStringAtName("claseJavaRefresco", cacheRefrescableVO.getClaseJavaRefresco());
		} else {
			stm.setNullAtName("claseJavaRefresco",Types.VARCHAR);
		}

		if(cacheRefrescableVO.getDescripcion()!=null){
			stm.setStringAtName("descripcion", cacheRefrescableVO.getDescripcion().toUpperCase());
		} else {
			stm.setNullAtName("descripcion",Types.VARCHAR);
		}

		if(cacheRefrescableVO.getNombreCache()!=null){
			stm.setStringAtName("nombreCache", cacheRefrescableVO.getNombreCache().toUpperCase());
		} else {
			stm.setNullAtName("nombreCache",Types.VARCHAR);
		}

		// The key comes from an object getter and is unboxed for setIntAtName only after the null
		// check.
		if(cacheRefrescableVO.getIdSoiCacheRefrescable()!=null){
			stm.setIntAtName("idSoiCacheRefrescable", cacheRefrescableVO.getIdSoiCacheRefrescable());
		} else {
			// With a null key the WHERE clause compares against NULL, which matches no row, so the
			// update changes nothing and raises no error.
			stm.setNullAtName("idSoiCacheRefrescable",Types.NUMERIC);
		}

	}

	/**
	 * Setea los valores de un Prepared Statement.
	 * 
	 * @param ps
	 *            parametros.
	 * @param cacheRefrescableVO
	 *            vo.
	 * @throws SQLException
	 *             eception.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, CacheRefrescableVO cacheRefrescableVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// No null check here: the id must be set before findByPk is called, or unboxing it throws
		// NullPointerException before the query runs.
		stm.setIntAtName("idSoiCacheRefrescable", cacheRefrescableVO.getIdSoiCacheRefrescable());

	}

	/**
	 * Fills only the fields whose column is not NULL, so a NULL column leaves the field at
	 * whatever a new CacheRefrescableVO holds; each value is read twice, once for the test and
	 * once for the setter.
	 */
	private void buildVOForSelects(ResultSet rst, CacheRefrescableVO cacheRefrescableVO) throws SQLException {

		if (rst.getString("ipModificacion") != null) {
			cacheRefrescableVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		if (rst.getString("usuarioModificacion") != null) {
			cacheRefrescableVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		if (rst.getTimestamp("fechaModificacion") != null) {
			cacheRefrescableVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		if (rst.getString("ipCreacion") != null) {
			cacheRefrescableVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		if (rst.getString("usuarioCreacion") != null) {
			cacheRefrescableVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		if (rst.getTimestamp("fechaCreacion") != null) {
			cacheRefrescableVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}
		if (rst.getString("claseJavaRefresco") != null) {
			cacheRefrescableVO.setClaseJavaRefresco(rst.getString("claseJavaRefresco"));
		}
		if (rst.getString("descripcion") != null) {
			cacheRefrescableVO.setDescripcion(rst.getString("descripcion"));
		}
		if (rst.getString("nombreCache") != null) {
			cacheRefrescableVO.setNombreCache(rst.getString("nombreCache"));
		}
		// Read with getInt without a NULL test; the row was matched on this column, so it carries
		// the key that was searched for.
		cacheRefrescableVO.setIdSoiCacheRefrescable(rst.getInt("idSoiCacheRefrescable"));
	}

	/**
	 * Funciï¿½n: Insertar en forma individual.
	 * 
	 * @param cacheRefrescableVO
	 *            vo
	 * @return CacheRefrescableVO
	 */
	public CacheRefrescableVO insertar(CacheRefrescableVO cacheRefrescableVO) throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = this.getConnection();
			// Naming the key column makes getGeneratedKeys return the value the sequence produced
			// for it.
			ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_CACHE_REFRESCABLE" });
			bindInsertStatementValues(ps, cacheRefrescableVO);
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			// If the driver returns no key row, the id on the value object stays as the caller
			// passed it.
			if (rst.next()) {
				// The same instance passed in is changed and returned; for example, if the
				// sequence yields 42, the caller's object now has id 42.
				cacheRefrescableVO.setIdSoiCacheRefrescable(rst.getInt(1));
			}
			logger.debug("[OracleCacheRefrescableDAO.insertar(CacheRefrescableVO)][" + SQL_INS + "][" + cacheRefrescableVO + "]");
			return cacheRefrescableVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleCacheRefrescableDAO.insertar(CacheRefrescableVO)][" + SQL_INS + "][" + cacheRefrescableVO + "]", se);
			// Every SQL failure maps to the one general system code, so callers cannot tell a
			// constraint error from a lost connection by the code alone.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement, and each close has its own try so a
			// failure on one still lets the other run and does not hide the return value or the
			// original exception.
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepciï¿½n al cerrar resultset: ", se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepciï¿½n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Funciï¿½n: Insertar en forma batch.
	 * 
	 * @param elementCollection
	 *            Coleccion de cache refrescable vo.
	 */
	public void insertar(Collection<CacheRefrescableVO> elementCollection) throws ApplicationException {

		// Reads no generated keys, so the ids of the value objects in the collection are left as
		// they were.
		OraclePreparedStatement ps = null;
		try {
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_CACHE_REFRESCABLE" });
			// Oracle update batching is set to the collection size, so each executeUpdate queues
			// its row and the driver sends them all when the count is reached; with three
			// elements, the third call sends all three rows.
			ps.setExecuteBatch(elementCollection.size());
			for (CacheRefrescableVO cacheRefrescableVO : elementCollection) {
				bindInsertStatementValues(ps, cacheRefrescableVO);
				logger.debug("[OracleCacheRefrescableDAO.insertar(Collection<CacheRefrescableVO>)][" + SQL_INS + "][" + cacheRefrescableVO + "]");
				// The same statement is rebound for each element; every named parameter is set
				// again each time, so no value from the previous element carries over.
				ps.executeUpdate();
			}
			// Sends any rows still queued; with the batch size equal to the collection size it
			// normally has nothing left to send.
			ps.sendBatch();
		} catch (SQLException se) {
			// This path wraps the failure without writing an error log first, unlike the other
			// public methods.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepciï¿½n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Funciï¿½n: Actualizar por PK.
	 * 
	 * @param cacheRefrescableVO
	 *            vo
	 * @return CacheRefrescableVO
	 */
	public CacheRefrescableVO updateByPK(CacheRefrescableVO cacheRefrescableVO) throws ApplicationException {

		PreparedStatement ps = null;
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, cacheRefrescableVO);
			// The update count is not checked, so a key that matches no row still returns the
			// value object with no error.
			ps.executeUpdate();
			logger.debug("[OracleCacheRefrescableDAO.updateByPK(CacheRefrescableVO)][" + SQL_UPD_BY_PK + "][" + cacheRefrescableVO + "]");
			// Returns the caller's object as it was passed in, not the upper-cased values that
			// were stored.
			return cacheRefrescableVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleCacheRefrescableDAO.updateByPK(CacheRefrescableVO)][" + SQL_UPD_BY_PK + "][" + cacheRefrescableVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepciï¿½n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Funciï¿½n: Obtener un Objeto por su pk desde la BBDD.
	 * 
	 * @param cacheRefrescableVO
	 *            vo.
	 * @return CacheRefrescableVO
	 */
	public CacheRefrescableVO findByPk(CacheRefrescableVO cacheRefrescableVO) throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;
		// Stays null when no row matches, so the caller gets null rather than an exception for a
		// missing key.
		CacheRefrescableVO cacheRefrescableVOFound = null;

		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, cacheRefrescableVO);
			rst = ps.executeQuery();
			// Only the first row is read into a fresh object; the object passed in is used just
			// for its key.
			if (rst.next()) {
				cacheRefrescableVOFound = new CacheRefrescableVO();
				buildVOForSelects(rst, cacheRefrescableVOFound);
			}
			// The debug line logs the search object, not the row that was found.
			logger.debug("[OracleCacheRefrescableDAO.findByPk(CacheRefrescableVO)][" + SQL_SEL_BY_PK + "][" + cacheRefrescableVO + "]");
			return cacheRefrescableVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleCacheRefrescableDAO.findByPk(CacheRefrescableVO)][" + SQL_SEL_BY_PK + "][" + cacheRefrescableVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					// Close failures are logged at warn level with the exception only, and are not
					// rethrown.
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
}
