package com.welvenex.arc.biz;

import com.welvenex.arc.biz.transfer.ArchivoCotizantesEnProcesoDTO;
import com.raltetix.exception.ApplicationException;

/**
 * INTERFAZ PARA LA GESTION QUE PERMITA LA CONCURRENCIA ASINCRONA DE
 * LOS ARCHIVOS QUE APORTAN COTIZANTES.
 * 
 * 
 */
public interface AlmacenarCotizantesPorArchivosSvc {

	/**
	 * Inicia el proceso de almacenar los cotizantes de un archivo que se
	 * supone esta valido y que ingreso al sistema.
	 * 
	 * @param archivoCotizantesEnProceso
	 * @return
	 * @throws ApplicationException
	 */
	public boolean inicioDeProcesoAlmacenarCotizantesPorArchivo(ArchivoCotizantesEnProcesoDTO archivoCotizantesEnProceso)
			throws ApplicationException;
}
