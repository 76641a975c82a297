package com.welvenex.arc.trabajos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.welvenex.arc.PruebaArc;
import com.welvenex.arc.SiembraArchivo;
import com.welvenex.arc.biz.delegate.AdminProcesarCargaArchivosDG;
import com.welvenex.arc.biz.r1747.type.EstadoProcesosArchivoPlanoType;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionResultadoDTO;
import com.welvenex.cfg.biz.cache.TodasAdministradorasCacheMngr;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.raltetix.exception.ApplicationException;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.junit.Test;

/**
 * El archivo de una planilla E de dos cotizantes, el primero con VSP y vacaciones, se prevalida, pasa por la cola al
 * MDB, que lo valida registro a registro y guarda la planilla temporal con sus cotizantes.
 * Sin el codigo de la ARL que el aportante debe reportar, el archivo se rechaza en la prevalidacion.
 * Una fecha de novedad con el dia 32 del periodo da el error de fecha invalida (20223).
 */
public class CargueArchivoPlanillaDGTest extends PruebaArc {

	@Test
	public void elArchivoSeValidaPorLaColaYGuardaSusCotizantes() throws Exception {
		SiembraArchivo.sembrar();
		ArchivoNotificacionDTO notificacion = SiembraArchivo.notificacion();
		// El primer cotizante reporta una VSP y vacaciones.
		notificacion.setNombreArchivo(SiembraArchivo.archivo(SiembraArchivo.contenido().replace(SiembraArchivo.registroT02(1),
				SiembraArchivo.registroT02VspVac())));

		// This call does the prevalidation and returns; record-by-record validation runs later in
		// the MDB, so the results further down have to be polled for.
		ArchivoNotificacionResultadoDTO resultado = new AdminProcesarCargaArchivosDG().notificarNuevoProcesoValidaryGuardarArchivo(notificacion);

		assertFalse(resultado.isArchivoConErrores());
		Long idProceso = resultado.getArchivoNotificacionDTO().getIdArchivoEnProceso();
		assertNotNull(idProceso);
		// Sin errores; el apellido del segundo cotizante, distinto del de BDUA, queda como advertencia.
		int advertencias = EstadoProcesosArchivoPlanoType.ADVERTENCIAS_VALIDACION_BDUA.getIdEstadoProcesoArchivos();
		// Both sides are compared as strings so that a numeric column read back as Long or
		// BigDecimal still equals the int state id.
		assertEquals(String.valueOf(advertencias), String.valueOf(esperar(advertencias,
				"SELECT ESTADO FROM TMP_VALIDACION_ARCHIVO WHERE ID_TMP_VALIDACION_ARCHIVO = ?", idProceso)));
		Object planilla = consultar("SELECT ID_PLANILLA FROM TMP_VALIDACION_ARCHIVO WHERE ID_TMP_VALIDACION_ARCHIVO = ?", idProceso);
		assertEquals(2, contar("SELECT COUNT(*) FROM TMP_PLANILLA_CZTE WHERE ID_SOI_PLANILLA = ?", planilla));
		// El primer cotizante queda con las fechas de su VSP y de sus vacaciones.
		String fechas = (String) consultar("SELECT FECHAS_NOVEDADES FROM TMP_PLANILLA_CZTE WHERE ID_SOI_PLANILLA = ? AND NUMERO_IDENTIFICACION = ?",
				planilla, "1000000001");
		String periodo = SiembraArchivo.PERIODO_OTROS;
		// The assertion expects the VSP start as P-16 closed by "|", and the vacation range as
		// P-10;P-14 closed by "|", where P is the period.
		assertTrue(fechas, fechas.contains(periodo + "-16|") && fechas.contains(periodo + "-10;" + periodo + "-14|"));
	}

	@Test
	public void sinCodigoDeArlSeRechazaSiElAportanteDebeReportarla() throws Exception {
		SiembraArchivo.sembrar();
		ArchivoNotificacionDTO notificacion = SiembraArchivo.notificacion();
		// El registro tipo 1 sin la ARL, para el aportante con riesgos obligatorios y su ARL 14-28.
		String t01 = SiembraArchivo.registroT01("00002");
		// Six spaces replace the six characters of "14-28 ", so the record keeps its fixed width
		// and every later field stays at its position.
		notificacion.setNombreArchivo(SiembraArchivo.archivo(SiembraArchivo.contenido().replace(t01, t01.replace("14-28 ", "      "))));
		// A non-null ARL on the aportante makes the ARL code required in the type 1 record.
		ejecutar("UPDATE SOI_APORTANTE SET ID_ARP = 920704 WHERE ID_SOI_APORTANTE = ?", SiembraArchivo.APORTANTE);
		try {
			ArchivoNotificacionResultadoDTO resultado = new AdminProcesarCargaArchivosDG().notificarNuevoProcesoValidaryGuardarArchivo(notificacion);

			assertTrue(resultado.isArchivoConErrores());
			// El campo requerido que falta es el codigo de la ARL.
			ApplicationException error = resultado.getAppExList().getAppExceptionSet().iterator().next();
			// The escape is the accented "ó"; the message parameter has to match this text
			// exactly.
			assertEquals("C\u00f3digo de la ARP", error.getParametrosReemplazo()[0]);
		} finally {
			// The aportante is seeded for every test, so the ARL is cleared even when an assertion
			// fails. Otherwise the other tests would also be rejected.
			ejecutar("UPDATE SOI_APORTANTE SET ID_ARP = NULL WHERE ID_SOI_APORTANTE = ?", SiembraArchivo.APORTANTE);
		}
	}

	@Test
	public void fechaDeNovedadConDiaInexistenteEsFechaInvalida() throws Exception {
		SiembraArchivo.sembrar();
		ArchivoNotificacionDTO notificacion = SiembraArchivo.notificacion();
		// El primer cotizante reporta la VSP desde el dia 32 del periodo (posiciones 535-544): una fecha que no existe.
		StringBuilder vsp = new StringBuilder(SiembraArchivo.registroT02VspVac());
		// The end index is exclusive. Zero-based 534 to 544 is 10 characters, file positions
		// 535-544, and a yyyy-mm period plus "-32" fills exactly those 10, so the record length is
		// unchanged.
		vsp.replace(534, 544, SiembraArchivo.PERIODO_OTROS + "-32");
		notificacion.setNombreArchivo(SiembraArchivo.archivo(SiembraArchivo.contenido().replace(SiembraArchivo.registroT02(1), vsp.toString())));

		Long idProceso = new AdminProcesarCargaArchivosDG().notificarNuevoProcesoValidaryGuardarArchivo(notificacion).getArchivoNotificacionDTO()
				.getIdArchivoEnProceso();

		int conErrores = EstadoProcesosArchivoPlanoType.TERMINADO_CON_ERRORES.getIdEstadoProcesoArchivos();
		assertEquals(String.valueOf(conErrores), String.valueOf(esperar(conErrores,
				"SELECT ESTADO FROM TMP_VALIDACION_ARCHIVO WHERE ID_TMP_VALIDACION_ARCHIVO = ?", idProceso)));
		// El error de la linea del primer cotizante es el de fecha invalida (20223), no el de fecha fuera del periodo (20205) que da
		// el dia 1 del mes siguiente al que se correria la fecha.
		String errores = (String) consultar("SELECT RUTA_ARCHIVO_ERRORES FROM TMP_VALIDACION_ARCHIVO WHERE ID_TMP_VALIDACION_ARCHIVO = ?", idProceso);
		List<String> lineas = new ArrayList<String>();
		// The errors file name is relative to the temporary upload subdirectory built from the
		// configured base path.
		try (FileInputStream entrada = new FileInputStream(new File(new AdminProcesarCargaArchivosDG().obtenerSubDirectorioTemporalCarguePlanilla(
				PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.cargue.archivos.planillas")), errores))) {
			// The errors file is read as an .xls workbook, and only its first sheet is scanned.
			for (Row fila : new HSSFWorkbook(entrada).getSheetAt(0)) {
				// getLastCellNum is one past the last index, so a value above 9 means column 9 can
				// be read. Only rows whose column 9 holds an ARC- code are kept.
				if (fila.getLastCellNum() > 9 && fila.getCell(9).toString().startsWith("ARC-")) {
					// The first 9 characters keep "ARC-" plus the five-digit code, for example
					// "ARC-20223". Column 2 is the document number and column 4 the line.
					lineas.add(fila.getCell(2) + " linea " + fila.getCell(4) + " " + fila.getCell(9).toString().substring(0, 9));
				}
			}
		}
		assertEquals(Arrays.asList("1000000001 linea 2 ARC-20223"), lineas);
	}

	/** Aportante NI 900123456 clase A, empleador, forma de presentacion unica. */
	static void sembrarAportante(long id) throws Exception {
		catalogo("SOI_DEPARTAMENTO", id, "CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE", "11", "DEPTO", "DEPTO", 1);
		// The municipality points to the department inserted with the same id.
		catalogo("SOI_MUNICIPIO", id, "ID_SOI_DEPARTAMENTO, CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE", id, "001", "MPIO", "MPIO", 1);
		// Tipo de identificacion propio: el id 2 lo pueden sembrar otras pruebas sin el codigo NI.
		catalogo("SOI_TP_IDENTIFICACION", 920500L, "CODIGO, NOMBRE, NOMBRE_MOSTRAR", "NI", "NIT", "NIT");
		catalogo("SOI_TP_APORTANTE", 1, "CODIGO, NOMBRE, NOMBRE_MOSTRAR", "01", "EMPLEADOR", "EMPLEADOR");
		catalogo("SOI_TP_EMPRESA", id, "CODIGO, NOMBRE, NOMBRE_MOSTRAR", "P", "PRIVADA", "PRIVADA");
		catalogo("SOI_CLASE_APORTANTE", 1, "CODIGO, NOMBRE, NOMBRE_MOSTRAR", "A", "CLASE A", "CLASE A");
		catalogo("SOI_FORMA_PRESENTACION", 1, "CODIGO, NOMBRE, NOMBRE_MOSTRAR", "U", "UNICO", "UNICO");
		// The literal 920500 is the identification type seeded above. The company type and
		// municipality use the id passed in.
		ejecutar("INSERT INTO SOI_APORTANTE (ID_SOI_APORTANTE, NOMBRE, ID_SOI_TP_IDENTIFICACION, NUMERO_IDENTIFICACION, DIGITO_VERIFICACION,"
				+ " ID_SOI_TP_APORTANTE, ID_SOI_TP_EMPRESA, ID_SOI_MUNICIPIO, ID_SOI_CLASE_APORTANTE, ID_SOI_FORMA_PRESENTACION, VIGENTE, COD_TP_PERSONA)"
				+ " VALUES (?, 'EMPRESA PRUEBA ARC', 920500, '900123456', 1, 1, ?, ?, 1, 1, 1, 'J')", id, id, id);
	}

	/** Aportante, parametros y administradoras de parafiscales que la validacion del archivo consulta. */
	static void prepararAportante(long id) throws Exception {
		sembrarAportante(id);
		// Parafiscales de la planilla E: una administradora vigente por subsistema (SENA, ICBF, ESAP, MEN), con los
		// ids fijos que CfgAdministradorasCoherence.consultarAdministradorasParafiscales lee de la cache.
		TipoSubSistemasType[] subsistemas = { TipoSubSistemasType.SUBSISTEMA_SENA, TipoSubSistemasType.SUBSISTEMA_ICBF,
				TipoSubSistemasType.SUBSISTEMA_ESAP, TipoSubSistemasType.SUBSISTEMA_MINEDU };
		// These ids pair with the subsystems by index, so both arrays must keep the same length
		// and order.
		long[] ids = { 148, 146, 216, 145 };
		for (int i = 0; i < subsistemas.length; i++) {
			int idSubsistema = subsistemas[i].getIdSubsistema();
			String nombre = subsistemas[i].getNombre();
			catalogo("SOI_SUBSISTEMA", idSubsistema, "CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE", nombre, nombre, nombre, 1);
			catalogo("SOI_ADMINISTRADORA", ids[i], "ID_SOI_SUBSISTEMA, COD_ADMINISTRADORA, NOMBRE, NOMBRE_MOSTRAR, NUMERO_IDENTIFICACION,"
					+ " VIGENTE, APLICA_PNLLA_CORRECCIONES, FUSIONADA", idSubsistema, nombre, nombre, nombre, "89999903" + idSubsistema % 10, 1, 0, 0);
		}
		// Without this refresh the cache keeps the administradoras it loaded before these rows
		// existed.
		TodasAdministradorasCacheMngr.getInstance().refrescarCache();
		catalogo("SOI_DIA_PAGO_OPORTUNO", 920530L, "DIA_PAGO_OPORTUNO, DIGITO, ID_CLASE_APORTANTE, ID_SOI_FORMA_PRESENTACION, VIGENTE", 10, "56", 1,
				1, 1);
		// parametro only inserts when the parameter is missing, so these values apply only where
		// no earlier row exists.
		CorreccionPnllaPorArchivoDGTest.parametro(ParametrosType.CANT_ERROR_ARC, 920201L, 100);
		CorreccionPnllaPorArchivoDGTest.parametro(ParametrosType.SMMLV, 920501L, 1300000);
		CorreccionPnllaPorArchivoDGTest.parametro(ParametrosType.SMMLV_INDEPENDIENTE, 920502L, 1300000);
		CorreccionPnllaPorArchivoDGTest.parametro(ParametrosType.SMMLV_TC_04_MADRE_COMUNITARIA, 920503L, 1300000);
		CorreccionPnllaPorArchivoDGTest.parametro(ParametrosType.RN003_SALARIO_INT, 920504L, 13);
		// Parametros de liquidacion que la validacion carga (periodos yyyymm y tarifas en porcentaje).
		Object[][] parametros = { { ParametrosType.PERIODO_APLICACION_REFORMA_TRIBUTARIA, 201305 },
				{ ParametrosType.PERIODO_APLICACION_REFORMA_TRIBUTARIA_SENA_ICBF, 201305 }, { ParametrosType.PERIODO_JULIO_2016, 201607 },
				{ ParametrosType.TFA_CCF_TC_03, 2 }, { ParametrosType.TFA_CCF_TC_16, 2 }, { ParametrosType.TFA_CCF_GENERAL, 4 },
				{ ParametrosType.TFA_SENA_CON_ESAP, 2 }, { ParametrosType.TFA_SENA_SIN_ESAP, 2 }, { ParametrosType.TFA_ICBF, 3 },
				{ ParametrosType.PORC_APORTE_FOSYGA, 12 }, { ParametrosType.TASA_FONDO_ARP, 1 }, { ParametrosType.COM_PLANILLA_MN, 0 },
				{ ParametrosType.IVA_COM_PLANILLA_MN, 0 } };
		for (int i = 0; i < parametros.length; i++) {
			// Value ids run from 920520 to 920532 for the 13 entries and must not collide with the
			// other value ids seeded here.
			CorreccionPnllaPorArchivoDGTest.parametro((ParametrosType) parametros[i][0], 920520L + i, ((Integer) parametros[i][1]).longValue());
		}
	}
}
