package com.welvenex.common.biz.notification;

import com.raltetix.common.util.UtilidadesFile;
import com.raltetix.exception.SystemException;
import com.welvenex.common.biz.mail.EmailPropertiesConfiguration;
import com.welvenex.common.biz.mail.MailSender;
import com.welvenex.common.biz.model.EmailVO;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Trabajo comun de las notificaciones por correo: lee la plantilla de la notificacion, reemplaza
 * cada {parametro} por su valor y envia el correo con los datos del servidor de email.properties.
 * <p>
 * Cada notificacion tiene en email.properties las llaves &lt;id&gt;.template (archivo dentro de
 * base.template) y &lt;id&gt;.subject. El parametro asunto_correo, si viene, reemplaza al asunto
 * configurado. El remitente es notificacion.remitente.
 */
public abstract class NotificacionEmail {

	private static final Logger logger = Logger.getLogger(NotificacionEmail.class.getName());

	/** Parametro con el asunto del correo enviado por quien pide la notificacion. */
	private static final String PARAMETRO_ASUNTO = "asunto_correo";

	/**
	 * Envia la notificacion identificada por idNotificacion.
	 *
	 * @param idNotificacion prefijo de las llaves de la notificacion en email.properties.
	 * @param parametros valores de los {parametros} de la plantilla; un valor null se deja vacio.
	 * @param destinatarios direcciones de correo destino.
	 */
	protected void enviar(String idNotificacion, Map<String, String> parametros, Collection<String> destinatarios) {
		// The template file is read again on every send, but properties are loaded only once per
		// class load.
		EmailPropertiesConfiguration emailCfg = EmailPropertiesConfiguration.getInstance();
		// Without a .template key this is null, and the File constructor throws a
		// NullPointerException.
		String nombreTemplate = emailCfg.getValorPropiedad(idNotificacion + ".template");
		// If base.template is missing, the parent is null and the template name alone is used as
		// the path.
		File templateFile = new File(emailCfg.getValorPropiedad("base.template"), nombreTemplate);
		String mensaje;
		try {
			mensaje = UtilidadesFile.readFile(templateFile).toString();
		} catch (IOException ex) {
			// Error code 1003, with the template name as its only message argument.
			throw new SystemException(1003, new Object[] { nombreTemplate }, ex);
		}
		// Reemplazo literal: los valores pueden traer '$' o '\'.
		for (Map.Entry<String, String> parametro : parametros.entrySet()) {
			String valor = parametro.getValue() == null ? "" : parametro.getValue();
			// Replacements follow the map's iteration order. A value holding "{b}" becomes the
			// value of b if key b comes later. Placeholders with no parameter stay as literal
			// text.
			mensaje = mensaje.replace("{" + parametro.getKey() + "}", valor);
		}
		// Only a null or absent asunto_correo falls back to the configured subject. An empty
		// string gives an empty subject.
		String asunto = parametros.get(PARAMETRO_ASUNTO);
		if (asunto == null) {
			asunto = emailCfg.getValorPropiedad(idNotificacion + ".subject");
		}

		EmailVO emailVO = new EmailVO();
		emailVO.setFromAddress(emailCfg.getValorPropiedad("notificacion.remitente"));
		emailVO.setSubject(asunto);
		emailVO.setText(mensaje);
		// Copied, so later changes to the caller's collection don't affect this email; a null
		// collection throws here.
		emailVO.setToAddresses(new ArrayList<String>(destinatarios));
		// Every notification uses the server settings stored under the
		// creacionAportante.nuevoUsuario keys.
		emailVO.setServerName(emailCfg.getValorPropiedad("creacionAportante.nuevoUsuario.serverName"));
		emailVO.setServerPort(emailCfg.getValorPropiedad("creacionAportante.nuevoUsuario.serverPort"));
		// Boolean.valueOf is true only for "true", in any letter case; a missing key gives false.
		emailVO.setServerRequiredAuthentication(
				Boolean.valueOf(emailCfg.getValorPropiedad("creacionAportante.nuevoUsuario.serverReqAuth")));
		emailVO.setUseTLS(Boolean.valueOf(emailCfg.getValorPropiedad("creacionAportante.nuevoUsuario.serverTLS")));
		emailVO.setUseSSL(Boolean.valueOf(emailCfg.getValorPropiedad("creacionAportante.nuevoUsuario.serverSSL")));
		emailVO.setUsernameAuthentication(emailCfg.getValorPropiedad("creacionAportante.nuevoUsuario.usernameAuth"));
		emailVO.setPasswordAuthentication(
				emailCfg.getValorPropiedad("encrypted.creacionAportante.nuevoUsuario.passwdAuth"));

		logger.debug("Enviando notificacion " + idNotificacion + " a " + destinatarios);
		MailSender.sendMail(emailVO);
	}
}
