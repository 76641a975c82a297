package com.raltetix.common.util;

import java.io.UnsupportedEncodingException;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * <p>Descripción: Implementación para el cálculo del valor MD5 a partir de una cadena, esta implementación sólo codifica en MD5 en cadenas de caracteres simples
 * 				   es decir no soporta imagenes. Esta implementación no tiene el concepto de
 * 				   Decodificación, invocar el método {@link #decodeFromBase64(String)} arroja una excepción.
 * 				   </p>
 */
public class CodificadorMD5 implements Codificador
{
	/**
	 * Método que la implementación correspondiente a CodificadorMD5 no lo soporta, dicho método existe solo por cuestiones de uniformidad
	 * de todas las clases que presentan la extensión de la interface {@link com.raltetix.common.util.Codificador}.
	 * Este método siempre arroja una excepción UnsupportedEncodingException con un mensaje apropiado.
	 * @throws UnsupportedEncodingException En caso de invocación de este método con esta implementación
	 */
	@Override
	public byte[] decodeFromBase64(String input)  throws UnsupportedEncodingException
	{
		// MD5 is one-way, so this always throws no matter what input is given.
		throw new UnsupportedEncodingException(CodificadorMD5.class.getName() + " no soporta decodificacion");
	}
	
	/**
	 * Retorna el valor calculado del MD5 a través del parámetro, esencialmente se deben pasar una lista de caracteres que representan la cadena que se desea
	 * calcular. En caso de error retorna una cadena vacía.
	 */
	@Override
	public String encodeForBase64(byte[] entrada) 
	{
		try
		{
			// The bytes are turned into a String with the platform default charset before hashing.
			// The same bytes can therefore give different hashes on JVMs with different defaults.
			String stentrada = new String(entrada);
			// Returns 32 lowercase hex characters, not Base64, even though the method name says
			// otherwise.
			return DigestUtils.md5Hex(stentrada);
		} 

		catch (Exception e)
		{
		}

		// Any failure, such as a null input, is swallowed here and comes back as an empty string
		// rather than an exception.
		return "";
	}

}
