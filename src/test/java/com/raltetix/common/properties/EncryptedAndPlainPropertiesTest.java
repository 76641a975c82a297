/*
 * Checks EncryptedAndPlainProperties.load: keys starting with encrypted. are rewritten in the file
 * as key={ENC}... and returned decrypted by getProperty, and other keys are returned as written.
 * An already encrypted file loads to the same values without being rewritten.
 */
package com.raltetix.common.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.server.Servidor;

public class EncryptedAndPlainPropertiesTest {

	@BeforeClass
	public static void configurar() {
		Servidor.iniciar();
	}

	@Test
	public void encriptaEnArchivoYEntregaPlano() throws Exception {
		File archivo = File.createTempFile("encriptadas", ".properties");
		archivo.deleteOnExit();
		// Written as ISO-8859-1, the encoding Properties uses for byte streams, so the file bytes
		// match what a properties loader expects.
		Files.write(archivo.toPath(), "encrypted.clave=secreto\nplana=visible\n".getBytes(StandardCharsets.ISO_8859_1));

		EncryptedAndPlainProperties props = new EncryptedAndPlainProperties();
		props.load(archivo.getPath());

		String contenido = new String(Files.readAllBytes(archivo.toPath()), StandardCharsets.ISO_8859_1);
		assertTrue(contenido.contains("encrypted.clave={ENC}"));
		assertFalse(contenido.contains("secreto"));
		assertEquals("secreto", props.getProperty("encrypted.clave"));
		assertEquals("visible", props.getProperty("plana"));

		// el archivo ya encriptado se vuelve a leer igual y no se reescribe
		EncryptedAndPlainProperties otra = new EncryptedAndPlainProperties();
		otra.load(archivo.getPath());
		assertEquals("secreto", otra.getProperty("encrypted.clave"));
		assertEquals(contenido, new String(Files.readAllBytes(archivo.toPath()), StandardCharsets.ISO_8859_1));
	}

	@Test
	public void encriptaLlaveConSeparadorDosPuntosOEspacio() throws Exception {
		File archivo = File.createTempFile("separadores", ".properties");
		archivo.deleteOnExit();
		// Covers the colon and whitespace separators: both keys come back rewritten with an equals
		// sign, and the space after the colon is not part of the value.
		Files.write(archivo.toPath(), "encrypted.clave: secreto\nencrypted.otra otro\n".getBytes(StandardCharsets.ISO_8859_1));

		EncryptedAndPlainProperties props = new EncryptedAndPlainProperties();
		props.load(archivo.getPath());

		String contenido = new String(Files.readAllBytes(archivo.toPath()), StandardCharsets.ISO_8859_1);
		assertTrue(contenido.contains("encrypted.clave={ENC}"));
		assertTrue(contenido.contains("encrypted.otra={ENC}"));
		assertEquals("secreto", props.getProperty("encrypted.clave"));
		assertEquals("otro", props.getProperty("encrypted.otra"));
	}

	@Test
	public void reescribeSinDanarLosAcentosDelArchivo() throws Exception {
		File archivo = File.createTempFile("acentos", ".properties");
		archivo.deleteOnExit();
		// The comment line and the accented value check that the rewrite keeps the other lines
		// byte for byte in ISO-8859-1.
		Files.write(archivo.toPath(), "# Configuraci\u00f3n del m\u00f3dulo\nencrypted.clave=secreto\nciudad=Bogot\u00e1\n".getBytes(StandardCharsets.ISO_8859_1));

		EncryptedAndPlainProperties props = new EncryptedAndPlainProperties();
		props.load(archivo.getPath());

		String contenido = new String(Files.readAllBytes(archivo.toPath()), StandardCharsets.ISO_8859_1);
		assertTrue(contenido.contains("encrypted.clave={ENC}"));
		// These assertions would fail if the file were saved with Properties.store, which drops
		// comments, writes a date line and turns á into a unicode escape.
		assertTrue(contenido.contains("# Configuraci\u00f3n del m\u00f3dulo\n"));
		assertTrue(contenido.contains("ciudad=Bogot\u00e1\n"));
		assertEquals("Bogot\u00e1", props.getProperty("ciudad"));
	}
}
