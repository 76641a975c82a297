/*
 * Checks what the program gets from its hosting server: the data source and commonj managers bound
 * in JNDI, timers scheduled by startup listeners, variable substitution in property values, and
 * mail delivery to the configured SMTP. The server is started once before all tests, so every JNDI
 * lookup and the shared mail receiver see the same started state.
 */
package standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.raltetix.common.properties.VariableProperties;
import com.welvenex.arc.biz.listener.AlmacenamientoMasivoListener;
import com.welvenex.seg.biz.listener.ValidacionEstadoListener;

import commonj.timers.Timer;
import commonj.timers.TimerManager;
import commonj.work.WorkManager;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.commonj.TimerManagerStandIn;

/** Lo que el programa toma del servidor: JNDI, timers/works commonj y SMTP. */
public class ServidorTest {

	@BeforeClass
	public static void iniciar() {
		// Must run before any InitialContext lookup, since the tests rely on it binding these
		// names and running the startup listeners.
		Servidor.iniciar();
	}

	@Test
	public void elJndiTieneElDataSourceYLosSeisManagers() throws Exception {
		InitialContext ctx = new InitialContext();
		assertTrue(ctx.lookup("jdbc/NSOIDataSource") instanceof DataSource);
		// Timer managers and work managers use different name sets, three each, giving the six
		// managers in the test name.
		for (String tm : new String[] { "ValidacionEstadoUsuarios", "AlmacenamientoMasivoPlanillas", "RefrescoCaches" }) {
			assertTrue(ctx.lookup("java:comp/env/tm/" + tm + "TimerManager") instanceof TimerManager);
		}
		for (String wm : new String[] { "ValidacionEstadoUsuarios", "AlmacenamientoMasivoPlanillas", "PlanillaArcCotizante" }) {
			assertTrue(ctx.lookup("java:comp/env/wm/" + wm + "WorkManager") instanceof WorkManager);
		}
	}

	@Test
	public void losListenersDeArranqueProgramaronSusTimers() throws Exception {
		assertTrue(programado("ValidacionEstadoUsuarios", ValidacionEstadoListener.class));
		assertTrue(programado("AlmacenamientoMasivoPlanillas", AlmacenamientoMasivoListener.class));
	}

	private static boolean programado(String manager, Class<?> listener) throws Exception {
		TimerManagerStandIn tm = (TimerManagerStandIn) new InitialContext().lookup("java:comp/env/tm/" + manager + "TimerManager");
		// Returns true at the first timer whose listener is an instance of the given class,
		// subclasses included, and false if none match.
		for (Timer timer : tm.getTimers()) {
			if (listener.isInstance(timer.getTimerListener())) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void unValorConDosVariablesRecibeElValorDeCadaUna() {
		VariableProperties variables = VariableProperties.getInstance();
		Properties props = new Properties();
		props.setProperty("smtp", "${smtp_host}:${smtp_port}");
		variables.replaceVariablesValues(props);
		// The expected text resolves each variable on its own, so the check holds whatever host
		// and port are configured.
		assertEquals(variables.replaceVariableValue("${smtp_host}") + ":" + variables.replaceVariableValue("${smtp_port}"), props.getProperty("smtp"));
	}

	@Test
	public void unCorreoEnviadoAlSmtpConfiguradoLlegaAlServidor() throws Exception {
		VariableProperties variables = VariableProperties.getInstance();
		Properties props = new Properties();
		props.put("mail.smtp.host", variables.replaceVariableValue("${smtp_host}"));
		props.put("mail.smtp.port", variables.replaceVariableValue("${smtp_port}"));
		MimeMessage mensaje = new MimeMessage(Session.getInstance(props));
		mensaje.setFrom(new InternetAddress("soi@nsoi.local"));
		mensaje.setRecipient(Message.RecipientType.TO, new InternetAddress("aportante@nsoi.local"));
		mensaje.setSubject("Prueba SMTP");
		mensaje.setText("hola");
		// Counting earlier messages keeps the test independent of prior sends: with 2 already
		// received, it waits up to 10000 ms for 3 and reads index 2 as the new one.
		int previos = Servidor.getCorreo().getReceivedMessages().length;
		Transport.send(mensaje);
		assertTrue(Servidor.getCorreo().waitForIncomingEmail(10000, previos + 1));
		assertEquals("Prueba SMTP", Servidor.getCorreo().getReceivedMessages()[previos].getSubject());
	}
}
