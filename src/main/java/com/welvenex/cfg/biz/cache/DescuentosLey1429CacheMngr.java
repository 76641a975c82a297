/*
 * Caches every Ley 1429 discount (DescuentoLey1429DTO) returned by OracleDescuentosLey1429ROE in
 * the NamedCache named after this class, keyed by the id converted to a String. getInstance
 * creates the single instance on its first call, and its constructor loads the cache and then
 * calls addIndex. cargarCacheDescuentos also calls addIndex after each load, so the indexes on
 * department code and on the lower and upper limits are requested at construction and on every
 * refrescarCache.
 */
package com.welvenex.cfg.biz.cache;

import com.welvenex.cfg.biz.roe.OracleDescuentosLey1429ROE;
import com.welvenex.cfg.biz.transfer.DescuentoLey1429DTO;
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

public class DescuentosLey1429CacheMngr implements CacheRefrescable {
    
    private static DescuentosLey1429CacheMngr instance = null;
    
    private final String NOMBRE_CACHE = this.getClass().getName();
    
    private static final Logger logger = Logger.getLogger(DescuentosLey1429CacheMngr.class.getName());
    private static final int BUFFER_SIZE = 500;
    
    private DescuentosLey1429CacheMngr() {
        cargarCacheDescuentos();
        NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
        addIndex(cache);
    }
    
    public static DescuentosLey1429CacheMngr getInstance(){
        if (instance == null) {
            instance = new DescuentosLey1429CacheMngr();            
        }
        return instance;
    }

    private void cargarCacheDescuentos() {
        Connection conn = null;
        try {
            conn = ConnectionFactory.getConnection();
            OracleDescuentosLey1429ROE descuentosRoe = new OracleDescuentosLey1429ROE(conn);
                        
            NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
            
            int i = 0;
            
            /* Limpiar el cache */
            cache.clear();
            
            ArrayList<DescuentoLey1429DTO> descuentos = (ArrayList<DescuentoLey1429DTO>) descuentosRoe.getAllDescuentosLey1429();
          
            Map<String,DescuentoLey1429DTO> buffer = new 
                    HashMap<String,DescuentoLey1429DTO>(descuentos.size());
        
            for(DescuentoLey1429DTO desc : descuentos) {
                // Keys are the String form of the id, so a direct lookup must pass the id's
                // toString(), not the number itself.
                buffer.put(desc.getIdSoiDescuentoLey1429().toString(), desc);
                // i starts at 0, so the first discount is sent alone, and each later flush at i =
                // 500, 1000, … sends 500; for example, 1200 rows give putAll calls of 1, 500 and
                // 500, then the last 199.
                if (i % BUFFER_SIZE == 0) {
                    cache.putAll(buffer);
                    buffer.clear();
                }
                i++;
            }
            cache.putAll(buffer);
            addIndex(cache);
        }finally {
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
        
        // These are unordered indexes (false, no comparator), built by calling each getter through
        // reflection on every cached value.
        ValueExtractor codDeptoIndex = new ReflectionExtractor("getCodDepartamento");
        cache.addIndex(codDeptoIndex, false, null);
        
        ValueExtractor limInferiorIndex = new ReflectionExtractor("getLimiteInferior");
        cache.addIndex(limInferiorIndex, false, null);
        
        ValueExtractor limSuperiorIndex = new ReflectionExtractor("getLimiteSuperior");
        cache.addIndex(limSuperiorIndex, false, null);
    }
    
    public NamedCache getCache() {
        NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
        return cache;
    }
    
    /**
     * {@inheritDoc}
     */
    public void refrescarCache() throws ApplicationException {
        cargarCacheDescuentos();
    }

}
