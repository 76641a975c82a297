/*
 * Sets the GUARDADA_COMPLETAMENTE flag of one current SOI_PLANILLA row to 1, 0 or SQL NULL through
 * a single UPDATE with Oracle named binds. The public update method prepares the shared SQL text
 * on the connection that CommonDAO supplies, passes the statement to the private binder, runs it
 * and closes it. The binder must run before executeUpdate, because the named parameters get their
 * values nowhere else.
 */
package com.welvenex.arc.biz.dao;

import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleUPDATEPlanillaArchivoDAO extends CommonDAO
{

   private static final Logger logger = Logger.getLogger(OracleUPDATEPlanillaArchivoDAO.class.getName());
   /**
    * The shared StringBuilder is only ever read through toString(), and its named placeholders
    * must match the names used in bindUpdateStatementValues. Because of the VIGENTE=1 filter, a
    * row that is no longer current is left unchanged.
    */
   private static final StringBuilder SQL_UPD_ERROR_PK = new StringBuilder(" UPDATE SOI_PLANILLA SET ").append(
            " GUARDADA_COMPLETAMENTE = :guardadaCompletamente").append(" WHERE ID_SOI_PLANILLA = :idSoiPlanilla and VIGENTE=1 ");

   public OracleUPDATEPlanillaArchivoDAO(Connection conn)
   {
      super(conn);
   }

   /**
    * Vincula los datos al query update statement de la tabla SOI_PLANILLA
    * 
    * @param ps
    * @param guardadaCompletamente
    * @param idSoiPlanilla
    * @throws SQLException
    */
   private void bindUpdateStatementValues(PreparedStatement ps, Boolean guardadaCompletamente, Long idSoiPlanilla)
            throws SQLException
   {

      // The setXxxAtName methods exist only on the Oracle statement, so this cast expects the
      // connection to return an Oracle driver statement. Any other statement type fails with
      // ClassCastException.
      OraclePreparedStatement stm = (OraclePreparedStatement) ps;

      // Boolean.TRUE is bound as 1 and Boolean.FALSE as 0. A null flag is written as SQL NULL
      // rather than falling back to either value.
      if (guardadaCompletamente != null)
      {
         if (guardadaCompletamente)
         {
            stm.setIntAtName("guardadaCompletamente", 1);
         }
         else
         {
            stm.setIntAtName("guardadaCompletamente", 0);
         }
      }
      else
      {
         stm.setNullAtName("guardadaCompletamente", Types.INTEGER);
      }
      if (idSoiPlanilla != null)
      {
         stm.setLongAtName("idSoiPlanilla", idSoiPlanilla);
      }
      else
      {
         // A null id binds NULL, and since ID = NULL is never true in SQL, the update then changes
         // no rows.
         stm.setNullAtName("idSoiPlanilla", Types.NUMERIC);
      }
   }

   /**
    * Actualiza los datos en la tabla SOI_PLANILLA
    * 
    * @param guardadaCompletamente
    * @param idSoiPlanilla
    * 
    * @throws ApplicationException
    */
   public void updateGuardadaCompletamentePlanillaArchivo(Boolean guardadaCompletamente, Long idSoiPlanilla)
            throws ApplicationException
   {
      PreparedStatement ps = null;

      try
      {
         Connection conn = this.getConnection();
         ps = conn.prepareStatement(SQL_UPD_ERROR_PK.toString());
         this.bindUpdateStatementValues(ps, guardadaCompletamente, idSoiPlanilla);
         // The affected-row count is ignored, so an id with no current row still completes without
         // error.
         ps.executeUpdate();
         logger
                  .debug("[OracleUPDATEPlanillaArchivoDAO.updateGuardadaCompletamentePlanillaArchivo(Long idSoiPlanilla)]["
                           + SQL_UPD_ERROR_PK + "][" + idSoiPlanilla + "]");
      }
      catch (SQLException se)
      {
         logger.error("[ERROR]["
                  + "OracleUPDATEPlanillaArchivoDAO.updateGuardadaCompletamentePlanillaArchivo(Long idSoiPlanilla)]["
                  + SQL_UPD_ERROR_PK + "][" + idSoiPlanilla + "]", se);
         // The SQLException is logged together with the SQL text and the id, then wrapped with the
         // general system error code.
         throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
      }
      finally
      {
         if (ps != null)
         {
            try
            {
               // A failure while closing is only logged, so it cannot replace an exception already
               // thrown from the try block.
               ps.close();
            }
            catch (SQLException se)
            {
               logger.warn("Excepci?n al cerrar statement: ", se);
            }
         }
      }
   }
}
