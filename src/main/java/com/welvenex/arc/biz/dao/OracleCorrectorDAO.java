/*
 * Reads and writes rows of the TMP_CORRECTOR table through Oracle named bind parameters, mapping
 * each column to a property of CorrectorVO. Each public method takes the connection from
 * getConnection(), prepares one of the four SQL constants, and passes the statement to a private
 * bind helper that fills its :name placeholders. It then executes the statement and closes the
 * statement and any result set in finally. Inserts draw the key from SEQ_TMP_CORRECTOR, and the
 * single-row insert copies that key back into the VO, while findByPk builds a new VO through
 * buildVOForSelects. SQLExceptions are rethrown as SystemException with GENERAL_SYSTEM_EXCEPTION,
 * logged first everywhere except the batch insert.
 */
package com.welvenex.arc.biz.dao;

import com.welvenex.arc.biz.model.CorrectorVO;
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

public class OracleCorrectorDAO extends CommonDAO
{

	private static final Logger logger = Logger.getLogger(OracleCorrectorDAO.class.getName());

	/**
	 * The key column takes SEQ_TMP_CORRECTOR.NEXTVAL, so there is no :idTmpCorrector placeholder
	 * here and bindInsertStatementValues never binds one.
	 */
	private static final String SQL_INS = "INSERT INTO TMP_CORRECTOR (IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, "
			+ "IP_CREACION, FECHA_CREACION, USUARIO_CREACION, FECHA_FIN, URL_ARCHIVOS_CORRECCIONES, FECHA_INICIO, ESTADO_PROCESO, "
			+ "ARCHIVO_ENTRADA, ID_TMP_VALIDACION_ARCHIVO, ID_TMP_CORRECTOR) VALUES (:ipModificacion, :fechaModificacion, "
			+ ":usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :fechaFin, :urlArchivosCorrecciones, "
			+ ":fechaInicio, :estadoProceso, :archivoEntrada, :idTmpValidacionArchivo, SEQ_TMP_CORRECTOR.NEXTVAL)";

	/**
	 * Rewrites every column, including the creation audit columns, so a VO that leaves those
	 * properties null clears them in the row.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE TMP_CORRECTOR SET IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = "
			+ ":fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, "
			+ "USUARIO_CREACION = :usuarioCreacion, FECHA_FIN = :fechaFin, URL_ARCHIVOS_CORRECCIONES = :urlArchivosCorrecciones, FECHA_INICIO = "
			+ ":fechaInicio, ESTADO_PROCESO = :estadoProceso, ARCHIVO_ENTRADA = :archivoEntrada, ID_TMP_VALIDACION_ARCHIVO = "
			+ ":idTmpValidacionArchivo WHERE ID_TMP_CORRECTOR = :idTmpCorrector";

	/**
	 * Each column is aliased to the VO property name because buildVOForSelects reads the result
	 * set by these aliases; renaming an alias needs the matching change there.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT TMP_CORRECTOR.IP_MODIFICACION ipModificacion, TMP_CORRECTOR.FECHA_MODIFICACION fechaModificacion, "
			+ "TMP_CORRECTOR.USUARIO_MODIFICACION usuarioModificacion, TMP_CORRECTOR.IP_CREACION ipCreacion, TMP_CORRECTOR.FECHA_CREACION fechaCreacion, "
			+ "TMP_CORRECTOR.USUARIO_CREACION usuarioCreacion, TMP_CORRECTOR.FECHA_FIN fechaFin, "
			+ "TMP_CORRECTOR.URL_ARCHIVOS_CORRECCIONES urlArchivosCorrecciones, TMP_CORRECTOR.FECHA_INICIO fechaInicio, "
			+ "TMP_CORRECTOR.ESTADO_PROCESO estadoProceso, TMP_CORRECTOR.ARCHIVO_ENTRADA archivoEntrada, "
			+ "TMP_CORRECTOR.ID_TMP_VALIDACION_ARCHIVO idTmpValidacionArchivo, TMP_CORRECTOR.ID_TMP_CORRECTOR idTmpCorrector "
			+ "FROM TMP_CORRECTOR " 
			+ "WHERE TMP_CORRECTOR.ID_TMP_CORRECTOR = :idTmpCorrector ";

	/**
	 * Touches only ESTADO_PROCESO, leaving the audit and date columns of the row unchanged.
	 */
	private static final String SQL_UPD_ACTUALIZARESTADOBYPK = "UPDATE TMP_CORRECTOR" 
			+ " SET ESTADO_PROCESO = :estadoProceso" 
			+ " WHERE ID_TMP_CORRECTOR = :idTmpCorrector";

	/**
	 * The connection goes to CommonDAO, and no method in this class closes what getConnection()
	 * returns.
	 */
	public OracleCorrectorDAO(Connection conn)
	{
		super(conn);
	}

	/**
	 * Binds every placeholder of SQL_INS by name, so call order does not matter but each name must
	 * match the SQL exactly, and the cast needs a statement from the Oracle driver. Strings are
	 * upper-cased before binding, e.g. an archivoEntrada of "datos.txt" is stored as "DATOS.TXT".
	 * Null properties are bound as typed SQL NULLs (VARCHAR, TIMESTAMP or NUMERIC) instead of
	 * being skipped, because a placeholder left unbound makes the driver reject the statement.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, CorrectorVO correctorVO) throws SQLException
	{

		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		if (correctorVO.getIpModificacion() != null)
		{
			stm.setStringAtName("ipModificacion", correctorVO.getIpModificacion().toUpperCase());
		} else
		{
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}

		if (correctorVO.getFechaModificacion() != null)
		{
			// Calendar properties are converted to java.sql.Timestamp through CalendarConverter
			// before binding; the same conversion is used for every date column.
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(correctorVO
					.getFechaModificacion()));
		} else
		{
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}

		if (correctorVO.getUsuarioModificacion() != null)
		{
			stm.setStringAtName("usuarioModificacion", correctorVO.getUsuarioModificacion().toUpperCase());
		} else
		{
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}

		if (correctorVO.getIpCreacion() != null)
		{
			stm.setStringAtName("ipCreacion", correctorVO.getIpCreacion().toUpperCase());
		} else
		{
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}

		if (correctorVO.getFechaCreacion() != null)
		{
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(correctorVO
					.getFechaCreacion()));
		} else
		{
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}

		if (correctorVO.getUsuarioCreacion() != null)
		{
			stm.setStringAtName("usuarioCreacion", correctorVO.getUsuarioCreacion().toUpperCase());
		} else
		{
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}

		if (correctorVO.getFechaFin() != null)
		{
			stm.setTimestampAtName("fechaFin", CalendarConverter.getSqlTimestampFromCalendar(correctorVO.getFechaFin()));
		} else
		{
			stm.setNullAtName("fechaFin", Types.TIMESTAMP);
		}

		if (correctorVO.getUrlArchivosCorrecciones() != null)
		{
			stm.setStringAtName("urlArchivosCorrecciones", correctorVO.getUrlArchivosCorrecciones().toUpperCase());
		} else
		{
			stm.setNullAtName("urlArchivosCorrecciones", Types.VARCHAR);
		}

		if (correctorVO.getFechaInicio() != null)
		{
			stm.setTimestampAtName("fechaInicio", CalendarConverter.getSqlTimestampFromCalendar(correctorVO
					.getFechaInicio()));
		} else
		{
			stm.setNullAtName("fechaInicio", Types.TIMESTAMP);
		}

		if (correctorVO.getEstadoProceso() != null)
		{
			// getEstadoProceso() is compared with null first, so it is unboxed to int only when a
			// value is present.
			stm.setIntAtName("estadoProceso", correctorVO.getEstadoProceso());
		} else
		{
			stm.setNullAtName("estadoProceso", Types.NUMERIC);
		}

		if (correctorVO.getArchivoEntrada() != null)
		{
			stm.setStringAtName("archivoEntrada", correctorVO.getArchivoEntrada().toUpperCase());
		} else
		{
			stm.setNullAtName("archivoEntrada", Types.VARCHAR);
		}

		if (correctorVO.getIdTmpValidacionArchivo() != null)
		{
			stm.setLongAtName("idTmpValidacionArchivo", correctorVO.getIdTmpValidacionArchivo());
		} else
		{
			stm.setNullAtName("idTmpValidacionArchivo", Types.NUMERIC);
		}

	}

	/**
	 * Same bindings as bindInsertStatementValues, with the same upper-casing and typed nulls, plus
	 * idTmpCorrector for the WHERE clause; a column added to the table must be added to both
	 * helpers.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, CorrectorVO correctorVO) throws SQLException
	{

		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		if (correctorVO.getIpModificacion() != null)
		{
			stm.setStringAtName("ipModificacion", correctorVO.getIpModificacion().toUpperCase());
		} else
		{
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}

		if (correctorVO.getFechaModificacion() != null)
		{
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(correctorVO
					.getFechaModificacion()));
		} else
		{
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}

		if (correctorVO.getUsuarioModificacion() != null)
		{
			stm.setStringAtName("usuarioModificacion", correctorVO.getUsuarioModificacion().toUpperCase());
		} else
		{
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}

		if (correctorVO.getIpCreacion() != null)
		{
			stm.setStringAtName("ipCreacion", correctorVO.getIpCreacion().toUpperCase());
		} else
		{
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}

		if (correctorVO.getFechaCreacion() != null)
		{
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(correctorVO
					.getFechaCreacion()));
		} else
		{
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}

		if (correctorVO.getUsuarioCreacion() != null)
		{
			stm.setStringAtName("usuarioCreacion", correctorVO.getUsuarioCreacion().toUpperCase());
		} else
		{
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}

		if (correctorVO.getFechaFin() != null)
		{
			stm.setTimestampAtName("fechaFin", CalendarConverter.getSqlTimestampFromCalendar(correctorVO.getFechaFin()));
		} else
		{
			stm.setNullAtName("fechaFin", Types.TIMESTAMP);
		}

		if (correctorVO.getUrlArchivosCorrecciones() != null)
		{
			stm.setStringAtName("urlArchivosCorrecciones", correctorVO.getUrlArchivosCorrecciones().toUpperCase());
		} else
		{
			stm.setNullAtName("urlArchivosCorrecciones", Types.VARCHAR);
		}

		if (correctorVO.getFechaInicio() != null)
		{
			stm.setTimestampAtName("fechaInicio", CalendarConverter.getSqlTimestampFromCalendar(correctorVO
					.getFechaInicio()));
		} else
		{
			stm.setNullAtName("fechaInicio", Types.TIMESTAMP);
		}

		if (correctorVO.getEstadoProceso() != null)
		{
			stm.setIntAtName("estadoProceso", correctorVO.getEstadoProceso());
		} else
		{
			stm.setNullAtName("estadoProceso", Types.NUMERIC);
		}

		if (correctorVO.getArchivoEntrada() != null)
		{
			stm.setStringAtName("archivoEntrada", correctorVO.getArchivoEntrada().toUpperCase());
		} else
		{
			stm.setNullAtName("archivoEntrada", Types.VARCHAR);
		}

		if (correctorVO.getIdTmpValidacionArchivo() != null)
		{
			stm.setLongAtName("idTmpValidacionArchivo", correctorVO.getIdTmpValidacionArchivo());
		} else
		{
			stm.setNullAtName("idTmpValidacionArchivo", Types.NUMERIC);
		}

		// A null key binds NULL, and ID_TMP_CORRECTOR = NULL is never true in SQL, so the update
		// then matches no row without raising an error.
		if (correctorVO.getIdTmpCorrector() != null)
		{
			stm.setLongAtName("idTmpCorrector", correctorVO.getIdTmpCorrector());
		} else
		{
			stm.setNullAtName("idTmpCorrector", Types.NUMERIC);
		}

	}

	/**
	 * Binds only the key. getIdTmpCorrector() must be non-null: unboxing null into the long
	 * parameter throws NullPointerException, which the callers do not turn into a SystemException
	 * because they catch only SQLException.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, CorrectorVO correctorVO) throws SQLException
	{

		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		stm.setLongAtName("idTmpCorrector", correctorVO.getIdTmpCorrector());
	}

	/**
	 * Copies the current row into correctorVO using the aliases of SQL_SEL_BY_PK. Text and
	 * timestamp columns are copied only when non-null, so a NULL column leaves the VO's property
	 * as it was, which is null for the new VO that findByPk passes. Strings come back as stored,
	 * which after the binders means upper case.
	 */
	private void buildVOForSelects(ResultSet rst, CorrectorVO correctorVO) throws SQLException
	{

		if (rst.getString("ipModificacion") != null)
		{
			correctorVO.setIpModificacion(rst.getString("ipModificacion"));
		}

		if (rst.getTimestamp("fechaModificacion") != null)
		{
			correctorVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst
					.getTimestamp("fechaModificacion")));
		}

		if (rst.getString("usuarioModificacion") != null)
		{
			correctorVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}

		if (rst.getString("ipCreacion") != null)
		{
			correctorVO.setIpCreacion(rst.getString("ipCreacion"));
		}

		if (rst.getTimestamp("fechaCreacion") != null)
		{
			correctorVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst
					.getTimestamp("fechaCreacion")));
		}

		if (rst.getString("usuarioCreacion") != null)
		{
			correctorVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}

		if (rst.getTimestamp("fechaFin") != null)
		{
			correctorVO.setFechaFin(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFin")));
		}

		if (rst.getString("urlArchivosCorrecciones") != null)
		{
			correctorVO.setUrlArchivosCorrecciones(rst.getString("urlArchivosCorrecciones"));
		}

		if (rst.getTimestamp("fechaInicio") != null)
		{
			correctorVO.setFechaInicio(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicio")));
		}

		// getInt returns 0 for SQL NULL, so a row without ESTADO_PROCESO yields estadoProceso 0
		// rather than null; the two getLong calls below behave the same way.
		correctorVO.setEstadoProceso(rst.getInt("estadoProceso"));

		if (rst.getString("archivoEntrada") != null)
		{
			correctorVO.setArchivoEntrada(rst.getString("archivoEntrada"));
		}

		correctorVO.setIdTmpValidacionArchivo(rst.getLong("idTmpValidacionArchivo"));

		correctorVO.setIdTmpCorrector(rst.getLong("idTmpCorrector"));

	}

	/**
	 * Inserts a row in TMP_CORRECTOR with values taken from correctorVO.
	 * 
	 * @param correctorVO
	 *            the CorrectorVO object containing the values to be included
	 *            in the table TMP_CORRECTOR.
	 * @return CorrectorVO the CorrectorVO object received as a parameter
	 *         which contains the data of the record saved into
	 *         TMP_CORRECTOR.
	 */
	public CorrectorVO insertar(CorrectorVO correctorVO) throws ApplicationException
	{

		PreparedStatement ps = null;
		ResultSet rst = null;

		try
		{
			Connection conn = getConnection();

			// Naming ID_TMP_CORRECTOR asks the driver to return that column's value after the
			// insert, which is the sequence number used for the new row.
			ps = conn.prepareStatement(SQL_INS, new String[] { "ID_TMP_CORRECTOR" });

			bindInsertStatementValues(ps, correctorVO);

			ps.executeUpdate();
			rst = ps.getGeneratedKeys();

			// If the driver returns no key row, the VO keeps whatever idTmpCorrector it already
			// had.
			if (rst.next())
			{
				correctorVO.setIdTmpCorrector(rst.getLong(1));
			}

			logger.debug("[OracleCorrectorDAO.insertar(CorrectorVO)][" + SQL_INS + "][" + correctorVO + "]");

			// Returns the same object that was passed in, now carrying the generated key.
			return correctorVO;

		} catch (SQLException se)
		{
			logger.error("[ERROR][OracleCorrectorDAO.insertar(CorrectorVO)][" + SQL_INS + "][" + correctorVO + "]", se);
			// The SQLException is kept as the cause of the SystemException so the database error
			// code is not lost.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally
		{
			// Close failures are only logged, so they cannot replace the return value or a
			// SystemException already being thrown.
			if (rst != null)
			{
				try
				{
					rst.close();
				} catch (SQLException se)
				{
					logger.warn("Excepci?n al cerrar resultset: ", se);
				}
			}
			if (ps != null)
			{
				try
				{
					ps.close();
				} catch (SQLException se)
				{
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Inserts a collection of objects of type CorrectorVO in TMP_CORRECTOR.
	 * 
	 * @param elementCollection
	 *            Records to be inserted.
	 */
	public void insertar(Collection<CorrectorVO> elementCollection) throws ApplicationException
	{
		OraclePreparedStatement ps = null;
		try
		{
			Connection conn = getConnection();
			// The statement is cast to OraclePreparedStatement up front because setExecuteBatch
			// and sendBatch exist only on the Oracle type.
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] { "ID_TMP_CORRECTOR" });

			// Under Oracle update batching, each executeUpdate below queues its row and the driver
			// sends the queue once it holds this many rows, so a full collection goes out when its
			// last row is queued; sendBatch then pushes whatever is still waiting.
			ps.setExecuteBatch(elementCollection.size());

			// One statement is rebound for every element. Generated keys are not read here, so the
			// VOs in the collection do not receive their idTmpCorrector.
			for (CorrectorVO correctorVO : elementCollection)
			{
				bindInsertStatementValues(ps, correctorVO);
				logger.debug("[OracleCorrectorDAO.insertar(Collection<CorrectorVO>)][" + SQL_INS + "][" + correctorVO
						+ "]");
				ps.executeUpdate();
			}

			ps.sendBatch();
		} catch (SQLException se)
		{
			// Unlike the other methods, no error is logged before wrapping.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally
		{
			if (ps != null)
			{
				try
				{
					ps.close();
				} catch (SQLException se)
				{
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}

	}

	/**
	 * Updates the row in TMP_CORRECTOR which has the primary key taken from
	 * correctorVO with values from the rest of the information contained in
	 * correctorVO.
	 * 
	 * @param correctorVO
	 *            the CorrectorVO object containing the values to be included
	 *            in the table TMP_CORRECTOR.
	 * @return CorrectorVO the CorrectorVO object received as a parameter
	 *         which contains the data of the record saved into
	 *         TMP_CORRECTOR.
	 */
	public CorrectorVO updateByPK(CorrectorVO correctorVO) throws ApplicationException
	{

		PreparedStatement ps = null;

		try
		{

			Connection conn = getConnection();

			// No column names are passed because an update produces no key to read back.
			ps = conn.prepareStatement(SQL_UPD_BY_PK);

			bindUpdateStatementValues(ps, correctorVO);

			// The affected-row count is ignored, so a key matching no row returns normally,
			// exactly as a successful update does.
			ps.executeUpdate();

			logger.debug("[OracleCorrectorDAO.updateByPK(CorrectorVO)][" + SQL_UPD_BY_PK + "][" + correctorVO + "]");

			// The returned object is the argument itself; nothing is read back from the database.
			return correctorVO;

		} catch (SQLException se)
		{
			logger.error("[ERROR][OracleCorrectorDAO.updateByPK(CorrectorVO)][" + SQL_UPD_BY_PK + "][" + correctorVO
					+ "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally
		{
			if (ps != null)
			{
				try
				{
					ps.close();
				} catch (SQLException se)
				{
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Returns the row in TMP_CORRECTOR which has the primary key taken from
	 * correctorVO. The properties of CorrectorVO are assigned with values
	 * taken from the information contained in the record found in
	 * TMP_CORRECTOR.
	 * 
	 * @param correctorVO
	 *            the CorrectorVO object containing the values to be included
	 *            in the table TMP_CORRECTOR.
	 * @return CorrectorVO the resulting CorrectorVO after setting its
	 *         properties with the data of the record saved into
	 *         TMP_CORRECTOR.
	 */
	public CorrectorVO findByPk(CorrectorVO correctorVO) throws ApplicationException
	{

		PreparedStatement ps = null;
		ResultSet rst = null;

		// Stays null when no row matches the key, and the method then returns null.
		CorrectorVO correctorVOFound = null;

		try
		{

			Connection conn = getConnection();

			ps = conn.prepareStatement(SQL_SEL_BY_PK);

			// Only the argument's key is used, and the argument itself is never modified; the
			// result is always a separate object.
			bindSelectStatementValues(ps, correctorVO);

			rst = ps.executeQuery();

			// Only the first matching row is read.
			if (rst.next())
			{
				correctorVOFound = new CorrectorVO();
				buildVOForSelects(rst, correctorVOFound);
			}

			logger.debug("[OracleCorrectorDAO.findByPk(CorrectorVO)][" + SQL_SEL_BY_PK + "][" + correctorVO + "]");

			return correctorVOFound;

		} catch (SQLException se)
		{
			logger.error("[ERROR][OracleCorrectorDAO.findByPk(CorrectorVO)][" + SQL_SEL_BY_PK + "][" + correctorVO
					+ "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally
		{
			if (rst != null)
			{
				try
				{
					rst.close();
				} catch (SQLException se)
				{
					logger.warn(se);
				}
			}
			if (ps != null)
			{
				try
				{
					ps.close();
				} catch (SQLException se)
				{
					logger.warn(se);
				}
			}
		}
	}

	/**
	 * Updates only ESTADO_PROCESO of the row in TMP_CORRECTOR whose primary
	 * key is taken from correctorVO.
	 */
	public void updateActualizarEstadoByPk(CorrectorVO correctorVO) throws ApplicationException
	{

		PreparedStatement ps = null;

		try
		{
			Connection conn = getConnection();

			ps = conn.prepareStatement(SQL_UPD_ACTUALIZARESTADOBYPK);

			// Needs a non-null idTmpCorrector for the same unboxing reason as findByPk; a null
			// estadoProceso is allowed and stores NULL.
			bindUpdateStatementActualizarEstadoByPk(ps, correctorVO);

			// Logged before execution, so this debug line appears even when the update then fails.
			logger.debug("[OracleCorrectorDAO.updateActualizarEstadoByPk(CorrectorVO)][" + SQL_UPD_ACTUALIZARESTADOBYPK
					+ "][" + correctorVO + "]");

			// The row count is ignored, so a key with no matching row updates nothing and no error
			// follows.
			ps.executeUpdate();

		} catch (SQLException se)
		{
			logger.error("[ERROR][OracleCorrectorDAO.updateActualizarEstadoByPk(CorrectorVO)][" 
		+ SQL_UPD_ACTUALIZARESTADOBYPK	+ "][" + correctorVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally
		{
			if (ps != null)
			{
				try
				{
					ps.close();
				} catch (SQLException se)
				{
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	
	/**
	 * Binds the two placeholders of SQL_UPD_ACTUALIZARESTADOBYPK, using the same typed-null rule
	 * for estadoProceso as the full binders.
	 */
	private void bindUpdateStatementActualizarEstadoByPk(PreparedStatement ps, CorrectorVO correctorVO)
			throws SQLException
	{

		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		if (correctorVO.getEstadoProceso() != null)
		{
			stm.setIntAtName("estadoProceso", correctorVO.getEstadoProceso());
		} else
		{
			stm.setNullAtName("estadoProceso", Types.NUMERIC);
		}

		stm.setLongAtName("idTmpCorrector", correctorVO.getIdTmpCorrector());
	}
	
	
	
}
