package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.PenSaludTarifaVO;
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
 * Deletes one SOI_PEN_SALUD_TARIFA row, matched on ID_SOI_PEN_SALUD_ADM_TF, using the connection
 * given at construction.
 */
public class OraclePenSaludTarifaDAOExt extends CommonDAO
{
    /**
     * Logger.
     */
    private static final Logger logger = Logger.getLogger(OraclePenSaludTarifaDAOExt.class.getName());
    /**
     * SQL over the table <b>SOI_PEN_SALUD_TARIFA</b> (default table is used)
     *     Delete by pk.
     */
    private static final String SQL_DEL_BY_PK	=
		"DELETE FROM SOI_PEN_SALUD_TARIFA" +
			" WHERE SOI_PEN_SALUD_TARIFA.ID_SOI_PEN_SALUD_ADM_TF = :PIdSoiPenSaludAdmTf "
		;
    /**
     * Constructor.
     *
     * @param conn : Connection to the data source.
     */
    public OraclePenSaludTarifaDAOExt( Connection conn )
    {
        // The connection goes to CommonDAO, and getConnection in deleteByPk reads it back from
        // there.
        super( conn ) ;
    }
	
	
    
    /**
     * Deletes by PrimaryPk.
     * <P>This delete the given 
     * <code>PenSaludTarifaVO</code>.</P>
     * 
     * @param penSaludTarifaVO
     * 		the VO to delete.
     * @throws ApplicationException
     * 		Any error occured while interacting with the database.
     */  
    public void deleteByPk(PenSaludTarifaVO penSaludTarifaVO)
        throws ApplicationException
    {
    
        PreparedStatement ps = null ;
        ResultSet rst = null ;
            
        try
        {
            // The connection is never closed or committed here; the owner of the connection
            // controls the transaction.
            Connection conn = getConnection();
            ps = conn.prepareStatement( SQL_DEL_BY_PK);
            bindDeleteStatementValuesPK( ps , penSaludTarifaVO);
            
            rst = ps.executeQuery();
            // Reached only when execution raised no SQLException. It records that the call ran,
            // not how many rows were removed.
            logger.debug("[OraclePenSaludTarifaDAOExt.deleteByPk(penSaludTarifaVO)]["+
                    SQL_DEL_BY_PK + 
                    "]["+penSaludTarifaVO+"]");
        }
        catch (SQLException se)
        {
            logger.error("[ERROR][OraclePenSaludTarifaDAOExt.deleteByPk" +
                    "(penSaludTarifaVO)]["+
                    SQL_DEL_BY_PK+ 
                    "]["+penSaludTarifaVO+"]"
                    ,se);
            // After logging the SQL and the VO, the SQLException is rethrown wrapped with code 0.
            throw new SystemException( 
                    SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,
                    se);
        }
        finally
        {
            	// The result set is closed first, then the statement. Close errors are only
            	// logged, so an exception already in flight is kept.
            	if (rst != null)
			try
			{
				rst.close();	
			} catch (SQLException se)
			{
				logger.warn(se);
			}
			
			// The statement is null if getConnection or prepareStatement failed, which is why it
			// is checked before closing.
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
     * It is called for deleting the given {@link PenSaludTarifaVO}.
     * 
     * @param ps
     * 		the PreparedStatement to bind values on.
     * @param penSaludTarifaVO 
     * 		the VO to delete.
     * @throws SQLException
     * 		SQL Exception.
     */
    private void bindDeleteStatementValuesPK(PreparedStatement ps,
    	PenSaludTarifaVO penSaludTarifaVO) 
        throws SQLException
    {	
        // Named binding is an Oracle extension, so this cast needs a statement created by the
        // Oracle JDBC driver.
        OraclePreparedStatement stm = ( OraclePreparedStatement ) ps;
        // The name must equal the :PIdSoiPenSaludAdmTf placeholder in SQL_DEL_BY_PK; a mismatch is
        // reported as an SQLException.
        stm.setLongAtName("PIdSoiPenSaludAdmTf",  penSaludTarifaVO.getIdSoiPenSaludAdmTf()  );
    }

    
	
}
