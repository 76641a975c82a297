/*
 * Exposes RN01 by forwarding to the inherited M/N existence check; the primitive certification
 * flag means the inherited null-to-false default never applies here.
 */
package com.welvenex.pla.biz.reglas;

import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;

public class NSOIRNPlanillaTipoMBiz extends NSOIRNPlanillaTipoBiz {

/**
 * RN01 
 */
public void validarRN01QueExistaParaElAportanteYQueEstePagada(PlanillaAportanteDTO planillaAportanteDTO, boolean tieneCertificacion, Connection cn) throws ApplicationException {
		super.validarRN01PlanillaMNQueExistaParaElAportanteYQueEstePagada(planillaAportanteDTO, tieneCertificacion, cn);
	}
}
