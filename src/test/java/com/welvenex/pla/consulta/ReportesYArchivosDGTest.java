/*
 * Checks the listing, report, file and cache operations of PlanillaConsultaDG on the shared
 * paid-planilla seed. These include filtered listings and values, the liquidation responsible
 * party, annual and daily totals, the general-query Excel file written from a template and its
 * queued email delivery, the rows exported for an edit, and cache reloading. File tests are
 * skipped when the template path from PlaPropertiesConfiguration is not a file. The email test
 * waits for a message, so it depends on the queue and mail setup of the test environment.
 */
package com.welvenex.pla.consulta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import com.raltetix.common.jee.model.PagedTableDTO;
import com.welvenex.cfg.biz.cache.ParametrosCacheMngr;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.PruebaPla;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.delegate.PlanillaConsultaDG;
import com.welvenex.pla.biz.mngr.CfgPorcSubsistemaTpCzteCoherence;
import com.welvenex.pla.biz.transfer.ConsultarPlanillaFilterDTO;
import com.welvenex.pla.biz.transfer.ConsultarPlanillaSoporteFilterDTO;
import com.welvenex.pla.biz.transfer.ItemReporteCuadreDiarioDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaListadoDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.ResponsableDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.welvenex.pla.biz.transfer.ResultadoReporteCuadreDiarioDTO;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.junit.BeforeClass;
import org.junit.Test;


/**
 * Listado de planillas del aportante filtrado y responsable de la liquidacion; totales del comprobante anual y cuadre
 * diario; archivo Excel de la consulta general de soporte (tambien por la cola y el correo) y cotizantes de la edicion
 * a exportar; recarga de los caches de la liquidacion.
 */
public class ReportesYArchivosDGTest extends PruebaPla {

	@BeforeClass
	public static void sembrar() throws Exception {
		SiembraConsulta.planillaPagada();
	}

	/**
	 * Filtering by contributor and planilla type leaves only the seeded planilla.
	 * getNumeroRegistros gives the total count, which is also 1.
	 */
	@Test
	public void listaLasPlanillasDelAportanteConFiltro() throws Exception {
		ConsultarPlanillaFilterDTO filtro = new ConsultarPlanillaFilterDTO();
		filtro.setIdSoiAportante(ConsultaPlanillaDGTest.APORTANTE);
		filtro.setIdTpPlanilla(Long.valueOf(ConsultaPlanillaDGTest.TP_PLANILLA));
		PagedTableDTO<PlanillaConsultadaListadoDTO> planillas = new PlanillaConsultaDG().consultarListadoPlanilla(filtro, 1, 10);
		assertEquals(1, planillas.size());
		assertEquals(Long.valueOf(ConsultaPlanillaDGTest.PLANILLA), planillas.get(0).getIdSoiPlanilla());
		assertEquals(1L, planillas.getNumeroRegistros());
	}

	@Test
	public void elListadoDeSoportesDePagoBuscaPorNumeroConElAportanteEnSesion() throws Exception {
		ConsultarPlanillaFilterDTO filtro = new ConsultarPlanillaFilterDTO();
		filtro.setIdSoiAportante(ConsultaPlanillaDGTest.APORTANTE);
		// In support-payment mode the lookup is by planilla number, with the contributor in the
		// filter restricting the search.
		filtro.setOrigenSoportesPago(true);
		filtro.setNumeroPlanilla(ConsultaPlanillaDGTest.NUMERO);
		PagedTableDTO<PlanillaConsultadaListadoDTO> planillas = new PlanillaConsultaDG().consultarListadoPlanilla(filtro, 1, 10);
		assertEquals(1, planillas.size());
		assertEquals(Long.valueOf(ConsultaPlanillaDGTest.PLANILLA), planillas.get(0).getIdSoiPlanilla());
	}

	@Test
	public void elValorPagadoDelListadoEsElTotalDeLaPlanillaPagada() throws Exception {
		ConsultarPlanillaFilterDTO filtro = new ConsultarPlanillaFilterDTO();
		filtro.setIdSoiAportante(ConsultaPlanillaDGTest.APORTANTE);
		filtro.setIdTpPlanilla(Long.valueOf(ConsultaPlanillaDGTest.TP_PLANILLA));
		PlanillaConsultadaListadoDTO planilla = new PlanillaConsultaDG().consultarListadoPlanilla(filtro, 1, 10).get(0);
		// The paid value includes arrears: 100000 without arrears plus the stored 1500 gives
		// 101500.
		assertEquals(0, new BigDecimal("101500").compareTo(planilla.getValorPagado()));
		assertEquals(0, new BigDecimal("100000").compareTo(planilla.getValorSinMoraPlanilla()));
	}

	@Test
	public void consultaElResponsableDeLaLiquidacionDelAportante() throws Exception {
		// Seeds a municipality, a responsible party and its link to the contributor. Link 93063 is
		// what both lookups return.
		ejecutar("INSERT INTO SOI_MUNICIPIO (ID_SOI_MUNICIPIO, ID_SOI_DEPARTAMENTO, CODIGO, NOMBRE) VALUES (93060, 93061, 'M93060', 'MPIO 93060')");
		ejecutar("INSERT INTO SOI_RESP_LIQUIDACION (ID_SOI_RESP_LIQUIDACION, ID_SOI_TP_IDENTIFICACION, NUMERO_IDENTIFICACION, NOMBRE)"
				+ " VALUES (93062, 1, '93062', 'Responsable 93062')");
		ejecutar("INSERT INTO SOI_RESP_LIQUI_APTE (ID_SOI_RESP_LIQUI_APTE, ID_SOI_RESP_LIQUIDACION, ID_SOI_APORTANTE, ID_SOI_MUNICIPIO, TELEFONO)"
				+ " VALUES (93063, 93062, ?, 93060, '3000000')", ConsultaPlanillaDGTest.APORTANTE);
		PlanillaConsultaDG dg = new PlanillaConsultaDG();
		ResponsableDTO responsable = dg.consultarResponsableLiquidacion(93063L);
		assertEquals("Responsable 93062", responsable.getNombre());
		assertEquals(Long.valueOf(ConsultaPlanillaDGTest.APORTANTE), responsable.getIdAportante());
		// The second lookup goes from contributor, identification type 1 and number 93062 back to
		// the link id 93063.
		assertEquals(Long.valueOf(93063L), dg.consultarResponsableLiquidacion(ConsultaPlanillaDGTest.APORTANTE, 1, "93062").getIdResponsableLiqAportante());
	}

	@Test
	public void totalizaElComprobanteAnualDelAportante() throws Exception {
		PlanillaConsultaDG dg = new PlanillaConsultaDG();
		PlanillaTotalesDTO totales = dg.consultarTotalesPlanillaComprobanteAnual(2026, ConsultaPlanillaDGTest.APORTANTE, null, null);
		assertTrue(totales.getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_SALUD).containsKey("EPS930"));
		// No planilla exists for 2025, so either the map or its health entry is null.
		PlanillaTotalesDTO otroAno = dg.consultarTotalesPlanillaComprobanteAnual(2025, ConsultaPlanillaDGTest.APORTANTE, null, null);
		assertTrue(otroAno.getTotalesSubsistema() == null || otroAno.getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_SALUD) == null);
	}

	@Test
	public void elCuadreDiarioTotalizaLasPlanillasPagadasPorDia() throws Exception {
		// The range is 9 to 11 June 2026 at local midnight. Only the 10th has a paid planilla, so
		// one daily item is expected, with one active electronic planilla and 101500 in total.
		Calendar desde = Calendar.getInstance();
		desde.setTime(java.sql.Date.valueOf("2026-06-09"));
		Calendar hasta = Calendar.getInstance();
		hasta.setTime(java.sql.Date.valueOf("2026-06-11"));

		ResultadoReporteCuadreDiarioDTO cuadre = new PlanillaConsultaDG().consultarValoresReporteCuadreDiario(desde, hasta);

		assertEquals(1, cuadre.getItemReporteCuadreDiarioDTO().size());
		ItemReporteCuadreDiarioDTO dia = cuadre.getItemReporteCuadreDiarioDTO().iterator().next();
		assertEquals(10, dia.getFecha().get(Calendar.DAY_OF_MONTH));
		assertEquals(0, BigDecimal.ONE.compareTo(dia.getCantidadActivosElectronica()));
		assertEquals(0, new BigDecimal("101500").compareTo(dia.getTotalValorPlanillas()));
	}

	@Test
	public void escribeElExcelDeLaConsultaGeneralDeSoporte() throws Exception {
		String plantilla = PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.plantilla.ArchivoConsultaGeneral");
		// assumeTrue skips the test instead of failing it when the template file is missing.
		// mkdirs ensures the output folder exists before writing.
		assumeTrue("plantilla no disponible: " + plantilla, new File(plantilla).isFile());
		new File(PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.consulta.general.archivo")).mkdirs();
		ConsultarPlanillaSoporteFilterDTO filtro = new ConsultarPlanillaSoporteFilterDTO();
		filtro.setNumeroPlanilla(ConsultaPlanillaDGTest.NUMERO);
		String ruta = new PlanillaConsultaDG().generarArchivoConsultaGeneral(filtro, "usuario93");
		HSSFWorkbook libro;
		// The workbook is loaded inside the try-with-resources so the stream is closed before the
		// sheet is searched.
		try (FileInputStream entrada = new FileInputStream(ruta)) {
			libro = new HSSFWorkbook(entrada);
		}
		assertTrue("el archivo no lista la planilla " + ConsultaPlanillaDGTest.NUMERO, contiene(libro.getSheetAt(0), ConsultaPlanillaDGTest.NUMERO));
	}

	/** Una consulta general posterior, con otro filtro, no sobrescribe el archivo de la anterior. */
	@Test
	public void cadaConsultaGeneralConservaSuPropioArchivo() throws Exception {
		String plantilla = PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.plantilla.ArchivoConsultaGeneral");
		assumeTrue("plantilla no disponible: " + plantilla, new File(plantilla).isFile());
		new File(PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.consulta.general.archivo")).mkdirs();
		ConsultarPlanillaSoporteFilterDTO filtro = new ConsultarPlanillaSoporteFilterDTO();
		filtro.setNumeroPlanilla(ConsultaPlanillaDGTest.NUMERO);
		// The first file's path is kept. A second query with another number and user is then run,
		// and the first file is reopened to confirm it still lists the original planilla.
		String ruta = new PlanillaConsultaDG().generarArchivoConsultaGeneral(filtro, "usuario93");
		ConsultarPlanillaSoporteFilterDTO otroFiltro = new ConsultarPlanillaSoporteFilterDTO();
		otroFiltro.setNumeroPlanilla("93009999");
		new PlanillaConsultaDG().generarArchivoConsultaGeneral(otroFiltro, "usuario94");

		try (FileInputStream entrada = new FileInputStream(ruta)) {
			assertTrue("el archivo ya no lista la planilla " + ConsultaPlanillaDGTest.NUMERO,
					contiene(new HSSFWorkbook(entrada).getSheetAt(0), ConsultaPlanillaDGTest.NUMERO));
		}
	}

	/** La consulta general pedida por la cola llega por correo con el archivo comprimido. */
	@Test
	public void laConsultaGeneralPedidaPorLaColaLlegaPorCorreo() throws Exception {
		int idParametro = ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO.getIdSoiParametro();
		// Creates the support email parameter only if absent, then reloads the parameter cache so
		// the new value becomes visible.
		if (consultar("SELECT 1 FROM SOI_PARAMETRO WHERE ID_SOI_PARAMETRO = ?", idParametro) == null) {
			ejecutar("INSERT INTO SOI_PARAMETRO (ID_SOI_PARAMETRO, NOMBRE, TP_DATO, VIGENTE, APLICA_MULTIPLE, CLASE_PARAMETRO, FECHA_INICIO_VIGENCIA)"
					+ " VALUES (?, 'CORREO_SOPORTE', 'C', 1, 0, 1, DATE '2000-01-01')", idParametro);
			ejecutar("INSERT INTO SOI_VALOR_PARAMETRO (ID_SOI_VALOR_PARAMETRO, ID_SOI_PARAMETRO, VALOR_CADENA, VIGENTE, FECHA_INICIO_VIGENCIA)"
					+ " VALUES (93070, ?, 'soporte@prueba.local', 1, DATE '2000-01-01')", idParametro);
			recargarCache(ParametrosCacheMngr.class);
		}
		ConsultarPlanillaSoporteFilterDTO filtro = new ConsultarPlanillaSoporteFilterDTO();
		filtro.setNumeroPlanilla(ConsultaPlanillaDGTest.NUMERO);
		filtro.setEmailUsuarioOrigen("consulta93@prueba.local");

		new PlanillaConsultaDG().notificarGeneracionArchivoConsultaGeneralPlanillasXLS(filtro, "93071", "usuario93");

		// Waits up to 15000 ms for the message to reach the requesting address. A null result
		// fails the test as a message that never arrived.
		MimeMessage correo = esperarCorreo("consulta93@prueba.local", 15000);
		assertNotNull("no llego la consulta general", correo);
		// Body part 1 is the attachment, and its name must end in .zip.
		assertTrue(((Multipart) correo.getContent()).getBodyPart(1).getFileName().endsWith(".zip"));
	}

	/** El cotizante editado reemplaza a su registro de la planilla y el nuevo se agrega al final. */
	@Test
	public void laExportacionDeLaEdicionLlevaLosCotizantesEditados() throws Exception {
		PlanillaCotizanteDTO editado = new PlanillaCotizanteDTO();
		// Contributor 93005 already belongs to the planilla, while the new contributor has no id.
		// The edit replaces the existing row in place and appends the new one.
		editado.setIdSoiCotizante(93005L);
		PlanillaCotizanteDTO nuevo = new PlanillaCotizanteDTO();
		ArrayList<PlanillaCotizanteDTO> edicion = new ArrayList<PlanillaCotizanteDTO>(Arrays.asList(editado, nuevo));

		List<PlanillaCotizanteDTO> cotizantes = new ArrayList<PlanillaCotizanteDTO>(
				new PlanillaConsultaDG().consultarCotizantesDeUnaPlanillaParaExportarAXLSEdicionArchivo(ConsultaPlanillaDGTest.PLANILLA, null, edicion));

		// The planilla holds three contributors, so replacing one and appending one gives 4, with
		// the edited one at index 1 and the new one at index 3.
		assertEquals(4, cotizantes.size());
		assertSame(editado, cotizantes.get(1));
		assertSame(nuevo, cotizantes.get(3));
	}

	@Test
	public void recargaLosCachesDeLaLiquidacion() throws Exception {
		CfgPorcSubsistemaTpCzteCoherence porcentajes = new CfgPorcSubsistemaTpCzteCoherence();
		// The percentage is absent before the insert. After the insert,
		// cargarCacheLiquidacionActivos reloads the caches so the same lookup returns 12.5.
		assertNull(porcentajes.consultarPorcentajeSubsistemaTpCzte(93040, 1, 30));
		ejecutar("INSERT INTO SOI_PORC_SUBS_TP_COT (ID_SOI_PORC_SUBS_TP_COT, ID_SOI_TP_COTIZANTE, ID_SOI_SUBSISTEMA, DIAS_COTIZADOS,"
				+ " PORCENTAJE, VIGENTE) VALUES (93050, 93040, 1, 30, 12.5, 1)");
		new PlanillaConsultaDG().cargarCacheLiquidacionActivos();
		assertEquals(0, new BigDecimal("12.5").compareTo(porcentajes.consultarPorcentajeSubsistemaTpCzte(93040, 1, 30).getPorcentaje()));
	}

	/**
	 * Scans every cell of the sheet but matches only text cells by substring, so a value stored as
	 * a numeric cell is never found.
	 */
	private static boolean contiene(HSSFSheet hoja, String texto) {
		for (Row fila : hoja) {
			for (Cell celda : fila) {
				if (celda.getCellType() == Cell.CELL_TYPE_STRING && celda.getStringCellValue().contains(texto)) {
					return true;
				}
			}
		}
		return false;
	}
}
