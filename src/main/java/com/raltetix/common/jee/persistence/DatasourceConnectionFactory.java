/*
 * Looks up a DataSource by JNDI name in the local context and returns a new connection from it.
 * The context is closed in finally on every path, and a close error is ignored. Naming and SQL
 * failures become SystemException with the JNDI name in the message. The caller owns the returned
 * connection and must close it.
 */
package com.raltetix.common.jee.persistence;

import com.raltetix.common.jee.jndi.JNDIContextFactory;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.apache.log4j.Logger;

/**
 * Obtiene conexiones de un DataSource publicado en el contexto JNDI local.
 */
public class DatasourceConnectionFactory {
	private static final Logger log = Logger.getLogger(DatasourceConnectionFactory.class.getName());

	public static Connection getConnection(String jndiName) {
		Context ctx = null;
		try {
			log.debug("Obteniendo conexion del datasource: " + jndiName);
			ctx = JNDIContextFactory.getLocalContext();
			DataSource ds = (DataSource) ctx.lookup(jndiName);
			return ds.getConnection();
		} catch (NamingException ne) {
			throw new SystemException("Error al intentar localizar el datasource: " + jndiName, ne);
		} catch (SQLException se) {
			throw new SystemException("Error al intentar obtener conexion del datasource: " + jndiName, se);
		} finally {
			if (ctx != null) {
				try {
					ctx.close();
				} catch (NamingException ne) {
					// nothing to do here.
				}
			}
		}
	}
}
