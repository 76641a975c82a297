// Stand-in: JNDI del servidor de aplicaciones. Contexto plano en memoria: los nombres (p. ej.
// "java:comp/env/tm/...", "jdbc/NSOIDataSource", "XBean#com...XSvc") son cadenas en un solo mapa
// compartido por la JVM; close() no borra nada.
package standin.jndi;

import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.Binding;

/**
 * Keeps every bound object in one static map keyed by the full name string, so all instances share
 * their bindings and only the environment table belongs to each instance.
 */
public class ContextoMemoria implements Context {

	private static final Map<String, Object> OBJETOS = new ConcurrentHashMap<String, Object>();

	private final Hashtable<Object, Object> entorno = new Hashtable<Object, Object>();

	public ContextoMemoria(Hashtable<?, ?> environment) {
		if (environment != null) {
			entorno.putAll(environment);
		}
	}

	public Object lookup(String name) throws NamingException {
		if (name == null || name.isEmpty()) {
			return this;
		}
		// Names are opaque keys with no hierarchy. list, listBindings and createSubcontext throw
		// OperationNotSupportedException, and looking up a prefix such as java:comp/env fails with
		// NameNotFoundException unless that exact string was bound.
		Object objeto = OBJETOS.get(name);
		if (objeto == null) {
			throw new NameNotFoundException(name);
		}
		return objeto;
	}

	public void bind(String name, Object obj) throws NamingException {
		if (OBJETOS.putIfAbsent(name, obj) != null) {
			throw new NameAlreadyBoundException(name);
		}
	}

	public void rebind(String name, Object obj) throws NamingException {
		OBJETOS.put(name, obj);
	}

	public void unbind(String name) throws NamingException {
		OBJETOS.remove(name);
	}

	public void rename(String oldName, String newName) throws NamingException {
		Object objeto = lookup(oldName);
		bind(newName, objeto);
		OBJETOS.remove(oldName);
	}

	public Object lookup(Name name) throws NamingException {
		return lookup(name.toString());
	}

	public void bind(Name name, Object obj) throws NamingException {
		bind(name.toString(), obj);
	}

	public void rebind(Name name, Object obj) throws NamingException {
		rebind(name.toString(), obj);
	}

	public void unbind(Name name) throws NamingException {
		unbind(name.toString());
	}

	public void rename(Name oldName, Name newName) throws NamingException {
		rename(oldName.toString(), newName.toString());
	}

	public Object lookupLink(String name) throws NamingException {
		return lookup(name);
	}

	public Object lookupLink(Name name) throws NamingException {
		return lookup(name);
	}

	public NamingEnumeration<NameClassPair> list(String name) throws NamingException {
		throw new OperationNotSupportedException("list");
	}

	public NamingEnumeration<NameClassPair> list(Name name) throws NamingException {
		throw new OperationNotSupportedException("list");
	}

	public NamingEnumeration<Binding> listBindings(String name) throws NamingException {
		throw new OperationNotSupportedException("listBindings");
	}

	public NamingEnumeration<Binding> listBindings(Name name) throws NamingException {
		throw new OperationNotSupportedException("listBindings");
	}

	public void destroySubcontext(String name) throws NamingException {
		throw new OperationNotSupportedException("destroySubcontext");
	}

	public void destroySubcontext(Name name) throws NamingException {
		throw new OperationNotSupportedException("destroySubcontext");
	}

	public Context createSubcontext(String name) throws NamingException {
		throw new OperationNotSupportedException("createSubcontext");
	}

	public Context createSubcontext(Name name) throws NamingException {
		throw new OperationNotSupportedException("createSubcontext");
	}

	public NameParser getNameParser(String name) throws NamingException {
		return new NameParser() {
			public Name parse(String nombre) throws NamingException {
				return new CompositeName(nombre);
			}
		};
	}

	public NameParser getNameParser(Name name) throws NamingException {
		return getNameParser(name.toString());
	}

	public String composeName(String name, String prefix) throws NamingException {
		return prefix == null || prefix.isEmpty() ? name : prefix + "/" + name;
	}

	public Name composeName(Name name, Name prefix) throws NamingException {
		return new CompositeName(composeName(name.toString(), prefix.toString()));
	}

	public Object addToEnvironment(String propName, Object propVal) throws NamingException {
		return entorno.put(propName, propVal);
	}

	public Object removeFromEnvironment(String propName) throws NamingException {
		return entorno.remove(propName);
	}

	public Hashtable<?, ?> getEnvironment() throws NamingException {
		return (Hashtable<?, ?>) entorno.clone();
	}

	public void close() throws NamingException {
		// El mapa es de la JVM; cerrar un contexto no lo toca.
	}

	/**
	 * Always the empty string, since this context has no namespace hierarchy.
	 */
	public String getNameInNamespace() throws NamingException {
		return "";
	}
}
