/*
 * Cache refresh and server key update requests go through RefrescoCachesMngr on a connection held
 * for one call only. The bean declares no fields and its methods return nothing. Any failure from
 * the manager propagates to the caller after cerrar has released the connection.
 */
package com.welvenex.cfg.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.cfg.biz.RefrescoCachesSvc;
import com.welvenex.cfg.biz.mngr.RefrescoCachesMngr;
import com.welvenex.cfg.biz.model.CacheRefrescableVO;
import com.welvenex.cfg.biz.model.CacheServidorVO;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;

/**
 * Session bean of RefrescoCachesSvc: each call takes a connection from ConnectionFactory, runs
 * RefrescoCachesMngr on it and closes the connection.
 */
public class RefrescoCachesBean extends CommonBean implements RefrescoCachesSvc {

	@Override
	public void refrescarCache(CacheRefrescableVO cache) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// A cache can be named to refresh in two ways: by a CacheRefrescableVO here, or by its
			// id in the next method. Both reach the manager unchanged.
			new RefrescoCachesMngr(conn).refrescarCache(cache);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void refrescarCachePorId(Integer idCache) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new RefrescoCachesMngr(conn).refrescarCachePorId(idCache);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void actualizarClaveServidor(CacheServidorVO servidor, String usuId) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// usuId travels with the server VO to the manager; the bean checks neither value.
			new RefrescoCachesMngr(conn).actualizarClaveServidor(servidor, usuId);
		} finally {
			cerrar(conn);
		}
	}

}
