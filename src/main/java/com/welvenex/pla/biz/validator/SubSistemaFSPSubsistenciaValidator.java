package com.welvenex.pla.biz.validator;

import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.mngr.LiquidacionCotizanteMngr;
import com.welvenex.pla.biz.mngr.PlanillaConsultaCoherence;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.model.RespuestaValidacionVO;
import com.welvenex.pla.biz.reglas.NSOIRNCotizante;
import com.welvenex.pla.biz.transfer.FspTarifaDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import org.apache.log4j.Logger;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;

public class SubSistemaFSPSubsistenciaValidator extends SubSistemaAbstractValidator {

	/**
	 * The logger is named after SubSistemaMINEDUValidator, so this class's debug output is filed
	 * under that category.
	 */
	private static final Logger logger = Logger.getLogger(SubSistemaMINEDUValidator.class.getName());
	
	@Override
	public RespuestaValidacionVO validarDatosRequeridos(
			ObligatoriedadDTO obligatoriedadDTO, PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planilla) {
		RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();

		//Inicializamos la respuesta de la validacion
		respuestaValidacionVO.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
		respuestaValidacionVO.setValidarMas(true);

		try {

			// Only an attempt to contribute (administrator code, informed value and an existing
			// rate) lets the null check on the contribution run; otherwise later validations are
			// switched off with no error.
			if (verificarIntentoDeAporte(cotizante, planilla)) {

				// A null subsistence value here is what raises 13038.
				BigDecimal valorAporteFSPSubsistencia = cotizante.getValorAporteFSPSubsistencia();

				if (valorAporteFSPSubsistencia == null) {
					logger.debug("Se generara excepci\u00ef\u00bf\u00bdn porque el valor aporte para subsistencia fue nulo");

					respuestaValidacionVO.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.VALOR_APORTE_FSP_SUBSISTENCIA_INVALIDO));

					respuestaValidacionVO.setValidarMas(false);
				}

			}else{
				respuestaValidacionVO.setValidarMas(false);
			}



		} catch (ApplicationException e) {
			// A rate lookup failure is recorded as an exception and stops further validation
			// rather than propagating.
			respuestaValidacionVO.addExcepcion(e);
			respuestaValidacionVO.setValidarMas(false);
		}

		return respuestaValidacionVO;
	}


	/**
	 * Verifica si se estaba dando intento de aporte o no, en este caso si el
	 * cotizante informo valor aporte distinto de nulo, se informo codigo administradora
	 * y existe tarifa para FSP subsistencia.
	 * 
	 * @param planillaCotizanteDTO
	 * @param planillaAptDTO 
	 * @return TRUE si se dio intento de aporte, FALSE si no.
	 * @throws ApplicationException 
	 */
	public boolean verificarIntentoDeAporte(
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {

		boolean intentoAportar = false;

		String codAdm = planillaCotizanteDTO.getCodigoAdmPension();
		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteFSPSubsistencia();

		// Either field null means no attempt, and the rate is not looked up at all.
		if (codAdm != null && valorAporte != null) {

			BigDecimal tarifa = consultarTarifa(planillaCotizanteDTO, planillaAptDTO);

			if (tarifa == null) {
				intentoAportar = false;
			} else {
				intentoAportar = true;
			}
		}
		return intentoAportar;
	}

	private BigDecimal consultarTarifa(
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		
		LiquidacionCotizanteMngr liqMngr = new LiquidacionCotizanteMngr();
		
		//En caso de ser cotizante de SLN se marca como tal y se verifica el ajuste de ibc
    	if (planillaCotizanteDTO.isExisteNovedadSLN()) {
    		// Side effect: marking the contributor as SLN happens even when this method is called
    		// only to check intent.
    		planillaCotizanteDTO.setEsCotizanteSln(true);
    		
    		//Si este cotizante no aplica ajuste con SLN se retorna null
    		if (!NSOIRNCotizante.aplicaAjusteIbcPensionSLN(planillaCotizanteDTO)) {
    			// An SLN contributor without the pension IBC adjustment is treated as having no
    			// rate, which makes verificarIntentoDeAporte return false.
    			return null;
    		}

    	}
    	
        //Consultamos la tarifa
        AporteSubsistemaVO aporte = planillaCotizanteDTO.getAporteSubsistemaForTipo(
                TipoSubSistemasType.SUBSISTEMA_PENSION
        );
        
		// The rate is chosen by the pension subsystem's IBC; getAporteSubsistemaForTipo must
		// return a non-null pension entry or this call fails.
		Collection<BigDecimal> tarifas = liqMngr.consultarTarifasFSP(
				TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA,
				aporte.getIbcSubsistema(),
				planillaAptDTO.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());

		if (tarifas.isEmpty()) {
			return null;
		}
		
		// Only the first rate is used; the cast assumes the manager returns an ArrayList.
		return ((ArrayList<BigDecimal>) tarifas).get(0);
	}

	/**
	 * Retorna el aporte para el FSP Solidaridad informado para el cotizante.
	 * 
	 * @param planillaCotizanteDTO
	 * @return el valor del aporte FSP Solidaridad del cotizante.
	 */
	public static BigDecimal definirApFSPSolidaridadOInformarElNoAporte(
			PlanillaCotizanteDTO planillaCotizanteDTO) {

		// Returns the stored value unchanged; null means nothing was informed.
		BigDecimal valorAporteFSPSolidaridad = planillaCotizanteDTO.getValorAporteFSPSolidaridad();

		return valorAporteFSPSolidaridad;
	}

	public RespuestaValidacionVO validarTopes(ObligatoriedadDTO obligatoriedadDTO, PlanillaCotizanteDTO cotizante, Calendar fechaPlanilla) throws ApplicationException {

		RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();

		// Creates a list that is never kept.
		new ArrayList<OpcionDiasIBCVO>();

		PlanillaConsultaCoherence mngr = new PlanillaConsultaCoherence();
		FspTarifaDTO fspTarifaDTO = new FspTarifaDTO();
		fspTarifaDTO.setVigente(1);
		fspTarifaDTO.setFechaInicioVigencia(fechaPlanilla);
		fspTarifaDTO.setIbcPension(cotizante.getIbcPension());

		// The lookup filters on active rates starting at the payroll date for the contributor's
		// pension IBC and SMMLV.
		FspTarifaDTO tarifa = mngr.consultarFspTarifa(
				fspTarifaDTO, cotizante.getSMMLV());

		OpcionDiasIBCVO resultado = null;

		if (tarifa != null) {
			// Limits are checked only when a rate exists; the base result is returned.
			respuestaValidacionVO = super.validarTopes(obligatoriedadDTO, cotizante);
		}

		return respuestaValidacionVO;
	}

	@Override
	public RespuestaValidacionVO validarTarifa(ObligatoriedadDTO obligatoriedadDTO,
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla) throws ApplicationException {

		RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();

		//Inicializamos la respuesta de la validacion
		respuestaValidacionVO.setExcepcionesGeneradas(new ArrayList<ApplicationException>());

		BigDecimal tarifaSubsistencia = null;
		ArrayList<BigDecimal> tarifas;
		
		//Se debe obtener dinamicamente la tarifa para subsistencia:
		if (cotizante.isLiquidacionSoloFsp()) {
			LiquidacionCotizanteMngr liqMngr = new LiquidacionCotizanteMngr();
			tarifas = (ArrayList<BigDecimal>) liqMngr.consultarTarifasFSP(
					TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA,
					planilla.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
		} else if (cotizante.isExisteNovedadCOM()) {
			LiquidacionCotizanteMngr liqCzteMngr = new LiquidacionCotizanteMngr();
			tarifaSubsistencia = liqCzteMngr.consultarTarifaCOM(planilla, cotizante);
			tarifas = new ArrayList<BigDecimal>(1);
			tarifas.add(tarifaSubsistencia);
		} else {
			tarifaSubsistencia = consultarTarifa(cotizante, planilla);
			tarifas = new ArrayList<BigDecimal>(1);
			tarifas.add(tarifaSubsistencia);
		}

		boolean tarifaPresente = false;
		if (cotizante.getTarifaFSPSub() != null) {
			//Verificamos que la tarifa de FSP Subsistencia informada sea valida.
			for(BigDecimal tarifa : tarifas) {
				// compareTo ignores scale, so 0.5 and 0.50 match; a null entry in the list would
				// throw here.
				if (tarifa.compareTo(cotizante.getTarifaFSPSub()) == 0) {
					tarifaPresente = true;
					break;
				}
			}

		} else {
			//dejar mensaje error
			respuestaValidacionVO.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.TARIFA_FSP_SUBSISTENCIA_INVALIDA));
		}

		//Si al final no existe la tarifa se debe informar
		if (!tarifaPresente) {
			// The text built from the valid rates is not used in the log or the exception.
			StringBuilder sbtarifasValidas = new StringBuilder();
			for(BigDecimal tarifa : tarifas) {
				sbtarifasValidas.append(tarifa).append(" ");
			}
			logger.debug("No existia la tarifa para FSP subsistencia.");
			respuestaValidacionVO.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.TARIFA_FSP_SUBSISTENCIA_INVALIDA));
		}
		return respuestaValidacionVO;
	}

	@Override
	public RespuestaValidacionVO validarVigenciaAdmin(ObligatoriedadDTO obligatoriedadDTO,  PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO plaApteDto) throws ApplicationException{

		RespuestaValidacionVO respuestaValidacionVO = new RespuestaValidacionVO();

		//Inicializamos la respuesta de la validacion
		respuestaValidacionVO.setExcepcionesGeneradas(new ArrayList<ApplicationException>());

		// No administrator validity check applies to FSP subsistence; the response is always
		// empty.
		return respuestaValidacionVO;
	}

}
