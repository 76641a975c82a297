package com.welvenex.arc;

import com.welvenex.PruebaServidor;

/**
 * Base de las pruebas del modulo arc: arranca el servidor stand-in (una vez por JVM) y siembra filas
 * en la base en memoria por el driver stand-in. Las filas de estas pruebas usan ids 930000-939999.
 */
public abstract class PruebaArc extends PruebaServidor {

	/** Espera (hasta 30 s) a que la consulta devuelva el valor esperado; devuelve el ultimo leido. */
	protected static Object esperar(Object esperado, String sql, Object... valores) throws Exception {
		Object leido = null;
		// 300 polls 100 ms apart give about 30 s. Comparing through String.valueOf lets "1", 1L
		// and a numeric column match. On timeout the last value read is returned, so the caller's
		// assertEquals shows it.
		for (int i = 0; i < 300; i++) {
			leido = consultar(sql, valores);
			if (leido != null && String.valueOf(leido).equals(String.valueOf(esperado))) {
				break;
			}
			Thread.sleep(100);
		}
		return leido;
	}
}
