package com.welvenex.apt;

import com.welvenex.PruebaServidor;

import java.sql.SQLException;

/**
 * Base de las pruebas del modulo apt: arranca el servidor stand-in (una vez por JVM) y siembra
 * filas en la base en memoria por el driver stand-in. Ids de prueba en el rango 98000-98999.
 */
public abstract class PruebaApt extends PruebaServidor {

	/** Tipo de identificacion NIT (TipoIdentificacionType.NIT). */
	protected static final int NIT = 2;

	/** Municipio y departamento vigentes con ese id. */
	protected static void sembrarMunicipio(long id) throws SQLException {
		// The department takes the same id as the municipality that belongs to it.
		catalogo("SOI_DEPARTAMENTO", id, "CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE", "D" + id, "DEPTO " + id, "DEPTO " + id, 1);
		// The municipality points to the department with the same id.
		catalogo("SOI_MUNICIPIO", id, "ID_SOI_DEPARTAMENTO, CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE", id, "M" + id, "MPIO " + id, "MPIO " + id, 1);
	}

	/** Catalogos de la consulta base de OracleAportanteROE con esos ids. */
	protected static void sembrarCatalogos(long municipio, long tipoIdentificacion, long tipoAportante, long tipoEmpresa,
			long claseAportante, long actividad) throws SQLException {
		sembrarMunicipio(municipio);
		// catalogo skips ids that already exist, so tests that repeat an id reuse the first
		// seeding.
		catalogo("SOI_TP_IDENTIFICACION", tipoIdentificacion, "NOMBRE", "TP " + tipoIdentificacion);
		catalogo("SOI_TP_APORTANTE", tipoAportante, "NOMBRE", "TP APTE " + tipoAportante);
		catalogo("SOI_TP_EMPRESA", tipoEmpresa, "NOMBRE", "EMPRESA " + tipoEmpresa);
		catalogo("SOI_CLASE_APORTANTE", claseAportante, "NOMBRE", "CLASE " + claseAportante);
		catalogo("SOI_ACTIVIDAD_ECON", actividad, "CODIGO, NOMBRE_MOSTRAR", "A" + actividad, "ACTIVIDAD " + actividad);
	}

	/** Aportante vigente; municipio, tipo de empresa, clase y actividad llevan su mismo id. */
	protected static void sembrarAportante(long id, int tipoIdentificacion, String numero, int tipoAportante) throws SQLException {
		// Municipality, company type, class and activity share the aportante id, so each aportante
		// gets its own catalogue rows.
		sembrarCatalogos(id, tipoIdentificacion, tipoAportante, id, id, id);
		// Unlike catalogo, this insert does not check whether the id exists; ID_ARP and ID_CCF
		// start at 0.
		ejecutar("INSERT INTO SOI_APORTANTE (ID_SOI_APORTANTE, NOMBRE, ID_SOI_TP_IDENTIFICACION, NUMERO_IDENTIFICACION, ID_SOI_TP_APORTANTE,"
				+ " ID_SOI_TP_EMPRESA, ID_SOI_MUNICIPIO, ID_SOI_CLASE_APORTANTE, ID_SOI_ACTIVIDAD_ECON, VIGENTE, ID_ARP, ID_CCF)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, 1, 0, 0)",
				id, "APORTANTE " + id, tipoIdentificacion, numero, tipoAportante, id, id, id, id);
	}
}
