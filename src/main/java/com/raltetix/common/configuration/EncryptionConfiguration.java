/*
 * Loads the encryption settings once, during class initialization, into a static Properties object
 * that every getter reads. The file path comes from ConfigFilesProperties. The file is read with
 * plain Properties.load, and VariableProperties then substitutes variables in the loaded values.
 * Any failure while opening, loading or substituting becomes a SystemException, so the class fails
 * to initialize. A getter returns null for any key the file lacks.
 */
package com.raltetix.common.configuration;

import com.raltetix.common.properties.ConfigFilesProperties;
import com.raltetix.common.properties.VariableProperties;
import com.raltetix.exception.SystemException;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * Carga el archivo de configuración de encripción (archivo.config.encripcion) con la sal y el
 * password maestros y los algoritmos que usa {@link com.raltetix.common.crypto.JCEEncrypter}.
 * Se lee como properties plano: no puede usar EncryptedAndPlainProperties, que a su vez
 * encripta con JCEEncrypter.
 */
public class EncryptionConfiguration {

	private static final String SAL_MAESTRA = "sal.maestra";
	private static final String PASSWORD_MAESTRO = "password.maestro";
	private static final String ALGORITMO_ENCRIPCION = "algoritmo.encripcion";
	private static final String ALGORITMO_FIRMA = "algoritmo.firma";
	private static final String ALGORITMO_RANDOM = "algoritmo.random";
	private static final String ALGORITMO_HASH = "algoritmo.hash";
	private static final String CHARACTER_ENCODING = "character.encoding";

	/**
	 * This must stay above INSTANCIA. Static initializers run in textual order, and the
	 * constructor loads into this object, so swapping the two lines would make properties null
	 * during construction.
	 */
	private static final Properties properties = new Properties();
	private static final EncryptionConfiguration INSTANCIA = new EncryptionConfiguration();

	private EncryptionConfiguration() {
		String ruta = ConfigFilesProperties.getInstance().getValorPropiedad(
				ConfigFilesProperties.RUTA_ARCHIVO_CONFIG_ENCRIPCION);
		InputStream stream = null;
		try {
			stream = new FileInputStream(ruta);
			properties.load(stream);
			// This runs after load so that variable references in the file are resolved before any
			// getter reads them.
			VariableProperties.getInstance().replaceVariablesValues(properties);
		} catch (Exception e) {
			throw new SystemException("Error al intentar cargar archivo de configuracion: " + ruta + ", "
					+ "com.raltetix.common.configuration.EncryptionConfiguration.EncryptionConfiguration()", e);
		} finally {
			// The stream is closed even when load fails. A close error is swallowed so it cannot
			// replace the SystemException already thrown.
			if (stream != null) {
				try {
					stream.close();
				} catch (Exception ex) {
					// nothing to do here.
				}
			}
		}
	}

	public static EncryptionConfiguration getInstance() {
		return INSTANCIA;
	}

	public String getSalMaestra() {
		return properties.getProperty(SAL_MAESTRA);
	}

	public String getPasswordMaestro() {
		return properties.getProperty(PASSWORD_MAESTRO);
	}

	public String getAlgoritmoEncripcion() {
		return properties.getProperty(ALGORITMO_ENCRIPCION);
	}

	public String getAlgoritmoFirma() {
		return properties.getProperty(ALGORITMO_FIRMA);
	}

	public String getAlgoritmoRandom() {
		return properties.getProperty(ALGORITMO_RANDOM);
	}

	public String getAlgoritmoHash() {
		return properties.getProperty(ALGORITMO_HASH);
	}

	public String getCharacterEncoding() {
		return properties.getProperty(CHARACTER_ENCODING);
	}
}
