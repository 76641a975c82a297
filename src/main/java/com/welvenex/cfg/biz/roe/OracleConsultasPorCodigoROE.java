/*
 * Lists the administrators that have coverage in a given municipality by joining the administrator
 * table with the coverage table on the municipality id. Before the query runs, the method picks
 * one of two filters: rows valid on a given date, or rows flagged current. It then maps each row
 * to an AdministradoraVO. The base SQL lives in an instance field that is copied per call, and SQL
 * errors are logged and rethrown as SystemException.
 */
package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.MunicipioVO;
import com.raltetix.common.converters.CalendarConverter;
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

/**
 * @see com.raltetix.common.jee.persistence.CommonROE
 */
public class OracleConsultasPorCodigoROE extends CommonROE {

	/**
	 * Base query with only the join and the municipality placeholder. It ends in a WHERE clause,
	 * so each extra condition must start with " and ".
	 */
	private final StringBuilder SQL_SEL_CLASEAPORTANTES_POR_TIPOAPORTANTE = new StringBuilder()
			.append("select  a.id_soi_administradora, a.cod_administradora, a.nombre, a.nombre_mostrar, ")
			.append("a.id_tp_identificacion, a.numero_identificacion, a.id_soi_subsistema, ")
			.append("a.fecha_inicio_vigencia, a.vigente, a.naturaleza, a.multiple_arp, a.fsp ")
			.append("from soi_administradora a, soi_adm_cobertura b ")
			.append("where b.id_administradora=a.id_soi_administradora AND b.id_municipio=:id_municipio ");

	private static final Logger logger = Logger.getLogger(OracleConsultasPorCodigoROE.class.getName());

	/**
	 * @see com.raltetix.common.jee.persistence.CommonROE#CommonROE(Connection)
	 */
	public OracleConsultasPorCodigoROE(Connection conn) {
		super(conn);
	}

	/**
	 * Assumes municipioVO has an id. That id is always bound, and the validity conditions are
	 * added on top of the municipality filter.
	 */
	public Collection<AdministradoraVO> findAdministradoraPorMunicipio(MunicipioVO municipioVO)
			throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AdministradoraVO> administradoraVOFound = new ArrayList<AdministradoraVO>();
		// Copy of the base query so repeated calls do not accumulate conditions
		StringBuilder sql = new StringBuilder(SQL_SEL_CLASEAPORTANTES_POR_TIPOAPORTANTE);
		try {
			Connection conn = getConnection();
			// The date filter is used only when vigente is null and a start date is set. In every
			// other case, including a non-null vigente of any value, both tables are restricted to
			// vigente=1. Both the administrator and its coverage row must be valid.
			if (municipioVO.getVigente() == null && municipioVO.getFechaInicioVigencia() != null) {
				sql
						.append(" and a.fecha_inicio_vigencia<=:fechaVigencia and (a.fecha_fin_vigencia is null or a.fecha_fin_vigencia>=:fechaVigencia) ");
				sql
						.append(" and b.fecha_inicio_vigencia<=:fechaVigCober and (b.fecha_fin_vigencia is null or b.fecha_fin_vigencia>=:fechaVigCober) ");
			} else {
				sql.append(" and a.vigente=:vigente ");
				sql.append(" and b.vigente=:vigCobe ");
			}
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			// This test must repeat the one above exactly, so the bound names match the
			// placeholders that were appended.
			if (municipioVO.getVigente() == null && municipioVO.getFechaInicioVigencia() != null) {
				// The same instant is bound for both tables. A row whose end date is null counts
				// as open-ended and matches any date on or after its start.
				ps.setTimestampAtName("fechaVigencia",
						CalendarConverter.getSqlTimestampFromCalendar(municipioVO.getFechaInicioVigencia()));
				ps.setTimestampAtName("fechaVigCober",
						CalendarConverter.getSqlTimestampFromCalendar(municipioVO.getFechaInicioVigencia()));
			} else {
				ps.setIntAtName("vigente", 1);
				ps.setIntAtName("vigCobe", 1);
			}
			ps.setLongAtName("id_municipio", municipioVO.getIdSoiMunicipio());
			rst = ps.executeQuery();
			// fecha_inicio_vigencia is selected but not copied into the value object. Integer
			// columns read as 0 when NULL.
			while (rst.next()) {
				AdministradoraVO administradoraVOElement = new AdministradoraVO();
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

			logger.debug("[OracleClaseAportanteROE.findclaseAportantesPorTipoAportante(ClaseAportanteVO)]["
					+ sql + "][ IdMunicipio " + municipioVO.getIdSoiMunicipio() + "]");

			return administradoraVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleClaseAportanteROE.findclaseAportantesPorTipoAportante(ClaseAportanteVO)]["
					+ sql + "][ IdMunicipio " + municipioVO.getIdSoiMunicipio() + "]");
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
	}

}
