/*
 * Exercises two Codificador implementations. The MD5 one returns a lowercase hex digest from
 * encodeForBase64 and throws UnsupportedEncodingException from decodeFromBase64. The default one
 * round-trips bytes through Base64.
 */
package com.raltetix.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.UnsupportedEncodingException;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.server.Servidor;

public class CodificadoresTest {

	@BeforeClass
	public static void configurar() {
		Servidor.iniciar();
	}

	@Test
	public void md5EnHexadecimal() {
		Codificador md5 = new CodificadorMD5();
		// Whatever the method name says, the MD5 result is asserted as 32 hex characters, not
		// Base64 text.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", md5.encodeForBase64("abc".getBytes()));
	}

	@Test(expected = UnsupportedEncodingException.class)
	public void md5NoDecodifica() throws Exception {
		new CodificadorMD5().decodeFromBase64("YWJj");
	}

	@Test
	public void defectoCodificaYDecodificaBase64() throws Exception {
		Codificador defecto = new CodificadorDefecto();
		assertEquals("YWJj", defecto.encodeForBase64("abc".getBytes()));
		// Decoding the text produced above must give back the original bytes.
		assertArrayEquals("abc".getBytes(), defecto.decodeFromBase64("YWJj"));
	}
}
