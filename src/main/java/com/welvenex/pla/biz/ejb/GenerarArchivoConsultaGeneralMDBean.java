/*
 * Handles queued general-query file requests, whose body is an Object array rather than a DTO. The
 * array is read before a connection is taken. Its three slots are then handed to
 * PlanillaConsultaMngr on that connection. An ApplicationException is logged and swallowed, and
 * the connection is closed in finally.
 */
package com.welvenex.pla.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.pla.biz.mngr.PlanillaConsultaMngr;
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
 * Consumidor de la cola com.welvenex.pla.biz.PlanillaConsultaSvcConsultaGeneralQueue: entrega el filtro, la identificacion y la
 * cuenta a PlanillaConsultaMngr.inicioDeProcesoGenerarArchivoConsultaGeneral (genera el archivo de la consulta general de planillas y
 * lo envia por correo).
 */
public class GenerarArchivoConsultaGeneralMDBean extends CommonBean implements MessageListener {

	private static final Logger logger = Logger.getLogger(GenerarArchivoConsultaGeneralMDBean.class.getName());

	@Override
	public void onMessage(Message message) {
		Object[] mensaje;
		try {
			// The body must be an Object array. Any other body type fails here with a
			// ClassCastException.
			mensaje = (Object[]) ((ObjectMessage) message).getObject();
		} catch (JMSException je) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, je);
		}
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Slot 0 passes as a plain Object, while slots 1 and 2 are cast to String. An array
			// shorter than three elements, or a non-String in slots 1 or 2, throws an unchecked
			// exception here. The finally block still closes the connection.
			new PlanillaConsultaMngr(conn).inicioDeProcesoGenerarArchivoConsultaGeneral(mensaje[0], (String) mensaje[1], (String) mensaje[2]);
		} catch (ApplicationException ae) {
			logger.error("Error en PlanillaConsultaMngr.inicioDeProcesoGenerarArchivoConsultaGeneral", ae);
		} finally {
			cerrar(conn);
		}
	}
}
