package com.welvenex.cfg.biz.cache;

import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.roe.OracleAdministradoraROE;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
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
 * Cargue e informe inicial del cache Data Grid de todas las administradoras
 * 
 */
public class TodasAdministradorasCacheMngr implements CacheRefrescable {

	/**
	 * Instancia unica de la clase
	 */
	private static TodasAdministradorasCacheMngr INSTANCIA = null;

	/**
	 * Log de la clase
	 */
	private static Logger logger = Logger.getLogger(TodasAdministradorasCacheMngr.class);

	/**
	 * Constructor, carga el cache inicial
	 */
	private TodasAdministradorasCacheMngr() {
		super();
		cargarAdministradoras();
	}

	/**
	 * Acceso del ROE, carga todas las administradoras existentes del sistema en
	 * memoria
	 */
	public void cargarAdministradoras() {
		Connection conn = null;
		try {
			conn = ConnectionFactory.getConnection();
			
			OracleAdministradoraROE administradoraROE = new OracleAdministradoraROE(conn);
			
			// The cache name is the class name, the same one getAdministradorasCache reads.
			NamedCache cache = CacheFactory.getCache(TodasAdministradorasCacheMngr.class.getName());
	    	cache.clear();
		    
		    // Keys are idSoiAdministradora; a repeated id keeps only the last record.
		    Collection<AdministradoraVO> admins = administradoraROE.consultarTodasAdministradoras();
		    Map<Integer, AdministradoraVO>  buffer = new HashMap<Integer, AdministradoraVO>(admins.size());
		    // The counter starts at 1, so flushes happen after exactly 1000, 2000, and so on
		    // entries: 2500 rows go as 1000, 1000 and a final 500.
		    int i = 1;
		    for(AdministradoraVO admin : admins) {
		    	buffer.put(admin.getIdSoiAdministradora(), admin);				
				if (i % 1000 == 0) {
					cache.putAll(buffer);
					buffer.clear();
				}
				i++;
		    }
		    cache.putAll(buffer);
		    
		    ValueExtractor extractor = new ReflectionExtractor("getCodAdministradora");
		    // The index on getCodAdministradora is added after every load, so lookups by code only
		    // use it once the first load has finished.
		    cache.addIndex(extractor, false, null);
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
	public static TodasAdministradorasCacheMngr getInstance() {
		// Not synchronized; concurrent first calls may load the cache twice.
		if (INSTANCIA == null) {
			INSTANCIA = new TodasAdministradorasCacheMngr();
		}
		return INSTANCIA;
	}

	/**
	 * Devuelve cache de todas las Administradoras
	 * 
	 * @return Cache de todas las Administradoras
	 */
	public NamedCache getAdministradorasCache() {
    	NamedCache cache = CacheFactory.getCache(TodasAdministradorasCacheMngr.class.getName());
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
		cargarAdministradoras();
	}
}
