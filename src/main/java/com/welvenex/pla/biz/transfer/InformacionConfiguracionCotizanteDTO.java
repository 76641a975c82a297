/*
 * Carries three parallel sets of limits, for the tipo, the subtipo and the extranjeria entries,
 * plus one obligarSbMayorCero value, as a plain serializable bean. Each set has an id, a minimum
 * and a maximum BigDecimal, and an Integer necesitaRegistro value. Values are only stored and
 * returned through paired accessors. No method derives one field from another, so the class
 * enforces no order, range or consistency among them.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.math.BigDecimal;

public class InformacionConfiguracionCotizanteDTO implements Serializable {

	/**
	 * Kept at 1, so adding a field later still lets older serialized forms load, with the new
	 * field left null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Every field uses a wrapper type, so any value is null until set. Callers that unbox or
	 * compare must handle that.
	 */
	private Integer idSoiTipoCotizante;
	/**
	 * The min/max pair is stored as given. Nothing here checks that the minimum is not above the
	 * maximum, so a pair such as 10 and 4 is accepted unchanged.
	 */
	private BigDecimal minSbCantSalarioTipoCotizante;
	private BigDecimal maxSbCantSalarioTipoCotizante;
	/**
	 * This is an Integer rather than a boolean. What its values mean is decided by the code that
	 * reads it.
	 */
	private Integer necesitaRegistroTipoCotizante;

	/**
	 * Second group, same shape as the first: id, min, max and necesitaRegistro for the subtipo
	 * entry.
	 */
	private Integer idSoiSubTipoCotizante;
	private BigDecimal minSbCantSalarioSubtipoCotizante;
	private BigDecimal maxSbCantSalarioSubtipoCotizante;
	private Integer necesitaRegistroSubtipoCotizante;

	/**
	 * Third group, again the same four-value shape, for the extranjeria entry.
	 */
	private Integer idSoiExtranjeria;
	private BigDecimal minSbCantSalarioExtranjeria;
	private BigDecimal maxSbCantSalarioExtranjeria;
	private Integer necesitaRegistroExtranjeria;
	/**
	 * Single value outside the three groups. Like the necesitaRegistro fields, its Integer values
	 * are interpreted elsewhere and may be null.
	 */
	private Integer obligarSbMayorCero;

	public Integer getIdSoiTipoCotizante() {
		return idSoiTipoCotizante;
	}

	public void setIdSoiTipoCotizante(Integer idSoiTipoCotizante) {
		this.idSoiTipoCotizante = idSoiTipoCotizante;
	}

	public BigDecimal getMinSbCantSalarioTipoCotizante() {
		return minSbCantSalarioTipoCotizante;
	}

	public void setMinSbCantSalarioTipoCotizante(BigDecimal minSbCantSalarioTipoCotizante) {
		this.minSbCantSalarioTipoCotizante = minSbCantSalarioTipoCotizante;
	}

	public BigDecimal getMaxSbCantSalarioTipoCotizante() {
		return maxSbCantSalarioTipoCotizante;
	}

	public void setMaxSbCantSalarioTipoCotizante(BigDecimal maxSbCantSalarioTipoCotizante) {
		this.maxSbCantSalarioTipoCotizante = maxSbCantSalarioTipoCotizante;
	}

	public Integer getNecesitaRegistroTipoCotizante() {
		return necesitaRegistroTipoCotizante;
	}

	public void setNecesitaRegistroTipoCotizante(Integer necesitaRegistroTipoCotizante) {
		this.necesitaRegistroTipoCotizante = necesitaRegistroTipoCotizante;
	}

	public Integer getIdSoiSubTipoCotizante() {
		return idSoiSubTipoCotizante;
	}

	public void setIdSoiSubTipoCotizante(Integer idSoiSubTipoCotizante) {
		this.idSoiSubTipoCotizante = idSoiSubTipoCotizante;
	}

	public BigDecimal getMinSbCantSalarioSubtipoCotizante() {
		return minSbCantSalarioSubtipoCotizante;
	}

	public void setMinSbCantSalarioSubtipoCotizante(BigDecimal minSbCantSalarioSubtipoCotizante) {
		this.minSbCantSalarioSubtipoCotizante = minSbCantSalarioSubtipoCotizante;
	}

	public BigDecimal getMaxSbCantSalarioSubtipoCotizante() {
		return maxSbCantSalarioSubtipoCotizante;
	}

	public void setMaxSbCantSalarioSubtipoCotizante(BigDecimal maxSbCantSalarioSubtipoCotizante) {
		this.maxSbCantSalarioSubtipoCotizante = maxSbCantSalarioSubtipoCotizante;
	}

	public Integer getNecesitaRegistroSubtipoCotizante() {
		return necesitaRegistroSubtipoCotizante;
	}

	public void setNecesitaRegistroSubtipoCotizante(Integer necesitaRegistroSubtipoCotizante) {
		this.necesitaRegistroSubtipoCotizante = necesitaRegistroSubtipoCotizante;
	}

	public Integer getIdSoiExtranjeria() {
		return idSoiExtranjeria;
	}

	public void setIdSoiExtranjeria(Integer idSoiExtranjeria) {
		this.idSoiExtranjeria = idSoiExtranjeria;
	}

	public BigDecimal getMinSbCantSalarioExtranjeria() {
		return minSbCantSalarioExtranjeria;
	}

	public void setMinSbCantSalarioExtranjeria(BigDecimal minSbCantSalarioExtranjeria) {
		this.minSbCantSalarioExtranjeria = minSbCantSalarioExtranjeria;
	}

	public BigDecimal getMaxSbCantSalarioExtranjeria() {
		return maxSbCantSalarioExtranjeria;
	}

	public void setMaxSbCantSalarioExtranjeria(BigDecimal maxSbCantSalarioExtranjeria) {
		this.maxSbCantSalarioExtranjeria = maxSbCantSalarioExtranjeria;
	}

	public Integer getNecesitaRegistroExtranjeria() {
		return necesitaRegistroExtranjeria;
	}

	public void setNecesitaRegistroExtranjeria(Integer necesitaRegistroExtranjeria) {
		this.necesitaRegistroExtranjeria = necesitaRegistroExtranjeria;
	}

	public Integer getObligarSbMayorCero() {
		return obligarSbMayorCero;
	}

	public void setObligarSbMayorCero(Integer obligarSbMayorCero) {
		this.obligarSbMayorCero = obligarSbMayorCero;
	}

}
