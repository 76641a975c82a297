package com.welvenex.arc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.BeforeClass;

import standin.server.Servidor;

/**
 * Base de las pruebas del modulo arc: arranca el servidor stand-in (una vez por JVM) y siembra filas
 * en la base en memoria por el driver stand-in. Las filas de estas pruebas usan ids 930000-939999.
 */
public abstract class PruebaArc {

	private static final String URL_BD = "jdbc:standin:oracle:nsoi";

	@BeforeClass
	public static void iniciarServidor() throws Exception {
		Servidor.iniciar();
		Class.forName("standin.db.OracleH2Driver");
	}

	/** Ejecuta una sentencia con parametros ? (autocommit). */
	protected static void ejecutar(String sql, Object... valores) throws SQLException {
		try (Connection conn = DriverManager.getConnection(URL_BD); PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < valores.length; i++) {
				ps.setObject(i + 1, valores[i]);
			}
			ps.executeUpdate();
		}
	}

	/** Primera columna de la primera fila, o null. */
	protected static Object consultar(String sql, Object... valores) throws SQLException {
		try (Connection conn = DriverManager.getConnection(URL_BD); PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < valores.length; i++) {
				ps.setObject(i + 1, valores[i]);
			}
			try (ResultSet rst = ps.executeQuery()) {
				return rst.next() ? rst.getObject(1) : null;
			}
		}
	}

	/** Espera (hasta 30 s) a que la consulta devuelva el valor esperado; devuelve el ultimo leido. */
	protected static Object esperar(Object esperado, String sql, Object... valores) throws Exception {
		Object leido = null;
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
