/*
 * Checks one contributor's ICBF data on a payroll sheet: which fields are required for the
 * obligation type, whether the reported rate is among the valid rates, whether days and IBC fall
 * within the configured limits, and whether the ICBF administrator is in force. Each method builds
 * and returns its own RespuestaValidacionVO, collecting ApplicationException entries in it instead
 * of throwing for data errors. Setting validarMas to false in validarDatosRequeridos tells the
 * caller to skip the later checks. The only shared state is the static logger.
 */
package com.welvenex.pla.biz.validator;

import com.welvenex.apt.biz.type.TipoClaseAportanteType;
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
import com.welvenex.pla.biz.validatorcfgs.cotizante.CotizanteAporteICBFvalidatorCfg;
import com.raltetix.common.validator.ValidadorUtil;
import com.raltetix.common.validator.test.model.ValidatorConfiguration;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.util.ExceptionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;

public class SubSistemaICBFValidator extends SubSistemaAbstractValidator {

	private static final Logger logger = Logger.getLogger(SubSistemaICBFValidator.class.getName());

	@Override
	public RespuestaValidacionVO validarDatosRequeridos(ObligatoriedadDTO obligatoriedadDTO, PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla) {

		final RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();
		final Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		final ValidatorConfiguration vc = new CotizanteAporteICBFvalidatorCfg();

		// R always validates, O validates only when an administrator or a rate was reported, and N
		// skips. A null obligation type makes this enum switch throw NullPointerException.
		switch (obligatoriedadDTO.getTpObligatoriedad()) {
		case R:
			try {
				ValidadorUtil.validarObjeto(cotizante, vc);
			} catch (ApplicationException ae) {
				// Validation failures are merged into the local list, so this method does not
				// throw them.
				ExceptionUtils.addAppExceptions(excepciones, ae);
			}

			break;
		case O:
			if (cotizante.getIdAdmICBF() != null || cotizante.getTarifaICBF() != null) {
				try {
					ValidadorUtil.validarObjeto(cotizante, vc);
				} catch (ApplicationException ae) {
					ExceptionUtils.addAppExceptions(excepciones, ae);
				}
			} else {
				// Optional and nothing reported: no error is raised, but the remaining checks are
				// switched off.
				respuestaValidacionVO.setValidarMas(false);
			}

			break;
		case N:
			respuestaValidacionVO.setValidarMas(false);
			break;
		}

		// The list is attached after the switch, so the N case and a clean pass both end with an
		// empty list.
		respuestaValidacionVO.setExcepcionesGeneradas(excepciones);
		return respuestaValidacionVO;
	}
		

	@Override
	public RespuestaValidacionVO validarTarifa(ObligatoriedadDTO obligatoriedadDTO, PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla) throws ApplicationException {
		
		Collection<BigDecimal> tarifasValidas = null;
		RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();
		// Inicializamos la respuesta de la validacion
		respuestaValidacionVO.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
		
		//Se obtiene el tipo de aportante segun el metodo de negocio establecido para APT.
		TipoClaseAportanteType tipoClaseAportanteType = 
				TipoClaseAportanteType.getTipoClaseAportanteTypeXId(
						planilla.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante());
		
		LiquidacionCotizanteMngr liqCzteMngr = new LiquidacionCotizanteMngr();

		//En caso de tener novedad COM se deben obtener las tarifas de manera especial:
		if (cotizante.isExisteNovedadCOM()) {
			// With a COM novelty, this list fully replaces the ICBF rates, and zero is not added
			// to it.
			tarifasValidas = liqCzteMngr.consultarTarifasSLNCOM(planilla, cotizante);
		}else{
			tarifasValidas = liqCzteMngr.consultarTarifasICBF(planilla);
			//En caso de ser cotizante de SLN, o con novedades de ausentismo en una planilla
			//de multiples cotizantes, se incluye en las tarifas validas el ZERO.
	    	if (cotizante.isExisteNovedadSLN() || 
	    			(planilla.isRepCztesMultiples() && cotizante.isContieneNovedadesAusentismo())) {
	    		// Zero becomes valid for SLN contributors, or for contributors with absence
	    		// novelties on a sheet with several contributors. The collection returned by the
	    		// manager must support add for this to work.
	    		tarifasValidas.add(CotizanteConstantes.TARIFA_ZERO);
	    	}
		}
		

		BigDecimal tarifaIcbfActual = null;
		tarifaIcbfActual = cotizante.getTarifaICBF();
		
		// A missing rate yields an empty response here. Its absence belongs to the required-data
		// check.
		if (tarifaIcbfActual == null) {
			return respuestaValidacionVO;
		}

		boolean encontroTarifa = false;
		 
		for (BigDecimal tf : tarifasValidas) {
			// compareTo ignores scale, so a reported 0.50 matches a valid 0.5; equals would reject
			// that match.
			if(tarifaIcbfActual.compareTo(tf)== 0){
				encontroTarifa = true;
				break;
			}
		}

		if (!encontroTarifa) {
			respuestaValidacionVO.addExcepcion(new ApplicationException(CotizanteExceptionCodes.TARIFA_ICBF_INVALIDA));
		}

		return respuestaValidacionVO;
	}
	
	@Override
	public RespuestaValidacionVO validarTopes(ObligatoriedadDTO obligatoriedadDTO, PlanillaCotizanteDTO cotizante) {

		RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();

		// Inicializamos la respuesta de la validacion
		respuestaValidacionVO.setExcepcionesGeneradas(new ArrayList<ApplicationException>());

		TipoSubSistemasType subsistema = 
            TipoSubSistemasType.getTipoSubSistemasXId(obligatoriedadDTO.getIdSoiSubsistema());

		//Verificamos los dias para ICBF.
		if (cotizante.getNroDiasICBF().compareTo(obligatoriedadDTO.getMinCantidadDiasCotizados()) < 0 ||
			cotizante.getNroDiasICBF().compareTo(obligatoriedadDTO.getMaxCantidadDiasCotizados()) > 0) {

			logger.debug("Los dias para pension son invalidos.");

			respuestaValidacionVO.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.VALOR_DIAS_INVALIDO, new Object[]{subsistema.getNombre()}));
		}
			
		BigDecimal topeMax = obligatoriedadDTO.getMaxIbcCotizadoCantSmmlv();
		BigDecimal topeMin = obligatoriedadDTO.getMinIbcCotizadoCantSmmlv();
		
		Redondeador rd = new Redondeador();
		if (topeMax != null) {
			// The cap is the SMMLV times the configured multiple, rounded half-up to whole units.
			// For example, 1000000 × 25 gives 25000000.
			topeMax = cotizante.getSMMLV().multiply(topeMax).setScale(0,BigDecimal.ROUND_HALF_UP);
		}
		
		if (topeMin != null) {
			// The floor depends on the ICBF day count as well as the SMMLV and the multiple, so
			// the same IBC can pass or fail as the days change.
			topeMin = rd.calcularMinimoIBC(
	    			cotizante.getSMMLV(), 
	    			topeMin, 
	    			cotizante.getNroDiasICBF()
	    		);
		} else {
			logger.debug("No existe tope minimo para pension.");
			// A missing minimum is itself reported as an invalid IBC. The below-minimum check
			// further down is then skipped.
			respuestaValidacionVO.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_INVALIDO, new Object[]{subsistema.getNombre()}));
		}
		
		
		// The comparison is strict, so an IBC equal to the cap passes. One response can carry this
		// error and the missing-minimum error together.
		if (topeMax != null && cotizante.getIbcICBF().compareTo(topeMax) > 0) {
			logger.debug("Esta por encima del tope maximo para pension.");
			respuestaValidacionVO.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_INVALIDO, new Object[]{subsistema.getNombre()}));
		}
		

		if (topeMin != null && cotizante.getIbcICBF().compareTo(topeMin) < 0) {
			logger.debug("Esta por debajo del tope minimo para pension.");
			respuestaValidacionVO.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_INVALIDO, new Object[]{subsistema.getNombre()}));
		}
				
		return respuestaValidacionVO;
	}
	
	@Override
	public RespuestaValidacionVO validarVigenciaAdmin(ObligatoriedadDTO obligatoriedadDTO,  PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO plaApteDto) throws ApplicationException{
		

		RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();
		
		//Inicializamos la respuesta de la validacion
		respuestaValidacionVO.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
		
		AdministradoraVO administradoraVO = new AdministradoraVO();
		LiquidacionCotizanteDG liquidacionCotizanteDG = new LiquidacionCotizanteDG();
		
		administradoraVO.setIdSoiAdministradora(cotizante.getIdAdmICBF());
						
		// && binds tighter than ||, so the condition reads (R and no administrator) or
		// (administrator given and not in force). The delegate is only consulted when an id is
		// present. Under O or N with no administrator, no error is raised.
		if (obligatoriedadDTO.getTpObligatoriedad().equals(TipoObligatoriedadType.R) && 
				administradoraVO.getIdSoiAdministradora() == null || 
				administradoraVO.getIdSoiAdministradora() != null && 
				!liquidacionCotizanteDG.validarVigenciaAdmin(administradoraVO, cotizante, plaApteDto)) {
			logger.debug("La administradora " + administradoraVO.getNombreMostrar() + " de ICBF no esta vigente.");
			respuestaValidacionVO.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.ADMINISTRADORA_INVALIDA, new Object[] {"ICBF"}));
		}
		
		return respuestaValidacionVO;
	}
}
