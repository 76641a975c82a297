package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.util.Collection;

/**
 * The three flags start false and are only changed through their setters; the collection starts
 * null until set.
 */
public class ResultadoConsultaCztesPlanillaPagada implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The setter keeps the caller's collection reference without copying it.
	 */
	private Collection<PlanillaCotizanteDTO> cotizantes;
	//Condiciones extras
	/**
	 * Indica si existen cambios en las tarifas de salud
	 */
	boolean existenCambiosTarifasSalud = false;
	
	/**
	 * Indica si existen cambios en la tarifa de ARP
	 */
	boolean existenCambiosTarifaArp = false;
	
	//indica si se coloca el mensaje de personas con salvo conducto D
	/**
	 * Variable to check the additional message for the situation:
	 * document type is D for any person on the pnlla_pagda
	 */
	boolean mostrarMensajeExtranjeria = false;
	
	
	public Collection<PlanillaCotizanteDTO> getCotizantes() {
		return cotizantes;
	}
	public void setCotizantes(Collection<PlanillaCotizanteDTO> cotizantes) {
		this.cotizantes = cotizantes;
	}
	
	public boolean isExistenCambiosTarifasSalud() {
		return existenCambiosTarifasSalud;
	}
	
	public void setExistenCambiosTarifasSalud(boolean existenCambiosTarifasSalud) {
		this.existenCambiosTarifasSalud = existenCambiosTarifasSalud;
	}
	
	public boolean isExistenCambiosTarifaArp() {
		return existenCambiosTarifaArp;
	}
	
	public void setExistenCambiosTarifaArp(boolean existenCambiosTarifaArp) {
		this.existenCambiosTarifaArp = existenCambiosTarifaArp;
	}
	
	public boolean isMostrarMensajeExtranjeria() {
		return mostrarMensajeExtranjeria;
	}
	
	public void setMostrarMensajeExtranjeria(boolean mostrarMensajeExtranjeria) {
		this.mostrarMensajeExtranjeria = mostrarMensajeExtranjeria;
	}
	
	
}
