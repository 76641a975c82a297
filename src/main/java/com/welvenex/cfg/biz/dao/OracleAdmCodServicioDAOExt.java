/*
 * Deletes the row of SOI_ADM_COD_SERVICIO that matches a value object's id, using the connection
 * held by the CommonDAO base class. deleteByPk prepares the named-parameter statement, has
 * bindDeleteStatementValuesPK fill in the id, runs it, and then closes the result set and
 * statement itself without closing the connection.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.AdmCodServicioVO;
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

public class OracleAdmCodServicioDAOExt extends CommonDAO{

	public OracleAdmCodServicioDAOExt(Connection conn)
    {
        super(conn);
    }

    
	private static final Logger logger = Logger.getLogger(OracleAdmCodServicioDAO.class.getName());

    
    /**
     * The placeholder is bound by name through the Oracle driver, so its text must match the name
     * passed to setLongAtName in bindDeleteStatementValuesPK.
     */
    private static final String SQL_DEL_BY_PK =
        "DELETE FROM SOI_ADM_COD_SERVICIO " +
        "WHERE SOI_ADM_COD_SERVICIO.ID_SOI_ADM_COD_SERVICIO = :PIdSoiAdmCodServicio ";
    
    
	    public void deleteByPk(AdmCodServicioVO admCodServicioVO) throws ApplicationException
	    {
	        PreparedStatement ps = null;
	        ResultSet rst = null;
	        try
	        {
	            Connection conn = getConnection();
	            ps = conn.prepareStatement(SQL_DEL_BY_PK);
	            bindDeleteStatementValuesPK(ps, admCodServicioVO);
	            rst = ps.executeQuery();
	            logger.debug("[OracleAdmCodServicioDAOExt.deleteByPk(NoticiaTpApteVO)]["+ SQL_DEL_BY_PK +"]["+ admCodServicioVO +"]");
	            
	        }
	        catch(SQLException se)
	        {
	            // The SQL text and the value object are logged, and the SQLException is wrapped in
	            // a SystemException with the general system code.
	            logger.error("[ERROR][OracleAdmCodServicioDAOExt.deleteByPk(NoticiaTpApteVO)]["+ SQL_DEL_BY_PK +"]["+ admCodServicioVO +"]", se);
	            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
	        }
	        finally
	        {
	        	// Each close has its own try, so a failure closing the result set still lets the
	        	// statement close.
	        	if (rst != null) try {rst.close();} catch(SQLException se) {logger.warn(se);}
	            if (ps != null) try {ps.close();} catch(SQLException se) {logger.warn(se);}
	        }
	    }
	    
	    private void bindDeleteStatementValuesPK(PreparedStatement ps, AdmCodServicioVO admCodServicioVO) throws SQLException
	    {
	        // The cast needs the connection to hand out Oracle driver statements, which is what
	        // makes binding by name possible.
	        OraclePreparedStatement stm = (OraclePreparedStatement)ps;
	        stm.setLongAtName( "PIdSoiAdmCodServicio", admCodServicioVO.getIdSoiAdmCodServicio() );
	    }
	    
}
