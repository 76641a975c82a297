package com.raltetix.exception.factory;

import com.raltetix.common.jee.persistence.DatasourceConnectionFactory;
import com.raltetix.common.jee.persistence.DriverManagerConnectionFactory;

import java.sql.Connection;

/**
 * Conexiones para el manejo de excepciones: por DataSource (JNDI) o por DriverManager.
 * Los errores llegan como SystemException.
 */
public class ConnectionFactory {

	/**
	 * Stateless, so one eagerly built instance serves every caller.
	 */
	private static final ConnectionFactory INSTANCIA = new ConnectionFactory();

	private ConnectionFactory() {
	}

	public static ConnectionFactory getInstance() {
		return INSTANCIA;
	}

	/**
	 * Pure delegation. The caller owns the returned connection and must close it.
	 */
	public Connection getConnection(String jndiName) {
		return DatasourceConnectionFactory.getConnection(jndiName);
	}

	/**
	 * Same as getConnection, but the connection comes from DriverManager using the given driver
	 * class, URL and credentials.
	 */
	public Connection getConnectionByDriverManager(String driverClass, String url, String user, String password) {
		return DriverManagerConnectionFactory.getConnection(driverClass, url, user, password);
	}
}
