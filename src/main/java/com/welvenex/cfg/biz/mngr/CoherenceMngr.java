/*
 * Removes every entry from the Coherence cache named by the caller, obtained through CacheFactory.
 */
package com.welvenex.cfg.biz.mngr;

import com.tangosol.net.CacheFactory;
import com.tangosol.net.NamedCache;

public class CoherenceMngr {

	public void limpiarCache(String cacheName) {
		NamedCache cache = CacheFactory.getCache(cacheName);
		cache.clear();
	}

}
