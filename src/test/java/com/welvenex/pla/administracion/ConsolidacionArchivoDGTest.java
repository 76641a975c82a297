/*
 * Covers the unified-payment workflow from the administration delegate. A consolidated planilla
 * (SOI_PLANILLA_UNIFICADA) groups planillas in the associated-consolidated state. Deleting it
 * retires it and returns its planillas to their previous state. A separate file-driven process
 * (SOI_PROCESO_UNIFICACIO) takes a list of planilla numbers, validates them and links them through
 * SOI_PROC_PNLLA_UNIFICA. inicioProcesoConsolidaPlanillaPorArchivoActivos returns an id before
 * validation finishes, so the file tests poll the process state with esperarFin before asserting
 * its final state, counts or error-file path. The local helpers build rows and DTOs on top of the
 * shared aportante and planilla seeding, all tied to APORTANTE unless a test passes another id.
 */
package com.welvenex.pla.administracion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.pla.biz.delegate.AdministracionPlanillasDG;
import com.welvenex.pla.biz.mngr.AdministracionPlanillasMngr;
import com.welvenex.pla.biz.model.ProcPnllaUnificaVO;
import com.welvenex.pla.biz.model.ProcesoUnificacioVO;
import com.welvenex.pla.biz.transfer.PlanillaConsolidadaListadoDTO;
import com.welvenex.pla.biz.transfer.ValidacionArchivoConsolidacionDTO;
import com.welvenex.pla.biz.type.EstadoProcesoConsolidacionArchivoType;
import com.welvenex.pla.biz.type.PeriodoType;
import com.raltetix.common.jee.model.PagedTableDTO;

import java.io.FileInputStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.BeforeClass;
import org.junit.Test;

/** Consolidacion de planillas por archivo (pago unificado). */
public class ConsolidacionArchivoDGTest extends PruebaAdministracion {

	/**
	 * The contributor that owns the planillas, and the one whose id every DTO built by archivo
	 * carries.
	 */
	private static final long APORTANTE = 97570L;

	@BeforeClass
	public static void sembrar() throws Exception {
		// Seeded once for all tests. The helpers unificada, asociada and planillaDelArchivo assume
		// this contributor exists.
		aportante(APORTANTE);
	}

	/**
	 * Inserts an in-force consolidated row whose number is its own id as text, with a fixed total
	 * of 2000. The estado argument lets tests create rows that deletion must accept or refuse.
	 */
	private static void unificada(long id, int estado) throws Exception {
		ejecutar("INSERT INTO SOI_PLANILLA_UNIFICADA (ID_SOI_PLANILLA_UNIFICADA, ID_ESTADO, VIGENTE, NUMERO_PLANILLA, VALOR_TOTAL, USUARIO_CREACION)"
				+ " VALUES (?, ?, 1, ?, 2000, 'usuario975')", id, estado, String.valueOf(id));
	}

	private static void asociada(long id, long idUnificada, int modalidad) throws Exception {
		// The planilla number is the id followed by "001", e.g. 97572 gives "97572001".
		planilla(id, APORTANTE, EstadoPlanillaType.ASOCIADA_CONSOLIDADA.getIdEstadoPlanilla(), modalidad, id + "001");
		// Sets the state to restore on deletion (2) and links the planilla to its consolidated
		// row. Without these, eliminarPlanillaConsolidada would have nothing to release or
		// restore.
		ejecutar("UPDATE SOI_PLANILLA SET ID_ESTADO_ANTERIOR = 2, ID_SOI_PLANILLA_UNIFICADA = ? WHERE ID_SOI_PLANILLA = ?", idUnificada, id);
	}

	@Test
	public void eliminarLaConsolidadaLiberaSusPlanillas() throws Exception {
		unificada(97571L, 1);
		// Modality 0 and modality 1 are both attached, so the release below can be checked on
		// each.
		asociada(97572L, 97571L, 0);
		asociada(97573L, 97571L, 1);
		AdministracionPlanillasDG dg = new AdministracionPlanillasDG();
		// The modality-1 planilla makes this return 1.
		assertEquals(Integer.valueOf(1), dg.contienePlanillasAsistidas(97571L));

		dg.eliminarPlanillaConsolidada(Collections.singletonList(97571L), 1, "usuario975", "127.0.0.1");

		assertEquals(0, contar("SELECT VIGENTE FROM SOI_PLANILLA_UNIFICADA WHERE ID_SOI_PLANILLA_UNIFICADA = 97571"));
		// Both planillas must be back in ID_ESTADO 2, the ID_ESTADO_ANTERIOR set by asociada, and
		// unlinked from the consolidated row.
		assertEquals(2, contar("SELECT COUNT(*) FROM SOI_PLANILLA WHERE ID_SOI_PLANILLA IN (97572, 97573) AND ID_ESTADO = 2"
				+ " AND ID_SOI_PLANILLA_UNIFICADA IS NULL"));
		// Solo la asistida queda con un pago pendiente por otros canales.
		assertEquals(0, contar("SELECT COUNT(*) FROM SOI_PLANILLA_PAGO WHERE ID_SOI_PLANILLA = 97572"));
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_PLANILLA_PAGO WHERE ID_SOI_PLANILLA = 97573 AND ESTADO = 0"));
		// One audit event is expected per released planilla, whatever its modality.
		assertEquals(2, contar("SELECT COUNT(*) FROM AUD_PLANILLA_EVENTO WHERE ID_SOI_PLANILLA IN (97572, 97573)"));
	}

	/** La consolidada eliminada solo cambia VIGENTE: sus columnas numericas vacias siguen vacias (no 0). */
	@Test
	public void eliminarLaConsolidadaConservaSusCamposVacios() throws Exception {
		// Only ID_ESTADO, VIGENTE, NUMERO_PLANILLA, VALOR_TOTAL and USUARIO_CREACION are filled,
		// so FORMA_ELABORACION and ID_SOI_OPERADOR_PILA start as SQL NULL.
		unificada(97592L, 1);
		new AdministracionPlanillasDG().eliminarPlanillaConsolidada(Collections.singletonList(97592L), 1, "usuario975", "127.0.0.1");
		assertEquals(1, contar("SELECT COUNT(*) FROM SOI_PLANILLA_UNIFICADA WHERE ID_SOI_PLANILLA_UNIFICADA = 97592 AND VIGENTE = 0"
				+ " AND FORMA_ELABORACION IS NULL AND ID_SOI_OPERADOR_PILA IS NULL"));
	}

	@Test
	public void soloSeEliminanConsolidadasVigentesEnEstadoConsolidada() throws Exception {
		unificada(97574L, 4);
		AdministracionPlanillasDG dg = new AdministracionPlanillasDG();
		// A consolidated row in state 4 is paired with code 9177. An id with no row, 97599, is
		// paired with 9057.
		codigo(9177, () -> dg.eliminarPlanillaConsolidada(Collections.singletonList(97574L), 1, "usuario975", "127.0.0.1"));
		codigo(9057, () -> dg.eliminarPlanillaConsolidada(Collections.singletonList(97599L), 1, "usuario975", "127.0.0.1"));
		// The same state-4 row is expected to give 7030, not 9177, when the user is null. This
		// means the user check must run before the state check.
		codigo(7030, () -> dg.eliminarPlanillaConsolidada(Collections.singletonList(97574L), 1, null, "127.0.0.1"));
	}

	@Test
	public void consultaRetiraYActualizaLasPlanillasDelProceso() throws Exception {
		ejecutar("INSERT INTO SOI_PROCESO_UNIFICACIO (ID_SOI_PROCESO_UNIFICACIO, ESTADO_PROCESO) VALUES (97575, 1)");
		planilla(97576L, APORTANTE, 1, 0, "97576001");
		planilla(97577L, APORTANTE, 1, 0, "97577001");
		ejecutar("INSERT INTO SOI_PROC_PNLLA_UNIFICA (ID_SOI_PROC_PNLLA_UNIFICA, ID_SOI_PLANILLA, ID_SOI_PROCESO_UNIFICACIO, VIGENTE) VALUES (97576, 97576, 97575, 1)");
		ejecutar("INSERT INTO SOI_PROC_PNLLA_UNIFICA (ID_SOI_PROC_PNLLA_UNIFICA, ID_SOI_PLANILLA, ID_SOI_PROCESO_UNIFICACIO, VIGENTE) VALUES (97577, 97577, 97575, 1)");
		AdministracionPlanillasDG dg = new AdministracionPlanillasDG();

		// The paged overload takes the process id, a flag, page 1, size 10 and a file name. Both
		// linked planillas fall on the one page.
		PagedTableDTO<PlanillaConsolidadaListadoDTO> pagina = dg.consultarPlanillasUnificacionArchivo(97575L, true, 1, 10, "pagos.txt");
		assertEquals(2L, pagina.getNumeroRegistros());
		assertEquals(2, pagina.size());

		ProcPnllaUnificaVO retiro = new ProcPnllaUnificaVO();
		retiro.setIdSoiProcesoUnificacio(97575L);
		retiro.setIdSoiPlanilla(97576L);
		retiro.setVigente(0);
		// The VO identifies the link by process and planilla, not by its own id. VIGENTE 0 is the
		// value written to retire it.
		dg.eliminarPlanillaProcesoConsolidacionPorArchivo(retiro);
		// The two-argument overload returns only planilla ids, and after the retirement only 97577
		// is still linked.
		assertEquals(Arrays.asList(97577L), dg.consultarPlanillasUnificacionArchivo(97575L, true));

		ProcesoUnificacioVO proceso = dg.consultarEstadoProcesoConsolidaPlanillaPorArchivoActivos(97575L);
		proceso.setEstadoProceso(EstadoProcesoConsolidacionArchivoType.CANCELADO.getIdEstadoProcesoConsolidacion());
		dg.actualizarEstadoProcesoConsolidacionPorArchivo(proceso);
		// Setting CANCELADO is expected to store ESTADO_PROCESO 3.
		assertEquals(3, contar("SELECT ESTADO_PROCESO FROM SOI_PROCESO_UNIFICACIO WHERE ID_SOI_PROCESO_UNIFICACIO = 97575"));
	}

	@Test
	public void elInformePrevioListaLasPlanillasConSuMensaje() throws Exception {
		PlanillaConsolidadaListadoDTO planilla = new PlanillaConsolidadaListadoDTO();
		planilla.setNumeroPlanilla("97578001");
		planilla.setValorPagado(new BigDecimal(1000));
		planilla.setCodTipoPnlla("E");
		// The health period is May 2026 and the non-health period April 2026. The sheet must show
		// the second one.
		planilla.setPeriodoSalud(new PeriodoType((byte) 5, 2026));
		planilla.setPeriodoNoSalud(new PeriodoType((byte) 4, 2026));
		planilla.setEstadoPlanillaAsociada(EstadoPlanillaType.GUARDADA);
		planilla.setIdSoiAportante(APORTANTE);
		PagedTableDTO<PlanillaConsolidadaListadoDTO> pagina = new PagedTableDTO<PlanillaConsolidadaListadoDTO>();
		pagina.add(planilla);

		// The output name is built from the input file name without its directory or extension:
		// "/tmp/pagos975.txt" becomes "InformePrevioPagoUnificado_pagos975.xls".
		String ruta = new AdministracionPlanillasDG().generarExcelInformePrevioPagoUnificado(pagina, "/tmp/pagos975.txt", APORTANTE);

		assertTrue(ruta.endsWith("InformePrevioPagoUnificado_pagos975.xls"));
		try (FileInputStream entrada = new FileInputStream(ruta)) {
			HSSFWorkbook libro = new HSSFWorkbook(entrada);
			// Row index 6 (zero-based) is the first data row. Column 1 holds the planilla number
			// and column 4 the period formatted as year-month.
			assertEquals("97578001", libro.getSheetAt(0).getRow(6).getCell(1).getStringCellValue());
			assertEquals("2026-04", libro.getSheetAt(0).getRow(6).getCell(4).getStringCellValue());
		}
	}

	@Test
	public void unArchivoConUnNumeroNoNumericoTerminaConErrorDeSistema() throws Exception {
		ProcesoUnificacioVO proceso = new ProcesoUnificacioVO();
		proceso.setEstadoProceso(EstadoProcesoConsolidacionArchivoType.INICIADO.getIdEstadoProcesoConsolidacion());
		proceso.setFechaInicioProceso(Calendar.getInstance());
		proceso.setUsuarioCreacion("usuario975");
		proceso.setIpCreacion("127.0.0.1");
		ValidacionArchivoConsolidacionDTO archivo = new ValidacionArchivoConsolidacionDTO();
		archivo.setProcesoUnificacioVO(proceso);
		archivo.setIdSoiAportante(APORTANTE);
		// "97579X" is not a number, so processing cannot convert it.
		archivo.setNumerosPlanillas(Arrays.asList("97579X"));
		archivo.setUsuarioCreacion("usuario975");
		archivo.setIpCreacion("127.0.0.1");
		AdministracionPlanillasDG dg = new AdministracionPlanillasDG();

		Long id = dg.inicioProcesoConsolidaPlanillaPorArchivoActivos(archivo).getIdSoiProcesoUnificacio();

		ProcesoUnificacioVO leido = esperarFin(dg, id);
		assertEquals(EstadoProcesoConsolidacionArchivoType.TERMINADO_CON_ERRORES_DE_SISTEMA.getIdEstadoProcesoConsolidacion(), leido.getEstadoProceso());
		// Besides the final state, the process must record the manager's public
		// ERROR_FATAL_VALIDACION code.
		assertEquals(AdministracionPlanillasMngr.ERROR_FATAL_VALIDACION, leido.getCodigoErrorValidacion());
	}

	@Test
	public void unArchivoSinPlanillasTerminaSinErrores() throws Exception {
		ProcesoUnificacioVO proceso = new ProcesoUnificacioVO();
		proceso.setEstadoProceso(EstadoProcesoConsolidacionArchivoType.INICIADO.getIdEstadoProcesoConsolidacion());
		ValidacionArchivoConsolidacionDTO archivo = new ValidacionArchivoConsolidacionDTO();
		archivo.setProcesoUnificacioVO(proceso);
		// No contributor, user or IP is set. With an empty list the process is still expected to
		// finish cleanly.
		archivo.setNumerosPlanillas(Collections.<String>emptyList());
		AdministracionPlanillasDG dg = new AdministracionPlanillasDG();

		Long id = dg.inicioProcesoConsolidaPlanillaPorArchivoActivos(archivo).getIdSoiProcesoUnificacio();

		ProcesoUnificacioVO leido = esperarFin(dg, id);
		assertEquals(EstadoProcesoConsolidacionArchivoType.TERMINADO_SIN_ERRORES.getIdEstadoProcesoConsolidacion(), leido.getEstadoProceso());
		// The count of planillas to associate is stored as 0, not left null.
		assertEquals(Long.valueOf(0), leido.getCantPlanillasAsociar());
	}

	/** Dos planillas guardadas del aportante: el archivo termina sin errores y el proceso queda con las dos. */
	@Test
	public void unArchivoDeDosPlanillasValidasTerminaSinErrores() throws Exception {
		planillaDelArchivo(97581L, APORTANTE);
		planillaDelArchivo(97582L, APORTANTE);
		AdministracionPlanillasDG dg = new AdministracionPlanillasDG();

		// The numbers follow the id+"001" pattern that planilla gives, so both resolve to rows of
		// APORTANTE.
		ProcesoUnificacioVO leido = esperarFin(dg, dg.inicioProcesoConsolidaPlanillaPorArchivoActivos(archivo("97581001", "97582001")).getIdSoiProcesoUnificacio());

		assertEquals(EstadoProcesoConsolidacionArchivoType.TERMINADO_SIN_ERRORES.getIdEstadoProcesoConsolidacion(), leido.getEstadoProceso());
		assertEquals(Long.valueOf(2), leido.getCantPlanillasAsociar());
		assertEquals(2, contar("SELECT COUNT(*) FROM SOI_PROC_PNLLA_UNIFICA WHERE ID_SOI_PROCESO_UNIFICACIO = ? AND ID_SOI_PLANILLA IN (97581, 97582)",
				leido.getIdSoiProcesoUnificacio()));
	}

	/** La segunda planilla es de otro aportante: el archivo termina con errores y sin planillas asociadas. */
	@Test
	public void unaPlanillaDeOtroAportanteDejaElArchivoConErrores() throws Exception {
		// A second contributor is seeded so that 97585 exists but belongs to someone other than
		// the DTO's APORTANTE.
		aportante(97583L);
		planillaDelArchivo(97584L, APORTANTE);
		planillaDelArchivo(97585L, 97583L);
		AdministracionPlanillasDG dg = new AdministracionPlanillasDG();

		ProcesoUnificacioVO leido = esperarFin(dg, dg.inicioProcesoConsolidaPlanillaPorArchivoActivos(archivo("97584001", "97585001")).getIdSoiProcesoUnificacio());

		assertEquals(EstadoProcesoConsolidacionArchivoType.TERMINADO_CON_ERRORES.getIdEstadoProcesoConsolidacion(), leido.getEstadoProceso());
		// One bad planilla blocks the whole file. Even the valid 97584 is not linked to the
		// process.
		assertEquals(0, contar("SELECT COUNT(*) FROM SOI_PROC_PNLLA_UNIFICA WHERE ID_SOI_PROCESO_UNIFICACIO = ?", leido.getIdSoiProcesoUnificacio()));
		// The error workbook is named after the process id.
		assertTrue(leido.getUrlArchivoErrores().endsWith("ArchivoErroresPagoUnificado_" + leido.getIdSoiProcesoUnificacio() + ".xls"));
	}

	/** Planilla electronica guardada, con los datos del aportante que lee la consulta por numero. */
	private static void planillaDelArchivo(long id, long idAportante) throws Exception {
		// Modality 0, with the number formed as id+"001".
		planilla(id, idAportante, EstadoPlanillaType.GUARDADA.getIdEstadoPlanilla(), 0, id + "001");
		// MERGE ... KEY is the H2 upsert. It lets this helper run several times, within or across
		// tests, without duplicate-key failures on the shared lookup rows.
		ejecutar("MERGE INTO SOI_TP_IDENTIFICACION (ID_SOI_TP_IDENTIFICACION, CODIGO, NOMBRE, VIGENTE) KEY (ID_SOI_TP_IDENTIFICACION) VALUES (1, 'NI', 'NIT', 1)");
		ejecutar("MERGE INTO SOI_MUNICIPIO (ID_SOI_MUNICIPIO, ID_SOI_DEPARTAMENTO, CODIGO, NOMBRE) KEY (ID_SOI_MUNICIPIO) VALUES (97580, 97580, 'M97580', 'MPIO 97580')");
		ejecutar("MERGE INTO SOI_DEPARTAMENTO (ID_SOI_DEPARTAMENTO, CODIGO, NOMBRE) KEY (ID_SOI_DEPARTAMENTO) VALUES (97580, 'D97580', 'DEPTO 97580')");
		// The user-link row reuses the contributor id as its own key, so there is at most one such
		// row per contributor.
		ejecutar("MERGE INTO SOI_APORTANTE_USUARIO (ID_SOI_APORTANTE_USUARIO, ID_SOI_APORTANTE, VIGENTE) KEY (ID_SOI_APORTANTE_USUARIO) VALUES (?, ?, 1)",
				idAportante, idAportante);
		// Fills the planilla's contributor snapshot with fixed lookup ids and the municipality and
		// department merged above. Every planilla built here shares them.
		ejecutar("UPDATE SOI_PLANILLA_APTE SET ID_SOI_FORMA_PRESENTACION_VAL = 97504, ID_SOI_TP_APORTANTE = 97503, ID_SOI_CLASE_APORTANTE = 97502,"
				+ " ID_SOI_MUNICIPIO = 97580, ID_SOI_DEPARTAMENTO = 97580 WHERE ID_SOI_PLANILLA = ?", id);
	}

	/**
	 * Always uses APORTANTE as the contributor, whatever planillas the numbers refer to. The last
	 * test depends on this to produce a mismatch.
	 */
	private static ValidacionArchivoConsolidacionDTO archivo(String... numeros) {
		ProcesoUnificacioVO proceso = new ProcesoUnificacioVO();
		proceso.setEstadoProceso(EstadoProcesoConsolidacionArchivoType.INICIADO.getIdEstadoProcesoConsolidacion());
		ValidacionArchivoConsolidacionDTO archivo = new ValidacionArchivoConsolidacionDTO();
		archivo.setProcesoUnificacioVO(proceso);
		archivo.setIdSoiAportante(APORTANTE);
		archivo.setNombreAportante("Aportante 97570");
		archivo.setNumIdentificacionAportante("97570");
		archivo.setNumerosPlanillas(Arrays.asList(numeros));
		return archivo;
	}

	/** Espera (hasta 15 s) a que el consumidor de la cola deje el proceso fuera del estado iniciado. */
	private static ProcesoUnificacioVO esperarFin(AdministracionPlanillasDG dg, Long id) throws Exception {
		// Deadline of 15000 ms with a 200 ms pause, which allows about 75 re-reads before giving
		// up.
		long fin = System.currentTimeMillis() + 15000;
		ProcesoUnificacioVO leido = dg.consultarEstadoProcesoConsolidaPlanillaPorArchivoActivos(id);
		// Stops as soon as the state is anything other than 0. On timeout the last read is still
		// returned, so the caller's state assertion fails instead of the loop throwing.
		while (leido.getEstadoProceso().intValue() == 0 && System.currentTimeMillis() < fin) {
			Thread.sleep(200);
			leido = dg.consultarEstadoProcesoConsolidaPlanillaPorArchivoActivos(id);
		}
		return leido;
	}
}
