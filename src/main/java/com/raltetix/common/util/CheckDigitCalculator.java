/*
 * Computes a modulus-11 check digit for a string of at most twelve decimal digits, weighting each
 * digit from a fixed table.
 */
package com.raltetix.common.util;

import com.raltetix.common.exceptions.LengthCheckDigitNotSupportedException;

public class CheckDigitCalculator 
{
	protected static int[] losPesos={53,47,43,41,37,29,23,19,17,13,7,3};

	public static int computeByModule11Alg(String value) throws LengthCheckDigitNotSupportedException
	{
		if(value.length() > losPesos.length)
			throw new LengthCheckDigitNotSupportedException("Longitud de cadena no soportada por algoritmo de generaci\u00f3n de digito de chequeo");

		int suma=0;
		// Weights align to the right end of the table, so for "12" the shift is 10 and the sum is
		// 1*7 + 2*3 = 13.
		int desplazamiento = losPesos.length-value.length();
		for(int indice = (value.length()-1);indice>=0;indice--)
			suma += Integer.parseInt(value.substring(indice,indice + 1)) * CheckDigitCalculator.losPesos[indice+desplazamiento];
		int resto = suma % 11;
		// A remainder of 2 (13 % 11) becomes 9, while remainders 0 and 1 stay as they are, so the
		// result is always 0 to 9.
		resto = ((resto == 1 || resto == 0) ? resto : (11 - resto));
		return resto;
	}

	public static void main(String[] args) throws Exception
	{
		String numero = "1111111111111";
		System.out.println("Digito chequeo: " + CheckDigitCalculator.computeByModule11Alg(numero));
	}
}
