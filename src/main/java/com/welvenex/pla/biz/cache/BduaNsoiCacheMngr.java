/*
 * Keeps every row returned by OracleBduaNsoiROE.findTodosCotizantes in one Coherence NamedCache,
 * keyed by identification type and number joined with ";". The first getInstance call opens a
 * connection, clears the cache and pages through the query until an empty page comes back. It then
 * adds unordered indexes on both key getters so filters can search by either field. agregarAlCache
 * and actualizarDatosCotizanteCache write single entries with the same key format, and
 * refrescarCache reruns the full load.
 */
package com.welvenex.pla.biz.cache;

import com.welvenex.pla.biz.constants.PlanillaConstantes;
import com.welvenex.pla.biz.roe.OracleBduaNsoiROE;
import com.welvenex.pla.biz.transfer.ResultadoConsultaBduaDTO;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
import com.tangosol.net.CacheFactory;
import com.tangosol.net.NamedCache;
import com.tangosol.util.extractor.ReflectionExtractor;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

@SuppressWarnings("unchecked")
public class BduaNsoiCacheMngr {

	private static BduaNsoiCacheMngr instance = null;

	private static final String NOMBRE_CACHE = BduaNsoiCacheMngr.class.getName();

	private static final Logger logger = Logger.getLogger(BduaNsoiCacheMngr.class.getName());

	private static final int BUFFER_SIZE = 500;

	private BduaNsoiCacheMngr() {

	}

	/**
	 * @return instance
	 */
	public static synchronized BduaNsoiCacheMngr getInstance() {
		// Synchronized so only one thread builds the instance; it is published only after the
		// load and the indexes have completed.
		if (instance == null) {
			// If cargarCache throws, instance stays null, so the next call tries the whole load
			// again.
			BduaNsoiCacheMngr nuevaInstancia = new BduaNsoiCacheMngr();
			nuevaInstancia.cargarCache();
			NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
			nuevaInstancia.addIndex(cache);
			instance = nuevaInstancia;

		}
		return instance;
	}

	/**
	 * Carga la informacion de la tabla pla_bdua_nsoi en el cache
	 */
	private void cargarCache() {
		Connection conn = null;
		try {
			conn = ConnectionFactory.getConnection();
			OracleBduaNsoiROE bduaNsoiROE = new OracleBduaNsoiROE(conn);
			NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
			cache.clear();
			int numeroPagina = 1;
			int tamanoPagina = PlanillaConstantes.TAMANO_PAGINA_CONSULTA_BDUA;
			// Pages are numbered from 1 and each holds at most TAMANO_PAGINA_CONSULTA_BDUA rows;
			// the loop below stops only when a page comes back empty.
			ArrayList<ResultadoConsultaBduaDTO> cotizantes = (ArrayList<ResultadoConsultaBduaDTO>) bduaNsoiROE.findTodosCotizantes(numeroPagina, tamanoPagina);
			Map<String, ResultadoConsultaBduaDTO> buffer = new HashMap<String, ResultadoConsultaBduaDTO>(cotizantes.size());
			StringBuilder claveCotizanteValor = null;
			ResultadoConsultaBduaDTO cotizante = null;
			while(!cotizantes.isEmpty()){
				for (int i = 0; i < cotizantes.size(); i++) {
					cotizante = new ResultadoConsultaBduaDTO();
					cotizante = cotizantes.get(i);
					claveCotizanteValor = new StringBuilder();
					claveCotizanteValor.append(cotizante.getCodTpIdentificacion());
					claveCotizanteValor.append(";");
					claveCotizanteValor.append(cotizante.getNumeroIdentificacion());
					// Type A and number 100 give the key "A;100"; a later row with the same pair
					// replaces the earlier one.
					buffer.put(claveCotizanteValor.toString(), cotizante);
					// Because i restarts at 0 on every page, the flush runs after the entries at
					// indexes 0, 500, 1000 and so on. A 1200-row page is written as batches of 1,
					// 500 and 500 entries, and the last 199 stay in the buffer for the next page
					// or the final putAll.
					if (i % BUFFER_SIZE == 0) {
						cache.putAll(buffer);
						buffer.clear();
					}
				}
				numeroPagina ++ ;
				cotizantes = (ArrayList<ResultadoConsultaBduaDTO>) bduaNsoiROE.findTodosCotizantes(numeroPagina, tamanoPagina);
			}

			// Writes whatever the last page left in the buffer.
			cache.putAll(buffer);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException se) {
					// A failed close is only logged, so an exception already thrown by the load
					// keeps propagating.
					logger.warn(se);
				}
			}
		}

	}

	/**
	 * @param resultadoConsultaBduaDTO
	 */
	public void agregarAlCache(ResultadoConsultaBduaDTO resultadoConsultaBduaDTO) {
		NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
		StringBuilder claveCotizanteValor = null;
		claveCotizanteValor = new StringBuilder();
		claveCotizanteValor.append(resultadoConsultaBduaDTO.getCodTpIdentificacion());
		claveCotizanteValor.append(";");
		claveCotizanteValor.append(resultadoConsultaBduaDTO.getNumeroIdentificacion());
		cache.put(claveCotizanteValor.toString(), resultadoConsultaBduaDTO);
	}

	/**
	 * Metodo para actualizar los datos del cotizante en cache
	 * @param resultadoConsultaBduaDTO cotizante
	 */
	public void actualizarDatosCotizanteCache(ResultadoConsultaBduaDTO resultadoConsultaBduaDTO) {
		NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
		StringBuilder claveCotizanteValor = null;
		claveCotizanteValor = new StringBuilder();
		claveCotizanteValor.append(resultadoConsultaBduaDTO.getCodTpIdentificacion());
		claveCotizanteValor.append(";");
		claveCotizanteValor.append(resultadoConsultaBduaDTO.getNumeroIdentificacion());
		// Between this remove and the put the key is absent, so a concurrent read can miss the
		// entry.
		cache.remove(claveCotizanteValor.toString());
		cache.put(claveCotizanteValor.toString(), resultadoConsultaBduaDTO);
	}

	/**
	 * Agrega indices al cache
	 * @param cache
	 */
	private void addIndex(NamedCache cache) {
		com.tangosol.util.ValueExtractor indexTipoDocumento = new ReflectionExtractor(
		"getCodTpIdentificacion");
		cache.addIndex(indexTipoDocumento, false, null);
		
		com.tangosol.util.ValueExtractor indexNumeroIdentificacion = new ReflectionExtractor(
		"getNumeroIdentificacion");
		cache.addIndex(indexNumeroIdentificacion, false, null);
		
	}
	
	public NamedCache getCache() {
		NamedCache cache = CacheFactory.getCache(NOMBRE_CACHE);
		return cache;
	}
	
	/**
	 * Reruns the full clear-and-load without adding the indexes again.
	 */
	public void refrescarCache() throws ApplicationException{
		cargarCache();		
	}
}
