/*
 * Reads and writes rows of the Oracle table SOI_ADM_COBERTURA through AdmCoberturaVO objects,
 * using Oracle named bind parameters (":name") rather than positional "?" markers. Each public
 * method gets the connection from the CommonDAO base class and prepares one of the three SQL
 * constants. It fills the statement through a private bind helper and executes it; findByPk then
 * maps the row back into a VO with buildVOForSelects. Any SQLException is turned into a
 * SystemException with a general code, and finally blocks close only the statement and result set;
 * the connection is never closed here.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.AdmCoberturaVO;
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
 * Clase DAO (Acceso a Datos). 
 * Tabla SOI_ADM_COBERTURA.
 */
public class OracleAdmCoberturaDAO extends CommonDAO {

	private static final Logger logger = Logger.getLogger(OracleAdmCoberturaDAO.class.getName());

	/**
	 * The key ID_SOI_ADM_COBERTURA is filled by SEQ_SOI_ADM_COBERTURA.NEXTVAL inside the
	 * statement, so any id already set on the VO is ignored on insert. The single-row insert reads
	 * the assigned value back as a generated key.
	 */
	private static final String SQL_INS = 
		"INSERT INTO SOI_ADM_COBERTURA (IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, VIGENTE, FECHA_INICIO_VIGENCIA, ID_MUNICIPIO, ID_ADMINISTRADORA, ID_SOI_ADM_COBERTURA) VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :causaFinVigencia, :fechaFinVigencia, :vigente, :fechaInicioVigencia, :idMunicipio, :idAdministradora, SEQ_SOI_ADM_COBERTURA.NEXTVAL)";
	
	/**
	 * Every non-key column is overwritten, the creation audit columns included, so a VO whose
	 * creation fields are null will set them to NULL in the row. The row is matched only by
	 * ID_SOI_ADM_COBERTURA.
	 */
	private static final String SQL_UPD_BY_PK =
		"UPDATE SOI_ADM_COBERTURA SET IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, VIGENTE = :vigente, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, ID_MUNICIPIO = :idMunicipio, ID_ADMINISTRADORA = :idAdministradora WHERE ID_SOI_ADM_COBERTURA = :idSoiAdmCobertura";
	
	
	/**
	 * Each column gets a camelCase alias, and buildVOForSelects reads the columns by these
	 * aliases, so renaming one here means renaming it there too.
	 */
	private static final String SQL_SEL_BY_PK = 
		"SELECT SOI_ADM_COBERTURA.IP_MODIFICACION ipModificacion, SOI_ADM_COBERTURA.FECHA_MODIFICACION fechaModificacion, SOI_ADM_COBERTURA.USUARIO_MODIFICACION usuarioModificacion, SOI_ADM_COBERTURA.IP_CREACION ipCreacion, SOI_ADM_COBERTURA.FECHA_CREACION fechaCreacion, SOI_ADM_COBERTURA.USUARIO_CREACION usuarioCreacion, SOI_ADM_COBERTURA.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_ADM_COBERTURA.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_ADM_COBERTURA.VIGENTE vigente, SOI_ADM_COBERTURA.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_ADM_COBERTURA.ID_MUNICIPIO idMunicipio, SOI_ADM_COBERTURA.ID_ADMINISTRADORA idAdministradora, SOI_ADM_COBERTURA.ID_SOI_ADM_COBERTURA idSoiAdmCobertura FROM SOI_ADM_COBERTURA WHERE SOI_ADM_COBERTURA.ID_SOI_ADM_COBERTURA = :idSoiAdmCobertura ";
		
	public OracleAdmCoberturaDAO(Connection conn) {
		super(conn);
	}
	 
	/*******************  Metodos de Apoyo ****************************/
	
	private void bindInsertStatementValues(PreparedStatement ps, AdmCoberturaVO admCoberturaVO) throws SQLException 
	{		
		// The cast requires the connection to hand out statements that implement
		// OraclePreparedStatement, since the setXxxAtName methods exist only there; any other
		// statement class fails here with ClassCastException.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		
		// Each of the twelve named parameters in SQL_INS gets either a value or a typed SQL NULL;
		// none is skipped, because an unbound name makes execution fail. Strings are upper-cased
		// by toUpperCase() in the JVM default locale, so "usr01" is stored as "USR01".
		if (admCoberturaVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", admCoberturaVO.getIpModificacion().toUpperCase());
		}
		else 
		{
			stm.setNullAtName("ipModificacion", Types.VARCHAR);	
		}	
		if (admCoberturaVO.getFechaModificacion() != null) {
			// CalendarConverter turns the Calendar into a java.sql.Timestamp; a null Calendar
			// takes the TIMESTAMP null branch and never reaches the converter.
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(admCoberturaVO.getFechaModificacion()));
		}
		else 
		{
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);	
		}	
		if (admCoberturaVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", admCoberturaVO.getUsuarioModificacion().toUpperCase());
		}
		else 
		{
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);	
		}	
		if (admCoberturaVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", admCoberturaVO.getIpCreacion().toUpperCase());
		}
		else 
		{
			stm.setNullAtName("ipCreacion", Types.VARCHAR);	
		}	
		if (admCoberturaVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(admCoberturaVO.getFechaCreacion()));
		}
		else 
		{
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);	
		}	
		if (admCoberturaVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", admCoberturaVO.getUsuarioCreacion().toUpperCase());
		}
		else 
		{
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);	
		}	
		if (admCoberturaVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", admCoberturaVO.getCausaFinVigencia().toUpperCase());
		}
		else 
		{
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);	
		}	
		if (admCoberturaVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(admCoberturaVO.getFechaFinVigencia()));
		}
		else 
		{
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);	
		}	
		if (admCoberturaVO.getVigente() != null) {
			// getVigente() is auto-unboxed to int, which is only done after the null check, since
			// unboxing a null Integer would throw NullPointerException.
			stm.setIntAtName("vigente", admCoberturaVO.getVigente());
		}
		else 
		{
			stm.setNullAtName("vigente", Types.NUMERIC);	
		}	
		if (admCoberturaVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(admCoberturaVO.getFechaInicioVigencia()));
		}
		else 
		{
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);	
		}	
		if (admCoberturaVO.getIdMunicipio() != null) {
			// idMunicipio is bound as a long and idAdministradora as an int, matching the types
			// the VO getters unbox to.
			stm.setLongAtName("idMunicipio", admCoberturaVO.getIdMunicipio());
		}
		else 
		{
			stm.setNullAtName("idMunicipio", Types.NUMERIC);	
		}	
		if (admCoberturaVO.getIdAdministradora() != null) {
			stm.setIntAtName("idAdministradora", admCoberturaVO.getIdAdministradora());
		}
		else 
		{
			stm.setNullAtName("idAdministradora", Types.NUMERIC);	
		}	
	}
	
	private void bindUpdateStatementValues(PreparedStatement ps, AdmCoberturaVO admCoberturaVO) throws SQLException 
	{		
		// Binds the same twelve columns in the same way as the insert helper, plus the key
		// idSoiAdmCobertura used in the WHERE clause of SQL_UPD_BY_PK.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		
		if (admCoberturaVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", admCoberturaVO.getIpModificacion().toUpperCase());
		}
		else 
		{
			stm.setNullAtName("ipModificacion", Types.VARCHAR);	
		}	
		if (admCoberturaVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(admCoberturaVO.getFechaModificacion()));
		}
		else 
		{
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);	
		}	
		if (admCoberturaVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", admCoberturaVO.getUsuarioModificacion().toUpperCase());
		}
		else 
		{
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);	
		}	
		if (admCoberturaVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", admCoberturaVO.getIpCreacion().toUpperCase());
		}
		else 
		{
			stm.setNullAtName("ipCreacion", Types.VARCHAR);	
		}	
		if (admCoberturaVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(admCoberturaVO.getFechaCreacion()));
		}
		else 
		{
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);	
		}	
		if (admCoberturaVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", admCoberturaVO.getUsuarioCreacion().toUpperCase());
		}
		else 
		{
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);	
		}	
		if (admCoberturaVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", admCoberturaVO.getCausaFinVigencia().toUpperCase());
		}
		else 
		{
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);	
		}	
		if (admCoberturaVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(admCoberturaVO.getFechaFinVigencia()));
		}
		else 
		{
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);	
		}	
		if (admCoberturaVO.getVigente() != null) {
			stm.setIntAtName("vigente", admCoberturaVO.getVigente());
		}
		else 
		{
			stm.setNullAtName("vigente", Types.NUMERIC);	
		}	
		if (admCoberturaVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(admCoberturaVO.getFechaInicioVigencia()));
		}
		else 
		{
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);	
		}	
		if (admCoberturaVO.getIdMunicipio() != null) {
			stm.setLongAtName("idMunicipio", admCoberturaVO.getIdMunicipio());
		}
		else 
		{
			stm.setNullAtName("idMunicipio", Types.NUMERIC);	
		}	
		if (admCoberturaVO.getIdAdministradora() != null) {
			stm.setIntAtName("idAdministradora", admCoberturaVO.getIdAdministradora());
		}
		else 
		{
			stm.setNullAtName("idAdministradora", Types.NUMERIC);	
		}	
		// With a null id the WHERE compares against NULL, which matches no row, so the update
		// changes nothing and raises no error.
		if (admCoberturaVO.getIdSoiAdmCobertura() != null) {
			stm.setLongAtName("idSoiAdmCobertura", admCoberturaVO.getIdSoiAdmCobertura());
		}
		else 
		{
			stm.setNullAtName("idSoiAdmCobertura", Types.NUMERIC);	
		}	
	}
	
	private void bindSelectStatementValues(PreparedStatement ps, AdmCoberturaVO admCoberturaVO) throws SQLException
	{
		// Only the key is bound, because SQL_SEL_BY_PK has no other parameter.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
	
		// The key is unboxed without a null check, so a VO with a null id throws
		// NullPointerException here, which is not a SQLException and so is not turned into a
		// SystemException.
		stm.setLongAtName("idSoiAdmCobertura", admCoberturaVO.getIdSoiAdmCobertura());
	}
	
	private void buildVOForSelects(ResultSet rst, AdmCoberturaVO admCoberturaVO) throws SQLException
	{
		// A column that is NULL leaves the matching VO field untouched, so it keeps whatever value
		// the VO had when it was created. Each column is read twice, once for the test and once
		// for the value.
		if (rst.getString("ipModificacion") != null) {
			admCoberturaVO.setIpModificacion(rst.getString("ipModificacion"));
		}		
		if (rst.getTimestamp("fechaModificacion") != null) {
			admCoberturaVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}		
		if (rst.getString("usuarioModificacion") != null) {
			admCoberturaVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}		
		if (rst.getString("ipCreacion") != null) {
			admCoberturaVO.setIpCreacion(rst.getString("ipCreacion"));
		}		
		if (rst.getTimestamp("fechaCreacion") != null) {
			admCoberturaVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}		
		if (rst.getString("usuarioCreacion") != null) {
			admCoberturaVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}		
		if (rst.getString("causaFinVigencia") != null) {
			admCoberturaVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}		
		if (rst.getTimestamp("fechaFinVigencia") != null) {
			admCoberturaVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}		
		// getInt returns 0 when VIGENTE is NULL, so the column is checked with getObject first.
		if (rst.getObject("vigente") != null) {
			admCoberturaVO.setVigente(rst.getInt("vigente"));	
		}		
		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			admCoberturaVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}		
		// As with vigente, ID_MUNICIPIO and ID_ADMINISTRADORA are checked for NULL before getLong
		// and getInt.
		if (rst.getObject("idMunicipio") != null) {
			admCoberturaVO.setIdMunicipio(rst.getLong("idMunicipio"));		
		}		
		if (rst.getObject("idAdministradora") != null) {
			admCoberturaVO.setIdAdministradora(rst.getInt("idAdministradora"));		
		}		
		// The key is read with no null check, as the row was found by this very column and the
		// WHERE clause cannot match a NULL key.
		admCoberturaVO.setIdSoiAdmCobertura(rst.getLong("idSoiAdmCobertura"));			
	}
	
	/***************** Metodos de Acceso a Datos ************************/
	
	public AdmCoberturaVO insertar(AdmCoberturaVO admCoberturaVO) throws ApplicationException
	{
		PreparedStatement ps = null;
		ResultSet rst = null;
		
		try
		{
			// Obtemos conexao JDBC.
			Connection conn = getConnection();

			// Criamos um PreparedStatement a partir da String SQL.
			ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_ADM_COBERTURA" });

			// Popula o PreparedStatement com valores dos parametros.
			this.bindInsertStatementValues(ps, admCoberturaVO);
				
			// Executa instrucao.
			ps.executeUpdate();
			
			// The generated-keys result set holds one column, the sequence value, which is read by
			// index 1.
			rst = ps.getGeneratedKeys();
			
			if (rst.next())
			{
				// The new id is written into the caller's own VO, which is then returned. If no
				// key row comes back, the id keeps its earlier value.
				admCoberturaVO.setIdSoiAdmCobertura(rst.getLong(1));
			}

			// Logging comes after the id is set, so the message shows the VO with its new key.
			logger.debug("[OracleAdmCoberturaDAO.insertar(AdmCoberturaVO)]["+SQL_INS+"]["+admCoberturaVO+"]");
			
			// Retorma o VO.
			return admCoberturaVO;
		}
		catch (SQLException se)
		{
			logger.error("[ERROR][OracleAdmCoberturaDAO.insertar(AdmCoberturaVO)]["+SQL_INS+"]["+admCoberturaVO+"]",se);
			// Converte excecao JDBC em excecao da aplicacao.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			// Fecha o ResultSet
			if (rst != null)
				try { rst.close(); } catch (SQLException se) { logger.warn("Excepci?n al cerrar resultset: ", se); }

			// Fecha o PreparedStatement
			if (ps != null)
				try { ps.close(); } catch (SQLException se) { logger.warn("Excepci?n al cerrar statement: ", se); }
		}
	}
	
	/**
	 * Unlike the single-row insert, no generated keys are read here, so the VOs in the collection
	 * never receive their new ids.
	 */
	public void insertar(Collection<AdmCoberturaVO> elementCollection) throws ApplicationException
	{
		OraclePreparedStatement ps = null;
		try
		{
			Connection conn = getConnection();

			// Prepared once and reused for every element; the cast is needed for the Oracle
			// batching calls below.
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_ADM_COBERTURA" });

			// Oracle-style batching: each executeUpdate queues its row, and the driver sends the
			// queue once it holds this many rows. With the batch size set to the collection size,
			// all rows go to the database together on the last executeUpdate.
			ps.setExecuteBatch(elementCollection.size());

			for (AdmCoberturaVO admCoberturaVO : elementCollection)
			{		
				// Rebinding every named parameter on each pass overwrites all values from the
				// previous element, so no value from one row carries into the next.
				this.bindInsertStatementValues(ps, admCoberturaVO);
				logger.debug("[OracleAdmCoberturaDAO.insertar(Collection<AdmCoberturaVO>)]["+SQL_INS+"]["+admCoberturaVO+"]");
				// With batching on, this call queues the row instead of running it at once, except
				// on the call that fills the batch.
				ps.executeUpdate();
			}

			// Sends any rows still queued; when the batch size equals the collection size, nothing
			// is left at this point.
			ps.sendBatch();
		}
		catch (SQLException se)
		{
			// Here the SQLException is wrapped without first being logged at error level, unlike
			// the other methods.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			if (ps != null)
				try { ps.close(); } catch (SQLException se) { logger.warn("Excepci?n al cerrar statement: ", se); }
		}
	}
	
	public AdmCoberturaVO updateByPK(AdmCoberturaVO admCoberturaVO) throws ApplicationException
	{
		PreparedStatement ps = null;
		
		try
		{
			// Obtemos uma conexao JDBC.
			Connection conn = getConnection();

			// Criamos um PreparedStatement a partir da String SQL.
			ps = conn.prepareStatement(SQL_UPD_BY_PK);

			// Popula o PreparedStatement com valores dos parametros.
			bindUpdateStatementValues(ps, admCoberturaVO);
			
			// Executa instrucao.
			ps.executeUpdate();
			
			logger.debug("[OracleAdmCoberturaDAO.updateByPK(AdmCoberturaVO)]["+SQL_UPD_BY_PK+"]["+admCoberturaVO+"]");
			
			// Returns the VO it was given, unchanged; nothing is read back from the database.
			return admCoberturaVO;
		}
		catch (SQLException se)
		{
			logger.error("[ERROR][OracleAdmCoberturaDAO.updateByPK(AdmCoberturaVO)]["+SQL_UPD_BY_PK+"]["+admCoberturaVO+"]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			if (ps != null)
				try { ps.close(); } catch (SQLException se) { logger.warn("Excepci?n al cerrar statement: ", se); }
		}
	}
	
	public AdmCoberturaVO findByPk(AdmCoberturaVO admCoberturaVO) throws ApplicationException
	{
		PreparedStatement ps = null;
		ResultSet rst = null;
		
		// Stays null when no row has the given key, so callers must check for null rather than
		// expect an exception.
		AdmCoberturaVO admCoberturaVOFound = null;
		
		try
		{
			// Obtemos conexao JDBC
			Connection conn = getConnection();

			// Criamos um PreparedStatement a partir da String SQL.
			ps = conn.prepareStatement(SQL_SEL_BY_PK);

			// Popula PreparedStatement com valores dos parametros.
			bindSelectStatementValues(ps, admCoberturaVO);
			
			// Executa query.
			rst = ps.executeQuery();

			// Caso haja, carrega resultados na instancia AdmCoberturaVO.
			if (rst.next())
			{
				// A fresh VO is filled, not the argument, which supplies only the key; only the
				// first row is read, which is the only one a match on the key can give.
				admCoberturaVOFound = new AdmCoberturaVO();
				buildVOForSelects(rst, admCoberturaVOFound);
			}		
			logger.debug("[OracleAdmCoberturaDAO.findByPk(AdmCoberturaVO)]["+SQL_SEL_BY_PK+"]["+admCoberturaVO+"]");
			return admCoberturaVOFound;
		}
		catch (SQLException se)
		{
			logger.error("[ERROR][OracleAdmCoberturaDAO.findByPk(AdmCoberturaVO)]["+SQL_SEL_BY_PK+"]["+admCoberturaVO+"]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			// Closes the result set before its statement. Errors while closing are only logged, so
			// they cannot mask the returned value or an exception already thrown.
			if (rst != null)
				try { rst.close(); } catch (SQLException se) { logger.warn(se); }
		
			if (ps != null)
				try { ps.close(); } catch (SQLException se) { logger.warn(se); }
		}
	}

}
