/*
 * Reads pension liquidation totals for valid planillas from an Oracle database, joining each
 * planilla with its pension totals and its administradora, and turns each row into an
 * AdministrarPlanillaLiqGenPensionDTO. Each public method builds its SQL from fixed fragments and
 * adds an id filter only when the caller's DTO holds an id. It then binds parameters by name on an
 * OraclePreparedStatement and closes the result set and statement in a finally block. The paged
 * query places the base query between SQL_CONSULTA_UP and SQL_CONSULTA_DOWN. The count query
 * repeats the same joins and conditions, so its total matches the rows the base query returns.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.pla.biz.transfer.AdministrarPlanillaLiqGenPensionDTO;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

/**
 * Extends CommonROE, which supplies the getConnection() call used by every query here.
 */
public class OraclePlanillaLiqGenPensionROE extends CommonROE {
	
	/**
	 * Static logger shared by all instances; used only to warn when closing a result set or
	 * statement fails.
	 */
	private static final Logger logger = Logger.getLogger(OracleConsultaPlanillaAportanteNoIDROE.class.getName());

	/**
	 * The connection is handed to CommonROE; the query methods obtain theirs through
	 * getConnection().
	 */
	public OraclePlanillaLiqGenPensionROE(Connection conn) {
		super(conn);
	}
	
	/**
	 * Base query that joins soi_planilla, soi_planilla_total_pen and soi_administradora, keeping
	 * only planillas with vigente=1. Each column gets a camelCase alias. SQL_CONSULTA_UP selects
	 * these aliases by name and bindInformacionPlanillaLiqPension reads them, so renaming an alias
	 * here means changing both. The text ends with a newline after the last condition, which lets
	 * callers append further "and" clauses.
	 */
	private final StringBuilder SQL_CONSULTA = new StringBuilder()
			.append("select planilla.id_soi_planilla idSoiPlanilla, \n")
			.append("\t\tplanilla.dias_mora diasMora, \n")
			.append("\t\tplanilla.tasa_mora tasaMora, \n")
			.append("\t\tplanilla.valor_mora valorMora, \n")
			.append("\t\tplanillaTotalPension.Id_Soi_Administradora idSoiAdministradora, \n")
			.append("\t\tplanillaTotalPension.Codigo_Administradora codigoAdministradora, \n")
			.append("\t\tadministradora.nombre nombreAdministradora, \n")
			.append("\t\tadministradora.nombre_mostrar nombreMostrarAdministradora, \n")
			.append("\t\tplanillaTotalPension.Numero_Identificacion numeroIdentificacion, \n")
			.append("\t\tplanillaTotalPension.Valor_Cotizacion_Oblg valorCotizacionOblg, \n")
			.append("\t\tplanillaTotalPension.Valor_Cotizacion_Vol_Czte valorCotizacionVolCzte, \n")
			.append("\t\tplanillaTotalPension.Valor_Cotizacion_Vol_Apte valorCotizanteVolApte, \n")
			.append("\t\tplanillaTotalPension.Valor_Fsp_Solidaridad valorFspSolidaridad, \n")
			.append("\t\tplanillaTotalPension.Valor_Fsp_Subsistencia valorFspSubsistencia, \n")
			.append("\t\tplanillaTotalPension.Mora_Cotizacion_Oblg moraCotizacionOblg, \n")
			.append("\t\tplanillaTotalPension.Mora_Fsp_Solidaridad moraFspSolidaridad, \n")
			.append("\t\tplanillaTotalPension.Mora_Fsp_Subsistencia moraFspSubsistencia, \n")
			.append("\t\tplanillaTotalPension.Valor_Total_Pago valorTotalPago, \n")
			.append("\t\tplanillaTotalPension.Id_Soi_Planilla_Total_Pen idSoiPlanillaTotalPen, \n")
			.append("\t\tplanillaTotalPension.Numero_Afiliados numeroAfiliados \n")
			.append("from soi_planilla planilla, \n")
			.append("\t  soi_planilla_total_pen planillaTotalPension, \n")
			.append("\t  soi_administradora administradora \n")
			.append("where planilla.id_soi_planilla =  planillaTotalPension.Id_Soi_Planilla  and planilla.vigente=1  \n")
			.append("      and administradora.id_soi_administradora = planillaTotalPension.Id_Soi_Administradora \n");

	
	// Wraps the base query to page it by rownum
	private final StringBuilder SQL_CONSULTA_UP = new StringBuilder()
			.append("select idSoiPlanilla, \n")
			.append("\t\tdiasMora, \n")
			.append("\t\ttasaMora, \n")
			.append("\t\tvalorMora, \n")
			.append("\t\tidSoiAdministradora, \n")
			.append("\t\tcodigoAdministradora, \n")
			.append("\t\tnombreAdministradora, \n")
			.append("\t\tnombreMostrarAdministradora, \n")
			.append("\t\tnumeroIdentificacion, \n")
			.append("\t\tvalorCotizacionOblg, \n")
			.append("\t\tvalorCotizacionVolCzte, \n")
			.append("\t\tvalorCotizanteVolApte, \n")
			.append("\t\tvalorFspSolidaridad, \n")
			.append("\t\tvalorFspSubsistencia, \n")
			.append("\t\tmoraCotizacionOblg, \n")
			.append("\t\tmoraFspSolidaridad, \n")
			.append("\t\tmoraFspSubsistencia, \n")
			.append("\t\tvalorTotalPago, \n")
			.append("\t\tidSoiPlanillaTotalPen, \n")
			.append("\t\tnumeroAfiliados \n")
			.append("from ( select rownum rn, \n")
			.append("\t\tidSoiPlanilla, \n")
			.append("\t\tdiasMora, \n")
			.append("\t\ttasaMora, \n")
			.append("\t\tvalorMora, \n")
			.append("\t\tidSoiAdministradora, \n")
			.append("\t\tcodigoAdministradora, \n")
			.append("\t\tnombreAdministradora, \n")
			.append("\t\tnombreMostrarAdministradora, \n")
			.append("\t\tnumeroIdentificacion, \n")
			.append("\t\tvalorCotizacionOblg, \n")
			.append("\t\tvalorCotizacionVolCzte, \n")
			.append("\t\tvalorCotizanteVolApte, \n")
			.append("\t\tvalorFspSolidaridad, \n")
			.append("\t\tvalorFspSubsistencia, \n")
			.append("\t\tmoraCotizacionOblg, \n")
			.append("\t\tmoraFspSolidaridad, \n")
			.append("\t\tmoraFspSubsistencia, \n")
			.append("\t\tvalorTotalPago, \n")
			.append("\t\tidSoiPlanillaTotalPen, \n")
			.append("\t\tnumeroAfiliados \n")
			.append("from (");
	
	/**
	 * Closes the two subqueries opened by SQL_CONSULTA_UP. The inner filter, rownum <= :regFinal,
	 * caps how many rows get numbered. The outer filter keeps rn >= :regInicial, because Oracle's
	 * rownum cannot be filtered from below directly. The bind names must match those passed to
	 * setIntAtName.
	 */
	private final StringBuilder SQL_CONSULTA_DOWN = new StringBuilder()
			.append(")b where rownum <= :regFinal) where rn >= :regInicial ");
	
	/**
	 * Count query with the same FROM and WHERE as SQL_CONSULTA; keep both in step or the count
	 * will disagree with the rows the listing queries return.
	 */
	private final StringBuilder SQL_CONSULTA_COUNT = new StringBuilder()
			.append("select count(1) \n")
			.append("from soi_planilla planilla, \n")
			.append("\t  soi_planilla_total_pen planillaTotalPension, \n")
			.append("\t  soi_administradora administradora \n")
			.append("where planilla.id_soi_planilla =  planillaTotalPension.Id_Soi_Planilla  and planilla.vigente=1  \n")
			.append("      and administradora.id_soi_administradora = planillaTotalPension.Id_Soi_Administradora \n");
	
	/**
	 * Returns one page of rows, with numPagina counted from 1 and regPagina rows per page. A null
	 * filter DTO, a null page argument or a negative one is rejected with an ApplicationException
	 * before any SQL runs. Database errors surface as SystemException. On success the result is a
	 * list, which is empty when the page holds no rows.
	 */
	public Collection<AdministrarPlanillaLiqGenPensionDTO> consultaLiquidacionPension(AdministrarPlanillaLiqGenPensionDTO administraPlanillaLiqPension, Integer numPagina, Integer regPagina) throws ApplicationException {
		Collection<AdministrarPlanillaLiqGenPensionDTO> collection = null;
		AdministrarPlanillaLiqGenPensionDTO adminPlanillaLiqPension = null;
		boolean existeFiltroPlanilla = false;
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Connection conn = null;
		StringBuilder sqlTmp = null;

		if (administraPlanillaLiqPension == null) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.FILTRO_LIQ_GEN_PENSION_NULL);
		}
		if (numPagina == null || regPagina == null) {
			throw new ApplicationException(1001);
		}
		if (numPagina.intValue() < 0 || regPagina.intValue() < 0) {
			throw new ApplicationException(1002);
		}
		sqlTmp = new StringBuilder();
		sqlTmp.append(SQL_CONSULTA);
		// The bind named PIdSoiPlanilla is in the text, and set, only when the DTO carries an id.
		if (administraPlanillaLiqPension.getIdSoiPlanilla() != null) {
			sqlTmp.append("\tand planillaTotalPension.Id_Soi_Planilla = :PIdSoiPlanilla \n");
			existeFiltroPlanilla = true;
		}
		try {
			conn = getConnection();
			StringBuilder sentence = new StringBuilder();
			sentence.append(SQL_CONSULTA_UP);
			sentence.append(sqlTmp);
			sentence.append(SQL_CONSULTA_DOWN);

			// The cast gives access to setLongAtName and setIntAtName, the Oracle named-bind calls
			// this method relies on; it needs the statement to come from the Oracle driver.
			ps = (oracle.jdbc.OraclePreparedStatement) conn.prepareStatement(sentence.toString());

			if (existeFiltroPlanilla) {
				ps.setLongAtName("PIdSoiPlanilla", administraPlanillaLiqPension.getIdSoiPlanilla());
			}
			// Rows regInicial to regFinal, both inclusive, form the page. For numPagina 3 and
			// regPagina 10, regFinal is 3*10 = 30 and regInicial is 10*2+1 = 21.
			int regFinal = numPagina.intValue() * regPagina.intValue();
			int regInicial = regPagina.intValue() * (numPagina.intValue() - 1) + 1;
			ps.setIntAtName("regFinal", regFinal);
			ps.setIntAtName("regInicial", regInicial);

			rst = ps.executeQuery();
			collection = new ArrayList<AdministrarPlanillaLiqGenPensionDTO>();
			// Each row is mapped to a fresh DTO and added in the order the database returns it,
			// since the query has no ORDER BY.
			while (rst.next()) {
				adminPlanillaLiqPension = new AdministrarPlanillaLiqGenPensionDTO();
				adminPlanillaLiqPension = bindInformacionPlanillaLiqPension(rst);

				collection.add(adminPlanillaLiqPension);
			}

		} catch (SQLException se) {
			// Any SQLException from preparing, binding, executing or reading is rethrown, wrapped
			// with the general system code.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally {
			// Closes the result set before its statement. A failure to close is only logged as a
			// warning, so it does not replace the returned list or an exception already in flight.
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
		return collection;
	}
	
	/**
	 * Uses the same base query and optional id filter as the paged overload but without the rownum
	 * wrapper, so it returns every matching row at once. Only a null filter DTO is checked up
	 * front.
	 */
	public Collection<AdministrarPlanillaLiqGenPensionDTO> consultaLiquidacionPension(AdministrarPlanillaLiqGenPensionDTO administraPlanillaLiqPension) throws ApplicationException {
		Collection<AdministrarPlanillaLiqGenPensionDTO> collection = null;
		AdministrarPlanillaLiqGenPensionDTO adminPlanillaLiqPension = null;
		boolean existeFiltroPlanilla = false;
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Connection conn = null;
		StringBuilder sqlTmp = null;

		if (administraPlanillaLiqPension == null) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.FILTRO_LIQ_GEN_PENSION_NULL);
		}
		
		sqlTmp = new StringBuilder();
		sqlTmp.append(SQL_CONSULTA);
		// The filter is appended after the fixed conditions, which end with a newline, so the
		// statement stays well formed whether or not the id is present.
		if (administraPlanillaLiqPension.getIdSoiPlanilla() != null) {
			sqlTmp.append("\tand planillaTotalPension.Id_Soi_Planilla = :PIdSoiPlanilla \n");
			existeFiltroPlanilla = true;
		}
		try {
			conn = getConnection();
			StringBuilder sentence = new StringBuilder();
			sentence.append(sqlTmp);
			ps = (oracle.jdbc.OraclePreparedStatement) conn.prepareStatement(sentence.toString());
			if (existeFiltroPlanilla) {
				ps.setLongAtName("PIdSoiPlanilla", administraPlanillaLiqPension.getIdSoiPlanilla());
			}

			rst = ps.executeQuery();
			collection = new ArrayList<AdministrarPlanillaLiqGenPensionDTO>();
			while (rst.next()) {
				adminPlanillaLiqPension = new AdministrarPlanillaLiqGenPensionDTO();
				adminPlanillaLiqPension = bindInformacionPlanillaLiqPension(rst);

				collection.add(adminPlanillaLiqPension);
			}

		} catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally {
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
		return collection;
	}
	
	/**
	 * Builds one DTO from the current row, looking columns up by label. JDBC label lookup is
	 * case-insensitive, so the camelCase aliases match the uppercased names Oracle returns.
	 * getLong and getInt give 0 for a SQL NULL, while getBigDecimal and getString give null.
	 */
	private AdministrarPlanillaLiqGenPensionDTO bindInformacionPlanillaLiqPension(ResultSet rst) throws SQLException {
		AdministrarPlanillaLiqGenPensionDTO informacion = null;

		informacion = new AdministrarPlanillaLiqGenPensionDTO();
		informacion.setIdSoiPlanilla(rst.getLong("idSoiPlanilla"));
		informacion.setDiasMora(rst.getLong("diasMora"));
		informacion.setTasaMora(rst.getBigDecimal("tasaMora"));
		informacion.setValorMora(rst.getBigDecimal("valorMora"));
		informacion.setIdSoiAdministradora(rst.getInt("idSoiAdministradora"));
		informacion.setCodigoAdministradora(rst.getString("codigoAdministradora"));
		informacion.setNombreAdministradora(rst.getString("nombreAdministradora"));
		informacion.setNombreMostrarAdministradora(rst.getString("nombreMostrarAdministradora"));
		informacion.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
		informacion.setValorCotizacionOblg(rst.getBigDecimal("valorCotizacionOblg"));
		informacion.setValorCotizacionVolCzte(rst.getBigDecimal("valorCotizacionVolCzte"));
		informacion.setValorCotizanteVolApte(rst.getBigDecimal("valorCotizanteVolApte"));
		informacion.setValorFspSolidaridad(rst.getBigDecimal("valorFspSolidaridad"));
		informacion.setValorFspSubsistencia(rst.getBigDecimal("valorFspSubsistencia"));
		informacion.setMoraCotizacionOblg(rst.getBigDecimal("moraCotizacionOblg"));
		informacion.setMoraFspSolidaridad(rst.getBigDecimal("moraFspSolidaridad"));
		informacion.setMoraFspSubsistencia(rst.getBigDecimal("moraFspSubsistencia"));
		informacion.setValorTotalPago(rst.getBigDecimal("valorTotalPago"));
		informacion.setIdSoiPlanillaTotalPen(rst.getLong("idSoiPlanillaTotalPen"));
		informacion.setNumeroAfiliados(rst.getLong("numeroAfiliados"));
		

		return informacion;
	}
	
	/**
	 * With the same filter, the total equals the number of rows the unpaged query returns. Pages
	 * of regPagina rows therefore number the total divided by regPagina, rounded up; for example,
	 * 45 rows at 10 per page make 5 pages.
	 */
	public Long consultaLiquidacionPensionCount(AdministrarPlanillaLiqGenPensionDTO administraPlanillaLiqPension) throws ApplicationException {
		boolean existeFiltroPlanilla = false;
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Connection conn = null;
		StringBuilder sqlTmp = null;

		if (administraPlanillaLiqPension == null) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.FILTRO_LIQ_GEN_PENSION_NULL);
		}
		
		sqlTmp = new StringBuilder();
		sqlTmp.append(SQL_CONSULTA_COUNT);
		if (administraPlanillaLiqPension.getIdSoiPlanilla() != null) {
			sqlTmp.append("\tand planillaTotalPension.Id_Soi_Planilla = :PIdSoiPlanilla \n");
			existeFiltroPlanilla = true;
		}
		try {
			conn = getConnection();
			ps = (oracle.jdbc.OraclePreparedStatement) conn.prepareStatement(sqlTmp.toString());

			if (existeFiltroPlanilla) {
				ps.setLongAtName("PIdSoiPlanilla", administraPlanillaLiqPension.getIdSoiPlanilla());
			}

			rst = ps.executeQuery();
			// count(1) yields exactly one row even when nothing matches, with the value 0 in that
			// case.
			if(rst.next()) {
				return rst.getLong(1);
			}

		} catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally {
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
		// Reached only if the count query returned no row at all.
		return 0L;
	}

}
