/*
 * System error codes, where 0 matches SystemException's default codigo.
 */
package com.raltetix.exception;

public interface SysExceptionCodesConstants 
{
	public static final int UNHANDLED_SYSTEM_EXCEPTION = -1;	
	public static final int GENERAL_SYSTEM_EXCEPTION   = 0;
}
