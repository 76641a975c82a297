/*
 * Carries the criteria for a planilla search: the aportante and filial ids, the planilla types and
 * states to include, the health and non-health periods, and a planilla number or id. Every
 * property is a plain field with a getter and setter and no default, so an unset criterion reads
 * null. How a null criterion is treated is left to whatever query reads this bean.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.TipoPlanillaType;

import java.io.Serializable;

public class FiltroConsultaPlanillaDTO implements Serializable
{

	private static final long	serialVersionUID	= 1L;

	private Long	            idSoiAportante;

	private Long	            idSoiFilial;

	/**
	 * Both arrays are stored and returned by reference without copying, so any change a caller
	 * makes to the array it passed in, or to the one it gets back, shows up in this filter.
	 */
	private TipoPlanillaType[]	tiposPlanillaConsultar;

	private EstadoPlanillaType[]	estadoPlanillaType;
	
	/**
	 * The health and non-health periods are separate criteria, and either can be set without the
	 * other.
	 */
	private PeriodoType	periodoSalud;
	
	private PeriodoType	periodoNoSalud;
	
	private String	numeroPlanilla;
	
	private Long		idSoiPlanilla;

	
	/**
	 * @return the idSoiPlanilla
	 */
	public Long getIdSoiPlanilla()
	{
		return idSoiPlanilla;
	}

	
	/**
	 * @param idSoiPlanilla the idSoiPlanilla to set
	 */
	public void setIdSoiPlanilla(Long idSoiPlanilla)
	{
		this.idSoiPlanilla = idSoiPlanilla;
	}

	/**
	 * @return the numeroPlanilla
	 */
	public String getNumeroPlanilla()
	{
		return numeroPlanilla;
	}

	public void setNumeroPlanilla(String numeroPlanilla)
	{
		this.numeroPlanilla = numeroPlanilla;
	}

	public Long getIdSoiAportante()
	{
		return idSoiAportante;
	}

	public void setIdSoiAportante(Long idSoiAportante)
	{
		this.idSoiAportante = idSoiAportante;
	}

	public Long getIdSoiFilial()
	{
		return idSoiFilial;
	}

	public void setIdSoiFilial(Long idSoiFilial)
	{
		this.idSoiFilial = idSoiFilial;
	}

	public TipoPlanillaType[] getTiposPlanillaConsultar()
	{
		return tiposPlanillaConsultar;
	}

	public void setTiposPlanillaConsultar(
			TipoPlanillaType[] tiposPlanillaConsultar)
	{
		this.tiposPlanillaConsultar = tiposPlanillaConsultar;
	}

	public EstadoPlanillaType[] getEstadoPlanillaType()
	{
		return estadoPlanillaType;
	}

	public void setEstadoPlanillaType(EstadoPlanillaType[] estadoPlanillaType)
	{
		this.estadoPlanillaType = estadoPlanillaType;
	}

	/**
	 * @return the periodoSalud
	 */
	public PeriodoType getPeriodoSalud()
	{
		return periodoSalud;
	}

	/**
	 * @param periodoSalud the periodoSalud to set
	 */
	public void setPeriodoSalud(PeriodoType periodoSalud)
	{
		this.periodoSalud = periodoSalud;
	}

	/**
	 * @return the periodoNoSalud
	 */
	public PeriodoType getPeriodoNoSalud()
	{
		return periodoNoSalud;
	}

	/**
	 * @param periodoNoSalud the periodoNoSalud to set
	 */
	public void setPeriodoNoSalud(PeriodoType periodoNoSalud)
	{
		this.periodoNoSalud = periodoNoSalud;
	}

	

}
