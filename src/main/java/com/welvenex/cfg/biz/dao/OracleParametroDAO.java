/*
 * Reads and writes rows of the SOI_PARAMETRO table for ParametroVO objects through JDBC, using
 * Oracle named bind variables (:name) set with the setXxxAtName methods of
 * OraclePreparedStatement. Each public method prepares a statement on the connection from
 * getConnection(), fills it through one private bind helper, runs it and closes its own ResultSet
 * and statement in finally, leaving the connection open. Writes upper-case every string field, and
 * reads map rows back through buildVOForSelects, whose column names match the aliases in the
 * SELECT constants. Any SQLException from the main work is logged and rethrown as a
 * SystemException with the general system error code.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.ParametroVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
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

/**
 * Statements are always cast to OraclePreparedStatement, so the connection given to the
 * constructor must come from the Oracle JDBC driver or every method fails with ClassCastException.
 */
public final class OracleParametroDAO extends CommonDAO {

	private static final Logger logger = Logger
			.getLogger(OracleParametroDAO.class.getName());

	/**
	 * The connection is handed to CommonDAO and fetched back with getConnection() in every method.
	 */
	public OracleParametroDAO(final Connection conn) {
		super(conn);
	}

	/**
	 * The primary key is not bound but taken from SEQ_SOI_PARAMETRO.nextval, so callers get the
	 * new id only through the generated-keys lookup in insertar(ParametroVO).
	 */
	private static final String SQL_INS = "INSERT INTO SOI_PARAMETRO "
			+ "(CLASE_PARAMETRO, DESCRIPCION, APLICA_MULTIPLE, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, VIGENTE, "
			+ "FECHA_INICIO_VIGENCIA, TP_DATO, NOMBRE, ID_SOI_PARAMETRO)"
			+ " VALUES "
			+ "(:claseParametro, :descripcion, :aplicaMultiple, :causaFinVigencia, :fechaFinVigencia, :vigente, "
			+ ":fechaInicioVigencia, :tpDato, :nombre, SEQ_SOI_PARAMETRO.nextval)";

	/**
	 * Overwrites all nine data columns, so a null field in the VO writes NULL over the stored
	 * value instead of leaving it unchanged.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_PARAMETRO SET "
			+ "CLASE_PARAMETRO = :claseParametro, DESCRIPCION = :descripcion, APLICA_MULTIPLE = :aplicaMultiple, "
			+ "CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, VIGENTE = :vigente, "
			+ "FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, TP_DATO = :tpDato, NOMBRE = :nombre "
			+ "WHERE ID_SOI_PARAMETRO = :idSoiParametro";

	/**
	 * The column aliases here are the labels read by buildVOForSelects, so renaming one means
	 * changing both.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_PARAMETRO.CLASE_PARAMETRO claseParametro, SOI_PARAMETRO.DESCRIPCION descripcion, SOI_PARAMETRO.APLICA_MULTIPLE aplicaMultiple, "
			+ "SOI_PARAMETRO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_PARAMETRO.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_PARAMETRO.VIGENTE vigente, "
			+ "SOI_PARAMETRO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_PARAMETRO.TP_DATO tpDato, SOI_PARAMETRO.NOMBRE nombre, SOI_PARAMETRO.ID_SOI_PARAMETRO idSoiParametro "
			+ "FROM SOI_PARAMETRO " + "WHERE SOI_PARAMETRO.ID_SOI_PARAMETRO = :idSoiParametro ";

	/**
	 * Binds the nine named parameters of SQL_INS; each field becomes NULL with a matching SQL type
	 * when absent, and strings are upper-cased, so "abc" is stored as "ABC".
	 */
	private void bindInsertStatementValues(final PreparedStatement ps,
			final ParametroVO parametroVO) throws SQLException {
		final OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (parametroVO.getClaseParametro() != null) {
			stm.setIntAtName("claseParametro", parametroVO.getClaseParametro());
		} else {
			stm.setNullAtName("claseParametro", java.sql.Types.NUMERIC);
		}
		if (parametroVO.getDescripcion() != null) {
			stm.setStringAtName("descripcion", parametroVO.getDescripcion()
					.toUpperCase());
		} else {
			stm.setNullAtName("descripcion", java.sql.Types.VARCHAR);
		}
		if (parametroVO.getAplicaMultiple() != null) {
			stm.setIntAtName("aplicaMultiple", parametroVO.getAplicaMultiple());
		} else {
			stm.setNullAtName("aplicaMultiple", java.sql.Types.NUMERIC);
		}
		if (parametroVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", parametroVO
					.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", java.sql.Types.VARCHAR);
		}
		if (parametroVO.getFechaFinVigencia() != null) {
			// Calendar fields are converted to java.sql.Timestamp so the time of day is kept, not
			// only the date.
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter
					.getSqlTimestampFromCalendar(parametroVO
							.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", java.sql.Types.TIMESTAMP);
		}
		if (parametroVO.getVigente() != null) {
			stm.setIntAtName("vigente", parametroVO.getVigente());
		} else {
			stm.setNullAtName("vigente", java.sql.Types.NUMERIC);
		}
		if (parametroVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter
					.getSqlTimestampFromCalendar(parametroVO
							.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", java.sql.Types.TIMESTAMP);
		}
		if (parametroVO.getTpDato() != null) {
			stm
					.setStringAtName("tpDato", parametroVO.getTpDato()
							.toUpperCase());
		} else {
			stm.setNullAtName("tpDato", java.sql.Types.VARCHAR);
		}
		if (parametroVO.getNombre() != null) {
			stm
					.setStringAtName("nombre", parametroVO.getNombre()
							.toUpperCase());
		} else {
			stm.setNullAtName("nombre", java.sql.Types.VARCHAR);
		}
	}

	/**
	 * Same bindings as the insert helper plus idSoiParametro for the WHERE clause.
	 */
	private void bindUpdateStatementValues(final PreparedStatement ps,
			final ParametroVO parametroVO) throws SQLException {
		final OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (parametroVO.getClaseParametro() != null) {
			stm.setIntAtName("claseParametro", parametroVO.getClaseParametro());
		} else {
			stm.setNullAtName("claseParametro", java.sql.Types.NUMERIC);
		}
		if (parametroVO.getDescripcion() != null) {
			stm.setStringAtName("descripcion", parametroVO.getDescripcion()
					.toUpperCase());
		} else {
			stm.setNullAtName("descripcion", java.sql.Types.VARCHAR);
		}
		if (parametroVO.getAplicaMultiple() != null) {
			stm.setIntAtName("aplicaMultiple", parametroVO.getAplicaMultiple());
		} else {
			stm.setNullAtName("aplicaMultiple", java.sql.Types.NUMERIC);
		}
		if (parametroVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", parametroVO
					.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", java.sql.Types.VARCHAR);
		}
		if (parametroVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter
					.getSqlTimestampFromCalendar(parametroVO
							.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", java.sql.Types.TIMESTAMP);
		}
		if (parametroVO.getVigente() != null) {
			stm.setIntAtName("vigente", parametroVO.getVigente());
		} else {
			stm.setNullAtName("vigente", java.sql.Types.NUMERIC);
		}
		if (parametroVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter
					.getSqlTimestampFromCalendar(parametroVO
							.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", java.sql.Types.TIMESTAMP);
		}
		if (parametroVO.getTpDato() != null) {
			stm
					.setStringAtName("tpDato", parametroVO.getTpDato()
							.toUpperCase());
		} else {
			stm.setNullAtName("tpDato", java.sql.Types.VARCHAR);
		}
		if (parametroVO.getNombre() != null) {
			stm
					.setStringAtName("nombre", parametroVO.getNombre()
							.toUpperCase());
		} else {
			stm.setNullAtName("nombre", java.sql.Types.VARCHAR);
		}
		// A null id binds NULL, and "ID_SOI_PARAMETRO = NULL" matches no row, so the update then
		// changes nothing without any error.
		if (parametroVO.getIdSoiParametro() != null) {
			stm.setIntAtName("idSoiParametro", parametroVO.getIdSoiParametro());
		} else {
			stm.setNullAtName("idSoiParametro", java.sql.Types.NUMERIC);
		}
	}

	/**
	 * idSoiParametro must be set; it is unboxed to int, so a null value throws
	 * NullPointerException, which the SQLException handler in findByPk does not catch.
	 */
	private void bindSelectStatementValues(final PreparedStatement ps,
			final ParametroVO parametroVO) throws SQLException {
		final OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setIntAtName("idSoiParametro", parametroVO.getIdSoiParametro());
	}

	/**
	 * Fills a fresh VO from the current row; string and timestamp fields are set only when the
	 * column is not NULL, so they keep the VO's initial values otherwise.
	 */
	private void buildVOForSelects(final ResultSet rst,
			final ParametroVO parametroVO) throws SQLException {
		// getInt returns 0 for SQL NULL, so a NULL CLASE_PARAMETRO, APLICA_MULTIPLE or VIGENTE
		// reads back as 0, not null.
		parametroVO.setClaseParametro(rst.getInt("claseParametro"));
		if (rst.getString("descripcion") != null) {
			parametroVO.setDescripcion(rst.getString("descripcion"));
		}
		parametroVO.setAplicaMultiple(rst.getInt("aplicaMultiple"));
		if (rst.getString("causaFinVigencia") != null) {
			parametroVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}
		if (rst.getTimestamp("fechaFinVigencia") != null) {
			parametroVO.setFechaFinVigencia(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaFinVigencia")));
		}
		parametroVO.setVigente(rst.getInt("vigente"));
		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			parametroVO.setFechaInicioVigencia(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaInicioVigencia")));
		}
		if (rst.getString("tpDato") != null) {
			parametroVO.setTpDato(rst.getString("tpDato"));
		}
		if (rst.getString("nombre") != null) {
			parametroVO.setNombre(rst.getString("nombre"));
		}
		parametroVO.setIdSoiParametro(rst.getInt("idSoiParametro"));
	}

	/**
	 * Inserts one row and writes the sequence-generated id into the given VO, returning that same
	 * object rather than a copy.
	 */
	public ParametroVO insertar(final ParametroVO parametroVO)
			throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		
		try {
			final Connection conn = this.getConnection();
			// Naming ID_SOI_PARAMETRO makes the driver return that column's new value through
			// getGeneratedKeys.
			ps = conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_PARAMETRO"});
			this.bindInsertStatementValues(ps, parametroVO);
			ps.executeUpdate();
			
			rst = ps.getGeneratedKeys();			
			// If no key row comes back, idSoiParametro keeps whatever value the caller had set.
			if (rst.next()) {
				parametroVO.setIdSoiParametro(rst.getInt(1));
			}
			logger.debug("[OracleParametroDAO.insertar(ParametroVO)]["
					+ SQL_INS + "][" + parametroVO + "]");
			return parametroVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleParametroDAO.insertar(ParametroVO)]["
					+ SQL_INS + "][" + parametroVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The ResultSet is closed before its statement; close failures are only logged so they
			// never replace the returned value or the SystemException already in flight.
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
	 * Inserts every element in one Oracle batch; new ids are not read back, so each element's
	 * idSoiParametro stays as the caller left it.
	 */
	public void insertar(final Collection<ParametroVO> elementCollection)
			throws ApplicationException {
		OraclePreparedStatement ps = null;
		try {
			final Connection conn = this.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_PARAMETRO"});
			// With the batch size equal to the element count, each executeUpdate queues a row and
			// the driver sends them together; for three elements, the first two calls queue and
			// the third sends all three.
			ps.setExecuteBatch(elementCollection.size());
			for (final ParametroVO parametroVO : elementCollection) {
				this.bindInsertStatementValues(ps, parametroVO);
				logger.debug("[OracleParametroDAO.insertar(Collection<ParametroVO>)]["
						+ SQL_INS + "][" + parametroVO + "]");
				// Rebinding the same statement for each element is what adds the next row to the
				// pending batch.
				ps.executeUpdate();
			}
			// Sends any rows still queued, so nothing is left unsent when the loop ends.
			ps.sendBatch();
		} catch (SQLException se) {
			// Unlike the other methods, this path rethrows without logging the SQL or the failing
			// element.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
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

	/**
	 * The update count from executeUpdate is ignored, so the same VO is returned whether one row
	 * or none matched its id.
	 */
	public ParametroVO updateByPK(final ParametroVO parametroVO)
			throws ApplicationException {
		PreparedStatement ps = null;
		try {
			final Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			this.bindUpdateStatementValues(ps, parametroVO);
			ps.executeUpdate();
			logger.debug("[OracleParametroDAO.updateByPK(ParametroVO)]["
					+ SQL_UPD_BY_PK + "][" + parametroVO + "]");
			return parametroVO;
		} catch (SQLException se) {
			logger
					.error("[ERROR][OracleParametroDAO.updateByPK(ParametroVO)]["
							+ SQL_UPD_BY_PK + "][" + parametroVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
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

	/**
	 * Only idSoiParametro of the argument is used; the result is a new VO or null when no row has
	 * that id, and the argument itself is never modified.
	 */
	public ParametroVO findByPk(final ParametroVO parametroVO)
			throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		
		ParametroVO parametroVOFound = null;
		try {
			final Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			this.bindSelectStatementValues(ps, parametroVO);
			rst = ps.executeQuery();
			// The id is the primary key, so at most one row is expected and only the first is
			// read.
			if (rst.next()) {
				parametroVOFound = new ParametroVO();
				this.buildVOForSelects(rst, parametroVOFound);
			}
			logger.debug("[OracleParametroDAO.findByPk(ParametroVO)]["
					+ SQL_SEL_BY_PK + "][" + parametroVO + "]");
			return parametroVOFound;
		} catch (SQLException se) {
			logger
					.error("[ERROR][OracleParametroDAO.findByPk(ParametroVO)]["
							+ SQL_SEL_BY_PK + "][" + parametroVO + "]", se);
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

	/**
	 * Selects every row whose VIGENTE equals the bound value, with the same column aliases as
	 * SQL_SEL_BY_PK so buildVOForSelects can read it.
	 */
	private static final String SQL_SEL_PORESTADOVIGENCIA = "SELECT SOI_PARAMETRO.CLASE_PARAMETRO claseParametro, SOI_PARAMETRO.DESCRIPCION descripcion, SOI_PARAMETRO.APLICA_MULTIPLE aplicaMultiple, "
			+ "SOI_PARAMETRO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_PARAMETRO.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_PARAMETRO.VIGENTE vigente, "
			+ "SOI_PARAMETRO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_PARAMETRO.TP_DATO tpDato, SOI_PARAMETRO.NOMBRE nombre, SOI_PARAMETRO.ID_SOI_PARAMETRO idSoiParametro "
			+ "FROM SOI_PARAMETRO "
			+ "WHERE SOI_PARAMETRO.VIGENTE = :VIGENTE ";

	/**
	 * Returns a new ArrayList holding one new VO per matching row in the order the database
	 * returns them; it is empty, never null, when nothing matches.
	 */
	public Collection<ParametroVO> findporEstadoVigencia(
			final ParametroVO parametroVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		
		final Collection<ParametroVO> parametroVOFound = new ArrayList<ParametroVO>();
		try {
			final Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_PORESTADOVIGENCIA);
			this.bindSelectStatementporEstadoVigencia(ps, parametroVO);
			rst = ps.executeQuery();
			while (rst.next()) {
				final ParametroVO parametroVOElement = new ParametroVO();
				this.buildVOForSelects(rst, parametroVOElement);
				parametroVOFound.add(parametroVOElement);
			}
			logger
					.debug("[OracleParametroDAO.findporEstadoVigencia(ParametroVO)]["
							+ SQL_SEL_PORESTADOVIGENCIA + "][" + parametroVO + "]");
			return parametroVOFound;
		} catch (SQLException se) {
			logger
					.error("[ERROR][OracleParametroDAO.findporEstadoVigencia(ParametroVO)]["
							+ SQL_SEL_PORESTADOVIGENCIA + "][" + parametroVO + "]", se);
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

	/**
	 * Only the vigente field of the argument is used.
	 */
	private void bindSelectStatementporEstadoVigencia(
			final PreparedStatement ps, final ParametroVO parametroVO)
			throws SQLException {
		final OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// vigente is unboxed to int, so it must be non-null or a NullPointerException escapes
		// instead of a SystemException.
		stm.setIntAtName("VIGENTE", parametroVO.getVigente());
	}

	/**
	 * Narrows the vigencia query to one CLASE_PARAMETRO as well; both conditions must hold for a
	 * row to be returned.
	 */
	private static final String SQL_SEL_PORCLASEESTADOVIGENCIA = "SELECT SOI_PARAMETRO.CLASE_PARAMETRO claseParametro, SOI_PARAMETRO.DESCRIPCION descripcion, SOI_PARAMETRO.APLICA_MULTIPLE aplicaMultiple, "
			+ "SOI_PARAMETRO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_PARAMETRO.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_PARAMETRO.VIGENTE vigente, "
			+ "SOI_PARAMETRO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_PARAMETRO.TP_DATO tpDato, SOI_PARAMETRO.NOMBRE nombre, SOI_PARAMETRO.ID_SOI_PARAMETRO idSoiParametro "
			+ "FROM SOI_PARAMETRO "
			+ "WHERE SOI_PARAMETRO.VIGENTE = :VIGENTE AND SOI_PARAMETRO.CLASE_PARAMETRO = :CLASE_PARAMETRO ";

	/**
	 * Works like findporEstadoVigencia but binds both vigente and claseParametro from the
	 * argument; an empty list means no row matched both.
	 */
	public Collection<ParametroVO> findporClaseEstadoVigencia(
			final ParametroVO parametroVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		final Collection<ParametroVO> parametroVOFound = new ArrayList<ParametroVO>();
		try {
			final Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_PORCLASEESTADOVIGENCIA);
			this.bindSelectStatementporClaseEstadoVigencia(ps, parametroVO);
			rst = ps.executeQuery();
			while (rst.next()) {
				final ParametroVO parametroVOElement = new ParametroVO();
				this.buildVOForSelects(rst, parametroVOElement);
				parametroVOFound.add(parametroVOElement);
			}
			logger
					.debug("[OracleParametroDAO.findporClaseEstadoVigencia(ParametroVO)]["
							+ SQL_SEL_PORCLASEESTADOVIGENCIA + "]["
							+ parametroVO + "]");
			return parametroVOFound;
		} catch (SQLException se) {
			logger
					.error("[ERROR][OracleParametroDAO.findporClaseEstadoVigencia(ParametroVO)]["
							+ SQL_SEL_PORCLASEESTADOVIGENCIA + "][" + parametroVO + "]", se);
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

	/**
	 * Both named parameters must be bound before executeQuery, or the driver reports a missing
	 * bind as an SQLException.
	 */
	private void bindSelectStatementporClaseEstadoVigencia(
			final PreparedStatement ps, final ParametroVO parametroVO)
			throws SQLException {
		final OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setIntAtName("VIGENTE", parametroVO.getVigente());
		// claseParametro is unboxed to int, so like vigente it must be set in the argument.
		stm.setIntAtName("CLASE_PARAMETRO", parametroVO.getClaseParametro());
	}
}
