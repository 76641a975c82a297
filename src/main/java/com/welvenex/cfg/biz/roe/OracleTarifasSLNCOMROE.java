/*
 * Loads every salary-complement rate row from soi_sln_com_tarifas together with its
 * administrator's data and returns one transfer object per joined row. The flow matches
 * OracleTarifasReformaTribROE except for the source table and the key column read into
 * idSoiAdmTarifa. consultarTodasTarifas prepares the constant query, walks the cursor and
 * delegates each row to buildAdmTarifaDto. A SQLException is logged and rethrown as a
 * SystemException, and the statement and result set are closed in the finally block.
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

public class OracleTarifasSLNCOMROE extends CommonROE {
	private static final Logger logger = Logger.getLogger(OracleAdministradoraPensionROE.class.getName());
	
	/**
	 * The comma join keeps only administrators with at least one rate and gives one row per rate.
	 * Null end dates are replaced in SQL by sysdate + 730 days, e.g. a run on day D yields D +
	 * 730.
	 */
	private static final String SQL_TARIFAS_PENSION_SLN_COM = 
		"SELECT  adm.id_soi_administradora,   "
	+"adm.cod_administradora,  \t  "
	+"adm.nombre, \t\t\t\t  "
	+"adm.nombre_mostrar,\t\t  "
	+"adm.id_tp_identificacion,\t  "
	+"adm.numero_identificacion,\t  "
	+"adm.naturaleza,\t\t\t  "
	+"adm.multiple_arp,\t\t\t  "
	+"adm.fsp,\t\t\t\t\t  "
	+"adm.fusionada,\t\t\t\t  "
	+"adm.vigente,\t\t\t\t  "
	+"adm.id_nueva_administradora,\t  "
	+"adm.fecha_inicio_vigencia,\t  "
	+"adm.id_soi_subsistema,\t \t\t\t\t  "
	+"nvl(adm.fecha_fin_vigencia, sysdate+(365*2)) fecha_fin_vigencia,   "
	+"tf.id_soi_tp_cotizante,\t  "
	+"tf.id_soi_subtp_cotizante,\t  "
	+"tf.tarifa,\t \t\t\t\t  "
	+"tf.vigente vigente_adm_tf,\t  "
	+"tf.fecha_inicio_vigencia fecha_ini_vig_adm_tf,\t  "
	+"nvl(tf.fecha_fin_vigencia,sysdate+(365*2)) fecha_fin_vig_adm_tf,\t \t  "
	+"tf.id_soi_sln_com_tarifa FROM soi_administradora adm, soi_sln_com_tarifas tf\t"
	+"WHERE adm.id_soi_administradora = tf.id_soi_administradora";

	
	/**
	 * The connection passes to CommonROE, and this class never closes it.
	 */
	public OracleTarifasSLNCOMROE(final Connection conn){
		super(conn);
	}

	public Collection<AdministradoraTarifaDTO> consultarTodasTarifas(){
		
		PreparedStatement ps = null;
		ResultSet rst = null;			
		// The list is created up front, so an empty table returns an empty collection.
		Collection<AdministradoraTarifaDTO> administradoras = new ArrayList<AdministradoraTarifaDTO>();
		
		try {
			final Connection conn = getConnection();			
			// The query takes no bind parameters, so the statement runs as prepared.
			ps =  conn.prepareStatement(SQL_TARIFAS_PENSION_SLN_COM);
			
			logger.debug("[DEBUG][OracleTarifasSLNCOMROE.consultarTodasTarifas()]["+SQL_TARIFAS_PENSION_SLN_COM+"]");
			rst = ps.executeQuery();
			
			
			// One DTO is added per row; duplicates are kept because there is no grouping.
			while(rst.next()){
				administradoras.add(buildAdmTarifaDto(rst));
			}
			
		}catch(SQLException se){
			// The SQL text is included in the error log before wrapping in SystemException under
			// the general code.
			logger.error("[ERROR][OracleTarifasSLNCOMROE.consultarTodasTarifas()]["+SQL_TARIFAS_PENSION_SLN_COM+"]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally{
			// Close failures are only logged at warn, so a thrown SystemException or the normal
			// return is not replaced.
			if (rst!=null){
					try{
						rst.close();
					}catch(SQLException se){
						logger.warn(se);
					}
			}
			
			if (ps!=null){
				try{
					ps.close();
				}catch(SQLException se){
					logger.warn(se);
				}
			}						
		}
		
		return administradoras;			
	}
	
	
	/**
	 * Reads columns by label, so any alias changed in the query must also change here.
	 */
	private AdministradoraTarifaDTO buildAdmTarifaDto(final ResultSet rst) throws SQLException{
		AdministradoraVO vo = new AdministradoraVO();
		AdministradoraTarifaDTO dto = new AdministradoraTarifaDTO();
		
		vo.setIdSoiAdministradora(rst.getInt("id_soi_administradora"));
		vo.setCodAdministradora(rst.getString("cod_administradora"));
		vo.setNombre(rst.getString("nombre"));
		vo.setNombreMostrar(rst.getString("nombre_mostrar"));
		vo.setIdTpIdentificacion(rst.getInt("id_tp_identificacion"));
		vo.setNumeroIdentificacion(rst.getString("numero_identificacion"));
		vo.setNaturaleza(rst.getString("naturaleza"));
		// The getBigDecimal null check is needed because getInt cannot signal NULL; a missing
		// fusionada becomes 0.
		vo.setFusionada(rst.getBigDecimal("fusionada")!=null?rst.getInt("fusionada"):0);
		vo.setIdNuevaAdministradora(rst.getBigDecimal("id_nueva_administradora")!=null?rst.getInt("id_nueva_administradora"):null);
		
		// The contributor type and subtype stay null instead of becoming 0 when the rate row
		// leaves them empty.
		vo.setIdSoiTpCotizante(rst.getBigDecimal("id_soi_tp_cotizante")!=null?rst.getInt("id_soi_tp_cotizante"):null);
		vo.setIdSoiSubtpCotizante(rst.getBigDecimal("id_soi_subtp_cotizante")!=null?rst.getInt("id_soi_subtp_cotizante"):null);		
		// A NULL vigente is taken as 1.
		vo.setVigente(rst.getBigDecimal("vigente")!=null?rst.getInt("vigente"):1);
		
		vo.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_inicio_vigencia")));
		if (rst.getTimestamp("fecha_fin_vigencia")!=null){
			vo.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_fin_vigencia")));
		}else{
			Calendar fecha = Calendar.getInstance();			
			fecha.set(Calendar.YEAR, 2);
			vo.setFechaFinVigencia(fecha);
		}
		
		vo.setIdSoiSubsistema(rst.getInt("id_soi_subsistema"));
		
		dto.setAdministradora(vo);		
		// vigente_adm_tf is the rate's own flag, not the administrator's, and it also defaults to
		// 1 when NULL.
		dto.setVigenteAdmTarifa(rst.getBigDecimal("vigente_adm_tf")!=null?rst.getInt("vigente_adm_tf"):1);
		dto.setFechaInicioVigAdmTarifa(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_ini_vig_adm_tf")));		
		if (rst.getTimestamp("fecha_fin_vig_adm_tf")!=null){
			dto.setFechaFinVigAdmTarifa(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_fin_vig_adm_tf")));
		}else{
			Calendar fecha = Calendar.getInstance();
			fecha.set(Calendar.YEAR, 2);			
			dto.setFechaFinVigAdmTarifa(fecha);
		}
		// The key comes from id_soi_sln_com_tarifa, the only column that differs from the
		// tax-reform mapping.
		dto.setIdSoiAdmTarifa(rst.getLong("id_soi_sln_com_tarifa"));
		dto.setTarifa(rst.getBigDecimal("tarifa"));
		
		
		return dto;
	}
}
