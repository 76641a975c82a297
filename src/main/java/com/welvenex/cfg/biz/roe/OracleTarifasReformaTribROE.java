/*
 * Reads every tax-reform rate row joined to its pension administrator and turns each row into a
 * transfer object holding an administrator value object plus the rate's own validity data.
 * consultarTodasTarifas runs one fixed query on the connection given to the constructor and calls
 * buildAdmTarifaDto once per row, in whatever order the database returns rows. Database errors are
 * logged with the SQL text and rethrown as a SystemException. The statement and result set are
 * closed on every path, while the connection is left open.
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

public class OracleTarifasReformaTribROE extends CommonROE {
	private static final Logger logger = Logger.getLogger(OracleTarifasReformaTribROE.class.getName());
	
	/**
	 * The implicit inner join repeats an administrator once per rate it owns and leaves out
	 * administrators with no rate. A NULL end date becomes the current date plus 730 days, since
	 * Oracle adds days to a date: a query run on day D returns D + 730.
	 */
	private static final String SQL_TARIFAS_REF_TRIBUTARIA = 
		"SELECT  \t"
	+"adm.id_soi_administradora,   \t\t\t"
	+"adm.cod_administradora,  \t  \t\t\t"
	+"adm.nombre, \t\t\t\t  \t\t\t"
	+"adm.nombre_mostrar,\t\t  \t\t\t"
	+"adm.id_tp_identificacion,\t  \t\t\t"
	+"adm.numero_identificacion,\t  \t\t\t"
	+"adm.naturaleza,\t\t\t  \t\t\t"
	+"adm.multiple_arp,\t\t\t  \t\t\t"
	+"adm.fsp,\t\t\t\t\t  \t\t\t"
	+"adm.fusionada,\t\t\t\t  \t\t\t"
	+"adm.vigente,\t\t\t\t  \t\t\t"
	+"adm.id_nueva_administradora,\t  \t\t\t"
	+"adm.fecha_inicio_vigencia,\t  \t\t\t"
	+"adm.id_soi_subsistema,\t \t\t\t\t  \t\t\t"
	+"nvl(adm.fecha_fin_vigencia, sysdate+(365*2)) fecha_fin_vigencia,   \t\t\t"
	+"tf.id_soi_tp_cotizante,\t  \t\t\t"
	+"tf.id_soi_subtp_cotizante,\t  \t\t\t"
	+"tf.tarifa,\t \t\t\t\t  \t\t\t"
	+"tf.vigente vigente_adm_tf,\t  \t\t\t"
	+"tf.fecha_inicio_vigencia fecha_ini_vig_adm_tf,\t  \t\t\t"
	+"nvl(tf.fecha_fin_vigencia,sysdate+(365*2)) fecha_fin_vig_adm_tf,\t \t  \t\t\t"
	+"tf.ID_SOI_TARIFA_REFORMA_TRIB FROM soi_administradora adm, soi_tarifa_reforma_trib tf\t"
	+"WHERE adm.id_soi_administradora = tf.id_soi_administradora";
	
	
	/**
	 * CommonROE keeps the connection and hands it back through getConnection; nothing in this
	 * class closes it.
	 */
	public OracleTarifasReformaTribROE(final Connection conn){
		super(conn);
	}

	public Collection<AdministradoraTarifaDTO> consultarTodasTarifas(){
		
		PreparedStatement ps = null;
		ResultSet rst = null;			
		// Starts empty, so a join with no rows returns an empty list rather than null.
		Collection<AdministradoraTarifaDTO> administradoras = new ArrayList<AdministradoraTarifaDTO>();
		
		try {
			final Connection conn = getConnection();			
			ps =  conn.prepareStatement(SQL_TARIFAS_REF_TRIBUTARIA);
			
			logger.debug("[DEBUG][OracleTarifasReformaTribROE.consultarTodasTarifas()]["+SQL_TARIFAS_REF_TRIBUTARIA+"]");
			rst = ps.executeQuery();
			
			
			// Each pass maps only the current row, so buildAdmTarifaDto must not move the cursor.
			while(rst.next()){
				administradoras.add(buildAdmTarifaDto(rst));
			}
			
		}catch(SQLException se){
			// Logs the full SQL with the cause, then wraps it with the general system code, so
			// callers never receive a partly filled list.
			logger.error("[ERROR][OracleTarifasReformaTribROE.consultarTodasTarifas()]["+SQL_TARIFAS_REF_TRIBUTARIA+"]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally{
			// The result set is closed before its statement, and close failures are only logged,
			// so they cannot hide the original exception or the return value.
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
	 * Builds a fresh value object and DTO for each row, so an administrator repeated across rows
	 * yields separate VO instances.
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
		// getInt returns 0 for SQL NULL, so getBigDecimal is checked first to tell NULL from a
		// stored value; a NULL fusionada becomes 0.
		vo.setFusionada(rst.getBigDecimal("fusionada")!=null?rst.getInt("fusionada"):0);
		// A NULL successor id stays null instead of collapsing to 0.
		vo.setIdNuevaAdministradora(rst.getBigDecimal("id_nueva_administradora")!=null?rst.getInt("id_nueva_administradora"):null);
		
		// The rate's contributor type and subtype are copied onto the administrator VO and stay
		// null when absent.
		vo.setIdSoiTpCotizante(rst.getBigDecimal("id_soi_tp_cotizante")!=null?rst.getInt("id_soi_tp_cotizante"):null);
		vo.setIdSoiSubtpCotizante(rst.getBigDecimal("id_soi_subtp_cotizante")!=null?rst.getInt("id_soi_subtp_cotizante"):null);		
		// A NULL vigente defaults to 1, unlike fusionada.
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
		// This is the rate's own flag, aliased in the query so it does not clash with adm.vigente.
		// NULL again defaults to 1.
		dto.setVigenteAdmTarifa(rst.getBigDecimal("vigente_adm_tf")!=null?rst.getInt("vigente_adm_tf"):1);
		dto.setFechaInicioVigAdmTarifa(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_ini_vig_adm_tf")));		
		if (rst.getTimestamp("fecha_fin_vig_adm_tf")!=null){
			dto.setFechaFinVigAdmTarifa(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_fin_vig_adm_tf")));
		}else{
			Calendar fecha = Calendar.getInstance();
			fecha.set(Calendar.YEAR, 2);			
			dto.setFechaFinVigAdmTarifa(fecha);
		}
		// The rate's primary key is read as a long, so a NULL value would come back as 0.
		dto.setIdSoiAdmTarifa(rst.getLong("ID_SOI_TARIFA_REFORMA_TRIB"));
		// The rate is kept as a BigDecimal so the stored scale survives, and NULL stays null.
		dto.setTarifa(rst.getBigDecimal("tarifa"));
		
		
		return dto;
	}
}
