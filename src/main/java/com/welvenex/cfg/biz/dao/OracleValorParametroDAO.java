/*
 * Reads and writes rows of the SOI_VALOR_PARAMETRO table through a JDBC connection given at
 * construction, mapping each row to and from a ValorParametroVO. Every SQL text uses Oracle named
 * bind markers. Each public method prepares its SQL, passes the statement to a private bind helper
 * that casts it to OraclePreparedStatement and sets values by name, then executes it. Both select
 * methods share buildVOForSelects to turn rows into objects. An SQLException is rethrown as a
 * SystemException with the general system code, and statements and result sets are closed in
 * finally blocks; the connection itself is never closed here.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.ValorParametroVO;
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
 * Keeps no state of its own beyond what CommonDAO holds from the constructor, so every method runs
 * on that one connection; commit and rollback are not called here.
 */
public final class OracleValorParametroDAO extends CommonDAO {

	private static final Logger logger = Logger.getLogger(OracleValorParametroDAO.class.getName());

	/**
	 * The key column is filled by SEQ_SOI_VALOR_PARAMETRO.nextval inside the statement, so no
	 * value is bound for it; the fourteen named markers must stay in step with
	 * bindInsertStatementValues, which sets each of them by name.
	 */
	private static final String SQL_INS = 
	"INSERT INTO SOI_VALOR_PARAMETRO " +
	"(IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, VIGENTE, FECHA_INICIO_VIGENCIA, VALOR_CADENA, VALOR_FECHA, VALOR_NUMERICO, ID_SOI_PARAMETRO, ID_SOI_VALOR_PARAMETRO) " +
	"VALUES " +
	"(:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :causaFinVigencia, :fechaFinVigencia, :vigente, :fechaInicioVigencia, :valorCadena, :valorFecha, :valorNumerico, :idSoiParametro, SEQ_SOI_VALOR_PARAMETRO.nextval)";  

	/**
	 * Rewrites every column of the matching row, the creation audit columns included, so a null
	 * field in the VO clears that column.
	 */
	private static final String SQL_UPD_BY_PK = 
	"UPDATE SOI_VALOR_PARAMETRO " +
	"SET " +
	"IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, VIGENTE = :vigente, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VALOR_CADENA = :valorCadena, VALOR_FECHA = :valorFecha, VALOR_NUMERICO = :valorNumerico, ID_SOI_PARAMETRO = :idSoiParametro " +
	"WHERE " +
	"ID_SOI_VALOR_PARAMETRO = :idSoiValorParametro";  

	/**
	 * Column aliases repeat the VO property names, and buildVOForSelects reads columns by these
	 * aliases, so renaming an alias here means renaming it there too.
	 */
	private static final String SQL_SEL_BY_PK = 
	"SELECT " +
	"SOI_VALOR_PARAMETRO.IP_MODIFICACION ipModificacion, SOI_VALOR_PARAMETRO.FECHA_MODIFICACION fechaModificacion, SOI_VALOR_PARAMETRO.USUARIO_MODIFICACION usuarioModificacion, SOI_VALOR_PARAMETRO.IP_CREACION ipCreacion, SOI_VALOR_PARAMETRO.FECHA_CREACION fechaCreacion, SOI_VALOR_PARAMETRO.USUARIO_CREACION usuarioCreacion, SOI_VALOR_PARAMETRO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_VALOR_PARAMETRO.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_VALOR_PARAMETRO.VIGENTE vigente, SOI_VALOR_PARAMETRO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_VALOR_PARAMETRO.VALOR_CADENA valorCadena, SOI_VALOR_PARAMETRO.VALOR_FECHA valorFecha, SOI_VALOR_PARAMETRO.VALOR_NUMERICO valorNumerico, SOI_VALOR_PARAMETRO.ID_SOI_PARAMETRO idSoiParametro, SOI_VALOR_PARAMETRO.ID_SOI_VALOR_PARAMETRO idSoiValorParametro " +
	"FROM " +
	"SOI_VALOR_PARAMETRO " +
	"WHERE " +
	"SOI_VALOR_PARAMETRO.ID_SOI_VALOR_PARAMETRO = :idSoiValorParametro ";  
	
	/**
	 * Same projection as SQL_SEL_BY_PK, filtered by parent parameter id and with no ORDER BY, so
	 * rows come back in whatever order the database returns; the marker name ID_SOI_PARAMETRO must
	 * match the one in bindSelectStatementporIdParametro.
	 */
	private static final String SQL_SEL_PORIDPARAMETRO = 
			"SELECT " +
			"SOI_VALOR_PARAMETRO.IP_MODIFICACION ipModificacion, SOI_VALOR_PARAMETRO.FECHA_MODIFICACION fechaModificacion, SOI_VALOR_PARAMETRO.USUARIO_MODIFICACION usuarioModificacion, SOI_VALOR_PARAMETRO.IP_CREACION ipCreacion, SOI_VALOR_PARAMETRO.FECHA_CREACION fechaCreacion, SOI_VALOR_PARAMETRO.USUARIO_CREACION usuarioCreacion, SOI_VALOR_PARAMETRO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_VALOR_PARAMETRO.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_VALOR_PARAMETRO.VIGENTE vigente, SOI_VALOR_PARAMETRO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_VALOR_PARAMETRO.VALOR_CADENA valorCadena, SOI_VALOR_PARAMETRO.VALOR_FECHA valorFecha, SOI_VALOR_PARAMETRO.VALOR_NUMERICO valorNumerico, SOI_VALOR_PARAMETRO.ID_SOI_PARAMETRO idSoiParametro, SOI_VALOR_PARAMETRO.ID_SOI_VALOR_PARAMETRO idSoiValorParametro " +
			"FROM " +
			"SOI_VALOR_PARAMETRO " +
			"WHERE " +
			"SOI_VALOR_PARAMETRO.ID_SOI_PARAMETRO = :ID_SOI_PARAMETRO ";  

	public OracleValorParametroDAO(Connection conn) {
		super(conn);
	}

	/**
	 * Sets the fourteen markers of SQL_INS from the VO: a non-null field goes through a
	 * type-specific setter, a null one through setNullAtName with a matching java.sql.Types code.
	 * The cast needs an Oracle driver statement; any other PreparedStatement fails with
	 * ClassCastException.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, ValorParametroVO valorParametroVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (valorParametroVO.getIpModificacion() != null) {
			// Audit and end-of-validity text is stored upper-cased, so "usr01" is written as
			// "USR01"; valorCadena below is the only text column written unchanged.
			stm.setStringAtName("ipModificacion", valorParametroVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		
			
		if (valorParametroVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar( valorParametroVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		
		if (valorParametroVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", valorParametroVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		
		if (valorParametroVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", valorParametroVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		
			
		if (valorParametroVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar( valorParametroVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		
		if (valorParametroVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", valorParametroVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		
		if (valorParametroVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", valorParametroVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		
			
		if (valorParametroVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar( valorParametroVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		
		if (valorParametroVO.getVigente() != null) {
			// The null check comes before unboxing to int, so a missing value reaches the database
			// as NULL rather than as 0.
			stm.setIntAtName("vigente", valorParametroVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		
			
		if (valorParametroVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar( valorParametroVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		
		if (valorParametroVO.getValorCadena() != null) {
			stm.setStringAtName("valorCadena", valorParametroVO.getValorCadena());
		} else {
			stm.setNullAtName("valorCadena", Types.VARCHAR);
		}
		
			
		if (valorParametroVO.getValorFecha() != null) {
			stm.setTimestampAtName("valorFecha", CalendarConverter.getSqlTimestampFromCalendar( valorParametroVO.getValorFecha()));
		} else {
			stm.setNullAtName("valorFecha", Types.TIMESTAMP);
		}
		
		if (valorParametroVO.getValorNumerico() != null) {
			stm.setBigDecimalAtName("valorNumerico", valorParametroVO.getValorNumerico());
		} else {
			stm.setNullAtName("valorNumerico", Types.NUMERIC);
		}
		
		if (valorParametroVO.getIdSoiParametro() != null) {
			stm.setIntAtName("idSoiParametro", valorParametroVO.getIdSoiParametro());
		} else {
			stm.setNullAtName("idSoiParametro", Types.NUMERIC);
		}
		
	}

	/**
	 * Binds the same thirteen data markers exactly as bindInsertStatementValues does, case
	 * conversion included, so inserted and updated rows store the same forms, plus the key marker
	 * used in the WHERE clause.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, ValorParametroVO valorParametroVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (valorParametroVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", valorParametroVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		
			
		if (valorParametroVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar( valorParametroVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		
		if (valorParametroVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", valorParametroVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		
		if (valorParametroVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", valorParametroVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		
			
		if (valorParametroVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar( valorParametroVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		
		if (valorParametroVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", valorParametroVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		
		if (valorParametroVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", valorParametroVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		
			
		if (valorParametroVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar( valorParametroVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		
		if (valorParametroVO.getVigente() != null) {
			stm.setIntAtName("vigente", valorParametroVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		
			
		if (valorParametroVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar( valorParametroVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		
		if (valorParametroVO.getValorCadena() != null) {
			stm.setStringAtName("valorCadena", valorParametroVO.getValorCadena());
		} else {
			stm.setNullAtName("valorCadena", Types.VARCHAR);
		}
		
			
		if (valorParametroVO.getValorFecha() != null) {
			stm.setTimestampAtName("valorFecha", CalendarConverter.getSqlTimestampFromCalendar( valorParametroVO.getValorFecha()));
		} else {
			stm.setNullAtName("valorFecha", Types.TIMESTAMP);
		}
		
		if (valorParametroVO.getValorNumerico() != null) {
			stm.setBigDecimalAtName("valorNumerico", valorParametroVO.getValorNumerico());
		} else {
			stm.setNullAtName("valorNumerico", Types.NUMERIC);
		}
		
		if (valorParametroVO.getIdSoiParametro() != null) {
			stm.setIntAtName("idSoiParametro", valorParametroVO.getIdSoiParametro());
		} else {
			stm.setNullAtName("idSoiParametro", Types.NUMERIC);
		}
		
		// Binding NULL here makes the WHERE clause match no row, because a comparison with NULL is
		// never true in SQL, so the update then changes nothing and raises no error.
		if (valorParametroVO.getIdSoiValorParametro() != null) {
			stm.setIntAtName("idSoiValorParametro", valorParametroVO.getIdSoiValorParametro());
		} else {
			stm.setNullAtName("idSoiValorParametro", Types.NUMERIC);
		}
		
	}
	
	/**
	 * Binds only the key for SQL_SEL_BY_PK; the value is unboxed to int, so the VO must carry a
	 * non-null idSoiValorParametro.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, ValorParametroVO valorParametroVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setIntAtName("idSoiValorParametro", valorParametroVO.getIdSoiValorParametro());
	}

	/**
	 * Copies one result row into the given VO by column alias. Nullable columns are copied only
	 * when non-null, so a NULL column leaves the VO's field as it was; the select methods pass a
	 * fresh VO each time for this reason.
	 */
	private void buildVOForSelects(ResultSet rst, ValorParametroVO valorParametroVO) throws SQLException {
		if (rst.getString("ipModificacion") != null) {
			valorParametroVO.setIpModificacion(rst.getString("ipModificacion"));			
		}
		
		if (rst.getTimestamp("fechaModificacion") != null) {
			valorParametroVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));			
		}
		if (rst.getString("usuarioModificacion") != null) {
			valorParametroVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));			
		}
		
		if (rst.getString("ipCreacion") != null) {
			valorParametroVO.setIpCreacion(rst.getString("ipCreacion"));			
		}
		
		if (rst.getTimestamp("fechaCreacion") != null) {
			valorParametroVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));			
		}
		if (rst.getString("usuarioCreacion") != null) {
			valorParametroVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));			
		}
		
		if (rst.getString("causaFinVigencia") != null) {
			valorParametroVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));			
		}
		
		if (rst.getTimestamp("fechaFinVigencia") != null) {
			valorParametroVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));			
		}
		// getInt returns 0 for SQL NULL, so a row without a vigente value comes back as 0, not as
		// an unset field like the columns above.
		valorParametroVO.setVigente(rst.getInt("vigente"));
		
		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			valorParametroVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));			
		}
		
		if (rst.getString("valorCadena") != null) {
			valorParametroVO.setValorCadena(rst.getString("valorCadena"));			
		}
		
		if (rst.getTimestamp("valorFecha") != null) {
			valorParametroVO.setValorFecha(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("valorFecha")));			
		}
		
		if (rst.getBigDecimal("valorNumerico") != null) {
			valorParametroVO.setValorNumerico(rst.getBigDecimal("valorNumerico"));			
		}
		// Both ids follow the same getInt rule: a NULL parent id reads back as 0.
		valorParametroVO.setIdSoiParametro(rst.getInt("idSoiParametro"));
		valorParametroVO.setIdSoiValorParametro(rst.getInt("idSoiValorParametro"));
	}

	/**
	 * Inserts one row and returns the same VO instance with idSoiValorParametro set to the
	 * sequence value; no other field is reread, so text that was upper-cased in the table keeps
	 * its original case in the returned object.
	 */
	public ValorParametroVO insertar(ValorParametroVO valorParametroVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null; 
		try {
			Connection conn = getConnection();
			// Naming the key column asks the driver to return that column after execution, which
			// is how the sequence value reaches getGeneratedKeys.
			ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_VALOR_PARAMETRO" });
			
			bindInsertStatementValues(ps, valorParametroVO);
					
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			// When no key row comes back, the VO's existing id is left unchanged.
			if (rst.next()) {                          
				valorParametroVO.setIdSoiValorParametro(rst.getInt(1));           
			}              			
			// Logged only after a successful insert, with the SQL text and the VO's string form
			// carrying its new id.
			logger.debug("[OracleValorParametroDAO.insertar(ValorParametroVO)][" + SQL_INS + "][" + valorParametroVO + "]");
			
			return valorParametroVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleValorParametroDAO.insertar(ValorParametroVO)][" + SQL_INS + "][" + valorParametroVO + "]", se); 
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement; a failure while closing is only
			// logged as a warning, so it neither hides the original exception nor replaces the
			// return value.
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar resultset: ", se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
			
		}
	}

	/**
	 * Inserts every element with one statement using the Oracle driver's update batching. Unlike
	 * the single insert it reads no generated keys back, so the elements' ids stay as they were.
	 */
	public void insertar(Collection<ValorParametroVO> elementCollection) throws ApplicationException {
		// An empty collection returns before any statement is prepared; a null collection throws
		// NullPointerException here.
		if (elementCollection.isEmpty()) {
			return;
		}
		OraclePreparedStatement ps = null;
		try {
			Connection	conn = getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS,new String[] {"ID_SOI_PARAMETRO"});
			// The batch size equals the element count, so each executeUpdate only queues its row
			// until the last one fills the batch; with three elements, rows one and two wait and
			// the third triggers the send of all three.
			ps.setExecuteBatch(elementCollection.size());
			for (ValorParametroVO valorParametroVO : elementCollection) {
				// Every marker is rebound on each pass, so no value from the previous element
				// carries into the next row.
				bindInsertStatementValues(ps, valorParametroVO);				
				logger.debug("[OracleValorParametroDAO.insertar(Collection<ValorParametroVO>)][" + SQL_INS + "][" + valorParametroVO + "]");
				ps.executeUpdate();
			}			
			// Sends any rows still queued before the statement is closed in the finally block.
			ps.sendBatch();
		} catch (SQLException se) {
			// Unlike the other methods, this path rethrows without logging; no rollback is issued
			// here, so undoing rows already sent is left to whoever owns the connection.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Writes every field of the VO over the row with its key and returns the same instance. The
	 * affected-row count from executeUpdate is discarded, so a missing row looks the same to the
	 * caller as a successful update.
	 */
	public ValorParametroVO updateByPK(ValorParametroVO valorParametroVO) throws ApplicationException {
		PreparedStatement ps = null;
		try {
			Connection	conn = getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, valorParametroVO);
			ps.executeUpdate();

			logger.debug("[OracleValorParametroDAO.updateByPK(ValorParametroVO)][" + SQL_UPD_BY_PK + "][" + valorParametroVO + "]");
			
			return valorParametroVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleValorParametroDAO.updateByPK(ValorParametroVO)][" + SQL_UPD_BY_PK + "][" + valorParametroVO + "]", se); 
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Looks up by the VO's idSoiValorParametro and returns a new VO built from the row, or null
	 * when no row matches; the argument is not modified.
	 */
	public ValorParametroVO findByPk(ValorParametroVO valorParametroVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		ValorParametroVO valorParametroVOFound = null;
		try {
			Connection	conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, valorParametroVO);
			rst = ps.executeQuery(); 
			// Only the first row is read even if the query returned more.
			if (rst.next()) {
				valorParametroVOFound = new ValorParametroVO();
				buildVOForSelects(rst, valorParametroVOFound);
			}

			logger.debug("[OracleValorParametroDAO.findByPk(ValorParametroVO)][" + SQL_SEL_BY_PK + "][" + valorParametroVO + "]");
			
			return valorParametroVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleValorParametroDAO.findByPk(ValorParametroVO)][" + SQL_SEL_BY_PK + "][" + valorParametroVO + "]", se); 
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
	 * Returns a new list with one VO per row whose ID_SOI_PARAMETRO equals the argument's
	 * idSoiParametro, or an empty list, not null, when nothing matches.
	 */
	public Collection<ValorParametroVO> findporIdParametro(
			ValorParametroVO valorParametroVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<ValorParametroVO> valorParametroVOFound = new ArrayList<ValorParametroVO>();
		try {
			Connection	conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_PORIDPARAMETRO);
			bindSelectStatementporIdParametro(ps, valorParametroVO);
			rst = ps.executeQuery(); 
			while (rst.next()) {
				ValorParametroVO valorParametroVOElement = new ValorParametroVO();
				// Each row gets its own fresh VO because buildVOForSelects skips NULL columns;
				// reusing one object would carry the previous row's values into the next.
				buildVOForSelects(rst, valorParametroVOElement);
				valorParametroVOFound.add(valorParametroVOElement);
			}

			logger.debug("[OracleValorParametroDAO.findporIdParametro(ValorParametroVO)][" + SQL_SEL_PORIDPARAMETRO + "][" + valorParametroVO + "]");
			
			return valorParametroVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleValorParametroDAO.findporIdParametro(ValorParametroVO)][" + SQL_SEL_PORIDPARAMETRO + "][" + valorParametroVO + "]", se); 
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
	 * Binds the parent id under the upper-case marker name that SQL_SEL_PORIDPARAMETRO uses; the
	 * value is unboxed to int, so the argument's idSoiParametro must not be null.
	 */
	private void bindSelectStatementporIdParametro(PreparedStatement ps, ValorParametroVO valorParametroVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setIntAtName("ID_SOI_PARAMETRO", valorParametroVO.getIdSoiParametro());
	}

}
