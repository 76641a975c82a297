package com.raltetix.common.util;

import com.raltetix.common.configuration.EncryptionConfiguration;

import java.io.UnsupportedEncodingException;

import org.apache.commons.codec.binary.Base64;

/**
 * <p>Descripción: Implementación de la interface {@link com.raltetix.common.util.Codificador} que es una adaptador para Apache Commons Codec</p>
 */
public class CodificadorDefecto implements Codificador 
{

	/**
	 * Retorna los datos en codificados en Base64, la implementación corresponde a la incluida en la clase 
	 * org.apache.commons.codec.binary.Base64 de la librería Apache Commons Codec
	 * @param entrada array de caracteres en bytes con los datos originales a codificar
	 * @return Cadena con la codificación de acuerdo al algoritmo Base64.
	 */
	@Override
	public String encodeForBase64(byte[] entrada)
	{
		// Base64 output is pure ASCII, so decoding the bytes with the platform default charset
		// cannot alter it.
		return new String(Base64.encodeBase64(entrada));
	}
	
	/**
	 * Retorna un array de caracteres en bytes con la información decodificada del parámetro de entrada, la implementación subyacente
	 * corresponde a la incluida en la clase org.apache.commons.codec.binary.Base64 de la librería Apache Commons Codec
	 * @param entrada Cadena con datos en formato Base64 para decodificar
	 * @return array de caracteres con la decodificación del parámetro de entrada.
	 * @throws UnsupportedEncodingException En caso que exista porblemas con la codificación de caracteres para la decodificación desde Base64.
	 */
	@Override
	public byte[] decodeFromBase64(String entrada) throws UnsupportedEncodingException
	{
		// The string is turned into bytes with the configured encoding, not the platform default.
		// A charset name the JVM does not know raises UnsupportedEncodingException.
		return Base64.decodeBase64(entrada.getBytes(EncryptionConfiguration.getInstance().getCharacterEncoding()));
	}

}
