/*
 * Groups a collection of OpcionDiasIBCVO entries with a ResultadoSalarioBasicoVO into one
 * serializable result and only stores them.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.model.ResultadoSalarioBasicoVO;

import java.io.Serializable;
import java.util.Collection;

public class ResultadoCalcularDiasIBC implements Serializable {

	private static final long serialVersionUID = 1L;	
	
	/**
	 * Both fields start null, and the getter returns the very collection that was set, not a copy.
	 */
	private Collection<OpcionDiasIBCVO> diasIBCs = null;	
	private ResultadoSalarioBasicoVO nuevoSalario = null;
	
	public Collection<OpcionDiasIBCVO> getDiasIBCs() {
		return diasIBCs;
	}
	public void setDiasIBCs(Collection<OpcionDiasIBCVO> diasIBCs) {
		this.diasIBCs = diasIBCs;
	}
	public ResultadoSalarioBasicoVO getNuevoSalario() {
		return nuevoSalario;
	}
	public void setNuevoSalario(ResultadoSalarioBasicoVO nuevoSalario) {
		this.nuevoSalario = nuevoSalario;
	}	
}
