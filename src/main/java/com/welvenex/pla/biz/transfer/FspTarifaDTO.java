/*
 * Describes one FSP tariff band. It holds the band's lower and upper bounds, both as SMMLV counts
 * and as amounts, the solidaridad and subsistencia rates, a vigente flag and a validity window. It
 * also holds a comparison string for each bound and an ibcPension value carried alongside. Fields
 * are read and written through plain accessors. toString renders most of them in a fixed labelled
 * layout, and getFechaFinVigenciaNotNull returns an end date even when none is stored.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

public class FspTarifaDTO implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Integer idSoiFspTarifa;

	/**
	 * The bounds appear twice, as integer counts (limInferiorCantSmmlv, limSuperiorCantSmmlv) and
	 * as BigDecimal amounts (smmlvInferior, smmlvSuperior). The bean keeps no link between the two
	 * forms, so each must be filled separately.
	 */
	private Integer limInferiorCantSmmlv;

	private Integer limSuperiorCantSmmlv;

	private BigDecimal smmlvInferior;

	private BigDecimal smmlvSuperior;

	private BigDecimal tarifaSolidaridad;

	private BigDecimal tarifaSubsistencia;

	/**
	 * This flag is an Integer rather than a boolean, so it reads null until set and can hold any
	 * numeric value.
	 */
	private Integer vigente;

	private Calendar fechaInicioVigencia;

	private Calendar fechaFinVigencia;

	/**
	 * These are free text per bound; the bean stores them but never checks or applies them.
	 */
	private String comparacionLimiteInferior;

	private String comparacionLimiteSuperior;


	//IBC de pension
	private BigDecimal ibcPension;

	@Override
	public String toString()
	{
		// The output lists each entry as Label=[value] followed by a comma, in a fixed order that
		// differs from the field order. A null field prints as null, and a BigDecimal prints
		// through its own toString. A Calendar prints its full internal state rather than a
		// formatted date.
		StringBuilder toString = new StringBuilder(" com.welvenex.pla.biz.transfer.FspTarifaDTO [ ");
		toString.append("IbcPension=[");
		toString.append(this.ibcPension).append("],");
		toString.append("ComparacionLimiteInferior=[");
		toString.append(this.comparacionLimiteInferior).append("],");
		toString.append("ComparacionLimiteSuperior=[");
		toString.append(this.comparacionLimiteSuperior).append("],");
		toString.append("smmlvInferior=[");
		toString.append(this.smmlvInferior).append("],");
		toString.append("smmlvSuperior=[");
		toString.append(this.smmlvSuperior).append("],");
		toString.append("IdSoiFspTarifa=[");
		toString.append(this.idSoiFspTarifa).append("],");
		toString.append("LimInferiorCantSmmlv=[");
		toString.append(this.limInferiorCantSmmlv).append("],");
		toString.append("LimSuperiorCantSmmlv=[");
		toString.append(this.limSuperiorCantSmmlv).append("],");
		toString.append("TarifaSolidaridad=[");
		toString.append(this.tarifaSolidaridad).append("],");
		toString.append("TarifaSubsistencia=[");
		toString.append(this.tarifaSubsistencia).append("],");
		toString.append("Vigente=[");
		toString.append(this.vigente).append("],");
		toString.append("FechaInicioVigencia=[");
		// The last entry has no trailing comma and is followed by the closing outer bracket, so an
		// unset start date ends the string with FechaInicioVigencia=[null]].
		toString.append(this.fechaInicioVigencia).append("]");
		toString.append("]");
		return toString.toString();
	}

	public Integer getIdSoiFspTarifa()
	{
		return idSoiFspTarifa;
	}

	public void setIdSoiFspTarifa(Integer idSoiFspTarifa)
	{
		this.idSoiFspTarifa = idSoiFspTarifa;
	}

	public Integer getLimInferiorCantSmmlv()
	{
		return limInferiorCantSmmlv;
	}

	public void setLimInferiorCantSmmlv(Integer limInferiorCantSmmlv)
	{
		this.limInferiorCantSmmlv = limInferiorCantSmmlv;
	}

	public Integer getLimSuperiorCantSmmlv()
	{
		return limSuperiorCantSmmlv;
	}

	public void setLimSuperiorCantSmmlv(Integer limSuperiorCantSmmlv)
	{
		this.limSuperiorCantSmmlv = limSuperiorCantSmmlv;
	}

	public BigDecimal getSmmlvInferior()
	{
		return smmlvInferior;
	}

	public void setSmmlvInferior(BigDecimal smmlvInferior)
	{
		this.smmlvInferior = smmlvInferior;
	}

	public BigDecimal getSmmlvSuperior()
	{
		return smmlvSuperior;
	}

	public void setSmmlvSuperior(BigDecimal smmlvSuperior)
	{
		this.smmlvSuperior = smmlvSuperior;
	}

	public BigDecimal getTarifaSolidaridad()
	{
		return tarifaSolidaridad;
	}

	public void setTarifaSolidaridad(BigDecimal tarifaSolidaridad)
	{
		this.tarifaSolidaridad = tarifaSolidaridad;
	}

	public BigDecimal getTarifaSubsistencia()
	{
		return tarifaSubsistencia;
	}

	public void setTarifaSubsistencia(BigDecimal tarifaSubsistencia)
	{
		this.tarifaSubsistencia = tarifaSubsistencia;
	}

	public Integer getVigente()
	{
		return vigente;
	}

	public void setVigente(Integer vigente)
	{
		this.vigente = vigente;
	}

	public Calendar getFechaInicioVigencia()
	{
		return fechaInicioVigencia;
	}

	public void setFechaInicioVigencia(Calendar fechaInicioVigencia)
	{
		this.fechaInicioVigencia = fechaInicioVigencia;
	}

	public Calendar getFechaFinVigencia()
	{
		return fechaFinVigencia;
	}

	public void setFechaFinVigencia(Calendar fechaFinVigencia)
	{
		this.fechaFinVigencia = fechaFinVigencia;
	}

	public String getComparacionLimiteInferior()
	{
		return comparacionLimiteInferior;
	}

	public void setComparacionLimiteInferior(String comparacionLimiteInferior)
	{
		this.comparacionLimiteInferior = comparacionLimiteInferior;
	}

	public String getComparacionLimiteSuperior()
	{
		return comparacionLimiteSuperior;
	}

	public void setComparacionLimiteSuperior(String comparacionLimiteSuperior)
	{
		this.comparacionLimiteSuperior = comparacionLimiteSuperior;
	}

	public BigDecimal getIbcPension()
	{
		return ibcPension;
	}

	public void setIbcPension(BigDecimal ibcPension)
	{
		this.ibcPension = ibcPension;
	}
	
	/**
	 * @return the end date, or a date two years from now when none is set
	 */
	public Calendar getFechaFinVigenciaNotNull(){
		if(this.getFechaFinVigencia() == null){
			// The fallback builds a new Calendar at the current instant and moves its year ahead
			// by two without storing it, so year Y gives Y+2 at the same month, day and time.
			// Under the default lenient calendar, a call made on a leap day lands on the first of
			// March.
			Calendar fechaVigenciaNotNull = Calendar.getInstance();
			fechaVigenciaNotNull.set(Calendar.YEAR, fechaVigenciaNotNull.get(Calendar.YEAR) +2);
			return fechaVigenciaNotNull;
		} else {
			// The stored Calendar itself is returned, not a copy.
			return this.getFechaFinVigencia();
		}
	}

}
