/*
 * Calls an Oracle stored procedure that checks a temporary payroll sheet for repeated
 * contributors, and turns each row it returns into an ErrorArchivoExcelVO. The single public
 * method works in this order. It picks one of two procedure calls by sheet type, binds the sheet
 * id, and reads an array of STRUCTs back from the output parameter. It then decodes each STRUCT's
 * numeric code and pipe-separated detail into a message, a record type and a column span taken
 * from the position constants. Some rows are dropped by rules on contributor type, sheet type and
 * subsystem. The JDBC connection is supplied by the caller; only a statement is opened and closed
 * here.
 */
package com.welvenex.arc.biz.dao;

import com.welvenex.arc.biz.r1747.model.ErrorArchivoExcelVO;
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
import java.sql.Types;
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

/**
 * 
 * Clase encarga de consumir la SP en Oracle para procesar la validación de Cotizante repetidos
 * de la validacion Administradora.
 * 
 *
 */
public class OracleValidacionCotizantesRepetidosActivosSTP {
	/**
	 * JDBC Connection
	 */
	private Connection connection;

	/**
	 * Logger.
	 */
	private static final Logger logger = Logger.getLogger(OracleValidacionCotizantesRepetidosActivosSTP.class.getName());

	/*************************/
	/************ Posiciones inicial y final para la clase activos del archivo 1747 (Planilla)**/
	/*************************/

	private static final int POS_INI_NUMERO_IDENTIFICACION_ACTIVOS = 210;
	/**
	 * End of the identification-number span that starts at 210; codes 4, 5 and 6 point their error
	 * at 210 to 225. Record type 2 is stamped on every error built from codes 1 to 6.
	 */
	private static final int POS_FIN_NUMERO_IDENTIFICACION_ACTIVOS = 225;
	private static final int NUM_TIPO_REGISTRO_ACTIVOS = 2;
	
	/**
	 * Two-position day-count spans used by code 1. AFP, FSSOL and FSSUB share 184–185, EPS uses
	 * 186–187 and ARP uses 188–189. CCF, ESAP, ICBF, MEN and SENA share 190–191.
	 */
	private static final int POS_INI_DIAS_PEN_ACTIVOS = 184;
	private static final int POS_FIN_DIAS_PEN_ACTIVOS = 185;
	private static final int POS_INI_DIAS_SAL_ACTIVOS = 186;
	private static final int POS_FIN_DIAS_SAL_ACTIVOS = 187;
	private static final int POS_INI_DIAS_RIESGOS_ACTIVOS = 188;
	private static final int POS_FIN_DIAS_RIESGOS_ACTIVOS = 189;
	private static final int POS_INI_DIAS_CCF_ACTIVOS = 190;
	private static final int POS_FIN_DIAS_CCF_ACTIVOS = 191;
	
	/**
	 * Six-position administrator-code spans used by code 2. AFP, FSSOL and FSSUB map to 154–159
	 * and EPS maps to 166–171. ARP, CCF, ESAP, ICBF, MEN and SENA map to 178–183.
	 */
	private static final int POS_INI_ADMINISTRADORA_PEN_ACTIVOS = 154;
	private static final int POS_FIN_ADMINISTRADORA_PEN_ACTIVOS = 159;
	private static final int POS_INI_ADMINISTRADORA_SAL_ACTIVOS = 166;
	private static final int POS_FIN_ADMINISTRADORA_SAL_ACTIVOS = 171;
	private static final int POS_INI_ADMINISTRADORA_CCF_ACTIVOS = 178;
	private static final int POS_FIN_ADMINISTRADORA_CCF_ACTIVOS = 183;

	/**
	 * Rate spans used by code 3, one per subsystem. Each is seven positions wide except ARP's
	 * 381–389, which is nine. FSSOL and FSSUB have no span because their code-3 rows are skipped.
	 */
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
	
	/**
	 * Subsystem tags compared case-insensitively against a field of the procedure's detail string.
	 * A tag outside this list matches no branch, so the error's start and end positions stay
	 * unset.
	 */
	private static final String ESAP_SUSBSISTEMA = "ESAP";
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
	 * Constructor.
	 * 
     * @param connection
     *            Controla la conexion
	 */
	public OracleValidacionCotizantesRepetidosActivosSTP(final Connection connection) {
		// The connection is stored as given and never closed in this class, so the caller keeps
		// ownership of it and of any transaction around the call.
		this.connection = connection;
	}

	/**
	 * Ejecuta el procedimiento.
	 */
	private static String ORACLE_QUERY = "begin PCK_ALMACENAMIENTO_ARCHIVOS.validar_czte_repetidos(?, ?); end;";
	
	/**
	 * Ejecuta el procedimiento para planilla U.
	 */
	private static String ORACLE_QUERY_PNLLA_U = "begin PCK_ALMACENAMIENTO_ARCHIVOS.validar_czte_repet_pnlla_u_j(?, ?); end;";

	/**
	 * Created per instance from the factory. manejarException turns each ApplicationException,
	 * with its message key and arguments, into the ExceptionMessage whose text becomes the
	 * functional message.
	 */
	private ExceptionManager excMngr = ExceptionManagerFactory.getInstance().create();

	/**
	 * Metodo encargado de llamar el SP para la validacion de afiliado trabajador repetido en el subsistema y centro de trabajo
	 * 
	 * @param idTmpPlanilla
	 * @return errores encontrados
	 */
	public Collection<ErrorArchivoExcelVO> validarCotizantesRepetidos(final Long idTmpPlanilla,
			final Integer idSoiTipoPlanilla, final boolean isINDARP ){
		// Declared outside the try so the finally block can close it, whichever branch or
		// exception ends the call.
		OracleCallableStatement stmt = null;
		// Starts empty and is returned empty when the procedure yields no rows or every row is
		// dropped.
		Collection<ErrorArchivoExcelVO> errorArchivoExcelSet = new ArrayList<ErrorArchivoExcelVO>();

		try {
			// Sheet types U, J and X use the procedure validar_czte_repet_pnlla_u_j. Every other
			// type, and a null type, use validar_czte_repetidos. Both calls take the same two
			// parameters, so one binding below serves either.
			if( idSoiTipoPlanilla != null && (idSoiTipoPlanilla.equals(TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getIdTpPlanilla())
					|| idSoiTipoPlanilla.equals(TipoPlanillaType.J_SENTENCIA_JUDICIAL.getIdTpPlanilla())
					||idSoiTipoPlanilla.equals(TipoPlanillaType.X_EMPRESA_LIQUIDADA.getIdTpPlanilla()) ) )
			{
				stmt = (OracleCallableStatement) connection.prepareCall(ORACLE_QUERY_PNLLA_U);
			}
			else
			{
				stmt = (OracleCallableStatement) connection.prepareCall(ORACLE_QUERY);
			}

		    // idTmpPlanilla is unboxed here, so it must not be null; a NullPointerException would
		    // not be caught by the SQLException handler.
		    stmt.setLong(1, idTmpPlanilla);
			// Parameter 2 is registered as the database collection type TMP_PLANILLA_CZTE_REP
			// before execute, so its value can be read back as an array afterwards.
			stmt.registerOutParameter(2, Types.ARRAY, "TMP_PLANILLA_CZTE_REP");
			stmt.execute();
			
			// The out value arrives as a WebLogic wrapper Array. unwrap reaches the Oracle ARRAY
			// beneath it, so that getOracleArray can hand out the raw STRUCT elements.
			final ARRAY arrayMensajes = ((Array) ((CallableStatement) stmt).getObject(2)).unwrap(ARRAY.class);
			final Datum[] arrMessage = arrayMensajes.getOracleArray();
			ApplicationException ae = null;
			ExceptionMessage emsg = null;
			ErrorArchivoExcelVO errorArchivoExcelVO = null;
			// Reset to true at the top of each row. Only the contributor-type rules below set it
			// to false, and a row flagged false is built but not added.
			boolean agregarExcepcion = true;
			String[] partes;
			
			// Each element is read as a STRUCT whose attributes are taken by position: 1 document
			// type, 2 document number, 3 pipe-separated detail, 4 numeric validation code, 5 line
			// number in the file.
			for (int i = 0; i < arrMessage.length; i++) {
				agregarExcepcion = true; 
				errorArchivoExcelVO = new ErrorArchivoExcelVO();
				STRUCT struct = (STRUCT) (Object) arrMessage[i];
				Object[] atributos = struct.getAttributes();

				// Ids are one-based positions in the returned array, so dropped rows leave gaps;
				// if row 2 of three is skipped, the result holds ids 1 and 3.
				errorArchivoExcelVO.setId(i + 1);			
				
				//se coloca el tipo y numero de identificacion
				if (atributos[1] != null) {
				    errorArchivoExcelVO.setCodigoTipoDoc(atributos[1].toString());
				}
				
				if (atributos[2] != null) {
				    errorArchivoExcelVO.setNumeroDoc(atributos[2].toString());
				}
				
				//se evalua las excepciones de cada arreglo
				if (atributos[4] != null && atributos[3] != null ) {
					// A non-numeric code throws NumberFormatException, which the SQLException
					// handler does not catch.
					errorArchivoExcelVO.setCodigoExcepcion(Integer.parseInt(atributos[4].toString()));
					//Validacion si el afiliado esta repetido en el mismo subsistema
					if(errorArchivoExcelVO.getCodigoExcepcion() == 1){
						// The pipe is escaped because split takes a regular expression. Code-1
						// detail reads contributor type, subsystem and value: "t|EPS|31" gives
						// {"t","EPS","31"} and marks span 186–187 with value "31". split drops
						// trailing empty fields, so a detail such as "t|EPS|" yields two parts and
						// an index error at partes[2].
						partes = atributos[3].toString().split("\\|");
						/** Si la planilla es tipo I_INDEPENDIENTES y el indicador para habilitar dichas validaciones a esa planilla es true,
						 * se omite la validación de tipo cotizante 3 - Independientes a la ARL.
						 */
						if (idSoiTipoPlanilla != null && idSoiTipoPlanilla.compareTo(TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla()) == 0 &&
								isINDARP && partes[0].equalsIgnoreCase(TipoCotizanteType.TC_3_INDEPENDIENTE.getCodTpCotizante()))
						{
							agregarExcepcion = false;
						}
						else if(partes[0].equalsIgnoreCase(TipoCotizanteType.TC_4_MADRE_COMUNITARIA.getCodTpCotizante())){
							agregarExcepcion = false;
						}
						else
						{
							// Both message arguments are the subsystem tag partes[1].
							ae = new ApplicationException(ClavesMensajesArchivoConstants.COTIZANTE_REPETIDO_NUMERO_DIAS_SUPERA_30,
									new Object[] { partes[1], partes[1] });
							//Posiciones de error para los subsistemas
							if(partes[1].equalsIgnoreCase(CCF_SUBSISTEMA)){
								errorArchivoExcelVO.setPosicionInicial(POS_INI_DIAS_CCF_ACTIVOS);
								errorArchivoExcelVO.setPosicionFinal(POS_FIN_DIAS_CCF_ACTIVOS);		
							}
							else if(partes[1].equalsIgnoreCase(ESAP_SUSBSISTEMA)){
								errorArchivoExcelVO.setPosicionInicial(POS_INI_DIAS_CCF_ACTIVOS);
								errorArchivoExcelVO.setPosicionFinal(POS_FIN_DIAS_CCF_ACTIVOS);		
							}
							else if(partes[1].equalsIgnoreCase(PENSION_SUBSISTEMA)){
								errorArchivoExcelVO.setPosicionInicial(POS_INI_DIAS_PEN_ACTIVOS);
								errorArchivoExcelVO.setPosicionFinal(POS_FIN_DIAS_PEN_ACTIVOS);		
							}
							else if(partes[1].equalsIgnoreCase(RIESGO_SUBSISTEMA)){
								errorArchivoExcelVO.setPosicionInicial(POS_INI_DIAS_RIESGOS_ACTIVOS);
								errorArchivoExcelVO.setPosicionFinal(POS_FIN_DIAS_RIESGOS_ACTIVOS);		
							}
							else if(partes[1].equalsIgnoreCase(SALUD_SUBSISTEMA)){
								errorArchivoExcelVO.setPosicionInicial(POS_INI_DIAS_SAL_ACTIVOS);
								errorArchivoExcelVO.setPosicionFinal(POS_FIN_DIAS_SAL_ACTIVOS);		
							}
							else if(partes[1].equalsIgnoreCase(SOLIDARIDAD_SUBSISTEMA)){
								errorArchivoExcelVO.setPosicionInicial(POS_INI_DIAS_PEN_ACTIVOS);
								errorArchivoExcelVO.setPosicionFinal(POS_FIN_DIAS_PEN_ACTIVOS);		
							}
							else if(partes[1].equalsIgnoreCase(SUBSISTENCIA_SUBSISTEMA)){
								errorArchivoExcelVO.setPosicionInicial(POS_INI_DIAS_PEN_ACTIVOS);
								errorArchivoExcelVO.setPosicionFinal(POS_FIN_DIAS_PEN_ACTIVOS);		
							}
							else if(partes[1].equalsIgnoreCase(ICBF_SUBSISTEMA)){
								errorArchivoExcelVO.setPosicionInicial(POS_INI_DIAS_CCF_ACTIVOS);
								errorArchivoExcelVO.setPosicionFinal(POS_FIN_DIAS_CCF_ACTIVOS);		
							}
							else if(partes[1].equalsIgnoreCase(MEN_SUBSISTEMA)){
								errorArchivoExcelVO.setPosicionInicial(POS_INI_DIAS_CCF_ACTIVOS);
								errorArchivoExcelVO.setPosicionFinal(POS_FIN_DIAS_CCF_ACTIVOS);		
							}
							else if(partes[1].equalsIgnoreCase(SENA_SUBSISTEMA)){
								errorArchivoExcelVO.setPosicionInicial(POS_INI_DIAS_CCF_ACTIVOS);
								errorArchivoExcelVO.setPosicionFinal(POS_FIN_DIAS_CCF_ACTIVOS);		
							}

							errorArchivoExcelVO.setTipoRegistro(NUM_TIPO_REGISTRO_ACTIVOS);
							//valor encontrado
							errorArchivoExcelVO.setValorEncontrado(partes[2]);
							// The raw code 1 is replaced by the message key, so callers see the
							// key rather than the procedure's number.
							errorArchivoExcelVO.setCodigoExcepcion(ClavesMensajesArchivoConstants.COTIZANTE_REPETIDO_NUMERO_DIAS_SUPERA_30);	
							// The key and its arguments are resolved into the text kept as the
							// functional message.
							emsg = excMngr.manejarException(ae);
							errorArchivoExcelVO.setMensajeFuncional(emsg.getMensaje());
						}
					}
					//Validacion si el afiliado esta repetido en el mismo centro de trabajo
					else if(errorArchivoExcelVO.getCodigoExcepcion() == 2){
						// Code-2 detail has the same layout as code 1. The message gets the
						// subsystem and the value, and the span is that subsystem's
						// administrator-code field.
						partes = atributos[3].toString().split("\\|");
						ae = new ApplicationException(ClavesMensajesArchivoConstants.COTIZANTE_REPETIDO_ADMINISTRADORA_DIFERENTE,
								new Object[] { partes[1], partes[2] });
						//Posiciones de error para los subsistemas
						if(partes[1].equalsIgnoreCase(CCF_SUBSISTEMA)){
							errorArchivoExcelVO.setPosicionInicial(POS_INI_ADMINISTRADORA_CCF_ACTIVOS);
							errorArchivoExcelVO.setPosicionFinal(POS_FIN_ADMINISTRADORA_CCF_ACTIVOS);		
						}
						else if(partes[1].equalsIgnoreCase(ESAP_SUSBSISTEMA)){
							errorArchivoExcelVO.setPosicionInicial(POS_INI_ADMINISTRADORA_CCF_ACTIVOS);
							errorArchivoExcelVO.setPosicionFinal(POS_FIN_ADMINISTRADORA_CCF_ACTIVOS);		
						}
						else if(partes[1].equalsIgnoreCase(PENSION_SUBSISTEMA)){
							errorArchivoExcelVO.setPosicionInicial(POS_INI_ADMINISTRADORA_PEN_ACTIVOS);
							errorArchivoExcelVO.setPosicionFinal(POS_FIN_ADMINISTRADORA_PEN_ACTIVOS);		
						}
						else if(partes[1].equalsIgnoreCase(RIESGO_SUBSISTEMA)){
							/** Si la planilla es tipo I_INDEPENDIENTES y el indicador para habilitar dichas validaciones a esa planilla es true,
							 * se omite la validación de tipo cotizante 3 - Independientes a la ARL.
							 */
							if (idSoiTipoPlanilla != null && idSoiTipoPlanilla.compareTo(TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla()) == 0 &&
									isINDARP && partes[0].equalsIgnoreCase(TipoCotizanteType.TC_3_INDEPENDIENTE.getCodTpCotizante()))
							{
								// For ARP, the independent-contributor rule drops the row, but the
								// positions and message below are still filled in before it is
								// discarded. Contributor type 4 is not exempt under code 2.
								agregarExcepcion = false;
							}
							errorArchivoExcelVO.setPosicionInicial(POS_INI_ADMINISTRADORA_CCF_ACTIVOS);
							errorArchivoExcelVO.setPosicionFinal(POS_FIN_ADMINISTRADORA_CCF_ACTIVOS);		
						}
						else if(partes[1].equalsIgnoreCase(SALUD_SUBSISTEMA)){
							errorArchivoExcelVO.setPosicionInicial(POS_INI_ADMINISTRADORA_SAL_ACTIVOS);
							errorArchivoExcelVO.setPosicionFinal(POS_FIN_ADMINISTRADORA_SAL_ACTIVOS);		
						}
						else if(partes[1].equalsIgnoreCase(SOLIDARIDAD_SUBSISTEMA)){
							errorArchivoExcelVO.setPosicionInicial(POS_INI_ADMINISTRADORA_PEN_ACTIVOS);
							errorArchivoExcelVO.setPosicionFinal(POS_FIN_ADMINISTRADORA_PEN_ACTIVOS);		
						}
						else if(partes[1].equalsIgnoreCase(SUBSISTENCIA_SUBSISTEMA)){
							errorArchivoExcelVO.setPosicionInicial(POS_INI_ADMINISTRADORA_PEN_ACTIVOS);
							errorArchivoExcelVO.setPosicionFinal(POS_FIN_ADMINISTRADORA_PEN_ACTIVOS);		
						}
						else if(partes[1].equalsIgnoreCase(ICBF_SUBSISTEMA)){
							errorArchivoExcelVO.setPosicionInicial(POS_INI_ADMINISTRADORA_CCF_ACTIVOS);
							errorArchivoExcelVO.setPosicionFinal(POS_FIN_ADMINISTRADORA_CCF_ACTIVOS);		
						}
						else if(partes[1].equalsIgnoreCase(MEN_SUBSISTEMA)){
							errorArchivoExcelVO.setPosicionInicial(POS_INI_ADMINISTRADORA_CCF_ACTIVOS);
							errorArchivoExcelVO.setPosicionFinal(POS_FIN_ADMINISTRADORA_CCF_ACTIVOS);		
						}
						else if(partes[1].equalsIgnoreCase(SENA_SUBSISTEMA)){
							errorArchivoExcelVO.setPosicionInicial(POS_INI_ADMINISTRADORA_CCF_ACTIVOS);
							errorArchivoExcelVO.setPosicionFinal(POS_FIN_ADMINISTRADORA_CCF_ACTIVOS);		
						}

						errorArchivoExcelVO.setTipoRegistro(NUM_TIPO_REGISTRO_ACTIVOS);
						//valor encontrado
						errorArchivoExcelVO.setValorEncontrado(partes[2]);
						errorArchivoExcelVO.setCodigoExcepcion(ClavesMensajesArchivoConstants.COTIZANTE_REPETIDO_ADMINISTRADORA_DIFERENTE);
						emsg = excMngr.manejarException(ae);
						errorArchivoExcelVO.setMensajeFuncional(emsg.getMensaje());
					}					
					//Validacion si el afiliado tiene mismo salario basico por repetido
					else if(errorArchivoExcelVO.getCodigoExcepcion() == 3){
						// Code-3 detail has no contributor type: the subsystem comes first and the
						// value second. For example, "CCF|4" marks span 408–414 with found value
						// "4".
						partes = atributos[3].toString().split("\\|");
						ae = new ApplicationException(ClavesMensajesArchivoConstants.COTIZANTE_REPETIDO_TARIFA_DIFERENTE,
								new Object[] { partes[0], partes[1] });
						//Posiciones de error para los subsistemas
						if(partes[0].equalsIgnoreCase(CCF_SUBSISTEMA)){
							errorArchivoExcelVO.setPosicionInicial(POS_INI_TARIFA_CCF_ACTIVOS);
							errorArchivoExcelVO.setPosicionFinal(POS_FIN_TARIFA_CCF_ACTIVOS);		
						}
						else if(partes[0].equalsIgnoreCase(ESAP_SUSBSISTEMA)){
							errorArchivoExcelVO.setPosicionInicial(POS_INI_TARIFA_ESAP_ACTIVOS);
							errorArchivoExcelVO.setPosicionFinal(POS_FIN_TARIFA_ESAP_ACTIVOS);		
						}
						else if(partes[0].equalsIgnoreCase(PENSION_SUBSISTEMA)){
							errorArchivoExcelVO.setPosicionInicial(POS_INI_TARIFA_PEN_ACTIVOS);
							errorArchivoExcelVO.setPosicionFinal(POS_FIN_TARIFA_PEN_ACTIVOS);		
						}
						else if(partes[0].equalsIgnoreCase(RIESGO_SUBSISTEMA)){
							errorArchivoExcelVO.setPosicionInicial(POS_INI_TARIFA_RIESGOS_ACTIVOS);
							errorArchivoExcelVO.setPosicionFinal(POS_FIN_TARIFA_RIESGOS_ACTIVOS);		
						}
						else if(partes[0].equalsIgnoreCase(SALUD_SUBSISTEMA)){
							errorArchivoExcelVO.setPosicionInicial(POS_INI_TARIFA_SAL_ACTIVOS);
							errorArchivoExcelVO.setPosicionFinal(POS_FIN_TARIFA_SAL_ACTIVOS);		
						}
						else if(partes[0].equalsIgnoreCase(SOLIDARIDAD_SUBSISTEMA)){
							// los fondos de solidaridad no se reportan
							continue;
						}
						else if(partes[0].equalsIgnoreCase(SUBSISTENCIA_SUBSISTEMA)){
							// Like the FSSOL branch above, continue jumps to the next row. That
							// skips the line number and the add below, so FSSOL and FSSUB rate
							// rows never reach the result, whatever the flag says.
							continue;
						}
						else if(partes[0].equalsIgnoreCase(ICBF_SUBSISTEMA)){
							errorArchivoExcelVO.setPosicionInicial(POS_INI_TARIFA_ICBF_ACTIVOS);
							errorArchivoExcelVO.setPosicionFinal(POS_FIN_TARIFA_ICBF_ACTIVOS);		
						}
						else if(partes[0].equalsIgnoreCase(MEN_SUBSISTEMA)){
							errorArchivoExcelVO.setPosicionInicial(POS_INI_TARIFA_MEN_ACTIVOS);
							errorArchivoExcelVO.setPosicionFinal(POS_FIN_TARIFA_MEN_ACTIVOS);		
						}
						else if(partes[0].equalsIgnoreCase(SENA_SUBSISTEMA)){
							errorArchivoExcelVO.setPosicionInicial(POS_INI_TARIFA_SENA_ACTIVOS);
							errorArchivoExcelVO.setPosicionFinal(POS_FIN_TARIFA_SENA_ACTIVOS);		
						}

						errorArchivoExcelVO.setTipoRegistro(NUM_TIPO_REGISTRO_ACTIVOS);
						//valor encontrado
						errorArchivoExcelVO.setValorEncontrado(partes[1]);
						errorArchivoExcelVO.setCodigoExcepcion(ClavesMensajesArchivoConstants.COTIZANTE_REPETIDO_TARIFA_DIFERENTE);
						emsg = excMngr.manejarException(ae);
						errorArchivoExcelVO.setMensajeFuncional(emsg.getMensaje());
					}	
					// Validacion si el identificador esta repetido en todas las administradoras y subsistemas que reporte. 
					else if (errorArchivoExcelVO.getCodigoExcepcion() == 4) {
								// Codes 4, 5 and 6 carry only the identification number, as the
								// first detail field, and all mark the identification span
								// 210–225.
								partes = atributos[3].toString().split("\\|");
								
								ae = new ApplicationException(ClavesMensajesArchivoConstants.COTIZANTE_REPETIDO_NOVEDADES_TRASLADO,
															new Object[] { partes[0] } );
								errorArchivoExcelVO.setPosicionInicial(POS_INI_NUMERO_IDENTIFICACION_ACTIVOS);
								errorArchivoExcelVO.setPosicionFinal(POS_FIN_NUMERO_IDENTIFICACION_ACTIVOS);
								// A literal 2 equal to NUM_TIPO_REGISTRO_ACTIVOS; changing that
								// constant would not change this branch.
								errorArchivoExcelVO.setTipoRegistro(2);
								
								// valor encontrado
								errorArchivoExcelVO.setValorEncontrado(partes[0]);
								errorArchivoExcelVO.setCodigoExcepcion(ClavesMensajesArchivoConstants.COTIZANTE_REPETIDO_NOVEDADES_TRASLADO);
								emsg = excMngr.manejarException(ae);
								errorArchivoExcelVO.setMensajeFuncional(emsg.getMensaje());
					}
					//Validacion de identificador repetido
					else if(errorArchivoExcelVO.getCodigoExcepcion() == 5){
						partes = atributos[3].toString().split("\\|");
						// Same shape as code 4, with its own message key and the identification
						// number as its only argument.
						ae = new ApplicationException(ClavesMensajesArchivoConstants.COTIZANTE_REPETIDO_NO_CONSECUTIVO,
								new Object[] { partes[0] });
						errorArchivoExcelVO.setPosicionInicial(POS_INI_NUMERO_IDENTIFICACION_ACTIVOS);
						errorArchivoExcelVO.setPosicionFinal(POS_FIN_NUMERO_IDENTIFICACION_ACTIVOS);
						
						errorArchivoExcelVO.setTipoRegistro(NUM_TIPO_REGISTRO_ACTIVOS);
						//valor encontrado
						errorArchivoExcelVO.setValorEncontrado(partes[0]);
						errorArchivoExcelVO.setCodigoExcepcion(ClavesMensajesArchivoConstants.COTIZANTE_REPETIDO_NO_CONSECUTIVO);
						emsg = excMngr.manejarException(ae);
						errorArchivoExcelVO.setMensajeFuncional(emsg.getMensaje());
					}
					//Validacion si la misma administradora reporta el mismo afiliado con diferentes tipos y/o números de identificación.
					else if(errorArchivoExcelVO.getCodigoExcepcion() == 6){
						partes = atributos[3].toString().split("\\|");
						// The message text comes from the PNLLA_U key, with the identification
						// number as its only argument.
						ae = new ApplicationException(ClavesMensajesArchivoConstants.COTIZANTE_REPETIDO_PNLLA_U,
								new Object[] { partes[0] });
						errorArchivoExcelVO.setPosicionInicial(POS_INI_NUMERO_IDENTIFICACION_ACTIVOS);
						errorArchivoExcelVO.setPosicionFinal(POS_FIN_NUMERO_IDENTIFICACION_ACTIVOS);
						
						errorArchivoExcelVO.setTipoRegistro(NUM_TIPO_REGISTRO_ACTIVOS);
						//valor encontrado
						errorArchivoExcelVO.setValorEncontrado(partes[0]);
						errorArchivoExcelVO.setCodigoExcepcion(ClavesMensajesArchivoConstants.COTIZANTE_REPETIDO_NO_CONSECUTIVO);
						emsg = excMngr.manejarException(ae);
						errorArchivoExcelVO.setMensajeFuncional(emsg.getMensaje());
					}
				}				
				
				//se coloca el numero de la linea en el archivo
				if (atributos[5] != null) {
				    // Set on every row that gets this far, whether or not it had a code. A
				    // non-numeric value throws NumberFormatException here as well.
				    errorArchivoExcelVO.setNumeroLinea(Integer.parseInt(atributos[5].toString()));
				}
				
				// Rows are appended in procedure order, so the result keeps the array's ordering
				// minus any skipped rows.
				if(agregarExcepcion){
					errorArchivoExcelSet.add(errorArchivoExcelVO);
				}
			}
		}catch (final SQLException se) {
			// Any SQLException from preparing, executing or reading the array is wrapped in a
			// SystemException with the general system code. The caller then gets no partial list.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		} finally {
            // Runs after both success and failure. A close error is only logged, so it neither
            // replaces the returned list nor hides an exception already in flight.
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException se) {
                    logger.warn("Excepcion al cerrar CallableStatement: ", se);
                }
            }
        }
		 // Returns the collected errors; each carries either a message key or an unrecognised raw
		 // code.
		 return errorArchivoExcelSet;
	}

}
