/*
 * Extends the group with its own collection of worked-days records and their cotizantes, single
 * slots for the SLN (or SOL) record and cotizante and for the COMISIÓN record and cotizante, and a
 * flag for direct TP-2 editing in the structure corrector. The worked-days entries live apart from
 * the inherited lists, so size and isEmpty of the parent do not count them.
 */
package com.welvenex.arc.biz.transfer;

import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;

import java.util.ArrayList;
import java.util.Collection;

public class GrupoCotizantesSLNDTO extends GrupoCotizantesDTO {

	/**
	 * serial verion UID
	 */
	private static final long serialVersionUID = 1L;

	/** Registros dias laborados */
	private Collection<PlanillaRegT02> registrosDiasLaborados = new ArrayList<PlanillaRegT02>();

	/** Cotizantes dias laborados */
	private ArrayList<PlanillaCotizanteDTO> cotizantesDiasLaborados = new ArrayList<PlanillaCotizanteDTO>();

	/** El registro SLN o SOL */
	private PlanillaRegT02 registroSLN = null;

	/** El cotizante SLN o SOL */
	private PlanillaCotizanteDTO cotizanteSLN = null;

	/** El registro COMISIÓN */
	private PlanillaRegT02 registroCOMISION = null;

	/** El cotizante COMISIÓN */
	private PlanillaCotizanteDTO cotizanteCOMISION = null;
	
	/**
	 * Indicador para saber si se está editando directamente un registro TP-2
	 * en la corrección de estructura del archivo.
	 */
	private boolean edicionRegTp2Corrector = false;

	public Collection<PlanillaRegT02> getRegistrosDiasLaborados() {
		return registrosDiasLaborados;
	}

	/**
	 * Replaces the collection outright; later addRegistroDL calls add into the one passed here,
	 * and passing null makes addRegistroDL and getCantidadRegistrosDL throw NullPointerException.
	 */
	public void setRegistrosDiasLaborados(Collection<PlanillaRegT02> registrosDiasLaborados) {
		this.registrosDiasLaborados = registrosDiasLaborados;
	}

	public ArrayList<PlanillaCotizanteDTO> getCotizantesDiasLaborados() {
		return cotizantesDiasLaborados;
	}

	public void setCotizantesDiasLaborados(ArrayList<PlanillaCotizanteDTO> cotizantesDiasLaborados) {
		this.cotizantesDiasLaborados = cotizantesDiasLaborados;
	}

	public PlanillaRegT02 getRegistroSLN() {
		return registroSLN;
	}

	public void setRegistroSLN(PlanillaRegT02 registroSLN) {
		this.registroSLN = registroSLN;
	}

	public PlanillaCotizanteDTO getCotizanteSLN() {
		return cotizanteSLN;
	}

	public void setCotizanteSLN(PlanillaCotizanteDTO cotizanteSLN) {
		this.cotizanteSLN = cotizanteSLN;
	}

	public PlanillaRegT02 getRegistroCOMISION() {
		return registroCOMISION;
	}

	public void setRegistroCOMISION(PlanillaRegT02 registroCOMISION) {
		this.registroCOMISION = registroCOMISION;
	}

	public PlanillaCotizanteDTO getCotizanteCOMISION() {
		return cotizanteCOMISION;
	}

	public void setCotizanteCOMISION(PlanillaCotizanteDTO cotizanteCOMISION) {
		this.cotizanteCOMISION = cotizanteCOMISION;
	}

	public void addCotizanteDL(PlanillaCotizanteDTO czteDl) {
		cotizantesDiasLaborados.add(czteDl);
	}

	/**
	 * Appends to the worked-days records only; getCantidadRegistrosDL counts these records, not
	 * cotizantesDiasLaborados.
	 */
	public void addRegistroDL(PlanillaRegT02 registroDl) {
		registrosDiasLaborados.add(registroDl);
	}

	/**
	 * Tests only the record slot: setting cotizanteSLN alone leaves this false, and
	 * setRegistroSLN(null) turns it back to false.
	 */
	public boolean isTieneSln() {
		return registroSLN != null;
	}

	/**
	 * Like isTieneSln, this depends only on registroCOMISION and ignores cotizanteCOMISION.
	 */
	public boolean isTieneCom() {
		return registroCOMISION != null;
	}

	public int getCantidadRegistrosDL() {
		return registrosDiasLaborados.size();
	}

	public boolean isEdicionRegTp2Corrector() {
		return edicionRegTp2Corrector;
	}

	public void setEdicionRegTp2Corrector(boolean edicionRegTp2Corrector) {
		this.edicionRegTp2Corrector = edicionRegTp2Corrector;
	}

}
