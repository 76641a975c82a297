package com.raltetix.common.jee.mngr;

import java.sql.Connection;

/**
 * Clase base de los administradores de datos.
 * Guarda la conexion JDBC a usar.
 */
public class CommonMngr {
	/**
	 * May be null when the no-argument constructor is used.
	 */
	private Connection conn = null;

	/**
	 * Constructor
	 */
	public CommonMngr() {
	}

	/**
	 * Constructor
	 * @param conn Conexion JDBC
	 */
	public CommonMngr(Connection conn){
		this.conn = conn;
	}

	/**
	 * @return la conexion JDBC recibida en el constructor, o null
	 */
	protected Connection getConnection(){
		return conn;
	}
}
