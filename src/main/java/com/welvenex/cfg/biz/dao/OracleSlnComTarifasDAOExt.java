package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.SlnComTarifasVO;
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
 * Deletes one SOI_SLN_COM_TARIFAS row by ID_SOI_SLN_COM_TARIFA, using the connection supplied at
 * construction.
 */
public class OracleSlnComTarifasDAOExt extends CommonDAO
{
    /**
     * Logger.
     */
    private static final Logger logger = Logger.getLogger(OracleSlnComTarifasDAOExt.class.getName());
    /**
     * SQL over the table <b>SOI_SLN_COM_TARIFAS</b> (default table is used)
     *     Delete by pk.
     */
    private static final String SQL_DEL_BY_PK	=
		"DELETE FROM SOI_SLN_COM_TARIFAS" +
			" WHERE SOI_SLN_COM_TARIFAS.ID_SOI_SLN_COM_TARIFA = :PIdSoiSlnComTarifas"
		;
    /**
     * Constructor.
     *
     * @param conn : Connection to the data source.
     */
    public OracleSlnComTarifasDAOExt( Connection conn )
    {
        super( conn ) ;
    }
	
	
    
    /**
     * Deletes by PrimaryPk.
     * <P>This delete the given 
     * <code>SlnComTarifasVO</code>.</P>
     * 
     * @param slnComTarifasVO
     * 		the VO to delete.
     * @throws ApplicationException
     * 		Any error occured while interacting with the database.
     */  
    public void deleteByPk(SlnComTarifasVO slnComTarifasVO)
        throws ApplicationException
    {
    
        PreparedStatement ps = null ;
        ResultSet rst = null ;
            
        try
        {
            // This method does not close or commit the connection; transaction control stays with
            // its owner.
            Connection conn = getConnection();
            ps = conn.prepareStatement( SQL_DEL_BY_PK);
            bindDeleteStatementValuesPK( ps , slnComTarifasVO);
            
            rst = ps.executeQuery();
            // Logged only after an execution without an SQLException; it does not report how many
            // rows were deleted.
            logger.debug("[OracleSlnComTarifasDAOExt.deleteByPk(slnComTarifasVO)]["+
                    SQL_DEL_BY_PK + 
                    "]["+slnComTarifasVO+"]");
        }
        catch (SQLException se)
        {
            logger.error("[ERROR][OracleSlnComTarifasDAOExt.deleteByPk" +
                    "(slnComTarifasVO)]["+
                    SQL_DEL_BY_PK+ 
                    "]["+slnComTarifasVO+"]"
                    ,se);
            // The SQLException is logged with the SQL and the VO, then rethrown wrapped with code
            // 0.
            throw new SystemException( 
                    SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,
                    se);
        }
        finally
        {
            	// The result set is closed before the statement. A close error is only logged, so
            	// an earlier exception still propagates.
            	if (rst != null)
			try
			{
				rst.close();	
			} catch (SQLException se)
			{
				logger.warn(se);
			}
			
			// The statement is null if preparation failed, so it is checked before closing.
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
     * It is called for deleting the given {@link SlnComTarifasVO}.
     * 
     * @param ps
     * 		the PreparedStatement to bind values on.
     * @param slnComTarifasVO 
     * 		the VO to delete.
     * @throws SQLException
     * 		SQL Exception.
     */
    private void bindDeleteStatementValuesPK(PreparedStatement ps,
    	SlnComTarifasVO slnComTarifasVO) 
        throws SQLException
    {	
        // Named binding is Oracle-specific, so the statement must come from the Oracle JDBC driver
        // for this cast to succeed.
        OraclePreparedStatement stm = ( OraclePreparedStatement ) ps;
        // The name must match the :PIdSoiSlnComTarifas placeholder in SQL_DEL_BY_PK; the getter
        // name differs, so take care when renaming either.
        stm.setLongAtName("PIdSoiSlnComTarifas",  slnComTarifasVO.getIdSoiSlnComTarifa()  );
    }

    
	
}
