/*
 * Contract for turning a caught throwable into an ExceptionMessage, with an optional handling
 * context or, for unhandled web errors, the request details.
 */
package com.raltetix.exception.manager;

import com.raltetix.exception.ExceptionContext;
import com.raltetix.exception.ExceptionMessage;
import com.raltetix.exception.UnhandledExceptionWebContext;

public interface ExceptionManager {

	public ExceptionMessage manejarException(Throwable th);
	
	public ExceptionMessage manejarException(Throwable th, ExceptionContext ctx);
	
	public ExceptionMessage manejarExceptionWebGeneral(Throwable th, UnhandledExceptionWebContext ctx);
	
}
