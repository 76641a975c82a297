package com.welvenex.pla.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable carrier for a pension record of a planilla expiry. It holds separate late-payment
 * amounts for the obligatory contribution and for the FSP solidaridad and subsistencia parts. No
 * method sums them into valorTotalPago; that total is stored exactly as set.
 */
public class PnllaVencimientoPenDTO extends CommonDTO implements Serializable{

	/**
	 * Constante de serializacion
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Propiedades de la clase.
	 */
	private BigDecimal moraFspSolidaridad;
	private BigDecimal valorTotalPago;
	private BigDecimal moraCotizacionOblg;
	/**
	 * The FSP amounts are kept apart from moraCotizacionOblg, so code that totals late payment
	 * must add all three fields itself.
	 */
	private BigDecimal moraFspSubsistencia;
	private Integer idSoiAdministradora;
	/**
	 * Key of the parent expiry record that this pension detail belongs to.
	 */
	private Long idBatPnllaVencimiento;
	/**
	 * Key of this pension detail record itself, separate from the parent key above.
	 */
	private Long idBatPnllaVencimtoPen;
	
	/**
	 * @return the moraFspSolidaridad
	 */
	public BigDecimal getMoraFspSolidaridad() {
		return moraFspSolidaridad;
	}
	/**
	 * @param moraFspSolidaridad the moraFspSolidaridad to set
	 */
	public void setMoraFspSolidaridad(BigDecimal moraFspSolidaridad) {
		this.moraFspSolidaridad = moraFspSolidaridad;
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
	 * @return the moraFspSubsistencia
	 */
	public BigDecimal getMoraFspSubsistencia() {
		return moraFspSubsistencia;
	}
	/**
	 * @param moraFspSubsistencia the moraFspSubsistencia to set
	 */
	public void setMoraFspSubsistencia(BigDecimal moraFspSubsistencia) {
		this.moraFspSubsistencia = moraFspSubsistencia;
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
	 * @return the idBatPnllaVencimtoPen
	 */
	public Long getIdBatPnllaVencimtoPen() {
		return idBatPnllaVencimtoPen;
	}
	/**
	 * @param idBatPnllaVencimtoPen the idBatPnllaVencimtoPen to set
	 */
	public void setIdBatPnllaVencimtoPen(Long idBatPnllaVencimtoPen) {
		this.idBatPnllaVencimtoPen = idBatPnllaVencimtoPen;
	}

}
