/*
 * Validates the liquidation periods of these planillas in two ways: by handing off to checks
 * inherited from NSOIRNPlanillaTipoBiz, and by comparing periods against cutoff dates kept as
 * configuration parameters. The RN05 and RN06 methods only forward their arguments to those
 * inherited checks. The public H and M methods pull the periods out of the DTO, then call private
 * overloads of the same name. Each overload reads its cutoff date through a new
 * ConfiguracionGeneralConsultaCoherence on every call. Every failed rule throws
 * ApplicationException with a PlanillaValidadorExceptionCodes code.
 */
package com.welvenex.pla.biz.reglas;

import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.cfg.biz.ConfiguracionGeneralConsultaSvc;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.raltetix.exception.ApplicationException;

import java.util.Calendar;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

public class NSOIRNPlanillaTipoEBiz extends NSOIRNPlanillaTipoBiz {
	/*
	RN5
	 */
	public void valirdarRN05PeriodoDeLiquidacionSaludMesAdelanteQueOtrosPeriodos(PeriodoType periodoSalud, PeriodoType periodoOtros) throws ApplicationException {
		// The inherited check moves the health period back one month and then requires it to equal
		// the other period, so salud 2020-03 with otros 2020-02 passes.
		valirdarPeriodoDeLiquidacionSaludMesAdelanteQueOtrosPeriodos(periodoSalud, periodoOtros);
	}
	
	/*
	RN6
	 */
	public void validarRN06TotalEmpleados(TipoClaseAportanteType tipoClaseAportanteType, Integer totalEmpleados) throws ApplicationException {
		// MAS200COTIZANTES needs at least 200 employees and MENOS200COTIZANTES needs fewer than
		// 200; any other class passes without a check.
		validarTotalEmpleadosValidosPorPlanilla(tipoClaseAportanteType, totalEmpleados);
	}
	
	public void validarRN05PeriodosIgualesH(PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {	
		PeriodoType periodoSalud = planillaAportanteDTO.getPeriodoLiquidacionSalud();
		PeriodoType periodoOtros = planillaAportanteDTO.getPeriodoLiquidacionNoSalud();
        
		// If either period is missing, the rule is skipped rather than failed; the period strings
		// are compared without regard to case.
		if ((periodoSalud != null) && (periodoOtros != null)) {
			if (!periodoSalud.getPeriodoString().equalsIgnoreCase(periodoOtros.getPeriodoString())) {
				throw new ApplicationException(PlanillaValidadorExceptionCodes.RN08_PLANILLA_TIPO_Y_DIFERENTE_PERIODO, new String[] { periodoSalud.getPeriodoString(), periodoOtros.getPeriodoString() });
			}
		}
    }
	
	public void validarFchCreacionPlanillasH(PlanillaAportanteDTO paDto) throws ApplicationException {
				
		PeriodoType periodoSalud = paDto.getPeriodoLiquidacionSalud();
		PeriodoType periodoOtros = paDto.getPeriodoLiquidacionNoSalud();
		
		if ((periodoSalud != null) && (periodoOtros != null)) {
			// Both periods are checked against the same cutoff, and the first one that fails ends
			// the validation.
			validarFchCreacionPlanillasH(periodoSalud);
			validarFchCreacionPlanillasH(periodoOtros);
		}
	}
	
	private void validarFchCreacionPlanillasH(PeriodoType perioType) throws ApplicationException {
		ParametroDTO parametroDTO	= null;
		Calendar 	 fecha			= null;
		ConfiguracionGeneralConsultaSvc configuracionGeneralConsultaSvc = new ConfiguracionGeneralConsultaCoherence();
		try {
			parametroDTO = configuracionGeneralConsultaSvc.consultarParametro(ParametrosType.FCH_NO_CREA_PLATP_H.getIdSoiParametro(), null);
			fecha = parametroDTO.getValorFecha();
		} 
		catch (ApplicationException e) {
			throw e;		
		}
		int year = fecha.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, hence the getMes()-1 below. With a cutoff in March
        // 2021, month is 2: period 2021-03 gives 2 >= 2 and is rejected, while 2021-02 gives 1 and
        // passes.
        int month = fecha.get(Calendar.MONTH);
        
        // Rechaza periodos iguales o posteriores al mes y año de la fecha de restricción.
        if((perioType.getAno() > year) || ((perioType.getAno() == year) && (perioType.getMes()-1) >= month)){
        	throw new ApplicationException(PlanillaValidadorExceptionCodes.TIPO_H_PLANILLAS_FECHA_INVALIDA);
        }
	}
	
	public void validarFchCreacionPlanillasM(PlanillaAportanteDTO paDto) throws ApplicationException {
		PeriodoType periodoSalud = paDto.getPeriodoLiquidacionSalud();
		if(periodoSalud!=null){
			validarFchCreacionPlanillasM(periodoSalud);
		}		
	}
	
	private void validarFchCreacionPlanillasM(PeriodoType perioType) throws ApplicationException {
		ParametroDTO parametroDTO	= null;
		Calendar 	 fecha			= null;
		ConfiguracionGeneralConsultaSvc configuracionGeneralConsultaSvc = new ConfiguracionGeneralConsultaCoherence();
		try {
			parametroDTO = configuracionGeneralConsultaSvc.consultarParametro(ParametrosType.FCH_NO_CREA_PLATP_M.getIdSoiParametro(), null);
			fecha = parametroDTO.getValorFecha();
		} 
		catch (ApplicationException e) {
			throw e;		
		}
		// Unlike the H check, this compares whole calendars with after(), so only periods strictly
		// later than the cutoff are rejected.
		if (perioType.getPeriodoCalendar().after(fecha)){
			throw new ApplicationException(PlanillaValidadorExceptionCodes.TIPO_M_PLANILLAS_FECHA_INVALIDA);
		}
	}
}
