package com.welvenex.arc.biz;

import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.raltetix.exception.ApplicationException;

/**
 * Servicio para el procesamiento de archivos planos.
 * 
 */
public interface ProcesarCargaArchivosSvc {

	/**
	 * Inicia el proceso de validar y guardar archivos planos en planilla
	 * definitiva.
	 * 
	 * @param archivoEnProceso
	 * @throws ApplicationException
	 *             lanzada si ocurre alguna excepcion no esperada fuera del
	 *             contexto de los datos
	 */
	public void inicioDeProcesoValidaryGuardarArchivo(ArchivoEnProcesoDTO archivoEnProceso) throws ApplicationException;

}
