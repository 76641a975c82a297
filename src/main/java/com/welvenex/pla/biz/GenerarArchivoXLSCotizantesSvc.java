/*
 * Declares one operation that starts generating an XLS file of cotizantes from an
 * ArchivoCotizantesXLSDTO.
 */
package com.welvenex.pla.biz;

import com.raltetix.exception.ApplicationException;
import com.welvenex.pla.biz.transfer.ArchivoCotizantesXLSDTO;

/**
 * Servicio GenerarArchivoXLSCotizantes.
 */
public interface GenerarArchivoXLSCotizantesSvc {

	public void inicioDeProcesoGenerarArchivoXLSConCotizantes(ArchivoCotizantesXLSDTO archivoCotizantesXLSDTO) throws ApplicationException;
}
