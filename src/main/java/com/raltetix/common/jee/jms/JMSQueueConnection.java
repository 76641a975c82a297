package com.raltetix.common.jee.jms;

import javax.jms.JMSException;
import javax.jms.QueueSender;
import javax.jms.QueueSession;

/**
 * Sesión y emisor de una cola JMS obtenidos por {@link JMSConnectionFactory#getQueueConnection(String)}.
 */
public class JMSQueueConnection {

	private QueueSession queueSession;
	private QueueSender queueSender;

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
	 * Cierra el emisor y la sesión.
	 */
	public void close() throws JMSException {
		// The sender is closed before its session. A member that was never set is skipped.
		if (queueSender != null) {
			queueSender.close();
		}
		if (queueSession != null) {
			queueSession.close();
		}
	}
}
