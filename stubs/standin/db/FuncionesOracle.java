/*
 * STAND-IN (database): not part of the original product. Oracle SQL functions H2 lacks, created
 * as H2 aliases by the stand-in driver.
 */
package standin.db;

import java.math.BigDecimal;

public final class FuncionesOracle {

	private FuncionesOracle() {
	}

	/** TO_NUMBER(texto): the number written in the text; NULL stays NULL. */
	public static BigDecimal toNumber(String texto) {
		if (texto == null || texto.trim().isEmpty()) {
			return null;
		}
		// Non-numeric text throws NumberFormatException here, not Oracle's ORA-01722.
		return new BigDecimal(texto.trim());
	}
}
