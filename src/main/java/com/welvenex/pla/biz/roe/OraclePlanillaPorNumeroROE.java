/*
 * Looks up a current planilla with a given state by its assisted or electronic number and returns
 * its two settlement periods. The base SQL filters on state and vigente=1. A modality switch
 * appends a filter on the matching number column, and a second switch binds it. Only the health
 * and non-health periods are copied into the returned PlanillaAportanteDTO.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.type.ModalidadPlanillaType;
import com.welvenex.pla.biz.type.PeriodoType;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OraclePlanillaPorNumeroROE extends CommonROE {
	
	/** Logger */
	private static final Logger logger = Logger
			.getLogger(OraclePlanillaPorNumeroROE.class.getName());
	
    public OraclePlanillaPorNumeroROE(Connection conn) {
		super(conn);
	}
	
    private static final StringBuilder SQL = new StringBuilder()
    		.append(" select  ")
    		.append(" a.id_soi_planilla, ")
			.append(" a.numero_asistida,  ")
			.append(" a.numero_electronica,  " )
			.append(" a.modalidad,  ")
			.append(" a.codigo_filial, ")
			.append(" a.periodo_otros_val, ")
			.append(" a.periodo_salud_val ")
			.append(" from soi_planilla a, soi_planilla_apte b ")
			.append(" where a.id_soi_planilla= b.id_soi_planilla  ")
			.append(" and a.id_estado=:id_estado and a.vigente=1 ");
    
	/**
	 * Returns null when no row matches. Because of the join with soi_planilla_apte, several rows
	 * can come back, and the DTO from the last row read is the one returned.
	 */
	public PlanillaAportanteDTO consultarPlanillaPorNumero(EstadoPlanillaType estadoPlanillaType, ModalidadPlanillaType modalidadPlanilla, 
			String numeroPlanilla) throws ApplicationException {
		
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		
		PlanillaAportanteDTO planillaAportanteDTO = null;
		Integer idFormaElaboracion = null;
		
		StringBuilder sqlFinal = new StringBuilder();
		
		try {			
			Connection conn = getConnection();
			
			// Filtro por el numero segun la modalidad de la planilla
			switch(modalidadPlanilla) {
			case ASISTIDA:
				sqlFinal.append(" and a.numero_asistida = :numero_asistida ");
				break;
			case ELECTRONICA:
				sqlFinal.append(" and a.numero_electronica = :numero_electronica ");
				break;
			}
			
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL.toString() + sqlFinal.toString());
			ps.setIntAtName("id_estado", estadoPlanillaType.getIdEstadoPlanilla());
			// The placeholder bound here must be the one appended by the first switch. Binding a
			// name that is not in the SQL text would fail at execution.
			switch(modalidadPlanilla) {
				case ASISTIDA:
					ps.setStringAtName("numero_asistida", numeroPlanilla);
					break;
				case ELECTRONICA:
					ps.setStringAtName("numero_electronica", numeroPlanilla);
					break;
			}
			

			rst = ps.executeQuery();

			while(rst.next()) {
				
				// Each row replaces the DTO rather than merging into it, so earlier rows are
				// dropped.
				planillaAportanteDTO = new PlanillaAportanteDTO();
				
				Calendar periodoLiquidacion = CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodo_salud_val"));				
				planillaAportanteDTO.setPeriodoLiquidacionSalud(new PeriodoType(periodoLiquidacion));

				Calendar periodoLiquidacionNoSalud = CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodo_otros_val"));				
				// Each period goes through its own setter.
				planillaAportanteDTO.setPeriodoLiquidacionNoSalud(new PeriodoType(periodoLiquidacionNoSalud));
				
			}
			
		} catch (SQLException se) {
			// SQL failures are wrapped in an unchecked SystemException. Failures while closing the
			// result set or statement are only logged.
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
		return planillaAportanteDTO;
	}
	
}
