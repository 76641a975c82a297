/*
 * Fronts EnvioMailUsuariosAutorizadosSvc for user XLS export and mailing. The constructor looks up
 * the service bean once and stores it in a final field. Each method forwards its argument
 * unchanged: a permission query returns the users found, and the two notification methods return
 * nothing.
 */
package com.welvenex.pla.biz.delegate;

import com.welvenex.pla.biz.EnvioMailUsuariosAutorizadosSvc;
import com.welvenex.pla.biz.transfer.UsuarioXLSDTO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoDTOAbstract;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.exception.ApplicationException;

import java.util.Collection;

/**
 * Clase delegate para el acceso al servicio de envio de correo de usuarios autorizados
 */
public class EnvioMailUsuariosAutorizadosDG extends CommonDGExt implements EnvioMailUsuariosAutorizadosSvc {
	
	/**
	 * Constructor del delegate
	 */
	public EnvioMailUsuariosAutorizadosDG() {
		// The key is the interface's fully qualified name. The cast throws ClassCastException
		// during construction if the bean is of another type.
		envioMailUsuariosAutorizadosSvc = (EnvioMailUsuariosAutorizadosSvc) super.getBeanLookup(EnvioMailUsuariosAutorizadosSvc.class.getName());
	}
	
	/**
	 * Servicio de mensajeria para enviar XLS por medio de correo
	 */
	private final EnvioMailUsuariosAutorizadosSvc envioMailUsuariosAutorizadosSvc;

	@Override
	public Collection<UsuarioVO> consultarPermisoUsuarioGenerarXLS(UsuarioAutenticadoDTOAbstract usuarioAutenticadoDTO) throws ApplicationException {
		// The service's collection is returned as is; this delegate neither copies nor filters it.
		return envioMailUsuariosAutorizadosSvc.consultarPermisoUsuarioGenerarXLS(usuarioAutenticadoDTO);
	}

	@Override
	public void notificarGeneracionArchivoUsuariosAutenticadosXLS(UsuarioXLSDTO usuarioXLSDTO) throws ApplicationException {
		envioMailUsuariosAutorizadosSvc.notificarGeneracionArchivoUsuariosAutenticadosXLS(usuarioXLSDTO);
	}

	@Override
	public void enviarNotificacionDeExportarUsuariosAXLSeEnviarCorreo(UsuarioAutenticadoDTOAbstract usuarioAutenticadoDTO)
			throws ApplicationException {
		envioMailUsuariosAutorizadosSvc.enviarNotificacionDeExportarUsuariosAXLSeEnviarCorreo(usuarioAutenticadoDTO);
	}

}
