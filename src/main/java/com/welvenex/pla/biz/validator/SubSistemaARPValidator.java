/*
 * Checks one contributor's occupational-risk (ARP) data on a payroll form against the subsystem's
 * obligation settings, and collects the failures as ApplicationExceptions inside a
 * RespuestaValidacionVO. validarDatosRequeridos uses the obligation type to decide whether field
 * validation runs, and whether later checks continue through setValidarMas(false). validarTarifa,
 * validarTopes and validarVigenciaAdmin then check the risk rate, the risk days and IBC limits,
 * and the administrator. validarTopes repeats the inherited logic but reads the risk days and risk
 * IBC in place of the pension fields. Rate and validity lookups go to a LiquidacionCotizanteMngr
 * or LiquidacionCotizanteDG created on each call, so the class holds no state beyond its logger.
 */
package com.welvenex.pla.biz.validator;

import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.RiesgoClaseVO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.delegate.LiquidacionCotizanteDG;
import com.welvenex.pla.biz.mngr.LiquidacionCotizanteMngr;
import com.welvenex.pla.biz.model.RespuestaValidacionVO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.pla.biz.util.Redondeador;
import com.welvenex.pla.biz.validatorcfgs.cotizante.CotizanteAporteRiesgoValidatorCfg;
import com.raltetix.common.validator.ValidadorUtil;
import com.raltetix.common.validator.test.model.ValidatorConfiguration;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.util.ExceptionUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;

/**
 * Validador de Subsistema para el Subsistema ARP.
 */
public class SubSistemaARPValidator extends SubSistemaAbstractValidator {

	/**
	 * Logger.
	 */
	private static final Logger logger = Logger.getLogger(SubSistemaARPValidator.class.getName());

	@Override
	public RespuestaValidacionVO validarDatosRequeridos(ObligatoriedadDTO obligatoriedadDTO,
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla) {
		RespuestaValidacionVO respuestaValidacionVO = new  RespuestaValidacionVO();
		ApplicationException ae = null;
		// One configuration object is built up front and shared by the R and O branches, so both
		// validate the same set of fields.
		ValidatorConfiguration vc = new CotizanteAporteRiesgoValidatorCfg(false, false);
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		// The obligation type picks the path. R always validates the fields, O validates only when
		// some risk data was given, and N stops further checks. Any other type adds nothing and
		// leaves validarMas untouched.
		switch (obligatoriedadDTO.getTpObligatoriedad()) {
			case R:
				try {
					ValidadorUtil.validarObjeto(cotizante, vc);
				} catch (ApplicationException applicationException) {
					ae = applicationException;
					ExceptionUtils.addAppExceptions(excepciones, ae);
				}

				break;

			case O:
				// Under O, a contributor with neither an ARP administrator nor a risk rate raises
				// no error; validarMas is set to false instead.
				if(cotizante.getIdAdmARP()!=null || cotizante.getTarifaRiesgo()!=null){
					try {
						// Both branches skip field validation when a COM novelty exists or the
						// rate is zero or negative, so a rate of 0 passes untouched. The first
						// branch also needs an administrator id before it validates.
						if(CotizanteValidator.isCotizanteRegistroAPlanillaN(cotizante, planilla)){
							if(!cotizante.isExisteNovedadCOM()
									&& cotizante.getTarifaRiesgo()!=null && cotizante.getTarifaRiesgo().compareTo(BigDecimal.valueOf(0))>0
									&& cotizante.getIdAdmARP()!=null ){
								ValidadorUtil.validarObjeto(cotizante, vc);
							}
						} else {
							if(!cotizante.isExisteNovedadCOM()
									&& cotizante.getTarifaRiesgo()!=null && cotizante.getTarifaRiesgo().compareTo(BigDecimal.valueOf(0))>0 ){
								ValidadorUtil.validarObjeto(cotizante, vc);
							}
						}
					} catch (ApplicationException applicationException) {
						ae = applicationException;
						ExceptionUtils.addAppExceptions(excepciones, ae);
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
		
		// Type 47 contributors on a T-type form get an extra informational exception only when at
		// least two exceptions were already collected. For example, one collected error adds
		// nothing, while two collected errors become three.
		if(cotizante.getCodTipoCotizante().equals(TipoCotizanteType.TC_47_TRABAJADOR_DEPENDIENTE_DE_ENTIDAD_BENEFICIARIA_DEL_SISTEMA_GENERAL_DE_PARTICIPACIONES_APORTES_PATRONALES.getCodTpCotizante()) &&
			planilla.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.T_PLANILLA_TIPO_T.getCodTpPlanilla()) &&
			!excepciones.isEmpty() && excepciones.size() > 1){
			ExceptionUtils.addAppExceptions(
					excepciones,
					new ApplicationException(CotizanteExceptionCodes.COTIZANTE_47_PLANILLA_T_INFO_RIESGOS));
		}
		// The collection is set even when it is empty, so this method always hands back a list.
		respuestaValidacionVO.setExcepcionesGeneradas(excepciones);
			
		return respuestaValidacionVO;
	}

	@Override
	public RespuestaValidacionVO validarTarifa(ObligatoriedadDTO obligatoriedadDTO, PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planilla) throws ApplicationException {
		RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();
		respuestaValidacionVO.setExcepcionesGeneradas(new ArrayList<ApplicationException>());

		RiesgoClaseVO riesgoAlQuePertence = null;
		LiquidacionCotizanteMngr liqCzteMngr = new LiquidacionCotizanteMngr();

		// Without SLN and COM novelties, or for a type 51 contributor, the rate must equal one of
		// the risk classes in force. Otherwise it must equal the single rate returned for COM.
		if ((!cotizante.isExisteNovedadSLN() && !cotizante.isExisteNovedadCOM()) || cotizante.isCotizanteTipo51()) {
			Collection<RiesgoClaseVO> riesgosVigentes = liqCzteMngr.consultarClasesRiesgo(cotizante, planilla);

			if (cotizante.getTarifaRiesgo() != null) {
				// The loop has no break, so if several classes share the rate the last one is
				// kept; either way tarifaPresente becomes true.
				for (RiesgoClaseVO riesgo : riesgosVigentes) {
					// This uses compareTo, so scale does not count: 0.522 matches 0.5220, as in the
					// COM branch.
					if (riesgo.getTarifa() != null && cotizante.getTarifaRiesgo().compareTo(riesgo.getTarifa()) == 0) {
						riesgoAlQuePertence = riesgo;

						respuestaValidacionVO.setTarifaPresente(true);
					}
				}
			}
		} else {
			BigDecimal tarifasValida = liqCzteMngr.consultarTarifaCOM(planilla, cotizante);
			if (cotizante.getTarifaRiesgo() != null) {
				if (tarifasValida.compareTo(cotizante.getTarifaRiesgo()) == 0) {
					// An empty RiesgoClaseVO only marks that the COM rate matched, so the null
					// test below does not flag it.
					riesgoAlQuePertence = new RiesgoClaseVO();

					respuestaValidacionVO.setTarifaPresente(true);
				}
			} else {
				riesgoAlQuePertence = null;
			}
		}

		// A null rate always ends here with TARIFA_ARP_INVALIDA in both branches, because no match
		// can be recorded for it.
		if (riesgoAlQuePertence == null) {
			logger.debug("La tarifa para ARP no es valida.");
			respuestaValidacionVO.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.TARIFA_ARP_INVALIDA));
		}

		return respuestaValidacionVO;
	}

	@Override
	public RespuestaValidacionVO validarTopes(ObligatoriedadDTO obligatoriedadDTO, PlanillaCotizanteDTO cotizante) {
		RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();
		respuestaValidacionVO.setExcepcionesGeneradas(new ArrayList<ApplicationException>());

		TipoSubSistemasType subsistema = TipoSubSistemasType.getTipoSubSistemasXId(obligatoriedadDTO.getIdSoiSubsistema());
		
		// Days outside the inclusive range [min, max] of the obligation add VALOR_DIAS_INVALIDO
		// with the subsystem name; for example, 31 days with a 1 to 30 range fails.
		if(cotizante.getNroDiasRiesgo().compareTo(obligatoriedadDTO.getMinCantidadDiasCotizados())<0
				|| cotizante.getNroDiasRiesgo().compareTo(obligatoriedadDTO.getMaxCantidadDiasCotizados())>0){
			logger.debug("Los dias para pension son invalidos.");
			respuestaValidacionVO.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.VALOR_DIAS_INVALIDO, new Object[]{subsistema.getNombre()}));
		}

		BigDecimal topeMax = obligatoriedadDTO.getMaxIbcCotizadoCantSmmlv();
		BigDecimal topeMin = obligatoriedadDTO.getMinIbcCotizadoCantSmmlv();
		Redondeador rd = new Redondeador();
		// Example: an SMMLV of 1,000,000 with a cap of 25 gives a maximum IBC of 25,000,000. Any
		// fraction is rounded half up to whole units.
		if(topeMax!=null){
			// Tope Maximo multiplicado por el SMMLV y redondeado, sin decimales.
			topeMax = cotizante.getSMMLV().multiply(topeMax).setScale(0, RoundingMode.HALF_UP);
		}
		// The minimum depends on the risk days through calcularMinimoIBC. With no minimum
		// configured, VALOR_IBC_INVALIDO is added at once and the lower-bound check below is
		// skipped.
		if(topeMin!=null){
			// Tope Min calculado segun los dias de cotizacion.
			topeMin = rd.calcularMinimoIBC(cotizante.getSMMLV(), topeMin, cotizante.getNroDiasRiesgo());
		} else {
			logger.debug("No existe tope minimo para pension.");
			respuestaValidacionVO.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_INVALIDO, new Object[]{subsistema.getNombre()}));
		}
		
		// The IBC is compared with each bound on its own, so one call can add VALOR_IBC_INVALIDO
		// twice, for example a missing minimum plus an IBC above the maximum.
		if(topeMax!=null && cotizante.getIbcRiesgo().compareTo(topeMax)>0){
			logger.debug("Esta por encima del tope maximo para pension.");
			respuestaValidacionVO.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_INVALIDO, new Object[]{subsistema.getNombre()}));
		}
		if(topeMin!=null && cotizante.getIbcRiesgo().compareTo(topeMin)<0){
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

		administradoraVO.setIdSoiAdministradora(cotizante.getIdAdmARP());

		// There are two error cases: the obligation is R and no administrator id is set, or an id
		// is set and the delegate reports it not in force for this contributor and form.
		// Short-circuiting means the delegate is queried only when an id exists. Both cases share
		// ADMINISTRADORA_INVALIDA with the argument ARP.
		if((obligatoriedadDTO.getTpObligatoriedad().equals(TipoObligatoriedadType.R)&& administradoraVO.getIdSoiAdministradora()==null)
		|| (administradoraVO.getIdSoiAdministradora()!=null && !liquidacionCotizanteDG.validarVigenciaAdmin(administradoraVO, cotizante, plaApteDto))){
			logger.debug("La administradora "+administradoraVO.getNombreMostrar()+" de Riesgos no esta vigente.");
			respuestaValidacionVO.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.ADMINISTRADORA_INVALIDA, new Object[]{"ARP"}));
		}

		return respuestaValidacionVO;
	}

}
