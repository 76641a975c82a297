/*
 * Exercises the cache refresh delegate. Refreshing by id reloads the cache class registered for
 * that id in SOI_CACHE_REFRESCABLE. An unregistered id raises a SystemException whose message
 * carries the id. Updating a server's key writes the new value to its SOI_CACHE_SERVIDOR row.
 */
package com.welvenex.cfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.cfg.biz.delegate.RefrescoCachesDG;
import com.welvenex.cfg.biz.model.CacheServidorVO;
import com.welvenex.cfg.biz.model.DepartamentoVO;
import com.raltetix.exception.SystemException;

import org.junit.Test;

/** Refrescar un cache en este servidor. */
public class RefrescoCachesDGTest extends PruebaCfg {

	@Test
	public void refrescarCachePorIdRecargaLosDepartamentos() throws Exception {
		ejecutar("INSERT INTO SOI_CACHE_REFRESCABLE (ID_SOI_CACHE_REFRESCABLE, NOMBRE_CACHE, CLASE_JAVA_REFRESCO) VALUES (?, ?, ?)",
				97001, "cfg.departamentos", "com.welvenex.cfg.biz.cache.DepartamentosCacheMngr");
		// El cache queda cargado antes de que exista el departamento.
		new ConfiguracionGeneralConsultaDG().consultarDepartamentos();
		// The department is inserted only after the cache was filled, so it can appear only if the
		// refresh reloads it.
		ejecutar("INSERT INTO SOI_DEPARTAMENTO (ID_SOI_DEPARTAMENTO, CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE) VALUES (?, ?, ?, ?, 1)",
				97001, "97", "CFGT DEPTO", "CFGT DEPTO");

		// The id matches the SOI_CACHE_REFRESCABLE row, whose class name points at the departments
		// cache manager.
		new RefrescoCachesDG().refrescarCachePorId(97001);

		boolean encontrado = false;
		for (DepartamentoVO dpto : new ConfiguracionGeneralConsultaDG().consultarDepartamentos()) {
			// The flag is ORed over every department, so one match on code 97 is enough, wherever
			// it sits in the list.
			encontrado |= "97".equals(dpto.getCodigo());
		}
		assertTrue(encontrado);
	}

	@Test
	public void cacheInexistenteEsErrorDeSistema() throws Exception {
		try {
			new RefrescoCachesDG().refrescarCachePorId(97999);
			fail("Debio fallar");
		} catch (SystemException e) {
			// String.valueOf turns a null message into text, so a missing id shows up as a failed
			// assertion rather than a NullPointerException.
			assertTrue(e.getMessage(), String.valueOf(e.getMessage()).contains("97999"));
		}
	}

	@Test
	public void actualizarClaveServidorLaGuarda() throws Exception {
		ejecutar("INSERT INTO SOI_CACHE_SERVIDOR (ID_SOI_CACHE_SERVIDOR, URL, USUARIO, CLAVE, ACTIVO) VALUES (?, ?, ?, ?, 1)",
				97002, "http://127.0.0.1/x", "u", "plana");
		CacheServidorVO servidor = new CacheServidorVO();
		// Only the id is set on the VO, and the key is then checked on the row with that id.
		servidor.setIdSoiCacheServidor(97002);

		new RefrescoCachesDG().actualizarClaveServidor(servidor, "{ENC}abc");

		assertEquals("{ENC}abc", consultar("SELECT CLAVE FROM SOI_CACHE_SERVIDOR WHERE ID_SOI_CACHE_SERVIDOR = ?", 97002));
	}
}
