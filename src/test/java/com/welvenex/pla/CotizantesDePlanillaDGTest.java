package com.welvenex.pla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welvenex.pla.biz.delegate.PlanillaConsultaDG;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;

import java.util.Collection;

import org.junit.BeforeClass;
import org.junit.Test;

/** J96: cotizantes de una planilla (cantidad, busqueda por documento y sus datos con el nombre del tipo de cotizante). */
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
		ejecutar("INSERT INTO SOI_TP_COTIZANTE (ID_SOI_TP_COTIZANTE, CODIGO, NOMBRE) VALUES (96106, '96', 'Tipo 96106')");
		ejecutar("INSERT INTO SOI_PLANILLA_CZTE (ID_SOI_PLANILLA_CZTE, ID_SOI_PLANILLA, ID_SOI_TP_IDENTIFICACION, NUMERO_IDENTIFICACION,"
				+ " ID_SOI_TP_COTIZANTE, SALARIO_INTEGRAL) VALUES (?, ?, ?, ?, ?, 0)", 96105L, PLANILLA, 1, "96105", 96106L);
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

	@Test
	public void devuelveElCotizanteConElNombreDeSuTipo() throws Exception {
		Collection<PlanillaCotizanteDTO> cotizantes = new PlanillaConsultaDG().consultarCotizantesPorPlanillaIdentificacion(PLANILLA, "96105");
		assertEquals(1, cotizantes.size());
		assertEquals("Tipo 96106", cotizantes.iterator().next().getDatosBasicosCotizanteVO().getDscTipoCotizante());
	}
}
