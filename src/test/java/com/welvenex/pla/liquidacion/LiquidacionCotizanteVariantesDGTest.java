/*
 * Exercises LiquidacionCotizanteDG validations on in-memory cotizante and planilla DTOs built by
 * two factories. planilla fills in a private-company aportante and a planilla type. dependiente
 * gives one 30-day subsystem aporte with the given IBC and, optionally, an R obligatoriedad of 1
 * to 25 SMMLV. A rejection arrives as an ApplicationException that may group several others, and
 * codigos flattens it into the list of codes the tests compare. Only the ARP tariff test writes to
 * the database: it inserts an administradora and a risk class, then reloads both caches.
 */
package com.welvenex.pla.liquidacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.raltetix.exception.ApplicationException;
import com.welvenex.cfg.biz.cache.ClasesRiesgoCacheMngr;
import com.welvenex.cfg.biz.cache.TodasAdministradorasCacheMngr;
import com.welvenex.cfg.biz.type.TipoEmpresaType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.PruebaPla;
import com.welvenex.pla.biz.delegate.LiquidacionCotizanteDG;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.DatosBasicosCotizanteVO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteSlnComDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;

/**
 * Variantes de LiquidacionCotizanteDG: validacion de aportes SS, cotizante completo de planilla F (ajuste salud) e IBC de seguridad social
 * (registro normal y SLN-COM). Ids 94500-94999.
 */
public class LiquidacionCotizanteVariantesDGTest extends PruebaPla {

	/**
	 * With this SMMLV the 1 to 25 SMMLV obligatoriedad range means an IBC from 1000000 to
	 * 25000000, the bounds the IBC tests sit on either side of.
	 */
	private static final BigDecimal SMMLV = new BigDecimal("1000000");

	private static PlanillaAportanteDTO planilla(TipoPlanillaType tipo) {
		PlanillaAportanteDTO planilla = new PlanillaAportanteDTO();
		InformacionAportantePlanillaDTO apte = new InformacionAportantePlanillaDTO();
		apte.setIdSoiAportante(Long.valueOf(94501));
		apte.setIdSoiTpEmpresa(TipoEmpresaType.PRIVADA.getId());
		apte.setIdSoiTpAportante(Integer.valueOf(1));
		apte.setIdSoiClaseAportante(Integer.valueOf(1));
		apte.setCodMunicipioAportante("94501");
		planilla.setInformacionAportantePlanillaDTO(apte);
		planilla.setIdSoiTpPlanilla(tipo.getIdTpPlanilla());
		planilla.setCodigoSoiTpPlanilla(tipo.getCodTpPlanilla());
		planilla.setPeriodoLiquidacionNoSalud(new PeriodoType((byte) 3, 2031));
		planilla.setPeriodoLiquidacionSalud(new PeriodoType((byte) 4, 2031));
		return planilla;
	}

	/** Dependiente con un aporte de 30 dias al subsistema dado, con el IBC dado y obligatoriedad R (1 a 25 SMMLV) si se pide. */
	private static PlanillaCotizanteDTO dependiente(TipoSubSistemasType subsistema, String ibc, boolean conObligatoriedad) {
		DatosBasicosCotizanteVO datos = new DatosBasicosCotizanteVO();
		datos.setIdTipoCotizante(TipoCotizanteType.TC_1_DEPENDIENTE.getIdTpCotizante());
		datos.setCodTipoCotizante(TipoCotizanteType.TC_1_DEPENDIENTE.getCodTpCotizante());
		// The salary and the subsystem IBC are the same value, both parsed from the string
		// argument.
		datos.setSalario(new BigDecimal(ibc));
		datos.setSMMLV(SMMLV);
		PlanillaCotizanteDTO cotizante = new PlanillaCotizanteDTO();
		cotizante.setDatosBasicosCotizanteVO(datos);
		cotizante.setNovedades(new ArrayList<NovedadDTO>());
		cotizante.setAportesSubsistemas(new HashMap<TipoSubSistemasType, AporteSubsistemaVO>());
		Collection<ObligatoriedadDTO> obligatoriedades = new ArrayList<ObligatoriedadDTO>();
		// Without obligatoriedad the collection is left empty, not null.
		if (conObligatoriedad) {
			ObligatoriedadDTO o = new ObligatoriedadDTO();
			o.setIdSoiSubsistema(subsistema.getIdSubsistema());
			o.setTpObligatoriedad(TipoObligatoriedadType.R);
			o.setMinIbcCotizadoCantSmmlv(BigDecimal.ONE);
			o.setMaxIbcCotizadoCantSmmlv(new BigDecimal("25"));
			o.setMinCantidadDiasCotizados(Integer.valueOf(1));
			o.setMaxCantidadDiasCotizados(Integer.valueOf(30));
			obligatoriedades.add(o);
		}
		cotizante.setOpcionesObligatoriedad(obligatoriedades);
		// The aporte has 30 days, the given IBC and a 0.04 tariff, and no administradora; the CCF
		// test relies on that missing administradora.
		AporteSubsistemaVO aporte = new AporteSubsistemaVO(subsistema);
		aporte.setNroDiasSubsistema(Integer.valueOf(30));
		aporte.setIbcSubsistema(new BigDecimal(ibc));
		aporte.setTarifaSubsistema(new BigDecimal("0.04"));
		cotizante.setAporteSubsistemaForTipo(subsistema, aporte);
		return cotizante;
	}

	/** validarAportesSS: los validadores de subsistema rechazan la CCF obligatoria sin caja de compensacion (13108). */
	@Test
	public void aportesSSConCajaObligatoriaSinAdministradoraSonRechazados() throws Exception {
		try {
			// The only aporte is the CCF one, and it has no administradora; contains is used
			// instead of an exact list, so other codes reported with 13108 do not fail the test.
			new LiquidacionCotizanteDG().validarAportesSS(dependiente(TipoSubSistemasType.SUBSISTEMA_CCF, "1500000", true),
					planilla(TipoPlanillaType.E_EMPLEADOS_EMPRESAS));
			fail("debia rechazar la CCF sin administradora");
		} catch (ApplicationException e) {
			assertTrue(codigos(e).toString(), codigos(e).contains(Integer.valueOf(13108)));
		}
	}

	/** validarAportesSS: la tarifa ARP informada con mas decimales que la de su clase de riesgo (0.0052200 frente a 0.00522) es valida. */
	@Test
	public void laTarifaArpConOtrosDecimalesQueLaDeSuClaseEsValida() throws Exception {
		// The administradora's period range and the risk class's date range are both wide enough
		// to include the 2031 planilla periods.
		ejecutar("INSERT INTO SOI_ADMINISTRADORA (ID_SOI_ADMINISTRADORA, COD_ADMINISTRADORA, NOMBRE, ID_SOI_SUBSISTEMA, VIGENTE, FUSIONADA,"
				+ " PERIODO_INICIO, PERIODO_FIN) VALUES (94510, 'ARL94510', 'ARL94510', 3, 1, 0, 200001, 209912)");
		ejecutar("INSERT INTO SOI_RIESGO_CLASE (ID_SOI_RIESGO_CLASE, CODIGO, NOMBRE, TARIFA, VIGENTE, FECHA_INICIO_VIGENCIA,"
				+ " FECHA_FIN_VIGENCIA) VALUES (94511, '1', 'CLASE 94511', 0.00522, 1, DATE '2000-01-01', DATE '2099-12-31')");
		// The caches are reloaded after the inserts so the validation sees the new risk class and
		// administradora.
		recargarCache(ClasesRiesgoCacheMngr.class);
		recargarCache(TodasAdministradorasCacheMngr.class);
		PlanillaCotizanteDTO cotizante = dependiente(TipoSubSistemasType.SUBSISTEMA_ARP, "1500000", true);
		AporteSubsistemaVO arp = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
		arp.setIdAdministradora(Integer.valueOf(94510));
		arp.setCodigoAdministradora("ARL94510");
		// 0.0052200 has a different scale from the stored 0.00522, so BigDecimal.equals would call
		// them different while compareTo returns 0. The test passes only if validarAportesSS does
		// not throw.
		arp.setTarifaSubsistema(new BigDecimal("0.0052200"));
		arp.setValorAporteSubsistema(new BigDecimal("7900"));

		new LiquidacionCotizanteDG().validarAportesSS(cotizante, planilla(TipoPlanillaType.E_EMPLEADOS_EMPRESAS));
	}

	/** validarCotizanteCompletoPnllaF: sin obligatoriedades que validar devuelve los aportes del registro a actualizar. */
	@Test
	public void cotizanteCompletoPlanillaFDevuelveSusAportes() throws Exception {
		// No obligatoriedad is given, so the pension aporte has nothing to be checked against.
		PlanillaCotizanteDTO cotizante = dependiente(TipoSubSistemasType.SUBSISTEMA_PENSION, "1500000", false);

		Collection<AporteSubsistemaVO> aportes = new LiquidacionCotizanteDG().validarCotizanteCompletoPnllaF(cotizante,
				planilla(TipoPlanillaType.F_AJUSTE_SALUD_EMPLEADOS));

		assertEquals(1, aportes.size());
		// assertSame requires the returned element to be the very aporte object the cotizante
		// holds, not a copy.
		assertSame(cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION), aportes.iterator().next());
	}

	/** validarIBCsSS: un IBC de pension por encima de 25 SMMLV excede el tope maximo de la obligatoriedad (13036). */
	@Test
	public void ibcPensionSobreElTopeMaximoEsRechazado() throws Exception {
		try {
			// 30000000 is above 25 × 1000000 = 25000000. The exact singleton list means 13036 must
			// be the only code reported.
			new LiquidacionCotizanteDG().validarIBCsSS(dependiente(TipoSubSistemasType.SUBSISTEMA_PENSION, "30000000", true),
					planilla(TipoPlanillaType.E_EMPLEADOS_EMPRESAS), false, new ArrayList<PlanillaCotizanteDTO>());
			fail("debia rechazar el IBC sobre el tope");
		} catch (ApplicationException e) {
			assertEquals(Collections.singletonList(Integer.valueOf(13036)), codigos(e));
		}
	}

	/** validarIBCsSLNSS: un IBC de salud de 30 dias bajo 1 SMMLV en el registro SLN queda bajo el tope minimo (13036); IBC en rango pasa. */
	@Test
	public void ibcSaludBajoElTopeMinimoEnRegistroSlnEsRechazado() throws Exception {
		PlanillaCotizanteSlnComDTO cotizante = new PlanillaCotizanteSlnComDTO();
		cotizante.setPlanillaCotizanteDiasLabDTO(dependiente(TipoSubSistemasType.SUBSISTEMA_SALUD, "1500000", true));
		// With only the worked-days record, 1500000 lies inside 1000000 to 25000000 and the method
		// returns null.
		assertNull(new LiquidacionCotizanteDG().validarIBCsSLNSS(cotizante, planilla(TipoPlanillaType.E_EMPLEADOS_EMPRESAS), false));

		// The same cotizante is reused, so it keeps the worked-days record, and an SLN record of
		// 500000 is added, which is below 1 × 1000000.
		cotizante.setPlanillaCotizanteSlnDTO(dependiente(TipoSubSistemasType.SUBSISTEMA_SALUD, "500000", true));
		try {
			new LiquidacionCotizanteDG().validarIBCsSLNSS(cotizante, planilla(TipoPlanillaType.E_EMPLEADOS_EMPRESAS), false);
			fail("debia rechazar el IBC bajo el minimo");
		} catch (ApplicationException e) {
			assertEquals(Collections.singletonList(Integer.valueOf(13036)), codigos(e));
		}
	}

	/** calcularRegistroResultantePlanillasSlnN: el delegado entrega A y luego C; el registro R de dias laborados es C - A. */
	@Test
	public void registroResultanteSlnNEsLaCorreccionMenosElAnterior() throws Exception {
		// Previous record: IBC 1000000 and aporte 40000. Correction: IBC 1500000 and aporte 60000.
		// Neither carries an obligatoriedad.
		PlanillaCotizanteSlnComDTO anterior = new PlanillaCotizanteSlnComDTO();
		anterior.setPlanillaCotizanteDiasLabDTO(dependiente(TipoSubSistemasType.SUBSISTEMA_SALUD, "1000000", false));
		anterior.getPlanillaCotizanteDiasLabDTO().getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).setValorAporteSubsistema(new BigDecimal("40000"));
		PlanillaCotizanteSlnComDTO correccion = new PlanillaCotizanteSlnComDTO();
		correccion.setPlanillaCotizanteDiasLabDTO(dependiente(TipoSubSistemasType.SUBSISTEMA_SALUD, "1500000", false));
		correccion.getPlanillaCotizanteDiasLabDTO().getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).setValorAporteSubsistema(new BigDecimal("60000"));

		// The arguments go in the order previous, then correction; the expected resulting IBC is
		// 1500000 − 1000000 = 500000.
		PlanillaCotizanteSlnComDTO resultante = new LiquidacionCotizanteDG().calcularRegistroResultantePlanillasSlnN(anterior, correccion);

		// compareTo ignores scale, so a result of 500000 or 500000.00 both pass.
		assertEquals(0, new BigDecimal("500000").compareTo(resultante.getPlanillaCotizanteDiasLabDTO()
				.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getIbcSubsistema()));
	}

	/**
	 * Recurses into each grouped exception, so nested groups are flattened as well; a single
	 * exception contributes only its own code.
	 */
	private static Collection<Integer> codigos(ApplicationException e) {
		Collection<Integer> codigos = new ArrayList<Integer>();
		if (e.isMultiple()) {
			for (Object o : e.getAppExceptionSet()) {
				codigos.addAll(codigos((ApplicationException) o));
			}
		} else {
			codigos.add(Integer.valueOf(e.getCodigo()));
		}
		return codigos;
	}
}
