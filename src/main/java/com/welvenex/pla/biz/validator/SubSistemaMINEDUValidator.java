/*
 * Checks the MINEDU contribution data of one cotizante in a planilla: the required fields, the
 * reported rate, the day count and IBC limits, and whether the reported administrator is in force.
 * Each method builds a fresh RespuestaValidacionVO and adds failures to its list of
 * ApplicationException entries instead of throwing them, so one cotizante can collect several
 * errors in one pass. validarDatosRequeridos also clears the validarMas flag when MINEDU is not
 * reported. No state is shared between calls, because managers and delegates are created inside
 * each method.
 */
package com.welvenex.pla.biz.validator;

import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.constants.CotizanteConstantes;
import com.welvenex.pla.biz.delegate.LiquidacionCotizanteDG;
import com.welvenex.pla.biz.mngr.LiquidacionCotizanteMngr;
import com.welvenex.pla.biz.model.RespuestaValidacionVO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.welvenex.pla.biz.util.Redondeador;
import com.welvenex.pla.biz.validatorcfgs.cotizante.CotizanteAporteMINEDUValidatorCfg;
import com.raltetix.common.validator.ValidadorUtil;
import com.raltetix.common.validator.test.model.ValidatorConfiguration;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.util.ExceptionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;

/**
 * Clase que se encarga de hacer las validaciones pertenecientes a MINEDU
 */
public class SubSistemaMINEDUValidator extends SubSistemaAbstractValidator {
	
	private static final Logger logger = Logger.getLogger(SubSistemaMINEDUValidator.class.getName());

	/**
	 * The obligation type sets how strictly fields are checked: R always runs
	 * CotizanteAporteMINEDUValidatorCfg, O runs it only when something was reported, and N skips
	 * it. Failures are caught into the list, so this method never throws an ApplicationException
	 * itself.
	 */
	@Override
	public RespuestaValidacionVO validarDatosRequeridos(
			ObligatoriedadDTO obligatoriedadDTO,
			PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planilla) {
	
		RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		ValidatorConfiguration vc = new CotizanteAporteMINEDUValidatorCfg();

		switch (obligatoriedadDTO.getTpObligatoriedad()) {

		case R :
			try {
				ValidadorUtil.validarObjeto(cotizante, vc);
			} catch (ApplicationException ae) {
				ExceptionUtils.addAppExceptions(excepciones, ae);
			}
			break;

		case O :
			// Under O, an absent administrator id and an absent rate together mean MINEDU is not
			// reported, so validation stops here; if only one of them is present, the full
			// validation still runs.
			if (cotizante.getIdAdmMINEDU() == null && cotizante.getTarifaMINEDU() == null) {
				respuestaValidacionVO.setValidarMas(false);
				break;
			}

			try {
				ValidadorUtil.validarObjeto(cotizante, vc);
			} catch (ApplicationException ae) {
				ExceptionUtils.addAppExceptions(excepciones, ae);
			}

			break;

		case N :
			/** Si no se reporta en esta planilla no se hace ninguna validación */
			respuestaValidacionVO.setValidarMas(false);
			break;
		default:
			break;
		}

		respuestaValidacionVO.setExcepcionesGeneradas(excepciones);
		return respuestaValidacionVO;
	}

	@Override
	public RespuestaValidacionVO validarTarifa(ObligatoriedadDTO obligatoriedadDTO,
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {

		Collection<BigDecimal> tarifasValidas = null;
		RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();
		respuestaValidacionVO.setExcepcionesGeneradas(new ArrayList<ApplicationException>());

		/** Obtener las tarifas validas para el aportante */
		LiquidacionCotizanteMngr liqCzteMngr = new LiquidacionCotizanteMngr();

		// A COM novelty replaces the MINEDU rate table with the SLN/COM rates; otherwise the
		// MINEDU rates for the non-health liquidation period apply.
		if (cotizante.isExisteNovedadCOM()) {
			tarifasValidas = liqCzteMngr.consultarTarifasSLNCOM(planilla, cotizante);
		} else {
			tarifasValidas = liqCzteMngr.consultarTarifasMINEDU(planilla.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());

			// Zero becomes an extra valid rate for an SLN novelty, or when the planilla reports
			// multiple cotizantes and this one has absence novelties; it is added to the
			// collection the manager returned.
			if (cotizante.isExisteNovedadSLN() ||
					(planilla.isRepCztesMultiples() && cotizante.isContieneNovedadesAusentismo())) {
				tarifasValidas.add(CotizanteConstantes.TARIFA_ZERO);
			}
		}

		BigDecimal tarifaMineduActual = cotizante.getTarifaMINEDU();

		// The lookup above runs first, so its exceptions still propagate even when no rate was
		// reported; a null rate itself is accepted without error.
		if (tarifaMineduActual == null) {
			return respuestaValidacionVO;
		}
		
		/** Validar que la tarifa informada se encuentre dentro de lo valido */
		boolean encontroTarifa = false;

		for (BigDecimal tf : tarifasValidas) {

			// compareTo ignores scale, so a reported 0.100 matches a valid 0.1, which equals()
			// would reject.
			if (tarifaMineduActual.compareTo(tf) == 0) {
				encontroTarifa = true;
				break;
			}
		}

		if (!encontroTarifa) {
			respuestaValidacionVO.addExcepcion(new ApplicationException(CotizanteExceptionCodes.TARIFA_MINEDU_INVALIDA));
		}
		
		return respuestaValidacionVO;
	}
	
	/**
	 * Realiza la validacion de los dias y de los topes superior e inferior de desembolso al fondo correspondiente
	 */
	@Override
	public RespuestaValidacionVO validarTopes(ObligatoriedadDTO obligatoriedadDTO,
			PlanillaCotizanteDTO cotizante) {
		
		// getNroDiasMINEDU, getIbcMINEDU, getSMMLV and both day limits are used without null
		// checks, so they must be set. Errors accumulate: a missing minimum and an IBC above the
		// maximum give two VALOR_IBC_INVALIDO entries.
		RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();
		respuestaValidacionVO.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
		TipoSubSistemasType subsistema = TipoSubSistemasType
				.getTipoSubSistemasXId(obligatoriedadDTO.getIdSoiSubsistema());

		/** Validar los dias del sub-sistema */
		if (cotizante.getNroDiasMINEDU().compareTo(obligatoriedadDTO.getMinCantidadDiasCotizados()) < 0 || 
				cotizante.getNroDiasMINEDU().compareTo(obligatoriedadDTO.getMaxCantidadDiasCotizados()) > 0) {

			// The day range is inclusive; with limits 1 and 30, the values 0 and 31 fail.
			logger.debug("Los dias para pension son invalidos.");

			respuestaValidacionVO.getExcepcionesGeneradas().add(
					new ApplicationException(CotizanteExceptionCodes.VALOR_DIAS_INVALIDO,
							new Object[] {subsistema.getNombre()}));
		}

		BigDecimal topeMax = obligatoriedadDTO.getMaxIbcCotizadoCantSmmlv();
		BigDecimal topeMin = obligatoriedadDTO.getMinIbcCotizadoCantSmmlv();
		Redondeador rd = new Redondeador();

		/**
		 * El tope maximo varia con respecto a la cantidad de salarios configurados
		 */
		if (topeMax != null) {
			// The maximum is configured as a number of minimum salaries and is turned into money
			// rounded to whole units half-up, e.g. SMMLV 1001 × 0.5 = 500.5 becomes 501.
			topeMax = cotizante.getSMMLV().multiply(topeMax).setScale(0, BigDecimal.ROUND_HALF_UP);
		}

		/**
		 * El tope minimo varia dependiendo de los dias reportados
		 */
		if (topeMin != null) {
			// Redondeador receives the reported days as well, so the floor depends on them as well
			// as on SMMLV and the configured count.
			topeMin = rd.calcularMinimoIBC(cotizante.getSMMLV(), topeMin, cotizante.getNroDiasMINEDU());
		} else {
			/** No existiendo configuración del tope minimo en BD para un cotizante retorna una excepcion*/
			logger.debug("No existe tope minimo para pension.");
			// With topeMin still null, the lower-bound check below is skipped.
			respuestaValidacionVO.getExcepcionesGeneradas().add(
					new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_INVALIDO, new Object[]{subsistema.getNombre()}));
		}

		/**
		 * Validar que el cotizante este por arriba del tope maximo
		 */
		if (topeMax != null) {
			// An IBC equal to the maximum passes, and a null maximum means no upper check.
			if (cotizante.getIbcMINEDU().compareTo(topeMax) > 0) {
				logger.debug("Esta por encima del tope maximo para pension.");
				respuestaValidacionVO.getExcepcionesGeneradas()
				.add(new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_INVALIDO,
						new Object[]{subsistema.getNombre()}));
			}
		}

		/**
		 * Validar que el cotizante este por debajo del tope minimo
		 */
		if (topeMin != null && cotizante.getIbcMINEDU().compareTo(topeMin) < 0) {
			logger.debug("Esta por debajo del tope minimo para pension.");
			respuestaValidacionVO.getExcepcionesGeneradas()
			.add(new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_INVALIDO,
					new Object[]{subsistema.getNombre()}));
		}

		return respuestaValidacionVO;
	}

	/**
	 * Valida que la administradora de MINEDU del cotizante este vigente
	 * @throws ApplicationException
	 */
	@Override
	public RespuestaValidacionVO validarVigenciaAdmin(
			ObligatoriedadDTO obligatoriedadDTO, PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO plaApteDto) throws ApplicationException {
		RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();
		respuestaValidacionVO.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
		AdministradoraVO administradoraVO = new AdministradoraVO(); 
		LiquidacionCotizanteDG liquidacionCotizanteDG = new LiquidacionCotizanteDG();
		administradoraVO.setIdSoiAdministradora(cotizante.getIdAdmMINEDU());

		// Fails when R needs an administrator and none is given, or when the delegate says the
		// given one is not in force. Under O or N a missing id is accepted, and the delegate is
		// consulted only when an id exists.
		if ((obligatoriedadDTO.getTpObligatoriedad().equals(TipoObligatoriedadType.R) && administradoraVO.getIdSoiAdministradora() == null)||
				( administradoraVO.getIdSoiAdministradora() != null && 
						!liquidacionCotizanteDG.validarVigenciaAdmin(administradoraVO, cotizante, plaApteDto))) {
			logger.debug("La administradora " + administradoraVO.getNombreMostrar() + " de MINEDU no esta vigente.");
			respuestaValidacionVO.getExcepcionesGeneradas().add(
					new ApplicationException(CotizanteExceptionCodes.ADMINISTRADORA_INVALIDA, new Object[]{"MINEDU"}));
		}

		return respuestaValidacionVO;
	}

}
