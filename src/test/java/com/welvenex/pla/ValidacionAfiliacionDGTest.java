/*
 * Checks three affiliation validations against rows the test inserts first: whether a UPC value
 * matches the one in force for a period, and whether a reported contributor differs from the
 * stored affiliation (BDUA) or pension fund (Asofondos) record. Each test seeds its own ids, so
 * the tests do not depend on one another.
 */
package com.welvenex.pla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welvenex.pla.biz.delegate.ValidacionAsofondosDG;
import com.welvenex.pla.biz.delegate.ValidacionBduaDG;
import com.welvenex.pla.biz.transfer.ResultadoConsultaAsofondosDTO;
import com.welvenex.pla.biz.transfer.ResultadoConsultaBduaDTO;
import com.welvenex.pla.biz.transfer.ResultadoValidacionAsofondosDTO;
import com.welvenex.pla.biz.transfer.ResultadoValidacionBduaDTO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

/** Valor UPC vigente del periodo; diferencias del cotizante reportado con BDUA y con Asofondos. */
public class ValidacionAfiliacionDGTest extends PruebaPla {

	@Test
	public void upcValidoSoloSiEsElValorVigenteDelPeriodo() throws Exception {
		// The UPC row is in force from 1 January to 31 December 2033. Both dates are built with
		// GregorianCalendar in the JVM's local time zone and wrapped as java.sql.Date.
		ejecutar("INSERT INTO SOI_LISTADO_VALOR_UPC (ID_SOI_LISTADO_VALOR_UPC, VALOR_UPC, FECHA_INICIO_VIGENCIA, FECHA_FIN_VIGENCIA, VIGENTE)"
				+ " VALUES (?, ?, ?, ?, 1)", 96401L, 960401L,
				new Date(new GregorianCalendar(2033, Calendar.JANUARY, 1).getTimeInMillis()),
				new Date(new GregorianCalendar(2033, Calendar.DECEMBER, 31).getTimeInMillis()));
		ValidacionBduaDG dg = new ValidacionBduaDG();
		// March 2033 falls inside the seeded range, so the lookup should find the row inserted
		// above.
		Calendar periodo = new GregorianCalendar(2033, Calendar.MARCH, 1);
		assertTrue(dg.validarUPC(new BigDecimal(960401L), periodo));
		// 960402 differs from the stored 960401 by one unit and is expected to be rejected. Any
		// mismatch fails, however small.
		assertFalse(dg.validarUPC(new BigDecimal(960402L), periodo));
	}

	@Test
	public void bduaSenalaElApellidoDistintoDelAfiliado() throws Exception {
		// The stored affiliation has upper-case names. The reported record below uses mixed case
		// for the first name and a different surname.
		ejecutar("INSERT INTO SOI_AFILIACION (ID_SOI_AFILIACION, COD_TP_IDENTIFICACION, NUMERO_IDENTIFICACION, PRIMER_NOMBRE,"
				+ " PRIMER_APELLIDO, CODIGO_AFP) VALUES (96403, 'CC', '96403', 'ANA', 'PEREZ', 'AFP96')");
		ResultadoConsultaBduaDTO reportado = new ResultadoConsultaBduaDTO();
		reportado.setCodTpIdentificacion("CC");
		reportado.setNumeroIdentificacion("96403");
		reportado.setPrimerNombre("Ana");
		reportado.setPrimerApellido("Gomez");
		Calendar periodo = new GregorianCalendar(2033, Calendar.MARCH, 1);
		// The same Calendar is passed as both period arguments.
		ResultadoValidacionBduaDTO resultado = new ValidacionBduaDG().validarCotizanteBdua(reportado, periodo, periodo);
		assertTrue(resultado.isPresentaDiferenciaPrimerApellido());
		// Stored "ANA" and reported "Ana" are expected not to count as a difference, so the
		// first-name comparison must tolerate case. Only the surname, PEREZ against Gomez, is
		// flagged.
		assertFalse(resultado.isPresentaDiferenciaPrimerNombre());
	}

	@Test
	public void asofondosSenalaLaAfpDistintaDelAfiliado() throws Exception {
		// The stored fund code AFP97 differs from the reported AFP96 below. This row uses
		// identification 96402, which differs from the 96403 seeded in the BDUA test.
		ejecutar("INSERT INTO SOI_ASOFONDO (ID_SOI_ASOFONDO, COD_TP_IDENTIFICACION, NUMERO_IDENTIFICACION, CODIGO_AFP)"
				+ " VALUES (96402, 'CC', '96402', 'AFP97')");
		ResultadoConsultaAsofondosDTO reportado = new ResultadoConsultaAsofondosDTO();
		reportado.setCodTpIdentificacion("CC");
		reportado.setNumeroIdentificacion("96402");
		reportado.setCodigoAfp("AFP96");
		ResultadoValidacionAsofondosDTO resultado = new ValidacionAsofondosDG().validarCotizanteAsofondos(reportado,
				new GregorianCalendar(2099, Calendar.JANUARY, 1));
		// The result carries the stored code, AFP97, not the reported one, along with the
		// difference flag.
		assertEquals("AFP97", resultado.getCodigoAfp());
		assertTrue(resultado.isPresentaDiferenciaCodAfp());
	}
}
