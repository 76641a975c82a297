/*
 * Calls the stored procedure PCK_ALMACENAMIENTO_ARCHIVOS.validar_cztes_repet_corrector for a
 * temporary planilla and a corrector, then turns each element of the Oracle object array it
 * returns into an ErrorCorrectorVO for a repeated-contributor problem. validarCotizantesRepetidos
 * binds the two ids and reads the TMP_PLANILLA_CZTE_REP array. For each STRUCT it takes the
 * document fields, a numeric exception code and a pipe-delimited detail string. From these it
 * picks a message key, gets the functional message from the shared ExceptionManager, and sets the
 * start and end position constants reported with the error. Some codes, subsystems and contributor
 * types are filtered out before the list is returned; the caller owns the connection, and only the
 * callable statement is closed here.
 */
package com.welvenex.arc.biz.dao;

import com.welvenex.arc.biz.r1747.model.ErrorCorrectorVO;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.ExceptionMessage;
import com.raltetix.exception.SystemException;
import com.raltetix.exception.factory.ExceptionManagerFactory;
import com.raltetix.exception.manager.ExceptionManager;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.Datum;
import oracle.sql.STRUCT;

import org.apache.log4j.Logger;

import weblogic.jdbc.wrapper.Array;
import com.raltetix.exception.SysExceptionCodesConstants;
import com.welvenex.arc.biz.exception.ClavesMensajesArchivoConstants;

public class OracleValidacionCotizantesRepetidosActivosCorrectorSTP
{

   /** Referencia a la conexion de base de datos */
   private Connection connection;

   private static final Logger logger = Logger.getLogger(OracleValidacionCotizantesRepetidosActivosCorrectorSTP.class
            .getName());

   /**
    * Each POS_INI/POS_FIN pair is copied onto the VO as posicionInicial and posicionFinal. This
    * identification pair is used by codes 4 and 5, the day pairs by code 1, the administrator
    * pairs by code 2 and the rate pairs by code 3.
    */
   private static final int POS_INI_NUMERO_IDENTIFICACION_ACTIVOS = 210;
   private static final int POS_FIN_NUMERO_IDENTIFICACION_ACTIVOS = 225;

   /**
    * Every reported error is tagged with this record type.
    */
   private static final int NUM_TIPO_REGISTRO_ACTIVOS = 2;

   // Días
   private static final int POS_INI_DIAS_PEN_ACTIVOS = 184;
   private static final int POS_FIN_DIAS_PEN_ACTIVOS = 185;

   private static final int POS_INI_DIAS_SAL_ACTIVOS = 186;
   private static final int POS_FIN_DIAS_SAL_ACTIVOS = 187;

   private static final int POS_INI_DIAS_RIESGOS_ACTIVOS = 188;
   private static final int POS_FIN_DIAS_RIESGOS_ACTIVOS = 189;

   private static final int POS_INI_DIAS_CCF_ACTIVOS = 190;
   private static final int POS_FIN_DIAS_CCF_ACTIVOS = 191;

   // Administradoras
   private static final int POS_INI_ADMINISTRADORA_PEN_ACTIVOS = 154;
   private static final int POS_FIN_ADMINISTRADORA_PEN_ACTIVOS = 159;

   private static final int POS_INI_ADMINISTRADORA_SAL_ACTIVOS = 166;
   private static final int POS_FIN_ADMINISTRADORA_SAL_ACTIVOS = 171;

   private static final int POS_INI_ADMINISTRADORA_CCF_ACTIVOS = 178;
   private static final int POS_FIN_ADMINISTRADORA_CCF_ACTIVOS = 183;

   // Tarifas
   private static final int POS_INI_TARIFA_PEN_ACTIVOS = 238;
   private static final int POS_FIN_TARIFA_PEN_ACTIVOS = 244;

   private static final int POS_INI_TARIFA_SAL_ACTIVOS = 308;
   private static final int POS_FIN_TARIFA_SAL_ACTIVOS = 314;

   private static final int POS_INI_TARIFA_RIESGOS_ACTIVOS = 381;
   private static final int POS_FIN_TARIFA_RIESGOS_ACTIVOS = 389;

   private static final int POS_INI_TARIFA_CCF_ACTIVOS = 408;
   private static final int POS_FIN_TARIFA_CCF_ACTIVOS = 414;

   private static final int POS_INI_TARIFA_SENA_ACTIVOS = 424;
   private static final int POS_FIN_TARIFA_SENA_ACTIVOS = 430;

   private static final int POS_INI_TARIFA_ICBF_ACTIVOS = 440;
   private static final int POS_FIN_TARIFA_ICBF_ACTIVOS = 446;

   private static final int POS_INI_TARIFA_ESAP_ACTIVOS = 456;
   private static final int POS_FIN_TARIFA_ESAP_ACTIVOS = 462;

   private static final int POS_INI_TARIFA_MEN_ACTIVOS = 472;
   private static final int POS_FIN_TARIFA_MEN_ACTIVOS = 478;

   // Subsistemas
   private static final String ESAP_SUSBSISTEMA = "ESAP";
   /**
    * These subsystem codes, with ESAP just above, are compared case-insensitively with a token of
    * the detail string. A token that matches none of them leaves the VO positions unset, but the
    * record is still reported unless a filter drops it.
    */
   private static final String PENSION_SUBSISTEMA = "AFP";
   private static final String RIESGO_SUBSISTEMA = "ARP";
   private static final String CCF_SUBSISTEMA = "CCF";
   private static final String SALUD_SUBSISTEMA = "EPS";
   private static final String SOLIDARIDAD_SUBSISTEMA = "FSSOL";
   private static final String SUBSISTENCIA_SUBSISTEMA = "FSSUB";
   private static final String ICBF_SUBSISTEMA = "ICBF";
   private static final String MEN_SUBSISTEMA = "MEN";
   private static final String SENA_SUBSISTEMA = "SENA";

   /**
    * Constructor de OracleValidacionCotizantesRepetidosActivosCorrectorSTP
    * 
    * @param connection
    */
   public OracleValidacionCotizantesRepetidosActivosCorrectorSTP(Connection connection)
   {
      this.connection = connection;
   }

   /**
    * Anonymous block with three positional parameters: the planilla id, the corrector id, and an
    * OUT collection of type TMP_PLANILLA_CZTE_REP.
    */
   private static String ORACLE_QUERY = "begin PCK_ALMACENAMIENTO_ARCHIVOS.validar_cztes_repet_corrector(?, ?, ?); end;";

   /**
    * One manager per instance. The ApplicationException objects built below are never thrown; they
    * are only passed to it to get their message text.
    */
   private ExceptionManager excMngr = ExceptionManagerFactory.getInstance().create();

   /**
    * Ejecuta el SP de validación de cotizantes repetidos.
    * 
    * @param idTmpPlanilla
    *           identificador de la planilla
    * @param idSoiTipoPlanilla
    *           identificador del tipo de planilla
    * @param idTmpCorrector
    *           identificador del corrector
    * @param isINDARP
    * 
    */
   @SuppressWarnings("deprecation")
   public Collection<ErrorCorrectorVO> validarCotizantesRepetidos(Long idTmpPlanilla, Integer idSoiTipoPlanilla,
            Long idTmpCorrector, boolean isINDARP)
   {
      OracleCallableStatement stmt = null;
      // Returned as built: it is empty when the procedure yields an empty array, and it is never
      // null on a normal return.
      Collection<ErrorCorrectorVO> errorArchivoExcelSet = new ArrayList<ErrorCorrectorVO>();
      try
      {
         stmt = (OracleCallableStatement) connection.prepareCall(ORACLE_QUERY);
         // A null idTmpPlanilla or idTmpCorrector fails here with NullPointerException before the
         // procedure runs. idSoiTipoPlanilla is not sent to the procedure and only drives the
         // filters below.
         stmt.setLong(1, idTmpPlanilla.longValue());
         stmt.setLong(2, idTmpCorrector.longValue());
         stmt.registerOutParameter(3, java.sql.Types.ARRAY, "TMP_PLANILLA_CZTE_REP");
         // execute must finish before getObject(3) can read the OUT collection.
         stmt.execute();
         // The OUT value is expected to be the WebLogic Array wrapper, which is unwrapped to the
         // Oracle ARRAY to reach its Datum elements. A different driver object fails the cast with
         // ClassCastException.
         ARRAY messageDisplay = ((Array) ((CallableStatement) stmt).getObject(3)).unwrap(ARRAY.class);
         Datum[] arrMessage = messageDisplay.getOracleArray();
         ApplicationException ae = null;
         ExceptionMessage emsg = null;
         // Iterate the Oracle Object Array
         ErrorCorrectorVO errorArchivoExcelVO = null;
         // Reset to true for every element. A filter branch clears it, so the VO is built but not
         // added.
         boolean agregarExcepcion = true;
         for (int i = 0; i < arrMessage.length; i++)
         {
            agregarExcepcion = true;
            errorArchivoExcelVO = new ErrorCorrectorVO();
            // Attribute slots read: 1 document type, 2 document number, 3 pipe-delimited detail, 4
            // exception code, 5 line number, 6 corrector type 2 record id. Slot 0 is not read.
            STRUCT struct = (STRUCT) arrMessage[i];
            Object[] attributes = struct.getAttributes();
            // The id is the 1-based position in the procedure's array, not in the returned list.
            // For example, if element 2 is filtered out, the list holds ids 1 and 3.
            errorArchivoExcelVO.setId(i + 1);
            // Los demas valores son los datos para reportar en las planillas de error
            if (attributes[1] != null)
            {
               errorArchivoExcelVO.setCodigoTipoDoc(attributes[1].toString());
            }
            if (attributes[2] != null)
            {
               errorArchivoExcelVO.setNumeroDoc(attributes[2].toString());
            }
            // Both the detail and the code must be present for any code handling. Otherwise the VO
            // keeps only the document, line and record fields and is still added.
            if (attributes[4] != null && attributes[3] != null)
            {
               // The raw code 1 to 5 is stored first so the chain below can branch on it, and each
               // handled branch then replaces it with its message key. A code outside 1 to 5 is
               // kept as is, with no positions or message. A non-numeric value throws
               // NumberFormatException, which is not caught here.
               errorArchivoExcelVO.setCodigoExcepcion(Integer.parseInt(attributes[4].toString()));

               if (errorArchivoExcelVO.getCodigoExcepcion() == 1) // Excepción 1. Cotizante repetido
               {
                  // For code 1 the detail splits as contributor type, subsystem and value found.
                  // For example, "A|EPS|B" gets the EPS day pair and value found "B". Because
                  // split drops trailing empty tokens, "A|EPS|" yields two tokens and throws
                  // ArrayIndexOutOfBoundsException on a reported row.
                  String[] idPensionado = (attributes[3].toString()).split("\\|");
                  // Independent contributors on an independientes planilla are dropped only when
                  // isINDARP is true. A null idSoiTipoPlanilla never satisfies this filter.
                  if (idSoiTipoPlanilla != null && idSoiTipoPlanilla.compareTo(TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla()) == 0
                           && isINDARP && idPensionado[0].equalsIgnoreCase(TipoCotizanteType.TC_3_INDEPENDIENTE
                                    .getCodTpCotizante()))
                  {
                     agregarExcepcion = false;
                  }
                  else if (idPensionado[0].equalsIgnoreCase(TipoCotizanteType.TC_4_MADRE_COMUNITARIA
                           .getCodTpCotizante()))
                  {
                     // No se tiene en cuenta para las madres comunitarias
                     agregarExcepcion = false;
                  }
                  else
                  {
                     // Built only to get the message text; it is not thrown.
                     ae = new ApplicationException(ClavesMensajesArchivoConstants.COTIZANTE_REPETIDO_NUMERO_DIAS_SUPERA_30, new Object[]{idPensionado[1], idPensionado[1]});

                     // Day positions depend on the subsystem token: CCF, ESAP, ICBF, MEN and SENA
                     // share the CCF pair, AFP, FSSOL and FSSUB share the pension pair, and EPS
                     // and ARP each have their own pair.
                     if (idPensionado[1].equalsIgnoreCase(CCF_SUBSISTEMA))
                     {
                        errorArchivoExcelVO.setPosicionInicial(POS_INI_DIAS_CCF_ACTIVOS);
                        errorArchivoExcelVO.setPosicionFinal(POS_FIN_DIAS_CCF_ACTIVOS);
                     }
                     else if (idPensionado[1].equalsIgnoreCase(ESAP_SUSBSISTEMA))
                     {
                        // Los dias de ESAP son los mismos que para CCF
                        errorArchivoExcelVO.setPosicionInicial(POS_INI_DIAS_CCF_ACTIVOS);
                        errorArchivoExcelVO.setPosicionFinal(POS_FIN_DIAS_CCF_ACTIVOS);
                     }
                     else if (idPensionado[1].equalsIgnoreCase(PENSION_SUBSISTEMA))
                     {
                        errorArchivoExcelVO.setPosicionInicial(POS_INI_DIAS_PEN_ACTIVOS);
                        errorArchivoExcelVO.setPosicionFinal(POS_FIN_DIAS_PEN_ACTIVOS);
                     }
                     else if (idPensionado[1].equalsIgnoreCase(RIESGO_SUBSISTEMA))
                     {
                        errorArchivoExcelVO.setPosicionInicial(POS_INI_DIAS_RIESGOS_ACTIVOS);
                        errorArchivoExcelVO.setPosicionFinal(POS_FIN_DIAS_RIESGOS_ACTIVOS);
                     }
                     else if (idPensionado[1].equalsIgnoreCase(SALUD_SUBSISTEMA))
                     {
                        errorArchivoExcelVO.setPosicionInicial(POS_INI_DIAS_SAL_ACTIVOS);
                        errorArchivoExcelVO.setPosicionFinal(POS_FIN_DIAS_SAL_ACTIVOS);
                     }
                     else if (idPensionado[1].equalsIgnoreCase(SOLIDARIDAD_SUBSISTEMA))
                     {
                        errorArchivoExcelVO.setPosicionInicial(POS_INI_DIAS_PEN_ACTIVOS);
                        errorArchivoExcelVO.setPosicionFinal(POS_FIN_DIAS_PEN_ACTIVOS);
                     }
                     else if (idPensionado[1].equalsIgnoreCase(SUBSISTENCIA_SUBSISTEMA))
                     {
                        errorArchivoExcelVO.setPosicionInicial(POS_INI_DIAS_PEN_ACTIVOS);
                        errorArchivoExcelVO.setPosicionFinal(POS_FIN_DIAS_PEN_ACTIVOS);
                     }
                     else if (idPensionado[1].equalsIgnoreCase(ICBF_SUBSISTEMA))
                     {
                        errorArchivoExcelVO.setPosicionInicial(POS_INI_DIAS_CCF_ACTIVOS);
                        errorArchivoExcelVO.setPosicionFinal(POS_FIN_DIAS_CCF_ACTIVOS);
                     }
                     else if (idPensionado[1].equalsIgnoreCase(MEN_SUBSISTEMA))
                     {
                        errorArchivoExcelVO.setPosicionInicial(POS_INI_DIAS_CCF_ACTIVOS);
                        errorArchivoExcelVO.setPosicionFinal(POS_FIN_DIAS_CCF_ACTIVOS);
                     }
                     else if (idPensionado[1].equalsIgnoreCase(SENA_SUBSISTEMA))
                     {
                        errorArchivoExcelVO.setPosicionInicial(POS_INI_DIAS_CCF_ACTIVOS);
                        errorArchivoExcelVO.setPosicionFinal(POS_FIN_DIAS_CCF_ACTIVOS);
                     }
                     // After positioning, the numeric code 1 is replaced by the message key, so
                     // callers see the key rather than the raw code.
                     errorArchivoExcelVO.setTipoRegistro(NUM_TIPO_REGISTRO_ACTIVOS);
                     errorArchivoExcelVO.setValorEncontrado(idPensionado[2]);
                     errorArchivoExcelVO.setCodigoExcepcion(ClavesMensajesArchivoConstants.COTIZANTE_REPETIDO_NUMERO_DIAS_SUPERA_30);
                     emsg = excMngr.manejarException(ae);
                     errorArchivoExcelVO.setMensajeFuncional(emsg.getMensaje());
                  }
               }
               else if (errorArchivoExcelVO.getCodigoExcepcion() == 2)// Excepción 2. Administradora de cotizante repetido
               {
                  // Code 2 uses the same three-token layout as code 1, and the message receives
                  // the subsystem and the value found.
                  String[] idPensionado = (attributes[3].toString()).split("\\|");
                  ae = new ApplicationException(ClavesMensajesArchivoConstants.COTIZANTE_REPETIDO_ADMINISTRADORA_DIFERENTE, new Object[]{idPensionado[1], idPensionado[2]});

                  // Administrator positions have no risk pair, so ARP, ESAP, ICBF, MEN and SENA
                  // all point at the CCF pair, while FSSOL and FSSUB use the pension pair.
                  if (idPensionado[1].equalsIgnoreCase(CCF_SUBSISTEMA))
                  {
                     errorArchivoExcelVO.setPosicionInicial(POS_INI_ADMINISTRADORA_CCF_ACTIVOS);
                     errorArchivoExcelVO.setPosicionFinal(POS_FIN_ADMINISTRADORA_CCF_ACTIVOS);
                  }
                  else if (idPensionado[1].equalsIgnoreCase(ESAP_SUSBSISTEMA))
                  {
                     // Las administradoras de ESAP son las mismas que para CCF
                     errorArchivoExcelVO.setPosicionInicial(POS_INI_ADMINISTRADORA_CCF_ACTIVOS);
                     errorArchivoExcelVO.setPosicionFinal(POS_FIN_ADMINISTRADORA_CCF_ACTIVOS);
                  }
                  else if (idPensionado[1].equalsIgnoreCase(PENSION_SUBSISTEMA))
                  {
                     errorArchivoExcelVO.setPosicionInicial(POS_INI_ADMINISTRADORA_PEN_ACTIVOS);
                     errorArchivoExcelVO.setPosicionFinal(POS_FIN_ADMINISTRADORA_PEN_ACTIVOS);
                  }
                  else if (idPensionado[1].equalsIgnoreCase(RIESGO_SUBSISTEMA))
                  {
                     // Independientes con ARP no se reportan en esta validacion
                     if (idSoiTipoPlanilla != null && idSoiTipoPlanilla.compareTo(TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla()) == 0
                              && isINDARP
                              && idPensionado[0].equalsIgnoreCase(TipoCotizanteType.TC_3_INDEPENDIENTE
                                       .getCodTpCotizante()))
                     {
                        agregarExcepcion = false;
                     }
                     // The positions are still set after the independent filter, but a cleared
                     // flag keeps this VO out of the list.
                     errorArchivoExcelVO.setPosicionInicial(POS_INI_ADMINISTRADORA_CCF_ACTIVOS);
                     errorArchivoExcelVO.setPosicionFinal(POS_FIN_ADMINISTRADORA_CCF_ACTIVOS);
                  }
                  else if (idPensionado[1].equalsIgnoreCase(SALUD_SUBSISTEMA))
                  {
                     errorArchivoExcelVO.setPosicionInicial(POS_INI_ADMINISTRADORA_SAL_ACTIVOS);
                     errorArchivoExcelVO.setPosicionFinal(POS_FIN_ADMINISTRADORA_SAL_ACTIVOS);
                  }
                  else if (idPensionado[1].equalsIgnoreCase(SOLIDARIDAD_SUBSISTEMA))
                  {
                     // El Fondo de Solidaridad usa las posiciones de Pensión
                     errorArchivoExcelVO.setPosicionInicial(POS_INI_ADMINISTRADORA_PEN_ACTIVOS);
                     errorArchivoExcelVO.setPosicionFinal(POS_FIN_ADMINISTRADORA_PEN_ACTIVOS);
                  }
                  else if (idPensionado[1].equalsIgnoreCase(SUBSISTENCIA_SUBSISTEMA))
                  {
                     // El Fondo de Subsistencia usa las posiciones de Pensión
                     errorArchivoExcelVO.setPosicionInicial(POS_INI_ADMINISTRADORA_PEN_ACTIVOS);
                     errorArchivoExcelVO.setPosicionFinal(POS_FIN_ADMINISTRADORA_PEN_ACTIVOS);
                  }
                  else if (idPensionado[1].equalsIgnoreCase(ICBF_SUBSISTEMA))
                  {
                     errorArchivoExcelVO.setPosicionInicial(POS_INI_ADMINISTRADORA_CCF_ACTIVOS);
                     errorArchivoExcelVO.setPosicionFinal(POS_FIN_ADMINISTRADORA_CCF_ACTIVOS);
                  }
                  else if (idPensionado[1].equalsIgnoreCase(MEN_SUBSISTEMA))
                  {
                     errorArchivoExcelVO.setPosicionInicial(POS_INI_ADMINISTRADORA_CCF_ACTIVOS);
                     errorArchivoExcelVO.setPosicionFinal(POS_FIN_ADMINISTRADORA_CCF_ACTIVOS);
                  }
                  else if (idPensionado[1].equalsIgnoreCase(SENA_SUBSISTEMA))
                  {
                     errorArchivoExcelVO.setPosicionInicial(POS_INI_ADMINISTRADORA_CCF_ACTIVOS);
                     errorArchivoExcelVO.setPosicionFinal(POS_FIN_ADMINISTRADORA_CCF_ACTIVOS);
                  }
                  errorArchivoExcelVO.setTipoRegistro(NUM_TIPO_REGISTRO_ACTIVOS);
                  errorArchivoExcelVO.setValorEncontrado(idPensionado[2]);
                  errorArchivoExcelVO.setCodigoExcepcion(ClavesMensajesArchivoConstants.COTIZANTE_REPETIDO_ADMINISTRADORA_DIFERENTE);
                  emsg = excMngr.manejarException(ae);
                  errorArchivoExcelVO.setMensajeFuncional(emsg.getMensaje());
               }
               else if (errorArchivoExcelVO.getCodigoExcepcion() == 3) // Excepción 3. No coinciden las tarifas por
                                                                       // cotizante repetido
               {
                  // For code 3 the detail starts with the subsystem, so token 0 selects the rate
                  // pair and token 1 is the value found. For example, "SENA|B" points at the SENA
                  // rate pair with value "B".
                  String[] idPensionado = (attributes[3].toString()).split("\\|");
                  ae = new ApplicationException(ClavesMensajesArchivoConstants.COTIZANTE_REPETIDO_TARIFA_DIFERENTE, new Object[]{idPensionado[0], idPensionado[1]});

                  if (idPensionado[0].equalsIgnoreCase(CCF_SUBSISTEMA))
                  {
                     errorArchivoExcelVO.setPosicionInicial(POS_INI_TARIFA_CCF_ACTIVOS);
                     errorArchivoExcelVO.setPosicionFinal(POS_FIN_TARIFA_CCF_ACTIVOS);
                  }
                  else if (idPensionado[0].equalsIgnoreCase(ESAP_SUSBSISTEMA))
                  {
                     errorArchivoExcelVO.setPosicionInicial(POS_INI_TARIFA_ESAP_ACTIVOS);
                     errorArchivoExcelVO.setPosicionFinal(POS_FIN_TARIFA_ESAP_ACTIVOS);
                  }
                  else if (idPensionado[0].equalsIgnoreCase(PENSION_SUBSISTEMA))
                  {
                     errorArchivoExcelVO.setPosicionInicial(POS_INI_TARIFA_PEN_ACTIVOS);
                     errorArchivoExcelVO.setPosicionFinal(POS_FIN_TARIFA_PEN_ACTIVOS);
                  }
                  else if (idPensionado[0].equalsIgnoreCase(RIESGO_SUBSISTEMA))
                  {
                     errorArchivoExcelVO.setPosicionInicial(POS_INI_TARIFA_RIESGOS_ACTIVOS);
                     errorArchivoExcelVO.setPosicionFinal(POS_FIN_TARIFA_RIESGOS_ACTIVOS);
                  }
                  else if (idPensionado[0].equalsIgnoreCase(SALUD_SUBSISTEMA))
                  {
                     errorArchivoExcelVO.setPosicionInicial(POS_INI_TARIFA_SAL_ACTIVOS);
                     errorArchivoExcelVO.setPosicionFinal(POS_FIN_TARIFA_SAL_ACTIVOS);
                  }
                  else if (idPensionado[0].equalsIgnoreCase(SOLIDARIDAD_SUBSISTEMA))
                  {
                     // continue skips the rest of this iteration, including the line fields and
                     // the add, so FSSOL and FSSUB rate mismatches never reach the list, whatever
                     // agregarExcepcion holds.
                     continue;
                  }
                  else if (idPensionado[0].equalsIgnoreCase(SUBSISTENCIA_SUBSISTEMA))
                  {
                     continue;
                  }
                  else if (idPensionado[0].equalsIgnoreCase(ICBF_SUBSISTEMA))
                  {
                     errorArchivoExcelVO.setPosicionInicial(POS_INI_TARIFA_ICBF_ACTIVOS);
                     errorArchivoExcelVO.setPosicionFinal(POS_FIN_TARIFA_ICBF_ACTIVOS);
                  }
                  else if (idPensionado[0].equalsIgnoreCase(MEN_SUBSISTEMA))
                  {
                     errorArchivoExcelVO.setPosicionInicial(POS_INI_TARIFA_MEN_ACTIVOS);
                     errorArchivoExcelVO.setPosicionFinal(POS_FIN_TARIFA_MEN_ACTIVOS);
                  }
                  else if (idPensionado[0].equalsIgnoreCase(SENA_SUBSISTEMA))
                  {
                     errorArchivoExcelVO.setPosicionInicial(POS_INI_TARIFA_SENA_ACTIVOS);
                     errorArchivoExcelVO.setPosicionFinal(POS_FIN_TARIFA_SENA_ACTIVOS);
                  }
                  errorArchivoExcelVO.setTipoRegistro(NUM_TIPO_REGISTRO_ACTIVOS);
                  errorArchivoExcelVO.setValorEncontrado(idPensionado[1]);
                  errorArchivoExcelVO.setCodigoExcepcion(ClavesMensajesArchivoConstants.COTIZANTE_REPETIDO_TARIFA_DIFERENTE);
                  emsg = excMngr.manejarException(ae);
                  errorArchivoExcelVO.setMensajeFuncional(emsg.getMensaje());
               }
               else if (errorArchivoExcelVO.getCodigoExcepcion() == 4) // Excepción 4. Cotizante repetido en otro
                                                                       // archivo
               {
                  // Codes 4 and 5 read only token 0 as the value found, and both always point at
                  // the identification positions.
                  String[] idPensionado = (attributes[3].toString()).split("\\|");
                  ae = new ApplicationException(ClavesMensajesArchivoConstants.COTIZANTE_REPETIDO_NOVEDADES_TRASLADO, new Object[]{idPensionado[0]});
                  errorArchivoExcelVO.setPosicionInicial(POS_INI_NUMERO_IDENTIFICACION_ACTIVOS);
                  errorArchivoExcelVO.setPosicionFinal(POS_FIN_NUMERO_IDENTIFICACION_ACTIVOS);
                  errorArchivoExcelVO.setTipoRegistro(NUM_TIPO_REGISTRO_ACTIVOS);
                  errorArchivoExcelVO.setValorEncontrado(idPensionado[0]);
                  errorArchivoExcelVO.setCodigoExcepcion(ClavesMensajesArchivoConstants.COTIZANTE_REPETIDO_NOVEDADES_TRASLADO);
                  emsg = excMngr.manejarException(ae);
                  errorArchivoExcelVO.setMensajeFuncional(emsg.getMensaje());
               }
               else if (errorArchivoExcelVO.getCodigoExcepcion() == 5) // Excepción 5. Cotizante repetido en otra
                                                                       // planilla
               {
                  String[] idPensionado = (attributes[3].toString()).split("\\|");
                  ae = new ApplicationException(ClavesMensajesArchivoConstants.COTIZANTE_REPETIDO_NO_CONSECUTIVO, new Object[]{idPensionado[0]});
                  errorArchivoExcelVO.setPosicionInicial(POS_INI_NUMERO_IDENTIFICACION_ACTIVOS);
                  errorArchivoExcelVO.setPosicionFinal(POS_FIN_NUMERO_IDENTIFICACION_ACTIVOS);
                  errorArchivoExcelVO.setTipoRegistro(NUM_TIPO_REGISTRO_ACTIVOS);
                  errorArchivoExcelVO.setValorEncontrado(idPensionado[0]);
                  errorArchivoExcelVO.setCodigoExcepcion(ClavesMensajesArchivoConstants.COTIZANTE_REPETIDO_NO_CONSECUTIVO);
                  emsg = excMngr.manejarException(ae);
                  errorArchivoExcelVO.setMensajeFuncional(emsg.getMensaje());
               }
            }
            // Numero de Registro
            if (attributes[5] != null)
            {
               // The line number and record id are filled for every element that gets this far,
               // whether or not a code was handled. Non-numeric text throws here and ends the
               // whole call.
               errorArchivoExcelVO.setNumeroLinea(Integer.parseInt(attributes[5].toString()));
            }
            // Id registro tipo 2 corrector
            if (attributes[6] != null)
            {
               errorArchivoExcelVO.setIdTmpCorrRegistroTp2(Long.parseLong(attributes[6].toString()));
            }
            if (agregarExcepcion)
            {
               errorArchivoExcelSet.add(errorArchivoExcelVO);
            }
         }
      }
      catch (SQLException se)
      {
         // Only SQLException is wrapped with the general system error code. Parsing and indexing
         // errors propagate unchanged, and the partly built list is discarded.
         throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
      }
      finally
      {
         if (stmt != null)
         {
            try
            {
               // Close failures are only logged, so they never replace an earlier exception or the
               // list being returned.
               stmt.close();
            }
            catch (SQLException se)
            {
               logger.warn("Excepcion al cerrar CallableStatement: ", se);
            }
         }
      }
      return errorArchivoExcelSet;
   }
}
