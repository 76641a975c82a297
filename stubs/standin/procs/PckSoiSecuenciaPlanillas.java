/*
 * STAND-IN (stored procedures): not part of the original product. Package PCK_SOI_SECUENCIA_PLANILLAS
 * as an H2 alias: the next planilla number, from a sequence of the stand-in.
 */
package standin.procs;

import java.sql.Connection;
import java.sql.SQLException;

public final class PckSoiSecuenciaPlanillas {

	static final String SECUENCIA = "PCK_SOI_SECUENCIA_PLANILLAS.SEQ_NUMERO_PLANILLA";

	private PckSoiSecuenciaPlanillas() {
	}

	/** fun_soi_secu_planilla(codigoOperador): the next planilla number, as text. */
	public static String funSoiSecuPlanilla(Connection c, String codigoOperador) throws SQLException {
		Object n = Planillas.filas(c, "SELECT NEXT VALUE FOR " + SECUENCIA + " N FROM DUAL").get(0).get("N");
		return String.valueOf(((Number) n).longValue());
	}
}
