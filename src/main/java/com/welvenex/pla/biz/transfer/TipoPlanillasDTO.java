package com.welvenex.pla.biz.transfer;

import com.welvenex.pla.biz.model.TpPlanillaVO;
import com.raltetix.common.jee.model.CommonDTO;

/**
 * 
 *         <b>Descripcion:</b> DTO correspondiente al dato básico
 *         TiposPlanilla.
 */
public class TipoPlanillasDTO extends CommonDTO {
	
	/**
	 * Identificador de serializacion.
	 */
	private static final long serialVersionUID = 1L;
	
   /**
     * TpPlanillaVO
     */
    private TpPlanillaVO tpPlanillaVO;
    
    /**
	 * seleccion
	 */
	private boolean seleccion;

    /**
     * getTpPlanillaVO
     * @return tpPlanillaVO
     */
	public TpPlanillaVO getTpPlanillaVO() {
		// Null until set; the accessor only stores and returns the reference.
		return tpPlanillaVO;
	}
	
	
	 /**
     * setTpPlanillaVO
     * @param tpPlanillaVO
     */
	public void setTpPlanillaVO(TpPlanillaVO tpPlanillaVO) {
		this.tpPlanillaVO = tpPlanillaVO;
	}


	 /**
     * isSeleccion
     * @return seleccion
     */
	public boolean isSeleccion() {
		// Primitive boolean, so it reads false until set.
		return seleccion;
	}


	/**
	 * setSeleccion
	 * @param seleccion
	 */
	public void setSeleccion(boolean seleccion) {
		this.seleccion = seleccion;
	}
	
}
