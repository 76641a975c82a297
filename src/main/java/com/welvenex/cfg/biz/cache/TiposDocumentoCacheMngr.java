/*
 * Keeps a named grid cache of identification types loaded from the database, behind a single
 * instance. Building the instance loads every type into the cache keyed by its id and then adds
 * eight indexes on the applicability flags, the code and the id, so queries on those fields can
 * use them. getInstance creates the instance on first use and returns the same one afterwards;
 * refrescarCache clears and reloads the entries, and getCache hands out the named cache without
 * reloading.
 */
package com.welvenex.cfg.biz.cache;

import com.welvenex.cfg.biz.model.TipoIdentificacionVO;
import com.welvenex.cfg.biz.roe.OracleTipoIdentificacionROE;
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

public class TiposDocumentoCacheMngr implements CacheRefrescable {

	private static TiposDocumentoCacheMngr instance = null;
	/**
	 * Derived from the runtime class, so it equals this class's name; it is the only name the
	 * load, index and getCache steps use.
	 */
	private final String NOMBRE_CACHE = getClass().getName();
	private final static Logger logger = Logger.getLogger(TiposDocumentoCacheMngr.class.getName());
	private final static int BUFFER_SIZE = 500;

	private TiposDocumentoCacheMngr() {
		super();
		// Loading must finish before indexing; an exception from the load leaves the constructor
		// unfinished and the static instance null.
		cargarTiposIdentificacion();
		NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
		addIndex(cache);
	}

	public static TiposDocumentoCacheMngr getInstance() {
		if(instance == null) {
			// Only the first call pays for the database load; later calls return the stored
			// instance.
			instance = new TiposDocumentoCacheMngr();
		}
		return instance;
	}

	private void cargarTiposIdentificacion() {
		Connection conn = null;
		
		try {
			conn = ConnectionFactory.getConnection();
			OracleTipoIdentificacionROE tipoIdentifRoe = new OracleTipoIdentificacionROE(conn);
			
			NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
			// Clearing first means types deleted in the database do not survive a reload.
			cache.clear();
		    
		    ArrayList<TipoIdentificacionVO> tiposIdentificacion = (ArrayList<TipoIdentificacionVO>) tipoIdentifRoe.consultarTodasTiposIdentificacion();
		    Map<String, TipoIdentificacionVO> buffer = new HashMap<String, TipoIdentificacionVO>(tiposIdentificacion.size());
		    StringBuilder claveTipoId = null;
		    for(int i = 0; i < tiposIdentificacion.size(); i++) {
		    	TipoIdentificacionVO tipoIdentificacion = tiposIdentificacion.get(i);
		    	
		    	claveTipoId = new StringBuilder();
				claveTipoId.append(tipoIdentificacion.getIdSoiTpIdentificacion());
		    	// The key is the type id alone; if two rows share an id, the later one replaces
		    	// the earlier in the buffer.
		    	buffer.put(claveTipoId.toString(), tipoIdentificacion);
		    	
				// With BUFFER_SIZE 500, flushes occur at i = 0 (one entry), i = 500 (500 entries)
				// and so on, and the put after the loop writes whatever is left.
				if (i % BUFFER_SIZE == 0) {
					cache.putAll(buffer);
					buffer.clear();
				}
		    }
		    cache.putAll(buffer);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException se) {
					// A close failure is only logged, so it cannot hide an exception from the
					// load.
					logger.warn(se);
				}
			}	    	
		}
	}

	private void addIndex(NamedCache cache) {
		ValueExtractor indexAplicaCotizante = new ReflectionExtractor("getAplicaCotizante");
	    cache.addIndex(indexAplicaCotizante, false, null);
	    
	    ValueExtractor indexAplicaRepLegal = new ReflectionExtractor("getAplicaRl");
	    cache.addIndex(indexAplicaRepLegal, false, null);
	    
	    ValueExtractor indexAplicaUsuBco = new ReflectionExtractor("getAplicaUsuarioBco");
	    cache.addIndex(indexAplicaUsuBco, false, null);
	    
	    ValueExtractor indexAplicaUsuApte = new ReflectionExtractor("getAplicaUsuarioApte");
	    cache.addIndex(indexAplicaUsuApte, false, null);
	    
	    ValueExtractor indexAplicaIndep = new ReflectionExtractor("getAplicaIndependiente");
	    cache.addIndex(indexAplicaIndep, false, null);
	    
	    ValueExtractor indexAplicaEmpresa = new ReflectionExtractor("getAplicaEmpresa");
	    cache.addIndex(indexAplicaEmpresa, false, null);
	    
	    ValueExtractor indexCodigo = new ReflectionExtractor("getCodigo");
	    cache.addIndex(indexCodigo, false, null);
	    
	    ValueExtractor indexIdTpIdentificacion = new ReflectionExtractor("getIdSoiTpIdentificacion");
	    cache.addIndex(indexIdTpIdentificacion, false, null);
	}

	/**
	 * Returns the named cache as it is, with no size check or reload.
	 */
	public NamedCache getCache() {
		NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
		
        return cache;
    }

	/**
	 * Refrescar cache del objeto actual.
	 * 
	 * @throws ApplicationException Excepción lanzada en caso de error
	 */
	@Override
	public void refrescarCache() throws ApplicationException {
		// Reloads entries only; the indexes are not added again.
		cargarTiposIdentificacion();
	}
}
