/*
 * Maps rows of the SOI_TP_PAGADOR_PENSION table to TpPagadorPensionVO objects through Oracle
 * named-parameter JDBC statements, using the connection held by the CommonDAO base class. Insert,
 * batch insert and update each pass the VO through a bind helper that fills every named
 * placeholder, and the select path binds only the key and copies the single matching row into a
 * fresh VO via buildVOForSelects. Each public method prepares and closes its own statement and
 * result set but leaves the connection open for the caller. SQL failures are rethrown as
 * SystemException with the general system code.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.TpPagadorPensionVO;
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

public class OracleTpPagadorPensionDAO extends CommonDAO {

  private static final Logger logger = Logger.getLogger(OracleTpPagadorPensionDAO.class.getName());

  /**
   * The primary key is not bound from the VO; Oracle fills it from
   * SEQ_SOI_TP_PAGADOR_PENSION.NEXTVAL, and insertar reads it back through the generated-keys
   * request that names the same column.
   */
  private static final String SQL_INS = "INSERT INTO SOI_TP_PAGADOR_PENSION (IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, NOMBRE_MOSTRAR, NOMBRE, CODIGO, ID_SOI_TP_PAGADOR_PENSION) VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :nombreMostrar, :nombre, :codigo, SEQ_SOI_TP_PAGADOR_PENSION.NEXTVAL)";

  /**
   * Every non-key column is overwritten, including the creation columns, so a VO loaded by
   * findByPk and edited must keep its creation values or they become NULL in the row.
   */
  private static final String SQL_UPD_BY_PK = "UPDATE SOI_TP_PAGADOR_PENSION SET IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, NOMBRE_MOSTRAR = :nombreMostrar, NOMBRE = :nombre, CODIGO = :codigo WHERE ID_SOI_TP_PAGADOR_PENSION = :idSoiTpPagadorPension";

  /**
   * Each column is aliased to the VO property name so buildVOForSelects can read the result set by
   * those aliases instead of by column names.
   */
  private static final String SQL_SEL_BY_PK = "SELECT SOI_TP_PAGADOR_PENSION.IP_MODIFICACION ipModificacion, SOI_TP_PAGADOR_PENSION.FECHA_MODIFICACION fechaModificacion, SOI_TP_PAGADOR_PENSION.USUARIO_MODIFICACION usuarioModificacion, SOI_TP_PAGADOR_PENSION.IP_CREACION ipCreacion, SOI_TP_PAGADOR_PENSION.FECHA_CREACION fechaCreacion, SOI_TP_PAGADOR_PENSION.USUARIO_CREACION usuarioCreacion, SOI_TP_PAGADOR_PENSION.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_TP_PAGADOR_PENSION.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_TP_PAGADOR_PENSION.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_TP_PAGADOR_PENSION.VIGENTE vigente, SOI_TP_PAGADOR_PENSION.NOMBRE_MOSTRAR nombreMostrar, SOI_TP_PAGADOR_PENSION.NOMBRE nombre, SOI_TP_PAGADOR_PENSION.CODIGO codigo, SOI_TP_PAGADOR_PENSION.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension FROM SOI_TP_PAGADOR_PENSION WHERE SOI_TP_PAGADOR_PENSION.ID_SOI_TP_PAGADOR_PENSION = :idSoiTpPagadorPension ";

  /**
   * The connection is passed to the base class and fetched back with getConnection in every public
   * method.
   */
  public OracleTpPagadorPensionDAO(Connection conn) {
    super(conn);
  }

  /**
   * @brief Method that binds the parameters for the insert
   * 
   * @param ps Variable of type PreparedStatement.
   * @param tpPagadorPensionVO Variable of type TpPagadorPensionVO.
   */
  private void bindInsertStatementValues(PreparedStatement ps, TpPagadorPensionVO tpPagadorPensionVO)
      throws SQLException {
    // The cast requires the driver to hand back an Oracle statement; the *AtName setters bind by
    // the :name placeholders in SQL_INS rather than by position.
    OraclePreparedStatement stm = (OraclePreparedStatement) ps;

    // Every string field is upper-cased before binding, so a VO value of "abc" is stored as "ABC";
    // a null field is bound as an explicit NULL of the column's SQL type.
    if (tpPagadorPensionVO.getIpModificacion() != null) {
      stm.setStringAtName("ipModificacion", tpPagadorPensionVO.getIpModificacion().toUpperCase());
    } else {
      stm.setNullAtName("ipModificacion", Types.VARCHAR);
    }

    // Calendars are converted to java.sql.Timestamp so the date fields keep their time of day when
    // stored.
    if (tpPagadorPensionVO.getFechaModificacion() != null) {
      stm.setTimestampAtName("fechaModificacion", CalendarConverter
        .getSqlTimestampFromCalendar(tpPagadorPensionVO.getFechaModificacion()));
    } else {
      stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
    }

    if (tpPagadorPensionVO.getUsuarioModificacion() != null) {
      stm.setStringAtName("usuarioModificacion", tpPagadorPensionVO.getUsuarioModificacion().toUpperCase());
    } else {
      stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
    }

    if (tpPagadorPensionVO.getIpCreacion() != null) {
      stm.setStringAtName("ipCreacion", tpPagadorPensionVO.getIpCreacion().toUpperCase());
    } else {
      stm.setNullAtName("ipCreacion", Types.VARCHAR);
    }

    if (tpPagadorPensionVO.getFechaCreacion() != null) {
      stm.setTimestampAtName("fechaCreacion",
        CalendarConverter.getSqlTimestampFromCalendar(tpPagadorPensionVO.getFechaCreacion()));
    } else {
      stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
    }

    if (tpPagadorPensionVO.getUsuarioCreacion() != null) {
      stm.setStringAtName("usuarioCreacion", tpPagadorPensionVO.getUsuarioCreacion().toUpperCase());
    } else {
      stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
    }

    if (tpPagadorPensionVO.getCausaFinVigencia() != null) {
      stm.setStringAtName("causaFinVigencia", tpPagadorPensionVO.getCausaFinVigencia().toUpperCase());
    } else {
      stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
    }

    if (tpPagadorPensionVO.getFechaFinVigencia() != null) {
      stm.setTimestampAtName("fechaFinVigencia",
        CalendarConverter.getSqlTimestampFromCalendar(tpPagadorPensionVO.getFechaFinVigencia()));
    } else {
      stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
    }

    if (tpPagadorPensionVO.getFechaInicioVigencia() != null) {
      stm.setTimestampAtName("fechaInicioVigencia",
        CalendarConverter.getSqlTimestampFromCalendar(tpPagadorPensionVO.getFechaInicioVigencia()));
    } else {
      stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
    }

    // vigente is a nullable number: a null getter result stores NULL, while any integer, including
    // 0, is stored as given.
    if (tpPagadorPensionVO.getVigente() != null) {
      stm.setIntAtName("vigente", tpPagadorPensionVO.getVigente());
    } else {
      stm.setNullAtName("vigente", Types.NUMERIC);
    }

    if (tpPagadorPensionVO.getNombreMostrar() != null) {
      stm.setStringAtName("nombreMostrar", tpPagadorPensionVO.getNombreMostrar().toUpperCase());
    } else {
      stm.setNullAtName("nombreMostrar", Types.VARCHAR);
    }

    if (tpPagadorPensionVO.getNombre() != null) {
      stm.setStringAtName("nombre", tpPagadorPensionVO.getNombre().toUpperCase());
    } else {
      stm.setNullAtName("nombre", Types.VARCHAR);
    }

    if (tpPagadorPensionVO.getCodigo() != null) {
      stm.setStringAtName("codigo", tpPagadorPensionVO.getCodigo().toUpperCase());
    } else {
      stm.setNullAtName("codigo", Types.VARCHAR);
    }
  }

  /**
   * @brief Method that binds the parameters for the update
   * 
   * @param ps Variable of type PreparedStatement.
   * @param tpPagadorPensionVO Variable of type TpPagadorPensionVO.
   */
  private void bindUpdateStatementValues(PreparedStatement ps, TpPagadorPensionVO tpPagadorPensionVO)
      throws SQLException {
    // Same null and upper-casing rules as the insert binder, plus the key binding at the end,
    // which feeds the WHERE clause of SQL_UPD_BY_PK.
    OraclePreparedStatement stm = (OraclePreparedStatement) ps;

    if (tpPagadorPensionVO.getIpModificacion() != null) {
      stm.setStringAtName("ipModificacion", tpPagadorPensionVO.getIpModificacion().toUpperCase());
    } else {
      stm.setNullAtName("ipModificacion", Types.VARCHAR);
    }

    if (tpPagadorPensionVO.getFechaModificacion() != null) {
      stm.setTimestampAtName("fechaModificacion", CalendarConverter
        .getSqlTimestampFromCalendar(tpPagadorPensionVO.getFechaModificacion()));
    } else {
      stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
    }

    if (tpPagadorPensionVO.getUsuarioModificacion() != null) {
      stm.setStringAtName("usuarioModificacion", tpPagadorPensionVO.getUsuarioModificacion().toUpperCase());
    } else {
      stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
    }

    if (tpPagadorPensionVO.getIpCreacion() != null) {
      stm.setStringAtName("ipCreacion", tpPagadorPensionVO.getIpCreacion().toUpperCase());
    } else {
      stm.setNullAtName("ipCreacion", Types.VARCHAR);
    }

    if (tpPagadorPensionVO.getFechaCreacion() != null) {
      stm.setTimestampAtName("fechaCreacion",
        CalendarConverter.getSqlTimestampFromCalendar(tpPagadorPensionVO.getFechaCreacion()));
    } else {
      stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
    }

    if (tpPagadorPensionVO.getUsuarioCreacion() != null) {
      stm.setStringAtName("usuarioCreacion", tpPagadorPensionVO.getUsuarioCreacion().toUpperCase());
    } else {
      stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
    }

    if (tpPagadorPensionVO.getCausaFinVigencia() != null) {
      stm.setStringAtName("causaFinVigencia", tpPagadorPensionVO.getCausaFinVigencia().toUpperCase());
    } else {
      stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
    }

    if (tpPagadorPensionVO.getFechaFinVigencia() != null) {
      stm.setTimestampAtName("fechaFinVigencia",
        CalendarConverter.getSqlTimestampFromCalendar(tpPagadorPensionVO.getFechaFinVigencia()));
    } else {
      stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
    }

    if (tpPagadorPensionVO.getFechaInicioVigencia() != null) {
      stm.setTimestampAtName("fechaInicioVigencia",
        CalendarConverter.getSqlTimestampFromCalendar(tpPagadorPensionVO.getFechaInicioVigencia()));
    } else {
      stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
    }

    if (tpPagadorPensionVO.getVigente() != null) {
      stm.setIntAtName("vigente", tpPagadorPensionVO.getVigente());
    } else {
      stm.setNullAtName("vigente", Types.NUMERIC);
    }

    if (tpPagadorPensionVO.getNombreMostrar() != null) {
      stm.setStringAtName("nombreMostrar", tpPagadorPensionVO.getNombreMostrar().toUpperCase());
    } else {
      stm.setNullAtName("nombreMostrar", Types.VARCHAR);
    }

    if (tpPagadorPensionVO.getNombre() != null) {
      stm.setStringAtName("nombre", tpPagadorPensionVO.getNombre().toUpperCase());
    } else {
      stm.setNullAtName("nombre", Types.VARCHAR);
    }

    if (tpPagadorPensionVO.getCodigo() != null) {
      stm.setStringAtName("codigo", tpPagadorPensionVO.getCodigo().toUpperCase());
    } else {
      stm.setNullAtName("codigo", Types.VARCHAR);
    }

    // A null key binds NULL, and since ID = NULL matches no row, the update then changes nothing.
    if (tpPagadorPensionVO.getIdSoiTpPagadorPension() != null) {
      stm.setIntAtName("idSoiTpPagadorPension", tpPagadorPensionVO.getIdSoiTpPagadorPension());
    } else {
      stm.setNullAtName("idSoiTpPagadorPension", Types.NUMERIC);
    }
  }

  /**
   * @brief Method that binds the parameters for the select
   * 
   * @param ps Variable of type PreparedStatement.
   * @param tpPagadorPensionVO Variable of type TpPagadorPensionVO.
   */
  private void bindSelectStatementValues(PreparedStatement ps, TpPagadorPensionVO tpPagadorPensionVO)
      throws SQLException {
    // The key is unboxed to int here, so findByPk needs a VO whose id is set; only this one
    // placeholder is bound because SQL_SEL_BY_PK has no other.
    OraclePreparedStatement stm = (OraclePreparedStatement) ps;
    stm.setIntAtName("idSoiTpPagadorPension", tpPagadorPensionVO.getIdSoiTpPagadorPension());
  }

  /**
   * Copies one row into the VO. Nullable columns are assigned only when the value is non-null, so
   * a NULL column leaves that VO field at whatever it held before, which is its default for the
   * fresh VO created in findByPk.
   */
  private void buildVOForSelects(ResultSet rst, TpPagadorPensionVO tpPagadorPensionVO) throws SQLException {
    // Strings are copied as stored, so values written through this DAO come back in upper case.
    if (rst.getString("ipModificacion") != null) {
      tpPagadorPensionVO.setIpModificacion(rst.getString("ipModificacion"));
    }

    if (rst.getTimestamp("fechaModificacion") != null) {
      tpPagadorPensionVO
        .setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
    }

    if (rst.getString("usuarioModificacion") != null) {
      tpPagadorPensionVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
    }

    if (rst.getString("ipCreacion") != null) {
      tpPagadorPensionVO.setIpCreacion(rst.getString("ipCreacion"));
    }

    if (rst.getTimestamp("fechaCreacion") != null) {
      tpPagadorPensionVO
        .setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
    }

    if (rst.getString("usuarioCreacion") != null) {
      tpPagadorPensionVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
    }

    if (rst.getString("causaFinVigencia") != null) {
      tpPagadorPensionVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
    }

    if (rst.getTimestamp("fechaFinVigencia") != null) {
      tpPagadorPensionVO
        .setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
    }

    if (rst.getTimestamp("fechaInicioVigencia") != null) {
      tpPagadorPensionVO
        .setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
    }

    // getInt maps SQL NULL to 0, so a NULL vigente reads back as 0 rather than null; the insert
    // and update binders treat null and 0 differently.
    tpPagadorPensionVO.setVigente(rst.getInt("vigente"));

    if (rst.getString("nombreMostrar") != null) {
      tpPagadorPensionVO.setNombreMostrar(rst.getString("nombreMostrar"));
    }

    if (rst.getString("nombre") != null) {
      tpPagadorPensionVO.setNombre(rst.getString("nombre"));
    }

    if (rst.getString("codigo") != null) {
      tpPagadorPensionVO.setCodigo(rst.getString("codigo"));
    }

    // As with vigente, getInt would yield 0 for a NULL key, though the select matches only rows
    // whose key equals the bound id.
    tpPagadorPensionVO.setIdSoiTpPagadorPension(rst.getInt("idSoiTpPagadorPension"));
  }

  /**
   * Inserts one row and writes the sequence-assigned key back into the same VO, which it returns;
   * the other fields are not re-read, so they keep the caller's casing even though the row holds
   * upper-cased text.
   */
  public TpPagadorPensionVO insertar(TpPagadorPensionVO tpPagadorPensionVO) throws ApplicationException {
    PreparedStatement ps = null;
    ResultSet rst = null;
    try {
      Connection conn = this.getConnection();

      // Naming the key column asks the driver to return the value NEXTVAL produced, which
      // getGeneratedKeys exposes as column 1 below.
      ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_TP_PAGADOR_PENSION" });
      bindInsertStatementValues(ps, tpPagadorPensionVO);
      ps.executeUpdate();

      rst = ps.getGeneratedKeys();
      // If the driver returns no key row, the VO's id stays as it was before the call.
      if (rst.next()) {
        tpPagadorPensionVO.setIdSoiTpPagadorPension(rst.getInt(1));
      }

      // The debug line runs only after a successful insert and includes the VO with its new id.
      logger.debug("[OracleTpPagadorPensionDAO.insertar(TpPagadorPensionVO)][" + SQL_INS + "][" + tpPagadorPensionVO
          + "]");

      return tpPagadorPensionVO;
    } catch (SQLException se) {
      // Logs the SQL and VO before wrapping, since the thrown SystemException only carries the
      // general code and the cause.
      logger.error("[ERROR][OracleTpPagadorPensionDAO.insertar(TpPagadorPensionVO)][" + SQL_INS + "]["
          + tpPagadorPensionVO + "]");
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      // The result set is closed before its statement; a failure while closing is logged as a
      // warning and does not replace the return value or the exception already in flight.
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
   * Inserts all VOs in one Oracle batch. Unlike the single-row insertar, it does not read
   * generated keys, so the VOs do not get their ids, and it wraps SQL errors without an error log.
   */
  public void insertar(Collection<TpPagadorPensionVO> elementCollection) throws ApplicationException {
    OraclePreparedStatement ps = null;
    try {
      Connection conn = this.getConnection();

      ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_TP_PAGADOR_PENSION" });
      // With the batch size set to the collection size, each executeUpdate below only queues its
      // row until that many are pending; for 3 VOs the third call sends all three rows together.
      ps.setExecuteBatch(elementCollection.size());
      for (TpPagadorPensionVO tpPagadorPensionVO : elementCollection) {
        // Each VO is bound on the same statement, replacing the previous row's values before it is
        // queued.
        bindInsertStatementValues(ps, tpPagadorPensionVO);

        logger.debug("[OracleTpPagadorPensionDAO.insertar(Collection<TpPagadorPensionVO>)][" + SQL_INS + "]["
            + tpPagadorPensionVO + "]");
        ps.executeUpdate();
      }
      // Sends any rows still queued, so nothing is left unsent when the statement is closed.
      ps.sendBatch();
    } catch (SQLException se) {
      // A failure part way through may leave earlier rows already sent; the connection is not
      // rolled back here, so any undo depends on how the caller manages the transaction.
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
   * Overwrites every column of the row whose key matches the VO's id and returns the same VO
   * unchanged. The row count from executeUpdate is not checked, so an id that matches no row
   * completes without error.
   */
  public TpPagadorPensionVO updateByPK(TpPagadorPensionVO tpPagadorPensionVO) throws ApplicationException {
    PreparedStatement ps = null;

    try {
      Connection conn = this.getConnection();

      // No generated keys are requested here because the key is an input to the WHERE clause, not
      // a new value.
      ps = conn.prepareStatement(SQL_UPD_BY_PK);
      bindUpdateStatementValues(ps, tpPagadorPensionVO);
      ps.executeUpdate();

      logger.debug("[OracleTpPagadorPensionDAO.updateByPK(TpPagadorPensionVO)][" + SQL_UPD_BY_PK + "]["
          + tpPagadorPensionVO + "]");

      return tpPagadorPensionVO;
    } catch (SQLException se) {
      // The VO is logged with the SQL to identify which row failed before the exception is
      // wrapped.
      logger.error("[ERROR][OracleTpPagadorPensionDAO.updateByPK(TpPagadorPensionVO)][" + SQL_UPD_BY_PK + "]["
          + tpPagadorPensionVO + "]");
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
   * Looks a row up by the id in the given VO and returns a new VO built from it, or null when no
   * row matches; the argument VO is only read for its id and is never modified.
   */
  public TpPagadorPensionVO findByPk(TpPagadorPensionVO tpPagadorPensionVO) throws ApplicationException {
    PreparedStatement ps = null;
    ResultSet rst = null;
    TpPagadorPensionVO tpPagadorPensionVOFound = null;
    try {
      Connection conn = this.getConnection();

      // The statement is prepared before binding because bindSelectStatementValues casts it to the
      // Oracle type and binds by name.
      ps = conn.prepareStatement(SQL_SEL_BY_PK);
      bindSelectStatementValues(ps, tpPagadorPensionVO);

      rst = ps.executeQuery();

      // Only the first row is read; the key condition is expected to match at most one row.
      if (rst.next()) {
        tpPagadorPensionVOFound = new TpPagadorPensionVO();
        buildVOForSelects(rst, tpPagadorPensionVOFound);
      }

      // The debug line logs the search VO, not the found one, and runs whether or not a row was
      // found.
      logger.debug("[OracleTpPagadorPensionDAO.findByPk(TpPagadorPensionVO)][" + SQL_SEL_BY_PK + "]["
          + tpPagadorPensionVO + "]");
      return tpPagadorPensionVOFound;
    } catch (SQLException se) {
      logger.error("[ERROR][OracleTpPagadorPensionDAO.findByPk(TpPagadorPensionVO)][" + SQL_SEL_BY_PK + "]["
          + tpPagadorPensionVO + "]");
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      // Closing is done in the finally block so the result set and statement are released on both
      // the return and the exception paths, while the connection stays open for further calls.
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
