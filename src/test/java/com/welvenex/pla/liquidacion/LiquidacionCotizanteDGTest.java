package com.welvenex.pla.liquidacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.raltetix.exception.ApplicationException;
import com.welvenex.cfg.biz.type.TipoEmpresaType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.PruebaPla;
import com.welvenex.pla.biz.delegate.LiquidacionCotizanteDG;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.DatosBasicosCotizanteVO;
import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.SubsistemasNovedadType;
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

/** J85-J87: liquidacion y validacion de un cotizante dependiente por LiquidacionCotizanteDG. Ids 94000-94999. */
public class LiquidacionCotizanteDGTest extends PruebaPla {

	private static final BigDecimal SMMLV = new BigDecimal("1000000");

	private static PlanillaAportanteDTO planilla() {
		PlanillaAportanteDTO planilla = new PlanillaAportanteDTO();
		InformacionAportantePlanillaDTO apte = new InformacionAportantePlanillaDTO();
		apte.setIdSoiAportante(Long.valueOf(94001));
		apte.setIdSoiTpEmpresa(TipoEmpresaType.PRIVADA.getId());
		apte.setIdSoiTpAportante(Integer.valueOf(1));
		apte.setIdSoiClaseAportante(Integer.valueOf(1));
		apte.setCodMunicipioAportante("94001");
		planilla.setInformacionAportantePlanillaDTO(apte);
		planilla.setIdSoiTpPlanilla(TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getIdTpPlanilla());
		planilla.setCodigoSoiTpPlanilla(TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getCodTpPlanilla());
		planilla.setPeriodoLiquidacionNoSalud(new PeriodoType((byte) 3, 2031));
		planilla.setPeriodoLiquidacionSalud(new PeriodoType((byte) 4, 2031));
		return planilla;
	}

	private static ObligatoriedadDTO obligatoriedad(TipoSubSistemasType subsistema, TipoObligatoriedadType tipo) {
		ObligatoriedadDTO o = new ObligatoriedadDTO();
		o.setIdSoiSubsistema(subsistema.getIdSubsistema());
		o.setTpObligatoriedad(tipo);
		o.setMinIbcCotizadoCantSmmlv(BigDecimal.ONE);
		o.setMaxIbcCotizadoCantSmmlv(new BigDecimal("25"));
		o.setMinCantidadDiasCotizados(Integer.valueOf(1));
		o.setMaxCantidadDiasCotizados(Integer.valueOf(30));
		return o;
	}

	/** Dependiente con salario dado, aporte a pension (tarifa 16%) obligatorio. */
	private static PlanillaCotizanteDTO dependiente(String salario) {
		DatosBasicosCotizanteVO datos = new DatosBasicosCotizanteVO();
		datos.setIdTipoCotizante(TipoCotizanteType.TC_1_DEPENDIENTE.getIdTpCotizante());
		datos.setCodTipoCotizante(TipoCotizanteType.TC_1_DEPENDIENTE.getCodTpCotizante());
		datos.setSalario(new BigDecimal(salario));
		datos.setSMMLV(SMMLV);
		PlanillaCotizanteDTO cotizante = new PlanillaCotizanteDTO();
		cotizante.setDatosBasicosCotizanteVO(datos);
		cotizante.setNovedades(new ArrayList<NovedadDTO>());
		cotizante.setAportesSubsistemas(new HashMap<TipoSubSistemasType, AporteSubsistemaVO>());
		cotizante.setOpcionesObligatoriedad(new ArrayList<ObligatoriedadDTO>(Collections.singletonList(
				obligatoriedad(TipoSubSistemasType.SUBSISTEMA_PENSION, TipoObligatoriedadType.R))));
		AporteSubsistemaVO pension = new AporteSubsistemaVO(TipoSubSistemasType.SUBSISTEMA_PENSION);
		pension.setTarifaSubsistema(new BigDecimal("0.16"));
		cotizante.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION, pension);
		return cotizante;
	}

	/** J86: un dependiente de 30 dias cotiza a pension sobre su salario a la tarifa del aporte. */
	@Test
	public void liquidaElAportePensionDeUnDependienteDe30Dias() throws Exception {
		PlanillaCotizanteDTO liquidado = new LiquidacionCotizanteDG().liquidarCotizante(dependiente("1500000"), planilla());

		AporteSubsistemaVO pension = liquidado.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
		assertEquals(Integer.valueOf(30), pension.getNroDiasSubsistema());
		assertEquals(0, new BigDecimal("1500000").compareTo(pension.getIbcSubsistema()));
		assertEquals(0, new BigDecimal("240000").compareTo(pension.getValorAporteSubsistema()));
	}

	/** Regla de dias: el ingreso el dia 11 deja 20 dias y el IBC proporcional del salario. */
	@Test
	public void ingresoElDia11Cotiza20DiasConIbcProporcional() throws Exception {
		PlanillaCotizanteDTO cotizante = dependiente("1500000");
		NovedadDTO ingreso = new NovedadDTO();
		ingreso.setTipoNovedad(NovedadesCotizanteEnPlanillaType.INGIngreso);
		ingreso.setTipoING(SubsistemasNovedadType.TODOS);
		ingreso.setDiaING(Integer.valueOf(11));
		cotizante.setNovedades(Collections.singletonList(ingreso));

		Collection<OpcionDiasIBCVO> opciones = new LiquidacionCotizanteDG().calcularDiasIBC(cotizante, planilla()).getDiasIBCs();

		assertEquals(1, opciones.size());
		OpcionDiasIBCVO pension = opciones.iterator().next();
		assertEquals(TipoSubSistemasType.SUBSISTEMA_PENSION, pension.getSubsistema());
		assertEquals(Integer.valueOf(20), pension.getDias());
		assertEquals(0, new BigDecimal("1000000").compareTo(pension.getIBC()));
	}

	/** J85: un tipo de cotizante sin aplicabilidad para el aportante se rechaza (9023). */
	@Test
	public void tipoDeCotizanteSinAplicabilidadEsRechazado() throws Exception {
		PlanillaCotizanteDTO cotizante = dependiente("1500000");
		cotizante.getDatosBasicosCotizanteVO().setIdTipoCotizante(Integer.valueOf(94099));
		try {
			new LiquidacionCotizanteDG().validarDatosBasicosCotizante(cotizante, planilla());
			fail("debia rechazar el tipo de cotizante");
		} catch (ApplicationException e) {
			assertTrue(codigos(e).toString(), codigos(e).contains(Integer.valueOf(9023)));
		}
	}

	/** J87: un cotizante con CCF obligatoria y sin caja de compensacion no pasa la validacion completa. */
	@Test
	public void cotizanteCompletoSinCajaObligatoriaEsRechazado() throws Exception {
		PlanillaCotizanteDTO cotizante = dependiente("1500000");
		cotizante.setOpcionesObligatoriedad(new ArrayList<ObligatoriedadDTO>(Collections.singletonList(
				obligatoriedad(TipoSubSistemasType.SUBSISTEMA_CCF, TipoObligatoriedadType.R))));
		cotizante.getAportesSubsistemas().clear();
		AporteSubsistemaVO ccf = new AporteSubsistemaVO(TipoSubSistemasType.SUBSISTEMA_CCF);
		ccf.setTarifaSubsistema(new BigDecimal("0.04"));
		cotizante.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF, ccf);
		try {
			new LiquidacionCotizanteDG().validarCotizanteCompleto(cotizante, planilla());
			fail("debia rechazar la CCF sin administradora");
		} catch (ApplicationException e) {
			assertTrue(codigos(e).toString(), codigos(e).contains(Integer.valueOf(13108)));
		}
	}

	/**
	 * Obligatoriedades de la base: cada nivel (tipo, subtipo, extranjeria, aportante) reemplaza al anterior en su subsistema y los topes
	 * quedan los del tipo; la fila vencida no cuenta y el aportante sin aporte ESAP/MINEDU deja ESAP en N.
	 */
	@Test
	public void cadaNivelDeObligatoriedadReemplazaAlAnterior() throws Exception {
		ejecutar("INSERT INTO SOI_APORTANTE (ID_SOI_APORTANTE, APORTE_ESAP_MINEDU, VIGENTE) VALUES (94013, 0, 1)");
		if (consultar("SELECT 1 FROM SOI_SUBSISTEMA WHERE ID_SOI_SUBSISTEMA = 1") == null) {
			ejecutar("INSERT INTO SOI_SUBSISTEMA (ID_SOI_SUBSISTEMA, CODIGO, NOMBRE, VIGENTE) VALUES (1, 'PEN', 'PENSION', 1)");
		}
		ejecutar("INSERT INTO SOI_SUBTP_COTIZANTE (ID_SOI_SUBTP_COTIZANTE, VIGENTE, EXTRANJERIA) VALUES (94012, 1, 1)");
		String[][] filas = {{"TP", "94010", "1", "R"}, {"TP", "94010", "2", "R"}, {"TP", "94010", "6", "R"}, {"TP", "94010", "3", "R"},
				{"TP", "94010", "9", "R"}, {"SUBTP", "94011", "1", "O"}, {"SUBTP", "94011", "2", "O"}, {"SUBTP", "94011", "6", "O"},
				{"SUBTP", "94012", "1", "N"}, {"SUBTP", "94012", "2", "N"}, {"APORTANTE", "94013", "1", "R"}};
		int id = 94020;
		for (String[] f : filas) {
			String tabla = f[0].equals("TP") ? "SOI_OBLG_TP_COTIZANTE (ID_SOI_OBLG_TP_COTIZANTE, ID_SOI_TP_COTIZANTE, MIN_CANT_DIA_COTIZADO,"
					+ " MAX_CANT_DIA_COTIZADO, " : f[0].equals("SUBTP") ? "SOI_OBLG_SUBTP_COTIZAN (ID_SOI_OBLG_SUBTP_COTIZAN, ID_SOI_SUBTP_COTIZANTE, "
					: "SOI_OBLG_APORTANTE (ID_SOI_OBLG_APORTANTE, ID_SOI_APORTANTE, ";
			ejecutar("INSERT INTO " + tabla + "ID_SOI_SUBSISTEMA, TP_OBLIGATORIEDAD, VIGENTE) VALUES (?, ?, " + (f[0].equals("TP") ? "1, 30, " : "")
					+ "?, ?, 1)", id++, Long.valueOf(f[1]), Integer.valueOf(f[2]), f[3]);
		}
		ejecutar("INSERT INTO SOI_OBLG_APORTANTE (ID_SOI_OBLG_APORTANTE, ID_SOI_APORTANTE, ID_SOI_SUBSISTEMA, TP_OBLIGATORIEDAD, VIGENTE,"
				+ " FECHA_FIN_VIGENCIA) VALUES (94019, 94013, 3, 'N', 1, DATE '2020-01-01')");
		PlanillaCotizanteDTO cotizante = dependiente("1500000");
		cotizante.getDatosBasicosCotizanteVO().setIdTipoCotizante(Integer.valueOf(94010));
		cotizante.getDatosBasicosCotizanteVO().setIdSubtipoCotizante(Integer.valueOf(94011));
		cotizante.getDatosBasicosCotizanteVO().setIdSCExtranjeria(Integer.valueOf(94012));
		PlanillaAportanteDTO planilla = planilla();
		planilla.getInformacionAportantePlanillaDTO().setIdSoiAportante(Long.valueOf(94013));

		cotizante.setOpcionesObligatoriedad(new LiquidacionCotizanteDG().obtenerOpcionesObligatoriedadCotizante(cotizante, planilla));

		ObligatoriedadDTO pension = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION);
		assertEquals(TipoObligatoriedadType.R, pension.getTpObligatoriedad());
		assertEquals(Integer.valueOf(30), pension.getMaxCantidadDiasCotizados());
		assertEquals(TipoObligatoriedadType.N, cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD).getTpObligatoriedad());
		assertEquals(TipoObligatoriedadType.O, cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF).getTpObligatoriedad());
		assertEquals(TipoObligatoriedadType.R, cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP).getTpObligatoriedad());
		assertEquals(TipoObligatoriedadType.N, cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ESAP).getTpObligatoriedad());
	}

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
