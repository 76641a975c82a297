package com.welvenex.pla.biz.dao;

import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * 
 * Objeto DAO para la eliminacion de una planilla
 * 
 */
public final class OracleEliminacionPlanillaDAO extends CommonDAO {
	/**
	 * Objeto para el log
	 */
	private static final Logger logger = Logger.getLogger(OracleEliminacionPlanillaDAO.class
			.getName());

	/**
	 * Constructor
	 * @param conn Conexi&oacute;n a la base de datos
	 */
	public OracleEliminacionPlanillaDAO(Connection conn) {
		// The connection is supplied by the caller and is never closed here; each method closes
		// only the statement it opens.
		super(conn);
	}

	/**
	 * Ejecuta el procedimiento PRC_BORRADO_PLANILLA_CC para eliminar una planilla
	 * 
	 * @param idSoiPlanilla Identificador del registro de la planilla
	 * @throws ApplicationException ApplicationException
	 */
	public void executeBorradoPlanillaCommit(Long idSoiPlanilla) throws ApplicationException {
		Connection conn = null;
		CallableStatement cs = null;

		try {
			conn = this.getConnection();
			cs = conn.prepareCall("{call PRC_BORRADO_PLANILLA_CC(?)}");
			cs.setLong(1, idSoiPlanilla);
			cs.executeUpdate();
			logger.debug("[OracleEliminacionPlanillaDAO.executeBorradoPlanilla(idSoiPlanilla,accion)][ PRC_BORRADO_PLANILLA_CC ]" + "[" + idSoiPlanilla + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleEliminacionPlanillaDAO.executeBorradoPlanilla(idSoiPlanilla,accion)][ PRC_BORRADO_PLANILLA_CC ]" + "[" + idSoiPlanilla + "]", se);
			// SQL errors are rethrown as the unchecked SystemException with code 0, after logging
			// the id.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// cs is null only when getConnection or prepareCall failed.
			if (cs != null) {
				try {
					cs.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}
	
	/**
	 * Ejecuta el procedimiento PRC_BORRADO_PLANILLA_SC para eliminar una planilla
	 * 
	 * @param idSoiPlanilla Identificador del registro de la planilla
	 * @throws ApplicationException ApplicationException
	 */
	public void executeBorradoPlanillaNoCommit(Long idSoiPlanilla) throws ApplicationException {
		Connection conn = null;
		CallableStatement cs = null;

		try {
			conn = this.getConnection();
			cs = conn.prepareCall("{call PRC_BORRADO_PLANILLA_SC(?)}");
			cs.setLong(1, idSoiPlanilla);
			cs.executeUpdate();
			logger.debug("[OracleEliminacionPlanillaDAO.executeBorradoPlanilla(idSoiPlanilla,accion)][ PRC_BORRADO_PLANILLA_SC ]" + "[" + idSoiPlanilla + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleEliminacionPlanillaDAO.executeBorradoPlanilla(idSoiPlanilla,accion)][ PRC_BORRADO_PLANILLA_SC ]" + "[" + idSoiPlanilla + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (cs != null) {
				try {
					cs.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}
}
