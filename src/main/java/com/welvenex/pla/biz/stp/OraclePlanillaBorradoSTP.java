/*
 * Runs the stored procedure PRC_BORRADO_PLANILLA_CC for one planilla id and returns nothing.
 * Errors 20001 and 20002 raised by the procedure become ApplicationExceptions carrying the id as a
 * message argument. Any other SQLException becomes a SystemException with the general code. The
 * statement is closed in finally, and a close failure is only logged.
 */
package com.welvenex.pla.biz.stp;

import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

public class OraclePlanillaBorradoSTP extends CommonDAO {

	public OraclePlanillaBorradoSTP(Connection conn) {
		super(conn);
	}

	private static final Logger logger = Logger.getLogger(OraclePlanillaBorradoSTP.class.getName());
	private static String ORACLE_QUERY = "begin PRC_BORRADO_PLANILLA_CC(?); end;";
	
	public void execute(Long idPlanilla) throws ApplicationException {
		
		CallableStatement stmt = null;
		try {

			stmt = this.getConnection().prepareCall(ORACLE_QUERY);

			// idPlanilla is unboxed here, so a null id throws NullPointerException before the
			// database is reached.
			stmt.setLong(1, idPlanilla);
			stmt.execute();
			
		} catch (SQLException se) {
			logger.error(
                    new StringBuilder()
                                .append("[ERROR][OracleOperadorDAO.insertar(OperadorVO)][").append(
            				ORACLE_QUERY).append("][").append(idPlanilla)
                                 .append("]")
                                 .append("SQLException error Code=[").append(
            				se.getErrorCode()).append("]"), se);
			
			// 20001 maps to ID_DE_PLANILLA_NO_SE_ENCUENTRA_EN_DB and 20002 to
			// PLANILLA_NO_PUEDE_SER_ELIMINADA_ESTADO_DIFERENTE_DE_GUARDADA, each with the id as a
			// String argument.
			int errorCode = se.getErrorCode();
			if(errorCode == 20001){
				throw new ApplicationException(PlanillaValidadorExceptionCodes.ID_DE_PLANILLA_NO_SE_ENCUENTRA_EN_DB,
						new Object[]{String.valueOf(idPlanilla)});
			}else if(errorCode == 20002){
				throw new ApplicationException(PlanillaValidadorExceptionCodes.PLANILLA_NO_PUEDE_SER_ELIMINADA_ESTADO_DIFERENTE_DE_GUARDADA,
						new Object[]{String.valueOf(idPlanilla)});
			}else{
				throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
			}
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException se) {
					logger.warn("Excepcion al cerrar CallableStatement: ", se);
				}
			}
		}	
	}
}
