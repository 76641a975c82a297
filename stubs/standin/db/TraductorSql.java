/*
 * STAND-IN (database): not part of the original product. Translates the Oracle SQL text that the
 * DAO/ROE classes prepare into text H2 (MODE=Oracle) accepts: named binds to positions, (+) outer
 * joins, SELECT UNIQUE, TRUNC(:bind), date + :bind, TO_DATE(x), DELETE FROM (subquery) and the
 * CONNECT BY menu trees. The project's SQL strings stay as they are; only the text H2 sees changes.
 */
package standin.db;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rewrites the Oracle SQL text into a form H2 accepts and keeps track of where each bind value
 * goes. traducir first has marcar replace every '?' and ':name' outside quotes and comments with a
 * numbered mark. reescribir then applies the text rewrites in a fixed order, and paraH2 turns each
 * remaining mark back into '?' while recording which original placeholder it came from. The
 * CONNECT BY rewrite copies the subquery twice, so one original placeholder can map to several H2
 * positions, and posicionesH2 reports them. The Columnas callback is only used by that rewrite;
 * with null, CONNECT BY text is left as it is.
 */
final class TraductorSql {

	/** Columns of a subquery, asked to H2 (needed by the CONNECT BY rewrite). */
	interface Columnas {
		List<String> de(String consultaH2) throws SQLException;
	}

	/** Result of a translation. */
	static final class Traduccion {
		/** Text with placeholder marks (before the final step to '?'). */
		final String marcado;
		/** Text for H2. */
		final String textoH2;
		/** Per H2 position (0-based): the placeholder of the original text (1-based). */
		final int[] original;
		/** Bind name (lower case) to its placeholders in the original text (1-based). */
		final Map<String, List<Integer>> nombres;
		/** Number of placeholders in the original text. */
		final int cantidad;

		Traduccion(String marcado, String textoH2, int[] original, Map<String, List<Integer>> nombres, int cantidad) {
			this.marcado = marcado;
			this.textoH2 = textoH2;
			this.original = original;
			this.nombres = nombres;
			this.cantidad = cantidad;
		}

		/** H2 positions (1-based) of an original placeholder. */
		List<Integer> posicionesH2(int indiceOriginal) {
			List<Integer> r = new ArrayList<Integer>(1);
			for (int i = 0; i < original.length; i++) {
				if (original[i] == indiceOriginal) {
					r.add(i + 1);
				}
			}
			return r;
		}
	}

	static final char INI = '\u00ab';
	static final char FIN = '\u00bb';
	private static final String MARCA = INI + "\\d+" + FIN;
	private static final Pattern P_MARCA = Pattern.compile(INI + "(\\d+)" + FIN);

	private TraductorSql() {
	}

	// ------------------------------------------------------------------------------------------
	// Entry point
	// ------------------------------------------------------------------------------------------

	static Traduccion traducir(String sql, Columnas columnas) throws SQLException {
		Map<String, List<Integer>> nombres = new LinkedHashMap<String, List<Integer>>();
		int[] cuenta = new int[1];
		String s = marcar(sql, nombres, cuenta);
		s = reescribir(s, columnas);
		return paraH2(s, nombres, cuenta[0]);
	}

	/** Marks only (used for the call texts, rewritten by the statement itself). */
	static Traduccion marcarSolo(String sql) {
		Map<String, List<Integer>> nombres = new LinkedHashMap<String, List<Integer>>();
		int[] cuenta = new int[1];
		String s = marcar(sql, nombres, cuenta);
		return paraH2(s, nombres, cuenta[0]);
	}

	static String reescribir(String s, Columnas columnas) throws SQLException {
		s = borrarDesdeSubconsulta(s);
		s = convertirOuterJoins(s);
		s = Pattern.compile("(?i)\\bSELECT(\\s+)UNIQUE\\b").matcher(s).replaceAll("SELECT$1DISTINCT");
		s = Pattern.compile("(?i)\\bTRUNC\\s*\\(\\s*(" + MARCA + ")\\s*([,)])").matcher(s)
				.replaceAll("TRUNC(CAST($1 AS TIMESTAMP)$2");
		s = Pattern.compile("\\+\\s*\\(\\s*(" + MARCA + ")\\s*\\)").matcher(s).replaceAll("+ CAST($1 AS NUMBER)");
		s = Pattern.compile("\\+\\s*(" + MARCA + ")").matcher(s).replaceAll("+ CAST($1 AS NUMBER)");
		s = toDateSinFormato(s);
		s = connectBy(s, columnas);
		return s;
	}

	// ------------------------------------------------------------------------------------------
	// Named binds -> marks
	// ------------------------------------------------------------------------------------------

	/**
	 * Replaces each '?' and ':name' (also ': name') outside quotes and comments with a mark
	 * holding its placeholder number.
	 */
	static String marcar(String sql, Map<String, List<Integer>> nombres, int[] cuenta) {
		StringBuilder out = new StringBuilder(sql.length() + 16);
		int n = sql.length();
		int indice = 0;
		for (int i = 0; i < n; i++) {
			char c = sql.charAt(i);
			if (c == '\'' || c == '"') {
				int j = i + 1;
				while (j < n && sql.charAt(j) != c) {
					j++;
				}
				j = Math.min(j, n - 1);
				out.append(sql, i, j + 1);
				i = j;
			} else if (c == '-' && i + 1 < n && sql.charAt(i + 1) == '-') {
				int j = sql.indexOf('\n', i);
				j = j < 0 ? n - 1 : j;
				out.append(sql, i, j + 1);
				i = j;
			} else if (c == '/' && i + 1 < n && sql.charAt(i + 1) == '*') {
				int j = sql.indexOf("*/", i + 2);
				j = j < 0 ? n - 1 : j + 1;
				out.append(sql, i, j + 1);
				i = j;
			} else if (c == '?') {
				indice++;
				out.append(INI).append(indice).append(FIN);
			} else if (c == ':' && (i + 1 >= n || sql.charAt(i + 1) != '=') && (i == 0 || sql.charAt(i - 1) != ':')) {
				int j = i + 1;
				while (j < n && Character.isWhitespace(sql.charAt(j))) {
					j++;
				}
				if (j < n && (Character.isLetter(sql.charAt(j)) || sql.charAt(j) == '_')) {
					int k = j;
					while (k < n && (Character.isLetterOrDigit(sql.charAt(k)) || "_$#".indexOf(sql.charAt(k)) >= 0)) {
						k++;
					}
					String nombre = sql.substring(j, k).toLowerCase(Locale.ROOT);
					indice++;
					List<Integer> lista = nombres.get(nombre);
					if (lista == null) {
						lista = new ArrayList<Integer>(2);
						nombres.put(nombre, lista);
					}
					lista.add(indice);
					out.append(INI).append(indice).append(FIN);
					i = k - 1;
				} else {
					out.append(c);
				}
			} else {
				out.append(c);
			}
		}
		cuenta[0] = indice;
		return out.toString();
	}

	static Traduccion paraH2(String marcado, Map<String, List<Integer>> nombres, int cantidad) {
		Matcher m = P_MARCA.matcher(marcado);
		StringBuffer sb = new StringBuffer(marcado.length());
		List<Integer> orden = new ArrayList<Integer>();
		// Marks are read in text order, even after a rewrite has moved or duplicated them: marks
		// 2, 1, 2 give original {2,1,2}, and posicionesH2(2) returns [1,3].
		while (m.find()) {
			orden.add(Integer.valueOf(m.group(1)));
			m.appendReplacement(sb, "?");
		}
		m.appendTail(sb);
		int[] original = new int[orden.size()];
		for (int i = 0; i < original.length; i++) {
			original[i] = orden.get(i);
		}
		return new Traduccion(marcado, sb.toString(), original, nombres, cantidad);
	}

	/** Text with marks back to '?' (to prepare a piece on H2). */
	static String sinMarcas(String s) {
		return P_MARCA.matcher(s).replaceAll("?");
	}

	// ------------------------------------------------------------------------------------------
	// Scanning helpers: positions at parenthesis depth 0 and outside quotes
	// ------------------------------------------------------------------------------------------

	private static boolean[] nivelCero(String s) {
		boolean[] r = new boolean[s.length()];
		int nivel = 0;
		boolean comilla = false;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (comilla) {
				if (c == '\'') {
					comilla = false;
				}
				continue;
			}
			if (c == '\'') {
				comilla = true;
			} else if (c == '(') {
				r[i] = nivel == 0;
				nivel++;
			} else if (c == ')') {
				nivel--;
				r[i] = nivel == 0;
			} else {
				r[i] = nivel == 0;
			}
		}
		return r;
	}

	private static int buscar(String s, boolean[] cero, int desde, Pattern p) {
		Matcher m = p.matcher(s);
		int i = desde;
		while (i <= s.length() && m.find(i)) {
			if (cero[m.start()]) {
				return m.start();
			}
			i = m.start() + 1;
		}
		return -1;
	}

	/** Splits on a separator found at depth 0. */
	static List<String> partir(String s, Pattern sep) {
		boolean[] cero = nivelCero(s);
		List<String> r = new ArrayList<String>();
		Matcher m = sep.matcher(s);
		int inicio = 0;
		int i = 0;
		while (i <= s.length() && m.find(i)) {
			if (cero[m.start()]) {
				r.add(s.substring(inicio, m.start()));
				inicio = m.end();
				i = m.end();
			} else {
				i = m.start() + 1;
			}
			if (m.end() == m.start()) {
				i++;
			}
		}
		r.add(s.substring(inicio));
		return r;
	}

	/** Index of the parenthesis closing the one at 'abre', or -1. */
	private static int cierre(String s, int abre) {
		int nivel = 0;
		boolean comilla = false;
		for (int i = abre; i < s.length(); i++) {
			char c = s.charAt(i);
			if (comilla) {
				comilla = c != '\'';
				continue;
			}
			if (c == '\'') {
				comilla = true;
			} else if (c == '(') {
				nivel++;
			} else if (c == ')') {
				nivel--;
				if (nivel == 0) {
					return i;
				}
			}
		}
		return -1;
	}

	// ------------------------------------------------------------------------------------------
	// (+) outer joins -> ANSI LEFT JOIN
	// ------------------------------------------------------------------------------------------

	private static final Pattern P_MAS = Pattern.compile("\\(\\s*\\+\\s*\\)");
	private static final Pattern P_MAS_COL = Pattern
			.compile("([A-Za-z_][\\w$#]*)\\s*\\.\\s*[A-Za-z_][\\w$#]*\\s*\\(\\s*\\+\\s*\\)");
	private static final Pattern P_CALIFICADO = Pattern.compile("([A-Za-z_][\\w$#]*)\\s*\\.\\s*[A-Za-z_\"]");
	private static final Pattern P_CONJUNTO = Pattern.compile("(?i)\\b(UNION\\s+ALL|UNION|MINUS|INTERSECT)\\b");
	private static final Pattern P_SELECT = Pattern.compile("(?i)\\bSELECT\\b");
	private static final Pattern P_FROM = Pattern.compile("(?i)\\bFROM\\b");
	private static final Pattern P_WHERE = Pattern.compile("(?i)\\bWHERE\\b");
	private static final Pattern P_COLA = Pattern
			.compile("(?i)\\b(GROUP\\s+BY|ORDER\\s+BY|HAVING|CONNECT\\s+BY|START\\s+WITH|FOR\\s+UPDATE)\\b");
	private static final Pattern P_JOIN = Pattern.compile("(?i)\\bJOIN\\b");
	private static final Pattern P_OR = Pattern.compile("(?i)\\bOR\\b");
	private static final Pattern P_AND_BETWEEN = Pattern.compile("(?i)\\b(AND|BETWEEN)\\b");
	static final Pattern P_COMA = Pattern.compile(",");

	static String convertirOuterJoins(String s) {
		if (!P_MAS.matcher(s).find()) {
			return s;
		}
		// inner parenthesised groups first (subqueries)
		StringBuilder out = new StringBuilder(s.length() + 64);
		boolean comilla = false;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (comilla) {
				comilla = c != '\'';
				out.append(c);
				continue;
			}
			if (c == '\'') {
				comilla = true;
				out.append(c);
			} else if (c == '(') {
				int j = cierre(s, i);
				if (j < 0) {
					out.append(s.substring(i));
					break;
				}
				String dentro = s.substring(i + 1, j);
				if (!dentro.trim().equals("+") && P_MAS.matcher(dentro).find()) {
					out.append('(').append(convertirOuterJoins(dentro)).append(')');
				} else {
					out.append(s, i, j + 1);
				}
				i = j;
			} else {
				out.append(c);
			}
		}
		s = out.toString();
		// then each query block of this level
		boolean[] cero = nivelCero(s);
		StringBuilder r = new StringBuilder(s.length() + 64);
		Matcher m = P_CONJUNTO.matcher(s);
		int inicio = 0;
		int i = 0;
		while (m.find(i)) {
			if (cero[m.start()]) {
				r.append(convertirBloque(s.substring(inicio, m.start()))).append(m.group());
				inicio = m.end();
			}
			i = m.end();
		}
		r.append(convertirBloque(s.substring(inicio)));
		return r.toString();
	}

	private static String convertirBloque(String seg) {
		boolean[] cero = nivelCero(seg);
		if (buscar(seg, cero, 0, P_MAS) < 0) {
			return seg;
		}
		int iSelect = buscar(seg, cero, 0, P_SELECT);
		if (iSelect < 0) {
			return seg;
		}
		int iFrom = buscar(seg, cero, iSelect, P_FROM);
		if (iFrom < 0) {
			return seg;
		}
		int iWhere = buscar(seg, cero, iFrom, P_WHERE);
		if (iWhere < 0) {
			return seg;
		}
		int iCola = buscar(seg, cero, iWhere, P_COLA);
		if (iCola < 0) {
			iCola = seg.length();
		}
		String cabeza = seg.substring(0, iFrom);
		String desde = seg.substring(iFrom + 4, iWhere);
		String donde = seg.substring(iWhere + 5, iCola);
		String cola = seg.substring(iCola);

		// Outer-join conditions are grouped by the single alias their (+) columns belong to. The
		// block is returned unchanged if it uses JOIN or OR, if one condition marks two aliases,
		// or if its outer joins cannot be placed after what they depend on.
		if (buscar(desde, nivelCero(desde), 0, P_JOIN) >= 0 || buscar(donde, nivelCero(donde), 0, P_OR) >= 0) {
			return seg;
		}
		// FROM items and their aliases
		List<String> items = new ArrayList<String>();
		List<String> alias = new ArrayList<String>();
		for (String item : partir(desde, P_COMA)) {
			item = item.trim();
			items.add(item);
			alias.add(aliasDe(item));
		}
		Set<String> conocidos = new HashSet<String>(alias);
		// conditions
		List<String> resto = new ArrayList<String>();
		Map<String, List<String>> on = new LinkedHashMap<String, List<String>>();
		Map<String, Set<String>> depende = new LinkedHashMap<String, Set<String>>();
		for (String cond : partirAnd(donde)) {
			String c = cond.trim();
			if (c.isEmpty()) {
				continue;
			}
			Matcher mm = P_MAS_COL.matcher(c);
			String opcional = null;
			while (mm.find()) {
				String a = mm.group(1).toLowerCase(Locale.ROOT);
				if (opcional != null && !opcional.equals(a)) {
					return seg;
				}
				opcional = a;
			}
			if (opcional == null) {
				if (P_MAS.matcher(c).find()) {
					return seg;
				}
				resto.add(c);
				continue;
			}
			if (!conocidos.contains(opcional)) {
				return seg;
			}
			String limpio = P_MAS.matcher(c).replaceAll("");
			if (!on.containsKey(opcional)) {
				on.put(opcional, new ArrayList<String>());
				depende.put(opcional, new HashSet<String>());
			}
			on.get(opcional).add(limpio);
			Matcher mc = P_CALIFICADO.matcher(limpio);
			while (mc.find()) {
				String a = mc.group(1).toLowerCase(Locale.ROOT);
				if (!a.equals(opcional) && conocidos.contains(a)) {
					depende.get(opcional).add(a);
				}
			}
		}
		// base tables in their order, then the outer-joined ones once what they need is placed
		StringBuilder f = new StringBuilder();
		Set<String> puestos = new HashSet<String>();
		for (int k = 0; k < items.size(); k++) {
			if (!on.containsKey(alias.get(k))) {
				f.append(f.length() == 0 ? "" : " CROSS JOIN ").append(items.get(k));
				puestos.add(alias.get(k));
			}
		}
		if (f.length() == 0) {
			return seg;
		}
		List<Integer> pendientes = new ArrayList<Integer>();
		for (int k = 0; k < items.size(); k++) {
			if (on.containsKey(alias.get(k))) {
				pendientes.add(k);
			}
		}
		while (!pendientes.isEmpty()) {
			Integer elegido = null;
			for (Integer k : pendientes) {
				if (puestos.containsAll(depende.get(alias.get(k)))) {
					elegido = k;
					break;
				}
			}
			if (elegido == null) {
				return seg;
			}
			pendientes.remove(elegido);
			String a = alias.get(elegido);
			f.append(" LEFT JOIN ").append(items.get(elegido)).append(" ON ").append(unir(on.get(a)));
			puestos.add(a);
		}
		StringBuilder r = new StringBuilder(seg.length() + 64);
		r.append(cabeza).append("FROM ").append(f).append(' ');
		if (!resto.isEmpty()) {
			r.append("WHERE ").append(unir(resto)).append(' ');
		}
		r.append(cola);
		return r.toString();
	}

	private static String unir(List<String> conds) {
		StringBuilder sb = new StringBuilder();
		for (String c : conds) {
			sb.append(sb.length() == 0 ? "" : " AND ").append(c);
		}
		return sb.toString();
	}

	/** Alias of a FROM item (lower case): the last word, or the table name without schema. */
	private static String aliasDe(String item) {
		Matcher m = Pattern.compile("([A-Za-z_][\\w$#]*)\\s*$").matcher(item);
		if (!m.find() || item.endsWith(")")) {
			return "";
		}
		// "T a", "(select ...) a", "T" and "ESQUEMA.T" all end with the name to qualify columns by
		return m.group(1).toLowerCase(Locale.ROOT);
	}

	/** Splits a WHERE clause on its top-level AND (the AND of a BETWEEN stays). */
	private static List<String> partirAnd(String s) {
		boolean[] cero = nivelCero(s);
		List<String> r = new ArrayList<String>();
		Matcher m = P_AND_BETWEEN.matcher(s);
		int inicio = 0;
		// Each top-level BETWEEN makes the next top-level AND part of the same condition, so 'a
		// BETWEEN 1 AND 2 AND b = 3' splits into 'a BETWEEN 1 AND 2 ' and ' b = 3'.
		int between = 0;
		while (m.find()) {
			if (!cero[m.start()]) {
				continue;
			}
			if (m.group(1).equalsIgnoreCase("BETWEEN")) {
				between++;
			} else if (between > 0) {
				between--;
			} else {
				r.add(s.substring(inicio, m.start()));
				inicio = m.end();
			}
		}
		r.add(s.substring(inicio));
		return r;
	}

	// ------------------------------------------------------------------------------------------
	// DELETE FROM (select a.* from T a, U b where ...) -> DELETE FROM T a WHERE EXISTS (...)
	// ------------------------------------------------------------------------------------------

	private static final Pattern P_BORRAR = Pattern.compile(
			"(?is)^\\s*DELETE\\s+FROM\\s*\\(\\s*SELECT\\s+([A-Za-z_][\\w$#]*)\\s*\\.\\s*\\*\\s+FROM\\s+(.*?)\\s+WHERE\\s+(.*)\\)\\s*$");

	static String borrarDesdeSubconsulta(String s) {
		Matcher m = P_BORRAR.matcher(s);
		if (!m.matches()) {
			return s;
		}
		String objetivo = m.group(1).toLowerCase(Locale.ROOT);
		String tabla = null;
		StringBuilder otras = new StringBuilder();
		for (String item : partir(m.group(2), P_COMA)) {
			item = item.trim();
			if (tabla == null && aliasDe(item).equals(objetivo)) {
				tabla = item;
			} else {
				otras.append(otras.length() == 0 ? "" : ", ").append(item);
			}
		}
		if (tabla == null) {
			return s;
		}
		if (otras.length() == 0) {
			return "DELETE FROM " + tabla + " WHERE " + m.group(3);
		}
		return "DELETE FROM " + tabla + " WHERE EXISTS (SELECT 1 FROM " + otras + " WHERE " + m.group(3) + ")";
	}

	// ------------------------------------------------------------------------------------------
	// TO_DATE(x) with no format -> TRUNC(CAST(x AS TIMESTAMP)): Oracle goes through the default
	// date format (DD-MON-RR), which drops the time of day
	// ------------------------------------------------------------------------------------------

	private static final Pattern P_TO_DATE = Pattern.compile("(?i)\\bTO_DATE\\s*\\(");

	static String toDateSinFormato(String s) {
		Matcher m = P_TO_DATE.matcher(s);
		int desde = 0;
		while (m.find(desde)) {
			int abre = m.end() - 1;
			int cierra = cierre(s, abre);
			if (cierra < 0) {
				return s;
			}
			String dentro = s.substring(abre + 1, cierra);
			// A TO_DATE counts as having no format only when it has a single top-level argument.
			// Nested TO_DATE calls inside it are rewritten first by the recursion. The search then
			// resumes after the inserted text, so that text is not scanned again.
			if (partir(dentro, P_COMA).size() == 1) {
				String nuevo = "TRUNC(CAST(" + toDateSinFormato(dentro) + " AS TIMESTAMP))";
				s = s.substring(0, m.start()) + nuevo + s.substring(cierra + 1);
				desde = m.start() + nuevo.length();
			} else {
				desde = m.end();
			}
			m = P_TO_DATE.matcher(s);
		}
		return s;
	}

	// ------------------------------------------------------------------------------------------
	// SELECT ... FROM (sub) x START WITH ... CONNECT BY PRIOR x.a = x.b -> recursive CTE
	// ------------------------------------------------------------------------------------------

	private static final Pattern P_CONNECT = Pattern.compile("(?is)^(\\s*SELECT\\s+)(.*?)(\\s+FROM\\s*)\\((.*)\\)\\s*"
			+ "([A-Za-z_][\\w$#]*)\\s+START\\s+WITH\\s+(.*?)\\s+CONNECT\\s+BY\\s+PRIOR\\s+([A-Za-z_][\\w$#]*)\\s*\\.\\s*"
			+ "([A-Za-z_][\\w$#]*)\\s*=\\s*([A-Za-z_][\\w$#]*)\\s*\\.\\s*([A-Za-z_][\\w$#]*)(.*)$");

	static String connectBy(String s, Columnas columnas) throws SQLException {
		if (!Pattern.compile("(?i)\\bCONNECT\\s+BY\\b").matcher(s).find()) {
			return s;
		}
		Matcher m = P_CONNECT.matcher(s);
		if (!m.matches() || columnas == null) {
			return s;
		}
		String lista = m.group(2);
		String sub = m.group(4);
		String alias = m.group(5);
		String inicio = m.group(6).replaceAll("(?i)\\b" + Pattern.quote(alias) + "\\s*\\.", "cb_s.");
		String colPadre = m.group(8);
		String colHijo = m.group(10);
		String cola = m.group(11);

		List<String> cols = new ArrayList<String>();
		Set<String> vistas = new HashSet<String>();
		for (String c : columnas.de(sinMarcas(sub))) {
			String nombre = c.toUpperCase(Locale.ROOT);
			String unico = nombre;
			// Repeated column names from the subquery get a numeric suffix: ID, ID, ID become ID,
			// ID_2, ID_3, so the column list of cb_arbol has no duplicates.
			for (int k = 2; !vistas.add(unico); k++) {
				unico = nombre + "_" + k;
			}
			cols.add('"' + unico + '"');
		}
		StringBuilder lc = new StringBuilder();
		for (String c : cols) {
			lc.append(c).append(", ");
		}
		// LEVEL in the select list
		Matcher ml = Pattern.compile("(?i)\\blevel\\b(\\s*(,|$))?").matcher(lista);
		StringBuffer sl = new StringBuffer();
		while (ml.find()) {
			String reemplazo = alias + ".CB_LEVEL" + (ml.group(1) != null ? " AS \"LEVEL\"" + ml.group(1) : "");
			ml.appendReplacement(sl, Matcher.quoteReplacement(reemplazo));
		}
		ml.appendTail(sl);

		return "WITH RECURSIVE cb_arbol(" + lc + "CB_LEVEL) AS (SELECT cb_s.*, 1 FROM (" + sub + ") cb_s WHERE " + inicio
				+ " UNION ALL SELECT cb_s.*, cb_p.CB_LEVEL + 1 FROM (" + sub + ") cb_s, cb_arbol cb_p WHERE cb_p." + colPadre
				+ " = cb_s." + colHijo + ") " + m.group(1) + sl + m.group(3) + "cb_arbol " + alias + " " + cola;
	}
}
