package com.welvenex;

import com.welvenex.cfg.biz.delegate.RefrescoCachesDG;
import com.welvenex.cfg.biz.model.CacheRefrescableVO;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.internet.MimeMessage;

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
		// Each call opens its own autocommit connection, so rows are visible to the beans at once
		// and outlive the test.
		try (Connection conn = DriverManager.getConnection(URL_BD); PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < valores.length; i++) {
				// JDBC parameters are 1-based.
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
				// Only the first column of the first row is read; an empty result gives null.
				return rst.next() ? rst.getObject(1) : null;
			}
		}
	}

	/** Numero de filas que cumplen la consulta (SELECT COUNT(*) ...). */
	protected static int contar(String sql, Object... valores) throws SQLException {
		// A COUNT query always returns one row, so the cast never sees null.
		return ((Number) consultar(sql, valores)).intValue();
	}

	/** Recarga desde la base el cache de la clase dada, como lo pide la consola de caches. */
	protected static void recargarCache(Class<?> claseCache) throws Exception {
		CacheRefrescableVO cache = new CacheRefrescableVO();
		// The cache is named by its simple class name and refreshed by its fully qualified one.
		cache.setNombreCache(claseCache.getSimpleName());
		cache.setClaseJavaRefresco(claseCache.getName());
		new RefrescoCachesDG().refrescarCache(cache);
	}

	/** Catalogo con esa fila si su id no existe ya (los catalogos se comparten entre pruebas). */
	protected static void catalogo(String tabla, long id, String columnas, Object... valores) throws SQLException {
		// The table name is concatenated into the SQL; the key column is always ID_ followed by
		// the table name.
		if (consultar("SELECT 1 FROM " + tabla + " WHERE ID_" + tabla + " = ?", id) == null) {
			// The id goes first, for ID_<tabla>, so columns must list the remaining values in
			// order.
			Object[] todos = new Object[valores.length + 1];
			todos[0] = id;
			System.arraycopy(valores, 0, todos, 1, valores.length);
			// One marker for the id plus one per value: two values give "?, ?, ?".
			StringBuilder marcas = new StringBuilder("?");
			for (int i = 0; i < valores.length; i++) {
				marcas.append(", ?");
			}
			ejecutar("INSERT INTO " + tabla + " (ID_" + tabla + ", " + columnas + ") VALUES (" + marcas + ")", todos);
		}
		// Un id bajo lo daria tambien la secuencia del catalogo a otra prueba: se adelanta, como en una base que ya tiene sus filas.
		if (id < 1000 && contar("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SEQUENCES WHERE SEQUENCE_NAME = ?", "SEQ_" + tabla) > 0) {
			// Each NEXTVAL uses up one value; the loop stops once the sequence reaches id.
			while (((Number) consultar("SELECT SEQ_" + tabla + ".NEXTVAL FROM DUAL")).longValue() < id) {
				// nada
			}
		}
	}

	/** Primer correo recibido por el SMTP stand-in para el destinatario dentro del plazo, o null. */
	protected static MimeMessage esperarCorreo(String destinatario, long esperaMs) throws Exception {
		// Polls every 200 ms until the deadline; a message that arrives later is missed.
		long fin = System.currentTimeMillis() + esperaMs;
		while (System.currentTimeMillis() < fin) {
			for (MimeMessage mensaje : Servidor.getCorreo().getReceivedMessages()) {
				Address[] para = mensaje.getRecipients(Message.RecipientType.TO);
				// Only the first TO recipient is compared, by its exact string form.
				if (para != null && para.length > 0 && destinatario.equals(para[0].toString())) {
					return mensaje;
				}
			}
			Thread.sleep(200);
		}
		return null;
	}
}
