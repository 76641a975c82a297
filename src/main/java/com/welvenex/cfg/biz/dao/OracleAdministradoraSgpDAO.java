/*
 * Persists and reads rows of the SOI_ADMINISTRADORA_SGP table over a JDBC connection supplied by
 * the caller, using Oracle named bind parameters. Each public method prepares one of the three SQL
 * constants and hands the statement to a private bind helper that fills the named placeholders
 * from the value object. It then runs the statement, and for reads copies the row back through
 * buildVOForSelects. Any SQLException is rethrown as a SystemException. Statements and result sets
 * are closed in finally blocks, while the connection obtained from getConnection is left open for
 * the caller.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.AdministradoraSgpVO;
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
 * This class provides JDBC connectivity with Oracle DB.  
 * SGP 
 */
public class OracleAdministradoraSgpDAO extends CommonDAO {

    private static final Logger logger = Logger.getLogger(OracleAdministradoraSgpDAO.class.getName());
	
	/**
	 * Placeholders are Oracle named binds filled by bindInsertStatementValues; the key is not
	 * bound but taken from the sequence, and insertar reads it back as a generated key.
	 */
	private static final String SQL_INS =  "INSERT INTO SOI_ADMINISTRADORA_SGP (IP_MODIFICACION, USUARIO_MODIFICACION, FECHA_MODIFICACION, IP_CREACION, USUARIO_CREACION, FECHA_CREACION, ID_SOI_ADMINISTRDORA, CODIGO_SGP, ID_SOI_ADMON_SGP) VALUES (:ipModificacion, :usuarioModificacion, :fechaModificacion, :ipCreacion, :usuarioCreacion, :fechaCreacion, :idSoiAdministrdora, :codigoSgp, SEQ_SOI_ADMINISTRADORA_SGP.NEXTVAL)";

    /**
     * Overwrites every column, creation audit columns included, with the VO's values, so a null VO
     * field writes NULL. If no row matches the key, the update changes nothing and raises no
     * error, because the row count is ignored.
     */
    private static final String SQL_UPD_BY_PK = "UPDATE SOI_ADMINISTRADORA_SGP SET IP_MODIFICACION = :ipModificacion, USUARIO_MODIFICACION = :usuarioModificacion, FECHA_MODIFICACION = :fechaModificacion, IP_CREACION = :ipCreacion, USUARIO_CREACION = :usuarioCreacion, FECHA_CREACION = :fechaCreacion, ID_SOI_ADMINISTRDORA = :idSoiAdministrdora, CODIGO_SGP = :codigoSgp WHERE ID_SOI_ADMON_SGP = :idSoiAdmonSgp";

	/**
	 * The column aliases are the names buildVOForSelects reads, so renaming an alias here needs
	 * the same change there.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_ADMINISTRADORA_SGP.IP_MODIFICACION ipModificacion, SOI_ADMINISTRADORA_SGP.USUARIO_MODIFICACION usuarioModificacion, SOI_ADMINISTRADORA_SGP.FECHA_MODIFICACION fechaModificacion, SOI_ADMINISTRADORA_SGP.IP_CREACION ipCreacion, SOI_ADMINISTRADORA_SGP.USUARIO_CREACION usuarioCreacion, SOI_ADMINISTRADORA_SGP.FECHA_CREACION fechaCreacion, SOI_ADMINISTRADORA_SGP.ID_SOI_ADMINISTRDORA idSoiAdministrdora, SOI_ADMINISTRADORA_SGP.CODIGO_SGP codigoSgp, SOI_ADMINISTRADORA_SGP.ID_SOI_ADMON_SGP idSoiAdmonSgp FROM SOI_ADMINISTRADORA_SGP WHERE SOI_ADMINISTRADORA_SGP.ID_SOI_ADMON_SGP = :idSoiAdmonSgp ";


	/**
	 * Constructor that receive a Connection
	 * @param conn connection with oracle
	 */
	public OracleAdministradoraSgpDAO(final Connection conn){
        // The connection is kept by CommonDAO and returned by getConnection; no method in this
        // class closes it.
        super(conn);
    }
	
	/**
	 * Binds all eight non-key insert placeholders by name. Strings are upper-cased before storage,
	 * so a VO holding "abc" stores "ABC" and a later findByPk returns "ABC". A null field is bound
	 * as a typed SQL NULL. The cast needs the driver's OraclePreparedStatement, because plain JDBC
	 * has no named-parameter setters.
	 */
	private void bindInsertStatementValues(final PreparedStatement ps, final AdministradoraSgpVO administradoraSgpVO) throws SQLException
	{
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;			

        if (administradoraSgpVO.getIpModificacion() != null) {
            stm.setStringAtName("ipModificacion", administradoraSgpVO.getIpModificacion().toUpperCase());
        } else {
            stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }
    
        if (administradoraSgpVO.getUsuarioModificacion() != null) {
            stm.setStringAtName("usuarioModificacion", administradoraSgpVO.getUsuarioModificacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }
    
        if (administradoraSgpVO.getFechaModificacion() != null) {
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(administradoraSgpVO.getFechaModificacion()));
        } else {
            stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
        }
    
        if (administradoraSgpVO.getIpCreacion() != null) {
            stm.setStringAtName("ipCreacion", administradoraSgpVO.getIpCreacion().toUpperCase());
        } else {
            stm.setNullAtName("ipCreacion", Types.VARCHAR);
        }
    
        if (administradoraSgpVO.getUsuarioCreacion() != null) {
            stm.setStringAtName("usuarioCreacion", administradoraSgpVO.getUsuarioCreacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
        }
    
        if (administradoraSgpVO.getFechaCreacion() != null) {
            stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(administradoraSgpVO.getFechaCreacion()));
        } else {
            stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
        }
    
		// The id is unboxed to an int only after the null check, so a missing id becomes a NUMERIC
		// NULL instead of failing on unboxing.
		if(administradoraSgpVO.getIdSoiAdministrdora() != null) {
            stm.setIntAtName("idSoiAdministrdora", administradoraSgpVO.getIdSoiAdministrdora());
        } else {
            stm.setNullAtName("idSoiAdministrdora",  Types.NUMERIC);
        }
    
        if (administradoraSgpVO.getCodigoSgp() != null) {
            stm.setStringAtName("codigoSgp", administradoraSgpVO.getCodigoSgp().toUpperCase());
        } else {
            stm.setNullAtName("codigoSgp", Types.VARCHAR);
        }
    
		
	}
	
	/**
	 * Same bindings as the insert helper plus the WHERE key; both helpers must stay in step with
	 * the placeholder names of their SQL constants.
	 */
	private void bindUpdateStatementValues(final PreparedStatement ps, final AdministradoraSgpVO administradoraSgpVO) throws SQLException
	{
			
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
        if (administradoraSgpVO.getIpModificacion() != null) {
            stm.setStringAtName("ipModificacion", administradoraSgpVO.getIpModificacion().toUpperCase());
        } else {
            stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }
    
        if (administradoraSgpVO.getUsuarioModificacion() != null) {
            stm.setStringAtName("usuarioModificacion", administradoraSgpVO.getUsuarioModificacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }
    
        if (administradoraSgpVO.getFechaModificacion() != null) {
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(administradoraSgpVO.getFechaModificacion()));
        } else {
            stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
        }
    
        if (administradoraSgpVO.getIpCreacion() != null) {
            stm.setStringAtName("ipCreacion", administradoraSgpVO.getIpCreacion().toUpperCase());
        } else {
            stm.setNullAtName("ipCreacion", Types.VARCHAR);
        }
    
        if (administradoraSgpVO.getUsuarioCreacion() != null) {
            stm.setStringAtName("usuarioCreacion", administradoraSgpVO.getUsuarioCreacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
        }
    
        if (administradoraSgpVO.getFechaCreacion() != null) {
            stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(administradoraSgpVO.getFechaCreacion()));
        } else {
            stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
        }
    
		if(administradoraSgpVO.getIdSoiAdministrdora() != null) {
            stm.setIntAtName("idSoiAdministrdora", administradoraSgpVO.getIdSoiAdministrdora());
        } else {
            stm.setNullAtName("idSoiAdministrdora",  Types.NUMERIC);
        }
    
        if (administradoraSgpVO.getCodigoSgp() != null) {
            stm.setStringAtName("codigoSgp", administradoraSgpVO.getCodigoSgp().toUpperCase());
        } else {
            stm.setNullAtName("codigoSgp", Types.VARCHAR);
        }
    
		// A null key binds NULL, and ID_SOI_ADMON_SGP = NULL matches no row, so the update then
		// affects nothing.
		if(administradoraSgpVO.getIdSoiAdmonSgp() != null) {
            stm.setLongAtName("idSoiAdmonSgp", administradoraSgpVO.getIdSoiAdmonSgp());
        } else {
            stm.setNullAtName("idSoiAdmonSgp",  Types.NUMERIC);
        }
    
		
	}
	
	/**
	 * Only the key is bound. It is unboxed to a long, so the caller must set idSoiAdmonSgp before
	 * calling findByPk.
	 */
	private void bindSelectStatementValues(final PreparedStatement ps, final AdministradoraSgpVO administradoraSgpVO) throws SQLException
	{
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		
		stm.setLongAtName("idSoiAdmonSgp", administradoraSgpVO.getIdSoiAdmonSgp());
        
        
		
	}
	
	/**
	 * Copies one row into the VO by alias. A NULL string or timestamp column skips its setter and
	 * leaves the VO's field as it was, which for the fresh VO built in findByPk is its initial
	 * value.
	 */
	private void buildVOForSelects(ResultSet rst, AdministradoraSgpVO administradoraSgpVO) throws SQLException {

	    if (rst.getString("ipModificacion") != null) {
            administradoraSgpVO.setIpModificacion( rst.getString("ipModificacion") );
        }
    
	    if (rst.getString("usuarioModificacion") != null) {
            administradoraSgpVO.setUsuarioModificacion( rst.getString("usuarioModificacion") );
        }
    
	    if (rst.getTimestamp("fechaModificacion") != null) {
            administradoraSgpVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
        }
    
	    if (rst.getString("ipCreacion") != null) {
            administradoraSgpVO.setIpCreacion( rst.getString("ipCreacion") );
        }
    
	    if (rst.getString("usuarioCreacion") != null) {
            administradoraSgpVO.setUsuarioCreacion( rst.getString("usuarioCreacion") );
        }
    
	    if (rst.getTimestamp("fechaCreacion") != null) {
            administradoraSgpVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
        }
    
		// getInt returns 0 for a NULL column, so the nullable read leaves a missing administradora
		// id null.
		administradoraSgpVO.setIdSoiAdministrdora(getNullableInt(rst, "idSoiAdministrdora"));
	    if (rst.getString("codigoSgp") != null) {
            administradoraSgpVO.setCodigoSgp( rst.getString("codigoSgp") );
        }

		// getLong is used directly because the row was matched on this key, so the column cannot
		// be NULL here.
		administradoraSgpVO.setIdSoiAdmonSgp(rst.getLong("idSoiAdmonSgp"));
	}

	/**
	 * Inserts one row and returns the same VO instance with idSoiAdmonSgp filled from the sequence
	 * value that Oracle generated.
	 */
	public AdministradoraSgpVO insertar(final AdministradoraSgpVO administradoraSgpVO) throws ApplicationException
	{
       
        PreparedStatement ps = null;
        ResultSet rst = null;
        
        try {
            Connection conn = getConnection();

            // Naming ID_SOI_ADMON_SGP makes the driver return that column's generated value
            // through getGeneratedKeys.
            ps = conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_ADMON_SGP"});
        	
            bindInsertStatementValues(ps, administradoraSgpVO);
        	
            ps.executeUpdate();
    		rst = ps.getGeneratedKeys();
    		// If no key row comes back, the VO keeps whatever id it already held.
    		if (rst.next()) {
    			administradoraSgpVO.setIdSoiAdmonSgp(rst.getLong(1));
    		}
            
            logger.debug("[OracleAdministradoraSgpDAO.insertar(AdministradoraSgpVO)]" + '[' + SQL_INS + ']' + '['+administradoraSgpVO + "]");
        }
        catch (SQLException se) {
            logger.error("[ERROR]" + "[OracleAdministradoraSgpDAO.insertar(AdministradoraSgpVO)]" + '[' + SQL_INS + ']' + '['+administradoraSgpVO + "]", se);
        	throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		
        }
        finally {
			if (rst != null) {
			    try {
					rst.close();
				}
        	    catch (SQLException se) {
        	        logger.warn("Excepción al cerrar resultset: ", se);
				}
			}
        	
            if (ps != null) {
                try {
                    ps.close();
                }
                catch (SQLException se) {
                    logger.warn("Excepción al cerrar statement: ", se);
                }
            }
        }
		
		return administradoraSgpVO;
		
	}
			
    /**
     * Inserts every VO in one Oracle batch. Unlike the single insert, it does not read generated
     * keys, so each VO's idSoiAdmonSgp stays as it was. Failures are rethrown without being logged
     * here.
     */
    public void insertar(final Collection<AdministradoraSgpVO> elementCollection) throws ApplicationException {
        
        OraclePreparedStatement ps = null;
        
        try {
            Connection conn = getConnection();
            
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_ADMON_SGP"});
            
            // Ajusta para ejecutar en Batch
            ps.setExecuteBatch(Math.max(1, elementCollection.size()));
    
            for (AdministradoraSgpVO administradoraSgpVO : elementCollection) {    
                bindInsertStatementValues(ps, administradoraSgpVO);
                
                logger.debug("[OracleAdministradoraSgpDAO.insertar(Collection<AdministradoraSgpVO>)]" + '[' + SQL_INS + ']' + '['+administradoraSgpVO + "]");
                
                // With Oracle batching, executeUpdate queues the bound row and sends only when the
                // queued count reaches the batch size. For example, with three VOs, the third call
                // sends all three.
                ps.executeUpdate();
                
            }
            
            // Sends any rows still queued. Since the batch size equals the collection size, the
            // last executeUpdate normally has already sent them, and this call guarantees the
            // flush otherwise.
            ps.sendBatch();
        }
        catch (SQLException se) {
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally {
            if (ps != null) {
                try {
                    ps.close();
                }
                catch (SQLException se) {
                    logger.warn("Excepción al cerrar statement: ", se);
                }
            }
        }
    
    }    

	/**
	 * Returns the same VO it was given, so the result does not show whether any row was actually
	 * updated.
	 */
	public AdministradoraSgpVO updateByPK(final AdministradoraSgpVO administradoraSgpVO) throws ApplicationException
	{
        
		PreparedStatement ps = null;		
        
        try {
            Connection conn = getConnection();
        	ps = conn.prepareStatement(SQL_UPD_BY_PK);
        	bindUpdateStatementValues(ps, administradoraSgpVO);
            
        	ps.executeUpdate();
            logger.debug("[OracleAdministradoraSgpDAO.updateByPK(AdministradoraSgpVO)]" + '[' + SQL_UPD_BY_PK + ']' + '['+administradoraSgpVO + "]");
        }
        catch (SQLException se) {
            logger.error("[ERROR]" + "[OracleAdministradoraSgpDAO.updateByPK(AdministradoraSgpVO)]" + '[' + SQL_UPD_BY_PK + ']' + '['+administradoraSgpVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally {
            if (ps != null) {
                try {
                    ps.close();
                }
                catch (SQLException se) {
                    logger.warn("Excepción al cerrar statement: ", se);
                }
            }
        }
		
		return administradoraSgpVO;
	}
	
	/**
	 * Uses only the key of the argument and returns a new VO built from the matching row, or null
	 * when no row has that key.
	 */
	public AdministradoraSgpVO findByPk(final AdministradoraSgpVO administradoraSgpVO) throws ApplicationException {

        PreparedStatement ps = null;
        ResultSet rst = null;
        AdministradoraSgpVO administradoraSgpVOFound = null;
        
        try {
            Connection conn = this.getConnection();
            ps = conn.prepareStatement(SQL_SEL_BY_PK);
        
            bindSelectStatementValues(ps, administradoraSgpVO);
        
            rst = ps.executeQuery();
        
            // The key is the primary key, so at most one row is expected and only the first is
            // read.
            if(rst.next()) {
				administradoraSgpVOFound = new AdministradoraSgpVO();
    			buildVOForSelects(rst, administradoraSgpVOFound);
			}
            logger.debug("[OracleAdministradoraSgpDAO.findByPk(AdministradoraSgpVO)]" + '[' + SQL_SEL_BY_PK + ']' + '['+administradoraSgpVO + "]");
            
            return administradoraSgpVOFound;
        }
        catch (SQLException se) {
            logger.error("[ERROR]" + "[OracleAdministradoraSgpDAO.findByPk(AdministradoraSgpVO)]" + '[' + SQL_SEL_BY_PK + ']' + '['+administradoraSgpVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally {
        	// Close failures are only logged, so they never replace the returned value or the
        	// SystemException already being thrown.
        	if (rst != null) try {rst.close();} catch (SQLException se) {logger.warn(se);}
            if (ps != null) {
            	try  {
            		ps.close();
        		}
        		catch (SQLException se) {
        			logger.warn(se);
        		}
            }
        }

	}	
	
}
