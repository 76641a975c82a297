/*
 * Reads and writes SEG_TKN_ACTIVACION rows over a Connection supplied at construction, binding
 * every value by name through OraclePreparedStatement. The write paths copy six token columns from
 * a TknActivacionVO; update also binds the key, and insert takes the key from SEQ_SEG_USUARIO and
 * copies it back into the VO. Both read paths inner-join SOI_APORTANTE_USUARIO and fill VOs
 * through buildVOForSelects, so the column aliases in both SELECT strings must stay identical to
 * the names that method reads. SQLExceptions are rethrown as SystemException with the general
 * system code, and close failures in finally blocks are only logged.
 */
package com.welvenex.seg.biz.dao;

import com.welvenex.seg.biz.model.TknActivacionVO;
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
 * DAO for activation tokens; each public method opens and closes its own statement but leaves the
 * shared connection open.
 */
public final class OracleTknActivacionDAO extends CommonDAO {

  private static final Logger logger = Logger.getLogger(OracleTknActivacionDAO.class.getName());

  /**
   * The key column is filled by SEQ_SEG_USUARIO.NEXTVAL inside the statement, so there is no
   * :idSegTknActivacion parameter here; callers learn the new key only through the generated-keys
   * request in insertar.
   */
  private static final String SQL_INS = "INSERT INTO SEG_TKN_ACTIVACION "
      + "(CAUSA_FIN_VIGENCIA, VIGENTE, FCA_FIN_VIGENCIA, FCA_INICIO_VIGENCIA, "
      + "ID_SOI_APORTANTE_USUARIO, TOKEN, ID_SEG_TKN_ACTIVACION) VALUES (:causaFinVigencia, "
      + ":vigente, :fcaFinVigencia, :fcaInicioVigencia, :idSoiAportanteUsuario, :token, "
      + "SEQ_SEG_USUARIO.NEXTVAL)";

  /**
   * Every non-key column is overwritten, so a VO field left null clears that column in the row
   * rather than keeping its stored value.
   */
  private static final String SQL_UPD_BY_PK = "UPDATE SEG_TKN_ACTIVACION SET "
      + "CAUSA_FIN_VIGENCIA = :causaFinVigencia, VIGENTE = :vigente, FCA_FIN_VIGENCIA = "
      + ":fcaFinVigencia, FCA_INICIO_VIGENCIA = :fcaInicioVigencia, ID_SOI_APORTANTE_USUARIO = "
      + ":idSoiAportanteUsuario, TOKEN = :token WHERE ID_SEG_TKN_ACTIVACION = :idSegTknActivacion";

  /**
   * Inner join on ID_SOI_APORTANTE_USUARIO, so a token whose user row is missing is not found.
   * User-table columns that clash with token columns get a "1" suffix (causaFinVigencia1,
   * vigente1, idSoiAportanteUsuario1) so buildVOForSelects can read both sets by alias.
   */
  private static final String SQL_SEL_BY_PK = "SELECT SEG_TKN_ACTIVACION.CAUSA_FIN_VIGENCIA "
      + "causaFinVigencia, SEG_TKN_ACTIVACION.VIGENTE vigente, "
      + "SEG_TKN_ACTIVACION.FCA_FIN_VIGENCIA fcaFinVigencia, "
      + "SEG_TKN_ACTIVACION.FCA_INICIO_VIGENCIA fcaInicioVigencia, "
      + "SEG_TKN_ACTIVACION.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario, "
      + "SEG_TKN_ACTIVACION.TOKEN token, SEG_TKN_ACTIVACION.ID_SEG_TKN_ACTIVACION "
      + "idSegTknActivacion, SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante, "
      + "SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, "
      + "SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular, "
      + "SOI_APORTANTE_USUARIO.CORREO correo, SOI_APORTANTE_USUARIO.CELULAR celular, "
      + "SOI_APORTANTE_USUARIO.EXTENSION extension, SOI_APORTANTE_USUARIO.TELEFONO telefono, "
      + "SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio, "
      + "SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia1, "
      + "SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, "
      + "SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "
      + "SOI_APORTANTE_USUARIO.VIGENTE vigente1, "
      + "SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol, "
      + "SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario, "
      + "SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante, "
      + "SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario1 "
      + "FROM SEG_TKN_ACTIVACION, SOI_APORTANTE_USUARIO "
      + "WHERE SEG_TKN_ACTIVACION.ID_SOI_APORTANTE_USUARIO = "
      + "SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO "
      + "AND SEG_TKN_ACTIVACION.ID_SEG_TKN_ACTIVACION = :idSegTknActivacion ";

  /**
   * Same projection and join as SQL_SEL_BY_PK, filtered by token text and validity flag instead of
   * key; several rows can match, hence the collection result.
   */
  private static final String SQL_SEL_CONSULTARTOKENPORTOKENGENERADO =
      "SELECT SEG_TKN_ACTIVACION.CAUSA_FIN_VIGENCIA "
          + "causaFinVigencia, SEG_TKN_ACTIVACION.VIGENTE vigente, "
          + "SEG_TKN_ACTIVACION.FCA_FIN_VIGENCIA fcaFinVigencia, "
          + "SEG_TKN_ACTIVACION.FCA_INICIO_VIGENCIA fcaInicioVigencia, "
          + "SEG_TKN_ACTIVACION.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario, "
          + "SEG_TKN_ACTIVACION.TOKEN token, SEG_TKN_ACTIVACION.ID_SEG_TKN_ACTIVACION "
          + "idSegTknActivacion, SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante, "
          + "SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, "
          + "SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular, "
          + "SOI_APORTANTE_USUARIO.CORREO correo, SOI_APORTANTE_USUARIO.CELULAR celular, "
          + "SOI_APORTANTE_USUARIO.EXTENSION extension, SOI_APORTANTE_USUARIO.TELEFONO telefono, "
          + "SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio, "
          + "SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia1, "
          + "SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, "
          + "SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "
          + "SOI_APORTANTE_USUARIO.VIGENTE vigente1, "
          + "SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol, "
          + "SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario, "
          + "SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante, "
          + "SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario1 "
          + "FROM SEG_TKN_ACTIVACION, SOI_APORTANTE_USUARIO "
          + "WHERE SEG_TKN_ACTIVACION.ID_SOI_APORTANTE_USUARIO = "
          + "SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO "
          + "AND SEG_TKN_ACTIVACION.TOKEN = :PToken AND SEG_TKN_ACTIVACION.VIGENTE = :PVigente ";

  /**
   * The connection goes to CommonDAO and comes back through getConnection(); no method in this
   * class closes it, so the caller owns its lifetime and transaction.
   */
  public OracleTknActivacionDAO(Connection conn) {
    super(conn);
  }

  /**
   * Binds the six named parameters of SQL_INS. The cast needs ps to come from an Oracle driver
   * connection, otherwise it throws ClassCastException. Each null field is bound as a typed SQL
   * NULL, because the primitive-style setters cannot take null.
   */
  private void bindInsertStatementValues(PreparedStatement ps, TknActivacionVO tknActivacionVO)
      throws SQLException {
    OraclePreparedStatement stm = (OraclePreparedStatement) ps;
    if (tknActivacionVO.getCausaFinVigencia() != null) {
      // The reason text is stored upper-cased, e.g. "expirado" is written as "EXPIRADO"; reads
      // return it as stored, not as the caller first gave it.
      stm.setStringAtName("causaFinVigencia", tknActivacionVO.getCausaFinVigencia().toUpperCase());
    } else {
      stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
    }
    if (tknActivacionVO.getVigente() != null) {
      stm.setIntAtName("vigente", tknActivacionVO.getVigente());
    } else {
      stm.setNullAtName("vigente", Types.NUMERIC);
    }
    if (tknActivacionVO.getFcaFinVigencia() != null) {
      stm.setTimestampAtName("fcaFinVigencia",
          CalendarConverter.getSqlTimestampFromCalendar(tknActivacionVO.getFcaFinVigencia()));
    } else {
      stm.setNullAtName("fcaFinVigencia", Types.TIMESTAMP);
    }
    if (tknActivacionVO.getFcaInicioVigencia() != null) {
      stm.setTimestampAtName("fcaInicioVigencia",
          CalendarConverter.getSqlTimestampFromCalendar(tknActivacionVO.getFcaInicioVigencia()));
    } else {
      stm.setNullAtName("fcaInicioVigencia", Types.TIMESTAMP);
    }
    if (tknActivacionVO.getIdSoiAportanteUsuario() != null) {
      stm.setLongAtName("idSoiAportanteUsuario", tknActivacionVO.getIdSoiAportanteUsuario());
    } else {
      stm.setNullAtName("idSoiAportanteUsuario", Types.NUMERIC);
    }
    if (tknActivacionVO.getToken() != null) {
      stm.setStringAtName("token", tknActivacionVO.getToken());
    } else {
      stm.setNullAtName("token", Types.VARCHAR);
    }
  }

  /**
   * Same bindings as the insert plus the key for the WHERE clause. A null key binds NULL, and "=
   * NULL" matches no row in SQL, so nothing is updated.
   */
  private void bindUpdateStatementValues(PreparedStatement ps, TknActivacionVO tknActivacionVO)
      throws SQLException {
    OraclePreparedStatement stm = (OraclePreparedStatement) ps;
    if (tknActivacionVO.getCausaFinVigencia() != null) {
      stm.setStringAtName("causaFinVigencia", tknActivacionVO.getCausaFinVigencia().toUpperCase());
    } else {
      stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
    }
    if (tknActivacionVO.getVigente() != null) {
      stm.setIntAtName("vigente", tknActivacionVO.getVigente());
    } else {
      stm.setNullAtName("vigente", Types.NUMERIC);
    }
    if (tknActivacionVO.getFcaFinVigencia() != null) {
      stm.setTimestampAtName("fcaFinVigencia",
          CalendarConverter.getSqlTimestampFromCalendar(tknActivacionVO.getFcaFinVigencia()));
    } else {
      stm.setNullAtName("fcaFinVigencia", Types.TIMESTAMP);
    }
    if (tknActivacionVO.getFcaInicioVigencia() != null) {
      stm.setTimestampAtName("fcaInicioVigencia",
          CalendarConverter.getSqlTimestampFromCalendar(tknActivacionVO.getFcaInicioVigencia()));
    } else {
      stm.setNullAtName("fcaInicioVigencia", Types.TIMESTAMP);
    }
    if (tknActivacionVO.getIdSoiAportanteUsuario() != null) {
      stm.setLongAtName("idSoiAportanteUsuario", tknActivacionVO.getIdSoiAportanteUsuario());
    } else {
      stm.setNullAtName("idSoiAportanteUsuario", Types.NUMERIC);
    }
    if (tknActivacionVO.getToken() != null) {
      stm.setStringAtName("token", tknActivacionVO.getToken());
    } else {
      stm.setNullAtName("token", Types.VARCHAR);
    }
    if (tknActivacionVO.getIdSegTknActivacion() != null) {
      stm.setLongAtName("idSegTknActivacion", tknActivacionVO.getIdSegTknActivacion());
    } else {
      stm.setNullAtName("idSegTknActivacion", Types.NUMERIC);
    }
  }

  /**
   * Binds only the key. getIdSegTknActivacion() is unboxed to long, so a VO with a null key throws
   * NullPointerException before the query runs.
   */
  private void bindSelectStatementValues(PreparedStatement ps, TknActivacionVO tknActivacionVO)
      throws SQLException {
    OraclePreparedStatement stm = (OraclePreparedStatement) ps;
    stm.setLongAtName("idSegTknActivacion", tknActivacionVO.getIdSegTknActivacion());
  }

  /**
   * Copies one joined row into the VO by column alias. String and timestamp columns are set only
   * when non-null, leaving the VO's existing value otherwise. Numeric columns go through
   * getInt/getLong, which return 0 for SQL NULL, so a NULL vigente or idMunicipio arrives as 0 and
   * cannot be told apart from a stored 0.
   */
  private void buildVOForSelects(ResultSet rst, TknActivacionVO tknActivacionVO)
      throws SQLException {
    if (rst.getString("causaFinVigencia") != null) {
      tknActivacionVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
    }
    tknActivacionVO.setVigente(rst.getInt("vigente"));
    if (rst.getTimestamp("fcaFinVigencia") != null) {
      tknActivacionVO.setFcaFinVigencia(
          CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fcaFinVigencia")));
    }
    if (rst.getTimestamp("fcaInicioVigencia") != null) {
      tknActivacionVO.setFcaInicioVigencia(
          CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fcaInicioVigencia")));
    }
    tknActivacionVO.setIdSoiAportanteUsuario(rst.getLong("idSoiAportanteUsuario"));
    if (rst.getString("token") != null) {
      tknActivacionVO.setToken(rst.getString("token"));
    }
    // Reads the key back from the row, so the returned VO carries it even though the caller
    // already supplied it for the lookup.
    tknActivacionVO.setIdSegTknActivacion(rst.getLong("idSegTknActivacion"));
    tknActivacionVO.setEstadoUsuarioAportante(rst.getInt("estadoUsuarioAportante"));
    if (rst.getTimestamp("fcaUltimoIngreso") != null) {
      tknActivacionVO.setFcaUltimoIngreso(
          CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fcaUltimoIngreso")));
    }
    tknActivacionVO.setInfoCorreoCelular(rst.getInt("infoCorreoCelular"));
    if (rst.getString("correo") != null) {
      tknActivacionVO.setCorreo(rst.getString("correo"));
    }
    if (rst.getString("celular") != null) {
      tknActivacionVO.setCelular(rst.getString("celular"));
    }
    if (rst.getString("extension") != null) {
      tknActivacionVO.setExtension(rst.getString("extension"));
    }
    if (rst.getString("telefono") != null) {
      tknActivacionVO.setTelefono(rst.getString("telefono"));
    }
    tknActivacionVO.setIdMunicipio(rst.getLong("idMunicipio"));
    if (rst.getString("causaFinVigencia1") != null) {
      tknActivacionVO.setCausaFinVigencia1(rst.getString("causaFinVigencia1"));
    }
    if (rst.getTimestamp("fechaFinVigencia") != null) {
      tknActivacionVO.setFechaFinVigencia(
          CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
    }
    if (rst.getTimestamp("fechaInicioVigencia") != null) {
      tknActivacionVO.setFechaInicioVigencia(
          CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
    }
    tknActivacionVO.setVigente1(rst.getInt("vigente1"));
    tknActivacionVO.setIdSegRol(rst.getLong("idSegRol"));
    tknActivacionVO.setIdSegUsuario(rst.getLong("idSegUsuario"));
    tknActivacionVO.setIdSoiAportante(rst.getLong("idSoiAportante"));
    tknActivacionVO.setIdSoiAportanteUsuario1(rst.getLong("idSoiAportanteUsuario1"));
  }

  /**
   * Inserts one row and returns the same VO instance with its new key set.
   */
  public TknActivacionVO insertar(TknActivacionVO tknActivacionVO) throws ApplicationException {
    PreparedStatement ps = null;
    ResultSet rst = null;
    try {
      Connection conn = getConnection();
      // Naming ID_SEG_TKN_ACTIVACION asks the driver to return the value the sequence put in that
      // column, which getGeneratedKeys then exposes as column 1.
      ps = conn.prepareStatement(SQL_INS, new String[] {"ID_SEG_TKN_ACTIVACION"});
      bindInsertStatementValues(ps, tknActivacionVO);
      ps.executeUpdate();
      rst = ps.getGeneratedKeys();
      // If the driver returns no key row, the VO keeps whatever key it held before the call.
      if (rst.next()) {
        tknActivacionVO.setIdSegTknActivacion(rst.getLong(1));
      }
      // Logged after the key is set, so the debug line shows the VO including its new id.
      logger.debug(
          "[OracleTknActivacionDAO.insertar(TknActivacionVO)][" + SQL_INS + "][" + tknActivacionVO
              + "]");
    } catch (SQLException se) {
      logger.error(
          "[ERROR][OracleTknActivacionDAO.insertar(TknActivacionVO)][" + SQL_INS + "]["
              + tknActivacionVO + "]", se);
      // The SQLException is wrapped as the cause, so the driver error survives in the
      // SystemException chain.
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
    return tknActivacionVO;
  }

  /**
   * Inserts every VO in one Oracle-style batch. Unlike the single insert, it does not read
   * generated keys back into the VOs, and on failure it throws without logging an error line
   * first.
   */
  public void insertar(Collection<TknActivacionVO> elementCollection) throws ApplicationException {
    OraclePreparedStatement ps = null;
    try {
      Connection conn = getConnection();
      ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS,
          new String[] {"ID_SEG_TKN_ACTIVACION"});
      // With the batch size set to the collection size, each executeUpdate queues a row and the
      // driver sends them all on the last call. For example, with 3 VOs the third executeUpdate
      // sends all three rows.
      ps.setExecuteBatch(elementCollection.size());
      for (TknActivacionVO tknActivacionVO : elementCollection) {
        // The same statement is rebound for each element; every named parameter is set on each
        // pass, so no value carries over from the previous VO.
        bindInsertStatementValues(ps, tknActivacionVO);
        logger.debug(
            "[OracleTknActivacionDAO.insertar(Collection<TknActivacionVO>)][" + SQL_INS + "]["
                + tknActivacionVO + "]");
        ps.executeUpdate();
      }
      // Flushes any rows still queued, so they are not left unsent if the driver has not already
      // sent them.
      ps.sendBatch();
    } catch (SQLException se) {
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
   * Rewrites all non-key columns of the row whose key is in the VO and returns the same instance
   * unchanged. The row count from executeUpdate is discarded, so the result looks the same whether
   * one row or none changed.
   */
  public TknActivacionVO updateByPK(TknActivacionVO tknActivacionVO) throws ApplicationException {
    PreparedStatement ps = null;
    try {
      Connection conn = getConnection();
      ps = conn.prepareStatement(SQL_UPD_BY_PK);
      bindUpdateStatementValues(ps, tknActivacionVO);
      ps.executeUpdate();
      logger.debug(
          "[OracleTknActivacionDAO.updateByPK(TknActivacionVO)][" + SQL_UPD_BY_PK + "]["
              + tknActivacionVO + "]");
    } catch (SQLException se) {
      logger.error(
          "[ERROR][OracleTknActivacionDAO.updateByPK(TknActivacionVO)][" + SQL_UPD_BY_PK + "]["
              + tknActivacionVO + "]", se);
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
    return tknActivacionVO;
  }

  /**
   * Returns a new VO built from the first row found, or null when no row matches. Only the key of
   * the argument is read, and the argument itself is not modified.
   */
  public TknActivacionVO findByPk(TknActivacionVO tknActivacionVO) throws ApplicationException {
    PreparedStatement ps = null;
    ResultSet rst = null;
    TknActivacionVO tknActivacionVOFound = null;
    try {
      Connection conn = getConnection();
      ps = conn.prepareStatement(SQL_SEL_BY_PK);
      bindSelectStatementValues(ps, tknActivacionVO);
      rst = ps.executeQuery();
      // The key is unique in the token table, so at most one row is expected; any further rows
      // would be ignored.
      if (rst.next()) {
        tknActivacionVOFound = new TknActivacionVO();
        buildVOForSelects(rst, tknActivacionVOFound);
      }
      logger.debug(
          "[OracleTknActivacionDAO.findByPk(TknActivacionVO)][" + SQL_SEL_BY_PK + "]["
              + tknActivacionVO + "]");
    } catch (SQLException se) {
      logger.error(
          "[ERROR][OracleTknActivacionDAO.findByPk(TknActivacionVO)][" + SQL_SEL_BY_PK + "]["
              + tknActivacionVO + "]", se);
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      if (rst != null) {
        try {
          rst.close();
        } catch (SQLException se) {
          // Unlike insertar, close failures here log only the exception, without a message prefix.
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
    return tknActivacionVOFound;
  }

  /**
   * Returns every joined row whose token equals the VO's token and whose validity flag equals its
   * vigente. The list is empty, never null, when nothing matches.
   */
  public Collection<TknActivacionVO> findconsultarTokenPorTokenGenerado(
      TknActivacionVO tknActivacionVO) throws ApplicationException {
    PreparedStatement ps = null;
    ResultSet rst = null;
    // Created before the query so that an empty list, not null, is returned when there are no
    // rows.
    Collection<TknActivacionVO> tknActivacionVOFound = new ArrayList<>();
    try {
      Connection conn = getConnection();
      ps = conn.prepareStatement(SQL_SEL_CONSULTARTOKENPORTOKENGENERADO);
      bindSelectStatementconsultarTokenPorTokenGenerado(ps, tknActivacionVO);
      rst = ps.executeQuery();
      // Each row gets a fresh VO, so a null column in one row never takes over a value from a
      // previous row.
      while (rst.next()) {
        TknActivacionVO tknActivacionVOElement = new TknActivacionVO();
        buildVOForSelects(rst, tknActivacionVOElement);
        tknActivacionVOFound.add(tknActivacionVOElement);
      }
      logger.debug(
          "[OracleTknActivacionDAO.findconsultarTokenPorTokenGenerado(TknActivacionVO)]["
              + SQL_SEL_CONSULTARTOKENPORTOKENGENERADO + "]" + "[" + tknActivacionVO + "]");
    } catch (SQLException se) {
      logger.error(
          "[ERROR][OracleTknActivacionDAO.findconsultarTokenPorTokenGenerado(TknActivacionVO)]["
              + SQL_SEL_CONSULTARTOKENPORTOKENGENERADO + "]" + "[" + tknActivacionVO + "]", se);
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
    return tknActivacionVOFound;
  }

  /**
   * Binds the token text and validity flag. A null vigente throws NullPointerException on
   * unboxing. A null token is bound as NULL, and "TOKEN = NULL" matches no row, so the search
   * returns an empty list.
   */
  private void bindSelectStatementconsultarTokenPorTokenGenerado(PreparedStatement ps,
      TknActivacionVO tknActivacionVO) throws SQLException {
    OraclePreparedStatement stm = (OraclePreparedStatement) ps;
    stm.setStringAtName("PToken", tknActivacionVO.getToken());
    stm.setIntAtName("PVigente", tknActivacionVO.getVigente());
  }
}
