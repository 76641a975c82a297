/*
 * Carries three summed amounts: the amount to pay, late interest and total to pay. They are plain
 * BigDecimal properties, and none is calculated from the others here.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.math.BigDecimal;

public class PlanillaTotalParafiscalesDTO implements Serializable {
	
	/**
	 * Stays at 1 so serialized copies remain loadable if fields change.
	 */
	private static final long serialVersionUID = 1L;
	
	private BigDecimal vlrPagar;
	
	private BigDecimal vlrInteresMora;
	
	private BigDecimal vlrTotalPagar;
	
	
	/**
	 * Copies the three amounts into a new instance without super.clone(). The BigDecimal
	 * references are shared, which is harmless because BigDecimal is immutable.
	 */
	@Override
    protected Object clone() throws CloneNotSupportedException {
        PlanillaTotalParafiscalesDTO obj = new PlanillaTotalParafiscalesDTO();
        obj.vlrInteresMora= this.vlrInteresMora;
        obj.vlrPagar= this.vlrPagar;
        obj.vlrTotalPagar= this.vlrTotalPagar;
       return obj;
    }

	public BigDecimal getVlrPagar() {
		return vlrPagar;
	}

	public void setVlrPagar(BigDecimal vlrPagar) {
		this.vlrPagar = vlrPagar;
	}

	public BigDecimal getVlrInteresMora() {
		return vlrInteresMora;
	}

	public void setVlrInteresMora(BigDecimal vlrInteresMora) {
		this.vlrInteresMora = vlrInteresMora;
	}

	public BigDecimal getVlrTotalPagar() {
		return vlrTotalPagar;
	}

	public void setVlrTotalPagar(BigDecimal vlrTotalPagar) {
		this.vlrTotalPagar = vlrTotalPagar;
	}	
	
	

}
