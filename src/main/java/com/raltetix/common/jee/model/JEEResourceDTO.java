/*
 * Joins one JNDI resource entry with its connection and exposes their values through flat
 * accessors. A connection whose local value is exactly "true" is local, and the four context
 * accessors return null for it without reading the context. For any other connection they unwrap
 * each context property with getNotEncryptedValue. Resource properties come from the resource's
 * property map, or null when there is no map. toString lists these values line by line, leaving
 * out the context password, and then appends the resource's property list.
 */
package com.raltetix.common.jee.model;

import com.raltetix.common.jee.type.JNDIResourceType;

import java.io.Serializable;

public class JEEResourceDTO implements Serializable, Cloneable{
	private static final long serialVersionUID = 1L;

	private JNDIResourceDTO resource;
	private JNDIConnectionDTO connection;
	
	/**
	 * Neither argument is checked; a null connection or resource makes the later accessors throw
	 * NullPointerException.
	 */
	public JEEResourceDTO( JNDIResourceDTO jndiResourceDTO,  JNDIConnectionDTO jndiConnection){
		this.connection = jndiConnection;
		this.resource = jndiResourceDTO;
	}
	
	public boolean isLocalConnection(){
		// Exact, case-sensitive match: "TRUE" and null both count as non-local.
		return connection.getLocal()!=null && connection.getLocal().equals("true");
	}
	
	public String getConnectionName(){
		return connection.getName();
	}	
	
	public String getContextFactoryClass(){
		if(isLocalConnection()){
			return null;
		}
		return connection.getContext().getClassFactory().getNotEncryptedValue();
	}
	
	public String getContextUrl(){
		if(isLocalConnection()){
			return null;
		}
		return connection.getContext().getUrl().getNotEncryptedValue();
	}
	
	public String getContextUser(){
		if(isLocalConnection()){
			return null;
		}
		return connection.getContext().getUser().getNotEncryptedValue();
	}
	
	public String getContextPassword(){
		if(isLocalConnection()){
			return null;
		}
		// A missing password gives null, whereas a missing user, url or class factory throws
		// NullPointerException.
		if(connection.getContext().getPassword()!=null){
			return connection.getContext().getPassword().getNotEncryptedValue();
		}
		return null;
	}	
	
	public String getProperty(String name){
		if(resource.getPropertiesMap()!=null){
			return resource.getPropertiesMap().get(name);
		}
		
		return null;
	}
	
	public JNDIResourceType getResourceType(){
		return resource.getType();
	}
	
	public String getResourceId(){
		return resource.getId();
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		// Shallow copy: the clone shares the same resource and connection objects.
		return super.clone();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		sb.append("localConnection=" ).append( isLocalConnection() ).append("\n");
		sb.append("connectionName=" ).append( getConnectionName() ).append("\n");
		sb.append("contextFactoryClass=" ).append( getContextFactoryClass() ).append("\n");
		sb.append("contextUrl=" ).append( getContextUrl() ).append("\n");
		sb.append("contextUser=" ).append( getContextUser() ).append("\n");
		sb.append("resourceId=" ).append( getResourceId() ).append("\n");
		if(getResourceType()!=null){
			sb.append("resourceType=" ).append( getResourceType().getName() ).append("\n");
		}

		sb.append("]");
		
		sb.append("--Properties--" ).append("\n");
		
		if(resource.getPropertiesList()!=null){
			for(JNDIPropertyDTO prop:  resource.getPropertiesList()){
				sb.append(prop);
			}			
		}
		
		return sb.toString();
	}
	
}
