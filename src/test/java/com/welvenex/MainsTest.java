/*
 * Calls several classes' main methods directly. CheckDigitCalculator.main must throw
 * LengthCheckDigitNotSupportedException, while the other two have their standard output captured
 * and inspected. salida swaps System.out for a UTF-8 buffer and always puts the previous stream
 * back, even when the main throws.
 */
package com.welvenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.raltetix.common.exceptions.LengthCheckDigitNotSupportedException;
import com.raltetix.common.jee.configuration.JEEXmlPropertiesConfiguration;
import com.raltetix.common.util.CheckDigitCalculator;
import com.welvenex.seg.biz.TestBuscarUsuarioInterno;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.server.Servidor;

/** The main methods that run as they are (the others need their hosts: README). */
public class MainsTest {

	@BeforeClass
	public static void iniciar() {
		Servidor.iniciar();
	}

	/**
	 * Lets a main that throws checked exceptions be passed as a lambda.
	 */
	private interface Main {
		void run() throws Exception;
	}

	private static String salida(Main main) throws Exception {
		PrintStream antes = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			main.run();
		} finally {
			// Restored in finally so a failing main does not leave later tests writing into this
			// buffer.
			System.setOut(antes);
		}
		// Decoded with the same charset the PrintStream wrote with, so accented output survives.
		return buffer.toString("UTF-8");
	}

	@Test
	public void checkDigitCalculatorRechazaSuNumeroDeTreceDigitos() throws Exception {
		try {
			CheckDigitCalculator.main(new String[0]);
			// Reached only if main returns normally instead of rejecting its built-in number.
			fail("mas de 12 digitos");
		} catch (LengthCheckDigitNotSupportedException esperada) {
		}
	}

	@Test
	public void jeeXmlPropertiesConfigurationMuestraLaUrlDelServidor() throws Exception {
		String propiedad = salida(() -> JEEXmlPropertiesConfiguration.main(new String[0]));
		// The whole captured output doubles as the failure message.
		assertTrue(propiedad, propiedad.contains("Propiedad: t3://"));
	}

	@Test
	public void testBuscarUsuarioInternoReconoceSuRegistro() throws Exception {
		// trim ignores surrounding whitespace such as a trailing line break.
		assertEquals("true", salida(() -> TestBuscarUsuarioInterno.main(new String[0])).trim());
	}
}
