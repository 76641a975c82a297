/*
 * Builds ready-to-use JMS endpoints from named resource entries read through
 * JEEXmlPropertiesConfiguration. Both public methods follow the same sequence. They fetch the
 * entry and open a local or remote JNDI context, then check the entry's type and its two required
 * properties. Next they look up the connection factory and the destination, close the context, and
 * create a connection, a non-transacted session and a sender or publisher. These objects are
 * collected in a JMSQueueConnection or JMSTopicConnection holder that is returned to the caller.
 * Every failure ends in an unchecked SystemException, so callers see no checked JMS or naming
 * exceptions.
 */
package com.raltetix.common.jee.jms;

import com.raltetix.common.jee.configuration.JEEXmlPropertiesConfiguration;
import com.raltetix.common.jee.model.JEEResourceDTO;
import com.raltetix.common.jee.type.JNDIResourceType;
import com.raltetix.exception.SystemException;
import com.raltetix.exception.factory.JNDIContextFactory;

import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.naming.Context;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

/**
 * Obtiene conexiones a recursos JMS (colas y topicos) configurados en jee-config.xml.
 */
public class JMSConnectionFactory {
	
	/**
	 * One static logger is shared by both methods; most error paths log a message and then throw a
	 * SystemException with the same text.
	 */
	private static final Logger log = Logger.getLogger(JMSConnectionFactory.class.getName());
	
    /**
     * Obtiene una conexion a un servidor JMS a traves de la configuracion
     * establecida en <b><i>jee-config.xml</b></i>
     * 
     * @param idResource Recurso al cual se desea conectar
     * @return JMSConnection Objeto con las propiedades propias de una conexion a un JMS (Sender, Session, etc)
     */
    public static JMSQueueConnection getQueueConnection(String idResource) {
    	// The entry is found by idResource; a null result means the resource is not configured,
    	// and this is checked before the entry is used.
    	JEEResourceDTO jeeResourceDto = JEEXmlPropertiesConfiguration.getInstance().getJEEResource(idResource);
    	Context ctx = null;
    	QueueConnectionFactory qcf = null;
    	Queue destQueue = null;
    	QueueConnection queueConnection = null;
    	// The holder is created first and filled step by step; it only reaches the caller once the
    	// connection, session and sender are all set.
    	JMSQueueConnection jmsConnection = new JMSQueueConnection();
    	QueueSender queueSender = null;
    	QueueSession queueSession = null;
    	String nameQCF = null;
    	String nameQueue = null;
    	Integer acknowledge = null;
    	
    	if(jeeResourceDto==null) {
    		log.error("<<JMSConnectionFactory>>no se encontro para el recurso:"+idResource+" en el archivo jee-config.xml");
    		throw new SystemException("<<JMSConnectionFactory>>no se encontro para el recurso:"+idResource+" en el archivo jee-config.xml");
    	}
    	
    	// The local or remote choice comes from the entry itself; for a remote entry, its URL,
    	// user, password and factory class are passed unchanged to the context factory.
    	if (jeeResourceDto.isLocalConnection()) {
    		log.debug("<<JMSConnectionFactory>> Se solicita localizacion del recurso JMS: "+idResource+" de forma local");
    		ctx = JNDIContextFactory.getLocalContext();
    	}
    	else {
    		log.debug("<<JMSConnectionFactory>> Se solicita localizacion del recurso JMS: "+idResource+" de forma remota");
    		ctx = JNDIContextFactory.getRemoteContext(jeeResourceDto.getContextUrl(), jeeResourceDto.getContextUser(), jeeResourceDto.getContextPassword(), jeeResourceDto.getContextFactoryClass());
    	}
    	
    	// The type check runs after the context has been obtained, so a topic-typed entry still
    	// opens a context before being rejected here, and without a log entry.
    	if(!jeeResourceDto.getResourceType().equals(JNDIResourceType.queue)) {
    		throw new SystemException("<<JMSConnectionFactory>> No se encontro la configuracion de tipo <<queue>> para el recurso: "+idResource);
    	}
    	
    	// Both properties are required: "destination-name" is the JNDI name looked up as the
    	// Queue, and "jms-connection-factory" is the JNDI name looked up as the
    	// QueueConnectionFactory.
    	if(jeeResourceDto.getProperty("destination-name")==null) {
    		log.error("<<JMSConnectionFactory>>No se definio la propiedad JMS \"destination-name\" para el recurso: "+idResource);
    		throw new SystemException("<<JMSConnectionFactory>>No se definio la propiedad JMS \"destination-name\" para el recurso: "+idResource);
    	}
    	
    	if(jeeResourceDto.getProperty("jms-connection-factory")==null) {
    		log.error("<<JMSConnectionFactory>>No se definio la propiedad JMS \"jms-connection-factory\" para el recurso: "+idResource+" en el archivo jee-config.xml");
    		throw new SystemException("<<JMSConnectionFactory>>No se definio la propiedad JMS \"jms-connection-factory\" para el recurso: "+idResource+" en el archivo jee-config.xml");
    	}
    	
    	nameQCF = jeeResourceDto.getProperty("jms-connection-factory");
    	
    	try {
    		// Only a NamingException is translated here; the cast assumes the name is bound to a
    		// QueueConnectionFactory, and any other failure propagates unchanged.
    		qcf = (QueueConnectionFactory) ctx.lookup(nameQCF);
    	}catch (NamingException ex) {
			log.error("<<JMSConnectionFactory>> NamingException al intentar obtener QueueConnectionFactory: "+nameQCF+" en: "+jeeResourceDto.getContextUrl(),ex);
			throw new SystemException("<<JMSConnectionFactory>> NamingException al intentar obtener QueueConnectionFactory: "+nameQCF+" en: "+jeeResourceDto.getContextUrl(),ex);
		}    	
    	
    	nameQueue = jeeResourceDto.getProperty("destination-name");
		try {
			// The context is closed once both lookups succeed, because only the factory and queue
			// objects are used afterwards.
			destQueue = (Queue)ctx.lookup(nameQueue);
			ctx.close();
			// createQueueConnection() without arguments uses the factory's default user identity;
			// the JNDI credentials from the entry are not passed to JMS.
			queueConnection = qcf.createQueueConnection();
			jmsConnection.setQueueConnection(queueConnection);
		} catch (NamingException ex) {
			log.error("<<JMSConnectionFactory>> NamingException al intentar obtener el recurso Queue: "+nameQueue+" en: "+jeeResourceDto.getContextUrl(),ex);
			throw new SystemException("<<JMSConnectionFactory>> NamingException al intentar obtener el recurso Queue: "+nameQueue+" en: "+jeeResourceDto.getContextUrl(),ex);
		} catch (JMSException ex) {
			log.error("<<JMSConnectionFactory>> JMSException al intentar obtener el recurso Queue: "+nameQueue+" en: "+jeeResourceDto.getContextUrl(),ex);
			throw new SystemException("<<JMSConnectionFactory>> JMSException al intentar obtener el recurso Queue: "+nameQueue+" en: "+jeeResourceDto.getContextUrl(),ex);
		}
		
		// The optional "acknowledge" property is parsed as a decimal int, so "2" gives acknowledge
		// = 2 (Session.CLIENT_ACKNOWLEDGE in JMS), while "auto" throws NumberFormatException and
		// is reported as a configuration error.
		try {
			if (jeeResourceDto.getProperty("acknowledge") != null) 
				acknowledge = Integer.valueOf(jeeResourceDto.getProperty("acknowledge"));
		}catch(NumberFormatException e) {			
			log.error("<<JMSConnectionFactory>> La propiedad acknowledge en el jee-config.xml para el recurso: "+idResource+" debe tener un valor numerico valido ",e);
			throw new SystemException("<<JMSConnectionFactory>> La propiedad acknowledge en el jee-config.xml para el recurso: "+idResource+" debe tener un valor numerico valido ",e);
		}
	
        try {
        	// Sessions are always non-transacted; with no acknowledge property, AUTO_ACKNOWLEDGE
        	// is used, otherwise the parsed number is passed as the mode unchecked, so an invalid
        	// mode fails inside createQueueSession and is handled by the catch below.
        	if (acknowledge == null) 
				queueSession = queueConnection.createQueueSession(false, QueueSession.AUTO_ACKNOWLEDGE);
        	else
        		queueSession = queueConnection.createQueueSession(false, acknowledge.intValue());
        	// The session is stored before the sender is created. A caller that needs to close it
        	// gets the connection, the session and the sender from the same JMSQueueConnection.
        	jmsConnection.setQueueSession(queueSession);
			// The sender is bound to the queue looked up earlier, so its send(Message) calls need
			// no destination argument.
			queueSender = queueSession.createSender(destQueue);
			jmsConnection.setQueueSender(queueSender);
			return jmsConnection;
		} catch (Exception ex) {
			log.error("<<JMSConnectionFactory>> Excepcion al intentar conectarse al recurso (ConnectionFactory): "+nameQCF+", (QUEUE):"+nameQueue,ex);
			throw new SystemException("<<JMSConnectionFactory>> Excepcion al intentar conectarse al recurso (ConnectionFactory): "+nameQCF+", (QUEUE):"+nameQueue,ex);
		}
    }
    
    
    
    
    /**
     * Obtiene una conexion a un servidor JMS a traves de la configuracion
     * establecida en <b><i>jee-config.xml</b></i>
     * 
     * @param idResource Recurso al cual se desea conectar
     * @return JMSConnection Objeto con las propiedades propias de una conexion a un JMS (Publisher, Session, etc)
     */
    public static JMSTopicConnection getTopicConnection(String idResource) {
    	// Same sequence as getQueueConnection, except that the entry must be typed topic and the
    	// holder receives a TopicConnection, TopicSession and TopicPublisher.
    	JEEResourceDTO jeeResourceDto = JEEXmlPropertiesConfiguration.getInstance().getJEEResource(idResource);
    	Context ctx = null;
    	TopicConnectionFactory tcf = null;
    	Topic destTopic = null;
    	TopicConnection topicConnection = null;
    	JMSTopicConnection jmsConnection = new JMSTopicConnection();
    	TopicPublisher topicPublisher = null;
    	TopicSession topicSession = null;
    	String nameTCF = null;
    	String nameTopic = null;
    	Integer acknowledge = null;
    	
    	if(jeeResourceDto==null) {
    		log.error("<<JMSConnectionFactory>>no se encontro para el recurso:"+idResource+" en el archivo jee-config.xml");
    		throw new SystemException("<<JMSConnectionFactory>>no se encontro para el recurso:"+idResource+" en el archivo jee-config.xml");
    	}
    	
    	if (jeeResourceDto.isLocalConnection()) {
    		log.debug("<<JMSConnectionFactory>> Se solicita localizacion del recurso JMS: "+idResource+" de forma local");
    		ctx = JNDIContextFactory.getLocalContext();
    	}
    	else {
    		log.debug("<<JMSConnectionFactory>> Se solicita localizacion del recurso JMS: "+idResource+" de forma remota");
    		ctx = JNDIContextFactory.getRemoteContext(jeeResourceDto.getContextUrl(), jeeResourceDto.getContextUser(), jeeResourceDto.getContextPassword(), jeeResourceDto.getContextFactoryClass());
    	}
    	
    	// Only entries typed topic pass; as in the queue path, the context already exists at this
    	// point and the rejection is not logged.
    	if(!jeeResourceDto.getResourceType().equals(JNDIResourceType.topic)) {
    		throw new SystemException("<<JMSConnectionFactory>> No se encontro la configuracion de tipo <<topic>> para el recurso: "+idResource);
    	}
    	
    	if(jeeResourceDto.getProperty("destination-name")==null) {
    		log.error("<<JMSConnectionFactory>>No se definio la propiedad JMS \"destination-name\" para el recurso: "+idResource);
    		throw new SystemException("<<JMSConnectionFactory>>No se definio la propiedad JMS \"destination-name\" para el recurso: "+idResource);
    	}
    	
    	if(jeeResourceDto.getProperty("jms-connection-factory")==null) {
    		log.error("<<JMSConnectionFactory>>No se definio la propiedad JMS \"jms-connection-factory\" para el recurso: "+idResource+" en el archivo jee-config.xml");
    		throw new SystemException("<<JMSConnectionFactory>>No se definio la propiedad JMS \"jms-connection-factory\" para el recurso: "+idResource+" en el archivo jee-config.xml");
    	}
    	
    	nameTCF = jeeResourceDto.getProperty("jms-connection-factory");
    	
    	try {
    		// As for queues, only NamingException is translated; the cast assumes the bound object
    		// is a TopicConnectionFactory.
    		tcf = (TopicConnectionFactory) ctx.lookup(nameTCF);
    	}catch (NamingException ex) {
			log.error("<<JMSConnectionFactory>> NamingException al intentar obtener TopicConnectionFactory: "+nameTCF+" en: "+jeeResourceDto.getContextUrl(),ex);
			throw new SystemException("<<JMSConnectionFactory>> NamingException al intentar obtener TopicConnectionFactory: "+nameTCF+" en: "+jeeResourceDto.getContextUrl(),ex);
		}    
    	nameTopic = jeeResourceDto.getProperty("destination-name");
		try {
			// The context is closed after both lookups succeed and is not used again; the
			// connection is then created with the factory's default identity.
			destTopic = (Topic)ctx.lookup(nameTopic);
			ctx.close();
			topicConnection = tcf.createTopicConnection();
			jmsConnection.setTopicConnection(topicConnection);
		} catch (NamingException ex) {
			log.error("<<JMSConnectionFactory>> NamingException al intentar obtener el recurso Topic: "+nameTopic+" en: "+jeeResourceDto.getContextUrl(),ex);
			throw new SystemException("<<JMSConnectionFactory>> NamingException al intentar obtener el recurso Topic: "+nameTopic+" en: "+jeeResourceDto.getContextUrl(),ex);
		} catch (JMSException ex) {
			log.error("<<JMSConnectionFactory>> JMSException al intentar obtener el recurso Topic: "+nameTopic+" en: "+jeeResourceDto.getContextUrl(),ex);
			throw new SystemException("<<JMSConnectionFactory>> JMSException al intentar obtener el recurso Topic: "+nameTopic+" en: "+jeeResourceDto.getContextUrl(),ex);
		}
		
		// The same parsing rule as for queues applies: "1" yields acknowledge = 1, and a
		// non-numeric value is rejected as a configuration error.
		try {
			if (jeeResourceDto.getProperty("acknowledge") != null) 
				acknowledge = Integer.valueOf(jeeResourceDto.getProperty("acknowledge"));
		}catch(NumberFormatException e) {			
			log.error("<<JMSConnectionFactory>> La propiedad acknowledge en el jee-config.xml para el recurso: "+idResource+" debe tener un valor numerico valido ",e);
			throw new SystemException("<<JMSConnectionFactory>> La propiedad acknowledge en el jee-config.xml para el recurso: "+idResource+" debe tener un valor numerico valido ",e);
		}
        try {
        	// QueueSession.AUTO_ACKNOWLEDGE is the constant inherited from javax.jms.Session, so
        	// it is the same value a TopicSession accepts; the session is non-transacted either
        	// way.
        	if (acknowledge == null) 
				topicSession = topicConnection.createTopicSession(false, QueueSession.AUTO_ACKNOWLEDGE);
        	else
        		topicSession = topicConnection.createTopicSession(false, acknowledge.intValue());
        	// As in the queue path, the session is stored before the publisher is created, and the
        	// holder is returned only once the publisher is set as well.
        	jmsConnection.setTopicSession(topicSession);
			topicPublisher = topicSession.createPublisher(destTopic);
			jmsConnection.setTopicPublisher(topicPublisher);
			return jmsConnection;
		} catch (Exception ex) {
			log.error("<<JMSConnectionFactory>> Excepcion al intentar conectarse al recurso (ConnectionFactory): "+nameTCF+", (TOPIC):"+nameTopic,ex);
			throw new SystemException("<<JMSConnectionFactory>> Excepcion al intentar conectarse al recurso (ConnectionFactory): "+nameTCF+", (TOPIC):"+nameTopic,ex);
		}
    }
}
