package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.SaludAdmTarifaVO;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Deletes one SOI_SALUD_ADM_TARIFA row by ID_SOI_SALUD_ADM_TARIFA, using the connection passed to
 * the constructor.
 */
public class OracleSaludAdmTarifaDAOExt extends CommonDAO
{
    /**
     * Logger.
     */
    private static final Logger logger = Logger.getLogger(OracleSaludAdmTarifaDAOExt.class.getName());
    /**
     * SQL over the table <b>SOI_SALUD_ADM_TARIFA</b> (default table is used)
     *     Delete by pk.
     */
    private static final String SQL_DEL_BY_PK	=
		"DELETE FROM SOI_SALUD_ADM_TARIFA" +
			" WHERE SOI_SALUD_ADM_TARIFA.ID_SOI_SALUD_ADM_TARIFA = :PIdSoiSaludAdmTarifa"
		;
    /**
     * Constructor.
     *
     * @param conn : Connection to the data source.
     */
    public OracleSaludAdmTarifaDAOExt( Connection conn )
    {
        super( conn ) ;
    }
	
	
    
    /**
     * Deletes by PrimaryPk.
     * <P>This delete the given 
     * <code>SaludAdmTarifaVO</code>.</P>
     * 
     * @param saludAdmTarifaVO
     * 		the VO to delete.
     * @throws ApplicationException
     * 		Any error occured while interacting with the database.
     */  
    public void deleteByPk(SaludAdmTarifaVO saludAdmTarifaVO)
        throws ApplicationException
    {
    
        PreparedStatement ps = null ;
        ResultSet rst = null ;
            
        try
        {
            // The connection is left open and uncommitted; its owner decides whether the delete is
            // kept.
            Connection conn = getConnection();
            ps = conn.prepareStatement( SQL_DEL_BY_PK);
            bindDeleteStatementValuesPK( ps , saludAdmTarifaVO);
            
            rst = ps.executeQuery();
            // Runs only after the statement executed without an SQLException, so it is no proof
            // that a row existed.
            logger.debug("[OracleSaludAdmTarifaDAOExt.deleteByPk(SaludAdmTarifaVO)]["+
                    SQL_DEL_BY_PK + 
                    "]["+saludAdmTarifaVO+"]");
        }
        catch (SQLException se)
        {
            logger.error("[ERROR][OracleSaludAdmTarifaDAOExt.deleteByPk" +
                    "(SaludAdmTarifaVO)]["+
                    SQL_DEL_BY_PK+ 
                    "]["+saludAdmTarifaVO+"]"
                    ,se);
            // The SQLException is logged with the SQL and the VO, then rethrown wrapped with code
            // 0.
            throw new SystemException( 
                    SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,
                    se);
        }
        finally
        {
            	// The result set is closed before its statement. Close failures go only to the
            	// log, so they never mask the primary error.
            	if (rst != null)
			try
			{
				rst.close();	
			} catch (SQLException se)
			{
				logger.warn(se);
			}
			
			// The statement is null when getConnection or prepareStatement threw, so this check
			// avoids a NullPointerException in finally.
			if (ps != null)
			try
			{
				ps.close();
			} catch (SQLException se)
			{
				logger.warn(se);
			}
        }
    }
            
    	
    /**
     * Binds all values.
     * It is called for deleting the given {@link SaludAdmTarifaVO}.
     * 
     * @param ps
     * 		the PreparedStatement to bind values on.
     * @param saludAdmTarifaVO 
     * 		the VO to delete.
     * @throws SQLException
     * 		SQL Exception.
     */
    private void bindDeleteStatementValuesPK(PreparedStatement ps,
    	SaludAdmTarifaVO saludAdmTarifaVO) 
        throws SQLException
    {	
        // This fails with a ClassCastException unless the statement came from the Oracle JDBC
        // driver.
        OraclePreparedStatement stm = ( OraclePreparedStatement ) ps;
        // The bind name has to match the :PIdSoiSaludAdmTarifa placeholder in SQL_DEL_BY_PK
        // character for character.
        stm.setLongAtName("PIdSoiSaludAdmTarifa",  saludAdmTarifaVO.getIdSoiSaludAdmTarifa()  );
    }

    
	
}
