/*
 * Each method sends one activation email variant by passing its key prefix to the inherited
 * enviar, which loads that prefix's template and subject.
 */
package com.welvenex.common.biz.notification;

import java.util.Collection;
import java.util.Map;

/**
 * Correos de activacion de la cuenta de un usuario de aportante.
 */
public class ActivacionUsuarioAportanteEmail extends NotificacionEmail {

	public void enviarNotificacion(Map<String, String> parametros, Collection<String> destinatarios) {
		enviar("activacionUsuarioAportante", parametros, destinatarios);
	}

	/**
	 * Variants differ only in prefix, so each one needs its own template and subject keys
	 * configured.
	 */
	public void enviarNotificacionAdmin(Map<String, String> parametros, Collection<String> destinatarios) {
		enviar("activacionUsuarioAportante.admin", parametros, destinatarios);
	}

	public void enviarNotificacionSinToken(Map<String, String> parametros, Collection<String> destinatarios) {
		enviar("activacionUsuarioAportante.sinToken", parametros, destinatarios);
	}

	public void enviarNotificacionCreacionUsuarioSinToken(Map<String, String> parametros, Collection<String> destinatarios) {
		enviar("activacionUsuarioAportante.creacionUsuarioSinToken", parametros, destinatarios);
	}
}
