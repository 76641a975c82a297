/*
 * Covers two parts of the general configuration delegate. The revalidation checks take an id that
 * selects the 90001 or 90002 event chain (component, event type and log rows share those numbers),
 * a planilla id and a date range. Event 90001 is not general and is linked to planilla 90001 and
 * to pensioner planilla 90003. Event 90002 is general and has no links. The free SQL query returns
 * the column headers and at most 100 rows, and it wraps SQL errors in a SystemException.
 */
package com.welvenex.cfg.mas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welvenex.cfg.PruebaCfg;
import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralDG;
import com.welvenex.cfg.biz.transfer.ResultadoConsultaGeneralesDTO;
import com.raltetix.exception.SystemException;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

/** Eventos que piden re-validar planillas; consulta SQL libre (maximo 100 filas). */
public class EventosYConsultaGeneralTest extends PruebaCfg {

	@Test
	public void eventoNoGeneralSoloAfectaSuPlanillaYElGeneralATodas() throws Exception {
		ejecutar("INSERT INTO SOI_COMPONENTE_SISTEMA (ID_SOI_COMPONENTE_SISTEMA, NOMBRE) VALUES (90001, 'CF2 COMP A')");
		ejecutar("INSERT INTO SOI_COMPONENTE_SISTEMA (ID_SOI_COMPONENTE_SISTEMA, NOMBRE) VALUES (90002, 'CF2 COMP B')");
		ejecutar("INSERT INTO SOI_TP_EVENTO_SISTEMA (ID_SOI_TP_EVENTO_SISTEMA, NOMBRE) VALUES (90001, 'CF2 EVENTO A')");
		ejecutar("INSERT INTO SOI_TP_EVENTO_SISTEMA (ID_SOI_TP_EVENTO_SISTEMA, NOMBRE) VALUES (90002, 'CF2 EVENTO B')");
		ejecutar("INSERT INTO SOI_TP_EVENTO_COMP (ID_SOI_TP_EVENTO_COMP, ID_SOI_COMPONENTE_SISTEMA, ID_SOI_TP_EVENTO_SISTEMA) VALUES (90001, 90001, 90001)");
		ejecutar("INSERT INTO SOI_TP_EVENTO_COMP (ID_SOI_TP_EVENTO_COMP, ID_SOI_COMPONENTE_SISTEMA, ID_SOI_TP_EVENTO_SISTEMA) VALUES (90002, 90002, 90002)");
		Timestamp enEnero = Timestamp.valueOf("2020-01-15 10:00:00");
		// EVENTO_GENERAL 0: this event counts only for the planillas linked to it below.
		ejecutar("INSERT INTO SOI_BITACORA_EVENTO (ID_SOI_BITACORA_EVENTO, ID_SOI_TP_EVENTO_SISTEMA, FECHA_EVENTO, EVENTO_GENERAL, USUARIO_CREACION) VALUES (90001, 90001, ?, 0, 'cf2')", enEnero);
		// EVENTO_GENERAL 1 with no link rows. It is still found for planilla 90002, so a general
		// event applies to any planilla.
		ejecutar("INSERT INTO SOI_BITACORA_EVENTO (ID_SOI_BITACORA_EVENTO, ID_SOI_TP_EVENTO_SISTEMA, FECHA_EVENTO, EVENTO_GENERAL, USUARIO_CREACION) VALUES (90002, 90002, ?, 1, 'cf2')", enEnero);
		ejecutar("INSERT INTO SOI_BITAC_EVT_PNLLA (ID_SOI_BITACORA_EVENTO, ID_SOI_PLANILLA) VALUES (90001, 90001)");
		// The pensioner link lives in its own table, which only the Pensionados variant reads.
		ejecutar("INSERT INTO SOI_PEN_BITAC_EVT_PNLLA (ID_SOI_BITACORA_EVENTO, ID_SOI_PEN_PLANILLA) VALUES (90001, 90003)");
		ConfiguracionGeneralDG dg = new ConfiguracionGeneralDG();
		Calendar desde = new GregorianCalendar(2020, Calendar.JANUARY, 1);
		Calendar hasta = new GregorianCalendar(2020, Calendar.JANUARY, 31);

		assertTrue(dg.existenEventosQueRequieranReValidacion(90001, 90001L, desde, hasta));
		// Same non-general event, but planilla 90002 has no link row, so there is no match.
		assertFalse(dg.existenEventosQueRequieranReValidacion(90001, 90002L, desde, hasta));
		assertTrue(dg.existenEventosQueRequieranReValidacion(90002, 90002L, desde, hasta));
		assertTrue(dg.existenEventosQueRequieranReValidacionPensionados(90001, 90003L, desde, hasta));
		// Planilla 90001 is linked only in the regular table, so the pensioner check does not find
		// it.
		assertFalse(dg.existenEventosQueRequieranReValidacionPensionados(90001, 90001L, desde, hasta));
		// Fuera del rango de fechas no hay eventos.
		assertFalse(dg.existenEventosQueRequieranReValidacion(90002, 90001L, new GregorianCalendar(2020, Calendar.FEBRUARY, 1), new GregorianCalendar(2020, Calendar.FEBRUARY, 28)));
	}

	@Test
	public void consultaLibreDevuelveEncabezadosYCortaEnCienFilas() throws Exception {
		ConfiguracionGeneralDG dg = new ConfiguracionGeneralDG();

		// SYSTEM_RANGE(1, 150) yields 150 rows. The result is cut to 100, and the alias NUMERO
		// becomes the only header.
		ResultadoConsultaGeneralesDTO resultado = dg.ejecutarConsulta("SELECT X NUMERO FROM SYSTEM_RANGE(1, 150)");

		assertEquals("[NUMERO]", resultado.getEncabezados().toString());
		assertEquals(100, resultado.getResultados().size());
		// The first row holds 1, so the cut keeps rows from the start of the range.
		assertEquals("[1]", resultado.getResultados().iterator().next().toString());
		try {
			// The SQL is malformed on purpose, and the resulting SQLException must be the cause of
			// the SystemException.
			dg.ejecutarConsulta("SELECT FROM CF2_NO_EXISTE");
			fail("Debio fallar");
		} catch (SystemException e) {
			assertTrue(e.getCause() instanceof java.sql.SQLException);
		}
	}
}
