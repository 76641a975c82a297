package com.welvenex.arc.biz.r1747.type;

public enum TipoDatoType {
	/**
	 *  tipo de dato alfa numérico
	 */
	A,
	/**
	 *  dato numérico
	 */
	N,
	/**
	 *  tiene formato esperado de fecha
	 */
	F,
	/**
	 *  tipo de dato double
	 */
	D,
	/**
	 * Dato booleno
	 */
	C;
	
	/**
	 * Expects one upper-case letter; any other text returns null, and a null argument throws
	 * NullPointerException.
	 */
	public static TipoDatoType getTipoForString(String valor) {
		TipoDatoType resultado = null;
		if (valor.equals("A")) {
			resultado = A;
		} else if (valor.equals("N")) {
			resultado = N;
		} else if (valor.equals("F")) {
			resultado = F;
		} else if (valor.equals("D")) {
			resultado = D;
		} else if (valor.equals("C")) {
			resultado = C;
		}
		return resultado;
	}
}
