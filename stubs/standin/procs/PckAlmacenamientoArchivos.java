/*
 * STAND-IN (stored procedures): not part of the original product. Package PCK_ALMACENAMIENTO_ARCHIVOS
 * as H2 aliases (schema PCK_ALMACENAMIENTO_ARCHIVOS). The validar_* routines answer their OUT
 * collection TMP_PLANILLA_CZTE_REP with rows of its element type (standin.db.TiposOracle).
 */
package standin.procs;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PckAlmacenamientoArchivos {

	/** Subsystems of the cotizante columns of TMP_PLANILLA_CZTE (APORTE_x, IBC_x, NUMERO_DIAS_x, UPC_x). */
	private static final String[] SUBSISTEMAS = { "AFP", "ARP", "CCF", "EPS", "ESAP", "FSSOL", "FSSUB", "ICBF", "MEN", "SENA" };

	/** Code of the repeated identification (OracleValidacionCotizantesRepetidosActivos[Corrector]STP). */
	private static final BigDecimal REPETIDO = BigDecimal.valueOf(5);

	/**
	 * Lines of the temporary planilla whose identification (type and number) is on another line too,
	 * the A and C records of a correction apart; with the type-2 record of the corrector on that line.
	 */
	private static final String REPETIDOS = "SELECT T.TP_IDENTIFICACION, T.NUMERO_IDENTIFICACION, T.NUMER_LINEA_ARC, "
			+ "(SELECT MIN(R.ID_TMP_CORR_REGISTRO_TP2) FROM TMP_CORR_REGISTRO_TP2 R WHERE R.ID_TMP_CORRECTOR = ? "
			+ "AND R.NUMERO_LINEA = T.NUMER_LINEA_ARC) ID_REGISTRO FROM TMP_PLANILLA_CZTE T WHERE T.ID_SOI_PLANILLA = ? "
			+ "AND (SELECT COUNT(*) FROM TMP_PLANILLA_CZTE O WHERE O.ID_SOI_PLANILLA = T.ID_SOI_PLANILLA "
			+ "AND O.TP_IDENTIFICACION = T.TP_IDENTIFICACION AND O.NUMERO_IDENTIFICACION = T.NUMERO_IDENTIFICACION "
			+ "AND NVL(O.CORRECCION_MN, '-') = NVL(T.CORRECCION_MN, '-')) > 1 ORDER BY T.NUMER_LINEA_ARC";

	private PckAlmacenamientoArchivos() {
	}

	/** Stores the whole temporary planilla (overwriting idGuardada when asked); OUT: the new id. */
	public static Long guardarPlanillaArchivo(Connection c, Long idTmpPlanilla, Long idGuardada, Long sobreescribir,
			String usuario, String ip) throws SQLException {
		Long id = prcAlmEncabezadoYTotales(c, idTmpPlanilla, idGuardada, sobreescribir, usuario, ip);
		Planillas.guardarCotizantes(c, idTmpPlanilla, id, usuario, ip, null, null, false);
		return id;
	}

	/** Stores header and totals only (the cotizantes follow asynchronously); OUT: the new id. */
	public static Long prcAlmEncabezadoYTotales(Connection c, Long idTmpPlanilla, Long idGuardada, Long sobreescribir,
			String usuario, String ip) throws SQLException {
		if (sobreescribir != null && sobreescribir.longValue() == 1 && idGuardada != null) {
			Planillas.borrar(c, idGuardada, true);
		}
		return Planillas.guardarEncabezadoYTotales(c, idTmpPlanilla, usuario, ip);
	}

	/** Adds to the stored planilla the cotizantes of the temporary one it does not have yet. */
	public static void prcAddCtzeFaltantes(Connection c, Long idTmpPlanilla, Long idSoiPlanilla, String usuario, String ip)
			throws SQLException {
		Planillas.guardarCotizantes(c, idTmpPlanilla, idSoiPlanilla, usuario, ip, null, null, true);
	}

	/**
	 * Register R of a planilla type N: for each group of cotizantes with its A and C records and no R
	 * yet, an R record that copies C with R = C - A per subsystem value, as
	 * CotizanteCalculator.calcularRegistroResultantePlanillasN computes it (a subsystem whose
	 * difference is negative keeps C's values).
	 */
	public static void prcCalcularRegRPlaTpN(Connection c, Long idTmpPlanilla, String usuario, String ip,
			Timestamp fechaPagoReal, Timestamp periodoSalud, String numeroIdAportante, Long idClaseAportante,
			Long idFormaPresentacion, Integer indicador) throws SQLException {
		Map<Object, Map<Object, Map<String, Object>>> grupos = new LinkedHashMap<Object, Map<Object, Map<String, Object>>>();
		for (Map<String, Object> f : Planillas.filas(c, "SELECT * FROM TMP_PLANILLA_CZTE WHERE ID_SOI_PLANILLA = ? "
				+ "AND ID_GRUPO_COTIZANTE IS NOT NULL ORDER BY SECUENCIA", idTmpPlanilla)) {
			if (!grupos.containsKey(f.get("ID_GRUPO_COTIZANTE"))) {
				grupos.put(f.get("ID_GRUPO_COTIZANTE"), new HashMap<Object, Map<String, Object>>());
			}
			grupos.get(f.get("ID_GRUPO_COTIZANTE")).put(f.get("CORRECCION_MN"), f);
		}
		for (Map<Object, Map<String, Object>> grupo : grupos.values()) {
			Map<String, Object> a = grupo.get("A");
			Map<String, Object> r = grupo.get("C") == null ? null : new HashMap<String, Object>(grupo.get("C"));
			if (a == null || r == null || grupo.containsKey("R")) {
				continue;
			}
			r.put("CORRECCION_MN", "R");
			for (String s : SUBSISTEMAS) {
				String[] columnas = { "APORTE_" + s, "UPC_" + s, "IBC_" + s, s.equals("ESAP") ? "NRO_DIAS_ESAP" : "NUMERO_DIAS_" + s };
				Map<String, Object> diferencias = new HashMap<String, Object>();
				boolean negativa = false;
				for (String col : columnas) {
					if (r.containsKey(col) && (r.get(col) != null || a.get(col) != null)) {
						BigDecimal d = valor(r.get(col)).subtract(valor(a.get(col)));
						negativa |= d.signum() < 0;
						diferencias.put(col, d);
					}
				}
				if (!negativa) {
					r.putAll(diferencias);
				}
			}
			Planillas.insertarCopia(c, r, "TMP_PLANILLA_CZTE", new HashMap<String, Object>());
		}
	}

	private static BigDecimal valor(Object v) {
		return v == null ? BigDecimal.ZERO : (BigDecimal) v;
	}

	/**
	 * validar_czte_repetidos(idTmpPlanilla, OUT TMP_PLANILLA_CZTE_REP), and validar_czte_repet_pnlla_u_j for the planillas
	 * U, J and X: code 5 on each line of a repeated identification.
	 */
	public static Object validarCzteRepetidos(Connection c, Long idTmpPlanilla) throws SQLException {
		return repetidos(c, idTmpPlanilla, null);
	}

	/** validar_cztes_repet_corrector(idTmpPlanilla, idTmpCorrector, OUT ...): the same with the corrector's record ids. */
	public static Object validarCztesRepetCorrector(Connection c, Long idTmpPlanilla, Long idTmpCorrector) throws SQLException {
		return repetidos(c, idTmpPlanilla, idTmpCorrector);
	}

	/** Rows of CZTE_REPETIDO: planilla, document type code, number, detail (the number), code, line, corrector record. */
	private static Object repetidos(Connection c, Long idTmpPlanilla, Long idTmpCorrector) throws SQLException {
		List<Map<String, Object>> filas = Planillas.filas(c, REPETIDOS, idTmpCorrector, idTmpPlanilla);
		Object[] r = new Object[filas.size()];
		for (int i = 0; i < r.length; i++) {
			Map<String, Object> f = filas.get(i);
			r[i] = new Object[] { idTmpPlanilla, Planillas.idYCodigo(f.get("TP_IDENTIFICACION"))[1], f.get("NUMERO_IDENTIFICACION"),
					f.get("NUMERO_IDENTIFICACION"), REPETIDO, f.get("NUMER_LINEA_ARC"), f.get("ID_REGISTRO") };
		}
		return r;
	}
}
