/*
 * Extends PlanillaTotalSaludDTO with four boolean markers for the authorization value and number
 * of the Lic and Inc records. Each starts false, changes only through its own setter, and is read
 * with an is-getter; nothing here ties a marker to the inherited values.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;

public class PlanillaTotalSaludArchivoDTO extends PlanillaTotalSaludDTO
implements Serializable {

	private static final long serialVersionUID = 1L;

	
	
	//campos para informar registros de formatos diligenciados
	private boolean valorAutorizacionLicF = false;
	private boolean numeroAutorizacionLicF = false;
	private boolean valorAutorizacionIncF = false;
	private boolean numeroAutorizacionIncF = false;
	
	
	/**
	 * Leaves every inherited field as the parent's no-argument constructor sets it, and the four
	 * markers false.
	 */
	public PlanillaTotalSaludArchivoDTO() {
		super();
	}
	
	

	public boolean isValorAutorizacionLicF() {
		return valorAutorizacionLicF;
	}



	public void setValorAutorizacionLicF(boolean valorAutorizacionLicF) {
		this.valorAutorizacionLicF = valorAutorizacionLicF;
	}



	public boolean isNumeroAutorizacionLicF() {
		return numeroAutorizacionLicF;
	}



	public void setNumeroAutorizacionLicF(boolean numeroAutorizacionLicF) {
		this.numeroAutorizacionLicF = numeroAutorizacionLicF;
	}



	public boolean isValorAutorizacionIncF() {
		return valorAutorizacionIncF;
	}



	public void setValorAutorizacionIncF(boolean valorAutorizacionIncF) {
		this.valorAutorizacionIncF = valorAutorizacionIncF;
	}



	public boolean isNumeroAutorizacionIncF() {
		return numeroAutorizacionIncF;
	}



	public void setNumeroAutorizacionIncF(boolean numeroAutorizacionIncF) {
		this.numeroAutorizacionIncF = numeroAutorizacionIncF;
	}

}
