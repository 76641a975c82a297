/*
 * STAND-IN (database): not part of the original product. Statement of the Oracle stand-in: a proxy
 * implementing oracle.jdbc.OraclePreparedStatement / OracleCallableStatement over an H2 statement.
 * It binds :name placeholders by name (setXxxAtName), emulates Oracle update batching
 * (setExecuteBatch/sendBatch), and runs the stored-procedure calls against the H2 aliases of
 * standin.procs, answering OUT parameters from the alias's return value (an ARRAY OUT parameter
 * from the rows it returns, see TiposOracle). An oracle.sql STRUCT/ARRAY IN value reaches the
 * alias as nested Object[].
 */
package standin.db;

import java.io.StringReader;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;

import org.h2.tools.SimpleResultSet;

final class SentenciaOracleH2 implements java.lang.reflect.InvocationHandler {

	private static final Pattern P_BEGIN = Pattern
			.compile("(?is)^\\s*begin\\s+([A-Za-z_][\\w$#.]*)\\s*(?:\\((.*)\\))?\\s*;\\s*end\\s*;?\\s*$");
	private static final Pattern P_CALL = Pattern.compile("(?is)^\\s*\\{\\s*(?:" + TraductorSql.INI + "(\\d+)"
			+ TraductorSql.FIN + "\\s*=\\s*)?call\\s+([A-Za-z_][\\w$#.]*)\\s*(?:\\((.*)\\))?\\s*\\}\\s*$");
	private static final Pattern P_ARG = Pattern.compile("^\\s*" + TraductorSql.INI + "(\\d+)" + TraductorSql.FIN + "\\s*$");

	private final ConexionOracleH2 conexion;
	private final TraductorSql.Traduccion trad;
	private final String sqlOriginal;
	private Object proxy;

	// prepared statement (also a call text that is not a plain procedure call)
	private PreparedStatement h2;
	private int lote = 1;
	private int pendientes;

	// procedure call
	private String rutina;
	private Integer retorno;
	private List<Object> argumentos; // Integer (placeholder) or String (literal)
	private final Map<Integer, Object[]> valores = new HashMap<Integer, Object[]>();
	private final Map<Integer, Integer> salidas = new LinkedHashMap<Integer, Integer>();
	private final Map<Integer, String> tiposSalida = new HashMap<Integer, String>();
	private final Map<Integer, Object> resultados = new HashMap<Integer, Object>();
	private boolean ultimoNulo;
	private boolean cerrada;

	private SentenciaOracleH2(ConexionOracleH2 conexion, TraductorSql.Traduccion trad, String sqlOriginal) {
		this.conexion = conexion;
		this.trad = trad;
		this.sqlOriginal = sqlOriginal;
	}

	static PreparedStatement preparada(ConexionOracleH2 c, PreparedStatement h2, TraductorSql.Traduccion t, String sql) {
		SentenciaOracleH2 s = new SentenciaOracleH2(c, t, sql);
		s.h2 = h2;
		return (PreparedStatement) s.crearProxy(new Class<?>[] { PreparedStatement.class, OraclePreparedStatement.class });
	}

	static CallableStatement llamada(ConexionOracleH2 c, String sql) throws SQLException {
		TraductorSql.Traduccion marcas = TraductorSql.marcarSolo(sql);
		SentenciaOracleH2 s;
		Matcher mb = P_BEGIN.matcher(marcas.marcado);
		Matcher mc = P_CALL.matcher(marcas.marcado);
		String args = null;
		if (mb.matches() || mc.matches()) {
			s = new SentenciaOracleH2(c, marcas, sql);
			if (mb.matches()) {
				s.rutina = mb.group(1);
				args = mb.group(2);
			} else {
				s.retorno = mc.group(1) == null ? null : Integer.valueOf(mc.group(1));
				s.rutina = mc.group(2);
				args = mc.group(3);
			}
			s.argumentos = new ArrayList<Object>();
			if (args != null && !args.trim().isEmpty()) {
				for (String a : TraductorSql.partir(args, TraductorSql.P_COMA)) {
					Matcher ma = P_ARG.matcher(a);
					s.argumentos.add(ma.matches() ? (Object) Integer.valueOf(ma.group(1)) : a.trim());
				}
			}
		} else {
			// Unlike Oracle, which runs any anonymous PL/SQL block, only a block or call escape
			// holding one procedure call is emulated, with placeholders or literal argument text
			// as arguments; any other call text is given to H2's prepareCall as translated.
			TraductorSql.Traduccion t = c.traducir(sql);
			s = new SentenciaOracleH2(c, t, sql);
			s.h2 = c.h2().prepareCall(t.textoH2);
		}
		return (CallableStatement) s.crearProxy(new Class<?>[] { CallableStatement.class, OracleCallableStatement.class });
	}

	private Object crearProxy(Class<?>[] interfaces) {
		proxy = Proxy.newProxyInstance(SentenciaOracleH2.class.getClassLoader(), interfaces, this);
		return proxy;
	}

	private boolean esLlamada() {
		return rutina != null;
	}

	public Object invoke(Object p, Method m, Object[] a) throws Throwable {
		String n = m.getName();
		Class<?>[] t = m.getParameterTypes();
		if (n.equals("equals")) {
			return p == a[0];
		}
		if (n.equals("hashCode")) {
			return System.identityHashCode(p);
		}
		if (n.equals("toString")) {
			return "standin.db sentencia [" + sqlOriginal + "]";
		}
		if (n.equals("getConnection")) {
			return conexion.proxy();
		}
		if (n.equals("unwrap")) {
			Class<?> c = (Class<?>) a[0];
			if (c.isInstance(p)) {
				return p;
			}
			if (h2 != null) {
				return h2.unwrap(c);
			}
			throw new SQLException("No es un envoltorio de " + c.getName());
		}
		if (n.equals("isWrapperFor")) {
			Class<?> c = (Class<?>) a[0];
			return c.isInstance(p) || (h2 != null && h2.isWrapperFor(c));
		}
		if (n.equals("setExecuteBatch")) {
			enviarLote();
			lote = Math.max(1, (Integer) a[0]);
			return null;
		}
		if (n.equals("getExecuteBatch")) {
			return lote;
		}
		if (n.equals("sendBatch")) {
			return enviarLote();
		}
		if (n.equals("close")) {
			if (cerrada) {
				return null;
			}
			cerrada = true;
			try {
				enviarLote();
			} finally {
				if (h2 != null) {
					h2.close();
				}
			}
			return null;
		}
		if (n.equals("isClosed") && esLlamada()) {
			return cerrada;
		}
		if (t.length == 0 && (n.equals("executeUpdate") || n.equals("execute") || n.equals("executeQuery")
				|| n.equals("executeLargeUpdate"))) {
			return ejecutar(n);
		}
		if ((n.equals("getResultSet") || n.equals("getGeneratedKeys")) && h2 != null) {
			ResultSet rs = (ResultSet) ConexionOracleH2.llamar(m, h2, a);
			return ResultadoOracleH2.crear(rs, (Statement) p);
		}
		if (n.equals("getMetaData") && h2 != null) {
			return ResultadoOracleH2.metadatos(h2.getMetaData());
		}
		if (n.startsWith("registerOutParameter") && esLlamada()) {
			for (Integer i : indices(a[0])) {
				salidas.put(i, (Integer) a[1]);
				if (a.length == 3 && a[2] instanceof String) {
					tiposSalida.put(i, (String) a[2]);
				}
			}
			return null;
		}
		if (n.equals("wasNull") && esLlamada()) {
			return ultimoNulo;
		}
		if (n.equals("clearParameters") && esLlamada()) {
			valores.clear();
			return null;
		}
		// parameter setters: setXxx(int, ...), setXxxAtName(String, ...), setXxx(String, ...) of a call
		if (n.startsWith("set") && t.length >= 2 && (t[0] == int.class || t[0] == String.class)
				&& (h2 == null || t[0] == String.class || esParametro(n, t))) {
			String base = n.endsWith("AtName") ? n.substring(0, n.length() - "AtName".length()) : n;
			Class<?>[] tipos = Arrays.copyOfRange(t, 1, t.length);
			Object[] vals = Arrays.copyOfRange(a, 1, a.length);
			for (Integer i : indices(a[0])) {
				asignar(i, base, tipos, vals);
			}
			return null;
		}
		// OUT values of a call
		if (esLlamada() && n.startsWith("get") && t.length >= 1 && (t[0] == int.class || t[0] == String.class)
				&& !n.equals("getMoreResults")) {
			return leer(indices(a[0]).get(0), m.getReturnType());
		}
		if (h2 == null) {
			// Any other method of an emulated procedure call, such as setQueryTimeout or
			// getMetaData, is ignored and answers false, zero or null, unlike ojdbc, where such
			// calls take effect.
			return porDefecto(m.getReturnType());
		}
		Method jdbc = buscarJdbc(m, h2);
		if (jdbc == null) {
			throw new SQLFeatureNotSupportedException("standin.db: " + n + " no esta soportado");
		}
		return ConexionOracleH2.llamar(jdbc, h2, a);
	}

	private static boolean esParametro(String n, Class<?>[] t) {
		// setXxx(int, value): a parameter; Statement's own setters (setFetchSize(int), ...) take one
		return t[0] == int.class && t.length >= 2;
	}

	/** Placeholders (1-based) of a position or of a bind name (case-insensitive). */
	private List<Integer> indices(Object clave) throws SQLException {
		if (clave instanceof Integer) {
			return java.util.Collections.singletonList((Integer) clave);
		}
		String nombre = ((String) clave).trim();
		if (nombre.startsWith(":")) {
			nombre = nombre.substring(1).trim();
		}
		List<Integer> r = trad.nombres.get(nombre.toLowerCase(Locale.ROOT));
		if (r == null) {
			throw new SQLException("Invalid column name: " + clave + " no es un parametro de la sentencia", "99999", 17006);
		}
		return r;
	}

	private void asignar(int original, String base, Class<?>[] tipos, Object[] vals) throws SQLException {
		if (esLlamada()) {
			valores.put(original, new Object[] { base, tipos, vals });
			return;
		}
		if (original < 1 || original > trad.cantidad) {
			throw new SQLException("Invalid column index: " + original, "99999", 17003);
		}
		for (Integer pos : trad.posicionesH2(original)) {
			aplicar(h2, pos, base, tipos, vals);
		}
	}

	/** Sets one H2 parameter with the java.sql setter of the same name. */
	static void aplicar(PreparedStatement ps, int pos, String base, Class<?>[] tipos, Object[] vals) throws SQLException {
		Object v = vals.length > 0 ? vals[0] : null;
		if (v instanceof oracle.sql.BLOB) {
			oracle.sql.BLOB b = (oracle.sql.BLOB) v;
			// A BLOB or CLOB is bound as its whole content, with an empty LOB as empty bytes or
			// text, not as a LOB locator as ojdbc binds it.
			ps.setBytes(pos, b.isEmptyLob() ? new byte[0] : b.getBytes(1, (int) b.length()));
			return;
		}
		if (v instanceof oracle.sql.CLOB) {
			oracle.sql.CLOB c = (oracle.sql.CLOB) v;
			ps.setClob(pos, new StringReader(c.isEmptyLob() ? "" : c.getSubString(1, (int) c.length())));
			return;
		}
		if (v instanceof oracle.sql.ARRAY || v instanceof oracle.sql.STRUCT) {
			ps.setObject(pos, TiposOracle.aJava(v), Types.JAVA_OBJECT);
			return;
		}
		Class<?>[] firma = new Class<?>[tipos.length + 1];
		firma[0] = int.class;
		System.arraycopy(tipos, 0, firma, 1, tipos.length);
		Object[] args = new Object[vals.length + 1];
		args[0] = pos;
		System.arraycopy(vals, 0, args, 1, vals.length);
		Method setter;
		try {
			setter = PreparedStatement.class.getMethod(base, firma);
		} catch (NoSuchMethodException e) {
			// A setter with no java.sql counterpart, such as the Oracle-only setFixedCHAR, falls
			// back to setObject with its first value only, and any further arguments are dropped.
			ps.setObject(pos, v);
			return;
		}
		try {
			ConexionOracleH2.llamar(setter, ps, args);
		} catch (SQLException e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (Throwable e) {
			throw new SQLException(e);
		}
	}

	private Object ejecutar(String n) throws SQLException {
		if (esLlamada()) {
			ejecutarLlamada();
			return n.equals("execute") ? (Object) Boolean.FALSE : n.equals("executeQuery") ? null : (Object) 0;
		}
		if (n.equals("executeUpdate") && lote > 1) {
			h2.addBatch();
			pendientes++;
			return pendientes >= lote ? enviarLote() : 0;
		}
		enviarLote();
		if (n.equals("executeQuery")) {
			// Like ojdbc, an UPDATE/INSERT/DELETE run through executeQuery is executed and answers an empty result.
			return ResultadoOracleH2.crear(h2.execute() ? h2.getResultSet() : new SimpleResultSet(), (Statement) proxy);
		}
		if (n.equals("execute")) {
			return h2.execute();
		}
		if (n.equals("executeLargeUpdate")) {
			return h2.executeLargeUpdate();
		}
		return h2.executeUpdate();
	}

	/** Sends the rows queued by Oracle update batching; returns the rows changed. */
	private int enviarLote() throws SQLException {
		if (pendientes == 0) {
			return 0;
		}
		pendientes = 0;
		int total = 0;
		for (int r : h2.executeBatch()) {
			total += r == Statement.SUCCESS_NO_INFO ? 1 : Math.max(r, 0);
		}
		return total;
	}

	/** begin PKG.PRC(?,...); end; / {? = call F(?)}: CALL of the H2 alias with the IN values. */
	private void ejecutarLlamada() throws SQLException {
		List<Integer> orden = new ArrayList<Integer>();
		List<Integer> outs = new ArrayList<Integer>();
		if (retorno != null) {
			outs.add(retorno);
		}
		StringBuilder sql = new StringBuilder("CALL ").append(rutina).append('(');
		boolean primero = true;
		for (Object arg : argumentos) {
			// A placeholder registered as OUT is left out of the CALL even when a value was also
			// set for it, so an IN OUT parameter loses its IN value, unlike on Oracle.
			if (arg instanceof Integer && salidas.containsKey(arg)) {
				outs.add((Integer) arg);
				continue;
			}
			sql.append(primero ? "" : ", ");
			primero = false;
			if (arg instanceof Integer) {
				sql.append('?');
				orden.add((Integer) arg);
			} else {
				sql.append(arg);
			}
		}
		sql.append(')');
		Connection c = conexion.h2();
		PreparedStatement ps = c.prepareStatement(sql.toString());
		try {
			for (int i = 0; i < orden.size(); i++) {
				Object[] v = valores.get(orden.get(i));
				if (v == null) {
					throw new SQLException("Missing IN or OUT parameter at index:: " + orden.get(i), "99999", 17041);
				}
				aplicar(ps, i + 1, (String) v[0], (Class<?>[]) v[1], (Object[]) v[2]);
			}
			Object valor = null;
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				valor = rs.getObject(1);
			}
			rs.close();
			resultados.clear();
			// The alias's single return value is the only OUT channel. A lone OUT gets it, rebuilt
			// as an ARRAY of STRUCTs when it was registered with a type name. Several OUTs take
			// the elements of a returned array in order, the function result first, and missing
			// elements read as null.
			if (outs.size() == 1 && tiposSalida.containsKey(outs.get(0))) {
				resultados.put(outs.get(0), TiposOracle.arreglo(tiposSalida.get(outs.get(0)), valor, conexion.proxy()));
			} else if (outs.size() == 1) {
				resultados.put(outs.get(0), valor);
			} else if (outs.size() > 1) {
				Object[] arr = valor instanceof Array ? (Object[]) ((Array) valor).getArray()
						: valor instanceof Object[] ? (Object[]) valor : new Object[] { valor };
				for (int i = 0; i < outs.size(); i++) {
					resultados.put(outs.get(i), i < arr.length ? arr[i] : null);
				}
			}
		} catch (SQLException e) {
			throw errorDeAplicacion(e);
		} finally {
			ps.close();
		}
	}

	/** An ORA-20xxx raised by a procedure stand-in reaches the caller with its code. */
	private static SQLException errorDeAplicacion(SQLException e) {
		for (Throwable t = e; t != null; t = t.getCause()) {
			if (t instanceof SQLException && ((SQLException) t).getErrorCode() >= 20000
					&& ((SQLException) t).getErrorCode() <= 20999) {
				return (SQLException) t;
			}
		}
		return e;
	}

	private Object leer(int indice, Class<?> tipo) throws SQLException {
		Object v = resultados.get(indice);
		ultimoNulo = v == null;
		if (tipo == Object.class) {
			return v;
		}
		if (tipo == String.class) {
			return v == null ? null : v instanceof BigDecimal ? ((BigDecimal) v).toPlainString() : v.toString();
		}
		if (tipo.isPrimitive()) {
			if (tipo == boolean.class) {
				return v != null && (v instanceof Boolean ? (Boolean) v : numero(v).signum() != 0);
			}
			BigDecimal d = v == null ? BigDecimal.ZERO : numero(v);
			if (tipo == long.class) {
				return d.longValue();
			}
			if (tipo == int.class) {
				return d.intValue();
			}
			if (tipo == short.class) {
				return d.shortValue();
			}
			if (tipo == byte.class) {
				return d.byteValue();
			}
			if (tipo == double.class) {
				return d.doubleValue();
			}
			if (tipo == float.class) {
				return d.floatValue();
			}
		}
		if (v == null) {
			return null;
		}
		if (tipo == BigDecimal.class) {
			return numero(v);
		}
		if (tipo == java.sql.Timestamp.class && v instanceof java.util.Date) {
			return new java.sql.Timestamp(((java.util.Date) v).getTime());
		}
		if (tipo == java.sql.Date.class && v instanceof java.util.Date) {
			return new java.sql.Date(((java.util.Date) v).getTime());
		}
		if (tipo.isInstance(v)) {
			return v;
		}
		throw new SQLException("standin.db: no se puede leer " + v.getClass().getName() + " como " + tipo.getName());
	}

	private static BigDecimal numero(Object v) {
		return v instanceof BigDecimal ? (BigDecimal) v : new BigDecimal(v.toString().trim());
	}

	static Object porDefecto(Class<?> tipo) {
		if (tipo == boolean.class) {
			return false;
		}
		if (tipo == int.class || tipo == long.class || tipo == short.class || tipo == byte.class) {
			return tipo == long.class ? (Object) 0L : tipo == int.class ? (Object) 0 : tipo == short.class ? (Object) (short) 0 : (byte) 0;
		}
		if (tipo == double.class || tipo == float.class) {
			return tipo == double.class ? (Object) 0d : 0f;
		}
		return null;
	}

	/** The java.sql method of the same signature (H2 implements those). */
	private static Method buscarJdbc(Method m, Object destino) {
		for (Class<?> c : new Class<?>[] { CallableStatement.class, PreparedStatement.class, Statement.class }) {
			if (!c.isInstance(destino)) {
				continue;
			}
			try {
				return c.getMethod(m.getName(), m.getParameterTypes());
			} catch (NoSuchMethodException e) {
				// next
			}
		}
		return null;
	}
}
