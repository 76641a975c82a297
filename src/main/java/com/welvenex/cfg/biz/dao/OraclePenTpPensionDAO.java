/*
 * Reads and writes rows of SOI_PEN_TP_PENSION through Oracle named-parameter JDBC statements, and
 * maps each row to and from a PenTpPensionVO. Each public method prepares one of the SQL constants
 * on the connection from the base class. It passes the statement to a private bind method that
 * fills the named parameters from the value object, executes it, and closes the statement and
 * result set it opened. Lookups map the result row back through buildVOForSelects. Any
 * SQLException is wrapped in a SystemException with the general system code, so callers see one
 * exception type for database failures.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.PenTpPensionVO;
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

public class OraclePenTpPensionDAO extends CommonDAO {

	/**
	 * Shared by all methods: each executed statement is logged at debug with the SQL and the VO's
	 * toString, failures in most methods at error, and close failures at warn.
	 */
	private static final Logger logger = Logger.getLogger(OraclePenTpPensionDAO.class.getName());

	/**
	 * The key column is never bound here; it takes the next value of SEQ_SOI_PEN_TP_PENSION, and
	 * insertar reads it back as a generated key. Every named parameter must match a name set in
	 * bindInsertStatementValues.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_PEN_TP_PENSION (IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, EXTRANJERIA, NOMBRE_MOSTRAR, NOMBRE, CODIGO, ID_SOI_PEN_TP_PENSION) VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :extranjeria, :nombreMostrar, :nombre, :codigo, SEQ_SOI_PEN_TP_PENSION.NEXTVAL)";
	/**
	 * Every non-key column is written, including the creation audit columns, so the caller's VO
	 * must carry all current values; a null field sets that column to NULL. The row is matched on
	 * the key alone.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_PEN_TP_PENSION SET IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, EXTRANJERIA = :extranjeria, NOMBRE_MOSTRAR = :nombreMostrar, NOMBRE = :nombre, CODIGO = :codigo WHERE ID_SOI_PEN_TP_PENSION = :idSoiPenTpPension";
	/**
	 * Each column is aliased to the camelCase name that buildVOForSelects reads by label, so
	 * renaming an alias here means changing the matching lookup there.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_PEN_TP_PENSION.IP_MODIFICACION ipModificacion, SOI_PEN_TP_PENSION.FECHA_MODIFICACION fechaModificacion, SOI_PEN_TP_PENSION.USUARIO_MODIFICACION usuarioModificacion, SOI_PEN_TP_PENSION.IP_CREACION ipCreacion, SOI_PEN_TP_PENSION.FECHA_CREACION fechaCreacion, SOI_PEN_TP_PENSION.USUARIO_CREACION usuarioCreacion, SOI_PEN_TP_PENSION.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_PEN_TP_PENSION.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_PEN_TP_PENSION.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_PEN_TP_PENSION.VIGENTE vigente, SOI_PEN_TP_PENSION.EXTRANJERIA extranjeria, SOI_PEN_TP_PENSION.NOMBRE_MOSTRAR nombreMostrar, SOI_PEN_TP_PENSION.NOMBRE nombre, SOI_PEN_TP_PENSION.CODIGO codigo, SOI_PEN_TP_PENSION.ID_SOI_PEN_TP_PENSION idSoiPenTpPension FROM SOI_PEN_TP_PENSION WHERE SOI_PEN_TP_PENSION.ID_SOI_PEN_TP_PENSION = :idSoiPenTpPension ";

	/**
	 * Constructor
	 * 
	 * @param conn jdbc connection
	 */
	public OraclePenTpPensionDAO(Connection conn) {
		super(conn);
	}

	/**
	 * Assign the insert statement values
	 *
	 * @param ps            the PreparedStatement to bind
	 * @param penTpPensionVO the value object with the values to bind
	 * @throws SQLException
	 */
	private void bindInsertStatementValues(PreparedStatement ps, PenTpPensionVO penTpPensionVO) throws SQLException {
		// Named binding (setXxxAtName) exists only on Oracle's statement type, so the statement
		// must be an OraclePreparedStatement; any other implementation fails at this cast with a
		// ClassCastException.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		//Atributo IpModificacion
		if (penTpPensionVO.getIpModificacion() != null) {
			// Strings are stored upper-cased: an ipModificacion of "host-a" is bound as "HOST-A".
			// A null field is bound as a typed NULL instead of being skipped, because every named
			// parameter in the statement needs a value before it runs.
			stm.setStringAtName("ipModificacion", penTpPensionVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		//Atributo FechaModificacion
		if (penTpPensionVO.getFechaModificacion() != null) {
			// Calendars become SQL timestamps through CalendarConverter; buildVOForSelects applies
			// the reverse conversion when reading.
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(penTpPensionVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		//Atributo UsuarioModificacion
		if (penTpPensionVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", penTpPensionVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		//Atributo IpCreacion
		if (penTpPensionVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", penTpPensionVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		//Atributo FechaCreacion
		if (penTpPensionVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(penTpPensionVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		//Atributo UsuarioCreacion
		if (penTpPensionVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", penTpPensionVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		//Atributo CausaFinVigencia
		if (penTpPensionVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", penTpPensionVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		//Atributo FechaFinVigencia
		if (penTpPensionVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(penTpPensionVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		//Atributo FechaInicioVigencia
		if (penTpPensionVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(penTpPensionVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		//Atributo Vigente
		if (penTpPensionVO.getVigente() != null) {
			// vigente and extranjeria are bound as ints, unboxed only after the null check so a
			// null never reaches setIntAtName.
			stm.setIntAtName("vigente", penTpPensionVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		//Atributo Extranjeria
		if (penTpPensionVO.getExtranjeria() != null) {
			stm.setIntAtName("extranjeria", penTpPensionVO.getExtranjeria());
		} else {
			stm.setNullAtName("extranjeria", Types.NUMERIC);
		}
		//Atributo NombreMostrar
		if (penTpPensionVO.getNombreMostrar() != null) {
			stm.setStringAtName("nombreMostrar", penTpPensionVO.getNombreMostrar().toUpperCase());
		} else {
			stm.setNullAtName("nombreMostrar", Types.VARCHAR);
		}
		//Atributo Nombre
		if (penTpPensionVO.getNombre() != null) {
			stm.setStringAtName("nombre", penTpPensionVO.getNombre().toUpperCase());
		} else {
			stm.setNullAtName("nombre", Types.VARCHAR);
		}
		//Atributo Codigo
		if (penTpPensionVO.getCodigo() != null) {
			stm.setStringAtName("codigo", penTpPensionVO.getCodigo().toUpperCase());
		} else {
			stm.setNullAtName("codigo", Types.VARCHAR);
		}
	}

	/**
	 * Assign the update statement values
	 *
	 * @param ps            the PreparedStatement to bind
	 * @param penTpPensionVO the value object with the values to bind
	 * @throws SQLException
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, PenTpPensionVO penTpPensionVO) throws SQLException {
		// Binds the same fourteen columns as the insert binder, with the same upper-casing and
		// null handling, plus the key used in the WHERE clause; a change to one binder usually
		// needs the same change in the other.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		//Atributo IpModificacion
		if (penTpPensionVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", penTpPensionVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		//Atributo FechaModificacion
		if (penTpPensionVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(penTpPensionVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		//Atributo UsuarioModificacion
		if (penTpPensionVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", penTpPensionVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		//Atributo IpCreacion
		if (penTpPensionVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", penTpPensionVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		//Atributo FechaCreacion
		if (penTpPensionVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(penTpPensionVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		//Atributo UsuarioCreacion
		if (penTpPensionVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", penTpPensionVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		//Atributo CausaFinVigencia
		if (penTpPensionVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", penTpPensionVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		//Atributo FechaFinVigencia
		if (penTpPensionVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(penTpPensionVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		//Atributo FechaInicioVigencia
		if (penTpPensionVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(penTpPensionVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		//Atributo Vigente
		if (penTpPensionVO.getVigente() != null) {
			stm.setIntAtName("vigente", penTpPensionVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		//Atributo Extranjeria
		if (penTpPensionVO.getExtranjeria() != null) {
			stm.setIntAtName("extranjeria", penTpPensionVO.getExtranjeria());
		} else {
			stm.setNullAtName("extranjeria", Types.NUMERIC);
		}
		//Atributo NombreMostrar
		if (penTpPensionVO.getNombreMostrar() != null) {
			stm.setStringAtName("nombreMostrar", penTpPensionVO.getNombreMostrar().toUpperCase());
		} else {
			stm.setNullAtName("nombreMostrar", Types.VARCHAR);
		}
		//Atributo Nombre
		if (penTpPensionVO.getNombre() != null) {
			stm.setStringAtName("nombre", penTpPensionVO.getNombre().toUpperCase());
		} else {
			stm.setNullAtName("nombre", Types.VARCHAR);
		}
		//Atributo Codigo
		if (penTpPensionVO.getCodigo() != null) {
			stm.setStringAtName("codigo", penTpPensionVO.getCodigo().toUpperCase());
		} else {
			stm.setNullAtName("codigo", Types.VARCHAR);
		}
		// PK Key fields
		if (penTpPensionVO.getIdSoiPenTpPension() != null) {
			// A null id binds NULL, and a comparison with NULL matches no row, so the update then
			// changes nothing without raising an error.
			stm.setIntAtName("idSoiPenTpPension", penTpPensionVO.getIdSoiPenTpPension());
		} else {
			stm.setNullAtName("idSoiPenTpPension", Types.NUMERIC);
		}
	}

	/**
	 * Binds only the key for SQL_SEL_BY_PK. The id is unboxed into setIntAtName with no null
	 * check, so the VO passed in must carry an id.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, PenTpPensionVO penTpPensionVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// PK Key fields
		stm.setIntAtName("idSoiPenTpPension", penTpPensionVO.getIdSoiPenTpPension());
	}

	/**
	 * Copies one result row into the VO by column alias. String and timestamp fields are set only
	 * when the column is non-null; otherwise the VO's field is left untouched.
	 */
	private void buildVOForSelects(ResultSet rst, PenTpPensionVO penTpPensionVO) throws SQLException {
		if (rst.getString("ipModificacion") != null) {
			penTpPensionVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		if (rst.getTimestamp("fechaModificacion") != null) {
			penTpPensionVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		if (rst.getString("usuarioModificacion") != null) {
			penTpPensionVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		if (rst.getString("ipCreacion") != null) {
			penTpPensionVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		if (rst.getTimestamp("fechaCreacion") != null) {
			penTpPensionVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}
		if (rst.getString("usuarioCreacion") != null) {
			penTpPensionVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		if (rst.getString("causaFinVigencia") != null) {
			penTpPensionVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}
		if (rst.getTimestamp("fechaFinVigencia") != null) {
			penTpPensionVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}
		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			penTpPensionVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}
		// getInt returns 0 for a SQL NULL, so a NULL vigente or extranjeria arrives in the VO as
		// 0, not null.
		penTpPensionVO.setVigente(rst.getInt("vigente"));
		penTpPensionVO.setExtranjeria(rst.getInt("extranjeria"));
		if (rst.getString("nombreMostrar") != null) {
			penTpPensionVO.setNombreMostrar(rst.getString("nombreMostrar"));
		}
		if (rst.getString("nombre") != null) {
			penTpPensionVO.setNombre(rst.getString("nombre"));
		}
		if (rst.getString("codigo") != null) {
			penTpPensionVO.setCodigo(rst.getString("codigo"));
		}
		// The key is always set, since the lookup matched on it.
		penTpPensionVO.setIdSoiPenTpPension(rst.getInt("idSoiPenTpPension"));
	}

	/**
	 * Insert a PenTpPensionVO
	 * 
	 * @param penTpPensionVO the PenTpPensionVO to insert
	 * @return the PenTpPensionVO with the auto gen pks set
	 * @throws ApplicationException
	 */
	public PenTpPensionVO insertar(PenTpPensionVO penTpPensionVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = getConnection();
			// Naming the key column asks the driver to return that column's value as a generated
			// key, which is how the sequence-assigned id reaches the VO.
			ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_PEN_TP_PENSION" });
			bindInsertStatementValues(ps, penTpPensionVO);
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			// AutoGenPks
			if (rst.next()) {
				penTpPensionVO.setIdSoiPenTpPension(rst.getInt(1));
			}
			// Traza de sentencia SQL
			logger.debug("[OraclePenTpPensionDAO.insertar(PenTpPensionVO)][" + SQL_INS + "][" + penTpPensionVO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePenTpPensionDAO.insertar(PenTpPensionVO)][" + SQL_INS
					+ "][" + penTpPensionVO + "]");
			// The SQLException is kept as the cause, so the driver's error stays available in the
			// stack trace.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Close failures are only logged, so they neither replace the returned VO nor hide an
			// exception already thrown. The result set is closed before its statement.
			if (rst != null) try { rst.close(); } catch (SQLException se) { logger.warn("Excepci?n al cerrar resultset: ", se); }
			if (ps != null) try { ps.close(); } catch (SQLException se) { logger.warn("Excepci?n al cerrar statement: ", se); }
		}
		return penTpPensionVO;
	}

	/**
	 * Insert a Collection of PenTpPensionVO in a batch
	 * 
	 * @param elementCollection the Collection of PenTpPensionVO to insert
	 * @throws ApplicationException
	 */
	public void insertar(Collection<PenTpPensionVO> elementCollection) throws ApplicationException {
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_PEN_TP_PENSION" });
			// Oracle-style batching: a batch size equal to the collection size makes the driver
			// hold each executeUpdate until that many rows are queued, so the rows are sent to the
			// database together.
			ps.setExecuteBatch(elementCollection.size());
			for (PenTpPensionVO penTpPensionVO : elementCollection) {
				bindInsertStatementValues(ps, penTpPensionVO);
				// Traza de sentencia SQL
				logger.debug("[OraclePenTpPensionDAO.insertar(Collection<PenTpPensionVO>)][" + SQL_INS + "]["
						+ penTpPensionVO + "]");
				// With batching on, this call queues the current bindings instead of sending them
				// at once; the next loop pass rebinds every parameter for the following element.
				ps.executeUpdate();
			}
			// Sends any rows still queued. Generated ids are not read in this method, so the VOs
			// in the collection keep whatever id they already had.
			ps.sendBatch();
		} catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) try { ps.close(); } catch (SQLException se) { logger.warn("Excepci?n al cerrar statement: ", se); }
		}
	}

	/**
	 * Update a PenTpPensionVO
	 * 
	 * @param penTpPensionVO the PenTpPensionVO to update
	 * @throws ApplicationException
	 */
	public PenTpPensionVO updateByPK(PenTpPensionVO penTpPensionVO) throws ApplicationException {
		PreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			// No generated key is requested, because the key is already in the VO and goes into
			// the WHERE clause.
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, penTpPensionVO);
			// The affected-row count is ignored; the same VO is returned whether zero or one row
			// changed.
			ps.executeUpdate();
			// Traza de sentencia SQL
			logger.debug("[OraclePenTpPensionDAO.updateByPK(PenTpPensionVO)][" + SQL_UPD_BY_PK + "][" + penTpPensionVO
					+ "]");
			return penTpPensionVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePenTpPensionDAO.updateByPK(PenTpPensionVO)][" + SQL_UPD_BY_PK
					+ "][" + penTpPensionVO + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) try { ps.close(); } catch (SQLException se) { logger.warn("Excepci?n al cerrar statement: ", se); }
		}
	}

	/**
	 * Find byPK a PenTpPensionVO
	 * 
	 * @param penTpPensionVO the PenTpPensionVO to find
	 * @return found PenTpPensionVO
	 * @throws ApplicationException
	 */
	public PenTpPensionVO findByPk(PenTpPensionVO penTpPensionVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		// Stays null when no row matches, so callers receive null for an unknown id rather than an
		// exception.
		PenTpPensionVO penTpPensionVOFound = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, penTpPensionVO);
			rst = ps.executeQuery();
			// Only the first row is mapped; the WHERE clause is on the key, so at most one row is
			// looked at here.
			if (rst.next()) {
				// A fresh VO is filled instead of the argument, so the caller's search object
				// keeps its values.
				penTpPensionVOFound = new PenTpPensionVO();
				buildVOForSelects(rst, penTpPensionVOFound);
			}
			// Traza de sentencia SQL
			logger.debug("[OraclePenTpPensionDAO.findByPk(PenTpPensionVO)][" + SQL_SEL_BY_PK + "][" + penTpPensionVO + "]");
			return penTpPensionVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePenTpPensionDAO.findByPk(PenTpPensionVO)][" + SQL_SEL_BY_PK
					+ "][" + penTpPensionVO + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Closes only the result set and statement this method opened, not the connection from
			// getConnection.
			if (rst != null) { try { rst.close(); } catch (SQLException se) { logger.warn(se); } }
			if (ps != null) { try { ps.close(); } catch (SQLException se) { logger.warn(se); } }
		}
	}

}
