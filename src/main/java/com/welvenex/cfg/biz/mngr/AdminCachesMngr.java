/*
 * Handles refreshable caches through the database connection given to the constructor. It pages
 * through the cache records, looks up one cache or one cache-server record by id, and refreshes a
 * cache on the servers linked to it. With no scheduled time the refresh runs right away on the
 * calling thread. Otherwise it goes to a container timer manager, found through JNDI, which runs
 * it at the requested time. Each method builds its DAO or ROE on the connection held by the parent
 * manager, so that connection must be usable on every call.
 */
package com.welvenex.cfg.biz.mngr;

import com.welvenex.cfg.biz.AdminCachesSvc;
import com.welvenex.cfg.biz.dao.OracleCacheRefrescableDAO;
import com.welvenex.cfg.biz.dao.OracleCacheServidorDAO;
import com.welvenex.cfg.biz.model.CacheRefrescableVO;
import com.welvenex.cfg.biz.model.CacheServidorVO;
import com.welvenex.cfg.biz.roe.OracleCacheRefrescableROE;
import com.welvenex.cfg.biz.transfer.CacheRefrescableSvrDTO;
import com.raltetix.common.jee.jndi.JNDIContextFactory;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import commonj.timers.TimerManager;

import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;

import javax.naming.Context;
import javax.naming.NamingException;

import org.apache.log4j.Logger;
import com.welvenex.cfg.biz.exception.ConfiguracionGeneralExceptionCodes;

public class AdminCachesMngr extends CommonMngr implements AdminCachesSvc {

	private static final Logger logger = Logger.getLogger(AdminCachesMngr.class.getName());

	public AdminCachesMngr(Connection conn) {
		super(conn);
	}

	/**
	 * Returns one page of caches together with the total count over all pages, so a caller can
	 * work out how many pages exist.
	 */
	public PagedTableDTO<CacheRefrescableVO> consultarCachesRefrescables(Integer pagina, Integer regsPorPagina)
			throws ApplicationException {
		PagedTableDTO<CacheRefrescableVO> resultadoPaginado = new PagedTableDTO<CacheRefrescableVO>();
		Collection<CacheRefrescableVO> resultado = null;

		OracleCacheRefrescableROE cacheRefrescableROE = new OracleCacheRefrescableROE(super.getConnection());
		resultado = cacheRefrescableROE.consultarTodosCaches(pagina, regsPorPagina);
		resultadoPaginado.addAll(resultado);
		// The total comes from a separate count query, not from the page just read; for example,
		// page 2 of size 10 may hold 10 rows while the count reports 37.
		resultadoPaginado.setNumeroRegistros(cacheRefrescableROE.contarTodosCaches());

		return resultadoPaginado;
	}

	public void refrescarCache(final CacheRefrescableVO cache, final Calendar fechaHoraProgramada,
			final String usuarioSolicitud, final String ipSolicitud, Calendar fechaSolicitud)
			throws ApplicationException {
		// Consultar Servidores del cache
		// Programar el refresco en otro hilo
		Collection<CacheRefrescableSvrDTO> servidores = null;
		OracleCacheRefrescableROE cacheRefrescableRoe = new OracleCacheRefrescableROE(super.getConnection());
		servidores = cacheRefrescableRoe.consultarServidoresPorCache(cache.getIdSoiCacheRefrescable());

		TimerManager tmrManager = null;
		RefrescoCachesTimerListener timerListener = null;

		boolean refrescoInmediato = false;
		SimpleDateFormat formateador = new SimpleDateFormat("dd/MM/yyyy HH:mm");

		// A null scheduled time means an immediate refresh, and the later checks rely on this flag
		// so they never dereference the null date.
		if (fechaHoraProgramada == null) {
			refrescoInmediato = true;
		}

		// Runs before the date check, so a cache with no linked servers fails even when the date
		// is also in the past.
		if (servidores.isEmpty()) {
			throw new ApplicationException(ConfiguracionGeneralExceptionCodes.SERVIDORES_REFRESCO_CACHES_NULL);
		}

		// Short-circuit keeps a null date away from before(); a time of 10:00 requested at 10:05
		// raises FECHA_REFRESCO_CACHE_INVALIDA with the date formatted as dd/MM/yyyy HH:mm.
		if (!refrescoInmediato && fechaHoraProgramada.before(Calendar.getInstance())) {
			throw new ApplicationException(ConfiguracionGeneralExceptionCodes.FECHA_REFRESCO_CACHE_INVALIDA,
					new Object[] { formateador.format(fechaHoraProgramada.getTime()) });
		}

		try {
			if (refrescoInmediato) {
				logger.debug("Se solicito refresco del cache " + cache.getNombreCache() + " de forma inmediata");
				timerListener = new RefrescoCachesTimerListener(cache, servidores, usuarioSolicitud, fechaSolicitud, ipSolicitud);
				// Runs on the caller's thread, so this method returns only after the refresh call
				// returns.
				timerListener.refrescarCache();
			} else {
				Context ctx = JNDIContextFactory.getLocalContext();
				// The name must be bound in the component environment; a failed lookup surfaces as
				// a NamingException and is rethrown below as SystemException.
				tmrManager = (TimerManager) ctx.lookup("java:comp/env/tm/RefrescoCachesTimerManager");

				timerListener = new RefrescoCachesTimerListener(cache, servidores, usuarioSolicitud, fechaSolicitud, ipSolicitud);

				logger.debug("Se solicito refresco del cache " + cache.getNombreCache() + " a las: "
						+ formateador.format(fechaHoraProgramada.getTime()));
				// Schedules a single run of the listener at that moment, so after this line the
				// method has only queued the work.
				tmrManager.schedule(timerListener, fechaHoraProgramada.getTime());
			}

		} catch (NamingException e) {
			throw new SystemException(e);
		}
	}

	/**
	 * Builds a VO that carries only the primary key and passes it to findByPk.
	 */
	public CacheRefrescableVO consultarCacheRefrescablePorId(Integer idSoiCacheRefrescable) throws ApplicationException {
		OracleCacheRefrescableDAO oracleCacheRefrescableDAO = new OracleCacheRefrescableDAO(
				super.getConnection());

		CacheRefrescableVO cacheRefrescableVO = new CacheRefrescableVO();
		cacheRefrescableVO.setIdSoiCacheRefrescable(idSoiCacheRefrescable);

		return oracleCacheRefrescableDAO.findByPk(cacheRefrescableVO);
	}

	/**
	 * Same key-only VO pattern as the cache lookup, applied to cache-server records.
	 */
	public CacheServidorVO consultarCacheServidorPorId(Integer idSoiCacheServidor) throws ApplicationException {
		OracleCacheServidorDAO oracleCacheServidorDAO = new OracleCacheServidorDAO(
				super.getConnection());

		CacheServidorVO cacheSvrVO = new CacheServidorVO();
		cacheSvrVO.setIdSoiCacheServidor(idSoiCacheServidor);

		return oracleCacheServidorDAO.findByPk(cacheSvrVO);
	}

}
