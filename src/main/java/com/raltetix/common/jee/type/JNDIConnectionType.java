package com.raltetix.common.jee.type;

import java.io.Serializable;

/**
 * <p>
 * Supported JEE connection types. Each type holds the name used for it in the
 * xml configuration file and the parameters it requires.
 * </p>
 */
public enum JNDIConnectionType implements Serializable {
	/** Connection to a session bean */
	SESSION_BEAN("session-bean", new String[] { "jndi-remote-name" }),
	/** Connection to a message driven bean */
	MESSAGE_DRIVEN_BEAN("mdb-bean", new String[] {"queue-connection-factory", "queue-name", "queue-acknowledge"});

	/**
	 * Value of the type attribute in the xml configuration; getTypeByValue matches against it
	 * exactly.
	 */
	private String configName;
	private String[] requiredParameters;

	private JNDIConnectionType(String configName, String[] requiredParameters) {
		this.configName = configName;
		this.requiredParameters = requiredParameters;
	}

	/**
	 * Method to obtain the name referent to
	 * JNDIConnectionType in the xml configuration file.
	 * 
	 * @return The config name to identify the the type in the xml
	 *         file
	 */
	public String getConfigName() {
		return configName;
	}

	/**
	 * Returns the required parameter for the current connection 
	 * type.
	 *  
	 * @return array containing the required parameters.
	 */
	public String[] getRequiredParameters() {
		// Returns the enum's own array, so a caller that writes into it changes the required
		// parameters for every later user of this constant.
		return requiredParameters;
	}

	/**
	 * Method that returns a <code>JNDIConnectionType</code> based
	 * on the configuration option name specified in the xml
	 * configuration file.
	 * <p>
	 * If the configuration option does not corresponds to an
	 * existing type, then a RuntimeException is thrown
	 * 
	 * @param configName value of the parameter;
	 *        <code>session-bean</code> or <code>mdb-bean</code>
	 * @return When the configName attribute is referent to a
	 *         valid existing JNDIConnectionType, this method
	 *         return the JNDIConnectionType that corresponds with this
	 *         type
	 */
	public static JNDIConnectionType getTypeByValue(String configName) {
		// A null configName throws NullPointerException here, not the RuntimeException below;
		// matching is exact and case sensitive, so "Session-Bean" is rejected.
		if (configName.equals(SESSION_BEAN.getConfigName())) {
			return SESSION_BEAN;
		} else if (configName.equals(MESSAGE_DRIVEN_BEAN.getConfigName())) {
			return MESSAGE_DRIVEN_BEAN;
		}
		// Reached for any name not listed above, including an empty string.
		throw new RuntimeException("Tipo [" + configName
				+ "] no soportado en conexiones JEE.");
	}
}
