/*
 * Validates the ESAP contribution fields of one contributor row of a payroll sheet, as one of the
 * subsystem validators built on SubSistemaAbstractValidator. Each of the four checks creates and
 * returns its own RespuestaValidacionVO and collects ApplicationExceptions in it rather than
 * throwing them, so a caller can run several checks and gather every error. validarDatosRequeridos
 * uses the obligation type to decide whether the fields are checked and whether more checks are
 * wanted. The other three check the declared rate against looked-up rates, the days and IBC
 * against SMMLV-based limits, and whether the chosen administrator is in force.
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
import com.welvenex.pla.biz.validatorcfgs.cotizante.CotizanteAporteESAPValidatorCfg;
import com.raltetix.common.validator.ValidadorUtil;
import com.raltetix.common.validator.test.model.ValidatorConfiguration;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.util.ExceptionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;

public class SubSistemaESAPValidator extends SubSistemaAbstractValidator {

	private static final Logger logger =
			Logger.getLogger(SubSistemaESAPValidator.class.getName());

	/**
	 * Chooses by obligation type: R always runs the CotizanteAporteESAPValidatorCfg field rules, O
	 * runs them only when the contributor filled in an ESAP administrator or rate, and N runs
	 * nothing. When nothing is run, validarMas is set to false so no further checks are requested.
	 * Field errors are copied into the list rather than thrown.
	 */
	@Override
	public RespuestaValidacionVO validarDatosRequeridos(
			ObligatoriedadDTO obligatoriedadDTO,
			PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planilla) {
		RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();
		Collection<ApplicationException> excepciones = new ArrayList<>();
		ValidatorConfiguration vc = new CotizanteAporteESAPValidatorCfg();
		switch(obligatoriedadDTO.getTpObligatoriedad()) {
			case R:
				try {
					ValidadorUtil.validarObjeto(cotizante, vc);
				} catch (ApplicationException ae) {
					// addAppExceptions receives the caught exception, so every field failure
					// reported by validarObjeto lands in the same response.
					ExceptionUtils.addAppExceptions(excepciones, ae);
				}
				break;
			case O:
				/*Se validan los campos si es seleccionado este sistema*/
				if(cotizante.getIdAdmESAP() != null || cotizante.getTarifaESAP() != null) {
					try {
						ValidadorUtil.validarObjeto(cotizante, vc);
					} catch (ApplicationException ae) {
						ExceptionUtils.addAppExceptions(excepciones, ae);
					}
				} else {
					respuestaValidacionVO.setValidarMas(false);
				}
				break;
			case N:
				respuestaValidacionVO.setValidarMas(false);
				break;
		}
		respuestaValidacionVO.setExcepcionesGeneradas(excepciones);
		return respuestaValidacionVO;
	}


	/**
	 * Builds the set of accepted ESAP rates, then reports TARIFA_ESAP_INVALIDA when the declared
	 * rate is not in it.
	 */
	@Override
	public RespuestaValidacionVO validarTarifa(
			ObligatoriedadDTO obligatoriedadDTO,
			PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planilla) throws ApplicationException {
		Collection<BigDecimal> tarifasValidas = null;
		RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();
		respuestaValidacionVO.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
		LiquidacionCotizanteMngr liqCzteMngr = new LiquidacionCotizanteMngr();

		// A COM novelty replaces the whole rate list with the SLN/COM rates, and no zero rate is
		// added in that branch.
		if(cotizante.isExisteNovedadCOM()){
			tarifasValidas = liqCzteMngr
					.consultarTarifasSLNCOM(planilla, cotizante);
		}else{
			tarifasValidas = liqCzteMngr
					.consultarTarifasESAP(planilla.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
			// A zero rate becomes acceptable for an SLN novelty, or for a sheet that reports
			// multiple contributors when this one has absence novelties.
			if((( cotizante.isExisteNovedadSLN() ||
							(planilla.isRepCztesMultiples() && cotizante.isContieneNovedadesAusentismo())))
					){
				tarifasValidas.add(CotizanteConstantes.TARIFA_ZERO);
			}
		}

		BigDecimal tarifaEsapActual = cotizante.getTarifaESAP();
		// A missing declared rate ends the check with no error, after the lookups have already
		// run.
		if(tarifaEsapActual == null) {
			return respuestaValidacionVO;
		}

                boolean encontroTarifa = false;
		for (BigDecimal tf:tarifasValidas){
			// compareTo ignores scale, so a declared 0.5 matches a listed 0.50, which equals()
			// would reject.
			if(tarifaEsapActual.compareTo(tf) == 0){
        			encontroTarifa = true; 
                                break;
			}
		}

        if(!encontroTarifa) {//Tarifa esap debe estar entre las validas
             respuestaValidacionVO.addExcepcion(new ApplicationException(CotizanteExceptionCodes.TARIFA_ESAP_INVALIDA));
        }
		return respuestaValidacionVO;
	}

	/**
	 * Checks the ESAP day count against the obligation's min and max, then the ESAP IBC against
	 * limits expressed in multiples of SMMLV. Every failure adds an exception carrying the
	 * subsystem name, so one row can yield several.
	 */
	@Override
	public RespuestaValidacionVO validarTopes(
			ObligatoriedadDTO obligatoriedadDTO,
			PlanillaCotizanteDTO cotizante){
		RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();
		respuestaValidacionVO.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
		TipoSubSistemasType subsistema = TipoSubSistemasType.getTipoSubSistemasXId(obligatoriedadDTO.getIdSoiSubsistema());

		// Validacion de rango de días cotizados
		if (cotizante.getNroDiasESAP().compareTo(obligatoriedadDTO.getMinCantidadDiasCotizados()) < 0 ||
				cotizante.getNroDiasESAP().compareTo(obligatoriedadDTO.getMaxCantidadDiasCotizados()) > 0){
			logger.debug("Los dias para pension son invalidos.");
			respuestaValidacionVO.getExcepcionesGeneradas()
					.add(new ApplicationException(CotizanteExceptionCodes.VALOR_DIAS_INVALIDO, new Object[]{subsistema.getNombre()}));
		}

		BigDecimal topeMax = obligatoriedadDTO.getMaxIbcCotizadoCantSmmlv();
		BigDecimal topeMin = obligatoriedadDTO.getMinIbcCotizadoCantSmmlv();
		Redondeador rd = new Redondeador();

		if(topeMax != null) {
			// The maximum is SMMLV times the count, rounded half-up to whole units: with an SMMLV
			// of 1,000,000 and a count of 25, the limit is 25,000,000.
			topeMax = cotizante.getSMMLV().multiply(topeMax).setScale(0, BigDecimal.ROUND_HALF_UP);
		}

		if (topeMin != null){
			// The minimum also depends on the ESAP days, so it is left to
			// Redondeador.calcularMinimoIBC rather than computed as a plain product.
			topeMin = rd.calcularMinimoIBC(cotizante.getSMMLV(), topeMin,
					cotizante.getNroDiasESAP());
		} else {
			logger.debug("No existe tope minimo para pension.");
			// A missing minimum is itself reported as an invalid IBC, whereas a missing maximum
			// simply skips the upper check.
			respuestaValidacionVO.getExcepcionesGeneradas()
					.add(new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_INVALIDO, new Object[]{subsistema.getNombre()}));
		}

		/*
		 * Si no tiene tope maximo definido entonces en maximo no se verifica
		 */
		if (topeMax != null){
			//Se verifica si esta por encima del tope maximo
			if (cotizante.getIbcESAP().compareTo(topeMax) > 0){
				logger.debug("Esta por encima del tope maximo para pension.");
				respuestaValidacionVO.getExcepcionesGeneradas()
						.add(new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_INVALIDO, new Object[]{subsistema.getNombre()}));
			}
		}

		//Se verifica si esta por debajo del tope minimo
		if (topeMin != null && cotizante.getIbcESAP().compareTo(topeMin) < 0){
			logger.debug("Esta por debajo del tope minimo para pension.");
			respuestaValidacionVO.getExcepcionesGeneradas()
					.add(new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_INVALIDO, new Object[]{subsistema.getNombre()}));
		}

		return respuestaValidacionVO;
	}

	/**
	 * Reports ADMINISTRADORA_INVALIDA in two cases: the obligation is R and no ESAP administrator
	 * was given, or one was given and LiquidacionCotizanteDG says it is not in force for this
	 * contributor and sheet. Because of the null check, the DG lookup runs only when an id exists.
	 */
	@Override
	public RespuestaValidacionVO validarVigenciaAdmin(
			ObligatoriedadDTO obligatoriedadDTO,
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO plaApteDto)
					throws ApplicationException {
		RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();
		respuestaValidacionVO.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
		AdministradoraVO administradoraVO = new AdministradoraVO();
		LiquidacionCotizanteDG liquidacionCotizanteDG = new LiquidacionCotizanteDG();

		administradoraVO.setIdSoiAdministradora(cotizante.getIdAdmESAP());
		if ((obligatoriedadDTO.getTpObligatoriedad().equals(TipoObligatoriedadType.R)
				&& administradoraVO.getIdSoiAdministradora() == null)
				|| (administradoraVO.getIdSoiAdministradora() != null
				&&  !liquidacionCotizanteDG.validarVigenciaAdmin(administradoraVO, cotizante, plaApteDto))) {

			logger.debug("La administradora " + administradoraVO.getNombreMostrar() + " de ESAP no esta vigente.");
			respuestaValidacionVO.getExcepcionesGeneradas()
			.add(new ApplicationException(CotizanteExceptionCodes.ADMINISTRADORA_INVALIDA, new Object[]{"ESAP"}));
		}

		return respuestaValidacionVO;
	}
}
