/*
 * Loads every municipality (MunicipioVO) into the NamedCache 'cfg.municipios', keyed by
 * getIdSoiMunicipio, and indexes it by getCodigo and getIdSoiDepartamento. getInstance builds the
 * single instance on its first call, and that constructor runs cargarMunicipios. refrescarCache
 * calls cargarMunicipios again, clearing the cache and reloading it in full. getMunicipiosCache
 * fetches the same cache by name for queries.
 */
package com.welvenex.cfg.biz.cache;

import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaMngr;
import com.welvenex.cfg.biz.model.MunicipioVO;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;
import com.tangosol.net.CacheFactory;
import com.tangosol.net.NamedCache;
import com.tangosol.util.ValueExtractor;
import com.tangosol.util.extractor.ReflectionExtractor;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class MunicipiosCacheMngr implements CacheRefrescable {
	
	private static MunicipiosCacheMngr INSTANCIA = null;
	
	private static Logger logger = Logger.getLogger(MunicipiosCacheMngr.class);

	
	/**
	 * 
	 * Consulta todos los municipios y los carga al cache 'cfg.municipios'
	 * 
	 * @return void 
	 */
	public void cargarMunicipios() {
		
		Connection conn = null;
		
		try {

			conn = ConnectionFactory.getConnection();
			ConfiguracionGeneralConsultaMngr mngr = 
				new ConfiguracionGeneralConsultaMngr(conn);

			// This is the same literal as in getMunicipiosCache; renaming one without the other
			// would leave readers on a different cache from the one the loader fills.
			NamedCache cache = CacheFactory.getCache("cfg.municipios");
			
			
			cache.clear();
			
			
			try {
				Collection<MunicipioVO> municipios = mngr.consultarTodosMunicipios();

				Map<Long, MunicipioVO> buffer = new HashMap<Long, MunicipioVO>(municipios.size());
				int i = 1;
				for (MunicipioVO municipio : municipios) {
					
					buffer.put(municipio.getIdSoiMunicipio(), municipio);
					// Batches of 1000: with 2300 municipalities, putAll runs at i = 1000 and i =
					// 2000 with 1000 entries each, and the last 300 go in after the loop.
					if (i % 1000 == 0) {
						cache.putAll(buffer);
						buffer.clear();
					}
					
					i++;
				}
				cache.putAll(buffer);
				
				ValueExtractor extractorCodigo = new ReflectionExtractor("getCodigo");
			    cache.addIndex(extractorCodigo, false, null);

			    // The index on the department id lets filters that select one department's
			    // municipalities use it.
			    ValueExtractor extractorDepartamento = new ReflectionExtractor("getIdSoiDepartamento");
			    cache.addIndex(extractorDepartamento, false, null);
				
				
				
				
			} catch(ApplicationException ae){
				// Wraps the checked exception in SystemException; the finally block still closes
				// the connection.
				throw new SystemException("Error al intentar cargar cache de " +
						"municipios", ae);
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
	}
	
	private MunicipiosCacheMngr() {
		
		cargarMunicipios();
		
				
	}
	
	public static MunicipiosCacheMngr getInstance() {
		
		if (INSTANCIA == null) {
			INSTANCIA = new MunicipiosCacheMngr();
		}
		
		return INSTANCIA;
		
	}

	public NamedCache getMunicipiosCache() {
		NamedCache cache = CacheFactory.getCache("cfg.municipios");
		return cache;
	}	
	
	/**
	 * {@inheritDoc}
	 */
	public void refrescarCache() throws ApplicationException {
		cargarMunicipios();
	}
		
}
