package com.welvenex.pla;

import static org.junit.Assert.assertEquals;

import com.welvenex.pla.biz.delegate.PlanillaRegistroDG;

import org.junit.Test;

/** La descarga de los errores BDUA de una planilla deja su evento de trazabilidad. */
public class TrazabilidadPlanillaDGTest extends PruebaPla {

	@Test
	public void descargaBduaRegistraElEvento() throws Exception {
		// No planilla row is inserted for 96301. Exactly one event is still expected for that id.
		new PlanillaRegistroDG().registrarTrazabilidadDescargaBDUA(96301L, "9630100", "usuario96", "127.0.0.1");
		assertEquals(1, contar("SELECT COUNT(*) FROM AUD_PLANILLA_EVENTO WHERE ID_SOI_PLANILLA = ?", 96301L));
	}
}
