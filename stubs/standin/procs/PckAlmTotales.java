/*
 * STAND-IN (stored procedures): not part of the original product. Package PCK_ALM_TOTALES as an H2
 * alias (schema PCK_ALM_TOTALES): stores the totals of a planilla per subsystem.
 */
package standin.procs;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import standin.db.TiposOracle;

public final class PckAlmTotales {

	private PckAlmTotales() {
	}

	/**
	 * almacenar(REC_ALM_TOTALES): one SOI_PLANILLA_TOTAL_<subsistema> row per element of each list
	 * (PEN, SAL, ARP, PF), its id from the table's sequence, as OraclePlanillaTotalPenDAO inserts.
	 */
	public static void almacenar(Connection c, Object totales) throws SQLException {
		for (Map.Entry<String, Object> lista : TiposOracle.fila("REC_ALM_TOTALES", totales).entrySet()) {
			for (Object total : (Object[]) lista.getValue()) {
				Planillas.insertarCopia(c, TiposOracle.fila("TOTAL_" + lista.getKey(), total), "SOI_PLANILLA_TOTAL_" + lista.getKey(),
						new HashMap<String, Object>());
			}
		}
	}
}
