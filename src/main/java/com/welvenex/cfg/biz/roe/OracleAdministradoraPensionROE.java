/*
 * Loads every pension administradora together with each of its tarifa rows and maps them into
 * transfer objects. consultarTodasAdministradorasPension runs one fixed join query on the
 * connection given to the constructor, then hands each result row to buildAdmTarifaDto.
 * buildAdmTarifaDto builds a DTO that wraps an AdministradoraVO plus the tarifa's own fields.
 * Missing end dates and periods are filled in by the query itself, and nullable numeric columns
 * are given defaults while mapping.
 */
package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.transfer.AdministradoraTarifaDTO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleAdministradoraPensionROE extends CommonROE {
	
private static final Logger logger = Logger.getLogger(OracleAdministradoraPensionROE.class.getName());
	
	/**
	 * The join is an inner join, so an administradora with no tarifa row is left out, and one with
	 * three tarifas yields three rows and three DTOs. The nvl calls replace a null end date with
	 * two years (730 days) after the database's current time. They replace a null periodo_inicio
	 * with 0 and a null periodo_fin with the YYYYMM of that same point. The column aliases here
	 * must match the names read in buildAdmTarifaDto.
	 */
	private static final String SQL_ADM_PENSION = 
		"SELECT    adm.id_soi_administradora, "+
	        "        adm.cod_administradora,  "+
	        "\t        adm.nombre, "+
				"\t\t\t\t        adm.nombre_mostrar,"+
		        "\t\t        adm.id_tp_identificacion,"+
		        "\t        adm.numero_identificacion,"+
		        "\t        adm.naturaleza,"+
			        "\t\t\t        adm.multiple_arp,"+
			        "\t\t\t        adm.fsp,"+
					"\t\t\t\t\t        adm.fusionada,"+
				        "\t\t\t\t        adm.vigente,"+
				        "\t\t\t\t        adm.id_nueva_administradora,"+
		        "\t        adm.fecha_inicio_vigencia,"+
			 "\t\t\t adm.id_soi_subsistema,"+
	 			 "\t \t\t\t\t\t\t adm.aplica_pnlla_correcciones,"+
					 "\t\t\t\t\t nvl(adm.fecha_fin_vigencia, sysdate+(365*2)) fecha_fin_vigencia, "+
		 "\t\t tf.id_soi_tp_cotizante,"+
			 "\t\t\t tf.id_soi_subtp_cotizante,"+
			 "\t\t\t tf.tarifa,"+
	 			 "\t \t\t\t\t\t\t tf.vigente vigente_adm_tf,"+
			 "\t\t\t tf.fecha_inicio_vigencia fecha_ini_vig_adm_tf,"+
			 "\t\t\t nvl(tf.fecha_fin_vigencia,sysdate+(365*2)) fecha_fin_vig_adm_tf,"+
 			 "\t \t\t\t tf.id_soi_pension_adm_tarifa, "+
		 "\t\t nvl(adm.periodo_inicio,0) periodo_inicio, "+
		 "\t\t nvl(adm.periodo_fin, to_char(sysdate+(365*2),'YYYYMM')) periodo_fin "+
		
		"FROM soi_administradora adm, soi_pension_adm_tarifa tf"+
		"\tWHERE adm.id_soi_administradora = tf.id_soi_administradora\t";
	
	/**
	 * The connection is kept by CommonROE and read back through getConnection.
	 */
	public OracleAdministradoraPensionROE(Connection conn){
		super(conn);
	}
	
	/**
	 * Returns a new list that is empty rather than null when no rows match. A SQLException is
	 * logged with the query text and rethrown as a SystemException carrying the general system
	 * code.
	 */
	public Collection<AdministradoraTarifaDTO> consultarTodasAdministradorasPension(){		

		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AdministradoraTarifaDTO> administradoras = new ArrayList<AdministradoraTarifaDTO>();
		try{
			// Only the result set and the statement are closed below, so the connection stays open
			// for whoever supplied it.
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_ADM_PENSION);
			
			logger.debug("[DEBUG][OracleAdministradoraPensionROE.consultarTodasAdministradorasPension()]["+SQL_ADM_PENSION+"]");
			
			rst = ps.executeQuery();
			while(rst.next()){
				administradoras.add(buildAdmTarifaDto(rst));
			}
		}catch (SQLException se) {
			logger.error("[ERROR][OracleAdministradoraPensionROE.consultarTodasAdministradorasPension()]"
					+ "["+SQL_ADM_PENSION+"]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement. A failure while closing is only
			// logged as a warning, so it cannot hide the result or an earlier exception.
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
		return administradoras;
	}
	
	
	/**
	 * Maps the row the cursor is on now, so the caller must already have called next().
	 */
	private AdministradoraTarifaDTO buildAdmTarifaDto(ResultSet rst ) throws SQLException{
		AdministradoraVO vo = new AdministradoraVO();
		AdministradoraTarifaDTO dto = new AdministradoraTarifaDTO();
		vo.setIdSoiAdministradora(rst.getInt("id_soi_administradora"));
		vo.setCodAdministradora(rst.getString("cod_administradora"));
		vo.setNombre(rst.getString("nombre"));
		vo.setNombreMostrar(rst.getString("nombre_mostrar"));
		vo.setIdTpIdentificacion(rst.getInt("id_tp_identificacion"));
		vo.setNumeroIdentificacion(rst.getString("numero_identificacion"));
		vo.setNaturaleza(rst.getString("naturaleza"));
		// getInt returns 0 for a SQL NULL, so getBigDecimal is checked first to tell NULL apart
		// from a stored value. For example, a NULL fusionada becomes 0, while a NULL vigente
		// becomes 1 rather than 0.
		vo.setFusionada((rst.getBigDecimal("fusionada")!=null)?rst.getInt("fusionada"):0);
		// Optional ids keep NULL as a null Integer instead of collapsing to 0.
		vo.setIdNuevaAdministradora((rst.getBigDecimal("id_nueva_administradora")!=null)?Integer.valueOf(rst.getInt("id_nueva_administradora")):null);
			
		vo.setIdSoiTpCotizante((rst.getBigDecimal("id_soi_tp_cotizante")!=null)?Integer.valueOf(rst.getInt("id_soi_tp_cotizante")):null);
		vo.setIdSoiSubtpCotizante((rst.getBigDecimal("id_soi_subtp_cotizante")!=null)?Integer.valueOf(rst.getInt("id_soi_subtp_cotizante")):null);
		
		vo.setVigente((rst.getBigDecimal("vigente")!=null)?rst.getInt("vigente"):1);
			
		vo.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_inicio_vigencia")));
	
		if(rst.getTimestamp("fecha_fin_vigencia")!=null){
			vo.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_fin_vigencia")));
		}else{
			Calendar fecha = Calendar.getInstance();
			fecha.set(Calendar.YEAR  ,2);  
			vo.setFechaFinVigencia(fecha);
		}
		// A defaulted periodo_fin is in YYYYMM form, so the long read here equals year times 100
		// plus month.
		vo.setPeriodoInicio(rst.getLong("periodo_inicio"));
		vo.setPeriodoFin(rst.getLong("periodo_fin"));
		vo.setMultipleArp(rst.getInt("multiple_arp"));
		vo.setIdSoiSubsistema(rst.getInt("id_soi_subsistema"));
		vo.setAplicaPnllaCorrecciones(rst.getInt("aplica_pnlla_correcciones"));
		// The same column is stored on both the VO and the DTO.
		dto.setAplicaPnllaCorrecciones(rst.getInt("aplica_pnlla_correcciones"));
		
		dto.setAdministradora(vo);
		
		// Tarifa validity defaults to 1 when NULL, the same rule as the administradora's vigente.
		dto.setVigenteAdmTarifa((rst.getBigDecimal("vigente_adm_tf")!=null)?rst.getInt("vigente_adm_tf"):1);
				
		dto.setFechaInicioVigAdmTarifa(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_ini_vig_adm_tf")));
		
		if(rst.getTimestamp("fecha_fin_vig_adm_tf")!=null){
			dto.setFechaFinVigAdmTarifa(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_fin_vig_adm_tf")));
		}else{
			Calendar fecha = Calendar.getInstance();
			fecha.set(Calendar.YEAR  ,2);  
			dto.setFechaFinVigAdmTarifa(fecha);
		}
		
		dto.setIdSoiAdmTarifa(rst.getLong("id_soi_pension_adm_tarifa"));
		dto.setTarifa(rst.getBigDecimal("tarifa"));
		
		return dto;
	}


}
