/*
 * Maps UsuWebServiceVO objects to rows of SOI_USU_WEB_SERVICE through Oracle named-parameter SQL:
 * single and batched inserts, an update by primary key, a lookup by primary key, and a lookup by
 * usuario and idWebService. Each public method gets its connection from the inherited CommonDAO
 * and prepares one of the four SQL constants. It then passes the statement to a private bind
 * helper that fills the named placeholders from the VO, and executes it; reads turn each row into
 * a fresh VO through buildVOForSelects. SQLException is wrapped in a SystemException with the
 * general system code. Statements and result sets are closed in finally blocks, while the
 * connection itself is never closed here.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.UsuWebServiceVO;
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

public class OracleUsuWebServiceDAO extends CommonDAO {
   
   private static final Logger logger = Logger.getLogger(OracleUsuWebServiceDAO.class.getName());
   
   /**
    * Inserts all eleven columns, the primary key included, so the caller must set
    * idSoiUsuWebService beforehand because nothing in this class generates it. The placeholders
    * are Oracle named binds, which is why every bind helper casts to OraclePreparedStatement.
    */
   private final static String SQL_INS = "INSERT " +
                                 "INTO SOI_USU_WEB_SERVICE " +
                                 "(ACTIVO, IP_MODIFICACION, USUARIO_MODIFICACION, FECHA_MODIFICACION, IP_CREACION, "
                                    + "USUARIO_CREACION, FECHA_CREACION, ID_WEB_SERVICE, CLAVE, USUARIO, ID_SOI_USU_WEB_SERVICE) "
                                    + "VALUES " +
                                    "(:activo, :ipModificacion, :usuarioModificacion, :fechaModificacion, :ipCreacion, "
                                    + ":usuarioCreacion, :fechaCreacion, :idWebService, :clave, :usuario, :idSoiUsuWebService)";
   
   /**
    * Every column is rewritten, including the creation audit fields and the key itself, so any
    * null field in the VO sets that column to NULL rather than leaving it unchanged. The name
    * :idSoiUsuWebService appears twice, and the single named bind fills both places.
    */
   private final static String SQL_UPD_BY_PK = "UPDATE " +
                                     "SOI_USU_WEB_SERVICE " +
                                    "SET " +
                                    "ACTIVO = :activo, IP_MODIFICACION = :ipModificacion, USUARIO_MODIFICACION = :usuarioModificacion, FECHA_MODIFICACION = :fechaModificacion, IP_CREACION = :ipCreacion, "
                                    + "USUARIO_CREACION = :usuarioCreacion, FECHA_CREACION = :fechaCreacion, ID_WEB_SERVICE = :idWebService, CLAVE = :clave, USUARIO = :usuario, "
                                    + "ID_SOI_USU_WEB_SERVICE = :idSoiUsuWebService " +
                                    "WHERE ID_SOI_USU_WEB_SERVICE = :idSoiUsuWebService";
   
   /**
    * The column aliases must match the names read in buildVOForSelects; renaming one side without
    * the other makes the read fail with an SQLException for the unknown column.
    */
   private final static String SQL_SEL_BY_PK = "SELECT " +
             "SOI_USU_WEB_SERVICE.ACTIVO activo, SOI_USU_WEB_SERVICE.IP_MODIFICACION ipModificacion, SOI_USU_WEB_SERVICE.USUARIO_MODIFICACION usuarioModificacion, "
                + "SOI_USU_WEB_SERVICE.FECHA_MODIFICACION fechaModificacion, SOI_USU_WEB_SERVICE.IP_CREACION ipCreacion, SOI_USU_WEB_SERVICE.USUARIO_CREACION usuarioCreacion, "
                + "SOI_USU_WEB_SERVICE.FECHA_CREACION fechaCreacion, SOI_USU_WEB_SERVICE.ID_WEB_SERVICE idWebService, SOI_USU_WEB_SERVICE.CLAVE clave, "
                + "SOI_USU_WEB_SERVICE.USUARIO usuario, SOI_USU_WEB_SERVICE.ID_SOI_USU_WEB_SERVICE idSoiUsuWebService " +
             "FROM SOI_USU_WEB_SERVICE " +
             "WHERE SOI_USU_WEB_SERVICE.ID_SOI_USU_WEB_SERVICE = :idSoiUsuWebService";
   
   /**
    * Nothing in this query limits it to a single row, so the caller receives a list of all
    * matches.
    */
   private final static String SQL_SEL_CONSULTARUSUWEBSERVICEXUSUARIOYIDWEBSERVICE = "SELECT " +
      "SOI_USU_WEB_SERVICE.ACTIVO activo, SOI_USU_WEB_SERVICE.IP_MODIFICACION ipModificacion, SOI_USU_WEB_SERVICE.USUARIO_MODIFICACION usuarioModificacion, "
         + "SOI_USU_WEB_SERVICE.FECHA_MODIFICACION fechaModificacion, SOI_USU_WEB_SERVICE.IP_CREACION ipCreacion, "
         + "SOI_USU_WEB_SERVICE.USUARIO_CREACION usuarioCreacion, SOI_USU_WEB_SERVICE.FECHA_CREACION fechaCreacion, SOI_USU_WEB_SERVICE.ID_WEB_SERVICE idWebService, "
         + "SOI_USU_WEB_SERVICE.CLAVE clave, SOI_USU_WEB_SERVICE.USUARIO usuario, SOI_USU_WEB_SERVICE.ID_SOI_USU_WEB_SERVICE idSoiUsuWebService " +
   "FROM SOI_USU_WEB_SERVICE " +
   "WHERE SOI_USU_WEB_SERVICE.USUARIO = :usuario AND SOI_USU_WEB_SERVICE.ID_WEB_SERVICE = :idWebService ";
   
   /**
    * Every method below obtains its connection through the inherited getConnection.
    */
   public OracleUsuWebServiceDAO(Connection conn) {
      super(conn);
   }
   
   /**
    * Fills all eleven named placeholders of SQL_INS. A null field is bound as SQL NULL of the
    * matching type, and each non-null string is upper-cased first, so a usuario of "abc" is stored
    * as "ABC". Calendar fields are converted to SQL timestamps through CalendarConverter.
    */
   private void bindInsertStatementValues(PreparedStatement ps, UsuWebServiceVO usuWebServiceVO) throws SQLException {
      OraclePreparedStatement stm = (OraclePreparedStatement)ps;
      if (usuWebServiceVO.getActivo() != null)
         stm.setIntAtName("activo", usuWebServiceVO.getActivo());
      else
         stm.setNullAtName("activo", Types.NUMERIC);
      if (usuWebServiceVO.getIpModificacion() != null)
         stm.setStringAtName("ipModificacion", usuWebServiceVO.getIpModificacion().toUpperCase());
      else
         stm.setNullAtName("ipModificacion", Types.VARCHAR);
      if (usuWebServiceVO.getUsuarioModificacion() != null)
         stm.setStringAtName("usuarioModificacion", usuWebServiceVO.getUsuarioModificacion().toUpperCase());
      else
         stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
      if (usuWebServiceVO.getFechaModificacion() != null)
         stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(usuWebServiceVO.getFechaModificacion()));
      else
         stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
      if (usuWebServiceVO.getIpCreacion() != null)
         stm.setStringAtName("ipCreacion", usuWebServiceVO.getIpCreacion().toUpperCase());
      else
         stm.setNullAtName("ipCreacion", Types.VARCHAR);
      if (usuWebServiceVO.getUsuarioCreacion() != null)
         stm.setStringAtName("usuarioCreacion", usuWebServiceVO.getUsuarioCreacion().toUpperCase());
      else
         stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
      if (usuWebServiceVO.getFechaCreacion() != null)
         stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(usuWebServiceVO.getFechaCreacion()));
      else
         stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
      if (usuWebServiceVO.getIdWebService() != null)
         stm.setIntAtName("idWebService", usuWebServiceVO.getIdWebService());
      else
         stm.setNullAtName("idWebService", Types.NUMERIC);
      if (usuWebServiceVO.getClave() != null)
         stm.setStringAtName("clave", usuWebServiceVO.getClave().toUpperCase());
      else
         stm.setNullAtName("clave", Types.VARCHAR);
      if (usuWebServiceVO.getUsuario() != null)
         stm.setStringAtName("usuario", usuWebServiceVO.getUsuario().toUpperCase());
      else
         stm.setNullAtName("usuario", Types.VARCHAR);
      if (usuWebServiceVO.getIdSoiUsuWebService() != null)
         stm.setIntAtName("idSoiUsuWebService", usuWebServiceVO.getIdSoiUsuWebService());
      else
         stm.setNullAtName("idSoiUsuWebService", Types.NUMERIC);
   }
   
   /**
    * Binds SQL_UPD_BY_PK with the same rules as the insert helper. Both helpers must stay in step
    * with their SQL, because a placeholder left unbound makes execution fail.
    */
   private void bindUpdateStatementValues(PreparedStatement ps, UsuWebServiceVO usuWebServiceVO) throws SQLException {
      OraclePreparedStatement stm = (OraclePreparedStatement)ps;
      
      if (usuWebServiceVO.getActivo() != null)
         stm.setIntAtName("activo", usuWebServiceVO.getActivo());
      else
         stm.setNullAtName("activo", Types.NUMERIC);
      if (usuWebServiceVO.getIpModificacion() != null)
         stm.setStringAtName("ipModificacion", usuWebServiceVO.getIpModificacion().toUpperCase());
      else
         stm.setNullAtName("ipModificacion", Types.VARCHAR);
      if (usuWebServiceVO.getUsuarioModificacion() != null)
         stm.setStringAtName("usuarioModificacion", usuWebServiceVO.getUsuarioModificacion().toUpperCase());
      else
         stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
      if (usuWebServiceVO.getFechaModificacion() != null)
         stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(usuWebServiceVO.getFechaModificacion()));
      else
         stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
      if (usuWebServiceVO.getIpCreacion() != null)
         stm.setStringAtName("ipCreacion", usuWebServiceVO.getIpCreacion().toUpperCase());
      else
         stm.setNullAtName("ipCreacion", Types.VARCHAR);
      if (usuWebServiceVO.getUsuarioCreacion() != null)
         stm.setStringAtName("usuarioCreacion", usuWebServiceVO.getUsuarioCreacion().toUpperCase());
      else
         stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
      if (usuWebServiceVO.getFechaCreacion() != null)
         stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(usuWebServiceVO.getFechaCreacion()));
      else
         stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
      if (usuWebServiceVO.getIdWebService() != null)
         stm.setIntAtName("idWebService", usuWebServiceVO.getIdWebService());
      else
         stm.setNullAtName("idWebService", Types.NUMERIC);
      if (usuWebServiceVO.getClave() != null)
         stm.setStringAtName("clave", usuWebServiceVO.getClave().toUpperCase());
      else
         stm.setNullAtName("clave", Types.VARCHAR);
      if (usuWebServiceVO.getUsuario() != null)
         stm.setStringAtName("usuario", usuWebServiceVO.getUsuario().toUpperCase());
      else
         stm.setNullAtName("usuario", Types.VARCHAR);
      if (usuWebServiceVO.getIdSoiUsuWebService() != null)
         stm.setIntAtName("idSoiUsuWebService", usuWebServiceVO.getIdSoiUsuWebService());
      else
         stm.setNullAtName("idSoiUsuWebService", Types.NUMERIC);
   }
   
   /**
    * Binds only the key. getIdSoiUsuWebService must be non-null here, since the value is unboxed
    * to int without a null check.
    */
   private void bindSelectStatementValues(PreparedStatement ps, UsuWebServiceVO usuWebServiceVO) throws SQLException {
      OraclePreparedStatement stm = (OraclePreparedStatement)ps;
      stm.setIntAtName("idSoiUsuWebService", usuWebServiceVO.getIdSoiUsuWebService());
   }
   
   /**
    * Copies one row into the VO by alias. The three numeric columns use getInt, which yields 0 for
    * SQL NULL, so a NULL activo or id reads back as 0. A NULL string or timestamp column leaves
    * that VO field as it was. Text is returned as stored, which is upper-case for rows written
    * through this class.
    */
   private void buildVOForSelects(ResultSet rst, UsuWebServiceVO usuWebServiceVO) throws SQLException {
      
      usuWebServiceVO.setActivo(rst.getInt("activo"));
      if (rst.getString("ipModificacion") != null)
         usuWebServiceVO.setIpModificacion(rst.getString("ipModificacion"));
      if (rst.getString("usuarioModificacion") != null)
         usuWebServiceVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
      if (rst.getTimestamp("fechaModificacion") != null)
         usuWebServiceVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
      if (rst.getString("ipCreacion") != null)
         usuWebServiceVO.setIpCreacion(rst.getString("ipCreacion"));
      if (rst.getString("usuarioCreacion") != null)
         usuWebServiceVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
      if (rst.getTimestamp("fechaCreacion") != null)
         usuWebServiceVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
      usuWebServiceVO.setIdWebService(rst.getInt("idWebService"));
      if (rst.getString("clave") != null)
         usuWebServiceVO.setClave(rst.getString("clave"));
      if (rst.getString("usuario") != null)
         usuWebServiceVO.setUsuario(rst.getString("usuario"));
      usuWebServiceVO.setIdSoiUsuWebService(rst.getInt("idSoiUsuWebService"));
   }
   
   /**
    * Inserts one row and returns the same VO it was given, not a fresh read of the table. Its
    * strings therefore keep their original case even though the stored copies were upper-cased.
    */
   public UsuWebServiceVO insertar(UsuWebServiceVO usuWebServiceVO) throws ApplicationException {
      
      PreparedStatement ps = null;
      ResultSet rst = null;
      
      try {
         Connection conn = this.getConnection();
         
         ps = conn.prepareStatement(SQL_INS);
         bindInsertStatementValues(ps, usuWebServiceVO);
         ps.executeUpdate();
         
         // This runs only after executeUpdate succeeds; a failed insert goes to the catch block
         // instead.
         logger.debug("[OracleUsuWebServiceDAO.insertar(UsuWebServiceVO)]" + "[" + SQL_INS + "]" + "[" + usuWebServiceVO + "]");
         
         return usuWebServiceVO;
         
      } catch (SQLException se) {
         logger.error("[ERROR][OracleUsuWebServiceDAO.insertar(UsuWebServiceVO)]" + "[" + SQL_INS + "]" + "[" + usuWebServiceVO + "]");
         // Any SQL failure, for example a duplicate key, is logged with the SQL and the VO. It is
         // then rethrown as SystemException with the driver exception as its cause.
         throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
      } finally {
         // Each close has its own try, so a failure closing one resource is only logged and cannot
         // hide the return value or the exception already thrown.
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
    * Inserts every element through Oracle statement batching. The batch size is set to the
    * collection size, so each executeUpdate only queues its row until the last one fills the
    * batch. For three elements, rows one and two are queued and the third call sends all three.
    */
   public void insertar(Collection<UsuWebServiceVO> elementCollection) throws ApplicationException {
      
      OraclePreparedStatement ps = null;
      
      try {
         Connection conn = this.getConnection();
         ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS);
         ps.setExecuteBatch(elementCollection.size());
         
         for (UsuWebServiceVO usuWebServiceVO : elementCollection) {
            // Every placeholder is rebound for each element, nulls included. Without this, bind
            // values left from the previous row would carry over.
            bindInsertStatementValues(ps, usuWebServiceVO);
            logger.debug("[OracleUsuWebServiceDAO.insertar(Collection<UsuWebServiceVO>)]" + "[" + SQL_INS + "]" + "[" + usuWebServiceVO + "]");
            ps.executeUpdate();
         }
         // Sends any rows still queued, so none stay unsent when the statement is closed.
         ps.sendBatch();
         
      } catch (SQLException se) {
         // No row counts are returned. A failure anywhere in the batch surfaces only as a
         // SystemException.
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
    * Updates the row whose key equals the VO's idSoiUsuWebService and returns the given VO. The
    * affected-row count is not read, so a key with no matching row completes without any error.
    */
   public UsuWebServiceVO updateByPK(UsuWebServiceVO usuWebServiceVO) throws ApplicationException {
      
      PreparedStatement ps = null;
      
      try {
         Connection conn = this.getConnection();
         
         ps = conn.prepareStatement(SQL_UPD_BY_PK);
         bindUpdateStatementValues(ps, usuWebServiceVO);
         ps.executeUpdate();
         
         logger.debug("[OracleUsuWebServiceDAO.updateByPK(UsuWebServiceVO)]" + "[" + SQL_UPD_BY_PK + "]" + "[" + usuWebServiceVO + "]");
         
         return usuWebServiceVO;
         
      } catch (SQLException se) {
         logger.error("[ERROR][OracleUsuWebServiceDAO.updateByPK(UsuWebServiceVO)]" + "[" + SQL_UPD_BY_PK + "]" + "[" + usuWebServiceVO + "]");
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
    * Only the key of the argument is read. Returns a new VO built from the first matching row, or
    * null when no row has that key.
    */
   public UsuWebServiceVO findByPk(UsuWebServiceVO usuWebServiceVO) throws ApplicationException {
      
      PreparedStatement ps = null;
      ResultSet rst = null;
      
      UsuWebServiceVO usuWebServiceVOFound = null;
      
      try {
         Connection conn = this.getConnection();
         ps = conn.prepareStatement(SQL_SEL_BY_PK);
         bindSelectStatementValues(ps, usuWebServiceVO);
         rst = ps.executeQuery();
         if (rst.next()) {
            usuWebServiceVOFound = new UsuWebServiceVO();
            buildVOForSelects(rst, usuWebServiceVOFound);
         }
         
         logger.debug("[OracleUsuWebServiceDAO.findByPk(UsuWebServiceVO)]" + "[" + SQL_SEL_BY_PK + "]" + "[" + usuWebServiceVO + "]");
         
      } catch (SQLException se) {
         logger.error("[ERROR][OracleUsuWebServiceDAO.findByPk(UsuWebServiceVO)]" + "[" + SQL_SEL_BY_PK + "]" + "[" + usuWebServiceVO + "]");
         throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
      } finally {
         // The result set is closed before the statement that produced it. A failure in either
         // close is only logged at warn level.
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
      return usuWebServiceVOFound;
   }
   
   /**
    * Returns every row matching both usuario and idWebService, each as a new VO. When nothing
    * matches, the result is an empty list rather than null.
    */
   public Collection<UsuWebServiceVO> findConsultarUsuWebServiceXUsuarioYIdWebService(UsuWebServiceVO usuWebServiceVO) throws ApplicationException {
      
      PreparedStatement ps = null;
      ResultSet rst = null;
      
      Collection<UsuWebServiceVO> usuWebServiceVOFound = new ArrayList<>();
      
      try {
         Connection conn = this.getConnection();
         ps = conn.prepareStatement(SQL_SEL_CONSULTARUSUWEBSERVICEXUSUARIOYIDWEBSERVICE);
         bindSelectStatementConsultarUsuWebServiceXUsuarioYIdWebService(ps, usuWebServiceVO);
         rst = ps.executeQuery();
         while (rst.next()) {
            UsuWebServiceVO usuWebServiceVOElement = new UsuWebServiceVO();
            buildVOForSelects(rst, usuWebServiceVOElement);
            usuWebServiceVOFound.add(usuWebServiceVOElement);
         }
         
         logger.debug("[OracleUsuWebServiceDAO.findConsultarUsuWebServiceXUsuarioYIdWebService(UsuWebServiceVO)]" + "[" + SQL_SEL_CONSULTARUSUWEBSERVICEXUSUARIOYIDWEBSERVICE + "]" + "[" + usuWebServiceVO + "]");
         
      } catch (SQLException se) {
         logger.error("[ERROR][OracleUsuWebServiceDAO.findConsultarUsuWebServiceXUsuarioYIdWebService(UsuWebServiceVO)]" + "[" + SQL_SEL_CONSULTARUSUWEBSERVICEXUSUARIOYIDWEBSERVICE + "]" + "[" + usuWebServiceVO + "]");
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
      return usuWebServiceVOFound;
   }
   
   /**
    * Binds usuario exactly as given, without the upper-casing applied on writes. idWebService is
    * unboxed to int here, so it must be non-null.
    */
   private void bindSelectStatementConsultarUsuWebServiceXUsuarioYIdWebService(PreparedStatement ps, UsuWebServiceVO usuWebServiceVO) throws SQLException {
      OraclePreparedStatement stm = (OraclePreparedStatement)ps;
      stm.setStringAtName("usuario", usuWebServiceVO.getUsuario());
      stm.setIntAtName("idWebService", usuWebServiceVO.getIdWebService());
   }
}
