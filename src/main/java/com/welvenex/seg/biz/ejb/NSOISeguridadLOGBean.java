package com.welvenex.seg.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.seg.biz.NSOISeguridadLOGSvc;
import com.welvenex.seg.biz.mngr.NSOISeguridadLOGMngr;
import com.welvenex.seg.biz.model.LogVO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.common.jee.persistence.ConnectionFactory;

import java.sql.Connection;

import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

/**
 * Session bean of NSOISeguridadLOGSvc: each call takes a connection from ConnectionFactory, runs
 * NSOISeguridadLOGMngr on it and closes the connection.
 */
public class NSOISeguridadLOGBean extends CommonBean implements NSOISeguridadLOGSvc {

	/**
	 * Runs in its own transaction, so the audit row is committed or rolled back apart from any
	 * transaction the caller has open.
	 */
	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public void insertarLogDeAuditoria(LogVO log) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new NSOISeguridadLOGMngr(conn).insertarLogDeAuditoria(log);
		} finally {
			// Reached also when the insert throws, so the connection goes to cerrar on every path.
			cerrar(conn);
		}
	}

}
