/*
 * Loads every PorcentajeSubsitemaTpCzteDTO that OraclePorcSubsTpCotROE returns for an empty filter
 * into the NamedCache "pla.porc.subs.tp.czte", keyed by getIdSoiPorcSubsTpCot. It then adds
 * unordered indexes on getIdSoiTpCotizante, getIdSoiSubsistema and getDiasCotizados so filter
 * queries can combine those three fields. Construction performs the load, so the first getInstance
 * call opens a connection and fills the cache. refrescarCache repeats the same clear, load and
 * index steps, and getPorcentajeSubsistemaTpCzteCache only looks the cache up by name.
 */
package com.welvenex.pla.biz.cache;

import com.welvenex.cfg.biz.cache.CacheRefrescable;
import com.welvenex.pla.biz.roe.OraclePorcSubsTpCotROE;
import com.welvenex.pla.biz.transfer.PorcentajeSubsitemaTpCzteDTO;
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

public class ValoresPorcentajeSubsistemaTpCzteCacheMngr implements CacheRefrescable {

	private static ValoresPorcentajeSubsistemaTpCzteCacheMngr INSTANCIA = null;

	private static Logger logger = Logger.getLogger(ValoresPorcentajeSubsistemaTpCzteCacheMngr.class);
	

	private ValoresPorcentajeSubsistemaTpCzteCacheMngr() {
		
		// A load failure propagates out of the constructor and leaves INSTANCIA null, so a later
		// getInstance tries again.
		cargarValoresPorcSubsTpCzte();
		
	}

	/**
	 * Carga el cache con los porcentajes por subsistema y tipo de cotizante
	 */
	public void cargarValoresPorcSubsTpCzte() {
		Connection conn = null;
		try {
			conn = ConnectionFactory.getConnection();		
	        
			NamedCache cache = CacheFactory.getCache("pla.porc.subs.tp.czte");
	        // Clearing first drops rows deleted from the source; until the putAll calls finish,
	        // readers see a partial or empty cache.
	        cache.clear();
	        PorcentajeSubsitemaTpCzteDTO filtro = new PorcentajeSubsitemaTpCzteDTO();		
	        OraclePorcSubsTpCotROE oraclePorcSubsTpCotROE = new OraclePorcSubsTpCotROE(conn);
	        Collection<PorcentajeSubsitemaTpCzteDTO> valores = oraclePorcSubsTpCotROE.consultarPorcentajesSubsistemaTpCot(filtro);	        	
	        Map<Long, PorcentajeSubsitemaTpCzteDTO> buffer = new HashMap<Long, PorcentajeSubsitemaTpCzteDTO>(valores.size());
	        int i = 1;	        
	        for(PorcentajeSubsitemaTpCzteDTO valor : valores){
	        	 // A repeated id keeps only the last DTO read.
	        	 buffer.put(valor.getIdSoiPorcSubsTpCot(), valor);
	        	 // With i starting at 1, 1000 entries are written per batch; 1500 values go out as
	        	 // 1000 here and 500 after the loop.
	        	 if (i % 1000 == 0){	        		
	                cache.putAll(buffer);
	                buffer.clear();
	        	 }
	        	 i++;
	        }
	        cache.putAll(buffer);
	        
	        com.tangosol.util.ValueExtractor indexIdTpCotizante = new ReflectionExtractor("getIdSoiTpCotizante");
	        cache.addIndex(indexIdTpCotizante, false, null);
	        
	        com.tangosol.util.ValueExtractor indexIdSubsistema = new ReflectionExtractor("getIdSoiSubsistema");
	        cache.addIndex(indexIdSubsistema, false, null);
	        
	        com.tangosol.util.ValueExtractor indexDiasCotizados = new ReflectionExtractor("getDiasCotizados");
	        // Each index gets its value by calling the named getter on every cached DTO through
	        // reflection.
	        cache.addIndex(indexDiasCotizados, false, null);
		
		}
		catch (ApplicationException exc) {
			throw new SystemException(
					"Error al intentar cargar cache de valores Ibc Cotizacion Madres Comunitarias ", exc);
		}
		finally {
			// Closing runs whether or not the load failed; a close error is only logged as a
			// warning.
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
	public static ValoresPorcentajeSubsistemaTpCzteCacheMngr getInstance() {
		if (INSTANCIA == null) {
			INSTANCIA = new ValoresPorcentajeSubsistemaTpCzteCacheMngr();
		}
		return INSTANCIA;
	}

	/**
	 * Obtiene el cache cargado con los porcentajes por subsistema y tipo de cotizante. 
	 * Encapsula la implementacion al uso de cache.
	 * 
	 * @return Cache para consulta de porcentajes por subsistema y tipo de cotizante.
	 */
	
	public NamedCache getPorcentajeSubsistemaTpCzteCache() {
		NamedCache cache = CacheFactory.getCache("pla.porc.subs.tp.czte");
		return cache;
	}

	@Override
	public void refrescarCache() throws ApplicationException {
		cargarValoresPorcSubsTpCzte();
		
	}

}
