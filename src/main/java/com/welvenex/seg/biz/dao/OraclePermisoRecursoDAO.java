/*
 * Reads and writes rows of SEG_PERMISO_RECURSO through the Oracle JDBC connection returned by
 * CommonDAO.getConnection. Each public method prepares one SQL constant, fills its named
 * placeholders with a private bind helper, runs it, and then closes its own statement and result
 * set. The connection is left open for the caller. Inserts take the primary key from
 * SEQ_SEG_PERMISO_RECURSO, and findByPk builds a new VO from the aliased columns. Each
 * SQLException becomes a SystemException with the general system code.
 */
package com.welvenex.seg.biz.dao;

import com.welvenex.seg.biz.model.PermisoRecursoVO;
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
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Clase Oracle DAO de PermisoRecursoVO
 * 
 */
public final class OraclePermisoRecursoDAO extends CommonDAO {
	/**
	 * Shared by all instances; the debug lines write the whole VO, so they are only visible when
	 * this logger is at DEBUG level.
	 */
	private static final Logger logger = Logger.getLogger(OraclePermisoRecursoDAO.class.getName());

	/**
	 * The :name placeholders are Oracle named parameters, bound by name through
	 * OraclePreparedStatement rather than by position. The key column takes
	 * SEQ_SEG_PERMISO_RECURSO.NEXTVAL, so no id from the VO is ever bound here.
	 */
	private static final String SQL_INS =
		"INSERT INTO SEG_PERMISO_RECURSO (CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, " + 
		"ID_SEG_RECURSO, ID_SEG_PERMISO, ID_SEG_PERMISO_RECURSO) " +
		"VALUES (:causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, " +
		":idSegRecurso, :idSegPermiso, SEQ_SEG_PERMISO_RECURSO.NEXTVAL)";
	/**
	 * Overwrites every data column of the matched row. A null field in the VO therefore stores
	 * NULL; it does not keep the old value.
	 */
	private static final String SQL_UPD_BY_PK =
		"UPDATE SEG_PERMISO_RECURSO SET CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, " + 
		"VIGENTE = :vigente, ID_SEG_RECURSO = :idSegRecurso, ID_SEG_PERMISO = :idSegPermiso WHERE ID_SEG_PERMISO_RECURSO = :idSegPermisoRecurso";
	/**
	 * The aliases match the labels that buildVOForSelects reads. The join to SEG_RECURSO and
	 * SEG_PERMISO is an inner join, so a row whose resource or permission id has no match in those
	 * tables is not returned.
	 */
	private static final String SQL_SEL_BY_PK =
		"SELECT SEG_PERMISO_RECURSO.CAUSA_FIN_VIGENCIA causaFinVigencia, SEG_PERMISO_RECURSO.FECHA_FIN_VIGENCIA fechaFinVigencia, " + 
		"SEG_PERMISO_RECURSO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SEG_PERMISO_RECURSO.VIGENTE vigente, " + 
		"SEG_PERMISO_RECURSO.ID_SEG_RECURSO idSegRecurso, SEG_PERMISO_RECURSO.ID_SEG_PERMISO idSegPermiso, " + 
		"SEG_PERMISO_RECURSO.ID_SEG_PERMISO_RECURSO idSegPermisoRecurso " + 
		"FROM SEG_PERMISO_RECURSO, SEG_RECURSO, SEG_PERMISO WHERE SEG_PERMISO_RECURSO.ID_SEG_RECURSO = SEG_RECURSO.ID_SEG_RECURSO " +
		"AND SEG_PERMISO_RECURSO.ID_SEG_PERMISO = SEG_PERMISO.ID_SEG_PERMISO " + 
		"AND SEG_PERMISO_RECURSO.ID_SEG_PERMISO_RECURSO = :idSegPermisoRecurso ";

	/**
	 * Constructor de la clase
	 * 
	 * @param conn
	 */
	public OraclePermisoRecursoDAO(Connection conn) {
		super(conn);
	}

	/**
	 * Hace bind de los datos del VO a un prepared statement en la inserción
	 * 
	 * @param ps
	 * @param permisoRecursoVO
	 * @throws SQLException
	 */
	private void bindInsertStatementValues(PreparedStatement ps,
			PermisoRecursoVO permisoRecursoVO) throws SQLException {
		// The cast needs the Oracle driver's statement class, because the named-parameter setters
		// exist only there. Any other driver fails here with ClassCastException.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (permisoRecursoVO.getCausaFinVigencia() != null) {
			// The cause is stored upper-cased, so a VO holding "baja" is written as "BAJA".
			stm.setStringAtName("causaFinVigencia", permisoRecursoVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", java.sql.Types.VARCHAR);
		}
		if (permisoRecursoVO.getFechaFinVigencia() != null) {
			// CalendarConverter turns the Calendar into a java.sql.Timestamp, so the time of day
			// is kept along with the date.
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(permisoRecursoVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", java.sql.Types.TIMESTAMP);
		}
		if (permisoRecursoVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(permisoRecursoVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", java.sql.Types.TIMESTAMP);
		}
		if (permisoRecursoVO.getVigente() != null) {
			// Auto-unboxing is safe here only because of the null check above. A null value takes
			// the else branch and binds a typed NULL instead.
			stm.setIntAtName("vigente", permisoRecursoVO.getVigente());
		} else {
			stm.setNullAtName("vigente", java.sql.Types.NUMERIC);
		}
		if (permisoRecursoVO.getIdSegRecurso() != null) {
			stm.setLongAtName("idSegRecurso", permisoRecursoVO.getIdSegRecurso());
		} else {
			stm.setNullAtName("idSegRecurso", java.sql.Types.NUMERIC);
		}
		if (permisoRecursoVO.getIdSegPermiso() != null) {
			stm.setLongAtName("idSegPermiso", permisoRecursoVO.getIdSegPermiso());
		} else {
			stm.setNullAtName("idSegPermiso", java.sql.Types.NUMERIC);
		}
	}

	/**
	 * Hace bind de los datos del VO a un prepared statement en la actualización
	 * 
	 * @param ps
	 * @param permisoRecursoVO
	 * @throws SQLException
	 */
	private void bindUpdateStatementValues(PreparedStatement ps,
			PermisoRecursoVO permisoRecursoVO) throws SQLException {
		// Binds the same six data fields as bindInsertStatementValues, plus the key used by the
		// WHERE clause of SQL_UPD_BY_PK.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (permisoRecursoVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", permisoRecursoVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", java.sql.Types.VARCHAR);
		}
		if (permisoRecursoVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(permisoRecursoVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", java.sql.Types.TIMESTAMP);
		}
		if (permisoRecursoVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(permisoRecursoVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", java.sql.Types.TIMESTAMP);
		}
		if (permisoRecursoVO.getVigente() != null) {
			stm.setIntAtName("vigente", permisoRecursoVO.getVigente());
		} else {
			stm.setNullAtName("vigente", java.sql.Types.NUMERIC);
		}
		if (permisoRecursoVO.getIdSegRecurso() != null) {
			stm.setLongAtName("idSegRecurso", permisoRecursoVO.getIdSegRecurso());
		} else {
			stm.setNullAtName("idSegRecurso", java.sql.Types.NUMERIC);
		}
		if (permisoRecursoVO.getIdSegPermiso() != null) {
			stm.setLongAtName("idSegPermiso", permisoRecursoVO.getIdSegPermiso());
		} else {
			stm.setNullAtName("idSegPermiso", java.sql.Types.NUMERIC);
		}
		if (permisoRecursoVO.getIdSegPermisoRecurso() != null) {
			stm.setLongAtName("idSegPermisoRecurso", permisoRecursoVO.getIdSegPermisoRecurso());
		} else {
			// With a null key, the statement's WHERE clause compares against NULL, which matches
			// no row, so the update changes nothing.
			stm.setNullAtName("idSegPermisoRecurso", java.sql.Types.NUMERIC);
		}
	}

	/**
	 * Hace bind de los datos del VO a un prepared statement en las búsquedas
	 * 
	 * @param ps
	 * @param permisoRecursoVO
	 * @throws SQLException
	 */
	private void bindSelectStatementValues(PreparedStatement ps,
			PermisoRecursoVO permisoRecursoVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// Only the key is bound. Unlike the other helpers there is no null check, so
		// getIdSegPermisoRecurso must be set: a null Long fails with NullPointerException while
		// unboxing to long.
		stm.setLongAtName("idSegPermisoRecurso", permisoRecursoVO.getIdSegPermisoRecurso());
	}

	/**
	 * Construye el VO en las consultas
	 * 
	 * @param rst
	 * @param permisoRecursoVO
	 * @throws SQLException
	 */
	private void buildVOForSelects(ResultSet rst, PermisoRecursoVO permisoRecursoVO)
			throws SQLException {
		// A SQL NULL leaves the VO field unset. On a freshly built VO from findByPk that means it
		// stays at its initial value.
		if(rst.getString("causaFinVigencia") != null) {
			permisoRecursoVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}
		
		if(rst.getTimestamp("fechaFinVigencia") != null) {
			permisoRecursoVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}
		
		if(rst.getTimestamp("fechaInicioVigencia") != null) {
			permisoRecursoVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}
		
		// Unlike the fields above, there is no null check. JDBC getInt and getLong return 0 for
		// SQL NULL, so a NULL VIGENTE or id column arrives in the VO as 0.
		permisoRecursoVO.setVigente(rst.getInt("vigente"));
		
		permisoRecursoVO.setIdSegRecurso(rst.getLong("idSegRecurso"));
		
		permisoRecursoVO.setIdSegPermiso(rst.getLong("idSegPermiso"));
		
		permisoRecursoVO.setIdSegPermisoRecurso(rst.getLong("idSegPermisoRecurso"));
	}
	
	/**
	 * Almacena una PermisoRecursoVO.
	 * 
	 * @param permisoRecursoVO a crear.
	 * @return PermisoRecursoVO
	 * @throws ApplicationException
	 */
	public PermisoRecursoVO insertar(PermisoRecursoVO permisoRecursoVO) throws ApplicationException {
		
		PreparedStatement ps = null;
		ResultSet rst = null;
		
		try {
			
			Connection conn = this.getConnection();
			// Naming ID_SEG_PERMISO_RECURSO asks the driver to return the value that NEXTVAL
			// produced. Without it, getGeneratedKeys would not hold the new key.
			ps = conn.prepareStatement(SQL_INS, new String[] {"ID_SEG_PERMISO_RECURSO"});
			bindInsertStatementValues(ps, permisoRecursoVO);
			ps.executeUpdate();
			
			rst = ps.getGeneratedKeys();
			
			// When no key row comes back, the VO's id is left as it was.
			if (rst.next()) {
				permisoRecursoVO.setIdSegPermisoRecurso(rst.getLong(1));
			}
			
			logger.debug("[OraclePermisoRecursoDAO.insertar(PermisoRecursoVO)][INSERT INTO SEG_PERMISO_RECURSO (CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, ID_SEG_RECURSO, ID_SEG_PERMISO, ID_SEG_PERMISO_RECURSO) VALUES (:causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :idSegRecurso, :idSegPermiso, SEQ_SEG_PERMISO_RECURSO.NEXTVAL)][" + permisoRecursoVO + "]");
			
			// Returns the same object it was given, now holding the generated id.
			return permisoRecursoVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePermisoRecursoDAO.insertar(PermisoRecursoVO)][INSERT INTO SEG_PERMISO_RECURSO (CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, ID_SEG_RECURSO, ID_SEG_PERMISO, ID_SEG_PERMISO_RECURSO) VALUES (:causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :idSegRecurso, :idSegPermiso, SEQ_SEG_PERMISO_RECURSO.NEXTVAL)][" + permisoRecursoVO + "]", se);
			// Wrapped as an unchecked SystemException, the failure is logged once above with the
			// SQL and the VO text.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);			
		} finally {
			// Closed in reverse order of opening. Each close has its own try so a failure closing
			// the result set still lets the statement close.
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
	 * Almacena N PermisoRecursoVO
	 * 
	 * @param elementCollection a insertar.
	 * @throws ApplicationException
	 */
	public void insertar(Collection<PermisoRecursoVO> elementCollection) throws ApplicationException {
		
		OraclePreparedStatement ps = null;
		
		try {
			
			Connection conn = this.getConnection();
			// Generated keys are requested, but this method never reads them. The VOs in the
			// collection keep whatever id they had.
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] {"ID_SEG_PERMISO_RECURSO"});
			// Oracle update batching: setting the batch size to the collection size makes each
			// executeUpdate below queue its row instead of sending it. For example, with 3
			// elements, rows 1 and 2 are queued and the third call reaches the size and sends all
			// 3.
			ps.setExecuteBatch(elementCollection.size());
			
			// The same statement is reused for every element; each bind overwrites all six
			// parameters of the previous row before it is queued.
			for (PermisoRecursoVO permisoRecursoVO : elementCollection) {
				bindInsertStatementValues(ps, permisoRecursoVO);
				
				logger.debug("[OraclePermisoRecursoDAO.insertar(Collection<PermisoRecursoVO>)][INSERT INTO SEG_PERMISO_RECURSO (CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, ID_SEG_RECURSO, ID_SEG_PERMISO, ID_SEG_PERMISO_RECURSO) VALUES (:causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :idSegRecurso, :idSegPermiso, SEQ_SEG_PERMISO_RECURSO.NEXTVAL)][" + permisoRecursoVO + "]");
				ps.executeUpdate();
			}
			
			// Sends any rows still queued. With a full batch already sent by the last
			// executeUpdate, there is nothing left to send.
			ps.sendBatch();
			
		} catch (SQLException se) {
			// No error is logged on this path; only the wrapped exception carries the cause.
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
	 * Actualiza una PermisoRecursoVO por el PK
	 * 
	 * @param permisoRecursoVO a actualizar.
	 * @return PermisoRecursoVO
	 * @throws ApplicationException
	 */
	public PermisoRecursoVO updateByPK(PermisoRecursoVO permisoRecursoVO) throws ApplicationException {
		
		PreparedStatement ps = null;
		
		try {
			
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, permisoRecursoVO);
			// The affected-row count is not checked. A key that matches no row still returns the
			// VO as if it had been updated.
			ps.executeUpdate();
			logger.debug("[OraclePermisoRecursoDAO.updateByPK(PermisoRecursoVO)][UPDATE SEG_PERMISO_RECURSO SET CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, ID_SEG_RECURSO = :idSegRecurso, ID_SEG_PERMISO = :idSegPermiso WHERE ID_SEG_PERMISO_RECURSO = :idSegPermisoRecurso][" + permisoRecursoVO + "]");
			// Returns the caller's own VO unchanged, not a re-read of the stored row; the cause as
			// stored upper-cased is not copied back.
			return permisoRecursoVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePermisoRecursoDAO.updateByPK(PermisoRecursoVO)][UPDATE SEG_PERMISO_RECURSO SET CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, ID_SEG_RECURSO = :idSegRecurso, ID_SEG_PERMISO = :idSegPermiso WHERE ID_SEG_PERMISO_RECURSO = :idSegPermisoRecurso][" + permisoRecursoVO + "]", se);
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
	 * Busca en BBDD una PermisoRecursoVO por su PK
	 * 
	 * @param permisoRecursoVO a buscar.
	 * @return PermisoRecursoVO
	 * @throws ApplicationException
	 */
	public PermisoRecursoVO findByPk(PermisoRecursoVO permisoRecursoVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		// Stays null when no row matches, so callers must handle a null result rather than an
		// exception.
		PermisoRecursoVO permisoRecursoVOFound = null;
		
		try {
			
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, permisoRecursoVO);
			rst = ps.executeQuery();
			
			// At most one row is read, since the key identifies a single SEG_PERMISO_RECURSO row.
			if (rst.next()) {
				// A new VO is filled from the query, so the argument object is only used as the
				// source of the key and is never modified.
				permisoRecursoVOFound = new PermisoRecursoVO();
				buildVOForSelects(rst, permisoRecursoVOFound);
			}
			logger.debug("[OraclePermisoRecursoDAO.findByPk(PermisoRecursoVO)][SELECT SEG_PERMISO_RECURSO.CAUSA_FIN_VIGENCIA causaFinVigencia, SEG_PERMISO_RECURSO.FECHA_FIN_VIGENCIA fechaFinVigencia, SEG_PERMISO_RECURSO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SEG_PERMISO_RECURSO.VIGENTE vigente, SEG_PERMISO_RECURSO.ID_SEG_RECURSO idSegRecurso, SEG_PERMISO_RECURSO.ID_SEG_PERMISO idSegPermiso, SEG_PERMISO_RECURSO.ID_SEG_PERMISO_RECURSO idSegPermisoRecurso FROM SEG_PERMISO_RECURSO WHERE SEG_PERMISO_RECURSO.ID_SEG_RECURSO = SEG_RECURSO.ID_SEG_RECURSO AND SEG_PERMISO_RECURSO.ID_SEG_PERMISO = SEG_PERMISO.ID_SEG_PERMISO AND SEG_PERMISO_RECURSO.ID_SEG_PERMISO_RECURSO = :idSegPermisoRecurso ][" + permisoRecursoVO + "]");
			
			return permisoRecursoVOFound;
		}catch (SQLException se) {
			logger.error("[ERROR][OraclePermisoRecursoDAO.findByPk(PermisoRecursoVO)][SELECT SEG_PERMISO_RECURSO.CAUSA_FIN_VIGENCIA causaFinVigencia, SEG_PERMISO_RECURSO.FECHA_FIN_VIGENCIA fechaFinVigencia, SEG_PERMISO_RECURSO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SEG_PERMISO_RECURSO.VIGENTE vigente, SEG_PERMISO_RECURSO.ID_SEG_RECURSO idSegRecurso, SEG_PERMISO_RECURSO.ID_SEG_PERMISO idSegPermiso, SEG_PERMISO_RECURSO.ID_SEG_PERMISO_RECURSO idSegPermisoRecurso FROM SEG_PERMISO_RECURSO WHERE SEG_PERMISO_RECURSO.ID_SEG_RECURSO = SEG_RECURSO.ID_SEG_RECURSO AND SEG_PERMISO_RECURSO.ID_SEG_PERMISO = SEG_PERMISO.ID_SEG_PERMISO AND SEG_PERMISO_RECURSO.ID_SEG_PERMISO_RECURSO = :idSegPermisoRecurso ][" + permisoRecursoVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					// Logs only the exception, without the message used in the other methods; the
					// close failure never replaces the result or the exception already in flight.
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
