/*
 * Reads a ConvertidorArchivoPnllaDTO from each JMS ObjectMessage and passes it to
 * ProcesarConvertidorArchivoMngr on a connection opened for that message. A JMSException while
 * reading the payload is wrapped in an unchecked SystemException. An ApplicationException from
 * processing is logged with the process id and absorbed, so onMessage returns normally.
 */
package com.welvenex.arc.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.arc.biz.mngr.ProcesarConvertidorArchivoMngr;
import com.welvenex.arc.biz.transfer.ConvertidorArchivoPnllaDTO;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Consumidor de la cola com.welvenex.arc.biz.ConvertidorArchivoPnllaEnLineaSvcProcesamientoQueue: entrega el ConvertidorArchivoPnllaDTO a
 * ProcesarConvertidorArchivoMngr (ProcesarConvertidorArchivosSvc), que reliquida y guarda la planilla convertida.
 */
public class ProcesarConvertidorArchivosMDBean extends CommonBean implements MessageListener {

	private static final Logger logger = Logger.getLogger(ProcesarConvertidorArchivosMDBean.class.getName());

	@Override
	public void onMessage(Message message) {
		ConvertidorArchivoPnllaDTO mensaje;
		try {
			// Any message that is not an ObjectMessage holding this DTO fails here with
			// ClassCastException, before a connection is taken.
			mensaje = (ConvertidorArchivoPnllaDTO) ((ObjectMessage) message).getObject();
		} catch (JMSException je) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, je);
		}
		Connection conn = ConnectionFactory.getConnection();
		try {
			new ProcesarConvertidorArchivoMngr(conn).procesarConvertidorArchivoPnlla(mensaje);
		} catch (ApplicationException ae) {
			// getIdProceso is read from the same DTO that was processed, so the log line names the
			// converter run that failed; the exception is not rethrown.
			logger.error("Error procesando el convertidor " + mensaje.getIdProceso(), ae);
		} finally {
			cerrar(conn);
		}
	}
}
