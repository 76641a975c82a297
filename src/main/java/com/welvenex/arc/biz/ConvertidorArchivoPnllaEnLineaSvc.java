package com.welvenex.arc.biz;

import com.welvenex.arc.biz.transfer.ArchivoEnProcesoConsultaDTO;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionResultadoDTO;
import com.welvenex.arc.biz.transfer.ConvertidorArchivoPnllaDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.raltetix.exception.ApplicationException;

/**
 * "Convertidor de planilla" en archivo plano para crear planilla U desde
 * archivo plano.
 * 
 */
public interface ConvertidorArchivoPnllaEnLineaSvc {

	/**
	 * Inicia el proceso de conversion de datos en archivo
	 * plano a planilla "U" con los datos exclusivos del aportante (Registro
	 * Tipo 1)
	 * 
	 * @param archivoNotificacion
	 * @return
	 * @throws ApplicationException
	 */
	public ArchivoNotificacionResultadoDTO iniciarNuevoProcesoValidaryGuardarArchivo(ArchivoNotificacionDTO archivoNotificacion)
			throws ApplicationException;
	
	/**
	 * Consulta la planilla con su registro tipo 1
	 * @param idPlanilla
	 * @return
	 * @throws ApplicationException
	 */
	public PlanillaAportanteDTO consultarRegistroTipo1(Long idPlanilla) throws ApplicationException;

	/**
	 * Consulta el resultado de validar y guardar planilla desde archivo plano.
	 * 
	 * @param archivoEnProcesoConsulta
	 * @return
	 * @throws ApplicationException
	 */
	public ArchivoEnProcesoConsultaDTO consultarProcesoValidarYGuardarArchivo(ArchivoEnProcesoConsultaDTO archivoEnProcesoConsulta) throws ApplicationException;

	/**
	 * Valida y guarda un archivo plano
	 * 
	 * @param convertidorArchivoPnlla
	 * @return
	 * @throws ApplicationException
	 */
	public ConvertidorArchivoPnllaDTO procesarConvertidorArchivoPnlla(ConvertidorArchivoPnllaDTO convertidorArchivoPnlla) throws ApplicationException;

	/**
	 * Consulta el id de la planilla con el id del proceso en convertidor
	 * 
	 * @param idConvertidor
	 * @return
	 * @throws ApplicationException
	 */
	public ConvertidorArchivoPnllaDTO consultarIdPlanilla(Long idConvertidor) throws ApplicationException;
}
