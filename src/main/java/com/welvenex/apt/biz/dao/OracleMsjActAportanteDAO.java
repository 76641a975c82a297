/*
 * Persists rows of the SOI_MSJ_ACT_APORTANTE table through a JDBC connection given at
 * construction, mapping each column to a field of MsjActAportanteVO. Each public method prepares
 * one of three fixed SQL texts that use Oracle named placeholders. It fills them through a private
 * bind helper that casts the statement to OraclePreparedStatement and, for the lookup, copies the
 * result row back through buildVOForSelects. Text values are upper-cased on the way in, and any
 * SQLException from execution is rethrown as a SystemException with the general system code, while
 * failures on close are only logged.
 */
package com.welvenex.apt.biz.dao;

import com.welvenex.apt.biz.model.MsjActAportanteVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Holds no state of its own beyond what CommonDAO keeps; each public call opens and closes its own
 * statement on that connection and never closes the connection itself.
 */
public class OracleMsjActAportanteDAO extends CommonDAO {

	private static final Logger logger = Logger.getLogger(OracleMsjActAportanteDAO.class.getName());

	/**
	 * Leaves the key column to the database: the id comes from SEQ_SOI_MSJ_ACT_APORTANTE.NEXTVAL,
	 * so callers never bind it and learn it only through getGeneratedKeys. The colon names must
	 * match the strings used in bindInsertStatementValues exactly, because binding is by name
	 * rather than by position.
	 */
	private static final String SQL_INS = 
	    	   "INSERT INTO SOI_MSJ_ACT_APORTANTE (" + 
	    	   "IP_MODIFICACION," + 
	    	   " FECHA_MODIFICACION," + 
	    	   " USUARIO_MODIFICACION," + 
	    	   " IP_CREACION," + 
	    	   " FECHA_CREACION," + 
	    	   " USUARIO_CREACION," + 
	    	   " SOPORTE_APORTANTES," + 
	    	   " PORTAL_EMPRESAS," + 
	    	   " FECHA_HASTA," + 
	    	   " FECHA_DESDE," + 
	    	   " DESCRIPCION," + 
	    	   " ID_SOI_MSJ_ACT_APORTANTE)" + 
	    	   " VALUES (" + 
	    	   ":ipModificacion," + 
	    	   " :fechaModificacion," + 
	    	   " :usuarioModificacion," + 
	    	   " :ipCreacion," + 
	    	   " :fechaCreacion," + 
	    	   " :usuarioCreacion," + 
	    	   " :soporteAportantes," + 
	    	   " :portalEmpresas," + 
	    	   " :fechaHasta," + 
	    	   " :fechaDesde," + 
	    	   " :descripcion," + 
	    	   " SEQ_SOI_MSJ_ACT_APORTANTE.NEXTVAL)";
			     		    	   
	/**
	 * Overwrites every column except the key, including the creation audit columns, so a VO with a
	 * null field sets that column to NULL instead of keeping the stored value; for a partial
	 * change, load the row first, for example with findByPk.
	 */
	private static final String SQL_UPD_BY_PK = 
	    	   "UPDATE SOI_MSJ_ACT_APORTANTE SET" + 
	    	   " IP_MODIFICACION = :ipModificacion," + 
	    	   " FECHA_MODIFICACION = :fechaModificacion," + 
	    	   " USUARIO_MODIFICACION = :usuarioModificacion," + 
	    	   " IP_CREACION = :ipCreacion," + 
	    	   " FECHA_CREACION = :fechaCreacion," + 
	    	   " USUARIO_CREACION = :usuarioCreacion," + 
	    	   " SOPORTE_APORTANTES = :soporteAportantes," + 
	    	   " PORTAL_EMPRESAS = :portalEmpresas," + 
	    	   " FECHA_HASTA = :fechaHasta," + 
	    	   " FECHA_DESDE = :fechaDesde," + 
	    	   " DESCRIPCION = :descripcion" + 
	    	   " WHERE ID_SOI_MSJ_ACT_APORTANTE = :idSoiMsjActAportante";
			     		    	   
	/**
	 * Aliases each column to the VO property name so buildVOForSelects can read values by those
	 * aliases; renaming an alias here without changing the matching getString or getTimestamp call
	 * makes that read fail at run time.
	 */
	private static final String SQL_SEL_BY_PK = 
	    	   "SELECT" + 
	    	   " SOI_MSJ_ACT_APORTANTE.IP_MODIFICACION ipModificacion," + 
	    	   " SOI_MSJ_ACT_APORTANTE.FECHA_MODIFICACION fechaModificacion," + 
	    	   " SOI_MSJ_ACT_APORTANTE.USUARIO_MODIFICACION usuarioModificacion," + 
	    	   " SOI_MSJ_ACT_APORTANTE.IP_CREACION ipCreacion," + 
	    	   " SOI_MSJ_ACT_APORTANTE.FECHA_CREACION fechaCreacion," + 
	    	   " SOI_MSJ_ACT_APORTANTE.USUARIO_CREACION usuarioCreacion," + 
	    	   " SOI_MSJ_ACT_APORTANTE.SOPORTE_APORTANTES soporteAportantes," + 
	    	   " SOI_MSJ_ACT_APORTANTE.PORTAL_EMPRESAS portalEmpresas," + 
	    	   " SOI_MSJ_ACT_APORTANTE.FECHA_HASTA fechaHasta," + 
	    	   " SOI_MSJ_ACT_APORTANTE.FECHA_DESDE fechaDesde," + 
	    	   " SOI_MSJ_ACT_APORTANTE.DESCRIPCION descripcion," + 
	    	   " SOI_MSJ_ACT_APORTANTE.ID_SOI_MSJ_ACT_APORTANTE idSoiMsjActAportante" + 
	    	   " FROM SOI_MSJ_ACT_APORTANTE" + 
	    	   " WHERE SOI_MSJ_ACT_APORTANTE.ID_SOI_MSJ_ACT_APORTANTE = :idSoiMsjActAportante ";
			     		    	   
	
	
	/**
	 * Constructor que recibe la conexión a utilizar
	 *
	 */
	public OracleMsjActAportanteDAO (Connection conn) {
		// The connection is kept by CommonDAO and fetched again with getConnection in each public
		// method.
		super(conn); 
	}
	
	
	/**
	 * Método privado para setear los parametros en el statement del objeto @MsjActAportanteVO
	 *
	 * @param ps
	 * @param msjActAportanteVO
	 * @throws SQLException
	 */
	private void bindInsertStatementValues(PreparedStatement ps, MsjActAportanteVO msjActAportanteVO) throws SQLException {
		
		// The cast only works when the driver returns an Oracle statement; every setXxxAtName call
		// below depends on it, and any other driver's statement fails here with
		// ClassCastException.
		final OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		
		
		
		/* ipModificacion */
		if (msjActAportanteVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", msjActAportanteVO.getIpModificacion().toUpperCase());
		}
		else {
			// Each null field binds an explicit SQL NULL with a matching type, because a named
			// placeholder left unbound makes the statement fail when it is executed.
			stm.setNullAtName("ipModificacion", java.sql.Types.VARCHAR);
		}
		
		
				
		/* fechaModificacion */
		if (msjActAportanteVO.getFechaModificacion() != null) {
			// Calendar fields go through CalendarConverter to a java.sql.Timestamp, the same type
			// that the null branch declares.
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(msjActAportanteVO.getFechaModificacion()));
		}
		else {
			stm.setNullAtName("fechaModificacion", java.sql.Types.TIMESTAMP);
		}
		
		
				
		/* usuarioModificacion */
		if (msjActAportanteVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", msjActAportanteVO.getUsuarioModificacion().toUpperCase());
		}
		else {
			stm.setNullAtName("usuarioModificacion", java.sql.Types.VARCHAR);
		}
		
		
				
		/* ipCreacion */
		if (msjActAportanteVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", msjActAportanteVO.getIpCreacion().toUpperCase());
		}
		else {
			stm.setNullAtName("ipCreacion", java.sql.Types.VARCHAR);
		}
		
		
				
		/* fechaCreacion */
		if (msjActAportanteVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(msjActAportanteVO.getFechaCreacion()));
		}
		else {
			stm.setNullAtName("fechaCreacion", java.sql.Types.TIMESTAMP);
		}
		
		
				
		/* usuarioCreacion */
		if (msjActAportanteVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", msjActAportanteVO.getUsuarioCreacion().toUpperCase());
		}
		else {
			stm.setNullAtName("usuarioCreacion", java.sql.Types.VARCHAR);
		}
		
		
				
		/* soporteAportantes */
		if (msjActAportanteVO.getSoporteAportantes() != null) {
			// The Integer getter is unboxed into setIntAtName only after the null check, so a
			// missing value never reaches the unboxing and throws NullPointerException.
			stm.setIntAtName("soporteAportantes", msjActAportanteVO.getSoporteAportantes());
		}
		else {
			stm.setNullAtName("soporteAportantes", java.sql.Types.NUMERIC);
		}
		
		
				
		/* portalEmpresas */
		if (msjActAportanteVO.getPortalEmpresas() != null) {
			stm.setIntAtName("portalEmpresas", msjActAportanteVO.getPortalEmpresas());
		}
		else {
			stm.setNullAtName("portalEmpresas", java.sql.Types.NUMERIC);
		}
		
		
				
		/* fechaHasta */
		if (msjActAportanteVO.getFechaHasta() != null) {
			stm.setTimestampAtName("fechaHasta", CalendarConverter.getSqlTimestampFromCalendar(msjActAportanteVO.getFechaHasta()));
		}
		else {
			stm.setNullAtName("fechaHasta", java.sql.Types.TIMESTAMP);
		}
		
		
				
		/* fechaDesde */
		if (msjActAportanteVO.getFechaDesde() != null) {
			stm.setTimestampAtName("fechaDesde", CalendarConverter.getSqlTimestampFromCalendar(msjActAportanteVO.getFechaDesde()));
		}
		else {
			stm.setNullAtName("fechaDesde", java.sql.Types.TIMESTAMP);
		}
		
		
				
		/* descripcion */
		if (msjActAportanteVO.getDescripcion() != null) {
			// Binding stops at descripcion because the key has no placeholder in SQL_INS.
			stm.setStringAtName("descripcion", msjActAportanteVO.getDescripcion().toUpperCase());
		}
		else {
			stm.setNullAtName("descripcion", java.sql.Types.VARCHAR);
		}
		
		
		
	
	}
	
	
	/**
	 * Método privado para setear los parametros en el statement del objeto @MsjActAportanteVO
	 *
	 * @param ps
	 * @param msjActAportanteVO
	 * @throws SQLException
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, MsjActAportanteVO msjActAportanteVO) throws SQLException {
		
		// Binds the same eleven values as bindInsertStatementValues plus the key used by the WHERE
		// clause of SQL_UPD_BY_PK; a change to one of these two helpers usually needs the same
		// change in the other.
		final OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		
		
		
		/* ipModificacion */
		if (msjActAportanteVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", msjActAportanteVO.getIpModificacion().toUpperCase());
		}
		else {
			stm.setNullAtName("ipModificacion", java.sql.Types.VARCHAR);
		}
		
		
				
		/* fechaModificacion */
		if (msjActAportanteVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(msjActAportanteVO.getFechaModificacion()));
		}
		else {
			stm.setNullAtName("fechaModificacion", java.sql.Types.TIMESTAMP);
		}
		
		
				
		/* usuarioModificacion */
		if (msjActAportanteVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", msjActAportanteVO.getUsuarioModificacion().toUpperCase());
		}
		else {
			stm.setNullAtName("usuarioModificacion", java.sql.Types.VARCHAR);
		}
		
		
				
		/* ipCreacion */
		if (msjActAportanteVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", msjActAportanteVO.getIpCreacion().toUpperCase());
		}
		else {
			stm.setNullAtName("ipCreacion", java.sql.Types.VARCHAR);
		}
		
		
				
		/* fechaCreacion */
		if (msjActAportanteVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(msjActAportanteVO.getFechaCreacion()));
		}
		else {
			stm.setNullAtName("fechaCreacion", java.sql.Types.TIMESTAMP);
		}
		
		
				
		/* usuarioCreacion */
		if (msjActAportanteVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", msjActAportanteVO.getUsuarioCreacion().toUpperCase());
		}
		else {
			stm.setNullAtName("usuarioCreacion", java.sql.Types.VARCHAR);
		}
		
		
				
		/* soporteAportantes */
		if (msjActAportanteVO.getSoporteAportantes() != null) {
			stm.setIntAtName("soporteAportantes", msjActAportanteVO.getSoporteAportantes());
		}
		else {
			stm.setNullAtName("soporteAportantes", java.sql.Types.NUMERIC);
		}
		
		
				
		/* portalEmpresas */
		if (msjActAportanteVO.getPortalEmpresas() != null) {
			stm.setIntAtName("portalEmpresas", msjActAportanteVO.getPortalEmpresas());
		}
		else {
			stm.setNullAtName("portalEmpresas", java.sql.Types.NUMERIC);
		}
		
		
				
		/* fechaHasta */
		if (msjActAportanteVO.getFechaHasta() != null) {
			stm.setTimestampAtName("fechaHasta", CalendarConverter.getSqlTimestampFromCalendar(msjActAportanteVO.getFechaHasta()));
		}
		else {
			stm.setNullAtName("fechaHasta", java.sql.Types.TIMESTAMP);
		}
		
		
				
		/* fechaDesde */
		if (msjActAportanteVO.getFechaDesde() != null) {
			stm.setTimestampAtName("fechaDesde", CalendarConverter.getSqlTimestampFromCalendar(msjActAportanteVO.getFechaDesde()));
		}
		else {
			stm.setNullAtName("fechaDesde", java.sql.Types.TIMESTAMP);
		}
		
		
				
		/* descripcion */
		if (msjActAportanteVO.getDescripcion() != null) {
			stm.setStringAtName("descripcion", msjActAportanteVO.getDescripcion().toUpperCase());
		}
		else {
			stm.setNullAtName("descripcion", java.sql.Types.VARCHAR);
		}
		
		
		
				
					/* idSoiMsjActAportante */
		if (msjActAportanteVO.getIdSoiMsjActAportante() != null) {
			// The key is bound as a long with no conversion and selects the row that the update
			// touches.
			stm.setLongAtName("idSoiMsjActAportante", msjActAportanteVO.getIdSoiMsjActAportante());
		}
		else {
			// A null key binds SQL NULL, and because an equality test against NULL is never true,
			// the WHERE clause then matches no row and the update changes nothing.
			stm.setNullAtName("idSoiMsjActAportante", java.sql.Types.NUMERIC);
		}
		
		
	}
	
	/**
	 * Setea los parametros de la consulta con los datos del Objeto
	 * 
	 * @param ps
	 * @param msjActAportanteVO
	 * @throws SQLException
	 */
	private void bindSelectStatementValues(PreparedStatement ps, MsjActAportanteVO msjActAportanteVO) throws SQLException {
		
		// Only the key is bound, so every other field of the VO passed in is ignored by the
		// lookup; the VO must carry its id before findByPk is called.
		final OraclePreparedStatement stm = (OraclePreparedStatement)ps;
	
			
		
		
		/* idSoiMsjActAportante */
		stm.setLongAtName("idSoiMsjActAportante", msjActAportanteVO.getIdSoiMsjActAportante());		
		
				
	
	}
	
	
	/**
	 * Método privado utilizado para construir el objeto @MsjActAportanteVO a partir de los resultados de la consulta
	 * 
	 * @param rst
	 * @param msjActAportanteVO
	 * @throws SQLException
	 */
	private void buildVOForSelects(ResultSet rst, MsjActAportanteVO msjActAportanteVO) throws SQLException {
		
		
		
		/* ipModificacion */
		if (rst.getString("ipModificacion") != null) {
			// Each string and timestamp column is copied only when it is not NULL, so a NULL
			// column leaves the field at whatever the VO already holds; findByPk passes a new VO,
			// so those fields keep the VO's defaults.
			msjActAportanteVO.setIpModificacion(rst.getString("ipModificacion"));
		}	
		
		
		
		/* fechaModificacion */
		if (rst.getTimestamp("fechaModificacion") != null) {
			msjActAportanteVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}	
		
		
		
		/* usuarioModificacion */
		if (rst.getString("usuarioModificacion") != null) {
			msjActAportanteVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}	
		
		
		
		/* ipCreacion */
		if (rst.getString("ipCreacion") != null) {
			msjActAportanteVO.setIpCreacion(rst.getString("ipCreacion"));
		}	
		
		
		
		/* fechaCreacion */
		if (rst.getTimestamp("fechaCreacion") != null) {
			msjActAportanteVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}	
		
		
		
		/* usuarioCreacion */
		if (rst.getString("usuarioCreacion") != null) {
			msjActAportanteVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}	
		
		
		
		/* soporteAportantes */
		msjActAportanteVO.setSoporteAportantes(getNullableInt(rst, "soporteAportantes"));
		
		
		
		/* portalEmpresas */
		msjActAportanteVO.setPortalEmpresas(getNullableInt(rst, "portalEmpresas"));
		
		
		
		/* fechaHasta */
		if (rst.getTimestamp("fechaHasta") != null) {
			msjActAportanteVO.setFechaHasta(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaHasta")));
		}	
		
		
		
		/* fechaDesde */
		if (rst.getTimestamp("fechaDesde") != null) {
			msjActAportanteVO.setFechaDesde(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaDesde")));
		}	
		
		
		
		/* descripcion */
		if (rst.getString("descripcion") != null) {
			// Text is returned as stored, so values written through this DAO come back upper case
			// even when the VO that was saved held mixed case.
			msjActAportanteVO.setDescripcion(rst.getString("descripcion"));
		}	
		
		
		
		/* idSoiMsjActAportante */
		msjActAportanteVO.setIdSoiMsjActAportante(rst.getLong("idSoiMsjActAportante"));
		
		
		
		
	}
	
	
	/**
	 * Inserta un registro en la BD
	 * 
	 * @param msjActAportanteVO el VO con los datos a insertar
	 * 
	 * @return el mismo VO con el id generado
	 * 
	 * @throws ApplicationException
	 */
	public MsjActAportanteVO insertar(MsjActAportanteVO msjActAportanteVO) throws ApplicationException {
		// Both resources start as null so the finally block can tell which of them were opened
		// before a failure.
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = getConnection();
			
	   		// Naming the key column asks the driver to return its value after the insert, since
	   		// the id is produced by the sequence inside the statement rather than bound by the
	   		// caller.
	   		ps = conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_MSJ_ACT_APORTANTE"});
			
			this.bindInsertStatementValues(ps, msjActAportanteVO);
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			// If the driver returns no key row, the VO's id is left as it was and the VO is still
			// returned without error.
			if (rst.next()) {
				
				// Changes the caller's VO in place: the returned object is that same instance, now
				// carrying the new id, while its text fields keep the case the caller gave rather
				// than the upper-cased stored form.
				msjActAportanteVO.setIdSoiMsjActAportante(rst.getLong(1));
				
			}
			
			// Written only after a successful execute, so the debug line shows the VO already
			// holding its new id.
			logger.debug("[OracleMsjActAportanteDAO.insertar(MsjActAportanteVO)][" + SQL_INS + "][" + msjActAportanteVO + "]");
		}
		catch (SQLException se) {
        	logger.error("[ERROR][OracleMsjActAportanteDAO.insertar(MsjActAportanteVO)][" + SQL_INS + "][" + msjActAportanteVO + "]", se);
			// The SQLException is kept as the cause of the SystemException, so the driver's error
			// stays visible to callers and in logs.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally {
			// The result set is closed before its statement, and each close has its own try, so a
			// failure closing one still lets the other close.
			if (rst != null) {
				try { rst.close(); } 
				catch (SQLException se) { logger.warn("Excepci?n al cerrar resultset: ", se); }
			}
        	if (ps != null) {
        		try { ps.close(); } 
        		catch (SQLException se) { logger.warn("Excepci?n al cerrar statement: ", se); }
        	}
		}
		return msjActAportanteVO;
	}
	
	
	/**
	 * Inserta una lista de elementos en la BD
	 * 
	 * @param elementCollection Es la lista con los elementos del tipo que corresponde al método
	 * 
	 * @throws ApplicationException
	 */
    public void insertar(Collection<MsjActAportanteVO> elementCollection) throws ApplicationException {
        OraclePreparedStatement ps = null;
        try {
        	
        	Connection conn = getConnection();
        	
            // The generated-key column is requested here too, but this method never reads
            // getGeneratedKeys, so the VOs in the collection do not receive their new ids.
            ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_MSJ_ACT_APORTANTE"});

            

            /* Recorro la colección */
            ps.setExecuteBatch(elementCollection.size());
            // setExecuteBatch with the collection size turns on Oracle batching: each
            // executeUpdate below queues its row, and the driver sends them once that many are
            // queued; with three VOs, the third call sends all three in one round trip.
            for (MsjActAportanteVO msjActAportanteVO : elementCollection) {
                bindInsertStatementValues(ps, msjActAportanteVO);
                logger.debug("[OracleMsjActAportanteDAO.insertar(Collection<MsjActAportanteVO>)][" + SQL_INS + "][" + msjActAportanteVO + "]");
				// Each pass rebinds every named parameter, replacing the previous VO's values
				// before the row is queued.
				ps.executeUpdate();
            }
            // Sends any rows still queued; when reaching the batch size already sent them, nothing
            // is left to send.
            ps.sendBatch();
        } 
        catch (SQLException se) {
        	// Unlike the single-row methods, this path rethrows without first logging the SQL or
        	// the VO.
        	throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally {
        	if (ps != null) {
        		try { ps.close(); } 
        		catch (SQLException se) { logger.warn("Excepci?n al cerrar statement: ", se); }
        	}
        }
    }
	
	
	/**
	 * Actualiza la entidad
	 *
	 * @param msjActAportanteVO el VO a actualizar
	 *
	 * @return El mismo vo con los cambios
	 *
	 * @throws ApplicationException
	 */
	public MsjActAportanteVO updateByPK(MsjActAportanteVO msjActAportanteVO) throws ApplicationException {
		PreparedStatement ps = null;
		
		try {
			Connection conn = getConnection();
			
			// No generated keys are requested, because the key is already known and bound into the
			// WHERE clause.
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
					
			this.bindUpdateStatementValues(ps, msjActAportanteVO);
			// The affected-row count is not read, so an id with no matching row still returns
			// normally with the VO as given.
			ps.executeUpdate();
			logger.debug("[OracleMsjActAportanteDAO.updateByPK(MsjActAportanteVO)][" + SQL_UPD_BY_PK + "][" + msjActAportanteVO + "]");
		}
		catch (SQLException se) {
        	logger.error("[ERROR][OracleMsjActAportanteDAO.updateByPK(MsjActAportanteVO)][" + SQL_UPD_BY_PK + "][" + msjActAportanteVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally {
        	if (ps != null) {
        		try { ps.close(); }
        		catch (SQLException se) { logger.warn("Excepci?n al cerrar statement: ", se); }
        	}
		}
		// Returns the same instance that was passed in; nothing is reloaded, so its strings keep
		// the caller's case while the stored row holds upper-case text.
		return msjActAportanteVO;
	}

	
	/**
	 * Busca un Objeto @MsjActAportanteVO por su PK
	 *
	 * @param msjActAportanteVO
	 * @return el VO encontrado, o null si no existe
	 * @throws ApplicationException
	 */
	public MsjActAportanteVO findByPk(MsjActAportanteVO msjActAportanteVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		MsjActAportanteVO msjActAportanteVOFound = null;
		
		try {
			Connection conn = getConnection();
		
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
					
			this.bindSelectStatementValues(ps, msjActAportanteVO);
		    rst = ps.executeQuery();
	        // Only the first row is read; any further rows are ignored.
	        if (rst.next()) {
	        	// A new VO is built for the result, so the caller's VO is left untouched and
	        	// serves only to carry the id.
	        	msjActAportanteVOFound = new MsjActAportanteVO(); 
	        	this.buildVOForSelects(rst, msjActAportanteVOFound);
	        }
	        
			logger.debug("[OracleMsjActAportanteDAO.findByPk(MsjActAportanteVO)][" + SQL_SEL_BY_PK + "][" + msjActAportanteVO + "]");
		}
		catch (SQLException se) {
			logger.error("[ERROR][OracleMsjActAportanteDAO.findByPk(MsjActAportanteVO)][" + SQL_SEL_BY_PK + "][" + msjActAportanteVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally {
			if (rst != null) {
				try { rst.close(); } 
				catch (SQLException se) { logger.warn(se);}
			}
			if (ps != null) {
        		try { ps.close(); } 
        		catch (SQLException se) { logger.warn(se); }
			}
		}
		// Null here means no row had the given id, so callers must check for it before use.
		return msjActAportanteVOFound;
	}

	
}
