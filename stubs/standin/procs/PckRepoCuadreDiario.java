/*
 * STAND-IN (stored procedures): not part of the original product. Package pck_repo_cuadre_diario as
 * an H2 alias (schema PCK_REPO_CUADRE_DIARIO): the daily balance of the paid planillas.
 */
package standin.procs;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

public final class PckRepoCuadreDiario {

	/** SOI_PLANILLA.ID_ESTADO of a paid planilla (EstadoPlanillaType.PAGADA). */
	private static final int PAGADA = 4;

	/** Paid planillas: payment day, modalidad (-1 for the pensioners'), value, in the output file, paid by confirmation file. */
	private static final String PAGADAS = "SELECT TRUNC(P.FECHA_PAGO_EFECTIVA) DIA, P.MODALIDAD, P.VALOR_TOTAL, "
			+ "(SELECT COUNT(*) FROM BAT_PNLLA_ARCH_RECAUDO R WHERE R.ID_SOI_PLANILLA = P.ID_SOI_PLANILLA) SALIDA, "
			+ "(SELECT COUNT(*) FROM SOI_PLANILLA_PAGO G WHERE G.ID_SOI_PLANILLA = P.ID_SOI_PLANILLA AND G.ID_BAT_ARCH_CONFIRMACION IS NOT NULL) CONFIRMACION "
			+ "FROM SOI_PLANILLA P WHERE P.ID_ESTADO = ? AND TRUNC(P.FECHA_PAGO_EFECTIVA) BETWEEN TRUNC(CAST(? AS TIMESTAMP)) "
			+ "AND TRUNC(CAST(? AS TIMESTAMP)) UNION ALL SELECT TRUNC(P.FECHA_PAGO_EFECTIVA), -1, P.VALOR_TOTAL, "
			+ "(SELECT COUNT(*) FROM BAT_PNLLA_ARCH_RECAUDO R WHERE R.ID_SOI_PLANILLA = P.ID_SOI_PLANILLA), 0 "
			+ "FROM SOI_PEN_PNLLA P WHERE P.ID_ESTADO = ? AND P.VIGENTE = 1 AND TRUNC(P.FECHA_PAGO_EFECTIVA) "
			+ "BETWEEN TRUNC(CAST(? AS TIMESTAMP)) AND TRUNC(CAST(? AS TIMESTAMP))";

	private PckRepoCuadreDiario() {
	}

	/**
	 * consultar_Reporte(fecha inicial, fecha final, OUT TBL_REPORTE_DIARIO): one REPORTE_DIARIO per
	 * payment day, in order: count and value of the electronic planillas (0, 1), of the pensioners' (2,
	 * 3), their subtotal (4, 5); of those in the output file (6-9) and its subtotal (10, 11); of the
	 * assisted ones paid by web service (12, 13) and by confirmation file (14, 15), their subtotal (16,
	 * 17) and those in the output file (18, 19); totals of planillas (20, 21) and of the output file
	 * (22, 23), the value difference (24) and the day (25).
	 */
	public static Object consultarReporte(Connection c, Timestamp inicial, Timestamp fin) throws SQLException {
		Map<Timestamp, Object[]> dias = new TreeMap<Timestamp, Object[]>();
		for (Map<String, Object> p : Planillas.filas(c, PAGADAS, PAGADA, inicial, fin, PAGADA, inicial, fin)) {
			Timestamp dia = (Timestamp) p.get("DIA");
			if (!dias.containsKey(dia)) {
				Object[] fila = new Object[26];
				Arrays.fill(fila, 0, 25, BigDecimal.ZERO);
				fila[25] = dia;
				dias.put(dia, fila);
			}
			Object[] fila = dias.get(dia);
			int modalidad = ((Number) p.get("MODALIDAD")).intValue();
			// ModalidadPlanillaType: 0 electronica, 1 asistida
			int grupo = modalidad < 0 ? 2 : modalidad == 0 ? 0 : ((Number) p.get("CONFIRMACION")).intValue() > 0 ? 14 : 12;
			sumar(fila, grupo, p.get("VALOR_TOTAL"));
			if (((Number) p.get("SALIDA")).intValue() > 0) {
				sumar(fila, modalidad < 0 ? 8 : modalidad == 0 ? 6 : 18, p.get("VALOR_TOTAL"));
			}
		}
		for (Object[] fila : dias.values()) {
			for (int i = 0; i < 2; i++) {
				fila[4 + i] = suma(fila, i, 2 + i);
				fila[10 + i] = suma(fila, 6 + i, 8 + i);
				fila[16 + i] = suma(fila, 12 + i, 14 + i);
				fila[20 + i] = suma(fila, 4 + i, 16 + i);
				fila[22 + i] = suma(fila, 10 + i, 18 + i);
			}
			fila[24] = ((BigDecimal) fila[21]).subtract((BigDecimal) fila[23]);
		}
		return dias.values().toArray();
	}

	/** One more planilla (count at i, value at i + 1). */
	private static void sumar(Object[] fila, int i, Object valor) {
		fila[i] = ((BigDecimal) fila[i]).add(BigDecimal.ONE);
		fila[i + 1] = ((BigDecimal) fila[i + 1]).add(valor == null ? BigDecimal.ZERO : (BigDecimal) valor);
	}

	private static BigDecimal suma(Object[] fila, int i, int j) {
		return ((BigDecimal) fila[i]).add((BigDecimal) fila[j]);
	}
}
