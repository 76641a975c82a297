/*
 * Parses an uploaded text file of authorized contributors, replaces the stored list with it and
 * emails the requesting user the outcome. cargarListadoAportantesAutorizados sets the recipient
 * name and address on the DTO according to the authenticated user's subtype. It then turns the
 * file into a map from identification type to identification numbers through
 * validarRegistrosArchivo and passes the filled DTO to a delegate.
 * notificarCargueListadoAportantesAutorizados puts that DTO on a JMS queue.
 * inicioDeProcesoCargueListadoAportantes deletes the existing records, inserts those whose type
 * resolves, stores the counts on the DTO and mails a summary. Failures in parsing, queuing and
 * loading send the error mail before throwing, and that mail reads name and address from the DTO,
 * so they should already be set.
 */
package com.welvenex.pla.biz.mngr;

import com.welvenex.apt.biz.roe.OracleAportanteRegistradoROE;
import com.welvenex.apt.biz.transfer.AportanteRegistradoDTO;
import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.common.biz.mail.EmailPropertiesConfiguration;
import com.welvenex.common.biz.mail.MailSender;
import com.welvenex.common.biz.model.EmailVO;
import com.welvenex.pla.biz.CargarListadoAportantesAutorizadosSvc;
import com.welvenex.pla.biz.delegate.CargarListadoAportantesAutorizadosDG;
import com.welvenex.pla.biz.roe.OracleUsuarioAportantePlanillaROE;
import com.welvenex.pla.biz.transfer.UsuarioListadoAptesDTO;
import com.welvenex.pla.biz.util.SetMailVOConstantes;
import com.welvenex.seg.biz.model.AportanteUsuarioVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoInternoDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoSoporteAptDTO;
import com.raltetix.common.jee.jms.JMSQueueConnection;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.util.UtilidadesFile;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;
import com.welvenex.pla.biz.exception.PlanillaConsultaExceptionCodes;

/**
 * Indica la funcionalidad que debe haber para el cargue de los listados de aportantes autorizados
 */
public class CargarListadoAportantesAutorizadosMngr extends CommonMngr implements CargarListadoAportantesAutorizadosSvc {

	private static final Logger logger = Logger.getLogger(CargarListadoAportantesAutorizadosMngr.class.getName());
	
	/**
	 * Constructor de la clase, recibe una conexion ya almacenada en el sistema.
	 * 
	 * @param connection
	 *            parametro Connection
	 */
	public CargarListadoAportantesAutorizadosMngr(Connection connection) {
		// notificarCargueListadoAportantesAutorizados is the only method that reads jmsconnection,
		// and this constructor leaves it null.
		super(connection);
	}

	/**
	 * Objeto JMSQueueConnection
	 */
	private JMSQueueConnection jmsconnection = null;

	/**
	 * Constructor de la clase, recibe una conexion ya almacenada en el sistema
	 * y un objeto jmsconnection para el envio de mensajes, si existe.
	 * 
	 * @param connection
	 *            parametro Connection
	 * @param jmsconnection
	 *            parametro jmsconnection
	 */
	public CargarListadoAportantesAutorizadosMngr(Connection connection,
			final JMSQueueConnection jmsconnection) {
		super(connection);
		// Kept so notificarCargueListadoAportantesAutorizados can take the queue session and
		// sender from it.
		this.jmsconnection = jmsconnection;
	}

	/**
	 * Metodo para el cargue de los listados de aportantes autorizados a pagar
	 * 
	 * @param usuarioListadoAptesDTO
	 *            UsuarioListadoAptesDTO
	 * @throws ApplicationException
	 *             si ocurre algún error
	 */
	public void cargarListadoAportantesAutorizados(
			final UsuarioListadoAptesDTO usuarioListadoAptesDTO)
			throws ApplicationException {
		
		// The account and user id come from the base user VO before the subtype branches;
		// idSegUsuario is used only by the contributor branch.
		UsuarioVO usuarioVO = usuarioListadoAptesDTO.getUsuarioAutenticadoDTO().getUsuarioVO();
		Long idSegUsuario = usuarioVO.getIdSegUsuario();
		
		StringBuilder nombreMostrarCorreo = null;
		
		// The three instanceof branches decide where the recipient name and email come from; a
		// user of any other subtype leaves both fields on the DTO as they were.
		if (usuarioListadoAptesDTO.getUsuarioAutenticadoDTO() instanceof UsuarioAutenticadoDTO) {
			
			nombreMostrarCorreo = new StringBuilder();
			
			// Looks up the contributor-user record by user id and by the contributor id held in
			// the session's contributor info; its name parts and email become the recipient
			// fields.
			AportanteUsuarioVO aportanteUsuarioVO = consultarInformacionDelUsuarioAportante(idSegUsuario,
						((UsuarioAutenticadoDTO) usuarioListadoAptesDTO.getUsuarioAutenticadoDTO()).getInfoAportanteDTO().getIdSoiAportante());
			
			nombreMostrarCorreo = new StringBuilder();
			// Every part is followed by a space and null optional parts are skipped, so the name
			// keeps a trailing space: "ANA", null, "RUIZ", "PEREZ" gives "ANA RUIZ PEREZ ".
			nombreMostrarCorreo.append(aportanteUsuarioVO.getNombre11()).append(" ");
			if(aportanteUsuarioVO.getNombre2() != null) {
				nombreMostrarCorreo.append(aportanteUsuarioVO.getNombre2()).append(" ");	
			}
			nombreMostrarCorreo.append(aportanteUsuarioVO.getApellido1()).append(" ");
			if(aportanteUsuarioVO.getApellido2() != null) {
				nombreMostrarCorreo.append(aportanteUsuarioVO.getApellido2()).append(" ");
			}
			
			usuarioListadoAptesDTO.setNombreDestinatario(nombreMostrarCorreo.toString());
			logger.info("[reporteAportantes]correoElectronico_aporanteUsuarioVO.getEmail()=" + aportanteUsuarioVO.getCorreo());
			usuarioListadoAptesDTO.setCorreoElectronico(aportanteUsuarioVO.getCorreo());
			
		} else if (usuarioListadoAptesDTO.getUsuarioAutenticadoDTO() instanceof UsuarioAutenticadoInternoDTO) {
			
			nombreMostrarCorreo = new StringBuilder();
			
			UsuarioAutenticadoInternoDTO usuarioInterno = 
					(UsuarioAutenticadoInternoDTO) usuarioListadoAptesDTO.getUsuarioAutenticadoDTO();
			// Internal users supply their full name as one value, which is used unchanged.
			nombreMostrarCorreo.append(usuarioInterno.getUsuarioInternoVO().getNombreCompleto());
			
			usuarioListadoAptesDTO.setNombreDestinatario(nombreMostrarCorreo.toString());
			logger.info("[reporteAportantes]correoElectronico_aporanteUsuarioVO.getEmail()=" + usuarioInterno.getUsuarioInternoVO().getEmail());
			usuarioListadoAptesDTO.setCorreoElectronico(usuarioInterno.getUsuarioInternoVO().getEmail());
			
		} else if(usuarioListadoAptesDTO.getUsuarioAutenticadoDTO() instanceof UsuarioAutenticadoSoporteAptDTO) { 

			nombreMostrarCorreo = new StringBuilder();

			UsuarioAutenticadoSoporteAptDTO usuaSoporte = 
					(UsuarioAutenticadoSoporteAptDTO) usuarioListadoAptesDTO.getUsuarioAutenticadoDTO();
			// Here the space goes before each later part, so there is no trailing space: "ANA",
			// null, "RUIZ", null gives "ANA RUIZ"; the address used is the support contributor
			// email, not one from the user VO.
			nombreMostrarCorreo.append(usuaSoporte.getUsuarioVO().getNombre1());
			if(usuaSoporte.getUsuarioVO().getNombre2() != null) {
				nombreMostrarCorreo.append(" ").append(usuaSoporte.getUsuarioVO().getNombre2());
			}
			nombreMostrarCorreo.append(" ").append(usuaSoporte.getUsuarioVO().getApellido1());
			if(usuaSoporte.getUsuarioVO().getApellido2() != null) {
				nombreMostrarCorreo.append(" ").append(usuaSoporte.getUsuarioVO().getApellido2());
			}

			usuarioListadoAptesDTO.setNombreDestinatario(nombreMostrarCorreo.toString());
			logger.info("[reporteAportantes]correoElectronico_aporanteUsuarioVO.getEmail()=" + usuaSoporte.getCorreoSoporteAportante());
			usuarioListadoAptesDTO.setCorreoElectronico(usuaSoporte.getCorreoSoporteAportante());

		}

		// The account is later passed as the audit user to the delete and insert calls in
		// inicioDeProcesoCargueListadoAportantes.
		usuarioListadoAptesDTO.setUsuario(usuarioVO.getCuenta());
		
		Map<String, Collection<String>> listadoAportantes = null;
				
		//Validar registros en el archivo
		listadoAportantes = validarRegistrosArchivo(usuarioListadoAptesDTO);
		
		// A file with no records yields an empty map and is rejected here; malformed files have
		// already thrown inside validarRegistrosArchivo.
		if (listadoAportantes != null && !listadoAportantes.isEmpty() && listadoAportantes.size() != 0) {
			usuarioListadoAptesDTO.setListadoAportantesAutorizados(listadoAportantes);
			
			//Notificar cargue con DG
			CargarListadoAportantesAutorizadosSvc cargarListadoAportantesAutorizadosSvc = new CargarListadoAportantesAutorizadosDG();
			// The delegate receives the DTO with recipient, user account and parsed map already
			// set.
			cargarListadoAportantesAutorizadosSvc.notificarCargueListadoAportantesAutorizados(usuarioListadoAptesDTO);
		} else {
			// Aca se debe enviar un mail de error para informar que hubo un error y no se cargo el listado de aportantes autorizados
			enviarMailErrorCargueListadoAportantes(usuarioListadoAptesDTO);
			// By this point validarRegistrosArchivo has already deleted the uploaded file.
			throw new ApplicationException(PlanillaConsultaExceptionCodes.MENSAJE_ARCHIVO_ESTRUCTURA_INVALIDA);
		}
	} 
	
	/**
	 * Valida los registros del archivo de aportantes autorizados y los agrupa
	 * por tipo de identificacion
	 *
	 * @param usuarioListadoAptesDTO UsuarioListadoAptesDTO
	 * @return mapa de tipo de identificacion con sus numeros de identificacion
	 * @throws ApplicationException cualquier error
	 */
	public static Map<String, Collection<String>> validarRegistrosArchivo(final UsuarioListadoAptesDTO usuarioListadoAptesDTO)
			throws ApplicationException {
		
		// '\n' closes a record, '\r' is dropped and ',' separates the type from the number.
		char caracterFinArch 	 = '\n';
		char caracterSaltoLinea  = '\r';
		char caracterComa 		 = ',';

		int ncLeidos;
		boolean separadorEncontrado;

		// Counts commas within the current record only; it is reset at the start of each record.
		Integer comaEncontrada = 0;
		
		Map<String, Collection<String>> listadoAportantes = new HashMap<>();
		String tipoIdentificacion = null;
		Collection<String> numerosIdentificacion;
		
		FileReader fileReader = null;
		StringBuffer sb = null;

		//Obtiene el nombre del archivo cargar
		String rutaArchivo = usuarioListadoAptesDTO.getRutaArchivo();

		try {
			fileReader = new FileReader(rutaArchivo);

			ncLeidos = 0;

			// Each pass of the outer loop reads one record, one character at a time, until '\n' or
			// end of file.
			while (ncLeidos != -1) {
				sb = new StringBuffer(20);
				// At end of file read returns -1 and puts no new character in the buffer, so the
				// test below checks ncLeidos as well as the character.
				char[] cBuffer = new char[1];

				separadorEncontrado = false;
				comaEncontrada = 0;
				
				do {
					ncLeidos = fileReader.read(cBuffer);

					// A character that was actually read and is not '\n' is record content; '\n'
					// or end of file goes to the record-closing branch.
					if (cBuffer[0] != caracterFinArch && ncLeidos > -1) {
						
						// A comma ends the type field; a second comma in the same record fails the
						// whole file.
						if(cBuffer[0] == caracterComa) {
							comaEncontrada++;
							
							// valida si hay más de una coma en un registro
							if(comaEncontrada > 1) {
								enviarMailErrorCargueListadoAportantes(usuarioListadoAptesDTO);
								throw new ApplicationException(PlanillaConsultaExceptionCodes.MENSAJE_ARCHIVO_ESTRUCTURA_INVALIDA);
							}
							
							// valida si el campo previo a la coma es un tipo de identificacion de 2 caracteres
							if(sb.toString().trim().length() != 2) {
								enviarMailErrorCargueListadoAportantes(usuarioListadoAptesDTO);
								throw new ApplicationException(PlanillaConsultaExceptionCodes.MENSAJE_ARCHIVO_ESTRUCTURA_INVALIDA);
							}
							
							// Held until the record closes; it pairs with the number collected
							// after the comma.
							tipoIdentificacion = sb.toString();
							
							// A fresh buffer collects the number part of the record.
							sb = new StringBuffer(20);
						} else if(cBuffer[0] != caracterSaltoLinea) {
							// append(char[]) adds the single read character; skipping '\r' lets
							// CRLF files parse like LF files.
							sb.append(cBuffer);
							
							// A space or tab anywhere in either field fails the file, so "CC, 123"
							// is rejected.
							if(sb.toString().contains(" ") || sb.toString().contains("\t")) {
								// se indica que hay un error y se termina el proceso
								enviarMailErrorCargueListadoAportantes(usuarioListadoAptesDTO);
								throw new ApplicationException(PlanillaConsultaExceptionCodes.MENSAJE_ARCHIVO_ESTRUCTURA_INVALIDA);
							}
						}
						
					} else {
						// Ends the inner loop whether the record is stored or not.
						separadorEncontrado = true;
												
						// A record is stored when '\n' was read, or at end of file when text is
						// pending. A final line with no newline still counts, and a trailing
						// newline adds nothing. "CC,123\nTI,456" gives {CC=[123], TI=[456]}.
						if (ncLeidos > -1 || (ncLeidos < 0 && sb.toString().trim().length() > 0)) {							
							// A blank line, a line without a comma ("123") or an empty number
							// ("CC,") all fail the file here.
							if(sb.toString().trim().length() <= 0 || tipoIdentificacion == null) {
								enviarMailErrorCargueListadoAportantes(usuarioListadoAptesDTO);
								throw new ApplicationException(PlanillaConsultaExceptionCodes.MENSAJE_ARCHIVO_ESTRUCTURA_INVALIDA);
							}
							
							// Keys are the raw type text, so "CC" and "cc" stay separate keys;
							// repeated numbers are appended again in file order, with no
							// de-duplication.
							if(listadoAportantes.containsKey(tipoIdentificacion)) {
								numerosIdentificacion = listadoAportantes.get(tipoIdentificacion);
								
								if(numerosIdentificacion == null) {
									numerosIdentificacion = new ArrayList<String>();
								}
								
								numerosIdentificacion.add(sb.toString());
								
							} else {
								numerosIdentificacion = new ArrayList<String>();
								numerosIdentificacion.add(sb.toString());
							}
							
							listadoAportantes.put(tipoIdentificacion, numerosIdentificacion);
							
							// Cleared so the next record must supply its own comma and type.
							tipoIdentificacion = null;
						}						
					}
				} while ((separadorEncontrado == false) && (ncLeidos > -1));
			}
		} catch (FileNotFoundException e) {
			// FileNotFoundException is caught before IOException because it is a subclass; both
			// send the error mail and become a general system exception.
			enviarMailErrorCargueListadoAportantes(usuarioListadoAptesDTO);
			logger.error(
					"Archivo: " + rutaArchivo + " no encontrado, "
							+ "errores: " + e.getMessage(), e);
			throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, e);
		} catch (IOException e) {
			enviarMailErrorCargueListadoAportantes(usuarioListadoAptesDTO);
			logger.error(
					"Error leyendo archivo: " + rutaArchivo + " , "
							+ "errores: " + e.getMessage(), e);
			throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, e);
		} finally {
			
			// Runs on every exit, including the structure exceptions; a failure to close is only
			// logged.
			if (fileReader != null) {
				try {
					fileReader.close();
				} catch (final IOException e) {
					logger.error(e);
				}
			}
		}
		
		try {
			// Reached only after a complete parse, so files rejected by the checks above are not
			// deleted here.
			FileUtils.forceDelete(new File(
					rutaArchivo));
		
		} catch (IOException e) {
			enviarMailErrorCargueListadoAportantes(usuarioListadoAptesDTO);
			logger.error(e.getMessage(),e);
			throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,e);
		}
		
		// May be empty when the file holds no records; the caller treats that as an invalid
		// structure.
		return listadoAportantes;
	}
	
	/**
	 * Consulta información del usuario que ingresa a la opcion de
	 * Cargar listado de aportantes
	 * 
	 * @param  idSegUsuario identificador del usuario
	 * @param  idSoiAportante identificador del aportante
	 * @return informacion del usuario aportante
	 * @throws ApplicationException cualquier error
	 */
	private AportanteUsuarioVO consultarInformacionDelUsuarioAportante(Long idSegUsuario, Long idSoiAportante) 
			throws ApplicationException {
		
		// Builds a probe VO holding only the two keys; findByFk's result replaces it, and the
		// caller reads name fields from that result directly.
		AportanteUsuarioVO aportanteUsuarioVO = new AportanteUsuarioVO();
		OracleUsuarioAportantePlanillaROE usuarioApoROE = 
				new OracleUsuarioAportantePlanillaROE(getConnection());
		
		aportanteUsuarioVO.setIdSegUsuario(idSegUsuario);
		aportanteUsuarioVO.setIdSoiAportante(idSoiAportante);
		
		aportanteUsuarioVO = usuarioApoROE.findByFk(aportanteUsuarioVO);
		
		return aportanteUsuarioVO;
	}
	
	/**
	 * Metodo que envia mensaje a cola JMS para el cargue de los aportantes autorizados
	 *
	 * @param usuarioListadoAptesDTO UsuarioListadoAptesDTO
	 * @throws ApplicationException si ocurre algún error
	 */
	public void notificarCargueListadoAportantesAutorizados(final UsuarioListadoAptesDTO usuarioListadoAptesDTO) 
			throws ApplicationException {
		// Invoked without a catch for runtime errors, so only JMSException leads to the error
		// mail.
		try {
			
			logger.debug(new StringBuilder("Enviando mensaje a cola JMS ")
								.append("[Cargue listado aportantes autorizados con envio mail."));
						
			// createObjectMessage takes a Serializable, so the whole DTO, including the parsed
			// map, travels in the message.
			ObjectMessage msg = jmsconnection.getQueueSession().createObjectMessage(usuarioListadoAptesDTO);
			jmsconnection.getQueueSender().send(msg);
		} catch (JMSException ex) {
			enviarMailErrorCargueListadoAportantes(usuarioListadoAptesDTO);
			// Wraps the JMS failure after the user has been mailed.
			throw new SystemException("Error al intentar crear el mensaje :", ex);
		}
	}
	
	/**
	 * Metodo para el cargue de los listados de aportantes autorizados a pagar
	 * 
	 * @param usuarioListadoAptesDTO
	 *            UsuarioListadoAptesDTO
	 * @throws ApplicationException
	 *             si ocurre algún error
	 */
	public void inicioDeProcesoCargueListadoAportantes(final UsuarioListadoAptesDTO usuarioListadoAptesDTO)
			throws ApplicationException {

		// Steps run in order: read existing records, delete them, map the parsed types, insert,
		// store the counts, then mail the result.
		try {
			logger.debug(new StringBuilder("Inicio de proceso de cargue de listado ")
					.append("con aportantes autorizados para uso de aportante tipo 4")
			 		.append(usuarioListadoAptesDTO));
			
			Long registrosDescartados = 0L;
			Map<Integer, Collection<String>> listadoNuevo = new HashMap<>();
			Collection<String> numerosIdentificacion = null;
			Long totalRegistros=0L;

			Collection<AportanteRegistradoDTO> aportantesRegistrados = null;
			OracleAportanteRegistradoROE oracleAportanteRegistradoROE = new OracleAportanteRegistradoROE(
					getConnection());
			// Read before deleting so its size can be reported as the old record count.
			aportantesRegistrados = oracleAportanteRegistradoROE.consultaAptesAutorizadosApte4();

			// eliminar listado existente si existe
			if(aportantesRegistrados != null && !aportantesRegistrados.isEmpty()) {
				// Deletion records the audit user and the client's origin IP.
				oracleAportanteRegistradoROE.eliminarAptesAutorizadosApte4(aportantesRegistrados,
						usuarioListadoAptesDTO.getUsuario(),
						usuarioListadoAptesDTO.getUsuarioAutenticadoDTO().getIpUsuarioOrigen());
			}

			Iterator it = usuarioListadoAptesDTO.getListadoAportantesAutorizados().entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry e = (Map.Entry) it.next();
				
				// Equivalent to e.getValue(); the map is read again by key.
				numerosIdentificacion = usuarioListadoAptesDTO.getListadoAportantesAutorizados().get(e.getKey());
				
				// valida si se ingresaron letras minusculas
				TipoIdentificacionType tipoIdentificacion = null;
				// Keys holding any character from tiene_minusculas's set are discarded without a
				// lookup, so "cc" or "Cc" is dropped while "CC" is looked up.
				if(!tiene_minusculas(e.getKey().toString())) {
					tipoIdentificacion = TipoIdentificacionType.getTipoIdentificacionXId(e.getKey().toString());
				}
				
				// A null type means a lowercase key or a code getTipoIdentificacionXId did not
				// resolve; all numbers under that key are discarded.
				if(tipoIdentificacion == null) {
					// With {CC=[1,2], xx=[3]} and CC resolving, totalRegistros ends at 2 and
					// registrosDescartados at 1.
					registrosDescartados= registrosDescartados + numerosIdentificacion.size();
				} else {
					// The new map is keyed by the type's numeric id instead of its text code.
					listadoNuevo.put(tipoIdentificacion.getIdTpIdentificacion(), numerosIdentificacion);

					totalRegistros= totalRegistros+ numerosIdentificacion.size();
					numerosIdentificacion = null;
				}
			}

			// When nothing resolves, no insert is made, but the old records have already been
			// deleted.
			if (!listadoNuevo.isEmpty() && listadoNuevo.size() > 0) {
				oracleAportanteRegistradoROE.insertarListadoEmpresasAportante4(listadoNuevo, totalRegistros,
						usuarioListadoAptesDTO.getUsuario(),
						usuarioListadoAptesDTO.getUsuarioAutenticadoDTO().getIpUsuarioOrigen());
			}

			// These three counts fill the placeholders in the result mail.
			usuarioListadoAptesDTO.setRegistrosAntiguos(Long.valueOf(aportantesRegistrados.size()));
			usuarioListadoAptesDTO.setRegistrosDescartados(registrosDescartados);
			usuarioListadoAptesDTO.setRegistrosNuevos(totalRegistros);

			// enviar correo con resultado del cargue
			enviarMailConResultadoDeCargueListadoAportantes(usuarioListadoAptesDTO);

		} catch (ApplicationException ae) {
			// Catches ApplicationException from any step, including the result mail sent after the
			// data is stored, and then mails the error before wrapping it.
			enviarMailErrorCargueListadoAportantes(usuarioListadoAptesDTO);
			throw new SystemException("Error cargando archivo de aportantes autorizados :", ae);	
		}
	}
	
	/**
	 * Metodo para validad si el string contiene letras minusculas
	 * 
	 * @param texto texto a validar
	 * @return true si el texto contiene alguna letra minuscula
	 */
	private static boolean tiene_minusculas(String texto) {
		// Builds the set of lowercase Latin letters plus two characters made from hexadecimal
		// codes.
		String letras = "abcdefghijklmn"+(char)Integer.parseInt("C3",16) + ((char)Integer.parseInt("B1",16))+ "opqrstuvwxyz";
		
		// Returns at the first character found in the set; an empty string yields false.
		for(int i=0; i<texto.length(); i++) {
			if(letras.indexOf(texto.charAt(i),0)!=-1) {
				return true;
			}
		}
	    return false;
	}

	/**
	 * Envía y enmascara parametros de configuracion del correo a enviar al
	 * usuario acerca del cargue del archivo.
	 * 
	 * @param usuarioListadoAptesDTO UsuarioListadoAptesDTO
	 * @throws ApplicationException cualquier error
	 */
	private static void enviarMailConResultadoDeCargueListadoAportantes(
			final UsuarioListadoAptesDTO usuarioListadoAptesDTO) throws ApplicationException {

		// Sends the success summary; the sender comes from a configuration parameter and stays an
		// empty string when that parameter is absent.
		ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();

		ArrayList<String> direccionesDestinoEnvio = new ArrayList<>();
		StringBuilder nombreCompleto = new StringBuilder();

		String usuarioSoporteActivacion = "";
		ParametroDTO parametroCorreo = null;
		nombreCompleto.append(usuarioListadoAptesDTO.getNombreDestinatario());
		// The only recipient is the address set on the DTO by cargarListadoAportantesAutorizados.
		direccionesDestinoEnvio.add(usuarioListadoAptesDTO.getCorreoElectronico());
		parametroCorreo = configuracionGeneralConsultaDG
				.consultarParametro(ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO.getIdSoiParametro(), null);

		if (parametroCorreo != null) {
			usuarioSoporteActivacion = parametroCorreo.getValorCadena();
		}

		EmailPropertiesConfiguration emailPropertiesConfiguration = EmailPropertiesConfiguration.getInstance();
		// The template path joins the directory in "base.template" with this file name.
		String templateFileName = emailPropertiesConfiguration.getValorPropiedad("cargue.listado.aportantes.autorizados.template");
		String baseTemplateFile = emailPropertiesConfiguration.getValorPropiedad("base.template");
		String tituloMensaje = emailPropertiesConfiguration.getValorPropiedad("cargue.listado.aportantes.autorizados.titulo");

		File templateFile = new File(baseTemplateFile, templateFileName);
		if (!templateFile.exists() && !templateFile.canRead()) {
			throw new SystemException(1003, new Object[] { templateFileName });
		}

		StringBuilder stringMessageBuilder = new StringBuilder();
		try {
			stringMessageBuilder = UtilidadesFile.readFile(templateFile);
		} catch (IOException ex) {
			throw new SystemException(1003, new Object[] { templateFileName }, ex);
		}

		String mensajeReemplazo = stringMessageBuilder.toString();
		logger.debug("Cuerpo del mensaje=[" + mensajeReemplazo + "]");

		// replaceAll replaces every occurrence of each placeholder; {nombre} receives the name
		// exactly as built, including any trailing space.
		mensajeReemplazo = mensajeReemplazo.replaceAll("\\{nombre}", nombreCompleto.toString());
		// String.valueOf shows a null count as the text "null".
		mensajeReemplazo = mensajeReemplazo.replaceAll("\\{registrosAntiguos}",
				String.valueOf(usuarioListadoAptesDTO.getRegistrosAntiguos()));
		mensajeReemplazo = mensajeReemplazo.replaceAll("\\{registrosNuevos}",
				String.valueOf(usuarioListadoAptesDTO.getRegistrosNuevos()));
		mensajeReemplazo = mensajeReemplazo.replaceAll("\\{registrosDescartados}",
				String.valueOf(usuarioListadoAptesDTO.getRegistrosDescartados()));

		EmailVO emailVO = new EmailVO();
		emailVO.setFromAddress(usuarioSoporteActivacion);
		emailVO.setSubject(tituloMensaje);
		emailVO.setText(mensajeReemplazo);
		emailVO.setToAddresses(direccionesDestinoEnvio);

		SetMailVOConstantes.setMailVOConstantes(emailVO);

		logger.debug(new StringBuilder("Enviando mensaje enviarMailConReporteDeUsuariosAutenticados [")
				.append(emailVO).append("]"));

		// Failures here reach the caller; inside inicioDeProcesoCargueListadoAportantes an
		// ApplicationException leads to the error mail as well.
		MailSender.sendMail(emailVO);

		logger.debug("Mensaje enviado exitosamente=[" + emailVO + "]");
	}

	/**
	 * Envía y enmascara parametros de configuracion del correo a enviar al
	 * usuario acerca del error en el cargue del archivo.
	 * 
	 * @param usuarioListadoAptesDTO UsuarioListadoAptesDTO
	 * @throws ApplicationException cualquier error
	 */
	private static void enviarMailErrorCargueListadoAportantes(
			final UsuarioListadoAptesDTO usuarioListadoAptesDTO) throws ApplicationException {

		// Uses the error template keys and fills only {nombre}; because it runs on failure paths,
		// an exception thrown here, such as a missing template, reaches the caller in place of the
		// original error.
		ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();

		ArrayList<String> direccionesDestinoEnvio = new ArrayList<>();
		StringBuilder nombreCompleto = new StringBuilder();

		String usuarioSoporteActivacion = "";
		ParametroDTO parametroCorreo = null;
		nombreCompleto.append(usuarioListadoAptesDTO.getNombreDestinatario());
		// The address is whatever the DTO holds, including a value not set for the current user.
		direccionesDestinoEnvio.add(usuarioListadoAptesDTO.getCorreoElectronico());
		parametroCorreo = configuracionGeneralConsultaDG
				.consultarParametro(ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO.getIdSoiParametro(), null);

		if (parametroCorreo != null) {
			usuarioSoporteActivacion = parametroCorreo.getValorCadena();
		}

		EmailPropertiesConfiguration emailPropertiesConfiguration = EmailPropertiesConfiguration.getInstance();
		String templateFileName = emailPropertiesConfiguration.getValorPropiedad("error.cargue.listado.aportantes.autorizados.template");
		String baseTemplateFile = emailPropertiesConfiguration.getValorPropiedad("base.template");
		String tituloMensaje = emailPropertiesConfiguration.getValorPropiedad("error.cargue.listado.aportantes.autorizados.titulo");

		File templateFile = new File(baseTemplateFile, templateFileName);
		if (!templateFile.exists() && !templateFile.canRead()) {
			throw new SystemException(1003, new Object[] { templateFileName });
		}

		StringBuilder stringMessageBuilder = new StringBuilder();
		try {
			stringMessageBuilder = UtilidadesFile.readFile(templateFile);
		} catch (IOException ex) {
			throw new SystemException(1003, new Object[] { templateFileName }, ex);
		}

		String mensajeReemplazo = stringMessageBuilder.toString();
		logger.debug("Cuerpo del mensaje=[" + mensajeReemplazo + "]");

		mensajeReemplazo = mensajeReemplazo.replaceAll("\\{nombre}", nombreCompleto.toString());

		EmailVO emailVO = new EmailVO();
		emailVO.setFromAddress(usuarioSoporteActivacion);
		emailVO.setSubject(tituloMensaje);
		emailVO.setText(mensajeReemplazo);
		emailVO.setToAddresses(direccionesDestinoEnvio);

		SetMailVOConstantes.setMailVOConstantes(emailVO);

		logger.debug(new StringBuilder("Enviando mensaje enviarMailConReporteDeUsuariosAutenticados [")
				.append(emailVO).append("]"));

		MailSender.sendMail(emailVO);

		logger.debug("Mensaje enviado exitosamente=[" + emailVO + "]");
	}

}
