/*
 * Adapts ValidacionBduaSvc to ValidacionBduaMngr with one connection and one new manager per call.
 * The connection is given to cerrar in finally even when the manager throws.
 */
package com.welvenex.pla.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
import com.welvenex.pla.biz.ValidacionBduaSvc;
import com.welvenex.pla.biz.mngr.ValidacionBduaMngr;
import com.welvenex.pla.biz.transfer.ResultadoConsultaBduaDTO;
import com.welvenex.pla.biz.transfer.ResultadoValidacionBduaDTO;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.Calendar;

/**
 * Session bean of ValidacionBduaSvc: each call takes a connection from ConnectionFactory, runs ValidacionBduaMngr on it and closes the connection.
 */
public class ValidacionBduaBean extends CommonBean implements ValidacionBduaSvc {

	public ResultadoValidacionBduaDTO validarCotizanteBdua(ResultadoConsultaBduaDTO resultadoBdUaDTO, Calendar periodoPagoAMin, Calendar periodoPagoAMin1) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Both periods go through in the order received. LiquidacionCotizanteMngr calls the
			// manager directly with the salud period first and the no-salud period second.
			return new ValidacionBduaMngr(conn).validarCotizanteBdua(resultadoBdUaDTO, periodoPagoAMin, periodoPagoAMin1);
		} finally {
			cerrar(conn);
		}
	}

	public boolean validarUPC(BigDecimal upc, Calendar periodoParametro) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Returns the manager's boolean for this UPC and period as it comes.
			return new ValidacionBduaMngr(conn).validarUPC(upc, periodoParametro);
		} finally {
			cerrar(conn);
		}
	}

}
