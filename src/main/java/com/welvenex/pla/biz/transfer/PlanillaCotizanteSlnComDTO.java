/*
 * Groups up to three PlanillaCotizanteDTO records of one cotizante that share the same
 * getIdWebSlnComCotizante value, keeping one in a COM slot, one in an SLN slot and one in a
 * days-worked slot. The static buildPlanillaCzteSlnDTO fills the slots from a collection.
 * tieneIngreso and tieneRetiro then ask each filled slot for an INGIngreso or RETRetiro novedad,
 * and getIngreso and getRetiro return the first one found. Every lookup visits the slots in the
 * same order (days-worked, COM, SLN), so when several slots hold the same novedad the days-worked
 * record wins. The three consultar flags are only stored and returned.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;

import java.io.Serializable;
import java.util.Collection;

public class PlanillaCotizanteSlnComDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private PlanillaCotizanteDTO planillaCotizanteDiasLabDTO;
	private PlanillaCotizanteDTO planillaCotizanteSlnDTO;
	private PlanillaCotizanteDTO planillaCotizanteComDTO;
	
	/**
	 * The consultar flags start false and no method in this class reads them.
	 */
	private boolean consultarDiasLaborados = false;
	private boolean consultarNovedadCom = false;
	private boolean consultarNovedadSln = false;
	
	
	public boolean isConsultarDiasLaborados() {
		return consultarDiasLaborados;
	}

	public void setConsultarDiasLaborados(boolean consultarDiasLaborados) {
		this.consultarDiasLaborados = consultarDiasLaborados;
	}

	public boolean isConsultarNovedadCom() {
		return consultarNovedadCom;
	}

	public void setConsultarNovedadCom(boolean consultarNovedadCom) {
		this.consultarNovedadCom = consultarNovedadCom;
	}

	public boolean isConsultarNovedadSln() {
		return consultarNovedadSln;
	}

	public void setConsultarNovedadSln(boolean consultarNovedadSln) {
		this.consultarNovedadSln = consultarNovedadSln;
	}

	public PlanillaCotizanteDTO getPlanillaCotizanteDiasLabDTO() {
		return planillaCotizanteDiasLabDTO;
	}

	public void setPlanillaCotizanteDiasLabDTO(
			PlanillaCotizanteDTO planillaCotizanteDiasLabDTO) {
		this.planillaCotizanteDiasLabDTO = planillaCotizanteDiasLabDTO;
	}

	public PlanillaCotizanteDTO getPlanillaCotizanteSlnDTO() {
		return planillaCotizanteSlnDTO;
	}

	public void setPlanillaCotizanteSlnDTO(
			PlanillaCotizanteDTO planillaCotizanteSlnDTO) {
		this.planillaCotizanteSlnDTO = planillaCotizanteSlnDTO;
	}

	public PlanillaCotizanteDTO getPlanillaCotizanteComDTO() {
		return planillaCotizanteComDTO;
	}

	public void setPlanillaCotizanteComDTO(
			PlanillaCotizanteDTO planillaCotizanteComDTO) {
		this.planillaCotizanteComDTO = planillaCotizanteComDTO;
	}
	
	/**
	 * The isExiste methods only test whether a slot is filled, not which novedades the record in
	 * it carries.
	 */
	public boolean isExisteNovedadSLN(){
		if (this.planillaCotizanteSlnDTO != null){
			return true;
		}
		return false;
	}
	
	public boolean isExisteNovedadCOM(){
		if (this.planillaCotizanteComDTO != null){
			return true;
		}
		return false;
	}
	
	public boolean isExisteDiasLab(){
		if (this.planillaCotizanteDiasLabDTO != null){
			return true;
		}
		return false;
	}
	
	/**
	 * Método para determinar si el operador ingreso un ingreso
	 * @return TRUE cuando si tiene
	 */
	public boolean tieneIngreso(){
		// Each slot is null-checked before getNovedadForTipo is called, so any mix of empty slots
		// is allowed; with all three empty the answer is false.
		if (this.planillaCotizanteDiasLabDTO != null && this.planillaCotizanteDiasLabDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.INGIngreso) != null){
			return true;
		} 
			
		if (this.planillaCotizanteComDTO != null && this.planillaCotizanteComDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.INGIngreso) != null){
			return true;
		}
		
		if (this.planillaCotizanteSlnDTO != null && this.planillaCotizanteSlnDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.INGIngreso) != null){
			return true;
		}
		return false;
	}
	
	/**
	 * Método para determinar si el opertador ingreso un retiro
	 * @return TRUE si tiene
	 */
	public boolean tieneRetiro(){
		if (this.planillaCotizanteDiasLabDTO != null && this.planillaCotizanteDiasLabDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro) != null){
			return true;
		} 
			
		if (this.planillaCotizanteComDTO != null && this.planillaCotizanteComDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro) != null){
			return true;
		}
		
		if (this.planillaCotizanteSlnDTO != null && this.planillaCotizanteSlnDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro) != null){
			return true;
		}
		return false;
	}
	
	/**
	 * Método que retrona el retiro del cotizante
	 * @return NovedadDTO
	 */
	public NovedadDTO getRetiro(){
		// tieneRetiro runs first as a guard, then the same three lookups repeat in the same order
		// to return the record they find. If no slot has a retiro, the method falls through to
		// null.
		if (tieneRetiro()){
			
			if (this.planillaCotizanteDiasLabDTO != null && this.planillaCotizanteDiasLabDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro) != null){
				return this.planillaCotizanteDiasLabDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro);
			} 
				
			if (this.planillaCotizanteComDTO != null && this.planillaCotizanteComDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro) != null){
				return this.planillaCotizanteComDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro);
			}
			
			if (this.planillaCotizanteSlnDTO != null && this.planillaCotizanteSlnDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro) != null){
				return this.planillaCotizanteSlnDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro);
			}
		}
	
		return null;
	}
	
	/**
	 * Método que retorna el ingreso del cotizante
	 * @return NovedadDTO
	 */
	public NovedadDTO getIngreso(){
		// Has the same two-pass shape as getRetiro: tieneIngreso first confirms that some slot has
		// INGIngreso. Then the first slot in days-worked, COM, SLN order that has one supplies the
		// result.
		if (tieneIngreso()) {
			if (this.planillaCotizanteDiasLabDTO != null && this.planillaCotizanteDiasLabDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.INGIngreso) != null){
				return this.planillaCotizanteDiasLabDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.INGIngreso);
			} 
				
			if (this.planillaCotizanteComDTO != null && this.planillaCotizanteComDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.INGIngreso) != null){
				return this.planillaCotizanteComDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.INGIngreso);
			}
			
			if (this.planillaCotizanteSlnDTO != null && this.planillaCotizanteSlnDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.INGIngreso) != null){
				return this.planillaCotizanteSlnDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.INGIngreso);
			}
		}
		return null;
	}
	
    /**
     * Agrupa los registros de cotizantes que comparten el identificador SLN/COM del cotizante actual
     * @return null si el cotizante actual no tiene identificador SLN/COM
     */
    public static PlanillaCotizanteSlnComDTO buildPlanillaCzteSlnDTO(final PlanillaCotizanteDTO czteActual,final Collection<PlanillaCotizanteDTO> cotizantes)
    { 
    	// An id of zero or below returns null at once, without scanning cotizantes.
    	if (czteActual.getIdWebSlnComCotizante() <= 0) {
    		return null;
    	}
    	
    	PlanillaCotizanteSlnComDTO czteSlnDto = new PlanillaCotizanteSlnComDTO();    	
    	
    	// Matching records, czteActual included if it is in the collection, are sorted by their
    	// own isExisteNovedadCOM and isExisteNovedadSLN. COM is tested first, so a record that
    	// reports both goes to the COM slot, and one that reports neither goes to the days-worked
    	// slot. When two matching records land in the same slot, the later one in iteration order
    	// replaces the earlier.
    	for(PlanillaCotizanteDTO czte : cotizantes) {
    		if (czte.getIdWebSlnComCotizante() == czteActual.getIdWebSlnComCotizante()) {
    			if (czte.isExisteNovedadCOM()) {
    				czteSlnDto.setPlanillaCotizanteComDTO(czte);
    			} else if (czte.isExisteNovedadSLN()) {
    				czteSlnDto.setPlanillaCotizanteSlnDTO(czte);
    			} else {
    				czteSlnDto.setPlanillaCotizanteDiasLabDTO(czte);
    			}
    		}
    	}
    	
		// An empty collection, or one with no matching id, still returns a non-null object whose
		// three slots are all null.
		return czteSlnDto;
    }
}
