package com.welvenex.common.biz.util;

/**
 * Utilidades de texto.
 */
public class StringUtil {

	private StringUtil() {
	}

	/**
	 * Indica si el valor tiene espacios entre sus caracteres; los espacios al inicio y al final no
	 * cuentan. Un valor null no tiene espacios.
	 */
	public static boolean contieneEspacios(String valor) {
		// Only the space character counts. trim() drops any leading or trailing control character,
		// but inner tabs are not detected.
		return valor != null && valor.trim().indexOf(' ') >= 0;
	}
}
