/*
 * Deletes one SOI_ADM_COBERTURA row by its id through a connection supplied at construction.
 * deleteByPk prepares the named-parameter DELETE, bindDeleteStatementValuesPK fills
 * :PIdSoiAdmCobertura from the VO, and the statement runs; SQL errors are logged with their cause
 * and wrapped in a SystemException with the general code, while close failures are only logged as
 * warnings.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.AdmCoberturaVO;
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

public class OracleAdmCoberturaDAOExt extends CommonDAO {

    private static final Logger logger = Logger.getLogger(OracleAdmCoberturaDAO.class.getName());

    /**
     * The placeholder name here must match the name bound in bindDeleteStatementValuesPK.
     */
    private static final String SQL_DEL_BY_PK = "DELETE FROM SOI_ADM_COBERTURA WHERE SOI_ADM_COBERTURA.ID_SOI_ADM_COBERTURA = :PIdSoiAdmCobertura ";

    public OracleAdmCoberturaDAOExt(Connection conn) {
        super(conn);
    }

    /**
     * Elimina el registro por PK.
     * 
     * @param admCoberturaVO
     *            con el Valor de la PK
     * @throws ApplicationException
     */
    public void deleteByPk(AdmCoberturaVO admCoberturaVO) throws ApplicationException {

        // Only the id is read from the VO; no value is returned and the deleted row count is not
        // reported.
        PreparedStatement ps = null;
        ResultSet rst = null;
        try {

            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_DEL_BY_PK);
            bindDeleteStatementValuesPK(ps, admCoberturaVO);
            rst = ps.executeQuery();

            logger.debug("[OracleAdmCoberturaDAOExt.deleteByPk(NoticiaTpApteVO)][" + SQL_DEL_BY_PK + "][" + admCoberturaVO + "]");
        } catch (SQLException se) {
            logger.error("[ERROR][OracleAdmCoberturaDAOExt.deleteByPk(NoticiaTpApteVO)][" + SQL_DEL_BY_PK + "][" + admCoberturaVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // Close failures are only warned about, so they cannot replace a SystemException
            // already being thrown.
            if (rst != null) {
                try {
                    rst.close();
                } catch (SQLException se) {
                    logger.warn(se);
                }
            }
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn(se);
                }
            }
        }
    }

    /**
     * The cast requires a statement from the Oracle driver. Unlike the other binders, there is no
     * branch that binds SQL NULL; the getter's result is passed straight to setLongAtName.
     */
    private void bindDeleteStatementValuesPK(PreparedStatement ps, AdmCoberturaVO admCoberturaVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;

        stm.setLongAtName("PIdSoiAdmCobertura", admCoberturaVO.getIdSoiAdmCobertura());
    }
}
