package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.PenPensionAdmTfVO;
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
 * Deletes one SOI_PEN_PENSION_ADM_TF row by its id, using the connection handed to the
 * constructor.
 */
public class OraclePenPensionAdmTfDAOExt extends CommonDAO
{
    /**
     * Logger.
     */
    private static final Logger logger = Logger.getLogger(OraclePenPensionAdmTfDAOExt.class.getName());
    /**
     * SQL over the table <b>SOI_PEN_PENSION_ADM_TF</b> (default table is used)
     *     Delete by pk.
     */
    private static final String SQL_DEL_BY_PK	=
		"DELETE FROM SOI_PEN_PENSION_ADM_TF" +
			" WHERE SOI_PEN_PENSION_ADM_TF.ID_SOI_PEN_PENSION_ADM_TF = :PIdSoiPenPensionAdmTf"
		;
    /**
     * Constructor.
     *
     * @param conn : Connection to the data source.
     */
    public OraclePenPensionAdmTfDAOExt( Connection conn )
    {
        super( conn ) ;
    }
	
	
    
    /**
     * Deletes by PrimaryPk.
     * <P>This delete the given 
     * <code>PenPensionAdmTfVO</code>.</P>
     * 
     * @param penPensionAdmTfVO
     * 		the VO to delete.
     * @throws ApplicationException
     * 		Any error occured while interacting with the database.
     */  
    public void deleteByPk(PenPensionAdmTfVO penPensionAdmTfVO)
        throws ApplicationException
    {
    
        PreparedStatement ps = null ;
        ResultSet rst = null ;
            
        try
        {
            // This method never closes or commits the connection, so whoever supplies it decides
            // when the delete becomes permanent.
            Connection conn = getConnection();
            ps = conn.prepareStatement( SQL_DEL_BY_PK);
            bindDeleteStatementValuesPK( ps , penPensionAdmTfVO);
            
            rst = ps.executeQuery();
            // Logged only after the statement ran without an SQLException, so this line marks a
            // completed call, not a count of deleted rows.
            logger.debug("[OraclePenPensionAdmTfDAOExt.deleteByPk(penPensionAdmTfVO)]["+
                    SQL_DEL_BY_PK + 
                    "]["+penPensionAdmTfVO+"]");
        }
        catch (SQLException se)
        {
            logger.error("[ERROR][OraclePenPensionAdmTfDAOExt.deleteByPk" +
                    "(penPensionAdmTfVO)]["+
                    SQL_DEL_BY_PK+ 
                    "]["+penPensionAdmTfVO+"]"
                    ,se);
            // The SQLException is wrapped with code 0 after being logged together with the SQL and
            // the VO, so callers see one exception type.
            throw new SystemException( 
                    SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,
                    se);
        }
        finally
        {
            	// The result set is closed before its statement. A failure while closing is only
            	// logged, so it cannot hide an earlier exception.
            	if (rst != null)
			try
			{
				rst.close();	
			} catch (SQLException se)
			{
				logger.warn(se);
			}
			
			// The statement is null when getConnection or prepareStatement threw, so this check
			// avoids a NullPointerException inside finally.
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
     * It is called for deleting the given {@link PenPensionAdmTfVO}.
     * 
     * @param ps
     * 		the PreparedStatement to bind values on.
     * @param penPensionAdmTfVO 
     * 		the VO to delete.
     * @throws SQLException
     * 		SQL Exception.
     */
    private void bindDeleteStatementValuesPK(PreparedStatement ps,
    	PenPensionAdmTfVO penPensionAdmTfVO) 
        throws SQLException
    {	
        // The cast works only when the statement comes from the Oracle JDBC driver, because named
        // binding is an Oracle extension.
        OraclePreparedStatement stm = ( OraclePreparedStatement ) ps;
        // The bind name must match the :PIdSoiPenPensionAdmTf placeholder in SQL_DEL_BY_PK
        // exactly, or the driver fails with an SQLException.
        stm.setLongAtName("PIdSoiPenPensionAdmTf",  penPensionAdmTfVO.getIdSoiPenPensionAdmTf()  );
    }

    
	
}
