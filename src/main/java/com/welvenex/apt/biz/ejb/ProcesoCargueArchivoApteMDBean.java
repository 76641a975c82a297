/*
 * Turns each JMS message into one run of a load file. It unwraps the MensajeProcesoArchivoDTO and
 * runs ProcesoCargueArchivoApteMngr on a single connection. When that throws ApplicationException,
 * a second manager on the same connection marks the cargue FALLIDO before the connection is
 * released.
 */
package com.welvenex.apt.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.apt.biz.mngr.ProcesoCargueArchivoApteMngr;
import com.welvenex.cfg.biz.transfer.MensajeProcesoArchivoDTO;
import com.welvenex.cfg.biz.type.EstadoProcesoCargueArchivoType;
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
 * Consumidor de la cola com.welvenex.apt.biz.ProcesoCargueArchivoApteSvcQueue: entrega el
 * MensajeProcesoArchivoDTO a ProcesoCargueArchivoApteMngr segun su tipo de cargue.
 */
public class ProcesoCargueArchivoApteMDBean extends CommonBean implements MessageListener {

	private static final Logger logger = Logger.getLogger(ProcesoCargueArchivoApteMDBean.class.getName());

	@Override
	public void onMessage(Message message) {
		MensajeProcesoArchivoDTO mensaje;
		try {
			// Both casts throw ClassCastException for any other kind of message, and that is not
			// caught here. Only JMSException is wrapped in SystemException.
			mensaje = (MensajeProcesoArchivoDTO) ((ObjectMessage) message).getObject();
		} catch (JMSException je) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, je);
		}
		// The connection is taken after unwrapping, so a message that cannot be read never opens
		// one.
		Connection conn = ConnectionFactory.getConnection();
		try {
			new ProcesoCargueArchivoApteMngr(conn).procesamientoCargueArchivo(mensaje);
		} catch (ApplicationException ae) {
			logger.error("Error procesando el cargue " + mensaje.getIdSoiCargueArchivo(), ae);
			// A failure while marking FALLIDO is only logged, so onMessage still returns normally.
			try {
				new ProcesoCargueArchivoApteMngr(conn).terminar(mensaje, EstadoProcesoCargueArchivoType.FALLIDO);
			} catch (ApplicationException e) {
				logger.error(e);
			}
		} finally {
			cerrar(conn);
		}
	}
}
