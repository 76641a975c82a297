/*
 * STAND-IN (database): not part of the original product. The DataSource the application server
 * bound under jdbc/NSOIDataSource, over the Oracle stand-in driver (jdbc:standin:oracle:nsoi).
 * While a connection is bound to the thread (the container's transaction), getConnection() hands
 * out that connection wrapped so that close() does nothing (an Oracle connection, as the one it
 * wraps); otherwise a new connection.
 */
package standin.db;

import java.io.PrintWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;

import javax.sql.DataSource;

import oracle.jdbc.internal.OracleConnection;

public class DataSourceStandIn implements DataSource {

	public static final String URL_POR_DEFECTO = OracleH2Driver.PREFIJO + "nsoi";

	private static final ThreadLocal<Connection> VINCULADA = new ThreadLocal<Connection>();

	private static final OracleH2Driver DRIVER = new OracleH2Driver();

	private final String url;
	private PrintWriter logWriter;
	private int loginTimeout;

	public DataSourceStandIn() {
		this(URL_POR_DEFECTO);
	}

	public DataSourceStandIn(String url) {
		this.url = url;
	}

	public static void vincularConexion(Connection c) {
		VINCULADA.set(c);
	}

	public static void desvincularConexion() {
		VINCULADA.remove();
	}

	public Connection getConnection() throws SQLException {
		final Connection c = VINCULADA.get();
		if (c == null) {
			return DRIVER.connect(url, new Properties());
		}
		return (Connection) Proxy.newProxyInstance(DataSourceStandIn.class.getClassLoader(),
				new Class<?>[] { Connection.class, OracleConnection.class }, new InvocationHandler() {
					private boolean cerrada;

					public Object invoke(Object p, Method m, Object[] a) throws Throwable {
						String n = m.getName();
						// Only this wrapper is flagged closed, while the bound connection and any
						// other wrapper of it stay open.
						if (n.equals("close")) {
							cerrada = true;
							return null;
						}
						if (n.equals("isClosed")) {
							return cerrada || c.isClosed();
						}
						if (n.equals("equals")) {
							return p == a[0];
						}
						if (n.equals("hashCode")) {
							return System.identityHashCode(p);
						}
						return ConexionOracleH2.llamar(m, c, a);
					}
				});
	}

	/**
	 * Unlike a real data source, which connects as the given user, this ignores the user and
	 * password.
	 */
	public Connection getConnection(String usuario, String clave) throws SQLException {
		return getConnection();
	}

	public PrintWriter getLogWriter() {
		return logWriter;
	}

	public void setLogWriter(PrintWriter out) {
		logWriter = out;
	}

	/**
	 * The timeout is only stored, and connecting never waits on it.
	 */
	public void setLoginTimeout(int seconds) {
		loginTimeout = seconds;
	}

	public int getLoginTimeout() {
		return loginTimeout;
	}

	public java.util.logging.Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		if (iface.isInstance(this)) {
			return iface.cast(this);
		}
		throw new SQLException("No es un envoltorio de " + iface.getName());
	}

	public boolean isWrapperFor(Class<?> iface) {
		return iface.isInstance(this);
	}
}
