/*
 * STAND-IN (database): not part of the original product. JDBC driver that plays the Oracle
 * database over an in-memory H2 (MODE=Oracle). URL jdbc:standin:oracle:<name>. The first connection
 * to a database runs the classpath scripts db/schema.sql and db/data.sql and creates the stand-ins
 * of the stored procedures (standin.procs). Connections hand out statements that implement the
 * oracle.jdbc interfaces the code casts to (named binds, Oracle update batching, ...).
 */
package standin.db;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;

import standin.procs.Procedimientos;

public class OracleH2Driver implements Driver {

	private static final Logger logger = Logger.getLogger(OracleH2Driver.class.getName());

	public static final String PREFIJO = "jdbc:standin:oracle:";

	private static final Set<String> INICIADAS = new HashSet<String>();

	private static final org.h2.Driver H2 = new org.h2.Driver();

	static {
		try {
			DriverManager.registerDriver(new OracleH2Driver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIJO);
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		// The info properties are never read; Oracle's driver takes the user and password from
		// them.
		String nombre = url.substring(PREFIJO.length());
		Connection h2 = abrirH2(nombre);
		iniciar(nombre, h2);
		return ConexionOracleH2.crear(h2);
	}

	/** H2 connection to the named in-memory database (user and password are not checked). */
	static Connection abrirH2(String nombre) throws SQLException {
		Properties p = new Properties();
		p.setProperty("user", "sa");
		p.setProperty("password", "");
		// DB_CLOSE_DELAY=-1 keeps the in-memory database until the JVM ends, so INICIADAS stays
		// true to it; unlike Oracle, nothing survives a restart.
		return H2.connect("jdbc:h2:mem:" + nombre + ";MODE=Oracle;DEFAULT_NULL_ORDERING=HIGH;DB_CLOSE_DELAY=-1", p);
	}

	private static synchronized void iniciar(String nombre, Connection h2) throws SQLException {
		if (INICIADAS.contains(nombre)) {
			return;
		}
		ejecutarScript(h2, "db/schema.sql");
		ejecutarScript(h2, "db/data.sql");
		Statement st = h2.createStatement();
		try {
			st.execute("CREATE ALIAS IF NOT EXISTS TO_NUMBER FOR \"" + FuncionesOracle.class.getName() + ".toNumber\"");
		} finally {
			st.close();
		}
		Procedimientos.crear(h2);
		if (!h2.getAutoCommit()) {
			h2.commit();
		}
		INICIADAS.add(nombre);
	}

	/** Runs a classpath script; a missing script is skipped, a failing statement is logged. */
	static void ejecutarScript(Connection h2, String recurso) throws SQLException {
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		InputStream in = cl != null ? cl.getResourceAsStream(recurso) : null;
		if (in == null) {
			in = OracleH2Driver.class.getClassLoader().getResourceAsStream(recurso);
		}
		if (in == null) {
			logger.info("[standin.db] no esta " + recurso + " en el classpath; se omite");
			return;
		}
		String texto;
		try {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				b.write(buf, 0, n);
			}
			in.close();
			texto = new String(b.toByteArray(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new SQLException("No se pudo leer " + recurso, e);
		}
		int errores = 0;
		List<String> sentencias = partirScript(texto);
		Statement st = h2.createStatement();
		try {
			for (String s : sentencias) {
				try {
					st.execute(s);
				} catch (SQLException e) {
					errores++;
					logger.error("[standin.db] " + recurso + ": " + e.getMessage());
				}
			}
		} finally {
			st.close();
		}
		logger.info("[standin.db] " + recurso + ": " + sentencias.size() + " sentencias, " + errores + " con error");
	}

	/**
	 * Splits a script on ';' at the end of a line (outside quotes); a line holding only '/' also
	 * ends a statement. Comment-only pieces are dropped.
	 */
	static List<String> partirScript(String texto) {
		List<String> r = new ArrayList<String>();
		StringBuilder actual = new StringBuilder();
		boolean comilla = false;
		for (String linea : texto.replace("\r\n", "\n").replace('\r', '\n').split("\n", -1)) {
			if (!comilla && linea.trim().equals("/")) {
				agregar(r, actual);
				continue;
			}
			// the end of the line outside quotes and comments
			int fin = linea.length();
			for (int i = 0; i < linea.length(); i++) {
				char c = linea.charAt(i);
				if (c == '\'') {
					comilla = !comilla;
				} else if (!comilla && c == '-' && i + 1 < linea.length() && linea.charAt(i + 1) == '-') {
					fin = i;
					break;
				}
			}
			String util = linea.substring(0, fin);
			actual.append(util).append('\n');
			if (!comilla && util.trim().endsWith(";")) {
				int k = actual.lastIndexOf(";");
				actual.setLength(k);
				agregar(r, actual);
			}
		}
		agregar(r, actual);
		return r;
	}

	private static void agregar(List<String> r, StringBuilder actual) {
		String s = actual.toString().trim();
		if (!s.isEmpty()) {
			r.add(s);
		}
		actual.setLength(0);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public java.util.logging.Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
