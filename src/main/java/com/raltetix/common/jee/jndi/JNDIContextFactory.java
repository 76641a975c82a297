package com.raltetix.common.jee.jndi;

import com.raltetix.common.jee.model.JNDIInformationDTO;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Builds JNDI contexts for local or remote lookup. Callers own the returned Context and must close
 * it.
 */
public class JNDIContextFactory {

    /**
     * Obtiene un objeto {@link Context} local para la JVM
     */
    public static Context getLocalContext() throws NamingException {
        // With no environment, InitialContext uses jndi.properties and system properties, which
        // inside a container usually means the server's own naming.
        return new InitialContext();
    }
    
    /**
     * Obtiene un objeto Context para interactuar con un servidor JNDI externo
     */
    public static Context getRemoteContext(String url, String user, String password, String factory) throws NamingException {
    	// All four entries are required. Properties.put throws NullPointerException if any
    	// argument is null.
    	Properties env = new Properties();
        env.put(Context.INITIAL_CONTEXT_FACTORY, factory);
        env.put(Context.PROVIDER_URL, url);
        env.put(Context.SECURITY_PRINCIPAL, user);
        env.put(Context.SECURITY_CREDENTIALS, password);
        return new InitialContext(env);
    }
    
    /**
     * Obtiene un objeto Context para interactuar con un servidor JNDI externo
     */
    public static Context getRemoteContext(JNDIInformationDTO jndiInformationDTO) throws NamingException {
    	// A convenience overload that only unpacks the DTO into the four-argument form.
    	return getRemoteContext(jndiInformationDTO.getUrl(), jndiInformationDTO.getUsername(), jndiInformationDTO.getPassword(), jndiInformationDTO.getFactory());
    }
    
    public static void main(String[] args) throws Exception{
		Context fac = getRemoteContext("t3://localhost:7001", "weblogic", "weblogic", "weblogic.jndi.WLInitialContextFactory");
		fac.close();
	}
}
