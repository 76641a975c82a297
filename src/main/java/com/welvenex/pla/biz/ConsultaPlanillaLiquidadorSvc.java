/*
 * Declares liquidador operations. One pages DatosPlanillasLiquidadorDTO rows for a filter DTO; two
 * void methods take a PlanillaPreliquidadaDTO, one for preliquidated planillas and one to notify
 * XLS generation.
 */
package com.welvenex.pla.biz;

import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;
import com.welvenex.pla.biz.transfer.ConsultaPlanillasLiquidadorDTO;
import com.welvenex.pla.biz.transfer.DatosPlanillasLiquidadorDTO;
import com.welvenex.pla.biz.transfer.PlanillaPreliquidadaDTO;

/**
 * Servicio ConsultaPlanillaLiquidador.
 */
public interface ConsultaPlanillaLiquidadorSvc {

	public PagedTableDTO<DatosPlanillasLiquidadorDTO> consultarPlanillasPorLiquidador(ConsultaPlanillasLiquidadorDTO consultaPlanillasLiquidadorDTO, Integer numeroPagina, Integer cantidadRegistros) throws ApplicationException;

	/**
	 * Declared void, so any result has to reach the caller through the DTO argument or through
	 * side effects.
	 */
	public void consultarPlanillasPreliquidadas(PlanillaPreliquidadaDTO planillaPreliquidadaDTO) throws ApplicationException;

	public void notificarGeneracionArchivoPlanillasPreliquidasXLS(PlanillaPreliquidadaDTO planillaPreliquidadaDTO) throws ApplicationException;
}
