package com.welvenex.common.biz.mail;

import com.raltetix.common.jee.email.EmailConnection;
import com.welvenex.common.biz.model.EmailVO;

import org.apache.log4j.Logger;

/**
 * Envia por SMTP los correos que arman los modulos de negocio. El envio lo hace
 * {@link EmailConnection} con el servidor, las credenciales y el remitente que trae el mismo correo.
 */
public class MailSender {

	private static final Logger logger = Logger.getLogger(MailSender.class.getName());

	/**
	 * Static use only; no instances.
	 */
	private MailSender() {
	}

	/**
	 * Envia el correo con su texto (HTML), destinatarios y adjuntos. EmailConnection registra en el
	 * log los errores de envio y no los propaga.
	 *
	 * @param emailVO correo a enviar, con los datos del servidor ya asignados.
	 */
	public static void sendMail(EmailVO emailVO) {
		// A null emailVO fails here with a NullPointerException before any connection is made.
		logger.debug("MailSender.sendMail [" + emailVO.getSubject() + "]");
		EmailConnection emailConnection = new EmailConnection(emailVO);
		emailConnection.sendMail(emailVO.getText(), emailVO.getToAddresses(), emailVO.getArchivosAdjuntos());
	}
}
