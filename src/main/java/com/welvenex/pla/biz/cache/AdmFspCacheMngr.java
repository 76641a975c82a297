/*
 * Keeps every FSP tariff row in a Coherence named cache, keyed by the text form of its id. The
 * rows are loaded from the database when the singleton is first built and again on each
 * refrescarCache call. Readers reach the data through getCache; the manager keeps no copy of its
 * own.
 */
package com.welvenex.pla.biz.cache;

import com.welvenex.cfg.biz.cache.CacheRefrescable;
import com.welvenex.pla.biz.roe.FspTarifasROE;
import com.welvenex.pla.biz.transfer.FspTarifaDTO;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
import com.tangosol.net.CacheFactory;
import com.tangosol.net.NamedCache;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class AdmFspCacheMngr implements CacheRefrescable {

	private static AdmFspCacheMngr instance = null;
	/**
	 * The cache name is this class's fully qualified name, so the loader and getCache always reach
	 * the same named cache.
	 */
	private final String NOMBRE_CACHE = this.getClass().getName();
	private static final Logger logger = Logger.getLogger(AdmFspCacheMngr.class.getName());
	
	private static final int BUFFER_SIZE = 500;
	
	private AdmFspCacheMngr(){
		
		cargarCfgFsp();
		
		NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
		addIndex(cache);
	}

	public static AdmFspCacheMngr getInstance() {
		if (instance == null) {
			instance = new AdmFspCacheMngr();
		}
		return instance;
	}
	
	private void cargarCfgFsp() {
		
		Connection conn = null;
		
		try {
			
			conn = ConnectionFactory.getConnection();
			
			FspTarifasROE fspTarifasROE = new FspTarifasROE(conn);
			
			NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
			// Clearing first means a refresh also drops tariffs the query no longer returns.
			cache.clear();
			
			ArrayList<FspTarifaDTO> fsps = fspTarifasROE.consultarTodasFsp();
			
			Map<String, FspTarifaDTO> buffer = new HashMap<String, FspTarifaDTO>(fsps.size());
			
			StringBuilder claveAdmin = null;
			
			for(int i = 0; i < fsps.size(); i++){
					
					FspTarifaDTO fsp = fsps.get(i);
					
					claveAdmin = new StringBuilder();
					claveAdmin.append(fsp.getIdSoiFspTarifa());
					
					buffer.put(claveAdmin.toString(), fsp);
					
					// Flushes when i is 0, 500, 1000 and so on: record 0 goes in alone, records 1
					// to 500 go in together at i = 500, and the remainder is written after the
					// loop.
					if(i % BUFFER_SIZE == 0){
						cache.putAll(buffer);
						buffer.clear();
					}
			}
			
			cache.putAll(buffer);
			
		}finally{
			if(conn != null){
				try{
					// A failure to close is only logged, so it never hides an exception raised by
					// the query.
					conn.close();
				}catch (SQLException se) {
					logger.warn(se);
				}
			}
		}		
	}

	
	/**
	 * Este cache no define indices.
	 * 
	 * @param cache
	 */
	private void addIndex(NamedCache cache) {
	}

	
	
	public NamedCache getCache() {
		NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);

		return cache;
	}
	
	@Override
	public void refrescarCache() throws ApplicationException {
		cargarCfgFsp();
	}
}
