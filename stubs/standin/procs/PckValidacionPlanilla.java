/*
 * STAND-IN (stored procedures): not part of the original product. Package PCK_VALIDACION_PLANILLA as
 * an H2 alias (schema PCK_VALIDACION_PLANILLA): compares the cotizantes of a planilla report with the
 * aportante's paid planilla of the previous period and loads the differences into the temporary
 * table SOI_CZTE_PLANILLA_TMP that OracleTmpCotizantePlanillaReporteROE reads: a cotizante sent with
 * an ingreso who was already in that planilla, or one sent without an ingreso who was not in it.
 */
package standin.procs;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import standin.db.TiposOracle;

public final class PckValidacionPlanilla {

	/** SOI_PLANILLA.ID_ESTADO of a paid planilla (EstadoPlanillaType.PAGADA). */
	private static final int PAGADA = 4;

	/** Paid planillas of an aportante whose PERIODO_OTROS is in the given year and month. */
	private static final String ANTERIORES = "SELECT P.ID_SOI_PLANILLA FROM SOI_PLANILLA P, SOI_PLANILLA_APTE A "
			+ "WHERE A.ID_SOI_PLANILLA = P.ID_SOI_PLANILLA AND A.ID_SOI_APORTANTE = ? AND P.ID_ESTADO = ? "
			+ "AND EXTRACT(YEAR FROM P.PERIODO_OTROS) = ? AND EXTRACT(MONTH FROM P.PERIODO_OTROS) = ?";

	/** The cotizante (document type and number) in one of those planillas. */
	private static final String EN_ANTERIOR = "SELECT 1 FROM SOI_PLANILLA_CZTE Z WHERE Z.ID_SOI_PLANILLA IN (" + ANTERIORES
			+ ") AND Z.COD_TP_IDENTIFICACION = ? AND Z.NUMERO_IDENTIFICACION = ?";

	private PckValidacionPlanilla() {
	}

	/**
	 * cargarTablaTemporal(REC_PLANILLA_REPORTE): for each PLANILLA_REPORTE received, the aportante's
	 * paid planillas of the month before PERIODO_SALUD (the caller sends the file's non-health period
	 * there, so they are matched on PERIODO_OTROS). A cotizante with any ING mark who is in them, or
	 * one without ING who is not in them when there are some, gives one SOI_CZTE_PLANILLA_TMP row (the
	 * values received, with VALOR_ENCONTRADO, VALOR_PAGO_ANTERIOR and MENSAJE); any other gives none.
	 * The table holds the rows of this call only, as Oracle's temporary table did.
	 */
	public static void cargarTablaTemporal(Connection c, Object reporte) throws SQLException {
		Planillas.borrarDonde(c, "SOI_CZTE_PLANILLA_TMP", "1 = 1");
		for (Object cotizante : (Object[]) TiposOracle.fila("REC_PLANILLA_REPORTE", reporte).get("PLANILLAS")) {
			Map<String, Object> f = TiposOracle.fila("PLANILLA_REPORTE", cotizante);
			Calendar anterior = Calendar.getInstance();
			anterior.setTime((Timestamp) f.get("PERIODO_SALUD"));
			anterior.add(Calendar.MONTH, -1);
			Object[] planillas = { f.get("ID_SOI_APORTANTE"), PAGADA, anterior.get(Calendar.YEAR), anterior.get(Calendar.MONTH) + 1 };
			boolean estaba = !Planillas.filas(c, EN_ANTERIOR, planillas[0], planillas[1], planillas[2], planillas[3],
					f.get("COD_TP_IDENT_CZTE"), f.get("NUMERO_IDENT_CZTE")).isEmpty();
			boolean ingreso = marca(f, "ING_TODOS") || marca(f, "ING_PENSION") || marca(f, "ING_RIESGOS");
			Map<String, Object> diferencia = new HashMap<String, Object>();
			if (ingreso && estaba) {
				diferencia.put("VALOR_ENCONTRADO", "ING");
				diferencia.put("VALOR_PAGO_ANTERIOR", "COTIZANTE EN LA PLANILLA ANTERIOR");
				diferencia.put("MENSAJE", "Cotizante con novedad de ingreso que ya estaba en la planilla pagada del periodo anterior");
			} else if (!ingreso && !estaba && !Planillas.filas(c, ANTERIORES, planillas).isEmpty()) {
				diferencia.put("VALOR_ENCONTRADO", "SIN ING");
				diferencia.put("VALOR_PAGO_ANTERIOR", "COTIZANTE NO ESTA EN LA PLANILLA ANTERIOR");
				diferencia.put("MENSAJE", "Cotizante sin novedad de ingreso que no estaba en la planilla pagada del periodo anterior");
			} else {
				continue;
			}
			Planillas.insertarCopia(c, f, "SOI_CZTE_PLANILLA_TMP", diferencia);
		}
	}

	private static boolean marca(Map<String, Object> f, String nombre) {
		return ((Number) f.get(nombre)).intValue() != 0;
	}
}
