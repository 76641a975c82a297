/*
 * Reads and writes rows of the SOI_MSJ_TIPO_APORTANTE table with Oracle named-parameter
 * statements, moving data between those rows and MsjTipoAportanteVO objects. Each public method
 * gets its connection through getConnection, prepares one of the three SQL constants, fills its
 * placeholders through the matching private bind method, runs it and closes its own statement and
 * result set in a finally block. A SQLException is logged where the method does so and rethrown as
 * a SystemException carrying GENERAL_SYSTEM_EXCEPTION. None of the methods commits, rolls back or
 * closes the connection.
 */
package com.welvenex.apt.biz.dao;

import com.welvenex.apt.biz.model.MsjTipoAportanteVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * OracleMsjTipoAportanteDAO.java
 *
 * This DAO performs CRUD operations over MsjTipoAportante Data Model.
 */
public class OracleMsjTipoAportanteDAO extends CommonDAO {

   /**
    * Used at debug level to trace each SQL string with its VO, at error level for failed
    * statements and at warn level for failures while closing.
    */
   private static final Logger logger = Logger.getLogger(OracleMsjTipoAportanteDAO.class.getName());

   /**
    * The key column is filled from SEQ_SOI_MSJ_TIPO_APORTANTE.NEXTVAL, so any
    * idSoiMsjTipoAportante already set on the VO is ignored on insert. The eight named
    * placeholders must match exactly the names bound in bindInsertStatementValues.
    */
   private static final String SQL_INSERT = "INSERT INTO SOI_MSJ_TIPO_APORTANTE "+
   "(IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, ID_SOI_TP_APORTANTE, "+
   "ID_SOI_MSJ_ACT_APORTANTE, ID_SOI_MSJ_TIPO_APORTANTE) VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, "+
   ":fechaCreacion, :usuarioCreacion, :idSoiTpAportante, :idSoiMsjActAportante, SEQ_SOI_MSJ_TIPO_APORTANTE.NEXTVAL)";
   /**
    * Every non-key column is overwritten, including the creation audit columns. A VO whose
    * creation fields are null therefore writes NULL into FECHA_CREACION, USUARIO_CREACION and
    * IP_CREACION of the stored row.
    */
   private static final String SQL_UPDATE_BY_PK = "UPDATE SOI_MSJ_TIPO_APORTANTE SET IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, "+
   "IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, ID_SOI_TP_APORTANTE = :idSoiTpAportante, "+
   "ID_SOI_MSJ_ACT_APORTANTE = :idSoiMsjActAportante WHERE ID_SOI_MSJ_TIPO_APORTANTE = :idSoiMsjTipoAportante";
   /**
    * Each column is aliased to the camelCase label that buildVOForSelects reads by name. Renaming
    * an alias here without changing the matching getString or getTimestamp label breaks the
    * mapping.
    */
   private static final String SQL_SELECT_BY_PK = "SELECT SOI_MSJ_TIPO_APORTANTE.IP_MODIFICACION ipModificacion, SOI_MSJ_TIPO_APORTANTE.FECHA_MODIFICACION fechaModificacion, "+
   "SOI_MSJ_TIPO_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, SOI_MSJ_TIPO_APORTANTE.IP_CREACION ipCreacion, "+
   "SOI_MSJ_TIPO_APORTANTE.FECHA_CREACION fechaCreacion, SOI_MSJ_TIPO_APORTANTE.USUARIO_CREACION usuarioCreacion, "+
   "SOI_MSJ_TIPO_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_MSJ_TIPO_APORTANTE.ID_SOI_MSJ_ACT_APORTANTE idSoiMsjActAportante, "+
   "SOI_MSJ_TIPO_APORTANTE.ID_SOI_MSJ_TIPO_APORTANTE idSoiMsjTipoAportante FROM SOI_MSJ_TIPO_APORTANTE "+
   "WHERE SOI_MSJ_TIPO_APORTANTE.ID_SOI_MSJ_TIPO_APORTANTE = :idSoiMsjTipoAportante ";

   /**
    * Creates a new instance of OracleMsjTipoAportanteDAO
    *
    * @param Connection
    * The Connection to be used
    */
   public OracleMsjTipoAportanteDAO(Connection conn) {
      // The connection is handed to CommonDAO, and every public method below reaches it through
      // getConnection.
      super(conn);
   }

   /**
    * Binds all the property values to the Statement for insert
    *
    * @param PreparedStatement
    *           ps
    * @param MsjTipoAportanteVO
    *           msjTipoAportanteVO
    * @throws SQLException
    * when something goes wrong on insert binding
    */
   private void bindInsertStatementValues(PreparedStatement ps,
         MsjTipoAportanteVO msjTipoAportanteVO) throws SQLException {
      // Named binding such as setStringAtName exists only on the Oracle statement type. If the
      // driver hands back any other PreparedStatement implementation, this cast throws
      // ClassCastException.
      OraclePreparedStatement stm = (OraclePreparedStatement) ps;
      // msjTipoAportanteVO.ipModificacion
      if (msjTipoAportanteVO.getIpModificacion() != null) {
         // Text values are upper-cased with the JVM default locale before binding, so "admin" is
         // stored as "ADMIN". Values read back by findByPk therefore come back upper-cased.
         stm.setStringAtName("ipModificacion", msjTipoAportanteVO
               .getIpModificacion().toUpperCase());
      } else {
         // A named null still needs an SQL type, so each null field is bound with the type of its
         // column.
         stm.setNullAtName("ipModificacion", java.sql.Types.VARCHAR);
      }
      // msjTipoAportanteVO.fechaModificacion
      if (msjTipoAportanteVO.getFechaModificacion() != null) {
         // The Calendar is turned into a java.sql.Timestamp by CalendarConverter, which keeps the
         // time of day as well as the date.
         stm.setTimestampAtName("fechaModificacion", CalendarConverter
               .getSqlTimestampFromCalendar(msjTipoAportanteVO.getFechaModificacion()));
      } else {
         stm.setNullAtName("fechaModificacion", java.sql.Types.TIMESTAMP);
      }
      // msjTipoAportanteVO.usuarioModificacion
      if (msjTipoAportanteVO.getUsuarioModificacion() != null) {
         stm.setStringAtName("usuarioModificacion", msjTipoAportanteVO
               .getUsuarioModificacion().toUpperCase());
      } else {
         stm.setNullAtName("usuarioModificacion", java.sql.Types.VARCHAR);
      }
      // msjTipoAportanteVO.ipCreacion
      if (msjTipoAportanteVO.getIpCreacion() != null) {
         stm.setStringAtName("ipCreacion", msjTipoAportanteVO.getIpCreacion()
               .toUpperCase());
      } else {
         stm.setNullAtName("ipCreacion", java.sql.Types.VARCHAR);
      }
      // msjTipoAportanteVO.fechaCreacion
      if (msjTipoAportanteVO.getFechaCreacion() != null) {
         stm.setTimestampAtName("fechaCreacion", CalendarConverter
               .getSqlTimestampFromCalendar(msjTipoAportanteVO.getFechaCreacion()));
      } else {
         stm.setNullAtName("fechaCreacion", java.sql.Types.TIMESTAMP);
      }
      // msjTipoAportanteVO.usuarioCreacion
      if (msjTipoAportanteVO.getUsuarioCreacion() != null) {
         stm.setStringAtName("usuarioCreacion", msjTipoAportanteVO
               .getUsuarioCreacion().toUpperCase());
      } else {
         stm.setNullAtName("usuarioCreacion", java.sql.Types.VARCHAR);
      }
      // msjTipoAportanteVO.idSoiTpAportante
      if (msjTipoAportanteVO.getIdSoiTpAportante() != null) {
         // The null check is needed because the Integer is unboxed for setIntAtName, and unboxing
         // a null would throw NullPointerException.
         stm.setIntAtName("idSoiTpAportante", msjTipoAportanteVO
               .getIdSoiTpAportante());
      } else {
         stm.setNullAtName("idSoiTpAportante", java.sql.Types.NUMERIC);
      }
      // msjTipoAportanteVO.idSoiMsjActAportante
      if (msjTipoAportanteVO.getIdSoiMsjActAportante() != null) {
         // The Long is unboxed the same way, so a null must take the setNullAtName branch.
         stm.setLongAtName("idSoiMsjActAportante", msjTipoAportanteVO
               .getIdSoiMsjActAportante());
      } else {
         stm.setNullAtName("idSoiMsjActAportante", java.sql.Types.NUMERIC);
      }
   }

   /**
    * Binds all the property values to the Statement for update
    *
    * @param PreparedStatement
    *           ps
    * @param MsjTipoAportanteVO
    *           msjTipoAportanteVO
    * @throws SQLException
    * when something goes wrong on update binding
    */
   private void bindUpdateStatementValues(PreparedStatement ps,
         MsjTipoAportanteVO msjTipoAportanteVO) throws SQLException {
      // Binds the same eight values, with the same upper-casing and null handling, as the insert
      // binding, then adds the key used by the WHERE clause.
      OraclePreparedStatement stm = (OraclePreparedStatement) ps;
      // msjTipoAportanteVO.ipModificacion
      if (msjTipoAportanteVO.getIpModificacion() != null) {
         stm.setStringAtName("ipModificacion", msjTipoAportanteVO
               .getIpModificacion().toUpperCase());
      } else {
         stm.setNullAtName("ipModificacion", java.sql.Types.VARCHAR);
      }
      // msjTipoAportanteVO.fechaModificacion
      if (msjTipoAportanteVO.getFechaModificacion() != null) {
         stm.setTimestampAtName("fechaModificacion", CalendarConverter
               .getSqlTimestampFromCalendar(msjTipoAportanteVO.getFechaModificacion()));
      } else {
         stm.setNullAtName("fechaModificacion", java.sql.Types.TIMESTAMP);
      }
      // msjTipoAportanteVO.usuarioModificacion
      if (msjTipoAportanteVO.getUsuarioModificacion() != null) {
         stm.setStringAtName("usuarioModificacion", msjTipoAportanteVO
               .getUsuarioModificacion().toUpperCase());
      } else {
         stm.setNullAtName("usuarioModificacion", java.sql.Types.VARCHAR);
      }
      // msjTipoAportanteVO.ipCreacion
      if (msjTipoAportanteVO.getIpCreacion() != null) {
         stm.setStringAtName("ipCreacion", msjTipoAportanteVO.getIpCreacion()
               .toUpperCase());
      } else {
         stm.setNullAtName("ipCreacion", java.sql.Types.VARCHAR);
      }
      // msjTipoAportanteVO.fechaCreacion
      if (msjTipoAportanteVO.getFechaCreacion() != null) {
         stm.setTimestampAtName("fechaCreacion", CalendarConverter
               .getSqlTimestampFromCalendar(msjTipoAportanteVO.getFechaCreacion()));
      } else {
         stm.setNullAtName("fechaCreacion", java.sql.Types.TIMESTAMP);
      }
      // msjTipoAportanteVO.usuarioCreacion
      if (msjTipoAportanteVO.getUsuarioCreacion() != null) {
         stm.setStringAtName("usuarioCreacion", msjTipoAportanteVO
               .getUsuarioCreacion().toUpperCase());
      } else {
         stm.setNullAtName("usuarioCreacion", java.sql.Types.VARCHAR);
      }
      // msjTipoAportanteVO.idSoiTpAportante
      if (msjTipoAportanteVO.getIdSoiTpAportante() != null) {
         stm.setIntAtName("idSoiTpAportante", msjTipoAportanteVO
               .getIdSoiTpAportante());
      } else {
         stm.setNullAtName("idSoiTpAportante", java.sql.Types.NUMERIC);
      }
      // msjTipoAportanteVO.idSoiMsjActAportante
      if (msjTipoAportanteVO.getIdSoiMsjActAportante() != null) {
         stm.setLongAtName("idSoiMsjActAportante", msjTipoAportanteVO
               .getIdSoiMsjActAportante());
      } else {
         stm.setNullAtName("idSoiMsjActAportante", java.sql.Types.NUMERIC);
      }
      // msjTipoAportanteVO.idSoiMsjTipoAportante
      if (msjTipoAportanteVO.getIdSoiMsjTipoAportante() != null) {
         // If the key is null, the WHERE clause compares with NULL and matches no row, so the
         // update changes nothing and raises no error.
         stm.setLongAtName("idSoiMsjTipoAportante", msjTipoAportanteVO
               .getIdSoiMsjTipoAportante());
      } else {
         stm.setNullAtName("idSoiMsjTipoAportante", java.sql.Types.NUMERIC);
      }
   }

   /**
    * Binds all the property values to the Statement for select
    *
    * @param PreparedStatement
    *           ps
    * @param MsjTipoAportanteVO
    *           msjTipoAportanteVO
    * @throws SQLException
    * when something goes wrong on select binding
    */
   private void bindSelectStatementValues(PreparedStatement ps,
         MsjTipoAportanteVO msjTipoAportanteVO) throws SQLException {
      // Binds only the key, since SQL_SELECT_BY_PK has no other placeholder.
      OraclePreparedStatement stm = (OraclePreparedStatement) ps;
      // Unlike the update binding, this has no null check. A VO without a key fails while unboxing
      // with NullPointerException, which findByPk's SQLException handler does not catch.
      stm.setLongAtName("idSoiMsjTipoAportante", msjTipoAportanteVO.getIdSoiMsjTipoAportante());
   }

   /**
    * Builds the result VO for selects
    *
    * @param ResultSet
    *           rst
    * @param MsjTipoAportanteVO
    *           msjTipoAportanteVO
    * @throws SQLException
    * when something goes wrong on result building from implicit cursor
    */
   private void buildVOForSelects(ResultSet rst, MsjTipoAportanteVO msjTipoAportanteVO) throws SQLException {
      //msjTipoAportanteVO.ipModificacion
      if (rst.getString("ipModificacion") != null) {
         // A NULL column is skipped, so the field keeps whatever value the new VO had. getString
         // is called twice per column, once for the test and once for the value.
         msjTipoAportanteVO.setIpModificacion(rst
               .getString("ipModificacion"));
      }
      //msjTipoAportanteVO.fechaModificacion
      if (rst.getTimestamp("fechaModificacion") != null) {
         // Converts the stored Timestamp back into a Calendar, reversing the conversion done in
         // the bind methods.
         msjTipoAportanteVO.setFechaModificacion(CalendarConverter
               .getCalendarFromSqlTimestamp(rst
                     .getTimestamp("fechaModificacion")));
      }
      //msjTipoAportanteVO.usuarioModificacion
      if (rst.getString("usuarioModificacion") != null) {
         msjTipoAportanteVO.setUsuarioModificacion(rst
               .getString("usuarioModificacion"));
      }
      //msjTipoAportanteVO.ipCreacion
      if (rst.getString("ipCreacion") != null) {
         msjTipoAportanteVO.setIpCreacion(rst
               .getString("ipCreacion"));
      }
      //msjTipoAportanteVO.fechaCreacion
      if (rst.getTimestamp("fechaCreacion") != null) {
         msjTipoAportanteVO.setFechaCreacion(CalendarConverter
               .getCalendarFromSqlTimestamp(rst
                     .getTimestamp("fechaCreacion")));
      }
      //msjTipoAportanteVO.usuarioCreacion
      if (rst.getString("usuarioCreacion") != null) {
         // The three id columns after this line are read with getInt and getLong, which return 0
         // for SQL NULL. A NULL foreign key therefore reaches the VO as 0 rather than null.
         msjTipoAportanteVO.setUsuarioCreacion(rst
               .getString("usuarioCreacion"));
      }
      //msjTipoAportanteVO.idSoiTpAportante
      msjTipoAportanteVO.setIdSoiTpAportante(rst
            .getInt("idSoiTpAportante"));
      //msjTipoAportanteVO.idSoiMsjActAportante
      msjTipoAportanteVO.setIdSoiMsjActAportante(rst
            .getLong("idSoiMsjActAportante"));
      //msjTipoAportanteVO.idSoiMsjTipoAportante
      msjTipoAportanteVO.setIdSoiMsjTipoAportante(rst
            .getLong("idSoiMsjTipoAportante"));
   }

   /**
    * Inserts a  MsjTipoAportanteVO in the database
    *
    * @param MsjTipoAportanteVO
    *           msjTipoAportanteVO
    * @return MsjTipoAportanteVO
    * @throws ApplicationException
    * e
    */
   public MsjTipoAportanteVO insertar(MsjTipoAportanteVO msjTipoAportanteVO) throws ApplicationException {
      // Declared outside the try so that the finally block can close whatever was opened before a
      // failure.
      PreparedStatement ps = null;
      ResultSet rst = null;

      try {
         Connection conn = this.getConnection();
         // Naming the key column asks the driver to return the value that NEXTVAL produced for the
         // new row.
         ps = conn.prepareStatement(SQL_INSERT,new String []{"ID_SOI_MSJ_TIPO_APORTANTE" });
         bindInsertStatementValues(ps, msjTipoAportanteVO);
         ps.executeUpdate();

         // The generated key arrives as a one-column result set, so column 1 holds the new id.
         rst = ps.getGeneratedKeys();
         if (rst.next()) {
            // Writes the id into the caller's VO, so the returned object is the same instance as
            // the argument, now carrying its key. If no key row comes back, the id stays as the
            // caller set it.
            msjTipoAportanteVO.setIdSoiMsjTipoAportante(rst.getLong(1));
         }
         // Logged only after the insert and key read succeed.
         logger.debug("[OracleMsjTipoAportanteDAO.insertar(MsjTipoAportanteVO)]["
               + SQL_INSERT + "][" + msjTipoAportanteVO + "]");
         return msjTipoAportanteVO;
      } catch (SQLException se) {
         logger.error("[ERROR][OracleMsjTipoAportanteDAO.insertar(MsjTipoAportanteVO)][" + SQL_INSERT + "]["
               + msjTipoAportanteVO + "]", se);
         // The SQLException becomes the cause of the SystemException, so the database error code
         // is still available to callers.
         throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
      } finally {
         // The result set is closed before its statement. A failure while closing is only logged,
         // so it cannot replace the returned value or the exception already being thrown.
         if(rst != null) {
            try {
               rst.close();
            } catch (SQLException se) {
               logger.warn("Excepci?n al cerrar resultset: ",se);
            }
         }
         if (ps != null) {
            try {
               ps.close();
            } catch (SQLException se) {
               logger.warn("Excepci?n al cerrar statement: ",se);
            }
         }
      }
   }

   /**
    * Inserts a collection of  MsjTipoAportanteVO in the database
    *
    * @param Collection<MsjTipoAportanteVO>
    *           elementCollection
    * @throws ApplicationException
    * e
    */
   public void insertar(Collection<MsjTipoAportanteVO> elementCollection)
         throws ApplicationException {

      OraclePreparedStatement ps = null;

      try {
         Connection conn = this.getConnection();

         // No generated-key columns are requested here, so the VOs in the collection do not
         // receive their new ids, unlike with the single-row insertar.
         ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INSERT);

         // Oracle-style batching. The batch size equals the collection size, so the driver holds
         // every executeUpdate below and sends them together.
         // An empty collection still uses a batch size of 1.
         ps.setExecuteBatch(Math.max(1, elementCollection.size()));

         // Each pass rebinds every placeholder on the same statement and queues one execution. A
         // null collection fails earlier, at size(), with NullPointerException.
         for (Iterator<MsjTipoAportanteVO> iterator = elementCollection.iterator();iterator.hasNext();) {
            MsjTipoAportanteVO msjTipoAportanteVO = iterator.next();
            bindInsertStatementValues(ps, msjTipoAportanteVO);
            logger.debug("[OracleMsjTipoAportanteDAO.insertar(Collection<MsjTipoAportanteVO>)]["
                  + SQL_INSERT + "][" + msjTipoAportanteVO + "]");
            // With Oracle batching, the driver sends the pending rows once their count reaches the
            // batch value. For three VOs, the third call sends all three rows.
            ps.executeUpdate();
         }

         // Sends any rows still pending. In the three-VO example none are left, and for an empty
         // collection nothing was queued, so nothing is sent.
         ps.sendBatch();
      } catch (SQLException se) {
         // Unlike the other public methods, this one rethrows without logging the SQL or the
         // failing VO.
         throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
      } finally {
         if (ps != null) {
            try {
               ps.close();
            } catch (SQLException se) {
               logger.warn("Excepci?n al cerrar statement: ",se);
            }
         }
      }
   }

   /**
    * Updates the registry represented by the  MsjTipoAportanteVO
    *
    * @param MsjTipoAportanteVO
    *           msjTipoAportanteVO
    * @return MsjTipoAportanteVO
    * @throws ApplicationException
    * e
    */
   public MsjTipoAportanteVO updateByPK(MsjTipoAportanteVO msjTipoAportanteVO) throws ApplicationException {

      PreparedStatement ps = null;
      try {
         Connection conn = this.getConnection();
         // Uses a plain prepareStatement because the key is supplied by the caller rather than
         // generated.
         ps = conn.prepareStatement(SQL_UPDATE_BY_PK);
         bindUpdateStatementValues(ps, msjTipoAportanteVO);
         // The row count is discarded, so updating a key that does not exist still returns the VO
         // with no error.
         ps.executeUpdate();
         logger.debug("[OracleMsjTipoAportanteDAO.updateByPK(MsjTipoAportanteVO)]["
               + SQL_UPDATE_BY_PK + "][" + msjTipoAportanteVO + "]");
         // Returns the argument itself, still holding its original casing; only the stored copy is
         // upper-cased.
         return msjTipoAportanteVO;
      } catch (SQLException se) {
         logger.error("[ERROR][OracleMsjTipoAportanteDAO.updateByPK(MsjTipoAportanteVO)]["
               + SQL_UPDATE_BY_PK + "][" + msjTipoAportanteVO + "]", se);
         throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
      } finally {
         if (ps != null) {
            try {
               ps.close();
            } catch (SQLException se) {
               logger.warn("Excepci?n al cerrar statement: ",se);
            }
         }
      }
   }

   /**
    * Finds the result for select using the primary key
    *
    * @param MsjTipoAportanteVO
    *           msjTipoAportanteVO
    * @return the MsjTipoAportanteVO found, or null when there is none
    * @throws ApplicationException
    * e
    */
   public MsjTipoAportanteVO findByPk(MsjTipoAportanteVO msjTipoAportanteVO) throws ApplicationException {

      PreparedStatement ps = null;
      ResultSet rst = null;
      // Stays null when the query finds no row, which is what the caller receives in that case.
      MsjTipoAportanteVO msjTipoAportanteVOFound = null;

      try {
         Connection conn = this.getConnection();
         ps = conn.prepareStatement(SQL_SELECT_BY_PK);
         bindSelectStatementValues(ps, msjTipoAportanteVO);
         rst = ps.executeQuery();

         // Only the first row is read. Because the WHERE clause filters on the primary key column,
         // there is at most one row.
         if (rst.next()) {
            // The result is a new VO; the argument is used only for its key and is never changed.
            msjTipoAportanteVOFound = new MsjTipoAportanteVO();
            buildVOForSelects(rst, msjTipoAportanteVOFound);
         }
         // The trace shows the argument VO, not the one that was found.
         logger.debug("[OracleMsjTipoAportanteDAO.findByPk(MsjTipoAportanteVO)]["
               + SQL_SELECT_BY_PK + "][" + msjTipoAportanteVO + "]");
         return msjTipoAportanteVOFound;
      } catch (SQLException se) {
         logger.error("[ERROR][OracleMsjTipoAportanteDAO.findByPk(MsjTipoAportanteVO)]["
               + SQL_SELECT_BY_PK + "][" + msjTipoAportanteVO + "]", se);
         throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
      } finally {
         if (rst != null) {
            try {
               rst.close();
            } catch (SQLException se) {
               // Here only the exception is logged, with no message text, unlike the close
               // handlers in the other methods.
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
