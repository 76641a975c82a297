/*
 * Seeds catalogues on top of the shared paid-planilla seed and checks several PlanillaConsultaDG
 * and manager lookups against them. These cover contributor type, subtype and foreign-status
 * configuration, obligation rules, totals per administrator, health rates by validity date,
 * pension-solidarity rate selection by IBC, substitute mothers and BDUA affiliation. The
 * class-level seed runs once, and some tests insert extra rows just before querying. Assertions
 * compare BigDecimal with compareTo so that scale differences such as 25 versus 25.00 do not
 * matter.
 */
package com.welvenex.pla.consulta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welvenex.apt.biz.model.ObligatoriedadSubTipoCotizanteVO;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.pla.PruebaPla;
import com.welvenex.pla.biz.delegate.PlanillaConsultaDG;
import com.welvenex.pla.biz.mngr.PlanillaConsultaCoherence;
import com.welvenex.pla.biz.mngr.PlanillaConsultaMngr;
import com.welvenex.pla.biz.model.DetalleMadreSustVO;
import com.welvenex.pla.biz.model.TipoCotizanteVO;
import com.welvenex.pla.biz.transfer.AdministradoraSaludFilterDTO;
import com.welvenex.pla.biz.transfer.FspTarifaDTO;
import com.welvenex.pla.biz.transfer.InformacionConfiguracionCotizanteDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.ResultadoConsultaBduaDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Configuracion de tipo, subtipo y extranjeria del cotizante; obligatoriedades de salud y riesgos de
 * una planilla en edicion, obligatoriedades de extranjeria (las que lee la validacion por archivo) y de los subsistemas con
 * la normatividad 3006; tarifa FSP que aplica a un IBC (servida por PlanillaConsultaCoherence sin ir a la base);
 * madres sustitutas del periodo y afiliacion BDUA del periodo.
 */
public class CatalogosYValidacionesDGTest extends PruebaPla {

	/**
	 * Runs once before all tests. The tests below read these rows and the ones planillaPagada
	 * seeds, such as planilla 93001 and administrator code EPS930.
	 */
	@BeforeClass
	public static void sembrar() throws Exception {
		SiembraConsulta.planillaPagada();
		// Contributor type 93040 requires prior registration and allows a base salary between 1
		// and 25 minimum wages; the configuration test reads these values back.
		ejecutar("INSERT INTO SOI_TP_COTIZANTE (ID_SOI_TP_COTIZANTE, CODIGO, NOMBRE, VIGENTE, NECESITA_REGISTRO_PREVIO, MIN_SB_CANT_SMMLV,"
				+ " MAX_SB_CANT_SMMLV, OBLIGAR_SB_MAYOR_CERO) VALUES (93040, '930', 'Tipo 93040', 1, 1, 1, 25, 1)");
		// Subtype 93041 is not a foreign-status subtype, while 93042 below is one and requires
		// prior registration. The foreign-status lookup must tell them apart.
		ejecutar("INSERT INTO SOI_SUBTP_COTIZANTE (ID_SOI_SUBTP_COTIZANTE, CODIGO, VIGENTE, EXTRANJERIA, NECESITA_REGISTRO_PREVIO)"
				+ " VALUES (93041, '931', 1, 0, 0)");
		ejecutar("INSERT INTO SOI_SUBTP_COTIZANTE (ID_SOI_SUBTP_COTIZANTE, CODIGO, VIGENTE, EXTRANJERIA, NECESITA_REGISTRO_PREVIO)"
				+ " VALUES (93042, '932', 1, 1, 1)");
		// One obligation row per subtype, both for subsystem 1. The foreign-status query should
		// return only 93044, which belongs to subtype 93042.
		ejecutar("INSERT INTO SOI_OBLG_SUBTP_COTIZAN (ID_SOI_OBLG_SUBTP_COTIZAN, ID_SOI_SUBTP_COTIZANTE, ID_SOI_SUBSISTEMA, TP_OBLIGATORIEDAD, VIGENTE)"
				+ " VALUES (93043, 93041, 1, 'O', 1)");
		ejecutar("INSERT INTO SOI_OBLG_SUBTP_COTIZAN (ID_SOI_OBLG_SUBTP_COTIZAN, ID_SOI_SUBTP_COTIZANTE, ID_SOI_SUBSISTEMA, TP_OBLIGATORIEDAD, VIGENTE)"
				+ " VALUES (93044, 93042, 1, 'O', 1)");
		// Substitute-mother period for May 2026 with one detail for CC 93031. The period and the
		// mother checks both look them up.
		ejecutar("INSERT INTO SOI_PERIODO_MADRE_SUST (ID_SOI_PERIODO_MADRE_SUST, PERIODO_LIQUIDACION, VIGENTE) VALUES (93030, ?, 1)",
				java.sql.Date.valueOf("2026-05-01"));
		ejecutar("INSERT INTO SOI_DETALLE_MADRE_SUST (ID_SOI_DETALLE_MADRE_SUST, ID_SOI_PERIODO_MADRE_SUST, COD_TP_DOC_CZTE, NUM_IDENT_CZTE,"
				+ " VALOR_BECA, VIGENTE) VALUES (93031, 93030, 'CC', '93031', 200000, 1)");
	}

	@Test
	public void leeLaConfiguracionDeTipoSubtipoYExtranjeria() throws Exception {
		InformacionConfiguracionCotizanteDTO criterio = new InformacionConfiguracionCotizanteDTO();
		// The foreign-status criterion is given a subtype id (93042), so its registration flag
		// comes from that subtype row.
		criterio.setIdSoiTipoCotizante(93040);
		criterio.setIdSoiSubTipoCotizante(93041);
		criterio.setIdSoiExtranjeria(93042);
		InformacionConfiguracionCotizanteDTO informacion = new PlanillaConsultaDG().consultarInformacionConfiguracionCotizante(criterio);
		assertEquals(Integer.valueOf(1), informacion.getNecesitaRegistroTipoCotizante());
		assertEquals(0, new BigDecimal(25).compareTo(informacion.getMaxSbCantSalarioTipoCotizante()));
		assertEquals(Integer.valueOf(0), informacion.getNecesitaRegistroSubtipoCotizante());
		assertEquals(Integer.valueOf(1), informacion.getNecesitaRegistroExtranjeria());
		// Or-accumulates over the whole list, so the test passes when 93040 appears anywhere in
		// it.
		boolean listado = false;
		for (TipoCotizanteVO tipo : new PlanillaConsultaDG().consultarTipoCotizantes()) {
			listado |= tipo.getIdSoiTpCotizante().intValue() == 93040;
		}
		assertTrue(listado);
	}

	@Test
	public void lasObligatoriedadesDeExtranjeriaSonLasDeSubtiposMarcadosComoExtranjeria() throws Exception {
		Collection<Long> ids = new ArrayList<Long>();
		// Calls the manager directly on its own JDBC connection instead of going through the
		// delegate. The try-with-resources closes the connection after iterating.
		try (Connection conn = DriverManager.getConnection("jdbc:standin:oracle:nsoi")) {
			for (ObligatoriedadSubTipoCotizanteVO obligatoriedad : new PlanillaConsultaMngr(conn).consultarObligatoriedadExtranjeriaCotizante()) {
				ids.add(obligatoriedad.getIdSoiOblgSubtpCotizan());
			}
		}
		assertTrue(ids.contains(93044L));
		assertFalse(ids.contains(93043L));
	}

	@Test
	public void cargaLasObligatoriedadesDeSaludYRiesgosPorAdministradora() throws Exception {
		// Adds a subsystem-3 administrator and an ARL total of 5200 for planilla 93001. The edit
		// totals are keyed by administrator code, so the lookups use EPS930 and ARL930.
		ejecutar("INSERT INTO SOI_ADMINISTRADORA (ID_SOI_ADMINISTRADORA, NOMBRE, COD_ADMINISTRADORA, ID_SOI_SUBSISTEMA) VALUES (93022, 'ARL 93022', 'ARL930', 3)");
		ejecutar("INSERT INTO SOI_PLANILLA_TOTAL_ARP (ID_SOI_PLANILLA_TOTAL_ARP, ID_SOI_PLANILLA, ID_SOI_ADMINISTRADORA, CODIGO_ADMINISTRADORA,"
				+ " VALOR_COTIZACION_OBLG) VALUES (93023, 93001, 93022, 'ARL930', 5200)");
		ObligatoriedadTotalesDTO totales = new PlanillaConsultaDG().consultarObligatoriedadTotalesEdicion(ConsultaPlanillaDGTest.PLANILLA);
		assertTrue(totales.getTotalesSalud().containsKey("EPS930"));
		assertEquals(0, new BigDecimal(5200).compareTo(totales.getTotalesRiesgosProfesionales().get("ARL930").getCotizacionObligatoria()));
	}

	/** Pension y salud requeridas para el cotizante 30; con la normatividad 3006 la secretaria (subtipo 6) cotiza pension opcional. */
	@Test
	public void laNormatividad3006VuelveOpcionalLaPensionDeLaSecretaria() throws Exception {
		// Marks subsystems 1 and 2 as required for contributor type 30, with ids 93044+1=93045 and
		// 93044+2=93046, which stay clear of the 93044 row seeded above.
		for (int subsistema = 1; subsistema <= 2; subsistema++) {
			ejecutar("INSERT INTO SOI_OBLG_TP_COTIZANTE (ID_SOI_OBLG_TP_COTIZANTE, ID_SOI_TP_COTIZANTE, ID_SOI_SUBSISTEMA, TP_OBLIGATORIEDAD, VIGENTE)"
					+ " VALUES (?, 30, ?, 'R', 1)", 93044L + subsistema, subsistema);
		}
		ObligatoriedadDTO secretaria = new ObligatoriedadDTO();
		secretaria.setIdSoiTpCotizante(30);
		secretaria.setIdSoiSubtpCotizante(6);
		secretaria.setIdSoiAportante(ConsultaPlanillaDGTest.APORTANTE);
		// Months are zero-based in GregorianCalendar, so 4 is May 2026.
		secretaria.setFechaVigencia(new GregorianCalendar(2026, 4, 1));
		PlanillaConsultaDG dg = new PlanillaConsultaDG();

		// The same request is run twice: once with the 3006 regulation switched on, and once with
		// an empty map, meaning no regulation is switched on.
		Map<Integer, TipoObligatoriedadType> con3006 = porSubsistema(dg.consultarObligatoriedadSubsistemas(secretaria,
				Collections.singletonMap(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS, Boolean.TRUE)));
		Map<Integer, TipoObligatoriedadType> sin3006 = porSubsistema(dg.consultarObligatoriedadSubsistemas(secretaria,
				Collections.<NormatividadType, Boolean>emptyMap()));

		// With 3006, subsystem 1 becomes optional while subsystem 2 stays required; without it,
		// subsystem 1 remains required.
		assertEquals(TipoObligatoriedadType.O, con3006.get(1));
		assertEquals(TipoObligatoriedadType.R, con3006.get(2));
		assertEquals(TipoObligatoriedadType.R, sin3006.get(1));
	}

	/**
	 * Indexes the result by subsystem id. If a subsystem appears twice, the later entry overwrites
	 * the earlier one.
	 */
	private static Map<Integer, TipoObligatoriedadType> porSubsistema(Collection<ObligatoriedadDTO> obligatoriedades) {
		Map<Integer, TipoObligatoriedadType> tipos = new HashMap<Integer, TipoObligatoriedadType>();
		for (ObligatoriedadDTO obligatoriedad : obligatoriedades) {
			tipos.put(obligatoriedad.getIdSoiSubsistema(), obligatoriedad.getTpObligatoriedad());
		}
		return tipos;
	}

	/** La AFP a la que se afilio despues del periodo de pension no es la del periodo; la EPS afiliada antes si. */
	@Test
	public void laAfiliacionBduaPosteriorAlPeriodoNoSeDevuelve() throws Exception {
		// The affiliation dates are yyyyMMdd text. The EPS date (20260101) is before the period
		// and the AFP date (20260601) is after it, so only the EPS code is expected back.
		ejecutar("INSERT INTO SOI_AFILIACION (ID_SOI_AFILIACION, COD_TP_IDENTIFICACION, NUMERO_IDENTIFICACION, CODIGO_EPS, FECHA_AFILIACION_EPS,"
				+ " CODIGO_AFP, FECHA_AFILIACION_AFP) VALUES (93032, 'CC', '93032', 'EPS930', '20260101', 'AFP930', '20260601')");
		ResultadoConsultaBduaDTO afiliacion = new PlanillaConsultaDG().consultarCotizanteBduaSoloPeriodos("CC", "93032",
				new PeriodoType((byte) 5, 2026), new PeriodoType((byte) 5, 2026));
		assertEquals("EPS930", afiliacion.getCodigoEps());
		assertNull(afiliacion.getCodigoAfp());
	}

	/** Con fecha solo la tarifa salud vigente en ella; sin fecha todas las del tipo de cotizante. */
	@Test
	public void lasTarifasSaludSeFiltranPorLaFechaDeVigenciaDada() throws Exception {
		// Rate 0.04 covers 2025 and is not current; rate 0.125 starts in 2026 and has no end date.
		// A May 2026 date matches only the second. With no date both are returned, so the
		// unfiltered lookup also counts the non-current row.
		ejecutar("INSERT INTO SOI_SALUD_ADM_TARIFA (ID_SOI_SALUD_ADM_TARIFA, ID_SOI_ADMINISTRADORA, ID_SOI_TP_COTIZANTE, TARIFA, VIGENTE,"
				+ " FECHA_INICIO_VIGENCIA, FECHA_FIN_VIGENCIA) VALUES (93050, 93020, 93040, 0.04, 0, ?, ?)",
				java.sql.Date.valueOf("2025-01-01"), java.sql.Date.valueOf("2025-12-31"));
		ejecutar("INSERT INTO SOI_SALUD_ADM_TARIFA (ID_SOI_SALUD_ADM_TARIFA, ID_SOI_ADMINISTRADORA, ID_SOI_TP_COTIZANTE, TARIFA, VIGENTE,"
				+ " FECHA_INICIO_VIGENCIA) VALUES (93051, 93020, 93040, 0.125, 1, ?)", java.sql.Date.valueOf("2026-01-01"));
		AdministradoraSaludFilterDTO filtro = new AdministradoraSaludFilterDTO();
		filtro.setIdAdministradora(93020);
		filtro.setIdSoiTpCotizante(93040);
		filtro.setFechaVigencia(new GregorianCalendar(2026, 4, 1));
		Collection<BigDecimal> vigentes = new PlanillaConsultaDG().consultarTarifasSalud(filtro);
		assertEquals(1, vigentes.size());
		assertEquals(0, new BigDecimal("0.125").compareTo(vigentes.iterator().next()));
		filtro.setFechaVigencia(null);
		assertEquals(2, new PlanillaConsultaDG().consultarTarifasSalud(filtro).size());
	}

	@Test
	public void eligeLaTarifaFspDelRangoDelIbcSinConsultarLaBase() throws Exception {
		Collection<FspTarifaDTO> tarifas = new ArrayList<FspTarifaDTO>();
		// Rates are bounded in minimum-wage multiples. The low band is >=4 and <16; the high band
		// is >=16 with no upper limit, expressed by null bounds.
		FspTarifaDTO baja = tarifa(4, ">=", 16, "<");
		FspTarifaDTO alta = tarifa(16, ">=", null, null);
		tarifas.add(baja);
		tarifas.add(alta);
		FspTarifaDTO filtro = new FspTarifaDTO();
		// Minimum wage of 1,000,000: an IBC of 5,000,000 is 5 wages (low band), 20,000,000 is 20
		// (high band), and 3,000,000 is 3, below every band, so the result is null. assertSame
		// checks that the matching instance from the given list is returned.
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
		// May 2026 (month index 4) has a seeded period; June (index 5) has none.
		assertTrue(dg.validarPeriodosMadresSutitutas(new GregorianCalendar(2026, 4, 1)));
		assertFalse(dg.validarPeriodosMadresSutitutas(new GregorianCalendar(2026, 5, 1)));
		PlanillaAportanteDTO planilla = new PlanillaAportanteDTO();
		planilla.setPeriodoLiquidacionNoSalud(new PeriodoType(new GregorianCalendar(2026, 4, 1)));
		// CC 93031 is the seeded detail. 93099 was never inserted, so its lookup yields null.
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
