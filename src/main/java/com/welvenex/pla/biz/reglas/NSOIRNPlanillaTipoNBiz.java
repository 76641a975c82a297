/*
 * Exposes RN01 through the inherited M/N existence check. RN02 is a static check that makes public
 * and mixed companies answer whether the planilla is for retroactive amounts.
 */
package com.welvenex.pla.biz.reglas;

import com.welvenex.cfg.biz.type.TipoEmpresaType;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

public class NSOIRNPlanillaTipoNBiz extends NSOIRNPlanillaTipoBiz {
	
/** 
 * RN01 
 */
public void validarRN01QueExistaParaElAportanteYQueEstePagada(PlanillaAportanteDTO planillaAportanteDTO, boolean tieneCertificacion, Connection cn) throws ApplicationException {
		super.validarRN01PlanillaMNQueExistaParaElAportanteYQueEstePagada(planillaAportanteDTO, tieneCertificacion, cn);
	}

/**
 * RN02
 */
public static void verificarParaEmpresaPublicaSiSeExoneraDeMorasPorRetroactivos(TipoEmpresaType tipoDeEmpresa, Boolean verificaQueEsDeRetroactivos) throws ApplicationException {
	        // Other company types skip the question entirely; for PUBLICA or MIXTA only a null
	        // answer fails, so false passes.
	        if (((TipoEmpresaType.PUBLICA).compareTo(tipoDeEmpresa)==0) || (TipoEmpresaType.MIXTA).compareTo(tipoDeEmpresa)==0) {
	            if (verificaQueEsDeRetroactivos == null) {
	            	throw new ApplicationException(PlanillaValidadorExceptionCodes.PLANILLA_PUBLICA_TIPO_N_ES_POR_RETROACTIVOS);
	            }
	        }
}
}
