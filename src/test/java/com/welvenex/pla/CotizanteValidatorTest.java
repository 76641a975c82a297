/*
 * Unit-tests static rules of CotizanteValidator on DTOs built in memory; the class does not extend
 * a server base and inserts no rows. One rule strips contributions marked for deletion from a
 * cotizante and its linked A record. One decides when the zero rate applies, from a COM novelty,
 * the subsystem and the planilla type. One recognizes the A record of a correction planilla N.
 */
package com.welvenex.pla;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.pla.biz.validator.CotizanteValidator;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;

import java.util.Arrays;

import org.junit.Test;

/** Reglas de CotizanteValidator que usan el registro de planillas, las correcciones N y la liquidacion de un aporte. */
public class CotizanteValidatorTest {

	/**
	 * marcado sets the eliminarAporte flag that the removal rule looks at.
	 */
	private static AporteSubsistemaVO aporte(TipoSubSistemasType tipo, boolean marcado) {
		AporteSubsistemaVO aporte = new AporteSubsistemaVO();
		aporte.setTipoSubSistemasType(tipo);
		aporte.setEliminarAporte(marcado);
		return aporte;
	}

	@Test
	public void quitaSoloLosAportesMarcadosTambienDeLosRegistrosAyC() {
		PlanillaCotizanteDTO cotizante = new PlanillaCotizanteDTO();
		// Health is marked for deletion and pension is not.
		cotizante.setAportes(Arrays.asList(aporte(TipoSubSistemasType.SUBSISTEMA_SALUD, true),
				aporte(TipoSubSistemasType.SUBSISTEMA_PENSION, false)));
		PlanillaCotizanteDTO registroA = new PlanillaCotizanteDTO();
		// The linked A record has its own marked ARP contribution.
		registroA.setAportes(Arrays.asList(aporte(TipoSubSistemasType.SUBSISTEMA_ARP, true)));
		cotizante.setCotizanteA(registroA);

		CotizanteValidator.eliminarAportesMarcados(cotizante, true);

		// Marked contributions disappear from both records, while the unmarked pension
		// contribution stays.
		assertNull(cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD));
		assertNotNull(cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION));
		assertNull(registroA.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP));
	}

	/** Tarifa cero: con COM solo en parafiscales; en planilla X en todo subsistema. */
	@Test
	public void laTarifaCeroAplicaConComEnParafiscalesYEnPlanillaX() throws Exception {
		PlanillaCotizanteDTO cotizante = new PlanillaCotizanteDTO();
		// A COM (commission) novelty on the cotizante is the trigger for the zero-rate case.
		NovedadDTO com = new NovedadDTO();
		com.setTipoNovedad(NovedadesCotizanteEnPlanillaType.COMComision);
		cotizante.setNovedades(Arrays.asList(com));
		PlanillaAportanteDTO planilla = new PlanillaAportanteDTO();
		planilla.setInformacionAportantePlanillaDTO(new InformacionAportantePlanillaDTO());
		planilla.setIdSoiTpPlanilla(TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getIdTpPlanilla());

		// On planilla E, COM gives the zero rate for CCF but not for pension.
		assertTrue(CotizanteValidator.cumpleCondicionesTarifaCero(cotizante, planilla, aporte(TipoSubSistemasType.SUBSISTEMA_CCF, false)));
		assertFalse(CotizanteValidator.cumpleCondicionesTarifaCero(cotizante, planilla, aporte(TipoSubSistemasType.SUBSISTEMA_PENSION, false)));
		// Switching the same planilla to type X makes pension qualify as well.
		planilla.setIdSoiTpPlanilla(TipoPlanillaType.X_EMPRESA_LIQUIDADA.getIdTpPlanilla());
		assertTrue(CotizanteValidator.cumpleCondicionesTarifaCero(cotizante, planilla, aporte(TipoSubSistemasType.SUBSISTEMA_PENSION, false)));
	}

	@Test
	public void registroAEsElCargadoDeLaPlanillaPagadaEnUnaPlanillaN() {
		PlanillaCotizanteDTO cotizante = new PlanillaCotizanteDTO();
		// Marks the cotizante as loaded from an earlier paid planilla.
		cotizante.setCargadoPlanillaAnteriorPagada(true);
		PlanillaAportanteDTO planillaN = new PlanillaAportanteDTO();
		planillaN.setIdSoiTpPlanilla(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla());
		PlanillaAportanteDTO planillaE = new PlanillaAportanteDTO();
		planillaE.setIdSoiTpPlanilla(TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getIdTpPlanilla());

		// True only when that flag is set and the planilla type is N; dropping either condition
		// gives false.
		assertTrue(CotizanteValidator.isCotizanteRegistroAPlanillaN(cotizante, planillaN));
		assertFalse(CotizanteValidator.isCotizanteRegistroAPlanillaN(cotizante, planillaE));
		cotizante.setCargadoPlanillaAnteriorPagada(false);
		assertFalse(CotizanteValidator.isCotizanteRegistroAPlanillaN(cotizante, planillaN));
	}
}
