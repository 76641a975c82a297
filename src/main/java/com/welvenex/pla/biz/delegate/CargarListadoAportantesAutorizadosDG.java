/*
 * Lets callers load and notify authorized contributor lists through the
 * CargarListadoAportantesAutorizadosSvc interface. The constructor looks up the real service once
 * and keeps it in a final field. Both methods forward the same DTO to it unchanged.
 */
package com.welvenex.pla.biz.delegate;

import com.welvenex.pla.biz.CargarListadoAportantesAutorizadosSvc;
import com.welvenex.pla.biz.transfer.UsuarioListadoAptesDTO;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.exception.ApplicationException;

/**
 * Delegate DG que implementa las operaciones del servicio CargarListadoAportantesAutorizadosSvc 
 */
public class CargarListadoAportantesAutorizadosDG extends CommonDGExt implements CargarListadoAportantesAutorizadosSvc {

	private final CargarListadoAportantesAutorizadosSvc cargarListadoAportantesAutorizadosSvc;
	
	public CargarListadoAportantesAutorizadosDG() {
		// Looked up by the interface's fully qualified name. The cast fails at construction with
		// ClassCastException if the bean found is of another type.
		cargarListadoAportantesAutorizadosSvc = (CargarListadoAportantesAutorizadosSvc) super.getBeanLookup(CargarListadoAportantesAutorizadosSvc.class.getName());
	}

	@Override
	public void notificarCargueListadoAportantesAutorizados(UsuarioListadoAptesDTO usuarioListadoAptesDTO) throws ApplicationException {
		cargarListadoAportantesAutorizadosSvc.notificarCargueListadoAportantesAutorizados(usuarioListadoAptesDTO);
	}

	@Override
	public void cargarListadoAportantesAutorizados(UsuarioListadoAptesDTO usuarioListadoAptesDTO) throws ApplicationException {
		cargarListadoAportantesAutorizadosSvc.cargarListadoAportantesAutorizados(usuarioListadoAptesDTO);
	}
}
