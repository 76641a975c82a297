/*
 * Calls the stored procedure PRC_GUARDAR_PLANILLA_ARC for one planilla and returns the number it
 * writes to its fourth, OUT, parameter. Oracle errors 20001 and 20002 become ApplicationExceptions
 * carrying the planilla id; any other SQL error becomes a SystemException. The statement is closed
 * in finally, while the connection stays open.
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
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

public class OracleGuardarPlanillaArcSTP extends CommonDAO{
	
	public OracleGuardarPlanillaArcSTP(Connection conn) {
		super(conn);
	}

	private static final Logger logger = Logger.getLogger(OracleGuardarPlanillaArcSTP.class.getName());
	private static String ORACLE_QUERY = "begin PRC_GUARDAR_PLANILLA_ARC(?,?,?,?); end;";
	
	public Long execute(Long idPlanilla, Long idSoiPlanillaEnDB,boolean sobreescribirPlanilla) throws ApplicationException {
		Long idNuevoPlanilla = null; 
		
		CallableStatement stmt = null;
		try {

			stmt = this.getConnection().prepareCall(ORACLE_QUERY);

			// idPlanilla is unboxed here, so a null id throws NullPointerException before the
			// procedure is called.
			stmt.setLong(1, idPlanilla);
			
			// The boolean reaches the procedure as a number: 1 to overwrite, 0 otherwise.
			if( sobreescribirPlanilla ){
			  stmt.setLong(2, 1L);
			}else{
			  stmt.setLong(2, 0L);
			}
			// A missing database planilla id is sent as a typed NUMERIC null, since unboxing a
			// null Long for setLong would throw.
			if(idSoiPlanillaEnDB==null){
				stmt.setNull(3,Types.NUMERIC);
			}else{
				stmt.setLong(3, idSoiPlanillaEnDB);
			}
			// The OUT slot must be registered before execute so getLong(4) can read it afterwards.
			stmt.registerOutParameter(4, Types.NUMERIC);
			logger.error(
				new StringBuilder()
							.append("[OracleGuardarPlanillaArcSTP.execute(Long idPlanilla,boolean sobreescribirPlanilla)][").append(ORACLE_QUERY).append("][")
							.append(idPlanilla)								
							.append(", ")
							.append(sobreescribirPlanilla)
							.append("]")
			);
			
			stmt.execute();
			
			// getLong returns 0 when the procedure leaves the OUT value NULL, so the caller gets 0
			// rather than null in that case.
			idNuevoPlanilla = stmt.getLong(4);
			
		} catch (SQLException se) {
			logger.error(
                    new StringBuilder()
                                .append("[ERROR][OracleGuardarPlanillaArcSTP.execute(Long idPlanilla,boolean sobreescribirPlanilla)][").append(
            				ORACLE_QUERY).append("][").append(idPlanilla)
                                 .append("]")
                                 .append("SQLException error Code=[").append(
            				se.getErrorCode()).append("]"));
			
			// getErrorCode gives the positive ORA number, so a RAISE_APPLICATION_ERROR with -20001
			// arrives here as 20001.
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
		return idNuevoPlanilla;
	}

}
