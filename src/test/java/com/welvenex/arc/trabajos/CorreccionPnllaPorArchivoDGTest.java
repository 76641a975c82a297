/*
 * Drives the file-based correction of an E payroll through the CorreccionPnllaPorArchivoDG
 * delegate, seeding the corrector's temporary tables directly with SQL before each call. Each test
 * creates a TMP_CORRECTOR row in a chosen state, then checks what the delegate leaves in the
 * database or on disk. Phase 1 reads the file and stores its type 2 records. Phase 2 either
 * rejects the automatic correction or accepts it, which applies it and revalidates through the
 * queue. The shared builders registroT01, registroT02 and parametro are also used by the other ARC
 * tests.
 */
package com.welvenex.arc.trabajos;

import static com.welvenex.arc.SiembraArchivo.ajustar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welvenex.arc.PruebaArc;
import com.welvenex.arc.SiembraArchivo;
import com.welvenex.arc.biz.delegate.CorreccionPnllaPorArchivoDG;
import com.welvenex.arc.biz.model.CorrRegistroTp2VO;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO;
import com.welvenex.arc.biz.r1747.model.bean.DatosEscrituraArchEntrada;
import com.welvenex.arc.biz.transfer.ResultadoCorreccionEstructuraArchDTO;
import com.welvenex.arc.biz.r1747.type.EstadoProcesoCorrectorType;

import com.welvenex.cfg.biz.cache.ParametrosCacheMngr;
import com.welvenex.cfg.biz.delegate.RefrescoCachesDG;
import com.welvenex.cfg.biz.model.CacheRefrescableVO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.TipoPlanillaType;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Fase 1 de la correccion por archivo (estructura). Fase 2, aceptar (revalidacion por la cola) o rechazar
 * la correccion automatica del apellido que BDUA tiene distinto.
 * Escritura del archivo plano corregido.
 * Al revalidar con la correccion automatica aceptada, cada registro se corrige en su propia posicion aunque otro no se lea.
 */
public class CorreccionPnllaPorArchivoDGTest extends PruebaArc {

	/** Registro tipo 1 (359 posiciones) de una planilla E del aportante NI 900123456. */
	static String registroT01(String nroEmpleados) {
		// With a five-character count, the pieces add up to exactly 359 characters. The count
		// takes positions 339 to 343, so a longer or shorter string shifts the three fields after
		// it.
		return ajustar("01" + "1" + "0001" + ajustar("EMPRESA PRUEBA ARC", 200) + "NI" + ajustar("900123456", 16) + "1" + "E"
				+ ajustar("", 10) + ajustar("", 10) + "U" + ajustar("01", 10) + ajustar("PRINCIPAL", 40) + "14-23 " + "2024-01"
				+ "2024-02" + ajustar("", 10) + ajustar("", 10) + nroEmpleados + "000001300000" + "01" + "88", 359);
	}

	/** Registro tipo 2 (686 posiciones) de un cotizante CC 1000000001. */
	static String registroT02(String secuencia) {
		// The fixed fields end at position 136, and ajustar fills the rest up to 686. Other tests
		// overwrite positions past 136 without touching the identification or the names.
		return ajustar("02" + secuencia + "CC" + ajustar("1000000001", 16) + "01" + "00" + " " + " " + "11" + "001"
				+ ajustar("PEREZ", 20) + ajustar("GOMEZ", 30) + ajustar("JUAN", 20) + ajustar("", 30), 686);
	}

	/**
	 * Every test passes the same number as corrector id and validation id, so the two can be told
	 * apart only by table.
	 */
	private static void corrector(long id, long idValidacion, int estado) throws Exception {
		ejecutar("INSERT INTO TMP_CORRECTOR (ID_TMP_CORRECTOR, ID_TMP_VALIDACION_ARCHIVO, ESTADO_PROCESO) VALUES (?, ?, ?)", id,
				idValidacion, estado);
	}

	/** Parametro numerico vigente (se siembra si no esta) y refresco de la cache de parametros. */
	static void parametro(ParametrosType tipo, long idValor, long valor) throws Exception {
		// The ParametrosType constant fixes the SOI_PARAMETRO id. The id passed in is used only
		// for the value row.
		int idParametro = tipo.getIdSoiParametro();
		// When the parameter already exists, nothing is written and the cache is not refreshed. In
		// that case valor is ignored and the stored value stays as it is.
		if (consultar("SELECT 1 FROM SOI_PARAMETRO WHERE ID_SOI_PARAMETRO = ?", idParametro) == null) {
			// Both the parameter and its value are valid from 2000-01-01 to 2099-12-31, so any
			// period a test uses falls inside that range.
			ejecutar("INSERT INTO SOI_PARAMETRO (ID_SOI_PARAMETRO, NOMBRE, TP_DATO, VIGENTE, APLICA_MULTIPLE, CLASE_PARAMETRO,"
					+ " FECHA_INICIO_VIGENCIA, FECHA_FIN_VIGENCIA) VALUES (?, ?, 'N', 1, 0, 1, ?, ?)", idParametro, tipo.name(),
					Date.valueOf("2000-01-01"), Date.valueOf("2099-12-31"));
			ejecutar("INSERT INTO SOI_VALOR_PARAMETRO (ID_SOI_VALOR_PARAMETRO, ID_SOI_PARAMETRO, VALOR_NUMERICO, VIGENTE,"
					+ " FECHA_INICIO_VIGENCIA, FECHA_FIN_VIGENCIA) VALUES (?, ?, ?, 1, ?, ?)", idValor, idParametro, BigDecimal.valueOf(valor),
					Date.valueOf("2000-01-01"), Date.valueOf("2099-12-31"));
			// The cache is refreshed right after the insert so the validation reads the new
			// parameter without a restart.
			CacheRefrescableVO cache = new CacheRefrescableVO();
			cache.setNombreCache(ParametrosCacheMngr.class.getSimpleName());
			cache.setClaseJavaRefresco(ParametrosCacheMngr.class.getName());
			new RefrescoCachesDG().refrescarCache(cache);
		}
	}

	/** Los registros tipo 2 del archivo en las temporales del corrector; el error del apellido del segundo es corregible. */
	private static void registrosTp2(long idCorrector, String corregido) throws Exception {
		for (int i = 1; i <= 2; i++) {
			ejecutar("INSERT INTO TMP_CORR_REGISTRO_TP2 (ID_TMP_CORR_REGISTRO_TP2, ID_TMP_CORRECTOR, NUMERO_LINEA, COD_TP_COTIZANTE, REGISTRO_TP2,"
					+ " REGISTRO_CORREGIDO) VALUES (?, ?, ?, '01', ?, ?)", idCorrector + i, idCorrector, i + 1, SiembraArchivo.registroT02(i),
					i == 2 ? corregido : null);
		}
		// The error row reuses idCorrector as its own id and points at the second record. For
		// example, corrector 920300 yields records 920301 and 920302, with error 920300 on 920302.
		ejecutar("INSERT INTO TMP_CORR_ERROR_FASE2 (ID_TMP_CORR_ERROR_FASE2, ID_TMP_CORR_REGISTRO_TP2, CAMPO, CORREGIBLE) VALUES (?, ?, '11', 1)",
				idCorrector, idCorrector + 2);
	}

	@Test
	public void fase1LeeElArchivoYRegistraElResultado() throws Exception {
		SiembraArchivo.sembrar();
		corrector(920200L, 920200L, EstadoProcesoCorrectorType.INICIADO.getIdEstadoProcesoCorreccion());
		ArchivoEnProcesoDTO archivoEnProceso = new ArchivoEnProcesoDTO();
		archivoEnProceso.setIdTmpCorrector(920200L);
		archivoEnProceso.setNombreArchivo(SiembraArchivo.archivo(SiembraArchivo.contenido()));
		CorreccionPnllaPorArchivoDG dg = new CorreccionPnllaPorArchivoDG();

		// The three calls go in this order. The result from the structure correction feeds both
		// the state update and the copy of the records into the temporaries.
		ResultadoCorreccionEstructuraArchDTO resultado = dg.corregirErroresEstructuraPlanillaPorArchivo(archivoEnProceso);
		dg.registrarResultadosFase1EnBd(resultado);
		dg.insertarActualizarRegistrosArchivoEnTemporales(resultado);

		assertEquals(2, resultado.getRegistrosTp2().size());
		assertEquals(EstadoProcesoCorrectorType.FASE_1_SIN_ERRRORES.getIdEstadoProcesoCorreccion(), dg.consultarEstadoProcesoCorreccionPlanilla(920200L));
		assertEquals(2, contar("SELECT COUNT(*) FROM TMP_CORR_REGISTRO_TP2 WHERE ID_TMP_CORRECTOR = ?", 920200L));
	}

	@Test
	public void fase2RechazarCorreccionesDejaErroresNoCorregibles() throws Exception {
		// This test does not seed an aportante or a file. The delegate works only from the
		// corrector rows inserted here.
		corrector(920300L, 920300L, EstadoProcesoCorrectorType.FASE_2_ERRRORES_CORREGIBLES.getIdEstadoProcesoCorreccion());
		registrosTp2(920300L, null);
		CorreccionPnllaPorArchivoDG dg = new CorreccionPnllaPorArchivoDG();

		// Exactly one error exists before rejecting, namely the one registrosTp2 inserted as
		// correctable.
		assertEquals(Long.valueOf(1), dg.consultarCantidadErroresFase2(920300L));
		dg.rechazarCorreccionAutomaticasFase2(920300L);

		assertEquals(EstadoProcesoCorrectorType.FASE_2_ERRRORES_NO_CORREGIBLES.getIdEstadoProcesoCorreccion(),
				dg.consultarEstadoProcesoCorreccionPlanilla(920300L));
		// Rejecting keeps the error row but turns its CORREGIBLE flag to 0, which is why the
		// corrector ends in the not-correctable state.
		assertEquals(0, contar("SELECT CORREGIBLE FROM TMP_CORR_ERROR_FASE2 WHERE ID_TMP_CORR_ERROR_FASE2 = 920300"));
	}

	@Test
	public void fase2AceptarCorreccionesLasAplicaYRevalidaPorLaCola() throws Exception {
		SiembraArchivo.sembrar();
		corrector(920500L, 920500L, EstadoProcesoCorrectorType.FASE_2_ERRRORES_CORREGIBLES.getIdEstadoProcesoCorreccion());
		// The corrected line is the seeded second record with the surname spelled GOMEZ. This is
		// what acceptance must copy into REGISTRO_TP2.
		String corregido = SiembraArchivo.registroT02(2).replace("GOMES", "GOMEZ");
		registrosTp2(920500L, corregido);
		// These fields set up the revalidation run of the corrector: the corrector id, the
		// aportante, both periods, the type E payroll, and a count of two on screen.
		ArchivoNotificacionDTO notificacion = new ArchivoNotificacionDTO();
		notificacion.setIdTmpCorrector(920500L);
		notificacion.setPlanillaCorrector(true);
		notificacion.setNombreArchivo(SiembraArchivo.archivo(SiembraArchivo.contenido()));
		notificacion.setIdAportante(SiembraArchivo.APORTANTE);
		notificacion.setCodTpDocAportante("NI");
		notificacion.setNroDocAportante("900920500");
		notificacion.setNumeroTotalDeEmpleadosPorPantalla(2);
		notificacion.setPeriodoNoSalud(new PeriodoType(SiembraArchivo.PERIODO_OTROS));
		notificacion.setPeriodoSalud(new PeriodoType(SiembraArchivo.PERIODO_SALUD));
		notificacion.setCodTipoPlanilla(TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getCodTpPlanilla());
		notificacion.setIdSoiTpPlanilla(TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getIdTpPlanilla());

		new CorreccionPnllaPorArchivoDG().aceptarCorreccionesAutomaticas(notificacion);

		// Record 920502 is the second one (920500+2). Accepting replaces its original text with
		// the corrected line.
		assertEquals(corregido, consultar("SELECT REGISTRO_TP2 FROM TMP_CORR_REGISTRO_TP2 WHERE ID_TMP_CORR_REGISTRO_TP2 = 920502"));
		// The accepted error is deleted rather than flagged.
		assertNull(consultar("SELECT 1 FROM TMP_CORR_ERROR_FASE2 WHERE ID_TMP_CORR_ERROR_FASE2 = 920500"));
		// El MDB del corrector revalida el archivo corregido: los dos cotizantes quedan sin errores.
		int sinErrores = EstadoProcesoCorrectorType.FASE_2_SIN_ERRRORES.getIdEstadoProcesoCorreccion();
		// Both sides are compared as text, so the check does not depend on the numeric type
		// esperar returns.
		assertEquals(String.valueOf(sinErrores), String.valueOf(esperar(sinErrores,
				"SELECT ESTADO_PROCESO FROM TMP_CORRECTOR WHERE ID_TMP_CORRECTOR = 920500")));
	}

	@Test
	public void revalidacionCorrigeCadaRegistroEnSuPropiaPosicionAunqueOtroNoSeLea() throws Exception {
		SiembraArchivo.sembrar();
		corrector(920260L, 920260L, EstadoProcesoCorrectorType.FASE_2_ERRRORES_CORREGIBLES.getIdEstadoProcesoCorreccion());
		// Registros 1 y 3 con un punto en el documento (corregible); el 2, cortado, no se puede leer.
		String[] registros = { SiembraArchivo.registroT02(1).replace("1000000001      ", "1000.000001     "),
				SiembraArchivo.registroT02(2).substring(0, 100),
				SiembraArchivo.registroT02(2).replace("1000000002      ", "1000.000002     ") };
		for (int i = 0; i < registros.length; i++) {
			ejecutar("INSERT INTO TMP_CORR_REGISTRO_TP2 (ID_TMP_CORR_REGISTRO_TP2, ID_TMP_CORRECTOR, NUMERO_LINEA, COD_TP_COTIZANTE, REGISTRO_TP2)"
					+ " VALUES (?, ?, ?, '01', ?)", 920261L + i, 920260L, i + 2, registros[i]);
		}
		ArchivoEnProcesoDTO archivoEnProceso = new ArchivoEnProcesoDTO();
		archivoEnProceso.setIdTmpCorrector(920260L);
		archivoEnProceso.setAceptoAutocorreccion(true);

		ResultadoCorreccionEstructuraArchDTO resultado = new CorreccionPnllaPorArchivoDG().corregirErroresEstructuraPlanillaPorArchivo(archivoEnProceso);

		// Solo los registros 1 y 3 se modifican, cada uno con su propia linea corregida.
		List<CorrRegistroTp2VO> modificados = new ArrayList<CorrRegistroTp2VO>(resultado.getRegistrosTp2());
		// The cut record at 920262 is left out, and the records before and after it each keep
		// their own corrected line.
		assertEquals(2, modificados.size());
		assertEquals(Long.valueOf(920261L), modificados.get(0).getIdTmpCorrRegistroTp2());
		assertEquals(SiembraArchivo.registroT02(1), modificados.get(0).getRegistroCorregido());
		assertEquals(Long.valueOf(920263L), modificados.get(1).getIdTmpCorrRegistroTp2());
		assertEquals(SiembraArchivo.registroT02(2), modificados.get(1).getRegistroCorregido());
		assertEquals(2, resultado.getErroresCorregibles().size());
	}

	@Test
	public void escribeElArchivoCorregidoConLaCantidadDeCotizantes() throws Exception {
		// The path of an empty file is stored as ARCHIVO_PLANO, and crearArchivoPlanoCorregido
		// writes the corrected plain file to that path.
		String archivo = SiembraArchivo.archivo("");
		corrector(920400L, 920400L, EstadoProcesoCorrectorType.FASE_2_SIN_ERRRORES.getIdEstadoProcesoCorreccion());
		ejecutar("INSERT INTO TMP_VALIDACION_ARCHIVO (ID_TMP_VALIDACION_ARCHIVO, ID_PLANILLA) VALUES (920400, 920400)");
		ejecutar("INSERT INTO TMP_PLANILLA (ID_TMP_PLANILLA, ARCHIVO_PLANO) VALUES (920400, ?)", archivo);
		// The stored type 1 claims 9 employees. The written file must carry 00002, the count of
		// the type 2 records.
		ejecutar("INSERT INTO TMP_CORR_OTRO_REGISTRO (ID_TMP_CORR_OTRO_REGISTRO, ID_TMP_CORRECTOR, ESTADO, TIPO_REGISTRO, NUMERO_LINEA, REGISTRO)"
				+ " VALUES (920400, 920400, 1, 1, 1, ?)", SiembraArchivo.registroT01("00009"));
		registrosTp2(920400L, null);
		CorreccionPnllaPorArchivoDG dg = new CorreccionPnllaPorArchivoDG();

		DatosEscrituraArchEntrada datos = dg.consultarDatosCreacionArchivoPlano(920400L);
		dg.crearArchivoPlanoCorregido(datos);

		// The file is read as ISO-8859-1, the same charset the other tests write with.
		List<String> lineas = Files.readAllLines(Paths.get(archivo), StandardCharsets.ISO_8859_1);
		assertEquals(SiembraArchivo.registroT01("00002"), lineas.get(0));
		assertEquals(SiembraArchivo.registroT02(1), lineas.get(1));
		assertEquals(SiembraArchivo.registroT02(2), lineas.get(2));
		// Sin totales de riesgos (tipo 6) se escribe la linea tipo 6 por defecto con la ARL del registro tipo 1.
		assertTrue(lineas.get(3).startsWith("0600001" + SiembraArchivo.registroT01("00002").substring(298, 304)));
		assertTrue(lineas.get(lineas.size() - 1).startsWith("12"));
		// Besides the file, the corrected plain file is also stored in ARCHIVO_PLANO_BLOB.
		assertTrue(consultar("SELECT ARCHIVO_PLANO_BLOB FROM TMP_PLANILLA WHERE ID_TMP_PLANILLA = 920400") != null);
	}
}
