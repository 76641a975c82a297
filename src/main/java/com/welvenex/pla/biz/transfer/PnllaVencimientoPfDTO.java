package com.welvenex.pla.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable carrier for a Pf record of a planilla expiry. Its fields are the same as the ARP
 * variant except that it has no aporte subtotal. No value is checked or derived here.
 */
public class PnllaVencimientoPfDTO extends CommonDTO implements Serializable {

	/**
	 * Constante de serializacion
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Propiedades de la clase.
	 */
	private BigDecimal valorTotalPago;
	private BigDecimal moraCotizacionOblg;
	private Integer idSoiAdministradora;
	
	/**
	 * Key of the parent expiry record shared with the other expiry detail DTOs.
	 */
	private Long idBatPnllaVencimiento;
	/**
	 * Key of this Pf detail record itself, separate from the parent key above.
	 */
	private Long idBatPnllaVencimtoPf;
	/**
	 * @return the valorTotalPago
	 */
	public BigDecimal getValorTotalPago() {
		return valorTotalPago;
	}
	/**
	 * @param valorTotalPago the valorTotalPago to set
	 */
	public void setValorTotalPago(BigDecimal valorTotalPago) {
		this.valorTotalPago = valorTotalPago;
	}
	/**
	 * @return the moraCotizacionOblg
	 */
	public BigDecimal getMoraCotizacionOblg() {
		return moraCotizacionOblg;
	}
	/**
	 * @param moraCotizacionOblg the moraCotizacionOblg to set
	 */
	public void setMoraCotizacionOblg(BigDecimal moraCotizacionOblg) {
		this.moraCotizacionOblg = moraCotizacionOblg;
	}
	/**
	 * @return the idSoiAdministradora
	 */
	public Integer getIdSoiAdministradora() {
		return idSoiAdministradora;
	}
	/**
	 * @param idSoiAdministradora the idSoiAdministradora to set
	 */
	public void setIdSoiAdministradora(Integer idSoiAdministradora) {
		this.idSoiAdministradora = idSoiAdministradora;
	}
	/**
	 * @return the idBatPnllaVencimiento
	 */
	public Long getIdBatPnllaVencimiento() {
		return idBatPnllaVencimiento;
	}
	/**
	 * @param idBatPnllaVencimiento the idBatPnllaVencimiento to set
	 */
	public void setIdBatPnllaVencimiento(Long idBatPnllaVencimiento) {
		this.idBatPnllaVencimiento = idBatPnllaVencimiento;
	}
	/**
	 * @return the idBatPnllaVencimtoPf
	 */
	public Long getIdBatPnllaVencimtoPf() {
		return idBatPnllaVencimtoPf;
	}
	/**
	 * @param idBatPnllaVencimtoPf the idBatPnllaVencimtoPf to set
	 */
	public void setIdBatPnllaVencimtoPf(Long idBatPnllaVencimtoPf) {
		this.idBatPnllaVencimtoPf = idBatPnllaVencimtoPf;
	}
	
	
	
}
