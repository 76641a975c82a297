package com.welvenex.pla;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.pla.biz.validator.CotizanteValidator;

import java.util.Arrays;

import org.junit.Test;

/** Reglas de CotizanteValidator que usan el registro de planillas (J103) y las correcciones N. */
public class CotizanteValidatorTest {

	private static AporteSubsistemaVO aporte(TipoSubSistemasType tipo, boolean marcado) {
		AporteSubsistemaVO aporte = new AporteSubsistemaVO();
		aporte.setTipoSubSistemasType(tipo);
		aporte.setEliminarAporte(marcado);
		return aporte;
	}

	@Test
	public void quitaSoloLosAportesMarcadosTambienDeLosRegistrosAyC() {
		PlanillaCotizanteDTO cotizante = new PlanillaCotizanteDTO();
		cotizante.setAportes(Arrays.asList(aporte(TipoSubSistemasType.SUBSISTEMA_SALUD, true),
				aporte(TipoSubSistemasType.SUBSISTEMA_PENSION, false)));
		PlanillaCotizanteDTO registroA = new PlanillaCotizanteDTO();
		registroA.setAportes(Arrays.asList(aporte(TipoSubSistemasType.SUBSISTEMA_ARP, true)));
		cotizante.setCotizanteA(registroA);

		CotizanteValidator.eliminarAportesMarcados(cotizante, true);

		assertNull(cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD));
		assertNotNull(cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION));
		assertNull(registroA.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP));
	}

	@Test
	public void registroAEsElCargadoDeLaPlanillaPagadaEnUnaPlanillaN() {
		PlanillaCotizanteDTO cotizante = new PlanillaCotizanteDTO();
		cotizante.setCargadoPlanillaAnteriorPagada(true);
		PlanillaAportanteDTO planillaN = new PlanillaAportanteDTO();
		planillaN.setIdSoiTpPlanilla(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla());
		PlanillaAportanteDTO planillaE = new PlanillaAportanteDTO();
		planillaE.setIdSoiTpPlanilla(TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getIdTpPlanilla());

		assertTrue(CotizanteValidator.isCotizanteRegistroAPlanillaN(cotizante, planillaN));
		assertFalse(CotizanteValidator.isCotizanteRegistroAPlanillaN(cotizante, planillaE));
		cotizante.setCargadoPlanillaAnteriorPagada(false);
		assertFalse(CotizanteValidator.isCotizanteRegistroAPlanillaN(cotizante, planillaN));
	}
}
