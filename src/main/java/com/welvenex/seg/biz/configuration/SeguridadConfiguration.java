package com.welvenex.seg.biz.configuration;

import com.raltetix.common.properties.ConfigFilesProperties;
import com.raltetix.common.properties.EncryptedAndPlainProperties;
import com.raltetix.common.properties.VariableProperties;
import com.raltetix.exception.SystemException;

/**
 * Carga el archivo properties de seguridad (archivo.config.seguridad), y ofrece a los consumidores
 * que necesitan los valores de las propiedades en tiempo de ejecución, un acceso por medio del
 * método getValorPropiedad de esta clase.
 */
public class SeguridadConfiguration {

	/**
	 * Order matters: properties must be initialized before INSTANCIA. The constructor runs during
	 * static initialization and calls load on it, so swapping these two lines makes loading fail.
	 */
	private static final EncryptedAndPlainProperties properties = new EncryptedAndPlainProperties();
	private static final SeguridadConfiguration INSTANCIA = new SeguridadConfiguration();

	private SeguridadConfiguration() {
		String ruta = ConfigFilesProperties.getInstance().getValorPropiedad(
				ConfigFilesProperties.RUTA_ARCHIVO_CONFIG_SEGURIDAD);
		try {
			properties.load(ruta);
			VariableProperties.getInstance().replaceVariablesValues(properties);
		} catch (Exception e) {
			// This runs while the class initializes. A failed load or substitution therefore
			// surfaces on the first use of the class, not on a later getValorPropiedad call.
			throw new SystemException("Error al intentar cargar archivo de configuracion: " + ruta + ", "
					+ "com.welvenex.seg.biz.configuration.SeguridadConfiguration.SeguridadConfiguration()", e);
		}
	}

	public static SeguridadConfiguration getInstance() {
		return INSTANCIA;
	}

	/**
	 * Retorna el valor de la propiedad que se pide.
	 * @param llave nombre de la propiedad
	 * @return String
	 */
	public String getValorPropiedad(String llave) {
		return properties.getProperty(llave);
	}
}
