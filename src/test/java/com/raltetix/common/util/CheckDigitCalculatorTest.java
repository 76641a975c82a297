/*
 * Checks CheckDigitCalculator's module-11 digit on three known inputs, one of which yields 0. It
 * also checks that an input one digit longer than the accepted twelve raises
 * LengthCheckDigitNotSupportedException.
 */
package com.raltetix.common.util;

import static org.junit.Assert.assertEquals;

import com.raltetix.common.exceptions.LengthCheckDigitNotSupportedException;

import org.junit.Test;

public class CheckDigitCalculatorTest {

	@Test
	public void calculaDigitoDeVerificacionModulo11() throws Exception {
		assertEquals(4, CheckDigitCalculator.computeByModule11Alg("800197268"));
		assertEquals(1, CheckDigitCalculator.computeByModule11Alg("11"));
		// residuo 0 se devuelve tal cual
		assertEquals(0, CheckDigitCalculator.computeByModule11Alg("0"));
	}

	@Test(expected = LengthCheckDigitNotSupportedException.class)
	public void rechazaMasDeDoceDigitos() throws Exception {
		// Thirteen ones, one past the accepted length.
		CheckDigitCalculator.computeByModule11Alg("1111111111111");
	}
}
