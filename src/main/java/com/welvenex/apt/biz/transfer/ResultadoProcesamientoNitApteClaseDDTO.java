/*
 * Bundles the results of processing one record: a flag for whether a registered contributor
 * exists, two AportanteRegistradoDTO references named for an insert and for an end-of-validity
 * update, and an AportanteVO named for a municipality-id update. The flag starts false and the
 * references null, and since all fields are private each changes only through its setter.
 */
package com.welvenex.apt.biz.transfer;

import com.welvenex.apt.biz.model.AportanteVO;

import java.io.Serializable;

public class ResultadoProcesamientoNitApteClaseDDTO implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private boolean existeApteRegistrado = false;
	/**
	 * The two AportanteRegistradoDTO references are independent; the same object may be stored in
	 * both, and each is kept as passed, without a copy.
	 */
	private AportanteRegistradoDTO apteRegistradoInsert;
	private AportanteRegistradoDTO apteRegistradoUpdateFinVigencia;
	/**
	 * Held by reference, so changes a caller makes to the AportanteVO after setting it show here.
	 */
	private AportanteVO aportanteVOUpdateIdMunicipio;
	
	
	/**
	 * @return the aportanteVOUpdateIdMunicipio
	 */
	public AportanteVO getAportanteVOUpdateIdMunicipio() {
		return aportanteVOUpdateIdMunicipio;
	}
	/**
	 * @param aportanteVOUpdateIdMunicipio the aportanteVOUpdateIdMunicipio to set
	 */
	public void setAportanteVOUpdateIdMunicipio(AportanteVO aportanteVOUpdateIdMunicipio) {
		this.aportanteVOUpdateIdMunicipio = aportanteVOUpdateIdMunicipio;
	}
	/**
	 * @return the existeApteRegistrado
	 */
	public boolean isExisteApteRegistrado() {
		return existeApteRegistrado;
	}
	/**
	 * @return the apteRegistradoInsert
	 */
	public AportanteRegistradoDTO getApteRegistradoInsert() {
		return apteRegistradoInsert;
	}
	/**
	 * @param apteRegistradoInsert the apteRegistradoInsert to set
	 */
	public void setApteRegistradoInsert(AportanteRegistradoDTO apteRegistradoInsert) {
		this.apteRegistradoInsert = apteRegistradoInsert;
	}
	/**
	 * @return the apteRegistradoUpdateFinVigencia
	 */
	public AportanteRegistradoDTO getApteRegistradoUpdateFinVigencia() {
		return apteRegistradoUpdateFinVigencia;
	}
	/**
	 * @param apteRegistradoUpdateFinVigencia the apteRegistradoUpdateFinVigencia to set
	 */
	public void setApteRegistradoUpdateFinVigencia(AportanteRegistradoDTO apteRegistradoUpdateFinVigencia) {
		this.apteRegistradoUpdateFinVigencia = apteRegistradoUpdateFinVigencia;
	}
	/**
	 * @param existeApteRegistrado the existeApteRegistrado to set
	 */
	public void setExisteApteRegistrado(boolean existeApteRegistrado) {
		this.existeApteRegistrado = existeApteRegistrado;
	}
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	

}
