/*
 * Looks up session beans described in the XML JEE configuration. getBeanLookup fetches the
 * resource entry for a reference id, checks that it is a session bean with a "jndi-remote-name"
 * property, and asks getContext for a local or remote context based on that entry. It then looks
 * up "remoteName#refId" in that context. Each call builds its own context, and no state is kept
 * between calls besides the logger.
 */
package com.raltetix.common.jee.delegate;

import com.raltetix.common.jee.configuration.JEEXmlPropertiesConfiguration;
import com.raltetix.common.jee.jndi.JNDIContextFactory;
import com.raltetix.common.jee.model.JEEResourceDTO;
import com.raltetix.common.jee.type.JNDIResourceType;
import com.raltetix.exception.SystemException;

import javax.naming.Context;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

public class CommonDGExt {
	
	private static final Logger log = Logger.getLogger(CommonDGExt.class.getName()); 
	
	/**
	 * Each call creates a fresh context from the resource's own settings: the factory's local
	 * context when isLocalConnection is true, otherwise a remote one from the DTO's URL, user,
	 * password and factory class. A NamingException is logged and rethrown as an unchecked
	 * SystemException, so the method never returns null.
	 */
	private Context getContext(JEEResourceDTO jeeResourceDto){
		Context ctx =  null;
		if(jeeResourceDto.isLocalConnection()){
			log.debug("<<CommonDGExt>> se va a localizar de forma local el recurso: " + jeeResourceDto.getResourceId());
			try {
				ctx = JNDIContextFactory.getLocalContext();
			} catch (NamingException ne) {
				log.error("<<CommonDGExt>>Error al obtener contexto local para el recurso :" + jeeResourceDto.getResourceId(), ne);
				throw new SystemException("<<CommonDGExt>>Error al obtener contexto local para el recurso :" + jeeResourceDto.getResourceId(), ne);
			}
		}else{
			try {
				log.debug("<<CommonDGExt>> se va a localizar de forma remota el recurso: " + jeeResourceDto.getResourceId());
				ctx = JNDIContextFactory.getRemoteContext(jeeResourceDto.getContextUrl()
								, jeeResourceDto.getContextUser()
								, jeeResourceDto.getContextPassword()
								, jeeResourceDto.getContextFactoryClass()
								);
			} catch (NamingException ne) {
				log.error("<<CommonDGExt>>Error al obtener contexto remoto para el recurso :" + jeeResourceDto.getResourceId(), ne);
				throw new SystemException("<<CommonDGExt>>Error al obtener contexto remoto para el recurso :" + jeeResourceDto.getResourceId(), ne);
			}
		}
		return ctx;
	}
	
	protected Object getBeanLookup(final String refId){
		JEEResourceDTO resource = JEEXmlPropertiesConfiguration.getInstance().getJEEResource(refId);
		Context ctx = null;
		StringBuilder beanLookupName = null;
		String remoteName = null;
		
		if(refId == null){
			throw new SystemException("<<CommonDGExt>>Nombre JNDI de EJB " + refId +" no fue encontrado en archivo de configuracion JEE: jee-config.xml");
		}				
		if(resource == null){
			throw new SystemException("<<CommonDGExt>> No se encontro configuracion para el bean: " + refId + " en el archivo jee-config.xml");
		}
		// Entries of any other JNDIResourceType are rejected here, before a context is opened.
		if(!resource.getResourceType().equals(JNDIResourceType.session_bean)){
			log.error("<<CommonDGExt>> No se encontro la configuracion de tipo <<session_bean>> para el recurso: " + refId);
			throw new SystemException("<<CommonDGExt>> No se encontro la configuracion de tipo <<session_bean>> para el recurso: " + refId);
		}
		ctx = getContext(resource);
		remoteName = resource.getProperty("jndi-remote-name");
		if(remoteName == null){
			log.error("<<CommonDGExt>> configuro la propiedad <<jndi-remote-name>> para el recurso: " + refId);
			throw new SystemException("<<CommonDGExt>> configuro la propiedad <<jndi-remote-name>> para el recurso: " + refId);
		}
		// With remote name "ejb/Cuenta" and refId "CuentaBean", the lookup string is
		// "ejb/Cuenta#CuentaBean".
		beanLookupName = new StringBuilder(remoteName).append("#").append(refId);
		try {
			// The looked-up object is returned as is; callers cast it to the bean interface they
			// expect.
			return ctx.lookup(beanLookupName.toString());
		} catch (NamingException ne) {
			throw new SystemException("<<CommonDGExt>>No es posible localizar el recurso: " + new StringBuilder(remoteName).append("#").append(refId), ne);
		}
		
	}
}
