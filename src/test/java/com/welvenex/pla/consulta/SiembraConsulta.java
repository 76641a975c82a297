/*
 * Seeds, once per JVM, one paid electronic planilla with its aportante row, an EPS administradora
 * with its health total, and three cotizante rows for the planilla query tests. planillaPagada is
 * synchronized and checks the static flag before doing anything, so repeated or concurrent callers
 * insert the rows only once. Each insert goes through ejecutar, which binds the varargs in order
 * on a fresh connection.
 */
package com.welvenex.pla.consulta;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/** Filas de las pruebas de consulta de planillas (ids 93000-93999), sembradas una sola vez por JVM. */
final class SiembraConsulta {

	private static final java.sql.Date MAYO = java.sql.Date.valueOf("2026-05-01");

	/**
	 * Set to true only after every insert has run; if one throws, it stays false and the next call
	 * starts the whole sequence again from the first insert.
	 */
	private static boolean sembrada = false;

	private SiembraConsulta() {
	}

	/**
	 * Planilla electronica de mayo de 2026, pagada en junio, con tres filas de cotizante (dos personas) y
	 * el total de una EPS.
	 */
	static synchronized void planillaPagada() throws SQLException {
		if (sembrada) {
			return;
		}
		ejecutar("INSERT INTO SOI_TP_PLANILLA (ID_SOI_TP_PLANILLA, CODIGO, VIGENTE) VALUES (?, ?, 1)", 93010L, "Z93");
		ejecutar("INSERT INTO SOI_FORMA_PRESENTACION (ID_SOI_FORMA_PRESENTACION, CODIGO, NOMBRE) VALUES (?, ?, ?)", 93011L, "Z93", "Forma 93011");
		// The planilla gets 3 days of mora, a mora value of 1500 and a total of 101500, which is
		// the 100000 EPS payment seeded below plus the 1500 of mora; all four period columns take
		// the May date.
		ejecutar("INSERT INTO SOI_PLANILLA (ID_SOI_PLANILLA, VIGENTE, ID_SOI_TP_PLANILLA, NUMERO_ELECTRONICA, MODALIDAD, ID_ESTADO,"
				+ " PERIODO_SALUD, PERIODO_OTROS, PERIODO_SALUD_VAL, PERIODO_OTROS_VAL, FORMA_ELABORACION, DIAS_MORA, VALOR_MORA, VALOR_TOTAL,"
				+ " FECHA_PAGO_EFECTIVA) VALUES (?, 1, ?, ?, 0, 4, ?, ?, ?, ?, 0, 3, 1500, 101500, ?)",
				93001L, 93010L, "93001001", MAYO, MAYO, MAYO, MAYO, java.sql.Date.valueOf("2026-06-10"));
		ejecutar("INSERT INTO SOI_PLANILLA_APTE (ID_SOI_PLANILLA_APTE, ID_SOI_PLANILLA, ID_SOI_APORTANTE, ID_SOI_FORMA_PRESENTACION,"
				+ " ID_SOI_FORMA_PRESENTACION_VAL, NOMBRE_APORTANTE, NUMERO_IDENT_APTE) VALUES (?, ?, ?, ?, ?, ?, ?)",
				93002L, 93001L, 93003L, 93011L, 93011L, "Aportante 93003", "93003");
		ejecutar("INSERT INTO SOI_ADMINISTRADORA (ID_SOI_ADMINISTRADORA, NOMBRE, COD_ADMINISTRADORA, ID_SOI_SUBSISTEMA) VALUES (93020, 'EPS 93020', 'EPS930', 2)");
		ejecutar("INSERT INTO SOI_PLANILLA_TOTAL_SAL (ID_SOI_PLANILLA_TOTAL_SAL, ID_SOI_PLANILLA, ID_SOI_ADMINISTRADORA, CODIGO_ADMINISTRADORA,"
				+ " NUMERO_AUTORIZACION_INC, VALOR_AUTORIZACION_INC, VALOR_TOTAL_PAGO) VALUES (93021, 93001, 93020, 'EPS930', 'INC1', 100, 100000)");
		// Rows 93004 and 93006 share document 93004, so three cotizante rows stand for two people.
		cotizante(93004L, "93004");
		cotizante(93005L, "93005");
		cotizante(93006L, "93004");
		sembrada = true;
	}

	private static void cotizante(long id, String documento) throws SQLException {
		ejecutar("INSERT INTO SOI_PLANILLA_CZTE (ID_SOI_PLANILLA_CZTE, ID_SOI_PLANILLA, ID_SOI_TP_IDENTIFICACION, NUMERO_IDENTIFICACION)"
				+ " VALUES (?, ?, 1, ?)", id, 93001L, documento);
	}

	static void ejecutar(String sql, Object... valores) throws SQLException {
		// Each statement opens its own connection; try-with-resources closes the statement and the
		// connection even when executeUpdate throws.
		try (Connection conn = DriverManager.getConnection("jdbc:standin:oracle:nsoi"); PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < valores.length; i++) {
				// JDBC parameters are 1-based, hence i + 1; setObject lets the driver map Long,
				// String and Date by their type.
				ps.setObject(i + 1, valores[i]);
			}
			ps.executeUpdate();
		}
	}
}
