/*
 * Tells whether an operator code belongs to at least one operator marked vigente = 1. It runs a
 * COUNT query with the code and the flag bound as named parameters and then tests the count,
 * wrapping SQLException in SystemException.
 */
package com.welvenex.seg.biz.roe;

import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleOperadoresPorCodigoROE extends CommonROE {

	/**
	 * logger
	 */
	private final static Logger logger = Logger
			.getLogger(OracleUsuariosXCuentaROE.class.getName());

	/**
	 * @param conn
	 */
	public OracleOperadoresPorCodigoROE(
			final Connection conn) {
		super(conn);
	}

	/**
	 * Sentencia sql que cuenta los operadores vigentes con un codigo
	 */
	private static final StringBuilder SQL_COUNT = new StringBuilder()
			.append(
					"select count(1) cantidad from soi_operador where vigente = :PVigente and codigo = :PCodigoOp")
	;		
	
	/**
	 * Verifica si un codigo de operador existe en el sistema
	 * @param codigoOp, codigo del operador
	 *     
	 * @return true si existe un operador vigente con el codigo.
	 *   
	 * @throws ApplicationException
	 */
	public boolean codigoOperadorExiste(String codigoOp) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Connection conn = null;
		boolean codigoOperadorExiste = false;
		Integer cantidad = null;
		try {
			conn = getConnection();

			// Se obtiene el resulset con los potenciales candidatos
			ps = (OraclePreparedStatement) conn
			.prepareStatement(SQL_COUNT.toString());

			// The vigente filter is bound as the value 1 rather than written into the SQL text.
			ps.setIntAtName("PVigente", 1);
			ps.setStringAtName("PCodigoOp", codigoOp);
			
			rst = ps.executeQuery();
			
			// COUNT yields exactly one row, so the loop runs once. A count of 0 leaves the result
			// false, and that includes a null codigoOp, since codigo = NULL matches no row in SQL.
			// Any positive count, such as 2 for two operators sharing the code, makes it true.
			while (rst.next()) {
				cantidad= rst.getInt("cantidad");
				
				if(cantidad > 0){
					codigoOperadorExiste = true;
				}
			}

			logger.debug(new StringBuilder().append(
					"[OracleOperadoresPorCodigoROE." +
						"buscarAutorizacion(String codigoOp)][").append(
					SQL_COUNT).append("]")
					.append("[codigoOp]").append(codigoOp).append("]")
					.toString());

			return codigoOperadorExiste;

		} catch (SQLException se) {
			logger.error(new StringBuilder()
			.append("[ERROR][OracleOperadoresPorCodigoROE." +
					"buscarAutorizacion(String codigoOp)][").append(
					SQL_COUNT).append("]")
					.append("[codigoOp]").append(codigoOp).append("]")
					.toString(), se);
			// The SQL and the code are logged with the cause, and the cause is kept inside the
			// SystemException.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Close failures are only logged as warnings, so they cannot mask the returned value
			// or the exception being thrown.
			if (null != rst) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (null != ps) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
	}
}
