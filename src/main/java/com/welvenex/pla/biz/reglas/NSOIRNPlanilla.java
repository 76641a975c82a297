package com.welvenex.pla.biz.reglas;

import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.type.ModalidadPlanillaType;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.factory.ExceptionManagerFactory;

/**
 * Reglas de negocio de la planilla para la consolidacion (pago unificado) por archivo.
 */
public class NSOIRNPlanilla {

	/**
	 * Devuelve el mensaje de error cuando la planilla del archivo no se puede consolidar, o null: planilla no
	 * encontrada (8066); planilla de otro aportante (8071) o, si consolida la UGPP, que paga por terceros, planilla
	 * del mismo aportante (8072); planilla ya consolidada o en un estado distinto de guardada o pendiente de pago por
	 * otros canales (8067); planilla asistida (8069).
	 */
	public String validarRegistroArchivoConsolidacion(PlanillaAportanteDTO planillaAportanteDTO, Long idSoiAportante,
			String numeroPlanilla, boolean existeActivos) throws ApplicationException {
		// Checks run in this order and only the first failing one sets the code. No active
		// planillas counts as not found.
		Integer codigo = null;
		if (!existeActivos || planillaAportanteDTO == null) {
			codigo = 8066;
		} else if (planillaAportanteDTO.isExisteApteUgpp()
				&& idSoiAportante.equals(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiAportante())) {
			codigo = 8072;
		} else if (!planillaAportanteDTO.isExisteApteUgpp()
				&& !idSoiAportante.equals(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiAportante())) {
			codigo = 8071;
		} else if (!EstadoPlanillaType.GUARDADA.equals(planillaAportanteDTO.getEstadoPlanilla())
				&& !EstadoPlanillaType.PENDIENTE_PAGO_OTROS_CANALES.equals(planillaAportanteDTO.getEstadoPlanilla())) {
			codigo = 8067;
		} else if (ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla().equals(planillaAportanteDTO.getModalidadPlanilla())) {
			codigo = 8069;
		}
		if (codigo == null) {
			return null;
		}
		// The code is turned into its message and returned, not thrown.
		return ExceptionManagerFactory.getInstance().create().manejarException(new ApplicationException(codigo.intValue())).getMensaje();
	}
}
