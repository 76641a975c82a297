/*
 * Checks PlanillaConsultaDG lookups on one paid May 2026 planilla seeded by SiembraConsulta. These
 * are search by number, distinct contributors per health period, stored arrears, and whether a
 * base planilla exists for a later period. The constants hold the seeded ids, and other test
 * classes in the package reuse them.
 */
package com.welvenex.pla.consulta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raltetix.common.jee.model.PagedTableDTO;
import com.welvenex.pla.PruebaPla;
import com.welvenex.pla.biz.delegate.PlanillaConsultaDG;
import com.welvenex.pla.biz.transfer.InformacionMoraDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaSoporteListadoDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import com.welvenex.seg.biz.type.TipoAplicacionType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Una planilla pagada de mayo de 2026 de un aportante, buscada por numero, sus cotizantes
 * del periodo, su mora almacenada y la existencia de planilla base para el periodo siguiente.
 */
public class ConsultaPlanillaDGTest extends PruebaPla {

	/**
	 * Shared with the other test classes of the package, so all of them point at the same seeded
	 * planilla and contributor.
	 */
	static final long PLANILLA = 93001L;
	static final long APORTANTE = 93003L;
	static final int TP_PLANILLA = 93010;
	static final String NUMERO = "93001001";

	@BeforeClass
	public static void sembrar() throws Exception {
		SiembraConsulta.planillaPagada();
	}

	/**
	 * Takes a one-based month and converts it for GregorianCalendar: mes(2026, 5) becomes (2026,
	 * 4, 1), that is 1 May 2026.
	 */
	private static Calendar mes(int ano, int mes) {
		return new GregorianCalendar(ano, mes - 1, 1);
	}

	@Test
	public void buscaLaPlanillaDeSoportePorNumero() throws Exception {
		ArrayList<String> numeros = new ArrayList<String>();
		numeros.add(NUMERO);
		PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> planillas = new PlanillaConsultaDG().consultarPlanillasXNro(numeros, 1, 10);
		assertEquals(1, planillas.size());
		assertEquals(Long.valueOf(PLANILLA), planillas.get(0).getIdSoiPlanilla());
	}

	@Test
	public void cuentaLosCotizantesDistintosDelPeriodoDeSalud() throws Exception {
		PlanillaConsultaDG dg = new PlanillaConsultaDG();
		// May 2026 has two distinct contributors in the seeded planilla; June has none, so the
		// count is 0 rather than null.
		assertEquals(Integer.valueOf(2), dg.getNumeroCotizantesPorPeriodoLiquidacionSalud(APORTANTE, mes(2026, 5), null));
		assertEquals(Integer.valueOf(0), dg.getNumeroCotizantesPorPeriodoLiquidacionSalud(APORTANTE, mes(2026, 6), null));
	}

	@Test
	public void devuelveLaMoraAlmacenadaDeLaPlanilla() throws Exception {
		// With the true flag the stored arrears are read: one row with 3 days and 1500.
		Collection<InformacionMoraDTO> moras = new PlanillaConsultaDG().consultarInformacionMoraPlanilla(null, PLANILLA, true);
		assertEquals(1, moras.size());
		InformacionMoraDTO mora = moras.iterator().next();
		assertEquals(Integer.valueOf(3), mora.getDiasMora());
		assertEquals(0, new BigDecimal("1500").compareTo(mora.getValorMora()));
	}

	@Test
	public void hayPlanillaBaseSoloEnElPeriodoAnterior() throws Exception {
		PlanillaConsultaDG dg = new PlanillaConsultaDG();
		Integer aplicacion = Integer.valueOf(TipoAplicacionType.PORTAL_EMPRESA.getIdTipoAplicacion());
		assertTrue(dg.validarExistenciaPlanillasBase(planillaDelPeriodo(mes(2026, 6)), aplicacion));
		assertFalse(dg.validarExistenciaPlanillasBase(planillaDelPeriodo(mes(2026, 7)), aplicacion));
	}

	/**
	 * Both health and non-health periods are set to the same month, and the planilla type and
	 * contributor match the seeded planilla.
	 */
	private static PlanillaAportanteDTO planillaDelPeriodo(Calendar periodo) throws Exception {
		PlanillaAportanteDTO planilla = new PlanillaAportanteDTO();
		planilla.setPeriodoLiquidacionSalud(new PeriodoType(periodo));
		planilla.setPeriodoLiquidacionNoSalud(new PeriodoType(periodo));
		planilla.setIdSoiTpPlanilla(Integer.valueOf(TP_PLANILLA));
		InformacionAportantePlanillaDTO aportante = new InformacionAportantePlanillaDTO();
		aportante.setIdSoiAportante(APORTANTE);
		planilla.setInformacionAportantePlanillaDTO(aportante);
		return planilla;
	}
}
