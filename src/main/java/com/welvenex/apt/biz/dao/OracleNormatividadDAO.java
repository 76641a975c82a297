/*
 * Reads and writes rows of the SOI_NORMATIVIDAD table through Oracle named-parameter SQL: one-row
 * and batch inserts, a full-row update by id, a lookup by id and three filtered listings. Each
 * public method prepares one of the SQL constants on the inherited connection, fills its
 * placeholders through a private bind helper, runs it, and for reads maps each row into a fresh
 * NormatividadVO through buildVOForSelects. The bind and map helpers are shared, so a column added
 * to the table must be added to the SQL text, both bind methods and the row mapper together. Every
 * SQLException is logged or wrapped into a SystemException with the general system code.
 */
package com.welvenex.apt.biz.dao;

import com.welvenex.apt.biz.model.NormatividadVO;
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
 * Every statement is prepared on the connection returned by getConnection() and closed before the
 * method returns. The connection itself is never closed or committed here, so whoever built this
 * DAO keeps ownership of it and of its transaction.
 */
public class OracleNormatividadDAO extends CommonDAO {
	private static final Logger logger = Logger.getLogger(OracleNormatividadDAO.class.getName());

	//@formatter:off
	private static final String SQL_INS = "INSERT INTO SOI_NORMATIVIDAD "
			+ "(VALIDAR_FORMA_PRE, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, VISIBLE, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, VIGENTE, FECHA_INICIO_VIGENCIA, DESCRIPCION, NOMBRE_MOSTRAR, NOMBRE, ID_SOI_NORMATIVIDAD) "
			+ "VALUES (:validarFormaPre, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :visible, :causaFinVigencia, :fechaFinVigencia, :vigente, :fechaInicioVigencia, :descripcion, :nombreMostrar, :nombre, SEQ_SOI_NORMATIVIDAD.NEXTVAL)";

	/**
	 * Every column is overwritten, including the creation audit columns, so a caller that sends a
	 * partly filled VO turns the missing fields into NULL in the row. Load the row first with
	 * findByPk when only some fields should change.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_NORMATIVIDAD "
			+ "SET VALIDAR_FORMA_PRE = :validarFormaPre, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, VISIBLE = :visible, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, VIGENTE = :vigente, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, DESCRIPCION = :descripcion, NOMBRE_MOSTRAR = :nombreMostrar, NOMBRE = :nombre "
			+ "WHERE ID_SOI_NORMATIVIDAD = :idSoiNormatividad";

	/**
	 * The column aliases are the labels buildVOForSelects reads by name, so renaming an alias here
	 * means changing the matching getXxx call there as well. The same select list is repeated in
	 * the three listing queries below.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre, SOI_NORMATIVIDAD.IP_MODIFICACION ipModificacion, SOI_NORMATIVIDAD.FECHA_MODIFICACION fechaModificacion, SOI_NORMATIVIDAD.USUARIO_MODIFICACION usuarioModificacion, SOI_NORMATIVIDAD.IP_CREACION ipCreacion, SOI_NORMATIVIDAD.FECHA_CREACION fechaCreacion, SOI_NORMATIVIDAD.USUARIO_CREACION usuarioCreacion, SOI_NORMATIVIDAD.VISIBLE visible, SOI_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_NORMATIVIDAD.VIGENTE vigente, SOI_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_NORMATIVIDAD.DESCRIPCION descripcion, SOI_NORMATIVIDAD.NOMBRE_MOSTRAR nombreMostrar, SOI_NORMATIVIDAD.NOMBRE nombre, SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad "
			+ "FROM SOI_NORMATIVIDAD "
			+ "WHERE SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD = :idSoiNormatividad ";

	/**
	 * The placeholder is written VIGENTE here, and bindSelectStatementVigentes binds it under that
	 * exact name. The name passed to setIntAtName must match the placeholder text in this SQL.
	 */
	private static final String SQL_SEL_VIGENTES = "SELECT SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre, SOI_NORMATIVIDAD.IP_MODIFICACION ipModificacion, SOI_NORMATIVIDAD.FECHA_MODIFICACION fechaModificacion, SOI_NORMATIVIDAD.USUARIO_MODIFICACION usuarioModificacion, SOI_NORMATIVIDAD.IP_CREACION ipCreacion, SOI_NORMATIVIDAD.FECHA_CREACION fechaCreacion, SOI_NORMATIVIDAD.USUARIO_CREACION usuarioCreacion, SOI_NORMATIVIDAD.VISIBLE visible, SOI_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_NORMATIVIDAD.VIGENTE vigente, SOI_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_NORMATIVIDAD.DESCRIPCION descripcion, SOI_NORMATIVIDAD.NOMBRE_MOSTRAR nombreMostrar, SOI_NORMATIVIDAD.NOMBRE nombre, SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad "
			+ "FROM SOI_NORMATIVIDAD "
			+ "WHERE SOI_NORMATIVIDAD.VIGENTE = :VIGENTE ";

	/**
	 * Both filters are plain equalities joined by AND, so a row is returned only when both VIGENTE
	 * and VISIBLE equal the values taken from the probe VO.
	 */
	private static final String SQL_SEL_VIGENTESVISIBLES = "SELECT SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre, SOI_NORMATIVIDAD.IP_MODIFICACION ipModificacion, SOI_NORMATIVIDAD.FECHA_MODIFICACION fechaModificacion, SOI_NORMATIVIDAD.USUARIO_MODIFICACION usuarioModificacion, SOI_NORMATIVIDAD.IP_CREACION ipCreacion, SOI_NORMATIVIDAD.FECHA_CREACION fechaCreacion, SOI_NORMATIVIDAD.USUARIO_CREACION usuarioCreacion, SOI_NORMATIVIDAD.VISIBLE visible, SOI_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_NORMATIVIDAD.VIGENTE vigente, SOI_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_NORMATIVIDAD.DESCRIPCION descripcion, SOI_NORMATIVIDAD.NOMBRE_MOSTRAR nombreMostrar, SOI_NORMATIVIDAD.NOMBRE nombre, SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad "
			+ "FROM SOI_NORMATIVIDAD "
			+ "WHERE SOI_NORMATIVIDAD.VIGENTE = :VIGENTE AND SOI_NORMATIVIDAD.VISIBLE = :VISIBLE ";

	/**
	 * It mixes upper-case VIGENTE and VISIBLE with lower-case validarFormaPre, and each binder
	 * uses the same spelling as this string.
	 */
	private static final String SQL_SEL_VIGENTESVISIBLES_VALIDAR_FORMA_PRE = "SELECT SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre, SOI_NORMATIVIDAD.IP_MODIFICACION ipModificacion, SOI_NORMATIVIDAD.FECHA_MODIFICACION fechaModificacion, SOI_NORMATIVIDAD.USUARIO_MODIFICACION usuarioModificacion, SOI_NORMATIVIDAD.IP_CREACION ipCreacion, SOI_NORMATIVIDAD.FECHA_CREACION fechaCreacion, SOI_NORMATIVIDAD.USUARIO_CREACION usuarioCreacion, SOI_NORMATIVIDAD.VISIBLE visible, SOI_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_NORMATIVIDAD.VIGENTE vigente, SOI_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_NORMATIVIDAD.DESCRIPCION descripcion, SOI_NORMATIVIDAD.NOMBRE_MOSTRAR nombreMostrar, SOI_NORMATIVIDAD.NOMBRE nombre, SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad "
			+ "FROM SOI_NORMATIVIDAD "
			+ "WHERE SOI_NORMATIVIDAD.VIGENTE = :VIGENTE AND SOI_NORMATIVIDAD.VISIBLE = :VISIBLE AND SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE = :validarFormaPre ";
	//@formatter:on

	public OracleNormatividadDAO(Connection conn) {
		// CommonDAO keeps this connection and hands it back through getConnection() in every
		// public method.
		super(conn);
	}

	/**
	 * Binds the 15 named placeholders of SQL_INS. The id is not bound because the SQL takes it
	 * from SEQ_SOI_NORMATIVIDAD.NEXTVAL. A null field is bound as a typed SQL NULL, a string is
	 * upper-cased, and a Calendar is converted to a java.sql.Timestamp. For example, nombre "Ley
	 * general" is stored as "LEY GENERAL", and a null vigente becomes NULL, not 0.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, NormatividadVO normatividadVO) throws SQLException {
		// The cast gives access to setXxxAtName, which binds by placeholder name instead of
		// position. A statement that is not an OraclePreparedStatement fails here with a
		// ClassCastException.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		if (normatividadVO.getValidarFormaPre() != null) {
			stm.setIntAtName("validarFormaPre", normatividadVO.getValidarFormaPre());
		} else {
			// Passing the SQL type with the NULL lets the driver bind it without a Java value to
			// infer the type from.
			stm.setNullAtName("validarFormaPre", Types.NUMERIC);
		}
		if (normatividadVO.getIpModificacion() != null) {
			// String.toUpperCase() without an argument follows the JVM default locale, so the
			// stored text can depend on the server locale settings.
			stm.setStringAtName("ipModificacion", normatividadVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if (normatividadVO.getFechaModificacion() != null) {
			// CalendarConverter turns the Calendar into the Timestamp that the TIMESTAMP bind
			// expects. The null check above keeps a null Calendar from reaching it.
			stm.setTimestampAtName("fechaModificacion", CalendarConverter
					.getSqlTimestampFromCalendar(normatividadVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if (normatividadVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", normatividadVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if (normatividadVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", normatividadVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if (normatividadVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter
					.getSqlTimestampFromCalendar(normatividadVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if (normatividadVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", normatividadVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		if (normatividadVO.getVisible() != null) {
			stm.setIntAtName("visible", normatividadVO.getVisible());
		} else {
			stm.setNullAtName("visible", Types.NUMERIC);
		}
		if (normatividadVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", normatividadVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		if (normatividadVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter
					.getSqlTimestampFromCalendar(normatividadVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		if (normatividadVO.getVigente() != null) {
			stm.setIntAtName("vigente", normatividadVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		if (normatividadVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter
					.getSqlTimestampFromCalendar(normatividadVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		if (normatividadVO.getDescripcion() != null) {
			stm.setStringAtName("descripcion", normatividadVO.getDescripcion().toUpperCase());
		} else {
			stm.setNullAtName("descripcion", Types.VARCHAR);
		}
		if (normatividadVO.getNombreMostrar() != null) {
			stm.setStringAtName("nombreMostrar", normatividadVO.getNombreMostrar().toUpperCase());
		} else {
			stm.setNullAtName("nombreMostrar", Types.VARCHAR);
		}
		if (normatividadVO.getNombre() != null) {
			stm.setStringAtName("nombre", normatividadVO.getNombre().toUpperCase());
		} else {
			stm.setNullAtName("nombre", Types.VARCHAR);
		}
	}

	/**
	 * Binds the same 15 values with the same null, upper-case and Calendar rules as
	 * bindInsertStatementValues, plus idSoiNormatividad for the WHERE clause of SQL_UPD_BY_PK. A
	 * change to one of the two binders usually has to be repeated in the other.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, NormatividadVO normatividadVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		if (normatividadVO.getValidarFormaPre() != null) {
			stm.setIntAtName("validarFormaPre", normatividadVO.getValidarFormaPre());
		} else {
			stm.setNullAtName("validarFormaPre", Types.NUMERIC);
		}
		if (normatividadVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", normatividadVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if (normatividadVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter
					.getSqlTimestampFromCalendar(normatividadVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if (normatividadVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", normatividadVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if (normatividadVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", normatividadVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if (normatividadVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter
					.getSqlTimestampFromCalendar(normatividadVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if (normatividadVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", normatividadVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		if (normatividadVO.getVisible() != null) {
			stm.setIntAtName("visible", normatividadVO.getVisible());
		} else {
			stm.setNullAtName("visible", Types.NUMERIC);
		}
		if (normatividadVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", normatividadVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		if (normatividadVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter
					.getSqlTimestampFromCalendar(normatividadVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		if (normatividadVO.getVigente() != null) {
			stm.setIntAtName("vigente", normatividadVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		if (normatividadVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter
					.getSqlTimestampFromCalendar(normatividadVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		if (normatividadVO.getDescripcion() != null) {
			stm.setStringAtName("descripcion", normatividadVO.getDescripcion().toUpperCase());
		} else {
			stm.setNullAtName("descripcion", Types.VARCHAR);
		}
		if (normatividadVO.getNombreMostrar() != null) {
			stm.setStringAtName("nombreMostrar", normatividadVO.getNombreMostrar().toUpperCase());
		} else {
			stm.setNullAtName("nombreMostrar", Types.VARCHAR);
		}
		if (normatividadVO.getNombre() != null) {
			stm.setStringAtName("nombre", normatividadVO.getNombre().toUpperCase());
		} else {
			stm.setNullAtName("nombre", Types.VARCHAR);
		}
		if (normatividadVO.getIdSoiNormatividad() != null) {
			stm.setIntAtName("idSoiNormatividad", normatividadVO.getIdSoiNormatividad());
		} else {
			// A null id is bound as NULL, and in SQL "ID = NULL" is never true, so the update then
			// matches no row and raises no error.
			stm.setNullAtName("idSoiNormatividad", Types.NUMERIC);
		}
	}

	/**
	 * Binds only the primary key for SQL_SEL_BY_PK. setIntAtName takes an int, so a null id is
	 * unboxed and throws NullPointerException before any SQL runs. That exception is not an
	 * SQLException and leaves findByPk unwrapped.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, NormatividadVO normatividadVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setIntAtName("idSoiNormatividad", normatividadVO.getIdSoiNormatividad());
	}

	/**
	 * Copies one result-set row into the given VO, reading each column by the alias declared in
	 * the select SQL. The cursor must already be on a row, so callers call rst.next() first.
	 */
	private void buildVOForSelects(ResultSet rst, NormatividadVO normatividadVO) throws SQLException {
		// ResultSet.getInt returns 0 for SQL NULL, so a NULL in VALIDAR_FORMA_PRE, VISIBLE,
		// VIGENTE or the id comes back as 0, never as null. A row written with vigente null
		// therefore reads back with vigente 0.
		normatividadVO.setValidarFormaPre(rst.getInt("validarFormaPre"));
		// Each nullable string or timestamp column is fetched twice, once for the test and once
		// for the value. On NULL the setter is skipped, so the field keeps whatever a new
		// NormatividadVO starts with.
		if (rst.getString("ipModificacion") != null) {
			normatividadVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		if (rst.getTimestamp("fechaModificacion") != null) {
			normatividadVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst
					.getTimestamp("fechaModificacion")));
		}
		if (rst.getString("usuarioModificacion") != null) {
			normatividadVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		if (rst.getString("ipCreacion") != null) {
			normatividadVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		if (rst.getTimestamp("fechaCreacion") != null) {
			normatividadVO
					.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}
		if (rst.getString("usuarioCreacion") != null) {
			normatividadVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		normatividadVO.setVisible(rst.getInt("visible"));
		if (rst.getString("causaFinVigencia") != null) {
			normatividadVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}
		if (rst.getTimestamp("fechaFinVigencia") != null) {
			normatividadVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst
					.getTimestamp("fechaFinVigencia")));
		}
		normatividadVO.setVigente(rst.getInt("vigente"));
		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			normatividadVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst
					.getTimestamp("fechaInicioVigencia")));
		}
		if (rst.getString("descripcion") != null) {
			normatividadVO.setDescripcion(rst.getString("descripcion"));
		}
		if (rst.getString("nombreMostrar") != null) {
			normatividadVO.setNombreMostrar(rst.getString("nombreMostrar"));
		}
		if (rst.getString("nombre") != null) {
			normatividadVO.setNombre(rst.getString("nombre"));
		}
		// The id is read last, and like the other int columns it becomes 0 if the column is NULL.
		normatividadVO.setIdSoiNormatividad(rst.getInt("idSoiNormatividad"));
	}

	/**
	 * Inserts one row and returns the same instance it was given. The id produced by the sequence
	 * is not read back, so idSoiNormatividad on the returned object is whatever the caller had
	 * set.
	 */
	public NormatividadVO insertar(NormatividadVO normatividadVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_INS);
			bindInsertStatementValues(ps, normatividadVO);
			// The affected-row count is not examined. A constraint failure surfaces as the
			// SQLException handled below.
			ps.executeUpdate();

			// The debug line is written only after executeUpdate succeeds. On failure only the
			// error line below is written.
			logger.debug("[OracleNormatividadDAO.insertar(NormatividadVO)]["
					+ SQL_INS + "]["
					+ normatividadVO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleNormatividadDAO.insertar(NormatividadVO)]["
					+ SQL_INS + "]["
					+ normatividadVO + "]", se);
			// The SQLException is kept as the cause, so the database error code stays reachable
			// from the SystemException.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					// A failure while closing is only logged at warn level. This way it neither
					// hides an exception already thrown nor discards a result already produced.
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

		return normatividadVO;
	}

	/**
	 * Inserts every element with one statement using Oracle update batching: rows are queued and
	 * sent to the database in groups instead of one round trip per row. Values are bound by the
	 * same helper as the single insert, so the same upper-case and null rules apply.
	 */
	public void insertar(Collection<NormatividadVO> elementCollection) throws ApplicationException {
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS);
			// Sets the batch size to the number of elements. With 3 elements, the first two
			// executeUpdate calls only queue their rows, and the third reaches the batch size and
			// sends all three together.
			ps.setExecuteBatch(elementCollection.size());
			for (NormatividadVO normatividadVO : elementCollection) {
				bindInsertStatementValues(ps, normatividadVO);
				logger.debug("[OracleNormatividadDAO.insertar(Collection<NormatividadVO>)]["
						+ SQL_INS + "]["
						+ normatividadVO + "]");
				// Under Oracle batching this call queues the row already bound. The next loop pass
				// can rebind the same placeholders without losing it.
				ps.executeUpdate();
			}
			// Sends any rows still queued. When the batch size equals the element count, the last
			// executeUpdate has already sent everything, and this call flushes anything left.
			ps.sendBatch();
		} catch (SQLException se) {
			// Unlike the other methods, this catch wraps the exception without logging an error
			// line first.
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
	 * Overwrites every column of the row whose id matches the VO's idSoiNormatividad and returns
	 * the same instance. The number of rows changed is not checked, so an id that matches nothing
	 * still returns normally.
	 */
	public NormatividadVO updateByPK(NormatividadVO normatividadVO) throws ApplicationException {
		PreparedStatement ps = null;

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, normatividadVO);
			ps.executeUpdate();

			logger.debug("[OracleNormatividadDAO.updateByPK(NormatividadVO)]["
					+ SQL_UPD_BY_PK + "]["
					+ normatividadVO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleNormatividadDAO.updateByPK(NormatividadVO)]["
					+ SQL_UPD_BY_PK + "]["
					+ normatividadVO + "]", se);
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

		return normatividadVO;
	}

	/**
	 * Looks up one row using only idSoiNormatividad from the argument and returns a newly built
	 * VO, never the argument itself.
	 */
	public NormatividadVO findByPk(NormatividadVO normatividadVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		NormatividadVO normatividadVOFound = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, normatividadVO);
			rst = ps.executeQuery();
			// Only the first row is mapped. Any later rows in the result are ignored.
			if (rst.next()) {

				normatividadVOFound = new NormatividadVO();
				buildVOForSelects(rst, normatividadVOFound);
			}

			logger.debug("[OracleNormatividadDAO.findByPk(NormatividadVO)]["
					+ SQL_SEL_BY_PK + "]["
					+ normatividadVO + "]");

		} catch (SQLException se) {
			logger.error("[ERROR][OracleNormatividadDAO.findByPk(NormatividadVO)]["
					+ SQL_SEL_BY_PK + "]["
					+ normatividadVO + "]", se);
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
		// Returns null when no row has that id, so callers must test the result before using it.
		return normatividadVOFound;
	}

	/**
	 * Lists the rows whose VIGENTE equals the probe VO's vigente value. Every match becomes its
	 * own new VO in an ArrayList, in whatever order the database returns, since the SQL has no
	 * ORDER BY.
	 */
	public Collection<NormatividadVO> findVigentes(NormatividadVO normatividadVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		// The list is created before the query, so no match gives an empty collection, never null.
		Collection<NormatividadVO> normatividadVOFound = new ArrayList<>();
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_VIGENTES);
			bindSelectStatementVigentes(ps, normatividadVO);
			rst = ps.executeQuery();
			while (rst.next()) {

				NormatividadVO normatividadVOElement = new NormatividadVO();
				buildVOForSelects(rst, normatividadVOElement);
				normatividadVOFound.add(normatividadVOElement);
			}

			logger.debug("[OracleNormatividadDAO.findVigentes(NormatividadVO)]["
					+ SQL_SEL_VIGENTES + "]["
					+ normatividadVO + "]");

		} catch (SQLException se) {
			logger.error("[ERROR][OracleNormatividadDAO.findVigentes(NormatividadVO)]["
					+ SQL_SEL_VIGENTES + "]["
					+ normatividadVO + "]", se);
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
		return normatividadVOFound;
	}

	/**
	 * A null vigente is unboxed for setIntAtName and throws NullPointerException, so the probe
	 * must carry a value, for example 1.
	 */
	private void bindSelectStatementVigentes(PreparedStatement ps, NormatividadVO normatividadVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setIntAtName("VIGENTE", normatividadVO.getVigente());
	}

	/**
	 * Same flow as findVigentes, but a row must match both vigente and visible from the probe VO.
	 * For example, vigente 1 and visible 1 return only rows holding 1 in both columns.
	 */
	public Collection<NormatividadVO> findVigentesVisibles(NormatividadVO normatividadVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<NormatividadVO> normatividadVOFound = new ArrayList<>();
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_VIGENTESVISIBLES);
			bindSelectStatementVigentesVisibles(ps, normatividadVO);
			rst = ps.executeQuery();
			while (rst.next()) {

				NormatividadVO normatividadVOElement = new NormatividadVO();
				buildVOForSelects(rst, normatividadVOElement);
				normatividadVOFound.add(normatividadVOElement);
			}

			logger.debug("[OracleNormatividadDAO.findVigentesVisibles(NormatividadVO)]["
					+ SQL_SEL_VIGENTESVISIBLES + "]["
					+ normatividadVO + "]");

		} catch (SQLException se) {
			logger.error("[ERROR][OracleNormatividadDAO.findVigentesVisibles(NormatividadVO)]["
					+ SQL_SEL_VIGENTESVISIBLES + "]["
					+ normatividadVO + "]", se);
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
		return normatividadVOFound;
	}

	/**
	 * Both values are unboxed into ints, so a null in either one throws NullPointerException
	 * before the query runs.
	 */
	private void bindSelectStatementVigentesVisibles(PreparedStatement ps, NormatividadVO normatividadVO)
			throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setIntAtName("VIGENTE", normatividadVO.getVigente());
		stm.setIntAtName("VISIBLE", normatividadVO.getVisible());
	}

	/**
	 * Adds a third equality on VALIDAR_FORMA_PRE to the vigente and visible filters. Everything
	 * else follows the same loop, mapping and cleanup as the other listing methods, including an
	 * empty collection when nothing matches.
	 */
	public Collection<NormatividadVO> findVigentesVisiblesValidarFormaPre(NormatividadVO normatividadVO)
			throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<NormatividadVO> normatividadVOFound = new ArrayList<>();
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_VIGENTESVISIBLES_VALIDAR_FORMA_PRE);
			bindSelectStatementVigentesVisiblesValidarFormaPre(ps, normatividadVO);
			rst = ps.executeQuery();
			while (rst.next()) {

				NormatividadVO normatividadVOElement = new NormatividadVO();
				buildVOForSelects(rst, normatividadVOElement);
				normatividadVOFound.add(normatividadVOElement);
			}

			logger.debug("[OracleNormatividadDAO.findVigentesVisiblesValidarFormaPre(NormatividadVO)]["
					+ SQL_SEL_VIGENTESVISIBLES_VALIDAR_FORMA_PRE + "]["
					+ normatividadVO + "]");

		} catch (SQLException se) {
			logger.error("[ERROR][OracleNormatividadDAO.findVigentesVisiblesValidarFormaPre(NormatividadVO)]["
					+ SQL_SEL_VIGENTESVISIBLES_VALIDAR_FORMA_PRE + "]["
					+ normatividadVO + "]", se);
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
		return normatividadVOFound;
	}

	/**
	 * All three probe values must be non-null. Each is unboxed for setIntAtName, and the
	 * placeholder names must keep the spelling used in SQL_SEL_VIGENTESVISIBLES_VALIDAR_FORMA_PRE.
	 */
	private void bindSelectStatementVigentesVisiblesValidarFormaPre(PreparedStatement ps, NormatividadVO normatividadVO)
			throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setIntAtName("VIGENTE", normatividadVO.getVigente());
		stm.setIntAtName("VISIBLE", normatividadVO.getVisible());
		stm.setIntAtName("validarFormaPre", normatividadVO.getValidarFormaPre());
	}
}
