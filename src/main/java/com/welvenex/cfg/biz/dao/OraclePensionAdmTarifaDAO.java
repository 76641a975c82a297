/*
 * Stores and reads tariff rows of the SOI_PENSION_ADM_TARIFA table through Oracle named binds,
 * mapping each row to and from a PensionAdmTarifaVO. Writes go through insertar (single row or
 * batch) and updateByPK, and reads through findByPk and
 * findConsultarRegistrosPorIdSoiAdministradora. Each public method takes the connection from
 * getConnection, binds values with a private helper that matches its SQL constant, runs the
 * statement and closes what it opened. Reads share buildVOForSelects, which depends on the column
 * aliases in the two SELECT constants. SQLException is logged and rethrown as a SystemException
 * carrying the general system code.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.PensionAdmTarifaVO;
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
 * Holds no per-call state, so the statement and result set of one call are never seen by another;
 * the connection is the only thing shared, and it is never closed here.
 */
public class OraclePensionAdmTarifaDAO extends CommonDAO {

  private static final Logger logger = Logger.getLogger(OraclePensionAdmTarifaDAO.class.getName());
  /**
   * The primary key is not bound: SEQ_SOI_PENSION_ADM_TARIFA.NEXTVAL fills it inside the
   * statement, and insertar reads it back as a generated key. Each :name placeholder must match a
   * name used in bindInsertStatementValues, or the named bind fails.
   */
  private static final String SQL_INS = "INSERT INTO SOI_PENSION_ADM_TARIFA (IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, TARIFA, ID_SOI_SUBTP_COTIZANTE, ID_SOI_TP_COTIZANTE, ID_SOI_ADMINISTRADORA, ID_SOI_PENSION_ADM_TARIFA) VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :tarifa, :idSoiSubtpCotizante, :idSoiTpCotizante, :idSoiAdministradora, SEQ_SOI_PENSION_ADM_TARIFA.NEXTVAL)";
  /**
   * Overwrites every column, including the creation audit columns, with the values from the VO. A
   * VO built with only the changed fields set therefore writes NULL into all the other columns of
   * that row.
   */
  private static final String SQL_UPD_BY_PK = "UPDATE SOI_PENSION_ADM_TARIFA SET IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, TARIFA = :tarifa, ID_SOI_SUBTP_COTIZANTE = :idSoiSubtpCotizante, ID_SOI_TP_COTIZANTE = :idSoiTpCotizante, ID_SOI_ADMINISTRADORA = :idSoiAdministradora WHERE ID_SOI_PENSION_ADM_TARIFA = :idSoiPensionAdmTarifa";
  /**
   * buildVOForSelects reads each column through the alias given here, so renaming an alias
   * requires the same change there.
   */
  private static final String SQL_SEL_BY_PK = "SELECT SOI_PENSION_ADM_TARIFA.IP_MODIFICACION ipModificacion, SOI_PENSION_ADM_TARIFA.FECHA_MODIFICACION fechaModificacion, SOI_PENSION_ADM_TARIFA.USUARIO_MODIFICACION usuarioModificacion, SOI_PENSION_ADM_TARIFA.IP_CREACION ipCreacion, SOI_PENSION_ADM_TARIFA.FECHA_CREACION fechaCreacion, SOI_PENSION_ADM_TARIFA.USUARIO_CREACION usuarioCreacion, SOI_PENSION_ADM_TARIFA.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_PENSION_ADM_TARIFA.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_PENSION_ADM_TARIFA.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_PENSION_ADM_TARIFA.VIGENTE vigente, SOI_PENSION_ADM_TARIFA.TARIFA tarifa, SOI_PENSION_ADM_TARIFA.ID_SOI_SUBTP_COTIZANTE idSoiSubtpCotizante, SOI_PENSION_ADM_TARIFA.ID_SOI_TP_COTIZANTE idSoiTpCotizante, SOI_PENSION_ADM_TARIFA.ID_SOI_ADMINISTRADORA idSoiAdministradora, SOI_PENSION_ADM_TARIFA.ID_SOI_PENSION_ADM_TARIFA idSoiPensionAdmTarifa FROM SOI_PENSION_ADM_TARIFA WHERE SOI_PENSION_ADM_TARIFA.ID_SOI_PENSION_ADM_TARIFA = :idSoiPensionAdmTarifa ";
  /**
   * Same column list and aliases as SQL_SEL_BY_PK, filtered by ID_SOI_ADMINISTRADORA, so it can
   * return any number of rows.
   */
  private static final String SQL_SEL_CONSULTARREGISTROSPORIDSOIADMINISTRADORA = "SELECT SOI_PENSION_ADM_TARIFA.IP_MODIFICACION ipModificacion, SOI_PENSION_ADM_TARIFA.FECHA_MODIFICACION fechaModificacion, SOI_PENSION_ADM_TARIFA.USUARIO_MODIFICACION usuarioModificacion, SOI_PENSION_ADM_TARIFA.IP_CREACION ipCreacion, SOI_PENSION_ADM_TARIFA.FECHA_CREACION fechaCreacion, SOI_PENSION_ADM_TARIFA.USUARIO_CREACION usuarioCreacion, SOI_PENSION_ADM_TARIFA.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_PENSION_ADM_TARIFA.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_PENSION_ADM_TARIFA.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_PENSION_ADM_TARIFA.VIGENTE vigente, SOI_PENSION_ADM_TARIFA.TARIFA tarifa, SOI_PENSION_ADM_TARIFA.ID_SOI_SUBTP_COTIZANTE idSoiSubtpCotizante, SOI_PENSION_ADM_TARIFA.ID_SOI_TP_COTIZANTE idSoiTpCotizante, SOI_PENSION_ADM_TARIFA.ID_SOI_ADMINISTRADORA idSoiAdministradora, SOI_PENSION_ADM_TARIFA.ID_SOI_PENSION_ADM_TARIFA idSoiPensionAdmTarifa FROM SOI_PENSION_ADM_TARIFA WHERE SOI_PENSION_ADM_TARIFA.ID_SOI_ADMINISTRADORA = :idSoiAdministradora ";

  /**
   * Hands the connection to CommonDAO; every method reaches it through getConnection rather than
   * through a field of this class.
   */
  public OraclePensionAdmTarifaDAO(final Connection conn) {
    super(conn);
  }

  /**
   * Binds all fourteen named placeholders of SQL_INS, except the id, from the VO. Each null getter
   * value is bound as SQL NULL of the column's type instead of being skipped, because a
   * placeholder left unbound makes execution fail.
   */
  private void bindInsertStatementValues(final PreparedStatement ps,
      final PensionAdmTarifaVO pensionAdmTarifaVO) throws SQLException {

    // The setXxxAtName calls only exist on Oracle's statement, so this cast fails with
    // ClassCastException if the driver returns any other PreparedStatement.
    final OraclePreparedStatement stm = (OraclePreparedStatement) ps;

    // Text values are stored upper-cased, so a usuarioCreacion of "admin" is written as "ADMIN".
    // Reads return the stored upper-case text, not the original spelling.
    if (pensionAdmTarifaVO.getIpModificacion() != null) {
      stm.setStringAtName("ipModificacion", pensionAdmTarifaVO.getIpModificacion().toUpperCase());
    } else {
      stm.setNullAtName("ipModificacion", Types.VARCHAR);
    }

    // Calendar values become java.sql.Timestamp through CalendarConverter, and a null Calendar
    // binds a TIMESTAMP NULL.
    if (pensionAdmTarifaVO.getFechaModificacion() != null) {
      stm.setTimestampAtName("fechaModificacion", CalendarConverter
          .getSqlTimestampFromCalendar(pensionAdmTarifaVO.getFechaModificacion()));
    } else {
      stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
    }

    if (pensionAdmTarifaVO.getUsuarioModificacion() != null) {
      stm.setStringAtName("usuarioModificacion",
          pensionAdmTarifaVO.getUsuarioModificacion().toUpperCase());
    } else {
      stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
    }

    if (pensionAdmTarifaVO.getIpCreacion() != null) {
      stm.setStringAtName("ipCreacion", pensionAdmTarifaVO.getIpCreacion().toUpperCase());
    } else {
      stm.setNullAtName("ipCreacion", Types.VARCHAR);
    }

    if (pensionAdmTarifaVO.getFechaCreacion() != null) {
      stm.setTimestampAtName("fechaCreacion", CalendarConverter
          .getSqlTimestampFromCalendar(pensionAdmTarifaVO.getFechaCreacion()));
    } else {
      stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
    }

    if (pensionAdmTarifaVO.getUsuarioCreacion() != null) {
      stm.setStringAtName("usuarioCreacion",
          pensionAdmTarifaVO.getUsuarioCreacion().toUpperCase());
    } else {
      stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
    }

    if (pensionAdmTarifaVO.getCausaFinVigencia() != null) {
      stm.setStringAtName("causaFinVigencia",
          pensionAdmTarifaVO.getCausaFinVigencia().toUpperCase());
    } else {
      stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
    }

    if (pensionAdmTarifaVO.getFechaFinVigencia() != null) {
      stm.setTimestampAtName("fechaFinVigencia", CalendarConverter
          .getSqlTimestampFromCalendar(pensionAdmTarifaVO.getFechaFinVigencia()));
    } else {
      stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
    }

    if (pensionAdmTarifaVO.getFechaInicioVigencia() != null) {
      stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter
          .getSqlTimestampFromCalendar(pensionAdmTarifaVO.getFechaInicioVigencia()));
    } else {
      stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
    }

    // vigente and the three id fields are reference types checked for null, then unboxed into
    // setIntAtName only when present.
    if (pensionAdmTarifaVO.getVigente() != null) {
      stm.setIntAtName("vigente", pensionAdmTarifaVO.getVigente());
    } else {
      stm.setNullAtName("vigente", Types.NUMERIC);
    }

    // tarifa keeps its BigDecimal scale and is bound without being rounded.
    if (pensionAdmTarifaVO.getTarifa() != null) {
      stm.setBigDecimalAtName("tarifa", pensionAdmTarifaVO.getTarifa());
    } else {
      stm.setNullAtName("tarifa", Types.NUMERIC);
    }

    if (pensionAdmTarifaVO.getIdSoiSubtpCotizante() != null) {
      stm.setIntAtName("idSoiSubtpCotizante", pensionAdmTarifaVO.getIdSoiSubtpCotizante());
    } else {
      stm.setNullAtName("idSoiSubtpCotizante", Types.NUMERIC);
    }

    if (pensionAdmTarifaVO.getIdSoiTpCotizante() != null) {
      stm.setIntAtName("idSoiTpCotizante", pensionAdmTarifaVO.getIdSoiTpCotizante());
    } else {
      stm.setNullAtName("idSoiTpCotizante", Types.NUMERIC);
    }

    if (pensionAdmTarifaVO.getIdSoiAdministradora() != null) {
      stm.setIntAtName("idSoiAdministradora", pensionAdmTarifaVO.getIdSoiAdministradora());
    } else {
      stm.setNullAtName("idSoiAdministradora", Types.NUMERIC);
    }

  }

  /**
   * Binds the same fields as bindInsertStatementValues, plus the primary key used by the WHERE
   * clause of SQL_UPD_BY_PK. Any field change made here usually needs the same change in the
   * insert binder.
   */
  private void bindUpdateStatementValues(final PreparedStatement ps,
      final PensionAdmTarifaVO pensionAdmTarifaVO) throws SQLException {

    final OraclePreparedStatement stm = (OraclePreparedStatement) ps;

    if (pensionAdmTarifaVO.getIpModificacion() != null) {
      stm.setStringAtName("ipModificacion", pensionAdmTarifaVO.getIpModificacion().toUpperCase());
    } else {
      stm.setNullAtName("ipModificacion", Types.VARCHAR);
    }

    if (pensionAdmTarifaVO.getFechaModificacion() != null) {
      stm.setTimestampAtName("fechaModificacion", CalendarConverter
          .getSqlTimestampFromCalendar(pensionAdmTarifaVO.getFechaModificacion()));
    } else {
      stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
    }

    if (pensionAdmTarifaVO.getUsuarioModificacion() != null) {
      stm.setStringAtName("usuarioModificacion",
          pensionAdmTarifaVO.getUsuarioModificacion().toUpperCase());
    } else {
      stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
    }

    if (pensionAdmTarifaVO.getIpCreacion() != null) {
      stm.setStringAtName("ipCreacion", pensionAdmTarifaVO.getIpCreacion().toUpperCase());
    } else {
      stm.setNullAtName("ipCreacion", Types.VARCHAR);
    }

    if (pensionAdmTarifaVO.getFechaCreacion() != null) {
      stm.setTimestampAtName("fechaCreacion", CalendarConverter
          .getSqlTimestampFromCalendar(pensionAdmTarifaVO.getFechaCreacion()));
    } else {
      stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
    }

    if (pensionAdmTarifaVO.getUsuarioCreacion() != null) {
      stm.setStringAtName("usuarioCreacion",
          pensionAdmTarifaVO.getUsuarioCreacion().toUpperCase());
    } else {
      stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
    }

    if (pensionAdmTarifaVO.getCausaFinVigencia() != null) {
      stm.setStringAtName("causaFinVigencia",
          pensionAdmTarifaVO.getCausaFinVigencia().toUpperCase());
    } else {
      stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
    }

    if (pensionAdmTarifaVO.getFechaFinVigencia() != null) {
      stm.setTimestampAtName("fechaFinVigencia", CalendarConverter
          .getSqlTimestampFromCalendar(pensionAdmTarifaVO.getFechaFinVigencia()));
    } else {
      stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
    }

    if (pensionAdmTarifaVO.getFechaInicioVigencia() != null) {
      stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter
          .getSqlTimestampFromCalendar(pensionAdmTarifaVO.getFechaInicioVigencia()));
    } else {
      stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
    }

    if (pensionAdmTarifaVO.getVigente() != null) {
      stm.setIntAtName("vigente", pensionAdmTarifaVO.getVigente());
    } else {
      stm.setNullAtName("vigente", Types.NUMERIC);
    }

    if (pensionAdmTarifaVO.getTarifa() != null) {
      stm.setBigDecimalAtName("tarifa", pensionAdmTarifaVO.getTarifa());
    } else {
      stm.setNullAtName("tarifa", Types.NUMERIC);
    }

    if (pensionAdmTarifaVO.getIdSoiSubtpCotizante() != null) {
      stm.setIntAtName("idSoiSubtpCotizante", pensionAdmTarifaVO.getIdSoiSubtpCotizante());
    } else {
      stm.setNullAtName("idSoiSubtpCotizante", Types.NUMERIC);
    }

    if (pensionAdmTarifaVO.getIdSoiTpCotizante() != null) {
      stm.setIntAtName("idSoiTpCotizante", pensionAdmTarifaVO.getIdSoiTpCotizante());
    } else {
      stm.setNullAtName("idSoiTpCotizante", Types.NUMERIC);
    }

    if (pensionAdmTarifaVO.getIdSoiAdministradora() != null) {
      stm.setIntAtName("idSoiAdministradora", pensionAdmTarifaVO.getIdSoiAdministradora());
    } else {
      stm.setNullAtName("idSoiAdministradora", Types.NUMERIC);
    }

    // If the id is null, it is bound as NULL. WHERE ID = NULL matches no row, so the update
    // changes nothing and raises no error.
    if (pensionAdmTarifaVO.getIdSoiPensionAdmTarifa() != null) {
      stm.setLongAtName("idSoiPensionAdmTarifa", pensionAdmTarifaVO.getIdSoiPensionAdmTarifa());
    } else {
      stm.setNullAtName("idSoiPensionAdmTarifa", Types.NUMERIC);
    }

  }

  /**
   * Binds only the primary key for SQL_SEL_BY_PK. The id is unboxed into setLongAtName, so the VO
   * must carry a non-null id or the call throws NullPointerException.
   */
  private void bindSelectStatementValues(final PreparedStatement ps,
      final PensionAdmTarifaVO pensionAdmTarifaVO) throws SQLException {

    final OraclePreparedStatement stm = (OraclePreparedStatement) ps;

    stm.setLongAtName("idSoiPensionAdmTarifa", pensionAdmTarifaVO.getIdSoiPensionAdmTarifa());

  }

  /**
   * Copies one result-set row into the given VO. Strings, timestamps and tarifa are set only when
   * the column is non-null, so a NULL column leaves the VO field at whatever value it already
   * held. Callers pass a freshly built VO, so those fields stay null.
   */
  private void buildVOForSelects(final ResultSet rst, final PensionAdmTarifaVO pensionAdmTarifaVO)
      throws SQLException {

    if (rst.getString("ipModificacion") != null) {
      pensionAdmTarifaVO.setIpModificacion(rst.getString("ipModificacion"));
    }

    if (rst.getTimestamp("fechaModificacion") != null) {
      pensionAdmTarifaVO.setFechaModificacion(
          CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
    }

    if (rst.getString("usuarioModificacion") != null) {
      pensionAdmTarifaVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
    }

    if (rst.getString("ipCreacion") != null) {
      pensionAdmTarifaVO.setIpCreacion(rst.getString("ipCreacion"));
    }

    if (rst.getTimestamp("fechaCreacion") != null) {
      pensionAdmTarifaVO.setFechaCreacion(
          CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
    }

    if (rst.getString("usuarioCreacion") != null) {
      pensionAdmTarifaVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
    }

    if (rst.getString("causaFinVigencia") != null) {
      pensionAdmTarifaVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
    }

    if (rst.getTimestamp("fechaFinVigencia") != null) {
      pensionAdmTarifaVO.setFechaFinVigencia(
          CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
    }

    if (rst.getTimestamp("fechaInicioVigencia") != null) {
      pensionAdmTarifaVO.setFechaInicioVigencia(
          CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
    }

    // getInt returns 0 for a NULL column, so the nullable read leaves a NULL vigente
    // null. The same holds for the three id columns below.
    pensionAdmTarifaVO.setVigente(getNullableInt(rst, "vigente"));

    if (rst.getBigDecimal("tarifa") != null) {
      pensionAdmTarifaVO.setTarifa(rst.getBigDecimal("tarifa"));
    }

    pensionAdmTarifaVO.setIdSoiSubtpCotizante(getNullableInt(rst, "idSoiSubtpCotizante"));

    pensionAdmTarifaVO.setIdSoiTpCotizante(getNullableInt(rst, "idSoiTpCotizante"));

    pensionAdmTarifaVO.setIdSoiAdministradora(getNullableInt(rst, "idSoiAdministradora"));

    // The primary key is read as a primitive long. It is set without a null check because every
    // selected row is found by, or carries, this key.
    pensionAdmTarifaVO.setIdSoiPensionAdmTarifa(rst.getLong("idSoiPensionAdmTarifa"));

  }

  /**
   * Inserts one row and writes the sequence-generated id into the same VO, which is returned. The
   * other fields are returned as the caller set them, not upper-cased as stored.
   */
  public PensionAdmTarifaVO insertar(final PensionAdmTarifaVO pensionAdmTarifaVO)
      throws ApplicationException {

    PreparedStatement ps = null;
    ResultSet rst = null;
    try {
      final Connection conn = getConnection();

      // Naming ID_SOI_PENSION_ADM_TARIFA asks the driver to return that column after the insert.
      // Without it, getGeneratedKeys would not yield the value produced by NEXTVAL.
      ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_PENSION_ADM_TARIFA" });

      bindInsertStatementValues(ps, pensionAdmTarifaVO);

      ps.executeUpdate();

      rst = ps.getGeneratedKeys();

      // If no key row comes back, the VO keeps the id it had before the call.
      if (rst.next()) {
        pensionAdmTarifaVO.setIdSoiPensionAdmTarifa(rst.getLong(1));
      }

      logger.debug("[OraclePensionAdmTarifaDAO.insertar(PensionAdmTarifaVO)][" + SQL_INS + "]["
          + pensionAdmTarifaVO + "]");

      return pensionAdmTarifaVO;
    } catch (final SQLException se) {
      logger.error("[ERROR][OraclePensionAdmTarifaDAO.insertar(PensionAdmTarifaVO)][" + SQL_INS
          + "][" + pensionAdmTarifaVO + "]");
      // Wraps the driver error without changing the VO. The VO may still carry its old id, because
      // the id is set only after a successful execute.
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      if (rst != null) {
        try {
          rst.close();
        } catch (final SQLException se) {
          logger.warn("Excepci?n al cerrar resultset: ", se);
        }
      }
      if (ps != null) {
        try {
          ps.close();
        } catch (final SQLException se) {
          logger.warn("Excepci?n al cerrar statement: ", se);
        }
      }
    }

  }

  /**
   * Inserts every VO through one prepared statement using Oracle update batching. Unlike the
   * single-row insertar, it reads no generated keys, so each VO keeps whatever id it held.
   */
  public void insertar(final Collection<PensionAdmTarifaVO> elementCollection)
      throws ApplicationException {

    OraclePreparedStatement ps = null;
    try {
      final Connection conn = getConnection();

      ps =
          (OraclePreparedStatement) conn.prepareStatement(SQL_INS,
              new String[] { "ID_SOI_PENSION_ADM_TARIFA" });

      // Sets the batch size to the number of elements, so each executeUpdate queues its row. For
      // three VOs, the first two calls only queue their rows, and the third sends all three in one
      // round trip.
      ps.setExecuteBatch(elementCollection.size());

      for (final PensionAdmTarifaVO pensionAdmTarifaVO : elementCollection) {

        bindInsertStatementValues(ps, pensionAdmTarifaVO);

        logger.debug("[OraclePensionAdmTarifaDAO.insertar(Collection<PensionAdmTarifaVO>)]["
            + SQL_INS + "][" + pensionAdmTarifaVO + "]");

        ps.executeUpdate();

      }

      // Sends any rows still queued. After the loop above this is normally none, but the call
      // makes sure nothing stays pending before the statement is closed.
      ps.sendBatch();
    } catch (final SQLException se) {
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      if (ps != null) {
        try {
          ps.close();
        } catch (final SQLException se) {
          logger.warn("Excepci?n al cerrar statement: ", se);
        }
      }
    }
  }

  /**
   * Rewrites every column of the row whose id is in the VO, then returns that same VO. The caller
   * must fill in all fields, audit fields included, because nulls are written as NULL.
   */
  public PensionAdmTarifaVO updateByPK(final PensionAdmTarifaVO pensionAdmTarifaVO)
      throws ApplicationException {

    PreparedStatement ps = null;

    try {
      final Connection conn = getConnection();

      ps = conn.prepareStatement(SQL_UPD_BY_PK);

      bindUpdateStatementValues(ps, pensionAdmTarifaVO);

      // The affected-row count is not checked, so an id that matches no row returns normally, as
      // if the row had been updated.
      ps.executeUpdate();

      logger.debug("[OraclePensionAdmTarifaDAO.updateByPK(PensionAdmTarifaVO)][" + SQL_UPD_BY_PK
          + "][" + pensionAdmTarifaVO + "]");

      return pensionAdmTarifaVO;
    } catch (final SQLException se) {
      logger.error("[ERROR][OraclePensionAdmTarifaDAO.updateByPK(PensionAdmTarifaVO)][" + SQL_UPD_BY_PK
          + "][" + pensionAdmTarifaVO + "]");
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      if (ps != null) {
        try {
          ps.close();
        } catch (final SQLException se) {
          logger.warn("Excepci?n al cerrar statement: ", se);
        }
      }
    }
  }

  /**
   * Uses only the id of the argument. Returns a new VO filled from the matching row, or null when
   * there is none, so callers must check for null.
   */
  public PensionAdmTarifaVO findByPk(final PensionAdmTarifaVO pensionAdmTarifaVO)
      throws ApplicationException {

    PreparedStatement ps = null;
    ResultSet rst = null;
    PensionAdmTarifaVO pensionAdmTarifaVOFound = null;

    try {
      final Connection conn = getConnection();

      ps = conn.prepareStatement(SQL_SEL_BY_PK);

      bindSelectStatementValues(ps, pensionAdmTarifaVO);

      rst = ps.executeQuery();

      // The key is unique, so at most one row is read.
      if (rst.next()) {
        pensionAdmTarifaVOFound = new PensionAdmTarifaVO();

        buildVOForSelects(rst, pensionAdmTarifaVOFound);
      }

      logger.debug("[OraclePensionAdmTarifaDAO.findByPk(PensionAdmTarifaVO)][" + SQL_SEL_BY_PK + "]["
          + pensionAdmTarifaVO + "]");

      return pensionAdmTarifaVOFound;

    } catch (final SQLException se) {
      logger.error("[ERROR][OraclePensionAdmTarifaDAO.findByPk(PensionAdmTarifaVO)][" + SQL_SEL_BY_PK
          + "][" + pensionAdmTarifaVO + "]");
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      if (rst != null) {
        try {
          rst.close();
        } catch (final SQLException se) {
          logger.warn(se);
        }
      }
      if (ps != null) {
        try {
          ps.close();
        } catch (final SQLException se) {
          logger.warn(se);
        }
      }
    }
  }

  /**
   * Returns a new VO for each row with the given administradora id. The list is empty when nothing
   * matches and is never null.
   */
  public Collection<PensionAdmTarifaVO> findConsultarRegistrosPorIdSoiAdministradora(
      final PensionAdmTarifaVO pensionAdmTarifaVO) throws ApplicationException {

    PreparedStatement ps = null;
    ResultSet rst = null;
    // Created before the query, so a result with no rows returns this empty list.
    Collection<PensionAdmTarifaVO> pensionAdmTarifaVOFound = new ArrayList<>();

    try {
      final Connection conn = getConnection();

      ps = conn.prepareStatement(SQL_SEL_CONSULTARREGISTROSPORIDSOIADMINISTRADORA);

      bindSelectStatementConsultarRegistrosPorIdSoiAdministradora(ps, pensionAdmTarifaVO);

      rst = ps.executeQuery();

      while (rst.next()) {
        PensionAdmTarifaVO pensionAdmTarifaVOElement = new PensionAdmTarifaVO();

        buildVOForSelects(rst, pensionAdmTarifaVOElement);

        pensionAdmTarifaVOFound.add(pensionAdmTarifaVOElement);
      }

      logger.debug("[OraclePensionAdmTarifaDAO.findConsultarRegistrosPorIdSoiAdministradora(PensionAdmTarifaVO)]["
          + SQL_SEL_CONSULTARREGISTROSPORIDSOIADMINISTRADORA + "][" + pensionAdmTarifaVO + "]");

      return pensionAdmTarifaVOFound;

    } catch (final SQLException se) {
      logger.error("[ERROR][OraclePensionAdmTarifaDAO.findConsultarRegistrosPorIdSoiAdministradora(PensionAdmTarifaVO)]["
          + SQL_SEL_CONSULTARREGISTROSPORIDSOIADMINISTRADORA + "][" + pensionAdmTarifaVO + "]");
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      if (rst != null) {
        try {
          rst.close();
        } catch (final SQLException se) {
          logger.warn(se);
        }
      }
      if (ps != null) {
        try {
          ps.close();
        } catch (final SQLException se) {
          logger.warn(se);
        }
      }
    }
  }

  /**
   * Binds the administradora id for SQL_SEL_CONSULTARREGISTROSPORIDSOIADMINISTRADORA. The value is
   * unboxed into setIntAtName, so a null id throws NullPointerException instead of matching
   * nothing.
   */
  private void bindSelectStatementConsultarRegistrosPorIdSoiAdministradora(
      final PreparedStatement ps, final PensionAdmTarifaVO pensionAdmTarifaVO) throws SQLException {

    final OraclePreparedStatement stm = (OraclePreparedStatement) ps;

    stm.setIntAtName("idSoiAdministradora", pensionAdmTarifaVO.getIdSoiAdministradora());

  }
}
