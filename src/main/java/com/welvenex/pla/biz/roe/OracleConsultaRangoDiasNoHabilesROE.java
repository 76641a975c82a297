/*
 * Lists the non-working days stored in soi_dia_no_habil for one year-month period, as yyyyMMdd
 * strings. A single named-bind query selects the dates whose YYYYMM form matches the period
 * string. Each timestamp is converted to a Calendar and formatted, and an SQLException is rethrown
 * as a SystemException.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.pla.biz.type.PeriodoType;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleConsultaRangoDiasNoHabilesROE extends CommonROE {

	private static final Logger logger = Logger.getLogger(OracleConsultaRangoDiasNoHabilesROE.class.getName());

	public OracleConsultaRangoDiasNoHabilesROE(Connection conn) {
		super(conn);
	}

	/**
	 * Compares to_char(fecha, 'YYYYMM') with the bind, so the period string must be six digits,
	 * year then month. There is no order by, so the dates come back in whatever order the database
	 * returns.
	 */
	private StringBuilder PERIODO_DIAS_NO_HABILES = new StringBuilder()
			.append("select fecha from soi_dia_no_habil where to_char(fecha, 'YYYYMM')=:periodoString");

	/**
	 * Se encarga de consultar los días no hábiles de un periodo suministrado.
	 * 
	 * @param periodo periodo a consultar
	 * @return fechas no hábiles del periodo en formato yyyyMMdd
	 */
	public Collection<String> consultarDiaHabilPeriodo(PeriodoType periodo) {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<String> listadoDias = new ArrayList<String>();
		try {
			Connection conn = this.getConnection();

			ps = (OraclePreparedStatement) conn.prepareStatement(PERIODO_DIAS_NO_HABILES.toString());

			/* Generamos el periodo formateado */
			periodo.setMes(periodo.getMes());
			ps.setStringAtName("periodoString", periodo.getPeriodoString());
			rst = ps.executeQuery();
			// Created per call and kept local, since SimpleDateFormat is not thread-safe.
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
			while (rst.next()) {
				Calendar fechaCalendario = CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp(1));
				listadoDias.add(format.format(fechaCalendario.getTime()));
			}
		} catch (SQLException se) {
			// Rethrows without logging. The statement and result set are still closed below, and
			// the connection is left to its owner.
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
		return listadoDias;
	}
}
