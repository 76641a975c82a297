/*
 * Caches every risk class (RiesgoClaseVO), both vigente and not, in a NamedCache named after this
 * class, keyed by getIdSoiRiesgoClase. getInstance builds the single instance on its first call;
 * the constructor runs cargarCfgAdministradorasTarifas and then addIndex. refrescarCache repeats
 * only the load, not addIndex.
 */
package com.welvenex.cfg.biz.cache;

import com.welvenex.cfg.biz.dao.OracleRiesgoClaseDAO;
import com.welvenex.cfg.biz.model.RiesgoClaseVO;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
import com.tangosol.net.CacheFactory;
import com.tangosol.net.NamedCache;
import com.tangosol.util.ValueExtractor;
import com.tangosol.util.extractor.ReflectionExtractor;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class ClasesRiesgoCacheMngr implements CacheRefrescable {

	private static ClasesRiesgoCacheMngr instance = null;

	/**
	 * An instance field holding the class name, used as the NamedCache name every time the cache
	 * is fetched.
	 */
	private final String NOMBRE_CACHE = this.getClass().getName();

	private static final Logger logger = Logger
			.getLogger(ClasesRiesgoCacheMngr.class.getName());
	private static final int BUFFER_SIZE = 100;
	

	private ClasesRiesgoCacheMngr() {
		cargarCfgAdministradorasTarifas();
		final NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
		addIndex(cache);
	}

	public static ClasesRiesgoCacheMngr getInstance() {
		if (instance == null) {
			instance = new ClasesRiesgoCacheMngr();			
		}
		return instance;
	}


	private void cargarCfgAdministradorasTarifas() {
		ArrayList<RiesgoClaseVO> clasesRiesgo = null;
		Connection conn = null;

		try {
			conn = ConnectionFactory.getConnection();
			final OracleRiesgoClaseDAO claseRiesgoDao = new OracleRiesgoClaseDAO(
					conn);

			final NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);

			RiesgoClaseVO claseRiesgoFiltro = new RiesgoClaseVO();

			cache.clear();
			// Runs two queries on the same filter object, first with vigente 1 and then 0. The
			// first result is cast to ArrayList so the second query's rows can be appended to it.
			claseRiesgoFiltro.setVigente(1);
			
		
			clasesRiesgo = (ArrayList<RiesgoClaseVO>) claseRiesgoDao.findconsultarRiesgosVigente(claseRiesgoFiltro);
			claseRiesgoFiltro.setVigente(0);
			clasesRiesgo.addAll(claseRiesgoDao.findconsultarRiesgosVigente(claseRiesgoFiltro));
			

			final Map<Integer,RiesgoClaseVO> buffer = new HashMap<Integer,RiesgoClaseVO>(clasesRiesgo.size());
			
			for (int i = 0; i < clasesRiesgo.size(); i++) {				
				final RiesgoClaseVO claseRiesgo = clasesRiesgo.get(i);
				buffer.put(claseRiesgo.getIdSoiRiesgoClase(), claseRiesgo);
				// i starts at 0, so the first row is flushed alone, and each later flush at i =
				// 100, 200, … sends 100 rows; for example, 250 rows give putAll calls of 1, 100
				// and 100, then the last 49 after the loop.
				if (i % BUFFER_SIZE == 0) {
					cache.putAll(buffer);
					buffer.clear();
				}
				
			}
			
			cache.putAll(buffer);			
		}  finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
	}
	
	private void addIndex(final NamedCache cache) {
		// Each extractor calls the named getter on every cached value through reflection; false
		// requests an unordered index and null means no comparator.
		ValueExtractor extractorCodigo = new ReflectionExtractor("getCodigo");
		cache.addIndex(extractorCodigo, false, null);

		ValueExtractor extractorVigencia = new ReflectionExtractor("getVigente");
		cache.addIndex(extractorVigencia, false, null);

		ValueExtractor extractorInicioVigencia = new ReflectionExtractor(
				"getFechaInicioVigencia");
		cache.addIndex(extractorInicioVigencia, false, null);

		ValueExtractor extractorFinVigencia = new ReflectionExtractor(
				"getFechaFinVigencia");
		cache.addIndex(extractorFinVigencia, false, null);		
	}
	
	public NamedCache getCache() {
		final NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
		return cache;
	}

	/**
	 * {@inheritDoc}
	 */
	public void refrescarCache() throws ApplicationException {
		cargarCfgAdministradorasTarifas();
	}

}
