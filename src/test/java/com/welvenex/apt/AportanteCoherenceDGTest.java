/*
 * Puts one entry into the named cache for tipos de accion and calls limpiarTipoAccion. It expects
 * the same cache, fetched again by name, to be empty afterwards.
 */
package com.welvenex.apt;

import static org.junit.Assert.assertEquals;

import com.welvenex.apt.biz.constants.AportantesConstantes;
import com.welvenex.apt.biz.delegate.AportanteCoherenceDG;
import com.tangosol.net.CacheFactory;
import com.tangosol.net.NamedCache;

import org.junit.Test;

/** Limpiar el cache de tipos de accion. */
public class AportanteCoherenceDGTest extends PruebaApt {

	@Test
	@SuppressWarnings("unchecked")
	public void limpiarTipoAccionVaciaElCache() throws Exception {
		NamedCache cache = CacheFactory.getCache(AportantesConstantes.COHERENCE_TIPO_ACCION);
		// Any key and value will do; only the size is checked afterwards.
		cache.put("98001", "tipo de accion");

		new AportanteCoherenceDG().limpiarTipoAccion();

		assertEquals(0, CacheFactory.getCache(AportantesConstantes.COHERENCE_TIPO_ACCION).size());
	}
}
