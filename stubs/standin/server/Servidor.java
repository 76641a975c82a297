// Stand-in: el servidor de aplicaciones (WebLogic) que alojaba este codigo. Arranca en la JVM, en el
// host de config/standin.properties y puertos efimeros: SMTP (GreenMail), LDAP (UnboundID en
// memoria), HTTP (JDK HttpServer: CRM Allus y refresco de caches), Coherence local y el broker
// ActiveMQ; prepara la configuracion en una carpeta de trabajo (ConfiguracionTrabajo); publica en el
// JNDI en memoria el DataSource, los TimerManager/WorkManager commonj y cada session bean (proxy
// con transaccion de contenedor); registra cada MDB en su cola; llama postStart de los listeners de
// arranque. main() arranca y espera.
package standin.server;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.raltetix.common.jee.configuration.JEEPropertiesConfiguration;
import com.raltetix.common.jee.configuration.JEEXmlPropertiesConfiguration;
import com.raltetix.common.jee.jndi.JNDIContextFactory;
import com.raltetix.common.jee.model.JEEResourceDTO;
import com.raltetix.common.jee.type.JNDIResourceType;
import com.raltetix.common.properties.ConfigFilesProperties;
import com.sun.net.httpserver.HttpServer;
import com.tangosol.net.CacheFactory;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.sdk.Attribute;
import com.unboundid.ldap.sdk.Entry;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSession;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.log4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import standin.commonj.TimerManagerStandIn;
import standin.commonj.WorkManagerStandIn;
import standin.db.DataSourceStandIn;
import standin.tx.ContenedorTransaccional;
import weblogic.application.ApplicationLifecycleListener;

/**
 * Starts, once per JVM, in-process replacements for the services a deployed application expects,
 * and publishes them where the application's configuration looks for them. arrancar keeps an order
 * that matters: SMTP, LDAP and HTTP bind ephemeral ports first, so their real ports can go to
 * ConfiguracionTrabajo before preparar() writes variables.properties. Only after that does it read
 * the configuration singletons for the driver, the DataSource JNDI name and the resource list.
 * Session beans are then bound as transactional proxies, and each MDB gets its own queue consumer.
 * The startup listeners run last, once everything they might look up is bound.
 */
public class Servidor {

	private static final Logger logger = Logger.getLogger(Servidor.class.getName());

	private static final String[] TIMER_MANAGERS = { "java:comp/env/tm/ValidacionEstadoUsuariosTimerManager",
			"java:comp/env/tm/AlmacenamientoMasivoPlanillasTimerManager", "java:comp/env/tm/RefrescoCachesTimerManager" };

	private static final String[] WORK_MANAGERS = { "java:comp/env/wm/ValidacionEstadoUsuariosWorkManager",
			"java:comp/env/wm/AlmacenamientoMasivoPlanillasWorkManager", "java:comp/env/wm/PlanillaArcCotizanteWorkManager" };

	private static boolean iniciado = false;
	private static String host;
	private static GreenMail correo;
	private static InMemoryDirectoryServer ldap;
	private static HttpServer http;
	private static BrokerService broker;
	private static File carpetaTrabajo;

	public static void main(String[] args) throws Exception {
		iniciar();
		logger.info("Servidor stand-in iniciado; esperando (Ctrl+C para terminar)");
		new CountDownLatch(1).await();
	}

	/** Arranca todo una sola vez por JVM; las llamadas siguientes no hacen nada. */
	public static synchronized void iniciar() {
		if (iniciado) {
			return;
		}
		try {
			arrancar();
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException("No fue posible iniciar el servidor stand-in", e);
		}
		iniciado = true;
	}

	/** Servidor SMTP: los correos que envia el programa se leen con getReceivedMessages(). */
	public static GreenMail getCorreo() {
		return correo;
	}

	/** Directorio LDAP en memoria (las pruebas agregan sus entradas). */
	public static InMemoryDirectoryServer getLdap() {
		return ldap;
	}

	/** URL base del HttpServer, p. ej. http://127.0.0.1:PUERTO (contextos /allus y /refrescoCache). */
	public static String getUrlHttp() {
		return "http://" + host + ":" + http.getAddress().getPort();
	}

	private static void arrancar() throws Exception {
		Properties standin = leerRecurso("config/standin.properties");
		host = standin.getProperty("host");

		correo = new GreenMail(new ServerSetup(0, host, ServerSetup.PROTOCOL_SMTP));
		correo.start();
		logger.info("SMTP en " + host + ":" + correo.getSmtp().getPort());

		// El sufijo es el de config/jee.properties (la copia que prepara ConfiguracionTrabajo es
		// igual); se lee antes porque el puerto debe ir en variables.properties.
		String sufijo = leerRecurso("config/jee.properties").getProperty("ldap.sufix");
		InMemoryDirectoryServerConfig configLdap = new InMemoryDirectoryServerConfig(sufijo);
		configLdap.setSchema(null);
		configLdap.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getByName(host), 0, null));
		ldap = new InMemoryDirectoryServer(configLdap);
		ldap.add(new Entry(sufijo, new Attribute("objectClass", "top", "domain")));
		ldap.startListening();
		logger.info("LDAP en " + host + ":" + ldap.getListenPort() + " base " + sufijo);

		http = HttpServer.create(new InetSocketAddress(host, 0), 0);
		http.createContext("/allus", new ManejadorAllus());
		http.createContext("/refrescoCache", new ManejadorRefrescoCache());
		http.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread hilo = new Thread(r, "http-standin");
			hilo.setDaemon(true);
			return hilo;
		}));
		http.start();
		logger.info("HTTP en " + getUrlHttp());

		System.setProperty("coherence.cacheconfig", "coherence-cache-config.xml");
		System.setProperty("coherence.localhost", host);
		System.setProperty("coherence.wka", host);
		System.setProperty("coherence.ttl", "0");
		System.setProperty("coherence.cluster", "nsoi-standin");
		CacheFactory.getCache("standin.arranque");

		broker = new BrokerService();
		broker.setBrokerName("localhost");
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.setUseShutdownHook(false);
		broker.start();
		broker.waitUntilStarted();

		ConfiguracionTrabajo.put("smtp.host", host);
		ConfiguracionTrabajo.put("smtp.port", String.valueOf(correo.getSmtp().getPort()));
		ConfiguracionTrabajo.put("ldap.url", "ldap://" + host + ":" + ldap.getListenPort());
		ConfiguracionTrabajo.put("http.url", getUrlHttp());
		File carpetaConfig = ConfiguracionTrabajo.preparar();
		// ConfiguracionTrabajo crea la carpeta de trabajo (work.dir / work_dir) dentro de la de config.
		carpetaTrabajo = new File(carpetaConfig, "work");
		crearCarpetas(new File(carpetaConfig, "pla.properties"));
		crearCarpetas(new File(carpetaConfig, "genArchivos.properties"));

		Context jndi = new InitialContext();
		JEEPropertiesConfiguration jee = JEEPropertiesConfiguration.getInstance();
		Class.forName(jee.getValorPropiedad("driver.db.classname"));
		DataSource dataSource = new DataSourceStandIn(jee.getValorPropiedad("driver.db.url"));
		ContenedorTransaccional.configurar(dataSource);
		JEEXmlPropertiesConfiguration jeeXml = JEEXmlPropertiesConfiguration.getInstance();
		jndi.rebind(jeeXml.getDefaultResourceByType(JNDIResourceType.db_connection).getProperty("datasource-jndi-name"), dataSource);
		for (String nombre : TIMER_MANAGERS) {
			jndi.rebind(nombre, new TimerManagerStandIn(nombre.substring(nombre.lastIndexOf('/') + 1)));
		}
		for (String nombre : WORK_MANAGERS) {
			jndi.rebind(nombre, new WorkManagerStandIn(nombre.substring(nombre.lastIndexOf('/') + 1)));
		}

		NodeList recursos = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File(ConfigFilesProperties.getInstance().getValorPropiedad("archivo.config.xml.jee")))
				.getElementsByTagName("resource");
		for (int i = 0; i < recursos.getLength(); i++) {
			JEEResourceDTO recurso = jeeXml.getJEEResource(((Element) recursos.item(i)).getAttribute("id"));
			if (recurso.getResourceType() == JNDIResourceType.session_bean) {
				publicarBean(jndi, recurso);
			} else if (recurso.getResourceType() == JNDIResourceType.queue && recurso.getProperty("mdb") != null) {
				registrarMdb(recurso);
			}
		}

		for (String nombre : standin.getProperty("listeners").split(",")) {
			// WebLogic hands postStart an ApplicationLifecycleEvent, but here the listener gets
			// null, so a listener that reads its argument fails at this point.
			Class<?> clase = Class.forName(nombre.trim());
			((ApplicationLifecycleListener) clase.getConstructor().newInstance()).postStart(null);
			logger.info("postStart ejecutado: " + nombre.trim());
		}
	}

	/** Bean com.welvenex.<modulo>.biz.ejb.<jndi-remote-name> bajo "<jndi-remote-name>#<Svc>". */
	private static void publicarBean(Context jndi, JEEResourceDTO recurso) throws Exception {
		String svc = recurso.getResourceId();
		String nombre = recurso.getProperty("jndi-remote-name");
		Class<?> bean = cargar("com.welvenex." + svc.split("\\.")[2] + ".biz.ejb." + nombre);
		if (bean == null) {
			logger.debug("Session bean ausente del build: " + nombre + " (" + svc + ")");
			return;
		}
		Class<?> interfaz = Class.forName(svc);
		jndi.rebind(nombre + "#" + svc, ContenedorTransaccional.crearProxy(bean.getConstructor().newInstance(), interfaz));
		logger.debug("Session bean publicado: " + nombre + "#" + svc);
	}

	/** Consumidor de la cola (por el contexto JMS de jee-config) que llama al MDB en una transaccion. */
	private static void registrarMdb(JEEResourceDTO recurso) throws Exception {
		Class<?> clase = Class.forName(recurso.getProperty("mdb"));
		final MessageListener mdb = (MessageListener) clase.getConstructor().newInstance();
		Context contexto = recurso.isLocalConnection() ? JNDIContextFactory.getLocalContext()
				: JNDIContextFactory.getRemoteContext(recurso.getContextUrl(), recurso.getContextUser(),
						recurso.getContextPassword(), recurso.getContextFactoryClass());
		QueueConnectionFactory fabrica = (QueueConnectionFactory) contexto.lookup(recurso.getProperty("jms-connection-factory"));
		Queue cola = (Queue) contexto.lookup(recurso.getProperty("destination-name"));
		contexto.close();
		// Las cargas son ObjectMessage de clases del programa.
		((ActiveMQConnectionFactory) fabrica).setTrustAllPackages(true);
		QueueConnection conexion = fabrica.createQueueConnection();
		QueueSession sesion = conexion.createQueueSession(false, QueueSession.AUTO_ACKNOWLEDGE);
		QueueReceiver receptor = sesion.createReceiver(cola);
		receptor.setMessageListener(new MessageListener() {
			public void onMessage(final Message mensaje) {
				try {
					ContenedorTransaccional.esperarTransaccionesAnteriores(mensaje.getJMSTimestamp());
					ContenedorTransaccional.ejecutar(new Callable<Object>() {
						public Object call() {
							mdb.onMessage(mensaje);
							return null;
						}
					});
				} catch (RuntimeException e) {
					logger.error("MDB " + mdb.getClass().getName() + ": excepcion no controlada; el broker entrega de nuevo el mensaje", e);
					throw e;
				} catch (Throwable t) {
					throw new IllegalStateException(t);
				}
			}
		});
		conexion.start();
		logger.debug("MDB " + clase.getName() + " registrado en " + recurso.getResourceId());
	}

	/** Crea las carpetas (valores que terminan en '/') que estan bajo ${work_dir}. */
	private static void crearCarpetas(File propiedades) throws Exception {
		Properties valores = new Properties();
		try (InputStream entrada = new FileInputStream(propiedades)) {
			valores.load(entrada);
		}
		for (String valor : valores.stringPropertyNames()) {
			String ruta = valores.getProperty(valor);
			if (ruta.startsWith("${work_dir}") && ruta.endsWith("/")) {
				new File(carpetaTrabajo, ruta.substring("${work_dir}".length())).mkdirs();
			}
		}
	}

	private static Properties leerRecurso(String nombre) throws Exception {
		Properties propiedades = new Properties();
		try (InputStream entrada = Servidor.class.getClassLoader().getResourceAsStream(nombre)) {
			propiedades.load(entrada);
		}
		return propiedades;
	}

	private static Class<?> cargar(String nombre) {
		try {
			return Class.forName(nombre);
		} catch (ClassNotFoundException e) {
			return null;
		}
	}
}
