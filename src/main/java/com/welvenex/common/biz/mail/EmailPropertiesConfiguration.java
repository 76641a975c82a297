package com.welvenex.common.biz.mail;

import com.raltetix.common.properties.ConfigFilesProperties;
import com.raltetix.common.properties.EncryptedAndPlainProperties;
import com.raltetix.common.properties.VariableProperties;
import com.raltetix.exception.SystemException;

/**
 * Carga el archivo properties de correo (servidor SMTP, asuntos, plantillas) y ofrece sus valores
 * por medio del metodo getValorPropiedad.
 */
public class EmailPropertiesConfiguration {

	/**
	 * Declarado antes de INSTANCIA: los campos estaticos se inicializan en orden de texto y el
	 * constructor carga sobre este mapa.
	 */
	private static final EncryptedAndPlainProperties properties = new EncryptedAndPlainProperties();

	/**
	 * Built when the class initializes. A SystemException from the constructor then appears as
	 * ExceptionInInitializerError, and the class stays unusable afterwards.
	 */
	private static final EmailPropertiesConfiguration INSTANCIA = new EmailPropertiesConfiguration();

	/**
	 * Llave, en la configuracion general de rutas, del archivo que carga esta clase.
	 */
	private static final String RUTA_ARCHIVO_CONFIG_EMAIL = "archivo.config.email";

	private EmailPropertiesConfiguration() {
		ConfigFilesProperties props = ConfigFilesProperties.getInstance();
		String ruta = props.getValorPropiedad(RUTA_ARCHIVO_CONFIG_EMAIL);
		try {
			properties.load(ruta);
			// Variables are replaced after loading, so every value returned by getValorPropiedad
			// already has them replaced.
			VariableProperties.getInstance().replaceVariablesValues(properties);
		} catch (Exception e) {
			throw new SystemException("Error al intentar archivo de configuracion: " + ruta
					+ ", com.welvenex.common.biz.mail.EmailPropertiesConfiguration.EmailPropertiesConfiguration()", e);
		}
	}

	public static EmailPropertiesConfiguration getInstance() {
		return INSTANCIA;
	}

	/**
	 * @param llave nombre de la propiedad
	 * @return valor de la propiedad, o null si no esta en el archivo.
	 */
	public String getValorPropiedad(String llave) {
		return properties.getProperty(llave);
	}
}
