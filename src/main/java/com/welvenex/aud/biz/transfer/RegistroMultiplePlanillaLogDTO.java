package com.welvenex.aud.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

import java.util.Collection;

/**
 * Varios eventos de trazabilidad que se registran en una sola llamada.
 */
public class RegistroMultiplePlanillaLogDTO extends CommonDTO {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set. The getter and setter hand back and keep the same collection reference,
	 * without copying it.
	 */
	private Collection<PlanillaLogDTO> collPlanillaLogDTO;

	public Collection<PlanillaLogDTO> getCollPlanillaLogDTO() {
		return collPlanillaLogDTO;
	}

	public void setCollPlanillaLogDTO(Collection<PlanillaLogDTO> collPlanillaLogDTO) {
		this.collPlanillaLogDTO = collPlanillaLogDTO;
	}
}
