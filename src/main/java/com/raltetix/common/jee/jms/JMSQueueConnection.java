/*
 * Holds the connection, session and sender for one JMS queue so they can be kept together and
 * released with a single call. Callers fill the three fields through the setters, use the session
 * and sender to send, and then call close.
 */
package com.raltetix.common.jee.jms;

import javax.jms.JMSException;
import javax.jms.QueueConnection;
import javax.jms.QueueSender;
import javax.jms.QueueSession;

/**
 * Conexión, sesión y emisor de una cola JMS obtenidos por {@link JMSConnectionFactory#getQueueConnection(String)}.
 */
public class JMSQueueConnection {

	/**
	 * Has a setter but no getter, so it is kept here only so that close can release it.
	 */
	private QueueConnection queueConnection;
	private QueueSession queueSession;
	private QueueSender queueSender;

	public void setQueueConnection(QueueConnection queueConnection) {
		this.queueConnection = queueConnection;
	}

	public QueueSession getQueueSession() {
		return queueSession;
	}

	public void setQueueSession(QueueSession queueSession) {
		this.queueSession = queueSession;
	}

	public QueueSender getQueueSender() {
		return queueSender;
	}

	public void setQueueSender(QueueSender queueSender) {
		this.queueSender = queueSender;
	}

	/**
	 * Cierra el emisor, la sesión y la conexión.
	 */
	public void close() throws JMSException {
		// Each close is null-checked, so a holder with only some fields set can still be closed.
		// The sender goes first, then the session, then the connection, which is the reverse of
		// the order in which they are created from one another.
		if (queueSender != null) {
			queueSender.close();
		}
		if (queueSession != null) {
			queueSession.close();
		}
		if (queueConnection != null) {
			queueConnection.close();
		}
	}
}
