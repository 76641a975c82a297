/*
 * Declares two notifications about authorized aportantes: one for XLS generation from a
 * UsuarioXLSDTO and one for the report mail, driven by the authenticated user.
 */
package com.welvenex.pla.biz;

import com.raltetix.exception.ApplicationException;
import com.welvenex.pla.biz.transfer.UsuarioXLSDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoDTOAbstract;

/**
 * Servicio EnvioMailAportantesAutorizados.
 */
public interface EnvioMailAportantesAutorizadosSvc {

	public void notificarGeneracionArchivoAportantesAutorizados(UsuarioXLSDTO usuarioXLSDTO) throws ApplicationException;

	public void enviarNotificacionEnvioCorreoReporteAportantes(UsuarioAutenticadoDTOAbstract usuarioAutenticadoDTO) throws ApplicationException;
}
