package com.welvenex.pla.biz.validator;

import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.type.CategoriaSubsistemaType;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.calculator.CotizanteCalculator;
import com.welvenex.pla.biz.mngr.LiquidacionCotizanteMngr;
import com.welvenex.pla.biz.mngr.PlanillaConsultaCoherence;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.DatosBasicosCotizanteVO;
import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.model.ResultadoSalarioBasicoVO;
import com.welvenex.pla.biz.model.SubTipoCotizanteVO;
import com.welvenex.pla.biz.model.TipoCotizanteVO;
import com.welvenex.pla.biz.reglas.NSOIRNCotizante;
import com.welvenex.pla.biz.reglas.NSOIRNCotizanteBiz;
import com.welvenex.pla.biz.transfer.AplicabilidadDTO;
import com.welvenex.pla.biz.transfer.FspTarifaDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;

/**
 * Validaciones y ajustes de los aportes de un cotizante de planilla (metodos estaticos, como los
 * llaman los validadores de subsistema, las reglas y los Mngr de registro). Un aporte se completa
 * con la liquidacion de LiquidacionCotizanteMngr (dias, IBC, tarifa y cotizacion); los topes del
 * salario basico son los del tipo, subtipo y extranjeria del cotizante. Los datos basicos se validan
 * con NSOIRNCotizanteBiz.validarAplicabilidadCotizante.
 */
public class CotizanteValidator {

	private static final Logger logger = Logger.getLogger(CotizanteValidator.class.getName());

	/**
	 * Quita del cotizante el aporte del subsistema dado (no hace nada si el cotizante no tiene
	 * mapa de aportes).
	 */
	public static void eliminarAporte(PlanillaCotizanteDTO cotizante, TipoSubSistemasType tipoSubSistemasType) {
		// A null cotizante, or one without an aportes map, is a no-op; removing an absent
		// subsystem also changes nothing.
		if (cotizante != null && cotizante.getAportesSubsistemas() != null) {
			cotizante.getAportesSubsistemas().remove(tipoSubSistemasType);
		}
	}

	/**
	 * Quita del cotizante los aportes marcados para eliminar (AporteSubsistemaVO.isEliminarAporte);
	 * en una planilla de correcciones tambien de sus registros A y C.
	 */
	public static void eliminarAportesMarcados(PlanillaCotizanteDTO cotizante, boolean esPlanillaN) {
		// The main record is always processed. The A and C records are processed only on a
		// corrections planilla, and a missing one is skipped.
		eliminarMarcados(cotizante);
		if (esPlanillaN && cotizante != null) {
			eliminarMarcados(cotizante.getCotizanteA());
			eliminarMarcados(cotizante.getCotizanteC());
		}
	}

	private static void eliminarMarcados(PlanillaCotizanteDTO cotizante) {
		if (cotizante == null || cotizante.getAportesSubsistemas() == null) {
			return;
		}
		// Removing through the iterator is required: removing from the map while looping over
		// entrySet would throw ConcurrentModificationException.
		Iterator<Map.Entry<TipoSubSistemasType, AporteSubsistemaVO>> it = cotizante.getAportesSubsistemas().entrySet().iterator();
		while (it.hasNext()) {
			AporteSubsistemaVO aporte = it.next().getValue();
			// Null entries in the map are kept; only aportes flagged for elimination are removed.
			if (aporte != null && aporte.isEliminarAporte()) {
				it.remove();
			}
		}
	}

	/**
	 * Un cotizante es registro A de una planilla N (correcciones) cuando la planilla es de tipo N
	 * y el cotizante viene cargado de la planilla anterior pagada.
	 */
	public static boolean isCotizanteRegistroAPlanillaN(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla) {
		return planilla != null && cotizante != null
				&& TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla().equals(planilla.getIdSoiTpPlanilla())
				&& cotizante.isCargadoPlanillaAnteriorPagada();
	}

	/**
	 * Los objetos SLN se validan cuando el cotizante es SLN o reporta la novedad SLN.
	 */
	public static boolean verificarSiDebeValidarObjetosSLN(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla) {
		return cotizante != null && (cotizante.isEsCotizanteSln() || cotizante.isExisteNovedadSLN());
	}

	/**
	 * Completa los aportes de pension y FSP (solidaridad y subsistencia) que tenga el cotizante.
	 */
	public static void completarAportesPensionFsp(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla) throws ApplicationException {
		// The cotizante must not be null. Pension goes first and takes solidaridad as its FSP, so
		// solidaridad is completed right after pension is cotized, and then once more on its own.
		AporteSubsistemaVO pension = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
		AporteSubsistemaVO solidaridad = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
		AporteSubsistemaVO subsistencia = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
		if (pension != null) {
			completarAporte(pension, solidaridad, planilla, cotizante);
		}
		if (solidaridad != null) {
			completarAporte(solidaridad, null, planilla, cotizante);
		}
		if (subsistencia != null) {
			completarAporte(subsistencia, null, planilla, cotizante);
		}
	}

	public static void completarAporte(AporteSubsistemaVO aporte, AporteSubsistemaVO aporteFsp, PlanillaAportanteDTO planilla,
			PlanillaCotizanteDTO cotizante) throws ApplicationException {
		// Defaults: tariffs are looked up, no FSP tariff table is given (so FSP tariffs come from
		// the subsystem query), and no parafiscal administrators fill in missing ones.
		completarAporte(aporte, aporteFsp, planilla, cotizante, true, null, null);
	}

	/**
	 * Completa el aporte como lo liquida LiquidacionCotizanteMngr: salarios efectivos, dias e IBC de CotizanteCalculator (salvo los editados, y
	 * los que trae el aporte de un cotizante sin calculos de dias e IBC, el de un registro de archivo), la administradora
	 * parafiscal dada si el aporte no trae una, la tarifa y la cotizacion del subsistema. Un FSP toma la tarifa de su IBC, de tarifasFsp si
	 * se dan o consultada (como ValidarPnllasMultiplesCotizantesMngr y NSOIRNCotizante); con consultarTarifas, otro aporte sin tarifa toma la
	 * primera del subsistema, o cero si cumple las condiciones de tarifa cero. El aporteFsp que acompana a pension se completa despues, con
	 * el IBC y los dias de pension. Sin obligatoriedad en el subsistema (o N) el aporte queda como viene.
	 */
	public static void completarAporte(AporteSubsistemaVO aporte, AporteSubsistemaVO aporteFsp, PlanillaAportanteDTO planilla,
			PlanillaCotizanteDTO cotizante, boolean consultarTarifas, Collection<FspTarifaDTO> tarifasFsp,
			Hashtable<TipoSubSistemasType, AdministradoraVO> administradorasParafiscales) throws ApplicationException {
		LiquidacionCotizanteMngr liqCzteMngr = new LiquidacionCotizanteMngr();
		// Obligatoriedad options are computed once and cached on the cotizante; later calls reuse
		// them even if the cotizante's data changed.
		if (cotizante.getOpcionesObligatoriedad() == null) {
			cotizante.setOpcionesObligatoriedad(liqCzteMngr.obtenerOpcionesObligatoriedadCotizante(cotizante, planilla));
		}
		TipoSubSistemasType subsistema = aporte.getTipoSubSistemasType();
		AdministradoraVO administradora = administradorasParafiscales == null ? null : administradorasParafiscales.get(subsistema);
		// This only fills in an administrator the aporte lacks; one already reported is never
		// replaced.
		if (administradora != null && aporte.getIdAdministradora() == null) {
			aporte.setIdAdministradora(administradora.getIdSoiAdministradora());
			aporte.setCodigoAdministradora(administradora.getCodAdministradora());
			aporte.setNombreAdministradora(administradora.getNombre());
		}
		boolean fsp = TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD.equals(subsistema) || TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA.equals(subsistema);
		// This must run before the branch below. Once the FSP has pension's IBC, its IBC is no
		// longer null, so it keeps these values instead of going to the calculators.
		if (!cotizante.isCalculosDiasIBC() && fsp && aporte.getIbcSubsistema() == null) {
			// El FSP del registro toma los dias e IBC de pension, como en PlanillaArcCotizanteConverter.
			aporte.setNroDiasSubsistema(cotizante.getNroDiasPension());
			aporte.setIbcSubsistema(cotizante.getIbcPension());
		}
		OpcionDiasIBCVO opcion;
		// With day and IBC calculations, every aporte goes through the calculators; otherwise only
		// one still without IBC does. Effective salaries are fixed first, for the non-health
		// period.
		if (cotizante.isCalculosDiasIBC() || aporte.getIbcSubsistema() == null) {
			CotizanteCalculator.calcularYFijarSalariosEfectivos(cotizante, planilla.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
			opcion = liqCzteMngr.calcularDiasIBCAporte(aporte, cotizante, planilla);
		} else {
			opcion = opcionDelAporte(aporte, cotizante, planilla);
		}
		// No option means no obligatoriedad for the subsystem. The aporte is left as it came, with
		// tariff and cotization untouched, and a paired FSP is not completed here.
		if (opcion == null) {
			return;
		}
		// With a tariff table, the FSP tariff comes from the range containing its IBC, using the
		// solidarity or subsistence column by subsystem. An IBC in no range gives zero.
		if (fsp && tarifasFsp != null) {
			FspTarifaDTO filtro = new FspTarifaDTO();
			filtro.setIbcPension(aporte.getIbcSubsistema());
			FspTarifaDTO tarifa = new PlanillaConsultaCoherence().consultarFspTarifa(filtro, cotizante.getSMMLV(), tarifasFsp);
			aporte.setTarifaSubsistema(tarifa == null ? BigDecimal.ZERO
					: TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD.equals(subsistema) ? tarifa.getTarifaSolidaridad() : tarifa.getTarifaSubsistencia());
		} else if (consultarTarifas && (fsp || aporte.getTarifaSubsistema() == null)) {
			// Sin tarifa FSP para el IBC (por debajo del rango) el FSP no cotiza.
			Collection<BigDecimal> tarifas = cumpleCondicionesTarifaCero(cotizante, planilla, aporte) ? Collections.singletonList(BigDecimal.ZERO)
					: liqCzteMngr.consultarTarifasSubsistema(aporte, cotizante, planilla);
			// An FSP is always re-queried even when it already has a tariff; other aportes only
			// when they have none. The first tariff returned is used, so the query's order
			// decides. A non-FSP with no tariffs keeps null.
			if (!tarifas.isEmpty()) {
				aporte.setTarifaSubsistema(tarifas.iterator().next());
			} else if (fsp) {
				aporte.setTarifaSubsistema(BigDecimal.ZERO);
			}
		}
		// Cotization runs whether or not tariffs were looked up, using whatever tariff the aporte
		// has at this point.
		liqCzteMngr.cotizarAporte(aporte, opcion, cotizante, planilla);
		if (aporteFsp != null) {
			// The recursive call passes no FSP, so it goes only one level deep.
			completarAporte(aporteFsp, null, planilla, cotizante, consultarTarifas, tarifasFsp, administradorasParafiscales);
		}
	}

	/**
	 * Dias e IBC que trae el aporte de un cotizante sin calculos de dias e IBC (el de un registro de archivo, cuyas novedades no traen los
	 * datos con que los liquidan las calculadoras; su salario efectivo lo fija la validacion del archivo), como los toman los validadores por
	 * archivo; null sin obligatoriedad en el subsistema (o N).
	 */
	private static OpcionDiasIBCVO opcionDelAporte(AporteSubsistemaVO aporte, PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla) {
		ObligatoriedadDTO obligatoriedad = cotizante.getObligatoriedadForSubsistema(aporte.getTipoSubSistemasType());
		if (obligatoriedad == null || TipoObligatoriedadType.N.equals(obligatoriedad.getTpObligatoriedad())) {
			return null;
		}
		OpcionDiasIBCVO opcion = new OpcionDiasIBCVO();
		opcion.setSubsistema(aporte.getTipoSubSistemasType());
		opcion.setDias(aporte.getNroDiasSubsistema());
		opcion.setIBC(aporte.getIbcSubsistema());
		opcion.setIBCSinRedondeo(aporte.getIbcSubsistema());
		opcion.setIdTpEmpresa(planilla.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa());
		return opcion;
	}

	/**
	 * Casos en que la tarifa del aporte puede ser cero, los que nombran los validadores por archivo: parafiscales con novedad COM (error 20118),
	 * SLN reportada en cero, planilla X (error 20024), descuento de aportante clase D en CCF, SENA e ICBF, y SENA e ICBF de aportante y
	 * cotizante Ley 1607.
	 */
	public static boolean cumpleCondicionesTarifaCero(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla, AporteSubsistemaVO aporte)
			throws ApplicationException {
		TipoSubSistemasType subsistema = aporte.getTipoSubSistemasType();
		// signum is used because BigDecimal.equals compares scale too: 0.00 is not equal to 0, but
		// both have signum 0. A null tariff does not count as zero.
		boolean tarifaCero = aporte.getTarifaSubsistema() != null && aporte.getTarifaSubsistema().signum() == 0;
		boolean senaIcbf = TipoSubSistemasType.SUBSISTEMA_SENA.equals(subsistema) || TipoSubSistemasType.SUBSISTEMA_ICBF.equals(subsistema);
		// SLN only qualifies with a tariff already zero. Planilla X qualifies for every subsystem,
		// clase D only for CCF, SENA and ICBF, and Ley 1607 needs both aportante and cotizante.
		return (cotizante.isExisteNovedadCOM() && CategoriaSubsistemaType.PARAFISCALES.equals(subsistema.getCategoriaSubsistemaType()))
				|| (cotizante.isExisteNovedadSLN() && tarifaCero)
				|| TipoPlanillaType.X_EMPRESA_LIQUIDADA.getIdTpPlanilla().equals(planilla.getIdSoiTpPlanilla())
				|| (TipoClaseAportanteType.CLASED.getIdSoiClaseAportante().equals(planilla.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante())
						&& (senaIcbf || TipoSubSistemasType.SUBSISTEMA_CCF.equals(subsistema)))
				|| (planilla.isAportanteLey1607() && cotizante.isCotizanteLey1607() && senaIcbf);
	}

	/**
	 * Topes del salario basico con los tipos y subtipos vigentes (las extranjerias son subtipos) de PlanillaConsultaCoherence.
	 */
	public static BigDecimal[] getTopesSalarioBasico(DatosBasicosCotizanteVO datosBasicos, BigDecimal smmlv, boolean esPlanillaJ)
			throws ApplicationException {
		// Tipos and subtipos are queried on every call; the overload taking the maps avoids
		// repeating the lookups.
		PlanillaConsultaCoherence consulta = new PlanillaConsultaCoherence();
		Map<Integer, TipoCotizanteVO> tipos = new HashMap<Integer, TipoCotizanteVO>();
		for (TipoCotizanteVO tipo : consulta.consultarTipoCotizantes()) {
			tipos.put(tipo.getIdSoiTpCotizante(), tipo);
		}
		Map<Integer, SubTipoCotizanteVO> subtipos = new HashMap<Integer, SubTipoCotizanteVO>();
		for (SubTipoCotizanteVO subtipo : consulta.consultarSubtipoCotizantes()) {
			subtipos.put(subtipo.getIdSoiSubtpCotizante(), subtipo);
		}
		// The subtype map is passed twice because extranjerias are subtypes, looked up in the same
		// map by their own id.
		return getTopesSalarioBasico(datosBasicos, smmlv, esPlanillaJ, tipos, subtipos, subtipos);
	}

	/**
	 * Topes del salario basico: [minimo, maximo] en pesos, las cantidades de SMMLV del tipo de cotizante reemplazadas por las que defina su
	 * subtipo y luego su extranjeria, por el SMMLV. Sin minimo el tope inferior es cero y sin maximo el superior es null (no hay). Los topes
	 * no dependen del tipo de planilla.
	 */
	public static BigDecimal[] getTopesSalarioBasico(DatosBasicosCotizanteVO datosBasicos, BigDecimal smmlv, boolean esPlanillaJ,
			Map<Integer, TipoCotizanteVO> tiposCotizante, Map<Integer, SubTipoCotizanteVO> subtiposCotizante,
			Map<Integer, SubTipoCotizanteVO> extranjeria) throws ApplicationException {
		BigDecimal minimo = null;
		BigDecimal maximo = null;
		// An unknown tipo starts with no bounds; the subtype and extranjeria may still set them.
		TipoCotizanteVO tipo = tiposCotizante.get(datosBasicos.getIdTipoCotizante());
		if (tipo != null) {
			minimo = tipo.getMinSbCantSmmlv();
			maximo = tipo.getMaxSbCantSmmlv();
		}
		// Later levels win, each bound on its own. For example, tipo 1 to 25 SMMLV, subtype max 10
		// and extranjeria min 2 give 2 to 10 SMMLV.
		SubTipoCotizanteVO[] niveles = {subtiposCotizante.get(datosBasicos.getIdSubtipoCotizante()), extranjeria.get(datosBasicos.getIdSCExtranjeria())};
		for (SubTipoCotizanteVO nivel : niveles) {
			if (nivel != null && nivel.getMinSbCantSmmlv() != null) {
				minimo = nivel.getMinSbCantSmmlv();
			}
			if (nivel != null && nivel.getMaxSbCantSmmlv() != null) {
				maximo = nivel.getMaxSbCantSmmlv();
			}
		}
		return new BigDecimal[] {minimo == null ? BigDecimal.ZERO : minimo.multiply(smmlv), maximo == null ? null : maximo.multiply(smmlv)};
	}

	/**
	 * PlanillaArcCotizanteValidator.validarSalario sin el registro del archivo: el salario integral no baja del tope del parametro RN003
	 * (9001), el salario esta entre los topes de getTopesSalarioBasico (13001; sobre el maximo 13002, 13110 para estudiantes) y el salario
	 * efectivo es el de CotizanteCalculator. Los errores se lanzan juntos; sin ellos devuelve el salario y el salario efectivo, que tambien
	 * queda en los datos basicos.
	 */
	public static ResultadoSalarioBasicoVO validarSalario(DatosBasicosCotizanteVO datosBasicos, Calendar periodo, Integer formaElaboracionPlanilla,
			boolean esPlanillaJ) throws ApplicationException {
		// Errors are collected and thrown together, so one call reports every salary problem at
		// once.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		BigDecimal salario = datosBasicos.getSalario();
		if (datosBasicos.isSalarioIntegral()) {
			// The RN003 error is caught so the bounds are still checked.
			try {
				new NSOIRNCotizante().validarRN003TopeMinimoSalarioIntegral(salario, datosBasicos.getSMMLV(), new ConfiguracionGeneralConsultaCoherence()
						.consultarParametro(ParametrosType.RN003_SALARIO_INT.getIdSoiParametro(), periodo).getValorNumerico());
			} catch (ApplicationException ae) {
				excepciones.add(ae);
			}
		}
		BigDecimal[] topes = getTopesSalarioBasico(datosBasicos, datosBasicos.getSMMLV(), esPlanillaJ);
		// The salary must not be null for this comparison. A salary below the minimum is not also
		// checked against the maximum.
		if (salario.compareTo(topes[0]) < 0) {
			excepciones.add(new ApplicationException(CotizanteExceptionCodes.SALARIO_BASICO_MENOR_A_TOPE_MIN, new Object[] {salario, salario, topes[0]}));
		} else if (topes[1] != null && salario.compareTo(topes[1]) > 0) {
			// Students (tipo 23) get error 13110 above the maximum; every other tipo gets 13002.
			excepciones.add(new ApplicationException(TipoCotizanteType.TC_23_ESTUDIANTES.getCodTpCotizante().equals(datosBasicos.getCodTipoCotizante())
					? 13110 : 13002, new Object[] {salario, topes[1]}));
		}
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
		ResultadoSalarioBasicoVO resultado = new ResultadoSalarioBasicoVO();
		resultado.setValorSalario(salario);
		// Reached only when no errors were collected, so datosBasicos gets an effective salary
		// only for a valid salary.
		resultado.setValorSalarioEfectivo(CotizanteCalculator.calcularSalarioEfectivo(salario, datosBasicos.isSalarioIntegral(), periodo));
		datosBasicos.setSalarioEfectivo(resultado.getValorSalarioEfectivo());
		return resultado;
	}

	public static AplicabilidadDTO validarDatosBasicosCotizante(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		// Los datos basicos del cotizante se validan contra la aplicabilidad de su tipo, subtipo y extranjeria.
		return new NSOIRNCotizanteBiz().validarAplicabilidadCotizante(cotizante, planilla);
	}
}
