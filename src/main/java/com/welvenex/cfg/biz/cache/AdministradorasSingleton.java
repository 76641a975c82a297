/*
 * Loads every administradora once into an in-memory HashMap keyed by its code, using
 * OracleAdministradoraROE on a connection from ConnectionFactory, and answers lookups by code from
 * that map. getInstance builds the single instance on its first call, and the constructor does the
 * whole load. If the query throws, INSTANCIA stays null, so the next getInstance call tries again.
 * Unlike the cache managers in this package, it keeps no NamedCache and does not implement
 * CacheRefrescable.
 */
package com.welvenex.cfg.biz.cache;

import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.roe.OracleAdministradoraROE;
import com.raltetix.common.jee.persistence.ConnectionFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class AdministradorasSingleton {
    
    private static Logger logger = Logger.getLogger(AdministradorasSingleton.class);
    private static AdministradorasSingleton INSTANCIA = null;
    
    private Map<String, AdministradoraVO> administradoras;

    private AdministradorasSingleton () {
        Connection conn = null;
        Map<String, AdministradoraVO> buffer = null;
        
        try {
            conn = ConnectionFactory.getConnection();
            OracleAdministradoraROE administradoraROE = new OracleAdministradoraROE(conn);
            Collection<AdministradoraVO> admins = administradoraROE.consultarTodasAdministradoras();
            // The map is sized to the row count; if two rows share a code, the later row replaces
            // the earlier one.
            buffer = new HashMap<String, AdministradoraVO>(admins.size());
            
            for (AdministradoraVO admin : admins) {            	
            	
            	buffer.put(admin.getCodAdministradora(), admin);
            	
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
        
        // This line runs only when the load succeeded, after the connection has already been
        // closed.
        setAdministradoras(buffer);
    }
    
    public static AdministradorasSingleton getInstance() {

        if (INSTANCIA == null) {
            INSTANCIA = new AdministradorasSingleton();
        }

        return INSTANCIA;
    }
    
    
    public Map<String, AdministradoraVO> getAdministradoras() {
		return administradoras;
	}

	public void setAdministradoras(Map<String, AdministradoraVO> administradoras) {
		this.administradoras = administradoras;
	}

	/**
	 * Returns null for a code with no entry, including when the load found no rows.
	 */
	public AdministradoraVO consultarAdministradoraPorCodigoSinVigencia(String codigoAdministradora){
    	return administradoras.get(codigoAdministradora);
    }
    
}
