/*
 * Holds the integer code used for general application errors.
 */
package com.raltetix.exception;

public interface AppExceptionCodesConstants 
{	
	public static final int GENERAL_APPLICATION_EXCEPTION = 1;
}
