package com.welvenex.cfg.biz.ejb;

import com.welvenex.cfg.biz.RefrescoCachesSvc;
import com.welvenex.cfg.biz.mngr.RefrescoCachesMngr;
import com.welvenex.cfg.biz.model.CacheRefrescableVO;
import com.welvenex.cfg.biz.model.CacheServidorVO;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * Session bean of RefrescoCachesSvc: each call takes a connection from ConnectionFactory, runs
 * RefrescoCachesMngr on it and closes the connection.
 */
public class RefrescoCachesBean implements RefrescoCachesSvc {

	private static final Logger logger = Logger.getLogger(RefrescoCachesBean.class.getName());

	@Override
	public void refrescarCache(CacheRefrescableVO cache) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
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
			new RefrescoCachesMngr(conn).actualizarClaveServidor(servidor, usuId);
		} finally {
			cerrar(conn);
		}
	}

	private static void cerrar(Connection conn) {
		try {
			conn.close();
		} catch (SQLException se) {
			logger.warn(se);
		}
	}
}
