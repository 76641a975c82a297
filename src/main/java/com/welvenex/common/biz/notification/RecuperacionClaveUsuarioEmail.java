/*
 * Sends password-recovery emails through the inherited enviar, one method per user kind, each
 * choosing the key prefix whose template and subject are used.
 */
package com.welvenex.common.biz.notification;

import java.util.Collection;
import java.util.Map;

/**
 * Correos con la nueva contrasena de un usuario (aportante, soporte, banco, administradora).
 */
public class RecuperacionClaveUsuarioEmail extends NotificacionEmail {

	public void enviarNotificacion(Map<String, String> parametros, Collection<String> destinatarios) {
		enviar("recuperacionClaveUsuario", parametros, destinatarios);
	}

	/**
	 * SA, PB and PA variants append their suffix to the base prefix; if the template key for a
	 * suffix is absent, enviar gets a null file name and that variant fails.
	 */
	public void enviarNotificacionUsuarioSA(Map<String, String> parametros, Collection<String> destinatarios) {
		enviar("recuperacionClaveUsuario.usuarioSA", parametros, destinatarios);
	}

	public void enviarNotificacionUsuarioPB(Map<String, String> parametros, Collection<String> destinatarios) {
		enviar("recuperacionClaveUsuario.usuarioPB", parametros, destinatarios);
	}

	public void enviarNotificacionUsuarioPA(Map<String, String> parametros, Collection<String> destinatarios) {
		enviar("recuperacionClaveUsuario.usuarioPA", parametros, destinatarios);
	}
}
