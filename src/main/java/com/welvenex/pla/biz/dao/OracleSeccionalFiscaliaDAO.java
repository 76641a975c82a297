/*
 * Reads and writes rows of the SOI_SECCIONAL_FISCALIA table through Oracle named-parameter
 * statements on a connection held by CommonDAO. Callers can insert one row and get back its
 * sequence-generated id, insert a collection using Oracle update batching, rewrite a row by
 * primary key, load a row by primary key, or list rows matching an active flag, identification
 * type and identification number. Private binders map a SeccionalFiscaliaVO onto the :name
 * placeholders, and buildVOForSelects maps result columns back through their camelCase aliases.
 * Every public method logs an SQLException, rethrows it wrapped in a SystemException with the
 * general code, and closes its own statement and result set in finally, but never the connection.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.SeccionalFiscaliaVO;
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

public class OracleSeccionalFiscaliaDAO extends CommonDAO {

	private static final Logger logger = Logger.getLogger(OracleSeccionalFiscaliaDAO.class.getName());
	
	
	/**
	 * Fourteen columns are bound by name from the value object; the key is never bound because it
	 * is taken from SEQ_SOI_SECCIONAL_FISCALIA.nextval inside the statement.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_SECCIONAL_FISCALIA (IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, VIGENTE, FECHA_INICIO_VIGENCIA, DIGITO_VERIFICACION, NUMERO_IDENTIFICACION, ID_SOI_TP_IDENTIFICACION, NOMBRE, ID_SOI_SECCIONAL_FISCALIA) VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :causaFinVigencia, :fechaFinVigencia, :vigente, :fechaInicioVigencia, :digitoVerificacion, :numeroIdentificacion, :idSoiTpIdentificacion, :nombre, SEQ_SOI_SECCIONAL_FISCALIA.nextval)";
	/**
	 * Every column is overwritten, including the creation audit fields, so a value object with any
	 * field left null writes NULL into that column; callers should pass a fully loaded object.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_SECCIONAL_FISCALIA SET IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, VIGENTE = :vigente, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, DIGITO_VERIFICACION = :digitoVerificacion, NUMERO_IDENTIFICACION = :numeroIdentificacion, ID_SOI_TP_IDENTIFICACION = :idSoiTpIdentificacion, NOMBRE = :nombre WHERE ID_SOI_SECCIONAL_FISCALIA = :idSoiSeccionalFiscalia";
	/**
	 * The column aliases are the exact names buildVOForSelects reads, so renaming an alias here
	 * breaks the mapping.
	 */
	private static final String SQL_SEL_BY_PK ="SELECT SOI_SECCIONAL_FISCALIA.IP_MODIFICACION ipModificacion, SOI_SECCIONAL_FISCALIA.FECHA_MODIFICACION fechaModificacion, SOI_SECCIONAL_FISCALIA.USUARIO_MODIFICACION usuarioModificacion, SOI_SECCIONAL_FISCALIA.IP_CREACION ipCreacion, SOI_SECCIONAL_FISCALIA.FECHA_CREACION fechaCreacion, SOI_SECCIONAL_FISCALIA.USUARIO_CREACION usuarioCreacion, SOI_SECCIONAL_FISCALIA.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_SECCIONAL_FISCALIA.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_SECCIONAL_FISCALIA.VIGENTE vigente, SOI_SECCIONAL_FISCALIA.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_SECCIONAL_FISCALIA.DIGITO_VERIFICACION digitoVerificacion, SOI_SECCIONAL_FISCALIA.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_SECCIONAL_FISCALIA.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_SECCIONAL_FISCALIA.NOMBRE nombre, SOI_SECCIONAL_FISCALIA.ID_SOI_SECCIONAL_FISCALIA idSoiSeccionalFiscalia FROM SOI_SECCIONAL_FISCALIA WHERE SOI_SECCIONAL_FISCALIA.ID_SOI_SECCIONAL_FISCALIA = :idSoiSeccionalFiscalia ";
	/**
	 * Same projection and aliases as the primary-key query, filtered by three values, so it can
	 * return any number of rows.
	 */
	private static final String SQL_SEL_SECCIONALPORAPTE ="SELECT SOI_SECCIONAL_FISCALIA.IP_MODIFICACION ipModificacion, SOI_SECCIONAL_FISCALIA.FECHA_MODIFICACION fechaModificacion, SOI_SECCIONAL_FISCALIA.USUARIO_MODIFICACION usuarioModificacion, SOI_SECCIONAL_FISCALIA.IP_CREACION ipCreacion, SOI_SECCIONAL_FISCALIA.FECHA_CREACION fechaCreacion, SOI_SECCIONAL_FISCALIA.USUARIO_CREACION usuarioCreacion, SOI_SECCIONAL_FISCALIA.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_SECCIONAL_FISCALIA.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_SECCIONAL_FISCALIA.VIGENTE vigente, SOI_SECCIONAL_FISCALIA.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_SECCIONAL_FISCALIA.DIGITO_VERIFICACION digitoVerificacion, SOI_SECCIONAL_FISCALIA.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_SECCIONAL_FISCALIA.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_SECCIONAL_FISCALIA.NOMBRE nombre, SOI_SECCIONAL_FISCALIA.ID_SOI_SECCIONAL_FISCALIA idSoiSeccionalFiscalia FROM SOI_SECCIONAL_FISCALIA WHERE SOI_SECCIONAL_FISCALIA.VIGENTE = :vigente AND SOI_SECCIONAL_FISCALIA.ID_SOI_TP_IDENTIFICACION = :idSoiTpIdentificacion AND SOI_SECCIONAL_FISCALIA.NUMERO_IDENTIFICACION = :numeroIdentificacion ";
	
	
	/**
	 * Every method later obtains this connection through getConnection and leaves it open, so
	 * commit and close belong to the caller.
	 */
	public OracleSeccionalFiscaliaDAO(Connection conn) { 
		super(conn); 
	}

	/**
	 * Binds the fourteen insert placeholders; each non-null string is stored upper-cased (for
	 * example "abc" is written as "ABC"), calendars become SQL timestamps via CalendarConverter,
	 * and each null field is bound as SQL NULL with a type that matches its column kind.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, SeccionalFiscaliaVO seccionalFiscaliaVO) throws SQLException{
		// The cast needs the driver's own statement class; a statement wrapped by a pool or proxy
		// that is not an OraclePreparedStatement fails here with a ClassCastException.
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		
		if(seccionalFiscaliaVO.getIpModificacion()!=null){
			stm.setStringAtName("ipModificacion",seccionalFiscaliaVO.getIpModificacion().toUpperCase());
		}else{
			stm.setNullAtName("ipModificacion",Types.VARCHAR);
		}
		if(seccionalFiscaliaVO.getFechaModificacion()!=null){
			stm.setTimestampAtName("fechaModificacion",CalendarConverter.getSqlTimestampFromCalendar(seccionalFiscaliaVO.getFechaModificacion()));
		}else{
			stm.setNullAtName("fechaModificacion",Types.TIMESTAMP);
		}
		if(seccionalFiscaliaVO.getUsuarioModificacion()!=null){
			stm.setStringAtName("usuarioModificacion",seccionalFiscaliaVO.getUsuarioModificacion().toUpperCase());
		}else{
			stm.setNullAtName("usuarioModificacion",Types.VARCHAR);
		}
		if(seccionalFiscaliaVO.getIpCreacion()!=null){
			stm.setStringAtName("ipCreacion",seccionalFiscaliaVO.getIpCreacion().toUpperCase());
		}else{
			stm.setNullAtName("ipCreacion",Types.VARCHAR);
		}
		if(seccionalFiscaliaVO.getFechaCreacion()!=null){
			stm.setTimestampAtName("fechaCreacion",CalendarConverter.getSqlTimestampFromCalendar(seccionalFiscaliaVO.getFechaCreacion()));
		}else{
			stm.setNullAtName("fechaCreacion",Types.TIMESTAMP);
		}
		if(seccionalFiscaliaVO.getUsuarioCreacion()!=null){
			stm.setStringAtName("usuarioCreacion",seccionalFiscaliaVO.getUsuarioCreacion().toUpperCase());
		}else{
			stm.setNullAtName("usuarioCreacion",Types.VARCHAR);
		}
		if(seccionalFiscaliaVO.getCausaFinVigencia()!=null){
			stm.setStringAtName("causaFinVigencia",seccionalFiscaliaVO.getCausaFinVigencia().toUpperCase());
		}else{
			stm.setNullAtName("causaFinVigencia",Types.VARCHAR);
		}
		if(seccionalFiscaliaVO.getFechaFinVigencia()!=null){
			stm.setTimestampAtName("fechaFinVigencia",CalendarConverter.getSqlTimestampFromCalendar(seccionalFiscaliaVO.getFechaFinVigencia()));
		}else{
			stm.setNullAtName("fechaFinVigencia",Types.TIMESTAMP);
		}
		// The active flag and the identification type are bound as integers, and NUMERIC is the
		// null type for them.
		if(seccionalFiscaliaVO.getVigente()!=null){
			stm.setIntAtName("vigente",seccionalFiscaliaVO.getVigente());
		}else{
			stm.setNullAtName("vigente",Types.NUMERIC);
		}
		if(seccionalFiscaliaVO.getFechaInicioVigencia()!=null){
			stm.setTimestampAtName("fechaInicioVigencia",CalendarConverter.getSqlTimestampFromCalendar(seccionalFiscaliaVO.getFechaInicioVigencia()));
		}else{
			stm.setNullAtName("fechaInicioVigencia",Types.TIMESTAMP);
		}
		if(seccionalFiscaliaVO.getDigitoVerificacion()!=null){
			stm.setStringAtName("digitoVerificacion",seccionalFiscaliaVO.getDigitoVerificacion().toUpperCase());
		}else{
			stm.setNullAtName("digitoVerificacion",Types.VARCHAR);
		}
		if(seccionalFiscaliaVO.getNumeroIdentificacion()!=null){
			stm.setStringAtName("numeroIdentificacion",seccionalFiscaliaVO.getNumeroIdentificacion().toUpperCase());
		}else{
			stm.setNullAtName("numeroIdentificacion",Types.VARCHAR);
		}
		if(seccionalFiscaliaVO.getIdSoiTpIdentificacion()!=null){
			stm.setIntAtName("idSoiTpIdentificacion",seccionalFiscaliaVO.getIdSoiTpIdentificacion());
		}else{
			stm.setNullAtName("idSoiTpIdentificacion",Types.NUMERIC);
		}
		if(seccionalFiscaliaVO.getNombre()!=null){
			stm.setStringAtName("nombre",seccionalFiscaliaVO.getNombre().toUpperCase());
		}else{
			stm.setNullAtName("nombre",Types.VARCHAR);
		}
	}

	/**
	 * Binds the same fields in the same way as the insert binder, then also binds the key used by
	 * the WHERE clause.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, SeccionalFiscaliaVO seccionalFiscaliaVO) throws SQLException{
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;

		if(seccionalFiscaliaVO.getIpModificacion()!=null){
			stm.setStringAtName("ipModificacion",seccionalFiscaliaVO.getIpModificacion().toUpperCase());
		}else{
			stm.setNullAtName("ipModificacion",Types.VARCHAR);
		}
		if(seccionalFiscaliaVO.getFechaModificacion()!=null){
			stm.setTimestampAtName("fechaModificacion",CalendarConverter.getSqlTimestampFromCalendar(seccionalFiscaliaVO.getFechaModificacion()));
		}else{
			stm.setNullAtName("fechaModificacion",Types.TIMESTAMP);
		}
		if(seccionalFiscaliaVO.getUsuarioModificacion()!=null){
			stm.setStringAtName("usuarioModificacion",seccionalFiscaliaVO.getUsuarioModificacion().toUpperCase());
		}else{
			stm.setNullAtName("usuarioModificacion",Types.VARCHAR);
		}
		if(seccionalFiscaliaVO.getIpCreacion()!=null){
			stm.setStringAtName("ipCreacion",seccionalFiscaliaVO.getIpCreacion().toUpperCase());
		}else{
			stm.setNullAtName("ipCreacion",Types.VARCHAR);
		}
		if(seccionalFiscaliaVO.getFechaCreacion()!=null){
			stm.setTimestampAtName("fechaCreacion",CalendarConverter.getSqlTimestampFromCalendar(seccionalFiscaliaVO.getFechaCreacion()));
		}else{
			stm.setNullAtName("fechaCreacion",Types.TIMESTAMP);
		}
		if(seccionalFiscaliaVO.getUsuarioCreacion()!=null){
			stm.setStringAtName("usuarioCreacion",seccionalFiscaliaVO.getUsuarioCreacion().toUpperCase());
		}else{
			stm.setNullAtName("usuarioCreacion",Types.VARCHAR);
		}
		if(seccionalFiscaliaVO.getCausaFinVigencia()!=null){
			stm.setStringAtName("causaFinVigencia",seccionalFiscaliaVO.getCausaFinVigencia().toUpperCase());
		}else{
			stm.setNullAtName("causaFinVigencia",Types.VARCHAR);
		}
		if(seccionalFiscaliaVO.getFechaFinVigencia()!=null){
			stm.setTimestampAtName("fechaFinVigencia",CalendarConverter.getSqlTimestampFromCalendar(seccionalFiscaliaVO.getFechaFinVigencia()));
		}else{
			stm.setNullAtName("fechaFinVigencia",Types.TIMESTAMP);
		}
		if(seccionalFiscaliaVO.getVigente()!=null){
			stm.setIntAtName("vigente",seccionalFiscaliaVO.getVigente());
		}else{
			stm.setNullAtName("vigente",Types.NUMERIC);
		}
		if(seccionalFiscaliaVO.getFechaInicioVigencia()!=null){
			stm.setTimestampAtName("fechaInicioVigencia",CalendarConverter.getSqlTimestampFromCalendar(seccionalFiscaliaVO.getFechaInicioVigencia()));
		}else{
			stm.setNullAtName("fechaInicioVigencia",Types.TIMESTAMP);
		}
		if(seccionalFiscaliaVO.getDigitoVerificacion()!=null){
			stm.setStringAtName("digitoVerificacion",seccionalFiscaliaVO.getDigitoVerificacion().toUpperCase());
		}else{
			stm.setNullAtName("digitoVerificacion",Types.VARCHAR);
		}
		if(seccionalFiscaliaVO.getNumeroIdentificacion()!=null){
			stm.setStringAtName("numeroIdentificacion",seccionalFiscaliaVO.getNumeroIdentificacion().toUpperCase());
		}else{
			stm.setNullAtName("numeroIdentificacion",Types.VARCHAR);
		}
		if(seccionalFiscaliaVO.getIdSoiTpIdentificacion()!=null){
			stm.setIntAtName("idSoiTpIdentificacion",seccionalFiscaliaVO.getIdSoiTpIdentificacion());
		}else{
			stm.setNullAtName("idSoiTpIdentificacion",Types.NUMERIC);
		}
		if(seccionalFiscaliaVO.getNombre()!=null){
			stm.setStringAtName("nombre",seccionalFiscaliaVO.getNombre().toUpperCase());
		}else{
			stm.setNullAtName("nombre",Types.VARCHAR);
		}
		// With a null id the WHERE clause compares against NULL, which matches no row, so the
		// update changes nothing and raises no error.
		if(seccionalFiscaliaVO.getIdSoiSeccionalFiscalia()!=null){
			stm.setLongAtName("idSoiSeccionalFiscalia",seccionalFiscaliaVO.getIdSoiSeccionalFiscalia());
		}else{
			stm.setNullAtName("idSoiSeccionalFiscalia",Types.NUMERIC);
		}
	}

	/**
	 * Only the key is bound; it must be set, because a null Long cannot be unboxed into the long
	 * that setLongAtName takes and would throw a NullPointerException.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, SeccionalFiscaliaVO seccionalFiscaliaVO) throws SQLException{
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		
		stm.setLongAtName("idSoiSeccionalFiscalia",seccionalFiscaliaVO.getIdSoiSeccionalFiscalia());
	}

	/**
	 * Strings and timestamps are copied only when the column is non-null, so SQL NULL leaves the
	 * object's field as it was; the numeric columns go through getInt and getLong, which return 0
	 * for SQL NULL, so a NULL flag or type becomes 0 rather than null.
	 */
	private void buildVOForSelects(ResultSet rst, SeccionalFiscaliaVO seccionalFiscaliaVO) throws SQLException{
		if(rst.getString("ipModificacion")!=null){
			seccionalFiscaliaVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		if(rst.getTimestamp("fechaModificacion")!=null){
			seccionalFiscaliaVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		if(rst.getString("usuarioModificacion")!=null){
			seccionalFiscaliaVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		if(rst.getString("ipCreacion")!=null){
			seccionalFiscaliaVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		if(rst.getTimestamp("fechaCreacion")!=null){
			seccionalFiscaliaVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}
		if(rst.getString("usuarioCreacion")!=null){
			seccionalFiscaliaVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		if(rst.getString("causaFinVigencia")!=null){
			seccionalFiscaliaVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}
		if(rst.getTimestamp("fechaFinVigencia")!=null){
			seccionalFiscaliaVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}
		// No null check here: a NULL VIGENTE is stored on the object as 0.
		seccionalFiscaliaVO.setVigente(rst.getInt("vigente"));
		if(rst.getTimestamp("fechaInicioVigencia")!=null){
			seccionalFiscaliaVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}
		if(rst.getString("digitoVerificacion")!=null){
			seccionalFiscaliaVO.setDigitoVerificacion(rst.getString("digitoVerificacion"));
		}
		if(rst.getString("numeroIdentificacion")!=null){
			seccionalFiscaliaVO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
		}
		seccionalFiscaliaVO.setIdSoiTpIdentificacion(rst.getInt("idSoiTpIdentificacion"));
		if(rst.getString("nombre")!=null){
			seccionalFiscaliaVO.setNombre(rst.getString("nombre"));
		}
		seccionalFiscaliaVO.setIdSoiSeccionalFiscalia(rst.getLong("idSoiSeccionalFiscalia"));
	}
	
	
	/**
	 * Inserts one row and writes the generated key back into the same object it was given, which
	 * is also what it returns.
	 */
	public SeccionalFiscaliaVO insertar(SeccionalFiscaliaVO seccionalFiscaliaVO) throws ApplicationException{
		PreparedStatement ps = null;
		ResultSet rst = null;

		try {
			Connection conn = this.getConnection();
			
			// Naming the key column asks the driver to return the value the sequence produced,
			// which getGeneratedKeys then exposes.
			ps = conn.prepareStatement(SQL_INS,new String[]{"ID_SOI_SECCIONAL_FISCALIA"});
			
			bindInsertStatementValues(ps, seccionalFiscaliaVO);
			
			ps.executeUpdate();
			
			rst = ps.getGeneratedKeys();
			
			// If the driver returns no key row, the object's id is left unchanged.
			if(rst.next()){
				seccionalFiscaliaVO.setIdSoiSeccionalFiscalia(rst.getLong(1));
			}

			logger.debug("[OracleSeccionalFiscaliaDAO.insertar(SeccionalFiscaliaVO)]["+SQL_INS+"]["+seccionalFiscaliaVO+"]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleSeccionalFiscaliaDAO.insertar(SeccionalFiscaliaVO)]["+SQL_INS+"]["+seccionalFiscaliaVO+"]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		}finally{         
            if (rst != null ) {
                try {
                	rst.close();
                } catch (SQLException se) {
                	logger.warn("Excepci?n al cerrar resultset: ",se);
                }
            }
            if (ps != null) {
                try {
                	ps.close();
                } catch (SQLException se) {
                	logger.warn("Excepci?n al cerrar statement: ",se);
                }
            }
		}
		
		return seccionalFiscaliaVO;
	}
	
	/**
	 * Inserts every element with one prepared statement; unlike the single-row insert, no
	 * generated keys are read back, so the elements' ids stay unchanged, and a null collection
	 * fails with a NullPointerException at the emptiness check.
	 */
	public void insertar(Collection<SeccionalFiscaliaVO> elementCollection) throws ApplicationException{
		OraclePreparedStatement ps = null;
		// An empty collection returns before any statement is prepared.
		if (elementCollection.isEmpty()) {
			return;
		}
		
		try {
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS,new String[]{"ID_SOI_SECCIONAL_FISCALIA"});
			// With Oracle update batching, each executeUpdate queues the bound row and the driver
			// sends the queue once it reaches this count; because the count equals the collection
			// size, three elements, for example, are sent together on the third call.
			ps.setExecuteBatch(elementCollection.size());
			
			for (SeccionalFiscaliaVO seccionalFiscaliaVO : elementCollection) {
				bindInsertStatementValues(ps, seccionalFiscaliaVO);
				logger.debug("[OracleSeccionalFiscaliaDAO.insertar(Collection<SeccionalFiscaliaVO>)]["+SQL_INS+"]["+seccionalFiscaliaVO+"]");
	            
				// Binding again after a queued execute overwrites the parameters for the next row,
				// so binding and executing must stay paired inside the loop.
				ps.executeUpdate();
			}
			
			// Flushes anything still queued; this is needed whenever the loop ends before the
			// batch count is reached.
			ps.sendBatch();

		} catch (SQLException se) {
			// Unlike the other error logs, this one omits the value objects, so the failing
			// element is not identified in the log.
			logger.error("[ERROR][OracleSeccionalFiscaliaDAO.insertar(Collection<SeccionalFiscaliaVO>)]["+SQL_INS+"]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		}finally{         
            if (ps != null) {
                try {
                	ps.close();
                } catch (SQLException se) {
                	logger.warn("Excepci\u00f3n al cerrar statement: ",se);
                }
            }
		}

	}
	
	/**
	 * Returns the object it was given, unchanged; the affected row count is ignored, so a missing
	 * row is not reported.
	 */
	public SeccionalFiscaliaVO updateByPK(SeccionalFiscaliaVO seccionalFiscaliaVO) throws ApplicationException{
		PreparedStatement ps = null;

		try {
			Connection conn = this.getConnection();
			
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			
			bindUpdateStatementValues(ps, seccionalFiscaliaVO);
			
			ps.executeUpdate();
			
			logger.debug("[OracleSeccionalFiscaliaDAO.updateByPK(SeccionalFiscaliaVO)]["+SQL_UPD_BY_PK+"]["+seccionalFiscaliaVO+"]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleSeccionalFiscaliaDAO.updateByPK(SeccionalFiscaliaVO)]["+SQL_UPD_BY_PK+"]["+seccionalFiscaliaVO+"]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		}finally{         
            if (ps != null) {
                try {
                	ps.close();
                } catch (SQLException se) {
                	logger.warn("Excepci?n al cerrar statement: ",se);
                }
            }
		}
		
		return seccionalFiscaliaVO;
	}

	/**
	 * Only the id of the argument is used; the result is a new object, or null when no row
	 * matches.
	 */
	public SeccionalFiscaliaVO findByPk(SeccionalFiscaliaVO seccionalFiscaliaVO) throws ApplicationException{
		PreparedStatement ps = null;
		ResultSet rst = null;
		  
		SeccionalFiscaliaVO seccionalFiscaliaVOFound = null;
		
		try {
			Connection conn = this.getConnection();
			
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			
			bindSelectStatementValues(ps, seccionalFiscaliaVO);
			
			rst = ps.executeQuery();
			
			// Only the first row is read, because the query filters on the primary key.
			if(rst.next()){
				seccionalFiscaliaVOFound = new SeccionalFiscaliaVO();
				
				buildVOForSelects(rst, seccionalFiscaliaVOFound);
			}
			
			logger.debug("[OracleSeccionalFiscaliaDAO.findByPk(SeccionalFiscaliaVO)]["+SQL_SEL_BY_PK+"]["+seccionalFiscaliaVO+"]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleSeccionalFiscaliaDAO.findByPk(SeccionalFiscaliaVO)]["+SQL_SEL_BY_PK+"]["+seccionalFiscaliaVO+"]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		}finally{         
            if (rst != null ) {
                try {
                	rst.close();
                } catch (SQLException se) {
                	// These close failures are logged without a message, using only the exception
                	// itself.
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
		
		return seccionalFiscaliaVOFound;
	}
	
	/**
	 * Returns a new list built from one fresh value object per matching row; when nothing matches
	 * the list is empty, not null.
	 */
	public Collection<SeccionalFiscaliaVO> findSeccionalPorApte(SeccionalFiscaliaVO seccionalFiscaliaVO) throws ApplicationException{
		PreparedStatement ps = null;
		ResultSet rst = null;
		  
		Collection<SeccionalFiscaliaVO> seccionalFiscaliaVOFound = new ArrayList<SeccionalFiscaliaVO>();
		
		try {
			Connection conn = this.getConnection();
			
			ps = conn.prepareStatement(SQL_SEL_SECCIONALPORAPTE);
			
			bindSelectStatementSeccionalPorApte(ps, seccionalFiscaliaVO);
			
			rst = ps.executeQuery();
			
			while(rst.next()){
				SeccionalFiscaliaVO seccionalFiscaliaVOElement = new SeccionalFiscaliaVO();
				
				buildVOForSelects(rst, seccionalFiscaliaVOElement);
				
				seccionalFiscaliaVOFound.add(seccionalFiscaliaVOElement);
			}
			
			logger.debug("[OracleSeccionalFiscaliaDAO.findSeccionalPorApte(SeccionalFiscaliaVO)]["+SQL_SEL_SECCIONALPORAPTE+"]["+seccionalFiscaliaVO+"]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleSeccionalFiscaliaDAO.findSeccionalPorApte(SeccionalFiscaliaVO)]["+SQL_SEL_SECCIONALPORAPTE+"]["+seccionalFiscaliaVO+"]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		}finally{         
            if (rst != null ) {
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
		
		return seccionalFiscaliaVOFound;
	}
	
	/**
	 * All three values are bound without null checks, so the active flag and the identification
	 * type must be non-null to unbox into ints. The number is bound exactly as passed, without the
	 * upper-casing the insert and update binders apply, so it is compared with the stored text as
	 * given.
	 */
	private void bindSelectStatementSeccionalPorApte(PreparedStatement ps, SeccionalFiscaliaVO seccionalFiscaliaVO) throws SQLException{
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		
		stm.setIntAtName("vigente",seccionalFiscaliaVO.getVigente());
		stm.setIntAtName("idSoiTpIdentificacion",seccionalFiscaliaVO.getIdSoiTpIdentificacion());
		stm.setStringAtName("numeroIdentificacion",seccionalFiscaliaVO.getNumeroIdentificacion());
	}
}
