/*
 * Singleton whose create() builds a new Log4jExceptionMngr on every call and returns it as an
 * ExceptionManager; the private constructor leaves getInstance as the only access.
 */
package com.raltetix.exception.factory;

import com.raltetix.exception.manager.ExceptionManager;
import com.raltetix.exception.manager.impl.Log4jExceptionMngr;

/**
 * Crea el manejador de excepciones de la aplicación.
 */
public class ExceptionManagerFactory {

	private static final ExceptionManagerFactory INSTANCIA = new ExceptionManagerFactory();

	private ExceptionManagerFactory() {
	}

	public static ExceptionManagerFactory getInstance() {
		return INSTANCIA;
	}

	public ExceptionManager create() {
		return new Log4jExceptionMngr();
	}
}
