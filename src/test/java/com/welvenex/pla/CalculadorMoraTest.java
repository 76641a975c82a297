package com.welvenex.pla;

import static org.junit.Assert.assertEquals;

import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.mngr.totalizador.CalculadorMora;
import com.welvenex.pla.biz.transfer.AplicadorMoraDesconectadoDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

/** J88: dias de mora de la liquidacion contados desde la fecha de pago oportuno. */
public class CalculadorMoraTest {

	private static CalculadorMora calculador() {
		AplicadorMoraDesconectadoDTO datos = new AplicadorMoraDesconectadoDTO();
		datos.setDiaPagoOportunoHabil(new GregorianCalendar(2032, Calendar.JUNE, 10, 0, 0));
		return new CalculadorMora(new PlanillaAportanteDTO(), datos);
	}

	@Test
	public void pagoOportunoNoTieneMoraNiIntereses() throws Exception {
		Calendar pago = new GregorianCalendar(2032, Calendar.JUNE, 10, 18, 30);
		assertEquals(Integer.valueOf(0), calculador().calcularMora(BigDecimal.ZERO, pago).getDiasMora());
		assertEquals(BigDecimal.ZERO, calculador().calcularRN008MoraPorAdministradora(TipoSubSistemasType.SUBSISTEMA_SALUD,
				new BigDecimal("100000"), BigDecimal.ZERO, new PlanillaAportanteDTO(), pago));
	}

	@Test
	public void pagoTardioCuentaLosDiasCalendarioDesdeElPagoOportuno() throws Exception {
		Calendar pago = new GregorianCalendar(2032, Calendar.JULY, 2, 8, 0);
		assertEquals(Integer.valueOf(22), calculador().calcularMora(BigDecimal.ZERO, pago).getDiasMora());
	}
}
