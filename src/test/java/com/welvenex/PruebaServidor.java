package com.welvenex;

import com.welvenex.cfg.biz.delegate.RefrescoCachesDG;
import com.welvenex.cfg.biz.model.CacheRefrescableVO;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.BeforeClass;

import standin.server.Servidor;

/**
 * Base de las pruebas de los modulos: arranca el servidor stand-in (una vez por JVM) y siembra y
 * lee filas en la base en memoria por el driver stand-in (autocommit, fuera de los beans).
 */
public abstract class PruebaServidor {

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

	/** Numero de filas que cumplen la consulta (SELECT COUNT(*) ...). */
	protected static int contar(String sql, Object... valores) throws SQLException {
		return ((Number) consultar(sql, valores)).intValue();
	}

	/** Recarga desde la base el cache de la clase dada, como lo pide la consola de caches. */
	protected static void recargarCache(Class<?> claseCache) throws Exception {
		CacheRefrescableVO cache = new CacheRefrescableVO();
		cache.setNombreCache(claseCache.getSimpleName());
		cache.setClaseJavaRefresco(claseCache.getName());
		new RefrescoCachesDG().refrescarCache(cache);
	}
}
