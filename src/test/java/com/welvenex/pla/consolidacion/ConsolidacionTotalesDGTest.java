/*
 * Seeds five planillas of one aportante, each with a single health total for one EPS. The tests
 * check that LiquidacionPlanillaDG.consolidarPlanillas adds totals per subsystem and
 * administradora code, keeps different EPS apart, adds daily late interest for overdue periods,
 * and does not double the sums when the totals are recalculated without late interest. The last
 * test reads the same totals back from unified planilla 99510 through PlanillaConsultaDG. Periods
 * are relative to the current month, so the number of late days depends on the run day, and the
 * assertions compute the expected values from the returned day count.
 */
package com.welvenex.pla.consolidacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.PruebaPla;
import com.welvenex.pla.biz.cache.TasasMoraCacheMngr;
import com.welvenex.pla.biz.delegate.LiquidacionPlanillaDG;
import com.welvenex.pla.biz.delegate.PlanillaConsultaDG;
import com.welvenex.pla.biz.mngr.totalizador.TotalizadorPlanillaCalculoSinMoras;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;

import java.math.BigDecimal;
import java.sql.Date;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * La consolidacion suma los totales de las planillas por subsistema y administradora; los
 * totales de una planilla consolidada a una fecha son los de sus planillas asociadas unificados, con
 * la mora de cada una.
 * Ids 99500-99519.
 */
public class ConsolidacionTotalesDGTest extends PruebaPla {

	/** Periodo por venir: sin mora. */
	private static final LocalDate SALUD = LocalDate.now().withDayOfMonth(1).plusMonths(2);

	/** Periodo de hace dos meses, pago oportuno el primer dia. */
	private static final LocalDate HACE2MESES = LocalDate.now().withDayOfMonth(1).minusMonths(2);

	@BeforeClass
	public static void sembrar() throws Exception {
		// Presentation form 99503 is the one every seeded aportante row refers to.
		ejecutar("INSERT INTO SOI_FORMA_PRESENTACION (ID_SOI_FORMA_PRESENTACION, CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE) VALUES (99503, 'U', 'UNICO', 'UNICO', 1)");
		ejecutar("INSERT INTO SOI_APORTANTE (ID_SOI_APORTANTE, ID_SOI_TP_IDENTIFICACION, NUMERO_IDENTIFICACION, FECHA_CREACION_EMPRESA, NOMBRE)"
				+ " VALUES (99500, 2, '99500', ?, 'Aportante 99500')", Date.valueOf("2000-01-01"));
		ejecutar("INSERT INTO SOI_ADMINISTRADORA (ID_SOI_ADMINISTRADORA, NOMBRE, COD_ADMINISTRADORA, ID_SOI_SUBSISTEMA) VALUES (99504, 'EPS 99504', 'EPS995', 2)");
		ejecutar("INSERT INTO SOI_ADMINISTRADORA (ID_SOI_ADMINISTRADORA, NOMBRE, COD_ADMINISTRADORA, ID_SOI_SUBSISTEMA) VALUES (99505, 'EPS 99505', 'EPS996', 2)");
		// 99501 and 99502 (100000 + 50000) are unified under 99510 and share EPS995; 99506 uses
		// another EPS; 99507 and 99508 use the period two months back, so they are late.
		planilla(99501L, 100000, 99510L, 99504L, "EPS995", SALUD);
		planilla(99502L, 50000, 99510L, 99504L, "EPS995", SALUD);
		planilla(99506L, 30000, null, 99505L, "EPS996", SALUD);
		planilla(99507L, 100000, null, 99504L, "EPS995", HACE2MESES);
		planilla(99508L, 200000, null, 99504L, "EPS995", HACE2MESES);
		// Timely payment falls on day 1, which the late-day count of the older planillas relies
		// on.
		ejecutar("INSERT INTO SOI_DIA_PAGO_OPORTUNO (ID_SOI_DIA_PAGO_OPORTUNO, DIA_PAGO_OPORTUNO, DIGITO, VIGENTE) VALUES (99509, 1, '99500', 1)");
		// La misma tasa y fechas que la de la liquidacion, que puede estar tambien en el cache.
		ejecutar("INSERT INTO SOI_CFG_MORA (ID_SOI_CFG_MORA, FECHA_INICIO, FECHA_FIN, TASA_DIARIA) VALUES (99519, ?, ?, 0.001)",
				Date.valueOf(HACE2MESES), Date.valueOf(HACE2MESES.plusYears(1)));
		// Reloaded after the rate insert so the 0.001 daily rate covering the older periods is
		// available to the late-interest calculation.
		recargarCache(TasasMoraCacheMngr.class);
	}

	/**
	 * Inserts one planilla, its aportante row (id + 10) and one health total (id + 5) of the given
	 * value for one EPS; for example planilla(99501L, 100000, ...) creates SOI_PLANILLA 99501,
	 * aportante row 99511 and health total 99506, each in its own table.
	 */
	private static void planilla(long id, int valor, Long unificada, long eps, String codigoEps, LocalDate salud) throws Exception {
		// The non-health periods are one month before the health period.
		Date otros = Date.valueOf(salud.minusMonths(1));
		Date periodoSalud = Date.valueOf(salud);
		// VALOR_TOTAL and CANTIDAD_COTIZANTE are 0, so the expected totals come only from the
		// health rows; CALCULAR_MORA is 1, and the last column links to the unified planilla or
		// stays null.
		ejecutar("INSERT INTO SOI_PLANILLA (ID_SOI_PLANILLA, VIGENTE, ID_ESTADO, MODALIDAD, CODIGO_TP_PLANILLA, ID_SOI_TP_PLANILLA,"
				+ " PERIODO_SALUD, PERIODO_OTROS, PERIODO_SALUD_VAL, PERIODO_OTROS_VAL, NUMERO_ASISTIDA, FORMA_ELABORACION, VALOR_TOTAL,"
				+ " CANTIDAD_COTIZANTE, CALCULAR_MORA, ID_SOI_PLANILLA_UNIFICADA) VALUES (?, 1, 1, 1, 'E', 1, ?, ?, ?, ?, ?, 1, 0, 0, 1, ?)",
				id, periodoSalud, otros, periodoSalud, otros, String.valueOf(id), unificada);
		ejecutar("INSERT INTO SOI_PLANILLA_APTE (ID_SOI_PLANILLA_APTE, ID_SOI_PLANILLA, ID_SOI_APORTANTE, ID_SOI_FORMA_PRESENTACION,"
				+ " ID_SOI_FORMA_PRESENTACION_VAL, ID_SOI_TP_IDENT_APTE, NUMERO_IDENT_APTE, ID_SOI_CLASE_APORTANTE, ID_SOI_TP_APORTANTE,"
				+ " NOMBRE_APORTANTE) VALUES (?, ?, 99500, 99503, 99503, 2, '99500', 2, 1, 'Aportante 99500')", id + 10, id);
		ejecutar("INSERT INTO SOI_PLANILLA_TOTAL_SAL (ID_SOI_PLANILLA_TOTAL_SAL, ID_SOI_PLANILLA, ID_SOI_ADMINISTRADORA, CODIGO_ADMINISTRADORA,"
				+ " NUMERO_AFILIADOS, VALOR_COTIZACION_OBLG, VALOR_TOTAL_PAGO) VALUES (?, ?, ?, ?, 1, ?, ?)", id + 5, id, eps, codigoEps, valor, valor);
	}

	/**
	 * Shared check for 99501 plus 99502: EPS995 totals 150000 over 2 affiliates, and the grand
	 * total is also 150000 because the health period lies ahead and carries no late interest.
	 */
	private static void sumaDeLasDos(PlanillaTotalesDTO totales) {
		PlanillaTotalSaludDTO eps = (PlanillaTotalSaludDTO) totales.getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_SALUD).get("EPS995");
		// compareTo ignores BigDecimal scale, so 150000 and 150000.00 count as equal.
		assertEquals(0, new BigDecimal(150000).compareTo(eps.getVlrTotalCotizacionObligacionesAportadas()));
		assertEquals(Long.valueOf(2), eps.getTotalAfiliadosAdministradora());
		assertEquals(0, new BigDecimal(150000).compareTo(totales.getVlrGranTotal()));
	}

	@Test
	public void consolidarSumaLosTotalesPorAdministradora() throws Exception {
		sumaDeLasDos(new LiquidacionPlanillaDG().consolidarPlanillas(Arrays.asList(99501L, 99502L), Calendar.getInstance()));
	}

	@Test
	public void administradorasDistintasQuedanCadaUnaConSuTotal() throws Exception {
		PlanillaTotalesDTO totales = new LiquidacionPlanillaDG().consolidarPlanillas(Arrays.asList(99501L, 99506L), Calendar.getInstance());
		PlanillaTotalSaludDTO eps995 = (PlanillaTotalSaludDTO) totales.getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_SALUD).get("EPS995");
		PlanillaTotalSaludDTO eps996 = (PlanillaTotalSaludDTO) totales.getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_SALUD).get("EPS996");
		assertEquals(0, new BigDecimal(100000).compareTo(eps995.getVlrTotalCotizacionObligacionesAportadas()));
		assertEquals(0, new BigDecimal(30000).compareTo(eps996.getVlrTotalCotizacionObligacionesAportadas()));
		// 100000 for EPS995 plus 30000 for EPS996 gives a grand total of 130000.
		assertEquals(0, new BigDecimal(130000).compareTo(totales.getVlrGranTotal()));
	}

	/** Dos planillas de hace dos meses a 0,001 diaria: 100 y 200 de mora por dia, 300 por dia consolidada. */
	@Test
	public void consolidarPlanillasTardiasSumaSusIntereses() throws Exception {
		PlanillaTotalesDTO totales = new LiquidacionPlanillaDG().consolidarPlanillas(Arrays.asList(99507L, 99508L), Calendar.getInstance());
		// The late days depend on the current day; the minimum of 59 follows from a period that
		// starts two months back.
		int dias = totales.getDiasDeMora().intValue();
		assertTrue(dias >= 59);
		// Each planilla accrues its value times 0.001 per day, 100 plus 200, so 300 per day; with
		// 60 days that is 18000 of interest and a grand total of 300000 + 18000 = 318000.
		assertEquals(0, new BigDecimal(300 * dias).compareTo(totales.getVlrGranTotalMora()));
		assertEquals(0, new BigDecimal(300000 + 300 * dias).compareTo(totales.getVlrGranTotal()));
	}

	/** Los totales ya calculados de las dos planillas tardias, recalculados sin mora, quedan en sus 300000 de salud con una EPS. */
	@Test
	public void totalesYaCalculadosRecalculadosSinMoraNoSeSumanDosVeces() throws Exception {
		PlanillaTotalesDTO totales = new LiquidacionPlanillaDG().consolidarPlanillas(Arrays.asList(99507L, 99508L), Calendar.getInstance());
		// Recalculating without late interest on totals that already include it must rebuild them
		// from the health values, so the grand total stays at 300000 with one EPS reported.
		new TotalizadorPlanillaCalculoSinMoras(new PlanillaAportanteDTO()).calcularTotalesPlanillaEliminandoMoras(totales);
		assertEquals(0, new BigDecimal(300000).compareTo(totales.getVlrPagarSalud()));
		assertEquals(Integer.valueOf(1), totales.getNumeroEPSReportadas());
		assertEquals(0, new BigDecimal(300000).compareTo(totales.getVlrGranTotal()));
	}

	@Test
	public void totalesDeLaConsolidadaALaFechaSonLosDeSusPlanillas() throws Exception {
		// Queried by the unified id 99510, the totals must equal the sum of its members 99501 and
		// 99502, so the same assertions apply.
		sumaDeLasDos(new PlanillaConsultaDG().consultarTotalesPlanillaConsolidada(99510L, Calendar.getInstance()));
	}
}
