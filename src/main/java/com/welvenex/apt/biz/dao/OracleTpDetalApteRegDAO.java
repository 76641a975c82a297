/*
 * Reads and writes rows of SOI_TP_DETAL_APTE_REG over a JDBC connection passed to the constructor
 * and read back through getConnection(). Each public method prepares one of the named-parameter
 * SQL strings and hands the statement to a private bind helper, which casts it to
 * OraclePreparedStatement and sets values by parameter name. The method then runs the statement
 * and closes its own result set and statement in finally. Strings are upper-cased on write but
 * read back as stored, and null fields are bound as SQL NULL. Any SQLException is wrapped in a
 * SystemException with the general code, and the single-row methods also log it with the SQL text
 * and the VO.
 */
package com.welvenex.apt.biz.dao;

import com.welvenex.apt.biz.model.TpDetalApteRegVO;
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

public class OracleTpDetalApteRegDAO extends CommonDAO {
	
	/**
	 * Debug and error lines built with this logger print the whole SQL string and the VO's
	 * toString, so what they contain depends on TpDetalApteRegVO.toString.
	 */
	private static final Logger logger = Logger.getLogger(OracleTpDetalApteRegDAO.class.getName());

	/**
	 * Insert statement for table <code>SOI_TP_DETAL_APTE_REG</code>.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_TP_DETAL_APTE_REG (TIPO_DATO, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, DESCRIPCION, NOMBRE, ID_SOI_TP_DETAL_APTE_REG) VALUES (:tipoDato, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :descripcion, :nombre, SEQ_SOI_TP_DETAL_APTE_REG.NEXTVAL)";
	
	/**
	 * Update by primary key statement for table <code>SOI_TP_DETAL_APTE_REG</code>.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_TP_DETAL_APTE_REG SET TIPO_DATO = :tipoDato, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, DESCRIPCION = :descripcion, NOMBRE = :nombre WHERE ID_SOI_TP_DETAL_APTE_REG = :idSoiTpDetalApteReg";
	
	/**
	 * Select by primary key statement for table <code>SOI_TP_DETAL_APTE_REG</code>.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_TP_DETAL_APTE_REG.TIPO_DATO tipoDato, SOI_TP_DETAL_APTE_REG.IP_MODIFICACION ipModificacion, SOI_TP_DETAL_APTE_REG.FECHA_MODIFICACION fechaModificacion, SOI_TP_DETAL_APTE_REG.USUARIO_MODIFICACION usuarioModificacion, SOI_TP_DETAL_APTE_REG.IP_CREACION ipCreacion, SOI_TP_DETAL_APTE_REG.FECHA_CREACION fechaCreacion, SOI_TP_DETAL_APTE_REG.USUARIO_CREACION usuarioCreacion, SOI_TP_DETAL_APTE_REG.DESCRIPCION descripcion, SOI_TP_DETAL_APTE_REG.NOMBRE nombre, SOI_TP_DETAL_APTE_REG.ID_SOI_TP_DETAL_APTE_REG idSoiTpDetalApteReg FROM SOI_TP_DETAL_APTE_REG WHERE SOI_TP_DETAL_APTE_REG.ID_SOI_TP_DETAL_APTE_REG = :idSoiTpDetalApteReg ";
	

	/**
	 * Only the connection is handed to CommonDAO. The methods below never commit or close it,
	 * closing only their own statements and result sets, so the caller owns the transaction and
	 * the connection's lifetime.
	 */
	public OracleTpDetalApteRegDAO(Connection conn) {
		super(conn);
	}

	/**
	 * Binds the nine named insert parameters. No id is bound because SQL_INS takes
	 * ID_SOI_TP_DETAL_APTE_REG from SEQ_SOI_TP_DETAL_APTE_REG.NEXTVAL, so any id already on the VO
	 * is ignored. Non-null strings are upper-cased, so a nombre of "Peso" is stored as "PESO".
	 * Calendars are turned into SQL timestamps by CalendarConverter.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, TpDetalApteRegVO tpDetalApteRegVO) throws SQLException {

		// The cast needs a statement from the Oracle driver, because the *AtName setters exist
		// only on OraclePreparedStatement. A statement from any other driver fails here with
		// ClassCastException.
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		
		// getTipoDato returns a boxed value, checked for null first because setIntAtName takes a
		// primitive and would fail on unboxing null.
		if(tpDetalApteRegVO.getTipoDato()!=null){
			stm.setIntAtName("tipoDato", tpDetalApteRegVO.getTipoDato());
		}else{
			stm.setNullAtName("tipoDato", java.sql.Types.NUMERIC);
		}
		if(tpDetalApteRegVO.getIpModificacion()!=null){
			stm.setStringAtName("ipModificacion",tpDetalApteRegVO.getIpModificacion().toUpperCase());
		}else{
			stm.setNullAtName("ipModificacion", java.sql.Types.VARCHAR);
		}
		if(tpDetalApteRegVO.getFechaModificacion()!=null){
			stm.setTimestampAtName("fechaModificacion",CalendarConverter.getSqlTimestampFromCalendar(tpDetalApteRegVO.getFechaModificacion()));
		}else{
			stm.setNullAtName("fechaModificacion", java.sql.Types.TIMESTAMP);
		}
		if(tpDetalApteRegVO.getUsuarioModificacion()!=null){
			stm.setStringAtName("usuarioModificacion",tpDetalApteRegVO.getUsuarioModificacion().toUpperCase());
		}else{
			stm.setNullAtName("usuarioModificacion", java.sql.Types.VARCHAR);
		}
		if(tpDetalApteRegVO.getIpCreacion()!=null){
			stm.setStringAtName("ipCreacion",tpDetalApteRegVO.getIpCreacion().toUpperCase());
		}else{
			stm.setNullAtName("ipCreacion", java.sql.Types.VARCHAR);
		}
		if(tpDetalApteRegVO.getFechaCreacion()!=null){
			stm.setTimestampAtName("fechaCreacion",CalendarConverter.getSqlTimestampFromCalendar(tpDetalApteRegVO.getFechaCreacion()));
		}else{
			stm.setNullAtName("fechaCreacion", java.sql.Types.TIMESTAMP);
		}
		if(tpDetalApteRegVO.getUsuarioCreacion()!=null){
			stm.setStringAtName("usuarioCreacion",tpDetalApteRegVO.getUsuarioCreacion().toUpperCase());
		}else{
			stm.setNullAtName("usuarioCreacion", java.sql.Types.VARCHAR);
		}
		if(tpDetalApteRegVO.getDescripcion()!=null){
			stm.setStringAtName("descripcion",tpDetalApteRegVO.getDescripcion().toUpperCase());
		}else{
			stm.setNullAtName("descripcion", java.sql.Types.VARCHAR);
		}
		if(tpDetalApteRegVO.getNombre()!=null){
			stm.setStringAtName("nombre",tpDetalApteRegVO.getNombre().toUpperCase());
		}else{
			stm.setNullAtName("nombre", java.sql.Types.VARCHAR);
		}

	}

	/**
	 * Sets the same nine values as the insert binder, plus the key for the WHERE clause. Every
	 * column is overwritten, creation audit fields included, so a VO whose fechaCreacion is null
	 * clears the stored date rather than keeping it.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, TpDetalApteRegVO tpDetalApteRegVO) throws SQLException {

		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		
		if(tpDetalApteRegVO.getTipoDato()!=null){
			stm.setIntAtName("tipoDato", tpDetalApteRegVO.getTipoDato());
		}else{
			stm.setNullAtName("tipoDato", java.sql.Types.NUMERIC);
		}
		if(tpDetalApteRegVO.getIpModificacion()!=null){
			stm.setStringAtName("ipModificacion",tpDetalApteRegVO.getIpModificacion().toUpperCase());
		}else{
			stm.setNullAtName("ipModificacion", java.sql.Types.VARCHAR);
		}
		if(tpDetalApteRegVO.getFechaModificacion()!=null){
			stm.setTimestampAtName("fechaModificacion",CalendarConverter.getSqlTimestampFromCalendar(tpDetalApteRegVO.getFechaModificacion()));
		}else{
			stm.setNullAtName("fechaModificacion", java.sql.Types.TIMESTAMP);
		}
		if(tpDetalApteRegVO.getUsuarioModificacion()!=null){
			stm.setStringAtName("usuarioModificacion",tpDetalApteRegVO.getUsuarioModificacion().toUpperCase());
		}else{
			stm.setNullAtName("usuarioModificacion", java.sql.Types.VARCHAR);
		}
		if(tpDetalApteRegVO.getIpCreacion()!=null){
			stm.setStringAtName("ipCreacion",tpDetalApteRegVO.getIpCreacion().toUpperCase());
		}else{
			stm.setNullAtName("ipCreacion", java.sql.Types.VARCHAR);
		}
		if(tpDetalApteRegVO.getFechaCreacion()!=null){
			stm.setTimestampAtName("fechaCreacion",CalendarConverter.getSqlTimestampFromCalendar(tpDetalApteRegVO.getFechaCreacion()));
		}else{
			stm.setNullAtName("fechaCreacion", java.sql.Types.TIMESTAMP);
		}
		if(tpDetalApteRegVO.getUsuarioCreacion()!=null){
			stm.setStringAtName("usuarioCreacion",tpDetalApteRegVO.getUsuarioCreacion().toUpperCase());
		}else{
			stm.setNullAtName("usuarioCreacion", java.sql.Types.VARCHAR);
		}
		if(tpDetalApteRegVO.getDescripcion()!=null){
			stm.setStringAtName("descripcion",tpDetalApteRegVO.getDescripcion().toUpperCase());
		}else{
			stm.setNullAtName("descripcion", java.sql.Types.VARCHAR);
		}
		if(tpDetalApteRegVO.getNombre()!=null){
			stm.setStringAtName("nombre",tpDetalApteRegVO.getNombre().toUpperCase());
		}else{
			stm.setNullAtName("nombre", java.sql.Types.VARCHAR);
		}
		
		// With a null id the WHERE clause compares against NULL, which matches no row. The update
		// then changes nothing and raises no error.
		if(tpDetalApteRegVO.getIdSoiTpDetalApteReg()!=null){
			stm.setLongAtName("idSoiTpDetalApteReg", tpDetalApteRegVO.getIdSoiTpDetalApteReg());
		}else{
			stm.setNullAtName("idSoiTpDetalApteReg", java.sql.Types.NUMERIC);
		}

	}

	/**
	 * Binds only the key. Because the getter is compared to null elsewhere it returns a boxed
	 * value, so a null id throws NullPointerException while unboxing, before the query runs. That
	 * exception is not wrapped in SystemException.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, TpDetalApteRegVO tpDetalApteRegVO) throws SQLException {

		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		
		stm.setLongAtName("idSoiTpDetalApteReg", tpDetalApteRegVO.getIdSoiTpDetalApteReg());

	}

	/**
	 * Copies the aliased columns of SQL_SEL_BY_PK into a fresh VO. Each column except tipoDato and
	 * the id is set only when not null, leaving the VO's defaults otherwise. Each getter is called
	 * twice: once to test and once to copy.
	 */
	private void buildVOForSelects(ResultSet rst, TpDetalApteRegVO tpDetalApteRegVO) throws SQLException {

		// ResultSet.getInt returns 0 for SQL NULL, so a null TIPO_DATO is read back as 0, not as
		// null.
		tpDetalApteRegVO.setTipoDato(rst.getInt("tipoDato"));
		
		if(rst.getString("ipModificacion")!=null){
			tpDetalApteRegVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		
		if(rst.getTimestamp("fechaModificacion")!=null){
			tpDetalApteRegVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		
		if(rst.getString("usuarioModificacion")!=null){
			tpDetalApteRegVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		
		if(rst.getString("ipCreacion")!=null){
			tpDetalApteRegVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		
		if(rst.getTimestamp("fechaCreacion")!=null){
			tpDetalApteRegVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}
		
		if(rst.getString("usuarioCreacion")!=null){
			tpDetalApteRegVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		
		if(rst.getString("descripcion")!=null){
			tpDetalApteRegVO.setDescripcion(rst.getString("descripcion"));
		}
		
		if(rst.getString("nombre")!=null){
			tpDetalApteRegVO.setNombre(rst.getString("nombre"));
		}
		
		// ResultSet.getLong likewise gives 0 if the column is NULL.
		tpDetalApteRegVO.setIdSoiTpDetalApteReg(rst.getLong("idSoiTpDetalApteReg"));

	}
  
	/**
	 * Insert of table
	 * @param tpDetalApteRegVO
	 * @return the inserted record with its generated id
	 * @throws ApplicationException
	 */
	public TpDetalApteRegVO insertar(TpDetalApteRegVO tpDetalApteRegVO) throws ApplicationException {
		// The VO is bound, inserted, and then filled with its generated id. The same object is
		// mutated and returned, not a copy.
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = getConnection();
			// Naming the id column asks the driver to return the sequence value, so that
			// getGeneratedKeys can read it after the insert.
			ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_TP_DETAL_APTE_REG" });
			
			this.bindInsertStatementValues(ps, tpDetalApteRegVO);

			ps.executeUpdate();

			rst = ps.getGeneratedKeys();

			// If the driver returns no key row, the VO keeps whatever id it came in with.
			if (rst.next()) {
				tpDetalApteRegVO.setIdSoiTpDetalApteReg( rst.getLong(1));
			}

			// This is logged only after the insert succeeds, so the logged VO already carries the
			// generated id.
			logger.debug("[OracleTpDetalApteRegDAO.insertar(TpDetalApteRegVO)][" + SQL_INS + "]" + "[" + tpDetalApteRegVO + "]");
			
			return tpDetalApteRegVO;
			
		} catch (SQLException se) {
			logger.error("[ERROR][OracleTpDetalApteRegDAO.insertar(TpDetalApteRegVO)][" + SQL_INS + "]" + "[" + tpDetalApteRegVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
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
	}

	
	/**
	 * Batch insert of table
	 * @param elementCollection
	 * @throws ApplicationException
	 */
	public void insertar(Collection<TpDetalApteRegVO> elementCollection) throws ApplicationException {
		// An empty collection returns before any statement is prepared. A null collection throws
		// NullPointerException here.
		if (elementCollection.isEmpty()) {
			return;
		}
		OraclePreparedStatement ps = null;
		
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_TP_DETAL_APTE_REG" });
			// This turns on Oracle update batching with the batch value equal to the collection
			// size. Each executeUpdate queues a row, and the driver sends the batch when the count
			// is reached. With three VOs, the first two calls queue and the third sends all three.
			ps.setExecuteBatch(elementCollection.size());
			
			// The same statement is rebound for each element. Generated keys are never read, so
			// the VOs' ids stay unset after a batch insert.
			for (TpDetalApteRegVO tpDetalApteRegVO : elementCollection) {
			
				this.bindInsertStatementValues(ps, tpDetalApteRegVO);
	
				logger.debug("[OracleTpDetalApteRegDAO.insertar(Collection<TpDetalApteRegVO>)][" + SQL_INS + "]" + "[" + tpDetalApteRegVO + "]");
				
				ps.executeUpdate();
	
			}
			
			// Flushes any rows still queued; if the loop already reached the batch size, nothing
			// is pending.
			ps.sendBatch();
			
		} catch (SQLException se) {
			// Unlike the single-row methods, this path does not log the error before wrapping it.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ",se);
				}
			}
			
		}
	}

	
	
	/**
	 * Update of table
	 * @param tpDetalApteRegVO
	 * @return the updated record
	 * @throws ApplicationException
	 */
	public TpDetalApteRegVO updateByPK(TpDetalApteRegVO tpDetalApteRegVO) throws ApplicationException {
		// Runs the update and returns the same VO it received. The affected-row count from
		// executeUpdate is ignored, so an id that matches no row still returns normally.
		PreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			this.bindUpdateStatementValues(ps, tpDetalApteRegVO);
			ps.executeUpdate();

			logger.debug("[OracleTpDetalApteRegDAO.updateByPK(TpDetalApteRegVO)][" + SQL_UPD_BY_PK + "]" + "[" + tpDetalApteRegVO + "]");
			
			return tpDetalApteRegVO;

		} catch (SQLException se) {
			logger.error("[ERROR][OracleTpDetalApteRegDAO.updateByPK(TpDetalApteRegVO)][" + SQL_UPD_BY_PK + "]" + "[" + tpDetalApteRegVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ",se);
				}
			}
		}
	}



	

	/**
	 * Select PK of table
	 * @param tpDetalApteRegVO
	 * @return the record found, or null if none matches
	 * @throws ApplicationException
	 */
	public TpDetalApteRegVO findByPk(TpDetalApteRegVO tpDetalApteRegVO) throws ApplicationException {
		// Only the id of the argument is used. The result is a new VO built from the row, or null
		// when no row matches.
		PreparedStatement ps = null;
		ResultSet rst = null;
		TpDetalApteRegVO tpDetalApteRegVOFound = null;

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			
			this.bindSelectStatementValues(ps, tpDetalApteRegVO);

			rst = ps.executeQuery();

			// Only the first row, if any, is read. When there is none, tpDetalApteRegVOFound stays
			// null and is returned as such.
			if (rst.next()) {
				tpDetalApteRegVOFound = new TpDetalApteRegVO();
				this.buildVOForSelects(rst, tpDetalApteRegVOFound);
			}

			// The argument VO is logged here, not the found row.
			logger.debug("[OracleTpDetalApteRegDAO.findByPk(TpDetalApteRegVO)][" + SQL_SEL_BY_PK + "]" + "[" + tpDetalApteRegVO + "]");
			
			return tpDetalApteRegVOFound;

		} catch (SQLException se) {
			logger.error("[ERROR][OracleTpDetalApteRegDAO.findByPk(TpDetalApteRegVO)][" + SQL_SEL_BY_PK + "]" + "[" + tpDetalApteRegVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before the statement. A failure in either close is only
			// logged, so it cannot hide the result or an exception already thrown.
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

};
