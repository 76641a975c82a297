/*
 * Reads rows of the SOI_PORC_SUBS_TP_COT table into PorcentajeSubsitemaTpCzteDTO objects over a
 * connection given to the constructor and held by CommonROE. The query method starts from a fixed
 * SELECT, adds at most one WHERE filter chosen from the fields set on the input DTO, binds it by
 * name through an Oracle named-parameter statement, and maps each row to a new DTO. SQL errors are
 * logged with the built SQL and rethrown as SystemException.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.pla.biz.transfer.PorcentajeSubsitemaTpCzteDTO;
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

public class OraclePorcSubsTpCotROE extends CommonROE {
	
	/**
	 * Base query with no WHERE clause; its column names are the ones the row mapping below reads
	 * by name.
	 */
	private StringBuilder SQL_SEL_PORC_SUBS_TP_COT = new StringBuilder().
		append("\tSELECT id_soi_porc_subs_tp_cot, id_soi_tp_cotizante, id_soi_subsistema, dias_cotizados, porcentaje, fecha_inicio_vigencia, fecha_fin_vigencia, vigente ").
		append("\t  FROM SOI_PORC_SUBS_TP_COT ");
	
	private static final Logger logger = Logger.getLogger(OraclePorcSubsTpCotROE.class.getName());
	
	/**
	 * Constructor, requiere una conexión activa
	 * @param conn java.sql.Connection object.
	 */
	public OraclePorcSubsTpCotROE(Connection conn) {
		super(conn);
	}
	
	/**
	 * Metodo encargado de consultar el histórico de porcentajes aplicados por tipo de cotizante,
	 * subsistema y tiempo de cotización.
	 * @param porcentajeSubsitemaTpCzteDTO
	 * @return los porcentajes encontrados
	 */
	public Collection<PorcentajeSubsitemaTpCzteDTO> consultarPorcentajesSubsistemaTpCot(PorcentajeSubsitemaTpCzteDTO porcentajeSubsitemaTpCzteDTO) throws ApplicationException{
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<PorcentajeSubsitemaTpCzteDTO> porcentajes = new ArrayList<PorcentajeSubsitemaTpCzteDTO>();
		// Copia local para no acumular filtros en la consulta base entre llamadas
		StringBuilder sql = new StringBuilder(SQL_SEL_PORC_SUBS_TP_COT);
		
		try {
			Connection conn = this.getConnection();
			
			// The start date takes priority, so vigente is ignored when both are set, and with
			// neither set every row is returned; a date of 2020-03-15 matches a row valid from
			// 2020-01-01 to 2020-12-31, since both ends are inclusive.
			if(porcentajeSubsitemaTpCzteDTO.getFechaInicioVigencia() != null){
				
				sql.append(" WHERE fecha_inicio_vigencia <= to_date(:fechaVigencia, 'YYYY-MM-DD') ");
				
				// Both placeholders share the name fechaVigencia, so one setStringAtName call
				// fills both.
				sql.append("   AND fecha_fin_vigencia >= to_date(:fechaVigencia, 'YYYY-MM-DD') ");
				
			} else if(porcentajeSubsitemaTpCzteDTO.getVigente() != null){
				
				sql.append(" WHERE vigente = :vigente ");
			}			
			
			ps = (OraclePreparedStatement)conn.prepareStatement(sql.toString());
			
			// Must follow the same branch order used to build the SQL, so each placeholder in the
			// text gets a value.
			if(porcentajeSubsitemaTpCzteDTO.getFechaInicioVigencia() != null){
				
				// The date is sent as text, so the converter's output has to fit the YYYY-MM-DD
				// mask in to_date.
				ps.setStringAtName("fechaVigencia", CalendarConverter.getDateStringFromCalendar(porcentajeSubsitemaTpCzteDTO.getFechaInicioVigencia()));
				
			} else if(porcentajeSubsitemaTpCzteDTO.getVigente() != null){
				
				ps.setIntAtName("vigente", porcentajeSubsitemaTpCzteDTO.getVigente());
			}
			
			rst = ps.executeQuery();
			
			while(rst.next()) {
				
				PorcentajeSubsitemaTpCzteDTO subsitemaTpCzteDTO = new PorcentajeSubsitemaTpCzteDTO();
				
				subsitemaTpCzteDTO.setIdSoiPorcSubsTpCot(rst.getLong("id_soi_porc_subs_tp_cot"));
				// getInt and getLong return 0 for a SQL NULL, so an empty column reads as zero.
				subsitemaTpCzteDTO.setIdSoiTpCotizante(rst.getInt("id_soi_tp_cotizante"));
				subsitemaTpCzteDTO.setIdSoiSubsistema(rst.getInt("id_soi_subsistema"));
				subsitemaTpCzteDTO.setDiasCotizados(rst.getInt("dias_cotizados"));
				subsitemaTpCzteDTO.setPorcentaje(rst.getBigDecimal("porcentaje"));
				subsitemaTpCzteDTO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_inicio_vigencia")));
				subsitemaTpCzteDTO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_fin_vigencia")));
				subsitemaTpCzteDTO.setVigente(rst.getInt("vigente"));
				
				porcentajes.add(subsitemaTpCzteDTO);
			}
			
			// Logged only after all rows have been read without error.
			logger.debug("[OraclePorcSubsTpCotROE.consultarPorcentajesSubsistemaTpCot()][" + sql.toString() + "]");
			
		} catch(SQLException e) {
			logger.error("[ERROR][OraclePorcSubsTpCotROE.consultarPorcentajesSubsistemaTpCot()][" + sql.toString() + "]", e);
			
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, e);
			
		} finally {
			// Close failures are only logged, so they do not hide an earlier exception or the
			// result.
			if(rst != null) {
				try {
					rst.close();
					
				} catch(SQLException e){
					logger.warn(e);
				}
			}
			
			if(ps != null){
				try {
					ps.close();
					
				} catch(SQLException e){
					logger.warn(e);
				}
			}
		}
		
		// Empty, not null, when no row matches.
		return porcentajes;
	}
}
