/*
 * Backs EnvioMailUsuariosAutorizadosSvc with one query and two notification calls, each on a fresh
 * EnvioMailUsuariosAutorizadosMngr and its own database connection. Only
 * notificarGeneracionArchivoUsuariosAutenticadosXLS also opens a JMSQueueConnection for COLA, and
 * it gives that connection to the Mngr together with conn. Its finally block closes the queue
 * connection before the database connection. The other two methods never open a queue connection.
 */
package com.welvenex.pla.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.raltetix.common.jee.jms.JMSConnectionFactory;
import com.raltetix.common.jee.jms.JMSQueueConnection;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
import com.welvenex.pla.biz.EnvioMailUsuariosAutorizadosSvc;
import com.welvenex.pla.biz.mngr.EnvioMailUsuariosAutorizadosMngr;
import com.welvenex.pla.biz.transfer.UsuarioXLSDTO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoDTOAbstract;
import java.sql.Connection;
import java.util.Collection;
import org.apache.log4j.Logger;

/**
 * Session bean of EnvioMailUsuariosAutorizadosSvc: each call takes a connection from ConnectionFactory, runs EnvioMailUsuariosAutorizadosMngr on it and closes the connection (the asynchronous requests also open the JMSQueueConnection of the queue com.welvenex.pla.biz.EnvioMailUsuariosAutorizadosSvcQueue and close it).
 */
public class EnvioMailUsuariosAutorizadosBean extends CommonBean implements EnvioMailUsuariosAutorizadosSvc {

	/** Cola en la que el Mngr deja los mensajes de sus procesos asincronos. */
	public static final String COLA = "com.welvenex.pla.biz.EnvioMailUsuariosAutorizadosSvcQueue";

	/**
	 * Only cerrar(JMSQueueConnection) writes to this logger.
	 */
	private static final Logger logger = Logger.getLogger(EnvioMailUsuariosAutorizadosBean.class.getName());

	/**
	 * Returns the Mngr's UsuarioVO collection unchanged, whether it is empty or null.
	 */
	public Collection<UsuarioVO> consultarPermisoUsuarioGenerarXLS(UsuarioAutenticadoDTOAbstract usuarioAutenticadoDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new EnvioMailUsuariosAutorizadosMngr(conn).consultarPermisoUsuarioGenerarXLS(usuarioAutenticadoDTO);
		} finally {
			cerrar(conn);
		}
	}

	public void notificarGeneracionArchivoUsuariosAutenticadosXLS(UsuarioXLSDTO usuarioXLSDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		// Left as null until getQueueConnection returns, so the finally block skips the queue
		// close if that call failed.
		JMSQueueConnection jms = null;
		try {
			jms = JMSConnectionFactory.getQueueConnection(COLA);
			// Unlike ConsultaPlanillaLiquidadorBean, this Mngr is built from both the database
			// connection and the queue connection.
			new EnvioMailUsuariosAutorizadosMngr(conn, jms).notificarGeneracionArchivoUsuariosAutenticadosXLS(usuarioXLSDTO);
		} finally {
			// The queue connection is closed first. A failure there is logged by cerrar, so
			// cerrar(conn) still runs.
			if (jms != null) {
				cerrar(jms);
			}
			cerrar(conn);
		}
	}

	public void enviarNotificacionDeExportarUsuariosAXLSeEnviarCorreo(UsuarioAutenticadoDTOAbstract usuarioAutenticadoDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new EnvioMailUsuariosAutorizadosMngr(conn).enviarNotificacionDeExportarUsuariosAXLSeEnviarCorreo(usuarioAutenticadoDTO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Swallows any Exception from close as a warning, so a close failure in finally never hides
	 * the exception that caused the exit.
	 */
	private static void cerrar(JMSQueueConnection jms) {
		try {
			jms.close();
		} catch (Exception e) {
			logger.warn(e);
		}
	}

}
