package com.welvenex.common.biz.notification;

import java.util.Collection;
import java.util.Map;

/**
 * Correos por el cambio de administrador de un aportante: al nuevo y al anterior.
 */
public class GestionUsuarioDeAportanteEmail extends NotificacionEmail {

	/**
	 * Notifying both administrators takes two calls, each using its own template and subject keys.
	 */
	public void enviarNotificacionNuevoAdmin(Map<String, String> parametros, Collection<String> destinatarios) {
		enviar("gestionUsuarioDeAportante.nuevoAdmin", parametros, destinatarios);
	}

	public void enviarNotificacionActualAdmin(Map<String, String> parametros, Collection<String> destinatarios) {
		enviar("gestionUsuarioDeAportante.actualAdmin", parametros, destinatarios);
	}
}
