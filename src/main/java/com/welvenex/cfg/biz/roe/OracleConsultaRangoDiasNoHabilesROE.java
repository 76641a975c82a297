/*
 * Loads every row of SOI_DIA_NO_HABIL and returns each row as a DTO carrying the row id and its
 * FECHA. FECHA is rendered as a yyyyMMdd integer, so days order numerically in calendar order. The
 * statement and result set are closed in finally, while the shared connection is left open.
 */
package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.transfer.DiasNoHabilesDTO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleConsultaRangoDiasNoHabilesROE extends CommonROE {
	
	/** logger */
	private static final Logger logger = Logger.getLogger(
			OracleConsultaRangoDiasNoHabilesROE.class.getName());

	/**
	 * Contructor de la clase.
	 * @param conn
	 */
	public OracleConsultaRangoDiasNoHabilesROE(Connection conn) {
		super(conn);
	}


	/**
	 * The query is an instance field built once per object; it has no WHERE clause, so the whole
	 * table is read on each call.
	 */
	private StringBuilder SQL = new StringBuilder()
	.append(" SELECT ID_SOI_DIA_NO_HABIL , FECHA ")
	.append(" FROM SOI_DIA_NO_HABIL ");

	
	/**
	 * Metodo API buscarDiasNoHabiles de la clase.
	 * @return Collection<DiasNoHabilesDTO>
	 */
	public Collection<DiasNoHabilesDTO> buscarDiasNoHabiles() throws ApplicationException {

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<DiasNoHabilesDTO> listaDeDiasNoHabiles = new ArrayList<DiasNoHabilesDTO>();
		StringBuilder logSQL = null;
		try {
			Connection conn = super.getConnection();

			ps = (OraclePreparedStatement) conn.prepareStatement(SQL.toString());

			rst = ps.executeQuery();
			// A new formatter is made on each call, and it formats in the JVM's default time zone.
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
			while (rst.next()) {
				DiasNoHabilesDTO diasNoHabilesDTO = new DiasNoHabilesDTO();
				String fecha = format.format(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA")).getTime());
				// An 8-digit yyyyMMdd string fits in an int, so the day compares as a plain
				// number.
				diasNoHabilesDTO.setDia(Integer.parseInt(fecha));
				diasNoHabilesDTO.setIdDiaNoHabil(rst.getInt("ID_SOI_DIA_NO_HABIL"));
				listaDeDiasNoHabiles.add(diasNoHabilesDTO);
			}

			/** Log de la consulta ejecutada */
			logSQL = new StringBuilder();
			logSQL.append("[OracleConsultaRangoDiasNoHabilesROE.buscarDiasNoHabiles()][").append(SQL).append("]");
			logger.debug(logSQL);

		} catch (SQLException se) {
			// The SQL is not logged on this path; the failure is only wrapped in SystemException.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			
			if(rst != null) {
				try { rst.close(); } catch(SQLException se) {
					logger.warn(se);
				}
			}
			
			if(ps != null) {
				try { ps.close(); } catch(SQLException se) {
					logger.warn(se);
				}
			}
		}
		
		// Returned after the finally block; an empty table yields an empty list.
		return listaDeDiasNoHabiles;

	}
}
