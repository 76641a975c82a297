package com.raltetix.common.converters;

/**
 * Static helpers that map stored flag values to Boolean and back. A null input gives null in every
 * direction.
 */
public final class BooleanConverter {

	private static final String TRUE = "T";
	private static final String FALSE = "F";
	private static final String SI = "SI";
	private static final String S = "S";
	private static final String YES = "Y";
	private static final String N = "N";
	private static final String NO = "NO";
	private static final int UNO = 1;
	private static final int CERO = 0;
	
	/**
	 * Método que retorna un <code>Boolean</code> apartir de una cadena de caracteres.
	 * @param valor			Valor que se almacenó en la base de datos - "T" para true y "F" para false.
	 * @throws En caso de que el valor recibido sea diferente al tipo de datos esperado.
	 */
	public static Boolean getBooleanFromString(String valor) {
		// Null, empty or whitespace-only text yields null rather than an exception. Only this
		// check trims, so a padded value such as " T" reaches the comparisons unchanged and
		// throws.
		if (valor == null || valor.trim().length() <= 0) {
			return null;
		}
		// Matching ignores case, so "t", "si", "s" and "y" are all true.
		if (valor.equalsIgnoreCase(TRUE) || 
			valor.equalsIgnoreCase(SI) || 
			valor.equalsIgnoreCase(S) || 
			valor.equalsIgnoreCase(YES)) {
			return Boolean.TRUE;
		} else if (valor.equalsIgnoreCase(FALSE) || 
				   valor.equalsIgnoreCase(NO) || 
				   valor.equalsIgnoreCase(N) ) {
			return Boolean.FALSE; 
		} else {
			// Any other text, for example "1" or "0", is rejected with an unchecked exception.
			throw new RuntimeException("El valor [" + valor + "] no puede ser transformado en un valor booleano");
		}
	}
	
	/**
	 * Método que retorna un <code>Boolean</code> apartir de un entero.
	 * @param valor			Valor que se almacenó en la base de datos - "1" para true y "0" para false.
	 * @throws En caso de que el valor recibido sea diferente al tipo de datos esperado.
	 */
	public static Boolean getBooleanFromNumber(Integer valor) {
		if (valor == null) {
			return null;
		}
		// Only 1 and 0 are accepted. Any other integer, such as 2 or -1, throws.
		if (valor.intValue() == UNO) {
			return Boolean.TRUE;
		} else if (valor.intValue() == CERO) {
			return Boolean.FALSE;
		} else {
			throw new RuntimeException("El valor [" + valor + "] no puede ser transformado en un valor booleano");
		}
	}
	
	/**
	 * Método que retorna un <code>Integer</code> con el valor 1 para true y 0 para false.
	 * @param valor			Valor a transformar.
	 * @throws En caso de que el valor recibido sea diferente al tipo de datos esperado.
	 * @return Valor convertido.
	 */
	public static Integer getIntegerFromBoolean(Boolean valor) {
		// Inverse of getBooleanFromNumber: TRUE gives 1, FALSE gives 0 and null stays null.
		if (valor == null) {
			return null;
		}
		if (valor.equals(Boolean.TRUE)) {
			return UNO;
		}
		if (valor.equals(Boolean.FALSE)) {
			return CERO;
		}
		throw new RuntimeException("El valor [" + valor + "] no puede ser transformado en un valor booleano");
	}
}
