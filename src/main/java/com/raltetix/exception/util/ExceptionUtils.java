/*
 * Unwraps chains of RemoteException causes to the deepest cause, and copies an
 * ApplicationException's grouped exceptions, or the exception itself, into a collection.
 */
package com.raltetix.exception.util;

import com.raltetix.exception.ApplicationException;

import java.rmi.RemoteException;
import java.util.Collection;

public class ExceptionUtils {

	public static Throwable getExceptionFinalDeRemoteException(
			RemoteException reExc) {
		Throwable causa = reExc.getCause();
		//si es RemoteException, buscamos la causa final
		if (causa != null && causa instanceof RemoteException) {
			// If the inner RemoteException has no cause, the recursion returns that inner
			// exception.
			causa = getExceptionFinalDeRemoteException((RemoteException) causa);
		}
		if (causa != null) {
			return causa;
		} else {
			// With no cause, the argument itself is returned, so the result is never null.
			return reExc;
		}
	}
	
	public static void addAppExceptions(Collection<ApplicationException> excepciones,
			ApplicationException e) {
		if (e.isMultiple()) {
			// A grouped exception adds only its members, not itself.
			excepciones.addAll(e.getAppExceptionSet());
		} else {
			excepciones.add(e);
		}
		
	}

	
}
