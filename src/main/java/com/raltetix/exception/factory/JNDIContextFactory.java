/*
 * Static wrappers around the common JNDI context factory that return its Context and turn any
 * NamingException into a SystemException with the cause attached.
 */
package com.raltetix.exception.factory;

import com.raltetix.exception.SystemException;

import javax.naming.Context;
import javax.naming.NamingException;

/**
 * Igual que {@link com.raltetix.common.jee.jndi.JNDIContextFactory}, pero los errores de
 * nombres llegan como SystemException.
 */
public class JNDIContextFactory {

	public static Context getLocalContext() {
		try {
			return com.raltetix.common.jee.jndi.JNDIContextFactory.getLocalContext();
		} catch (NamingException ne) {
			throw new SystemException("Error al obtener el contexto JNDI local", ne);
		}
	}

	public static Context getRemoteContext(String url, String user, String password, String factory) {
		try {
			return com.raltetix.common.jee.jndi.JNDIContextFactory.getRemoteContext(url, user, password, factory);
		} catch (NamingException ne) {
			// Only the url goes into the message; the user and password are left out.
			throw new SystemException("Error al obtener el contexto JNDI remoto: " + url, ne);
		}
	}
}
