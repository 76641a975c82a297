/*
 * Checks that actualizarCfgMora upserts by period: two saves of a May 2031 rate that differ only
 * in the annual rate leave one row holding the second value.
 */
package com.welvenex.pla;

import static org.junit.Assert.assertEquals;

import com.welvenex.pla.biz.delegate.ConfiguracionValorMoraDG;
import com.welvenex.pla.biz.model.CfgMoraVO;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;

import org.junit.Test;

import com.raltetix.common.jee.model.PagedTableDTO;

/** Configurar la tasa de mora de un periodo: la primera vez se inserta, despues se actualiza. */
public class ConfiguracionValorMoraDGTest extends PruebaPla {

	/**
	 * Always covers 1 to 31 May 2031 with fixed monthly and daily rates, so only the annual rate
	 * varies. tasa("0") is reused as the search filter for that period.
	 */
	private static CfgMoraVO tasa(String anual) {
		CfgMoraVO mora = new CfgMoraVO();
		mora.setFechaInicio(new GregorianCalendar(2031, Calendar.MAY, 1));
		mora.setFechaFin(new GregorianCalendar(2031, Calendar.MAY, 31));
		mora.setTasaAnual(new BigDecimal(anual));
		mora.setTasaMensual(new BigDecimal("0.02"));
		mora.setTasaDiaria(new BigDecimal("0.0007"));
		return mora;
	}

	@Test
	public void actualizarCfgMoraInsertaYLuegoActualiza() throws Exception {
		ConfiguracionValorMoraDG dg = new ConfiguracionValorMoraDG();

		dg.actualizarCfgMora(Collections.singletonList(tasa("0.25")));
		dg.actualizarCfgMora(Collections.singletonList(tasa("0.27")));

		// Page 1 with up to 10 rows, enough to reveal a duplicate.
		PagedTableDTO<CfgMoraVO> encontradas = dg.consultarCfgMora(tasa("0"), 1, 10);
		assertEquals(1, encontradas.getNumeroRegistros());
		// compareTo ignores scale, so a stored 0.2700 still matches 0.27.
		assertEquals(0, new BigDecimal("0.27").compareTo(encontradas.get(0).getTasaAnual()));
	}
}
