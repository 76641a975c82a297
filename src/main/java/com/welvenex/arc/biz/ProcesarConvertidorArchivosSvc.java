package com.welvenex.arc.biz;

import com.welvenex.arc.biz.transfer.ConvertidorArchivoPnllaDTO;
import com.raltetix.exception.ApplicationException;

/**
 * Servicio para el procesamiento de archivos planos del convertidor de
 * planillas.
 * 
 */
public interface ProcesarConvertidorArchivosSvc {

	/**
	 * Procesa los datos que se encuentran en el archivo plano de entrada y crea
	 * la planilla correspondiente
	 * 
	 * @param convertidorArchivoPnllaDTO
	 * @throws ApplicationException
	 *             lanzada si ocurre alguna excepcion no esperada fuera del
	 *             contexto de los datos
	 */
	public void procesarConvertidorArchivoPnlla(ConvertidorArchivoPnllaDTO convertidorArchivoPnllaDTO) throws ApplicationException;

}
