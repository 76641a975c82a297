package com.welvenex.cfg.biz.cache;

import com.welvenex.cfg.biz.mngr.ConfiguracionTarifasMngr;
import com.welvenex.cfg.biz.transfer.ValoresUpcDTO;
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
 * Cargue e informe del cache de valores UPC
 * 
 */
public class ValoresUPCCacheMngr implements CacheRefrescable {

	/**
	 * Instancia unica de la clase
	 */
	private static ValoresUPCCacheMngr INSTANCIA = null;

	/**
	 * Log de la clase
	 */
	private static Logger logger = Logger.getLogger(ValoresUPCCacheMngr.class);

	/**
	 * Constructor, carga el cache inicial
	 */
	private ValoresUPCCacheMngr() {
		super();
		cargarValoresUPC();
	}

	/**
	 * Carga todos los valores upc vigentes en memoria
	 */
	public void cargarValoresUPC() {
		Connection conn = null;
		try {
			conn = ConnectionFactory.getConnection();
			
			ConfiguracionTarifasMngr mngr = new ConfiguracionTarifasMngr(conn);
			
			// The cache name is a fixed literal, and getValoresUPCCache must use the same one.
			NamedCache cache = CacheFactory.getCache("cfg.valores.upc");
	    	cache.clear();
		    
	    	// An empty filter is passed, so all current UPC values are requested with no extra
	    	// criteria.
	    	ValoresUpcDTO filtro = new ValoresUpcDTO();
		    Collection<ValoresUpcDTO> valores = mngr.consultarValoresUPCVigentes(filtro);
		    Map<Integer, ValoresUpcDTO>  buffer = new HashMap<Integer, ValoresUpcDTO>(valores.size());
		    int i = 1;
		    for(ValoresUpcDTO valor : valores) {
		    	buffer.put(valor.getIdSoiListadoValorUpc(), valor);				
				// Counting from 1 makes each flush exactly 1000 entries; the remainder goes in the
				// putAll after the loop.
				if (i % 1000 == 0) {
					cache.putAll(buffer);
					buffer.clear();
				}
				i++;
		    }
		    cache.putAll(buffer);
		    
		    ValueExtractor extractor = new ReflectionExtractor("getValorUpc");
		    cache.addIndex(extractor, false, null);
		} catch (ApplicationException exc) {
			throw new SystemException("Error al intentar cargar cache de valores UPC ",exc);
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
	 * Devuelve la instancia unica de la clase, cargando el cache la primera vez
	 * 
	 * @return Instancia unica de la clase
	 */
	public static ValoresUPCCacheMngr getInstance() {
		// Not synchronized; concurrent first calls may load the cache twice.
		if (INSTANCIA == null) {
			INSTANCIA = new ValoresUPCCacheMngr();
		}
		return INSTANCIA;
	}

	/**
	 * Devuelve cache de valores upc 
	 * 
	 * 
	 * @return Cache de valores upc 
	 */
	public NamedCache getValoresUPCCache() {
    	NamedCache cache = CacheFactory.getCache("cfg.valores.upc");
        return cache;
    }

	/**
	 * Refrescar cache del objeto actual.
	 * 
	 * @throws ApplicationException
	 *             Excepción lanzada en caso de error
	 */
	@Override
	public void refrescarCache() throws ApplicationException {
		cargarValoresUPC();
	}
}
