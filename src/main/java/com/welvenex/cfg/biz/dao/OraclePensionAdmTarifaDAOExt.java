package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.PensionAdmTarifaVO;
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
 * Deletes one SOI_PENSION_ADM_TARIFA row by ID_SOI_PENSION_ADM_TARIFA, using the connection passed
 * in.
 */
public class OraclePensionAdmTarifaDAOExt extends CommonDAO
{
    /**
     * Logger.
     */
    private static final Logger logger = Logger.getLogger(OraclePensionAdmTarifaDAOExt.class.getName());
    /**
     * SQL over the table <b>SOI_PENSION_ADM_TARIFA</b> (default table is used)
     *     Delete by pk.
     */
    private static final String SQL_DEL_BY_PK	=
		"DELETE FROM SOI_PENSION_ADM_TARIFA" +
			" WHERE SOI_PENSION_ADM_TARIFA.ID_SOI_PENSION_ADM_TARIFA = :PIdSoiPensionAdmTarifa"
		;
    /**
     * Constructor.
     *
     * @param conn : Connection to the data source.
     */
    public OraclePensionAdmTarifaDAOExt( Connection conn )
    {
        super( conn ) ;
    }
	
	
    
    /**
     * Deletes by PrimaryPk.
     * <P>This delete the given 
     * <code>PensionAdmTarifaVO</code>.</P>
     * 
     * @param pensionAdmTarifaVO
     * 		the VO to delete.
     * @throws ApplicationException
     * 		Any error occured while interacting with the database.
     */  
    public void deleteByPk(PensionAdmTarifaVO pensionAdmTarifaVO)
        throws ApplicationException
    {
    
        PreparedStatement ps = null ;
        ResultSet rst = null ;
            
        try
        {
            // Neither close nor commit happens in this method, so the caller holding the
            // connection owns the transaction outcome.
            Connection conn = getConnection();
            ps = conn.prepareStatement( SQL_DEL_BY_PK);
            bindDeleteStatementValuesPK( ps , pensionAdmTarifaVO);
            
            rst = ps.executeQuery();
            // Written only after an error-free execution; it does not show whether any row matched
            // the id.
            logger.debug("[OraclePensionAdmTarifaDAOExt.deleteByPk(pensionAdmTarifaVO)]["+
                    SQL_DEL_BY_PK + 
                    "]["+pensionAdmTarifaVO+"]");
        }
        catch (SQLException se)
        {
            logger.error("[ERROR][OraclePensionAdmTarifaDAOExt.deleteByPk" +
                    "(pensionAdmTarifaVO)]["+
                    SQL_DEL_BY_PK+ 
                    "]["+pensionAdmTarifaVO+"]"
                    ,se);
            // The SQLException is logged with the SQL and the VO, then rethrown wrapped with code
            // 0.
            throw new SystemException( 
                    SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,
                    se);
        }
        finally
        {
            	// The result set is closed before the statement. A close failure is logged, not
            	// thrown, so the original exception survives.
            	if (rst != null)
			try
			{
				rst.close();	
			} catch (SQLException se)
			{
				logger.warn(se);
			}
			
			// The statement stays null when preparation failed, so the null check keeps finally
			// from throwing.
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
     * It is called for deleting the given {@link PensionAdmTarifaVO}.
     * 
     * @param ps
     * 		the PreparedStatement to bind values on.
     * @param pensionAdmTarifaVO 
     * 		the VO to delete.
     * @throws SQLException
     * 		SQL Exception.
     */
    private void bindDeleteStatementValuesPK(PreparedStatement ps,
    	PensionAdmTarifaVO pensionAdmTarifaVO) 
        throws SQLException
    {	
        // The cast requires an Oracle driver statement, since setLongAtName is not part of plain
        // JDBC.
        OraclePreparedStatement stm = ( OraclePreparedStatement ) ps;
        // Must use the same name as the :PIdSoiPensionAdmTarifa placeholder in SQL_DEL_BY_PK,
        // otherwise binding throws an SQLException.
        stm.setLongAtName("PIdSoiPensionAdmTarifa",  pensionAdmTarifaVO.getIdSoiPensionAdmTarifa()  );
    }

    
	
}
