/*
 * Runs queued requests to load the authorised-contributors list, one message at a time. The
 * UsuarioListadoAptesDTO is taken out of the ObjectMessage before a connection is opened. The Mngr
 * then runs on its own connection, which the finally block closes. A Mngr ApplicationException is
 * only logged, so the message handler ends normally in that case.
 */
package com.welvenex.pla.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.pla.biz.mngr.CargarListadoAportantesAutorizadosMngr;
import com.welvenex.pla.biz.transfer.UsuarioListadoAptesDTO;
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
 * Consumidor de la cola com.welvenex.pla.biz.CargarListadoAportantesAutorizadosSvcQueue: entrega el UsuarioListadoAptesDTO a
 * CargarListadoAportantesAutorizadosMngr.inicioDeProcesoCargueListadoAportantes (carga el listado de aportantes autorizados y envia el resultado por correo).
 */
public class CargarListadoAportantesAutorizadosMDBean extends CommonBean implements MessageListener {

	private static final Logger logger = Logger.getLogger(CargarListadoAportantesAutorizadosMDBean.class.getName());

	@Override
	public void onMessage(Message message) {
		UsuarioListadoAptesDTO mensaje;
		try {
			// A body that is not a UsuarioListadoAptesDTO, or a message that is not an
			// ObjectMessage, throws a ClassCastException that is not caught here.
			mensaje = (UsuarioListadoAptesDTO) ((ObjectMessage) message).getObject();
		} catch (JMSException je) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, je);
		}
		Connection conn = ConnectionFactory.getConnection();
		try {
			// The Mngr is built with the connection only, with no queue connection, unlike the
			// session bean's notify path.
			new CargarListadoAportantesAutorizadosMngr(conn).inicioDeProcesoCargueListadoAportantes(mensaje);
		} catch (ApplicationException ae) {
			logger.error("Error en CargarListadoAportantesAutorizadosMngr.inicioDeProcesoCargueListadoAportantes", ae);
		} finally {
			cerrar(conn);
		}
	}
}
