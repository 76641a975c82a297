/*
 * Serializable holder for the list of JNDI connection entries; the list is null until set, and the
 * getter returns the stored list itself, not a copy.
 */
package com.raltetix.common.jee.model;

import java.io.Serializable;
import java.util.ArrayList;

public class JNDIXmlConfigurationDTO implements Serializable, Cloneable{
	private static final long serialVersionUID = 1L;
	
	private ArrayList<JNDIConnectionDTO> connections;

	
	public JNDIXmlConfigurationDTO() {
	}


	public ArrayList<JNDIConnectionDTO> getConnections() {
		return connections;
	}


	public void setConnections(ArrayList<JNDIConnectionDTO> connections) {
		this.connections = connections;
	}

	
	
	

}
