/*
 * Serializable holder for three separate maps of OpcionesAportesDTO, each keyed by
 * TipoSubSistemasType: one for the Sln case, one for the Com case and one for days worked. It
 * holds no logic, and callers fill and read each map only through the plain accessors below.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.cfg.biz.type.TipoSubSistemasType;

import java.io.Serializable;
import java.util.Map;

public class OpcionesParafiscalesSlnComDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * All three maps start null and the setters store the caller's map by reference, so changes
	 * made to a map after setting it show up here.
	 */
	private Map<TipoSubSistemasType, OpcionesAportesDTO> opcionesParafiscalesSln;
	private Map<TipoSubSistemasType, OpcionesAportesDTO> opcionesParafiscalesCom;
	private Map<TipoSubSistemasType, OpcionesAportesDTO> opcionesParafiscalesDiasLaborados;

	public Map<TipoSubSistemasType, OpcionesAportesDTO> getOpcionesParafiscalesSln() {
		return opcionesParafiscalesSln;
	}
	public void setOpcionesParafiscalesSln(Map<TipoSubSistemasType, OpcionesAportesDTO> opcionesParafiscalesSln) {
		this.opcionesParafiscalesSln = opcionesParafiscalesSln;
	}
	
	public Map<TipoSubSistemasType, OpcionesAportesDTO> getOpcionesParafiscalesCom() {
		return opcionesParafiscalesCom;
	}
	public void setOpcionesParafiscalesCom(Map<TipoSubSistemasType, OpcionesAportesDTO> opcionesParafiscalesCom) {
		this.opcionesParafiscalesCom = opcionesParafiscalesCom;
	}
	
	public Map<TipoSubSistemasType, OpcionesAportesDTO> getOpcionesParafiscalesDiasLaborados() {
		return opcionesParafiscalesDiasLaborados;
	}
	public void setOpcionesParafiscalesDiasLaborados(Map<TipoSubSistemasType, OpcionesAportesDTO> opcionesParafiscalesDiasLaborados) {
		this.opcionesParafiscalesDiasLaborados = opcionesParafiscalesDiasLaborados;
	}
}
