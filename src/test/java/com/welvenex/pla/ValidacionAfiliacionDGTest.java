package com.welvenex.pla;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welvenex.pla.biz.delegate.ValidacionAsofondosDG;
import com.welvenex.pla.biz.delegate.ValidacionBduaDG;
import com.welvenex.pla.biz.transfer.ResultadoConsultaAsofondosDTO;
import com.welvenex.pla.biz.transfer.ResultadoValidacionAsofondosDTO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

/** J109 y J108: valor UPC vigente del periodo; validacion Asofondos apagada por configuracion. */
public class ValidacionAfiliacionDGTest extends PruebaPla {

	@Test
	public void upcValidoSoloSiEsElValorVigenteDelPeriodo() throws Exception {
		ejecutar("INSERT INTO SOI_LISTADO_VALOR_UPC (ID_SOI_LISTADO_VALOR_UPC, VALOR_UPC, FECHA_INICIO_VIGENCIA, FECHA_FIN_VIGENCIA, VIGENTE)"
				+ " VALUES (?, ?, ?, ?, 1)", 96401L, 960401L,
				new Date(new GregorianCalendar(2033, Calendar.JANUARY, 1).getTimeInMillis()),
				new Date(new GregorianCalendar(2033, Calendar.DECEMBER, 31).getTimeInMillis()));
		ValidacionBduaDG dg = new ValidacionBduaDG();
		Calendar periodo = new GregorianCalendar(2033, Calendar.MARCH, 1);
		assertTrue(dg.validarUPC(new BigDecimal(960401L), periodo));
		assertFalse(dg.validarUPC(new BigDecimal(960402L), periodo));
	}

	@Test
	public void asofondosDeshabilitadoDevuelveResultadoVacio() throws Exception {
		// pla.properties: validador.asofondo.habilitado=N
		ResultadoConsultaAsofondosDTO filtro = new ResultadoConsultaAsofondosDTO();
		filtro.setCodTpIdentificacion("CC");
		filtro.setNumeroIdentificacion("96402");
		filtro.setCodigoAfp("AFP96");
		ResultadoValidacionAsofondosDTO resultado = new ValidacionAsofondosDG().validarCotizanteAsofondos(filtro,
				new GregorianCalendar(2099, Calendar.JANUARY, 1));
		assertNull(resultado.getCodigoAfp());
		assertFalse(resultado.isPresentaDiferenciaCodAfp());
	}
}
