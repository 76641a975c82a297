package com.welvenex.pla.biz.ejb;

import com.welvenex.pla.biz.mngr.GenerarArchivoXLSCotizantesMngr;
import com.welvenex.pla.biz.transfer.ArchivoCotizantesXLSDTO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Consumidor de la cola com.welvenex.pla.biz.PlanillaConsultaSvcQueue: entrega el ArchivoCotizantesXLSDTO a
 * GenerarArchivoXLSCotizantesMngr.inicioDeProcesoGenerarArchivoXLSConCotizantes (genera el Excel con los cotizantes de la planilla y lo envia por correo).
 */
public class GenerarArchivoXLSCotizantesMDBean implements MessageListener {

	private static final Logger logger = Logger.getLogger(GenerarArchivoXLSCotizantesMDBean.class.getName());

	/**
	 * Unlike the other consumers, this class does not extend CommonBean and opens no connection.
	 */
	@Override
	public void onMessage(Message message) {
		ArchivoCotizantesXLSDTO mensaje;
		try {
			// Expects an ObjectMessage holding an ArchivoCotizantesXLSDTO; otherwise
			// ClassCastException occurs.
			mensaje = (ArchivoCotizantesXLSDTO) ((ObjectMessage) message).getObject();
		} catch (JMSException je) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, je);
		}
		try {
			// El Mngr toma su propia conexion.
			new GenerarArchivoXLSCotizantesMngr().inicioDeProcesoGenerarArchivoXLSConCotizantes(mensaje);
		} catch (ApplicationException ae) {
			// Logged only; onMessage returns normally.
			logger.error("Error en GenerarArchivoXLSCotizantesMngr.inicioDeProcesoGenerarArchivoXLSConCotizantes", ae);
		}
	}
}
