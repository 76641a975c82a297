/*
 * The connection is taken before each try block, so a failure in getConnection skips the close.
 * Once the connection is obtained, it is closed even when the manager throws ApplicationException
 * or a runtime exception. No connection or manager is kept between calls.
 */
package com.welvenex.cfg.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.cfg.biz.AdminCachesSvc;
import com.welvenex.cfg.biz.mngr.AdminCachesMngr;
import com.welvenex.cfg.biz.model.CacheRefrescableVO;
import com.welvenex.cfg.biz.model.CacheServidorVO;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.util.Calendar;

/**
 * Session bean of AdminCachesSvc: each call takes a connection from ConnectionFactory, runs
 * AdminCachesMngr on it and closes the connection.
 */
public class AdminCachesBean extends CommonBean implements AdminCachesSvc {

	/**
	 * The paging arguments reach the manager unchanged; this layer performs no range or null
	 * check.
	 */
	@Override
	public PagedTableDTO<CacheRefrescableVO> consultarCachesRefrescables(Integer numeroPagina, Integer numeroRegistros) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminCachesMngr(conn).consultarCachesRefrescables(numeroPagina, numeroRegistros);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Both dates, the IP and the client host name go straight to the manager, and the method
	 * returns nothing.
	 */
	@Override
	public void refrescarCache(CacheRefrescableVO cacheRefrescableVO, Calendar fechaRefresco, String ip, String hostnameCliente, Calendar fechaFinal) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminCachesMngr(conn).refrescarCache(cacheRefrescableVO, fechaRefresco, ip, hostnameCliente, fechaFinal);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public CacheRefrescableVO consultarCacheRefrescablePorId(final Integer caheRefrescableId) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminCachesMngr(conn).consultarCacheRefrescablePorId(caheRefrescableId);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes the same Integer parameter as consultarCacheRefrescablePorId but returns the manager's
	 * CacheServidorVO.
	 */
	@Override
	public CacheServidorVO consultarCacheServidorPorId(final Integer caheRefrescableId) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminCachesMngr(conn).consultarCacheServidorPorId(caheRefrescableId);
		} finally {
			cerrar(conn);
		}
	}

}
