package com.welvenex.cfg.biz.mngr;

import com.welvenex.cfg.biz.RefrescoCachesSvc;
import com.welvenex.cfg.biz.cache.CacheRefrescable;
import com.welvenex.cfg.biz.cache.CacheRefrescableFactory;
import com.welvenex.cfg.biz.dao.OracleCacheRefrescableDAO;
import com.welvenex.cfg.biz.dao.OracleCacheServidorDAO;
import com.welvenex.cfg.biz.model.CacheRefrescableVO;
import com.welvenex.cfg.biz.model.CacheServidorVO;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;

import org.apache.log4j.Logger;

/**
 * Mánager de la aplicación cuya función es realizar el refresco de cachés.
 * 
 */
public class RefrescoCachesMngr extends CommonMngr
		implements RefrescoCachesSvc {

	/** Logger de la clase */
	private static final Logger logger = Logger
			.getLogger(RefrescoCachesMngr.class.getName());

	/**
	 * Método constructor de la clase.
	 * 
	 * @param connection
	 *            conexión a base de datos.
	 */
	public RefrescoCachesMngr(Connection connection) {
		super(connection);
	}
	
	/**
	 * Método constructor de la clase sin conexión a base de datos.
	 */
	public RefrescoCachesMngr(){
		// Connection-less instance; only refrescarCache works with it, since the other operations
		// open DAOs on getConnection().
		super(null);
	}

	/**
	 * @see RefrescoCachesSvc#refrescarCache(CacheRefrescableVO)
	 */
	@Override
	public void refrescarCache(CacheRefrescableVO cache) throws ApplicationException {
		// cache must not be null; its name is read before the factory is called.
		logger.debug("inicio refresco del cache: " + cache.getNombreCache());

		CacheRefrescable cacheRefresco = null;

		// Obtiene la instancia de la clase que refresca el cache
		cacheRefresco = CacheRefrescableFactory.getInstance(cache);

		// Se refresca el cache
		cacheRefresco.refrescarCache();

		logger.debug("fin del refresco del cache: " + cache.getNombreCache());
	}
	
	/**
	 * @see RefrescoCachesSvc#actualizarClaveServidor(CacheServidorVO, String)
	 */
	@Override
	public void actualizarClaveServidor(CacheServidorVO servidor, String claveEncriptada) throws ApplicationException {
		OracleCacheServidorDAO servidorDao;
		
		servidorDao = new OracleCacheServidorDAO(super.getConnection());
		
		//Se setea la clave encriptada recibida y se actualiza en BD.
		servidor.setClave(claveEncriptada);
		// Stores the already-encrypted key as given; this method does no encryption itself, and
		// the caller's VO is modified in place.
		servidorDao.updateClavePorPk(servidor);		
	}
	
	/**
	 * Método que refresca el cache recibiendo únicamente su id; el cache
	 * se consulta primero en base de datos.
	 *
	 * @param idCacheRefrescable Identificador del cache a refrescar
	 */
	@Override
	public void refrescarCachePorId(Integer idCacheRefrescable) throws ApplicationException{
		OracleCacheRefrescableDAO dao;
		CacheRefrescableVO vo;
		
		dao = new OracleCacheRefrescableDAO(getConnection());
		
		vo = new CacheRefrescableVO();
		vo.setIdSoiCacheRefrescable(idCacheRefrescable);
		// findByPk replaces the filter VO; a null result means no row with that id.
		vo = dao.findByPk(vo);
		
		if(vo == null){
			// An unknown id is reported as SystemException rather than a business
			// ApplicationException.
			throw new SystemException("No se encuentre el cache identificado con id: " + idCacheRefrescable);
		}
		refrescarCache(vo);		
	}
}
