/*
 * Loads the exception-handling properties once, during class initialization, from the path that
 * ConfigFilesProperties gives, using EncryptedAndPlainProperties, and then substitutes variables
 * through VariableProperties. Any load or substitution failure becomes a SystemException, so the
 * class fails to initialize. getValorPropiedad is a direct lookup in the loaded properties.
 */
package com.raltetix.exception.configuration;

import com.raltetix.common.properties.ConfigFilesProperties;
import com.raltetix.common.properties.EncryptedAndPlainProperties;
import com.raltetix.common.properties.VariableProperties;
import com.raltetix.exception.SystemException;

/**
 * Carga el archivo properties del manejo de excepciones (archivo.config.excepciones): origen de
 * la conexión a la tabla de mensajes y el locale de los mensajes.
 */
public class ExceptionConfiguration {

	/**
	 * This must precede INSTANCIA. Static initializers run in textual order, and the constructor
	 * loads into this object.
	 */
	private static final EncryptedAndPlainProperties properties = new EncryptedAndPlainProperties();
	private static final ExceptionConfiguration INSTANCIA = new ExceptionConfiguration();

	private ExceptionConfiguration() {
		String ruta = ConfigFilesProperties.getInstance().getValorPropiedad(
				ConfigFilesProperties.RUTA_ARCHIVO_CONFIG_EXCEPCIONES);
		try {
			properties.load(ruta);
			VariableProperties.getInstance().replaceVariablesValues(properties);
		} catch (Exception e) {
			throw new SystemException("Error al intentar cargar archivo de configuracion: " + ruta + ", "
					+ "com.raltetix.exception.configuration.ExceptionConfiguration.ExceptionConfiguration()", e);
		}
	}

	public static ExceptionConfiguration getInstance() {
		return INSTANCIA;
	}

	public String getValorPropiedad(String llave) {
		return properties.getProperty(llave);
	}
}
