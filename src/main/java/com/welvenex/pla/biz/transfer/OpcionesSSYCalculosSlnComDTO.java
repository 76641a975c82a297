/*
 * Groups one PlanillaCotizanteSlnComDTO with three OpcionesSSYCalculosDTO results, one each for
 * days worked, Sln and Com. The three isExiste methods look into the held planilla and report
 * whether its matching part, Sln, Com or days worked, is present by testing that getter for null.
 * The three calculation fields and the planilla are set independently, and nothing here ties them
 * together.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;

public class OpcionesSSYCalculosSlnComDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private PlanillaCotizanteSlnComDTO planillaCotizanteSlnComDTO;
	private OpcionesSSYCalculosDTO 		opcionesSSYCalculosDiasLabDTO;
	private OpcionesSSYCalculosDTO 		opcionesSSYCalculosSlnDTO;
	private OpcionesSSYCalculosDTO		opcionesSSYCalculosComDTO;

	public PlanillaCotizanteSlnComDTO getPlanillaCotizanteSlnComDTO() {
		return planillaCotizanteSlnComDTO;
	}
	public void setPlanillaCotizanteSlnComDTO(PlanillaCotizanteSlnComDTO planillaCotizanteSlnComDTO) {
		this.planillaCotizanteSlnComDTO = planillaCotizanteSlnComDTO;
	}
	public OpcionesSSYCalculosDTO getOpcionesSSYCalculosDiasLabDTO() {
		return opcionesSSYCalculosDiasLabDTO;
	}
	public void setOpcionesSSYCalculosDiasLabDTO(OpcionesSSYCalculosDTO opcionesSSYCalculosDiasLabDTO) {
		this.opcionesSSYCalculosDiasLabDTO = opcionesSSYCalculosDiasLabDTO;
	}
	public OpcionesSSYCalculosDTO getOpcionesSSYCalculosSlnDTO() {
		return opcionesSSYCalculosSlnDTO;
	}
	public void setOpcionesSSYCalculosSlnDTO(OpcionesSSYCalculosDTO opcionesSSYCalculosSlnDTO) {
		this.opcionesSSYCalculosSlnDTO = opcionesSSYCalculosSlnDTO;
	}
	public OpcionesSSYCalculosDTO getOpcionesSSYCalculosComDTO() {
		return opcionesSSYCalculosComDTO;
	}
	public void setOpcionesSSYCalculosComDTO(OpcionesSSYCalculosDTO opcionesSSYCalculosComDTO) {
		this.opcionesSSYCalculosComDTO = opcionesSSYCalculosComDTO;
	}

	/**
	 * Returns false both when no PlanillaCotizanteSlnComDTO is set and when it is set but its Sln
	 * part is null; the first test keeps the getter from being called on null.
	 */
	public boolean isExisteNovedadSLN(){
		if((this.planillaCotizanteSlnComDTO != null) && (this.planillaCotizanteSlnComDTO.getPlanillaCotizanteSlnDTO() != null)){
			return true;
		}
		return false;
	}
	
	/**
	 * Same two-step null check as the Sln case, applied to the Com part of the held planilla.
	 */
	public boolean isExisteNovedadCOM(){
		if((this.planillaCotizanteSlnComDTO != null) && (this.planillaCotizanteSlnComDTO.getPlanillaCotizanteComDTO() != null)){
			return true;
		} 
		return false;
	}
	
	/**
	 * Same pattern for the days-worked part; each of the three checks looks only at its own part,
	 * and none of them reads the others.
	 */
	public boolean isExisteDiasLab(){
		if((this.planillaCotizanteSlnComDTO != null) && (this.planillaCotizanteSlnComDTO.getPlanillaCotizanteDiasLabDTO() != null)){
			return true;
		} 
		return false;
	}
	
}
