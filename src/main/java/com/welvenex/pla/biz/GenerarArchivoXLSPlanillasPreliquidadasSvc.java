/*
 * Declares one entry point that starts the XLS of preliquidated planillas from a
 * PlanillaPreliquidadaDTO, the same DTO type ConsultaPlanillaLiquidadorSvc uses.
 */
package com.welvenex.pla.biz;

import com.raltetix.exception.ApplicationException;
import com.welvenex.pla.biz.transfer.PlanillaPreliquidadaDTO;

/**
 * Servicio GenerarArchivoXLSPlanillasPreliquidadas.
 */
public interface GenerarArchivoXLSPlanillasPreliquidadasSvc {

	public void inicioGenerarArchivoXLSPlanillasPreliquidadas(PlanillaPreliquidadaDTO planillaPreliquidadaDTO) throws ApplicationException;
}
