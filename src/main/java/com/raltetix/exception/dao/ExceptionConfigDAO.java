/*
 * Reads exception-message rows for one locale through a JDBC connection that the caller owns, and
 * turns each row into an ExceptionConfigVO holding a ModuloVO with the module abbreviation. Both
 * lookups bind the locale's language and country as the first two parameters. Both map rows with
 * crearVO and release their statement and result set in cerrar, inside finally. Any SQLException
 * from preparing, binding or reading becomes a SystemException that carries the cause.
 */
package com.raltetix.exception.dao;

import com.raltetix.exception.SystemException;
import com.raltetix.exception.model.ExceptionConfigVO;
import com.raltetix.exception.model.ModuloVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

/**
 * Lee los mensajes de excepción de la tabla EXC_MENSAJE para un locale.
 */
public class ExceptionConfigDAO {

	private static final String SQL_CONSULTA =
			"SELECT CODIGO, NIVEL, MENSAJE, ABREVIATURA_MODULO FROM EXC_MENSAJE WHERE LENGUAJE = ? AND PAIS = ?";
	/**
	 * Extends the base query, so the code filter becomes parameter 3, after language and country.
	 */
	private static final String SQL_CONSULTA_POR_CODIGO = SQL_CONSULTA + " AND CODIGO = ?";

	/**
	 * Supplied by the caller and never closed here, since cerrar closes only the statement and the
	 * result set.
	 */
	private Connection conn;

	public ExceptionConfigDAO(Connection conn) {
		this.conn = conn;
	}

	public Collection<ExceptionConfigVO> getAllException(Locale locale) {
		Collection<ExceptionConfigVO> resultado = new ArrayList<ExceptionConfigVO>();
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement(SQL_CONSULTA);
			ps.setString(1, locale.getLanguage());
			ps.setString(2, locale.getCountry());
			rs = ps.executeQuery();
			while (rs.next()) {
				resultado.add(crearVO(rs));
			}
		} catch (SQLException se) {
			throw new SystemException("Error consultando los mensajes de excepcion", se);
		} finally {
			cerrar(ps, rs);
		}
		return resultado;
	}

	/**
	 * @return la configuración del código, o null si no existe.
	 */
	public ExceptionConfigVO getExceptionById(int id, Locale locale) {
		ExceptionConfigVO resultado = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement(SQL_CONSULTA_POR_CODIGO);
			ps.setString(1, locale.getLanguage());
			ps.setString(2, locale.getCountry());
			ps.setInt(3, id);
			rs = ps.executeQuery();
			// Only the first matching row is read; any further rows are ignored.
			if (rs.next()) {
				resultado = crearVO(rs);
			}
		} catch (SQLException se) {
			throw new SystemException("Error consultando el mensaje de excepcion: " + id, se);
		} finally {
			cerrar(ps, rs);
		}
		return resultado;
	}

	/**
	 * Reads the current row only, so the caller must already have moved the cursor with next().
	 */
	private ExceptionConfigVO crearVO(ResultSet rs) throws SQLException {
		ExceptionConfigVO vo = new ExceptionConfigVO();
		vo.setCodigo(rs.getInt("CODIGO"));
		vo.setNivel(rs.getString("NIVEL"));
		vo.setMsg(rs.getString("MENSAJE"));
		ModuloVO modulo = new ModuloVO();
		modulo.setAbreviatura(rs.getString("ABREVIATURA_MODULO"));
		vo.setModulo(modulo);
		return vo;
	}

	private void cerrar(PreparedStatement ps, ResultSet rs) {
		try {
			if (rs != null) {
				rs.close();
			}
			if (ps != null) {
				ps.close();
			}
		} catch (SQLException se) {
			// nothing to do here.
		}
	}
}
