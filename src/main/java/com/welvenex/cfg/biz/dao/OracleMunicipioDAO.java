/*
 * Reads and writes rows of the SOI_MUNICIPIO table through an Oracle JDBC connection handed to the
 * base class, binding values by name with Oracle's named-parameter extension. Each public method
 * prepares one SQL constant, fills it through a matching private bind method and executes it.
 * Query results are turned into MunicipioVO objects by buildVOForSelects. Every query joins
 * SOI_DEPARTAMENTO to add the department's vigente flag and display name, and sorts by
 * municipality display name, department display name, then name. Inserts and updates upper-case
 * every text column and draw the new key from SEQ_SOI_MUNICIPIO. Each SQLException is rethrown as
 * a SystemException with a general code.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.MunicipioVO;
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
 * This class is a facade for the < SOI_MUNICIPIO > table <br>
 */
public class OracleMunicipioDAO extends CommonDAO {
  
  /**
   * Shared by all instances; each method logs its SQL text and the VO's toString at debug level
   * after a successful run, and at error level before wrapping a failure, except the batch insert,
   * which does not log failures.
   */
  private static final Logger logger = Logger.getLogger(OracleMunicipioDAO.class.getName());

  /**
   * Creates new instance passing the given JDBC connection.
   * 
   * 
   * @param conn The JDBC connection.
   *  
   */
  public OracleMunicipioDAO(Connection conn) {
    // The connection is passed to the base class; every method below obtains it again through
    // getConnection() and never closes it, so opening, committing and closing stay with whoever
    // created this DAO.
    super(conn);
  }

  /**
   * The insert statement for this table.
   */
  private static final String SQL_INS = "INSERT"
                         + " INTO SOI_MUNICIPIO"
                         + " ("
                         + "CAUSA_FIN_VIGENCIA,"
                         + " FECHA_FIN_VIGENCIA,"
                         + " FECHA_INICIO_VIGENCIA,"
                         + " VIGENTE,"
                         + " NOMBRE_MOSTRAR,"
                         + " NOMBRE,"
                         + " CODIGO,"
                         + " ID_SOI_DEPARTAMENTO,"
                         + " ID_SOI_MUNICIPIO"
                         + ")"
                         + " VALUES "
                         + "("
                         + ":causaFinVigencia,"
                         + " :fechaFinVigencia,"
                         + " :fechaInicioVigencia,"
                         + " :vigente,"
                         + " :nombreMostrar,"
                         + " :nombre,"
                         + " :codigo,"
                         + " :idSoiDepartamento,"
                         + " SEQ_SOI_MUNICIPIO.NEXTVAL"
                         + ")";

  /**
   * Sets the values of the statement.
   * 
   * 
   * @param ps The <CODE>PreparedStatement</CODE>.
   * 
   * @param municipioVO A <CODE>MunicipioVO</CODE> with the values to use.
   * 
   * @throws SQLException If a problem is found in JDBC layer.
   */
  private void bindInsertStatementValues(PreparedStatement ps, MunicipioVO municipioVO) throws SQLException {

    // The named-parameter setters exist only on OraclePreparedStatement, so the statement must
    // come from an Oracle driver; any other statement type fails this cast with a
    // ClassCastException, which the SQLException handlers in the callers do not catch.
    OraclePreparedStatement stm = (OraclePreparedStatement) ps;

    // Text columns are stored upper-cased, so "Medellín" is written as "MEDELLÍN"; the VO itself
    // keeps the caller's casing, since only the bound value is converted.
    if (municipioVO.getCausaFinVigencia() != null) {
        stm.setStringAtName("causaFinVigencia", municipioVO.getCausaFinVigencia().toUpperCase());
      } else {
        stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
      }
    // A null Calendar becomes SQL NULL; otherwise CalendarConverter turns it into a
    // java.sql.Timestamp for the column.
    if (municipioVO.getFechaFinVigencia() != null) {
        stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(municipioVO.getFechaFinVigencia()));
      } else {
        stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
      }
    if (municipioVO.getFechaInicioVigencia() != null) {
        stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(municipioVO.getFechaInicioVigencia()));
      } else {
        stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
      }
    // vigente is an object value here because it is compared with null; when present it is unboxed
    // and bound as an int, and when absent it is bound as NUMERIC NULL.
    if (municipioVO.getVigente() != null) {
        stm.setIntAtName("vigente", municipioVO.getVigente());
      } else {
        stm.setNullAtName("vigente", Types.NUMERIC);
      }
    if (municipioVO.getNombreMostrar() != null) {
        stm.setStringAtName("nombreMostrar", municipioVO.getNombreMostrar().toUpperCase());
      } else {
        stm.setNullAtName("nombreMostrar", Types.VARCHAR);
      }
    if (municipioVO.getNombre() != null) {
        stm.setStringAtName("nombre", municipioVO.getNombre().toUpperCase());
      } else {
        stm.setNullAtName("nombre", Types.VARCHAR);
      }
    if (municipioVO.getCodigo() != null) {
        stm.setStringAtName("codigo", municipioVO.getCodigo().toUpperCase());
      } else {
        stm.setNullAtName("codigo", Types.VARCHAR);
      }
    // The department id must match an existing SOI_DEPARTAMENTO row for the new municipality to
    // appear in any query of this class, because every select joins on this column.
    if (municipioVO.getIdSoiDepartamento() != null) {
        stm.setIntAtName("idSoiDepartamento", municipioVO.getIdSoiDepartamento());
      } else {
        stm.setNullAtName("idSoiDepartamento", Types.NUMERIC);
      }
  }

  /**
   * The update statement for this table.
   */
  private static final String SQL_UPD_BY_PK = "UPDATE"
                         + " SOI_MUNICIPIO"
                         + " SET"
                         + " CAUSA_FIN_VIGENCIA = :causaFinVigencia,"
                         + " FECHA_FIN_VIGENCIA = :fechaFinVigencia,"
                         + " FECHA_INICIO_VIGENCIA = :fechaInicioVigencia,"
                         + " VIGENTE = :vigente,"
                         + " NOMBRE_MOSTRAR = :nombreMostrar,"
                         + " NOMBRE = :nombre,"
                         + " CODIGO = :codigo,"
                         + " ID_SOI_DEPARTAMENTO = :idSoiDepartamento"
                         + " WHERE"
                         + " ID_SOI_MUNICIPIO = :idSoiMunicipio";

  /**
   * Sets the values of the statement.
   * 
   * 
   * @param ps The <CODE>PreparedStatement</CODE>.
   * 
   * @param municipioVO A <CODE>MunicipioVO</CODE> with the values to use.
   * 
   * @throws SQLException If a problem is found in JDBC layer.
   */
  private void bindUpdateStatementValues(PreparedStatement ps, MunicipioVO municipioVO) throws SQLException {

    // Binds the same eight columns as the insert, with the same upper-casing and null handling,
    // plus the key used in the WHERE clause. A null VO field therefore clears its column rather
    // than leaving it unchanged.
    OraclePreparedStatement stm = (OraclePreparedStatement) ps;

    if (municipioVO.getCausaFinVigencia() != null) {
        stm.setStringAtName("causaFinVigencia", municipioVO.getCausaFinVigencia().toUpperCase());
      } else {
        stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
      }
    if (municipioVO.getFechaFinVigencia() != null) {
        stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(municipioVO.getFechaFinVigencia()));
      } else {
        stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
      }
    if (municipioVO.getFechaInicioVigencia() != null) {
        stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(municipioVO.getFechaInicioVigencia()));
      } else {
        stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
      }
    if (municipioVO.getVigente() != null) {
        stm.setIntAtName("vigente", municipioVO.getVigente());
      } else {
        stm.setNullAtName("vigente", Types.NUMERIC);
      }
    if (municipioVO.getNombreMostrar() != null) {
        stm.setStringAtName("nombreMostrar", municipioVO.getNombreMostrar().toUpperCase());
      } else {
        stm.setNullAtName("nombreMostrar", Types.VARCHAR);
      }
    if (municipioVO.getNombre() != null) {
        stm.setStringAtName("nombre", municipioVO.getNombre().toUpperCase());
      } else {
        stm.setNullAtName("nombre", Types.VARCHAR);
      }
    if (municipioVO.getCodigo() != null) {
        stm.setStringAtName("codigo", municipioVO.getCodigo().toUpperCase());
      } else {
        stm.setNullAtName("codigo", Types.VARCHAR);
      }
    if (municipioVO.getIdSoiDepartamento() != null) {
        stm.setIntAtName("idSoiDepartamento", municipioVO.getIdSoiDepartamento());
      } else {
        stm.setNullAtName("idSoiDepartamento", Types.NUMERIC);
      }
    // A null id binds NULL, and "ID_SOI_MUNICIPIO = NULL" matches no row, so the update silently
    // changes nothing.
    if (municipioVO.getIdSoiMunicipio() != null) {
        stm.setLongAtName("idSoiMunicipio", municipioVO.getIdSoiMunicipio());
      } else {
        stm.setNullAtName("idSoiMunicipio", Types.NUMERIC);
      }
  }

  /**
   * The select statement from this table.
   */
  private static final String SQL_SEL_BY_PK = "SELECT"
                         + " SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia,"
                         + " SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia,"
                         + " SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia,"
                         + " SOI_MUNICIPIO.VIGENTE vigente,"
                         + " SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar,"
                         + " SOI_MUNICIPIO.NOMBRE nombre,"
                         + " SOI_MUNICIPIO.CODIGO codigo,"
                         + " SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento,"
                         + " SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio,"
                         + " SOI_DEPARTAMENTO.VIGENTE vigenteDepartamento,"
                         + " SOI_DEPARTAMENTO.NOMBRE_MOSTRAR nombreMostrarDepto"
                         + " FROM"
                         + " SOI_MUNICIPIO,"
                         + " SOI_DEPARTAMENTO"
                         + " WHERE"
                         + " SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO = SOI_DEPARTAMENTO.ID_SOI_DEPARTAMENTO"
                         + " AND SOI_MUNICIPIO.ID_SOI_MUNICIPIO = :idSoiMunicipio"
                         + " ORDER BY nombreMostrar, nombreMostrarDepto, nombre";

   /**
   * The select statement from this table.
   */
  private static final String SQL_SEL_TODOSLOSMUNICIPIOSVIGENTES = "SELECT"
                         + " SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia,"
                         + " SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia,"
                         + " SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia,"
                         + " SOI_MUNICIPIO.VIGENTE vigente,"
                         + " SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar,"
                         + " SOI_MUNICIPIO.NOMBRE nombre,"
                         + " SOI_MUNICIPIO.CODIGO codigo,"
                         + " SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento,"
                         + " SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio,"
                         + " SOI_DEPARTAMENTO.VIGENTE vigenteDepartamento,"
                         + " SOI_DEPARTAMENTO.NOMBRE_MOSTRAR nombreMostrarDepto"
                         + " FROM"
                         + " SOI_MUNICIPIO,"
                         + " SOI_DEPARTAMENTO"
                         + " WHERE"
                         + " SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO = SOI_DEPARTAMENTO.ID_SOI_DEPARTAMENTO"
                         + " AND SOI_MUNICIPIO.VIGENTE = :vigente"
                         + " ORDER BY nombreMostrar, nombreMostrarDepto, nombre";
  
  /**
  * The select statement from this table.
  */
 private static final String SQL_SEL_CONSULTARMUNICIPIOSDEPARAMENTOSVIGENTES = "SELECT"
                        + " SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia,"
                        + " SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia,"
                        + " SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia,"
                        + " SOI_MUNICIPIO.VIGENTE vigente,"
                        + " SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar,"
                        + " SOI_MUNICIPIO.NOMBRE nombre,"
                        + " SOI_MUNICIPIO.CODIGO codigo,"
                        + " SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento,"
                        + " SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio,"
                        + " SOI_DEPARTAMENTO.VIGENTE vigenteDepartamento,"
                        + " SOI_DEPARTAMENTO.NOMBRE_MOSTRAR nombreMostrarDepto"
                        + " FROM"
                        + " SOI_MUNICIPIO,"
                        + " SOI_DEPARTAMENTO"
                        + " WHERE"
                        + " SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO = SOI_DEPARTAMENTO.ID_SOI_DEPARTAMENTO"
                        + " AND SOI_MUNICIPIO.VIGENTE = :vigente"
                        + " AND SOI_DEPARTAMENTO.VIGENTE = :vigenteDepartamento"
                        + " AND SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO = :idSoiDepartamento"
                        + " ORDER BY nombreMostrar, nombreMostrarDepto, nombre";

  /**
  * The select statement from this table.
  */
 private static final String SQL_SEL_CONSULTARMUNICIPIOSPORVIGENCIAYCODIGO = "SELECT"
                        + " SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia,"
                        + " SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia,"
                        + " SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia,"
                        + " SOI_MUNICIPIO.VIGENTE vigente,"
                        + " SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar,"
                        + " SOI_MUNICIPIO.NOMBRE nombre,"
                        + " SOI_MUNICIPIO.CODIGO codigo,"
                        + " SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento,"
                        + " SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio,"
                        + " SOI_DEPARTAMENTO.VIGENTE vigenteDepartamento,"
                        + " SOI_DEPARTAMENTO.NOMBRE_MOSTRAR nombreMostrarDepto"
                        + " FROM"
                        + " SOI_MUNICIPIO,"
                        + " SOI_DEPARTAMENTO"
                        + " WHERE"
                        + " SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO = SOI_DEPARTAMENTO.ID_SOI_DEPARTAMENTO"
                        + " AND SOI_MUNICIPIO.VIGENTE = :vigente"
                        + " AND SOI_MUNICIPIO.CODIGO = :codigo"
                        + " AND SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO=:idSoiDepartamento"
                        + " ORDER BY nombreMostrar, nombreMostrarDepto, nombre";
  
  /**
   * Sets the values of the statement.
   * 
   * 
   * @param ps The <CODE>PreparedStatement</CODE>.
   * 
   * @param municipioVO A <CODE>MunicipioVO</CODE> with the values to use.
   * 
   * @throws SQLException If a problem is found in JDBC layer.
   */
  private void bindSelectStatementValues(PreparedStatement ps, MunicipioVO municipioVO) throws SQLException {

    // Only the primary key is bound for the lookup by key.
    OraclePreparedStatement stm = (OraclePreparedStatement) ps;

    // getIdSoiMunicipio() returns an object, which is unboxed to a long here; a VO without an id
    // throws a NullPointerException before the query runs.
    stm.setLongAtName("idSoiMunicipio", municipioVO.getIdSoiMunicipio());
  }

  /**
   * Copies one result row into the given VO, reading columns by the aliases declared in the select
   * constants, so every select used with it must expose all eleven aliases. Text and timestamp
   * fields are set only when the column is not NULL, leaving the VO's own value in place
   * otherwise.
   */
  private void buildVOForSelects(ResultSet rst, MunicipioVO municipioVO) throws SQLException {

    if (rst.getString("causaFinVigencia") != null) {
        municipioVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
      }
    // Each timestamp is read twice, once for the null test and once for the conversion back to a
    // Calendar.
    if (rst.getTimestamp("fechaFinVigencia") != null) {
        municipioVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
      }
    if (rst.getTimestamp("fechaInicioVigencia") != null) {
        municipioVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
      }
    // ResultSet.getInt returns 0 for SQL NULL, so a row with VIGENTE NULL yields vigente 0, not
    // null; the same holds for the department id and the department's vigente flag.
    municipioVO.setVigente(rst.getInt("vigente"));
    if (rst.getString("nombreMostrar") != null) {
        municipioVO.setNombreMostrar(rst.getString("nombreMostrar"));
      }
    if (rst.getString("nombre") != null) {
        municipioVO.setNombre(rst.getString("nombre"));
      }
    if (rst.getString("codigo") != null) {
        municipioVO.setCodigo(rst.getString("codigo"));
      }
    municipioVO.setIdSoiDepartamento(rst.getInt("idSoiDepartamento"));
    // The municipality key is read as a long, matching the long bound on update and lookup, while
    // the department id is read as an int.
    municipioVO.setIdSoiMunicipio(rst.getLong("idSoiMunicipio"));
    municipioVO.setVigenteDepartamento(rst.getInt("vigenteDepartamento"));
    if (rst.getString("nombreMostrarDepto") != null) {
        municipioVO.setNombreMostrarDepto(rst.getString("nombreMostrarDepto"));
      }
  }

  /**
   * Allows to <CODE>INSERT</CODE> in a single transaction.
   *
   *
   * @param municipioVO A <CODE>MunicipioVO</CODE> to be inserted.
   *
   * @return A <CODE>MunicipioVO</CODE> with the data used in the insert statement.
   *
   * @throws ApplicationException If a problem is found in JDBC layer.
   */
  public MunicipioVO insertar(MunicipioVO municipioVO) throws ApplicationException {

    // Both resources start as null so the finally block can tell which ones were actually opened
    // before a failure.
    PreparedStatement ps = null;
    ResultSet rst = null;

    try {

      Connection conn = getConnection();

      // Naming ID_SOI_MUNICIPIO as the generated-key column lets the driver return the value that
      // SEQ_SOI_MUNICIPIO.NEXTVAL produced in the insert.
      ps = conn.prepareStatement(SQL_INS, new String[]{"ID_SOI_MUNICIPIO"});

      bindInsertStatementValues(ps, municipioVO);

      ps.executeUpdate();
      // The key result set has at most one row for a single-row insert; if the driver returns
      // none, the VO keeps whatever id it already had.
      rst = ps.getGeneratedKeys();
      if (rst.next()) {
        municipioVO.setIdSoiMunicipio(rst.getLong(1));
      }
      logger.debug("[OracleMunicipioDAO.insertar(MunicipioVO)]["+SQL_INS+"]["+municipioVO+ "]");

      // The same VO instance is returned, now carrying the new id but with its text fields in
      // their original casing, not the upper-cased values that were stored.
      return municipioVO;

    } catch (SQLException se) {
      logger.error("[ERROR][OracleMunicipioDAO.insertar(MunicipioVO)]["+SQL_INS+"]["+municipioVO+"]", se);
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      // Result set and statement are closed separately so a failure closing one still lets the
      // other be closed; close failures are only logged as warnings.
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
   * Allows to <CODE>INSERT</CODE> in a single transaction.
   * 
   * 
   * @param elementCollection A <CODE>java.util.Collection</CODE> with items to insert.
   * 
   * @throws ApplicationException If a problem is found in JDBC layer.
   */
  public void insertar(Collection<MunicipioVO> elementCollection) throws ApplicationException {

    // Inserts the whole collection through one statement using Oracle's own batching, in which
    // executeUpdate queues rows instead of sending each one.
    OraclePreparedStatement ps = null;

    try {

      Connection conn = getConnection();

      ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[]{"ID_SOI_MUNICIPIO"});
      // The batch size equals the collection size, so with three elements the first two
      // executeUpdate calls queue and the third sends all three in one round trip.
      ps.setExecuteBatch(elementCollection.size());

      // Each element is bound and queued in iteration order; generated keys are never read here,
      // so the VOs in the collection do not receive their new ids.
      for (MunicipioVO municipioVO : elementCollection) {
        bindInsertStatementValues(ps, municipioVO);
        logger.debug("[OracleMunicipioDAO.insertar(Collection<MunicipioVO>)]["+SQL_INS+"]["+municipioVO+ "]");
        ps.executeUpdate();
      }

      // Sends any rows still queued; with a full-size batch the last executeUpdate has normally
      // sent them already.
      ps.sendBatch();
    } catch (SQLException se) {
      // Unlike the other methods, this path rethrows without logging the SQL or the failing
      // element.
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
   * An update method using the primary key as parameter.
   *
   * @param municipioVO A <CODE>MunicipioVO</CODE> to be updated.
   *
   * @return A <CODE>MunicipioVO</CODE> with the data used in the update statement.
   *
   * @throws ApplicationException If a problem is found in JDBC layer.
   */
  public MunicipioVO updateByPK(MunicipioVO municipioVO) throws ApplicationException {

    PreparedStatement ps = null;

    try {

      Connection conn = getConnection();

      // No generated keys are requested because the key is already known and bound in the WHERE
      // clause.
      ps = conn.prepareStatement(SQL_UPD_BY_PK);

      bindUpdateStatementValues(ps, municipioVO);

      // The returned row count is not examined, so an update that matches no row still returns
      // normally.
      ps.executeUpdate();
      logger.debug("[OracleMunicipioDAO.updateByPK(MunicipioVO)]["+SQL_UPD_BY_PK+"]["+municipioVO+"]");

      // Returns the caller's VO unchanged; it does not reflect the upper-casing applied to the
      // stored text.
      return municipioVO;

      } catch (SQLException se) {
        logger.error("[ERROR][OracleMunicipioDAO.updateByPK(MunicipioVO)]["+SQL_UPD_BY_PK+"]["+municipioVO+"]", se);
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
   * The select method by PK.
   * 
   * 
   * @param municipioVO A <CODE>MunicipioVO</CODE> to be get from database.
   * 
   * @return A <CODE>MunicipioVO</CODE> with the restults.
   * 
   * @throws ApplicationException If a problem is found in JDBC layer.
   */
  public MunicipioVO findByPk(MunicipioVO municipioVO) throws ApplicationException {

    // Looks up one municipality by the id held in the given VO and returns a new VO built from the
    // joined row, or null when no row matches.
    PreparedStatement ps = null;
    ResultSet rst = null;

    MunicipioVO municipioVOFound = null;

    try {

      Connection conn = getConnection();

      ps = conn.prepareStatement(SQL_SEL_BY_PK);

      bindSelectStatementValues(ps,municipioVO);

      rst = ps.executeQuery();

      // Only the first row is read; the key condition makes at most one row expected, though the
      // join would drop a municipality whose department row is missing.
      if (rst.next()) {
        municipioVOFound = new MunicipioVO();
        buildVOForSelects(rst, municipioVOFound);
      }
      logger.debug("[OracleMunicipioDAO.findByPk(MunicipioVO)]["+SQL_SEL_BY_PK+"]["+municipioVO+"]");

      // A null result means either the id does not exist or its department does not join; callers
      // cannot tell the two apart.
      return municipioVOFound;

    } catch (SQLException se) {
      logger.error("[ERROR][OracleMunicipioDAO.findByPk(MunicipioVO)]["+SQL_SEL_BY_PK+"]["+municipioVO+"]", se);
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      if (rst != null) {
        try { rst.close(); } catch (SQLException se) { logger.warn(se); }
      }
      if (ps != null) {
        try { ps.close(); } catch (SQLException se) { logger.warn(se); }
      }
    }
  }
  
  
  
  
/**
 * Returns all municipalities whose VIGENTE equals the vigente of the given VO, regardless of
 * department state, sorted by the query's ORDER BY.
 */
public Collection<MunicipioVO> findTodosLosMunicipiosVigentes(MunicipioVO municipioVO) throws ApplicationException {
    
    PreparedStatement ps = null;
    ResultSet rst = null;
    MunicipioVO municipioVOElement = null;
    
    // The list is created before the query, so no matching rows yields an empty list, never null.
    Collection<MunicipioVO> municipioVOFound = new ArrayList<MunicipioVO>();
    
    try {
      
      Connection conn = getConnection();
      
      ps = conn.prepareStatement(SQL_SEL_TODOSLOSMUNICIPIOSVIGENTES);
      
      bindSelectStatementTodosLosMunicipiosVigentes(ps, municipioVO);
      
      rst = ps.executeQuery();
      
      // A fresh VO is built for each row, so the returned elements never share state with each
      // other or with the argument.
      while (rst.next()) {
        municipioVOElement = new MunicipioVO();
        buildVOForSelects(rst, municipioVOElement);
        municipioVOFound.add(municipioVOElement);
      }
      logger.debug("[OracleMunicipioDAO.findTodosLosMunicipiosVigentes(MunicipioVO)]["+SQL_SEL_TODOSLOSMUNICIPIOSVIGENTES+"]["+municipioVO+ "]");
      return municipioVOFound;
      
    } catch (SQLException se) {
      logger.error("[ERROR][OracleMunicipioDAO.findTodosLosMunicipiosVigentes(MunicipioVO)]["+SQL_SEL_TODOSLOSMUNICIPIOSVIGENTES+"]["+municipioVO+ "]", se);
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      if (rst != null) {
        try { rst.close(); } catch (SQLException se) { logger.warn(se); }
      }
      if (ps != null) {
        try { ps.close(); } catch (SQLException se) { logger.warn(se); }
      }
    }
    
  }
  
  /**
   * Binds only the vigente filter; a VO whose vigente is null throws a NullPointerException on
   * unboxing before the query runs.
   */
  private void bindSelectStatementTodosLosMunicipiosVigentes(PreparedStatement ps, MunicipioVO municipioVO) throws SQLException {

    OraclePreparedStatement stm = (OraclePreparedStatement) ps;

    stm.setIntAtName("vigente", municipioVO.getVigente());
  }
  
  /**
   * Returns municipalities of one department, filtered on both the municipality's VIGENTE and the
   * department's VIGENTE, so an inactive department returns an empty list even when its
   * municipalities are active.
   */
  public Collection<MunicipioVO> findconsultarMunicipiosDeparamentosVigentes(MunicipioVO municipioVO) throws ApplicationException {
    
    PreparedStatement ps = null;
    ResultSet rst = null;
    MunicipioVO municipioVOElement = null;
    
    Collection<MunicipioVO> municipioVOFound = new ArrayList<MunicipioVO>();
    
    try {
      
      Connection conn = getConnection();
      
      ps = conn.prepareStatement(SQL_SEL_CONSULTARMUNICIPIOSDEPARAMENTOSVIGENTES);
      
      bindSelectStatementconsultarMunicipiosDeparamentosVigentes(ps, municipioVO);
      
      rst = ps.executeQuery();
      
      while (rst.next()) {
        municipioVOElement = new MunicipioVO();
        buildVOForSelects(rst, municipioVOElement);
        municipioVOFound.add(municipioVOElement);
      }
      logger.debug("[OracleMunicipioDAO.findconsultarMunicipiosDeparamentosVigentes(MunicipioVO)]["+SQL_SEL_CONSULTARMUNICIPIOSDEPARAMENTOSVIGENTES+"]["+municipioVO+ "]");
      return municipioVOFound;
      
    } catch (SQLException se) {
      logger.error("[ERROR][OracleMunicipioDAO.findconsultarMunicipiosDeparamentosVigentes(MunicipioVO)]["+SQL_SEL_CONSULTARMUNICIPIOSDEPARAMENTOSVIGENTES+"]["+municipioVO+ "]", se);
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      if (rst != null) {
        try { rst.close(); } catch (SQLException se) { logger.warn(se); }
      }
      if (ps != null) {
        try { ps.close(); } catch (SQLException se) { logger.warn(se); }
      }
    }
    
    
  }
  
  
  /**
   * All three values are unboxed to int, so the VO must carry vigente, vigenteDepartamento and
   * idSoiDepartamento; any null throws a NullPointerException.
   */
  private void bindSelectStatementconsultarMunicipiosDeparamentosVigentes(PreparedStatement ps, MunicipioVO municipioVO) throws SQLException {

    OraclePreparedStatement stm = (OraclePreparedStatement) ps;

    stm.setIntAtName("vigente", municipioVO.getVigente());
    stm.setIntAtName("vigenteDepartamento", municipioVO.getVigenteDepartamento());
    stm.setIntAtName("idSoiDepartamento", municipioVO.getIdSoiDepartamento());
    
    
  }
  
  /**
   * Returns municipalities of one department that match both a vigente value and an exact code;
   * the department's own vigente flag is not checked here.
   */
  public Collection<MunicipioVO> findConsultarMunicipiosPorVigenciaYCodigo(MunicipioVO municipioVO) throws ApplicationException {
    
    PreparedStatement ps = null;
    ResultSet rst = null;
    MunicipioVO municipioVOElement = null;
    
    Collection<MunicipioVO> municipioVOFound = new ArrayList<MunicipioVO>();
    
    try {
      
      Connection conn = getConnection();
      
      ps = conn.prepareStatement(SQL_SEL_CONSULTARMUNICIPIOSPORVIGENCIAYCODIGO);
      
      bindSelectStatementConsultarMunicipiosPorVigenciaYCodigo(ps, municipioVO);
      
      rst = ps.executeQuery();
      
      while (rst.next()) {
        municipioVOElement = new MunicipioVO();
        buildVOForSelects(rst, municipioVOElement);
        municipioVOFound.add(municipioVOElement);
      }
      logger.debug("[OracleMunicipioDAO.findConsultarMunicipiosPorVigenciaYCodigo(MunicipioVO)]["+SQL_SEL_CONSULTARMUNICIPIOSPORVIGENCIAYCODIGO+"]["+municipioVO+ "]");
      return municipioVOFound;
      
    } catch (SQLException se) {
      logger.error("[ERROR][OracleMunicipioDAO.findConsultarMunicipiosPorVigenciaYCodigo(MunicipioVO)]["+SQL_SEL_CONSULTARMUNICIPIOSPORVIGENCIAYCODIGO+"]["+municipioVO+ "]", se);
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      if (rst != null) {
        try { rst.close(); } catch (SQLException se) { logger.warn(se); }
      }
      if (ps != null) {
        try { ps.close(); } catch (SQLException se) { logger.warn(se); }
      }
    }
    
    
  }
  
  /**
   * Binds the three filters of the code lookup; vigente and idSoiDepartamento are unboxed and must
   * not be null.
   */
  private void bindSelectStatementConsultarMunicipiosPorVigenciaYCodigo(PreparedStatement ps, MunicipioVO municipioVO) throws SQLException {

    OraclePreparedStatement stm = (OraclePreparedStatement) ps;

    stm.setIntAtName("vigente", municipioVO.getVigente());
    // The code is bound exactly as given, not upper-cased, while insert and update store it
    // upper-cased, so the caller must pass an upper-case code to match rows written through this
    // class.
    stm.setStringAtName("codigo", municipioVO.getCodigo());
    stm.setIntAtName("idSoiDepartamento", municipioVO.getIdSoiDepartamento());
    
  }
}
