/*
 * Loads every department (DepartamentoVO) into the NamedCache 'cfg.departamentos', keyed by
 * getIdSoiDepartamento, and hands that cache out through getDepartamentosCache. The private
 * constructor, reached from getInstance on its first call, performs the load, and refrescarCache
 * repeats it. Unlike several other managers here, the getCodigo index is added inside
 * cargarDepartamentos, so it is requested again on every load.
 */
package com.welvenex.cfg.biz.cache;

import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaMngr;
import com.welvenex.cfg.biz.model.DepartamentoVO;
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

public class DepartamentosCacheMngr implements CacheRefrescable {
	
	private static DepartamentosCacheMngr INSTANCIA = null;
	
	private static Logger logger = Logger.getLogger(DepartamentosCacheMngr.class);

	
	/**
	 * 
	 * Consulta todos los departamentos y los carga al cache 'cfg.departamentos'
	 * 
	 * @return void 
	 */
	public void cargarDepartamentos() {
		
		Connection conn = null;
		try {
			conn = ConnectionFactory.getConnection();
			ConfiguracionGeneralConsultaMngr mngr = 
				new ConfiguracionGeneralConsultaMngr(conn);

			// The cache name is a literal both here and in getDepartamentosCache, so the two must
			// change together.
			NamedCache cache = CacheFactory.getCache("cfg.departamentos");
			
			// The cache is cleared first, so it is empty while the query runs and stays empty if
			// the query fails.
			cache.clear();
			
			try {
				Collection<DepartamentoVO> dptos = mngr.consultarDepartamentos();

				Map<Integer, DepartamentoVO> buffer = new HashMap<Integer, DepartamentoVO>(dptos.size());
				int i = 1;
				for (DepartamentoVO dpto : dptos) {
					
					buffer.put(dpto.getIdSoiDepartamento(), dpto);
					// i starts at 1, so a putAll happens after every 1000th department; for
					// example, 40 departments stay in the buffer and go in with the putAll after
					// the loop.
					if (i % 1000 == 0) {
						cache.putAll(buffer);
						buffer.clear();
					}
					
					i++;
				}
				cache.putAll(buffer);
				
				ValueExtractor extractor = new ReflectionExtractor("getCodigo");
			    cache.addIndex(extractor, false, null);

			} catch(ApplicationException ae){
				// The checked exception becomes SystemException, so callers still receive the
				// failure even though the method declares no throws clause.
				throw new SystemException("Error al intentar cargar cache de " +
						"departamentos", ae);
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
	
	private DepartamentosCacheMngr() {
		
		cargarDepartamentos();
		
				
	}
	
	public static DepartamentosCacheMngr getInstance() {
		
		if (INSTANCIA == null) {
			INSTANCIA = new DepartamentosCacheMngr();
		}
		
		return INSTANCIA;
		
	}
	
	public NamedCache getDepartamentosCache() {
		NamedCache cache = CacheFactory.getCache("cfg.departamentos");
		return cache;
	}	
	
	/**
	 * {@inheritDoc}
	 */
	public void refrescarCache() throws ApplicationException {
		cargarDepartamentos();
	}
		
}
