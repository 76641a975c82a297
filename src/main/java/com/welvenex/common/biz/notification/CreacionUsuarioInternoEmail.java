/*
 * Sends the internal-user creation email in two variants, each by handing a distinct key prefix to
 * the inherited enviar.
 */
package com.welvenex.common.biz.notification;

import java.util.Collection;
import java.util.Map;

/**
 * Correos de creacion de un usuario interno (SOI y PCSS).
 */
public class CreacionUsuarioInternoEmail extends NotificacionEmail {

	public void enviarNotificacion(Map<String, String> parametros, Collection<String> destinatarios) {
		enviar("creacionUsuarioInterno", parametros, destinatarios);
	}

	/**
	 * Uses the .pcss prefix, so it needs its own template entry.
	 */
	public void enviarNotificacionPCSS(Map<String, String> parametros, Collection<String> destinatarios) {
		enviar("creacionUsuarioInterno.pcss", parametros, destinatarios);
	}
}
