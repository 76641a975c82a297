/*
 * Serializable holder for a list of mail connection entries; the list is null until set, and the
 * getter returns the stored list itself, not a copy.
 */
package com.raltetix.common.jee.model;

import java.io.Serializable;
import java.util.ArrayList;

public class EmailXmlConfigDTO implements Serializable, Cloneable{
	private static final long serialVersionUID = 1L;
	
	private ArrayList<EmailConnectionDTO> connections;

	
	public EmailXmlConfigDTO() {
	}


	public ArrayList<EmailConnectionDTO> getConnections() {
		return connections;
	}


	public void setConnections(ArrayList<EmailConnectionDTO> connections) {
		this.connections = connections;
	}

	
}
