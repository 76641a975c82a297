/*
 * Records an edit of a planilla's totals with a gran total of 1000 and a mora total of 150 for
 * planilla 95301, then checks that exactly one event exists for it. The event's
 * VALOR_TOTAL_APORTES value must be 850, which is the gran total minus the mora.
 */
package com.welvenex.pla.validacion;

import static org.junit.Assert.assertEquals;

import com.welvenex.pla.PruebaPla;
import com.welvenex.pla.biz.delegate.PlanillaRegistroDG;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import java.math.BigDecimal;
import org.junit.Test;

/** La edicion de los totales de una planilla deja su evento de trazabilidad con los valores. */
public class TrazabilidadEdicionDGTest extends PruebaPla {

	@Test
	public void laEdicionRegistraElEventoConSusValores() throws Exception {
		PlanillaAportanteDTO planilla = new PlanillaAportanteDTO();
		planilla.setIdSoiTpPlanilla(TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getIdTpPlanilla());
		planilla.setPeriodoLiquidacionSalud(new PeriodoType((byte) 3, 2019));
		planilla.setPeriodoLiquidacionNoSalud(new PeriodoType((byte) 2, 2019));
		PlanillaTotalesDTO totales = new PlanillaTotalesDTO();
		totales.setVlrGranTotal(new BigDecimal("1000"));
		totales.setVlrGranTotalMora(new BigDecimal("150"));

		new PlanillaRegistroDG().registrarTrazabilidadEdicion(planilla, totales, 2, 95301L, "127.0.0.1", "usuario95");

		assertEquals(1, contar("SELECT COUNT(*) FROM AUD_PLANILLA_EVENTO WHERE ID_SOI_PLANILLA = ?", 95301L));
		// compareTo ignores scale, so a stored 850.00 still equals 850. The value comes back as an
		// Object and is turned into a BigDecimal through its text.
		assertEquals(0, new BigDecimal("850").compareTo(new BigDecimal(String.valueOf(consultar(
				"SELECT V.VALOR FROM AUD_PLANILLA_EVENTO_VALOR V, AUD_PLANILLA_EVENTO E WHERE V.ID_AUD_PLANILLA_EVENTO = E.ID_AUD_PLANILLA_EVENTO"
						+ " AND E.ID_SOI_PLANILLA = ? AND V.ATRIBUTO = 'VALOR_TOTAL_APORTES'", 95301L)))));
	}
}
