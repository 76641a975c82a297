/*
 * STAND-IN (database): not part of the original product. Result set of the Oracle stand-in: a proxy
 * implementing oracle.jdbc.OracleResultSet over the H2 result set; its metadata gives Oracle type
 * names (BLOB, CLOB, VARCHAR2, NUMBER, DATE) for H2's.
 */
package standin.db;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;

import oracle.jdbc.OracleResultSet;

final class ResultadoOracleH2 implements InvocationHandler {

	private final Object destino;
	private final Statement sentencia;

	private ResultadoOracleH2(Object destino, Statement sentencia) {
		this.destino = destino;
		this.sentencia = sentencia;
	}

	static ResultSet crear(ResultSet rs, Statement sentencia) {
		if (rs == null) {
			return null;
		}
		return (ResultSet) Proxy.newProxyInstance(ResultadoOracleH2.class.getClassLoader(),
				new Class<?>[] { ResultSet.class, OracleResultSet.class }, new ResultadoOracleH2(rs, sentencia));
	}

	static ResultSetMetaData metadatos(ResultSetMetaData md) {
		if (md == null) {
			return null;
		}
		return (ResultSetMetaData) Proxy.newProxyInstance(ResultadoOracleH2.class.getClassLoader(),
				new Class<?>[] { ResultSetMetaData.class }, new ResultadoOracleH2(md, null));
	}

	public Object invoke(Object p, Method m, Object[] a) throws Throwable {
		String n = m.getName();
		if (n.equals("equals")) {
			return p == a[0];
		}
		if (n.equals("hashCode")) {
			return System.identityHashCode(p);
		}
		if (n.equals("toString")) {
			return "standin.db " + destino;
		}
		if (destino instanceof ResultSet) {
			if (n.equals("getStatement")) {
				return sentencia;
			}
			if (n.equals("getMetaData")) {
				return metadatos(((ResultSet) destino).getMetaData());
			}
		} else if (n.equals("getColumnTypeName")) {
			return nombreOracle((String) ConexionOracleH2.llamar(m, destino, a));
		}
		if (n.equals("unwrap") && ((Class<?>) a[0]).isInstance(p)) {
			return p;
		}
		Class<?> jdbc = destino instanceof ResultSet ? ResultSet.class : ResultSetMetaData.class;
		Method mj;
		try {
			mj = jdbc.getMethod(n, m.getParameterTypes());
		} catch (NoSuchMethodException e) {
			// Oracle-only getters such as getBLOB or getCLOB have no java.sql counterpart and
			// throw here, where ojdbc answers them.
			throw new SQLFeatureNotSupportedException("standin.db: " + n + " no esta soportado");
		}
		return ConexionOracleH2.llamar(mj, destino, a);
	}

	private static String nombreOracle(String h2) {
		if (h2 == null) {
			return null;
		}
		if (h2.equals("BINARY LARGE OBJECT")) {
			return "BLOB";
		}
		if (h2.equals("CHARACTER LARGE OBJECT")) {
			return "CLOB";
		}
		if (h2.equals("CHARACTER VARYING")) {
			return "VARCHAR2";
		}
		if (h2.equals("CHARACTER")) {
			return "CHAR";
		}
		if (h2.equals("NUMERIC") || h2.equals("DECFLOAT") || h2.equals("INTEGER") || h2.equals("BIGINT")
				|| h2.equals("SMALLINT") || h2.equals("TINYINT")) {
			return "NUMBER";
		}
		// An H2 TIMESTAMP column without time zone reports DATE here, where Oracle reports
		// TIMESTAMP for a TIMESTAMP column.
		if (h2.startsWith("TIMESTAMP") && !h2.contains("ZONE")) {
			return "DATE";
		}
		return h2;
	}
}
