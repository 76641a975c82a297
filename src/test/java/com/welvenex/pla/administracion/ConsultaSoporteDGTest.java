/*
 * Exercises the support-facing planilla and contributor queries of the administration delegate. It
 * uses one contributor and one planilla seeded once with two contributors and one health total.
 * The tests only read, so they share that seed without ordering constraints. Some tests check
 * paged results (page size versus total register count) and computed amounts. Another fixes the
 * codes for missing filters, contributors or ids, and the last checks the test-service probe.
 */
package com.welvenex.pla.administracion;

import static org.junit.Assert.assertEquals;

import com.welvenex.pla.biz.delegate.AdministracionPlanillasDG;
import com.welvenex.pla.biz.transfer.AdministrarPlanillaGeneralDTO;
import com.welvenex.pla.biz.transfer.ConsultarPlanillaSoporteFilterDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaSoporteListadoDTO;
import com.raltetix.common.jee.model.PagedTableDTO;

import java.util.Collection;

import org.junit.BeforeClass;
import org.junit.Test;

/** Busqueda y vista de planillas y cotizantes por soporte, y prueba del servicio. */
public class ConsultaSoporteDGTest extends PruebaAdministracion {

	private static final long APORTANTE = 97510L;
	private static final long PLANILLA = 97511L;

	@BeforeClass
	public static void sembrar() throws Exception {
		aportante(APORTANTE);
		// The fourth argument, modality, is 0 here.
		planilla(PLANILLA, APORTANTE, 1, 0, "97511001");
		// Two contributors are inserted with surnames B and A, so the planilla has two rows to
		// list and page over.
		ejecutar("INSERT INTO SOI_PLANILLA_CZTE (ID_SOI_PLANILLA_CZTE, ID_SOI_PLANILLA, ID_SOI_TP_IDENTIFICACION, NUMERO_IDENTIFICACION,"
				+ " PRIMER_APELLIDO) VALUES (97512, ?, 1, '97512', 'B')", PLANILLA);
		ejecutar("INSERT INTO SOI_PLANILLA_CZTE (ID_SOI_PLANILLA_CZTE, ID_SOI_PLANILLA, ID_SOI_TP_IDENTIFICACION, NUMERO_IDENTIFICACION,"
				+ " PRIMER_APELLIDO) VALUES (97513, ?, 1, '97513', 'A')", PLANILLA);
		ejecutar("INSERT INTO SOI_ADMINISTRADORA (ID_SOI_ADMINISTRADORA, NOMBRE, COD_ADMINISTRADORA) VALUES (97514, 'EPS 97514', 'EPS975')");
		// A single health total of 900 for one administradora. It gives the planilla one health
		// liquidation entry.
		ejecutar("INSERT INTO SOI_PLANILLA_TOTAL_SAL (ID_SOI_PLANILLA_TOTAL_SAL, ID_SOI_PLANILLA, ID_SOI_ADMINISTRADORA, CODIGO_ADMINISTRADORA,"
				+ " VALOR_TOTAL_PAGO) VALUES (97515, ?, 97514, 'EPS975', 900)", PLANILLA);
	}

	@Test
	public void consultaLasPlanillasDelAportanteConSuValorSinMora() throws Exception {
		ConsultarPlanillaSoporteFilterDTO filtro = new ConsultarPlanillaSoporteFilterDTO();
		filtro.setIdAportante(APORTANTE);
		PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> pagina = new AdministracionPlanillasDG().consultarPlanillas(filtro, 1, 10);
		assertEquals(1, pagina.size());
		PlanillaConsultadaSoporteListadoDTO planilla = pagina.iterator().next();
		assertEquals("97511001", planilla.getNumeroPlanillaElectronica());
		// Guardada: valor pagado 0, luego 0 - (50 + 20 + 4)
		assertEquals(-74, planilla.getValorSinMora().intValue());
		assertEquals(1L, pagina.getNumeroRegistros());
	}

	@Test
	public void consultaLaPlanillaConSusTotales() throws Exception {
		AdministracionPlanillasDG dg = new AdministracionPlanillasDG();
		Collection<AdministrarPlanillaGeneralDTO> planillas = dg.consultarPlanilla(PLANILLA);
		assertEquals(1, planillas.size());
		AdministrarPlanillaGeneralDTO planilla = planillas.iterator().next();
		assertEquals("97511001", planilla.getNumeroPlanilla());
		// The per-planilla query reports 926 for the same planilla that the listing query reports
		// as -74, so the two compute the no-arrears value differently.
		assertEquals(926, planilla.getValorSinMora().intValue());
		assertEquals(1, planilla.getAdministrarPlanillaLiqGenSaludDTO().size());
		// The paged overload of the same query also yields the single planilla.
		assertEquals(1, dg.consultarPlanilla(PLANILLA, 1, 10).size());
	}

	@Test
	public void laPaginaDeLaPlanillaSinFilialLaCuentaYNombraSuModalidad() throws Exception {
		PagedTableDTO<AdministrarPlanillaGeneralDTO> pagina = new AdministracionPlanillasDG().consultarPlanilla(PLANILLA, 1, 10);
		assertEquals(1L, pagina.getNumeroRegistros());
		// Modality 0 is expected to be named "Electronica" on the page.
		assertEquals("Electronica", pagina.iterator().next().getNombreModalidad());
	}

	@Test
	public void consultaLosCotizantesDeLaPlanilla() throws Exception {
		AdministracionPlanillasDG dg = new AdministracionPlanillasDG();
		assertEquals(2, dg.consultarCotizante(PLANILLA).size());
		// Page size 1 returns one contributor, while the register count still reports both.
		PagedTableDTO<?> pagina = dg.consultarCotizante(PLANILLA, 1, 1);
		assertEquals(1, pagina.size());
		assertEquals(2L, pagina.getNumeroRegistros());
	}

	@Test
	public void consultaLasGuardadasDelAportante() throws Exception {
		assertEquals(PLANILLA, new AdministracionPlanillasDG().consultarGuardadas(APORTANTE).iterator().next().getIdSoiPlanilla().longValue());
	}

	@Test
	public void rechazaConsultasSinFiltroOSinAportante() throws Exception {
		AdministracionPlanillasDG dg = new AdministracionPlanillasDG();
		// A null filter gives 9065, and a filter without a contributor gives 9052.
		codigo(9065, () -> dg.consultarPlanillas(null, 1, 10));
		codigo(9052, () -> dg.consultarPlanillas(new ConsultarPlanillaSoporteFilterDTO(), 1, 10));
		ConsultarPlanillaSoporteFilterDTO filtro = new ConsultarPlanillaSoporteFilterDTO();
		filtro.setIdAportante(APORTANTE);
		// A negative page number with a valid filter gives 1002.
		codigo(1002, () -> dg.consultarPlanillas(filtro, -1, 10));
		codigo(9047, () -> dg.consultarCotizante(null));
		codigo(9010, () -> dg.consultarPlanilla(null));
	}

	@Test
	public void elServicioResponde() throws Exception {
		// A plain liveness probe, expected to answer 1.
		assertEquals(Integer.valueOf(1), new AdministracionPlanillasDG().consultaTestService());
	}
}
