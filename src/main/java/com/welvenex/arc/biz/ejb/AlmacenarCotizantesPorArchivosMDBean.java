/*
 * Turns each message from AlmacenarCotizantesPorArchivosSvcQueue into one call to
 * inicioDeProcesoAlmacenarCotizantesPorArchivo, on a connection opened and closed for that
 * message.
 */
package com.welvenex.arc.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.arc.biz.mngr.AlmacenarCotizantesPorArchivosMngr;
import com.welvenex.arc.biz.transfer.ArchivoCotizantesEnProcesoDTO;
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
 * Consumidor de la cola com.welvenex.arc.biz.AlmacenarCotizantesPorArchivosSvcQueue: entrega el ArchivoCotizantesEnProcesoDTO a
 * AlmacenarCotizantesPorArchivosMngr (AlmacenarCotizantesPorArchivosSvc), que guarda los cotizantes del archivo.
 */
public class AlmacenarCotizantesPorArchivosMDBean extends CommonBean implements MessageListener {

	private static final Logger logger = Logger.getLogger(AlmacenarCotizantesPorArchivosMDBean.class.getName());

	@Override
	public void onMessage(Message message) {
		ArchivoCotizantesEnProcesoDTO mensaje;
		try {
			// A message that is not an ObjectMessage, or a payload of another type, throws an
			// uncaught ClassCastException.
			mensaje = (ArchivoCotizantesEnProcesoDTO) ((ObjectMessage) message).getObject();
		} catch (JMSException je) {
			// Unchecked, since onMessage declares no checked exceptions; it is thrown before any
			// connection exists.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, je);
		}
		// Taken only after the payload is read, so a bad message never opens a connection.
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AlmacenarCotizantesPorArchivosMngr(conn).inicioDeProcesoAlmacenarCotizantesPorArchivo(mensaje);
		} catch (ApplicationException ae) {
			// The ApplicationException is logged without any id from the DTO and swallowed, so
			// onMessage still returns normally.
			logger.error("Error almacenando los cotizantes del archivo", ae);
		} finally {
			cerrar(conn);
		}
	}
}
