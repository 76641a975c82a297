package com.raltetix.common.util;

import java.io.UnsupportedEncodingException;

/**
 * <p>Descripción: Interface de los codificadores de datos y conjuntos de caracteres para valores aleatorios</p>
 */
public interface Codificador
{
	/**
	 * Caracteres alfanuméricos (dígitos, mayúsculas y minúsculas).
	 */
	public static final char[] CHAR_ALPHANUMERICS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".toCharArray();

	/**
	 * Codifica los datos de entrada.
	 * @param entrada datos originales
	 * @return cadena codificada
	 */
	public String encodeForBase64(byte[] entrada);

	/**
	 * Decodifica una cadena codificada.
	 * @param entrada cadena codificada
	 * @return datos originales
	 * @throws UnsupportedEncodingException si la codificación no se soporta
	 */
	public byte[] decodeFromBase64(String entrada) throws UnsupportedEncodingException;
}
