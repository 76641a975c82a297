package com.welvenex.pla.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable carrier for an ARP record of a planilla expiry. It adds the aporte subtotal and the
 * late-payment amount on the obligatory contribution. All fields start null until set.
 */
public class PnllaVencimientoArpDTO extends CommonDTO implements Serializable{

	/**
	 * Constante de serializacion
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Propiedades de la clase.
	 */
	private BigDecimal subtotalAporteCoti;
	private BigDecimal valorTotalPago;
	private BigDecimal moraCotizacionOblg;
	/**
	 * Integer, while the two batch identifiers below are Long; callers must keep these types when
	 * mapping.
	 */
	private Integer idSoiAdministradora;
	/**
	 * Key of the parent expiry record that this ARP detail belongs to.
	 */
	private Long idBatPnllaVencimiento;
	/**
	 * Key of this ARP detail record itself, separate from the parent key above.
	 */
	private Long idBatPnllaVencimtoArp;

	/**
	 * @return the subtotalAporteCoti
	 */
	public BigDecimal getSubtotalAporteCoti() {
		return subtotalAporteCoti;
	}
	/**
	 * @param subtotalAporteCoti the subtotalAporteCoti to set
	 */
	public void setSubtotalAporteCoti(BigDecimal subtotalAporteCoti) {
		this.subtotalAporteCoti = subtotalAporteCoti;
	}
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
	 * @return the idBatPnllaVencimtoArp
	 */
	public Long getIdBatPnllaVencimtoArp() {
		return idBatPnllaVencimtoArp;
	}
	/**
	 * @param idBatPnllaVencimtoArp the idBatPnllaVencimtoArp to set
	 */
	public void setIdBatPnllaVencimtoArp(Long idBatPnllaVencimtoArp) {
		this.idBatPnllaVencimtoArp = idBatPnllaVencimtoArp;
	}
	
	
	
	
}
