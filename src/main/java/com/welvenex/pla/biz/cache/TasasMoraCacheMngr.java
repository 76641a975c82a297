package com.welvenex.pla.biz.cache;

import com.welvenex.cfg.biz.cache.CacheRefrescable;
import com.welvenex.pla.biz.mngr.PlanillaConsultaMngr;
import com.welvenex.pla.biz.model.CfgMoraVO;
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

/**
 * Keeps late-payment rate configurations keyed by their id, indexed by start and end date for
 * date-range filters.
 */
public class TasasMoraCacheMngr implements CacheRefrescable {

	private static TasasMoraCacheMngr INSTANCIA = null;

	private static final String NOMBRE_CACHE = TasasMoraCacheMngr.class
			.getName();

	private static Logger logger = Logger.getLogger(TasasMoraCacheMngr.class);

	/**
	 * Row count taken at the last load; getTasasMoraCache compares the cache size against it to
	 * detect missing entries.
	 */
	private static Integer numeroRegistros=null;

	private TasasMoraCacheMngr() {
	}



	/**
	 * Obtiene la implementacion unica de la clase.
	 * 
	 * @return Instancia unica de la clase.
	 */
	public static TasasMoraCacheMngr getInstance() {
		// Not synchronized; concurrent first calls can each construct the instance and reload the
		// cache.
		if (INSTANCIA == null) {
			TasasMoraCacheMngr instancia = new TasasMoraCacheMngr();
			instancia.cargarTasas();
			NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
			instancia.addIndex(cache);
			INSTANCIA = instancia;
		}
		return INSTANCIA;
	}

	/**
	 * Carga en el cache los CfgMoraVO y los indices para realizar busquedas
	 * usando SQL
	 */
	public void cargarTasas() {
		Connection conn = null;
		
		try {
			conn = ConnectionFactory.getConnection();
			PlanillaConsultaMngr mngr = new PlanillaConsultaMngr(conn);
			NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
			
			cache.clear();
			
			try {
				// Counted before reading the rows, so rows added between the two queries make the
				// count lower than the loaded size, not higher.
				numeroRegistros=mngr.contarTodasTasas();
				Collection<CfgMoraVO> tasasMora = mngr.consultarTodasTasas();
				Map<Long, CfgMoraVO> buffer = new HashMap<Long, CfgMoraVO>(
						tasasMora.size());
				
				// Starts at 1 so the first flush happens after 1000 rows, e.g. rows 1 to 1000,
				// then 1001 to 2000.
				int i = 1;
				for (CfgMoraVO tasa : tasasMora) {
					buffer.put(tasa.getIdSoiCfgMora(), tasa);
					if (i % 1000 == 0) {
						cache.putAll(buffer);
						buffer.clear();
					}
					i++;
				}
				cache.putAll(buffer);
				
				// These indexes duplicate the ones added in addIndex; registering the same
				// extractor again is harmless.
				ValueExtractor extractor = new ReflectionExtractor("getFechaFin");
		        cache.addIndex(extractor, false, null);
		        ValueExtractor extractor2 = new ReflectionExtractor("getFechaInicio");
		        cache.addIndex(extractor2, false, null);
	
			} catch (ApplicationException ae) {
				throw new SystemException(
						"Error al intentar cargar cache de tasas de mora.", ae);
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
	 * Agrega indices al cache
	 * @param cache
	 */
	private void addIndex(NamedCache cache) {
		com.tangosol.util.ValueExtractor indexFechaInicio= new ReflectionExtractor(
		"getFechaInicio");
		cache.addIndex(indexFechaInicio, false, null);
		
		com.tangosol.util.ValueExtractor indexFechaFin= new ReflectionExtractor(
		"getFechaFin");
		cache.addIndex(indexFechaFin, false, null);
		
	}

	/**
	 * Obtiene el cache cargado con todas las tasas de mora. Encapsula la
	 * implementacion al uso de cache.
	 * 
	 * @return Cache para consulta de tasas de mora.
	 */
	@SuppressWarnings("unchecked")
	public NamedCache getTasasMoraCache() {		
		NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
		// Valida que todos los registros esten cargados en el cache
		if(cache.size()<numeroRegistros){
			// A reload also resets numeroRegistros, so a cache still short after reloading is
			// reloaded again on the next call.
			cargarTasas();
			cache=CacheFactory.getCache(NOMBRE_CACHE);
		}
		
		return cache;
	}

	/* (non-Javadoc)
	 * @see com.welvenex.cfg.biz.cache.CacheRefrescable#refrescarCache()
	 */
	@Override
	public void refrescarCache() throws ApplicationException {
		cargarTasas();
		
	}

}
