/*
 * Tests late-payment (mora) calculation at three levels. The first two tests drive CalculadorMora
 * directly with a due date of 10 June 2032 and no database rows. The next two seed a full planilla
 * with its aportante, health administrator, due-day rule and daily rates, reload
 * TasasMoraCacheMngr, and read totals through PlanillaConsultaDG for a payment two months late.
 * The last round-trips a totals DTO through Gson and the offline calculator's JSON reader. In the
 * seeded tests, rates are inserted before the cache reload so the reloaded cache holds them.
 */
package com.welvenex.pla;

import static org.junit.Assert.assertEquals;

import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.cache.TasasMoraCacheMngr;
import com.welvenex.pla.biz.calculadorMoraDesconectado.CalculadorMoraDesconectado;
import com.welvenex.pla.biz.delegate.PlanillaConsultaDG;
import com.welvenex.pla.biz.mngr.totalizador.CalculadorMora;
import com.welvenex.pla.biz.transfer.AplicadorMoraDesconectadoDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;

import org.junit.Test;

/**
 * Dias de mora de la liquidacion contados desde la fecha de pago oportuno. Intereses de
 * mora de una planilla pagada dos meses tarde, con las tasas de mora configuradas. Ids 96600-96619.
 */
public class CalculadorMoraTest extends PruebaPla {

	/**
	 * Each call builds a fresh calculator whose on-time business payment day is 10 June 2032 at
	 * 00:00, with an empty aportante DTO.
	 */
	private static CalculadorMora calculador() {
		AplicadorMoraDesconectadoDTO datos = new AplicadorMoraDesconectadoDTO();
		datos.setDiaPagoOportunoHabil(new GregorianCalendar(2032, Calendar.JUNE, 10, 0, 0));
		return new CalculadorMora(new PlanillaAportanteDTO(), datos);
	}

	@Test
	public void pagoOportunoNoTieneMoraNiIntereses() throws Exception {
		// Paid the same day at 18:30: a later hour on the due date does not count as a day late.
		Calendar pago = new GregorianCalendar(2032, Calendar.JUNE, 10, 18, 30);
		assertEquals(Integer.valueOf(0), calculador().calcularMora(BigDecimal.ZERO, pago).getDiasMora());
		// With zero days late, the health interest on a base of 100000 is exactly BigDecimal.ZERO.
		assertEquals(BigDecimal.ZERO, calculador().calcularRN008MoraPorAdministradora(TipoSubSistemasType.SUBSISTEMA_SALUD,
				new BigDecimal("100000"), BigDecimal.ZERO, new PlanillaAportanteDTO(), pago));
	}

	@Test
	public void pagoTardioCuentaLosDiasCalendarioDesdeElPagoOportuno() throws Exception {
		// Calendar days, not business days: from 10 June to 2 July is 20 days left in June plus 2,
		// giving 22.
		Calendar pago = new GregorianCalendar(2032, Calendar.JULY, 2, 8, 0);
		assertEquals(Integer.valueOf(22), calculador().calcularMora(BigDecimal.ZERO, pago).getDiasMora());
	}

	/**
	 * Pago oportuno el 5 de marzo de 2021 (quinto dia habil), pago el 5 de mayo: 61 dias de mora, 26
	 * de marzo a 0,0005 y 35 de abril y mayo a 0,001, tasa 0,048; 123450 x 0,048 = 5925,6, que se
	 * redondea a 5900.
	 */
	@Test
	public void moraDeDosMesesConDosTasasConfiguradas() throws Exception {
		ejecutar("INSERT INTO SOI_FORMA_PRESENTACION (ID_SOI_FORMA_PRESENTACION, CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE) VALUES (96603, 'U', 'UNICO', 'UNICO', 1)");
		// Health period March 2021 and other-subsystems period February 2021, with CALCULAR_MORA 1
		// so interest is computed.
		ejecutar("INSERT INTO SOI_PLANILLA (ID_SOI_PLANILLA, VIGENTE, ID_ESTADO, MODALIDAD, CODIGO_TP_PLANILLA, ID_SOI_TP_PLANILLA,"
				+ " PERIODO_SALUD, PERIODO_OTROS, PERIODO_SALUD_VAL, PERIODO_OTROS_VAL, NUMERO_ASISTIDA, FORMA_ELABORACION, VALOR_TOTAL,"
				+ " CANTIDAD_COTIZANTE, CALCULAR_MORA) VALUES (96601, 1, 1, 1, 'E', 1, ?, ?, ?, ?, '96601', 1, 0, 0, 1)",
				Date.valueOf("2021-03-01"), Date.valueOf("2021-02-01"), Date.valueOf("2021-03-01"), Date.valueOf("2021-02-01"));
		ejecutar("INSERT INTO SOI_PLANILLA_APTE (ID_SOI_PLANILLA_APTE, ID_SOI_PLANILLA, ID_SOI_APORTANTE, ID_SOI_FORMA_PRESENTACION,"
				+ " ID_SOI_FORMA_PRESENTACION_VAL, ID_SOI_TP_IDENT_APTE, NUMERO_IDENT_APTE, ID_SOI_CLASE_APORTANTE, ID_SOI_TP_APORTANTE,"
				+ " NOMBRE_APORTANTE) VALUES (96602, 96601, 96600, 96603, 96603, 2, '96600', 2, 1, 'Aportante 96600')");
		ejecutar("INSERT INTO SOI_ADMINISTRADORA (ID_SOI_ADMINISTRADORA, NOMBRE, COD_ADMINISTRADORA, ID_SOI_SUBSISTEMA) VALUES (96604, 'EPS 96604', 'EPS966', 2)");
		// Only the obligatory health contribution of 123450 is seeded, so it is the whole base for
		// interest.
		ejecutar("INSERT INTO SOI_PLANILLA_TOTAL_SAL (ID_SOI_PLANILLA_TOTAL_SAL, ID_SOI_PLANILLA, ID_SOI_ADMINISTRADORA, CODIGO_ADMINISTRADORA,"
				+ " NUMERO_AFILIADOS, VALOR_COTIZACION_OBLG, VALOR_TOTAL_PAGO) VALUES (96605, 96601, 96604, 'EPS966', 1, 123450, 123450)");
		// Due-day rule: day 5 for digit '96600', matching the aportante id number seeded above.
		ejecutar("INSERT INTO SOI_DIA_PAGO_OPORTUNO (ID_SOI_DIA_PAGO_OPORTUNO, DIA_PAGO_OPORTUNO, DIGITO, VIGENTE) VALUES (96606, 5, '96600', 1)");
		// Two rate windows: 0.0005 per day for March, then 0.001 per day for April and May, so the
		// 61 late days straddle both.
		ejecutar("INSERT INTO SOI_CFG_MORA (ID_SOI_CFG_MORA, FECHA_INICIO, FECHA_FIN, TASA_DIARIA) VALUES (96607, ?, ?, 0.0005)",
				Date.valueOf("2021-03-01"), Date.valueOf("2021-03-31"));
		ejecutar("INSERT INTO SOI_CFG_MORA (ID_SOI_CFG_MORA, FECHA_INICIO, FECHA_FIN, TASA_DIARIA) VALUES (96608, ?, ?, 0.001)",
				Date.valueOf("2021-04-01"), Date.valueOf("2021-05-31"));
		recargarCache(TasasMoraCacheMngr.class);

		// Payment instant: 5 May 2021 at 10:00.
		PlanillaTotalesDTO totales = new PlanillaConsultaDG().consultarTotalesPlanilla(96601L, new GregorianCalendar(2021, Calendar.MAY, 5, 10, 0));

		assertEquals(Integer.valueOf(61), totales.getDiasDeMora());
		assertEquals(0, new BigDecimal(5900).compareTo(totales.getSubtotalSalud().getVlrInteresMoraCotizacionObligatoria()));
		// Grand total 129350 = 123450 contribution + 5900 rounded interest.
		assertEquals(0, new BigDecimal(129350).compareTo(totales.getVlrGranTotal()));
	}

	/**
	 * Planilla cuyo aportante no certifica el calculo de intereses (CALCULAR_MORA 0), pagada dos meses
	 * tarde: la UPC adicional de salud no genera intereses, como la cotizacion obligatoria.
	 */
	@Test
	public void sinCertificarElCalculoDeInteresesLaUpcAdicionalNoGeneraMora() throws Exception {
		ejecutar("INSERT INTO SOI_FORMA_PRESENTACION (ID_SOI_FORMA_PRESENTACION, CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE) VALUES (96613, 'U', 'UNICO', 'UNICO', 1)");
		// Same setup one year later, but CALCULAR_MORA 0.
		ejecutar("INSERT INTO SOI_PLANILLA (ID_SOI_PLANILLA, VIGENTE, ID_ESTADO, MODALIDAD, CODIGO_TP_PLANILLA, ID_SOI_TP_PLANILLA,"
				+ " PERIODO_SALUD, PERIODO_OTROS, PERIODO_SALUD_VAL, PERIODO_OTROS_VAL, NUMERO_ASISTIDA, FORMA_ELABORACION, VALOR_TOTAL,"
				+ " CANTIDAD_COTIZANTE, CALCULAR_MORA) VALUES (96611, 1, 1, 1, 'E', 1, ?, ?, ?, ?, '96611', 1, 0, 0, 0)",
				Date.valueOf("2022-03-01"), Date.valueOf("2022-02-01"), Date.valueOf("2022-03-01"), Date.valueOf("2022-02-01"));
		ejecutar("INSERT INTO SOI_PLANILLA_APTE (ID_SOI_PLANILLA_APTE, ID_SOI_PLANILLA, ID_SOI_APORTANTE, ID_SOI_FORMA_PRESENTACION,"
				+ " ID_SOI_FORMA_PRESENTACION_VAL, ID_SOI_TP_IDENT_APTE, NUMERO_IDENT_APTE, ID_SOI_CLASE_APORTANTE, ID_SOI_TP_APORTANTE,"
				+ " NOMBRE_APORTANTE) VALUES (96612, 96611, 96610, 96613, 96613, 2, '96610', 2, 1, 'Aportante 96610')");
		ejecutar("INSERT INTO SOI_ADMINISTRADORA (ID_SOI_ADMINISTRADORA, NOMBRE, COD_ADMINISTRADORA, ID_SOI_SUBSISTEMA) VALUES (96614, 'EPS 96614', 'EPS967', 2)");
		// Obligatory 123450 plus UPC 100000 gives the seeded total of 223450.
		ejecutar("INSERT INTO SOI_PLANILLA_TOTAL_SAL (ID_SOI_PLANILLA_TOTAL_SAL, ID_SOI_PLANILLA, ID_SOI_ADMINISTRADORA, CODIGO_ADMINISTRADORA,"
				+ " NUMERO_AFILIADOS, VALOR_COTIZACION_OBLG, VALOR_UPC, VALOR_TOTAL_PAGO) VALUES (96615, 96611, 96614, 'EPS967', 1, 123450, 100000, 223450)");
		ejecutar("INSERT INTO SOI_DIA_PAGO_OPORTUNO (ID_SOI_DIA_PAGO_OPORTUNO, DIA_PAGO_OPORTUNO, DIGITO, VIGENTE) VALUES (96616, 5, '96610', 1)");
		// One rate of 0.001 covers March to May 2022, so any interest computed at all would be
		// non-zero.
		ejecutar("INSERT INTO SOI_CFG_MORA (ID_SOI_CFG_MORA, FECHA_INICIO, FECHA_FIN, TASA_DIARIA) VALUES (96617, ?, ?, 0.001)",
				Date.valueOf("2022-03-01"), Date.valueOf("2022-05-31"));
		recargarCache(TasasMoraCacheMngr.class);

		PlanillaTotalesDTO totales = new PlanillaConsultaDG().consultarTotalesPlanilla(96611L, new GregorianCalendar(2022, Calendar.MAY, 5, 10, 0));

		// compareTo is used instead of equals, so a zero with a different scale still passes.
		assertEquals(0, BigDecimal.ZERO.compareTo(totales.getSubtotalSalud().getVlrInteresMoraCotizacionObligatoria()));
		assertEquals(0, BigDecimal.ZERO.compareTo(totales.getSubtotalSalud().getVlrInteresMoraUPCAdicionales()));
	}

	/** Calculadora de mora desconectada: los totales por administradora se leen del JSON aunque el nombre tenga espacios. */
	@Test
	public void moraDesconectadaLeeLosTotalesDeUnaAdministradoraConNombreCompuesto() {
		// Health totals are keyed by administrator code, and the administrator name contains
		// spaces.
		PlanillaTotalSaludDTO salud = new PlanillaTotalSaludDTO();
		salud.setCodigoAdministradoraSalud("EPS966");
		salud.setNombreAdministradora("EPS SALUD TOTAL");
		Hashtable<String, Object> administradoras = new Hashtable<String, Object>();
		administradoras.put("EPS966", salud);
		PlanillaTotalesDTO totales = new PlanillaTotalesDTO();
		totales.setTotalesSubsistema(new Hashtable<TipoSubSistemasType, Hashtable<String, Object>>());
		totales.getTotalesSubsistema().put(TipoSubSistemasType.SUBSISTEMA_SALUD, administradoras);

		// The DTO is serialized with Gson and parsed back by the offline calculator's own reader.
		PlanillaTotalesDTO leidos = CalculadorMoraDesconectado.convertirJsonPlanillaTotalesDTO(new Gson().toJson(totales));

		assertEquals("EPS SALUD TOTAL", ((PlanillaTotalSaludDTO) leidos.getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_SALUD)
				.get("EPS966")).getNombreAdministradora());
	}
}
