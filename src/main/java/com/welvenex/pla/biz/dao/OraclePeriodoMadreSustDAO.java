/*
 * Reads and writes rows of the Oracle table SOI_PERIODO_MADRE_SUST through one DAO, mapping each
 * row to and from a PeriodoMadreSustVO. Every public method follows the same path: it takes the
 * connection from the base class, prepares one of the SQL constants, fills its named ":parameters"
 * with a private binder, executes, and copies result rows into new VOs through buildVOForSelects.
 * Any SQLException is logged and rethrown wrapped in a SystemException with the general system
 * code. The finally blocks close only the statements and result sets the methods opened, never the
 * connection. Named binding uses Oracle-only calls, so the connection must produce Oracle driver
 * statements.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PeriodoMadreSustVO;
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
 * One instance wraps one connection. It keeps no other mutable state, so its methods can be called
 * in any order on that connection.
 */
public class OraclePeriodoMadreSustDAO extends CommonDAO{

	private final static Logger logger = Logger.getLogger(OraclePeriodoMadreSustDAO.class.getName());

	/**
	 * The ID column is filled by SEQ_SOI_PERIODO_MADRE_SUST.NEXTVAL, not by a bind, so the caller
	 * cannot choose the key. The other sixteen named parameters must match the names used in
	 * bindInsertStatementValues exactly.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_PERIODO_MADRE_SUST " +
		   "(NUMERO_REGISTROS, USUARIO_CARGUE, FECHA_CARGUE, ESTADO, NOMBRE_ARCHIVO, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, VIGENTE, FECHA_INICIO_VIGENCIA, PERIODO_LIQUIDACION, ID_SOI_PERIODO_MADRE_SUST) " +
		   "VALUES " +
		   "(:numeroRegistros, :usuarioCargue, :fechaCargue, :estado, :nombreArchivo, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :causaFinVigencia, :fechaFinVigencia, :vigente, :fechaInicioVigencia, :periodoLiquidacion, SEQ_SOI_PERIODO_MADRE_SUST.NEXTVAL)";

	/**
	 * Every column except the key is overwritten from the VO, including the creation fields. A VO
	 * field left null therefore writes NULL to its column; it does not keep the stored value.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_PERIODO_MADRE_SUST SET NUMERO_REGISTROS = :numeroRegistros, USUARIO_CARGUE = :usuarioCargue, FECHA_CARGUE = :fechaCargue, ESTADO = :estado, NOMBRE_ARCHIVO = :nombreArchivo, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, VIGENTE = :vigente, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, PERIODO_LIQUIDACION = :periodoLiquidacion WHERE ID_SOI_PERIODO_MADRE_SUST = :idSoiPeriodoMadreSust";

	/**
	 * Each column is aliased to the camelCase name that buildVOForSelects reads by label. Renaming
	 * an alias here without changing the reader makes that lookup fail with an SQLException.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_PERIODO_MADRE_SUST.NUMERO_REGISTROS numeroRegistros, SOI_PERIODO_MADRE_SUST.USUARIO_CARGUE usuarioCargue, SOI_PERIODO_MADRE_SUST.FECHA_CARGUE fechaCargue, SOI_PERIODO_MADRE_SUST.ESTADO estado, SOI_PERIODO_MADRE_SUST.NOMBRE_ARCHIVO nombreArchivo, SOI_PERIODO_MADRE_SUST.IP_MODIFICACION ipModificacion, SOI_PERIODO_MADRE_SUST.FECHA_MODIFICACION fechaModificacion, SOI_PERIODO_MADRE_SUST.USUARIO_MODIFICACION usuarioModificacion, SOI_PERIODO_MADRE_SUST.IP_CREACION ipCreacion, SOI_PERIODO_MADRE_SUST.FECHA_CREACION fechaCreacion, SOI_PERIODO_MADRE_SUST.USUARIO_CREACION usuarioCreacion, SOI_PERIODO_MADRE_SUST.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_PERIODO_MADRE_SUST.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_PERIODO_MADRE_SUST.VIGENTE vigente, SOI_PERIODO_MADRE_SUST.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_PERIODO_MADRE_SUST.PERIODO_LIQUIDACION periodoLiquidacion, SOI_PERIODO_MADRE_SUST.ID_SOI_PERIODO_MADRE_SUST idSoiPeriodoMadreSust FROM SOI_PERIODO_MADRE_SUST WHERE SOI_PERIODO_MADRE_SUST.ID_SOI_PERIODO_MADRE_SUST = :idSoiPeriodoMadreSust ";
	
	/**
	 * trunc on both sides compares only the day part. A row stored at 14:30 matches a parameter at
	 * 00:00 of the same day. VIGENTE must also equal the bound value.
	 */
	private static final String SQL_SEL_CONSULTARPERIODOS = "SELECT SOI_PERIODO_MADRE_SUST.NUMERO_REGISTROS numeroRegistros, SOI_PERIODO_MADRE_SUST.USUARIO_CARGUE usuarioCargue, SOI_PERIODO_MADRE_SUST.FECHA_CARGUE fechaCargue, SOI_PERIODO_MADRE_SUST.ESTADO estado, SOI_PERIODO_MADRE_SUST.NOMBRE_ARCHIVO nombreArchivo, SOI_PERIODO_MADRE_SUST.IP_MODIFICACION ipModificacion, SOI_PERIODO_MADRE_SUST.FECHA_MODIFICACION fechaModificacion, SOI_PERIODO_MADRE_SUST.USUARIO_MODIFICACION usuarioModificacion, SOI_PERIODO_MADRE_SUST.IP_CREACION ipCreacion, SOI_PERIODO_MADRE_SUST.FECHA_CREACION fechaCreacion, SOI_PERIODO_MADRE_SUST.USUARIO_CREACION usuarioCreacion, SOI_PERIODO_MADRE_SUST.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_PERIODO_MADRE_SUST.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_PERIODO_MADRE_SUST.VIGENTE vigente, SOI_PERIODO_MADRE_SUST.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_PERIODO_MADRE_SUST.PERIODO_LIQUIDACION periodoLiquidacion, SOI_PERIODO_MADRE_SUST.ID_SOI_PERIODO_MADRE_SUST idSoiPeriodoMadreSust FROM SOI_PERIODO_MADRE_SUST WHERE trunc(SOI_PERIODO_MADRE_SUST.PERIODO_LIQUIDACION) = trunc(:periodoLiquidacion) AND SOI_PERIODO_MADRE_SUST.VIGENTE = :vigente "; 
	
	/**
	 * The connection is handed to CommonDAO and fetched again through getConnection in each
	 * method.
	 */
	public OraclePeriodoMadreSustDAO(Connection conn) {
		super(conn);
	}
	
	/**
	 * Binds all sixteen insert parameters by name. Each null VO field becomes a typed SQL NULL,
	 * and every non-null string is upper-cased first, so "abc.txt" is stored as "ABC.TXT".
	 */
	private void bindInsertStatementValues(PreparedStatement ps, PeriodoMadreSustVO periodoMadreSustVO) throws SQLException {
		// The cast is required because setXxxAtName exists only on OraclePreparedStatement. A
		// statement from another driver fails here with a ClassCastException.
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;

		// The null check comes before unboxing, because calling setLongAtName on a null Long would
		// throw a NullPointerException.
		if(periodoMadreSustVO.getNumeroRegistros() != null) {
			stm.setLongAtName("numeroRegistros", periodoMadreSustVO.getNumeroRegistros());
		}else {
			stm.setNullAtName("numeroRegistros", Types.NUMERIC);
		}
		if(periodoMadreSustVO.getUsuarioCargue() != null) {
			stm.setStringAtName("usuarioCargue", periodoMadreSustVO.getUsuarioCargue().toUpperCase());
		}else {
			stm.setNullAtName("usuarioCargue", Types.VARCHAR);
		}
		// Calendar values are converted to java.sql.Timestamp, so the time of day is kept, not
		// only the date.
		if(periodoMadreSustVO.getFechaCargue() != null) {
			stm.setTimestampAtName("fechaCargue", CalendarConverter.getSqlTimestampFromCalendar(periodoMadreSustVO.getFechaCargue()));
		}else {
			stm.setNullAtName("fechaCargue", Types.TIMESTAMP);
		}
		if(periodoMadreSustVO.getEstado() != null) {
			stm.setStringAtName("estado", periodoMadreSustVO.getEstado().toUpperCase());
		}else {
			stm.setNullAtName("estado", Types.VARCHAR);
		}
		if(periodoMadreSustVO.getNombreArchivo() != null) {
			stm.setStringAtName("nombreArchivo", periodoMadreSustVO.getNombreArchivo().toUpperCase());
		}else {
			stm.setNullAtName("nombreArchivo", Types.VARCHAR);
		}
		if(periodoMadreSustVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", periodoMadreSustVO.getIpModificacion().toUpperCase());
		}else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if(periodoMadreSustVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(periodoMadreSustVO.getFechaModificacion()));
		}else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if(periodoMadreSustVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", periodoMadreSustVO.getUsuarioModificacion().toUpperCase());
		}else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if(periodoMadreSustVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", periodoMadreSustVO.getIpCreacion().toUpperCase());
		}else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if(periodoMadreSustVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(periodoMadreSustVO.getFechaCreacion()));
		}else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if(periodoMadreSustVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", periodoMadreSustVO.getUsuarioCreacion().toUpperCase());
		}else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		if(periodoMadreSustVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", periodoMadreSustVO.getCausaFinVigencia().toUpperCase());
		}else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		if(periodoMadreSustVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(periodoMadreSustVO.getFechaFinVigencia()));
		}else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		// VIGENTE is bound as an int, or as a NUMERIC NULL when absent.
		if(periodoMadreSustVO.getVigente() != null) {
			stm.setIntAtName("vigente", periodoMadreSustVO.getVigente());
		}else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		if(periodoMadreSustVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(periodoMadreSustVO.getFechaInicioVigencia()));
		}else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		if(periodoMadreSustVO.getPeriodoLiquidacion() != null) {
			stm.setTimestampAtName("periodoLiquidacion", CalendarConverter.getSqlTimestampFromCalendar(periodoMadreSustVO.getPeriodoLiquidacion()));
		}else {
			stm.setNullAtName("periodoLiquidacion", Types.TIMESTAMP);
		}

	}

	/**
	 * Repeats the insert binding for the same sixteen columns, with the same upper-casing and null
	 * rules, and then also binds the key used in the WHERE clause.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, PeriodoMadreSustVO periodoMadreSustVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;

		if(periodoMadreSustVO.getNumeroRegistros() != null) {
			stm.setLongAtName("numeroRegistros", periodoMadreSustVO.getNumeroRegistros());
		}else {
			stm.setNullAtName("numeroRegistros", Types.NUMERIC);
		}
		if(periodoMadreSustVO.getUsuarioCargue() != null) {
			stm.setStringAtName("usuarioCargue", periodoMadreSustVO.getUsuarioCargue().toUpperCase());
		}else {
			stm.setNullAtName("usuarioCargue", Types.VARCHAR);
		}
		if(periodoMadreSustVO.getFechaCargue() != null) {
			stm.setTimestampAtName("fechaCargue", CalendarConverter.getSqlTimestampFromCalendar(periodoMadreSustVO.getFechaCargue()));
		}else {
			stm.setNullAtName("fechaCargue", Types.TIMESTAMP);
		}
		if(periodoMadreSustVO.getEstado() != null) {
			stm.setStringAtName("estado", periodoMadreSustVO.getEstado().toUpperCase());
		}else {
			stm.setNullAtName("estado", Types.VARCHAR);
		}
		if(periodoMadreSustVO.getNombreArchivo() != null) {
			stm.setStringAtName("nombreArchivo", periodoMadreSustVO.getNombreArchivo().toUpperCase());
		}else {
			stm.setNullAtName("nombreArchivo", Types.VARCHAR);
		}
		if(periodoMadreSustVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", periodoMadreSustVO.getIpModificacion().toUpperCase());
		}else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if(periodoMadreSustVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(periodoMadreSustVO.getFechaModificacion()));
		}else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if(periodoMadreSustVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", periodoMadreSustVO.getUsuarioModificacion().toUpperCase());
		}else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if(periodoMadreSustVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", periodoMadreSustVO.getIpCreacion().toUpperCase());
		}else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if(periodoMadreSustVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(periodoMadreSustVO.getFechaCreacion()));
		}else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if(periodoMadreSustVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", periodoMadreSustVO.getUsuarioCreacion().toUpperCase());
		}else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		if(periodoMadreSustVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", periodoMadreSustVO.getCausaFinVigencia().toUpperCase());
		}else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		if(periodoMadreSustVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(periodoMadreSustVO.getFechaFinVigencia()));
		}else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		if(periodoMadreSustVO.getVigente() != null) {
			stm.setIntAtName("vigente", periodoMadreSustVO.getVigente());
		}else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		if(periodoMadreSustVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(periodoMadreSustVO.getFechaInicioVigencia()));
		}else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		if(periodoMadreSustVO.getPeriodoLiquidacion() != null) {
			stm.setTimestampAtName("periodoLiquidacion", CalendarConverter.getSqlTimestampFromCalendar(periodoMadreSustVO.getPeriodoLiquidacion()));
		}else {
			stm.setNullAtName("periodoLiquidacion", Types.TIMESTAMP);
		}
		// A null id is bound as NULL. "ID = NULL" is never true in SQL, so the update then changes
		// no rows and raises no error.
		if(periodoMadreSustVO.getIdSoiPeriodoMadreSust() != null) {
			stm.setLongAtName("idSoiPeriodoMadreSust", periodoMadreSustVO.getIdSoiPeriodoMadreSust());
		}else {
			stm.setNullAtName("idSoiPeriodoMadreSust", Types.NUMERIC);
		}

	}

	/**
	 * Binds only the key. Unlike the other binders there is no null branch, so the VO's id must be
	 * set, or unboxing throws a NullPointerException.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, PeriodoMadreSustVO periodoMadreSustVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;

		stm.setLongAtName("idSoiPeriodoMadreSust", periodoMadreSustVO.getIdSoiPeriodoMadreSust());

	}

	/**
	 * Copies one result row into the given VO using the column aliases. Strings and timestamps are
	 * set only when non-null, so the VO's existing values stay for NULL columns. The numeric
	 * columns are always set.
	 */
	private void buildVOForSelects(ResultSet rst, PeriodoMadreSustVO periodoMadreSustVO) throws SQLException {

		// getLong returns 0 for a NULL column, so a NULL NUMERO_REGISTROS reads back as 0, not
		// null.
		periodoMadreSustVO.setNumeroRegistros(rst.getLong("numeroRegistros"));
		// Strings come back as stored, which means upper-case for any value written through this
		// DAO.
		if(rst.getString("usuarioCargue") != null) {
			periodoMadreSustVO.setUsuarioCargue(rst.getString("usuarioCargue"));
		}
		if(rst.getTimestamp("fechaCargue") != null) {
			periodoMadreSustVO.setFechaCargue(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCargue")));
		}
		if(rst.getString("estado") != null) {
			periodoMadreSustVO.setEstado(rst.getString("estado"));
		}
		if(rst.getString("nombreArchivo") != null) {
			periodoMadreSustVO.setNombreArchivo(rst.getString("nombreArchivo"));
		}
		if(rst.getString("ipModificacion") != null) {
			periodoMadreSustVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		if(rst.getTimestamp("fechaModificacion") != null) {
			periodoMadreSustVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		if(rst.getString("usuarioModificacion") != null) {
			periodoMadreSustVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		if(rst.getString("ipCreacion") != null) {
			periodoMadreSustVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		if(rst.getTimestamp("fechaCreacion") != null) {
			periodoMadreSustVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}
		if(rst.getString("usuarioCreacion") != null) {
			periodoMadreSustVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		if(rst.getString("causaFinVigencia") != null) {
			periodoMadreSustVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}
		if(rst.getTimestamp("fechaFinVigencia") != null) {
			periodoMadreSustVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}
		
		// getInt returns 0 for a NULL VIGENTE, so NULL and 0 look the same once read.
		periodoMadreSustVO.setVigente(rst.getInt("vigente"));
		if(rst.getTimestamp("fechaInicioVigencia") != null) {
			periodoMadreSustVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}
		if(rst.getTimestamp("periodoLiquidacion") != null) {
			periodoMadreSustVO.setPeriodoLiquidacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodoLiquidacion")));
		}
		// The key is read last. It is non-null for any row that was matched on it.
		periodoMadreSustVO.setIdSoiPeriodoMadreSust(rst.getLong("idSoiPeriodoMadreSust"));

	}

	/**
	 * Inserts one row and writes the key created by the sequence back into the same VO, which is
	 * then returned. The caller's object is therefore changed in place.
	 */
	public PeriodoMadreSustVO insertar(PeriodoMadreSustVO periodoMadreSustVO) throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;

		try {
			Connection conn = this.getConnection();
			// Passing the column name asks the driver to return ID_SOI_PERIODO_MADRE_SUST as a
			// generated key, which is how the NEXTVAL value gets back to Java.
			ps = conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_PERIODO_MADRE_SUST"});
			bindInsertStatementValues(ps, periodoMadreSustVO);
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			// If the driver returns no key row, the VO keeps whatever id it had before.
			if (rst.next()) {
				periodoMadreSustVO.setIdSoiPeriodoMadreSust(rst.getLong(1));
			}
			// Logged only after a successful execute. The error path below logs the same SQL and
			// VO before wrapping the exception.
			logger.debug("[OraclePeriodoMadreSustDAO.insertar(PeriodoMadreSustVO)]["+ SQL_INS + "]["+ periodoMadreSustVO + "]");
			return periodoMadreSustVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePeriodoMadreSustDAO.insertar(PeriodoMadreSustVO)]["+ SQL_INS + "]["+ periodoMadreSustVO + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally{
			// Close failures are only logged as warnings. This way they do not replace the
			// original exception or the value being returned.
			if(rst != null)
		    {
			    try
			    {
			    	rst.close();
			    }catch(SQLException se){
			    	logger.warn("Excepci?n al cerrar resultset: ",se);	
			    }
		    }
		    if(ps != null)
		    {
			    try
			    {
			    	ps.close();
			    }catch(SQLException se){
			    	logger.warn("Excepci?n al cerrar statement: ",se);	
			    }
		    }
		}
		
	}

	/**
	 * Inserts every VO in the collection on one statement using Oracle update batching. Unlike the
	 * single-row method, it does not read generated keys, so the ids of the VOs are not filled in.
	 */
	public void insertar(Collection<PeriodoMadreSustVO> elementCollection) throws ApplicationException {

        OraclePreparedStatement ps = null;

        try {
        	Connection conn = this.getConnection();
        	ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_PERIODO_MADRE_SUST"});
        	// The batch size equals the collection size, so each executeUpdate only queues its row
        	// until that many are pending. For example, three VOs give a batch value of 3, and the
        	// rows go to the server on the third call.
        	ps.setExecuteBatch(elementCollection.size());
            for(PeriodoMadreSustVO periodoMadreSustVO : elementCollection){
                // Binding again on each pass replaces the previous row's values on the same
                // statement before that row is queued.
                bindInsertStatementValues(ps, periodoMadreSustVO);
                logger.debug("[OraclePeriodoMadreSustDAO.insertar(Collection<PeriodoMadreSustVO>)]["+ SQL_INS + "]["+ periodoMadreSustVO + "]");
                ps.executeUpdate();
            }
            // Sends any rows still queued, so that nothing is left unsent when the batch count is
            // not reached.
            ps.sendBatch();           
        } catch (SQLException se) {
            // Unlike the other methods, this catch wraps the exception without logging an error
            // line first.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {

		    if(ps != null)
		    {
			    try
			    {
			    	ps.close();
			    }catch(SQLException se){
			    	logger.warn("Excepci?n al cerrar statement: ",se);	
			    }
		    }
		}
	}

	/**
	 * Updates the row whose key is in the VO and returns the same VO unchanged. The number of rows
	 * affected is not checked, so a missing key still returns normally.
	 */
	public PeriodoMadreSustVO updateByPK(PeriodoMadreSustVO periodoMadreSustVO) throws ApplicationException {

		OraclePreparedStatement ps = null;

        try {
        	Connection conn = this.getConnection();
        	ps = (OraclePreparedStatement)conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, periodoMadreSustVO);
			ps.executeUpdate();
			logger.debug("[OraclePeriodoMadreSustDAO.updateByPK(PeriodoMadreSustVO)]["+ SQL_UPD_BY_PK + "]["+ periodoMadreSustVO + "]");
			// Flushes any update still pending under Oracle batching before returning.
			ps.sendBatch();
			return periodoMadreSustVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePeriodoMadreSustDAO.updateByPK(PeriodoMadreSustVO)]["+ SQL_UPD_BY_PK + "]["+ periodoMadreSustVO + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally{

		    if(ps != null)
		    {
			    try
			    {
			    	ps.close();
			    }catch(SQLException se){
			    	logger.warn("Excepci?n al cerrar statement: ",se);	
			    }
		    }
		}		
	}

	/**
	 * Looks up one row by the id in the given VO. It returns a new VO when found and null when no
	 * row matches; the argument itself is not changed.
	 */
	public PeriodoMadreSustVO findByPk(PeriodoMadreSustVO periodoMadreSustVO) throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;
		PeriodoMadreSustVO periodoMadreSustVOFound = null;
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps,periodoMadreSustVO);
			rst = ps.executeQuery();

			// Only the first row is read, which is enough because the key selects at most one row.
			if(rst.next()) {
				periodoMadreSustVOFound = new PeriodoMadreSustVO();
				buildVOForSelects(rst, periodoMadreSustVOFound);
			}
			logger.debug("[OraclePeriodoMadreSustDAO.findByPk(PeriodoMadreSustVO)]["+ SQL_SEL_BY_PK + "]["+ periodoMadreSustVO + "]");
			// The returned value may be null, and callers must check for it before using it.
			return periodoMadreSustVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePeriodoMadreSustDAO.findByPk(PeriodoMadreSustVO)]["+ SQL_SEL_BY_PK + "]["+ periodoMadreSustVO + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally{
		    if(rst!=null)
		    {
			    try
			    {
				    rst.close();
			    }catch(SQLException se){
				    logger.warn(se);
			    }
		    }		
		    
		    if(ps!=null)
		    {
			    try
			    {
				    ps.close();
			    }catch(SQLException se){
				    logger.warn(se);
			    }
		    }		
		}
	}
	
	/**
	 * Returns every row whose liquidation period falls on the same day as the VO's
	 * periodoLiquidacion and whose VIGENTE equals the VO's vigente. It always returns a list; the
	 * list is empty when nothing matches.
	 */
	public Collection<PeriodoMadreSustVO> findConsultarPeriodos(PeriodoMadreSustVO periodoMadreSustVO) throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<PeriodoMadreSustVO> periodoMadreSustVOFound = new ArrayList<PeriodoMadreSustVO>();
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_CONSULTARPERIODOS);
			bindSelectStatementConsultarPeriodos(ps,periodoMadreSustVO);
			rst = ps.executeQuery();

			// Each row gets its own new VO. Reusing one VO would leave every list entry pointing
			// at the last row.
			while(rst.next()) {
				PeriodoMadreSustVO periodoMadreSustVOElement = new PeriodoMadreSustVO();
				buildVOForSelects(rst, periodoMadreSustVOElement);
				periodoMadreSustVOFound.add(periodoMadreSustVOElement);
			}
			logger.debug("[OraclePeriodoMadreSustDAO.findConsultarPeriodos(PeriodoMadreSustVO)]["+ SQL_SEL_CONSULTARPERIODOS + "]["+ periodoMadreSustVO + "]");
			return periodoMadreSustVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePeriodoMadreSustDAO.findConsultarPeriodos(PeriodoMadreSustVO)]["+ SQL_SEL_CONSULTARPERIODOS + "]["+ periodoMadreSustVO + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally{
		    if(rst!=null)
		    {
			    try
			    {
				    rst.close();
			    }catch(SQLException se){
				    logger.warn(se);
			    }
		    }		
		    
		    if(ps!=null)
		    {
			    try
			    {
				    ps.close();
			    }catch(SQLException se){
				    logger.warn(se);
			    }
		    }		
		}
	}
	
	/**
	 * Binds the two filters of the period query. Both VO fields must be set: vigente is unboxed to
	 * an int, and the period is passed to the converter without a null check.
	 */
	private void bindSelectStatementConsultarPeriodos(PreparedStatement ps, PeriodoMadreSustVO periodoMadreSustVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;

		stm.setTimestampAtName("periodoLiquidacion", CalendarConverter.getSqlTimestampFromCalendar(periodoMadreSustVO.getPeriodoLiquidacion()));
		// The int is bound as given, so vigente 1 matches only rows with VIGENTE = 1.
		stm.setIntAtName("vigente", periodoMadreSustVO.getVigente());

	}
}
