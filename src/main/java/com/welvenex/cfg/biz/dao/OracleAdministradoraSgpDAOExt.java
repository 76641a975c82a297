/*
 * Deletes one row of SOI_ADMINISTRADORA_SGP, picked by its primary key. deleteByPk prepares the
 * statement on the connection that CommonDAO holds and binds the id through the Oracle
 * named-parameter setter. It then runs the statement and turns any SQLException into a
 * SystemException with the general error code. The result set and the statement are closed in
 * finally, but the connection is left open.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.AdministradoraSgpVO;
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

public class OracleAdministradoraSgpDAOExt extends CommonDAO {
	private static final Logger logger = Logger.getLogger(OracleAdministradoraSgpDAO.class.getName());

	public OracleAdministradoraSgpDAOExt(Connection conn) {
		super(conn);
	}
	
	/*
	 * Inicia SOI_ADMINISTRADORA_SGP.deleteByPk(AdministradoraSgpVO administradoraSgpVO)
	 */
	private static final String SQL_DEL_BY_PK = "DELETE FROM SOI_ADMINISTRADORA_SGP WHERE SOI_ADMINISTRADORA_SGP.ID_SOI_ADMON_SGP = :PIdSoiAdmonSgp ";

	/**
	 * The caller must pass a non-null VO whose id is set, because only getIdSoiAdmonSgp is read.
	 */
	public void deleteByPk(AdministradoraSgpVO administradoraSgpVO) throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;

		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_DEL_BY_PK);
			// The bind name must match the :PIdSoiAdmonSgp placeholder in SQL_DEL_BY_PK exactly,
			// or the driver fails with an SQLException.
			bindDeleteStatementValuesPK(ps, administradoraSgpVO);
			rst = ps.executeQuery();
			logger.debug("[OracleAdministradoraSgpDAOExt.deleteBypk(NoticiaTpApteVO)][" + SQL_DEL_BY_PK + "][" + administradoraSgpVO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAdministradoraSgpDAOExt.deleteByPk(NoticiaTpApteVO)][" + SQL_DEL_BY_PK + "][" + administradoraSgpVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// A close failure is only logged at warn level, so it never replaces an exception
			// already thrown from the try block.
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

	private void bindDeleteStatementValuesPK(PreparedStatement ps, AdministradoraSgpVO administradoraSgpVO) throws SQLException {

		// The cast works only when the driver returns an OraclePreparedStatement; any other type
		// throws ClassCastException, which is not an SQLException and so is not wrapped.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		stm.setLongAtName("PIdSoiAdmonSgp", administradoraSgpVO.getIdSoiAdmonSgp());

	}

	/*
	 * Fin SOI_ADMINISTRADORA_SGP.deleteByPk(AdministradoraSgpVO administradoraSgpVO)
	 */

}
