/*
 * Asks the Oracle function PCK_SOI_SECUENCIA_PLANILLAS.fun_soi_secu_planilla for a planilla number
 * for an operator code and returns it as a String. In the JDBC escape form { ? = call ... },
 * placeholder 1 is the function result and placeholder 2 its argument. Every SQLException is
 * logged with the operator code and rethrown as a SystemException; none becomes an
 * ApplicationException.
 */
package com.welvenex.pla.biz.stp;

import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleSecuenciaPlanillaSTP extends CommonDAO{

	public OracleSecuenciaPlanillaSTP(Connection conn) {
		super(conn);
		
	}
	
	private static final Logger logger = Logger.getLogger(OracleSecuenciaPlanillaSTP.class.getName());
	private static String ORACLE_QUERY = "{ ? = call PCK_SOI_SECUENCIA_PLANILLAS.fun_soi_secu_planilla (?) }";
	
	public String execute(String codigoOperador) throws ApplicationException {
		
		CallableStatement stmt = null;
		String numPlanilla = null;
		try {

			stmt = this.getConnection().prepareCall(ORACLE_QUERY);

			// The result slot is registered as VARCHAR before execute so getString(1) can read it
			// afterwards; a NULL result comes back as null.
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.setString(2, codigoOperador);
		
			stmt.execute();
			numPlanilla = stmt.getString(1);
		} catch (SQLException se) {
			logger.error(
                    new StringBuilder()
                                .append("[ERROR][OracleSecuenciaPlanillaSTP.execute][")
                                .append(
            				ORACLE_QUERY)
            				.append("][")
            				.append(codigoOperador)
                                 .append("]")
                                 .append("SQLException error Code=[")
                                 .append(
            				se.getErrorCode())
            				.append("]"), se);

				throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Closing in finally releases the statement on both success and failure; the
			// connection is not closed here.
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException se) {
					logger.warn("Excepcion al cerrar CallableStatement: ", se);
				}
			}
		}
		return numPlanilla;
	}
	

}
