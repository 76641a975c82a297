/*
 * Holds the four JNDI context settings of a non-local connection (factory class, URL, user and
 * password) as property objects whose values callers unwrap themselves. JEEResourceDTO reads all
 * four and tolerates only a missing password.
 */
package com.raltetix.common.jee.model;

import java.io.Serializable;

public class JNDIContextDTO implements Serializable, Cloneable{
	private static final long serialVersionUID = 1L;
	
	private JNDIPropertyDTO classFactory;
	private JNDIPropertyDTO url;
	private JNDIPropertyDTO user;
	private JNDIPropertyDTO password;
	
	public JNDIPropertyDTO getUser() {
		return user;
	}
	public JNDIPropertyDTO getPassword() {
		return password;
	}
	public void setUser(JNDIPropertyDTO user) {
		this.user = user;
	}
	public void setPassword(JNDIPropertyDTO password) {
		this.password = password;
	}
	public JNDIPropertyDTO getClassFactory() {
		return classFactory;
	}
	public void setClassFactory(JNDIPropertyDTO classFactory) {
		this.classFactory = classFactory;
	}
	public JNDIPropertyDTO getUrl() {
		return url;
	}
	public void setUrl(JNDIPropertyDTO url) {
		this.url = url;
	}	
	
	
	

}
