// Stand-in: transacciones manejadas por el contenedor EJB (JTA del servidor de aplicaciones).
// Una transaccion por llamada a un bean o a un MDB: conexion nueva del DataSource, sin autocommit,
// ligada al hilo (DataSourceStandIn.vincularConexion) para que ConnectionFactory la entregue;
// commit al volver; rollback si la excepcion es no chequeada o su clase (o una superclase) lleva
// @javax.ejb.ApplicationException(rollback = true). Una llamada anidada en el mismo hilo se une a
// la transaccion en curso, salvo que el metodo del bean lleve @TransactionAttribute(REQUIRES_NEW):
// esa suspende la del hilo, corre en una nueva (conexion propia, commit o rollback al volver) y
// luego la reanuda. Un MDB recibe su mensaje cuando termino la transaccion que lo envio.
package standin.tx;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.sql.DataSource;

import org.apache.log4j.Logger;

import standin.db.DataSourceStandIn;

public class ContenedorTransaccional {

	private static final Logger logger = Logger.getLogger(ContenedorTransaccional.class.getName());

	private static final ThreadLocal<Connection> TRANSACCION = new ThreadLocal<Connection>();

	/** Inicio (ms) de cada transaccion abierta. */
	private static final Map<Connection, Long> ABIERTAS = new ConcurrentHashMap<Connection, Long>();

	private static volatile DataSource dataSource;

	/** El DataSource del que salen las conexiones de las transacciones. */
	public static void configurar(DataSource ds) {
		dataSource = ds;
	}

	/** Proxy de la interfaz svc que llama al bean en una transaccion de contenedor. */
	public static Object crearProxy(final Object bean, Class<?> svc) {
		return Proxy.newProxyInstance(svc.getClassLoader(), new Class<?>[] { svc }, new InvocationHandler() {
			public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
				if (method.getDeclaringClass() == Object.class) {
					return method.invoke(bean, args);
				}
				Callable<Object> llamada = new Callable<Object>() {
					public Object call() throws Exception {
						try {
							return method.invoke(bean, args);
						} catch (InvocationTargetException e) {
							throw new Envoltura(e.getCause());
						}
					}
				};
				// Only a @TransactionAttribute on the bean method is read. Unlike EJB, one on the
				// bean class is ignored, and any value other than REQUIRES_NEW runs as REQUIRED.
				TransactionAttribute atributo = bean.getClass().getMethod(method.getName(), method.getParameterTypes())
						.getAnnotation(TransactionAttribute.class);
				if (atributo != null && atributo.value() == TransactionAttributeType.REQUIRES_NEW) {
					return ejecutarEnNueva(llamada);
				}
				return ejecutar(llamada);
			}
		});
	}

	/** Ejecuta la tarea en la transaccion del hilo o, si no hay, en una nueva. */
	public static Object ejecutar(Callable<Object> tarea) throws Throwable {
		if (TRANSACCION.get() != null) {
			return llamar(tarea);
		}
		return ejecutarEnNueva(tarea);
	}

	/** Suspende la transaccion del hilo (si hay), ejecuta la tarea en una nueva y reanuda la suspendida. */
	private static Object ejecutarEnNueva(Callable<Object> tarea) throws Throwable {
		Connection suspendida = TRANSACCION.get();
		DataSourceStandIn.desvincularConexion();
		Connection conexion = dataSource.getConnection();
		conexion.setAutoCommit(false);
		ABIERTAS.put(conexion, System.currentTimeMillis());
		TRANSACCION.set(conexion);
		DataSourceStandIn.vincularConexion(conexion);
		try {
			Object resultado;
			try {
				resultado = llamar(tarea);
			} catch (Throwable t) {
				if (debeDeshacer(t)) {
					deshacer(conexion);
				} else {
					conexion.commit();
				}
				// The bean's exception reaches the caller unchanged, whereas an EJB container
				// wraps system exceptions (in EJBException for a local client).
				throw t;
			}
			conexion.commit();
			return resultado;
		} finally {
			ABIERTAS.remove(conexion);
			conexion.close();
			if (suspendida == null) {
				DataSourceStandIn.desvincularConexion();
				TRANSACCION.remove();
			} else {
				DataSourceStandIn.vincularConexion(suspendida);
				TRANSACCION.set(suspendida);
			}
		}
	}

	/**
	 * El servidor enlistaba el envio JMS en la transaccion (XA): un mensaje llegaba a su MDB cuando la
	 * transaccion que lo envio ya habia terminado. Espera a que terminen las abiertas antes del envio.
	 */
	public static void esperarTransaccionesAnteriores(long envio) throws InterruptedException {
		while (ABIERTAS.values().stream().anyMatch(inicio -> inicio <= envio)) {
			Thread.sleep(10);
		}
	}

	private static Object llamar(Callable<Object> tarea) throws Throwable {
		try {
			return tarea.call();
		} catch (Envoltura e) {
			throw e.getCause();
		}
	}

	static boolean debeDeshacer(Throwable t) {
		for (Class<?> c = t.getClass(); c != null; c = c.getSuperclass()) {
			javax.ejb.ApplicationException anotacion = c.getAnnotation(javax.ejb.ApplicationException.class);
			if (anotacion != null) {
				return anotacion.rollback();
			}
		}
		return t instanceof RuntimeException || t instanceof Error;
	}

	private static void deshacer(Connection conexion) {
		try {
			conexion.rollback();
		} catch (SQLException e) {
			logger.error("No fue posible deshacer la transaccion", e);
		}
	}

	/** Lleva la excepcion del bean, tal cual, a traves de Callable.call. */
	private static class Envoltura extends Exception {
		private static final long serialVersionUID = 1L;

		Envoltura(Throwable causa) {
			super(causa);
		}
	}
}
