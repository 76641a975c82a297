/*
 * Gathers rule entry points for these planillas: a static check that the mora-calculation
 * confirmation was given, and two methods that forward to the inherited employee-count and
 * one-month-ahead period validations.
 */
package com.welvenex.pla.biz.reglas;

import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.pla.biz.type.PeriodoType;
import com.raltetix.exception.ApplicationException;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

public class NSOIRNPlanillaTipoJBiz extends NSOIRNPlanillaTipoBiz {
	/*
	 RN3
	 */
	public static void confirmarCalculoDeMora(Boolean confirmaCalculoMora) throws ApplicationException {
		// Only a missing answer is rejected; an explicit false counts as answered and passes.
		if (confirmaCalculoMora == null) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.CONFIRMA_CALCULO_MORA);
		}
	}

	/*
	RN6
	 */
	public void validarRN06TotalEmpleados(TipoClaseAportanteType tipoClaseAportanteType, Integer totalEmpleados) throws ApplicationException {
		validarTotalEmpleadosValidosPorPlanilla(tipoClaseAportanteType, totalEmpleados);
	}
	
	/*
	RN5
	*/
	public void valirdarRN05PeriodoDeLiquidacionSaludMesAdelanteQueOtrosPeriodos(PeriodoType periodoSalud, PeriodoType periodoOtros) throws ApplicationException {
		valirdarPeriodoDeLiquidacionSaludMesAdelanteQueOtrosPeriodos(periodoSalud, periodoOtros);
	}
}
