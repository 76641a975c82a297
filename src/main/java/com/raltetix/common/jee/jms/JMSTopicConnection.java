/*
 * Holds the connection, session and publisher for one JMS topic so they can be kept together and
 * released with a single call. Callers fill the three fields through the setters, use the session
 * and publisher to publish, and then call close.
 */
package com.raltetix.common.jee.jms;

import javax.jms.JMSException;
import javax.jms.TopicConnection;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;

/**
 * Conexión, sesión y publicador de un tópico JMS obtenidos por {@link JMSConnectionFactory#getTopicConnection(String)}.
 */
public class JMSTopicConnection {

	/**
	 * Has a setter but no getter, so it is kept here only so that close can release it.
	 */
	private TopicConnection topicConnection;
	private TopicSession topicSession;
	private TopicPublisher topicPublisher;

	public void setTopicConnection(TopicConnection topicConnection) {
		this.topicConnection = topicConnection;
	}

	public TopicSession getTopicSession() {
		return topicSession;
	}

	public void setTopicSession(TopicSession topicSession) {
		this.topicSession = topicSession;
	}

	public TopicPublisher getTopicPublisher() {
		return topicPublisher;
	}

	public void setTopicPublisher(TopicPublisher topicPublisher) {
		this.topicPublisher = topicPublisher;
	}

	/**
	 * Cierra el publicador, la sesión y la conexión.
	 */
	public void close() throws JMSException {
		// Each close is null-checked, so a holder with only some fields set can still be closed.
		// The publisher goes first, then the session, then the connection, which is the reverse of
		// the order in which they are created from one another.
		if (topicPublisher != null) {
			topicPublisher.close();
		}
		if (topicSession != null) {
			topicSession.close();
		}
		if (topicConnection != null) {
			topicConnection.close();
		}
	}
}
