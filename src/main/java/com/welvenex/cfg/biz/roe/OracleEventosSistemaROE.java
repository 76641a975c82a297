/*
 * Queries the system event log in three ways. One method lists the events of a component inside a
 * time window. The other two count how many of a given set of event ids are linked to a planilla,
 * one in SOI_BITAC_EVT_PNLLA and one in SOI_PEN_BITAC_EVT_PNLLA. Each method takes the connection
 * from CommonROE, closes only its own result set and statement in finally, and rethrows
 * SQLException as SystemException with the general code. The counting methods build their IN list
 * by joining the ids into the SQL text and bind the planilla id by name.
 */
package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.transfer.EventoComponenteSistemaDTO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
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

public class OracleEventosSistemaROE extends CommonROE
{

	private static final Logger logger = Logger.getLogger(OracleEventosSistemaROE.class.getName());

	/**
	 * Joins the event log to its event type and, through the event-component link table, to the
	 * component. An event is therefore returned once per link row tying its type to that
	 * component. The window bounds arrive as strings parsed by to_date with minute precision, and
	 * BETWEEN includes both ends.
	 */
	private static final String SQL_CONSULTAR_EVENTOS_POR_COMPONENTE_Y_FECHA = " "
					+ "select bitacora.id_soi_bitacora_evento, bitacora.fecha_evento, "
					+ "tp_evento.nombre, bitacora.usuario_creacion, bitacora.evento_general "
					+ "   from soi_bitacora_evento    bitacora, "
					+ "        soi_tp_evento_sistema  tp_evento, "
					+ "        soi_componente_sistema componente, "
					+ "        soi_tp_evento_comp     evento_componente "
					+ "  where bitacora.id_soi_tp_evento_sistema = "
					+ "        tp_evento.id_soi_tp_evento_sistema "
					+ "    and tp_evento.id_soi_tp_evento_sistema = "
					+ "        evento_componente.id_soi_tp_evento_sistema "
					+ "    and evento_componente.id_soi_componente_sistema = "
					+ "        componente.id_soi_componente_sistema "
					+ "    and componente.id_soi_componente_sistema = :id_soi_componente_subsistema "
					+ "    and bitacora.fecha_evento between to_date(:fecha1, 'dd/mm/yyyy hh24:mi') and "
					+ "        to_date(:fecha2, 'dd/mm/yyyy hh24:mi') "
					+ "";

	public OracleEventosSistemaROE(Connection conn)
	{
		super(conn);
	}

	public Collection<EventoComponenteSistemaDTO> findEventosPorComponenteFechas(Integer idSoiComponenteSistema, Calendar fechaInicial, Calendar fechaFinal) throws ApplicationException
	{
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<EventoComponenteSistemaDTO> resultado = new ArrayList<EventoComponenteSistemaDTO>();
		// The pattern mirrors 'dd/mm/yyyy hh24:mi' in the query and drops seconds. A fechaFinal of
		// 14:07:59 becomes 14:07, so an event logged at 14:07:30 falls outside the window.
		SimpleDateFormat formateadorFecha = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		String fechaStr1 = null;
		String fechaStr2 = null;
		EventoComponenteSistemaDTO dto = null;
		try
		{
			Connection conn = getConnection();
			// Both calendars must be non-null; a null one throws NullPointerException here, which
			// the SQLException handler does not catch.
			fechaStr1 = formateadorFecha.format(fechaInicial.getTime());
			fechaStr2 = formateadorFecha.format(fechaFinal.getTime());
			ps =
					(OraclePreparedStatement) conn
					.prepareStatement(SQL_CONSULTAR_EVENTOS_POR_COMPONENTE_Y_FECHA);
			// setIntAtName takes an int, so idSoiComponenteSistema is unboxed and a null id fails
			// before the query runs.
			ps.setIntAtName("id_soi_componente_subsistema", idSoiComponenteSistema);
			ps.setStringAtName("fecha1", fechaStr1);
			ps.setStringAtName("fecha2", fechaStr2);
			rst = ps.executeQuery();
			
			while(rst.next()){
				dto = new EventoComponenteSistemaDTO();
				dto.setFechaEvento(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_evento")));
				dto.setNombreEvento(rst.getString("nombre"));
				dto.setUsuarioCreacion(rst.getString("usuario_creacion"));
				// getInt maps a null evento_general or id to 0.
				dto.setEventoGeneral(rst.getInt("evento_general"));
				dto.setIdEvento(rst.getInt("id_soi_bitacora_evento"));
				resultado.add(dto);
			}

			logger.debug(
							"[OracleEventosSistemaROE.findEventosPorComponenteFechas(TipoEmpresaDTO)]"
											+ "[" + SQL_CONSULTAR_EVENTOS_POR_COMPONENTE_Y_FECHA + "]");
			return resultado;
		}catch (SQLException se)
		{
			logger.error(

							"[ERROR][OracleEventosSistemaROE.findEventosPorComponenteFechas(TipoEmpresaDTO)]"
											+ "[" + SQL_CONSULTAR_EVENTOS_POR_COMPONENTE_Y_FECHA + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally
		{
			if (rst != null)
			{
				try
				{
					rst.close();
				}catch (SQLException se)
				{
					logger.warn(se);
				}
			}
			if (ps != null)
			{
				try
				{
					ps.close();
				}catch (SQLException se)
				{
					logger.warn(se);
				}
			}
		}
	}
	
	
	/**
	 * Counts the link rows that pair the given planilla with any of the event ids. idsEventos must
	 * hold at least one id: with none, sqlIn is empty and substring(0, -1) throws
	 * StringIndexOutOfBoundsException outside the SQLException handler.
	 */
	public int contarEventosPorPlanilla(Long idSoiPlanilla, Collection<Integer> idsEventos) throws ApplicationException
	{
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		StringBuilder sql = new StringBuilder();
		StringBuilder sqlIn = new StringBuilder();
		int resultado = 0;
		try
		{
			Connection conn = getConnection();
			sql.append("select count(0) cantidad from soi_bitac_evt_pnlla b where b.id_soi_bitacora_evento in(");
			for(Integer idEvt : idsEventos){
				sqlIn.append(idEvt).append(",");
			}
			// Trims the trailing comma: for ids 3 and 7, sqlIn is "3,7," and the clause becomes
			// "in(3,7) ".
			sql.append(sqlIn.substring(0,sqlIn.length()-1)).append(") ");
			sql.append(" and b.id_soi_planilla = :id_planilla");
			ps =(OraclePreparedStatement) conn.prepareStatement(sql.toString());
			// setLongAtName takes a long, so idSoiPlanilla is unboxed and must be non-null.
			ps.setLongAtName("id_planilla", idSoiPlanilla);
			rst = ps.executeQuery();
			// A count without GROUP BY yields exactly one row, so the if only guards the read;
			// resultado stays 0 if no row arrives.
			if(rst.next())
			{
				resultado = rst.getInt("cantidad");
			}

			logger.debug("[OracleEventosSistemaROE.contarEventosPorPlanilla(TipoEmpresaDTO)]"+"["+sql.toString()+"]");
			return resultado;
		}catch (SQLException se)
		{
			logger.error("[ERROR][OracleEventosSistemaROE.contarEventosPorPlanilla(TipoEmpresaDTO)]"+"["+sql.toString()+"]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally
		{
			if (rst != null)
			{
				try
				{
					rst.close();
				}catch (SQLException se)
				{
					logger.warn(se);
				}
			}
			if (ps != null)
			{
				try
				{
					ps.close();
				}catch (SQLException se)
				{
					logger.warn(se);
				}
			}
		}
	}
	
	/**
	 * Same counting as contarEventosPorPlanilla, but over SOI_PEN_BITAC_EVT_PNLLA keyed by
	 * ID_SOI_PEN_PLANILLA. The same rules apply: idsEventos must be non-empty and the planilla id
	 * non-null.
	 */
	public int contarEventosPorPlanillaPensionados(Long idSoiPenPlanilla, Collection<Integer> idsEventos) throws ApplicationException
	{
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		StringBuilder sql = new StringBuilder();
		StringBuilder sqlIn = new StringBuilder();
		int resultado = 0;
		try
		{
			Connection conn = getConnection();
			sql.append("select count(0) cantidad from SOI_PEN_BITAC_EVT_PNLLA b where b.id_soi_bitacora_evento in(");
			for(Integer idEvt : idsEventos){
				sqlIn.append(idEvt).append(",");
			}
			sql.append(sqlIn.substring(0,sqlIn.length()-1)).append(") ");
			sql.append(" and b.ID_SOI_PEN_PLANILLA = :id_pen_planilla");
			ps =(OraclePreparedStatement) conn.prepareStatement(sql.toString());
			ps.setLongAtName("id_pen_planilla", idSoiPenPlanilla);
			rst = ps.executeQuery();
			if(rst.next())
			{
				resultado = rst.getInt("cantidad");
			}

			logger.debug("[OracleEventosSistemaROE.contarEventosPorPlanillaPensionados(TipoEmpresaDTO)]"+"["+sql.toString()+"]");
			return resultado;
		}catch (SQLException se)
		{
			logger.error("[ERROR][OracleEventosSistemaROE.contarEventosPorPlanillaPensionados(TipoEmpresaDTO)]"+"["+sql.toString()+"]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally
		{
			if (rst != null)
			{
				try
				{
					rst.close();
				}catch (SQLException se)
				{
					logger.warn(se);
				}
			}
			if (ps != null)
			{
				try
				{
					ps.close();
				}catch (SQLException se)
				{
					logger.warn(se);
				}
			}
		}
	}
	
}
