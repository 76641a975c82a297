/*
 * Keeps all applicability records in a Coherence named cache keyed by their id as text, with
 * unordered indexes on the type, class, subtype and foreign-status attributes used to filter them.
 * The first getInstance call loads every page of records from the database and adds the indexes.
 * Each getCache call reads the expected row count from a configuration parameter and tops the
 * cache up when it holds fewer entries. refrescarCache clears the cache and reloads everything.
 */
package com.welvenex.pla.biz.cache;

import com.welvenex.cfg.biz.cache.CacheRefrescable;
import com.welvenex.cfg.biz.cache.ParametrosCacheMngr;
import com.welvenex.cfg.biz.mngr.CfgParametrosCoherence;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.transfer.ParametrosCacheFilterDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.pla.biz.roe.OracleAplicabilidadROE;
import com.welvenex.pla.biz.transfer.AplicabilidadDTO;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
import com.tangosol.net.CacheFactory;
import com.tangosol.net.NamedCache;
import com.tangosol.util.ValueExtractor;
import com.tangosol.util.extractor.ReflectionExtractor;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Implementación del creador del cache de aplicabilidad.
 * 
 */

public class AplicabilidadCacheMngr implements CacheRefrescable{

	private static AplicabilidadCacheMngr instance = null;
	private static final String NOMBRE_CACHE = AplicabilidadCacheMngr.class.getName();

	private static final Logger logger = Logger.getLogger(AplicabilidadCacheMngr.class.getName());

	private static final int BUFFER_SIZE = 500;

	private AplicabilidadCacheMngr(){
	}
	
	/**
	 * Metodo para obtener la instancia del cache. Si no existe el cache inicializa
	 * @return la instancia del cache.
	 */
	public static synchronized AplicabilidadCacheMngr getInstance() {
		// Runs under the class lock, and instance is set only after loading and indexing, so no
		// caller gets an instance whose cache is still empty.
		if (instance == null) {
			AplicabilidadCacheMngr nuevaInstancia = new AplicabilidadCacheMngr();
			nuevaInstancia.cargarCache();
			NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
			nuevaInstancia.addIndex(cache);
			instance = nuevaInstancia;
		}
		return instance;
	}

	/**
	 * Carga en el cache todos los registros de aplicabilidad
	 */
	private void cargarCache() {

		Connection conn = null;

		try {

			conn = ConnectionFactory.getConnection();

			OracleAplicabilidadROE oracleAplicabilidadROE = new OracleAplicabilidadROE(conn);
			NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
			cache.clear();

			int numeroPagina = 1;
			// The page size equals BUFFER_SIZE, so each page has indexes 0 to 499 and the flush
			// check below fires only at i = 0 of each page.
			int tamanoPagina = BUFFER_SIZE;

			ArrayList<AplicabilidadDTO> registros = (ArrayList<AplicabilidadDTO>) oracleAplicabilidadROE.findTodosRegistrosAplicabilidad(
					numeroPagina,
					tamanoPagina);

			Map<String, AplicabilidadDTO> buffer = new HashMap<String, AplicabilidadDTO>(registros.size());
			
			AplicabilidadDTO registro = null;

			// Pages are requested with increasing numbers until the query returns an empty list;
			// an empty first page leaves the cache empty.
			while (!registros.isEmpty()) {

				for(int i=0; i<registros.size(); i++){

					registro = new AplicabilidadDTO();
					registro = registros.get(i);

					buffer.put(registro.getIdSoiAplicabilidad().toString(), registro);	

					// With 500-record pages, record 0 of page 1 is written alone. Records 1 to 499
					// stay buffered until i = 0 of page 2 adds one more and writes 500 together.
					// The last partial batch is written after the loop.
					if(i % BUFFER_SIZE == 0){
						cache.putAll(buffer);
						buffer.clear();
					}
				}
				numeroPagina++;
				registros = (ArrayList<AplicabilidadDTO>) oracleAplicabilidadROE.findTodosRegistrosAplicabilidad(
						numeroPagina,
						tamanoPagina);
			}

			cache.putAll(buffer);

		}finally{
			if(conn != null){
				try {
					conn.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}		
	}
	
	/**
	 * Completa el cache con los nuevos registros de aplicabilidad
	 */
	private void completarCache() {

		Connection conn = null;

		try {

			conn = ConnectionFactory.getConnection();

			OracleAplicabilidadROE oracleAplicabilidadROE = new OracleAplicabilidadROE(conn);
			NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
			
			int numeroPagina = 1;
			int tamanoPagina = BUFFER_SIZE;

			ArrayList<AplicabilidadDTO> registros = (ArrayList<AplicabilidadDTO>) oracleAplicabilidadROE.findTodosRegistrosAplicabilidad(
					numeroPagina,
					tamanoPagina);

			Map<String, AplicabilidadDTO> buffer = new HashMap<String, AplicabilidadDTO>(registros.size());
			
			AplicabilidadDTO registro = null;

			while (!registros.isEmpty()) {

				for(int i=0; i<registros.size(); i++){

					registro = new AplicabilidadDTO();
					registro = registros.get(i);
					
					// Keeps records already cached out of the buffer, so the write-back never
					// overwrites an entry that is already there.
					if(!cache.containsKey(registro.getIdSoiAplicabilidad().toString())){
						
						buffer.put(registro.getIdSoiAplicabilidad().toString(), registro);	
					}

					// The flush check runs whether or not the record was buffered, so batches can
					// be smaller than BUFFER_SIZE.
					if(i % BUFFER_SIZE == 0){
						cache.putAll(buffer);
						buffer.clear();
					}
				}
				numeroPagina++;
				registros = (ArrayList<AplicabilidadDTO>) oracleAplicabilidadROE.findTodosRegistrosAplicabilidad(
						numeroPagina,
						tamanoPagina);
			}

			cache.putAll(buffer);

		}finally{
			if(conn != null){
				try {
					conn.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}		
	}

	/**
	 * Agrega indices al cache.
	 * 
	 * @param cache
	 */
	private void addIndex(NamedCache cache) {

		ValueExtractor indexTipoAportante = new ReflectionExtractor("getIdSoiTipoAportante");
		// Passing false and a null comparator creates unordered indexes, which serve equality
		// filters on the getter's value.
		cache.addIndex(indexTipoAportante, false, null);

		ValueExtractor indexClaseAportante = new ReflectionExtractor("getIdSoiClaseAportante");
		cache.addIndex(indexClaseAportante, false, null);
		
		ValueExtractor indexTipoPlanilla = new ReflectionExtractor("getIdSoiTipoPlanilla");
		cache.addIndex(indexTipoPlanilla, false, null);

		ValueExtractor indexTipoCotizante = new ReflectionExtractor("getIdSoiTipoCotizante");
		cache.addIndex(indexTipoCotizante, false, null);

		ValueExtractor indexSubTipoCotizante = new ReflectionExtractor("getIdSoiSubTipoCotizante");
		cache.addIndex(indexSubTipoCotizante, false, null);
		
		ValueExtractor indexExtranjeria = new ReflectionExtractor("getIdSoiExtranjeria");
		cache.addIndex(indexExtranjeria, false, null);
	}

	/**
	 * El cache de aplicabilidad funciona como un map comun. Si tiene menos registros
	 * que los indicados en el parametro de configuracion, se completa antes de retornarlo.
	 * @return el cache de aplicabilidad 
	 */
	public NamedCache getCache() {
		
		ParametrosCacheFilterDTO filtroDto = new ParametrosCacheFilterDTO();
		Collection<ParametroDTO> resultado = null; 

		filtroDto.setIdSoiParametro(ParametrosType.REG_APLICABILIDAD_BD.getIdSoiParametro());
		// Only the parameter value marked as currently in force is requested.
		filtroDto.setParametroVigente(1);
		
		CfgParametrosCoherence cfgParametros = new CfgParametrosCoherence(); 
		int cantidadRegistrosAplicabilidad = 0;
		
		try {
			resultado = cfgParametros.consultarParametros(filtroDto);
			
			// A null result means the parameter cache has no entry yet. It is loaded once and the
			// query is repeated; the first element's numeric value becomes the expected count.
			if(resultado==null){
				ParametrosCacheMngr.getInstance().cargarCacheNumRegAPlicabilidad();
				
				resultado = cfgParametros.consultarParametros(filtroDto);
				
				cantidadRegistrosAplicabilidad = Integer.valueOf((((ArrayList<ParametroDTO>) resultado).get(0)).getValorNumerico().toString());
				
			}else{
				cantidadRegistrosAplicabilidad = Integer.valueOf((((ArrayList<ParametroDTO>) resultado).get(0)).getValorNumerico().toString());
			}
			
			
		} catch (ApplicationException e) {
			logger.error(e);
		}
		
		NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
		// For example, with the parameter at 1200 and 1000 cached entries, completarCache runs and
		// adds the missing ids before the cache is returned.
		if(cache.size()< cantidadRegistrosAplicabilidad){
			completarCache();
		}
		
		return cache;
	}

	@Override
	public void refrescarCache() throws ApplicationException {
		cargarCache();
	}

}
