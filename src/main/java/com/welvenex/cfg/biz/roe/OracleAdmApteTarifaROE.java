/*
 * Runs read-only queries that link a contributor, identified by document type and number, to the
 * administrators and tariff values stored for it. Each public method starts from a base SELECT
 * filtered on those two values. It then appends an AND clause only for each filter value that is
 * not null, and binds a named Oracle parameter for each clause it added, so every appended clause
 * and its binding must keep the same null check. Administrator rows are mapped by
 * buildAdministradoraVO, while tariff rows become BigDecimal values or AdministradoraTarifaDTO
 * objects. A SQLException is logged with the SQL text and rethrown as SystemException, and the
 * result set and statement are closed in finally.
 */
package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.transfer.AdministradoraCacheFilterDTO;
import com.welvenex.cfg.biz.transfer.AdministradoraTarifaDTO;
import com.welvenex.cfg.biz.transfer.TarifasCacheFilterDTO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.SystemException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Clase que contiene las consultas SQL necesarias para realizar operaciones de
 * consulta en la tabla que almacena las tarifas del aportante según la
 * administradora
 */
@SuppressWarnings("unchecked")
public class OracleAdmApteTarifaROE extends CommonROE {

	private static final Logger logger = Logger
			.getLogger(OracleAdmApteTarifaROE.class.getName());

	/**
	 * Base query that joins tariffs to administrators. nvl replaces a missing administrator end
	 * date with sysdate plus 730 days, so fecha_fin_vigencia is never null in these rows. The text
	 * ends with a complete condition, so callers can append further " AND ..." clauses directly.
	 */
	private static final String SQL_ADM_APTE_TF = "SELECT " +
	"	adm.id_soi_administradora, " + 
	"	adm.cod_administradora, " +
	"	adm.nombre, " + 
	"	adm.nombre_mostrar,	" +
	"	adm.id_tp_identificacion," +
	"	adm.numero_identificacion," +
	"	adm.naturaleza," +
	"	adm.multiple_arp," +
	"	adm.fsp," +
	"	adm.fusionada," +
	"	adm.vigente," +
	"	adm.id_soi_subsistema," +
	"	adm.id_nueva_administradora," +
	"	adm.fecha_inicio_vigencia," +
	"	nvl(adm.fecha_fin_vigencia,sysdate+(2*365))	fecha_fin_vigencia" +
	" FROM soi_apte_adm_tarifa tf, soi_administradora adm" +
	"	 WHERE adm.id_soi_administradora = tf.id_soi_administradora" +
	"  AND tf.ID_SOI_TP_IDEN_APTE = :idSoiTpIdenApte" +
	"  AND tf.NUMERO_IDEN_APTE = :numIdenApte ";

	/**
	 * Reads only the tariff and the administrator id from the tariff table, without a join, so it
	 * can only take filters on tf columns.
	 */
	private static final String SQL_TARIFAS_APTE_ADMIN = "SELECT tf.tarifa, tf.id_soi_administradora " +
			" FROM soi_apte_adm_tarifa tf " +
			" WHERE tf.ID_SOI_TP_IDEN_APTE = :idSoiTpIdenApte " +
			" AND tf.NUMERO_IDEN_APTE = :numIdenApte ";

	/**
	 * Constructor de la clase
	 * 
	 * @param conn
	 *            {@link Connection}
	 */
	public OracleAdmApteTarifaROE(Connection conn) {
		super(conn);
	}

	/**
	 * Permite consultar las administradoras asociadas a un aportante
	 * 
	 * @param filtro filtro DTO para realizar la consulta
	 * @param subsistema subsistema que se desea consultar
	 * @return colección de {@link AdministradoraVO}
	 */
	public Collection<AdministradoraVO> consultarAdministradorasAportante(
			AdministradoraCacheFilterDTO filtro, TipoSubSistemasType subsistema) {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AdministradoraVO> administradoras = new ArrayList<AdministradoraVO>();
		// Uses the same columns, join and two-year substitute end date as SQL_ADM_APTE_TF, written
		// out here because this method appends a naturaleza filter and a subsystem filter to it.
		StringBuilder sql = new StringBuilder(
        	"SELECT 	adm.id_soi_administradora, " +
        	"			adm.cod_administradora, " +
        	"			adm.nombre, " +
        	"			adm.nombre_mostrar,	" +
        	"			adm.id_tp_identificacion," +
        	"			adm.numero_identificacion," +
        	"			adm.naturaleza," +
        	"			adm.multiple_arp," +
        	"			adm.fsp," +
        	"			adm.fusionada," +
        	"			adm.vigente," +
        	"			adm.id_soi_subsistema," +
        	"			adm.id_nueva_administradora," +
        	"			adm.fecha_inicio_vigencia," +
        	"			nvl(adm.fecha_fin_vigencia,sysdate+(2*365))	fecha_fin_vigencia" +
        	" FROM soi_apte_adm_tarifa tf, soi_administradora adm " +
        	"	 WHERE adm.id_soi_administradora = tf.id_soi_administradora " +
        	"  AND tf.ID_SOI_TP_IDEN_APTE = :idSoiTpIdenApte " +
        	"  AND tf.NUMERO_IDEN_APTE = :numIdenApte "
			);

		try {
			Connection conn = getConnection();
			// Keeps only tariff rows whose validity window contains the date: start <= date, and
			// end either null or >= date. The named parameter appears twice in the text but is
			// bound once, by name.
			if (filtro.getFechaVigencia() != null) {
				sql.append(" AND tf.fecha_inicio_vigencia<=:fechaVigencia " +
						"	AND (tf.fecha_fin_vigencia is null OR tf.fecha_fin_vigencia>=:fechaVigencia) ");
			}
			if (filtro.getVigente() != null) {
				sql.append(" AND tf.vigente = :vigente ");
			}
			if (filtro.getNaturaleza() != null) {
				sql.append(" AND adm.naturaleza=:naturaleza ");
			}
			if(filtro.getIdSoiTpCotizante() != null){
				sql.append(" AND tf.id_soi_tp_cotizante = :idSoiTpCotizante ");
			}
			// The subsystem clause is added on every call and bound unconditionally, so subsistema
			// must not be null.
			sql.append(" AND adm.id_soi_subsistema = :idSoiSubsistema ");

			logger.debug("[DEBUG]" +
					"[OracleAdmApteTarifaROE.consultarAdministradorasAportante()][" +
					sql + "]");

			// The cast to OraclePreparedStatement is needed for the setXxxAtName named binding. It
			// fails with ClassCastException if the connection returns some other statement type.
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			// The contributor document type and number have no null guard, so the filter must
			// carry both; a null type throws NullPointerException on intValue.
			ps.setLongAtName("idSoiTpIdenApte",
					filtro.getIdSoiTpDocAportante().intValue());
			ps.setStringAtName("numIdenApte", filtro.getNumDocAportante());
			ps.setIntAtName("idSoiSubsistema", subsistema.getIdSubsistema());
			// The parameters are bound by name, so binding order need not match the order the
			// clauses were appended. Each binding is guarded by the same null check that added its
			// clause.
			if (filtro.getVigente() != null) {
				ps.setIntAtName("vigente", filtro.getVigente().intValue());
			}
			if (filtro.getIdSoiTpCotizante() != null) {
				ps.setLongAtName("idSoiTpCotizante", filtro.getIdSoiTpCotizante().intValue());
			}
			if (filtro.getFechaVigencia() != null) {
				ps.setTimestampAtName("fechaVigencia", CalendarConverter
						.getSqlTimestampFromCalendar(filtro.getFechaVigencia()));
			}
			if (filtro.getNaturaleza() != null) {
				ps.setStringAtName("naturaleza", filtro.getNaturaleza().getCodigoNaturaleza());
			}
			rst = ps.executeQuery();
			// Produces one VO per joined row; when no row matches, the method returns an empty
			// list, not null.
			while (rst.next()) {
				administradoras.add(buildAdministradoraVO(rst));
			}
		} catch (SQLException se) {
			// The log entry includes the full SQL built so far, which shows which optional clauses
			// were active when the query failed.
			logger.error("[ERROR]" +
					"[OracleAdmApteTarifaROE.consultarAdministradorasAportante()][" +
					sql + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// A close failure is only logged as a warning, so it never replaces the returned list
			// or the SystemException already thrown. The connection is left open for its owner.
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se2) {
					logger.warn(se2);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se2) {
					logger.warn(se2);
				}
			}
		}
		return administradoras;
	}

	/**
	 * Permite consultar las tarifas de un aportante para las distintas
	 * administradoras
	 * 
	 * @param idSoiTpIdenApte
	 *            tipo documento del aportante
	 * @param numIdenApte
	 *            numero de documento del aportante
	 * @param vigente
	 *            si el valor es vigente o no
	 * @param fechaVigencia
	 *            fecha de vigencia para considerar
	 * @return colección con las tarifas del aportante, cada una con su
	 *         administradora
	 */
	public Collection<AdministradoraTarifaDTO> consultaTarifasAportante(
			Integer idSoiTpIdenApte, String numIdenApte, Integer vigente,
			Calendar fechaVigencia) {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AdministradoraTarifaDTO> tarifas = new ArrayList<AdministradoraTarifaDTO>();
		// Starts from the tariff-only query, so each row carries just a tariff and an
		// administrator id.
		StringBuilder sql = new StringBuilder(SQL_TARIFAS_APTE_ADMIN);
		AdministradoraTarifaDTO admTfDto = null;
		AdministradoraVO admVo = null;
		try {
			Connection conn = getConnection();
			if (fechaVigencia != null) {
				sql.append(" AND tf.fecha_inicio_vigencia<=:fechaVigencia " +
						"	AND (tf.fecha_fin_vigencia is null OR tf.fecha_fin_vigencia>=:fechaVigencia) ");
			}
			// Only the validity-date and vigente filters are available here; there are no
			// subsystem or contributor-type filters.
			if (vigente != null) {
				sql.append(" AND tf.vigente = :vigente ");
			}

			logger.debug("[DEBUG]" +
					"[OracleAdmApteTarifaROE.consultaTarifasAportante()][" +
					sql + "]");

			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			ps.setLongAtName("idSoiTpIdenApte", idSoiTpIdenApte.intValue());
			ps.setStringAtName("numIdenApte", numIdenApte);
			if (vigente != null) {
				ps.setIntAtName("vigente", vigente.intValue());
			}
			if (fechaVigencia != null) {
				ps.setTimestampAtName("fechaVigencia", CalendarConverter
						.getSqlTimestampFromCalendar(fechaVigencia));
			}
			rst = ps.executeQuery();
			while (rst.next()) {
				// Each row gets a new DTO and a new VO, in which only the administrator id is set
				// and all other VO fields keep their defaults.
				admTfDto = new AdministradoraTarifaDTO();
				admVo = new AdministradoraVO();
				admVo.setIdSoiAdministradora(rst.getInt("id_soi_administradora"));
				admTfDto.setAdministradora(admVo);
				// getBigDecimal keeps the tariff's exact decimal value, and a NULL tariff stays
				// null in the DTO.
				admTfDto.setTarifa(rst.getBigDecimal("tarifa"));
				tarifas.add(admTfDto);
			}
		} catch (SQLException se) {
			logger.error("[ERROR]" +
					"[OracleAdmApteTarifaROE.consultaTarifasAportante()][" +
					sql + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se2) {
					logger.warn(se2);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se2) {
					logger.warn(se2);
				}
			}
		}
		return tarifas;
	}

	/**
	 * Permite consultar las tarifas de un aportante, opcionalmente para una
	 * administradora específica
	 * 
	 * @param filtro
	 *            objeto con los criterios de búsqueda de la tarifa
	 * @param idSoiAdm
	 *            identificador de la Administradora
	 * @param idSoiTpIdenApte
	 *            tipo documento del aportante
	 * @param numIdenApte
	 *            numero de documento del aportante
	 * @return colección con las tarifas del aportante de acuerdo con el
	 *         filtro establecido
	 */
	public Collection<BigDecimal> consultaTarifasAdmAportante(
			TarifasCacheFilterDTO filtro, Integer idSoiAdm,
			Integer idSoiTpIdenApte, String numIdenApte) {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<BigDecimal> tarifas = new ArrayList<BigDecimal>();
		StringBuilder sql = new StringBuilder(SQL_TARIFAS_APTE_ADMIN);

		try {
			Connection conn = getConnection();
			if (filtro.getFechaVigencia() != null) {
				sql.append(" AND tf.fecha_inicio_vigencia<=:fechaVigencia " +
						"	AND (tf.fecha_fin_vigencia is null OR tf.fecha_fin_vigencia>=:fechaVigencia) ");
			}
			if (filtro.getVigente() != null) {
				sql.append(" AND tf.vigente = :vigente ");
			}
			// With idSoiAdm null, the tariffs for every administrator of the contributor are
			// returned.
			if (idSoiAdm != null) {
				sql.append(" AND tf.id_soi_administradora = :idSoiAdministradora ");
			}
			if (filtro.getIdSoiTpCotizante() != null) {
				sql.append(" AND tf.id_soi_tp_cotizante = :idSoiTpCotizante ");
			}
			logger.debug("[DEBUG]" +
					"[OracleAdmApteTarifaROE.consultaTarifasAdmAportante()][" +
					sql + "]");

			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			ps.setLongAtName("idSoiTpIdenApte", idSoiTpIdenApte.intValue());
			ps.setStringAtName("numIdenApte", numIdenApte);
			if (filtro.getVigente() != null) {
				// The Integer is auto-unboxed here, which is safe because of the null check just
				// above.
				ps.setIntAtName("vigente", filtro.getVigente());
			}
			if (filtro.getFechaVigencia() != null) {
				ps.setTimestampAtName("fechaVigencia", CalendarConverter
						.getSqlTimestampFromCalendar(filtro.getFechaVigencia()));
			}
			if (idSoiAdm != null) {
				ps.setIntAtName("idSoiAdministradora", idSoiAdm);
			}
			if (filtro.getIdSoiTpCotizante() != null) {
				ps.setLongAtName("idSoiTpCotizante", filtro.getIdSoiTpCotizante()
						.intValue());
			}
			rst = ps.executeQuery();
			while (rst.next()) {
				// Only the tariff values are returned, so duplicates are kept and there is no link
				// to the administrator. No ORDER BY is used, so row order is whatever the database
				// returns.
				tarifas.add(rst.getBigDecimal("tarifa"));
			}
		} catch (SQLException se) {
			logger.error("[ERROR]" +
					"[OracleAdmApteTarifaROE.consultaTarifasAdmAportante()][" +
					sql + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se2) {
					logger.warn(se2);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se2) {
					logger.warn(se2);
				}
			}
		}
		return tarifas;
	}

	/**
	 * Permite consultar las administradoras vigentes de un aportante
	 * 
	 * @param idSoiTpIdenApte identificador del tipo de documento del aportante
	 * @param numIdenApte número de documento del aportante
	 * @param fechaVigencia fecha de vigencia a considerar
	 * @return colección de {@link AdministradoraVO}
	 */
	public Collection<AdministradoraVO> consultarAdministradorasAportanteVigentes(
			Integer idSoiTpIdenApte, String numIdenApte, Calendar fechaVigencia) {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AdministradoraVO> administradoras = new ArrayList<AdministradoraVO>();
		StringBuilder sql = new StringBuilder(SQL_ADM_APTE_TF);

		try {
			Connection conn = getConnection();
			// The literal 1 is written into the text rather than bound, so this method always
			// returns only rows marked vigente. Unlike consultarAdministradorasAportante, no
			// subsystem filter is added.
			sql.append(" AND tf.vigente = ").append(1);
			if (fechaVigencia != null) {
				sql.append(" AND tf.fecha_inicio_vigencia<=:fechaVigencia " +
						"	AND (tf.fecha_fin_vigencia is null OR tf.fecha_fin_vigencia>=:fechaVigencia) ");
			}

			logger.debug("[DEBUG]" +
					"[OracleAdmApteTarifaROE.consultarAdministradorasAportanteVigentes()][" +
					sql + "]");

			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			ps.setLongAtName("idSoiTpIdenApte", idSoiTpIdenApte.intValue());
			ps.setStringAtName("numIdenApte", numIdenApte);
			if (fechaVigencia != null) {
				ps.setTimestampAtName("fechaVigencia", CalendarConverter
						.getSqlTimestampFromCalendar(fechaVigencia));
			}
			rst = ps.executeQuery();
			while (rst.next()) {
				administradoras.add(buildAdministradoraVO(rst));
			}
		} catch (SQLException se) {
			logger.error("[ERROR]" +
					"[OracleAdmApteTarifaROE.consultarAdministradorasAportanteVigentes()][" +
					sql + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null){
				try {
					rst.close();
				} catch (SQLException se2) {
					logger.warn(se2);
				}
			}
			if (ps != null){
				try {
					ps.close();
				} catch (SQLException se2) {
					logger.warn(se2);
				}
			}
		}
		return administradoras;
	}
	
	/**
	 * Maps one row with the columns of SQL_ADM_APTE_TF into a VO. For nullable numeric columns,
	 * getBigDecimal is tested first because getInt returns 0 for SQL NULL, so NULL could not
	 * otherwise be told apart from a real 0.
	 */
	private AdministradoraVO buildAdministradoraVO(ResultSet rst) throws SQLException{
        AdministradoraVO vo = new AdministradoraVO();
        vo.setIdSoiAdministradora(rst.getInt("id_soi_administradora"));
        vo.setCodAdministradora(rst.getString("cod_administradora"));
        vo.setNombre(rst.getString("nombre"));
        vo.setNombreMostrar(rst.getString("nombre_mostrar"));
        vo.setIdTpIdentificacion(rst.getInt("id_tp_identificacion"));
        vo.setNumeroIdentificacion(rst.getString("numero_identificacion"));
        vo.setNaturaleza(rst.getString("naturaleza"));
        // A NULL fusionada becomes 0, and any stored value, for example 1, is copied as is.
        vo.setFusionada(rst.getBigDecimal("fusionada")!=null?rst.getInt("fusionada"):0);
        // A missing successor administrator stays null instead of becoming id 0.
        vo.setIdNuevaAdministradora(rst.getBigDecimal("id_nueva_administradora")!=null?Integer.valueOf(rst.getInt("id_nueva_administradora")):null);
        // sin valor se considera vigente
        vo.setVigente(rst.getBigDecimal("vigente")!=null?rst.getInt("vigente"):1);
        vo.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_inicio_vigencia")));
        // The end date is never null here, because the query substitutes sysdate plus two years
        // for a missing one.
        vo.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_fin_vigencia")));
        // This column is read with getInt alone, so a NULL subsystem id becomes 0.
        vo.setIdSoiSubsistema(rst.getInt("id_soi_subsistema"));
        return vo;
    }

}
