/*
 * Holds fechaPago both as a Calendar and as a separate string, plus diasMora, valorMora and
 * valorPagar. Each has its own setter, so nothing keeps the Calendar and the string in agreement.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

public class InformacionMoraDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Calendar fechaPago;
	private String fechaPagoStr;
	private Integer diasMora;
	private BigDecimal valorMora;
	private BigDecimal valorPagar;

	public Calendar getFechaPago() {
		return fechaPago;
	}

	public void setFechaPago(Calendar fechaPago) {
		this.fechaPago = fechaPago;
	}

	public String getFechaPagoStr() {
		return fechaPagoStr;
	}

	public void setFechaPagoStr(String fechaPagoStr) {
		this.fechaPagoStr = fechaPagoStr;
	}

	public Integer getDiasMora() {
		return diasMora;
	}

	public void setDiasMora(Integer diasMora) {
		this.diasMora = diasMora;
	}

	public BigDecimal getValorMora() {
		return valorMora;
	}

	public void setValorMora(BigDecimal valorMora) {
		this.valorMora = valorMora;
	}

	public BigDecimal getValorPagar() {
		return valorPagar;
	}

	public void setValorPagar(BigDecimal valorPagar) {
		this.valorPagar = valorPagar;
	}

	@Override
	public String toString() {
		// Output looks like [date][3][1250][1300.50]. valorMora goes through longValue, so its
		// fraction is dropped (1250.75 prints 1250). fechaPago and valorMora must be non-null. A
		// null diasMora or valorPagar prints as null, and fechaPagoStr is left out.
		StringBuilder builder = new StringBuilder();
		builder.append("[" + fechaPago.getTime() + "]");
		builder.append("[" + diasMora + "]");
		builder.append("[" + valorMora.longValue() + "]");
		builder.append("[" + valorPagar + "]");
		return builder.toString();
	}

}
