/*
 * Forwards cache refresh and server key update requests to a RefrescoCachesSvc implementation
 * obtained once, when the delegate is constructed, through the inherited bean lookup, so callers
 * work only with the service interface.
 */
package com.welvenex.cfg.biz.delegate;

import com.welvenex.cfg.biz.RefrescoCachesSvc;
import com.welvenex.cfg.biz.model.CacheRefrescableVO;
import com.welvenex.cfg.biz.model.CacheServidorVO;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.exception.ApplicationException;

public class RefrescoCachesDG extends CommonDGExt implements RefrescoCachesSvc{
	
	/**
	 * Assigned only in the constructor; each method passes its arguments here unchanged and lets
	 * any ApplicationException reach the caller.
	 */
	private RefrescoCachesSvc refrescoCachesSvc = null;
	
	public RefrescoCachesDG(){
		// The lookup key is the interface's fully qualified name, and the cast makes a bean of
		// another type fail here.
		this.refrescoCachesSvc = (RefrescoCachesSvc) super.getBeanLookup(RefrescoCachesSvc.class.getName());
		
	}

	@Override
	public void refrescarCache(CacheRefrescableVO cache)
			throws ApplicationException {
		refrescoCachesSvc.refrescarCache(cache);
		
	}

	@Override
	public void refrescarCachePorId(Integer idCacheRefrescable)
			throws ApplicationException {
		this.refrescoCachesSvc.refrescarCachePorId(idCacheRefrescable);
		
	}

	@Override
	public void actualizarClaveServidor(CacheServidorVO servidor, String claveEncriptada)
			throws ApplicationException {
		
		this.refrescoCachesSvc.actualizarClaveServidor(servidor, claveEncriptada);
		
	}
	
	
}
