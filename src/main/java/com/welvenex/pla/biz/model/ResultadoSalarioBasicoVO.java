package com.welvenex.pla.biz.model;

import com.raltetix.exception.ApplicationException;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;

/**
 * Result of a basic salary calculation. It holds the calculated value, the effective value and the
 * notices raised along the way.
 */
public class ResultadoSalarioBasicoVO implements Serializable {

	/*****serialVersionUID de ResultadoSalarioBasicoVO***/
	private static final long serialVersionUID = 1L;
	
	/**
	 * Both amounts start as null, and nothing here sets one from the other. A null means the value
	 * was never set, which is different from zero.
	 */
	private BigDecimal valorSalario = null;
	private BigDecimal valorSalarioEfectivo = null;
	/**
	 * Starts as null. The setter stores the given collection as it is, so later changes made by
	 * the caller to that collection show through this object.
	 */
	private Collection<ApplicationException> notificaciones = null;
	
	/***
	 * @return the valorSalario
	 */
	public BigDecimal getValorSalario() {
		return valorSalario;
	}
	/***
	 * @param valorSalario the valorSalario to set
	 */
	public void setValorSalario(BigDecimal valorSalario) {
		this.valorSalario = valorSalario;
	}
	/***
	 * @return the notificaciones
	 */
	public Collection<ApplicationException> getNotificaciones() {
		return notificaciones;
	}
	/***
	 * @param notificaciones the notificaciones to set
	 */
	public void setNotificaciones(Collection<ApplicationException> notificaciones) {
		this.notificaciones = notificaciones;
	}
	/***
	 * @return the valorSalarioEfectivo
	 */
	public BigDecimal getValorSalarioEfectivo() {
		return valorSalarioEfectivo;
	}
	/***
	 * @param valorSalarioEfectivo the valorSalarioEfectivo to set
	 */
	public void setValorSalarioEfectivo(BigDecimal valorSalarioEfectivo) {
		this.valorSalarioEfectivo = valorSalarioEfectivo;
	}
	
	
}
