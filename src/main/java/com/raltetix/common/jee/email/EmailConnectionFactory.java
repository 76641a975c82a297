/*
 * Builds an EmailConnection for an id defined in the email XML configuration. Each call wraps the
 * settings looked up for that id in a new connection object, and an unknown id is logged and
 * turned into an unchecked SystemException.
 */
package com.raltetix.common.jee.email;

import com.raltetix.common.jee.configuration.EmailXmlPropertiesConfiguration;
import com.raltetix.common.jee.jms.JMSConnectionFactory;
import com.raltetix.common.jee.model.EmailVO;
import com.raltetix.exception.SystemException;

import org.apache.log4j.Logger;

public class EmailConnectionFactory {
	private static final Logger log = Logger.getLogger(JMSConnectionFactory.class.getName());

	
	public static EmailConnection getEmailConnection(String idEmailConnection){
		EmailVO emailVo = EmailXmlPropertiesConfiguration.getInstance().getEmail(idEmailConnection);
		// An id with no entry fails here, so a null connection is never returned.
		if (emailVo == null) {
			log.error("<<EmailConnectionFactory>> no se encontro para el id:"+ idEmailConnection + " en el archivo email-config.xml");
			throw new SystemException("<<JMSConnectionFaEmailConnectionFactoryctory>>no se encontro para el id:"+ idEmailConnection + " en el archivo email-config.xml");
		}
		return new EmailConnection(emailVo);
	}

}
