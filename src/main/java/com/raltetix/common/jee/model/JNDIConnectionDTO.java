/*
 * Holds one JNDI connection entry: its name, a local flag kept as a string, an optional context
 * and the list of its resources. It has only getters and setters. resources starts as an empty
 * list, so getResources returns null only after setResources is given null.
 */
package com.raltetix.common.jee.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Conexión JNDI de jee-config.xml: local ("true") o remota con su contexto, y sus recursos.
 */
public class JNDIConnectionDTO implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	private String name;
	private String local;
	private JNDIContextDTO context;
	private ArrayList<JNDIResourceDTO> resources = new ArrayList<JNDIResourceDTO>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLocal() {
		return local;
	}

	public void setLocal(String local) {
		this.local = local;
	}

	public JNDIContextDTO getContext() {
		return context;
	}

	public void setContext(JNDIContextDTO context) {
		this.context = context;
	}

	public ArrayList<JNDIResourceDTO> getResources() {
		return resources;
	}

	public void setResources(ArrayList<JNDIResourceDTO> resources) {
		this.resources = resources;
	}
}
