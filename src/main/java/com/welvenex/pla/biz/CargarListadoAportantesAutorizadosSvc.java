/*
 * Declares two operations on the same UsuarioListadoAptesDTO: one notifies about loading the
 * authorized aportantes list and one loads it.
 */
package com.welvenex.pla.biz;

import com.raltetix.exception.ApplicationException;
import com.welvenex.pla.biz.transfer.UsuarioListadoAptesDTO;

/**
 * Servicio CargarListadoAportantesAutorizados.
 */
public interface CargarListadoAportantesAutorizadosSvc {

	public void notificarCargueListadoAportantesAutorizados(UsuarioListadoAptesDTO usuarioListadoAptesDTO) throws ApplicationException;

	public void cargarListadoAportantesAutorizados(UsuarioListadoAptesDTO usuarioListadoAptesDTO) throws ApplicationException;
}
