package com.welvenex.pla.biz.reglas;

import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.raltetix.exception.ApplicationException;

/**
 * Reglas de negocio de la planilla para la consolidacion (pago unificado) por archivo.
 */
public class NSOIRNPlanilla {

	/**
	 * Devuelve el mensaje de error cuando la planilla del archivo no se puede consolidar, o null.
	 * La regla no esta en el codigo.
	 */
	public String validarRegistroArchivoConsolidacion(PlanillaAportanteDTO planillaAportanteDTO, Long idSoiAportante,
			String numeroPlanilla, boolean existeActivos) throws ApplicationException {
		throw new UnsupportedOperationException("NSOIRNPlanilla.validarRegistroArchivoConsolidacion: regla no disponible en el codigo");
	}
}
