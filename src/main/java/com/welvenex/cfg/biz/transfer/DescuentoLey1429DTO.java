package com.welvenex.cfg.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

import java.math.BigDecimal;

/**
 * Discount row for component idComponenteLiquidacion in a department. It is bounded by
 * limiteInferior and limiteSuperior.
 */
public class DescuentoLey1429DTO extends CommonDTO{

	private static final long serialVersionUID = 1L;
	private Integer idSoiDescuentoLey1429;
	private Integer idComponenteLiquidacion;
	private Integer idDepartamento;
	/**
	 * The bounds are stored as given. This class does not check that limiteInferior is at most
	 * limiteSuperior.
	 */
	private Integer limiteInferior;
	private Integer limiteSuperior;
	/**
	 * BigDecimal holds the discount without binary rounding.
	 */
	private BigDecimal descuento;
	/**
	 * Department code kept as text alongside the numeric idDepartamento. The two are not kept in
	 * sync here.
	 */
	private String codDepartamento;
	/**
	 * @return the idSoiDescuentoLey1429
	 */
	public Integer getIdSoiDescuentoLey1429() {
		return idSoiDescuentoLey1429;
	}
	/**
	 * @param idSoiDescuentoLey1429 the idSoiDescuentoLey1429 to set
	 */
	public void setIdSoiDescuentoLey1429(Integer idSoiDescuentoLey1429) {
		this.idSoiDescuentoLey1429 = idSoiDescuentoLey1429;
	}
	/**
	 * @return the idComponenteLiquidacion
	 */
	public Integer getIdComponenteLiquidacion() {
		return idComponenteLiquidacion;
	}
	/**
	 * @param idComponenteLiquidacion the idComponenteLiquidacion to set
	 */
	public void setIdComponenteLiquidacion(Integer idComponenteLiquidacion) {
		this.idComponenteLiquidacion = idComponenteLiquidacion;
	}
	/**
	 * @return the idDepartamento
	 */
	public Integer getIdDepartamento() {
		return idDepartamento;
	}
	/**
	 * @param idDepartamento the idDepartamento to set
	 */
	public void setIdDepartamento(Integer idDepartamento) {
		this.idDepartamento = idDepartamento;
	}
	/**
	 * @return the limiteInferior
	 */
	public Integer getLimiteInferior() {
		return limiteInferior;
	}
	/**
	 * @param limiteInferior the limiteInferior to set
	 */
	public void setLimiteInferior(Integer limiteInferior) {
		this.limiteInferior = limiteInferior;
	}
	/**
	 * @return the limiteSuperior
	 */
	public Integer getLimiteSuperior() {
		return limiteSuperior;
	}
	/**
	 * @param limiteSuperior the limiteSuperior to set
	 */
	public void setLimiteSuperior(Integer limiteSuperior) {
		this.limiteSuperior = limiteSuperior;
	}
	/**
	 * @return the descuento
	 */
	public BigDecimal getDescuento() {
		return descuento;
	}
	/**
	 * @param descuento the descuento to set
	 */
	public void setDescuento(BigDecimal descuento) {
		this.descuento = descuento;
	}
	public String getCodDepartamento() {
		return codDepartamento;
	}
	public void setCodDepartamento(String codDepartamento) {
		this.codDepartamento = codDepartamento;
	}
	
}
