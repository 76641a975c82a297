package com.raltetix.common.properties;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * <p>
 * Clase que carga en memoria las rutas de los archivos de configuracion, las
 * cuales se encuentran en un mismo lugar, definidas en el archivo
 * "com/raltetix/common/resources/config-files-paths.properties". Estas rutas
 * pueden ser anuladas estableciendo la propiedad de sistema
 * configRutasArchivos apuntando a la ruta en donde esta definido este archivo.
 */
public class ConfigFilesProperties {
	private static final Logger logger = Logger.getLogger(ConfigFilesProperties.class.getName());
	private Properties properties = new Properties();
	//ruta archivo donde se encuentran los archivos de configuracion de rutas de archivos de configuracion
	private static final String RUTA_ARCHIVO_CONFIG_ARCHIVOS = "com/raltetix/common/resources/config-files-paths.properties";
	//Propiedad de sistema
	private static final String SYS_PROP_RUTA_ARCHIVO_CONFIG_ARCHIVOS = "configRutasArchivos";
	/**
	 * Mapeo de las rutas de archivo segun esten definidos en el archivo
	 * config-files-paths.properties.
	 * 
	 */
	public static final String RUTA_ARCHIVO_CONFIG_SEGURIDAD = "archivo.config.seguridad";
	public static final String RUTA_ARCHIVO_CONFIG_EXCEPCIONES = "archivo.config.excepciones";
	public static final String RUTA_ARCHIVO_CONFIG_JEE = "archivo.config.jee";
	public static final String RUTA_ARCHIVO_CONFIG_COMMONS_NET = "archivo.config.commons.net";
	public static final String RUTA_ARCHIVO_CONFIG_JEE_XML = "archivo.config.xml.jee";
	public static final String RUTA_ARCHIVO_CONFIG_ENCRIPCION = "archivo.config.encripcion";
	public static final String RUTA_ARCHIVO_CONFIG_EMAIL_XML= "archivo.config.xml.email";
	
	/**
	 * Built during class initialization, so a failure in the constructor surfaces as
	 * ExceptionInInitializerError on first use of the class, and later uses see
	 * NoClassDefFoundError.
	 */
	private static final ConfigFilesProperties INSTANCIA = new ConfigFilesProperties();

	private ConfigFilesProperties() {
		InputStream stream = null;
		String path = null;
		try {
			// A non-empty system property is read as a file system path; otherwise the default
			// file is looked up on the classpath.
			path = System.getProperty(SYS_PROP_RUTA_ARCHIVO_CONFIG_ARCHIVOS);
			logger.debug("Config-filePath= " + path);
			if (path != null && !(path.equals(""))){
				stream = new FileInputStream(path);
			} else {
				path = RUTA_ARCHIVO_CONFIG_ARCHIVOS;
				// Returns null when the resource is absent; properties.load then fails and the
				// catch below reports it with the default path.
				stream = getClass().getClassLoader().getResourceAsStream(
						RUTA_ARCHIVO_CONFIG_ARCHIVOS);
			}
			properties.load(stream);
			// Variables are replaced after loading, so every path value may use ${name}
			// placeholders from the variables file.
			VariableProperties.getInstance().
				 replaceVariablesValues(properties);
			
		} catch (Exception ex) {
			// Every load or substitution failure becomes unchecked, so the class cannot be used
			// without a readable paths file.
			throw new RuntimeException(new StringBuilder("Error al intentar cargar recurso ")
					.append("de archivos de configuración: ")
					.append(path)
					.append(", componente ")
					.append("com.raltetix.common.properties.ArchivosConfiguracionProperties")
					.append(".ArchivosConfiguracionProperties()").toString(), ex);
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (Exception ex) {
					// nothing to do here.
				}
			}
		}
	}

	/**
	 * Devuelve la instancia de esta clase.
	 * 
	 * @return instancia unica de esta clase.
	 */
	public static ConfigFilesProperties getInstance() {
		return INSTANCIA;
	}

	/**
	 * Retorna el valor de la prpiedad almacenada con su llave respectiva.
	 * 
	 * @param llave llave de la propiedad.
	 * @return valor de la propiedad.
	 */
	public String getValorPropiedad(String llave) {
		// Logs the value at debug level; an unknown key logs and returns null.
		logger.debug("[Property=" + llave + "]"
				+ "[Value=" + properties.getProperty(llave) + "]");
		return properties.getProperty(llave);
	}

}
