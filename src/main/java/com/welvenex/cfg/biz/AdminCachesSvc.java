package com.welvenex.cfg.biz;

import com.welvenex.cfg.biz.model.CacheRefrescableVO;
import com.welvenex.cfg.biz.model.CacheServidorVO;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Calendar;

/**
 * Administration of the refreshable caches: listing them, looking them up by id and forcing a
 * refresh.
 */
public interface AdminCachesSvc {

	/**
	 * Consulta los caches refrescables definidos para el aplication context
	 * 
	 * @param numeroPagina
	 * @param numeroRegistros
	 * @return
	 * @throws ApplicationException
	 */
	public PagedTableDTO<CacheRefrescableVO> consultarCachesRefrescables(Integer numeroPagina, Integer numeroRegistros) throws ApplicationException;

	/**
	 * Refresca el cache recibido como parametro.
	 * 
	 * @param cacheRefrescableVO
	 * @param fechaRefresco
	 * @param ip
	 * @param hostnameCliente
	 * @param fechaFinal
	 * @throws ApplicationException
	 */
	public void refrescarCache(CacheRefrescableVO cacheRefrescableVO, Calendar fechaRefresco, String ip, String hostnameCliente, Calendar fechaFinal) throws ApplicationException;
	
	/**
	 * Consulta la información del cache con el id recibido como parametro.
	 * 
	 * @param caheRefrescableId
	 * @throws ApplicationException
	 */
	public CacheRefrescableVO consultarCacheRefrescablePorId( final Integer caheRefrescableId) throws ApplicationException;
	
	/**
	 * Consulta el estado del bean en el servidor 
	 * con el id recibido como parametro.
	 * 
	 * @param caheRefrescableId
	 * @throws ApplicationException
	 */
	public CacheServidorVO consultarCacheServidorPorId( final Integer caheRefrescableId) throws ApplicationException;
}
