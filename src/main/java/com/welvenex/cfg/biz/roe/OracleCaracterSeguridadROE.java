package com.welvenex.cfg.biz.roe;

import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Subclase de <code>CommonROE</code> que permite interactuar con Oracle
 * vinculado a la tabla SEG_CARACTERES
 */
public class OracleCaracterSeguridadROE extends CommonROE {

	// sentencia para la consulta de todos los caracteres de seguridad
	private final StringBuilder SQL_SENTENCIA = new StringBuilder("SELECT CARACTER FROM SEG_CARACTERES ");

	public OracleCaracterSeguridadROE(final Connection conn) {
		super(conn);
	}

	private final static Logger logger = Logger.getLogger(OracleCaracterSeguridadROE.class);

	/**
	 * Consulta los caracteres de seguridad existentes
	 * 
	 * @return el valor del primer registro, o null si no hay registros
	 */
	public String consultarCaracteresSeguridad() {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		String caracteresSeguridad = null;
		try {
			final Connection conn = getConnection();
			// The query has no ORDER BY, so when the table holds several rows the one returned is
			// whichever Oracle yields first.
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SENTENCIA.toString());
			rst = ps.executeQuery();
			// Only the first row is read; the loop breaks after it, and null is returned when the
			// table is empty.
			while (rst.next()) {
				caracteresSeguridad = rst.getString(1);
				break;
			}

			return caracteresSeguridad;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleCaracterSeguridadROE.consultarCaracteresSeguridad()][" + SQL_SENTENCIA + "]",
					se);
			// Failures surface as an unchecked exception; the method declares none.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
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

}
