/*
 * Declares operations around exporting users to XLS. One queries UsuarioVO records for an
 * authenticated user's XLS permission, one notifies generation from a UsuarioXLSDTO, and one
 * notifies export and mail for the authenticated user.
 */
package com.welvenex.pla.biz;

import com.raltetix.exception.ApplicationException;
import com.welvenex.pla.biz.transfer.UsuarioXLSDTO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoDTOAbstract;
import java.util.Collection;

/**
 * Servicio EnvioMailUsuariosAutorizados.
 */
public interface EnvioMailUsuariosAutorizadosSvc {

	public Collection<UsuarioVO> consultarPermisoUsuarioGenerarXLS(UsuarioAutenticadoDTOAbstract usuarioAutenticadoDTO) throws ApplicationException;

	public void notificarGeneracionArchivoUsuariosAutenticadosXLS(UsuarioXLSDTO usuarioXLSDTO) throws ApplicationException;

	public void enviarNotificacionDeExportarUsuariosAXLSeEnviarCorreo(UsuarioAutenticadoDTOAbstract usuarioAutenticadoDTO) throws ApplicationException;
}
