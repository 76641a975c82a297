/*
 * Carries two BigDecimal arrays and one Integer array. Each starts null, and the accessors store
 * and return the caller's own array reference.
 */
package com.welvenex.pla.biz.model;

import java.math.BigDecimal;

public class TopesVO {
	
	/**
	 * These fields are package-private, so same-package code can read or replace them without the
	 * accessors.
	 */
	BigDecimal[] topesSalarioBasico = null;
	BigDecimal[] topesIBC = null;
	Integer[] topesDias = null;
	
	public BigDecimal[] getTopesSalarioBasico() {
		return topesSalarioBasico;
	}
	public void setTopesSalarioBasico(BigDecimal[] topesSalarioBasico) {
		this.topesSalarioBasico = topesSalarioBasico;
	}
	public BigDecimal[] getTopesIBC() {
		return topesIBC;
	}
	public void setTopesIBC(BigDecimal[] topesIBC) {
		this.topesIBC = topesIBC;
	}
	public Integer[] getTopesDias() {
		return topesDias;
	}
	public void setTopesDias(Integer[] topesDias) {
		this.topesDias = topesDias;
	}

}
