/*
 * Checks user credentials against an LDAP directory and looks up entries by an account attribute,
 * through JNDI. Both public methods build a JNDI environment from the ldap.host and ldap.context
 * properties, adding a simple bind when a principal is given. authenticate opens a context only to
 * test the bind, while consultarUsuariosPorCuenta keeps its context open for a search under
 * ldap.sufix and copies each match's attributes into a map. Naming errors are turned into
 * SystemException naming the host; only authenticate reports rejected credentials as
 * ApplicationException.
 */
package com.raltetix.common.jee.ldap;

import com.raltetix.common.jee.configuration.JEEPropertiesConfiguration;
import com.raltetix.common.jee.exceptions.JEEExceptionCodes;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.AuthenticationException;
import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchResult;

/**
 * Static helpers that read LDAP settings from JEEPropertiesConfiguration on every call and open a
 * JNDI directory context. Host and search settings are static fields rewritten per call, so
 * concurrent callers share and overwrite them.
 */
public class LdapAdapter {
	/**
	 * Provider URL read from ldap.host by each public method before it connects; every
	 * SystemException message reports this value.
	 */
	private static String ldapHost;
	private static String ldapContext;
	private static String ldapDN;
	private static String ldapCredentials;
	/**
	 * Attribute name matched against the account value in the search, read from ldap.userAcountId.
	 */
	private static String ldapUserAcountId;
	/**
	 * Search base read from ldap.sufix; it is also appended to each result's relative name to read
	 * that entry.
	 */
	private static String ldapSufix;
	private static DirContext context;
	
	/**
	 * Opening the InitialDirContext is the authentication check itself: a bind failure surfaces as
	 * a NamingException subtype. The context is not kept; it is closed right after the bind.
	 */
	private static void createContext(String user, String password) throws NamingException {
		// ldap.context goes under INITIAL_CONTEXT_FACTORY, so it must hold a JNDI context factory
		// class name, not a directory base.
		ldapHost = JEEPropertiesConfiguration.getInstance().getValorPropiedad("ldap.host");
		ldapContext = JEEPropertiesConfiguration.getInstance().getValorPropiedad("ldap.context");
		Properties properties = new Properties();

		properties.put(Context.INITIAL_CONTEXT_FACTORY, ldapContext);
		properties.put(Context.PROVIDER_URL, ldapHost);
		// With no principal, no security properties are set and the context opens without
		// credentials; authenticate always reaches here with a non-empty user.
		if (user != null && !user.equals("")) {
			properties.put(Context.SECURITY_AUTHENTICATION, "simple");
			properties.put(Context.SECURITY_PRINCIPAL, user);
			// security_credentials can be empty, but not null
			properties.put(Context.SECURITY_CREDENTIALS, (password == null) ? "" : password);
		}
		// A refused bind throws from the constructor, so nothing is left open; on success the
		// context is closed at once.
		new InitialDirContext(properties).close();

	}

	/**
	 * Has no false result: it returns true when the bind succeeds and throws on every failure.
	 */
	public static boolean authenticate(String user, String password) throws ApplicationException {

		// Blank input is rejected before any network call; under LDAP a simple bind with a name
		// and an empty password may be accepted as an unauthenticated bind and would report
		// success.
		if (user == null || user.equals("") || password == null || password.equals("")) {
			throw new ApplicationException(JEEExceptionCodes.LDAP_USUARIO_CONTRASENA_INVALIDO);
		}
		try {
			createContext(user, password);
			return true;

		} catch (CommunicationException e) {
			// An unreachable server is reported as a system failure, not as bad credentials.
			throw new SystemException("No se puede establecer comunicacion con el ldap en el host: " + ldapHost,e);
		} catch (AuthenticationException e) {
			// The only case turned into ApplicationException, so callers can tell a failed login
			// from an infrastructure failure.
			throw new ApplicationException(JEEExceptionCodes.LDAP_USUARIO_CONTRASENA_INVALIDO);
		} catch (OperationNotSupportedException e) {
            throw new SystemException("No se puede establecer comunicacion con el ldap en el host: " + ldapHost,e);
		} catch (NamingException e) {
            // Caught last because the three exceptions above are its subclasses.
            throw new SystemException("No se puede establecer comunicacion con el ldap en el host: " + ldapHost,e);
		} 
	}
	
	/**
	 * The raw Collection holds one Hashtable of attribute ID to value per matching entry, and is
	 * empty when nothing matches.
	 */
	@SuppressWarnings("unchecked") 
    public static Collection consultarUsuariosPorCuenta(String cuenta, String user, String credential) throws ApplicationException {
		ArrayList<Hashtable<String,String>> lista = new ArrayList<Hashtable<String,String>>();
        //Carga parametros
        ldapHost = JEEPropertiesConfiguration.getInstance().getValorPropiedad("ldap.host");
        // These locals shadow the static fields of the same names, which this method leaves
        // unchanged; the caller's user and credential drive the bind.
        String ldapDN = user;
        ldapContext  = JEEPropertiesConfiguration.getInstance().getValorPropiedad("ldap.context");
        String ldapCredentials = credential;
        ldapUserAcountId = JEEPropertiesConfiguration.getInstance().getValorPropiedad("ldap.userAcountId");
        ldapSufix = JEEPropertiesConfiguration.getInstance().getValorPropiedad("ldap.sufix");
        
	    Properties properties = new Properties();

	    properties.put(Context.INITIAL_CONTEXT_FACTORY, ldapContext);
	    properties.put(Context.PROVIDER_URL, ldapHost);
		if (ldapDN != null && !ldapDN.equals("")) {
		    properties.put(Context.SECURITY_AUTHENTICATION, "simple");
		    properties.put(Context.SECURITY_PRINCIPAL, ldapDN);
            // security_credentials can be empty, but not null
            properties.put(Context.SECURITY_CREDENTIALS, (ldapCredentials == null) ? "" : ldapCredentials);
		}
		DirContext context;
		try{

		    // The opened context is kept in a local variable and used by the search below; it is
		    // closed when the search ends.
		    context = new InitialDirContext(properties);
		
		}catch (CommunicationException e) {
            throw new SystemException("No se puede establecer comunicacion con el ldap en el host: " + ldapHost,e);
        } catch (AuthenticationException e) {
            try {
				// The ApplicationException is caught at once and replaced, so here bad credentials
				// reach the caller as a SystemException built from the invalid-credentials code.
				throw new ApplicationException(JEEExceptionCodes.LDAP_USUARIO_CONTRASENA_INVALIDO);
			} catch (ApplicationException ex) {
				throw new SystemException(JEEExceptionCodes.LDAP_USUARIO_CONTRASENA_INVALIDO);
			}            
        } catch (OperationNotSupportedException e) {
            throw new SystemException("No se puede establecer comunicacion con el ldap en el host: " + ldapHost,e);
        } catch (NamingException e) {
            throw new SystemException("No se puede establecer comunicacion con el ldap en el host: " + ldapHost,e);
        }
        
        // Atributos usados como criterio de busqueda
        BasicAttributes filtro = new BasicAttributes(true); // Ignora mayusculas/minusculas
        // The true flag makes attribute identifiers case-insensitive; how values match is left to
        // the directory's matching rules.
        filtro.put(new BasicAttribute(ldapUserAcountId,cuenta));
        NamingEnumeration resultados = null;
        try{
            resultados=context.search(ldapSufix,filtro);
            String cn="";
            while (resultados.hasMore()) {
                SearchResult resultado = (SearchResult) resultados.nextElement();
                cn = resultado.getName();
                // The relative name is joined to the base: a result uid=a under base ou=b is read
                // as uid=a,ou=b, one extra round trip per entry.
                Attributes resp = context.getAttributes(cn + "," + ldapSufix);
                NamingEnumeration atributos = resp.getAll();
                Hashtable<String,String> usuario = new Hashtable<String,String>();
                while(atributos.hasMore()){
                    Attribute attr= (Attribute) atributos.next();
                    
                    // Each value of a multi-valued attribute is put under the same key, so only
                    // the last one returned remains.
                    NamingEnumeration valores = attr.getAll();
                    while (valores.hasMore()) {
                        usuario.put(attr.getID(), valores.next().toString());
                    }
                }
                lista.add(usuario);
            }
            // The finally block runs before this list reaches the caller, closing the connection
            // on success too.
            return lista;
            
        } catch (NamingException e) {
            throw new SystemException("No se puede establecer comunicacion con el ldap en el host: " + ldapHost,e);
        } finally {
            // Closing the enumeration is wrapped separately so the inner finally still closes the
            // context; errors from either close are swallowed.
            try {
                if (resultados != null) {
                    resultados.close();
                }
            } catch (NamingException e) {
                // ignorado
            } finally {
                try {
                    context.close();
                } catch (NamingException e) {
                    // ignorado
                }
            }
        }
	}	
}
