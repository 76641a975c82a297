/*
 * Declares named integer error codes that callers can reference as constants.
 */
package com.raltetix.common.jee.exceptions;

public interface JEEExceptionCodes {
	
	int LDAP_USUARIO_CONTRASENA_INVALIDO = 99;
	

}
