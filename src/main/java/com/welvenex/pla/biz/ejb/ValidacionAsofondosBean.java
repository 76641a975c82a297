/*
 * Adapts ValidacionAsofondosSvc to ValidacionAsofondosMngr. Each method borrows a connection,
 * builds a new manager on it, and returns the connection through cerrar in finally.
 * ApplicationException and runtime errors therefore reach the caller only after the connection has
 * been handed back.
 */
package com.welvenex.pla.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
import com.welvenex.pla.biz.ValidacionAsofondosSvc;
import com.welvenex.pla.biz.mngr.ValidacionAsofondosMngr;
import com.welvenex.pla.biz.transfer.ResultadoConsultaAsofondosDTO;
import com.welvenex.pla.biz.transfer.ResultadoValidacionAsofondosDTO;
import java.sql.Connection;
import java.util.Calendar;

/**
 * Session bean of ValidacionAsofondosSvc: each call takes a connection from ConnectionFactory, runs ValidacionAsofondosMngr on it and closes the connection.
 */
public class ValidacionAsofondosBean extends CommonBean implements ValidacionAsofondosSvc {

	/**
	 * Returns nothing, so a failure shows only as an exception.
	 */
	public void cargarCacheAsofondoNsoi() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new ValidacionAsofondosMngr(conn).cargarCacheAsofondoNsoi();
		} finally {
			cerrar(conn);
		}
	}

	public ResultadoValidacionAsofondosDTO validarCotizanteAsofondos(ResultadoConsultaAsofondosDTO resultadoConsultaAsofondosDTO, Calendar periodoPago) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// The arguments and the result pass through unchanged, and the manager lives for this
			// call only.
			return new ValidacionAsofondosMngr(conn).validarCotizanteAsofondos(resultadoConsultaAsofondosDTO, periodoPago);
		} finally {
			cerrar(conn);
		}
	}

}
