/*
 * Implements GeneradorAleatorio with one SecureRandom per instance for strings, booleans,
 * integers, longs and decimals, while file names and GUIDs come from UUID.randomUUID.
 */
package com.raltetix.common.random;

import com.raltetix.common.exceptions.EncryptionException;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.UUID;

/**
 * <p>Descripción: Implementación de {@link GeneradorAleatorio} sobre java.security.SecureRandom</p>
 */
public class JCEGeneradorAleatorio implements GeneradorAleatorio
{
	private final SecureRandom random = new SecureRandom();

	@Override
	public String getCadenaAleatoria(int longitud, char[] caracteres)
	{
		StringBuilder cadena = new StringBuilder(longitud);
		for (int i = 0; i < longitud; i++) {
			// Each character is drawn uniformly from caracteres. An empty array makes nextInt
			// throw as soon as longitud is positive.
			cadena.append(caracteres[random.nextInt(caracteres.length)]);
		}
		return cadena.toString();
	}

	@Override
	public boolean getBooleanoAleatorio()
	{
		return random.nextBoolean();
	}

	/**
	 * Ambos límites incluidos.
	 */
	@Override
	public int getIntegerAleatorio(int numeroMinimo, int numeroMaximo)
	{
		// Both bounds are inclusive. With min 3 and max 5 this is 3 + nextInt(3), giving 3, 4 or
		// 5. If max is less than min, nextInt gets a non-positive bound and throws.
		return numeroMinimo + random.nextInt(numeroMaximo - numeroMinimo + 1);
	}

	@Override
	public long getLongAleatorio()
	{
		return random.nextLong();
	}

	@Override
	public String getNombreArchivoAleatorio(String extension)
	{
		// The result is the 32 hex digits of the UUID without hyphens, then a dot and the
		// extension.
		return UUID.randomUUID().toString().replace("-", "") + "." + extension;
	}

	@Override
	public BigDecimal getRealAleatorio(float limiteInferior, float limiteSuperior)
	{
		// The value lies in [lower, upper) and is computed as a double. The BigDecimal keeps the
		// full binary expansion of that double.
		return new BigDecimal(limiteInferior + random.nextDouble() * (limiteSuperior - limiteInferior));
	}

	@Override
	public String getGUIDAleatorio() throws EncryptionException
	{
		return UUID.randomUUID().toString().toUpperCase();
	}
}
