/*
 * Reads administradora records joined to their municipio coverage rows from Oracle and turns each
 * row into an AdministradoraVO. findAdministradoraPorMunicipio builds its query from a base
 * template plus either date-range or vigente clauses, then binds named parameters that must match
 * the clauses chosen. consultarTodasAdministradorasCcfCobertura runs an unfiltered join and
 * delegates row mapping to buildAdministradoraVO. Both methods share the connection from CommonROE
 * and close only their own result set and statement.
 */
package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.MunicipioVO;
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

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleAdministradoraCCFROE extends CommonROE {

	/**
	 * Base query for one municipio, joining each administradora to its cobertura rows through
	 * b.id_administradora. Kept as a template: each call appends its vigencia clauses to a copy of
	 * it.
	 */
	private final StringBuilder SQL_SEL_CLASEAPORTANTES_POR_TIPOAPORTANTE = new StringBuilder()
			.append("select  a.id_soi_administradora, a.cod_administradora, a.nombre, a.nombre_mostrar, ")
			.append("a.id_tp_identificacion, a.numero_identificacion, a.id_soi_subsistema, ")
			.append("a.fecha_inicio_vigencia, a.vigente, a.naturaleza, a.multiple_arp, a.fsp ")
			.append("from soi_administradora a, soi_adm_cobertura b ")
			.append("where b.id_administradora=a.id_soi_administradora AND b.id_municipio=:id_municipio ");

	/**
	 * Every administradora paired with every cobertura row, with no filter, so an administradora
	 * covering three municipios yields three rows. Open-ended end dates come back as sysdate plus
	 * 730 days, a missing periodo_inicio as 0, and a missing periodo_fin as the YYYYMM text of
	 * that same future date.
	 */
	private final String SQL_TODAS_ADM_COBERTURA = "SELECT \t" +
			"adm.id_soi_administradora, \t\t\t" +
			"adm.cod_administradora,  \t\t\t    " +
			"adm.nombre, \t\t\t\t \t\t\t    " +
			"adm.nombre_mostrar,\t\t \t\t\t    " +
			"adm.id_tp_identificacion,\t \t\t\t    " +
			"adm.numero_identificacion,\t \t\t\t    " +
			"adm.naturaleza,\t\t\t \t\t\t    " +
			"adm.multiple_arp,\t\t\t \t\t    " +
			"adm.fsp,\t\t\t\t\t \t\t    " +
			"adm.fusionada,\t\t\t\t \t\t    " +
			"adm.vigente,\t\t\t\t \t\t    " +
			"adm.id_nueva_administradora,\t\t\t    " +
			"adm.fecha_inicio_vigencia,\t \t\t\t    " +
			"adm.id_soi_subsistema,\t \t\t\t\t\t\t\t" +
			"nvl(adm.fecha_fin_vigencia, sysdate+(365*2)) fecha_fin_vigencia,\t\t\t\t" +
			"cob.id_soi_adm_cobertura,\t\t\t \t" +
			"cob.id_municipio,\t \t\t\t\t \t" +
			"cob.vigente vigente_adm_cobertura,\t\t\t \t" +
			"cob.fecha_inicio_vigencia fecha_ini_vig_adm_cob,\t\t\t \t" +
			"nvl(cob.fecha_fin_vigencia,sysdate+(365*2)) fecha_fin_vig_adm_cob,\t\t\t\t" +
			"nvl(adm.periodo_inicio,0) periodo_inicio,\t\t\t\t\t\t\t\t\t\t" +
			"nvl(adm.periodo_fin, to_char(sysdate+(365*2),'YYYYMM')) periodo_fin \t" +
			"FROM soi_administradora adm, soi_adm_cobertura cob\t \t\t" +
			"WHERE adm.id_soi_administradora = cob.id_administradora";

	private static final Logger logger = Logger.getLogger(OracleAdministradoraCCFROE.class.getName());

	/**
	 * Constructor
	 * 
	 * @param conn
	 *            Conexi&oacute;n a la base de datos.
	 */
	public OracleAdministradoraCCFROE(Connection conn) {
		super(conn);
	} // Constructor

	/**
	 * Obtener las administradoras con cobertura en el municipio indicado.
	 * 
	 * @throws ApplicationException
	 */
	public Collection<AdministradoraVO> findAdministradoraPorMunicipio(MunicipioVO municipioVO) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AdministradoraVO> administradoraVOFound = new ArrayList<>();
		try {
			Connection conn = getConnection();
			// Sin estado de vigencia pero con fecha: filtrar por rango de fechas; si no, por vigentes
			StringBuilder sql = new StringBuilder(SQL_SEL_CLASEAPORTANTES_POR_TIPOAPORTANTE);
			// A date alone selects the date-range filter. Any non-null getVigente, or a null date,
			// falls to the else branch, which always binds vigente=1; the value of getVigente
			// itself is never used in the query.
			if (municipioVO.getVigente() == null && municipioVO.getFechaInicioVigencia() != null) {
				// Appends go into a per-call copy of the base query, so the shared instance builder
				// is never modified and each call gets only its own clauses.
				sql.append(" and a.fecha_inicio_vigencia<=:fechaVigencia " + // Administradora
						"and (a.fecha_fin_vigencia is null or a.fecha_fin_vigencia>=:fechaVigencia) ");
				sql.append(" and b.fecha_inicio_vigencia<=:fechaVigCober " + // Administradora Cobertura
						"and (b.fecha_fin_vigencia is null or b.fecha_fin_vigencia>=:fechaVigCober) ");
			} else {
				sql.append(" and a.vigente=:vigente ");
				sql.append(" and b.vigente=:vigCobe ");
			}
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			if (municipioVO.getVigente() == null && municipioVO.getFechaInicioVigencia() != null) {
				// Both tables are checked against the same date. A coverage row counts only if it
				// and its administradora were both in force on that day.
				ps.setTimestampAtName("fechaVigencia", CalendarConverter.getSqlTimestampFromCalendar(municipioVO.getFechaInicioVigencia()));
				ps.setTimestampAtName("fechaVigCober", CalendarConverter.getSqlTimestampFromCalendar(municipioVO.getFechaInicioVigencia()));
			} else {
				ps.setIntAtName("vigente", 1);
				ps.setIntAtName("vigCobe", 1);
			}
			// Bound in both branches because the base query always filters on the municipio.
			ps.setLongAtName("id_municipio", municipioVO.getIdSoiMunicipio());
			rst = ps.executeQuery();
			while (rst.next()) {
				AdministradoraVO administradoraVOElement = new AdministradoraVO();
				// Only administradora columns are mapped here. The selected fecha_inicio_vigencia
				// is not copied, and any SQL NULL in an int column arrives as 0 through getInt.
				administradoraVOElement.setFsp(rst.getInt("fsp"));
				administradoraVOElement.setMultipleArp(rst.getInt("multiple_arp"));
				administradoraVOElement.setNaturaleza(rst.getString("naturaleza"));
				administradoraVOElement.setVigente(rst.getInt("vigente"));
				administradoraVOElement.setIdSoiSubsistema(rst.getInt("id_soi_subsistema"));
				administradoraVOElement.setNumeroIdentificacion(rst.getString("numero_identificacion"));
				administradoraVOElement.setIdTpIdentificacion(rst.getInt("id_tp_identificacion"));
				administradoraVOElement.setNombreMostrar(rst.getString("nombre_mostrar"));
				administradoraVOElement.setNombre(rst.getString("nombre"));
				administradoraVOElement.setCodAdministradora(rst.getString("COD_ADMINISTRADORA"));
				administradoraVOElement.setIdSoiAdministradora(rst.getInt("id_soi_administradora"));
				administradoraVOFound.add(administradoraVOElement);
			}
			logger.debug("[OracleClaseAportanteROE.findclaseAportantesPorTipoAportante(ClaseAportanteVO)]" + "[" + SQL_SEL_CLASEAPORTANTES_POR_TIPOAPORTANTE
					+ "][ IdMunicipio " + municipioVO.getIdSoiMunicipio() + "]");
			return administradoraVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleClaseAportanteROE.findclaseAportantesPorTipoAportante(ClaseAportanteVO)]" + "[" + SQL_SEL_CLASEAPORTANTES_POR_TIPOAPORTANTE
					+ "][ IdMunicipio " + municipioVO.getIdSoiMunicipio() + "]");

			// The SQLException travels as the cause. SystemException is thrown even though the
			// method only declares ApplicationException.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// cerrar el resultset
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			} // if

			// cerrar el statement
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			} // if
		}
	} // findAdministradoraPorMunicipio

	/**
	 * All administradora-cobertura pairs with no parameters. An empty table gives an empty list.
	 * The method declares no checked exception, so the SystemException thrown on failure must be
	 * unchecked.
	 */
	public Collection<AdministradoraVO> consultarTodasAdministradorasCcfCobertura(){
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AdministradoraVO> administradoras = new ArrayList<>();

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_TODAS_ADM_COBERTURA);
			logger.debug("[DEBUG][OracleAdministradoraCCFROE.consultarTodasAdministradorasCcfCobertura()][" + SQL_TODAS_ADM_COBERTURA + "]");
			rst = ps.executeQuery();
			while (rst.next()) {
				administradoras.add(buildAdministradoraVO(rst));
			}
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAdministradoraCCFROE.consultarTodasAdministradorasCcfCobertura()][" + SQL_TODAS_ADM_COBERTURA + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// cerrar el resultset
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			} // if

			// cerrar el statement
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			} // if
		}
		// Reached only when no exception was thrown, after the finally block has closed the
		// statement.
		return administradoras;
	}

	/**
	 * Maps one joined row. The cursor must already sit on a valid row, and the result set is
	 * neither advanced nor closed here.
	 */
	private AdministradoraVO buildAdministradoraVO(ResultSet rst) throws SQLException {
		AdministradoraVO vo =  new AdministradoraVO();
		vo.setIdSoiAdministradora(rst.getInt("id_soi_administradora"));
		vo.setCodAdministradora(rst.getString("cod_administradora"));
		vo.setNombre(rst.getString("nombre"));
		vo.setNombreMostrar(rst.getString("nombre_mostrar"));
		vo.setIdTpIdentificacion(rst.getInt("id_tp_identificacion"));
		vo.setNumeroIdentificacion(rst.getString("numero_identificacion"));
		vo.setNaturaleza(rst.getString("naturaleza"));
		// getBigDecimal is checked first because getInt returns 0 for SQL NULL. A NULL fusionada
		// still becomes 0 here.
		vo.setFusionada(rst.getBigDecimal("fusionada")!=null?rst.getInt("fusionada"):0);
		// A NULL successor id stays null instead of the 0 getInt would give.
		vo.setIdNuevaAdministradora(rst.getBigDecimal("id_nueva_administradora")!=null? rst.getInt("id_nueva_administradora"):null);
		// NULL vigente defaults to 1 (in force), not the 0 a bare getInt would return.
		vo.setVigente(rst.getBigDecimal("vigente")!=null?rst.getInt("vigente") : 1);
		vo.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_inicio_vigencia")));
		// Never NULL thanks to the nvl in the query: an open-ended administradora gets sysdate
		// plus two years.
		vo.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_fin_vigencia")));
		vo.setIdSoiAdmCobertura(rst.getLong("id_soi_adm_cobertura"));
		vo.setIdSoiMunicipioCobertura(rst.getInt("id_municipio"));
		vo.setVigenteAdmCobertura(rst.getInt("vigente_adm_cobertura"));
		vo.setFechaInicioVigenciaCobertura(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_ini_vig_adm_cob")));
		vo.setFechaFinVigenciaCobertura(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_fin_vig_adm_cob")));
		// These come from the nvl defaults. A missing periodo_inicio reads as 0 and a missing
		// periodo_fin as the year-month number two years from now.
		vo.setPeriodoInicio(rst.getLong("periodo_inicio"));
		vo.setPeriodoFin(rst.getLong("periodo_fin"));
		vo.setMultipleArp(rst.getInt("multiple_arp"));
		vo.setIdSoiSubsistema(rst.getInt("id_soi_subsistema"));
		return vo;
	}

} // OracleAdministradoraCCFROE
