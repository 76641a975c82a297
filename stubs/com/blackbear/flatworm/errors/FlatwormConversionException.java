/*
 * STAND-IN: no es codigo del proyecto. Reemplazo minimo de la libreria flatworm (com.blackbear.flatworm),
 * que no se publica en Maven Central; excepcion verificada de la lectura/escritura de archivos planos.
 */
package com.blackbear.flatworm.errors;

public class FlatwormConversionException extends Exception {

	private static final long serialVersionUID = 1L;

	public FlatwormConversionException(String mensaje) {
		super(mensaje);
	}
}
