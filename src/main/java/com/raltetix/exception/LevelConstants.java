/*
 * Four fixed severity level strings, where the warning level uses the value ADVER.
 */
package com.raltetix.exception;

public interface LevelConstants 
{
	public static final String ADVERTENCIA = "ADVER";
	public static final String ERROR = "ERROR";
	public static final String INFO = "INFO";
	public static final String FATAL = "FATAL";	
}
