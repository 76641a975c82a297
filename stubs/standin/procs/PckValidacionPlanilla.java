/*
 * STAND-IN (stored procedures): not part of the original product. Package PCK_VALIDACION_PLANILLA as
 * an H2 alias (schema PCK_VALIDACION_PLANILLA): loads the cotizantes of a planilla report into the
 * temporary table SOI_CZTE_PLANILLA_TMP that OracleTmpCotizantePlanillaReporteROE reads.
 */
package standin.procs;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import standin.db.TiposOracle;

public final class PckValidacionPlanilla {

	private PckValidacionPlanilla() {
	}

	/**
	 * cargarTablaTemporal(REC_PLANILLA_REPORTE): one SOI_CZTE_PLANILLA_TMP row per PLANILLA_REPORTE
	 * received. The table holds the rows of this call only, as Oracle's temporary table did.
	 */
	public static void cargarTablaTemporal(Connection c, Object reporte) throws SQLException {
		Planillas.borrarDonde(c, "SOI_CZTE_PLANILLA_TMP", "1 = 1");
		for (Object cotizante : (Object[]) TiposOracle.fila("REC_PLANILLA_REPORTE", reporte).get("PLANILLAS")) {
			Planillas.insertarCopia(c, TiposOracle.fila("PLANILLA_REPORTE", cotizante), "SOI_CZTE_PLANILLA_TMP", new HashMap<String, Object>());
		}
	}
}
