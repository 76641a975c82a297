/*
 * Reads health administrators and their tariffs through the connection given to the constructor,
 * and returns them as value objects or BigDecimal tariffs. Each query method starts from a base
 * SQL text held in a field and adds optional conditions for each filter field that is non-null. It
 * then prepares an OraclePreparedStatement, binds parameters by name and maps the rows into the
 * result collection. Three methods append directly to their field builder and truncate it back to
 * its recorded length in finally, so each call sees the base text again; consultarAdministradoras
 * instead copies its base into fresh builders. Every SQLException is logged with the SQL text and
 * rethrown as a SystemException, and the result set and statement are closed afterwards.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.transfer.AdministradoraSaludFilterDTO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Gets its connection from CommonROE through getConnection. The methods close only the statements
 * and result sets they open, never the connection itself.
 */
public class AdministradorasSaludROE extends CommonROE {

	/**
	 * Base query joining tariff rows to administrators. It ends in a WHERE clause, so later
	 * fragments can start with "and". This builder is only read: consultarAdministradoras copies
	 * it into a new builder for each UNION branch.
	 */
	private StringBuilder SQL_SEL_ADM_SALUD = 
		new StringBuilder()
		.append("SELECT b.id_soi_administradora, b.cod_administradora, b.nombre, b.nombre_mostrar, ")
		.append("b.id_tp_identificacion, b.numero_identificacion, b.naturaleza, b.multiple_arp, b.fsp ")
		.append("FROM soi_salud_adm_tarifa a, soi_administradora b ")
		.append("WHERE a.id_soi_administradora=b.id_soi_administradora ");
	
	/**
	 * Base query for the administrators tied to one contributor within one subsystem.
	 * consultarAdministradorasAportante appends validity conditions to this builder in place and
	 * restores its length in finally.
	 */
	private StringBuilder SQL_SEL_APTE_SALUD = 
		new StringBuilder()
		.append("SELECT b.id_soi_administradora, b.cod_administradora, b.nombre, b.nombre_mostrar, ")
		.append("b.id_tp_identificacion, b.numero_identificacion, b.naturaleza, b.multiple_arp, b.fsp ")
		.append("FROM soi_apte_adm_tarifa a, soi_administradora b ")
		.append("WHERE a.id_soi_administradora= b.id_soi_administradora and a.id_soi_aportante=:id_soi_aportante ")
		.append("AND b.id_soi_subsistema=:id_soi_subsistema ");
	
	/**
	 * Distinct tariffs of one administrator. consultarTarifasSalud appends date and
	 * contributor-type filters, then cuts the builder back to this text.
	 */
	private StringBuilder SQL_SEL_TARIFA_SALUD = 
		new StringBuilder()
		.append("SELECT unique a.tarifa FROM soi_salud_adm_tarifa a WHERE a.id_soi_administradora=:id_soi_administradora ");
	
	/**
	 * Distinct tariffs for one contributor, administrator and subsystem. The trailing space lets
	 * consultarTarifasSaludAportante append its date range directly.
	 */
	private StringBuilder SQL_SEL_TARIFA_APTE_SALUD = 
		new StringBuilder()
		.append("SELECT unique a.tarifa FROM soi_apte_adm_tarifa a, soi_administradora b ")
		.append("WHERE a.id_soi_administradora=b.id_soi_administradora AND a.id_soi_aportante=:id_soi_aportante and ")
		.append(" a.id_soi_administradora=:id_soi_administradora AND b.id_soi_subsistema=:id_soi_subsistema ");
	
	private static final Logger logger = Logger.getLogger(AdministradorasSaludROE.class.getName());
	
	public AdministradorasSaludROE(Connection conn)
	{
		super(conn);
	}

	/**
	 * Builds a UNION of up to three copies of the base query, one for each non-null filter id
	 * among type, subtype and foreign status, each with the same validity conditions. Because
	 * UNION drops duplicate rows, an administrator matched by several branches appears once. With
	 * a validity date, the period window applies and both flags are bound to 1; without one, only
	 * the flags are compared, against the filter's vigente value.
	 */
	public Collection<AdministradoraVO> consultarAdministradoras(AdministradoraSaludFilterDTO administradorSaludFilterDTO)  throws ApplicationException
	{
		OraclePreparedStatement ps  = null;
		ResultSet               rst = null;
		Collection<AdministradoraVO> administradoras     = new ArrayList<AdministradoraVO>();
		StringBuilder			sentenciaSQL = new StringBuilder();
		
		try 
		{
			Connection conn = this.getConnection();
			
			// Records whether a branch has already been written, so " UNION " goes only between
			// branches and never before the first.
			boolean elementoAdicionado = false;
			
			if(administradorSaludFilterDTO.getIdSoiTpCotizante()!=null) 
			{
				StringBuilder builderString = new StringBuilder();
				builderString.append(this.SQL_SEL_ADM_SALUD);
				builderString.append(" and a.id_soi_tp_cotizante=:id_soi_tp_cotizante ");
				
				if(administradorSaludFilterDTO.getFechaVigencia()!=null) 
				{
					// The date is bound as a yyyyMM string and converted with to_number.
					// Four-digit year followed by two-digit month therefore compares numerically
					// in calendar order. A null periodo_inicio or periodo_fin leaves that side of
					// the window open.
					builderString.append(" and (b.periodo_inicio is null or b.periodo_inicio<=to_number(:fechaVigencia)) ");
					builderString.append(" and (b.periodo_fin is null or b.periodo_fin>= to_number(:fechaVigencia)) ");
					builderString.append(" and a.vigente=:vigente and b.vigente=:vigenteAdmon ");
				}
				else
					builderString.append(" and a.vigente=:vigente and b.vigente=:vigenteAdmon ");
				
				elementoAdicionado = true;	
				sentenciaSQL.append(builderString.toString());
			}
			
			if(administradorSaludFilterDTO.getIdSoiSubtpCotizante()!=null) 
			{
				if(elementoAdicionado)
					sentenciaSQL.append(" UNION ");
				
				StringBuilder builderString = new StringBuilder();
				builderString.append(this.SQL_SEL_ADM_SALUD);
				builderString.append(" AND  a.id_soi_subtp_cotizante=:id_soi_subtp_cotizante ");
				
				if(administradorSaludFilterDTO.getFechaVigencia()!=null)
				{
					builderString.append(" and (b.periodo_inicio is null or b.periodo_inicio<=to_number(:fechaVigencia)) ");
					builderString.append(" and (b.periodo_fin is null or b.periodo_fin>= to_number(:fechaVigencia)) ");
					builderString.append(" and a.vigente=:vigente and b.vigente=:vigenteAdmon ");
				}	
				else
					builderString.append(" and a.vigente=:vigente and b.vigente=:vigenteAdmon ");
				
				elementoAdicionado = true;
				sentenciaSQL.append(builderString.toString());
			}
			
			if(administradorSaludFilterDTO.getIdSoiExtranjeria()!=null) 
			{
				if(elementoAdicionado)
					sentenciaSQL.append(" UNION ");	
				
				StringBuilder builderString = new StringBuilder();
				builderString.append(this.SQL_SEL_ADM_SALUD);
				// The foreign-status id is compared against the subtype column, under its own bind
				// name, so it can differ from the subtype value used in the second branch.
				builderString.append(" AND a.id_soi_subtp_cotizante=:id_soi_extranjeria ");
				
				if(administradorSaludFilterDTO.getFechaVigencia()!=null)
				{
					builderString.append(" and (b.periodo_inicio is null or b.periodo_inicio<=to_number(:fechaVigencia)) ");
					builderString.append(" and (b.periodo_fin is null or b.periodo_fin>= to_number(:fechaVigencia)) ");
					builderString.append(" and a.vigente=:vigente and b.vigente=:vigenteAdmon ");
				}	
				else
					builderString.append(" and a.vigente=:vigente and b.vigente=:vigenteAdmon ");
				
				elementoAdicionado = true;
				sentenciaSQL.append(builderString.toString());
			}
			
			// Which bind names appear in the text depends on which branches were appended. The
			// binding below repeats the same null checks so it sets only names that are present.
			ps = (OraclePreparedStatement)conn.prepareStatement(sentenciaSQL.toString());
			
			if(administradorSaludFilterDTO.getIdSoiTpCotizante()!=null)
				ps.setIntAtName("id_soi_tp_cotizante", administradorSaludFilterDTO.getIdSoiTpCotizante());
			
			if(administradorSaludFilterDTO.getIdSoiSubtpCotizante()!=null) 
				ps.setIntAtName("id_soi_subtp_cotizante", administradorSaludFilterDTO.getIdSoiSubtpCotizante());
			
			if(administradorSaludFilterDTO.getIdSoiExtranjeria()!=null) 
				ps.setIntAtName("id_soi_extranjeria", administradorSaludFilterDTO.getIdSoiExtranjeria());
			
			// The date and both flags are bound once here, whatever branches were built. Every
			// branch uses the same names fechaVigencia, vigente and vigenteAdmon.
			if(administradorSaludFilterDTO.getFechaVigencia() != null) 
			{
				// Keeps only year and month from the filter's calendar, to match the numeric
				// period comparison; day and time are dropped.
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM");
				String fechaVigencia = simpleDateFormat.format(administradorSaludFilterDTO.getFechaVigencia().getTime());
				
				ps.setStringAtName("fechaVigencia", fechaVigencia);
				// When a date is given, the filter's vigente value is ignored, and both the tariff
				// row flag and the administrator flag must equal 1.
				ps.setIntAtName("vigente", 1);
				ps.setIntAtName("vigenteAdmon", 1);
			}
			else
			{	
				// Without a date, both the tariff row flag and the administrator flag must equal
				// the filter's vigente value.
				ps.setIntAtName("vigente", administradorSaludFilterDTO.getVigente());
				ps.setIntAtName("vigenteAdmon", administradorSaludFilterDTO.getVigente());
			}	
			
			rst = ps.executeQuery();
			
			while(rst.next()) 
			{	
				AdministradoraVO administradoraVO = new AdministradoraVO();	
				administradoraVO.setIdSoiAdministradora(rst.getInt("id_soi_administradora"));
				administradoraVO.setCodAdministradora(rst.getString("cod_administradora"));
				administradoraVO.setNombre(rst.getString("nombre"));
				administradoraVO.setNombreMostrar(rst.getString("nombre_mostrar"));
				administradoraVO.setIdTpIdentificacion(rst.getInt("id_tp_identificacion"));
				administradoraVO.setNumeroIdentificacion(rst.getString("numero_identificacion"));
				administradoraVO.setNaturaleza(rst.getString("naturaleza"));
				administradoraVO.setMultipleArp(rst.getInt("multiple_arp"));
				administradoraVO.setFsp(rst.getInt("fsp"));
				
				administradoras.add(administradoraVO);
			}
			
			// The SQL text is logged only after the rows are read. On failure, the catch block
			// logs it at error level instead.
			logger.debug("[" + AdministradorasSaludROE.class.getSimpleName() + ".consultarAdministradoras()][" + sentenciaSQL.toString() + "]" );
		} 
		catch (SQLException se) 
		{
			logger.error("[ERROR][" + AdministradorasSaludROE.class.getSimpleName() + ".consultarAdministradoras()][" + sentenciaSQL.toString() + "]",se);
			// The driver failure reaches callers as a SystemException with the general code, with
			// the SQLException passed along.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		}
		finally
		{
			// Close failures are logged as warnings and swallowed, so they don't replace the
			// returned list or an exception already being thrown.
			if (rst != null)
			{
				try 
				{
					rst.close();
				} 
				catch (SQLException se) 
				{
					logger.warn(se);
				}
			}
			
			if (ps!=null)
			{
				try 
				{
					ps.close();
				} 
				catch (SQLException se) 
				{
					logger.warn(se);
				}
			}
		}
		
		return administradoras;
	}
	
	/**
	 * Returns the administrators attached to the filter's contributor in the health subsystem. The
	 * validity rules match consultarAdministradoras: a yyyyMM period window with both flags fixed
	 * at 1 when a date is given, otherwise both flags equal to the filter's vigente value.
	 */
	public Collection<AdministradoraVO> consultarAdministradorasAportante(AdministradoraSaludFilterDTO administradorSaludFilterDTO)  throws ApplicationException
	{
		// Length of the base text before this call appends anything. The finally block truncates
		// back to it, which keeps this call's conditions out of the next call.
		int longitudBase = SQL_SEL_APTE_SALUD.length();
		OraclePreparedStatement ps  = null;
		ResultSet               rst = null;
		Collection<AdministradoraVO> administradoras     = new ArrayList<AdministradoraVO>();
		
		try 
		{
			Connection conn = this.getConnection();
			
			//Si viene con fecha de vigencia entonces la consulta se realiza por tal fecha de vigencia
			if(administradorSaludFilterDTO.getFechaVigencia() != null) 
			{
				SQL_SEL_APTE_SALUD.append(" and (b.periodo_inicio is null or b.periodo_inicio<=to_number(:fechaVigencia)) ");
				SQL_SEL_APTE_SALUD.append(" and (b.periodo_fin is null or b.periodo_fin>= to_number(:fechaVigencia)) ");
				SQL_SEL_APTE_SALUD.append(" and a.vigente=:vigente and b.vigente=:vigenteAdmon ");
			}
			else //Consulta solo por el estado de vigencia del filtro
				SQL_SEL_APTE_SALUD.append(" and a.vigente=:vigente and b.vigente=:vigenteAdmon ");
			
			// The builder is read after all appends, so the prepared text holds the base plus
			// exactly the conditions chosen above.
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_SEL_APTE_SALUD.toString());
			// The contributor id is bound as a long while the other ids are ints. The subsystem is
			// fixed to the health one rather than taken from the filter.
			ps.setLongAtName("id_soi_aportante", administradorSaludFilterDTO.getIdSoiAportante());
			ps.setIntAtName("id_soi_subsistema", TipoSubSistemasType.SUBSISTEMA_SALUD.getIdSubsistema());
			
			if(administradorSaludFilterDTO.getFechaVigencia() != null) 
			{
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM");
				String fechaVigencia = simpleDateFormat.format(administradorSaludFilterDTO.getFechaVigencia().getTime());
				
				ps.setStringAtName("fechaVigencia", fechaVigencia);
				ps.setIntAtName("vigente", 1);
				ps.setIntAtName("vigenteAdmon", 1);
			}
			else
			{	
				ps.setIntAtName("vigente", administradorSaludFilterDTO.getVigente());
				ps.setIntAtName("vigenteAdmon", administradorSaludFilterDTO.getVigente());
			}	
			
			rst = ps.executeQuery();
			
			while(rst.next()) 
			{	
				AdministradoraVO administradoraVO = new AdministradoraVO();	
				administradoraVO.setIdSoiAdministradora(rst.getInt("id_soi_administradora"));
				administradoraVO.setCodAdministradora(rst.getString("cod_administradora"));
				administradoraVO.setNombre(rst.getString("nombre"));
				administradoraVO.setNombreMostrar(rst.getString("nombre_mostrar"));
				administradoraVO.setIdTpIdentificacion(rst.getInt("id_tp_identificacion"));
				administradoraVO.setNumeroIdentificacion(rst.getString("numero_identificacion"));
				administradoraVO.setNaturaleza(rst.getString("naturaleza"));
				administradoraVO.setMultipleArp(rst.getInt("multiple_arp"));
				administradoraVO.setFsp(rst.getInt("fsp"));
				
				administradoras.add(administradoraVO);
			}
			
			// Logs the builder before the finally truncation, so the message shows the full
			// statement that ran.
			logger.debug("[" + AdministradorasSaludROE.class.getSimpleName() + ".consultarAdministradorasAportante()][" + this.SQL_SEL_APTE_SALUD.toString() + "]" );
		} 
		catch (SQLException se) 
		{
			logger.error("[ERROR][" + AdministradorasSaludROE.class.getSimpleName() + ".consultarAdministradorasAportante()][" + this.SQL_SEL_APTE_SALUD.toString() + "]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		}
		finally
		{
			// Runs on success and on failure, so an exception during the query doesn't leave
			// appended conditions in the field for the next call.
			SQL_SEL_APTE_SALUD.setLength(longitudBase);
			if (rst != null)
			{
				try 
				{
					rst.close();
				} 
				catch (SQLException se) 
				{
					logger.warn(se);
				}
			}
			
			if (ps!=null)
			{
				try 
				{
					ps.close();
				} 
				catch (SQLException se) 
				{
					logger.warn(se);
				}
			}
		}
		
		return administradoras;
	}
	
	/**
	 * Returns the distinct tariffs of the filter's administrator. They can be limited to tariff
	 * rows valid on the filter's date, and to rows matching any of the given type, subtype or
	 * foreign-status ids. Here dates are compared as full dates, not as year-month numbers, and
	 * equal tariff values from several rows come back once.
	 */
	public Collection<BigDecimal> consultarTarifasSalud(AdministradoraSaludFilterDTO administradorSaludFilterDTO)  throws ApplicationException
	{
		int longitudBase = SQL_SEL_TARIFA_SALUD.length();
		OraclePreparedStatement ps = null;
		ResultSet 				rst = null;
		Collection<BigDecimal> tarifas = new ArrayList<BigDecimal>();
		
		try 
		{
			Connection conn = this.getConnection();
			
			if(administradorSaludFilterDTO.getFechaVigencia() != null) 
			{
				// The same date string serves both ends: start on or before it, end null or on or
				// after it. The SQL parses it with the YYYY-MM-DD mask, so the converter's string
				// must follow that layout.
				SQL_SEL_TARIFA_SALUD.append(" AND ( a.fecha_inicio_vigencia<=to_date(:fechaVigencia, 'YYYY-MM-DD') ");
				SQL_SEL_TARIFA_SALUD.append(" and (a.fecha_fin_vigencia is null or a.fecha_fin_vigencia>=to_date(:fechaVigencia, 'YYYY-MM-DD')) ) ");
			}	
				
			ArrayList<String> tarifasPensionArray = new ArrayList<String>();
			// The parenthesised group is opened only when at least one id is present, so a filter
			// with none of them adds no empty parentheses.
			if(administradorSaludFilterDTO.getIdSoiTpCotizante()!=null ||
			   administradorSaludFilterDTO.getIdSoiSubtpCotizante()!=null ||
			   administradorSaludFilterDTO.getIdSoiExtranjeria()!=null) 
			{
				SQL_SEL_TARIFA_SALUD.append(" AND ( ");
				
				if(administradorSaludFilterDTO.getIdSoiTpCotizante()!=null)
					tarifasPensionArray.add(" a.id_soi_tp_cotizante=:id_soi_tp_cotizante ");
				
				if(administradorSaludFilterDTO.getIdSoiSubtpCotizante()!=null)
					tarifasPensionArray.add(" a.id_soi_subtp_cotizante=:id_soi_subtp_cotizante ");
				
				if(administradorSaludFilterDTO.getIdSoiExtranjeria()!=null)
					tarifasPensionArray.add(" a.id_soi_subtp_cotizante=:id_soi_extranjeria ");
			
				// Une las condiciones de cotizante con OR
				for(int counter=0;counter<tarifasPensionArray.size();counter++)
				{
					String queryElement = tarifasPensionArray.get(counter);
					SQL_SEL_TARIFA_SALUD.append(queryElement);
				
					// Puts OR only between conditions. With type and foreign status set, the list
					// has two entries and the text becomes " AND (
					// a.id_soi_tp_cotizante=:id_soi_tp_cotizante OR
					// a.id_soi_subtp_cotizante=:id_soi_extranjeria ) ".
					if(counter+1 < tarifasPensionArray.size())
						SQL_SEL_TARIFA_SALUD.append(" OR ");
				}
				SQL_SEL_TARIFA_SALUD.append(" ) ");
			}
			
			// Logged before execution, unlike the administrator queries, so the statement reaches
			// the debug log even if preparing or running it fails.
			logger.debug("[" + AdministradorasSaludROE.class.getSimpleName() + ".consultarTarifasSalud()][" + this.SQL_SEL_TARIFA_SALUD.toString() + "]" );
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_SEL_TARIFA_SALUD.toString());
			// The administrator id is bound unconditionally because the base text always contains
			// it. The conditional binds below mirror the conditions appended above.
			ps.setIntAtName("id_soi_administradora", administradorSaludFilterDTO.getIdAdministradora());
			
			if(administradorSaludFilterDTO.getIdSoiTpCotizante()!=null)
				ps.setIntAtName("id_soi_tp_cotizante", administradorSaludFilterDTO.getIdSoiTpCotizante());
			
			if(administradorSaludFilterDTO.getIdSoiSubtpCotizante()!=null) 
				ps.setIntAtName("id_soi_subtp_cotizante", administradorSaludFilterDTO.getIdSoiSubtpCotizante());
			
			if(administradorSaludFilterDTO.getIdSoiExtranjeria()!=null)
				ps.setIntAtName("id_soi_extranjeria", administradorSaludFilterDTO.getIdSoiExtranjeria());
			
			if(administradorSaludFilterDTO.getFechaVigencia() != null)
				ps.setStringAtName("fechaVigencia", CalendarConverter.getDateStringFromCalendar(administradorSaludFilterDTO.getFechaVigencia()));
			
			rst = ps.executeQuery();
			
			while(rst.next()) 
			{
				BigDecimal tarifa = rst.getBigDecimal("tarifa");
				tarifas.add(tarifa);
			}
		} 
		catch (SQLException se) 
		{
			logger.error("[ERROR][" + AdministradorasSaludROE.class.getSimpleName() + ".consultarTarifasSalud()][" + this.SQL_SEL_TARIFA_SALUD.toString() + "]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		}
		finally
		{
			// Restores the field to the base query on both success and failure, so the next call
			// starts with only the administrator condition.
			SQL_SEL_TARIFA_SALUD.setLength(longitudBase);
			if (rst != null)
			{
				try 
				{
					rst.close();
				} 
				catch (SQLException se) 
				{
					logger.warn(se);
				}
			}
			
			if (ps!=null)
			{
				try 
				{
					ps.close();
				} 
				catch (SQLException se) 
				{
					logger.warn(se);
				}
			}
		}
		
		return tarifas;
	}
	
	/**
	 * Returns the distinct tariffs recorded for the filter's contributor and administrator in the
	 * health subsystem. When the filter has a date, only rows whose validity range contains it are
	 * kept.
	 */
	public Collection<BigDecimal> consultarTarifasSaludAportante(AdministradoraSaludFilterDTO administradorSaludFilterDTO)  throws ApplicationException
	{
		int longitudBase = SQL_SEL_TARIFA_APTE_SALUD.length();
		OraclePreparedStatement ps = null;
		ResultSet 				rst = null;
		Collection<BigDecimal> tarifas = new ArrayList<BigDecimal>();
		
		try 
		{
			Connection conn = this.getConnection();
			
			if(administradorSaludFilterDTO.getFechaVigencia() != null) 
			{
				// These conditions are appended without the surrounding parentheses used in
				// consultarTarifasSalud. Every condition in this query is joined by AND, so
				// grouping doesn't change the result.
				SQL_SEL_TARIFA_APTE_SALUD.append(" AND a.fecha_inicio_vigencia<=to_date(:fechaVigencia, 'YYYY-MM-DD') ");
				SQL_SEL_TARIFA_APTE_SALUD.append(" and (a.fecha_fin_vigencia is null or a.fecha_fin_vigencia>=to_date(:fechaVigencia, 'YYYY-MM-DD')) ");
			}
			
			logger.debug("[" + AdministradorasSaludROE.class.getSimpleName() + ".consultarTarifasSaludAportante()][" + this.SQL_SEL_TARIFA_APTE_SALUD.toString() + "]" );
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_SEL_TARIFA_APTE_SALUD.toString());
			
			// These three binds are unconditional because the base text always names
			// id_soi_aportante, id_soi_subsistema and id_soi_administradora.
			ps.setLongAtName("id_soi_aportante", administradorSaludFilterDTO.getIdSoiAportante());
			ps.setIntAtName("id_soi_subsistema", TipoSubSistemasType.SUBSISTEMA_SALUD.getIdSubsistema());
			ps.setIntAtName("id_soi_administradora", administradorSaludFilterDTO.getIdAdministradora());
			
			if(administradorSaludFilterDTO.getFechaVigencia() != null)
				ps.setStringAtName("fechaVigencia", CalendarConverter.getDateStringFromCalendar(administradorSaludFilterDTO.getFechaVigencia()));
			
			rst = ps.executeQuery();
			
			while(rst.next()) 
			{
				BigDecimal tarifa = rst.getBigDecimal("tarifa");
				tarifas.add(tarifa);
			}
		} 
		catch (SQLException se) 
		{
			logger.error("[ERROR][" + AdministradorasSaludROE.class.getSimpleName() + ".consultarTarifasSaludAportante()][" + this.SQL_SEL_TARIFA_APTE_SALUD.toString() + "]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		}
		finally
		{
			// Truncates back to the length measured on entry, removing the date conditions whether
			// or not the query succeeded.
			SQL_SEL_TARIFA_APTE_SALUD.setLength(longitudBase);
			if (rst != null)
			{
				try 
				{
					rst.close();
				} 
				catch (SQLException se) 
				{
					logger.warn(se);
				}
			}
			
			if (ps!=null)
			{
				try 
				{
					ps.close();
				} 
				catch (SQLException se) 
				{
					logger.warn(se);
				}
			}
		}
		
		// An empty list, not null, is returned when no row matches. On SQL failure the method
		// throws instead.
		return tarifas;
	}
}
