/*
 * Writes the save-error trace text and the numeric error code onto one TMP_VALIDACION_ARCHIVO row,
 * chosen by its id, with a single UPDATE using Oracle named binds. It inherits its connection
 * handling from OracleValidacionArchivoDAO. updateTrazaErrorGuardar prepares the static SQL and
 * fills the three named parameters from the ValidacionArchivoVO through the private binder. It
 * then executes the update and closes the statement in a finally block, handing the same VO back
 * on success.
 */
package com.welvenex.arc.biz.dao;

import com.welvenex.arc.biz.model.ValidacionArchivoVO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleUPDATEValidacionArchivoDAO extends OracleValidacionArchivoDAO
{

   private static final Logger logger = Logger.getLogger(OracleValidacionArchivoDAO.class.getName());
   /**
    * The three named placeholders must match the names bound in bindUpdateStatementValues, and the
    * text is only read via toString(). There is no VIGENTE filter here, so the row is matched by
    * id alone.
    */
   private static final StringBuilder SQL_UPD_ERROR_PK = new StringBuilder(" UPDATE TMP_VALIDACION_ARCHIVO SET ").append(
            " TRAZA_ERROR_GUARDAR = :trazaErrorGuardar, CODIGO_ERROR_GUARDAR = :codigoErrorGuardar ").append(
            " WHERE ID_TMP_VALIDACION_ARCHIVO = :idTmpValidacionArchivo ");

   /**
    * Constructor de OracleUPDATEValidacionArchivoDAO
    * 
    * @param conn
    */
   public OracleUPDATEValidacionArchivoDAO(Connection conn)
   {
      super(conn);
   }

   /**
    * Vincula los datos al query update statement de la tabla TMP_VALIDACION_ARCHIVO
    * 
    * @param ps
    * @param validacionArchivoVO
    * @throws SQLException
    */
   private void bindUpdateStatementValues(PreparedStatement ps, ValidacionArchivoVO validacionArchivoVO)
            throws SQLException
   {

      // Named binding needs the Oracle statement type, so a non-Oracle statement fails here with
      // ClassCastException.
      OraclePreparedStatement stm = (OraclePreparedStatement) ps;

      // Each null VO field is bound as a typed SQL NULL, so a VO with no trace or code clears
      // those columns. A null id binds NULL and matches no row. A null VO fails with
      // NullPointerException on the first getter.
      if (validacionArchivoVO.getTrazaErrorGuardar() != null)
      {
         stm.setStringAtName("trazaErrorGuardar", validacionArchivoVO.getTrazaErrorGuardar());
      }
      else
      {
         stm.setNullAtName("trazaErrorGuardar", Types.VARCHAR);
      }
      if (validacionArchivoVO.getCodigoErrorGuardar() != null)
      {
         stm.setLongAtName("codigoErrorGuardar", validacionArchivoVO.getCodigoErrorGuardar());
      }
      else
      {
         stm.setNullAtName("codigoErrorGuardar", Types.NUMERIC);
      }
      if (validacionArchivoVO.getIdTmpValidacionArchivo() != null)
      {
         stm.setLongAtName("idTmpValidacionArchivo", validacionArchivoVO.getIdTmpValidacionArchivo());
      }
      else
      {
         stm.setNullAtName("idTmpValidacionArchivo", Types.NUMERIC);
      }
   }

   /**
    * Actualiza los datos en la tabla TMP_VALIDACION_ARCHIVO
    * 
    * @param validacionArchivoVO
    * 
    * @throws ApplicationException
    */
   public ValidacionArchivoVO updateTrazaErrorGuardar(ValidacionArchivoVO validacionArchivoVO)
            throws ApplicationException
   {
      PreparedStatement ps = null;

      try
      {
         Connection conn = this.getConnection();
         ps = conn.prepareStatement(SQL_UPD_ERROR_PK.toString());
         // Binding must come before executeUpdate. The row count is not checked, so an id with no
         // matching row still returns normally.
         this.bindUpdateStatementValues(ps, validacionArchivoVO);
         ps.executeUpdate();
         logger.debug("[OracleUPDATEValidacionArchivoDAO.updateTrazaErrorGuardar(ValidacionArchivoVO)]["
                  + SQL_UPD_ERROR_PK + "][" + validacionArchivoVO + "]");
         // The object passed in is returned as is; nothing is read back from the database.
         return validacionArchivoVO;
      }
      catch (SQLException se)
      {
         logger.error("[ERROR]["
                  + "OracleValidacionArchivoDAO.updateByPK(ValidacionArchivoVO)][" + SQL_UPD_ERROR_PK
                  + "][" + validacionArchivoVO + "]");
         // Any SQLException from preparing, binding or executing is wrapped with the general
         // system error code.
         throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
      }
      finally
      {
         if (ps != null)
         {
            try
            {
               // Close errors are only logged as warnings, so the exception from the try block
               // stays the one the caller sees.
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
