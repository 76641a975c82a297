package com.welvenex.cfg.biz;

import com.welvenex.cfg.biz.model.CacheRefrescableVO;
import com.welvenex.cfg.biz.model.CacheServidorVO;
import com.raltetix.exception.ApplicationException;

/**
 * Servicio para el refresco de caches del sistema. <br/>
 * Permite refrescar todos los caches de una manera centralizada y procedimental. Los administradores del
 * Oracle Coherence no necesitan entrar uno por uno a las maquinas para especificar explícitamente el
 * refresco de los caches.
 * 
 * <br/>
 * Cuando se refrescan los servidores que forman parte del componente se requiere que la clave se encuentre
 * previamente configurada en las tablas del sistema.
 * 
 */
public interface RefrescoCachesSvc
{
	/**
	 * Actualiza los caches calculables, generalmente se comunica el cache con un motor de reglas que se
	 * encarga del refresco del componente.
	 * 
	 * @param cache
	 *            Cache a refrescar
	 */
	public void refrescarCache(CacheRefrescableVO cache) throws ApplicationException;

	/**
	 * Actualiza los caches calculables, generalmente se comunica el cache con un motor de reglas que se
	 * encarga del refresco del componente. Este m&eacute;todo simplemente obtiene el cache a partir del id y
	 * luego lo refresca.
	 * 
	 * @param idCache
	 *            Identificador &uacute;nico del cache a refrescar
	 */
	public void refrescarCachePorId(Integer idCache) throws ApplicationException;

	/**
	 * Actualiza la clave para los cluster del componente de cache.
	 * 
	 * @param servidor
	 * @param usuId
	 * @throws ApplicationException
	 */
	public void actualizarClaveServidor(CacheServidorVO servidor, String usuId) throws ApplicationException;
}
