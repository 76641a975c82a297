/*
 * Declares the operations for a madres sustitutas file. They notify and perform a load described
 * by CargueArchivoMadresSustitutasDTO, check a Calendar period, update a load's state, page past
 * loads by period, and build a file for a period id, returning a String.
 */
package com.welvenex.pla.biz;

import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;
import com.welvenex.pla.biz.transfer.CargueArchivoMadresSustitutasDTO;
import java.util.Calendar;

/**
 * Servicio CargarArchivoMadresSustitutas.
 */
public interface CargarArchivoMadresSustitutasSvc {

	public void notificarCargueArchivoMadresSustitutas(CargueArchivoMadresSustitutasDTO cargueArchivoMadresSustitutasDTO) throws ApplicationException;

	/**
	 * The boolean reemplazado travels with the load DTO.
	 */
	public void cargarArchivoMadresSustitutas(CargueArchivoMadresSustitutasDTO cargueArchivoMadresSustitutasDTO, boolean reemplazado) throws ApplicationException;

	public Long validarArchivoPeriodo(Calendar periodo) throws ApplicationException;

	public void actualizarEstadoCargueArchivo(CargueArchivoMadresSustitutasDTO cargueArchivo) throws ApplicationException;

	public PagedTableDTO<CargueArchivoMadresSustitutasDTO> consultarCargueArchivo(Calendar periodoConsulta, Integer paginaSolicitada, Integer registrosXPagina) throws ApplicationException;

	public String generarArchivoConsulta(Long idSoiPeriodoMadreSust, String nombreArchivo) throws ApplicationException;
}
