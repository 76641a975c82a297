/*
 * Checks one contributor's family-compensation (CCF) data on a payroll form against the
 * subsystem's obligation settings, and gathers the failures as ApplicationExceptions inside a
 * RespuestaValidacionVO. validarDatosRequeridos uses the obligation type to decide whether the CCF
 * field configuration runs and whether later checks continue. validarTarifa, validarTopes and
 * validarVigenciaAdmin then check the rate against an allowed list, the CCF days and IBC limits,
 * and the administrator. validarTopes repeats the inherited logic on the CCF days and IBC in place
 * of the pension fields. getAdministradoraPorCodigo reports failure by throwing instead of
 * collecting; it looks up an administrator by code among those in force in the contributor's
 * municipality.
 */
package com.welvenex.pla.biz.validator;

import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.cfg.biz.mngr.ConfiguracionPlanillaConsultaCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.MunicipioVO;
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
import com.welvenex.pla.biz.validatorcfgs.cotizante.CotizanteAporteCCFValidatorCfg;
import com.raltetix.common.validator.ValidadorUtil;
import com.raltetix.common.validator.test.model.ValidatorConfiguration;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;

/**
 * Validador de Subsistema para el Subsistema CCF.
 */
public class SubSistemaCCFValidator extends SubSistemaAbstractValidator {

	/**
	 * Logger.
	 */
	private static final Logger logger = Logger.getLogger(SubSistemaCCFValidator.class.getName());

	@Override
	public RespuestaValidacionVO validarDatosRequeridos(ObligatoriedadDTO obligatoriedadDTO,
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla) {
		RespuestaValidacionVO respuestaValidacionVO = new  RespuestaValidacionVO();
		ApplicationException ae = null;
		ValidatorConfiguration vc = new CotizanteAporteCCFValidatorCfg();
		
		// R always validates and N turns off further checks. Unlike ARP, the O case validates
		// whenever either an administrator or a rate is given, without looking at novelties or at
		// the sign of the rate.
		switch (obligatoriedadDTO.getTpObligatoriedad()) {
			case R:
				try {
					ValidadorUtil.validarObjeto(cotizante, vc);
				} catch (ApplicationException applicationException) {
					ae = applicationException;
					respuestaValidacionVO.addExcepcion(ae);
				}
				break;

			case O:
				// Under O, having neither an administrator nor a rate means no CCF contribution,
				// so validarMas is set to false instead of raising an error.
				if(cotizante.getIdAdmCCF()!=null || cotizante.getTarifaCCF()!=null ){
					try {
						ValidadorUtil.validarObjeto(cotizante, vc);
					} catch (ApplicationException applicationException) {
						ae = applicationException;
						respuestaValidacionVO.addExcepcion(ae);
					}
				} else {
					respuestaValidacionVO.setValidarMas(false);
				}
				break;

			case N:
				respuestaValidacionVO.setValidarMas(false);
				break;

			default:
				break;
		}
		

		return respuestaValidacionVO;
	}

	@Override
	public RespuestaValidacionVO validarTarifa(ObligatoriedadDTO obligatoriedadDTO, PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planilla) throws ApplicationException {

		Collection<BigDecimal> tarifasValidas = null;
		RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();
		respuestaValidacionVO.setExcepcionesGeneradas(new ArrayList<ApplicationException>());

		TipoClaseAportanteType.getTipoClaseAportanteTypeXId(
				planilla.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante());

		LiquidacionCotizanteMngr liqCzteMngr = new LiquidacionCotizanteMngr();

		// A COM novelty on a contributor other than type 51 takes its allowed rates from
		// consultarTarifasSLNCOM. Every other case uses the regular CCF rates for the
		// contributor's basic data.
		if (cotizante.isExisteNovedadCOM() && !cotizante.isCotizanteTipo51()) {
			tarifasValidas = liqCzteMngr.consultarTarifasSLNCOM(planilla, cotizante);
		} else {

			tarifasValidas = liqCzteMngr.consultarTarifasCCF(cotizante.getDatosBasicosCotizanteVO(), planilla);

			// A zero rate becomes acceptable in two cases: an SLN novelty outside type 51, or a
			// form that reports multiple contributors where this one has absence novelties.
			// TARIFA_ZERO is added straight into the collection the manager returned.
			if((cotizante.isExisteNovedadSLN() && !cotizante.isCotizanteTipo51()) ||
				(planilla.isRepCztesMultiples() && cotizante.isContieneNovedadesAusentismo())){
				tarifasValidas.add(CotizanteConstantes.TARIFA_ZERO);
			}
		}

		BigDecimal tarifaCcfActual = cotizante.getTarifaCCF();

		// A null CCF rate is not checked at all, so it never produces TARIFA_CCF_INVALIDA here.
		if (tarifaCcfActual != null) {
			boolean encontroTarifa = false;

			for (BigDecimal tf : tarifasValidas) {
				// compareTo ignores scale, so a rate of 4 matches an allowed 4.00. The loop stops
				// at the first match.
				if (tarifaCcfActual.compareTo(tf) == 0) {
					encontroTarifa = true;
					break;
				}
			}

			if (!encontroTarifa) {
				respuestaValidacionVO.addExcepcion(new ApplicationException(CotizanteExceptionCodes.TARIFA_CCF_INVALIDA));
			}
		}

		return respuestaValidacionVO;
	}

	/**
	 * Obtiene la administradora CCF vigente en el municipio del cotizante cuyo codigo coincide con el indicado.
	 * @param codigoAdministradora codigo que se debe cruzar.
	 * @param planillaCotizanteDTO planilla cotizante
	 * @param planillaAptDTO planilla aportante
	 * @return la administradora que corresponde al codigo.
	 * @throws ApplicationException si no se encuentra una administradora con ese codigo.
	 */
	public AdministradoraVO getAdministradoraPorCodigo(String codigoAdministradora, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException{

		AdministradoraVO administradoraVO = null;
		Collection<AdministradoraVO> administradorasPorMun = null;
		ConfiguracionPlanillaConsultaCoherence confPlan =  new ConfiguracionPlanillaConsultaCoherence();
		MunicipioVO municipioVO = new MunicipioVO();
		// The municipality id is narrowed to long. The query then returns the CCF administrators
		// in force there for the period taken from getPeriodoLiquidacionSalud.
		municipioVO.setIdSoiMunicipio(planillaCotizanteDTO.getIdMunicipio().longValue());
		administradorasPorMun = confPlan.consultarAdministradorasCCFVigentes(municipioVO, planillaAptDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar());

		// Codes are matched ignoring case, so abc matches ABC. There is no break, so the last
		// matching administrator wins.
		for (AdministradoraVO admVO : administradorasPorMun) {
			if (codigoAdministradora.equalsIgnoreCase(admVO.getCodAdministradora())) {
				administradoraVO = admVO;
			}
		}

		// No match, including an empty result list, is thrown to the caller as
		// CODIGO_ADMIN_INVALIDO_CCF.
		if (administradoraVO == null) {
			throw new ApplicationException(CotizanteExceptionCodes.CODIGO_ADMIN_INVALIDO_CCF);
		}
	
		return administradoraVO;
	}

	@Override
	public RespuestaValidacionVO validarTopes(ObligatoriedadDTO obligatoriedadDTO, PlanillaCotizanteDTO cotizante) {
		RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();
		respuestaValidacionVO.setExcepcionesGeneradas(new ArrayList<ApplicationException>());

		TipoSubSistemasType subsistema = TipoSubSistemasType.getTipoSubSistemasXId(obligatoriedadDTO.getIdSoiSubsistema());
		
		// Days outside the inclusive [min, max] range of the obligation add VALOR_DIAS_INVALIDO
		// with the subsystem name.
		if(cotizante.getNroDiasCCF().compareTo(obligatoriedadDTO.getMinCantidadDiasCotizados())<0
				|| cotizante.getNroDiasCCF().compareTo(obligatoriedadDTO.getMaxCantidadDiasCotizados())>0){
			logger.debug("Los dias para pension son invalidos.");
			respuestaValidacionVO.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.VALOR_DIAS_INVALIDO, new Object[]{subsistema.getNombre()}));
		}

		BigDecimal topeMax = obligatoriedadDTO.getMaxIbcCotizadoCantSmmlv();
		BigDecimal topeMin = obligatoriedadDTO.getMinIbcCotizadoCantSmmlv();
		Redondeador rd = new Redondeador();
		// Example: an SMMLV of 1,000,000 times a cap of 25 gives a maximum CCF IBC of 25,000,000,
		// rounded half up to whole units.
		if(topeMax!=null){
			// Tope Maximo multiplicado por el SMMLV y redondeado, sin decimales.
			topeMax = cotizante.getSMMLV().multiply(topeMax).setScale(0, RoundingMode.HALF_UP);
		}
		// The minimum is scaled by the CCF days through calcularMinimoIBC. A missing minimum
		// records VALOR_IBC_INVALIDO at once and disables the lower bound.
		if(topeMin!=null){
			// Tope Min calculado segun los dias de cotizacion.
			topeMin = rd.calcularMinimoIBC(cotizante.getSMMLV(), topeMin, cotizante.getNroDiasCCF());
		} else {
			logger.debug("No existe tope minimo para pension.");
			respuestaValidacionVO.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_INVALIDO, new Object[]{subsistema.getNombre()}));
		}
		
		// Each bound is checked on its own, so up to two VALOR_IBC_INVALIDO entries can come from
		// these checks in one call.
		if(topeMax!=null && cotizante.getIbcCCF().compareTo(topeMax)>0){
			logger.debug("Esta por encima del tope maximo para pension.");
			respuestaValidacionVO.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_INVALIDO, new Object[]{subsistema.getNombre()}));
		}
		if(topeMin!=null && cotizante.getIbcCCF().compareTo(topeMin)<0){
			logger.debug("Esta por debajo del tope minimo para pension.");
			respuestaValidacionVO.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_INVALIDO, new Object[]{subsistema.getNombre()}));
		}


		return respuestaValidacionVO;
	}

	@Override
	public RespuestaValidacionVO validarVigenciaAdmin(ObligatoriedadDTO obligatoriedadDTO, PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO plaApteDto) throws ApplicationException {
		RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();
		respuestaValidacionVO.setExcepcionesGeneradas(new ArrayList<ApplicationException>());

		AdministradoraVO administradoraVO = new AdministradoraVO();
		LiquidacionCotizanteDG liquidacionCotizanteDG = new LiquidacionCotizanteDG();

		administradoraVO.setIdSoiAdministradora(cotizante.getIdAdmCCF());
		
		// Unlike ARP, a missing administrator under R gets its own code, ADMINISTRADORA_REQUERIDA.
		// Because of the else-if, the delegate's validity check runs only when an id exists, and a
		// failure there gives ADMINISTRADORA_INVALIDA. Outside R, a missing id adds nothing.
		if(obligatoriedadDTO.getTpObligatoriedad().equals(TipoObligatoriedadType.R) && administradoraVO.getIdSoiAdministradora()==null ){
			logger.debug("La administradora CCF es requerida.");
			respuestaValidacionVO.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.ADMINISTRADORA_REQUERIDA, new Object[]{"CCF"}));
		} else if((administradoraVO.getIdSoiAdministradora()!=null && !liquidacionCotizanteDG.validarVigenciaAdmin(administradoraVO, cotizante, plaApteDto))){
			logger.debug("La administradora "+administradoraVO.getNombreMostrar()+" de CCF no esta vigente.");
			respuestaValidacionVO.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.ADMINISTRADORA_INVALIDA, new Object[]{"CCF"}));
		}

		return respuestaValidacionVO;
	}


}
