/*
 * Reads and writes rows of the SOI_CARGUE_ARCHIVO table over a JDBC connection that is supplied at
 * construction and fetched through getConnection. Each public method prepares one of the SQL
 * constants and binds values from a CargueArchivoVO through a matching private helper that sets
 * Oracle named parameters. It then executes the statement and, for queries, maps each row into a
 * new VO through buildVOForSelects. Result sets and statements are closed in finally blocks, but
 * the connection is left open. A SQLException is rethrown as a SystemException with the general
 * system error code, and most methods log it first.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.CargueArchivoVO;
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
import java.util.Iterator;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Binding is done by parameter name through Oracle's driver API, so every statement prepared here
 * must be castable to OraclePreparedStatement; otherwise the bind helpers and the batch insert
 * fail with a ClassCastException before any SQL runs.
 */
public class OracleCargueArchivoDAO extends CommonDAO {
   /**
    * Debug entries record the SQL text together with the VO's toString for each call, and error
    * entries add the SQLException.
    */
   private static final Logger logger = Logger
         .getLogger(OracleCargueArchivoDAO.class.getName());

   /**
    * The key is never taken from the VO: ID_SOI_CARGUE_ARCHIVO is filled from
    * SEQ_SOI_CARGUE_ARCHIVO.NEXTVAL, and the single-row insertar reads it back as a generated key.
    * The twelve named placeholders must match the names bound in bindInsertStatementValues
    * exactly.
    */
   private final static String SQL_INS = "INSERT INTO SOI_CARGUE_ARCHIVO "
         + "(URL_ARCHIVO_ERRORES, URL_ARCHIVO_CARGADO, IP_MODIFICACION, FECHA_MODIFICACION, "
         + "USUARIO_MODIFICACION, ESTADO_PROCESO, ID_SOI_TP_CARGUE_ARCHIVO, "
         + "NOMBRE_ARCH_ERRORES, NOMBRE_ARCHIVO, IP_CREACION, FECHA_CREACION, "
         + "USUARIO_CREACION, ID_SOI_CARGUE_ARCHIVO) VALUES ("
         + ":urlArchivoErrores, "
         + ":urlArchivoCargado, "
         + ":ipModificacion, "
         + ":fechaModificacion, "
         + ":usuarioModificacion, "
         + ":estadoProceso, "
         + ":idSoiTpCargueArchivo, "
         + ":nombreArchErrores, "
         + ":nombreArchivo, "
         + ":ipCreacion, "
         + ":fechaCreacion, " + ":usuarioCreacion, " + "SEQ_SOI_CARGUE_ARCHIVO.NEXTVAL)";

   /**
    * Rewrites every non-key column, creation audit fields included, so any VO field left null
    * becomes NULL in the row. A caller that wants to change only some fields has to load the full
    * row first, for example with findByPk.
    */
   private final static String SQL_UPD_BY_PK = "UPDATE SOI_CARGUE_ARCHIVO SET "
         + "URL_ARCHIVO_ERRORES = :urlArchivoErrores, "
         + "URL_ARCHIVO_CARGADO = :urlArchivoCargado, "
         + "IP_MODIFICACION = :ipModificacion, "
         + "FECHA_MODIFICACION = :fechaModificacion, "
         + "USUARIO_MODIFICACION = :usuarioModificacion, "
         + "ESTADO_PROCESO = :estadoProceso, "
         + "ID_SOI_TP_CARGUE_ARCHIVO = :idSoiTpCargueArchivo, "
         + "NOMBRE_ARCH_ERRORES = :nombreArchErrores, "
         + "NOMBRE_ARCHIVO = :nombreArchivo, "
         + "IP_CREACION = :ipCreacion, " + "FECHA_CREACION = :fechaCreacion, "
         + "USUARIO_CREACION = :usuarioCreacion " + "WHERE "
         + "ID_SOI_CARGUE_ARCHIVO = :idSoiCargueArchivo";

   /**
    * The column aliases are the labels buildVOForSelects reads, so renaming an alias here needs
    * the same change there.
    */
   private final static String SQL_SEL_BY_PK = "SELECT "
         + "SOI_CARGUE_ARCHIVO.URL_ARCHIVO_ERRORES urlArchivoErrores, "
         + "SOI_CARGUE_ARCHIVO.URL_ARCHIVO_CARGADO urlArchivoCargado, "
         + "SOI_CARGUE_ARCHIVO.IP_MODIFICACION ipModificacion, "
         + "SOI_CARGUE_ARCHIVO.FECHA_MODIFICACION fechaModificacion, "
         + "SOI_CARGUE_ARCHIVO.USUARIO_MODIFICACION usuarioModificacion, "
         + "SOI_CARGUE_ARCHIVO.ESTADO_PROCESO estadoProceso, "
         + "SOI_CARGUE_ARCHIVO.ID_SOI_TP_CARGUE_ARCHIVO idSoiTpCargueArchivo, "
         + "SOI_CARGUE_ARCHIVO.NOMBRE_ARCH_ERRORES nombreArchErrores, "
         + "SOI_CARGUE_ARCHIVO.NOMBRE_ARCHIVO nombreArchivo, "
         + "SOI_CARGUE_ARCHIVO.IP_CREACION ipCreacion, "
         + "SOI_CARGUE_ARCHIVO.FECHA_CREACION fechaCreacion, "
         + "SOI_CARGUE_ARCHIVO.USUARIO_CREACION usuarioCreacion, "
         + "SOI_CARGUE_ARCHIVO.ID_SOI_CARGUE_ARCHIVO idSoiCargueArchivo "
         + "FROM SOI_CARGUE_ARCHIVO " + "WHERE "
         + "SOI_CARGUE_ARCHIVO.ID_SOI_CARGUE_ARCHIVO = :idSoiCargueArchivo ";

   /**
    * Uses the same column list and aliases as SQL_SEL_BY_PK, filtered by load type and process
    * state rather than by key, so any number of rows, including none, may match. The P-prefixed
    * names are the ones bound by bindSelectStatementConsultarProcesoEjecutandosePorTipoCargue.
    */
   private final static String SQL_SEL_CONSULTARPROCESOEJECUTANDOSEPORTIPOCARGUE = "SELECT "
         + "SOI_CARGUE_ARCHIVO.URL_ARCHIVO_ERRORES urlArchivoErrores, "
         + "SOI_CARGUE_ARCHIVO.URL_ARCHIVO_CARGADO urlArchivoCargado, "
         + "SOI_CARGUE_ARCHIVO.IP_MODIFICACION ipModificacion, "
         + "SOI_CARGUE_ARCHIVO.FECHA_MODIFICACION fechaModificacion, "
         + "SOI_CARGUE_ARCHIVO.USUARIO_MODIFICACION usuarioModificacion, "
         + "SOI_CARGUE_ARCHIVO.ESTADO_PROCESO estadoProceso, "
         + "SOI_CARGUE_ARCHIVO.ID_SOI_TP_CARGUE_ARCHIVO idSoiTpCargueArchivo, "
         + "SOI_CARGUE_ARCHIVO.NOMBRE_ARCH_ERRORES nombreArchErrores, "
         + "SOI_CARGUE_ARCHIVO.NOMBRE_ARCHIVO nombreArchivo, "
         + "SOI_CARGUE_ARCHIVO.IP_CREACION ipCreacion, "
         + "SOI_CARGUE_ARCHIVO.FECHA_CREACION fechaCreacion, "
         + "SOI_CARGUE_ARCHIVO.USUARIO_CREACION usuarioCreacion, "
         + "SOI_CARGUE_ARCHIVO.ID_SOI_CARGUE_ARCHIVO idSoiCargueArchivo "
         + "FROM SOI_CARGUE_ARCHIVO "
         + "WHERE "
         + "SOI_CARGUE_ARCHIVO.ID_SOI_TP_CARGUE_ARCHIVO = :PidSoiTpCargueArchivo "
         + "AND " + "SOI_CARGUE_ARCHIVO.ESTADO_PROCESO = :PestadoProceso ";

   /**
    * Changes only ESTADO_PROCESO, leaving the file, URL and audit columns of the row as they were.
    */
   private final static String SQL_UPD_TERMINARPROCESOERRORINESPERADO = "UPDATE SOI_CARGUE_ARCHIVO SET "
         + "ESTADO_PROCESO = :estadoProceso "
         + "WHERE "
         + "ID_SOI_CARGUE_ARCHIVO = :idSoiCargueArchivo";

   /**
    * The connection is handed to CommonDAO. No method in this class closes or commits it, so its
    * lifetime belongs to the caller.
    */
   public OracleCargueArchivoDAO(Connection conn) {
      super(conn);
   }

   /**
    * This method sets the java objects in the SQL statement for insert
    * operations.
    * 
    * @param ps
    *            Prepared statement for insert
    * @param cargueArchivoVO
    *            CargueArchivoVO Value Object
    * @throws java.sql.SQLException
    */
   private void bindInsertStatementValues(final PreparedStatement ps,
         final CargueArchivoVO cargueArchivoVO) throws SQLException {
      // Because values are bound by name, the order of the set calls does not matter. Each field
      // is checked first so that a missing value is bound as an explicitly typed NULL.
      OraclePreparedStatement stm = (OraclePreparedStatement) ps;
      // URLs are bound exactly as given, unlike the IP, user and file name fields below, which are
      // upper-cased.
      if (cargueArchivoVO.getUrlArchivoErrores() != null) {
         stm.setStringAtName("urlArchivoErrores",
               cargueArchivoVO.getUrlArchivoErrores());
      } else {
         stm.setNullAtName("urlArchivoErrores", Types.VARCHAR);
      }
      if (cargueArchivoVO.getUrlArchivoCargado() != null) {
         stm.setStringAtName("urlArchivoCargado",
               cargueArchivoVO.getUrlArchivoCargado());
      } else {
         stm.setNullAtName("urlArchivoCargado", Types.VARCHAR);
      }
      if (cargueArchivoVO.getIpModificacion() != null) {
         // IPs, user names and file names are stored upper-cased: for example, a file name
         // "datos.csv" is bound as "DATOS.CSV". toUpperCase without arguments follows the JVM
         // default locale.
         stm.setStringAtName("ipModificacion", cargueArchivoVO
               .getIpModificacion().toUpperCase());
      } else {
         stm.setNullAtName("ipModificacion", Types.VARCHAR);
      }
      if (cargueArchivoVO.getFechaModificacion() != null) {
         // The Calendar is converted to a java.sql.Timestamp before binding, and a missing date is
         // bound as a TIMESTAMP-typed NULL.
         stm.setTimestampAtName("fechaModificacion", CalendarConverter
               .getSqlTimestampFromCalendar(cargueArchivoVO
                     .getFechaModificacion()));
      } else {
         stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
      }
      if (cargueArchivoVO.getUsuarioModificacion() != null) {
         stm.setStringAtName("usuarioModificacion", cargueArchivoVO
               .getUsuarioModificacion().toUpperCase());
      } else {
         stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
      }
      // The null check matters for the numeric fields: setIntAtName takes a primitive int, so
      // unboxing a null value would throw NullPointerException. NUMERIC is therefore bound
      // instead.
      if (cargueArchivoVO.getEstadoProceso() != null) {
         stm.setIntAtName("estadoProceso", cargueArchivoVO.getEstadoProceso());
      } else {
         stm.setNullAtName("estadoProceso", Types.NUMERIC);
      }
      if (cargueArchivoVO.getIdSoiTpCargueArchivo() != null) {
         stm.setIntAtName("idSoiTpCargueArchivo",
               cargueArchivoVO.getIdSoiTpCargueArchivo());
      } else {
         stm.setNullAtName("idSoiTpCargueArchivo", Types.NUMERIC);
      }
      if (cargueArchivoVO.getNombreArchErrores() != null) {
         stm.setStringAtName("nombreArchErrores", cargueArchivoVO
               .getNombreArchErrores().toUpperCase());
      } else {
         stm.setNullAtName("nombreArchErrores", Types.VARCHAR);
      }
      if (cargueArchivoVO.getNombreArchivo() != null) {
         stm.setStringAtName("nombreArchivo", cargueArchivoVO.getNombreArchivo()
               .toUpperCase());
      } else {
         stm.setNullAtName("nombreArchivo", Types.VARCHAR);
      }
      if (cargueArchivoVO.getIpCreacion() != null) {
         stm.setStringAtName("ipCreacion", cargueArchivoVO.getIpCreacion()
               .toUpperCase());
      } else {
         stm.setNullAtName("ipCreacion", Types.VARCHAR);
      }
      if (cargueArchivoVO.getFechaCreacion() != null) {
         stm.setTimestampAtName("fechaCreacion", CalendarConverter
               .getSqlTimestampFromCalendar(cargueArchivoVO.getFechaCreacion()));
      } else {
         stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
      }
      if (cargueArchivoVO.getUsuarioCreacion() != null) {
         stm.setStringAtName("usuarioCreacion", cargueArchivoVO
               .getUsuarioCreacion().toUpperCase());
      } else {
         stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
      }
   }

   /**
    * This method sets the java objects in the SQL statement for update
    * operations.
    * 
    * @param ps
    *            Prepared statement for update
    * @param cargueArchivoVO
    *            CargueArchivoVO Value Object
    * @throws java.sql.SQLException
    */
   private void bindUpdateStatementValues(final PreparedStatement ps,
         final CargueArchivoVO cargueArchivoVO) throws SQLException {
      // Binds the same values with the same upper-casing as bindInsertStatementValues, plus the
      // key for the WHERE clause. The two helpers have to be changed together, or inserted and
      // updated rows will be stored differently.
      OraclePreparedStatement stm = (OraclePreparedStatement) ps;
      if (cargueArchivoVO.getUrlArchivoErrores() != null) {
         stm.setStringAtName("urlArchivoErrores",
               cargueArchivoVO.getUrlArchivoErrores());
      } else {
         stm.setNullAtName("urlArchivoErrores", Types.VARCHAR);
      }
      if (cargueArchivoVO.getUrlArchivoCargado() != null) {
         stm.setStringAtName("urlArchivoCargado",
               cargueArchivoVO.getUrlArchivoCargado());
      } else {
         stm.setNullAtName("urlArchivoCargado", Types.VARCHAR);
      }
      if (cargueArchivoVO.getIpModificacion() != null) {
         stm.setStringAtName("ipModificacion", cargueArchivoVO
               .getIpModificacion().toUpperCase());
      } else {
         stm.setNullAtName("ipModificacion", Types.VARCHAR);
      }
      if (cargueArchivoVO.getFechaModificacion() != null) {
         stm.setTimestampAtName("fechaModificacion", CalendarConverter
               .getSqlTimestampFromCalendar(cargueArchivoVO
                     .getFechaModificacion()));
      } else {
         stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
      }
      if (cargueArchivoVO.getUsuarioModificacion() != null) {
         stm.setStringAtName("usuarioModificacion", cargueArchivoVO
               .getUsuarioModificacion().toUpperCase());
      } else {
         stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
      }
      if (cargueArchivoVO.getEstadoProceso() != null) {
         stm.setIntAtName("estadoProceso", cargueArchivoVO.getEstadoProceso());
      } else {
         stm.setNullAtName("estadoProceso", Types.NUMERIC);
      }
      if (cargueArchivoVO.getIdSoiTpCargueArchivo() != null) {
         stm.setIntAtName("idSoiTpCargueArchivo",
               cargueArchivoVO.getIdSoiTpCargueArchivo());
      } else {
         stm.setNullAtName("idSoiTpCargueArchivo", Types.NUMERIC);
      }
      if (cargueArchivoVO.getNombreArchErrores() != null) {
         stm.setStringAtName("nombreArchErrores", cargueArchivoVO
               .getNombreArchErrores().toUpperCase());
      } else {
         stm.setNullAtName("nombreArchErrores", Types.VARCHAR);
      }
      if (cargueArchivoVO.getNombreArchivo() != null) {
         stm.setStringAtName("nombreArchivo", cargueArchivoVO.getNombreArchivo()
               .toUpperCase());
      } else {
         stm.setNullAtName("nombreArchivo", Types.VARCHAR);
      }
      if (cargueArchivoVO.getIpCreacion() != null) {
         stm.setStringAtName("ipCreacion", cargueArchivoVO.getIpCreacion()
               .toUpperCase());
      } else {
         stm.setNullAtName("ipCreacion", Types.VARCHAR);
      }
      if (cargueArchivoVO.getFechaCreacion() != null) {
         stm.setTimestampAtName("fechaCreacion", CalendarConverter
               .getSqlTimestampFromCalendar(cargueArchivoVO.getFechaCreacion()));
      } else {
         stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
      }
      if (cargueArchivoVO.getUsuarioCreacion() != null) {
         stm.setStringAtName("usuarioCreacion", cargueArchivoVO
               .getUsuarioCreacion().toUpperCase());
      } else {
         stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
      }
      // A null key is bound as NULL. Because "= NULL" matches nothing in SQL, the update then
      // changes zero rows and raises no error.
      if (cargueArchivoVO.getIdSoiCargueArchivo() != null) {
         stm.setLongAtName("idSoiCargueArchivo",
               cargueArchivoVO.getIdSoiCargueArchivo());
      } else {
         stm.setNullAtName("idSoiCargueArchivo", Types.NUMERIC);
      }
   }

   /**
    * This method sets the java objects in the SQL statement for select
    * operations.
    * 
    * @param ps
    *            Prepared statement for select
    * @param cargueArchivoVO
    *            CargueArchivoVO Value Object
    * @throws java.sql.SQLException
    */
   private void bindSelectStatementValues(final PreparedStatement ps,
         final CargueArchivoVO cargueArchivoVO) throws SQLException {
      // Binds only the key. setLongAtName takes a primitive long, so a null idSoiCargueArchivo
      // throws NullPointerException on unboxing; that is not a SQLException, so it leaves findByPk
      // unwrapped.
      OraclePreparedStatement stm = (OraclePreparedStatement) ps;
      stm.setLongAtName("idSoiCargueArchivo",
            cargueArchivoVO.getIdSoiCargueArchivo());
   }

   /**
    * This method builds the CargueArchivoVO from a result set
    * 
    * @param rst
    *            Result Set
    * @param cargueArchivoVO
    *            CargueArchivoVO VO
    */
   private void buildVOForSelects(final ResultSet rst,
         final CargueArchivoVO cargueArchivoVO) throws SQLException {
      // String and timestamp columns are copied only when not NULL, so the VO keeps its own
      // initial value for them. Each column is read twice: once for the test and once for the
      // value.
      if (rst.getString("urlArchivoErrores") != null) {
         cargueArchivoVO.setUrlArchivoErrores(rst
               .getString("urlArchivoErrores"));
      }
      if (rst.getString("urlArchivoCargado") != null) {
         cargueArchivoVO.setUrlArchivoCargado(rst
               .getString("urlArchivoCargado"));
      }
      if (rst.getString("ipModificacion") != null) {
         cargueArchivoVO.setIpModificacion(rst.getString("ipModificacion"));
      }
      if (rst.getTimestamp("fechaModificacion") != null) {
         cargueArchivoVO.setFechaModificacion(CalendarConverter
               .getCalendarFromSqlTimestamp(rst
                     .getTimestamp("fechaModificacion")));
      }
      if (rst.getString("usuarioModificacion") != null) {
         cargueArchivoVO.setUsuarioModificacion(rst
               .getString("usuarioModificacion"));
      }
      // getInt returns 0 for a SQL NULL, so a NULL ESTADO_PROCESO or ID_SOI_TP_CARGUE_ARCHIVO
      // arrives in the VO as 0 rather than null.
      cargueArchivoVO.setEstadoProceso(rst.getInt("estadoProceso"));
      cargueArchivoVO.setIdSoiTpCargueArchivo(rst
            .getInt("idSoiTpCargueArchivo"));
      if (rst.getString("nombreArchErrores") != null) {
         cargueArchivoVO.setNombreArchErrores(rst
               .getString("nombreArchErrores"));
      }
      if (rst.getString("nombreArchivo") != null) {
         cargueArchivoVO.setNombreArchivo(rst.getString("nombreArchivo"));
      }
      if (rst.getString("ipCreacion") != null) {
         cargueArchivoVO.setIpCreacion(rst.getString("ipCreacion"));
      }
      if (rst.getTimestamp("fechaCreacion") != null) {
         cargueArchivoVO.setFechaCreacion(CalendarConverter
               .getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
      }
      if (rst.getString("usuarioCreacion") != null) {
         cargueArchivoVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
      }
      // getLong likewise yields 0 if the column is NULL.
      cargueArchivoVO.setIdSoiCargueArchivo(rst.getLong("idSoiCargueArchivo"));
   }

   /**
    * Inserta registro tabla SOI_CARGUE_ARCHIVO
    * 
    * @param cargueArchivoVO
    *            CargueArchivoVO
    * @return cargueArchivoVO
    */
   public CargueArchivoVO insertar(final CargueArchivoVO cargueArchivoVO)
         throws ApplicationException {
      PreparedStatement ps = null;
      ResultSet rst = null;
      try {
         Connection conn = getConnection();
         // Naming the column asks the driver to return ID_SOI_CARGUE_ARCHIVO as a generated key,
         // which is how the sequence value assigned inside the INSERT reaches Java.
         ps = conn.prepareStatement(SQL_INS, new String[] {
                "ID_SOI_CARGUE_ARCHIVO"
          });
         bindInsertStatementValues(ps, cargueArchivoVO);
         ps.executeUpdate();
         rst = ps.getGeneratedKeys();
         // When a key comes back, it is written into the caller's own VO, and that same object is
         // returned. If no key row is present, the id keeps whatever value it held before the
         // call.
         if (rst.next()) {
            cargueArchivoVO.setIdSoiCargueArchivo(rst.getLong(1));
         }
         logger.debug("[OracleCargueArchivoDAO.insertar(CargueArchivoVO)]["
               + SQL_INS + "][" + cargueArchivoVO + "]");

         return cargueArchivoVO;
      } catch (SQLException se) {
         logger.error("[ERROR][OracleCargueArchivoDAO.insertar(CargueArchivoVO)]["
               + SQL_INS + "][" + cargueArchivoVO + "]", se);
         throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
      } finally {
         // The result set is closed before its statement. Close failures are only logged as
         // warnings, so they never replace the returned VO or the SystemException already being
         // thrown.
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
    * Inserta conjunto de registros tabla SOI_CARGUE_ARCHIVO
    * 
    * @param elementCollection
    *            Collection<CargueArchivoVO>
    */
   public void insertar(final Collection<CargueArchivoVO> elementCollection)
         throws ApplicationException {
      // The VOs in the collection do not get their new ids, because no generated keys are read
      // here.
      OraclePreparedStatement ps = null;
      try {
         Connection conn = getConnection();
         ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] {
            "ID_SOI_CARGUE_ARCHIVO"
         });
         // Oracle update batching: each executeUpdate queues a row, and the driver sends the batch
         // once the queued count reaches this value. Using the collection size means all rows
         // normally go to the database in one round trip.
         ps.setExecuteBatch(elementCollection.size());
         // A SQLException while binding or queuing any element ends the loop, and the remaining
         // elements are never bound.
         for (Iterator<CargueArchivoVO> iter = elementCollection.iterator(); iter
               .hasNext();) {
            CargueArchivoVO cargueArchivoVO = iter.next();
            bindInsertStatementValues(ps, cargueArchivoVO);
            logger
                  .debug("[OracleCargueArchivoDAO.insertar(Collection<CargueArchivoVO>)]["
                        + SQL_INS + "][" + cargueArchivoVO + "]");
            // Under Oracle batching this call queues the row and only sends the batch when it
            // becomes full.
            ps.executeUpdate();
         }
         // Flushes any rows still queued, so rows are not left unsent when the batch has not yet
         // filled.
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
    * Actualiza registro en la tabla SOI_CARGUE_ARCHIVO a partir de su PK
    * 
    * @param cargueArchivoVO
    *            CargueArchivoVO
    * @return cargueArchivoVO
    */
   public CargueArchivoVO updateByPK(final CargueArchivoVO cargueArchivoVO)
         throws ApplicationException {
      PreparedStatement ps = null;
      try {
         Connection conn = getConnection();
         // Prepared without key columns because the key is already known and is bound into the
         // WHERE clause.
         ps = conn.prepareStatement(SQL_UPD_BY_PK);
         bindUpdateStatementValues(ps, cargueArchivoVO);
         // The affected-row count is ignored, so a key that matches no row still returns normally.
         ps.executeUpdate();
         logger.debug("[OracleCargueArchivoDAO.updateByPK(CargueArchivoVO)]["
               + SQL_UPD_BY_PK + "][" + cargueArchivoVO + "]");

         // Returns the same VO it received, not a reloaded copy, so values the database might set
         // are not reflected.
         return cargueArchivoVO;
      } catch (SQLException se) {
         logger.error("[ERROR][OracleCargueArchivoDAO.updateByPK(CargueArchivoVO)]["
               + SQL_UPD_BY_PK + "][" + cargueArchivoVO + "]", se);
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
    * Selecciona registro en la tabla SOI_CARGUE_ARCHIVO a partir de su PK
    * 
    * @param cargueArchivoVO
    *            CargueArchivoVO
    * @return cargueArchivoVO
    * @throws ApplicationException
    */
   public CargueArchivoVO findByPk(final CargueArchivoVO cargueArchivoVO)
         throws ApplicationException {
      PreparedStatement ps = null;
      ResultSet rst = null;
      // Stays null when no row matches, so callers must check for null. The input VO only supplies
      // the key and is never modified.
      CargueArchivoVO cargueArchivoVOFound = null;
      try {
         Connection conn = getConnection();
         ps = conn.prepareStatement(SQL_SEL_BY_PK);
         bindSelectStatementValues(ps, cargueArchivoVO);
         rst = ps.executeQuery();

         // Only the first row, if any, is read into a freshly created VO.
         if (rst.next()) {
            cargueArchivoVOFound = new CargueArchivoVO();
            buildVOForSelects(rst, cargueArchivoVOFound);
         }
         logger.debug("[OracleCargueArchivoDAO.findByPk(CargueArchivoVO)]["
               + SQL_SEL_BY_PK + "][" + cargueArchivoVO + "]");

         return cargueArchivoVOFound;
      } catch (SQLException se) {
         logger.error("[ERROR][OracleCargueArchivoDAO.findByPk(CargueArchivoVO)]["
               + SQL_SEL_BY_PK + "][" + cargueArchivoVO + "]", se);
         throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
      } finally {
         if (rst != null) {
            try {
               rst.close();
            } catch (SQLException se) {
               // Close failures are logged with only the exception and then swallowed.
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
    * Selecciona registros en la tabla SOI_CARGUE_ARCHIVO por tipo de cargue y
    * estado de proceso
    * 
    * @param cargueArchivoVO
    *            CargueArchivoVO
    * @return registros encontrados
    * @throws ApplicationException
    */
   public Collection<CargueArchivoVO> findConsultarProcesoEjecutandosePorTipoCargue(
         final CargueArchivoVO cargueArchivoVO) throws ApplicationException {
      PreparedStatement ps = null;
      ResultSet rst = null;
      // Starts empty and is returned empty, never null, when no row matches.
      Collection<CargueArchivoVO> cargueArchivoVOFound = new ArrayList<CargueArchivoVO>();
      try {
         Connection conn = getConnection();
         ps = conn.prepareStatement(SQL_SEL_CONSULTARPROCESOEJECUTANDOSEPORTIPOCARGUE);
         // Both filter values must be present in the VO; see the binding helper for what happens
         // when one is null.
         bindSelectStatementConsultarProcesoEjecutandosePorTipoCargue(ps,
               cargueArchivoVO);
         rst = ps.executeQuery();

         // Each row gets its own new VO, so the elements in the returned collection share no state
         // with each other or with the input.
         while (rst.next()) {
            CargueArchivoVO cargueArchivoVOElement = new CargueArchivoVO();
            buildVOForSelects(rst, cargueArchivoVOElement);
            cargueArchivoVOFound.add(cargueArchivoVOElement);
         }
         logger.debug("[OracleCargueArchivoDAO.findConsultarProcesoEjecutandosePorTipoCargue(CargueArchivoVO)]["
               + SQL_SEL_CONSULTARPROCESOEJECUTANDOSEPORTIPOCARGUE
               + "]["
               + cargueArchivoVO + "]");

         // Results keep the order in which the database returned them, because the SQL has no
         // ORDER BY.
         return cargueArchivoVOFound;
      } catch (SQLException se) {
         logger.error("[ERROR][OracleCargueArchivoDAO.findConsultarProcesoEjecutandosePorTipoCargue(CargueArchivoVO)]["
               + SQL_SEL_CONSULTARPROCESOEJECUTANDOSEPORTIPOCARGUE
               + "]["
               + cargueArchivoVO + "]", se);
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
    * This method sets the java objects in the SQL statement for select
    * operations.
    * 
    * @param ps
    *            Prepared statement for select
    * @param cargueArchivoVO
    *            CargueArchivoVO Value Object
    * @throws java.sql.SQLException
    */
   private void bindSelectStatementConsultarProcesoEjecutandosePorTipoCargue(
         final PreparedStatement ps, final CargueArchivoVO cargueArchivoVO)
         throws SQLException {
      // Both values are unboxed for setIntAtName, so the VO must carry a non-null load type and
      // process state; otherwise a NullPointerException is thrown before the query runs. For
      // example, type 3 with state 1 selects rows where ID_SOI_TP_CARGUE_ARCHIVO is 3 and
      // ESTADO_PROCESO is 1.
      OraclePreparedStatement stm = (OraclePreparedStatement) ps;
      stm.setIntAtName("PidSoiTpCargueArchivo",
            cargueArchivoVO.getIdSoiTpCargueArchivo());
      stm.setIntAtName("PestadoProceso", cargueArchivoVO.getEstadoProceso());
   }

   /**
    * Actualiza registro en la tabla SOI_CARGUE_ARCHIVO
    * 
    * @param cargueArchivoVO
    *            CargueArchivoVO
    */
   public void updateTerminarProcesoErrorInesperado(
         final CargueArchivoVO cargueArchivoVO) throws ApplicationException {
      PreparedStatement ps = null;
      try {
         Connection conn = getConnection();
         // Only the state and key are bound, so none of the other VO fields affect this update.
         ps = conn.prepareStatement(SQL_UPD_TERMINARPROCESOERRORINESPERADO);
         bindUpdateStatementTerminarProcesoErrorInesperado(ps, cargueArchivoVO);
         // The debug entry is written before execution, so it appears in the log even when
         // executeUpdate then fails.
         logger.debug("[OracleCargueArchivoDAO.updateTerminarProcesoErrorInesperado(CargueArchivoVO)]["
               + SQL_UPD_TERMINARPROCESOERRORINESPERADO
               + "]["
               + cargueArchivoVO + "]");
         // As in updateByPK, the affected-row count is ignored, so an unmatched key goes
         // unnoticed.
         ps.executeUpdate();
      } catch (SQLException se) {
         logger.error("[ERROR][OracleCargueArchivoDAO.updateTerminarProcesoErrorInesperado(CargueArchivoVO)]["
               + SQL_UPD_TERMINARPROCESOERRORINESPERADO
               + "]["
               + cargueArchivoVO + "]", se);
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
    * This method sets the java objects in the SQL statement for update
    * operations.
    * 
    * @param ps
    *            Prepared statement for update
    * @param cargueArchivoVO
    *            CargueArchivoVO Value Object
    * @throws java.sql.SQLException
    */
   private void bindUpdateStatementTerminarProcesoErrorInesperado(
         final PreparedStatement ps, final CargueArchivoVO cargueArchivoVO)
         throws SQLException {
      // A null state is bound as a NUMERIC NULL and stored in ESTADO_PROCESO. The key, however, is
      // unboxed without a check and must be non-null.
      OraclePreparedStatement stm = (OraclePreparedStatement) ps;
      if (cargueArchivoVO.getEstadoProceso() != null) {
         stm.setIntAtName("estadoProceso", cargueArchivoVO.getEstadoProceso());
      } else {
         stm.setNullAtName("estadoProceso", Types.NUMERIC);
      }
      stm.setLongAtName("idSoiCargueArchivo",
            cargueArchivoVO.getIdSoiCargueArchivo());
   }
}
