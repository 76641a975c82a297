/*
 * Runs Oracle stored procedures through the connection given to the constructor: three from
 * PCK_ALMACENAMIENTO_ARCHIVOS and one called without a package prefix. Each method opens its own
 * CallableStatement, binds Java values to positional placeholders (null references go in as SQL
 * NULL), executes the call, and closes the statement in finally, so it is released even when the
 * call fails. The two save methods have the same six-placeholder shape and read back a numeric out
 * value. They turn the procedure's user-defined error codes 20001 to 20003 into
 * ApplicationException; other SQL errors become SystemException. No method commits or rolls back,
 * so transaction control stays with whoever owns the connection.
 */
package com.welvenex.arc.biz.stp;

import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

public class OracleAlmacenamientoArchivosInsertarPlanillaSTP extends CommonDAO{


	/**
	 * CommonDAO keeps the connection, and every method fetches it again through getConnection
	 * before preparing its call.
	 */
	public OracleAlmacenamientoArchivosInsertarPlanillaSTP(Connection conn) {
		super(conn);	
	}

	  private static final Logger logger = Logger
		.getLogger(OracleAlmacenamientoArchivosInsertarPlanillaSTP.class.getName());
	 
	 /**
	  * Anonymous PL/SQL block: placeholders 1 to 5 are inputs, and 6 is the numeric out value that
	  * is returned as the new planilla id.
	  */
	 private static String SQL_ALMACENAR_PLANILLA_COMPLETA = "begin PCK_ALMACENAMIENTO_ARCHIVOS.guardarPlanillaArchivo(?,?,?,?,?,?); end;";
	 
	 public Long guardarPlanillaArchivoCompleta(Long idTmpPlanilla, Long idPlanillaGuardada, boolean sobreescribirPlanilla,
			 Long numeroCotizantes , String usuarioCreacion,String ipCreacion)
			     throws ApplicationException{
		 
		 // Binds temporary id, saved id, overwrite flag, user and IP to positions 1 to 5, then
		 // returns out parameter 6 after execute.
		 Long idNuevoPlanilla = null;
		 
		 CallableStatement stmt = null;
		 
		 try {
			
			 stmt = getConnection().prepareCall(SQL_ALMACENAR_PLANILLA_COMPLETA);
			 if (idTmpPlanilla != null) {
				 stmt.setLong(1, idTmpPlanilla);
		 }
		 else{
			   stmt.setNull(1, Types.NUMERIC);
	     }
			 
		 if (idPlanillaGuardada != null) {
			 stmt.setLong(2, idPlanillaGuardada);
		 }
		 else{
			   stmt.setNull(2, Types.NUMERIC);
		     }
		 
		 // The procedure takes the flag as a number, so true is sent as 1 and false as 0.
		 if (sobreescribirPlanilla) {
			 stmt.setLong(3, 1);
		    }
		 else{
			 stmt.setLong(3, 0);
		 }
		 
		 if (usuarioCreacion != null) {
			 stmt.setString(4, usuarioCreacion);
		    }
		 else{
			 stmt.setNull(4, Types.VARCHAR);
		 }
		 
		 if (ipCreacion != null) {
			 stmt.setString(5, ipCreacion);	
		 }
		 else{
			 stmt.setNull(5, Types.VARCHAR);
		 }
		
		  // The out parameter has to be registered before execute, otherwise getLong below cannot
		  // read it.
		  stmt.registerOutParameter(6, Types.NUMERIC);
		  
		  stmt.execute();
		  
		  // getLong yields 0 when the procedure leaves the out value NULL, so in that case the
		  // caller gets 0, not null.
		  idNuevoPlanilla= stmt.getLong(6);
		  
		  return idNuevoPlanilla;
	  }
	   catch (SQLException se) {
		   // For RAISE_APPLICATION_ERROR, Oracle reports the code as a positive number here; for
		   // example, ORA-20001 gives 20001.
		   int errorCode = se.getErrorCode();
		   if (errorCode == 20001) {
				throw new ApplicationException(PlanillaValidadorExceptionCodes.ID_DE_PLANILLA_NO_SE_ENCUENTRA_EN_DB,
						new Object []{String.valueOf(idTmpPlanilla)});
			}
			if (errorCode == 20002) {
				throw new ApplicationException(PlanillaValidadorExceptionCodes.PLANILLA_NO_PUEDE_SER_ELIMINADA_ESTADO_DIFERENTE_DE_GUARDADA,
						new Object []{String.valueOf(idTmpPlanilla)});
			}
			// Unlike the two cases above, this exception carries no message arguments.
			if (errorCode == 20003) {
				throw new ApplicationException(PlanillaValidadorExceptionCodes.PLANILLA_ARCHIVO_REPETIDA
						);
			}
			// Every other error code, including a failure in prepareCall, is wrapped with the
			// original SQLException as its cause.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		   
	   } finally {
			// stmt is still null if prepareCall failed, hence the check. A failed close is only
			// logged, so it does not replace the result or the exception already under way.
			if (stmt != null){
				try {
					stmt.close();
				} catch (SQLException se) {
					logger.warn("Excepcion al cerrar CallableStatement: ", se);
				}
			}	
		}
		   
    }
	 private static String SQL_ALMACENAR_PLANILLA_ENCABEZADO = 
			 "begin PCK_ALMACENAMIENTO_ARCHIVOS.PRC_ALM_ENCABEZADO_Y_TOTALES(?,?,?,?,?,?); end;";
	 
	 public Long guardarPlanillaArchivoEncabezadoTotales(Long idTmpPlanilla, Long idPlanillaGuardada,
			 boolean sobreescribirPlanilla,
			 Long numeroCotizantes , String usuarioCreacion,String ipCreacion)
			     throws ApplicationException{
		 
		 // Same bindings, out parameter, null handling and error-code mapping as
		 // guardarPlanillaArchivoCompleta, but the call goes to PRC_ALM_ENCABEZADO_Y_TOTALES.
		 Long idNuevoPlanilla = null;
		 
		 CallableStatement stmt = null;
		 
		 try {
			
			 stmt = getConnection().prepareCall(SQL_ALMACENAR_PLANILLA_ENCABEZADO);
			 if (idTmpPlanilla != null) {
				 stmt.setLong(1, idTmpPlanilla);
		 }
		 else{
			   stmt.setNull(1, Types.NUMERIC);
	     }
			 
		 if (idPlanillaGuardada != null) {
			 stmt.setLong(2, idPlanillaGuardada);
		 }
		 else{
			   stmt.setNull(2, Types.NUMERIC);
		     }
		 
		 if (sobreescribirPlanilla) {
			 stmt.setLong(3, 1);
		    }
		 else{
			 stmt.setLong(3, 0);
		 }
		 
		 if (usuarioCreacion != null) {
			 stmt.setString(4, usuarioCreacion);
		    }
		 else{
			 stmt.setNull(4, Types.VARCHAR);
		 }
		 
		 if (ipCreacion != null) {
			 stmt.setString(5, ipCreacion);	
		 }
		 else{
			 stmt.setNull(5, Types.VARCHAR);
		 }
		   
		  stmt.registerOutParameter(6, Types.NUMERIC);
		  
		  stmt.execute();
		  
		  idNuevoPlanilla= stmt.getLong(6);
		  
		  return idNuevoPlanilla;
	  }
	   catch (SQLException se) {
		   int errorCode = se.getErrorCode();
		   
		   if (errorCode == 20001) {
				throw new ApplicationException(PlanillaValidadorExceptionCodes.ID_DE_PLANILLA_NO_SE_ENCUENTRA_EN_DB,
						new Object []{String.valueOf(idTmpPlanilla)});
			}
			if (errorCode == 20002) {
				throw new ApplicationException(PlanillaValidadorExceptionCodes.PLANILLA_NO_PUEDE_SER_ELIMINADA_ESTADO_DIFERENTE_DE_GUARDADA,
						new Object []{String.valueOf(idTmpPlanilla)});
			}
			if (errorCode == 20003) {
				throw new ApplicationException(PlanillaValidadorExceptionCodes.PLANILLA_ARCHIVO_REPETIDA
						);
			}
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		   
	   } finally {
			if (stmt != null){
				try {
					stmt.close();
				} catch (SQLException se) {
					logger.warn("Excepcion al cerrar CallableStatement: ", se);
				}
			}	
		}
		   
 }
	 private static String SQL_ALMACENAR_COTIZANTES_PLANILLA = 
			 "begin PCK_ALMACENAMIENTO_ARCHIVOS.PRC_ADD_CTZE_FALTANTES(?,?,?,?); end;";
			 
         public void almacenarCotizantesPlanillaDefinitivas(Long idTmpPlanilla, Long idSoiPlanilla,
        		 String usuarioCreacion,String ipCreacion) throws ApplicationException{
        	 
        	 // Sends temporary id, planilla id, user and IP to PRC_ADD_CTZE_FALTANTES, with nulls
        	 // as SQL NULL, and reads nothing back. No error code is checked, so every
        	 // SQLException becomes a SystemException.
        	 CallableStatement stmt = null;
        	 
        	 try {
        		 
        		 stmt = getConnection().prepareCall(SQL_ALMACENAR_COTIZANTES_PLANILLA);
        		 
        		 if (idTmpPlanilla != null) {
					 stmt.setLong(1, idTmpPlanilla);
			 }
			 else{
				   stmt.setNull(1, Types.NUMERIC);
		     }
				 
			 if (idSoiPlanilla != null) {
				 stmt.setLong(2, idSoiPlanilla);
			 }
			 else{
				   stmt.setNull(2, Types.NUMERIC);
			     }
			 
			 if (usuarioCreacion != null) {
				 stmt.setString(3, usuarioCreacion);
			    }
			 else{
				 stmt.setNull(3, Types.VARCHAR);
			 }
			 
			 if (ipCreacion != null) {
				 stmt.setString(4, ipCreacion);	
			 }
			 else{
				 stmt.setNull(4, Types.VARCHAR);
			 }
			 
			 stmt.execute();
        		 
        	 } catch (SQLException se) {
    			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se); 
        	 }
			 finally {
    			if (stmt != null){
    				try {
    					stmt.close();
    				} catch (SQLException se) {
    					logger.warn("Excepcion al cerrar CallableStatement: ", se);
    				}
    			}	
    		}	 
        }
         
         /**
          * Unlike the other calls in this class, this procedure name has no package prefix.
          */
         private static String SQL_REGISTRAR_PROC_POSPAGO = "begin PRC_REG_PROC_POSPAGO(?); end;";
      			
   	public void registrarProcesosPospago(Long idSoiPlanilla)
			throws ApplicationException {
		// Binds only the planilla id and reads nothing back. Any SQL error becomes a
		// SystemException.
		CallableStatement stmt = null;

		try {

			stmt = getConnection().prepareCall(SQL_REGISTRAR_PROC_POSPAGO);

			stmt.setLong(1, idSoiPlanilla);

			stmt.execute();

		} catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException se) {
					logger
							.warn("Excepcion al cerrar CallableStatement: ",
									se);
				}
			}
		}
	}	       	 

}
