package com.welvenex.pla.biz.transfer;

import com.welvenex.pla.biz.type.PeriodoType;

import java.io.Serializable;

/**
 * DTO que contiene los datos por larecuperación de una planilla para su corrección.
 */
public class PlanillaAportanteFilterDTO implements Serializable
{	
	/**
	 * Fixed serial version for this Serializable filter. Serialized copies stay readable only
	 * while the field layout stays compatible, so change this value when fields change
	 * incompatibly.
	 */
	private static final long serialVersionUID = 1L;
		
	/**
	 * Every filter field is a wrapper or reference type, so each one can be null. A null field
	 * prints as "null" in toString.
	 */
	private String codigoFilialVal;
	
	private Long idFilialVal;
	
	/**
	 * The health period and the other-systems period are kept apart, so each can be filtered on
	 * its own.
	 */
	private PeriodoType periodoSaludVal;
	
	private PeriodoType periodoOtrosVal;
	
	private Long idSoiAportante;
	
	private Integer idFormaPresentacion;
	
	private Integer idTipoPlanilla;

	/**
	 * @return the codigoFilialVal
	 */
	public String getCodigoFilialVal()
	{
		return codigoFilialVal;
	}

	/**
	 * @param codigoFilialVal the codigoFilialVal to set
	 */
	public void setCodigoFilialVal(String codigoFilialVal)
	{
		this.codigoFilialVal = codigoFilialVal;
	}

	/**
	 * @return the idFilialVal
	 */
	public Long getIdFilialVal()
	{
		return idFilialVal;
	}

	/**
	 * @param idFilialVal the idFilialVal to set
	 */
	public void setIdFilialVal(Long idFilialVal)
	{
		this.idFilialVal = idFilialVal;
	}

	/**
	 * @return the periodoSaludVal
	 */
	public PeriodoType getPeriodoSaludVal()
	{
		return periodoSaludVal;
	}

	/**
	 * @param periodoSaludVal the periodoSaludVal to set
	 */
	public void setPeriodoSaludVal(PeriodoType periodoSaludVal)
	{
		this.periodoSaludVal = periodoSaludVal;
	}

	/**
	 * @return the periodoOtrosVal
	 */
	public PeriodoType getPeriodoOtrosVal()
	{
		return periodoOtrosVal;
	}

	/**
	 * @param periodoOtrosVal the periodoOtrosVal to set
	 */
	public void setPeriodoOtrosVal(PeriodoType periodoOtrosVal)
	{
		this.periodoOtrosVal = periodoOtrosVal;
	}

	/**
	 * @return the idSoiAportante
	 */
	public Long getIdSoiAportante()
	{
		return idSoiAportante;
	}

	/**
	 * @param idSoiAportante the idSoiAportante to set
	 */
	public void setIdSoiAportante(Long idSoiAportante)
	{
		this.idSoiAportante = idSoiAportante;
	}

	/**
	 * @return the idFormaPresentacion
	 */
	public Integer getIdFormaPresentacion()
	{
		return idFormaPresentacion;
	}

	/**
	 * @param idFormaPresentacion the idFormaPresentacion to set
	 */
	public void setIdFormaPresentacion(Integer idFormaPresentacion)
	{
		this.idFormaPresentacion = idFormaPresentacion;
	}

	/**
	 * @return the idTipoPlanilla
	 */
	public Integer getIdTipoPlanilla()
	{
		return idTipoPlanilla;
	}

	/**
	 * @param idTipoPlanilla the idTipoPlanilla to set
	 */
	public void setIdTipoPlanilla(Integer idTipoPlanilla)
	{
		this.idTipoPlanilla = idTipoPlanilla;
	}

	/**
	 * Output has the form " com...FilterDTO [ CodigoFilialVal=[x],...,IdTipoPlanilla=[y],]". Every
	 * entry ends with "]," including the last, and then the closing "]" is added.
	 */
	@Override
	public String toString() 
	{
		// The class name is written as a literal, so renaming or moving the class will not update
		// it here.
		StringBuilder toString = new StringBuilder(" com.welvenex.pla.biz.transfer.PlanillaAportanteFilterDTO [ ");
		toString.append("CodigoFilialVal=[");
		toString.append(this.codigoFilialVal).append("],");
		toString.append("IdFilialVal=[");
		toString.append(this.idFilialVal).append("],");
		toString.append("PeriodoSaludVal=[");
		toString.append(this.periodoSaludVal).append("],");
		toString.append("PeriodoOtrosVal=[");
		toString.append(this.periodoOtrosVal).append("],");
		toString.append("IdSoiAportante=[");
		toString.append(this.idSoiAportante).append("],");
		toString.append("IdFormaPresentacion=[");
		toString.append(this.idFormaPresentacion).append("],");
		toString.append("IdTipoPlanilla=[");
		toString.append(this.idTipoPlanilla).append("],"); 
		toString.append("]");
		return toString.toString();
	}
}
