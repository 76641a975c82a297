package com.welvenex.pla.biz.mngr;

import com.welvenex.apt.biz.roe.OracleAportanteRegistradoROE;
import com.welvenex.apt.biz.transfer.AportanteRegistradoDTO;
import com.welvenex.aud.biz.transfer.InformacionUsuarioAuditoriaDTO;
import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.common.biz.mail.EmailPropertiesConfiguration;
import com.welvenex.common.biz.mail.MailSender;
import com.welvenex.common.biz.model.EmailVO;
import com.welvenex.pla.biz.EnvioMailAportantesAutorizadosSvc;
import com.welvenex.pla.biz.delegate.EnvioMailAportantesAutorizadosDG;
import com.welvenex.pla.biz.roe.OracleUsuarioAportantePlanillaROE;
import com.welvenex.pla.biz.transfer.UsuarioXLSDTO;
import com.welvenex.pla.biz.util.GeneradorTXTAportantesAutorizadosAportante4;
import com.welvenex.pla.biz.util.ManejoArchivos;
import com.welvenex.pla.biz.util.SetMailVOConstantes;
import com.welvenex.seg.biz.model.AportanteUsuarioVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoDTOAbstract;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoInternoDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoSoporteAptDTO;
import com.raltetix.common.jee.jms.JMSQueueConnection;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.util.UtilidadesFile;
import com.raltetix.common.util.ZipFileUtil;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

import org.apache.log4j.Logger;

/**
 * Envia un reporte a traves de correo electronico con el archivo de los
 * aportantes autorizados para aportantes tipo 4.
 */

public class EnvioMailAportantesAutorizadosMngr extends CommonMngr implements EnvioMailAportantesAutorizadosSvc {

    private static final Logger logger = Logger.getLogger(EnvioMailAportantesAutorizadosMngr.class.getName());

    /**
     * Construye el manager con la conexion por defecto.
     * 
     * @param conn la conexion.
     */
    public EnvioMailAportantesAutorizadosMngr(Connection conn) {
        super(conn);
    }

    private JMSQueueConnection jmsconnection = null;

    /**
     * Construye el manager con la conexion por conn y envia mensajes por jmsconnection.
     * 
     * @param conn la conexion.
     * @param jmsconnection conexion a la cola JMS.
     */
	public EnvioMailAportantesAutorizadosMngr(Connection conn, JMSQueueConnection jmsconnection) {
		super(conn);
		this.jmsconnection = jmsconnection;
	}

    /**
     * Metodo encargado de solicitar que se realice de forma asincrona el envio
     * del correo con el archivo generado de los aportantes autorizados.
     * 
     * @param usuarioAutenticadoDTO datos del usuario autenticado que recibira el correo
     * @throws ApplicationException cualquier excepcion no controlada.
     */
    public void enviarNotificacionEnvioCorreoReporteAportantes(UsuarioAutenticadoDTOAbstract usuarioAutenticadoDTO)
            throws ApplicationException {
        // Every branch below reads this same instance through its subtype, so the account and user
        // id are taken once here. A null argument fails at this line with a NullPointerException.
        UsuarioVO usuarioVO = usuarioAutenticadoDTO.getUsuarioVO();
        UsuarioXLSDTO usuarioXLSDTO = new UsuarioXLSDTO();
		Long idSegUsuario = usuarioVO.getIdSegUsuario();
		StringBuilder nombreMostrarCorreo = null;
    	// The name and address are set only for the three known subtypes. Any other subtype leaves
    	// both unset, and the request is still sent with only IP and account.
    	if (usuarioAutenticadoDTO instanceof UsuarioAutenticadoDTO) {
    		// Consultamos el apoVO para obtener el nombre del usuario (nombre que se usara en el mail)
    		nombreMostrarCorreo = new StringBuilder();
    		// Looks up the user–contributor link by both ids. The result is dereferenced right
    		// away, so a lookup that finds nothing ends in a NullPointerException, not an
    		// ApplicationException.
    		AportanteUsuarioVO aportanteUsuarioVO = consultarInformacionDelUsuarioAportante(idSegUsuario, ((UsuarioAutenticadoDTO) usuarioAutenticadoDTO).getInfoAportanteDTO().getIdSoiAportante());
    		nombreMostrarCorreo = new StringBuilder();
    		// Each part is followed by a space, so the name always ends in a trailing space. For
    		// example "Ana", null, "Ruiz", "Gil" gives "Ana Ruiz Gil ".
    		nombreMostrarCorreo.append(aportanteUsuarioVO.getNombre11());
    		nombreMostrarCorreo.append(" ");
    		if (aportanteUsuarioVO.getNombre2() != null) {
    			nombreMostrarCorreo.append(aportanteUsuarioVO.getNombre2());
    			nombreMostrarCorreo.append(" ");
    		}
    		nombreMostrarCorreo.append(aportanteUsuarioVO.getApellido1());
    		nombreMostrarCorreo.append(" ");
    		if (aportanteUsuarioVO.getApellido2() != null){
    			nombreMostrarCorreo.append(aportanteUsuarioVO.getApellido2());
    			nombreMostrarCorreo.append(" ");
    		}
    		usuarioXLSDTO.setNombreDestinatario(nombreMostrarCorreo.toString());
    		logger.info("[reporteAportantes]correoElectronico_aporanteUsuarioVO.getEmail()="+aportanteUsuarioVO.getCorreo());
    		usuarioXLSDTO.setCorreoElectronico(aportanteUsuarioVO.getCorreo());
    	} else if (usuarioAutenticadoDTO instanceof UsuarioAutenticadoInternoDTO) {
    		nombreMostrarCorreo = new StringBuilder();
    		UsuarioAutenticadoInternoDTO usuarioInterno =(UsuarioAutenticadoInternoDTO)usuarioAutenticadoDTO;
    		nombreMostrarCorreo.append(usuarioInterno.getUsuarioInternoVO().getNombreCompleto());
    		usuarioXLSDTO.setNombreDestinatario(nombreMostrarCorreo.toString());
    		logger.info("[reporteAportantes]correoElectronico_aporanteUsuarioVO.getEmail()="+usuarioInterno.getUsuarioInternoVO().getEmail());
    		usuarioXLSDTO.setCorreoElectronico(usuarioInterno.getUsuarioInternoVO().getEmail());
    	} else if (usuarioAutenticadoDTO instanceof UsuarioAutenticadoSoporteAptDTO) {
    		nombreMostrarCorreo = new StringBuilder();
    		UsuarioAutenticadoSoporteAptDTO usuarioSoporte =(UsuarioAutenticadoSoporteAptDTO)usuarioAutenticadoDTO;
    		// Spaces go before the optional parts here, so no trailing space is left. For example
    		// "Ana", null, "Ruiz", null gives "Ana Ruiz".
    		nombreMostrarCorreo.append(usuarioSoporte.getUsuarioVO().getNombre1());
    		if (usuarioSoporte.getUsuarioVO().getNombre2() != null) {
    			nombreMostrarCorreo.append(" ");
    			nombreMostrarCorreo.append(usuarioSoporte.getUsuarioVO().getNombre2());
    		}
    		nombreMostrarCorreo.append(" ");
    		nombreMostrarCorreo.append(usuarioSoporte.getUsuarioVO().getApellido1());
    		if (usuarioSoporte.getUsuarioVO().getApellido2() != null){
    			nombreMostrarCorreo.append(" ");
    			nombreMostrarCorreo.append(usuarioSoporte.getUsuarioVO().getApellido2());
    		}
    		usuarioXLSDTO.setNombreDestinatario(nombreMostrarCorreo.toString());
    		logger.info("[reporteAportantes]correoElectronico_aporanteUsuarioVO.getEmail()="+usuarioSoporte.getCorreoSoporteAportante());
    		// The support user gets the mail at the support address held in the DTO, not at the
    		// address in its UsuarioVO.
    		usuarioXLSDTO.setCorreoElectronico(usuarioSoporte.getCorreoSoporteAportante());
    	}
        usuarioXLSDTO.setIpOrigen(usuarioAutenticadoDTO.getIpUsuarioOrigen()); 
        usuarioXLSDTO.setUsuario(usuarioVO.getCuenta());
        // The work is handed to the delegate, which queues it. Generating and mailing the file
        // happen later, outside this call and outside this connection.
        EnvioMailAportantesAutorizadosSvc envioMailAportantesAutorizadosSvc = new EnvioMailAportantesAutorizadosDG();
        envioMailAportantesAutorizadosSvc.notificarGeneracionArchivoAportantesAutorizados(usuarioXLSDTO);
    }
    
	/**
     * Metodo que se encarga de consultar la informacion de un usuario aportante.
     * 
     * @param idSegUsuario Identificar del usuario
     * @param idSoiAportante identificador del aportante
     * @return informacion del usuario aportante
     * @throws ApplicationException cuando ocurra algun problema en la base de datos
     */
    private AportanteUsuarioVO consultarInformacionDelUsuarioAportante(Long idSegUsuario, Long idSoiAportante) throws ApplicationException {
    	AportanteUsuarioVO aportanteUsuarioVO = new AportanteUsuarioVO();
    	OracleUsuarioAportantePlanillaROE usuarioApoROE = new OracleUsuarioAportantePlanillaROE(getConnection());
    	aportanteUsuarioVO.setIdSegUsuario(idSegUsuario);
    	aportanteUsuarioVO.setIdSoiAportante(idSoiAportante);
    	aportanteUsuarioVO = usuarioApoROE.findByFk(aportanteUsuarioVO);
    	return aportanteUsuarioVO;
    }

	/**
     * Envia un mensaje a la cola JMS para que se realice de forma asincrona la generacion
     * y el envio del correo con el archivo de los aportantes autorizados.
     * 
     * @param usuarioXLSDTO datos del destinatario del correo
     * @throws ApplicationException cualquier excepcion no controlada.
     */
    public void notificarGeneracionArchivoAportantesAutorizados(UsuarioXLSDTO usuarioXLSDTO) throws ApplicationException {
        // Needs the constructor that takes a JMS connection. With the single-argument constructor,
        // jmsconnection is null and this call fails with a NullPointerException.
        try {
        	logger.debug(new StringBuilder("Enviando mensaje a cola JMS [Generar TXT aportantes autorizados con envio mail. Correo]:[")
												.append(usuarioXLSDTO.getCorreoElectronico())
												.append("]"));
        	// The DTO travels as an ObjectMessage, so it must stay serializable for the consumer
        	// to read it.
        	ObjectMessage msg = jmsconnection.getQueueSession().createObjectMessage(usuarioXLSDTO);
        	jmsconnection.getQueueSender().send(msg);
		} catch (JMSException ex) {
			 // Only JMSException is wrapped. Other runtime failures pass through unchanged.
			 throw new SystemException("Error al intentar crear el mensaje :", ex);
		}
    }
    
    /**
     * Se inicia el proceso de generacion del archivo txt de los aportantes
     * autorizados para aportantes tipo 4, que se comprime y se envia por correo.
     * 
     * @param usuarioXLSDTO datos del destinatario del correo
     * @throws ApplicationException cualquier excepcion no controlada.
     */
	public void inicioDeProcesoGenerarArchivoTXTConAportantes(UsuarioXLSDTO usuarioXLSDTO)
			throws ApplicationException {
		logger.debug(new StringBuilder("Inicio de proceso de archivos txt para ")
											.append("aportantes autorizados para uso de aportante " +
													"tipo 4")
											.append(usuarioXLSDTO));

		boolean cantidadUsuarios = false;
		GeneradorTXTAportantesAutorizadosAportante4 generadorTXT = new GeneradorTXTAportantesAutorizadosAportante4();
		Collection<AportanteRegistradoDTO> aportantesRegistrados = new ArrayList<AportanteRegistradoDTO>();

		try {
			// Obtencion info de los aportantes autorizados
			OracleAportanteRegistradoROE oracleAportanteRegistradoROE = new OracleAportanteRegistradoROE(
					getConnection());

			// The count only says whether any authorized records exist. When there are none, the
			// method returns before anything is generated, and the finally block below still runs.
			cantidadUsuarios = oracleAportanteRegistradoROE.contarAptesAutorizadosApte4();

			if (!cantidadUsuarios) {
				return;
			}

			aportantesRegistrados = oracleAportanteRegistradoROE.consultaAptesAutorizadosApte4();


			// Preparacion de los datos para la auditoria
			InformacionUsuarioAuditoriaDTO informacionUsuarioAuditoriaDTO = new InformacionUsuarioAuditoriaDTO();
			informacionUsuarioAuditoriaDTO.setIpUsuario(usuarioXLSDTO
					.getIpOrigen());
			informacionUsuarioAuditoriaDTO.setUsuario(usuarioXLSDTO
					.getUsuario());

			// Any failure while building, zipping or mailing the file is only logged. The caller
			// gets no exception, and no mail is sent.
			try {
				// Generando archivo txt de Aportantes Autorizados
				String rutaArchivoGenerado = generadorTXT
						.GeneracionArchivoTxtAportantes(aportantesRegistrados);
				StringBuilder pathArchivoGenerado = new StringBuilder(
						rutaArchivoGenerado);
				logger.debug("path del archivo generado=["
						+ pathArchivoGenerado + "]");

				Collection<File> files = new ArrayList<File>();
				File file = new File(pathArchivoGenerado.toString());
				files.add(file);

				// Cuts off the last four characters and appends ".zip", which assumes the
				// generated path ends in ".txt". For example "/tmp/a.txt" becomes "/tmp/a.zip".
				pathArchivoGenerado.delete(pathArchivoGenerado.length()
						- ".txt".length(), pathArchivoGenerado.length());
				pathArchivoGenerado.append(".zip");

				File zipFile = new File(pathArchivoGenerado.toString());

				logger.debug("comprimir archivo generado");
				// The zip is written next to the text file. Only the text file is removed in
				// finally, so the zip stays on disk.
				ZipFileUtil.dozipWrite(files, zipFile, "");

				// Envio mail con el archivo de aportantes autorizados
				logger.debug("enviar mail con reporte de archivo de aportantes autorizados");
				enviarMailConReporteDeArchivoAportantes(
						usuarioXLSDTO, zipFile);
				
			} catch (Exception e) {
				logger.warn("Ocurrio un error con el archivo ", e);
			}
		} catch (ApplicationException ae) {
			// Only ApplicationException from the queries is wrapped here. Failures in the inner
			// block were already swallowed above.
			throw new SystemException(
					"Error generando xls usuarios autenticados :", ae);
		} finally {
			// Runs even after the early return. It rebuilds the ".txt" name from the generator's
			// output path, whatever its extension, so the deleted file matches the one that was
			// zipped.
			if (getConnection() != null) {
				// Relies on getPathSalida being non-null even when no file was generated, for
				// example on the early return.
				String archivoTxt = generadorTXT.getPathSalida().toString();
				String arcTxtDel = archivoTxt.substring(0,
						archivoTxt.lastIndexOf("."))
						+ ".txt";
				ManejoArchivos.EliminarArchivoLocal(new File(arcTxtDel));
			}
		}
	}
	
	/**
     * Metodo Encargado de enviar un mail con el archivo generado de los aportantes autorizados
     * para aportantes tipo 4.
     * 
     * @param usuarioXLSDTO datos del destinatario del correo.
     * @param archivoZip archivo comprimido de aportantes autorizados
     * @throws ApplicationException cualquier excepcion no controlada.
     */
    private static void enviarMailConReporteDeArchivoAportantes(UsuarioXLSDTO usuarioXLSDTO,
            File archivoZip) throws ApplicationException {
        ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
        ArrayList<String> direccionesDestinoEnvio = new ArrayList<String>();
        StringBuilder nombreCompleto = new StringBuilder();
        String usuarioSoporteActivacion = "";
        ParametroDTO parametroCorreo = null;
        nombreCompleto.append(usuarioXLSDTO.getNombreDestinatario());
        direccionesDestinoEnvio.add(usuarioXLSDTO.getCorreoElectronico());
        // When the parameter is missing, the sender address stays the empty string.
        parametroCorreo = configuracionGeneralConsultaDG.consultarParametro(ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO.getIdSoiParametro(), null);
        if (parametroCorreo != null) {
            usuarioSoporteActivacion = parametroCorreo.getValorCadena();
        }
        EmailPropertiesConfiguration emailPropertiesConfiguration = EmailPropertiesConfiguration.getInstance();
        String templateFileName = emailPropertiesConfiguration.getValorPropiedad("rpt.aportantes.autorizados.template");
        String baseTemplateFile = emailPropertiesConfiguration.getValorPropiedad("base.template");
        String tituloMensaje = emailPropertiesConfiguration.getValorPropiedad("rpt.aportantes.autorizados.titulo");
        File templateFile = new File(baseTemplateFile, templateFileName);
        // The error is thrown only when the file is both missing and unreadable. A file that
        // exists but cannot be read falls through to readFile, where the IOException raises the
        // same error code.
        if (!templateFile.exists() && !templateFile.canRead()) {
            throw new SystemException(1003,
                    new Object[] { templateFileName });
        }
        StringBuilder stringMessageBuilder = new StringBuilder();
        try {
            stringMessageBuilder = UtilidadesFile.readFile(templateFile);
        } catch (IOException ex) {
            throw new SystemException(1003,
                    new Object[] { templateFileName }, ex);
        }
        // The template is sent as it is read, with no placeholders replaced.
        String mensajeReemplazo = stringMessageBuilder.toString();
        logger.debug("Cuerpo del mensaje=[" + mensajeReemplazo + "]");
        EmailVO emailVO = new EmailVO();
        emailVO.setFromAddress(usuarioSoporteActivacion);
        emailVO.setSubject(tituloMensaje);
        emailVO.setText(mensajeReemplazo);
        emailVO.setToAddresses(direccionesDestinoEnvio);
        SetMailVOConstantes.setMailVOConstantes(emailVO);
        ArrayList<File> archivo = new ArrayList<File>();
        archivo.add(archivoZip);
        emailVO.setArchivosAdjuntos(archivo);
        logger.debug(new StringBuilder(
                "Enviando mensaje enviarMailConReporteDeUsuariosAutenticados [")
										.append(emailVO)
										.append("]"));
        MailSender.sendMail(emailVO);
        logger.debug("Mensaje enviado exitosamente=[" + emailVO + "]");
    }

}
