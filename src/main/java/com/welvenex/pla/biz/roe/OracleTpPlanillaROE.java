/*
 * Loads every row of SOI_TP_PLANILLA into a list of TpPlanillaVO, with no filter and no ORDER BY,
 * so row order is whatever the database returns. findTiposPlanilla runs the fixed query on the
 * connection from CommonROE and passes each row to buildVOForSelects. That method reads columns by
 * the camel-case aliases declared in the SQL constant, so an alias renamed there has to be renamed
 * in the mapper too. SQL errors are logged and rethrown as SystemException, and the result set and
 * statement are closed in finally.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.pla.biz.model.TpPlanillaVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Clase ROE del mapeo objeto relacional de la tabla SOI_TP_PLANILLA. Genera las
 * consultas referentes a la tabla.
 * 
 */
public class OracleTpPlanillaROE extends CommonROE {

	private static final Logger logger = Logger.getLogger(OracleTpPlanillaROE.class.getName());

	/** SQL String SQL_SEL_TIPOS_PLANILLA */
	private static final String SQL_SEL_TIPOS_PLANILLA = "SELECT SOI_TP_PLANILLA.IP_MODIFICACION ipModificacion, SOI_TP_PLANILLA.FECHA_MODIFICACION fechaModificacion, SOI_TP_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, SOI_TP_PLANILLA.IP_CREACION ipCreacion, SOI_TP_PLANILLA.FECHA_CREACION fechaCreacion, SOI_TP_PLANILLA.USUARIO_CREACION usuarioCreacion, SOI_TP_PLANILLA.ORDEN_MOSTRAR ordenMostrar, SOI_TP_PLANILLA.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_TP_PLANILLA.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_TP_PLANILLA.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_TP_PLANILLA.VIGENTE vigente, SOI_TP_PLANILLA.NOMBRE_MOSTRAR nombreMostrar, SOI_TP_PLANILLA.NOMBRE nombre, SOI_TP_PLANILLA.CODIGO codigo, SOI_TP_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla FROM SOI_TP_PLANILLA";

	/**
	 * Constructor de la clase OracleTpPlanillaROE
	 * 
	 * @param conn
	 * {@link Connection}
	 */
	public OracleTpPlanillaROE(Connection conn) {
		super(conn);
	}

	/**
	 * Dado un result set trae los datos del mismo al SOI_TP_PLANILLAVO
	 * 
	 * @param rst
	 *            {@link ResultSet}
	 * @param tpPlanillaVO
	 *            {@link TpPlanillaVO}
	 * @throws SQLException
	 *             {@link SQLException}
	 */
	private void buildVOForSelects(ResultSet rst, TpPlanillaVO tpPlanillaVO) throws SQLException {
		// A nullable column is copied only when it is non-null, so a null leaves the VO's own
		// default in place; each such column is read twice, once for the check and once for the
		// value.
		if (rst.getString("ipModificacion") != null) {
			tpPlanillaVO.setIpModificacion(rst.getString("ipModificacion"));
		}

		if (rst.getTimestamp("fechaModificacion") != null) {
			// Timestamps are turned into Calendar values by CalendarConverter, and only when the
			// column is not null.
			tpPlanillaVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst
					.getTimestamp("fechaModificacion")));
		}

		if (rst.getString("usuarioModificacion") != null) {
			tpPlanillaVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}

		if (rst.getString("ipCreacion") != null) {
			tpPlanillaVO.setIpCreacion(rst.getString("ipCreacion"));
		}

		if (rst.getTimestamp("fechaCreacion") != null) {
			tpPlanillaVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst
					.getTimestamp("fechaCreacion")));
		}

		if (rst.getString("usuarioCreacion") != null) {
			tpPlanillaVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}

		// getLong returns 0 for SQL NULL, so a null display order cannot be told apart from 0.
		tpPlanillaVO.setOrdenMostrar(rst.getLong("ordenMostrar"));

		if (rst.getString("causaFinVigencia") != null) {
			tpPlanillaVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}

		if (rst.getTimestamp("fechaFinVigencia") != null) {
			tpPlanillaVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst
					.getTimestamp("fechaFinVigencia")));
		}

		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			tpPlanillaVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst
					.getTimestamp("fechaInicioVigencia")));
		}

		// getInt returns 0 for SQL NULL, so a null vigente flag is stored as 0.
		tpPlanillaVO.setVigente(rst.getInt("vigente"));

		if (rst.getString("nombreMostrar") != null) {
			tpPlanillaVO.setNombreMostrar(rst.getString("nombreMostrar"));
		}

		if (rst.getString("nombre") != null) {
			tpPlanillaVO.setNombre(rst.getString("nombre"));
		}

		if (rst.getString("codigo") != null) {
			tpPlanillaVO.setCodigo(rst.getString("codigo"));
		}

		// The key is read with getInt, so an id outside the int range would not map correctly.
		tpPlanillaVO.setIdSoiTpPlanilla(rst.getInt("idSoiTpPlanilla"));

	}

	/**
	 * Consulta los tipos de planillas existentes
	 * 
	 * @return Lista de objetos del tipo SOI_TP_PLANILLAVO
	 * @throws ApplicationException
	 *             the application exception
	 */
	public Collection<TpPlanillaVO> findTiposPlanilla() throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		// An empty table yields an empty list, never null.
		Collection<TpPlanillaVO> tpPlanillaVOFound = new ArrayList<TpPlanillaVO>();

		try {

			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_TIPOS_PLANILLA);
			rst = ps.executeQuery();

			while (rst.next()) {
				TpPlanillaVO tpPlanillaVOElement = new TpPlanillaVO();
				buildVOForSelects(rst, tpPlanillaVOElement);
				tpPlanillaVOFound.add(tpPlanillaVOElement);
			}
			// Logged only after all rows have been mapped successfully.
			logger.debug("[OracleTpPlanillaROE.findTiposPlanilla(TpPlanillaVO)][" + SQL_SEL_TIPOS_PLANILLA
					+ "]");

		} catch (SQLException se) {
			logger.error("[ERROR][OracleTpPlanillaROE.findTiposPlanilla(TpPlanillaVO)][" + SQL_SEL_TIPOS_PLANILLA + "]",
					se);
			// The SQLException is wrapped in an unchecked SystemException with the general code,
			// not the declared ApplicationException.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}

		finally {
			// The result set is closed before its statement, and each close failure is only logged
			// as a warning so the other close still runs.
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
		return tpPlanillaVOFound;
	}
}
