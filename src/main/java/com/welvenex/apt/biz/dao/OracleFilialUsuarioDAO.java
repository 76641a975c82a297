package com.welvenex.apt.biz.dao;

import com.welvenex.apt.biz.model.FilialUsuarioVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Entity: SOI_FILIAL_USUARIO
 **/
public final class OracleFilialUsuarioDAO extends CommonDAO {
	
	private static final Logger logger = Logger.getLogger(OracleFilialUsuarioDAO.class.getName());

	/**
	 * The primary key is never taken from the VO on insert; it always comes from
	 * SEQ_SOI_FILIAL_USUARIO.NEXTVAL, so any id set by the caller is ignored.
	 */
	private final static String SQL_INS = "INSERT INTO " + 
			"SOI_FILIAL_USUARIO " + 
			"(CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, " + 
			"VIGENTE, ID_SEG_USUARIO, ID_SOI_FILIAL, ID_SOI_FILIAL_USUARIO) " + 
			"VALUES (:causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, " + 
			":vigente, :idSegUsuario, :idSoiFilial, SEQ_SOI_FILIAL_USUARIO.NEXTVAL)";
	/**
	 * Every column is overwritten, so a field left null in the VO sets that column to NULL rather
	 * than keeping its current value.
	 */
	private final static String SQL_UPD_BY_PK = "UPDATE " + 
			"SOI_FILIAL_USUARIO " + 
			"SET CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, " + 
			"VIGENTE = :vigente, ID_SEG_USUARIO = :idSegUsuario, ID_SOI_FILIAL = :idSoiFilial " + 
			"WHERE ID_SOI_FILIAL_USUARIO = :idSoiFilialUsuario";
	private final static String SQL_SEL_BY_PK = "SELECT " + 
			"SOI_FILIAL_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_FILIAL_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_FILIAL_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, " + 
			"SOI_FILIAL_USUARIO.VIGENTE vigente, SOI_FILIAL_USUARIO.ID_SEG_USUARIO idSegUsuario, SOI_FILIAL_USUARIO.ID_SOI_FILIAL idSoiFilial, " + 
			"SOI_FILIAL_USUARIO.ID_SOI_FILIAL_USUARIO idSoiFilialUsuario " + 
			"FROM " + 
			"SOI_FILIAL_USUARIO " + 
			"WHERE SOI_FILIAL_USUARIO.ID_SOI_FILIAL_USUARIO = :idSoiFilialUsuario ";

	private static final String SQL_UPD_VIGENTE = "UPDATE " + 
			"SOI_FILIAL_USUARIO " + 
			"SET VIGENTE = :vigente " + 
			"WHERE ID_SOI_FILIAL_USUARIO = :idSoiFilialUsuario";

	/**
	 * Constructor
	 *
	 * @param conn Connection the connection to be used on this DAO
	 **/
	public OracleFilialUsuarioDAO(Connection conn) {
		super(conn);
	}
	
	/**
	 * Bind insert statement values on the receive statement
	 * 
	 * @param ps PreparedStatement to be bound
	 * @param filialUsuarioVO FilialUsuarioVO the value object with the data to be bound
	 * @throws SQLException if an error occurrs
	 **/
	private void bindInsertStatementValues(PreparedStatement ps, FilialUsuarioVO filialUsuarioVO) throws SQLException {
		// The named-parameter setters exist only on OraclePreparedStatement, so this DAO needs an
		// Oracle JDBC connection; with any other driver this cast throws ClassCastException.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (filialUsuarioVO.getCausaFinVigencia() != null) {
			// The cause text is stored upper-cased, so a value written as "baja" is read back by
			// buildVOForSelects as "BAJA".
			stm.setStringAtName("causaFinVigencia", filialUsuarioVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		if (filialUsuarioVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(filialUsuarioVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		if (filialUsuarioVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(filialUsuarioVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		if (filialUsuarioVO.getVigente() != null) {
			stm.setIntAtName("vigente", filialUsuarioVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		if (filialUsuarioVO.getIdSegUsuario() != null) {
			stm.setLongAtName("idSegUsuario", filialUsuarioVO.getIdSegUsuario());
		} else {
			stm.setNullAtName("idSegUsuario", Types.NUMERIC);
		}
		if (filialUsuarioVO.getIdSoiFilial() != null) {
			stm.setLongAtName("idSoiFilial", filialUsuarioVO.getIdSoiFilial());
		} else {
			stm.setNullAtName("idSoiFilial", Types.NUMERIC);
		}
	}
	
	/**
	 * Bind update statement values on the receive statement
	 * 
	 * @param ps PreparedStatement to be bound
	 * @param filialUsuarioVO FilialUsuarioVO the value object with the data to be bound
	 * @throws SQLException if an error occurrs
	 **/
	private void bindUpdateStatementValues(PreparedStatement ps, FilialUsuarioVO filialUsuarioVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (filialUsuarioVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", filialUsuarioVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		if (filialUsuarioVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(filialUsuarioVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		if (filialUsuarioVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(filialUsuarioVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		if (filialUsuarioVO.getVigente() != null) {
			stm.setIntAtName("vigente", filialUsuarioVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		if (filialUsuarioVO.getIdSegUsuario() != null) {
			stm.setLongAtName("idSegUsuario", filialUsuarioVO.getIdSegUsuario());
		} else {
			stm.setNullAtName("idSegUsuario", Types.NUMERIC);
		}
		if (filialUsuarioVO.getIdSoiFilial() != null) {
			stm.setLongAtName("idSoiFilial", filialUsuarioVO.getIdSoiFilial());
		} else {
			stm.setNullAtName("idSoiFilial", Types.NUMERIC);
		}
		if (filialUsuarioVO.getIdSoiFilialUsuario() != null) {
			stm.setLongAtName("idSoiFilialUsuario", filialUsuarioVO.getIdSoiFilialUsuario());
		} else {
			// A null id binds NULL, and ID_SOI_FILIAL_USUARIO = NULL matches no row, so the update
			// changes nothing.
			stm.setNullAtName("idSoiFilialUsuario", Types.NUMERIC);
		}
	}

	/**
	 * Bind select statement values on the receive statement
	 * 
	 * @param ps PreparedStatement to be bound
	 * @param filialUsuarioVO FilialUsuarioVO the value object (FilterVO) with the data to be bound
	 * @throws SQLException if an error occurrs
	 **/
	private void bindSelectStatementValues(PreparedStatement ps, FilialUsuarioVO filialUsuarioVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// Unboxes getIdSoiFilialUsuario() with no null check, so a filter VO without a primary key
		// fails with a NullPointerException before any query runs; the other binders bind SQL NULL
		// instead.
		stm.setLongAtName("idSoiFilialUsuario", filialUsuarioVO.getIdSoiFilialUsuario());
	}
	
	/**
	 * Fill the received FilialUsuarioVO taking the information from the receive resultset 
	 * 
	 * @param rst ResultSet the result set from the query
	 * @param filialUsuarioVO FilialUsuarioVO the value object to be filled
	 * @throws SQLException if an error occurrs
	 **/
	private void buildVOForSelects(ResultSet rst, FilialUsuarioVO filialUsuarioVO) throws SQLException {
		if (rst.getString("causaFinVigencia") != null) {
			filialUsuarioVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}
		if (rst.getTimestamp("fechaFinVigencia") != null) {
			filialUsuarioVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}
		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			filialUsuarioVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}
		// getInt and getLong return 0 for a SQL NULL, so a NULL in any of these four columns comes
		// back as 0 rather than null, unlike the three fields above, which stay unset.
		filialUsuarioVO.setVigente(rst.getInt("vigente"));
		filialUsuarioVO.setIdSegUsuario(rst.getLong("idSegUsuario"));
		filialUsuarioVO.setIdSoiFilial(rst.getLong("idSoiFilial"));
		filialUsuarioVO.setIdSoiFilialUsuario(rst.getLong("idSoiFilialUsuario"));
	}

	/**
	 * Insert FilialUsuarioVO data into table SOI_FILIAL_USUARIO
	 * 
	 * @param filialUsuarioVO FilialUsuarioVO the value object containing the data to be inserted
	 * @throws ApplicationException if an error occurrs
	 **/
	public FilialUsuarioVO insertar(FilialUsuarioVO filialUsuarioVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = getConnection();
			// Asking for ID_SOI_FILIAL_USUARIO as a generated column lets the value drawn from
			// SEQ_SOI_FILIAL_USUARIO.NEXTVAL inside the INSERT be read back through
			// getGeneratedKeys.
			ps = conn.prepareStatement(SQL_INS, new String[]{"ID_SOI_FILIAL_USUARIO"});
			bindInsertStatementValues(ps, filialUsuarioVO);
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			// If the driver returns no key row, the VO keeps whatever id it already had, and it is
			// still returned as if the insert succeeded.
			if (rst.next()) {
				filialUsuarioVO.setIdSoiFilialUsuario(rst.getLong(1));
			}
			logger.debug("[" + "OracleFilialUsuarioDAO.insertar(FilialUsuarioVO)" + "][" + SQL_INS + "][" + filialUsuarioVO + "]");
			return filialUsuarioVO;
		} catch (SQLException se) {
			logger.error("[ERROR]" + "[" + "OracleFilialUsuarioDAO.insertar(FilialUsuarioVO)" + "][" + SQL_INS + "][" + filialUsuarioVO + "]", se);
			// Every SQLException is wrapped in a SystemException with code 0, so callers cannot
			// tell failure causes apart by code.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement, and a failure while closing is only
			// logged so it cannot mask the result or the original exception.
			if (rst != null) {
				try { 
					rst.close(); 
				} catch(SQLException se) {
					logger.warn("Excepci?n al cerrar resultset: ", se);
				}
			}
			if (ps != null) {
				try { 
					ps.close(); 
				} catch(SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Insert a set of FilialUsuarioVO data into table SOI_FILIAL_USUARIO
	 * 
	 * @param elementCollection Collection containing the FilialUsuarioVO data to be inserted
	 * @throws ApplicationException if an error occurrs
	 **/
	public void insertar(Collection<FilialUsuarioVO> elementCollection) throws ApplicationException {
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			// Generated keys are requested but never read here, so the VOs in the collection do
			// not get their new ID_SOI_FILIAL_USUARIO values, unlike the single-row insertar.
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[]{"ID_SOI_FILIAL_USUARIO"});
			// The Oracle batch size equals the collection size (at least 1), so each executeUpdate in the loop
			// only queues its row and the whole set goes to the database in one round trip once
			// the last row is added.
			ps.setExecuteBatch(Math.max(1, elementCollection.size()));
			for (FilialUsuarioVO filialUsuarioVO : elementCollection) {
				bindInsertStatementValues(ps, filialUsuarioVO);
				logger.debug("[" + "OracleFilialUsuarioDAO.insertar(Collection<FilialUsuarioVO>)" + "][" + SQL_INS + "][" + filialUsuarioVO + "]");
				ps.executeUpdate();
			}
			// Flushes any rows still queued; for an empty collection nothing is queued, so no
			// insert runs.
			ps.sendBatch();
		} catch (SQLException se) {
			// This path rethrows without logging the statement or the failing VO, so the
			// SQLException carried by the SystemException is the only record of the failure.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try { 
					ps.close(); 
				} catch(SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Update FilialUsuarioVO data on table SOI_FILIAL_USUARIO
	 * 
	 * @param filialUsuarioVO FilialUsuarioVO the value object containing the data to be updated
	 * @throws ApplicationException if an error occurrs
	 **/
	public FilialUsuarioVO updateByPK(FilialUsuarioVO filialUsuarioVO) throws ApplicationException {
		PreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, filialUsuarioVO);
			// The affected row count is ignored, so an id that matches no row still returns the VO
			// with no error.
			ps.executeUpdate();
			logger.debug("[" + "OracleFilialUsuarioDAO.updateByPK(FilialUsuarioVO)" + "][" + SQL_UPD_BY_PK + "][" + filialUsuarioVO + "]");
			return filialUsuarioVO;
		} catch (SQLException se) {
			logger.error("[ERROR]" + "[" + "OracleFilialUsuarioDAO.updateByPK(FilialUsuarioVO)" + "][" + SQL_UPD_BY_PK + "][" + filialUsuarioVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try { 
					ps.close(); 
				} catch(SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Find FilialUsuarioVO data taking the primary key as search criteria
	 * 
	 * @param filialUsuarioVO FilialUsuarioVO the value object with the data to be selected (FilterVO)
	 * @return FilialUsuarioVO the data as a FilialUsuarioVO object by primary key
	 * @throws ApplicationException if an error occurrs
	 **/
	public FilialUsuarioVO findByPk(FilialUsuarioVO filialUsuarioVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		FilialUsuarioVO filialUsuarioVOFound = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, filialUsuarioVO);
			rst = ps.executeQuery();			
			// Only the first row is read, and the method returns null when no row has this primary
			// key.
			if (rst.next()) {
				filialUsuarioVOFound = new FilialUsuarioVO();
				// A fresh VO is filled, so the filter VO passed in is left unchanged.
				buildVOForSelects(rst, filialUsuarioVOFound);
			}
			logger.debug("[" + "OracleFilialUsuarioDAO.findByPk(FilialUsuarioVO)" + "][" + SQL_SEL_BY_PK + "][" + filialUsuarioVO + "]");
			return filialUsuarioVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR]" + "[" + "OracleFilialUsuarioDAO.findByPk(FilialUsuarioVO)" + "][" + SQL_SEL_BY_PK + "][" + filialUsuarioVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try { 
					rst.close(); 
				} catch(SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try { 
					ps.close(); 
				} catch(SQLException se) {
					logger.warn(se);
				}
			}
		}
	}

	/**
	 * Changes only the VIGENTE flag of the row whose ID_SOI_FILIAL_USUARIO matches; a null id
	 * binds NULL and so updates no row.
	 */
	public void updateVigente(FilialUsuarioVO filialUsuarioVO) throws ApplicationException {
		PreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_UPD_VIGENTE);
			bindUpdateStatementVigente(ps, filialUsuarioVO);
			// This method logs before executing, unlike the others, so a debug line here does not
			// mean the update succeeded.
			logger.debug("[" + "OracleFilialUsuarioDAO.updateVigente(FilialUsuarioVO)" + "][" + SQL_UPD_VIGENTE + "][" + filialUsuarioVO + "]");
			ps.executeUpdate();
		} catch (SQLException se) {
			logger.error("[ERROR]" + "[" + "OracleFilialUsuarioDAO.updateVigente(FilialUsuarioVO)" + "][" + SQL_UPD_VIGENTE + "][" + filialUsuarioVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try { 
					ps.close(); 
				} catch(SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Bind update statement values on the receive statement
	 * 
	 * @param ps PreparedStatement to be bound
	 * @param filialUsuarioVO FilialUsuarioVO the value object with the data to be bound
	 * @throws SQLException if an error occurrs
	 **/
	private void bindUpdateStatementVigente(PreparedStatement ps, FilialUsuarioVO filialUsuarioVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (filialUsuarioVO.getVigente() != null) {
			stm.setIntAtName("vigente", filialUsuarioVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		if (filialUsuarioVO.getIdSoiFilialUsuario() != null) {
			stm.setLongAtName("idSoiFilialUsuario", filialUsuarioVO.getIdSoiFilialUsuario());
		} else {
			stm.setNullAtName("idSoiFilialUsuario", Types.NUMERIC);
		}
	}
}
