package com.welvenex.pla.biz.reglas;

import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteFilterDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.exception.ApplicationException;

import org.apache.log4j.Logger;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

/**
 * Validators for planilla type Y.
 */
public class NSOIRNPlanillaTipoYBiz extends NSOIRNPlanillaTipoBiz {
	private static final Logger logger = Logger.getLogger(NSOIRNPlanillaTipoBiz.class.getName());
	
	/**
	 * Regla de negocio RN05 Para Planilla Tipo Y:
	 * 	Dentro del Período de Liquidación en Salud debe existir al menos una Planilla Tipo
	 * 	E para que sea procesada la Planilla Tipo Y. Verificar si existen planillas del tipo
	 * 	E para el período de liquidación para el aportante.
	 */
	public void validarRN05PagoDePlanillaTipoEMismoPeriodo(PlanillaAportanteFilterDTO planillaAportanteFilterDTO) throws ApplicationException {
		logger.debug("Regla de negocio RN05 Para Planilla Tipo E [ Que exista planilla Tipo E para el mismo periodo ]");
		
		// This overwrites the caller's filter type with E. The filter keeps that value after the
		// call returns.
		planillaAportanteFilterDTO.setIdTipoPlanilla(TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getIdTpPlanilla().intValue());

		planillaConsultaSvc = getPlanillaConsultaSvc();
		planillaAportanteDTOCollection = planillaConsultaSvc.consultarPlanillasDeAportantePorPeriodoSalud(planillaAportanteFilterDTO);

		logger.info("TestRQuintero SQL planillaAportanteDTOCollection: " + planillaAportanteDTOCollection);
		// A null or empty result means there is no E planilla for the salud period, so the Y
		// planilla is rejected.
		if( (planillaAportanteDTOCollection!=null && planillaAportanteDTOCollection.size() > 0) ){
			logger.info("TestRQuintero SQL planillaAportanteDTOCollection: " + planillaAportanteDTOCollection.size());
		} else {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.RN05_PLANILLA_TIPO_Y_DEBE_TENER_PLANILLA_TIPO_E);
		}
	}
	
	/**
	 * Regla de negocio RN08 Para Planilla Tipo Y:
	 * 	Regla para validar que tanto el período de liquidación para el subsistema de salud
	 * 	como para otro subsistema sea el mismo.
	 */
	public void validarRN08PeriodosIguales(PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		logger.debug("Regla de negocio RN08 Para Planilla Tipo Y [ El periodo de salud y otros subsistemas debe ser el mismo ]");
		
		PeriodoType periodoSalud = planillaAportanteDTO.getPeriodoLiquidacionSalud();
		PeriodoType periodoOtros = planillaAportanteDTO.getPeriodoLiquidacionNoSalud();
		
		logger.debug("Regla de negocio RN08  Periodo Salud " + (periodoSalud != null ? periodoSalud.getPeriodoString() : null));
		logger.debug("Regla de negocio RN08  Periodo Otros " + (periodoOtros != null ? periodoOtros.getPeriodoString() : null));
		
        // When either period is missing, the rule is skipped. The comparison ignores case on the
        // period strings.
        if ((periodoSalud != null) && (periodoOtros != null)) {
        	if (!periodoSalud.getPeriodoString().equalsIgnoreCase(periodoOtros.getPeriodoString())) {
        		throw new ApplicationException(PlanillaValidadorExceptionCodes.RN08_PLANILLA_TIPO_Y_DIFERENTE_PERIODO, new String[] { periodoSalud.getPeriodoString(), periodoOtros.getPeriodoString() });
        	}
        }
	}
}
