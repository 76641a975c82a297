package com.welvenex.pla.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.raltetix.common.jee.jms.JMSConnectionFactory;
import com.raltetix.common.jee.jms.JMSQueueConnection;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
import com.welvenex.pla.biz.EnvioMailAportantesAutorizadosSvc;
import com.welvenex.pla.biz.mngr.EnvioMailAportantesAutorizadosMngr;
import com.welvenex.pla.biz.transfer.UsuarioXLSDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoDTOAbstract;
import java.sql.Connection;
import org.apache.log4j.Logger;

/**
 * Session bean of EnvioMailAportantesAutorizadosSvc: each call takes a connection from ConnectionFactory, runs EnvioMailAportantesAutorizadosMngr on it and closes the connection (the asynchronous requests also open the JMSQueueConnection of the queue com.welvenex.pla.biz.EnvioMailAportantesAutorizadosSvcQueue and close it).
 */
public class EnvioMailAportantesAutorizadosBean extends CommonBean implements EnvioMailAportantesAutorizadosSvc {

	/** Cola en la que el Mngr deja los mensajes de sus procesos asincronos. */
	public static final String COLA = "com.welvenex.pla.biz.EnvioMailAportantesAutorizadosSvcQueue";

	private static final Logger logger = Logger.getLogger(EnvioMailAportantesAutorizadosBean.class.getName());

	public void notificarGeneracionArchivoAportantesAutorizados(UsuarioXLSDTO usuarioXLSDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		// Stays null until the queue connection opens, so the finally block closes only what
		// exists.
		JMSQueueConnection jms = null;
		try {
			jms = JMSConnectionFactory.getQueueConnection(COLA);
			// The Mngr receives both connections, the queue one to enqueue work for
			// EnvioMailAportantesAutorizadosMDBean.
			new EnvioMailAportantesAutorizadosMngr(conn, jms).notificarGeneracionArchivoAportantesAutorizados(usuarioXLSDTO);
		} finally {
			if (jms != null) {
				cerrar(jms);
			}
			cerrar(conn);
		}
	}

	public void enviarNotificacionEnvioCorreoReporteAportantes(UsuarioAutenticadoDTOAbstract usuarioAutenticadoDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// This path gets only the database connection.
			new EnvioMailAportantesAutorizadosMngr(conn).enviarNotificacionEnvioCorreoReporteAportantes(usuarioAutenticadoDTO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Close failures are logged, not thrown, so the database close still runs and the Mngr's
	 * exception is kept.
	 */
	private static void cerrar(JMSQueueConnection jms) {
		try {
			jms.close();
		} catch (Exception e) {
			logger.warn(e);
		}
	}

}
