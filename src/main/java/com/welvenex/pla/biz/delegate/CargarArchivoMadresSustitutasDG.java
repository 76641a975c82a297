/*
 * Exposes the madres sustitutas file-load service through the same
 * CargarArchivoMadresSustitutasSvc interface it wraps. The constructor obtains the service bean
 * once by lookup. Every method then passes its arguments unchanged to that bean and returns its
 * result, so any ApplicationException thrown there reaches the caller as is.
 */
package com.welvenex.pla.biz.delegate;

import com.welvenex.pla.biz.CargarArchivoMadresSustitutasSvc;
import com.welvenex.pla.biz.transfer.CargueArchivoMadresSustitutasDTO;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Calendar;

/**
 * Delegate CargarArchivoMadresSustitutasDG para cargar el archivo de madres sustitutas
 */

public class CargarArchivoMadresSustitutasDG extends CommonDGExt implements CargarArchivoMadresSustitutasSvc {

	private final CargarArchivoMadresSustitutasSvc cargarArchivoMadresSustitutasSvc;
	
	public CargarArchivoMadresSustitutasDG() {
		// The lookup key is the interface's fully qualified class name. If the returned bean does
		// not implement the interface, the cast throws ClassCastException, so construction fails
		// instead of a later call.
		cargarArchivoMadresSustitutasSvc = (CargarArchivoMadresSustitutasSvc) super.getBeanLookup(CargarArchivoMadresSustitutasSvc.class.getName());
	}
	
	@Override
	public void notificarCargueArchivoMadresSustitutas(CargueArchivoMadresSustitutasDTO cargueArchivoMadresSustitutasDTO) throws ApplicationException {
		cargarArchivoMadresSustitutasSvc.notificarCargueArchivoMadresSustitutas(cargueArchivoMadresSustitutasDTO);
	}

	@Override
	public void cargarArchivoMadresSustitutas(CargueArchivoMadresSustitutasDTO cargueArchivoMadresSustitutasDTO, boolean reemplazado)
			throws ApplicationException {
		// The reemplazado flag is forwarded exactly as given; this delegate applies no rule of its
		// own to it.
		cargarArchivoMadresSustitutasSvc.cargarArchivoMadresSustitutas(cargueArchivoMadresSustitutasDTO, reemplazado);
	}

	@Override
	public Long validarArchivoPeriodo(Calendar periodo) throws ApplicationException {
		return cargarArchivoMadresSustitutasSvc.validarArchivoPeriodo(periodo);
	}

	@Override
	public void actualizarEstadoCargueArchivo( CargueArchivoMadresSustitutasDTO cargueArchivo) throws ApplicationException {
		cargarArchivoMadresSustitutasSvc.actualizarEstadoCargueArchivo(cargueArchivo);
	}

	@Override
	public PagedTableDTO<CargueArchivoMadresSustitutasDTO> consultarCargueArchivo(Calendar periodoConsulta, 
			Integer paginaSolicitada, Integer registrosXPagina) throws ApplicationException {
		// Period and paging values go through unchecked, so whatever the service does with null or
		// out-of-range page numbers applies unchanged.
		return cargarArchivoMadresSustitutasSvc.consultarCargueArchivo(periodoConsulta, paginaSolicitada, 
				registrosXPagina);
	}

	@Override
	public String generarArchivoConsulta(Long idSoiPeriodoMadreSust, String nombreArchivo) throws ApplicationException {
		return cargarArchivoMadresSustitutasSvc.generarArchivoConsulta(idSoiPeriodoMadreSust, nombreArchivo);
	}
}
