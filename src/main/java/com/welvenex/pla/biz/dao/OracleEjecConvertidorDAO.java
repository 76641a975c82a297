/*
 * Writes and reads rows of the SOI_EJEC_CONVERTIDOR table using Oracle named-parameter binding, on
 * the connection handed to the base class. Both insert paths bind every column from a value object
 * and let a database sequence fill the key. The single insert copies that key back into the
 * object; the collection insert uses Oracle update batching. The update binds all columns plus the
 * key, and the lookup binds only the key and maps at most one row into a new object. Each
 * SQLException is wrapped in a SystemException, statements and result sets are closed in finally
 * blocks, and the connection from getConnection is never closed here.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.EjecConvertidorVO;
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
import oracle.jdbc.OracleTypes;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Its only fields are static and final, so per-instance state is whatever CommonDAO keeps for the
 * connection passed to the constructor.
 */
public class OracleEjecConvertidorDAO extends CommonDAO {
  private static final Logger logger =
      Logger.getLogger(OracleEjecConvertidorDAO.class.getName());

  /**
   * The key column takes SEQ_SOI_EJEC_CONVERTIDOR.NEXTVAL instead of a placeholder, so any id
   * already set on the value object is ignored on insert.
   */
  private static final String SQL_INS =
      "INSERT INTO SOI_EJEC_CONVERTIDOR (IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, "
          + "IP_CREACION, FECHA_CREACION, USUARIO_CREACION, TRAZA_ERROR, RUTA_ARCHIVO_PLANILLA, "
          + "COTIZANTES_INGRESADOS, ESTADO, ID_SOI_PLANILLA, ID_SOI_EJEC_CONVERTIDOR) "
          + "VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, "
          + ":fechaCreacion, :usuarioCreacion, :trazaError, :rutaArchivoPlanilla, :cotizantesIngresados, "
          + ":estado, :idSoiPlanilla, SEQ_SOI_EJEC_CONVERTIDOR.NEXTVAL)";

  /**
   * Every column is rewritten, creation ip, date and user included, and a null field binds NULL.
   * Callers must therefore pass a fully loaded object, not just the changed fields. If no row has
   * the key, zero rows change and no error is raised.
   */
  private static final String SQL_UPD_BY_PK =
      "UPDATE SOI_EJEC_CONVERTIDOR SET IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = "
          + ":fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, "
          + "FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, TRAZA_ERROR = "
          + ":trazaError, RUTA_ARCHIVO_PLANILLA = :rutaArchivoPlanilla, COTIZANTES_INGRESADOS = "
          + ":cotizantesIngresados, ESTADO = :estado, ID_SOI_PLANILLA = :idSoiPlanilla "
          + "WHERE ID_SOI_EJEC_CONVERTIDOR = :idSoiEjecConvertidor";

  /**
   * Each column is aliased to a camelCase label, and buildVOForSelects reads the values back by
   * exactly these labels, so renaming an alias here means changing the matching getString,
   * getTimestamp or getLong call too.
   */
  private static final String SQL_SEL_BY_PK =
      "SELECT SOI_EJEC_CONVERTIDOR.IP_MODIFICACION ipModificacion, SOI_EJEC_CONVERTIDOR.FECHA_MODIFICACION "
          + "fechaModificacion, SOI_EJEC_CONVERTIDOR.USUARIO_MODIFICACION usuarioModificacion, SOI_EJEC_CONVERTIDOR."
          + "IP_CREACION ipCreacion, SOI_EJEC_CONVERTIDOR.FECHA_CREACION fechaCreacion, SOI_EJEC_CONVERTIDOR."
          + "USUARIO_CREACION usuarioCreacion, SOI_EJEC_CONVERTIDOR.TRAZA_ERROR trazaError, SOI_EJEC_CONVERTIDOR."
          + "RUTA_ARCHIVO_PLANILLA rutaArchivoPlanilla, SOI_EJEC_CONVERTIDOR.COTIZANTES_INGRESADOS cotizantesIngresados, "
          + "SOI_EJEC_CONVERTIDOR.ESTADO estado, SOI_EJEC_CONVERTIDOR.ID_SOI_PLANILLA idSoiPlanilla, SOI_EJEC_CONVERTIDOR."
          + "ID_SOI_EJEC_CONVERTIDOR idSoiEjecConvertidor "
          + "FROM SOI_EJEC_CONVERTIDOR "
          + "WHERE SOI_EJEC_CONVERTIDOR.ID_SOI_EJEC_CONVERTIDOR = :idSoiEjecConvertidor ";

  /**
   * Every public method takes its connection from getConnection, so transaction control and
   * closing the connection are left to whoever supplied it.
   */
  public OracleEjecConvertidorDAO(Connection conn) {
    super(conn);
  }

  /**
   * Binds every named placeholder of SQL_INS except the sequence-filled key. Each non-null field
   * is bound with its typed setter, and each null field with setNullAtName and a matching Oracle
   * type. The cast requires a statement created by the Oracle JDBC driver.
   */
  private void bindInsertStatementValues(PreparedStatement ps, EjecConvertidorVO ejecConvertidorVO)
      throws SQLException {

    OraclePreparedStatement stm = (OraclePreparedStatement) ps;

    // The ip and user columns are stored upper-cased; the error trace and the file path are stored
    // as given, so findByPk reads them back unchanged.
    if (ejecConvertidorVO.getIpModificacion() != null) {
      stm.setStringAtName("ipModificacion", ejecConvertidorVO.getIpModificacion().toUpperCase());
    } else {
      stm.setNullAtName("ipModificacion", OracleTypes.VARCHAR);
    }

    if (ejecConvertidorVO.getFechaModificacion() != null) {
      // CalendarConverter turns the Calendar into a java.sql.Timestamp, the reverse of the
      // conversion buildVOForSelects applies when reading.
      stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(
          ejecConvertidorVO.getFechaModificacion()));
    } else {
      stm.setNullAtName("fechaModificacion", OracleTypes.TIMESTAMP);
    }

    if (ejecConvertidorVO.getUsuarioModificacion() != null) {
      stm.setStringAtName("usuarioModificacion",
          ejecConvertidorVO.getUsuarioModificacion().toUpperCase());
    } else {
      stm.setNullAtName("usuarioModificacion", OracleTypes.VARCHAR);
    }

    if (ejecConvertidorVO.getIpCreacion() != null) {
      stm.setStringAtName("ipCreacion", ejecConvertidorVO.getIpCreacion().toUpperCase());
    } else {
      stm.setNullAtName("ipCreacion", OracleTypes.VARCHAR);
    }

    if (ejecConvertidorVO.getFechaCreacion() != null) {
      stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(
          ejecConvertidorVO.getFechaCreacion()));
    } else {
      stm.setNullAtName("fechaCreacion", OracleTypes.TIMESTAMP);
    }

    if (ejecConvertidorVO.getUsuarioCreacion() != null) {
      stm.setStringAtName("usuarioCreacion", ejecConvertidorVO.getUsuarioCreacion().toUpperCase());
    } else {
      stm.setNullAtName("usuarioCreacion", OracleTypes.VARCHAR);
    }

    if (ejecConvertidorVO.getTrazaError() != null) {
      stm.setStringAtName("trazaError", ejecConvertidorVO.getTrazaError());
    } else {
      stm.setNullAtName("trazaError", OracleTypes.VARCHAR);
    }

    if (ejecConvertidorVO.getRutaArchivoPlanilla() != null) {
      stm.setStringAtName("rutaArchivoPlanilla",
          ejecConvertidorVO.getRutaArchivoPlanilla());
    } else {
      stm.setNullAtName("rutaArchivoPlanilla", OracleTypes.VARCHAR);
    }

    if (ejecConvertidorVO.getCotizantesIngresados() != null) {
      // The value is unboxed to a primitive long here, which is safe only because the null case is
      // handled in the else branch.
      stm.setLongAtName("cotizantesIngresados", ejecConvertidorVO.getCotizantesIngresados());
    } else {
      stm.setNullAtName("cotizantesIngresados", OracleTypes.NUMBER);
    }

    if (ejecConvertidorVO.getEstado() != null) {
      stm.setIntAtName("estado", ejecConvertidorVO.getEstado());
    } else {
      stm.setNullAtName("estado", OracleTypes.NUMBER);
    }

    if (ejecConvertidorVO.getIdSoiPlanilla() != null) {
      stm.setLongAtName("idSoiPlanilla", ejecConvertidorVO.getIdSoiPlanilla());
    } else {
      stm.setNullAtName("idSoiPlanilla", OracleTypes.NUMBER);
    }
  }

  /**
   * Mirrors bindInsertStatementValues field by field and then binds the key, so a column added to
   * one must be added to the other. With a null key the WHERE clause compares the column with
   * NULL, which never matches, so the update changes no row.
   */
  private void bindUpdateStatementValues(PreparedStatement ps, EjecConvertidorVO ejecConvertidorVO)
      throws SQLException {

    OraclePreparedStatement stm = (OraclePreparedStatement) ps;

    if (ejecConvertidorVO.getIpModificacion() != null) {
      stm.setStringAtName("ipModificacion", ejecConvertidorVO.getIpModificacion().toUpperCase());
    } else {
      stm.setNullAtName("ipModificacion", OracleTypes.VARCHAR);
    }

    if (ejecConvertidorVO.getFechaModificacion() != null) {
      stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(
          ejecConvertidorVO.getFechaModificacion()));
    } else {
      stm.setNullAtName("fechaModificacion", OracleTypes.TIMESTAMP);
    }

    if (ejecConvertidorVO.getUsuarioModificacion() != null) {
      stm.setStringAtName("usuarioModificacion",
          ejecConvertidorVO.getUsuarioModificacion().toUpperCase());
    } else {
      stm.setNullAtName("usuarioModificacion", OracleTypes.VARCHAR);
    }

    if (ejecConvertidorVO.getIpCreacion() != null) {
      stm.setStringAtName("ipCreacion", ejecConvertidorVO.getIpCreacion().toUpperCase());
    } else {
      stm.setNullAtName("ipCreacion", OracleTypes.VARCHAR);
    }

    if (ejecConvertidorVO.getFechaCreacion() != null) {
      stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(
          ejecConvertidorVO.getFechaCreacion()));
    } else {
      stm.setNullAtName("fechaCreacion", OracleTypes.TIMESTAMP);
    }

    if (ejecConvertidorVO.getUsuarioCreacion() != null) {
      stm.setStringAtName("usuarioCreacion", ejecConvertidorVO.getUsuarioCreacion().toUpperCase());
    } else {
      stm.setNullAtName("usuarioCreacion", OracleTypes.VARCHAR);
    }

    if (ejecConvertidorVO.getTrazaError() != null) {
      stm.setStringAtName("trazaError", ejecConvertidorVO.getTrazaError());
    } else {
      stm.setNullAtName("trazaError", OracleTypes.VARCHAR);
    }

    if (ejecConvertidorVO.getRutaArchivoPlanilla() != null) {
      stm.setStringAtName("rutaArchivoPlanilla",
          ejecConvertidorVO.getRutaArchivoPlanilla());
    } else {
      stm.setNullAtName("rutaArchivoPlanilla", OracleTypes.VARCHAR);
    }

    if (ejecConvertidorVO.getCotizantesIngresados() != null) {
      stm.setLongAtName("cotizantesIngresados", ejecConvertidorVO.getCotizantesIngresados());
    } else {
      stm.setNullAtName("cotizantesIngresados", OracleTypes.NUMBER);
    }

    if (ejecConvertidorVO.getEstado() != null) {
      stm.setIntAtName("estado", ejecConvertidorVO.getEstado());
    } else {
      stm.setNullAtName("estado", OracleTypes.NUMBER);
    }

    if (ejecConvertidorVO.getIdSoiPlanilla() != null) {
      stm.setLongAtName("idSoiPlanilla", ejecConvertidorVO.getIdSoiPlanilla());
    } else {
      stm.setNullAtName("idSoiPlanilla", OracleTypes.NUMBER);
    }

    // The key is bound last; placeholder names, not order, decide where each value goes, so the
    // position of this block does not matter.
    if (ejecConvertidorVO.getIdSoiEjecConvertidor() != null) {
      stm.setLongAtName("idSoiEjecConvertidor", ejecConvertidorVO.getIdSoiEjecConvertidor());
    } else {
      stm.setNullAtName("idSoiEjecConvertidor", OracleTypes.NUMBER);
    }
  }

  /**
   * Binds only the key that findByPk needs. The key is compared with null elsewhere, so it is a
   * boxed Long, and unboxing a null key here throws NullPointerException, which is not a
   * SQLException and so passes through findByPk's catch unwrapped.
   */
  private void bindSelectStatementValues(PreparedStatement ps, EjecConvertidorVO ejecConvertidorVO)
      throws SQLException {

    OraclePreparedStatement stm = (OraclePreparedStatement) ps;

    stm.setLongAtName("idSoiEjecConvertidor", ejecConvertidorVO.getIdSoiEjecConvertidor());
  }

  /**
   * Text and timestamp columns are copied only when non-null, so a NULL column leaves that field
   * at whatever the new object starts with.
   */
  private void buildVOForSelects(ResultSet rst, EjecConvertidorVO ejecConvertidorVO)
      throws SQLException {

    if (rst.getString("ipModificacion") != null) {
      ejecConvertidorVO.setIpModificacion(rst.getString("ipModificacion"));
    }

    if (rst.getTimestamp("fechaModificacion") != null) {
      ejecConvertidorVO.setFechaModificacion(
          CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
    }

    if (rst.getString("usuarioModificacion") != null) {
      ejecConvertidorVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
    }

    if (rst.getString("ipCreacion") != null) {
      ejecConvertidorVO.setIpCreacion(rst.getString("ipCreacion"));
    }

    if (rst.getTimestamp("fechaCreacion") != null) {
      ejecConvertidorVO.setFechaCreacion(
          CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
    }

    if (rst.getString("usuarioCreacion") != null) {
      ejecConvertidorVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
    }

    if (rst.getString("trazaError") != null) {
      ejecConvertidorVO.setTrazaError(rst.getString("trazaError"));
    }

    if (rst.getString("rutaArchivoPlanilla") != null) {
      ejecConvertidorVO.setRutaArchivoPlanilla(rst.getString("rutaArchivoPlanilla"));
    }

    // getLong and getInt return 0 for SQL NULL, so a row with COTIZANTES_INGRESADOS, ESTADO or
    // ID_SOI_PLANILLA NULL comes back as 0 rather than null; this differs from the text columns
    // above.
    ejecConvertidorVO.setCotizantesIngresados(rst.getLong("cotizantesIngresados"));

    ejecConvertidorVO.setEstado(rst.getInt("estado"));

    ejecConvertidorVO.setIdSoiPlanilla(rst.getLong("idSoiPlanilla"));

    ejecConvertidorVO.setIdSoiEjecConvertidor(rst.getLong("idSoiEjecConvertidor"));
  }

  /**
   * Mutates and returns the same object it receives. After the insert only the id may change, and
   * only if the driver returns a generated-key row; otherwise the id keeps its previous value.
   */
  public EjecConvertidorVO insertar(EjecConvertidorVO ejecConvertidorVO)
      throws ApplicationException {

    PreparedStatement ps = null;
    ResultSet rst = null;
    try {
      Connection conn = getConnection();
      // Naming ID_SOI_EJEC_CONVERTIDOR asks the driver to return that column's value, which is how
      // the sequence number produced inside the INSERT reaches rst.getLong(1).
      ps = conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_EJEC_CONVERTIDOR"});

      bindInsertStatementValues(ps, ejecConvertidorVO);
      ps.executeUpdate();
      // Read only after executeUpdate has run; getGeneratedKeys holds the key of that single
      // inserted row.
      rst = ps.getGeneratedKeys();
      if (rst.next()) {
        ejecConvertidorVO.setIdSoiEjecConvertidor(rst.getLong(1));
      }

      logger.debug("[OracleEjecConvertidorDAO.insertar(EjecConvertidorVO)][" + SQL_INS
          + "][" + ejecConvertidorVO + "]");

      return ejecConvertidorVO;
    } catch (SQLException se) {
      logger.error("[ERROR][OracleEjecConvertidorDAO.insertar(EjecConvertidorVO)][" + SQL_INS
          + "][" + ejecConvertidorVO + "]", se);
      // The SQLException is logged together with the statement text and the object, then wrapped,
      // so callers see a SystemException and never a SQLException.
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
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
   * Inserts every element with one prepared statement. Generated keys are never read here, so the
   * ids in the passed objects stay as they were.
   */
  public void insertar(Collection<EjecConvertidorVO> elementCollection)
      throws ApplicationException {
    OraclePreparedStatement ps = null;
    try {
      Connection conn = getConnection();
      ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS,
          new String[] {"ID_SOI_EJEC_CONVERTIDOR"});

      // Sets the Oracle batch value to the collection size, so the driver holds queued rows and
      // sends them when the count is reached. For example, with three elements the third
      // executeUpdate sends all three rows together.
      ps.setExecuteBatch(elementCollection.size());
      for (EjecConvertidorVO ejecConvertidorVO : elementCollection) {
        bindInsertStatementValues(ps, ejecConvertidorVO);
        logger.debug("[OracleEjecConvertidorDAO.insertar(Collection<EjecConvertidorVO>)][" + SQL_INS
            + "][" + ejecConvertidorVO + "]");
        ps.executeUpdate();
      }
      // Flushes any rows still queued; without it, rows left under the batch value would be lost
      // when the statement closes.
      ps.sendBatch();
    } catch (SQLException se) {
      // Failures are wrapped the same way as in the single insert, but without a log entry in this
      // catch block.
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
   * Returns the same object unchanged. The executeUpdate row count is not checked, so an update
   * that matched no row looks the same to the caller as a successful one.
   */
  public EjecConvertidorVO updateByPK(EjecConvertidorVO ejecConvertidorVO)
      throws ApplicationException {
    PreparedStatement ps = null;
    try {
      Connection conn = getConnection();
      ps = conn.prepareStatement(SQL_UPD_BY_PK);

      bindUpdateStatementValues(ps, ejecConvertidorVO);
      ps.executeUpdate();

      logger.debug("[OracleEjecConvertidorDAO.updateByPK(EjecConvertidorVO)][" + SQL_UPD_BY_PK
          + "][" + ejecConvertidorVO + "]");

      return ejecConvertidorVO;
    } catch (SQLException se) {
      logger.error("[ERROR][OracleEjecConvertidorDAO.updateByPK(EjecConvertidorVO)][" + SQL_UPD_BY_PK
          + "][" + ejecConvertidorVO + "]", se);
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
   * Only the key of the passed object is used. The result is a new object built from the first
   * row, or null when no row matches, so callers must check for null.
   */
  public EjecConvertidorVO findByPk(EjecConvertidorVO ejecConvertidorVO)
      throws ApplicationException {
    PreparedStatement ps = null;
    ResultSet rst = null;
    EjecConvertidorVO ejecConvertidorVOFound = null;

    try {
      Connection conn = getConnection();
      ps = conn.prepareStatement(SQL_SEL_BY_PK);
      bindSelectStatementValues(ps, ejecConvertidorVO);

      rst = ps.executeQuery();

      if (rst.next()) {
        // A fresh object is built so that fields the row leaves NULL stay at their defaults
        // instead of keeping values from the object passed in.
        ejecConvertidorVOFound = new EjecConvertidorVO();
        buildVOForSelects(rst, ejecConvertidorVOFound);
      }
      logger.debug("[OracleEjecConvertidorDAO.findByPk(EjecConvertidorVO)][" + SQL_SEL_BY_PK
          + "][" + ejecConvertidorVO + "]");
      return ejecConvertidorVOFound;
    } catch (SQLException se) {
      logger.error("[ERROR][OracleEjecConvertidorDAO.findByPk(EjecConvertidorVO)][" + SQL_SEL_BY_PK
          + "][" + ejecConvertidorVO + "]", se);
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      // Closing happens even after an exception, and a failure while closing is only logged, so it
      // never replaces the exception already being thrown.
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
