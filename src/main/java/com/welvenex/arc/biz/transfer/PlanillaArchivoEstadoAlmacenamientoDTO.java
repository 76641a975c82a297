/*
 * Reports the storage state of an asynchronously handled planilla file: whether it has been saved
 * completely and the id of its planilla. Both are wrapper types, so each reads null until set.
 */
package com.welvenex.arc.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

import java.io.Serializable;

/**
 * Objeto utilizado para determinar el estado del almacenamiento de los archivos
 * asincrónicos.
 * 
 * 
 */
public class PlanillaArchivoEstadoAlmacenamientoDTO extends CommonDTO implements Serializable {

	private Boolean guardadaCompletamente;
	private Long idSoiPlanilla;

	public Boolean getGuardadaCompletamente() {
		return guardadaCompletamente;
	}

	public void setGuardadaCompletamente(Boolean guardadaCompletamente) {
		this.guardadaCompletamente = guardadaCompletamente;
	}

	public Long getIdSoiPlanilla() {
		return idSoiPlanilla;
	}

	public void setIdSoiPlanilla(Long idSoiPlanilla) {
		this.idSoiPlanilla = idSoiPlanilla;
	}
}
