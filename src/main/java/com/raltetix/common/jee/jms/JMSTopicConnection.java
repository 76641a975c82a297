package com.raltetix.common.jee.jms;

import javax.jms.TopicPublisher;
import javax.jms.TopicSession;

/**
 * Sesión y publicador de un tópico JMS obtenidos por {@link JMSConnectionFactory#getTopicConnection(String)}.
 */
public class JMSTopicConnection {

	/**
	 * This class exposes only setters, so the session and publisher cannot be read back through
	 * it.
	 */
	private TopicSession topicSession;
	private TopicPublisher topicPublisher;

	public void setTopicSession(TopicSession topicSession) {
		this.topicSession = topicSession;
	}

	public void setTopicPublisher(TopicPublisher topicPublisher) {
		this.topicPublisher = topicPublisher;
	}
}
