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
}
