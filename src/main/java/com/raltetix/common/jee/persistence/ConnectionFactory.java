/*
 * Opens a JDBC connection for a resource id from the JEE XML configuration, or for the configured
 * default database resource when no id is given. The resource's properties choose the route. A
 * "usingDatasource" value of true, in any letter case, looks the connection up by JNDI name; any
 * other value loads a driver and connects with url, user and password. Both routes delegate to the
 * matching factory, and a missing configuration entry raises SystemException.
 */
package com.raltetix.common.jee.persistence;

import com.raltetix.common.jee.configuration.JEEXmlPropertiesConfiguration;
import com.raltetix.common.jee.model.JEEResourceDTO;
import com.raltetix.common.jee.type.JNDIResourceType;
import com.raltetix.exception.SystemException;

import java.sql.Connection;

import org.apache.log4j.Logger;

public class ConnectionFactory {
	private static final Logger logger = Logger.getLogger(ConnectionFactory.class.getName());
	
	/**
	 * Finds the default db_connection resource and then calls the id-based overload, which looks
	 * the same resource up again by its id.
	 */
	public static Connection getConnection(){
		JEEResourceDTO jeeResourceDto=JEEXmlPropertiesConfiguration.getInstance().getDefaultResourceByType(JNDIResourceType.db_connection);
		if(jeeResourceDto==null){
			logger.error("<<ConnectionFactory>>no se encontro configuracion de datasource por defecto en el archivo jee-config.xml");
			throw new SystemException("<<ConnectionFactory>>No se encuentra configurado un Datasource por defecto en el archivo jee-config.xml usando la propiedad <<default>>");
		}
		logger.debug("<<ConnectionFactory>>Se solicito conexion usando el datasource por defecto: "+jeeResourceDto.getResourceId());
		return getConnection(jeeResourceDto.getResourceId());
	}
	
	public static Connection getConnection(String datasourceId){
		Connection conn=null;
		JEEResourceDTO jeeResourceDto=JEEXmlPropertiesConfiguration.getInstance().getJEEResource(datasourceId);
		String jndiName=null;
		if(jeeResourceDto==null){
			throw new SystemException("No se encontro configuracion para el datasource con id: "+datasourceId+"en el archivo jee-config.xml");
		}
		
		

		String usingDs=jeeResourceDto.getProperty("usingDatasource");
		logger.debug("<<ConnectionFactory>>Se solicito conexion usando la conexion: "+jeeResourceDto.getResourceId()+" usando datasourse:"+usingDs);
		// Example: null, "false" or "yes" all take the DriverManager route, while "TRUE" selects
		// the datasource.
		if(usingDs!=null && usingDs.equalsIgnoreCase("true") ){
			jndiName=jeeResourceDto.getProperty("datasource-jndi-name");
			conn = DatasourceConnectionFactory.getConnection(jndiName);
		}else{
			// These properties may be null; they are passed on without checks.
			String url=jeeResourceDto.getProperty("url");
			String user=jeeResourceDto.getProperty("user");
			String driverClass=jeeResourceDto.getProperty("class-name");
			String pwd=jeeResourceDto.getProperty("password");
			conn = DriverManagerConnectionFactory.getConnection( driverClass, url, user, pwd );
		}

		
		return conn;
	}

}
