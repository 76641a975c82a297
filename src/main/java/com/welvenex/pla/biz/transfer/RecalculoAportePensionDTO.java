/*
 * Returns a recomputed BigDecimal amount together with a collection of OpcionDiasIBCVO entries as
 * one serializable value; both fields start null.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.pla.biz.model.OpcionDiasIBCVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;

public class RecalculoAportePensionDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private BigDecimal valorAportePension = null;
	private Collection<OpcionDiasIBCVO> diasIBCs = null;
	
	public BigDecimal getValorAportePension() {
		return valorAportePension;
	}
	public void setValorAportePension(BigDecimal valorAportePension) {
		this.valorAportePension = valorAportePension;
	}
	/**
	 * Returns the stored collection reference itself, not a copy, so changes made through it are
	 * visible in this object.
	 */
	public Collection<OpcionDiasIBCVO> getDiasIBCs() {
		return diasIBCs;
	}
	public void setDiasIBCs(Collection<OpcionDiasIBCVO> diasIBCs) {
		this.diasIBCs = diasIBCs;
	}
	
}
