package com.raltetix.exception.manager.impl;

import com.raltetix.exception.configuration.ExceptionConfiguration;
import com.raltetix.exception.dao.ExceptionConfigDAO;
import com.raltetix.exception.factory.ConnectionFactory;
import com.raltetix.exception.model.ExceptionConfigVO;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ExceptionConfigMngr {
	
	//Cache de configuraciones de excepción, asociadas a su código
	private static Map<Integer, ExceptionConfigVO> configCache = Collections.synchronizedMap(new HashMap<Integer, ExceptionConfigVO>());

	private static ExceptionConfigMngr INSTANCIA = null;
	
	private ExceptionConfigMngr() {
		
	}
	
	//Leer las configuraciones en la Base de Datos y cargarlas en un mapa, con esto se
	//evitará estar accediendo a la Base de Datos a cada rato
	public void cargarConfiguracion() {
		Connection conn = null;
		ExceptionConfiguration cfgExc = ExceptionConfiguration.getInstance();
		try {
			//Si se usa la fuente de datos configurada en un Servidor de Aplicaciones Java Web
			if(cfgExc.getValorPropiedad("usando.datasource").equalsIgnoreCase("s")) {
				conn = ConnectionFactory.getInstance().getConnection(
						cfgExc.getValorPropiedad("datasource.jndi.name"));
			} else { 
				//En caso se use un driver de acceso a Base de Datos directamente
				conn = ConnectionFactory.getInstance().getConnectionByDriverManager(
						cfgExc.getValorPropiedad("driver.db.class"),
						cfgExc.getValorPropiedad("driver.db.url"),
						cfgExc.getValorPropiedad("encrypted.driver.db.user"),
						cfgExc.getValorPropiedad("encrypted.driver.db.password"));
			}
			ExceptionConfigDAO dao = new ExceptionConfigDAO(conn);
			
			// Messages are loaded for one locale built from configuration, so the cache holds text
			// in that language only.
			Collection<ExceptionConfigVO> col = dao.getAllException(
					new Locale(cfgExc.getValorPropiedad("locale.lenguaje"), cfgExc.getValorPropiedad("locale.pais")));
			//Almacenar cada configuracion en el mapa, asociado a su codigo
			for(ExceptionConfigVO vo : col) {
				// The map is keyed by the code the row carries, so a duplicate code in the result
				// keeps the last row read.
				configCache.put(new Integer(vo.getCodigo()), vo);
			}
		}
		finally {
			if(conn != null) {
				try {
					conn.close();
				} catch (SQLException se) {

				}
			}
		}
	}

	//Leer una sola configuracion de la Base de Datos y agregarla al mapa
	public void loadExceptionById(int id) {
		Connection conn = null;
		ExceptionConfiguration cfgExc = ExceptionConfiguration.getInstance();
		try {
			//Si se usa la fuente de datos configurada en un Servidor de Aplicaciones Java Web
			if(cfgExc.getValorPropiedad("usando.datasource").equalsIgnoreCase("s")) {
				conn = ConnectionFactory.getInstance().getConnection(
						cfgExc.getValorPropiedad("datasource.jndi.name"));
			} else { 
				//En caso se use un driver de acceso a Base de Datos directamente
				conn = ConnectionFactory.getInstance().getConnectionByDriverManager(
						cfgExc.getValorPropiedad("driver.db.class"),
						cfgExc.getValorPropiedad("driver.db.url"),
						cfgExc.getValorPropiedad("encrypted.driver.db.user"),
						cfgExc.getValorPropiedad("encrypted.driver.db.password"));
			}
			ExceptionConfigDAO dao = new ExceptionConfigDAO(conn);
			
			ExceptionConfigVO exc = dao.getExceptionById(id, new Locale(cfgExc.getValorPropiedad("locale.lenguaje"), 
					cfgExc.getValorPropiedad("locale.pais")));
			// If the DAO returns null for an unknown id this line throws NullPointerException, and
			// callers never see the null check they make.
			configCache.put(new Integer(exc.getCodigo()), exc);
		}
		finally {
			if(conn != null) {
				try {
					conn.close();
				} catch (SQLException se) {

				}
			}
		}
	}

	public static synchronized ExceptionConfigMngr getInstance() {
		// Lazy creation under the class lock: only one thread builds the instance and loads the
		// whole table into the shared static map.
		if(INSTANCIA == null) {
			INSTANCIA = new ExceptionConfigMngr();
			// The full table is loaded before the first caller gets the instance, so the first
			// lookup pays for the bulk read.
			INSTANCIA.cargarConfiguracion();
		}
		return INSTANCIA;
	}
	
	//Obtener la configuracion de excepcion por su codigo
	public ExceptionConfigVO getConfigExceptionByCodigo(int id) {
		// A miss triggers a database read for that one code, so each new code costs a connection
		// once; after that it is served from the map.
		ExceptionConfigVO vo= configCache.get(new Integer(id));
		if(vo == null) {
			this.loadExceptionById(new Integer(id));
			vo= configCache.get(new Integer(id));
		}
		return vo;
	}
}
