/*
 * Runs a SQL text handed in by the caller and turns the result into generic string tables: a
 * header list from the result metadata and up to 100 rows, each a list of column values as
 * strings. The connection comes from CommonROE and is not closed here.
 */
package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.transfer.ResultadoConsultaGeneralesDTO;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * @see com.raltetix.common.jee.persistence.CommonROE
 */
public class OracleConsultasGeneralesROE extends CommonROE {

	private static final Logger logger = Logger.getLogger(OracleConsultasGeneralesROE.class.getName());

	/**
	 * @see com.raltetix.common.jee.persistence.CommonROE#CommonROE(Connection)
	 */
	public OracleConsultasGeneralesROE(Connection conn) {
		super(conn);
	}

	/**
	 * The sql string is prepared and run as given, with no parameters bound. Headers are set even
	 * when no rows come back, so an empty result still describes its columns.
	 */
	public ResultadoConsultaGeneralesDTO consultaGeneralSql(String sql) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		ResultadoConsultaGeneralesDTO resultado = new ResultadoConsultaGeneralesDTO();

		try {

			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql);
			rst = ps.executeQuery();

			resultado.setEncabezados(armarEncabezado(rst.getMetaData()));

			int i = 0;
			// The cap is 100 rows. rst.next() runs before the counter is checked, so when a 101st
			// row exists the cursor moves onto it and then stops without reading it.
			while (rst.next() && i < 100) {
				i++;
				resultado.getResultados().add(armarFilaResultado(rst));
			}

		} catch (SQLException se) {
			logger.error("[ERROR][OracleConsultasGeneralesROE.consultaGeneralSql()][" + sql + "]", se);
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

		return resultado;
	}

	private Collection<String> armarEncabezado(ResultSetMetaData metadata) throws SQLException {
		Collection<String> encabezado = new ArrayList<String>();

		// JDBC column indexes start at 1. getColumnLabel returns the SQL alias when there is one,
		// so "select codigo c" produces the header "c".
		for (int i = 1; i <= metadata.getColumnCount(); i++) {
			encabezado.add(metadata.getColumnLabel(i));
		}

		return encabezado;
	}

	private Collection<String> armarFilaResultado(ResultSet rst) throws SQLException {

		ArrayList<String> fila = new ArrayList<String>();

		// The loop index starts at 0 and is shifted by one for JDBC. BLOB columns are written as
		// the literal text "BLOB" rather than read, and every other type goes through getString,
		// where SQL NULL becomes a null entry.
		for (int i = 0; i < rst.getMetaData().getColumnCount(); i++) {
			if (rst.getMetaData().getColumnTypeName(i + 1).equals("BLOB")) {
				fila.add("BLOB");
			} else {
				fila.add(rst.getString(i + 1));
			}
		}
		return fila;

	}
}
