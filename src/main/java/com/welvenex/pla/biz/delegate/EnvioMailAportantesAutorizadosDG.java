package com.welvenex.pla.biz.delegate;

import com.welvenex.pla.biz.EnvioMailAportantesAutorizadosSvc;
import com.welvenex.pla.biz.transfer.UsuarioXLSDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoDTOAbstract;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.exception.ApplicationException;

/**
 * Clase delegate para el acceso al servicio de envio de correo de aportantes autorizados
 */
public class EnvioMailAportantesAutorizadosDG extends CommonDGExt implements EnvioMailAportantesAutorizadosSvc {
	
	/**
	 * Constructor del delegate
	 */
	public EnvioMailAportantesAutorizadosDG() {
		// Assigns the final field declared below. Java allows this because a final field without
		// an initializer must be assigned exactly once in the constructor.
		envioMailAportantesAutorizadosSvc = (EnvioMailAportantesAutorizadosSvc) super.getBeanLookup(EnvioMailAportantesAutorizadosSvc.class.getName());
	}
	
	/**
	 * Servicio de mensajeria para enviar XLS por medio de correo
	 */
	private final EnvioMailAportantesAutorizadosSvc envioMailAportantesAutorizadosSvc;

	@Override
	public void notificarGeneracionArchivoAportantesAutorizados(UsuarioXLSDTO usuarioXLSDTO) throws ApplicationException {
		// Forwards the call. Exceptions from the service propagate unchanged.
		envioMailAportantesAutorizadosSvc.notificarGeneracionArchivoAportantesAutorizados(usuarioXLSDTO);
	}

	@Override
	public void enviarNotificacionEnvioCorreoReporteAportantes(UsuarioAutenticadoDTOAbstract usuarioAutenticadoDTO) throws ApplicationException {
		// The abstract user type is passed straight through. Any concrete subtype is accepted.
		envioMailAportantesAutorizadosSvc.enviarNotificacionEnvioCorreoReporteAportantes(usuarioAutenticadoDTO);
	}

}
