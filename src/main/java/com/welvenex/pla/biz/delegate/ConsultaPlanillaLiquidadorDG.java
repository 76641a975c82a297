/*
 * Routes the liquidator's contribution-form queries and the preliquidated-form XLS notification to
 * ConsultaPlanillaLiquidadorSvc. The constructor resolves the service bean by its interface name.
 * Each method hands its arguments straight to that bean and returns its result, or returns nothing
 * for the void methods. No state is kept besides the looked-up service.
 */
package com.welvenex.pla.biz.delegate;

import com.welvenex.pla.biz.ConsultaPlanillaLiquidadorSvc;
import com.welvenex.pla.biz.transfer.ConsultaPlanillasLiquidadorDTO;
import com.welvenex.pla.biz.transfer.DatosPlanillasLiquidadorDTO;
import com.welvenex.pla.biz.transfer.PlanillaPreliquidadaDTO;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

/**
 * Clase delegate DG para el servicio ConsultaPlanillaLiquidadorSvc
 */
public class ConsultaPlanillaLiquidadorDG extends CommonDGExt implements ConsultaPlanillaLiquidadorSvc {

	public ConsultaPlanillaLiquidadorDG() {
		// The field's '= null' initializer runs before this constructor body, so the looked-up
		// service is the value that remains. A bean of another type makes the cast throw
		// ClassCastException here.
		consultaPlanillaLiquidadorSvc = (ConsultaPlanillaLiquidadorSvc) super.getBeanLookup(ConsultaPlanillaLiquidadorSvc.class.getName());
	}

	/**
	 * Servicio de consulta de planilla de aportes para el liquidador
	 */
	private ConsultaPlanillaLiquidadorSvc consultaPlanillaLiquidadorSvc = null;

	@Override
	public PagedTableDTO<DatosPlanillasLiquidadorDTO> consultarPlanillasPorLiquidador
	(ConsultaPlanillasLiquidadorDTO consultaPlanillasLiquidadorDTO, Integer numeroPagina, Integer cantidadRegistros) throws ApplicationException {
		// The filter DTO and page number/size pass through unchecked; paging behaviour is wholly
		// the service's.
		return consultaPlanillaLiquidadorSvc.consultarPlanillasPorLiquidador(consultaPlanillasLiquidadorDTO, numeroPagina, cantidadRegistros);
	}

	@Override
	public void consultarPlanillasPreliquidadas(PlanillaPreliquidadaDTO planillaPreliquidadaDTO) throws ApplicationException {
		consultaPlanillaLiquidadorSvc.consultarPlanillasPreliquidadas(planillaPreliquidadaDTO);
	}

	@Override
	public void notificarGeneracionArchivoPlanillasPreliquidasXLS(PlanillaPreliquidadaDTO planillaPreliquidadaDTO) throws ApplicationException {
		consultaPlanillaLiquidadorSvc.notificarGeneracionArchivoPlanillasPreliquidasXLS(planillaPreliquidadaDTO);
	}
}
