package com.welvenex.cfg.biz.cache;

import com.raltetix.exception.ApplicationException;

/**
 * Implemented by caches that can be reloaded by name through CacheRefrescableFactory.
 */
public interface CacheRefrescable {
	/**
	 * 
	 * Actualiza o carga el cache
	 * 
	 * @return void 
	 */
	public void refrescarCache() throws ApplicationException;
	
}
