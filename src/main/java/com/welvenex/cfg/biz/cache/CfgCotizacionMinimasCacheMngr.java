/*
 * Keeps cotizacion minimum configurations (CfgCotizacionVO) in the NamedCache named after this
 * class, keyed by getIdSoiCfgCotizacion. The private constructor runs on the first getInstance
 * call; it reloads the whole table through cargarTodosCfgCotizacionMinimos, then adds indexes on
 * getSalario and getDia so queries filtered on those values can use them. refrescarCache repeats
 * the full reload. cargarCfgCotizacionMinima adds or overwrites only the rows a filter returns.
 * CacheRefrescableFactory looks up the public static no-argument getInstance by reflection, so its
 * name and signature must stay.
 */
package com.welvenex.cfg.biz.cache;

import com.welvenex.cfg.biz.mngr.ConfiguracionCotizacionIBCConsultaMngr;
import com.welvenex.cfg.biz.model.CfgCotizacionVO;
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

public class CfgCotizacionMinimasCacheMngr implements CacheRefrescable {
	
	private static CfgCotizacionMinimasCacheMngr INSTANCIA = null;
	
	private static Logger logger = Logger.getLogger(CfgCotizacionMinimasCacheMngr.class);
	
	private CfgCotizacionMinimasCacheMngr() {
		
		cargarTodosCfgCotizacionMinimos();
		
		NamedCache cache = CacheFactory.getCache(CfgCotizacionMinimasCacheMngr.class.getName());
		ValueExtractor extractorSalario = new ReflectionExtractor("getSalario");
	    // false asks for an unordered index and null means no comparator; the index holds each
	    // value's getSalario result, read through reflection.
	    cache.addIndex(extractorSalario, false, null);
	    
	    ValueExtractor extractorDia = new ReflectionExtractor("getDia");
	    cache.addIndex(extractorDia, false, null);
				
	}
	
	public static CfgCotizacionMinimasCacheMngr getInstance() {
		
		if (INSTANCIA == null) {
			INSTANCIA = new CfgCotizacionMinimasCacheMngr();
		}
		
		return INSTANCIA;
		
	}

	public NamedCache getCfgMinimoCotizacionCache() {
		NamedCache cache = CacheFactory.getCache(CfgCotizacionMinimasCacheMngr.class.getName());
		return cache;
	}	

	/**
	 * Does not clear the cache, so entries the filter doesn't return stay as they were. A failure
	 * while closing the connection is only logged.
	 */
	public void cargarCfgCotizacionMinima(CfgCotizacionVO filtro) throws ApplicationException {
		
		Connection conn = null;
		
		try {

			conn = ConnectionFactory.getConnection();
			ConfiguracionCotizacionIBCConsultaMngr mngr = 
				new ConfiguracionCotizacionIBCConsultaMngr(conn);

			NamedCache cache = CacheFactory.getCache(CfgCotizacionMinimasCacheMngr.class.getName());
			
			
			Collection<CfgCotizacionVO> resultados = mngr.consultarConfiguracionCotizacion(filtro);
			
			for (CfgCotizacionVO resultado : resultados) {

				cache.put(resultado.getIdSoiCfgCotizacion(), resultado);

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
	 * Consulta todas las configuraciones de cotizacion minima y las carga al cache
	 * 
	 * @return void 
	 */
	public void cargarTodosCfgCotizacionMinimos() {
		
		Connection conn = null;
		try {
			conn = ConnectionFactory.getConnection();
			ConfiguracionCotizacionIBCConsultaMngr mngr = 
				new ConfiguracionCotizacionIBCConsultaMngr(conn);

			NamedCache cache = CacheFactory.getCache(CfgCotizacionMinimasCacheMngr.class.getName());
			
			// The cache is cleared before the query runs, so readers see an empty or partly filled
			// cache until the load ends, and an empty one if the query fails.
			cache.clear();
			
			try {
				Collection<CfgCotizacionVO> cfgCotizaciones = mngr.consultarTodosCfgCotizacion();

				Map<Long, CfgCotizacionVO> buffer = new HashMap<Long, CfgCotizacionVO>(cfgCotizaciones.size());
				int i = 1;
				for (CfgCotizacionVO cfgCotizacion : cfgCotizaciones) {
					
					buffer.put(cfgCotizacion.getIdSoiCfgCotizacion(), cfgCotizacion);
					// i counts from 1, so each full block of 1000 entries goes in with one putAll;
					// for example, 2500 rows give putAll calls of 1000 and 1000, then the last 500
					// after the loop.
					if (i % 1000 == 0) {
						cache.putAll(buffer);
						buffer.clear();
					}
					
					i++;
				}
				cache.putAll(buffer);

			} catch(ApplicationException ae){
				// The checked exception is rethrown as SystemException, which this method can
				// throw without a throws clause.
				throw new SystemException("Error al intentar cargar cache de configuraci" +
						"ï¿½n de minimos de cotizacion", ae);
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
	 * {@inheritDoc}
	 */
	public void refrescarCache() throws ApplicationException {
		cargarTodosCfgCotizacionMinimos();
	
	}
		
}
