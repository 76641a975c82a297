/*
 * Runs ValidadorUtil.validarObjeto on a small annotated bean, once from its @Validador field
 * annotations alone and once with a ValidatorConfiguration subclass. Failures arrive as one
 * ApplicationException whose getAppExceptionSet holds one entry per broken rule. Here code 100
 * comes from the blank required field and 101 from the over-long one, and the first replacement
 * parameter names the field.
 */
package com.raltetix.common.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.raltetix.common.validator.annotation.Validador;
import com.raltetix.common.validator.test.model.ValidatorConfiguration;
import com.raltetix.exception.ApplicationException;

import org.junit.Test;

public class ValidadorUtilTest {

	public static class Persona {
		@Validador(nombre = "cuenta", longitud = 5, requerido = true)
		private String cuenta;
		@Validador(nombre = "apodo", longitud = 3, requerido = false)
		private String apodo;

		public String getCuenta() {
			return cuenta;
		}
	}

	/**
	 * Replaces the field name in messages with the description 'Cuenta de usuario' and marks
	 * cuenta as required, which the last test reads back.
	 */
	static class PersonaCfg extends ValidatorConfiguration {
		PersonaCfg() {
			defineColumnDescription("cuenta", "Cuenta de usuario");
			addRequiredValidator("cuenta");
		}
	}

	@Test
	public void rechazaRequeridoVacioYLongitudExcedida() {
		Persona p = new Persona();
		// Whitespace only still counts as empty for a required field, giving code 100.
		p.cuenta = "  ";
		// Five characters against a limit of 3, giving code 101.
		p.apodo = "largo";
		try {
			ValidadorUtil.validarObjeto(p);
			fail("debia rechazar");
		} catch (ApplicationException ae) {
			assertEquals(2, ae.getAppExceptionSet().size());
			for (ApplicationException e : ae.getAppExceptionSet()) {
				if (e.getCodigo() == 100) {
					assertEquals("cuenta", e.getParametrosReemplazo()[0]);
				} else {
					assertEquals(101, e.getCodigo());
					assertEquals("apodo", e.getParametrosReemplazo()[0]);
				}
			}
		}
	}

	@Test
	public void aceptaObjetoValido() throws Exception {
		Persona p = new Persona();
		// Three characters fit the limit of 5; apodo stays null, which passes because it is not
		// required.
		p.cuenta = "ana";
		ValidadorUtil.validarObjeto(p);
		ValidadorUtil.validarObjeto(p, new PersonaCfg());
	}

	@Test
	public void configuracionRechazaRequeridoNulo() {
		try {
			// A fresh Persona leaves cuenta null, so the configured required rule fails with the
			// described name.
			ValidadorUtil.validarObjeto(new Persona(), new PersonaCfg());
			fail("debia rechazar");
		} catch (ApplicationException ae) {
			ApplicationException e = ae.getAppExceptionSet().iterator().next();
			assertEquals(100, e.getCodigo());
			assertEquals("Cuenta de usuario", e.getParametrosReemplazo()[0]);
		}
	}
}
