/*
 * Calls the database function FN_CALCULO_NMR_SUBSTAS with an id and returns its result as a Long,
 * using a connection the caller owns and this class never closes.
 */
package com.welvenex.pla.biz.dao;

import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import oracle.jdbc.OracleCallableStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleCuentaSubsistemasPlanillaSTP {

	private Connection connection;

	private static final Logger logger = Logger.getLogger(OracleCuentaSubsistemasPlanillaSTP.class.getName());

	public OracleCuentaSubsistemasPlanillaSTP(Connection connection) {
		this.connection = connection;
	}
	
	private static String ORACLE_QUERY = "{? = call FN_CALCULO_NMR_SUBSTAS(?)}";
	
	/**
	 * calcularNumeroSubsistemas 
	 * 
	 * @param idSoiPlanilla
	 * @return number of subsystems computed by the database function
	 */
	public Long calcularNumeroSubsistemas(Long idSoiPlanilla) {

		OracleCallableStatement stmt = null;
		Long resultado = null;
		
		try {
			stmt = (OracleCallableStatement)connection.prepareCall(ORACLE_QUERY);
			// Index 1 is the function's return value and index 2 its single argument; the argument
			// is unboxed, so a null id fails before the call is made.
			stmt.registerOutParameter(1, Types.INTEGER);
			stmt.setLong(2, idSoiPlanilla.longValue());
			stmt.execute();
			
			// getLong yields 0 when the function returns NULL, so on success the result is never
			// null.
			resultado = stmt.getLong(1);
			
		} catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException se) {
					logger.warn("Excepcion al cerrar CallableStatement: ", se);
				}
			}
		}
		return resultado;
	}
}
