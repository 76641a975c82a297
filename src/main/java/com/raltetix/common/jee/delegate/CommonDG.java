/*
 * Obtains one JNDI naming context in the constructor and hands it to subclasses through
 * getContext. The configuration chooses between the default local InitialContext and a remote
 * context that JNDIContextFactory builds from URL, user, password and factory properties.
 * Subclasses also get EJB lookup names built from the same configuration.
 */
package com.raltetix.common.jee.delegate;

import com.raltetix.common.jee.configuration.JEEPropertiesConfiguration;
import com.raltetix.common.jee.jndi.JNDIContextFactory;
import com.raltetix.exception.SystemException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class CommonDG {
	private Context ctx = null;
	
	public CommonDG() {
		try {
			JEEPropertiesConfiguration cfg = JEEPropertiesConfiguration.getInstance();
			// Only the value "n", in any case, selects the local context; any other value goes
			// remote.
			if(cfg.getValorPropiedad("contexto.ejb.remoto").equalsIgnoreCase("n")){
				this.ctx = new InitialContext();
			}else{
				this.ctx = JNDIContextFactory.getRemoteContext(cfg.getValorPropiedad("app.server.context.url"), cfg.getValorPropiedad("encrypted.app.server.context.user"), 
						cfg.getValorPropiedad("encrypted.app.server.context.password"), cfg.getValorPropiedad("app.server.context.factory"));
			}
		} catch (NamingException ne) {
			throw new SystemException("Error al obtener contexto: ", ne);
		}
	}
	
	protected Context getContext(){
		return ctx;
	}
	
	protected String getBeanLookupString30(final String className){		
		final String jndiName = JEEPropertiesConfiguration.getInstance().getValorPropiedad(className);
		if(jndiName == null){
			throw new SystemException("Nombre JNDI de EJB " + className +" no fue encontrado en archivo de configuración JEE");
		}	
		// The configured name comes first and the key after the "#": value "ejb/Pago" for key
		// "PagoRemote" yields "ejb/Pago#PagoRemote".
		final StringBuilder sb = new StringBuilder(jndiName).append("#").append(className);
		return sb.toString();
	}
	
	
	
	
}
