/*
 * Tests for AdminCachesDG scheduling a cache refresh on the servers linked to that cache. The
 * class setup seeds one cache linked to the shared HTTP server and one cache with no server. The
 * scheduled test shows that a department inserted after the cache was loaded becomes visible only
 * once the timed refresh runs. The last test starts its own HTTP server to capture how the
 * credentials are sent on an immediate refresh.
 */
package com.welvenex.cfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welvenex.cfg.biz.delegate.AdminCachesDG;
import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.cfg.biz.model.CacheRefrescableVO;
import com.welvenex.cfg.biz.model.DepartamentoVO;
import com.raltetix.exception.ApplicationException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import org.apache.commons.io.IOUtils;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.server.Servidor;

/** Programar el refresco de un cache en los servidores (peticion HTTP a cada uno). */
public class AdminCachesDGTest extends PruebaCfg {

	/**
	 * Runs once for the class, so the ids 97901 and 97902 exist for every test. Cache 97902 gets
	 * no SOI_CACHE_REF_SVR link, which is what triggers error 3054.
	 */
	@BeforeClass
	public static void sembrar() throws Exception {
		ejecutar("INSERT INTO SOI_CACHE_REFRESCABLE (ID_SOI_CACHE_REFRESCABLE, NOMBRE_CACHE, CLASE_JAVA_REFRESCO) VALUES (?, ?, ?)",
				97901, "cfg.departamentos", "com.welvenex.cfg.biz.cache.DepartamentosCacheMngr");
		ejecutar("INSERT INTO SOI_CACHE_REFRESCABLE (ID_SOI_CACHE_REFRESCABLE, NOMBRE_CACHE, CLASE_JAVA_REFRESCO) VALUES (?, ?, ?)",
				97902, "sin.servidores", "com.welvenex.cfg.biz.cache.DepartamentosCacheMngr");
		ejecutar("INSERT INTO SOI_CACHE_SERVIDOR (ID_SOI_CACHE_SERVIDOR, URL, USUARIO, CLAVE, ACTIVO) VALUES (?, ?, ?, ?, 1)",
				97901, Servidor.getUrlHttp() + "/refrescoCache", "cfgt", "clave");
		ejecutar("INSERT INTO SOI_CACHE_REF_SVR (ID_SOI_CACHE_REF_SVR, ID_SOI_CACHE_REFRESCABLE, ID_SOI_CACHE_SERVIDOR, ACTIVO_CACHE_SVR) VALUES (?, ?, ?, 1)",
				97901, 97901, 97901);
	}

	@Test
	public void refrescoProgramadoLlamaAlServidorYRecargaElCache() throws Exception {
		AdminCachesDG dg = new AdminCachesDG();
		// Loads the cache definition that refrescarCache then receives.
		CacheRefrescableVO cache = dg.consultarCacheRefrescablePorId(97901);
		assertEquals("cfg.departamentos", cache.getNombreCache());
		// Loading the departments first fills the cache, so the department inserted next stays
		// hidden until a refresh.
		new ConfiguracionGeneralConsultaDG().consultarDepartamentos();
		ejecutar("INSERT INTO SOI_DEPARTAMENTO (ID_SOI_DEPARTAMENTO, CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE) VALUES (?, ?, ?, ?, 1)",
				97901, "96", "CFGT DEPTO PROGRAMADO", "CFGT DEPTO PROGRAMADO");

		Calendar programado = Calendar.getInstance();
		// Scheduled one second ahead. A past date is rejected with 3055, as the next test shows.
		programado.add(Calendar.SECOND, 1);
		dg.refrescarCache(cache, programado, "cfgt", "127.0.0.1", Calendar.getInstance());

		// Polls every 200 ms for up to 15 seconds, then asserts once more so that a timeout fails
		// the test.
		long limite = System.currentTimeMillis() + 15000;
		while (!hayDepartamento("96") && System.currentTimeMillis() < limite) {
			Thread.sleep(200);
		}
		assertTrue(hayDepartamento("96"));
	}

	@Test
	public void fechaPasadaEsError3055YCacheSinServidoresEs3054() throws Exception {
		AdminCachesDG dg = new AdminCachesDG();
		Calendar ayer = Calendar.getInstance();
		ayer.add(Calendar.DAY_OF_MONTH, -1);
		try {
			// A date one day back is rejected with 3055 before any server is called.
			dg.refrescarCache(dg.consultarCacheRefrescablePorId(97901), ayer, "cfgt", "127.0.0.1", Calendar.getInstance());
			fail("Debio fallar");
		} catch (ApplicationException e) {
			assertEquals(3055, e.getCodigo());
		}
		try {
			// A null date asks for an immediate refresh. Cache 97902 has no linked server, so the
			// call fails with 3054.
			dg.refrescarCache(dg.consultarCacheRefrescablePorId(97902), null, "cfgt", "127.0.0.1", Calendar.getInstance());
			fail("Debio fallar");
		} catch (ApplicationException e) {
			assertEquals(3054, e.getCodigo());
		}
	}

	@Test
	public void refrescoInmediatoEnviaLaClaveEnElCuerpoYNoEnLaUrl() throws Exception {
		// Un servidor de refresco propio que guarda la consulta de la URL y el cuerpo recibidos.
		final String[] recibido = new String[2];
		// Port 0 makes the system choose a free port, which is then read back into the server URL.
		HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		servidor.createContext("/refrescoCache", new HttpHandler() {
			// Stores the raw query and the UTF-8 body for the assertions after the server has
			// stopped.
			public void handle(HttpExchange intercambio) throws IOException {
				recibido[0] = intercambio.getRequestURI().getRawQuery();
				recibido[1] = IOUtils.toString(intercambio.getRequestBody(), StandardCharsets.UTF_8);
				// A length of -1 sends a 200 response with no body.
				intercambio.sendResponseHeaders(200, -1);
				intercambio.close();
			}
		});
		servidor.start();
		try {
			ejecutar("INSERT INTO SOI_CACHE_REFRESCABLE (ID_SOI_CACHE_REFRESCABLE, NOMBRE_CACHE, CLASE_JAVA_REFRESCO) VALUES (?, ?, ?)",
					97903, "cfg.departamentos", "com.welvenex.cfg.biz.cache.DepartamentosCacheMngr");
			ejecutar("INSERT INTO SOI_CACHE_SERVIDOR (ID_SOI_CACHE_SERVIDOR, URL, USUARIO, CLAVE, ACTIVO) VALUES (?, ?, ?, ?, 1)",
					97903, "http://127.0.0.1:" + servidor.getAddress().getPort() + "/refrescoCache", "cfgt", "clave");
			ejecutar("INSERT INTO SOI_CACHE_REF_SVR (ID_SOI_CACHE_REF_SVR, ID_SOI_CACHE_REFRESCABLE, ID_SOI_CACHE_SERVIDOR, ACTIVO_CACHE_SVR) VALUES (?, ?, ?, 1)",
					97903, 97903, 97903);
			AdminCachesDG dg = new AdminCachesDG();

			dg.refrescarCache(dg.consultarCacheRefrescablePorId(97903), null, "cfgt", "127.0.0.1", Calendar.getInstance());
		} finally {
			// The server is stopped in finally so that a failing refresh does not leave the port
			// bound.
			servidor.stop(0);
		}

		// String.valueOf turns a null query into "null", so the check works when the URL has no
		// query string.
		assertFalse(recibido[0], String.valueOf(recibido[0]).contains("password"));
		assertTrue(recibido[1], String.valueOf(recibido[1]).contains("password=clave"));
	}

	/**
	 * Reads the departments through the delegate, so the result comes from the current cache
	 * contents.
	 */
	private static boolean hayDepartamento(String codigo) throws Exception {
		for (DepartamentoVO dpto : new ConfiguracionGeneralConsultaDG().consultarDepartamentos()) {
			if (codigo.equals(dpto.getCodigo())) {
				return true;
			}
		}
		return false;
	}
}
