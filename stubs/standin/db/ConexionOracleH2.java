/*
 * STAND-IN (database): not part of the original product. Connection of the Oracle stand-in: a
 * proxy over the H2 connection whose prepareStatement/prepareCall translate the Oracle SQL text and
 * return statements implementing oracle.jdbc.OraclePreparedStatement / OracleCallableStatement.
 * It is also an oracle.jdbc.internal.OracleConnection for ojdbc's ARRAY/STRUCT classes: its
 * descriptor cache answers the types of TiposOracle; its other Oracle-only methods answer a default.
 */
package standin.db;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.jdbc.internal.OracleConnection;

final class ConexionOracleH2 implements InvocationHandler {

	private static final Map<String, TraductorSql.Traduccion> CACHE = new ConcurrentHashMap<String, TraductorSql.Traduccion>();

	private final Connection h2;
	private Connection proxy;
	private Map<String, Class<?>> mapaTipos = new HashMap<String, Class<?>>();
	private final Map<String, Object> descriptores = new HashMap<String, Object>();

	private ConexionOracleH2(Connection h2) {
		this.h2 = h2;
	}

	static Connection crear(Connection h2) {
		ConexionOracleH2 h = new ConexionOracleH2(h2);
		h.proxy = (Connection) Proxy.newProxyInstance(ConexionOracleH2.class.getClassLoader(),
				new Class<?>[] { Connection.class, OracleConnection.class }, h);
		return h.proxy;
	}

	Connection h2() {
		return h2;
	}

	Connection proxy() {
		return proxy;
	}

	/** Translation of an Oracle text (cached; the texts of the code are a finite set). */
	TraductorSql.Traduccion traducir(String sql) throws SQLException {
		TraductorSql.Traduccion t = CACHE.get(sql);
		if (t == null) {
			t = TraductorSql.traducir(sql, new TraductorSql.Columnas() {
				public List<String> de(String consulta) throws SQLException {
					PreparedStatement ps = h2.prepareStatement(consulta);
					try {
						ResultSetMetaData md = ps.getMetaData();
						List<String> r = new ArrayList<String>();
						for (int i = 1; i <= md.getColumnCount(); i++) {
							r.add(md.getColumnLabel(i));
						}
						return r;
					} finally {
						ps.close();
					}
				}
			});
			if (CACHE.size() > 20000) {
				CACHE.clear();
			}
			CACHE.put(sql, t);
		}
		return t;
	}

	public Object invoke(Object p, Method m, Object[] a) throws Throwable {
		String n = m.getName();
		// Only prepareStatement text is translated, while createStatement and other Connection
		// calls reach H2 with the Oracle text as written.
		if (n.equals("prepareStatement")) {
			String sql = (String) a[0];
			TraductorSql.Traduccion t = traducir(sql);
			Object[] args = a.clone();
			args[0] = t.textoH2;
			// The generated-key column names are upper-cased, the case in which H2 stores unquoted
			// identifiers.
			if (args.length == 2 && args[1] instanceof String[]) {
				String[] cols = ((String[]) args[1]).clone();
				for (int i = 0; i < cols.length; i++) {
					cols[i] = cols[i].toUpperCase(Locale.ROOT);
				}
				args[1] = cols;
			}
			PreparedStatement ps = (PreparedStatement) llamar(m, h2, args);
			return SentenciaOracleH2.preparada(this, ps, t, sql);
		}
		if (n.equals("prepareCall")) {
			return SentenciaOracleH2.llamada(this, (String) a[0]);
		}
		if (n.equals("nativeSQL")) {
			return traducir((String) a[0]).textoH2;
		}
		if (n.equals("getTypeMap")) {
			return mapaTipos;
		}
		if (n.equals("setTypeMap")) {
			// The map is only kept and handed back by getTypeMap, and it is never passed to the H2
			// connection.
			mapaTipos = (Map<String, Class<?>>) a[0];
			return null;
		}
		if (n.equals("getDescriptor") && a[0] instanceof String) {
			return TiposOracle.descriptor((String) a[0], (OracleConnection) p, descriptores);
		}
		if (n.equals("getDefaultSchemaNameForNamedTypes")) {
			return TiposOracle.ESQUEMA;
		}
		if (n.equals("physicalConnectionWithin")) {
			return p;
		}
		if (n.equals("isDescriptorSharable")) {
			return true;
		}
		if (n.equals("getStructAttrCsId")) {
			// AL32UTF8: the CHAR attributes of the descriptors
			return (short) 873;
		}
		if (n.equals("unwrap") && a == null) {
			// OracleConnection.unwrap(): no connection under this one
			return null;
		}
		if (n.equals("unwrap")) {
			Class<?> c = (Class<?>) a[0];
			return c.isInstance(p) ? p : h2.unwrap(c);
		}
		if (n.equals("isWrapperFor")) {
			Class<?> c = (Class<?>) a[0];
			return c.isInstance(p) || h2.isWrapperFor(c);
		}
		if (n.equals("equals")) {
			return p == a[0];
		}
		if (n.equals("hashCode")) {
			return System.identityHashCode(p);
		}
		if (n.equals("toString")) {
			return "standin.db conexion sobre " + h2;
		}
		if (!m.getDeclaringClass().isInstance(h2)) {
			return SentenciaOracleH2.porDefecto(m.getReturnType());
		}
		return llamar(m, h2, a);
	}

	static Object llamar(Method m, Object destino, Object[] a) throws Throwable {
		try {
			return m.invoke(destino, a);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}
}
