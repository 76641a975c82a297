package com.welvenex.pla.consulta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welvenex.apt.biz.model.ObligatoriedadSubTipoCotizanteVO;
import com.welvenex.pla.PruebaPla;
import com.welvenex.pla.biz.delegate.PlanillaConsultaDG;
import com.welvenex.pla.biz.mngr.PlanillaConsultaCoherence;
import com.welvenex.pla.biz.mngr.PlanillaConsultaMngr;
import com.welvenex.pla.biz.model.DetalleMadreSustVO;
import com.welvenex.pla.biz.model.TipoCotizanteVO;
import com.welvenex.pla.biz.transfer.FspTarifaDTO;
import com.welvenex.pla.biz.transfer.InformacionConfiguracionCotizanteDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.type.PeriodoType;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.GregorianCalendar;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * J91 configuracion de tipo, subtipo y extranjeria del cotizante; J92 obligatoriedades de salud de
 * una planilla en edicion y obligatoriedades de extranjeria (las que lee la validacion por archivo); J93 tarifa FSP que aplica a un IBC (servida por PlanillaConsultaCoherence
 * sin ir a la base); J99 madres sustitutas del periodo.
 */
public class CatalogosYValidacionesDGTest extends PruebaPla {

	@BeforeClass
	public static void sembrar() throws Exception {
		SiembraConsulta.planillaPagada();
		ejecutar("INSERT INTO SOI_TP_COTIZANTE (ID_SOI_TP_COTIZANTE, CODIGO, NOMBRE, VIGENTE, NECESITA_REGISTRO_PREVIO, MIN_SB_CANT_SMMLV,"
				+ " MAX_SB_CANT_SMMLV, OBLIGAR_SB_MAYOR_CERO) VALUES (93040, '930', 'Tipo 93040', 1, 1, 1, 25, 1)");
		ejecutar("INSERT INTO SOI_SUBTP_COTIZANTE (ID_SOI_SUBTP_COTIZANTE, CODIGO, VIGENTE, EXTRANJERIA, NECESITA_REGISTRO_PREVIO)"
				+ " VALUES (93041, '931', 1, 0, 0)");
		ejecutar("INSERT INTO SOI_SUBTP_COTIZANTE (ID_SOI_SUBTP_COTIZANTE, CODIGO, VIGENTE, EXTRANJERIA, NECESITA_REGISTRO_PREVIO)"
				+ " VALUES (93042, '932', 1, 1, 1)");
		ejecutar("INSERT INTO SOI_OBLG_SUBTP_COTIZAN (ID_SOI_OBLG_SUBTP_COTIZAN, ID_SOI_SUBTP_COTIZANTE, ID_SOI_SUBSISTEMA, TP_OBLIGATORIEDAD, VIGENTE)"
				+ " VALUES (93043, 93041, 1, 'O', 1)");
		ejecutar("INSERT INTO SOI_OBLG_SUBTP_COTIZAN (ID_SOI_OBLG_SUBTP_COTIZAN, ID_SOI_SUBTP_COTIZANTE, ID_SOI_SUBSISTEMA, TP_OBLIGATORIEDAD, VIGENTE)"
				+ " VALUES (93044, 93042, 1, 'O', 1)");
		ejecutar("INSERT INTO SOI_PERIODO_MADRE_SUST (ID_SOI_PERIODO_MADRE_SUST, PERIODO_LIQUIDACION, VIGENTE) VALUES (93030, ?, 1)",
				java.sql.Date.valueOf("2026-05-01"));
		ejecutar("INSERT INTO SOI_DETALLE_MADRE_SUST (ID_SOI_DETALLE_MADRE_SUST, ID_SOI_PERIODO_MADRE_SUST, COD_TP_DOC_CZTE, NUM_IDENT_CZTE,"
				+ " VALOR_BECA, VIGENTE) VALUES (93031, 93030, 'CC', '93031', 200000, 1)");
	}

	@Test
	public void leeLaConfiguracionDeTipoSubtipoYExtranjeria() throws Exception {
		InformacionConfiguracionCotizanteDTO criterio = new InformacionConfiguracionCotizanteDTO();
		criterio.setIdSoiTipoCotizante(93040);
		criterio.setIdSoiSubTipoCotizante(93041);
		criterio.setIdSoiExtranjeria(93042);
		InformacionConfiguracionCotizanteDTO informacion = new PlanillaConsultaDG().consultarInformacionConfiguracionCotizante(criterio);
		assertEquals(Integer.valueOf(1), informacion.getNecesitaRegistroTipoCotizante());
		assertEquals(0, new BigDecimal(25).compareTo(informacion.getMaxSbCantSalarioTipoCotizante()));
		assertEquals(Integer.valueOf(0), informacion.getNecesitaRegistroSubtipoCotizante());
		assertEquals(Integer.valueOf(1), informacion.getNecesitaRegistroExtranjeria());
		boolean listado = false;
		for (TipoCotizanteVO tipo : new PlanillaConsultaDG().consultarTipoCotizantes()) {
			listado |= tipo.getIdSoiTpCotizante().intValue() == 93040;
		}
		assertTrue(listado);
	}

	@Test
	public void lasObligatoriedadesDeExtranjeriaSonLasDeSubtiposMarcadosComoExtranjeria() throws Exception {
		Collection<Long> ids = new ArrayList<Long>();
		try (Connection conn = DriverManager.getConnection("jdbc:standin:oracle:nsoi")) {
			for (ObligatoriedadSubTipoCotizanteVO obligatoriedad : new PlanillaConsultaMngr(conn).consultarObligatoriedadExtranjeriaCotizante()) {
				ids.add(obligatoriedad.getIdSoiOblgSubtpCotizan());
			}
		}
		assertTrue(ids.contains(93044L));
		assertFalse(ids.contains(93043L));
	}

	@Test
	public void cargaLasObligatoriedadesDeSaludPorAdministradora() throws Exception {
		ObligatoriedadTotalesDTO totales = new PlanillaConsultaDG().consultarObligatoriedadTotalesEdicion(ConsultaPlanillaDGTest.PLANILLA);
		assertTrue(totales.getTotalesSalud().containsKey("EPS930"));
	}

	@Test
	public void eligeLaTarifaFspDelRangoDelIbcSinConsultarLaBase() throws Exception {
		Collection<FspTarifaDTO> tarifas = new ArrayList<FspTarifaDTO>();
		FspTarifaDTO baja = tarifa(4, ">=", 16, "<");
		FspTarifaDTO alta = tarifa(16, ">=", null, null);
		tarifas.add(baja);
		tarifas.add(alta);
		FspTarifaDTO filtro = new FspTarifaDTO();
		BigDecimal smmlv = new BigDecimal(1000000);
		PlanillaConsultaCoherence coherence = new PlanillaConsultaCoherence();
		filtro.setIbcPension(new BigDecimal(5000000));
		assertSame(baja, coherence.consultarFspTarifa(filtro, smmlv, tarifas));
		filtro.setIbcPension(new BigDecimal(20000000));
		assertSame(alta, coherence.consultarFspTarifa(filtro, smmlv, tarifas));
		filtro.setIbcPension(new BigDecimal(3000000));
		assertNull(coherence.consultarFspTarifa(filtro, smmlv, tarifas));
	}

	@Test
	public void reconoceElPeriodoYLaMadreSustitutaCargados() throws Exception {
		PlanillaConsultaDG dg = new PlanillaConsultaDG();
		assertTrue(dg.validarPeriodosMadresSutitutas(new GregorianCalendar(2026, 4, 1)));
		assertFalse(dg.validarPeriodosMadresSutitutas(new GregorianCalendar(2026, 5, 1)));
		PlanillaAportanteDTO planilla = new PlanillaAportanteDTO();
		planilla.setPeriodoLiquidacionNoSalud(new PeriodoType(new GregorianCalendar(2026, 4, 1)));
		DetalleMadreSustVO madre = dg.validarMadreSustituta("CC", "93031", null, planilla);
		assertEquals("93031", madre.getNumIdentCzte());
		assertNull(dg.validarMadreSustituta("CC", "93099", null, planilla));
	}

	private static FspTarifaDTO tarifa(Integer inferior, String compInferior, Integer superior, String compSuperior) {
		FspTarifaDTO tarifa = new FspTarifaDTO();
		tarifa.setLimInferiorCantSmmlv(inferior);
		tarifa.setComparacionLimiteInferior(compInferior);
		tarifa.setLimSuperiorCantSmmlv(superior);
		tarifa.setComparacionLimiteSuperior(compSuperior);
		return tarifa;
	}
}
