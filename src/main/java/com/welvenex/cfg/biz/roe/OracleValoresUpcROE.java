/*
 * Reads rows of the soi_listado_valor_upc table through the connection given to the constructor
 * and kept by the CommonROE superclass. consultarValoresUpc builds the query from a fixed SELECT
 * and adds at most one filter: an effective date, else the vigente flag, else none. It binds that
 * filter by name on an Oracle statement, maps each row to a new ValoresUpcDTO and returns them in
 * read order. An SQLException is logged and rethrown as SystemException. The result set and
 * statement are closed in finally, but the connection is not closed here.
 */
package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.transfer.ValoresUpcDTO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * CLASE DAO
 *
 */
public class OracleValoresUpcROE extends CommonROE {

	/**
	 * Base query with no WHERE clause; each call copies it into a new builder, so the filters
	 * appended per call never build up here.
	 */
	private StringBuilder SQL_SEL_VALOR_UPC = new StringBuilder()
		.append("SELECT id_soi_listado_valor_upc, valor_upc, fecha_inicio_vigencia, vigente, fecha_fin_vigencia ")
		.append("FROM soi_listado_valor_upc ");
	
	private static final Logger logger = Logger.getLogger (OracleValoresUpcROE.class.getName());
	
	public OracleValoresUpcROE(Connection conn){
		super(conn);
	}
	
	
	/*
	 * Consulta los valores UPC filtrando por fecha de vigencia o, si no se indica,
	 * por el campo vigente.
	 */ 
	public Collection<ValoresUpcDTO> consultarValoresUpc(ValoresUpcDTO valoresUpcFilterDTO)
			throws ApplicationException {
				
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		// Stays empty, not null, when no row matches.
		Collection<ValoresUpcDTO> tarifas = new ArrayList<ValoresUpcDTO>();
		StringBuilder sql = new StringBuilder(SQL_SEL_VALOR_UPC);
		
		try {
			Connection conn = getConnection();
			
			// The date filter wins: when both fechaInicioVigencia and vigente are set, vigente is
			// ignored. Example with date 2020-03-15: a row starting 2020-01-01 with a null end is
			// kept, and a row ending 2020-02-28 is dropped.
			if (valoresUpcFilterDTO.getFechaInicioVigencia() != null) {
				sql.append(" WHERE fecha_inicio_vigencia <= to_date(:fechaVigencia, 'YYYY-MM-DD') ");
				sql.append(" and (fecha_fin_vigencia is null or fecha_fin_vigencia >= to_date(:fechaVigencia, 'YYYY-MM-DD')) ");
			} else if (valoresUpcFilterDTO.getVigente() != null) {
				sql.append(" WHERE vigente = :vigente ");
			}
			
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			
			// These branches must test the same conditions as the WHERE branches above, so that
			// each placeholder in the SQL gets exactly one binding.
			if (valoresUpcFilterDTO.getFechaInicioVigencia() != null) {
				// The text from getDateStringFromCalendar must match the 'YYYY-MM-DD' mask that
				// to_date uses in the SQL.
				ps.setStringAtName("fechaVigencia", CalendarConverter.getDateStringFromCalendar(valoresUpcFilterDTO.getFechaInicioVigencia()));
			} else if (valoresUpcFilterDTO.getVigente() != null) {
				ps.setIntAtName("vigente", valoresUpcFilterDTO.getVigente());
			}
			
			rst = ps.executeQuery();
				
			while (rst.next()){				  	
				ValoresUpcDTO valoresUpcDTO = new ValoresUpcDTO();
				
				// Per JDBC, getInt returns 0 for a SQL NULL, so a null id, value or vigente column
				// reaches the DTO as 0.
				valoresUpcDTO.setIdSoiListadoValorUpc(rst.getInt("id_soi_listado_valor_upc"));
				valoresUpcDTO.setValorUpc(rst.getInt("valor_upc"));
				valoresUpcDTO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_inicio_vigencia")));
				valoresUpcDTO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_fin_vigencia")));
				valoresUpcDTO.setVigente(rst.getInt("vigente"));
				
				tarifas.add(valoresUpcDTO);
						
			}			
			
			// The SQL is logged only after all rows have been read without error.
			logger.debug("[OracleValoresUpcROE.consultarValoresUpc()]["+sql.toString()+"]");   	
	    	 
		}  catch(SQLException se){
			logger.error("[ERROR][OracleValoresUpcROE.consultarValoresUpc()]["+sql.toString()+"]", se);
	    	throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Each close has its own try, so a failure closing the result set still lets the
			// statement be closed, and close errors are only logged at warn level.
			if (rst != null) {
				try { 
					rst.close(); 
				} catch(SQLException se) { logger.warn(se); }
			}
			if (ps != null) {
				try { 
					ps.close(); 
				} catch(SQLException se) { logger.warn(se); }
			}
		}			
		return tarifas;		
		
	}
	
}
