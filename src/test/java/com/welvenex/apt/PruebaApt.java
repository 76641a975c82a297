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

	/** Inserta la fila del catalogo si su id no existe ya (los catalogos se comparten entre pruebas). */
	protected static void catalogo(String tabla, long id, String columnas, Object... valores) throws SQLException {
		String columnaId = "ID_" + tabla;
		if (consultar("SELECT 1 FROM " + tabla + " WHERE " + columnaId + " = ?", id) == null) {
			Object[] todos = new Object[valores.length + 1];
			todos[0] = id;
			System.arraycopy(valores, 0, todos, 1, valores.length);
			StringBuilder marcas = new StringBuilder("?");
			for (int i = 0; i < valores.length; i++) {
				marcas.append(", ?");
			}
			ejecutar("INSERT INTO " + tabla + " (" + columnaId + ", " + columnas + ") VALUES (" + marcas + ")", todos);
			// Un id bajo lo daria tambien la secuencia del catalogo a otra prueba: se adelanta.
			while (id < 1000 && ((Number) consultar("SELECT SEQ_" + tabla + ".NEXTVAL FROM DUAL")).longValue() < id) {
				// nada
			}
		}
	}

	/** Municipio y departamento vigentes con ese id. */
	protected static void sembrarMunicipio(long id) throws SQLException {
		catalogo("SOI_DEPARTAMENTO", id, "CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE", "D" + id, "DEPTO " + id, "DEPTO " + id, 1);
		catalogo("SOI_MUNICIPIO", id, "ID_SOI_DEPARTAMENTO, CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE", id, "M" + id, "MPIO " + id, "MPIO " + id, 1);
	}

	/** Catalogos de la consulta base de OracleAportanteROE con esos ids. */
	protected static void sembrarCatalogos(long municipio, long tipoIdentificacion, long tipoAportante, long tipoEmpresa,
			long claseAportante, long actividad) throws SQLException {
		sembrarMunicipio(municipio);
		catalogo("SOI_TP_IDENTIFICACION", tipoIdentificacion, "NOMBRE", "TP " + tipoIdentificacion);
		catalogo("SOI_TP_APORTANTE", tipoAportante, "NOMBRE", "TP APTE " + tipoAportante);
		catalogo("SOI_TP_EMPRESA", tipoEmpresa, "NOMBRE", "EMPRESA " + tipoEmpresa);
		catalogo("SOI_CLASE_APORTANTE", claseAportante, "NOMBRE", "CLASE " + claseAportante);
		catalogo("SOI_ACTIVIDAD_ECON", actividad, "CODIGO, NOMBRE_MOSTRAR", "A" + actividad, "ACTIVIDAD " + actividad);
	}

	/** Aportante vigente; municipio, tipo de empresa, clase y actividad llevan su mismo id. */
	protected static void sembrarAportante(long id, int tipoIdentificacion, String numero, int tipoAportante) throws SQLException {
		sembrarCatalogos(id, tipoIdentificacion, tipoAportante, id, id, id);
		ejecutar("INSERT INTO SOI_APORTANTE (ID_SOI_APORTANTE, NOMBRE, ID_SOI_TP_IDENTIFICACION, NUMERO_IDENTIFICACION, ID_SOI_TP_APORTANTE,"
				+ " ID_SOI_TP_EMPRESA, ID_SOI_MUNICIPIO, ID_SOI_CLASE_APORTANTE, ID_SOI_ACTIVIDAD_ECON, VIGENTE, ID_ARP, ID_CCF)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, 1, 0, 0)",
				id, "APORTANTE " + id, tipoIdentificacion, numero, tipoAportante, id, id, id, id);
	}
}
