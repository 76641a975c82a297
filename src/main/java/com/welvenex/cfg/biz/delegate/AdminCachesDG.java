/*
 * Exposes the cache administration operations by handing each call, with its arguments unchanged,
 * to an AdminCachesSvc that the delegate looks up once through the inherited bean lookup. Results
 * and ApplicationException come back to the caller exactly as the service gives them.
 */
package com.welvenex.cfg.biz.delegate;

import com.welvenex.cfg.biz.AdminCachesSvc;
import com.welvenex.cfg.biz.model.CacheRefrescableVO;
import com.welvenex.cfg.biz.model.CacheServidorVO;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Calendar;

public class AdminCachesDG extends CommonDGExt implements AdminCachesSvc {
    /**
     * The field initializer runs after the CommonDGExt constructor, so the lookup can rely on
     * inherited state. A non-matching object fails the cast with ClassCastException, and then no
     * delegate is built.
     */
    private final AdminCachesSvc svc = ((AdminCachesSvc) super.getBeanLookup(AdminCachesSvc.class.getName()));

    @Override
    public PagedTableDTO<CacheRefrescableVO> consultarCachesRefrescables(Integer pagina, Integer regsPorPagina) throws ApplicationException {
        return svc.consultarCachesRefrescables(pagina, regsPorPagina);
    }

    @Override
    public void refrescarCache(CacheRefrescableVO cache, Calendar fechaHoraProgramada, String usuarioSolicitud,
                               String ipSolicitud, Calendar fechaSolicitud) throws ApplicationException {
        // The scheduled time, requester and request time all reach the service untouched, and
        // nothing here fills them in or checks them.
        svc.refrescarCache(cache, fechaHoraProgramada, usuarioSolicitud, ipSolicitud, fechaSolicitud);
    }

    @Override
    public CacheRefrescableVO consultarCacheRefrescablePorId(Integer idSoiCacheRefrescable) throws ApplicationException {
        return svc.consultarCacheRefrescablePorId(idSoiCacheRefrescable);
    }

    @Override
    public CacheServidorVO consultarCacheServidorPorId(Integer idSoiCacheServidor) throws ApplicationException {
        return svc.consultarCacheServidorPorId(idSoiCacheServidor);
    }
}
