package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Mixes money types: the commission amounts are BigDecimal while valorPagar is a Long, so
 * combining them needs an explicit conversion.
 */
public class ResultadoConsPlanillaWebServiceDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private String codigoEntidadFinanciera;
	private String codigoTransaccionOper;
	private String codigoRespuesta;
	private String numeroPlanilla;
	private BigDecimal valorComision;
	private BigDecimal valorIvaComision;
	/**
	 * Calendar is mutable and stored by reference; changing the passed instance afterwards changes
	 * this DTO as well.
	 */
	private Calendar periodoLiquidado;
	private Calendar fechaVencimiento;
	/**
	 * Long holds only whole units; any fraction is lost before it gets here, and null means not
	 * set.
	 */
	private Long valorPagar;
	private Long idBatPnllaLiquidacion;
	/**
	 * Boxed Integer; unboxing a null into an int throws NullPointerException.
	 */
	private Integer idEstado;
	private String numeroIdentificacionApte;

	public String getNumeroIdentificacionApte() {
		return numeroIdentificacionApte;
	}
	public void setNumeroIdentificacionApte(String numeroIdentificacionApte) {
		this.numeroIdentificacionApte = numeroIdentificacionApte;
	}
	public Integer getIdEstado() {
		return idEstado;
	}
	public void setIdEstado(Integer idEstado) {
		this.idEstado = idEstado;
	}
	public Long getIdBatPnllaLiquidacion() {
		return idBatPnllaLiquidacion;
	}
	public void setIdBatPnllaLiquidacion(Long idBatPnllaLiquidacion) {
		this.idBatPnllaLiquidacion = idBatPnllaLiquidacion;
	}
	/**
	 * @return the codigoEntidadFinanciera
	 */
	public String getCodigoEntidadFinanciera() {
		return codigoEntidadFinanciera;
	}
	/**
	 * @param codigoEntidadFinanciera
	 *            the codigoEntidadFinanciera to set
	 */
	public void setCodigoEntidadFinanciera(String codigoEntidadFinanciera) {
		this.codigoEntidadFinanciera = codigoEntidadFinanciera;
	}
	/**
	 * @return the codigoTransaccionOper
	 */
	public String getCodigoTransaccionOper() {
		return codigoTransaccionOper;
	}
	/**
	 * @param codigoTransaccionOper
	 *            the codigoTransaccionOper to set
	 */
	public void setCodigoTransaccionOper(String codigoTransaccionOper) {
		this.codigoTransaccionOper = codigoTransaccionOper;
	}
	/**
	 * @return the codigoRespuesta
	 */
	public String getCodigoRespuesta() {
		return codigoRespuesta;
	}
	/**
	 * @param codigoRespuesta
	 *            the codigoRespuesta to set
	 */
	public void setCodigoRespuesta(String codigoRespuesta) {
		this.codigoRespuesta = codigoRespuesta;
	}
	/**
	 * @return the numeroPlanilla
	 */
	public String getNumeroPlanilla() {
		return numeroPlanilla;
	}
	/**
	 * @param numeroPlanilla
	 *            the numeroPlanilla to set
	 */
	public void setNumeroPlanilla(String numeroPlanilla) {
		this.numeroPlanilla = numeroPlanilla;
	}
	/**
	 * @return the valorComision
	 */
	public BigDecimal getValorComision() {
		return valorComision;
	}
	/**
	 * @param valorComision
	 *            the valorComision to set
	 */
	public void setValorComision(BigDecimal valorComision) {
		this.valorComision = valorComision;
	}
	/**
	 * @return the valorIvaComision
	 */
	public BigDecimal getValorIvaComision() {
		return valorIvaComision;
	}
	/**
	 * @param valorIvaComision
	 *            the valorIvaComision to set
	 */
	public void setValorIvaComision(BigDecimal valorIvaComision) {
		this.valorIvaComision = valorIvaComision;
	}
	/**
	 * @return the periodoLiquidado
	 */
	public Calendar getPeriodoLiquidado() {
		return periodoLiquidado;
	}
	/**
	 * @param periodoLiquidado
	 *            the periodoLiquidado to set
	 */
	public void setPeriodoLiquidado(Calendar periodoLiquidado) {
		this.periodoLiquidado = periodoLiquidado;
	}
	/**
	 * @return the fechaVencimiento
	 */
	public Calendar getFechaVencimiento() {
		return fechaVencimiento;
	}
	/**
	 * @param fechaVencimiento
	 *            the fechaVencimiento to set
	 */
	public void setFechaVencimiento(Calendar fechaVencimiento) {
		this.fechaVencimiento = fechaVencimiento;
	}
	/**
	 * @return the valorPagar
	 */
	public Long getValorPagar() {
		return valorPagar;
	}
	/**
	 * @param valorPagar
	 *            the valorPagar to set
	 */
	public void setValorPagar(Long valorPagar) {
		this.valorPagar = valorPagar;
	}

}
