/*
 * Reads and deletes rows of the SOI_LIST_IBC_MADRE_COM table over the connection handed to the
 * constructor, with each public method preparing its own OraclePreparedStatement with named binds.
 * Two lookups test whether a given day falls inside each row's validity window. A count and a
 * paged listing share one filtered SELECT: the count wraps it in an outer COUNT, and the listing
 * nests it in ROWNUM subqueries, so a caller can pair a total with a page. SQL templates are kept
 * in fields and copied into a fresh builder on each call before filters are appended. SQL failures
 * are logged and rethrown wrapped, and statements and result sets are closed in finally blocks.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.pla.biz.model.ListIbcMadreComVO;
import com.welvenex.pla.biz.transfer.ValoresIbcCotMadresComunitariasDTO;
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

public class OracleListIbcMadreComROE extends CommonROE {

	/**
	 * The connection is handed to CommonROE and fetched again through getConnection(); no method
	 * here closes it, only the statements and result sets they open.
	 */
	public OracleListIbcMadreComROE(Connection conn) {

		super(conn);
	}

	/**
	 * Always yields exactly one row. The same :periodoPnlla name appears in both bounds, so the
	 * single bind fills both. Both bounds are inclusive, so a row whose window starts or ends on
	 * that day counts.
	 */
	private String SQL_SEL_COUNT_CONFIG_CZTE_TP_4 = "	SELECT count(0) cantidad "
			+ "	  FROM soi_list_ibc_madre_com "
			+ "	 WHERE fecha_inicio_vigencia <= to_date(:periodoPnlla, 'YYYY-MM-DD') "
			+ "	   AND fecha_fin_vigencia >= to_date(:periodoPnlla, 'YYYY-MM-DD') "
			+ "	   AND vigente = :vigente ";

	/**
	 * Has no WHERE clause; consultarValoresIbcCotMadresCom appends one depending on which filter
	 * field is set, and reads the result by these raw column names.
	 */
	private StringBuilder SQL_SEL_VALOR_IBC_COT = new StringBuilder()
			.append("	SELECT id_soi_list_ibc_madre_com, valor_ibc_salud, valor_aporte_salud, fecha_inicio_vigencia, fecha_fin_vigencia, vigente ")
			.append("	  FROM soi_list_ibc_madre_com ");

	private final String SQL_ELIMINAR_VALOR_MADRES_COM = " DELETE FROM SOI_LIST_IBC_MADRE_COM WHERE ID_SOI_LIST_IBC_MADRE_COM =:idValorIbc ";	

	/**
	 * The aliases are unquoted, so Oracle folds them to upper case. The paging wrapper refers to
	 * them by the same unquoted names, and buildVOForSelects reads them by label, which JDBC
	 * matches case-insensitively. The start date here is a lower bound, unlike the
	 * window-containment test of the other queries, and callers may append an AND on the end date.
	 */
	private StringBuilder SQL_SEL_VALOR_MADRES_COM = new StringBuilder()
			.append("	SELECT ID_SOI_LIST_IBC_MADRE_COM idSoiListIbcMadreCom, ")
			.append("	 	   VALOR_IBC_SALUD           valorIbcSalud, ")
			.append("	 	   VALOR_APORTE_SALUD        valorAporteSalud, ")
			.append("	 	   FECHA_INICIO_VIGENCIA     fechaInicioVigencia, ")
			.append("	 	   VIGENTE                   vigente, ")
			.append("	 	   FECHA_FIN_VIGENCIA        fechaFinVigencia, ")
			.append("	 	   CAUSA_FIN_VIGENCIA        causaFinVigencia, ")
			.append("	 	   USUARIO_CREACION          usuarioCreacion, ")
			.append("	 	   FECHA_CREACION            fechaCreacion, ")
			.append("	 	   IP_CREACION               ipCreacion, ")
			.append("	 	   USUARIO_MODIFICACION      usuarioModificacion, ")
			.append("	 	   FECHA_MODIFICACION        fechaModificacion, ")
			.append("	 	   IP_MODIFICACION           ipModificacion ")
			.append("	  FROM SOI_LIST_IBC_MADRE_COM ")
			.append("	 WHERE FECHA_INICIO_VIGENCIA >= to_date(:fechaInicioVigencia, 'YYYY-MM-DD') ")
			.append("	   AND VIGENTE = :vigente ");

	/**
	 * Opens a derived table that contarValorMadreComunitaria closes with a single parenthesis
	 * after the filtered SELECT.
	 */
	private StringBuilder SQL_COUNT = new StringBuilder()
			.append(" 	SELECT count(0) cantidad FROM ( ");

	/**
	 * The filtered, ordered SELECT becomes the innermost subquery A. B numbers its rows after
	 * ordering, the next level keeps ROWNUM up to :recFinal and exposes it as rn, and the outer
	 * level drops rn. The parentheses opened here must match those closed in SQL_PAG_FINAL.
	 */
	private StringBuilder SQL_PAG_INICIAL = new StringBuilder()
			.append("	SELECT 	idSoiListIbcMadreCom, ")
			.append("	   		valorIbcSalud, ")
			.append("	   		valorAporteSalud, ")
			.append("	   		fechaInicioVigencia, ")
			.append("	   		vigente, ")
			.append("	   		fechaFinVigencia, ")
			.append("	   		causaFinVigencia, ")
			.append("	   		usuarioCreacion, ")
			.append("	   		fechaCreacion, ")
			.append("	   		ipCreacion, ")
			.append("	   		usuarioModificacion, ")
			.append("	   		fechaModificacion, ")
			.append("	   		ipModificacion ")
			.append("  	   FROM (SELECT rownum rn, ")
			.append("	    			idSoiListIbcMadreCom, ")
			.append("        			valorIbcSalud, ")
			.append("        			valorAporteSalud, ")
			.append("        			fechaInicioVigencia, ")
			.append("        			vigente, ")
			.append("        			fechaFinVigencia, ")
			.append("        			causaFinVigencia, ")
			.append("        			usuarioCreacion, ")
			.append("        			fechaCreacion, ")
			.append("        			ipCreacion, ")
			.append("        			usuarioModificacion, ")
			.append("        			fechaModificacion, ")
			.append("        			ipModificacion ")
			.append("      		   FROM (SELECT ROWNUM NUMERO_REGISTRO, ")
			.append("                   			idSoiListIbcMadreCom, ")
			.append("                   			valorIbcSalud, ")
			.append("                   			valorAporteSalud, ")
			.append("                   			fechaInicioVigencia, ")
			.append("                   			vigente, ")
			.append("                   			fechaFinVigencia, ")
			.append("                   			causaFinVigencia, ")
			.append("                   			usuarioCreacion, ")
			.append("                   			fechaCreacion, ")
			.append("                   			ipCreacion, ")
			.append("                   			usuarioModificacion, ")
			.append("                   			fechaModificacion, ")
			.append("                   			ipModificacion ")
			.append("              		   FROM ( ");

	/**
	 * ROWNUM can only be cut from above in the level that generates it, so the lower bound is
	 * applied one level further out, on the materialized rn.
	 */
	private StringBuilder SQL_PAG_FINAL = new StringBuilder()
			.append("			) A) B ")
			.append("   		WHERE rownum <= :recFinal) ")
			.append("	WHERE rn > :recInicial ");

	/**
	 * Appended inside the innermost subquery, before any ROWNUM is assigned, so the page numbering
	 * follows start-date order.
	 */
	private StringBuilder SQL_ORDER_BY_ASC = new StringBuilder()
			.append("	ORDER BY FECHA_INICIO_VIGENCIA ASC ");

	private StringBuilder SQL_ORDER_BY_DESC = new StringBuilder()
			.append("	ORDER BY FECHA_INICIO_VIGENCIA DESC ");
	private static final Logger logger = Logger
			.getLogger(OracleListIbcMadreComROE.class.getName());

	/**
	 * Returns true when at least one row with vigente = 1 has a validity window containing the
	 * given day, and false otherwise, including when the table is empty.
	 */
	public boolean consultarConfigCzteTp4(Calendar periodoPnlla) {
		boolean existeConfiguracionTpCzte4 = false;
		ResultSet rst = null;
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn
					.prepareStatement(SQL_SEL_COUNT_CONFIG_CZTE_TP_4);
			// The converter must render the day as text matching the YYYY-MM-DD mask given to
			// to_date.
			ps.setStringAtName("periodoPnlla", CalendarConverter.getDateStringFromCalendar(periodoPnlla));
			ps.setIntAtName("vigente", 1);
			rst = ps.executeQuery();

			// COUNT returns a single row, so the loop body runs once.
			while (rst.next()) {
				if(rst.getInt("cantidad") > 0) {
					existeConfiguracionTpCzte4 = true;
				}
			}

			logger.debug("[OracleListIbcMadreComROE.consultarConfigCzteTp4()]["
					+ SQL_SEL_COUNT_CONFIG_CZTE_TP_4 + "]");
		} catch (SQLException se) {
			logger.error(
					"[ERROR][OracleListIbcMadreComROE.consultarConfigCzteTp4()]["
							+ SQL_SEL_COUNT_CONFIG_CZTE_TP_4 + "]", se);
			// No throws clause names SystemException, so it is unchecked, and callers see it in
			// place of the SQLException.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		} finally {
			// The result set is closed before its statement. Close failures are only logged, so
			// they never replace an exception already leaving the try block.
			if (rst != null)
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			
			if (ps != null)
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
		}
		
		return existeConfiguracionTpCzte4;
	}
	
	/**
	 * The filter DTO must be non-null. A set start date wins over vigente and is used as one day
	 * that must fall inside each row's window. Only when the start date is null is vigente matched
	 * exactly, and with both null every row is returned. An empty list comes back when nothing
	 * matches.
	 */
	public Collection<ValoresIbcCotMadresComunitariasDTO> consultarValoresIbcCotMadresCom(
			ValoresIbcCotMadresComunitariasDTO valoresIbcMadresComFilterDTO) throws ApplicationException {
		ResultSet rst = null;
		OraclePreparedStatement ps = null;
		Collection<ValoresIbcCotMadresComunitariasDTO> tarifas = new ArrayList<>();
		// Copying the field into a new builder leaves the shared template unchanged; appending to
		// SQL_SEL_VALOR_IBC_COT directly would pile WHERE clauses onto it across calls.
		StringBuilder sql = new StringBuilder(SQL_SEL_VALOR_IBC_COT);
		try {
			Connection conn = getConnection();
			
			if(valoresIbcMadresComFilterDTO.getFechaInicioVigencia() != null) {
				sql.append(" WHERE fecha_inicio_vigencia <= to_date(:fechaVigencia, 'YYYY-MM-DD') ");
				sql.append("   AND fecha_fin_vigencia >= to_date(:fechaVigencia, 'YYYY-MM-DD') ");
			}else if(valoresIbcMadresComFilterDTO.getVigente() != null) {
				sql.append(" WHERE vigente = :vigente ");
			}
			
			ps = (OraclePreparedStatement) conn
					.prepareStatement(sql.toString());
			
			// These branches must mirror the ones above exactly, since a placeholder left unbound
			// makes execution fail.
			if(valoresIbcMadresComFilterDTO.getFechaInicioVigencia() != null) {
				ps.setStringAtName("fechaVigencia", CalendarConverter.getDateStringFromCalendar(valoresIbcMadresComFilterDTO.getFechaInicioVigencia()));
			}else if(valoresIbcMadresComFilterDTO.getVigente() != null) {
				ps.setIntAtName("vigente", valoresIbcMadresComFilterDTO.getVigente());
			}
			
			rst = ps.executeQuery();

			while (rst.next()) {
				ValoresIbcCotMadresComunitariasDTO comunitariasDTO = new ValoresIbcCotMadresComunitariasDTO();

				// This query has no aliases, so columns are read by their raw names; getLong and
				// getInt give 0 for a NULL amount or flag.
				comunitariasDTO.setIdSoiListIbcMadreCom(rst.getLong("id_soi_list_ibc_madre_com"));
				comunitariasDTO.setValorIbcSalud(rst.getLong("valor_ibc_salud"));
				comunitariasDTO.setValorAporteSalud(rst.getLong("valor_aporte_salud"));
				comunitariasDTO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_inicio_vigencia")));
				comunitariasDTO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_fin_vigencia")));
				comunitariasDTO.setVigente(rst.getInt("vigente"));
						
				tarifas.add(comunitariasDTO);
			}

			logger.debug("[OracleListIbcMadreComROE.consultarValoresIbcCotMadresCom()]["
					+ sql.toString() + "]");
		} catch (SQLException se) {
			logger.error(
					"[ERROR][OracleListIbcMadreComROE.consultarValoresIbcCotMadresCom()]["
							+ sql.toString() + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		} finally {
			if (rst != null)
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			
			if (ps != null)
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
		}
		
		return tarifas;
	}
	
	/*
	 * Metodo para borrar el valor de salud de madre comunitaria
	 */
	public void eliminarValorMadreComunitaria(
			ListIbcMadreComVO listIbcMadreComVO) throws ApplicationException {
		// Only the id of the VO is used. Deleting an id that no longer exists affects zero rows
		// and raises nothing, because the update count is ignored.
		OraclePreparedStatement ps = null;
		Connection connection = null;
			
		try {
			connection = getConnection();
			ps = (OraclePreparedStatement) connection.prepareStatement(SQL_ELIMINAR_VALOR_MADRES_COM);
			ps.setLongAtName("idValorIbc", listIbcMadreComVO.getIdSoiListIbcMadreCom());
			ps.executeUpdate();
			logger.debug("[OracleListIbcMadreComROE.eliminarValorMadreComunitaria(Long)]["+ SQL_ELIMINAR_VALOR_MADRES_COM);

		} catch (SQLException ex) {
			logger.error("OracleListIbcMadreComROE.eliminarValorMadreComunitaria(Long)"+ SQL_ELIMINAR_VALOR_MADRES_COM + ex.getSQLState() + "][Error=" + ex.getErrorCode() + "]", ex);
			// Unlike the read methods, a failure here surfaces as the checked ApplicationException
			// the method declares.
			throw new ApplicationException(SysExceptionCodesConstants.UNHANDLED_SYSTEM_EXCEPTION, ex);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepción al cerrar statement: ", se);
				}
			}
		}
	}
	
	/** Contar el valor con el filtro de los parametros recibidos */
	public Integer contarValorMadreComunitaria(
			ListIbcMadreComVO listIbcMadreComVO) {
		
		// Uses the same filter as consultarValorMadreComunitaria, so its total matches the pages.
		// Both wrap SQL_SEL_VALOR_MADRES_COM, always bind vigente to 1, and add the end-date bound
		// only when it is set.
		ResultSet rst = null;
		OraclePreparedStatement ps = null;
		Integer cantidad = null;
		StringBuilder sql = new StringBuilder();
		try {
			Connection conn = getConnection();
			// Prefix and body are copied into a fresh builder on each call. No ORDER BY is added,
			// since it cannot change a count.
			sql = new StringBuilder(SQL_COUNT).append(SQL_SEL_VALOR_MADRES_COM);
			
			if(listIbcMadreComVO.getFechaFinVigencia() != null) {
				sql.append("	   AND FECHA_FIN_VIGENCIA <= to_date(:fechaFinVigencia, 'YYYY-MM-DD') ");
			}
			
			// Closes the derived table opened by SQL_COUNT.
			sql.append(")");
			
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			ps.setStringAtName("fechaInicioVigencia", CalendarConverter.getDateStringFromCalendar(listIbcMadreComVO.getFechaInicioVigencia()));
			ps.setIntAtName("vigente", 1);
			
			if(listIbcMadreComVO.getFechaFinVigencia() != null) {
				ps.setStringAtName("fechaFinVigencia", CalendarConverter.getDateStringFromCalendar(listIbcMadreComVO.getFechaFinVigencia()));
			}
			
			rst = ps.executeQuery();

			// The wrapped COUNT returns one row, so after a successful query cantidad is set once
			// and the null initial value is never returned.
			while (rst.next()) {
				cantidad = rst.getInt("cantidad");				
			}
		
		
		logger.debug("[OracleListIbcMadreComROE.consultarConfigCzteTp4()]["
				+ SQL_SEL_COUNT_CONFIG_CZTE_TP_4 + "]");
	} catch (SQLException se) {
		logger.error(
				"[ERROR][OracleListIbcMadreComROE.consultarConfigCzteTp4()]["
						+ SQL_SEL_COUNT_CONFIG_CZTE_TP_4 + "]", se);
		throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
	} finally {
		if (rst != null)
			try {
				rst.close();
			} catch (SQLException se) {
				logger.warn(se);
			}
		
		if (ps != null)
			try {
				ps.close();
			} catch (SQLException se) {
				logger.warn(se);
			}
	}
	
	return cantidad;
	}
	
	/** Cargar el valor con el filtro de los parametros recibidos */
	public Collection<ListIbcMadreComVO> consultarValorMadreComunitaria(ListIbcMadreComVO listIbcMadreComVO,
			Integer numPagina, Integer cantRegs, boolean orderByAsc) {
		// numPagina is one-based, and both Integer arguments must be non-null because they are
		// unboxed into int arithmetic below.
		ResultSet rst = null;
		OraclePreparedStatement ps = null;
		ListIbcMadreComVO listIbcMadreComVOFound = null;
		Collection<ListIbcMadreComVO> collectionListIbcMadreComVOs = new ArrayList<ListIbcMadreComVO>();
		
		// For page 3 of 10 rows, regFinal = 30 and regInicial = 20, so the outer filter keeps rn
		// 21 through 30. A page past the last row returns an empty list.
		int regFinal = numPagina * cantRegs;
		int regInicial = cantRegs *(numPagina - 1);
		StringBuilder sql = new StringBuilder();
		try {
			Connection conn = getConnection();
			// The filter and ORDER BY must land between SQL_PAG_INICIAL and SQL_PAG_FINAL, inside
			// the innermost subquery, which fixes the order of the appends below.
			sql = new StringBuilder(SQL_PAG_INICIAL).append(SQL_SEL_VALOR_MADRES_COM);
			
			if(listIbcMadreComVO.getFechaFinVigencia() != null) {
				sql.append("	   AND FECHA_FIN_VIGENCIA <= to_date(:fechaFinVigencia, 'YYYY-MM-DD') ");
			}
			
			// With orderByAsc false, the latest start dates come first.
			if(orderByAsc) {
				sql.append(SQL_ORDER_BY_ASC);
			}else {
				sql.append(SQL_ORDER_BY_DESC);
			}
			
			sql.append(SQL_PAG_FINAL);
			
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			
			ps.setStringAtName("fechaInicioVigencia", CalendarConverter.getDateStringFromCalendar(listIbcMadreComVO.getFechaInicioVigencia()));
			ps.setIntAtName("vigente", 1);
			
			if(listIbcMadreComVO.getFechaFinVigencia() != null) {
				ps.setStringAtName("fechaFinVigencia", CalendarConverter.getDateStringFromCalendar(listIbcMadreComVO.getFechaFinVigencia()));
			}
			
			// Both values fill the :recInicial and :recFinal placeholders of SQL_PAG_FINAL.
			ps.setIntAtName("recInicial", regInicial);
			ps.setIntAtName("recFinal", regFinal);
			
			rst = ps.executeQuery();

			while (rst.next()) {
				listIbcMadreComVOFound = new ListIbcMadreComVO();
				// A fresh VO per row is needed because buildVOForSelects leaves fields untouched
				// for NULL columns; reusing one VO would carry values over from the previous row.
				buildVOForSelects(rst, listIbcMadreComVOFound);
				
				collectionListIbcMadreComVOs.add(listIbcMadreComVOFound);				
			}
		
		logger.debug("[OracleListIbcMadreComROE.consultarConfigCzteTp4()]["
				+ SQL_SEL_COUNT_CONFIG_CZTE_TP_4 + "]");
	} catch (SQLException se) {
		logger.error(
				"[ERROR][OracleListIbcMadreComROE.consultarConfigCzteTp4()]["
						+ SQL_SEL_COUNT_CONFIG_CZTE_TP_4 + "]", se);
		throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
	} finally {
		if (rst != null)
			try {
				rst.close();
			} catch (SQLException se) {
				logger.warn(se);
			}
		
		if (ps != null)
			try {
				ps.close();
			} catch (SQLException se) {
				logger.warn(se);
			}
	}
		
		return collectionListIbcMadreComVOs;
	}
	
	/**
	 * Nullable text and date columns are set only when present, so on a null value the VO keeps
	 * whatever it already held. vigente is always set, and getInt gives 0 for a NULL column; the
	 * amounts, like the text and date columns, are set only when present.
	 */
	private void buildVOForSelects(ResultSet rst, ListIbcMadreComVO listIbcMadreComVO) throws SQLException {

		// Columns are looked up by the aliases of SQL_SEL_VALOR_MADRES_COM, which the paging
		// wrapper passes through unchanged. Each nullable column is fetched twice, once for the
		// test and once for the value.
		if (rst.getString("ipModificacion") != null) {
			listIbcMadreComVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		if (rst.getTimestamp("fechaModificacion") != null) {
			listIbcMadreComVO.setFechaModificacion(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaModificacion")));
		}
		if (rst.getString("usuarioModificacion") != null) {
			listIbcMadreComVO.setUsuarioModificacion(rst
					.getString("usuarioModificacion"));
		}
		if (rst.getString("ipCreacion") != null) {
			listIbcMadreComVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		if (rst.getTimestamp("fechaCreacion") != null) {
			listIbcMadreComVO.setFechaCreacion(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaCreacion")));
		}
		if (rst.getString("usuarioCreacion") != null) {
			listIbcMadreComVO.setUsuarioCreacion(rst
					.getString("usuarioCreacion"));
		}
		if (rst.getString("causaFinVigencia") != null) {
			listIbcMadreComVO.setCausaFinVigencia(rst
					.getString("causaFinVigencia"));
		}
		if (rst.getTimestamp("fechaFinVigencia") != null) {
			listIbcMadreComVO.setFechaFinVigencia(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaFinVigencia")));
		}
		listIbcMadreComVO.setVigente(rst.getInt("vigente"));
		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			listIbcMadreComVO.setFechaInicioVigencia(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaInicioVigencia")));
		}
		if (rst.getObject("valorAporteSalud") != null) {
			listIbcMadreComVO.setValorAporteSalud(rst.getLong("valorAporteSalud"));
		}
		if (rst.getObject("valorIbcSalud") != null) {
			listIbcMadreComVO.setValorIbcSalud(rst.getLong("valorIbcSalud"));
		}
		// The id is read without a null check; it is the value eliminarValorMadreComunitaria binds
		// when deleting the row.
		listIbcMadreComVO.setIdSoiListIbcMadreCom(rst
				.getLong("idSoiListIbcMadreCom"));
	
	}
}
