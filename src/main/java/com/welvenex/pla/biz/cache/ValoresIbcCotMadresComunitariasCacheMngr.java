/*
 * Loads every ValoresIbcCotMadresComunitariasDTO that OracleListIbcMadreComROE returns for an
 * empty filter into the NamedCache "pla.valores.ibc.aporte.madres.com", keyed by
 * getIdSoiListIbcMadreCom, and indexes it on getValorIbcSalud and getValorAporteSalud. The private
 * constructor runs the load, so the first getInstance call hits the database. refrescarCache later
 * clears and reloads the same cache. getValoresIbcCotMadresComCache only looks the cache up by
 * name and does not check that it is loaded.
 */
package com.welvenex.pla.biz.cache;

import com.welvenex.cfg.biz.cache.CacheRefrescable;
import com.welvenex.pla.biz.roe.OracleListIbcMadreComROE;
import com.welvenex.pla.biz.transfer.ValoresIbcCotMadresComunitariasDTO;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;
import com.tangosol.net.CacheFactory;
import com.tangosol.net.NamedCache;
import com.tangosol.util.extractor.ReflectionExtractor;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class ValoresIbcCotMadresComunitariasCacheMngr implements CacheRefrescable {

	private static ValoresIbcCotMadresComunitariasCacheMngr INSTANCIA = null;

	private static Logger logger = Logger.getLogger(ValoresIbcCotMadresComunitariasCacheMngr.class);
	

	private ValoresIbcCotMadresComunitariasCacheMngr() {
		
		// If the load throws, the constructor fails and INSTANCIA stays null, so the next
		// getInstance retries.
		cargarValoresIbcCotMadresCom();
		
	}

	/**
	 * Carga el cache con informacion de los valores Ibc Cotizacion Madres Comunitarias 
	 */
	public void cargarValoresIbcCotMadresCom() {
		Connection conn = null;
		try {
			conn = ConnectionFactory.getConnection();		
	        
			// The same literal name is used in getValoresIbcCotMadresComCache; both must change
			// together.
			NamedCache cache = CacheFactory.getCache("pla.valores.ibc.aporte.madres.com");
	        cache.clear();
	        ValoresIbcCotMadresComunitariasDTO filtro = new ValoresIbcCotMadresComunitariasDTO();		
	        OracleListIbcMadreComROE oracleListIbcMadreComROE = new OracleListIbcMadreComROE(conn);
	        Collection<ValoresIbcCotMadresComunitariasDTO> valores = oracleListIbcMadreComROE.consultarValoresIbcCotMadresCom(filtro);	        	
	        Map<Long, ValoresIbcCotMadresComunitariasDTO> buffer = new HashMap<Long, ValoresIbcCotMadresComunitariasDTO>(valores.size());
	        int i = 1;	        
	        for(ValoresIbcCotMadresComunitariasDTO valor : valores){
	        	 // Entries sharing an id collapse to the last one read.
	        	 buffer.put(valor.getIdSoiListIbcMadreCom(), valor);
	        	 // Counting from 1, the buffer is written every 1000 entries: 2500 values go out
	        	 // as 1000, 1000, then 500 in the putAll after the loop.
	        	 if (i % 1000 == 0){	        		
	                cache.putAll(buffer);
	                buffer.clear();
	        	 }
	        	 i++;
	        }
	        cache.putAll(buffer);
	        
	        com.tangosol.util.ValueExtractor indexValorIbc = new ReflectionExtractor("getValorIbcSalud");
	        // The index is unordered (false) with no comparator; it is added after the entries on
	        // every load, including each refresh.
	        cache.addIndex(indexValorIbc, false, null);
	        
	        com.tangosol.util.ValueExtractor indexValorAporte = new ReflectionExtractor("getValorAporteSalud");
	        cache.addIndex(indexValorAporte, false, null);
		
		}
		catch (ApplicationException exc) {
			// A checked ApplicationException from the query is rethrown as SystemException; the
			// finally block still closes the connection.
			throw new SystemException(
					"Error al intentar cargar cache de valores Ibc Cotizacion Madres Comunitarias ", exc);
		}
		finally {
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
	 * Obtiene la implementacion unica de la clase.
	 * 
	 * @return Instancia unica de la clase.
	 */
	public static ValoresIbcCotMadresComunitariasCacheMngr getInstance() {
		if (INSTANCIA == null) {
			INSTANCIA = new ValoresIbcCotMadresComunitariasCacheMngr();
		}
		return INSTANCIA;
	}

	/**
	 * Obtiene el cache cargado con los valores Ibc Cotizacion Madres Comunitarias. 
	 * Encapsula la implementacion al uso de cache.
	 * 
	 * @return Cache para consulta de valores Ibc Cotizacion Madres Comunitarias.
	 */
	
	public NamedCache getValoresIbcCotMadresComCache() {
		NamedCache cache = CacheFactory.getCache("pla.valores.ibc.aporte.madres.com");
		return cache;
	}

	@Override
	public void refrescarCache() throws ApplicationException {
		cargarValoresIbcCotMadresCom();
		
	}

}
