/*
 * Reads the FSP rate table soi_fsp_tarifa through the JDBC connection given to the constructor and
 * turns each row into an FspTarifaDTO. consultarFspTarifa copies the base SELECT, optionally
 * narrows it to the rows whose validity range covers one date, and maps limits, rates and
 * comparison operators. consultarTodasFsp reads every row and also maps the validity flag and both
 * dates. Both methods prepare, execute, map and log, then close the result set and statement in
 * finally while leaving the connection open. Any SQLException is logged and rethrown as a
 * SystemException.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.pla.biz.transfer.FspTarifaDTO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Objeto de extracción para consulta de información del Tarifa del Fsp
 * 
 */

public class  FspTarifasROE extends CommonROE{
	
	/**
	 * The connection is kept by CommonROE and read back with getConnection() in each query;
	 * nothing in this class closes it.
	 */
	public FspTarifasROE(Connection paramConnection) {
		super(paramConnection);
	}
	
	/**
	 * Base query with no WHERE. consultarFspTarifa appends to a copy, never to this builder, so a
	 * filter added in one call does not carry over to the next call on the same instance.
	 */
	private StringBuilder SQL_SEL_FSP_TARIFA= new StringBuilder()
	.append("SELECT id_soi_fsp_tarifa, lim_inferior_cant_smmlv, lim_superior_cant_smmlv, tarifa_solidaridad, ")
	.append("vigente, fecha_inicio_vigencia, tarifa_subsistencia, comparacion_lim_inferior, ")
	.append("comparacion_lim_superior FROM soi_fsp_tarifa ");
	
	/** Constante usada para registrar las trazas utilizando mecanismos de log **/
	private static final Logger logger = Logger.getLogger(FspTarifasROE.class.getName());
	
	/**
	 * Returns an empty collection when no row matches. The filter object must not be null, because
	 * its date is read before any query runs; only its start-of-validity date is used.
	 */
	public Collection<FspTarifaDTO> consultarFspTarifa(FspTarifaDTO fspTarifaFilterDTO) throws ApplicationException{
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		FspTarifaDTO fspTarifaDTO;
		Collection<FspTarifaDTO> tarifas = new ArrayList<FspTarifaDTO>();
		StringBuilder sql = new StringBuilder(SQL_SEL_FSP_TARIFA);
		
		try {
            Connection conn = getConnection();
            // A row is kept when its range contains the date: with a filter date D, a row that
            // starts before D and has no end passes, while a row whose end is earlier than D is
            // dropped.
            if (fspTarifaFilterDTO.getFechaInicioVigencia() != null) {
            	sql.append(" WHERE fecha_inicio_vigencia<=to_date(:fechaVigencia, 'YYYY-MM-DD') ");
        		sql.append(" and (fecha_fin_vigencia is null or fecha_fin_vigencia>=to_date(:fechaVigencia, 'YYYY-MM-DD')) ");
            }
            ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			if (fspTarifaFilterDTO.getFechaInicioVigencia() != null) {
				// One named bind fills both :fechaVigencia occurrences. The SQL parses the text
				// with 'YYYY-MM-DD', so the converter's output has to be in that form.
				ps.setStringAtName("fechaVigencia",CalendarConverter.getDateStringFromCalendar(fspTarifaFilterDTO.getFechaInicioVigencia()));
			}
			rst = ps.executeQuery();
			while (rst.next()) {
				fspTarifaDTO = new FspTarifaDTO();
				fspTarifaDTO.setIdSoiFspTarifa(rst.getInt("id_soi_fsp_tarifa"));
				fspTarifaDTO.setLimInferiorCantSmmlv(rst.getInt("lim_inferior_cant_smmlv"));
				fspTarifaDTO.setLimSuperiorCantSmmlv(rst.getInt("lim_superior_cant_smmlv"));
				fspTarifaDTO.setTarifaSolidaridad(rst.getBigDecimal("tarifa_solidaridad"));
				fspTarifaDTO.setTarifaSubsistencia(rst.getBigDecimal("tarifa_subsistencia"));
				fspTarifaDTO.setComparacionLimiteInferior(rst.getString("comparacion_lim_inferior"));
				fspTarifaDTO.setComparacionLimiteSuperior(rst.getString("comparacion_lim_superior"));
				tarifas.add(fspTarifaDTO);
			}
			logger.debug("[FspTarifasROE.consultarAdministradoras()][" + sql.toString() + "]");
        } catch (SQLException se) {
			logger.error("[ERROR][FspTarifasROE.consultarAdministradoras()][" + sql.toString() + "]",se);
			// consultarTodasFsp throws this without declaring it, so SystemException must be
			// unchecked; callers never see the SQLException type directly.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Close failures are only logged as warnings, so the statement still gets closed and
			// the outcome of the query is kept.
			if (rst != null){
				try {
					rst.close();
				} catch (SQLException ex) {
					logger.warn(ex);
				}
			}
			if (ps != null){
				try {
					ps.close();
				} catch (SQLException ex) {
					logger.warn(ex);
				}
			}
		}
        
        return tarifas;
	}
	
	
	/**
	 * Unfiltered query that, unlike the one above, also selects FECHA_FIN_VIGENCIA.
	 */
	private StringBuilder SQL_ALL_FSP = new StringBuilder()
			.append("select ID_SOI_FSP_TARIFA, LIM_INFERIOR_CANT_SMMLV, LIM_SUPERIOR_CANT_SMMLV, TARIFA_SOLIDARIDAD, TARIFA_SUBSISTENCIA, ")
			.append("VIGENTE, FECHA_INICIO_VIGENCIA, FECHA_FIN_VIGENCIA, COMPARACION_LIM_INFERIOR, COMPARACION_LIM_SUPERIOR ")
			.append("from soi_fsp_tarifa");
	
	/**
	 * Returns every rate row in whatever order the database gives, with no date filter; an empty
	 * table yields an empty list.
	 */
	public ArrayList<FspTarifaDTO> consultarTodasFsp(){

        OraclePreparedStatement ps = null;
		ResultSet rst = null;
		FspTarifaDTO fspTarifaDTO;
		ArrayList<FspTarifaDTO> tarifas = new ArrayList<FspTarifaDTO>();
		
        try {
            
            Connection conn = getConnection();
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_ALL_FSP.toString());
			rst = ps.executeQuery();
			while (rst.next()) {
				fspTarifaDTO = new FspTarifaDTO();
				fspTarifaDTO.setIdSoiFspTarifa(rst.getInt("ID_SOI_FSP_TARIFA"));
				fspTarifaDTO.setLimInferiorCantSmmlv(rst.getInt("LIM_INFERIOR_CANT_SMMLV"));
				fspTarifaDTO.setLimSuperiorCantSmmlv(rst.getInt("LIM_SUPERIOR_CANT_SMMLV"));
				fspTarifaDTO.setTarifaSolidaridad(rst.getBigDecimal("TARIFA_SOLIDARIDAD"));
				fspTarifaDTO.setTarifaSubsistencia(rst.getBigDecimal("TARIFA_SUBSISTENCIA"));
				fspTarifaDTO.setVigente(rst.getInt("VIGENTE"));
				fspTarifaDTO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst
						.getTimestamp("FECHA_INICIO_VIGENCIA")));
				// An open-ended row with a null end date gets an end two years after the current
				// time, so callers always receive a non-null FechaFinVigencia; this value moves
				// with each call.
				if (rst.getTimestamp("FECHA_FIN_VIGENCIA") != null) {
					fspTarifaDTO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst
							.getTimestamp("FECHA_FIN_VIGENCIA")));
				} else {
					Calendar fecha = Calendar.getInstance();
					fecha.add(Calendar.YEAR, 2);
					fspTarifaDTO.setFechaFinVigencia(fecha);
				}
				fspTarifaDTO.setComparacionLimiteInferior(rst.getString("COMPARACION_LIM_INFERIOR"));
				fspTarifaDTO.setComparacionLimiteSuperior(rst.getString("COMPARACION_LIM_SUPERIOR"));
				tarifas.add(fspTarifaDTO);
			}
			logger.debug("[FspTarifasROE.consultarTodasFsp()][" + SQL_ALL_FSP.toString() + "]");
        } catch (SQLException se) {
			logger.error("[ERROR][FspTarifasROE.consultarTodasFsp()][" + SQL_ALL_FSP.toString() + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException ex) {
					logger.warn(ex);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException ex) {
					logger.warn(ex);
				}
			}
		}
		return tarifas;
	}

}
