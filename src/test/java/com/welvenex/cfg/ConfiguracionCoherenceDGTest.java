/*
 * Checks that ConfiguracionCoherenceDG empties the Coherence caches for parameters and municipios.
 * Each test seeds a row and reloads the matching cache. It then calls the limpiar method and reads
 * the cache size directly from CacheFactory. For parameters, a normal query must still return the
 * seeded value after the clear. For municipios, the test reloads the cache by hand afterwards.
 */
package com.welvenex.cfg;

import static org.junit.Assert.assertEquals;

import com.welvenex.cfg.biz.cache.MunicipiosCacheMngr;
import com.welvenex.cfg.biz.cache.ParametrosCacheMngr;
import com.welvenex.cfg.biz.delegate.ConfiguracionCoherenceDG;
import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.tangosol.net.CacheFactory;

import java.math.BigDecimal;
import java.sql.Date;

import org.junit.Test;

/** Limpiar los caches de configuracion. */
public class ConfiguracionCoherenceDGTest extends PruebaCfg {

	@Test
	public void limpiarParametrosVaciaElCacheYLaConsultaLoRecarga() throws Exception {
		ejecutar("INSERT INTO SOI_PARAMETRO (ID_SOI_PARAMETRO, NOMBRE, TP_DATO, VIGENTE, APLICA_MULTIPLE, CLASE_PARAMETRO, FECHA_INICIO_VIGENCIA) VALUES (?, ?, 'N', 1, 0, 1, ?)",
				97201, "CFGT_LIMPIAR", Date.valueOf("2000-01-01"));
		ejecutar("INSERT INTO SOI_VALOR_PARAMETRO (ID_SOI_VALOR_PARAMETRO, ID_SOI_PARAMETRO, VALOR_NUMERICO, VIGENTE, FECHA_INICIO_VIGENCIA) VALUES (?, ?, ?, 1, ?)",
				97201, 97201, new BigDecimal("7"), Date.valueOf("2000-01-01"));
		// The reload puts the seeded parameter into the cache, so the clear that follows has
		// something to remove.
		recargarCache(ParametrosCacheMngr.class);

		new ConfiguracionCoherenceDG().limpiarParametros();
		// The parameters cache is looked up by the cache manager's class name, unlike the
		// municipios cache below.
		assertEquals(0, CacheFactory.getCache(ParametrosCacheMngr.class.getName()).size());

		// This read comes after the clear and must still return 7, so the query path cannot depend
		// on the cache already being filled.
		BigDecimal valor = new ConfiguracionGeneralConsultaDG().consultarParametro(97201, null).getValorNumerico();
		// compareTo is used instead of equals, so a scale difference such as 7 against 7.00 does
		// not fail the test.
		assertEquals(0, new BigDecimal("7").compareTo(valor));
	}

	@Test
	public void limpiarMunicipiosVaciaSuCache() throws Exception {
		ejecutar("INSERT INTO SOI_DEPARTAMENTO (ID_SOI_DEPARTAMENTO, CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE) VALUES (?, ?, ?, ?, 1)",
				97202, "99", "CFGT DEPTO TRES", "CFGT DEPTO TRES");
		ejecutar("INSERT INTO SOI_MUNICIPIO (ID_SOI_MUNICIPIO, ID_SOI_DEPARTAMENTO, CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE) VALUES (?, ?, ?, ?, ?, 1)",
				9720201, 97202, "97202", "CFGT MUN", "CFGT MUN");
		recargarCache(MunicipiosCacheMngr.class);
		// This confirms the cache holds entries before the clear, so the size of 0 checked
		// afterwards means something.
		assertEquals(false, new ConfiguracionGeneralConsultaDG().consultarTodosMunicipios().isEmpty());

		new ConfiguracionCoherenceDG().limpiarMunicipios();

		// The municipios cache is looked up by the literal name "cfg.municipios".
		assertEquals(0, CacheFactory.getCache("cfg.municipios").size());
		// El cache de municipios no se recarga solo; se deja cargado para las demas pruebas.
		recargarCache(MunicipiosCacheMngr.class);
	}
}
