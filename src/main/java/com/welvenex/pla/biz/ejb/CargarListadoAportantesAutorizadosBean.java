package com.welvenex.pla.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.raltetix.common.jee.jms.JMSConnectionFactory;
import com.raltetix.common.jee.jms.JMSQueueConnection;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
import com.welvenex.pla.biz.CargarListadoAportantesAutorizadosSvc;
import com.welvenex.pla.biz.mngr.CargarListadoAportantesAutorizadosMngr;
import com.welvenex.pla.biz.transfer.UsuarioListadoAptesDTO;
import java.sql.Connection;
import org.apache.log4j.Logger;

/**
 * Session bean of CargarListadoAportantesAutorizadosSvc: each call takes a connection from ConnectionFactory, runs CargarListadoAportantesAutorizadosMngr on it and closes the connection (the asynchronous requests also open the JMSQueueConnection of the queue com.welvenex.pla.biz.CargarListadoAportantesAutorizadosSvcQueue and close it).
 */
public class CargarListadoAportantesAutorizadosBean extends CommonBean implements CargarListadoAportantesAutorizadosSvc {

	/** Cola en la que el Mngr deja los mensajes de sus procesos asincronos. */
	public static final String COLA = "com.welvenex.pla.biz.CargarListadoAportantesAutorizadosSvcQueue";

	private static final Logger logger = Logger.getLogger(CargarListadoAportantesAutorizadosBean.class.getName());

	public void notificarCargueListadoAportantesAutorizados(UsuarioListadoAptesDTO usuarioListadoAptesDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		// Stays null until the queue connection opens, so the finally block closes only what was
		// actually opened.
		JMSQueueConnection jms = null;
		try {
			// Opened after the database connection; the finally block closes them in reverse
			// order.
			jms = JMSConnectionFactory.getQueueConnection(COLA);
			new CargarListadoAportantesAutorizadosMngr(conn, jms).notificarCargueListadoAportantesAutorizados(usuarioListadoAptesDTO);
		} finally {
			if (jms != null) {
				cerrar(jms);
			}
			cerrar(conn);
		}
	}

	public void cargarListadoAportantesAutorizados(UsuarioListadoAptesDTO usuarioListadoAptesDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// This path opens no queue connection and hands the Mngr only the database connection.
			new CargarListadoAportantesAutorizadosMngr(conn).cargarListadoAportantesAutorizados(usuarioListadoAptesDTO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Logs and swallows close failures, so the database connection is still closed and any
	 * exception from the Mngr is not replaced.
	 */
	private static void cerrar(JMSQueueConnection jms) {
		try {
			jms.close();
		} catch (Exception e) {
			logger.warn(e);
		}
	}

}
