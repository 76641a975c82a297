/*
 * Reads rows of soi_czte_registrado through the connection handed to the CommonROE constructor,
 * either listing every current row (vigente = 1) as DTOs or checking whether a current row exists
 * for an identification. Each method prepares an Oracle statement, binds its placeholders by name
 * and runs one query. Any SQLException becomes a SystemException with GENERAL_SYSTEM_EXCEPTION. In
 * a finally block the result set is closed first, then the statement. The methods close only those
 * two objects, so the connection stays open for whoever passed it in.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.pla.biz.transfer.CotizanteRegistradoDTO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleCotizanteRegistradosROE extends CommonROE {

	private String SQL_SEL_COTIZANTES_REGISTRADOS = new StringBuilder()
			.append("SELECT  id_soi_czte_registrado, id_soi_tp_identificacion, numero_identificacion, ")
			.append("id_soi_tp_cotizante, id_soi_subtp_cotizante, fecha_inicio_vigencia, fecha_fin_vigencia, vigente, ")
			.append("primer_nombre, segundo_nombre, primer_apellido, segundo_apellido ")
			.append("FROM soi_czte_registrado where id_soi_tp_identificacion = :idIdentificacion and numero_identificacion = :numeroIdentificacion")
			.toString();

	/**
	 * Matches on identification type, number and tipo, and only rows with vigente = 1;
	 * consultarCotizanteRegistrado binds the three named placeholders.
	 */
	private String SQL_SEL_COTIZANTE_REGISTRADO = new StringBuilder()
			.append("SELECT  id_soi_czte_registrado, id_soi_tp_identificacion, numero_identificacion, ")
			.append("id_soi_tp_cotizante, id_soi_subtp_cotizante, fecha_inicio_vigencia, fecha_fin_vigencia, vigente, ")
			.append("primer_nombre, segundo_nombre, primer_apellido, segundo_apellido ")
			.append("FROM soi_czte_registrado where id_soi_tp_identificacion = :idIdentificacion and numero_identificacion = :numeroIdentificacion and id_soi_tp_cotizante = :idSoiTpCotizante and vigente = 1")
			.toString();

	/**
	 * Takes no parameters, so every current row in the table is returned.
	 */
	private String SQL_SEL_COTIZANTES_REGISTRADOS_VIGENTE = new StringBuilder()
			.append("SELECT  id_soi_czte_registrado, id_soi_tp_identificacion, numero_identificacion, ")
			.append("id_soi_tp_cotizante, id_soi_subtp_cotizante, fecha_inicio_vigencia, fecha_fin_vigencia, vigente, ")
			.append("primer_nombre, segundo_nombre, primer_apellido, segundo_apellido ")
			.append("FROM soi_czte_registrado WHERE vigente = 1").toString();

	/**
	 * Same filter as the tipo query, except it matches the subtipo column and is bound by
	 * consultarSubTpCotizanteRegistrado.
	 */
	private String SQL_SEL_COTIZANTE_REGISTRADO_SUBTIPO = new StringBuilder()
			.append("SELECT  id_soi_czte_registrado, id_soi_tp_identificacion, numero_identificacion, ")
			.append("id_soi_tp_cotizante, id_soi_subtp_cotizante, fecha_inicio_vigencia, fecha_fin_vigencia, vigente, ")
			.append("primer_nombre, segundo_nombre, primer_apellido, segundo_apellido ")
			.append("FROM soi_czte_registrado where id_soi_tp_identificacion = :idIdentificacion and numero_identificacion = :numeroIdentificacion and ID_SOI_SUBTP_COTIZANTE = :idSoiSubTpCotizante and vigente = 1")
			.toString();

	private static final Logger logger = Logger.getLogger(OracleCotizanteRegistradosROE.class.getName());

	public OracleCotizanteRegistradosROE(Connection conn) {
		super(conn);
	}

	/**
	 * Builds a new list with one DTO per current row, in the order the database returns them; if
	 * no row has vigente = 1 the list is empty, never null.
	 */
	public Collection<CotizanteRegistradoDTO> consultarCotizantesRegistrado() {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<CotizanteRegistradoDTO> cotizantesRegistrados = new ArrayList<CotizanteRegistradoDTO>();
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_COTIZANTES_REGISTRADOS_VIGENTE);
			rst = ps.executeQuery();
			while (rst.next()) {
				CotizanteRegistradoDTO cotizanteRegistradoDTO = new CotizanteRegistradoDTO();
				cotizanteRegistradoDTO.setIdSoiCzteRegistrado(rst.getLong("id_soi_czte_registrado"));
				cotizanteRegistradoDTO.setIdSoiTpIdentificacion(rst.getInt("id_soi_tp_identificacion"));
				cotizanteRegistradoDTO.setNumeroIdentificacion(rst.getString("numero_identificacion"));
				// getInt returns 0 for SQL NULL, so the column is first tested with getString; on
				// NULL the setter is not called and the DTO keeps its own default instead of 0.
				if (rst.getString("id_soi_tp_cotizante") != null) {
					cotizanteRegistradoDTO.setIdSoiTpCotizante(rst.getInt("id_soi_tp_cotizante"));
				}
				// No NULL test here, so a NULL subtipo reaches the DTO as 0.
				cotizanteRegistradoDTO.setIdSoiSubtpCotizante(rst.getInt("id_soi_subtp_cotizante"));
				cotizanteRegistradoDTO.setFechaInicioVigencia(
						CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_inicio_vigencia")));
				cotizanteRegistradoDTO.setFechaFinVigencia(
						CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_fin_vigencia")));
				cotizanteRegistradoDTO.setVigente(rst.getInt("vigente"));
				cotizanteRegistradoDTO.setPrimerNombre(rst.getString("primer_nombre"));
				cotizanteRegistradoDTO.setSegundoNombre(rst.getString("segundo_nombre"));
				cotizanteRegistradoDTO.setPrimerApellido(rst.getString("primer_apellido"));
				cotizanteRegistradoDTO.setSegundoApellido(rst.getString("segundo_apellido"));
				cotizantesRegistrados.add(cotizanteRegistradoDTO);
			}
			logger.debug("[OracleCotizanteRegistradosROE.consultarCotizantesRegistrado()][" + SQL_SEL_COTIZANTES_REGISTRADOS + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleCotizanteRegistradosROE.consultarCotizantesRegistrado()][" + SQL_SEL_COTIZANTES_REGISTRADOS + "]", se);
			// Any failure while reading aborts the whole list; the method declares no throws, so
			// SystemException is unchecked.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Close failures are only logged as warnings, so they neither replace the collected
			// result nor hide an exception already being thrown.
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
		return cotizantesRegistrados;
	}

	/**
	 * Returns true as soon as one matching current row exists; duplicates make no difference, and
	 * no row gives false.
	 */
	public boolean consultarCotizanteRegistrado(CotizanteRegistradoDTO filtro) {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		boolean cotizanteRegistrado = false;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_COTIZANTE_REGISTRADO);
			ps.setIntAtName("idIdentificacion", filtro.getIdSoiTpIdentificacion());
			ps.setStringAtName("numeroIdentificacion", filtro.getNumeroIdentificacion());
			ps.setIntAtName("idSoiTpCotizante", filtro.getIdSoiTpCotizante());
			
			rst = ps.executeQuery();
			
			// Only the first row is inspected; its column values are never read.
			if(rst.next()) {
				cotizanteRegistrado = true;
			}
			
			logger.debug("[OracleCotizanteRegistradosROE.consultarCotizanteRegistrado()][" + SQL_SEL_COTIZANTE_REGISTRADO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleCotizanteRegistradosROE.consultarCotizanteRegistrado()][" + SQL_SEL_COTIZANTE_REGISTRADO + "]", se);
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
		return cotizanteRegistrado;
	}
	
	/**
	 * Same existence check, keyed on the filter's subtipo instead of its tipo, for example a
	 * filter with subtipo 3 matches only current rows whose ID_SOI_SUBTP_COTIZANTE is 3.
	 */
	public boolean consultarSubTpCotizanteRegistrado(CotizanteRegistradoDTO filtro) {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		boolean cotizanteRegistrado = false;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_COTIZANTE_REGISTRADO_SUBTIPO);
			ps.setIntAtName("idIdentificacion", filtro.getIdSoiTpIdentificacion());
			ps.setStringAtName("numeroIdentificacion", filtro.getNumeroIdentificacion());
			ps.setIntAtName("idSoiSubTpCotizante", filtro.getIdSoiSubtpCotizante());
			
			rst = ps.executeQuery();
			
			if(rst.next()) {
				cotizanteRegistrado = true;
			}
			
			logger.debug("[OracleCotizanteRegistradosROE.consultarCotizanteRegistrado()][" + SQL_SEL_COTIZANTE_REGISTRADO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleCotizanteRegistradosROE.consultarCotizanteRegistrado()][" + SQL_SEL_COTIZANTE_REGISTRADO + "]", se);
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
		return cotizanteRegistrado;
	}
}
