/*
 * Reads and writes rows of the SOI_DEPARTAMENTO table as DepartamentoVO objects, using the
 * connection passed to the constructor. Insert and update copy VO fields into Oracle named bind
 * parameters through the bind helpers, upper-casing every text value. The selects turn each result
 * row into a fresh VO through buildVOForSelects. New ids come from SEQ_SOI_DEPARTAMENTO and are
 * read back as generated keys only on single-row inserts. Each public method prepares its own
 * statement, closes it and any result set in finally, and wraps an SQLException in a
 * SystemException with the general system code.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.DepartamentoVO;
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
 * Clase OracleDepartamentoDAO
 */
public class OracleDepartamentoDAO extends CommonDAO {
	private static final Logger logger = Logger.getLogger(OracleDepartamentoDAO.class.getName());
	/**
	 * Values are bound by name, so the order of the column list does not matter. The id is never
	 * bound and always takes the next sequence value.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_DEPARTAMENTO (CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, NOMBRE_MOSTRAR, NOMBRE, CODIGO, ID_SOI_DEPARTAMENTO) VALUES (:causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :nombreMostrar, :nombre, :codigo, SEQ_SOI_DEPARTAMENTO.NEXTVAL)";
	/**
	 * All seven data columns are overwritten at once. A null field in the VO therefore writes NULL
	 * rather than keeping the stored value.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_DEPARTAMENTO SET CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, NOMBRE_MOSTRAR = :nombreMostrar, NOMBRE = :nombre, CODIGO = :codigo WHERE ID_SOI_DEPARTAMENTO = :idSoiDepartamento";
	/**
	 * The column aliases are the names buildVOForSelects reads, so renaming an alias here needs
	 * the same change there.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_DEPARTAMENTO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_DEPARTAMENTO.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_DEPARTAMENTO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_DEPARTAMENTO.VIGENTE vigente, SOI_DEPARTAMENTO.NOMBRE_MOSTRAR nombreMostrar, SOI_DEPARTAMENTO.NOMBRE nombre, SOI_DEPARTAMENTO.CODIGO codigo, SOI_DEPARTAMENTO.ID_SOI_DEPARTAMENTO idSoiDepartamento FROM SOI_DEPARTAMENTO WHERE SOI_DEPARTAMENTO.ID_SOI_DEPARTAMENTO = :idSoiDepartamento ORDER BY nombreMostrar, nombre";
    /**
     * Uses the same select list and aliases as SQL_SEL_BY_PK, filtered only on VIGENTE. For
     * example, vigente 1 returns every row with VIGENTE = 1, sorted by nombreMostrar and then
     * nombre.
     */
    private static final String SQL_SEL_CONSULTARDEPARTAMENTOSVIGENTES = "SELECT SOI_DEPARTAMENTO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_DEPARTAMENTO.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_DEPARTAMENTO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_DEPARTAMENTO.VIGENTE vigente, SOI_DEPARTAMENTO.NOMBRE_MOSTRAR nombreMostrar, SOI_DEPARTAMENTO.NOMBRE nombre, SOI_DEPARTAMENTO.CODIGO codigo, SOI_DEPARTAMENTO.ID_SOI_DEPARTAMENTO idSoiDepartamento FROM SOI_DEPARTAMENTO WHERE SOI_DEPARTAMENTO.VIGENTE = :vigente ORDER BY nombreMostrar, nombre";
	/**
	 * Uses the same select list again, filtered on both VIGENTE and CODIGO and returned in the
	 * same name order.
	 */
	private static final String SQL_SEL_CONSULTARDEPTOSPORVIGENCIAYCODIGO = "SELECT SOI_DEPARTAMENTO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_DEPARTAMENTO.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_DEPARTAMENTO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_DEPARTAMENTO.VIGENTE vigente, SOI_DEPARTAMENTO.NOMBRE_MOSTRAR nombreMostrar, SOI_DEPARTAMENTO.NOMBRE nombre, SOI_DEPARTAMENTO.CODIGO codigo, SOI_DEPARTAMENTO.ID_SOI_DEPARTAMENTO idSoiDepartamento FROM SOI_DEPARTAMENTO WHERE SOI_DEPARTAMENTO.VIGENTE = :vigente AND SOI_DEPARTAMENTO.CODIGO = :codigo ORDER BY nombreMostrar, nombre";

	/**
	 * Constructor de la clase com.welvenex.cfg.biz.dao.OracleDepartamentoDAO
	 *
	 * @param conn
	 */
	public OracleDepartamentoDAO(Connection conn) {
		// Hands the connection to CommonDAO, and every method gets it back through getConnection.
		// No method here closes it, so its lifetime belongs to the caller.
		super(conn);
	}

	/**
	 * Binds the seven data parameters of SQL_INS by name through the Oracle statement interface,
	 * so the cast fails unless ps comes from the Oracle driver. A null field is bound as a typed
	 * SQL NULL. A non-null string is upper-cased first, so nombre "Centro" is stored as "CENTRO".
	 */
	private void bindInsertStatementValues(PreparedStatement ps, DepartamentoVO departamentoVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// Bindeo causaFinVigencia
		if (departamentoVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", departamentoVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}

		// Bindeo fechaFinVigencia
		if (departamentoVO.getFechaFinVigencia() != null) {
			// CalendarConverter turns the VO's Calendar into the java.sql.Timestamp the bind call
			// needs.
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter
					.getSqlTimestampFromCalendar(departamentoVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}

		// Bindeo fechaInicioVigencia
		if (departamentoVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter
					.getSqlTimestampFromCalendar(departamentoVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}

		// Bindeo vigente
		if (departamentoVO.getVigente() != null) {
			// vigente is a boxed value unboxed into an int bind. The null branch keeps the
			// unboxing from running on null.
			stm.setIntAtName("vigente", departamentoVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}

		// Bindeo nombreMostrar
		if (departamentoVO.getNombreMostrar() != null) {
			stm.setStringAtName("nombreMostrar", departamentoVO.getNombreMostrar().toUpperCase());
		} else {
			stm.setNullAtName("nombreMostrar", Types.VARCHAR);
		}

		// Bindeo nombre
		if (departamentoVO.getNombre() != null) {
			stm.setStringAtName("nombre", departamentoVO.getNombre().toUpperCase());
		} else {
			stm.setNullAtName("nombre", Types.VARCHAR);
		}

		// Bindeo codigo
		if (departamentoVO.getCodigo() != null) {
			stm.setStringAtName("codigo", departamentoVO.getCodigo().toUpperCase());
		} else {
			stm.setNullAtName("codigo", Types.VARCHAR);
		}

	}

	/**
	 * Makes the same bindings as bindInsertStatementValues, plus idSoiDepartamento for the WHERE
	 * clause, so both helpers must change together when a column is added. A null id binds NULL,
	 * and ID_SOI_DEPARTAMENTO = NULL matches no row, so the update then changes nothing.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, DepartamentoVO departamentoVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// Bindeo causaFinVigencia
		if (departamentoVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", departamentoVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}

		// Bindeo fechaFinVigencia
		if (departamentoVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter
					.getSqlTimestampFromCalendar(departamentoVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}

		// Bindeo fechaInicioVigencia
		if (departamentoVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter
					.getSqlTimestampFromCalendar(departamentoVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}

		// Bindeo vigente
		if (departamentoVO.getVigente() != null) {
			stm.setIntAtName("vigente", departamentoVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}

		// Bindeo nombreMostrar
		if (departamentoVO.getNombreMostrar() != null) {
			stm.setStringAtName("nombreMostrar", departamentoVO.getNombreMostrar().toUpperCase());
		} else {
			stm.setNullAtName("nombreMostrar", Types.VARCHAR);
		}

		// Bindeo nombre
		if (departamentoVO.getNombre() != null) {
			stm.setStringAtName("nombre", departamentoVO.getNombre().toUpperCase());
		} else {
			stm.setNullAtName("nombre", Types.VARCHAR);
		}

		// Bindeo codigo
		if (departamentoVO.getCodigo() != null) {
			stm.setStringAtName("codigo", departamentoVO.getCodigo().toUpperCase());
		} else {
			stm.setNullAtName("codigo", Types.VARCHAR);
		}

		// Bindeo idSoiDepartamento
		if (departamentoVO.getIdSoiDepartamento() != null) {
			stm.setIntAtName("idSoiDepartamento", departamentoVO.getIdSoiDepartamento());
		} else {
			stm.setNullAtName("idSoiDepartamento", Types.NUMERIC);
		}

	}

	/**
	 * Binds only the primary key. The VO's id must be set, because a null would fail when unboxed
	 * for setIntAtName.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, DepartamentoVO departamentoVO)
			throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setIntAtName("idSoiDepartamento", departamentoVO.getIdSoiDepartamento());
	}

	/**
	 * Copies one row into the given VO by alias. Text and timestamp fields are set only when the
	 * column is not NULL; otherwise the VO keeps whatever it already held. vigente and
	 * idSoiDepartamento are always set, and JDBC getInt yields 0 for a NULL column, so a NULL
	 * VIGENTE reads back as 0.
	 */
	private void buildVOForSelects(ResultSet rst, DepartamentoVO departamentoVO) throws SQLException {
		if (rst.getString("causaFinVigencia") != null) {
			departamentoVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}

		if (rst.getTimestamp("fechaFinVigencia") != null) {
			departamentoVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst
					.getTimestamp("fechaFinVigencia")));
		}

		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			departamentoVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst
					.getTimestamp("fechaInicioVigencia")));
		}

		departamentoVO.setVigente(rst.getInt("vigente"));

		if (rst.getString("nombreMostrar") != null) {
			departamentoVO.setNombreMostrar(rst.getString("nombreMostrar"));
		}

		if (rst.getString("nombre") != null) {
			departamentoVO.setNombre(rst.getString("nombre"));
		}

		if (rst.getString("codigo") != null) {
			departamentoVO.setCodigo(rst.getString("codigo"));
		}

		departamentoVO.setIdSoiDepartamento(rst.getInt("idSoiDepartamento"));
	}

	/**
	 * Inserts one row, writes the sequence-generated id into the same VO and returns that VO. If
	 * the driver returns no key row, the id is left as it was.
	 */
	public DepartamentoVO insertar(DepartamentoVO departamentoVO) throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;

		try {

			Connection conn = getConnection();

			// Naming ID_SOI_DEPARTAMENTO makes getGeneratedKeys return that column, which holds
			// the value produced by SEQ_SOI_DEPARTAMENTO.NEXTVAL.
			ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_DEPARTAMENTO"});
			bindInsertStatementValues(ps, departamentoVO);
			ps.executeUpdate();

			rst = ps.getGeneratedKeys();
			if (rst.next()) {
				departamentoVO.setIdSoiDepartamento(rst.getInt(1));
			}

			// The debug line is written only after a successful insert, so the logged VO already
			// shows its new id.
			logger.debug("[OracleDepartamentoDAO.insertar(DepartamentoVO)]" + "[" + SQL_INS + "]" + "["
					+ departamentoVO + "]");

			return departamentoVO;

		} catch (SQLException se) {
			logger.error("[ERROR][OracleDepartamentoDAO.insertar(DepartamentoVO)]" + "[" + SQL_INS + "]" + "["
								+ departamentoVO + "]", se);
			// Callers see only the SystemException, with the SQLException kept as its cause. The
			// finally block still closes the result set and statement on this path.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Close failures are only logged as warnings, so they never replace the result or the
			// exception already in flight.
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepción al cerrar resultset: ", se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepción al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Inserts every element through Oracle update batching, with the batch size equal to the
	 * collection size, so the driver holds rows until the batch is full. Generated keys are not
	 * read here, so each VO keeps the id it had.
	 */
	public void insertar(Collection<DepartamentoVO> elementCollection) throws ApplicationException {
		OraclePreparedStatement ps = null;
		
		try {

			Connection conn = getConnection();
			
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_DEPARTAMENTO"});
			// For a collection of three, the first two executeUpdate calls queue their rows. The
			// third reaches the batch size and sends all three together.
			ps.setExecuteBatch(elementCollection.size());
			for (DepartamentoVO departamentoVO : elementCollection) {
				bindInsertStatementValues(ps, departamentoVO);
				
				logger.debug("[OracleDepartamentoDAO.insertar(Collection<DepartamentoVO>)]" + "[" + SQL_INS + "]" + "["
					+ departamentoVO + "]");
				ps.executeUpdate();
			}	

			// Sends whatever is still queued before the statement is closed in finally.
			ps.sendBatch();

		} catch (SQLException se) {
			// An SQLException from any element ends the loop, and the elements after it are never
			// bound.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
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
	
	/**
	 * Updates the row whose id is in the VO and returns the same VO unchanged. The affected-row
	 * count is not checked, so an id with no matching row completes without an error.
	 */
	public DepartamentoVO updateByPK(DepartamentoVO departamentoVO) throws ApplicationException {

		PreparedStatement ps = null;

		try {

			Connection conn = getConnection();

			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, departamentoVO);
			ps.executeUpdate();

			// The log line is written after executeUpdate returns, so it appears only when the
			// statement ran without an SQLException.
			logger.debug("[OracleDepartamentoDAO.updateByPK(DepartamentoVO)]" + "[" + SQL_UPD_BY_PK + "]" + "["
					+ departamentoVO + "]");

			return departamentoVO;

		} catch (SQLException se) {
			logger.error("[ERROR][OracleDepartamentoDAO.updateByPK(DepartamentoVO)]" + "[" + SQL_UPD_BY_PK + "]" + "["
					+ departamentoVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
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

	/**
	 * Returns a new VO built from the first matching row, or null when no row has that id. The
	 * input VO only supplies the id and is never modified.
	 */
	public DepartamentoVO findByPk(DepartamentoVO departamentoVO) throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;
		DepartamentoVO departamentoVOFound = null;

		try {

			Connection conn = getConnection();

			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, departamentoVO);
			rst = ps.executeQuery();

			// Only the first row is read, even if the query were to return several.
			if (rst.next()) {
				departamentoVOFound = new DepartamentoVO();
				buildVOForSelects(rst, departamentoVOFound);
			}

			logger.debug("[OracleDepartamentoDAO.findByPk(DepartamentoVO)]" + "[" + SQL_SEL_BY_PK + "]" + "["
					+ departamentoVO + "]");

			return departamentoVOFound;

		} catch (SQLException se) {
			logger.error("[ERROR][OracleDepartamentoDAO.findByPk(DepartamentoVO)]" + "[" + SQL_SEL_BY_PK + "]" + "["
					+ departamentoVO + "]", se);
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
	 * Returns every row whose VIGENTE equals the VO's vigente, each in its own new VO. When
	 * nothing matches, the result is an empty list, not null.
	 */
	public Collection<DepartamentoVO> findconsultarDepartamentosVigentes(DepartamentoVO departamentoVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		// The list is created before the query, so the return value is never null on a normal
		// return.
		Collection<DepartamentoVO> departamentoVOFound = new ArrayList<DepartamentoVO>();
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_CONSULTARDEPARTAMENTOSVIGENTES);
			bindSelectStatementconsultarDepartamentosVigentes(ps, departamentoVO);
			rst = ps.executeQuery();
			while (rst.next()) {
				DepartamentoVO departamentoVOElement = new DepartamentoVO();
				buildVOForSelects(rst, departamentoVOElement);
				departamentoVOFound.add(departamentoVOElement);
			}
			logger.debug("[OracleDepartamentoDAO.findconsultarDepartamentosVigentes(DepartamentoVO)]" + "[" + SQL_SEL_CONSULTARDEPARTAMENTOSVIGENTES + "]" + "[" + departamentoVO + "]");
			return departamentoVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleDepartamentoDAO.findconsultarDepartamentosVigentes(DepartamentoVO)]" + "[" + SQL_SEL_CONSULTARDEPARTAMENTOSVIGENTES + "]" + "[" + departamentoVO + "]", se);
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
 * Binds only the vigente filter. The VO's vigente must be non-null, because it is unboxed for
 * setIntAtName.
 */
private void bindSelectStatementconsultarDepartamentosVigentes(PreparedStatement ps, DepartamentoVO departamentoVO) throws SQLException {
	OraclePreparedStatement stm = (OraclePreparedStatement) ps;
	stm.setIntAtName("vigente", departamentoVO.getVigente());
}


	/**
	 * Works like findconsultarDepartamentosVigentes, but also filters on the code. The VO supplies
	 * both vigente and codigo, and the result is an empty list when nothing matches.
	 */
	public Collection<DepartamentoVO> findConsultarDeptosPorVigenciaYCodigo(DepartamentoVO departamentoVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<DepartamentoVO> departamentoVOFound = new ArrayList<DepartamentoVO>();
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_CONSULTARDEPTOSPORVIGENCIAYCODIGO);
			bindSelectStatementConsultarDeptosPorVigenciaYCodigo(ps, departamentoVO);
			rst = ps.executeQuery();
			// Each row gets its own new VO, so the elements in the list never share state.
			while (rst.next()) {
				DepartamentoVO departamentoVOElement = new DepartamentoVO();
				buildVOForSelects(rst, departamentoVOElement);
				departamentoVOFound.add(departamentoVOElement);
			}
			logger.debug("[OracleDepartamentoDAO.findConsultarDeptosPorVigenciaYCodigo(DepartamentoVO)]" + "[" + SQL_SEL_CONSULTARDEPTOSPORVIGENCIAYCODIGO + "]" + "[" + departamentoVO + "]");
			return departamentoVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleDepartamentoDAO.findConsultarDeptosPorVigenciaYCodigo(DepartamentoVO)]" + "[" + SQL_SEL_CONSULTARDEPTOSPORVIGENCIAYCODIGO + "]" + "[" + departamentoVO + "]", se);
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
 * Binds both named filters of SQL_SEL_CONSULTARDEPTOSPORVIGENCIAYCODIGO on the Oracle statement.
 */
private void bindSelectStatementConsultarDeptosPorVigenciaYCodigo(PreparedStatement ps, DepartamentoVO departamentoVO) throws SQLException {
	OraclePreparedStatement stm = (OraclePreparedStatement) ps;
	// The code is upper-cased before binding, matching how insert and update store codes. A null
	// vigente or codigo makes the unboxing or lookup fail before any query runs.
	stm.setIntAtName("vigente", departamentoVO.getVigente());
	stm.setStringAtName("codigo", departamentoVO.getCodigo() != null ? departamentoVO.getCodigo().toUpperCase() : null);
}


}
