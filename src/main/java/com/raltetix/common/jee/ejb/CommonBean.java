package com.raltetix.common.jee.ejb;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * Base de los session beans y de los message-driven beans: cada llamada toma su conexion de
 * ConnectionFactory y la cierra al terminar.
 */
public abstract class CommonBean {

	private static final Logger logger = Logger.getLogger(CommonBean.class.getName());

	/** Cierra la conexion de la llamada; un error al cerrarla solo se registra. */
	public static void cerrar(Connection conn) {
		// A close error is logged as a warning and not thrown, so cleanup in a finally block does
		// not replace the call's own exception.
		try {
			conn.close();
		} catch (SQLException se) {
			logger.warn(se);
		}
	}
}
