/*
 * Checks the manager built by ExceptionManagerFactory. It turns an ApplicationException code into
 * an ExceptionMessage with code, formatted text and level, and expands a composite exception into
 * one message per nested exception. Any other exception maps to code -1 at level FATAL.
 */
package com.raltetix.exception;

import static org.junit.Assert.assertEquals;

import com.raltetix.exception.factory.ExceptionManagerFactory;
import com.raltetix.exception.manager.ExceptionManager;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.server.Servidor;

public class ExceptionManagerTest {

	@BeforeClass
	public static void configurar() throws Exception {
		Servidor.iniciar();
	}

	@Test
	public void convierteCodigoEnMensaje() {
		ExceptionManager mngr = ExceptionManagerFactory.getInstance().create();

		ExceptionMessage msg = mngr.manejarException(new ApplicationException(99));
		assertEquals(99, msg.getCodigo());
		// Expected text is a module prefix, the code zero-padded to five digits, then the catalog
		// message for 99.
		assertEquals("COMMON-00099: Usuario o contrase\u00f1a no validos en el directorio LDAP.", msg.getMensaje());
		assertEquals("ERROR", msg.getNivel());

		// The list constructor nests two exceptions, and each yields its own entry in
		// getExceptionMessageSet.
		ApplicationException multiple = new ApplicationException(Arrays.asList(new ApplicationException(1), new ApplicationException(99)));
		assertEquals(2, mngr.manejarException(multiple).getExceptionMessageSet().size());
	}

	@Test
	public void excepcionNoControladaEsFatal() {
		ExceptionMessage msg = ExceptionManagerFactory.getInstance().create().manejarException(new IllegalStateException("x"));
		assertEquals(-1, msg.getCodigo());
		assertEquals("FATAL", msg.getNivel());
	}
}
