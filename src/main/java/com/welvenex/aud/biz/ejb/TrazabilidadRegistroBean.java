/*
 * Gives each call its own connection from ConnectionFactory and hands it to a new
 * TrazabilidadRegistroMngr. The connection is closed in finally whether the work succeeds or
 * fails, so no connection outlives the call.
 */
package com.welvenex.aud.biz.ejb;

import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.welvenex.aud.biz.TrazabilidadRegistroSvc;
import com.welvenex.aud.biz.mngr.TrazabilidadRegistroMngr;
import com.welvenex.aud.biz.transfer.PlanillaLogDTO;
import com.welvenex.aud.biz.transfer.RegistroMultiplePlanillaLogDTO;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * Bean de sesion del servicio de trazabilidad de planillas.
 */
public class TrazabilidadRegistroBean implements TrazabilidadRegistroSvc {

	private static final Logger logger = Logger.getLogger(TrazabilidadRegistroBean.class.getName());

	@Override
	public void registrarEventoPlanilla(PlanillaLogDTO planillaLogDTO) {
		// The connection is taken before the try, so if getConnection fails there is nothing to
		// close.
		Connection conn = ConnectionFactory.getConnection();
		try {
			new TrazabilidadRegistroMngr(conn).registrarEventoPlanilla(planillaLogDTO);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void registrarEventoPlanilla(RegistroMultiplePlanillaLogDTO registroMultiplePlanillaLogDTO) {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new TrazabilidadRegistroMngr(conn).registrarEventoPlanilla(registroMultiplePlanillaLogDTO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * A close failure is only logged as a warning. It never replaces an exception thrown by the
	 * manager.
	 */
	private static void cerrar(Connection conn) {
		try {
			conn.close();
		} catch (SQLException se) {
			logger.warn("Error cerrando la conexion", se);
		}
	}
}
