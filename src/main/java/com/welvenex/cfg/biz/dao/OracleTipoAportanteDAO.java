/*
 * Reads and writes rows of the SOI_TP_APORTANTE table as TipoAportanteVO objects through Oracle
 * named-parameter JDBC statements. Each public method gets its connection from the inherited
 * getConnection(), prepares one of the SQL constants, binds values by name through a matching
 * private bind helper, and executes it. Query methods turn each row into a fresh VO through
 * buildVOForSelects. Statements and result sets are closed in finally blocks, the connection is
 * left open, and any SQLException is logged (except in the batch insert) and rethrown wrapped in
 * SystemException.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.TipoAportanteVO;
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

/**
 * The class is final and keeps no mutable fields of its own; the SQL texts and the logger are
 * static constants shared by every instance, so the only per-instance state is the connection
 * handed to CommonDAO.
 */
@SuppressWarnings("all")
public final class OracleTipoAportanteDAO extends CommonDAO {

	// ////////////////////////////////////
	// Common Attributes
	// ////////////////////////////////////
	private static final Logger logger = Logger.getLogger(OracleTipoAportanteDAO.class.getName());

	// ////////////////////////////////////
	// SQL Statements
	// ////////////////////////////////////
	private static final String SQL_INS = "INSERT INTO "
			+ "SOI_TP_APORTANTE (COD_TP_APTE_ALLUS, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, "
			+ "FECHA_CREACION, USUARIO_CREACION, NECESITA_REGISTRO_PREVIO, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, "
			+ "APLICA_INDEPENDIENTE, APLICA_EMPRESA, VIGENTE, NOMBRE_MOSTRAR, NOMBRE, CODIGO, ID_SOI_TP_APORTANTE) VALUES "
			+ "(:codTpApteAllus, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, "
			+ ":usuarioCreacion, :necesitaRegistroPrevio, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :aplicaIndependiente, "
			+ ":aplicaEmpresa, :vigente, :nombreMostrar, :nombre, :codigo, " + "SEQ_SOI_TP_APORTANTE.NEXTVAL)";

	/**
	 * Overwrites every mapped column, creation audit columns included, of the single row whose
	 * ID_SOI_TP_APORTANTE equals :idSoiTpAportante; bindUpdateStatementValues must bind all
	 * eighteen named parameters.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE "
			+ "SOI_TP_APORTANTE SET COD_TP_APTE_ALLUS = :codTpApteAllus, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, "
			+ "USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, "
			+ "NECESITA_REGISTRO_PREVIO = :necesitaRegistroPrevio, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, "
			+ "FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, APLICA_INDEPENDIENTE = :aplicaIndependiente, APLICA_EMPRESA = :aplicaEmpresa, "
			+ "VIGENTE = :vigente, NOMBRE_MOSTRAR = :nombreMostrar, NOMBRE = :nombre, CODIGO = :codigo WHERE "
			+ "ID_SOI_TP_APORTANTE = :idSoiTpAportante";

	/**
	 * Column aliases are camelCase so that buildVOForSelects can read each value by the same name
	 * used for the bind parameters; the same select list is repeated in the three list queries
	 * below and must stay in step with it.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT "
			+ "SOI_TP_APORTANTE.COD_TP_APTE_ALLUS codTpApteAllus, SOI_TP_APORTANTE.IP_MODIFICACION ipModificacion, SOI_TP_APORTANTE.FECHA_MODIFICACION fechaModificacion, "
			+ "SOI_TP_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, SOI_TP_APORTANTE.IP_CREACION ipCreacion, SOI_TP_APORTANTE.FECHA_CREACION fechaCreacion, "
			+ "SOI_TP_APORTANTE.USUARIO_CREACION usuarioCreacion, SOI_TP_APORTANTE.NECESITA_REGISTRO_PREVIO necesitaRegistroPrevio, SOI_TP_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, "
			+ "SOI_TP_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_TP_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_TP_APORTANTE.APLICA_INDEPENDIENTE aplicaIndependiente, "
			+ "SOI_TP_APORTANTE.APLICA_EMPRESA aplicaEmpresa, SOI_TP_APORTANTE.VIGENTE vigente, SOI_TP_APORTANTE.NOMBRE_MOSTRAR nombreMostrar, SOI_TP_APORTANTE.NOMBRE nombre, "
			+ "SOI_TP_APORTANTE.CODIGO codigo, SOI_TP_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante FROM SOI_TP_APORTANTE WHERE "
			+ "SOI_TP_APORTANTE.ID_SOI_TP_APORTANTE = :idSoiTpAportante ";

	/**
	 * Filters on two numeric flags at once; both are bound from the argument VO by
	 * bindSelectStatementconsultarTipoAportantesEmpresaVigentes, so a row matches only when
	 * VIGENTE and APLICA_EMPRESA both equal the supplied values.
	 */
	private static final String SQL_SEL_CONSULTARTIPOAPORTANTESEMPRESAVIGENTES = "SELECT "
			+ "SOI_TP_APORTANTE.COD_TP_APTE_ALLUS codTpApteAllus, SOI_TP_APORTANTE.IP_MODIFICACION ipModificacion, SOI_TP_APORTANTE.FECHA_MODIFICACION fechaModificacion, "
			+ "SOI_TP_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, SOI_TP_APORTANTE.IP_CREACION ipCreacion, SOI_TP_APORTANTE.FECHA_CREACION fechaCreacion, "
			+ "SOI_TP_APORTANTE.USUARIO_CREACION usuarioCreacion, SOI_TP_APORTANTE.NECESITA_REGISTRO_PREVIO necesitaRegistroPrevio, SOI_TP_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, "
			+ "SOI_TP_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_TP_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_TP_APORTANTE.APLICA_INDEPENDIENTE aplicaIndependiente, "
			+ "SOI_TP_APORTANTE.APLICA_EMPRESA aplicaEmpresa, SOI_TP_APORTANTE.VIGENTE vigente, SOI_TP_APORTANTE.NOMBRE_MOSTRAR nombreMostrar, SOI_TP_APORTANTE.NOMBRE nombre, "	
			+ "SOI_TP_APORTANTE.CODIGO codigo, SOI_TP_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante FROM SOI_TP_APORTANTE WHERE "
			+ "SOI_TP_APORTANTE.VIGENTE = :vigente AND SOI_TP_APORTANTE.APLICA_EMPRESA = :aplicaEmpresa ";

	/**
	 * Same select list as the other queries, but the second filter is APLICA_INDEPENDIENTE; its
	 * binder fills :vigente and :aplicaIndependiente from the argument VO.
	 */
	private static final String SQL_SEL_CONSULTARTIPOAPORTANTESINDEPENDIENTEVIGENTES = "SELECT "
			+ "SOI_TP_APORTANTE.COD_TP_APTE_ALLUS codTpApteAllus, SOI_TP_APORTANTE.IP_MODIFICACION ipModificacion, SOI_TP_APORTANTE.FECHA_MODIFICACION fechaModificacion, "
			+ "SOI_TP_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, SOI_TP_APORTANTE.IP_CREACION ipCreacion, SOI_TP_APORTANTE.FECHA_CREACION fechaCreacion, "
			+ "SOI_TP_APORTANTE.USUARIO_CREACION usuarioCreacion, SOI_TP_APORTANTE.NECESITA_REGISTRO_PREVIO necesitaRegistroPrevio, SOI_TP_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, "
			+ "SOI_TP_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_TP_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_TP_APORTANTE.APLICA_INDEPENDIENTE aplicaIndependiente, "
			+ "SOI_TP_APORTANTE.APLICA_EMPRESA aplicaEmpresa, SOI_TP_APORTANTE.VIGENTE vigente, SOI_TP_APORTANTE.NOMBRE_MOSTRAR nombreMostrar, SOI_TP_APORTANTE.NOMBRE nombre, "	
			+ "SOI_TP_APORTANTE.CODIGO codigo, SOI_TP_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante FROM SOI_TP_APORTANTE WHERE "
			+ "SOI_TP_APORTANTE.VIGENTE = :vigente AND SOI_TP_APORTANTE.APLICA_INDEPENDIENTE = :aplicaIndependiente ";

	/**
	 * Filters only on VIGENTE, so it returns every row with that flag value whatever
	 * APLICA_EMPRESA or APLICA_INDEPENDIENTE hold.
	 */
	private static final String SQL_SEL_CONSULTARTIPOAPORTANTESVIGENTES = "SELECT "
			+ "SOI_TP_APORTANTE.COD_TP_APTE_ALLUS codTpApteAllus, SOI_TP_APORTANTE.IP_MODIFICACION ipModificacion, SOI_TP_APORTANTE.FECHA_MODIFICACION fechaModificacion, "
			+ "SOI_TP_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, SOI_TP_APORTANTE.IP_CREACION ipCreacion, SOI_TP_APORTANTE.FECHA_CREACION fechaCreacion, "
			+ "SOI_TP_APORTANTE.USUARIO_CREACION usuarioCreacion, SOI_TP_APORTANTE.NECESITA_REGISTRO_PREVIO necesitaRegistroPrevio, SOI_TP_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, "
			+ "SOI_TP_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_TP_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_TP_APORTANTE.APLICA_INDEPENDIENTE aplicaIndependiente, "
			+ "SOI_TP_APORTANTE.APLICA_EMPRESA aplicaEmpresa, SOI_TP_APORTANTE.VIGENTE vigente, SOI_TP_APORTANTE.NOMBRE_MOSTRAR nombreMostrar, SOI_TP_APORTANTE.NOMBRE nombre, "	
			+ "SOI_TP_APORTANTE.CODIGO codigo, SOI_TP_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante FROM SOI_TP_APORTANTE WHERE "
			+ "SOI_TP_APORTANTE.VIGENTE = :vigente ";

	// ////////////////////////////////////
	// Constructors
	// ////////////////////////////////////
	public OracleTipoAportanteDAO(Connection conn) {
		// The public methods below never keep this argument themselves; they obtain their
		// connection through the inherited getConnection() on every call.
		super(conn);
	}

	// //////////////////////////////////////////////////////
	// Insert bind statement
	// //////////////////////////////////////////////////////
	private void bindInsertStatementValues(PreparedStatement ps, TipoAportanteVO tipoAportanteVO) throws SQLException {
		// The cast is needed for the setXxxAtName methods that bind the :name placeholders in
		// SQL_INS; a statement that does not implement OraclePreparedStatement fails here with
		// ClassCastException. No id is bound because SQL_INS takes ID_SOI_TP_APORTANTE from
		// SEQ_SOI_TP_APORTANTE.NEXTVAL.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// Every nullable field follows one pattern: a present value is bound, a null one is bound
		// as SQL NULL with the column's JDBC type. Strings are upper-cased before binding, so
		// "abc" is stored as "ABC", and this includes IP and user columns.
		if (tipoAportanteVO.getCodTpApteAllus() != null) {
			stm.setStringAtName("codTpApteAllus", tipoAportanteVO.getCodTpApteAllus().toUpperCase());
		} else {
			stm.setNullAtName("codTpApteAllus", Types.VARCHAR);
		}

		if (tipoAportanteVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", tipoAportanteVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}

		// Calendar values are converted to java.sql.Timestamp through CalendarConverter; a null
		// Calendar becomes a TIMESTAMP NULL rather than a conversion call on null.
		if (tipoAportanteVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(tipoAportanteVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}

		if (tipoAportanteVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", tipoAportanteVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}

		if (tipoAportanteVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", tipoAportanteVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}

		if (tipoAportanteVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(tipoAportanteVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}

		if (tipoAportanteVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", tipoAportanteVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}

		// The flag is unboxed to int only after the null check, so a missing value is written as
		// NUMERIC NULL instead of throwing NullPointerException.
		if (tipoAportanteVO.getNecesitaRegistroPrevio() != null) {
			stm.setIntAtName("necesitaRegistroPrevio", tipoAportanteVO.getNecesitaRegistroPrevio());
		} else {
			stm.setNullAtName("necesitaRegistroPrevio", Types.NUMERIC);
		}

		if (tipoAportanteVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", tipoAportanteVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}

		if (tipoAportanteVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(tipoAportanteVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}

		if (tipoAportanteVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(tipoAportanteVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}

		if (tipoAportanteVO.getAplicaIndependiente() != null) {
			stm.setIntAtName("aplicaIndependiente", tipoAportanteVO.getAplicaIndependiente());
		} else {
			stm.setNullAtName("aplicaIndependiente", Types.NUMERIC);
		}

		if (tipoAportanteVO.getAplicaEmpresa() != null) {
			stm.setIntAtName("aplicaEmpresa", tipoAportanteVO.getAplicaEmpresa());
		} else {
			stm.setNullAtName("aplicaEmpresa", Types.NUMERIC);
		}

		if (tipoAportanteVO.getVigente() != null) {
			stm.setIntAtName("vigente", tipoAportanteVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}

		if (tipoAportanteVO.getNombreMostrar() != null) {
			stm.setStringAtName("nombreMostrar", tipoAportanteVO.getNombreMostrar().toUpperCase());
		} else {
			stm.setNullAtName("nombreMostrar", Types.VARCHAR);
		}

		if (tipoAportanteVO.getNombre() != null) {
			stm.setStringAtName("nombre", tipoAportanteVO.getNombre().toUpperCase());
		} else {
			stm.setNullAtName("nombre", Types.VARCHAR);
		}

		if (tipoAportanteVO.getCodigo() != null) {
			stm.setStringAtName("codigo", tipoAportanteVO.getCodigo().toUpperCase());
		} else {
			stm.setNullAtName("codigo", Types.VARCHAR);
		}

	}

	// //////////////////////////////////////////////////////
	// Update bind statement
	// //////////////////////////////////////////////////////
	private void bindUpdateStatementValues(PreparedStatement ps, TipoAportanteVO tipoAportanteVO) throws SQLException {
		// Binds the same seventeen columns as the insert helper with the same null and
		// upper-casing rules, plus the key used in the WHERE clause. Because SQL_UPD_BY_PK sets
		// every column, a VO whose creation fields are null writes NULL over the stored creation
		// data.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		if (tipoAportanteVO.getCodTpApteAllus() != null) {
			stm.setStringAtName("codTpApteAllus", tipoAportanteVO.getCodTpApteAllus().toUpperCase());
		} else {
			stm.setNullAtName("codTpApteAllus", Types.VARCHAR);
		}

		if (tipoAportanteVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", tipoAportanteVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}

		if (tipoAportanteVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(tipoAportanteVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}

		if (tipoAportanteVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", tipoAportanteVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}

		if (tipoAportanteVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", tipoAportanteVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}

		if (tipoAportanteVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(tipoAportanteVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}

		if (tipoAportanteVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", tipoAportanteVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}

		if (tipoAportanteVO.getNecesitaRegistroPrevio() != null) {
			stm.setIntAtName("necesitaRegistroPrevio", tipoAportanteVO.getNecesitaRegistroPrevio());
		} else {
			stm.setNullAtName("necesitaRegistroPrevio", Types.NUMERIC);
		}

		if (tipoAportanteVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", tipoAportanteVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}

		if (tipoAportanteVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(tipoAportanteVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}

		if (tipoAportanteVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(tipoAportanteVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}

		if (tipoAportanteVO.getAplicaIndependiente() != null) {
			stm.setIntAtName("aplicaIndependiente", tipoAportanteVO.getAplicaIndependiente());
		} else {
			stm.setNullAtName("aplicaIndependiente", Types.NUMERIC);
		}

		if (tipoAportanteVO.getAplicaEmpresa() != null) {
			stm.setIntAtName("aplicaEmpresa", tipoAportanteVO.getAplicaEmpresa());
		} else {
			stm.setNullAtName("aplicaEmpresa", Types.NUMERIC);
		}

		if (tipoAportanteVO.getVigente() != null) {
			stm.setIntAtName("vigente", tipoAportanteVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}

		if (tipoAportanteVO.getNombreMostrar() != null) {
			stm.setStringAtName("nombreMostrar", tipoAportanteVO.getNombreMostrar().toUpperCase());
		} else {
			stm.setNullAtName("nombreMostrar", Types.VARCHAR);
		}

		if (tipoAportanteVO.getNombre() != null) {
			stm.setStringAtName("nombre", tipoAportanteVO.getNombre().toUpperCase());
		} else {
			stm.setNullAtName("nombre", Types.VARCHAR);
		}

		if (tipoAportanteVO.getCodigo() != null) {
			stm.setStringAtName("codigo", tipoAportanteVO.getCodigo().toUpperCase());
		} else {
			stm.setNullAtName("codigo", Types.VARCHAR);
		}

		// A null id binds NULL; in SQL the condition ID = NULL is never true, so the update then
		// changes no row and raises no error.
		if (tipoAportanteVO.getIdSoiTpAportante() != null) {
			stm.setIntAtName("idSoiTpAportante", tipoAportanteVO.getIdSoiTpAportante());
		} else {
			stm.setNullAtName("idSoiTpAportante", Types.NUMERIC);
		}

	}

	// //////////////////////////////////////////////////////
	// Select bind statement
	// //////////////////////////////////////////////////////
	private void bindSelectStatementValues(PreparedStatement ps, TipoAportanteVO tipoAportanteVO) throws SQLException {
		// The cast lets the :idSoiTpAportante placeholder be bound by name.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// Precondition: the id must be set. It is unboxed for setIntAtName, so a null id throws
		// NullPointerException here, which the caller's SQLException catch does not intercept.
		stm.setIntAtName("idSoiTpAportante", tipoAportanteVO.getIdSoiTpAportante());
	}

	// //////////////////////////////////////////////////////
	// Select Results mapping
	// //////////////////////////////////////////////////////
	private void buildVOForSelects(ResultSet rst, TipoAportanteVO tipoAportanteVO) throws SQLException {
		// Reads each column by the alias given in the SELECT constants. String and timestamp
		// setters run only when the column is non-null, so for a NULL column the freshly built VO
		// keeps whatever its constructor left there.
		if (rst.getString("codTpApteAllus") != null) {
			tipoAportanteVO.setCodTpApteAllus(rst.getString("codTpApteAllus"));
		}

		if (rst.getString("ipModificacion") != null) {
			tipoAportanteVO.setIpModificacion(rst.getString("ipModificacion"));
		}

		if (rst.getTimestamp("fechaModificacion") != null) {
			// The stored Timestamp is turned back into a Calendar through CalendarConverter, the
			// reverse of the conversion done when binding.
			tipoAportanteVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}

		if (rst.getString("usuarioModificacion") != null) {
			tipoAportanteVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}

		if (rst.getString("ipCreacion") != null) {
			tipoAportanteVO.setIpCreacion(rst.getString("ipCreacion"));
		}

		if (rst.getTimestamp("fechaCreacion") != null) {
			tipoAportanteVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}

		if (rst.getString("usuarioCreacion") != null) {
			tipoAportanteVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}

		// Numeric columns are copied without a null check; JDBC getInt returns 0 for SQL NULL, so
		// a row with NECESITA_REGISTRO_PREVIO NULL gives the VO the value 0, not null, and NULL
		// cannot be told apart from 0 afterwards.
		tipoAportanteVO.setNecesitaRegistroPrevio(rst.getInt("necesitaRegistroPrevio"));

		if (rst.getString("causaFinVigencia") != null) {
			tipoAportanteVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}

		if (rst.getTimestamp("fechaFinVigencia") != null) {
			tipoAportanteVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}

		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			tipoAportanteVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}

		// Same getInt rule: NULL in APLICA_INDEPENDIENTE, APLICA_EMPRESA or VIGENTE is read as 0.
		tipoAportanteVO.setAplicaIndependiente(rst.getInt("aplicaIndependiente"));

		tipoAportanteVO.setAplicaEmpresa(rst.getInt("aplicaEmpresa"));

		tipoAportanteVO.setVigente(rst.getInt("vigente"));

		if (rst.getString("nombreMostrar") != null) {
			tipoAportanteVO.setNombreMostrar(rst.getString("nombreMostrar"));
		}

		if (rst.getString("nombre") != null) {
			tipoAportanteVO.setNombre(rst.getString("nombre"));
		}

		if (rst.getString("codigo") != null) {
			tipoAportanteVO.setCodigo(rst.getString("codigo"));
		}

		// The primary key is read last with getInt as well, so it is always set on a mapped VO.
		tipoAportanteVO.setIdSoiTpAportante(rst.getInt("idSoiTpAportante"));
	}

	// //////////////////////////////////////////////////////
	// Exposed insert method
	// //////////////////////////////////////////////////////
	/**
	 * Inserta el objeto que entra por parámetro en la base de datos.
	 * 
	 * @param tipoAportanteVO
	 * @return el mismo tipoAportanteVO que fue entrado por parámetro.
	 * 
	 */
	public TipoAportanteVO insertar(TipoAportanteVO tipoAportanteVO) throws ApplicationException {
		// rst is declared so the finally block can close it in the same way as the query methods.
		PreparedStatement ps = null;
		ResultSet rst = null;

		try {

			Connection conn = getConnection();
			// The column-name array asks the driver to make the sequence-generated
			// ID_SOI_TP_APORTANTE available as a generated key of this statement.
			ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_TP_APORTANTE" });
			bindInsertStatementValues(ps, tipoAportanteVO);

			// Inserts exactly one row; the id comes from the sequence in the SQL text, not from
			// the VO.
			ps.executeUpdate();

			logger.debug("[OracleTipoAportanteDAO.insertar(TipoAportanteVO)][" + SQL_INS + "][" + tipoAportanteVO + "]");

			// The caller's own instance is returned; this method writes nothing back into it, so
			// its idSoiTpAportante keeps whatever value it had before the insert.
			return tipoAportanteVO;

		} catch (SQLException se) {
			logger.error("[ERROR][OracleTipoAportanteDAO.insertar(TipoAportanteVO)][" + SQL_INS + "][" + tipoAportanteVO + "]", se);
			// The SQLException is logged above with the SQL text and the VO, then wrapped so
			// callers only see the framework exception type.
			throw new com.raltetix.exception.SystemException(0, se);

		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar resultset: ", se);
				}
			}

			// Close failures are only logged as warnings, so they never replace the returned VO or
			// the exception already propagating.
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	// //////////////////////////////////////////////////////
	// Insert method with batch
	// //////////////////////////////////////////////////////
	public void insertar(Collection<TipoAportanteVO> elementCollection) throws ApplicationException {
		// Declared with the Oracle type because setExecuteBatch and sendBatch exist only on
		// OraclePreparedStatement.
		OraclePreparedStatement ps = null;

		// An empty collection returns before any connection or statement is touched; a null
		// collection throws NullPointerException here.
		if (elementCollection.isEmpty()) {
			return;
		}

		try {

			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_TP_APORTANTE" });
			// Oracle update batching: executeUpdate queues rows until this many are pending and
			// then sends them together. With three VOs the batch value is 3, so the first two
			// calls only queue and the third sends all three.
			ps.setExecuteBatch(elementCollection.size());

			for (TipoAportanteVO tipoAportanteVO : elementCollection) {
				// The same statement is rebound for each VO; every named parameter is set on every
				// pass, so no value carries over from the previous element.
				bindInsertStatementValues(ps, tipoAportanteVO);

				logger.debug("[OracleTipoAportanteDAO.insertar(Collection<TipoAportanteVO>)][" + SQL_INS + "][" + tipoAportanteVO + "]");

				ps.executeUpdate();
			}

			// Sends any rows still queued after the loop so none stay pending when the statement
			// is closed.
			ps.sendBatch();
		} catch (SQLException se) {
			// Wrapped in SystemException; this catch writes no log line before rethrowing.
			throw new com.raltetix.exception.SystemException(0, se);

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

	// //////////////////////////////////////////////////////
	// Exposed updateByPK method
	// //////////////////////////////////////////////////////
	/**
	 * Actualiza los datos del objeto que entra por parámetro en la base de
	 * datos, siempre y cuando el id de dicho objeto exista.
	 * 
	 * @param tipoAportanteVO
	 * @return el mismo tipoAportanteVO que fue entrado por parámetro.
	 * 
	 */
	public TipoAportanteVO updateByPK(TipoAportanteVO tipoAportanteVO) throws ApplicationException {
		PreparedStatement ps = null;

		try {

			Connection conn = getConnection();
			// No generated-key request here, since an update creates no id.
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, tipoAportanteVO);

			// The returned row count is not checked: if no row has the given id, nothing changes
			// and the method still returns normally.
			ps.executeUpdate();

			logger.debug("[OracleTipoAportanteDAO.updateByPK(TipoAportanteVO)][" + SQL_UPD_BY_PK + "][" + tipoAportanteVO + "]");

			// Returns the argument instance as passed; nothing is read back from the database.
			return tipoAportanteVO;

		} catch (SQLException se) {
			logger.error("[ERROR][OracleTipoAportanteDAO.updateByPK(TipoAportanteVO)][" + SQL_UPD_BY_PK + "][" + tipoAportanteVO + "]", se);
			throw new com.raltetix.exception.SystemException(0, se);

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

	// //////////////////////////////////////////////////////
	// Find By PK
	// //////////////////////////////////////////////////////
	/**
	 * Realiza una b?squeda por ID
	 * 
	 * @param tipoAportanteVO
	 * @return una instancia de TipoAportanteVO si lo encuentra u objeto null en
	 *         caso contrario.
	 * 
	 */
	public TipoAportanteVO findByPk(TipoAportanteVO tipoAportanteVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		TipoAportanteVO tipoAportanteVOFound = null;

		try {

			Connection conn = getConnection();
			// Only getIdSoiTpAportante() of the argument is used; all its other fields are ignored
			// for the lookup.
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, tipoAportanteVO);

			rst = ps.executeQuery();

			// At most the first row is read; since the filter is on the primary key, at most one
			// row can match.
			if (rst.next()) {
				// A new VO is built for the result, so the argument object is never modified; when
				// no row matches the method returns null.
				tipoAportanteVOFound = new TipoAportanteVO();
				buildVOForSelects(rst, tipoAportanteVOFound);
			}

			logger.debug("[OracleTipoAportanteDAO.findByPk(TipoAportanteVO)][" + SQL_SEL_BY_PK + "][" + tipoAportanteVO + "]");

			return tipoAportanteVOFound;

		} catch (SQLException se) {
			logger.error("[ERROR][OracleTipoAportanteDAO.findByPk(TipoAportanteVO)][" + SQL_SEL_BY_PK + "][" + tipoAportanteVO + "]", se);
			throw new com.raltetix.exception.SystemException(0, se);

		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					// Unlike the insert and update methods, close failures here are logged with
					// the exception alone and no message.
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
	 * Devuelve los tipos de aportantes aplicables a empresa
	 * 
	 * @param tipoAportanteVO
	 * @return Collection de tipos de aportantes aplicables a empresa
	 * 
	 */
	@SuppressWarnings("unchecked")
	public Collection<TipoAportanteVO> findconsultarTipoAportantesEmpresaVigentes(TipoAportanteVO tipoAportanteVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		// Starts empty and is returned as is when no row matches, so callers get an empty
		// collection, never null.
		Collection<TipoAportanteVO> tipoAportanteVOFound = new ArrayList<TipoAportanteVO>();

		try {

			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_CONSULTARTIPOAPORTANTESEMPRESAVIGENTES);
			// Both filter values come from the argument VO; a null vigente or aplicaEmpresa fails
			// with NullPointerException while binding.
			bindSelectStatementconsultarTipoAportantesEmpresaVigentes(ps, tipoAportanteVO);

			rst = ps.executeQuery();

			// Each row is mapped into its own new VO, so the elements of the list share no state
			// with one another or with the argument.
			while (rst.next()) {
				TipoAportanteVO tipoAportanteVOElement = new TipoAportanteVO();
				buildVOForSelects(rst, tipoAportanteVOElement);
				tipoAportanteVOFound.add(tipoAportanteVOElement);
			}

			logger.debug("[OracleTipoAportanteDAO.findconsultarTipoAportantesEmpresaVigentes(TipoAportanteVO)][" + SQL_SEL_CONSULTARTIPOAPORTANTESEMPRESAVIGENTES + "][" + tipoAportanteVO + "]");

			return tipoAportanteVOFound;

		} catch (SQLException se) {
			logger.error("[ERROR][OracleTipoAportanteDAO.findconsultarTipoAportantesEmpresaVigentes(TipoAportanteVO)][" + SQL_SEL_CONSULTARTIPOAPORTANTESEMPRESAVIGENTES + "][" + tipoAportanteVO + "]",
					se);
			throw new com.raltetix.exception.SystemException(0, se);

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

	// //////////////////////////////////////////////////////
	// Select bind statement
	// //////////////////////////////////////////////////////
	private void bindSelectStatementconsultarTipoAportantesEmpresaVigentes(PreparedStatement ps, TipoAportanteVO tipoAportanteVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// Both flags are unboxed to int; an argument with vigente 1 and aplicaEmpresa 1 selects
		// only rows where VIGENTE = 1 and APLICA_EMPRESA = 1.
		stm.setIntAtName("vigente", tipoAportanteVO.getVigente());
		stm.setIntAtName("aplicaEmpresa", tipoAportanteVO.getAplicaEmpresa());
	}

	/**
	 * Devuelve los tipos de aportantes aplicables a independiente
	 * 
	 * @param tipoAportanteVO
	 * @return Collection de tipos de aportantes aplicables a independiente
	 * 
	 */
	@SuppressWarnings("unchecked")
	public Collection<TipoAportanteVO> findconsultarTipoAportantesIndependienteVigentes(TipoAportanteVO tipoAportanteVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		// Empty list, not null, when no row matches the two flags.
		Collection<TipoAportanteVO> tipoAportanteVOFound = new ArrayList<TipoAportanteVO>();

		try {

			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_CONSULTARTIPOAPORTANTESINDEPENDIENTEVIGENTES);
			// Reads vigente and aplicaIndependiente from the argument; the rest of the VO is
			// ignored.
			bindSelectStatementconsultarTipoAportantesIndependienteVigentes(ps, tipoAportanteVO);

			rst = ps.executeQuery();

			// Rows are added in the order the database returns them; the query has no ORDER BY, so
			// that order is not fixed.
			while (rst.next()) {
				TipoAportanteVO tipoAportanteVOElement = new TipoAportanteVO();
				buildVOForSelects(rst, tipoAportanteVOElement);
				tipoAportanteVOFound.add(tipoAportanteVOElement);
			}

			logger.debug("[OracleTipoAportanteDAO.findconsultarTipoAportantesIndependienteVigentes(TipoAportanteVO)][" + SQL_SEL_CONSULTARTIPOAPORTANTESINDEPENDIENTEVIGENTES + "][" + tipoAportanteVO + "]");

			return tipoAportanteVOFound;

		} catch (SQLException se) {
			logger.error("[ERROR][OracleTipoAportanteDAO.findconsultarTipoAportantesIndependienteVigentes(TipoAportanteVO)][" + SQL_SEL_CONSULTARTIPOAPORTANTESINDEPENDIENTEVIGENTES + "][" + tipoAportanteVO + "]",
					se);
			throw new com.raltetix.exception.SystemException(0, se);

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

	// //////////////////////////////////////////////////////
	// Select bind statement
	// //////////////////////////////////////////////////////
	private void bindSelectStatementconsultarTipoAportantesIndependienteVigentes(PreparedStatement ps, TipoAportanteVO tipoAportanteVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// Example: vigente 1 and aplicaIndependiente 0 select rows with VIGENTE = 1 and
		// APLICA_INDEPENDIENTE = 0; a null in either field throws NullPointerException on
		// unboxing.
		stm.setIntAtName("vigente", tipoAportanteVO.getVigente());
		stm.setIntAtName("aplicaIndependiente", tipoAportanteVO.getAplicaIndependiente());
	}

	/**
	 * Devuelve los tipos de aportantes vigentes
	 * 
	 * @param tipoAportanteVO
	 * @return Collection de tipos de aportantes vigentes
	 * 
	 */
	@SuppressWarnings("unchecked")
	public Collection<TipoAportanteVO> findconsultarTipoAportantesVigentes(TipoAportanteVO tipoAportanteVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		// Empty list when no row has the requested VIGENTE value.
		Collection<TipoAportanteVO> tipoAportanteVOFound = new ArrayList<TipoAportanteVO>();

		try {

			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_CONSULTARTIPOAPORTANTESVIGENTES);
			// Only the vigente field of the argument matters for this query.
			bindSelectStatementconsultarTipoAportantesVigentes(ps, tipoAportanteVO);

			rst = ps.executeQuery();

			// Same row-by-row mapping as the other list queries, one new VO per row.
			while (rst.next()) {
				TipoAportanteVO tipoAportanteVOElement = new TipoAportanteVO();
				buildVOForSelects(rst, tipoAportanteVOElement);
				tipoAportanteVOFound.add(tipoAportanteVOElement);
			}

			logger.debug("[OracleTipoAportanteDAO.findconsultarTipoAportantesVigentes(TipoAportanteVO)][" + SQL_SEL_CONSULTARTIPOAPORTANTESVIGENTES + "][" + tipoAportanteVO + "]");

			return tipoAportanteVOFound;

		} catch (SQLException se) {
			logger.error("[ERROR][OracleTipoAportanteDAO.findconsultarTipoAportantesVigentes(TipoAportanteVO)][" + SQL_SEL_CONSULTARTIPOAPORTANTESVIGENTES + "][" + tipoAportanteVO + "]", se);
			throw new com.raltetix.exception.SystemException(0, se);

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

	// //////////////////////////////////////////////////////
	// Select bind statement
	// //////////////////////////////////////////////////////
	private void bindSelectStatementconsultarTipoAportantesVigentes(PreparedStatement ps, TipoAportanteVO tipoAportanteVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// The only bind for this query; a null vigente throws NullPointerException here, before
		// the statement is executed.
		stm.setIntAtName("vigente", tipoAportanteVO.getVigente());
	}

}
