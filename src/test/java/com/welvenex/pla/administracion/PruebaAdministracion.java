package com.welvenex.pla.administracion;

import com.welvenex.cfg.biz.cache.ParametrosCacheMngr;
import com.welvenex.cfg.biz.delegate.RefrescoCachesDG;
import com.welvenex.cfg.biz.model.CacheRefrescableVO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.pla.PruebaPla;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * Base de las pruebas de AdministracionPlanillasDG (ids 97500-97999): siembra una planilla con su
 * aportante y los catalogos que la consulta general une, y deja vigentes los parametros.
 */
public abstract class PruebaAdministracion extends PruebaPla {

	protected static final Date MAYO = Date.valueOf("2026-05-01");

	/** Deja vigente el parametro con el valor dado (lo crea si no esta) y recarga la cache de parametros. */
	protected static void parametro(ParametrosType tipo, long idValor, String cadena, BigDecimal numero, Timestamp fecha) throws Exception {
		// Creates the parameter only if missing. TP_DATO follows the value given: a date gives
		// "F", else a null number gives "C", else "N". For example, a number of 975 with no date
		// gives "N".
		int id = tipo.getIdSoiParametro();
		if (consultar("SELECT 1 FROM SOI_PARAMETRO WHERE ID_SOI_PARAMETRO = ?", id) == null) {
			ejecutar("INSERT INTO SOI_PARAMETRO (ID_SOI_PARAMETRO, NOMBRE, TP_DATO, VIGENTE, APLICA_MULTIPLE, CLASE_PARAMETRO,"
					+ " FECHA_INICIO_VIGENCIA) VALUES (?, ?, ?, 1, 0, 1, ?)", id, tipo.name(), fecha != null ? "F" : numero == null ? "C" : "N",
					Date.valueOf("2000-01-01"));
		}
		// Only the row with VIGENTE = 1 is touched. idValor is used only when that row is
		// inserted, so a later call keeps the first id and only overwrites the three values.
		if (consultar("SELECT 1 FROM SOI_VALOR_PARAMETRO WHERE ID_SOI_PARAMETRO = ? AND VIGENTE = 1", id) == null) {
			ejecutar("INSERT INTO SOI_VALOR_PARAMETRO (ID_SOI_VALOR_PARAMETRO, ID_SOI_PARAMETRO, VALOR_CADENA, VALOR_NUMERICO, VALOR_FECHA,"
					+ " VIGENTE, FECHA_INICIO_VIGENCIA) VALUES (?, ?, ?, ?, ?, 1, ?)", idValor, id, cadena, numero, fecha, Date.valueOf("2000-01-01"));
		} else {
			ejecutar("UPDATE SOI_VALOR_PARAMETRO SET VALOR_CADENA = ?, VALOR_NUMERICO = ?, VALOR_FECHA = ? WHERE ID_SOI_PARAMETRO = ? AND VIGENTE = 1",
					cadena, numero, fecha, id);
		}
		// Without this refresh, ParametrosCacheMngr keeps serving the value it loaded before the
		// write.
		CacheRefrescableVO cache = new CacheRefrescableVO();
		cache.setNombreCache(ParametrosCacheMngr.class.getSimpleName());
		cache.setClaseJavaRefresco(ParametrosCacheMngr.class.getName());
		new RefrescoCachesDG().refrescarCache(cache);
	}

	/** Inserta la fila si la consulta de existencia no devuelve nada. */
	protected static void siNoEsta(String existe, Object id, String insert, Object... valores) throws Exception {
		// The existence query gets just the single id, while the insert gets its own values.
		// Re-running the seed, or seeding from several classes, adds nothing twice.
		if (consultar(existe, id) == null) {
			ejecutar(insert, valores);
		}
	}

	/** Catalogos comunes (tipo de planilla 97500, empresa, clase y tipo de aportante, forma de presentacion, estados 1-8). */
	protected static void catalogos() throws Exception {
		siNoEsta("SELECT 1 FROM SOI_TP_PLANILLA WHERE ID_SOI_TP_PLANILLA = ?", 97500L,
				"INSERT INTO SOI_TP_PLANILLA (ID_SOI_TP_PLANILLA, CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE) VALUES (97500, 'Z975', 'Tipo 97500', 'Tipo 97500', 1)");
		siNoEsta("SELECT 1 FROM SOI_TP_EMPRESA WHERE ID_SOI_TP_EMPRESA = ?", 97501L,
				"INSERT INTO SOI_TP_EMPRESA (ID_SOI_TP_EMPRESA, CODIGO, NOMBRE) VALUES (97501, 'Z', 'Empresa 97501')");
		siNoEsta("SELECT 1 FROM SOI_CLASE_APORTANTE WHERE ID_SOI_CLASE_APORTANTE = ?", 97502L,
				"INSERT INTO SOI_CLASE_APORTANTE (ID_SOI_CLASE_APORTANTE, NOMBRE, NOMBRE_MOSTRAR) VALUES (97502, 'Clase 97502', 'Clase 97502')");
		siNoEsta("SELECT 1 FROM SOI_TP_APORTANTE WHERE ID_SOI_TP_APORTANTE = ?", 97503L,
				"INSERT INTO SOI_TP_APORTANTE (ID_SOI_TP_APORTANTE, NOMBRE, NOMBRE_MOSTRAR) VALUES (97503, 'Tipo 97503', 'Tipo 97503')");
		siNoEsta("SELECT 1 FROM SOI_FORMA_PRESENTACION WHERE ID_SOI_FORMA_PRESENTACION = ?", 97504L,
				"INSERT INTO SOI_FORMA_PRESENTACION (ID_SOI_FORMA_PRESENTACION, CODIGO, NOMBRE) VALUES (97504, 'Z', 'Forma 97504')");
		// States 1 to 8 are seeded with id equal to the loop value and the name "Estado n".
		for (int estado = 1; estado <= 8; estado++) {
			siNoEsta("SELECT 1 FROM SOI_ESTADO WHERE ID_SOI_ESTADO = ?", estado,
					"INSERT INTO SOI_ESTADO (ID_SOI_ESTADO, NOMBRE) VALUES (?, ?)", estado, "Estado " + estado);
		}
	}

	/** Aportante con su clase y tipo de aportante. */
	protected static void aportante(long idAportante) throws Exception {
		// The aportante row points at class 97502 and type 97503, so the catalogs go first. Unlike
		// them, this insert is unconditional, so each idAportante is seeded once.
		catalogos();
		ejecutar("INSERT INTO SOI_APORTANTE (ID_SOI_APORTANTE, ID_SOI_CLASE_APORTANTE, ID_SOI_TP_APORTANTE, NUMERO_IDENTIFICACION, CORREO,"
				+ " ID_SOI_TP_IDENTIFICACION, VIGENTE) VALUES (?, 97502, 97503, ?, ?, 1, 1)", idAportante, String.valueOf(idAportante), "apte" + idAportante + "@prueba.local");
	}

	/**
	 * Planilla vigente del aportante creada ayer, del periodo mayo de 2026, con valor total 1000, mora 50, comision 20 e IVA 4.
	 */
	protected static void planilla(long id, long idAportante, int estado, int modalidad, String numero) throws Exception {
		// Modalidad 0 stores numero as NUMERO_ELECTRONICA and 1 as NUMERO_ASISTIDA; any other
		// value leaves both null. Both periods and both validated periods are MAYO.
		ejecutar("INSERT INTO SOI_PLANILLA (ID_SOI_PLANILLA, VIGENTE, ID_SOI_TP_PLANILLA, NUMERO_ELECTRONICA, NUMERO_ASISTIDA, MODALIDAD, ID_ESTADO,"
				+ " PERIODO_SALUD, PERIODO_OTROS, PERIODO_SALUD_VAL, PERIODO_OTROS_VAL, FORMA_ELABORACION, VALOR_MORA, VALOR_TOTAL, COMISION,"
				+ " IVA_COMISION, CANTIDAD_COTIZANTE, FECHA_CREACION) VALUES (?, 1, 97500, ?, ?, ?, ?, ?, ?, ?, ?, 1, 50, 1000, 20, 4, 1, ?)",
				id, modalidad == 0 ? numero : null, modalidad == 1 ? numero : null, modalidad, estado, MAYO, MAYO, MAYO, MAYO,
				Date.valueOf(java.time.LocalDate.now().minusDays(1)));
		// The PLANILLA_APTE id reuses the planilla id. It joins form 97504 and company 97501, so
		// catalogos() must have run, which aportante() does.
		ejecutar("INSERT INTO SOI_PLANILLA_APTE (ID_SOI_PLANILLA_APTE, ID_SOI_PLANILLA, ID_SOI_APORTANTE, ID_SOI_FORMA_PRESENTACION,"
				+ " ID_SOI_TP_EMPRESA, ID_SOI_TP_IDENT_APTE, NUMERO_IDENT_APTE, NOMBRE_APORTANTE) VALUES (?, ?, ?, 97504, 97501, 1, ?, ?)",
				id, id, idAportante, String.valueOf(idAportante), "Aportante " + idAportante);
	}

	/** Pago pendiente de respuesta de la planilla y su registro en el archivo de recaudo. */
	protected static void pagoPendiente(long idPago, long idPlanilla) throws Exception {
		// ESTADO 0 is the pending state that the recaudo row goes with.
		ejecutar("INSERT INTO SOI_PLANILLA_PAGO (ID_SOI_PLANILLA_PAGO, ID_SOI_PLANILLA, ESTADO) VALUES (?, ?, 0)", idPago, idPlanilla);
		ejecutar("INSERT INTO BAT_PNLLA_ARCH_RECAUDO (ID_SOI_PLANILLA) VALUES (?)", idPlanilla);
	}

	/** Operador de codigo 975 (el 97590 si no lo sembro otra prueba) configurado para el pago electronico. */
	protected static void operadorPagoElectronico() throws Exception {
		// Existence is checked by CODIGO, not id. If another test already seeded code 975, 97590
		// is not inserted and that operator is used instead.
		siNoEsta("SELECT 1 FROM SOI_OPERADOR WHERE CODIGO = ?", "975",
				"INSERT INTO SOI_OPERADOR (ID_SOI_OPERADOR, CODIGO, NOMBRE, VIGENTE) VALUES (97590, '975', 'Operador 97590', 1)");
		// The numeric value 975 is the operator CODIGO seeded just above.
		parametro(ParametrosType.CODIGO_OPERADOR_PAGO_ELECTRONICO, 97591L, null, new BigDecimal(975), null);
	}

	/**
	 * Lets a test pass a lambda that throws checked exceptions.
	 */
	interface Llamada {
		void ejecutar() throws Exception;
	}

	/** La llamada termina en ApplicationException con el codigo esperado. */
	protected static void codigo(int esperado, Llamada llamada) throws Exception {
		// fail throws AssertionError, which the catch below does not take. So a call that returns
		// normally fails the test, and any other exception propagates.
		try {
			llamada.ejecutar();
			fail("se esperaba el codigo " + esperado);
		} catch (ApplicationException ae) {
			assertEquals(esperado, ae.getCodigo());
		}
	}
}
