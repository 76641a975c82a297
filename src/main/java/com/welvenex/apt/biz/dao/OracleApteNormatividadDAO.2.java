package com.welvenex.apt.biz.dao;

import com.welvenex.apt.biz.model.ApteNormatividadVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;

/**
 * DAO for SOI_APTE_NORMATIVIDAD rows. Parameters are bound by name, so every statement passed in
 * must come from the Oracle JDBC driver.
 */
public class OracleApteNormatividadDAO extends CommonDAO {

	private static final Logger logger = Logger.getLogger(OracleApteNormatividadDAO.class.getName());

	/**
	 * Binds the seven named parameters of the insert. A null VO field is bound as a typed SQL NULL
	 * rather than skipped, so every placeholder always gets a value.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, ApteNormatividadVO apteNormatividadVO) throws SQLException {
		// The cast is needed because setXxxAtName is only on OraclePreparedStatement. Any other
		// statement type fails here with ClassCastException.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		
		if (apteNormatividadVO.getCausaFinVigencia() != null) {
			// The cause is always stored upper-cased. For example, "retiro" is written as
			// "RETIRO".
			stm.setStringAtName("causaFinVigencia", apteNormatividadVO.getCausaFinVigencia().toUpperCase());
		}
		else {
			stm.setNullAtName("causaFinVigencia", java.sql.Types.VARCHAR);
		}
		if (apteNormatividadVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(apteNormatividadVO.getFechaFinVigencia()));
		}
		else {
			stm.setNullAtName("fechaFinVigencia", java.sql.Types.TIMESTAMP);
		}
		if (apteNormatividadVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(apteNormatividadVO.getFechaInicioVigencia()));
		}
		else {
			stm.setNullAtName("fechaInicioVigencia", java.sql.Types.TIMESTAMP);
		}
		if (apteNormatividadVO.getVigente() != null) {
			stm.setIntAtName("vigente", apteNormatividadVO.getVigente());
		}
		else {
			stm.setNullAtName("vigente", java.sql.Types.NUMERIC);
		}
		if (apteNormatividadVO.getIdSoiNormatividad() != null) {
			// The Integer is unboxed to int. The null check above keeps this from throwing
			// NullPointerException.
			stm.setIntAtName("idSoiNormatividad", apteNormatividadVO.getIdSoiNormatividad());
		}
		else {
			stm.setNullAtName("idSoiNormatividad", java.sql.Types.NUMERIC);
		}
		if (apteNormatividadVO.getIdSoiAportante() != null) {
			stm.setLongAtName("idSoiAportante", apteNormatividadVO.getIdSoiAportante());
		}
		else {
			stm.setNullAtName("idSoiAportante", java.sql.Types.NUMERIC);
		}
		if (apteNormatividadVO.getIdSoiFilial() != null) {
			stm.setLongAtName("idSoiFilial", apteNormatividadVO.getIdSoiFilial());
		}
		else {
			stm.setNullAtName("idSoiFilial", java.sql.Types.NUMERIC);
		}
	}

	/**
	 * Same bindings as the insert, plus idSoiApteNormatividad. The update SQL must declare all
	 * eight named parameters.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, ApteNormatividadVO apteNormatividadVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		
		if (apteNormatividadVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", apteNormatividadVO.getCausaFinVigencia().toUpperCase());
		}
		else {
			stm.setNullAtName("causaFinVigencia", java.sql.Types.VARCHAR);
		}
		if (apteNormatividadVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(apteNormatividadVO.getFechaFinVigencia()));
		}
		else {
			stm.setNullAtName("fechaFinVigencia", java.sql.Types.TIMESTAMP);
		}
		if (apteNormatividadVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(apteNormatividadVO.getFechaInicioVigencia()));
		}
		else {
			stm.setNullAtName("fechaInicioVigencia", java.sql.Types.TIMESTAMP);
		}
		if (apteNormatividadVO.getVigente() != null) {
			stm.setIntAtName("vigente", apteNormatividadVO.getVigente());
		}
		else {
			stm.setNullAtName("vigente", java.sql.Types.NUMERIC);
		}
		if (apteNormatividadVO.getIdSoiNormatividad() != null) {
			stm.setIntAtName("idSoiNormatividad", apteNormatividadVO.getIdSoiNormatividad());
		}
		else {
			stm.setNullAtName("idSoiNormatividad", java.sql.Types.NUMERIC);
		}
		if (apteNormatividadVO.getIdSoiAportante() != null) {
			stm.setLongAtName("idSoiAportante", apteNormatividadVO.getIdSoiAportante());
		}
		else {
			stm.setNullAtName("idSoiAportante", java.sql.Types.NUMERIC);
		}
		if (apteNormatividadVO.getIdSoiApteNormatividad() != null) {
			stm.setLongAtName("idSoiApteNormatividad", apteNormatividadVO.getIdSoiApteNormatividad());
		}
		else {
			stm.setNullAtName("idSoiApteNormatividad", java.sql.Types.NUMERIC);
		}
		if (apteNormatividadVO.getIdSoiFilial() != null) {
			stm.setLongAtName("idSoiFilial", apteNormatividadVO.getIdSoiFilial());
		}
		else {
			stm.setNullAtName("idSoiFilial", java.sql.Types.NUMERIC);
		}
	}

	/**
	 * Binds only the row id.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, ApteNormatividadVO apteNormatividadVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		
		// The Long id is unboxed, so a VO with a null id throws NullPointerException here.
		stm.setLongAtName("idSoiApteNormatividad", apteNormatividadVO.getIdSoiApteNormatividad());
	}

	/**
	 * Copies one joined row into the VO. The suffixed labels such as vigente1 and
	 * causaFinVigencia2 must match the aliases in the select, or getXxx throws SQLException.
	 */
	private void buildVOForSelects(ResultSet rst, ApteNormatividadVO apteNormatividadVO) throws SQLException {
		
		// String and timestamp fields are set only when the column is non-null. A NULL column
		// leaves whatever value the VO already held.
		if (rst.getString("causaFinVigencia") != null) {
			apteNormatividadVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}
		if (rst.getTimestamp("fechaFinVigencia") != null) {
			apteNormatividadVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}
		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			apteNormatividadVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}
		
		// getInt and getLong return 0 for SQL NULL, so these numeric fields can never come back
		// null. A NULL vigente reads as 0.
		apteNormatividadVO.setVigente(rst.getInt("vigente"));
		apteNormatividadVO.setIdSoiNormatividad(rst.getInt("idSoiNormatividad"));
		apteNormatividadVO.setIdSoiAportante(rst.getLong("idSoiAportante"));
		apteNormatividadVO.setIdSoiApteNormatividad(rst.getLong("idSoiApteNormatividad"));
		if (rst.getString("ipModificacion") != null) {
			apteNormatividadVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		if (rst.getTimestamp("fechaModificacion") != null) {
			apteNormatividadVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		if (rst.getString("usuarioModificacion") != null) {
			apteNormatividadVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		if (rst.getString("ipCreacion") != null) {
			apteNormatividadVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		if (rst.getTimestamp("fechaCreacion") != null) {
			apteNormatividadVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}
		if (rst.getString("usuarioCreacion") != null) {
			apteNormatividadVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		if (rst.getString("apellido") != null) {
			apteNormatividadVO.setApellido(rst.getString("apellido"));
		}
		if (rst.getString("causaFinVigencia1") != null) {
			apteNormatividadVO.setCausaFinVigencia1(rst.getString("causaFinVigencia1"));
		}
		if (rst.getTimestamp("fechaFinVigencia1") != null) {
			apteNormatividadVO.setFechaFinVigencia1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia1")));
		}
		
		apteNormatividadVO.setVigente1(rst.getInt("vigente1"));
		if (rst.getTimestamp("fechaInicioVigencia1") != null) {
			apteNormatividadVO.setFechaInicioVigencia1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia1")));
		}
		
		apteNormatividadVO.setIdArp(rst.getInt("idArp"));
		apteNormatividadVO.setIdCcf(rst.getInt("idCcf"));
		apteNormatividadVO.setAporteEsapMinedu(rst.getInt("aporteEsapMinedu"));
		if (rst.getString("codTpPersonaFinanciera") != null) {
			apteNormatividadVO.setCodTpPersonaFinanciera(rst.getString("codTpPersonaFinanciera"));
		}
		
		apteNormatividadVO.setIdSoiTpPagadorPension(rst.getInt("idSoiTpPagadorPension"));
		if (rst.getTimestamp("fechaFinAccion") != null) {
			apteNormatividadVO.setFechaFinAccion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinAccion")));
		}
		if (rst.getTimestamp("fechaInicioAccion") != null) {
			apteNormatividadVO.setFechaInicioAccion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioAccion")));
		}
		
		apteNormatividadVO.setIdSoiTpAccion(rst.getInt("idSoiTpAccion"));
		if (rst.getString("rlSegundoApellido") != null) {
			apteNormatividadVO.setRlSegundoApellido(rst.getString("rlSegundoApellido"));
		}
		if (rst.getString("rlPrimerApellido") != null) {
			apteNormatividadVO.setRlPrimerApellido(rst.getString("rlPrimerApellido"));
		}
		if (rst.getString("rlSegundoNombre") != null) {
			apteNormatividadVO.setRlSegundoNombre(rst.getString("rlSegundoNombre"));
		}
		if (rst.getString("rlPrimerNombre") != null) {
			apteNormatividadVO.setRlPrimerNombre(rst.getString("rlPrimerNombre"));
		}
		if (rst.getString("rlNumeroIdentificacion") != null) {
			apteNormatividadVO.setRlNumeroIdentificacion(rst.getString("rlNumeroIdentificacion"));
		}
		
		apteNormatividadVO.setRlIdTpIdentificacion(rst.getInt("rlIdTpIdentificacion"));
		if (rst.getString("fax") != null) {
			apteNormatividadVO.setFax(rst.getString("fax"));
		}
		if (rst.getString("extension") != null) {
			apteNormatividadVO.setExtension(rst.getString("extension"));
		}
		if (rst.getString("telefono") != null) {
			apteNormatividadVO.setTelefono(rst.getString("telefono"));
		}
		
		apteNormatividadVO.setIdSoiActividadEcon(rst.getInt("idSoiActividadEcon"));
		apteNormatividadVO.setIdSoiMunicipio(rst.getLong("idSoiMunicipio"));
		if (rst.getString("direccion") != null) {
			apteNormatividadVO.setDireccion(rst.getString("direccion"));
		}
		
		apteNormatividadVO.setIdSoiFormaPresentacion(rst.getInt("idSoiFormaPresentacion"));
		if (rst.getString("codTpPersona") != null) {
			apteNormatividadVO.setCodTpPersona(rst.getString("codTpPersona"));
		}
		
		apteNormatividadVO.setIdSoiTpEmpresa(rst.getInt("idSoiTpEmpresa"));
		apteNormatividadVO.setIdSoiTpAportante(rst.getInt("idSoiTpAportante"));
		apteNormatividadVO.setIdSoiClaseAportante(rst.getInt("idSoiClaseAportante"));
		if (rst.getString("digitoVerificacion") != null) {
			apteNormatividadVO.setDigitoVerificacion(rst.getString("digitoVerificacion"));
		}
		if (rst.getString("numeroIdentificacion") != null) {
			apteNormatividadVO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
		}
		
		apteNormatividadVO.setIdSoiTpIdentificacion(rst.getInt("idSoiTpIdentificacion"));
		if (rst.getString("nombre") != null) {
			apteNormatividadVO.setNombre(rst.getString("nombre"));
		}
		
		apteNormatividadVO.setIdSoiAportante1(rst.getLong("idSoiAportante1"));
		if (rst.getString("causaFinVigencia2") != null) {
			apteNormatividadVO.setCausaFinVigencia2(rst.getString("causaFinVigencia2"));
		}
		if (rst.getTimestamp("fechaFinVigencia2") != null) {
			apteNormatividadVO.setFechaFinVigencia2(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia2")));
		}
		
		apteNormatividadVO.setVigente2(rst.getInt("vigente2"));
		if (rst.getTimestamp("fechaInicioVigencia2") != null) {
			apteNormatividadVO.setFechaInicioVigencia2(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia2")));
		}
		
		if (rst.getString("descripcion") != null) {
			apteNormatividadVO.setDescripcion(rst.getString("descripcion"));
		}
		if (rst.getString("nombreMostrar") != null) {
			apteNormatividadVO.setNombreMostrar(rst.getString("nombreMostrar"));
		}
		if (rst.getString("nombre1") != null) {
			apteNormatividadVO.setNombre1(rst.getString("nombre1"));
		}
		
		// Checked through getString first, so a NULL filial leaves the field unset instead of
		// turning it into 0.
		if (rst.getString("idSoiFilial") != null) {
			apteNormatividadVO.setIdSoiFilial(rst.getLong("idSoiFilial"));
		}
		apteNormatividadVO.setIdSoiNormatividad1(rst.getInt("idSoiNormatividad1"));
		// The getBigDecimal null test tells SQL NULL apart from a real 0 before reading the value
		// as an int.
		if (rst.getBigDecimal("validarFormaPre") != null) {
			apteNormatividadVO.setValidarFormaPre(rst.getInt("validarFormaPre"));
		}
		
	}

	/**
	 * Inserts one row and returns the same VO with the id assigned by the database.
	 */
	public ApteNormatividadVO insertar(ApteNormatividadVO apteNormatividadVO) throws ApplicationException {
		// The id comes from SEQ_SOI_APTE_NORMATIVIDAD.NEXTVAL, so any id already set on the VO is
		// ignored.
		String insert = "INSERT INTO SOI_APTE_NORMATIVIDAD (CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, ID_SOI_NORMATIVIDAD, ID_SOI_APORTANTE, ID_SOI_FILIAL,ID_SOI_APTE_NORMATIVIDAD) VALUES (:causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :idSoiNormatividad, :idSoiAportante,:idSoiFilial,SEQ_SOI_APTE_NORMATIVIDAD.NEXTVAL)";
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = getConnection();
			
			// Naming the key column makes getGeneratedKeys return the sequence value actually used
			// for the new row.
			ps = conn.prepareStatement(insert , new String[] {"ID_SOI_APTE_NORMATIVIDAD"});
			
			bindInsertStatementValues(ps, apteNormatividadVO);
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			
			// If no key row is returned, the VO keeps its previous id.
			if (rst.next()) {
				apteNormatividadVO.setIdSoiApteNormatividad(rst.getLong(1));
			}
			logger.debug("[OracleApteNormatividadDAO.insertar(ApteNormatividadVO)][" + insert + "][" + apteNormatividadVO + "]");
			return apteNormatividadVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleApteNormatividadDAO.insertar(ApteNormatividadVO)][" + insert + "][" + apteNormatividadVO + "]", se);
			// Every SQLException is logged with the SQL and the VO, then rethrown as
			// SystemException with code 0.
			throw new SystemException(0, se);
		} finally {
			// The result set is closed before its statement. A close failure is only logged, so it
			// never replaces the exception from the try block.
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar resultset: ", se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Inserts the whole collection through one statement using Oracle update batching. Ids are not
	 * read back, so the VOs keep their previous id values.
	 */
	public void insertar(Collection<ApteNormatividadVO> elementCollection) throws ApplicationException {
		String insert = "INSERT INTO SOI_APTE_NORMATIVIDAD (CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, ID_SOI_NORMATIVIDAD, ID_SOI_APORTANTE, ID_SOI_FILIAL,ID_SOI_APTE_NORMATIVIDAD) VALUES (:causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :idSoiNormatividad, :idSoiAportante,:idSoiFilial,SEQ_SOI_APTE_NORMATIVIDAD.NEXTVAL)";
		OraclePreparedStatement ps = null;
		try {
		    Connection conn = getConnection();
		    ps = (OraclePreparedStatement) conn.prepareStatement(insert , new String[] {"ID_SOI_APTE_NORMATIVIDAD"});
		    // With the batch size set to the collection size, each executeUpdate queues a row. The
		    // queued rows are sent when that count is reached or when sendBatch runs.
		    ps.setExecuteBatch(elementCollection.size());
		    for (ApteNormatividadVO apteNormatividadVO : elementCollection) {
				bindInsertStatementValues(ps, apteNormatividadVO);
				logger.debug("[OracleApteNormatividadDAO.insertar(Collection<ApteNormatividadVO>)][" + insert + "][" + apteNormatividadVO + "]");
				// Rows are queued in iteration order. The parameters are rebound for every
				// element.
				ps.executeUpdate();
		    }
		    // Sends any rows still queued, so nothing stays unsent when the loop ends.
		    ps.sendBatch();
		} catch (SQLException se) {
			// Unlike the single-row insert, this path does not log the error before wrapping it.
			throw new SystemException(0, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

}
