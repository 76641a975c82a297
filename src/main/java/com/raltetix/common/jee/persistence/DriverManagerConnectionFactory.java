/*
 * Opens plain JDBC connections through DriverManager, either from an explicit driver class, URL
 * and credentials or from four keys in the JEE properties configuration. The no-argument form only
 * reads those keys and delegates to the explicit form, which loads the driver class and then
 * connects. SQL failures and class-loading failures are both rethrown as SystemException. The
 * caller owns the returned connection and must close it.
 */
package com.raltetix.common.jee.persistence;

import com.raltetix.common.jee.configuration.JEEPropertiesConfiguration;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public class DriverManagerConnectionFactory {
	private static final Logger log = Logger.getLogger(DriverManagerConnectionFactory.class.getName());
	
	public static Connection getConnection(){
		String url = JEEPropertiesConfiguration.getInstance().getValorPropiedad("driver.db.url");
		String driverClass = JEEPropertiesConfiguration.getInstance().getValorPropiedad("driver.db.classname");
		String user = JEEPropertiesConfiguration.getInstance().getValorPropiedad("encrypted.driver.db.user");
		String pwd = JEEPropertiesConfiguration.getInstance().getValorPropiedad("encrypted.driver.db.password");		
		
		return DriverManagerConnectionFactory.getConnection(driverClass, url, user, pwd);
	}
	
	public static Connection getConnection(String driverClass, String url, String user, String password ){
		Connection conn=null;
		try{	
				// The debug text includes URL, driver and user but not the password.
				log.debug(new StringBuilder("Obteniendo conexion DriverManager: ").
						append("\n\tURL: ").append( url ).
						append("\n\tClase Drive: ").append( driverClass ).
						append("\n\tUsuario: ").append( user ) );
			// Loading the class first lets older drivers register with DriverManager; a wrong name
			// fails here with ClassNotFoundException before any connection attempt.
			Class.forName( driverClass );
			conn= DriverManager.getConnection( url, user, password );
		}catch( SQLException se ){
			throw new SystemException("Error a intentar crear conexion por driverManager", se );
		}catch( ClassNotFoundException cnfe ){
			throw new SystemException("Erro al intentar crear conexion por DriverManager", cnfe );
		}
		return conn;
	}
	
	/**
	 * Manual check: sets the system property that names the config paths file, opens a connection
	 * from the property keys, and prints whether the driver supports retrieving generated keys.
	 */
	public static void main(String [] args )throws SQLException{
		System.getProperties().put("configRutasArchivos", "C:/nsoi/impl/wks.cons/res.biz/config-files-paths.properties");
		Connection conn=getConnection();
		System.out.println(conn.getMetaData().supportsGetGeneratedKeys());

		conn.close();
	}
}
