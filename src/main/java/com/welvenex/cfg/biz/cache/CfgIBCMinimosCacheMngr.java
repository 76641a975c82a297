/*
 * Keeps IBC minimum configurations (CfgIbcVO) in the NamedCache named after this class, keyed by
 * getIdSoiCfgIbc. getInstance creates the single instance on its first call; its constructor
 * reloads every row through cargarTodosCfgIBCMinimos and then indexes the cache on getSalario and
 * getDia. refrescarCache, reached through CacheRefrescableFactory, runs the same full reload.
 * cargarCfgIBCMinimo merges the rows of a filtered query into the existing entries.
 */
package com.welvenex.cfg.biz.cache;

import com.welvenex.cfg.biz.mngr.ConfiguracionCotizacionIBCConsultaMngr;
import com.welvenex.cfg.biz.model.CfgIbcVO;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;
import com.tangosol.net.CacheFactory;
import com.tangosol.net.NamedCache;
import com.tangosol.util.ValueExtractor;
import com.tangosol.util.extractor.ReflectionExtractor;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class CfgIBCMinimosCacheMngr implements CacheRefrescable {
	
	private static CfgIBCMinimosCacheMngr INSTANCIA = null;
	
	private static Logger logger = Logger.getLogger(CfgIBCMinimosCacheMngr.class);

	
	/**
	 * Merges the filter results into the cache by id without clearing it, so an entry with the
	 * same id is overwritten and all others stay.
	 */
	public void cargarCfgIBCMinimo(CfgIbcVO filtro) throws ApplicationException {
		
		Connection conn = null;
		
		try {

			conn = ConnectionFactory.getConnection();
			ConfiguracionCotizacionIBCConsultaMngr mngr = 
				new ConfiguracionCotizacionIBCConsultaMngr(conn);

			NamedCache cache = CacheFactory.getCache(CfgIBCMinimosCacheMngr.class.getName());
			
			
			Collection<CfgIbcVO> resultados = mngr.consultarConfiguracionIbc(filtro);
			
			for (CfgIbcVO resultado : resultados) {

				cache.put(resultado.getIdSoiCfgIbc(), resultado);

			}

		
		
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}		
	}
	
	/**
	 * 
	 * Consulta todas las configuraciones de IBC minimo y las carga al cache
	 * 
	 * @return void 
	 */
	public void cargarTodosCfgIBCMinimos() {
		
		Connection conn = null;
		try {
			conn = ConnectionFactory.getConnection();
			ConfiguracionCotizacionIBCConsultaMngr mngr = 
				new ConfiguracionCotizacionIBCConsultaMngr(conn);

			NamedCache cache = CacheFactory.getCache(CfgIBCMinimosCacheMngr.class.getName());
			
			// The cache is emptied before querying; if consultarTodosCfgIbc fails, it stays empty
			// until a later reload succeeds.
			cache.clear();
			
			try {
				Collection<CfgIbcVO> cfgIBCs = mngr.consultarTodosCfgIbc();

				Map<Long, CfgIbcVO> buffer = new HashMap<Long, CfgIbcVO>(cfgIBCs.size());
				int i = 1;
				for (CfgIbcVO cfgIBC : cfgIBCs) {
					
					buffer.put(cfgIBC.getIdSoiCfgIbc(), cfgIBC);
					// Flushes every 1000 entries with one putAll; with 1500 rows, i reaches 1000
					// and sends 1000, and the final putAll after the loop sends the other 500.
					if (i % 1000 == 0) {
						cache.putAll(buffer);
						buffer.clear();
					}
					
					i++;
				}
				cache.putAll(buffer);

			} catch(ApplicationException ae){
				// The checked ApplicationException is rethrown as SystemException, which needs no
				// throws clause here.
				throw new SystemException("Error al intentar cargar cache de configuraci" +
						"ï¿½n de minimos IBC", ae);
			}
		
			
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}		
	}
	
	/**
	 * Indexes are added only after the first load. If the load throws, INSTANCIA stays null, so
	 * the next getInstance call tries again.
	 */
	private CfgIBCMinimosCacheMngr() {
		
		cargarTodosCfgIBCMinimos();
		
		NamedCache cache = CacheFactory.getCache(CfgIBCMinimosCacheMngr.class.getName());
		
		ValueExtractor extractorSalario = new ReflectionExtractor("getSalario");
	    cache.addIndex(extractorSalario, false, null);
	    
	    ValueExtractor extractorDia = new ReflectionExtractor("getDia");
	    cache.addIndex(extractorDia, false, null);
				
	}
	
	public static CfgIBCMinimosCacheMngr getInstance() {
		
		if (INSTANCIA == null) {
			INSTANCIA = new CfgIBCMinimosCacheMngr();
		}
		
		return INSTANCIA;
		
	}

	public NamedCache getCfgMinimoIBCCache() {
		NamedCache cache = CacheFactory.getCache(CfgIBCMinimosCacheMngr.class.getName());
		return cache;
	}	
	
	/**
	 * {@inheritDoc}
	 */
	public void refrescarCache() throws ApplicationException {
		cargarTodosCfgIBCMinimos();
		
	}
		
}
