/*
 * Checks contributor novelties against the planilla type. Today the only rule is that, on an A
 * planilla, a contributor with worked days must carry an INGIngreso novelty; a failure throws
 * ApplicationException with a NovedadesExceptionCodes code.
 */
package com.welvenex.pla.biz.reglas;

import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.exception.ApplicationException;
import com.welvenex.pla.biz.exception.NovedadesExceptionCodes;

public class RNNovedadesBiz {

	public static void validarNovedadIngresoPlanillaA(PlanillaCotizanteDTO cotizante, TipoPlanillaType tipoPlanilla) throws ApplicationException {
		ConfiguracionGeneralConsultaCoherence conf = new ConfiguracionGeneralConsultaCoherence();
		// The parameter lookup runs on every call, before the planilla type is checked.
		ParametroDTO parametroDTO = conf.consultarParametro(ParametrosType.NUMERO_DIAS_NV_ING_PLA_TP_A.getIdSoiParametro(),null);
		int periodoEnDias = parametroDTO.getValorNumerico().intValue();
		
		boolean esUpc = cotizante.getIdTipoCotizante().equals(TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante());
		
		NovedadDTO novING = cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.INGIngreso);
		/*
		 * 	Si para la planilla tipo A para un cotizante dependiente con días laborados 
		 * 	en el período de liquidación falta la novedad de ingreso entonces no dejar pagar.
		 */
		if (tipoPlanilla.equals(TipoPlanillaType.A_EMPLEADOS_ADICIONALES)){
			// Both conditions must hold to fail: a contributor without worked days, or with an ING
			// novelty present, passes. The error passes the novelty's abbreviation as its message
			// parameter.
			if(cotizante.isEsCotizanteDiasLab() && novING == null){
				throw new ApplicationException(NovedadesExceptionCodes.ING_REQUERIDO_PLANILLA_A, new Object[] {
						NovedadesCotizanteEnPlanillaType.INGIngreso.getAbreviatura()
				});
			}
		}
	}
	
	public static void main(String[] args) {
		
	}
}
