/*
 * Checks that loading the JEE and email XML configuration rewrites those files in the prepared
 * work folder with {ENC} values. The loaded objects must still return the plain values, and other
 * resource properties come back as written.
 */
package com.raltetix.common.jee.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raltetix.common.jee.model.EmailVO;
import com.raltetix.common.jee.model.JEEResourceDTO;
import com.raltetix.common.jee.type.JNDIResourceType;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.server.ConfiguracionTrabajo;
import standin.server.Servidor;

public class JEEXmlPropertiesConfigurationTest {

	private static File carpeta;

	/**
	 * Runs once before both tests: it starts Servidor and keeps the folder from
	 * ConfiguracionTrabajo.preparar, which leer reads from.
	 */
	@BeforeClass
	public static void configurar() {
		Servidor.iniciar();
		carpeta = ConfiguracionTrabajo.preparar();
	}

	@Test
	public void encriptaJeeConfigYEntregaRecursos() throws Exception {
		JEEXmlPropertiesConfiguration cfg = JEEXmlPropertiesConfiguration.getInstance();

		// The file is read after getInstance, so the assertions see the content as loading left
		// it; the rewrite must also leave no .bak copy behind.
		String xml = leer("jee-config.xml");
		assertTrue(xml.contains("{ENC}"));
		assertFalse(new File(carpeta, "jee-config.xml.bak").exists());

		JEEResourceDTO cola = cfg.getJEEResource("com.welvenex.arc.biz.AlmacenarPlanillasIncompletasMDBeanQueue");
		assertEquals(JNDIResourceType.queue, cola.getResourceType());
		assertFalse(cola.isLocalConnection());
		assertEquals("", cola.getContextPassword());
		assertEquals("org.apache.activemq.jndi.ActiveMQInitialContextFactory", cola.getContextFactoryClass());

		JEEResourceDTO db = cfg.getDefaultResourceByType(JNDIResourceType.db_connection);
		assertEquals("jdbc/NSOIDataSource", db.getProperty("datasource-jndi-name"));
		assertEquals("RefrescoCachesBean", cfg.getJEEResource("com.welvenex.cfg.biz.RefrescoCachesSvc").getProperty("jndi-remote-name"));
	}

	@Test
	public void encriptaEmailConfigYEntregaClavePlana() throws Exception {
		EmailVO email = EmailXmlPropertiesConfiguration.getInstance().getEmail("proceso.error.creacion.apte.allus");

		String xml = leer("email-config.xml");
		assertTrue(xml.contains("{ENC}"));
		// The password entry marked encrypted="true" must no longer appear in plain text, yet
		// getPasswordAuthentication still returns the decrypted value.
		assertFalse(xml.contains("\"nsoi\" encrypted=\"true\""));
		assertEquals("nsoi", email.getPasswordAuthentication());
		// Placeholders in the message text, such as {operacion}, must survive the rewrite
		// unchanged.
		assertTrue(email.getText().contains("{operacion}"));
	}

	private static String leer(String nombre) throws Exception {
		return new String(Files.readAllBytes(new File(carpeta, nombre).toPath()), StandardCharsets.UTF_8);
	}
}
