/*
 * Reads and writes rows of the SOI_OBLG_SUBTP_COTIZAN table and maps each row to and from an
 * ObligatoriedadSubTipoCotizanteVO. Each public method takes its connection from getConnection,
 * prepares one of the four SQL constants, and binds values by placeholder name through a private
 * binder that casts to OraclePreparedStatement. It then executes the statement and closes its own
 * statement and result set, but never the connection. Rows read by either SELECT are turned into
 * VOs by buildVOForSelects, which depends on the column aliases the two queries share. An
 * SQLException is rethrown as a SystemException carrying the general system code.
 */
package com.welvenex.apt.biz.dao;

import com.welvenex.apt.biz.model.ObligatoriedadSubTipoCotizanteVO;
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
 * Holds no instance fields of its own; beyond what CommonDAO keeps, its only state is the static
 * final logger and SQL text.
 */
public final class OracleObligatoriedadSubTipoCotizanteDAO extends CommonDAO {

    	 private static final Logger logger=Logger.getLogger(OracleObligatoriedadSubTipoCotizanteDAO.class.getName());

    /**
     * Binds seven columns by name, while the key ID_SOI_OBLG_SUBTP_COTIZAN comes from
     * seq_soi_oblg_subtp_cotizan.nextval, so SQL_INS has no :idSoiOblgSubtpCotizan placeholder for
     * a caller to fill.
     */
    private static final String SQL_INS = "INSERT INTO SOI_OBLG_SUBTP_COTIZAN (" +
    		"CAUSA_FIN_VIGENCIA, " +
    		"FECHA_FIN_VIGENCIA, " +
    		"FECHA_INICIO_VIGENCIA, " +
    		"VIGENTE, " +
    		"TP_OBLIGATORIEDAD, " +
    		"ID_SOI_SUBSISTEMA, " +
    		"ID_SOI_SUBTP_COTIZANTE, " +
    		"ID_SOI_OBLG_SUBTP_COTIZAN) " +
    		"VALUES (" +
    		":causaFinVigencia, " +
    		":fechaFinVigencia, " +
    		":fechaInicioVigencia, " +
    		":vigente, " +
    		":tpObligatoriedad, " +
    		":idSoiSubsistema, " +
    		":idSoiSubtpCotizante, " +
    		"seq_soi_oblg_subtp_cotizan.nextval" +
    		")";
    
    /**
     * Overwrites all seven non-key columns at once, so the row ends up exactly as the VO describes
     * it, nulls included; only the key in the WHERE clause picks the row.
     */
    private static final String SQL_UPD_BY_PK = "UPDATE SOI_OBLG_SUBTP_COTIZAN SET " +
    		"CAUSA_FIN_VIGENCIA = :causaFinVigencia, " +
    		"FECHA_FIN_VIGENCIA = :fechaFinVigencia, " +
    		"FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, " +
    		"VIGENTE = :vigente, " +
    		"TP_OBLIGATORIEDAD = :tpObligatoriedad, " +
    		"ID_SOI_SUBSISTEMA = :idSoiSubsistema, " +
    		"ID_SOI_SUBTP_COTIZANTE = :idSoiSubtpCotizante " +
    		"WHERE " +
    		"ID_SOI_OBLG_SUBTP_COTIZAN = :idSoiOblgSubtpCotizan";

    /**
     * Each column alias is the name that buildVOForSelects reads, so renaming an alias here means
     * changing it there as well.
     */
    private static final String SQL_SEL_BY_PK = "SELECT " +
    		"SOI_OBLG_SUBTP_COTIZAN.CAUSA_FIN_VIGENCIA causaFinVigencia, " +
    		"SOI_OBLG_SUBTP_COTIZAN.FECHA_FIN_VIGENCIA fechaFinVigencia, " +
    		"SOI_OBLG_SUBTP_COTIZAN.FECHA_INICIO_VIGENCIA fechaInicioVigencia, " +
    		"SOI_OBLG_SUBTP_COTIZAN.VIGENTE vigente, " +
    		"SOI_OBLG_SUBTP_COTIZAN.TP_OBLIGATORIEDAD tpObligatoriedad, " +
    		"SOI_OBLG_SUBTP_COTIZAN.ID_SOI_SUBSISTEMA idSoiSubsistema, " +
    		"SOI_OBLG_SUBTP_COTIZAN.ID_SOI_SUBTP_COTIZANTE idSoiSubtpCotizante, " +
    		"SOI_OBLG_SUBTP_COTIZAN.ID_SOI_OBLG_SUBTP_COTIZAN idSoiOblgSubtpCotizan " +
    		"FROM " +
    		"SOI_OBLG_SUBTP_COTIZAN " +
    		"WHERE SOI_OBLG_SUBTP_COTIZAN.ID_SOI_OBLG_SUBTP_COTIZAN = :idSoiOblgSubtpCotizan ";
    	
    /**
     * Has no WHERE and no ORDER BY clause, so it returns every row of the table in whatever order
     * the database produces.
     */
    private static final String SQL_SEL_CONSULTAROBLIGATORIEDADSUBTIPOCOTIZANTEVIGENTES= "SELECT " +
    		"SOI_OBLG_SUBTP_COTIZAN.CAUSA_FIN_VIGENCIA causaFinVigencia, " +
    		"SOI_OBLG_SUBTP_COTIZAN.FECHA_FIN_VIGENCIA fechaFinVigencia, " +
    		"SOI_OBLG_SUBTP_COTIZAN.FECHA_INICIO_VIGENCIA fechaInicioVigencia, " +
    		"SOI_OBLG_SUBTP_COTIZAN.VIGENTE vigente, " +
    		"SOI_OBLG_SUBTP_COTIZAN.TP_OBLIGATORIEDAD tpObligatoriedad, " +
    		"SOI_OBLG_SUBTP_COTIZAN.ID_SOI_SUBSISTEMA idSoiSubsistema, " +
    		"SOI_OBLG_SUBTP_COTIZAN.ID_SOI_SUBTP_COTIZANTE idSoiSubtpCotizante, " +
    		"SOI_OBLG_SUBTP_COTIZAN.ID_SOI_OBLG_SUBTP_COTIZAN idSoiOblgSubtpCotizan " +
    		"FROM " +
    		"SOI_OBLG_SUBTP_COTIZAN  ";
    
    /**
     * @param conn
     *            - Conexion que se utilizara para el par?metro 1.
     */
    public OracleObligatoriedadSubTipoCotizanteDAO(Connection conn) {
	// Hands the connection to CommonDAO; the methods below obtain it through getConnection and
	// leave it open, so whoever supplied it decides when to commit and close.
	super(conn);
    }

    /**
     * @param ps
     *            - PreparedStatement que se utilizara para el pr?metro 1.
     * @param obligatoriedadSubTipoCotizanteVO
     *            - obligatoriedadSubTipoCotizanteVO que se utilizara para el
     *            parametro 2.
     *            
     * @throws SQLException
     *            SQLException
     */
    private void bindInsertStatementValues(final PreparedStatement ps,
	    final ObligatoriedadSubTipoCotizanteVO obligatoriedadSubTipoCotizanteVO) throws SQLException {
	// The by-name setters exist only on Oracle's statement type, so a statement that is not an
	// OraclePreparedStatement fails this cast with ClassCastException; the same holds for every
	// binder below.
	final OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// A non-null string is stored upper-cased, for example "vencido" becomes "VENCIDO"; a null
		// is bound as a typed VARCHAR NULL, because a by-name placeholder must receive a value
		// before execution.
		if (obligatoriedadSubTipoCotizanteVO.getCausaFinVigencia() != null)	{
			stm.setStringAtName("causaFinVigencia",obligatoriedadSubTipoCotizanteVO.getCausaFinVigencia().toUpperCase());
		}
		else {
		    stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		} 
		// Both date fields are Calendars, converted to java.sql.Timestamp by CalendarConverter so
		// that the stored value keeps its time of day as well as its date.
		if (obligatoriedadSubTipoCotizanteVO.getFechaFinVigencia() != null)	{
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter
				.getSqlTimestampFromCalendar(obligatoriedadSubTipoCotizanteVO.getFechaFinVigencia()));
		}
		else {
		    stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		if (obligatoriedadSubTipoCotizanteVO.getFechaInicioVigencia() != null)	{
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter
				.getSqlTimestampFromCalendar(obligatoriedadSubTipoCotizanteVO.getFechaInicioVigencia()));
		}
		else {
		    stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		// The Integer is unboxed only after the null check, so a missing value becomes NUMERIC
		// NULL rather than a NullPointerException.
		if (obligatoriedadSubTipoCotizanteVO.getVigente() != null)	{
			stm.setIntAtName("vigente",obligatoriedadSubTipoCotizanteVO.getVigente().intValue());
		}
		else {
		    stm.setNullAtName("vigente", Types.NUMERIC);
		} 
		// Like causaFinVigencia, the obligation type is upper-cased on the way in, but
		// buildVOForSelects does not change its case on the way out.
		if (obligatoriedadSubTipoCotizanteVO.getTpObligatoriedad() != null)	{
			stm.setStringAtName("tpObligatoriedad",obligatoriedadSubTipoCotizanteVO.getTpObligatoriedad().toUpperCase());
		}
		else {
		    stm.setNullAtName("tpObligatoriedad", Types.VARCHAR);
		} 
		// Both foreign ids are bound as int, while the table key is bound as long in
		// bindUpdateStatementValues and bindSelectStatementValues.
		if (obligatoriedadSubTipoCotizanteVO.getIdSoiSubsistema() != null)	{
			stm.setIntAtName("idSoiSubsistema",obligatoriedadSubTipoCotizanteVO.getIdSoiSubsistema().intValue());
		}
		else {
		    stm.setNullAtName("idSoiSubsistema", Types.NUMERIC);
		} 
		if (obligatoriedadSubTipoCotizanteVO.getIdSoiSubtpCotizante() != null)	{
			stm.setIntAtName("idSoiSubtpCotizante",obligatoriedadSubTipoCotizanteVO.getIdSoiSubtpCotizante().intValue());
		}
		else {
		    stm.setNullAtName("idSoiSubtpCotizante", Types.NUMERIC);
		} 

    }


    /**
     * @param ps
     *            - PreparedStatement que se utilizara para el pr?metro 1.
     * @param obligatoriedadSubTipoCotizanteVO
     *            - obligatoriedadSubTipoCotizanteVO que se utilizara para el
     *            parametro 2.
     *            
     * @throws SQLException
     *            SQLException
     */
    private void bindUpdateStatementValues(final PreparedStatement ps, 
	    final ObligatoriedadSubTipoCotizanteVO obligatoriedadSubTipoCotizanteVO) throws SQLException {
	
	// Binds the same seven columns as bindInsertStatementValues, with the same upper-casing and
	// null handling, and adds the key used by the WHERE clause.
	final OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// Because every column is bound, a field left null in the VO clears that column in the
		// database instead of leaving it unchanged.
		if (obligatoriedadSubTipoCotizanteVO.getCausaFinVigencia() != null)	{
			stm.setStringAtName("causaFinVigencia",obligatoriedadSubTipoCotizanteVO.getCausaFinVigencia().toUpperCase());
		}
		else {
		    stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		if (obligatoriedadSubTipoCotizanteVO.getFechaFinVigencia() != null)	{
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter
				.getSqlTimestampFromCalendar(obligatoriedadSubTipoCotizanteVO.getFechaFinVigencia()));
		}
		else {
		    stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		} 
		if (obligatoriedadSubTipoCotizanteVO.getFechaInicioVigencia() != null)	{
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter
				.getSqlTimestampFromCalendar(obligatoriedadSubTipoCotizanteVO.getFechaInicioVigencia()));
		}
		else {
		    stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		if (obligatoriedadSubTipoCotizanteVO.getVigente() != null)	{
			stm.setIntAtName("vigente",obligatoriedadSubTipoCotizanteVO.getVigente().intValue());
		}
		else {
		    stm.setNullAtName("vigente", Types.NUMERIC);
		} 
		if (obligatoriedadSubTipoCotizanteVO.getTpObligatoriedad() != null)	{
			stm.setStringAtName("tpObligatoriedad",obligatoriedadSubTipoCotizanteVO.getTpObligatoriedad().toUpperCase());
		}
		else {
		    stm.setNullAtName("tpObligatoriedad", Types.VARCHAR);
		} 
		if (obligatoriedadSubTipoCotizanteVO.getIdSoiSubsistema() != null)	{
			stm.setIntAtName("idSoiSubsistema",obligatoriedadSubTipoCotizanteVO.getIdSoiSubsistema().intValue());
		}
		else {
		    stm.setNullAtName("idSoiSubsistema", Types.NUMERIC);
		} 
		if (obligatoriedadSubTipoCotizanteVO.getIdSoiSubtpCotizante() != null)	{
			stm.setIntAtName("idSoiSubtpCotizante",obligatoriedadSubTipoCotizanteVO.getIdSoiSubtpCotizante().intValue());
		}
		else {
		    stm.setNullAtName("idSoiSubtpCotizante", Types.NUMERIC);
		} 
		// The key is the only value bound as long. When it is null, the WHERE clause compares with
		// NULL and matches no row.
		if (obligatoriedadSubTipoCotizanteVO.getIdSoiOblgSubtpCotizan() != null)	{
			stm.setLongAtName("idSoiOblgSubtpCotizan",obligatoriedadSubTipoCotizanteVO.getIdSoiOblgSubtpCotizan().longValue());
		}
		else {
		    stm.setNullAtName("idSoiOblgSubtpCotizan", Types.NUMERIC);
		} 

    }


    /**
     * @param ps
     *            - PreparedStatement que se utilizara para el parametro 1.
     * @param obligatoriedadSubTipoCotizanteVO
     *            - obligatoriedadSubTipoCotizanteVO que se utilizara para el
     *            parametro 2.
     *            
     * @throws SQLException
     *            SQLException
     */
    private void bindSelectStatementValues(final PreparedStatement ps, 
	    final ObligatoriedadSubTipoCotizanteVO obligatoriedadSubTipoCotizanteVO) throws SQLException {
	
	// Binds just the primary key, the only placeholder in SQL_SEL_BY_PK.
	final OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// Precondition: the VO must carry its key, since longValue() on a null Long throws a
		// NullPointerException before the query runs.
		stm.setLongAtName("idSoiOblgSubtpCotizan",obligatoriedadSubTipoCotizanteVO.getIdSoiOblgSubtpCotizan().longValue());

    }


    /**
     * @param rst
     *            - ResultSet que se utilizara para el parametro 1.
     * @param obligatoriedadSubTipoCotizanteVO
     *            - obligatoriedadSubTipoCotizanteVO que se utilizara para el
     *            parametro 2.
     *            
     * @throws SQLException
     *            SQLException
     */
    private void buildVOForSelects(ResultSet rst, 
	    
    final ObligatoriedadSubTipoCotizanteVO obligatoriedadSubTipoCotizanteVO) throws SQLException {

					// Strings and dates are copied only when the column is non-null, so on a null
					// column the VO keeps whatever value its constructor gave it.
					if (rst.getString("causaFinVigencia") != null)  {
						obligatoriedadSubTipoCotizanteVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
					}
					// Each timestamp column is read twice, once for the null test and once for the
					// conversion to a Calendar.
					if (rst.getTimestamp("fechaFinVigencia") !=null)  {
						obligatoriedadSubTipoCotizanteVO.setFechaFinVigencia(CalendarConverter
						.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
					}
					if (rst.getTimestamp("fechaInicioVigencia") !=null)  {
						obligatoriedadSubTipoCotizanteVO.setFechaInicioVigencia(CalendarConverter
						.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
					}
				// getInt returns 0 for SQL NULL, so a NULL VIGENTE reads back as 0 and is
				// indistinguishable from a stored 0.
				obligatoriedadSubTipoCotizanteVO.setVigente( rst.getInt("vigente"));
					if (rst.getString("tpObligatoriedad") != null)  {
						obligatoriedadSubTipoCotizanteVO.setTpObligatoriedad(rst.getString("tpObligatoriedad"));
					}
				// The ids follow the same rule as VIGENTE: a NULL column comes back as 0, and the
				// key comes back as 0L through getLong.
				obligatoriedadSubTipoCotizanteVO.setIdSoiSubsistema( rst.getInt("idSoiSubsistema"));
				obligatoriedadSubTipoCotizanteVO.setIdSoiSubtpCotizante( rst.getInt("idSoiSubtpCotizante"));
				obligatoriedadSubTipoCotizanteVO.setIdSoiOblgSubtpCotizan( rst.getLong("idSoiOblgSubtpCotizan"));
    }


    /**
     * @param obligatoriedadSubTipoCotizanteVO
     *            - obligatoriedadSubTipoCotizanteVO que se utilizara para el parametro 1.
     * 
     * @return the vo.
     * 
     * @throws ApplicationException
     *             cuando falla la ejecucion de la acci?n.
     */
    public ObligatoriedadSubTipoCotizanteVO insertar(final ObligatoriedadSubTipoCotizanteVO obligatoriedadSubTipoCotizanteVO) throws ApplicationException {
	
	PreparedStatement ps = null;
	ResultSet rst = null;

		try {
		    final Connection conn = getConnection();
		    // Prepared on every call, so inserting many rows one by one means one prepare per row;
		    // the collection overload reuses a single statement.
		    ps = conn.prepareStatement(OracleObligatoriedadSubTipoCotizanteDAO.SQL_INS);

		    bindInsertStatementValues(ps, obligatoriedadSubTipoCotizanteVO);
		    
		    // One row is inserted, and the database draws its key from the sequence during this
		    // call.
		    ps.executeUpdate();
		    logger.debug("[OracleObligatoriedadSubTipoCotizanteDAO.insertar(ObligatoriedadSubTipoCotizanteVO)][" +  						OracleObligatoriedadSubTipoCotizanteDAO.SQL_INS+ "]" +
		    		"[" + obligatoriedadSubTipoCotizanteVO + "]");
		    
		    // Returns the same VO it was given; the key drawn from the sequence is not read back,
		    // so idSoiOblgSubtpCotizan on it stays as the caller set it.
		    return obligatoriedadSubTipoCotizanteVO;
		}catch (final SQLException se) {
		    // The log line carries both the SQL text and the VO's toString, so the failing values
		    // can be seen next to the statement.
		    logger.error("[ERROR][OracleObligatoriedadSubTipoCotizanteDAO.insertar(ObligatoriedadSubTipoCotizanteVO)][" +  						OracleObligatoriedadSubTipoCotizanteDAO.SQL_INS+ "]" +
		    		"[" + obligatoriedadSubTipoCotizanteVO + "]", se);
		    throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Close failures are only logged as warnings, so they never replace the returned value
			// or the SystemException already on its way out.
			if (rst != null) {
				try {
					rst.close();
				} catch (final SQLException se) {
				    logger.warn("Excepci?n al cerrar resultset: ", se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (final SQLException se) {
				    logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
    }

    /**
     * @param elementCollection
     *            - Collection que se utilizara para el parametro 1.
     * 
     * 
     * @throws ApplicationException
     *             cuando falla la ejecucion de la acci?n.
     */
    public void insertar(final Collection<ObligatoriedadSubTipoCotizanteVO> elementCollection) 
									throws ApplicationException { 
	
	OraclePreparedStatement ps = null;

		try { 
		    // An empty collection returns at once, before any connection or statement is touched;
		    // a null collection throws a NullPointerException here.
		    if (elementCollection.isEmpty()) {
			return;
		    }
		    final Connection conn = getConnection();

		    ps = (OraclePreparedStatement)conn.prepareStatement(OracleObligatoriedadSubTipoCotizanteDAO.SQL_INS);
							   	
		    // Sets the Oracle batch size to the number of rows. For example, with three VOs the
		    // first two executeUpdate calls only queue their rows and the third sends all three
		    // together.
		    ps.setExecuteBatch(elementCollection.size());
											
			for (ObligatoriedadSubTipoCotizanteVO obligatoriedadSubTipoCotizanteVO : elementCollection) {

				// The same statement is rebound for each VO; every placeholder is set on each
				// pass, so no value carries over from the previous element.
				bindInsertStatementValues(ps, obligatoriedadSubTipoCotizanteVO);
				
				logger.debug("[OracleObligatoriedadSubTipoCotizanteDAO.insertar(Collection<ObligatoriedadSubTipoCotizanteVO>)][" +  						OracleObligatoriedadSubTipoCotizanteDAO.SQL_INS+ "]" +
		    		"[" + obligatoriedadSubTipoCotizanteVO + "]");
							    
				// Queues the current row until the batch size is reached, so the database may not
				// see a row until a later iteration or until sendBatch.
				ps.executeUpdate();
			}

			// Sends any rows still queued; together with the batch size this sends every element
			// before the statement is closed.
			ps.sendBatch();
			
		} catch (final SQLException se) {
			// Unlike the single-row methods, the failure is wrapped and rethrown without being
			// logged here; rows already sent in the batch are not rolled back by this method.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {

			if (ps != null) {

				try {
					ps.close();
				} catch (final SQLException se) {
				    logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		} 
    }


    /**
     * @param obligatoriedadSubTipoCotizanteVO
     *            - ObligatoriedadSubTipoCotizanteVO que se utilizara para el
     *            parametro 1.
     * 
     * @return the vo.
     * 
     * @throws ApplicationException
     *             throws ApplicationException
     */
    public ObligatoriedadSubTipoCotizanteVO updateByPK(final ObligatoriedadSubTipoCotizanteVO obligatoriedadSubTipoCotizanteVO)
	    throws ApplicationException {
	
	PreparedStatement ps = null;

	try {
	    final Connection conn = getConnection();
	    ps = conn.prepareStatement(OracleObligatoriedadSubTipoCotizanteDAO.SQL_UPD_BY_PK);
			
	    // Binds every column from the VO, so callers must first load the full row, for example
	    // through findByPk, if they mean to change only some fields.
	    bindUpdateStatementValues(ps, obligatoriedadSubTipoCotizanteVO);

	    // The updated-row count is not checked, so a key that matches no row finishes without
	    // error and still returns the VO.
	    ps.executeUpdate();
	    
	    logger.debug("[OracleObligatoriedadSubTipoCotizanteDAO.updateByPK(ObligatoriedadSubTipoCotizanteVO)][" +  						OracleObligatoriedadSubTipoCotizanteDAO.SQL_UPD_BY_PK+ "]" +
    		"[" + obligatoriedadSubTipoCotizanteVO + "]");

	    
	    return obligatoriedadSubTipoCotizanteVO;
	    
	} catch (final SQLException se) {
	    logger.error("[ERROR][OracleObligatoriedadSubTipoCotizanteDAO.updateByPK(ObligatoriedadSubTipoCotizanteVO)][" +  						OracleObligatoriedadSubTipoCotizanteDAO.SQL_UPD_BY_PK+ "]" +
    		"[" + obligatoriedadSubTipoCotizanteVO + "]", se);
		    throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
	} finally {

	    if (ps != null) {
		try {
		    ps.close();
		} catch (final SQLException se) {
		    logger.warn("Excepci?n al cerrar statement: ", se);
		}
	    }
	}
    }


    /**
     * @param obligatoriedadSubTipoCotizanteVO
     *            - ObligatoriedadSubTipoCotizanteVO que se utilizara para el
     *            parametro 1.
     * 
     * @return the vo.
     * 
     * @throws ApplicationException
     *             cuando falla la ejecucion de la acci?n.
     */
    public ObligatoriedadSubTipoCotizanteVO findByPk(final ObligatoriedadSubTipoCotizanteVO obligatoriedadSubTipoCotizanteVO) 
												throws ApplicationException {
	
	PreparedStatement ps = null;
	ResultSet rst = null;
	// Stays null unless a row is found, which is how callers tell a missing key from a hit.
	ObligatoriedadSubTipoCotizanteVO obligatoriedadSubTipoCotizanteVOFound = null;

		try {
		    final Connection conn = getConnection();

		    ps = conn.prepareStatement(OracleObligatoriedadSubTipoCotizanteDAO.SQL_SEL_BY_PK);
							
		    // The incoming VO supplies only its key; none of its other fields affect the query.
		    bindSelectStatementValues(ps, obligatoriedadSubTipoCotizanteVO);

		    rst = ps.executeQuery();

			// Reads at most the first row; since the WHERE clause is on the table key, at most one
			// row is expected.
			if (rst.next()) {	

			    obligatoriedadSubTipoCotizanteVOFound = new ObligatoriedadSubTipoCotizanteVO();
			    // A fresh VO is filled rather than the argument, so the caller's object is never
			    // changed by the lookup.
			    buildVOForSelects(rst, obligatoriedadSubTipoCotizanteVOFound);

			}
		    logger.debug("[OracleObligatoriedadSubTipoCotizanteDAO.findByPk(ObligatoriedadSubTipoCotizanteVO)][" +  						OracleObligatoriedadSubTipoCotizanteDAO.SQL_SEL_BY_PK+ "]" +
    		"[" + obligatoriedadSubTipoCotizanteVO + "]");

			// Returns null when no row has the given key, so callers must null-check the result.
			return obligatoriedadSubTipoCotizanteVOFound;

		} catch (final SQLException se) {
			
			
		    logger.error("[ERROR][OracleObligatoriedadSubTipoCotizanteDAO.findByPk(ObligatoriedadSubTipoCotizanteVO)][" +  						OracleObligatoriedadSubTipoCotizanteDAO.SQL_SEL_BY_PK+ "]" +
    		"[" + obligatoriedadSubTipoCotizanteVO + "]", se);
		    throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (final SQLException se) {
				    logger.warn(se);
				}
			}

			if (ps != null) {
				try {
					ps.close();
				} catch (final SQLException se) {
				    logger.warn(se);
				}
			}
		}
    }


   /**
    * @param obligatoriedadSubTipoCotizanteVO
    *            - ObligatoriedadSubTipoCotizanteVO que se utilizara para el
    *            parametro 1.
    * 
    * @return the vo.
    * 
    * @throws ApplicationException
    *             cuando falla la ejecucion de la acci?n.
    */
public Collection<ObligatoriedadSubTipoCotizanteVO> findconsultarObligatoriedadsubTipoCotizanteVigentes(final ObligatoriedadSubTipoCotizanteVO obligatoriedadSubTipoCotizanteVO) 
										throws ApplicationException {
	
	PreparedStatement ps = null;
	ResultSet rst = null;
	// Starts as an empty list, so a table with no rows yields an empty collection, never null.
	Collection<ObligatoriedadSubTipoCotizanteVO> obligatoriedadSubTipoCotizanteVOFound = new ArrayList<ObligatoriedadSubTipoCotizanteVO>();

	try {
		    final Connection conn = getConnection();

		    ps = conn.prepareStatement(OracleObligatoriedadSubTipoCotizanteDAO.SQL_SEL_CONSULTAROBLIGATORIEDADSUBTIPOCOTIZANTEVIGENTES);
		    
		    // The query has no placeholders, so this call binds nothing; the VO argument takes no
		    // part in the result and appears only in the debug log.
		    bindSelectStatementconsultarObligatoriedadsubTipoCotizanteVigentes(ps, obligatoriedadSubTipoCotizanteVO);
														
		    rst = ps.executeQuery();

			// One new VO is built and added per row, in the order the unordered query returns the
			// rows.
			while (rst.next()) {

			    ObligatoriedadSubTipoCotizanteVO obligatoriedadSubTipoCotizanteVOElement = new ObligatoriedadSubTipoCotizanteVO();
			    buildVOForSelects(rst, obligatoriedadSubTipoCotizanteVOElement);

			    obligatoriedadSubTipoCotizanteVOFound.add(obligatoriedadSubTipoCotizanteVOElement);
			}
			
		    logger.debug("[OracleObligatoriedadSubTipoCotizanteDAO.findconsultarObligatoriedadsubTipoCotizanteVigentes(ObligatoriedadSubTipoCotizanteVO)][" +  						OracleObligatoriedadSubTipoCotizanteDAO.SQL_SEL_CONSULTAROBLIGATORIEDADSUBTIPOCOTIZANTEVIGENTES+ "]" +
    		"[" + obligatoriedadSubTipoCotizanteVO + "]");

	     	return obligatoriedadSubTipoCotizanteVOFound;

		} catch (final SQLException se) {
			
		    logger.error("[ERROR][OracleObligatoriedadSubTipoCotizanteDAO.findconsultarObligatoriedadsubTipoCotizanteVigentes(ObligatoriedadSubTipoCotizanteVO)][" +  						OracleObligatoriedadSubTipoCotizanteDAO.SQL_SEL_CONSULTAROBLIGATORIEDADSUBTIPOCOTIZANTEVIGENTES+ "]" +
    		"[" + obligatoriedadSubTipoCotizanteVO + "]", se);
		    throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (final SQLException se) {
				    logger.warn(se);
				}
			}

			if (ps != null) {
				try {
					ps.close();
				} catch (final SQLException se) {
				    logger.warn(se);
				}
			}
		}
    }

	
	/**
	 * @param ps
	 *            - PreparedStatement que se utilizara para el parametro 1.
	 * @param obligatoriedadSubTipoCotizanteVO
	 *            - obligatoriedadSubTipoCotizanteVO que se utilizara para el
	 *            parametro 2.
	 *            
	 * @throws SQLException
	 *            SQLException
	 */
	private void bindSelectStatementconsultarObligatoriedadsubTipoCotizanteVigentes(final PreparedStatement ps, 
		
		final ObligatoriedadSubTipoCotizanteVO obligatoriedadSubTipoCotizanteVO) throws SQLException {
		
		// Only casts the statement; nothing is bound because
		// SQL_SEL_CONSULTAROBLIGATORIEDADSUBTIPOCOTIZANTEVIGENTES contains no named placeholders.
		final OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		}
	
	
}
