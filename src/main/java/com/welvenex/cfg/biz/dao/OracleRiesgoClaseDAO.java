/*
 * Maps rows of the SOI_RIESGO_CLASE table to and from RiesgoClaseVO objects over the connection
 * handed to the constructor, using Oracle named bind parameters (":name") set through
 * OraclePreparedStatement. Inserts and updates pass through a bind helper that writes each VO
 * field or a typed NULL, while both selects fill new VOs through buildVOForSelects, which reads
 * the columns by their SQL aliases. Each public method prepares its own statement, closes its
 * result set and statement in a finally block and leaves the connection open. Any SQLException is
 * wrapped in a SystemException with the general system code.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.RiesgoClaseVO;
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
 * Every method reaches the database through getConnection() from CommonDAO and never closes that
 * connection, so its lifetime and any commit or rollback stay with whoever built this DAO.
 */
public final class OracleRiesgoClaseDAO extends CommonDAO{

  private static final Logger logger = Logger.getLogger(OracleRiesgoClaseDAO.class.getName());

  /**
   * The connection is handed to CommonDAO; this class keeps no state of its own beyond the shared
   * logger.
   */
  public OracleRiesgoClaseDAO(Connection conn) {
    super(conn);
  }

  /**
   * The primary key is not bound: Oracle draws it from SEQ_SOI_RIESGO_CLASE.NEXTVAL, and insertar
   * reads it back as a generated key. Column order does not matter to the binders because every
   * value is set by name.
   */
  private static final String SQL_INS = 
    "INSERT INTO SOI_RIESGO_CLASE (CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, TARIFA_LIM_SUPERIOR, TARIFA_LIM_INFERIOR, TARIFA, NOMBRE_MOSTRAR, NOMBRE, CODIGO, ID_SOI_RIESGO_CLASE) VALUES (:causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :tarifaLimSuperior, :tarifaLimInferior, :tarifa, :nombreMostrar, :nombre, :codigo, SEQ_SOI_RIESGO_CLASE.NEXTVAL)"; 

  /**
   * The cast to OraclePreparedStatement means the statement must come from the Oracle JDBC driver;
   * any other driver fails here with a ClassCastException, which is not wrapped like a
   * SQLException. Any value that is null is bound as a typed SQL NULL, so the column is stored as
   * NULL and not skipped.
   */
  private void bindInsertStatementValues(PreparedStatement ps, RiesgoClaseVO riesgoClaseVO) 
                                              throws SQLException {
    OraclePreparedStatement stm = (OraclePreparedStatement)ps;
    if (riesgoClaseVO.getCausaFinVigencia() != null) {
      // Text fields are stored upper-cased, so "clase a" is written as "CLASE A" and is read back
      // in that form.
      stm.setStringAtName("causaFinVigencia", riesgoClaseVO.getCausaFinVigencia().toUpperCase());
    } else {
      stm.setNullAtName("causaFinVigencia", java.sql.Types.VARCHAR);
    }
    if (riesgoClaseVO.getFechaFinVigencia() != null) {
      // CalendarConverter turns the Calendar into a java.sql.Timestamp, keeping the time of day as
      // well as the date.
      stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(riesgoClaseVO.getFechaFinVigencia()));
    } else {
      stm.setNullAtName("fechaFinVigencia", java.sql.Types.TIMESTAMP);
    }
    if (riesgoClaseVO.getFechaInicioVigencia() != null) {
      stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(riesgoClaseVO.getFechaInicioVigencia()));
    } else {
      stm.setNullAtName("fechaInicioVigencia", java.sql.Types.TIMESTAMP);
    }
    if (riesgoClaseVO.getVigente() != null) {
      // The null check comes first because getVigente() returns an object that is unboxed to an
      // int here; unboxing a null would throw a NullPointerException.
      stm.setIntAtName("vigente", riesgoClaseVO.getVigente());
    } else {
      stm.setNullAtName("vigente", java.sql.Types.NUMERIC);
    }
    if (riesgoClaseVO.getTarifaLimSuperior() != null) {
      // BigDecimal is bound as it is, so the scale of the rate is kept exactly instead of passing
      // through a double.
      stm.setBigDecimalAtName("tarifaLimSuperior", riesgoClaseVO.getTarifaLimSuperior());
    } else {
      stm.setNullAtName("tarifaLimSuperior", java.sql.Types.NUMERIC);
    }
    if (riesgoClaseVO.getTarifaLimInferior() != null) {
      stm.setBigDecimalAtName("tarifaLimInferior", riesgoClaseVO.getTarifaLimInferior());
    } else {
      stm.setNullAtName("tarifaLimInferior", java.sql.Types.NUMERIC);
    }
    if (riesgoClaseVO.getTarifa() != null) {
      stm.setBigDecimalAtName("tarifa", riesgoClaseVO.getTarifa());
    } else {
      stm.setNullAtName("tarifa", java.sql.Types.NUMERIC);
    }
    if (riesgoClaseVO.getNombreMostrar() != null) {
      stm.setStringAtName("nombreMostrar", riesgoClaseVO.getNombreMostrar().toUpperCase());
    } else {
      stm.setNullAtName("nombreMostrar", java.sql.Types.VARCHAR);
    }
    if (riesgoClaseVO.getNombre() != null) {
      stm.setStringAtName("nombre", riesgoClaseVO.getNombre().toUpperCase());
    } else {
      stm.setNullAtName("nombre", java.sql.Types.VARCHAR);
    }
    if (riesgoClaseVO.getCodigo() != null) {
      stm.setStringAtName("codigo", riesgoClaseVO.getCodigo().toUpperCase());
    } else {
      stm.setNullAtName("codigo", java.sql.Types.VARCHAR);
    }
  }

  /**
   * Every column is overwritten from the VO, so a field left null in the VO clears the stored
   * value instead of keeping the old one.
   */
  private static final String SQL_UPD_BY_PK = 
    "UPDATE SOI_RIESGO_CLASE SET CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, TARIFA_LIM_SUPERIOR = :tarifaLimSuperior, TARIFA_LIM_INFERIOR = :tarifaLimInferior, TARIFA = :tarifa, NOMBRE_MOSTRAR = :nombreMostrar, NOMBRE = :nombre, CODIGO = :codigo WHERE ID_SOI_RIESGO_CLASE = :idSoiRiesgoClase";

  /**
   * Binds the same ten column values as bindInsertStatementValues, in the same way, plus the key
   * used by the WHERE clause.
   */
  private void bindUpdateStatementValues(PreparedStatement ps, 
                                         RiesgoClaseVO riesgoClaseVO) 
                                              throws SQLException {
    OraclePreparedStatement stm = (OraclePreparedStatement)ps;
    if (riesgoClaseVO.getCausaFinVigencia() != null) {
      stm.setStringAtName("causaFinVigencia", riesgoClaseVO.getCausaFinVigencia().toUpperCase());
    } else {
      stm.setNullAtName("causaFinVigencia", java.sql.Types.VARCHAR);
    }
    if (riesgoClaseVO.getFechaFinVigencia() != null) {
      stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(riesgoClaseVO.getFechaFinVigencia()));
    } else {
      stm.setNullAtName("fechaFinVigencia", java.sql.Types.TIMESTAMP);
    }
    if (riesgoClaseVO.getFechaInicioVigencia() != null) {
      stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(riesgoClaseVO.getFechaInicioVigencia()));
    } else {
      stm.setNullAtName("fechaInicioVigencia", java.sql.Types.TIMESTAMP);
    }
    if (riesgoClaseVO.getVigente() != null) {
      stm.setIntAtName("vigente", riesgoClaseVO.getVigente());
    } else {
      stm.setNullAtName("vigente", java.sql.Types.NUMERIC);
    }
    if (riesgoClaseVO.getTarifaLimSuperior() != null) {
      stm.setBigDecimalAtName("tarifaLimSuperior", riesgoClaseVO.getTarifaLimSuperior());
    } else {
      stm.setNullAtName("tarifaLimSuperior", java.sql.Types.NUMERIC);
    }
    if (riesgoClaseVO.getTarifaLimInferior() != null) {
      stm.setBigDecimalAtName("tarifaLimInferior", riesgoClaseVO.getTarifaLimInferior());
    } else {
      stm.setNullAtName("tarifaLimInferior", java.sql.Types.NUMERIC);
    }
    if (riesgoClaseVO.getTarifa() != null) {
      stm.setBigDecimalAtName("tarifa", riesgoClaseVO.getTarifa());
    } else {
      stm.setNullAtName("tarifa", java.sql.Types.NUMERIC);
    }
    if (riesgoClaseVO.getNombreMostrar() != null) {
      stm.setStringAtName("nombreMostrar", riesgoClaseVO.getNombreMostrar().toUpperCase());
    } else {
      stm.setNullAtName("nombreMostrar", java.sql.Types.VARCHAR);
    }
    if (riesgoClaseVO.getNombre() != null) {
      stm.setStringAtName("nombre", riesgoClaseVO.getNombre().toUpperCase());
    } else {
      stm.setNullAtName("nombre", java.sql.Types.VARCHAR);
    }
    if (riesgoClaseVO.getCodigo() != null) {
      stm.setStringAtName("codigo", riesgoClaseVO.getCodigo().toUpperCase());
    } else {
      stm.setNullAtName("codigo", java.sql.Types.VARCHAR);
    }
    if (riesgoClaseVO.getIdSoiRiesgoClase() != null) {
      // The key is unboxed only after the null check.
      stm.setIntAtName("idSoiRiesgoClase", riesgoClaseVO.getIdSoiRiesgoClase());
    } else {
      // A null key binds NULL, and "ID_SOI_RIESGO_CLASE = NULL" is never true in SQL, so the
      // update then changes no rows and raises no error.
      stm.setNullAtName("idSoiRiesgoClase", java.sql.Types.NUMERIC);
    }
  }

  /**
   * The column aliases are the names that buildVOForSelects reads, so an alias renamed here must
   * be renamed there too.
   */
  private static final String SQL_SEL_BY_PK = 
    "SELECT SOI_RIESGO_CLASE.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_RIESGO_CLASE.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_RIESGO_CLASE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_RIESGO_CLASE.VIGENTE vigente, SOI_RIESGO_CLASE.TARIFA_LIM_SUPERIOR tarifaLimSuperior, SOI_RIESGO_CLASE.TARIFA_LIM_INFERIOR tarifaLimInferior, SOI_RIESGO_CLASE.TARIFA tarifa, SOI_RIESGO_CLASE.NOMBRE_MOSTRAR nombreMostrar, SOI_RIESGO_CLASE.NOMBRE nombre, SOI_RIESGO_CLASE.CODIGO codigo, SOI_RIESGO_CLASE.ID_SOI_RIESGO_CLASE idSoiRiesgoClase FROM SOI_RIESGO_CLASE WHERE SOI_RIESGO_CLASE.ID_SOI_RIESGO_CLASE = :idSoiRiesgoClase "; 

  private void bindSelectStatementValues(PreparedStatement ps, 
                                         RiesgoClaseVO riesgoClaseVO) 
                                              throws SQLException {
    OraclePreparedStatement stm = (OraclePreparedStatement)ps;
    // There is no null check here: the VO's id must be set before findByPk is called, or unboxing
    // it throws a NullPointerException.
    stm.setIntAtName("idSoiRiesgoClase", riesgoClaseVO.getIdSoiRiesgoClase());
  }
  
  /**
   * Same column list and aliases as SQL_SEL_BY_PK, but filtered on the VIGENTE value instead of
   * the key, so it can return many rows.
   */
  private static final String SQL_SEL_CONSULTARRIESGOSVIGENTE = 
    "SELECT SOI_RIESGO_CLASE.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_RIESGO_CLASE.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_RIESGO_CLASE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_RIESGO_CLASE.VIGENTE vigente, SOI_RIESGO_CLASE.TARIFA_LIM_SUPERIOR tarifaLimSuperior, SOI_RIESGO_CLASE.TARIFA_LIM_INFERIOR tarifaLimInferior, SOI_RIESGO_CLASE.TARIFA tarifa, SOI_RIESGO_CLASE.NOMBRE_MOSTRAR nombreMostrar, SOI_RIESGO_CLASE.NOMBRE nombre, SOI_RIESGO_CLASE.CODIGO codigo, SOI_RIESGO_CLASE.ID_SOI_RIESGO_CLASE idSoiRiesgoClase FROM SOI_RIESGO_CLASE WHERE SOI_RIESGO_CLASE.VIGENTE = :vigente "; 

  private void bindSelectStatementconsultarRiesgosVigente(PreparedStatement ps, 
                                         RiesgoClaseVO riesgoClaseVO) 
                                              throws SQLException {
    OraclePreparedStatement stm = (OraclePreparedStatement)ps;
    // As with the key lookup, vigente must be non-null in the argument, since it is unboxed
    // without a check.
    stm.setIntAtName("vigente", riesgoClaseVO.getVigente());
  }
  

  /**
   * Copies one result row into a VO the caller supplies. Object fields are set only when the
   * column is non-null, so on the fresh VOs used by both selects a NULL column leaves the field at
   * whatever a new RiesgoClaseVO holds.
   */
  private void buildVOForSelects(ResultSet rst, RiesgoClaseVO riesgoClaseVO) throws SQLException {
    if (rst.getString("causaFinVigencia") != null) {
      riesgoClaseVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
    }
    if (rst.getTimestamp("fechaFinVigencia") != null) {
      riesgoClaseVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
    }
    if (rst.getTimestamp("fechaInicioVigencia") != null) {
      riesgoClaseVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
    }
    // getInt returns 0 for a SQL NULL, so a row whose VIGENTE is NULL comes back with vigente set
    // to 0, not null.
    riesgoClaseVO.setVigente(rst.getInt("vigente"));
    if (rst.getBigDecimal("tarifaLimSuperior") != null) { 
     riesgoClaseVO.setTarifaLimSuperior(rst.getBigDecimal("tarifaLimSuperior"));
    }
    if (rst.getBigDecimal("tarifaLimInferior") != null){ 
      riesgoClaseVO.setTarifaLimInferior(rst.getBigDecimal("tarifaLimInferior"));
    }
    if (rst.getBigDecimal("tarifa") != null){ 
      riesgoClaseVO.setTarifa(rst.getBigDecimal("tarifa"));
    }
    if (rst.getString("nombreMostrar") != null) {
      riesgoClaseVO.setNombreMostrar(rst.getString("nombreMostrar"));
    }
    if (rst.getString("nombre") != null) {
      riesgoClaseVO.setNombre(rst.getString("nombre"));
    }
    if (rst.getString("codigo") != null) {
      riesgoClaseVO.setCodigo(rst.getString("codigo"));
    }
    // The key comes back the same way, as 0 if NULL, though a row located by that key has a
    // non-null one.
    riesgoClaseVO.setIdSoiRiesgoClase(rst.getInt("idSoiRiesgoClase"));
  }

  /**
   * Fills the VO's id with the sequence value the database assigned and returns the same VO
   * object, so callers can keep using the instance they passed in.
   */
  public RiesgoClaseVO insertar(RiesgoClaseVO riesgoClaseVO) throws ApplicationException {
    PreparedStatement ps = null;
    ResultSet rst = null;
    try {
        Connection conn = getConnection();
        // Naming ID_SOI_RIESGO_CLASE as the generated-key column makes the driver return that
        // column's value, which holds the sequence number, through getGeneratedKeys().
        ps = conn.prepareStatement(SQL_INS, new String[]{"ID_SOI_RIESGO_CLASE"});
        
      bindInsertStatementValues(ps, riesgoClaseVO);
      ps.executeUpdate();
      rst = ps.getGeneratedKeys();
      // If the driver returns no key row, the VO keeps the id it already had.
      if (rst.next()) {
        riesgoClaseVO.setIdSoiRiesgoClase(rst.getInt(1));
      }
      logger.debug("[OracleRiesgoClaseDAO.insertar(RiesgoClaseVO)]["+SQL_INS+"]["+riesgoClaseVO+"]");
      return riesgoClaseVO;
    } catch (SQLException se) {
      logger.error("[ERROR][OracleRiesgoClaseDAO.insertar(RiesgoClaseVO)]["+SQL_INS+"]["+riesgoClaseVO+"]", se);
      // The wrapped exception carries the SQLException as its cause, and the error log line before
      // it records both the SQL text and the VO.
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      // The result set and the statement are closed separately, each in its own try, so a failure
      // closing one still lets the other close, and neither close error hides the method's result.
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
   * Inserts every element in one Oracle batch. Unlike the single insert, it never reads generated
   * keys, so the ids of the passed VOs are left unchanged.
   */
  public void insertar(Collection<RiesgoClaseVO> elementCollection) throws ApplicationException {
    OraclePreparedStatement ps = null;
    try {
        Connection conn = getConnection();
        ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS, new String[]{"ID_SOI_RIESGO_CLASE"});
        
      // Oracle-style batching: setting the batch size to the collection size makes each
      // executeUpdate below queue its row instead of sending it, until that many rows are pending.
      ps.setExecuteBatch(elementCollection.size());
      for (RiesgoClaseVO riesgoClaseVO : elementCollection) {
        bindInsertStatementValues(ps, riesgoClaseVO);
        logger.debug("[OracleRiesgoClaseDAO.insertar(Collection<RiesgoClaseVO>)]["+SQL_INS+"]["+riesgoClaseVO+"]");
        // With 3 elements, the first two calls only queue rows, and the third fills the batch of 3
        // and sends all three to the database.
        ps.executeUpdate();
      }
      // Sends any rows still queued; after the loop above has filled and sent a full batch there
      // is nothing left to send.
      ps.sendBatch();
    } catch (SQLException se) {
      // No error line is logged here before wrapping, unlike the other methods, so the VO that
      // failed is known only from the debug lines logged before each row.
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
   * Returns the same VO it was given, unchanged, whatever number of rows the UPDATE touched; the
   * count from executeUpdate is not looked at.
   */
  public RiesgoClaseVO updateByPK(RiesgoClaseVO riesgoClaseVO) throws ApplicationException {
    PreparedStatement ps = null;
    try {
        Connection conn = getConnection();
        ps = conn.prepareStatement(SQL_UPD_BY_PK);
        
      bindUpdateStatementValues(ps, riesgoClaseVO);
      ps.executeUpdate();
      logger.debug("[OracleRiesgoClaseDAO.updateByPK(RiesgoClaseVO)]["+SQL_UPD_BY_PK+"]["+riesgoClaseVO+"]");
      return riesgoClaseVO;
    } catch (SQLException se) {
     logger.error("[ERROR][OracleRiesgoClaseDAO.updateByPK(RiesgoClaseVO)]["+SQL_UPD_BY_PK+"]["+riesgoClaseVO+"]", se);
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
   * Only the id of the argument is used. A fresh VO is built for the result, so the argument
   * itself is never changed.
   */
  public RiesgoClaseVO findByPk(RiesgoClaseVO riesgoClaseVO) throws ApplicationException {
    PreparedStatement ps = null;
    ResultSet rst = null;
    RiesgoClaseVO riesgoClaseVOFound = null;
    try {
        Connection conn = getConnection();
        ps = conn.prepareStatement(SQL_SEL_BY_PK);
        
      bindSelectStatementValues(ps, riesgoClaseVO);
      rst = ps.executeQuery();
      // The key is expected to match at most one row; only the first row is read, and when none
      // matches the method returns null.
      if (rst.next()) {
        riesgoClaseVOFound = new RiesgoClaseVO();
        buildVOForSelects(rst, riesgoClaseVOFound);
      }
      logger.debug("[OracleRiesgoClaseDAO.findByPk(RiesgoClaseVO)]["+SQL_SEL_BY_PK+"]["+riesgoClaseVO+"]");
      return riesgoClaseVOFound;
    } catch (SQLException se) {
      logger.error("[ERROR][OracleRiesgoClaseDAO.findByPk(RiesgoClaseVO)]["+SQL_SEL_BY_PK+"]["+riesgoClaseVO+"]", se);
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
   * Returns every row whose VIGENTE equals the argument's vigente, one new VO per row, in the
   * order the database returns them.
   */
  public Collection<RiesgoClaseVO> findconsultarRiesgosVigente(RiesgoClaseVO riesgoClaseVO) {
    PreparedStatement ps = null;
    ResultSet rst = null;
    // Starts as an empty list, so when no row matches the caller gets an empty collection rather
    // than null.
    Collection<RiesgoClaseVO> riesgoClaseVOFound = new ArrayList<RiesgoClaseVO>();
    try {
        Connection conn = getConnection();
        ps = conn.prepareStatement(SQL_SEL_CONSULTARRIESGOSVIGENTE);
        
      bindSelectStatementconsultarRiesgosVigente(ps, riesgoClaseVO);
      rst = ps.executeQuery();
      while (rst.next()) {
        RiesgoClaseVO riesgoClaseVOElement = new RiesgoClaseVO();
        buildVOForSelects(rst, riesgoClaseVOElement);
        riesgoClaseVOFound.add(riesgoClaseVOElement);
      }
      logger.debug("[OracleRiesgoClaseDAO.findconsultarRiesgosVigente(RiesgoClaseVO)]["+SQL_SEL_CONSULTARRIESGOSVIGENTE+"]["+riesgoClaseVO+"]");
      return riesgoClaseVOFound;
    } catch (SQLException se) {
      logger.error("[ERROR][OracleRiesgoClaseDAO.findconsultarRiesgosVigente(RiesgoClaseVO)]["+SQL_SEL_CONSULTARRIESGOSVIGENTE+"]["+riesgoClaseVO+"]", se);
      // The method declares no throws clause, so SystemException must be an unchecked exception;
      // callers are not forced by the compiler to handle it.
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

  
}
