/*
 * Exports the users who hold the unified-payment permission to a spreadsheet and emails the
 * requester a download link to its zipped copy. consultarPermisoUsuarioGenerarXLS counts those
 * users, compares the count with a configured maximum and returns their rows only when the count
 * fits. enviarNotificacionDeExportarUsuariosAXLSeEnviarCorreo builds a UsuarioXLSDTO holding the
 * requester's display name, email, IP and account, then hands it to the
 * EnvioMailUsuariosAutorizadosDG delegate. notificarGeneracionArchivoUsuariosAutenticadosXLS puts
 * such a DTO on a JMS queue. inicioDeProcesoGenerarArchivoXLSConUsuarios loads the users, writes
 * the XLS, zips it, mails the link and deletes the local XLS.
 */
package com.welvenex.pla.biz.mngr;

import com.welvenex.aud.biz.transfer.InformacionUsuarioAuditoriaDTO;
import com.welvenex.cfg.biz.ConfiguracionGeneralConsultaSvc;
import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.common.biz.mail.EmailPropertiesConfiguration;
import com.welvenex.common.biz.mail.MailSender;
import com.welvenex.common.biz.model.EmailVO;
import com.welvenex.pla.biz.EnvioMailUsuariosAutorizadosSvc;
import com.welvenex.pla.biz.delegate.EnvioMailUsuariosAutorizadosDG;
import com.welvenex.pla.biz.roe.OracleUsuarioAportantePlanillaROE;
import com.welvenex.pla.biz.transfer.UsuarioXLSDTO;
import com.welvenex.pla.biz.util.GeneradorXLSUsuariosAutorizadosPagoUnificado;
import com.welvenex.pla.biz.util.ManejoArchivos;
import com.welvenex.pla.biz.util.SetMailVOConstantes;
import com.welvenex.seg.biz.constants.SeguridadConstantes;
import com.welvenex.seg.biz.model.AportanteUsuarioVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.roe.OracleConsultaUsuarioAportanteROE;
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
import com.welvenex.cfg.biz.exception.ConfiguracionGeneralExceptionCodes;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

/**
 * Every database query goes through the connection handed to CommonMngr and read back with
 * getConnection, so all ROE objects in a call share one connection.
 */
public class EnvioMailUsuariosAutorizadosMngr extends CommonMngr implements EnvioMailUsuariosAutorizadosSvc {

	/**
	 * Logger
	 */
	private static final Logger logger = Logger.getLogger(EnvioMailUsuariosAutorizadosMngr.class.getName());

	/**
	 * Constructor.
	 * 
	 * @param conn
	 *            Connection
	 */
	public EnvioMailUsuariosAutorizadosMngr(final Connection conn) {
		super(conn);
	}

	/**
	 * Stays null unless the two-argument constructor is used, and only
	 * notificarGeneracionArchivoUsuariosAutenticadosXLS reads it, so instances built with the
	 * connection alone cannot queue messages.
	 */
	private JMSQueueConnection jmsconnection = null;

	/**
	 * 
	 * @param conn
	 * @param jmsconnection
	 */
	public EnvioMailUsuariosAutorizadosMngr(final Connection conn, final JMSQueueConnection jmsconnection) {
		super(conn);
		this.jmsconnection = jmsconnection;
	}

	/**
	 * Realiza la consulta a BD que obtiene informacion de todos los usuarios
	 * asignados al permiso "PAGO UNIFICADO"; en caso de superar la cantidad
	 * maxima configurada se levanta una exception.
	 */
	public Collection<UsuarioVO> consultarPermisoUsuarioGenerarXLS(final UsuarioAutenticadoDTOAbstract usuarioAutenticadoDTO) throws ApplicationException {

		OracleConsultaUsuarioAportanteROE oracleConsultaUsuarioAportanteROE = new OracleConsultaUsuarioAportanteROE(getConnection());
		// Counts the holders of permission 390 before any rows are loaded, so the full query runs
		// only when the total is within the limit.
		Long totalUsuariosParaXLS = oracleConsultaUsuarioAportanteROE.contarUsuarioPermiso(390L);

		ConfiguracionGeneralConsultaSvc configuracionGeneralConsultaSvc = new ConfiguracionGeneralConsultaCoherence();
		ParametroDTO parametroCantidadCotizantesPermitidos = null;
		Long cantidadCotizantesPermitidos = null;

		try {
			parametroCantidadCotizantesPermitidos = configuracionGeneralConsultaSvc.consultarParametro(ParametrosType.MAX_USUARIOS_AUTORIZADOS_XLS.getIdSoiParametro(), null);
			// Only an ApplicationException from the parameter lookup is caught here; it is logged
			// with its code and rethrown unchanged.
			cantidadCotizantesPermitidos = parametroCantidadCotizantesPermitidos.getValorNumerico().longValue();
		} catch (ApplicationException e) {
			logger.error("ApplicationException CODIGO=" + e.getCodigo(), e);
			throw e;
		}

		// The test is strictly greater than. With a maximum of 500, a count of 500 passes and 501
		// throws SUPERA_CANT_MAX_USUARIOS_SE_ENVIA_POR_MAIL.
		if (totalUsuariosParaXLS.compareTo(cantidadCotizantesPermitidos) > 0) {
			throw new ApplicationException(ConfiguracionGeneralExceptionCodes.SUPERA_CANT_MAX_USUARIOS_SE_ENVIA_POR_MAIL);
		}

		return oracleConsultaUsuarioAportanteROE.consultarDatosUsuariosAutorizados(SeguridadConstantes.ID_PERMISO_PAGO_UNIFICADO);
	}

	/**
	 * Picks the recipient name and email by the runtime type of the authenticated user. An
	 * aportante user is looked up by user id and aportante id, an internal user uses its own name
	 * and email, and a support user gets the support contact address. When none of the three types
	 * matches, the name and email stay unset and the DTO is still sent.
	 */
	public void enviarNotificacionDeExportarUsuariosAXLSeEnviarCorreo(final UsuarioAutenticadoDTOAbstract usuarioAutenticadoDTO) throws ApplicationException {

		UsuarioVO usuarioVO = usuarioAutenticadoDTO.getUsuarioVO();

		UsuarioXLSDTO usuarioXLSDTO = new UsuarioXLSDTO();

		Long idSegUsuario = usuarioVO.getIdSegUsuario();

		StringBuilder nombreMostrarCorreo = null;

		if (usuarioAutenticadoDTO instanceof UsuarioAutenticadoDTO) {

			nombreMostrarCorreo = new StringBuilder();

			AportanteUsuarioVO aportanteUsuarioVO = this.consultarInformacionDelUsuarioAportante(idSegUsuario, ((UsuarioAutenticadoDTO) usuarioAutenticadoDTO).getInfoAportanteDTO()
			        .getIdSoiAportante());

			nombreMostrarCorreo = new StringBuilder();

			// Each part is followed by a space, so the name always ends in one. Nombre11 "Ana" and
			// Apellido1 "Ruiz", with both optional parts null, give "Ana Ruiz ".
			nombreMostrarCorreo.append(aportanteUsuarioVO.getNombre11());
			nombreMostrarCorreo.append(" ");

			if (aportanteUsuarioVO.getNombre2() != null) {
				nombreMostrarCorreo.append(aportanteUsuarioVO.getNombre2());
				nombreMostrarCorreo.append(" ");
			}
			nombreMostrarCorreo.append(aportanteUsuarioVO.getApellido1());
			nombreMostrarCorreo.append(" ");

			if (aportanteUsuarioVO.getApellido2() != null) {
				nombreMostrarCorreo.append(aportanteUsuarioVO.getApellido2());
				nombreMostrarCorreo.append(" ");
			}

			usuarioXLSDTO.setNombreDestinatario(nombreMostrarCorreo.toString());

			logger.info("[archivoCotizantesXLSDTO]correoElectronico_aporanteUsuarioVO.getEmail()=" + aportanteUsuarioVO.getCorreo());
			usuarioXLSDTO.setCorreoElectronico(aportanteUsuarioVO.getCorreo());

		} else if (usuarioAutenticadoDTO instanceof UsuarioAutenticadoInternoDTO) {

			nombreMostrarCorreo = new StringBuilder();

			UsuarioAutenticadoInternoDTO usuarioInterno = (UsuarioAutenticadoInternoDTO) usuarioAutenticadoDTO;

			nombreMostrarCorreo.append(usuarioInterno.getUsuarioInternoVO().getNombreCompleto());

			usuarioXLSDTO.setNombreDestinatario(nombreMostrarCorreo.toString());

			logger.info("[archivoCotizantesXLSDTO]correoElectronico_aporanteUsuarioVO.getEmail()=" + usuarioInterno.getUsuarioInternoVO().getEmail());
			usuarioXLSDTO.setCorreoElectronico(usuarioInterno.getUsuarioInternoVO().getEmail());

		} else if (usuarioAutenticadoDTO instanceof UsuarioAutenticadoSoporteAptDTO) {

			nombreMostrarCorreo = new StringBuilder();

			UsuarioAutenticadoSoporteAptDTO usuarioSoporte = (UsuarioAutenticadoSoporteAptDTO) usuarioAutenticadoDTO;

			// Here the space is written before each optional part and before Apellido1, so there
			// is no trailing space. "Luis" and "Gil" give "Luis Gil".
			nombreMostrarCorreo.append(usuarioSoporte.getUsuarioVO().getNombre1());
			if (usuarioSoporte.getUsuarioVO().getNombre2() != null) {
				nombreMostrarCorreo.append(" ");
				nombreMostrarCorreo.append(usuarioSoporte.getUsuarioVO().getNombre2());
			}
			nombreMostrarCorreo.append(" ");
			nombreMostrarCorreo.append(usuarioSoporte.getUsuarioVO().getApellido1());

			if (usuarioSoporte.getUsuarioVO().getApellido2() != null) {
				nombreMostrarCorreo.append(" ");
				nombreMostrarCorreo.append(usuarioSoporte.getUsuarioVO().getApellido2());
			}

			usuarioXLSDTO.setNombreDestinatario(nombreMostrarCorreo.toString());

			logger.info("[archivoCotizantesXLSDTO]correoElectronico_aporanteUsuarioVO.getEmail()=" + usuarioSoporte.getCorreoSoporteAportante());
			usuarioXLSDTO.setCorreoElectronico(usuarioSoporte.getCorreoSoporteAportante());

		}

		// IP and account are set for every user type. inicioDeProcesoGenerarArchivoXLSConUsuarios
		// later reads them back from the DTO.
		usuarioXLSDTO.setIpOrigen(usuarioAutenticadoDTO.getIpUsuarioOrigen());
		usuarioXLSDTO.setUsuario(usuarioVO.getCuenta());

		// The DTO goes through the delegate's notificarGeneracionArchivoUsuariosAutenticadosXLS
		// rather than this instance's own method, so this path needs no JMS connection on this
		// object.
		EnvioMailUsuariosAutorizadosSvc envioMailUsuariosAutorizadosSvc = new EnvioMailUsuariosAutorizadosDG();

		envioMailUsuariosAutorizadosSvc.notificarGeneracionArchivoUsuariosAutenticadosXLS(usuarioXLSDTO);

	}

	/**
	 * Consulta la informacion complementaria del usuario
	 * 
	 * @param idSegUsuario
	 * @param idSoiAportante
	 * @return
	 * @throws ApplicationException
	 */
	private AportanteUsuarioVO consultarInformacionDelUsuarioAportante(Long idSegUsuario, Long idSoiAportante) throws ApplicationException {

		// Builds a key object holding only the two ids; findByFk returns the stored record, and
		// that record replaces the key object.
		AportanteUsuarioVO aportanteUsuarioVO = new AportanteUsuarioVO();

		OracleUsuarioAportantePlanillaROE usuarioApoROE = new OracleUsuarioAportantePlanillaROE(getConnection());

		aportanteUsuarioVO.setIdSegUsuario(idSegUsuario);

		aportanteUsuarioVO.setIdSoiAportante(idSoiAportante);

		aportanteUsuarioVO = usuarioApoROE.findByFk(aportanteUsuarioVO);

		return aportanteUsuarioVO;
	}

	/**
	 * Metodo encargado de enviar notificacion a la cola JMS para generar
	 * archivo a XLS.
	 * 
	 * @param usuarioXLSDTO
	 *            UsuarioXLSDTO
	 * @throws ApplicationException
	 */
	public void notificarGeneracionArchivoUsuariosAutenticadosXLS(final UsuarioXLSDTO usuarioXLSDTO) throws ApplicationException {
		try {
			logger.debug(new StringBuilder("Enviando mensaje a cola JMS [Generar XLS usuarios autenticados con envio mail Correo]:[").append(usuarioXLSDTO.getCorreoElectronico()).append("]"));
			// The whole DTO travels as the object message payload on the queue session's sender.
			// Any JMSException is rethrown as a SystemException with the cause kept.
			ObjectMessage msg = this.jmsconnection.getQueueSession().createObjectMessage(usuarioXLSDTO);
			this.jmsconnection.getQueueSender().send(msg);
		} catch (JMSException ex) {
			throw new SystemException("Error al intentar crear el mensaje :", ex);
		}

	}

	public void inicioDeProcesoGenerarArchivoXLSConUsuarios(UsuarioXLSDTO usuarioXLSDTO) throws ApplicationException {

		logger.debug(new StringBuilder("Inicio de proceso de archivos xls para muchos usuarios").append(usuarioXLSDTO));
		Long cantidadUsuarios = null;
		Collection<UsuarioVO> usuarioVO = new ArrayList<>();

		GeneradorXLSUsuariosAutorizadosPagoUnificado generadorXLSUsuariosAutorizados = new GeneradorXLSUsuariosAutorizadosPagoUnificado();

		try {

			OracleConsultaUsuarioAportanteROE oracleConsultaUsuarioAportanteROE = new OracleConsultaUsuarioAportanteROE(getConnection());
			// When no user holds the permission, the method returns before anything is generated
			// or mailed, although the finally block still runs.
			cantidadUsuarios = oracleConsultaUsuarioAportanteROE.contarUsuarioPermiso(SeguridadConstantes.ID_PERMISO_PAGO_UNIFICADO);

			if (cantidadUsuarios < 1) {
				return;
			}

			usuarioVO = oracleConsultaUsuarioAportanteROE.consultarDatosUsuariosAutorizados(SeguridadConstantes.ID_PERMISO_PAGO_UNIFICADO);

			InformacionUsuarioAuditoriaDTO informacionUsuarioAuditoriaDTO = new InformacionUsuarioAuditoriaDTO();

			informacionUsuarioAuditoriaDTO.setIpUsuario(usuarioXLSDTO.getIpOrigen());
			informacionUsuarioAuditoriaDTO.setUsuario(usuarioXLSDTO.getUsuario());

			try {

				// The generator returns the path of the written .xls file as a mutable builder; it
				// is copied into a File before the builder is changed.
				StringBuilder pathArchivoGenerado = generadorXLSUsuariosAutorizados.generarExcelUsuariosAutorizadosPagoUnificado(usuarioVO);

				logger.debug("path del archivo generado=[" + pathArchivoGenerado + "]");

				Collection<File> files = new ArrayList<>();
				File file = new File(pathArchivoGenerado.toString());
				files.add(file);

				// Drops the last four characters and appends ".zip", so "/tmp/usuarios.xls"
				// becomes "/tmp/usuarios.zip". This assumes the generated path ends in ".xls".
				pathArchivoGenerado.delete(pathArchivoGenerado.length() - ".xls".length(), pathArchivoGenerado.length());
				pathArchivoGenerado.append(".zip");

				File zipFile = new File(pathArchivoGenerado.toString());

				logger.debug("comprimir archivo generado");
				ZipFileUtil.dozipWrite(files, zipFile, "");

				// se envia el correo
				logger.debug("enviar mail con reporte de archivo cotizante planilla");
				StringBuilder nombreArchivo = generadorXLSUsuariosAutorizados.getNombreArchivo();
				// The link uses the generator's file name rather than the full path, with every
				// ".xls" replaced by ".zip": "usuarios.xls" becomes "usuarios.zip".
				enviarMailConReporteDeArchivoCotizantesDePlanilla(usuarioXLSDTO, nombreArchivo.toString().replace(".xls", ".zip"));

			} catch (Exception e) {
				// Any failure while generating, zipping or mailing is only logged as a warning, so
				// the caller sees a normal return.
				logger.warn("Ocurrio un error con el archivo archivo", e);
			}

		} catch (ApplicationException ae) {
			// Only an ApplicationException from the count or the user query reaches here, where it
			// is wrapped as a SystemException.
			throw new SystemException("Error generando xls usuarios autenticados :", ae);
		} finally {

			if (getConnection() != null) {
				// Cuts the output path at its last dot and appends ".xls": "/tmp/usuarios.xls"
				// gives the same path back. Only that file is deleted here; the zip is left in
				// place.
				String archivoXLS = generadorXLSUsuariosAutorizados.getPathSalida().toString();

				String arcXLSDel = archivoXLS.substring(0, archivoXLS.lastIndexOf(".")) + ".xls";

				ManejoArchivos.EliminarArchivoLocal(new File(arcXLSDel));
			}
		}
	}

	/**
	 * Sends a single email to the one address in the DTO. The sender address is the
	 * CORREO_SOPORTE_ACTIVACION_USUARIO parameter, or an empty string when that parameter is not
	 * found.
	 */
	private static void enviarMailConReporteDeArchivoCotizantesDePlanilla(final UsuarioXLSDTO usuarioXLSDTO, final String rutaArchivo) throws ApplicationException {

		ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
		ArrayList<String> direccionesDestinoEnvio = new ArrayList<>();

		StringBuilder nombreCompleto = new StringBuilder();

		String usuarioSoporteActivacion = "";
		ParametroDTO parametroCorreo = null;

		nombreCompleto.append(usuarioXLSDTO.getNombreDestinatario());
		direccionesDestinoEnvio.add(usuarioXLSDTO.getCorreoElectronico());

		parametroCorreo = configuracionGeneralConsultaDG.consultarParametro(ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO.getIdSoiParametro(), null);

		if (parametroCorreo != null)
			usuarioSoporteActivacion = parametroCorreo.getValorCadena();

		// se lee el archivo con la plantilla de correo previamente
		EmailPropertiesConfiguration emailPropertiesConfiguration = EmailPropertiesConfiguration.getInstance();

		// The template name, its base directory and the subject all come from the email properties
		// configuration.
		String templateFileName = emailPropertiesConfiguration.getValorPropiedad("rpt.usuarios.autenticados.template");
		String baseTemplateFile = emailPropertiesConfiguration.getValorPropiedad("base.template");
		String tituloMensaje = emailPropertiesConfiguration.getValorPropiedad("rpt.usuarios.autenticados.titulo");

		File templateFile = new File(baseTemplateFile, templateFileName);

		// When the template file does not exist, this throws error 1003 with the template name,
		// before any read is attempted.
		if (!templateFile.exists() && !templateFile.canRead())
			throw new SystemException(1003, new Object[] { templateFileName });

		StringBuilder stringMessageBuilder = new StringBuilder();

		try {
			// A read failure is reported with the same code 1003 and the template name, with the
			// IOException kept as the cause.
			stringMessageBuilder = UtilidadesFile.readFile(templateFile);
		} catch (IOException ex) {
			throw new SystemException(1003, new Object[] { templateFileName }, ex);
		}

		// el body del mensaje de correo posee unos valores que se deben de
		// reemplazar.
		String mensajeReemplazo = stringMessageBuilder.toString();
		logger.debug("Cuerpo del mensaje=[" + mensajeReemplazo + "]");

		final ConfiguracionGeneralConsultaSvc configuracionGeneralConsultaSvc = new ConfiguracionGeneralConsultaCoherence();

		final ParametroDTO parametro = configuracionGeneralConsultaSvc.consultarParametro(ParametrosType.URL_DESCARG_SOP.getIdSoiParametro(), null);

		// Mail is built and sent only when URL_DESCARG_SOP has a non-blank text value; otherwise
		// the else branch throws and nothing is sent.
		if (parametro != null && (parametro.getValorCadena() != null && !parametro.getValorCadena().trim().equals(""))) {
			final String urlSop = parametro.getValorCadena();
			final StringBuilder urlSopCompleta = new StringBuilder();
			// The URL and the file name are joined with no separator and used for both the href
			// and the visible text. A URL "U/" and "usuarios.zip" give href "U/usuarios.zip" and
			// the same text, so the configured URL must end with any separator the path needs.
			urlSopCompleta.append("<a href=\"").append(urlSop).append(rutaArchivo.toString()).append("\">").append(urlSop).append(rutaArchivo.toString()).append("</a>");
			// Every "{link}" occurrence in the template is replaced, not only the first.
			mensajeReemplazo = mensajeReemplazo.replace("{link}", urlSopCompleta.toString());
			// se setea en el correo
			final EmailVO emailVO = new EmailVO();
			emailVO.setFromAddress(usuarioSoporteActivacion);
			emailVO.setSubject(tituloMensaje);
			emailVO.setText(mensajeReemplazo);
			emailVO.setToAddresses(direccionesDestinoEnvio);

			// emailVO passes through SetMailVOConstantes after the sender, subject, body and
			// recipients are set and before MailSender sends it.
			SetMailVOConstantes.setMailVOConstantes(emailVO);

			logger.debug(new StringBuilder("Enviando mensaje enviarMailConReporteDeUsuariosAutenticados [").append(emailVO).append("]"));

			MailSender.sendMail(emailVO);
			logger.debug("Mensaje enviado exitosamente=[" + emailVO + "]");
		} else {
			// The message argument says "URL_DESCARG_SOP es null" when the parameter is missing,
			// and gives the parameter's name when its value is blank.
			throw new ApplicationException(PlanillaValidadorExceptionCodes.ERROR_PARAMETRO_SOPORTES, new Object[] { parametro == null ? "URL_DESCARG_SOP es null" : parametro.getNombre() });
		}

	}

}
