/*
 * Describes one JNDI resource by id and type, with its properties both as an ordered list and as a
 * name-to-value map. Only the list has a setter; the map is exposed through its getter and filled
 * in place. Both collections start empty, so a getter returns null only if setPropertiesList is
 * given null.
 */
package com.raltetix.common.jee.model;

import com.raltetix.common.jee.type.JNDIResourceType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Recurso de jee-config.xml con sus propiedades. propertiesMap lo llena
 * JEEXmlPropertiesConfiguration con los valores planos.
 */
public class JNDIResourceDTO implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	private String id;
	private JNDIResourceType type;
	private ArrayList<JNDIPropertyDTO> propertiesList = new ArrayList<JNDIPropertyDTO>();
	private HashMap<String, String> propertiesMap = new HashMap<String, String>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public JNDIResourceType getType() {
		return type;
	}

	public void setType(JNDIResourceType type) {
		this.type = type;
	}

	public ArrayList<JNDIPropertyDTO> getPropertiesList() {
		return propertiesList;
	}

	public void setPropertiesList(ArrayList<JNDIPropertyDTO> propertiesList) {
		this.propertiesList = propertiesList;
	}

	public HashMap<String, String> getPropertiesMap() {
		return propertiesMap;
	}
}
