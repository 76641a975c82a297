package com.welvenex.pla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welvenex.pla.biz.delegate.PlanillaConsultaDG;

import org.junit.BeforeClass;
import org.junit.Test;

/** J96: cotizantes de una planilla (cantidad y busqueda por documento). */
public class CotizantesDePlanillaDGTest extends PruebaPla {

	private static final long PLANILLA = 96101L;
	private static final long APORTANTE = 96102L;

	@BeforeClass
	public static void sembrar() throws Exception {
		ejecutar("INSERT INTO SOI_PLANILLA (ID_SOI_PLANILLA, VIGENTE) VALUES (?, 1)", PLANILLA);
		ejecutar("INSERT INTO SOI_PLANILLA_APTE (ID_SOI_PLANILLA_APTE, ID_SOI_PLANILLA, ID_SOI_APORTANTE) VALUES (?, ?, ?)",
				96103L, PLANILLA, APORTANTE);
		ejecutar("INSERT INTO SOI_PLANILLA_CZTE (ID_SOI_PLANILLA_CZTE, ID_SOI_PLANILLA, ID_SOI_TP_IDENTIFICACION, NUMERO_IDENTIFICACION)"
				+ " VALUES (?, ?, ?, ?)", 96104L, PLANILLA, 1, "96104");
		ejecutar("INSERT INTO SOI_PLANILLA_CZTE (ID_SOI_PLANILLA_CZTE, ID_SOI_PLANILLA, ID_SOI_TP_IDENTIFICACION, NUMERO_IDENTIFICACION)"
				+ " VALUES (?, ?, ?, ?)", 96105L, PLANILLA, 1, "96105");
	}

	@Test
	public void cuentaLosCotizantesDeLaPlanilla() throws Exception {
		assertEquals(Long.valueOf(2), new PlanillaConsultaDG().consultarCantidadDeCotizantes(PLANILLA));
	}

	@Test
	public void encuentraElCotizantePorDocumentoSoloEnSuPlanilla() throws Exception {
		PlanillaConsultaDG dg = new PlanillaConsultaDG();
		assertTrue(dg.consultarCotizantePorDocumentoIdPlanilla(PLANILLA, APORTANTE, 1, "96105"));
		assertFalse(dg.consultarCotizantePorDocumentoIdPlanilla(PLANILLA, APORTANTE, 1, "96999"));
	}
}
