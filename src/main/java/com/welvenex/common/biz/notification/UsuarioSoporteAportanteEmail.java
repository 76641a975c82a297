package com.welvenex.common.biz.notification;

import java.util.Collection;
import java.util.Map;

/**
 * Correo de creacion de un usuario de soporte de aportante.
 */
public class UsuarioSoporteAportanteEmail extends NotificacionEmail {

	public void enviarNotificacion(Map<String, String> parametros, Collection<String> destinatarios) {
		// Needs usuarioSoporteAportante.template, plus its .subject unless asunto_correo is
		// passed.
		enviar("usuarioSoporteAportante", parametros, destinatarios);
	}
}
