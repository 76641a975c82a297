/*
 * Holds Asofondos contributor records in a Coherence named cache. Each key joins the
 * identification type code and the identification number with a semicolon. The first getInstance
 * call loads every page from the database and indexes both key parts. agregarAlCache and
 * actualizarDatosCotizanteCache then write single records under that same key. refrescarCache
 * clears and reloads everything.
 */
package com.welvenex.pla.biz.cache;

import com.welvenex.pla.biz.constants.PlanillaConstantes;
import com.welvenex.pla.biz.roe.OracleAsofondosNsoiROE;
import com.welvenex.pla.biz.transfer.ResultadoConsultaAsofondosDTO;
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

public class AsofondosNsoiCacheMngr{

	private static AsofondosNsoiCacheMngr instance = null;
	private static final String NOMBRE_CACHE = AsofondosNsoiCacheMngr.class.getName();
	private static final Logger logger = Logger.getLogger(AsofondosNsoiCacheMngr.class.getName());

	private static final int BUFFER_SIZE = 500;
	
	private AsofondosNsoiCacheMngr(){
	}

	/**
	 * The instance is published only after the load and the indexes are done, and the lock keeps
	 * concurrent first calls from loading twice.
	 */
	public static synchronized AsofondosNsoiCacheMngr getInstance() {
		if (instance == null) {
			AsofondosNsoiCacheMngr nuevaInstancia = new AsofondosNsoiCacheMngr();
			nuevaInstancia.cargarCache();

			NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
			nuevaInstancia.addIndex(cache);
			instance = nuevaInstancia;
		}
		return instance;
	}

	private void cargarCache() {

		Connection conn = null;

		try {

			conn = ConnectionFactory.getConnection();

			OracleAsofondosNsoiROE asofondosNsoiROE = new OracleAsofondosNsoiROE(conn);
			NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
			// Clearing before reloading drops contributors that the query no longer returns.
			cache.clear();
			
			int numeroPagina = 1;
			// The page size is a shared constant and is not tied to BUFFER_SIZE, so how often the
			// flush below fires per page depends on its value.
			int tamanoPagina = PlanillaConstantes.TAMANO_PAGINA_CONSULTA_BDUA;
			
			ArrayList<ResultadoConsultaAsofondosDTO> cotizantes = (ArrayList<ResultadoConsultaAsofondosDTO>) asofondosNsoiROE.findTodosCotizantes(
					numeroPagina,
					tamanoPagina);
			
			Map<String, ResultadoConsultaAsofondosDTO> buffer = new HashMap<String, ResultadoConsultaAsofondosDTO>(cotizantes.size());
			
			StringBuilder claveCotizanteValor = null;

			ResultadoConsultaAsofondosDTO cotizante = null;
			
			while (!cotizantes.isEmpty()) {
				
				for(int i=0; i<cotizantes.size(); i++){
					
					cotizante = new ResultadoConsultaAsofondosDTO();
					cotizante = cotizantes.get(i);

					// The key has the form type;number. For type code X and number 7 it is "X;7",
					// and agregarAlCache and actualizarDatosCotizanteCache build it the same way.
					claveCotizanteValor = new StringBuilder();
					claveCotizanteValor.append(cotizante.getCodTpIdentificacion());
					claveCotizanteValor.append(";");
					claveCotizanteValor.append(cotizante.getNumeroIdentificacion());

					buffer.put(claveCotizanteValor.toString(), cotizante);
					
					// Flushes at i = 0 and every multiple of 500 within a page; records buffered
					// after the last flush wait for a later page or the final putAll.
					if(i % BUFFER_SIZE == 0){
						cache.putAll(buffer);
						buffer.clear();
					}			
				}
				numeroPagina++;
				cotizantes = (ArrayList<ResultadoConsultaAsofondosDTO>) asofondosNsoiROE.findTodosCotizantes(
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
	 * Agrega los datos del cotizante al cache.
	 * 
	 * @param resultadoConsultaAsofondosDTO
	 */
	public void agregarAlCache(ResultadoConsultaAsofondosDTO resultadoConsultaAsofondosDTO) {

		// A record with the same type and number replaces any earlier entry, since the key is
		// built the same way as in the loader.
		NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);		
		
		StringBuilder claveCotizanteValor = null;
			
		claveCotizanteValor = new StringBuilder();
		claveCotizanteValor.append(resultadoConsultaAsofondosDTO.getCodTpIdentificacion());
		claveCotizanteValor.append(";");
		claveCotizanteValor.append(resultadoConsultaAsofondosDTO.getNumeroIdentificacion());
		
		cache.put(claveCotizanteValor.toString(), resultadoConsultaAsofondosDTO);
	}
	


	public void actualizarDatosCotizanteCache(
			ResultadoConsultaAsofondosDTO resultadoConsultaAsofondosDTO) {
		
		NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);		
		
		StringBuilder claveCotizanteValor = null;

		claveCotizanteValor = new StringBuilder();
		claveCotizanteValor.append(resultadoConsultaAsofondosDTO.getCodTpIdentificacion());
		claveCotizanteValor.append(";");
		claveCotizanteValor.append(resultadoConsultaAsofondosDTO.getNumeroIdentificacion());
		
		// The entry under the key is removed and then written again with the given record.
		cache.remove(claveCotizanteValor.toString());
		
		cache.put(claveCotizanteValor.toString(), resultadoConsultaAsofondosDTO);
		
	}
	/**
	 * Agrega indices al cache.
	 * 
	 * @param cache
	 */
	private void addIndex(NamedCache cache) {

		// Unordered indexes on each key part let filters by document type or by number alone use
		// the index.
		ValueExtractor indexTipoDocumento = new ReflectionExtractor("getCodTpIdentificacion");
		cache.addIndex(indexTipoDocumento, false, null);

		ValueExtractor indexNumeroIdentificacion = new ReflectionExtractor("getNumeroIdentificacion");
		cache.addIndex(indexNumeroIdentificacion, false, null);
	}
	
	/**
	 * @return el cache de cotizantes de Asofondos
	 */
	public NamedCache getCache() {
		NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);

		return cache;
	}

	/**
	 * Recarga el cache desde la base de datos
	 */
	public void refrescarCache() throws ApplicationException {
		// Reloads through cargarCache, which clears the cache first and then reads every page
		// again.
		cargarCache();
	}

	
}
