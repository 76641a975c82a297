/*
 * Keeps a named grid cache of parameter values loaded from the database, behind a single instance.
 * The first getInstance call loads every parameter, adds four date indexes, then publishes the
 * instance; refrescarCache and getCache reload the same data later. Each load clears the cache,
 * writes entries in batches keyed "parameter id;value id", stores the expected row count in a
 * static field, and ends by adding one computed entry with the count of applicability records.
 */
package com.welvenex.cfg.biz.cache;

import com.welvenex.cfg.biz.roe.OracleParametroROE;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoDatoValorParametroType;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
import com.tangosol.net.CacheFactory;
import com.tangosol.net.NamedCache;
import com.tangosol.util.ValueExtractor;
import com.tangosol.util.extractor.ReflectionExtractor;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class ParametrosCacheMngr implements CacheRefrescable {

	/**
	 * Stays null until a first load and index pass finish, so a failed first call leaves it null
	 * and the next call retries.
	 */
	private static ParametrosCacheMngr instance = null;
	private final static String NOMBRE_CACHE = ParametrosCacheMngr.class.getName();
	private final static Logger logger = Logger.getLogger(ParametrosCacheMngr.class.getName()); 
	private final static int BUFFER_SIZE = 500;
	/**
	 * Expected row count from the last successful count query; it stays 0 before any load and
	 * keeps its old value when the query returns null.
	 */
	private static int SIZE_CACHE = 0;
	
	private ParametrosCacheMngr() {
		super();
	}

	/**
	 * The cache is loaded before the indexes are added, so the first load fills the cache without
	 * maintained indexes. The instance is published only after its first load and indexes are
	 * complete.
	 */
	public static synchronized ParametrosCacheMngr getInstance() throws ApplicationException {
		if(instance == null) {
			ParametrosCacheMngr nuevaInstancia = new ParametrosCacheMngr();
			nuevaInstancia.cargarParametros();

    		NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
			nuevaInstancia.addIndex(cache);
			// Assigned last, so no caller gets an instance whose load threw.
			instance = nuevaInstancia;
		}
		return instance;
	}

	private void cargarParametros() throws ApplicationException {
		Connection conn = null;
		
		try {
			conn = ConnectionFactory.getConnection();
			OracleParametroROE parametroRoe = new OracleParametroROE(conn);
			
			NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
			// Clearing first means rows deleted in the database do not survive a reload.
			cache.clear();
		    
		    @SuppressWarnings("unchecked")
			ArrayList<ParametroDTO> parametros = (ArrayList<ParametroDTO>) parametroRoe.consultarTodosParametros();
		    
		    //Se almacena la cantidad de registros del cache
		    String totalParametros = parametroRoe.contarTotalParametros();
		    if(totalParametros != null) {
		    	// A non-numeric count makes parseInt throw; the connection is still closed by the
		    	// finally block.
		    	SIZE_CACHE = Integer.parseInt(totalParametros);		    	
		    }
		    	
		    Map<String, ParametroDTO> buffer = new HashMap<String, ParametroDTO>(parametros.size());
		    StringBuilder claveParametroValor = null;
		    for(int i = 0; i < parametros.size(); i++) {
		    	ParametroDTO parametroValor = parametros.get(i);
		    	
		    	claveParametroValor = new StringBuilder();
				claveParametroValor.append(parametroValor.getIdSoiParametro());
				claveParametroValor.append(";");
				claveParametroValor.append(parametroValor.getIdSoiValorParametro());
		    	buffer.put(claveParametroValor.toString(), parametroValor);
				// With BUFFER_SIZE 500, the first flush happens at i = 0 with one entry, then at i
				// = 500 with entries 1 to 500, and so on; the put after the loop writes the
				// remainder.
				if (i % BUFFER_SIZE == 0) {
					cache.putAll(buffer);
					buffer.clear();
				}
		    }
		    
		    cache.putAll(buffer);
		    
		    // Runs while this method's connection is still open, and it opens a second connection
		    // of its own.
		    cargarCacheNumRegAPlicabilidad();
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException se) {
					// A close failure is only logged, so it cannot replace an exception thrown in
					// the try block.
					logger.warn(se);
				}
			}	    	
		}
	}

	private void addIndex(NamedCache cache) {
		ValueExtractor indexFecFinVigParam = new ReflectionExtractor("getFechaFinVigencia");
	    cache.addIndex(indexFecFinVigParam, false, null);
		
	    ValueExtractor indexFecFinVigValor = new ReflectionExtractor("getFechaFinVigenciaValor");
	    cache.addIndex(indexFecFinVigValor, false, null);
	    
	    ValueExtractor indexFecIniVigValor = new ReflectionExtractor("getFechaInicioVigenciaValor");
	    cache.addIndex(indexFecIniVigValor, false, null);
	    
	    ValueExtractor indexFecIniVigParam = new ReflectionExtractor("getFechaInicioVigencia");
	    cache.addIndex(indexFecIniVigParam, false, null);
	}

	public NamedCache getCache() throws ApplicationException {    	
    	NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
    	// Example: if the count query returned 120 and the cache now holds 119 entries, the whole
    	// cache is cleared and reloaded before it is returned.
    	if(cache.size() < SIZE_CACHE) {
    		cargarParametros();
    		cache = CacheFactory.getCache(NOMBRE_CACHE);
    	}
        return cache;
    }

	/**
	 * Refrescar cache del objeto actual.
	 * 
	 * @throws ApplicationException Excepción lanzada en caso de error
	 */
	@Override
	public void refrescarCache() throws ApplicationException {
		// Reloads data only; addIndex is not called again.
		cargarParametros();
	}
	
	/**
	 * Responsable de agregar en el cache la cantidad de aplicabilidades.
	 */
	public void cargarCacheNumRegAPlicabilidad() {
		Connection conn = null;
		try{
			conn = ConnectionFactory.getConnection();
			Map<String, ParametroDTO> buffer = new HashMap<String, ParametroDTO>();
			OracleParametroROE parametroRoe = new OracleParametroROE(conn);
			NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
			BigDecimal cantidadRegAplicabilidad = parametroRoe.contarNumeroRegistrosAplicabilidad();
			StringBuilder claveParametroValor = null;
            ParametroDTO parametroValor = new ParametroDTO();
            
   		    // This synthetic entry is keyed by the parameter id alone, without the ";" and value
   		    // id used for loaded entries, and carries the count as a numeric, current value.
   		    parametroValor.setIdSoiParametro(ParametrosType.REG_APLICABILIDAD_BD .getIdSoiParametro());
		    parametroValor.setValorNumerico(cantidadRegAplicabilidad);
		    parametroValor.setTipoDato(TipoDatoValorParametroType.NUMERICO.getId());
		    parametroValor.setVigente(1);
		    parametroValor.setVigenteValorParametro(1);

		    claveParametroValor = new StringBuilder();
			claveParametroValor.append(parametroValor.getIdSoiParametro());
	    	buffer.put(claveParametroValor.toString(), parametroValor);
	    	cache.putAll(buffer);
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
}
