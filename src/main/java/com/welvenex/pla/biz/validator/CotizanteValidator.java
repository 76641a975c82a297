package com.welvenex.pla.biz.validator;

import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.DatosBasicosCotizanteVO;
import com.welvenex.pla.biz.model.ResultadoSalarioBasicoVO;
import com.welvenex.pla.biz.model.SubTipoCotizanteVO;
import com.welvenex.pla.biz.model.TipoCotizanteVO;
import com.welvenex.pla.biz.reglas.NSOIRNCotizanteBiz;
import com.welvenex.pla.biz.transfer.AplicabilidadDTO;
import com.welvenex.pla.biz.transfer.FspTarifaDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Validaciones y ajustes de los aportes de un cotizante de planilla (metodos estaticos, como los
 * llaman los validadores de subsistema, las reglas y los Mngr de registro).
 * Las reglas de calculo de un aporte (completarAporte, tarifa cero, topes de salario, validacion de salario)
 * no estan en el codigo: esos metodos lanzan UnsupportedOperationException. Los datos basicos se validan
 * con NSOIRNCotizanteBiz.validarAplicabilidadCotizante.
 */
public class CotizanteValidator {

	private static final Logger logger = Logger.getLogger(CotizanteValidator.class.getName());

	/**
	 * Quita del cotizante el aporte del subsistema dado (no hace nada si el cotizante no tiene
	 * mapa de aportes).
	 */
	public static void eliminarAporte(PlanillaCotizanteDTO cotizante, TipoSubSistemasType tipoSubSistemasType) {
		if (cotizante != null && cotizante.getAportesSubsistemas() != null) {
			cotizante.getAportesSubsistemas().remove(tipoSubSistemasType);
		}
	}

	/**
	 * Quita del cotizante los aportes marcados para eliminar (AporteSubsistemaVO.isEliminarAporte);
	 * en una planilla de correcciones tambien de sus registros A y C.
	 */
	public static void eliminarAportesMarcados(PlanillaCotizanteDTO cotizante, boolean esPlanillaN) {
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
		Iterator<Map.Entry<TipoSubSistemasType, AporteSubsistemaVO>> it = cotizante.getAportesSubsistemas().entrySet().iterator();
		while (it.hasNext()) {
			AporteSubsistemaVO aporte = it.next().getValue();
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
		completarAporte(aporte, aporteFsp, planilla, cotizante, true, null, null);
	}

	public static void completarAporte(AporteSubsistemaVO aporte, AporteSubsistemaVO aporteFsp, PlanillaAportanteDTO planilla,
			PlanillaCotizanteDTO cotizante, boolean consultarTarifas, Collection<FspTarifaDTO> tarifasFsp,
			Hashtable<TipoSubSistemasType, AdministradoraVO> administradorasParafiscales) throws ApplicationException {
		throw new UnsupportedOperationException("CotizanteValidator.completarAporte: regla de calculo no disponible en el codigo");
	}

	public static boolean cumpleCondicionesTarifaCero(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla, AporteSubsistemaVO aporte)
			throws ApplicationException {
		throw new UnsupportedOperationException("CotizanteValidator.cumpleCondicionesTarifaCero: regla no disponible en el codigo");
	}

	public static BigDecimal[] getTopesSalarioBasico(DatosBasicosCotizanteVO datosBasicos, BigDecimal smmlv, boolean esPlanillaJ)
			throws ApplicationException {
		throw new UnsupportedOperationException("CotizanteValidator.getTopesSalarioBasico: regla no disponible en el codigo");
	}

	public static BigDecimal[] getTopesSalarioBasico(DatosBasicosCotizanteVO datosBasicos, BigDecimal smmlv, boolean esPlanillaJ,
			Map<Integer, TipoCotizanteVO> tiposCotizante, Map<Integer, SubTipoCotizanteVO> subtiposCotizante,
			Map<Integer, SubTipoCotizanteVO> extranjeria) throws ApplicationException {
		throw new UnsupportedOperationException("CotizanteValidator.getTopesSalarioBasico: regla no disponible en el codigo");
	}

	public static ResultadoSalarioBasicoVO validarSalario(DatosBasicosCotizanteVO datosBasicos, Calendar periodo, Integer formaElaboracionPlanilla,
			boolean esPlanillaJ) throws ApplicationException {
		throw new UnsupportedOperationException("CotizanteValidator.validarSalario: regla no disponible en el codigo");
	}

	public static AplicabilidadDTO validarDatosBasicosCotizante(PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		// Los datos basicos del cotizante se validan contra la aplicabilidad de su tipo, subtipo y extranjeria.
		return new NSOIRNCotizanteBiz().validarAplicabilidadCotizante(cotizante, planilla);
	}
}
