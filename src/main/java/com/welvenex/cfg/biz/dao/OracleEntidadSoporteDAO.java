/*
 * Persists and reads support-entity rows in the SOI_ENTIDAD_SOPORTE table through the Oracle JDBC
 * driver's named-parameter binding. Each public operation takes the connection from CommonDAO,
 * prepares one of the SQL constants, and fills it from an EntidadSoporteVO with a private bind
 * helper. Reads join each row to its SOI_TP_IDENTIFICACION row and copy both tables' columns into
 * one VO through buildVOForSelects. Every SQLException is wrapped in a SystemException with the
 * general system code. Statements and result sets are closed in finally blocks, but the connection
 * itself is left open.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.EntidadSoporteVO;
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

/******************************************************
 * Data Access Object de dominio EntidadSoporteVO
 *****************************************************/

public final class OracleEntidadSoporteDAO extends CommonDAO {

	/**
	 * Shared by all instances; used for debug traces of each executed statement, error traces
	 * before wrapping, and warnings when closing resources fails.
	 */
	private static final Logger logger = Logger.getLogger(OracleEntidadSoporteDAO.class
			.getName());

	/**
	 * Every column is bound by name (":name"), so the order of the setXxxAtName calls need not
	 * follow the placeholder order. The primary key is bound like any other value, so the caller
	 * must supply it.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_ENTIDAD_SOPORTE (NOMBRE_MOSTRAR_ENTIDAD,IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, TELEFONO, CORREO, NOMBRE, NUMERO_IDENTIFICACION, ID_SOI_TP_IDENTIFICACION, ID_SOI_ENTIDAD_SOPORTE) VALUES (:nombreMostrarEntidad, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :telefono, :correo, :nombre, :numeroIdentificacion, :idSoiTpIdentificacion, :idSoiEntidadSoporte)";

	/**
	 * Rewrites every column except the key, which only selects the row. The audit and creation
	 * columns are also overwritten, so a VO with null creation fields sets those columns to NULL.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_ENTIDAD_SOPORTE SET NOMBRE_MOSTRAR_ENTIDAD = :nombreMostrarEntidad, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, TELEFONO = :telefono, CORREO = :correo, NOMBRE = :nombre, NUMERO_IDENTIFICACION = :numeroIdentificacion, ID_SOI_TP_IDENTIFICACION = :idSoiTpIdentificacion WHERE ID_SOI_ENTIDAD_SOPORTE = :idSoiEntidadSoporte";

	/**
	 * Inner join to the identification-type table. Columns that exist in both tables get a "1"
	 * suffix on the joined side (for example vigente and vigente1) so buildVOForSelects can read
	 * them by distinct alias. A support entity with no matching type row is not returned.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_ENTIDAD_SOPORTE.NOMBRE_MOSTRAR_ENTIDAD nombreMostrarEntidad, SOI_ENTIDAD_SOPORTE.IP_MODIFICACION ipModificacion, SOI_ENTIDAD_SOPORTE.FECHA_MODIFICACION fechaModificacion, SOI_ENTIDAD_SOPORTE.USUARIO_MODIFICACION usuarioModificacion, SOI_ENTIDAD_SOPORTE.IP_CREACION ipCreacion, SOI_ENTIDAD_SOPORTE.FECHA_CREACION fechaCreacion, SOI_ENTIDAD_SOPORTE.USUARIO_CREACION usuarioCreacion, SOI_ENTIDAD_SOPORTE.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_ENTIDAD_SOPORTE.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_ENTIDAD_SOPORTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_ENTIDAD_SOPORTE.VIGENTE vigente, SOI_ENTIDAD_SOPORTE.TELEFONO telefono, SOI_ENTIDAD_SOPORTE.CORREO correo, SOI_ENTIDAD_SOPORTE.NOMBRE nombre, SOI_ENTIDAD_SOPORTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_ENTIDAD_SOPORTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_ENTIDAD_SOPORTE.ID_SOI_ENTIDAD_SOPORTE idSoiEntidadSoporte, SOI_TP_IDENTIFICACION.IP_MODIFICACION ipModificacion1, SOI_TP_IDENTIFICACION.FECHA_MODIFICACION fechaModificacion1, SOI_TP_IDENTIFICACION.USUARIO_MODIFICACION usuarioModificacion1, SOI_TP_IDENTIFICACION.IP_CREACION ipCreacion1, SOI_TP_IDENTIFICACION.FECHA_CREACION fechaCreacion1, SOI_TP_IDENTIFICACION.USUARIO_CREACION usuarioCreacion1, SOI_TP_IDENTIFICACION.APLICA_COTIZANTE aplicaCotizante, SOI_TP_IDENTIFICACION.APLICA_RL aplicaRl, SOI_TP_IDENTIFICACION.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_TP_IDENTIFICACION.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_TP_IDENTIFICACION.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_TP_IDENTIFICACION.APLICA_USUARIO_BCO aplicaUsuarioBco, SOI_TP_IDENTIFICACION.APLICA_USUARIO_APTE aplicaUsuarioApte, SOI_TP_IDENTIFICACION.APLICA_INDEPENDIENTE aplicaIndependiente, SOI_TP_IDENTIFICACION.APLICA_EMPRESA aplicaEmpresa, SOI_TP_IDENTIFICACION.VIGENTE vigente1, SOI_TP_IDENTIFICACION.NOMBRE_MOSTRAR nombreMostrar, SOI_TP_IDENTIFICACION.NOMBRE nombre1, SOI_TP_IDENTIFICACION.CODIGO codigo, SOI_TP_IDENTIFICACION.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion1 FROM SOI_ENTIDAD_SOPORTE, SOI_TP_IDENTIFICACION WHERE SOI_ENTIDAD_SOPORTE.ID_SOI_TP_IDENTIFICACION = SOI_TP_IDENTIFICACION.ID_SOI_TP_IDENTIFICACION AND SOI_ENTIDAD_SOPORTE.ID_SOI_ENTIDAD_SOPORTE = :idSoiEntidadSoporte ";
	
	/**
	 * Same column list and join as SQL_SEL_BY_PK. Rows are filtered only by the VIGENTE flag of
	 * the support entity, not by any code, and the query has no ORDER BY, so row order is whatever
	 * the database returns.
	 */
	private static final String SQL_SEL_PORCODIGOPSE = "SELECT SOI_ENTIDAD_SOPORTE.NOMBRE_MOSTRAR_ENTIDAD nombreMostrarEntidad, SOI_ENTIDAD_SOPORTE.IP_MODIFICACION ipModificacion, SOI_ENTIDAD_SOPORTE.FECHA_MODIFICACION fechaModificacion, SOI_ENTIDAD_SOPORTE.USUARIO_MODIFICACION usuarioModificacion, SOI_ENTIDAD_SOPORTE.IP_CREACION ipCreacion, SOI_ENTIDAD_SOPORTE.FECHA_CREACION fechaCreacion, SOI_ENTIDAD_SOPORTE.USUARIO_CREACION usuarioCreacion, SOI_ENTIDAD_SOPORTE.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_ENTIDAD_SOPORTE.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_ENTIDAD_SOPORTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_ENTIDAD_SOPORTE.VIGENTE vigente, SOI_ENTIDAD_SOPORTE.TELEFONO telefono, SOI_ENTIDAD_SOPORTE.CORREO correo, SOI_ENTIDAD_SOPORTE.NOMBRE nombre, SOI_ENTIDAD_SOPORTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_ENTIDAD_SOPORTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_ENTIDAD_SOPORTE.ID_SOI_ENTIDAD_SOPORTE idSoiEntidadSoporte, SOI_TP_IDENTIFICACION.IP_MODIFICACION ipModificacion1, SOI_TP_IDENTIFICACION.FECHA_MODIFICACION fechaModificacion1, SOI_TP_IDENTIFICACION.USUARIO_MODIFICACION usuarioModificacion1, SOI_TP_IDENTIFICACION.IP_CREACION ipCreacion1, SOI_TP_IDENTIFICACION.FECHA_CREACION fechaCreacion1, SOI_TP_IDENTIFICACION.USUARIO_CREACION usuarioCreacion1, SOI_TP_IDENTIFICACION.APLICA_COTIZANTE aplicaCotizante, SOI_TP_IDENTIFICACION.APLICA_RL aplicaRl, SOI_TP_IDENTIFICACION.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_TP_IDENTIFICACION.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_TP_IDENTIFICACION.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_TP_IDENTIFICACION.APLICA_USUARIO_BCO aplicaUsuarioBco, SOI_TP_IDENTIFICACION.APLICA_USUARIO_APTE aplicaUsuarioApte, SOI_TP_IDENTIFICACION.APLICA_INDEPENDIENTE aplicaIndependiente, SOI_TP_IDENTIFICACION.APLICA_EMPRESA aplicaEmpresa, SOI_TP_IDENTIFICACION.VIGENTE vigente1, SOI_TP_IDENTIFICACION.NOMBRE_MOSTRAR nombreMostrar, SOI_TP_IDENTIFICACION.NOMBRE nombre1, SOI_TP_IDENTIFICACION.CODIGO codigo, SOI_TP_IDENTIFICACION.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion1 FROM SOI_ENTIDAD_SOPORTE, SOI_TP_IDENTIFICACION WHERE SOI_ENTIDAD_SOPORTE.ID_SOI_TP_IDENTIFICACION = SOI_TP_IDENTIFICACION.ID_SOI_TP_IDENTIFICACION AND SOI_ENTIDAD_SOPORTE.VIGENTE = :VIGENTE ";

	/**
	 * Constructor para la clase OracleEntidadSoporteDAO
	 */
	public OracleEntidadSoporteDAO(Connection conn) {
		// CommonDAO keeps this connection and hands it back through getConnection(); none of the
		// methods here close or commit it, so transaction control stays with the caller.
		super(conn);
	}

	/**
	 * Se encarga de incluir los valores del objeto EntidadSoporteVO en los
	 * parametros de entrada de la sentencia sql.
	 */
	private void bindInsertStatementValues(PreparedStatement ps,
			EntidadSoporteVO entidadSoporteVO) throws SQLException {

		// The named-binding methods exist only on the Oracle statement type, so the statement must
		// come from the Oracle driver; any other implementation fails here with a
		// ClassCastException.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// Every string value is upper-cased before binding (a name "soporte norte" is stored as
		// "SOPORTE NORTE") using the JVM default locale. A null value is bound as a typed SQL
		// NULL, because the named setter cannot take a null with no type.
		if (entidadSoporteVO.getNombreMostrarEntidad() != null)
			stm.setStringAtName("nombreMostrarEntidad",
					entidadSoporteVO.getNombreMostrarEntidad().toUpperCase());
		else
			stm.setNullAtName("nombreMostrarEntidad", Types.VARCHAR);

		if (entidadSoporteVO.getIpModificacion() != null)
			stm.setStringAtName("ipModificacion", entidadSoporteVO
					.getIpModificacion().toUpperCase());
		else
			stm.setNullAtName("ipModificacion", Types.VARCHAR);

		// Date fields are Calendars in the VO and are converted to java.sql.Timestamp, so the time
		// of day is kept; a null Calendar becomes a TIMESTAMP NULL.
		if (entidadSoporteVO.getFechaModificacion() != null)
			stm.setTimestampAtName(
					"fechaModificacion",
					CalendarConverter.getSqlTimestampFromCalendar(entidadSoporteVO
							.getFechaModificacion()));
		else
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);

		if (entidadSoporteVO.getUsuarioModificacion() != null)
			stm.setStringAtName("usuarioModificacion", entidadSoporteVO
					.getUsuarioModificacion().toUpperCase());
		else
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);

		if (entidadSoporteVO.getIpCreacion() != null)
			stm.setStringAtName("ipCreacion", entidadSoporteVO.getIpCreacion()
					.toUpperCase());
		else
			stm.setNullAtName("ipCreacion", Types.VARCHAR);

		if (entidadSoporteVO.getFechaCreacion() != null)
			stm.setTimestampAtName(
					"fechaCreacion",
					CalendarConverter.getSqlTimestampFromCalendar(entidadSoporteVO
							.getFechaCreacion()));
		else
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);

		if (entidadSoporteVO.getUsuarioCreacion() != null)
			stm.setStringAtName("usuarioCreacion", entidadSoporteVO
					.getUsuarioCreacion().toUpperCase());
		else
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);

		if (entidadSoporteVO.getCausaFinVigencia() != null)
			stm.setStringAtName("causaFinVigencia", entidadSoporteVO
					.getCausaFinVigencia().toUpperCase());
		else
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);

		if (entidadSoporteVO.getFechaFinVigencia() != null)
			stm.setTimestampAtName(
					"fechaFinVigencia",
					CalendarConverter.getSqlTimestampFromCalendar(entidadSoporteVO
							.getFechaFinVigencia()));
		else
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);

		if (entidadSoporteVO.getFechaInicioVigencia() != null)
			stm.setTimestampAtName(
					"fechaInicioVigencia",
					CalendarConverter.getSqlTimestampFromCalendar(entidadSoporteVO
							.getFechaInicioVigencia()));
		else
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);

		// vigente is a nullable wrapper: a non-null value is unboxed to int for setIntAtName, and
		// null becomes a NUMERIC NULL rather than 0.
		if (entidadSoporteVO.getVigente() != null)
			stm.setIntAtName("vigente", entidadSoporteVO.getVigente());
		else
			stm.setNullAtName("vigente", Types.NUMERIC);

		if (entidadSoporteVO.getTelefono() != null)
			stm.setStringAtName("telefono", entidadSoporteVO.getTelefono()
					.toUpperCase());
		else
			stm.setNullAtName("telefono", Types.VARCHAR);

		if (entidadSoporteVO.getCorreo() != null)
			stm.setStringAtName("correo", entidadSoporteVO.getCorreo()
					.toUpperCase());
		else
			stm.setNullAtName("correo", Types.VARCHAR);

		if (entidadSoporteVO.getNombre() != null)
			stm.setStringAtName("nombre", entidadSoporteVO.getNombre()
					.toUpperCase());
		else
			stm.setNullAtName("nombre", Types.VARCHAR);

		if (entidadSoporteVO.getNumeroIdentificacion() != null)
			stm.setStringAtName("numeroIdentificacion", entidadSoporteVO
					.getNumeroIdentificacion().toUpperCase());
		else
			stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);

		// A null type id is stored as NULL, and such a row then cannot satisfy the inner join in
		// either select.
		if (entidadSoporteVO.getIdSoiTpIdentificacion() != null)
			stm.setIntAtName("idSoiTpIdentificacion",
					entidadSoporteVO.getIdSoiTpIdentificacion());
		else
			stm.setNullAtName("idSoiTpIdentificacion", Types.NUMERIC);

		// The key is taken from the VO and is not generated here, so a duplicate id surfaces as an
		// SQLException from the insert, wrapped into a SystemException.
		if (entidadSoporteVO.getIdSoiEntidadSoporte() != null)
			stm.setIntAtName("idSoiEntidadSoporte",
					entidadSoporteVO.getIdSoiEntidadSoporte());
		else
			stm.setNullAtName("idSoiEntidadSoporte", Types.NUMERIC);

	}

	/**
	 * Se encarga de incluir los valores del objeto EntidadSoporteVO en los
	 * parametros de entrada de la sentencia sql.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps,
			EntidadSoporteVO entidadSoporteVO) throws SQLException {

		// Binds the same names as the insert helper, with the same rules; the only difference is
		// that idSoiEntidadSoporte feeds the WHERE clause of SQL_UPD_BY_PK instead of a column
		// value.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		if (entidadSoporteVO.getNombreMostrarEntidad() != null)
			stm.setStringAtName("nombreMostrarEntidad",
					entidadSoporteVO.getNombreMostrarEntidad().toUpperCase());
		else
			stm.setNullAtName("nombreMostrarEntidad", Types.VARCHAR);

		if (entidadSoporteVO.getIpModificacion() != null)
			stm.setStringAtName("ipModificacion", entidadSoporteVO
					.getIpModificacion().toUpperCase());
		else
			stm.setNullAtName("ipModificacion", Types.VARCHAR);

		if (entidadSoporteVO.getFechaModificacion() != null)
			stm.setTimestampAtName(
					"fechaModificacion",
					CalendarConverter.getSqlTimestampFromCalendar(entidadSoporteVO
							.getFechaModificacion()));
		else
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);

		if (entidadSoporteVO.getUsuarioModificacion() != null)
			stm.setStringAtName("usuarioModificacion", entidadSoporteVO
					.getUsuarioModificacion().toUpperCase());
		else
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);

		// Creation audit values are rewritten too, so callers updating a row should load it first
		// (for example with findByPk) to keep the original creation IP, date and user.
		if (entidadSoporteVO.getIpCreacion() != null)
			stm.setStringAtName("ipCreacion", entidadSoporteVO.getIpCreacion()
					.toUpperCase());
		else
			stm.setNullAtName("ipCreacion", Types.VARCHAR);

		if (entidadSoporteVO.getFechaCreacion() != null)
			stm.setTimestampAtName(
					"fechaCreacion",
					CalendarConverter.getSqlTimestampFromCalendar(entidadSoporteVO
							.getFechaCreacion()));
		else
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);

		if (entidadSoporteVO.getUsuarioCreacion() != null)
			stm.setStringAtName("usuarioCreacion", entidadSoporteVO
					.getUsuarioCreacion().toUpperCase());
		else
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);

		if (entidadSoporteVO.getCausaFinVigencia() != null)
			stm.setStringAtName("causaFinVigencia", entidadSoporteVO
					.getCausaFinVigencia().toUpperCase());
		else
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);

		if (entidadSoporteVO.getFechaFinVigencia() != null)
			stm.setTimestampAtName(
					"fechaFinVigencia",
					CalendarConverter.getSqlTimestampFromCalendar(entidadSoporteVO
							.getFechaFinVigencia()));
		else
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);

		if (entidadSoporteVO.getFechaInicioVigencia() != null)
			stm.setTimestampAtName(
					"fechaInicioVigencia",
					CalendarConverter.getSqlTimestampFromCalendar(entidadSoporteVO
							.getFechaInicioVigencia()));
		else
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);

		// A null vigente here clears the flag to NULL; rows in that state are not returned by
		// findPorCodigoPSE for any bound value, because NULL never equals a number.
		if (entidadSoporteVO.getVigente() != null)
			stm.setIntAtName("vigente", entidadSoporteVO.getVigente());
		else
			stm.setNullAtName("vigente", Types.NUMERIC);

		if (entidadSoporteVO.getTelefono() != null)
			stm.setStringAtName("telefono", entidadSoporteVO.getTelefono()
					.toUpperCase());
		else
			stm.setNullAtName("telefono", Types.VARCHAR);

		if (entidadSoporteVO.getCorreo() != null)
			stm.setStringAtName("correo", entidadSoporteVO.getCorreo()
					.toUpperCase());
		else
			stm.setNullAtName("correo", Types.VARCHAR);

		if (entidadSoporteVO.getNombre() != null)
			stm.setStringAtName("nombre", entidadSoporteVO.getNombre()
					.toUpperCase());
		else
			stm.setNullAtName("nombre", Types.VARCHAR);

		if (entidadSoporteVO.getNumeroIdentificacion() != null)
			stm.setStringAtName("numeroIdentificacion", entidadSoporteVO
					.getNumeroIdentificacion().toUpperCase());
		else
			stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);

		if (entidadSoporteVO.getIdSoiTpIdentificacion() != null)
			stm.setIntAtName("idSoiTpIdentificacion",
					entidadSoporteVO.getIdSoiTpIdentificacion());
		else
			stm.setNullAtName("idSoiTpIdentificacion", Types.NUMERIC);

		// A null key is bound as NULL, and "ID = NULL" is never true in SQL, so the update then
		// changes no row and raises no error.
		if (entidadSoporteVO.getIdSoiEntidadSoporte() != null)
			stm.setIntAtName("idSoiEntidadSoporte",
					entidadSoporteVO.getIdSoiEntidadSoporte());
		else
			stm.setNullAtName("idSoiEntidadSoporte", Types.NUMERIC);

	}

	/**
	 * Se encarga de incluir los valores del objeto EntidadSoporteVO en los
	 * parametros de entrada de la sentencia sql.
	 */
	private void bindSelectStatementValues(PreparedStatement ps,
			EntidadSoporteVO entidadSoporteVO) throws SQLException {

		// Only the key is bound because SQL_SEL_BY_PK has no other parameter.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// No null check: the Integer id is unboxed to int, so a VO without an id throws
		// NullPointerException before the query runs.
		stm.setIntAtName("idSoiEntidadSoporte",
				entidadSoporteVO.getIdSoiEntidadSoporte());

	}
	
	private void bindSelectStatementPorCodigoPSE(PreparedStatement ps,
			EntidadSoporteVO entidadSoporteVO) throws SQLException {

		// Same Oracle cast requirement as the other bind helpers.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// The upper-case name must match the ":VIGENTE" placeholder exactly. The value is unboxed,
		// so a null vigente throws NullPointerException instead of searching for NULL.
		stm.setIntAtName("VIGENTE",
				entidadSoporteVO.getVigente());

	}

	/**
	 * Se encarga de setear los valores del resultSet en el objeto
	 * EntidadSoporteVO.
	 */
	private void buildVOForSelects(ResultSet rst,
			EntidadSoporteVO entidadSoporteVO) throws SQLException {
		// Text and date columns are copied only when non-null, so a NULL column leaves whatever
		// the VO already held. With the fresh VOs created by the find methods, that is the field's
		// default.
		if (rst.getString("nombreMostrarEntidad") != null)
			entidadSoporteVO.setNombreMostrarEntidad(rst
					.getString("nombreMostrarEntidad"));

		if (rst.getString("ipModificacion") != null)
			entidadSoporteVO.setIpModificacion(rst.getString("ipModificacion"));

		// Timestamps go back to Calendar through the same converter the bind helpers use in the
		// other direction.
		if (rst.getTimestamp("fechaModificacion") != null)
			entidadSoporteVO.setFechaModificacion(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaModificacion")));

		if (rst.getString("usuarioModificacion") != null)
			entidadSoporteVO.setUsuarioModificacion(rst
					.getString("usuarioModificacion"));

		if (rst.getString("ipCreacion") != null)
			entidadSoporteVO.setIpCreacion(rst.getString("ipCreacion"));

		if (rst.getTimestamp("fechaCreacion") != null)
			entidadSoporteVO.setFechaCreacion(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaCreacion")));

		if (rst.getString("usuarioCreacion") != null)
			entidadSoporteVO.setUsuarioCreacion(rst
					.getString("usuarioCreacion"));

		if (rst.getString("causaFinVigencia") != null)
			entidadSoporteVO.setCausaFinVigencia(rst
					.getString("causaFinVigencia"));

		if (rst.getTimestamp("fechaFinVigencia") != null)
			entidadSoporteVO.setFechaFinVigencia(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaFinVigencia")));

		if (rst.getTimestamp("fechaInicioVigencia") != null)
			entidadSoporteVO.setFechaInicioVigencia(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaInicioVigencia")));

		// Numeric columns are always copied; ResultSet.getInt returns 0 for SQL NULL, so a NULL
		// vigente or flag reads back as 0 and cannot be told apart from a stored 0.
		entidadSoporteVO.setVigente(rst.getInt("vigente"));

		if (rst.getString("telefono") != null)
			entidadSoporteVO.setTelefono(rst.getString("telefono"));

		if (rst.getString("correo") != null)
			entidadSoporteVO.setCorreo(rst.getString("correo"));

		if (rst.getString("nombre") != null)
			entidadSoporteVO.setNombre(rst.getString("nombre"));

		if (rst.getString("numeroIdentificacion") != null)
			entidadSoporteVO.setNumeroIdentificacion(rst
					.getString("numeroIdentificacion"));

		// Both ids are read as int, so they arrive as 0 if the column is NULL; the inner join
		// means idSoiTpIdentificacion normally equals idSoiTpIdentificacion1.
		entidadSoporteVO.setIdSoiTpIdentificacion(rst
				.getInt("idSoiTpIdentificacion"));

		entidadSoporteVO.setIdSoiEntidadSoporte(rst
				.getInt("idSoiEntidadSoporte"));

		// From here on, the suffixed aliases and the aplica, nombreMostrar and codigo columns come
		// from the joined SOI_TP_IDENTIFICACION row and fill the type-related fields of the same
		// VO.
		if (rst.getString("ipModificacion1") != null)
			entidadSoporteVO.setIpModificacion1(rst
					.getString("ipModificacion1"));

		if (rst.getTimestamp("fechaModificacion1") != null)
			entidadSoporteVO.setFechaModificacion1(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaModificacion1")));

		if (rst.getString("usuarioModificacion1") != null)
			entidadSoporteVO.setUsuarioModificacion1(rst
					.getString("usuarioModificacion1"));

		if (rst.getString("ipCreacion1") != null)
			entidadSoporteVO.setIpCreacion1(rst.getString("ipCreacion1"));

		if (rst.getTimestamp("fechaCreacion1") != null)
			entidadSoporteVO.setFechaCreacion1(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaCreacion1")));

		if (rst.getString("usuarioCreacion1") != null)
			entidadSoporteVO.setUsuarioCreacion1(rst
					.getString("usuarioCreacion1"));

		// The aplica flags follow the getInt rule above: NULL in the database is read as 0.
		entidadSoporteVO.setAplicaCotizante(rst.getInt("aplicaCotizante"));

		entidadSoporteVO.setAplicaRl(rst.getInt("aplicaRl"));

		if (rst.getString("causaFinVigencia1") != null)
			entidadSoporteVO.setCausaFinVigencia1(rst
					.getString("causaFinVigencia1"));

		if (rst.getTimestamp("fechaFinVigencia1") != null)
			entidadSoporteVO.setFechaFinVigencia1(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaFinVigencia1")));

		if (rst.getTimestamp("fechaInicioVigencia1") != null)
			entidadSoporteVO.setFechaInicioVigencia1(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaInicioVigencia1")));

		entidadSoporteVO.setAplicaUsuarioBco(rst
				.getInt("aplicaUsuarioBco"));

		entidadSoporteVO.setAplicaUsuarioApte(rst
				.getInt("aplicaUsuarioApte"));

		entidadSoporteVO.setAplicaIndependiente(rst
				.getInt("aplicaIndependiente"));

		entidadSoporteVO.setAplicaEmpresa(rst.getInt("aplicaEmpresa"));

		// vigente1 is the identification type's own flag, kept separate from the entity's vigente.
		entidadSoporteVO.setVigente1(rst.getInt("vigente1"));

		if (rst.getString("nombreMostrar") != null)
			entidadSoporteVO.setNombreMostrar(rst.getString("nombreMostrar"));

		if (rst.getString("nombre1") != null)
			entidadSoporteVO.setNombre1(rst.getString("nombre1"));

		if (rst.getString("codigo") != null)
			entidadSoporteVO.setCodigo(rst.getString("codigo"));

		// Every alias named in this method must appear in both select constants; a missing alias
		// raises SQLException at read time.
		entidadSoporteVO.setIdSoiTpIdentificacion1(rst
				.getInt("idSoiTpIdentificacion1"));

	}

	/**
	 * Se encarga de insertar la informacion del VO en la base de datos
	 * oportuna.
	 */
	public EntidadSoporteVO insertar(EntidadSoporteVO entidadSoporteVO)
			throws ApplicationException {

		// Local to the call, so one DAO instance can run its methods one after another on the same
		// connection.
		PreparedStatement ps = null;
		ResultSet rst = null;

		try {

			// Obtained from CommonDAO and not closed here; only statement-level resources are
			// released in finally.
			Connection conn = getConnection();

			ps = conn.prepareStatement(SQL_INS);

			// All seventeen parameters are bound before execution; an unbound name would make
			// executeUpdate fail.
			bindInsertStatementValues(ps, entidadSoporteVO);

			// The affected-row count is not checked. The insert is committed or rolled back by
			// whoever owns the connection.
			ps.executeUpdate();

			// The trace is written only after a successful execution, and the VO is rendered
			// through its toString.
			logger.debug("[OracleEntidadSoporteDAO.insertar(EntidadSoporteVO)]["
					+ SQL_INS + "][" + entidadSoporteVO + "]");

		} catch (SQLException se) {

			logger.error(
					"[ERROR][OracleEntidadSoporteDAO.insertar(EntidadSoporteVO)]["
							+ SQL_INS + "][" + entidadSoporteVO + "]", se);

			// The SQLException is logged with the statement and VO and then wrapped, so callers
			// see only the SystemException with the general code and the cause.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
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

		// Returns the same instance it received, unchanged; no column values are read back from
		// the database.
		return entidadSoporteVO;

	}

	/**
	 * Se encarga de insertar la informacion del VO en la base de datos
	 * oportuna.
	 */
	public void insertar(Collection<EntidadSoporteVO> elementCollection)
			throws ApplicationException {
		// Declared with the Oracle type because the batching calls below are Oracle-specific.
		OraclePreparedStatement ps = null;

		try {

			Connection conn = getConnection();

			// One statement is prepared once and rebound for every element.
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS);

			// Oracle update batching: executeUpdate only queues rows until the count reaches this
			// value. For three VOs the value is 3, the first two calls queue, and the third sends
			// all three together.
			ps.setExecuteBatch(elementCollection.size());

			for (EntidadSoporteVO entidadSoporteVO : elementCollection) {

				// Rebinding overwrites every named parameter, so no value from the previous
				// element carries over.
				bindInsertStatementValues(ps, entidadSoporteVO);

				logger.debug("[OracleEntidadSoporteDAO.insertar(Collection<EntidadSoporteVO>)]["
						+ SQL_INS + "][" + entidadSoporteVO + "]");

				// Under the batch value set above this does not send each row at once; a failure
				// can therefore surface on a later call or at sendBatch, after earlier rows were
				// already queued.
				ps.executeUpdate();

			}

			// Sends any rows still queued; with the batch value equal to the collection size, the
			// last executeUpdate normally has already sent them.
			ps.sendBatch();

		} catch (SQLException se) {
			// Unlike the single-row insert, the SQLException is wrapped without an error log entry
			// here, so only the caller's handling records it.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {

			// Only the statement is closed; the connection stays open for the caller.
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
	 * Se encarga de actualizar EntidadSoporteVO por PK.
	 */
	public EntidadSoporteVO updateByPK(EntidadSoporteVO entidadSoporteVO)
			throws ApplicationException {

		PreparedStatement ps = null;

		try {

			Connection conn = getConnection();

			// The statement has named parameters for all sixteen column values plus the key.
			ps = conn.prepareStatement(SQL_UPD_BY_PK);

			bindUpdateStatementValues(ps, entidadSoporteVO);

			// The row count is ignored, so updating an id that matches no row completes normally
			// and still returns the VO.
			ps.executeUpdate();

			logger.debug("[OracleEntidadSoporteDAO.updateByPK(EntidadSoporteVO)]["
					+ SQL_UPD_BY_PK + "][" + entidadSoporteVO + "]");

		} catch (SQLException se) {

			logger.error(
					"[ERROR][OracleEntidadSoporteDAO.updateByPK(EntidadSoporteVO)]["
							+ SQL_UPD_BY_PK + "][" + entidadSoporteVO + "]", se);

			// Wrapped the same way as the insert, after an error log that includes the statement
			// and the VO.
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

		// Returns the caller's instance as it was bound; values the database might change are not
		// read back.
		return entidadSoporteVO;

	}

	/**
	 * Se encarga de consultar EntidadSoporteVO por PK. Si no encuentra el VO
	 * correspondiente, retorna null
	 */
	public EntidadSoporteVO findByPk(EntidadSoporteVO entidadSoporteVO)
			throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;
		// Stays null unless a row is found, and that null is the "not found" result.
		EntidadSoporteVO entidadSoporteVOFound = null;

		try {

			Connection conn = getConnection();

			ps = conn.prepareStatement(SQL_SEL_BY_PK);

			// Requires a non-null idSoiEntidadSoporte in the argument VO; the other fields of the
			// argument are ignored.
			bindSelectStatementValues(ps, entidadSoporteVO);

			rst = ps.executeQuery();

			// Only the first row is read. Since the key identifies one support entity and the join
			// is on the type id, at most one row is expected.
			if (rst.next()) {
				// A new VO is filled instead of the argument, so the caller's object is never
				// modified.
				entidadSoporteVOFound = new EntidadSoporteVO();
				buildVOForSelects(rst, entidadSoporteVOFound);
			}

			logger.debug("[OracleEntidadSoporteDAO.findByPk(EntidadSoporteVO)]["
					+ SQL_SEL_BY_PK + "][" + entidadSoporteVO + "]");

			// Returning inside try is fine: the finally block still closes the result set and the
			// statement before the value reaches the caller.
			return entidadSoporteVOFound;

		} catch (SQLException se) {

			logger.error(
					"[ERROR][OracleEntidadSoporteDAO.findByPk(EntidadSoporteVO)]["
							+ SQL_SEL_BY_PK + "][" + entidadSoporteVO + "]", se);

			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement; close failures are only logged so
			// they cannot replace the returned value or the SystemException.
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
	 * Se encarga de consultar las entidades de soporte segun el valor de
	 * VIGENTE. Si no encuentra ninguna, retorna una coleccion vacia.
	 */
	public Collection<EntidadSoporteVO> findPorCodigoPSE(EntidadSoporteVO entidadSoporteVO)
			throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;
		// Created before the query so the method returns an empty list, not null, when no row
		// matches.
		Collection<EntidadSoporteVO> entidadSoporteVOFound = new ArrayList<EntidadSoporteVO>();

		try {

			Connection conn = getConnection();

			ps = conn.prepareStatement(SQL_SEL_PORCODIGOPSE);

			// Only the vigente value of the argument VO is used as the filter; it must be
			// non-null.
			bindSelectStatementPorCodigoPSE(ps, entidadSoporteVO);

			rst = ps.executeQuery();

			// Each row gets its own fresh VO, so the values of one row never leak into the next
			// through the skip-when-NULL rule in buildVOForSelects.
			while(rst.next()) {
				EntidadSoporteVO entidadSoporteVOElement = new EntidadSoporteVO();
				buildVOForSelects(rst, entidadSoporteVOElement);
				entidadSoporteVOFound.add(entidadSoporteVOElement);
			}

			logger.debug("[OracleEntidadSoporteDAO.findPorCodigoPSE(EntidadSoporteVO)]["
					+ SQL_SEL_PORCODIGOPSE + "][" + entidadSoporteVO + "]");

			// The list keeps the rows in the order the database returned them, and can hold
			// several entities sharing the same vigente value.
			return entidadSoporteVOFound;

		} catch (SQLException se) {

			logger.error(
					"[ERROR][OracleEntidadSoporteDAO.findPorCodigoPSE(EntidadSoporteVO)]["
							+ SQL_SEL_PORCODIGOPSE + "][" + entidadSoporteVO + "]", se);

			// After the error log, the failure reaches callers as a SystemException with the
			// general code; no partial list is returned.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Same close order and warn-only handling as findByPk, so the list or the
			// SystemException reaches the caller unchanged.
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
}
