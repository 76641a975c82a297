package com.raltetix.common.properties;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * Carga las variables definidas en el archivo indicado por la propiedad de
 * sistema configArchivoVariables y permite reemplazarlas en los valores de
 * otras propiedades.
 */
public class VariableProperties {
	/**
	 * Lazy and unsynchronized; two threads on the first call can each build and load an instance.
	 */
	private static VariableProperties INSTANCE = null;
	private static final String SYS_PROP_RUTA_ARCHIVO_VARIABLES = 
		"configArchivoVariables";
	private static final Logger logger = Logger.getLogger(
			EncryptedAndPlainProperties.class.getName());
		
	private Properties props = new Properties();
	
	/**
	 * Contructor privado por singleton
	 */
	private VariableProperties(){
		
	}
	/**
	 * Retorna la instancia de esta clase.
	 * @return instancia unica de esta clase.
	 */
	public static VariableProperties getInstance(){
		// The instance is kept even when loading returned early, so variables are never loaded
		// later in the same run.
		if(INSTANCE == null){
			INSTANCE = new VariableProperties();
			INSTANCE.loadInstance();
		}
		return INSTANCE;
	}
	
	/**
	 * Carga la configuracion de las variables.
	 */
	private void loadInstance(){
		String pathVariablesFile = null;
		InputStream stream = null;
		try {

			pathVariablesFile = System.getProperty(
					SYS_PROP_RUTA_ARCHIVO_VARIABLES);
			logger.debug("configArchivoVariables: " + pathVariablesFile);
			// A missing property only logs; props stays empty and every variable is left
			// unreplaced.
			if (pathVariablesFile == null || 
					pathVariablesFile.equals("")){
				logger.error("No se configuro la variable de entorno: "
						+ SYS_PROP_RUTA_ARCHIVO_VARIABLES 
						+ " No se realizo la configuracion para usar variables " +
								"en los archivos de propiedades!!!!");
				// Si no se configuro el archivo no es un efecto adverso, no debe
				// suspender la ejecucion.
				return;
			}
			stream = new FileInputStream(pathVariablesFile);
			props.load(stream);

		} catch (Exception ex) {
			// A property that is set but points to an unreadable file is fatal, unlike an unset
			// one.
			throw new RuntimeException(new StringBuilder("Error al " +
				"intentar cargar recurso ")
			.append("de configuracion de " +
				"variables: ").append(pathVariablesFile).append(", componente " +
			"com.raltetix.common.properties.EncryptedAndPlainProperties.replaceVariablesValues()").toString(), ex);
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
	 * Reemplaza las variables contenidas en los values de las propiedades.
	 * Este metodo debe ser llamado una vez se carguen las propiedades
	 * de los archivos de properties.
	 */
	public void replaceVariablesValues(Properties properties) {
		String value = null, key = null, newValue = null;
		for (Iterator<Object> it = properties.keySet().iterator(); 
			it.hasNext(); ) {
			
			key = (String)it.next();
			value = properties.getProperty(key);
			// setProperty on an existing key during key iteration changes no structure, so the
			// iterator stays valid.
			if (containstVariable(value)) {			
				newValue = replaceVariableValue(value);
				logger.debug("Property "+ key + 
						" value replaced by: " + newValue);
				properties.setProperty(key, newValue);
			}		
		}
		// Logs only the last key seen and the last replacement, not a summary.
		logger.debug("Property "+ key + 
				" value replaced by: " + newValue);		
	}
	/**
	 * Obtines el nombre de la varibles en un value de una propiedad.
	 * @param value Valor de la propiedad.
	 * @return retorna el nombre de la variables contenida en el value.
	 */
	private String getVariableName(String value) {
		// Takes the text between the first '{' and the last '}'; it is given one ${name} at a time.
		String varName = value.substring(value.indexOf('{') + 1,
										 value.lastIndexOf('}'));
		return varName;
	}
	
	/**
	 * Indica si el value de una propiedad contiene una variable.
	 * @param value valor de la propiedad.
	 * @return true si el valor contiene una variable.
	 */
	public boolean containstVariable(String value) {
		// Matches ${name} with letters, digits or underscore; an empty name "${}" also matches.
		Pattern pattern = Pattern.compile("(\\$\\{[a-zA-Z_0-9]*\\}\\S*)");
		if (pattern.matcher(value).find()) {
			return true;
		}
		return false;
	}

	/**
	 * Obtiene el nombre de la variable en el value y lo reemplaza con el valor
	 * de la variable propiedades previamente cargadas.
	 *
	 * @param value valor de la propiedad.
	 * @return valor con cada variable reemplazada por su valor; la variable que
	 *         no tiene valor queda como estaba.
	 */
	public String replaceVariableValue(String value) {
		StringBuffer newValue = new StringBuffer();
		Matcher matcher = Pattern.compile("(\\$\\{[a-zA-Z_0-9]*\\})").matcher(value);
		while (matcher.find()) {
			String variable = getVariableName(matcher.group());
			String variableValue = props.getProperty(variable);
			// An empty or blank variable counts as undefined and its reference is kept unchanged.
			if (variableValue != null && !variableValue.trim().equals("")) {
				matcher.appendReplacement(newValue, Matcher.quoteReplacement(variableValue));
			} 
			else {
				logger.error("No es posible encontrar el valor para la variable "
								+ variable + " en el archivo config-variables.properties");
			}
		}
		matcher.appendTail(newValue);
		return newValue.toString();
	}	
}
