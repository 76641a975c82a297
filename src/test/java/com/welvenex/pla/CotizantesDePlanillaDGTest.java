/*
 * Seeds one planilla with its aportante, two cotizantes, a cotizante type and two administradoras,
 * then checks through PlanillaConsultaDG the cotizante count, the lookup by document, and the
 * cotizante detail with its type name and administradora names. The class seed runs once before
 * every test, so all tests read the same rows. The last test adds its own visible planilla and a
 * temporary cotizante row, then reads them back through the correction lookup.
 */
package com.welvenex.pla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welvenex.cfg.biz.cache.TodasAdministradorasCacheMngr;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.delegate.PlanillaConsultaDG;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;

import java.util.Collection;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Cotizantes de una planilla (cantidad, busqueda por documento y sus datos con el nombre del tipo de cotizante y de
 * sus administradoras).
 */
public class CotizantesDePlanillaDGTest extends PruebaPla {

	/**
	 * Shared planilla id: every seeded cotizante points to it, so counts and lookups are scoped to
	 * this planilla alone.
	 */
	private static final long PLANILLA = 96101L;
	/**
	 * Aportante linked to PLANILLA through SOI_PLANILLA_APTE; the document lookup receives it
	 * together with the planilla id.
	 */
	private static final long APORTANTE = 96102L;

	@BeforeClass
	public static void sembrar() throws Exception {
		ejecutar("INSERT INTO SOI_PLANILLA (ID_SOI_PLANILLA, VIGENTE) VALUES (?, 1)", PLANILLA);
		ejecutar("INSERT INTO SOI_PLANILLA_APTE (ID_SOI_PLANILLA_APTE, ID_SOI_PLANILLA, ID_SOI_APORTANTE) VALUES (?, ?, ?)",
				96103L, PLANILLA, APORTANTE);
		// Cotizante 96104 has no cotizante type, so its detail has no type name to assert.
		ejecutar("INSERT INTO SOI_PLANILLA_CZTE (ID_SOI_PLANILLA_CZTE, ID_SOI_PLANILLA, ID_SOI_TP_IDENTIFICACION, NUMERO_IDENTIFICACION)"
				+ " VALUES (?, ?, ?, ?)", 96104L, PLANILLA, 1, "96104");
		ejecutar("INSERT INTO SOI_TP_COTIZANTE (ID_SOI_TP_COTIZANTE, CODIGO, NOMBRE) VALUES (96106, '96', 'Tipo 96106')");
		// Cotizante 96105 carries type 96106, whose name 'Tipo 96106' the detail test expects
		// back.
		ejecutar("INSERT INTO SOI_PLANILLA_CZTE (ID_SOI_PLANILLA_CZTE, ID_SOI_PLANILLA, ID_SOI_TP_IDENTIFICACION, NUMERO_IDENTIFICACION,"
				+ " ID_SOI_TP_COTIZANTE, SALARIO_INTEGRAL) VALUES (?, ?, ?, ?, ?, 0)", 96105L, PLANILLA, 1, "96105", 96106L);
		ejecutar("INSERT INTO SOI_ADMINISTRADORA (ID_SOI_ADMINISTRADORA, NOMBRE, COD_ADMINISTRADORA) VALUES (96107, 'EPS 96107', 'EPS961')");
		ejecutar("INSERT INTO SOI_ADMINISTRADORA (ID_SOI_ADMINISTRADORA, NOMBRE, COD_ADMINISTRADORA) VALUES (96108, 'AFP 96108', 'AFP961')");
		// 96104 gets only an EPS, so its pension entry later comes back without an administradora
		// name.
		ejecutar("INSERT INTO SOI_PLANILLA_CZTE_SS (ID_SOI_PLANILLA_CZTE_SS, ID_SOI_PLANILLA_CZTE, ID_ADMINISTRADORA_EPS) VALUES (96109, 96104, 96107)");
		// 96105 gets both an EPS and an AFP, so both the health name and the pension name resolve.
		ejecutar("INSERT INTO SOI_PLANILLA_CZTE_SS (ID_SOI_PLANILLA_CZTE_SS, ID_SOI_PLANILLA_CZTE, ID_ADMINISTRADORA_EPS, ID_ADMINISTRADORA_AFP)"
				+ " VALUES (96110, 96105, 96107, 96108)");
		// Reloaded only after both administradora rows exist, since the detail test expects their
		// names.
		recargarCache(TodasAdministradorasCacheMngr.class);
	}

	@Test
	public void cuentaLosCotizantesDeLaPlanilla() throws Exception {
		// Two SOI_PLANILLA_CZTE rows reference PLANILLA (96104 and 96105), so the count is 2,
		// returned as a Long.
		assertEquals(Long.valueOf(2), new PlanillaConsultaDG().consultarCantidadDeCotizantes(PLANILLA));
	}

	@Test
	public void encuentraElCotizantePorDocumentoSoloEnSuPlanilla() throws Exception {
		PlanillaConsultaDG dg = new PlanillaConsultaDG();
		// Document type 1 with number 96105 matches a seeded cotizante; 96999 exists in no
		// planilla, so the second call gives false.
		assertTrue(dg.consultarCotizantePorDocumentoIdPlanilla(PLANILLA, APORTANTE, 1, "96105"));
		assertFalse(dg.consultarCotizantePorDocumentoIdPlanilla(PLANILLA, APORTANTE, 1, "96999"));
	}

	@Test
	public void devuelveElCotizanteConElNombreDeSuTipoYDeSusAdministradoras() throws Exception {
		PlanillaConsultaDG dg = new PlanillaConsultaDG();
		// Filtered by planilla and document number, so exactly one row comes back for 96105.
		Collection<PlanillaCotizanteDTO> cotizantes = dg.consultarCotizantesPorPlanillaIdentificacion(PLANILLA, "96105");
		assertEquals(1, cotizantes.size());
		PlanillaCotizanteDTO cotizante = cotizantes.iterator().next();
		assertEquals("96105", cotizante.getDatosBasicosCotizanteVO().getNroIdentificacion());
		assertEquals("Tipo 96106", cotizante.getDatosBasicosCotizanteVO().getDscTipoCotizante());
		assertEquals("EPS 96107", cotizante.getAportesSubsistemas().get(TipoSubSistemasType.SUBSISTEMA_SALUD).getNombreAdministradora());
		assertEquals("AFP 96108", cotizante.getAportesSubsistemas().get(TipoSubSistemasType.SUBSISTEMA_PENSION).getNombreAdministradora());

		cotizantes = dg.consultarCotizantesPorPlanillaIdentificacion(PLANILLA, "96104");
		assertEquals(1, cotizantes.size());
		cotizante = cotizantes.iterator().next();
		assertEquals("96104", cotizante.getDatosBasicosCotizanteVO().getNroIdentificacion());
		assertEquals("EPS 96107", cotizante.getAportesSubsistemas().get(TipoSubSistemasType.SUBSISTEMA_SALUD).getNombreAdministradora());
		// With no AFP on 96104's subsystem row, the pension entry is still present in the map but
		// its name is null, so callers cannot assume a name.
		assertNull(cotizante.getAportesSubsistemas().get(TipoSubSistemasType.SUBSISTEMA_PENSION).getNombreAdministradora());

		// An unknown document yields an empty collection, not null.
		assertTrue(dg.consultarCotizantesPorPlanillaIdentificacion(PLANILLA, "96999").isEmpty());
	}

	@Test
	public void devuelveElCotizanteTemporalDeUnaCorreccion() throws Exception {
		// Planilla 96111 points through ID_TMP_PLANILLA to 96112, which is the key of the
		// temporary cotizante row inserted next.
		ejecutar("INSERT INTO SOI_PLANILLA (ID_SOI_PLANILLA, VIGENTE, ID_TMP_PLANILLA) VALUES (96111, 1, 96112)");
		// CORRECCION_MN is 'C'; the returned cotizante then exposes the same document through
		// getCotizanteC().
		ejecutar("INSERT INTO TMP_PLANILLA_CZTE (ID_SOI_PLANILLA, SECUENCIA, TP_IDENTIFICACION, NUMERO_IDENTIFICACION, DEPARTAMENTO,"
				+ " MUNICIPIO, TP_COTIZANTE, CORRECCION_MN) VALUES (96112, 1, '1|CC', '96113', '|', '|', '|', 'C')");
		// Queried by the visible planilla id 96111, not by 96112; the link on SOI_PLANILLA leads
		// to the temporary row.
		PlanillaCotizanteDTO cotizante = new PlanillaConsultaDG().consultarTmpPlanillaCotizante(96111L, 1, "96113", 1L);
		assertEquals("96113", cotizante.getDatosBasicosCotizanteVO().getNroIdentificacion());
		assertEquals("96113", cotizante.getCotizanteC().getDatosBasicosCotizanteVO().getNroIdentificacion());
	}
}
