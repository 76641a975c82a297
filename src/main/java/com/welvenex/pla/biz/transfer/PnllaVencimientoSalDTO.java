/*
 * Holds a group of BigDecimal amounts plus one Integer and two Long identifiers as a mutable,
 * serializable bean that extends CommonDTO. Each field has one getter and setter, and the class
 * does no computation or validation. Every field declared here starts null, so readers must expect
 * null until the matching setter has run.
 */
package com.welvenex.pla.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

import java.io.Serializable;
import java.math.BigDecimal;

public class PnllaVencimientoSalDTO extends CommonDTO implements
		Serializable {

	/**
	 * Fixed at 1L, so adding or removing fields does not by itself block reading back earlier
	 * serialized instances; fields absent from the stream just come back null.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The amounts are stored exactly as given. Nothing keeps valorTotalPago or the subtotals
	 * consistent with the other amounts, so whoever fills this object must do so.
	 */
	private BigDecimal pagoCotizacionOblg;
	private BigDecimal pagoUpc;
	private BigDecimal subtotalAporteCoti;
	private BigDecimal subtotalAporteUpc;
	private BigDecimal valorTotalPago;
	private BigDecimal moraCotizacionOblg;
	private BigDecimal moraUpc;
	private Integer idSoiAdministradora;
	private Long idBatPnllaVencimiento;
	private Long idBatPnllaVencimtoSal;


	/**
	 * Only delegates to the CommonDTO constructor, leaving every field declared in this class
	 * null.
	 */
	public PnllaVencimientoSalDTO() {
		super();
	}

	public BigDecimal getPagoCotizacionOblg() {
		return pagoCotizacionOblg;
	}

	public void setPagoCotizacionOblg(BigDecimal pagoCotizacionOblg) {
		this.pagoCotizacionOblg = pagoCotizacionOblg;
	}

	public BigDecimal getPagoUpc() {
		return pagoUpc;
	}

	public void setPagoUpc(BigDecimal pagoUpc) {
		this.pagoUpc = pagoUpc;
	}

	public BigDecimal getSubtotalAporteCoti() {
		return subtotalAporteCoti;
	}

	public void setSubtotalAporteCoti(BigDecimal subtotalAporteCoti) {
		this.subtotalAporteCoti = subtotalAporteCoti;
	}

	public BigDecimal getSubtotalAporteUpc() {
		return subtotalAporteUpc;
	}

	public void setSubtotalAporteUpc(BigDecimal subtotalAporteUpc) {
		this.subtotalAporteUpc = subtotalAporteUpc;
	}

	public BigDecimal getValorTotalPago() {
		return valorTotalPago;
	}

	public void setValorTotalPago(BigDecimal valorTotalPago) {
		this.valorTotalPago = valorTotalPago;
	}

	public BigDecimal getMoraCotizacionOblg() {
		return moraCotizacionOblg;
	}

	public void setMoraCotizacionOblg(BigDecimal moraCotizacionOblg) {
		this.moraCotizacionOblg = moraCotizacionOblg;
	}

	public BigDecimal getMoraUpc() {
		return moraUpc;
	}

	public void setMoraUpc(BigDecimal moraUpc) {
		this.moraUpc = moraUpc;
	}

	public Integer getIdSoiAdministradora() {
		return idSoiAdministradora;
	}

	public void setIdSoiAdministradora(Integer idSoiAdministradora) {
		this.idSoiAdministradora = idSoiAdministradora;
	}

	public Long getIdBatPnllaVencimiento() {
		return idBatPnllaVencimiento;
	}

	public void setIdBatPnllaVencimiento(Long idBatPnllaVencimiento) {
		this.idBatPnllaVencimiento = idBatPnllaVencimiento;
	}

	public Long getIdBatPnllaVencimtoSal() {
		return idBatPnllaVencimtoSal;
	}

	public void setIdBatPnllaVencimtoSal(Long idBatPnllaVencimtoSal) {
		this.idBatPnllaVencimtoSal = idBatPnllaVencimtoSal;
	}

}
