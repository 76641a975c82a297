/*
 * Serializable bundle that carries four parts of one calculation: the per-subsystem options map,
 * the AporteSubsistemaVO contributions, the basic-salary result and the ObligatoriedadDTO
 * collection. It only stores and returns references and checks nothing on the way in.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.ResultadoSalarioBasicoVO;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

public class OpcionesSSYCalculosDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Each field starts null and stays null until its setter runs, so a getter returns null for
	 * any part never filled and readers must check before use.
	 */
	private Map<TipoSubSistemasType, OpcionesAportesDTO> opciones=null;
	private Collection<AporteSubsistemaVO> aportes = null;
	private ResultadoSalarioBasicoVO datosSalario = null;
	private Collection<ObligatoriedadDTO> obligatoriedades = null;
	
	
	public Collection<ObligatoriedadDTO> getObligatoriedades() {
		return obligatoriedades;
	}
	/**
	 * Takes a whole collection despite the singular parameter name and replaces the field with it.
	 */
	public void setObligatoriedades(Collection<ObligatoriedadDTO> obligatoriedadDTO) {
		this.obligatoriedades = obligatoriedadDTO;
	}
	public Collection<AporteSubsistemaVO> getAportes() {
		return aportes;
	}
	public void setAportes(Collection<AporteSubsistemaVO> aportes) {
		this.aportes = aportes;
	}
	
	
	public ResultadoSalarioBasicoVO getDatosSalario() {
		return datosSalario;
	}
	public void setDatosSalario(ResultadoSalarioBasicoVO datosSalario) {
		this.datosSalario = datosSalario;
	}
	
	
	
	public Map<TipoSubSistemasType, OpcionesAportesDTO> getOpciones() {
		return opciones;
	}
	public void setOpciones(Map<TipoSubSistemasType, OpcionesAportesDTO> opciones) {
		this.opciones = opciones;
	}
	
	
	
	
}
