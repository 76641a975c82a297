package com.welvenex.cfg.biz.cache;

import com.welvenex.cfg.biz.roe.OracleTarifasSLNCOMROE;
import com.welvenex.cfg.biz.transfer.AdministradoraTarifaDTO;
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

/**
 * Cache manager for the SLN-COM tariffs. Its logger is created under AdmTarifasSaludCacheMngr's
 * name, so warnings from this class appear under that category.
 */
public class AdmTarifasSLNCOMCacheMngr implements CacheRefrescable {
	
    private static AdmTarifasSLNCOMCacheMngr instance = null;
    private final String NOMBRE_CACHE = this.getClass().getName();
    private final static Logger logger = Logger.getLogger(AdmTarifasSaludCacheMngr.class.getName());
    private static final int BUFFER_SIZE = 500;

    public AdmTarifasSLNCOMCacheMngr(){
    	cargarCfgTarifasSLNCOM();
    	//Agregando indices al cache
    	NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
    	addIndex(cache);
    }

    /**
     * The unsynchronized lazy check may build more than one instance under concurrency. The public
     * constructor also permits extra reloads.
     */
    public static AdmTarifasSLNCOMCacheMngr getInstance(){
    	if(instance == null){
    		instance = new AdmTarifasSLNCOMCacheMngr();
    	}

    	return instance;
    }

    @Override
    public void refrescarCache() throws ApplicationException{
    	cargarCfgTarifasSLNCOM();
    }
    
    /**
     * Obtiene las tarifas SLN-COM y las carga en el cache
     */
    private void cargarCfgTarifasSLNCOM(){
    	Connection conn = null;

    	try{
    		conn = ConnectionFactory.getConnection();
    		OracleTarifasSLNCOMROE oracleTarifasPensionSLNCOMROE = new OracleTarifasSLNCOMROE(conn);
    		NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
    		@SuppressWarnings("unchecked")
			ArrayList<AdministradoraTarifaDTO> admins = (ArrayList<AdministradoraTarifaDTO>) oracleTarifasPensionSLNCOMROE.consultarTodasTarifas();
    		//Se limpia el cache
    		// The cache is emptied only after the query, so a failing query leaves the previous
    		// tariffs in place; readers can still see partial data mid-load.
    		cache.clear();
    		//Create a new buffer
    		Map<String, AdministradoraTarifaDTO> buffer = new HashMap<String, AdministradoraTarifaDTO>(admins.size());
    		//key for the cache
    		StringBuilder claveAdmin = null;

    		for(int i = 0; i < admins.size(); i++){
			    final AdministradoraTarifaDTO admin = admins.get(i);
			    claveAdmin = new StringBuilder();
			    // The key is "idAdministradora;idAdmTarifa", for example "7;1". A repeated pair
			    // keeps only the last row read.
			    claveAdmin.append(admin.getIdSoiAdministradora()).append(";").append(admin.getIdSoiAdmTarifa()); //cache key

			    //Put into buffer, flushed to the cache every BUFFER_SIZE entries
			    buffer.put(claveAdmin.toString(), admin);

			    // Batches are flushed at i=0 (one entry) and then every 500 entries. The putAll
			    // after the loop flushes the rest.
			    if(i % BUFFER_SIZE == 0){
			    	cache.putAll(buffer);
			    	buffer.clear();
    			}
    		}
    		cache.putAll(buffer);
    	}
    	finally{
    		if(conn != null){
    			try{
    				conn.close();
    			}
    			catch(SQLException se){
    				logger.warn(se);
    			}
    		}
    	}
    }

	
    /**
     * Agrega un indices al cache de las tarifas de SLN-COM
     * 
     * @param cache
     */
    private void addIndex(NamedCache cache){
    	ValueExtractor extractorTpCotizante = new ReflectionExtractor("getIdSoiTpCotizante");
    	cache.addIndex(extractorTpCotizante, false, null);

    	ValueExtractor extractorSubtpCotizante = new ReflectionExtractor("getIdSoiSubtpCotizante");
    	cache.addIndex(extractorSubtpCotizante, false, null);

    	ValueExtractor extractorAdmVigente = new ReflectionExtractor("getVigente");
    	cache.addIndex(extractorAdmVigente, false, null);
    }
	    

    /**
     * Obtiene el cache de las tarifas SLN-COM
     */
    public NamedCache getCache(){
    	NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
    	return cache;
    }
}
