/*
 * Reads and writes economic-activity rows in the Oracle table SOI_ACTIVIDAD_ECON through JDBC
 * statements on the connection handed to the constructor. Each public method prepares one of the
 * SQL constants, fills its named parameters with a private bind helper using Oracle's
 * named-parameter setters, and runs the statement. Query methods turn each row into a new value
 * object with buildVOForSelects. Every SQLException is logged and rethrown as a SystemException
 * with the general system code. Statements and result sets are closed in finally blocks, but this
 * class never closes the connection itself.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.ActividadEconomicaVO;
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

public class OracleActividadEconomicaDAO extends CommonDAO {


	private static final Logger logger = Logger.getLogger(OracleActividadEconomicaDAO.class.getName());
    /**
     * The primary key comes from the sequence SEQ_SOI_ACTIVIDAD_ECON, so no id parameter is bound;
     * the insert methods ask the driver to return ID_SOI_ACTIVIDAD_ECON as a generated key.
     */
    private static final String SQL_INS = 
		"INSERT INTO SOI_ACTIVIDAD_ECON (CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA," +
		" FECHA_INICIO_VIGENCIA, VIGENTE, NOMBRE_MOSTRAR, NOMBRE, CODIGO, " +
		"ID_SOI_ACTIVIDAD_ECON) VALUES (:causaFinVigencia, :fechaFinVigencia," +
		" :fechaInicioVigencia, :vigente, :nombreMostrar, :nombre, :codigo, SEQ_SOI_ACTIVIDAD_ECON.NEXTVAL)";

    /**
     * Sets every non-key column, so a null field in the value object clears that column rather
     * than leaving it unchanged.
     */
    private static final String SQL_UPD_BY_PK =
		"UPDATE SOI_ACTIVIDAD_ECON SET CAUSA_FIN_VIGENCIA = :causaFinVigencia, " +
		"FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = " +
		":fechaInicioVigencia, VIGENTE = :vigente, NOMBRE_MOSTRAR = " +
		":nombreMostrar, NOMBRE = :nombre, CODIGO = :codigo WHERE " +
		"ID_SOI_ACTIVIDAD_ECON = :idSoiActividadEcon";

    private static final String SQL_SEL_BY_PK = 
		"SELECT SOI_ACTIVIDAD_ECON.CAUSA_FIN_VIGENCIA causaFinVigencia, " +
		"SOI_ACTIVIDAD_ECON.FECHA_FIN_VIGENCIA fechaFinVigencia, " +
		"SOI_ACTIVIDAD_ECON.FECHA_INICIO_VIGENCIA fechaInicioVigencia, " +
		"SOI_ACTIVIDAD_ECON.VIGENTE vigente, SOI_ACTIVIDAD_ECON.NOMBRE_MOSTRAR " +
		"nombreMostrar, SOI_ACTIVIDAD_ECON.NOMBRE nombre, SOI_ACTIVIDAD_ECON.CODIGO " +
		"codigo, SOI_ACTIVIDAD_ECON.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon FROM " +
		"SOI_ACTIVIDAD_ECON WHERE SOI_ACTIVIDAD_ECON.ID_SOI_ACTIVIDAD_ECON = :idSoiActividadEcon ";

    /**
     * Each filter is used with LIKE, so the wildcards are whatever the caller puts in the bound
     * strings; without a %, LIKE behaves as equality.
     */
    private static final String SQL_SEL_CONSULTARACTIVIDADESECONOMICASVIGENTES = 
		"SELECT SOI_ACTIVIDAD_ECON.CAUSA_FIN_VIGENCIA causaFinVigencia, " +
		"SOI_ACTIVIDAD_ECON.FECHA_FIN_VIGENCIA fechaFinVigencia, " +
		"SOI_ACTIVIDAD_ECON.FECHA_INICIO_VIGENCIA fechaInicioVigencia, " +
		"SOI_ACTIVIDAD_ECON.VIGENTE vigente, SOI_ACTIVIDAD_ECON.NOMBRE_MOSTRAR " +
		"nombreMostrar, SOI_ACTIVIDAD_ECON.NOMBRE nombre, SOI_ACTIVIDAD_ECON.CODIGO " +
		"codigo, SOI_ACTIVIDAD_ECON.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon FROM " +
		"SOI_ACTIVIDAD_ECON WHERE SOI_ACTIVIDAD_ECON.VIGENTE = :vigente AND " +
		"UPPER(SOI_ACTIVIDAD_ECON.NOMBRE_MOSTRAR) like :nombreMostrar AND " +
		"SOI_ACTIVIDAD_ECON.CODIGO like :codigo ";

    /**
     * Page query: the innermost select carries the same filter as the unpaged query, the middle
     * level numbers rows with rownum and keeps those up to the first positional bound, and the
     * outer level drops rows numbered at or below the second. For example, bounds 30 and 20 keep
     * rows 21 to 30.
     */
    private static final String SQL_SEL_PAG_CONSULTARACTIVIDADESECONOMICASVIGENTES = 
		"SELECT causaFinVigencia, fechaFinVigencia, fechaInicioVigencia, vigente, " +
		"nombreMostrar, nombre, codigo, idSoiActividadEcon FROM ( SELECT " +
		"rownum rn, causaFinVigencia, fechaFinVigencia, fechaInicioVigencia, " +
		"vigente, nombreMostrar, nombre, codigo, idSoiActividadEcon FROM ( " +
		"SELECT SOI_ACTIVIDAD_ECON.CAUSA_FIN_VIGENCIA causaFinVigencia, " +
		"SOI_ACTIVIDAD_ECON.FECHA_FIN_VIGENCIA fechaFinVigencia, " +
		"SOI_ACTIVIDAD_ECON.FECHA_INICIO_VIGENCIA fechaInicioVigencia, " +
		"SOI_ACTIVIDAD_ECON.VIGENTE vigente, SOI_ACTIVIDAD_ECON.NOMBRE_MOSTRAR " +
		"nombreMostrar, SOI_ACTIVIDAD_ECON.NOMBRE nombre, SOI_ACTIVIDAD_ECON.CODIGO " +
		"codigo, SOI_ACTIVIDAD_ECON.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon FROM " +
		"SOI_ACTIVIDAD_ECON WHERE SOI_ACTIVIDAD_ECON.VIGENTE = :vigente AND " +
		"UPPER(SOI_ACTIVIDAD_ECON.NOMBRE_MOSTRAR) like :nombreMostrar AND " +
		"SOI_ACTIVIDAD_ECON.CODIGO like :codigo  ) b WHERE rownum <= ?) " +
		"WHERE rn > ?";

    /**
     * Uses the same WHERE clause as the page query, so this total matches the rows that paging
     * walks through.
     */
    private static final String SQL_SEL_PAG_COUNT_CONSULTARACTIVIDADESECONOMICASVIGENTES = 
		"SELECT COUNT(1) FROM SOI_ACTIVIDAD_ECON WHERE SOI_ACTIVIDAD_ECON.VIGENTE " +
		"= :vigente AND UPPER(SOI_ACTIVIDAD_ECON.NOMBRE_MOSTRAR) like " +
		":nombreMostrar AND SOI_ACTIVIDAD_ECON.CODIGO like :codigo";

    /**
     * Matches codigo with equality rather than LIKE, unlike the search queries above.
     */
    private static final String SQL_SEL_CONSULTARACTIVIDADESECONOMICASPORVIGENCIACODIGO = 
		"SELECT SOI_ACTIVIDAD_ECON.CAUSA_FIN_VIGENCIA causaFinVigencia, " +
		"SOI_ACTIVIDAD_ECON.FECHA_FIN_VIGENCIA fechaFinVigencia, " +
		"SOI_ACTIVIDAD_ECON.FECHA_INICIO_VIGENCIA fechaInicioVigencia, " +
		"SOI_ACTIVIDAD_ECON.VIGENTE vigente, SOI_ACTIVIDAD_ECON.NOMBRE_MOSTRAR " +
		"nombreMostrar, SOI_ACTIVIDAD_ECON.NOMBRE nombre, SOI_ACTIVIDAD_ECON.CODIGO " +
		"codigo, SOI_ACTIVIDAD_ECON.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon FROM " +
		"SOI_ACTIVIDAD_ECON WHERE SOI_ACTIVIDAD_ECON.VIGENTE = :vigente AND " +
		"SOI_ACTIVIDAD_ECON.CODIGO = :codigo ";

	/**
	 * The connection goes to CommonDAO, and every method here gets it back through getConnection.
	 */
	public OracleActividadEconomicaDAO( Connection conn){
		super( conn);

	}

	/**
	 * Fills all seven named insert parameters. A null field is bound as a typed SQL NULL, and
	 * non-null strings are upper-cased before storage. With a causaFinVigencia of "baja", for
	 * example, the stored value is "BAJA".
	 */
	private void bindInsertStatementValues( PreparedStatement ps, ActividadEconomicaVO actividadEconomicaVO)throws SQLException{
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if( actividadEconomicaVO.getCausaFinVigencia()!=null){
			stm.setStringAtName("causaFinVigencia", actividadEconomicaVO.getCausaFinVigencia().toUpperCase());
		}else{
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		if( actividadEconomicaVO.getFechaFinVigencia()!=null){
			stm.setTimestampAtName("fechaFinVigencia",
				CalendarConverter.getSqlTimestampFromCalendar(actividadEconomicaVO.getFechaFinVigencia()));
		}else{
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		if( actividadEconomicaVO.getFechaInicioVigencia()!=null){
			stm.setTimestampAtName("fechaInicioVigencia",
				CalendarConverter.getSqlTimestampFromCalendar(actividadEconomicaVO.getFechaInicioVigencia()));
		}else{
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		// vigente is unboxed to int here; it is null-checked first, so no NullPointerException can
		// occur at this point.
		if( actividadEconomicaVO.getVigente()!=null){
			stm.setIntAtName("vigente", actividadEconomicaVO.getVigente());
		}else{
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		if( actividadEconomicaVO.getNombreMostrar()!=null){
			stm.setStringAtName("nombreMostrar", actividadEconomicaVO.getNombreMostrar().toUpperCase());
		}else{
			stm.setNullAtName("nombreMostrar", Types.VARCHAR);
		}
		if( actividadEconomicaVO.getNombre()!=null){
			stm.setStringAtName("nombre", actividadEconomicaVO.getNombre().toUpperCase());
		}else{
			stm.setNullAtName("nombre", Types.VARCHAR);
		}
		if( actividadEconomicaVO.getCodigo()!=null){
			stm.setStringAtName("codigo", actividadEconomicaVO.getCodigo().toUpperCase());
		}else{
			stm.setNullAtName("codigo", Types.VARCHAR);
		}
	}

	/**
	 * Same binding as the insert, plus the key idSoiActividadEcon for the WHERE clause. A null key
	 * binds NULL, and the UPDATE then matches no row.
	 */
	private void bindUpdateStatementValues( PreparedStatement ps, ActividadEconomicaVO actividadEconomicaVO)throws SQLException{
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if( actividadEconomicaVO.getCausaFinVigencia()!=null){
			stm.setStringAtName("causaFinVigencia", actividadEconomicaVO.getCausaFinVigencia().toUpperCase());
		}else{
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		if( actividadEconomicaVO.getFechaFinVigencia()!=null){
			stm.setTimestampAtName("fechaFinVigencia",
				CalendarConverter.getSqlTimestampFromCalendar(actividadEconomicaVO.getFechaFinVigencia()));
		}else{
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		if( actividadEconomicaVO.getFechaInicioVigencia()!=null){
			stm.setTimestampAtName("fechaInicioVigencia",
				CalendarConverter.getSqlTimestampFromCalendar(actividadEconomicaVO.getFechaInicioVigencia()));
		}else{
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		if( actividadEconomicaVO.getVigente()!=null){
			stm.setIntAtName("vigente", actividadEconomicaVO.getVigente());
		}else{
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		if( actividadEconomicaVO.getNombreMostrar()!=null){
			stm.setStringAtName("nombreMostrar", actividadEconomicaVO.getNombreMostrar().toUpperCase());
		}else{
			stm.setNullAtName("nombreMostrar", Types.VARCHAR);
		}
		if( actividadEconomicaVO.getNombre()!=null){
			stm.setStringAtName("nombre", actividadEconomicaVO.getNombre().toUpperCase());
		}else{
			stm.setNullAtName("nombre", Types.VARCHAR);
		}
		if( actividadEconomicaVO.getCodigo()!=null){
			stm.setStringAtName("codigo", actividadEconomicaVO.getCodigo().toUpperCase());
		}else{
			stm.setNullAtName("codigo", Types.VARCHAR);
		}
		if( actividadEconomicaVO.getIdSoiActividadEcon()!=null){
			stm.setIntAtName("idSoiActividadEcon", actividadEconomicaVO.getIdSoiActividadEcon());
		}else{
			stm.setNullAtName("idSoiActividadEcon", Types.NUMERIC);
		}
	}

	/**
	 * The id is unboxed without a null check, so a value object with no id throws
	 * NullPointerException before the query runs.
	 */
	private void bindSelectStatementValues( PreparedStatement ps, ActividadEconomicaVO actividadEconomicaVO)throws SQLException{
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setIntAtName("idSoiActividadEcon", actividadEconomicaVO.getIdSoiActividadEcon());
	}

	/**
	 * Copies one result row into the given value object. String and timestamp columns that are
	 * NULL are skipped, so the object keeps its own value for them. vigente and the id are read
	 * with getInt, which returns 0 for SQL NULL.
	 */
	private void buildVOForSelects( ResultSet rst, ActividadEconomicaVO actividadEconomicaVO) throws SQLException{
		if( rst.getString("causaFinVigencia")!=null){
			actividadEconomicaVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}
		if( rst.getTimestamp("fechaFinVigencia")!=null){
			actividadEconomicaVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}
		if( rst.getTimestamp("fechaInicioVigencia")!=null){
			actividadEconomicaVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}
		actividadEconomicaVO.setVigente(rst.getInt("vigente"));
		if( rst.getString("nombreMostrar")!=null){
			actividadEconomicaVO.setNombreMostrar(rst.getString("nombreMostrar"));
		}
		if( rst.getString("nombre")!=null){
			actividadEconomicaVO.setNombre(rst.getString("nombre"));
		}
		if( rst.getString("codigo")!=null){
			actividadEconomicaVO.setCodigo(rst.getString("codigo"));
		}
		actividadEconomicaVO.setIdSoiActividadEcon(rst.getInt("idSoiActividadEcon"));
	}

	/**
	 * Inserts one row and writes the sequence-generated id back into the same object, which is
	 * then returned. If the driver returns no key, the id is left as it was.
	 */
	public ActividadEconomicaVO insertar( ActividadEconomicaVO actividadEconomicaVO) throws ApplicationException{
		PreparedStatement ps = null;
		ResultSet rst = null;
		try{
			Connection conn = getConnection();
			// The column-name array tells the driver which column to return from getGeneratedKeys;
			// without it the sequence value would not be read back.
			ps = conn.prepareStatement( SQL_INS, new String[]{ "ID_SOI_ACTIVIDAD_ECON"});
			bindInsertStatementValues( ps, actividadEconomicaVO);
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			if (rst.next())
			{
				actividadEconomicaVO.setIdSoiActividadEcon(rst.getInt(1));
			}
			logger.debug("[OracleActividadEconomicaDAO.insertar(ActividadEconomicaVO)]["+SQL_INS+"]"+"["+actividadEconomicaVO+"]");
			return actividadEconomicaVO;
		}catch(SQLException se){
			logger.error("[ERROR][OracleActividadEconomicaDAO.insertar(ActividadEconomicaVO)]["+SQL_INS+"]"+"["+actividadEconomicaVO+"]", se);
			throw new SystemException( SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally{
			if( rst!=null){try{rst.close();}catch(SQLException se){logger.warn("Excepci?n al cerrar resultset: ",se);}}
			if( ps!=null){try{ps.close();}catch(SQLException se){logger.warn("Excepci?n al cerrar statement: ",se);}}
		}
	}

	/**
	 * Inserts a collection with Oracle's own batching. setExecuteBatch(n) makes each executeUpdate
	 * queue its row until n rows are waiting, and sendBatch sends any rows still queued. Generated
	 * ids are not read back here, so the objects in the collection keep the ids they had.
	 */
	public void insertar( Collection<ActividadEconomicaVO> elementCollection) throws ApplicationException{
		OraclePreparedStatement ps = null;
		try{
			Connection conn = getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement( SQL_INS, new String[]{ "ID_SOI_ACTIVIDAD_ECON"});
			// The batch size equals the collection size, so all rows are sent together when the
			// last executeUpdate is called.
			ps.setExecuteBatch(elementCollection.size());
			for( ActividadEconomicaVO actividadEconomicaVO:elementCollection){
				bindInsertStatementValues( ps, actividadEconomicaVO);
				logger.debug("[OracleActividadEconomicaDAO.insertar(Collection<ActividadEconomicaVO>)]["+SQL_INS+"]"+"["+actividadEconomicaVO+"]");
				ps.executeUpdate();
			}
			ps.sendBatch();
		}catch(SQLException se){
			// Unlike the other methods, this path wraps the exception without logging it.
			throw new SystemException( SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally{
			if( ps!=null){try{ps.close();}catch(SQLException se){logger.warn("Excepci?n al cerrar statement: ",se);}}
		}
	}

	/**
	 * Updates the row whose id the object carries and returns that same object unchanged. The
	 * affected row count is ignored, so an id that matches nothing still returns normally.
	 */
	public ActividadEconomicaVO updateByPK( ActividadEconomicaVO actividadEconomicaVO) throws ApplicationException{
		PreparedStatement ps = null;
		try{
			Connection conn = getConnection();
			ps = conn.prepareStatement( SQL_UPD_BY_PK);
			bindUpdateStatementValues( ps, actividadEconomicaVO);
			ps.executeUpdate();
			logger.debug("[OracleActividadEconomicaDAO.updateByPK(ActividadEconomicaVO)]["+SQL_UPD_BY_PK+"]"+"["+actividadEconomicaVO+"]");
			return actividadEconomicaVO;
		}catch(SQLException se){
			logger.error("[ERROR][OracleActividadEconomicaDAO.updateByPK(ActividadEconomicaVO)]["+SQL_UPD_BY_PK+"]"+"["+actividadEconomicaVO+"]", se);
			throw new SystemException( SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally{
			if( ps!=null){try{ps.close();}catch(SQLException se){logger.warn("Excepci?n al cerrar statement: ",se);}}
		}
	}

	/**
	 * Looks up a row by the id in the argument. Returns a new value object filled from the row, or
	 * null if no row has that id; the argument itself is not modified.
	 */
	public ActividadEconomicaVO findByPk(
		ActividadEconomicaVO actividadEconomicaVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		ActividadEconomicaVO actividadEconomicaVOFound = null;
		try{
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, actividadEconomicaVO);
			rst = ps.executeQuery();
			if (rst.next()) {
				actividadEconomicaVOFound = new ActividadEconomicaVO();
				buildVOForSelects(rst, actividadEconomicaVOFound);				
			}
			logger.debug("[OracleActividadEconomicaDAO.findByPk(ActividadEconomicaVO)]["+SQL_SEL_BY_PK+"]" + "[" + actividadEconomicaVO + "]");
			return actividadEconomicaVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleActividadEconomicaDAO.findByPk(ActividadEconomicaVO)]["+SQL_SEL_BY_PK+"]" + "[" + actividadEconomicaVO + "]", se);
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
	 * Returns every row that passes the vigente, display-name and code filters, as new value
	 * objects in result-set order. Returns an empty list if nothing matches.
	 */
	public Collection<ActividadEconomicaVO> findconsultarActividadesEconomicasVigentes(
		ActividadEconomicaVO actividadEconomicaVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<ActividadEconomicaVO> actividadEconomicaVOFound = new ArrayList<ActividadEconomicaVO>();
		try{
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_CONSULTARACTIVIDADESECONOMICASVIGENTES);
			bindSelectStatementconsultarActividadesEconomicasVigentes(ps, actividadEconomicaVO);
			rst = ps.executeQuery();
			while (rst.next()) {
				ActividadEconomicaVO actividadEconomicaVOElement = new ActividadEconomicaVO();				
				buildVOForSelects( rst, actividadEconomicaVOElement);
				actividadEconomicaVOFound.add(actividadEconomicaVOElement);
			}
			logger.debug("[OracleActividadEconomicaDAO.findconsultarActividadesEconomicasVigentes(ActividadEconomicaVO)]["+SQL_SEL_CONSULTARACTIVIDADESECONOMICASVIGENTES+"]" + "[" + actividadEconomicaVO + "]");
			return actividadEconomicaVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleActividadEconomicaDAO.findconsultarActividadesEconomicasVigentes(ActividadEconomicaVO)]["+SQL_SEL_CONSULTARACTIVIDADESECONOMICASVIGENTES+"]" + "[" + actividadEconomicaVO + "]", se);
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
	 * Returns one page of the same search. numPag is 1-based and recPag is the page size; null
	 * values for either throw NullPointerException while being unboxed.
	 */
	public Collection<ActividadEconomicaVO> findconsultarActividadesEconomicasVigentes(
		ActividadEconomicaVO actividadEconomicaVO, Integer numPag, Integer recPag)
			throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<ActividadEconomicaVO> actividadEconomicaVOFound = new ArrayList<ActividadEconomicaVO>();
		try{
			// With numPag 3 and recPag 10, regFinal is 30 and regInicial is 20, so rows 21 to 30
			// are returned. Page 1 gives regInicial 0, which keeps rows from the first one.
			int regFinal = numPag.intValue() * recPag.intValue();
			int regInicial = recPag.intValue() * (numPag.intValue() - 1);
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_PAG_CONSULTARACTIVIDADESECONOMICASVIGENTES);
			// The bound values also need a non-null vigente, display name and code, just as in the
			// unpaged search.
			bindSelectStatementPagingconsultarActividadesEconomicasVigentes(ps, actividadEconomicaVO, regInicial, regFinal);
			rst = ps.executeQuery();
			while (rst.next()) {
				ActividadEconomicaVO actividadEconomicaVOElement = new ActividadEconomicaVO();				
				buildVOForSelects( rst, actividadEconomicaVOElement);
				actividadEconomicaVOFound.add(actividadEconomicaVOElement);
			}
			logger.debug("[OracleActividadEconomicaDAO.findconsultarActividadesEconomicasVigentes(ActividadEconomicaVO, int, int)]["+SQL_SEL_CONSULTARACTIVIDADESECONOMICASVIGENTES+"]" + "[" + actividadEconomicaVO + "]");
			return actividadEconomicaVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleActividadEconomicaDAO.findconsultarActividadesEconomicasVigentes(ActividadEconomicaVO, int, int)]["+SQL_SEL_CONSULTARACTIVIDADESECONOMICASVIGENTES+"]" + "[" + actividadEconomicaVO + "]", se);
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
	 * Binds the same filter values as the unpaged search binder, so page contents stay consistent
	 * with the count query.
	 */
	private void bindSelectStatementPagingconsultarActividadesEconomicasVigentes( PreparedStatement ps, ActividadEconomicaVO actividadEconomicaVO, int regInicial, int regFinal) throws SQLException{
		 OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		stm.setIntAtName("vigente", actividadEconomicaVO.getVigente());
		stm.setStringAtName("nombreMostrar", actividadEconomicaVO.getNombreMostrar().toUpperCase());
		stm.setStringAtName("codigo", actividadEconomicaVO.getCodigo().toUpperCase());
		// positional binds 4 and 5 are the rownum bounds after the three named parameters
		stm.setInt(4, regFinal);
		stm.setInt(5, regInicial);
	}

	/**
	 * Counts the rows the search would return, for use alongside the paged query. The total is
	 * read with getInt and widened to long, and stays 0 if no row comes back.
	 */
	public long getCountByconsultarActividadesEconomicasVigentes(
		ActividadEconomicaVO actividadEconomicaVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		long numeroRegistros = 0;
		try{
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_PAG_COUNT_CONSULTARACTIVIDADESECONOMICASVIGENTES);
			// Reuses the unpaged binder because the count query uses the same three named
			// parameters.
			bindSelectStatementconsultarActividadesEconomicasVigentes(ps, actividadEconomicaVO);
			rst = ps.executeQuery();
			if (rst.next()) {
				numeroRegistros = rst.getInt(1);
			}
		} catch (SQLException se) {
			// This error log leaves out the exception, unlike the other methods; the cause is kept
			// only inside the thrown SystemException.
			logger.error("[ERROR][OracleActividadEconomicaDAO.getCountByconsultarActividadesEconomicasVigentes(ActividadEconomicaVO)]["+SQL_SEL_PAG_COUNT_CONSULTARACTIVIDADESECONOMICASVIGENTES+"]" + "[" + actividadEconomicaVO + "]");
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
		return numeroRegistros;
	}

	/**
	 * Search strings go to LIKE unchanged, so callers supply any % wildcards themselves. The
	 * display name is upper-cased to match UPPER(NOMBRE_MOSTRAR), and the code is upper-cased to
	 * match the stored upper-case codes. A null vigente, display name or code throws
	 * NullPointerException.
	 */
	private void bindSelectStatementconsultarActividadesEconomicasVigentes(
		PreparedStatement ps, ActividadEconomicaVO actividadEconomicaVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		stm.setIntAtName("vigente", actividadEconomicaVO.getVigente());
		stm.setStringAtName("nombreMostrar", actividadEconomicaVO.getNombreMostrar().toUpperCase());
		stm.setStringAtName("codigo", actividadEconomicaVO.getCodigo().toUpperCase());
	}

	/**
	 * Returns the rows with exactly the given vigente and codigo, as new value objects. Returns an
	 * empty list if none match.
	 */
	public Collection<ActividadEconomicaVO> findconsultarActividadesEconomicasPorVigenciaCodigo(
		ActividadEconomicaVO actividadEconomicaVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<ActividadEconomicaVO> actividadEconomicaVOFound = new ArrayList<ActividadEconomicaVO>();
		try{
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_CONSULTARACTIVIDADESECONOMICASPORVIGENCIACODIGO);
			bindSelectStatementconsultarActividadesEconomicasPorVigenciaCodigo(ps, actividadEconomicaVO);
			rst = ps.executeQuery();
			while (rst.next()) {
				ActividadEconomicaVO actividadEconomicaVOElement = new ActividadEconomicaVO();				
				buildVOForSelects( rst, actividadEconomicaVOElement);
				actividadEconomicaVOFound.add(actividadEconomicaVOElement);
			}
			logger.debug("[OracleActividadEconomicaDAO.findconsultarActividadesEconomicasPorVigenciaCodigo(ActividadEconomicaVO)]["+SQL_SEL_CONSULTARACTIVIDADESECONOMICASPORVIGENCIACODIGO+"]" + "[" + actividadEconomicaVO + "]");
			return actividadEconomicaVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleActividadEconomicaDAO.findconsultarActividadesEconomicasPorVigenciaCodigo(ActividadEconomicaVO)]["+SQL_SEL_CONSULTARACTIVIDADESECONOMICASPORVIGENCIACODIGO+"]" + "[" + actividadEconomicaVO + "]", se);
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
	 * codigo is bound exactly as given, without upper-casing, and must match the stored value
	 * character for character. A null vigente throws NullPointerException while being unboxed.
	 */
	private void bindSelectStatementconsultarActividadesEconomicasPorVigenciaCodigo(
		PreparedStatement ps, ActividadEconomicaVO actividadEconomicaVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		stm.setIntAtName("vigente", actividadEconomicaVO.getVigente());
		stm.setStringAtName("codigo", actividadEconomicaVO.getCodigo());
	}
}
