package com.welvenex.seg.biz.ejb;

import com.welvenex.seg.biz.NSOISeguridadLOGSvc;
import com.welvenex.seg.biz.mngr.NSOISeguridadLOGMngr;
import com.welvenex.seg.biz.model.LogVO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.common.jee.persistence.ConnectionFactory;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * Session bean of NSOISeguridadLOGSvc: each call takes a connection from ConnectionFactory, runs
 * NSOISeguridadLOGMngr on it and closes the connection.
 */
public class NSOISeguridadLOGBean implements NSOISeguridadLOGSvc {

	private static final Logger logger = Logger.getLogger(NSOISeguridadLOGBean.class.getName());

	@Override
	public void insertarLogDeAuditoria(LogVO log) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new NSOISeguridadLOGMngr(conn).insertarLogDeAuditoria(log);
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
