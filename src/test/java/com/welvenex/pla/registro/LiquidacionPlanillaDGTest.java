/*
 * Seeds one aportante, one presentation form, one administradora and two planillas once for the
 * whole class, then drives LiquidacionPlanillaDG against them and checks the resulting
 * BAT_PNLLA_LIQUIDACION rows with COUNT queries. PLANILLA has both periods in the coming months,
 * so none of its due dates is late. PLANILLA_MORA has periods two months back, plus a pay-day row
 * and a daily mora rate covering them, so its first due date is already late. All tests share
 * these rows, so those that count global totals compare against a count taken at their own start
 * rather than a fixed number.
 */
package com.welvenex.pla.registro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.raltetix.exception.ApplicationException;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.pla.biz.cache.TasasMoraCacheMngr;
import com.welvenex.pla.biz.delegate.LiquidacionPlanillaDG;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;

import java.math.BigDecimal;
import java.sql.Date;
import java.time.LocalDate;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Liquidacion de una planilla pagada a tiempo (sus siete vencimientos sin mora), de una
 * planilla con dos meses de mora y conteo de liquidaciones vigentes. Tope de planillas a consolidar. Planillas asistidas en 'no
 * disponible para pago' sin cambios por los dias indicados.
 */
public class LiquidacionPlanillaDGTest extends PruebaRegistro {

	/**
	 * The planilla helper also uses id + 1 for the SOI_PLANILLA_APTE row and id + 4 for the salud
	 * total, so 97102 and 97105 are taken as well and must not be reused by other seeds.
	 */
	private static final long PLANILLA = 97101L;

	/**
	 * Occupies 97120, 97121 and 97124 through the helper; 97125 and 97126 are used just above that
	 * range for the pay-day and mora rows.
	 */
	private static final long PLANILLA_MORA = 97120L;

	/** Periodos por venir: la fecha de pago oportuno cae despues de los siete vencimientos desde hoy. */
	private static final Date OTROS = Date.valueOf(LocalDate.now().withDayOfMonth(1).plusMonths(1));

	/**
	 * The salud period is always one month after OTROS, the same gap the mora planilla keeps. If
	 * today falls in May, OTROS is June 1 and SALUD is July 1.
	 */
	private static final Date SALUD = Date.valueOf(LocalDate.now().withDayOfMonth(1).plusMonths(2));

	/**
	 * Runs once before any test, so every row seeded here persists across all tests in the class
	 * and must not be expected to be unchanged after one of them liquidates.
	 */
	@BeforeClass
	public static void sembrar() throws Exception {
		ejecutar("INSERT INTO SOI_FORMA_PRESENTACION (ID_SOI_FORMA_PRESENTACION, CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE) VALUES (97103, 'U', 'UNICO', 'UNICO', 1)");
		// The aportante id 97100 is fixed in the helper's SOI_PLANILLA_APTE insert, so every
		// planilla built by the helper hangs from this aportante.
		ejecutar("INSERT INTO SOI_APORTANTE (ID_SOI_APORTANTE, ID_SOI_TP_IDENTIFICACION, NUMERO_IDENTIFICACION, FECHA_CREACION_EMPRESA, NOMBRE)"
				+ " VALUES (97100, 2, '97100', ?, 'Aportante 97100')", Date.valueOf("2000-01-01"));
		planilla(PLANILLA, SALUD, OTROS, "97100");
		ejecutar("INSERT INTO SOI_ADMINISTRADORA (ID_SOI_ADMINISTRADORA, NOMBRE, COD_ADMINISTRADORA, ID_SOI_SUBSISTEMA) VALUES (97104, 'EPS 97104', 'EPS971', 2)");
		// Planilla de hace dos meses: pago oportuno el primer dia del periodo de salud, mora a 0,001 diaria.
		LocalDate hace2Meses = LocalDate.now().withDayOfMonth(1).minusMonths(2);
		// The salud period is the first day of the month two months back and the otros period is
		// the month before it. If today falls in May, salud is March 1 and otros is February 1.
		planilla(PLANILLA_MORA, Date.valueOf(hace2Meses), Date.valueOf(hace2Meses.minusMonths(1)), "97120");
		// DIGITO matches the NUMERO_IDENT_APTE that the helper writes for PLANILLA_MORA, and day 1
		// places its timely payment date on the first day of the salud period.
		ejecutar("INSERT INTO SOI_DIA_PAGO_OPORTUNO (ID_SOI_DIA_PAGO_OPORTUNO, DIA_PAGO_OPORTUNO, DIGITO, VIGENTE) VALUES (97125, 1, '97120', 1)");
		// The rate window starts on the first day of that salud period and runs a year, so every
		// late day up to today falls inside it.
		ejecutar("INSERT INTO SOI_CFG_MORA (ID_SOI_CFG_MORA, FECHA_INICIO, FECHA_FIN, TASA_DIARIA) VALUES (97126, ?, ?, 0.001)",
				Date.valueOf(hace2Meses), Date.valueOf(hace2Meses.plusYears(1)));
		// The new mora row is only visible to the liquidation after this cache reload.
		recargarCache(TasasMoraCacheMngr.class);
	}

	/**
	 * Writes the planilla, its aportante link and a single salud total of 100000. VALOR_TOTAL
	 * stays 0, so the 100000 the tests expect can only come from the total row. NUMERO_ASISTIDA is
	 * the id as text, and each period column and its _VAL copy receive the same date.
	 */
	private static void planilla(long id, Date salud, Date otros, String nit) throws Exception {
		ejecutar("INSERT INTO SOI_PLANILLA (ID_SOI_PLANILLA, VIGENTE, ID_ESTADO, MODALIDAD, CODIGO_TP_PLANILLA, ID_SOI_TP_PLANILLA,"
				+ " PERIODO_SALUD, PERIODO_OTROS, PERIODO_SALUD_VAL, PERIODO_OTROS_VAL, NUMERO_ASISTIDA, FORMA_ELABORACION, VALOR_TOTAL,"
				+ " CANTIDAD_COTIZANTE, CALCULAR_MORA) VALUES (?, 1, 1, 1, 'E', 1, ?, ?, ?, ?, ?, 1, 0, 0, 1)", id,
				salud, otros, salud, otros, String.valueOf(id));
		ejecutar("INSERT INTO SOI_PLANILLA_APTE (ID_SOI_PLANILLA_APTE, ID_SOI_PLANILLA, ID_SOI_APORTANTE, ID_SOI_FORMA_PRESENTACION,"
				+ " ID_SOI_FORMA_PRESENTACION_VAL, ID_SOI_TP_IDENT_APTE, NUMERO_IDENT_APTE, ID_SOI_CLASE_APORTANTE, ID_SOI_TP_APORTANTE,"
				+ " NOMBRE_APORTANTE) VALUES (?, ?, 97100, 97103, 97103, 2, ?, 2, 1, 'Aportante 97100')", id + 1, id, nit);
		ejecutar("INSERT INTO SOI_PLANILLA_TOTAL_SAL (ID_SOI_PLANILLA_TOTAL_SAL, ID_SOI_PLANILLA, ID_SOI_ADMINISTRADORA, CODIGO_ADMINISTRADORA,"
				+ " NUMERO_AFILIADOS, VALOR_COTIZACION_OBLG, VALOR_TOTAL_PAGO) VALUES (?, ?, 97104, 'EPS971', 1, 100000, 100000)", id + 4, id);
	}

	/**
	 * Sets the limit to 2 and passes three ids. Only PLANILLA exists among them, so the expected
	 * 11009 must come from the list size alone. Because parametro updates the stored value, the
	 * limit stays at 2 for any test that runs later.
	 */
	@Test
	public void masPlanillasQueElTopeDa11009() throws Exception {
		parametro(ParametrosType.MAX_PLANILLAS_CONSOLIDAR, 97484L, null, BigDecimal.valueOf(2));
		try {
			new LiquidacionPlanillaDG().consolidarPlanillas(Arrays.asList(PLANILLA, 97106L, 97109L), Calendar.getInstance());
			fail("se esperaba 11009");
		} catch (ApplicationException ae) {
			assertEquals(11009, ae.getCodigo());
		}
	}

	@Test
	public void liquidaLaPlanillaConSusVencimientosSinMora() throws Exception {
		// Taken first because other tests in this class also add current liquidations, in an order
		// JUnit does not fix.
		long antes = new LiquidacionPlanillaDG().consultarLiquidacionesVigentes();
		PlanillaAportanteDTO planilla = new PlanillaAportanteDTO();
		planilla.setIdSoiPlanilla(PLANILLA);
		planilla.setIpCreacion("127.0.0.1");

		new LiquidacionPlanillaDG().realizarLiquidacionPlanilla(planilla, "liq97101");

		// Only the first and seventh due dates are checked: both have zero late days and the full
		// 100000, and the seventh falls after the first.
		assertEquals(1, contar("SELECT COUNT(*) FROM BAT_PNLLA_LIQUIDACION WHERE ID_SOI_PLANILLA = ? AND ESTADO_LIQUIDACION = 1"
				+ " AND DIAS_MORA_VENCIMIENTO_1 = 0 AND DIAS_MORA_VENCIMIENTO_7 = 0 AND FECHA_VENCIMIENTO_7 > FECHA_VENCIMIENTO_1"
				+ " AND VALOR_VENCIMIENTO_FECHA_1 = 100000 AND VALOR_VENCIMIENTO_FECHA_7 = 100000", PLANILLA));
		assertEquals(antes + 1, new LiquidacionPlanillaDG().consultarLiquidacionesVigentes().longValue());
	}

	/** Liquidar de nuevo una planilla ya liquidada deja vigente solo la ultima liquidacion; la anterior queda en estado 0. */
	@Test
	public void reliquidarDejaVigenteSoloLaUltimaLiquidacion() throws Exception {
		// A planilla of its own, so the two counts below see only this test's liquidations.
		planilla(97130L, SALUD, OTROS, "97130");
		PlanillaAportanteDTO planilla = new PlanillaAportanteDTO();
		planilla.setIdSoiPlanilla(97130L);
		planilla.setIpCreacion("127.0.0.1");

		new LiquidacionPlanillaDG().realizarLiquidacionPlanilla(planilla, "liq97130");
		new LiquidacionPlanillaDG().realizarLiquidacionPlanilla(planilla, "liq97130");

		// Both runs leave a row. Only one remains in ESTADO_LIQUIDACION 1, so the second run must
		// have changed the first row's state rather than deleting it.
		assertEquals(2, contar("SELECT COUNT(*) FROM BAT_PNLLA_LIQUIDACION WHERE ID_SOI_PLANILLA = 97130"));
		assertEquals(1, contar("SELECT COUNT(*) FROM BAT_PNLLA_LIQUIDACION WHERE ID_SOI_PLANILLA = 97130 AND ESTADO_LIQUIDACION = 1"));
	}

	/** Dos meses de mora a 0,001 diaria sobre 100000: 100 por dia de mora en cada vencimiento. */
	@Test
	public void liquidaLaPlanillaTardiaConSusInteresesDeMora() throws Exception {
		PlanillaAportanteDTO planilla = new PlanillaAportanteDTO();
		planilla.setIdSoiPlanilla(PLANILLA_MORA);
		planilla.setIpCreacion("127.0.0.1");

		new LiquidacionPlanillaDG().realizarLiquidacionPlanilla(planilla, "liq97120");

		// contar reads the single value returned by the query, here the late days of the first due
		// date rather than a row count.
		int dias = contar("SELECT DIAS_MORA_VENCIMIENTO_1 FROM BAT_PNLLA_LIQUIDACION WHERE ID_SOI_PLANILLA = ?", PLANILLA_MORA);
		// The due date is the first day of a month two months back and today is on or after the
		// first of the current month, so the gap is at least 59 days (February 1 to April 1 in a
		// non-leap year).
		assertTrue(dias >= 59);
		// Each late day adds 0.001 × 100000 = 100. For example, 61 days gives 100000 + 6100 =
		// 106100, and the stored daily rate must equal 0.001.
		assertEquals(1, contar("SELECT COUNT(*) FROM BAT_PNLLA_LIQUIDACION WHERE ID_SOI_PLANILLA = ? AND VALOR_VENCIMIENTO_FECHA_1 = ?"
				+ " AND TASA_MORA_DIARIA = 0.001", PLANILLA_MORA, 100000 + 100 * dias));
	}

	@Test
	public void cuentaLasAsistidasNoDisponiblesSinCambiosPorLosDiasIndicados() throws Exception {
		// The count is taken before and after inserting rows, so any other planilla in this state
		// does not affect the assertion.
		int estado = EstadoPlanillaType.NO_DISPONIBLE_PARA_PAGO.getIdEstadoPlanilla();
		LiquidacionPlanillaDG dg = new LiquidacionPlanillaDG();
		int antes = dg.consultarPlanillasEliminarEnEstadoNoDiponiblePorDias(estado, 5, null, "usu97110", "127.0.0.1");
		// The ten days are computed in long milliseconds, well beyond the 5-day threshold passed
		// to the query.
		long hace10Dias = System.currentTimeMillis() - 10L * 24 * 3600 * 1000;
		// Of the three rows, only 97110 matches on both modalidad 1 and an age of more than five
		// days. 97111 was modified just now and 97112 has modalidad 0, so the expected increase is
		// exactly one.
		noDisponible(97110L, 1, new Timestamp(hace10Dias));
		noDisponible(97111L, 1, new Timestamp(System.currentTimeMillis()));
		noDisponible(97112L, 0, new Timestamp(hace10Dias));

		assertEquals(antes + 1, dg.consultarPlanillasEliminarEnEstadoNoDiponiblePorDias(estado, 5, null, "usu97110", "127.0.0.1").intValue());
	}

	/**
	 * Inserts a bare planilla row with state 6 fixed and only the given modalidad and modification
	 * time.
	 */
	private static void noDisponible(long id, int modalidad, Timestamp modificacion) throws Exception {
		ejecutar("INSERT INTO SOI_PLANILLA (ID_SOI_PLANILLA, VIGENTE, ID_ESTADO, MODALIDAD, FECHA_MODIFICACION) VALUES (?, 1, 6, ?, ?)",
				id, modalidad, modificacion);
	}
}
