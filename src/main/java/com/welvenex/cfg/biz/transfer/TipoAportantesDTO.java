package com.welvenex.cfg.biz.transfer;

import com.welvenex.cfg.biz.model.TipoAportanteVO;
import com.raltetix.common.jee.model.CommonDTO;

/**
 * Pairs a tipo aportante record with a selection flag for list checkboxes. The record is not
 * created lazily, so the getter can return null.
 */
public class TipoAportantesDTO extends CommonDTO{
	
	/** Constant serialVersionUID */
	private static final long serialVersionUID = 1L;

	private TipoAportanteVO tipoAportanteVO;
	
	/**
	 * The selection flag defaults to false until it is set.
	 */
	private boolean seleccion;

	/**
	 * @return the tipoAportanteVO
	 */
	public TipoAportanteVO getTipoAportanteVO() {
		return tipoAportanteVO;
	}

	/**
	 * @param tipoAportanteVO the tipoAportanteVO to set
	 */
	public void setTipoAportanteVO(TipoAportanteVO tipoAportanteVO) {
		this.tipoAportanteVO = tipoAportanteVO;
	}

	/**
	 * @return the seleccion
	 */
	public boolean isSeleccion() {
		return seleccion;
	}

	/**
	 * @param seleccion the seleccion to set
	 */
	public void setSeleccion(boolean seleccion) {
		this.seleccion = seleccion;
	}	


}
