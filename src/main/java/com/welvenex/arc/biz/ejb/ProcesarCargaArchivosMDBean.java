/*
 * Reads an ArchivoEnProcesoDTO from each JMS ObjectMessage and runs the manager's
 * validate-and-save step on a connection opened for that message. A failure to read the payload
 * becomes an unchecked SystemException and leaves onMessage. An ApplicationException from
 * processing is logged with the file id and not rethrown, so onMessage then returns normally.
 */
package com.welvenex.arc.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.arc.biz.r1747.mngr.LiquidacionPlanillaXArchivoEvolMngr;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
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
 * Consumidor de la cola com.welvenex.arc.biz.ProcesarCargaArchivosSvcQueue: entrega el ArchivoEnProcesoDTO a
 * LiquidacionPlanillaXArchivoEvolMngr (ProcesarCargaArchivosSvc), que valida y guarda el archivo notificado.
 */
public class ProcesarCargaArchivosMDBean extends CommonBean implements MessageListener {

	private static final Logger logger = Logger.getLogger(ProcesarCargaArchivosMDBean.class.getName());

	@Override
	public void onMessage(Message message) {
		ArchivoEnProcesoDTO mensaje;
		try {
			// Assumes the message is an ObjectMessage carrying an ArchivoEnProcesoDTO; any other
			// message type fails the cast with ClassCastException.
			mensaje = (ArchivoEnProcesoDTO) ((ObjectMessage) message).getObject();
		} catch (JMSException je) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, je);
		}
		// The connection is opened only after the payload has been read, so a message whose
		// payload cannot be read never takes a connection.
		Connection conn = ConnectionFactory.getConnection();
		try {
			new LiquidacionPlanillaXArchivoEvolMngr(conn).inicioDeProcesoValidaryGuardarArchivo(mensaje);
		} catch (ApplicationException ae) {
			// Logged and swallowed: the error does not leave onMessage, and cerrar still runs in
			// finally.
			logger.error("Error validando el archivo " + mensaje.getIdArchivoEnProceso(), ae);
		} finally {
			cerrar(conn);
		}
	}
}
