// Stand-in: JNDI del servidor de aplicaciones. InitialContextFactory en memoria (jndi.properties la
// nombra); todas las InitialContext de la JVM comparten un solo mapa nombre -> objeto.
package standin.jndi;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;

public class ContextoMemoriaFactory implements InitialContextFactory {

	public Context getInitialContext(Hashtable<?, ?> environment) {
		// The environment is stored but never consulted; every context reads and writes the same
		// map.
		return new ContextoMemoria(environment);
	}
}
