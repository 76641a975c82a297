/*
 * STAND-IN (stored procedures): not part of the original product. The PL/SQL bodies of the
 * planilla packages are not in this code; this is the plainest work their callers imply, shared
 * by the procedure stand-ins: copy a temporary planilla (TMP_*) into the stored tables (SOI_*),
 * column by column where the names match (the cotizante's "id|codigo" values to their ID_SOI_* and
 * COD_* columns), and delete
 * a stored planilla's rows.
 */
package standin.procs;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Planillas {

	static final String[] TOTALES = { "SAL", "PEN", "ARP", "PF" };
	static final String[] HIJAS_CZTE = { "SOI_PLANILLA_CZTE_NV", "SOI_PLANILLA_CZTE_PF", "SOI_PLANILLA_CZTE_SS" };
	/** Child rows written one per cotizante when storing (the novedades, 1:N, are not derived). */
	static final String[] HIJAS_CZTE_COPIA = { "SOI_PLANILLA_CZTE_PF", "SOI_PLANILLA_CZTE_SS" };

	/**
	 * TMP_PLANILLA_CZTE columns holding "id|codigo" (as AlmacenarCotizanteTmp writes them) and the
	 * SOI_PLANILLA_CZTE columns of the id and of the code.
	 */
	private static final String[][] CODIGOS_CZTE = { { "TP_IDENTIFICACION", "ID_SOI_TP_IDENTIFICACION", "COD_TP_IDENTIFICACION" },
			{ "TP_IDENTIFICACION_PRINC", "ID_SOI_TP_IDENTIFICACION_PRINC", "COD_TP_IDENTIFICACION_PRINC" },
			{ "TP_COTIZANTE", "ID_SOI_TP_COTIZANTE", "COD_TP_COTIZANTE" }, { "SUBTP_COTIZANTE", "ID_SOI_SUBTP_COTIZANTE", "COD_SUBTP_COTIZANTE" },
			{ "SUBTP_COTIZANTE_EXT", "ID_SOI_SUBTP_COTIZANTE_EXT", "COD_SUBTP_COTIZANTE_EXT" },
			{ "DEPARTAMENTO", "ID_SOI_DEPARTAMENTO", "COD_SOI_DPTO" }, { "MUNICIPIO", "ID_SOI_MUNICIPIO", "COD_MUNICIPIO" } };

	private Planillas() {
	}

	/** Header, aportante and totals of the temporary planilla; returns the new ID_SOI_PLANILLA. */
	static Long guardarEncabezadoYTotales(Connection c, Long idTmp, String usuario, String ip) throws SQLException {
		List<Map<String, Object>> tmp = filas(c, "SELECT * FROM TMP_PLANILLA WHERE ID_TMP_PLANILLA = ?", idTmp);
		if (tmp.isEmpty()) {
			throw new SQLException("standin.procs: no existe la planilla temporal " + idTmp);
		}
		Map<String, Object> fijos = auditoria(usuario, ip);
		Long id = insertarCopia(c, tmp.get(0), "SOI_PLANILLA", fijos);
		fijos.put("ID_SOI_PLANILLA", id);
		for (Map<String, Object> f : hijasTmp(c, "TMP_PLANILLA_APTE", idTmp)) {
			insertarCopia(c, f, "SOI_PLANILLA_APTE", fijos);
		}
		for (String t : TOTALES) {
			for (Map<String, Object> f : hijasTmp(c, "TMP_PLANILLA_TOTAL_" + t, idTmp)) {
				insertarCopia(c, f, "SOI_PLANILLA_TOTAL_" + t, fijos);
			}
		}
		return id;
	}

	/**
	 * Cotizantes of the temporary planilla into the stored one: rows desde..hasta (1-based, null for
	 * all), and only those not stored yet when soloFaltantes.
	 */
	static void guardarCotizantes(Connection c, Long idTmp, Long idSoi, String usuario, String ip, Integer desde,
			Integer hasta, boolean soloFaltantes) throws SQLException {
		List<Map<String, Object>> cztes = hijasTmp(c, "TMP_PLANILLA_CZTE", idTmp);
		for (int k = 0; k < cztes.size(); k++) {
			Map<String, Object> f = cztes.get(k);
			if ((desde != null && k + 1 < desde) || (hasta != null && k + 1 > hasta)) {
				continue;
			}
			if (soloFaltantes && yaGuardado(c, idSoi, f)) {
				continue;
			}
			Map<String, Object> fijos = auditoria(usuario, ip);
			fijos.put("ID_SOI_PLANILLA", idSoi);
			for (String[] codigo : CODIGOS_CZTE) {
				String[] idYCodigo = idYCodigo(f.get(codigo[0]));
				fijos.put(codigo[1], idYCodigo[0]);
				fijos.put(codigo[2], idYCodigo[1]);
			}
			Long idCzte = insertarCopia(c, f, "SOI_PLANILLA_CZTE", fijos);
			Map<String, Object> fijosHija = auditoria(usuario, ip);
			fijosHija.put("ID_SOI_PLANILLA_CZTE", idCzte);
			for (String hija : HIJAS_CZTE_COPIA) {
				insertarCopia(c, f, hija, fijosHija);
			}
		}
	}

	/** {id, codigo} of an "id|codigo" value (a value without '|' is a code); empty parts are null. */
	static String[] idYCodigo(Object valor) {
		String v = valor == null ? "" : valor.toString();
		int i = v.indexOf('|');
		String id = i < 0 ? "" : v.substring(0, i);
		String codigo = v.substring(i + 1);
		return new String[] { id.isEmpty() ? null : id, codigo.isEmpty() ? null : codigo };
	}

	/** Deletes the stored planilla: cotizantes (with their child rows), totals, aportante, header. */
	static void borrar(Connection c, Long idSoi, boolean encabezado) throws SQLException {
		borrarCotizantes(c, idSoi, null, null);
		borrarTotales(c, idSoi);
		borrarDonde(c, "SOI_PLANILLA_APTE", "ID_SOI_PLANILLA = ?", idSoi);
		if (encabezado) {
			borrarDonde(c, "SOI_PLANILLA", "ID_SOI_PLANILLA = ?", idSoi);
		}
	}

	static void borrarTotales(Connection c, Long idSoi) throws SQLException {
		for (String t : TOTALES) {
			borrarDonde(c, "SOI_PLANILLA_TOTAL_" + t, "ID_SOI_PLANILLA = ?", idSoi);
		}
	}

	/** Cotizantes of the planilla (ids idIni..idFin when given) and their child rows. */
	static void borrarCotizantes(Connection c, Long idSoi, Long idIni, Long idFin) throws SQLException {
		String rango = idIni != null && idFin != null ? " AND ID_SOI_PLANILLA_CZTE BETWEEN ? AND ?" : "";
		Object[] params = rango.isEmpty() ? new Object[] { idSoi } : new Object[] { idSoi, idIni, idFin };
		for (String hija : HIJAS_CZTE) {
			borrarDonde(c, hija, "ID_SOI_PLANILLA_CZTE IN (SELECT ID_SOI_PLANILLA_CZTE FROM SOI_PLANILLA_CZTE "
					+ "WHERE ID_SOI_PLANILLA = ?" + rango + ")", params);
		}
		borrarDonde(c, "SOI_PLANILLA_CZTE", "ID_SOI_PLANILLA = ?" + rango, params);
	}

	static void borrarDonde(Connection c, String tabla, String donde, Object... params) throws SQLException {
		PreparedStatement ps = c.prepareStatement("DELETE FROM " + tabla + " WHERE " + donde);
		try {
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	private static boolean yaGuardado(Connection c, Long idSoi, Map<String, Object> czte) throws SQLException {
		Object numero = czte.get("NUMERO_IDENTIFICACION");
		if (numero == null) {
			return false;
		}
		return !filas(c, "SELECT 1 FROM SOI_PLANILLA_CZTE WHERE ID_SOI_PLANILLA = ? AND NUMERO_IDENTIFICACION = ?", idSoi,
				numero).isEmpty();
	}

	/** Rows of a TMP child table of the temporary planilla (linked by ID_TMP_PLANILLA or ID_SOI_PLANILLA). */
	private static List<Map<String, Object>> hijasTmp(Connection c, String tabla, Long idTmp) throws SQLException {
		List<String> cols = columnas(c, tabla);
		String enlace = cols.contains("ID_TMP_PLANILLA") ? "ID_TMP_PLANILLA" : "ID_SOI_PLANILLA";
		String orden = cols.contains("ID_" + tabla) ? " ORDER BY ID_" + tabla : cols.contains("SECUENCIA") ? " ORDER BY SECUENCIA" : "";
		return filas(c, "SELECT * FROM " + tabla + " WHERE " + enlace + " = ?" + orden, idTmp);
	}

	private static Map<String, Object> auditoria(String usuario, String ip) {
		Map<String, Object> r = new HashMap<String, Object>();
		if (usuario != null) {
			r.put("USUARIO_CREACION", usuario);
		}
		if (ip != null) {
			r.put("IP_CREACION", ip);
		}
		r.put("FECHA_CREACION", new Timestamp(System.currentTimeMillis()));
		return r;
	}

	/**
	 * Inserts into 'destino' the values of 'origen' whose column names it shares, then 'fijos'; its
	 * own ID_<destino> comes from SEQ_<destino>. Returns that id.
	 */
	static Long insertarCopia(Connection c, Map<String, Object> origen, String destino, Map<String, Object> fijos)
			throws SQLException {
		List<String> cols = columnas(c, destino);
		String idCol = "ID_" + destino;
		Long id = null;
		StringBuilder nombres = new StringBuilder();
		StringBuilder marcas = new StringBuilder();
		List<Object> valores = new ArrayList<Object>();
		for (String col : cols) {
			Object v;
			if (fijos.containsKey(col)) {
				v = fijos.get(col);
			} else if (col.equals(idCol)) {
				id = siguiente(c, destino);
				v = id;
			} else if (origen.containsKey(col)) {
				v = origen.get(col);
			} else {
				continue;
			}
			nombres.append(nombres.length() == 0 ? "" : ", ").append(col);
			marcas.append(marcas.length() == 0 ? "?" : ", ?");
			valores.add(v);
		}
		PreparedStatement ps = c.prepareStatement("INSERT INTO " + destino + " (" + nombres + ") VALUES (" + marcas + ")");
		try {
			for (int i = 0; i < valores.size(); i++) {
				ps.setObject(i + 1, valores.get(i));
			}
			ps.executeUpdate();
		} finally {
			ps.close();
		}
		if (id == null && fijos.get(idCol) instanceof Number) {
			id = ((Number) fijos.get(idCol)).longValue();
		}
		return id;
	}

	/** Next id of a table: its SEQ_<tabla>. */
	static Long siguiente(Connection c, String tabla) throws SQLException {
		return ((Number) filas(c, "SELECT NEXT VALUE FOR SEQ_" + tabla + " N FROM DUAL").get(0).get("N")).longValue();
	}

	/** Column names of a table (upper case, in order). */
	static List<String> columnas(Connection c, String tabla) throws SQLException {
		DatabaseMetaData md = c.getMetaData();
		ResultSet rs = md.getColumns(null, "PUBLIC", tabla, null);
		List<String> r = new ArrayList<String>();
		try {
			while (rs.next()) {
				r.add(rs.getString("COLUMN_NAME"));
			}
		} finally {
			rs.close();
		}
		return r;
	}

	static List<Map<String, Object>> filas(Connection c, String sql, Object... params) throws SQLException {
		PreparedStatement ps = c.prepareStatement(sql);
		try {
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			ResultSet rs = ps.executeQuery();
			ResultSetMetaData md = rs.getMetaData();
			List<Map<String, Object>> r = new ArrayList<Map<String, Object>>();
			while (rs.next()) {
				Map<String, Object> f = new LinkedHashMap<String, Object>();
				for (int i = 1; i <= md.getColumnCount(); i++) {
					f.put(md.getColumnLabel(i).toUpperCase(), rs.getObject(i));
				}
				r.add(f);
			}
			rs.close();
			return r;
		} finally {
			ps.close();
		}
	}
}
