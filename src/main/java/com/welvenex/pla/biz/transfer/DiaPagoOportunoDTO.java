/*
 * Describes a due-day rule for an aportante class and a set of verification digits, together with
 * its validity window. The fields are plain properties. getFechaFinVigenciaNotNull supplies an end
 * date when none is stored, so callers can compare date ranges without a null check.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.util.Calendar;

public class DiaPagoOportunoDTO implements Serializable
{

	private static final long serialVersionUID = 1L;

	private Integer idClaseAportante;
	private String digitosDeVerifiacion;
	/**
	 * This field starts at 0 rather than null, so an unset instance reads 0; the setter can still
	 * store null.
	 */
	private Integer diaPagoOportuno = 0;
	private Integer idSoiDiaPagoOportuno;
	private Integer idSoiFormaPresentacion;
	private Calendar fechaInicioVigencia;
	private Calendar fechaFinVigencia;

	public Integer getIdClaseAportante() {
		return idClaseAportante;
	}

	public void setIdClaseAportante(Integer idClaseAportante) {
		this.idClaseAportante = idClaseAportante;
	}

	public String getDigitosDeVerifiacion() {
		return digitosDeVerifiacion;
	}

	public void setDigitosDeVerifiacion(String digitosDeVerifiacion) {
		this.digitosDeVerifiacion = digitosDeVerifiacion;
	}

	public Integer getDiaPagoOportuno() {
		return diaPagoOportuno;
	}

	public void setDiaPagoOportuno(Integer diaPagoOportuno) {
		this.diaPagoOportuno = diaPagoOportuno;
	}

	public Integer getIdSoiDiaPagoOportuno() {
		return idSoiDiaPagoOportuno;
	}

	public void setIdSoiDiaPagoOportuno(Integer idSoiDiaPagoOportuno) {
		this.idSoiDiaPagoOportuno = idSoiDiaPagoOportuno;
	}

	public Integer getIdSoiFormaPresentacion() {
		return idSoiFormaPresentacion;
	}

	public void setIdSoiFormaPresentacion(Integer idSoiFormaPresentacion) {
		this.idSoiFormaPresentacion = idSoiFormaPresentacion;
	}

	public Calendar getFechaInicioVigencia() {
		return fechaInicioVigencia;
	}

	public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
		this.fechaInicioVigencia = fechaInicioVigencia;
	}

	/**
	 * @return the end date, or a date two years from now when none is set
	 */
	public Calendar getFechaFinVigenciaNotNull(){
		if(this.getFechaFinVigencia() == null){
			// A fresh Calendar at the current instant is built on every call and is not stored, so
			// getFechaFinVigencia keeps returning null afterwards.
			Calendar fechaVigenciaNotNull = Calendar.getInstance();
			// Only the year moves forward by two, so a call made in year Y yields the same month,
			// day and time in Y+2. Y+2 after a leap year is never a leap year, so under the
			// default lenient calendar a call made on a leap day lands on the first of March.
			fechaVigenciaNotNull.set(Calendar.YEAR, fechaVigenciaNotNull.get(Calendar.YEAR) +2);
			return fechaVigenciaNotNull;
		} else {
			// The stored Calendar itself is returned, not a copy, so changing the returned object
			// changes this bean's end date.
			return this.getFechaFinVigencia();
		}
	}
	
	public Calendar getFechaFinVigencia()
	{
		return fechaFinVigencia;
	}

	public void setFechaFinVigencia(Calendar fechaFinVigencia)
	{
		this.fechaFinVigencia = fechaFinVigencia;
	}


}
