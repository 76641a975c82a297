/*
 * Tests the community-mother IBC value operations of AdministracionPlanillasDG against the
 * database. valor builds a value object valid within one month, and filtro2097 builds a whole-year
 * filter. Each test creates rows through the delegate, reads them back through its paged query,
 * then checks stored columns with the SQL helpers inherited from the base class. One test works in
 * 2097 and the other in 2096, so each year filter sees only that test's rows.
 */
package com.welvenex.pla.administracion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welvenex.pla.biz.delegate.AdministracionPlanillasDG;
import com.welvenex.pla.biz.model.ListIbcMadreComVO;
import com.raltetix.common.jee.model.PagedTableDTO;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

/** Valores de IBC de las madres comunitarias (vigencias de 2097 para no cruzarse con otras filas). */
public class MadresComunitariasDGTest extends PruebaAdministracion {

	/**
	 * Builds a current value valid from day 1 to day 28 of the given zero-based month of 2097. The
	 * health contribution is a tenth of the IBC, so 975000 gives 97500.
	 */
	private static ListIbcMadreComVO valor(int mes, long ibc) {
		ListIbcMadreComVO vo = new ListIbcMadreComVO();
		vo.setFechaInicioVigencia(new GregorianCalendar(2097, mes, 1));
		vo.setFechaFinVigencia(new GregorianCalendar(2097, mes, 28));
		vo.setVigente(1);
		vo.setValorIbcSalud(ibc);
		vo.setValorAporteSalud(ibc / 10);
		vo.setUsuarioCreacion("usuario975");
		vo.setIpCreacion("127.0.0.1");
		vo.setFechaCreacion(Calendar.getInstance());
		return vo;
	}

	/**
	 * Filter spanning 1 January to 31 December 2097, so it matches every row made by valor.
	 */
	private static ListIbcMadreComVO filtro2097() {
		ListIbcMadreComVO filtro = new ListIbcMadreComVO();
		filtro.setFechaInicioVigencia(new GregorianCalendar(2097, Calendar.JANUARY, 1));
		filtro.setFechaFinVigencia(new GregorianCalendar(2097, Calendar.DECEMBER, 31));
		return filtro;
	}

	@Test
	public void creaConsultaEditaYEliminaLosValores() throws Exception {
		AdministracionPlanillasDG dg = new AdministracionPlanillasDG();
		dg.crearValorMadreComunitaria(valor(Calendar.FEBRUARY, 975000L));
		dg.crearValorMadreComunitaria(valor(Calendar.MARCH, 976000L));

		PagedTableDTO<ListIbcMadreComVO> valores = dg.consultarValorMadreComunitaria(filtro2097(), 1, 10, true);
		assertEquals(2L, valores.getNumeroRegistros());
		ListIbcMadreComVO febrero = valores.iterator().next();
		assertEquals(Long.valueOf(975000L), febrero.getValorIbcSalud());
		assertEquals(Long.valueOf(976000L), dg.consultarValorMadreComunitaria(filtro2097(), 1, 10, false).iterator().next().getValorIbcSalud());

		febrero.setValorIbcSalud(977000L);
		dg.editarValorMadreComunitaria(febrero);
		assertEquals(977000, contar("SELECT VALOR_IBC_SALUD FROM SOI_LIST_IBC_MADRE_COM WHERE ID_SOI_LIST_IBC_MADRE_COM = ?", febrero.getIdSoiListIbcMadreCom()));

		// After the delete only March's row remains, so the year count drops from 2 to 1.
		dg.eliminarValorMadreComunitaria(febrero);
		assertEquals(1L, dg.consultarValorMadreComunitaria(filtro2097(), 1, 10, true).getNumeroRegistros());
	}

	/**
	 * Checks that editing a row that has no health contribution leaves that column null in the
	 * database.
	 */
	@Test
	public void editarDejaVacioElAporteQueNoTiene() throws Exception {
		AdministracionPlanillasDG dg = new AdministracionPlanillasDG();
		ListIbcMadreComVO sinAporte = valor(Calendar.APRIL, 978000L);
		// Moves the validity to April 2096 so the 2097 filter of the other test never counts this
		// row.
		sinAporte.setFechaInicioVigencia(new GregorianCalendar(2096, Calendar.APRIL, 1));
		sinAporte.setFechaFinVigencia(new GregorianCalendar(2096, Calendar.APRIL, 28));
		sinAporte.setValorAporteSalud(null);
		dg.crearValorMadreComunitaria(sinAporte);

		ListIbcMadreComVO filtro = new ListIbcMadreComVO();
		filtro.setFechaInicioVigencia(new GregorianCalendar(2096, Calendar.JANUARY, 1));
		filtro.setFechaFinVigencia(new GregorianCalendar(2096, Calendar.DECEMBER, 31));
		// The 2096 filter matches only this row, so the first result is the April value just
		// created.
		ListIbcMadreComVO abril = dg.consultarValorMadreComunitaria(filtro, 1, 10, true).iterator().next();
		abril.setValorIbcSalud(979000L);
		dg.editarValorMadreComunitaria(abril);
		assertNull(consultar("SELECT VALOR_APORTE_SALUD FROM SOI_LIST_IBC_MADRE_COM WHERE ID_SOI_LIST_IBC_MADRE_COM = ?", abril.getIdSoiListIbcMadreCom()));
	}
}
