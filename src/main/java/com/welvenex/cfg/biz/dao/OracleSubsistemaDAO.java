/*
 * Reads and writes rows of SOI_SUBSISTEMA as SubsistemaVO objects over the connection handed to
 * the constructor and kept by CommonDAO. Each public method prepares one of the four SQL strings
 * below, casts the statement to OraclePreparedStatement so that values can be bound by parameter
 * name, runs it and closes the statement and any result set in its finally block. Writes bind
 * through bindInsertStatementValues or bindUpdateStatementValues, and reads map rows through
 * buildVOForSelects. Every SQLException from a statement is turned into a SystemException carrying
 * the general system code, and no method commits or closes the connection itself.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.SubsistemaVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Each method gets the connection from getConnection(), so the caller controls its lifetime and
 * any transaction around these calls.
 */
public final class OracleSubsistemaDAO extends CommonDAO {
	final static private Logger logger = Logger.getLogger(OracleSubsistemaDAO.class.getName());

	/**
	 * The primary key is bound from the VO like any other column, so the caller must supply
	 * idSoiSubsistema; nothing here generates it.
	 */
	final private static String SQL_INS = "INSERT INTO SOI_SUBSISTEMA (CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, NOMBRE_MOSTRAR, NOMBRE, CODIGO, ID_SOI_SUBSISTEMA) VALUES (:causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :nombreMostrar, :nombre, :codigo, :idSoiSubsistema)";

	/**
	 * Every column except the key is overwritten, so a VO field left null sets that column to NULL
	 * rather than keeping its stored value.
	 */
	final private static String SQL_UPD_BY_PK = "UPDATE SOI_SUBSISTEMA SET CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, NOMBRE_MOSTRAR = :nombreMostrar, NOMBRE = :nombre, CODIGO = :codigo WHERE ID_SOI_SUBSISTEMA = :idSoiSubsistema";

	/**
	 * Column aliases are the camelCase names that buildVOForSelects reads back, so renaming an
	 * alias here breaks the mapping.
	 */
	final private static String SQL_SEL_BY_PK = "SELECT SOI_SUBSISTEMA.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_SUBSISTEMA.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_SUBSISTEMA.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_SUBSISTEMA.VIGENTE vigente, SOI_SUBSISTEMA.NOMBRE_MOSTRAR nombreMostrar, SOI_SUBSISTEMA.NOMBRE nombre, SOI_SUBSISTEMA.CODIGO codigo, SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA idSoiSubsistema FROM SOI_SUBSISTEMA WHERE SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA = :idSoiSubsistema ";

	/**
	 * The placeholder is the uppercase name VIGENTE, which bindSelectStatementsubsistemasVigentes
	 * must use exactly.
	 */
	final private static String SQL_SEL_SUBSISTEMASVIGENTES = "SELECT SOI_SUBSISTEMA.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_SUBSISTEMA.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_SUBSISTEMA.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_SUBSISTEMA.VIGENTE vigente, SOI_SUBSISTEMA.NOMBRE_MOSTRAR nombreMostrar, SOI_SUBSISTEMA.NOMBRE nombre, SOI_SUBSISTEMA.CODIGO codigo, SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA idSoiSubsistema FROM SOI_SUBSISTEMA WHERE SOI_SUBSISTEMA.VIGENTE = :VIGENTE ";
	/**
	 * Constructor con parámetros
	 * @param conn
	 */
	public OracleSubsistemaDAO(Connection conn) {
		super(conn);
	}

	/**
	 * Binds all eight named parameters of SQL_INS; a null field is bound as a typed NULL, and
	 * strings are upper-cased first, so a nombre of "red norte" is stored as "RED NORTE".
	 */
	private void bindInsertStatementValues(PreparedStatement ps, SubsistemaVO subsistemaVO) throws SQLException {
		// The cast throws ClassCastException unless the connection produces Oracle statements,
		// which the setXxxAtName calls require.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (subsistemaVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", subsistemaVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		if (subsistemaVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(subsistemaVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		if (subsistemaVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(subsistemaVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		if (subsistemaVO.getVigente() != null) {
			// The Integer value is unboxed to an int here, which is safe only because of the null
			// check above.
			stm.setIntAtName("vigente", subsistemaVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		if (subsistemaVO.getNombreMostrar() != null) {
			stm.setStringAtName("nombreMostrar", subsistemaVO.getNombreMostrar().toUpperCase());
		} else {
			stm.setNullAtName("nombreMostrar", Types.VARCHAR);
		}
		if (subsistemaVO.getNombre() != null) {
			stm.setStringAtName("nombre", subsistemaVO.getNombre().toUpperCase());
		} else {
			stm.setNullAtName("nombre", Types.VARCHAR);
		}
		if (subsistemaVO.getCodigo() != null) {
			stm.setStringAtName("codigo", subsistemaVO.getCodigo().toUpperCase());
		} else {
			stm.setNullAtName("codigo", Types.VARCHAR);
		}
		if (subsistemaVO.getIdSoiSubsistema() != null) {
			stm.setIntAtName("idSoiSubsistema", subsistemaVO.getIdSoiSubsistema());
		} else {
			stm.setNullAtName("idSoiSubsistema", Types.NUMERIC);
		}
	}

	/**
	 * Binds the same eight names as the insert binder, with the same upper-casing and typed NULLs;
	 * here idSoiSubsistema fills the WHERE clause and picks the row to change.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, SubsistemaVO subsistemaVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (subsistemaVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", subsistemaVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		if (subsistemaVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(subsistemaVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		if (subsistemaVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(subsistemaVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		if (subsistemaVO.getVigente() != null) {
			stm.setIntAtName("vigente", subsistemaVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		if (subsistemaVO.getNombreMostrar() != null) {
			stm.setStringAtName("nombreMostrar", subsistemaVO.getNombreMostrar().toUpperCase());
		} else {
			stm.setNullAtName("nombreMostrar", Types.VARCHAR);
		}
		if (subsistemaVO.getNombre() != null) {
			stm.setStringAtName("nombre", subsistemaVO.getNombre().toUpperCase());
		} else {
			stm.setNullAtName("nombre", Types.VARCHAR);
		}
		if (subsistemaVO.getCodigo() != null) {
			stm.setStringAtName("codigo", subsistemaVO.getCodigo().toUpperCase());
		} else {
			stm.setNullAtName("codigo", Types.VARCHAR);
		}
		if (subsistemaVO.getIdSoiSubsistema() != null) {
			stm.setIntAtName("idSoiSubsistema", subsistemaVO.getIdSoiSubsistema());
		} else {
			stm.setNullAtName("idSoiSubsistema", Types.NUMERIC);
		}
	}

	/**
	 * Binds only the key; the id is unboxed, so a VO with a null id throws NullPointerException
	 * before the query runs.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, SubsistemaVO subsistemaVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setIntAtName("idSoiSubsistema", subsistemaVO.getIdSoiSubsistema());
	}

	/**
	 * Copies one result-set row into the given VO. A NULL string or timestamp column leaves the VO
	 * field as it was, while vigente and idSoiSubsistema are read with getInt, so a NULL there
	 * becomes 0. Strings come back as stored, which is upper case for rows written by this class.
	 */
	private void buildVOForSelects(ResultSet rst, SubsistemaVO subsistemaVO) throws SQLException {
		if (rst.getString("causaFinVigencia") != null) {
			subsistemaVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}
		if (rst.getTimestamp("fechaFinVigencia") != null) {
			// Timestamps are turned back into Calendar values, the reverse of the conversion done
			// while binding.
			subsistemaVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}
		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			subsistemaVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}
		subsistemaVO.setVigente(rst.getInt("vigente"));
		if (rst.getString("nombreMostrar") != null) {
			subsistemaVO.setNombreMostrar(rst.getString("nombreMostrar"));
		}
		if (rst.getString("nombre") != null) {
			subsistemaVO.setNombre(rst.getString("nombre"));
		}
		if (rst.getString("codigo") != null) {
			subsistemaVO.setCodigo(rst.getString("codigo"));
		}
		subsistemaVO.setIdSoiSubsistema(rst.getInt("idSoiSubsistema"));
	}

	/**
	 * Inserts one row and returns the same VO object it was given, with nothing read back from the
	 * database.
	 */
	public SubsistemaVO insertar(SubsistemaVO subsistemaVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_INS);
			bindInsertStatementValues(ps, subsistemaVO);
			ps.executeUpdate();
			// Logged only after executeUpdate returns, so a debug line means the insert ran
			// without an exception.
			logger.debug("[OracleSubsistemaDAO.insertar(SubsistemaVO)][" + SQL_INS + "][" + subsistemaVO + "]");
		}
		catch (SQLException se) {
			logger.error("[ERROR][OracleSubsistemaDAO.insertar(SubsistemaVO)][" + SQL_INS + "][" + subsistemaVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally {
			if (rst != null) {
				try {
					rst.close();
				}
				catch (SQLException se) {
					logger.warn("Excepci?n al cerrar resultset: ", se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				}
				catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
		return subsistemaVO;
	}

	/**
	 * Inserts the whole collection through one statement using Oracle update batching instead of
	 * one round trip per row.
	 */
	public void insertar(Collection<SubsistemaVO> elementCollection) throws ApplicationException {
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS);
			// Sets the batch size to the element count, so the driver queues each executeUpdate
			// and sends them when that many are pending; with three elements, the third call sends
			// all three rows.
			ps.setExecuteBatch(elementCollection.size());
			for (SubsistemaVO subsistemaVO : elementCollection) {
				bindInsertStatementValues(ps, subsistemaVO);
				logger.debug("[OracleSubsistemaDAO.insertar(Collection<SubsistemaVO>)][" + SQL_INS + "][" + subsistemaVO + "]");
				// Rebinding on each pass replaces every parameter, which is why all eight names
				// are bound for every element, nulls included.
				ps.executeUpdate();
			}
			// Sends any rows still queued in the driver, so none are left pending when the
			// statement is closed.
			ps.sendBatch();
		}
		catch (SQLException se) {
			// Unlike the other methods, this path throws without logging the statement or the
			// element being processed.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally {
			if (ps != null) {
				try {
					ps.close();
				}
				catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Updates the row whose key matches the VO and returns that same VO; the affected-row count is
	 * ignored, so a key that matches no row completes without error.
	 */
	public SubsistemaVO updateByPK(SubsistemaVO subsistemaVO) throws ApplicationException {
		PreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, subsistemaVO);
			ps.executeUpdate();
			logger.debug("[OracleSubsistemaDAO.updateByPK(SubsistemaVO)][" + SQL_UPD_BY_PK + "][" + subsistemaVO + "]");
		}
		catch (SQLException se) {
			logger.error("[ERROR][OracleSubsistemaDAO.updateByPK(SubsistemaVO)][" + SQL_UPD_BY_PK + "][" + subsistemaVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally {
			if (ps != null) {
				try {
					ps.close();
				}
				catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
		return subsistemaVO;
	}

	/**
	 * Looks a row up by the key in the given VO and returns a new VO built from it, or null when
	 * no row matches; only the first row of the result is read.
	 */
	public SubsistemaVO findByPk(SubsistemaVO subsistemaVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		SubsistemaVO subsistemaVOFound = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			// Unboxes the key, so the argument must carry a non-null idSoiSubsistema.
			bindSelectStatementValues(ps, subsistemaVO);
			rst = ps.executeQuery();
			if (rst.next()) {
				subsistemaVOFound = new SubsistemaVO();
				buildVOForSelects(rst, subsistemaVOFound);
			}
			logger.debug("[OracleSubsistemaDAO.findByPk(SubsistemaVO)][" + SQL_SEL_BY_PK + "][" + subsistemaVO + "]");
		}
		catch (SQLException se) {
			logger.error("[ERROR][OracleSubsistemaDAO.findByPk(SubsistemaVO)][" + SQL_SEL_BY_PK + "][" + subsistemaVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally {
			if (rst != null) {
				try {
					rst.close();
				}
				catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				}
				catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return subsistemaVOFound;
	}
	/**
	 * Returns every row whose VIGENTE equals the vigente value of the given VO, each mapped into
	 * its own new VO; the list is empty rather than null when nothing matches.
	 */
	public Collection<SubsistemaVO> findsubsistemasVigentes(SubsistemaVO subsistemaVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<SubsistemaVO> subsistemaVOFound = new ArrayList<SubsistemaVO>();
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_SUBSISTEMASVIGENTES);
			bindSelectStatementsubsistemasVigentes(ps, subsistemaVO);
			rst = ps.executeQuery();
			// Each row gets a fresh VO, so a NULL column in one row cannot carry a value over from
			// the row before.
			while (rst.next()) {
				SubsistemaVO subsistemaVOElement = new SubsistemaVO();
				buildVOForSelects(rst, subsistemaVOElement);
				subsistemaVOFound.add(subsistemaVOElement);
			}
			logger.debug("[OracleSubsistemaDAO.findsubsistemasVigentes(SubsistemaVO)][" + SQL_SEL_SUBSISTEMASVIGENTES + "][" + subsistemaVO + "]");
		}
		catch (SQLException se) {
			logger.error("[ERROR][OracleSubsistemaDAO.findsubsistemasVigentes(SubsistemaVO)][" + SQL_SEL_SUBSISTEMASVIGENTES + "][" + subsistemaVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally {
			if (rst != null) {
				try {
					rst.close();
				}
				catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				}
				catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return subsistemaVOFound;
	}
	/**
	 * Binds the VO's vigente as an int; a null vigente throws NullPointerException while unboxing,
	 * before the query runs.
	 */
	private void bindSelectStatementsubsistemasVigentes(PreparedStatement ps, SubsistemaVO subsistemaVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setIntAtName("VIGENTE", subsistemaVO.getVigente());
	}
}
