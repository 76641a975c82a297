package com.raltetix.common.jee.configuration;

import com.raltetix.common.properties.ConfigFilesProperties;
import com.raltetix.common.properties.EncryptedAndPlainProperties;
import com.raltetix.common.properties.VariableProperties;
import com.raltetix.exception.SystemException;

/**
 * Carga el archivo properties de JEE (archivo.config.jee): conexión por DriverManager, LDAP y
 * contexto del servidor de aplicaciones. Las llaves con prefijo <code>encrypted.</code> se
 * encriptan en el archivo y se entregan planas por getValorPropiedad.
 */
public class JEEPropertiesConfiguration {

	/**
	 * Like EncryptionConfiguration, properties must stay above INSTANCIA, because the constructor
	 * loads into it during static initialization.
	 */
	private static final EncryptedAndPlainProperties properties = new EncryptedAndPlainProperties();
	private static final JEEPropertiesConfiguration INSTANCIA = new JEEPropertiesConfiguration();

	private JEEPropertiesConfiguration() {
		String ruta = ConfigFilesProperties.getInstance().getValorPropiedad(
				ConfigFilesProperties.RUTA_ARCHIVO_CONFIG_JEE);
		try {
			properties.load(ruta);
			// Variables are resolved once at class load. Later changes to the file are not seen.
			VariableProperties.getInstance().replaceVariablesValues(properties);
		} catch (Exception e) {
			// A failure here happens during class initialization and surfaces as
			// ExceptionInInitializerError on first use.
			throw new SystemException("Error al intentar cargar archivo de configuracion: " + ruta + ", "
					+ "com.raltetix.common.jee.configuration.JEEPropertiesConfiguration.JEEPropertiesConfiguration()", e);
		}
	}

	public static JEEPropertiesConfiguration getInstance() {
		return INSTANCIA;
	}

	/**
	 * Retorna el valor de la propiedad que se pide, ya desencriptado.
	 * @param llave nombre de la propiedad
	 * @return String
	 */
	public String getValorPropiedad(String llave) {
		return properties.getProperty(llave);
	}
}
