/*
 * Stores and reads rows of SOI_NUMERACION_OPERADOR through Oracle named-parameter binding on a
 * connection obtained from CommonDAO. Insert and update run fixed SQL after a bind helper copies
 * each NumeracionOperadorVO field into its named placeholder, turning null fields into SQL NULL.
 * Lookup by id binds only the id and maps the first matching row into a fresh VO by column alias.
 * Each SQLException is wrapped in a SystemException with the general code, and all except the
 * batch insert log it first. Statements and result sets are closed in finally blocks, but none of
 * these methods closes the connection itself.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.NumeracionOperadorVO;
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

public class OracleNumeracionOperadorDAO
	extends CommonDAO
{

	private static final Logger logger = Logger.getLogger(OracleNumeracionOperadorDAO.class.getName());
   /**
    * The row id is not bound; the database takes it from SEQ_SOI_NUMERACION_OPERADOR.NEXTVAL, so
    * any id already set on the VO is ignored on insert. The :name placeholders only work with the
    * Oracle set*AtName calls used by the bind helpers.
    */
   private static final String SQL_INS = "INSERT INTO SOI_NUMERACION_OPERADOR (FECHA_MODIFICACION, USUARIO_MODIFICACION, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, CORREO_ENVIO_ALERTA, ES_ELECTRONICA, UMBRAL_ALERTA, CODIGO_NUMERACION, ID_SOI_OPERADOR, ID_SOI_NUMERACION_OPERADOR) VALUES (:fechaModificacion, :usuarioModificacion, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :correoEnvioAlerta, :esElectronica, :umbralAlerta, :codigoNumeracion, :idSoiOperador, SEQ_SOI_NUMERACION_OPERADOR.NEXTVAL)";
   /**
    * Every column is written on each update, so a VO field left null overwrites the stored value
    * with NULL; there is no partial update.
    */
   private static final String SQL_UPD_BY_PK = "UPDATE SOI_NUMERACION_OPERADOR SET FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, CORREO_ENVIO_ALERTA = :correoEnvioAlerta, ES_ELECTRONICA = :esElectronica, UMBRAL_ALERTA = :umbralAlerta, CODIGO_NUMERACION = :codigoNumeracion, ID_SOI_OPERADOR = :idSoiOperador WHERE ID_SOI_NUMERACION_OPERADOR = :idSoiNumeracionOperador";
   /**
    * Each column is aliased to the label that buildVOForSelects reads, so renaming an alias here
    * means changing the matching getter call there.
    */
   private static final String SQL_SEL_BY_PK = "SELECT SOI_NUMERACION_OPERADOR.FECHA_MODIFICACION fechaModificacion, SOI_NUMERACION_OPERADOR.USUARIO_MODIFICACION usuarioModificacion, SOI_NUMERACION_OPERADOR.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_NUMERACION_OPERADOR.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_NUMERACION_OPERADOR.VIGENTE vigente, SOI_NUMERACION_OPERADOR.CORREO_ENVIO_ALERTA correoEnvioAlerta, SOI_NUMERACION_OPERADOR.ES_ELECTRONICA esElectronica, SOI_NUMERACION_OPERADOR.UMBRAL_ALERTA umbralAlerta, SOI_NUMERACION_OPERADOR.CODIGO_NUMERACION codigoNumeracion, SOI_NUMERACION_OPERADOR.ID_SOI_OPERADOR idSoiOperador, SOI_NUMERACION_OPERADOR.ID_SOI_NUMERACION_OPERADOR idSoiNumeracionOperador FROM SOI_NUMERACION_OPERADOR WHERE SOI_NUMERACION_OPERADOR.ID_SOI_NUMERACION_OPERADOR = :idSoiNumeracionOperador ";

   public OracleNumeracionOperadorDAO(final Connection conn)
   {
      super(conn);
   }

   /**
    * Binds all ten named parameters of SQL_INS. The cast requires the driver's statement to be an
    * OraclePreparedStatement; any other type fails with ClassCastException, which the callers'
    * SQLException handlers do not catch.
    */
   private void bindInsertStatementValues(final PreparedStatement ps, final NumeracionOperadorVO numeracionOperadorVO)
      throws SQLException
   {
      OraclePreparedStatement stm = (OraclePreparedStatement) ps;

      if (numeracionOperadorVO.getFechaModificacion() != null)
      {
         stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(numeracionOperadorVO.getFechaModificacion()));
      }
      else
      {
         stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
      }

      if (numeracionOperadorVO.getUsuarioModificacion() != null)
      {
         // The user name is upper-cased before storage, so later reads return the upper-case form
         // rather than what the caller passed in.
         stm.setStringAtName("usuarioModificacion", numeracionOperadorVO.getUsuarioModificacion().toUpperCase());
      }
      else
      {
         stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
      }

      if (numeracionOperadorVO.getFechaFinVigencia() != null)
      {
         stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(numeracionOperadorVO.getFechaFinVigencia()));
      }
      else
      {
         stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
      }

      if (numeracionOperadorVO.getFechaInicioVigencia() != null)
      {
         stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(numeracionOperadorVO.getFechaInicioVigencia()));
      }
      else
      {
         stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
      }

      if (numeracionOperadorVO.getVigente() != null)
      {
         // The boxed value is unboxed into the primitive setter; the null check above is what
         // keeps this from throwing.
         stm.setLongAtName("vigente", numeracionOperadorVO.getVigente());
      }
      else
      {
         stm.setNullAtName("vigente", Types.NUMERIC);
      }

      if (numeracionOperadorVO.getCorreoEnvioAlerta() != null)
      {
         stm.setStringAtName("correoEnvioAlerta", numeracionOperadorVO.getCorreoEnvioAlerta().toUpperCase());
      }
      else
      {
         stm.setNullAtName("correoEnvioAlerta", Types.VARCHAR);
      }

      if (numeracionOperadorVO.getEsElectronica() != null)
      {
         stm.setIntAtName("esElectronica", numeracionOperadorVO.getEsElectronica());
      }
      else
      {
         stm.setNullAtName("esElectronica", Types.NUMERIC);
      }

      if (numeracionOperadorVO.getUmbralAlerta() != null)
      {
         stm.setLongAtName("umbralAlerta", numeracionOperadorVO.getUmbralAlerta());
      }
      else
      {
         stm.setNullAtName("umbralAlerta", Types.NUMERIC);
      }

      if (numeracionOperadorVO.getCodigoNumeracion() != null)
      {
         stm.setIntAtName("codigoNumeracion", numeracionOperadorVO.getCodigoNumeracion());
      }
      else
      {
         stm.setNullAtName("codigoNumeracion", Types.NUMERIC);
      }

      if (numeracionOperadorVO.getIdSoiOperador() != null)
      {
         stm.setIntAtName("idSoiOperador", numeracionOperadorVO.getIdSoiOperador());
      }
      else
      {
         stm.setNullAtName("idSoiOperador", Types.NUMERIC);
      }

   }

   /**
    * Same bindings as the insert helper, plus the id used in the WHERE clause. Both helpers must
    * stay in step with the column lists in SQL_INS and SQL_UPD_BY_PK.
    */
   private void bindUpdateStatementValues(final PreparedStatement ps, final NumeracionOperadorVO numeracionOperadorVO)
      throws SQLException
   {
      OraclePreparedStatement stm = (OraclePreparedStatement) ps;

      if (numeracionOperadorVO.getFechaModificacion() != null)
      {
         stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(numeracionOperadorVO.getFechaModificacion()));
      }
      else
      {
         stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
      }

      if (numeracionOperadorVO.getUsuarioModificacion() != null)
      {
         stm.setStringAtName("usuarioModificacion", numeracionOperadorVO.getUsuarioModificacion().toUpperCase());
      }
      else
      {
         stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
      }

      if (numeracionOperadorVO.getFechaFinVigencia() != null)
      {
         stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(numeracionOperadorVO.getFechaFinVigencia()));
      }
      else
      {
         stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
      }

      if (numeracionOperadorVO.getFechaInicioVigencia() != null)
      {
         stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(numeracionOperadorVO.getFechaInicioVigencia()));
      }
      else
      {
         stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
      }

      if (numeracionOperadorVO.getVigente() != null)
      {
         stm.setLongAtName("vigente", numeracionOperadorVO.getVigente());
      }
      else
      {
         stm.setNullAtName("vigente", Types.NUMERIC);
      }

      if (numeracionOperadorVO.getCorreoEnvioAlerta() != null)
      {
         stm.setStringAtName("correoEnvioAlerta", numeracionOperadorVO.getCorreoEnvioAlerta().toUpperCase());
      }
      else
      {
         stm.setNullAtName("correoEnvioAlerta", Types.VARCHAR);
      }

      if (numeracionOperadorVO.getEsElectronica() != null)
      {
         stm.setIntAtName("esElectronica", numeracionOperadorVO.getEsElectronica());
      }
      else
      {
         stm.setNullAtName("esElectronica", Types.NUMERIC);
      }

      if (numeracionOperadorVO.getUmbralAlerta() != null)
      {
         stm.setLongAtName("umbralAlerta", numeracionOperadorVO.getUmbralAlerta());
      }
      else
      {
         stm.setNullAtName("umbralAlerta", Types.NUMERIC);
      }

      if (numeracionOperadorVO.getCodigoNumeracion() != null)
      {
         stm.setIntAtName("codigoNumeracion", numeracionOperadorVO.getCodigoNumeracion());
      }
      else
      {
         stm.setNullAtName("codigoNumeracion", Types.NUMERIC);
      }

      if (numeracionOperadorVO.getIdSoiOperador() != null)
      {
         stm.setIntAtName("idSoiOperador", numeracionOperadorVO.getIdSoiOperador());
      }
      else
      {
         stm.setNullAtName("idSoiOperador", Types.NUMERIC);
      }

      // A null id binds NULL, and the comparison ID = NULL is never true in SQL, so the update
      // then changes no rows and raises no error.
      if (numeracionOperadorVO.getIdSoiNumeracionOperador() != null)
      {
         stm.setLongAtName("idSoiNumeracionOperador", numeracionOperadorVO.getIdSoiNumeracionOperador());
      }
      else
      {
         stm.setNullAtName("idSoiNumeracionOperador", Types.NUMERIC);
      }

   }

   private void bindSelectStatementValues(final PreparedStatement ps, final NumeracionOperadorVO numeracionOperadorVO)
      throws SQLException
   {
      OraclePreparedStatement stm = (OraclePreparedStatement) ps;
      // The id must be non-null: unboxing a null into setLongAtName throws NullPointerException
      // before any query is run.
      stm.setLongAtName("idSoiNumeracionOperador", numeracionOperadorVO.getIdSoiNumeracionOperador());

   }

   /**
    * Fills the given VO from the current row. Fields whose column is NULL are left untouched, so
    * on a freshly created VO they stay null rather than being set to 0.
    */
   private void buildVOForSelects(final ResultSet rst, final NumeracionOperadorVO numeracionOperadorVO)
      throws SQLException
   {
      if (rst.getTimestamp("fechaModificacion") != null)
      {
         numeracionOperadorVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
      }

      if (rst.getString("usuarioModificacion") != null)
      {
         // Values come back as stored, which for this column and the alert address means the upper
         // case written by the bind helpers.
         numeracionOperadorVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
      }

      if (rst.getTimestamp("fechaFinVigencia") != null)
      {
         numeracionOperadorVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
      }

      if (rst.getTimestamp("fechaInicioVigencia") != null)
      {
         numeracionOperadorVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
      }

      // getLong/getInt return 0 for SQL NULL, so nullable numeric columns are checked first and
      // a NULL leaves the VO field null.
      if (rst.getObject("vigente") != null)
      {
         numeracionOperadorVO.setVigente(rst.getLong("vigente"));
      }

      if (rst.getString("correoEnvioAlerta") != null)
      {
         numeracionOperadorVO.setCorreoEnvioAlerta(rst.getString("correoEnvioAlerta"));
      }

      if (rst.getObject("esElectronica") != null)
      {
         numeracionOperadorVO.setEsElectronica(rst.getInt("esElectronica"));
      }

      if (rst.getObject("umbralAlerta") != null)
      {
         numeracionOperadorVO.setUmbralAlerta(rst.getLong("umbralAlerta"));
      }

      if (rst.getObject("codigoNumeracion") != null)
      {
         numeracionOperadorVO.setCodigoNumeracion(rst.getInt("codigoNumeracion"));
      }

      if (rst.getObject("idSoiOperador") != null)
      {
         numeracionOperadorVO.setIdSoiOperador(rst.getInt("idSoiOperador"));
      }

      // No null check is needed here because the row was matched on this column in the WHERE
      // clause, so its value cannot be NULL.
      numeracionOperadorVO.setIdSoiNumeracionOperador(rst.getLong("idSoiNumeracionOperador"));
   }

   /**
    * Returns the same VO it was given, with its id overwritten by the key the database generated
    * for the new row.
    */
   public NumeracionOperadorVO insertar(final NumeracionOperadorVO numeracionOperadorVO)
      throws ApplicationException
   {
      PreparedStatement ps = null;
      ResultSet rst = null;

      try
      {
         final Connection conn = getConnection();
         // Naming the key column makes getGeneratedKeys return the value produced by the sequence,
         // since that column is never bound.
         ps = conn.prepareStatement(SQL_INS,new String[]{"ID_SOI_NUMERACION_OPERADOR"});
         bindInsertStatementValues(ps, numeracionOperadorVO);
         // The affected-row count is not checked; success is assumed unless a SQLException is
         // thrown.
         ps.executeUpdate();
         rst = ps.getGeneratedKeys();
         // If the driver returns no key row, the VO keeps whatever id it already had.
         if(rst.next()){
            numeracionOperadorVO.setIdSoiNumeracionOperador(rst.getLong(1));
         }
         logger.debug("[OracleNumeracionOperadorDAO.insertar(NumeracionOperadorVO)][" + SQL_INS + "]["
            + numeracionOperadorVO + "]");
         return numeracionOperadorVO;
      }
      catch (SQLException se)
      {
         logger.error("[ERROR][OracleNumeracionOperadorDAO.insertar(NumeracionOperadorVO)][" + SQL_INS + "]["
            + numeracionOperadorVO + "]", se);
         throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
      }
      finally
      {
        // The result set is closed before the statement, and a failure while closing is only
        // logged so it cannot hide the result or the original exception.
        if (rst != null) {
          try {
            rst.close();
          } catch (SQLException se) {
            logger.warn("Excepci?n al cerrar resultset: ", se);
          }
        }
         if (ps != null)
         {
            try
            {
               ps.close();
            }
            catch (SQLException se)
            {
               logger.warn("Excepci?n al cerrar statement: ", se);
            }
         }
      }
   }

   /**
    * Inserts every element as one Oracle-style batch. Unlike the single-row insert, generated ids
    * are not read back into the VOs, and a failure is wrapped without being logged here.
    */
   public void insertar(final Collection<NumeracionOperadorVO> elementCollection)
      throws ApplicationException
   {
      OraclePreparedStatement ps = null;

      try
      {
         final Connection conn = getConnection();
         ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS,new String[]{"ID_SOI_NUMERACION_OPERADOR"});
         // The batch size equals the element count, so executeUpdate only queues rows until the
         // last one. With 3 elements, the first two calls queue, and the third call sends all
         // three at once.
         ps.setExecuteBatch(elementCollection.size());
         for (final NumeracionOperadorVO numeracionOperadorVO : elementCollection)
         {
            bindInsertStatementValues(ps, numeracionOperadorVO);
            logger.debug("[OracleNumeracionOperadorDAO.insertar(Collection<NumeracionOperadorVO>)][" + SQL_INS
               + "][" + numeracionOperadorVO + "]");
            // Under Oracle batching this call may return before the row reaches the database, so
            // errors for queued rows can surface on a later call or on sendBatch.
            ps.executeUpdate();
         }
         // Flushes any rows still queued. With the batch size set to the collection size, this
         // normally has nothing left to send, but it keeps the method correct if that batch size
         // changes.
         ps.sendBatch();
      }
      catch (SQLException se)
      {
         // Because nothing is logged at this point, the caller's handling of the SystemException
         // is the only record of a failed batch.
         throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
      }
      finally
      {
         if (ps != null)
         {
            try
            {
               ps.close();
            }
            catch (SQLException se)
            {
               logger.warn("Excepci?n al cerrar statement: ", se);
            }
         }
      }
   }

   /**
    * Returns the input VO unchanged. The affected-row count is ignored, so an id that matches no
    * row looks the same to the caller as a successful update.
    */
   public NumeracionOperadorVO updateByPK(final NumeracionOperadorVO numeracionOperadorVO)
      throws ApplicationException
   {
      PreparedStatement ps = null;

      try
      {
         final Connection conn = getConnection();
         // Unlike insert, no key columns are requested, because the id is supplied by the caller
         // and bound in the WHERE clause.
         ps = conn.prepareStatement(SQL_UPD_BY_PK);
         bindUpdateStatementValues(ps, numeracionOperadorVO);
         ps.executeUpdate();
         logger.debug("[OracleNumeracionOperadorDAO.updateByPK(NumeracionOperadorVO)][" + SQL_UPD_BY_PK + "]["
            + numeracionOperadorVO + "]");
         return numeracionOperadorVO;
      }
      catch (SQLException se)
      {
         logger.error("[ERROR][OracleNumeracionOperadorDAO.updateByPK(NumeracionOperadorVO)][" + SQL_UPD_BY_PK
            + "][" + numeracionOperadorVO + "]", se);
         throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
      }
      finally
      {
         if (ps != null)
         {
            try
            {
               ps.close();
            }
            catch (SQLException se)
            {
               logger.warn("Excepci?n al cerrar statement: ", se);
            }

         }
      }
   }

   /**
    * Only the id of the argument is used. Returns a new VO built from the matching row, or null
    * when no row matches.
    */
   public NumeracionOperadorVO findByPk(final NumeracionOperadorVO numeracionOperadorVO)
      throws ApplicationException
   {
      PreparedStatement ps = null;
      ResultSet rst = null;
      NumeracionOperadorVO numeracionOperadorVOFound = null;
      try
      {
         final Connection conn = getConnection();
         ps = conn.prepareStatement(SQL_SEL_BY_PK);
         bindSelectStatementValues(ps, numeracionOperadorVO);
         rst = ps.executeQuery();
         // At most one row is read; the id is compared with equality, so any further rows are
         // ignored.
         if (rst.next())
         {
            numeracionOperadorVOFound = new NumeracionOperadorVO();
            // A new VO is populated so the argument is never changed, and columns that are NULL
            // stay null on the result.
            buildVOForSelects(rst, numeracionOperadorVOFound);
         }
         // The logged object is the search argument, not the row found.
         logger.debug("[OracleNumeracionOperadorDAO.findByPk(NumeracionOperadorVO)][" + SQL_SEL_BY_PK + "]["
            + numeracionOperadorVO + "]");
         return numeracionOperadorVOFound;
      }
      catch (SQLException se)
      {
         logger.error("[ERROR][OracleNumeracionOperadorDAO.findByPk(NumeracionOperadorVO)][" + SQL_SEL_BY_PK
            + "][" + numeracionOperadorVO + "]", se);
         throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
      }
      finally
      {
         if (rst != null)
         {
            try
            {
               rst.close();
            }
            catch (SQLException se)
            {
               // Passing the exception as the message object logs only its text, not its stack
               // trace, unlike the close handlers in the insert methods.
               logger.warn(se);
            }
         }

         if (ps != null)
         {
            try
            {
               ps.close();
            }
            catch (SQLException se)
            {
               logger.warn(se);
            }

         }
      }
   }

}
