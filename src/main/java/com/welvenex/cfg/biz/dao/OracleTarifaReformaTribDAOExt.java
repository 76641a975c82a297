/*
 * Deletes one SOI_TARIFA_REFORMA_TRIB row by its primary key over the connection given to the
 * constructor. deleteByPk prepares the fixed DELETE and hands the statement to
 * bindDeleteStatementValuesPK, which binds the id by name. It then runs the statement, logs and
 * rethrows any SQLException as a SystemException, and closes the result set and statement in the
 * finally block.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.TarifaReformaTribVO;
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

public class OracleTarifaReformaTribDAOExt extends CommonDAO
{
    private static final Logger logger = Logger.getLogger(OracleTarifaReformaTribDAOExt.class.getName());
    /**
     * The key is a named Oracle bind variable, so it is bound with setLongAtName under the name
     * PIdSoiTarifaReformaTrib rather than by position. Renaming it here needs the same change in
     * the binder.
     */
    private static final String SQL_DEL_BY_PK = "DELETE FROM SOI_TARIFA_REFORMA_TRIB WHERE SOI_TARIFA_REFORMA_TRIB.ID_SOI_TARIFA_REFORMA_TRIB = :PIdSoiTarifaReformaTrib";
    
    public OracleTarifaReformaTribDAOExt(Connection conn)
    {
        super(conn);
    }

    /**
    * Borra el registro que ser?a obtenido por el Metodo findByPk
    *
    * @param tarifaReformaTribVO
    */
    public void deleteByPk(TarifaReformaTribVO tarifaReformaTribVO) throws ApplicationException
    {
        PreparedStatement ps = null;
        ResultSet rst = null;

        try
        {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_DEL_BY_PK);
            bindDeleteStatementValuesPK(ps, tarifaReformaTribVO);
            rst = ps.executeQuery();
            logger.debug("[OracleTarifaReformaTribDAOExt.deleteByPk(tarifaReformaTribVO)][" + SQL_DEL_BY_PK + "][" + tarifaReformaTribVO + "]");
        }
        catch (SQLException se)
        {
            logger.error("[ERROR][OracleTarifaReformaTribDAOExt.deleteByPk(tarifaReformaTribVO)][" + SQL_DEL_BY_PK + "][" + tarifaReformaTribVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally
        {
            // The result set is closed before its statement. A failure on close is only logged, so
            // it cannot replace the SQLException already being thrown.
            if (rst != null)
            {
                try
                {
                    rst.close();
                }
                catch (SQLException se)
                {
                    logger.warn(se);
                }
            }

            if (ps != null)
            {
                try
                {
                    ps.close();
                }
                catch (SQLException se)
                {
                    logger.warn(se);
                }
            }
        }
    }
    
    /**
    * Configura los parametros para borrado por PK
    *
    * @param ps
    * @param tarifaReformaTribVO
    */
    private void bindDeleteStatementValuesPK(PreparedStatement ps, TarifaReformaTribVO tarifaReformaTribVO) throws SQLException
    {
        // The cast needs the Oracle driver's own statement; any other PreparedStatement fails with
        // ClassCastException before anything is bound.
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;

        stm.setLongAtName("PIdSoiTarifaReformaTrib", tarifaReformaTribVO.getIdSoiTarifaReformaTrib());
    }

}
