/*
 * Holds a group of T02 records alongside a separate list of PlanillaCotizanteDTO entries, plus a
 * flag telling whether an exception occurred. The two lists fill independently through addRegistro
 * and addCzte, and this class does not tie an index in one to the same index in the other; size
 * and isEmpty look only at the records list.
 */
package com.welvenex.arc.biz.transfer;

import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.raltetix.common.jee.model.CommonDTO;

import java.util.ArrayList;

public class GrupoCotizantesDTO extends CommonDTO {
	private static final long serialVersionUID = 1L;

	/** Lista de registros T02 */
	private ArrayList<PlanillaRegT02> registros = new ArrayList<PlanillaRegT02>();

	/** Lista de PlanillaCotizanteDTO del grupo */
	private ArrayList<PlanillaCotizanteDTO> cotizantes = new ArrayList<PlanillaCotizanteDTO>();

	/** ocurrio exception */
	private boolean ocurrioExcepcion;

	public PlanillaRegT02 getRegistro(int index) {
		return registros.get(index);
	}

	public PlanillaCotizanteDTO getCzte(int index) {
		return cotizantes.get(index);
	}

	public int size() {
		return registros.size();
	}

	public boolean isEmpty() {
		return registros.isEmpty();
	}

	public boolean addRegistro(PlanillaRegT02 e) {
		return registros.add(e);
	}

	public boolean addCzte(PlanillaCotizanteDTO czte) {
		return cotizantes.add(czte);
	}

	/**
	 * Empties both lists together; the exception flag keeps its value.
	 */
	public void clear() {
		registros.clear();
		cotizantes.clear();
	}

	/**
	 * Returns the live list itself, so changes made by the caller alter this group.
	 */
	public ArrayList<PlanillaRegT02> getRegistros() {
		return registros;
	}

	public ArrayList<PlanillaCotizanteDTO> getCotizantes() {
		return cotizantes;
	}

	public boolean isOcurrioExcepcion() {
		return ocurrioExcepcion;
	}

	public void setOcurrioExcepcion(boolean ocurrioExcepcion) {
		this.ocurrioExcepcion = ocurrioExcepcion;
	}

}
