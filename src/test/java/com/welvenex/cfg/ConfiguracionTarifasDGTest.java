/*
 * Checks that the UPC value delegate, once its cache is reloaded, filters values by validity date
 * and finds the current value by amount. Two rows are seeded: one closed to the year 2001 and
 * flagged not current, and one open-ended from 2002 and flagged current.
 */
package com.welvenex.cfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welvenex.cfg.biz.cache.ValoresUPCCacheMngr;
import com.welvenex.cfg.biz.delegate.ConfiguracionTarifasDG;
import com.welvenex.cfg.biz.transfer.ValoresUpcDTO;

import java.sql.Date;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

/** Valores UPC. */
public class ConfiguracionTarifasDGTest extends PruebaCfg {

	@Test
	public void consultaValoresUpcPorFechaYPorValor() throws Exception {
		ejecutar("INSERT INTO SOI_LISTADO_VALOR_UPC (ID_SOI_LISTADO_VALOR_UPC, VALOR_UPC, VIGENTE, FECHA_INICIO_VIGENCIA, FECHA_FIN_VIGENCIA) VALUES (?, ?, 0, ?, ?)",
				97301, 973001, Date.valueOf("2001-01-01"), Date.valueOf("2001-12-31"));
		ejecutar("INSERT INTO SOI_LISTADO_VALOR_UPC (ID_SOI_LISTADO_VALOR_UPC, VALOR_UPC, VIGENTE, FECHA_INICIO_VIGENCIA) VALUES (?, ?, 1, ?)",
				97302, 973002, Date.valueOf("2002-01-01"));
		// Reloaded after the inserts so that the cache manager holds both seeded rows.
		recargarCache(ValoresUPCCacheMngr.class);
		ConfiguracionTarifasDG dg = new ConfiguracionTarifasDG();

		ValoresUpcDTO filtro = new ValoresUpcDTO();
		filtro.setFechaInicioVigencia(new GregorianCalendar(2001, Calendar.JUNE, 1));
		int encontrados = 0;
		for (ValoresUpcDTO valor : dg.consultarValoresUPCXFiltro(filtro)) {
			// The two ids add different weights, so one total shows which rows came back: 1 means
			// only 97301, 10 only 97302, 11 both.
			if (valor.getIdSoiListadoValorUpc() == 97301) {
				encontrados++;
			}
			if (valor.getIdSoiListadoValorUpc() == 97302) {
				encontrados += 10;
			}
		}
		assertEquals(1, encontrados);

		assertEquals(Integer.valueOf(97302), dg.consultarValorUPCVigenteXValor(973002).getIdSoiListadoValorUpc());
		// Amount 973001 belongs only to the row with VIGENTE 0, so no current value is expected
		// for it.
		assertNull(dg.consultarValorUPCVigenteXValor(973001));
	}
}
