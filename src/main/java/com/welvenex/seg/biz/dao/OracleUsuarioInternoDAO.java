/*
 * Reads and writes rows of the SEG_USUARIO_INTERNO table as UsuarioInternoVO objects, using Oracle
 * JDBC binds by name. Each public method prepares one statement on the connection from
 * getConnection() and fills it through a private bind helper that reads the VO. It then executes
 * the statement, and for queries it copies each row into a new VO through buildVOForSelects, which
 * reads columns by the camelCase aliases the SELECTs assign. SQLExceptions are rethrown as
 * SystemException with the general code. Statements and result sets are closed in finally blocks,
 * and close errors are only logged. The connection itself is never closed here, so its lifetime
 * and transaction belong to the caller.
 */
package com.welvenex.seg.biz.dao;

import com.welvenex.seg.biz.model.UsuarioInternoVO;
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
 * DAO for the internal-user table. It holds no per-call state beyond the connection given to
 * CommonDAO, so each method prepares, uses and closes its own statement. Every bind helper casts
 * to OraclePreparedStatement, so the connection must come from the Oracle driver or a
 * ClassCastException follows before any SQL runs.
 */
public class OracleUsuarioInternoDAO
  extends CommonDAO
{
  /**
   * Class-wide log4j logger. Successful calls log at debug level with the SQL text and the VO's
   * toString. Failures log at error level, and close failures at warn level.
   */
  private static final Logger logger = Logger.getLogger(OracleUsuarioInternoDAO.class.getName());
  /**
   * Insert text with one named bind per column except the key, which the database fills from
   * SEQ_SEG_USUARIO_INTERNO.NEXTVAL. That is why bindInsertStatementValues never binds
   * idSegUsuarioInterno. The insert methods pass the same text as a literal, so an edit here must
   * be matched there.
   */
  private static final String SQL_INS = "INSERT INTO SEG_USUARIO_INTERNO (ID_SEG_ROL_PCSS, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, FECHA_ESTADO, DN, FCA_ULTIMO_INGRESO, EXTENSION, TELEFONO, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, VIGENTE, FECHA_INICIO_VIGENCIA, ID_SEG_ROL, CUENTA, ESTADO, NMR_IDENTIFICACION, ID_TP_IDENTIFICACION, EMAIL, NOMBRE_COMPLETO, ID_SEG_USUARIO_INTERNO) VALUES (:idSegRolPcss, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :fechaEstado, :dn, :fcaUltimoIngreso, :extension, :telefono, :causaFinVigencia, :fechaFinVigencia, :vigente, :fechaInicioVigencia, :idSegRol, :cuenta, :estado, :nmrIdentificacion, :idTpIdentificacion, :email, :nombreCompleto, SEQ_SEG_USUARIO_INTERNO.NEXTVAL)";
  
  /**
   * Full-row update keyed by ID_SEG_USUARIO_INTERNO. Every column, including the creation audit
   * columns, is overwritten from the VO. A null VO field therefore writes NULL over the stored
   * value rather than leaving it alone.
   */
  private static final String SQL_UPD_BY_PK = "UPDATE SEG_USUARIO_INTERNO SET ID_SEG_ROL_PCSS = :idSegRolPcss, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, FECHA_ESTADO = :fechaEstado, DN = :dn, FCA_ULTIMO_INGRESO = :fcaUltimoIngreso, EXTENSION = :extension, TELEFONO = :telefono, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, VIGENTE = :vigente, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, ID_SEG_ROL = :idSegRol, CUENTA = :cuenta, ESTADO = :estado, NMR_IDENTIFICACION = :nmrIdentificacion, ID_TP_IDENTIFICACION = :idTpIdentificacion, EMAIL = :email, NOMBRE_COMPLETO = :nombreCompleto WHERE ID_SEG_USUARIO_INTERNO = :idSegUsuarioInterno";
  
  /**
   * Single-row select by key. Each column is aliased to the VO property name, and
   * buildVOForSelects reads these alias labels. Renaming an alias without changing the matching
   * getString, getLong or getTimestamp label makes the read fail with an SQLException.
   */
  private static final String SQL_SEL_BY_PK = "SELECT SEG_USUARIO_INTERNO.ID_SEG_ROL_PCSS idSegRolPcss, SEG_USUARIO_INTERNO.IP_MODIFICACION ipModificacion, SEG_USUARIO_INTERNO.FECHA_MODIFICACION fechaModificacion, SEG_USUARIO_INTERNO.USUARIO_MODIFICACION usuarioModificacion, SEG_USUARIO_INTERNO.IP_CREACION ipCreacion, SEG_USUARIO_INTERNO.FECHA_CREACION fechaCreacion, SEG_USUARIO_INTERNO.USUARIO_CREACION usuarioCreacion, SEG_USUARIO_INTERNO.FECHA_ESTADO fechaEstado, SEG_USUARIO_INTERNO.DN dn, SEG_USUARIO_INTERNO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, SEG_USUARIO_INTERNO.EXTENSION extension, SEG_USUARIO_INTERNO.TELEFONO telefono, SEG_USUARIO_INTERNO.CAUSA_FIN_VIGENCIA causaFinVigencia, SEG_USUARIO_INTERNO.FECHA_FIN_VIGENCIA fechaFinVigencia, SEG_USUARIO_INTERNO.VIGENTE vigente, SEG_USUARIO_INTERNO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SEG_USUARIO_INTERNO.ID_SEG_ROL idSegRol, SEG_USUARIO_INTERNO.CUENTA cuenta, SEG_USUARIO_INTERNO.ESTADO estado, SEG_USUARIO_INTERNO.NMR_IDENTIFICACION nmrIdentificacion, SEG_USUARIO_INTERNO.ID_TP_IDENTIFICACION idTpIdentificacion, SEG_USUARIO_INTERNO.EMAIL email, SEG_USUARIO_INTERNO.NOMBRE_COMPLETO nombreCompleto, SEG_USUARIO_INTERNO.ID_SEG_USUARIO_INTERNO idSegUsuarioInterno FROM SEG_USUARIO_INTERNO WHERE SEG_USUARIO_INTERNO.ID_SEG_USUARIO_INTERNO = :idSegUsuarioInterno ";
  
  /**
   * Same column list as the key select, filtered by account and by the VIGENTE flag. More than one
   * row can match, which is why findPorCuenta collects a list.
   */
  private static final String SQL_SEL_PORCUENTA = "SELECT SEG_USUARIO_INTERNO.ID_SEG_ROL_PCSS idSegRolPcss, SEG_USUARIO_INTERNO.IP_MODIFICACION ipModificacion, SEG_USUARIO_INTERNO.FECHA_MODIFICACION fechaModificacion, SEG_USUARIO_INTERNO.USUARIO_MODIFICACION usuarioModificacion, SEG_USUARIO_INTERNO.IP_CREACION ipCreacion, SEG_USUARIO_INTERNO.FECHA_CREACION fechaCreacion, SEG_USUARIO_INTERNO.USUARIO_CREACION usuarioCreacion, SEG_USUARIO_INTERNO.FECHA_ESTADO fechaEstado, SEG_USUARIO_INTERNO.DN dn, SEG_USUARIO_INTERNO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, SEG_USUARIO_INTERNO.EXTENSION extension, SEG_USUARIO_INTERNO.TELEFONO telefono, SEG_USUARIO_INTERNO.CAUSA_FIN_VIGENCIA causaFinVigencia, SEG_USUARIO_INTERNO.FECHA_FIN_VIGENCIA fechaFinVigencia, SEG_USUARIO_INTERNO.VIGENTE vigente, SEG_USUARIO_INTERNO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SEG_USUARIO_INTERNO.ID_SEG_ROL idSegRol, SEG_USUARIO_INTERNO.CUENTA cuenta, SEG_USUARIO_INTERNO.ESTADO estado, SEG_USUARIO_INTERNO.NMR_IDENTIFICACION nmrIdentificacion, SEG_USUARIO_INTERNO.ID_TP_IDENTIFICACION idTpIdentificacion, SEG_USUARIO_INTERNO.EMAIL email, SEG_USUARIO_INTERNO.NOMBRE_COMPLETO nombreCompleto, SEG_USUARIO_INTERNO.ID_SEG_USUARIO_INTERNO idSegUsuarioInterno FROM SEG_USUARIO_INTERNO WHERE SEG_USUARIO_INTERNO.CUENTA = :cuenta AND SEG_USUARIO_INTERNO.VIGENTE = :vigente ";
  
  /**
   * Touches only the last-login timestamp of one row by key, so no other column is rewritten.
   */
  private static final String SQL_UPD_FECHAULTIMOINGRESO = "UPDATE SEG_USUARIO_INTERNO SET FCA_ULTIMO_INGRESO = :fcaUltimoIngreso WHERE ID_SEG_USUARIO_INTERNO = :idSegUsuarioInterno";
  /**
   * Partial update of the two role ids, the state, the state date and the three modification audit
   * columns for one key. Creation data, contact fields and validity dates stay as stored.
   */
  private static final String SQL_UPD_ROLESTADOFECHAESTADO = "UPDATE SEG_USUARIO_INTERNO SET ID_SEG_ROL_PCSS = :idSegRolPcss, ID_SEG_ROL = :idSegRol, ESTADO = :estado, FECHA_ESTADO = :fechaEstado, FECHA_MODIFICACION=:fechaModificacion, USUARIO_MODIFICACION=:usuarioModificacion,IP_MODIFICACION=:ipModificacion WHERE ID_SEG_USUARIO_INTERNO = :idSegUsuarioInterno";
  
  /**
   * Hands the connection to CommonDAO. Every public method obtains it back through getConnection()
   * and runs on it without committing or closing it.
   */
  public OracleUsuarioInternoDAO(Connection conn) {
    super(conn);
  }
  
  /**
   * Binds every insert parameter by name. Null fields are sent as typed SQL NULLs. Each non-null string is
   * stored upper-cased through toUpperCase(), which uses the default locale. There is no id bind,
   * because the SQL takes the id from the sequence.
   */
  private void bindInsertStatementValues(PreparedStatement ps, UsuarioInternoVO usuarioInternoVO) throws SQLException {
    // The cast gives access to setXxxAtName, which binds by the :name placeholders in the SQL.
    // Because binding is by name, the order of the blocks below does not have to follow the column
    // order.
    OraclePreparedStatement stm = (OraclePreparedStatement)ps;
    
    // Each numeric wrapper is bound through its primitive value only when non-null. A null is sent
    // as a NUMERIC NULL, so a missing role id is stored as NULL rather than as 0.
    if (usuarioInternoVO.getIdSegRolPcss() != null) {
      stm.setLongAtName("idSegRolPcss", usuarioInternoVO.getIdSegRolPcss().longValue());
    } else {
      stm.setNullAtName("idSegRolPcss", Types.NUMERIC);
    } 
    if (usuarioInternoVO.getIpModificacion() != null) {
      stm.setStringAtName("ipModificacion", usuarioInternoVO.getIpModificacion().toUpperCase());
    } else {
      stm.setNullAtName("ipModificacion", Types.VARCHAR);
    } 
    if (usuarioInternoVO.getFechaModificacion() != null) {
      // CalendarConverter turns the VO's Calendar into a java.sql.Timestamp for the bind. A null
      // Calendar skips the conversion and binds a TIMESTAMP NULL in the else branch.
      stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(usuarioInternoVO.getFechaModificacion()));
    } else {
      stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
    } 
    if (usuarioInternoVO.getUsuarioModificacion() != null) {
      stm.setStringAtName("usuarioModificacion", usuarioInternoVO.getUsuarioModificacion().toUpperCase());
    } else {
      stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
    } 
    if (usuarioInternoVO.getIpCreacion() != null) {
      stm.setStringAtName("ipCreacion", usuarioInternoVO.getIpCreacion().toUpperCase());
    } else {
      stm.setNullAtName("ipCreacion", Types.VARCHAR);
    } 
    if (usuarioInternoVO.getFechaCreacion() != null) {
      stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(usuarioInternoVO.getFechaCreacion()));
    } else {
      stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
    } 
    if (usuarioInternoVO.getUsuarioCreacion() != null) {
      stm.setStringAtName("usuarioCreacion", usuarioInternoVO.getUsuarioCreacion().toUpperCase());
    } else {
      stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
    } 
    if (usuarioInternoVO.getFechaEstado() != null) {
      stm.setTimestampAtName("fechaEstado", CalendarConverter.getSqlTimestampFromCalendar(usuarioInternoVO.getFechaEstado()));
    } else {
      stm.setNullAtName("fechaEstado", Types.TIMESTAMP);
    } 
    if (usuarioInternoVO.getDn() != null) {
      stm.setStringAtName("dn", usuarioInternoVO.getDn().toUpperCase());
    } else {
      stm.setNullAtName("dn", Types.VARCHAR);
    } 
    if (usuarioInternoVO.getFcaUltimoIngreso() != null) {
      stm.setTimestampAtName("fcaUltimoIngreso", CalendarConverter.getSqlTimestampFromCalendar(usuarioInternoVO.getFcaUltimoIngreso()));
    } else {
      stm.setNullAtName("fcaUltimoIngreso", Types.TIMESTAMP);
    } 
    if (usuarioInternoVO.getExtension() != null) {
      stm.setStringAtName("extension", usuarioInternoVO.getExtension().toUpperCase());
    } else {
      stm.setNullAtName("extension", Types.VARCHAR);
    } 
    if (usuarioInternoVO.getTelefono() != null) {
      stm.setStringAtName("telefono", usuarioInternoVO.getTelefono().toUpperCase());
    } else {
      stm.setNullAtName("telefono", Types.VARCHAR);
    } 
    if (usuarioInternoVO.getCausaFinVigencia() != null) {
      stm.setStringAtName("causaFinVigencia", usuarioInternoVO.getCausaFinVigencia().toUpperCase());
    } else {
      stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
    } 
    if (usuarioInternoVO.getFechaFinVigencia() != null) {
      stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(usuarioInternoVO.getFechaFinVigencia()));
    } else {
      stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
    } 
    // VIGENTE, ESTADO and ID_TP_IDENTIFICACION are bound as int, while both role ids and the key
    // are bound as long. This keeps each value within the range of its VO wrapper type.
    if (usuarioInternoVO.getVigente() != null) {
      stm.setIntAtName("vigente", usuarioInternoVO.getVigente().intValue());
    } else {
      stm.setNullAtName("vigente", Types.NUMERIC);
    } 
    if (usuarioInternoVO.getFechaInicioVigencia() != null) {
      stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(usuarioInternoVO.getFechaInicioVigencia()));
    } else {
      stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
    } 
    if (usuarioInternoVO.getIdSegRol() != null) {
      stm.setLongAtName("idSegRol", usuarioInternoVO.getIdSegRol().longValue());
    } else {
      stm.setNullAtName("idSegRol", Types.NUMERIC);
    } 
    if (usuarioInternoVO.getCuenta() != null) {
      stm.setStringAtName("cuenta", usuarioInternoVO.getCuenta().toUpperCase());
    } else {
      stm.setNullAtName("cuenta", Types.VARCHAR);
    } 
    if (usuarioInternoVO.getEstado() != null) {
      stm.setIntAtName("estado", usuarioInternoVO.getEstado().intValue());
    } else {
      stm.setNullAtName("estado", Types.NUMERIC);
    } 
    if (usuarioInternoVO.getNmrIdentificacion() != null) {
      stm.setStringAtName("nmrIdentificacion", usuarioInternoVO.getNmrIdentificacion().toUpperCase());
    } else {
      stm.setNullAtName("nmrIdentificacion", Types.VARCHAR);
    } 
    if (usuarioInternoVO.getIdTpIdentificacion() != null) {
      stm.setIntAtName("idTpIdentificacion", usuarioInternoVO.getIdTpIdentificacion().intValue());
    } else {
      stm.setNullAtName("idTpIdentificacion", Types.NUMERIC);
    } 
    if (usuarioInternoVO.getEmail() != null) {
      stm.setStringAtName("email", usuarioInternoVO.getEmail().toUpperCase());
    } else {
      stm.setNullAtName("email", Types.VARCHAR);
    } 
    if (usuarioInternoVO.getNombreCompleto() != null) {
      stm.setStringAtName("nombreCompleto", usuarioInternoVO.getNombreCompleto().toUpperCase());
    } else {
      stm.setNullAtName("nombreCompleto", Types.VARCHAR);
    } 
  }

  
  /**
   * Binds the full-row update. It covers the same 23 column values as the insert binder with the
   * same upper-casing of strings and typed NULLs, and it adds the key for the WHERE clause.
   * Example: a cuenta of "abc" is stored as "ABC", and a null email writes NULL over the stored
   * one.
   */
  private void bindUpdateStatementValues(PreparedStatement ps, UsuarioInternoVO usuarioInternoVO) throws SQLException {
    OraclePreparedStatement stm = (OraclePreparedStatement)ps;
    
    if (usuarioInternoVO.getIdSegRolPcss() != null) {
      stm.setLongAtName("idSegRolPcss", usuarioInternoVO.getIdSegRolPcss().longValue());
    } else {
      stm.setNullAtName("idSegRolPcss", Types.NUMERIC);
    } 
    if (usuarioInternoVO.getIpModificacion() != null) {
      stm.setStringAtName("ipModificacion", usuarioInternoVO.getIpModificacion().toUpperCase());
    } else {
      stm.setNullAtName("ipModificacion", Types.VARCHAR);
    } 
    if (usuarioInternoVO.getFechaModificacion() != null) {
      stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(usuarioInternoVO.getFechaModificacion()));
    } else {
      stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
    } 
    if (usuarioInternoVO.getUsuarioModificacion() != null) {
      stm.setStringAtName("usuarioModificacion", usuarioInternoVO.getUsuarioModificacion().toUpperCase());
    } else {
      stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
    } 
    if (usuarioInternoVO.getIpCreacion() != null) {
      stm.setStringAtName("ipCreacion", usuarioInternoVO.getIpCreacion().toUpperCase());
    } else {
      stm.setNullAtName("ipCreacion", Types.VARCHAR);
    } 
    if (usuarioInternoVO.getFechaCreacion() != null) {
      stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(usuarioInternoVO.getFechaCreacion()));
    } else {
      stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
    } 
    if (usuarioInternoVO.getUsuarioCreacion() != null) {
      stm.setStringAtName("usuarioCreacion", usuarioInternoVO.getUsuarioCreacion().toUpperCase());
    } else {
      stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
    } 
    if (usuarioInternoVO.getFechaEstado() != null) {
      stm.setTimestampAtName("fechaEstado", CalendarConverter.getSqlTimestampFromCalendar(usuarioInternoVO.getFechaEstado()));
    } else {
      stm.setNullAtName("fechaEstado", Types.TIMESTAMP);
    } 
    if (usuarioInternoVO.getDn() != null) {
      stm.setStringAtName("dn", usuarioInternoVO.getDn().toUpperCase());
    } else {
      stm.setNullAtName("dn", Types.VARCHAR);
    } 
    if (usuarioInternoVO.getFcaUltimoIngreso() != null) {
      stm.setTimestampAtName("fcaUltimoIngreso", CalendarConverter.getSqlTimestampFromCalendar(usuarioInternoVO.getFcaUltimoIngreso()));
    } else {
      stm.setNullAtName("fcaUltimoIngreso", Types.TIMESTAMP);
    } 
    if (usuarioInternoVO.getExtension() != null) {
      stm.setStringAtName("extension", usuarioInternoVO.getExtension().toUpperCase());
    } else {
      stm.setNullAtName("extension", Types.VARCHAR);
    } 
    if (usuarioInternoVO.getTelefono() != null) {
      stm.setStringAtName("telefono", usuarioInternoVO.getTelefono().toUpperCase());
    } else {
      stm.setNullAtName("telefono", Types.VARCHAR);
    } 
    if (usuarioInternoVO.getCausaFinVigencia() != null) {
      stm.setStringAtName("causaFinVigencia", usuarioInternoVO.getCausaFinVigencia().toUpperCase());
    } else {
      stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
    } 
    if (usuarioInternoVO.getFechaFinVigencia() != null) {
      stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(usuarioInternoVO.getFechaFinVigencia()));
    } else {
      stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
    } 
    if (usuarioInternoVO.getVigente() != null) {
      stm.setIntAtName("vigente", usuarioInternoVO.getVigente().intValue());
    } else {
      stm.setNullAtName("vigente", Types.NUMERIC);
    } 
    if (usuarioInternoVO.getFechaInicioVigencia() != null) {
      stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(usuarioInternoVO.getFechaInicioVigencia()));
    } else {
      stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
    } 
    if (usuarioInternoVO.getIdSegRol() != null) {
      stm.setLongAtName("idSegRol", usuarioInternoVO.getIdSegRol().longValue());
    } else {
      stm.setNullAtName("idSegRol", Types.NUMERIC);
    } 
    if (usuarioInternoVO.getCuenta() != null) {
      stm.setStringAtName("cuenta", usuarioInternoVO.getCuenta().toUpperCase());
    } else {
      stm.setNullAtName("cuenta", Types.VARCHAR);
    } 
    if (usuarioInternoVO.getEstado() != null) {
      stm.setIntAtName("estado", usuarioInternoVO.getEstado().intValue());
    } else {
      stm.setNullAtName("estado", Types.NUMERIC);
    } 
    if (usuarioInternoVO.getNmrIdentificacion() != null) {
      stm.setStringAtName("nmrIdentificacion", usuarioInternoVO.getNmrIdentificacion().toUpperCase());
    } else {
      stm.setNullAtName("nmrIdentificacion", Types.VARCHAR);
    } 
    if (usuarioInternoVO.getIdTpIdentificacion() != null) {
      stm.setIntAtName("idTpIdentificacion", usuarioInternoVO.getIdTpIdentificacion().intValue());
    } else {
      stm.setNullAtName("idTpIdentificacion", Types.NUMERIC);
    } 
    if (usuarioInternoVO.getEmail() != null) {
      stm.setStringAtName("email", usuarioInternoVO.getEmail().toUpperCase());
    } else {
      stm.setNullAtName("email", Types.VARCHAR);
    } 
    if (usuarioInternoVO.getNombreCompleto() != null) {
      stm.setStringAtName("nombreCompleto", usuarioInternoVO.getNombreCompleto().toUpperCase());
    } else {
      stm.setNullAtName("nombreCompleto", Types.VARCHAR);
    } 
    // A null key is bound as NUMERIC NULL. Since "ID = NULL" is never true in SQL, the update then
    // changes no row and returns normally.
    if (usuarioInternoVO.getIdSegUsuarioInterno() != null) {
      stm.setLongAtName("idSegUsuarioInterno", usuarioInternoVO.getIdSegUsuarioInterno().longValue());
    } else {
      stm.setNullAtName("idSegUsuarioInterno", Types.NUMERIC);
    } 
  }

  
  /**
   * Binds only the key for findByPk. All other VO fields are ignored, so the caller needs to set
   * just idSegUsuarioInterno.
   */
  private void bindSelectStatementValues(PreparedStatement ps, UsuarioInternoVO usuarioInternoVO) throws SQLException {
    OraclePreparedStatement stm = (OraclePreparedStatement)ps;
    // No null check here: a VO without an id throws NullPointerException from longValue(). That
    // exception is not an SQLException, so findByPk's catch does not wrap it, although its finally
    // still closes the statement.
    stm.setLongAtName("idSegUsuarioInterno", usuarioInternoVO.getIdSegUsuarioInterno().longValue());
  }

  
  /**
   * Copies the current row into a VO the caller has just created. String and timestamp columns
   * that are NULL are skipped, leaving those VO fields as the new object had them. Numeric columns
   * are set unconditionally from getLong or getInt.
   */
  private void buildVOForSelects(ResultSet rst, UsuarioInternoVO usuarioInternoVO) throws SQLException {
    // ResultSet.getLong returns 0 for SQL NULL, so a row with no ID_SEG_ROL_PCSS yields 0L, not
    // null. If that VO is then passed to updateByPK, the binder sees a non-null 0 and stores 0
    // where NULL was.
    usuarioInternoVO.setIdSegRolPcss(Long.valueOf(rst.getLong("idSegRolPcss")));
    // The column is read twice, once for the null test and once for the value. Strings come back
    // as stored, so values written by the insert and update binders read back upper-cased.
    if (rst.getString("ipModificacion") != null) {
      usuarioInternoVO.setIpModificacion(rst.getString("ipModificacion"));
    }
    if (rst.getTimestamp("fechaModificacion") != null) {
      usuarioInternoVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
    }
    if (rst.getString("usuarioModificacion") != null) {
      usuarioInternoVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
    }
    if (rst.getString("ipCreacion") != null) {
      usuarioInternoVO.setIpCreacion(rst.getString("ipCreacion"));
    }
    if (rst.getTimestamp("fechaCreacion") != null) {
      usuarioInternoVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
    }
    if (rst.getString("usuarioCreacion") != null) {
      usuarioInternoVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
    }
    if (rst.getTimestamp("fechaEstado") != null) {
      usuarioInternoVO.setFechaEstado(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaEstado")));
    }
    if (rst.getString("dn") != null) {
      usuarioInternoVO.setDn(rst.getString("dn"));
    }
    if (rst.getTimestamp("fcaUltimoIngreso") != null) {
      usuarioInternoVO.setFcaUltimoIngreso(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fcaUltimoIngreso")));
    }
    if (rst.getString("extension") != null) {
      usuarioInternoVO.setExtension(rst.getString("extension"));
    }
    if (rst.getString("telefono") != null) {
      usuarioInternoVO.setTelefono(rst.getString("telefono"));
    }
    if (rst.getString("causaFinVigencia") != null) {
      usuarioInternoVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
    }
    if (rst.getTimestamp("fechaFinVigencia") != null) {
      usuarioInternoVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
    }
    // VIGENTE, ESTADO and ID_TP_IDENTIFICACION go through getInt, so a NULL in any of them also
    // arrives as 0 rather than null.
    usuarioInternoVO.setVigente(Integer.valueOf(rst.getInt("vigente")));
    if (rst.getTimestamp("fechaInicioVigencia") != null) {
      usuarioInternoVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
    }
    usuarioInternoVO.setIdSegRol(Long.valueOf(rst.getLong("idSegRol")));
    if (rst.getString("cuenta") != null) {
      usuarioInternoVO.setCuenta(rst.getString("cuenta"));
    }
    usuarioInternoVO.setEstado(Integer.valueOf(rst.getInt("estado")));
    if (rst.getString("nmrIdentificacion") != null) {
      usuarioInternoVO.setNmrIdentificacion(rst.getString("nmrIdentificacion"));
    }
    usuarioInternoVO.setIdTpIdentificacion(Integer.valueOf(rst.getInt("idTpIdentificacion")));
    if (rst.getString("email") != null) {
      usuarioInternoVO.setEmail(rst.getString("email"));
    }
    if (rst.getString("nombreCompleto") != null) {
      usuarioInternoVO.setNombreCompleto(rst.getString("nombreCompleto"));
    }
    // The key is read last. Since ID_SEG_USUARIO_INTERNO is the WHERE key of both updates, a VO
    // built here can be passed straight back to updateByPK or the partial updates.
    usuarioInternoVO.setIdSegUsuarioInterno(Long.valueOf(rst.getLong("idSegUsuarioInterno")));
  }

  
  /**
   * Inserts one row and writes the sequence-generated key back into the given VO, which is also
   * the return value. The VO's own idSegUsuarioInterno is ignored on input, because the SQL takes
   * the key from the sequence.
   */
  public UsuarioInternoVO insertar(UsuarioInternoVO usuarioInternoVO) throws ApplicationException {
    PreparedStatement ps = null;
    ResultSet rst = null;
    try {
      Connection conn = getConnection();
      
      // Passing the column name array asks the driver to report ID_SEG_USUARIO_INTERNO after the
      // insert. Without it, getGeneratedKeys would not return the value that NEXTVAL produced.
      ps = conn.prepareStatement("INSERT INTO SEG_USUARIO_INTERNO (ID_SEG_ROL_PCSS, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, FECHA_ESTADO, DN, FCA_ULTIMO_INGRESO, EXTENSION, TELEFONO, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, VIGENTE, FECHA_INICIO_VIGENCIA, ID_SEG_ROL, CUENTA, ESTADO, NMR_IDENTIFICACION, ID_TP_IDENTIFICACION, EMAIL, NOMBRE_COMPLETO, ID_SEG_USUARIO_INTERNO) VALUES (:idSegRolPcss, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :fechaEstado, :dn, :fcaUltimoIngreso, :extension, :telefono, :causaFinVigencia, :fechaFinVigencia, :vigente, :fechaInicioVigencia, :idSegRol, :cuenta, :estado, :nmrIdentificacion, :idTpIdentificacion, :email, :nombreCompleto, SEQ_SEG_USUARIO_INTERNO.NEXTVAL)", new String[] { "ID_SEG_USUARIO_INTERNO" });



      
      // Binding must finish before executeUpdate. Every named placeholder must have a value or
      // NULL, or execution fails with an SQLException.
      bindInsertStatementValues(ps, usuarioInternoVO);
      
      // Runs the insert on the caller's connection. Whether the row is committed depends on how
      // that connection is managed outside this method.
      ps.executeUpdate();
      
      // The generated-keys result set holds the requested column at index 1. It is kept in rst so
      // the finally block can close it.
      rst = ps.getGeneratedKeys();
      // If the driver returns no key row, the VO keeps its previous idSegUsuarioInterno, possibly
      // null, and the method still returns normally.
      if (rst.next()) {
        usuarioInternoVO.setIdSegUsuarioInterno(Long.valueOf(rst.getLong(1)));
      }
      
      // Logged after the key is set, so the VO text in the log includes the new id when the driver
      // supplied it.
      logger.debug("[OracleUsuarioInternoDAO.insertar(UsuarioInternoVO)][INSERT INTO SEG_USUARIO_INTERNO (ID_SEG_ROL_PCSS, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, FECHA_ESTADO, DN, FCA_ULTIMO_INGRESO, EXTENSION, TELEFONO, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, VIGENTE, FECHA_INICIO_VIGENCIA, ID_SEG_ROL, CUENTA, ESTADO, NMR_IDENTIFICACION, ID_TP_IDENTIFICACION, EMAIL, NOMBRE_COMPLETO, ID_SEG_USUARIO_INTERNO) VALUES (:idSegRolPcss, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :fechaEstado, :dn, :fcaUltimoIngreso, :extension, :telefono, :causaFinVigencia, :fechaFinVigencia, :vigente, :fechaInicioVigencia, :idSegRol, :cuenta, :estado, :nmrIdentificacion, :idTpIdentificacion, :email, :nombreCompleto, SEQ_SEG_USUARIO_INTERNO.NEXTVAL)][" + 
          
          usuarioInternoVO + "]");
      
      // The same instance that was passed in is returned, now carrying its key. Callers can use
      // either reference.
      return usuarioInternoVO;
    
    }
    catch (SQLException se) {
      // The error log carries the SQL text, the VO and the SQLException before the exception is
      // wrapped, so the failing values are visible even if callers discard the cause.
      logger.error("[ERROR][OracleUsuarioInternoDAO.insertar(UsuarioInternoVO)][INSERT INTO SEG_USUARIO_INTERNO (ID_SEG_ROL_PCSS, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, FECHA_ESTADO, DN, FCA_ULTIMO_INGRESO, EXTENSION, TELEFONO, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, VIGENTE, FECHA_INICIO_VIGENCIA, ID_SEG_ROL, CUENTA, ESTADO, NMR_IDENTIFICACION, ID_TP_IDENTIFICACION, EMAIL, NOMBRE_COMPLETO, ID_SEG_USUARIO_INTERNO) VALUES (:idSegRolPcss, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :fechaEstado, :dn, :fcaUltimoIngreso, :extension, :telefono, :causaFinVigencia, :fechaFinVigencia, :vigente, :fechaInicioVigencia, :idSegRol, :cuenta, :estado, :nmrIdentificacion, :idTpIdentificacion, :email, :nombreCompleto, SEQ_SEG_USUARIO_INTERNO.NEXTVAL)][" + 
          

          
          usuarioInternoVO + "]", se);
      
      // SQLException is converted to the SystemException general code with the original as cause.
      // The method's signature declares ApplicationException, so SystemException is assumed to be
      // one of its subtypes.
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      // The result set is closed before its statement. A failure closing either one is logged and
      // swallowed, so it cannot hide the returned VO or the SystemException already being thrown.
      if (rst != null) {
        try {
          rst.close();
        } catch (SQLException se) {
          logger.warn("Excepci?n al cerrar resultset: ", se);
        } 
      }
      if (ps != null)
        try {
          ps.close();
        } catch (SQLException se) {
          logger.warn("Excepci?n al cerrar statement: ", se);
        }  
    } 
  }
  
  /**
   * Inserts all VOs through one statement using Oracle update batching. Each element is bound with
   * the same upper-casing and typed NULL rules as the single insert. Generated keys are not read
   * back here, so the VOs keep whatever id they had before the call.
   */
  public void insertar(Collection<UsuarioInternoVO> elementCollection) throws ApplicationException {
    OraclePreparedStatement ps = null;
    
    try {
      Connection conn = getConnection();
      
      ps = (OraclePreparedStatement)conn.prepareStatement("INSERT INTO SEG_USUARIO_INTERNO (ID_SEG_ROL_PCSS, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, FECHA_ESTADO, DN, FCA_ULTIMO_INGRESO, EXTENSION, TELEFONO, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, VIGENTE, FECHA_INICIO_VIGENCIA, ID_SEG_ROL, CUENTA, ESTADO, NMR_IDENTIFICACION, ID_TP_IDENTIFICACION, EMAIL, NOMBRE_COMPLETO, ID_SEG_USUARIO_INTERNO) VALUES (:idSegRolPcss, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :fechaEstado, :dn, :fcaUltimoIngreso, :extension, :telefono, :causaFinVigencia, :fechaFinVigencia, :vigente, :fechaInicioVigencia, :idSegRol, :cuenta, :estado, :nmrIdentificacion, :idTpIdentificacion, :email, :nombreCompleto, SEQ_SEG_USUARIO_INTERNO.NEXTVAL)", new String[] { "ID_SEG_USUARIO_INTERNO" });





      
      // Sets the Oracle batch value to the number of elements, so pending inserts are sent
      // together once that many executeUpdate calls are queued. Example: for 3 VOs, the first two
      // calls only queue rows, and the third sends all three in one round trip.
      ps.setExecuteBatch(elementCollection.size());
      
      for (UsuarioInternoVO usuarioInternoVO : elementCollection) {
        // The statement is typed as OraclePreparedStatement for setExecuteBatch and sendBatch, and
        // is passed back as a PreparedStatement to reuse the shared insert binder. Each iteration
        // rebinds every named parameter, overwriting the previous element's values.
        bindInsertStatementValues((PreparedStatement)ps, usuarioInternoVO);
        
        logger.debug("[OracleUsuarioInternoDAO.insertar(Collection<UsuarioInternoVO>)][INSERT INTO SEG_USUARIO_INTERNO (ID_SEG_ROL_PCSS, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, FECHA_ESTADO, DN, FCA_ULTIMO_INGRESO, EXTENSION, TELEFONO, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, VIGENTE, FECHA_INICIO_VIGENCIA, ID_SEG_ROL, CUENTA, ESTADO, NMR_IDENTIFICACION, ID_TP_IDENTIFICACION, EMAIL, NOMBRE_COMPLETO, ID_SEG_USUARIO_INTERNO) VALUES (:idSegRolPcss, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :fechaEstado, :dn, :fcaUltimoIngreso, :extension, :telefono, :causaFinVigencia, :fechaFinVigencia, :vigente, :fechaInicioVigencia, :idSegRol, :cuenta, :estado, :nmrIdentificacion, :idTpIdentificacion, :email, :nombreCompleto, SEQ_SEG_USUARIO_INTERNO.NEXTVAL)][" + 
            

            
            usuarioInternoVO + "]");
        
        // With Oracle batching this call queues the bound row and only executes when the pending
        // count reaches the batch value, so its return value does not count rows per element.
        ps.executeUpdate();
      } 
      
      // Sends any rows still queued. With the batch value equal to the collection size, the last
      // executeUpdate has normally already flushed them, and this call finds nothing pending.
      ps.sendBatch();
    }
    catch (SQLException se) {
      // Any bind or batch failure ends the loop and is rethrown as the general SystemException.
      // Rows already sent on the caller's connection are not undone here.
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      if (ps != null)
        try {
          ps.close();
        } catch (SQLException se) {
          logger.warn("Excepci?n al cerrar statement: ", se);
        }  
    } 
  }
  
  /**
   * Rewrites every column of the row whose key is in the VO, using bindUpdateStatementValues, and
   * returns the same VO unchanged. Callers should load the row first, for example with findByPk,
   * or any field left null in the VO becomes NULL in the table.
   */
  public UsuarioInternoVO updateByPK(UsuarioInternoVO usuarioInternoVO) throws ApplicationException {
    PreparedStatement ps = null;
    
    try {
      Connection conn = getConnection();
      
      ps = conn.prepareStatement("UPDATE SEG_USUARIO_INTERNO SET ID_SEG_ROL_PCSS = :idSegRolPcss, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, FECHA_ESTADO = :fechaEstado, DN = :dn, FCA_ULTIMO_INGRESO = :fcaUltimoIngreso, EXTENSION = :extension, TELEFONO = :telefono, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, VIGENTE = :vigente, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, ID_SEG_ROL = :idSegRol, CUENTA = :cuenta, ESTADO = :estado, NMR_IDENTIFICACION = :nmrIdentificacion, ID_TP_IDENTIFICACION = :idTpIdentificacion, EMAIL = :email, NOMBRE_COMPLETO = :nombreCompleto WHERE ID_SEG_USUARIO_INTERNO = :idSegUsuarioInterno");



      
      // All 24 named placeholders, the 23 SET values plus the key, are filled before execution.
      // Strings go in upper-cased, the same as on insert.
      bindUpdateStatementValues(ps, usuarioInternoVO);
      
      // The affected-row count is discarded, so a key that matches no row still returns normally.
      // Callers cannot tell an update from a no-op through this method.
      ps.executeUpdate();
      
      logger.debug("[OracleUsuarioInternoDAO.updateByPK(UsuarioInternoVO)][UPDATE SEG_USUARIO_INTERNO SET ID_SEG_ROL_PCSS = :idSegRolPcss, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, FECHA_ESTADO = :fechaEstado, DN = :dn, FCA_ULTIMO_INGRESO = :fcaUltimoIngreso, EXTENSION = :extension, TELEFONO = :telefono, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, VIGENTE = :vigente, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, ID_SEG_ROL = :idSegRol, CUENTA = :cuenta, ESTADO = :estado, NMR_IDENTIFICACION = :nmrIdentificacion, ID_TP_IDENTIFICACION = :idTpIdentificacion, EMAIL = :email, NOMBRE_COMPLETO = :nombreCompleto WHERE ID_SEG_USUARIO_INTERNO = :idSegUsuarioInterno][" + 
          

          
          usuarioInternoVO + "]");
      
      // The same instance is returned. The in-memory strings are not upper-cased, even though the
      // stored values are.
      return usuarioInternoVO;
    
    }
    catch (SQLException se) {
      logger.error("[ERROR][OracleUsuarioInternoDAO.updateByPK(UsuarioInternoVO)][UPDATE SEG_USUARIO_INTERNO SET ID_SEG_ROL_PCSS = :idSegRolPcss, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, FECHA_ESTADO = :fechaEstado, DN = :dn, FCA_ULTIMO_INGRESO = :fcaUltimoIngreso, EXTENSION = :extension, TELEFONO = :telefono, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, VIGENTE = :vigente, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, ID_SEG_ROL = :idSegRol, CUENTA = :cuenta, ESTADO = :estado, NMR_IDENTIFICACION = :nmrIdentificacion, ID_TP_IDENTIFICACION = :idTpIdentificacion, EMAIL = :email, NOMBRE_COMPLETO = :nombreCompleto WHERE ID_SEG_USUARIO_INTERNO = :idSegUsuarioInterno][" + 
          

          
          usuarioInternoVO + "]", se);
      
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      if (ps != null)
        try {
          ps.close();
        } catch (SQLException se) {
          logger.warn("Excepci?n al cerrar statement: ", se);
        }  
    } 
  }
  
  /**
   * Looks up one row by the key in the given VO. It returns a new VO filled from that row, or null
   * when no row has that key. The argument VO is only read, never modified.
   */
  public UsuarioInternoVO findByPk(UsuarioInternoVO usuarioInternoVO) throws ApplicationException {
    PreparedStatement ps = null;
    ResultSet rst = null;
    UsuarioInternoVO usuarioInternoVOFound = null;
    
    try {
      Connection conn = getConnection();
      
      ps = conn.prepareStatement("SELECT SEG_USUARIO_INTERNO.ID_SEG_ROL_PCSS idSegRolPcss, SEG_USUARIO_INTERNO.IP_MODIFICACION ipModificacion, SEG_USUARIO_INTERNO.FECHA_MODIFICACION fechaModificacion, SEG_USUARIO_INTERNO.USUARIO_MODIFICACION usuarioModificacion, SEG_USUARIO_INTERNO.IP_CREACION ipCreacion, SEG_USUARIO_INTERNO.FECHA_CREACION fechaCreacion, SEG_USUARIO_INTERNO.USUARIO_CREACION usuarioCreacion, SEG_USUARIO_INTERNO.FECHA_ESTADO fechaEstado, SEG_USUARIO_INTERNO.DN dn, SEG_USUARIO_INTERNO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, SEG_USUARIO_INTERNO.EXTENSION extension, SEG_USUARIO_INTERNO.TELEFONO telefono, SEG_USUARIO_INTERNO.CAUSA_FIN_VIGENCIA causaFinVigencia, SEG_USUARIO_INTERNO.FECHA_FIN_VIGENCIA fechaFinVigencia, SEG_USUARIO_INTERNO.VIGENTE vigente, SEG_USUARIO_INTERNO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SEG_USUARIO_INTERNO.ID_SEG_ROL idSegRol, SEG_USUARIO_INTERNO.CUENTA cuenta, SEG_USUARIO_INTERNO.ESTADO estado, SEG_USUARIO_INTERNO.NMR_IDENTIFICACION nmrIdentificacion, SEG_USUARIO_INTERNO.ID_TP_IDENTIFICACION idTpIdentificacion, SEG_USUARIO_INTERNO.EMAIL email, SEG_USUARIO_INTERNO.NOMBRE_COMPLETO nombreCompleto, SEG_USUARIO_INTERNO.ID_SEG_USUARIO_INTERNO idSegUsuarioInterno FROM SEG_USUARIO_INTERNO WHERE SEG_USUARIO_INTERNO.ID_SEG_USUARIO_INTERNO = :idSegUsuarioInterno ");



      
      // Binds only idSegUsuarioInterno. A null id fails in the binder with NullPointerException
      // before any query runs.
      bindSelectStatementValues(ps, usuarioInternoVO);
      
      rst = ps.executeQuery();
      
      // Only the first row is read. The key comparison is meant to match at most one row, and any
      // further rows would be ignored.
      if (rst.next()) {
        usuarioInternoVOFound = new UsuarioInternoVO();
        
        buildVOForSelects(rst, usuarioInternoVOFound);
      } 
      
      logger.debug("[OracleUsuarioInternoDAO.findByPk(UsuarioInternoVO)][SELECT SEG_USUARIO_INTERNO.ID_SEG_ROL_PCSS idSegRolPcss, SEG_USUARIO_INTERNO.IP_MODIFICACION ipModificacion, SEG_USUARIO_INTERNO.FECHA_MODIFICACION fechaModificacion, SEG_USUARIO_INTERNO.USUARIO_MODIFICACION usuarioModificacion, SEG_USUARIO_INTERNO.IP_CREACION ipCreacion, SEG_USUARIO_INTERNO.FECHA_CREACION fechaCreacion, SEG_USUARIO_INTERNO.USUARIO_CREACION usuarioCreacion, SEG_USUARIO_INTERNO.FECHA_ESTADO fechaEstado, SEG_USUARIO_INTERNO.DN dn, SEG_USUARIO_INTERNO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, SEG_USUARIO_INTERNO.EXTENSION extension, SEG_USUARIO_INTERNO.TELEFONO telefono, SEG_USUARIO_INTERNO.CAUSA_FIN_VIGENCIA causaFinVigencia, SEG_USUARIO_INTERNO.FECHA_FIN_VIGENCIA fechaFinVigencia, SEG_USUARIO_INTERNO.VIGENTE vigente, SEG_USUARIO_INTERNO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SEG_USUARIO_INTERNO.ID_SEG_ROL idSegRol, SEG_USUARIO_INTERNO.CUENTA cuenta, SEG_USUARIO_INTERNO.ESTADO estado, SEG_USUARIO_INTERNO.NMR_IDENTIFICACION nmrIdentificacion, SEG_USUARIO_INTERNO.ID_TP_IDENTIFICACION idTpIdentificacion, SEG_USUARIO_INTERNO.EMAIL email, SEG_USUARIO_INTERNO.NOMBRE_COMPLETO nombreCompleto, SEG_USUARIO_INTERNO.ID_SEG_USUARIO_INTERNO idSegUsuarioInterno FROM SEG_USUARIO_INTERNO WHERE SEG_USUARIO_INTERNO.ID_SEG_USUARIO_INTERNO = :idSegUsuarioInterno ][" + 
          

          
          usuarioInternoVO + "]");
      
      // Null signals not found, so callers must check for null before using the result.
      return usuarioInternoVOFound;
    }
    catch (SQLException se) {
      logger.error("[ERROR][OracleUsuarioInternoDAO.findByPk(UsuarioInternoVO)][SELECT SEG_USUARIO_INTERNO.ID_SEG_ROL_PCSS idSegRolPcss, SEG_USUARIO_INTERNO.IP_MODIFICACION ipModificacion, SEG_USUARIO_INTERNO.FECHA_MODIFICACION fechaModificacion, SEG_USUARIO_INTERNO.USUARIO_MODIFICACION usuarioModificacion, SEG_USUARIO_INTERNO.IP_CREACION ipCreacion, SEG_USUARIO_INTERNO.FECHA_CREACION fechaCreacion, SEG_USUARIO_INTERNO.USUARIO_CREACION usuarioCreacion, SEG_USUARIO_INTERNO.FECHA_ESTADO fechaEstado, SEG_USUARIO_INTERNO.DN dn, SEG_USUARIO_INTERNO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, SEG_USUARIO_INTERNO.EXTENSION extension, SEG_USUARIO_INTERNO.TELEFONO telefono, SEG_USUARIO_INTERNO.CAUSA_FIN_VIGENCIA causaFinVigencia, SEG_USUARIO_INTERNO.FECHA_FIN_VIGENCIA fechaFinVigencia, SEG_USUARIO_INTERNO.VIGENTE vigente, SEG_USUARIO_INTERNO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SEG_USUARIO_INTERNO.ID_SEG_ROL idSegRol, SEG_USUARIO_INTERNO.CUENTA cuenta, SEG_USUARIO_INTERNO.ESTADO estado, SEG_USUARIO_INTERNO.NMR_IDENTIFICACION nmrIdentificacion, SEG_USUARIO_INTERNO.ID_TP_IDENTIFICACION idTpIdentificacion, SEG_USUARIO_INTERNO.EMAIL email, SEG_USUARIO_INTERNO.NOMBRE_COMPLETO nombreCompleto, SEG_USUARIO_INTERNO.ID_SEG_USUARIO_INTERNO idSegUsuarioInterno FROM SEG_USUARIO_INTERNO WHERE SEG_USUARIO_INTERNO.ID_SEG_USUARIO_INTERNO = :idSegUsuarioInterno ][" + 
          

          
          usuarioInternoVO + "]", se);
      
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      if (rst != null)
        try {
          rst.close();
        } catch (SQLException se) {
          // This overload logs the exception itself as the message, with no separate text. The
          // close failure is still swallowed so it cannot replace the method's result.
          logger.warn(se);
        }  
      if (ps != null)
        try {
          ps.close();
        } catch (SQLException se) {
          logger.warn(se);
        }  
    } 
  }
  
  /**
   * Returns all rows whose CUENTA equals the VO's account and whose VIGENTE equals its flag. Each
   * row becomes a new VO in an ArrayList in result-set order. No match gives an empty list, never
   * null.
   */
  public Collection<UsuarioInternoVO> findPorCuenta(UsuarioInternoVO usuarioInternoVO) throws ApplicationException {
    PreparedStatement ps = null;
    ResultSet rst = null;
    // The list is created before the query, so an empty result needs no special case.
    Collection<UsuarioInternoVO> usuarioInternoVOFound = new ArrayList<>();
    
    try {
      Connection conn = getConnection();
      
      ps = conn.prepareStatement("SELECT SEG_USUARIO_INTERNO.ID_SEG_ROL_PCSS idSegRolPcss, SEG_USUARIO_INTERNO.IP_MODIFICACION ipModificacion, SEG_USUARIO_INTERNO.FECHA_MODIFICACION fechaModificacion, SEG_USUARIO_INTERNO.USUARIO_MODIFICACION usuarioModificacion, SEG_USUARIO_INTERNO.IP_CREACION ipCreacion, SEG_USUARIO_INTERNO.FECHA_CREACION fechaCreacion, SEG_USUARIO_INTERNO.USUARIO_CREACION usuarioCreacion, SEG_USUARIO_INTERNO.FECHA_ESTADO fechaEstado, SEG_USUARIO_INTERNO.DN dn, SEG_USUARIO_INTERNO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, SEG_USUARIO_INTERNO.EXTENSION extension, SEG_USUARIO_INTERNO.TELEFONO telefono, SEG_USUARIO_INTERNO.CAUSA_FIN_VIGENCIA causaFinVigencia, SEG_USUARIO_INTERNO.FECHA_FIN_VIGENCIA fechaFinVigencia, SEG_USUARIO_INTERNO.VIGENTE vigente, SEG_USUARIO_INTERNO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SEG_USUARIO_INTERNO.ID_SEG_ROL idSegRol, SEG_USUARIO_INTERNO.CUENTA cuenta, SEG_USUARIO_INTERNO.ESTADO estado, SEG_USUARIO_INTERNO.NMR_IDENTIFICACION nmrIdentificacion, SEG_USUARIO_INTERNO.ID_TP_IDENTIFICACION idTpIdentificacion, SEG_USUARIO_INTERNO.EMAIL email, SEG_USUARIO_INTERNO.NOMBRE_COMPLETO nombreCompleto, SEG_USUARIO_INTERNO.ID_SEG_USUARIO_INTERNO idSegUsuarioInterno FROM SEG_USUARIO_INTERNO WHERE SEG_USUARIO_INTERNO.CUENTA = :cuenta AND SEG_USUARIO_INTERNO.VIGENTE = :vigente ");






      
      // Needs both getCuenta and getVigente on the input. A null vigente throws
      // NullPointerException in the binder.
      bindSelectStatementPorCuenta(ps, usuarioInternoVO);
      
      rst = ps.executeQuery();
      
      // Each row gets its own VO instance. Reusing one instance would leave the list holding the
      // same object many times, all showing the last row.
      while (rst.next()) {
        
        UsuarioInternoVO usuarioInternoVOElement = new UsuarioInternoVO();
        buildVOForSelects(rst, usuarioInternoVOElement);
        usuarioInternoVOFound.add(usuarioInternoVOElement);
      } 
      
      logger.debug("[OracleUsuarioInternoDAO.findPorCuenta(UsuarioInternoVO)][SELECT SEG_USUARIO_INTERNO.ID_SEG_ROL_PCSS idSegRolPcss, SEG_USUARIO_INTERNO.IP_MODIFICACION ipModificacion, SEG_USUARIO_INTERNO.FECHA_MODIFICACION fechaModificacion, SEG_USUARIO_INTERNO.USUARIO_MODIFICACION usuarioModificacion, SEG_USUARIO_INTERNO.IP_CREACION ipCreacion, SEG_USUARIO_INTERNO.FECHA_CREACION fechaCreacion, SEG_USUARIO_INTERNO.USUARIO_CREACION usuarioCreacion, SEG_USUARIO_INTERNO.FECHA_ESTADO fechaEstado, SEG_USUARIO_INTERNO.DN dn, SEG_USUARIO_INTERNO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, SEG_USUARIO_INTERNO.EXTENSION extension, SEG_USUARIO_INTERNO.TELEFONO telefono, SEG_USUARIO_INTERNO.CAUSA_FIN_VIGENCIA causaFinVigencia, SEG_USUARIO_INTERNO.FECHA_FIN_VIGENCIA fechaFinVigencia, SEG_USUARIO_INTERNO.VIGENTE vigente, SEG_USUARIO_INTERNO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SEG_USUARIO_INTERNO.ID_SEG_ROL idSegRol, SEG_USUARIO_INTERNO.CUENTA cuenta, SEG_USUARIO_INTERNO.ESTADO estado, SEG_USUARIO_INTERNO.NMR_IDENTIFICACION nmrIdentificacion, SEG_USUARIO_INTERNO.ID_TP_IDENTIFICACION idTpIdentificacion, SEG_USUARIO_INTERNO.EMAIL email, SEG_USUARIO_INTERNO.NOMBRE_COMPLETO nombreCompleto, SEG_USUARIO_INTERNO.ID_SEG_USUARIO_INTERNO idSegUsuarioInterno FROM SEG_USUARIO_INTERNO WHERE SEG_USUARIO_INTERNO.CUENTA = :cuenta AND SEG_USUARIO_INTERNO.VIGENTE = :vigente ][" + 
          

          
          usuarioInternoVO + "]");
      
      // The debug line above shows only the input VO, not the rows found.
      return usuarioInternoVOFound;
    }
    catch (SQLException se) {
      logger.error("[ERROR][OracleUsuarioInternoDAO.findPorCuenta(UsuarioInternoVO)][SELECT SEG_USUARIO_INTERNO.ID_SEG_ROL_PCSS idSegRolPcss, SEG_USUARIO_INTERNO.IP_MODIFICACION ipModificacion, SEG_USUARIO_INTERNO.FECHA_MODIFICACION fechaModificacion, SEG_USUARIO_INTERNO.USUARIO_MODIFICACION usuarioModificacion, SEG_USUARIO_INTERNO.IP_CREACION ipCreacion, SEG_USUARIO_INTERNO.FECHA_CREACION fechaCreacion, SEG_USUARIO_INTERNO.USUARIO_CREACION usuarioCreacion, SEG_USUARIO_INTERNO.FECHA_ESTADO fechaEstado, SEG_USUARIO_INTERNO.DN dn, SEG_USUARIO_INTERNO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, SEG_USUARIO_INTERNO.EXTENSION extension, SEG_USUARIO_INTERNO.TELEFONO telefono, SEG_USUARIO_INTERNO.CAUSA_FIN_VIGENCIA causaFinVigencia, SEG_USUARIO_INTERNO.FECHA_FIN_VIGENCIA fechaFinVigencia, SEG_USUARIO_INTERNO.VIGENTE vigente, SEG_USUARIO_INTERNO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SEG_USUARIO_INTERNO.ID_SEG_ROL idSegRol, SEG_USUARIO_INTERNO.CUENTA cuenta, SEG_USUARIO_INTERNO.ESTADO estado, SEG_USUARIO_INTERNO.NMR_IDENTIFICACION nmrIdentificacion, SEG_USUARIO_INTERNO.ID_TP_IDENTIFICACION idTpIdentificacion, SEG_USUARIO_INTERNO.EMAIL email, SEG_USUARIO_INTERNO.NOMBRE_COMPLETO nombreCompleto, SEG_USUARIO_INTERNO.ID_SEG_USUARIO_INTERNO idSegUsuarioInterno FROM SEG_USUARIO_INTERNO WHERE SEG_USUARIO_INTERNO.CUENTA = :cuenta AND SEG_USUARIO_INTERNO.VIGENTE = :vigente ][" + 
          

          
          usuarioInternoVO + "]", se);
      
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      if (rst != null)
        try {
          rst.close();
        } catch (SQLException se) {
          logger.warn(se);
        }  
      if (ps != null)
        try {
          ps.close();
        } catch (SQLException se) {
          logger.warn(se);
        }  
    } 
  }
  
  /**
   * Binds the two filters of the by-account select. Unlike the insert and update binders, the
   * account string is passed as given, without toUpperCase(). Because stored accounts are
   * upper-cased on write, a caller passing "abc" will not match a row stored as "ABC".
   */
  private void bindSelectStatementPorCuenta(PreparedStatement ps, UsuarioInternoVO usuarioInternoVO) throws SQLException {
    OraclePreparedStatement stm = (OraclePreparedStatement)ps;
    stm.setStringAtName("cuenta", usuarioInternoVO.getCuenta());
    // vigente is unboxed with no null check, so the caller must supply it. A missing value fails
    // with NullPointerException rather than being bound as NULL.
    stm.setIntAtName("vigente", usuarioInternoVO.getVigente().intValue());
  }
  
  /**
   * Sets only FCA_ULTIMO_INGRESO for the row whose key is in the VO, leaving every other column as
   * stored. The affected-row count is not checked, so an unknown key is silently a no-op.
   */
  public void updateFechaUltimoIngreso(UsuarioInternoVO usuarioInternoVO) throws ApplicationException {
    PreparedStatement ps = null;
    try {
      Connection conn = getConnection();
      ps = conn.prepareStatement("UPDATE SEG_USUARIO_INTERNO SET FCA_ULTIMO_INGRESO = :fcaUltimoIngreso WHERE ID_SEG_USUARIO_INTERNO = :idSegUsuarioInterno");

      
      // The binder sends a TIMESTAMP NULL when the VO has no last-login date, so calling this with
      // an empty date clears the stored one.
      bindUpdateStatementFechaUltimoIngreso(ps, usuarioInternoVO);
      
      // Unlike the other methods, this one logs before executing, so a debug line appears even
      // when the update then fails.
      logger.debug("[OracleUsuarioInternoDAO.updateFechaUltimoIngreso(UsuarioInternoVO)][UPDATE SEG_USUARIO_INTERNO SET FCA_ULTIMO_INGRESO = :fcaUltimoIngreso WHERE ID_SEG_USUARIO_INTERNO = :idSegUsuarioInterno][" + 
          usuarioInternoVO + "]");
      
      // Runs on the caller's connection. Nothing here commits the update.
      ps.executeUpdate();
    } catch (SQLException se) {
      logger.error("[ERROR][OracleUsuarioInternoDAO.updateFechaUltimoIngreso(UsuarioInternoVO)][UPDATE SEG_USUARIO_INTERNO SET FCA_ULTIMO_INGRESO = :fcaUltimoIngreso WHERE ID_SEG_USUARIO_INTERNO = :idSegUsuarioInterno][" + 
          usuarioInternoVO + "]", se);
      
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      if (ps != null)
        try {
          ps.close();
        } catch (SQLException se) {
          logger.warn("Excepci?n al cerrar statement: ", se);
        }  
    } 
  }
  
  /**
   * Binds the two placeholders of the last-login update. A missing date or key is bound as a typed
   * NULL instead of raising NullPointerException.
   */
  private void bindUpdateStatementFechaUltimoIngreso(PreparedStatement ps, UsuarioInternoVO usuarioInternoVO) throws SQLException {
    OraclePreparedStatement stm = (OraclePreparedStatement)ps;
    
    if (usuarioInternoVO.getFcaUltimoIngreso() != null) {
      stm.setTimestampAtName("fcaUltimoIngreso", CalendarConverter.getSqlTimestampFromCalendar(usuarioInternoVO.getFcaUltimoIngreso()));
    } else {
      stm.setNullAtName("fcaUltimoIngreso", Types.TIMESTAMP);
    } 
    // A null key binds NUMERIC NULL. "ID_SEG_USUARIO_INTERNO = NULL" matches no row, so the update
    // changes nothing.
    if (usuarioInternoVO.getIdSegUsuarioInterno() != null) {
      stm.setLongAtName("idSegUsuarioInterno", usuarioInternoVO.getIdSegUsuarioInterno().longValue());
    } else {
      stm.setNullAtName("idSegUsuarioInterno", Types.NUMERIC);
    } 
  }
  
  /**
   * Updates the role ids, state, state date and modification audit fields of one row by key. It is
   * lighter than updateByPK because the other columns are neither read from the VO nor
   * overwritten.
   */
  public void updateRolEstadoFechaEstado(UsuarioInternoVO usuarioInternoVO) throws ApplicationException {
    PreparedStatement ps = null;
    try {
      Connection conn = getConnection();
      ps = conn.prepareStatement("UPDATE SEG_USUARIO_INTERNO SET ID_SEG_ROL_PCSS = :idSegRolPcss, ID_SEG_ROL = :idSegRol, ESTADO = :estado, FECHA_ESTADO = :fechaEstado, FECHA_MODIFICACION=:fechaModificacion, USUARIO_MODIFICACION=:usuarioModificacion,IP_MODIFICACION=:ipModificacion WHERE ID_SEG_USUARIO_INTERNO = :idSegUsuarioInterno");

      
      // Fills all eight placeholders of the partial update. Any of them left null in the VO
      // becomes NULL in its column, including the audit fields.
      bindUpdateStatementRolEstadoFechaEstado(ps, usuarioInternoVO);
      
      logger.debug("[OracleUsuarioInternoDAO.updateRolEstadoFechaEstado(UsuarioInternoVO)][UPDATE SEG_USUARIO_INTERNO SET ID_SEG_ROL_PCSS = :idSegRolPcss, ID_SEG_ROL = :idSegRol, ESTADO = :estado, FECHA_ESTADO = :fechaEstado, FECHA_MODIFICACION=:fechaModificacion, USUARIO_MODIFICACION=:usuarioModificacion,IP_MODIFICACION=:ipModificacion WHERE ID_SEG_USUARIO_INTERNO = :idSegUsuarioInterno][" + 
          usuarioInternoVO + "]");
      
      ps.executeUpdate();
    } catch (SQLException se) {
      logger.error("[ERROR][OracleUsuarioInternoDAO.updateRolEstadoFechaEstado(UsuarioInternoVO)][UPDATE SEG_USUARIO_INTERNO SET ID_SEG_ROL_PCSS = :idSegRolPcss, ID_SEG_ROL = :idSegRol, ESTADO = :estado, FECHA_ESTADO = :fechaEstado, FECHA_MODIFICACION=:fechaModificacion, USUARIO_MODIFICACION=:usuarioModificacion,IP_MODIFICACION=:ipModificacion WHERE ID_SEG_USUARIO_INTERNO = :idSegUsuarioInterno][" + 
          usuarioInternoVO + "]", se);
      
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      if (ps != null)
        try {
          ps.close();
        } catch (SQLException se) {
          logger.warn("Excepci?n al cerrar statement: ", se);
        }  
    } 
  }
  
  /**
   * Binds the partial role and state update by name, so the order here can differ from the SET
   * clause. Null fields are bound as typed NULLs, the same as in the full binders.
   */
  private void bindUpdateStatementRolEstadoFechaEstado(PreparedStatement ps, UsuarioInternoVO usuarioInternoVO) throws SQLException {
    OraclePreparedStatement stm = (OraclePreparedStatement)ps;
    
    // Both role ids are written together. Passing a VO with only one of them set clears the other
    // to NULL.
    if (usuarioInternoVO.getIdSegRol() != null) {
      stm.setLongAtName("idSegRol", usuarioInternoVO.getIdSegRol().longValue());
    } else {
      stm.setNullAtName("idSegRol", Types.NUMERIC);
    } 
    if (usuarioInternoVO.getIdSegRolPcss() != null) {
      stm.setLongAtName("idSegRolPcss", usuarioInternoVO.getIdSegRolPcss().longValue());
    } else {
      stm.setNullAtName("idSegRolPcss", Types.NUMERIC);
    } 
    if (usuarioInternoVO.getEstado() != null) {
      stm.setIntAtName("estado", usuarioInternoVO.getEstado().intValue());
    } else {
      stm.setNullAtName("estado", Types.NUMERIC);
    } 
    if (usuarioInternoVO.getFechaEstado() != null) {
      stm.setTimestampAtName("fechaEstado", CalendarConverter.getSqlTimestampFromCalendar(usuarioInternoVO.getFechaEstado()));
    } else {
      stm.setNullAtName("fechaEstado", Types.TIMESTAMP);
    } 
    if (usuarioInternoVO.getIdSegUsuarioInterno() != null) {
      stm.setLongAtName("idSegUsuarioInterno", usuarioInternoVO.getIdSegUsuarioInterno().longValue());
    } else {
      stm.setNullAtName("idSegUsuarioInterno", Types.NUMERIC);
    } 
    // The modification user and IP are bound as given, without toUpperCase(). Rows updated here
    // can therefore hold mixed-case audit values, while the full update stores them upper-cased.
    if (usuarioInternoVO.getUsuarioModificacion() != null) {
      stm.setStringAtName("usuarioModificacion", usuarioInternoVO.getUsuarioModificacion());
    } else {
      stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
    } 
    if (usuarioInternoVO.getIpModificacion() != null) {
      stm.setStringAtName("ipModificacion", usuarioInternoVO.getIpModificacion());
    } else {
      stm.setNullAtName("ipModificacion", Types.VARCHAR);
    } 
    // The modification date comes from the VO, not from the database clock. Callers must set it,
    // or FECHA_MODIFICACION is cleared to NULL.
    if (usuarioInternoVO.getFechaModificacion() != null) {
      stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(usuarioInternoVO.getFechaModificacion()));
    } else {
      stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
    } 
  }
}
