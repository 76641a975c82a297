/*
 * Runs queued requests to build and mail the authorised-users spreadsheet. The UsuarioXLSDTO is
 * read from the ObjectMessage before any connection is taken. The Mngr then runs on a new
 * connection that is always closed in finally. An ApplicationException is logged and the handler
 * ends normally, while a JMSException is rethrown as SystemException.
 */
package com.welvenex.pla.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.pla.biz.mngr.EnvioMailUsuariosAutorizadosMngr;
import com.welvenex.pla.biz.transfer.UsuarioXLSDTO;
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
 * Consumidor de la cola com.welvenex.pla.biz.EnvioMailUsuariosAutorizadosSvcQueue: entrega el UsuarioXLSDTO a
 * EnvioMailUsuariosAutorizadosMngr.inicioDeProcesoGenerarArchivoXLSConUsuarios (genera el Excel de usuarios autorizados y lo envia por correo).
 */
public class EnvioMailUsuariosAutorizadosMDBean extends CommonBean implements MessageListener {

	private static final Logger logger = Logger.getLogger(EnvioMailUsuariosAutorizadosMDBean.class.getName());

	@Override
	public void onMessage(Message message) {
		UsuarioXLSDTO mensaje;
		try {
			// An unexpected message or body type ends in an uncaught ClassCastException, with no
			// connection open.
			mensaje = (UsuarioXLSDTO) ((ObjectMessage) message).getObject();
		} catch (JMSException je) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, je);
		}
		Connection conn = ConnectionFactory.getConnection();
		try {
			// The Mngr is built with the connection alone, unlike the session bean's notify path,
			// which also passes a queue connection.
			new EnvioMailUsuariosAutorizadosMngr(conn).inicioDeProcesoGenerarArchivoXLSConUsuarios(mensaje);
		} catch (ApplicationException ae) {
			logger.error("Error en EnvioMailUsuariosAutorizadosMngr.inicioDeProcesoGenerarArchivoXLSConUsuarios", ae);
		} finally {
			cerrar(conn);
		}
	}
}
