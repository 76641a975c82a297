/*
 * Seeds cotizante type 94030 with required pension and health, one AFP and one EPS with their
 * tariffs, applicability for planillas E and I, a sub-type, an SMMLV parameter, a document type
 * and a department. It then drives LiquidacionCotizanteDG through basic data, options,
 * liquidation, validation, day and IBC rules, caja tariffs and obligation levels. The helpers
 * build the planilla and the cotizantes in memory: cotizante94030() leaves tariffs and obligations
 * empty so the delegate takes them from the seeded rows, while dependiente() sets them directly.
 * Rejections are checked by collecting error codes from ApplicationException, which may hold a
 * nested set of exceptions.
 */
package com.welvenex.pla.liquidacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.raltetix.exception.ApplicationException;
import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.cfg.biz.cache.AdmTarifasPensionCacheMngr;
import com.welvenex.cfg.biz.cache.AdmTarifasSaludCacheMngr;
import com.welvenex.cfg.biz.cache.DepartamentosCacheMngr;
import com.welvenex.cfg.biz.cache.DescuentosLey1429CacheMngr;
import com.welvenex.cfg.biz.cache.ParametrosCacheMngr;
import com.welvenex.cfg.biz.cache.TodasAdministradorasCacheMngr;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.DepartamentoVO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoEmpresaType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.PruebaPla;
import com.welvenex.pla.biz.cache.AdmFspCacheMngr;
import com.welvenex.pla.biz.cache.AplicabilidadCacheMngr;
import com.welvenex.pla.biz.delegate.LiquidacionCotizanteDG;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.DatosBasicosCotizanteVO;
import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.model.VariacionSalarioVO;
import com.welvenex.pla.biz.transfer.AplicabilidadDTO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.OpcionesAportesDTO;
import com.welvenex.pla.biz.transfer.OpcionesInfoBasicaCotizanteDTO;
import com.welvenex.pla.biz.transfer.OpcionesNovedadesCotizanteDTO;
import com.welvenex.pla.biz.transfer.OpcionesSSYCalculosDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.ResultadoDatosBasicosCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.SubsistemasNovedadType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Datos basicos, liquidacion y validacion de cotizantes de planillas E e I por LiquidacionCotizanteDG; reglas de obligatoriedad
 * y de topes del salario. Ids 94000-94499.
 */
public class LiquidacionCotizanteDGTest extends PruebaPla {

	/**
	 * SMMLV placed on the in-memory cotizantes; the database value may differ (1300000 when seeded
	 * here), and the first test compares against the database, not against this constant.
	 */
	private static final BigDecimal SMMLV = new BigDecimal("1000000");

	@BeforeClass
	public static void sembrar() throws Exception {
		// Subsystem 1 is pension and 2 is health: id 1 gets the pension tariff table at 0.16 and
		// id 2 the health table at 0.04.
		for (int subsistema = 1; subsistema <= 2; subsistema++) {
			// Inserted only when missing, so a database that already has the subsystem keeps its
			// own row.
			if (consultar("SELECT 1 FROM SOI_SUBSISTEMA WHERE ID_SOI_SUBSISTEMA = ?", subsistema) == null) {
				ejecutar("INSERT INTO SOI_SUBSISTEMA (ID_SOI_SUBSISTEMA, CODIGO, NOMBRE, VIGENTE) VALUES (?, ?, ?, 1)", subsistema, "S" + subsistema, "S" + subsistema);
			}
			// Tipo 94030: pension y salud requeridas de 1 a 30 dias y de 1 a 25 SMMLV; AFP 94040 y EPS 94041 con su tarifa para el tipo.
			ejecutar("INSERT INTO SOI_OBLG_TP_COTIZANTE (ID_SOI_OBLG_TP_COTIZANTE, ID_SOI_TP_COTIZANTE, ID_SOI_SUBSISTEMA, TP_OBLIGATORIEDAD,"
					+ " MIN_CANT_DIA_COTIZADO, MAX_CANT_DIA_COTIZADO, MIN_IBC_COTIZADO_CANT_SMMLV, MAX_IBC_COTIZADO_CANT_SMMLV, VIGENTE)"
					+ " VALUES (?, 94030, ?, 'R', 1, 30, 1, 25, 1)", 94033 + subsistema, subsistema);
			// Administradora ids are 94039 plus the subsystem, so 94040 for pension and 94041 for
			// health, with codes ADM941 and ADM942.
			ejecutar("INSERT INTO SOI_ADMINISTRADORA (ID_SOI_ADMINISTRADORA, COD_ADMINISTRADORA, NOMBRE, ID_SOI_SUBSISTEMA, VIGENTE, FUSIONADA,"
					+ " PERIODO_INICIO, PERIODO_FIN, FECHA_INICIO_VIGENCIA, FECHA_FIN_VIGENCIA) VALUES (?, ?, ?, ?, 1, 0, 200001, 209912, DATE '2000-01-01',"
					+ " DATE '2099-12-31')", 94039 + subsistema, "ADM94" + subsistema, "ADM94" + subsistema, subsistema);
			// Tariff row ids are 94041 plus the subsystem (94042 and 94043); the table and the
			// tariff are both chosen by the subsystem.
			ejecutar("INSERT INTO " + (subsistema == 1 ? "SOI_PENSION_ADM_TARIFA (ID_SOI_PENSION_ADM_TARIFA" : "SOI_SALUD_ADM_TARIFA (ID_SOI_SALUD_ADM_TARIFA")
					+ ", ID_SOI_ADMINISTRADORA, ID_SOI_TP_COTIZANTE, TARIFA, VIGENTE, FECHA_INICIO_VIGENCIA, FECHA_FIN_VIGENCIA)"
					+ " VALUES (?, ?, 94030, ?, 1, DATE '2000-01-01', DATE '2099-12-31')", 94041 + subsistema, 94039 + subsistema,
					new BigDecimal(subsistema == 1 ? "0.16" : "0.04"));
		}
		// Type 94030 limits the salary to between 1 and 25 SMMLV, the range validarSalario checks
		// later.
		ejecutar("INSERT INTO SOI_TP_COTIZANTE (ID_SOI_TP_COTIZANTE, CODIGO, NOMBRE, VIGENTE, MIN_SB_CANT_SMMLV, MAX_SB_CANT_SMMLV,"
				+ " FECHA_INICIO_VIGENCIA, FECHA_FIN_VIGENCIA) VALUES (94030, '9403', 'Tipo 94030', 1, 1, 25, DATE '2000-01-01', DATE '2099-12-31')");
		// Sub-type 94031 lowers the salary maximum to 10 SMMLV and is not an extranjeria sub-type.
		ejecutar("INSERT INTO SOI_SUBTP_COTIZANTE (ID_SOI_SUBTP_COTIZANTE, VIGENTE, EXTRANJERIA, MAX_SB_CANT_SMMLV) VALUES (94031, 1, 0, 10)");
		// For both E and I, applicability rows for type 94030 alone and with sub-type 94031 are
		// added for aportante class 1 and type 1, the values planilla() uses; their ids are
		// offsets from the planilla type id.
		for (TipoPlanillaType tipo : PLANILLAS) {
			// Planilla types are inserted only when missing, since a database may already hold
			// them.
			if (consultar("SELECT 1 FROM SOI_TP_PLANILLA WHERE ID_SOI_TP_PLANILLA = ?", tipo.getIdTpPlanilla()) == null) {
				ejecutar("INSERT INTO SOI_TP_PLANILLA (ID_SOI_TP_PLANILLA, CODIGO, VIGENTE) VALUES (?, ?, 1)", tipo.getIdTpPlanilla(), tipo.getCodTpPlanilla());
			}
			ejecutar("INSERT INTO SOI_APLICABILIDAD (ID_SOI_APLICABILIDAD, ID_SOI_CLASE_APORTANTE, ID_SOI_TP_APORTANTE, ID_SOI_TP_PLANILLA,"
					+ " ID_SOI_TP_COTIZANTE, VIGENTE, APLICA_N_M) VALUES (?, 1, 1, ?, 94030, 1, 0)", 94036 + tipo.getIdTpPlanilla(), tipo.getIdTpPlanilla());
			ejecutar("INSERT INTO SOI_APLICABILIDAD (ID_SOI_APLICABILIDAD, ID_SOI_CLASE_APORTANTE, ID_SOI_TP_APORTANTE, ID_SOI_TP_PLANILLA,"
					+ " ID_SOI_TP_COTIZANTE, ID_SOI_SUBTP_COTIZANTE, VIGENTE, APLICA_N_M) VALUES (?, 1, 1, ?, 94030, 94031, 1, 0)", 94046 + tipo.getIdTpPlanilla(), tipo.getIdTpPlanilla());
		}
		// La secuencia de tipos de planilla sigue despues de los tipos sembrados, como en una base que ya los tiene.
		int siguiente;
		// Calls NEXTVAL repeatedly and stops once the value reaches at least the id of type I.
		do {
			siguiente = ((Number) consultar("SELECT SEQ_SOI_TP_PLANILLA.NEXTVAL FROM DUAL")).intValue();
		} while (siguiente < TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla());
		// SMMLV is seeded as 1300000 only when no parameter exists, which is why the first test
		// reads the expected value from the table.
		if (consultar("SELECT 1 FROM SOI_PARAMETRO WHERE ID_SOI_PARAMETRO = ?", ParametrosType.SMMLV.getIdSoiParametro()) == null) {
			ejecutar("INSERT INTO SOI_PARAMETRO (ID_SOI_PARAMETRO, NOMBRE, TP_DATO, VIGENTE, APLICA_MULTIPLE, CLASE_PARAMETRO, FECHA_INICIO_VIGENCIA)"
					+ " VALUES (?, 'SMMLV', 'N', 1, 0, 1, DATE '2000-01-01')", ParametrosType.SMMLV.getIdSoiParametro());
			ejecutar("INSERT INTO SOI_VALOR_PARAMETRO (ID_SOI_VALOR_PARAMETRO, ID_SOI_PARAMETRO, VALOR_NUMERICO, VIGENTE, FECHA_INICIO_VIGENCIA,"
					+ " FECHA_FIN_VIGENCIA) VALUES (94050, ?, 1300000, 1, DATE '2000-01-01', DATE '2099-12-31')", ParametrosType.SMMLV.getIdSoiParametro());
		}
		// Tipo de documento del tipo 94030 y un departamento vigente para las opciones de informacion basica.
		catalogo("SOI_TP_IDENTIFICACION", 94060, "CODIGO, NOMBRE, VIGENTE", "T9", "TIPO 94060", 1);
		// Links document type 94060 to type code '9403', the document the basic-info options
		// return for type 94030.
		ejecutar("INSERT INTO SOI_TIPO_IDENT_TP_CZTE (CODIGO_TP_COTIZANTE, ID_SOI_TP_IDENTIFICACION) VALUES ('9403', 94060)");
		// Department code '94' is the one the class D test gives its aportante, and the Ley 1429
		// discount row refers to department 94061.
		catalogo("SOI_DEPARTAMENTO", 94061, "CODIGO, NOMBRE, NOMBRE_MOSTRAR, VIGENTE", "94", "DEPTO 94061", "DEPTO 94061", 1);
		// Caches are reloaded once all seeded rows exist; the Ley 1429 discount and FSP caches are
		// reloaded inside the tests that insert their rows.
		for (Class<?> cache : new Class<?>[] {DepartamentosCacheMngr.class, AplicabilidadCacheMngr.class, AdmTarifasPensionCacheMngr.class, AdmTarifasSaludCacheMngr.class,
				TodasAdministradorasCacheMngr.class, ParametrosCacheMngr.class}) {
			recargarCache(cache);
		}
	}

	private static final TipoPlanillaType[] PLANILLAS = {TipoPlanillaType.E_EMPLEADOS_EMPRESAS, TipoPlanillaType.I_INDEPENDIENTES};

	/**
	 * Default planilla of type E.
	 */
	private static PlanillaAportanteDTO planilla() {
		return planilla(TipoPlanillaType.E_EMPLEADOS_EMPRESAS);
	}

	/**
	 * In-memory planilla for aportante 94001: private company, aportante type and class 1 as in
	 * the applicability rows, and a health period one month after the non-health period.
	 */
	private static PlanillaAportanteDTO planilla(TipoPlanillaType tipo) {
		PlanillaAportanteDTO planilla = new PlanillaAportanteDTO();
		InformacionAportantePlanillaDTO apte = new InformacionAportantePlanillaDTO();
		apte.setIdSoiAportante(Long.valueOf(94001));
		apte.setIdSoiTpIdentificacion(Integer.valueOf(1));
		apte.setNumeroIdentificacion("94001");
		apte.setIdSoiTpEmpresa(TipoEmpresaType.PRIVADA.getId());
		apte.setIdSoiTpAportante(Integer.valueOf(1));
		apte.setIdSoiClaseAportante(Integer.valueOf(1));
		apte.setCodMunicipioAportante("94001");
		planilla.setInformacionAportantePlanillaDTO(apte);
		planilla.setIdSoiTpPlanilla(tipo.getIdTpPlanilla());
		planilla.setCodigoSoiTpPlanilla(tipo.getCodTpPlanilla());
		// The salary tests take the non-health period as their calendar.
		planilla.setPeriodoLiquidacionNoSalud(new PeriodoType((byte) 3, 2031));
		planilla.setPeriodoLiquidacionSalud(new PeriodoType((byte) 4, 2031));
		return planilla;
	}

	/**
	 * Obligation with the same limits as the seeded type rows, 1 to 25 SMMLV and 1 to 30 days;
	 * callers vary only the subsystem and the obligation type.
	 */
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
		// Type 1 dependent with a single required pension obligation and a pension entry at 0.16,
		// so a plain liquidation yields only pension: 1500000 × 0.16 = 240000.
		DatosBasicosCotizanteVO datos = new DatosBasicosCotizanteVO();
		datos.setIdTipoCotizante(TipoCotizanteType.TC_1_DEPENDIENTE.getIdTpCotizante());
		datos.setCodTipoCotizante(TipoCotizanteType.TC_1_DEPENDIENTE.getCodTpCotizante());
		datos.setSalario(new BigDecimal(salario));
		// Uses the class constant, not the SMMLV stored in the database.
		datos.setSMMLV(SMMLV);
		PlanillaCotizanteDTO cotizante = new PlanillaCotizanteDTO();
		cotizante.setDatosBasicosCotizanteVO(datos);
		cotizante.setNovedades(new ArrayList<NovedadDTO>());
		cotizante.setAportesSubsistemas(new HashMap<TipoSubSistemasType, AporteSubsistemaVO>());
		// Wrapped in an ArrayList because singletonList on its own cannot be modified.
		cotizante.setOpcionesObligatoriedad(new ArrayList<ObligatoriedadDTO>(Collections.singletonList(
				obligatoriedad(TipoSubSistemasType.SUBSISTEMA_PENSION, TipoObligatoriedadType.R))));
		AporteSubsistemaVO pension = new AporteSubsistemaVO(TipoSubSistemasType.SUBSISTEMA_PENSION);
		pension.setTarifaSubsistema(new BigDecimal("0.16"));
		cotizante.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION, pension);
		return cotizante;
	}

	/** Cotizante del tipo 94030 con aportes a pension (AFP 94040) y salud (EPS 94041) sin tarifa ni obligatoriedades: las toma de la base. */
	private static PlanillaCotizanteDTO cotizante94030() {
		// Takes the basic data of a 1500000 dependent and retypes it as 94030; no obligations are
		// set, and the aportes get only an administradora id and code, with no tariff.
		PlanillaCotizanteDTO cotizante = new PlanillaCotizanteDTO();
		cotizante.setDatosBasicosCotizanteVO(dependiente("1500000").getDatosBasicosCotizanteVO());
		cotizante.getDatosBasicosCotizanteVO().setIdTipoCotizante(Integer.valueOf(94030));
		cotizante.getDatosBasicosCotizanteVO().setCodTipoCotizante("9403");
		cotizante.setNovedades(new ArrayList<NovedadDTO>());
		cotizante.setAportesSubsistemas(new HashMap<TipoSubSistemasType, AporteSubsistemaVO>());
		for (TipoSubSistemasType subsistema : new TipoSubSistemasType[] {TipoSubSistemasType.SUBSISTEMA_PENSION, TipoSubSistemasType.SUBSISTEMA_SALUD}) {
			AporteSubsistemaVO aporte = new AporteSubsistemaVO(subsistema);
			// 94039 plus the subsystem id selects the seeded administradora of that subsystem:
			// 94040 for pension, 94041 for health.
			aporte.setIdAdministradora(Integer.valueOf(94039 + subsistema.getIdSubsistema().intValue()));
			aporte.setCodigoAdministradora("ADM94" + subsistema.getIdSubsistema());
			cotizante.setAporteSubsistemaForTipo(subsistema, aporte);
		}
		return cotizante;
	}

	/** En planillas E e I el cotizante aplicable toma el SMMLV del periodo, sus obligatoriedades, las novedades que ellas permiten y las
	 * opciones de informacion basica (tipos, subtipos, documentos y departamentos) con el tipo de empresa del aportante. */
	@Test
	public void datosBasicosYOpcionesDeNovedadEnPlanillasEeI() throws Exception {
		// Same checks for E and I; each round builds new cotizante and planilla objects, so
		// nothing carries over from one type to the other.
		for (TipoPlanillaType tipo : PLANILLAS) {
			ResultadoDatosBasicosCotizanteDTO resultado = new LiquidacionCotizanteDG().validarDatosBasicosYOpcionesNovedades(cotizante94030(), planilla(tipo));

			// The SMMLV must equal the vigente value of parameter 5 in the database, whatever it
			// is, not the 1000000 placed on the cotizante.
			assertEquals(0, ((BigDecimal) consultar("SELECT VALOR_NUMERICO FROM SOI_VALOR_PARAMETRO WHERE ID_SOI_PARAMETRO = 5 AND VIGENTE = 1"))
					.compareTo(resultado.getDatosBasicosCotizanteVO().getSMMLV()));
			// Two obligations, one for each seeded type row: pension and health.
			assertEquals(2, resultado.getOpcionesObligatoriedad().size());
			Map<NovedadesCotizanteEnPlanillaType, OpcionesNovedadesCotizanteDTO> novedades = new HashMap<NovedadesCotizanteEnPlanillaType, OpcionesNovedadesCotizanteDTO>();
			for (OpcionesNovedadesCotizanteDTO opcion : resultado.getOpcionesNovedad()) {
				novedades.put(opcion.getTipoNovedad(), opcion);
			}
			// For this type IGE is visible and VCT is not; the TAE option must offer EPS 94041,
			// possibly among others.
			assertTrue(novedades.get(NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad).isVisible());
			assertFalse(novedades.get(NovedadesCotizanteEnPlanillaType.VCTVariacionCentrosDeTrabajo).isVisible());
			assertTrue(ids(novedades.get(NovedadesCotizanteEnPlanillaType.TAETrasladoAOtraEPSoEOC).getAdministradorasEPS()).contains(94041));

			PlanillaCotizanteDTO cotizante = cotizante94030();
			// validarDatosBasicosCotizante returns the applicability that
			// getOpcionesInfoBasicaCotizante takes, so the two calls must run in this order.
			AplicabilidadDTO aplicabilidad = new LiquidacionCotizanteDG().validarDatosBasicosCotizante(cotizante, planilla(tipo));
			OpcionesInfoBasicaCotizanteDTO opciones = new LiquidacionCotizanteDG().getOpcionesInfoBasicaCotizante(aplicabilidad,
					cotizante.getDatosBasicosCotizanteVO(), planilla(tipo));
			// Only the first element of each option collection is checked: type 94030, sub-type
			// 94031 and document type 94060.
			assertEquals(94030, opciones.getTiposCotizantes().iterator().next().getIdSoiTipoCotizante().intValue());
			assertEquals(94031, opciones.getSubTiposCotizante().iterator().next().getIdSoiSubTipoCotizante().intValue());
			assertEquals(94060, opciones.getTiposDocumento().iterator().next().getIdSoiTpIdentificacion().intValue());
			// The department list can hold other vigente departments, so the loop only checks that
			// 94061 is present.
			boolean departamento = false;
			for (DepartamentoVO vo : opciones.getDepartamentos()) {
				departamento |= vo.getIdSoiDepartamento().intValue() == 94061;
			}
			assertTrue(departamento);
		}
	}

	/** En planillas E e I se cotizan pension y salud con la tarifa de su administradora y vuelven sus opciones. */
	@Test
	public void opcionesYCalculosDeSeguridadSocialEnPlanillasEeI() throws Exception {
		for (TipoPlanillaType tipo : PLANILLAS) {
			// With no tariffs on the input, pension must take 0.16 and health 0.04 from the
			// administradora rows: 1500000 × 0.16 = 240000 and 1500000 × 0.04 = 60000.
			OpcionesSSYCalculosDTO resultado = new LiquidacionCotizanteDG().getOpcionesSSYCalculos(cotizante94030(), planilla(tipo));

			Map<TipoSubSistemasType, BigDecimal> valores = new HashMap<TipoSubSistemasType, BigDecimal>();
			// Collected by subsystem so the order of the returned aportes does not matter.
			for (AporteSubsistemaVO aporte : resultado.getAportes()) {
				valores.put(aporte.getTipoSubSistemasType(), aporte.getValorAporteSubsistema());
			}
			assertEquals(0, new BigDecimal("240000").compareTo(valores.get(TipoSubSistemasType.SUBSISTEMA_PENSION)));
			assertEquals(0, new BigDecimal("60000").compareTo(valores.get(TipoSubSistemasType.SUBSISTEMA_SALUD)));
			OpcionesAportesDTO pension = resultado.getOpciones().get(TipoSubSistemasType.SUBSISTEMA_PENSION);
			// The pension options must list AFP 94040, and the first tariff offered must be 0.16.
			assertTrue(ids(pension.getAdministradoras()).contains(94040));
			assertEquals(0, new BigDecimal("0.16").compareTo(pension.getTarifas().iterator().next()));
		}
	}

	/** Los cotizantes liquidados de las planillas E e I pasan la validacion completa; con 31 dias de pension se rechaza (13035). */
	@Test
	public void cotizantesCompletosValidosYUnoCon31DiasRechazado() throws Exception {
		LiquidacionCotizanteDG dg = new LiquidacionCotizanteDG();
		for (TipoPlanillaType tipo : PLANILLAS) {
			// Liquidation fills the mandatory pension value, 240000; validarCotizanteCompleto then
			// returns two items for the liquidated cotizante.
			PlanillaCotizanteDTO cotizante = dg.liquidarCotizante(cotizante94030(), planilla(tipo));
			assertEquals(0, new BigDecimal("240000").compareTo(cotizante.getValorAportePensionObligatoria()));
			assertEquals(2, dg.validarCotizanteCompleto(cotizante, planilla(tipo)).size());
		}
		PlanillaCotizanteDTO errado = cotizante94030();
		// Days are set to 31 and flagged as edited before liquidation; the seeded maximum is 30
		// days, so validarIBCsSS must reject the cotizante with 13035.
		errado.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).setNroDiasSubsistema(Integer.valueOf(31));
		errado.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).setDiasEditado(true);
		errado = dg.liquidarCotizante(errado, planilla());
		try {
			// Reaching fail() means no exception was thrown.
			dg.validarIBCsSS(errado, planilla(), false, new ArrayList<PlanillaCotizanteDTO>());
			fail("debia rechazar los 31 dias");
		} catch (ApplicationException e) {
			// The collected code list is the assertion message, so a failure shows which codes
			// came back.
			assertTrue(codigos(e).toString(), codigos(e).contains(Integer.valueOf(13035)));
		}
	}

	/** Topes del salario: bajo el minimo del tipo (1 SMMLV) se rechaza (13001); el maximo del subtipo (10 SMMLV) reemplaza el del tipo (25). */
	@Test
	public void salarioFueraDeLosTopesDelTipoODelSubtipoEsRechazado() throws Exception {
		// The salary rules are checked against the non-health period calendar.
		DatosBasicosCotizanteVO datos = cotizante94030().getDatosBasicosCotizanteVO();
		Calendar periodo = planilla().getPeriodoLiquidacionNoSalud().getPeriodoCalendar();
		datos.setSalario(new BigDecimal("15000000"));
		// 15000000 is under the type maximum of 25 SMMLV and over the sub-type maximum of 10,
		// whether the SMMLV applied is 1000000 (15 times) or 1300000 (about 11.5 times), so
		// without a sub-type it passes unchanged.
		assertEquals(0, new BigDecimal("15000000").compareTo(new LiquidacionCotizanteDG().validarSalario(datos, periodo).getValorSalarioEfectivo()));
		// Setting sub-type 94031 brings the maximum down to 10 SMMLV, so the same salary now gets
		// 13002.
		datos.setIdSubtipoCotizante(Integer.valueOf(94031));
		assertEquals(Collections.singletonList(Integer.valueOf(13002)), codigosSalario(datos, periodo));
		datos.setIdSubtipoCotizante(null);
		// 500000 is under 1 SMMLV under either SMMLV value, giving 13001; the sub-type is cleared
		// first so only the type limits remain.
		datos.setSalario(new BigDecimal("500000"));
		assertEquals(Collections.singletonList(Integer.valueOf(13001)), codigosSalario(datos, periodo));
	}

	/**
	 * Returns the codes thrown by validarSalario, or an empty list when it passes, so callers
	 * compare plain lists.
	 */
	private static Collection<Integer> codigosSalario(DatosBasicosCotizanteVO datos, Calendar periodo) throws Exception {
		try {
			new LiquidacionCotizanteDG().validarSalario(datos, periodo);
			return Collections.emptyList();
		} catch (ApplicationException e) {
			return codigos(e);
		}
	}

	/** Un dependiente de 30 dias cotiza a pension sobre su salario a la tarifa del aporte. */
	@Test
	public void liquidaElAportePensionDeUnDependienteDe30Dias() throws Exception {
		// With no novedades the dependent cotizes 30 days on the full salary: IBC 1500000 and
		// 1500000 × 0.16 = 240000.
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
		// Entry on day 11 leaves days 11 to 30, which is 20 days, and an IBC of 1500000 × 20 / 30
		// = 1000000.
		ingreso.setDiaING(Integer.valueOf(11));
		cotizante.setNovedades(Collections.singletonList(ingreso));

		// Only pension is required, so a single option comes back.
		Collection<OpcionDiasIBCVO> opciones = new LiquidacionCotizanteDG().calcularDiasIBC(cotizante, planilla()).getDiasIBCs();

		assertEquals(1, opciones.size());
		OpcionDiasIBCVO pension = opciones.iterator().next();
		assertEquals(TipoSubSistemasType.SUBSISTEMA_PENSION, pension.getSubsistema());
		assertEquals(Integer.valueOf(20), pension.getDias());
		assertEquals(0, new BigDecimal("1000000").compareTo(pension.getIBC()));
	}

	/** Regla de dias de caja: vacaciones del 1 al 5 y licencia remunerada del 11 al 15 descuentan sus 10 dias, quedan 20. */
	@Test
	public void vacacionesYLicenciaRemuneradaDescuentanSusDiasDeLaCaja() throws Exception {
		PlanillaCotizanteDTO cotizante = dependienteConCaja();
		// Days 1 to 5 and 11 to 15 are 5 + 5 = 10 absent days, leaving 30 − 10 = 20 caja days.
		cotizante.setNovedades(new ArrayList<NovedadDTO>(Arrays.asList(ausencia(NovedadesCotizanteEnPlanillaType.VACVacaciones, 1, 5),
				ausencia(NovedadesCotizanteEnPlanillaType.LR_LICENCIAREMUNERADA, 11, 15))));

		assertEquals(Integer.valueOf(20), diasCaja(cotizante));
	}

	/** Regla de dias de caja: el retiro el dia 31 cuenta hasta el 30; con 5 dias de vacaciones quedan 25. */
	@Test
	public void retiroElDia31ConVacacionesCotiza25DiasDeCaja() throws Exception {
		PlanillaCotizanteDTO cotizante = dependienteConCaja();
		NovedadDTO retiro = new NovedadDTO();
		retiro.setTipoNovedad(NovedadesCotizanteEnPlanillaType.RETRetiro);
		retiro.setTipoRET(SubsistemasNovedadType.TODOS);
		retiro.setDiaRET(Integer.valueOf(31));
		// Retirement on day 31 counts up to day 30, so 30 − 5 vacation days = 25.
		cotizante.setNovedades(new ArrayList<NovedadDTO>(Arrays.asList(retiro, ausencia(NovedadesCotizanteEnPlanillaType.VACVacaciones, 1, 5))));

		assertEquals(Integer.valueOf(25), diasCaja(cotizante));
	}

	/** Regla de dias de salud: un cotizante de registros multiples con incapacidad del 1 al 10 y vacaciones del 11 al 15 cotiza los 15 dias. */
	@Test
	public void registroMultipleConIncapacidadYVacacionesCotizaLosDiasDeAmbas() throws Exception {
		PlanillaCotizanteDTO cotizante = dependiente("1500000");
		cotizante.setOpcionesObligatoriedad(new ArrayList<ObligatoriedadDTO>(Collections.singletonList(
				obligatoriedad(TipoSubSistemasType.SUBSISTEMA_SALUD, TipoObligatoriedadType.R))));
		// As a multiple-record cotizante, incapacity on days 1 to 10 plus vacation on days 11 to
		// 15 count as 10 + 5 = 15 health days.
		cotizante.setRepCztesMultiples(true);
		cotizante.setNovedades(new ArrayList<NovedadDTO>(Arrays.asList(ausencia(NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad, 1, 10),
				ausencia(NovedadesCotizanteEnPlanillaType.VACVacaciones, 11, 15))));

		Collection<OpcionDiasIBCVO> opciones = new LiquidacionCotizanteDG().calcularDiasIBC(cotizante, planilla()).getDiasIBCs();

		assertEquals(1, opciones.size());
		assertEquals(TipoSubSistemasType.SUBSISTEMA_SALUD, opciones.iterator().next().getSubsistema());
		assertEquals(Integer.valueOf(15), opciones.iterator().next().getDias());
	}

	/** La cotizacion de salud de una comision de 10 dias en empresa privada se liquida sobre el IBC de la comision (1500000 x 10 / 30). */
	@Test
	public void comisionCotizaSaludSobreElIbcDeLaComision() throws Exception {
		PlanillaCotizanteDTO cotizante = dependiente("1500000");
		NovedadDTO comision = new NovedadDTO();
		comision.setTipoNovedad(NovedadesCotizanteEnPlanillaType.COMComision);
		VariacionSalarioVO variacion = new VariacionSalarioVO();
		variacion.setDiaInicial(Integer.valueOf(1));
		variacion.setDiaFinal(Integer.valueOf(10));
		comision.setVariacionesCOM(new ArrayList<VariacionSalarioVO>(Collections.singletonList(variacion)));
		comision.setIbcNovedad(new BigDecimal("1500000"));
		comision.setTarifaSalud(new BigDecimal("0.04"));
		// Option for 30 days at 1500000 and 0.04; the commission novedad attached to it covers
		// days 1 to 10.
		OpcionDiasIBCVO opcion = new OpcionDiasIBCVO(new BigDecimal("1500000"), Integer.valueOf(30), new BigDecimal("0.04"));
		opcion.setIdTpEmpresa(TipoEmpresaType.PRIVADA.getId());
		opcion.setNovedad(comision);

		// Health on the commission IBC: 1500000 × 10 / 30 = 500000, and 500000 × 0.04 = 20000.
		BigDecimal cotizacion = new LiquidacionCotizanteDG().calcularCotizacionSubsistema(obligatoriedad(TipoSubSistemasType.SUBSISTEMA_SALUD,
				TipoObligatoriedadType.R), SMMLV, opcion, false, cotizante, planilla());

		assertEquals(0, new BigDecimal("20000").compareTo(cotizacion));
	}

	/**
	 * Dependent whose only obligation is a required caja (CCF), so the day calculation yields one
	 * CCF option.
	 */
	private static PlanillaCotizanteDTO dependienteConCaja() {
		PlanillaCotizanteDTO cotizante = dependiente("1500000");
		cotizante.setOpcionesObligatoriedad(new ArrayList<ObligatoriedadDTO>(Collections.singletonList(
				obligatoriedad(TipoSubSistemasType.SUBSISTEMA_CCF, TipoObligatoriedadType.R))));
		return cotizante;
	}

	/**
	 * Novedad over an inclusive day range, so from 1 to 5 counts 5 days.
	 */
	private static NovedadDTO ausencia(NovedadesCotizanteEnPlanillaType tipo, int desde, int hasta) {
		NovedadDTO novedad = new NovedadDTO();
		novedad.setTipoNovedad(tipo);
		novedad.setDiaInicial(Integer.valueOf(desde));
		novedad.setDiaFinal(Integer.valueOf(hasta));
		return novedad;
	}

	/**
	 * Asserts exactly one option, of subsystem CCF, and returns its days.
	 */
	private static Integer diasCaja(PlanillaCotizanteDTO cotizante) throws Exception {
		Collection<OpcionDiasIBCVO> opciones = new LiquidacionCotizanteDG().calcularDiasIBC(cotizante, planilla()).getDiasIBCs();
		assertEquals(1, opciones.size());
		assertEquals(TipoSubSistemasType.SUBSISTEMA_CCF, opciones.iterator().next().getSubsistema());
		return opciones.iterator().next().getDias();
	}

	/**
	 * Ley 1429: la tarifa de caja de un dependiente (tipo 1, con descuento de clase D) de un aportante clase D lleva el descuento de su
	 * departamento (50%) aunque la ultima tarifa de salud consultada fuera la de un cotizante del tipo 94030, sin descuento.
	 */
	@Test
	public void tarifaCajaDeClaseDSeGuiaPorElTipoDelCotizanteConsultado() throws Exception {
		// The general caja tariff is seeded at 0.04 only when absent; the assertion works from
		// whatever full tariff the options return.
		if (consultar("SELECT 1 FROM SOI_PARAMETRO WHERE ID_SOI_PARAMETRO = ?", ParametrosType.TFA_CCF_GENERAL.getIdSoiParametro()) == null) {
			ejecutar("INSERT INTO SOI_PARAMETRO (ID_SOI_PARAMETRO, NOMBRE, TP_DATO, VIGENTE, APLICA_MULTIPLE, CLASE_PARAMETRO, FECHA_INICIO_VIGENCIA)"
					+ " VALUES (?, 'TFA_CCF_GENERAL', 'N', 1, 0, 1, DATE '2000-01-01')", ParametrosType.TFA_CCF_GENERAL.getIdSoiParametro());
			ejecutar("INSERT INTO SOI_VALOR_PARAMETRO (ID_SOI_VALOR_PARAMETRO, ID_SOI_PARAMETRO, VALOR_NUMERICO, VIGENTE, FECHA_INICIO_VIGENCIA,"
					+ " FECHA_FIN_VIGENCIA) VALUES (94070, ?, 0.04, 1, DATE '2000-01-01', DATE '2099-12-31')", ParametrosType.TFA_CCF_GENERAL.getIdSoiParametro());
			recargarCache(ParametrosCacheMngr.class);
		}
		// Discount of 0.5 for component 3 in department 94061, with limits 0 and 1000.
		ejecutar("INSERT INTO SOI_DESCUENTO_LEY_1429 (ID_SOI_DESCUENTO_LEY_1429, COMPONENTE_LIQUIDACION, DESCUENTO, ID_SOI_DEPARTAMENTO, LIMITE_INFERIOR,"
				+ " LIMITE_SUPERIOR) VALUES (94071, 3, 0.5, 94061, 0, 1000)");
		recargarCache(DescuentosLey1429CacheMngr.class);
		LiquidacionCotizanteDG dg = new LiquidacionCotizanteDG();
		PlanillaCotizanteDTO dependiente = dependienteConCaja();
		dependiente.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF, new AporteSubsistemaVO(TipoSubSistemasType.SUBSISTEMA_CCF));
		// The full caja tariff is read first, with the plain planilla, before any class D data is
		// set.
		BigDecimal plena = dg.getOpcionesParafiscales(dependiente, planilla()).get(TipoSubSistemasType.SUBSISTEMA_CCF).getTarifas().iterator().next();
		PlanillaAportanteDTO planillaD = planilla();
		// Class D aportante in department code '94', matching department 94061, with a mercantile
		// registry date set.
		planillaD.getInformacionAportantePlanillaDTO().setIdSoiClaseAportante(TipoClaseAportanteType.CLASED.getIdSoiClaseAportante());
		planillaD.getInformacionAportantePlanillaDTO().setCodDepartamentoAportante("94");
		planillaD.getInformacionAportantePlanillaDTO().setFechaRegistroMercantil(new GregorianCalendar(2030, Calendar.JANUARY, 1));

		// Called only for its effect on the shared delegate; its result is discarded.
		dg.getOpcionesSSYCalculos(cotizante94030(), planilla());
		Collection<BigDecimal> tarifas = dg.getOpcionesParafiscales(dependiente, planillaD).get(TipoSubSistemasType.SUBSISTEMA_CCF).getTarifas();

		assertEquals(1, tarifas.size());
		// A single tariff is offered, half the full one; for example 0.04 / 2 = 0.02.
		assertEquals(0, plena.divide(new BigDecimal("2")).compareTo(tarifas.iterator().next()));
	}

	/** Un tipo de cotizante sin aplicabilidad para el aportante se rechaza (9023). */
	@Test
	public void tipoDeCotizanteSinAplicabilidadEsRechazado() throws Exception {
		PlanillaCotizanteDTO cotizante = dependiente("1500000");
		// Type 94099 has no applicability row for this aportante, so validation must fail with
		// 9023.
		cotizante.getDatosBasicosCotizanteVO().setIdTipoCotizante(Integer.valueOf(94099));
		try {
			new LiquidacionCotizanteDG().validarDatosBasicosCotizante(cotizante, planilla());
			fail("debia rechazar el tipo de cotizante");
		} catch (ApplicationException e) {
			assertTrue(codigos(e).toString(), codigos(e).contains(Integer.valueOf(9023)));
		}
	}

	/** Un cotizante con CCF obligatoria y sin caja de compensacion no pasa la validacion completa. */
	@Test
	public void cotizanteCompletoSinCajaObligatoriaEsRechazado() throws Exception {
		PlanillaCotizanteDTO cotizante = dependiente("1500000");
		cotizante.setOpcionesObligatoriedad(new ArrayList<ObligatoriedadDTO>(Collections.singletonList(
				obligatoriedad(TipoSubSistemasType.SUBSISTEMA_CCF, TipoObligatoriedadType.R))));
		// Pension is removed, leaving a CCF aporte that has a tariff but no administradora; full
		// validation must then throw 13108.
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

	/** Correccion N: la pension opcional con administradora y sin tarifa se rechaza por la tarifa (13025), sin fallar la validacion. */
	@Test
	public void pensionOpcionalSinTarifaEnPlanillaNSeRechazaPorLaTarifa() throws Exception {
		PlanillaCotizanteDTO cotizante = cotizante94030();
		// Health is removed, the cotizante is flagged as loaded from a paid earlier planilla, and
		// pension becomes optional (O) with an administradora but no tariff, since cotizante94030
		// sets none.
		cotizante.getAportesSubsistemas().remove(TipoSubSistemasType.SUBSISTEMA_SALUD);
		cotizante.setCargadoPlanillaAnteriorPagada(true);
		cotizante.setOpcionesObligatoriedad(new ArrayList<ObligatoriedadDTO>(Collections.singletonList(
				obligatoriedad(TipoSubSistemasType.SUBSISTEMA_PENSION, TipoObligatoriedadType.O))));
		// Correction planilla N whose associated planilla type is E.
		PlanillaAportanteDTO planillaN = planilla(TipoPlanillaType.N_CORRECCIONES);
		planillaN.setCodigoSoiTpPlanillaAsociada(TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getCodTpPlanilla());
		try {
			new LiquidacionCotizanteDG().validarAportesSS(cotizante, planillaN);
			fail("debia rechazar la pension sin tarifa");
		} catch (ApplicationException e) {
			assertTrue(codigos(e).toString(), codigos(e).contains(Integer.valueOf(13025)));
		}
	}

	/** Un aporte a FSP subsistencia informado sin aporte a solidaridad pasa la validacion de aportes (no da 13038). */
	@Test
	public void subsistenciaInformadaSinSolidaridadPasaLaValidacion() throws Exception {
		// FSP tariff row at 0.005 for both solidaridad and subsistencia, lower limit 0 compared
		// with '>=', valid only within the period used below.
		ejecutar("INSERT INTO SOI_FSP_TARIFA (ID_SOI_FSP_TARIFA, LIM_INFERIOR_CANT_SMMLV, COMPARACION_LIM_INFERIOR, TARIFA_SOLIDARIDAD,"
				+ " TARIFA_SUBSISTENCIA, VIGENTE, FECHA_INICIO_VIGENCIA, FECHA_FIN_VIGENCIA) VALUES (94080, 0, '>=', 0.005, 0.005, 1,"
				+ " DATE '2041-01-01', DATE '2041-01-31')");
		recargarCache(AdmFspCacheMngr.class);
		PlanillaCotizanteDTO cotizante = cotizante94030();
		cotizante.getAportesSubsistemas().remove(TipoSubSistemasType.SUBSISTEMA_SALUD);
		// Pension IBC 5000000 × 0.005 = 25000, the subsistencia value given below.
		cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).setIbcSubsistema(new BigDecimal("5000000"));
		cotizante.setOpcionesObligatoriedad(new ArrayList<ObligatoriedadDTO>(Collections.singletonList(
				obligatoriedad(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA, TipoObligatoriedadType.R))));
		AporteSubsistemaVO subsistencia = new AporteSubsistemaVO(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
		subsistencia.setTarifaSubsistema(new BigDecimal("0.005"));
		subsistencia.setValorAporteSubsistema(new BigDecimal("25000"));
		cotizante.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA, subsistencia);
		PlanillaAportanteDTO planilla = planilla();
		// Non-health period moved inside the FSP row's validity window.
		planilla.setPeriodoLiquidacionNoSalud(new PeriodoType((byte) 1, 2041));

		// The test passes when this call returns without throwing.
		new LiquidacionCotizanteDG().validarAportesSS(cotizante, planilla);
	}

	/**
	 * Obligatoriedades de la base: cada nivel (tipo, subtipo, extranjeria, aportante) reemplaza al anterior en su subsistema y los topes
	 * quedan los del tipo; la fila vencida no cuenta y el aportante sin aporte ESAP/MINEDU deja ESAP en N.
	 */
	@Test
	public void cadaNivelDeObligatoriedadReemplazaAlAnterior() throws Exception {
		// Aportante 94013 with APORTE_ESAP_MINEDU set to 0.
		ejecutar("INSERT INTO SOI_APORTANTE (ID_SOI_APORTANTE, APORTE_ESAP_MINEDU, VIGENTE) VALUES (94013, 0, 1)");
		// Sub-type 94012 is flagged as extranjeria and receives the third level of rows.
		ejecutar("INSERT INTO SOI_SUBTP_COTIZANTE (ID_SOI_SUBTP_COTIZANTE, VIGENTE, EXTRANJERIA) VALUES (94012, 1, 1)");
		// Each row is level, owner id, subsystem id and obligation type; tracing pension (1): R at
		// type, O at sub-type, N at extranjeria, R at aportante, so R; health (2) ends at the
		// extranjeria N.
		String[][] filas = {{"TP", "94010", "1", "R"}, {"TP", "94010", "2", "R"}, {"TP", "94010", "6", "R"}, {"TP", "94010", "3", "R"},
				{"TP", "94010", "9", "R"}, {"SUBTP", "94011", "1", "O"}, {"SUBTP", "94011", "2", "O"}, {"SUBTP", "94011", "6", "O"},
				{"SUBTP", "94012", "1", "N"}, {"SUBTP", "94012", "2", "N"}, {"APORTANTE", "94013", "1", "R"}};
		// Ids are assigned in order from 94020 upward, one per row.
		int id = 94020;
		for (String[] f : filas) {
			// Only type rows carry day limits, fixed at 1 to 30, which become pension's maximum.
			String tabla = f[0].equals("TP") ? "SOI_OBLG_TP_COTIZANTE (ID_SOI_OBLG_TP_COTIZANTE, ID_SOI_TP_COTIZANTE, MIN_CANT_DIA_COTIZADO,"
					+ " MAX_CANT_DIA_COTIZADO, " : f[0].equals("SUBTP") ? "SOI_OBLG_SUBTP_COTIZAN (ID_SOI_OBLG_SUBTP_COTIZAN, ID_SOI_SUBTP_COTIZANTE, "
					: "SOI_OBLG_APORTANTE (ID_SOI_OBLG_APORTANTE, ID_SOI_APORTANTE, ";
			ejecutar("INSERT INTO " + tabla + "ID_SOI_SUBSISTEMA, TP_OBLIGATORIEDAD, VIGENTE) VALUES (?, ?, " + (f[0].equals("TP") ? "1, 30, " : "")
					+ "?, ?, 1)", id++, Long.valueOf(f[1]), Integer.valueOf(f[2]), f[3]);
		}
		// Its FECHA_FIN_VIGENCIA is already past, so despite VIGENTE = 1 this aportante row must
		// not count.
		ejecutar("INSERT INTO SOI_OBLG_APORTANTE (ID_SOI_OBLG_APORTANTE, ID_SOI_APORTANTE, ID_SOI_SUBSISTEMA, TP_OBLIGATORIEDAD, VIGENTE,"
				+ " FECHA_FIN_VIGENCIA) VALUES (94019, 94013, 3, 'N', 1, DATE '2020-01-01')");
		PlanillaCotizanteDTO cotizante = dependiente("1500000");
		cotizante.getDatosBasicosCotizanteVO().setIdTipoCotizante(Integer.valueOf(94010));
		cotizante.getDatosBasicosCotizanteVO().setIdSubtipoCotizante(Integer.valueOf(94011));
		cotizante.getDatosBasicosCotizanteVO().setIdSCExtranjeria(Integer.valueOf(94012));
		PlanillaAportanteDTO planilla = planilla();
		planilla.getInformacionAportantePlanillaDTO().setIdSoiAportante(Long.valueOf(94013));

		// The computed obligations are stored back on the cotizante so
		// getObligatoriedadForSubsistema can read them.
		cotizante.setOpcionesObligatoriedad(new LiquidacionCotizanteDG().obtenerOpcionesObligatoriedadCotizante(cotizante, planilla));

		ObligatoriedadDTO pension = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION);
		assertEquals(TipoObligatoriedadType.R, pension.getTpObligatoriedad());
		// The maximum of 30 days comes from the type row even though the aportante row decided the
		// obligation type.
		assertEquals(Integer.valueOf(30), pension.getMaxCantidadDiasCotizados());
		assertEquals(TipoObligatoriedadType.N, cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD).getTpObligatoriedad());
		assertEquals(TipoObligatoriedadType.O, cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF).getTpObligatoriedad());
		assertEquals(TipoObligatoriedadType.R, cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP).getTpObligatoriedad());
		assertEquals(TipoObligatoriedadType.N, cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ESAP).getTpObligatoriedad());
	}

	/**
	 * Flattens an exception into its codes: a multiple exception is walked recursively over its
	 * set, and a single one adds its getCodigo().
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

	/** Ids de las administradoras (otras pruebas pueden dejar otras vigentes en el subsistema). */
	private static Collection<Integer> ids(Collection<AdministradoraVO> administradoras) {
		// Keeps the order returned by the delegate; callers only test membership.
		Collection<Integer> ids = new ArrayList<Integer>();
		for (AdministradoraVO administradora : administradoras) {
			ids.add(administradora.getIdSoiAdministradora());
		}
		return ids;
	}
}
